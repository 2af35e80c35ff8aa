/*
 * Binds an order to the customer section of a retail order card: tip labels, name, IM entry and
 * guide bubble, phone, address or distance, and a map button. onCreateViewHolder inflates the card
 * and stores the adapter page info that bindImGuide reads later. ViewHolder.bindData records the
 * position and calls bindItem, which runs the section binders in turn. Clicks that need the hidden
 * address, phone or picture go through two requestPrivateInfo variants. Each shows a loading
 * dialog and attaches an OrderPrivacyPresenter, whose callback opens the order map or rebinds the
 * card.
 */
package com.sankuai.meituan.retail.card.basic;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.BaseCardViewHolder;
import com.sankuai.meituan.retail.card.base.ClickStatistics;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.im.IIM;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.wme.RouteRequest;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.flowlayout.LabelStyle;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.baseui.flowlayout.LabelViewFactory;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.baseui.widget.recycleview.ItemViewBinder;
import com.sankuai.wme.baseui.widget.recycleview.adapter.AdapterPageInfo;
import android.text.format.DateUtils;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.TipLabel;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.MoneyUtils;
import com.sankuai.wme.utils.RequestTagUtils;
import com.sankuai.wme.utils.ViewDrawableUtils;
import com.sankuai.wme.utils.text.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 零售订单, 基础视图, 展示客户信息, im指引等
 */

public final class RetailOrderBasicViewBinder extends ItemViewBinder<Order> {
    /**
     * Tag for the debug logs written while binding the IM entry and guide.
     */
    private static String logTag = RetailOrderBasicViewBinder.class.getSimpleName();

    /**
     * Overwritten on every onCreateViewHolder call, so it holds the page info of the most recent
     * call. bindImGuide dereferences it, so it must be set before any holder is bound.
     */
    private AdapterPageInfo adapter;
    /**
     * Sent with the order click report by the IM entry handler.
     */
    private String pageName;

    public RetailOrderBasicViewBinder(String pageName) {
        this.pageName = pageName;
    }

    /**
     * This accessor and the three static wrappers below let the separate handler classes reach
     * private state and methods of a given binder instance.
     */
    public static String getPageName(RetailOrderBasicViewBinder binder) {
        return binder.pageName;
    }

    public static void requestPrivateInfo(RetailOrderBasicViewBinder binder, Context context, ViewHolder holder,
            Order order) {
        binder.requestPrivateInfo(context, holder, order);
    }

    public static void openOrderMap(RetailOrderBasicViewBinder binder, Context context, Order order, String address,
            String phoneShow) {
        binder.openOrderMap(context, order, address, phoneShow);
    }

    public static void dismissImGuide(RetailOrderBasicViewBinder binder, ViewHolder holder, Order order) {
        binder.dismissImGuide(holder, order);
    }

    @Override
    public final BaseViewHolder<Order> onCreateViewHolder(@NonNull ViewGroup parent,
                                                          @NonNull AdapterPageInfo adapter, int position) {
        // Stored before any holder exists, so bindImGuide can read adapter.pageTag when the first
        // row binds.
        this.adapter = adapter;
        // The layout id goes through PaladinResolver.resolve before inflation. attachToRoot is
        // false because the list attaches the item view itself.
        return new ViewHolder(
                LayoutInflater.from(parent.getContext())
                  .inflate(PaladinResolver.resolve(R.layout.retail_order_basic_adapter), parent, false)
        );
    }

    /**
     * Non-static inner class, so each holder belongs to this binder and bindData can call bindItem
     * directly.
     */
    public class ViewHolder extends BaseCardViewHolder {
        @BindView(R.id.txt_order_customer_name)
        public TextView txtOrderCustomerName;
        @BindView(R.id.fl_order_customer_attrs)
        public FlowLayout flOrderCustomerAttrs;
        @BindView(R.id.img_order_shop_location)
        public ImageView mImgOrderShopLocation;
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
        @BindView(R.id.txt_order_customer_distance)
        public TextView txtOrderCustomerDistance;
        @BindView(R.id.ll_im_content)
        public LinearLayout llImContent;
        @BindView(R.id.im_content)
        public TextView tvImContent;
        @BindView(R.id.img_close)
        public ImageView ivClose;

