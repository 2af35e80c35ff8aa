/*
 * Base view holder that runs ButterKnife.bind on the item view, filling the annotated fields of
 * the concrete subclass.
 */
package com.sankuai.meituan.retail.common.widget.recyclerview;

import android.view.View;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;

/**
 * 支持 ButterKnife 注入的 ViewHolder.
 */
public abstract class ButterKnifeViewHolder<D> extends BaseViewHolder<D> {
    public static ChangeQuickRedirect changeQuickRedirect;

    protected ButterKnifeViewHolder(View itemView) {
        super(itemView);
        // Binding runs after super, so the subclass's annotated fields are filled before its own
        // constructor body continues.
        ButterKnife.bind(this, itemView);
    }
}
