/*
 * Declares an empty public final class with no fields or methods.
 */
package com.white.voip;

public final class ResourceIdsBlockOne 
{	
}
