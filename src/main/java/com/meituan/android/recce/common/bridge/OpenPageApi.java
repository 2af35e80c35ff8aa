/*
 * Opens a URL requested by script as a new Activity. openPage validates input, optionally rewrites
 * http(s) query values through the dev host mapping, picks an open mode from query parameters with
 * resolveOpenMode, and lets launchTarget build and start the Intent. Mode "1" restricts the Intent
 * to this app's package, "2" leaves it open to any handler, and the default "0" tries "1" first
 * and retries with "2" if that throws. The callback reports success once the Intent has been
 * started, not when the page is shown.
 */
package com.meituan.android.recce.common.bridge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.bridge.CustomApi;
import com.meituan.android.recce.bridge.JsCallback2;
import com.meituan.android.recce.bridge.RecceInterface;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.dev.RecceDevManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Set;

public class OpenPageApi extends CustomApi {

    static {
        Paladin.record(-3471709227075576113L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Query flags read from the target URL itself: noresult=1 starts without a result, _new_task=1
     * adds FLAG_ACTIVITY_NEW_TASK, and _knbopeninapp=1 asks for in-app mode.
     */
    public static final String NO_RESULT_PARAM = "noresult";
    public static final String NEW_TASK_PARAM = "_new_task";
    public static final String KNB_OPEN_IN_APP_PARAM = "_knbopeninapp";

    public static final String OPEN_MODE_IN_APP = "1";
    public static final String OPEN_MODE_IN_BROWSER = "2";
    public static final String OPEN_MODE_DEFAULT = "0";
    /**
     * Request code passed to startActivityForResult, so the hosting Activity receives the opened
     * page's result under 110.
     */
    public static final int REQUEST_CODE_OPEN_PAGE = 110;

    @RecceInterface(paramsList = "url")
    public void openPage(String url, JsCallback2 callback) {
        if (PatchProxy.isSupport(new Object[]{url, callback}, this,changeQuickRedirect, false, "32e689ee0f706b3c17a8741e6b29208d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url, callback}, this,changeQuickRedirect, false, "32e689ee0f706b3c17a8741e6b29208d");
            return;
        }
        RecceContext2 recceContext = this.getRecceContext();
        if (recceContext == null) {
            if (callback != null) {
                callback.onFail("RecceContext is null");
            }
            return;
        }

        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onFail("url is empty");
            }
            return;
        }

        // 如果存在 Dev 环境，则需要解析host mapping
        String devUrl = rewriteUrlForDev(url);
        Uri originalUri = Uri.parse(devUrl);
        String openMode = resolveOpenMode(originalUri);
        // Only the default mode has a fallback. With an explicit mode, an exception from
        // launchTarget leaves openPage and the callback is never called; a second failure in the
        // browser retry also propagates.
        if (TextUtils.equals(openMode, OPEN_MODE_DEFAULT)) {
            // 默认按 app 内方式打开，如果抛出异常，则按浏览器方式打开
            try {
                launchTarget(recceContext, originalUri, OPEN_MODE_IN_APP);
            } catch (Exception ignored) {
                launchTarget(recceContext, originalUri, OPEN_MODE_IN_BROWSER);
            }
        } else {
            launchTarget(recceContext, originalUri, openMode);
        }
        if (callback != null) {
            callback.onSuccess("open page success");
        }
    }

    private String resolveOpenMode(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this,changeQuickRedirect, false, "c2b49576a38527d4bb8e21d500c5bc8a", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[]{uri}, this,changeQuickRedirect, false, "c2b49576a38527d4bb8e21d500c5bc8a");
        }
        // Opaque URIs such as "tel:123" carry no parseable query, and getQueryParameter would
        // throw on them, so they always take the browser path.
        if (!uri.isHierarchical()) {
            return OPEN_MODE_IN_BROWSER;
        }
        String paramKnbInApp = uri.getQueryParameter(KNB_OPEN_IN_APP_PARAM);
        String prodValue = uri.getQueryParameter("openInApp");
        // openInApp=2 wins over everything, so "?openInApp=2&_knbopeninapp=1" gives "2". Either
        // flag equal to "1" gives "1", and no match gives "0".
        if (OPEN_MODE_IN_BROWSER.equals(prodValue)) {
            return OPEN_MODE_IN_BROWSER;
        }
        if (OPEN_MODE_IN_APP.equals(prodValue) || OPEN_MODE_IN_APP.equals(paramKnbInApp)) {
            return OPEN_MODE_IN_APP;
        }
        return OPEN_MODE_DEFAULT;
    }

    private void launchTarget(RecceContext2 context, Uri uri, String openMode) {
        if (PatchProxy.isSupport(new Object[]{context, uri, openMode}, this,changeQuickRedirect, false, "587904b27602e70d94aee8faff6df66a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, uri, openMode}, this,changeQuickRedirect, false, "587904b27602e70d94aee8faff6df66a");
            return;
        }
        Intent intent = new Intent();
        intent.setData(uri);
        if (TextUtils.equals(openMode, OPEN_MODE_IN_APP)) {
            // Pinning the package limits resolution to activities in this app. If none handles the
            // URI, startActivity throws ActivityNotFoundException, which triggers the browser
            // retry in default mode.
            intent.setPackage(context.getPackageName());
        }
        // The isHierarchical guard is needed because opaque URIs reach here in browser mode and
        // getQueryParameter throws on them.
        if (uri.isHierarchical() && TextUtils.equals("1", uri.getQueryParameter(NEW_TASK_PARAM))) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Activity activity = this.getActivity();
        // With an Activity the page normally starts for a result under request code 110; without
        // one it falls back to the context's startActivity, and no result can come back.
        if (activity != null) {
            if (uri.isHierarchical() && TextUtils.equals("1", uri.getQueryParameter(NO_RESULT_PARAM))) {
                activity.startActivity(intent);
            } else {
                activity.startActivityForResult(intent, REQUEST_CODE_OPEN_PAGE);
            }
        } else {
            context.startActivity(intent);
        }
    }

    private String rewriteUrlForDev(String originUrl) {
        if (PatchProxy.isSupport(new Object[]{originUrl}, this,changeQuickRedirect, false, "01dacd89dd096832f40e4d732a696602", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[]{originUrl}, this,changeQuickRedirect, false, "01dacd89dd096832f40e4d732a696602");
        }
        if (RecceDevManager.getInstance().isEnabled() && Uri.parse(originUrl).isHierarchical()) {
            Uri originUri = Uri.parse(originUrl);
            Uri.Builder uriBuilder = new Uri.Builder();
            uriBuilder.scheme(originUri.getScheme());
            uriBuilder.authority(originUri.getAuthority());
            uriBuilder.path(originUri.getPath());
            Set<String> nameSet = originUri.getQueryParameterNames();
            // The query is rebuilt name by name, each name with all its values, so repeated names
            // stay but are grouped: "a=1&b=2&a=3" becomes "a=1&a=3&b=2". Values come back decoded
            // and are encoded again when appended.
            for (String name : nameSet) {
                for (String value : originUri.getQueryParameters(name)) {
                    if (!TextUtils.isEmpty(value) && (value.startsWith("http://") || value.startsWith("https://"))) {
                        value = (String) RecceDevManager.getInstance().module.invoke("hostMapping", "openPage", value);
                    }
                    uriBuilder.appendQueryParameter(name, value);
                }
            }
            uriBuilder.encodedFragment(originUri.getEncodedFragment());
            return uriBuilder.toString();
        }
        return originUrl;
    }
}
