package com.meituan.android.upgrade;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.meituan.android.uptodate.model.VersionInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Asks the upgrade server whether a newer build of the app exists.
 * <p>
 * Server: the system property upgrade.server gives its base URL, a host on this machine (for
 * example http://127.0.0.1:8080); only loopback hosts are taken. Without it there is no upgrade
 * server and {@link #b()} answers null. A check is GET BASE/upgrade/APP_NAME with the query
 * appKey, versionCode, cityId, userId and uuid and the host's extra headers; a 200 reply's body
 * is the {@link VersionInfo} as JSON.
 */
public final class UpgradeManager {

    public static final String SERVER_PROPERTY = "upgrade.server";
    private static final String TAG = "UpgradeManager";
    private static final int TIMEOUT_MILLIS = 10000;

    private static volatile UpgradeManager sInstance;

    private volatile Context context;
    private volatile b config;

    private UpgradeManager() {
    }

    public static UpgradeManager a() {
        UpgradeManager manager = sInstance;
        if (manager == null) {
            synchronized (UpgradeManager.class) {
                manager = sInstance;
                if (manager == null) {
                    manager = new UpgradeManager();
                    sInstance = manager;
                }
            }
        }
        return manager;
    }

    /**
     * Sets the app context and the host's settings; a later call replaces both.
     */
    public void a(Context context, b config) {
        if (context == null || config == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        this.context = appContext != null ? appContext : context;
        this.config = config;
    }

    /**
     * Checks now, on the calling thread, and returns what the server offers; null before
     * {@link #a(Context, b)}, without a server, or when the check fails.
     */
    public VersionInfo b() {
        Context ctx = context;
        b cfg = config;
        if (ctx == null || cfg == null) {
            return null;
        }
        String server = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(server)) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            StringBuilder url = new StringBuilder(server);
            if (url.charAt(url.length() - 1) != '/') {
                url.append('/');
            }
            url.append("upgrade/").append(encode(cfg.a()));
            Map<String, String> query = new LinkedHashMap<>();
            query.put("appKey", cfg.b());
            query.put("versionCode", String.valueOf(versionCode(ctx)));
            query.put("cityId", cfg.h());
            query.put("userId", cfg.d());
            query.put("uuid", cfg.e());
            char separator = '?';
            for (Map.Entry<String, String> entry : query.entrySet()) {
                url.append(separator).append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
                separator = '&';
            }
            URL target = new URL(url.toString());
            if (!InetAddress.getByName(target.getHost()).isLoopbackAddress()) {
                Log.d(TAG, SERVER_PROPERTY + " is not on this machine: " + server);
                return null;
            }
            connection = (HttpURLConnection) target.openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            Map<String, String> headers = cfg.i();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    if (header.getKey() != null && header.getValue() != null) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                Log.d(TAG, "check: HTTP " + code);
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
                return new Gson().fromJson(body.toString("UTF-8"), VersionInfo.class);
            }
        } catch (IOException | RuntimeException e) {
            Log.d(TAG, "check failed: " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static int versionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }
}
