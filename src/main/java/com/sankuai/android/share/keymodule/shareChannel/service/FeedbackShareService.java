/*
 * Opens a feedback survey page inside the app instead of sharing to an outside channel. share
 * builds an "iapp" URI and nests the survey address, which ends with the bean's cid, in its "url"
 * query parameter. shareUri then starts that URI in this app's own package, tells the listener it
 * succeeded, reports success and logs the URI. Any exception thrown while building or launching is
 * caught in share, which turns it into a system-failure callback, a failure report and a log line.
 */
package com.sankuai.android.share.keymodule.shareChannel.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.constant.Constant;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.interfaces.OnShareListener;
import com.sankuai.android.share.interfaces.presenter.ShareResultDispatcher;
import com.sankuai.android.share.util.AppSettingsLauncher;
import com.sankuai.android.share.util.ShareBeanUtils;
import com.sankuai.android.share.util.ShareLogger;

public final class FeedbackShareService extends com.sankuai.android.share.keymodule.BaseShareChannel {

    // 打开反馈页，并带上页面 cid
    @Override
    public final void share(Context context, IShareBase.ShareType shareType, ShareBaseBean shareBaseBean, final OnShareListener onShareListener) {
        // Any exception ends the share: the listener gets a failure, and the error is reported
        // and logged.
        try {
            Uri shareUri = new Uri.Builder().scheme("iapp")
                    .authority("www.app.example")
                    .path("/web")
                    .appendQueryParameter("notitlebar", "1")
                    .build();
            //绑定参数
            StringBuilder sb = new StringBuilder("https://feedback.example/touch/page/surveyFeedback?pageVersion=v2&surveyEntry=capture&localId=&pageCid=" + AppSettingsLauncher.getCid(shareBaseBean));
            // appendQueryParameter encodes the whole survey address, so its own '?' and '&'
            // parameters stay inside "url" and do not become parameters of the outer URI.
            shareUri = shareUri.buildUpon().appendQueryParameter("url", sb.toString()).build();

            shareUri(context, shareType, shareBaseBean, onShareListener, shareUri);
        } catch (Exception e) {
            // The catch also covers everything shareUri throws, so a launch that fails in
            // startActivity ends here with a failure and no success callback.
            ShareResultDispatcher.dispatchFailure(IShareBase.ShareType.FEEDBACK, onShareListener, Constant.ErrorCode.ErrorFailedSystem);
            ShareBeanUtils.reportShareFailure(context, shareType, shareBaseBean, Constant.ErrorCode.ErrorFailedSystem);
            ShareLogger.logToLogan("feedback share failed: " + e);
        }
    }

    /**
     * Success is dispatched only after startActivity returns. If the launch throws, the steps
     * below are skipped and the caller's catch reports the failure instead.
     */
    private void shareUri(Context context, IShareBase.ShareType shareType, ShareBaseBean shareBaseBean, final OnShareListener onShareListener, Uri shareUri) {
        Intent intent = AppSettingsLauncher.createIntent(shareUri);
        // setPackage limits intent resolution to activities in this app's package, so the URI
        // cannot open in another app.
        intent.setPackage(context.getPackageName());
        context.startActivity(intent);
        ShareResultDispatcher.dispatchSuccess(IShareBase.ShareType.FEEDBACK, onShareListener);
        ShareBeanUtils.reportShareSuccess(context, shareType, shareBaseBean);
        ShareLogger.logToLogan("share success, uri = " + shareUri);
    }
}
