/*
 * Adapts a Runnable to Cleaner.Cleanable: clean runs the stored action once for each time clean is
 * called.
 */
package com.meituan.android.pay.uniffi.bizpay.bridge;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class CleanerAction implements Cleaner.Cleanable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3066515960149903691L);
    }

    public final Runnable action;

    public CleanerAction(Runnable action) {
        this.action = action;
    }

    @Override
    public final void clean() {
        this.action.run();
    }
}
