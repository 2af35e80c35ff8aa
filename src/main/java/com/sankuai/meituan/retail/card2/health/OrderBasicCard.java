/*
 * Renders the customer section of an order card: customer tags, name, IM entry and guide bubble,
 * phone, address or distance, reminder banner and map button. bindView looks up each child view
 * once. bindOrderWithFlags then stores the list position and calls renderOrder, which runs each
 * render step in a fixed sequence and attaches click handlers that capture the current context and
 * order. The map tap and the address-reveal tap each show a progress dialog and attach an
 * OrderPrivacyPresenter. The two callback classes in this package receive its result, and the
 * image one calls renderOrder again so the card redraws with the stored position.
 */
package com.sankuai.meituan.retail.card2.health;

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
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.baseui.flowlayout.LabelStyle;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.TipLabel;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.Logger2;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * All view fields stay null until bindView fills them, so every render method needs bindView to
 * have run first or the first setVisibility or setText call throws.
 */
public class OrderBasicCard extends BaseOrderCard {

    public static final String logTag = OrderBasicCard.class.getSimpleName();
    public ConstraintLayout addressContainer;
    public TextView addressView;
    public TextView recipientPhoneView;
    public Group recipientPhoneGroup;
    public ImageView phoneIcon;
    public TextView customerNameView;
    public ImageView mapIcon;
    public TextView distanceView;
    public View distanceDivider;
    public ImageView imBadgeIcon;
    public LinearLayout imContentLayout;
    public TextView imContentView;
    public ImageView closeIcon;
    public ImageView imEntryIcon;
    public FlowLayout customerAttrsLayout;
    public ConstraintLayout reminderContainer;
    public TextView reminderTimeView;
    public TextView reminderTitleView;
    public TextView reminderReplyView;
    public TextView reminderReplyStatusView;
    /**
     * List index saved by bindOrderWithFlags; renderImGuide reads it, so later re-renders from
     * PrivateInfoImageCallback still apply the first-position rule.
     */
    public int position;
    public View divider;

    @Override
    public final int getType2() {
        // The returned id is the card's layout, passed through the trace helper; that layout must
        // contain every id looked up in bindView.
        return Paladin.trace(R.layout.retail_health_order_basic_item_new);
    }

    @Override
    public final void bindView(View view) {
        super.bindView(view);

        customerNameView = view.findViewById(R.id.txt_order_customer_name);
        recipientPhoneView = view.findViewById(R.id.recipient_phone_show);
        recipientPhoneGroup = view.findViewById(R.id.recipient_phone_show_ly);
        mapIcon = view.findViewById(R.id.img_order_shop_location);
        phoneIcon = view.findViewById(R.id.iv_icon_order_phone);
        imEntryIcon = view.findViewById(R.id.iv_order_im_entry);
        imBadgeIcon = view.findViewById(R.id.iv_order_im_badge);
        customerAttrsLayout = view.findViewById(R.id.fl_order_customer_attrs);
        distanceView = view.findViewById(R.id.txt_order_customer_distance);
        distanceDivider = view.findViewById(R.id.txt_order_customer_divider);
        addressView = view.findViewById(R.id.txt_order_customer_address);
        addressContainer = view.findViewById(R.id.cl_order_customer_address_container);
        imContentLayout = view.findViewById(R.id.ll_im_content);
        imContentView = view.findViewById(R.id.im_content);
        closeIcon = view.findViewById(R.id.img_close);
        reminderContainer = view.findViewById(R.id.cl_reminder_container);
        reminderTimeView = view.findViewById(R.id.tv_reminder_time);
        reminderTitleView = view.findViewById(R.id.tv_reminder_title);
        reminderReplyView = view.findViewById(R.id.tv_reminder_reply);
        reminderReplyStatusView = view.findViewById(R.id.tv_reminder_reply_status);
        divider = view.findViewById(R.id.divider);
    }

    @Override
    public final void onBind() {
        super.onBind();

        // The divider is visible only while the card is bound and is hidden again in onUnbind.
        divider.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();

        divider.setVisibility(View.GONE);
    }

