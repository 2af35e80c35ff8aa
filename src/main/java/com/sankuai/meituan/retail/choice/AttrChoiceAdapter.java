/*
 * Supplies the layout and view holder for a title row in a choice list. Binding casts the holder
 * and data to the row's own types before handing them to the private bind step, so only holders
 * made by onCreateViewHolder and ChoiceItemBase data fit.
 */
package com.sankuai.meituan.retail.choice;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;

public final class AttrChoiceAdapter extends BaseViewHolderAdapter {

    public AttrChoiceAdapter() {

    }

    @Override
    public final int getLayout() {
        return R.layout.retail_product_dynamic_multi_choice_title;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object data, int position) {
        // Both casts throw ClassCastException if this adapter is registered for data of another
        // type.
        ChoiceViewHolder vh = (ChoiceViewHolder) holder;
        ChoiceItemBase item = (ChoiceItemBase) data;
        bindItem(vh, item, position);

    }

    private void bindItem(@NonNull ChoiceViewHolder viewHolder, final ChoiceItemBase item, int index) {

    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(View root) {
        return createViewHolder(root);
    }

    @NonNull
    private ChoiceViewHolder createViewHolder(View root) {
        return new ChoiceViewHolder(root);
    }

    /**
     * Holds no view fields; it only wraps the inflated root view.
     */
    static final class ChoiceViewHolder extends RecyclerView.ViewHolder {
        public ChoiceViewHolder(View itemView) {
            super(itemView);
        }
    }
}
