/*
 * Binds a header holder's two text views from its item view and sends debounced clicks on the
 * preview view to the holder's onPreview. The constructor looks up both views by id and stores
 * them into the holder's fields. It also keeps the preview view so that unbind can detach the
 * listener from it. unbind clears every reference the constructor set and may run only once,
 * because a second call throws.
 */
package com.sankuai.meituan.retail.poster.list;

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

public class RetailPosterListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RetailPosterListAdapter.HeaderViewHolder target;
    /**
     * Kept only so unbind can remove the click listener from the same view the constructor
     * attached it to.
     */
    private View posterPreviewView;

    @UiThread
    public RetailPosterListAdapter$HeaderViewHolder_ViewBinding(final RetailPosterListAdapter.HeaderViewHolder headerViewHolder, View view) {
        Object[] objArr = {headerViewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a redirect is registered for this constructor, PatchProxy handles the call and no
        // views are bound, so target stays null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3e2522d092b8bf0c7fb3da950e85188b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3e2522d092b8bf0c7fb3da950e85188b");
            return;
        }
        this.target = headerViewHolder;
        headerViewHolder.mPosterTitleHeader = Utils.findRequiredViewAsType(view, R.id.poster_title_header, "field 'mPosterTitleHeader'", TextView.class);
        // Looked up once without a type and then cast, so the same instance serves as both the
        // mPosterPreview field and the click target.
        View findRequiredView = Utils.findRequiredView(view, R.id.poster_preview, "field 'mPosterPreview' and method 'onPreview'");
        headerViewHolder.mPosterPreview = Utils.castView(findRequiredView, R.id.poster_preview, "field 'mPosterPreview'", TextView.class);
        this.posterPreviewView = findRequiredView;
        // The listener captures the holder passed in, so clicks reach onPreview on that holder
        // until unbind removes the listener.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                headerViewHolder.onPreview();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailPosterListAdapter.HeaderViewHolder headerViewHolder = this.target;
        // A null target means bindings were already cleared, or the constructor was redirected
        // before assigning target.
        if (headerViewHolder != null) {
            this.target = null;
            headerViewHolder.mPosterTitleHeader = null;
            headerViewHolder.mPosterPreview = null;
            this.posterPreviewView.setOnClickListener(null);
            this.posterPreviewView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
