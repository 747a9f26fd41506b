package com.revesoft.itelmobiledialer.customview;

public interface DtmfPadOpenedListener {
  void onPadOpened();
}
