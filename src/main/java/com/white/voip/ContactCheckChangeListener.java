package com.white.voip;

import android.view.ViewGroup;
import android.widget.CompoundButton;

final class ContactCheckChangeListener implements CompoundButton.OnCheckedChangeListener 
{
	final ContactsCursorAdapter adapter;
	
	ContactCheckChangeListener(ContactsCursorAdapter adapter) 
	{
		this.adapter = adapter;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
	{
		// Climbs two levels to the row root that carries the ContactViewHolder tag. This depends
		// on the checkbox sitting exactly one container below that root.
		ViewGroup parent = (ViewGroup) buttonView.getParent();
		parent = (ViewGroup) parent.getParent();
		final ContactViewHolder holder = (ContactViewHolder) parent.getTag();

		/*
		 * Add the contact id to the table
		 * only if the contact is already
		 * not selected and is checked.
		 * 
		 *  If the contact id has been
		 *  already selected, but its
		 *  not checked, remove it from
		 *  the table
		 */
		if (adapter.selectedContacts.contains(holder.contactId)
				&& (!isChecked)) 
		{
			// Boxed explicitly so that remove(Object) runs and the id, not an index, is removed.
			adapter.selectedContacts.remove(Long.valueOf(holder.contactId));			
		}
		else if (! adapter.selectedContacts.contains(holder.contactId)
				&& isChecked) 
		{
			adapter.selectedContacts.add(Long.valueOf(holder.contactId));			
		}
	}
}
