/*
 * Fills and clears the view fields of a goods row holder. ButterKnife.bind in GoodsViewHolder's
 * constructor creates this binding. The constructor looks up six views in the row and stores them
 * on the holder. unbind nulls them again and may run only once per binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.bossrecommend;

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

import pnf.this_.object.does.not.Exist;

public class BossGoodsSelectAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Held only until unbind, which uses null here to detect a second call.
     */
    private BossGoodsSelectAdapter.GoodsViewHolder target;

    @UiThread
    public BossGoodsSelectAdapter$GoodsViewHolder_ViewBinding(BossGoodsSelectAdapter.GoodsViewHolder target, View source) {
        // If PatchProxy redirects the constructor, target stays null and no views are bound, so a
        // later unbind throws.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "8e0d7ae8330989b0a615dd0078685e71", 6917529027641081856L, new Class[]{BossGoodsSelectAdapter.GoodsViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "8e0d7ae8330989b0a615dd0078685e71", new Class[]{BossGoodsSelectAdapter.GoodsViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Each lookup finds the id inside the row view and casts it to the field's type;
        // ButterKnife fails with an IllegalStateException naming the quoted field if the view is
        // missing or of another type.
        target.mGoodsImage = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'mGoodsImage'", ImageView.class);
        target.mGoodsCheckbox = Utils.findRequiredViewAsType(source, R.id.goods_checkbox, "field 'mGoodsCheckbox'", CheckBox.class);
        target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
        target.mGoodsDesc = Utils.findRequiredViewAsType(source, R.id.goods_desc, "field 'mGoodsDesc'", TextView.class);
        target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
        target.mGoodsCanNotSelectDesc = Utils.findRequiredViewAsType(source, R.id.goods_can_not_select_desc, "field 'mGoodsCanNotSelectDesc'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "66abeb30184a07efed37043fff4b7a54", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "66abeb30184a07efed37043fff4b7a54", new Class[0], Void.TYPE);
            return;
        }
        // Copying target to a local lets the check and the clearing act on the same holder after
        // the field is nulled.
        BossGoodsSelectAdapter.GoodsViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the views makes any later unbind hit the exception above.
        this.target = null;
        target.mGoodsImage = null;
        target.mGoodsCheckbox = null;
        target.mGoodsName = null;
        target.mGoodsDesc = null;
        target.mGoodsPrice = null;
        target.mGoodsCanNotSelectDesc = null;
    }
}
