// Stand-in for the dialer engine: answers the GUI's requests through the switch stand-in SIPProvider.
package com.revesoft.itelmobiledialer.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.Puervoiz.app.R;
import com.revesoft.itelmobiledialer.media.MediaHelper;
import com.revesoft.itelmobiledialer.signalling.SIPProvider;
import com.revesoft.itelmobiledialer.signalling.StunInfo;

public class DialerService extends Service {
  public static boolean continueConfirmed;
  static final String MSG = "com.revesoft.itelmobiledialer.message.";
  static final String DIALPAD = "com.revesoft.dialer.dialpad_intent_filter";
  static final String ROOT = "com.revesoft.dialer.root_intent_filter";
  static final String CALLFRAME = "com.revesoft.dialer.callframe_intent_filter";
  static final String SIGNUP = "com.revesoft.itelmobiledialer.signupintent";
  final SIPProvider sip = SIPProvider.getInstance();
  final Handler handler = new Handler(Looper.getMainLooper());
  SharedPreferences preferences;
  LocalBroadcastManager broadcaster;
  AudioManager audio;
  String callNumber;
  int seconds;

  final BroadcastReceiver receiver = new BroadcastReceiver() {
    public void onReceive(Context context, Intent intent) {
      onRequest(intent.getExtras());
    }
  };

  final Runnable ticker = new Runnable() {
    public void run() {
      if (++seconds == 0) send(CALLFRAME, "display_status", getString(R.string.connected));
      else send(CALLFRAME, "display_duration", String.format("%02d:%02d", seconds / 60, seconds % 60));
      handler.postDelayed(this, 1000);
    }
  };

  final Runnable progressing = new Runnable() {
    public void run() {
      send(CALLFRAME, "display_status", getString(R.string.call_progressing));
    }
  };

  final Runnable statePush = new Runnable() {
    public void run() {
      pushState();
    }
  };

  public void onCreate() {
    super.onCreate();
    preferences = getSharedPreferences("dialer", MODE_PRIVATE);
    broadcaster = LocalBroadcastManager.getInstance(this);
    audio = (AudioManager) getSystemService(AUDIO_SERVICE);
    broadcaster.registerReceiver(receiver, new IntentFilter("com.white.voipguiintent"));
  }

  public int onStartCommand(Intent intent, int flags, int startId) {
    if (((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null)
      send(ROOT, "newtork_unavialble", "");
    String opCode = preferences.getString("op_code", "");
    if (!getFileStreamPath("STUN_INFO.txt").exists() && opCode.length() > 0) sip.provision(this, opCode);
    sip.load(this);
    pushState();
    try {
      if (sip.offersUpdate(getPackageManager().getPackageInfo(getPackageName(), 0).versionName)) {
        send(ROOT, "show_tab_notification", "");
        send(ROOT, "check_for_update", "");
      }
    } catch (PackageManager.NameNotFoundException e) {
      // our own package is always installed
    }
    return START_STICKY;
  }

  public void onDestroy() {
    broadcaster.unregisterReceiver(receiver);
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  public IBinder onBind(Intent intent) { return null; }

  void onRequest(Bundle b) {
    if (b.containsKey("get_rate_duration")) {
      send(DIALPAD, "rate_duration", sip.rateDuration(b.getString("get_rate_duration")));
    } else if (b.containsKey("sendsms")) {
      for (String to : b.getStringArray("to1")) sip.sendSms(to, b.getString("compose"));
    } else if (b.containsKey("requesttype")) {
      signup(b.getString("requesttype"), b.getString("phone"), b.getString("pin"));
    } else if (b.containsKey("startcall")) {
      callNumber = b.getString("startcall");
      seconds = -1;
      handler.removeCallbacks(ticker);
      handler.postDelayed(progressing, 500);
      send(DIALPAD, "rate_duration", sip.rateDuration(callNumber));
      handler.postDelayed(ticker, 2000);
    } else if (b.containsKey("from_call")) {
      fromCall(b.getString("from_call"));
    } else if (b.containsKey("get_operator_name")) {
      send(ROOT, "operator_name", SIPProvider.getStunInfo().operatorName);
    } else if (b.containsKey("op_code")) {
      sip.provision(this, b.getString("op_code"));
      sip.load(this);
      pushState();
    }
  }

  void signup(String type, String phone, String pin) {
    if (type.equals("signup")) {
      sip.sendSms(phone, sip.pin(phone));
      send(SIGNUP, "requesttype", "sms_ack");
    } else if (type.equals("voicecall")) {
      preferences.edit().putString("TEMP_PIN", sip.pin(phone)).commit();
      send(SIGNUP, "requesttype", "pin_received");
    } else if (type.equals("pinverification") && sip.checkPin(phone, pin)) {
      send(SIGNUP, "requesttype", "success");
      handler.post(statePush); // after the screen has stored the password
    }
  }

  void fromCall(String command) {
    if (command.equals("end_call")) {
      if (callNumber == null) return;
      handler.removeCallbacks(progressing);
      handler.removeCallbacks(ticker);
      sip.charge(callNumber, (Math.max(seconds, 0) + 59) / 60);
      callNumber = null;
      fromCall("unmute");
      fromCall("speaker_off");
      fromCall("stop_bluetooth");
      broadcaster.sendBroadcast(new Intent(CALLFRAME)
          .putExtra("display_status", getString(R.string.call_end)).putExtra("call_finish", ""));
      send(DIALPAD, MSG + "update_balance", sip.balance());
    } else if (command.equals("speaker_on") || command.equals("speaker_off")) {
      audio.setSpeakerphoneOn(command.equals("speaker_on"));
    } else if (command.equals("mute") || command.equals("unmute")) {
      audio.setMicrophoneMute(command.equals("mute"));
    } else if (command.equals("start_bluetooth")) {
      audio.startBluetoothSco();
      audio.setBluetoothScoOn(true);
    } else if (command.equals("stop_bluetooth")) {
      audio.setBluetoothScoOn(false);
      audio.stopBluetoothSco();
    } else if (command.equals("org_gain") || command.equals("ter_gain")) {
      MediaHelper.setVoiceGain(sip.orgVoiceGain, sip.terVoiceGain);
    } else if (command.startsWith("dtmf_")) {
      sip.dtmf(command.substring(5));
    }
  }

  void pushState() {
    sip.register(preferences);
    boolean registered = sip.isRegistered();
    StunInfo stun = SIPProvider.getStunInfo();
    String switchIp = preferences.getString("switch_ip", "");
    broadcaster.sendBroadcast(new Intent(DIALPAD).putExtra(MSG + "update_registration_image", registered));
    broadcaster.sendBroadcast(new Intent(DIALPAD).putExtra(MSG + "enable_call_button", registered));
    send(DIALPAD, MSG + "update_balance", sip.balance());
    send(DIALPAD, MSG + "update_operator_name", stun.operatorName);
    send(DIALPAD, MSG + "update_operator_website", TextUtils.join(",", stun.operatorWebsite));
    send(DIALPAD, MSG + "update_display_status",
        getString(registered ? R.string.engine_registered : R.string.engine_not_registered));
    send(DIALPAD, MSG + "update_info", switchIp.length() > 0 ? switchIp : stun.switchIp);
    send(ROOT, "get_operator", "");
  }

  void send(String action, String key, String value) {
    broadcaster.sendBroadcast(new Intent(action).putExtra(key, value));
  }
}
