package com.sankuai.wme.utils;

import android.text.TextUtils;
import android.util.Log;

import java.net.InetAddress;
import java.net.URL;

/**
 * A server on this machine that a system property names by its base URL (for example
 * -Dhorn.server=http://127.0.0.1:8080): the remote config, the upgrade check, the business API and
 * the passport follow such a setting. Only a loopback host is taken.
 */
public final class LocalServer {

    private static final String TAG = "LocalServer";

    private LocalServer() {
    }

    /**
     * The property's base URL, ending in '/', or null when the property is not set, is not a URL
     * or names a host that is not on this machine.
     */
    public static String baseUrl(String property) {
        String server = System.getProperty(property);
        if (TextUtils.isEmpty(server)) {
            return null;
        }
        try {
            if (!InetAddress.getByName(new URL(server).getHost()).isLoopbackAddress()) {
                Log.w(TAG, property + " is not on this machine: " + server);
                return null;
            }
        } catch (Exception e) {
            Log.w(TAG, property + " is not a server URL: " + server);
            return null;
        }
        return server.endsWith("/") ? server : server + "/";
    }
}
