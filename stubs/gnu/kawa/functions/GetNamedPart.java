// Stand-in for Kawa's gnu.kawa.functions.GetNamedPart: object:method, a method of an object as a procedure.
package gnu.kawa.functions;

import gnu.kawa.reflect.Invoke;
import gnu.mapping.Procedure;

public class GetNamedPart {
  /** (object:name) gives a procedure that calls the object's public method of that name with no arguments. */
  public static final Procedure getNamedPart = new Procedure() {
    @Override
    public Object apply2(final Object object, final Object name) {
      return new Procedure() {
        @Override
        public Object apply0() throws Throwable {
          return Invoke.callMethod(object.getClass(), object, name.toString(), new Object[0]);
        }
      };
    }
  };
}
