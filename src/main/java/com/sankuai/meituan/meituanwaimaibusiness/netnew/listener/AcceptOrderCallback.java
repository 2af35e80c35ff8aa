/*
 * Handles the server's reply to accepting an order. isValidResponse also admits codes 5001 and
 * 2001, so those replies reach onSuccess instead of being rejected. For 5001, a dialog offers the
 * sign-agreement page and, when data is present, the order status is refreshed from wmOrderVo,
 * with no toast, print or broadcast. Any other reply with data, including 2001 after it posts an
 * OrderEvent, has its sub-orders handled and then goes through acceptOrderData, which updates the
 * order, shows toastInfo and prints. It ends with an order-changed broadcast.
 */
package com.sankuai.meituan.meituanwaimaibusiness.netnew.listener;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.event.OrderEvent;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderBroadcasts;
import com.sankuai.meituan.meituanwaimaibusiness.phf.PhfOrderUtils;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.print.IPrint;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class AcceptOrderCallback extends ResponseSubscriber<BaseResponse<JSONObject>> {
    /**
     * Passed to each PatchProxy.isSupport check below; when a check reports support,
     * PatchProxy.accessDispatch runs instead and the rest of that method is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5119079352671821994L);
    }
    public static final String TAG = AcceptOrderCallback.class.getSimpleName();

    /**
     * The same instance is passed to Order.updateOrderStatus, PhfOrderUtils.handleSubOrders, the
     * printer and the broadcast.
     */
    public Order order;
    public Context context;

    /**
     * Passed as the third argument to IPrint.printOrder. It starts false and changes only through
     * this public field or setAccepted.
     */
    public boolean accepted = false;

    public AcceptOrderCallback(Context context, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, this, changeQuickRedirect, false, "86bf2954be82e8c423e60c99c00116b1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, this, changeQuickRedirect, false, "86bf2954be82e8c423e60c99c00116b1");
            return;
        }
        this.order = order;
        this.context = context;
    }

    private void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    @Override
    public void onSuccess(BaseResponse<JSONObject> response) {
        if (response.code == 5001) {
            String msg = response.msg;
            // The listener looks up the current activity again when clicked, rather than reusing
            // the one the dialog was shown on.
            DialogUtils.showTextDialog(ActivityStackTracker.getCurrentActivityIfIncluded(), "", msg, "知道了", null, "去看看", new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    RouterHelper.openSignAgreement(ActivityStackTracker.getCurrentActivityIfIncluded());
                }
            });
            // Without data, the 5001 path stops after the dialog and the order is left as it was.
            if (response.data == null) {
                return;
            }
            JSONObject jsonObject = response.data;
            JSONObject jo = jsonObject.optJSONObject("wmOrderVo");
            Order.updateOrderStatus(jo, order, context);
            if (order.isPhfMain()) {
                PhfOrderUtils.handleSubOrders(order);
            }
            return;
        }

        // There is no return here, so a 2001 reply with data goes on to be processed like a normal
        // success.
        if (response.code == 2001) {
            EventBus.getDefault().post(new OrderEvent(response.msg));
        }

        // A successful reply without data changes nothing locally and sends no broadcast.
        if (response.data == null) {
            return;
        }
        // Sub-orders are handled before acceptOrderData updates the main order, the reverse of the
        // order used on the 5001 path.
        if (order.isPhfMain()) {
            PhfOrderUtils.handleSubOrders(order);
        }
        acceptOrderData(response.data, order, context);
        // Sent last, after the status update and print request in acceptOrderData.
        OrderBroadcasts.broadcastOrderChanged(order, "local_preorder_status_change");
    }

    @Override
    public final boolean isValidResponse(BaseResponse<JSONObject> response) {
        int code = response.code;
        // Codes the base class already accepts pass first; 5001 and 2001 are added on top, and any
        // other code stays invalid.
        if (super.isValidResponse(response)) {
            return true;
        }

        if (code == 5001 || code == 2001) {
            return true;
        }
        return false;
    }

    @Override
    public void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> wrapper) {
        super.handleError(wrapper);
    }

    private void acceptOrderData(Object data, Order order, Context context) {
      if (PatchProxy.isSupport(new Object[]{data, order, context}, this, changeQuickRedirect, false, "331e87276b5400d55c4e116334148ae5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data, order, context}, this, changeQuickRedirect, false, "331e87276b5400d55c4e116334148ae5");
            return;
        }
        JSONObject jsonObject = (JSONObject) data;
        // optJSONObject yields null when wmOrderVo is absent or not an object. The log line is
        // then skipped, but updateOrderStatus is still called with null.
        JSONObject jo = jsonObject.optJSONObject("wmOrderVo");
        if (jo != null) {
            AppLogger.logInfo(TAG, "acceptOrder jo:" + jo);
        }
        Order.updateOrderStatus(jo, order, context);
        if (jsonObject != null) {
            // The empty default means a missing or blank toastInfo shows no toast.
            String toastInfo = jsonObject.optString("toastInfo", "");
            if (!TextUtils.isEmpty(toastInfo)) {
                ToastUtils2.showToast(context, toastInfo);
            }
        }
        // This check uses the same identifier and arguments as printOrder's, so a patch for
        // printing replaces the print below. Returning here leaves the status update and toast
        // that were already done.
        if (PatchProxy.isSupport(new Object[]{context, order}, this, changeQuickRedirect, false, "8099cd34ec8258443df97406855a9ec3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, this, changeQuickRedirect, false, "8099cd34ec8258443df97406855a9ec3");
            return;
        }
        IPrint work = OrderApi.getPrint();
        if (work != null) {
            work.printOrder(context, order, this.accepted);
        }
    }

    /**
     * Same print step as the end of acceptOrderData, behind the same patch check.
     */
    private void printOrder(Context context, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, this, changeQuickRedirect, false, "8099cd34ec8258443df97406855a9ec3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, this, changeQuickRedirect, false, "8099cd34ec8258443df97406855a9ec3");
            return;
        }
        IPrint work = OrderApi.getPrint();
        if (work != null) {
            work.printOrder(context, order, this.accepted);
        }
    }
}
