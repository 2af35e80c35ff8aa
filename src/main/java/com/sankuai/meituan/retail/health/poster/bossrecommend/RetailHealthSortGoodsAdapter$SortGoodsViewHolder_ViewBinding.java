/*
 * Binds the seven view fields of a sort-goods row holder to child views of its row layout, and
 * later clears them. The constructor looks up each id in the given root view, stores the typed
 * result on the holder and keeps the holder as target. unbind nulls the target and all seven
 * fields, and it can run only once per binding.
 */
package com.sankuai.meituan.retail.health.poster.bossrecommend;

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

public class RetailHealthSortGoodsAdapter$SortGoodsViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailHealthSortGoodsAdapter.SortGoodsViewHolder target;

    @UiThread
    public RetailHealthSortGoodsAdapter$SortGoodsViewHolder_ViewBinding(RetailHealthSortGoodsAdapter.SortGoodsViewHolder sortGoodsViewHolder, View view) {
        Object[] objArr = {sortGoodsViewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a Robust patch redirect accepts this call, the patched constructor body runs
        // instead and no view is bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2e5d4b51a34aaf0432af717c79dc1084", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2e5d4b51a34aaf0432af717c79dc1084");
            return;
        }
        this.target = sortGoodsViewHolder;
        // Each lookup throws if the id is absent from the row layout, and the quoted field name
        // goes into that error message.
        sortGoodsViewHolder.mGoodsImage = Utils.findRequiredViewAsType(view, R.id.goods_image, "field 'mGoodsImage'", ImageView.class);
        sortGoodsViewHolder.mGoodsName = Utils.findRequiredViewAsType(view, R.id.goods_name, "field 'mGoodsName'", TextView.class);
        sortGoodsViewHolder.mGoodsDesc = Utils.findRequiredViewAsType(view, R.id.goods_desc, "field 'mGoodsDesc'", TextView.class);
        sortGoodsViewHolder.mGoodsPrice = Utils.findRequiredViewAsType(view, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
        sortGoodsViewHolder.mImgSetTop = Utils.findRequiredViewAsType(view, R.id.img_set_top, "field 'mImgSetTop'", ImageView.class);
        sortGoodsViewHolder.mImgFoodDrag = Utils.findRequiredViewAsType(view, R.id.img_food_drag, "field 'mImgFoodDrag'", ImageView.class);
        sortGoodsViewHolder.mGoodsNo = Utils.findRequiredViewAsType(view, R.id.goods_no, "field 'mGoodsNo'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailHealthSortGoodsAdapter.SortGoodsViewHolder sortGoodsViewHolder = this.target;
        // A null target means unbind already ran, so a second call fails instead of passing
        // silently.
        if (sortGoodsViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before the fields are cleared, so this binding no longer refers to
        // the holder.
        this.target = null;
        sortGoodsViewHolder.mGoodsImage = null;
        sortGoodsViewHolder.mGoodsName = null;
        sortGoodsViewHolder.mGoodsDesc = null;
        sortGoodsViewHolder.mGoodsPrice = null;
        sortGoodsViewHolder.mImgSetTop = null;
        sortGoodsViewHolder.mImgFoodDrag = null;
        sortGoodsViewHolder.mGoodsNo = null;
    }
}
