// Stand-in for Kawa's gnu.kawa.reflect.Invoke: makes objects and calls static methods by name.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

public class Invoke {
  private static final Object CANNOT = new Object();

  /** (make class-name arg): a new instance through the public constructor that takes arg. */
  public static final Procedure make = new Procedure() {
    @Override
    public Object apply2(Object className, Object arg) throws Throwable {
      // Takes exactly one constructor argument and a class name only, unlike Kawa's make, which
      // takes any number of arguments and also a class.
      for (Constructor<?> constructor : Class.forName(className.toString()).getConstructors()) {
        Object[] args = convert(constructor.getParameterTypes(), new Object[] { arg });
        if (args != null) {
          try {
            return constructor.newInstance(args);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
        }
      }
      throw new NoSuchMethodException("no constructor of " + className + " takes " + arg);
    }
  };

  /** (invoke-static class method-name args...). */
  public static final Procedure invokeStatic = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      return callMethod((Class<?>) args[0], null, args[1].toString(), Arrays.copyOfRange(args, 2, args.length));
    }
  };

  /**
   * Calls the public method of that name whose parameters take the arguments: an instance method
   * of target, or a static one where target is null. Numbers are converted to the parameter's
   * number type and strings to String.
   */
  public static Object callMethod(Class<?> type, Object target, String name, Object[] args) throws Throwable {
    // The first method that fits is called, unlike Kawa, which picks the most specific one.
    for (Method method : type.getMethods()) {
      Object[] converted = method.getName().equals(name)
          && Modifier.isStatic(method.getModifiers()) == (target == null)
          ? convert(method.getParameterTypes(), args) : null;
      if (converted != null) {
        try {
          return method.invoke(target, converted);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new NoSuchMethodException(type.getName() + "." + name + " taking " + Arrays.toString(args));
  }

  /** The arguments converted to the parameter types, or null where one can't be. */
  private static Object[] convert(Class<?>[] types, Object[] args) {
    if (types.length != args.length) {
      return null;
    }
    Object[] converted = new Object[args.length];
    for (int i = 0; i < args.length; i++) {
      converted[i] = convert(args[i], types[i]);
      if (converted[i] == CANNOT) {
        return null;
      }
    }
    return converted;
  }

  private static Object convert(Object value, Class<?> type) {
    if (value instanceof Number && !type.isInstance(value)) {
      Number number = (Number) value;
      if (type == int.class || type == Integer.class) {
        return number.intValue();
      } else if (type == long.class || type == Long.class) {
        return number.longValue();
      } else if (type == float.class || type == Float.class) {
        return number.floatValue();
      } else if (type == double.class || type == Double.class) {
        return number.doubleValue();
      }
      return CANNOT;
    }
    if (value instanceof CharSequence && type.isAssignableFrom(String.class)) {
      return value.toString();
    }
    if (type == boolean.class) {
      return value instanceof Boolean ? value : CANNOT;
    }
    return value == null ? (type.isPrimitive() ? CANNOT : null) : type.isInstance(value) ? value : CANNOT;
  }
}
