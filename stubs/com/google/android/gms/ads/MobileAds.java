// Stand-in for the Google Mobile Ads SDK (no network, no real ads); not the real library.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    /**
     * Does nothing here, while the real SDK starts its initialization.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
