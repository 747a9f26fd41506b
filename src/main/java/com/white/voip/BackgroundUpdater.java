package com.white.voip;

/**
 * Runnable that sets RootActivity's status icon background to a fixed drawable resource, so the
 * change can be posted to the UI thread.
 */
final class BackgroundUpdater implements Runnable {
  BackgroundUpdater(RootActivity activity1, int resId) {
	  	activity = activity1;
	  	this.resId = resId;
	  }

  final RootActivity activity;
  private final int resId;
  public final void run()
  {
    this.activity.statusIcon.setBackgroundResource(this.resId);
  }
}
