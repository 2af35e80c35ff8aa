/*
 * Binds a HeaderViewHolder's two TextViews from its item view and sends clicks on the preview view
 * to the holder's onPreview, then undoes all of it in unbind. The constructor fills target and
 * previewView and unbind clears them, so a binding can be unbound only once. Both methods first
 * let PatchProxy take the call through changeQuickRedirect, and skip their own body when it does.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.adapter;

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

public class SpecialPosterListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Static and so shared by every instance; each PatchProxy check in this class receives it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private SpecialPosterListAdapter.HeaderViewHolder target;
    /**
     * Kept only so unbind can take the click listener off the same view it was set on.
     */
    private View previewView;

    @UiThread
    public SpecialPosterListAdapter$HeaderViewHolder_ViewBinding(final SpecialPosterListAdapter.HeaderViewHolder target, View source) {
        // When this branch is taken, target stays null, so a later unbind throws unless it is also
        // taken over by PatchProxy.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "e1f06a8e5847d897d8cd4f1e83c40a6e", 6917529027641081856L, new Class[]{SpecialPosterListAdapter.HeaderViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "e1f06a8e5847d897d8cd4f1e83c40a6e", new Class[]{SpecialPosterListAdapter.HeaderViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        target.mPosterTitleHeader = Utils.findRequiredViewAsType(source, R.id.poster_title_header, "field 'mPosterTitleHeader'", TextView.class);
        // One lookup serves both the field and the click handler; findRequiredView throws if the
        // id is missing, and the description names both uses so the error points at the right
        // binding.
        View view = Utils.findRequiredView(source, R.id.poster_preview, "field 'mPosterPreview' and method 'onPreview'");
        target.mPosterPreview = Utils.castView(view, R.id.poster_preview, "field 'mPosterPreview'", TextView.class);
        this.previewView = view;
        // Butterknife's DebouncingOnClickListener collapses rapid repeated taps, so one burst of
        // clicks opens the preview once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, "858dbcc4664872db451871c12d8cefbb", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false, "858dbcc4664872db451871c12d8cefbb", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Uses the captured constructor parameter rather than this.target; unbind
                    // removes this listener, so no click arrives after the field is cleared.
                    target.onPreview();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68a68132b99e56e7a6c767de7adab1c6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68a68132b99e56e7a6c767de7adab1c6", new Class[0], Void.TYPE);
            return;
        }
        SpecialPosterListAdapter.HeaderViewHolder headerViewHolder = this.target;
        // A null target means unbind already ran (or construction was taken over), so a second
        // call fails loudly instead of passing.
        if (headerViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        headerViewHolder.mPosterTitleHeader = null;
        headerViewHolder.mPosterPreview = null;
        // Detaching the listener drops the anonymous class's reference to the holder along with
        // the view.
        this.previewView.setOnClickListener(null);
        this.previewView = null;
    }
}
