/*
 * Adapts the rubik-cube product list for a selection screen: each row uses the rubik-cube item
 * layout and view holder, and selection state is read from the presenter's product list instead of
 * being kept in the adapter. The updateItemState overloads for magic-cube and quick-shelf holders
 * cast their arguments to the rubik-cube types and funnel into one implementation, so rows
 * reaching them must really be rubik-cube objects or the cast throws ClassCastException. presenter
 * must be assigned before getSelectedCount or isSelected runs, since both dereference it.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.base.BaseProductSelectChangeListener;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeProduct;
import com.sankuai.meituan.retail.magiccube.view.adapter.MagicCubeProductAdapter;
import com.sankuai.meituan.retail.presenter.AbstractProductSelectPresenter;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfProduct;
import com.sankuai.meituan.retail.quickShelf.view.adapter.QuickShelfProductAdapter;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeProduct;
import com.sankuai.meituan.retail.rubikCube.view.RubikCubeProductAdapter;

public final class CubeProductSelectAdapter extends RubikCubeProductAdapter {
    /**
     * Selection source: getSelectedCount and both isSelected methods call presenter.getProducts()
     * on every call.
     */
    public AbstractProductSelectPresenter presenter;

    public CubeProductSelectAdapter(BaseProductSelectChangeListener onProductChangeListener) {
        super(onProductChangeListener);
    }

    private void setPresenter(AbstractProductSelectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayout() {
        return R.layout.retail_rubik_cube_product_item;
    }

    @NonNull
    private RubikCubeProductViewHolder createViewHolder(View itemView) {
        return new RubikCubeProductViewHolder(itemView);
    }

    @Override
    public void updateItemState(@NonNull RubikCubeProductViewHolder holder, RubikCubeProduct rubikCubeProduct) {
        super.updateItemState(holder, rubikCubeProduct);
        // Runs after the parent's binding, so the lock hint is hidden on this screen whatever the
        // parent set.
        holder.lockHintText.setVisibility(View.GONE);
        // The checkbox is disabled when the cube status is 4 or the product is locked; for example
        // status 2 and unlocked leaves it enabled.
        holder.checkBox.setEnabled(rubikCubeProduct.getCubeProductStatus() != 4 && !rubikCubeProduct.isLocked());
    }

    @Override
    public int getSelectedCount() {
        // Equals the size of the presenter's list, for example 3 selected products give 3.
        return presenter.getProducts().size();
    }

    public boolean isSelected(@NonNull RubikCubeProduct rubikCubeProduct) {
        // Membership uses the list's contains, so it depends on the product's equals.
        return presenter.getProducts().contains(rubikCubeProduct);
    }

    @Override
    public void updateItemState(@NonNull MagicCubeProductAdapter.ProductViewHolder holder, MagicCubeProduct magicCubeProduct) {
        // Casts to the rubik-cube holder and product and reuses the overload above.
        this.updateItemState((RubikCubeProductViewHolder) holder, (RubikCubeProduct) magicCubeProduct);
    }

    @Override
    public boolean isSelected(@NonNull Object product) {
        // Any object that is not a RubikCubeProduct makes this cast throw.
        RubikCubeProduct rubikCubeProduct = (RubikCubeProduct) product;
        return presenter.getProducts().contains(rubikCubeProduct);
    }

    @Override
    public void updateItemState(@NonNull QuickShelfProductAdapter.ProductViewHolder holder, QuickShelfProduct quickShelfProduct) {
        updateItemState((RubikCubeProductViewHolder) holder, (RubikCubeProduct) quickShelfProduct);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(View v) {
        return new RubikCubeProductViewHolder(v);
    }
}
