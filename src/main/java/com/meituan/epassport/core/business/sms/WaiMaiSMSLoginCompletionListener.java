/*
 * Forwards the end of the countdown on the get-code button to WaiMaiSMSLoginController. Each
 * instance holds one controller. When CountdownButton reports completion, it calls the
 * controller's package-private onCompletionReset, which enables the button again. The controller
 * builds this listener with create(this) in onCreate and registers it through
 * setCompletionListener.
 */
package com.meituan.epassport.core.business.sms;

import com.meituan.epassport.core.view.CountdownButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WaiMaiSMSLoginCompletionListener implements CountdownButton.OnCompletionListener {
    /**
     * PatchProxy.isSupport reads this hook at the start of every method here. If it reports a
     * replacement, PatchProxy.accessDispatch runs that instead and the method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final WaiMaiSMSLoginController controller;

    public WaiMaiSMSLoginCompletionListener(WaiMaiSMSLoginController controller) {
        this.controller = controller;
    }

    /**
     * Builds a new listener the same way create does, behind the same dispatch check.
     */
    private static CountdownButton.OnCompletionListener get(WaiMaiSMSLoginController controller) {
        Object[] objArr = {controller};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "14034ee6268eb7fabb65b254f2580394", 4611686018427387904L)) {
            return (CountdownButton.OnCompletionListener) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "14034ee6268eb7fabb65b254f2580394");
        }
        return new WaiMaiSMSLoginCompletionListener(controller);
    }

    public static CountdownButton.OnCompletionListener create(WaiMaiSMSLoginController controller) {
        Object[] objArr = {controller};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8adff718f1fbb788233f5c872ed73a30", 4611686018427387904L)) {
            return (CountdownButton.OnCompletionListener) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8adff718f1fbb788233f5c872ed73a30");
        }
        return new WaiMaiSMSLoginCompletionListener(controller);
    }

    @Override // com.meituan.epassport.core.view.CountdownButton.OnCompletionListener
    public final void onComplete() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1df29f075fff82d0fb4a6306527c7e39", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1df29f075fff82d0fb4a6306527c7e39");
            return;
        }
        this.controller.onCompletionReset();
    }
}
