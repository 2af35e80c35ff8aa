/*
 * Builds ad requests: the constructors install the shared HTTP executor and prepare
 * MidasResourceManager, loadMetaInfo fetches the stored meta info, and fillBundle turns it into
 * packagever, viewids and viewtypes entries in the caller's parameter bundle. The request helpers
 * then wrap one HTTP call in a cold Observable that runs on the io scheduler and delivers on the
 * Android main thread, so every subscription sends a fresh request. GET requests carry the bundle
 * as query parameters; other methods only check it for null and send url, host alias and headers.
 */
package com.soldedor.ad.agent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.soldedor.ad.network.HttpEngine;
import com.soldedor.ad.network.HttpExecutor;
import com.soldedor.ad.network.model.BaseResponse2;
import com.soldedor.ad.network.model.HttpRequestModel;
import com.soldedor.ad.network.model.ResponseCallback;
import com.soldedor.ad.resource.BaseUpdateTask;
import com.soldedor.ad.resource.MidasResourceManager;
import com.soldedor.ad.resource.model.MidasMetaInfo;

import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.Subject;

/**
 * 请求类
 *
 */
public final class RequestAgent {
    private Context context;
    public Subject subject;

    /**
     * Both constructors write to shared state reached through HttpEngine.setExecutor and the
     * MidasResourceManager singleton rather than to this object; this one hands the intent to the
     * manager.
     */
    private RequestAgent(Context context, HttpExecutor httpExecutor, Intent intent) {
        this.context = context;
        HttpEngine.setExecutor(httpExecutor);
        MidasResourceManager.getInstance().initPaths(context);
        MidasResourceManager.getInstance().intent = intent;
    }

    /**
     * Same setup as the intent variant, but stores an update task on the manager instead of an
     * intent; neither constructor sets the other field.
     */
    private RequestAgent(Context context, HttpExecutor httpExecutor, BaseUpdateTask baseUpdateTask) {
        this.context = context;
        HttpEngine.setExecutor(httpExecutor);
        MidasResourceManager.getInstance().initPaths(context);
        MidasResourceManager.getInstance().updateTask = baseUpdateTask;
    }

    private void init() {
    }

    /**
     * Delegates to the resource manager, using the context passed at construction.
     */
    private Observable<MidasMetaInfo> loadMetaInfo() {
        Observable<MidasMetaInfo> observable = MidasResourceManager.getInstance().loadMetaInfo(context);
        return observable;
    }

    /**
     * Returns null for a null bundle, and with check set also returns null when packagever ends up
     * missing or empty, so a null result covers both cases. With check false the bundle comes back
     * unchanged, since copyBundle copies nothing then. Example: null meta info with use false
     * leaves no packagever, so the check gives null; with use true packagever is "0" and the
     * bundle is returned.
     */
    private Bundle fillBundle(final Bundle bundle, final MidasMetaInfo midasMetaInfo, boolean use, boolean check) {
        if (null == bundle) {
            return null;
        }
        Bundle midasBundle = buildMetaBundle(midasMetaInfo, use);
        copyBundle(midasBundle, bundle, check);
        if (check && TextUtils.isEmpty(bundle.getString("packagever"))) {
            return null;
        }
        return bundle;
    }

    /**
     * Passes the api name as the url and an empty method, which is not "GET", so the bundle is not
     * turned into query parameters; the timeout is 0.
     */
    private Observable<BaseResponse2> request(Bundle bundle, String apiName) {
        return executeRequest(bundle, apiName, "", "", true, 0);
    }

    /**
     * Same as request but forwards timeoutMode as the request timeout.
     */
    private Observable<BaseResponse2> requestWithMode(Bundle bundle, String apiName, int timeoutMode) {
        return executeRequest(bundle, apiName, "", "", true, timeoutMode);
    }

    /**
     * The caller chooses method, host alias, enabled flag and headers; the timeout is always 0.
     */
    private Observable<BaseResponse2> requestWithParams(Bundle bundle, String url, String mHostAlias, String mMethod, boolean mEnabled, String... headers) {
        return executeRequest(bundle, url, mHostAlias, mMethod, mEnabled, 0, headers);
    }

