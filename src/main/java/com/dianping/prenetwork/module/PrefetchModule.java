/*
 * Exposes two React Native methods to JavaScript under the name GCPNModule: one starts a prefetch
 * for a URL against the current activity, and one converts an origin URL using the launch
 * properties of the page's MRN root view. parseParams searches the activity's view tree
 * breadth-first for an MRNRootView. It folds that view's appProperties into a prenetwork URL as
 * query parameters, passes the URL to PrefetchUtils.transformParam and resolves the promise with
 * the result. Neither method keeps state between calls; each reads the current activity afresh.
 */
package com.dianping.prenetwork.module;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dianping.prenetwork.PrefetchManager;
import com.dianping.prenetwork.PrefetchUtils;
import com.facebook.react.MRNRootView;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;
import java.util.Queue;

/**
 * JavaScript looks the module up by MODULE_NAME, which getName also returns.
 */
@ReactModule(name = PrefetchModule.MODULE_NAME)
public class PrefetchModule extends ReactContextBaseJavaModule {

    public static final String MODULE_NAME = "GCPNModule";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6331274562031418200L);
    }

    public PrefetchModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * 预加载
     */
    @ReactMethod()
    public void preRequest(String url) {
        Object[] args = {url};
        ChangeQuickRedirect changeQuickRedirect = PrefetchModule.changeQuickRedirect;
        // When PatchProxy.isSupport reports a replacement for this method, the call goes through
        // accessDispatch and the body below is skipped; parseParams opens with the same guard.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8f9806efc85a9228acc89fb96c405857",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8f9806efc85a9228acc89fb96c405857");
            return;
        }
        // getCurrentActivity can be null when no activity is attached, and it is passed on to
        // prefetchByUrl unchanged.
        PrefetchManager.prefetchByUrl(getCurrentActivity(), url);
    }

    /**
     * 参数提取：将当前页面 MRNRootView 的 appProperties 拼接到 prenetwork://mrn?mrn=mrn 之后，
     * 再交给 PrefetchUtils.transformParam 转换 originUrl；未找到 MRNRootView 时使用不带参数的地址
     */
    @ReactMethod
    public void parseParams(String originUrl, Promise promise) {
        Object[] args = {originUrl, promise};
        ChangeQuickRedirect changeQuickRedirect = PrefetchModule.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "735a06db3c2d0f6d862ba708721f6dd2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "735a06db3c2d0f6d862ba708721f6dd2");
            return;
        }
        // Base URL that the root view's properties are appended to; it is also the fallback passed
        // to transformParam when no MRNRootView is found.
        String prenetworkUrl = "prenetwork://mrn?mrn=mrn";

        // A FIFO queue visits views level by level, so when several MRNRootViews exist, the one
        // nearest the content root wins.
        Queue<View> viewGroups = new LinkedList<>();
        try {
            if (getCurrentActivity() != null) {
                //加入根View
                viewGroups.offer((ViewGroup) getCurrentActivity().findViewById(android.R.id.content));
                //遍历List
                while (!viewGroups.isEmpty()) {
                    View view = viewGroups.poll();
                    if (view instanceof MRNRootView) {
                        Bundle appProperties = ((MRNRootView) view).getAppProperties();
                        for (String key : appProperties.keySet()) {
                            prenetworkUrl = prenetworkUrl + "&" + Uri.encode(key) + "="
                                    + Uri.encode(String.valueOf(appProperties.get(key)));
                        }
                        String contact = PrefetchUtils.transformParam(originUrl, Uri.parse(prenetworkUrl));
                        // A null result from transformParam is resolved as an empty string, so a
                        // successful call always hands JavaScript a string.
                        promise.resolve(contact == null ? "" : contact);
                        return;
                    } else if (view instanceof ViewGroup) {
                        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                            viewGroups.offer(((ViewGroup) view).getChildAt(i));
                        }
                    }
                }
            }
            //最终未命中
            String contact = PrefetchUtils.transformParam(originUrl, Uri.parse(prenetworkUrl));
            promise.resolve(contact == null ? "" : contact);
        } catch (Exception e) {
            // Any exception, including a null appProperties Bundle, rejects the promise instead of
            // resolving it.
            promise.reject("parseParams, err:", e);
        }
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }
}
