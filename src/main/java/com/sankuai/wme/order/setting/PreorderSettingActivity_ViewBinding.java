/*
 * Connects PreorderSettingActivity's bound fields and click methods to the views of a layout, and
 * undoes this in unbind. The constructor looks up each required view by id and assigns it to the
 * activity field. It also keeps the two clickable rows so their listeners can be removed later.
 * unbind nulls all of them, and a second call throws because targetActivity is already null.
 */
package com.sankuai.wme.order.setting;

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
    public PreorderSettingActivity targetActivity;
    public View preOrderChooseHintView;
    public View preOrderTimeSettingView;

    static {
        Paladin.record(3624339677139440059L);
    }

    @UiThread
    private PreorderSettingActivity_ViewBinding(PreorderSettingActivity target) {
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "4617a711192fa8fd201c68be70bfbb69", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "4617a711192fa8fd201c68be70bfbb69");
        }
    }

    @UiThread
    public PreorderSettingActivity_ViewBinding(final PreorderSettingActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "8a5c686783d926f202307b6c5fa7ea20", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "8a5c686783d926f202307b6c5fa7ea20");
            return;
        }
        this.targetActivity = target;
        // Each required lookup fails if the id is absent from source; the message names the field
        // or method being bound.
        target.mPreOrderOutSupportSwitch = Utils.findRequiredViewAsType(source, R.id.pre_order_setting_out_support_btn, "field 'mPreOrderOutSupportSwitch'", MTSwitch.class);
        target.mPreOrderOutHoursDesTxt = Utils.findRequiredViewAsType(source, R.id.pre_order_setting_out_hours_description_txt, "field 'mPreOrderOutHoursDesTxt'", TextView.class);
        target.mPreOrderHintTv = Utils.findRequiredViewAsType(source, R.id.pre_order_hint, "field 'mPreOrderHintTv'", TextView.class);
        target.mPreOrderChooseHintTv = Utils.findRequiredViewAsType(source, R.id.pre_order_choose_hint, "field 'mPreOrderChooseHintTv'", TextView.class);
        // One view serves both the layout field and the click binding; castView types it as
        // LinearLayout for the field.
        View view = Utils.findRequiredView(source, R.id.ll_pre_order_choose_hint, "field 'mPreOrderChooseHintLayout' and method 'intentToPreOrderDate'");
        target.mPreOrderChooseHintLayout = Utils.castView(view, R.id.ll_pre_order_choose_hint, "field 'mPreOrderChooseHintLayout'", LinearLayout.class);
        preOrderChooseHintView = view;
        // DebouncingOnClickListener drops a click that arrives right after one it has just
        // handled, so a double tap opens the date screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View clickedView) {
                target.intentToPreOrderDate();
            }
        });
        target.mPreOrderSetTime = Utils.findRequiredViewAsType(source, R.id.pre_order_set_time, "field 'mPreOrderSetTime'", TextView.class);
        target.mPreOrderSetDate = Utils.findRequiredViewAsType(source, R.id.pre_order_set_date, "field 'mPreOrderSetDate'", TextView.class);
        // This row has no field; it is kept in preOrderTimeSettingView only so unbind can detach
        // its listener.
        view = Utils.findRequiredView(source, R.id.ll_pre_order_time_setting, "method 'intentToPreOrderTime'");
        preOrderTimeSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View clickedView) {
                target.intentToPreOrderTime();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PreorderSettingActivity target = this.targetActivity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.targetActivity = null;
        target.mPreOrderOutSupportSwitch = null;
        target.mPreOrderOutHoursDesTxt = null;
        target.mPreOrderHintTv = null;
        target.mPreOrderChooseHintTv = null;
        target.mPreOrderChooseHintLayout = null;
        target.mPreOrderSetTime = null;
        target.mPreOrderSetDate = null;

        // Detaching the listeners drops the anonymous classes that hold the activity through
        // target.
        preOrderChooseHintView.setOnClickListener(null);
        preOrderChooseHintView = null;
        preOrderTimeSettingView.setOnClickListener(null);
        preOrderTimeSettingView = null;
    }
}
