// Stand-in for the form runtime's PhoneNumberPicker: a button that opens the contacts' phone numbers.
package com.google.devtools.simple.runtime.components.android;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

public class PhoneNumberPicker extends ButtonBase {
  static final int PICK_PHONE_NUMBER = 1;

  public PhoneNumberPicker(Form form) {
    super(form);
  }

  @Override
  public void onClick(View view) {
    form.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI),
        PICK_PHONE_NUMBER);
  }
}
