/*
 * Monitor for saving a screen image: it reports under SCREEN_DOWNLOAD_RESPONSE_KEY and names the
 * channel LABEL_SAVE_IMAGE followed by LABEL_CHANNEL_RESULT. Unlike the other channel monitors,
 * its constructor and both getters first offer the call to PatchProxy. When PatchProxy.isSupport
 * accepts a getter call, the dispatched string is returned in place of the fixed value.
 */
package com.sankuai.android.share.monitor;

import static com.sankuai.android.share.monitor.ShareConstants.LABEL_CHANNEL_RESULT;
import static com.sankuai.android.share.monitor.ShareConstants.LABEL_SAVE_IMAGE;
import static com.sankuai.android.share.monitor.ShareConstants.SCREEN_DOWNLOAD_RESPONSE_KEY;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.interfaces.IShareBase;

public final class ScreenDownloadShareMonitor extends ShareResultMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3069668623263837418L);
    }

    public ScreenDownloadShareMonitor(IShareBase.ShareType type, ShareBaseBean bean) {
        super(type, bean);
        // Runs after super has stored type and bean, so a dispatched body sees the fields already
        // set.
        Object[] args = {type, bean};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c1a8d6957535c8d5cf952a8947dbe113",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c1a8d6957535c8d5cf952a8947dbe113");
        }
    }

    @Override
    public final String getChannelName() {
        Object[] args = new Object[0];
        // If PatchProxy.isSupport accepts, its dispatched string replaces the fixed label below.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f9bab8b559dd2eb2761960fc09bd24cd",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "f9bab8b559dd2eb2761960fc09bd24cd");
        }
        // Concatenation gives the save-image label directly followed by the shared result suffix.
        return LABEL_SAVE_IMAGE + LABEL_CHANNEL_RESULT;
    }

    @Override
    public final String getResponseKey() {
        Object[] args = new Object[0];
        // Same dispatch check as getChannelName, under its own method identifier.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "056013f746306c3712efbce51db607c6",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "056013f746306c3712efbce51db607c6");
        }
        // ShareMonitorFactory creates this class for this key only, so the two agree.
        return SCREEN_DOWNLOAD_RESPONSE_KEY;
    }
}
