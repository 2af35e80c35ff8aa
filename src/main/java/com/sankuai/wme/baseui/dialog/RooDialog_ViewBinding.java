/*
 * Binds a RooDialog's title, content, two button views and custom container from a source view
 * tree into the dialog's fields, and routes clicks on the two buttons to the dialog's clickLButton
 * and clickRButton. Construction does all the binding. unbind undoes it exactly once, clearing the
 * dialog's fields and detaching the listeners from the views kept in negativeButton and
 * positiveButton.
 */
package com.sankuai.wme.baseui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RooDialog_ViewBinding implements Unbinder {
    static {
        Paladin.record(7628923913957718496L);
    }

    /**
     * When PatchProxy.isSupport reports a redirect, the constructor body is replaced by
     * accessDispatch and returns before any field is bound.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null while bound; unbind treats null as the already-cleared marker.
     */
    public RooDialog dialog;
    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    public View negativeButton;
    public View positiveButton;

    @UiThread
    public RooDialog_ViewBinding(final RooDialog dialog, View source) {
        // Robust hotfix dispatch
        Object[] args = {dialog, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f0016321c168d3ac3f29be686185a955",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f0016321c168d3ac3f29be686185a955");
            return;
        }
        this.dialog = dialog;
        dialog.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        dialog.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
        // findRequiredView fails if the id is absent from the source tree; the description string
        // names the field and method for that error.
        View negativeBtn = Utils.findRequiredView(source, R.id.negative_btn, "field 'mLButton' and method 'clickLButton'");
        dialog.mLButton = Utils.castView(negativeBtn, R.id.negative_btn, "field 'mLButton'", TextView.class);
        this.negativeButton = negativeBtn;
        // DebouncingOnClickListener suppresses repeated clicks fired in quick succession, so
        // clickLButton is not run twice for one tap burst.
        negativeBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                dialog.clickLButton();
            }
        });
        View positiveBtn = Utils.findRequiredView(source, R.id.positive_btn, "field 'mRButton' and method 'clickRButton'");
        dialog.mRButton = Utils.castView(positiveBtn, R.id.positive_btn, "field 'mRButton'", TextView.class);
        this.positiveButton = positiveBtn;
        positiveBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                dialog.clickRButton();
            }
        });
        dialog.mReplaceView = Utils.findRequiredViewAsType(source, R.id.custom_view, "field 'mReplaceView'", ViewGroup.class);
    }

    @UiThread
    private RooDialog_ViewBinding(RooDialog dialog) {
        // Binds against the dialog window's decor view, so the dialog must already have a window.
        // Because this(...) runs first, the dispatch check below comes after binding has happened.
        this(dialog, dialog.getWindow().getDecorView());
        // Robust hotfix dispatch
        Object[] args = {dialog};
        ChangeQuickRedirect redirect = RooDialog_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4e4c94bad94f82bca8f23296f2450e19",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "4e4c94bad94f82bca8f23296f2450e19");
            return;
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        RooDialog dialog = this.dialog;
        // A second unbind throws instead of silently doing nothing.
        if (dialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.dialog = null;
            dialog.mTitle = null;
            dialog.mContent = null;
            dialog.mLButton = null;
            dialog.mRButton = null;
            dialog.mReplaceView = null;
            // Clearing the listeners drops the anonymous classes' captured reference to the
            // dialog.
            this.negativeButton.setOnClickListener(null);
            this.negativeButton = null;
            this.positiveButton.setOnClickListener(null);
            this.positiveButton = null;
        }
    }
}
