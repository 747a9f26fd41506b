/*
 * Shows the call screen's gain panel while its toggle is checked and hides it when unchecked,
 * through CallFrameGUIActivity.setGainPanelVisible.
 */
package com.white.voip;

import android.widget.CompoundButton;

final class CallFrameGainToggleListener implements CompoundButton.OnCheckedChangeListener {
 
 CallFrameGainToggleListener(CallFrameGUIActivity activity1) {
  	activity = activity1;
  }

  final CallFrameGUIActivity activity;
  public final void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    CallFrameGUIActivity.setGainPanelVisible(this.activity, isChecked);
  }
}