    @Override
    public final void bindOrderWithFlags(@NonNull final Context context,
                                   @NonNull final Order order,
                                   boolean displayStraightOneOrder,
                                   boolean displayActionBtn,
                                   int position) {
        // Stored before renderOrder because renderImGuide, called inside it, decides visibility
        // from this value.
        this.position = position;
        renderOrder(context, order);
    }

    void renderOrder(@NonNull final Context context, @NonNull final Order order) {
        //渲染用户标签
        renderTips(context, order);

        showCustomerName(order);

        renderIm(context, order);

        renderCustomerPhone(context, order);

        renderAddress(context, order);

        // The reminder banner needs a non-new order that is a Reminder whose preMaker is null or
        // whose preMakerValid is 0; every other case hides the container so an earlier render's
        // banner does not stay on screen.
        if (!order.isNewOrder() && order instanceof Reminder && (order.preMaker == null || order.preMakerValid == 0)) {
            renderReminder(context, (Reminder) order);
        } else {
            reminderContainer.setVisibility(View.GONE);
        }

        // 地图、电话、IM入口
        if (order.order_status == 9) {
            mapIcon.setImageResource(Paladin.trace(R.drawable.retail_order_basic_map_grey_icon));
            phoneIcon.setImageResource(Paladin.trace(R.drawable.retail_order_basic_phone_grey_icon));
            imEntryIcon.setImageResource(Paladin.trace(R.drawable.retail_order_basic_im_grey_icon));
        } else {
            mapIcon.setImageResource(Paladin.trace(R.drawable.retail_order_basic_map_icon));
            phoneIcon.setImageResource(Paladin.trace(R.drawable.retail_order_basic_phone_icon));
            imEntryIcon.setImageResource(Paladin.trace(R.drawable.retail_order_basic_im_icon));
        }
        // Cancellable or user-deleted-only orders hide the map icon, but its listener below is
        // still attached.
        if (OrderUtils.isOrderCancellable(order) || OrderUtils.isUserDeletedOnly(order)) {
            mapIcon.setVisibility(View.GONE);
        } else {
            mapIcon.setVisibility(View.VISIBLE);
        }
        // The tap does not open the map directly: fetchPrivateInfo loads the address and phone
        // first, and PrivateInfoMapCallback opens the map once the result arrives.
        mapIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_16bhn3lz_mc", order);
                fetchPrivateInfo(context, order);
            }
        });
    }

    /**
     * 渲染催单
     *
     * @param context  context
     * @param reminder 当前订单
     */
    private void renderReminder(@NonNull final Context context, @NonNull final Reminder reminder) {
        // An empty reminder list hides the banner and returns before any text, colour or listener
        // is set.
        if (CollectionUtil.isEmpty(reminder.reminderOrderList)) {
            reminderContainer.setVisibility(View.GONE);
            return;
        }

        reminderContainer.setVisibility(View.VISIBLE);

        //只显示最后一条催单
        Reminder.ReminderOrder reminderOrder = reminder.reminderOrderList.get(reminder.reminderOrderList.size() - 1);
        //催单标题，N起催单
        reminderTitleView.setText(context.getString(R.string.retail_order_string_reminder_content, reminder.reminderOrderList.size()));

        //催单时间
        if (!TextUtils.isEmpty(reminderOrder.reminderTime)) {
            reminderTimeView.setVisibility(View.VISIBLE);
            reminderTimeView.setText(reminderOrder.reminderTime);
        } else {
            reminderTimeView.setVisibility(View.GONE);
        }

        //回复状态
        //1、回复内容响应为空，代表未回复
        //2、回复内容响应不为空，代表已回复
        if (TextHighlightUtils.isEmptyOrNullText(reminderOrder.responseContent)) {
            //未回复
            if (reminder.order_status == 9) {
                //未回复，且订单状态为9
                reminderContainer.setBackgroundResource(Paladin.trace(R.drawable.retail_order_reminder_not_reply_notice_bg));
                reminderTimeView.setTextColor(context.getResources().getColor(R.color.red_FF192D));
                reminderTitleView.setTextColor(context.getResources().getColor(R.color.red_FF192D));
                reminderReplyStatusView.setVisibility(View.VISIBLE);
                reminderReplyView.setVisibility(View.GONE);
                reminderReplyStatusView.setText(R.string.retail_order_string_reminder_un_reply);
            } else {
                //未回复，其他订单状态
                reminderContainer.setBackgroundResource(Paladin.trace(R.drawable.retail_order_reminder_notice_bg));
                reminderTimeView.setTextColor(context.getResources().getColor(R.color.white));
                reminderTitleView.setTextColor(context.getResources().getColor(R.color.white));
                reminderReplyStatusView.setVisibility(View.GONE);
                reminderReplyView.setVisibility(View.VISIBLE);
            }
        } else {
            //已回复，代表最后一条催单已回复
            reminderContainer.setBackgroundResource(Paladin.trace(R.drawable.retail_order_reminder_not_reply_notice_bg));
            reminderTimeView.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            reminderTitleView.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            reminderReplyStatusView.setVisibility(View.VISIBLE);
            reminderReplyView.setVisibility(View.GONE);
            reminderReplyStatusView.setText(R.string.retail_order_string_reminder_reply);
        }

        // The listener is attached even when the reply button is hidden; each tap builds a new
        // RetailReminderReplyManager from the reminder id, user id and view id and sends the
        // reply.
        reminderReplyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_htxqqnii_mc", reminder);
                //发送催单回复
                RetailReminderReplyManager replyManager = new RetailReminderReplyManager(v.getContext(),
                        reminder.reminderId, reminder.wmUserId, reminder.view_id);
                replyManager.sendReminderReply();
            }
        });
    }

    /**
     * 拉取隐私信息
     */
    private void fetchPrivateInfo(@NonNull Context context, @NonNull Order order) {
        // Contexts that are not an Activity return silently, so no dialog is shown and the map
        // never opens.
        if (!(context instanceof Activity)) {
            return;
        }
        // The dialog is handed to PrivateInfoMapCallback, which dismisses it in both handleResult
        // and handleComplete.
        ProgressDialog dialog = ProgressDialog.show(context, "", context.getString(R.string.retail_order_private_loading));
        // The presenter is keyed by the activity's identity, and the callback receives the
        // activity's lifecycle together with this card, the dialog and the order.
        PresenterManager.getInstance().attach(new OrderPrivacyPresenter(order, ObjectIdentity.identityOf((Activity) context)),
                new PrivateInfoMapCallback(this, ((FragmentActivity) context).getLifecycle(), dialog, context, order));
    }

    /**
     * wuid receives the phone value from the privacy result. Null or empty address and wuid are
     * turned into "" so the route always carries both string extras.
     */
    void openOrderMap(@NonNull final Context context, @NonNull final Order order, String address, String wuid) {
        if (TextUtils.isEmpty(address)) {
            address = "";
        }

        if (TextUtils.isEmpty(wuid)) {
            wuid = "";
        }
        // The map route gets the order number, in-area flag, coordinates, distance, the revealed
        // address and phone, the view id and the order time.
        com.sankuai.wme.RouteBuilder routeBuilder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/order/ordermap");
        routeBuilder.putInt("customer_info_order_num", order.order_num);
        routeBuilder.putInt("customer_info_in_area", order.inArea);
        routeBuilder.putDouble("customer_info_address_longitude", order.addressLongitude);
        routeBuilder.putDouble("customer_info_address_latitude", order.addressLatitude);
        routeBuilder.putLong("customer_info_order_distance", order.orderDistance);
        routeBuilder.putString("customer_info_address", address);//添加地址隐私
        routeBuilder.putString("customer_info_phone", wuid);

        routeBuilder.putLong("key_order_logistics_view_id", order.view_id);
        routeBuilder.putLong("key_order_logistics_order_time", order.customer_order_time);
        routeBuilder.launch(context);
    }

    private void renderCustomerPhone(@NonNull Context context, @NonNull final Order order) {
        // Both branches show the phone group with the same text; they differ only in the phone
        // icon, which editable orders hide and other orders show with a tap handler.
        if (OrderUtils.isOrderEditable(order)) {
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
            // The user-deleted check is repeated at tap time and, when it holds, shows a toast
            // instead of the order dialog.
            phoneIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (OrderUtils.isUserDeletedOnly(order)) {
                        ToastUtils2.showToastRes(R.string.retail_order_user_delete_toast);
                        return;
                    }

                    OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_zunpq2mx_mc", order);
                    OrderDialogUtils.showRetailOrderDialogWhenReady(context, order);
                }
            });
        }
    }

    /**
     * IM views appear only when orderImValid equals 1; any other value hides the entry icon and
     * the guide bubble.
     */
    private void renderIm(@NonNull Context context, @NonNull Order order) {
        Logger2.logInfo(logTag, "order.order_num: " + order.order_num + " - order.orderImValid: " + order.orderImValid);
        if (order.orderImValid == 1) {
            //IM未读红点
            Integer unreadTypeValue = TagTypeRegistry.getInstance().typeMap.get(order.wmUserId);
            int visibility = unreadTypeValue != null && unreadTypeValue > 0 ? View.VISIBLE : View.GONE;
            imBadgeIcon.setVisibility(visibility);
            //IM入口
            imEntryIcon.setVisibility(View.VISIBLE);
            bindImEntry(context, order);
            //IM气泡引导
            renderImGuide(context, order);
        } else {
            imEntryIcon.setVisibility(View.GONE);
            imContentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Tapping the entry shows a toast for user-deleted orders; otherwise it reports the click and
     * opens an IM session through the IIM adapter, but only if one is registered.
     */
    private void bindImEntry(@NonNull final Context context, @NonNull final Order order) {
        imEntryIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OrderUtils.isUserDeletedOnly(order)) {
                    ToastUtils2.showToastRes(R.string.retail_order_user_delete_toast);
                    return;
                }
                OrderTrackReporter.reportOrderEntryClick(v.getContext(), order, host.name);
                OrderTrackReporter.reportOrderPageView("b_shangou_online_e_2vin57n0_mc", order);

                IIM iim = AdapterManager.getInstance().getAdapterOrNull(IIM.class);
                if (iim != null) {

                    String imReplyContent = "";
                    //正在展示IM气泡时，带上默认回复内容
                    if (imContentLayout.getVisibility() == View.VISIBLE) {
                        imReplyContent = order.imReplyDefaultContent;
                    }
                    iim.openSession(context, order.wmUserId, order.view_id, imReplyContent, null, -1);
                }

                // Opening the session from the entry icon also dismisses a visible bubble and
                // records its close time, as closing it would.
                if (imContentLayout.getVisibility() == View.VISIBLE) {
                    clearImGuide(order);
                }
            }
        });
    }

    /**
     * Each check below runs only if all earlier ones passed. Example: position 0 on
     * HistoryOrderListFragment, status not 9, guide text present and last close on an earlier
     * server day shows the bubble; a close earlier the same day hides it.
     */
    private void renderImGuide(@NonNull final Context context, @NonNull final Order order) {
        Logger2.logInfo(logTag, "IM imGuideContent: " + order.imGuideContent + " - position:" + position);
        Logger2.logInfo(logTag, "currentPageName: " + host.name + " - order_status: " + order.order_status);

        //IM的引导只在第一个位置显示
        boolean showIMGuide = position == 0;

        String currentPagerName = host.name;
        if (showIMGuide) {
            // This emptiness check on the page name comes before the contains call below, which
            // needs a non-null name.
            showIMGuide = !TextHighlightUtils.isEmptyOrNullText(order.imGuideContent) && !TextHighlightUtils.isEmptyOrNullText(currentPagerName);
        }

        //只在指定页面显示
        if (showIMGuide) {
            // The page name must contain "OrderAcceptedFragment" or be exactly
            // "HistoryOrderListFragment".
            showIMGuide = currentPagerName.contains("OrderAcceptedFragment") || "HistoryOrderListFragment".equals(currentPagerName);
        }
        if (showIMGuide) {
            showIMGuide = order.order_status != 9;
        }
        //上次关闭气泡的时间与服务器时间为同一天时不显示
        if (showIMGuide) {
            // The stored close time for this view id is compared with the server's current day.
            showIMGuide = !TimeUtil2.isSameDayAsServer(ImNoticeHelper.getCloseTime(order.view_id));
        }

        if (showIMGuide) {
            imContentLayout.setVisibility(View.VISIBLE);
            imContentView.setText(order.imGuideContent);
            // Tapping the bubble text opens the session with the default reply content and then
            // clears the bubble; the close icon only clears it.
            imContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IIM iim = AdapterManager.getInstance().getAdapterOrNull(IIM.class);
                    if (iim != null) {
                        iim.openSession(context, order.wmUserId, order.view_id, order.imReplyDefaultContent, null, -1);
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

    /**
     * 清除关闭IM气泡引导
     *
     * @param order 订单
     */
    private void clearImGuide(@NonNull Order order) {
        // The close time is stored per view id, so renderImGuide keeps this order's bubble hidden
        // for the rest of the server day.
        ImNoticeHelper.setCloseTime(order.view_id);
        imContentLayout.setVisibility(View.GONE);
    }

    private void showCustomerName(@NonNull Order order) {
        // User-deleted-only orders show a fixed placeholder name and skip the real one.
        if (OrderUtils.isUserDeletedOnly(order)) {
            customerNameView.setText(R.string.retail_order_user_delete_name);
            return;
        }
        if (order.customer_name != null) {
            // Names longer than four characters keep their first three and gain "..."; "ABCDE"
            // shows as "ABC...", while a four-character name shows in full.
            if (order.customer_name.length() > 4) {
                String mCustomerName = order.customer_name.substring(0, 3);
                mCustomerName = mCustomerName + "...";
                customerNameView.setText(mCustomerName);
            } else {
                customerNameView.setText(order.customer_name);
            }
        } else {
            // A null name sets empty text so the previous order's name does not remain.
            customerNameView.setText("");
        }
    }

    private void renderTips(@NonNull Context context, @NonNull Order order) {

        // Tags are hidden for a valid preMaker, a user-deleted-only order or an empty tag list;
        // otherwise one TipLabel maps to one label and the flow layout is limited to one line.
        if ((order.preMaker != null && order.preMakerValid != 0) ||
            OrderUtils.isUserDeletedOnly(order) || CollectionUtil.isEmpty(order.userTipsList)) {
            customerAttrsLayout.setVisibility(View.GONE);
        } else {
            List<LabelStyle> items = buildTipItems(context, order.userTipsList);
            customerAttrsLayout.setVisibility(View.VISIBLE);
            customerAttrsLayout.setMaxLine(1);
            FlowLayoutHelper.populate(customerAttrsLayout, items, context);
        }
    }

    private List<LabelStyle> buildTipItems(@NonNull Context context, ArrayList<TipLabel> tips) {
        List<LabelStyle> list = new ArrayList<>();

        for (TipLabel tip : tips) {
            list.add(buildTipItem(context, tip));
        }

        return list;
    }

    private LabelStyle buildTipItem(@NonNull Context context, TipLabel tip) {
        // 4dp of horizontal margin and 5dp of horizontal padding are converted to pixels and
        // truncated; at density 2.0 that gives 8px and 10px. Vertical padding and margin are 0.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.getResources().getDisplayMetrics());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, context.getResources().getDisplayMetrics());

        LabelStyle.Builder builder = new LabelStyle.Builder(context);
        builder.textColorRes = context.getResources().getColor(R.color.retail_order_color_gray_666666);
        builder.backgroundRes = Paladin.trace(R.drawable.retail_order_basic_bg_customer_attrs);
        // The tip type is the label text and the tip info is its description.
        builder.text = tip.type;
        builder.description = tip.info;
        builder.paddingHorizontal = padding;
        builder.paddingVertical = 0;
        builder.marginVertical = 0;
        builder.marginHorizontal = margin;
        LabelStyle item = builder.build();

        return item;
    }

    /**
     * Works like fetchPrivateInfo but attaches PrivateInfoImageCallback, which may open the
     * privacy image and then re-renders the card.
     */
    private void loadPrivateInfo(@NonNull Context context, @NonNull Order order) {
        if (!(context instanceof Activity)) {
            return;
        }
        ProgressDialog dialog = ProgressDialog.show(context, "", context.getString(R.string.retail_order_private_loading));
        PresenterManager.getInstance().attach(new OrderPrivacyPresenter(order, ObjectIdentity.identityOf((Activity) context)),
                new PrivateInfoImageCallback(this, ((FragmentActivity) context).getLifecycle(), dialog, context, order));
    }

    private void renderAddress(@NonNull Context context, @NonNull Order order) {
        // The click listener, distance views and compound drawables are reset first, so branches
        // that return early do not keep state from an earlier render.
        addressView.setOnClickListener(null);
        distanceView.setVisibility(View.GONE);
        distanceDivider.setVisibility(View.GONE);
        ApiCompatUtil.setCompoundDrawables(addressView, -1, -1, -1, -1);
        // Self-pickup and user-deleted-only orders hide the whole address block.
        if (OrderChecker.isSelfPickup(order) || OrderUtils.isUserDeletedOnly(order)) {//自取单
            addressContainer.setVisibility(View.GONE);
            return;
        } else {
            addressContainer.setVisibility(View.VISIBLE);
        }

        // Cancellable orders show only a privacy placeholder and return before any distance logic.
        // Editable orders use the address placeholder, which has a separate string when preMaker
        // is valid; non-editable ones use the location placeholder.
        if (OrderUtils.isOrderCancellable(order)) {
            if (OrderUtils.isOrderEditable(order)) {
                Logger2.logInfo("hide customer address && phone");
                if (order.preMaker != null && order.preMakerValid != 0) {
                    addressView.setText(R.string.retail_order_basic_customer_privacy_address);
                } else {
                    addressView.setText(R.string.retail_order_customer_privacy_address);
                }
            } else {
                Logger2.logInfo("hide customer address");
                addressView.setText(R.string.retail_order_customer_privacy_location);
            }
            return;
        }

        // With no address text, the distance is shown and the address line becomes a button with a
        // right arrow that loads private info.
        if (TextUtils.isEmpty(order.customer_address)) {
            distanceView.setVisibility(View.VISIBLE);
            distanceDivider.setVisibility(View.VISIBLE);
            //显示距离,并且显示查看详细地址和电话
            if (order.orderDistance >= 1000) {
                distanceView.setText(context.getString(
                        R.string.retail_order_basic_distance_more_than_one_kilo,
                        NumberFormatUtils.formatHalfUp(order.orderDistance / 1000d)));
            } else {
                distanceView.setText(context.getString(R.string.retail_order_basic_distance_less_than_one_kilo));
            }
            addressView.setText(R.string.retail_order_show_user_information_btn);
            addressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_sezrvlf6_mc", order);
                    loadPrivateInfo(context, order);
                }
            });
            ApiCompatUtil.setCompoundDrawables(addressView, -1, -1, Paladin.trace(R.drawable.retail_order_basic_right_icon), -1);
            // This value is in raw pixels, not dp.
            addressView.setCompoundDrawablePadding(4);
        } else {//显示地址

            distanceView.setVisibility(View.GONE);
            distanceDivider.setVisibility(View.GONE);
            // The zero-coordinate check comes first, so an order with zero coordinates and inArea
            // 0 gets the unknown-distance text. Both of these cases keep the distance views
            // hidden.
            if (NumberUtils.doubleEquals(order.addressLatitude, 0d) &&
                    NumberUtils.doubleEquals(order.addressLongitude, 0d)) {//经纬度为0
                addressView.setText(context.getString(R.string.retail_order_basic_custom_address_unknown_distance,
                        order.customer_address));
            } else if (order.inArea == 0) {
                addressView.setText(context.getString(R.string.retail_order_basic_custom_address_unreachable_for_logistics,
                        order.customer_address));
            } else if (order.orderDistance >= 1000) {//配送范围之内并且有距离信息显示距离
                distanceView.setVisibility(View.VISIBLE);
                distanceDivider.setVisibility(View.VISIBLE);
                distanceView.setText(context.getString(
                        R.string.retail_order_basic_distance_more_than_one_kilo,
                        NumberFormatUtils.formatHalfUp(order.orderDistance / 1000d)));
                addressView.setText(order.customer_address);
            } else {//显示近距离
                distanceView.setVisibility(View.VISIBLE);
                distanceDivider.setVisibility(View.VISIBLE);
                distanceView.setText(context.getString(R.string.retail_order_basic_distance_less_than_one_kilo));
                addressView.setText(order.customer_address);
            }
        }
    }
}
