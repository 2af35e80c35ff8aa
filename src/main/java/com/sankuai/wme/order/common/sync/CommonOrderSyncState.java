/*
 * Stores the common-order sync values ctime, utime and daySeq in the key-value store returned by
 * SpManager.clearObservers(). Each getter and setter reads or writes that store directly, so
 * nothing is cached in this object and all instances see the same values. Missing keys read as 0
 * or an empty string, which is also what clearSyncState leaves behind.
 */
package com.sankuai.wme.order.common.sync;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.sp.SpManager;

public final class CommonOrderSyncState {
    /**
     * For every method here, if PatchProxy reports support, accessDispatch supplies the result and
     * the stored value is not touched.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created when the class loads. getInstance returns whatever this public, non-final field
     * holds at the time of the call.
     */
    public static CommonOrderSyncState instance = new CommonOrderSyncState();

    static {
        Paladin.record(347776928421077184L);
    }

    public static CommonOrderSyncState getInstance() {
        return CommonOrderSyncState.instance;
    }

    public final long getCtime() {
        final ChangeQuickRedirect changeQuickRedirect = CommonOrderSyncState.changeQuickRedirect;
        // A stored 0 and a missing key read the same, so a return of 0 cannot tell an unset ctime
        // from one set to zero.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "661ef4cf4bddab1a2b6a1fa1ff60731e", 4611686018427387904L) ? ((Long)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "661ef4cf4bddab1a2b6a1fa1ff60731e")).longValue() : SpManager.clearObservers().getLong("key_common_order_sync_ctime", 0L);
    }

    public void setCtime(final long n) {
        final ChangeQuickRedirect changeQuickRedirect = CommonOrderSyncState.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] { n }, this, changeQuickRedirect, false, "c0f9f69302b493683713cdd9f0f58b0a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { n }, this, changeQuickRedirect, false, "c0f9f69302b493683713cdd9f0f58b0a");
            return;
        }
        // Overwrites the previous ctime. It is written separately from utime and daySeq, so
        // updating all three takes three calls, each its own write.
        SpManager.clearObservers().putLong("key_common_order_sync_ctime", n);
    }

    public final long getUtime() {
        final ChangeQuickRedirect changeQuickRedirect = CommonOrderSyncState.changeQuickRedirect;
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f90e6b3b845ac204492c6e606178ca5", 4611686018427387904L) ? ((Long)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f90e6b3b845ac204492c6e606178ca5")).longValue() : SpManager.clearObservers().getLong("key_common_order_sync_utime", 0L);
    }

    public void setUtime(final long n) {
        final ChangeQuickRedirect changeQuickRedirect = CommonOrderSyncState.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] { n }, this, changeQuickRedirect, false, "ccfe2b16fed1cf2a0e2a169402a5f19f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { n }, this, changeQuickRedirect, false, "ccfe2b16fed1cf2a0e2a169402a5f19f");
            return;
        }
        // Stored under its own key, independent of ctime.
        SpManager.clearObservers().putLong("key_common_order_sync_utime", n);
    }

    public String getDaySeq() {
        final ChangeQuickRedirect changeQuickRedirect = CommonOrderSyncState.changeQuickRedirect;
        // Returns an empty string when the key is missing, including after clearSyncState.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4abd167e243d46e98d958f7ec9da7bf0", 4611686018427387904L) ? ((String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4abd167e243d46e98d958f7ec9da7bf0")) : SpManager.clearObservers().getString("key_common_order_sync_dayseq", "");
    }

    public final void setDaySeq(final String s) {
        final ChangeQuickRedirect changeQuickRedirect = CommonOrderSyncState.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] { s }, this, changeQuickRedirect, false, "13141773b7d86b59355ec59568f2dfe5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { s }, this, changeQuickRedirect, false, "13141773b7d86b59355ec59568f2dfe5");
            return;
        }
        SpManager.clearObservers().putString("key_common_order_sync_dayseq", s);
    }

    public final void clearSyncState() {
        final ChangeQuickRedirect changeQuickRedirect = CommonOrderSyncState.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf87ea4acfc930d5ee02baa6682a652f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf87ea4acfc930d5ee02baa6682a652f");
            return;
        }
        // Removes all three keys one by one. Afterwards getCtime and getUtime return 0 and
        // getDaySeq returns an empty string.
        SpManager.clearObservers().remove("key_common_order_sync_dayseq");
        SpManager.clearObservers().remove("key_common_order_sync_ctime");
        SpManager.clearObservers().remove("key_common_order_sync_utime");
    }
}
