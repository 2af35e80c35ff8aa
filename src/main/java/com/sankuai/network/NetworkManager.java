package com.sankuai.network;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the network layer's DebugAgent: the debug overrides (switch, timeout, one domain per
 * backend; null when not overridden) kept in the app's private preferences, so the choices made in
 * DebugDomainSelectActivity survive a restart.
 */
public final class NetworkManager {
    private static volatile NetworkManager instance;

    public final DebugAgent debugAgent;

    private NetworkManager(Context context) {
        this.debugAgent = new PreferenceDebugAgent(
                context.getApplicationContext().getSharedPreferences("network_debug_agent", Context.MODE_PRIVATE));
    }

    public static NetworkManager getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager(context);
                }
            }
        }
        return instance;
    }

    private static final class PreferenceDebugAgent implements DebugAgent {
        private final SharedPreferences prefs;

        PreferenceDebugAgent(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        @Override
        public void setTimeoutMillis(long timeoutMillis) {
            prefs.edit().putLong("timeout_millis", timeoutMillis).apply();
        }

        @Override
        public long getTimeoutMillis() {
            return prefs.getLong("timeout_millis", 0L);
        }

        @Override
        public boolean isDebugEnabled() {
            return prefs.getBoolean("debug_enabled", false);
        }

        @Override
        public String getDebugEnvironment() {
            return prefs.getString("debug_environment", "");
        }

        @Override
        public void setDebugEnabled(boolean enabled) {
            prefs.edit().putBoolean("debug_enabled", enabled).apply();
        }

        @Override
        public void setDomainWithPort(String domain, int port) {
            prefs.edit().putString("default_domain", domain).putInt("debug_port", port).apply();
        }

        @Override
        public String getDefaultDomain() {
            return prefs.getString("default_domain", null);
        }

        @Override
        public int getDebugPort() {
            return prefs.getInt("debug_port", 0);
        }

        @Override
        public String getApiDomain() {
            return prefs.getString("api_domain", null);
        }

        @Override
        public void setApiDomain(String domain) {
            prefs.edit().putString("api_domain", domain).apply();
        }

        @Override
        public String getSdkDomain() {
            return prefs.getString("sdk_domain", null);
        }

        @Override
        public void setSdkDomain(String domain) {
            prefs.edit().putString("sdk_domain", domain).apply();
        }

        @Override
        public String getMeituanDomain() {
            return prefs.getString("meituan_domain", null);
        }

        @Override
        public String getGaDomain() {
            return prefs.getString("ga_domain", null);
        }

        @Override
        public void setGaDomain(String domain) {
            prefs.edit().putString("ga_domain", domain).apply();
        }

        @Override
        public void setDebugMode(int mode) {
            prefs.edit().putInt("debug_mode", mode).apply();
        }

        @Override
        public String getMapiDomain() {
            return prefs.getString("mapi_domain", null);
        }

        @Override
        public void setMapiDomain(String domain) {
            prefs.edit().putString("mapi_domain", domain).apply();
        }

        @Override
        public String getBookingDomain() {
            return prefs.getString("booking_domain", null);
        }

        @Override
        public void setBookingDomain(String domain) {
            prefs.edit().putString("booking_domain", domain).apply();
        }

        @Override
        public String getTuanDomain() {
            return prefs.getString("tuan_domain", null);
        }

        @Override
        public void setTuanDomain(String domain) {
            prefs.edit().putString("tuan_domain", domain).apply();
        }

        @Override
        public void setMovieDomain(String domain) {
            prefs.edit().putString("movie_domain", domain).apply();
        }

        @Override
        public String getPayDomain() {
            return prefs.getString("pay_domain", null);
        }

        @Override
        public void setPayDomain(String domain) {
            prefs.edit().putString("pay_domain", domain).apply();
        }

        @Override
        public String getMovieDomain() {
            return prefs.getString("movie_domain", null);
        }

        @Override
        public void setMembercardDomain(String domain) {
            prefs.edit().putString("membercard_domain", domain).apply();
        }

        @Override
        public String getMembercardDomain() {
            return prefs.getString("membercard_domain", null);
        }

        @Override
        public void setTakeawayDomain(String domain) {
            prefs.edit().putString("takeaway_domain", domain).apply();
        }

        @Override
        public String getTakeawayDomain() {
            return prefs.getString("takeaway_domain", null);
        }

        @Override
        public void setHuihuiDomain(String domain) {
            prefs.edit().putString("huihui_domain", domain).apply();
        }

        @Override
        public String getHuihuiDomain() {
            return prefs.getString("huihui_domain", null);
        }

        @Override
        public void setBeautyDomain(String domain) {
            prefs.edit().putString("beauty_domain", domain).apply();
        }

        @Override
        public String getBeautyDomain() {
            return prefs.getString("beauty_domain", null);
        }

        @Override
        public void setLocateDomain(String domain) {
            prefs.edit().putString("locate_domain", domain).apply();
        }

        @Override
        public String getLocateDomain() {
            return prefs.getString("locate_domain", null);
        }

        @Override
        public void setAlternateDomain(String domain) {
            prefs.edit().putString("alternate_domain", domain).apply();
        }

        @Override
        public void setFallbackDomain(String domain) {
            prefs.edit().putString("fallback_domain", domain).apply();
        }

        @Override
        public String getConfigDomain() {
            return prefs.getString("config_domain", null);
        }

        @Override
        public void setConfigDomain(String domain) {
            prefs.edit().putString("config_domain", domain).apply();
        }
    }
}
