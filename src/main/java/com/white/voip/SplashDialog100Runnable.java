package com.white.voip;

final class SplashDialog100Runnable implements Runnable {
final SplashScreen screen;
SplashDialog100Runnable(SplashScreen splashScreen) {
	this.screen = splashScreen;
  }
  public final void run()
  {
    this.screen.showDialog(100);
  }
}
