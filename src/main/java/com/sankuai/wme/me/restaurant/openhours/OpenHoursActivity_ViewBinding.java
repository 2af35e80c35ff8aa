/*
 * Connects OpenHoursActivity's @BindView fields and its two click handlers to views found under a
 * root view, and undoes this in unbind. The two-argument constructor does the lookups; the
 * one-argument form uses the activity window's decor view as the root. Every lookup is required,
 * so a missing id or wrong view type fails at bind time instead of leaving a null field. Clicks go
 * through DebouncingOnClickListener, which drops rapid repeat taps before calling clickSubmit or
 * clickOpenDay.
 */
package com.sankuai.wme.me.restaurant.openhours;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class OpenHoursActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    public OpenHoursActivity target;

    /**
     * Kept so unbind can detach the listeners attached in the constructor.
     */
    public View submitView;
    public View openDayView;

    @UiThread
    private OpenHoursActivity_ViewBinding(OpenHoursActivity target) {
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "d745eff95fef6ae485960c5f19b4958f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "d745eff95fef6ae485960c5f19b4958f");
        }
    }

    @UiThread
    public OpenHoursActivity_ViewBinding(final OpenHoursActivity target, View view) {
        if (PatchProxy.isSupport(new Object[]{target, view}, this, changeQuickRedirect, false, "404cdeb4a7c066ad63c45399f175cfa5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, view},this,changeQuickRedirect,false,"404cdeb4a7c066ad63c45399f175cfa5");
        }else {
            this.target = target;
            target.mTxtOpenDay = Utils.findRequiredViewAsType(view, R.id.txt_open_hours_open_day, "field 'mTxtOpenDay'", TextView.class);
            target.mListOpenHours = Utils.findRequiredViewAsType(view, R.id.list_open_hours_open_hours, "field 'mListOpenHours'", ListView.class);
            target.mBtnAddOpenHour = Utils.findRequiredViewAsType(view, R.id.btn_open_hours_add_open_hour, "field 'mBtnAddOpenHour'", TextView.class);
            // Looked up once and used both as mBtnSubmit and as the source of clickSubmit.
            View submit = Utils.findRequiredView(view, R.id.tv_submit, "field 'mBtnSubmit' and method 'clickSubmit'");
            target.mBtnSubmit = Utils.castView(submit, R.id.tv_submit, "field 'mBtnSubmit'", TextView.class);
            submitView = submit;
            submit.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public final void doClick(View v) {
                    target.clickSubmit();
                }
            });
            target.mLlDeliveryTime = Utils.findRequiredViewAsType(view, R.id.ll_delivery_time, "field 'mLlDeliveryTime'", LinearLayout.class);
            target.mDeliveryTime = Utils.findRequiredViewAsType(view, R.id.txt_delivery_time, "field 'mDeliveryTime'", TextView.class);
            target.txtDeliveryTimeModifyDesc = Utils.findRequiredViewAsType(view, R.id.txt_delivery_time_modify_desc, "field 'txtDeliveryTimeModifyDesc'", TextView.class);
            target.tvMaxCount = Utils.findRequiredViewAsType(view, R.id.tv_max_count, "field 'tvMaxCount'", TextView.class);
            target.tvCloseProtect = Utils.findRequiredViewAsType(view, R.id.tv_close_protect, "field 'tvCloseProtect'", TextView.class);
            // This reassigns the view parameter, so it must stay the last lookup; any later lookup
            // would search only inside the open-day row.
            view = Utils.findRequiredView(view, R.id.ll_open_hours_update_open_day, "method 'clickOpenDay'");
            openDayView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public final void doClick(View v) {
                    target.clickOpenDay();
                }
            });
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-445325714958286040L);
    }

    @CallSuper
    @Override
    public void unbind() {
        OpenHoursActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtOpenDay = null;
        target.mListOpenHours = null;
        target.mBtnAddOpenHour = null;
        target.mBtnSubmit = null;
        target.mLlDeliveryTime = null;
        target.mDeliveryTime = null;
        target.txtDeliveryTimeModifyDesc = null;
        target.tvMaxCount = null;
        target.tvCloseProtect = null;

        // Removing the listeners drops their references to target, so the views no longer keep the
        // activity reachable.
        submitView.setOnClickListener(null);
        submitView = null;
        openDayView.setOnClickListener(null);
        openDayView = null;
    }
}
