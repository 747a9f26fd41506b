/*
 * One grid menu entry: its title string, looked up once from a resource id at construction, plus
 * an icon resource id and an action id.
 */
package com.white.voip;

final class MenuItem 
{
	final MorePageActivity activity;
	String title;
	int iconResId;
	int actionId;
	
	public MenuItem(MorePageActivity activity, 
			int titleResId,
			int iconResId,
			int actionId) 
	{
		super();
		this.activity = activity;
		this.title = this.activity.getString(titleResId);
		this.iconResId = iconResId;
		this.actionId = actionId;
	}
}
