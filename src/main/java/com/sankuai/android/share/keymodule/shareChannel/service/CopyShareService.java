package com.sankuai.android.share.keymodule.shareChannel.service;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.constant.Constant;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.interfaces.OnShareListener;
import com.sankuai.android.share.interfaces.presenter.ShareResultDispatcher;
import com.sankuai.android.share.util.ShareBeanUtils;
import com.sankuai.android.share.util.ShareLogger;

/**
 * Channel that copies the share link (or, without one, the content) to the clipboard.
 */
public final class CopyShareService extends com.sankuai.android.share.keymodule.BaseShareChannel {

    @Override
    public final void share(Context context, IShareBase.ShareType shareType, ShareBaseBean shareBaseBean, OnShareListener onShareListener) {
        String text = shareBaseBean == null ? null
                : (TextUtils.isEmpty(shareBaseBean.getUrl()) ? shareBaseBean.getContent() : shareBaseBean.getUrl());
        ClipboardManager clipboard = context == null ? null : (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (TextUtils.isEmpty(text) || clipboard == null) {
            ShareResultDispatcher.dispatchFailure(shareType, onShareListener, Constant.ErrorCode.Data);
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("share", text));
        ShareResultDispatcher.dispatchSuccess(shareType, onShareListener);
        ShareBeanUtils.reportShareSuccess(context, shareType, shareBaseBean);
        ShareLogger.logToLogan("share success, copy");
    }
}
