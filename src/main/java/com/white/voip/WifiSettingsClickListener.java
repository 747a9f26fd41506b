/*
 * Dialog button that opens the system Wi-Fi settings and then closes the app through
 * RootActivity.finishApp, so the settings screen is started before the app goes away.
 */
package com.white.voip;

import android.content.DialogInterface;
import android.content.Intent;

final class WifiSettingsClickListener implements DialogInterface.OnClickListener {
final RootActivity activity;
WifiSettingsClickListener(RootActivity rootActivity)
  {
    this.activity = rootActivity;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent("android.settings.WIFI_SETTINGS");
    this.activity.startActivity(intent);
    RootActivity.finishApp(activity);
  }
}
