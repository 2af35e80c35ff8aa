/*
 * Compass whose registerListener discards the given listener and whose unregisterListener does
 * nothing, so this class delivers no compass updates.
 */
package com.sankuai.meituan.location.core.provider;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class Compass extends AbstractCompass {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(760844729203551801L);
    }

    @Override
    public final void registerListener(CompassInfoListener listener) {
        return;
    }

    @Override
    public final void unregisterListener() {
        return;
    }
}
