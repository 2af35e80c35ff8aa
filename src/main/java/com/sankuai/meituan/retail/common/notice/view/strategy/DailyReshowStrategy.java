/*
 * Shows a notice again once more than a day has passed since the time stored under its key in the
 * default preference cache.
 */
package com.sankuai.meituan.retail.common.notice.view.strategy;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.notice.view.model.NoticeBean;
import com.sankuai.meituan.retail.common.util.cache.operate.PreferenceCache;

public final class DailyReshowStrategy extends NoticeStrategy {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    public static final long oneDayMillis = 86400000;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-702911538863151974L);
    }

    public DailyReshowStrategy(@NonNull int i, @NonNull NoticeBean.NoticeItem noticeItem) {
        super(i, noticeItem);
        Object[] objArr = {new Integer(i), noticeItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0766211b7370b537f70ff8859ea10759", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0766211b7370b537f70ff8859ea10759");
        }
    }

    @Override
    public final boolean isVisible() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ae93d07d5fc17e46ef5684f07fbf3f5e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ae93d07d5fc17e46ef5684f07fbf3f5e")).booleanValue();
        }
        // A missing entry reads as 0, so a notice with no stored time is visible, because the
        // current epoch time far exceeds one day.
        long putToCache = PreferenceCache.getInstance().getLong(getNoticeKey(), 0L);
        // The comparison is strict: with a stored time of 1,000 ms, a check at 86,401,000 ms gives
        // a gap of exactly 86,400,000 and returns false, while one millisecond later returns true.
        if (System.currentTimeMillis() - putToCache > 86400000) {
            return true;
        }
        return false;
    }
}
