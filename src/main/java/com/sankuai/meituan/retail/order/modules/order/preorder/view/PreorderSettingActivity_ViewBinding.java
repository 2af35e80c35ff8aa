/*
 * Connects PreorderSettingActivity's fields to views found by id under a root view, and routes
 * clicks on two layouts to intentToPreOrderDate and intentToPreOrderTime through ButterKnife's
 * debouncing listener. The constructor fills every field and sets both listeners. unbind nulls the
 * fields and removes the listeners, and it may run only once per binding.
 */
package com.sankuai.meituan.retail.order.modules.order.preorder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.MTSwitch;

public class PreorderSettingActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PreorderSettingActivity target;
    public View chooseHintLayout;
    public View timeSettingLayout;

    static {
        Paladin.record(-3665609189006122684L);
    }

    @UiThread
    private PreorderSettingActivity_ViewBinding(PreorderSettingActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "d50cadf9c863e86c6b7d37ff29680708", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "d50cadf9c863e86c6b7d37ff29680708");
            return;
        }
    }

    @UiThread
    public PreorderSettingActivity_ViewBinding(PreorderSettingActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "9166ecc827809f95e14d909584a28f46", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "9166ecc827809f95e14d909584a28f46");
            return;
        }
        this.target = target;

        // Each lookup fails with an error naming the quoted field or method if the id is missing
        // under source or the view is of another type.
        target.mPreOrderOutSupportSwitch = Utils.findRequiredViewAsType(source, R.id.pre_order_setting_out_support_btn, "field 'mPreOrderOutSupportSwitch'", MTSwitch.class);
        target.mPreOrderOutHoursDesTxt = Utils.findRequiredViewAsType(source, R.id.pre_order_setting_out_hours_description_txt, "field 'mPreOrderOutHoursDesTxt'", TextView.class);
        target.mPreOrderHintTv = Utils.findRequiredViewAsType(source, R.id.pre_order_hint, "field 'mPreOrderHintTv'", TextView.class);
        target.mPreOrderChooseHintTv = Utils.findRequiredViewAsType(source, R.id.pre_order_choose_hint, "field 'mPreOrderChooseHintTv'", TextView.class);
        // This view both fills a field and carries a click handler, so the raw view is kept in
        // chooseHintLayout for unbind.
        View view = Utils.findRequiredView(source, R.id.ll_pre_order_choose_hint, "field 'mPreOrderChooseHintLayout' and method 'intentToPreOrderDate'");
        target.mPreOrderChooseHintLayout = Utils.castView(view, R.id.ll_pre_order_choose_hint, "field 'mPreOrderChooseHintLayout'", LinearLayout.class);
        chooseHintLayout = view;
        // DebouncingOnClickListener ignores clicks that come too soon after a previous one, so a
        // quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.intentToPreOrderDate();
            }
        });
        target.mPreOrderSetTime = Utils.findRequiredViewAsType(source, R.id.pre_order_set_time, "field 'mPreOrderSetTime'", TextView.class);
        target.mPreOrderSetDate = Utils.findRequiredViewAsType(source, R.id.pre_order_set_date, "field 'mPreOrderSetDate'", TextView.class);
        // This layout has no field, only a click handler; the view is kept so unbind can remove
        // that handler.
        view = Utils.findRequiredView(source, R.id.ll_pre_order_time_setting, "method 'intentToPreOrderTime'");
        timeSettingLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.intentToPreOrderTime();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PreorderSettingActivity target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPreOrderOutSupportSwitch = null;
        target.mPreOrderOutHoursDesTxt = null;
        target.mPreOrderHintTv = null;
        target.mPreOrderChooseHintTv = null;
        target.mPreOrderChooseHintLayout = null;
        target.mPreOrderSetTime = null;
        target.mPreOrderSetDate = null;

        // Removing the listeners drops the anonymous handlers, which hold references to target.
        chooseHintLayout.setOnClickListener(null);
        chooseHintLayout = null;
        timeSettingLayout.setOnClickListener(null);
        timeSettingLayout = null;
    }
}
