/*
 * Binds the six view fields of a goods-row view holder to the views found by id in a row layout,
 * and clears them again on unbind. The constructor stores the holder and fills its fields; unbind
 * may run only once afterward, as it drops the stored holder and nulls every field it set.
 */
package com.sankuai.meituan.retail.health.poster.bossrecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailHealthBossGoodsSelectAdapter$GoodsViewHolder_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailHealthBossGoodsSelectAdapter.GoodsViewHolder target;

    @UiThread
    public RetailHealthBossGoodsSelectAdapter$GoodsViewHolder_ViewBinding(RetailHealthBossGoodsSelectAdapter.GoodsViewHolder target, View source) {

        // When PatchProxy reports a patch for this constructor, the call is routed to it and none
        // of the fields below are assigned.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "09e8e723a14eb655421ed99c97c4064c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "09e8e723a14eb655421ed99c97c4064c");
            return;
        }
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted field
        // name is what appears in that error message.
        target.mGoodsImage = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'mGoodsImage'", ImageView.class);
        target.mGoodsCheckbox = Utils.findRequiredViewAsType(source, R.id.goods_checkbox, "field 'mGoodsCheckbox'", CheckBox.class);
        target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
        target.mGoodsDesc = Utils.findRequiredViewAsType(source, R.id.goods_desc, "field 'mGoodsDesc'", TextView.class);
        target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
        target.mGoodsCanNotSelectDesc = Utils.findRequiredViewAsType(source, R.id.goods_can_not_select_desc, "field 'mGoodsCanNotSelectDesc'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {

        RetailHealthBossGoodsSelectAdapter.GoodsViewHolder target = this.target;
        // A null target means unbind already ran, so a second call fails instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mGoodsImage = null;
        target.mGoodsCheckbox = null;
        target.mGoodsName = null;
        target.mGoodsDesc = null;
        target.mGoodsPrice = null;
        target.mGoodsCanNotSelectDesc = null;
    }
}
