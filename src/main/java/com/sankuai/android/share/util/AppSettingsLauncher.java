package com.sankuai.android.share.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.TextView;

import com.meituan.android.common.statistics.Statistics;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.common.util.ShareCommonUtils;
import com.sankuai.android.share.interfaces.IShareBase;

/**
 * What the share channels read around a share: the bean's business fields, the share id put into
 * links ("lch"), and the intents for the settings page and the share page.
 */
public final class AppSettingsLauncher {

    /**
     * The share id last made by getShareId, read when a share result is dispatched.
     */
    public static String shareId;

    private AppSettingsLauncher() {
    }

    /**
     * The bean's cid; without one, the cid of the page being shown.
     */
    public static String getCid(ShareBaseBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.getCid())) {
            return bean.getCid();
        }
        return Statistics.getPageName();
    }

    public static String getBuName(ShareBaseBean bean) {
        return bean == null || bean.getBu() == null ? "" : bean.getBu();
    }

    public static String getBuName(Context context, ShareBaseBean bean) {
        return getBuName(bean);
    }

    /**
     * The trace the page sent with the share, or null.
     */
    public static Object getTrace(ShareBaseBean bean) {
        return bean == null ? null : bean.getTrace();
    }

    /**
     * The appshare made for one share: the bean's appshare and the channel id, e.g. "123_128".
     */
    public static String createAppshare(Context context, IShareBase.ShareType shareType, ShareBaseBean bean) {
        String appshare = bean == null || bean.getAppshare() == null ? "" : bean.getAppshare();
        return shareType == null ? appshare : appshare + "_" + shareType.getChannelId();
    }

    /**
     * The share id put into the "lch" of shared links: "appshare_" and the appshare, made for the
     * channel when the config says so. It is kept in shareId.
     */
    public static String getShareId(Context context, IShareBase.ShareType shareType, ShareBaseBean bean) {
        if (ShareCommonUtils.useGeneratedAppshare()) {
            shareId = "appshare_" + createAppshare(context, shareType, bean);
        } else {
            shareId = "appshare_" + (bean == null ? "" : bean.getAppshare());
        }
        return shareId;
    }

    /**
     * How the channel list was ordered; not known here, so the reports' placeholder "-999".
     */
    public static String getSortType(ShareBaseBean bean, IShareBase.ShareType shareType) {
        return "-999";
    }

    /**
     * The address the poster's QR code opens; "" without a poster config.
     */
    public static String getQrcodeUrl(ShareBaseBean bean, IShareBase.ShareType shareType) {
        if (bean == null || bean.getPosterConfig() == null || bean.getPosterConfig().getQrCodeJumpUrl() == null) {
            return "";
        }
        return bean.getPosterConfig().getQrCodeJumpUrl();
    }

    /**
     * Logs the share about to start on the channel.
     */
    public static void beforeShare(Context context, IShareBase.ShareType shareType, ShareBaseBean bean) {
        ShareLogger.logToLogan("share start, channel: " + shareType + ", cid: " + getCid(bean));
    }

    /**
     * Sets the text only when there is some; an empty value keeps the view's text.
     */
    public static void setTextIfPresent(TextView view, String text) {
        if (view != null && !TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }

    /**
     * Opens this app's page in the system settings.
     */
    public static void openSettings(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static Intent createIntent(Uri uri) {
        return new Intent(Intent.ACTION_VIEW, uri);
    }
}
