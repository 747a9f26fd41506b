package com.revesoft.itelmobiledialer.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DialerService extends Service {
  public static boolean continueConfirmed;

  public IBinder onBind(Intent intent) { return null; }
}
