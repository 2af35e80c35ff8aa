/*
 * Click listener on a spec's stock icon that toggles the spec's autoRefresh flag between 1 and 0.
 * It swaps the icon between the open and closed stock drawables to match.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.view.View;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;

import pnf.this_.object.does.not.Exist;

public final class FoodFormatView$2 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The spec is changed in place, so the new flag is seen wherever this same object is later
     * read.
     */
    public final WmProductSkuVo val$sku;
    public final ImageView val$stockIcon;
    public final FoodFormatView owner;

    public FoodFormatView$2(FoodFormatView foodFormatView, WmProductSkuVo wmProductSkuVo, ImageView imageView) {
        this.owner = foodFormatView;
        this.val$sku = wmProductSkuVo;
        this.val$stockIcon = imageView;
    }

    @Override
    public final void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "4131acd02816ee01af81ee34aaee4b10", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            // When a patch is registered for this method, the flag and the icon are left untouched
            // here.
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "4131acd02816ee01af81ee34aaee4b10", new Class[]{View.class}, Void.TYPE);
        } else if (this.val$sku.autoRefresh == 1) {
            // Only exactly 1 counts as on; any other value, 0 included, is set to 1 by the else
            // branch.
            this.val$sku.autoRefresh = 0;
            // The drawable is loaded through the owner's activity resources each time the icon is
            // clicked.
            this.val$stockIcon.setImageDrawable(FoodFormatView.getActivity(this.owner).getResources().getDrawable(R.drawable.icon_stock_close));
        } else {
            this.val$sku.autoRefresh = 1;
            this.val$stockIcon.setImageDrawable(FoodFormatView.getActivity(this.owner).getResources().getDrawable(R.drawable.icon_stock_open));
        }
    }
}
