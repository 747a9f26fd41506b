package com.revesoft.itelmobiledialer.util;

import android.app.Activity;

public class CountrySelectionActivity extends Activity {
}
