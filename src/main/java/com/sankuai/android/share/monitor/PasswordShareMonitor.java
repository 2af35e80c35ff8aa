/*
 * Monitor for the password channel: it reports under PASSWORD_RESPONSE_KEY and names the channel
 * LABEL_PASSWORD followed by LABEL_CHANNEL_RESULT. The type and bean go unchanged to
 * ShareResultMonitor, which keeps them for building report parameters.
 */
package com.sankuai.android.share.monitor;

import static com.sankuai.android.share.monitor.ShareConstants.LABEL_CHANNEL_RESULT;
import static com.sankuai.android.share.monitor.ShareConstants.LABEL_PASSWORD;
import static com.sankuai.android.share.monitor.ShareConstants.PASSWORD_RESPONSE_KEY;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.interfaces.IShareBase;

public final class PasswordShareMonitor extends ShareResultMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8591219281242139232L);
    }

    public PasswordShareMonitor(IShareBase.ShareType type, ShareBaseBean bean) {
        super(type, bean);
    }

    @Override
    public final String getResponseKey() {
        return PASSWORD_RESPONSE_KEY;
    }

    @Override
    public final String getChannelName() {
        // This name is what ShareResultMonitor passes with failure and cancel reports for this
        // channel.
        return LABEL_PASSWORD + LABEL_CHANNEL_RESULT;
    }
}
