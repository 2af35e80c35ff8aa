/*
 * Callback created by onQualityAlertUpdated in RetailDynamicProductActivity$23. When the bottom
 * view reports that its hint is shown, it calls the static reportQualityAlert on the stored outer
 * listener.
 */
package com.sankuai.meituan.retail.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.framework.component.normal.FoodNewEditBottomView;

public final class RetailDynamicProductActivity$23$1 implements FoodNewEditBottomView.HintShownCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	public final RetailDynamicProductActivity$23 outer;

	public RetailDynamicProductActivity$23$1(RetailDynamicProductActivity$23 retailDynamicProductActivity$23){
		this.outer = retailDynamicProductActivity$23;
	}

	@Override
	public final void onHintShown() {
		RetailDynamicProductActivity$23.reportQualityAlert(this.outer);
	}
}
