/*
 * Keeps one grid cell's title and icon views and the action id of its current item.
 */
package com.white.voip;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuItemViewHolder 
{
	TextView titleView;
	ImageView iconView;
	int actionId;
}
