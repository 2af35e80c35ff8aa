/*
 * Tip presenter that loads store information once the tip is hidden. It creates a
 * RetailPoiPresenter titled from the host view and attaches it through PresenterManager.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiPresenter;

public final class WorkbenchPresenter2
        extends BasePresenter2<TipContract.TipHostView>
        implements TipContract.TipView {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4427928465147329881L);
    }

    @Override
    public final void onTipHidden() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d1f145327136e64a3e6a1b2225755af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d1f145327136e64a3e6a1b2225755af");
            return;
        }
        // If the view is already detached, an empty title is used, so the load is still started
        // instead of failing on null.
        final RetailPoiPresenter retailPoiPresenter =
                new RetailPoiPresenter(view == null ? "" : view.getTipTitle());
        // A new RetailPoiPresenter is attached each time the tip is hidden.
        PresenterManager.getInstance().attach(retailPoiPresenter);
    }
}
