/*
 * Parses a urlSetId string into parts read at fixed character positions defined in Constants. The
 * constructor rejects strings not matching URL_SET_ID_PATTERN, then fills the final fields in
 * order. parseHostMask reads the host and path mask lengths as hex digits, and parseMaskCode must
 * run after it because it reads hostMaskResult. Bad mask lengths come back as failed Result2
 * values rather than exceptions, while a bad format or an unknown match mode code throws
 * IllegalArgumentException from the constructor.
 */
package com.meituan.android.knb.common.url_set_id.utils;

import android.text.TextUtils;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.url_set_id.lib.Constants;
import com.meituan.android.knb.common.url_set_id.type.KeyValue2;
import com.meituan.android.knb.common.url_set_id.type.Range2;
import com.meituan.android.knb.common.url_set_id.type.Result2;

/**
 * URL Set ID 工具类
 * 从 urlSetId 中解析通配符掩码码、匹配模式、协议、端口以及主机和路径的匹配长度。
 */
public final class UrlSetIdUtils {

    public static final String TAG = "[UrlSetIdUtils]";

    /**
     * The URL set Id.
     */
    public final String urlSetId;
    /**
     * On success holds the host mask length in start, the path mask length in end and their sum in
     * length; on failure holds the error text.
     */
    public final Result2<Range2> hostMaskResult;
    /**
     * On success key is the host mask code and value the path mask code; it fails whenever
     * hostMaskResult failed.
     */
    public final Result2<KeyValue2> maskCodeResult;
    public final Constants.MatchModeType matchMode;
    public final String protocol;
    public final String port;
    public final String hostMatch;
    public final String pathMatch;

    public UrlSetIdUtils(String urlSetId) {
        if (!isValidUrlSetId(urlSetId)) {
            throw new IllegalArgumentException("Invalid urlSetId format");
        }
        this.urlSetId = urlSetId;
        hostMaskResult = parseHostMask();
        maskCodeResult = parseMaskCode();
        // This and the next three fields are single characters copied from the id; only the match
        // mode is mapped to an enum, by a linear scan over its values, and an unknown code throws
        // here.
        matchMode = parseMatchMode(StringUtils2.charAtIndex(urlSetId, Constants.UrlSetIdIndex.MATCH_MODE.getValue()));
        protocol = StringUtils2.charAtIndex(urlSetId, Constants.UrlSetIdIndex.PROTOCOL.getValue());
        port = StringUtils2.charAtIndex(urlSetId, Constants.UrlSetIdIndex.PORT.getValue());
        hostMatch = StringUtils2.charAtIndex(urlSetId, Constants.UrlSetIdIndex.HOST_MATCH_LENGTH.getValue());
        // Takes the characters from PATH_MATCH_LENGTH_START up to, but not including, the
        // PATH_MASK_LENGTH position.
        pathMatch = StringUtils2.substringOrChar(urlSetId, Constants.UrlSetIdIndex.PATH_MATCH_LENGTH_START.getValue(), Constants.UrlSetIdIndex.PATH_MASK_LENGTH.getValue() - Constants.UrlSetIdIndex.PATH_MATCH_LENGTH_START.getValue());
    }

    private Constants.MatchModeType parseMatchMode(String code) {
        for (Constants.MatchModeType mode : Constants.MatchModeType.values()) {
            if (mode.getValue().equals(code)) {
                return mode;
            }
        }
        throw new IllegalArgumentException("Invalid match mode code: " + code);
    }

    public static boolean isValidUrlSetId(String urlSetId) {
        return !TextUtils.isEmpty(urlSetId) && Constants.URL_SET_ID_PATTERN.matcher(urlSetId).matches();
    }

