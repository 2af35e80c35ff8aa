/*
 * Connects a GoodsViewHolder's view fields to the views of one inflated item layout and later
 * releases them. The constructor looks up each of the seven views by id in source and stores it on
 * target; unbind nulls the same seven fields and can succeed only once per binding.
 */
package com.sankuai.meituan.retail.mvp.view.adapter;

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

public class BaseGoodsListAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so unbind knows which holder to clear; null means the bindings were already released.
     */
    public BaseGoodsListAdapter.GoodsViewHolder target;

    @UiThread
    public BaseGoodsListAdapter$GoodsViewHolder_ViewBinding(BaseGoodsListAdapter.GoodsViewHolder target, View source) {
        Object[] args = {target, source};
        // If PatchProxy reports support for this call, it handles the call and the lookups below
        // are skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7d80e7b2346090bef46a48db1398edf4",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7d80e7b2346090bef46a48db1398edf4");
            return;
        }
        this.target = target;

        // Each lookup fails when the id is missing from source; the quoted field name is the label
        // used in that failure message.
        target.mGoodsImage = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'mGoodsImage'", ImageView.class);
        target.mGoodsCheckbox = Utils.findRequiredViewAsType(source, R.id.goods_checkbox, "field 'mGoodsCheckbox'", CheckBox.class);
        target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
        target.mGoodsDesc = Utils.findRequiredViewAsType(source, R.id.goods_desc, "field 'mGoodsDesc'", TextView.class);
        target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
        target.mGoodsCanNotSelectDesc = Utils.findRequiredViewAsType(source, R.id.goods_can_not_select_desc, "field 'mGoodsCanNotSelectDesc'", TextView.class);
        // Stored as a plain View, with no type check, because the holder declares it as View.
        target.mRetailVideoCorner = Utils.findRequiredView(source, R.id.retail_video_corner, "field 'mRetailVideoCorner'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseGoodsListAdapter.GoodsViewHolder target = this.target;
        // A second unbind call lands here, since the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields so this binding no longer holds the holder.
        this.target = null;

        target.mGoodsImage = null;
        target.mGoodsCheckbox = null;
        target.mGoodsName = null;
        target.mGoodsDesc = null;
        target.mGoodsPrice = null;
        target.mGoodsCanNotSelectDesc = null;
        target.mRetailVideoCorner = null;
    }
}
