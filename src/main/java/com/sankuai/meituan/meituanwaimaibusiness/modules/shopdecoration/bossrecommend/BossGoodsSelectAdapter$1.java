/*
 * Reverts a goods row's checkbox when the selection listener refuses the new state. bindGoodsItem
 * creates one for each bound product row and gives it that row's product and holder. At click time
 * it reads the adapter's listener through getSelectListenerOf.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.bossrecommend;

import android.view.View;
import android.widget.CheckBox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import pnf.this_.object.does.not.Exist;

/**
 * Each bind attaches a new instance, replacing the one left by the row's previous product.
 */
public final class BossGoodsSelectAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final WmProductSpuVo vo;

    public final BossGoodsSelectAdapter.GoodsViewHolder holder;

    public final BossGoodsSelectAdapter adapter;

    public BossGoodsSelectAdapter$1(BossGoodsSelectAdapter adapter, WmProductSpuVo wmProductSpuVo, BossGoodsSelectAdapter.GoodsViewHolder goodsViewHolder) {
        this.adapter = adapter;
        this.vo = wmProductSpuVo;
        this.holder = goodsViewHolder;
    }

    @Override
    public final void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        boolean z = false;
        // When PatchProxy reports a redirect, accessDispatch takes the click and the rest is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "4a6d13b1903122d98b381714d77ce527", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "4a6d13b1903122d98b381714d77ce527", new Class[]{View.class}, Void.TYPE);
        } else if (BossGoodsSelectAdapter.getSelectListenerOf(this.adapter) != null && !BossGoodsSelectAdapter.getSelectListenerOf(this.adapter).setSpuSelected(this.vo, this.holder.mGoodsCheckbox.isChecked())) {
            // A false result undoes the toggle: a box that went from unchecked to checked is set
            // back to unchecked, and the other way round.
            CheckBox checkBox = this.holder.mGoodsCheckbox;
            if (!this.holder.mGoodsCheckbox.isChecked()) {
                z = true;
            }
            checkBox.setChecked(z);
        }
    }
}
