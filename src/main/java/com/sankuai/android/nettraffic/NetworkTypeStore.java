package com.sankuai.android.nettraffic;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers the network type the app was on before the last change and when the app's last
 * activity went away.
 */
public class NetworkTypeStore {
    private static final String PREFS = "net_traffic_network_type";
    private final SharedPreferences prefs;

    public NetworkTypeStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void onNetworkTypeChanged(int previousType) {
        prefs.edit().putInt("previous_type", previousType).putLong("changed_at", System.currentTimeMillis()).apply();
    }

    public void onAllActivitiesDestroyed(int previousType) {
        prefs.edit().putInt("previous_type", previousType).putLong("closed_at", System.currentTimeMillis()).apply();
    }
}
