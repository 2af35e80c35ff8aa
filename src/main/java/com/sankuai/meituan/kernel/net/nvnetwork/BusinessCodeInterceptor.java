/*
 * Sits in the request chain to prepare each request before sending and to derive a business code
 * from each response. Before proceeding, processChain fills in a cat command, using the URL host
 * and path when none is set. It also sorts the request Content-Type into the contentType field,
 * reads the parse flag and strips the Crawler-Filter header. After the response arrives,
 * mapBusinessResponse turns the HTTP status into a business code, parsing the body only for 2xx,
 * type-1 requests with parsing on. It reports monitor data into the cat extend map and sets the
 * code on the returned response.
 */
package com.sankuai.meituan.kernel.net.nvnetwork;

import android.text.TextUtils;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.kernel.net.tunnel.TunnelConfig2;
import com.sankuai.meituan.kernel.net.utils.DpMonitorUtil;
import com.sankuai.meituan.retrofit2.MediaType2;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 业务错误自定义码拦截器
 */
public final class BusinessCodeInterceptor implements RxInterceptor {
    /**
     * Passed to every PatchProxy.isSupport check below; when a check reports support, the method
     * returns the accessDispatch result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 业务errorcode写入header的指定key
     */
    private static final String NAME_OF_BUSINESS_CODE = "nt_business_code";
    /**
     * 是否需要解析的header中的key
     */
    private static final String IS_PARSE_KEY = "parse";
    /**
     * 携带业务错误码响应体 content type
     */
    private static final int VALID_CONTENT_TYPE = 1;
    /**
     * 当前请求的内容类型：1 其他，2 thrift，3 html
     */
    public int contentType;

    static {
        Paladin.record(428262723383689282L);
    }

    @Override
    public Observable<Response> intercept(RxChain chain) {
        return processChain(chain);
    }

    /*
     * 补全 cat 命令，读取解析相关的请求头并移除 Crawler-Filter
     */
    private Observable<Response> processChain(final RxChain chain) {
        Request request = chain.request();

        // A null request is passed on as is, with no response mapping, so no business code is
        // attached.
        if (request == null) {
            return chain.proceed(null);
        } else {
            // Read once per request, before proceeding, and captured for the response mapper, so
            // this response is handled with the value seen when the request left.
            boolean isEnableBr = TunnelConfig2.isEnableBr();
            String catCmd = request.catCommand();
            if (TextUtils.isEmpty(catCmd)) {
                // 没有 cat 命令时，用 url 的 host 和 path 拼接出一个 cat 命令
                String requestUrl = request.url();
                if (!TextUtils.isEmpty(requestUrl)) {
                    URL url = null;
                    // A malformed URL is swallowed, leaving url null, so the request goes out
                    // without a cat command.
                    try {
                        url = new URL(requestUrl);
                    } catch (MalformedURLException e) {

                    }

                    if (url != null) {
                        String host = url.getHost();
                        String path = url.getPath();
                        // A URL with host a.b and path /v1/list gives a.b/v1/list; port, query and
                        // fragment are left out.
                        catCmd = host + path;
                        request = request.newBuilder().catCommand(catCmd).build();
                    }
                }
            } else {
                // 已有 cat 命令时直接沿用
                request = request.newBuilder().catCommand(catCmd).build();
            }
            // Parsing defaults to on; only a parse header equal to false, in any case, turns it
            // off.
            boolean isNeedToParse = true;
            // Reset to 1 on every request before the Content-Type check: application/x-thrift
            // gives 2 and any value containing html gives 3. mapBusinessResponse reads this field
            // to decide whether to parse the body.
            contentType = VALID_CONTENT_TYPE;
            HashMap<String, String> headers = request.headers();
            boolean isNeedToFilter = false;
            if (headers != null) {
                String contentTypeStr = headers.get("Content-Type");
                if (!TextUtils.isEmpty(contentTypeStr)) {
                    if (contentTypeStr.equalsIgnoreCase("application/x-thrift")) {
                        contentType = 2;
                    } else if (contentTypeStr.toUpperCase().contains("html".toUpperCase())) {
                        contentType = 3;
                    }
                }
                String parseFlag = headers.get(IS_PARSE_KEY);
                if (!TextUtils.isEmpty(parseFlag)) {
                    isNeedToParse = !parseFlag.equalsIgnoreCase("false");
                }
                // Crawler-Filter is removed from the map so it is not sent, and the edited map is
                // set on a rebuilt request; only the value true, in any case, enables the
                // forbidden check on the response.
                isNeedToFilter = "true".equalsIgnoreCase(headers.remove("Crawler-Filter"));
                request = request.newBuilder().headers(headers).build();
            }
            // Effectively final copies let the lambda capture them; finalRequest is the rebuilt
            // request that was actually sent.
            final Request finalRequest = request;
            final boolean finalIsNeedToParse = isNeedToParse;
            final boolean finalIsNeedToFilter = isNeedToFilter;
            return chain.proceed(request)
                    .map(response -> mapBusinessResponse(finalRequest, finalIsNeedToParse, finalIsNeedToFilter, isEnableBr, response));
        }
    }

