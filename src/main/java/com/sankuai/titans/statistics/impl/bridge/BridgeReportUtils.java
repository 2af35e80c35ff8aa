/*
 * Validates bridge calls and reports malformed ones. The reportInvalidProtocol overloads check
 * either a bridge url or its already split parts; on failure they send a parameter exception
 * through the shared bridge report service, with the scheme as source. reportInvalidBridgeCall
 * sends a separate record through the statistics service with empty method, callback id and
 * params.
 */
package com.sankuai.titans.statistics.impl.bridge;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.titans.protocol.services.statisticInfo.BridgeInfo;
import com.sankuai.titans.protocol.utils.ServiceManagerUtil;
import com.sankuai.titans.statistics.impl.TitansStatisticsUtil;

public class BridgeReportUtils {

    static {
        Paladin.record(6759389564620594525L);
    }

    /**
     * Pulls method, callbackId and args from the url query and applies the part check; a url that
     * throws while parsing counts as invalid and gets reported.
     */
    private static boolean checkBridgeProtocolValid(String bridgeUrl) {
        try {
            Uri uri = Uri.parse(bridgeUrl);
            String method = uri.getQueryParameter("method");
            String callbackId = uri.getQueryParameter("callbackId");
            String args = uri.getQueryParameter("args");
            return checkBridgeProtocolValid(method, args, callbackId);
        } catch (Exception ignored) {

        }
        return false;
    }

    private static boolean checkBridgeProtocolValid(String method, String args, String callbackId) {
        try {
            // All three parts must be non-empty, and args must look like a JSON object by its
            // braces alone: '{"a":1}' passes, while '[1]' or '{a' fails.
            if (TextUtils.isEmpty(method) || TextUtils.isEmpty(callbackId) || TextUtils.isEmpty(args)) {
                return false;
            }
            return args.startsWith("{") && args.endsWith("}");
        } catch (Exception ignored) {
        }
        return false;
    }

    public static void reportInvalidProtocol(String method, String args, String callbackId, String scheme) {
        if (!checkBridgeProtocolValid(method, args, callbackId)) {
            // The message joins the three parts with labels, so a null part appears as the text
            // null.
            reportValidInfo("method:" + method + ",callbackId:" + callbackId + ",args:" + args, scheme);
        }
    }

    public static void reportInvalidProtocol(String brigeUrl, String scheme) {
        if (!checkBridgeProtocolValid(brigeUrl)) {
            reportValidInfo(brigeUrl, scheme);
        }
    }

    private static void reportValidInfo(String message, String scheme) {
        BridgeExceptionInfo exceptionInfo = BridgeExceptionInfo.bridgeParamsException(message, scheme);
        TitansStatisticsUtil.bridgeReportService().bridgeException(exceptionInfo);
    }

    public static void reportInvalidBridgeCall(String pageUrl, String originalMessage, String containerName) {
        try {
            BridgeInfo info = new BridgeInfo()
                    .setMethod("")
                    .setSource("TITANS")
                    .setPageUrl(pageUrl)
                    .setCallbackId("")
                    .setParam("")
                    .setOriginalMessage(originalMessage)
                    .setContainerName(containerName);

            // Any exception from building or sending the record is caught here and does not reach
            // the caller.
            ServiceManagerUtil.getStatisticsService().reportBridgeInfo(info);
        } catch (Exception ignored) {

        }
    }

}
