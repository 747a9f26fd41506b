package com.white.voip;

import android.support.v4.app.Fragment;

/*
 * Pager adapter supplying the contacts page
 * of the invite friends screen
 */
final class InviteFriendsPagerAdapter extends android.support.v4.app.FragmentPagerAdapter 
{	
	final InviteFriendsActivity activity;
	
	InviteFriendsPagerAdapter(InviteFriendsActivity activity, android.support.v4.app.FragmentManager fm) 
	{
		super(fm);
		this.activity = activity;
	}
	
	// Number of pages
	@Override
	public int getCount() 
	{
		// A single page; getItem(int) ignores the position and builds a new ContactsFragment on every
		// call.
		return 1;
	}
	
	// Fragment shown on the given page
	@Override
	public Fragment getItem(int position) 
	{
		return new ContactsFragment();
	}
}
