// Stand-in for the form runtime's Scheme module com.google.youngandroid.runtime: the bindings and
// procedures that a compiled form calls, written from those calls.
package com.google.youngandroid;

import com.google.devtools.simple.runtime.components.android.Form;
import com.google.devtools.simple.runtime.errors.YailRuntimeError;
import gnu.kawa.reflect.Invoke;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Location;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.ThreadLocation;
import gnu.math.DFloNum;
import gnu.math.IntNum;
import java.util.ArrayList;
import java.util.List;

public class runtime implements Runnable {
  /** True while a development host runs forms step by step. */
  public static final Location $Stthis$Mnis$Mnthe$Mnrepl$St = cell("*this-is-the-repl*");
  /** The form that the procedures below work on. */
  public static final Location $Stthis$Mnform$St = cell("*this-form*");
  private static final SimpleSymbol TEXT = SimpleSymbol.valueOf("text");
  private static final SimpleSymbol NUMBER = SimpleSymbol.valueOf("number");
  private static final SimpleSymbol BOOLEAN = SimpleSymbol.valueOf("boolean");
  private static final Object CANNOT = new Object();
  private boolean ran;

  private static Location cell(String name) {
    return ThreadLocation.getInstance(SimpleSymbol.valueOf(name), null);
  }

  /**
   * The module's body, run once: the REPL flag (false unless already set), the current form and
   * the markers that frame a record sent to the REPL.
   */
  @Override
  public synchronized void run() {
    if (ran) {
      return;
    }
    ran = true;
    if (!$Stthis$Mnis$Mnthe$Mnrepl$St.isBound()) {
      $Stthis$Mnis$Mnthe$Mnrepl$St.set(Boolean.FALSE);
    }
    if (!$Stthis$Mnform$St.isBound()) {
      $Stthis$Mnform$St.set(null);
    }
    marker("*open-bracket*", "<<");
    marker("*block-id-indicator*", "#");
    marker("*return-tag-ender*", ">");
    marker("*failure*", "FAILURE");
    marker("*result-indicator*", "=");
    marker("*close-bracket*", ">>");
  }

  /** Binds the name to an object whose get() gives the text. */
  private static void marker(String name, String text) {
    Location marker = Location.make(SimpleSymbol.valueOf(name));
    marker.set(text);
    cell(name).set(marker);
  }

  /** Makes the form being created the current form; the argument is not used. */
  public static void initRuntime(Object unused) {
    $Stthis$Mnform$St.set(Form.activeForm);
  }

  private static Form currentForm() {
    return (Form) $Stthis$Mnform$St.get();
  }

  public static Object lookupInCurrentFormEnvironment(Symbol name) {
    return currentForm().lookupInFormEnvironment(name);
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object value) {
    currentForm().addToFormEnvironment(name, value);
  }

  /** Sets the component's property to the value coerced to the type. */
  public static Object $PcSetAndCoerceProperty$Ex(Object component, Object property, Object value, Object type)
      throws Throwable {
    return Invoke.callMethod(component.getClass(), component, property.toString(),
        new Object[] { coerce(value, type, property) });
  }

  /** Calls the method of the component bound to the name, each argument coerced to its type. */
  public static Object callComponentMethod(Object componentName, Object methodName, Object args, Object argTypes)
      throws Throwable {
    Object component = lookupInCurrentFormEnvironment((Symbol) componentName);
    if (component == Boolean.FALSE) {
      throw new YailRuntimeError("No component is named " + componentName + ", so its " + methodName
          + " can't be called", "Runtime Error");
    }
    List<Object> coerced = new ArrayList<Object>();
    for (Object arg = args, type = argTypes; arg != LList.Empty; arg = ((Pair) arg).getCdr(), type = ((Pair) type).getCdr()) {
      coerced.add(coerce(((Pair) arg).getCar(), ((Pair) type).getCar(), methodName));
    }
    return Invoke.callMethod(component.getClass(), component, methodName.toString(), coerced.toArray());
  }

  /** A value of text, number or boolean type; any other type takes the value as it is. */
  private static Object coerce(Object value, Object type, Object operation) {
    Object coerced = value;
    if (type == TEXT) {
      coerced = value instanceof CharSequence || value instanceof Number || value instanceof Boolean
          ? value.toString() : CANNOT;
    } else if (type == NUMBER && !(value instanceof Number)) {
      try {
        coerced = DFloNum.make(Double.parseDouble(String.valueOf(value).trim()));
      } catch (NumberFormatException e) {
        coerced = CANNOT;
      }
    } else if (type == BOOLEAN && !(value instanceof Boolean)) {
      coerced = CANNOT;
    }
    if (coerced == CANNOT) {
      throw new YailRuntimeError("The operation " + operation + " cannot accept the argument: " + value
          + ", which is not a " + type, "Bad arguments to " + operation);
    }
    return coerced;
  }

  /** An event's Java values as runtime values: Java numbers become exact or inexact numbers. */
  public static Object sanitizeComponentData(Object data) {
    if (data instanceof Float || data instanceof Double) {
      return DFloNum.make(((Number) data).doubleValue());
    }
    if (data instanceof Integer || data instanceof Short || data instanceof Byte) {
      return IntNum.make(((Number) data).intValue());
    }
    return data;
  }

  /**
   * Adds a component to the current form at once: made in the container bound to containerName,
   * bound to componentName, its property thunk (unless #f) run, then initialized.
   */
  public static Object addComponentWithinRepl(Object containerName, Object className, Object componentName, Object initThunk)
      throws Throwable {
    Object component = Invoke.make.apply2(className, lookupInCurrentFormEnvironment((Symbol) containerName));
    addToCurrentFormEnvironment((Symbol) componentName, component);
    if (initThunk != Boolean.FALSE) {
      ((Procedure) initThunk).apply0();
    }
    currentForm().callInitialize(component);
    return component;
  }
}
