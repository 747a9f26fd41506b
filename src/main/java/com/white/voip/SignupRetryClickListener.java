/*
 * Dialog button that retries signup by posting a new SignupSubmitRunnable, so the submit runs
 * after the click callback returns.
 */
package com.white.voip;

import android.content.DialogInterface;
import android.os.Handler;

final class SignupRetryClickListener implements DialogInterface.OnClickListener {
	final SignupActivity activity;
	SignupRetryClickListener(SignupActivity activity1) {
	  	activity = activity1;
	  }
  public final void onClick(DialogInterface dialog, int which)
  {
	  (new Handler()).post(new SignupSubmitRunnable(activity));
  }
}
