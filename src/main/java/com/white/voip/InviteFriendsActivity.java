package com.white.voip;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.revesoft.itelmobiledialer.util.ScrollStateListener;

import java.util.ArrayList;

public class InviteFriendsActivity extends FragmentActivity {
  static Context appContext;
  static ScrollStateListener scrollListener;
  ArrayList selectedContacts = new ArrayList();

  void sendInviteBySms(ArrayList contactIds) {}
  void sendInviteByEmail(ArrayList contactIds) {}
}
