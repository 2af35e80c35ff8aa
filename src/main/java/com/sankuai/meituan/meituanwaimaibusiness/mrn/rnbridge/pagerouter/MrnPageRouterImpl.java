/*
 * Turns navigation calls from React Native into Android intents, and reports host lifecycle and
 * activity results back to JavaScript. Each navigation method encodes its request as a JSON string
 * of intent fields and hands it to launchIntent or launchIntentJson. On the UI queue thread,
 * launchIntentJson parses that JSON into an Intent and then sets it as the current activity's
 * result, passes it to MrnPageRouter.openUrl, or starts it. The constructor registers the router
 * as an activity and lifecycle listener, so host callbacks reach sendLifecycleEvent as
 * lifecycleChanged events. Promises are only rejected here, never resolved.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.pagerouter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.meituan.android.mrn.config.AppInfoProvider;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.AppLogger;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Holds no navigation state of its own: each request is self-contained in the JSON it builds, and
 * outcomes come back asynchronously through lifecycleChanged events rather than return values.
 */
public final class MrnPageRouterImpl implements PageRouter {
    /**
     * Hot-patch hook read at the top of each method: when PatchProxy.isSupport reports a patch for
     * the method, the call is routed to PatchProxy.accessDispatch and the method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Log tag passed to every AppLogger call in this class, including the calls made from the
     * launch runnable.
     */
    public static final String TAG = "MRNPageRouterImplV2";
    /**
     * Set once from the module in the constructor; used to find the current activity, post work to
     * the UI queue thread, resolve intents and emit events to JavaScript.
     */
    public ReactApplicationContext reactContext;
    public WMERNPageRouterModule routerModule;

    static {
        Paladin.record(-5071214101257486381L);
    }

