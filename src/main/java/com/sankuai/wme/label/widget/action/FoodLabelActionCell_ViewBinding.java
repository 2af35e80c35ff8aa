/*
 * Connects the cell's three action widgets to its fields and click methods, in the form
 * ButterKnife.bind expects. The constructor looks up each view by id in source, casts it into the
 * target's field, keeps the view and installs a debounced click listener that calls the matching
 * target method. unbind reverses this: it clears the target's fields, removes each listener and
 * drops its own references, and it can run only once.
 */
package com.sankuai.wme.label.widget.action;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodLabelActionCell_ViewBinding<T extends FoodLabelActionCell> implements Unbinder {
    public static ChangeQuickRedirect changeRedirect;

    static {
        b.a("2b151e79f7d5c616c1b50ddac7bee945");
    }

    /**
     * Held until unbind. A null value marks the bindings as already cleared.
     */
    protected T target;
    /**
     * Each view is kept only so that unbind can detach its listener.
     */
    private View actionPreviousView;
    private View actionNextView;
    private View actionCompleteView;

    @UiThread
    public FoodLabelActionCell_ViewBinding(final T target, View source) {
        // If a patch handles the constructor, nothing below runs and no field or listener is set.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeRedirect, false, "66acb7a92383765d7f5eec11c898749d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeRedirect, false, "66acb7a92383765d7f5eec11c898749d");
            return;
        }
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from source, and its description names
        // the field and method. castView likewise fails if the view is not an ImageView, so the
        // layout must use an ImageView for action_previous.
        view = Utils.findRequiredView(source, R.id.action_previous, "field 'mActionPreImg' and method 'onPreviousClick'");
        target.mActionPreImg = Utils.castView(view, R.id.action_previous, "field 'mActionPreImg'", ImageView.class);
        actionPreviousView = view;
        // DebouncingOnClickListener suppresses rapid repeat taps, so a fast double tap reaches
        // onPreviousClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public final void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeRedirect, false, "998e2fb14c277bdffee9ac12970627dd", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeRedirect, false, "998e2fb14c277bdffee9ac12970627dd");
                    return;
                }
                target.onPreviousClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.action_next, "field 'mActionNext' and method 'onNextClick'");
        // Both next and complete must be Button instances in the layout, or castView throws.
        target.mActionNext = Utils.castView(view, R.id.action_next, "field 'mActionNext'", Button.class);
        actionNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public final void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeRedirect, false, "681df3681abbacd419298255db191b80", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeRedirect, false, "681df3681abbacd419298255db191b80");
                    return;
                }
                target.onNextClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.action_complete, "field 'mActionComplete' and method 'onCompleteClick'");
        target.mActionComplete = Utils.castView(view, R.id.action_complete, "field 'mActionComplete'", Button.class);
        actionCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public final void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeRedirect, false, "5f90373826f1df34876e6753efb5a1bf", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeRedirect, false, "5f90373826f1df34876e6753efb5a1bf");
                    return;
                }
                target.onCompleteClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "39256fd70e352ac08fb95399d0730250", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "39256fd70e352ac08fb95399d0730250");
            return;
        }
        // Copying to a local and checking it first makes a second unbind fail with
        // IllegalStateException instead of a NullPointerException on the cleared views.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mActionPreImg = null;
        target.mActionNext = null;
        target.mActionComplete = null;

        // Removing the listeners stops the anonymous classes from keeping target reachable through
        // the views.
        actionPreviousView.setOnClickListener(null);
        actionPreviousView = null;
        actionNextView.setOnClickListener(null);
        actionNextView = null;
        actionCompleteView.setOnClickListener(null);
        actionCompleteView = null;

        // Cleared last, because this null is what marks the binding as finished.
        this.target = null;
    }
}
