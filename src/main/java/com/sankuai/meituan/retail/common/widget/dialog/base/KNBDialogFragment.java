/*
 * Web view fragment used for dialogs that runs the base web view setup and then sets a null
 * default title bar.
 */
package com.sankuai.meituan.retail.common.widget.dialog.base;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.knb.KNBFragmentCommon;

public class KNBDialogFragment extends KNBFragmentCommon {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9042308961794256413L);
    }

    @Override // com.sankuai.wme.knb.KNBFragmentCommon
    public final void initWebView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "667215e1cb39878fbd7604f114932850", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "667215e1cb39878fbd7604f114932850");
            return;
        }
        // The base setup runs first, so the null title bar is applied after it and is the last
        // value this method sets.
        super.initWebView();
        this.uiManager.setDefaultTitleBar(null);
    }
}
