/*
 * Binds a PosterRelateFragment's eight view fields to views under its inflated root. Clicks on
 * poster_edit and empty_bt both go to the fragment's goToRelate through debounced listeners.
 * unbind nulls every field, detaches both listeners and clears target, and calling it a second
 * time throws.
 */
package com.sankuai.wme.decoration.theme;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PosterRelateFragment_ViewBinding<T extends PosterRelateFragment> implements Unbinder {
    /**
     * When PatchProxy.isSupport accepts this redirect, each method dispatches through PatchProxy
     * and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    protected T target;
    /**
     * Both clickable views are kept here because unbind nulls the fragment's fields before it
     * removes the listeners.
     */
    private View posterEditView;
    private View emptyBtView;

    static {
        b.a("0023928b7c1f9cfddaaaa25ac0117c63");
    }

    @UiThread
    public PosterRelateFragment_ViewBinding(final T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "13c67ba738b68de567363cf4f433ccb5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "13c67ba738b68de567363cf4f433ccb5");
            return;
        }
        this.target = t;
        // Each required lookup fails with the field name in its message if the id is absent or the
        // view has another type. All eight ids must therefore exist in the inflated layout.
        t.mPosterImg = Utils.findRequiredViewAsType(view, R.id.poster_img, "field 'mPosterImg'", ImageView.class);
        t.mPosterCount = Utils.findRequiredViewAsType(view, R.id.poster_count, "field 'mPosterCount'", TextView.class);
        t.mPosterMsg = Utils.findRequiredViewAsType(view, R.id.poster_msg, "field 'mPosterMsg'", TextView.class);
        // This description names both field and method because the view feeds mPosterEdit and also
        // the goToRelate click binding.
        View findRequiredView = Utils.findRequiredView(view, R.id.poster_edit, "field 'mPosterEdit' and method 'goToRelate'");
        t.mPosterEdit = Utils.castView(findRequiredView, R.id.poster_edit, "field 'mPosterEdit'", TextView.class);
        this.posterEditView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "822684182f40177cd9abeb83b080e95d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "822684182f40177cd9abeb83b080e95d");
                    return;
                }
                // Uses the captured t, so clicks keep reaching the fragment until unbind removes
                // this listener.
                t.goToRelate();
            }
        });
        t.mPosterRecycle = Utils.findRequiredViewAsType(view, R.id.poster_recycle, "field 'mPosterRecycle'", RecyclerView.class);
        t.mEmptyHint = Utils.findRequiredViewAsType(view, R.id.empty_hint, "field 'mEmptyHint'", TextView.class);
        // A second view bound to the same goToRelate, so the edit button and the empty-state
        // button behave alike.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.empty_bt, "field 'mEmptyBt' and method 'goToRelate'");
        t.mEmptyBt = Utils.castView(findRequiredView2, R.id.empty_bt, "field 'mEmptyBt'", TextView.class);
        this.emptyBtView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "22ddd5322b9a1b18ba768cc7e6c37a4c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "22ddd5322b9a1b18ba768cc7e6c37a4c");
                    return;
                }
                // Same target call as the edit button's listener, with its own debouncing.
                t.goToRelate();
            }
        });
        t.mEmptyRelateLl = Utils.findRequiredViewAsType(view, R.id.empty_relate_ll, "field 'mEmptyRelateLl'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bf270f73c31b3c3f800791e8c77eaa17", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bf270f73c31b3c3f800791e8c77eaa17");
            return;
        }
        // A null target means the bindings were already cleared, which leads to the
        // IllegalStateException below.
        T t = this.target;
        if (t != null) {
            t.mPosterImg = null;
            t.mPosterCount = null;
            t.mPosterMsg = null;
            t.mPosterEdit = null;
            t.mPosterRecycle = null;
            t.mEmptyHint = null;
            t.mEmptyBt = null;
            t.mEmptyRelateLl = null;
            // Listeners are removed through the saved views, since the fragment's own fields were
            // set to null just above.
            this.posterEditView.setOnClickListener(null);
            this.posterEditView = null;
            this.emptyBtView.setOnClickListener(null);
            this.emptyBtView = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
