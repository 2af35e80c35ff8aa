/*
 * Generated ButterKnife binding for PosterListAdapter.HeaderViewHolder. The constructor finds the
 * header's title and preview TextViews inside the row view and writes them into the holder's
 * public fields. It also attaches a debounced click on the preview view that calls the holder's
 * onPreview(). unbind() undoes all of this and may run only once per binding. In each method, when
 * PatchProxy.isSupport reports a redirect, accessDispatch handles the call and the method's own
 * body is skipped.
 */
package com.sankuai.wme.decoration.poster.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PosterListAdapter$HeaderViewHolder_ViewBinding<T extends PosterListAdapter.HeaderViewHolder> implements Unbinder {

    public static ChangeQuickRedirect patchRedirect;
    protected T target;
    /**
     * Kept only so unbind() can remove the click listener from the same view that received it.
     */
    private View previewView;

    @UiThread
    public PosterListAdapter$HeaderViewHolder_ViewBinding(final T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6c209a4d9bfc02b104f8a8a1a0896a53", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6c209a4d9bfc02b104f8a8a1a0896a53");
            return;
        }
        this.target = t;
        t.mPosterTitleHeader = Utils.findRequiredViewAsType(view, R.id.poster_title_header, "field 'mPosterTitleHeader'", TextView.class);
        // The preview view is looked up once and serves as both the typed field and the click
        // target. The description string names both uses, so the error for a missing id mentions
        // each.
        View findRequiredView = Utils.findRequiredView(view, R.id.poster_preview, "field 'mPosterPreview' and method 'onPreview'");
        t.mPosterPreview = Utils.castView(findRequiredView, R.id.poster_preview, "field 'mPosterPreview'", TextView.class);
        this.previewView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "3ae8d36055856b08a82d5d410ff8480d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "3ae8d36055856b08a82d5d410ff8480d");
                } else {
                    t.onPreview();
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "141f28855b0d80fab756e39e158df3b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "141f28855b0d80fab756e39e158df3b1");
            return;
        }
        T t = this.target;
        // target is nulled at the end of unbind, so a second call reaches this check and throws.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mPosterTitleHeader = null;
        t.mPosterPreview = null;
        // Clearing the listener first means the view no longer holds the anonymous listener, which
        // captures the holder.
        this.previewView.setOnClickListener(null);
        this.previewView = null;
        this.target = null;
    }
}
