package com.white.voip;

final class RootDialog12Runnable implements Runnable {
	final RootActivity activity;
	  private RootDialog12Runnable(RootActivity activity1) {
	  	activity = activity1;
	  }
	  
	  RootDialog12Runnable(RootActivity activity1, byte marker) {
	  	this(activity1);
	  }
  public final void run()
  {
    this.activity.showDialog(12);
  }
}
