/*
 * Replays network responses that were recorded from earlier real requests, so that a later
 * identical request gets the saved body after an artificial delay. The installed instrumentation
 * calls intercept. When enabled, it first tries mockResponse, which looks up a per-key config and
 * a serialized response file; on a miss it runs the real request and records both the response and
 * how long it took. Configs live in a lazily loaded map that is written back through
 * DevToolsStorage. Response files live in an app or public documents directory. The key for both
 * comes from the current matchMode, so changing the mode orphans entries stored under the other
 * kind of key.
 */
package com.meituan.msc.dev.networkmock;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.NetworkMockHooks;
import com.meituan.msc.dev.utils.AppContextProvider;
import com.meituan.msc.dev.utils.DevToolsStorage;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.common.utils.HexUtils;
import com.sankuai.meituan.arbiter.hook.ArbiterHook;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.RawRequest;
import com.sankuai.meituan.retrofit2.raw.Response2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

public final class NetworkMockManager {

    public static final String TAG = "NetworkMockManager";
    public static final String STORE_KEY = "STORE_KEY_NETWORK_MOCK_CONFIG";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Single shared instance, built in the static block with the filter from
     * NetworkMockRequestFilter.getInstance().
     */
    public static final NetworkMockManager INSTANCE;

    static {
        Paladin.record(-4965888732335694418L);
        INSTANCE = new NetworkMockManager(NetworkMockRequestFilter.getInstance());
    }

    /**
     * When false, intercept passes every request straight to the real network and records nothing.
     */
    public boolean enabled = false;
    public boolean installed = false;
    /**
     * Match key to recorded config; null until getConfigs first loads it from storage.
     */
    public Map<String, NetworkMockConfig> configs;
    public NetworkMockMode mode = NetworkMockMode.ALL;
    public RequestMatchMode matchMode = RequestMatchMode.URL;
    /**
     * Delay applied to every mocked response unless a positive per-key value in urlSpendTimes
     * overrides it; null means use the recorded time.
     */
    public Long globalSpendTime = null;
    public boolean externalStorage = false;
    /**
     * Per-key delays. In CONFIG mode a key's presence here is also what allows it to be mocked or
     * recorded at all.
     */
    public Map<String, Long> urlSpendTimes = new HashMap<>();

    public static NetworkMockManager getInstance() {
        return INSTANCE;
    }

    public NetworkMockRequestFilter filter;

    private NetworkMockManager(NetworkMockRequestFilter filter) {
        this.filter = filter;
    }

    /**
     * Idempotent: the installed flag keeps a second call from registering another instrumentation.
     */
    public final void install() {
        if (installed) {
            return;
        }
        ArbiterHook.addMTInstrumentation(new NetworkMockInstrumentation(this));
        installed = true;
    }

    private boolean isEnabled() {
        return enabled;
    }

    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Falls back to an empty HashMap when nothing is stored, so configs is non-null after this
     * call.
     */
    private void loadConfigs() {
        configs = DevToolsStorage.getVersioned(STORE_KEY, new TypeToken<Map<String, NetworkMockConfig>>() {
        }.getType(), new HashMap<>());
    }

    private void saveConfigs() {
        DevToolsStorage.putVersioned(STORE_KEY, getConfigs());
    }


    /**
     * Synchronized lazy load shared by getConfig and putConfig, so the map is read from storage at
     * most once per process unless configs is reset.
     */
    @NonNull
    private synchronized Map<String, NetworkMockConfig> getConfigs() {

        if (configs == null) {
            loadConfigs();
        }
        return configs;
    }

    private synchronized NetworkMockConfig getConfig(Request request) {
        return getConfigs().get(getKey(request));
    }

    /**
     * Every put rewrites the whole map to storage, so each recorded request persists immediately.
     */
    private synchronized void putConfig(Request request, NetworkMockConfig config) {
        getConfigs().put(getKey(request), config);
        saveConfigs();
    }

