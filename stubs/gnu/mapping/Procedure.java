// Stand-in for Kawa's gnu.mapping.Procedure: just the calls that Screen1 and the other stubs make.
package gnu.mapping;

import java.util.HashMap;
import java.util.Map;

/**
 * A procedure is applied to a fixed number of arguments (apply0 to apply4) or to an array
 * (applyN, which hands each count on to its applyK). A subclass overrides the counts it takes.
 */
public abstract class Procedure {
  private final Map<String, Object> properties = new HashMap<String, Object>();

  public void setProperty(String key, Object value) {
    properties.put(key, value);
  }

  public Object apply0() throws Throwable {
    throw wrongCount(0);
  }

  public Object apply1(Object arg1) throws Throwable {
    throw wrongCount(1);
  }

  public Object apply2(Object arg1, Object arg2) throws Throwable {
    throw wrongCount(2);
  }

  public Object apply3(Object arg1, Object arg2, Object arg3) throws Throwable {
    throw wrongCount(3);
  }

  public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    throw wrongCount(4);
  }

  public Object applyN(Object[] args) throws Throwable {
    switch (args.length) {
    case 0: return apply0();
    case 1: return apply1(args[0]);
    case 2: return apply2(args[0], args[1]);
    case 3: return apply3(args[0], args[1], args[2]);
    case 4: return apply4(args[0], args[1], args[2], args[3]);
    default: throw wrongCount(args.length);
    }
  }

  /**
   * Kawa signals a wrong count with WrongArguments, not a plain IllegalArgumentException.
   */
  public IllegalArgumentException wrongCount(int count) {
    return new IllegalArgumentException("call to " + this + " with " + count + " arguments");
  }
}
