/*
 * Checks Screen1 end to end under Robolectric: each test starts a fresh screen and drives it
 * through its views, the EventDispatcher or the runtime's procedures. It reads the effects back
 * through shadows: toasts, alert dialogs, started intents and sound pool playbacks. The view
 * helpers find the form's vertical layout, whose children follow the order in which the components
 * were made: Label1, PhoneNumberPicker1, Label2, Canvas1, Label3, Button1. The REPL tests set the
 * runtime's thread-bound cells and put the REPL flag back in a finally block, so later code on the
 * thread sees it false.
 */
package valvadex.ai_infovirtual.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.devtools.simple.runtime.components.android.Label;
import com.google.devtools.simple.runtime.components.android.Sound;
import com.google.devtools.simple.runtime.errors.YailRuntimeError;
import com.google.devtools.simple.runtime.events.EventDispatcher;
import com.google.youngandroid.runtime;
import gnu.lists.LList;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;
import gnu.math.IntNum;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
  /**
   * The text that tapping Button1 shows through Notifier1, compared exactly, newline and indent
   * included.
   */
  private static final String NOTICE = "Feito por Fulano de Tal\n    autor.example";

  private static Screen1 start() {
    Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
    // Drains the main looper so that tasks posted during setup have run before a test looks at the
    // screen.
    idle();
    return screen;
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static ViewGroup layout(Screen1 screen) {
    return (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
  }

  private static View view(Screen1 screen, int index) {
    return layout(screen).getChildAt(index);
  }

  private static Object lookup(Screen1 screen, String name) {
    return screen.lookupInFormEnvironment(SimpleSymbol.valueOf(name));
  }

  @Test
  public void launchShowsTheScreenInOrder() {
    Screen1 screen = start();
    ViewGroup layout = layout(screen);
    assertEquals("Screen1", screen.getTitle().toString());
    // Six views for eight components, since Notifier1 and Sound1 add no view.
    assertEquals(6, layout.getChildCount());

    TextView label1 = (TextView) layout.getChildAt(0);
    assertEquals("\nTestando o Google App Inventor!\n", label1.getText().toString());
    assertEquals(Typeface.BOLD, label1.getTypeface().getStyle());
    // setTextSize takes sp but getTextSize gives pixels, so 17 sp is 17 × scaledDensity, e.g. 34
    // at 2.0; the tolerance absorbs float rounding.
    assertEquals(17f * screen.getResources().getDisplayMetrics().scaledDensity, label1.getTextSize(), 0.01f);
    assertEquals(Gravity.CENTER_HORIZONTAL, label1.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    assertEquals(0xFFFFFFFF, ((ColorDrawable) label1.getBackground()).getColor());
    assertEquals("Agenda", ((android.widget.Button) layout.getChildAt(1)).getText().toString());
    assertEquals("", ((TextView) layout.getChildAt(2)).getText().toString());
    View canvas = layout.getChildAt(3);
    assertEquals(320, ((BitmapDrawable) canvas.getBackground()).getBitmap().getWidth());
    // Weight 1 is what Height(FILL_PARENT) sets, giving the canvas the height the other views
    // leave; the three checks after the loop prove it fills the gap down to Sobre at the bottom.
    assertEquals(1f, ((LinearLayout.LayoutParams) canvas.getLayoutParams()).weight, 0f);
    assertEquals("", ((TextView) layout.getChildAt(4)).getText().toString());
    View sobre = layout.getChildAt(5);
    assertEquals("Sobre", ((android.widget.Button) sobre).getText().toString());
    // Only the first label, the picker, the canvas and Sobre are expected to span the full width;
    // Label2 and Label3 are left out.
    for (int i : new int[] { 0, 1, 3, 5 }) {
      assertEquals(layout.getWidth(), layout.getChildAt(i).getWidth());
    }
    assertTrue(canvas.getHeight() > 0);
    assertTrue(sobre.getTop() >= canvas.getBottom());
    assertEquals(layout.getHeight(), sobre.getBottom());

    String[] names = { "Label1", "PhoneNumberPicker1", "Label2", "Canvas1", "Label3", "Button1", "Notifier1", "Sound1" };
    Object[] fields = { screen.Label1, screen.PhoneNumberPicker1, screen.Label2, screen.Canvas1, screen.Label3,
        screen.Button1, screen.Notifier1, screen.Sound1 };
    for (int i = 0; i < names.length; i++) {
      assertTrue(names[i], fields[i] != null);
      // Each field must be the very object bound under its name, so a handler that looks a
      // component up gets the one on screen.
      assertSame(names[i], fields[i], lookup(screen, names[i]));
    }
    // The null symbol is bound, to null, which tells a binding of null apart from no binding.
    assertTrue(screen.isBoundInFormEnvironment(SimpleSymbol.valueOf("*the-null-value*")));
    assertNull(lookup(screen, "*the-null-value*"));
  }

  @Test
  public void tappingSobreShowsTheNotice() {
    Screen1 screen = start();
    view(screen, 5).performClick();
    assertEquals(NOTICE, ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void eventsReachOnlyTheBoundComponent() {
    Screen1 screen = start();
    // A component bound to no name: no dispatcher takes it as one of its components, so no toast
    // appears.
    EventDispatcher.dispatchEvent(new Object(), "Click");
    assertEquals(0, ShadowToast.shownToastCount());

    int[] ghostEvents = new int[1];
    // The screen and then a counting lambda are registered for clicks of a name the form never
    // bound. The expectations demand that the lambda hears the first tap only, while Sobre's own
    // toast comes on both taps.
    EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
    EventDispatcher.registerEventForDelegation((component, name, event, args) -> ghostEvents[0]++, "Ghost", "Click");
    view(screen, 5).performClick();
    view(screen, 5).performClick();
    assertEquals(1, ghostEvents[0]);
    assertEquals(2, ShadowToast.shownToastCount());
  }

  @Test
  public void touchingTheCanvasPlaysTheSoundAtMostOnceAnInterval() throws Exception {
    Screen1 screen = start();
    Field field = Sound.class.getDeclaredField("soundPool");
    field.setAccessible(true);
    // Sound keeps its SoundPool private, so reflection reaches it to read the shadow's record of
    // playbacks.
    ShadowSoundPool pool = shadowOf((SoundPool) field.get(screen.Sound1));
    // Source copies the asset into the cache directory and loads that copy, so playbacks are
    // recorded under the cache path.
    String path = new File(screen.getCacheDir(), "rir.mp3").getPath();
    View canvas = view(screen, 3);

    // Only ACTION_DOWN makes the canvas dispatch Touched; the coordinates just differ per touch.
    canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
    assertEquals(1, pool.getPathPlaybacks(path).size());
    // These timings expect a 3000 ms interval. At 2999 ms, now - 3000 is one below lastPlayed, so
    // the touch plays nothing; one more millisecond makes them equal, and >= lets the third touch
    // play.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
    canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 30, 40, 0));
    assertEquals(1, pool.getPathPlaybacks(path).size());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
    canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 60, 0));
    assertEquals(2, pool.getPathPlaybacks(path).size());
  }

  @Test
  public void tappingAgendaPicksAPhoneNumber() {
    Screen1 screen = start();
    view(screen, 1).performClick();
    Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_PICK, pick.getAction());
    assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, pick.getData());
    // No dialog shows that the tap raised no runtime error.
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void aCallThatCantBeMadeShowsTheErrorAlert() {
    Screen1 screen = start();
    // Rebinding Notifier1 to false, which the runtime treats as no component, makes the Sobre
    // handler's call throw a YailRuntimeError titled Runtime Error instead of showing a toast.
    screen.addToFormEnvironment(SimpleSymbol.valueOf("Notifier1"), Boolean.FALSE);
    view(screen, 5).performClick();
    AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
    assertTrue(shadowOf(alert).getMessage().toString().contains("Notifier1"));
    assertEquals(0, ShadowToast.shownToastCount());
    alert.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    // The dialog button's press reaches its listener through the main looper, so idling runs
    // finish() before the check.
    idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void valuesAreCoercedToTheirDeclaredTypes() throws Throwable {
    Screen1 screen = start();
    Label label = screen.Label2;
    SimpleSymbol number = SimpleSymbol.valueOf("number");
    // " 12 " is trimmed and parsed to the number 12.0, which Width then receives as 12 pixels.
    runtime.$PcSetAndCoerceProperty$Ex(label, SimpleSymbol.valueOf("Width"), " 12 ", number);
    assertEquals(12, view(screen, 2).getLayoutParams().width);
    // A text type turns a number into its digits, so IntNum 7 becomes "7".
    runtime.$PcSetAndCoerceProperty$Ex(label, SimpleSymbol.valueOf("Text"), IntNum.make(7), SimpleSymbol.valueOf("text"));
    assertEquals("7", ((TextView) view(screen, 2)).getText().toString());

    // Each value fails its type: "wide" does not parse, the string "true" is not a Boolean, and a
    // plain Object is neither text, number nor boolean. The error type is "Bad arguments to" plus
    // the property, hence the contains check.
    Object[][] refused = {
      { SimpleSymbol.valueOf("Width"), "wide", number },
      { SimpleSymbol.valueOf("FontBold"), "true", SimpleSymbol.valueOf("boolean") },
      { SimpleSymbol.valueOf("Text"), new Object(), SimpleSymbol.valueOf("text") },
    };
    for (Object[] call : refused) {
      try {
        runtime.$PcSetAndCoerceProperty$Ex(label, call[0], call[1], call[2]);
        fail(call[0] + " took " + call[1]);
      } catch (YailRuntimeError expected) {
        assertTrue(expected.getErrorType().contains(call[0].toString()));
      }
    }
    // Coercion fails before ShowAlert runs, so no toast is shown.
    try {
      runtime.callComponentMethod(SimpleSymbol.valueOf("Notifier1"), SimpleSymbol.valueOf("ShowAlert"),
          LList.list1(new Object()), LList.list1(SimpleSymbol.valueOf("text")));
      fail("ShowAlert took an object");
    } catch (YailRuntimeError expected) {
      assertEquals(0, ShadowToast.shownToastCount());
    }
  }

  @Test
  public void inTheReplTheBodyAddsToTheRunningForm() throws Throwable {
    Screen1 first = start();
    Object firstButton = first.Button1;
    // With the REPL flag set and the first form as current form, running a second Screen1's body
    // adds its components to that running form instead of building its own screen.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.set(Boolean.TRUE);
    try {
      runtime.$Stthis$Mnform$St.set(first);
      new Screen1().run();
    } finally {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.set(Boolean.FALSE);
    }
    idle();
    // Six original views plus six new ones at indexes 6 to 11. Button1 is rebound to the new
    // button, so the old Sobre at 5 shows nothing and the new one at 11 shows the notice once.
    assertEquals(12, layout(first).getChildCount());
    assertNotSame(firstButton, lookup(first, "Button1"));
    assertEquals("\nTestando o Google App Inventor!\n", ((TextView) view(first, 6)).getText().toString());
    assertEquals("Sobre", ((TextView) view(first, 11)).getText().toString());
    view(first, 5).performClick();
    assertEquals(0, ShadowToast.shownToastCount());
    view(first, 11).performClick();
    assertEquals(NOTICE, ShadowToast.getTextOfLatestToast());
    assertEquals(1, ShadowToast.shownToastCount());
  }

  @Test
  public void replRecordsFormProceduresAndSymbolAppend() throws Throwable {
    Screen1 screen = start();
    SimpleSymbol answer = SimpleSymbol.valueOf("answer");
    // The procedure forms: apply2 binds a value, apply1 looks it up, and apply2 on an unbound name
    // gives its second argument as the default.
    screen.addToFormEnvironmentProc.apply2(answer, "42");
    assertEquals("42", screen.lookupInFormEnvironmentProc.apply1(answer));
    assertEquals("none", screen.lookupInFormEnvironmentProc.apply2(SimpleSymbol.valueOf("unbound"), "none"));
    try {
      // A string in place of a symbol is refused with WrongType, whose message names the
      // procedure.
      screen.lookupInFormEnvironmentProc.apply1("answer");
      fail("a string was taken as a symbol");
    } catch (WrongType expected) {
      assertTrue(expected.getMessage().contains("lookup-in-form-environment"));
    }
    // The names are joined into one interned symbol, so the same instance comes back.
    assertSame(SimpleSymbol.valueOf("Canvas1$Touched"),
        Screen1.symbolAppend(new Object[] { SimpleSymbol.valueOf("Canvas1"), SimpleSymbol.valueOf("$Touched") }));

    // With repl bound true, processException prints a framed record built from the runtime's
    // markers: "<<" + "Problem" + "#" + "0" + ">" + "FAILURE" + "=" + "m" + ">>". It also toasts
    // the message, here "m".
    screen.addToFormEnvironment(SimpleSymbol.valueOf("repl"), Boolean.TRUE);
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Output goes to a buffer, and the finally block restores the real stream even if the call
    // throws.
    System.setOut(new PrintStream(printed, true));
    try {
      screen.processExceptionProc.apply1(new YailRuntimeError("m", "t"));
    } finally {
      System.setOut(out);
    }
    assertEquals("<<Problem#0>FAILURE=m>>", printed.toString());
    assertEquals("m", ShadowToast.getTextOfLatestToast());
  }
}
