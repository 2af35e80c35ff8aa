/*
 * Binds FoodSaleTimeItemView's begin and end text views to its fields and routes each one's taps
 * to setBeginTime or setEndTime. It is created when ButterKnife.bind runs in the view's
 * two-argument constructor. Each view it finds is kept so unbind can detach both listeners. unbind
 * may run only once, and after it the target's fields are null.
 */
package com.sankuai.wme.wmproduct.food.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodSaleTimeItemView_ViewBinding<T extends FoodSaleTimeItemView> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;
    /**
     * Held apart from the target's fields so the listeners can still be removed after those fields
     * are nulled.
     */
    private View beginTimeView;
    private View endTimeView;

    static {
        PaladinResolver.register("4f8670ab4697aa8699326bd9adb995a0");
    }

    @UiThread
    public FoodSaleTimeItemView_ViewBinding(final T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "d74fcec8ba1737d3b29d4a9c1768b2d7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "d74fcec8ba1737d3b29d4a9c1768b2d7");
            return;
        }
        this.target = target;
        View view;
        // Throws if tv_time_begin is absent; the message text names the field and method bound to
        // it.
        view = Utils.findRequiredView(source, R.id.tv_time_begin, "field 'tvTimeBegin' and method 'setBeginTime'");
        target.tvTimeBegin = Utils.castView(view, R.id.tv_time_begin, "field 'tvTimeBegin'", TextView.class);
        beginTimeView = view;
        // Debounced, so a burst of taps on begin yields one setBeginTime call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "9982ada40c87b36207bae4b7de253462", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "9982ada40c87b36207bae4b7de253462");
                    return;
                }
                target.setBeginTime();
            }
        });
        // The view variable is reused for the end field, after beginTimeView has already saved the
        // first one.
        view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd' and method 'setEndTime'");
        target.tvTimeEnd = Utils.castView(view, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
        endTimeView = view;
        // Same debouncing. Each listener calls a different target method, so the two fields report
        // different type codes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "ed82e7aafacb76e114d681f4a99246c4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "ed82e7aafacb76e114d681f4a99246c4");
                    return;
                }
                target.setEndTime();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5de1c864d6c4a57fc685ca2c7923d841", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5de1c864d6c4a57fc685ca2c7923d841");
            return;
        }
        T target = this.target;
        // A repeated unbind throws here rather than clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvTimeBegin = null;
        target.tvTimeEnd = null;
        // Detaching the listeners keeps the views from calling into the released target.
        beginTimeView.setOnClickListener(null);
        beginTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;

        this.target = null;
    }
}
