/*
 * Sets AboutActivity's info TextView to the text given at construction; since it touches a view,
 * it should run on the UI thread.
 */
package com.white.voip;

import android.widget.TextView;

import com.Puervoiz.app.R;

final class InfoTextUpdater implements Runnable 
{
	final AboutActivity activity;
	private final CharSequence text;

	InfoTextUpdater(AboutActivity activity, CharSequence text) 
	{
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void run() 
	{
		final TextView infoTextView = (TextView) activity.findViewById(R.id.info);
		infoTextView.setText(text);
	}
}
