// Stand-in for the Tappx ad SDK (no network, no real ads); not the real library.
package com.tappx.sdk.android;

import android.content.Context;

/**
 * An interstitial that loads at once and becomes ready (and shows itself if auto-show is on).
 * show() uses it up (not ready any more) and reports shown, then dismissed, to the listener if one
 * is set. After destroy() it does nothing.
 */
public final class TappxInterstitial {
    private final Context context;
    private final String appKey;
    private TappxInterstitialListener listener;
    private boolean autoShowWhenReady;
    private boolean ready;
    private boolean destroyed;
    private int shownCount;

    public TappxInterstitial(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
    }

    public void setAutoShowWhenReady(boolean autoShowWhenReady) {
        this.autoShowWhenReady = autoShowWhenReady;
    }

    public void setListener(TappxInterstitialListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (destroyed) {
            return;
        }
        // Becomes ready at once and calls the listener synchronously; the real SDK loads over the
        // network and reports later.
        ready = true;
        if (listener != null) {
            listener.onInterstitialLoaded(this);
        }
        if (autoShowWhenReady) {
            show();
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (destroyed || !ready) {
            return;
        }
        ready = false;
        shownCount++;
        final TappxInterstitialListener current = listener;
        if (current != null) {
            // Shown and dismissed fire back to back here; the real SDK reports dismissal only when
            // the user closes the ad.
            current.onInterstitialShown(this);
            current.onInterstitialDismissed(this);
        }
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        listener = null;
    }

    public int getShownCount() {
        return shownCount;
    }
}
