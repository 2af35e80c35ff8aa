/*
 * Binds the layout views of an AuditionBellActivity to its public fields, wires click listeners on
 * its rows, and can clear those fields again. inject asks the ButterKnife Finder for each required
 * view inside source, casts it to the field's type and stores it on target. For clickable rows it
 * also adds a listener that forwards the click to a handler method on target. reset nulls the
 * stored references so the activity no longer holds the views. Every method and listener first
 * offers the call to PatchProxy, which may run a replacement and skip the body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting.qrscan.zxing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds only static entry points. The activity calls ButterKnife.inject(this) in onCreate after
 * setContentView, and ButterKnife reaches this class through the $$ViewInjector suffix on the
 * activity's class name, passing the activity as target.
 */
public class AuditionBellActivity$$ViewInjector {
    /**
     * Static hook passed to every PatchProxy.isSupport call in this class. When that call reports
     * a redirect, accessDispatch runs in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public AuditionBellActivity$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c602df5bc44f1f51f01cb75fb389a163", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c602df5bc44f1f51f01cb75fb389a163", new Class[0], Void.TYPE);
        }
    }

    /**
     * Lookups run in a fixed order and stop at the first failure. A missing id makes
     * findRequiredView throw, with the third argument as the description in its message. A view of
     * another type throws ClassCastException at the cast. Either way, earlier fields stay set and
     * later ones stay null.
     */
    public static void inject(ButterKnife.Finder finder, final AuditionBellActivity target, Object source) {
        // The return makes a patch the whole implementation; none of the lookups or listeners
        // below are created when a redirect applies.
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "7572a555a8741820a0a71170db55dfa4", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, AuditionBellActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "7572a555a8741820a0a71170db55dfa4", new Class[]{ButterKnife.Finder.class, AuditionBellActivity.class, Object.class}, Void.TYPE);
            return;
        }
        // Radio buttons get no listener of their own. They only show state through the right-hand
        // drawable that setAuditionState switches, and taps are handled by the ll_bell_* rows
        // bound next to them.
        target.mRadioBtnOrderAuto = (RadioButton) finder.findRequiredView(source, R.id.txt_listen_order_auto, "field 'mRadioBtnOrderAuto'");
        // One lookup serves both the field and the listener, so the description names both
        // bindings and a missing view reports which one failed.
        View view = finder.findRequiredView(source, R.id.ll_bell_order_auto, "field 'llBellOrderAuto' and method 'onAutoClick'");
        target.llBellOrderAuto = (LinearLayout) view;
        // target is final so this anonymous listener can capture it. The view then keeps a
        // reference to the activity for as long as the listener stays attached.
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                // Each listener carries its own changeQuickRedirect and checks it before
                // forwarding, so a click can be redirected separately from the handler method it
                // would call.
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "0c65c577b6198d902f2c3beb68a6dab0", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "0c65c577b6198d902f2c3beb68a6dab0", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onAutoClick();
                }
            }
        });
        // The four *_content rows share one handler, onViewClicked(View), which receives the
        // clicked view so it can switch on its id.
        view = finder.findRequiredView(source, R.id.ll_order_auto_content, "field 'llOrderAutoContent' and method 'onViewClicked'");
        target.llOrderAutoContent = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "656c8ad343717c1e77d3797c16dc48fd", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "656c8ad343717c1e77d3797c16dc48fd", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        target.mRadioBtConnected = (RadioButton) finder.findRequiredView(source, R.id.txt_listen_bt_connected, "field 'mRadioBtConnected'");
        // Same pairing as the first row: the radio button above is the indicator, and this row's
        // click calls onBtConnectedClick.
        view = finder.findRequiredView(source, R.id.ll_bell_bt_connected, "field 'llBellBtConnected' and method 'onBtConnectedClick'");
        target.llBellBtConnected = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "ff2d477c82c972719832b616c44da085", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "ff2d477c82c972719832b616c44da085", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onBtConnectedClick();
                }
            }
        });
        view = finder.findRequiredView(source, R.id.ll_bt_connected_content, "field 'llBtConnectedContent' and method 'onViewClicked'");
        target.llBtConnectedContent = (LinearLayout) view;
        // Listener for the second *_content row; it forwards to the same onViewClicked as
        // ll_order_auto_content, and only the view passed in tells the two apart.
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "78da19d2fac8792ce137a8ff11806f51", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "78da19d2fac8792ce137a8ff11806f51", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        target.mRadioBtDisconnect = (RadioButton) finder.findRequiredView(source, R.id.txt_listen_bt_disconnect, "field 'mRadioBtDisconnect'");
        // The row whose click calls onBtDisconnectClick; the matching radio button is bound on the
        // line before it.
        view = finder.findRequiredView(source, R.id.ll_bell_bt_disconnect, "field 'llBellBtDisconnect' and method 'onBtDisconnectClick'");
        target.llBellBtDisconnect = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "ce5b919cae8b55309b32ac9369b1b82c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "ce5b919cae8b55309b32ac9369b1b82c", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onBtDisconnectClick();
                }
            }
        });
        view = finder.findRequiredView(source, R.id.ll_bt_disconnect_content, "field 'llBtDisconnectContent' and method 'onViewClicked'");
        target.llBtDisconnectContent = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "31de3d869207232d39ce41d9a916993c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "31de3d869207232d39ce41d9a916993c", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        target.mRadioNetOffline = (RadioButton) finder.findRequiredView(source, R.id.txt_listen_net_offline, "field 'mRadioNetOffline'");
        // The row for onNetOfflineClick. Its content row ll_net_offline_content is bound further
        // down, after the pre-order pair, and the order does not affect behaviour because each
        // lookup is independent.
        view = finder.findRequiredView(source, R.id.ll_bell_net_offline, "field 'llBellNetOffline' and method 'onNetOfflineClick'");
        target.llBellNetOffline = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "ec3e1cae64f2587fcef768a9d1c6a7f8", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "ec3e1cae64f2587fcef768a9d1c6a7f8", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onNetOfflineClick();
                }
            }
        });
        // The pre-order radio and row are bound between llBellNetOffline and llNetOfflineContent.
        // reset clears them in this same order.
        target.mRadioPreOrder = (RadioButton) finder.findRequiredView(source, R.id.txt_listen_pre_order, "field 'mRadioPreOrder'");
        view = finder.findRequiredView(source, R.id.ll_bell_pre_order, "field 'llBellPreOrder' and method 'onPreOrderClick'");
        target.llBellPreOrder = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "5110e1674f6c782f906ed0c079f752cc", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "5110e1674f6c782f906ed0c079f752cc", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onPreOrderClick();
                }
            }
        });
        // Last of the four rows routed to onViewClicked; like the others, the view is kept in a
        // field and also gets a listener.
        view = finder.findRequiredView(source, R.id.ll_net_offline_content, "field 'llNetOfflineContent' and method 'onViewClicked'");
        target.llNetOfflineContent = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f8f8696e6e870d6196d14da6ac999e66", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f8f8696e6e870d6196d14da6ac999e66", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        // Both radio buttons are bound before the auto-accept-fail row. mLogisticAbnormalOrder's
        // own row is wired only at the end of inject and is never stored in a field.
        target.mRadioOrderAutoFail = (RadioButton) finder.findRequiredView(source, R.id.txt_listen_order_auto_fail, "field 'mRadioOrderAutoFail'");
        target.mLogisticAbnormalOrder = (RadioButton) finder.findRequiredView(source, R.id.logistic_abnormal_order, "field 'mLogisticAbnormalOrder'");
        view = finder.findRequiredView(source, R.id.ll_bell_order_auto_fail, "field 'llBellOrderAutoFail' and method 'onAutoAcceptFailClick'");
        target.llBellOrderAutoFail = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "e6c53f03209fc9dbc1c932c36382e6c7", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "e6c53f03209fc9dbc1c932c36382e6c7", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onAutoAcceptFailClick();
                }
            }
        });
        // llOrderAutoFailContent is bound without a listener, unlike the four content rows above.
        // The activity's auto-accept callback shows or hides it.
        target.llOrderAutoFailContent = (LinearLayout) finder.findRequiredView(source, R.id.ll_order_auto_fail_content, "field 'llOrderAutoFailContent'");
        // tvListenOther is only bound here; onCreate sets its visibility from the sound style.
        target.tvListenOther = (TextView) finder.findRequiredView(source, R.id.tv_listen_other, "field 'tvListenOther'");
        // The next four rows each map one tap to a handler with no arguments: accept, reminder,
        // refund and cancel, in that order.
        view = finder.findRequiredView(source, R.id.ll_bell_acceptorder, "field 'llBellAcceptOrder' and method 'onAcceptClick'");
        target.llBellAcceptOrder = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "c1c37bb4e7568c7b873be5e56e2129e1", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "c1c37bb4e7568c7b873be5e56e2129e1", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onAcceptClick();
                }
            }
        });
        view = finder.findRequiredView(source, R.id.ll_bell_reminderorder, "field 'llBellReminderOrder' and method 'onReminderClick'");
        target.llBellReminderOrder = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "63521ba8e760967b6493f4572f4c5003", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "63521ba8e760967b6493f4572f4c5003", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onReminderClick();
                }
            }
        });
        view = finder.findRequiredView(source, R.id.ll_bell_refundorder, "field 'llBellRefundOrder' and method 'onRefundClick'");
        target.llBellRefundOrder = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "8d8d2d9b367d7c42cfc8739407db57b5", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "8d8d2d9b367d7c42cfc8739407db57b5", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onRefundClick();
                }
            }
        });
        view = finder.findRequiredView(source, R.id.ll_bell_order_cancel, "field 'llBellOrderCancel' and method 'onCancelClick'");
        target.llBellOrderCancel = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "718f81b438a0cbb4ee5b2bfce03700fd", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "718f81b438a0cbb4ee5b2bfce03700fd", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onCancelClick();
                }
            }
        });
        // tv_setting_sound is cast to TextView, not LinearLayout, so the layout must declare it as
        // a TextView. Its click calls OnClickApplySoundStyle, which saves the style and finishes
        // the activity.
        view = finder.findRequiredView(source, R.id.tv_setting_sound, "field 'tvSettingSound' and method 'OnClickApplySoundStyle'");
        target.tvSettingSound = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "e26efb57491c25b2885a9a5d72a65d61", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "e26efb57491c25b2885a9a5d72a65d61", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.OnClickApplySoundStyle();
                }
            }
        });
        // These five fields are bound without listeners. setAuditionState updates the four radio
        // buttons, and onCreate hides mOrderCancelContent for style 2.
        target.mRadioBtnOrder = (RadioButton) finder.findRequiredView(source, R.id.txt_listen_order, "field 'mRadioBtnOrder'");
        target.mRadioBtnReminder = (RadioButton) finder.findRequiredView(source, R.id.txt_listen_reminder, "field 'mRadioBtnReminder'");
        target.mRadioBtnRefunder = (RadioButton) finder.findRequiredView(source, R.id.txt_listen_refunder, "field 'mRadioBtnRefunder'");
        target.mRadioBtnOrderCancel = (RadioButton) finder.findRequiredView(source, R.id.txt_listen_order_cancel, "field 'mRadioBtnOrderCancel'");
        target.mOrderCancelContent = (LinearLayout) finder.findRequiredView(source, R.id.lly_order_cancel_content, "field 'mOrderCancelContent'");
        // The looked-up view is used only to attach the listener. No field holds it, so reset has
        // nothing to clear for this row.
        finder.findRequiredView(source, R.id.ll_logistic_abnormal_order, "method 'onLogisticAbnormalClick'").setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "3df6d0bfe60e33f49e786707c8026631", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "3df6d0bfe60e33f49e786707c8026631", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onLogisticAbnormalClick();
                }
            }
        });
    }

    /**
     * Clears the 29 view fields set by inject, in the same order. Click listeners stay attached to
     * the views. A redirect returns before any field is cleared.
     */
    public static void reset(AuditionBellActivity target) {
        if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "7522cd17667786b5990b8f7bb6d8b2fd", 4611686018427387904L, new Class[]{AuditionBellActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "7522cd17667786b5990b8f7bb6d8b2fd", new Class[]{AuditionBellActivity.class}, Void.TYPE);
            return;
        }
        // After this, any use of these fields, such as setAuditionState or the auto-accept
        // callback in the activity, would read null.
        target.mRadioBtnOrderAuto = null;
        target.llBellOrderAuto = null;
        target.llOrderAutoContent = null;
        target.mRadioBtConnected = null;
        target.llBellBtConnected = null;
        target.llBtConnectedContent = null;
        target.mRadioBtDisconnect = null;
        target.llBellBtDisconnect = null;
        target.llBtDisconnectContent = null;
        target.mRadioNetOffline = null;
        target.llBellNetOffline = null;
        target.mRadioPreOrder = null;
        target.llBellPreOrder = null;
        target.llNetOfflineContent = null;
        target.mRadioOrderAutoFail = null;
        target.mLogisticAbnormalOrder = null;
        target.llBellOrderAutoFail = null;
        target.llOrderAutoFailContent = null;
        target.tvListenOther = null;
        target.llBellAcceptOrder = null;
        target.llBellReminderOrder = null;
        target.llBellRefundOrder = null;
        target.llBellOrderCancel = null;
        target.tvSettingSound = null;
        target.mRadioBtnOrder = null;
        target.mRadioBtnReminder = null;
        target.mRadioBtnRefunder = null;
        target.mRadioBtnOrderCancel = null;
        target.mOrderCancelContent = null;
    }
}
