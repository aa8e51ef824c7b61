/*
 * Builds Screen1 through Robolectric's activity lifecycle and drains the main looper. It then
 * walks the children of the form's root layout in order, printing one line per view: its class,
 * any text with boldness, size in sp and centring, its vertical span, its size in pixels and its
 * background. Notifier1 and Sound1 have no view, so they are printed last from the screen's
 * fields.
 */
package valvadex.ai_infovirtual.Test;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts Screen1 under Robolectric as Android would and prints what its screen shows. Its name
 * keeps it out of the test run: start it with mvn test -Dtest=Screen1Launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class Screen1Launcher {
  @Test
  public void launch() {
    Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
    // Runs what was posted to the main thread while the activity started, so the printout shows
    // the screen after those tasks.
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("Title: " + screen.getTitle());
    ViewGroup layout = screen.findViewById(android.R.id.content);
    // The content frame holds one child, the vertical layout the form set as its content view,
    // with one child per component view.
    layout = (ViewGroup) layout.getChildAt(0);
    System.out.println("Screen " + layout.getWidth() + "x" + layout.getHeight());
    for (int i = 0; i < layout.getChildCount(); i++) {
      View view = layout.getChildAt(i);
      String text = "";
      if (view instanceof TextView) {
        TextView textView = (TextView) view;
        // Newlines are escaped so each view stays on one printed line. Text size in pixels divided
        // by scaledDensity gives sp: 34 px at scaledDensity 2 prints 17.0.
        text = " \"" + textView.getText().toString().replace("\n", "\\n") + "\"" + (textView.getTypeface().getStyle() == Typeface.BOLD ? " bold" : "")
            + " size " + textView.getTextSize() / screen.getResources().getDisplayMetrics().scaledDensity
            + ((textView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL ? " centred" : "");
      }
      // A colour prints as eight ARGB hex digits, opaque white as #FFFFFFFF; any other drawable,
      // such as the canvas bitmap, prints by class name only.
      String background = view.getBackground() == null ? "" : view.getBackground() instanceof ColorDrawable
          ? String.format(" background #%08X", ((ColorDrawable) view.getBackground()).getColor())
          : " background " + view.getBackground().getClass().getSimpleName();
      System.out.println(view.getClass().getSimpleName() + text + " at y " + view.getTop() + ".." + view.getBottom()
          + ", " + view.getWidth() + "x" + view.getHeight() + background);
    }
    System.out.println("Notifier1: " + screen.Notifier1 + ", Sound1: " + screen.Sound1);
  }
}
