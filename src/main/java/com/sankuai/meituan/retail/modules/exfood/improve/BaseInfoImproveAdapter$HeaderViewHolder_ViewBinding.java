/*
 * Connects a header view holder's description TextView to a view in its layout, and clears that
 * reference again on unbind. The lookup is optional, so the field stays null when the layout has
 * no such view.
 */
package com.sankuai.meituan.retail.modules.exfood.improve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.retail.R;

public class BaseInfoImproveAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private BaseInfoImproveAdapter.HeaderViewHolder target;

    @UiThread
    public BaseInfoImproveAdapter$HeaderViewHolder_ViewBinding(BaseInfoImproveAdapter.HeaderViewHolder target, View source) {
        this.target = target;
        // findOptionalViewAsType gives null rather than throwing when the id is absent, which is
        // why the adapter null-checks this field before setting text.
        target.mTvHeaderPicDesc = Utils.findOptionalViewAsType(source, R.id.tv_pic_error_header_desc, "field 'mTvHeaderPicDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseInfoImproveAdapter.HeaderViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTvHeaderPicDesc = null;
        }
    }
}
