/*
 * Receives the flap bundle version that EditPageController.requestFlapBundleVersion asks
 * commonManager for. onNext stores the emitted Integer in flapVersion, which stays at -1 until a
 * value arrives, and onError logs the failure under the "BubbleVersion" tag. In onCompleted,
 * EditPageDegrade's singleton is read only when a positive version has been received.
 */
package com.sankuai.meituan.retail.controller;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bubble.EditPageDegrade;
import com.sankuai.wme.utils.AppLogger;

import rx.Subscriber;

public final class FlapVersionSubscriber extends Subscriber {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept from the constructor; none of the callbacks shown read it.
     */
    public final EditPageController controller;

    /**
     * -1 means no version has arrived. onCompleted treats only values above 0 as received, so 0
     * counts the same as none.
     */
    public int flapVersion;

    public FlapVersionSubscriber(EditPageController controller) {
        this.controller = controller;
        flapVersion = -1;
    }

    /**
     * Any non-Integer emission throws ClassCastException at the cast. A null emission passes the
     * cast, but unboxing it in setFlapVersion throws.
     */
    @Override
    public final void onNext(Object o) {
        Integer integer = (Integer) o;

        if (PatchProxy.isSupport(new Object[]{integer}, this, changeQuickRedirect, false, "64c16b829a8151000a0d7f7394dee76c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{integer}, this, changeQuickRedirect, false, "64c16b829a8151000a0d7f7394dee76c");
        } else {
            setFlapVersion(integer);
        }
    }

    @Override
    public final void onCompleted() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "54f778304f533f4b380283fe11d0df67", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "54f778304f533f4b380283fe11d0df67");
            return;
        }

        if (flapVersion > 0) {
            EditPageDegrade editPageDegrade = EditPageDegrade.getInstance();
            if (editPageDegrade.version > 0) {
                long version = editPageDegrade.version;
                int currentVersion = flapVersion;
            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "51898a1a28774ef09f86c9301acb017d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "51898a1a28774ef09f86c9301acb017d");
            return;
        }

        // getMessage() may be null, in which case the log line ends with "error null".
        AppLogger.logError("BubbleVersion", "getFlapBundleVersion error " + throwable.getMessage());
    }

    private void setFlapVersion(Integer integer) {
        if (PatchProxy.isSupport(new Object[]{integer}, this, changeQuickRedirect, false, "64c16b829a8151000a0d7f7394dee76c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{integer}, this, changeQuickRedirect, false, "64c16b829a8151000a0d7f7394dee76c");
            return;
        }

        flapVersion = integer;
    }
}
