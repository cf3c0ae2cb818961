package com.fenvono.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The ImageView of the toolbar promo, inflated from a layout.
 */
public class TintableImageView extends ImageView {
    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