    private Result2<Range2> parseHostMask() {
        // 解析主机掩码长度，解析失败或者超出范围时返回错误结果。
        int hostMaskLen = parseHex(StringUtils2.charAtIndex(urlSetId, Constants.UrlSetIdIndex.HOST_MASK_LENGTH.getValue()));
        if (hostMaskLen > Constants.UrlSetIdLength.HOST_MAX_MASK_CODE.getValue()
                || hostMaskLen < Constants.UrlSetIdLength.HOST_MIN_MASK_CODE.getValue()) {
            return StringUtils2.errorResult(TAG, buildErrorMessage(
                    "host mask code length is invalid: ", hostMaskLen));
        }

        // 解析路径掩码长度，解析失败或者超出范围时返回错误结果。
        int pathMaskLen = parseHex(StringUtils2.charAtIndex(urlSetId, Constants.UrlSetIdIndex.PATH_MASK_LENGTH.getValue()));
        if (pathMaskLen > Constants.UrlSetIdLength.PATH_MAX_MASK_CODE.getValue()
                || pathMaskLen < Constants.UrlSetIdLength.PATH_MIN_MASK_CODE.getValue()) {
            return StringUtils2.errorResult(TAG, buildErrorMessage(
                    "path mask code length is invalid: ", pathMaskLen));
        }

        // The total bounds are the sums of the per-part bounds; e.g. host length 3 and path length
        // 2 give maskCodeLen 5.
        int maxMaskLen = Constants.UrlSetIdLength.HOST_MAX_MASK_CODE.getValue() + Constants.UrlSetIdLength.PATH_MAX_MASK_CODE.getValue();
        int minMaskLen = Constants.UrlSetIdLength.HOST_MIN_MASK_CODE.getValue() + Constants.UrlSetIdLength.PATH_MIN_MASK_CODE.getValue();
        int maskCodeLen = hostMaskLen + pathMaskLen;
        if (maskCodeLen > maxMaskLen || maskCodeLen < minMaskLen) {
            return StringUtils2.errorResult(TAG, buildErrorMessage(
                    "wildcard mask total length is invalid, urlSetId is:", maskCodeLen));
        }
        KnbLog.info("URL_SET_ID", TAG, concatObjects(
                "urlSetId: ", urlSetId, ", maskCodeLen: ", maskCodeLen, " = ", hostMaskLen, " + ", pathMaskLen)
        );
        // Range2 holds a pair of lengths here, not positions.
        Range2 range = new Range2();
        range.start = hostMaskLen;
        range.end = pathMaskLen;
        range.length = maskCodeLen;
        return Result2.success(range);
    }

    private Result2<KeyValue2> parseMaskCode() {
        if (!hostMaskResult.success) {
            return StringUtils2.errorResult(TAG, "get mask code length failed: " + hostMaskResult.message);
        }

        String hostMaskCode;
        String pathMaskCode;
        // Host mask characters start at HOST_MASK and the path mask characters follow straight
        // after them, so a host length of 3 puts the path mask at HOST_MASK + 3.
        int hostMaskCodeStart = Constants.UrlSetIdIndex.HOST_MASK.getValue();
        int pathMaskCodeStart = hostMaskCodeStart + hostMaskResult.value.start;
        // A part whose length equals its minimum reads nothing from the id and uses
        // WildcardBinaryMask.COMMON instead; the path start is still offset by that minimum host
        // length.
        if (hostMaskResult.value.start == Constants.UrlSetIdLength.HOST_MIN_MASK_CODE.getValue()) {
            hostMaskCode = Constants.WildcardBinaryMask.COMMON.getValue();
        } else {
            hostMaskCode = StringUtils2.substringOrChar(urlSetId, hostMaskCodeStart, hostMaskResult.value.start);
        }
        if (hostMaskResult.value.end == Constants.UrlSetIdLength.PATH_MIN_MASK_CODE.getValue()) {
            pathMaskCode = Constants.WildcardBinaryMask.COMMON.getValue();
        } else {
            pathMaskCode = StringUtils2.substringOrChar(urlSetId, pathMaskCodeStart, hostMaskResult.value.end);
        }
        KnbLog.info("URL_SET_ID", TAG, concatObjects(
                "maskCode is: ", hostMaskCode, " ", pathMaskCode, "; hostMaskCodeLen: ", hostMaskResult.value.start, ";")
        );

        KeyValue2 keyValue = new KeyValue2();
        keyValue.key = hostMaskCode;
        keyValue.value = pathMaskCode;
        return Result2.success(keyValue);
    }

    private String getUrlSetId() {
        return urlSetId;
    }

    private Result2<Range2> getHostMaskResult() {
        return hostMaskResult;
    }

    private Result2<KeyValue2> getMaskCodeResult() {
        return maskCodeResult;
    }

    private Constants.MatchModeType getMatchMode() {
        return matchMode;
    }

    private String getProtocol() {
        return protocol;
    }

    private String getPort() {
        return port;
    }

    private String getHostMatch() {
        return hostMatch;
    }

    private String getPathMatch() {
        return pathMatch;
    }

    /**
     * A NumberFormatException from HexUtils.hexToInt is logged and turned into -1, which
     * parseHostMask then range-checks like any other length.
     */
    private int parseHex(String str) {
        try {
            return HexUtils.hexToInt(str);
        } catch (NumberFormatException e) {
            String errorMsg = e.getMessage() != null ? e.getMessage() : "Unknown error";
            KnbLog.error("URL_SET_ID", TAG, "Failed to parse hex: " + str + ", error: " + errorMsg);
            return -1;
        }
    }

    /**
     * Gives messages such as "host mask code length is invalid: -1, urlSetId is:" followed by the
     * id.
     */
    private String buildErrorMessage(String errorMsg, int maskCodeLen) {
        return errorMsg + maskCodeLen + ", urlSetId is:" + urlSetId;
    }

    /**
     * Appends each argument through StringBuilder.append(Object), so null arguments appear as
     * "null".
     */
    private String concatObjects(Object... strings) {
        StringBuilder res = new StringBuilder();
        for (Object str : strings) {
            res.append(str);
        }
        return res.toString();
    }
}
