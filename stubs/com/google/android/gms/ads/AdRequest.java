// Stand-in for the Google Mobile Ads SDK (no network, no real ads); not the real library.
package com.google.android.gms.ads;

/** An ad request; it carries nothing here. */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
