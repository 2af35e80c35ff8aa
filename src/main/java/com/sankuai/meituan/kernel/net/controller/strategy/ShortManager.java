/*
 * Drives NetStrategy's low mode (bit 8, the same value returned as this strategy's mask) from page
 * transitions. Construction resets the shared limit to its default. After that, a transition whose
 * target type gains bit 8 calls resetLowLimit, one that loses it calls setLowLimit, and
 * transitions that keep the bit unchanged change nothing.
 */
package com.sankuai.meituan.kernel.net.controller.strategy;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.kernel.net.controller.NetFeatureFlags;
import com.sankuai.meituan.kernel.net.utils.DpMonitorUtil;

public final class ShortManager implements ControlStrategy {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final int getStrategyMask() {
        return 8;
    }

    static {
        Paladin.record(7678901203487030122L);
    }

    /**
     * Only the limit is reset; bits already recorded in NetStrategy.flags stay as they are.
     */
    public ShortManager() {
        NetStrategy.getInstance().resetLimit();
    }

    @Override
    public final void onEnterPage(int fromType, int toType, StrategyManager.PageEvent pageEvent) {
        DpMonitorUtil.report(String.format("short_manager:featureTypeChangeFrom: %s => %s", NetFeatureFlags.describeFlags(fromType), NetFeatureFlags.describeFlags(toType)));
        // At most one branch fires, and only on an edge: fromType without bit 8 and toType with it
        // enables, the reverse disables, equal bits do nothing. Any throwable is printed and
        // reported rather than reaching the caller.
        try {
            if (!NetFeatureFlags.hasFlag(fromType, 8) && NetFeatureFlags.hasFlag(toType, 8)) {
                onFeatureEnabled();
            }
            if (NetFeatureFlags.hasFlag(fromType, 8) && !NetFeatureFlags.hasFlag(toType, 8)) {
                onFeatureDisabled();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            DpMonitorUtil.report(String.format("short_manager:featureTypeChange:throwable: %s => %s, throwable:%s", Integer.valueOf(fromType), Integer.valueOf(toType), throwable));
        }
    }

    private void onFeatureEnabled() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e749170caca73509941979ed7cd2b843", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e749170caca73509941979ed7cd2b843");
        } else {
            NetStrategy.getInstance().resetLowLimit();
        }
    }

    private void onFeatureDisabled() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "68393174f340154338f5ccaf2a489306", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "68393174f340154338f5ccaf2a489306");
        } else {
            NetStrategy.getInstance().setLowLimit();
        }
    }
}
