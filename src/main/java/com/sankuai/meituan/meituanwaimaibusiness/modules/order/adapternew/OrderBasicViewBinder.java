/*
 * Binds the customer block of an order list row: tip labels, name, chat entry, phone, address and
 * a one-line summary. createView inflates the row layout and createViewHolder wraps it in the
 * inner ViewHolder. ViewHolder.bindData routes each Order into bindCustomerInfo, which calls the
 * per-part binders in a fixed sequence. The viewType passed at construction picks which summary
 * segments appear and is sent with click reports. A single imSubscription is shared by every
 * holder this binder fills; it is replaced on each bind and cancelled in dismiss.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.controller.OrderStatusHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.meituanwaimaibusiness.util.ContactHelper;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.baseui.customview.NoUnderlineClickableSpan;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.baseui.flowlayout.LabelStyle;
import com.sankuai.wme.baseui.flowlayout.LabelViewFactory;
import com.sankuai.wme.baseui.widget.MarginImageSpan;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.data.OrderTypeCache;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.im.IMProvider;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.wme.order.base.OrderEventTracker;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.bean.GetPrivateInformation;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.TipLabel;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.wme.inflater.ViewPreInflater;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.base.OrderCacheAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public final class OrderBasicViewBinder
        extends OrderCacheAdapter
{
    /**
     * Patch hook checked at the top of most methods here; when PatchProxy reports support, the
     * call is dispatched to it and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String logTag = "OrderBasicViewBinder";
    /**
     * Unread-count subscription for the chat icon. It is one binder field, not one per holder, so
     * each bindImEntry call cancels the subscription made for the holder bound before it.
     */
    public Subscription imSubscription;
    public String source;
    /**
     * Tab type read by buildSimpleInfo, shouldShowSimpleInfo and every click report; the values 2,
     * 4, 5 and 7 select summary segments.
     */
    public int viewType;

    static
    {
        Paladin.record(9207756221919030897L);
    }


    /**
     * Stores the tag as source and keeps viewType for the summary and reporting logic.
     */
    public OrderBasicViewBinder(String tag, int viewType)
    {
        source = tag;
        this.viewType = viewType;
    }

    @Override
    public final BaseViewHolder<Order> createViewHolder(@NonNull View view)
    {
        // Each created row gets a new inner ViewHolder, which is tied to this binder instance.
        return new ViewHolder(view);
    }

    @Override
    public final View createView(ViewGroup viewGroup)
    {
        // The parent's context is cast to Activity, so the list must be hosted with an Activity
        // context or this throws ClassCastException. The row is inflated without being attached to
        // the parent.
        return ViewPreInflater.getInstance().inflate(((Activity)viewGroup.getContext()),
                Paladin.trace(R.layout.new_item_order_user_basic_info_ly), viewGroup, false, null);
    }

    /**
     * 设置简要信息的显示
     */
    private void setSimpleInfoVisible(final OrderBasicViewBinder.ViewHolder vh, boolean show)
    {
        if(PatchProxy.isSupport(new Object[]{vh, new Byte(show ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{vh, new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "");
            return;
        }

        TextView simpleInfo = vh.mSimpleInfo;
        // GONE rather than INVISIBLE, so a hidden summary takes no space in the row.
        simpleInfo.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置OrderItem内填充部分的显示
     */
    public final void bindCustomerInfo(final OrderBasicViewBinder.ViewHolder viewHolder, final Context context, final Order order)
    {
		if(PatchProxy.isSupport(new Object[]{viewHolder, context, order}, this,
				changeQuickRedirect, false, "", 4611686018427387904L)){
			PatchProxy.accessDispatch(new Object[]{viewHolder, context, order}, this, changeQuickRedirect, false, "");
			return;
		}

        //设置顾客的标签
        bindCustomerTips(viewHolder, context, order);

        bindCustomerName(viewHolder, order);

        // Swaps the shared imSubscription for one tied to this holder and order before any later
        // unread update arrives.
        bindImEntry(context, viewHolder, order);

        bindCustomerPhone(context, viewHolder, order);

        bindCustomerAddress(viewHolder, context, order);

        // The summary text is rebuilt on every bind, even when it is hidden next. Its visibility
        // is decided separately by shouldShowSimpleInfo.
        viewHolder.mSimpleInfo.setText(buildSimpleInfo(order));

        setSimpleInfoVisible(viewHolder, shouldShowSimpleInfo(order));

    }

    private boolean shouldShowSimpleInfo(Order order)
    {
		if(PatchProxy.isSupport(new Object[]{order}, this,
				changeQuickRedirect, false, "", 4611686018427387904L)){
			return (Boolean)PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "");
		}
        // The summary is shown only on compensable tabs. There it appears when OrderTypeCache
        // reports the order's view type as not enabled; for example, isEnabled(viewType, view_id)
        // returning false yields true.
        if(OrderBinderUtil.isCompensableTab(viewType)) {
            return !OrderTypeCache.getInstance().isEnabled(viewType, order.view_id);
        }
        return false;
    }

    private String buildSimpleInfo(Order order)
    {
		if(PatchProxy.isSupport(new Object[]{order}, this,
				changeQuickRedirect, false, "", 4611686018427387904L)){
			return (String) PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "");
		}
        String orderRemarkStatus = ""; //备注状态
        String productCountDesc = ""; //商品种类数量
        String foodCountDesc = ""; //商品件数
        String productPrice = ""; //商品金额
        String foodStatusDesc = ""; //出餐状态描述
        String logisticsStatusDesc = ""; //物流状态描述

        //备注状态： 有备注、无备注
        if (TextUtils.isEmpty(order.customer_message)) {
            orderRemarkStatus = AppEnv.getAppContext().getString(R.string.order_simple_no_remark);
        } else {
            orderRemarkStatus = AppEnv.getAppContext().getString(R.string.order_simple_have_remark);
        }

        //商品数量描述: N种 M件 价格
        int foodVarietyNumber = order.foodList.size();
        // Counts are filled only for a non-empty foodList. An empty list leaves productCountDesc
        // empty, which later drops the whole product segment.
        if (foodVarietyNumber > 0) {
            productCountDesc += String.valueOf(foodVarietyNumber);
            int foodNumber = 0;
            for (Food food : order.foodList) {
                // Each food_count is parsed as an int, with 0 for unparsable text. Counts "2" and
                // "3" give foodNumber 5, and a blank count adds nothing.
                foodNumber += NumberUtils.parseInt(food.food_count, 0);
            }
            foodCountDesc += String.valueOf(foodNumber);

            if (order.orderChargeBusiness != null) {
                // The price is taken as the settleAmount string and stays empty when
                // orderChargeBusiness is null.
                productPrice = order.orderChargeBusiness.settleAmount;
            }
        }

        // The food-ready text is always set, so on tabs 5, 2, 4 and 7 that segment appears unless
        // the resource text is empty.
        if (order.foodDoneInfo.isfoodDone()) {
            foodStatusDesc = AppEnv.getAppContext().getString(R.string.order_simple_food_have_prepared);//已出餐
        } else {
            foodStatusDesc = AppEnv.getAppContext().getString(R.string.order_simple_food_not_prepared);//未出餐
        }

        //logistics_status 物流的运送状态
        // 0、10、15、20 未接单、已接单、未取货、已取货
        if (order.logistics_status == 0) {
            //待抢单（未接单）
            logisticsStatusDesc = AppEnv.getAppContext().getString(R.string.order_simple_logistic_not_accept);
        } else if (order.logistics_status == 10) {
            logisticsStatusDesc = AppEnv.getAppContext().getString(R.string.order_simple_logistic_have_accepted);
        } else if (order.logistics_status == 15) {
            logisticsStatusDesc = AppEnv.getAppContext().getString(R.string.order_simple_logistic_not_take_away);
        } else if (order.logistics_status == 20) {
            logisticsStatusDesc = AppEnv.getAppContext().getString(R.string.order_simple_logistic_have_token_away);
        }


        // Each segment is appended with a trailing "|", and the last one is removed below.
        // Logistics codes other than 0, 10, 15 and 20 leave their description empty, so that
        // segment is skipped. For example, if viewType 5 is also a compensable tab, the result is
        // remark|counts and price|food status|logistics status.
        StringBuilder builder = new StringBuilder();

        //备注状态
        if (OrderBinderUtil.isCompensableTab(this.viewType)) {
            // orderRemarkStatus is always filled from a resource above, so on these tabs the
            // remark segment comes first.
            if (!TextUtils.isEmpty(orderRemarkStatus)) {
                builder.append(orderRemarkStatus).append("|");
            }

            if (!TextUtils.isEmpty(productCountDesc)) {
                //商品活动
                String productSimple = TextResources.getString(R.string.order_product_simple);
                String orderProductSimpleInfoUnit =
                        TextResources.getString(R.string.order_product_simple_info_unit);
                // A missing or downgraded charge record drops the price. With 2 kinds and 5
                // pieces, that gives the count text only. A normal record also appends the
                // product-info prefix and settleAmount.
                if (order.orderChargeBusiness == null || order.orderChargeBusiness.isDowngrade) {
                    builder.append(productCountDesc).append(productSimple)
                            .append(foodCountDesc).append(orderProductSimpleInfoUnit)
                            .append("|");
                } else {
                    builder.append(productCountDesc).append(productSimple)
                            .append(foodCountDesc).append(orderProductSimpleInfoUnit)
                            .append(TextResources.getString(R.string.order_simple_product_info_new))
                            .append(productPrice)
                            .append("|");
                }
            }
        }

        //出餐状态
        if (this.viewType == 5 || viewType == 2 || viewType == 4 || viewType == 7) {
            if (!TextUtils.isEmpty(foodStatusDesc)) {
                builder.append(foodStatusDesc).append("|");
            }
        }

        //物流描述
        if (viewType == 5 || viewType == 2) {
            // The logistics status is added only for viewType 5 or 2.
            if (!TextUtils.isEmpty(logisticsStatusDesc)) {
                builder.append(logisticsStatusDesc).append("|");
            }
        }

        // An empty builder returns "" here, because deleting the last character of an empty
        // builder would throw.
        if (builder.length() < 1) {
            return "";
        }

        // Drops the trailing separator, so "A|B|" becomes "A|B".
        builder.deleteCharAt(builder.length() - 1);

        return builder.toString();
    }

    private void openOrderMapPage(Context context, Order order, String address, String phone)
    {
        if (PatchProxy.isSupport(new Object[]{context, order, address, phone}, this,
                changeQuickRedirect, false, "", 4611686018427387904L)){
            PatchProxy.accessDispatch(
                    new Object[]{context, order, address, phone},
                    this, changeQuickRedirect, false, "");
            return;
        }
        // A null or empty address or phone is replaced by "", so the route always carries both
        // params.
        if (TextUtils.isEmpty(address)) {
            address = "";
        }
        if (TextUtils.isEmpty(phone)) {
            phone = "";
        }
        trackLocationClick();
        // Builds the order-map route. Extras carry the order number and inArea; params carry the
        // coordinates, distance, contact data, view id and order time.
        RouteBuilder stepOne = MemoryGcHook
                .createRoute(WmRouterHelper.getInstance(), "/meituanwaimaibusiness/modules/order/ordermap");
        stepOne.putExtra("customer_info_order_num", order.order_num);
		stepOne.putExtra("customer_info_in_area", order.inArea);
		stepOne.putParam("customer_info_address_longitude", order.addressLongitude);
		stepOne.putParam("customer_info_address_latitude", order.addressLatitude);
		stepOne.putParam("customer_info_order_distance", order.orderDistance);
		stepOne.putParam("customer_info_address", address);
		stepOne.putParam("customer_info_phone", phone);
        stepOne.putParam("key_order_logistics_view_id", order.view_id);
        stepOne.putParam("key_order_logistics_order_time", order.customer_order_time);
		stepOne.open(context);
        // Only inArea 0 and 1 log a click event, and the in-area event also records order_status.
        // Any other value logs nothing.
        if (order.inArea == 0) {
            SeedManager.getInstance().seedStore.saveLog("", "click_out_area_order", "click");
        } else if (order.inArea == 1) {
            SeedManager.getInstance().seedStore.saveLog("", "click_in_area_order", "click", "" + order.order_status);
        }

    }

    private void startPrivateInfoRequest(final Context context, final Order order) {
        if(PatchProxy.isSupport(new Object[]{context, order}, this,
                changeQuickRedirect, false, "", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{context, order}, this, changeQuickRedirect, false, "");
            return;
        }
        // A non-Activity context returns silently, because both the progress dialog and the
        // finishing check need an Activity.
        if (!(context instanceof Activity)) {
            return;
        }
        // 开始请求信息
        final ProgressDialog dialog = ContactHelper.showProgressDialog((Activity)context,
                context.getString(R.string.order_private_loading));
        OrderUtil.getPrivateInformation(context, order.view_id, new Action1<GetPrivateInformation>() {
            @Override
            public void call(GetPrivateInformation data) {
                // dismiss is skipped once the Activity is finishing.
                if (!((Activity) context).isFinishing()) {
                    dialog.dismiss();
                }

                // A null result is treated as a network failure and shows a toast instead of
                // opening the map.
                if (data == null) {
                    ToastUtils2.showToastById(context, R.string.network_error_toast);
                } else {
                    openOrderMapPage(context, order,
                            data.recipient_address,
                            data.recipient_phone);
                }
            }
        });
    }

    private void bindImEntry(final Context context, final OrderBasicViewBinder.ViewHolder holder, final Order order)
    {
		if(PatchProxy.isSupport(new Object[]{context, holder, order}, this,
				changeQuickRedirect, false, "", 4611686018427387904L)){
			PatchProxy.accessDispatch(new Object[]{context, holder, order}, this, changeQuickRedirect, false, "");
			return;
		}

        if (order != null) {
            AppLogger.logInfo(logTag, "order.order_num: " + order.order_num + " - order.orderImValid: " + order.orderImValid);
        }
        // Cancels the subscription from the previous bind, whichever holder it served. Only the
        // holder bound most recently keeps receiving unread updates.
        if (imSubscription != null && !imSubscription.isUnsubscribed()) {
            imSubscription.unsubscribe();
        }
        
        // Only orderImValid 1 shows the chat icon; any other value, or a null order, hides it in
        // the else branch.
        if (order != null && order.orderImValid == 1) {
            IIM iIm = AdapterManager.getInstance().getAdapterOrNull(IIM.class);
            // Without an IIM adapter the method returns before touching the icon, so the icon
            // keeps whatever visibility an earlier bind gave it.
            if (iIm == null) {
                return;
            }
            holder.mIvOrderImEntry.setVisibility(View.VISIBLE);
            // onBackpressureLatest keeps only the newest unread map if delivery falls behind.
            // observeOn moves callbacks to the main thread, where the icon may be changed.
            imSubscription = iIm.getUnreadSubject().onBackpressureLatest()
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<HashMap<String, Integer>>()
            {
                @Override
                public void onCompleted()
                {
                }

                @Override
                public void onError(Throwable e)
                {
					if(PatchProxy.isSupport(new Object[]{e}, this,
							changeQuickRedirect, false, "", 4611686018427387904L)){
						PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "");
						return;
					}
                    AppLogger.logExceptionWithTag(logTag, e);
                    e.printStackTrace();
                }

                @Override
                public void onNext(HashMap<String, Integer> map) {
					if(PatchProxy.isSupport(new Object[]{map}, this,
							changeQuickRedirect, false, "", 4611686018427387904L)){
						PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "");
						return;
					}
					if (holder != null && holder.mIvOrderImEntry != null) {
                        // An unread entry keyed by the customer's wmUserId, or by the order's
                        // view_id as a string, shows the red-point icon; otherwise the plain icon
                        // is restored.
                        boolean hasNote = map.containsKey(order.wmUserId) ||
                                map.containsKey(String.valueOf(order.view_id));
                        holder.mIvOrderImEntry.setImageResource(Paladin.trace(hasNote ? R.drawable.order_basic_info_im_red_point_icon
                                : R.drawable.order_basic_info_im_icon));
                    }
                }
            });

            // The click listener is attached only when the icon is shown.
            bindImEntryClick(context, holder, order);
        } else {
            holder.mIvOrderImEntry.setVisibility(View.GONE);
        }
    }

    /**
     * 私信图标响应
     */
    private void bindImEntryClick(final Context context, final OrderBasicViewBinder.ViewHolder holder, final Order order)
    {
		if(PatchProxy.isSupport(new Object[]{context, holder, order}, this,
				changeQuickRedirect, false, "", 4611686018427387904L)){
			PatchProxy.accessDispatch(new Object[]{context, holder, order}, this, changeQuickRedirect, false, "");
			return;
		}
        holder.mIvOrderImEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the tab click, records the chat-entry tracking events, then opens an IM
                // session for this customer and order.
                OrderBinderUtil.reportOrderTab(context,viewType,"","");
                openImChat(context);
                IMProvider.getIM().openSession(context, order.wmUserId, order.view_id,
                            "", null, 4);
            }
        });
    }

    private void trackLocationClick()
    {
		if(PatchProxy.isSupport(new Object[]{}, this,
				changeQuickRedirect, false, "", 4611686018427387904L)){
			PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "");
			return;
		}
        // Called from openOrderMapPage just before the route is built.
        SeedManager.getInstance().seedStore
                .savePmLog("", "click_order_customer_location", "click");
    }

    private void openImChat(Context context)
    {
		if(PatchProxy.isSupport(new Object[]{context}, this,
				changeQuickRedirect, false, "", 4611686018427387904L)){
			PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "");
			return;
		}
        OceanEventTracker.trackClickSecondaryEntry(context);
        SeedManager.getInstance().seedStore
                .savePmLog("", "click_order_customer_im", "click");
    }

    /**
     * 设置顾客名字
     */
    private void bindCustomerName(final OrderBasicViewBinder.ViewHolder holder, Order order)
    {
		if(PatchProxy.isSupport(new Object[]{holder, order}, this,
				changeQuickRedirect, false, "", 4611686018427387904L)){
			PatchProxy.accessDispatch(new Object[]{holder, order}, this, changeQuickRedirect, false, "");
			return;
		}
        if (order.customer_name != null) {
            // Names longer than 4 characters keep the first 3 plus "...", so "ABCDEF" shows
            // "ABC...". A 4-character name is shown whole, and null shows empty text.
            if (order.customer_name.length() > 4) {
                String customerName = order.customer_name.substring(0, 3) + "...";
                holder.txtOrderCustomerName.setText(customerName);
            } else {
                holder.txtOrderCustomerName.setText(order.customer_name);
            }
        } else {
            holder.txtOrderCustomerName.setText("");
        }
    }

    /**
     * 设置顾客电话
     */
    private void bindCustomerPhone(final Context context, final OrderBasicViewBinder.ViewHolder holder, final Order order)
    {
		if(PatchProxy.isSupport(new Object[]{context, holder, order}, this,
				changeQuickRedirect, false, "", 4611686018427387904L)){
			PatchProxy.accessDispatch(new Object[]{context, holder, order}, this, changeQuickRedirect, false, "");
			return;
		}
        // When privacy protection has expired, the number is shown as plain, non-clickable text
        // and the call icon is hidden. Otherwise both the text and the icon get click listeners
        // that report the tab and send tracking events.
        if (OrderUtil.isPrivacyProtectExpired(order)) {
            holder.mCustomerPhoneLy.setVisibility(View.VISIBLE);
            holder.mCustomerPhoneShowTextView.setText(order.recipientPhoneShow);
            styleClickableText(context, holder.mCustomerPhoneShowTextView, false, false);
            holder.mIvOrderPhone.setVisibility(View.GONE);
        } else {
            String recipientPhoneShow = order.recipientPhoneShow;
            holder.mCustomerPhoneLy.setVisibility(View.VISIBLE);
            holder.mCustomerPhoneShowTextView.setText(recipientPhoneShow);
            holder.mCustomerPhoneShowTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderBinderUtil.reportOrderTab(context,viewType,"","");
                    OrderEventTracker.trackMnyoxClick(context);
                }
            });
            styleClickableText(context, holder.mCustomerPhoneShowTextView, false, true);
            holder.mIvOrderPhone.setVisibility(View.VISIBLE);
            holder.mIvOrderPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderBinderUtil.reportOrderTab(context,viewType,"","");
                    OrderEventTracker.trackKjvrqClick(context);
                }
            });
        }
        // View events are sent after the branch for whichever views ended up visible; the icon is
        // visible only in the non-expired branch.
        if (holder.mIvOrderPhone.getVisibility() == View.VISIBLE) {
            OrderEventTracker.trackKjvrqView(context);
        }
        if (holder.mCustomerPhoneShowTextView.getVisibility() == View.VISIBLE) {
            OrderEventTracker.trackMnyoxView(context);
        }

    }

    /**
     * 可点击样式
     */
    private void styleClickableText(Context context, TextView textView, boolean small, boolean bottomDown)
    {
		if(PatchProxy.isSupport(new Object[]{context, textView, new Byte(small ? (byte) 1 : (byte) 0), new Byte(bottomDown ? (byte) 1 : (byte) 0)}, this,
				changeQuickRedirect, false, "", 4611686018427387904L)){
			PatchProxy.accessDispatch(
					new Object[]{context, textView, new Byte(small ? (byte) 1 : (byte) 0), new Byte(bottomDown ? (byte) 1 : (byte) 0)},
					this, changeQuickRedirect, false, "");
			return;
		}

        // Only clickable text gets a drawable choice: small adds the green arrow, and otherwise
        // all compound drawables are cleared. Both calls in this class pass small as false.
        if (bottomDown) {
            textView.setClickable(true);
            if (small) {
                ApiCompatUtil.setCompoundDrawables(textView, -1, -1,
                        Paladin.trace(R.drawable.ic_arrow_down_green_stroke), -1);
            } else {
                ApiCompatUtil.setCompoundDrawables(textView, -1, -1, -1, -1);
            }

        } else {
            textView.setClickable(false);
            ApiCompatUtil.setCompoundDrawables(textView, -1, -1, -1, -1);
        }
    }

    /**
     * 设置顾客标签
     */
    private void bindCustomerTips(OrderBasicViewBinder.ViewHolder viewHolder, final Context context, Order order)
    {
		if(PatchProxy.isSupport(new Object[]{viewHolder, context, order}, this,
				changeQuickRedirect, false, "", 4611686018427387904L)){
			PatchProxy.accessDispatch(new Object[]{viewHolder, context, order}, this, changeQuickRedirect, false, "");
			return;
		}
        // A null or empty tip list hides the label row and skips label building.
        if (order.userTipsList == null || order.userTipsList.size() == 0) {
            viewHolder.flOrderCustomerAttrs.setVisibility(View.GONE);
            return;
        }
        List<LabelStyle> labelStyles = buildTipLabels(context, order.userTipsList);
        viewHolder.flOrderCustomerAttrs.setVisibility(View.VISIBLE);
        // Labels are limited to a single line of the flow layout.
        viewHolder.flOrderCustomerAttrs.setMaxLine(1);
        LabelViewFactory.updateLabels(viewHolder.flOrderCustomerAttrs, labelStyles, context);
    }

    private List<LabelStyle> buildTipLabels(final Context context, ArrayList<TipLabel> tipLabels)
    {
		if(PatchProxy.isSupport(new Object[]{context, tipLabels}, this,
				changeQuickRedirect, false, "", 4611686018427387904L)){
			return (List<LabelStyle>)PatchProxy.accessDispatch(new Object[]{context, tipLabels}, this, changeQuickRedirect, false, "");
		}
        List<LabelStyle> tips = new ArrayList<>();
        if (CollectionUtil.isEmpty(tipLabels)) {
            return tips;
        }

        for (int i = 0; i < tipLabels.size(); i++) {
            TipLabel tipLabel = tipLabels.get(i);
            // Odd indices get a left margin, so labels at 0, 2 and 4 sit flush while those at 1
            // and 3 get the 8dp gap.
            if (i % 2 == 1) {
                tips.add(buildTipLabel(context, tipLabel, true));
            } else {
                tips.add(buildTipLabel(context, tipLabel, false));
            }
        }

        return tips;
    }

    private LabelStyle buildTipLabel(final Context context, TipLabel tipLabel, boolean marginLeft)
    {
		if(PatchProxy.isSupport(new Object[]{context, tipLabel, new Byte(marginLeft ? (byte) 1 : (byte) 0)}, this,
				changeQuickRedirect, false, "", 4611686018427387904L)){
			return (LabelStyle) PatchProxy.accessDispatch(new Object[]{context, tipLabel, new Byte(marginLeft ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "");
		}
        // Sizes are converted from dp to pixels with the current display metrics; for example, 8dp
        // at density 2.0 gives 16px.
        int marginWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());

        int paddingHorizontal = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics());
        int paddingVertical = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());
        int textSize = context.getResources().getDimensionPixelSize(R.dimen.order_txt_size_small);

        LabelStyle.Builder builder = new LabelStyle.Builder(context);
        // A parsed color value, not a resource id, is stored in this field.
        builder.textColorRes = Color.parseColor("#d84315");
        // The tip's type becomes the label text and its info the description.
        builder.text = tipLabel.type;
        builder.textSize = textSize;
        builder.description = tipLabel.info;
        builder.paddingHorizontal = paddingHorizontal;
        builder.paddingVertical = paddingVertical;
        builder.marginVertical = 0;
        builder.marginHorizontal = marginLeft ? marginWidth : 0;

        LabelStyle labelStyle = builder.build();
        return labelStyle;
    }

    private void bindCustomerAddress(final OrderBasicViewBinder.ViewHolder holder, final Context context, final Order order)
    {
		if(PatchProxy.isSupport(new Object[]{holder, context, order}, this,
				changeQuickRedirect, false, "", 4611686018427387904L)){
			PatchProxy.accessDispatch(new Object[]{holder, context, order}, this, changeQuickRedirect, false, "");
			return;
		}

        // The listener, the secondary address view and the compound drawables are reset first,
        // because the holder may be reused from another order. Each branch below then sets only
        // what it needs.
        holder.txtOrderCustomerAddress.setOnClickListener(null);
        holder.mTxtViewCustomerAddress.setVisibility(View.GONE);
        ApiCompatUtil.setCompoundDrawables(holder.txtOrderCustomerAddress, -1, -1,
                -1, -1);

        // Self-pick orders hide the address line entirely.
        if (OrderStatusHelper.isSelfPickOrder(order)) {
            holder.txtOrderCustomerAddress.setVisibility(View.GONE);
        } else {
            holder.txtOrderCustomerAddress.setVisibility(View.VISIBLE);

            if (OrderUtil.isAddressForbidden(order)) {
                // A forbidden address shows one of two privacy messages, depending on whether
                // protection has expired, with the background and padding removed and the normal
                // text color.
                if (OrderUtil.isPrivacyProtectExpired(order)) {
                    AppLogger.logInfo("hide customer address && phone");
                    holder.txtOrderCustomerAddress.setText(R.string.order_customer_privacy_adrress);
                } else {
                    AppLogger.logInfo("hide customer address");
                    holder.txtOrderCustomerAddress.setText(R.string.order_customer_privacy_location);
                }
                holder.txtOrderCustomerAddress.setBackground(null);
                holder.txtOrderCustomerAddress.setPadding(0, 0, 0, 0);
                holder.txtOrderCustomerAddress.setTextColor(
                        ContextCompat.getColor(context, R.color.order_main_msg_color));
            } else {
                // With no address text, only a distance is shown, and only when orderDistance is
                // at least 1000. For example, 2350 passes 2.35 to formatHalfUp, while 800 leaves
                // the text empty.
                if (TextUtils.isEmpty(order.customer_address)) {
                    holder.mTxtViewCustomerAddress.setVisibility(View.VISIBLE);
                    String distance = "";
                    if (order.orderDistance >= 1000) {
                        distance = NumberFormatUtils.formatHalfUp(Double.valueOf(order.orderDistance / 1000.0d)) + "";
                    }
                    holder.txtOrderCustomerAddress.setText(distance);
                    holder.txtOrderCustomerAddress.setTextColor(
                            ContextCompat.getColor(context, R.color.order_main_msg_color));
                    // Both the distance text and the secondary view start the private-info fetch
                    // for this holder.
                    View.OnClickListener clickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OrderBinderUtil.reportOrderTab(context,viewType,"","");
                            showPrivateInfoWithHolder(context, holder, order);
                        }
                    };
                    holder.txtOrderCustomerAddress.setOnClickListener(clickListener);
                    holder.mTxtViewCustomerAddress.setOnClickListener(clickListener);
                } else {
                    // 用户地址存在
                    if (order.addressLatitude != 0 && order.addressLongitude != 0) {
                        // Coordinates count only when latitude and longitude are both non-zero.
                        // inArea 0 then shows the address in red with an out-of-range note.
                        if (order.inArea == 0) {
                            // 用户地址超出范围
                            holder.txtOrderCustomerAddress.setText(
                                    order.customer_address + "  超出配送范围");
                            holder.txtOrderCustomerAddress.setTextColor(ContextCompat.getColor(context, R.color.order_txt_highlight_red));
                        } else {
                            // 用户地址在配送范围内
                            holder.txtOrderCustomerAddress.setTextColor(ContextCompat.getColor(context, R.color.order_main_msg_color));
                            // LinkMovementMethod is needed for the clickable map span from
                            // buildAddressText to receive taps.
                            holder.txtOrderCustomerAddress.setMovementMethod(LinkMovementMethod.getInstance());
                            // Distances of at least 1000 are prefixed as orderDistance / 1000
                            // formatted by formatHalfUp; shorter ones show the address alone.
                            if (order.orderDistance >= 1000) {
                                String distance = NumberFormatUtils.formatHalfUp(order.orderDistance / 1000.0d) + "";
                                String content = distance + order.customer_address;
                                holder.txtOrderCustomerAddress.setText(buildAddressText(holder.txtOrderCustomerAddress, content, context, order));
                            } else {
                                String content =
                                        "" +
                                                order.customer_address;
                                holder.txtOrderCustomerAddress.setText(buildAddressText(holder.txtOrderCustomerAddress,
                                        content, context, order));
                            }
                        }
                    } else {
                        // Missing coordinates show the address in red with a note that the
                        // distance cannot be determined.
                        holder.txtOrderCustomerAddress.setText(
                                order.customer_address + "  无法判定距离");
                        holder.txtOrderCustomerAddress.setTextColor(
                                ContextCompat.getColor(context, R.color.order_txt_highlight_red));
                    }
                    holder.txtOrderCustomerAddress.setBackground(null);
                    holder.txtOrderCustomerAddress.setPadding(0, 0, 0, 0);
                    holder.txtOrderCustomerAddress.postInvalidate();
                }
            }
        }
    }

    /**
     * Holds the customer block's views, filled through the generated binding. As an inner class,
     * each holder reaches its binder's methods and shared imSubscription, and it records the last
     * bound order's view_id.
     */
    public class ViewHolder
            extends BaseViewHolder
    {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.txt_order_customer_name)
        public TextView txtOrderCustomerName;
        @BindView(R.id.fl_order_customer_attrs)
        public FlowLayout flOrderCustomerAttrs;

        @BindView(R.id.iv_order_im_entry)
        public ImageView mIvOrderImEntry;

        @BindView(R.id.iv_icon_order_phone)
        public ImageView mIvOrderPhone;

        @BindView(R.id.recipient_phone_show_ly)
        public Group mCustomerPhoneLy;

        @BindView(R.id.recipient_phone_show)
        public TextView mCustomerPhoneShowTextView;

        @BindView(R.id.txt_order_customer_address)
        public TextView txtOrderCustomerAddress;

        @BindView(R.id.txt_view_customer_address)
        public TextView mTxtViewCustomerAddress;

        @BindView(R.id.simple_info)
        public TextView mSimpleInfo;

        @BindView(R.id.grep_bg)
        public
        View mItemMatte;

        /**
         * view_id of the order last bound, set before the customer views are filled.
         */
        public long orderViewId;
        public ViewHolder(View itemView)
        {
            super(itemView);
			if(PatchProxy.isSupport(new Object[]{OrderBasicViewBinder.this, itemView}, this,
					changeQuickRedirect, false, "", 6917529027641081856L)){
				PatchProxy.accessDispatch(new Object[]{OrderBasicViewBinder.this, itemView}, this, changeQuickRedirect, false, "");
				return;
			}
            // Fills every @BindView field; a view missing from the layout fails here.
            ButterKnife.bind(this, itemView);
        }

        private void bindOrderData(Order order, int position) {
            orderViewId = order.view_id;
            bindCustomerInfo(this, itemView.getContext(), order);
            // Applies OrderBinderUtil's visibility rule for this order to the matte view, after
            // the customer info is bound.
            OrderBinderUtil.updateOrderItemVisibility(order,mItemMatte);
        }

        @Override
        public final void bindData(Object data, int position) {
            // The cast assumes the adapter passes only Order objects; anything else throws
            // ClassCastException.
            Order order = (Order) data;
            bindOrderData(order,position);
        }
    }

    @Override
    public final void dismiss() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "");
            return;
        }
        // The base dismiss runs first; then the last IM subscription is cancelled so the unread
        // stream stops updating the icon.
        super.dismiss();
        if(imSubscription != null && !imSubscription.isUnsubscribed()){
            imSubscription.unsubscribe();
        }

    }

    private void addDividerSpan(SpannableStringBuilder spannableStringBuilder, String content)
    {
		if(PatchProxy.isSupport(new Object[]{spannableStringBuilder, content}, this,
				changeQuickRedirect, false, "", 4611686018427387904L)){
			PatchProxy.accessDispatch(new Object[]{spannableStringBuilder, content}, this, changeQuickRedirect, false, "");
			return;
		}
		// Only the first "|" in content is replaced. Indices taken from content fit the span
		// builder because the builder starts with the same text.
		int itemDividerPosition = content.indexOf("|");
		Drawable itemDividerDrawable = TextResources
				.getDrawable(Paladin.trace(R.drawable.order_location_line_div));
		AppLogger.logInfo(logTag, "line drawable height = " + itemDividerDrawable.getIntrinsicHeight() + " ; width = " + itemDividerDrawable.getIntrinsicWidth());

		int verticalMargin = 0;//垂直方向上的间距
		int horizontalMargin = 0;//水平方向上的间距
		// The divider is drawn as a fixed 12dp square.
		int imageWidth = DisplayUtil2.dpToPx(12.0F);
		int imageHeight = DisplayUtil2.dpToPx(12.0F);
		itemDividerDrawable.setBounds(0, 0, imageWidth,
				imageHeight);
		spannableStringBuilder.setSpan(new MarginImageSpan(itemDividerDrawable, verticalMargin, horizontalMargin), itemDividerPosition,
				itemDividerPosition + 1,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);
	}

    private SpannableStringBuilder buildAddressText(TextView text, String content, final Context context, final Order order) {
        if (PatchProxy.isSupport(new Object[]{text, content, context, order}, this, changeQuickRedirect, false, "", 4611686018427387904L)){
            return (SpannableStringBuilder) PatchProxy.accessDispatch(new Object[]{text, content, context, order}, this, changeQuickRedirect, false, "");
        }

        // Empty or null content yields null, so the TextView shows no text.
        if (TextHighlightUtils.isEmptyOrNullText(content)) {
            return null;
        }

        // A forbidden address returns plain text with no map tip, icon or click span.
        if (OrderUtil.isAddressForbidden(order)) {
            return new SpannableStringBuilder(content);

        }
        String watchMapTip = AppEnv.getAppContext().getString(R.string.order_basic_watch_map_tip);
        content = content + " " + watchMapTip;

        // Measurement needs an attached view. When the text without the tip fits within the screen
        // width less 72dp but the full text does not, a space and a newline are put before the tip
        // so it wraps whole. For example, a 1000px limit with widths of 900px and 1100px inserts
        // the break.
        if (text.getParent() != null) {
            int widthPadding = DisplayUtil2.dpToPx(72.0F);
            float maxTextWidth = DisplayUtil2.getScreenWidth(AppEnv.getAppContext()) - widthPadding;
            float textWidthWithoutMap = text.getPaint().measureText(content.substring(0,
                    content.length() - watchMapTip.length() - 1));
            float textWidthWithMap = text.getPaint().measureText(content);
            if (textWidthWithoutMap <= maxTextWidth && maxTextWidth < textWidthWithMap) {
                content = content.substring(0, content.length() - watchMapTip.length() - 1) + " \n" + watchMapTip;

            }
        }

        SpannableStringBuilder spanContent = new SpannableStringBuilder(content);

        int verticalMargin = 0;
        int horizontalMargin = 0;
        int imageWidth = DisplayUtil2.dpToPx(12.0F);
        int imageHeight = DisplayUtil2.dpToPx(12.0F);
        Drawable drawable = TextResources.getDrawable(Paladin
                .trace(R.drawable.order_map_icon_detail));
        drawable.setBounds(0, 0, imageWidth, imageHeight);
        // The map icon is appended after the text as an image span.
        MarginImageSpan.appendImageSpan(spanContent, "", drawable, verticalMargin, horizontalMargin);

        addDividerSpan(spanContent, content);

        int end = spanContent.length();
        // The click range is counted back from the end, covering the last watchMapTip.length() + 1
        // characters and ending after the appended icon.
        int start = end - watchMapTip.length() - 1;

        spanContent.setSpan(new NoUnderlineClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The tip is drawn in a fixed blue without an underline.
                ds.setColor(Color.parseColor("#1565c0"));
            }

            @Override
            public void onClick(@NonNull View view) {
                // A tap fetches the private contact data, then opens the order map.
                startPrivateInfoRequest(context, order);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanContent;
    }

    /**
     * 打开私密条框，抓取数据
     */
    private void showPrivateInfoWithHolder(final Context context, final ViewHolder holder, final Order order)
    {
		if(PatchProxy.isSupport(new Object[]{context, holder, order}, this,
				changeQuickRedirect, false, "", 4611686018427387904L)){
			PatchProxy.accessDispatch(new Object[]{context, holder, order}, this, changeQuickRedirect, false, "");
			return;
		}
        // An Activity is needed for the dialog; other contexts return without fetching.
        if (!(context instanceof Activity)) {
            return;
        }
		// 开始请求信息
		final ProgressDialog dialog = ContactHelper.showProgressDialog((Activity)context,
				context.getString(R.string.order_private_loading));
        OrderUtil.getPrivateInformation(context, order.view_id, new Action1<GetPrivateInformation>() {
            @Override
            public void call(GetPrivateInformation data) {
                // Unlike startPrivateInfoRequest, a null result here only closes the dialog and
                // shows no toast.
                if (dialog != null && !((Activity) context).isFinishing()) {
                    dialog.dismiss();
                }
                if (data != null) {
                    // A secured picture opens in the image container only when isPicSecurity is 1
                    // and the URL is non-empty, passed as a one-item list starting at position 0.
                    if (data.isPicSecurity == 1 && !TextHighlightUtils.isEmptyOrNullText(data.picUrl)) {
                        ArrayList<String> picUrls = new ArrayList<>();
                        picUrls.add(data.picUrl);
                        MemoryGcHook
                                .createRoute(WmRouterHelper.getInstance(), "/knb/image/container")
                                .putExtra("IMAGES", picUrls)
                                .putExtra("position", 0)
                                .putParam("pageFrom", "GetPrivateInformation")
                                .open(context);
                    }
                    // The customer block is then rebound from the same order on the same holder.
                    bindCustomerInfo(holder, context, order);
                }
            }
        });
    }
}
