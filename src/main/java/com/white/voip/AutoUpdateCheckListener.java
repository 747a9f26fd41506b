/*
 * Writes the inverse of a check box state to RootActivity's preferences, so a checked box stores
 * false for check_update_automatically.
 */
package com.white.voip;

import android.widget.CompoundButton;

final class AutoUpdateCheckListener implements CompoundButton.OnCheckedChangeListener {
  final RootActivity activity;
  AutoUpdateCheckListener(RootActivity activity1) {
	  	activity = activity1;
	  }
  public final void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    this.activity.preferences.edit().putBoolean("check_update_automatically", !isChecked).apply();
  }
}
