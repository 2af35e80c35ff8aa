/*
 * Listener for the confirm button of the message dialog that the presenter shows when the confirm
 * request fails. A click finishes the screen through the presenter's refresh.
 */
package com.sankuai.meituan.sladelivery.slawrapperchange;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SlaChangeWrapperPresenterImp$2 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SlaChangeWrapperPresenterImp presenter;

    public SlaChangeWrapperPresenterImp$2(SlaChangeWrapperPresenterImp slaChangeWrapperPresenterImp) {
        this.presenter = slaChangeWrapperPresenterImp;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object[] objArr = {dialogInterface, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a Robust patch for this method, the patch handles the click and
        // the presenter is not touched.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2154efd6289aa13250fc9cb751679132", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2154efd6289aa13250fc9cb751679132");
            return;
        }
        this.presenter.refresh();
    }
}
