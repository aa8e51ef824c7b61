// Stand-in for Kawa's gnu.expr.ModuleMethod: one procedure of a ModuleBody.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

/**
 * A call is checked by the module's matchK, which stores the arguments in the CallContext, and
 * then run by its applyK on the stored arguments. numArgs is (max << 12) | min; a negative max
 * takes any number of arguments, which go straight to the module's applyN.
 */
public class ModuleMethod extends Procedure {
  private final ModuleBody module;
  public final int selector;
  private final Object name;
  private final int numArgs;

  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.name = name;
    this.numArgs = numArgs;
  }

  @Override
  public Object apply0() throws Throwable {
    CallContext context = CallContext.getInstance();
    check(module.match0(this, context));
    return module.apply0(this);
  }

  @Override
  public Object apply1(Object arg1) throws Throwable {
    CallContext context = CallContext.getInstance();
    check(module.match1(this, arg1, context), arg1);
    return module.apply1(this, context.value1);
  }

  @Override
  public Object apply2(Object arg1, Object arg2) throws Throwable {
    CallContext context = CallContext.getInstance();
    check(module.match2(this, arg1, arg2, context), arg1, arg2);
    return module.apply2(this, context.value1, context.value2);
  }

  @Override
  public Object apply3(Object arg1, Object arg2, Object arg3) throws Throwable {
    CallContext context = CallContext.getInstance();
    check(module.match3(this, arg1, arg2, arg3, context), arg1, arg2, arg3);
    return module.apply3(this, context.value1, context.value2, context.value3);
  }

  @Override
  public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    CallContext context = CallContext.getInstance();
    check(module.match4(this, arg1, arg2, arg3, arg4, context), arg1, arg2, arg3, arg4);
    return module.apply4(this, context.value1, context.value2, context.value3, context.value4);
  }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    return numArgs < 0 ? module.applyN(this, args) : super.applyN(args);
  }

  /** A nonzero match result names, in its low 12 bits, the argument that was refused. */
  private void check(int match, Object... args) {
    if (match == ModuleBody.NO_MATCH) {
      throw wrongCount(args.length);
    }
    if (match != 0) {
      int argument = match & 0xFFF;
      throw new WrongType(new ClassCastException(), String.valueOf(name), argument, args[argument - 1]);
    }
  }

  @Override
  public String toString() {
    return "#<procedure " + (name == null ? "" : name) + ">";
  }
}
