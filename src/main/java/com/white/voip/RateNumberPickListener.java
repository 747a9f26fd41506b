/*
 * When an entry is picked from the list dialog, puts that number in the field with every non-digit
 * removed, so "+1 (555) 010-2" becomes "15550102".
 */
package com.white.voip;

import android.content.DialogInterface;

final class RateNumberPickListener implements DialogInterface.OnClickListener 
{
	final RateActivity activity;
	
	RateNumberPickListener(RateActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface di, final int which) 
	{
		activity.numberField.setText(((String) activity.contactNumbers.get(which)).replaceAll("\\D", ""));
	}
}
