/*
 * Stand-in for Google Play services' AdListener (see AdView): the banner's load callbacks.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
