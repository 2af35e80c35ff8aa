/*
 * Binds a FoodEditBottomView's views after its layout is inflated and sends taps on the right text
 * view to foodShelfControl(). The public constructor looks up each required view under the given
 * root, casts it and stores it on the target. It also keeps the tapped view so that its listener
 * can be removed later. unbind() undoes this exactly once: it nulls the fields and the listener,
 * and a second call throws IllegalStateException. The public constructor, the click handler and
 * unbind() first offer the call to the patch proxy and skip their own body when it takes the call.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;

import pnf.this_.object.does.not.Exist;

/**
 * Holds the target and the tapped view from binding until unbind(), which sets both to null.
 */
public class FoodEditBottomView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    private FoodEditBottomView target;
    /**
     * Same view as target.tvRight, kept so unbind() can still clear its listener after that field
     * on the target is nulled.
     */
    private View viewTvRight;

    @UiThread
    private FoodEditBottomView_ViewBinding(FoodEditBottomView foodEditBottomView) {
        // Uses the target itself as the lookup root, so every id must be in its own view tree. The
        // patch check below runs only after binding has finished and cannot skip it.
        this(foodEditBottomView, foodEditBottomView);
        if (PatchProxy.isSupport(new Object[]{foodEditBottomView}, this, patchRedirect, false, "04f8a9341e70211ef74ac74e31348beb", 6917529027641081856L, new Class[]{FoodEditBottomView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodEditBottomView}, this, patchRedirect, false, "04f8a9341e70211ef74ac74e31348beb", new Class[]{FoodEditBottomView.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodEditBottomView_ViewBinding(final FoodEditBottomView foodEditBottomView, View view) {
        if (PatchProxy.isSupport(new Object[]{foodEditBottomView, view}, this, patchRedirect, false, "6783c01f3a18c63d15d16d56192d1c0a", 6917529027641081856L, new Class[]{FoodEditBottomView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodEditBottomView, view}, this, patchRedirect, false, "6783c01f3a18c63d15d16d56192d1c0a", new Class[]{FoodEditBottomView.class, View.class}, Void.TYPE);
            // Returning here skips all binding, so target and viewTvRight stay null.
            return;
        }
        this.target = foodEditBottomView;
        // Throws if the id is missing or the view is another type; the quoted text names the field
        // in that error.
        foodEditBottomView.tvLeft = Utils.findRequiredViewAsType(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // Looked up once as a plain View so that one instance both fills tvRight and gets the
        // click listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_right, "field 'tvRight' and method 'foodShelfControl'");
        foodEditBottomView.tvRight = Utils.castView(findRequiredView, R.id.tv_right, "field 'tvRight'", TextView.class);
        this.viewTvRight = findRequiredView;
        // The debouncing listener ignores clicks that arrive before its posted re-enable runs, so
        // a quick double tap calls foodShelfControl() once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "507c2dbf93388b783b70a69e6d99706d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "507c2dbf93388b783b70a69e6d99706d", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Uses the captured constructor parameter rather than target, so only removing
                    // the listener stops these calls after unbind().
                    foodEditBottomView.foodShelfControl();
                }
            }
        });
        foodEditBottomView.llEditAction = Utils.findRequiredViewAsType(view, R.id.ll_edit_action, "field 'llEditAction'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "42454a893a50ee48f02f64755fe37f5c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "42454a893a50ee48f02f64755fe37f5c", new Class[0], Void.TYPE);
            return;
        }
        FoodEditBottomView foodEditBottomView = this.target;
        // A null target means unbind() already ran or binding was skipped by the patch proxy.
        if (foodEditBottomView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        foodEditBottomView.tvLeft = null;
        foodEditBottomView.tvRight = null;
        foodEditBottomView.llEditAction = null;
        // Cleared through the kept view because tvRight on the target was nulled just above.
        this.viewTvRight.setOnClickListener(null);
        this.viewTvRight = null;
    }
}
