package com.white.voip;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

public class RateActivity extends Activity {
  EditText numberField;
  TextView rateText;
  ArrayList contactNumbers = new ArrayList();

  void updateBalance(String balance) {}
  void updateRegistrationImage(boolean registered) {}
}
