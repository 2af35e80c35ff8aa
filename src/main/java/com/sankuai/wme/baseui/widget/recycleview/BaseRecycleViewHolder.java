package com.sankuai.wme.baseui.widget.recycleview;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * Holder made by a {@link BaseViewBinder}. It is a {@link BaseViewHolder}, so the row's context is
 * at hand and the adapter binds it through bindData.
 */
public abstract class BaseRecycleViewHolder<D> extends BaseViewHolder<D> {

    public BaseRecycleViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
