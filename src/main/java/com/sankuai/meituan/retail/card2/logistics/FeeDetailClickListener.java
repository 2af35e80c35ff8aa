/*
 * Shows the delivery fee detail for an order, but only when the platform delivers it; for other
 * delivery types the click does nothing. With full fee data it turns the fee detail and order
 * fields into route parameters and opens a routed page. Otherwise it falls back to a native detail
 * view shown in a CloseDialog.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.DeliverySupport;
import com.sankuai.meituan.retail.card.logistics.RetailOrderLogisticsDetailView;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.widget.dialog.CloseDialog;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.UrlUtils2;

import java.util.HashMap;
import java.util.Map;

final class FeeDetailClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final Context context;
    private final OrderLogisticsCard host;
    private final Order order;
    private final OrderLogistics orderLogistics;

    FeeDetailClickListener(OrderLogisticsCard host, OrderLogistics logistics, Order order, Context context) {
        this.host = host;
        this.orderLogistics = logistics;
        this.order = order;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        if (!DeliverySupport.isPlatformDelivery()) {
            return;
        }
        // Any one of the three gaps picks the native view, e.g. a logistics record with
        // feeDetailSwitch 0, or with feeDetailSwitch 1 and a null feeDetailVO.
        if (orderLogistics == null || orderLogistics.feeDetailSwitch != 1 || orderLogistics.feeDetailVO == null) {
            RetailOrderLogisticsDetailView detailView = RetailOrderLogisticsDetailView.create(context, order);

            // context is cast to Activity here, so this branch needs an Activity context.
            new CloseDialog((Activity) context, context.getString(R.string.retail_order_logistics_fee_detail), detailView, null).show();
            return;
        }
        Map<String, String> utmParams = new HashMap<>();
        // The fee detail travels as Gson-produced JSON text under key_bean_json; the other entries
        // are plain strings.
        utmParams.put("key_bean_json", new Gson().toJson(orderLogistics.feeDetailVO));
        utmParams.put("key_source", "list_page");
        utmParams.put("key_order_view_id", String.valueOf(order.view_id));
        utmParams.put("key_pay_type", orderLogistics.payType);
        utmParams.put("logisticsCode", orderLogistics.code);
        // payAmount is passed through formatTwoDecimals before being sent as key_bean_count.
        utmParams.put("key_bean_count", NumberFormatUtils.formatTwoDecimals(orderLogistics.payAmount));
        // appendEncodedParams adds every map entry to the fixed route URL before the router opens
        // it with the click's context.
        String url = UrlUtils2.appendEncodedParams("itakeawaybiz://merchant.example/mtf?mtf_page=flap&flap_id=retail_logistics_new_fee&flap_entry=RetailLogisticsFeeDetailPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false", utmParams);
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), url).open(context);
    }
}
