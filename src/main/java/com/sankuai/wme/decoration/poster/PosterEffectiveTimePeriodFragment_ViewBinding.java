/*
 * Binds the poster effective-time-period fragment's views to its fields and routes their clicks to
 * its handlers. The constructor finds and casts ten views under the given root and writes each to
 * the target. Eight of them also get a debouncing click listener, and each of those views is also
 * kept here so unbind can detach it. Two shown/saved radio buttons share one handler, while the
 * custom-date radio button, the week and day entries, the two date fields and the submit button
 * each call their own. unbind clears every target field and listener and may run only once.
 */
package com.sankuai.wme.decoration.poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * T admits subclasses of the fragment. The target fields written below are assigned directly, so
 * they must stay non-private.
 */
public class PosterEffectiveTimePeriodFragment_ViewBinding<T extends PosterEffectiveTimePeriodFragment> implements Unbinder {
    /**
     * When a patch is installed in this field, each method and listener below hands its arguments
     * to PatchProxy and returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;
    /**
     * The eight View fields each mirror a target field that has a click listener. They exist only
     * so unbind can call setOnClickListener(null) on them.
     */
    private View weekSelectView;
    private View allDayView;
    private View startDateView;
    private View endDateView;
    private View showView;
    private View saveView;
    private View customDateView;
    private View submitView;

    static {
        Paladin.record("371b07ee1d20e94d76124c1063bd7403");
    }

