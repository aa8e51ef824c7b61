/*
 * Defines one app screen as a Form whose components, property settings and event handlers are laid
 * out as an ordered list of steps. run(CallContext) resets the per-form state and takes each step.
 * When the runtime's REPL flag is set, it applies the step at once; otherwise it queues the step
 * on the form's lists of components, events, globals and after-creation thunks. $define calls run,
 * publishes the form in the static Screen1 field and in its environment, and registers the queued
 * events. It then binds the globals, forces the after-creation thunks, and constructs, configures
 * and initializes each component. Later, dispatchEvent looks up the component and its handler in
 * formEnvironment, applies the handler, and routes any failure to processException.
 */
package valvadex.ai_infovirtual.Test;

import android.util.Log;
import android.widget.Toast;

import com.google.devtools.simple.runtime.components.HandlesEventDispatching;
import com.google.devtools.simple.runtime.components.android.Button;
import com.google.devtools.simple.runtime.components.android.Canvas;
import com.google.devtools.simple.runtime.components.android.Form;
import com.google.devtools.simple.runtime.components.android.Label;
import com.google.devtools.simple.runtime.components.android.Notifier;
import com.google.devtools.simple.runtime.components.android.PhoneNumberPicker;
import com.google.devtools.simple.runtime.components.android.Sound;
import com.google.devtools.simple.runtime.components.android.util.RuntimeErrorAlert;
import com.google.devtools.simple.runtime.errors.YailRuntimeError;
import com.google.devtools.simple.runtime.events.EventDispatcher;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Location;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.ThreadLocation;
import gnu.mapping.UnboundLocationException;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.DFloNum;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.ports;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Runnable's run() drives run(CallContext). The public component fields are filled by name through
 * SlotSet in $define, so each field name must equal its component's symbol.
 */
