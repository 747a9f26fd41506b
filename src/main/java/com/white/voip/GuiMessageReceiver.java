/*
 * Broadcast receiver that turns intent extras into updates on the dialer GUI. Each intent triggers
 * at most one action: the bundle is checked against a fixed sequence of keys, and the first key
 * present picks the GUI method to call. The value stored under that key becomes the argument. So
 * the order of the checks sets the priority when several keys arrive together.
 */
package com.white.voip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

final class GuiMessageReceiver extends BroadcastReceiver {
	final ITelMobileDialerGUI gui;

	GuiMessageReceiver(ITelMobileDialerGUI gui) {
		this.gui = gui;
	}

	public final void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// An intent without extras is ignored.
		if (bundle != null) {
			// With both reset_text and update_balance present, only resetText runs because this
			// key is tested first.
			if (bundle.containsKey("com.revesoft.itelmobiledialer.message.reset_text")) {
				this.gui.resetText();
			} else if (bundle.containsKey("com.revesoft.itelmobiledialer.message.update_balance")) {
				// The balance goes into the GUI's static field before the display refresh, so it
				// outlives this GUI instance.
				ITelMobileDialerGUI
						.balance = bundle
						.getString("com.revesoft.itelmobiledialer.message.update_balance");
				this.gui.updateBalance(ITelMobileDialerGUI.balance);
			} else if (bundle.containsKey("com.revesoft.itelmobiledialer.message.update_number")) {
				this.gui.updateNumber(bundle.getString("com.revesoft.itelmobiledialer.message.update_number"));
			} else if (bundle.containsKey("com.revesoft.itelmobiledialer.message.update_info")) {
				this.gui.updateInfo(
						bundle.getString("com.revesoft.itelmobiledialer.message.update_info"));
			} else if (bundle
					.containsKey("com.revesoft.itelmobiledialer.message.update_operator_name")) {
				this.gui.updateOperatorName(bundle
						.getString("com.revesoft.itelmobiledialer.message.update_operator_name"));
			} else if (bundle
					.containsKey("com.revesoft.itelmobiledialer.message.update_operator_website")) {
				// Only the key's presence matters here; its value is never read.
				this.gui.updateOperatorWebsite();
			} else if (bundle
					.containsKey("com.revesoft.itelmobiledialer.message.update_number")) {
				this.gui.updateNumber("");
			} else if (bundle
					.containsKey("com.revesoft.itelmobiledialer.message.update_display_status")) {
				this.gui.updateDisplayStatus(bundle
						.getString("com.revesoft.itelmobiledialer.message.update_display_status"));
			} else if (bundle
					.containsKey("com.revesoft.itelmobiledialer.message.update_registration_image")) {
				// The GUI's parent activity must be a RootActivity, or the cast throws a
				// ClassCastException. A missing boolean reads as false.
				boolean registered = bundle
						.getBoolean("com.revesoft.itelmobiledialer.message.update_registration_image");
				((RootActivity) this.gui.getParent()).updateRegistrationImage(registered);
			} else if (bundle
					.containsKey("com.revesoft.itelmobiledialer.message.enable_call_button")) {
				this.gui.enableCallButton(bundle.getBoolean(
						"com.revesoft.itelmobiledialer.message.enable_call_button"));
			} else if (bundle.containsKey("rate_duration")) {
				this.gui.updateRateDuration(bundle.getString("rate_duration"));
			} else if (bundle.containsKey("startcall")) {
				// May be null if the key maps to a non-String value.
				String startnum = bundle.getString("startcall");
				this.gui.startCall(startnum);
			}
		}
	}
}
