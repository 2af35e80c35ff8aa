/*
 * Decides whether the order tab tip appears on a WorkbenchTipPresenter's view after a tip request.
 * handleResult checks the OrderTabTipResponse and either passes it to showTip or calls hideTip,
 * while handleComplete hides the tip unless PatchProxy takes the call. Each method first offers
 * its call to PatchProxy and skips its own body when a redirect is reported.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.workbench2.model.OrderTabTipResponse;
import com.sankuai.wme.utils.text.TextUtil;

public final class TipCallback extends ModelCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final WorkbenchTipPresenter presenter;

    /**
     * host goes to ModelCallback. The presenter is kept so the view can be read when the callback
     * fires, not when it is built.
     */
    public TipCallback(WorkbenchTipPresenter workbenchTipPresenter, BasePresenter2 host) {
        super(host);
        this.presenter = workbenchTipPresenter;
    }

    @Override
    public final void handleResult(@NonNull Object obj) {
        // The cast runs before PatchProxy is asked, so a result of any other type throws
        // ClassCastException even when a redirect exists.
        OrderTabTipResponse orderTabTipResponse = (OrderTabTipResponse) obj;
        Object[] objArr = {orderTabTipResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "843b04b13a749a5bbfac9facc72a1412", 4611686018427387904L)) {
            // This branch does not return; the tip check sits in the else-if, so it is skipped
            // when PatchProxy takes the call. Otherwise, for example, a response with content,
            // button name and link all set but sceneType 2 fails the last test and hideTip runs,
            // while the same response with sceneType 1 is passed whole to showTip.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "843b04b13a749a5bbfac9facc72a1412");
        } else if (TextUtil.isEmptyOrNullText(orderTabTipResponse.content) || TextUtil.isEmptyOrNullText(orderTabTipResponse.linkButtonName) || TextUtil.isEmptyOrNullText(orderTabTipResponse.link) || orderTabTipResponse.sceneType != 1) {
            // The tip needs content, button name and link, and only applies to scene type 1.
            ((OrderListContract2.View2) this.presenter.view).hideTip();
        } else {
            ((OrderListContract2.View2) this.presenter.view).showTip(orderTabTipResponse);
        }
    }

    /**
     * Holds the same check as handleResult, with the same PatchProxy key, for a response that is
     * already typed, so either entry reaches the same show-or-hide decision.
     */
    private void showTip(@NonNull OrderTabTipResponse orderTabTipResponse) {
        Object[] objArr = {orderTabTipResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "843b04b13a749a5bbfac9facc72a1412", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "843b04b13a749a5bbfac9facc72a1412");
        } else if (TextUtil.isEmptyOrNullText(orderTabTipResponse.content) || TextUtil.isEmptyOrNullText(orderTabTipResponse.linkButtonName) || TextUtil.isEmptyOrNullText(orderTabTipResponse.link) || orderTabTipResponse.sceneType != 1) {
            ((OrderListContract2.View2) this.presenter.view).hideTip();
        } else {
            ((OrderListContract2.View2) this.presenter.view).showTip(orderTabTipResponse);
        }
    }

    @Override
    public final void handleComplete() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3621c2494a64259d62731a3604c39392", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3621c2494a64259d62731a3604c39392");
            return;
        }
        ((OrderListContract2.View2) this.presenter.view).hideTip();
    }
}
