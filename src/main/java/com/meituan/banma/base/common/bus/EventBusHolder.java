/*
 * Holds the single process-wide EventBus2, created once in the static initializer and returned by
 * getInstance.
 */
package com.meituan.banma.base.common.bus;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class EventBusHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final EventBus2 instance;

    static {
        Paladin.record(7865885845396561569L);
        // Created when the class is first loaded.
        instance = new EventBus2();
    }

    public static EventBus2 getInstance() {
        return instance;
    }
}
