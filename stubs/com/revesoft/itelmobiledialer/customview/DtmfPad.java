// Stand-in for the engine's in-call keypad view: 12 keys, each sends its DTMF digit to the engine.
package com.revesoft.itelmobiledialer.customview;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

public class DtmfPad extends GridLayout implements View.OnClickListener {
  private static final String KEYS = "123456789*0#";
  private DtmfPadOpenedListener openedListener;
  private DtmfPadClosedListener closedListener;

  public DtmfPad(Context context, AttributeSet attrs) {
    super(context, attrs);
    setColumnCount(3);
    for (int i = 0; i < KEYS.length(); i++) {
      Button key = new Button(context);
      key.setText(KEYS.substring(i, i + 1));
      key.setOnClickListener(this);
      addView(key);
    }
  }

  public void setOnPadOpenedListener(DtmfPadOpenedListener listener) {
    openedListener = listener;
  }

  public void setOnPadClosedListener(DtmfPadClosedListener listener) {
    closedListener = listener;
  }

  public void open() {
    setVisibility(VISIBLE);
    openedListener.onPadOpened();
  }

  public void close() {
    setVisibility(GONE);
    closedListener.onPadClosed();
  }

  public void toggle() {
    if (getVisibility() == VISIBLE) close(); else open();
  }

  public void onClick(View key) {
    Intent intent = new Intent("com.white.voipguiintent");
    intent.putExtra("from_call", "dtmf_" + ((Button) key).getText());
    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
  }
}
