/*
 * Shows a dialog listing the products in the bean's delete list, with a message that gives how
 * many there are. newInstance puts the bean into the fragment's arguments. The count, the message
 * text and the adapter rows all read the same delete list from the inherited data, so the number
 * shown matches the rows listed. The rows reuse the product adapter and view holder with selection
 * fixed on and the delete icon hidden.
 */
package com.sankuai.meituan.retail.magiccube.view.fragment;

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
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeProduct;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeVerifiedBean;
import com.sankuai.meituan.retail.magiccube.view.adapter.MagicCubeProductAdapter;

import java.util.Locale;

public class MagicCubeProductsDialogFragment extends BaseProductsDialogFragment<MagicCubeVerifiedBean> {

    static {
        Paladin.record(8768539168730678068L);
    }

    /**
     * Packs the bean into the argument bundle as a Parcelable under the key "bundle_tag_data_bean"
     * rather than setting it on the new instance directly.
     */
    public static MagicCubeProductsDialogFragment newInstance(@NonNull final MagicCubeVerifiedBean data) {
        Bundle args = new Bundle();
        args.putParcelable("bundle_tag_data_bean", data);
        MagicCubeProductsDialogFragment fragment = new MagicCubeProductsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public final int getCount() {
        // Sizes the delete list, which is also the list handed to the adapter.
        return CollectionUtils2.getSize(data.getDeleteSpuList());
    }

    @Override
    public final String getMessage() {
        // The count fills the placeholder in the string resource and is formatted with the
        // device's default locale.
        return String.format(Locale.getDefault(), getString(R.string.retail_part_selected_products_deleted_by_platform), getCount());
    }

    @Override
    public final DefaultMultiTypeAdapter createAdapter() {
        DefaultMultiTypeAdapter adapter = new DefaultMultiTypeAdapter();
        // Each MagicCubeProduct item is drawn by the delete-list adapter below.
        adapter.registerViewType(MagicCubeProduct.class, new DeleteProductAdapter());
        adapter.setItems(data.getDeleteSpuList());
        return adapter;
    }

    /**
     * Every item reports itself as selected, and the selection limit is the largest int value.
     */
    private static final class DeleteProductAdapter extends MagicCubeProductAdapter {

        @Override
        public final boolean isSelected(@NonNull MagicCubeProduct data) {
            return true;
        }

        @Override
        public final int getSelectedCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public final int getLayout() {
            return Paladin.trace(R.layout.retail_select_product_delete_item);
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
            return new DeleteProductViewHolder(view);
        }
    }

    private static final class DeleteProductViewHolder extends MagicCubeProductAdapter.ProductViewHolder {

        public ImageView deleteIcon;

        public DeleteProductViewHolder(View itemView) {
            super(itemView);
            deleteIcon = (ImageView) itemView.findViewById(R.id.retail_select_product_item_delete_iv);
            // Hides the delete icon on every row this holder builds.
            deleteIcon.setVisibility(View.GONE);
        }
    }
}
