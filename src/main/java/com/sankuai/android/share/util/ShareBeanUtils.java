package com.sankuai.android.share.util;

import android.content.Context;

import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.bean.ShareItem;
import com.sankuai.android.share.constant.Constant;
import com.sankuai.android.share.interfaces.IShareBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads of the share bean and the share result reports. A result is sent through Babel under
 * "share_result" with the cid, channel, title and result (and the error on failure), and written
 * to the share log.
 */
public final class ShareBeanUtils {

    private static final String RESULT_TAG = "share_result";

    private ShareBeanUtils() {
    }

    public static String getBgName(ShareBaseBean bean) {
        return bean == null ? "" : bean.getBg();
    }

    /**
     * The title of the default custom channel; "" without a matched config.
     */
    public static String getChannelTitle(ShareBaseBean bean, int channel) {
        if (bean == null || channel != IShareBase.ShareType.CUSTOM.getChannelId()
                || bean.getCustomConfigData() == null || !bean.getCustomConfigData().matched
                || bean.getCustomConfigData().matchedConfig == null) {
            return "";
        }
        return bean.getCustomConfigData().matchedConfig.title;
    }

    /**
     * An item for the channel, its summary holding the channel key ("wx", "pyq", "qq", ...).
     */
    public static ShareItem getShareItem(int type) {
        ShareItem item = new ShareItem();
        item.type = type;
        item.summary = channelKey(type);
        return item;
    }

    /**
     * Like getShareItem(type); for the custom channel the key is the one the bean's config names.
     */
    public static ShareItem getShareItem(ShareBaseBean bean, int type) {
        ShareItem item = getShareItem(type);
        if (bean != null && type == IShareBase.ShareType.CUSTOM.getChannelId()) {
            item.summary = ShareHelper.resolveCustomChannel(bean, type);
        }
        return item;
    }

    private static String channelKey(int type) {
        switch (type) {
            case 128:
                return "wx";
            case 131072:
                return "wxminiprogram";
            case 256:
                return "pyq";
            case 512:
                return "qq";
            case 2:
                return "qqzone";
            case 32768:
                return "xiaomicar";
            case 2048:
                return "copy";
            case 4096:
                return "password";
            case 16384:
                return "cem";
            case 1024:
                return "more";
            case 65536:
                return "report";
            default:
                return "";
        }
    }

    /**
     * The channel name reported for a share: the custom config's channel for a custom share,
     * otherwise the channel type name.
     */
    public static String resolveShareType(IShareBase.ShareType shareType, ShareBaseBean bean) {
        return shareType == null ? "" : ShareHelper.resolveCustomChannel(bean, shareType.getChannelId());
    }

    /**
     * Sends a click event (bid) of the page (cid) with the given values.
     */
    public static void reportStatistics(Context context, String bid, String cid, Map<String, Object> values) {
        ShareEventFactory.createClickEvent(bid, values).setPage(context, cid).send();
    }

    /**
     * A share was handed to its channel.
     */
    public static void reportShare(Context context, IShareBase.ShareType shareType, ShareBaseBean bean) {
        reportResult(shareType, bean, "start", null);
    }

    public static void reportShareSuccess(Context context, IShareBase.ShareType shareType, ShareBaseBean bean) {
        reportResult(shareType, bean, ShareReporter.successValue, null);
    }

    public static void reportShareFailure(Context context, IShareBase.ShareType shareType, ShareBaseBean bean, Constant.ErrorCode errorCode) {
        reportResult(shareType, bean, ShareReporter.failValue, errorCode);
    }

    private static void reportResult(IShareBase.ShareType shareType, ShareBaseBean bean, String result, Constant.ErrorCode errorCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", ShareUtils.resolveCid(bean));
        map.put("shareType", resolveShareType(shareType, bean));
        map.put("mainTitle", ShareUtils.resolveTitle(bean));
        map.put("result", result);
        if (errorCode != null) {
            map.put("errorCode", errorCode.code);
            map.put("errorMsg", errorCode.message);
        }
        ShareReporter.logRt(RESULT_TAG, map);
        ShareLogger.logToLogan(RESULT_TAG + " " + map);
    }
}
