/*
 * Passes location results from the old master locator into native code. addOldListener creates one
 * static listener the first time and attaches it to the locator; removeOldListener detaches that
 * same object. For each location the listener reports a single boolean, whether the result counts
 * as successful, and always returns false.
 */
package com.sankuai.meituan.location.core.autolocate.trigger;

import com.meituan.android.common.locate.MtLocationInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.old.OldMTLocationManager;

public final class TimerTrigger {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8887464170065466935L);
    }

    /**
     * Static and created at most once, so every add and remove uses the same listener object.
     */
    public static MtLocationInfo.MtLocationInfoListener locationInfoListener;

    private static void addOldListener() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect1, true, "928f7f72034c93bbd9bdb23ae184e87f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect1, true, "928f7f72034c93bbd9bdb23ae184e87f");
            return;
        }
        // Later calls reuse the existing listener rather than creating another.
        if (locationInfoListener == null) {
            locationInfoListener = new MtLocationInfo.MtLocationInfoListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onLocationGot(final MtLocationInfo mtLocationInfo) {
                    Object[] os = {mtLocationInfo};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    // This changeQuickRedirect is the anonymous class's own static field, which
                    // hides the TimerTrigger field.
                    if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "9f01d35cb36a8cf1be67f70b253866ef",
                            4611686018427387904L)) {
                        return (Boolean) PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false,
                                "9f01d35cb36a8cf1be67f70b253866ef");
                    }
                    // Success needs non-null info, a non-null location and status code 0; for
                    // example, null info gives false and a status of 1 gives false.
                    nativeOnLocationGot(mtLocationInfo != null && mtLocationInfo.location != null && mtLocationInfo.location.getStatusCode() == 0);
                    // Every location received here returns false.
                    return false;
                }
            };
        }
        OldMTLocationManager.instance().getMasterLocator().addListener(locationInfoListener, true);
    }

    private static void removeOldListener() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = TimerTrigger.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "e4410b2bfac9f8ac43ec5a002cd0be8c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "e4410b2bfac9f8ac43ec5a002cd0be8c");
            return;
        }
        // Detaches the same static listener that addOldListener attached.
        OldMTLocationManager.instance().getMasterLocator().removeListener(locationInfoListener);
    }

    private static native void nativeOnLocationGot(boolean success);
}
