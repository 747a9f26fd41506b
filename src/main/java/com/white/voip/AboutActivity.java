/*
 * Shows the about screen: the app name followed by the installed version name, and an icon showing
 * whether SIPProvider currently reports a registration. Both views are set through Runnables
 * passed to runOnUiThread. Because onCreate already runs on the UI thread, these run at once.
 */
package com.white.voip;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.Puervoiz.app.R;
import com.revesoft.itelmobiledialer.signalling.SIPProvider;

public class AboutActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.about);
    String info = getString(R.string.app_name);
    try {
      info += " " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      // our own package is always installed
    }
    runOnUiThread(new InfoTextUpdater(this, info));
    runOnUiThread(new AboutRegistrationStatusUpdater(this,
        SIPProvider.getInstance().isRegistered() ? R.drawable.registered : R.drawable.not_registered));
  }
}
