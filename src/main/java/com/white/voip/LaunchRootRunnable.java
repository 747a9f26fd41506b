/*
 * Moves from the splash screen to RootActivity without a transition animation, then finishes the
 * splash so Back does not return to it.
 */
package com.white.voip;

import android.content.Intent;

final class LaunchRootRunnable implements Runnable {
	final SplashScreen screen;
	  LaunchRootRunnable(SplashScreen splashScreen) {
	  	this.screen = splashScreen;
	  }
  public final void run()
  {
    Intent intent = new Intent(this.screen, RootActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    this.screen.startActivity(intent);
    this.screen.finish();
  }
}
