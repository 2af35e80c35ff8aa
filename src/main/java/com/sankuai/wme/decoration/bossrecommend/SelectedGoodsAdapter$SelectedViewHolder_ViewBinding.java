/*
 * Fills the nine view fields of a SelectedViewHolder from its inflated item view, and clears them
 * again. The constructor looks each view up by id in the source view and writes it straight into
 * the holder's public fields. unbind reverses this by nulling the same nine fields and then
 * dropping the holder reference. The binding is single-use: it is built once per holder, and a
 * second unbind throws because target is already null.
 */
package com.sankuai.wme.decoration.bossrecommend;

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

public class SelectedGoodsAdapter$SelectedViewHolder_ViewBinding<T extends SelectedGoodsAdapter.SelectedViewHolder> implements Unbinder {

    public static ChangeQuickRedirect redirect;

    protected T target;

    @UiThread
    public SelectedGoodsAdapter$SelectedViewHolder_ViewBinding(T target, View source) {
        // When PatchProxy reports a replacement for this constructor, the call goes there and no
        // view is looked up.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, redirect, false, "a4ddf63996eddc890a80ce05ec3a78fa", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, redirect, false, "a4ddf63996eddc890a80ce05ec3a78fa");
        } else {
            this.target = target;

            // Each lookup throws if source has no view with that id or the view is not of the
            // given class; the quoted text names the field in that error.
            target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
            target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
            target.mGoodsCheckbox = Utils.findRequiredViewAsType(source, R.id.goods_checkbox, "field 'mGoodsCheckbox'", CheckBox.class);
            target.mGoodsImage = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'mGoodsImage'", ImageView.class);
            target.mImgFoodDrag = Utils.findRequiredViewAsType(source, R.id.img_food_drag, "field 'mImgFoodDrag'", ImageView.class);
            target.mImgSetTop = Utils.findRequiredViewAsType(source, R.id.img_set_top, "field 'mImgSetTop'", ImageView.class);
            target.mGoodsNo = Utils.findRequiredViewAsType(source, R.id.goods_no, "field 'mGoodsNo'", TextView.class);
            target.mGoodsDesc = Utils.findRequiredViewAsType(source, R.id.goods_desc, "field 'mGoodsDesc'", TextView.class);
            target.mGoodsPriceTag = Utils.findRequiredViewAsType(source, R.id.goods_price_tag, "field 'mGoodsPriceTag'", TextView.class);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "5a12e395f99c7f95b654a1e75018088f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "5a12e395f99c7f95b654a1e75018088f");
            return;
        }
        T target = this.target;
        // Unbinding twice fails here, because the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mGoodsName = null;
        target.mGoodsPrice = null;
        target.mGoodsCheckbox = null;
        target.mGoodsImage = null;
        target.mImgFoodDrag = null;
        target.mImgSetTop = null;
        target.mGoodsNo = null;
        target.mGoodsDesc = null;
        target.mGoodsPriceTag = null;

        // Dropping the holder reference lets it be collected and marks this binding as spent.
        this.target = null;
    }
}
