package com.white.voip;

final class SplashDialog100Runnable implements Runnable {
final SplashScreen screen;
private SplashDialog100Runnable(SplashScreen splashScreen) {
	this.screen = splashScreen;
  }
  
  SplashDialog100Runnable(SplashScreen splashScreen, byte marker) {
  	this(splashScreen);

  }
  public final void run()
  {
    this.screen.showDialog(100);
  }
}
