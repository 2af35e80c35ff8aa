/*
 * Binds the time-period fragment's views by id. It assigns the fragment's text, radio-button,
 * group and layout fields, and gives each tappable view a click listener that calls one fragment
 * handler. Views that carry a listener are also kept in this object's own fields, so unbind() can
 * remove the listeners later. unbind() nulls the fragment fields, then detaches and drops each
 * kept view, and it throws if called twice. Clicks reach the fragment through
 * DebouncingOnClickListener, which ignores a click that follows another before the main thread has
 * re-enabled it.
 */
package com.sankuai.meituan.retail.poster.bossrecommend;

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

public class RetailPosterEffectiveTimePeriodFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment being bound; null after unbind().
     */
    public RetailPosterEffectiveTimePeriodFragment target;
    /**
     * Each of these eight views has a listener that points at the fragment; they are kept only so
     * unbind() can remove it.
     */
    public View weekSelectView;
    public View allDayView;
    public View startDateView;
    public View endDateView;
    public View unlimitedDateView;
    public View alwaysView;
    public View customDateView;
    public View submitView;

    static {
        Paladin.record(-2623550265886771452L);
    }

    @UiThread
    public RetailPosterEffectiveTimePeriodFragment_ViewBinding(final RetailPosterEffectiveTimePeriodFragment retailPosterEffectiveTimePeriodFragment, View view) {
        Object[] objArr = {retailPosterEffectiveTimePeriodFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport returns true, the call goes to PatchProxy.accessDispatch and
        // nothing is bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9e7a824156a252ae243ce914d3cdae45", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9e7a824156a252ae243ce914d3cdae45");
            return;
        }
        this.target = retailPosterEffectiveTimePeriodFragment;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error. castView then checks the widget type, so a wrong type fails
        // here and not later at use.
        View findRequiredView = Utils.findRequiredView(view, R.id.id_fragment_poster_effective_time_period_all_week, "field 'tv_weekSelect' and method 'onClickAllWeek'");
        retailPosterEffectiveTimePeriodFragment.tv_weekSelect = Utils.castView(findRequiredView, R.id.id_fragment_poster_effective_time_period_all_week, "field 'tv_weekSelect'", TextView.class);
        this.weekSelectView = findRequiredView;
        // Tapping the all-week text calls onClickAllWeek; the listener holds the fragment until
        // unbind() clears it.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                retailPosterEffectiveTimePeriodFragment.onClickAllWeek();
            }
        });
        // The custom-date Group gets no listener, so this object keeps no field for it.
        retailPosterEffectiveTimePeriodFragment.customGroup = Utils.findRequiredViewAsType(view, R.id.id_fragment_poster_effective_time_period_custom_date_group, "field 'customGroup'", Group.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.id_fragment_poster_effective_time_period_all_day, "field 'tv_allDay' and method 'onClickAllDay'");
        retailPosterEffectiveTimePeriodFragment.tv_allDay = Utils.castView(findRequiredView2, R.id.id_fragment_poster_effective_time_period_all_day, "field 'tv_allDay'", TextView.class);
        this.allDayView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                retailPosterEffectiveTimePeriodFragment.onClickAllDay();
            }
        });
        // The start and end date texts call onStartDateClick and onEndDateClick.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.id_fragment_poster_effective_time_period_start_date, "field 'tv_startDate' and method 'onStartDateClick'");
        retailPosterEffectiveTimePeriodFragment.tv_startDate = Utils.castView(findRequiredView3, R.id.id_fragment_poster_effective_time_period_start_date, "field 'tv_startDate'", TextView.class);
        this.startDateView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                retailPosterEffectiveTimePeriodFragment.onStartDateClick();
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.id_fragment_poster_effective_time_period_end_date, "field 'tv_endDate' and method 'onEndDateClick'");
        retailPosterEffectiveTimePeriodFragment.tv_endDate = Utils.castView(findRequiredView4, R.id.id_fragment_poster_effective_time_period_end_date, "field 'tv_endDate'", TextView.class);
        this.endDateView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                retailPosterEffectiveTimePeriodFragment.onEndDateClick();
            }
        });
        // Each of the three radio buttons calls its own handler through a click listener, not a
        // checked-change listener, so the handler runs on every tap, even on a button that is
        // already checked.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.shelves_noDisplay, "field 'rb_unlimitedDate' and method 'onUnlimitedChecked'");
        retailPosterEffectiveTimePeriodFragment.rb_unlimitedDate = Utils.castView(findRequiredView5, R.id.shelves_noDisplay, "field 'rb_unlimitedDate'", RadioButton.class);
        this.unlimitedDateView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                retailPosterEffectiveTimePeriodFragment.onUnlimitedChecked();
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.shelves_always, "field 'rb_always' and method 'onAlwaysChecked'");
        retailPosterEffectiveTimePeriodFragment.rb_always = Utils.castView(findRequiredView6, R.id.shelves_always, "field 'rb_always'", RadioButton.class);
        this.alwaysView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                retailPosterEffectiveTimePeriodFragment.onAlwaysChecked();
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.custom_date, "field 'rb_custom_date' and method 'onCustomChecked'");
        retailPosterEffectiveTimePeriodFragment.rb_custom_date = Utils.castView(findRequiredView7, R.id.custom_date, "field 'rb_custom_date'", RadioButton.class);
        this.customDateView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                retailPosterEffectiveTimePeriodFragment.onCustomChecked();
            }
        });
        // mMoreTimeLayout is assigned without a listener.
        retailPosterEffectiveTimePeriodFragment.mMoreTimeLayout = Utils.findRequiredViewAsType(view, R.id.moreTimeLayout, "field 'mMoreTimeLayout'", LinearLayoutCompat.class);
        // The submit view has no fragment field. Only its listener is set, and submitView keeps
        // the view for unbind().
        View findRequiredView8 = Utils.findRequiredView(view, R.id.id_fragment_poster_effective_time_period_submit, "method 'onSubmit'");
        this.submitView = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                retailPosterEffectiveTimePeriodFragment.onSubmit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailPosterEffectiveTimePeriodFragment retailPosterEffectiveTimePeriodFragment = this.target;
        if (retailPosterEffectiveTimePeriodFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a repeated call hits the check above.
        this.target = null;
        // Clears every fragment field the constructor assigned, including customGroup and
        // mMoreTimeLayout, which had no listener.
        retailPosterEffectiveTimePeriodFragment.tv_weekSelect = null;
        retailPosterEffectiveTimePeriodFragment.customGroup = null;
        retailPosterEffectiveTimePeriodFragment.tv_allDay = null;
        retailPosterEffectiveTimePeriodFragment.tv_startDate = null;
        retailPosterEffectiveTimePeriodFragment.tv_endDate = null;
        retailPosterEffectiveTimePeriodFragment.rb_unlimitedDate = null;
        retailPosterEffectiveTimePeriodFragment.rb_always = null;
        retailPosterEffectiveTimePeriodFragment.rb_custom_date = null;
        retailPosterEffectiveTimePeriodFragment.mMoreTimeLayout = null;
        // Removing each listener drops the anonymous class's reference to the fragment. Each view
        // field is nulled only after its listener is removed, because that call needs the view.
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
        this.alwaysView.setOnClickListener(null);
        this.alwaysView = null;
        this.customDateView.setOnClickListener(null);
        this.customDateView = null;
        this.submitView.setOnClickListener(null);
        this.submitView = null;
    }
}
