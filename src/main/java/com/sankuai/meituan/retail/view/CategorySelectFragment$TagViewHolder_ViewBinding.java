/*
 * Binds and releases the four row views of a CategorySelectFragment.TagViewHolder. The constructor
 * looks up each view by id in the row view and stores it in the holder, and unbind nulls those
 * fields and drops the holder.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class CategorySelectFragment$TagViewHolder_ViewBinding implements Unbinder {
    public CategorySelectFragment.TagViewHolder holder;

    @UiThread
    public CategorySelectFragment$TagViewHolder_ViewBinding(CategorySelectFragment.TagViewHolder tagViewHolder, View view) {
        this.holder = tagViewHolder;
        // Each lookup fails with an error naming the field if the id is absent or the view has
        // another class, so the row layout needs all four views.
        tagViewHolder.tvTagName = Utils.findRequiredViewAsType(view, R.id.tv_tag_name, "field 'tvTagName'", TextView.class);
        tagViewHolder.tvNum = Utils.findRequiredViewAsType(view, R.id.tv_num, "field 'tvNum'", TextView.class);
        tagViewHolder.ivSelect = Utils.findRequiredViewAsType(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        tagViewHolder.llRoot = Utils.findRequiredViewAsType(view, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CategorySelectFragment.TagViewHolder tagViewHolder = this.holder;
        // A second unbind finds the holder already null and throws.
        if (tagViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        tagViewHolder.tvTagName = null;
        tagViewHolder.tvNum = null;
        tagViewHolder.ivSelect = null;
        tagViewHolder.llRoot = null;
    }
}
