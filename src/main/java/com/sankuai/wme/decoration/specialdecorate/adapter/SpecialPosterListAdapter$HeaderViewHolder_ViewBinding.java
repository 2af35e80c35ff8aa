/*
 * Binds the header row's two TextViews onto a HeaderViewHolder and routes clicks on the preview
 * view to the holder's onPreview. The constructor fills the target's fields from the source view
 * and keeps the preview view so unbind can detach its listener later. unbind clears both fields
 * and the listener. It may run only once: a second call finds target null and throws.
 */
package com.sankuai.wme.decoration.specialdecorate.adapter;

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

public class SpecialPosterListAdapter$HeaderViewHolder_ViewBinding<T extends SpecialPosterListAdapter.HeaderViewHolder>
        implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;
    /**
     * Held apart from target.mPosterPreview because unbind nulls that field before it removes the
     * click listener, so it needs its own reference to the view.
     */
    private View previewView;

    @UiThread
    public SpecialPosterListAdapter$HeaderViewHolder_ViewBinding(final T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // When a patch redirect is installed and PatchProxy reports support, the whole body is
        // handed to PatchProxy.accessDispatch and no views are bound here. Every method in these
        // files opens with the same guard.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fca868d384a8847416d3457a65e18768", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fca868d384a8847416d3457a65e18768");
            return;
        }
        this.target = target;
        target.mPosterTitleHeader = Utils.findRequiredViewAsType(source, R.id.poster_title_header, "field 'mPosterTitleHeader'", TextView.class);
        // A single lookup serves both the field and the click binding, so the description string
        // names both uses for the error raised when the id is missing.
        View view = Utils.findRequiredView(source, R.id.poster_preview, "field 'mPosterPreview' and method 'onPreview'");
        target.mPosterPreview = Utils.castView(view, R.id.poster_preview, "field 'mPosterPreview'", TextView.class);
        this.previewView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before doClick runs. doClick then
        // forwards to the holder's onPreview.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "18b777087faa1cf5329fa03d40319246", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "18b777087faa1cf5329fa03d40319246");
                } else {
                    target.onPreview();
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cf640c20785cd4f37d711e53bbe7fb3d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cf640c20785cd4f37d711e53bbe7fb3d");
            return;
        }
        T target = this.target;
        // target works as the bound flag: the constructor sets it and this method clears it, so a
        // repeated unbind reaches the throw below instead of touching views.
        if (target != null) {
            target.mPosterTitleHeader = null;
            target.mPosterPreview = null;
            this.previewView.setOnClickListener(null);
            this.previewView = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
