/*
 * Connects a RestaurantProtectViewImp to the views under a root view and to its two click
 * handlers. The constructor looks up each field's view by id, checks its type and stores it in the
 * target. It also gives the stop and set buttons listeners that call cancelCurrentProtect and
 * settingProtect. The two button views are kept here so that unbind can detach their listeners.
 * Unbind then clears every field of the target and this binding's own references, and it may be
 * run only once.
 */
package com.sankuai.wme.me.restaurant.restaurantprotect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.SimpleListView;

public class RestaurantProtectViewImp_ViewBinding<T extends RestaurantProtectViewImp> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    protected T target;

    /**
     * Held only so unbind can remove the listener set on this view.
     */
    private View stopProtectView;

    private View setProtectView;

    static {
        // registers this class with the resource/class tracker
        PaladinResolver.register("e78991ddc516075ae049a53e2c216a45");
    }

    @UiThread
    public RestaurantProtectViewImp_ViewBinding(final T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "180af28608282cc7a19e46a87658f11b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "180af28608282cc7a19e46a87658f11b");
            return;
        }
        this.target = target;

        // findRequiredViewAsType fails with an error naming the given field description when the
        // id is missing under source or the view has another type, so the layout must contain all
        // fifteen ids looked up here.
        target.mTopStateGroup = Utils.findRequiredViewAsType(source, R.id.top_group, "field 'mTopStateGroup'", Group.class);
        target.mProtectStateText = Utils.findRequiredViewAsType(source, R.id.protect_state, "field 'mProtectStateText'", TextView.class);
        target.mProtectStateDurationText = Utils.findRequiredViewAsType(source, R.id.protecting_time, "field 'mProtectStateDurationText'", TextView.class);
        target.mProtectStateSettingText = Utils.findRequiredViewAsType(source, R.id.protecting_setting, "field 'mProtectStateSettingText'", TextView.class);
        // The button is looked up untyped first because the same view serves both the field and
        // the click listener; castView then checks that it is a TextView.
        View viewStopProtectView = Utils.findRequiredView(source, R.id.stop_protect_button, "field 'mProtectStateStopText' and method 'cancelCurrentProtect'");
        target.mProtectStateStopText = Utils.castView(viewStopProtectView, R.id.stop_protect_button, "field 'mProtectStateStopText'", TextView.class);
        stopProtectView = viewStopProtectView;
        // A debouncing listener ignores further clicks that arrive right after one has been
        // handled, so a quick double tap calls cancelCurrentProtect once.
        viewStopProtectView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "800e00542a00994777b8295efd97ab48", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "800e00542a00994777b8295efd97ab48");
                    return;
                }
                target.cancelCurrentProtect();
            }
        });
        target.mProtectStateDatesText = Utils.findRequiredViewAsType(source, R.id.current_protect_dates, "field 'mProtectStateDatesText'", TextView.class);
        target.mProtectAvailableDatesText = Utils.findRequiredViewAsType(source, R.id.available_dates, "field 'mProtectAvailableDatesText'", TextView.class);
        target.mProtectUsedDatesText = Utils.findRequiredViewAsType(source, R.id.used_dates, "field 'mProtectUsedDatesText'", TextView.class);
        target.mProtectIntroduceText = Utils.findRequiredViewAsType(source, R.id.introduce_txt, "field 'mProtectIntroduceText'", TextView.class);
        target.mProtectRangeList = Utils.findRequiredViewAsType(source, R.id.protect_range_list, "field 'mProtectRangeList'", RecyclerView.class);
        // Same pattern as the stop button, here routed to settingProtect.
        View viewSetProtectView = Utils.findRequiredView(source, R.id.set_protect_button, "field 'mProtectSettingText' and method 'settingProtect'");
        target.mProtectSettingText = Utils.castView(viewSetProtectView, R.id.set_protect_button, "field 'mProtectSettingText'", TextView.class);
        setProtectView = viewSetProtectView;
        viewSetProtectView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "2db1a5fbd64e285f64dff0c6f304511a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "2db1a5fbd64e285f64dff0c6f304511a");
                    return;
                }
                target.settingProtect();
            }
        });
        target.mProtectApplyMoreDatesText = Utils.findRequiredViewAsType(source, R.id.apply_more_protect_dates, "field 'mProtectApplyMoreDatesText'", TextView.class);
        target.mProtectDetailListLy = Utils.findRequiredViewAsType(source, R.id.protect_detail_ly, "field 'mProtectDetailListLy'", LinearLayout.class);
        target.mSettingRecordListGroup = Utils.findRequiredViewAsType(source, R.id.protect_recoder_detail_group, "field 'mSettingRecordListGroup'", Group.class);
        target.mSettingRecordList = Utils.findRequiredViewAsType(source, R.id.protect_record_list, "field 'mSettingRecordList'", SimpleListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c94a2be14a9c57e0f9acb237511e8d25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c94a2be14a9c57e0f9acb237511e8d25");
            return;
        }
        T target = this.target;
        // A second unbind throws instead of passing silently, because the first one set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this the target's view fields are null, so its show methods that read them
        // directly must not be called again.
        target.mTopStateGroup = null;
        target.mProtectStateText = null;
        target.mProtectStateDurationText = null;
        target.mProtectStateSettingText = null;
        target.mProtectStateStopText = null;
        target.mProtectStateDatesText = null;
        target.mProtectAvailableDatesText = null;
        target.mProtectUsedDatesText = null;
        target.mProtectIntroduceText = null;
        target.mProtectRangeList = null;
        target.mProtectSettingText = null;
        target.mProtectApplyMoreDatesText = null;
        target.mProtectDetailListLy = null;
        target.mSettingRecordListGroup = null;
        target.mSettingRecordList = null;

        // Removing the listeners drops the anonymous listener objects, which hold the target, from
        // the views.
        stopProtectView.setOnClickListener(null);
        stopProtectView = null;

        setProtectView.setOnClickListener(null);
        setProtectView = null;

        // Clearing target last marks this binding as used up.
        this.target = null;
    }
}
