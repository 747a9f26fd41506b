/*
 * Runnable that opens dialog 100 of the splash screen when its handler runs it.
 */
package com.white.voip;

final class SplashOpCodeDialogRunnable implements Runnable {
final SplashScreen screen;
SplashOpCodeDialogRunnable(SplashScreen splashScreen) {
	this.screen = splashScreen;
  }
  public final void run()
  {
    this.screen.showDialog(100);
  }
}
