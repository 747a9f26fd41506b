package com.white.voip;

import android.widget.CompoundButton;

final class CallFrameToggleListener implements CompoundButton.OnCheckedChangeListener {
 
 CallFrameToggleListener(CallFrameGUIActivity activity1) {
  	activity = activity1;
  }

  final CallFrameGUIActivity activity;

  public final void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    CallFrameGUIActivity.access$600(this.activity, isChecked);
  }

}
