/*
 * Binds the default meal-time text view into a DefaultMealTimeViewStub and routes its clicks to
 * onClickMealTime. The clickable view is kept so unbind can remove the listener, clear the stub's
 * field and refuse a second call.
 */
package com.sankuai.meituan.sla.mealtime.viewstub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class DefaultMealTimeViewStub_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DefaultMealTimeViewStub target;
    public View defaultTimeView;

    static {
        Paladin.record(-6381274671482641741L);
    }

    @UiThread
    public DefaultMealTimeViewStub_ViewBinding(final DefaultMealTimeViewStub target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a patch claims this constructor, it handles the arguments and nothing is bound,
        // leaving target null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2b84507b5569b02555e0bb556ecdaeee", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2b84507b5569b02555e0bb556ecdaeee");
            return;
        }
        this.target = target;
        // The lookup throws when the id is missing; the string names the field and method for that
        // message.
        View view = Utils.findRequiredView(source, R.id.id_meal_time_edit_default_time, "field 'defaultTime' and method 'onClickMealTime'");
        target.defaultTime = Utils.castView(view, R.id.id_meal_time_edit_default_time, "field 'defaultTime'", TextView.class);
        this.defaultTimeView = view;
        // The listener is debounced, so a quick double tap calls onClickMealTime once rather than
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.onClickMealTime();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        DefaultMealTimeViewStub defaultMealTimeViewStub = this.target;
        // A null target means unbind already ran or the constructor was handed to a patch; either
        // way it throws.
        if (defaultMealTimeViewStub != null) {
            this.target = null;
            defaultMealTimeViewStub.defaultTime = null;
            this.defaultTimeView.setOnClickListener(null);
            this.defaultTimeView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
