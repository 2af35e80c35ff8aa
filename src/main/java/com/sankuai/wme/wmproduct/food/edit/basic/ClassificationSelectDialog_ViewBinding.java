/*
 * Wires the views of a classification picker dialog into fields of its target and routes taps on
 * the cancel and done labels to the target's handlers, using Butter Knife helpers. The constructor
 * does all the binding on the UI thread and must finish before the target reads tvTitle, tvCancel,
 * tvDone or listItem. unbind undoes it exactly once, nulling those fields and detaching both click
 * listeners. Each method first asks PatchProxy whether a patch replaces it; if so, it dispatches
 * there and skips its own body.
 */
package com.sankuai.wme.wmproduct.food.edit.basic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ClassificationSelectDialog_ViewBinding<T extends ClassificationSelectDialog> implements Unbinder {

    /**
     * Redirect handed to the PatchProxy checks of the constructor and unbind; each anonymous
     * listener below declares its own.
     */
    public static ChangeQuickRedirect quickRedirect;
    static {
        com.meituan.android.paladin.b.a("628564b9dfbdbce9472f9335a91f29b5");
    }
    /**
     * Set by the constructor and nulled by unbind, and that null is how a second unbind is
     * detected.
     */
    protected T target;

    /**
     * Kept only so unbind can take the click listener off the cancel view.
     */
    private View cancelView;

    private View doneView;

    @UiThread
    public ClassificationSelectDialog_ViewBinding(final T target, View source) {
        Object[] args = new Object[] {target, source};
        ChangeQuickRedirect redirect = quickRedirect;
        // When PatchProxy supports a patch for this constructor, the patched code runs instead and
        // none of the fields below are bound here.
        if (PatchProxy.isSupport(args, this, redirect, false, "a46619698720c28e3d619f0babd72c3d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a46619698720c28e3d619f0babd72c3d");
            return;
        }
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One view backs both the tvCancel field and the click handler, so it is looked up once
        // and then cast; the description names both for the error thrown when the id is absent
        // from source.
        View view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onTvCancelClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        this.cancelView = view;
        // Butter Knife's debouncing listener ignores a click that arrives while an earlier
        // accepted one is still pending, so a fast double tap reaches onTvCancelClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View clickedView) {
                Object[] args = new Object[] {clickedView};
                ChangeQuickRedirect redirect = quickRedirect;
                if (PatchProxy
                        .isSupport(args, this, redirect, false, "5e885a0080a89186c477e2f47d5304a8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "5e885a0080a89186c477e2f47d5304a8");
                    return;
                }
                target.onTvCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onTvDoneClicked'");
        target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View clickedView) {
                Object[] args = new Object[] {clickedView};
                ChangeQuickRedirect redirect = quickRedirect;
                if (PatchProxy
                        .isSupport(args, this, redirect, false, "206102bf8459d6fefb457ebcdbe46cc9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "206102bf8459d6fefb457ebcdbe46cc9");
                    return;
                }
                target.onTvDoneClicked();
            }
        });
        // Bound last, so a missing list_item id throws only after both listeners above are already
        // attached.
        target.listItem = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'listItem'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = quickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2c81f97a2f1797215355b7b1b223f520", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2c81f97a2f1797215355b7b1b223f520");
            return;
        }
        // Reads target once into a local so the null check and the clearing act on the same
        // reference.
        T boundTarget = target;
        if (boundTarget != null) {
            boundTarget.tvTitle = null;
            boundTarget.tvCancel = null;
            boundTarget.tvDone = null;
            boundTarget.listItem = null;
            // Listeners come off before the view references are dropped, because each anonymous
            // listener captures target and would keep it reachable from the views.
            cancelView.setOnClickListener(null);
            cancelView = null;
            doneView.setOnClickListener(null);
            doneView = null;
            target = null;
            return;
        }
        // Reached only when target is already null, that is, on a second call to unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
