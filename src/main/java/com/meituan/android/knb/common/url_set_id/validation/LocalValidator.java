/*
 * Validates a URL against its urlSetId without a network call. The parsed URL is first rewritten
 * into its formatted form by MatchModeAlgorithms, then hashed with Md5Utils to a length taken from
 * the host mask range held by UrlSetIdUtils. The hash is compared with the part of the urlSetId
 * kept under the same length. A null input, a formatting failure or a failed host mask result each
 * log a warning and yield false instead of throwing.
 */
package com.meituan.android.knb.common.url_set_id.validation;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.url_set_id.lib.Constants;
import com.meituan.android.knb.common.url_set_id.lib.MatchModeAlgorithms;
import com.meituan.android.knb.common.url_set_id.type.Range2;
import com.meituan.android.knb.common.url_set_id.type.Result2;
import com.meituan.android.knb.common.url_set_id.utils.Md5Utils;
import com.meituan.android.knb.common.url_set_id.utils.UrlParser;
import com.meituan.android.knb.common.url_set_id.utils.UrlSetIdUtils;

/**
 * urlSetId 本地核验方法
 */
public final class LocalValidator {
    public static final String LOG_TAG = "[LocalValidation]";
    public static final String MODULE_NAME = "URL_SET_ID_MODULE_NAME";

    /**
     * 根据urlparser 和urlsetid和拼接信息，将原始url格式化为计算后的 格式化url，并将其md5与urlSetId比较
     * @return
     *    True 当两者一致的时候
     *    False 当两者不一致或无法完成核验
     */
    public static boolean validate(UrlParser urlParser, UrlSetIdUtils urlSetIdUtils) {
        if (urlParser == null || urlSetIdUtils == null) {
            KnbLog.warn(MODULE_NAME, LOG_TAG, "UrlParser or UrlSetId is null");
            return false;
        }
        KnbLog.debug(MODULE_NAME, LOG_TAG, "get origin url: " + urlParser.url + " url: " + urlParser.normalizedUrl);

        Result2 formatResult = MatchModeAlgorithms.formatUrl(urlParser, urlSetIdUtils);
        if (!formatResult.success) {
            KnbLog.warn(MODULE_NAME, LOG_TAG, "get format url failed: " + formatResult.message);
            return false;
        }
        // The cast relies on formatUrl putting a String in value whenever success is true.
        String formattedUrl = (String) formatResult.value;

        // The host mask result is read as already computed on urlSetIdUtils; on success its value
        // is expected to be a Range2.
        Result2 r = urlSetIdUtils.hostMaskResult;
        if (!r.success) {
            KnbLog.warn(MODULE_NAME, LOG_TAG, "get mask code length failed: " + r.message);
            return false;
        }
        Range2 maskRange = (Range2) r.value;
        // The compared length is the maximum code length minus the mask range length. For
        // instance, a maximum of 32 and a mask range of length 8 leave 24 characters of hash to
        // compare.
        int maskLength = Constants.UrlSetIdLength.HASH_MAX_CODE.getValue() - maskRange.length;
        String urlMD5 = Md5Utils.getCustomMd5(formattedUrl, maskLength);
        String md5FromUrlSetId = Md5Utils.getMaskedUrlSetId(urlSetIdUtils.urlSetId, maskLength);
        KnbLog.debug(MODULE_NAME, LOG_TAG, "MD5 comparison: " + md5FromUrlSetId.equals(urlMD5) + "; urlMD5: " + urlMD5 + "; md5FromUrlSetId: " + md5FromUrlSetId);
        // Both sides were cut with the same maskLength, so a plain string equality is the whole
        // check.
        return md5FromUrlSetId.equals(urlMD5);
    }

}
