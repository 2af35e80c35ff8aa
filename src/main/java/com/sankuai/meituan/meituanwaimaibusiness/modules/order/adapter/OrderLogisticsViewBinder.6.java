package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderController;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch.DispatchHelper;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecycleViewBinder;
import com.sankuai.wme.common.ResStringUtils;
import com.sankuai.wme.logistics.LogisticsUtils;
import com.sankuai.wme.order.R;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.orderapi.retail.RetailThirdLogistics;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.text.StringUtils;

// Fills in the logistics section of an order row: rider, third-party courier and self-delivery states,
// their visibility, and their click handlers.
public class OrderLogisticsViewBinder extends BaseRecycleViewBinder<Order>  {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int STATE_NORMAL = 0;

    public static final int STATE_ALTERNATE = 1;

    public static final String KEY_ORDER_VIEW_ID = "orderViewId";

    private static final String TAG = "OrderLogisticsViewBinder";

    public Context context;

    private ViewBinderController.OrderActionCallback callback;

    private String getRiderTypeName(OrderLogistics orderLogistics) {
        // When PatchProxy reports support for this method, the call and its result go to
        // PatchProxy.accessDispatch and the body below never runs. The other methods here begin
        // with the same guard.
        if (PatchProxy.isSupport(new Object[]{orderLogistics}, this, changeQuickRedirect, false, "eb9b42056b0c6ee2833816c289276802", 4611686018427387904L, new Class[]{OrderLogistics.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{orderLogistics}, this, changeQuickRedirect, false, "eb9b42056b0c6ee2833816c289276802", new Class[]{OrderLogistics.class}, String.class);
        }
        // The dispatcher's own type name is used only when the POI is hybrid-logistic and the name
        // is non-empty. A null orderLogistics or dispatcher falls back to the normal_rider_type
        // string. getPoiInfo() is read before any null check, so it must return non-null.
        return AccountManager2.getInstance().getPoiInfo().isHybridLogistic() && orderLogistics != null && orderLogistics.dispatcher != null && !TextUtils.isEmpty(orderLogistics.dispatcher.typeName) ? orderLogistics.dispatcher.typeName : context.getResources().getString(R.string.normal_rider_type);
    }

    /**
     * A null holder or tag view makes this a no-op. When z is false, str is ignored.
     */
    private void setLogisticsTag(ViewHolder viewHolder, String str, boolean z) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, str, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4526702e4e03a070ca07246e0e50e117", 4611686018427387904L, new Class[]{ViewHolder.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, str, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4526702e4e03a070ca07246e0e50e117", new Class[]{ViewHolder.class, String.class, Boolean.TYPE}, Void.TYPE);
        } else if (viewHolder != null && viewHolder.logisitcsTag != null) {
            if (z) {
                viewHolder.logisitcsTag.setText(str);
                viewHolder.logisitcsTag.setVisibility(0);
            } else {
                viewHolder.logisitcsTag.setVisibility(8);
                // Clearing the text as well as hiding the tag keeps a reused holder from showing
                // the previous row's tag if it is later made visible without new text.
                viewHolder.logisitcsTag.setText("");
            }
        }
    }

    private void bindRiderStatus(ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "4c09fcf67eb47c57b9f62a7afb55b28c", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "4c09fcf67eb47c57b9f62a7afb55b28c", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        // order.orderLogistics must be non-null here and in every bind*Status method, since it is
        // dereferenced at once. A null dispatcher leaves the name and tag as they were, but
        // contact icons are still bound.
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics.dispatcher != null) {
            viewHolder.txtLogisitcsStatusDesc.setText(orderLogistics.dispatcher.name);
            setLogisticsTag(viewHolder, getRiderTypeName(orderLogistics), true);
        }
        bindContactVisibility(viewHolder, orderLogistics, order);
    }

    private void bindArrivedStatus(ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "721a6d69af2183f994aed67dc6357547", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "721a6d69af2183f994aed67dc6357547", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics.dispatcher != null) {
            viewHolder.txtLogisitcsStatusDesc.setText(orderLogistics.dispatcher.name);
            setLogisticsTag(viewHolder, getRiderTypeName(orderLogistics), true);
            // The arrival time and status line appear only when a dispatcher is present.
            bindLogisticsTimeAndStatus(viewHolder, formatTime(orderLogistics.arrivePoiTime, false), this.context.getString(R.string.status_rider_arrived));
        }
        bindContactVisibility(viewHolder, orderLogistics, order);
    }

    private void bindSendingStatus(ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "fa72a20a73edc713cafdcbe71a079a68", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "fa72a20a73edc713cafdcbe71a079a68", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics.dispatcher != null) {
            viewHolder.txtLogisitcsStatusDesc.setText(orderLogistics.dispatcher.name);
            setLogisticsTag(viewHolder, getRiderTypeName(orderLogistics), true);
        }
        // A self-delivered order shows the merchant's own delivery time and text and hides the
        // rider tag. Contact visibility is not bound on this path.
        if (DispatchHelper.isSelfDelivered(orderLogistics)) {
            String str = ResStringUtils.getString(this.context, R.string.send_food, 5);
            viewHolder.txtOrderLogisticsTimeNew.setText("于" + formatTime(orderLogistics.selfDeliveryTime, false) + str);
            viewHolder.txtOrderLogisticsTimeNew.setVisibility(0);
            viewHolder.txtLogisitcsStatusDesc.setText("商家已" + str);
            setLogisticsTag(viewHolder, "", false);
        } else {
            // fetchTime is unboxed, so it must be non-null. -1 means no pickup time, and then the
            // time and status line is left untouched.
            if (orderLogistics.fetchTime.longValue() != -1) {
                String str2 = ResStringUtils.getString(this.context, R.string.fetch_food_time, 2);
                bindLogisticsTimeAndStatus(viewHolder, formatTime(orderLogistics.fetchTime, false), "骑手已" + str2);
            }
            bindContactVisibility(viewHolder, orderLogistics, order);
        }
        // Only retail POIs get third-party courier views. For a retail order whose type is not
        // 101, those four views keep whatever visibility they already had. type must be non-null.
        if (AccountPermissions.isRetailPoi()) {
            // Third-party courier details for logistics type 101
            if (orderLogistics.type.intValue() == 101) {
                // This is a second PatchProxy guard inside the method, covering only the
                // input-button block.
                if (PatchProxy.isSupport(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "fe92609ebf20736362ed9fd45167dd78", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "fe92609ebf20736362ed9fd45167dd78", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
                } else if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
                    viewHolder.thirdLogisticInput.setVisibility(8);
                } else {
                    viewHolder.thirdLogisticInput.setVisibility(0);
                    boolean hasCourierPhone = order.thirdLogistics != null && !TextUtils.isEmpty(order.thirdLogistics.getCourierPhone());
                    // An existing courier phone switches the label from "input" to "modify".
                    viewHolder.thirdLogisticInput.setText(hasCourierPhone ? R.string.order_modify_third_logistics : R.string.order_input_third_logistics);
                    viewHolder.thirdLogisticInput.setOnClickListener(new OrderLogisticsViewBinder$15(this, order));
                }
                RetailThirdLogistics thirdLogistics = order.thirdLogistics;
                // This guard covers only the platform, courier-name and courier-phone block that
                // follows.
                if (PatchProxy.isSupport(new Object[]{viewHolder, thirdLogistics}, this, changeQuickRedirect, false, "924b9d207b8dcecbe29fdaf88df229a7", 4611686018427387904L, new Class[]{ViewHolder.class, RetailThirdLogistics.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{viewHolder, thirdLogistics}, this, changeQuickRedirect, false, "924b9d207b8dcecbe29fdaf88df229a7", new Class[]{ViewHolder.class, RetailThirdLogistics.class}, Void.TYPE);
                } else if (thirdLogistics == null) {
                    viewHolder.thirdPlatform.setVisibility(8);
                    viewHolder.thirdCourierName.setVisibility(8);
                    viewHolder.thirdCourierPhone.setVisibility(8);
                } else {
                    // Each of platform, courier name and courier phone is shown only when
                    // non-empty, independently of the others. The format strings are rendered with
                    // Html.fromHtml.
                    if (TextUtils.isEmpty(thirdLogistics.getLogisticsPlatformName())) {
                        viewHolder.thirdPlatform.setVisibility(8);
                    } else {
                        viewHolder.thirdPlatform.setVisibility(0);
                        String platformText = String.format(this.context.getString(R.string.order_third_platform), thirdLogistics.getLogisticsPlatformName());
                        viewHolder.thirdPlatform.setText(Html.fromHtml(platformText));
                    }
                    if (TextUtils.isEmpty(thirdLogistics.getCourierName())) {
                        viewHolder.thirdCourierName.setVisibility(8);
                    } else {
                        viewHolder.thirdCourierName.setVisibility(0);
                        String courierNameText = String.format(this.context.getString(R.string.order_third_courier_name), thirdLogistics.getCourierName());
                        viewHolder.thirdCourierName.setText(Html.fromHtml(courierNameText));
                    }
                    if (TextUtils.isEmpty(thirdLogistics.getCourierPhone())) {
                        viewHolder.thirdCourierPhone.setVisibility(8);
                    } else {
                        viewHolder.thirdCourierPhone.setVisibility(0);
                        String courierPhoneText = String.format(this.context.getString(R.string.order_third_courier_phone), thirdLogistics.getCourierPhone());
                        viewHolder.thirdCourierPhone.setText(Html.fromHtml(courierPhoneText));
                    }
                }
            }
        } else {
            viewHolder.thirdLogisticInput.setVisibility(8);
            viewHolder.thirdPlatform.setVisibility(8);
            viewHolder.thirdCourierName.setVisibility(8);
            viewHolder.thirdCourierPhone.setVisibility(8);
        }
    }

    private void bindContactVisibility(ViewHolder viewHolder, OrderLogistics orderLogistics, Order order) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, orderLogistics, order}, this, changeQuickRedirect, false, "e7231c32357de9b2d7d5a70ef20d4212", 4611686018427387904L, new Class[]{ViewHolder.class, OrderLogistics.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, orderLogistics, order}, this, changeQuickRedirect, false, "e7231c32357de9b2d7d5a70ef20d4212", new Class[]{ViewHolder.class, OrderLogistics.class, Order.class}, Void.TYPE);
        } else if (DispatchHelper.isCancelable(orderLogistics)) {
            showLocationIcon(viewHolder);
            viewHolder.contactImg.setVisibility(0);
            viewHolder.logisticsCancelView.setVisibility(0);
        } else if (!DispatchHelper.hasContactableRider(orderLogistics) && !DispatchHelper.hasContactableCourier(orderLogistics)) {
            // This is DispatchHelper's own PatchProxy guard, followed by its body inline. With no
            // dispatch, it is true for a non-null orderLogistics whose code is rider-assigned or
            // rider-picked-up.
            if (PatchProxy.isSupport(new Object[]{orderLogistics}, null, DispatchHelper.changeQuickRedirect, true, "8476cbbe0565b17ff9f273e63e920fd7", 4611686018427387904L, new Class[]{OrderLogistics.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{orderLogistics}, null, DispatchHelper.changeQuickRedirect, true, "8476cbbe0565b17ff9f273e63e920fd7", new Class[]{OrderLogistics.class}, Boolean.TYPE)).booleanValue() : orderLogistics != null && (LogisticsUtils.isRiderAssignedCode(orderLogistics.code) || LogisticsUtils.isRiderPickedUpCode(orderLogistics.code))) {
                showLocationIcon(viewHolder);
                viewHolder.contactImg.setVisibility(0);
            } else if (orderLogistics != null && LogisticsUtils.isRiderDeliveringCode(orderLogistics.code)) {
                showLocationIcon(viewHolder);
                viewHolder.contactImg.setVisibility(0);
            }
        } else {
            showLocationIcon(viewHolder);
            viewHolder.contactImg.setVisibility(0);
        }
    }

    private void showLocationIcon(ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{viewHolder}, this, changeQuickRedirect, false, "1327be89dfba1ba27bdf1939eba53d97", 4611686018427387904L, new Class[]{ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder}, this, changeQuickRedirect, false, "1327be89dfba1ba27bdf1939eba53d97", new Class[]{ViewHolder.class}, Void.TYPE);
        } else if (AccountManager2.getInstance().getPoiInfo().showRiderPosition) {
            viewHolder.locationImg.setVisibility(0);
        }
    }

    private void bindDispatcherContact(ViewHolder viewHolder, OrderLogistics orderLogistics, Order order) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, orderLogistics, order}, this, changeQuickRedirect, false, "2a229c298d464757d555d1c5795bd5ed", 4611686018427387904L, new Class[]{ViewHolder.class, OrderLogistics.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, orderLogistics, order}, this, changeQuickRedirect, false, "2a229c298d464757d555d1c5795bd5ed", new Class[]{ViewHolder.class, OrderLogistics.class, Order.class}, Void.TYPE);
            return;
        }
        // The location icon is requested before the dispatcher checks. Contact and rating need
        // both a non-blank mobile and a non-empty name.
        showLocationIcon(viewHolder);
        if (orderLogistics.dispatcher != null && !StringUtils.isBlank(orderLogistics.dispatcher.mobile) && !TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
            viewHolder.contactImg.setVisibility(0);
            bindRateForRider(true, viewHolder, order);
        }
    }

    private void bindRateForRider(boolean z, ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), viewHolder, order}, this, changeQuickRedirect, false, "429c160291ce0fa59aeac820f78e655b", 4611686018427387904L, new Class[]{Boolean.TYPE, ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), viewHolder, order}, this, changeQuickRedirect, false, "429c160291ce0fa59aeac820f78e655b", new Class[]{Boolean.TYPE, ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        // The rating label, button and divider always share one visibility: 0 (VISIBLE) when z is
        // true, 8 (GONE) otherwise.
        int i = z ? 0 : 8;
        viewHolder.tvRateForRider.setVisibility(i);
        viewHolder.rateForRider.setVisibility(i);
        viewHolder.rateForRiderDivider.setVisibility(i);
        // The click listener is set only when showing. A hidden button keeps its earlier listener,
        // which cannot be clicked while GONE.
        if (z) {
            // The item view's context is used for navigation, not this.context.
            final Context context = viewHolder.itemView.getContext();
            viewHolder.rateForRider.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5c786bbd603a0226af629e5840a2817a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5c786bbd603a0226af629e5840a2817a", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The click is logged before the comment screen opens. The order is passed
                    // under the "order" extra.
                    OrderLogisticsViewBinder.logCommentClick(OrderLogisticsViewBinder.this);
                    Router.getInstance().build("/meituanwaimaibusiness/modules/delivery/dispatch/LogisticsCommentActivity").with("order", order).navigate(context);
                }
            });
        }
    }

    private void bindCancelledStatus(ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "e241a2d88e38c7e7f5eccb4776226853", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "e241a2d88e38c7e7f5eccb4776226853", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        OrderLogistics orderLogistics = order.orderLogistics;
        // -1 means no cancel time. In that case neither the time and status line nor the
        // cancel-specific rating text is set.
        if (orderLogistics.cancelTime.longValue() != -1) {
            bindLogisticsTimeAndStatus(viewHolder, formatTime(orderLogistics.cancelTime, false), this.context.getString(R.string.status_cancel_logistic));
            viewHolder.tvRateForRider.setText(R.string.rate_for_rider_cancel_text);
        }
        // With no named dispatcher, the message depends on whether order_status is 9, and the tag
        // is hidden.
        if (orderLogistics.dispatcher == null || TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
            if (order.order_status == 9) {
                viewHolder.txtLogisitcsStatusDesc.setText("由于订单取消，配送取消");
            } else {
                viewHolder.txtLogisitcsStatusDesc.setText("已取消配送");
            }
            setLogisticsTag(viewHolder, "", false);
        } else {
            viewHolder.txtLogisitcsStatusDesc.setText(orderLogistics.dispatcher.name);
            setLogisticsTag(viewHolder, getRiderTypeName(orderLogistics), true);
            // Contact, rating and location are offered only when the dispatcher has a non-blank
            // mobile.
            if (!StringUtils.isBlank(orderLogistics.dispatcher.mobile)) {
                viewHolder.contactImg.setVisibility(0);
                bindRateForRider(true, viewHolder, order);
                showLocationIcon(viewHolder);
            }
        }
        // The resend button shares deliveryView with bindDeliveryButton. Whichever runs last
        // decides its text. Status 9 leaves it untouched.
        if (order.order_status != 9) {
            viewHolder.deliveryView.setText("重发配送");
            viewHolder.deliveryView.setVisibility(0);
        }
    }

    private void bindSelfView(Context context2, ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{context2, viewHolder, order}, this, changeQuickRedirect, false, "8b0feed817be69e0f126d6b524301c5d", 4611686018427387904L, new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context2, viewHolder, order}, this, changeQuickRedirect, false, "8b0feed817be69e0f126d6b524301c5d", new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE);
        } else if (order.order_status != 9 && order.order_status != 8 && !LogisticsUtils.isSelfDeliveryHidden()) {
            viewHolder.selfView.setVisibility(0);
        }
    }

    private void bindDeliveryButton(ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "b4c69ad18d60ca9e525aa3161b5a93b8", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "b4c69ad18d60ca9e525aa3161b5a93b8", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        boolean hideDelivery = AccountPermissions.shouldHideDelivery();
        // The button is only turned on here, never off. Its click handling is set in
        // bindClickListeners.
        if (order.order_status != 9 && !hideDelivery) {
            viewHolder.deliveryView.setText("发起配送");
            viewHolder.deliveryView.setVisibility(0);
        }
    }

    private void bindClickListeners(String str, ViewHolder viewHolder, Context context2, Order order) {
        // str is not read in the body below.
        if (PatchProxy.isSupport(new Object[]{null, viewHolder, context2, order}, this, changeQuickRedirect, false, "d3290382b84ac9984f8b75775037f57e", 4611686018427387904L, new Class[]{String.class, ViewHolder.class, Context.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{null, viewHolder, context2, order}, this, changeQuickRedirect, false, "d3290382b84ac9984f8b75775037f57e", new Class[]{String.class, ViewHolder.class, Context.class, Order.class}, Void.TYPE);
            return;
        }
        // Every listener is replaced on each bind, so a reused holder acts on the current order.
        // The status-text listener keeps the orderLogistics object read at bind time.
        OrderLogistics orderLogistics = order.orderLogistics;
        viewHolder.contactImg.setOnClickListener(new OrderLogisticsViewBinder$20(this, order, context2));
        viewHolder.deliveryView.setOnClickListener(new OrderLogisticsViewBinder$21(this, order, context2, viewHolder, null));
        viewHolder.logisticsCancelView.setOnClickListener(new OrderLogisticsViewBinder$22(this, order));
        viewHolder.selfView.setOnClickListener(new OrderLogisticsViewBinder$2(this, order, null, context2));
        viewHolder.fee.setOnClickListener(new OrderLogisticsViewBinder$3(this, order));
        viewHolder.moreImg.setOnClickListener(new OrderLogisticsViewBinder$4(this, order));
        viewHolder.locationImg.setOnClickListener(new OrderLogisticsViewBinder$5(this, order));
        viewHolder.txtOrderLogisticsStatus.setOnClickListener(new OrderLogisticsViewBinder$6(this, context2, orderLogistics, order));
        viewHolder.realFee.setOnClickListener(new OrderLogisticsViewBinder$7(this, context2, order));
    }

    private void logExtraInfoClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb540147dc9ac5b59fc5be9cd77eef24", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb540147dc9ac5b59fc5be9cd77eef24", new Class[0], Void.TYPE);
        } else {
            // Logs an extra-info click under fixed identifiers and a "click" action.
            SeedManager.getInstance().getLogService().savePmLog("30009965", "click_order_delivery_extra_info", "click");
        }
    }
}
