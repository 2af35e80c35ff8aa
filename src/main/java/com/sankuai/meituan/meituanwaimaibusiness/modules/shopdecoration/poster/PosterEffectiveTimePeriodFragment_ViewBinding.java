/*
 * Connects a fragment's inflated layout to its fields and click handlers, then disconnects them.
 * The constructor looks up each required view by id inside the given root and stores it on the
 * fragment. It also keeps its own reference to every clickable view and attaches a debouncing
 * listener that forwards taps to one fragment method. unbind reverses this: it clears the
 * fragment's fields and detaches every listener, and it may run only once after a completed bind.
 * PatchProxy can replace either step wholesale, skipping the normal body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

/**
 * Keeps the target and each clickable view so that unbind can reach them later; customGroup gets
 * no listener, so no view reference is kept for it.
 */
public class PosterEffectiveTimePeriodFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from a completed bind until unbind runs; unbind treats null as the marker that the
     * bindings are already cleared.
     */
    private PosterEffectiveTimePeriodFragment target;
    /**
     * Each of these seven views carries a listener that captures the fragment; they are held only
     * so that unbind can detach those listeners.
     */
    private View weekSelectView;
    private View allDayView;
    private View startDateView;
    private View endDateView;
    private View unlimitedDateView;
    private View customDateView;
    private View submitView;

    @UiThread
    public PosterEffectiveTimePeriodFragment_ViewBinding(final PosterEffectiveTimePeriodFragment fragment, View view) {
        // If PatchProxy reports a replacement for this constructor, that replacement runs instead
        // and the return skips every lookup, so none of the fragment fields are set and target
        // stays null.
        if (PatchProxy.isSupport(new Object[]{fragment, view}, this, changeQuickRedirect, false, "f625e0fcfc24003563afd7908353b419", 6917529027641081856L, new Class[]{PosterEffectiveTimePeriodFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, view}, this, changeQuickRedirect, false, "f625e0fcfc24003563afd7908353b419", new Class[]{PosterEffectiveTimePeriodFragment.class, View.class}, Void.TYPE);
            return;
        }
        this.target = fragment;
        // findRequiredView throws IllegalStateException carrying the description string when the
        // id is absent under view, so a layout missing any of these ids fails at bind time rather
        // than with a later null dereference.
        View weekSelect = Utils.findRequiredView(view, R.id.id_fragment_poster_effective_time_period_all_week, "field 'tv_weekSelect' and method 'onClickAllWeek'");
        // castView throws if the found view is not a TextView; the same view object is stored on
        // the fragment and kept here for later listener removal.
        fragment.tv_weekSelect = Utils.castView(weekSelect, R.id.id_fragment_poster_effective_time_period_all_week, "field 'tv_weekSelect'", TextView.class);
        this.weekSelectView = weekSelect;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its
        // instances, so a second tap on any bound view before that flag is re-enabled is dropped.
        this.weekSelectView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                // A patched handler replaces the forward to the fragment; otherwise the tap goes
                // straight to onClickAllWeek, and the clicked view itself is not passed on.
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "238ed992b9a836cca43befec5e8f3753", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "238ed992b9a836cca43befec5e8f3753", new Class[]{View.class}, Void.TYPE);
                } else {
                    fragment.onClickAllWeek();
                }
            }
        });
        // The group is only looked up and cast, with no listener attached, so unbind clears this
        // field but has nothing to detach for it.
        fragment.customGroup = Utils.findRequiredViewAsType(view, R.id.id_fragment_poster_effective_time_period_custom_date_group, "field 'customGroup'", Group.class);
        // Same pattern as the week view: a required TextView whose taps reach onClickAllDay
        // through a debounced listener.
        View allDay = Utils.findRequiredView(view, R.id.id_fragment_poster_effective_time_period_all_day, "field 'tv_allDay' and method 'onClickAllDay'");
        fragment.tv_allDay = Utils.castView(allDay, R.id.id_fragment_poster_effective_time_period_all_day, "field 'tv_allDay'", TextView.class);
        this.allDayView = allDay;
        this.allDayView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "dbde10296cc18398054035ec448b6ece", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "dbde10296cc18398054035ec448b6ece", new Class[]{View.class}, Void.TYPE);
                } else {
                    fragment.onClickAllDay();
                }
            }
        });
        // The start and end date views are bound identically; each forwards to its own fragment
        // handler and takes no argument.
        View startDate = Utils.findRequiredView(view, R.id.id_fragment_poster_effective_time_period_start_date, "field 'tv_startDate' and method 'onStartDateClick'");
        fragment.tv_startDate = Utils.castView(startDate, R.id.id_fragment_poster_effective_time_period_start_date, "field 'tv_startDate'", TextView.class);
        this.startDateView = startDate;
        this.startDateView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "861e6014e55d3c41a81ce243136fcb23", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "861e6014e55d3c41a81ce243136fcb23", new Class[]{View.class}, Void.TYPE);
                } else {
                    fragment.onStartDateClick();
                }
            }
        });
        View endDate = Utils.findRequiredView(view, R.id.id_fragment_poster_effective_time_period_end_date, "field 'tv_endDate' and method 'onEndDateClick'");
        fragment.tv_endDate = Utils.castView(endDate, R.id.id_fragment_poster_effective_time_period_end_date, "field 'tv_endDate'", TextView.class);
        this.endDateView = endDate;
        this.endDateView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "16c0eb70fbb7b01be5e8315d68968370", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "16c0eb70fbb7b01be5e8315d68968370", new Class[]{View.class}, Void.TYPE);
                } else {
                    fragment.onEndDateClick();
                }
            }
        });
        // These radio buttons use click listeners, not checked-change listeners, so
        // onUnlimitedChecked and onCustomChecked run only on taps; calling setChecked from code
        // does not reach them.
        View unlimitedDate = Utils.findRequiredView(view, R.id.unlimited_date, "field 'rb_unlimitedDate' and method 'onUnlimitedChecked'");
        fragment.rb_unlimitedDate = Utils.castView(unlimitedDate, R.id.unlimited_date, "field 'rb_unlimitedDate'", RadioButton.class);
        this.unlimitedDateView = unlimitedDate;
        this.unlimitedDateView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "a555d2aaa46fc7cb5c88b6940df25c2d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "a555d2aaa46fc7cb5c88b6940df25c2d", new Class[]{View.class}, Void.TYPE);
                } else {
                    fragment.onUnlimitedChecked();
                }
            }
        });
        // castView requires a RadioButton here; a different widget at custom_date makes the bind
        // throw.
        View customDate = Utils.findRequiredView(view, R.id.custom_date, "field 'rb_custom_date' and method 'onCustomChecked'");
        fragment.rb_custom_date = Utils.castView(customDate, R.id.custom_date, "field 'rb_custom_date'", RadioButton.class);
        this.customDateView = customDate;
        this.customDateView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "4bca87b788ba437c877212368f81f83c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "4bca87b788ba437c877212368f81f83c", new Class[]{View.class}, Void.TYPE);
                } else {
                    fragment.onCustomChecked();
                }
            }
        });
        // castView requires a Button here; the submit tap reaches onSubmit with no view argument.
        View submit = Utils.findRequiredView(view, R.id.id_fragment_poster_effective_time_period_submit, "field 'btnSubmit' and method 'onSubmit'");
        fragment.btnSubmit = Utils.castView(submit, R.id.id_fragment_poster_effective_time_period_submit, "field 'btnSubmit'", Button.class);
        this.submitView = submit;
        this.submitView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "3b4a5687fb0cbaa44352c1d1116d8bb6", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "3b4a5687fb0cbaa44352c1d1116d8bb6", new Class[]{View.class}, Void.TYPE);
                } else {
                    fragment.onSubmit();
                }
            }
        });
    }

    /**
     * A second call finds target null and throws IllegalStateException, so each bind must be
     * paired with exactly one unbind. If the constructor was replaced by a patch and returned
     * early, target is also null here, and this throws unless unbind is patched too.
     */
    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6458eaa70f09ec773908897c8c73db80", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6458eaa70f09ec773908897c8c73db80", new Class[0], Void.TYPE);
            return;
        }
        PosterEffectiveTimePeriodFragment posterEffectiveTimePeriodFragment = this.target;
        if (posterEffectiveTimePeriodFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as spent before the individual fields are
        // released.
        this.target = null;
        posterEffectiveTimePeriodFragment.tv_weekSelect = null;
        posterEffectiveTimePeriodFragment.customGroup = null;
        posterEffectiveTimePeriodFragment.tv_allDay = null;
        posterEffectiveTimePeriodFragment.tv_startDate = null;
        posterEffectiveTimePeriodFragment.tv_endDate = null;
        posterEffectiveTimePeriodFragment.rb_unlimitedDate = null;
        posterEffectiveTimePeriodFragment.rb_custom_date = null;
        posterEffectiveTimePeriodFragment.btnSubmit = null;
        // Each anonymous listener captures the fragment, so detaching it stops a view that
        // outlives the binding from keeping the fragment reachable or forwarding taps to it.
        this.weekSelectView.setOnClickListener(null);
        this.weekSelectView = null;
        this.allDayView.setOnClickListener(null);
        this.allDayView = null;
        this.startDateView.setOnClickListener(null);
        this.startDateView = null;
        this.endDateView.setOnClickListener(null);
        this.endDateView = null;
        this.unlimitedDateView.setOnClickListener(null);
        this.unlimitedDateView = null;
        this.customDateView.setOnClickListener(null);
        this.customDateView = null;
        this.submitView.setOnClickListener(null);
        this.submitView = null;
    }
}
