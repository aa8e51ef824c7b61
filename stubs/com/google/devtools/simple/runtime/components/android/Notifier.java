// Stand-in for the form runtime's Notifier: messages for the user, with no view of its own.
package com.google.devtools.simple.runtime.components.android;

import android.widget.Toast;

public class Notifier {
  private final Form form;

  public Notifier(Form form) {
    this.form = form;
  }

  /** The notice shown for a while over the screen. */
  public void ShowAlert(String notice) {
    Toast.makeText(form, notice, Toast.LENGTH_LONG).show();
  }
}
