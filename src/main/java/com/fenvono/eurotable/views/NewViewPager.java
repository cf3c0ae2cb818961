package com.fenvono.eurotable.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager of the group and knockout round pages that MenuFragment's arrows move.
 */
public class NewViewPager extends ViewPager {
    public NewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
