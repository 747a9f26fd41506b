/*
 * Starts a signup attempt by saving the number and showing progress. It then starts the
 * SignupTimer that sends the requests, keeping it in activity.timer.
 */
package com.white.voip;

final class SignupSubmitRunnable implements Runnable {
	final SignupActivity activity;
	  SignupSubmitRunnable(SignupActivity activity) {
	  	this.activity = activity;
	  }
  public final void run()
  {
	  // Non-digits are stripped, so "+1 (555) 010" becomes "1555010", and those same digits are
	  // stored as both username and phone.
	  this.activity.preferences.edit().putString("username", this.activity.phoneNumber.replaceAll("\\D", "")).putString("phone", this.activity.phoneNumber.replaceAll("\\D", "")).commit();
    
    SignupActivity.showSignupProgress(activity);
    this.activity.timer = new SignupTimer(this).start();
  }
}
