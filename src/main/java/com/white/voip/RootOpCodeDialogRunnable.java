/*
 * Runnable that opens dialog id 100 of the RootActivity it was given.
 */
package com.white.voip;

final class RootOpCodeDialogRunnable implements Runnable {
	final RootActivity activity;
	  RootOpCodeDialogRunnable(RootActivity activity1) {
	  	activity = activity1;
	  }
  public final void run()
  {
    this.activity.showDialog(100);
  }
}
