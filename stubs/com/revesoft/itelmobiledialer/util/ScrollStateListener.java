package com.revesoft.itelmobiledialer.util;

import android.widget.AbsListView;
import android.widget.BaseAdapter;

public class ScrollStateListener implements AbsListView.OnScrollListener {
  public ScrollStateListener(BaseAdapter adapter) {}

  public int getScrollState() { return 0; }
  public void onScrollStateChanged(AbsListView view, int scrollState) {}
  public void onScroll(AbsListView view, int first, int visible, int total) {}
}
