/*
 * Turns the speakerphone on or off from the call screen toggle by passing its checked state to
 * CallFrameGUIActivity.setSpeaker.
 */
package com.white.voip;

import android.widget.CompoundButton;

final class CallFrameToggleListener implements CompoundButton.OnCheckedChangeListener {
 
 CallFrameToggleListener(CallFrameGUIActivity activity1) {
  	activity = activity1;
  }

  final CallFrameGUIActivity activity;

  public final void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    CallFrameGUIActivity.setSpeaker(this.activity, isChecked);
  }

}
