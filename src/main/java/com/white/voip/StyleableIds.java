/*
 * Holds three public int arrays of seven, one and two values; the arrays can be changed, so a
 * write to an element is seen by every user.
 */
package com.white.voip;

public final class StyleableIds 
{
	public static final int[] attrsPrimary = new int[]{
		2130771970,
		2130771971,
		2130771972,
		2130771973,
		2130771974,
		2130771975,
		2130771976
	};
	
	public static final int[] attrsSecondary = new int[]{
		2130771977
	};
	
	public static final int[] attrsTertiary = new int[]{
		2130771968,
		2130771969
	};	
}
