/*
 * Connects the dialog's view fields to views found by id in an inflated layout and wires the close
 * button to closeDialog. The constructor fills the target's fields using Butter Knife's
 * required-view lookups, which fail if an id is missing or its view has the wrong type. unbind
 * reverses this, and it can run only once.
 */
package com.sankuai.meituan.retail.poster.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailAddPosterPreviewDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailAddPosterPreviewDialog target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    public View closeButtonView;

    static {
        Paladin.record(-7470439338848186226L);
    }

    @UiThread
    public RetailAddPosterPreviewDialog_ViewBinding(RetailAddPosterPreviewDialog target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "a6822bd99c3846adab570cd030330ea5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "a6822bd99c3846adab570cd030330ea5");
            return;
        }

        this.target = target;

        View view;
        target.mPosterImageView = Utils.findRequiredViewAsType(source, R.id.poster_container,
                "field 'mPosterImageView'", ImageView.class);
        target.mPreviewContainer = Utils.findRequiredView(source, R.id.preview_container, "field 'mPreviewContainer'");
        view = Utils.findRequiredView(source, R.id.close_dialog, "field 'mCloseDialog' and method 'closeDialog'");
        target.mCloseDialog = Utils.castView(view, R.id.close_dialog, "field 'mCloseDialog'", ImageView.class);
        closeButtonView = view;
        // DebouncingOnClickListener ignores clicks that follow each other too quickly, so a double
        // tap calls closeDialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.closeDialog();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailAddPosterPreviewDialog target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPosterImageView = null;
        target.mPreviewContainer = null;
        target.mCloseDialog = null;

        // Clearing the listener drops the anonymous listener's reference to the dialog.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
