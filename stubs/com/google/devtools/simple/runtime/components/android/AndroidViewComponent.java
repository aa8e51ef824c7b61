// Part of the form runtime stand-in: what the components that show a view have in common.
package com.google.devtools.simple.runtime.components.android;

import android.view.View;
import android.widget.LinearLayout;

public abstract class AndroidViewComponent {
  /** The Width or Height that fills the form. */
  static final int FILL_PARENT = -2;
  protected final Form form;
  protected final View view;

  protected AndroidViewComponent(Form form, View view) {
    this.form = form;
    this.view = view;
    form.addComponentView(view);
  }

  /** Pixels, or FILL_PARENT for the form's width. */
  public void Width(int width) {
    params().width = width == FILL_PARENT ? LinearLayout.LayoutParams.MATCH_PARENT : width;
    view.requestLayout();
  }

  /** Pixels, or FILL_PARENT for the height that the other components leave. */
  public void Height(int height) {
    params().height = height == FILL_PARENT ? 0 : height;
    params().weight = height == FILL_PARENT ? 1 : 0;
    view.requestLayout();
  }

  private LinearLayout.LayoutParams params() {
    return (LinearLayout.LayoutParams) view.getLayoutParams();
  }
}