public class Screen1 extends Form implements Runnable
{
  /**
   * Null from the start of run(CallContext) until $define assigns this form after run returns.
   * Every container procedure returns it, so a container promise forced before then would yield
   * null.
   */
  public static Screen1 Screen1;
  /**
   * These fields are static, so each new Screen1 overwrites them with procedures bound to its own
   * frame.
   */
  static ModuleMethod nullValueProc = null;
  static ModuleMethod setScreen1TitleProc = null;
  static ModuleMethod setLabel1PropertiesInReplProc = null;
  static ModuleMethod label1ContainerProc = null;
  static ModuleMethod setLabel1PropertiesProc = null;
  static ModuleMethod setPhoneNumberPicker1PropertiesInReplProc = null;
  static ModuleMethod phoneNumberPicker1ContainerProc = null;
  static ModuleMethod setPhoneNumberPicker1PropertiesProc = null;
  static ModuleMethod label2ContainerProc = null;
  static ModuleMethod setCanvas1PropertiesInReplProc = null;
  static ModuleMethod canvas1ContainerProc = null;
  static ModuleMethod setCanvas1PropertiesProc = null;
  static ModuleMethod label3ContainerProc = null;
  static ModuleMethod setButton1PropertiesInReplProc = null;
  static ModuleMethod button1ContainerProc = null;
  static ModuleMethod setButton1PropertiesProc = null;
  static ModuleMethod notifier1ContainerProc = null;
  static ModuleMethod setSound1PropertiesInReplProc = null;
  static ModuleMethod sound1ContainerProc = null;
  static ModuleMethod setSound1PropertiesProc = null;
  static final SimpleSymbol LOOKUP_HANDLER_SYMBOL = SimpleSymbol.valueOf("lookup-handler");
  static final SimpleSymbol DISPATCH_EVENT_SYMBOL = SimpleSymbol.valueOf("dispatchEvent");
  static final SimpleSymbol PROCESS_EXCEPTION_SYMBOL = SimpleSymbol.valueOf("process-exception");
  static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL = SimpleSymbol.valueOf("add-to-form-do-after-creation");
  static final SimpleSymbol ADD_TO_GLOBAL_VARS_SYMBOL = SimpleSymbol.valueOf("add-to-global-vars");
  static final SimpleSymbol ADD_TO_COMPONENTS_SYMBOL = SimpleSymbol.valueOf("add-to-components");
  static final SimpleSymbol ADD_TO_EVENTS_SYMBOL = SimpleSymbol.valueOf("add-to-events");
  static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL = SimpleSymbol.valueOf("is-bound-in-form-environment");
  static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL = SimpleSymbol.valueOf("lookup-in-form-environment");
  static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT_SYMBOL = SimpleSymbol.valueOf("add-to-form-environment");
  static final SimpleSymbol ANDROID_LOG_FORM_SYMBOL = SimpleSymbol.valueOf("android-log-form");
  static final SimpleSymbol DEBUG_FORM_SYMBOL = SimpleSymbol.valueOf("*debug-form*");
  static final SimpleSymbol CLOSE_BRACKET_SYMBOL = SimpleSymbol.valueOf("*close-bracket*");
  static final SimpleSymbol RESULT_INDICATOR_SYMBOL = SimpleSymbol.valueOf("*result-indicator*");
  static final SimpleSymbol FAILURE_SYMBOL = SimpleSymbol.valueOf("*failure*");
  static final SimpleSymbol RETURN_TAG_ENDER_SYMBOL = SimpleSymbol.valueOf("*return-tag-ender*");
  static final SimpleSymbol BLOCK_ID_INDICATOR_SYMBOL = SimpleSymbol.valueOf("*block-id-indicator*");
  static final SimpleSymbol OPEN_BRACKET_SYMBOL = SimpleSymbol.valueOf("*open-bracket*");
  /**
   * $define passes these type names to Invoke.make, together with the forced container, to build
   * each component.
   */
  static final FString SOUND1_TYPE = new FString("com.google.devtools.simple.runtime.components.android.Sound");
  static final SimpleSymbol SOURCE_SYMBOL = SimpleSymbol.valueOf("Source");
  static final IntNum MINIMUM_INTERVAL_VALUE = IntNum.make(3000);
  static final SimpleSymbol MINIMUM_INTERVAL_SYMBOL = SimpleSymbol.valueOf("MinimumInterval");
  static final FString SOUND1_TYPE_IN_REPL = new FString("com.google.devtools.simple.runtime.components.android.Sound");
  static final FString NOTIFIER1_TYPE = new FString("com.google.devtools.simple.runtime.components.android.Notifier");
  static final FString NOTIFIER1_TYPE_IN_REPL = new FString("com.google.devtools.simple.runtime.components.android.Notifier");
  static final SimpleSymbol CLICK_SYMBOL = SimpleSymbol.valueOf("Click");
  static final SimpleSymbol BUTTON1_CLICK_SYMBOL = SimpleSymbol.valueOf("Button1$Click");
  static final SimpleSymbol TEXT_TYPE_SYMBOL = SimpleSymbol.valueOf("text");
  /**
   * A one-element list of argument types for ShowAlert, matching the single text argument that
   * Button1$Click passes.
   */
  static final PairWithPosition SHOW_ALERT_ARG_TYPES = PairWithPosition.make(TEXT_TYPE_SYMBOL,
      LList.Empty,
      "/tmp/1286544969704_915453444976_161091-0/youngandroidproject/../src/valvadex/ai_sampleuser/Test/Screen1.yail",
      172035);
  static final SimpleSymbol SHOW_ALERT_SYMBOL = SimpleSymbol.valueOf("ShowAlert");
  static final SimpleSymbol NOTIFIER1_SYMBOL = SimpleSymbol.valueOf("Notifier1");
  static final FString BUTTON1_TYPE = new FString("com.google.devtools.simple.runtime.components.android.Button");
  static final SimpleSymbol BUTTON1_SYMBOL = SimpleSymbol.valueOf("Button1");
  static final FString BUTTON1_TYPE_IN_REPL = new FString("com.google.devtools.simple.runtime.components.android.Button");
  static final FString LABEL3_TYPE = new FString("com.google.devtools.simple.runtime.components.android.Label");
  static final SimpleSymbol LABEL3_SYMBOL = SimpleSymbol.valueOf("Label3");
  static final FString LABEL3_TYPE_IN_REPL = new FString("com.google.devtools.simple.runtime.components.android.Label");
  static final SimpleSymbol TOUCHED_SYMBOL = SimpleSymbol.valueOf("Touched");
  static final SimpleSymbol CANVAS1_TOUCHED_SYMBOL = SimpleSymbol.valueOf("Canvas1$Touched");
  static final SimpleSymbol PLAY_SYMBOL = SimpleSymbol.valueOf("Play");
  static final SimpleSymbol SOUND1_SYMBOL = SimpleSymbol.valueOf("Sound1");
  static final FString CANVAS1_TYPE = new FString("com.google.devtools.simple.runtime.components.android.Canvas");
  static final SimpleSymbol HEIGHT_SYMBOL = SimpleSymbol.valueOf("Height");
  static final SimpleSymbol BACKGROUND_IMAGE_SYMBOL = SimpleSymbol.valueOf("BackgroundImage");
  static final SimpleSymbol CANVAS1_SYMBOL = SimpleSymbol.valueOf("Canvas1");
  static final FString CANVAS1_TYPE_IN_REPL = new FString("com.google.devtools.simple.runtime.components.android.Canvas");
  static final FString LABEL2_TYPE = new FString("com.google.devtools.simple.runtime.components.android.Label");
  static final SimpleSymbol LABEL2_SYMBOL = SimpleSymbol.valueOf("Label2");
  static final FString LABEL2_TYPE_IN_REPL = new FString("com.google.devtools.simple.runtime.components.android.Label");
  static final FString PHONE_NUMBER_PICKER1_TYPE = new FString("com.google.devtools.simple.runtime.components.android.PhoneNumberPicker");
  static final SimpleSymbol PHONE_NUMBER_PICKER1_SYMBOL = SimpleSymbol.valueOf("PhoneNumberPicker1");
  static final FString PHONE_NUMBER_PICKER1_TYPE_IN_REPL = new FString("com.google.devtools.simple.runtime.components.android.PhoneNumberPicker");
  static final FString LABEL1_TYPE = new FString("com.google.devtools.simple.runtime.components.android.Label");
  /**
   * Used for the Width of Label1, PhoneNumberPicker1, Canvas1 and Button1 and for the Height of
   * Canvas1.
   */
  static final IntNum FILL_PARENT = IntNum.make(-2);
  static final SimpleSymbol WIDTH_SYMBOL = SimpleSymbol.valueOf("Width");
  static final SimpleSymbol TEXT_SYMBOL = SimpleSymbol.valueOf("Text");
  static final DFloNum FONT_SIZE_VALUE = DFloNum.make(17);
  static final SimpleSymbol FONT_SIZE_SYMBOL = SimpleSymbol.valueOf("FontSize");
  static final SimpleSymbol BOOLEAN_TYPE_SYMBOL = SimpleSymbol.valueOf("boolean");
  static final SimpleSymbol FONT_BOLD_SYMBOL = SimpleSymbol.valueOf("FontBold");
  static final IntNum BACKGROUND_COLOR_VALUE;
  static final SimpleSymbol BACKGROUND_COLOR_SYMBOL;
  static final SimpleSymbol NUMBER_TYPE_SYMBOL;
  static final IntNum ALIGNMENT_VALUE;
  static final SimpleSymbol ALIGNMENT_SYMBOL;
  static final SimpleSymbol LABEL1_SYMBOL;
  static final FString LABEL1_TYPE_IN_REPL;
  static final SimpleSymbol TITLE_SYMBOL;
  static final SimpleSymbol THE_NULL_VALUE_SYMBOL;
  static final SimpleSymbol GET_ERROR_TYPE_SYMBOL;
  static final SimpleSymbol GET_SYMBOL;
  static final SimpleSymbol SHOW_SYMBOL;
  static final IntNum TOAST_DURATION;
  static final SimpleSymbol GET_MESSAGE_SYMBOL;
  static final SimpleSymbol MAKE_TEXT_SYMBOL;
  static final Class TOAST_CLASS;
  static final SimpleSymbol REPL_SYMBOL;
  static final SimpleSymbol SCREEN1_SYMBOL;
  static final Location OPEN_BRACKET_LOCATION;
  static final Location BLOCK_ID_INDICATOR_LOCATION;
  static final Location RETURN_TAG_ENDER_LOCATION;
  static final Location FAILURE_LOCATION;
  static final Location RESULT_INDICATOR_LOCATION;
  static final Location CLOSE_BRACKET_LOCATION;
  /**
   * Cleared to null in run, then set through SlotSet in $define under the component's symbol.
   */
  public Button Button1;
  public Canvas Canvas1;
  public Label Label1;
  public Label Label2;
  public Label Label3;
  public Notifier Notifier1;
  public PhoneNumberPicker PhoneNumberPicker1;
  public Sound Sound1;
  /**
   * Built by prepending, so the newest entry comes first. $define reverses the component, global
   * and after-creation lists before use, but walks the event list as it stands.
   */
  public LList componentsToCreate;
  public LList eventsToRegister;
  public LList formDoAfterCreation;
  /**
   * Created in run(CallContext). It binds component names, handlers, globals, repl and the form
   * itself. addToFormEnvironment and isBoundInFormEnvironment dereference it directly, while the
   * two-argument lookup returns its default while it is null.
   */
  public Environment formEnvironment;
  public Symbol formNameSymbol;
  public LList globalVarsToCreate;
  /**
   * Holds the flag that androidLogForm reads. run sets it to FALSE before it first adds anything
   * to the environment, and each addition logs through androidLogForm.
   */
  public final Location debugFormLocation;
  public final ModuleMethod androidLogFormProc;
  public final ModuleMethod addToFormEnvironmentProc;
  public final ModuleMethod lookupInFormEnvironmentProc;
  public final ModuleMethod isBoundInFormEnvironmentProc;
  public final ModuleMethod addToEventsProc;
  public final ModuleMethod addToComponentsProc;
  public final ModuleMethod addToGlobalVarsProc;
  public final ModuleMethod addToFormDoAfterCreationProc;
  public final ModuleMethod processExceptionProc;
  /**
   * This field has the same name as the dispatchEvent method but holds the procedure handle for
   * selector 11.
   */
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod lookupHandlerProc;
  public final ModuleMethod $define;
  public final ModuleMethod Canvas1$Touched;
  public final ModuleMethod Button1$Click;

