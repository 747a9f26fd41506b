package com.white.voip;

final class RootDialog100Runnable implements Runnable {
	final RootActivity activity;
	  RootDialog100Runnable(RootActivity activity1) {
	  	activity = activity1;
	  }
  public final void run()
  {
    this.activity.showDialog(100);
  }
}
