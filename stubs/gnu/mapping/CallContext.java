// Stand-in for Kawa's gnu.mapping.CallContext: the per-thread place where a call's arguments wait.
package gnu.mapping;

import gnu.lists.Consumer;
import gnu.lists.VoidConsumer;

public class CallContext {
  private static final ThreadLocal<CallContext> CURRENT = ThreadLocal.withInitial(CallContext::new);

  /** Where a body writes its values. */
  public Consumer consumer = VoidConsumer.instance;
  public Object value1;
  public Object value2;
  public Object value3;
  public Object value4;
  public Procedure proc;
  /** How many of value1..value4 the last match stored. */
  public int pc;

  public static CallContext getInstance() {
    return CURRENT.get();
  }
}
