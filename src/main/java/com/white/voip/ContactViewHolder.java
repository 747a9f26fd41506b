/*
 * Caches one contact row's views, its contact id and a flag for whether the row starts a new
 * letter section.
 */
package com.white.voip;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class ContactViewHolder 
{
	TextView nameView;
	ImageView photoView;
	View rowView;
	CheckBox checkBox;
	boolean checked;
	
	long contactId;
}
