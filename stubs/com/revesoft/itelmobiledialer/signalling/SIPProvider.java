// Stand-in for the SIP stack and the operator's switch; the switch's data are in switch.properties.
package com.revesoft.itelmobiledialer.signalling;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Properties;
import java.util.Random;

public class SIPProvider {
  private static final SIPProvider instance = new SIPProvider();
  public int orgVoiceGain;
  public int terVoiceGain;
  final Properties data = new Properties();
  final HashMap<String, String> pins = new HashMap<String, String>();
  final Random random = new Random();
  StunInfo stunInfo = new StunInfo();
  BigDecimal balance;
  boolean registered;

  private SIPProvider() {
    try {
      InputStream in = SIPProvider.class.getResourceAsStream("switch.properties");
      data.load(in);
      in.close();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    balance = new BigDecimal(data.getProperty("balance"));
  }

  public static SIPProvider getInstance() { return instance; }

  public static StunInfo getStunInfo() { return instance.stunInfo; }

  public void reset() {
    registered = false;
    stunInfo = new StunInfo();
  }

  public boolean isRegistered() { return registered; }

  public void register(SharedPreferences p) {
    registered = p.getString("op_code", "").length() > 0 && p.getString("username", "").length() > 0
        && p.getString("password", "").length() > 0;
  }

  public void provision(Context c, String opCode) {
    Properties p = new Properties();
    for (String key : new String[] {"name", "website", "switch"}) p.setProperty(key, data.getProperty(key));
    try {
      OutputStream out = c.openFileOutput("STUN_INFO.txt", Context.MODE_PRIVATE);
      p.store(out, "op_code " + opCode);
      out.close();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  public void load(Context c) {
    stunInfo = new StunInfo();
    Properties p = new Properties();
    try {
      InputStream in = c.openFileInput("STUN_INFO.txt");
      p.load(in);
      in.close();
    } catch (IOException e) {
      return; // not provisioned yet
    }
    stunInfo.operatorName = p.getProperty("name");
    stunInfo.switchIp = p.getProperty("switch");
    stunInfo.operatorWebsite.addAll(Arrays.asList(p.getProperty("website").split(",")));
  }

  BigDecimal rate(String number) {
    String digits = number.replaceAll("\\D", "");
    for (int i = digits.length(); i > 0; i--) {
      String rate = data.getProperty("rate." + digits.substring(0, i));
      if (rate != null) return new BigDecimal(rate);
    }
    return null;
  }

  public String rateDuration(String number) {
    BigDecimal rate = rate(number);
    return rate == null ? "undefined" : rate + "\n" + balance.divide(rate, 0, RoundingMode.DOWN);
  }

  public void charge(String number, int minutes) {
    BigDecimal rate = rate(number);
    if (rate != null) balance = balance.subtract(rate.multiply(new BigDecimal(minutes)));
  }

  public String balance() { return balance.toPlainString(); }

  public boolean offersUpdate(String ownVersion) {
    String[] offered = data.getProperty("version").split("\\."), own = ownVersion.split("\\.");
    for (int i = 0; i < Math.max(offered.length, own.length); i++) {
      int a = i < offered.length ? Integer.parseInt(offered[i]) : 0;
      int b = i < own.length ? Integer.parseInt(own[i]) : 0;
      if (a != b) return a > b;
    }
    return false;
  }

  public String pin(String phone) {
    if (!pins.containsKey(phone)) pins.put(phone, String.valueOf(1000 + random.nextInt(9000)));
    return pins.get(phone);
  }

  public boolean checkPin(String phone, String pin) {
    return pins.containsKey(phone) && pins.get(phone).equals(pin);
  }

  public void sendSms(String to, String text) {
    Log.i("switch", "SMS to " + to + ": " + text);
  }

  public void dtmf(String digit) {
    Log.i("switch", "DTMF " + digit);
  }
}
