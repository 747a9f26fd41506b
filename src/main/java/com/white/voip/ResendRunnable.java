/*
 * Runnable that asks SignupActivity to resend, reaching the activity through the click listener
 * that posted it.
 */
package com.white.voip;

final class ResendRunnable implements Runnable {
  ResendRunnable(ResendClickListener listener) {
	  	this.listener = listener;
	  }

  final ResendClickListener listener;
  public final void run()
  {
    SignupActivity.resend(listener.activity);
  }
}
