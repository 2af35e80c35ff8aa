/*
 * Monitor for the copy channel: it reports under COPY_RESPONSE_KEY and names the channel
 * LABEL_COPY followed by LABEL_CHANNEL_RESULT. The type and bean are just passed on to
 * ShareResultMonitor, which stores them for its report parameters.
 */
package com.sankuai.android.share.monitor;

import static com.sankuai.android.share.monitor.ShareConstants.COPY_RESPONSE_KEY;
import static com.sankuai.android.share.monitor.ShareConstants.LABEL_CHANNEL_RESULT;
import static com.sankuai.android.share.monitor.ShareConstants.LABEL_COPY;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.interfaces.IShareBase;

public final class CopyShareMonitor extends ShareResultMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7696765665939172908L);
    }

    public CopyShareMonitor(IShareBase.ShareType type, ShareBaseBean bean) {
        super(type, bean);
    }

    @Override
    public final String getResponseKey() {
        return COPY_RESPONSE_KEY;
    }

    @Override
    public final String getChannelName() {
        // Plain string concatenation, so the name is the copy label directly followed by the
        // shared result suffix.
        return LABEL_COPY + LABEL_CHANNEL_RESULT;
    }
}
