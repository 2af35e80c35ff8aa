/*
 * Binds the poster image and number text of a poster row to its PosterViewHolder and undoes that
 * binding. The constructor finds each view by id in the row and checks it against the expected
 * widget class before storing it; unbind nulls both fields and the target and rejects a second
 * call.
 */
package com.sankuai.wme.decoration.shoptheme.detailpage;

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

public class PosterAdapter$PosterViewHolder_ViewBinding<T extends PosterAdapter.PosterViewHolder> implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null between construction and unbind; unbind treats null as already cleared.
     */
    protected T target;

    @UiThread
    public PosterAdapter$PosterViewHolder_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "88452551382aa90b1940138f443ab608", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "88452551382aa90b1940138f443ab608");
            return;
        }
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not an ImageView;
        // poster_num below must likewise be a TextView.
        target.mPosterImg = Utils.findRequiredViewAsType(source, R.id.poster_img, "field 'mPosterImg'", ImageView.class);
        target.mPosterNum = Utils.findRequiredViewAsType(source, R.id.poster_num, "field 'mPosterNum'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1841f5c797ebdc6d19d9e8d699389c51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1841f5c797ebdc6d19d9e8d699389c51");
            return;
        }
        T target = this.target;
        // Throws on a repeated unbind because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPosterImg = null;
        target.mPosterNum = null;

        this.target = null;
    }
}
