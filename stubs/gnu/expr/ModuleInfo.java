// Stand-in for Kawa's gnu.expr.ModuleInfo: the module instances that have been made, by class.
package gnu.expr;

import java.util.concurrent.ConcurrentHashMap;

public class ModuleInfo {
  private static final ConcurrentHashMap<String, Object> INSTANCES = new ConcurrentHashMap<String, Object>();

  /** Records the instance as its class's module instance. */
  public static void register(Object instance) {
    INSTANCES.put(instance.getClass().getName(), instance);
  }

  /** The instance recorded for the class, or null. */
  public static Object getInstance(String className) {
    return INSTANCES.get(className);
  }
}
