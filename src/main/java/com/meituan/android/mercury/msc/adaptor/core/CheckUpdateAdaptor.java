package com.meituan.android.mercury.msc.adaptor.core;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.meituan.android.mercury.msc.adaptor.bean.MSCAppMetaInfo;
import com.meituan.android.mercury.msc.adaptor.bean.MSCMetaInfo;
import com.meituan.android.mercury.msc.adaptor.bean.MSCMetaInfoRequest;
import com.meituan.android.mercury.msc.adaptor.callback.MetaInfoCallback;
import com.meituan.android.mercury.msc.adaptor.report.MSCMetaInfoRunnableTrace;
import com.meituan.met.mercury.load.bean.ExtraParamsBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Fetches the meta info of MSC apps: the version and the packages each app id has. Unless the
 * request forces an update, apps already fetched are answered from memory. Otherwise the check
 * list is asked for at the request's meta info url: a POST of {"mscAppIds":[...]} answered with
 * the meta info as JSON. The default meta info service belongs to the DDD resource service, which
 * this build does not have, so a request with no url that memory cannot answer fails.
 * The answer is delivered on the calling thread.
 */
public final class CheckUpdateAdaptor {

    public static final int ERROR_CODE = -1;

    private static volatile CheckUpdateAdaptor instance;

    private final Map<String, MSCAppMetaInfo> metaInfoCache = new ConcurrentHashMap<>();

    private final Gson gson = new Gson();

    private CheckUpdateAdaptor() {
    }

    public static CheckUpdateAdaptor getInstance() {
        if (instance == null) {
            synchronized (CheckUpdateAdaptor.class) {
                if (instance == null) {
                    instance = new CheckUpdateAdaptor();
                }
            }
        }
        return instance;
    }

    public void fetchMetaInfo(MSCMetaInfoRequest request) {
        MSCMetaInfoRunnableTrace trace = MSCMetaInfoRunnableTrace.create(String.valueOf(request.appIds),
                MSCMetaInfoRunnableTrace.TYPE_REQUEST, request.forceUpdate);
        if (!request.forceUpdate) {
            MSCMetaInfo cached = getCachedMetaInfo(request.appIds);
            if (cached != null) {
                if (trace != null) {
                    trace.markDispatched(MSCMetaInfoRunnableTrace.FROM_CACHE);
                    trace.finish(true, null);
                }
                request.callback.onMetaInfo(cached);
                return;
            }
        }
        if (trace != null) {
            trace.markDispatched(MSCMetaInfoRunnableTrace.FROM_NETWORK);
        }
        MSCMetaInfo metaInfo;
        try {
            if (TextUtils.isEmpty(request.metaInfoTestUrl)) {
                throw new IOException("meta info service not available");
            }
            metaInfo = requestMetaInfo(request.metaInfoTestUrl, request.appIds);
        } catch (IOException | JsonParseException e) {
            MSCLoadExeption exception = new MSCLoadExeption(ERROR_CODE, "fetch meta info of " + request.appIds
                    + " failed: " + e.getMessage(), null);
            if (trace != null) {
                trace.finish(false, exception);
            }
            request.callback.onMetaInfoFail(exception);
            return;
        }
        if (metaInfo != null && metaInfo.getMscApps() != null) {
            for (MSCAppMetaInfo app : metaInfo.getMscApps()) {
                if (app != null && app.getAppId() != null) {
                    metaInfoCache.put(app.getAppId(), app);
                    PublishIdManager.getInstance().record(app.getAppId(), app.getPublishId());
                }
            }
        }
        if (trace != null) {
            trace.finish(true, null);
        }
        request.callback.onMetaInfo(metaInfo);
    }

    /**
     * Checks the apps for updates at the default meta info service; see batchCheckUpdateByUrl.
     */
    public static void batchCheckUpdate(List<String> appIds, List<ExtraParamsBean> extraParams,
                                        List<MSCAppMetaInfo> cachedMetaInfo, MetaInfoCallback callback) {
        batchCheckUpdateByUrl(appIds, null, extraParams, cachedMetaInfo, callback);
    }

    /**
     * Checks the apps for updates: their meta info is asked for at url (a test service; null or
     * empty for the default one) even when memory holds it. The caller's cached meta info is kept
     * for the apps memory has none of, so they still answer from memory when the check fails.
     * This stand-in's request carries the app ids only, not the extra params.
     */
    public static void batchCheckUpdateByUrl(List<String> appIds, String url, List<ExtraParamsBean> extraParams,
                                             List<MSCAppMetaInfo> cachedMetaInfo, MetaInfoCallback callback) {
        CheckUpdateAdaptor adaptor = getInstance();
        if (cachedMetaInfo != null) {
            for (MSCAppMetaInfo app : cachedMetaInfo) {
                if (app != null && app.getAppId() != null && !adaptor.metaInfoCache.containsKey(app.getAppId())) {
                    adaptor.metaInfoCache.put(app.getAppId(), app);
                }
            }
        }
        adaptor.fetchMetaInfo(new MSCMetaInfoRequest(appIds, true, url, 1, callback));
    }

    /**
     * Forgets the app's fetched meta info, so the next request for it asks the server.
     */
    public void clearCachedMetaInfo(String appId) {
        metaInfoCache.remove(appId);
    }

    /**
     * The fetched meta info of all the given apps, or null when any of them has none yet.
     */
    private MSCMetaInfo getCachedMetaInfo(List<String> appIds) {
        if (appIds == null || appIds.isEmpty()) {
            return null;
        }
        List<MSCAppMetaInfo> apps = new ArrayList<>(appIds.size());
        for (String appId : appIds) {
            MSCAppMetaInfo app = appId == null ? null : metaInfoCache.get(appId);
            if (app == null) {
                return null;
            }
            apps.add(app);
        }
        MSCMetaInfo metaInfo = new MSCMetaInfo();
        metaInfo.mscApps = apps;
        return metaInfo;
    }

    private MSCMetaInfo requestMetaInfo(String url, List<String> appIds) throws IOException {
        JSONObject body = new JSONObject();
        try {
            body.put("mscAppIds", new JSONArray(appIds));
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("meta info answered " + code);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                text.write(buffer, 0, n);
            }
            in.close();
            return gson.fromJson(text.toString("UTF-8"), MSCMetaInfo.class);
        } finally {
            connection.disconnect();
        }
    }
}
