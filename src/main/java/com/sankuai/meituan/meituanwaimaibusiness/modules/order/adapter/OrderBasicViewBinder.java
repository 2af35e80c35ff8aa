/*
 * Fills the shared customer section of an order row in a RecyclerView list: tip tags, shortened
 * name, phone, IM entry and guide banner, address with distance, and a location icon.
 * onCreateViewHolder inflates the row and keeps the adapter listener, and each ViewHolder.bindData
 * stores its position and calls bindViewHolder, which fills every part in turn. Two taps fetch the
 * order again through OrderUtil.fetchOrderDetail behind a progress dialog: the address button
 * rebinds the row with the result, and the location icon opens the order map route with it. The IM
 * unread query answers asynchronously, so the holder's imOrder decides whether a late answer may
 * still change the icon.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.controller.OrderChargeHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.meituanwaimaibusiness.util.ImGuidePrefs;
import com.sankuai.meituan.meituanwaimaibusiness.util.MealPrepareDialogs;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.Router;
import com.sankuai.wme.adapter.ServiceLocator;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.baseui.flowlayout.FlowTag;
import com.sankuai.wme.baseui.flowlayout.FlowTagHelper;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecycleViewHolder;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewBinder;
import com.sankuai.wme.baseui.widget.recycleview.RecycleViewAdapter;
import com.sankuai.wme.common.DateUtils2;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.im.utils.IMChatStatistics;
import com.sankuai.wme.order.R;
import com.sankuai.wme.order.base.BaseOrderHelper;
import com.sankuai.wme.order.find.HistoryOrderListFragment;
import com.sankuai.wme.order.find.OrderAcceptedFragment;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.TipLabel;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.ClipboardUtils;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.LogUtils2;
import com.sankuai.wme.utils.MoneyUtils;
import com.sankuai.wme.utils.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单公共的ui部分
 */
