/*
 * One monitor serving both QQ targets: the stored shareType, not the key the factory was given,
 * decides whether reports use the QQ friend or QQ zone key and label. ShareMonitorFactory sends
 * both QQ keys here.
 */
package com.sankuai.android.share.monitor;

import static com.sankuai.android.share.monitor.ShareConstants.LABEL_CHANNEL_RESULT;
import static com.sankuai.android.share.monitor.ShareConstants.LABEL_QQ_FRIEND;
import static com.sankuai.android.share.monitor.ShareConstants.LABEL_QQ_ZONE;
import static com.sankuai.android.share.monitor.ShareConstants.QQZONE_RESPONSE_KEY;
import static com.sankuai.android.share.monitor.ShareConstants.QQ_RESPONSE_KEY;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.interfaces.IShareBase;

public final class QqShareMonitor extends ShareResultMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5786706542067176047L);
    }
    public QqShareMonitor(IShareBase.ShareType type, ShareBaseBean bean) {
        super(type, bean);
    }

    @Override
    public final String getResponseKey() {
        // Any type other than QQ falls to the zone key, so a QQ_RESPONSE_KEY lookup made with a
        // non-QQ type reports under QQZONE_RESPONSE_KEY.
        return shareType == IShareBase.ShareType.QQ ? QQ_RESPONSE_KEY : QQZONE_RESPONSE_KEY;
    }

    @Override
    public final String getChannelName() {
        // Same test as getResponseKey, so key and label always name the same QQ target.
        return shareType == IShareBase.ShareType.QQ? LABEL_QQ_FRIEND + LABEL_CHANNEL_RESULT : LABEL_QQ_ZONE + LABEL_CHANNEL_RESULT;
    }
}
