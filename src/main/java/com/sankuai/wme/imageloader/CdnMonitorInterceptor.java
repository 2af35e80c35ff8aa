/*
 * Measures OkHttp requests to CDN image hosts and reports each outcome. intercept passes other
 * hosts straight through. For CDN hosts it times the call and estimates bytes sent and received,
 * then hands these, a result code and the cached IP to reportStats, which does nothing unless
 * ImageLoaderSwitch is on. A non-null response also raises a Sniffer success event. An IOException
 * is turned into a code, usually reported to Sniffer, the CDN error upload and the log, and then
 * rethrown.
 */
package com.sankuai.wme.imageloader;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.wmnetwork.cat.CatCdnReport;
import com.sankuai.meituan.wmnetwork.retrofit.DnsCache;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.ErrorCodes;
import com.sankuai.wme.utils.AppLogger;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public final class CdnMonitorInterceptor implements Interceptor {
    public static final String TAG = "ImageMonitorInterceptor";
    public static final String BUSINESS_NAME = "wme_cdn_business";
    public static final String MODULE_NAME = "wme_cdn_module";
    public static final String FAILED_EVENT = "wme_cdn_failed";
    public static final String FAILURE_TITLE = "CDN失败";
    public static final String SUCCESS_EVENT = "wme_cdn_success";
    public static final String CDN_URL_PATTERN = "^http(s)?://(.*\\.)?(meituan\\.net|dpfile\\.com).*";
    public static final char PREFIX_CHAR = 'p';
    public static final String DOMAIN_SUFFIX = ".meituan.net";
    /**
     * Used only to check network connectivity after a request fails.
     */
    public Context context;

    static {
        Paladin.record(-2458819294879660094L);
    }

    public CdnMonitorInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        final String url = request.url().toString();
        String host = request.uri().getHost();
        boolean isCdnHost = isCdnHost(host);
        if (!isCdnHost) { // 不是cdn域名 忽略
            return chain.proceed(request);
        }

        // The start time is taken before proceed so that costMs on both the success and the
        // failure path covers the downstream call.
        long requestMs = System.currentTimeMillis();
        long requestHeadersBytes = ErrorCodes.headerSize(request.headers());
        long requestBytes = request.body() == null ? 0: request.body().contentLength();
        // The sent size is an estimate: the URL bytes in the default charset plus the body length
        // plus the header size. For example, a 40-byte URL with no body and 200 header bytes gives
        // 240.
        int sentBytes = (int) (url.getBytes().length + requestBytes + requestHeadersBytes);

        try {
            Response response = chain.proceed(request);
            // The IP comes from the app's DNS cache for the request host and is passed on as the
            // report's ext field.
            String ip = DnsCache.getInstance().lookup(request.url().getHost());
            int costMs = (int) (System.currentTimeMillis() - requestMs);
            if (response == null) {
                reportStats(url, ErrorCodes.nullResponseCode(), sentBytes, 0, costMs, ip);
                return null;
            }

            int statusCode = response.code();
            ResponseBody body = response.body();
            int errorCode = statusCode;

            // Only 2xx responses get the empty-body code. A 200 whose body length is 0 is reported
            // with emptyBodyCode, while a 404 with no body is still reported as 404.
            if ((body == null || body.contentLength() == 0) && 2 == statusCode / 100) {
                errorCode = ErrorCodes.emptyBodyCode(); // empty body
            }

            long receivedBytes = body == null ? 0 : body.contentLength();
            long receivedHeadersBytes = ErrorCodes.headerSize(response.headers());
            int recvBytes = (int) (receivedHeadersBytes + receivedBytes);
            reportStats(url, errorCode, sentBytes, recvBytes, costMs, ip);
            // This event is raised for any non-null response, whatever its status code, after its
            // stats have been reported.
            Sniffer.normal(BUSINESS_NAME, MODULE_NAME, SUCCESS_EVENT);

            return response;
        } catch (final IOException exception) {
            // The full stack trace is captured as text so it can be put into the message sent to
            // Sniffer, the upload and the log.
            StringWriter buf = new StringWriter();
            PrintWriter pw = new PrintWriter(buf);
            exception.printStackTrace(pw);

            int originalExceptionCode = ErrorCodes.getExceptionCode(exception);
            int exceptionCode;

            // 10000 acts as a marker. For these two original codes the Sniffer event, the upload
            // and the error log below are skipped, but reportStats still records the failure under
            // code 10000.
            if (originalExceptionCode == -304 || originalExceptionCode == -513) {
                exceptionCode = 10000; // skip error upload
            } else {
                // When the device reports no connection, -199 replaces the original code, which
                // still appears in the message as originalExceptionCode.
                if (!NetworkUtil2.isNetworkConnected(context)) { // no network
                    exceptionCode = -199;
                } else {
                    exceptionCode = originalExceptionCode;
                }
            }

            String exceptionStr = buf.toString();
            String errorMsg = formatErrorMessage(exceptionCode, originalExceptionCode, exceptionStr, url);

            if (exceptionCode != 10000) {
                Sniffer.smell(BUSINESS_NAME, MODULE_NAME, FAILED_EVENT, FAILURE_TITLE, errorMsg);
                uploadCdnError(errorMsg);
                AppLogger.logError(TAG, errorMsg);
            }

            // The IP and costMs here are read after the Sniffer, upload and log steps above have
            // run.
            String ip = DnsCache.getInstance().lookup(request.url().getHost());
            int costMs = (int) (System.currentTimeMillis() - requestMs);
            reportStats(url, exceptionCode, sentBytes, 0, costMs, ip);

            AppLogger.logExceptionTagged(TAG, exception);
            // The original exception is rethrown unchanged, so the caller sees the same failure it
            // would see without this interceptor.
            throw exception;
        }
    }

    /**
     * Builds a four-line message that is used for the Sniffer event, the upload and the error log.
     */
    private String formatErrorMessage(int exceptionCode, int originalExceptionCode, String exceptionStr, String url) {
        return "code = " + exceptionCode +
                "\noriginalExceptionCode = " + originalExceptionCode +
                "\nurl = " + url +
                "\nexception = " + exceptionStr;
    }

    private void reportStats(String url, int errorCode, int sentBytes, int receivedBytes, int costMs, String ip) {
        // With the switch off, nothing is logged or sent to CatCdnReport, but intercept still
        // raises its Sniffer events and uploads on its own.
        if(!ImageLoaderSwitch.getInstance().isOn()){
            return;
        }
        AppLogger.logError(TAG, url + "\n"
                + errorCode + "\n"
                + sentBytes + "\n"
                + receivedBytes + "\n"
                + costMs);


        // Every stat field is set on the builder before build(), and the IP travels in ext.
        CatCdnReport.CatCdnReportBuilder builder = new CatCdnReport.CatCdnReportBuilder();
        builder.url = url;
        builder.errorCode = errorCode;
        builder.sentBytes = sentBytes;
        builder.receiveBytes = receivedBytes;
        builder.costMs = costMs;
        builder.ext = ip;
        builder.build().reportPicture();
    }

    private boolean isCdnHost(String host) {
        // Covers the numbered image hosts that isImageHost matches plus the single fixed host
        // img.meituan.net. Every other host skips all monitoring.
        return isImageHost(host) || TextUtils.equals(host, "img.meituan.net");
    }

    private static boolean isImageHost(@NonNull String host) {
        // A length of 14 with the 12-character ".meituan.net" suffix leaves exactly two leading
        // characters, 'p' and a digit. So "p0.meituan.net" matches, while "p10.meituan.net" (15
        // characters) does not.
        return host.length() == 14 && host.charAt(0) == PREFIX_CHAR && Character.isDigit(host.charAt(1)) && host.endsWith(DOMAIN_SUFFIX);
    }

    private void uploadCdnError(String errorMsg) {
        // An empty builder is enough here because only the message passed to uploadCdnError
        // carries data.
        CatCdnReport report = new CatCdnReport.CatCdnReportBuilder().build();
        report.uploadCdnError(errorMsg);
    }
}
