/*
 * Dialog button that posts a ResendRunnable to a Handler, so the resend runs after this click
 * callback returns.
 */
package com.white.voip;

import android.content.DialogInterface;
import android.os.Handler;

final class ResendClickListener implements DialogInterface.OnClickListener {
  ResendClickListener(SignupActivity activity1) {
	  	activity = activity1;
  }

  final SignupActivity activity;
  public final void onClick(DialogInterface dialog, int which)
  {
    new Handler().post(new ResendRunnable(this));
  }
}
