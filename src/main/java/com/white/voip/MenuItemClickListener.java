/*
 * Handles a tap on a menu icon: it expects the icon's direct parent to be a LinearLayout tagged
 * with a MenuItemViewHolder, and runs that holder's action in MorePageActivity.
 */
package com.white.voip;

import android.view.View;
import android.widget.LinearLayout;

final class MenuItemClickListener implements View.OnClickListener
{
	final MenuItemAdapter adapter;
	
	MenuItemClickListener(MenuItemAdapter adapter) 
	{
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) 
	{
		final LinearLayout layout = (LinearLayout) v.getParent();
		final MenuItemViewHolder holder = (MenuItemViewHolder) layout.getTag();
		adapter.activity.doAction(holder.actionId);
	}
}
