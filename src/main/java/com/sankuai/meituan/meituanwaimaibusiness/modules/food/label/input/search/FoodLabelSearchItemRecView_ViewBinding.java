/*
 * Binds FoodLabelSearchItemRecView to its inflated layout in ButterKnife style. The constructor
 * finds the tv_content view, stores it in the target's tvContent field, and installs a debouncing
 * click listener that calls the target's onViewClicked. unbind reverses this once: it nulls the
 * field and detaches the listener, and a second call throws. The constructors and unbind defer to
 * a Robust patch when one is installed.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class FoodLabelSearchItemRecView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holds the view whose bindings this object owns. The constructor sets it and unbind nulls it,
     * and unbind uses that null to detect a second call.
     */
    private FoodLabelSearchItemRecView target;

    /**
     * Keeps the clicked view so that unbind can remove its listener later.
     */
    private View sourceView;

    @UiThread
    private FoodLabelSearchItemRecView_ViewBinding(FoodLabelSearchItemRecView target) {
        // Uses the view itself as the search root. The patch check can only come after this(...),
        // so the binding is already done when it runs.
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, patchRedirect, false, "ff52777c546b60cec7ba2e6a01af2345", 6917529027641081856L, new Class[]{FoodLabelSearchItemRecView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, patchRedirect, false, "ff52777c546b60cec7ba2e6a01af2345", new Class[]{FoodLabelSearchItemRecView.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodLabelSearchItemRecView_ViewBinding(final FoodLabelSearchItemRecView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "b5f24b5911db14c8c1b461c1409ef96e", 6917529027641081856L, new Class[]{FoodLabelSearchItemRecView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "b5f24b5911db14c8c1b461c1409ef96e", new Class[]{FoodLabelSearchItemRecView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        View view;
        // findRequiredView throws if tv_content is absent, and the description names the field and
        // the method for that error message.
        view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onViewClicked'");
        // castView checks that the found view is a TextView before it goes into the target's
        // public field.
        target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
        sourceView = view;
        // The debouncing base class drops clicks that arrive in quick succession, so a double tap
        // produces a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View p0) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{p0}, this, patchRedirect, false, "31d64e966d9526726a5b4210c525c7fb", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, patchRedirect, false, "31d64e966d9526726a5b4210c525c7fb", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "571796dc9feb351141b03d8a0215eecb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "571796dc9feb351141b03d8a0215eecb", new Class[0], Void.TYPE);
            return;
        }
        FoodLabelSearchItemRecView target = this.target;
        if (target == null) {
            // A second unbind stops here, because the first one cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvContent = null;

        // Detaching the listener stops later clicks from reaching a target whose bound field is
        // now null.
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
