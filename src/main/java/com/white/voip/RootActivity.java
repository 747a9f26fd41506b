package com.white.voip;

import android.app.TabActivity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

public class RootActivity extends TabActivity {
  static boolean operatorNameRequested;
  SharedPreferences preferences;
  Handler handler;
  TabHost tabHost;
  int lastTab;
  View statusIcon;
  TextView statusText;
  String operatorName;

  void proceed() {}
  void onDialogCancelled() {}
  static void access$1200(RootActivity activity) {}
  void requestOperatorName() {}
  void onOperatorNameReceived() {}
  void onNetworkUnavailable() {}
  void exitApp() {}
  void showTabNotification() {}
  void checkForUpdate() {}
  void updateRegistrationImage(boolean registered) {}
}
