/*
 * Turns a parsed URL and a decoded urlSetId into the string that represents the URL for matching.
 * formatUrl uses the parser's normalized URL as-is for EXACT mode and otherwise builds a masked
 * pattern through formatUrlParts, which joins the scheme, host, port and path outputs of
 * Algorithms in that order. Failures come back as an unsuccessful Result2 carrying a message
 * instead of an exception.
 */
package com.meituan.android.knb.common.url_set_id.lib;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.url_set_id.type.KeyValue2;
import com.meituan.android.knb.common.url_set_id.type.ParsedUrl;
import com.meituan.android.knb.common.url_set_id.type.Result2;
import com.meituan.android.knb.common.url_set_id.utils.StringUtils2;
import com.meituan.android.knb.common.url_set_id.utils.UrlParser;
import com.meituan.android.knb.common.url_set_id.utils.UrlSetIdUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MatchModeAlgorithms {
    public static final String TAG = "[MatchModeAlgorithms]";
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-2076995032517229293L);
    }
    private static Result2<String> formatUrlParts(UrlParser parsedUrl, UrlSetIdUtils urlSetIdValue) {
        Object[] objArr = {parsedUrl, urlSetIdValue};
        ChangeQuickRedirect changeQuickRedirect = MatchModeAlgorithms.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "21cfce9e2b5c55e0d4693563ecad0184", 4611686018427387904L)) {
            return (Result2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "21cfce9e2b5c55e0d4693563ecad0184");
        }
        // The mask pair's key is the host mask and its value the path mask; a failed decode stops
        // here before any Algorithms method runs.
        Result2<KeyValue2> maskCodeResult = urlSetIdValue.maskCodeResult;
        if (!maskCodeResult.success) {
            return StringUtils2.errorResult(TAG, "get mask code from urlSetId failed: " + maskCodeResult.message);
        }
        String hostMaskBinaryCode = maskCodeResult.value.key;
        String pathMaskBinaryCode = maskCodeResult.value.value;
        ParsedUrl parsed = parsedUrl.parsed;
        // A URL that did not parse also ends the call with an error result instead of passing null
        // parts to Algorithms.
        if (parsed == null) {
            return StringUtils2.errorResult(TAG, "urlParse failed: " + (parsedUrl != null ? parsedUrl.toString() : "null"));
        }
        String protocol = parsed.scheme;
        String host = parsed.host;
        String port = parsed.port;
        String path = parsed.path;

        KnbLog.info("URL_SET_ID", TAG, "protocol: " + protocol + "; host: " + host + "; port: " + port + "; path: " + path);
        String result = Algorithms.appendProtocol("", urlSetIdValue, protocol) + Algorithms.setUrlHost("", urlSetIdValue, host, hostMaskBinaryCode) + Algorithms.appendPort("", urlSetIdValue, port) + Algorithms.setUrlPath("", urlSetIdValue, path, pathMaskBinaryCode);
        return Result2.success(result);
    }

    /**
     * EXACT mode skips formatUrlParts, so a bad mask code cannot fail it; other modes wrap any
     * formatUrlParts failure in a new error message.
     */
    public static Result2<String> formatUrl(UrlParser parsedUrl, UrlSetIdUtils urlSetIdValue) {
        Object[] objArr = {parsedUrl, urlSetIdValue};
        ChangeQuickRedirect changeQuickRedirect = MatchModeAlgorithms.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "ddea60e0fb388ee2e6112bedd97b1a90", 4611686018427387904L)) {
            return (Result2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "ddea60e0fb388ee2e6112bedd97b1a90");
        }
        String formattedUrl = "";
        if (urlSetIdValue.matchMode.equals(Constants.MatchModeType.EXACT)) {
            formattedUrl = parsedUrl.normalizedUrl;
        } else {
            Result2<String> result = formatUrlParts(parsedUrl, urlSetIdValue);
            if (!result.success) {
                return StringUtils2.errorResult(TAG, "formatUrl failed, urlSetId is match error: " + result.message);
            }
            formattedUrl = result.value;
        }
        return Result2.success(formattedUrl);
    }
}
