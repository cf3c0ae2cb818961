/*
 * Supplies the four knockout-round pages of a pager. Positions 0 to 3 map in order to FINAL_1_8,
 * FINAL_1_4, FINAL_1_2 and FINAL. Each round is shown in a new KnockoutFragment whose ID is the
 * position and whose arguments carry the round under "Knockout". Tab titles come from four string
 * resources in the same order.
 */
package com.fenvono.eurotable.PageAdapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.fenvono.eurotable.Fragments.KnockoutFragment;
import com.fenvono.eurotable.Logic.Knockouts;
import com.fenvono.eurotable.R;

public class KnockoutPageAdapter extends PageAdapter
{
	public KnockoutPageAdapter(FragmentManager fm, Context context)
	{
		// The 4 must match the cases handled in both switches.
		super(fm, context, 4);
	}

	@Override
	public Fragment getItem(int position)
	{
		Knockouts defaultScreen = null;
		switch (position)
		{
			case 0:
				defaultScreen = Knockouts.FINAL_1_8;
				break;
			case 1:
				defaultScreen = Knockouts.FINAL_1_4;
				break;
			case 2:
				defaultScreen = Knockouts.FINAL_1_2;
				break;
			case 3:
				defaultScreen = Knockouts.FINAL;
				break;
		}
		KnockoutFragment frag = new KnockoutFragment();
		// The position ID lets a later update Bundle with a matching "ID" reach this page.
		frag.setID(position);
		if (defaultScreen != null)
		{
			Bundle args = new Bundle();
			args.putSerializable("Knockout", defaultScreen);
			frag.setArguments(args);
		}
		return frag;
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		// Any position outside 0..3 keeps this empty title.
		String title = "";
		switch (position)
		{
			case 0:
				title = context.getResources().getString(R.string.Knockout_1);
				break;
			case 1:
				title = context.getResources().getString(R.string.Knockout_2);
				break;
			case 2:
				title = context.getResources().getString(R.string.Knockout_3);
				break;
			case 3:
				title = context.getResources().getString(R.string.Knockout_4);
				break;
		}
		return title;
	}
}
