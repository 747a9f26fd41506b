package com.revesoft.itelmobiledialer.media;

public class MediaHelper {
  public static void onCallConnected() {}
}