  static
  {
    // The two words hold -1 in the low word and 0 in the high word, so the resulting IntNum is
    // positive rather than equal to IntNum.make(-1).
    int[] words = new int[2];
    words[0] = -1;
    BACKGROUND_COLOR_VALUE = IntNum.make(words);
    BACKGROUND_COLOR_SYMBOL = SimpleSymbol.valueOf("BackgroundColor");
    NUMBER_TYPE_SYMBOL = SimpleSymbol.valueOf("number");
    ALIGNMENT_VALUE = IntNum.make(1);
    ALIGNMENT_SYMBOL = SimpleSymbol.valueOf("Alignment");
    LABEL1_SYMBOL = SimpleSymbol.valueOf("Label1");
    LABEL1_TYPE_IN_REPL = new FString("com.google.devtools.simple.runtime.components.android.Label");
    TITLE_SYMBOL = SimpleSymbol.valueOf("Title");
    THE_NULL_VALUE_SYMBOL = SimpleSymbol.valueOf("*the-null-value*");
    GET_ERROR_TYPE_SYMBOL = SimpleSymbol.valueOf("getErrorType");
    GET_SYMBOL = SimpleSymbol.valueOf("get");
    SHOW_SYMBOL = SimpleSymbol.valueOf("show");
    TOAST_DURATION = IntNum.make(5);
    GET_MESSAGE_SYMBOL = SimpleSymbol.valueOf("getMessage");
    MAKE_TEXT_SYMBOL = SimpleSymbol.valueOf("makeText");
    TOAST_CLASS = Toast.class;
    REPL_SYMBOL = SimpleSymbol.valueOf("repl");
    SCREEN1_SYMBOL = SimpleSymbol.valueOf("Screen1");
    // Per-thread locations with no default value. processException reads them only in its REPL
    // branch, where an unset one raises UnboundLocationException.
    OPEN_BRACKET_LOCATION = ThreadLocation.getInstance(OPEN_BRACKET_SYMBOL, null);
    BLOCK_ID_INDICATOR_LOCATION = ThreadLocation.getInstance(BLOCK_ID_INDICATOR_SYMBOL, null);
    RETURN_TAG_ENDER_LOCATION = ThreadLocation.getInstance(RETURN_TAG_ENDER_SYMBOL, null);
    FAILURE_LOCATION = ThreadLocation.getInstance(FAILURE_SYMBOL, null);
    RESULT_INDICATOR_LOCATION = ThreadLocation.getInstance(RESULT_INDICATOR_SYMBOL, null);
    CLOSE_BRACKET_LOCATION = ThreadLocation.getInstance(CLOSE_BRACKET_SYMBOL, null);
  }

  public Screen1() {
    // Every ModuleMethod below shares one frame, and the frame reaches back to this form through
    // its form field. That field must be set before any of these procedures is applied.
    ModuleInfo.register(this);
    Screen1$frame frame = new Screen1$frame();
    frame.form = this;
    this.debugFormLocation = Location.make(DEBUG_FORM_SYMBOL);


    // Each selector number must match a case in Screen1$frame. Selector 3 serves both the
    // one-argument and the two-argument lookup.
    this.androidLogFormProc = new ModuleMethod(frame, 1, ANDROID_LOG_FORM_SYMBOL, 4097);
    this.addToFormEnvironmentProc = new ModuleMethod(frame, 2, ADD_TO_FORM_ENVIRONMENT_SYMBOL, 8194);
    this.lookupInFormEnvironmentProc = new ModuleMethod(frame, 3, LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL, 8193);

    this.isBoundInFormEnvironmentProc = new ModuleMethod(frame, 5, IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL, 4097);
    this.addToEventsProc = new ModuleMethod(frame, 6, ADD_TO_EVENTS_SYMBOL, 8194);
    this.addToComponentsProc = new ModuleMethod(frame, 7, ADD_TO_COMPONENTS_SYMBOL, 16388);
    this.addToGlobalVarsProc = new ModuleMethod(frame, 8, ADD_TO_GLOBAL_VARS_SYMBOL, 8194);
    this.addToFormDoAfterCreationProc = new ModuleMethod(frame, 9, ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL, 4097);
    this.processExceptionProc = new ModuleMethod(frame, 10, PROCESS_EXCEPTION_SYMBOL, 4097);
    this.dispatchEvent = new ModuleMethod(frame, 11, DISPATCH_EVENT_SYMBOL, 16388);
    this.lookupHandlerProc = new ModuleMethod(frame, 12, LOOKUP_HANDLER_SYMBOL, 8194);

    // The procedures with null names are stored in static fields and used only within this class,
    // as Promise bodies, init procedures or a global's value thunk.
    nullValueProc = new ModuleMethod(frame, 13, null, 0);
    nullValueProc.setProperty("source-location", "/tmp/runtime8812905621332934963.scm:454");
    this.$define = new ModuleMethod(frame, 14, "$define", 0);
    setScreen1TitleProc = new ModuleMethod(frame, 15, null, 0);
    setLabel1PropertiesInReplProc = new ModuleMethod(frame, 16, null, 0);
    label1ContainerProc = new ModuleMethod(frame, 17, null, 0);
    setLabel1PropertiesProc = new ModuleMethod(frame, 18, null, 0);
    setPhoneNumberPicker1PropertiesInReplProc = new ModuleMethod(frame, 19, null, 0);
    phoneNumberPicker1ContainerProc = new ModuleMethod(frame, 20, null, 0);
    setPhoneNumberPicker1PropertiesProc = new ModuleMethod(frame, 21, null, 0);
    label2ContainerProc = new ModuleMethod(frame, 22, null, 0);
    setCanvas1PropertiesInReplProc = new ModuleMethod(frame, 23, null, 0);
    canvas1ContainerProc = new ModuleMethod(frame, 24, null, 0);
    setCanvas1PropertiesProc = new ModuleMethod(frame, 25, null, 0);
    this.Canvas1$Touched = new ModuleMethod(frame, 26, CANVAS1_TOUCHED_SYMBOL, 12291);
    label3ContainerProc = new ModuleMethod(frame, 27, null, 0);
    setButton1PropertiesInReplProc = new ModuleMethod(frame, 28, null, 0);
    button1ContainerProc = new ModuleMethod(frame, 29, null, 0);
    setButton1PropertiesProc = new ModuleMethod(frame, 30, null, 0);
    this.Button1$Click = new ModuleMethod(frame, 31, BUTTON1_CLICK_SYMBOL, 0);
    notifier1ContainerProc = new ModuleMethod(frame, 32, null, 0);
    setSound1PropertiesInReplProc = new ModuleMethod(frame, 33, null, 0);
    sound1ContainerProc = new ModuleMethod(frame, 34, null, 0);
    setSound1PropertiesProc = new ModuleMethod(frame, 35, null, 0);
  }

