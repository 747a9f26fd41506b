package com.white.voip;

import android.app.Activity;

public class AboutActivity extends Activity {
}