    /**
     * Starts from the HTTP status and swaps an empty 2xx body for the empty-body code. For 2xx,
     * type-1, parsed requests it takes the code from the body or from the Brotli helper. Otherwise
     * a filtered forbidden response gets 8900. The result is reported and set as businessCode.
     */
    private Response mapBusinessResponse(Request request, boolean finalIsNeedToParse, boolean finalIsNeedToFilter, boolean isEnableBr, Response response) {
        Object[] args = {request, new Byte(finalIsNeedToParse ? (byte) 1 : (byte) 0), new Byte(finalIsNeedToFilter ? (byte) 1 : (byte) 0),
                new Byte(isEnableBr ? (byte) 1 : (byte) 0), response};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "dd9a97992115e706cf4de19bca360225",
                4611686018427387904L)) {
            return (Response) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "dd9a97992115e706cf4de19bca360225");
        }
        Object[] mapArgs = {request, response, new Byte(finalIsNeedToParse ? (byte) 1 : (byte) 0),
                new Byte(finalIsNeedToFilter ? (byte) 1 : (byte) 0), new Byte(isEnableBr ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(mapArgs, this, changeQuickRedirect, false, "2b85291f9a4e0570d4b2118901f9e8ac",
                4611686018427387904L)) {
            return (Response) PatchProxy.accessDispatch(mapArgs, this, changeQuickRedirect, false,
                    "2b85291f9a4e0570d4b2118901f9e8ac");
        }
        // Makes sure a header map and a cat extend map exist, because later steps put into both
        // without null checks.
        if (response.headers() == null) {
            response = response.newBuilder().headers(new HashMap<>()).build();
        }
        if (response.getCatExtendMap() == null) {
            response.setCatExtendMap(new HashMap<>());
        }
        byte[] responseStr = response.result();
        // statusCode / 100 == 2 covers 200 through 299, e.g. 204 / 100 = 2. A 204 with no body
        // takes the empty-body code, and the next check uses that code, so parsing happens only if
        // it is also in that range.
        int statusCode = response.statusCode();
        // 2xx 但响应体为空
        if ((responseStr == null || responseStr.length == 0) && 2 == statusCode / 100) {
            statusCode = DpMonitorUtil.getEmptyBodyCode();
        }
        if (2 == statusCode / 100 && contentType == VALID_CONTENT_TYPE && finalIsNeedToParse) {
            MediaType2 mediaType = null;
            // Defaults to UTF-8 and is replaced only when the response Content-Type names a
            // charset.
            Charset charset = Charset.forName("UTF-8");
            // This local String shadows the int field for the rest of the block; the field was
            // already checked in the condition above.
            String contentType = response.headers().get("Content-Type");
            if (!TextUtils.isEmpty(contentType)) {
                mediaType = MediaType2.parse(contentType);
            }
            if (mediaType != null && mediaType.charset() != null) {
                charset = mediaType.charset();
            }
            String contentEncodingValue = response.headers().get("Content-Encoding");
            // With br enabled and a br Content-Encoding, the body is not parsed and the code comes
            // from getBrotliBusinessCode applied to the status. Otherwise the raw bytes, charset
            // and encoding value go to parseBusinessCode. Either way the code is written to the
            // nt_business_code header.
            if (isEnableBr && contentEncodingValue != null && contentEncodingValue.equalsIgnoreCase("br")) {
                statusCode = DpMonitorUtil.getBrotliBusinessCode(statusCode);
                response.headers().put(NAME_OF_BUSINESS_CODE, String.valueOf(statusCode));
            } else {
                statusCode = DpMonitorUtil.parseBusinessCode(responseStr, charset, contentEncodingValue);
                response.headers().put(NAME_OF_BUSINESS_CODE, String.valueOf(statusCode));
            }
        } else {
            // Reached for non-2xx codes, non-type-1 requests or when parsing is off; only a
            // filtered request with a forbidden response gets 8900, else the code stays.
            if (finalIsNeedToFilter) {
                if (isForbidden(response)) {
                    statusCode = 8900;
                }
            }
        }

        // 监控上报
        reportMonitor(request, response, statusCode);
        // businessCode is set apart from statusCode, which this method does not change.
        response = response.newBuilder().businessCode(statusCode).build();
        return response;
    }

    /**
     * True only for a non-null response with status 403 whose X-Forbid-Reason header equals "."
     * ignoring case; any other status, a missing header map or a missing header gives false.
     */
    private static boolean isForbidden(Response response) {
        Object[] args = {response};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "bfb0cf6732f81fe5aceb1ff61434a373",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "bfb0cf6732f81fe5aceb1ff61434a373");
        }
        if (response != null) {
            int responseStatusCode = response.statusCode();
            if (responseStatusCode == 403) {
                if (response.headers() != null &&
                        ".".equalsIgnoreCase(response.headers().get("X-Forbid-Reason"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds monitor fields from the HTTP status, the business code and the URL, adds M-TraceId
     * from the request headers or else the response headers, and stores them in the response cat
     * extend map. A null request or response reports nothing.
     */
    private void reportMonitor(final Request request, final Response response, final int statusCode) {
        Object[] args = {request, response, new Integer(statusCode)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e4b55eac08969a4d872a19a4727ba8e5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e4b55eac08969a4d872a19a4727ba8e5");
            return;
        }
        if (null == request || null == response) {
            return;
        }

        Map<String, String> extra = DpMonitorUtil.buildMonitorExtra("shark", response.statusCode(), String.valueOf(statusCode), request.url());
        String traceId = null;
        if (request.headers() != null) {
            traceId = request.headers().get("M-TraceId");
        }
        if (TextUtils.isEmpty(traceId) && response.headers() != null) {
            traceId = response.headers().get("M-TraceId");
        }
        if (!TextUtils.isEmpty(traceId)) {
            extra.put("M-TraceId", traceId);
        }
        Map<String, String> catMap = response.getCatExtendMap();
        // A missing map is replaced by the extra map itself; otherwise the entries are merged, and
        // same-named keys are overwritten.
        if (catMap == null) {
            response.setCatExtendMap(extra);
        } else {
            catMap.putAll(extra);
        }
    }

}