    public final void setUrlSpendTime(String url, Long spendTime) {
        this.urlSpendTimes.put(url, spendTime);
    }

    private void setExternalStorage(boolean externalStorage) {
        this.externalStorage = externalStorage;
    }

    /**
     * Non-positive values are ignored, so once set the global delay cannot be cleared back to null
     * here.
     */
    public final void setGlobalSpendTime(long spendTime) {
        if (spendTime > 0) {
            this.globalSpendTime = spendTime;
        }
    }

    private String getKey(Request request) {
        return getMatchKey(request);
    }

    /**
     * The result keys configs, urlSpendTimes and file names alike. Any other enum value throws
     * UnsupportedOperationException.
     */
    private String getMatchKey(Request request) {
        switch (matchMode) {
            case URL:
                return request.url();
            case URL_WITHOUT_QUERY:
                return stripQuery(request.url());
            default:
                throw new UnsupportedOperationException();
        }
    }

    private String stripQuery(String s) {
        if (s == null) {
            return null;
        }
        int index = s.indexOf('?');
        if (index >= 0) {
            return s.substring(0, index);
        }
        return s;
    }

    /**
     * The name is derived from the match key's bytes in the platform default charset, so requests
     * with equal keys share one file.
     */
    private String getFileName(Request request) {
        return HexUtils.encode(getKey(request).getBytes());
    }

    /**
     * With externalStorage true, a missing WRITE_EXTERNAL_STORAGE grant throws RuntimeException,
     * which aborts any save or load.
     */
    private File getCacheDir() {
        File dir;
        if (!externalStorage) {
            dir = CIPStorageCenter
                    .requestExternalFilePath(AppContextProvider.getAppContext(), "msc_dev_tools",
                            "network_mock_response");
        } else {
            if (ContextCompat.checkSelfPermission(AppContextProvider.getAppContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                throw new RuntimeException(
                        "没有WRITE_EXTERNAL_STORAGE权限，请手动授权，或者使用 adb install -g 安装apk");
            }
            dir = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                            + File.separator + "msc_dev_tools", "network_mock_response");
        }
        // Called on every lookup so the directory exists before a file is opened. The return value
        // is not checked.
        dir.mkdirs();
        return dir;
    }

    private void saveResponse(Request request, SerializableResponse response)
            throws IOException {
        String fileName = getFileName(request);
        File cacheFile = new File(getCacheDir(), fileName);
        try (ObjectOutputStream oos = new ObjectOutputStream(
                new FileOutputStream(cacheFile))) {
            oos.writeObject(response);
        }
    }

