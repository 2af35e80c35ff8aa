/*
 * Connects the views of a customer meal-time layout to a CustomerMealTimeViewStub. The constructor
 * looks up each required view by id and stores it in the stub's fields. For four of those views it
 * also installs click listeners that call the stub's handlers. References to the four clickable
 * views are kept here so unbind can later detach their listeners and drop every field the
 * constructor filled. The constructor must run before unbind, and unbind may run only once; a
 * second call throws.
 */
package com.sankuai.meituan.sla.mealtime.viewstub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class CustomerMealTimeViewStub_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CustomerMealTimeViewStub target;
    /**
     * These four fields hold the views that got a click listener; titleText gets no listener, so
     * it has no entry here.
     */
    public View startTimeView;
    public View endTimeView;
    public View timeView;
    public View deleteView;

    static {
        Paladin.record(-3168624388714111593L);
    }

    @UiThread
    public CustomerMealTimeViewStub_ViewBinding(final CustomerMealTimeViewStub target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is installed and claims this constructor, the arguments go to it and
        // nothing below runs, so no view is bound and unbind would throw on the null target.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "219876496ecd9c5c0ee2b2a1db22f952", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "219876496ecd9c5c0ee2b2a1db22f952");
            return;
        }
        this.target = target;
        // Utils.findRequiredView throws if the id is absent from source; the description string
        // names the field and method for that error.
        View view = Utils.findRequiredView(source, R.id.id_meal_time_edit_customer_start_time, "field 'startTimeText' and method 'onClickStartTime'");
        target.startTimeText = Utils.castView(view, R.id.id_meal_time_edit_customer_start_time, "field 'startTimeText'", TextView.class);
        this.startTimeView = view;
        // A debouncing listener drops further clicks that arrive before the main thread has
        // finished the current one, so a quick double tap calls onClickStartTime once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.onClickStartTime();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.id_meal_time_edit_customer_end_time, "field 'endTimeText' and method 'onClickEndTime'");
        target.endTimeText = Utils.castView(view2, R.id.id_meal_time_edit_customer_end_time, "field 'endTimeText'", TextView.class);
        this.endTimeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.onClickEndTime();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.id_meal_time_edit_customer_time, "field 'timeText' and method 'onClickTime'");
        target.timeText = Utils.castView(view3, R.id.id_meal_time_edit_customer_time, "field 'timeText'", TextView.class);
        this.timeView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.onClickTime();
            }
        });
        // This is a field binding only: there is no listener and no kept view reference.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.id_meal_time_edit_customer_title, "field 'titleText'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.id_meal_time_edit_customer_delete, "field 'deleteImage' and method 'onDelete'");
        target.deleteImage = Utils.castView(view4, R.id.id_meal_time_edit_customer_delete, "field 'deleteImage'", ImageView.class);
        this.deleteView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.onDelete();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CustomerMealTimeViewStub customerMealTimeViewStub = this.target;
        // A null target marks bindings already cleared, or a constructor that was handed to a
        // patch.
        if (customerMealTimeViewStub != null) {
            this.target = null;
            customerMealTimeViewStub.startTimeText = null;
            customerMealTimeViewStub.endTimeText = null;
            customerMealTimeViewStub.timeText = null;
            customerMealTimeViewStub.titleText = null;
            customerMealTimeViewStub.deleteImage = null;
            // Listeners are cleared before the references are dropped, so the views no longer hold
            // anonymous listeners that capture the stub.
            this.startTimeView.setOnClickListener(null);
            this.startTimeView = null;
            this.endTimeView.setOnClickListener(null);
            this.endTimeView = null;
            this.timeView.setOnClickListener(null);
            this.timeView = null;
            this.deleteView.setOnClickListener(null);
            this.deleteView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
