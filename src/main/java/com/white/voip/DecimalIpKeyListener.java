/*
 * Limits an input field to digits and dots, and rejects any edit that would leave a dot-separated
 * block above 255. getInstance creates a single shared instance the first time it is called.
 * filter first lets NumberKeyListener drop characters that are not accepted, then rebuilds the
 * whole text the edit would produce and checks it block by block.
 */
package com.white.voip;

import android.text.InputType;
import android.text.Spanned;
import android.text.method.NumberKeyListener;

final class DecimalIpKeyListener extends NumberKeyListener 
{
	//Private default constructor.
	private DecimalIpKeyListener() 
	{
	}
	
	//Private static instance of the singleton.
	private static DecimalIpKeyListener instance = null;
	
	//Returns the instance of the singleton, creating it on first use.
	public static DecimalIpKeyListener getInstance() 
	{
		if (instance == null) 
		{
			instance = new DecimalIpKeyListener();			
		} 
		return instance;
	}
	
	private static final char[] DEFAULT_CHARS = new char[] {'0', '1',
        '2', '3', '4', '5', '6', '7', '8', '9', '.'};
	
	private char[] acceptedChars = DEFAULT_CHARS;
	
	@Override
	protected char[] getAcceptedChars() 
	{
		return acceptedChars;
	}
	
	@Override
	public int getInputType() 
	{
		return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
	}
	
	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) 
	{
		// Returns null when every character of the source is accepted; otherwise it returns the
		// reduced text, which the checks below then test.
		CharSequence filtered = super.filter(source, start, end, dest, dstart, dend);		
	
		if (filtered!=null)
		{			
			start = 0;
			end = filtered.length();
			source = filtered;
		}
		
		// Verify the validity of the resulting IP address
		String actualDest = dest.toString();
		String code = actualDest.substring(0, dstart) + source.subSequence(start, end) + actualDest.substring(dend);
		
		// Empty blocks, as in "1..2" or a trailing dot, are skipped by the length check below, so
		// incomplete addresses can still be typed.
		String[] blocks = code.split("\\.");
		
		for (int i = 0; i < blocks.length; i++)
		{
			try 
			{
				if (!(blocks[i].length() == 0))
				{
					if (Integer.valueOf(blocks[i]) > 255 || Integer.valueOf(blocks[i]) < 0)
					{
						return "";
					}				
				}
			} 
			catch (Exception exp) 
			{
				// Catches NumberFormatException, for example from a block too long to fit in an
				// int, and rejects that edit too.
				return "";
			}			
		}
				
		// null accepts the source as typed; non-null text replaces it.
		return filtered;
	}
	
}
