package com.fenvono.eurotable.views;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The app's numeric keyboard; MainActivity gives it R.xml.keyboard and shows and hides it.
 */
public class NumKeyBoard extends KeyboardView {
    public NumKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
