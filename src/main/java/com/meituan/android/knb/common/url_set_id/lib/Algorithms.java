/*
 * Builds the parts of a masked URL pattern from a parsed URL and a decoded urlSetId: scheme, host,
 * port and path, each returned as frontText followed by the new text. Scheme and port are written
 * only when the urlSetId marks them as exact match. Host and path are split into entries, cut to
 * the count the urlSetId allows, and filtered by a hex mask turned into a binary string, where a
 * COMMON character keeps an entry and any other character leaves it out. The methods share no
 * state; the shown caller joins their results in scheme, host, port, path order.
 */
package com.meituan.android.knb.common.url_set_id.lib;

import android.text.TextUtils;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.url_set_id.utils.HexUtils;
import com.meituan.android.knb.common.url_set_id.utils.StringUtils2;
import com.meituan.android.knb.common.url_set_id.utils.UrlSetIdUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class Algorithms {
    public static final String TAG = "[Algorithms]";
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-3536082179519507051L);
    }

    public static String appendProtocol(String frontText, UrlSetIdUtils urlSetIdValue, String protocol) {
        Object[] objArr = {frontText, urlSetIdValue, protocol};
        ChangeQuickRedirect changeQuickRedirect = Algorithms.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "cc30156dca4564b4d7c3620244fc6950", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "cc30156dca4564b4d7c3620244fc6950");
        }
        StringBuilder result = new StringBuilder(frontText);
        if (!TextUtils.isEmpty(protocol) && urlSetIdValue.protocol.equals(Constants.ProtocolCode.EXACT_MATCH.getValue())) {
            result.append(protocol);
            result.append("://");
        }
        return result.toString();
    }

    /**
     * hostMatch is read as a hex count of host parts to keep; the host list is cut from its
     * right-hand end.
     */
    public static String setUrlHost(String frontText, UrlSetIdUtils urlSetIdValue, String host, String hostMaskBinaryCode) {
        Object[] objArr = {frontText, urlSetIdValue, host, hostMaskBinaryCode};
        ChangeQuickRedirect changeQuickRedirect = Algorithms.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c056a096daa8652efcbd791892735167", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c056a096daa8652efcbd791892735167");
        }
        StringBuilder result = new StringBuilder(frontText);
        int hostLen = HexUtils.hexToInt(urlSetIdValue.hostMatch);
        List<String> hostList = StringUtils2.splitKeepDelimiters(host, Constants.HOST_DELIMITERS);
        // Each kept part accounts for two list entries, so the window is hostLen * 2 entries
        // capped at the list size; e.g. hostLen 2 over a 7-entry list gives length 4 and keeps the
        // entries at indices 3 to 6.
        int trimmedHostListLength = Math.min(hostLen * 2, hostList.size());
        List<String> trimmedHostList = hostList.subList(hostList.size() - trimmedHostListLength, hostList.size());
        // The hex mask from the urlSetId becomes a binary string whose characters are compared
        // with COMMON below.
        String binaryCode = HexUtils.hexToBinary(hostMaskBinaryCode);
        String paddedBinaryMask = StringUtils2.padLeft(binaryCode, hostLen, Constants.WildcardBinaryMask.COMMON.getValue());
        // This interleave uses the same flag order as the PREFIX branch of padMask; the loop reads
        // the result, not paddedBinaryMask.
        String paddedBinaryMask2 = StringUtils2.interleave(paddedBinaryMask, Constants.WildcardBinaryMask.COMMON.getValue(), true, false);
        StringUtils2.forEachWithIndex(trimmedHostList, true, (item, idx, arr) -> {
            // The negative offset reads the mask from its end, so idx 0 pairs with the last mask
            // character and idx 1 with the one before it.
            int offset = -(idx + 1);
            String wilcartByte = StringUtils2.substringOrChar(paddedBinaryMask2, offset, 1);
            if (wilcartByte.equals(Constants.WildcardBinaryMask.COMMON.getValue())) {
                // Inserting at frontText.length() instead of appending puts each kept item right
                // after frontText and in front of items inserted earlier; a non-COMMON mask
                // character leaves the item out entirely.
                result.insert(frontText.length(), item);
            }
        });
        KnbLog.info("URL_SET_ID", TAG, "[setUrlHost] result: " + result.toString() + "; hostList: " + hostList.toString() + "; trimmedHostListLength: " + trimmedHostListLength + "; trimmedHostList: " + trimmedHostList.toString() + "; hostMaskBinaryCode: " + binaryCode + "; paddedBinaryMask: " + paddedBinaryMask + " " + paddedBinaryMask2 + " result: " + result.toString());
        return result.toString();
    }

    public static String appendPort(String frontText, UrlSetIdUtils urlSetIdValue, String port) {
        Object[] objArr = {frontText, urlSetIdValue, port};
        ChangeQuickRedirect changeQuickRedirect = Algorithms.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "58b8b8fa864c556d22e417fcd059d35e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "58b8b8fa864c556d22e417fcd059d35e");
        }
        StringBuilder result = new StringBuilder(frontText);
        // Adds ":port" only for a non-empty port when the urlSetId's port code is EXACT_MATCH;
        // otherwise the port is left out of the pattern.
        if (!TextUtils.isEmpty(port) && urlSetIdValue.port.equals(Constants.PortCode.EXACT_MATCH.getValue())) {
            result.append(":");
            result.append(port);
        }
        return result.toString();
    }

    /**
     * PREFIX keeps the last trimmedPathListLength entries and SUFFIX the first ones, any other
     * mode keeps the whole list; e.g. 5 entries with length 4 gives indices 1 to 4 for PREFIX and
     * 0 to 3 for SUFFIX. The max and min clamps keep the subList bounds valid even if the length
     * exceeds the list size.
     */
    private static List<String> trimPathList(Constants.MatchModeType matchModeType, List<String> pathList, int trimmedPathListLength) {
        Object[] objArr = {matchModeType, pathList, Integer.valueOf(trimmedPathListLength)};
        ChangeQuickRedirect changeQuickRedirect = Algorithms.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "80c166b706c95a9ee1b1432a5f3e3eaa", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "80c166b706c95a9ee1b1432a5f3e3eaa");
        }
        if (matchModeType.equals(Constants.MatchModeType.PREFIX)) {
            return pathList.subList(Math.max(pathList.size() - trimmedPathListLength, 0), pathList.size());
        } else if (matchModeType.equals(Constants.MatchModeType.SUFFIX)) {
            return pathList.subList(0, Math.min(trimmedPathListLength, pathList.size()));
        }
        return pathList;
    }

    /**
     * PREFIX calls interleave with the flags (true, false), the same order setUrlHost uses; every
     * other mode swaps them to (false, true).
     */
    private static String padMask(Constants.MatchModeType matchModeType, String codeMask, String padByte) {
        Object[] objArr = {matchModeType, codeMask, padByte};
        ChangeQuickRedirect changeQuickRedirect = Algorithms.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "8e2a39769a64e908e24374d8f9472195", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "8e2a39769a64e908e24374d8f9472195");
        }
        if (matchModeType.equals(Constants.MatchModeType.PREFIX)) {
            return StringUtils2.interleave(codeMask, padByte, true, false);
        }
        return StringUtils2.interleave(codeMask, padByte, false, true);
    }

    /**
     * A null or empty path returns frontText unchanged, with no slash added.
     */
    public static String setUrlPath(String frontText, UrlSetIdUtils urlSetIdValue, String path, String pathMaskBinaryCode) {
        Object[] objArr = {frontText, urlSetIdValue, path, pathMaskBinaryCode};
        ChangeQuickRedirect changeQuickRedirect = Algorithms.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "08040f1d8f394c5db9d9b574c2209dd0", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "08040f1d8f394c5db9d9b574c2209dd0");
        }
        StringBuilder result = new StringBuilder(frontText);
        if (!TextUtils.isEmpty(path)) {
            Constants.MatchModeType matchModeType = urlSetIdValue.matchMode;
            // Drops the first character, the leading slash of a parsed path; a one-character path
            // such as "/" becomes empty, giving an empty list below.
            String exceptResultParam = path.length() > 1 ? path.substring(1) : "";

            int pathLen = HexUtils.hexToInt(urlSetIdValue.pathMatch);
            List<String> pathList = StringUtils2.splitKeepDelimiters(exceptResultParam, Constants.PATH_DELIMITERS);
            // As with the host, each kept path part spans two list entries, so pathMatch 3 allows
            // up to 6 entries.
            int trimmedPathListLength = Math.min(pathLen * 2, pathList.size());

            List<String> trimmedPathList = trimPathList(matchModeType, pathList, trimmedPathListLength);
            // pathMaskBinaryCode is the path half of the urlSetId's mask pair, read the same way
            // as the host mask.
            String binaryCode = HexUtils.hexToBinary(pathMaskBinaryCode);

            // 3. 根据序列化结果被截断的位数填⼊跳过标记变量值
            String paddedBinaryMask = StringUtils2.padLeft(binaryCode, pathLen, Constants.WildcardBinaryMask.COMMON.getValue());

            String paddedBinaryMask2 = padMask(matchModeType, paddedBinaryMask, Constants.WildcardBinaryMask.COMMON.getValue());
            // PREFIX passes the same iteration flag as setUrlHost and reads mask characters from
            // the end by negative offset; the other modes read the mask from its start by idx and
            // append, keeping list order.
            StringUtils2.forEachWithIndex(trimmedPathList, matchModeType.equals(Constants.MatchModeType.PREFIX), (item, idx, arr) -> {
                String wildcardByte;
                if (matchModeType.equals(Constants.MatchModeType.PREFIX)) {
                    int offset = -(idx + 1);
                    wildcardByte = StringUtils2.substringOrChar(paddedBinaryMask2, offset, 1);
                } else {
                    wildcardByte = paddedBinaryMask2.substring(idx, idx + 1);
                }
                if (wildcardByte.equals(Constants.WildcardBinaryMask.COMMON.getValue())) {
                    if (matchModeType.equals(Constants.MatchModeType.PREFIX)) {
                        // Index 0, not frontText.length(), so in PREFIX mode kept items go before
                        // frontText; the shown caller passes an empty frontText, so the two
                        // coincide there.
                        result.insert(0, item);
                    } else {
                        result.append(item);
                    }
                }
            });
            // The slash is also inserted at index 0, so it leads the path part and sits in front
            // of frontText too.
            result.insert(0, "/");

            KnbLog.info("URL_SET_ID", TAG, "[setUrlPath] result: " + result.toString() + "; pathList: " + pathList.toString() + "; trimmedPathListLength: " + trimmedPathListLength + "; trimmedPathList: " + trimmedPathList.toString() + " paddedBinaryMask: " + paddedBinaryMask + " " + paddedBinaryMask2 + " result: " + result.toString());
        }
        return result.toString();
    }
}
