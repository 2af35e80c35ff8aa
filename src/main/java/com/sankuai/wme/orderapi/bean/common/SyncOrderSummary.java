/*
 * Reduces a sync response to two counts, changed entries and new orders, for either SyncOrderInfo
 * or CommonSyncOrderInfo. The constructor is private, so instances come only from the two static
 * factories, which apply the same counting rule.
 */
package com.sankuai.wme.orderapi.bean.common;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.bean.SyncOrderInfo;

public final class SyncOrderSummary {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(302387654407333719L);
    }

    public int changeCount;
    public int newCount;

    private SyncOrderSummary(int changeCount, int newCount) {
        this.changeCount = changeCount;
        this.newCount = newCount;
    }

    /**
     * The argument must not be null, since its fields are read directly. A null changes or news
     * counts as 0; for example, three changes and null news give changeCount 3 and newCount 0.
     */
    public static SyncOrderSummary fromSyncOrderInfo(SyncOrderInfo syncOrderInfo) {
        if (PatchProxy.isSupport(new Object[]{syncOrderInfo}, null, changeQuickRedirect, true, "3df0e5170e4132ef37dea7be8a729faa", 4611686018427387904L)) {
            return (SyncOrderSummary) PatchProxy.accessDispatch(new Object[]{syncOrderInfo}, null, changeQuickRedirect, true, "3df0e5170e4132ef37dea7be8a729faa");
        }
        int changeCount = 0;
        int newCount = 0;
        if (syncOrderInfo.changes != null) {
            changeCount = syncOrderInfo.changes.length();
        }
        if (syncOrderInfo.news != null) {
            newCount = syncOrderInfo.news.size();
        }
        return new SyncOrderSummary(changeCount, newCount);
    }

    /**
     * Same rule as fromSyncOrderInfo: changes.length() of the JSONArray and news.size(), with null
     * treated as 0 and a null argument failing on the first field read.
     */
    public static SyncOrderSummary fromCommonSyncOrderInfo(CommonSyncOrderInfo syncOrderInfo) {
        if (PatchProxy.isSupport(new Object[]{syncOrderInfo}, null, changeQuickRedirect, true, "3a3719a14e412e0bca002b9bdaec9fab", 4611686018427387904L)) {
            return (SyncOrderSummary) PatchProxy.accessDispatch(new Object[]{syncOrderInfo}, null, changeQuickRedirect, true, "3a3719a14e412e0bca002b9bdaec9fab");
        }
        int changeCount = 0;
        int newCount = 0;
        if (syncOrderInfo.changes != null) {
            changeCount = syncOrderInfo.changes.length();
        }
        if (syncOrderInfo.news != null) {
            newCount = syncOrderInfo.news.size();
        }
        return new SyncOrderSummary(changeCount, newCount);
    }
}
