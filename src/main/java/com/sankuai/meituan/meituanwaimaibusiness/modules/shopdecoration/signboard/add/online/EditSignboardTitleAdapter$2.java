/*
 * Focus listener that the adapter installs on each bound title field; it ties the text watcher's
 * lifetime to focus and judges the final text when editing ends. Gaining focus attaches the
 * watcher from the same bind, so live length reports flow only while the user is in the field.
 * Losing focus detaches that watcher and checks the text length against the config's inclusive
 * wn_ll..wn_ul range. It then recolours the holder through setCompliance and tells the adapter's
 * FocusChangeListener, if set, whether this position's text is out of limit.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online;

import android.text.TextWatcher;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online.model.SignboardTemplateVo;

import pnf.this_.object.does.not.Exist;

    public final class EditSignboardTitleAdapter$2 implements View.OnFocusChangeListener {
        public final EditSignboardTitleAdapter adapter;
        public final EditSignboardTitleAdapter.EditViewHolder holder;
        public final TextWatcher watcher;
        public final int position;
        public final SignboardTemplateVo.DisplayConfigBean config;
        public static ChangeQuickRedirect focusRedirect;

public EditSignboardTitleAdapter$2(EditSignboardTitleAdapter this$0, EditSignboardTitleAdapter.EditViewHolder editViewHolder, TextWatcher textWatcher, SignboardTemplateVo.DisplayConfigBean displayConfigBean, int i) {
        this.adapter = this$0;
        this.holder = editViewHolder;
        this.watcher = textWatcher;
        this.config = displayConfigBean;
        this.position = i;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        Exist.b(Exist.a() ? 1 : 0);
        // The boolean is passed to the patch dispatch as a Byte; when a patch is present, neither
        // focus branch below runs.
        if (PatchProxy.isSupport(new Object[]{v, new Byte((byte)(hasFocus ? 1 : 0))}, this, focusRedirect, false, "c485a02d2c6f49d7e2ee7bbf0e51df82", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v, new Byte((byte)(hasFocus ? 1 : 0))}, this, focusRedirect, false, "c485a02d2c6f49d7e2ee7bbf0e51df82", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
        } else if (hasFocus) {
            this.holder.mItemEditTxt.addTextChangedListener(this.watcher);
        } else {
            // Detached before the check, so later edits to this field produce no text-change
            // reports until it regains focus.
            this.holder.mItemEditTxt.removeTextChangedListener(this.watcher);
            String text = this.holder.mItemEditTxt.getText().toString();
            // Out-of-range text, such as 12 characters against wn_ul 10, takes the else branch:
            // setCompliance(true) paints the limit label and underline with color_current_price,
            // and the listener gets true. In-range text restores the neutral colours and reports
            // false.
            if (text.length() <= this.config.wn_ul && text.length() >= this.config.wn_ll) {
                this.holder.setCompliance(false);
                if (EditSignboardTitleAdapter.getFocusChangeListener(this.adapter) != null) {
                    EditSignboardTitleAdapter.getFocusChangeListener(this.adapter).onFocusChange(false, this.position);
                }
            } else {
                this.holder.setCompliance(true);
                if (EditSignboardTitleAdapter.getFocusChangeListener(this.adapter) != null) {
                    EditSignboardTitleAdapter.getFocusChangeListener(this.adapter).onFocusChange(true, this.position);
                }
            }
        }
    }
}
