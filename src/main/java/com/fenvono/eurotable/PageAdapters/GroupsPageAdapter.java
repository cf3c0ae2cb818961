/*
 * Supplies the six pages of a swipeable pager, one per group A to F. Each page is a new
 * GroupsFragment whose ID is its position and whose "Group" argument is the matching Groups value.
 * Its tab title is a resource string followed by that same value. The position-to-group mapping is
 * written out in both methods, so the two must stay in step.
 */
package com.fenvono.eurotable.PageAdapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.fenvono.eurotable.Fragments.GroupsFragment;
import com.fenvono.eurotable.Logic.Groups;
import com.fenvono.eurotable.R;

public class GroupsPageAdapter extends PageAdapter
{
	public GroupsPageAdapter(FragmentManager fm, Context context)
	{
		// The 6 must match the number of cases handled in both switches.
		super(fm, context, 6);
	}

	@Override
	public Fragment getItem(int position)
	{
		Groups defaultScreen = null;
		switch (position)
		{
			case 0:
				defaultScreen = Groups.A;
				break;
			case 1:
				defaultScreen = Groups.B;
				break;
			case 2:
				defaultScreen = Groups.C;
				break;
			case 3:
				defaultScreen = Groups.D;
				break;
			case 4:
				defaultScreen = Groups.E;
				break;
			case 5:
				defaultScreen = Groups.F;
				break;
		}
		GroupsFragment frag = new GroupsFragment();
		// The position doubles as the fragment ID, which PageAdapter.getItemPosition compares with
		// the "ID" of a pending update Bundle.
		frag.setID(position);
		// A position outside 0..5 leaves defaultScreen null, so no arguments are attached.
		if (defaultScreen != null)
		{
			Bundle args = new Bundle();
			args.putSerializable("Group", defaultScreen);
			frag.setArguments(args);
		}
		return frag;
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		Groups defaultScreen = null;
		switch (position)
		{
			case 0:
				defaultScreen = Groups.A;
				break;
			case 1:
				defaultScreen = Groups.B;
				break;
			case 2:
				defaultScreen = Groups.C;
				break;
			case 3:
				defaultScreen = Groups.D;
				break;
			case 4:
				defaultScreen = Groups.E;
				break;
			case 5:
				defaultScreen = Groups.F;
				break;
		}
		return context.getResources().getString(R.string.Group) + " " + defaultScreen;
	}
}
