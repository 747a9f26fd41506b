/*
 * Runnable that shows RootActivity's no-network dialog, id 12.
 */
package com.white.voip;

final class NoNetworkDialogRunnable implements Runnable {
	final RootActivity activity;
	  NoNetworkDialogRunnable(RootActivity activity1) {
	  	activity = activity1;
	  }
  public final void run()
  {
    this.activity.showDialog(12);
  }
}
