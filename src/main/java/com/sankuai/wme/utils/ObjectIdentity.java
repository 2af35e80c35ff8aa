/*
 * Builds string identifiers for objects by joining the runtime class name with hashCode. This is
 * done through typed identityOf overloads and many aliases that take Object and compute the same
 * string. setBaseUrl passes non-empty strings to WMNetwork.a, and the tag-taking aliases near the
 * end forward to setBaseUrl unchanged.
 */
package com.sankuai.wme.utils;

import com.meituan.robust.ChangeQuickRedirect;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.wmnetwork.WMNetwork;

public class ObjectIdentity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3820792781548813218L);
    }

    public static void setBaseUrl(String baseUrl){
        // TextUtils.isEmpty is true for null as well as "", so neither reaches the call.
        if (!TextUtils.isEmpty(baseUrl)) {
            WMNetwork.a(baseUrl);
        }
    }

    public static <T extends Activity> String identityOf(T object) {
        // No separator is inserted: a class "com.x.Main" with hash 123 gives "com.x.Main123". A
        // null object throws NullPointerException.
        return object.getClass().getName() + object.hashCode();
    }

    public static <T extends Fragment> String identityOf(T object) {
        return object.getClass().getName() + object.hashCode();
    }

    public static <T extends Service> String identityOf(T object) {
        return object.getClass().getName() + object.hashCode();
    }

    /**
     * Activity and Service are Contexts, but Java picks the more specific Activity or Service
     * overload for them. The string is identical either way.
     */
    public static <T extends Context> String identityOf(T object) {
        return object.getClass().getName() + object.hashCode();
    }

    public static <T extends View> String identityOf(T object) {
        return object.getClass().getName() + object.hashCode();
    }

    // ---- 调用方使用的其他名字：取对象的请求标识（与 identityOf 相同），按标识结束请求（与 setBaseUrl 相同） ----

    public static String getTag(Object object) {
        // Produces the same string as identityOf for the same object, so identifiers from either
        // family match.
        return object.getClass().getName() + object.hashCode();
    }

    public static String of(Object object) {
        return object.getClass().getName() + object.hashCode();
    }

    public static String from(Object object) {
        return object.getClass().getName() + object.hashCode();
    }

    public static String get(Object object) {
        return object.getClass().getName() + object.hashCode();
    }

    public static String getIdentity(Object object) {
        return object.getClass().getName() + object.hashCode();
    }

    public static String toTag(Object object) {
        return object.getClass().getName() + object.hashCode();
    }

    public static String tagOf(Object object) {
        return object.getClass().getName() + object.hashCode();
    }

    public static String createTag(Object object) {
        return object.getClass().getName() + object.hashCode();
    }

    public static String createNetWorkTag(Object object) {
        return object.getClass().getName() + object.hashCode();
    }

    public static String getNetworkTag(Object object) {
        return object.getClass().getName() + object.hashCode();
    }

    public static String getRequestTag(Object object) {
        return object.getClass().getName() + object.hashCode();
    }

    /**
     * Forwards the tag to setBaseUrl, so a null or empty tag results in no call.
     */
    public static void cancel(String tag) {
        setBaseUrl(tag);
    }

    public static void cancelByTag(String tag) {
        setBaseUrl(tag);
    }

    public static void cancelRequest(String tag) {
        setBaseUrl(tag);
    }

    public static void cancelRequests(String tag) {
        setBaseUrl(tag);
    }

    public static void release(String tag) {
        setBaseUrl(tag);
    }

    public static void releaseNetWorkTag(String tag) {
        setBaseUrl(tag);
    }
}
