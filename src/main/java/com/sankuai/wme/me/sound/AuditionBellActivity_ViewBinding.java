/*
 * Binds the views of AuditionBellActivity's layout into that activity's fields, wires click
 * handlers on its rows, and later undoes both. The two-argument constructor looks up each view by
 * resource id under a root view and casts it to the field's type before storing it on the
 * activity. For each clickable row it also attaches a debouncing listener that forwards to an
 * activity method, and keeps the raw row in a private field here. unbind must follow construction
 * exactly once: it nulls the activity's view fields, detaches every listener through those private
 * fields and forgets the activity, so a second call throws. Each constructor, listener and unbind
 * also consults PatchProxy, which takes the call when a redirect reports support.
 */
package com.sankuai.wme.me.sound;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.setting.R;

import pnf.this_.object.does.not.Exist;

/**
 * Implements ButterKnife's Unbinder, so whoever creates the binding holds it and calls unbind when
 * the activity's views should be released.
 */
public class AuditionBellActivity_ViewBinding implements Unbinder {
    /**
     * Static and shared by every instance; each constructor and unbind pass it to PatchProxy to
     * decide whether the call is redirected.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set by the main constructor and nulled by unbind; unbind treats null here as a sign that it
     * has already run.
     */
    private AuditionBellActivity activity;
    /**
     * This field and the fifteen after it each hold one raw view that got a click listener. unbind
     * uses them to remove the listeners, even for a row that has no activity field.
     */
    private View orderAutoView;
    private View orderAutoContentView;
    private View btConnectedView;
    private View btConnectedContentView;
    private View btDisconnectView;
    private View btDisconnectContentView;
    private View netOfflineView;
    private View preOrderView;
    private View netOfflineContentView;
    private View orderAutoFailView;
    private View acceptOrderView;
    private View reminderOrderView;
    private View refundOrderView;
    private View orderCancelView;
    private View settingSoundView;
    private View logisticAbnormalView;


