/*
 * Fills the controller's three view fields and the hide-button click from a root view, and clears
 * them again on unbind. Each lookup throws if its id is missing or has the wrong type, so the
 * layout must contain all three views.
 */
package com.sankuai.wme.me.logistics.presenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.SlideUpLayout;

public class PeriodListViewController_ViewBinding<T extends PeriodListViewController> implements Unbinder {
    static {
        com.meituan.android.paladin.b.a("d1f6fd5dcdffbadc9b3f574fd39c1ca3");
    }
    protected T target;
    private View hideView;
    @UiThread
    public PeriodListViewController_ViewBinding(final T target, View source) {
        this.target = target;
        target.mDeliveryPlanView = Utils.findRequiredViewAsType(source, R.id.delivery_plan, "field 'mDeliveryPlanView'", RecyclerView.class);
        // The description string names both the field and the click method, so a missing hide_btn
        // view produces an error message that points at both uses.
        View view = Utils.findRequiredView(source, R.id.hide_btn, "field 'mHideView' and method 'hideSlide'");
        target.mHideView = view;
        hideView = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap does not run hideSlide twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.hideSlide();
            }
        });
        target.mSlideUpLayout = Utils.findRequiredViewAsType(source, R.id.logistics_slide_up, "field 'mSlideUpLayout'", SlideUpLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so unbind may run only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mDeliveryPlanView = null;
        target.mHideView = null;
        target.mSlideUpLayout = null;
        // The click listener is removed before the reference is dropped, because the anonymous
        // listener holds the target and would otherwise keep the view holding it.
        hideView.setOnClickListener(null);
        hideView = null;
        this.target = null;
    }
}
