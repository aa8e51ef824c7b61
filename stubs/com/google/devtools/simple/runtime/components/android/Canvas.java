// Stand-in for the form runtime's Canvas: a surface with a background image; a touch is its Touched event.
package com.google.devtools.simple.runtime.components.android;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import com.google.devtools.simple.runtime.events.EventDispatcher;
import java.io.IOException;
import java.io.InputStream;

public class Canvas extends AndroidViewComponent implements View.OnTouchListener {
  public Canvas(Form form) {
    super(form, new View(form));
    view.setOnTouchListener(this);
  }

  /** The named asset drawn as the background. */
  public void BackgroundImage(String path) throws IOException {
    try (InputStream in = form.getAssets().open(path)) {
      view.setBackground(Drawable.createFromStream(in, path));
    }
  }

  /** Touched(x, y, touchedSprite) where the finger comes down; this canvas holds no sprite. */
  @Override
  public boolean onTouch(View touched, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      EventDispatcher.dispatchEvent(this, "Touched", event.getX(), event.getY(), Boolean.FALSE);
    }
    return true;
  }
}
