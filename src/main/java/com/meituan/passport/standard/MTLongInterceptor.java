/*
 * Wraps each nvnetwork request so that, when the feature and the URL are enabled, it carries an
 * mtcp-version header plus the current token, sent either directly or as the name of a header
 * already holding it. The response is then inspected. If it has mtcp-status and an auth error
 * code, the token the request sent is compared with the current one, and only a match leads to
 * InterceptorUtils.tryToLogout. Both stages report timing and outcome. An exception in either
 * stage falls back to the unmodified request or response.
 */
package com.meituan.passport.standard;

import android.text.TextUtils;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.paladin.Paladin;
import com.meituan.passport.standard.utils.PassportLogger;
import com.meituan.passport.standard.utils.PassportMonitor;
import com.meituan.passport.standard.utils.PassportOperationHelper;
import com.meituan.passport.standard.utils.StandardConfigManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * 长连接处理器
 */
public final class MTLongInterceptor implements RxInterceptor {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7409354849464522835L);
    }

    @Override
    @SuppressWarnings("all")
    public final Observable<Response> intercept(RxChain chain) {
        Request req = chain.request();
        Request request = null;
        try {
            // Exceptions from processRequest are logged and swallowed, so the call still proceeds
            // with the original request.
            request = processRequest(req);
        } catch (Throwable e) {
            PassportLogger.logWarning("MTLongInterceptor.req ", "e = " + e.getMessage(), "");
        }
        final Request finalRequest = request != null ? request : req;

        // Response handling runs in a map on the returned Observable and is given finalRequest, so
        // the token check sees the headers that were actually sent.
        return chain.proceed(finalRequest).map(new Func1<Response, Response>() {
            @Override
            public Response call(Response response) {
                Response result = null;
                try {
                    result = processResponse(response, finalRequest);
                } catch (Throwable e) {
                    PassportLogger.logWarning("MTLongInterceptor.resp ", "e = " + e.getMessage(), "");
                }
                // A thrown exception or a null result passes the original response through
                // unchanged.
                if (result == null) {
                    result = response;
                }
                return result;
            }
        });
    }

    private Request processRequest(Request request) {
        // Taken before any check, so every exit reports how long this method spent.
        long startTime = System.nanoTime();
        //开关关闭
        if (!StandardConfigManager.isEnabled()) {
            return InterceptorUtils.reportRequest(request, startTime, false);
        }

        Map<String, String> map = request.headers();
        // A null header map is treated as empty, so the later scan for the token finds nothing.
        if (map == null) {
            map = new HashMap<>();
        }

        //已添加mtcp-version
        if (map.containsKey("mtcp-version")) {
            // The headers are not added a second time, and addHeader is reported as false.
            return InterceptorUtils.reportRequest(request, startTime, false);
        }

        //该URL未开启
        if (!StandardConfigManager.isUrlEnabled(request.url())) {
            return InterceptorUtils.reportRequest(request, startTime, false);
        }

        Request.Builder builder = request.newBuilder();
        // mtcp-version is added even when there is no token, so hasVersionHeader on the response
        // side still treats the request as standardized.
        builder.addHeaders("mtcp-version", "1");

        String token = PassportOperationHelper.getOperationValue();

        if (TextUtils.isEmpty(token)) {
            // With no token the request goes out carrying only mtcp-version, and addHeader is
            // still reported as true.
            return InterceptorUtils.reportRequest(builder.build(), startTime, true);
        }

        //已有请求头的值等于token时，只通过mtcp-tn告知其键名
        boolean isTnAdd = false;
        // Example: with CTN enabled, an existing header token=abc and a current token of abc, the
        // request gets mtcp-tn: token instead of a second copy of the value; the first matching
        // entry found wins.
        if (StandardConfigManager.isCTNEnabled()) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (TextUtils.equals(entry.getValue(), token)) {
                    builder.addHeaders("mtcp-tn", entry.getKey());
                    isTnAdd = true;
                    break;
                }
            }
        }
        if (!isTnAdd) {
            // Otherwise, including whenever CTN is off, the token itself is sent in mtcp-token.
            builder.addHeaders("mtcp-token", token);
        }
        return InterceptorUtils.reportRequest(builder.build(), startTime, true);
    }

    private Response processResponse(Response response, Request request) {
        Object[] args = {response, request};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1e2abd4ade3d3a523695501753598ed9",
                4611686018427387904L)) {
            return (Response) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "1e2abd4ade3d3a523695501753598ed9");
        }
        // This timing covers only response processing and is separate from the request timing.
        long startTime = System.nanoTime();
        Map<String, String> map = response.headers();
        if (map == null) {
            // A null header map ends processing with handled=false and the response untouched.
            return InterceptorUtils.reportResponse(response, startTime, "header_is_null",false);
        }

        /*
        判断状态是否有内容
        1 没有返回
        2 有内容 但是不包含 mtcp-version 返回
        3 其他case 视为需要处理
        */
        if (TextUtils.isEmpty(map.get("mtcp-status"))) {
            return InterceptorUtils.reportResponse(response, startTime, "未命中标准化",false);
        }

        // mtcp-status alone is not enough: the request must also have carried mtcp-version, which
        // processRequest adds only when it standardized the request.
        if (!hasVersionHeader(request)) {
            return InterceptorUtils.reportResponse(response, startTime, "未命中标准化",false);
        }

        //如果已经存在 mtcp-ct-handle 说明已经处理过了 忽略
        if (map.containsKey("mtcp-ct-handle")) {
            // mtcp-ct-handle is the marker set below, so a response that already has it is
            // reported as handled without repeating the logout checks.
            return InterceptorUtils.reportResponse(response, startTime, "标准化请求已处理",true);
        }

        //让下一次操作不进这里
        Response.Builder builder = response.newBuilder();
        // Each later exit returns builder.build() instead of the original response and reports
        // handled=true.
        HashMap<String, String> header = response.headers();
        builder.headers(header);
        header.put("mtcp-ct-handle", "1");

        String url = request.url();

        //请求过长（400/431）时只记录并上报
        if (response.statusCode() == 400 || response.statusCode() == 431) {
            PassportLogger.logWarning("MTLongInterceptor.resp", "," + "resp.statusCode() = " + response.statusCode(),
                    "url = " + url);
            PassportMonitor.reportRequestOversize(response.statusCode(), InterceptorUtils.toHostAndPath(url), "长链");
            return InterceptorUtils.reportResponse(builder.build(), startTime, "请求超长",true);
        }

        String error = map.get("mtcp-error-code");
        //非鉴权相关的错误码不处理 返回
        if (!InterceptorProviderImpl.AUTH_ERROR_CODES.contains(error)) {
            return InterceptorUtils.reportResponse(builder.build(), startTime, "不退登,非鉴权失败",true);
        }

        // head is the token the request carried, read by getToken through mtcp-tn or mtcp-token.
        String head = getToken(request);
        String token = PassportOperationHelper.getOperationValue();

        //当前token为空 视为已退登
        if (TextUtils.isEmpty(token)) {
            return InterceptorUtils.reportResponse(builder.build(), startTime, "已退登",true);
        }

        //前后token不一致不清除
        if (!TextUtils.equals(head, token)) {
            PassportLogger.logWarning("MTLongInterceptor.resp", "," + "不退登,token不一致,", "url = " + url);
            return InterceptorUtils.reportResponse(builder.build(), startTime, "不退登,token不一致",true);
        }

        // mtcp-reaction decides the label: tryToLogout returns true only for reaction "1", which
        // gives 退登弹窗; otherwise the label is 退登不弹窗.
        String close = InterceptorUtils.tryToLogout(map.get("mtcp-reaction"), url, error, InterceptorUtils.LONG_LINK) ? "退登弹窗" : "退登不弹窗";
        return InterceptorUtils.reportResponse(builder.build(), startTime, close,true);

    }

    private boolean hasVersionHeader(Request request) {
        Object[] args = {request};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "900d6fb169eeec88eeb87818d2ab1b13",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "900d6fb169eeec88eeb87818d2ab1b13");
        }
        Map<String, String> map = request.headers();
        if (map == null) {
            // A request with no headers counts as not standardized.
            return false;
        }
        return map.containsKey("mtcp-version");
    }

    private String getToken(Request request) {
        Object[] args = {request};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3797346e41584fd4828618c9f10e2a5f",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "3797346e41584fd4828618c9f10e2a5f");
        }
        Map<String, String> map = request.headers();
        if (map == null) {
            return "";
        }
        String tn = map.get("mtcp-tn");
        // Mirrors processRequest: if mtcp-tn names a header, that header's value is the token, so
        // mtcp-tn=token with token=abc returns abc. Otherwise mtcp-token is read, which can be
        // null when neither header is present.
        return !TextUtils.isEmpty(tn) ? map.get(tn) : map.get("mtcp-token");
    }
}
