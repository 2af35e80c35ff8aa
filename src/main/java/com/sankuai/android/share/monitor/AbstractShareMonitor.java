/*
 * Base for share monitors that pins getBizName to BIZ_SHARE_NAME, leaving subclasses only the
 * response key to supply.
 */
package com.sankuai.android.share.monitor;

import static com.sankuai.android.share.monitor.ShareConstants.BIZ_SHARE_NAME;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class AbstractShareMonitor implements ShareMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final String getBizName() {
        return BIZ_SHARE_NAME;
    }
}
