package com.white.voip;

import android.os.CountDownTimer;

final class SignupTimer extends CountDownTimer {
	final SignupSubmitRunnable runnable;
	SignupTimer(SignupSubmitRunnable signupSubmitRunnable) {
		super(20000L, 2000L);
		runnable = signupSubmitRunnable;
	}

	public final void onFinish()
    {
      SignupActivity.access$1100(runnable.activity);
      SignupActivity.access$400(runnable.activity);
    }

    public final void onTick(long millisUntilFinished)
    {
      if (!runnable.activity.requestAcknowledged)
        SignupActivity.access$200(runnable.activity, "requesttype", "signup");
    }
}