    /**
     * A missing file or an unknown serialized class yields null, which makes the caller fall back
     * to the network. Other read errors propagate as IOException.
     */
    private SerializableResponse loadResponse(Request request) throws IOException {
        String fileName = getFileName(request);
        File cacheFile = new File(getCacheDir(), fileName);
        if (!cacheFile.exists()) {
            return null;
        }
        try (ObjectInputStream ois = new ObjectInputStream(
                new FileInputStream(cacheFile))) {
            return (SerializableResponse) ois.readObject();
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Applies the same CONFIG-mode and filter gates as mockResponse, so only requests that could
     * later be mocked are written. The stored spendTime is the measured real duration.
     */
    private void recordResponse(Request request, SerializableResponse response,
                                long spendTime) throws IOException {

        // In CONFIG mode, keys absent from urlSpendTimes are neither recorded nor mocked.
        if (mode == NetworkMockMode.CONFIG && !urlSpendTimes.containsKey(getMatchKey(request))) {
            return;
        }
        if (!filter.shouldMock(request)) {
            return;
        }
        saveResponse(request, response);
        NetworkMockConfig config = new NetworkMockConfig();
        config.spendTime = spendTime;
        putConfig(request, config);
    }

    private Response2 getResponse(Request request) throws IOException {
        return loadResponse(request);
    }

    /**
     * Priority order: a positive per-key delay, then globalSpendTime, then the recorded time.
     * Example: recorded 200, global 500, per-key 300 gives 300; without the per-key entry it gives
     * 500.
     */
    private long getSpendTime(long spendTime, Request request) {
        String key = getMatchKey(request);
        if (urlSpendTimes.containsKey(key)) {
            Long aLong = urlSpendTimes.get(key);
            if (aLong != null && aLong > 0) {
                return aLong;
            }
        }
        if (globalSpendTime != null) {
            return globalSpendTime;
        }
        return spendTime;
    }

    /**
     * Priority is raised only for the duration of the sleep and is restored in finally.
     */
    private void sleepWithPriority(long remainTime) {
        final Thread thread = Thread.currentThread();
        int currentPriority = thread.getPriority();
        try {
            thread.setPriority(Thread.MAX_PRIORITY);
            SystemClock.sleep(remainTime);
        } finally {
            thread.setPriority(currentPriority);
        }
    }

    /**
     * Returns null to mean "use the real network". That happens when CONFIG mode excludes the key,
     * no config exists, the filter rejects the request, or the response file is missing.
     */
    private Response2 mockResponse(Request request, long transportStartTime) throws IOException {
        if (mode == NetworkMockMode.CONFIG && !urlSpendTimes.containsKey(getMatchKey(request))) {
            return null;
        }
        NetworkMockConfig config = getConfig(request);
        if (config != null) {
            if (!filter.shouldMock(request)) {
                return null;
            }
            Response2 response = getResponse(request);
            // response为空时走真实网络请求
            if (response == null) {
                return response;
            }
            long spendTime = getSpendTime(config.spendTime, request);
            // Time already spent since intercept started is subtracted, so the total approximates
            // spendTime. Example: spendTime 300 with 50 ms elapsed sleeps 250.
            long transportTime = System.currentTimeMillis() - transportStartTime;
            long remainTime = spendTime - transportTime;
            if (remainTime > 0) {
                sleepWithPriority(remainTime);
            } else {
                // A non-positive remainder means lookup and loading already exceeded the target.
                // The response is returned at once and only an error is logged.
                ReporterLogger.e(TAG, null, "mock network error, remain time is negative, ",
                        request.url(), ", spendTime:", config.spendTime,
                        ", remainTime:", remainTime);
            }

            long actualSpendTime = System.currentTimeMillis() - transportStartTime;

            ReporterLogger.d(TAG, "mock request, url:", request.url(),
                    ", actualSpendTime:", actualSpendTime, ", shouldSpendTime:", spendTime,
                    ", deviation:", (actualSpendTime - spendTime));
            return response;
        }
        return null;
    }

    private RequestMatchMode getMatchMode() {
        return matchMode;
    }

    private void setMatchMode(RequestMatchMode matchMode) {
        this.matchMode = matchMode;
    }

    private NetworkMockMode getMode() {
        return mode;
    }

    private void setMode(NetworkMockMode mode) {
        this.mode = mode;
    }

    /**
     * On a mock miss, the caller receives the SerializableResponse copy built from the real
     * response rather than the original. An IOException while recording propagates even though the
     * real request succeeded.
     */
    public final Response2 intercept(RawRequest rawRequest)
            throws IOException {
        if (!enabled) {
            return NetworkMockHooks.interceptRequest(rawRequest);
        }
        long transportStartTime = System.currentTimeMillis();
        Request request = rawRequest.request();
        Response2 response = mockResponse(request, transportStartTime);
        if (response != null) {
            return response;
        }
        Response2 real = NetworkMockHooks.interceptRequest(rawRequest);
        long spendTime = System.currentTimeMillis() - transportStartTime;
        ReporterLogger.d(TAG, "real request, url:", request.url(), ", spendTime:", spendTime);
        // Built before recording so the same object is both saved to disk and returned.
        SerializableResponse recordResponse = SerializableResponse.build(real);
        recordResponse(request, recordResponse, spendTime);
        return recordResponse;
    }
}
