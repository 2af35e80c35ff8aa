/*
 * Holds one page route's settings: page name, data channel, transparency, query parameters,
 * payload and request code. Each factory first gathers a Bundle, from Intent extras, from the
 * query of an Intent or route URI, or as given, and then reads it in fromBundle. toMap flattens
 * the fields into a map keyed by plain names.
 */
package com.sankuai.mtflutter.mt_flutter_route.container;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 用来标记页面的信息
 */
public final class PageConfig {
    static {
        Paladin.record(4702882682397825074L);
    }

    // 页面路由标记
    public static final String PAGE_KEY = "mtf_page";
    // 页面路由透明度标记
    public static final String OPAQUE_KEY = "mtf_opaque";
    // 页面路由数据通道标记
    public static final String CHANNEL_KEY = "mtf_channel";
    // 页面路由参数标记
    public static final String PAGE_PARAM_KEY = "mtf_page_param";
    // 页面数据标记
    public static final String DATA_KEY = "data";
    // 页面请求码标记
    public static final String REQUEST_CODE_KEY = "requestCode";
    // 页面是否关注返回结果标记
    public static final String IGNORE_RESULT_KEY = "mtf_ignore_result";

    // 页面名，对应mtf_page
    public String pageName;
    // 页面的数据通道，对应mtf_channel
    public String channel;
    /**
     * 是否透明，对应mtf_opaque取反
     */
    public boolean transparent;
    /**
     * Every query parameter of the route URI, the mtf_ keys included.
     */
    public Map<String, String> params;
    public Serializable data;
    public int requestCode;

    private PageConfig(String pageName, String channel, boolean transparent, Map<String, String> params, Serializable data, int requestCode) {
        this.pageName = pageName;
        this.channel = channel;
        this.transparent = transparent;
        this.params = params;
        this.data = data;
        this.requestCode = requestCode;
    }

    public static PageConfig fromIntent(@NonNull Intent intent) {
        Bundle bundle = new Bundle();
        // Extras are copied first and URI entries second, so a URI query value replaces an extra
        // with the same key.
        if (intent.getExtras() != null) {
            bundle.putAll(intent.getExtras());
        }
        if (intent.getData() != null) {
            bundle.putAll(uriToBundle(intent.getData()));
        }
        return fromBundle(bundle);
    }

    /**
     * Bundle中有真正的路由参数
     */
    public static PageConfig fromBundle(@NonNull Bundle bundle) {
        String pageName = bundle.getString(PAGE_KEY);
        String channel = bundle.getString(CHANNEL_KEY);
        // A missing mtf_opaque counts as opaque, so transparent defaults to false; only an
        // explicit false makes the page transparent.
        boolean transparent = !bundle.getBoolean(OPAQUE_KEY, true);
        // The cast is unchecked; a value of another type under this key fails only when the map is
        // used.
        Map<String, String> params = (Map<String, String>) bundle.getSerializable(PAGE_PARAM_KEY);
        Serializable data = bundle.getSerializable(DATA_KEY);
        // -1 stands for no request code when none is given.
        int requestCode = bundle.getInt(REQUEST_CODE_KEY, -1);
        return new PageConfig(pageName, channel, transparent, params, data, requestCode);
    }

    public static PageConfig fromRouteUri(int requestCode, String routeUri, Serializable data) {
        Bundle bundle = uriToBundle(Uri.parse(routeUri));
        // The request code and data are added after parsing, so they always come from the
        // arguments and never from the URI query.
        bundle.putInt(REQUEST_CODE_KEY, requestCode);
        bundle.putSerializable(DATA_KEY, data);
        return fromBundle(bundle);
    }

    /**
     * 路由参数是以query的形式传输的
     */
    public static Bundle uriToBundle(@NonNull Uri uri) {
        Bundle bundle = new Bundle();
        HashMap<String, String> extras = new HashMap<>();
        Set<String> queryNames = uri.getQueryParameterNames();
        for (String name : queryNames) {
            // Every parameter goes into extras, whether or not it also sets one of the fields
            // below.
            extras.put(name, uri.getQueryParameter(name));
            if (TextUtils.equals(name, PageConfig.PAGE_KEY)) {
                bundle.putString(PAGE_KEY, uri.getQueryParameter(name));
            } else if (TextUtils.equals(name, PageConfig.OPAQUE_KEY)) {
                String mtfOpaqueValue = uri.getQueryParameter(name);
                // The value "0" or "false" gives opaque false; any other value, such as "1" or
                // "true", gives true.
                boolean mtfOpaqueBool = !(TextUtils.equals(mtfOpaqueValue, "0") || TextUtils.equals(mtfOpaqueValue, "false"));
                bundle.putBoolean(OPAQUE_KEY, mtfOpaqueBool);
            } else if (TextUtils.equals(name, PageConfig.CHANNEL_KEY)) {
                bundle.putString(CHANNEL_KEY, uri.getQueryParameter(name));
            }
        }
        // params is always set here, even for a URI without a query, which yields an empty map.
        bundle.putSerializable(PAGE_PARAM_KEY, extras);
        return bundle;
    }

    public final Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", pageName);
        map.put("params", params);
        map.put("channel", channel);
        map.put("requestCode", requestCode);
        // data is left out when null, while the other keys are always present, even with null
        // values.
        if (data != null) {
            map.put("data", data);
        }
        return map;
    }
}
