/*
 * Text watcher that the adapter's bind step builds for one signboard title field, and that the
 * focus listener in EditSignboardTitleAdapter$2 adds on focus gain and removes on focus loss.
 * After each edit it measures the field's text length against the bound config's wn_ll..wn_ul
 * range. It then passes the text, an out-of-limit flag and the row position to the adapter's
 * TextChangeListener, if one is set. The adapter, holder, config and position are captured when
 * the watcher is built, so it keeps reporting for the row it was made for.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online;

import android.text.Editable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online.model.SignboardTemplateVo;
import com.sankuai.wme.utils.text.TextWatcherAdapter;

import pnf.this_.object.does.not.Exist;

    public final class EditSignboardTitleAdapter$1 extends TextWatcherAdapter {
        public final EditSignboardTitleAdapter adapter;
        public final EditSignboardTitleAdapter.EditViewHolder holder;
        public final int position;
        public final SignboardTemplateVo.DisplayConfigBean config;
        /**
         * Robust redirect shared by all instances; when PatchProxy finds a patch for
         * afterTextChanged, the patched code runs and the length check below is skipped.
         */
        public static ChangeQuickRedirect listenerRedirect;

public EditSignboardTitleAdapter$1(EditSignboardTitleAdapter this$0, EditSignboardTitleAdapter.EditViewHolder editViewHolder, SignboardTemplateVo.DisplayConfigBean displayConfigBean, int i) {
        this.adapter = this$0;
        this.holder = editViewHolder;
        this.config = displayConfigBean;
        this.position = i;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{s}, this, listenerRedirect, false, "cddb7393a4f74a3bb6427b9441b9e50d", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, listenerRedirect, false, "cddb7393a4f74a3bb6427b9441b9e50d", new Class[]{Editable.class}, Void.TYPE);
            return;
        }
        // The field's current text is measured, not the Editable argument.
        String text = this.holder.mItemEditTxt.getText().toString();
        // Both bounds are inclusive. With wn_ll 2 and wn_ul 10, lengths 2 to 10 report outOfLimit
        // false, while an empty field (0) or 11 characters report true. If wn_ll exceeds wn_ul,
        // every length counts as out of limit.
        if (text.length() <= this.config.wn_ul && text.length() >= this.config.wn_ll) {
            // With no listener set, the edit is measured but nothing is reported.
            if (EditSignboardTitleAdapter.getTextChangeListener(this.adapter) != null) {
                EditSignboardTitleAdapter.getTextChangeListener(this.adapter).onTextChange(text, false, this.position);
            }
        } else if (EditSignboardTitleAdapter.getTextChangeListener(this.adapter) != null) {
            EditSignboardTitleAdapter.getTextChangeListener(this.adapter).onTextChange(text, true, this.position);
        }
    }
}
