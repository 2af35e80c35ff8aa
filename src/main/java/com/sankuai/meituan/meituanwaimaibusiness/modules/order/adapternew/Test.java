/*
 * Adapter that renders the logistics section of an order list row. createItemView inflates the row
 * and createViewHolder wraps it in ViewHolder, whose constructor binds the views. Each bindItem
 * then calls bindOrder, which sets visibility from the order and the adapter's channel and then
 * takes one of two paths. Union-delivery orders hide the action area and show the campus block,
 * with phone and status-history listeners (Test$1, Test$2). Other orders show the action area and
 * reset the regular logistics views. Helpers format counts and times, pick dispatcher names, style
 * action buttons and request status history, while formatTime reports its errors through an
 * AspectJ around advice.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch.DispatchUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.base.OrderCacheAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.orderstatus.OrderStatusHistory;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.orderstatus.OrderStatusListRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.util.ReportMsgView;
import com.sankuai.meituan.meituanwaimaibusiness.util.UnionDeliveryUtil;
import com.sankuai.meituan.waimaib.account.GeneralPoiProductInfoMsgView;
import com.sankuai.meituan.waimaib.account.GeneralRedEnvelopeMsgView;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.NetCallback;
import com.sankuai.meituan.wmnetwork.response.NetError;
import com.sankuai.meituan.shell.aspect.AspectManager;
import com.sankuai.wme.baseui.dialog.WMItemsDialog;
import com.sankuai.wme.baseui.widget.countview.CustomCountUpView;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.common.AppContextProvider;
import com.sankuai.wme.data.OrderRecordStore;
import com.sankuai.wme.inflater.InflaterManager;
import com.sankuai.wme.order.ClearDataUtil;
import com.sankuai.wme.orderapi.bean.CampusVo;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.utils.NumberUtil;
import com.sankuai.wme.utils.RequestTagUtils;
import com.sankuai.wme.utils.ToastUtil;
import com.sankuai.wme.utils.WMELog;
import com.sankuai.wme.utils.text.ResourceUtil;
import com.sankuai.wme.utils.text.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class Test extends OrderCacheAdapter {

    /**
     * Static join point for the WMELog.catchException call in formatTime; it is created once in
     * ajc$preClinit and passed to Factory.makeJP on each failure.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_UNION = 1;
    public static final String ORDER_VIEW_ID_KEY = "orderViewId";
    private static final String TAG = "OrderLogisticsViewBinder";
    /**
     * Action code compared in setActionStyle; only this exact value selects the black button
     * style.
     */
    private static final String REFUND_ACTION_PAY = "0000";
    
    public WMItemsDialog itemsDialog;
    /**
     * Set once in the constructor. bindOrder uses it for the visibility rule, and Test$1 reads it
     * through getChannel for click reports.
     */
    private int channel;

    static {
        Paladin.record("");
        // Must run during class initialisation so that ajc$tjp_0 exists before formatTime can
        // build a join point from it.
        ajc$preClinit();
    }

    // Join point for the WMELog.catchException call woven in formatTime
    private static void ajc$preClinit() {
        Factory factory = new Factory("Test.java", Test.class);
        ajc$tjp_0 = factory.makeSJP("method-call",
                factory.makeMethodSig("9", "catchException", "com.sankuai.wme.utils.WMELog", "java.lang.Throwable", "",
                        "", "int"), 496);
    }

    private Test(int from) {
        channel = from;
    }

    @Override
    public final BaseViewHolder<Order> createViewHolder(@NonNull View itemView) {
        // All view lookups happen inside the ViewHolder constructor, so the item view must come
        // from createItemView's layout.
        return new ViewHolder(itemView);
    }

    @Override
    public final View createItemView(ViewGroup viewGroup) {
        // The parent's context is cast to Activity, so the list must be hosted in an Activity or
        // this throws ClassCastException.
        return InflaterManager.getInstance()
                .inflate((Activity) viewGroup.getContext(), Paladin.trace(R.layout.test_logistics),
                        viewGroup, false, null);
    }

    /**
     * Sets visibility first, then fills exactly one of the two layouts. An order that
     * OrderItemHelper.shouldHide marks is hidden and left unbound, unless it is union delivery; a
     * union-delivery order passes this gate even when shouldHide is true.
     */
    public final void bindOrder(ViewHolder holder, Order item) {
        if (OrderItemHelper.shouldHide(item) && !UnionDeliveryUtil.isUnionDelivery(item)) {
            holder.hide();
            return;
        }
        // On filtered or restricted channels, only orders already stored in OrderRecordStore under
        // this channel and view_id are shown. Binding below continues even when the row is hidden.
        if ((OrderItemHelper.isFilteredChannel(channel) || OrderItemHelper.isRestrictedChannel(channel))
                && !OrderRecordStore.getInstance().contains(channel, item.view_id)) {
            holder.hide();
        } else {
            holder.show();
        }
        Context context = mContext;
        // The two branches toggle the same action containers in opposite directions, so a holder
        // bound first to one kind of order and then to the other is reset either way.
        if (UnionDeliveryUtil.isUnionDelivery(item)) {
            hideActionLayout(holder);
            showCampusDetail(context, holder, item);
        } else {
            showActionLayout(holder);
            bindLogisticsStatus(holder, context, item);
        }
    }

    private void setActionStyle(TextView textView, String action) {
        // Calling equals on the constant means a null action gives false instead of a
        // NullPointerException, so null or any other code gets the yellow style.
        if (REFUND_ACTION_PAY.equals(action)) {
            setBlackActionStyle(textView);
        } else {
            setYellowActionStyle(textView);
        }
    }

    private void setBlackActionStyle(TextView textView) {
        // A null view is ignored here and in setYellowActionStyle.
        if (textView != null) {
            textView.setBackgroundResource(Paladin.trace(R.drawable.order_logistics_black_action_bg));
            textView.setTextColor(ResourceUtil.getColor(R.color.black));
        }
    }

    private void setYellowActionStyle(TextView textView) {
        if (textView != null) {
            textView.setBackgroundResource(Paladin.trace(R.drawable.order_logistics_yellow_aciton_bg));
            textView.setTextColor(ResourceUtil.getColor(R.color.yellow_F87C00));
        }
    }

    private void hideLogisticsExtras(ViewHolder holder) {
        // Clears the count-up timer and the union block before the regular status is drawn.
        holder.cdvOrderLogisticsWaitTime.setVisibility(View.GONE);
        holder.mLlUnionDeliveryLayout.setVisibility(View.GONE);
    }

    private void resetSelfSend(ViewHolder holder, Context context, Order order) {
        // Empties the cancel label and hides the self-send button, so nothing from a previously
        // bound order remains.
        holder.logisticsCancelView.setText("");
        ResourceUtil.getString(R.string.order_self_send_food);
        hideSelfSendButton(holder);
    }

    private void bindLogisticsStatus(ViewHolder holder, Context context, Order order) {
        final OrderLogistics logistics = order.orderLogistics;
        // With no logistics record the method returns before resetting any view, so the row keeps
        // whatever its views last showed.
        if (logistics == null) {
            return;
        }
        CampusVo campusVo = order.unionDelivery;
        // The union dispatch fields are only logged here; they do not change what is drawn.
        if (campusVo != null) {
            WMELog.debug(TAG, "campusVo.supportUnionDispatcher: "
                    + campusVo.supportUnionDispatcher + " campusVo.deliveryPushType: "
                    + campusVo.deliveryPushType + " campusVo.defaultPushType: "
                    + campusVo.defaultPushType);
        }
        hideLogisticsExtras(holder);
        resetSelfSend(holder, context, order);
        int status = logistics.status;
        holder.mLlUnionDeliveryLayout.setVisibility(View.GONE);
        // Status -1 on an order whose order_status is 9 hides the row only when the logistics id
        // is negative: id -1 hides it, while id 0 leaves it visible.
        if (status == -1) {
            if (order.order_status == 9) {
                if (logistics.id < 0) {
                    holder.hide();
                }
            }
        } else if (status == 20
                || DispatchUtil.isAbnormal(logistics)) {
        } else if (status == 0
                || status == 5
                || status == 10) {
        } else if (status == 15) {
        }
    }

    private void showCampusDetail(Context context, ViewHolder holder, Order order) {
        // Does nothing when the order or its logistics record is null, leaving the union block as
        // it was.
        if (order != null && order.orderLogistics != null) {
            OrderLogistics logistics = order.orderLogistics;
            int status = order.orderLogistics.status;
            if (UnionDeliveryUtil.isUnionDelivery(order)) {
                WMELog.debug("OrderLogisticsViewBinder", "showCampusDetail logisticsStatus: " + status);
                // A missing unionDispatcher gives an empty number, which hides the phone row
                // below.
                String mobile = logistics.unionDispatcher == null ? "" : logistics.unionDispatcher.mobile;
                WMELog.info(TAG, order.order_num + " - time: - orderDeliveryStatus: ");
                holder.mLlUnionDeliveryLayout.setVisibility(View.VISIBLE);

                // Without a logistics name, the tag keeps the text it already had.
                if (order.unionDelivery != null && !TextUtils.isEmpty(order.unionDelivery.logisticsName)) {
                    holder.mTvUnionLogisticsTag.setText(order.unionDelivery.logisticsName);
                }
                holder.mTvUnionOrderLogistics.setText("");


                // Each bind that shows the phone row attaches a fresh Test$1, so a click dials the
                // number of the order bound last.
                if (!StringUtil.isEmpty(mobile)) {
                    holder.mUnionPhone.setVisibility(View.VISIBLE);
                    holder.mUnionPhone.setOnClickListener(new Test$1(this, context, mobile));
                } else {
                    holder.mUnionPhone.setVisibility(View.GONE);
                }

                //历史状态
                holder.mTvUnionOrderLogistics.setOnClickListener(new Test$2(this, context, logistics, order));

            } else {
                // Reached only when the method is called for a non-union order; bindOrder calls it
                // for union orders only.
                holder.mLlUnionDeliveryLayout.setVisibility(View.GONE);
            }
        }
    }

    private void checkTipFee(Order order, ViewHolder holder) {
        // Status 5 always passes the check below, but status 0 passes only when delayPushSecond is
        // zero or negative; for example, status 0 with a delay of 30 is skipped.
        if (order.orderLogistics == null) {
            return;
        }
        int status = order.orderLogistics.status;
        if (status == 0
                || status == 5) {
            if (status != 0
                    || order.orderLogistics.delayPushSecond <= 0) {
                double tipFee = order.orderLogistics.tipFee;
            }
        }

    }
    
    private String formatCountLabel(int time, String label) {
        // Zero gives an empty string, values 1 to 9 get a leading zero, and larger values are used
        // as they are: 7 with label "m" gives "07m", and 12 gives "12m".
        return time == 0 ? "" : time < 10 ?
                "0" + time + label : time + label;
    }

    /**
     * Null logistics gives an empty name. Otherwise the record's own name is used first; next, a
     * hybrid-logistics POI uses the dispatcher's typeName when that is non-empty; every other case
     * uses the normal_rider_type string resource.
     */
    private String getDispatcherName(OrderLogistics logistics) {
        String name = "";
        if (logistics != null) {

            PoiInfo currentPoi = GeneralRedEnvelopeMsgView.getInstance().getCurrentPoi();

            if (!TextUtils.isEmpty(logistics.name)) {
                name = logistics.name + "";
            } else if (currentPoi != null && currentPoi.isHybridLogistic()
                    && logistics != null
                    && logistics.dispatcher != null
                    && !TextUtils.isEmpty(logistics.dispatcher.typeName)) {
                name = logistics.dispatcher.typeName;
            } else {
                name = mContext.getResources().getString(
                        R.string.normal_rider_type);
            }
        }
        return name;
    }

    private void checkRiderPosition(ViewHolder holder) {
        PoiInfo currentPoi = GeneralRedEnvelopeMsgView.getInstance().getCurrentPoi();
        if (currentPoi != null) {
            if (currentPoi.showRiderPosition) {

            } else {

            }
        }
    }

    /**
     * The time is read as seconds and multiplied by 1000 for Date, so 90 becomes 90000 ms. Any
     * exception in the try block, including the NullPointerException from unboxing a null time,
     * yields "--:--" after the error is reported.
     */
    private String formatTime(Long time, boolean isHaveYmd) throws Throwable {
        SimpleDateFormat outf ;
        if (isHaveYmd) {
            outf = new SimpleDateFormat("");
        } else {
            outf = new SimpleDateFormat("");
        }
        String tmp;
        try {
            tmp = outf.format(new Date(1000 * time));
        }catch (Exception e) {
            String message = "OrderLogisticsViewBinder getTime SimpleDateFormat error:" + e.toString();
            // WMELog.catchException(e) routed through the woven around advice
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, null, e);
            // The aspect's aroundCatchException receives a closure that carries this, the
            // exception and the join point, in the order Test$AjcClosure1.run reads them; its int
            // result is unboxed and discarded.
            AspectManager aspect = AspectManager.aspectOf();
            Object[] state = {this, e, joinPoint};
            Conversions.intValue(aspect.aroundCatchException(
                    new Test$AjcClosure1(state).linkClosureAndJoinPoint(4096)));
            tmp = "--:--";
        }
        return tmp;
    }

    /**
     * Target of Test$AjcClosure1.run; it is public and static so the closure can call
     * WMELog.catchException with the captured throwable.
     */
    public static final int catchException_aroundBody0(Test test, Throwable throwable, JoinPoint joinPoint) {
        return WMELog.catchException(throwable);
    }
    
    private void hideSelfSendButton(final ViewHolder holder) {
        holder.logisticSelf.setVisibility(View.GONE);
    }

    /**
     * Both action containers are always toggled together; bindOrder hides them for union delivery
     * and shows them otherwise.
     */
    private void hideActionLayout(ViewHolder holder) {
        holder.mClActionLayout.setVisibility(View.GONE);
        holder.mActionLy.setVisibility(View.GONE);
    }

    private void showActionLayout(ViewHolder holder) {
        holder.mClActionLayout.setVisibility(View.VISIBLE);
        holder.mActionLy.setVisibility(View.VISIBLE);
    }

    private void updateLogisticsActions(Order order, ViewHolder holder, OrderLogistics logistics) {
        if (logistics == null) return;
        int status = logistics.status;
        boolean sLatest = GeneralPoiProductInfoMsgView.isHybridGroup();
        final boolean isCampus;
        // isCampus is true when status is 10, 15, 20, 40 or 200 and order_status is not 9;
        // hasDelivering is true only for zbType 1.
        if ((status == 10
            || status == 15
            || status == 20
            || status == 40
            || status == 200)
            && order.order_status != 9) {
            isCampus = true;
        } else {
            isCampus = false;
        }

        boolean hasDelivering;
        if (logistics.zbType == 1) {
            hasDelivering = true;
        } else {
            hasDelivering = false;
        }
        // && binds tighter than ||, so the second group reads isZero(tipFee) || ((!sLatest ||
        // hasDelivering) && no tip action && no transfer action) || !isCampus. For example, status
        // 10, order_status 1 and zbType 1 make the first group false, so b2 is false and only a
        // self-dispatch order reaches checkTipFee. With zbType 0 and status 0, isCampus is false
        // and b2 is true.
        boolean b2 = (!hasDelivering || !isCampus)
                && (NumberUtil.isZero(logistics.tipFee)
                || (!sLatest || hasDelivering)
                && !DispatchUtil.hasTipAction(logistics)
                && !DispatchUtil.hasTransferAction(logistics) || !isCampus);
        if (DispatchUtil.isSelfDispatch(logistics) || b2) {
            checkTipFee(order, holder);
        }
    }

    /**
     * Shows a loading dialog, sends the status-list request for the order's view_id under
     * requestTag, and dismisses the dialog on either outcome. A null order returns before any UI
     * is shown; activity must be non-null.
     */
    private void requestStatusHistory(final Activity activity, final String requestTag, final Order order) {
        if (order == null) {
            return;
        }
        final Dialog dialog = ReportMsgView.showLoadingDialog(activity, activity.getString(R.string.loading_data));
        if (dialog != null) {
            // Cancelling the dialog also cancels the pending request through its tag.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public final void onCancel(DialogInterface dialogInterface) {
                    RequestTagUtils.cancelRequest(requestTag);
                }
            });
        }
        NetCallback<BaseResponse<OrderStatusHistory>> callback = new NetCallback<BaseResponse<OrderStatusHistory>>() {
            @Override
            public final void onSuccess(BaseResponse<OrderStatusHistory> response) {
                dismissDialog();
                OrderStatusHistory data = response.data;
                WMELog.log("orderStatusHistory:" + data);
                // A finishing activity still has its dialog dismissed, but no history is shown on
                // it.
                if (!activity.isFinishing()) {
                    showStatusHistory(activity, data, order);
                }
            }

            @Override
            public final void onError(@NonNull NetError<BaseResponse<OrderStatusHistory>> error) {
                // The base error handling runs first, then the dialog is closed and an error toast
                // is shown.
                super.onError(error);
                dismissDialog();
                ToastUtil.show(activity, R.string.order_empty_data_error);
            }

            private void dismissDialog() {
                // A failing dismiss is swallowed in release builds and rethrown in debug builds.
                if (dialog != null && dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        if (AppContextProvider.isDebug()) {
                            throw e;
                        }
                    }
                }
            }
        };
        // view_id is turned into a string by concatenation, so 1234 becomes "1234".
        String viewId = "" + order.view_id;
        WMNetwork.sendRequest(WMNetwork.getService(OrderStatusListRequestBuilder.class).request(viewId), callback,
                requestTag);
    }

    private void showStatusHistory(Context context, OrderStatusHistory history, Order order) {}

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.logistic_choose_other)
        public TextView logisticChooseOther;

        @BindView(R.id.logistic_last_use)
        public TextView logisticLastUse;

        @BindView(R.id.logistic_self)
        public TextView logisticSelf;

        @BindView(R.id.logistics_bottom_action_layout)
        public View mActionLy;

        @BindView(R.id.delivery1)
        public TextView deliveryView1;

        @BindView(R.id.delivery2)
        public TextView deliveryView2;

        @BindView(R.id.contactImg)
        public ImageView contactImg;

        @BindView(R.id.locationImg)
        public ImageView locationImg;

        @BindView(R.id.logisticsCancelView)
        public TextView logisticsCancelView;

        @BindView(R.id.logistics_action_layout)
        public ConstraintLayout mClActionLayout;

        @BindView(R.id.cuv_order_logistics_time)
        public CustomCountUpView cdvOrderLogisticsWaitTime;

        @BindView(R.id.fee)
        public TextView fee;

        @BindView(R.id.logisitcs_tag)
        public TextView logisitcsTag;

        @BindView(R.id.real_fee)
        public TextView realFee;

        @BindView(R.id.grep_bg)
        public View mItemMatte;

        @BindView(R.id.ll_union_delivery_layout)
        public View mLlUnionDeliveryLayout;

        @BindView(R.id.tv_union_logistics_status)
        public TextView mTvUnionLogisticsStatus;

        @BindView(R.id.tv_union_logistics_tag)
        public TextView mTvUnionLogisticsTag;

        @BindView(R.id.rl_union_logistics_phone)
        public RelativeLayout mUnionPhone;

        @BindView(R.id.tv_union_order_logistics_time)
        public TextView mTvUnionLogisticsTime;

        @BindView(R.id.tv_union_order_logistics_status)
        public TextView mTvUnionOrderLogistics;

        @BindView(R.id.txt_order_logistics_status)
        public TextView txtOrderLogisticsStatus;

        /**
         * Set on each bind, before bindOrder runs.
         */
        public Order order;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must come first: the four action buttons are null until ButterKnife fills
            // them, so styling them earlier would throw NullPointerException.
            ButterKnife.bind(this, itemView);
            logisticSelf.setBackgroundResource(ClearDataUtil.getActionBackground());
            deliveryView1.setBackgroundResource(ClearDataUtil.getActionBackground());
            deliveryView2.setBackgroundResource(ClearDataUtil.getActionBackground());
            logisticChooseOther.setBackgroundResource(ClearDataUtil.getActionBackground());
        }

        @Override
        public final void bindItem(Object o, int position) {
            // The item must be an Order or the cast throws; the matte is updated only after
            // bindOrder has set visibility and content.
            Order item = (Order) o;
            this.order = item;
            Test.this.bindOrder(this, item);
            OrderItemHelper.updateMatte(item, mItemMatte);
        }

        private void bindData(Order item, int position) {
            this.order = item;
            Test.this.bindOrder(this, item);
            OrderItemHelper.updateMatte(item, mItemMatte);
        }
    }

    /**
     * Static accessor that lets Test$1 read the private channel for its click report.
     */
    public static int getChannel(Test test) {
        return test.channel;
    }
}
