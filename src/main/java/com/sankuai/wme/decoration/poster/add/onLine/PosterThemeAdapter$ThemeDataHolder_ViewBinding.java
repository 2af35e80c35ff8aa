/*
 * Binds the five view fields of a poster theme row holder to child views found by id in the row
 * view, and clears them again on unbind. The constructor stores the holder as target and fills
 * each field; unbind later nulls the same fields and the target. Both methods first ask PatchProxy
 * whether to hand the call to accessDispatch instead, and return at once when it does.
 */
package com.sankuai.wme.decoration.poster.add.onLine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PosterThemeAdapter$ThemeDataHolder_ViewBinding<T extends PosterThemeAdapter.ThemeDataHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    @UiThread
    public PosterThemeAdapter$ThemeDataHolder_ViewBinding(T t, View view) {
        // When this dispatch is taken, the lookups below never run, so target and the holder's
        // fields stay unset.
        if (PatchProxy.isSupport(new Object[]{t, view}, this, changeQuickRedirect, false, "1f1aeb8f88c61fd78ea98a3bfdf8f04f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{t, view}, this, changeQuickRedirect, false, "1f1aeb8f88c61fd78ea98a3bfdf8f04f");
            return;
        }
        this.target = t;
        // Each lookup requires the id to exist in the row and to be of the given class; the quoted
        // field name is what the error message shows for a missing or mistyped view.
        t.mItemPosterImage = Utils.findRequiredViewAsType(view, R.id.item_poster_image, "field 'mItemPosterImage'", ImageView.class);
        t.mPosterCurrentPrice = Utils.findRequiredViewAsType(view, R.id.poster_current_price, "field 'mPosterCurrentPrice'", TextView.class);
        t.mPosterPastPrice = Utils.findRequiredViewAsType(view, R.id.poster_past_price, "field 'mPosterPastPrice'", TextView.class);
        t.mPosterFreePrice = Utils.findRequiredViewAsType(view, R.id.poster_free_price, "field 'mPosterFreePrice'", TextView.class);
        t.container = Utils.findRequiredViewAsType(view, R.id.id_poster_label_container, "field 'container'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4be80e23d03e297a2dc0d8a5b4676b1a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4be80e23d03e297a2dc0d8a5b4676b1a");
            return;
        }
        T t = this.target;
        // The first unbind nulls target, so any second call lands here and throws; unbind may run
        // at most once per binding.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling every bound field drops the holder's references to the row's views.
        t.mItemPosterImage = null;
        t.mPosterCurrentPrice = null;
        t.mPosterPastPrice = null;
        t.mPosterFreePrice = null;
        t.container = null;
        this.target = null;
    }
}
