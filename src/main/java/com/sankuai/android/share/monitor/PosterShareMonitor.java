/*
 * Monitor for the poster channel: it reports under POSTER_RESPONSE_KEY and names the channel
 * LABEL_POSTER followed by LABEL_CHANNEL_RESULT. Its constructor only hands type and bean to
 * ShareResultMonitor, which stores them for report parameters.
 */
package com.sankuai.android.share.monitor;

import static com.sankuai.android.share.monitor.ShareConstants.LABEL_CHANNEL_RESULT;
import static com.sankuai.android.share.monitor.ShareConstants.LABEL_POSTER;
import static com.sankuai.android.share.monitor.ShareConstants.POSTER_RESPONSE_KEY;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.interfaces.IShareBase;

public final class PosterShareMonitor extends ShareResultMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(323610387483446920L);
    }
    public PosterShareMonitor(IShareBase.ShareType type, ShareBaseBean bean) {
        super(type, bean);
    }

    @Override
    public final String getResponseKey() {
        // ShareMonitorFactory builds this class only for POSTER_RESPONSE_KEY, so the key returned
        // here matches the one used to create it.
        return POSTER_RESPONSE_KEY;
    }

    @Override
    public final String getChannelName() {
        return LABEL_POSTER + LABEL_CHANNEL_RESULT;
    }
}
