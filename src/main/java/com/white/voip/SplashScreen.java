package com.white.voip;

import android.app.Activity;
import android.content.SharedPreferences;

public class SplashScreen extends Activity {
  SharedPreferences preferences;

  void continueLaunch() {}
}
