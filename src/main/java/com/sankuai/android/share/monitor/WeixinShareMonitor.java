/*
 * A ShareResultMonitor covering both Weixin share targets. It picks its response key and channel
 * label from the shareType field held by the base class.
 */
package com.sankuai.android.share.monitor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.interfaces.IShareBase;

public final class WeixinShareMonitor extends ShareResultMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1578064964209411214L);
    }

    public WeixinShareMonitor(IShareBase.ShareType shareType, ShareBaseBean shareBaseBean) {
        super(shareType, shareBaseBean);
    }

    @Override // com.sankuai.android.share.monitor.ShareResultMonitor
    public final String getResponseKey() {
        // Only WEIXIN_FRIEDN maps to "share_wx_response". Every other share type, including null,
        // falls through to "share_pyq_response".
        return this.shareType == IShareBase.ShareType.WEIXIN_FRIEDN ? "share_wx_response" : "share_pyq_response";
    }

    @Override // com.sankuai.android.share.monitor.ShareResultMonitor
    public final String getChannelName() {
        // Uses the same WEIXIN_FRIEDN test as getResponseKey, so the key and label always pair up
        // for a given type.
        return this.shareType == IShareBase.ShareType.WEIXIN_FRIEDN ? "微信好友渠道分享结果" : "微信朋友圈渠道分享结果";
    }
}
