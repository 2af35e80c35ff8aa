/*
 * Decides whether a URL belongs to a urlSetId, picks which of several comma-separated urlSetIds a
 * URL belongs to, and reports the match mode a urlSetId encodes. The first two paths go through
 * verifyUrlSetId, which reads the remote KnbCommonConfig switch, checks the urlSetId format,
 * parses the URL and hands the EXACT, WILDCARD, PREFIX and SUFFIX modes to LocalValidator; any
 * other mode is answered false here. Failures of any kind, including exceptions, come back as a
 * non-match (false or an empty string) instead of being thrown to the caller.
 */
package com.meituan.android.knb.common.url_set_id;

import android.text.TextUtils;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.config.KnbCommonConfig;
import com.meituan.android.knb.common.config.KnbRemoteConfigManager;
import com.meituan.android.knb.common.url_set_id.lib.Constants;
import com.meituan.android.knb.common.url_set_id.utils.UrlParser;
import com.meituan.android.knb.common.url_set_id.utils.UrlSetIdUtils;
import com.meituan.android.knb.common.url_set_id.validation.LocalValidator;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.List;

public final class UrlSetIdChecker {
    public static final String TAG = "[UrlSetIdChecker]";
    /**
     * Hot-patch hook: every method here first passes its arguments to PatchProxy.isSupport and,
     * when a patch claims the call, returns PatchProxy.accessDispatch's result instead of running
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-933369280995738284L);
    }

    /**
     * Public entry point for a single urlSetId; the check lives in verifyUrlSetId so matchUrlSetId
     * can run the same check once per candidate.
     */
    public static boolean isUrlSetIdValid(String url, String urlSetId) {
        Object[] objArr = {url, urlSetId};
        ChangeQuickRedirect changeQuickRedirect = UrlSetIdChecker.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "a3faf0aecfb6a285fd8e11ec405c06c1", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "a3faf0aecfb6a285fd8e11ec405c06c1");
        }
        return verifyUrlSetId(url, urlSetId);
    }

    private static boolean verifyUrlSetId(String url, String urlSetId) {
        Object[] objArr = {url, urlSetId};
        ChangeQuickRedirect changeQuickRedirect = UrlSetIdChecker.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "a517c80a0fac65b72e8dca926b32a55d", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "a517c80a0fac65b72e8dca926b32a55d");
        }
        // Exceptions from the config lookup, parsing or LocalValidator all end in the catch below
        // as false, so a broken urlSetId never throws to the caller.
        try {
            KnbCommonConfig config = KnbRemoteConfigManager.getInstance().getConfig(KnbCommonConfig.class);
            // A null config falls through to the full check; only an explicit false switch
            // disables checking, and then every URL passes, which also makes matchUrlSetId return
            // its first candidate.
            if (config != null && !config.urlSetIdCheckerSwitch) {
                return true;
            }

            //urlSetId 格式校验
            if (!UrlSetIdUtils.isValidUrlSetId(urlSetId)) {
                KnbLog.d("URL_SET_ID", TAG, "urlSetId is invalid: " + urlSetId);
                return false;
            }

            // Lower-casing happens only after the format check, so isValidUrlSetId sees the
            // caller's original casing while everything after it sees lower case.
            UrlSetIdUtils urlSetIdValue = new UrlSetIdUtils(urlSetId.toLowerCase());
            UrlParser urlParser = new UrlParser(url);

            //url 是否合法
            boolean isUrlValid = urlParser.parsed != null && !TextUtils.isEmpty(urlParser.parsed.scheme) && !TextUtils.isEmpty(urlParser.parsed.host);
            // A URL without a parsed scheme or host is rejected before any mask logic runs, so the
            // formatting steps on this path always get both.
            if (!isUrlValid) {
                KnbLog.d("URL_SET_ID", TAG, "url is invalid: " + urlParser.url);
                return false;
            }
            Constants.MatchModeType matchModeType = urlSetIdValue.matchMode;
            // The list is rebuilt on each call; it is only used for the membership test below.
            List<Constants.MatchModeType> validTypes = Arrays.asList(
                    Constants.MatchModeType.EXACT,
                    Constants.MatchModeType.WILDCARD,
                    Constants.MatchModeType.PREFIX,
                    Constants.MatchModeType.SUFFIX
            );
            // Only these four modes are checked on the device; any other parsed mode returns false
            // here, and the log line states such ids need server-side verification instead.
            if (validTypes.contains(matchModeType)) {
                // 使⽤端侧本地校验
                return LocalValidator.validate(urlParser, urlSetIdValue);
            } else {
                KnbLog.info("URL_SET_ID", TAG, "urlSetId includes remoteVerifyIdentifier or has a different urlSetId version with native, request remote server to verify");
                return false;
            }
        } catch (Exception e) {
            KnbLog.d("URL_SET_ID", TAG, "url_set_id 校验流程出现异常：" + (e.getMessage() != null ? e.getMessage() : "Unknown error"));
            return false;
        }
    }

    public static String matchUrlSetId(String url, String urlSetIds) {
        Object[] objArr = {url, urlSetIds};
        ChangeQuickRedirect changeQuickRedirect = UrlSetIdChecker.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "b8138c52a229ff2791dcae91bb4ea1c2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "b8138c52a229ff2791dcae91bb4ea1c2");
        }
        try {
            // String.split keeps inner empty pieces, drops trailing ones and does not trim, so "a,
            // b" tests "a" and " b"; a null urlSetIds throws inside the try and yields "".
            String[] urlSetIdList = urlSetIds.split(",");
            // Candidates are tried left to right and the first that verifies is returned, so list
            // order sets priority; with no match the result is the empty string.
            for (String urlSetId : urlSetIdList) {
                boolean isMatch = verifyUrlSetId(url, urlSetId);
                if (isMatch) {
                    return urlSetId;
                }
            }
            return "";
        } catch (Exception e) {
            KnbLog.d("URL_SET_ID", TAG, "url_set_id 校验流程出现异常：" + (e.getMessage() != null ? e.getMessage() : "Unknown error"));
            return "";
        }
    }

    /**
     * Parses its argument itself as a urlSetId, lower-cased, and reports whether that urlSetId's
     * match mode is EXACT.
     */
    public static boolean isExactMatchMode(String url) {
        Object[] objArr = {url};
        ChangeQuickRedirect changeQuickRedirect = UrlSetIdChecker.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c48b9d2a4590acc216363c2cb7882511", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c48b9d2a4590acc216363c2cb7882511");
        }
        return matchesMatchMode(url, Constants.MatchModeType.EXACT);
    }

    private static boolean matchesMatchMode(String url, Constants.MatchModeType mode) {
        Object[] objArr = {url, mode};
        ChangeQuickRedirect changeQuickRedirect = UrlSetIdChecker.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "9beb4f26d0e104742fc4e14c3fb9c813", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "9beb4f26d0e104742fc4e14c3fb9c813");
        }

        // A null argument or any parse failure is logged and reported as not matching.
        try {
            UrlSetIdUtils urlSetIdUtils = new UrlSetIdUtils(url.toLowerCase());
            return urlSetIdUtils.matchMode.equals(mode);
        } catch (Exception e) {
            KnbLog.d("URL_SET_ID", TAG, "Error checking match mode: " + (e.getMessage() != null ? e.getMessage() : "Unknown error"));
            return false;
        }
    }
}
