/*
 * Decides whether a notice is shown once per cold launch. Each notice key holds a boolean in a
 * dedicated preference file, and isVisible returns true only while that flag is unset or true,
 * then writes false. Clearing the file with clearColdLaunchCache makes every notice eligible again
 * on the next check.
 */
package com.sankuai.meituan.retail.common.notice.view.strategy;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.notice.view.model.NoticeBean;
import com.sankuai.meituan.retail.common.util.cache.operate.PreferenceCache;

public final class ColdLaunchStrategy extends NoticeStrategy {
    /**
     * Name of the separate preference file, kept apart from the default cache so that clearing it
     * resets only these once-per-launch flags.
     */
    public static final String coldLaunchFileName = "file_name_cold_launch";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7493961397982462900L);
    }

    public ColdLaunchStrategy(int i, @NonNull NoticeBean.NoticeItem noticeItem) {
        super(i, noticeItem);
        Object[] objArr = {new Integer(i), noticeItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a523ccaca2f6cb1d22cda1bb278c7f0b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a523ccaca2f6cb1d22cda1bb278c7f0b");
        }
    }

    /**
     * Wipes every flag in the cold-launch file, not just one notice's key; when PatchProxy reports
     * a redirect, the call is dispatched there and nothing is cleared here.
     */
    public static void clearColdLaunchCache() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "118054f6abe611537a4677587ab6753a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "118054f6abe611537a4677587ab6753a");
        } else {
            PreferenceCache.getInstance(coldLaunchFileName).clear();
        }
    }

    @Override
    public final boolean isVisible() {
        // The flag defaults to true and is switched off after the first read, until the cache is cleared again.
        boolean putToCache = PreferenceCache.getInstance(coldLaunchFileName).getBoolean(getNoticeKey(), true);
        if (putToCache) {
            PreferenceCache.getInstance(coldLaunchFileName).putBoolean(getNoticeKey(), false);
        }
        return putToCache;
    }
}
