/*
 * Hint-shown callback that onPictureChanged in RetailDynamicProductActivity$23 passes to
 * updateBottomCompleteHint. When the bottom view reports its hint shown, it runs the same
 * reportQualityAlert as RetailDynamicProductActivity$23$1, unless PatchProxy.isSupport returns
 * true and the call goes to accessDispatch.
 */
package com.sankuai.meituan.retail.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.component.normal.FoodNewEditBottomView;

public final class RetailDynamicProductActivity$23$2 implements FoodNewEditBottomView.HintShownCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	public final RetailDynamicProductActivity$23 outer;

	public RetailDynamicProductActivity$23$2(RetailDynamicProductActivity$23 retailDynamicProductActivity$23){
		this.outer = retailDynamicProductActivity$23;
	}

	@Override
	public final void onHintShown() {
		// The empty argument array matches onHintShown taking no parameters.
		if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10eb2a154f7683239b3d16f99d035fbc", 4611686018427387904L)) {
			RetailDynamicProductActivity$23.reportQualityAlert(this.outer);
		} else {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10eb2a154f7683239b3d16f99d035fbc");
		}
	}
}