    @UiThread
    public PosterEffectiveTimePeriodFragment_ViewBinding(final T target, View source) {
        Object[] args = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If a patch claims the constructor, no view is bound or given a listener.
        if (PatchProxy.isSupport(args, this, redirect, false, "5afea81163789ea1565947c726a81f40", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "5afea81163789ea1565947c726a81f40");
            return;
        }
        this.target = target;
        // Each findRequiredView throws IllegalStateException quoting its description if the id is
        // missing under source. Each castView throws if the view has another type. Either way
        // binding stops partway, and earlier fields stay set.
        View weekSelect = Utils.findRequiredView(source, R.id.id_fragment_poster_effective_time_period_all_week, "field 'tv_weekSelect' and method 'onClickAllWeek'");
        target.tv_weekSelect = Utils.castView(weekSelect, R.id.id_fragment_poster_effective_time_period_all_week, "field 'tv_weekSelect'", TextView.class);
        this.weekSelectView = weekSelect;
        // Debouncing drops further clicks until the main thread has run the listener's posted
        // reset, so one quick double tap calls onClickAllWeek once. The same holds for the other
        // seven listeners.
        weekSelect.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Object[] innerArgs = {v};
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "74fd7240507900e1265d76dfad4efb5f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false, "74fd7240507900e1265d76dfad4efb5f");
                } else {
                    target.onClickAllWeek();
                }
            }
        });
        // The constraint Group has no handler; it is only bound here and nulled in unbind.
        target.customGroup = Utils.findRequiredViewAsType(source, R.id.id_fragment_poster_effective_time_period_custom_date_group, "field 'customGroup'", Group.class);
        View allDay = Utils.findRequiredView(source, R.id.id_fragment_poster_effective_time_period_all_day, "field 'tv_allDay' and method 'onClickAllDay'");
        target.tv_allDay = Utils.castView(allDay, R.id.id_fragment_poster_effective_time_period_all_day, "field 'tv_allDay'", TextView.class);
        this.allDayView = allDay;
        allDay.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Object[] innerArgs = {v};
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "25d2d53cf73f0b35ef4b52cde92cadd0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false, "25d2d53cf73f0b35ef4b52cde92cadd0");
                } else {
                    target.onClickAllDay();
                }
            }
        });
        // Start and end date are bound the same way, but call separate handlers, so the fragment
        // knows which bound was tapped without inspecting the view.
        View startDate = Utils.findRequiredView(source, R.id.id_fragment_poster_effective_time_period_start_date, "field 'tv_startDate' and method 'onStartDateClick'");
        target.tv_startDate = Utils.castView(startDate, R.id.id_fragment_poster_effective_time_period_start_date, "field 'tv_startDate'", TextView.class);
        this.startDateView = startDate;
        startDate.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Object[] innerArgs = {v};
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "2292a0299e8eced80ff1c3329fec29ad", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false, "2292a0299e8eced80ff1c3329fec29ad");
                } else {
                    target.onStartDateClick();
                }
            }
        });
        View endDate = Utils.findRequiredView(source, R.id.id_fragment_poster_effective_time_period_end_date, "field 'tv_endDate' and method 'onEndDateClick'");
        target.tv_endDate = Utils.castView(endDate, R.id.id_fragment_poster_effective_time_period_end_date, "field 'tv_endDate'", TextView.class);
        this.endDateView = endDate;
        endDate.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Object[] innerArgs = {v};
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "55115c98e9763946ec303c78b29d3c5f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false, "55115c98e9763946ec303c78b29d3c5f");
                } else {
                    target.onEndDateClick();
                }
            }
        });
        // rb_show and rb_save both call onUnlimitedChecked, which takes no arguments. The call
        // alone does not reveal which of the two was pressed, so the handler has to read the
        // buttons' state.
        View show = Utils.findRequiredView(source, R.id.rb_show, "field 'rb_show' and method 'onUnlimitedChecked'");
        target.rb_show = Utils.castView(show, R.id.rb_show, "field 'rb_show'", RadioButton.class);
        this.showView = show;
        // A click listener, not a check-change listener, is used on the radio buttons. Calling
        // setChecked from code therefore does not call onUnlimitedChecked; only a user tap does.
        show.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Object[] innerArgs = {v};
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "86560484dc642c7a3ea8874c7f2afaaf", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false, "86560484dc642c7a3ea8874c7f2afaaf");
                } else {
                    target.onUnlimitedChecked();
                }
            }
        });
        View save = Utils.findRequiredView(source, R.id.rb_save, "field 'rb_save' and method 'onUnlimitedChecked'");
        target.rb_save = Utils.castView(save, R.id.rb_save, "field 'rb_save'", RadioButton.class);
        this.saveView = save;
        save.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Object[] innerArgs = {v};
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "dbd5884e6ace8c9477e67ecd55aef502", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false, "dbd5884e6ace8c9477e67ecd55aef502");
                } else {
                    target.onUnlimitedChecked();
                }
            }
        });
        // The custom-date button goes to its own handler, onCustomChecked, separate from the two
        // buttons above.
        View customDate = Utils.findRequiredView(source, R.id.custom_date, "field 'rb_custom_date' and method 'onCustomChecked'");
        target.rb_custom_date = Utils.castView(customDate, R.id.custom_date, "field 'rb_custom_date'", RadioButton.class);
        this.customDateView = customDate;
        customDate.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Object[] innerArgs = {v};
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "71eade97aade5cfca4dc829d91fa4de7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false, "71eade97aade5cfca4dc829d91fa4de7");
                } else {
                    target.onCustomChecked();
                }
            }
        });
        // The RadioGroup has no listener here, so selection changes made without a click reach no
        // handler from this binding.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        View submit = Utils.findRequiredView(source, R.id.id_fragment_poster_effective_time_period_submit, "field 'btnSubmit' and method 'onSubmit'");
        target.btnSubmit = Utils.castView(submit, R.id.id_fragment_poster_effective_time_period_submit, "field 'btnSubmit'", Button.class);
        this.submitView = submit;
        // The submit button is debounced like the rest, so a double tap calls onSubmit once rather
        // than twice.
        submit.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Object[] innerArgs = {v};
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "1c6aa04eb6c887d325fd972a0b4c319f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false, "1c6aa04eb6c887d325fd972a0b4c319f");
                } else {
                    target.onSubmit();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A patch here skips all clearing, leaving target fields and listeners in place.
        if (PatchProxy.isSupport(args, this, redirect, false, "89179c49a33f5304ab308e7cd5f9c12e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "89179c49a33f5304ab308e7cd5f9c12e");
            return;
        }
        // The local copy lets one null check catch a repeat call: after the first unbind,
        // this.target is null, and the call throws.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Ten target fields are nulled: the eight with listeners, plus customGroup and radioGroup.
        target.tv_weekSelect = null;
        target.customGroup = null;
        target.tv_allDay = null;
        target.tv_startDate = null;
        target.tv_endDate = null;
        target.rb_show = null;
        target.rb_save = null;
        target.rb_custom_date = null;
        target.radioGroup = null;
        target.btnSubmit = null;
        // Each listener is removed before its reference is dropped, because the anonymous
        // listeners capture target and would otherwise keep it reachable through the views.
        this.weekSelectView.setOnClickListener(null);
        this.weekSelectView = null;
        this.allDayView.setOnClickListener(null);
        this.allDayView = null;
        this.startDateView.setOnClickListener(null);
        this.startDateView = null;
        this.endDateView.setOnClickListener(null);
        this.endDateView = null;
        this.showView.setOnClickListener(null);
        this.showView = null;
        this.saveView.setOnClickListener(null);
        this.saveView = null;
        this.customDateView.setOnClickListener(null);
        this.customDateView = null;
        this.submitView.setOnClickListener(null);
        this.submitView = null;
        // Clearing target last makes any further unbind call throw IllegalStateException.
        this.target = null;
    }
}
