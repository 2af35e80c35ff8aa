/*
 * Lets the inherited code and tag force network behavior once they pass isValid. A target code
 * sends the tag as a User-Agent header. Any other valid code rewrites the response status to the
 * numeric tag. Otherwise the request passes through untouched.
 */
package com.sankuai.meituan.kernel.net.nvnetwork;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.kernel.net.base.NetLabStorage;

import rx.Observable;

/**
 * 强制自定义的 statusCode 拦截器
 */
public final class ForcedStatusInterceptor extends NetLabStorage implements RxInterceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4163085592607784501L);
    }

    @Override
    public Observable<Response> intercept(final RxChain chain) {
        Request request = chain.request();
        // The fields are copied once, so the check and the lambda use the same values even if the
        // fields change during the request.
        final int code = this.code;
        final String tag = this.tag;
        if (isValid(code, tag)) {
            boolean isMark = isTargetCode(code);
            if (isMark) {
                // 通过 User-Agent 头传递 tag
                request = request.newBuilder()
                        .addHeaders("User-Agent", tag)
                        .build();
            } else {
                // 将响应的 statusCode 统一替换为 tag 指定的值
                return chain.proceed(request)
                        .map(response -> withStatusCode(tag, response));
            }
        }
        return chain.proceed(request);
    }

    private static Response withStatusCode(String tag, Response response) {
        Object[] args = {tag, response};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "03ee73b1023762a01d56b2bae903a1ef",
                4611686018427387904L)) {
            return (Response) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "03ee73b1023762a01d56b2bae903a1ef");
        }
        // Integer.valueOf throws NumberFormatException for a non-numeric tag, which the observable
        // delivers as an error; tag "404" gives status 404.
        return response.newBuilder()
                .statusCode(Integer.valueOf(tag))
                .build();
    }

}
