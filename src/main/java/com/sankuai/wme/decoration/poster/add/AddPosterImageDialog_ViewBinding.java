/*
 * Wires an AddPosterImageDialog to its inflated layout when ButterKnife.bind runs in the dialog's
 * constructor. The upload and online-make views become the dialog's mTopButton and mBottomButton.
 * Those two and the cancel view get debounced click listeners that call onTvUploadClicked,
 * onTvOnlineMakeClicked and onTvCancelClicked. unbind reverses this by clearing both fields,
 * removing all three listeners and dropping target, so a second call throws. Every method first
 * offers the call to a PatchProxy replacement.
 */
package com.sankuai.wme.decoration.poster.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AddPosterImageDialog_ViewBinding<T extends AddPosterImageDialog> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the dialog from construction until unbind; a null value here marks the bindings as
     * released.
     */
    protected T target;
    /**
     * These keep the views that got listeners so unbind can detach them; cancelView is the only
     * reference to the cancel view, since the dialog has no field for it.
     */
    private View uploadView;
    private View onlineMakeView;
    private View cancelView;

    static {
        b.a("916b0744465b4845bc949a3d4fdd37ea");
    }

    @UiThread
    public AddPosterImageDialog_ViewBinding(final T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a replacement runs, nothing is looked up or wired, and the dialog's button fields are
        // left unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e16367d862390e29e5a8cc3b724c985d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e16367d862390e29e5a8cc3b724c985d");
            return;
        }
        this.target = t;
        // Lookups run in order, so a missing tv_upload fails before the other ids are checked,
        // with a message naming mTopButton and onTvUploadClicked.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_upload, "field 'mTopButton' and method 'onTvUploadClicked'");
        t.mTopButton = Utils.castView(findRequiredView, R.id.tv_upload, "field 'mTopButton'", TextView.class);
        this.uploadView = findRequiredView;
        // The listener calls the captured t, the same object stored as target. doClick runs only
        // for clicks the DebouncingOnClickListener lets through.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "3fd75fd30215834aeafa910b85a1d74b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "3fd75fd30215834aeafa910b85a1d74b");
                } else {
                    t.onTvUploadClicked();
                }
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_online_make, "field 'mBottomButton' and method 'onTvOnlineMakeClicked'");
        t.mBottomButton = Utils.castView(findRequiredView2, R.id.tv_online_make, "field 'mBottomButton'", TextView.class);
        this.onlineMakeView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "54ce9f204fabc639a994f777429a514b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "54ce9f204fabc639a994f777429a514b");
                } else {
                    t.onTvOnlineMakeClicked();
                }
            }
        });
        // tv_cancel is needed only for its click, so it is looked up without a TextView cast and
        // any view type works.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_cancel, "method 'onTvCancelClicked'");
        this.cancelView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "a16bd7cc1bba4db1992f335cbf41bc3a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "a16bd7cc1bba4db1992f335cbf41bc3a");
                } else {
                    t.onTvCancelClicked();
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "84b1b7373dac781aa6910359590719de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "84b1b7373dac781aa6910359590719de");
            return;
        }
        T t = this.target;
        // This guard makes a repeated unbind fail with a clear message instead of a
        // NullPointerException from the already-nulled views below.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mTopButton = null;
        t.mBottomButton = null;
        // Listeners are detached before the references are dropped, because each listener holds
        // the dialog and there would be no way to reach the view afterwards.
        this.uploadView.setOnClickListener(null);
        this.uploadView = null;
        this.onlineMakeView.setOnClickListener(null);
        this.onlineMakeView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.target = null;
    }
}
