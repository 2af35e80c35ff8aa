/*
 * Extends the quick-shelf product list with spec, weight and barcode text per row, a selection
 * limit read from the shared category repository, and an "already exists" state that locks the
 * checkbox. The base class works with raw QuickShelf types, so each override casts to the type
 * parameters T and VH and passes on to a typed method that subclasses may override; isSelected,
 * backed by the product's exist flag, drives the locked state.
 */
package com.sankuai.meituan.retail.magiccube.view.adapter;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.view.View;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.base.BaseProductSelectChangeListener;
import com.sankuai.meituan.retail.base.ProductSelectAdapter2;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.magiccube.data.MagicCubeCategoryRepository;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeProduct;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfProduct;
import com.sankuai.meituan.retail.quickShelf.view.adapter.QuickShelfProductAdapter;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

public abstract class MagicCubeProductAdapter<T extends MagicCubeProduct, VH extends MagicCubeProductAdapter
        .ProductViewHolder> extends QuickShelfProductAdapter {

    public MagicCubeProductAdapter() {
    }

    public MagicCubeProductAdapter(BaseProductSelectChangeListener listener) {
        super(listener);
    }

    @Override
    public void updateItemState(@NonNull QuickShelfProductAdapter.ProductViewHolder holder, QuickShelfProduct product) {
        // Unchecked cast: the list must hold only T products and VH holders, else
        // ClassCastException is thrown here when the base class calls in.
        updateItemState((VH) holder, (T) product);
    }

    public void updateItemState(@NonNull VH holder, T product) {
        super.updateItemState(holder, product);
        // Concatenation writes null fields as the text "null"; for example spec "1kg", weight 1000
        // and unit "g" give the spec label, "1kg", a space, the weight label and "1000g".
        String specText = TextResources.getString(R.string.retail_product_create_edit_item_label_spec) + product.getSpec()
                + " " + TextResources.getString(R.string.retail_correct_weight) + product.getWeight() + product.getWeightUnit();
        holder.skuText.setText(specText);
        // Products flagged isNotSp always show the fixed changeable-spec note instead of a
        // barcode; others show the barcode line only when a UPC code is present.
        if (product.isNotSp()) {
            holder.upcText.setVisibility(View.VISIBLE);
            holder.upcText.setText(R.string.retail_spec_can_change);
        } else {
            if (TextStyleUtils.isEmptyOrNull(product.getUpcCode())) {
                holder.upcText.setVisibility(View.GONE);
            } else {
                holder.upcText.setVisibility(View.VISIBLE);
                String barCodeText = TextResources.getString(R.string.retail_product_create_edit_item_label_has_bar_code) + product.getUpcCode();
                holder.upcText.setText(barCodeText);
            }
        }
    }

    @Override
    public int getMaxCount() {
        // The limit is the repository singleton's page size, so changing that shared value changes
        // how many rows can be picked.
        return MagicCubeCategoryRepository.getInstance().pageSize;
    }

    @Override
    public final void showMaxToast(@NonNull ProductSelectAdapter2.ProductViewHolder holder, int selectedCount) {
        // The toast appears only when the caller passes a count of 1; any other count shows
        // nothing.
        if (selectedCount == 1) {
            ToastUtils2.showToast(holder.itemView.getContext().getString(R.string.retail_magic_cube_max_selected_count, getMaxCount()));
        }
    }

    @Override
    public final void updateExistState(@NonNull QuickShelfProductAdapter.ProductViewHolder holder, QuickShelfProduct product) {
        updateExistState((VH) holder, (T) product);
    }

    private void updateExistState(@NonNull VH holder, T product) {
        super.updateExistState(holder, product);
        // Runs after the base update so its visibility and enabled state win; rows whose layout
        // lacks either view are left as the base set them.
        if (holder.stateText != null && holder.checkBox != null) {
            if (isSelected(product)) {
                holder.stateText.setVisibility(View.VISIBLE);
                holder.stateText.setText(R.string.retail_has_exist);
                holder.checkBox.setEnabled(false);
            } else {
                holder.stateText.setVisibility(View.GONE);
                holder.checkBox.setEnabled(true);
            }
        }
    }

    public boolean isSelected(T product) {
        //原始数据源是否已经选中过
        return product.isExist();
    }

    /**
     * Base rule for rows that may be picked even when the list is full; subclasses widen it.
     * GUESS: mirrors ProductSelectAdapter2's private isItemSelectable, which answers false.
     */
    public boolean isProductSelectable(T product) {
        return false;
    }

    @Override
    public boolean isSelected(Object product) {
        // The raw base adapter asks with Object; rows here are always T.
        return isSelected((T) product);
    }

    public static class ProductViewHolder extends QuickShelfProductAdapter.ProductViewHolder {

        public ProductViewHolder(View itemView) {
            super(itemView);
            // Applied once when the holder is made, so every recycled row keeps a bold name of up
            // to three lines and up to two spec lines.
            nameText.setMaxLines(3);
            nameText.setTypeface(Typeface.DEFAULT_BOLD);
            skuText.setMaxLines(2);
        }
    }
}
