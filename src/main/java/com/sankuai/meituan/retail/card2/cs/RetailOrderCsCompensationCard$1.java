/*
 * Click handler for the appeal button of the compensation card. It first logs the click with the
 * order. Then, only while the card's context is a live Activity and the shop info carries appeal
 * text, it shows a one-button dialog with that text under the appeal title.
 */
package com.sankuai.meituan.retail.card2.cs;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.orderapi.bean.Order;

public final class RetailOrderCsCompensationCard$1 implements View.OnClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;
	public final Order order;
	public final RetailPoiInfo info;
	public final RetailOrderCsCompensationCard card;

	public RetailOrderCsCompensationCard$1(RetailOrderCsCompensationCard card, Order order, RetailPoiInfo info) {
		this.card = card;
		this.order = order;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_ozd704lp_mc", order);
		// A context that is not an Activity, or an Activity that is finishing, cannot host the
		// dialog, so the click ends after the report.
		if (!(RetailOrderCsCompensationCard.contextOf(this.card) instanceof Activity) || ((Activity) RetailOrderCsCompensationCard.contextOf(this.card)).isFinishing()) {
			return;
		}
		String appealInfo = "";
		if (info != null) {
			appealInfo = info.compensationAppealInfo;
		}
		// A null info keeps the empty default, and a null or empty appeal text is handled the same
		// way, so no blank dialog appears.
		if (TextUtils.isEmpty(appealInfo)) {
			return;
		}

		DialogUtils.showSimpleDialog((Activity) RetailOrderCsCompensationCard.contextOf(this.card), RetailOrderCsCompensationCard.contextOf(this.card).getString(R.string.retail_order_compensation_appeal_title),
				appealInfo, RetailOrderCsCompensationCard.contextOf(this.card).getString(R.string.retail_common_dialog_confirm), null);

	}
}
