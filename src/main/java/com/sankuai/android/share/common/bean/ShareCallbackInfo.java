/*
 * Plain holder handed to share callbacks. It bundles the bean that was shared, the listener to
 * notify, the channel, the resulting status and, for failures reported by the QQ SDK, its UiError.
 */
package com.sankuai.android.share.common.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.interfaces.OnShareListener;
import com.tencent.tauth.UiError;

public final class ShareCallbackInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6746765694818060400L);
    }

    /**
     * 需要分享的bean
     */
    public ShareBaseBean shareBean;

    /**
     * Listener that should receive the outcome held in status; nothing in this class calls it.
     */
    public OnShareListener listener;

    /**
     * 需要分享的渠道
     */
    public IShareBase.ShareType shareType;

    public OnShareListener.ShareStatus status;

    /**
     * QQ平台分享错误回调实体
     */
    public UiError error;
}