public class OrderBasicViewBinder
        extends BaseViewBinder<Order> {

    /**
     * Tag passed to LogUtils2.debug by the IM methods, so their lines can be filtered together.
     */
    private static final String TAG = "OrderBasicViewBinder";
    /**
     * Set by every onCreateViewHolder call, so it holds the listener of the last created row;
     * showImGuide reads its currentPageName, so a row must be created before any bind reaches the
     * guide check.
     */
    private RecycleViewAdapter.AdapterListener pageInfo;
    /**
     * Static hook that every PatchProxy.isSupport call in this class receives; when it reports a
     * redirect for a method, PatchProxy.accessDispatch runs in place of that method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Page label passed to BaseOrderHelper.dialCustomerPhone from every phone click listener this
     * binder sets.
     */
    private String pageName;

    /**
     * Takes the page label once; the same binder instance then serves every row it creates.
     */
    public OrderBasicViewBinder(String pageName) {
        // When a redirect is reported for this constructor, the dispatched code runs instead and
        // pageName is not stored by this body.
        if (PatchProxy.isSupport(new Object[]{pageName}, this, changeQuickRedirect, false, "6e38b28761fc83ef2b47628206d71f40", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pageName}, this, changeQuickRedirect, false, "6e38b28761fc83ef2b47628206d71f40", new Class[]{String.class}, Void.TYPE);
        } else {
            this.pageName = pageName;
        }
    }

    /**
     * Inner, not static, so bindData can reach the enclosing binder's bindViewHolder, pageName and
     * pageInfo through OrderBasicViewBinder.this.
     */
    public class ViewHolder
            extends BaseRecycleViewHolder {
        /**
         * Redirect hook for the holder's own methods, used in the same way as the outer class's
         * hook.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(com.sankuai.meituan.shell.R.id.tv_video_space)
        public TextView txtOrderCustomerName;
        @BindView(com.sankuai.wme.flutter.R.id.img_adapter_open_hours_delete)
        public ImageView mIvOrderPhone;
        @BindView(com.sankuai.wme.flutter.R.id.txt_adapter_open_hours_start)
        public ImageView mIvOrderImEntry;
        @BindView(R.id.ll_responsibility)
        public ImageView ivClose;

        @BindView(com.sankuai.wme.flutter.R.id.tv_refund_tip)
        public LinearLayout llImContent;
        @BindView(com.sankuai.wme.flutter.R.id.tv_refund_rule2)
        public TextView tvImContent;
        @BindView(com.sankuai.wme.flutter.R.id.iv_top_point)
        public TextView txtOrderCustomerAddress;
        @BindView(com.sankuai.wme.flutter.R.id.txt_adapter_open_hours_end)
        public FlowLayout flOrderCustomerAttrs;
        @BindView(com.sankuai.wme.flutter.R.id.ll_refund_reason)
        public TextView mCustomerPhoneShowTextView;
        @BindView(com.sankuai.wme.flutter.R.id.ll_bottom)
        public TextView txtOrderCustomerDistance;
        @BindView(com.sankuai.wme.flutter.R.id.ll_hours)
        public ImageView mImgOrderShopLocation;
        @BindView(com.sankuai.wme.flutter.R.id.rl_refund_top)
        public Group mCustomerPhoneLy;
        /**
         * Adapter position from the latest bindData call; showImGuide shows the guide banner only
         * when this is 0, that is in the first row.
         */
        public int position;
        /**
         * The order last bound to the IM entry. Only its session query may set the entry's visibility.
         */
        private Order imOrder;

        /**
         * Entry point used by the adapter: casts the item to Order, records the position, then
         * delegates all view work to the outer bindViewHolder.
         */
        @Override
        public final void bindData(Object data, int position) {
            Order order = (Order) data;
            // A reported redirect replaces the whole bind, so neither position nor any view is
            // updated here in that case.
            if (PatchProxy.isSupport(new Object[]{order, new Integer(position)}, this, changeQuickRedirect, false, "5b4c729b40de24ac1e13ad59bafe4fa4", 4611686018427387904L, new Class[]{Order.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{order, new Integer(position)}, this, changeQuickRedirect, false, "5b4c729b40de24ac1e13ad59bafe4fa4", new Class[]{Order.class, Integer.TYPE}, Void.TYPE);
            } else {
                this.position = position;
                // Position must be stored before this call, because showImGuide inside
                // bindViewHolder reads it.
                OrderBasicViewBinder.this.bindViewHolder(this, itemView.getContext(), order);
            }
        }

        /**
         * Built only by onCreateViewHolder from an inflated order_basic_adapter row.
         */
        public ViewHolder(View contentView) {
            super(contentView);
            if (PatchProxy.isSupport(new Object[]{OrderBasicViewBinder.this, contentView}, this, changeQuickRedirect, false, "ac6a9e792cd457de8ab64c34d4890931", 6917529027641081856L, new Class[]{OrderBasicViewBinder.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{OrderBasicViewBinder.this, contentView}, this, changeQuickRedirect, false, "ac6a9e792cd457de8ab64c34d4890931", new Class[]{OrderBasicViewBinder.class, View.class}, Void.TYPE);
            } else {
                // Fills every @BindView field from the row; this must happen before any bind, or
                // the bind methods would read null views.
                ButterKnife.bind(this, contentView);
            }
        }

        /**
         * Does the same as bindData but takes a typed Order, storing the position before
         * delegating to bindViewHolder.
         */
        private void bindOrder(Order data, int position) {
            if (PatchProxy.isSupport(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, "5b4c729b40de24ac1e13ad59bafe4fa4", 4611686018427387904L, new Class[]{Order.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, "5b4c729b40de24ac1e13ad59bafe4fa4", new Class[]{Order.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            this.position = position;
            OrderBasicViewBinder.this.bindViewHolder(this, itemView.getContext(), data);
        }
    }

    /**
     * Inflates one row and wraps it in a ViewHolder; the adapter listener is kept for later binds.
     */
    @Override
    public final BaseRecycleViewHolder<Order> onCreateViewHolder(@NonNull ViewGroup parent, @NonNull RecycleViewAdapter.AdapterListener pageInfo, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, pageInfo, new Integer(viewType)}, this, changeQuickRedirect, false, "0390d5baa27cc9717d09842b082bd1da", 4611686018427387904L, new Class[]{ViewGroup.class, RecycleViewAdapter.AdapterListener.class, Integer.TYPE}, BaseRecycleViewHolder.class)) {
            return (BaseRecycleViewHolder) PatchProxy.accessDispatch(new Object[]{parent, pageInfo, new Integer(viewType)}, this, changeQuickRedirect, false, "0390d5baa27cc9717d09842b082bd1da", new Class[]{ViewGroup.class, RecycleViewAdapter.AdapterListener.class, Integer.TYPE}, BaseRecycleViewHolder.class);
        }
        // Overwrites the shared field on every creation; all rows of one adapter pass in the
        // listener of that adapter.
        this.pageInfo = pageInfo;
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the row's layout params are resolved against it.
        View row =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.order_basic_adapter, parent, false);
        return new ViewHolder(row);
    }

    /**
     * Binds every part of the row in a fixed order: tags, name, IM entry, phone, address, then the
     * location icon. It is also called again with a freshly fetched order after the address button
     * succeeds, so each part resets the state a recycled row may still carry.
     */
    public final void bindViewHolder(ViewHolder vh, Context context, Order order) {
        if (PatchProxy.isSupport(new Object[]{vh, context, order}, this, changeQuickRedirect, false, "801b9a2d54872c0d1b6e909216a1e6cc", 4611686018427387904L, new Class[]{ViewHolder.class, Context.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{vh, context, order}, this, changeQuickRedirect, false, "801b9a2d54872c0d1b6e909216a1e6cc", new Class[]{ViewHolder.class, Context.class, Order.class}, Void.TYPE);
            return;
        }
        // Each section below has its own redirect check with the same parameters as the matching
        // private bind method, so a redirect can replace just one section while the rest still
        // runs.
        if (PatchProxy.isSupport(new Object[]{vh, context, order}, this, changeQuickRedirect, false, "3da9d625be9165f7f37eaa713cf04c99", 4611686018427387904L, new Class[]{ViewHolder.class, Context.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{vh, context, order}, this, changeQuickRedirect, false, "3da9d625be9165f7f37eaa713cf04c99", new Class[]{ViewHolder.class, Context.class, Order.class}, Void.TYPE);
        } else if (order.userTipsList == null || order.userTipsList.size() == 0) {
            vh.flOrderCustomerAttrs.setVisibility(View.GONE);
        } else {
            vh.flOrderCustomerAttrs.setVisibility(View.VISIBLE);
            // Tags are limited to one line, so tags that do not fit on it are left out by
            // FlowLayout.
            vh.flOrderCustomerAttrs.setMaxLine(1);
            List<FlowTag> tags = createTipLabels(context, order.userTipsList);
            FlowTagHelper.fillTags(vh.flOrderCustomerAttrs, tags, context);
        }

        // Name rule: a name longer than 4 characters keeps its first 3 and gets "...", for example
        // "ABCDE" becomes "ABC...", while "ABCD" is shown whole; a null name clears the text.
        if (PatchProxy.isSupport(new Object[]{vh, order}, this, changeQuickRedirect, false, "32904e7f98803c4e4c105910d84fa462", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{vh, order}, this, changeQuickRedirect, false, "32904e7f98803c4e4c105910d84fa462", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
        } else if (order.customer_name != null) {
            if (order.customer_name.length() > 4) {
                String mFmtderCustomerName = order.customer_name.substring(0, 3) + "...";
                vh.txtOrderCustomerName.setText(mFmtderCustomerName);
            } else {
                vh.txtOrderCustomerName.setText(order.customer_name);
            }
        } else {
            vh.txtOrderCustomerName.setText("");
        }
        // Runs before the phone and address parts; it also records this order in the holder so
        // only this order's unread query may change the IM icon.
        bindImEntry(context, vh, order);
        if (PatchProxy.isSupport(new Object[]{context, vh, order}, this, changeQuickRedirect, false, "580d474e0ddf64e30fc3f8902468c3a4", 4611686018427387904L, new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, vh, order}, this, changeQuickRedirect, false, "580d474e0ddf64e30fc3f8902468c3a4", new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE);
        } else {
            final String phone;
            // Both branches show the recipientPhoneShow text; only the visible branch makes it
            // tappable and shows the call icon, and both route taps to dialCustomerPhone.
            if (OrderUtil.isPhoneHidden(order)) {
                phone = order.recipientPhoneShow;
                vh.mCustomerPhoneLy.setVisibility(View.VISIBLE);
                vh.mCustomerPhoneShowTextView.setText(phone);
                styleCustomerPhone(context, vh.mCustomerPhoneShowTextView, false, false);
                // No listener is cleared here, so a listener from a recycled row stays attached,
                // but styleCustomerPhone has just made the text not clickable, so taps on it are
                // not delivered.
                vh.mIvOrderPhone.setVisibility(View.GONE);
            } else {
                phone = order.recipientPhoneShow;
                vh.mCustomerPhoneLy.setVisibility(View.VISIBLE);
                vh.mCustomerPhoneShowTextView.setText(phone);
                // The listener captures this order and the binder's pageName, so a later rebind
                // must set it again to dial a different order's phone.
                vh.mCustomerPhoneShowTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        BaseOrderHelper.dialCustomerPhone(context, order, pageName, order.customer_name);
                    }
                });
                styleCustomerPhone(context, vh.mCustomerPhoneShowTextView, false, true);
                vh.mIvOrderPhone.setVisibility(View.VISIBLE);
                vh.mIvOrderPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        BaseOrderHelper.dialCustomerPhone(context, order, pageName, order.customer_name);
                    }
                });
            }
            // These show events are logged on every bind where the view is visible, so the same
            // row scrolled back into view logs again.
            if (vh.mIvOrderPhone.getVisibility() == View.VISIBLE) {
                BaseOrderHelper.logActionShowAccurateCallIcon(context);
            }
            if (vh.mCustomerPhoneShowTextView.getVisibility() == View.VISIBLE) {
                BaseOrderHelper.logActionShowCallContainer(context);
            }
        }
        if (PatchProxy.isSupport(new Object[]{vh, context, order}, this, changeQuickRedirect, false, "3dd570d975694bb67bb2b30c668b7541", 4611686018427387904L, new Class[]{ViewHolder.class, Context.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{vh, context, order}, this, changeQuickRedirect, false, "3dd570d975694bb67bb2b30c668b7541", new Class[]{ViewHolder.class, Context.class, Order.class}, Void.TYPE);
        } else {
            // Listener, distance label and compound drawables are reset first because a recycled
            // row may carry the empty-address button state from another order.
            vh.txtOrderCustomerAddress.setOnClickListener(null);
            vh.txtOrderCustomerDistance.setVisibility(View.GONE);
            ClipboardUtils.setDrawables(vh.txtOrderCustomerAddress, -1, -1, -1, -1);
            // Four outcomes follow: address hidden entirely, a privacy message, a tappable button
            // to fetch the address, or the address text with a distance or warning.
            if (OrderChargeHelper.shouldHideAddress(order)) {
                vh.txtOrderCustomerAddress.setVisibility(View.GONE);
            } else {
                vh.txtOrderCustomerAddress.setVisibility(View.VISIBLE);
                // The privacy message depends on whether the phone is hidden as well, picking one
                // of two string resources.
                if (OrderUtil.isAddressHidden(order)) {
                    if (OrderUtil.isPhoneHidden(order)) {
                        LogUtils2.debug("hide customer address && phone");
                        vh.txtOrderCustomerAddress.setText(R.string.order_customer_privacy_adrress);
                    } else {
                        LogUtils2.debug("hide customer address");
                        vh.txtOrderCustomerAddress.setText(R.string.order_customer_privacy_location);
                    }
                    vh.txtOrderCustomerAddress.setBackground(null);
                    vh.txtOrderCustomerAddress.setPadding(0, 0, 0, 0);
                    vh.txtOrderCustomerAddress.setTextColor(ContextCompat.getColor(context, R.color.gray_91949E));
                } else if (TextUtils.isEmpty(order.customer_address)) {
                    vh.txtOrderCustomerDistance.setVisibility(View.VISIBLE);
                    // orderDistance is treated as meters: 2500 becomes 2.5 before
                    // MoneyUtils.format and gets "km", while 999 shows "<1km"; the "| " prefix
                    // separates it from the button text.
                    if (order.orderDistance >= 1000) {
                        vh.txtOrderCustomerDistance.setText("| " + MoneyUtils.format(Double.valueOf(order.orderDistance / 1000.0)) + "km");
                    } else {
                        vh.txtOrderCustomerDistance.setText("| " + "<1km");
                    }
                    // Only this branch gives the address view padding; the privacy and address
                    // branches reset padding to zero, so a recycled row does not keep it.
                    vh.txtOrderCustomerAddress.setText(R.string.show_user_information_btn);
                    int padding = DensityUtils.dp2px(4.0F);
                    vh.txtOrderCustomerAddress.setPadding(0, padding, padding, padding);
                    vh.txtOrderCustomerAddress.setTextColor(ContextCompat.getColor(context, R.color.gray_91949E));
                    // On success fetchAndShowOrderDetail rebinds this same holder with the fetched
                    // order, which then normally takes the address branch below.
                    vh.txtOrderCustomerAddress.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            fetchAndShowOrderDetail(context, vh, order);
                        }
                    });
                    // Places the arrow icon at the end of the text; the -1 values are the same
                    // ones the reset above uses for the other three sides.
                    ClipboardUtils.setDrawables(vh.txtOrderCustomerAddress, -1, -1, R.drawable.order_icon_right, -1);
                    // setCompoundDrawablePadding takes raw pixels, so this gap is 4 px at every
                    // density, unlike the dp-converted padding above.
                    vh.txtOrderCustomerAddress.setCompoundDrawablePadding(4);
                } else {
                    vh.txtOrderCustomerDistance.setVisibility(View.GONE);
                    vh.txtOrderCustomerAddress.setTextColor(ContextCompat.getColor(context, R.color.gray_91949E));
                    // A zero addressLatitude or addressLongitude takes this branch, which appends the "cannot
                    // determine distance" note instead of a distance.
                    if (order.addressLatitude == 0 || order.addressLongitude == 0) {
                        vh.txtOrderCustomerAddress.setText(order.customer_address + "  " + "无法判定距离");
                        vh.txtOrderCustomerAddress.setTextColor(ContextCompat.getColor(context, R.color.order_txt_highlight_red));
                    } else if (order.inArea == 0) {
                        vh.txtOrderCustomerAddress.setText(order.customer_address + "  " + "超出配送范围");
                        vh.txtOrderCustomerAddress.setTextColor(ContextCompat.getColor(context, R.color.order_txt_highlight_red));
                    } else {
                        vh.txtOrderCustomerAddress.setTextColor(ContextCompat.getColor(context, R.color.gray_91949E));
                        // Same meter-to-km rule as the distance label, but joined to the address
                        // text with " | ", for example an address plus " | " plus the formatted
                        // 2.5 and "km".
                        if (order.orderDistance >= 1000) {
                            vh.txtOrderCustomerAddress.setText(order.customer_address + " | " + MoneyUtils.format(Double.valueOf(order.orderDistance / 1000.0)) + "km");
                        } else {
                            vh.txtOrderCustomerAddress.setText(order.customer_address + " | " + "<1km");
                        }
                    }
                    // Clears background and padding so the plain address text lines up like the
                    // privacy message.
                    vh.txtOrderCustomerAddress.setBackground(null);
                    vh.txtOrderCustomerAddress.setPadding(0, 0, 0, 0);
                }
            }
        }

        // The location icon follows the address privacy flag only; a listener is still set when
        // the icon is hidden.
        if (OrderUtil.isAddressHidden(order)) {
            vh.mImgOrderShopLocation.setVisibility(View.GONE);
        } else {
            vh.mImgOrderShopLocation.setVisibility(View.VISIBLE);
        }
        // The tap fetches the full order first, then opens the map with the fetched detail instead
        // of the list order.
        vh.mImgOrderShopLocation.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "e415b12060b4f6020270ff394811ad8e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "e415b12060b4f6020270ff394811ad8e", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Does nothing when the context is not an Activity, because fetchOrder needs
                    // one for its progress dialog.
                    fetchOrder(context, order);
                }

            }
        });
    }

    /**
     * Opens the order map route with the order's location, distance and identifiers, then logs one
     * click event keyed by inArea.
     */
    private void openOrderMap(Context context, Order order, String customerAdd, String customerPhone) {
        if (PatchProxy.isSupport(new Object[]{context, order, customerAdd, customerPhone}, this, changeQuickRedirect, false, "6fa2cd75209f0fa957bda951ba0a74d7", 4611686018427387904L, new Class[]{Context.class, Order.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, order, customerAdd, customerPhone}, this, changeQuickRedirect, false, "6fa2cd75209f0fa957bda951ba0a74d7", new Class[]{Context.class, Order.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // Empty or null address and phone become "" so the route always gets a non-null string
        // extra.
        if (TextUtils.isEmpty(customerAdd)) {
            customerAdd = "";
        }
        if (TextUtils.isEmpty(customerPhone)) {
            customerPhone = "";
        }
        trackCustomerLocationClick();
        // The click is tracked before the route is built and navigated.
        RouteBuilder builder = Router.getInstance().build("/meituanwaimaibusiness/modules/order/ordermap");
        builder.withParam("customer_info_order_num", order.order_num);
        builder.withParam("customer_info_in_area", order.inArea);
        builder.withExtra("customer_info_address_longitude", order.addressLongitude);
        builder.withExtra("customer_info_address_latitude", order.addressLatitude);
        builder.withExtra("customer_info_order_distance", order.orderDistance);
        builder.withExtra("customer_info_address", customerAdd);
        builder.withExtra("customer_info_phone", customerPhone);
        builder.withExtra("key_order_logistics_view_id", order.view_id);
        builder.withExtra("key_order_logistics_order_time", order.customer_order_time);
        builder.navigate(context);

        // Only inArea values 0 and 1 log an event; the in-area event also carries the order status
        // as text.
        if (order.inArea == 0) {
            SeedManager.getInstance().getSeedStore().saveLog("30000070", "click_out_area_order", "click");
        } else if (order.inArea == 1) {
            SeedManager.getInstance().getSeedStore().saveLog("30000069", "click_in_area_order", "click", "" + order.order_status);
        }
    }

    /**
     * Decides whether the IM icon and guide banner may show for this order. Orders without
     * orderImValid equal to 1, and a null order, hide both at once; otherwise the icon's
     * visibility waits for the session query's answer.
     */
    private void bindImEntry(Context context, ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, viewHolder, order}, this, changeQuickRedirect, false, "9899fe195b7a8f853f93cea3e7ed57a5", 4611686018427387904L, new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, viewHolder, order}, this, changeQuickRedirect, false, "9899fe195b7a8f853f93cea3e7ed57a5", new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        if (order != null) {
            LogUtils2.debug(TAG, "order.order_num: " + order.order_num + " - order.orderImValid: " + order.orderImValid);
        }
        // Records the order before the query starts so the callback can tell whether the holder
        // has since been rebound to another order.
        viewHolder.imOrder = order;
        // The debug log above and this check both allow a null order; a null order takes the
        // hiding branch.
        if (order != null && order.orderImValid == 1) {
            IValueCallback<SessionListInfo> valueCallback = new IValueCallback<SessionListInfo>() {
                @Override
                public void onResult(SessionListInfo info, int err, Object obj) {
                    // A recycled holder can be rebound before an older query answers: if the row
                    // moved from order A to order B, A's late answer sees imOrder equal to B and
                    // returns without touching the icon.
                    if (viewHolder.imOrder != order) {
                        return;
                    }
                    // 有未读消息时才显示 IM 入口
                    if (info == null || info.buzzUnreadInfo == null || info.buzzUnreadInfo.unreadCount <= 0) {
                        viewHolder.mIvOrderImEntry.setVisibility(View.GONE);
                    } else {
                        viewHolder.mIvOrderImEntry.setVisibility(View.VISIBLE);
                    }
                }
            };
            // The IIM service is looked up on each bind; when none is found, the query, the click
            // listener and the guide are all skipped.
            final IIM im = ServiceLocator.getInstance().getService(IIM.class);
            if (im != null) {
                // The answer arrives later through valueCallback, so the icon's visibility is not
                // decided by the time this bind returns.
                im.querySession((short) 1001, order.wmUserId, valueCallback);
                bindImEntryClick(context, viewHolder, order);
                showImGuide(context, viewHolder, order);
            }
        } else {
            // Hides the guide banner too, since the banner only makes sense when chat is allowed
            // for the order.
            viewHolder.mIvOrderImEntry.setVisibility(View.GONE);
            viewHolder.llImContent.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the IM icon's tap to open a chat with the order's wmUserId and then track the click.
     */
    private void bindImEntryClick(Context context, ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, viewHolder, order}, this, changeQuickRedirect, false, "c17678ac062acb0906886eba9d958a17", 4611686018427387904L, new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, viewHolder, order}, this, changeQuickRedirect, false, "c17678ac062acb0906886eba9d958a17", new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE);
        } else {
            viewHolder.mIvOrderImEntry.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // IIM is looked up again at tap time rather than captured from the bind.
                    BuzzChatParam buzzChatParam = new BuzzChatParam(context, order.wmUserId);
                    IIM im = ServiceLocator.getInstance().getService(IIM.class);
                    if (im != null) {
                        im.openChat(buzzChatParam);
                    }
                    // The click is tracked even when no IIM service is found and no chat opens.
                    trackCustomerImClick(context);
                }
            });
        }
    }

    /**
     * Shows the guide banner on at most the first row, on the accepted-orders or history page, and
     * only if the user has not closed it today for this order's view_id.
     */
    private void showImGuide(Context context, ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, viewHolder, order}, this, changeQuickRedirect, false, "0dba7c0e44aa7a43f5d21d98a7fcce59", 4611686018427387904L, new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, viewHolder, order}, this, changeQuickRedirect, false, "0dba7c0e44aa7a43f5d21d98a7fcce59", new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        LogUtils2.debug(TAG, "IM imGuideContent: " + order.imGuideContent + " - position:" + viewHolder.position);
        LogUtils2.debug(TAG, "currentPageName: " + pageInfo.currentPageName + " - order_status: " + order.order_status);
        // All conditions must hold: first row, non-empty guide text, a page name that contains the
        // OrderAcceptedFragment simple name or equals the HistoryOrderListFragment simple name, an
        // order_status other than 9, and no close time from today in ImGuidePrefs.
        if (viewHolder.position == 0 && !StringUtils.isEmpty(order.imGuideContent)
                && !StringUtils.isEmpty(pageInfo.currentPageName) && (
                pageInfo.currentPageName.contains(OrderAcceptedFragment.class.getSimpleName())
                        || HistoryOrderListFragment.class.getSimpleName().equals(pageInfo.currentPageName))
                &&
                order.order_status != 9
                && !DateUtils2.isToday(ImGuidePrefs.getCloseTime(order.view_id))) {
            // The show event is logged on every bind that passes the check, with the order's
            // status description.
            viewHolder.llImContent.setVisibility(View.VISIBLE);
            BaseOrderHelper.logActionIMGuideAdapterShow(context, order.status_desc);
            viewHolder.tvImContent.setText(order.imGuideContent);
            // Tapping the text opens the chat and then records a close time through hideImContent,
            // so the banner stays hidden for this view_id for the rest of the day.
            viewHolder.tvImContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    BuzzChatParam param = new BuzzChatParam(context, order.wmUserId);
                    IIM im = ServiceLocator.getInstance().getService(IIM.class);
                    if (im != null) {
                        im.openChat(param);
                    }
                    BaseOrderHelper.logActionIMGuideAdapterClick(context, order.status_desc);
                    hideImContent(viewHolder, order);
                }
            });
            // The close button records a close time in the same way but opens no chat.
            viewHolder.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    ImGuidePrefs.saveCloseTime(order.view_id);
                    BaseOrderHelper.logActionIMGuideAdapterClose(context, order.status_desc);
                    viewHolder.llImContent.setVisibility(View.GONE);
                }
            });
        } else {
            // Hiding in every failing case keeps a recycled first-row banner from appearing on
            // another page or order.
            viewHolder.llImContent.setVisibility(View.GONE);
        }
    }

    /**
     * Records today's close for the order's view_id, then hides the banner; showImGuide reads that
     * time on later binds.
     */
    private void hideImContent(ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "8fb10071c6d32cefdf725048723ed503", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "8fb10071c6d32cefdf725048723ed503", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        ImGuidePrefs.saveCloseTime(order.view_id);
        viewHolder.llImContent.setVisibility(View.GONE);
    }

    /**
     * Applies the same name rule as bindViewHolder: longer than 4 characters keeps the first 3
     * plus "...", and a null name clears the text.
     */
    private void bindCustomerName(ViewHolder vh, Order order) {
        if (PatchProxy.isSupport(new Object[]{vh, order}, this, changeQuickRedirect, false, "32904e7f98803c4e4c105910d84fa462", 4611686018427387904L, new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{vh, order}, this, changeQuickRedirect, false, "32904e7f98803c4e4c105910d84fa462", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
        } else if (order.customer_name != null) {
            // substring(0, 3) runs only when the name has at least 5 characters, so it cannot go
            // out of range.
            if (order.customer_name.length() > 4) {
                String shortName = order.customer_name.substring(0, 3) + "...";
                vh.txtOrderCustomerName.setText(shortName);
            } else {
                vh.txtOrderCustomerName.setText(order.customer_name);
            }
        } else {
            vh.txtOrderCustomerName.setText("");
        }
    }

    /**
     * Binds the phone part the same way as bindViewHolder: hidden phones show plain gray text
     * without the call icon, visible ones are tappable and show the icon.
     */
    private void bindCustomerPhone(Context context, ViewHolder vh, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, vh, order}, this, changeQuickRedirect, false, "580d474e0ddf64e30fc3f8902468c3a4", 4611686018427387904L, new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, vh, order}, this, changeQuickRedirect, false, "580d474e0ddf64e30fc3f8902468c3a4", new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        // In the hidden case any earlier listener stays attached, but styleCustomerPhone makes the
        // text not clickable.
        if (OrderUtil.isPhoneHidden(order)) {
            vh.mCustomerPhoneLy.setVisibility(View.VISIBLE);
            vh.mCustomerPhoneShowTextView.setText(order.recipientPhoneShow);
            styleCustomerPhone(context, vh.mCustomerPhoneShowTextView, false, false);
            vh.mIvOrderPhone.setVisibility(View.GONE);
        } else {
            String phone = order.recipientPhoneShow;
            vh.mCustomerPhoneLy.setVisibility(View.VISIBLE);
            vh.mCustomerPhoneShowTextView.setText(phone);
            vh.mCustomerPhoneShowTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    BaseOrderHelper.dialCustomerPhone(context, order, pageName, order.customer_name);
                }
            });
            styleCustomerPhone(context, vh.mCustomerPhoneShowTextView, false, true);
            vh.mIvOrderPhone.setVisibility(View.VISIBLE);
            vh.mIvOrderPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    BaseOrderHelper.dialCustomerPhone(context, order, pageName, order.customer_name);
                }
            });
        }
        // The show events are logged again on each call where the views are visible.
        if (vh.mIvOrderPhone.getVisibility() == View.VISIBLE) {
            BaseOrderHelper.logActionShowAccurateCallIcon(context);
        }
        if (vh.mCustomerPhoneShowTextView.getVisibility() == View.VISIBLE) {
            BaseOrderHelper.logActionShowCallContainer(context);
        }
    }

    /**
     * Styles the phone text by hasPhone: tappable and yellow when true, not clickable and gray
     * when false; valid does not affect the result.
     */
    private void styleCustomerPhone(Context context, TextView orderCustomerPhone, boolean valid, boolean hasPhone) {
        if (PatchProxy.isSupport(new Object[]{context, orderCustomerPhone, new Byte(valid ? (byte) 1 : (byte) 0), new Byte(hasPhone ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "802241bab03c27bead3be556383beeab", 4611686018427387904L, new Class[]{Context.class, TextView.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, orderCustomerPhone, new Byte(valid ? (byte) 1 : (byte) 0), new Byte(hasPhone ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "802241bab03c27bead3be556383beeab", new Class[]{Context.class, TextView.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Compound drawables are cleared in both cases, so a recycled row never keeps an icon on
        // the phone text.
        if (hasPhone) {
            orderCustomerPhone.setClickable(true);
            orderCustomerPhone.setTextColor(ContextCompat.getColor(context, R.color.yellow_F89800));
            ClipboardUtils.setDrawables(orderCustomerPhone, -1, -1, -1, -1);
        } else {
            orderCustomerPhone.setClickable(false);
            orderCustomerPhone.setTextColor(ContextCompat.getColor(context, R.color.order_not_click_phone_gray));
            ClipboardUtils.setDrawables(orderCustomerPhone, -1, -1, -1, -1);
        }
    }

    /**
     * Same tag rule as bindViewHolder: empty or null tip lists hide the row, otherwise the tags
     * fill one line.
     */
    private void bindCustomerAttrs(ViewHolder vh, Context context, Order order) {
        if (PatchProxy.isSupport(new Object[]{vh, context, order}, this, changeQuickRedirect, false, "3da9d625be9165f7f37eaa713cf04c99", 4611686018427387904L, new Class[]{ViewHolder.class, Context.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{vh, context, order}, this, changeQuickRedirect, false, "3da9d625be9165f7f37eaa713cf04c99", new Class[]{ViewHolder.class, Context.class, Order.class}, Void.TYPE);
        } else if (order.userTipsList == null || order.userTipsList.size() == 0) {
            vh.flOrderCustomerAttrs.setVisibility(View.GONE);
        } else {
            List<FlowTag> tags = createTipLabels(context, order.userTipsList);
            vh.flOrderCustomerAttrs.setVisibility(View.VISIBLE);
            vh.flOrderCustomerAttrs.setMaxLine(1);
            FlowTagHelper.fillTags(vh.flOrderCustomerAttrs, tags, context);
        }
    }

    /**
     * Builds one FlowTag per label, in list order; an empty list gives an empty result, while a
     * null list would fail in the loop, so callers check for null first.
     */
    private List<FlowTag> createTipLabels(Context context, ArrayList<TipLabel> tipLabels) {
        if (PatchProxy.isSupport(new Object[]{context, tipLabels}, this, changeQuickRedirect, false, "336b6ba21b8b5d698b164a4acf713011", 4611686018427387904L, new Class[]{Context.class, ArrayList.class}, List.class)) {
            return (List<FlowTag>) PatchProxy.accessDispatch(new Object[]{context, tipLabels}, this, changeQuickRedirect, false, "336b6ba21b8b5d698b164a4acf713011", new Class[]{Context.class, ArrayList.class}, List.class);
        }
        List<FlowTag> tags = new ArrayList<>();
        // Each label gets its own builder, so tags share no state.
        for (TipLabel label : tipLabels) {
            tags.add(createTipLabel(context, label));
        }
        return tags;
    }

    /**
     * Converts fixed dp sizes to pixels at the current density: 4 dp right margin, 3 dp horizontal
     * and 2 dp vertical padding. At density 2.0 these become 8, 6 and 4 px; the int cast drops any
     * fraction.
     */
    private FlowTag createTipLabel(Context context, TipLabel label) {
        if (PatchProxy.isSupport(new Object[]{context, label}, this, changeQuickRedirect, false, "f43a7772170ca421dacf6364ee6314e8", 4611686018427387904L, new Class[]{Context.class, TipLabel.class}, FlowTag.class)) {
            return (FlowTag) PatchProxy.accessDispatch(new Object[]{context, label}, this, changeQuickRedirect, false, "f43a7772170ca421dacf6364ee6314e8", new Class[]{Context.class, TipLabel.class}, FlowTag.class);
        }
        int marginRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0F, context.getResources().getDisplayMetrics());
        int paddingHorizontal = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0F, context.getResources().getDisplayMetrics());
        int paddingVertical = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0F, context.getResources().getDisplayMetrics());
        // Text size comes from the order_txt_size_small dimension resource, already in pixels.
        int textSize = context.getResources().getDimensionPixelSize(R.dimen.order_txt_size_small);
        FlowTag.Builder builder = new FlowTag.Builder(context);
        // All tags share one gray color; label.type and label.info set the type and text, and
        // marginTop stays 0 so tags on the single line align.
        builder.textColor = Color.parseColor("#ff91949E");
        builder.type = label.type;
        builder.textSize = textSize;
        builder.text = label.info;
        builder.paddingHorizontal = paddingHorizontal;
        builder.paddingVertical = paddingVertical;
        builder.marginTop = 0;
        builder.marginRight = marginRight;
        return builder.build();
    }

    /**
     * Binds the address part the same way as bindViewHolder: reset first, then hide, privacy
     * message, fetch button, or address with distance or warning.
     */
    private void bindCustomerAddress(ViewHolder vh, Context context, Order order) {
        if (PatchProxy.isSupport(new Object[]{vh, context, order}, this, changeQuickRedirect, false, "3dd570d975694bb67bb2b30c668b7541", 4611686018427387904L, new Class[]{ViewHolder.class, Context.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{vh, context, order}, this, changeQuickRedirect, false, "3dd570d975694bb67bb2b30c668b7541", new Class[]{ViewHolder.class, Context.class, Order.class}, Void.TYPE);
            return;
        }
        // Resetting first matters because the empty-address branch adds a listener, padding and an
        // icon that other branches do not set.
        vh.txtOrderCustomerAddress.setOnClickListener(null);
        vh.txtOrderCustomerDistance.setVisibility(View.GONE);
        ClipboardUtils.setDrawables(vh.txtOrderCustomerAddress, -1, -1, -1, -1);
        // shouldHideAddress is checked before the privacy flag, so it wins when both apply.
        if (OrderChargeHelper.shouldHideAddress(order)) {
            vh.txtOrderCustomerAddress.setVisibility(View.GONE);
        } else {
            vh.txtOrderCustomerAddress.setVisibility(View.VISIBLE);
            if (OrderUtil.isAddressHidden(order)) {
                if (OrderUtil.isPhoneHidden(order)) {
                    LogUtils2.debug("hide customer address && phone");
                    vh.txtOrderCustomerAddress.setText(R.string.order_customer_privacy_adrress);
                } else {
                    LogUtils2.debug("hide customer address");
                    vh.txtOrderCustomerAddress.setText(R.string.order_customer_privacy_location);
                }
                vh.txtOrderCustomerAddress.setBackground(null);
                vh.txtOrderCustomerAddress.setPadding(0, 0, 0, 0);
                vh.txtOrderCustomerAddress.setTextColor(ContextCompat.getColor(context, R.color.gray_91949E));
            } else if (TextUtils.isEmpty(order.customer_address)) {
                vh.txtOrderCustomerDistance.setVisibility(View.VISIBLE);
                if (order.orderDistance >= 1000) {
                    vh.txtOrderCustomerDistance.setText("| " + MoneyUtils.format(Double.valueOf(order.orderDistance / 1000.0)) + "km");
                } else {
                    vh.txtOrderCustomerDistance.setText("| " + "<1km");
                }
                vh.txtOrderCustomerAddress.setText(R.string.show_user_information_btn);
                int padding = DensityUtils.dp2px(4.0F);
                vh.txtOrderCustomerAddress.setPadding(0, padding, padding, padding);
                vh.txtOrderCustomerAddress.setTextColor(ContextCompat.getColor(context, R.color.gray_91949E));
                vh.txtOrderCustomerAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        fetchAndShowOrderDetail(context, vh, order);
                    }
                });
                ClipboardUtils.setDrawables(vh.txtOrderCustomerAddress, -1, -1, R.drawable.order_icon_right, -1);
                vh.txtOrderCustomerAddress.setCompoundDrawablePadding(4);
            } else {
                vh.txtOrderCustomerDistance.setVisibility(View.GONE);
                vh.txtOrderCustomerAddress.setTextColor(ContextCompat.getColor(context, R.color.gray_91949E));
                // Zero coordinates are checked before inArea, so they win even for an out-of-area
                // order.
                if (order.addressLatitude == 0 || order.addressLongitude == 0) {
                    vh.txtOrderCustomerAddress.setText(order.customer_address + "  " + "无法判定距离");
                    vh.txtOrderCustomerAddress.setTextColor(ContextCompat.getColor(context, R.color.order_txt_highlight_red));
                } else if (order.inArea == 0) {
                    vh.txtOrderCustomerAddress.setText(order.customer_address + "  " + "超出配送范围");
                    vh.txtOrderCustomerAddress.setTextColor(ContextCompat.getColor(context, R.color.order_txt_highlight_red));
                } else {
                    vh.txtOrderCustomerAddress.setTextColor(ContextCompat.getColor(context, R.color.gray_91949E));
                    if (order.orderDistance >= 1000) {
                        vh.txtOrderCustomerAddress.setText(order.customer_address + " | " + MoneyUtils.format(Double.valueOf(order.orderDistance / 1000.0)) + "km");
                    } else {
                        vh.txtOrderCustomerAddress.setText(order.customer_address + " | " + "<1km");
                    }
                }
                vh.txtOrderCustomerAddress.setBackground(null);
                vh.txtOrderCustomerAddress.setPadding(0, 0, 0, 0);
            }
        }
    }

    /**
     * Loads the full order behind a progress dialog and, on success, rebinds the same holder with
     * it.
     */
    private void fetchAndShowOrderDetail(Context context, ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, viewHolder, order}, this, changeQuickRedirect, false, "e5ca8255a74c29391ebac7c23a2ac607", 4611686018427387904L, new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, viewHolder, order}, this, changeQuickRedirect, false, "e5ca8255a74c29391ebac7c23a2ac607", new Class[]{Context.class, ViewHolder.class, Order.class}, Void.TYPE);
        } else if (context instanceof Activity) {
            ProgressDialog progressDialog =
                    MealPrepareDialogs.showProgress((Activity) context, context.getString(R.string.order_private_loading));
            // The order passed in is the one captured when the button was bound; the dialog is
            // dismissed on success, error and failure alike.
            OrderUtil.fetchOrderDetail(context, order,
                    new UiCallbackWithLogAdapter<GetOrderV2Result>(context) {
                        @Override
                        public void onSuccess(Context context, boolean byUser, int taskId, String tag,
                                GetOrderV2Result result) {
                            // super runs first so the adapter's own handling happens before the
                            // dialog is dismissed.
                            super.onSuccess(context, byUser, taskId, tag, result);
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            if (result != null && result.getData() != null) {
                                // Rebinding with the fetched order replaces every listener and
                                // label in the row; a null result or missing data leaves the row
                                // as it was.
                                bindViewHolder(viewHolder, context, result.getData());
                            }
                        }

                        // Error and failure only dismiss the dialog, so the button stays and can
                        // be tapped again.
                        public final void onError(Context context, boolean byUser, int taskId, String tag,
                                Exception exception) {
                            super.onError(context, byUser, taskId, tag, exception);
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }

                        public final void onFailure(Context context, boolean byUser, int taskId, String tag,
                                GetOrderV2Result result) {
                            super.onFailure(context, byUser, taskId, tag, result);
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }
                    });
        }
    }

    /**
     * Records the location icon click through SeedManager's PM log, called from openOrderMap
     * before navigating.
     */
    private void trackCustomerLocationClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2024c06fa00d8c3ba55aa8ea977da469", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2024c06fa00d8c3ba55aa8ea977da469", new Class[0], Void.TYPE);
        } else {
            SeedManager.getInstance().getSeedStore().savePmLog("30009974",
                    "click_order_customer_location",
                    "click");
        }
    }

    /**
     * Records an IM icon tap in two places: IMChatStatistics and a SeedManager PM log.
     */
    private void trackCustomerImClick(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d69eeb53e220b27f43916032b085a27e", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d69eeb53e220b27f43916032b085a27e", new Class[]{Context.class}, Void.TYPE);
        } else {
            IMChatStatistics.logImEntranceClick(context);
            SeedManager.getInstance().getSeedStore().savePmLog("30009975",
                    "click_order_customer_im",
                    "click");
        }
    }

    /**
     * 点击配送信息跳到订单地图界面
     */
    private void fetchOrder(Context context, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, this, changeQuickRedirect, false, "5e489a257c242df6f681e70217af7a30", 4611686018427387904L, new Class[]{Context.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, this, changeQuickRedirect, false, "5e489a257c242df6f681e70217af7a30", new Class[]{Context.class, Order.class}, Void.TYPE);
            return;
        }
        // Same Activity requirement as fetchAndShowOrderDetail; otherwise the tap is ignored.
        if (context instanceof Activity) {
            ProgressDialog progressDialog =
                    MealPrepareDialogs.showProgress((Activity) context, context.getString(R.string.order_private_loading));
            // Unlike the address button, success here opens the map instead of rebinding the row.
            OrderUtil.fetchOrderDetail(context, order, new UiCallbackWithLogAdapter<GetOrderV2Result>(context) {
                public final void onError(Context context, boolean z, int i, String str, Exception exc) {
                    super.onError(context, z, i, str, exc);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }

                public final void onFailure(Context context, boolean z, int i, String str, GetOrderV2Result result) {
                    super.onFailure(context, z, i, str, result);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onSuccess(Context context, boolean z, int i, String str, GetOrderV2Result result) {
                    super.onSuccess(context, z, i, str, result);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // The map uses the fetched order's address and phone, which openOrderMap
                    // replaces with "" when empty.
                    if (result != null && result.getData() != null) {
                        Order detail = result.getData();
                        openOrderMap(context, detail, detail.customer_address, detail.recipientPhoneShow);
                    }
                }
            });
        }
    }
}
