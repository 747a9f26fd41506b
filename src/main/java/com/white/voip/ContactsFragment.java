/*
 * Shows a searchable list of contacts that have a phone number and a non-empty name, and sends the
 * chosen ones on to SMS or email invites. onCreateView inflates the layout and stores the
 * application context. onActivityCreated then connects the search field, list, adapter, shared
 * scroll listener and the two buttons, and posts a LoaderInitRunnable that starts loader 0. The
 * loader callbacks build a CursorLoader, filtered by the search text when there is one, and swap
 * its cursor into the ContactsCursorAdapter. SearchTextWatcher restarts the loader when the query
 * changes. onClick passes the current selection to the activity and opens one of four dialogs.
 */
package com.white.voip;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.Puervoiz.app.R;
import com.revesoft.itelmobiledialer.util.ScrollStateListener;

import java.util.Objects;

public final class ContactsFragment extends android.support.v4.app.Fragment implements android.support.v4.app.LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener
{	
	/**
	 * Shared with SearchTextWatcher; a null or empty value means the contacts are not filtered.
	 */
	String searchQuery;
	private ListView listView = null;
	EditText searchField = null;
	private Handler handler = null;
	private ViewGroup rootView = null;
	ContactsCursorAdapter adapter;
	/**
	 * The adapter looks columns up by name through getColumnIndex, so the order here does not
	 * matter, but each column it reads must be listed.
	 */
	private String[] projection = { ContactsContract.Contacts._ID, 
									ContactsContract.Contacts.DISPLAY_NAME, 
									ContactsContract.Contacts.PHOTO_ID };
	private Bundle savedState;
	
	// Inflates the fragment layout
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{	
		
		rootView = (ViewGroup) inflater.inflate(R.layout.invite_friends_layout, null);
		// assigning the application context.
		InviteFriendsActivity.appContext = inflater.getContext().getApplicationContext();
		return rootView;		
	}	
	

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	}

	// Loader was reset
	@Override
	public void onLoaderReset(android.support.v4.content.Loader<Cursor> loader) 
	{
		// Drops the adapter's reference to the cursor the loader is about to release; swapCursor
		// does not close the old cursor.
		adapter.swapCursor(null);
	}

	// Loader delivered a contacts cursor
	@Override
	public void onLoadFinished(android.support.v4.content.Loader<Cursor> loader, Cursor data) 
	{			
		adapter.swapCursor(data);
	}

	// Creates the contacts loader, filtered by the search text if any
	@SuppressWarnings("deprecation")
	@Override
	public android.support.v4.content.Loader<Cursor> onCreateLoader(int id, Bundle args) 
	{
		if (searchField != null) 
		{
			// searchField is null until onActivityCreated has run; the loader is only started
			// after that, through the posted runnable.
			searchQuery = searchField.getText().toString();
		}
		
		final Uri baseUri;
		// For example, typing "an" queries CONTENT_FILTER_URI with "an" appended, while empty text
		// queries every contact.
		if (searchQuery != null && ! searchQuery.equals("")) 
		{
			baseUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_FILTER_URI, Uri.encode(searchQuery));
		} 
		else 
		{
			baseUri = ContactsContract.Contacts.CONTENT_URI;
		}
		/* 
		 * desired contacts meets both requirements
		 * - have a phone number entry
		 * - have a name other than just a number
		 */
		
		return new android.support.v4.content.CursorLoader(getActivity(),
				baseUri, 
				projection,
				"((" + ContactsContract.Contacts.DISPLAY_NAME
				+ " NOTNULL) AND (" + ContactsContract.Contacts.HAS_PHONE_NUMBER + "=1) AND (" + ContactsContract.Contacts.DISPLAY_NAME + " != '' ))",
				null,
				ContactsContract.Contacts.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
	}
	
	// Sets up the views once the activity has been created
	@Override
	public void onActivityCreated(Bundle savedInstanceState) 
	{
		super.onActivityCreated(savedInstanceState);
		
		// Stored but not read anywhere in this class.
		this.savedState = savedInstanceState;
		
		handler = new Handler();
		
		searchField = (EditText) this.rootView.findViewById(R.id.searchText);
		// Every text change is routed to SearchTextWatcher, which restarts the loader only when
		// the query actually differs.
		searchField.addTextChangedListener(new SearchTextWatcher(this));
		
		listView = (ListView) rootView.findViewById(android.R.id.list);
		
		// Throws NullPointerException if getActivity() yields null, and ClassCastException if it is not an
		// InviteFriendsActivity.
		adapter = new ContactsCursorAdapter(Objects.requireNonNull((InviteFriendsActivity) getActivity()));
		listView.setAdapter(adapter);
		
		// Static, and read by the adapter's bindView, so it must be set before any cursor arrives;
		// the loader is only started later, by the posted runnable.
		InviteFriendsActivity.scrollListener = new ScrollStateListener(adapter);
		listView.setOnScrollListener(InviteFriendsActivity.scrollListener);
						
		// bind the actions listeners
		this.rootView.findViewById(R.id.invite_by_sms).setOnClickListener(this);
		this.rootView.findViewById(R.id.invite_by_email).setOnClickListener(this);
		
		// Runs initLoader on a later turn of the main thread's message loop instead of inside this
		// callback.
		handler.post(new LoaderInitRunnable(this));
	}
	
	@Override
	public void onClick(View v)
	{
		Log.i("Button Pressed", "Button id: " + v.getId());
		((InviteFriendsActivity) getActivity()).selectedContacts = ((ContactsCursorAdapter) listView.getAdapter()).getSelectedContacts();
		// With nothing selected, SMS opens dialog 103 and email opens dialog 104; otherwise they
		// open 101 and 102. Calling removeDialog before showDialog makes the activity build the
		// dialog again instead of reusing a cached one.
		if (((InviteFriendsActivity) getActivity()).selectedContacts.size() == 0) 
		{
			switch (v.getId()) 
			{
			case R.id.invite_by_sms: 
			{
				((InviteFriendsActivity) getActivity()).removeDialog(103);
				((InviteFriendsActivity) getActivity()).showDialog(103);
				break;
			}
			case R.id.invite_by_email: 
			{
				((InviteFriendsActivity) getActivity()).removeDialog(104);
				((InviteFriendsActivity) getActivity()).showDialog(104);
				break;
			}
			default: 
			{
				// do nothing
				break;
			}
			}
		} 
		else 
		{
			switch (v.getId()) 
			{
			case R.id.invite_by_sms: 
			{
				((InviteFriendsActivity) getActivity()).removeDialog(101);
				((InviteFriendsActivity) getActivity()).showDialog(101);
				break;
			}
			case R.id.invite_by_email: 
			{
				((InviteFriendsActivity) getActivity()).removeDialog(102);
				((InviteFriendsActivity) getActivity()).showDialog(102);
				break;
			}
			default: 
			{
				// do nothing
				break;
			}
			}
		}
	}
}
