/*
 * Supplies the two top-level pages, Groups and Knockout. Each is a new MenuFragment whose ID is
 * its position and whose "Screen" argument is the TabType to show first. Titles come from two
 * string resources.
 */
package com.fenvono.eurotable.PageAdapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.fenvono.eurotable.Fragments.MenuFragment;
import com.fenvono.eurotable.R;

public class TabsPageAdapter extends PageAdapter
{
	public TabsPageAdapter(FragmentManager fm, Context context)
	{
		super(fm, context, 2);
	}

	@Override
	public Fragment getItem(int position)
	{
		// Every position other than 1, including out-of-range ones, falls back to GROUPS, so
		// arguments are always set here.
		TabType defaultScreen = TabType.GROUPS;
		if (position == 1)
			defaultScreen = TabType.KNOCKOUT;
		MenuFragment menuFragment = new MenuFragment();
		menuFragment.setID(position);
		Bundle args = new Bundle();
		args.putSerializable("Screen", defaultScreen);
		menuFragment.setArguments(args);
		return menuFragment;
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		// Positions other than 0 and 1 return null.
		String title = null;

		switch (position)
		{
			case 0:
				title = context.getResources().getString(R.string.Groups);
				break;
			case 1:
				title = context.getResources().getString(R.string.Knockout);
				break;
		}
		return title;
	}
}
