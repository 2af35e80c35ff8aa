/*
 * A ShareResultMonitor for the more-channels share path. It only sets the response key and channel
 * label that ShareMonitorReporter reads when it builds report tags.
 */
package com.sankuai.android.share.monitor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.interfaces.IShareBase;

public final class MoreShareMonitor extends ShareResultMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3016458307907891751L);
    }

    public MoreShareMonitor(IShareBase.ShareType shareType, ShareBaseBean shareBaseBean) {
        super(shareType, shareBaseBean);
    }

    @Override // com.sankuai.android.share.monitor.ShareResultMonitor
    public final String getResponseKey() {
        // ShareMonitorReporter appends "_success", "_fail" or "_cancel" to this key, giving for
        // example "share_more_response_fail".
        return "share_more_response";
    }

    @Override // com.sankuai.android.share.monitor.ShareResultMonitor
    public final String getChannelName() {
        return "更多渠道分享结果";
    }
}
