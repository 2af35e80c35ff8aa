/*
 * Supplies the network settings for the Matrix client as a BaseNetClient singleton. The context
 * and base address come from the Matrix2 instance, and default query parameters are assembled from
 * its MatrixConfig and device information. A single CloudInterceptor is added, caching and NV are
 * off and logging is on. Each map or list getter builds a new object on every call, so values
 * reflect state at call time and callers can modify what they receive without affecting later
 * calls.
 */
package com.meituan.banma.matrix.net;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.AppInfo2;
import com.meituan.banma.matrix.MatrixConfig;
import com.meituan.banma.matrix.Matrix2;
import com.meituan.banma.matrix.net.interceptor.CloudInterceptor;
import com.meituan.banma.matrix.utils.SystemUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.w;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MatrixNetConfig extends BaseNetClient {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Query-parameter keys used by getQueryParams; these strings are the names sent with the
     * request, so changing one changes the request.
     */
    public static final String appIdKey = "appId";
    public static final String appVersionKey = "appVersion";
    public static final String mtUserTokenKey = "mtUserToken";
    public static final String mtUserIdKey = "mtUserId";
    public static final String cityIdKey = "city_id";
    public static final String osTypeKey = "osType";
    public static final String osVersionKey = "osVersion";
    public static final String vbeaconUuidKey = "vbeaconUuid";
    public static final String deviceBrandKey = "deviceBrand";
    public static final String deviceTypeKey = "deviceType";

    static {
        Paladin.record(8925427399149627984L);
    }

    /**
     * Private so the only instance is the one created in InstanceHolder.
     */
    private MatrixNetConfig() {
    }

    /**
     * Returns the shared singleton; InstanceHolder is initialised on the first call, so the
     * instance is created lazily and only once.
     */
    public static MatrixNetConfig getOkHttpInterceptorList() {
        return InstanceHolder.instance;
    }

    @NonNull
    @Override
    public final Context getContext() {
        return Matrix2.getInstance().context;
    }

    @NonNull
    @Override
    public final String getBaseUrl() {
        // Chosen on every call from Matrix2's started flag: true gives the first address, false
        // the second, so the result can differ between calls if the flag changes.
        return Matrix2.getInstance().started ? "http://test-api.example"
                : "https://api.example";
    }

    @Nullable
    @Override
    public final Map<String, String> getHeaders() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2050b326007831b50cd09f3be1d08ea6", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2050b326007831b50cd09f3be1d08ea6");
        }
        // Fresh empty map on each call: no extra headers are supplied.
        return new HashMap<>();
    }

    @Nullable
    @Override
    public final Map<String, String> getCookies() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2dff73dc558ae71d0e2b8090bcb47004", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2dff73dc558ae71d0e2b8090bcb47004");
        }
        // Fresh empty map on each call: no cookies are supplied.
        return new HashMap<>();
    }

    @Nullable
    @Override
    public final Map<String, String> getQueryParams() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b4db59d3c9263280d2dc0e47aba86f9b", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b4db59d3c9263280d2dc0e47aba86f9b");
        }
        // Read at call time, so Matrix2 must already hold a config; a null config makes the first
        // put below throw NullPointerException.
        final MatrixConfig config = Matrix2.getInstance().config;

        Map<String, String> defaultQueryMap = new HashMap<>();
        defaultQueryMap.put(appIdKey, String.valueOf(config.getPlatform()));
        // osType is the constant "1"; the other nine values come from the config, AppInfo2, the OS
        // release and SystemUtils.
        defaultQueryMap.put(osTypeKey, String.valueOf(1));
        defaultQueryMap.put(appVersionKey, AppInfo2.appVersion);
        defaultQueryMap.put(mtUserTokenKey, config.getDeviceId());
        defaultQueryMap.put(mtUserIdKey, String.valueOf(config.getTimeOffset()));
        defaultQueryMap.put(cityIdKey, String.valueOf(config.getEnvironment()));
        defaultQueryMap.put(osVersionKey, Build.VERSION.RELEASE);
        defaultQueryMap.put(vbeaconUuidKey, SystemUtils.getVersionOrDefault());
        defaultQueryMap.put(deviceBrandKey, AppInfo2.brand);
        defaultQueryMap.put(deviceTypeKey, AppInfo2.deviceModel);

        return defaultQueryMap;
    }

    @Nullable
    @Override
    public final List<w> getExtraInterceptors() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7b248a7d7ebd90a5cf56b78491500a92", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7b248a7d7ebd90a5cf56b78491500a92");
        }
        // A new CloudInterceptor and list are built on each call; the list holds exactly that one
        // interceptor.
        CloudInterceptor cloudInterceptor = new CloudInterceptor();
        List<w> list = new ArrayList<>();
        list.add(cloudInterceptor);
        return list;
    }

    @Override
    public final boolean isNvAllowed() {
        return false;
    }

    @Override
    public final boolean isCacheEnabled() {
        // 是否启用缓存
        return false;
    }

    @Override
    public final boolean isLoggingEnabled() {
        return true;
    }

    /**
     * Holder idiom: its static instance is created when getOkHttpInterceptorList first touches
     * this class, and the JVM initialises a class only once.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static MatrixNetConfig instance = new MatrixNetConfig();
    }
}
