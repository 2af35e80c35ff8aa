/*
 * Connects the views of the fragment's layout to its fields and click handlers in the constructor,
 * and undoes the same links in unbind. The constructor looks up each required view by id, stores
 * nine of them on the target fragment, and attaches a debouncing click listener to eight views,
 * each calling the matching fragment method. It keeps its own reference to each clickable view
 * only so that unbind can detach the listeners later. unbind must run once per binding: it clears
 * the target reference first, so a second call finds it null and throws.
 */
package com.sankuai.meituan.retail.health.poster.bossrecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailHealthPosterEffectiveTimePeriodFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the constructor and cleared first in unbind; a null value here is how unbind detects
     * a binding that was already released.
     */
    public RetailHealthPosterEffectiveTimePeriodFragment target;
    /**
     * Views kept only for unbind, one per click listener; customGroup and mMoreTimeLayout get no
     * listener, so they have no entry here.
     */
    public View viewAllWeek;
    public View viewAllDay;
    public View viewStartDate;
    public View viewEndDate;
    public View viewUnlimitedDate;
    public View viewAlways;
    public View viewCustomDate;
    public View viewSubmit;

    static {
        Paladin.record(7154609133558600485L);
    }

    @UiThread
    public RetailHealthPosterEffectiveTimePeriodFragment_ViewBinding(final RetailHealthPosterEffectiveTimePeriodFragment target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support for this call, the whole binding is handed to
        // accessDispatch and none of the lookups below run.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "18b7f612d52c8cda056e0531e60042bb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "18b7f612d52c8cda056e0531e60042bb");
            return;
        }
        this.target = target;
        // findRequiredView throws if the layout has no view with this id; the description string
        // is used only in that error message, naming the field and method the view feeds.
        View view = Utils.findRequiredView(source, R.id.id_fragment_poster_effective_time_period_all_week, "field 'tv_weekSelect' and method 'onClickAllWeek'");
        // castView checks the type, so a layout change that makes this view something other than a
        // TextView fails here at bind time rather than later in the fragment.
        target.tv_weekSelect = Utils.castView(view, R.id.id_fragment_poster_effective_time_period_all_week, "field 'tv_weekSelect'", TextView.class);
        this.viewAllWeek = view;
        // DebouncingOnClickListener ignores further clicks, on this or any other debounced view,
        // until its posted re-enable runs, so a double tap calls onClickAllWeek once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                target.onClickAllWeek();
            }
        });
        // The group has no click handler, so findRequiredViewAsType does the lookup and the cast
        // in one step.
        target.customGroup = Utils.findRequiredViewAsType(source, R.id.id_fragment_poster_effective_time_period_custom_date_group, "field 'customGroup'", Group.class);
        View view2 = Utils.findRequiredView(source, R.id.id_fragment_poster_effective_time_period_all_day, "field 'tv_allDay' and method 'onClickAllDay'");
        target.tv_allDay = Utils.castView(view2, R.id.id_fragment_poster_effective_time_period_all_day, "field 'tv_allDay'", TextView.class);
        this.viewAllDay = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                target.onClickAllDay();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.id_fragment_poster_effective_time_period_start_date, "field 'tv_startDate' and method 'onStartDateClick'");
        target.tv_startDate = Utils.castView(view3, R.id.id_fragment_poster_effective_time_period_start_date, "field 'tv_startDate'", TextView.class);
        this.viewStartDate = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                target.onStartDateClick();
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.id_fragment_poster_effective_time_period_end_date, "field 'tv_endDate' and method 'onEndDateClick'");
        target.tv_endDate = Utils.castView(view4, R.id.id_fragment_poster_effective_time_period_end_date, "field 'tv_endDate'", TextView.class);
        this.viewEndDate = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                target.onEndDateClick();
            }
        });
        // The three radio buttons are wired with click listeners, not check-change listeners, so
        // their handlers run on every tap, including a tap on a button that is already checked.
        View view5 = Utils.findRequiredView(source, R.id.shelves_noDisplay, "field 'rb_unlimitedDate' and method 'onUnlimitedChecked'");
        target.rb_unlimitedDate = Utils.castView(view5, R.id.shelves_noDisplay, "field 'rb_unlimitedDate'", RadioButton.class);
        this.viewUnlimitedDate = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                target.onUnlimitedChecked();
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.shelves_always, "field 'rb_always' and method 'onAlwaysChecked'");
        target.rb_always = Utils.castView(view6, R.id.shelves_always, "field 'rb_always'", RadioButton.class);
        this.viewAlways = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                target.onAlwaysChecked();
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.custom_date, "field 'rb_custom_date' and method 'onCustomChecked'");
        target.rb_custom_date = Utils.castView(view7, R.id.custom_date, "field 'rb_custom_date'", RadioButton.class);
        this.viewCustomDate = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                target.onCustomChecked();
            }
        });
        target.mMoreTimeLayout = Utils.findRequiredViewAsType(source, R.id.moreTimeLayout, "field 'mMoreTimeLayout'", LinearLayoutCompat.class);
        // No fragment field receives this view; the description names only the method, and
        // viewSubmit is the single reference kept to it.
        View view8 = Utils.findRequiredView(source, R.id.id_fragment_poster_effective_time_period_submit, "method 'onSubmit'");
        this.viewSubmit = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                target.onSubmit();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before the fragment's own fields are
        // reset.
        RetailHealthPosterEffectiveTimePeriodFragment target = this.target;
        if (target != null) {
            this.target = null;
            // Nulling these drops the fragment's references to views of the layout that was bound,
            // while the fragment object itself stays usable.
            target.tv_weekSelect = null;
            target.customGroup = null;
            target.tv_allDay = null;
            target.tv_startDate = null;
            target.tv_endDate = null;
            target.rb_unlimitedDate = null;
            target.rb_always = null;
            target.rb_custom_date = null;
            target.mMoreTimeLayout = null;
            // Each listener is removed before its view reference is dropped; the listeners hold
            // the target, so a view that outlives the binding would otherwise still call into the
            // fragment.
            this.viewAllWeek.setOnClickListener(null);
            this.viewAllWeek = null;
            this.viewAllDay.setOnClickListener(null);
            this.viewAllDay = null;
            this.viewStartDate.setOnClickListener(null);
            this.viewStartDate = null;
            this.viewEndDate.setOnClickListener(null);
            this.viewEndDate = null;
            this.viewUnlimitedDate.setOnClickListener(null);
            this.viewUnlimitedDate = null;
            this.viewAlways.setOnClickListener(null);
            this.viewAlways = null;
            this.viewCustomDate.setOnClickListener(null);
            this.viewCustomDate = null;
            this.viewSubmit.setOnClickListener(null);
            this.viewSubmit = null;
            return;
        }
        // Reached when unbind runs a second time, after the first call has set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
