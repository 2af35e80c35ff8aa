/*
 * Builds multi-line, brace-delimited text descriptions of a WebView SSL error for diagnostics,
 * plus small URL and value helpers. formatSslError is the public entry point: it stamps two clock
 * readings, then nests formatCertificate, which in turn nests formatDName for subject and issuer.
 * A null at any of these levels becomes an empty string instead of an exception. stripQuery
 * removes a URL's query and falls back to the input on any failure.
 */
package com.meituan.android.bizpaysdk.utils;

import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.webkit.WebView;

import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.time.SntpClock;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Optional;

/**
 * 格式化相关工具类
 *
 */
public final class BizPayFormatUtils {
    static {
        Paladin.record(1219281997672484061L);
    }

    /**
     * Calling the constructor always throws UnsupportedOperationException, so the class is usable
     * only through its static methods.
     */
    public BizPayFormatUtils() {
        throw new UnsupportedOperationException();
    }


    @NonNull
    public static String formatSslError(@Nullable @SuppressWarnings("deprecation") SslError sslError) {
        // A null error short-circuits to an empty string, so callers never get null back from this
        // method.
        if (sslError == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        try {
            // Both timestamps share the pattern yyyy-MM-dd-HH:mm:ss and the default time zone, so
            // a gap between the device clock and SntpClock.currentTimeMillis() shows up directly
            // when the two lines are compared.
            SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
            String localTime = localSimpleDateFormat.format(new Date());
            String onlineTime = localSimpleDateFormat.format(new Date(SntpClock.currentTimeMillis()));
            // Output begins with a space, and every field ends with a semicolon and a newline; the
            // primary error code, the certificate and the URL sit inside one outer pair of braces.
            sb.append(" localTime:")
                    .append(localTime)
                    .append(";\n")
                    .append("onlineTime:")
                    .append(onlineTime)
                    .append(";\n")
                    .append("{")
                    .append("primary error: ")
                    .append(sslError.getPrimaryError())
                    .append(";\n")
                    .append("certificate: ")
                    .append(formatCertificate(sslError.getCertificate()))
                    .append(";\n")
                    .append("on URL: ")
                    .append(sslError.getUrl())
                    .append(";\n")
                    .append("}");
        } catch (Throwable t) {
            // Any Throwable raised while building, including from the certificate helpers,
            // discards the partial text and returns the error's own toString() instead.
            MTBizPayLogger.b("BizPayFormatUtils 格式化 SslError 异常:{0}", t);
            return sslError.toString();
        }

        // Only the fully built text reaches MTBizPayLogger.a; the fallback path above has already
        // returned.
        MTBizPayLogger.a("=> BizPayFormatUtils formatSslError = {0}", sb.toString());

        return sb.toString();
    }

    @NonNull
    private static String formatCertificate(@Nullable SslCertificate certificate) {
        // A missing certificate leaves an empty value after the certificate label, with no braces.
        if (certificate == null) {
            return "";
        }
        SslCertificate.DName issuedTo = certificate.getIssuedTo();
        SslCertificate.DName issuedBy = certificate.getIssuedBy();
        // Validity dates are appended through Date.toString(), so they use a different format from
        // the two timestamps in formatSslError.
        return "{" +
                "Issued to: " +
                formatDName(issuedTo) +
                ";\n" +
                "Issued by: " +
                formatDName(issuedBy) +
                ";\n" +
                "validNotBefore: " +
                certificate.getValidNotBeforeDate() +
                ";\n" +
                "validNotAfter: " +
                certificate.getValidNotAfterDate() +
                ";\n" +
                "}";
    }

    @NonNull
    private static String formatDName(@Nullable SslCertificate.DName dName) {
        // A null name gives an empty value, so formatCertificate still prints its Issued to and
        // Issued by labels.
        if (dName == null) {
            return "";
        }
        return "{" +
                "DName: " +
                dName.getDName() +
                ";\n" +
                "CName: " +
                dName.getCName() +
                ";\n" +
                "OName: " +
                dName.getOName() +
                ";\n" +
                "UName: " +
                dName.getUName() +
                ";\n" +
                "}";
    }

    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.N)
    private static String getOriginalUrl2(@Nullable WebView webView) {
        // Optional needs API 24, which is why the method is limited to Build.VERSION_CODES.N. A
        // null webView gives an empty Optional and so returns null, while a Throwable from
        // getOriginalUrl returns an empty string.
        try {
            return Optional.ofNullable(webView)
                    .map(WebView::getOriginalUrl)
                    .orElse(null);
        } catch (Throwable t) {
            MTBizPayLogger.b("BizPayFormatUtils getOriginalUrl() error, {0}", t);
            return "";
        }
    }

    private static long unboxOrDefault(@Nullable Long value, long defaultValue) {
        // Example: (null, 0L) returns 0; (7L, 0L) unboxes to 7.
        return value != null
                ? value
                : defaultValue;
    }

    public static String stripQuery(String url) {
        try {
            // Rebuilding clears only the query and copies scheme, authority, path and fragment, so
            // path?a=1#top becomes path#top. If parsing or rebuilding throws, the stack trace is
            // printed and the original input is returned unchanged.
            Uri uri = Uri.parse(url);
            url = uri.buildUpon().clearQuery().build().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
}
