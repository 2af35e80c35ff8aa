/*
 * Connects a HeaderViewHolder to its inflated layout. The constructor finds the title and preview
 * views in the source view and stores them on the holder. It also attaches a debounced click
 * listener to the preview view, and that listener calls the holder's onPreview. unbind undoes all
 * of this and can succeed only once per binding.
 */
package com.sankuai.meituan.retail.health.poster.list;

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

public class RetailHealthPosterListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailHealthPosterListAdapter.HeaderViewHolder target;
    /**
     * The preview view is kept here so that unbind can remove the click listener that the
     * constructor attached.
     */
    public View previewView;

    @UiThread
    public RetailHealthPosterListAdapter$HeaderViewHolder_ViewBinding(final RetailHealthPosterListAdapter.HeaderViewHolder target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports support for this constructor, accessDispatch handles
        // the call and the binding below is skipped. In that case target stays null, so a later
        // unbind throws.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "53d6b8e7c36848b9914bd7be60e6071f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "53d6b8e7c36848b9914bd7be60e6071f");
            return;
        }
        this.target = target;
        target.mPosterTitleHeader = Utils.findRequiredViewAsType(source, R.id.poster_title_header, "field 'mPosterTitleHeader'", TextView.class);
        // findRequiredView throws when the id is missing from the layout. The description string
        // is used only to name the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.poster_preview, "field 'mPosterPreview' and method 'onPreview'");
        // The view found above is cast and checked as a TextView, so a layout that uses another
        // view type fails here and not later.
        target.mPosterPreview = Utils.castView(view, R.id.poster_preview, "field 'mPosterPreview'", TextView.class);
        this.previewView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one
        // is still being handled, so a double tap calls onPreview only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                target.onPreview();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailHealthPosterListAdapter.HeaderViewHolder target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.mPosterTitleHeader = null;
            target2.mPosterPreview = null;
            this.previewView.setOnClickListener(null);
            this.previewView = null;
            return;
        }
        // Reached when unbind is called a second time, or after the constructor was dispatched to
        // a patch and never set target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
