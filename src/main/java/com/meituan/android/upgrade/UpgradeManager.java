package com.meituan.android.upgrade;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.meituan.android.uptodate.model.VersionInfo;
import com.sankuai.wme.utils.LocalServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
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
        String server = LocalServer.baseUrl(SERVER_PROPERTY);
        if (server == null) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            StringBuilder url = new StringBuilder(server);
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
            connection = (HttpURLConnection) new URL(url.toString()).openConnection();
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

    /**
     * Checks on a background thread and answers the callback on the main thread: onError when
     * there is no answer (see {@link #b()}), else onResultWithForce with the offer, its isManual
     * set from manual. silent is the host's wish to show no progress of the check; this manager
     * shows none either way.
     */
    public void a(final boolean manual, final boolean silent, final UpgradeCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final VersionInfo info = b();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (info == null) {
                            callback.onError(new UpgradeException("no answer from the upgrade server"));
                            return;
                        }
                        info.isManual = manual;
                        callback.onResultWithForce(info, info.forceupdate == 1);
                    }
                });
            }
        }, TAG).start();
    }

    /**
     * Offers the update to the user: a build newer than the installed one with a download
     * address opens that address in the browser. Nothing happens for no offer or an offer that is
     * not newer.
     */
    public void a(VersionInfo info, boolean manual) {
        Context ctx = context;
        if (ctx == null || info == null || !info.isUpdated || TextUtils.isEmpty(info.appHttpsUrl)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.appHttpsUrl));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        } catch (Exception e) {
            Log.d(TAG, "open download address failed: " + e);
        }
    }

    /**
     * Downloads the offered build into the host's download folder on a background thread and
     * reports to the listener on the main thread. The same rule as {@link #b()} holds: only an
     * address on this machine is fetched, any other fails.
     */
    public void a(final VersionInfo info, boolean manual, final UpgradeDownloadListener listener) {
        final b cfg = config;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    if (cfg == null || info == null || TextUtils.isEmpty(info.appHttpsUrl)) {
                        throw new DownloadException("nothing to download");
                    }
                    URL target = new URL(info.appHttpsUrl);
                    if (!InetAddress.getByName(target.getHost()).isLoopbackAddress()) {
                        throw new DownloadException("download address is not on this machine: " + info.appHttpsUrl);
                    }
                    File folder = new File(TextUtils.isEmpty(cfg.g()) ? context.getCacheDir().getPath() : cfg.g());
                    if (!folder.exists() && !folder.mkdirs()) {
                        throw new DownloadException("cannot create " + folder);
                    }
                    final File file = new File(folder, "upgrade_" + info.currentVersion + ".apk");
                    connection = (HttpURLConnection) target.openConnection();
                    connection.setConnectTimeout(TIMEOUT_MILLIS);
                    connection.setReadTimeout(TIMEOUT_MILLIS);
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new DownloadException("HTTP " + connection.getResponseCode());
                    }
                    final long total = connection.getContentLength();
                    main.post(() -> listener.onStart(total));
                    long current = 0;
                    try (InputStream in = connection.getInputStream();
                         FileOutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            current += n;
                            final long done = current;
                            main.post(() -> listener.onProgress(total, done));
                        }
                    }
                    final long size = current;
                    main.post(() -> listener.onComplete(file.getPath(), size));
                } catch (final DownloadException e) {
                    main.post(() -> listener.onFail(e));
                } catch (final IOException | RuntimeException e) {
                    main.post(() -> listener.onFail(new DownloadException("download failed", e)));
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }, TAG).start();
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
