package com.white.voip;

import android.os.CountDownTimer;
import android.widget.Toast;

import com.Puervoiz.app.R;

/**
 * Polls PIN verification every 2 seconds over an 8 second window. If signupComplete is still false
 * when time runs out, it shows an invalid-password message, reports signup failure and removes the
 * PIN-sent dialog.
 */
final class PinVerificationTimer extends CountDownTimer {
	final PinVerificationRunnable runnable;
	PinVerificationTimer(PinVerificationRunnable pinVerificationRunnable) {
		super(8000L, 2000L);
	  	this.runnable = pinVerificationRunnable;
	}

	public final void onFinish()
    {
	  if (!this.runnable.activity.signupComplete)
      {
        Toast.makeText(this.runnable.activity, R.string.invalid_password, Toast.LENGTH_LONG).show();
        SignupActivity.showSignupFailed(this.runnable.activity);
        SignupActivity.removePinSentDialog(this.runnable.activity);
        this.runnable.activity.signupComplete = false;
      }
    }

    public final void onTick(long millisUntilFinished)
    {
      // Each tick resends the pinverification request, so a lost reply is retried without user
      // action.
      SignupActivity.sendRequest(this.runnable.activity, "requesttype", "pinverification");
    }
}
