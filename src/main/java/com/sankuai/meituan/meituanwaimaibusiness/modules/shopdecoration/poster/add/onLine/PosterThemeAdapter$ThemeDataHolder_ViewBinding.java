/*
 * Binds the four views of a template row to the data holder's fields and clears them again.
 * ButterKnife.bind in the holder's constructor creates this object. Its constructor looks up each
 * id in the row view and stores the typed view. unbind undoes that and may run only once. Each
 * method first lets a registered Robust patch run in place of its body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.onLine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PosterThemeAdapter$ThemeDataHolder_ViewBinding implements Unbinder {
    /**
     * PatchProxy.isSupport reads this field at the top of each method to decide whether a patch
     * replaces the body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private PosterThemeAdapter.ThemeDataHolder target;

    @UiThread
    public PosterThemeAdapter$ThemeDataHolder_ViewBinding(PosterThemeAdapter.ThemeDataHolder target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "97f5e373a11c41494d92b694b6dcac52", 6917529027641081856L, new Class[]{PosterThemeAdapter.ThemeDataHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "97f5e373a11c41494d92b694b6dcac52", new Class[]{PosterThemeAdapter.ThemeDataHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Each lookup throws an error naming the quoted field if the id is absent or the view has
        // another type, so the row layout must contain all four ids.
        target.mItemPosterImage = Utils.findRequiredViewAsType(source, R.id.item_poster_image, "field 'mItemPosterImage'", ImageView.class);
        target.mPosterCurrentPrice = Utils.findRequiredViewAsType(source, R.id.poster_current_price, "field 'mPosterCurrentPrice'", TextView.class);
        target.mPosterPastPrice = Utils.findRequiredViewAsType(source, R.id.poster_past_price, "field 'mPosterPastPrice'", TextView.class);
        target.mPosterFreePrice = Utils.findRequiredViewAsType(source, R.id.poster_free_price, "field 'mPosterFreePrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9acafd59d6a57e40c6d296c34de1229a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9acafd59d6a57e40c6d296c34de1229a", new Class[0], Void.TYPE);
            return;
        }
        PosterThemeAdapter.ThemeDataHolder target = this.target;
        // A second unbind call fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mItemPosterImage = null;
        target.mPosterCurrentPrice = null;
        target.mPosterPastPrice = null;
        target.mPosterFreePrice = null;
    }
}