    /**
     * Needs a module whose getReactContext is already non-null, because the context is
     * dereferenced at once to add the listeners. From then on the context holds this router as a
     * listener, so lifecycle and activity-result callbacks can arrive straight away.
     */
    public MrnPageRouterImpl(WMERNPageRouterModule module) {
        Object[] objArr = {module};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Same patch hook as in every method below: a matching patch replaces this constructor
        // body entirely.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7ea534d33b56cccc42212f4e64ed9819", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7ea534d33b56cccc42212f4e64ed9819");
            return;
        }
        this.reactContext = module.getReactContext();
        this.routerModule = module;
        this.reactContext.addActivityEventListener(this);
        this.reactContext.addLifecycleEventListener(this);
    }

    /**
     * Opens an in-app URI with query parameters taken from a JSON string; an empty uri is ignored.
     * The request carries no isForResult key, so launchIntentJson's default of true applies and
     * the page is started for result with requestCode 1. If a put fails, the exception is logged
     * and the partly filled JSON is still launched.
     */
    @Override // com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.pagerouter.PageRouter
    public final void startActivity(String uri, String params) {
        Object[] objArr = {uri, params};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "71b0476de63aeb45c83e290c6bc90143", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "71b0476de63aeb45c83e290c6bc90143");
            return;
        }
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("action", "android.intent.action.VIEW");
            object.put("category", "android.intent.category.DEFAULT");
            object.put("uri", buildUri(uri, params));
        } catch (Throwable th) {
            AppLogger.logExceptionWithTag(TAG, th);
        }
        launchIntent(object.toString());
    }

    /**
     * Same as startActivity, but the caller's requestCode is written into the request. The result
     * later arrives in onActivityResult with that code and is forwarded as a lifecycleChanged
     * event.
     */
    @Override // com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.pagerouter.PageRouter
    public final void startActivityForResult(String uri, String params, int requestCode) {
        Object[] objArr = {uri, params, Integer.valueOf(requestCode)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a1b748e219f8bd1ed0c8ff7707f89896", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a1b748e219f8bd1ed0c8ff7707f89896");
            return;
        }
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("action", "android.intent.action.VIEW");
            object.put("category", "android.intent.category.DEFAULT");
            object.put("uri", buildUri(uri, params));
            object.put("requestCode", requestCode);
        } catch (Throwable th) {
            AppLogger.logExceptionWithTag(TAG, th);
        }
        launchIntent(object.toString());
    }

    private boolean canHandle(String uri) {
        return true;
    }

    /**
     * Returns the React context's current activity, which can be null; back is its only caller and
     * needs it to be non-null.
     */
    private Activity getCurrentActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f30156b1742459f8d93138168a3c5c4b", 4611686018427387904L) ? (Activity) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f30156b1742459f8d93138168a3c5c4b") : this.reactContext.getCurrentActivity();
    }

    /**
     * Builds the full URI for startActivity and startActivityForResult. An empty uri yields "". A
     * uri that already begins with the app's scheme is kept as it is; any other uri is treated as
     * an already encoded path under the scheme and authority of the configured scheme URI. params,
     * when non-empty, must be a JSON object. Each non-empty key becomes a query parameter with its
     * optString text, and invalid JSON is logged and leaves the URI without a query.
     */
    private String buildUri(String uri, String params) {
        Object[] objArr = {uri, params};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4d9d85da7ab1fbec8da51fc31c739e78", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4d9d85da7ab1fbec8da51fc31c739e78");
        }
        if (TextUtils.isEmpty(uri)) {
            return "";
        }
        Uri.Builder builder = new Uri.Builder();
        // Falls back to a fixed default scheme URI when there is no AppInfoProvider or it reports
        // an empty scheme URI; only the scheme and authority of the result are used.
        Uri parse = Uri.parse((AppInfoProvider.getInstance() == null || TextUtils.isEmpty(AppInfoProvider.getInstance().getSchemeUri())) ? "imeituan://www.meituan.com" : AppInfoProvider.getInstance().getSchemeUri());
        String scheme = parse.getScheme();
        String authority = parse.getAuthority();
        // A plain prefix test against the scheme name, without the "://" separator.
        if (!uri.startsWith(scheme)) {
            builder.scheme(scheme);
            builder.authority(authority);
            // appendEncodedPath does not escape its input, so uri must already be percent-encoded.
            builder.appendEncodedPath(uri);
        } else {
            // A full URI keeps its own authority, path and any existing query; the params below
            // are appended after it.
            builder = Uri.parse(uri).buildUpon();
        }
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject object = new JSONObject(params);
                Iterator<String> keys = object.keys();
                if (keys != null) {
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // Empty keys are skipped. appendQueryParameter encodes both key and value,
                        // so a value "a b" is sent as a%20b.
                        if (!TextUtils.isEmpty(key)) {
                            builder.appendQueryParameter(key, object.optString(key));
                        }
                    }
                }
            } catch (Throwable th) {
                AppLogger.logExceptionWithTag(TAG, th);
            }
        }
        return builder.build().toString();
    }

    /**
     * Finishes the current activity directly, without going through the intent request path. A
     * current activity must exist, because the result of getCurrentActivity is used as it is.
     */
    @Override // com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.pagerouter.PageRouter
    public final void back() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d285effada2a4d30cf618a4b6ffc173f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d285effada2a4d30cf618a4b6ffc173f");
        } else {
            getCurrentActivity().finish();
        }
    }

    /**
     * Finishes the current page with a result. params must be a JSON object string; its entries
     * become intent extras in launchIntentJson, which sees the setResult action, applies the
     * default resultCode -1 and finishes the activity. action and category are put before params
     * is parsed, so unparsable params still produce a setResult request, just with no extras.
     */
    @Override // com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.pagerouter.PageRouter
    public final void sendResult(String params) {
        Object[] objArr = {params};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c9adf4d2506a23b48180948ab68c14fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c9adf4d2506a23b48180948ab68c14fd");
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("action", "setResult");
            object.put("category", "android.intent.category.DEFAULT");
            object.put("extraArgs", new JSONObject(params));
        } catch (Throwable th) {
            AppLogger.logExceptionWithTag(TAG, th);
        }
        launchIntent(object.toString());
    }

    /**
     * Opens a URI from JavaScript. A non-http URI becomes an intent request: sidParams are copied
     * as top-level request keys, and args are appended to the URI as a query string. An http or
     * https URL is URL-encoded, appended to the configured web URL prefix and passed through
     * openUrl again; an empty prefix makes the call do nothing. The request has no isForResult
     * key, so it is started for result with requestCode 1 unless sidParams supplies another.
     */
    @Override // com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.pagerouter.PageRouter
    public final void openUrl(String uri, ReadableMap args, ReadableMap sidParams) {
        Object[] objArr = {uri, args, sidParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ef4af21f3438a2118de6d6576a389703", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ef4af21f3438a2118de6d6576a389703");
            return;
        }
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        if (!uri.startsWith("http") && !uri.startsWith("https")) {
            JSONObject object = new JSONObject();
            try {
                // Only number, string and boolean entries are copied. Numbers become doubles,
                // which optInt in launchIntentJson truncates, so requestCode 3 arrives as 3.
                // Because these keys share the request object, sidParams can set launch options
                // such as requestCode, isPresent, isForResult, limitToPackage, packageName or
                // className.
                if (sidParams != null) {
                    ReadableMapKeySetIterator obtainKeySetIterator = sidParams.keySetIterator();
                    if (obtainKeySetIterator != null) {
                        while (obtainKeySetIterator.hasNextKey()) {
                            String nextKey = obtainKeySetIterator.nextKey();
                            if (ReadableType.Number.equals(sidParams.getType(nextKey))) {
                                object.put(nextKey, sidParams.getDouble(nextKey));
                            } else if (ReadableType.String.equals(sidParams.getType(nextKey))) {
                                object.put(nextKey, sidParams.getString(nextKey));
                            } else if (ReadableType.Boolean.equals(sidParams.getType(nextKey))) {
                                object.put(nextKey, sidParams.getBoolean(nextKey));
                            }
                        }
                    }
                }
                // Written after sidParams, so these three keys replace any sidParams entries with
                // the same names.
                object.put("action", "android.intent.action.VIEW");
                object.put("category", "android.intent.category.DEFAULT");
                object.put("uri", buildUrlWithParams(uri, args));
            } catch (Throwable th) {
                AppLogger.logExceptionWithTag(TAG, th);
            }
            launchIntent(object.toString());
        } else {
            String str = "";
            try {
                str = URLEncoder.encode(uri, "UTF-8");
            } catch (Throwable th2) {
                AppLogger.logExceptionWithTag(TAG, th2);
            }
            // Requires an AppInfoProvider instance. The recursive call takes the intent branch
            // when prefix plus encoded URL does not start with http, and it carries args and
            // sidParams over unchanged.
            String webUrlPrefix = AppInfoProvider.getInstance().getWebUrlPrefix();
            if (!TextUtils.isEmpty(webUrlPrefix)) {
                openUrl(webUrlPrefix + str, args, sidParams);
            }
        }
    }

    /**
     * Promise form of openUrl. It builds the same request, also reads requestCode from args, and
     * passes the promise to launchIntentJson so that failures reject it. An empty uri rejects with
     * E_DATA at once. On the http branch, an empty web URL prefix ends the call without settling
     * the promise.
     */
    @Override // com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.pagerouter.PageRouter
    public final void openUrlWithResult(String uri, ReadableMap args, ReadableMap sidParams, Promise promise) {
        Object[] objArr = {uri, args, sidParams, promise};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c984cb782c000e16c63e0afeacd9dc01", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c984cb782c000e16c63e0afeacd9dc01");
            return;
        }
        if (TextUtils.isEmpty(uri)) {
            if (promise != null) {
                promise.reject("E_DATA", "uri is empty");
            }
            return;
        }
        if (!uri.startsWith("http") && !uri.startsWith("https")) {
            JSONObject object = new JSONObject();
            try {
                if (sidParams != null) {
                    ReadableMapKeySetIterator obtainKeySetIterator = sidParams.keySetIterator();
                    if (obtainKeySetIterator != null) {
                        while (obtainKeySetIterator.hasNextKey()) {
                            String nextKey = obtainKeySetIterator.nextKey();
                            if (ReadableType.Number.equals(sidParams.getType(nextKey))) {
                                object.put(nextKey, sidParams.getDouble(nextKey));
                            } else if (ReadableType.String.equals(sidParams.getType(nextKey))) {
                                object.put(nextKey, sidParams.getString(nextKey));
                            } else if (ReadableType.Boolean.equals(sidParams.getType(nextKey))) {
                                object.put(nextKey, sidParams.getBoolean(nextKey));
                            }
                        }
                    }
                }
                object.put("action", "android.intent.action.VIEW");
                object.put("category", "android.intent.category.DEFAULT");
                object.put("uri", buildUrlWithParams(uri, args));
                // requestCode may arrive as a string or as a number. If getString fails or yields
                // an empty string, getInt is used instead: {requestCode: 5} gives 5, {requestCode:
                // "7"} gives 7, and {requestCode: "x"} fails to parse and keeps 1. Being put
                // later, it overrides any sidParams requestCode. args is also in the URI query, so
                // the code appears there too, for example as requestCode=5.0.
                if (args != null && args.hasKey("requestCode")) {
                    String str = null;
                    try {
                        str = args.getString("requestCode");
                    } catch (Exception e) {
                        AppLogger.logExceptionWithTag(TAG, e);
                        e.printStackTrace();
                    }
                    int i2 = 1;
                    if (TextUtils.isEmpty(str)) {
                        i2 = args.getInt("requestCode");
                    } else {
                        try {
                            i2 = Integer.parseInt(str);
                        } catch (NumberFormatException e2) {
                            AppLogger.logExceptionWithTag(TAG, e2);
                            e2.printStackTrace();
                        }
                    }
                    object.put("requestCode", i2);
                }
            } catch (Exception e3) {
                AppLogger.logExceptionWithTag(TAG, e3);
                e3.printStackTrace();
            }
            // The promise travels with the request so the UI-thread runnable can reject it; the
            // JSON is launched even if building it failed part-way.
            launchIntentJson(object.toString(), promise);
        } else {
            String str2 = "";
            try {
                str2 = URLEncoder.encode(uri, "UTF-8");
            } catch (Exception e4) {
                AppLogger.logExceptionWithTag(TAG, e4);
            }
            String webUrlPrefix = AppInfoProvider.getInstance().getWebUrlPrefix();
            if (!TextUtils.isEmpty(webUrlPrefix)) {
                // Recurses with the same promise, so any rejection from the intent path reaches
                // the original caller.
                openUrlWithResult(webUrlPrefix + str2, args, sidParams, promise);
            }
        }
    }

    /**
     * Opens a mail composer for a mailto-style uri with a SENDTO intent. With limitToPackage
     * false, no package is set, so apps outside this package can resolve the intent, and
     * launchIntentJson then adds FLAG_ACTIVITY_NEW_TASK when the resolved package differs. A body
     * query parameter is matched case-insensitively (flag 2), URL-decoded and passed as
     * EXTRA_TEXT; mailto:?subject=Hi&body=Hello%20there yields Hello there.
     */
    @Override // com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.pagerouter.PageRouter
    public final void sendMail(String uri) {
        Object[] objArr = {uri};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d374fe93e6a215293150d00d90728e78", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d374fe93e6a215293150d00d90728e78");
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("action", "android.intent.action.SENDTO");
            object.put("category", "android.intent.category.DEFAULT");
            object.put("uri", uri);
            object.put("limitToPackage", false);
            Matcher matcher = Pattern.compile("[?&]body=([^&]+)", 2).matcher(uri);
            if (matcher.find()) {
                HashMap hashMap = new HashMap();
                hashMap.put("android.intent.extra.TEXT", Uri.decode(matcher.group(1)));
                // The map goes through Gson to JSON text and back into a JSONObject so it can sit
                // under extraArgs, where launchIntentJson copies the string into an extra.
                object.put("extraArgs", new JSONObject(new Gson().toJson(hashMap)));
            }
        } catch (Throwable th) {
            AppLogger.logExceptionWithTag(TAG, th);
        }
        launchIntent(object.toString());
    }

    private String buildUrlWithParams(String str, ReadableMap readableMap) {
        Object[] objArr = {str, readableMap};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c68fec1906a432137378d9496113c979", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c68fec1906a432137378d9496113c979");
        }
        if (readableMap == null || str == null) {
            return str == null ? "" : str;
        }
        StringBuilder sb = new StringBuilder();
        ReadableMapKeySetIterator keySetIterator = readableMap.keySetIterator();
        while (keySetIterator.hasNextKey()) {
            String nextKey = keySetIterator.nextKey();
            if (ReadableType.Number.equals(readableMap.getType(nextKey))) {
                sb.append(nextKey + "=" + readableMap.getDouble(nextKey) + "&");
            } else if (ReadableType.String.equals(readableMap.getType(nextKey))) {
                sb.append(nextKey + "=" + readableMap.getString(nextKey) + "&");
            } else if (ReadableType.Boolean.equals(readableMap.getType(nextKey))) {
                sb.append(nextKey + "=" + readableMap.getBoolean(nextKey) + "&");
            }
        }
        // Each pair ends with &, so the last character is cut off before the pairs are joined to
        // str.
        String sb2 = sb.toString();
        if (!TextUtils.isEmpty(sb2)) {
            if (!str.contains("?")) {
                sb2 = "?" + sb2.substring(0, sb2.length() - 1);
            } else if (str.endsWith("?")) {
                sb2 = sb2.substring(0, sb2.length() - 1);
            } else {
                sb2 = "&" + sb2.substring(0, sb2.length() - 1);
            }
        }
        return str + sb2;
    }

    /**
     * Launches a raw request: uri here must already be the JSON intent description that
     * launchIntentJson parses, not a plain URI. Non-JSON text is caught and logged there, and
     * empty input is ignored.
     */
    @Override // com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.pagerouter.PageRouter
    public final void go(String uri) {
        Object[] objArr = {uri};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aa3cb53a3d79571087d40bd92ab9b100", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aa3cb53a3d79571087d40bd92ab9b100");
        } else if (!TextUtils.isEmpty(uri)) {
            launchIntent(uri);
        }
    }

    /**
     * Host lifecycle callbacks are forwarded to JavaScript with no intent and both codes set to 0.
     */
    @Override
    public final void onHostResume() {
        sendLifecycleEvent("onHostResume", null, 0, 0);
    }

    @Override
    public final void onHostPause() {
        sendLifecycleEvent("onHostPause", null, 0, 0);
    }

    @Override
    public final void onHostDestroy() {
        sendLifecycleEvent("onHostDestroy", null, 0, 0);
    }

    /**
     * New intents delivered to the host are not forwarded.
     */
    @Override
    public final void onNewIntent(Intent intent) {
    }

    /**
     * Forwards each activity result the React context reports, with its codes and the result
     * intent's data and extras, so JavaScript can match requestCode against the code it launched
     * with.
     */
    @Override
    public final void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        sendLifecycleEvent("onActivityResult", intent, requestCode, resultCode);
    }

    /**
     * Launch with no promise, so failures are only logged.
     */
    private void launchIntent(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cfd83141c040e21a419aa0a5bed9a93f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cfd83141c040e21a419aa0a5bed9a93f");
        } else {
            launchIntentJson(str, null);
        }
    }

    /**
     * Parses the JSON request on the UI queue thread and acts on it; the caller returns before any
     * of this runs. Recognised keys are action, category, className, packageName, uri, type,
     * extraArgs, extraUri, requestCode, resultCode, isPresent, isForResult and limitToPackage;
     * other keys are ignored. With a promise, context, empty-data, parse and launch failures
     * reject it; without one they are logged or dropped.
     */
    private void launchIntentJson(final String str, final Promise promise) {
        Object[] objArr = {str, promise};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "29cdde91edb06e3d5bd932d1084e25e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "29cdde91edb06e3d5bd932d1084e25e0");
        } else {
            this.reactContext.runOnUiQueueThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.lang.Runnable
                public final void run() {
                    // Rejects with E_CONTEXT if the context field is null when the runnable runs.
                    if (MrnPageRouterImpl.this.reactContext == null) {
                        Promise promise2 = promise;
                        if (promise2 != null) {
                            promise2.reject("E_CONTEXT", "context is not ready");
                            return;
                        }
                        return;
                    }
                    String str2 = str;
                    if (TextUtils.isEmpty(str2)) {
                        Promise promise3 = promise;
                        if (promise3 != null) {
                            promise3.reject("E_DATA", "data is empty");
                            return;
                        }
                        return;
                    }
                    // Can be null; the launch branch then starts the intent through the React
                    // context instead.
                    Activity currentActivity = MrnPageRouterImpl.this.reactContext.getCurrentActivity();
                    try {
                        JSONObject jSONObject = new JSONObject(str2);
                        String optString = jSONObject.optString("action");
                        String optString2 = jSONObject.optString("category");
                        String optString3 = jSONObject.optString("className");
                        String optString4 = jSONObject.optString("packageName");
                        String optString5 = jSONObject.optString("uri");
                        String optString6 = jSONObject.optString("type");
                        JSONObject optJSONObject = jSONObject.optJSONObject("extraArgs");
                        JSONObject optJSONObject2 = jSONObject.optJSONObject("extraUri");
                        // Defaults are requestCode 1, resultCode -1 (Activity.RESULT_OK), no
                        // present animation, start for result, and restrict to a package.
                        int optInt = jSONObject.optInt("requestCode", 1);
                        int optInt2 = jSONObject.optInt("resultCode", -1);
                        boolean optBoolean = jSONObject.optBoolean("isPresent", false);
                        boolean optBoolean2 = jSONObject.optBoolean("isForResult", true);
                        boolean optBoolean3 = jSONObject.optBoolean("limitToPackage", true);
                        Intent intent = new Intent();
                        if (!TextUtils.isEmpty(optString)) {
                            intent.setAction(optString);
                        }
                        if (!TextUtils.isEmpty(optString2)) {
                            intent.addCategory(optString2);
                        }
                        // By default the intent is pinned to packageName or, when none is given,
                        // to this app's own package, so an implicit VIEW intent resolves only
                        // inside the app.
                        if (optBoolean3) {
                            if (!TextUtils.isEmpty(optString4)) {
                                intent.setPackage(optString4);
                            } else {
                                intent.setPackage(MrnPageRouterImpl.this.reactContext.getPackageName());
                            }
                        }
                        // className makes the intent explicit, within packageName when one is
                        // given and otherwise within this app.
                        if (!TextUtils.isEmpty(optString3)) {
                            if (!TextUtils.isEmpty(optString4)) {
                                intent.setClassName(optString4, optString3);
                            } else {
                                intent.setClassName(MrnPageRouterImpl.this.reactContext, optString3);
                            }
                        }
                        if (!TextUtils.isEmpty(optString6)) {
                            intent.setType(optString6);
                        }
                        // setDataAndType is used when both are present because setData and setType
                        // each clear the other field.
                        if (!TextUtils.isEmpty(optString5)) {
                            Uri.Builder buildUpon = Uri.parse(optString5).buildUpon();
                            if (buildUpon != null && !TextUtils.isEmpty(optString6)) {
                                intent.setDataAndType(buildUpon.build(), optString6);
                            } else if (buildUpon != null) {
                                intent.setData(buildUpon.build());
                            }
                        }
                        // Each extraUri entry is parsed into a Uri and stored as a Parcelable
                        // extra under its key.
                        if (optJSONObject2 != null) {
                            Iterator<String> keys = optJSONObject2.keys();
                            if (keys != null) {
                                while (keys.hasNext()) {
                                    String next = keys.next();
                                    if (!TextUtils.isEmpty(next)) {
                                        Uri.Builder buildUpon2 = Uri.parse(optJSONObject2.optString(next)).buildUpon();
                                        if (buildUpon2 != null) {
                                            intent.putExtra(next, buildUpon2.build());
                                        }
                                    }
                                }
                            }
                        }
                        // Only Serializable values, such as strings, numbers and booleans, are
                        // copied; other values are dropped.
                        if (optJSONObject != null) {
                            Iterator<String> keys2 = optJSONObject.keys();
                            if (keys2 != null) {
                                while (keys2.hasNext()) {
                                    String next2 = keys2.next();
                                    if (!TextUtils.isEmpty(next2)) {
                                        Object opt = optJSONObject.opt(next2);
                                        if (opt instanceof Serializable) {
                                            intent.putExtra(next2, (Serializable) opt);
                                        }
                                    }
                                }
                            }
                        }
                        // A setResult request hands the built intent back as the result and closes
                        // the current page; without a current activity it falls through to the
                        // launch branch.
                        if (TextUtils.equals(optString, "setResult") && currentActivity != null) {
                            currentActivity.setResult(optInt2, intent);
                            currentActivity.finish();
                            return;
                        } else {
                            try {
                                // URIs with the itakeawaybiz prefix skip the intent built above
                                // and go to MrnPageRouter.openUrl with the raw uri and
                                // requestCode. A request without a uri has an empty string here,
                                // so this test does not throw.
                                if (optString5.startsWith("itakeawaybiz")) {
                                    MrnPageRouter.openUrl(currentActivity, optString5, optInt);
                                } else if (intent.resolveActivity(MrnPageRouterImpl.this.reactContext.getPackageManager()) != null) {
                                    String packageName = MrnPageRouterImpl.this.reactContext.getPackageName();
                                    ComponentName resolveActivity = intent.resolveActivity(MrnPageRouterImpl.this.reactContext.getPackageManager());
                                    String packageName2 = resolveActivity != null ? resolveActivity.getPackageName() : "";
                                    // FLAG_ACTIVITY_NEW_TASK is required when starting from a
                                    // non-activity context, and it is also added when the target
                                    // belongs to another package.
                                    if (currentActivity == null || !packageName.equals(packageName2)) {
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    }
                                    // Re-pins the intent to this app's package after resolution
                                    // when limitToPackage is set, replacing any packageName
                                    // applied earlier.
                                    if (optBoolean3) {
                                        intent.setPackage(packageName);
                                    }
                                    // isForResult picks startActivityForResult with requestCode,
                                    // so the result returns through onActivityResult. The current
                                    // activity is used when present, otherwise the React context.
                                    if (optBoolean2) {
                                        if (currentActivity == null) {
                                            MrnPageRouterImpl.this.reactContext.startActivityForResult(intent, optInt, null);
                                        } else {
                                            currentActivity.startActivityForResult(intent, optInt, null);
                                        }
                                    } else if (currentActivity == null) {
                                        MrnPageRouterImpl.this.reactContext.startActivity(intent);
                                    } else {
                                        currentActivity.startActivity(intent);
                                    }
                                    // isPresent applies the mrn_activity_open_present enter
                                    // animation, which needs a current activity.
                                    if (optBoolean && currentActivity != null) {
                                        currentActivity.overridePendingTransition(R.anim.mrn_activity_open_present, -1);
                                    }
                                } else if (promise != null) {
                                    promise.reject("E_JUMP_ACTIVITY", new Throwable("No Activity found to handle Intent"));
                                }
                            } catch (Exception e) {
                                // Launch failures are logged and reject the promise with the
                                // exception itself.
                                AppLogger.logExceptionWithTag(MrnPageRouterImpl.TAG, e);
                                e.printStackTrace();
                                if (promise != null) {
                                    promise.reject("E_JUMP_ACTIVITY", e);
                                }
                            }
                        }
                    } catch (Throwable th) {
                        // Catches malformed JSON and any other error while building the intent,
                        // and rejects with E_JUMP_ACTIVITY.
                        AppLogger.logExceptionWithTag(MrnPageRouterImpl.TAG, th);
                        Promise promise3 = promise;
                        if (promise3 != null) {
                            promise3.reject("E_JUMP_ACTIVITY", th);
                        }
                    }
                }
            });
        }
    }

    /**
     * Packs an intent into a JavaScript map and emits it as a lifecycleChanged event with
     * lifecycle, data, requestCode and resultCode. data holds the intent's data URI, action and
     * primitive extras; Long and Float become doubles, Short becomes int, and other types are
     * dropped. For example, onActivityResult with requestCode 1, resultCode -1 and extra id = 42L
     * emits {lifecycle: "onActivityResult", data: {id: 42}, requestCode: 1, resultCode: -1}.
     */
    private void sendLifecycleEvent(String lifecycleStr, Intent intent, int requestCode, int resultCode) {
        Object[] objArr = {lifecycleStr, intent, Integer.valueOf(requestCode), Integer.valueOf(resultCode)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "77dd1a0c0c6cc9d05424b898086e02d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "77dd1a0c0c6cc9d05424b898086e02d2");
            return;
        }
        WritableMap dataMap = Arguments.createMap();
        try {
            if (intent != null && intent.getData() != null) {
                dataMap.putString("uri", intent.getData().buildUpon().toString());
            }
            if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
                dataMap.putString("action", intent.getAction());
            }
            if (intent != null && intent.getExtras() != null) {
                for (String key : intent.getExtras().keySet()) {
                    if (!TextUtils.isEmpty(key)) {
                        Object obj = intent.getExtras().get(key);
                        if (obj instanceof Integer) {
                            dataMap.putInt(key, ((Integer) obj).intValue());
                        } else if (obj instanceof Double) {
                            dataMap.putDouble(key, ((Double) obj).doubleValue());
                        } else if (obj instanceof Float) {
                            dataMap.putDouble(key, ((Float) obj).floatValue());
                        } else if (obj instanceof Long) {
                            dataMap.putDouble(key, ((Long) obj).longValue());
                        } else if (obj instanceof String) {
                            dataMap.putString(key, (String) obj);
                        } else if (obj instanceof Short) {
                            dataMap.putInt(key, ((Short) obj).shortValue());
                        } else if (obj instanceof Boolean) {
                            dataMap.putBoolean(key, ((Boolean) obj).booleanValue());
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // A failure while reading the intent is logged, and the event is still sent with
            // whatever data was gathered.
            AppLogger.logExceptionWithTag(TAG, th);
        }
        WritableMap writableMapCreateMap = Arguments.createMap();
        writableMapCreateMap.putString("lifecycle", lifecycleStr);
        writableMapCreateMap.putMap("data", dataMap);
        writableMapCreateMap.putInt("requestCode", requestCode);
        writableMapCreateMap.putInt("resultCode", resultCode);
        // All four callbacks share this one event name and are told apart by the lifecycle field,
        // so JavaScript subscribes once to lifecycleChanged.
        this.reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("lifecycleChanged", writableMapCreateMap);
    }
}
