/*
 * Wires MealTimeEditActivity's layout to the activity. The constructor looks up three container
 * views and stores them on the activity's fields, and it hooks the cancel and save views to the
 * activity's onClickCancel and onClickSave. The binding keeps the activity and the two clicked
 * views so that unbind can later clear the activity's fields and detach both listeners. unbind
 * must come after construction and works only once.
 */
package com.sankuai.meituan.sla.mealtime;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class MealTimeEditActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4615062492829072638L);
    }

    /**
     * Set by the two-argument constructor and cleared by unbind; unbind treats a null value here
     * as the sign that it already ran.
     */
    public MealTimeEditActivity target;

    public View cancelView;
    public View saveView;

    /**
     * Uses the activity window's decor view as the root for every lookup, so each id must exist
     * somewhere in the activity's view tree.
     */
    @UiThread
    private MealTimeEditActivity_ViewBinding(MealTimeEditActivity target) {
        this(target, target.getWindow().getDecorView());

        Object[] objArr = {target};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b5b5e5fdc59799afd1842d6c099253ea", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b5b5e5fdc59799afd1842d6c099253ea");
            return;
        }
    }

    @UiThread
    public MealTimeEditActivity_ViewBinding(final MealTimeEditActivity target, View source) {
        Object[] objArr = {target, source};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0fdf4eac7a7c1da0edda629db578b539", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0fdf4eac7a7c1da0edda629db578b539");
            return;
        }
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // is not of the given class, and the quoted description goes into the message.
        target.defaultMealTime = Utils.findRequiredViewAsType(source, R.id.id_meal_time_edit_default, "field 'defaultMealTime'", FrameLayout.class);
        target.customerMealTime = Utils.findRequiredViewAsType(source, R.id.id_meal_time_edit_custome, "field 'customerMealTime'", LinearLayout.class);
        target.temporaryMealTime = Utils.findRequiredViewAsType(source, R.id.id_meal_time_edit_temporary, "field 'temporaryMealTime'", FrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.id_meal_time_edit_cancel, "method 'onClickCancel'");
        cancelView = view;
        // The listener captures target, so the view keeps the activity reachable until unbind
        // removes it. The debouncing base class drops repeat clicks that arrive before the main
        // thread has finished handling the first one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View p0) {
                target.onClickCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.id_meal_time_edit_save, "method 'onClickSave'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View p0) {
                target.onClickSave();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MealTimeEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second call fail at the check above instead of
        // touching the views again.
        this.target = null;

        target.defaultMealTime = null;
        target.customerMealTime = null;
        target.temporaryMealTime = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
