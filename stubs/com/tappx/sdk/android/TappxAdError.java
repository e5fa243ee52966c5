// Stand-in for the Tappx ad SDK (no network, no real ads); not the real library.
package com.tappx.sdk.android;

public enum TappxAdError {
    /**
     * This is the only value here; the real enum has more error kinds.
     */
    NO_FILL
}
