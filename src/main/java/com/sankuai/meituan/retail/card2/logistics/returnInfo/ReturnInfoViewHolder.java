/*
 * Binds one return-goods record of an order to a reused list row and wires up its actions.
 * bindView shows or hides the tag, title, detail icon, description, reject and confirm buttons,
 * countdown and divider from the record's fields. It also attaches click listeners that capture
 * that record and order. Title and detail taps open a detail page carrying the record's detail as
 * JSON. Reject asks for confirmation and then routes to a reason page, while confirm asks and then
 * sends the agreement through returnRequester and toasts the result; a nested listener hides the
 * countdown views when the timer finishes.
 */
package com.sankuai.meituan.retail.card2.logistics.returnInfo;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.widget.RetailCustomCountDownView;
import com.sankuai.meituan.retail.order.modules.order.server.OrderRefundHelper;
import com.sankuai.meituan.retail.order.modules.order.widget.RetailRooDialog;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.order.RetailMonitorReporter;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.retail.OrderReturnRecordVO;
import com.sankuai.wme.orderapi.bean.retail.ReturnRecordDetailVO;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import org.json.JSONObject;

import java.io.Serializable;
import java.lang.ref.WeakReference;

public final class ReturnInfoViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Sent as rejectReasonType on the reject-reason route, and SCENE_TYPE_RETURN below goes with
     * it as sceneType.
     */
    public static final int REJECT_REASON_TYPE = 2;
    public static final int SCENE_TYPE_RETURN = 100;

    /**
     * One requester per holder, reused by every confirm tap across binds; confirmReturnReceipt is
     * its only caller in this class.
     */
    public final OrderRefundHelper returnRequester = new OrderRefundHelper();

    public ImageView tagImage;
    public TextView titleText;
    public ImageView detailImage;
    public TextView descText;
    public TextView rejectButton;
    public TextView confirmButton;
    public RetailCustomCountDownView countDownView;
    public TextView countDownText;
    public View divider;

    static {
        Paladin.record(-8277749806039121304L);
    }

    /**
     * Looks up every child view once, so later binds only change their state and listeners.
     */
    public ReturnInfoViewHolder(View itemView) {
        super(itemView);
        tagImage = itemView.findViewById(R.id.iv_return_tag);
        titleText = itemView.findViewById(R.id.tv_return_title);
        detailImage = itemView.findViewById(R.id.iv_return_detail);
        descText = itemView.findViewById(R.id.tv_return_desc);
        rejectButton = itemView.findViewById(R.id.btn_return_reject);
        confirmButton = itemView.findViewById(R.id.btn_return_confirm);
        countDownView = itemView.findViewById(R.id.cdv_return);
        countDownText = itemView.findViewById(R.id.tv_return);
        divider = itemView.findViewById(R.id.divider);
    }

    void bindView(final Order order, final OrderReturnRecordVO returnRecord, boolean isConfirmedIntercept) {
        // When PatchProxy reports support for this call, the call is dispatched there and none of
        // the binding below runs.
        if (PatchProxy.isSupport(new Object[]{order, returnRecord, new Byte(isConfirmedIntercept ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fa7b05713dc0a891895600e4a5b09969", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order, returnRecord, new Byte(isConfirmedIntercept ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fa7b05713dc0a891895600e4a5b09969");
            return;
        }

        // A null record hides the whole row and leaves the child views as the last bind set them.
        if (returnRecord == null) {
            itemView.setVisibility(View.GONE);
            return;
        }

        itemView.setVisibility(View.VISIBLE);

        // Only a record whose checkResult equals STATUS_NOT_CONFIRM gets the enabled tag; every
        // other result gets the disabled one.
        if (returnRecord.checkResult == OrderReturnRecordVO.STATUS_NOT_CONFIRM) {
            tagImage.setImageResource(Paladin.trace(R.drawable.retail_order_return_tag_enable));
        } else {
            tagImage.setImageResource(Paladin.trace(R.drawable.retail_order_return_tag_disable));
        }

        final String title = returnRecord.title;
        // An empty title clears the text the view already holds, which may belong to a record
        // bound earlier.
        titleText.setText(title);
        // The listener is replaced on each bind, so a reused row always opens the record bound
        // last; openReturnDetail ignores taps unless detailBtn is 1, so the title does nothing
        // when the detail icon is hidden.
        titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                openReturnDetail(context, returnRecord);
            }
        });

        // Only detailBtn 1 shows the icon; any other value hides it, and its listener is still set
        // but openReturnDetail rejects the tap.
        boolean needShowDetail = returnRecord.detailBtn == 1;
        detailImage.setVisibility(needShowDetail ? View.VISIBLE : View.GONE);
        detailImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                openReturnDetail(context, returnRecord);
            }
        });

        final String desc = returnRecord.desc;
        // Null and empty descriptions both hide the field instead of showing a blank line.
        if (!TextUtils.isEmpty(desc)) {
            descText.setVisibility(View.VISIBLE);
            descText.setText(desc);
        } else {
            descText.setVisibility(View.GONE);
        }


        // Each button shows only when its flag is exactly 5, e.g. rejectBtn 5 with agreeBtn 3
        // shows reject alone; listeners are attached to both either way.
        boolean showReject = returnRecord.rejectBtn == 5;
        rejectButton.setVisibility(showReject ? View.VISIBLE : View.GONE);
        boolean showConfirm = returnRecord.agreeBtn == 5;
        confirmButton.setVisibility(showConfirm ? View.VISIBLE : View.GONE);

        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                if (context == null) {
                    return;
                }
                RetailRooDialog.Builder dialog = new RetailRooDialog.Builder(context);
                dialog.title(TextResources.getString13(R.string.retail_order_refund_reject_dialog_title));
                dialog.message(TextResources.getString13(R.string.retail_order_refund_reject_dialog_content));
                // Cancel has no listener of its own; only the right button leads anywhere.
                dialog.leftButton(TextResources.getString13(R.string.retail_order_logistics_cancel), null);
                dialog.rightButton(TextResources.getString13(R.string.retail_order_return_reject_continue), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without an order the route still starts, carrying -1 as orderId.
                        long orderId = -1;
                        if (order != null) {
                            orderId = order.view_id;
                        }

                        // Opens the reject-reason page with the order id, the two class constants
                        // and the record id, so the page knows which return is being rejected.
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_order_refund_reject&flap_entry=RetailRejectRefundReasonPage&moduleName=reco_sc_e_flutter&mtf_opaque=false&mtf_present=true&mtf_animated=false").putLong("orderId", orderId).
                                putInt("rejectReasonType", REJECT_REASON_TYPE).
                                putInt("sceneType", SCENE_TYPE_RETURN).putString("recordId", returnRecord.recordId).start(context);
                    }
                });
                RetailRooDialog retailDialog = dialog.create();
                retailDialog.show();
                retailDialog.applyFullScreenLayout();

            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reported with true on every tap, before the context check or the dialog; the
                // callback in confirmReturnReceipt reports the same key with false.
                RetailMonitorReporter.getInstance().reportRetailMonitorData("retail_return_goods", true);
                Context context = view.getContext();
                if (context == null) {
                    return;
                }
                RetailRooDialog.Builder dialog = new RetailRooDialog.Builder(context);
                dialog.title(TextResources.getString13(R.string.retail_order_refund_btn_agree));
                dialog.message(TextResources.getString13(R.string.retail_order_refund_confirm_tips));
                dialog.leftButton(TextResources.getString13(R.string.retail_order_logistics_cancel), null);
                dialog.rightButton(TextResources.getString13(R.string.retail_order_refund_btn_agree), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Passes recordId as the returnReason argument; nothing is sent unless the
                        // user taps the agree button.
                        confirmReturnReceipt(context, order, returnRecord.recordId);
                    }
                });
                dialog.create().show();
            }
        });

        // processDeadline is in seconds
        long timeout = returnRecord.processDeadline * 1000L - TimeUtil2.getServerTimeMillis();

        // timeout is the milliseconds left until the deadline by server time; e.g. processDeadline
        // 600 with server time 540000 ms gives 600000 - 540000 = 60000 ms and starts a one-minute
        // countdown, while a passed deadline gives zero or less.
        if (timeout <= 0) {
            // Cancelling stops a timer that an earlier bind of this reused row may have started,
            // so it cannot finish later against this record.
            countDownView.cancelTimer();
            countDownView.setVisibility(View.GONE);
            countDownText.setVisibility(View.GONE);
        } else {
            countDownView.setVisibility(View.VISIBLE);
            countDownText.setVisibility(View.VISIBLE);
            // A fresh listener per bind replaces the earlier one before the timer starts.
            countDownView.setCustomDownCountListener(new ReturnCountDownListener(countDownView, countDownText));
            countDownView.startCountDown(timeout);
        }

        // The divider is hidden only when isConfirmedIntercept is true.
        divider.setVisibility(isConfirmedIntercept ? View.GONE : View.VISIBLE);
    }

    private void openReturnDetail(Context context, OrderReturnRecordVO returnRecord) {
        if (PatchProxy.isSupport(new Object[]{context, returnRecord}, this, changeQuickRedirect, false, "45d0635cf14d0a62078834362fce6346", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, returnRecord}, this, changeQuickRedirect, false, "45d0635cf14d0a62078834362fce6346");
            return;
        }
        // Each guard returns silently, so a tap with no detail data, or with detailBtn other than
        // 1, opens nothing.
        if (context == null || returnRecord == null || returnRecord.returnRecordDetail == null) {
            return;
        }
        if (returnRecord.detailBtn != 1) {
            return;
        }
        ReturnRecordDetailVO flutterData = returnRecord.returnRecordDetail;

        // The detail is serialized to a JSON String by Gson and passed under mtf_data; the cast
        // holds because String is Serializable.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_order_return_goods_status_page&flap_entry=RetailReturnGoodsStatusPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false")
                .putSerializable("mtf_data", (Serializable) GsonProvider2.getGson().toJson(flutterData))
                .start(context);

    }

    private void confirmReturnReceipt(Context context, Order order, String returnReason) {
        if (PatchProxy.isSupport(new Object[]{context, order, returnReason}, this, changeQuickRedirect, false, "84c0c4617bb45bc20a8f5eeda10667c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order, returnReason}, this, changeQuickRedirect, false, "84c0c4617bb45bc20a8f5eeda10667c4");
            return;
        }
        // Returns with no request, toast or report when the context or order is missing or the id
        // is null or empty.
        if (context == null || order == null || TextStyleUtils.isEmptyOrNull(returnReason)) {
            return;
        }
        // The callback prefers the server's msg and falls back to the local success or failure
        // text only when msg is null or empty; e.g. isSuccess true with an empty msg toasts the
        // receipt-success string.
        returnRequester.agreeReturnGoods(context, order, returnReason, new OrderRefundHelper.Callback2() {
            @Override
            public void onResult(boolean isSuccess, BaseResponse<JSONObject> response) {
                String msg = "";
                if (response != null) {
                    msg = response.msg;
                }
                if (TextStyleUtils.isEmptyOrNull(msg)) {
                    if (isSuccess) {
                        msg = TextResources.getString13(R.string.retail_order_refund_receipt_success);
                    } else {
                        msg = TextResources.getString13(R.string.retail_order_refund_receipt_failed);
                    }
                }
                // Reports only after a result arrives, whether it succeeded or not.
                RetailMonitorReporter.getInstance().reportRetailMonitorData("retail_return_goods", false);
                ToastUtils2.showToast(msg);
            }
        });
    }

    /**
     * Lets the countdown hide itself and its label on finish without the listener keeping either
     * view alive, since it holds both through weak references.
     */
    static final class ReturnCountDownListener implements RetailCustomCountDownView.CountDownListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public WeakReference<RetailCustomCountDownView> countDownViewRef;
        public WeakReference<TextView> countDownTextRef;

        public ReturnCountDownListener(RetailCustomCountDownView countDownView, TextView countDownText) {
            // Same PatchProxy dispatch as in the outer class; when taken, both references stay
            // null.
            if (PatchProxy.isSupport(new Object[]{countDownView, countDownText}, this, changeQuickRedirect, false, "76e38b6c2edf96c208ffa9a4cfc76e92", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{countDownView, countDownText}, this, changeQuickRedirect, false, "76e38b6c2edf96c208ffa9a4cfc76e92");
                return;
            }
            this.countDownViewRef = new WeakReference<>(countDownView);
            this.countDownTextRef = new WeakReference<>(countDownText);
        }

        /**
         * Ticks change nothing here; only the finish updates the views.
         */
        @Override
        public final void onTick5(long millisUntilFinished) {

        }

        @Override
        public final void onFinish5() {
            RetailCustomCountDownView countDownView = countDownViewRef.get();
            TextView countDownText = countDownTextRef.get();
            // If either view has been collected the finish does nothing, rather than hiding one
            // view and leaving the other.
            if (countDownView == null || countDownText == null) {
                return;
            }
            // Mirrors bind's expired-deadline branch, so a row that counts down to zero ends in
            // the same state as one bound after its deadline.
            countDownView.cancelTimer();
            countDownView.setVisibility(View.GONE);
            countDownText.setVisibility(View.GONE);
        }
    }
}
