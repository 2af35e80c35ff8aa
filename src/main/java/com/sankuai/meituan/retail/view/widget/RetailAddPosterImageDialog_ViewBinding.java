/*
 * Wires the three action views of RetailAddPosterImageDialog to its click methods and undoes that
 * wiring in unbind. The constructor finds each view in the inflated source, keeps a reference so
 * unbind can clear its listener, and installs a DebouncingOnClickListener that calls the matching
 * method on target. unbind works once; a second call throws.
 */
package com.sankuai.meituan.retail.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailAddPosterImageDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailAddPosterImageDialog target;

    public View uploadView;
    public View onlineMakeView;
    public View cancelView;

    static {
        Paladin.record(4564164869751412433L);
    }

    @UiThread
    public RetailAddPosterImageDialog_ViewBinding(final RetailAddPosterImageDialog target, View source) {
        // When PatchProxy reports a patch for this constructor, it hands off and skips all the
        // wiring below.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "a281f82b7d318c6b289437672ed5c134", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "a281f82b7d318c6b289437672ed5c134");
            return;
        }
        this.target = target;
        View view;
        // findRequiredView fails with an error naming the method when the id is missing, so every
        // id here must exist in the layout the dialog inflates.
        view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onTvUploadClicked'");
        uploadView = view;
        // The debouncing listener drops rapid repeat clicks, so a fast double tap cannot run the
        // callback and dismiss twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTvUploadClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_online_make, "method 'onTvOnlineMakeClicked'");
        onlineMakeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTvOnlineMakeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onTvCancelClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTvCancelClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Clearing target marks the binding as released; the following lines detach the views from
        // the dialog's methods.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        uploadView.setOnClickListener(null);
        uploadView = null;
        onlineMakeView.setOnClickListener(null);
        onlineMakeView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
