package com.white.voip;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.TextView;

import java.util.ArrayList;

public class ITelMobileDialerGUI extends Activity {
  static String balance;
  SharedPreferences preferences;
  String opCode;
  ArrayList numberList = new ArrayList();
  boolean isPaused;
  Handler handler;
  OperatorWebsiteTicker websiteTicker;
  TextView operatorWebsiteText;
  TextView rateText;
  TextView durationText;

  void resetText() {}
  void updateBalance(String balance) {}
  void updateNumber(String number) {}
  void updateInfo(String info) {}
  void updateOperatorName(String name) {}
  void updateOperatorWebsite() {}
  void updateDisplayStatus(String status) {}
  void enableCallButton(boolean enabled) {}
  void updateRateDuration(String rateDuration) {}
  void startCall(String number) {}
  String getDialogTarget() { return null; }
  void onDialogConfirmed(String target, int id) {}
  void applyOpCode() {}
  void onDialogCancelled() {}
}
