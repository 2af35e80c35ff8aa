/*
 * Looks up the seven view fields of a SortGoodsViewHolder among the children of its item view, by
 * resource id and expected type, and clears them again on unbind. The constructor fills the fields
 * and keeps the holder as target. unbind nulls every field and then drops target, so only one
 * unbind per binding succeeds.
 */
package com.sankuai.wme.decoration.bossrecommend;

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

public class SortGoodsAdapter$SortGoodsViewHolder_ViewBinding<T extends SortGoodsAdapter.SortGoodsViewHolder> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Set by the constructor and reset to null by unbind; null here is what marks the bindings as
     * already cleared.
     */
    protected T target;

    @UiThread
    public SortGoodsAdapter$SortGoodsViewHolder_ViewBinding(T target, View source) {
        // When PatchProxy reports a redirect for this constructor, the call is dispatched through
        // it and returns, so neither target nor any view field below is set.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "973714410956d032f699c3cfb3f1f1af", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "973714410956d032f699c3cfb3f1f1af");
            return;
        }

        this.target = target;

        // Each lookup throws if source has no view with that id or the view is not of the given
        // class; the quoted field name goes into that exception's message.
        target.mGoodsImage = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'mGoodsImage'", ImageView.class);
        target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
        target.mGoodsDesc = Utils.findRequiredViewAsType(source, R.id.goods_desc, "field 'mGoodsDesc'", TextView.class);
        target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
        target.mImgSetTop = Utils.findRequiredViewAsType(source, R.id.img_set_top, "field 'mImgSetTop'", ImageView.class);
        target.mImgFoodDrag = Utils.findRequiredViewAsType(source, R.id.img_food_drag, "field 'mImgFoodDrag'", ImageView.class);
        target.mGoodsNo = Utils.findRequiredViewAsType(source, R.id.goods_no, "field 'mGoodsNo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f678f4120e8cb9596527a7c153a2e541", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f678f4120e8cb9596527a7c153a2e541");
            return;
        }
        T target = this.target;
        // Reached on a second unbind, or when the constructor returned early through PatchProxy
        // without setting target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mGoodsImage = null;
        target.mGoodsName = null;
        target.mGoodsDesc = null;
        target.mGoodsPrice = null;
        target.mImgSetTop = null;
        target.mImgFoodDrag = null;
        target.mGoodsNo = null;

        // Cleared last, after every field, so a repeat call fails at the null check instead of
        // touching the holder again.
        this.target = null;
    }
}
