/*
 * Adds an Accept-Encoding header when the caller set neither Accept-Encoding nor Range: "gzip,br"
 * when the request qualifies for br, otherwise "gzip". Only responses to requests changed this way
 * are rewritten. A br-encoded body is run through BrotliHelper at once, into a byte array or into
 * a new stream. A gzip-encoded body is wrapped to be gunzipped when read. Both rewrites drop
 * Content-Encoding and Content-Length. Br eligibility reads CompressConfig and a shared error
 * counter that each BrotliException raises, so repeated failures turn br off for later requests.
 */
package com.sankuai.meituan.retrofit2;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.kernel.net.BrotliHelper;
import com.sankuai.meituan.kernel.net.IBrotliService;
import com.sankuai.meituan.retrofit2.ext.CompressConfig;
import com.sankuai.meituan.retrofit2.raw.Response2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Set;

import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;

public final class BrCompressInterceptor implements Interceptor2 {
    /**
     * A value of "1" makes a request eligible for br regardless of URL config. The header is
     * stripped before sending only when this interceptor sets Accept-Encoding and br is supported.
     */
    public static final String ENABLE_BR_HEADER = "retrofit-enable-br";

    static {
        Paladin.record(6259261587249649364L);
    }

    @Override
    public final Response2 intercept(Chain chain) throws IOException {
        Request request = chain.request();
        boolean supportsBrCompress = supportsBrCompress(request);
        boolean requestCompress = false;
        // header未设置accept-encoding或者Range的情况，默认启用gzip+br压缩或者gzip压缩
        if (request.header("Accept-Encoding") == null && request.header("Range") == null) {
            Request.Builder builder = request.newBuilder();
            // Marks that this interceptor chose the encoding. Both decoding branches below require
            // it, so a caller that set Accept-Encoding or Range gets the raw response back.
            requestCompress = true;
            if (supportsBrCompress) {
                if (request.header(ENABLE_BR_HEADER) != null) {
                    // 去掉无用的header
                    builder.removeHeader(ENABLE_BR_HEADER);
                }
                builder.header("Accept-Encoding", "gzip,br");
            } else {
                builder.header("Accept-Encoding", "gzip");
            }
            request = builder.build();
        }
        Response2 response2 = chain.proceed(request);
        // Content-Encoding is compared ignoring case, and Utils.hasBody must agree that the method
        // and response carry a body. Otherwise the response goes on to the gzip check or is
        // returned unchanged.
        if (supportsBrCompress && requestCompress
                && "br".equalsIgnoreCase(Utils.header("Content-Encoding", response2.headers()))
                && Utils.hasBody(request.method(), response2)) {
            // 匹配成功，表示该请求支持br压缩,并且该请求的响应也是由br压缩返回
            if (CompressConfig.isEagerBrDecode()) {
                // When the flag is true, the body becomes a byte array that each source() call
                // rereads; otherwise decodeBrResponse exposes a single stream. Both paths read the
                // whole body before intercept returns.
                return lazyDecodeBrResponse(response2);
            } else {
                return decodeBrResponse(response2);
            }
        } else if (requestCompress && "gzip".equalsIgnoreCase(Utils.header("Content-Encoding", response2.headers()))
                && Utils.hasBody(request.method(), response2)) {
            return lazyGunzipResponse(response2);
        } else {
            return response2;
        }
    }

    /**
     * Builds a BrResponse whose body is a BrBodyWrapper over the processed bytes. A
     * BrotliException from decodeBrBytes propagates out of intercept.
     */
    private Response2 lazyDecodeBrResponse(Response2 response) throws IBrotliService.BrotliException {
        String url = response.url();
        String reason = response.reason();
        int code = response.code();
        HeaderFilter headerFilter = HeaderFilter.of(response.headers()).normalize()
                .remove("Content-Encoding").remove("Content-Length").build();
        ResponseBody body = response.body();
        byte[] brBuffer = decodeBrBytes(body.source());
        ResponseBody bodyWrapper = new BrBodyWrapper(this, body, brBuffer);
        return new BrResponse(this, url, code, reason, headerFilter, bodyWrapper);
    }

