/*
 * Keeps one shared manager that relays badge changes to a single listener. getInstance returns one
 * lazily built instance through a holder class, and notifyBadgeChanged forwards a count and a
 * style to the listener when one is set and does nothing otherwise. The listener field has room
 * for one listener, so assigning it replaces any earlier one.
 */
package com.sankuai.meituan.retail.home.manage_data;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ManageDataManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6417607226210810855L);
    }

    /**
     * The JVM initializes this holder on first use, so the instance is built once, at the first
     * getInstance call.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static ManageDataManager instance = new ManageDataManager();

        public InstanceHolder() {
        }

        public static ManageDataManager getInstance() {
            return instance;
        }
    }

    public BadgeChangeListener listener;

    private ManageDataManager() {}

    public static ManageDataManager getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b7216eab3cd1a54ca7fb563c8aaaf5d7", 4611686018427387904L) ? (ManageDataManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b7216eab3cd1a54ca7fb563c8aaaf5d7") : InstanceHolder.getInstance();
    }

    private void setListener(BadgeChangeListener badgeChangeListener) {
        this.listener = badgeChangeListener;
    }

    private void clearListener() {
        this.listener = null;
    }

    private void notifyBadgeChanged(int i2, int i3) {
        Object[] objArr = {Integer.valueOf(i2), Integer.valueOf(i3)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b27d54a1b366ad123db1657fc4d7ee7c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b27d54a1b366ad123db1657fc4d7ee7c");
            return;
        }
        // Reading the field once into a local keeps the null check and the call on the same
        // object, even if the field is reassigned between them.
        BadgeChangeListener badgeChangeListener = this.listener;
        if (badgeChangeListener != null) {
            badgeChangeListener.onBadgeChanged(i2, i3);
        }
    }

    public interface BadgeChangeListener {
        void onBadgeChanged(int i, int i2);
    }
}
