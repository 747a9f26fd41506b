/*
 * Refreshes the phone book only when RootActivity's current tab activity is a
 * PhoneBookContainerActivity. A run queued before a switch to another tab does nothing.
 */
package com.white.voip;

import com.revesoft.itelmobiledialer.phonebook.PhoneBookContainerActivity;

final class PhoneBookRefreshRunnable implements Runnable {
  PhoneBookRefreshRunnable(TabTouchListener touchListener) {
	  	this.touchListener = touchListener;
	  }

	final TabTouchListener touchListener;
  public final void run()
  {
    if ((this.touchListener.activity.getCurrentActivity() instanceof PhoneBookContainerActivity))
      ((PhoneBookContainerActivity)this.touchListener.activity.getCurrentActivity()).refresh();
  }
}
