/*
 * Base for the app's fragment pagers: it fixes the tab count at construction and forwards refresh
 * data to live pages. Calling update stores a Bundle and triggers notifyDataSetChanged, which
 * makes the pager call getItemPosition for each live fragment. There, the BaseFragment whose ID
 * equals the bundle's "ID" receives the whole bundle.
 */
package com.fenvono.eurotable.PageAdapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenvono.eurotable.Fragments.BaseFragment;

public abstract class PageAdapter extends FragmentPagerAdapter
{
	protected Context context;
	protected int numOfTabs;
	/**
	 * This is never cleared, so every later getItemPosition call forwards the same data again.
	 */
	private Bundle updateData;

	public PageAdapter(FragmentManager fm, Context context, int numOfTabs)
	{
		super(fm);
		this.context = context;
		this.numOfTabs = numOfTabs;
	}

	public void update(Bundle data)
	{
		updateData = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return numOfTabs;
	}

	@Override
	public int getItemPosition(Object object)
	{
		// Pass the pending update data to the fragment whose ID matches
		if (object instanceof BaseFragment && updateData != null)
		{
			// getInt yields 0 when "ID" is absent, so the first page would then be the target.
			int refreshID = updateData.getInt("ID");
			try
			{
				if (((BaseFragment) object).ID == refreshID)
					((BaseFragment) object).update(updateData);
			}
			catch (NullPointerException ignored)
			{
			}
		}
		// Returning the default keeps each existing page in place rather than recreating it.
		return super.getItemPosition(object);
	}
}
