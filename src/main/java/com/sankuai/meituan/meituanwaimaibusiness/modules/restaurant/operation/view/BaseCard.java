/*
 * Abstract card contract: each card reports its CardItemTypeEnum and builds and binds its own
 * RecyclerView holder of type VH, so an adapter can hand view work to each card.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.operation.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class BaseCard<VH extends RecyclerView.ViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public abstract CardConstants.CardItemTypeEnum getType();

    public abstract VH createViewHolder(ViewGroup parent);

    public abstract void bindViewHolder(VH holder, int position);

}
