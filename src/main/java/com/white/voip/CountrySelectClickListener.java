/*
 * Opens CountrySelectionActivity from the signup screen for a result; the chosen country comes
 * back to SignupActivity's onActivityResult under request code 100.
 */
package com.white.voip;

import android.content.Intent;
import android.view.View;

import com.revesoft.itelmobiledialer.util.CountrySelectionActivity;

final class CountrySelectClickListener implements View.OnClickListener {
  CountrySelectClickListener(SignupActivity activity1) {
	  	activity = activity1;
  }
  final SignupActivity activity;
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity, CountrySelectionActivity.class);
    this.activity.startActivityForResult(intent, 100);
  }
}
