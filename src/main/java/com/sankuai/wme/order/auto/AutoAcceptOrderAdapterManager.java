/*
 * Implements IOrderAutoAccept without keeping any state of its own. Every query is forwarded to a
 * static AutoAcceptHelper check, so each answer reflects the helper at call time. refresh instead
 * asks the AutoAcceptManager singleton to update its accept mode.
 */
package com.sankuai.wme.order.auto;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.IOrderAutoAccept;

public class AutoAcceptOrderAdapterManager implements IOrderAutoAccept {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3662156929467791272L);
    }

    @Override
    public final void refresh() {
        AutoAcceptManager.getInstance().updateAcceptMode();
    }

    @Override
    public final boolean isAndroidVersionSupported() {
        return AutoAcceptHelper.isAndroidVersionSupported();
    }

    @Override
    public final boolean isPrinterConnected() {
        return AutoAcceptHelper.isPrinterConnected();
    }

    @Override
    public final boolean isPrinterEnabled() {
        return AutoAcceptHelper.isPrinterEnabled();
    }

    @Override
    public final boolean isKeepScreenOn() {
        return AutoAcceptHelper.isKeepScreenOn();
    }

    @Override
    public final void setKeepScreenOn(boolean keepOn) {
        AutoAcceptHelper.setKeepScreenOn(keepOn);
    }

    @Override
    public final boolean isEnabled() {
        return AutoAcceptHelper.isAutoAcceptEnabled();
    }

    /**
     * Maps to isAutoAcceptAllowed, a name that differs from this method's, so check the helper
     * before relying on the meaning.
     */
    @Override
    public final boolean isAcceptConditionMet() {
        return AutoAcceptHelper.isAutoAcceptAllowed();
    }

    @Override
    public final boolean isNonSelfServicePoiOpen() {
        return AutoAcceptHelper.isNonSelfServicePoiOpen();
    }

    /**
     * Reports the result of isAllSwitchesOn, so it covers every switch the helper checks, not just
     * one.
     */
    @Override
    public final boolean isSwitchOn() {
        return AutoAcceptHelper.isAllSwitchesOn();
    }

    @Override
    public final boolean isSelfServicePoi() {
        return AutoAcceptHelper.isSelfServicePoi();
    }

    @Override
    public final boolean isPoiOpen() {
        return AutoAcceptHelper.isPoiOpen();
    }
}