    /**
     * Unlike executeRequest, sends through HttpEngine.wrap(executor).enqueue, so the callback ends
     * the stream: a non-null response is emitted and then completed, while any failure becomes
     * "request error" and the error response body is dropped.
     */
    private Observable<BaseResponse2> requestWithConfig(final Bundle bundle, final HttpExecutor executor, final String method, final String url, final int timeout, final boolean enabled, final String hostAlias, final String... headers) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse2>() {
            @Override
            public void call(final Subscriber<? super BaseResponse2> subscriber) {
                // A null bundle fails before any network work with "parameter error".
                if (null != bundle) {
                    HttpRequestModel request = new HttpRequestModel();
                    // Only GET folds the bundle into the url; other methods use the url as given
                    // plus host alias and headers.
                    if (TextUtils.equals(method, "GET")) {
                        request.setUrl(buildUrl(url, bundle));
                    } else {
                        request.setUrl(url);
                        request.setHostAlias(hostAlias);
                        request.setHeaders(headers);
                    }
                    request.setMethod(method);
                    request.setEnabled(enabled);
                    request.setTimeout(timeout);
                    HttpEngine.getInstance().wrap(executor).enqueue(request, new ResponseCallback<HttpRequestModel, BaseResponse2>() {

                        @Override
                        public void onSuccess(HttpRequestModel request, BaseResponse2 response) {
                            if (null != response) {
                                subscriber.onNext(response);
                                subscriber.onCompleted();
                            }
                        }

                        @Override
                        public void onFailure(HttpRequestModel request, BaseResponse2 errorResp) {
                            subscriber.onError(new Exception("request error"));
                        }
                    });
                } else {
                    subscriber.onError(new Exception("parameter error"));
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Runs the request synchronously on the wrapped executor inside the io-scheduler subscription,
     * so the blocking call stays off the main thread while results are observed on it. Errors
     * differ only by message: "parameter error" for a null bundle, "MapiHttpClient error" when no
     * executor is wrapped, "request error" for a null response.
     */
    private Observable<BaseResponse2> executeRequest(final Bundle bundle, final String url, final String mHostAlias, final String mMethod, final boolean mEnabled, final int timeoutMode, final String... headers) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse2>() {
            @Override
            public void call(final Subscriber<? super BaseResponse2> subscriber) {

                if (null != bundle) {
                    HttpRequestModel request = new HttpRequestModel();
                    if (TextUtils.equals(mMethod, "GET")) {
                        request.setUrl(buildUrl(url, bundle));
                    } else {
                        request.setUrl(url);
                        request.setHostAlias(mHostAlias);
                        request.setHeaders(headers);
                    }
                    request.setMethod(mMethod);
                    request.setEnabled(mEnabled);
                    request.setTimeout(timeoutMode);
                    if (null != HttpEngine.getInstance().getWrappedExecutor()) {
                        BaseResponse2 response = HttpEngine.getInstance().getWrappedExecutor().execute(request, null);

                        if (null != response) {
                            subscriber.onNext(response);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new Exception("request error"));
                        }
                    } else {
                        subscriber.onError(new Exception("MapiHttpClient error"));
                    }
                } else {
                    subscriber.onError(new Exception("parameter error"));
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Always returns a new bundle. With no meta info it holds packagever "0" only when
     * usingDefaultVersion is set and is otherwise empty. With meta info, packagever falls back to
     * "0" for an empty active version, and view ids and types are added only for a non-empty one;
     * for example active version "5" gives packagever "5" plus the views of version 5.
     */
    private Bundle buildMetaBundle(MidasMetaInfo midasMetaInfo, boolean usingDefaultVersion) {
        Bundle bundle = new Bundle();
        if (null == midasMetaInfo) {
            if (usingDefaultVersion) {
                bundle.putString("packagever", "0");
            }
            return bundle;
        }
        bundle.putSerializable("midasMetaInfo", midasMetaInfo);

        String activeVersion = midasMetaInfo.getActiveVersion();
        bundle.putString("packagever", (TextUtils.isEmpty(activeVersion)) ? "0" : activeVersion);
        if (!TextUtils.isEmpty(activeVersion)) {
            bundle.putString("viewids", getViewIds(activeVersion, midasMetaInfo));
            bundle.putString("viewtypes", getViewTypes2(midasMetaInfo, activeVersion, usingDefaultVersion));
        }
        return bundle;
    }

    /**
     * Joins the view kinds of the version equal to activeVersion with commas and trims the
     * trailing comma: kinds 1 and 2 give "1,2," and then "1,2". Returns null when no version
     * matches; a matching version with no views leaves an empty string whose lastIndexOf is -1,
     * the substring throws, and the catch turns that into null as well.
     */
    private String getViewIds(String activeVersion, MidasMetaInfo midasMetaInfo) {
        String res = null;
        if (null == midasMetaInfo) {
            return res;
        }
        try {
            List<MidasMetaInfo.VersionInfo> versionInfos = midasMetaInfo.getVersions();
            for (int i = 0; i < versionInfos.size(); i++) {
                if (versionInfos.get(i).getVersion().equals(activeVersion)) {//匹配当前版本号
                    List<MidasMetaInfo.VersionInfo.ViewInfo> views = versionInfos.get(i).getViews();
                    String viewIds = "";
                    for (int v = 0; v < views.size(); v++) {
                        viewIds = viewIds + views.get(v).getViewKind() + ",";
                    }
                    res = viewIds.substring(0, viewIds.lastIndexOf(","));
                    break;
                }
            }
        } catch (Exception e) {
            res = null;
        }
        return res;
    }

    private String getViewTypes2(MidasMetaInfo midasMetaInfo, String activeVersion, boolean usingDefaultVersion) {
        String res = null;
        if (null == midasMetaInfo) {
            return res;
        }

        String viewTypes = usingDefaultVersion ? "" : "";
        List<MidasMetaInfo.VersionInfo> versionInfos = midasMetaInfo.getVersions();
        List<Integer> typeList = null;
        // The loop does not break, so if several versions share the active version string, the
        // last one's view types are used.
        for (int i = 0; i < versionInfos.size(); i++) {
            if (versionInfos.get(i).getVersion().equals(activeVersion)) {//匹配当前版本号
                typeList = versionInfos.get(i).getViewTypes();
            }
        }
        // Joins the types the same way as getViewIds: types 3 and 4 give "3,4," and then "3,4".
        if (typeList != null && typeList.size() > 0) {
            for (int v = 0; v < typeList.size(); v++) {
                viewTypes = viewTypes + typeList.get(v) + ",";
            }
        }
        res = viewTypes.substring(0, viewTypes.lastIndexOf(","));
        return res;
    }

    /**
     * Copies from the meta bundle (first argument) into the caller's bundle (second) only when
     * check is set. packagever is always written, even as null, while viewids and viewtypes are
     * written only when non-empty, so earlier values in the caller's bundle survive otherwise;
     * midasMetaInfo is never copied.
     */
    private Bundle copyBundle(final Bundle paramBundle, Bundle newBundle, boolean check) {
        if (check) {
            String packageVer = paramBundle.getString("packagever");
            String viewIds = paramBundle.getString("viewids");
            String viewTypes = paramBundle.getString("viewtypes");

            newBundle.putString("packagever", packageVer);

            if (!TextUtils.isEmpty(viewIds)) {
                newBundle.putString("viewids", viewIds);
            }

            if (!TextUtils.isEmpty(viewTypes)) {
                newBundle.putString("viewtypes", viewTypes);
            }
        }
        return newBundle;
    }

    /**
     * Appends every entry with a non-empty key and non-null value as a query parameter, key
     * trimmed and value taken from toString, in key-set order and encoded by Uri.Builder. Example:
     * packagever "3" adds packagever=3 to any query the url already has.
     */
    private String buildUrl(String url, Bundle data) {
        String key;
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (null != data && data.size() > 0) {
            Iterator iter = data.keySet().iterator();
            while (iter.hasNext()) {
                key = (String) iter.next();
                if (!TextUtils.isEmpty(key)) {
                    if (null != data.get(key)) {
                        builder.appendQueryParameter(key.trim(), data.get(key).toString());
                    }
                }
            }
        }
        return builder.build().toString();
    }

}
