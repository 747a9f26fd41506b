/*
 * Runnable that sets RootActivity's status text to a fixed string, so the update can be posted to
 * the UI thread.
 */
package com.white.voip;

final class TextUpdater implements Runnable {
  TextUpdater(RootActivity activity1, CharSequence string) {
	  	activity = activity1;
	  	this.string = string;
	  }
  final RootActivity activity;
  private final CharSequence string;
  public final void run()
  {
    this.activity.statusText.setText(this.string);
  }
}
