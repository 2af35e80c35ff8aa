/*
 * Binds the pre-order settings screen's views to the activity's public fields and wires two row
 * clicks to its navigation methods. inject looks up each id in obj with findRequiredView and casts
 * it to the field's type. For the two rows it attaches listeners that call intentToPreOrderDate or
 * intentToPreOrderTime. reset nulls the same seven fields but leaves the listeners on the views.
 * inject needs the activity's layout already set, since every lookup is required.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.openhours;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.widget.MTSwitch;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PreorderSettingActivity$$ViewInjector {
    /**
     * Shared by every PatchProxy check in this class. It is not assigned here, so it stays null
     * unless something outside sets it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PreorderSettingActivity$$ViewInjector() {
        // In every method here, when isSupport reports a redirect, the call goes through
        // accessDispatch instead of the normal body. This constructor has no body of its own.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "378132833275317f2d73408f08b72e5f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "378132833275317f2d73408f08b72e5f", new Class[0], Void.TYPE);
        }
    }

    public static void inject(ButterKnife.Finder finder, PreorderSettingActivity preorderSettingActivity, Object obj) {
        if (PatchProxy.isSupport(new Object[]{finder, preorderSettingActivity, obj}, null, changeQuickRedirect, true, "fb2f637136a54b0ef709d5d81e78b8c5", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, PreorderSettingActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, preorderSettingActivity, obj}, null, changeQuickRedirect, true, "fb2f637136a54b0ef709d5d81e78b8c5", new Class[]{ButterKnife.Finder.class, PreorderSettingActivity.class, Object.class}, Void.TYPE);
            return;
        }
        // findRequiredView throws rather than returning null. The quoted string names the target
        // field and goes into that failure message when the id is missing from obj's layout.
        preorderSettingActivity.mPreOrderOutSupportSwitch = (MTSwitch) finder.findRequiredView(obj, R.id.pre_order_setting_out_support_btn, "field 'mPreOrderOutSupportSwitch'");
        preorderSettingActivity.mPreOrderOutHoursDesTxt = (TextView) finder.findRequiredView(obj, R.id.pre_order_setting_out_hours_description_txt, "field 'mPreOrderOutHoursDesTxt'");
        preorderSettingActivity.mPreOrderHintTv = (TextView) finder.findRequiredView(obj, R.id.pre_order_hint, "field 'mPreOrderHintTv'");
        preorderSettingActivity.mPreOrderChooseHintTv = (TextView) finder.findRequiredView(obj, R.id.pre_order_choose_hint, "field 'mPreOrderChooseHintTv'");
        // This one view is stored as mPreOrderChooseHintLayout and also gets a click listener, so
        // it is looked up once and used for both.
        View findRequiredView = finder.findRequiredView(obj, R.id.ll_pre_order_choose_hint, "field 'mPreOrderChooseHintLayout' and method 'intentToPreOrderDate'");
        preorderSettingActivity.mPreOrderChooseHintLayout = (LinearLayout) findRequiredView;
        findRequiredView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ec8c9b2003c9b78508b9f78c7c2ea0d7", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ec8c9b2003c9b78508b9f78c7c2ea0d7", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Forwards the click. The listener keeps a reference to the activity for as
                    // long as the view keeps the listener.
                    preorderSettingActivity.intentToPreOrderDate();
                }
            }
        });
        preorderSettingActivity.mPreOrderSetTime = (TextView) finder.findRequiredView(obj, R.id.pre_order_set_time, "field 'mPreOrderSetTime'");
        preorderSettingActivity.mPreOrderSetDate = (TextView) finder.findRequiredView(obj, R.id.pre_order_set_date, "field 'mPreOrderSetDate'");
        // The time-setting row has no field. Only its click listener is bound, and it forwards to
        // intentToPreOrderTime.
        finder.findRequiredView(obj, R.id.ll_pre_order_time_setting, "method 'intentToPreOrderTime'").setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2ca006baf55c40ef3232a4ac6abf1ce3", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2ca006baf55c40ef3232a4ac6abf1ce3", new Class[]{View.class}, Void.TYPE);
                } else {
                    preorderSettingActivity.intentToPreOrderTime();
                }
            }
        });
    }

    public static void reset(PreorderSettingActivity preorderSettingActivity) {
        if (PatchProxy.isSupport(new Object[]{preorderSettingActivity}, null, changeQuickRedirect, true, "d43fc81926a2173283413ffb6eca29fc", 4611686018427387904L, new Class[]{PreorderSettingActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{preorderSettingActivity}, null, changeQuickRedirect, true, "d43fc81926a2173283413ffb6eca29fc", new Class[]{PreorderSettingActivity.class}, Void.TYPE);
            return;
        }
        // Clears exactly the seven fields inject set. The click listeners stay attached to their
        // views.
        preorderSettingActivity.mPreOrderOutSupportSwitch = null;
        preorderSettingActivity.mPreOrderOutHoursDesTxt = null;
        preorderSettingActivity.mPreOrderHintTv = null;
        preorderSettingActivity.mPreOrderChooseHintTv = null;
        preorderSettingActivity.mPreOrderChooseHintLayout = null;
        preorderSettingActivity.mPreOrderSetTime = null;
        preorderSettingActivity.mPreOrderSetDate = null;
    }
}
