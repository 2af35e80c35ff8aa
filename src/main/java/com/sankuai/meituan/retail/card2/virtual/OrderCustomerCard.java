/*
 * Binds the customer section of an order card: tags, name, IM entry and guide, phone, address with
 * distance, an optional reminder banner, and icon styling, each step run in sequence from
 * bindOrder. bindOrderWithFlags stores the list position before binding, because the IM guide
 * reads it. Tapping the map icon or the "show info" address button shows a progress dialog and
 * starts an OrderPrivacyPresenter request. That request is tied to the hosting activity's
 * lifecycle and hands its result to OrderMapCallback or PrivateInfoCallback. Those callbacks then
 * call back into openOrderMap or bindOrder. The view fields are filled in bindView, so bindView
 * has to run before any bind method touches them.
 */
package com.sankuai.meituan.retail.card2.virtual;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.Reminder;
import com.sankuai.meituan.retail.card.base.OrderDialogUtils;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.meituan.retail.card.base.TrackCodes;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.card.basic.ImNoticeHelper;
import com.sankuai.meituan.retail.card.basic.OrderPrivacyPresenter;
import com.sankuai.meituan.retail.card.reminder.RetailReminderReplyManager;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.im.message.TagTypeRegistry;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.common.widget.FlowLayoutHelper;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.retail.printer.utils.OrderChecker;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.baseui.flowlayout.LabelStyle;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.TipLabel;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderCustomerCard extends BaseOrderCard {

    /**
     * Log tag used by bindIm and bindImGuide.
     */
    public static final String TAG = OrderCustomerCard.class.getSimpleName();

    static {
        Paladin.record(-1254072587754690987L);
    }

    /**
     * Shown in onBind and hidden in onUnbind.
     */
    public View divider;
    public TextView customerNameText;
    public TextView phoneText;
    public Group phoneGroup;
    public ImageView mapIcon;
    public ImageView phoneIcon;
    public ImageView imEntryIcon;
    public ImageView imBadge;
    public FlowLayout attrsLayout;
    public TextView distanceText;
    public View distanceDivider;
    public TextView addressText;
    public ConstraintLayout addressContainer;
    /**
     * Its visibility also works as state: the IM entry click reads it to decide whether to prefill
     * the default reply and whether to record the guide as closed.
     */
    public LinearLayout imContentLayout;
    public TextView imContentText;
    public ImageView closeIcon;


    /**
     * The reminder views are hidden on each bindOrder call and shown again only by bindReminder.
     */
    public ConstraintLayout reminderContainer;
    public TextView reminderTimeText;
    public TextView reminderTitleText;
    public TextView reminderReplyText;
    public TextView reminderReplyStatusText;

    /**
     * Written by bindOrderWithFlags; bindImGuide shows the guide only when this is 0.
     */
    public int orderPosition;

    @Override
    public int getType2() {
        // Returns the card's layout id, passed through Paladin.trace like the drawable ids set
        // elsewhere in this class.
        return Paladin.trace(R.layout.retail_order_basic_item_new);
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        customerNameText = view.findViewById(R.id.txt_order_customer_name);
        phoneText = view.findViewById(R.id.recipient_phone_show);
        phoneGroup = view.findViewById(R.id.recipient_phone_show_ly);
        mapIcon = view.findViewById(R.id.img_order_shop_location);
        phoneIcon = view.findViewById(R.id.iv_icon_order_phone);
        imEntryIcon = view.findViewById(R.id.iv_order_im_entry);
        imBadge = view.findViewById(R.id.iv_order_im_badge);
        attrsLayout = view.findViewById(R.id.fl_order_customer_attrs);
        distanceText = view.findViewById(R.id.txt_order_customer_distance);
        distanceDivider = view.findViewById(R.id.txt_order_customer_divider);
        addressText = view.findViewById(R.id.txt_order_customer_address);
        addressContainer = view.findViewById(R.id.cl_order_customer_address_container);
        imContentLayout = view.findViewById(R.id.ll_im_content);
        imContentText = view.findViewById(R.id.im_content);
        closeIcon = view.findViewById(R.id.img_close);
        reminderContainer = view.findViewById(R.id.cl_reminder_container);
        reminderTimeText = view.findViewById(R.id.tv_reminder_time);
        reminderTitleText = view.findViewById(R.id.tv_reminder_title);
        reminderReplyText = view.findViewById(R.id.tv_reminder_reply);
        reminderReplyStatusText = view.findViewById(R.id.tv_reminder_reply_status);
        divider = view.findViewById(R.id.divider);
    }

    @Override
    public void bindOrderWithFlags(@NonNull Context context, @NonNull Order order, boolean fromCache, boolean syncOrder, int orderPosition) {
        // The position is stored before binding because bindImGuide reads it during this same
        // call.
        this.orderPosition = orderPosition;
        bindOrder(context, order);
    }

    void bindOrder(@NonNull Context context, @NonNull Order order) {
        bindTags(context, order);
        bindName(order);
        bindIm(context, order);
        bindPhone(context, order);
        bindAddress(context, order);
        // Hidden first so that a banner from an earlier bind does not stay visible unless
        // bindReminder shows it again.
        reminderContainer.setVisibility(View.GONE);
        if (!order.isNewOrder() && order instanceof Reminder) {
            // A valid preMaker (non-null with preMakerValid not 0) suppresses the banner; bindTags
            // uses the same test to hide the tags.
            if (order.preMaker == null || order.preMakerValid == 0) {
                bindReminder(context, (Reminder) order);
            }
        }
        //状态为9的订单使用灰色icon
        if (order.order_status == 9) {
            mapIcon.setImageResource(Paladin.trace(R.drawable.retail_order_basic_map_grey_icon));
            phoneIcon.setImageResource(Paladin.trace(R.drawable.retail_order_basic_phone_grey_icon));
            imEntryIcon.setImageResource(Paladin.trace(R.drawable.retail_order_basic_im_grey_icon));
        } else {
            mapIcon.setImageResource(Paladin.trace(R.drawable.retail_order_basic_map_icon));
            phoneIcon.setImageResource(Paladin.trace(R.drawable.retail_order_basic_phone_icon));
            imEntryIcon.setImageResource(Paladin.trace(R.drawable.retail_order_basic_im_icon));
        }
        // The icon is hidden for forbidden addresses and for orders of deleted users; the click
        // listener below is still attached, but a GONE view receives no taps.
        if (OrderUtil.isAddressForbidden(order) || OrderUtils.isUserDeletedOnly(order)) {
            mapIcon.setVisibility(View.GONE);
        } else {
            mapIcon.setVisibility(View.VISIBLE);
        }
        // The map is not opened directly: the tap first fetches the privacy data, and
        // OrderMapCallback opens the map with the returned address and phone.
        mapIcon.setOnClickListener(v -> {
            //查看地图埋点
            OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_16bhn3lz_mc", order);
            fetchAndOpenMap(context, order);
        });
    }

    /**
     * Shows a banner for the most recent reminder, which is the last entry of reminderOrderList;
     * the title is formatted with the list size. For example, three reminders give a title built
     * with 3, and the time is taken from the third entry. An empty or missing list keeps the
     * banner hidden.
     */
    private void bindReminder(@NonNull Context context, @NonNull Reminder reminder) {
        if (CollectionUtil.isEmpty(reminder.reminderOrderList)) {
            reminderContainer.setVisibility(View.GONE);
            return;
        }
        reminderContainer.setVisibility(View.VISIBLE);
        Reminder.ReminderOrder reminderOrder = reminder.reminderOrderList.get(reminder.reminderOrderList.size() - 1);
        reminderTitleText.setText(context.getString(R.string.retail_order_string_reminder_content, reminder.reminderOrderList.size()));
        if (!TextUtils.isEmpty(reminderOrder.reminderTime)) {
            reminderTimeText.setVisibility(View.VISIBLE);
            reminderTimeText.setText(reminderOrder.reminderTime);
        } else {
            reminderTimeText.setVisibility(View.GONE);
        }
        // There are three styles. No reply and status 9 gives a red banner with the un-replied
        // status text. No reply with any other status gives a white-text banner with the reply
        // button. A reply present gives a red banner with the replied status text.
        if (TextHighlightUtils.isEmptyOrNullText(reminderOrder.responseContent)) {
            if (reminder.order_status == 9) {
                reminderContainer.setBackgroundResource(Paladin.trace(R.drawable.retail_order_reminder_not_reply_notice_bg));
                reminderTimeText.setTextColor(context.getResources().getColor(R.color.red_FF192D));
                reminderTitleText.setTextColor(context.getResources().getColor(R.color.red_FF192D));
                reminderReplyStatusText.setVisibility(View.VISIBLE);
                reminderReplyText.setVisibility(View.GONE);
                reminderReplyStatusText.setText(R.string.retail_order_string_reminder_un_reply);
            }
            // 未回复
            else {
                reminderContainer.setBackgroundResource(Paladin.trace(R.drawable.retail_order_reminder_notice_bg));
                reminderTimeText.setTextColor(context.getResources().getColor(R.color.white));
                reminderTitleText.setTextColor(context.getResources().getColor(R.color.white));
                reminderReplyStatusText.setVisibility(View.GONE);
                reminderReplyText.setVisibility(View.VISIBLE);
            }
        } else {
            // 已回复
            reminderContainer.setBackgroundResource(Paladin.trace(R.drawable.retail_order_reminder_not_reply_notice_bg));
            reminderTimeText.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            reminderTitleText.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            reminderReplyStatusText.setVisibility(View.VISIBLE);
            reminderReplyText.setVisibility(View.GONE);
            reminderReplyStatusText.setText(R.string.retail_order_string_reminder_reply);
        }
        // The listener is attached in every style, but the reply button is visible only in the
        // white-text style; a tap sends a click event and then the reply request for this
        // reminder.
        reminderReplyText.setOnClickListener(v -> {
            AnalyticsHelper.createBuilder(TrackCodes.TRACK_CODE_LOWER_A, "b_ixvoza_online_e_htxqqnii_mc").addParam("order_id", String.valueOf(reminder.view_id)).sendClick();
            new RetailReminderReplyManager(v.getContext(), reminder.reminderId, reminder.wmUserId, reminder.view_id).sendReminderReply();
        });
    }

    /**
     * Needs a FragmentActivity, because the callback is bound to that activity's lifecycle and the
     * context is cast to Activity for the presenter key; any other context makes the tap do
     * nothing. The dialog shown here is dismissed by OrderMapCallback.
     */
    private void fetchAndOpenMap(@NonNull Context context, @NonNull Order order) {
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        ProgressDialog progressDialog = ProgressDialog.show(
                context,
                "",
                context.getString(R.string.retail_order_private_loading));
        // The presenter is keyed by the identity of the hosting activity.
        OrderPrivacyPresenter presenter = new OrderPrivacyPresenter(order, ObjectIdentity.identityOf((Activity) context));
        PresenterManager.getInstance().attach(
                presenter,
                new OrderMapCallback(
                        this,
                        ((FragmentActivity) context).getLifecycle(),
                        progressDialog,
                        context,
                        order));
    }

    /**
     * Called by OrderMapCallback with the privacy result; an empty or null address or phone is
     * replaced with "" before it is put into the route.
     */
    void openOrderMap(@NonNull Context context, @NonNull Order order, String address, String phone) {
        if (TextUtils.isEmpty(address)) {
            address = "";
        }
        if (TextUtils.isEmpty(phone)) {
            phone = "";
        }
        // The route extras carry the order number, delivery-area flag, coordinates, distance,
        // address, phone, view id and order time to the order map page.
        RouteBuilder routeBuilder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/order/ordermap");
        routeBuilder.putInt("customer_info_order_num", order.order_num);
        routeBuilder.putInt("customer_info_in_area", order.inArea);
        routeBuilder.putDouble("customer_info_address_longitude", order.addressLongitude);
        routeBuilder.putDouble("customer_info_address_latitude", order.addressLatitude);
        routeBuilder.putLong("customer_info_order_distance", order.orderDistance);
        routeBuilder.putString("customer_info_address", address);
        routeBuilder.putString("customer_info_phone", phone);
        routeBuilder.putLong("key_order_logistics_view_id", order.view_id);
        routeBuilder.putLong("key_order_logistics_order_time", order.customer_order_time);
        routeBuilder.launch(context);
    }

    /**
     * When phoneBtn is 0, the number is shown without a call icon. For any other value, the icon
     * opens the order dialog. For deleted users, both cases show the deleted-phone text in place
     * of the number.
     */
    private void bindPhone(@NonNull Context context, @NonNull Order order) {
        if (order.phoneBtn == 0) {
            phoneGroup.setVisibility(View.VISIBLE);
            if (OrderUtils.isUserDeletedOnly(order)) {
                phoneText.setText(R.string.retail_order_user_delete_phone);
            } else {
                phoneText.setText(order.recipientPhoneShow);
            }
            phoneIcon.setVisibility(View.GONE);
        } else {
            //展示电话按钮
            phoneGroup.setVisibility(View.VISIBLE);
            if (OrderUtils.isUserDeletedOnly(order)) {
                phoneText.setText(R.string.retail_order_user_delete_phone);
            } else {
                phoneText.setText(order.recipientPhoneShow);
            }
            phoneIcon.setVisibility(View.VISIBLE);
            phoneIcon.setOnClickListener(v -> {
                // The deleted-user check runs again at tap time, on the order captured when the
                // card was bound.
                if (OrderUtils.isUserDeletedOnly(order)) {
                    ToastUtils2.showToastRes(R.string.retail_order_user_delete_toast);
                } else {
                    OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_zunpq2mx_mc", order);
                    OrderDialogUtils.showRetailOrderDialogWhenReady(context, order);
                }
            });
        }
    }

    /**
     * IM is offered only when orderImValid is 1. The unread badge reads TagTypeRegistry by
     * wmUserId and shows only for a positive value; a null or zero value hides it.
     */
    private void bindIm(@NonNull Context context, @NonNull Order order) {
        //允许IM的订单才支持IM回复
        AppLogger.logInfo(TAG, "order.order_num: " + order.order_num + " - order.orderImValid: " + order.orderImValid);
        if (order.orderImValid == 1) {
            // 有未读消息时展示角标
            Integer messageState = TagTypeRegistry.getInstance().typeMap.get(order.wmUserId);
            imBadge.setVisibility(messageState != null && messageState > 0 ? View.VISIBLE : View.GONE);
            imEntryIcon.setVisibility(View.VISIBLE);
            bindImEntry(context, order);
            bindImGuide(context, order);
        } else {
            // The guide is hidden along with the entry, so it never shows without an IM button.
            imEntryIcon.setVisibility(View.GONE);
            imContentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A tap refuses deleted users with a toast; otherwise it reports the click and opens a session
     * through the IIM adapter, if one is registered.
     */
    private void bindImEntry(@NonNull Context context, @NonNull Order order) {
        imEntryIcon.setOnClickListener(v -> {
            if (OrderUtils.isUserDeletedOnly(order)) {
                ToastUtils2.showToastRes(R.string.retail_order_user_delete_toast);
                return;
            }
            OrderTrackReporter.reportOrderEntryClick(v.getContext(), order, host.name);
            OrderTrackReporter.reportOrderPageView("b_shangou_online_e_2vin57n0_mc", order);
            IIM adapter = AdapterManager.getInstance().getAdapterOrNull(IIM.class);
            if (adapter != null) {
                // The default reply text is prefilled only while the guide is on screen; the guide
                // is then marked closed so it stays hidden for the rest of the server day.
                String messageDefaultContent = imContentLayout.getVisibility() == View.VISIBLE ? order.imReplyDefaultContent : "";
                adapter.openSession(context, order.wmUserId, order.view_id, messageDefaultContent, null, -1);
            }
            if (imContentLayout.getVisibility() == View.VISIBLE) {
                hideImGuide(order);
            }
        });
    }

    /**
     * The guide shows only when all of these hold: the card is at position 0, guide content is
     * present, the host name contains OrderAcceptedFragment or equals HistoryOrderListFragment,
     * and the status is not 9. In any other case it is hidden.
     */
    private void bindImGuide(@NonNull Context context, @NonNull Order order) {
        AppLogger.logInfo(TAG, "IM imGuideContent: " + order.imGuideContent + " - position:" + orderPosition);
        AppLogger.logInfo(TAG, "currentPageName: " + host.name + " - order_status: " + order.order_status);
        // 询单提示仅展示在进行中和历史订单里面（只展示在第一个）
        if (orderPosition == 0 && !TextHighlightUtils.isEmptyOrNullText(order.imGuideContent) && !TextHighlightUtils.isEmptyOrNullText(host.name)
                && (host.name.contains("OrderAcceptedFragment") || ("HistoryOrderListFragment").equals(host.name))
                && !(order.order_status == 9)) {
            // hideImGuide stores a close time for this view_id; if that time falls on the same
            // server day, the guide stays hidden until the next day.
            if (!TimeUtil2.isSameDayAsServer(ImNoticeHelper.getCloseTime(order.view_id))) {
                imContentLayout.setVisibility(View.VISIBLE);
                imContentText.setText(order.imGuideContent);
                imContentText.setOnClickListener(v -> {
                    IIM iim = AdapterManager.getInstance().getAdapterOrNull(IIM.class);
                    if (iim != null) {
                        iim.openSession(context, order.wmUserId, order.view_id, order.imReplyDefaultContent, null, -1);
                    }
                    hideImGuide(order);
                });
                // Closing the guide hides it without opening a session.
                closeIcon.setOnClickListener(v -> {
                    hideImGuide(order);
                });
            } else {
                imContentLayout.setVisibility(View.GONE);
            }
        } else {
            imContentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the close time for this order before hiding the guide, which is what keeps
     * bindImGuide from showing it again the same day.
     */
    private void hideImGuide(@NonNull Order order) {
        ImNoticeHelper.setCloseTime(order.view_id);
        imContentLayout.setVisibility(View.GONE);
    }

    /**
     * Names longer than four characters are cut to their first three characters plus "...". For
     * example, a five-character name shows three characters and the ellipsis, while a
     * four-character name is shown whole. A null name shows empty text.
     */
    private void bindName(@NonNull Order order) {
        if (OrderUtils.isUserDeletedOnly(order)) {
            customerNameText.setText(R.string.retail_order_user_delete_name);
        } else if (order.customer_name != null) {
            if (order.customer_name.length() > 4) {
                String placeholder = order.customer_name.substring(0, 3) + "...";
                customerNameText.setText(placeholder);
            } else {
                customerNameText.setText(order.customer_name);
            }
        } else {
            customerNameText.setText("");
        }
    }

    /**
     * Tags are hidden for orders with a valid preMaker, for deleted users, and when the tip list
     * is null or empty; otherwise they are rebuilt on every bind.
     */
    private void bindTags(@NonNull Context context, @NonNull Order order) {
        //代客预约单不显示客户标签, 订单已经被删除的也不显示
        if ((order.preMaker != null && order.preMakerValid != 0) || OrderUtils.isUserDeletedOnly(order) || CollectionUtil.isEmpty(order.userTipsList)) {
            attrsLayout.setVisibility(View.GONE);
        } else {
            List<LabelStyle> tags = buildTagItems(context, order.userTipsList);
            attrsLayout.setVisibility(View.VISIBLE);
            // Limits the tags to a single row.
            attrsLayout.setMaxLine(1);
            FlowLayoutHelper.populate(attrsLayout, tags, context);
        }
    }

    /**
     * Builds one label per non-null tip, keeping list order; null entries are skipped.
     */
    private List<LabelStyle> buildTagItems(@NonNull Context context, ArrayList<TipLabel> fetchList) {
        List<LabelStyle> items = new ArrayList<>();
        for (TipLabel tag : fetchList) {
            if (tag == null) {
                continue;
            }
            items.add(buildTagItem(context, tag));
        }
        return items;
    }

    private LabelStyle buildTagItem(@NonNull Context context, TipLabel tip) {
        // Converts 4 dp and 5 dp to pixels, truncating with the int cast; at a density of 2.0 this
        // gives an 8 px margin and 10 px padding.
        int marginHorizontal = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                context.getResources().getDisplayMetrics());
        int paddingHorizontal = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                context.getResources().getDisplayMetrics());

        LabelStyle.Builder builder = new LabelStyle.Builder(context);
        // The color comes from getColor as a resolved color value.
        builder.textColorRes = context.getResources().getColor(R.color.retail_order_color_gray_666666);
        builder.backgroundRes = Paladin.trace(R.drawable.retail_order_basic_bg_customer_attrs);
        // The tip type becomes the label text and the tip info becomes its description.
        builder.text = tip.type;
        builder.description = tip.info;
        builder.paddingHorizontal = paddingHorizontal;
        builder.paddingVertical = 0;
        builder.marginVertical = 0;
        builder.marginHorizontal = marginHorizontal;
        return builder.build();
    }

    @Override
    public void onBind() {
        super.onBind();
        divider.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        divider.setVisibility(View.GONE);
    }

    /**
     * Same request pattern as fetchAndOpenMap, but PrivateInfoCallback may open a secure image and
     * then rebinds this card.
     */
    private void fetchAndShowPrivateImage(@NonNull Context context, @NonNull Order order) {
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        ProgressDialog progressDialog = ProgressDialog.show(
                context,
                "",
                context.getString(R.string.retail_order_private_loading));
        PresenterManager.getInstance().attach(
                new OrderPrivacyPresenter(order, ObjectIdentity.identityOf((Activity) context)),
                new PrivateInfoCallback(
                        this,
                        ((FragmentActivity) context).getLifecycle(),
                        progressDialog,
                        context,
                        order));
    }

    /**
     * Clears the click listener, distance views and compound drawables first, so nothing set by an
     * earlier bind carries over into this one.
     */
    private void bindAddress(@NonNull Context context, @NonNull Order order) {
        addressText.setOnClickListener(null);
        distanceText.setVisibility(View.GONE);
        distanceDivider.setVisibility(View.GONE);
        ApiCompatUtil.setCompoundDrawables(addressText, -1, -1, -1, -1);

        // The whole address block is hidden when the print receipt asks to hide address tips, or
        // when the user is deleted.
        if ((order.printReceipt != null && order.printReceipt.showHideAddressTips == 1) || OrderUtils.isUserDeletedOnly(order)) {
            addressContainer.setVisibility(View.GONE);
            return;
        }


        addressContainer.setVisibility(View.VISIBLE);
        // For a forbidden address, an expired privacy protection shows the
        // address-and-phone-hidden text (a different string when a preMaker is valid). Otherwise
        // it shows the location-hidden text.
        if (OrderUtil.isAddressForbidden(order)) {
            if (OrderUtil.isPrivacyProtectExpired(order)) {
                AppLogger.log("hide customer address && phone");
                if (order.preMaker != null && order.preMakerValid != 0) {
                    addressText.setText(R.string.retail_order_basic_customer_privacy_address);
                } else {
                    addressText.setText(R.string.retail_order_customer_privacy_address);
                }
            } else {
                AppLogger.log("hide customer address");
                addressText.setText(R.string.retail_order_customer_privacy_location);
            }
        } else {
            // An empty address shows a "show user information" button with a right arrow, and
            // tapping it fetches the private info. The distance is still shown: for example, 2350
            // m passes 2.35 to formatHalfUp, while any value under 1000 uses the fixed
            // less-than-one-kilometre text.
            if (TextUtils.isEmpty(order.customer_address)) {
                distanceText.setVisibility(View.VISIBLE);
                distanceDivider.setVisibility(View.VISIBLE);
                if (order.orderDistance >= 1000) {
                    distanceText.setText(context.getString(R.string.retail_order_basic_distance_more_than_one_kilo,
                            NumberFormatUtils.formatHalfUp(order.orderDistance / 1000D)));
                } else {
                    distanceText.setText(context.getString(R.string.retail_order_basic_distance_less_than_one_kilo));
                }
                addressText.setText(R.string.retail_order_show_user_information_btn);
                addressText.setOnClickListener(v -> {
                    OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_sezrvlf6_mc", order);
                    fetchAndShowPrivateImage(context, order);
                });
                ApiCompatUtil.setCompoundDrawables(addressText, -1, -1, Paladin.trace(R.drawable.retail_order_basic_right_icon), -1);
                addressText.setCompoundDrawablePadding(4);
            } else {
                distanceText.setVisibility(View.GONE);
                distanceDivider.setVisibility(View.GONE);
                // Latitude and longitude both equal to 0 are treated as missing coordinates, so
                // the address is shown with the unknown-distance text and the distance views stay
                // hidden.
                if (NumberUtils.doubleEquals(order.addressLatitude, 0) && NumberUtils.doubleEquals(order.addressLongitude, 0)) {
                    //无经纬度信息
                    addressText.setText(context.getString(R.string.retail_order_basic_custom_address_unknown_distance, order.customer_address));
                } else if (order.inArea == 0) {
                    //线下不可送
                    addressText.setText(context.getString(R.string.retail_order_basic_custom_address_unreachable_for_logistics, order.customer_address));
                } else {
                    // For example, 999 shows the less-than-one-kilometre text, while 1000 passes
                    // 1.0 to formatHalfUp; in both cases the plain address is shown beside the
                    // distance.
                    if (order.orderDistance >= 1000) {
                        distanceText.setVisibility(View.VISIBLE);
                        distanceDivider.setVisibility(View.VISIBLE);
                        distanceText.setText(context.getString(R.string.retail_order_basic_distance_more_than_one_kilo,
                                NumberFormatUtils.formatHalfUp(order.orderDistance / 1000D)));
                        addressText.setText(order.customer_address);
                    } else {
                        distanceText.setVisibility(View.VISIBLE);
                        distanceDivider.setVisibility(View.VISIBLE);
                        distanceText.setText(context.getString(R.string.retail_order_basic_distance_less_than_one_kilo));
                        addressText.setText(order.customer_address);
                    }
                }
            }
        }
    }

}