  /**
   * Rebuilds the form's state and takes each step once. resultConsumer receives the values of the
   * steps applied immediately in the REPL; queued steps produce no value here.
   */
  public final void run(CallContext context)
    throws Throwable
  {
    Consumer resultConsumer = context.consumer;
    Object runtimeModule = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnable;
    try
    {
      runtimeRunnable = (Runnable)runtimeModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
    }
    runtimeRunnable.run();
    // Logging is switched off before the first addToFormEnvironment call below, which would
    // otherwise write its message through androidLogForm.
    this.debugFormLocation.set(Boolean.FALSE);

    // The environment must exist before addToFormEnvironment below, because that method puts
    // into it without a null check.
    this.formEnvironment = Environment.make(misc.symbol$To$String(SCREEN1_SYMBOL));
    // Reset to null here. $define sets it to this form after run returns and before any container
    // promise is forced.
    Screen1 = null;

    this.formNameSymbol = SCREEN1_SYMBOL;
    this.eventsToRegister = LList.Empty;
    this.componentsToCreate = LList.Empty;
    this.globalVarsToCreate = LList.Empty;
    this.formDoAfterCreation = LList.Empty;
    // Binds repl to FALSE in this form's own environment. processException reads this binding, not
    // the runtime's flag, to choose how to report errors.
    addToFormEnvironment(REPL_SYMBOL, Boolean.FALSE);
    runtimeModule = require.find("com.google.youngandroid.runtime");
    try
    {
      runtimeRunnable = (Runnable)runtimeModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
    }
    runtimeRunnable.run();

    // In the REPL each step takes effect at once; otherwise it is queued for $define.
    Object isRepl;
    try {
      isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
    } catch (UnboundLocationException e) {
      e.setLine("/tmp/1286544969704_915453444976_161091-0/youngandroidproject/../src/valvadex/ai_sampleuser/Test/Screen1.yail", 8, 1);
      throw e;
    }
    // Any value other than Boolean.FALSE, including null, counts as REPL mode.
    if (isRepl != Boolean.FALSE)
    {
      Values.writeValues(runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(SCREEN1_SYMBOL), TITLE_SYMBOL, "Screen1", TEXT_TYPE_SYMBOL), resultConsumer);
    }
    else {
      // Queued as a Promise, which $define forces before any component is created.
      addToFormDoAfterCreation(new Promise(setScreen1TitleProc));
    }

