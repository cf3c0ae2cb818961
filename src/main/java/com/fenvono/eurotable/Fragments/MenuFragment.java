/*
 * Hosts a pager of either knockout or group pages, chosen by the "Screen" argument, with a header
 * that shows the current page title and left and right arrows. Each page selection calls
 * UpdateFragment, which refreshes the title and arrow state and then forwards a bundle with the
 * current page index to the adapter. updateGroups lets a caller refresh all the other group pages
 * without analytics hits.
 */
package com.fenvono.eurotable.Fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fenvono.eurotable.PageAdapters.GroupsPageAdapter;
import com.fenvono.eurotable.PageAdapters.KnockoutPageAdapter;
import com.fenvono.eurotable.PageAdapters.PageAdapter;
import com.fenvono.eurotable.PageAdapters.TabType;
import com.fenvono.eurotable.R;
import com.fenvono.eurotable.views.NewViewPager;

public class MenuFragment extends BaseFragment {
    private PageAdapter pageAdapter;
    private NewViewPager viewPager;

    /**
     * Selecting a page, by swipe or by an arrow, refreshes the header and the newly shown page by
     * calling UpdateFragment directly with no data.
     */
    ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            UpdateFragment(null);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    private TabType Screen;

    public MenuFragment() {
        setDebug(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Screen = (TabType)getArguments().getSerializable("Screen");

        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any value other than KNOCKOUT, including null, selects the group pages.
        if (Screen == TabType.KNOCKOUT)
            pageAdapter = new KnockoutPageAdapter(getChildFragmentManager(), getContext());
        else
            pageAdapter = new GroupsPageAdapter(getChildFragmentManager(), getContext());

        viewPager = (NewViewPager) getView().findViewById(R.id.container);
        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(pageListener);

        update(null);
    }

    /**
     * Refreshes every group page except the one at the given index, with analytics off. For
     * example, with 6 pages and index 2, pages 0, 1, 3, 4 and 5 are updated. An out-of-range index
     * updates them all, and on the knockout screen nothing happens.
     */
    public void updateGroups(int not_need_to_update) {
        if (Screen == TabType.GROUPS) {
            for (int i = 0; i < pageAdapter.getCount(); ++i)
                if (i != not_need_to_update) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("ID", i);
                    bundle.putBoolean("ToAnalytics", false);
                    pageAdapter.update(bundle);
                }
        }
    }

    @Override
    public void UpdateFragment(Bundle data) {
        super.UpdateFragment(data);

        Bundle bundle = new Bundle();

        // A caller's bundle is reused, and its "ID" is overwritten with the current page while its
        // other keys still reach the adapter.
        if (data != null)
            bundle = data;

        bundle.putInt("ID", viewPager.getCurrentItem());


        String tab_name = pageAdapter.getPageTitle(viewPager.getCurrentItem()).toString().toUpperCase();

        TextView tabName = (TextView) getView().findViewById(R.id.tab_name);
        tabName.setText(tab_name);

        ImageButton leftArrow = (ImageButton) getView().findViewById(R.id.left_arrow);
        // Click listeners are replaced on each refresh, and the bounds checks keep the pager from
        // moving past the first or last page.
        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager.getCurrentItem() > 0)
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        });

        ImageButton rightArrow = (ImageButton) getView().findViewById(R.id.right_arrow);
        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager.getCurrentItem() < pageAdapter.getCount() - 1)
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        });

        // At an edge the arrow drawable is swapped for a plain white background; on page 0, for
        // example, the left arrow turns white.
        if (viewPager.getCurrentItem() <= 0)
            ((ImageButton) getView().findViewById(R.id.left_arrow)).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        else
            ((ImageButton) getView().findViewById(R.id.left_arrow)).setBackgroundResource(R.drawable.left_arrow);

        if (viewPager.getCurrentItem() >= pageAdapter.getCount()-1)
            ((ImageButton) getView().findViewById(R.id.right_arrow)).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        else
            ((ImageButton) getView().findViewById(R.id.right_arrow)).setBackgroundResource(R.drawable.right_arrow);


        // The page update runs last, after the header shows the current item.
        pageAdapter.update(bundle);
    }

}
