/*
 * Wires the eight views of a selected-goods row into the holder's fields by resource id, and later
 * clears them. The constructor looks up each view under the given root view and casts it to the
 * field's type. unbind nulls those same fields and then target, so the holder no longer references
 * its views.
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

public class IMSelectedGoodsAdapter$SelectedViewHolder_ViewBinding<T extends IMSelectedGoodsAdapter.SelectedViewHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder being bound; it is set to null once unbind has run, which marks the bindings as
     * cleared.
     */
    public T target;

    @UiThread
    public IMSelectedGoodsAdapter$SelectedViewHolder_ViewBinding(final T t, final View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f65e5523d5048ed35339f4353993a420", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f65e5523d5048ed35339f4353993a420");
            return;
        }
        this.target = t;
        // Each lookup is required: ButterKnife fails if the id is absent from view, and its error
        // message reports the quoted field name.
        t.mGoodsName = Utils.findRequiredViewAsType(view, R.id.goods_name, "field 'mGoodsName'", TextView.class);
        t.mGoodsPrice = Utils.findRequiredViewAsType(view, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
        t.mOriginPrice = Utils.findRequiredViewAsType(view, R.id.tv_goods_origin_price, "field 'mOriginPrice'", TextView.class);
        t.mDiscountTv = Utils.findRequiredViewAsType(view, R.id.tv_goods_discount, "field 'mDiscountTv'", TextView.class);
        t.mGoodsCheckbox = Utils.findRequiredViewAsType(view, R.id.goods_checkbox, "field 'mGoodsCheckbox'", CheckBox.class);
        t.mGoodsImage = Utils.findRequiredViewAsType(view, R.id.goods_image, "field 'mGoodsImage'", ImageView.class);
        t.mGoodsNo = Utils.findRequiredViewAsType(view, R.id.goods_no, "field 'mGoodsNo'", TextView.class);
        t.mGoodsDesc = Utils.findRequiredViewAsType(view, R.id.goods_desc, "field 'mGoodsDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A patch dispatch returns early, so it skips both the clearing below and the
        // double-unbind check.
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ddcc592a0114db4b10eb62ac3c4b727a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ddcc592a0114db4b10eb62ac3c4b727a");
            return;
        }
        T t = this.target;
        // A second call to unbind ends here with an exception, because the first call already
        // nulled target.
        if(t == null) throw new IllegalStateException("Bindings already cleared.");

        t.mGoodsName = null;
        t.mGoodsPrice = null;
        t.mOriginPrice = null;
        t.mDiscountTv = null;
        t.mGoodsCheckbox = null;
        t.mGoodsImage = null;
        t.mGoodsNo = null;
        t.mGoodsDesc = null;
        this.target = null;
    }
}
