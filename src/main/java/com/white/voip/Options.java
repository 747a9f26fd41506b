package com.white.voip;

import android.app.Activity;

public class Options extends Activity {
  static boolean isFirstStart = true;
}
