/*
 * Binds the order-setting screen's views from an inflated layout onto the activity's fields and
 * routes clicks on four of them to activity methods. The constructor looks up each required view
 * by id, casts it, stores it on the target, and for the clickable rows also keeps the view in a
 * private field so unbind can later detach its listener. unbind clears every field the constructor
 * set, then drops target, so it may run only once. Both methods first let an installed Robust
 * patch run in place of their body.
 */
package com.sankuai.wme.order.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.CommonActionBar;

public class OrderSettingActivity_ViewBinding<T extends OrderSettingActivity> implements Unbinder {
    /**
     * Robust hot-patch redirect.
     */
    public static ChangeQuickRedirect patchRedirect;
    protected T target;
    /**
     * The four clickable views are kept here only so unbind can remove their listeners; the
     * activity reaches the same views through its own fields.
     */
    private View autoAcceptOrderView;
    private View preOrderView;
    private View instructionsView;
    private View editDeliveryView;
    static {
        // Registers this class with PaladinResolver once, when the class is first loaded.
        PaladinResolver.register("66f6d8edfc9bc9e10ec2158a1db2d9f2");
    }

    @UiThread
    public OrderSettingActivity_ViewBinding(final T target, View source) {
        // When a Robust patch covers this constructor, the patched code runs and this body is
        // skipped entirely, leaving target and the view fields unset.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "a8a7c666bf125250537bd5bca91e9caf", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "a8a7c666bf125250537bd5bca91e9caf");
            return;
        }

        // Stored first so unbind can clear it. Each findRequiredView call below throws
        // IllegalStateException, with the description string in its message, when its id is
        // missing from source, and any fields after it then stay unbound.
        this.target = target;

        View view;
        // One lookup serves both the field and its click handler, so the description names both.
        view = Utils.findRequiredView(source, R.id.ll_auto_accept_order_setting, "field 'llAutoAcceptOrderSetting' and method 'autoAcceptOrder'");
        target.llAutoAcceptOrderSetting = Utils.castView(view, R.id.ll_auto_accept_order_setting, "field 'llAutoAcceptOrderSetting'", LinearLayout.class);
        autoAcceptOrderView = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread has run
        // the re-enable posted after the previous one, so a fast double tap calls autoAcceptOrder
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, patchRedirect, false, "d824c854b5b38f80490aa583d4bac0c1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, patchRedirect, false, "d824c854b5b38f80490aa583d4bac0c1");
                    return;
                }

                target.autoAcceptOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pre_order_setting, "field 'llPreOrderSetting' and method 'intentPreBook'");
        target.llPreOrderSetting = Utils.castView(view, R.id.ll_pre_order_setting, "field 'llPreOrderSetting'", LinearLayout.class);
        preOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, patchRedirect, false, "cc8837dba720a4fae24ae0f1e2e9826f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, patchRedirect, false, "cc8837dba720a4fae24ae0f1e2e9826f");
                    return;
                }

                target.intentPreBook();
            }
        });
        // divider and the title have no click handler, so no private View is kept for them and
        // unbind only nulls the activity fields.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.tvAutoSendDeliverySettingTitle = Utils.findRequiredViewAsType(source, R.id.tv_auto_send_delivery_setting_title, "field 'tvAutoSendDeliverySettingTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_instructions, "field 'ivInstructions' and method 'onIvInstructionsClicked'");
        target.ivInstructions = Utils.castView(view, R.id.iv_instructions, "field 'ivInstructions'", ImageView.class);
        instructionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, patchRedirect, false, "54668fee4381938fe54bc7d78dc032b6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, patchRedirect, false, "54668fee4381938fe54bc7d78dc032b6");
                    return;
                }

                target.onIvInstructionsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_auto_send_delivery_setting_edit, "field 'tvAutoSendDeliverySettingEdit' and method 'onTvAutoSendDeliverySettingEditClicked'");
        target.tvAutoSendDeliverySettingEdit = Utils.castView(view, R.id.tv_auto_send_delivery_setting_edit, "field 'tvAutoSendDeliverySettingEdit'", TextView.class);
        editDeliveryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, patchRedirect, false, "57fe6c0da60bf664f3cc22055e15e417", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, patchRedirect, false, "57fe6c0da60bf664f3cc22055e15e417");
                    return;
                }

                target.onTvAutoSendDeliverySettingEditClicked();
            }
        });
        // Like the action bar below, this view is only bound as a field and gets no listener.
        target.llAutoSendDeliverySetting = Utils.findRequiredViewAsType(source, R.id.ll_auto_send_delivery_setting, "field 'llAutoSendDeliverySetting'", LinearLayout.class);
        target.mActionBar = Utils.findRequiredViewAsType(source, R.id.common_action_bar, "field 'mActionBar'", CommonActionBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e278d0aff58936e1bac759f03074c708", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e278d0aff58936e1bac759f03074c708");
            return;
        }

        T target = this.target;
        // Guards against a second unbind: the first call sets this.target to null at its end, so
        // any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the activity's view fields means it no longer holds these views once the binding
        // is torn down.
        target.llAutoAcceptOrderSetting = null;
        target.llPreOrderSetting = null;
        target.divider = null;
        target.tvAutoSendDeliverySettingTitle = null;
        target.ivInstructions = null;
        target.tvAutoSendDeliverySettingEdit = null;
        target.llAutoSendDeliverySetting = null;
        target.mActionBar = null;

        // The anonymous listeners capture target, so removing them keeps a view that outlives the
        // activity from still reaching it; each listener is removed before its view reference is
        // dropped.
        autoAcceptOrderView.setOnClickListener(null);
        autoAcceptOrderView = null;
        preOrderView.setOnClickListener(null);
        preOrderView = null;
        instructionsView.setOnClickListener(null);
        instructionsView = null;
        editDeliveryView.setOnClickListener(null);
        editDeliveryView = null;

        // Cleared last, so the null check above catches any repeat call.
        this.target = null;
    }
}
