/*
 * Binds the attribute row holder's four text fields to views found by ID in a row layout, and
 * releases them again on unbind. The constructor looks up each view as a required TextView. Unbind
 * nulls the holder reference before clearing the fields.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.retail.R;

public class RetailFoodAttributeShowView$ViewHolder_ViewBinding implements Unbinder {

    private RetailFoodAttributeShowView.ViewHolder viewHolder;

    @UiThread
    public RetailFoodAttributeShowView$ViewHolder_ViewBinding(RetailFoodAttributeShowView.ViewHolder target, View source) {
        // Kept so that unbind can reach the same holder later.
        this.viewHolder = target;
        target.mTvAttrNum = Utils.findRequiredViewAsType(source, R.id.tv_attr_num, "field 'mTvAttrNum'", TextView.class);
        target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        target.mTvFormatName = Utils.findRequiredViewAsType(source, R.id.tv_format_name, "field 'mTvFormatName'", TextView.class);
        target.mTvFormatTag = Utils.findRequiredViewAsType(source, R.id.tv_format_tag, "field 'mTvFormatTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailFoodAttributeShowView.ViewHolder target = this.viewHolder;
        if (target == null) {
            // A second unbind ends here, because the first call already nulled the reference.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.viewHolder = null;

        target.mTvAttrNum = null;
        target.mTvDelete = null;
        target.mTvFormatName = null;
        target.mTvFormatTag = null;
    }
}