        /**
         * Position from the latest bindData call; bindImGuide shows the guide only when it is 0.
         */
        public int position;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class; this must happen
            // before any bind method touches them.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public final void bindData(Order order, int position) {
            // Stored before bindItem because bindImGuide reads it during this same bind.
            this.position = position;
            bindItem(this, itemView.getContext(), order);
        }
    }

    /**
     * Called from bindData and again from the privacy callback after a result. Each step sets the
     * views for the given order, so calling it twice on one holder is harmless.
     */
    public final void bindItem(ViewHolder viewHolder, Context context, Order order) {
        bindTipLabels(viewHolder, context, order);
        bindCustomerName(viewHolder, order);
        bindImEntry(context, viewHolder, order);
        bindCustomerPhone(context, viewHolder, order);
        bindCustomerAddress(viewHolder, context, order);

        // The map button is hidden when the address is forbidden, the same case in which
        // bindCustomerAddress shows a privacy message.
        if (OrderUtil.isAddressForbidden(order)) {
            viewHolder.mImgOrderShopLocation.setVisibility(View.GONE);
        } else {
            viewHolder.mImgOrderShopLocation.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every bind, so it captures the order currently bound rather
        // than one from a recycled row.
        viewHolder.mImgOrderShopLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ClickStatistics.reportClick("b_ixvoza_online_e_16bhn3lz_mc");
                // This is the two-argument requestPrivateInfo, whose callback opens the order map
                // instead of rebinding the card.
                requestPrivateInfo(context, order);
            }
        });
    }

    /**
     * Builds the route to the order map screen from the order's number, area flag, coordinates,
     * distance, view id and order time, plus the address and phone returned by the privacy
     * request.
     */
    private void openOrderMap(Context context, Order order, String address, String phoneShow) {
        // TextUtils.isEmpty is true for null as well, so a null address or phone also becomes an
        // empty string.
        String orderAddress = TextUtils.isEmpty(address) ? "" : address;
        String orderPhone = TextUtils.isEmpty(phoneShow) ? "" : phoneShow;
        RouteRequest routeRequest = Router.getInstance().build("/meituanwaimaibusiness/modules/order/ordermap");
        // The order number and area flag go as extras; all remaining values go as params.
        routeRequest.withExtra("customer_info_order_num", order.order_num);
        routeRequest.withExtra("customer_info_in_area", order.inArea);
        routeRequest.withParam("customer_info_address_longitude", order.addressLongitude);
        routeRequest.withParam("customer_info_address_latitude", order.addressLatitude);
        routeRequest.withParam("customer_info_order_distance", order.orderDistance);
        routeRequest.withParam("customer_info_address", orderAddress);
        routeRequest.withParam("customer_info_phone", orderPhone);
        routeRequest.withParam("key_order_logistics_view_id", order.view_id);
        routeRequest.withParam("key_order_logistics_order_time", order.customer_order_time);
        routeRequest.navigate(context);
    }

    private void requestPrivateInfo(final Context context, final Order order) {
        // A context that is not an Activity does nothing at all: no dialog and no request. The
        // cast to FragmentActivity below supplies the lifecycle that the callback is built with.
        if (!(context instanceof Activity)) {
            return;
        }
        // The dialog is handed to the callback, which dismisses it in both handleResult and
        // handleComplete.
        final ProgressDialog dialog = ProgressDialog
                .show(context, "", context.getString(R.string.retail_order_private_loading));
        // The presenter gets a request tag derived from the activity by RequestTagUtils.getTag.
        // PresenterManager pairs the presenter with the lifecycle-bound callback.
        PresenterManager.getInstance().attach(
                new OrderPrivacyPresenter(order, RequestTagUtils.getTag((Activity) context)),
                new RetailOrderBasicViewBinder$2(this, ((FragmentActivity) context).getLifecycle(), dialog, context,
                        order)
        );
    }

    /**
     * Shows the IM entry only when orderImValid is 1. Any other value, or a null order, hides both
     * the entry and the guide bubble.
     */
    private void bindImEntry(Context context, ViewHolder holder, Order order) {
        if (order != null) {
            LogUtils.debug(logTag, "order.order_num: " + order.order_num + " - order.orderImValid: " + order.orderImValid);
        }
        if (order == null || order.orderImValid != 1) {
            holder.mIvOrderImEntry.setVisibility(View.GONE);
            holder.llImContent.setVisibility(View.GONE);
        } else {
            IIM im = AdapterManager.getInstance().getAdapterOrNull(IIM.class);
            // The unread map is keyed by the customer's wmUserId. A missing adapter, map or entry
            // falls back to the plain icon. For example, an entry of 2 picks the red icon, while
            // an entry of 0 or no entry picks the plain one.
            HashMap<String, Integer> unreadCounts = im != null ? im.getUnreadSubject().getValue() : null;
            final Integer unReadCount = unreadCounts != null ? unreadCounts.get(order.wmUserId) : null;
            int drawableResId;
            if (unReadCount != null && unReadCount > 0) {
                drawableResId = R.drawable.retail_order_v5_icon_im_red_medium;
            } else {
              drawableResId = R.drawable.retail_order_v5_icon_im_medium;
            }
            // The chosen id goes through PaladinResolver before use, as the layout id does.
            drawableResId = PaladinResolver.resolve(drawableResId);
            holder.mIvOrderImEntry.setVisibility(View.VISIBLE);
            holder.mIvOrderImEntry.setImageResource(drawableResId);
            // The click handler and the guide are bound only in this branch; in the other branch
            // both views are GONE.
            bindImEntryClick(context, holder, order);
            bindImGuide(context, holder, order);
        }
    }

    private void bindImEntryClick(final Context context, final ViewHolder holder, final Order order) {
        holder.mIvOrderImEntry.setOnClickListener(new RetailOrderBasicViewBinder$3(this, order, context, holder));
    }

    /**
     * Shows the guide bubble only when all of these hold: the row is the first one, the order has
     * guide text, the page tag contains OrderAcceptedFragment or equals HistoryOrderListFragment,
     * the status is not 9, and the guide was not closed today for this view_id. For example, the
     * first row on the history page with guide text, status 4 and yesterday's close time shows the
     * bubble. The same order at position 1 does not.
     */
    private void bindImGuide(final Context context, final ViewHolder holder, final Order order) {
        LogUtils.debug(logTag, "IM imGuideContent: " + order.imGuideContent + " - position:" + holder.position);
        // adapter is dereferenced here, so onCreateViewHolder must already have run.
        LogUtils.debug(logTag, "currentPageName: " + adapter.pageTag + " - order_status: " + order.order_status);
        if (holder.position == 0 && !StringUtils2.isEmpty(order.imGuideContent) &&
                !StringUtils2.isEmpty(adapter.pageTag) &&
                (adapter.pageTag.contains("OrderAcceptedFragment")
                        || "HistoryOrderListFragment".equals(adapter.pageTag)) &&
                order.order_status != 9 &&
                !DateUtils.isToday(ImNoticeHelper.getCloseTime(order.view_id))) {
            holder.llImContent.setVisibility(View.VISIBLE);
            holder.tvImContent.setText(order.imGuideContent);
            holder.tvImContent.setOnClickListener(new RetailOrderBasicViewBinder$4(this, context, holder, order));
            holder.ivClose.setOnClickListener(new RetailOrderBasicViewBinder$5(this, holder, order));
        } else {
            holder.llImContent.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by all three IM handlers. It stores a close time for the order's view_id, which
     * bindImGuide compares with today, and hides the bubble at once without waiting for a rebind.
     */
    private void dismissImGuide(ViewHolder holder, Order order) {
        ImNoticeHelper.setCloseTime(order.view_id);
        holder.llImContent.setVisibility(View.GONE);
    }

    /**
     * Same flow as the two-argument variant, but the callback also receives the holder, so it can
     * open a returned picture and then rebind this card.
     */
    private void requestPrivateInfo(final Context context, final ViewHolder holder, final Order order) {
        if (!(context instanceof Activity)) {
            return;
        }
        final ProgressDialog dialog = ProgressDialog
                .show(context, "", context.getString(R.string.retail_order_private_loading));
        PresenterManager.getInstance().attach(
                new OrderPrivacyPresenter(order, RequestTagUtils.getTag((Activity) context)),
                new RetailOrderBasicViewBinder$6(this, ((FragmentActivity) context).getLifecycle(), dialog, context,
                        holder, order)
        );
    }

    /**
     * A name longer than four characters is cut to its first three characters plus an ellipsis:
     * "ABCDE" shows as "ABC...", while "ABCD" shows whole. A null name shows empty text.
     */
    private void bindCustomerName(ViewHolder viewHolder, Order order) {
        if (order.customer_name != null) {
            if (order.customer_name.length() > 4) {
                String newString = order.customer_name.substring(0, 3) + "...";
                viewHolder.txtOrderCustomerName.setText(newString);
            } else {
                viewHolder.txtOrderCustomerName.setText(order.customer_name);
            }
        } else {
            viewHolder.txtOrderCustomerName.setText("");
        }
    }

    /**
     * The phone group is visible in both branches. Expired privacy protection makes the text grey
     * and unclickable and hides the icon; otherwise the text is highlighted, the icon shows, and
     * both get click handlers.
     */
    private void bindCustomerPhone(final Context context, ViewHolder holder, final Order order) {
        if (OrderUtil.isPrivacyProtectExpired(order)) {
            holder.mCustomerPhoneLy.setVisibility(View.VISIBLE);
            holder.mCustomerPhoneShowTextView.setText(order.recipientPhoneShow);
            // With showPhone false, styleCustomerPhone clears the text's compound drawables
            // instead of adding the arrow.
            styleCustomerPhone(context, holder.mCustomerPhoneShowTextView, false, false);
            holder.mIvOrderPhone.setVisibility(View.GONE);
        } else {
            // 展示电话号码
            String phoneShow = order.recipientPhoneShow;
            holder.mCustomerPhoneLy.setVisibility(View.VISIBLE);
            holder.mCustomerPhoneShowTextView.setText(phoneShow);
            // Listeners are attached only in this branch; in the expired branch styleCustomerPhone
            // sets the text unclickable instead.
            holder.mCustomerPhoneShowTextView.setOnClickListener(new RetailOrderBasicViewBinder$7(this, context, order));
            styleCustomerPhone(context, holder.mCustomerPhoneShowTextView, false, true);
            holder.mIvOrderPhone.setVisibility(View.VISIBLE);
            holder.mIvOrderPhone.setOnClickListener(new RetailOrderBasicViewBinder$8(this, context, order));
        }
    }

    /**
     * Clickable text gets the highlight color and, when showPhone is true, a trailing arrow
     * drawable. Non-clickable text gets the grey color and no drawables.
     */
    private void styleCustomerPhone(Context context, TextView phoneShowTextView, boolean showPhone, boolean clickable) {
        if (clickable) {
            phoneShowTextView.setClickable(true);
            phoneShowTextView.setTextColor(ContextCompat.getColor(context, R.color.yellow_F89800));
            if (showPhone) {
                ViewDrawableUtils.setDrawables(phoneShowTextView, -1, -1, PaladinResolver.resolve(R.drawable
                        .retail_order_ic_arrow_down_green_stroke), -1);
            } else {
                ViewDrawableUtils.setDrawables(phoneShowTextView, -1, -1, -1, -1);
            }
        } else {
            phoneShowTextView.setClickable(false);
            phoneShowTextView.setTextColor(ContextCompat.getColor(context, R.color.retail_order_order_not_click_phone_gray));
            ViewDrawableUtils.setDrawables(phoneShowTextView, -1, -1, -1, -1);
        }
    }

    /**
     * An empty tip list hides the FlowLayout; otherwise the labels are rebuilt for this order and
     * limited to one line.
     */
    private void bindTipLabels(final ViewHolder viewHolder, Context context, final Order order) {
        //用户标签高亮
        if (CollectionUtils2.isEmpty(order.userTipsList)) {
            viewHolder.flOrderCustomerAttrs.setVisibility(View.GONE);
        } else {
            List<LabelStyle> flowItems = buildTipLabels(context, order.userTipsList);
            viewHolder.flOrderCustomerAttrs.setVisibility(View.VISIBLE);
            viewHolder.flOrderCustomerAttrs.setMaxLine(1);
            LabelViewFactory.updateLabels(viewHolder.flOrderCustomerAttrs, flowItems, context);
        }
    }

    /**
     * Builds one label per TipLabel, in list order.
     */
    private List<LabelStyle> buildTipLabels(Context context, ArrayList<TipLabel> tipLabels) {
        List<LabelStyle> list = new ArrayList<>();
        for (TipLabel label : tipLabels) {
            LabelStyle item = buildTipLabel(context, label);
            list.add(item);
        }
        return list;
    }

    /**
     * Each label uses the tip type as its text and the tip info as its description, with grey text
     * on a transparent background. Dimensions in dp are converted to pixels with the screen
     * density. For example, at density 2.0 the 4 dp margin becomes 8 px, the 3 dp vertical padding
     * 6 px and the 2 dp horizontal padding 4 px.
     */
    private LabelStyle buildTipLabel(Context context, TipLabel tip) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int horizontalSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, displayMetrics);
        int contentPaddingVertical = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, displayMetrics);
        int contentPaddingHorizontal = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, displayMetrics);
        int textSize = context.getResources().getDimensionPixelSize(R.dimen.order_txt_size_small);

        LabelStyle.Builder flowItemBuilder = new LabelStyle.Builder(context);
        // textColorRes is given a parsed ARGB color value here, not a resource id.
        flowItemBuilder.textColorRes = Color.parseColor("#ff91949E");
        flowItemBuilder.text = tip.type;
        flowItemBuilder.textSize = textSize;
        flowItemBuilder.description = tip.info;
        flowItemBuilder.paddingVertical = contentPaddingVertical;
        flowItemBuilder.paddingHorizontal = contentPaddingHorizontal;
        flowItemBuilder.backgroundRes = Color.TRANSPARENT;
        flowItemBuilder.marginHorizontal = horizontalSpace;

        return flowItemBuilder.build();
    }


    /**
     * First resets the click listener, the distance view and the drawables, because a recycled
     * holder may still carry them from another order. Then it shows one of these: nothing, when
     * printReceipt asks to hide the address; a privacy message, when the address is forbidden; a
     * tappable button with the distance, when the address is empty; red warning text, when both
     * coordinates are zero or the order is out of area; or else the address with its distance.
     */
    private void bindCustomerAddress(final ViewHolder itemViewHolder, final Context context, final Order order) {
        itemViewHolder.txtOrderCustomerAddress.setOnClickListener(null);
        itemViewHolder.txtOrderCustomerDistance.setVisibility(View.GONE);
        ViewDrawableUtils.setDrawables(itemViewHolder.txtOrderCustomerAddress, -1, -1, -1, -1);
        if ((order.printReceipt != null && order.printReceipt.showHideAddressTips == 1)) {
            itemViewHolder.txtOrderCustomerAddress.setVisibility(View.GONE);
            return;
        }

        itemViewHolder.txtOrderCustomerAddress.setVisibility(View.VISIBLE);


        if (OrderUtil.isAddressForbidden(order)) {
            // Expired protection picks a different privacy string from active protection. Both
            // cases share the plain grey style below.
            if (OrderUtil.isPrivacyProtectExpired(order)) {
                LogUtils.debug("hide customer address && phone");
                itemViewHolder.txtOrderCustomerAddress.setText(R.string.retail_order_customer_privacy_address);
            } else {
                LogUtils.debug("hide customer address");
                itemViewHolder.txtOrderCustomerAddress.setText(R.string.retail_order_customer_privacy_location);
            }
            itemViewHolder.txtOrderCustomerAddress.setBackground(null);
            itemViewHolder.txtOrderCustomerAddress.setPadding(0, 0, 0, 0);
            itemViewHolder.txtOrderCustomerAddress.setTextColor(ContextCompat.getColor(context, R.color.gray_91949E));

        } else {
            if (TextUtils.isEmpty(order.customer_address)) {//客户地址为空
                itemViewHolder.txtOrderCustomerDistance.setVisibility(View.VISIBLE);
                //显示距离
                if (order.orderDistance >= 1000) {
                    itemViewHolder.txtOrderCustomerDistance.setText("| " + MoneyUtils.formatNumber((double) order.orderDistance / 1000) + "km");
                } else {
                    itemViewHolder.txtOrderCustomerDistance.setText("| <1km");
                }
                // In place of an address, the line becomes a button for loading user information,
                // with padding, a right arrow and a click handler that starts the private info
                // request.
                itemViewHolder.txtOrderCustomerAddress.setText(R.string.retail_order_show_user_information_btn);
                int paddingTopBottom = DensityUtils2.dp2px(4);
                itemViewHolder.txtOrderCustomerAddress.setPadding(0, paddingTopBottom, paddingTopBottom, paddingTopBottom);
                itemViewHolder.txtOrderCustomerAddress.setTextColor(ContextCompat.getColor(context, R.color.gray_91949E));
                itemViewHolder.txtOrderCustomerAddress.setOnClickListener(
                        new RetailOrderBasicViewBinder$9(this, context, itemViewHolder, order));
                ViewDrawableUtils.setDrawables(itemViewHolder.txtOrderCustomerAddress, -1, -1, PaladinResolver.resolve
                        (R.drawable.retail_order_icon_right), -1);
                // setCompoundDrawablePadding takes pixels, so this gap is 4 px, unlike the 4 dp
                // padding set above.
                itemViewHolder.txtOrderCustomerAddress.setCompoundDrawablePadding(4);


            } else {//客户地址不为空
                itemViewHolder.txtOrderCustomerDistance.setVisibility(View.GONE);

                // Zero for both coordinates means the distance cannot be judged, and the text
                // turns red. This check runs before the area check, so such an order never reaches
                // the in-area text.
                if (NumberUtils.doubleEquals(order.addressLatitude, 0.0d)
                        && NumberUtils.doubleEquals(order.addressLongitude, 0.0d)) {
                    itemViewHolder.txtOrderCustomerAddress.setText(order.customer_address + "  无法判定距离");
                    itemViewHolder.txtOrderCustomerAddress.setTextColor(ContextCompat.getColor(context, R.color
                            .order_txt_highlight_red));
                } else if (order.inArea == 0) {
                    itemViewHolder.txtOrderCustomerAddress.setText(order.customer_address + "  超出配送范围");
                    itemViewHolder.txtOrderCustomerAddress.setTextColor(ContextCompat.getColor(context, R.color
                            .order_txt_highlight_red));
                } else {
                    itemViewHolder.txtOrderCustomerAddress.setTextColor(ContextCompat.getColor(context, R.color
                            .gray_91949E));
                    // Uses the same 1000 threshold as the empty-address branch, but appends the
                    // distance to the address: a distance of 800 shows the address followed by " |
                    // <1km".
                    if (order.orderDistance >= 1000) {
                        itemViewHolder.txtOrderCustomerAddress.setText(order.customer_address + " | " + MoneyUtils.formatNumber(
                                (double) order.orderDistance / 1000) + "km");
                    } else {
                        itemViewHolder.txtOrderCustomerAddress.setText(order.customer_address + " | <1km");
                    }
                }
                // Clearing the background and padding undoes the button padding that a recycled
                // holder may carry from the empty-address branch.
                itemViewHolder.txtOrderCustomerAddress.setBackground(null);
                itemViewHolder.txtOrderCustomerAddress.setPadding(0, 0, 0, 0);
            }
        }

    }

    private void setupEmpty(Context context) {

    }
}
