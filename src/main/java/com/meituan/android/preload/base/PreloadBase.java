package com.meituan.android.preload.base;

import android.net.Uri;

import com.meituan.android.preload.util.CommonParams;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.wmnetwork.retrofit.RetrofitFactory;

import java.util.Map;

/**
 * What the preload module takes from the host app: the Retrofit its requests go through and the
 * common params of a page.
 */
public final class PreloadBase {

    private static final PreloadBase INSTANCE = new PreloadBase();

    private PreloadBase() {
    }

    public static PreloadBase getInstance() {
        return INSTANCE;
    }

    /**
     * The app's shared Retrofit.
     */
    public Retrofit getRetrofit() {
        return RetrofitFactory.getRetrofit();
    }

    /**
     * Common params of a page: its query parameters.
     */
    public Map<String, String> getCommonParams(Uri uri) {
        return CommonParams.get(uri);
    }
}
