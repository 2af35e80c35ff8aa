/*
 * Supplies the row that closes the magic cube bottom product list: it inflates
 * retail_product_bottom_all_display and wraps each view in a holder with no fields. Items are cast
 * to ModelConfig2 when bound, so the owning list must send only that type here, as
 * MagicCubeBottomFragment does by registering this adapter for ModelConfig2.
 */
package com.sankuai.meituan.retail.magiccube.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.domain.model.ModelConfig2;

/**
 * 魔方底部商品列表中显示全部的 itemView 的 adapter
 */
public final class AllDisplayAdapter extends BaseViewHolderAdapter {

    static {
        Paladin.record(7722993521425172431L);
    }

    @Override
    public final int getLayout() {
        return R.layout.retail_product_bottom_all_display;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new AllDisplayViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object item, int position) {
        final AllDisplayViewHolder holder = (AllDisplayViewHolder) viewHolder;
        // Casting throws ClassCastException for any other item type, so this adapter relies on the
        // list dispatching items by their registered class.
        final ModelConfig2 config = (ModelConfig2) item;
        bindItem(holder, config, position);
    }

    @NonNull
    private AllDisplayViewHolder createViewHolder(final View itemView) {
        return new AllDisplayViewHolder(itemView);
    }

    private void bindItem(@NonNull final AllDisplayViewHolder holder, final ModelConfig2 item, final int pos) {

    }

    /**
     * Holds only the inflated item view and looks up no child views.
     */
    static final class AllDisplayViewHolder extends RecyclerView.ViewHolder {

        public AllDisplayViewHolder(View itemView) {
            super(itemView);
        }
    }

}
