package com.white.voip;

import android.app.Activity;

public class MorePageActivity extends Activity {
  int itemSize;

  void doAction(int actionId) {}
}
