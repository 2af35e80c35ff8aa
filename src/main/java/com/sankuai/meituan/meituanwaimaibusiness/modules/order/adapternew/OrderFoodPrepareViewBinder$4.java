/*
 * Handles a button press on the alert built from a send-prepare response and carries out the
 * chosen action for the captured order. The pressed button picks an entry of
 * response.data.alertInfoList, and that entry's type picks the action. Type 1 submits self
 * logistics unless the order's logistics status has reached 20, type 2 sends logistics through
 * OrderLogisticsViewBinder, and type 3 opens the delivery exception feedback page for the order's
 * view id. Any other type does nothing. Both logistics actions receive a page tag derived from the
 * context and a control binder obtained from the enclosing binder.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request.SendPrepareOrderData;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request.SendPrepareOrderResponse;
import com.sankuai.meituan.meituanwaimaibusiness.util.SelfLogisticsUtil;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;

public final class OrderFoodPrepareViewBinder$4 implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final OrderFoodPrepareViewBinder binder;
    public final SendPrepareOrderResponse response;
    public final Context context;
    public final Order order;

    public OrderFoodPrepareViewBinder$4(OrderFoodPrepareViewBinder binder, SendPrepareOrderResponse response, Context context, Order order) {
       this.binder = binder;
       this.response = response;
       this.context = context;
       this.order = order;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Map the pressed dialog button to the action type of its alert entry
        int type = 0;
        // which follows the DialogInterface button constants: -1 (BUTTON_POSITIVE) reads entry 0,
        // -2 (BUTTON_NEGATIVE) reads entry 1 and -3 (BUTTON_NEUTRAL) reads entry 2. The list must
        // hold an entry for every button shown, and any other value keeps type 0 and falls to the
        // default case.
        switch (which) {
            case -3:
                type = this.response.data.alertInfoList.get(2).type;
                break;
            case -2:
                type = this.response.data.alertInfoList.get(1).type;
                break;
            case -1:
                type = this.response.data.alertInfoList.get(0).type;
                break;
        }
        String pageTag = ObjectIdentity.identityOf(this.context);
        switch (type) {
            case 1:
                // A status below 20, such as 10, submits self logistics. At 20 or above, such as
                // 30, only a toast with the formatted already-sent label appears.
                if (this.order.logistics_status < 20) {
                    SelfLogisticsUtil.submitSelfLogistics(pageTag, this.context, this.order, OrderFoodPrepareViewBinder.getControlBinder(this.binder));
                    return;
                }
                ToastUtils2.showToast(PoiLabelHelper.getFormattedLabel(this.context, R.string.toast_food_has_sended, 2));
                return;
            case 2:
                OrderLogisticsViewBinder.sendLogistics(this.context, this.order, pageTag, OrderFoodPrepareViewBinder.getControlBinderCopy(this.binder), null);
                return;
            case 3:
                // The order's view_id is appended as the orderID parameter of the route string
                // before the page is opened with this context.
                WmRouterHelper.getInstance().buildMtfPage("delivery_exception_feedback&orderID=" + this.order.view_id).open(this.context);
                return;
            default:
                return;
        }
    }
}
