/*
 * Connects a goods row holder to the views in its inflated row layout and later releases them. The
 * constructor looks up each of the eight views by resource id, checks its type and stores it on
 * the holder. unbind clears those same fields and the stored target, so it must follow
 * construction and can succeed only once per binding. Both methods first ask PatchProxy whether a
 * replacement is registered; if one is, they hand their arguments to it and skip the body.
 */
package com.sankuai.wme.im.chat.goods.adapter;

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

public class IMBossGoodsSelectAdapter$GoodsViewHolder_ViewBinding<T extends IMBossGoodsSelectAdapter.GoodsViewHolder>
        implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being bound. The constructor sets it and unbind sets it to null, which is how a
     * second unbind is detected.
     */
    public T target;

    @UiThread
    public IMBossGoodsSelectAdapter$GoodsViewHolder_ViewBinding(T target, View source) {
        Object[] objArr = new Object[]{target, source};
        ChangeQuickRedirect changeQuickRedirect = IMBossGoodsSelectAdapter$GoodsViewHolder_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f923124468fbd2195e8600e3cc24fa12", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f923124468fbd2195e8600e3cc24fa12");
            return;
        }
        this.target = target;
        // Each lookup is required. If the id is absent from source, or the view there has another
        // type, Butter Knife throws, and the quoted field name appears in that error message.
        target.mGoodsImage = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'mGoodsImage'", ImageView.class);
        target.mGoodsCheckbox = Utils.findRequiredViewAsType(source, R.id.goods_checkbox, "field 'mGoodsCheckbox'", CheckBox.class);
        target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
        target.mGoodsDesc = Utils.findRequiredViewAsType(source, R.id.goods_desc, "field 'mGoodsDesc'", TextView.class);
        target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
        target.mOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_origin_price, "field 'mOriginPrice'", TextView.class);
        target.mDiscountTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_discount, "field 'mDiscountTv'", TextView.class);
        target.mGoodsCanNotSelectDesc = Utils.findRequiredViewAsType(source, R.id.goods_can_not_select_desc, "field 'mGoodsCanNotSelectDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeQuickRedirect changeQuickRedirect = IMBossGoodsSelectAdapter$GoodsViewHolder_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e92e48d5531b51e1a00758d2c432f8b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e92e48d5531b51e1a00758d2c432f8b");
            return;
        }
        T t = this.target;
        if (t == null) {
            // Reached when unbind runs a second time, because the first call left target null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling every view field lets the holder stop referencing the row's views once
            // bindings are cleared.
            t.mGoodsImage = null;
            t.mGoodsCheckbox = null;
            t.mGoodsName = null;
            t.mGoodsDesc = null;
            t.mGoodsPrice = null;
            t.mOriginPrice = null;
            t.mDiscountTv = null;
            t.mGoodsCanNotSelectDesc = null;
            this.target = null;
        }
    }
}
