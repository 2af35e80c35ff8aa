/*
 * Binds FoodLabelSearchItemSelectedView to its inflated layout in ButterKnife style. The
 * constructor looks up tv_content and ic_remove, stores them in the target's public fields, and
 * gives only ic_remove a debouncing click listener that calls the target's onViewClicked. unbind
 * may run once: it nulls both fields and detaches the listener, and a second call throws. The
 * constructors and unbind defer to a Robust patch when one is installed.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class FoodLabelSearchItemSelectedView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    private FoodLabelSearchItemSelectedView target;

    /**
     * Only ic_remove is kept, because it is the one view with a listener for unbind to remove.
     */
    private View sourceView;

    @UiThread
    private FoodLabelSearchItemSelectedView_ViewBinding(FoodLabelSearchItemSelectedView target) {
        // Uses the view as its own search root. The patch check has to follow this(...), so it
        // runs after binding.
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, patchRedirect, false, "0906793ba07fa970694e6667dba299f1", 6917529027641081856L, new Class[]{FoodLabelSearchItemSelectedView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, patchRedirect, false, "0906793ba07fa970694e6667dba299f1", new Class[]{FoodLabelSearchItemSelectedView.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodLabelSearchItemSelectedView_ViewBinding(final FoodLabelSearchItemSelectedView target, View source) {
        // When a patch handles construction, target and sourceView stay null, so an unpatched
        // unbind would throw.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "839de8a6dd5269431e1642fcb29c04e6", 6917529027641081856L, new Class[]{FoodLabelSearchItemSelectedView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "839de8a6dd5269431e1642fcb29c04e6", new Class[]{FoodLabelSearchItemSelectedView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        View view;
        // findRequiredViewAsType finds the view and checks its type in one step, since tv_content
        // gets no listener.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // The description names both the field and the click method, for the exception thrown when
        // ic_remove is missing.
        view = Utils.findRequiredView(source, R.id.ic_remove, "field 'icRemove' and method 'onViewClicked'");
        target.icRemove = Utils.castView(view, R.id.ic_remove, "field 'icRemove'", ImageView.class);
        sourceView = view;
        // The debouncing base class drops taps that come in quick succession, so a double tap
        // produces a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View p0) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{p0}, this, patchRedirect, false, "24db448cb9ff4cf11c8a07ce6face1b9", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, patchRedirect, false, "24db448cb9ff4cf11c8a07ce6face1b9", new Class[]{View.class}, Void.TYPE);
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
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "78270cc22a2fe6daf1d7033a21670530", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "78270cc22a2fe6daf1d7033a21670530", new Class[0], Void.TYPE);
            return;
        }
        FoodLabelSearchItemSelectedView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means any later unbind hits the check above.
        this.target = null;

        target.tvContent = null;
        target.icRemove = null;

        // Detaching the listener keeps later taps on the icon from calling onViewClicked on the
        // unbound view.
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
