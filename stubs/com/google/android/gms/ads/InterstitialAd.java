// Stand-in for the Google Mobile Ads SDK (no network, no real ads); not the real library.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * An interstitial that loads at once and becomes loaded. show() uses it up (not loaded any more)
 * and reports onAdOpened, then onAdClosed, to the listener if one is set.
 */
public final class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;
    private int shownCount;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads at once and never fails, and the unset ad unit id is ignored; the SDK loads
     * asynchronously.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        shownCount++;
        final AdListener current = listener;
        if (current != null) {
            // Closed at once, while the SDK waits for the user to dismiss the ad.
            current.onAdOpened();
            current.onAdClosed();
        }
    }

    public int getShownCount() {
        return shownCount;
    }
}
