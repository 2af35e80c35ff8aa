/*
 * Wires the add view of a MealTimeEditAddViewStub layout to onClickAdd. No field of the stub is
 * assigned, only a click listener, and the view is kept so unbind can detach it.
 */
package com.sankuai.meituan.sla.mealtime.viewstub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class MealTimeEditAddViewStub_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View addView;
    /**
     * This is non-null between a completed constructor and unbind, and unbind uses it to tell
     * whether bindings are still live.
     */
    public MealTimeEditAddViewStub stub;

    static {
        Paladin.record(-7597403721466395042L);
    }

    @UiThread
    public MealTimeEditAddViewStub_ViewBinding(final MealTimeEditAddViewStub stub, View source) {
        Object[] objArr = {stub, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8c35ed0b198fb857ce92f1b4e1d3d93c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8c35ed0b198fb857ce92f1b4e1d3d93c");
            return;
        }
        this.stub = stub;
        // The description mentions only the method, as this view fills no field; a missing id
        // still throws.
        View findRequiredView = Utils.findRequiredView(source, R.id.id_meal_time_edit_add, "method 'onClickAdd'");
        this.addView = findRequiredView;
        // The debouncing listener lets one click through and drops others until that one is
        // handled.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                stub.onClickAdd();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (this.stub != null) {
            this.stub = null;
            this.addView.setOnClickListener(null);
            this.addView = null;
            return;
        }
        // Reached on a second unbind, or when a patch took over the constructor and stub was never
        // set.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
