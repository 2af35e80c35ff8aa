/*
 * Connects an AddPosterDialog to its inflated layout. The constructor looks up four views by id,
 * stores three of them as TextView fields on the dialog, and gives all four a debounced click
 * listener that calls the matching handler on the dialog. unbind later undoes this: it clears the
 * dialog's fields, detaches each listener and drops the stored views, and a second call throws.
 * Each method first asks PatchProxy, through changeQuickRedirect, whether a replacement is
 * registered; if one is, the call is handed over and the method's own body is skipped.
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

public class AddPosterDialog_ViewBinding<T extends AddPosterDialog> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and nulled at the end of unbind, so its null state is the only record
     * that the bindings were released.
     */
    protected T target;
    /**
     * These hold the views this binding gave listeners to, so unbind can detach them. This
     * includes the cancel view, for which the dialog keeps no field of its own.
     */
    private View uploadView;
    private View onlineMakeView;
    private View editPosterView;
    private View cancelView;

    static {
        b.a("f77b52b47bd3ffe6a7feaa8fd91badae");
    }

    @UiThread
    public AddPosterDialog_ViewBinding(final T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy takes over the constructor, no lookups run and the dialog's three button
        // fields stay unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b73fd8828685ea8af1c7e5f1537570d7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b73fd8828685ea8af1c7e5f1537570d7");
            return;
        }
        this.target = t;
        // findRequiredView throws if the layout has no view with this id, and the description
        // string names the field and handler in that error message.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_upload, "field 'mTopButton' and method 'onTvUploadClicked'");
        // castView fails with an error if the found view is not a TextView, so the layout must use
        // a TextView or a subclass for this id.
        t.mTopButton = Utils.castView(findRequiredView, R.id.tv_upload, "field 'mTopButton'", TextView.class);
        this.uploadView = findRequiredView;
        // The listener captures the final parameter t rather than reading target, so it keeps
        // calling the same dialog for as long as it stays attached. Only clicks that pass the
        // DebouncingOnClickListener filter reach doClick.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                // A PatchProxy replacement here stands in for the click, and the dialog's handler
                // is not called.
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "7d07ff691ddd48fa96adb7755239030c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "7d07ff691ddd48fa96adb7755239030c");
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
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "ab29f9289d8a28edde8a0d54dd4210be", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "ab29f9289d8a28edde8a0d54dd4210be");
                } else {
                    t.onTvOnlineMakeClicked();
                }
            }
        });
        // edit_poster follows the same rules as the two views above: it must exist, it must be a
        // TextView, and it gets a debounced listener, here one calling onEditPoster.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.edit_poster, "field 'mEditPoster' and method 'onEditPoster'");
        t.mEditPoster = Utils.castView(findRequiredView3, R.id.edit_poster, "field 'mEditPoster'", TextView.class);
        this.editPosterView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "8464f6046f23389eda13944367430744", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "8464f6046f23389eda13944367430744");
                } else {
                    t.onEditPoster();
                }
            }
        });
        // The cancel view is only a click target. No cast is done, so any view type is accepted,
        // and only this binding's cancelView refers to it.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_cancel, "method 'onTvCancelClicked'");
        this.cancelView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "bf2da748092fc14d1dc5a0776a8049f9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "bf2da748092fc14d1dc5a0776a8049f9");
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
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "16ebf638d63797f82af91ca55b1a4c25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "16ebf638d63797f82af91ca55b1a4c25");
            return;
        }
        T t = this.target;
        // The first unbind sets target to null as its last step, so a repeated call stops here
        // instead of calling setOnClickListener on views that were already nulled.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mTopButton = null;
        t.mBottomButton = null;
        t.mEditPoster = null;
        // Each listener is removed before its view reference is dropped, since the listener holds
        // the dialog and the view may outlive this binding. After nulling, there would be no way
        // left to detach it.
        this.uploadView.setOnClickListener(null);
        this.uploadView = null;
        this.onlineMakeView.setOnClickListener(null);
        this.onlineMakeView = null;
        this.editPosterView.setOnClickListener(null);
        this.editPosterView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.target = null;
    }
}
