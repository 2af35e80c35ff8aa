/*
 * Connects RetailOrderSettingActivity to its layout: the constructor finds each required view by
 * id under a source view, writes it into the activity's public fields, and gives the four
 * clickable views DebouncingOnClickListener instances that call the matching activity handler.
 * Those four views are also kept here so unbind can later remove their listeners. unbind nulls the
 * activity's view fields and this object's references, and a second call throws because the
 * activity reference is already gone.
 */
package com.sankuai.meituan.retail.order.modules.order.autoaccept.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailOrderSettingActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null only between construction and unbind; unbind uses it to tell whether bindings are
     * still live.
     */
    public RetailOrderSettingActivity activity;
    /**
     * This and the next three views are kept only so unbind can detach their click listeners.
     */
    public View autoAcceptOrderView;
    public View preOrderView;
    public View instructionsView;
    public View editView;

    static {
        Paladin.record(-8601336703063998141L);
    }

    @UiThread
    private RetailOrderSettingActivity_ViewBinding(RetailOrderSettingActivity activity) {
        // The window's decor view is the lookup root, so views anywhere in the activity's content
        // are found.
        this(activity, activity.getWindow().getDecorView());
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4eb8e22536fb7897eac83852483d580d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4eb8e22536fb7897eac83852483d580d");
        }
    }

    @UiThread
    public RetailOrderSettingActivity_ViewBinding(RetailOrderSettingActivity activity, View sourceView) {
        Object[] objArr = {activity, sourceView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "19357f3d294296b913a941f2bb368513", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "19357f3d294296b913a941f2bb368513");
            return;
        }
        this.activity = activity;
        // findRequiredView throws when the id is absent from sourceView; the description names the
        // field and method for that error message.
        View view = Utils.findRequiredView(sourceView, R.id.ll_auto_accept_order_setting, "field 'llAutoAcceptOrderSetting' and method 'autoAcceptOrder'");
        // castView checks the found view against ConstraintLayout and throws on a mismatch, naming
        // the field.
        activity.llAutoAcceptOrderSetting = Utils.castView(view, R.id.ll_auto_accept_order_setting, "field 'llAutoAcceptOrderSetting'", ConstraintLayout.class);
        this.autoAcceptOrderView = view;
        // The debouncing listener drops taps that come in rapid succession, so a double tap
        // reaches autoAcceptOrder once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void doClick(View v) {
                activity.autoAcceptOrder();
            }
        });
        View view2 = Utils.findRequiredView(sourceView, R.id.ll_pre_order_setting, "field 'llPreOrderSetting' and method 'intentPreBook'");
        activity.llPreOrderSetting = Utils.castView(view2, R.id.ll_pre_order_setting, "field 'llPreOrderSetting'", ConstraintLayout.class);
        this.preOrderView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void doClick(View v) {
                activity.intentPreBook();
            }
        });
        // Views without a click handler, such as this one, go straight into the activity field and
        // are not kept on the binding.
        activity.divider = Utils.findRequiredView(sourceView, R.id.divider, "field 'divider'");
        // findRequiredViewAsType does the lookup and the cast in one step, throwing if the id is
        // missing or the type differs.
        activity.tvAutoSendDeliverySettingTitle = Utils.findRequiredViewAsType(sourceView, R.id.tv_auto_send_delivery_setting_title, "field 'tvAutoSendDeliverySettingTitle'", TextView.class);
        View view3 = Utils.findRequiredView(sourceView, R.id.iv_instructions, "field 'ivInstructions' and method 'onIvInstructionsClicked'");
        activity.ivInstructions = Utils.castView(view3, R.id.iv_instructions, "field 'ivInstructions'", ImageView.class);
        this.instructionsView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void doClick(View v) {
                activity.onIvInstructionsClicked();
            }
        });
        View view4 = Utils.findRequiredView(sourceView, R.id.tv_auto_send_delivery_setting_edit, "field 'tvAutoSendDeliverySettingEdit' and method 'onTvAutoSendDeliverySettingEditClicked'");
        activity.tvAutoSendDeliverySettingEdit = Utils.castView(view4, R.id.tv_auto_send_delivery_setting_edit, "field 'tvAutoSendDeliverySettingEdit'", TextView.class);
        this.editView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void doClick(View v) {
                activity.onTvAutoSendDeliverySettingEditClicked();
            }
        });
        activity.llAutoSendDeliverySetting = Utils.findRequiredViewAsType(sourceView, R.id.ll_auto_send_delivery_setting, "field 'llAutoSendDeliverySetting'", ConstraintLayout.class);
        activity.contentRV = Utils.findRequiredViewAsType(sourceView, R.id.rv_content, "field 'contentRV'", RecyclerView.class);
    }

    @CallSuper
    public void unbind() {
        // this.activity is cleared first, so any later unbind finds it null and reaches the
        // exception below.
        RetailOrderSettingActivity activity = this.activity;
        if (activity != null) {
            this.activity = null;
            activity.llAutoAcceptOrderSetting = null;
            activity.llPreOrderSetting = null;
            activity.divider = null;
            activity.tvAutoSendDeliverySettingTitle = null;
            activity.ivInstructions = null;
            activity.tvAutoSendDeliverySettingEdit = null;
            activity.llAutoSendDeliverySetting = null;
            activity.contentRV = null;
            // Removing the listeners drops the anonymous classes that captured the activity, so
            // these views no longer reference it.
            this.autoAcceptOrderView.setOnClickListener(null);
            this.autoAcceptOrderView = null;
            this.preOrderView.setOnClickListener(null);
            this.preOrderView = null;
            this.instructionsView.setOnClickListener(null);
            this.instructionsView = null;
            this.editView.setOnClickListener(null);
            this.editView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
