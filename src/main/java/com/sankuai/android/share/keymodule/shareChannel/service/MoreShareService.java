package com.sankuai.android.share.keymodule.shareChannel.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.constant.Constant;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.interfaces.OnShareListener;
import com.sankuai.android.share.interfaces.presenter.ShareResultDispatcher;
import com.sankuai.android.share.util.ShareBeanUtils;
import com.sankuai.android.share.util.ShareLogger;

/**
 * Channel that hands the share text (content and link) to the system share chooser.
 */
public final class MoreShareService extends com.sankuai.android.share.keymodule.BaseShareChannel {

    @Override
    public final void share(Context context, IShareBase.ShareType shareType, ShareBaseBean shareBaseBean, OnShareListener onShareListener) {
        if (context == null || shareBaseBean == null) {
            ShareResultDispatcher.dispatchFailure(IShareBase.ShareType.MORE_SHARE, onShareListener, Constant.ErrorCode.Data);
            return;
        }
        String content = shareBaseBean.getContent();
        String url = shareBaseBean.getUrl();
        String text = TextUtils.isEmpty(url) ? content : (TextUtils.isEmpty(content) ? url : content + " " + url);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, shareBaseBean.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, shareBaseBean.getTitle());
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
        } catch (Exception e) {
            ShareResultDispatcher.dispatchFailure(IShareBase.ShareType.MORE_SHARE, onShareListener, Constant.ErrorCode.ErrorFailedSystem);
            return;
        }
        ShareResultDispatcher.dispatchSuccess(IShareBase.ShareType.MORE_SHARE, onShareListener);
        ShareBeanUtils.reportShareSuccess(context, shareType, shareBaseBean);
        ShareLogger.logToLogan("share success, more");
    }
}
