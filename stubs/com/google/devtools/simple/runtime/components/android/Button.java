// Stand-in for the form runtime's Button: a tap is its Click event.
package com.google.devtools.simple.runtime.components.android;

import android.view.View;
import com.google.devtools.simple.runtime.events.EventDispatcher;

public class Button extends ButtonBase {
  public Button(Form form) {
    super(form);
  }

  @Override
  public void onClick(View view) {
    EventDispatcher.dispatchEvent(this, "Click");
  }
}
