/*
 * Wires the dialog's three clickable views to its handler methods and undoes that wiring on
 * unbind. The constructor looks up each required view in the source view, keeps a reference to it
 * and installs a debouncing listener that calls the matching handler on the target. unbind clears
 * the listeners and references, and it can succeed only once.
 */
package com.sankuai.meituan.retail.health.view.widget;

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
        Paladin.record(233790800346410422L);
    }

    /**
     * findRequiredView throws if any of the three ids is missing from source; the description
     * strings name the handler for that error message.
     */
    @UiThread
    public RetailAddPosterImageDialog_ViewBinding(RetailAddPosterImageDialog target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "373f9d53bc711bcb9e491aa288252c79", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "373f9d53bc711bcb9e491aa288252c79");
            return;
        }
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onTvUploadClicked'");
        this.uploadView = view;
        // The debouncing listener drops repeat clicks until its reset runs, so a fast double tap
        // calls the handler once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public final void doClick(View view) {
                target.onTvUploadClicked();
            }
        });
        View findRequiredView = Utils.findRequiredView(source, R.id.tv_online_make, "method 'onTvOnlineMakeClicked'");
        this.onlineMakeView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public final void doClick(View view) {
                target.onTvOnlineMakeClicked();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onTvCancelClicked'");
        this.cancelView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public final void doClick(View view) {
                target.onTvCancelClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind fails here instead of touching views that are already cleared.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Removing each listener drops the anonymous class's reference to the target dialog.
        this.uploadView.setOnClickListener(null);
        this.uploadView = null;
        this.onlineMakeView.setOnClickListener(null);
        this.onlineMakeView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
    }
}
