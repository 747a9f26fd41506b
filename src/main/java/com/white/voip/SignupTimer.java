package com.white.voip;

import android.os.CountDownTimer;

/**
 * Resends the signup request every 2 seconds until requestAcknowledged is set. If the timer is not
 * cancelled before 20 seconds, it shows signup failure.
 */
final class SignupTimer extends CountDownTimer {
	final SignupSubmitRunnable runnable;
	SignupTimer(SignupSubmitRunnable signupSubmitRunnable) {
		super(20000L, 2000L);
		runnable = signupSubmitRunnable;
	}

	public final void onFinish()
    {
      SignupActivity.showSignupFailed(runnable.activity);
      SignupActivity.cancelTimer(runnable.activity);
    }

    public final void onTick(long millisUntilFinished)
    {
      if (!runnable.activity.requestAcknowledged)
        SignupActivity.sendRequest(runnable.activity, "requesttype", "signup");
    }
}
