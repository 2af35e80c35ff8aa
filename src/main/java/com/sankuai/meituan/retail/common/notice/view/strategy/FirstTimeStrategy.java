/*
 * Shows a notice only until a positive long has been stored under its key in the default
 * preference cache.
 */
package com.sankuai.meituan.retail.common.notice.view.strategy;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.notice.view.model.NoticeBean;
import com.sankuai.meituan.retail.common.util.cache.operate.PreferenceCache;

public final class FirstTimeStrategy extends NoticeStrategy {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5587209943915138031L);
    }

    public FirstTimeStrategy(int i, NoticeBean.NoticeItem noticeItem) {
        super(i, noticeItem);
    }

    @Override
    public final boolean isVisible() {
        // A missing key reads as 0 and counts as never shown; stored values of zero or below also
        // keep the notice visible.
        if (PreferenceCache.getInstance().getLong(getNoticeKey(), 0L) <= 0) {
            return true;
        }
        return false;
    }
}
