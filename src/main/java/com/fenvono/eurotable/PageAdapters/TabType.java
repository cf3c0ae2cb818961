/*
 * Names the two top-level tabs, given to MenuFragment as its starting screen.
 */
package com.fenvono.eurotable.PageAdapters;

public enum TabType
{
	GROUPS, KNOCKOUT
}
