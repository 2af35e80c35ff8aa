/*
 * Shows a dialog listing the selected products the platform deleted, in the verified bean's delete
 * list. The message states how many there are, and the rows are read-only. It reuses the
 * delete-row layout of the bottom sheet but hides the delete icon, so the dialog offers no per-row
 * action. The adapter is built from the bean's delete list, and the count in the message comes
 * from that same list.
 */
package com.sankuai.meituan.retail.rubikCube.activity.bottom.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.base.BaseProductsDialogFragment;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeProduct;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeVerifiedBean;
import com.sankuai.meituan.retail.rubikCube.view.RubikCubeProductAdapter;

import java.util.Locale;

public class RubikCubeProductsDialogFragment extends BaseProductsDialogFragment<RubikCubeVerifiedBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4622256919974469468L);
    }

    public static RubikCubeProductsDialogFragment newInstance(@NonNull RubikCubeVerifiedBean rubikCubeVerifiedBean) {
        Object[] objArr = new Object[]{rubikCubeVerifiedBean};
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "401321dcf00e491e8db79b25524836c5", 4611686018427387904L)) {
            return (RubikCubeProductsDialogFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "401321dcf00e491e8db79b25524836c5");
        }
        Bundle bundle = new Bundle();
        // The bean is stored whole under this key.
        bundle.putParcelable("bundle_tag_data_bean", rubikCubeVerifiedBean);
        RubikCubeProductsDialogFragment rubikCubeProductsDialogFragment = new RubikCubeProductsDialogFragment();
        rubikCubeProductsDialogFragment.setArguments(bundle);
        return rubikCubeProductsDialogFragment;
    }

    @Override
    public final String getMessage() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ef1f42749f617a60cb9d27e9d814109d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ef1f42749f617a60cb9d27e9d814109d");
        }
        // The delete count is inserted into retail_part_selected_products_deleted_by_platform
        // using the device's default locale for number formatting.
        return String.format(Locale.getDefault(), getString(R.string.retail_part_selected_products_deleted_by_platform), new Object[]{Integer.valueOf(getCount())});
    }

    @Override
    public final int getCount() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "be98c588a77b5273e8100ec82ea2b3d6", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "be98c588a77b5273e8100ec82ea2b3d6")).intValue();
        }
        // Counts the same list createAdapter displays, so the number in the message matches the
        // number of rows.
        return CollectionUtils2.getSize(this.data.getDeleteSpuList());
    }

    @Override
    public final DefaultMultiTypeAdapter createAdapter() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0ce7781dc2a0d822e45f6144dde668f0", 4611686018427387904L)) {
            return (DefaultMultiTypeAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0ce7781dc2a0d822e45f6144dde668f0");
        }
        DefaultMultiTypeAdapter defaultMultiTypeAdapter = new DefaultMultiTypeAdapter();
        // Only RubikCubeProduct is registered, so every entry in the delete list must be of that
        // class to get a row.
        defaultMultiTypeAdapter.registerViewType(RubikCubeProduct.class, new DialogProductAdapter());
        defaultMultiTypeAdapter.setItems(this.data.getDeleteSpuList());
        return defaultMultiTypeAdapter;
    }

    /**
     * Row adapter for the dialog. It is built with no listener and creates holders whose delete
     * icon is hidden.
     */
    private static final class DialogProductAdapter extends RubikCubeProductAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Always true for any product.
         */
        @Override
        public final boolean isSelectable(@NonNull Object obj) {
            return canSelect((RubikCubeProduct) obj);
        }

        @NonNull
        private DialogDeleteViewHolder createViewHolder(View view) {
            Object[] objArr = new Object[]{view};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "366fb0050758fe75a858cf539b4a621c", 4611686018427387904L)) {
                return (DialogDeleteViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "366fb0050758fe75a858cf539b4a621c");
            }
            return new DialogDeleteViewHolder(view);
        }

        @Override
        @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
            return createViewHolder(view);
        }

        private boolean canSelect(@NonNull RubikCubeProduct rubikCubeProduct) {
            return true;
        }

        @Override
        public final int getLayout() {
            Object[] objArr = new Object[0];
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a8735375a5f465f8959bca32c1c07fb6", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a8735375a5f465f8959bca32c1c07fb6")).intValue();
            }
            // Same layout as the bottom sheet rows, so the icon lookup in DialogDeleteViewHolder
            // finds the view.
            return Paladin.trace(R.layout.retail_rubik_cube_select_product_delete_item);
        }

        @Override
        public final int getSelectedCount() {
            Object[] objArr = new Object[0];
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fae72722a4bec2dfdd1e799c086049d3", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fae72722a4bec2dfdd1e799c086049d3")).intValue();
            }
            // Fixed at Integer.MAX_VALUE, as in the bottom sheet adapter.
            return Integer.MAX_VALUE;
        }
    }

    private static final class DialogDeleteViewHolder extends RubikCubeProductAdapter.RubikCubeProductViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageView deleteIv;

        public DialogDeleteViewHolder(View view) {
            super(view);
            this.deleteIv = (ImageView) view.findViewById(R.id.retail_select_product_item_delete_iv);
            // GONE also removes the icon from layout measurement, so the row takes no space for it
            // and there is nothing to tap.
            this.deleteIv.setVisibility(View.GONE);
        }
    }
}
