/*
 * Wraps two Android services: the connectivity manager, which is asked for the network state on
 * each call, and a private preferences file that holds the sound flag.
 */
package zubair.sopa.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the network is up, and keeps the sound setting, which is on by default.
 */
public class ConnectivityChecker {
    private static final String SOUND = "sound";
    private final Context context;
    private final SharedPreferences preferences;

    public ConnectivityChecker(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public boolean isConnected() {
        final NetworkInfo network = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so that case reports false
        // instead of failing.
        return network != null && network.isConnected();
    }

    public boolean isSoundEnabled() {
        return preferences.getBoolean(SOUND, true);
    }

    public void toggleSound() {
        // Reads the flag and then writes its opposite, so each call flips it; apply writes to disk
        // in the background, while later reads through the same preferences see the new value at
        // once.
        preferences.edit().putBoolean(SOUND, !isSoundEnabled()).apply();
    }
}
