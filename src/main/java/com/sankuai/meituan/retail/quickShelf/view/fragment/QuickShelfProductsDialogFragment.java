/*
 * A dialog shows a read-only list of the products in the delete list of a QuickShelfVerifiedBean.
 * newInstance stores the bean in the arguments under "bundle_tag_data_bean", and getCount and
 * createAdapter read the delete list through `data`. Rows reuse the layout of the deletable bottom
 * sheet, but the delete icon is hidden. The row adapter is built without a listener and binds no
 * clicks, so rows do not react to taps. Every row reports itself as selected.
 */
package com.sankuai.meituan.retail.quickShelf.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.base.BaseProductsDialogFragment;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfProduct;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfVerifiedBean;
import com.sankuai.meituan.retail.quickShelf.view.adapter.QuickShelfProductAdapter;

@SuppressWarnings("unchecked")
public class QuickShelfProductsDialogFragment extends BaseProductsDialogFragment<QuickShelfVerifiedBean> {


    static {
        Paladin.record(7747945817032733645L);
    }

    public static QuickShelfProductsDialogFragment newInstance(@NonNull QuickShelfVerifiedBean verifyBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("bundle_tag_data_bean", verifyBean);
        QuickShelfProductsDialogFragment fragment = new QuickShelfProductsDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final int getCount() {
        // The count is the size of the same delete list that createAdapter gives to the adapter,
        // so the count and the rows shown agree.
        return CollectionUtils2.getSize(data.getDeleteSpuList());
    }

    @Override
    public final DefaultMultiTypeAdapter createAdapter() {
        DefaultMultiTypeAdapter typeAdapter = new DefaultMultiTypeAdapter();
        // The adapter is built with its no-argument constructor, so it has no listener and no way
        // to send changes back.
        DialogProductAdapter deletableProductAdapter = new DialogProductAdapter();
        typeAdapter.registerViewType(QuickShelfProduct.class, deletableProductAdapter);
        typeAdapter.setItems(data.getDeleteSpuList());
        return typeAdapter;
    }

    private static final class DialogProductAdapter extends QuickShelfProductAdapter {

        /**
         * Unlike the bottom sheet's adapter, this constructor leaves `selectable` at whatever
         * value the parent sets.
         */
        public DialogProductAdapter() {
        }

        @Override
        public final boolean isSelected(@NonNull Object o) {
            // Every product is reported as selected, through the private overload below.
            return isSelected((QuickShelfProduct) o);
        }

        @Override
        public final int getMaxCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public final int getSelectedCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public final int getLayout() {
            // This is the same delete-item layout the bottom sheet uses, so the icon view exists
            // here too and is hidden in the holder.
            return Paladin.trace(R.layout.retail_select_product_delete_item);
        }

        @Override
        @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(View v) {
            // Always returns a DialogViewHolder, so the icon is hidden as soon as each holder is
            // created.
            return createViewHolder(v);
        }

        @NonNull
        private DialogViewHolder createViewHolder(View v) {
            return new DialogViewHolder(v);
        }

        private boolean isSelected(@NonNull QuickShelfProduct product) {
            return true;
        }

    }

    private static final class DialogViewHolder extends QuickShelfProductAdapter.ProductViewHolder {
        public ImageView deleteIcon;

        public DialogViewHolder(View itemView) {
            super(itemView);
            deleteIcon = itemView.findViewById(R.id.retail_select_product_item_delete_iv);
            // The icon is hidden because this adapter attaches no click handler that could remove
            // a product.
            deleteIcon.setVisibility(View.GONE);
        }
    }
}
