package com.white.voip;

final class RootDialog12Runnable implements Runnable {
	final RootActivity activity;
	  RootDialog12Runnable(RootActivity activity1) {
	  	activity = activity1;
	  }
  public final void run()
  {
    this.activity.showDialog(12);
  }
}
