/*
 * Turns a contacts cursor into checkable rows for InviteFriendsActivity. newView inflates a row
 * and stores its child views in a ContactViewHolder set as the row's tag, and bindView fills that
 * holder from the cursor's current row. selectedContacts holds the ids of checked contacts:
 * bindView restores each checkbox from it and attaches a ContactCheckChangeListener that adds or
 * removes ids as boxes change. Photos are decoded on the calling thread, and only when the shared
 * scroll listener is not in a fling.
 */
package com.white.voip;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.Puervoiz.app.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

final class ContactsCursorAdapter extends android.support.v4.widget.CursorAdapter 
{
	final InviteFriendsActivity activity;
	/**
	 * Holds boxed Long contact ids; contains and remove are called with long values that autobox
	 * to Long, so they compare by value.
	 */
	ArrayList selectedContacts = null;
	
	public ContactsCursorAdapter(InviteFriendsActivity activity) 
	{
		// Starts with no cursor and no auto-requery; ContactsFragment supplies cursors later
		// through swapCursor.
		super(activity, null, false);
		this.activity = activity;
		selectedContacts = new ArrayList();
	}
	
	// Creates a new contact row
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) 
	{
		View mainView = activity.getLayoutInflater().inflate(R.layout.invite_friends_row, null);
		ContactViewHolder holder = new ContactViewHolder();
		holder.nameView = (TextView) mainView.findViewById(R.id.tvName);
		holder.checkBox = (CheckBox) mainView.findViewById(R.id.invite);
		holder.photoView = (ImageView) mainView.findViewById(R.id.contact_image);
		holder.rowView = mainView;
		
		// bindView recomputes this flag on every bind, so the value set here only lasts until the
		// first bind.
		holder.checked = isNewLetterSection(cursor);
													
		mainView.setTag(holder);
		
		return mainView;
	}
	
	/**
	 * 
	 * @return true if the current name is starting with a different letter than the name in the previous array of names
	 */
	private static boolean isNewLetterSection(Cursor cursor)
	{
		final int prevpos = cursor.getPosition();

		final String firstLetterStr = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

		String comparingStr = "";

		// Fails for the first row (position 0 moves to -1), which leaves comparingStr empty and
		// makes the method return true.
		if(cursor.moveToPosition(prevpos - 1)) 
		{			
			comparingStr = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
		}
		// Restored unconditionally, because bindView() reads the current row's columns right after this
		// call.
		cursor.moveToPosition(prevpos);

		// For example, "Bob" after "Alice" compares B with A and returns true, while "bill" after
		// "Bob" compares B with B and returns false.
		return comparingStr.equalsIgnoreCase("")
				|| ! (firstLetterStr.toUpperCase(Locale.ENGLISH).substring(0, 1)).equalsIgnoreCase(comparingStr.toUpperCase().substring(0, 1));
	}
		
	// Binds the contact at the cursor position to the row
	@Override
	public void bindView(View row, Context context, Cursor cur) 
	{
		if (cur != null) 
		{
			final boolean letter = isNewLetterSection(cur);
			
			ContactViewHolder holder = (ContactViewHolder) row.getTag();
			holder.checked = letter;
			
			final String curName = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
			final long curId = cur.getLong(cur.getColumnIndex(ContactsContract.Contacts._ID));
			final String curPhotoId = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.PHOTO_ID));
			
			// Set before setChecked so that the listener left from the previous bind reads this
			// row's id: its contains test then agrees with the new checked state and it changes
			// nothing.
			holder.contactId = curId;
			holder.nameView.setText(curName);			
			// Autoboxes curId to Long, so the lookup matches ids stored by
			// ContactCheckChangeListener.
			if (selectedContacts.contains(curId)) 
				holder.checkBox.setChecked(true);
			else
				holder.checkBox.setChecked(false);		
			
			// A new listener is attached on every bind, replacing the one left by the previous
			// contact in this recycled row.
			holder.checkBox.setOnCheckedChangeListener(new ContactCheckChangeListener(this));
										
			// Photos are not loaded while the list is flinging
			if (InviteFriendsActivity.scrollListener.getScrollState() != AbsListView.OnScrollListener.SCROLL_STATE_FLING) 
			{				
				// PHOTO_ID only decides whether to try; the photo itself is opened through the
				// contact's own content URI. If no stream is returned, decodeStream yields null
				// and the image is cleared.
				if (curPhotoId != null) 
				{
					final InputStream is = ContactsContract.Contacts.openContactPhotoInputStream(
							InviteFriendsActivity.appContext.getContentResolver(), 
							ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, curId));
					
					final Bitmap pic = BitmapFactory.decodeStream(is);
					// A failure to close is ignored, because the bitmap has already been decoded.
					try 
					{
						if (is != null) 
							is.close();
					} 
					catch (IOException e) 
					{
					}
					holder.photoView.setImageBitmap(pic);
				} 
				else 
				{
					holder.photoView.setImageResource(R.drawable.pic_phonebook_no_image);
				}
			} 
			else 
			{
				holder.photoView.setImageResource(R.drawable.pic_phonebook_no_image);
			}
		}
	}

	/**
	 * Returning false makes the list ask isEnabled for each position; this adapter inherits that
	 * method unchanged.
	 */
	@Override
	public boolean areAllItemsEnabled() 
	{
		return false;
	}
	
	/**
	 * 
	 * @return the selectedContacts
	 */
	public ArrayList getSelectedContacts() 
	{
		// Returns the live list rather than a copy, so later check changes show up in what the
		// caller holds.
		return selectedContacts;
	}
}
