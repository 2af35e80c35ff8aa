/*
 * Click listener for the recommended-attribute strip that activates the owning view's controller
 * when it is a BrandController or a ProductPlaceController.
 */
package com.sankuai.meituan.retail.framework.component;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.controller.BrandController;
import com.sankuai.meituan.retail.controller.ProductPlaceController;

public final class StartPageDynamicView$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final StartPageDynamicView dynamicView;

    public StartPageDynamicView$2(StartPageDynamicView view) {
        this.dynamicView = view;
    }

    @Override
    public final void onClick(View v) {
        // Every accessor used here returns the same controller field, so each cast matches its
        // instanceof check. The brand case is tested first, and any other controller type makes
        // the click do nothing.
        if (StartPageDynamicView.getBrandAttrController(dynamicView) instanceof BrandController) {
            final BrandController controller = (BrandController) StartPageDynamicView.getPlaceAttrController(dynamicView);
            controller.onActivated();
        } else if (StartPageDynamicView.getDynamicController(dynamicView) instanceof ProductPlaceController) {
            final ProductPlaceController controller = (ProductPlaceController) StartPageDynamicView.getEditController(dynamicView);
            controller.onActivated();
        }
    }
}