    /**
     * Gives the same result as lazyDecodeBrResponse, but through the builders, with the processed
     * bytes as one ByteArrayInputStream that can be consumed only once.
     */
    private Response2 decodeBrResponse(Response2 response) throws IBrotliService.BrotliException {
        String url = response.url();
        String reason = response.reason();
        int code = response.code();
        // 过滤掉Content-Encoding 和 Content-Length响应头,防止应用层从响应头中获取到
        HeaderFilter headerFilter = HeaderFilter.of(response.headers()).normalize()
                .remove("Content-Encoding").remove("Content-Length").build();
        ResponseBody body = response.body();
        // br 解压 is
        ResponseBody.Builder bodyBuilder = new ResponseBody.Builder(body);
        bodyBuilder.contentType = body.contentType();
        ResponseBody.Builder lengthBuilder = bodyBuilder.contentLength(-1L);
        lengthBuilder.source = decodeBrStream(body.source());
        ResponseBody bodyWrapper = lengthBuilder.build();
        Response2.Builder responseBuilder = new Response2.Builder();
        responseBuilder.url = url;
        responseBuilder.code = code;
        responseBuilder.reason = reason;
        Response2.Builder headersBuilder = responseBuilder.headers(headerFilter.headers);
        headersBuilder.body = bodyWrapper;
        return headersBuilder.build();
    }

    /**
     * Buffers the whole stream with Okio and passes the bytes to BrotliHelper.compress;
     * try-with-resources closes the Okio source and with it the given stream. A BrotliException
     * raises CompressConfig.errorCount, is logged and rethrown. An IOException while reading
     * yields an empty array, so the caller sees an empty body, not an error.
     */
    private byte[] decodeBrBytes(final InputStream stream) throws IBrotliService.BrotliException {
        try {
            try (BufferedSource ds = Okio.buffer(Okio.source(stream))) {
                okio.Buffer buffer = new okio.Buffer();
                ds.readAll(buffer);
                byte[] compressed = BrotliHelper.compress(buffer.readByteArray());
                buffer.close();
                return compressed;
            }
        } catch (IBrotliService.BrotliException brotliException) {
            int errorCount = CompressConfig.errorCount.incrementAndGet();
            // 抛出异常，返回上一层统一处理
            LogUtil.log("createBrDecompressInputStream exception code: " + brotliException.getErrorCode()
                    + ", msg: " + brotliException.getMessage() + ", exceptionCount:" + errorCount);
            throw brotliException;
        } catch (IOException ioException) {
            // ioException不会抛出异常，使用默认bytes，不损失流程
            return new byte[0];
        }
    }

    /**
     * Takes the same steps as decodeBrBytes but returns a stream; an IOException gives an empty
     * stream.
     */
    private InputStream decodeBrStream(final InputStream stream) throws IBrotliService.BrotliException {
        try {
            try (BufferedSource ds = Okio.buffer(Okio.source(stream))) {
                okio.Buffer buffer = new okio.Buffer();
                ds.readAll(buffer);
                byte[] compressed = BrotliHelper.compress(buffer.readByteArray());
                buffer.close();
                return new ByteArrayInputStream(compressed);
            }
        } catch (IBrotliService.BrotliException brotliException) {
            int errorCount = CompressConfig.errorCount.incrementAndGet();
            // 抛出异常，返回上一层统一处理
            LogUtil.log("createBrDecompressInputStream exception code: " + brotliException.getErrorCode()
                    + ", msg: " + brotliException.getMessage() + ", exceptionCount:" + errorCount);
            throw brotliException;
        } catch (IOException ioException) {
            // ioException不会抛出异常，使用默认bytes，不损失流程
            return new ByteArrayInputStream(new byte[0]);
        }
    }

