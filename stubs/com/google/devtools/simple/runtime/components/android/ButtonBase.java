// Part of the form runtime stand-in: a component shown as a button with a text.
package com.google.devtools.simple.runtime.components.android;

import android.view.View;
import android.widget.TextView;

public abstract class ButtonBase extends AndroidViewComponent implements View.OnClickListener {
  protected ButtonBase(Form form) {
    super(form, new android.widget.Button(form));
    view.setOnClickListener(this);
  }

  public void Text(String text) {
    ((TextView) view).setText(text);
  }
}
