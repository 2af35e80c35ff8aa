/*
 * Connects the four TextViews of BottomChoiceHeaderVB.ViewHolder to views found by id in the row
 * layout and clears them again on unbind. Butterknife's Utils.findRequiredViewAsType throws if a
 * view is missing or has the wrong type, using the quoted field name in its message.
 */
package com.sankuai.meituan.retail.common.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class BottomChoiceHeaderVB$ViewHolder_ViewBinding implements Unbinder {
    public BottomChoiceHeaderVB.ViewHolder target;

    @UiThread
    public BottomChoiceHeaderVB$ViewHolder_ViewBinding(BottomChoiceHeaderVB.ViewHolder target, View source) {
        this.target = target;

        target.titleTV = Utils.findRequiredViewAsType(source, R.id.retail_common_title, "field 'titleTV'", TextView.class);
        target.subtitleTV = Utils.findRequiredViewAsType(source, R.id.retail_common_subtitle, "field 'subtitleTV'", TextView.class);
        target.cancelTV = Utils.findRequiredViewAsType(source, R.id.retail_common_cancel, "field 'cancelTV'", TextView.class);
        target.finishTV = Utils.findRequiredViewAsType(source, R.id.retail_common_finish, "field 'finishTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomChoiceHeaderVB.ViewHolder target = this.target;
        // The target is nulled before the fields, so a second unbind call finds null and throws
        // instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTV = null;
        target.subtitleTV = null;
        target.cancelTV = null;
        target.finishTV = null;
    }
}
