/*
 * Passes the checked state of a call screen switch straight to the activity's handleSwitch, which
 * decides what the switch changes.
 */
package com.white.voip;

import android.widget.CompoundButton;

final class CallFrameSwitchListener implements CompoundButton.OnCheckedChangeListener {
 
 CallFrameSwitchListener(CallFrameGUIActivity activity1) {
  	activity = activity1;
  }

  final CallFrameGUIActivity activity;
  public final void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    this.activity.handleSwitch(isChecked);
  }

}
