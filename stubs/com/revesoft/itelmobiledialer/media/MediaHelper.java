// Stand-in for the media engine, which is not rebuilt: it logs what it is given.
package com.revesoft.itelmobiledialer.media;

import android.util.Log;

public class MediaHelper {
  public static void onCallConnected() {
    Log.i("media", "call connected");
  }

  public static void setVoiceGain(int org, int ter) {
    Log.i("media", "voice gain " + org + "/" + ter);
  }
}
