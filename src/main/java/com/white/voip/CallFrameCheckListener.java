/*
 * Forwards the call screen's mute toggle to CallFrameGUIActivity.setMute, passing the checked
 * state so that checked means muted.
 */
package com.white.voip;

import android.widget.CompoundButton;

final class CallFrameCheckListener implements CompoundButton.OnCheckedChangeListener {
 
 CallFrameCheckListener(CallFrameGUIActivity activity1) {
  	activity = activity1;
  }

  final CallFrameGUIActivity activity;
  
  public final void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    CallFrameGUIActivity.setMute(this.activity, isChecked);
  }
}
