/*
 * When run, starts loader 0 with no arguments, using the fragment itself as the loader callbacks.
 */
package com.white.voip;

final class LoaderInitRunnable implements Runnable 
{
	final ContactsFragment fragment;
	
	LoaderInitRunnable(ContactsFragment fragment) 
	{
		this.fragment = fragment;
	}
	
	@Override
	public void run() 
	{
		fragment.getLoaderManager().initLoader(0, null, fragment);
	}
}
