/*
 * Shows a bottom sheet of the chosen magic cube products, grouped under category titles, with a
 * delete button on each product. onCreate reads the category list from the activity-scoped
 * MagicCubeViewModel and flattens the inherited products into items. The result has, per category,
 * a TextHolder title followed by that category's products, plus a trailing ModelConfig2 row once
 * the list has more than six entries. createAdapter gives each of those three item classes its own
 * adapter. A delete tap reaches onSelectChanged, which drops the product, rebuilds items, posts
 * the change to the view model and closes the sheet once nothing is left.
 */
package com.sankuai.meituan.retail.magiccube.view.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.base.BaseProductSelectChangeListener;
import com.sankuai.meituan.retail.base.BaseProductsBottomFragment;
import com.sankuai.meituan.retail.base.ProductSelectAdapter2;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.model.ModelConfig2;
import com.sankuai.meituan.retail.domain.model.TaggedValue;
import com.sankuai.meituan.retail.domain.model.TextHolder;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeCategoryBean;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeProduct;
import com.sankuai.meituan.retail.magiccube.domain.viewmodel.MagicCubeViewModel;
import com.sankuai.meituan.retail.magiccube.view.MagicCubeProductsActivity;
import com.sankuai.meituan.retail.magiccube.view.adapter.AllDisplayAdapter;
import com.sankuai.meituan.retail.magiccube.view.adapter.CategoryTitleAdapter;
import com.sankuai.meituan.retail.magiccube.view.adapter.MagicCubeProductAdapter;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfProduct;
import com.sankuai.meituan.retail.quickShelf.view.adapter.QuickShelfProductAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public class MagicCubeBottomFragment extends BaseProductsBottomFragment<MagicCubeProduct> {

    static {
        Paladin.record(8336824415623692429L);
    }

    /**
     * The same list object is handed to the adapter; buildItems clears and refills it in place.
     */
    public List<Object> items = new ArrayList<>();
    public List<MagicCubeCategoryBean> categories;

    /**
     * A null list becomes an empty one. The input is copied into an ArrayList because
     * putParcelableArrayList takes only that type.
     */
    public static MagicCubeBottomFragment newInstance(List<MagicCubeProduct> items) {
        MagicCubeBottomFragment fragment = new MagicCubeBottomFragment();
        Bundle arguments = new Bundle();
        ArrayList<MagicCubeProduct> products = items == null ? new ArrayList<>() : new ArrayList<>(items);
        arguments.putParcelableArrayList("bundle_key_product_list", products);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * With a null or empty category list it returns before clearing, so items keeps whatever it
     * held before.
     */
    private void buildItems() {
        if (CollectionUtils2.isEmpty(categories)) {
            return;
        }
        items.clear();
        // LinkedHashMap keeps the category order of the view model list, and products are matched
        // to categories through the bean's equals and hashCode. A repeated category collapses into
        // one key at its first position.
        LinkedHashMap<MagicCubeCategoryBean, LinkedList<MagicCubeProduct>> map = new LinkedHashMap<>();
        for (MagicCubeCategoryBean category : categories) {
            map.put(category, new LinkedList<>());
        }
        for (MagicCubeProduct product : products) {
            MagicCubeCategoryBean firstCategory = product.getFirstCategory();
            // Products with no first category, or whose category is not in the list, are left out
            // of items.
            if (firstCategory != null && map.containsKey(firstCategory)) {
                map.get(firstCategory).add(product);
            }
        }
        // Categories without products get no title row.
        for (MagicCubeCategoryBean category : map.keySet()) {
            if (CollectionUtils2.isEmpty(map.get(category))) {
                continue;
            }
            items.add(new TextHolder(category.getName()));
            items.addAll(map.get(category));
        }
        // Titles count toward the limit. Example: categories with 3 and 2 products give 2 titles +
        // 5 products = 7 entries, so the ModelConfig2 row is added. One category with 5 products
        // gives 6 entries and no extra row.
        if (items.size() > 6) {
            items.add(new ModelConfig2());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to the activity shares this view model with the host activity. getValue returns
        // the current LiveData value, which may be null; buildItems then returns early.
        MagicCubeViewModel viewModel = ViewModelProviders.of(requireActivity()).get(MagicCubeViewModel.class);
        categories = viewModel.getCategoryList().getValue();
        buildItems();
    }

    @Override
    public final void createAdapter() {
        ProductAdapter productAdapter = new ProductAdapter(this);
        CategoryTitleAdapter categoryTitleAdapter = new CategoryTitleAdapter();
        AllDisplayAdapter allDisplayAdapter = new AllDisplayAdapter();
        // Rows are dispatched by the item's class, so each class put into items by buildItems
        // needs a registration here.
        adapter.registerViewType(MagicCubeProduct.class, productAdapter);
        adapter.registerViewType(TextHolder.class, categoryTitleAdapter);
        adapter.registerViewType(ModelConfig2.class, allDisplayAdapter);
        adapter.setItems(items);
    }

    /**
     * The host must be a MagicCubeProductsActivity, otherwise the cast throws.
     */
    @Override
    public final void dismiss() {
        ((MagicCubeProductsActivity) this.requireActivity()).dismissBottomFragment();
    }

    @Override
    public final int onSelectChanged(@NonNull MagicCubeProduct item, boolean selected) {
        MagicCubeProduct product = item;
        // The product is removed whatever the value of selected, since this list only offers
        // deletion.
        products.remove(product);
        buildItems();
        this.adapter.setItems(items);
        // TaggedValue carries the product, the selected flag and this class's name, so observers
        // of the shared result can tell which screen sent the change.
        ViewModelProviders.of(requireActivity())
                .get(MagicCubeViewModel.class).getProductResult()
                .setValue(new TaggedValue<>(product, selected, getClassName()));
        if (CollectionUtils2.isEmpty(products)) {
            dismiss();
        }
        return 0;
    }

    /**
     * Rows are not selectable. The adapter reports every item as selected and a selected count of
     * Integer.MAX_VALUE; deletion goes through the delete button instead.
     */
    static final class ProductAdapter extends MagicCubeProductAdapter {

        public ProductAdapter(BaseProductSelectChangeListener selectChangeListener) {
            super(selectChangeListener);
            this.selectable = false;
        }

        private boolean isDeletable(@NonNull MagicCubeProduct product) {
            return true;
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object item, int position) {
            // The cast holds because onCreateViewHolder here only ever creates
            // ProductDeleteViewHolder.
            final ProductDeleteViewHolder holder = (ProductDeleteViewHolder) viewHolder;
            final MagicCubeProduct product = (MagicCubeProduct) item;
            bindProduct(holder, product, position);
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
            return new ProductDeleteViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(@NonNull ProductSelectAdapter2.ProductViewHolder viewHolder, Object item, int position) {
            final ProductDeleteViewHolder holder = (ProductDeleteViewHolder) viewHolder;
            final MagicCubeProduct product = (MagicCubeProduct) item;
            bindProduct(holder, product, position);
        }

        /**
         * The quick-shelf bind signature is routed to the same path; the item must really be a
         * MagicCubeProduct or the cast throws.
         */
        @Override
        public final void bindItem(@NonNull QuickShelfProductAdapter.ProductViewHolder viewHolder,
                QuickShelfProduct item, int position) {
            bindProduct((ProductDeleteViewHolder) viewHolder, (MagicCubeProduct) item, position);
        }

        @Override
        public final int getSelectedCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public final boolean isSelected(@NonNull Object item) {
            return true;
        }

        @Override
        public final int getLayout() {
            return R.layout.retail_select_product_delete_item;
        }

        @NonNull
        private ProductDeleteViewHolder newViewHolder(final View view) {
            return new ProductDeleteViewHolder(view);
        }

        private void bindProduct(@NonNull final ProductDeleteViewHolder holder, final MagicCubeProduct item, final int pos) {
            // The base adapter fills the shared product views first; then the delete button gets
            // its listener, replacing any listener left from an earlier binding of a recycled
            // holder.
            super.bindItem(holder, item, pos);
            bindDeleteClick(holder, item);
        }

        private void bindDeleteClick(@NonNull final ProductDeleteViewHolder holder, final MagicCubeProduct item) {
            // Reports the product as deselected. Since createAdapter passes the fragment as
            // listener, this ends in onSelectChanged(product, false).
            holder.deleteView.setOnClickListener(v -> selectListener.onSelectChanged(item, false));
        }

    }

    /**
     * The delete icon must sit in a RelativeLayout, since its layout params are cast to
     * RelativeLayout.LayoutParams.
     */
    static final class ProductDeleteViewHolder extends MagicCubeProductAdapter.ProductViewHolder {
        public ImageView deleteView;

        public ProductDeleteViewHolder(View itemView) {
            super(itemView);
            deleteView = itemView.findViewById(R.id.retail_select_product_item_delete_iv);
            // 删除按钮垂直居中, 不再与顶部对齐
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) deleteView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            // removeRule exists only from API 17. On older devices ALIGN_TOP stays set alongside
            // CENTER_VERTICAL.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                layoutParams.removeRule(RelativeLayout.ALIGN_TOP);
            }
            // The params are set back so that the view is laid out again with the changed rules.
            deleteView.setLayoutParams(layoutParams);
        }
    }
}
