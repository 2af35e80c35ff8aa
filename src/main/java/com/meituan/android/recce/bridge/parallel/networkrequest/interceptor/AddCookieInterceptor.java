package com.meituan.android.recce.bridge.parallel.networkrequest.interceptor;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.RecceAppEnvProvider;
import com.meituan.android.recce.RecceManager;
import com.meituan.android.recce.bridge.parallel.networkrequest.exception.NeoException;
import com.meituan.android.recce.bridge.parallel.networkrequest.utils.NetworkUtils2;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.d;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;
import java.util.List;

public final class AddCookieInterceptor extends BaseInterceptor {

    static {
        Paladin.record(-9121262396070222849L);
    }

    @Override
    public final d proceed(w.a chain) throws IOException, NeoException {
        final Request.Builder builder = chain.a().newBuilder();
        final String url = chain.a().url();
        CookieManager cookieManager = CookieManager.getInstance();
        String cookies = cookieManager.getCookie(url);
        String path = NetworkUtils2.getPath(url);

        // 白名单内的路径不添加cookies
        if (!isWhitelisted(path) && !TextUtils.isEmpty(cookies)) {
            builder.addHeader("Cookie", cookies);
            Log.d("AddCookiesInterceptor", "Cookie: " + cookies);
        }

        return chain.a(builder.build());
    }

    private boolean isWhitelisted(String path) {
        RecceAppEnvProvider envProvider = RecceManager.getEnvProvider();
        if (envProvider != null) {
            List<String> whitelistedPaths = envProvider.getPackages();
            if (whitelistedPaths != null && whitelistedPaths.contains(path)) {
                return true;
            }
        }
        return false;
    }
}