    Label1 = null;
    try {
      isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
    } catch (UnboundLocationException e) {
      e.setLine("/tmp/1286544969704_915453444976_161091-0/youngandroidproject/../src/valvadex/ai_sampleuser/Test/Screen1.yail", 11, 1);
      throw e;
    }
    if (isRepl != Boolean.FALSE)
    {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYMBOL, LABEL1_TYPE_IN_REPL, LABEL1_SYMBOL, setLabel1PropertiesInReplProc), resultConsumer);
    }
    else {
      // The descriptor holds a promise for the container, the type name, the name symbol and the
      // init procedure. Label2, Label3 and Notifier1 pass FALSE as the init procedure, so $define
      // applies nothing for them.
      addToComponents(new Promise(label1ContainerProc), LABEL1_TYPE, LABEL1_SYMBOL, setLabel1PropertiesProc);
    }

    PhoneNumberPicker1 = null;
    try {
      isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
    } catch (UnboundLocationException e) {
      e.setLine("/tmp/1286544969704_915453444976_161091-0/youngandroidproject/../src/valvadex/ai_sampleuser/Test/Screen1.yail", 19, 1);
      throw e;
    }
    if (isRepl != Boolean.FALSE)
    {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYMBOL, PHONE_NUMBER_PICKER1_TYPE_IN_REPL, PHONE_NUMBER_PICKER1_SYMBOL, setPhoneNumberPicker1PropertiesInReplProc), resultConsumer);
    }
    else {
      addToComponents(new Promise(phoneNumberPicker1ContainerProc), PHONE_NUMBER_PICKER1_TYPE, PHONE_NUMBER_PICKER1_SYMBOL, setPhoneNumberPicker1PropertiesProc);
    }

    Label2 = null;
    try {
      isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
    } catch (UnboundLocationException e) {
      e.setLine("/tmp/1286544969704_915453444976_161091-0/youngandroidproject/../src/valvadex/ai_sampleuser/Test/Screen1.yail", 23, 1);
      throw e;
    }
    if (isRepl != Boolean.FALSE)
    {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYMBOL, LABEL2_TYPE_IN_REPL, LABEL2_SYMBOL, Boolean.FALSE), resultConsumer);
    }
    else {
      addToComponents(new Promise(label2ContainerProc), LABEL2_TYPE, LABEL2_SYMBOL, Boolean.FALSE);
    }

    Canvas1 = null;
    try {
      isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
    } catch (UnboundLocationException e) {
      e.setLine("/tmp/1286544969704_915453444976_161091-0/youngandroidproject/../src/valvadex/ai_sampleuser/Test/Screen1.yail", 25, 1);
      throw e;
    }
    if (isRepl != Boolean.FALSE)
    {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYMBOL, CANVAS1_TYPE_IN_REPL, CANVAS1_SYMBOL, setCanvas1PropertiesInReplProc), resultConsumer);
    }
    else {
      addToComponents(new Promise(canvas1ContainerProc), CANVAS1_TYPE, CANVAS1_SYMBOL, setCanvas1PropertiesProc);
    }

    try {
      isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
    } catch (UnboundLocationException e) {
      e.setLine("/tmp/1286544969704_915453444976_161091-0/youngandroidproject/../src/valvadex/ai_sampleuser/Test/Screen1.yail", 29, 1);
      throw e;
    }
    if (isRepl != Boolean.FALSE)
    {
      // Handlers are bound under names such as Canvas1$Touched, the names that dispatchEvent later
      // looks up through lookupHandler.
      runtime.addToCurrentFormEnvironment(CANVAS1_TOUCHED_SYMBOL, this.Canvas1$Touched);
    }
    else {
      addToFormEnvironment(CANVAS1_TOUCHED_SYMBOL, this.Canvas1$Touched);
    }

    try {
      isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
    } catch (UnboundLocationException e) {
      e.setLine("/tmp/1286544969704_915453444976_161091-0/youngandroidproject/../src/valvadex/ai_sampleuser/Test/Screen1.yail", 29, 1);
      throw e;
    }
    if (isRepl != Boolean.FALSE)
    {
      Object currentForm;
      try {
        currentForm = runtime.$Stthis$Mnform$St.get();
      } catch (UnboundLocationException e) {
        e.setLine("/tmp/runtime8812905621332934963.scm", 537, 91);
        throw e;
      }
      // The current form is cast to HandlesEventDispatching, so in the REPL the runtime's form
      // must implement it.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)currentForm, "Canvas1", "Touched");
    }
    else {
      // Queued as the pair (Canvas1 . Touched), which $define registers for delegation with this
      // form.
      addToEvents(CANVAS1_SYMBOL, TOUCHED_SYMBOL);
    }

    Label3 = null;
    try {
      isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
    } catch (UnboundLocationException e) {
      e.setLine("/tmp/1286544969704_915453444976_161091-0/youngandroidproject/../src/valvadex/ai_sampleuser/Test/Screen1.yail", 35, 1);
      throw e;
    }
    if (isRepl != Boolean.FALSE)
    {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYMBOL, LABEL3_TYPE_IN_REPL, LABEL3_SYMBOL, Boolean.FALSE), resultConsumer);
    }
    else {
      addToComponents(new Promise(label3ContainerProc), LABEL3_TYPE, LABEL3_SYMBOL, Boolean.FALSE);
    }

    Button1 = null;
    try {
      isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
    } catch (UnboundLocationException e) {
      e.setLine("/tmp/1286544969704_915453444976_161091-0/youngandroidproject/../src/valvadex/ai_sampleuser/Test/Screen1.yail", 37, 1);
      throw e;
    }
    if (isRepl != Boolean.FALSE)
    {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYMBOL, BUTTON1_TYPE_IN_REPL, BUTTON1_SYMBOL, setButton1PropertiesInReplProc), resultConsumer);
    }
    else {
      addToComponents(new Promise(button1ContainerProc), BUTTON1_TYPE, BUTTON1_SYMBOL, setButton1PropertiesProc);
    }

    try {
      isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
    } catch (UnboundLocationException e) {
      e.setLine("/tmp/1286544969704_915453444976_161091-0/youngandroidproject/../src/valvadex/ai_sampleuser/Test/Screen1.yail", 40, 1);
      throw e;
    }
    if (isRepl != Boolean.FALSE)
    {
      runtime.addToCurrentFormEnvironment(BUTTON1_CLICK_SYMBOL, this.Button1$Click);
    }
    else {
      addToFormEnvironment(BUTTON1_CLICK_SYMBOL, this.Button1$Click);
    }

    try {
      isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
    } catch (UnboundLocationException e) {
      e.setLine("/tmp/1286544969704_915453444976_161091-0/youngandroidproject/../src/valvadex/ai_sampleuser/Test/Screen1.yail", 40, 1);
      throw e;
    }
    if (isRepl != Boolean.FALSE)
    {
      Object currentForm;
      try {
        currentForm = runtime.$Stthis$Mnform$St.get();
      } catch (UnboundLocationException e) {
        e.setLine("/tmp/runtime8812905621332934963.scm", 537, 91);
        throw e;
      }
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)currentForm, "Button1", "Click");
    }
    else {
      addToEvents(BUTTON1_SYMBOL, CLICK_SYMBOL);
    }

    Notifier1 = null;
    try {
      isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
    } catch (UnboundLocationException e) {
      e.setLine("/tmp/1286544969704_915453444976_161091-0/youngandroidproject/../src/valvadex/ai_sampleuser/Test/Screen1.yail", 47, 1);
      throw e;
    }
    if (isRepl != Boolean.FALSE)
    {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYMBOL, NOTIFIER1_TYPE_IN_REPL, NOTIFIER1_SYMBOL, Boolean.FALSE), resultConsumer);
    }
    else {
      addToComponents(new Promise(notifier1ContainerProc), NOTIFIER1_TYPE, NOTIFIER1_SYMBOL, Boolean.FALSE);
    }

    Sound1 = null;
    try {
      isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
    } catch (UnboundLocationException e) {
      e.setLine("/tmp/1286544969704_915453444976_161091-0/youngandroidproject/../src/valvadex/ai_sampleuser/Test/Screen1.yail", 49, 1);
      throw e;
    }
    if (isRepl != Boolean.FALSE)
    {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1_SYMBOL, SOUND1_TYPE_IN_REPL, SOUND1_SYMBOL, setSound1PropertiesInReplProc), resultConsumer);
    }
    else {
      addToComponents(new Promise(sound1ContainerProc), SOUND1_TYPE, SOUND1_SYMBOL, setSound1PropertiesProc);
    }
    // Runs last, after every step has been either applied or queued.
    runtime.initRuntime(Boolean.FALSE);
  }

  /**
   * Only while the debug flag is not FALSE does this log the message at info level under the tag
   * YAIL and return Log.i's result as an IntNum. Otherwise it returns Values.empty. A null message
   * is passed to Log.i as null.
   */
  public Object androidLogForm(Object message) {
    Object debugForm;
    try {
      debugForm = this.debugFormLocation.get();
    } catch (UnboundLocationException e) {
      e.setLine("/tmp/runtime8812905621332934963.scm", 229, 10);
      throw e;
    }
    return debugForm != Boolean.FALSE ? IntNum.make(Log.i("YAIL", message == null ? null : message.toString())) : Values.empty;
  }

  public void addToFormEnvironment(Symbol name, Object value) {
    // The message text is built even when logging is off. With FALSE as the destination, format
    // returns the text rather than printing it.
    androidLogForm(Format.format(Boolean.FALSE, "Adding ~A to env ~A with value ~A", name, this.formEnvironment, value));

    this.formEnvironment.put(name, value);
  }

  /**
   * Returns defaultValue when the environment is null or the name is unbound, so this method and
   * the one-argument form can be called before run.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    return this.formEnvironment != null && this.formEnvironment.isBound(name) ? this.formEnvironment.get(name) : defaultValue;
  }


  /**
   * Dereferences formEnvironment directly, so it requires run to have created the environment
   * first.
   */
  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return this.formEnvironment.isBound(name);
  }

  public void addToEvents(Object componentName, Object eventName)
  {
    // Prepends a (component . event) pair. $define walks the list newest first and registers each
    // pair.
    this.eventsToRegister = lists.cons(lists.cons(componentName, eventName), this.eventsToRegister);
  }

  public void addToComponents(Object containerPromise, Object componentType, Object componentName, Object initThunk) {
    // Prepends a four-element descriptor. $define reverses the list, so components are built in
    // the order run queued them: Label1 first, then PhoneNumberPicker1, and so on.
    this.componentsToCreate = lists.cons(LList.list4(containerPromise, componentType, componentName, initThunk), this.componentsToCreate);
  }

  public void addToGlobalVars(Object var, Object valueThunk) {
    // Prepends (var thunk). $define applies the thunk and binds its result, not the thunk itself,
    // under var.
    this.globalVarsToCreate = lists.cons(LList.list2(var, valueThunk), this.globalVarsToCreate);
  }

  public void addToFormDoAfterCreation(Object thunk) {
    // $define reverses this list and forces each entry with misc.force, so entries run oldest
    // first.
    this.formDoAfterCreation = lists.cons(thunk, this.formDoAfterCreation);
  }

  /**
   * Reports ex in one of two ways, depending on this form's repl binding. In REPL mode, and only
   * when toastAllowed permits, it shows a toast and writes a line framed by markers to the current
   * output port. Otherwise it raises a RuntimeErrorAlert with the message, the error type and an
   * End Application label. getMessage and getErrorType are called on ex by name, so ex needs those
   * methods.
   */
  public Object processException(Object ex) {
    try {
      // run binds repl to FALSE, so after run the alert branch is taken unless repl is rebound.
      // When repl is unbound, the lookup also returns FALSE.
      if (lookupInFormEnvironment(REPL_SYMBOL) != Boolean.FALSE) {
        if (toastAllowed()) {
          // makeText receives this form, the message and TOAST_DURATION, and show is then called
          // on the toast it returns.
          Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(Invoke.invokeStatic.applyN(new Object[] { TOAST_CLASS, MAKE_TEXT_SYMBOL, this, Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE_SYMBOL)), TOAST_DURATION }), SHOW_SYMBOL));
          // The nine parts are joined in this order: open bracket, Problem, block id indicator, 0,
          // return tag ender, failure, result indicator, the message, close bracket. Each marker
          // is the value returned by get() on its thread location's value.
          Object[] parts = new Object[9];
          Object openBracket;
          try {
            openBracket = OPEN_BRACKET_LOCATION.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime8812905621332934963.scm", 311, 33);
            throw e;
          }
          parts[0] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(openBracket, GET_SYMBOL));
          parts[1] = "Problem";
          Object blockIdIndicator;
          try {
            blockIdIndicator = BLOCK_ID_INDICATOR_LOCATION.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime8812905621332934963.scm", 313, 33);
            throw e;
          }
          parts[2] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(blockIdIndicator, GET_SYMBOL));
          parts[3] = "0";
          Object returnTagEnder;
          try {
            returnTagEnder = RETURN_TAG_ENDER_LOCATION.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime8812905621332934963.scm", 315, 33);
            throw e;
          }
          parts[4] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(returnTagEnder, GET_SYMBOL));
          Object failure;
          try {
            failure = FAILURE_LOCATION.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime8812905621332934963.scm", 316, 33);
            throw e;
          }
          parts[5] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(failure, GET_SYMBOL));
          Object resultIndicator;
          try {
            resultIndicator = RESULT_INDICATOR_LOCATION.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime8812905621332934963.scm", 317, 33);
            throw e;
          }
          parts[6] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(resultIndicator, GET_SYMBOL));
          parts[7] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE_SYMBOL));
          Object closeBracket;
          try {
            closeBracket = CLOSE_BRACKET_LOCATION.get();
          } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime8812905621332934963.scm", 319, 33);
            throw e;
          }
          parts[8] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(closeBracket, GET_SYMBOL));
          ports.display(strings.stringAppend(parts));
          // Flushes the port so the line is written out right away.
          ports.forceOutput();
        }
      } else {
        Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE_SYMBOL));
        // A null message or null error type is passed on as null rather than as the text null.
        String messageText = message == null ? null : message.toString();
        Object errorType = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_ERROR_TYPE_SYMBOL));
        RuntimeErrorAlert.alert(this, messageText, errorType == null ? null : errorType.toString(), "End Application");
      }
      return Values.empty;
    } catch (Throwable thrown) {
      // Any throwable, checked or unchecked, including one from the reflective calls above, leaves
      // this method unchanged through rethrow.
      throw rethrow(thrown);
    }
  }

  /**
   * Runs the handler only when registeredComponentName is bound in formEnvironment to this very
   * componentObject instance, compared with ==. A name bound to a different object is ignored and
   * stays registered. An unbound name is unregistered from delegation.
   */
  @Override
  public void dispatchEvent(Object componentObject, String registeredComponentName, String eventName, Object[] args)
  {
    Symbol componentSymbol = misc.string$To$Symbol(registeredComponentName);

    if (isBoundInFormEnvironment(componentSymbol))
    {

      if (lookupInFormEnvironment(componentSymbol) == componentObject)
      {

        // Handlers are bound under names such as Canvas1$Touched, so a handler is found only when
        // makeFullEventName yields that same text. Otherwise lookupHandler returns FALSE.
        Object eventProcedure = lookupHandler(registeredComponentName, eventName);

        try {
          // args becomes a Scheme list starting at index 0, so the three values of a Touched event
          // arrive as the three parameters of Canvas1$Touched.
          Scheme.apply.apply2(eventProcedure, LList.makeList(args, 0));
        } catch (Throwable caughtException) {
          // Failures are logged and passed to processException instead of being rethrown, so a
          // failing handler does not propagate to whoever dispatched the event.
          androidLogForm(caughtException.getMessage());
          processException(caughtException);
        }
      }
    } else {
      EventDispatcher.unregisterEventForDelegation(registeredComponentName, eventName);
    }
  }

  /**
   * Converts both names with toString, passing null through as null, and returns FALSE when no
   * handler is bound under the full event name.
   */
  public Object lookupHandler(Object componentName, Object eventName)
  {
    String fullEventName = EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null);
    return lookupInFormEnvironment(misc.string$To$Symbol(fullEventName));
  }

  /**
   * The order of steps matters. run fills the queues, and Screen1 is set before any container
   * promise is forced. Globals and after-creation thunks run before any component exists, and
   * callInitialize runs only after every component has been created and had its init applied. An
   * Exception from run is logged and reported but does not stop the rest; the later phases catch
   * only YailRuntimeError.
   */
  public void $define()
    throws Throwable
  {
    // Scheme is made the default language before run, so run executes with it in place.
    Language.setDefaultLanguage(Scheme.getInstance());
    try {
      run();
    }
    catch (Exception exception) {
      androidLogForm(exception.getMessage());
      processException(exception);
    }
    Screen1 = this;
    // Binds the Screen1 symbol to the form itself in formEnvironment, alongside its components.
    addToFormEnvironment(SCREEN1_SYMBOL, this);


    Pair eventPair;
    // Event pairs are walked newest first without reversing. A list cell that is not a Pair ends
    // the walk with WrongType.
    for (Object events = this.eventsToRegister; events != LList.Empty; events = eventPair.getCdr())
    {
      try
      {
        eventPair = (Pair)events;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, null, -4, events);
      }
      Object eventInfo = eventPair.getCar();

      Object componentName = lists.car.apply1(eventInfo);
      String componentText = componentName == null ? null : componentName.toString();

      Object eventName = lists.cdr.apply1(eventInfo);
      String eventText = eventName == null ? null : eventName.toString();

      EventDispatcher.registerEventForDelegation(this, componentText, eventText);
    }
    try {
      // Queued last, so after reversal *the-null-value* is bound after any other globals. Its
      // thunk returns null, so the name is bound to Java null.
      addToGlobalVars(THE_NULL_VALUE_SYMBOL, nullValueProc);

      Pair varPair;
      for (Object rest = lists.reverse(this.globalVarsToCreate); rest != LList.Empty; rest = varPair.getCdr())
      {
        try
        {
          varPair = (Pair)rest;
        } catch (ClassCastException e) {
          throw new WrongType(e, null, -4, rest);
        }

        Object varValue = varPair.getCar();

        Object var = lists.car.apply1(varValue);
        Object valueThunk = lists.cadr.apply1(varValue);
        Symbol varSymbol;
        try {
          // Each var must be a Symbol; any other value raises WrongType naming
          // add-to-form-environment.
          varSymbol = (Symbol)var;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-form-environment", 0, var);
        }

        // The thunk is applied with no arguments, and its result is what gets bound.
        addToFormEnvironment(varSymbol, Scheme.applyToArgs.apply1(valueThunk));
      }

      Pair thunkPair;
      for (Object rest = lists.reverse(this.formDoAfterCreation); rest != LList.Empty; rest = thunkPair.getCdr())
      {

        try
        {
          thunkPair = (Pair)rest;
        } catch (ClassCastException e) {
          throw new WrongType(e, null, -4, rest);
        }

        // Forced before the component loop. In run, only the title setter is queued here, so the
        // title is set before Label1 is created.
        misc.force(thunkPair.getCar());
      }

      // Kept in a local so the initialize loop below walks the same reversed order.
      LList componentDescriptors = lists.reverse(this.componentsToCreate);
      Pair componentPair;
      for (Object rest = componentDescriptors; rest != LList.Empty; rest = componentPair.getCdr())
      {

        try
        {
          componentPair = (Pair)rest;
        } catch (ClassCastException e) {
          throw new WrongType(e, null, -4, rest);
        }

        Object componentInfo = componentPair.getCar();

        Object componentName = lists.caddr.apply1(componentInfo);
        Object initThunk = lists.cadddr.apply1(componentInfo);
        // The car is the container promise, which forces to the static Screen1 set above; the cadr
        // is the type name. For Label1, Invoke.make builds a Label with this form as its argument.
        Object componentObject = Invoke.make.apply2(lists.cadr.apply1(componentInfo), misc.force(lists.car.apply1(componentInfo)));

        // Sets the public field named by the component symbol, such as Label1, so that field must
        // exist under that exact name.
        SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
        Symbol componentSymbol;
        try {
          componentSymbol = (Symbol)componentName;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-form-environment", 0, componentName);
        }

        // The component is bound under its symbol before its init procedure runs, because that
        // procedure's setters look the component up by that symbol.
        addToFormEnvironment(componentSymbol, componentObject);
        // FALSE means no init procedure, as with Label2, Label3 and Notifier1.
        if (initThunk != Boolean.FALSE) {
          Scheme.applyToArgs.apply1(initThunk);
        }
      }

      Pair initializePair;
      for (Object rest = componentDescriptors; rest != LList.Empty; rest = initializePair.getCdr())
      {

        try
        {
          initializePair = (Pair)rest;
        } catch (ClassCastException e) {
          throw new WrongType(e, null, -4, rest);
        }

        Object componentInfo = initializePair.getCar();

        Object componentName = lists.caddr.apply1(componentInfo);
        // Reads each component back from its field and calls callInitialize on it, in creation
        // order, once all components exist.
        callInitialize(SlotGet.field.apply2(this, componentName));
      }
    } catch (YailRuntimeError error) {
      // Only YailRuntimeError is reported here, and the remaining steps of this phase are skipped.
      // Other throwables propagate out of $define.
      processException(error);
    }
  }

  /**
   * Joins the names of the given symbols into one symbol, so the symbols Canvas1 and Touched give
   * Canvas1Touched. Names are collected by prepending and then reversed in place, which keeps the
   * argument order. An argument that is not a symbol raises WrongType at symbol->string.
   */
  public static SimpleSymbol symbolAppend(Object[] args)
    throws Throwable
  {
    LList names = LList.Empty;
    Object rest = LList.makeList(args, 0);

    while (rest != LList.Empty)
    {
      Pair pair;
      try
      {
        pair = (Pair)rest;
      } catch (ClassCastException e) {
        throw new WrongType(e, null, -4, rest);
      }

      rest = pair.getCdr();
      Object element = pair.getCar();
      Symbol symbol;
      try {
        symbol = (Symbol)element;
      } catch (ClassCastException e) {
        throw new WrongType(e, "symbol->string", 1, element);
      }
      names = Pair.make(misc.symbol$To$String(symbol), names);
    }
    // string-append is applied to the whole list of names at once, so any number of symbols is
    // joined in a single call.
    Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
    CharSequence sequence;
    try
    {
      sequence = (CharSequence)joined;
    } catch (ClassCastException e) {
      throw new WrongType(e, "string->symbol", 1, joined);
    }
    return misc.string$To$Symbol(sequence);
  }

  /**
   * Body of nullValueProc; its null result is the value bound to *the-null-value*.
   */
  static Object nullValue()
  {
    return null;
  }

  /**
   * Applies the same six settings as setLabel1Properties, in the same order. Each setter looks
   * Label1 up again by name, and the value of the Width setter is returned.
   */
  static Object setLabel1PropertiesInRepl()
    throws Throwable
  {
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LABEL1_SYMBOL), ALIGNMENT_SYMBOL, ALIGNMENT_VALUE, NUMBER_TYPE_SYMBOL);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LABEL1_SYMBOL), BACKGROUND_COLOR_SYMBOL, BACKGROUND_COLOR_VALUE, NUMBER_TYPE_SYMBOL);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LABEL1_SYMBOL), FONT_BOLD_SYMBOL, Boolean.TRUE, BOOLEAN_TYPE_SYMBOL);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LABEL1_SYMBOL), FONT_SIZE_SYMBOL, FONT_SIZE_VALUE, NUMBER_TYPE_SYMBOL);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LABEL1_SYMBOL), TEXT_SYMBOL, "\nTestando o Google App Inventor!\n", TEXT_TYPE_SYMBOL);
    return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LABEL1_SYMBOL), WIDTH_SYMBOL, FILL_PARENT, NUMBER_TYPE_SYMBOL);
  }

  /**
   * Every container procedure returns the static Screen1 field, which is null until $define
   * assigns it. These procedures are forced only in $define's component loop.
   */
  static Screen1 label1Container()
  {
    return Screen1;
  }

  static Object setLabel1Properties()
    throws Throwable
  {
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LABEL1_SYMBOL), ALIGNMENT_SYMBOL, ALIGNMENT_VALUE, NUMBER_TYPE_SYMBOL);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LABEL1_SYMBOL), BACKGROUND_COLOR_SYMBOL, BACKGROUND_COLOR_VALUE, NUMBER_TYPE_SYMBOL);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LABEL1_SYMBOL), FONT_BOLD_SYMBOL, Boolean.TRUE, BOOLEAN_TYPE_SYMBOL);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LABEL1_SYMBOL), FONT_SIZE_SYMBOL, FONT_SIZE_VALUE, NUMBER_TYPE_SYMBOL);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LABEL1_SYMBOL), TEXT_SYMBOL, "\nTestando o Google App Inventor!\n", TEXT_TYPE_SYMBOL);
    return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LABEL1_SYMBOL), WIDTH_SYMBOL, FILL_PARENT, NUMBER_TYPE_SYMBOL);
  }

  /**
   * Sets the Text and the Width of PhoneNumberPicker1 and returns the value of the Width setter.
   */
  static Object setPhoneNumberPicker1PropertiesInRepl()
    throws Throwable
  {
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(PHONE_NUMBER_PICKER1_SYMBOL), TEXT_SYMBOL, "Agenda", TEXT_TYPE_SYMBOL);
    return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(PHONE_NUMBER_PICKER1_SYMBOL), WIDTH_SYMBOL, FILL_PARENT, NUMBER_TYPE_SYMBOL);
  }

  static Screen1 phoneNumberPicker1Container()
  {
    return Screen1;
  }

  static Object setPhoneNumberPicker1Properties()
    throws Throwable
  {
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(PHONE_NUMBER_PICKER1_SYMBOL), TEXT_SYMBOL, "Agenda", TEXT_TYPE_SYMBOL);
    return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(PHONE_NUMBER_PICKER1_SYMBOL), WIDTH_SYMBOL, FILL_PARENT, NUMBER_TYPE_SYMBOL);
  }

  static Screen1 label2Container()
  {
    return Screen1;
  }

  static Screen1 canvas1Container()
  {
    return Screen1;
  }

  static Object setCanvas1Properties()
    throws Throwable
  {
    // BackgroundImage is set from a file name given as text, and Height and Width both receive
    // FILL_PARENT.
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(CANVAS1_SYMBOL), BACKGROUND_IMAGE_SYMBOL, "dummy_site.jpg", TEXT_TYPE_SYMBOL);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(CANVAS1_SYMBOL), HEIGHT_SYMBOL, FILL_PARENT, NUMBER_TYPE_SYMBOL);
    return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(CANVAS1_SYMBOL), WIDTH_SYMBOL, FILL_PARENT, NUMBER_TYPE_SYMBOL);
  }

  static Object setCanvas1PropertiesInRepl()
    throws Throwable
  {
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(CANVAS1_SYMBOL), BACKGROUND_IMAGE_SYMBOL, "dummy_site.jpg", TEXT_TYPE_SYMBOL);
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(CANVAS1_SYMBOL), HEIGHT_SYMBOL, FILL_PARENT, NUMBER_TYPE_SYMBOL);
    return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(CANVAS1_SYMBOL), WIDTH_SYMBOL, FILL_PARENT, NUMBER_TYPE_SYMBOL);
  }

  /**
   * Passes each argument to sanitizeComponentData and discards the results, then calls Play on
   * Sound1 with empty argument and type lists. The handler returns the result of that call.
   */
  public Object Canvas1$Touched(Object x, Object y, Object touchedSprite)
    throws Throwable
  {
    runtime.sanitizeComponentData(x);
    runtime.sanitizeComponentData(y);
    runtime.sanitizeComponentData(touchedSprite);
    return runtime.callComponentMethod(SOUND1_SYMBOL, PLAY_SYMBOL, LList.Empty, LList.Empty);
  }

  static Screen1 label3Container()
  {
    return Screen1;
  }

  static Object setButton1PropertiesInRepl()
    throws Throwable
  {
    // Sets Button1's Text and Width, the same two settings as setButton1Properties.
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BUTTON1_SYMBOL), TEXT_SYMBOL, "Sobre", TEXT_TYPE_SYMBOL);
    return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BUTTON1_SYMBOL), WIDTH_SYMBOL, FILL_PARENT, NUMBER_TYPE_SYMBOL);
  }

  static Screen1 button1Container()
  {
    return Screen1;
  }

  static Object setButton1Properties()
    throws Throwable
  {
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BUTTON1_SYMBOL), TEXT_SYMBOL, "Sobre", TEXT_TYPE_SYMBOL);
    return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BUTTON1_SYMBOL), WIDTH_SYMBOL, FILL_PARENT, NUMBER_TYPE_SYMBOL);
  }

  /**
   * Calls ShowAlert on Notifier1 with one text argument, declaring its types with
   * SHOW_ALERT_ARG_TYPES.
   */
  public Object Button1$Click()
    throws Throwable
  {
    return runtime.callComponentMethod(NOTIFIER1_SYMBOL, SHOW_ALERT_SYMBOL, LList.list1("Feito por Fulano de Tal\n    autor.example"), SHOW_ALERT_ARG_TYPES);
  }

  static Screen1 notifier1Container()
  {
    return Screen1;
  }


  static Object setSound1PropertiesInRepl()
    throws Throwable
  {
    // MinimumInterval receives MINIMUM_INTERVAL_VALUE as a number and Source receives a sound file
    // name; the value of the Source setter is returned.
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(SOUND1_SYMBOL), MINIMUM_INTERVAL_SYMBOL, MINIMUM_INTERVAL_VALUE, NUMBER_TYPE_SYMBOL);
    return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(SOUND1_SYMBOL), SOURCE_SYMBOL, "rir.mp3", TEXT_TYPE_SYMBOL);
  }

  static Screen1 sound1Container()
  {
    return Screen1;
  }

  static Object setSound1Properties()
    throws Throwable
  {
    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(SOUND1_SYMBOL), MINIMUM_INTERVAL_SYMBOL, MINIMUM_INTERVAL_VALUE, NUMBER_TYPE_SYMBOL);
    return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(SOUND1_SYMBOL), SOURCE_SYMBOL, "rir.mp3", TEXT_TYPE_SYMBOL);
  }

  /**
   * Outside the REPL it is queued as a Promise and forced in $define; in the REPL, run applies the
   * same setting directly.
   */
  static Object setScreen1Title()
    throws Throwable
  {
    return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(SCREEN1_SYMBOL), TITLE_SYMBOL, "Screen1", TEXT_TYPE_SYMBOL);
  }

  /**
   * Uses FALSE as the default, so a missing name and a name bound to FALSE look alike.
   * processException relies on this when it reads repl.
   */
  public Object lookupInFormEnvironment(Symbol name)
  {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  @Override
  public void run()
  {
    // Takes the calling thread's CallContext and saves its consumer before replacing it.
    CallContext context = CallContext.getInstance();
    Consumer consumer = context.consumer;
    // Any value the body writes to the context is thrown away. runCleanup receives the original
    // consumer, together with any failure, once the body is done.
    context.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      run(context);
      failure = null;
    } catch (Throwable thrown) {
      failure = thrown;
    }
    ModuleBody.runCleanup(context, failure, consumer);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    throw (T) thrown;
  }
}
