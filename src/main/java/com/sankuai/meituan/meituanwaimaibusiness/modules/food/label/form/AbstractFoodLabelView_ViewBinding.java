/*
 * Generated ButterKnife binding for AbstractFoodLabelView. The constructor looks up the four
 * required views under source, assigns them to the target's public fields, and routes tv_action
 * clicks to onViewClicked through a debouncing listener. unbind reverses this once, nulling the
 * fields and the click listener; a second unbind throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class AbstractFoodLabelView_ViewBinding implements Unbinder {
    // Hot-patch redirect, set by the patch loader
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Cleared first in unbind, so a non-null value means the bindings are still live.
     */
    private AbstractFoodLabelView target;

    /**
     * Kept only so that unbind can remove the click listener set on it.
     */
    private View clickView;

    /**
     * Binds with the target as its own view root; the PatchProxy check runs only after the
     * delegated binding finishes, since this(...) must come first.
     */
    @UiThread
    private AbstractFoodLabelView_ViewBinding(AbstractFoodLabelView target) {
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "2ea2163d2ab09e2ad21e72200a68aa33",
                6917529027641081856L, new Class[]{AbstractFoodLabelView.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "2ea2163d2ab09e2ad21e72200a68aa33",
                    new Class[]{AbstractFoodLabelView.class}, void.class);
        }
    }

    /**
     * findRequiredView and findRequiredViewAsType throw IllegalStateException, naming the field,
     * when an id is absent or has the wrong type. Each of the four ids must therefore exist in the
     * inflated layout.
     */
    @UiThread
    public AbstractFoodLabelView_ViewBinding(final AbstractFoodLabelView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "01ba0da45ea075afa3752d458422f031",
                6917529027641081856L, new Class[]{AbstractFoodLabelView.class, View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "01ba0da45ea075afa3752d458422f031",
                    new Class[]{AbstractFoodLabelView.class, View.class}, void.class);
        } else {
            this.target = target;

            target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

            clickView = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onViewClicked'");
            target.tvAction = Utils.castView(clickView,
                    R.id.tv_action, "field 'tvAction'", TextView.class);
            // DebouncingOnClickListener ignores further clicks until the next main-loop pass, so a
            // rapid double tap reaches onViewClicked only once.
            clickView.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void doClick(View p0) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "654ed35e80f73ab3ec3bd415ae972363",
                            4611686018427387904L, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false,
                                "654ed35e80f73ab3ec3bd415ae972363", new Class[]{View.class}, void.class);
                    } else {
                        target.onViewClicked();
                    }
                }
            });

            target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");

            target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        }
    }

    /**
     * Must run on a bound instance; a second call throws IllegalStateException because target is
     * already null.
     */
    @CallSuper
    @Override
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9ab7acb95b96d3bee29ba3aa06997de",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9ab7acb95b96d3bee29ba3aa06997de", new Class[0],
                    void.class);
        } else {
            AbstractFoodLabelView target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;

            target.tvTitle = null;
            target.tvAction = null;
            target.divider = null;
            target.llContent = null;

            // Removes the listener so the view no longer holds the anonymous class, which captures
            // target.
            clickView.setOnClickListener(null);
            clickView = null;
        }
    }
}
