/*
 * Adapts quick shelf products for a product-selection list. Each row is inflated from the quick
 * shelf product item layout and wrapped in a ProductViewHolder. Whether a row is selected, and how
 * many are, is answered only from the list returned by presenter.getProducts(), so the presenter
 * owns all selection state. Every non-trivial method first checks PatchProxy for a patch
 * registered in changeQuickRedirect and returns its result instead of the body when one exists.
 * The presenter must be assigned before isSelected or getSelectedCount is called.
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
import com.sankuai.meituan.retail.presenter.AbstractProductSelectPresenter;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfProduct;
import com.sankuai.meituan.retail.quickShelf.view.adapter.QuickShelfProductAdapter;

public final class QuickShelfSelectAdapter extends QuickShelfProductAdapter
{
    /**
     * Patch hook checked at the top of each method; with no patch installed, each method runs its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Source of the selected-product list. Public so the owning screen can set it, and read
     * without a null check by both selection queries.
     */
    public AbstractProductSelectPresenter presenter;
    
    static {
        Paladin.record(3499482798508499854L);
    }
    
    public QuickShelfSelectAdapter(final BaseProductSelectChangeListener baseProductSelectChangeListener) {
        // The super call must come first in a Java constructor, so the listener always reaches the
        // parent adapter even if a patch is installed.
        super(baseProductSelectChangeListener);
        final Object[] array = { baseProductSelectChangeListener };
        final ChangeQuickRedirect changeQuickRedirect = QuickShelfSelectAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "1f15d856a2f22e7ccf50851c78a6a178", 6917529027641081856L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "1f15d856a2f22e7ccf50851c78a6a178");
            return;
        }
    }
    
    private boolean containsProduct(@NonNull final QuickShelfProduct quickShelfProduct) {
        final Object[] array = { quickShelfProduct };
        final ChangeQuickRedirect changeQuickRedirect = QuickShelfSelectAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "f234cd528b2c6a8b66a6119b53ec6a55", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "f234cd528b2c6a8b66a6119b53ec6a55");
        }
        // List.contains compares by QuickShelfProduct.equals, so an equal but distinct instance is
        // treated as selected.
        return this.presenter.getProducts().contains(quickShelfProduct);
    }
    
    @NonNull
    private ProductViewHolder createViewHolder(final View view) {
        final Object[] array = { view };
        final ChangeQuickRedirect changeQuickRedirect = QuickShelfSelectAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "d078f9c58690857b78170303fa8e7084", 4611686018427387904L)) {
            return (ProductViewHolder)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "d078f9c58690857b78170303fa8e7084");
        }
        // Wraps the given row view without binding any product data to it.
        return new ProductViewHolder(view);
    }
    
    private void setPresenter(final AbstractProductSelectPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final int getLayout() {
        final Object[] array = new Object[0];
        final ChangeQuickRedirect changeQuickRedirect = QuickShelfSelectAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "afe2ab1d7e2fc473a6b91ea832b7ba17", 4611686018427387904L)) {
            return (int)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "afe2ab1d7e2fc473a6b91ea832b7ba17");
        }
        // Returns the quick shelf product row layout after passing its id through Paladin.trace.
        return Paladin.trace(R.layout.retail_quick_shelf_product_item);
    }
    
    @Override
    public final int getSelectedCount() {
        final Object[] array = new Object[0];
        final ChangeQuickRedirect changeQuickRedirect = QuickShelfSelectAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "4b3e8e34b7646c679c56eba03ad0d337", 4611686018427387904L)) {
            return (int)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "4b3e8e34b7646c679c56eba03ad0d337");
        }
        // Counts every product the presenter holds, whether or not it appears among this adapter's
        // rows. An empty list gives 0.
        return this.presenter.getProducts().size();
    }
    
    @Override
    public final boolean isSelected(@NonNull final Object o) {
        // Casting before the patch check means a wrong argument type fails with ClassCastException
        // even when a patch would handle the call.
        final QuickShelfProduct quickShelfProduct = (QuickShelfProduct)o;
        final Object[] array = { quickShelfProduct };
        final ChangeQuickRedirect changeQuickRedirect = QuickShelfSelectAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "f234cd528b2c6a8b66a6119b53ec6a55", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "f234cd528b2c6a8b66a6119b53ec6a55");
        }
        // Example: with products P and Q selected in the presenter, isSelected(Q) is true and
        // getSelectedCount() is 2.
        return this.presenter.getProducts().contains(quickShelfProduct);
    }
    
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final View view) {
        final Object[] array = { view };
        final ChangeQuickRedirect changeQuickRedirect = QuickShelfSelectAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "d078f9c58690857b78170303fa8e7084", 4611686018427387904L)) {
            return (ProductViewHolder)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "d078f9c58690857b78170303fa8e7084");
        }
        return new ProductViewHolder(view);
    }
}
