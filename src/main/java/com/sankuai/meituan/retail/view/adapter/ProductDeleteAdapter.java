/*
 * Select-list adapter for rows that can be removed. checkable is turned off, every item reports as
 * selected, and getMaxCount returns Integer.MAX_VALUE. Both holder factory methods build a
 * DeleteViewHolder, which looks up the row's delete icon. Both bind entry points cast to that
 * holder and route to a single bindItem, which runs the superclass binding and then attaches an
 * ItemClickListener to the icon.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.callback.ProductItemSelectCallback;
import com.sankuai.meituan.retail.domain.bean.ProductItemBean;

public class ProductDeleteAdapter extends ProductSelectAdapter2{

    static {
        Paladin.record(-5342877699953864916L);
    }

    public ProductDeleteAdapter(@NonNull final ProductItemSelectCallback listener) {
        super(listener);
        // Set after super, so this value replaces whatever the superclass constructor assigned.
        checkable = false;
    }

    @NonNull
    @Override
    public final ViewHolder createViewHolder(View item) {
        return newHolder(item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View item) {
        return newHolder(item);
    }

    @NonNull
    private DeleteViewHolder newHolder(View item) {
        return new DeleteViewHolder(item);
    }

    @Override
    public final boolean isSelected(@NonNull ProductItemBean item) {
        return true;
    }

    @Override
    public void bindItem(@NonNull ViewHolder holder, ProductItemBean item, int i) {
        // The cast holds only because both holder factories in this class return DeleteViewHolder;
        // any other holder type would throw ClassCastException.
        bindItem((DeleteViewHolder)holder, item, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object item, int i) {
        // The other binding path is routed the same way, and the item must be a ProductItemBean.
        bindItem((DeleteViewHolder)holder, (ProductItemBean)item, i);
    }

    @Override
    public int getLayout() {
        return R.layout.retail_select_product_delete_item;
    }

    @Override
    public final int getMaxCount() {
        return Integer.MAX_VALUE;
    }

    /**
     * Superclass binding runs first. The icon then gets a fresh listener holding the current bean,
     * so a recycled holder never reports a previous row's bean.
     */
    public void bindItem(@NonNull DeleteViewHolder holder, ProductItemBean bean, int position) {
        super.bindItem(holder, bean, position);
        bindClick(holder, bean);
    }

    private void bindClick(@NonNull DeleteViewHolder holder, ProductItemBean bean) {
        holder.deleteIcon.setOnClickListener(new ItemClickListener(this, bean));
    }

    /**
     * Holds the delete icon, found by id in the layout returned by getLayout.
     */
    static final class DeleteViewHolder extends ViewHolder {
        public ImageView deleteIcon;

        public DeleteViewHolder(View view) {
            super(view);
            deleteIcon = (ImageView) view.findViewById(R.id.retail_select_product_item_delete_iv);
        }

    }

}
