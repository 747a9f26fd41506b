package com.white.voip;

final class RootDialog100Runnable implements Runnable {
	final RootActivity activity;
	  private RootDialog100Runnable(RootActivity activity1) {
	  	activity = activity1;
	  }
	  
	  RootDialog100Runnable(RootActivity activity1, byte marker) {
	  	this(activity1);
	  }
  public final void run()
  {
    this.activity.showDialog(100);
  }
}
