// Stand-in for the Google Mobile Ads SDK (no network, no real ads); not the real library.
package com.google.android.gms.ads;

/** Ad events; every callback is empty by default. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
