package com.meituan.android.common.horn;

import android.content.Context;
import android.text.TextUtils;

import com.sankuai.wme.utils.LocalServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the config of each type in the app's files and fetches it from a config server.
 * <p>
 * Cache: one file per type, files/horn/final_horn_config_TYPE, written with an
 * ObjectOutputStream: the app version (UTF), the number of entries (int), then key and value
 * objects in pairs. The server's config is the entry "horn". The developer screens keep debug
 * copies in files/hornTest, where an entry "customer" overrides "horn".
 * <p>
 * Server: the system property horn.server gives its base URL, a host on this machine (for example
 * http://127.0.0.1:8080); without it nothing is fetched and Horn answers from the cache. A type is
 * fetched with GET BASE/horn/TYPE?PARAMS (plus debug=true in debug mode); a 200 reply's body is
 * the config, and its header Horn-Poll-Duration gives the minutes between polls of the type.
 */
public class HornFetcher {

    public static final String SERVER_PROPERTY = "horn.server";
    private static final String CACHE_DIR = "horn";
    private static final String TEST_CACHE_DIR = "hornTest";
    private static final String CONFIG_PREFIX = "final_horn_config_";
    private static final String KEY_HORN = "horn";
    private static final String KEY_CUSTOMER = "customer";
    private static final String POLL_DURATION_HEADER = "Horn-Poll-Duration";
    private static final int TIMEOUT_MILLIS = 10000;
    private static final String TAG = "HORN_DEBUG";

    private static volatile HornFetcher sInstance;

    private final Context mContext;
    /**
     * The services the app named at init; the last configuration given is kept.
     */
    private volatile HornConfiguration mConfiguration;
    private final Map<String, Integer> mPollDurations = new ConcurrentHashMap<>();

    private HornFetcher(Context context) {
        mContext = context;
    }

    /**
     * Only the first caller's context is kept; a non-null configuration replaces the one held.
     */
    public static HornFetcher getInstance(Context context, HornConfiguration configuration) {
        HornFetcher fetcher = sInstance;
        if (fetcher == null) {
            synchronized (HornFetcher.class) {
                fetcher = sInstance;
                if (fetcher == null) {
                    Context appContext = context.getApplicationContext();
                    fetcher = new HornFetcher(appContext != null ? appContext : context);
                    sInstance = fetcher;
                }
            }
        }
        if (configuration != null) {
            fetcher.mConfiguration = configuration;
        }
        return fetcher;
    }

    /**
     * Minutes between polls of the type as the server last gave them; 0 means the type is not
     * polled.
     */
    public int obtainPollDuration(String type) {
        Integer duration = type == null ? null : mPollDurations.get(type);
        return duration == null ? 0 : duration;
    }

    /**
     * The cached config of the type, or null. In debug mode a debug copy is read first when there
     * is one, and its "customer" entry, when not empty, wins over "horn".
     */
    String readCache(String type, boolean debug) {
        File testFile = configFile(TEST_CACHE_DIR, type);
        if (debug && testFile.exists()) {
            Map<String, String> entries = readConfigFile(testFile);
            String customer = entries.get(KEY_CUSTOMER);
            return TextUtils.isEmpty(customer) ? entries.get(KEY_HORN) : customer;
        }
        return readConfigFile(configFile(CACHE_DIR, type)).get(KEY_HORN);
    }

    /**
     * Replaces the type's cache file; the new file is written beside it and renamed over it.
     */
    void writeCache(String type, String config) {
        File file = configFile(CACHE_DIR, type);
        File parent = file.getParentFile();
        if (!parent.exists() && !parent.mkdirs()) {
            Logw.d(TAG, "cannot create " + parent);
            return;
        }
        File tmp = new File(parent, file.getName() + ".tmp");
        try (ObjectOutputStream os = new ObjectOutputStream(new FileOutputStream(tmp))) {
            os.writeUTF(appVersion());
            os.writeInt(1);
            os.writeObject(KEY_HORN);
            os.writeObject(config);
        } catch (IOException e) {
            Logw.d(TAG, "cannot write cache of " + type + ": " + e);
            tmp.delete();
            return;
        }
        if (!tmp.renameTo(file)) {
            Logw.d(TAG, "cannot replace " + file);
            tmp.delete();
        }
    }

    void clearCache(String type) {
        configFile(CACHE_DIR, type).delete();
    }

    /**
     * The type's config from the server, or null when no server is set, it is not on this machine,
     * it has no config for the type or cannot be reached.
     */
    String fetch(String type, Map<String, Object> params, boolean debug) {
        String server = LocalServer.baseUrl(SERVER_PROPERTY);
        if (server == null) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            StringBuilder url = new StringBuilder(server);
            url.append("horn/").append(encode(type));
            Map<String, Object> query = params == null ? new HashMap<String, Object>() : new HashMap<>(params);
            if (debug) {
                query.put("debug", "true");
            }
            char separator = '?';
            for (Map.Entry<String, Object> entry : query.entrySet()) {
                url.append(separator).append(encode(entry.getKey())).append('=')
                        .append(encode(String.valueOf(entry.getValue())));
                separator = '&';
            }
            connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                Logw.d(TAG, "fetch " + type + ": HTTP " + code);
                return null;
            }
            String duration = connection.getHeaderField(POLL_DURATION_HEADER);
            if (duration != null) {
                try {
                    mPollDurations.put(type, Integer.parseInt(duration.trim()));
                } catch (NumberFormatException e) {
                    Logw.d(TAG, "fetch " + type + ": bad " + POLL_DURATION_HEADER + " " + duration);
                }
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        } catch (IOException | RuntimeException e) {
            Logw.d(TAG, "fetch " + type + " failed: " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private File configFile(String dir, String type) {
        return new File(new File(mContext.getFilesDir(), dir), CONFIG_PREFIX + type);
    }

    /**
     * The entries of a cache file; empty when it is missing, and only those read before the fault
     * when it is damaged. The app version it starts with is read past.
     */
    private static Map<String, String> readConfigFile(File file) {
        Map<String, String> entries = new HashMap<>();
        if (!file.exists()) {
            return entries;
        }
        try (ObjectInputStream is = new ObjectInputStream(new FileInputStream(file))) {
            is.readUTF();
            int size = is.readInt();
            for (int i = 0; i < size; i++) {
                String key = (String) is.readObject();
                String value = (String) is.readObject();
                entries.put(key, value);
            }
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            Logw.d(TAG, "cannot read " + file + ": " + e);
        }
        return entries;
    }

    private String appVersion() {
        try {
            String version = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
            return version == null ? "" : version;
        } catch (Exception e) {
            return "";
        }
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, "UTF-8");
    }
}
