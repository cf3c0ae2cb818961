/*
 * Stand-in for Google Play services' banner AdView, which no registry serves. No ad service can be
 * reached here: loadAd tells the listener that loading failed, as on a phone without ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Fails synchronously here; the real AdView loads asynchronously.
     */
    public void loadAd(AdRequest request) {
        // 2 is the network error code of the real API.
        if (listener != null)
            listener.onAdFailedToLoad(2);
    }
}
