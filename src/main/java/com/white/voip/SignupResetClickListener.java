/*
 * Dialog button that hands the signup screen back to SignupActivity.resetSignup, whichever button
 * was pressed.
 */
package com.white.voip;

import android.content.DialogInterface;

final class SignupResetClickListener implements DialogInterface.OnClickListener {
  SignupResetClickListener(SignupActivity activity1) {
	  	activity = activity1;
  }
  final SignupActivity activity;
  public final void onClick(DialogInterface dialog, int which)
  {
    SignupActivity.resetSignup(activity);
  }
}
