package com.white.voip;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;

public class SignupActivity extends Activity implements View.OnClickListener {
  SharedPreferences preferences;
  EditText codeInput;
  String phoneNumber;
  CountDownTimer timer;
  boolean signupComplete;
  boolean requestAcknowledged;

  public void onClick(View view) {}
  void completeSignup() {}
  static void access$200(SignupActivity a, String key, String value) {}
  static void access$400(SignupActivity a) {}
  static void access$500(SignupActivity a) {}
  static void access$700(SignupActivity a) {}
  static void access$900(SignupActivity a) {}
  static void access$1100(SignupActivity a) {}
  static void access$1200(SignupActivity a) {}
  static void access$1500(SignupActivity a) {}
  static void access$1600(SignupActivity a) {}
}
