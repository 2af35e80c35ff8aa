/*
 * Handles a click on a custom share button by choosing the matching config and opening its jumpUrl
 * inside this app. It uses the config for the clicked custom id when the bean's map has one, and
 * otherwise the bean's default config. An empty jumpUrl ends the share at once as a success.
 * Otherwise the config's params and buId are added either to the decoded targetPath query value or
 * to jumpUrl itself, and the resulting URI is started in this app's own package. Failures go
 * through showShareFailure, whose error code depends on whether the channel is "vote".
 */
package com.sankuai.android.share.keymodule.shareChannel.vote;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.constant.Constant;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.interfaces.OnShareListener;
import com.sankuai.android.share.interfaces.presenter.ShareResultDispatcher;
import com.sankuai.android.share.keymodule.BaseShareChannel;
import com.sankuai.android.share.util.PTConfigMatcher;
import com.sankuai.android.share.util.ShareBeanUtils;
import com.sankuai.android.share.util.ShareLogger;
import com.sankuai.android.share.util.AppSettingsLauncher;
import com.sankuai.meituan.android.ui.widget.CustomToast;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class CustomVoteShareChannel extends BaseShareChannel {

    static {
        Paladin.record(-9082733100685966726L);
    }

    @Override
    public final void share(Context context, IShareBase.ShareType shareType, ShareBaseBean shareBaseBean, OnShareListener shareListener) {
        // The default config stays unless the map has the clicked id; e.g. customId "a" with map
        // {a: X} selects X.
        PTConfigMatcher targetShare = shareBaseBean.getCustomConfigData();
        String customId = shareBaseBean.getCurrentClickCustomId();
        Map<String, PTConfigMatcher> customMaps = shareBaseBean.getCustomConfigDataMap();
        if (customMaps != null && !customMaps.isEmpty() && !TextUtils.isEmpty(customId) && customMaps.containsKey(customId)) {
            targetShare = customMaps.get(customId);
        }
        // 获取自定义的参数等内容
        if (targetShare == null || targetShare.matchedConfig == null) {
            // With no matched config there is no jumpUrl or params to work with, so the share ends
            // as a failure.
            showShareFailure(context, shareType, shareBaseBean, shareListener);
            ShareLogger.logToLogan("Custom share failed,  ConfigManager == null ");
            return;
        }
        String jumpUrl = targetShare.matchedConfig.jumpUrl;
        // An empty jumpUrl still counts as success: the listener gets a CUSTOM success and the
        // share is reported, and the logged note says the business handles the follow-up through
        // its custom button click callback.
        if (TextUtils.isEmpty(jumpUrl)) {
            ShareResultDispatcher.dispatchSuccess(IShareBase.ShareType.CUSTOM, shareListener);
            ShareBeanUtils.reportShareSuccess(context, shareType, shareBaseBean);
            ShareLogger.logToLogan("业务配置的自定义按钮的 jumpUrl 为空，平台sdk直接关闭分享面板，不做后续跳转逻辑。业务根据自定义按钮的点击回调事件，自行处理后续的交互逻辑");
            return;
        }
        HashMap<String, String> params = targetShare.params;
        String buId = targetShare.matchedConfig.cateId;
        String channel = targetShare.matchedConfig.channel;
        Uri uri = Uri.parse(jumpUrl);
        if (uri == null) {
            return;
        }
        String targetPath = uri.getQueryParameter("targetPath");
        if (!TextUtils.isEmpty(targetPath)) {
            try {
                // getQueryParameter has already decoded the value once, so this second decode also
                // unwraps a value that was encoded twice.
                targetPath = URLDecoder.decode(targetPath, "UTF-8");
                StringBuilder targetUrl = new StringBuilder(targetPath);
                if (params != null) {
                    for (String key : params.keySet()) {
                        // Keys and values are appended as they are, without URL encoding, joined
                        // by "?" first and "&" afterwards.
                        targetUrl.append(getQuerySeparator(targetUrl));
                        targetUrl.append(key);
                        targetUrl.append("=");
                        targetUrl.append(params.get(key));
                    }
                }

                // 都增加buId
                targetUrl.append(getQuerySeparator(targetUrl));
                // A null cateId appends the text "null", as StringBuilder does.
                targetUrl.append("buId").append("=").append(buId);

                // Every original parameter is copied back with targetPath swapped for the extended
                // URL, but a repeated name keeps only its first value, and HashMap order can
                // reorder the query.
                Set<String> paramsName = uri.getQueryParameterNames();
                Map<String, String> paramsMap = new HashMap<>();
                for (String name : paramsName) {
                    paramsMap.put(name, TextUtils.equals(name, "targetPath") ? targetUrl.toString() : uri.getQueryParameter(name));
                }
                Uri.Builder newUriBuilder = uri.buildUpon();
                // The query is cleared before the copied parameters are added back, or each one
                // would appear twice.
                newUriBuilder.clearQuery();
                for (String key : paramsMap.keySet()) {
                    // appendQueryParameter encodes each value, so the inner URL with its "?" and
                    // "&" stays a single targetPath value.
                    newUriBuilder.appendQueryParameter(key, paramsMap.get(key));
                }
                Uri newUri = newUriBuilder.build();
                launchShareUri(context, shareType, shareBaseBean, shareListener, newUri);
            } catch (UnsupportedEncodingException e) {
                // URLDecoder.decode throws this only for an unknown charset name, and the share
                // then ends as a failure.
                showShareFailure(context, shareType, shareBaseBean, shareListener);
                ShareLogger.logToLogan(channel + " share failed, jumpUrl encode fail: + " + e.getMessage());
            }
            return;
        }
        StringBuilder targetUrl = new StringBuilder(jumpUrl);
        if (params != null) {
            for (String key : params.keySet()) {
                targetUrl.append(getQuerySeparator(targetUrl));
                targetUrl.append(key);
                targetUrl.append("=");
                targetUrl.append(params.get(key));
            }
        }

        // 都增加buId
        targetUrl.append(getQuerySeparator(targetUrl));
        targetUrl.append("buId").append("=").append(buId);

        Uri targetUri = Uri.parse(targetUrl.toString());
        launchShareUri(context, shareType, shareBaseBean, shareListener, targetUri);
    }

    /**
     * 获取url参数分隔符
     *
     * @param urlBuilder url
     */
    private String getQuerySeparator(StringBuilder urlBuilder) {
        // A "?" anywhere in the builder counts, including one inside a fragment or a value.
        if (urlBuilder.indexOf("?") != -1) { // 参数已经存在
            return "&";
        }
        return "?";
    }

    /**
     * 跳转最终的 uri
     *
     * @param uri 最终的 uri
     */
    private void launchShareUri(Context context, IShareBase.ShareType shareType, ShareBaseBean shareBaseBean,
                                OnShareListener shareListener, Uri uri) {

        Intent intent = AppSettingsLauncher.createIntent(uri);
        // Restricting the intent to this app's package means only in-app activities can take the
        // URI, and when none can, the exception below turns it into a failure.
        intent.setPackage(context.getPackageName());
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showShareFailure(context, shareType, shareBaseBean, shareListener);
            ShareLogger.logToLogan("share failed, no activity for uri = " + uri);
            return;
        }

        // Success is always dispatched as CUSTOM, while the report uses the shareType passed in.
        ShareResultDispatcher.dispatchSuccess(IShareBase.ShareType.CUSTOM, shareListener);
        ShareBeanUtils.reportShareSuccess(context, shareType, shareBaseBean);
        ShareLogger.logToLogan("share success, uri = " + uri);
    }

    /**
     * 展示分享失败 Toast
     */
    private void showShareFailure(Context context, IShareBase.ShareType shareType, ShareBaseBean shareBaseBean, OnShareListener shareListener) {
        // The toast needs an Activity, so the context passed to share must be one for this path.
        new CustomToast((Activity) context, context.getString(R.string.vote_share_fail), -1).show();
        ShareResultDispatcher.dispatchFailure(shareType, shareListener, resolveErrorCode(shareBaseBean));
        ShareBeanUtils.reportShareFailure(context, shareType, shareBaseBean, resolveErrorCode(shareBaseBean));
    }

    // 区分投票与其他自定义分享渠道的错误码
    private static Constant.ErrorCode resolveErrorCode(ShareBaseBean paramBean) {
        // Uses the clicked id's channel when an id is set, and otherwise the default config's
        // channel; only "vote" maps to VoteShareFailed.
        String targetCustomId = paramBean.getCurrentClickCustomId();
        String channel = !TextUtils.isEmpty(targetCustomId) ? paramBean.getCustomConfigChannel(targetCustomId) : paramBean.getCustomConfigChannel();
        return TextUtils.equals(channel, "vote") ? Constant.ErrorCode.VoteShareFailed : Constant.ErrorCode.DefaultCustomShareFailed;
    }
}
