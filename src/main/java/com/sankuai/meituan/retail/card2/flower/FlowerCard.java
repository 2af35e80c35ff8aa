/*
 * Renders the booker section of a flower order card and opens a dialog for contacting the booker.
 * bindView must run first because it caches every child view that the bind methods later change.
 * bindOrderWithFlags hides the section unless the order carries a valid preMaker. For a Reminder
 * that is not a new order it fills the reminder banner, and it then calls renderPreMaker to fill
 * the tag rows, the phone text and the call button. Tapping call fetches privacy numbers through
 * one of two use cases, and both paths end in showCallUserDialog, which offers calling, SMS,
 * backup numbers and an IM session.
 */
package com.sankuai.meituan.retail.card2.flower;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.Reminder;
import com.sankuai.meituan.retail.card.base.OrderDialogUtils;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.meituan.retail.card.reminder.RetailReminderReplyManager;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.retail.common.widget.FlowLayoutHelper;
import com.sankuai.meituan.retail.order.modules.order.flower.RetailBackupPhoneAdapter;
import com.sankuai.meituan.retail.order.modules.order.flower.usecase.PreMakerPrivacyUseCase;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.retail.workbench2.usecase.PrivacyInfoUseCase;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.baseui.flowlayout.LabelStyle;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.orderapi.bean.GetPrivateInformation;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.PrivacyInfo;
import com.sankuai.wme.orderapi.bean.TipLabel;
import com.sankuai.wme.orderapi.retail.RetailPreMaker;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.PhoneNumberUtil;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FlowerCard extends BaseOrderCard {
    /**
     * Static redirect slot passed to each PatchProxy.isSupport guard below. When a guard reports
     * support, the call goes to accessDispatch and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view fields below are null until bindView runs. Every render method writes to them
     * without null checks, so binding before bindView fails.
     */
    public FlowLayout customerTagLayout;
    public ImageView callButton;
    public ConstraintLayout contentLayout;
    public TextView phoneText;
    public FlowLayout preMakerTagLayout;
    public ConstraintLayout reminderLayout;
    public TextView reminderReplyStatusText;
    public TextView reminderReplyText;
    public TextView reminderTimeText;
    public TextView reminderTitleText;

    static {
        Paladin.record(8747402485544120804L);
    }

    @Override
    public final void bindView(View view) {
        // The base class binds its own views first. The lookups below need the item layout
        // returned by getType2, where these ids live.
        super.bindView(view);
        this.contentLayout = (ConstraintLayout) view.findViewById(R.id.cl_content);
        this.phoneText = (TextView) view.findViewById(R.id.retail_pre_maker_phone);
        this.callButton = (ImageView) view.findViewById(R.id.retail_pre_maker_make_call);
        this.preMakerTagLayout = (FlowLayout) view.findViewById(R.id.retail_pre_maker_attrs);
        this.customerTagLayout = (FlowLayout) view.findViewById(R.id.fl_order_customer_attrs);
        this.reminderLayout = (ConstraintLayout) view.findViewById(R.id.cl_reminder_container);
        this.reminderTimeText = (TextView) view.findViewById(R.id.tv_reminder_time);
        this.reminderTitleText = (TextView) view.findViewById(R.id.tv_reminder_title);
        this.reminderReplyText = (TextView) view.findViewById(R.id.tv_reminder_reply);
        this.reminderReplyStatusText = (TextView) view.findViewById(R.id.tv_reminder_reply_status);
    }

    /**
     * Builds the same card state as bindOrderWithFlags: the visibility gate, the call icon, the
     * reminder banner, and then renderPreMaker.
     */
    private void renderOrder(@NonNull Context context, @NonNull final Order order) {
        // Returning here leaves the reminder and phone views in the state the previous order left
        // them. That state stays hidden only because the whole content layout is set to GONE.
        if (order.preMaker == null || order.preMakerValid == 0) {
            this.contentLayout.setVisibility(View.GONE);
            return;
        }
        this.contentLayout.setVisibility(View.VISIBLE);
        if (order.order_status == 9) {
            this.callButton.setImageResource(Paladin.trace(R.drawable.retail_order_basic_phone_grey_icon));
        } else {
            this.callButton.setImageResource(Paladin.trace(R.drawable.retail_order_basic_phone_icon));
        }
        this.reminderLayout.setVisibility(View.GONE);
        // Only a non-new order that is also a Reminder shows the banner. Any other order keeps the
        // GONE set on the line above.
        if (!order.isNewOrder() && (order instanceof Reminder)) {
            final Reminder reminder = (Reminder) order;
            if (CollectionUtil.isEmpty(reminder.reminderOrderList)) {
                this.reminderLayout.setVisibility(View.GONE);
            } else {
                this.reminderLayout.setVisibility(View.VISIBLE);
                // The banner describes the latest reminder, which is the last element of the list.
                // With three reminders, index 2 is read and the title is formatted with the count
                // 3.
                Reminder.ReminderOrder lastReminderOrder = reminder.reminderOrderList.get(reminder.reminderOrderList.size() - 1);
                this.reminderTitleText.setText(context.getString(R.string.retail_order_string_reminder_content, new Object[]{Integer.valueOf(reminder.reminderOrderList.size())}));
                if (!TextUtils.isEmpty(lastReminderOrder.reminderTime)) {
                    this.reminderTimeText.setVisibility(View.VISIBLE);
                    this.reminderTimeText.setText(lastReminderOrder.reminderTime);
                } else {
                    this.reminderTimeText.setVisibility(View.GONE);
                }
                // A non-empty response shows the replied status in red. Otherwise status 9 shows
                // the unreplied status in red. Otherwise the reply button is shown on a white-text
                // background.
                if (!TextHighlightUtils.isEmptyOrNullText(lastReminderOrder.responseContent)) {
                    this.reminderLayout.setBackgroundResource(Paladin.trace(R.drawable.retail_order_reminder_not_reply_notice_bg));
                    this.reminderTimeText.setTextColor(context.getResources().getColor(R.color.red_FF192D));
                    this.reminderTitleText.setTextColor(context.getResources().getColor(R.color.red_FF192D));
                    this.reminderReplyStatusText.setVisibility(View.VISIBLE);
                    this.reminderReplyText.setVisibility(View.GONE);
                    this.reminderReplyStatusText.setText(R.string.retail_order_string_reminder_reply);
                } else if (reminder.order_status == 9) {
                    this.reminderLayout.setBackgroundResource(Paladin.trace(R.drawable.retail_order_reminder_not_reply_notice_bg));
                    this.reminderTimeText.setTextColor(context.getResources().getColor(R.color.red_FF192D));
                    this.reminderTitleText.setTextColor(context.getResources().getColor(R.color.red_FF192D));
                    this.reminderReplyStatusText.setVisibility(View.VISIBLE);
                    this.reminderReplyText.setVisibility(View.GONE);
                    this.reminderReplyStatusText.setText(R.string.retail_order_string_reminder_un_reply);
                } else {
                    this.reminderLayout.setBackgroundResource(Paladin.trace(R.drawable.retail_order_reminder_notice_bg));
                    this.reminderTimeText.setTextColor(context.getResources().getColor(R.color.white));
                    this.reminderTitleText.setTextColor(context.getResources().getColor(R.color.white));
                    this.reminderReplyStatusText.setVisibility(View.GONE);
                    this.reminderReplyText.setVisibility(View.VISIBLE);
                }
                // The listener is attached in all three branches, but the reply button is visible
                // only in the last one.
                this.reminderReplyText.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View v) {
                        OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_htxqqnii_mc", reminder);
                        new RetailReminderReplyManager(v.getContext(), reminder.reminderId, reminder.wmUserId, reminder.view_id).sendReminderReply();
                    }
                });
            }
        }
        renderPreMaker(context, order);
    }

    /**
     * Fills only the reminder banner, using the same last-entry and three-branch colour rules as
     * the reminder block in bindOrderWithFlags.
     */
    private void renderReminder(@NonNull Context context, @NonNull final Reminder reminder) {
        if (CollectionUtil.isEmpty(reminder.reminderOrderList)) {
            this.reminderLayout.setVisibility(View.GONE);
            return;
        }
        this.reminderLayout.setVisibility(View.VISIBLE);
        Reminder.ReminderOrder lastReminderOrder = reminder.reminderOrderList.get(reminder.reminderOrderList.size() - 1);
        this.reminderTitleText.setText(context.getString(R.string.retail_order_string_reminder_content, new Object[]{Integer.valueOf(reminder.reminderOrderList.size())}));
        if (!TextUtils.isEmpty(lastReminderOrder.reminderTime)) {
            this.reminderTimeText.setVisibility(View.VISIBLE);
            this.reminderTimeText.setText(lastReminderOrder.reminderTime);
        } else {
            this.reminderTimeText.setVisibility(View.GONE);
        }
        if (!TextHighlightUtils.isEmptyOrNullText(lastReminderOrder.responseContent)) {
            this.reminderLayout.setBackgroundResource(Paladin.trace(R.drawable.retail_order_reminder_not_reply_notice_bg));
            this.reminderTimeText.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            this.reminderTitleText.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            this.reminderReplyStatusText.setVisibility(View.VISIBLE);
            this.reminderReplyText.setVisibility(View.GONE);
            this.reminderReplyStatusText.setText(R.string.retail_order_string_reminder_reply);
        } else if (reminder.order_status == 9) {
            this.reminderLayout.setBackgroundResource(Paladin.trace(R.drawable.retail_order_reminder_not_reply_notice_bg));
            this.reminderTimeText.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            this.reminderTitleText.setTextColor(context.getResources().getColor(R.color.red_FF192D));
            this.reminderReplyStatusText.setVisibility(View.VISIBLE);
            this.reminderReplyText.setVisibility(View.GONE);
            this.reminderReplyStatusText.setText(R.string.retail_order_string_reminder_un_reply);
        } else {
            this.reminderLayout.setBackgroundResource(Paladin.trace(R.drawable.retail_order_reminder_notice_bg));
            this.reminderTimeText.setTextColor(context.getResources().getColor(R.color.white));
            this.reminderTitleText.setTextColor(context.getResources().getColor(R.color.white));
            this.reminderReplyStatusText.setVisibility(View.GONE);
            this.reminderReplyText.setVisibility(View.VISIBLE);
        }
        // The reply tap reports a track event and then sends the reply through a new
        // RetailReminderReplyManager built from the reminder's ids.
        this.reminderReplyText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_htxqqnii_mc", reminder);
                new RetailReminderReplyManager(v.getContext(), reminder.reminderId, reminder.wmUserId, reminder.view_id).sendReminderReply();
            }
        });
    }

    /**
     * Callers reach this only after checking that order.preMaker is non-null, so preMaker is read
     * below without a null check.
     */
    private void renderPreMaker(@NonNull final Context context, @NonNull final Order order) {
        Object[] objArr = {context, order};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "06b6fd4c21f6cc26245225dcc5537953", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "06b6fd4c21f6cc26245225dcc5537953");
            return;
        }
        RetailPreMaker preMaker = order.preMaker;
        // A non-empty booker tag becomes a single label whose type and info both hold the tag
        // text. An empty tag hides the row.
        if (!TextUtils.isEmpty(preMaker.getPreMakerTag())) {
            TipLabel typeInfo = new TipLabel();
            typeInfo.info = preMaker.getPreMakerTag();
            typeInfo.type = preMaker.getPreMakerTag();
            ArrayList<LabelStyle> tagLabels = new ArrayList<>();
            tagLabels.add(buildTagLabel(context, typeInfo));
            this.preMakerTagLayout.setVisibility(View.VISIBLE);
            FlowLayoutHelper.populate(this.preMakerTagLayout, tagLabels, context);
        } else {
            this.preMakerTagLayout.setVisibility(View.GONE);
        }
        // Customer tips are hidden when the list is empty or the pre-made order was deleted by the
        // user. When shown, they are capped to one line of labels.
        if (CollectionUtil.isEmpty(order.userTipsList) || OrderUtils.isUserDeletedPreMade(order)) {
            this.customerTagLayout.setVisibility(View.GONE);
        } else {
            List<LabelStyle> userTipsList = buildAttrLabels(context, order.userTipsList);
            this.customerTagLayout.setVisibility(View.VISIBLE);
            this.customerTagLayout.setMaxLine(1);
            FlowLayoutHelper.populate(this.customerTagLayout, userTipsList, context);
        }
        // Phone display has four cases. With phoneBtn 0 and no phone, it shows bold no-phone text.
        // With phoneBtn 0 and a phone, it shows a smaller privacy tip and no call button. With a
        // non-zero phoneBtn and no phone, it shows bold no-phone text. With a non-zero phoneBtn
        // and a phone, it shows the masked number and an active call button.
        this.phoneText.setVisibility(View.VISIBLE);
        if (order.phoneBtn == 0) {
            this.callButton.setVisibility(View.GONE);
            // The click listener is cleared as well as hidden, so a recycled card does not keep
            // the previous order's call action.
            this.callButton.setOnClickListener(null);
            if (TextUtils.isEmpty(preMaker.getPreMakerPhone())) {
                this.phoneText.setTextSize(14.0f);
                // Style 1 is Typeface.BOLD. Applying it to the current typeface keeps the font
                // family.
                this.phoneText.setTypeface(this.phoneText.getTypeface(), 1);
                this.phoneText.setText(R.string.retail_order_booker_no_phone);
            } else {
                this.phoneText.setTextSize(12.0f);
                this.phoneText.setTypeface(Typeface.DEFAULT);
                this.phoneText.setText(R.string.retail_order_flower_booker_privacy_phone_tip);
            }
        } else {
            this.phoneText.setTextSize(14.0f);
            this.phoneText.setTypeface(this.phoneText.getTypeface(), 1);
            if (TextUtils.isEmpty(preMaker.getPreMakerPhone())) {
                this.callButton.setVisibility(View.GONE);
                this.phoneText.setText(R.string.retail_order_booker_no_phone);
            } else {
                this.phoneText.setText(preMaker.getPreMakerPrivacyPhoneShow());
                this.callButton.setVisibility(View.VISIBLE);
                this.callButton.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View v) {
                        // The deleted check runs again at tap time and shows a toast instead of
                        // requesting any phone data.
                        if (OrderUtils.isUserDeletedPreMade(order)) {
                            ToastUtils2.showToastRes(R.string.retail_order_user_delete_toast);
                            return;
                        }
                        OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_m26uxlwk_mc", order);
                        OrderTrackReporter.reportOrderRefundTap(context, order, FlowerCard.this.host.name);
                        // The identity is taken only from an Activity context. Any other context
                        // falls back to the empty string.
                        String identity = context instanceof Activity ? ObjectIdentity.identityOf((Activity) context) : "";
                        // Cycle orders fetch numbers through requestPrivacyPhone. All other orders
                        // attach a PreMakerPrivacyUseCase keyed by view_id, and its result goes
                        // straight to showCallUserDialog.
                        if (OrderUtils.isCycleOrder(order)) {
                            requestPrivacyPhone(context, order);
                        } else {
                            PresenterManager.getInstance().attach(new PreMakerPrivacyUseCase(identity),
                                    new PreMakerPrivacyUseCase.PreMakerRequest(order.view_id),
                                    new BasePresenter3.PresenterCallback<PreMakerPrivacyUseCase.PreMakerResult>() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public final void onResult(@NonNull PreMakerPrivacyUseCase.PreMakerResult result) {
                                            Object[] args = {result};
                                            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0a51b1b82256406b6e092b5cb2c949f1", 4611686018427387904L)) {
                                                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0a51b1b82256406b6e092b5cb2c949f1");
                                                return;
                                            }
                                            // result.preMaker may be null. In that case
                                            // showCallUserDialog returns before building anything.
                                            showCallUserDialog(context, order, result.preMaker);
                                        }

                                        @Override
                                        public final void onComplete() {
                                        }
                                    });
                        }
                    }
                });
            }
        }
        // This runs last so that, for a user-deleted pre-made order, the deleted-phone text
        // replaces whatever the branches above set.
        if (OrderUtils.isUserDeletedPreMade(order)) {
            this.phoneText.setText(R.string.retail_order_user_delete_reserve_phone);
        }
    }

    @Override
    public final int getType2() {
        // The layout id returned here is the item view that bindView searches for its child views.
        return Paladin.trace(R.layout.retail_order_flower_item_new);
    }

    @Override
    public final void bindOrderWithFlags(@NonNull Context context, @NonNull Order order, boolean showDeliveryInfo, boolean showUserTipsOnDelivery, int scene) {
        // Without a preMaker, or with preMakerValid 0, the whole content block is hidden. Nothing
        // below runs, including renderPreMaker, which needs preMaker to be non-null.
        if (order.preMaker == null || order.preMakerValid == 0) {
            this.contentLayout.setVisibility(View.GONE);
            return;
        }
        this.contentLayout.setVisibility(View.VISIBLE);
        // Status 9 switches the call icon to its grey variant. Every other status uses the normal
        // icon.
        if (order.order_status == 9) {
            this.callButton.setImageResource(Paladin.trace(R.drawable.retail_order_basic_phone_grey_icon));
        } else {
            this.callButton.setImageResource(Paladin.trace(R.drawable.retail_order_basic_phone_icon));
        }
        // Reminder UI is shown only for a Reminder that is not a new order. In every other case
        // reminderLayout is hidden.
        this.reminderLayout.setVisibility(View.GONE);
        if (!order.isNewOrder() && (order instanceof Reminder)) {
            final Reminder reminder = (Reminder) order;
            if (CollectionUtil.isEmpty(reminder.reminderOrderList)) {
                this.reminderLayout.setVisibility(View.GONE);
            } else {
                this.reminderLayout.setVisibility(View.VISIBLE);
                // The banner reflects the most recent entry, which is the last one in the list.
                // The title is formatted with the list size, so two reminders give a count of 2.
                Reminder.ReminderOrder reminderOrder = reminder.reminderOrderList.get(reminder.reminderOrderList.size() - 1);
                this.reminderTitleText.setText(context.getString(R.string.retail_order_string_reminder_content, new Object[]{Integer.valueOf(reminder.reminderOrderList.size())}));
                // An empty reminderTime hides the time view, so a stale time from a recycled card
                // is not shown.
                if (!TextUtils.isEmpty(reminderOrder.reminderTime)) {
                    this.reminderTimeText.setVisibility(View.VISIBLE);
                    this.reminderTimeText.setText(reminderOrder.reminderTime);
                } else {
                    this.reminderTimeText.setVisibility(View.GONE);
                }
                // A response already exists, so the banner shows the replied status in red and
                // hides the reply button.
                if (!TextHighlightUtils.isEmptyOrNullText(reminderOrder.responseContent)) {
                    this.reminderLayout.setBackgroundResource(Paladin.trace(R.drawable.retail_order_reminder_not_reply_notice_bg));
                    this.reminderTimeText.setTextColor(context.getResources().getColor(R.color.red_FF192D));
                    this.reminderTitleText.setTextColor(context.getResources().getColor(R.color.red_FF192D));
                    this.reminderReplyStatusText.setVisibility(View.VISIBLE);
                    this.reminderReplyText.setVisibility(View.GONE);
                    this.reminderReplyStatusText.setText(R.string.retail_order_string_reminder_reply);
                } else if (reminder.order_status == 9) {
                    this.reminderLayout.setBackgroundResource(Paladin.trace(R.drawable.retail_order_reminder_not_reply_notice_bg));
                    this.reminderTimeText.setTextColor(context.getResources().getColor(R.color.red_FF192D));
                    this.reminderTitleText.setTextColor(context.getResources().getColor(R.color.red_FF192D));
                    this.reminderReplyStatusText.setVisibility(View.VISIBLE);
                    this.reminderReplyText.setVisibility(View.GONE);
                    this.reminderReplyStatusText.setText(R.string.retail_order_string_reminder_un_reply);
                } else {
                    this.reminderLayout.setBackgroundResource(Paladin.trace(R.drawable.retail_order_reminder_notice_bg));
                    this.reminderTimeText.setTextColor(context.getResources().getColor(R.color.white));
                    this.reminderTitleText.setTextColor(context.getResources().getColor(R.color.white));
                    this.reminderReplyStatusText.setVisibility(View.GONE);
                    this.reminderReplyText.setVisibility(View.VISIBLE);
                }
                this.reminderReplyText.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View v) {
                        // Reports the reply tap and then starts the reply with the reminder's
                        // reminderId, wmUserId and view_id.
                        OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_htxqqnii_mc", reminder);
                        new RetailReminderReplyManager(v.getContext(), reminder.reminderId, reminder.wmUserId, reminder.view_id).sendReminderReply();
                    }
                });
            }
        }
        // Booker tags and phone are rendered for every order that passes the preMaker check,
        // whether or not a reminder banner was shown.
        renderPreMaker(context, order);
    }

    /**
     * Fetches privacy numbers for cycle orders through PrivacyInfoUseCase. It does nothing unless
     * the context is a FragmentActivity, because the callback is bound to that activity's
     * lifecycle.
     */
    private void requestPrivacyPhone(@NonNull final Context context, @NonNull final Order order) {
        Object[] objArr = {context, order};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "639d8f3b34a16ff725a6228b86ba53f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "639d8f3b34a16ff725a6228b86ba53f9");
            return;
        }
        if (context instanceof FragmentActivity) {
            // dispatchText("") is called before the request starts. dispatchAction() is called in
            // both handleResult and handleComplete below, so each request started here is followed
            // by it.
            dispatchText("");
            PrivacyInfoUseCase.PrivacyInfoParams params = new PrivacyInfoUseCase.PrivacyInfoParams();
            // The request is keyed by view_id with phoneType 2.
            params.orderId = order.view_id;
            params.phoneType = 2;
            final PrivacyInfoUseCase infoUseCase = new PrivacyInfoUseCase(ObjectIdentity.identityOf(context));
            infoUseCase.execute(params, new LifecycleCallback<ValueBox<GetPrivateInformation>>((FragmentActivity) context) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void handleResult(@NonNull ValueBox<GetPrivateInformation> result) {
                    Object[] args = {result};
                    if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "19307c94760909210beb01dba8a4b838", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "19307c94760909210beb01dba8a4b838");
                        return;
                    }
                    FlowerCard.this.dispatchAction();
                    // buildPreMaker converts the raw response into a RetailPreMaker. A null result
                    // makes showCallUserDialog return without showing anything.
                    FlowerCard.this.showCallUserDialog(context, order, infoUseCase.buildPreMaker(result.value));
                }

                @Override
                public final void handleComplete() {
                    Object[] args = new Object[0];
                    if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3b59bb12d5323b2fb982838f895588fc", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3b59bb12d5323b2fb982838f895588fc");
                        return;
                    }
                    FlowerCard.this.dispatchAction();
                }
            });
        }
    }

    /**
     * Builds the grey booker-tag label. Unit 1 in applyDimension is dip, so on a density of 2.0,
     * 4dp becomes 8px, and the int cast truncates any fraction.
     */
    private LabelStyle buildTagLabel(@NonNull Context context, TipLabel typeInfo) {
        int marginHorizontal = (int) TypedValue.applyDimension(1, 4.0f, context.getResources().getDisplayMetrics());
        int paddingHorizontal = (int) TypedValue.applyDimension(1, 4.0f, context.getResources().getDisplayMetrics());
        LabelStyle.Builder builder = new LabelStyle.Builder(context);
        builder.textColorRes = context.getResources().getColor(R.color.retail_order_color_gray_666666);
        builder.backgroundRes = Paladin.trace(R.drawable.retail_order_flower_bg_pre_maker_sign);
        builder.text = typeInfo.type;
        builder.description = typeInfo.info;
        builder.paddingHorizontal = paddingHorizontal;
        // Vertical padding and margin are zero, so label height comes only from the text and the
        // background drawable.
        builder.paddingVertical = 0;
        builder.marginVertical = 0;
        builder.marginHorizontal = marginHorizontal;
        return builder.build();
    }

    /**
     * Same shape as buildTagLabel but for customer tips. It uses 5dp horizontal padding instead of
     * 4dp, an explicit text size from a dimension resource, and a different colour and background.
     */
    private LabelStyle buildAttrLabel(@NonNull Context context, TipLabel typeInfo) {
        Object[] objArr = {context, typeInfo};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "73404d580c330818cb977fd94835faea", 4611686018427387904L)) {
            return (LabelStyle) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "73404d580c330818cb977fd94835faea");
        }
        int marginHorizontal = (int) TypedValue.applyDimension(1, 4.0f, context.getResources().getDisplayMetrics());
        int paddingHorizontal = (int) TypedValue.applyDimension(1, 5.0f, context.getResources().getDisplayMetrics());
        int textSize = context.getResources().getDimensionPixelSize(R.dimen._10sp);
        LabelStyle.Builder builder = new LabelStyle.Builder(context);
        builder.textColorRes = context.getResources().getColor(R.color.retail_order_color_black_99222222);
        builder.backgroundRes = Paladin.trace(R.drawable.retail_order_basic_bg_customer_attrs);
        builder.text = typeInfo.type;
        builder.textSize = textSize;
        builder.description = typeInfo.info;
        builder.paddingHorizontal = paddingHorizontal;
        builder.paddingVertical = 0;
        builder.marginVertical = 0;
        builder.marginHorizontal = marginHorizontal;
        return builder.build();
    }

    /**
     * Maps each TipLabel to a styled label in order. The only caller passes the list after its
     * isEmpty check.
     */
    private List<LabelStyle> buildAttrLabels(@NonNull Context context, ArrayList<TipLabel> tips) {
        List<LabelStyle> labels = new ArrayList<>();
        Iterator it = tips.iterator();
        while (it.hasNext()) {
            labels.add(buildAttrLabel(context, (TipLabel) it.next()));
        }
        return labels;
    }

    private void callPhone(Activity activity, String custmoerPhone) {
        // Dials the given number from the activity through PhoneNumberUtil.makeCall.
        PhoneNumberUtil.makeCall(activity, custmoerPhone);
    }

    /**
     * Shows the call dialog for the booker. It needs an Activity context and a non-null
     * retailPreMaker. The main number, any backup numbers and the order status decide what the
     * dialog contains.
     */
    public final void showCallUserDialog(@NonNull final Context context, @NonNull final Order order, @Nullable final RetailPreMaker retailPreMaker) {
        Object[] objArr = {context, order, retailPreMaker};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "50db8990e77d6d7b7b2a77ff47c3021a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "50db8990e77d6d7b7b2a77ff47c3021a");
            return;
        }
        // In debug builds a non-Activity context throws so the misuse surfaces early. In release
        // builds the call simply returns without showing a dialog.
        if (!(context instanceof Activity)) {
            if (AppEnv.isDebugMode()) {
                throw new IllegalArgumentException("showCallUserDialog should use Activity");
            }
            return;
        }
        if (retailPreMaker == null) {
            return;
        }
        // The main number is captured here for the backup-row and SMS listeners below.
        final String custmoerPhone = retailPreMaker.getPreMakerPhone();
        final List<PrivacyInfo> dataList = new ArrayList<>();
        final List<PrivacyInfo> list = dataList;
        Context context2 = context;
        // The adapter starts with no entries. Backup numbers are added only in the block below, so
        // otherwise the list stays empty.
        RetailBackupPhoneAdapter adapter = new RetailBackupPhoneAdapter(context2);
        adapter.setOrder(order);
        adapter.setOrderId(this.host.name);
        final Activity activity = (Activity) context;
        View view = View.inflate(activity, Paladin.trace(R.layout.layout_dialog_call_user), null);
        TextView userNameText = (TextView) view.findViewById(R.id.tv_user_name);
        RelativeLayout backupPhoneLayout = (RelativeLayout) view.findViewById(R.id.rl_backup_item);
        TextView customerPhoneText = (TextView) view.findViewById(R.id.customer_phone);
        TextView SMSText = (TextView) view.findViewById(R.id.tv_backup_msg);
        LinearLayout privacyTipLayout = (LinearLayout) view.findViewById(R.id.id_privacy_tip_layout);
        TextView privacyTipsText = (TextView) view.findViewById(R.id.id_privacy_tip_text);
        ListView backupListView = (ListView) view.findViewById(R.id.lv_backup);
        backupListView.setAdapter(adapter);
        RelativeLayout contactUserLayout = (RelativeLayout) view.findViewById(R.id.rl_im_entry);
        TextView contactUserText = (TextView) view.findViewById(R.id.tv_cancel);
        // The title is the order number prefixed with # and followed by the booker label. For
        // order_num 12 it reads "#12" plus a space and the label.
        userNameText.setText(String.format("#%s %s", new Object[]{Integer.valueOf(order.order_num), context.getString(R.string.retail_order_booker)}));
        // The displayed number and the prompt are set only when they are non-empty. Otherwise the
        // layout defaults stay in place.
        if (!TextUtils.isEmpty(retailPreMaker.getPreMakerPhoneShow())) {
            customerPhoneText.setText(retailPreMaker.getPreMakerPhoneShow());
        }
        if (!TextUtils.isEmpty(retailPreMaker.getPromptInfo())) {
            privacyTipLayout.setVisibility(View.VISIBLE);
            privacyTipsText.setText(retailPreMaker.getPromptInfo());
        }
        // Backup numbers are listed only when a main phone exists and backups are present. Each
        // backup is copied into a PrivacyInfo holding its display text and its dialable number.
        if (!TextUtils.isEmpty(custmoerPhone) && !CollectionUtil.isEmpty(retailPreMaker.getPreMakerBackupPrivacyPhone())) {
            for (RetailPreMaker.PrivacyPhone privacyInfo : retailPreMaker.getPreMakerBackupPrivacyPhone()) {
                dataList.add(new PrivacyInfo(privacyInfo.privacyPhoneShow, privacyInfo.privacyPhone));
            }
            adapter.setPrivacyInfos(dataList);
        }
        // Returns before showing the dialog if the activity is finishing, so no dialog is attached
        // to a window that is going away.
        if (activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new AlertDialog.Builder(activity).setView(view).show();
        // The IM entry is shown unless the status is 8 or 9, but pay_status 5 shows it regardless.
        // Status 8 with pay_status 5 shows it, while status 9 with pay_status 3 hides it.
        if ((order.order_status != 8 && order.order_status != 9) || order.pay_status == 5) {
            contactUserLayout.setVisibility(View.VISIBLE);
        } else {
            contactUserLayout.setVisibility(View.GONE);
        }
        backupPhoneLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                OrderTrackReporter.reportOrderPrintTap(context, order, FlowerCard.this.host.name);
                // Tapping the backup row dials the main number, not a backup entry.
                callPhone(activity, custmoerPhone);
            }
        });
        SMSText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                OrderTrackReporter.reportOrderShipTap(context, order, FlowerCard.this.host.name);
                // SMS goes to the main number through OrderDialogUtils.sendSms.
                OrderDialogUtils.sendSms(activity, custmoerPhone);
            }
        });
        backupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is bounds-checked against the list, and an entry with an empty
                // privacyPhone is ignored, so only real backup numbers are dialled.
                if (!CollectionUtil.isEmpty(list) && dataList.size() > position && !TextUtils.isEmpty(dataList.get(position).privacyPhone)) {
                    OrderTrackReporter.reportOrderPrintTap(context, order, FlowerCard.this.host.name);
                    callPhone(activity, dataList.get(position).privacyPhone);
                }
            }
        });
        contactUserLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                OrderTrackReporter.reportOrderCallTap(context, order, FlowerCard.this.host.name);
                // IM opens only when an IIM adapter is registered. Either way the dialog is then
                // dismissed if it is still showing.
                IIM iim = AdapterManager.getInstance().getAdapterOrNull(IIM.class);
                if (iim != null) {
                    iim.openSession(context, order.wmUserId, order.view_id, "", null, -1);
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        contactUserText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                // This text view only closes the dialog. It reports no tracking event.
                dialog.dismiss();
            }
        });
    }
}
