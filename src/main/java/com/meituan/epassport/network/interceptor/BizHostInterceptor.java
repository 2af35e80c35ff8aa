/*
 * Rewrites the host and scheme of each request passing through to values kept in two static
 * fields. Before each request, interceptHost chooses the host only when the scheme is already set
 * to something other than http: the dianping host for part types 10 to 13 and the meituan host
 * otherwise, both with https. The fields are static, so every instance shares and overwrites the
 * same values.
 */
package com.meituan.epassport.network.interceptor;

import android.text.TextUtils;

import com.meituan.epassport.constants.AccountGlobal;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 业务线host拦截器
 */
public class BizHostInterceptor implements Interceptor {

    /**
     * Shared by all instances and overwritten on each request once SCHEME is set to a non-http
     * value.
     */
    public static String HOST;

    public static String SCHEME;

    private static final String NORMAL_EPASSPORT_URL = "epassport.meituan.com";

    private static final String PROTECT_EPASSPORT_URL = "epassport.dianping.com";

    // 使用 dianping 域名的业务类型
    private static final int[] PROTECT_PART_TYPE = new int[]{10, 11, 12, 13};

    public BizHostInterceptor() {

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        interceptHost();
        // If either field is empty, the request goes on unchanged.
        if (!TextUtils.isEmpty(HOST) && !TextUtils.isEmpty(SCHEME)) {
            HttpUrl url = chain.request().url().newBuilder().host(HOST).scheme(SCHEME).build();
            request = request.newBuilder().url(url).build();
        }
        Response response = chain.proceed(request);
        return response;
    }

    private boolean isBeta() {
        // A null scheme counts as beta, so no host is chosen until something sets SCHEME to a
        // value other than http.
        return SCHEME == null || SCHEME.equals("http");
    }

    private void interceptHost() {
        if (!isBeta()) {
            int partType = AccountGlobal.INSTANCE.getAccountParams().getPartType();
            for (int type : PROTECT_PART_TYPE) {
                // For example, part type 11 matches and selects the dianping host, while part type
                // 5 falls through to the meituan host.
                if (partType == type) {
                    HOST = PROTECT_EPASSPORT_URL;
                    SCHEME = "https";
                    return;
                }
            }
            HOST = NORMAL_EPASSPORT_URL;
            SCHEME = "https";
        }
    }
}
