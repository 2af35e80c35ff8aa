/*
 * Turns host lifecycle callbacks into bridge events: appear on resume, disappear on stop or on the
 * first pause after a new intent, and foreground or background on page show and hide. Three atomic
 * flags carry state between callbacks: newIntentFlag links handleIntent to the next onPause,
 * disappearSent allows one disappear per resume, and fromBackground lets the next appear carry
 * bg-fg true after a background stop.
 */
package com.meituan.android.knb.lifecycle;

import android.content.Intent;

import com.meituan.android.knb.bridge.util.KnbBridgeInjector;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.ProcessUtils2;
import com.meituan.android.knb.protocol.KnbBaseModule;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.lifecycle.LifecycleCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * App and page lifecycle
 */
public final class LifecycleModule extends KnbBaseModule implements LifecycleCallback {

    public static final String MODULE_NAME = "KnbLifecycleModule";
    public static ChangeQuickRedirect changeQuickRedirect;

    // Set when a new intent arrives; the next onPause then sends "disappear"
    public final AtomicBoolean newIntentFlag = new AtomicBoolean(false);

    // Prevents sending "disappear" twice before the next onResume
    public final AtomicBoolean disappearSent = new AtomicBoolean(false);

    // Set when the page was stopped because the app went to the background
    public final AtomicBoolean fromBackground = new AtomicBoolean(false);

    static {
        Paladin.record(6168774496280758301L);
    }

    public LifecycleModule(KnbContext knbContext) {
        super(knbContext, MODULE_NAME);
    }

    @Override
    final public void onResume() {
        super.onResume();
        // Cleared first so the next pause or stop after this resume can send disappear again.
        disappearSent.set(false);
        AppearEvent event = null;
        // compareAndSet reads and clears the flag in one step, so only the first resume after a
        // background stop reports bg-fg true. Otherwise the event data stays null.
        if (fromBackground.compareAndSet(true, false)) {
            KnbLog.log(host, LifecycleConstants.moduleName, MODULE_NAME, "onResume isFromBackground: " + true);
            event = new AppearEvent(true);
        }
        KnbBridgeInjector.dispatchEvent(host, "appear", event);
    }

    @Override
    final public void onPause() {
        super.onPause();
        // Only a pause that follows handleIntent sends disappear here. It skips the background
        // check, so fromBackground is left unchanged, and clearing the flag makes later pauses do
        // nothing.
        if (newIntentFlag.compareAndSet(true, false)) {
            notifyDisappear(false);
        }
    }

    @Override
    final public void onStop() {
        super.onStop();
        // Every stop attempts a disappear. If a pause since the last resume already sent one,
        // disappearSent blocks this second send.
        notifyDisappear(true);
    }

    private void notifyDisappear(boolean shouldCheckBackground) {
        if (PatchProxy.isSupport(new Object[]{new Byte(shouldCheckBackground ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "708996f03f8364b093c0ed7cfbac387a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(shouldCheckBackground ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "708996f03f8364b093c0ed7cfbac387a");
            return;
        }
        // Only the first caller since the last onResume gets past this check. For example, with
        // handleIntent, then onPause, then onStop, disappear is sent once, from onPause.
        if (disappearSent.compareAndSet(false, true)) {
            AppearEvent event = null;
            if (shouldCheckBackground) {
                boolean isBground = ProcessUtils2.isAppInBackground(host.getContext());
                KnbLog.log(host, LifecycleConstants.moduleName, MODULE_NAME, "onStop isBackground: " + isBground);
                if (isBground) {
                    event = new AppearEvent(true);
                }
                // Stored for both outcomes, so a stop that finds the app in the foreground clears
                // an earlier true.
                fromBackground.set(isBground);
            }
            KnbBridgeInjector.dispatchEvent(host, "disappear", event);
        }
    }

    @Override
    final public void onPageShow() {
        super.onPageShow();
        KnbBridgeInjector.dispatchEventNoData(host, "foreground");
    }

    @Override
    final public void onPageHide() {
        super.onPageHide();
        KnbBridgeInjector.dispatchEventNoData(host, "background");
    }

    @Override
    public final void handleIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "5be18855ad79bde3130d560eb3958861", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "5be18855ad79bde3130d560eb3958861");
            return;
        }
        // Only records the intent. The disappear event waits for the next onPause.
        newIntentFlag.set(true);
    }
}
