/*
 * Connects a poster-list header holder to its inflated view. It fills the holder's title and
 * preview TextView fields and routes taps on the preview view to the holder's onPreview. The
 * constructor must run before unbind. Unbind works once per binding: it clears the fields and the
 * click listener, and any later call throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list;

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

public class PosterListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Static patch hook shared by all instances. When PatchProxy.isSupport reports a patch for a
     * method, the call goes to accessDispatch and the method returns without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private PosterListAdapter.HeaderViewHolder target;
    /**
     * Kept only so unbind can remove the click listener that the constructor attached to the
     * preview view.
     */
    private View sourceView;

    @UiThread
    public PosterListAdapter$HeaderViewHolder_ViewBinding(final PosterListAdapter.HeaderViewHolder target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "f88611a052cf2059797c2c2d51f4458c", 6917529027641081856L, new Class[]{PosterListAdapter.HeaderViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "f88611a052cf2059797c2c2d51f4458c", new Class[]{PosterListAdapter.HeaderViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // ButterKnife's required lookups throw when the id is absent from the header layout, so a
        // missing view fails here instead of leaving a null field.
        target.mPosterTitleHeader = Utils.findRequiredViewAsType(source, R.id.poster_title_header, "field 'mPosterTitleHeader'", TextView.class);
        View view;
        // One lookup serves both the field and the click handler, which is why the description
        // string names both.
        view = Utils.findRequiredView(source, R.id.poster_preview, "field 'mPosterPreview' and method 'onPreview'");
        target.mPosterPreview = Utils.castView(view, R.id.poster_preview, "field 'mPosterPreview'", TextView.class);
        sourceView = view;
        // ButterKnife's debouncing listener drops further clicks until the current one has been
        // handled, so a quick double tap on preview does not open the dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, patchRedirect, false, "5d2126f6dfb47ba8f650c0634099a31f", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, patchRedirect, false, "5d2126f6dfb47ba8f650c0634099a31f", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onPreview();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ef0ce24df6175164539a7d8f80a14f14", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ef0ce24df6175164539a7d8f80a14f14", new Class[0], Void.TYPE);
            return;
        }
        PosterListAdapter.HeaderViewHolder target = this.target;
        // A null target means unbind has already run on this binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mPosterTitleHeader = null;
            target.mPosterPreview = null;

            // Removing the listener drops the anonymous class's reference to the holder, so the
            // view no longer keeps the holder reachable.
            sourceView.setOnClickListener(null);
            sourceView = null;

        }
    }
}
