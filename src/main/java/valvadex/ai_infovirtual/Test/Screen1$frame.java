/*
 * Routes each call on one of the form's ModuleMethod procedures to Screen1, choosing the target by
 * the selector number the procedure was built with. Screen1's constructor creates one instance,
 * sets its form field, and hands this same instance to every procedure, so form is the only state
 * the cases share. Each argument count has a matchN method, which checks argument types and loads
 * the CallContext, and an applyN method, which casts the arguments and makes the call. Any
 * selector not listed falls through to ModuleBody's version of the same method.
 */
package valvadex.ai_infovirtual.Test;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Screen1$frame
  extends ModuleBody
{
  /**
   * Set by Screen1's constructor right after this frame is created. Every case that reaches the
   * form dereferences it, so applying a procedure before it is set throws NullPointerException.
   */
  Screen1 form;

  /**
   * Selector 3 is handled both here and in apply2. The one-argument call looks the name up with
   * FALSE as the default, while the two-argument call takes the default from the caller.
   */
  @Override
  public Object apply1(ModuleMethod method, Object arg)
    throws Throwable
  {
    Object result;
    switch (method.selector)
    {
    case 1:
      result = this.form.androidLogForm(arg);
      break;
    case 3:
    {
      Symbol symbol;
      try {
        // A failed cast becomes a WrongType naming the procedure and argument position 1, so the
        // caller sees a Scheme type error instead of a bare ClassCastException.
        symbol = (Symbol)arg;
      } catch (ClassCastException e) {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg);
      }
      result = this.form.lookupInFormEnvironment(symbol);
      break;
    }
    case 5:
    {
      Symbol symbol;
      try {
        symbol = (Symbol)arg;
      } catch (ClassCastException e) {
        throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
      }
      // The Java boolean is boxed to Boolean.TRUE or Boolean.FALSE, the values that Scheme code
      // tests against.
      result = this.form.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      break;
    }
    case 9:
      this.form.addToFormDoAfterCreation(arg);
      // The form method is void, so the procedure returns Values.empty to still yield a value.
      result = Values.empty;
      break;
    case 10:
      result = this.form.processException(arg);
      break;
      default:
      result = super.apply1(method, arg);
    }
  
    return result;
  }

  /**
   * Returns 0 after loading value1, proc and pc when the argument fits. pc records the argument
   * count, which is 1 here and 0, 2, 3 or 4 in the other matchN methods.
   */
  @Override
  public int match1(ModuleMethod proc, Object value1, CallContext context)
  {
    int i;
    switch (proc.selector) {
    case 1:
      context.value1 = value1; context.proc = proc; context.pc = 1; i = 0; break;
    case 3:
      // Selectors 3 and 5 require a Symbol. Any other value returns the nonzero code before the
      // context is written, so a rejected call leaves no argument in it.
      i = value1 instanceof Symbol ? 0 : -786431; if (i != 0) break; context.value1 = value1; context.proc = proc; context.pc = 1; i = 0; break;
    case 5:
      i = value1 instanceof Symbol ? 0 : -786431; if (i != 0) break; context.value1 = value1; context.proc = proc; context.pc = 1; i = 0; break;
    case 9:
      context.value1 = value1; context.proc = proc; context.pc = 1; i = 0; break;
    case 10:
      context.value1 = value1; context.proc = proc; context.pc = 1; i = 0; break;
      default:
      i = super.match1(proc, value1, context);
    }
  
    return i;
  }

  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
    throws Throwable
  {
    Object result;
    switch (method.selector)
    {
    case 2:
    {
      Symbol symbol;
      try {
        symbol = (Symbol)arg1;
      } catch (ClassCastException e) {
        throw new WrongType(e, "add-to-form-environment", 1, arg1);
      }
      // Only the name is checked; the value is stored in the form environment exactly as given.
      this.form.addToFormEnvironment(symbol, arg2);
      result = Values.empty;
      break;
    }
    case 3:
    {
      Symbol symbol;
      try {
        symbol = (Symbol)arg1;
      } catch (ClassCastException e) {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
      }
      result = this.form.lookupInFormEnvironment(symbol, arg2);
      break;
    }
    // Selectors 6 and 8 accept any two objects; the form prepends them to its queues without
    // checking them.
    case 6:
      this.form.addToEvents(arg1, arg2);
      result = Values.empty;
      break;
    case 8:
      this.form.addToGlobalVars(arg1, arg2);
      result = Values.empty;
      break;
    case 12:
      // lookupHandler converts both arguments with toString, so names that are not strings are
      // accepted here.
      result = this.form.lookupHandler(arg1, arg2);
      break;
      default:
      result = super.apply2(method, arg1, arg2);
    }
  
    return result;
  }

  @Override
  public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context)
  {
    int i;
    switch (proc.selector) {
    case 2:
      // Only the first argument is type-checked for selectors 2 and 3, matching the casts in
      // apply2.
      i = value1 instanceof Symbol ? 0 : -786431; if (i != 0) break; context.value1 = value1; context.value2 = value2; context.proc = proc; context.pc = 2; i = 0; break;
    case 3:
      i = value1 instanceof Symbol ? 0 : -786431; if (i != 0) break; context.value1 = value1; context.value2 = value2; context.proc = proc; context.pc = 2; i = 0; break;
    case 6:
      context.value1 = value1; context.value2 = value2; context.proc = proc; context.pc = 2; i = 0; break;
    case 8:
      context.value1 = value1; context.value2 = value2; context.proc = proc; context.pc = 2; i = 0; break;
    case 12:
      context.value1 = value1; context.value2 = value2; context.proc = proc; context.pc = 2; i = 0; break;
      default:
      i = super.match2(proc, value1, value2, context);
    }
  
    return i;
  }

  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
    throws Throwable
  {
    Object result;
    switch (method.selector)
    {
    // The arguments are the container promise, the type name, the name symbol and the init
    // procedure, in that order. They are queued without checks.
    case 7:
      this.form.addToComponents(arg1, arg2, arg3, arg4);
      result = Values.empty;
      break;
    case 11:
    {
      String componentName;
      String eventName;
      Object[] eventArgs;
      try {
        // dispatchEvent needs Strings as its second and third arguments and an Object[] as its
        // fourth. Each failed cast reports its own position, 2, 3 or 4.
        componentName = (String)arg2;
      } catch (ClassCastException e) {
        throw new WrongType(e, "dispatchEvent", 2, arg2);
      }
      try {
        eventName = (String)arg3;
      } catch (ClassCastException e) {
        throw new WrongType(e, "dispatchEvent", 3, arg3);
      }
      try {
        eventArgs = (Object[])arg4;
      } catch (ClassCastException e) {
        throw new WrongType(e, "dispatchEvent", 4, arg4);
      }
      this.form.dispatchEvent(arg1, componentName, eventName, eventArgs);
      result = Values.empty;
      break;
    }
      default:
      result = super.apply4(method, arg1, arg2, arg3, arg4);
    }
  
    return result;
  }

  @Override
  public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context)
  {
    int i;
    switch (proc.selector) {
    case 7:
      context.value1 = value1; context.value2 = value2; context.value3 = value3; context.value4 = value4; context.proc = proc; context.pc = 4; i = 0; break;
    case 11:
      // value2 and value3 are checked in order, each with its own nonzero code, and matching stops
      // at the first failure. value4 is stored unchecked, so its type is only enforced by apply4's
      // cast.
      context.value1 = value1; i = value2 instanceof String ? 0 : -786430; if (i != 0) break; context.value2 = value2; i = value3 instanceof String ? 0 : -786429; if (i != 0) break; context.value3 = value3; context.value4 = value4; context.proc = proc; context.pc = 4; i = 0; break;
      default:
      i = super.match4(proc, value1, value2, value3, value4, context);
    }
  
    return i;
  }

  /**
   * Most selectors call static Screen1 methods, which read the static Screen1 field rather than
   * this.form. Only selectors 14 and 31 go through form.
   */
  @Override
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    Object result;
    switch (method.selector)
    {
    // Selector 13 returns null, which $define binds as the value of *the-null-value*.
    case 13:
      result = Screen1.nullValue();
      break;
    case 14:
      this.form.$define();
      result = Values.empty;
      break;
    case 15:
      result = Screen1.setScreen1Title();
      break;
    case 16:
      result = Screen1.setLabel1PropertiesInRepl();
      break;
    case 17:
      result = Screen1.label1Container();
      break;
    case 18:
      result = Screen1.setLabel1Properties();
      break;
    case 19:
      result = Screen1.setPhoneNumberPicker1PropertiesInRepl();
      break;
    case 20:
      result = Screen1.phoneNumberPicker1Container();
      break;
    case 21:
      result = Screen1.setPhoneNumberPicker1Properties();
      break;
    case 22:
      result = Screen1.label2Container();
      break;
    case 23:
      result = Screen1.setCanvas1PropertiesInRepl();
      break;
    case 24:
      result = Screen1.canvas1Container();
      break;
    case 25:
      result = Screen1.setCanvas1Properties();
      break;
    case 27:
      result = Screen1.label3Container();
      break;
    case 28:
      result = Screen1.setButton1PropertiesInRepl();
      break;
    case 29:
      result = Screen1.button1Container();
      break;
    case 30:
      result = Screen1.setButton1Properties();
      break;
    case 31:
      // Selector 26 is missing from this switch because Canvas1$Touched takes three arguments and
      // is handled in apply3.
      result = this.form.Button1$Click();
      break;
    case 32:
      result = Screen1.notifier1Container();
      break;
    case 33:
      result = Screen1.setSound1PropertiesInRepl();
      break;
    case 34:
      result = Screen1.sound1Container();
      break;
    case 35:
      result = Screen1.setSound1Properties();
      break;
      default:
      result = super.apply0(method);
    }
  
    return result;
  }

  /**
   * With no arguments to check, every listed selector matches. A selector added to apply0 but not
   * here would fall through to super.match0.
   */
  @Override
  public int match0(ModuleMethod proc, CallContext context)
  {
    int i;
    switch (proc.selector) {
    case 13:
      context.proc = proc; context.pc = 0; i = 0; break;
    case 14:
      context.proc = proc; context.pc = 0; i = 0; break;
    case 15:
      context.proc = proc; context.pc = 0; i = 0; break;
    case 16:
      context.proc = proc; context.pc = 0; i = 0; break;
    case 17:
      context.proc = proc; context.pc = 0; i = 0; break;
    case 18:
      context.proc = proc; context.pc = 0; i = 0; break;
    case 19:
      context.proc = proc; context.pc = 0; i = 0; break;
    case 20:
      context.proc = proc; context.pc = 0; i = 0; break;
    case 21:
      context.proc = proc; context.pc = 0; i = 0; break;
    case 22:
      context.proc = proc; context.pc = 0; i = 0; break;
    case 23:
      context.proc = proc; context.pc = 0; i = 0; break;
    case 24:
      context.proc = proc; context.pc = 0; i = 0; break;
    case 25:
      context.proc = proc; context.pc = 0; i = 0; break;
    case 27:
      context.proc = proc; context.pc = 0; i = 0; break;
    case 28:
      context.proc = proc; context.pc = 0; i = 0; break;
    case 29:
      context.proc = proc; context.pc = 0; i = 0; break;
    case 30:
      context.proc = proc; context.pc = 0; i = 0; break;
    case 31:
      context.proc = proc; context.pc = 0; i = 0; break;
    case 32:
      context.proc = proc; context.pc = 0; i = 0; break;
    case 33:
      context.proc = proc; context.pc = 0; i = 0; break;
    case 34:
      context.proc = proc; context.pc = 0; i = 0; break;
    case 35:
      context.proc = proc; context.pc = 0; i = 0; break;
      default:
      i = super.match0(proc, context);
    }
  
    return i;
  }

  @Override
  public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3)
    throws Throwable
  {
    Object result;
    switch (method.selector)
    {
    case 26:
      // The three arguments are passed through unchanged; Canvas1$Touched sanitizes them itself.
      result = this.form.Canvas1$Touched(arg1, arg2, arg3);
      break;
      default:
      result = super.apply3(method, arg1, arg2, arg3);
    }
  
    return result;
  }

  @Override
  public int match3(ModuleMethod proc, Object value1, Object value2, Object value3, CallContext context)
  {
    int i;
    switch (proc.selector)
    {
    // Selector 26 accepts any three values, and pc is set to 3.
    case 26:
      context.value1 = value1; context.value2 = value2; context.value3 = value3; context.proc = proc; context.pc = 3; i = 0;
      break;
      default:
      i = super.match3(proc, value1, value2, value3, context);
    }
  
    return i;
  }
}