    /**
     * Convenience form that uses the window's decor view as the root, so any id anywhere in the
     * window can be found, not only ids in the content layout.
     */
    @UiThread
    private AuditionBellActivity_ViewBinding(AuditionBellActivity activity) {
        this(activity, activity.getWindow().getDecorView());
        // The delegated constructor has already bound every view by this point, so a redirect
        // dispatched here runs in addition to that binding rather than instead of it.
        if (PatchProxy.isSupport(new Object[]{activity}, this, quickRedirect, false, "1363f9693a5e8fea03497d4f31b37d0e", 6917529027641081856L, new Class[]{AuditionBellActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, quickRedirect, false, "1363f9693a5e8fea03497d4f31b37d0e", new Class[]{AuditionBellActivity.class}, Void.TYPE);
        }
    }

    /**
     * Main binding constructor. source must contain every required id below, each with the
     * expected type. The annotation marks it for the UI thread, where view lookups and listener
     * setup happen.
     */
    @UiThread
    public AuditionBellActivity_ViewBinding(final AuditionBellActivity activity, View source) {
        // When quickRedirect reports support for this signature, the redirect runs and the method
        // returns before any lookup. The activity's fields and this binding's view fields then
        // stay null, so a later unbind finds this.activity null and throws.
        if (PatchProxy.isSupport(new Object[]{activity, source}, this, quickRedirect, false, "ad7b34caa28c9fe4686f1ae40f0f364a", 6917529027641081856L, new Class[]{AuditionBellActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, source}, this, quickRedirect, false, "ad7b34caa28c9fe4686f1ae40f0f364a", new Class[]{AuditionBellActivity.class, View.class}, Void.TYPE);
            return;
        }
        // Stored before any lookup so that unbind can reach the activity; it also works as the
        // bound-or-unbound flag.
        this.activity = activity;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is missing under source or the view is not a RadioButton. A layout change that drops or
        // retypes this view therefore fails at bind time, not later.
        activity.mRadioBtnOrderAuto = Utils.findRequiredViewAsType(source, R.id.txt_listen_order_auto, "field 'mRadioBtnOrderAuto'", RadioButton.class);
        // The lookup and the cast are split because the same raw View is needed twice: typed for
        // the activity field and untyped for this binding's listener bookkeeping. The description
        // names both the field and the method so error messages can point at either.
        View view = Utils.findRequiredView(source, R.id.ll_bell_order_auto, "field 'llBellOrderAuto' and method 'onAutoClick'");
        activity.llBellOrderAuto = Utils.castView(view, R.id.ll_bell_order_auto, "field 'llBellOrderAuto'", LinearLayout.class);
        // Kept so unbind can detach the listener without going through the activity field, which
        // unbind clears first.
        orderAutoView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while any such
        // listener is still waiting to be re-enabled after an earlier click. A fast double tap on
        // two rows therefore triggers only the first handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Each anonymous listener class has its own static redirect slot, separate from the
            // outer class's, so each doClick is checked on its own.
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                // The activity handler runs only when no redirect claims this doClick; a claiming
                // redirect replaces the handler call entirely.
                if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "bd5003d1ebaebb83e63581c4175c4b42", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "bd5003d1ebaebb83e63581c4175c4b42", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Calls through the activity captured from the constructor parameter rather
                    // than this.activity, so the listener does not depend on this binding's own
                    // field.
                    activity.onAutoClick();
                }
            }
        });
        // The first of the content rows. These rows share a single handler, unlike the bell rows,
        // which each have a dedicated method.
        View view2 = Utils.findRequiredView(source, R.id.ll_order_auto_content, "field 'llOrderAutoContent' and method 'onViewClicked'");
        activity.llOrderAutoContent = Utils.castView(view2, R.id.ll_order_auto_content, "field 'llOrderAutoContent'", LinearLayout.class);
        orderAutoContentView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "bf0c5a15addb6fcd82cb0f799434d767", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "bf0c5a15addb6fcd82cb0f799434d767", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Passes the clicked view, so one activity method serves all four content rows
                    // bound here and receives the view it can tell them apart by.
                    activity.onViewClicked(view);
                }
            }
        });
        // Same pattern as the order-auto block: a radio button bound without a listener, then its
        // row wired to onBtConnectedClick and its content row wired to onViewClicked.
        activity.mRadioBtConnected = Utils.findRequiredViewAsType(source, R.id.txt_listen_bt_connected, "field 'mRadioBtConnected'", RadioButton.class);
        View view3 = Utils.findRequiredView(source, R.id.ll_bell_bt_connected, "field 'llBellBtConnected' and method 'onBtConnectedClick'");
        activity.llBellBtConnected = Utils.castView(view3, R.id.ll_bell_bt_connected, "field 'llBellBtConnected'", LinearLayout.class);
        btConnectedView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "b7f4947d8f222732ecebac8f51a98c07", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "b7f4947d8f222732ecebac8f51a98c07", new Class[]{View.class}, Void.TYPE);
                } else {
                    activity.onBtConnectedClick();
                }
            }
        });
        // Second content row routed to onViewClicked; its raw view is kept for unbind like the
        // others.
        View view4 = Utils.findRequiredView(source, R.id.ll_bt_connected_content, "field 'llBtConnectedContent' and method 'onViewClicked'");
        activity.llBtConnectedContent = Utils.castView(view4, R.id.ll_bt_connected_content, "field 'llBtConnectedContent'", LinearLayout.class);
        btConnectedContentView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "f0896a4a2193f43d61112869a161a01c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "f0896a4a2193f43d61112869a161a01c", new Class[]{View.class}, Void.TYPE);
                } else {
                    activity.onViewClicked(view);
                }
            }
        });
        // Same three-step pattern again, for the bt-disconnect group.
        activity.mRadioBtDisconnect = Utils.findRequiredViewAsType(source, R.id.txt_listen_bt_disconnect, "field 'mRadioBtDisconnect'", RadioButton.class);
        View view5 = Utils.findRequiredView(source, R.id.ll_bell_bt_disconnect, "field 'llBellBtDisconnect' and method 'onBtDisconnectClick'");
        activity.llBellBtDisconnect = Utils.castView(view5, R.id.ll_bell_bt_disconnect, "field 'llBellBtDisconnect'", LinearLayout.class);
        btDisconnectView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "2fc32a674ae3ef83ced383122a48f126", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "2fc32a674ae3ef83ced383122a48f126", new Class[]{View.class}, Void.TYPE);
                } else {
                    activity.onBtDisconnectClick();
                }
            }
        });
        // Third content row sharing onViewClicked.
        View view6 = Utils.findRequiredView(source, R.id.ll_bt_disconnect_content, "field 'llBtDisconnectContent' and method 'onViewClicked'");
        activity.llBtDisconnectContent = Utils.castView(view6, R.id.ll_bt_disconnect_content, "field 'llBtDisconnectContent'", LinearLayout.class);
        btDisconnectContentView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "f3b2eed66ddf412f094ec5bc4119130f", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "f3b2eed66ddf412f094ec5bc4119130f", new Class[]{View.class}, Void.TYPE);
                } else {
                    activity.onViewClicked(view);
                }
            }
        });
        // The net-offline group begins here, but its content row is bound only after the pre-order
        // group.
        activity.mRadioNetOffline = Utils.findRequiredViewAsType(source, R.id.txt_listen_net_offline, "field 'mRadioNetOffline'", RadioButton.class);
        View view7 = Utils.findRequiredView(source, R.id.ll_bell_net_offline, "field 'llBellNetOffline' and method 'onNetOfflineClick'");
        activity.llBellNetOffline = Utils.castView(view7, R.id.ll_bell_net_offline, "field 'llBellNetOffline'", LinearLayout.class);
        netOfflineView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "82d439b2ed255a32d91cf256cc77d524", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "82d439b2ed255a32d91cf256cc77d524", new Class[]{View.class}, Void.TYPE);
                } else {
                    activity.onNetOfflineClick();
                }
            }
        });
        // The pre-order group has a radio button and a bell row, but no content row is bound for
        // it here.
        activity.mRadioPreOrder = Utils.findRequiredViewAsType(source, R.id.txt_listen_pre_order, "field 'mRadioPreOrder'", RadioButton.class);
        View view8 = Utils.findRequiredView(source, R.id.ll_bell_pre_order, "field 'llBellPreOrder' and method 'onPreOrderClick'");
        activity.llBellPreOrder = Utils.castView(view8, R.id.ll_bell_pre_order, "field 'llBellPreOrder'", LinearLayout.class);
        preOrderView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "e7df8f414ad6abf59988a45e3039c987", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "e7df8f414ad6abf59988a45e3039c987", new Class[]{View.class}, Void.TYPE);
                } else {
                    activity.onPreOrderClick();
                }
            }
        });
        // Bound after the pre-order row rather than beside its net-offline row. Each lookup is
        // independent, so the order only changes which missing view is reported first.
        View view9 = Utils.findRequiredView(source, R.id.ll_net_offline_content, "field 'llNetOfflineContent' and method 'onViewClicked'");
        activity.llNetOfflineContent = Utils.castView(view9, R.id.ll_net_offline_content, "field 'llNetOfflineContent'", LinearLayout.class);
        netOfflineContentView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "331f177f5d80828816c0a07ce677d672", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "331f177f5d80828816c0a07ce677d672", new Class[]{View.class}, Void.TYPE);
                } else {
                    activity.onViewClicked(view);
                }
            }
        });
        // Two radio buttons are bound before the order-auto-fail row. mLogisticAbnormalOrder's
        // clickable row is wired only at the end, and that row gets no activity field.
        activity.mRadioOrderAutoFail = Utils.findRequiredViewAsType(source, R.id.txt_listen_order_auto_fail, "field 'mRadioOrderAutoFail'", RadioButton.class);
        activity.mLogisticAbnormalOrder = Utils.findRequiredViewAsType(source, R.id.logistic_abnormal_order, "field 'mLogisticAbnormalOrder'", RadioButton.class);
        // The row forwards to onAutoAcceptFailClick, whose name is used as it stands.
        View view10 = Utils.findRequiredView(source, R.id.ll_bell_order_auto_fail, "field 'llBellOrderAutoFail' and method 'onAutoAcceptFailClick'");
        activity.llBellOrderAutoFail = Utils.castView(view10, R.id.ll_bell_order_auto_fail, "field 'llBellOrderAutoFail'", LinearLayout.class);
        orderAutoFailView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "26494aa7013bbe51099c8e456ecc9c3f", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "26494aa7013bbe51099c8e456ecc9c3f", new Class[]{View.class}, Void.TYPE);
                } else {
                    activity.onAutoAcceptFailClick();
                }
            }
        });
        // Unlike the four content rows above, this one gets no listener from this binding and is
        // only exposed to the activity.
        activity.llOrderAutoFailContent = Utils.findRequiredViewAsType(source, R.id.ll_order_auto_fail_content, "field 'llOrderAutoFailContent'", LinearLayout.class);
        // Plain lookup with no listener; unbind nulls it like the rest.
        activity.tvListenOther = Utils.findRequiredViewAsType(source, R.id.tv_listen_other, "field 'tvListenOther'", TextView.class);
        // The accept, reminder, refund and cancel rows below each forward to a dedicated
        // no-argument activity method.
        View view11 = Utils.findRequiredView(source, R.id.ll_bell_acceptorder, "field 'llBellAcceptOrder' and method 'onAcceptClick'");
        activity.llBellAcceptOrder = Utils.castView(view11, R.id.ll_bell_acceptorder, "field 'llBellAcceptOrder'", LinearLayout.class);
        acceptOrderView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "9597e39805b741bede272fece0b0cebf", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "9597e39805b741bede272fece0b0cebf", new Class[]{View.class}, Void.TYPE);
                } else {
                    activity.onAcceptClick();
                }
            }
        });
        // Reminder row; its raw view goes into reminderOrderView so unbind can detach it.
        View view12 = Utils.findRequiredView(source, R.id.ll_bell_reminderorder, "field 'llBellReminderOrder' and method 'onReminderClick'");
        activity.llBellReminderOrder = Utils.castView(view12, R.id.ll_bell_reminderorder, "field 'llBellReminderOrder'", LinearLayout.class);
        reminderOrderView = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "fce5dca3915fd3b1f62337e2c123f48f", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "fce5dca3915fd3b1f62337e2c123f48f", new Class[]{View.class}, Void.TYPE);
                } else {
                    activity.onReminderClick();
                }
            }
        });
        // Refund row, bound the same way.
        View view13 = Utils.findRequiredView(source, R.id.ll_bell_refundorder, "field 'llBellRefundOrder' and method 'onRefundClick'");
        activity.llBellRefundOrder = Utils.castView(view13, R.id.ll_bell_refundorder, "field 'llBellRefundOrder'", LinearLayout.class);
        refundOrderView = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "d4af14093e3ee2c62fcdf209f7574a59", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "d4af14093e3ee2c62fcdf209f7574a59", new Class[]{View.class}, Void.TYPE);
                } else {
                    activity.onRefundClick();
                }
            }
        });
        // Cancel row. Its radio button and content layout are bound separately further down,
        // without listeners.
        View view14 = Utils.findRequiredView(source, R.id.ll_bell_order_cancel, "field 'llBellOrderCancel' and method 'onCancelClick'");
        activity.llBellOrderCancel = Utils.castView(view14, R.id.ll_bell_order_cancel, "field 'llBellOrderCancel'", LinearLayout.class);
        orderCancelView = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "ef12ef817f8378ccb47b36c31b8ff5d4", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "ef12ef817f8378ccb47b36c31b8ff5d4", new Class[]{View.class}, Void.TYPE);
                } else {
                    activity.onCancelClick();
                }
            }
        });
        // Cast to TextView rather than LinearLayout; a layout change that turns this id into
        // another view type fails in castView.
        View view15 = Utils.findRequiredView(source, R.id.tv_setting_sound, "field 'tvSettingSound' and method 'OnClickApplySoundStyle'");
        activity.tvSettingSound = Utils.castView(view15, R.id.tv_setting_sound, "field 'tvSettingSound'", TextView.class);
        settingSoundView = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "5677b36cd03a6cddc97994f01887836c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "5677b36cd03a6cddc97994f01887836c", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Forwards to OnClickApplySoundStyle, keeping that method's capitalised name
                    // as it stands.
                    activity.OnClickApplySoundStyle();
                }
            }
        });
        // These four radio buttons and the cancel content layout get no listener from this
        // binding; they are only exposed to the activity.
        activity.mRadioBtnOrder = Utils.findRequiredViewAsType(source, R.id.txt_listen_order, "field 'mRadioBtnOrder'", RadioButton.class);
        activity.mRadioBtnReminder = Utils.findRequiredViewAsType(source, R.id.txt_listen_reminder, "field 'mRadioBtnReminder'", RadioButton.class);
        activity.mRadioBtnRefunder = Utils.findRequiredViewAsType(source, R.id.txt_listen_refunder, "field 'mRadioBtnRefunder'", RadioButton.class);
        activity.mRadioBtnOrderCancel = Utils.findRequiredViewAsType(source, R.id.txt_listen_order_cancel, "field 'mRadioBtnOrderCancel'", RadioButton.class);
        activity.mOrderCancelContent = Utils.findRequiredViewAsType(source, R.id.lly_order_cancel_content, "field 'mOrderCancelContent'", LinearLayout.class);
        // No castView and no activity field, because only the click method is bound.
        // logisticAbnormalView is therefore the only reference this binding keeps to the row, and
        // unbind needs it to detach the listener.
        View view16 = Utils.findRequiredView(source, R.id.ll_logistic_abnormal_order, "method 'onLogisticAbnormalClick'");
        logisticAbnormalView = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "286e5b641e6d4f9a4f9c76b39947a332", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "286e5b641e6d4f9a4f9c76b39947a332", new Class[]{View.class}, Void.TYPE);
                } else {
                    activity.onLogisticAbnormalClick();
                }
            }
        });
    }

    /**
     * Releases everything the main constructor set up. CallSuper requires any overriding subclass
     * to call through to this, so that the fields and listeners are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        // A redirect that claims unbind returns before anything is cleared. this.activity then
        // stays set, and a later unbind would run the clearing below.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "9407ce5c46a2a1eb5be552e0c3b52699", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "9407ce5c46a2a1eb5be552e0c3b52699", new Class[0], Void.TYPE);
            return;
        }
        AuditionBellActivity activity = this.activity;
        // Reached on a second unbind, or after a constructor whose redirect returned before
        // binding.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that any further call fails the check above, even though the activity's
        // fields are reset afterwards.
        this.activity = null;
        // Nulls all 29 activity fields the constructor assigned, so the activity stops holding
        // these views. A field added to the constructor needs a matching line here.
        activity.mRadioBtnOrderAuto = null;
        activity.llBellOrderAuto = null;
        activity.llOrderAutoContent = null;
        activity.mRadioBtConnected = null;
        activity.llBellBtConnected = null;
        activity.llBtConnectedContent = null;
        activity.mRadioBtDisconnect = null;
        activity.llBellBtDisconnect = null;
        activity.llBtDisconnectContent = null;
        activity.mRadioNetOffline = null;
        activity.llBellNetOffline = null;
        activity.mRadioPreOrder = null;
        activity.llBellPreOrder = null;
        activity.llNetOfflineContent = null;
        activity.mRadioOrderAutoFail = null;
        activity.mLogisticAbnormalOrder = null;
        activity.llBellOrderAutoFail = null;
        activity.llOrderAutoFailContent = null;
        activity.tvListenOther = null;
        activity.llBellAcceptOrder = null;
        activity.llBellReminderOrder = null;
        activity.llBellRefundOrder = null;
        activity.llBellOrderCancel = null;
        activity.tvSettingSound = null;
        activity.mRadioBtnOrder = null;
        activity.mRadioBtnReminder = null;
        activity.mRadioBtnRefunder = null;
        activity.mRadioBtnOrderCancel = null;
        activity.mOrderCancelContent = null;
        // Each of the 16 listener-holding views is detached before its reference is dropped. The
        // anonymous listeners capture the activity, so a detached view no longer keeps it
        // reachable.
        orderAutoView.setOnClickListener(null);
        orderAutoView = null;
        orderAutoContentView.setOnClickListener(null);
        orderAutoContentView = null;
        btConnectedView.setOnClickListener(null);
        btConnectedView = null;
        btConnectedContentView.setOnClickListener(null);
        btConnectedContentView = null;
        btDisconnectView.setOnClickListener(null);
        btDisconnectView = null;
        btDisconnectContentView.setOnClickListener(null);
        btDisconnectContentView = null;
        netOfflineView.setOnClickListener(null);
        netOfflineView = null;
        preOrderView.setOnClickListener(null);
        preOrderView = null;
        netOfflineContentView.setOnClickListener(null);
        netOfflineContentView = null;
        orderAutoFailView.setOnClickListener(null);
        orderAutoFailView = null;
        acceptOrderView.setOnClickListener(null);
        acceptOrderView = null;
        reminderOrderView.setOnClickListener(null);
        reminderOrderView = null;
        refundOrderView.setOnClickListener(null);
        refundOrderView = null;
        orderCancelView.setOnClickListener(null);
        orderCancelView = null;
        settingSoundView.setOnClickListener(null);
        settingSoundView = null;
        // The logistic-abnormal row had no activity field to clear above, so detaching it here is
        // the only cleanup it gets.
        logisticAbnormalView.setOnClickListener(null);
        logisticAbnormalView = null;

    }
}
