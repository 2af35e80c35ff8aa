/*
 * Renders the customer section of an order card: tip labels, customer name, IM entry with badge
 * and guide bubble, phone, address with distance, reminder banner, and map icon. bindView caches
 * every view first, and bindOrderWithFlags stores the list position and calls renderOrder, which
 * runs the render steps against those cached fields. The render steps set both the shown and the
 * hidden state on their branches, so when PrivateInfoCallback calls renderOrder again, nothing
 * from the earlier render is left behind. Tapping the map icon or the "show information" address
 * text requests privacy data through OrderPrivacyPresenter while a progress dialog is shown.
 * OrderMapCallback then opens the map route, and PrivateInfoCallback may open an image viewer
 * before re-rendering the card.
 */
package com.sankuai.meituan.retail.card2.basic;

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
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.Reminder;
import com.sankuai.meituan.retail.card.base.OrderDialogUtils;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.meituan.retail.card.basic.ImNoticeHelper;
import com.sankuai.meituan.retail.card.basic.OrderPrivacyPresenter;
import com.sankuai.meituan.retail.card.reminder.RetailReminderReplyManager;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.AppContext;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.baseui.flowlayout.LabelStyle;
import com.sankuai.wme.baseui.flowlayout.LabelViewFactory;
import android.text.format.DateUtils;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.TipLabel;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.utils.TextViewUtils;
import com.sankuai.wme.utils.ToastUtils;
import com.sankuai.wme.utils.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderBasicCard extends BaseOrderCard {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = OrderBasicCard.class.getSimpleName();

    static {
        Paladin.record(6073201947816416182L);
    }

    /**
     * View fields filled by bindView; they stay null until it runs, and the render methods use
     * them without null checks.
     */
    public TextView customerNameView;
    public TextView recipientPhoneView;
    public Group recipientPhoneGroup;
    public ImageView mapIcon;
    public ImageView phoneIcon;
    public TextView modifyTagView;

    public ImageView imEntryIcon;
    public ImageView imBadgeIcon;
    public FlowLayout attrsLayout;
    public TextView distanceView;
    public View distanceDividerView;
    public TextView addressView;
    public TextView addressPositionView;
    public ConstraintLayout addressPositionContainer;
    public ConstraintLayout addressContainer;

    public LinearLayout imContentLayout;
    public TextView imContentView;
    public ImageView closeIcon;

    public View dividerView;

    /**
     * List position from bindOrderWithFlags; renderImGuide shows the IM guide bubble only when
     * this is 0, so it must be set before renderOrder runs.
     */
    public int position;

    @Override
    public final void bindView(View itemView) {
        super.bindView(itemView);

        customerNameView = itemView.findViewById(R.id.txt_order_customer_name);
        recipientPhoneView = itemView.findViewById(R.id.recipient_phone_show);
        recipientPhoneGroup = itemView.findViewById(R.id.recipient_phone_show_ly);
        mapIcon = itemView.findViewById(R.id.img_order_shop_location);
        phoneIcon = itemView.findViewById(R.id.iv_icon_order_phone);
        modifyTagView = itemView.findViewById(R.id.recipient_modify_tag);

        imEntryIcon = itemView.findViewById(R.id.iv_order_im_entry);
        imBadgeIcon = itemView.findViewById(R.id.iv_order_im_badge);
        attrsLayout = itemView.findViewById(R.id.fl_order_customer_attrs);
        distanceView = itemView.findViewById(R.id.txt_order_customer_distance);
        distanceDividerView = itemView.findViewById(R.id.txt_order_customer_divider);
        addressView = itemView.findViewById(R.id.txt_order_customer_address);
        addressContainer = itemView.findViewById(R.id.cl_order_customer_address_container);
        addressPositionView = itemView.findViewById(R.id.txt_order_customer_address_position);
        addressPositionContainer = itemView.findViewById(R.id.cl_order_customer_address_position_container);

        imContentLayout = itemView.findViewById(R.id.ll_im_content);
        imContentView = itemView.findViewById(R.id.im_content);
        closeIcon = itemView.findViewById(R.id.img_close);

        reminderContainer = itemView.findViewById(R.id.cl_reminder_container);
        reminderTimeView = itemView.findViewById(R.id.tv_reminder_time);
        reminderTitleView = itemView.findViewById(R.id.tv_reminder_title);
        reminderReplyView = itemView.findViewById(R.id.tv_reminder_reply);
        reminderReplyStatusView = itemView.findViewById(R.id.tv_reminder_reply_status);

        dividerView = itemView.findViewById(R.id.divider);

    }

    @Override
    public final int getType2() {
        // Returns the item layout resource, passed through Paladin.trace like the other resource
        // ids in this card.
        return Paladin.trace(R.layout.retail_order_basic_item_new);
    }

    @Override
    public final void bindOrderWithFlags(@NonNull final Context context, @NonNull final Order order, boolean showActionsOnly, boolean switchSubStatus, int position) {
        this.position = position;
        renderOrder(context, order);
    }

    /**
     * Package-private so PrivateInfoCallback can re-render the card with the same context and
     * order after privacy data loads.
     */
    void renderOrder(@NonNull final Context context, @NonNull final Order order) {
        // 绘制标签信息
        renderTips(context, order);
        // 买家姓名
        renderCustomerName(order);
        // IM 相关
        renderIm(context, order);
        // 顾客手机
        renderPhone(context, order);
        // 地址
        renderAddress(context, order);


        // 催单信息
        if (!order.isNewOrder() && order instanceof Reminder && (order.preMaker == null || order.preMakerValid == 0)) {
            // The banner appears only for non-new orders that are Reminder instances with no valid
            // preMaker; every other case hides it, so a banner from an earlier render does not
            // persist.
            renderReminder(context, (Reminder) order);
        } else {
            reminderContainer.setVisibility(View.GONE);
        }

        // ＩＣＯＮ
        if (order.order_status == 9) {
            // Status 9 switches all three icons to grey variants; renderReminder and renderImGuide
            // branch on the same status value.
            mapIcon.setImageResource(Paladin.trace(R.drawable.retail_order_basic_map_grey_icon));
            phoneIcon.setImageResource(Paladin.trace(R.drawable.retail_order_basic_phone_grey_icon));
            imEntryIcon.setImageResource(Paladin.trace(R.drawable.retail_order_basic_im_grey_icon));
        } else {
            mapIcon.setImageResource(Paladin.trace(R.drawable.retail_order_basic_map_icon));
            phoneIcon.setImageResource(Paladin.trace(R.drawable.retail_order_basic_phone_icon));
            imEntryIcon.setImageResource(Paladin.trace(R.drawable.retail_order_basic_im_icon));
        }
        // 地址被隐藏或用户已注销时，不显示地图图标
        if (OrderUtil.isAddressForbidden(order) || OrderUtils.isUserDeletedOnly(order)) {
            // The map icon is hidden when the address is forbidden or the user is deleted, because
            // its tap leads to fetchPrivateInfo and the order map.
            mapIcon.setVisibility(View.GONE);
        } else {
            mapIcon.setVisibility(View.VISIBLE);
        }
        // A new listener is set on each render, so a tap always uses the order from the latest
        // render.
        mapIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // bi 上报
                OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_16bhn3lz_mc", order);
                // 获取隐私信息后打开订单地图
                fetchPrivateInfo(context, order);
            }
        });
    }

    /**
     * Reminder banner views, assigned in bindView along with the other views.
     */
    public ConstraintLayout reminderContainer;
    public TextView reminderTimeView;
    public TextView reminderTitleView;
    public TextView reminderReplyView;
    public TextView reminderReplyStatusView;

    /**
     * An empty or missing reminderOrderList hides the banner and returns. Otherwise the title
     * shows the list size, for example 3 with three entries, and the time and reply state come
     * from the last entry only.
     */
    private void renderReminder(@NonNull Context context, @NonNull final Reminder reminder) {
        if (com.sankuai.wme.utils.CollectionUtils.isEmpty(reminder.reminderOrderList)) {
            reminderContainer.setVisibility(View.GONE);
            return;
        }

        reminderContainer.setVisibility(View.VISIBLE);

        Reminder.ReminderOrder reminderOrder =
                reminder.reminderOrderList.get(reminder.reminderOrderList.size() - 1);
        reminderTitleView.setText(
                context.getString(R.string.retail_order_string_reminder_content, reminder.reminderOrderList.size()));
        if (!TextUtils.isEmpty(reminderOrder.reminderTime)) {
            reminderTimeView.setVisibility(View.VISIBLE);
            reminderTimeView.setText(reminderOrder.reminderTime);
        } else {
            reminderTimeView.setVisibility(View.GONE);
        }

        // There are three banner states. With no response and status 9, it shows red text with the
        // "un-reply" label. With no response and any other status, it shows white text with the
        // reply button. When a response exists, it shows red text with the "reply" label and no
        // button.
        if (StringUtils.isEmpty(reminderOrder.responseContent)) {
            if (reminder.order_status == 9) {
                reminderContainer.setBackgroundResource(Paladin.trace(R.drawable.retail_order_reminder_not_reply_notice_bg));
                reminderTimeView.setTextColor(context.getResources().getColor(R.color.red_FF192D));
                reminderTitleView.setTextColor(context.getResources().getColor(R.color.red_FF192D));
                reminderReplyStatusView.setVisibility(View.VISIBLE);
                reminderReplyView.setVisibility(View.GONE);
                reminderReplyStatusView.setText(R.string.retail_order_string_reminder_un_reply);
            } else {
                reminderContainer.setBackgroundResource(Paladin.trace(R.drawable.retail_order_reminder_notice_bg));
                reminderTimeView.setTextColor(context.getResources().getColor(R.color.white));
                reminderTitleView.setTextColor(context.getResources().getColor(R.color.white));
                reminderReplyStatusView.setVisibility(View.GONE);
                reminderReplyView.setVisibility(View.VISIBLE);
            }
        } else {
            reminderContainer.setBackgroundResource(Paladin.trace(R.drawable.retail_order_reminder_not_reply_notice_bg));
            reminderTimeView.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            reminderTitleView.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            reminderReplyStatusView.setVisibility(View.VISIBLE);
            reminderReplyView.setVisibility(View.GONE);
            reminderReplyStatusView.setText(R.string.retail_order_string_reminder_reply);
        }

        // The listener is attached even when the reply view is hidden; a tap sends a reply using
        // the reminder's reminderId, wmUserId and view_id.
        reminderReplyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_htxqqnii_mc", reminder);
                new RetailReminderReplyManager(view.getContext(), reminder.reminderId, reminder.wmUserId,
                        reminder.view_id).sendReminderReply();
            }
        });
    }

    /**
     * 获取隐私包数据以获取位置
     */
    private void fetchPrivateInfo(@NonNull final Context context, @NonNull Order order) {
        // A non-Activity context returns without any feedback. The context is also expected to be
        // a FragmentActivity, because the callback is bound to its lifecycle.
        if (!(context instanceof Activity)) {
            return;
        }
        final ProgressDialog dialog = ProgressDialog.show(context, "", context.getString(R.string.retail_order_private_loading));
        PresenterManager.getInstance()
                .attach(new OrderPrivacyPresenter(order, ObjectIdentity.identityOf((Activity) context)),
                        new OrderMapCallback(this, ((FragmentActivity) context).getLifecycle(), dialog, context, order));
    }

    /**
     * Called by OrderMapCallback with privacy data. A null or empty address or phone becomes ""
     * before it is put on the route, and all other extras are copied straight from the order.
     */
    void openOrderMap(@NonNull final Context context, @NonNull final Order order, String address, String phone) {
        address = TextUtils.isEmpty(address) ? "" : address;
        phone = TextUtils.isEmpty(phone) ? "" : phone;
        RouteBuilder route = MemoryGcHook.createRoute(AppContext.get(), "/retail/order/ordermap");
        route.putInt("customer_info_order_num", order.order_num);
        route.putInt("customer_info_in_area", order.inArea);
        route.putDouble("customer_info_address_longitude", order.addressLongitude);
        route.putDouble("customer_info_address_latitude", order.addressLatitude);
        route.putLong("customer_info_order_distance", order.orderDistance);
        route.putString("customer_info_address", address);
        route.putString("customer_info_phone", phone);
        route.putLong("key_order_logistics_view_id", order.view_id);
        route.putLong("key_order_logistics_order_time", order.customer_order_time);
        route.launch(context);
    }

    /**
     * Both phoneBtn branches show the number group, and a deleted user gets a placeholder text
     * instead of the number. Only the call icon and its tap handler depend on phoneBtn being
     * non-zero.
     */
    private void renderPhone(@NonNull final Context context, @NonNull final Order order) {
        if (order.phoneBtn == 0) {
            recipientPhoneGroup.setVisibility(View.VISIBLE);
            if (OrderUtils.isUserDeletedOnly(order)) {
                recipientPhoneView.setText(R.string.retail_order_user_delete_phone);
            } else {
                recipientPhoneView.setText(order.recipientPhoneShow);
            }
            phoneIcon.setVisibility(View.GONE);
        } else {
            recipientPhoneGroup.setVisibility(View.VISIBLE);
            if (OrderUtils.isUserDeletedOnly(order)) {
                recipientPhoneView.setText(R.string.retail_order_user_delete_phone);
            } else {
                recipientPhoneView.setText(order.recipientPhoneShow);
            }
            phoneIcon.setVisibility(View.VISIBLE);
            phoneIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion is checked again at tap time, so the toast shows instead of the
                    // dialog if the user is deleted.
                    if (OrderUtils.isUserDeletedOnly(order)) {
                        ToastUtils.show(R.string.retail_order_user_delete_toast);
                        return;
                    }
                    // bi 上报:点击手机
                    OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_zunpq2mx_mc", order);
                    OrderDialogUtils.showRetailOrderDialogWhenReady(context, order);
                }
            });
        }

        // The modify tag needs both a non-null commonExtendAttr and its modifyRecipientInfo flag
        // set.
        if (order.commonExtendAttr != null && order.commonExtendAttr.modifyRecipientInfo) {
            modifyTagView.setVisibility(View.VISIBLE);
        } else {
            modifyTagView.setVisibility(View.GONE);
        }

    }

    /**
     * 代表显示IM角标及消息会话引导
     */
    private static final int IM_ORDER_VALID_SHOW_GUIDE = 1;

    private void renderIm(@NonNull Context context, @NonNull final Order order) {
        LogUtils.logWithTag(TAG, "order.order_num: " + order.order_num + " - order.orderImValid: " + order.orderImValid);
        // Any orderImValid value other than 1 hides the entry icon and the guide bubble, then
        // returns before the badge and click handler are touched.
        if (order.orderImValid != IM_ORDER_VALID_SHOW_GUIDE) {
            imEntryIcon.setVisibility(View.GONE);
            imContentLayout.setVisibility(View.GONE);
            return;
        }
        imEntryIcon.setVisibility(View.VISIBLE);

        // Badge判断
        Integer integer = com.sankuai.meituan.retail.common.im.message.TagTypeRegistry.getInstance().typeMap.get(order.wmUserId);
        imBadgeIcon.setVisibility((integer != null && integer > 0) ? View.VISIBLE : View.GONE);
        // 绑定ICON跳转
        bindImClick(context, order);
        // 绘制消息引导
        renderImGuide(context, order);
    }

    /**
     * The guide's default reply text is passed as prefill only if the bubble is visible at tap
     * time. The bubble is then cleared even when no IIM adapter is registered and no session
     * opens.
     */
    private void bindImClick(@NonNull final Context context, @NonNull final Order order) {
        imEntryIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 用户已注销时不允许跳转IM页面
                if (OrderUtils.isUserDeletedOnly(order)) {
                    ToastUtils.show(R.string.retail_order_user_delete_toast);
                    return;
                }
                OrderTrackReporter.reportOrderEntryClick(v.getContext(), order, host.name);
                OrderTrackReporter.reportOrderPageView("b_shangou_online_e_2vin57n0_mc", order);

                IIM im = AdapterManager.getInstance().getAdapterOrNull(IIM.class);
                if (im != null) {
                    im.openSession(context, order.wmUserId, order.view_id,
                            (OrderBasicCard.this.imContentLayout.getVisibility() == View.VISIBLE ? order.imReplyDefaultContent :
                                    ""), null, -1);
                }
                if (OrderBasicCard.this.imContentLayout.getVisibility() == View.VISIBLE) {
                    clearImGuide(order);
                }
            }
        });
    }

    /**
     * 满足条件时绘制消息引导（气泡）
     */
    private void renderImGuide(@NonNull final Context context, @NonNull final Order order) {
        boolean showGuidance = false;
        LogUtils.logWithTag(TAG, "IM imGuideContent: " + order.imGuideContent + " - position:" + position);
        LogUtils.logWithTag(TAG, "currentPageName: " + host.name + " - order_status: " + order.order_status);
        if (position == 0 && !StringUtils.isEmpty(order.imGuideContent)
                && !StringUtils.isEmpty(host.name)
                && (host.name.contains("OrderAcceptedFragment") || "HistoryOrderListFragment".equals(host.name))
                && order.order_status != 9) {
            if (!DateUtils.isToday(ImNoticeHelper.getCloseTime(order.view_id))) {
                showGuidance = true;
            }
        }
        if (showGuidance) {
            imContentLayout.setVisibility(View.VISIBLE);
            imContentView.setText(order.imGuideContent);

            // A tap on the bubble text opens the IM session prefilled with imReplyDefaultContent,
            // then records the close time.
            imContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IIM im = AdapterManager.getInstance().getAdapterOrNull(IIM.class);
                    if (im != null) {
                        im.openSession(context, order.wmUserId, order.view_id, order.imReplyDefaultContent, null, -1);
                    }

                    clearImGuide(order);
                }
            });

            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearImGuide(order);
                }
            });
        } else {
            imContentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showDivider() {
        super.showDivider();
        dividerView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideDivider() {
        super.hideDivider();
        dividerView.setVisibility(View.GONE);
    }

    /**
     * Stores the close time for this view_id, which is what suppresses the bubble in renderImGuide
     * for the rest of the day, then hides it right away.
     */
    private void clearImGuide(@NonNull Order order) {
        ImNoticeHelper.setCloseTime(order.view_id);
        imContentLayout.setVisibility(View.GONE);
    }

    /**
     * A deleted user gets a fixed placeholder and a null name gets "". Names longer than 4
     * characters keep only their first 3 plus "...", so "Alexander" becomes "Ale...", while a
     * 4-character name shows in full.
     */
    private void renderCustomerName(@NonNull Order order) {
        if (OrderUtils.isUserDeletedOnly(order)) {
            customerNameView.setText(R.string.retail_order_user_delete_name);
        } else if (order.customer_name != null) {

            String name = order.customer_name;

            if (order.customer_name.length() > 4) {
                name = name.substring(0, 3) + "...";
                customerNameView.setText(name);
            } else {
                customerNameView.setText(order.customer_name);
            }

        } else {
            customerNameView.setText("");
        }
    }

    private void renderTips(@NonNull Context context, @NonNull Order order) {
        // Labels show only when there is no valid preMaker, the user is not deleted, and
        // userTipsList is non-empty; they are limited to a single line.
        if ((order.preMaker == null || order.preMakerValid == 0) && !OrderUtils.isUserDeletedOnly(order) && !com.sankuai.wme.utils.CollectionUtils.isEmpty(order.userTipsList)) {
            List<LabelStyle> tipItems = buildTipItems(context, order.userTipsList);
            attrsLayout.setVisibility(View.VISIBLE);
            attrsLayout.setMaxLine(1);
            LabelViewFactory.updateLabels(attrsLayout, tipItems, context);
        } else {
            attrsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one label per tip, keeping the list order.
     */
    private List<LabelStyle> buildTipItems(@NonNull Context context, ArrayList<TipLabel> tips) {
        List<LabelStyle> result = new ArrayList<>();
        for (TipLabel tip : tips) {
            result.add(buildTipItem(context, tip));
        }
        return result;
    }

    private LabelStyle buildTipItem(@NonNull Context context, TipLabel tip) {
        // A 4dp horizontal margin and a 5dp horizontal padding are converted to pixels and
        // truncated by the int cast; at density 2.0 this gives 8 px and 10 px.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                context.getResources().getDisplayMetrics());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                context.getResources().getDisplayMetrics());
        LabelStyle.Builder builder = new LabelStyle.Builder(
                context);
        builder.textColorRes = context.getResources().getColor(R.color.retail_order_color_gray_666666);
        builder.backgroundRes = Paladin.trace(R.drawable.retail_order_basic_bg_customer_attrs);
        // The label text comes from tip.type and its description from tip.info.
        builder.text = tip.type;
        builder.description = tip.info;
        builder.paddingHorizontal = padding;
        builder.paddingVertical = 0;
        builder.marginVertical = 0;
        builder.marginHorizontal = margin;
        return builder.build();
    }

    /**
     * Follows the same request flow as fetchPrivateInfo, but the result goes to
     * PrivateInfoCallback, which may open the private image and then re-renders the card.
     */
    private void startPrivateImage(@NonNull final Context context, @NonNull final Order order) {
        if (!(context instanceof Activity)) {
            return;
        }
        final ProgressDialog dialog = ProgressDialog.show(context, "", context.getString(R.string.retail_order_private_loading));
        PresenterManager.getInstance().attach(new OrderPrivacyPresenter(order, ObjectIdentity.identityOf((Activity) context)),
                new PrivateInfoCallback(this, ((FragmentActivity) context).getLifecycle(), dialog, context, order));
    }

    private void renderAddress(@NonNull final Context context, @NonNull final Order order) {
        // The click listener, distance, divider and delivery position are reset first, because
        // only some branches below turn them back on.
        addressView.setOnClickListener(null);
        distanceView.setVisibility(View.GONE);
        distanceDividerView.setVisibility(View.GONE);
        addressPositionContainer.setVisibility(View.GONE);

        // Clears the right arrow drawable that the empty-address branch may have added on an
        // earlier render.
        TextViewUtils.setCompoundDrawables(addressView, -1, -1, -1, -1);
        // The address block is hidden when the receipt's showHideAddressTips is 1 or the user is
        // deleted. A forbidden address shows only privacy text, chosen by protection expiry and by
        // whether a valid preMaker exists.
        if ((order.printReceipt != null && order.printReceipt.showHideAddressTips == 1) || OrderUtils.isUserDeletedOnly(order)) {
            addressContainer.setVisibility(View.GONE);
        } else {
            addressContainer.setVisibility(View.VISIBLE);
            if (OrderUtil.isAddressForbidden(order)) {
                if (OrderUtil.isPrivacyProtectExpired(order)) {
                    LogUtils.log("hide customer address && phone");
                    if (order.preMaker != null && order.preMakerValid != 0) {
                        addressView.setText(R.string.retail_order_basic_customer_privacy_address);
                    } else {
                        addressView.setText(R.string.retail_order_customer_privacy_address);
                    }
                } else {
                    LogUtils.log("hide customer address");
                    addressView.setText(R.string.retail_order_customer_privacy_location);
                }
            } else {
                // With no address text, the distance is shown, and the address line becomes a
                // tappable "show information" prompt that starts startPrivateImage.
                if (TextUtils.isEmpty(order.customer_address)) {
                    // 显示距离+点击按钮
                    distanceView.setVisibility(View.VISIBLE);
                    distanceDividerView.setVisibility(View.VISIBLE);
                    // Distances of 1000 or more are shown in kilometres; for example, 2350 becomes
                    // 2.35 and is passed to formatHalfUp. Anything below 1000 uses the fixed
                    // less-than-one-kilometre string.
                    if (order.orderDistance >= 1000) {
                        distanceView.setText(context
                                .getString(
                                        R.string.retail_order_basic_distance_more_than_one_kilo, NumberFormatUtils.formatHalfUp(order.orderDistance / 1000.0)));

                    } else {
                        distanceView.setText(context.getString(R.string.retail_order_basic_distance_less_than_one_kilo));
                    }
                    addressView.setText(R.string.retail_order_show_user_information_btn);
                    addressView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_sezrvlf6_mc", order);
                            OrderBasicCard.this.startPrivateImage(context, order);
                        }
                    });
                    TextViewUtils.setCompoundDrawables(addressView, -1, -1, Paladin.trace(R.drawable.retail_order_basic_right_icon), -1);
                    // The drawable padding is in pixels, so it is 4 px and does not scale with
                    // density.
                    addressView.setCompoundDrawablePadding(4);
                } else {
                    // The delivery position row appears only when noFaceDeliveryInfo exists with a
                    // non-empty deliveryPosition; otherwise it stays hidden from the reset above.
                    if (order.noFaceDeliveryInfo != null && !TextUtils.isEmpty(order.noFaceDeliveryInfo.deliveryPosition)) {
                        addressPositionContainer.setVisibility(View.VISIBLE);
                        addressPositionView.setText(order.noFaceDeliveryInfo.deliveryPosition);
                    }
                    distanceView.setVisibility(View.GONE);
                    distanceDividerView.setVisibility(View.GONE);
                    // Both coordinates equal to 0.0 count as an unknown location. That check comes
                    // before the inArea and distance checks, so such an order never shows a
                    // distance.
                    if (NumberUtils.doubleEquals(order.addressLatitude, 0.0) && NumberUtils.doubleEquals(order.addressLongitude, 0.0)) {
                        addressView.setText(context.getString(R.string.retail_order_basic_custom_address_unknown_distance,
                                order.customer_address));
                    } else if (order.inArea == 0) {
                        // 不在配送范围内，只显示地址文本
                        addressView.setText(context.getString(R.string.retail_order_basic_custom_address_unreachable_for_logistics,
                                order.customer_address));
                    } else if (order.orderDistance >= 1000) {
                        distanceView.setVisibility(View.VISIBLE);
                        distanceDividerView.setVisibility(View.VISIBLE);
                        distanceView.setText(context
                                .getString(
                                        R.string.retail_order_basic_distance_more_than_one_kilo, NumberFormatUtils.formatHalfUp(order.orderDistance / 1000.0)));
                        addressView.setText(order.customer_address);
                    } else {
                        // 距离不足一公里 + 地址
                        distanceView.setVisibility(View.VISIBLE);
                        distanceDividerView.setVisibility(View.VISIBLE);
                        distanceView.setText(context.getString(R.string.retail_order_basic_distance_less_than_one_kilo));
                        addressView.setText(order.customer_address);
                    }
                }
            }
        }
    }
}
