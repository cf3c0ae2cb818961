package com.fenvono.api.util;

import android.view.View;

public class Utils {
    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }
}
