/*
 * Starts PIN verification by showing progress and keeping the polling timer in activity.timer so
 * it can be cancelled. It then sends the first pinverification request.
 */
package com.white.voip;

final class PinVerificationRunnable implements Runnable {
	final SignupActivity activity;
	  PinVerificationRunnable(SignupActivity activity1) {
	  	activity = activity1;
	  }
  public final void run()
  {
    SignupActivity.showVerifyProgress(activity);
    this.activity.timer = new PinVerificationTimer(this).start();
    SignupActivity.sendRequest(this.activity, "requesttype", "pinverification");
  }
}
