/*
 * Supplies square grid cells for MorePageActivity from a list of MenuItem objects. getView reuses
 * convertView when one is given. Otherwise it inflates a cell activity.itemSize on each side and
 * keeps the cell's views in a MenuItemViewHolder stored as its tag. Each bind sets the icon, title
 * and action id, and attaches a MenuItemClickListener that reads that holder back to run the
 * action.
 */
package com.white.voip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Puervoiz.app.R;

import java.util.ArrayList;

final class MenuItemAdapter extends BaseAdapter 
{	
	final MorePageActivity activity;
	
	/**
	 * A raw list that getMenuItem casts to MenuItem, so any other element type fails with
	 * ClassCastException when its cell is drawn.
	 */
	private ArrayList items;
	
	public MenuItemAdapter(MorePageActivity activity, ArrayList items) 
	{
		super();
		this.activity = activity;
		this.items = items;
	}
	
	private MenuItem getMenuItem(int position) 
	{
		return (MenuItem) items.get(position);
	}
	
	@Override
	public int getCount() 
	{
		return items.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return getMenuItem(position);
	}

	@Override
	public long getItemId(int position) 
	{
		// Item ids are just positions, so they are not stable if the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		// check if a view has been created
		
		MenuItemViewHolder holder = null;

		if (convertView == null)
		{
			//There is no view at this position, we create a new one. 
			//In this case by inflating an xml layout
		
			convertView = activity.getLayoutInflater().inflate(R.layout.morepage_item_layout, null);			
			convertView.setLayoutParams(new AbsListView.LayoutParams(activity.itemSize, activity.itemSize));
			
			holder = new MenuItemViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.menu_icon_text);
			holder.iconView = (ImageView) convertView.findViewById(R.id.menu_icon);
			
			// The icon gets half the cell, rounded up: itemSize 120 gives 120 - 60 = 60, and 121
			// gives 121 - 60 = 61.
			final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(activity.itemSize - (activity.itemSize / 2), activity.itemSize - (activity.itemSize / 2));			
			holder.iconView.setLayoutParams(layoutParams);			
			
			convertView.setTag(holder);
		}
		else
		{			
			holder = (MenuItemViewHolder) convertView.getTag();
		}
		
		holder.iconView.setImageResource(getMenuItem(position).iconResId);
		holder.titleView.setText(getMenuItem(position).title);
		// Updated on every bind, so a recycled cell carries the action of the item it now shows,
		// not the one it was created for.
		holder.actionId = getMenuItem(position).actionId;
		holder.iconView.setOnClickListener(new MenuItemClickListener(this));
		
		return convertView;
	}
}
