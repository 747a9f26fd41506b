/*
 * Dialog button listener for the signup screen: it empties SignupActivity's codeInput field, then
 * dismisses dialog 5.
 */
package com.white.voip;

import android.content.DialogInterface;

final class ClearTextAndDismissEmptyPinListener implements DialogInterface.OnClickListener {
  ClearTextAndDismissEmptyPinListener(SignupActivity activity1) {
	  	activity = activity1;
  }

  final SignupActivity activity;
  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.codeInput.setText("");
    this.activity.dismissDialog(5);
  }
}
