package com.revesoft.itelmobiledialer.signalling;

public class SIPProvider {
  private static final SIPProvider instance = new SIPProvider();
  public int orgVoiceGain;
  public int terVoiceGain;

  public static SIPProvider getInstance() { return instance; }
  public static StunInfo getStunInfo() { return new StunInfo(); }
  public void reset() {}
  public boolean isRegistered() { return false; }
}
