package com.white.voip;

import android.view.MotionEvent;
import android.view.View;

/**
 * Watches touches on RootActivity's tabs and refreshes the phone book when a touch ends while
 * lastTab is 1.
 */
final class TabTouchListener implements View.OnTouchListener {
	final RootActivity activity;
	TabTouchListener(RootActivity activity1) {
	  	activity = activity1;
	  }
  public final boolean onTouch(View view, MotionEvent event)
  {
    // lastTab is read before it is updated, so it holds the tab seen at the previous touch event.
    if ((event.getAction() == MotionEvent.ACTION_UP) && (this.activity.lastTab == 1))
      this.activity.handler.post(new PhoneBookRefreshRunnable(this));
    this.activity.lastTab = this.activity.tabHost.getCurrentTab();
    // Returning false leaves the touch to the tab widget, so switching tabs still works.
    return false;
  }
}
