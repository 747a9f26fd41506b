/*
 * Restarts the fragment's contacts loader when the search text really changes. Empty text is
 * turned into null, so clearing the field compares equal to having no query, and an unchanged
 * query returns without reloading.
 */
package com.white.voip;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class SearchTextWatcher implements TextWatcher 
{
	final ContactsFragment fragment;
	
	SearchTextWatcher(ContactsFragment fragment) 
	{
		this.fragment = fragment;
	}

	@Override
	public void afterTextChanged(Editable s) 
	{
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) 
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) 
	{			
		String newFilter = fragment.searchField.getText().toString();
		if (TextUtils.isEmpty(newFilter)) 
		{
			newFilter = null;
		}

		if ((fragment.searchQuery == null && newFilter == null) || 
				(fragment.searchQuery != null && fragment.searchQuery.equals(newFilter))) 
		{
			return;
		}
		fragment.searchQuery = newFilter;
		// restartLoader calls onCreateLoader again, which reads the field and builds a new
		// filtered query.
		fragment.getLoaderManager().restartLoader(0, null, fragment);		
	}	
}
