/*
 * Builds a page path and a URL-style query string for an Activity or a platform or support
 * Fragment. buildPagePath and collectParams both recurse up through parent fragments to the
 * hosting activity. The path gets one "/SimpleName" per level, outermost first. Parameters from
 * outer levels are added before inner ones, so inner values win on duplicate keys.
 * buildQueryString then encodes them as key=value pairs joined by "&", and reportPageEvent puts
 * the path and query into a map with type "page". Each method first offers the call to PatchProxy
 * via the shared changeQuickRedirect.
 */
package com.sankuai.android.spawn.utils;

import android.app.Activity;
import android.app.Fragment;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public final class PageTracker {
    public static final String PATH_SEPARATOR = "/";
    public static final String WITNESS_TAG = "witness";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(178506471735085860L);
    }

    @Deprecated
    private static void reportLegacyEvent(String category, String name) {
    }

    @Deprecated
    private static void reportLegacyView(Object pageObject) {
    }

    private static void reportPageEvent(String hierarchy, String query) {
        Object[] args = {hierarchy, query};
        ChangeQuickRedirect redirect = PageTracker.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "83a21267ab3990724f5ca0826295d6af",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "83a21267ab3990724f5ca0826295d6af");
            return;
        }
        Map<String, String> pageVal = new HashMap<>();
        pageVal.put("type", "page");
        pageVal.put("name", hierarchy);
        // content is left out when the page produced no parameters, since buildQueryString then
        // returns null.
        if (!TextUtils.isEmpty(query)) {
            pageVal.put("content", query);
        }
    }

    private static void reportFragmentView(Object fragment) {
        Object[] args = {fragment};
        ChangeQuickRedirect redirect = PageTracker.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "dddeea38722aa06ac329ae7b7333fce3",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "dddeea38722aa06ac329ae7b7333fce3");
            return;
        }
        // Path and query both walk the same chain of ancestors, so they describe the same page
        // nesting.
        String hierarchy = buildPagePath(fragment);
        String query = buildQueryString(fragment);
        reportPageEvent(hierarchy, query);
    }

    /**
     * 封装页面路径
     */
    public static String buildPagePath(Object pageObject) {
        Object[] args = {pageObject};
        ChangeQuickRedirect redirect = PageTracker.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "eae57af6cf8a03fb10e4a8c497b8b039",
                6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "eae57af6cf8a03fb10e4a8c497b8b039");
        }
        String pagePart = getPageName(pageObject);

        // Platform fragments recurse only from API 17, where getParentFragment exists; below that
        // they fall to the else branch and yield just their own name. Example: support
        // DetailFragment inside ListFragment inside MainActivity gives
        // "/MainActivity/ListFragment/DetailFragment". A fragment with no parent and no activity
        // recurses with null, which contributes "".
        if (pageObject instanceof Fragment && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return buildPagePath(((Fragment) pageObject).getParentFragment() != null ?
                    ((Fragment) pageObject).getParentFragment() : ((Fragment) pageObject).getActivity()) + pagePart;
        } else if (pageObject instanceof android.support.v4.app.Fragment) {
            return buildPagePath(((android.support.v4.app.Fragment) pageObject).getParentFragment() != null ?
                    ((android.support.v4.app.Fragment) pageObject).getParentFragment() : ((android.support.v4.app.Fragment) pageObject).getActivity()) + pagePart;
        } else {
            return pagePart;
        }
    }

    /**
     * 将页面参数拼接为查询串
     */
    private static String buildQueryString(Object pageObject) {
        Object[] args = {pageObject};
        ChangeQuickRedirect redirect = PageTracker.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "1401b45b8e167f4b50ea90b378033707",
                6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "1401b45b8e167f4b50ea90b378033707");
        }
        Map<String, String> params = collectParams(pageObject);
        // Returning before the loop also keeps deleteCharAt from running on an empty builder.
        if (params == null || params.isEmpty()) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        try {
            // HashMap iteration order is unspecified, so {id=5, from=home} may come out as
            // "id=5&from=home" or "from=home&id=5".
            for (Map.Entry<String, String> param : params.entrySet()) {
                sb.append(URLEncoder.encode(param.getKey(), "UTF-8"));
                sb.append("=");
                sb.append(URLEncoder.encode(param.getValue(), "UTF-8"));
                sb.append("&");
            }
        } catch (UnsupportedEncodingException ignored) {
            //ignored
        }
        // Removes the "&" left after the last pair.
        sb.deleteCharAt(sb.length() - 1);

        return sb.toString();
    }

    /**
     * 封装页面名字
     */
    private static String getPageName(Object pageObject) {
        Object[] args = {pageObject};
        ChangeQuickRedirect redirect = PageTracker.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "57a325cdc03bfeef2b2b8303a25da4d0",
                6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "57a325cdc03bfeef2b2b8303a25da4d0");
        }
        // Uses only the simple class name, so an instance of a.b.MainActivity gives
        // "/MainActivity" and null gives "".
        return pageObject != null ? PATH_SEPARATOR + pageObject.getClass().getSimpleName() : "";
    }

    /**
     * 收集参数
     */
    private static Map<String, String> collectParams(Object pageObject) {
        Object[] args = {pageObject};
        ChangeQuickRedirect redirect = PageTracker.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "ddfe61c5996262c0ea3362fad9158c38",
                6917529027641081856L)) {
            return (Map) PatchProxy.accessDispatch(args, null, redirect, true,
                    "ddfe61c5996262c0ea3362fad9158c38");
        }
        Map<String, String> params;
        // Ancestors are collected first, so when putAll adds this object's own values they
        // override same-named keys from outer levels.
        if (pageObject instanceof Fragment && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            params = collectParams(((Fragment) pageObject).getParentFragment() != null ?
                    ((Fragment) pageObject).getParentFragment() : ((Fragment) pageObject).getActivity());
        } else if (pageObject instanceof android.support.v4.app.Fragment) {
            params = collectParams(((android.support.v4.app.Fragment) pageObject).getParentFragment() != null ?
                    ((android.support.v4.app.Fragment) pageObject).getParentFragment() : ((android.support.v4.app.Fragment) pageObject).getActivity());
        } else {
            // Root of the recursion: activities, null and any other object start a fresh map.
            params = new HashMap<>();
        }

        params.putAll(extractParams(pageObject));
        return params;
    }

    /**
     * 从对象中提取数据
     * 单个字符小于20
     */
    private static Map<String, String> extractParams(Object data) {
        Object[] args = {data};
        ChangeQuickRedirect redirect = PageTracker.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "2b3c6fba1ba041abb5e9cf6b7809620a",
                6917529027641081856L)) {
            return (Map) PatchProxy.accessDispatch(args, null, redirect, true,
                    "2b3c6fba1ba041abb5e9cf6b7809620a");
        }
        // Activities supply URI query pairs and intent extras, and fragments supply only their
        // arguments. Bundle entries are put after query pairs, so they override them on equal
        // keys.
        Map<String, String> params = new HashMap<>();
        Bundle bundle = null;
        Uri uri = null;
        if (data instanceof Fragment) {
            bundle = ((Fragment) data).getArguments();
        } else if (data instanceof android.support.v4.app.Fragment) {
            bundle = ((android.support.v4.app.Fragment) data).getArguments();
        } else if (data instanceof Activity) {
            Activity activity = (Activity) data;
            uri = activity.getIntent().getData();
            bundle = activity.getIntent().getExtras();
        }

        if (uri != null && !TextUtils.isEmpty(uri.getEncodedQuery())) {
            String[] queries = uri.getEncodedQuery().split("&");
            try {
                for(String eachQuery:queries){
                    // Examples: "a=1" gives a→1; "flag" has pos -1 and is stored undecoded as
                    // flag→""; "x=" gives x→""; "=v" has pos 0 and is stored raw as key "=v" with
                    // value "".
                    int pos = eachQuery.indexOf("=");
                    String key = pos > 0? URLDecoder.decode(eachQuery.substring(0, pos),"UTF-8") : eachQuery;
                    String val = (pos > 0 && (pos+1) < eachQuery.length())? URLDecoder.decode(eachQuery.substring(pos+1),"UTF-8") : "";
                    params.put(key, val);
                }
            } catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
            }
        }

        if (bundle != null) {
            try {
                for (String k : bundle.keySet()) {
                    Object v = bundle.get(k);
                    // Only numbers, booleans and strings shorter than 20 characters are copied; a
                    // 25-character string or any other object type is skipped.
                    if (v instanceof Number || v instanceof Boolean) {
                        params.put(k, v.toString());
                    } else if (v instanceof String) {
                        String s = (String) v;
                        if (s.length() < 20) {
                            params.put(k, s);
                        }
                    }
                }
            } catch (RuntimeException ignored) {
            }
        }

        return params;
    }
}
