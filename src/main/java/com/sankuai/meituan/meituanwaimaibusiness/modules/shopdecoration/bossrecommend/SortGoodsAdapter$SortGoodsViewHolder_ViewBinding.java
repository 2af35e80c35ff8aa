/*
 * Binds the seven child views of a sort-goods list row onto the public fields of a
 * SortGoodsViewHolder, and later clears them. The constructor looks up each view by id in the
 * row's root view and casts it to ImageView or TextView. It keeps the holder so that unbind can
 * later null the same seven fields and the stored reference. unbind may run only once per binding:
 * a second call finds the holder already cleared and throws IllegalStateException.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.bossrecommend;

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
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.bossrecommend.SortGoodsAdapter.SortGoodsViewHolder;

public class SortGoodsAdapter$SortGoodsViewHolder_ViewBinding implements Unbinder {
    /**
     * PatchRedirect
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holder whose fields this binding fills. The constructor sets it and unbind nulls it, so null
     * doubles as the marker that the binding has already been undone.
     */
    private SortGoodsViewHolder target;

    @UiThread
    public SortGoodsAdapter$SortGoodsViewHolder_ViewBinding(SortGoodsViewHolder target, View source) {
        // When PatchProxy reports a redirect for this constructor, the call is dispatched through
        // it and all the view lookups below are skipped.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "087c6c7f18398fe4ab7d4c62bbb2ad53", 6917529027641081856L, new Class[]{SortGoodsViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "087c6c7f18398fe4ab7d4c62bbb2ad53", new Class[]{SortGoodsViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredViewAsType fails when the id is absent from source or the view has another
        // type. The quoted text names the field in that error message.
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
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e9a677cf969937c8da906b627e7d167b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e9a677cf969937c8da906b627e7d167b", new Class[0], Void.TYPE);
            return;
        }
        // The holder is copied to a local so this.target can be nulled before the views are
        // cleared. A repeated call then hits the guard instead of clearing fields twice.
        SortGoodsViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mGoodsImage = null;
        target.mGoodsName = null;
        target.mGoodsDesc = null;
        target.mGoodsPrice = null;
        target.mImgSetTop = null;
        target.mImgFoodDrag = null;
        target.mGoodsNo = null;
    }
}
