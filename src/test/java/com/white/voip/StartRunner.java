/*
 * Replays an app start as a chain of activities. show() builds an activity from an intent, runs it
 * to resume and saves a picture of it. next() then answers a showing operator-code dialog, lets
 * three seconds of queued work run, starts any services asked for and returns the next activity
 * intent, until none is left. If the last activity is a TabActivity, each tab's content activity
 * is shown with it as parent. The screens counter is shared by all show() calls and numbers the
 * pictures in launch order.
 */
package com.white.voip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;

/**
 * The host's part of the start command (README): Android would launch the app, here Robolectric
 * does. Starts the manifest's launcher activity, follows the activities and services it asks for,
 * starts each tab's activity, prints each class name and writes a PNG of each screen to
 * target/screens/. Where the app asks for the operator code, it types -DopCode (the user's part).
 * Not run by `mvn test` (its name is not a test name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {
  private final Application app = RuntimeEnvironment.getApplication();
  private int screens;

  @Test
  public void start() throws Exception {
    // Null when the manifest has no launcher activity, which then fails in load().
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Activity current = show(launch, null);
    for (Intent next; (next = next(current)) != null; ) {
      current = show(next, null);
    }
    if (current instanceof android.app.TabActivity) {
      TabHost tabHost = ((android.app.TabActivity) current).getTabHost();
      ShadowTabHost shadowTabHost = Shadow.extract(tabHost);
      // Tabs are tried by index until one is not accepted. TabHost ignores an index beyond its
      // tabs, so with three tabs i = 3 leaves the current tab at 2 and ends the loop.
      for (int i = 0; ; i++) {
        tabHost.setCurrentTab(i);
        if (tabHost.getCurrentTab() != i || tabHost.getCurrentTabTag() == null) break;
        Intent tab = shadowOf(shadowTabHost.getSpecByTag(tabHost.getCurrentTabTag())).getContentAsIntent();
        // Registering the tab activity as the group's current one makes getCurrentActivity()
        // return it, as in a running TabActivity.
        shadowOf((android.app.ActivityGroup) current).setCurrentActivity(show(tab, current));
      }
    }
  }

  /** The next activity asked for; an operator code dialog is answered first. */
  private Intent next(Activity activity) throws Exception {
    // Only the newest dialog is looked at; one shown earlier and still open is not answered.
    android.app.Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog instanceof AlertDialog && dialog.isShowing()) {
      EditText input = findEditText(dialog.getWindow().getDecorView());
      if (input != null) {
        // Types "100" when no -DopCode is given.
        input.setText(System.getProperty("opCode", "100"));
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      }
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    // Each queued service is built, created and given one start command before the next is taken.
    // Idling after each lets the work it posted run first.
    for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
      Class<?> cls = load(service);
      System.out.println(cls.getSimpleName());
      Robolectric.buildService((Class) cls, service).create().startCommand(0, 1);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // Takes the next started activity off the queue; null ends the chain in start().
    return shadowOf(activity).getNextStartedActivity();
  }

  private Activity show(Intent intent, Activity parent) throws Exception {
    Class<?> cls = load(intent);
    ActivityController<?> controller = Robolectric.buildActivity((Class<Activity>) cls, intent);
    // The parent is set before setup, so getParent() already returns it while onCreate runs.
    if (parent != null) shadowOf(controller.get()).setParent(parent);
    Activity activity = controller.setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println(cls.getSimpleName());
    View view = activity.getWindow().getDecorView();
    int width = 480, height = 800;
    // EXACTLY specs force the window to 480 by 800 pixels, whatever its own layout asks for.
    view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, width, height);
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    // Real pixels are drawn only because the class runs in the NATIVE graphics mode.
    view.draw(new Canvas(bitmap));
    File dir = new File("target/screens");
    dir.mkdirs();
    // Files are named 1-<simple class name>.png, 2-..., in the order the screens are shown.
    try (FileOutputStream out = new FileOutputStream(new File(dir, ++screens + "-" + cls.getSimpleName() + ".png"))) {
      // PNG is lossless, so the quality of 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return activity;
  }

  /**
   * Searches the view tree depth-first; the first EditText in child order wins, and null is
   * returned if there is none.
   */
  private static EditText findEditText(View view) {
    if (view instanceof EditText) return (EditText) view;
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        EditText found = findEditText(group.getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  private Class<?> load(Intent intent) throws ClassNotFoundException {
    // Needs an explicit component. getComponent() is null for an intent that names none, and this
    // line then throws.
    return Class.forName(intent.getComponent().getClassName());
  }
}