    /**
     * Checks run in order: the global switch, the error counter against getMaxErrorCount(), Brotli
     * availability, ENABLE_BR_HEADER, then urlPatterns and hostPrefixes. Both lists match host
     * plus path only, so host h with path /p gives "h/p", with scheme, port and query ignored. Any
     * exception, such as a malformed url in new URL, yields false.
     */
    private boolean supportsBrCompress(Request request) {
        if (!CompressConfig.isCompressEnabled()) {
            return false;
        }
        if (CompressConfig.errorCount.get() >= CompressConfig.getMaxErrorCount()) {
            return false;
        }
        if (!BrotliHelper.isAvailable()) {
            return false;
        }
        try {
            // 请求的header包含retrofit-enable-br：1,则代表该请求可br压缩
            if ("1".equals(request.header(ENABLE_BR_HEADER))) {
                LogUtil.log("request enable br, url:" + request.url());
                return true;
            }
            URL url = new URL(request.url());
            String hostAndPath = url.getHost() + url.getPath();

            // 首先检查优先级更高的 urlPatterns 配置
            if (CompressConfig.hasUrlPatterns()) {
                Set<String> urlPatterns = CompressConfig.getUrlPatterns();
                if (hostAndPath != null && urlPatterns != null) {
                    for (String pattern : urlPatterns) {
                        if (matchesUrlPattern(hostAndPath, pattern)) {
                            return true;
                        }
                    }
                }
            }

            // 再检查 hostPrefixes 配置
            Set<String> hostPrefixes = CompressConfig.getHostPrefixes();
            if (hostAndPath != null && hostPrefixes != null) {
                if (hostPrefixes.contains("*")) {
                    return true;
                } else {
                    for (String s : hostPrefixes) {
                        if (s != null && hostAndPath.startsWith(s)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("supportBrCompress exception: " + e);
        }
        return false;
    }

    /**
     * 支持完整的通配符匹配URL模式
     * 以%号分割成多个字符串，%号表示中间可以是任意长度的字符串，包括0个
     * 例如：
     * %   -> 匹配所有URL
     * abc% -> 匹配以abc开头的URL
     * %abc -> 匹配以abc结尾的URL
     * %abc% -> 匹配包含abc的URL
     * abc%def%xyz -> 匹配以abc开头，以xyz结尾，中间包含def的URL
     * abcdef -> 只匹配完全等于abcdef的URL
     *
     * @param url     待匹配的URL
     * @param pattern 匹配模式，可包含多个%通配符
     * @return 如果URL匹配模式返回true，否则返回false
     */
    private boolean matchesUrlPattern(String url, String pattern) {
        if (url == null || pattern == null) return false;

        // 无%号，完全匹配
        if (!pattern.contains("%")) {
            return url.equals(pattern);
        }

        // 全通配
        if ("%".equals(pattern)) {
            return true;
        }

        // 特殊情况：处理只有一个%号的简单情况
        String[] parts = pattern.split("%", -1);
        // In the abc%def case the length check stops prefix and suffix from sharing characters:
        // url "abc" with pattern "ab%bc" passes startsWith and endsWith, but 3 < 4, so it is
        // false.
        if (parts.length == 2) {
            if (parts[1].isEmpty()) {
                // abc% 模式
                return url.startsWith(parts[0]);
            } else if (parts[0].isEmpty()) {
                // %abc 模式
                return url.endsWith(parts[1]);
            } else {
                // abc%def 模式
                return url.startsWith(parts[0]) && url.endsWith(parts[1])
                        && url.length() >= parts[0].length() + parts[1].length();
            }
        }

        // 特殊情况：处理两边都有%的情况，例如 %abc%
        if (parts.length == 3 && parts[0].isEmpty() && parts[2].isEmpty()) {
            return parts[1].isEmpty() || url.contains(parts[1]);
        }

        // 复杂通配符匹配逻辑
        int lastIndex = 0;

        // 处理开始位置，如果pattern不以%开头
        if (!parts[0].isEmpty()) {
            if (!url.startsWith(parts[0])) {
                return false;
            }
            lastIndex = parts[0].length();
        }

        // 处理中间的部分
        for (int i = 1; i < parts.length - 1; i++) {
            if (parts[i].isEmpty()) {
                // 空字符串，跳过
                continue;
            }
            int index = url.indexOf(parts[i], lastIndex);
            if (index == -1) {
                return false;
            }
            lastIndex = index + parts[i].length();
        }

        // 处理结尾位置，如果pattern不以%结尾
        if (!parts[parts.length - 1].isEmpty()) {
            // The suffix must begin at or after lastIndex, so it cannot reuse characters already
            // matched by a middle piece.
            return url.length() - parts[parts.length - 1].length() >= lastIndex
                    && url.endsWith(parts[parts.length - 1]);
        }

        return true;
    }

    /**
     * Wraps without reading, so gunzipping happens only when the caller reads
     * GzipBodyWrapper.source(). Gzip failures do not touch CompressConfig.errorCount.
     */
    private Response2 lazyGunzipResponse(final Response2 response) {
        String url = response.url();
        String reason = response.reason();
        int code = response.code();
        // 过滤掉Content-Encoding 和 Content-Length响应头,防止应用层从响应头中获取到
        HeaderFilter headerFilter = HeaderFilter.of(response.headers()).normalize()
                .remove("Content-Encoding").remove("Content-Length").build();
        ResponseBody body = response.body();
        //不在此方法中解压，在ResponseBody.source中才解压缩
        ResponseBody bodyWrapper = new GzipBodyWrapper(this, body);
        return new GzipResponse(this, url, code, reason, headerFilter, bodyWrapper);
    }
}
