/*
 * Click handler for the rule link of the compensation card. It logs the click with the order, then
 * opens the rule address from the shop info through the app router, starting from the card's
 * context.
 */
package com.sankuai.meituan.retail.card2.cs;

import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.orderapi.bean.Order;

public final class RetailOrderCsCompensationCard$2 implements View.OnClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	public final Order order;
	public final RetailPoiInfo info;
	public final RetailOrderCsCompensationCard card;

	public RetailOrderCsCompensationCard$2(RetailOrderCsCompensationCard card, Order order, RetailPoiInfo info) {
		this.card = card;
		this.order = order;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_6x33zfyb_mc", order);
		String rule = "";
		if (info != null) {
			rule = info.compensationRuleUrl;
		}
		// Missing info or an empty address stops after the report, so the router is never asked
		// for an empty route.
		if (TextUtils.isEmpty(rule)) {
			return;
		}
		MemoryGcHook.createRoute(WmRouterHelper.getInstance(), rule).start(RetailOrderCsCompensationCard.contextOf(this.card));
	}
}
