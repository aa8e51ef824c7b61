// Stand-in for the form runtime's Label: a text.
package com.google.devtools.simple.runtime.components.android;

import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

public class Label extends AndroidViewComponent {
  private static final int[] GRAVITY = { Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT };

  public Label(Form form) {
    super(form, new TextView(form));
  }

  private TextView textView() {
    return (TextView) view;
  }

  public void Text(String text) {
    textView().setText(text);
  }

  /** 0 left, 1 centred, 2 right. */
  public void Alignment(int alignment) {
    textView().setGravity(GRAVITY[alignment]);
  }

  /** An ARGB colour. */
  public void BackgroundColor(int argb) {
    view.setBackgroundColor(argb);
  }

  public void FontBold(boolean bold) {
    textView().setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
  }

  /** In scaled points. */
  public void FontSize(float size) {
    textView().setTextSize(size);
  }
}
