/*
 * Reacts to QualityAlertManager events for RetailDynamicProductActivity by asking the activity to
 * refresh its bottom completion hint, and passes it a callback that runs when the hint is shown.
 * That callback calls reportQualityAlert, which reads the spu, sku and picture JSON held on the
 * activity's qualityAlertManager, together with mProductId and mMode, and sends one analytics view
 * event. A quality alert update and a picture change both end in this same report; they differ
 * only in which callback class is created. Each method other than the constructor first checks
 * PatchProxy.isSupport and, when that returns true, hands the call to PatchProxy.accessDispatch
 * and skips its own body.
 */
package com.sankuai.meituan.retail.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.framework.quality.QualityAlertManager;

public final class RetailDynamicProductActivity$23 implements QualityAlertManager.QualityAlertListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Activity whose qualityAlertManager, mProductId and mMode feed the report; the nested
	 * callbacks reach it through their outer field and then this one.
	 */
	public final RetailDynamicProductActivity activity;

	public RetailDynamicProductActivity$23(RetailDynamicProductActivity retailDynamicProductActivity){
		this.activity = retailDynamicProductActivity;
	}

	// Sends the quality alert view event once spu and sku data are available.
	public static void reportQualityAlert(RetailDynamicProductActivity$23 retailDynamicProductActivity$23) {
		if (!PatchProxy.isSupport(new Object[0], retailDynamicProductActivity$23, changeQuickRedirect, false, "3ab1e666e0ebee95ce688d7756dfa8ff", 4611686018427387904L)) {
			// The event is skipped entirely while either reportSpuJson or reportSkuJsonArray is
			// null; only picJsonArray may be missing.
			if (retailDynamicProductActivity$23.activity.qualityAlertManager.reportSpuJson != null && retailDynamicProductActivity$23.activity.qualityAlertManager.reportSkuJsonArray != null) {
				// op_type is 1 when mMode equals 1 and 2 for any other mode (mMode 0 or 3 both
				// give 2), and a null picJsonArray is sent as the literal "[]".
				AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_knoqjfuj_mv").addParam("poi_id", RestaurantManager.getWmPoiId()).addParam("spu_id", Long.valueOf(retailDynamicProductActivity$23.activity.mProductId)).addParam("op_type", Integer.valueOf(retailDynamicProductActivity$23.activity.mMode == 1 ? 1 : 2)).addParam("product_spu_name", retailDynamicProductActivity$23.activity.qualityAlertManager.reportSpuJson).addParam("pic", retailDynamicProductActivity$23.activity.qualityAlertManager.picJsonArray == null ? "[]" : retailDynamicProductActivity$23.activity.qualityAlertManager.picJsonArray).addParam("sku_list", retailDynamicProductActivity$23.activity.qualityAlertManager.reportSkuJsonArray).sendView();
			}
		} else {
			PatchProxy.accessDispatch(new Object[0], retailDynamicProductActivity$23, changeQuickRedirect, false, "3ab1e666e0ebee95ce688d7756dfa8ff");
		}
	}

	/**
	 * Same report as the static reportQualityAlert, but run on this instance directly and checked
	 * under the same PatchProxy key string.
	 */
	private void reportQualityAlertInternal() {
		if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ab1e666e0ebee95ce688d7756dfa8ff", 4611686018427387904L)) {
			if (this.activity.qualityAlertManager.reportSpuJson != null && this.activity.qualityAlertManager.reportSkuJsonArray != null) {
				AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_knoqjfuj_mv").addParam("poi_id", RestaurantManager.getWmPoiId()).addParam("spu_id", Long.valueOf(this.activity.mProductId)).addParam("op_type", Integer.valueOf(this.activity.mMode == 1 ? 1 : 2)).addParam("product_spu_name", this.activity.qualityAlertManager.reportSpuJson).addParam("pic", this.activity.qualityAlertManager.picJsonArray == null ? "[]" : this.activity.qualityAlertManager.picJsonArray).addParam("sku_list", this.activity.qualityAlertManager.reportSkuJsonArray).sendView();
			}
		} else {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ab1e666e0ebee95ce688d7756dfa8ff");
		}
	}

	@Override
	public final void onQualityAlertUpdated() {
		if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c77044a1677cbaf117616615be3a63b", 4611686018427387904L)) {
			// The report is not sent here; it is deferred to the HintShownCallback passed along.
			this.activity.updateBottomCompleteHint(new RetailDynamicProductActivity$23$1(this));
		} else {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c77044a1677cbaf117616615be3a63b");
		}
	}

	@Override
	public final void onPictureChanged() {
		if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "088810e789145f751d1d943b23542ac7", 4611686018427387904L)) {
			// Picture changes take the same path as alert updates, but through
			// RetailDynamicProductActivity$23$2.
			this.activity.updateBottomCompleteHint(new RetailDynamicProductActivity$23$2(this));
		} else {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "088810e789145f751d1d943b23542ac7");
		}
	}
}
