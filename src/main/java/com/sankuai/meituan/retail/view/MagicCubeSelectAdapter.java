/*
 * Adapts MagicCube products for a product-selection list. Rows are inflated from the quick shelf
 * product item layout, and selection is never stored in the adapter: isSelected and
 * getSelectedCount both read the list returned by presenter.getProducts(). Changing that list
 * changes which rows count as selected the next time they are queried. Each non-trivial method
 * first asks PatchProxy whether a patch is registered in changeQuickRedirect, and if so returns
 * the patched result instead of running its own body. The presenter field must be assigned before
 * any selection query runs, or those queries throw.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.base.BaseProductSelectChangeListener;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeProduct;
import com.sankuai.meituan.retail.magiccube.view.adapter.MagicCubeProductAdapter;
import com.sankuai.meituan.retail.presenter.AbstractProductSelectPresenter;

public final class MagicCubeSelectAdapter extends MagicCubeProductAdapter {
    /**
     * Patch hook consulted at the top of each method; when no patch is installed here, the methods
     * fall through to their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder of the selected-product list. It is public so the hosting screen can assign it, and
     * every selection query dereferences it without a null check.
     */
    public AbstractProductSelectPresenter presenter;
    /**
     * True when the binder serves a search result list.
     */
    public boolean searchMode;

    static {
        Paladin.record(5129783588933853092L);
    }

    /**
     * The listener reaches the parent adapter before the patch check, because Java requires the
     * super call first. A patch can therefore only add to the parent setup, never skip it.
     */
    public MagicCubeSelectAdapter(final BaseProductSelectChangeListener baseProductSelectChangeListener) {
        super(baseProductSelectChangeListener);
        final Object[] array = {baseProductSelectChangeListener};
        final ChangeQuickRedirect changeQuickRedirect = MagicCubeSelectAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "8bb0f45bebafdd487d017c242ad95010", 6917529027641081856L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "8bb0f45bebafdd487d017c242ad95010");
            return;
        }
    }

    private boolean containsProduct(@NonNull MagicCubeProduct magicCubeProduct) {
        final Object[] array = {magicCubeProduct};
        final ChangeQuickRedirect changeQuickRedirect = MagicCubeSelectAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "5e959ade61419b8720d5c54eb233f2bb", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "5e959ade61419b8720d5c54eb233f2bb");
        }
        // Membership uses List.contains, so it follows MagicCubeProduct.equals. A different
        // instance that is equal to a selected product counts as selected.
        return this.presenter.getProducts().contains(magicCubeProduct);
    }

    @NonNull
    private ProductViewHolder createViewHolder(final View view) {
        final Object[] array = {view};
        final ChangeQuickRedirect changeQuickRedirect = MagicCubeSelectAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "a5b149dc5951b364a9c5cca0802e491f", 4611686018427387904L)) {
            return (ProductViewHolder) PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "a5b149dc5951b364a9c5cca0802e491f");
        }
        // Only wraps the row view that was passed in; no data is bound here.
        return new ProductViewHolder(view);
    }

    private void setPresenter(final AbstractProductSelectPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Receives a row view the caller has already inflated from getLayout and returns it wrapped in
     * a ProductViewHolder.
     */
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final View view) {
        final Object[] array = {view};
        final ChangeQuickRedirect changeQuickRedirect = MagicCubeSelectAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "a5b149dc5951b364a9c5cca0802e491f", 4611686018427387904L)) {
            return (ProductViewHolder) PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "a5b149dc5951b364a9c5cca0802e491f");
        }
        return new ProductViewHolder(view);
    }

    @Override
    public final int getLayout() {
        final Object[] array = new Object[0];
        final ChangeQuickRedirect changeQuickRedirect = MagicCubeSelectAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "238868cfeeec08736dab9994be5cf2da", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "238868cfeeec08736dab9994be5cf2da");
        }
        // Reuses the quick shelf product row layout for MagicCube rows, passing the id through
        // Paladin.trace before returning it.
        return Paladin.trace(R.layout.retail_quick_shelf_product_item);
    }

    @Override
    public final int getSelectedCount() {
        final Object[] array = new Object[0];
        final ChangeQuickRedirect changeQuickRedirect = MagicCubeSelectAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "ae2df2e734cff98a9b68b94de7624b35", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "ae2df2e734cff98a9b68b94de7624b35");
        }
        // The count is the size of the presenter's list, not filtered against the rows this
        // adapter shows. Selections made elsewhere in the same presenter are included.
        return this.presenter.getProducts().size();
    }

    @Override
    public final boolean isSelected(@NonNull final Object o) {
        // The cast runs before the patch check, so an argument that is not a MagicCubeProduct
        // throws ClassCastException even when a patch is installed.
        final MagicCubeProduct magicCubeProduct = (MagicCubeProduct) o;
        final Object[] array = {magicCubeProduct};
        final ChangeQuickRedirect changeQuickRedirect = MagicCubeSelectAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "5e959ade61419b8720d5c54eb233f2bb", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "5e959ade61419b8720d5c54eb233f2bb");
        }
        // Example: if the presenter holds products A and B, isSelected(B) is true and
        // isSelected(C) is false. An empty list makes every row unselected.
        return this.presenter.getProducts().contains(magicCubeProduct);
    }
}
