/*
 * Top-level tab host with the dialer, phonebook and More tabs, and the gate that starts
 * DialerService. proceed walks a fixed order of checks: an operator code, then account setup on
 * first start, then a start confirmation. Only when all three pass does it start the service. A
 * RootReceiver is registered on the root filter for the activity's lifetime. The remaining methods
 * update the status area, the More tab and the numbered dialogs that take the user's answers.
 */
package com.white.voip;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.Puervoiz.app.R;
import com.revesoft.itelmobiledialer.phonebook.PhoneBookContainerActivity;
import com.revesoft.itelmobiledialer.service.DialerService;

public class RootActivity extends TabActivity {
  /**
   * Static, so it records the request for the life of the process rather than of this activity.
   */
  static boolean operatorNameRequested;
  SharedPreferences preferences;
  Handler handler = new Handler();
  TabHost tabHost;
  int lastTab;
  ImageView statusIcon;
  TextView statusText;
  String operatorName;
  View moreTab;
  RootReceiver receiver;

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.root);
    preferences = getSharedPreferences("dialer", MODE_PRIVATE);
    statusIcon = (ImageView) findViewById(R.id.statusIcon);
    statusText = (TextView) findViewById(R.id.statusText);
    tabHost = getTabHost();
    // One touch listener is shared by all three tab indicators.
    TabTouchListener touch = new TabTouchListener(this);
    addTab("dialer", R.string.root_tab_dialer, ITelMobileDialerGUI.class, touch);
    addTab("phonebook", R.string.root_tab_phonebook, PhoneBookContainerActivity.class, touch);
    moreTab = addTab("more", R.string.root_tab_more, MorePageActivity.class, touch);
    receiver = new RootReceiver(this);
    LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
        new IntentFilter("com.revesoft.dialer.root_intent_filter"));
    // Runs last, after the tabs and the receiver exist.
    proceed();
  }

  /**
   * Returns the indicator view so callers can restyle the tab later, as showTabNotification does
   * for the More tab.
   */
  View addTab(String tag, int label, Class<?> cls, TabTouchListener touch) {
    TextView view = new TextView(this);
    view.setText(label);
    view.setOnTouchListener(touch);
    tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(view).setContent(new Intent(this, cls)));
    return view;
  }

  protected void onDestroy() {
    LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    super.onDestroy();
  }

  /**
   * The order matters, because each check runs only when the earlier ones pass. With an op code
   * saved, a first start and an empty username, for example, dialog 102 appears and the service is
   * not started.
   */
  void proceed() {
    // Posted rather than shown directly, so the dialog comes up on a later turn of the message
    // loop, after onCreate returns.
    if (preferences.getString("op_code", "").length() == 0)
      handler.post(new RootOpCodeDialogRunnable(this));
    else if (Options.isFirstStart && preferences.getString("username", "").length() == 0)
      showDialog(102);
    else if (!DialerService.continueConfirmed)
      showDialog(101);
    else
      startService(new Intent(this, DialerService.class));
  }

  protected Dialog onCreateDialog(int id) {
    AlertDialog.Builder b = new AlertDialog.Builder(this);
    switch (id) {
      // Operator code entry; cancelling goes through RootCancelListener.
      case 100:
        EditText input = new EditText(this);
        return b.setTitle(R.string.root_op_code).setView(input)
            .setPositiveButton(android.R.string.ok, new OpCodeSaveClickListener(this, input))
            .setOnCancelListener(new RootCancelListener(this)).create();
      case 102:
        return b.setMessage(R.string.root_setup_account)
            .setPositiveButton(R.string.root_options, new OptionsClickListener(this))
            .setNegativeButton(R.string.root_exit, new FinishClickListener(this))
            .setOnCancelListener(new ExitOnCancelListener(this)).create();
      // Start confirmation; ServiceFlagClickListener handles the OK button.
      case 101:
        return b.setMessage(R.string.root_start_dialer)
            .setPositiveButton(android.R.string.ok, new ServiceFlagClickListener(this))
            .setOnCancelListener(new RootDialogCancelListener(this)).create();
      // No network: the user can open Wi-Fi settings or exit; this dialog has no cancel listener.
      case 12:
        return b.setMessage(R.string.root_no_network)
            .setPositiveButton(R.string.root_wifi_settings, new WifiSettingsClickListener(this))
            .setNegativeButton(R.string.root_exit, new FinishClickListener(this)).create();
      case 103:
        return b.setMessage(R.string.root_restart)
            .setPositiveButton(android.R.string.ok, new RestartOnClickListener(this)).create();
    }
    // Any other id has no dialog.
    return null;
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 100010 is the request code MorePageActivity uses, through its parent, to open Options;
    // RESULT_OK there means the settings were saved.
    if (requestCode == 100010 && resultCode == RESULT_OK)
      showDialog(103);
  }

  void onDialogCancelled() {
    finish();
  }

  static void finishApp(RootActivity activity) {
    activity.finish();
  }

  void requestOperatorName() {
    operatorNameRequested = true;
    LocalBroadcastManager.getInstance(this).sendBroadcast(
        new Intent("com.white.voipguiintent").putExtra("get_operator_name", ""));
  }

  void onOperatorNameReceived() {
    // Shows the current value of operatorName through runOnUiThread, so callers on other threads
    // can use it.
    runOnUiThread(new TextUpdater(this, operatorName));
  }

  void onNetworkUnavailable() {
    handler.post(new NoNetworkDialogRunnable(this));
  }

  void exitApp() {
    // Stops the service before finishing, so exiting from the More page ends the dialer too.
    stopService(new Intent(this, DialerService.class));
    finish();
  }

  void showTabNotification() {
    moreTab.setBackgroundResource(R.drawable.tab_notification);
  }

  void checkForUpdate() {
    // The preference defaults to true, so the prompt appears until the preference is set to false.
    if (!preferences.getBoolean("check_update_automatically", true))
      return;
    CheckBox box = new CheckBox(this);
    box.setText(R.string.root_dont_check);
    box.setOnCheckedChangeListener(new AutoUpdateCheckListener(this));
    Button ok = new Button(this);
    ok.setText(android.R.string.ok);
    LinearLayout view = new LinearLayout(this);
    view.setOrientation(LinearLayout.VERTICAL);
    view.addView(box);
    view.addView(ok);
    // Built before the OK listener is attached, because that listener needs the dialog in order to
    // dismiss it.
    AlertDialog dialog = new AlertDialog.Builder(this).setMessage(R.string.root_update).setView(view).create();
    ok.setOnClickListener(new DialogDismissClickListener(this, dialog));
    dialog.show();
  }

  void updateRegistrationImage(boolean registered) {
    runOnUiThread(new BackgroundUpdater(this,
        registered ? R.drawable.registered : R.drawable.not_registered));
  }
}
