/*
 * Renders a dynamic attribute into a shared linear-layout group layout and drives it through a
 * ProductAttrController. Each method with a patch check first asks PatchProxy whether the static
 * changeQuickRedirect hook supplies a replacement, and runs that instead of the body. Product-data
 * updates are left to the base class, and no editable views are exposed.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.controller.ProductAttrController;
import com.sankuai.meituan.retail.framework.model.ExtendAttrBean;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;

public final class ExtendAttrComponent extends DynamicAttrComponent2 {
    /**
     * Hook read by every PatchProxy check in this class; when it holds no replacement for a
     * method, that method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5819280873231786367L);
    }

    @Override
    @Nullable
    public final View[] getEditableViews() {
        // Null rather than an empty array, as the @Nullable annotation allows, so callers must
        // handle a null list of editable views.
        return null;
    }

    @Override
    public final int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The layout id passes through Paladin.trace before it is returned; the patched branch
        // unboxes the Integer that accessDispatch hands back.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "896a70cd915e543e515b95f3d161fedf", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "896a70cd915e543e515b95f3d161fedf")).intValue() : Paladin.trace(R.layout.retail_product_dynamic_linearlayout_group);
    }

    @Override
    public final void updateProductData(RetailEditProductValueDataNew retailEditProductValueDataNew) {
        Object[] objArr = {retailEditProductValueDataNew};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e2e5b5f29d632c420a530245e2cfa847", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e2e5b5f29d632c420a530245e2cfa847");
        } else {
            super.updateProductData(retailEditProductValueDataNew);
        }
    }

    @Override
    public final AbstractDynamicViewController createController(DynamicAttrBean dynamicAttrBean) {
        // The argument is cast to ExtendAttrBean before the patch check, so a non-null bean of
        // another type throws ClassCastException here, even though the unpatched branch never
        // reads the bean.
        Object[] objArr = {(ExtendAttrBean) dynamicAttrBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8d547edff70c0bef57fb09d17907b1f5", 4611686018427387904L) ? (AbstractDynamicViewController) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8d547edff70c0bef57fb09d17907b1f5") : new ProductAttrController(this);
    }

    /**
     * Gives the same controller as createController and passes the same patch key, but takes the
     * bean already typed.
     */
    private AbstractDynamicViewController createExtendController(ExtendAttrBean extendAttrBean) {
        Object[] objArr = {extendAttrBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8d547edff70c0bef57fb09d17907b1f5", 4611686018427387904L) ? (AbstractDynamicViewController) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8d547edff70c0bef57fb09d17907b1f5") : new ProductAttrController(this);
    }
}
