/*
 * Wires the seven view fields of RetailSortGoodsAdapter.SortGoodsViewHolder to views in an
 * inflated row and later clears them. The constructor looks up each view by id, stores the holder
 * as target and assigns the fields. unbind nulls target and every field, so it can succeed only
 * once per binding.
 */
package com.sankuai.meituan.retail.poster.bossrecommend;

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

public class RetailSortGoodsAdapter$SortGoodsViewHolder_ViewBinding implements Unbinder {
    /**
     * Static redirect hook read by the constructor's PatchProxy.isSupport check; when that check
     * reports support, accessDispatch handles the call instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailSortGoodsAdapter.SortGoodsViewHolder target;

    @UiThread
    public RetailSortGoodsAdapter$SortGoodsViewHolder_ViewBinding(RetailSortGoodsAdapter.SortGoodsViewHolder sortGoodsViewHolder, View view) {
        Object[] objArr = {sortGoodsViewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // On a redirect the body is skipped, so target stays null and no fields are assigned; a
        // later unbind then throws.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e33d3497e3813b6fef393c06da7ba031", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e33d3497e3813b6fef393c06da7ba031");
            return;
        }
        // Kept so unbind can reach the same holder to clear it.
        this.target = sortGoodsViewHolder;
        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // the quoted field description names the field in that failure.
        sortGoodsViewHolder.mGoodsImage = Utils.findRequiredViewAsType(view, R.id.goods_image, "field 'mGoodsImage'", ImageView.class);
        sortGoodsViewHolder.mGoodsName = Utils.findRequiredViewAsType(view, R.id.goods_name, "field 'mGoodsName'", TextView.class);
        sortGoodsViewHolder.mGoodsDesc = Utils.findRequiredViewAsType(view, R.id.goods_desc, "field 'mGoodsDesc'", TextView.class);
        sortGoodsViewHolder.mGoodsPrice = Utils.findRequiredViewAsType(view, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
        sortGoodsViewHolder.mImgSetTop = Utils.findRequiredViewAsType(view, R.id.img_set_top, "field 'mImgSetTop'", ImageView.class);
        sortGoodsViewHolder.mImgFoodDrag = Utils.findRequiredViewAsType(view, R.id.img_food_drag, "field 'mImgFoodDrag'", ImageView.class);
        sortGoodsViewHolder.mGoodsNo = Utils.findRequiredViewAsType(view, R.id.goods_no, "field 'mGoodsNo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailSortGoodsAdapter.SortGoodsViewHolder sortGoodsViewHolder = this.target;
        // A null target means unbind already ran or the constructor never assigned it, so a second
        // call throws instead of silently passing.
        if (sortGoodsViewHolder != null) {
            this.target = null;
            sortGoodsViewHolder.mGoodsImage = null;
            sortGoodsViewHolder.mGoodsName = null;
            sortGoodsViewHolder.mGoodsDesc = null;
            sortGoodsViewHolder.mGoodsPrice = null;
            sortGoodsViewHolder.mImgSetTop = null;
            sortGoodsViewHolder.mImgFoodDrag = null;
            sortGoodsViewHolder.mGoodsNo = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
