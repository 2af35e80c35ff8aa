/*
 * A bottom sheet lists the chosen quick-shelf products, and each row has a delete icon. Tapping an
 * icon removes that product from `products` and updates the list. It then posts the product, with
 * a false flag and this fragment's class name, to the selection events of the activity-scoped
 * QuickShelfViewModel. The sheet closes itself when the last product is gone. Callers build it
 * through newInstance, which stores a copy of the list in the arguments. createAdapter registers
 * the row adapter for QuickShelfProduct and hands it `products`.
 */
package com.sankuai.meituan.retail.quickShelf.view.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.base.BaseProductSelectChangeListener;
import com.sankuai.meituan.retail.base.BaseProductsBottomFragment;
import com.sankuai.meituan.retail.base.ProductSelectAdapter2;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.model.TaggedValue;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfProduct;
import com.sankuai.meituan.retail.quickShelf.domain.viewmodel.QuickShelfViewModel;
import com.sankuai.meituan.retail.quickShelf.view.adapter.QuickShelfProductAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class QuickShelfBottomFragment extends BaseProductsBottomFragment {

    static {
        Paladin.record(-1763010269429503973L);
    }

    @Override
    public final void createAdapter() {
        // This fragment is passed as the listener, so a tap on a row's delete icon comes back to
        // onSelectChanged here.
        DeletableProductAdapter deletableProductAdapter = new DeletableProductAdapter(this);
        adapter.registerViewType(QuickShelfProduct.class, deletableProductAdapter);
        adapter.setItems(products);
    }

    public static QuickShelfBottomFragment newInstance(List<QuickShelfProduct> list) {
        QuickShelfBottomFragment fragment = new QuickShelfBottomFragment();
        Bundle bundle = new Bundle();
        // A null list is stored as an empty ArrayList. Otherwise the items are copied into a new
        // ArrayList, so the bundle does not hold the caller's list object.
        bundle.putParcelableArrayList("bundle_key_product_list", list == null ? new ArrayList<>() : new ArrayList<>(list));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final int onSelectChanged(@NonNull Object o, boolean isSelect) {
        // Every change goes to removeProduct whatever isSelect says, and the method always returns
        // 0.
        return removeProduct((QuickShelfProduct) o, isSelect);
    }

    private int removeProduct(@NonNull QuickShelfProduct product, boolean isSelect) {
        // The position must be read before the product is removed, because notifyItemRemoved needs
        // the row's old index.
        int index = products.indexOf(product);
        products.remove(product);
        adapter.notifyItemRemoved(index);
        // The view model is taken from the activity, so other observers in the same activity get
        // this event. The class name tags which screen sent it.
        ViewModelProviders.of(requireActivity())
                .get(QuickShelfViewModel.class)
                .getSelectionEvents()
                .setValue(new TaggedValue<>(product, isSelect, getClassName()));

        // With a single product, for example, one delete leaves the list empty and the sheet
        // dismisses.
        if (CollectionUtils2.isEmpty(products)) {
            dismiss();
        }
        return 0;
    }

    /**
     * Every row counts as selected and `selectable` is turned off, so rows can only be removed
     * through the delete icon.
     */
    static final class DeletableProductAdapter extends QuickShelfProductAdapter {
        public DeletableProductAdapter(BaseProductSelectChangeListener listener) {
            super(listener);
            selectable = false;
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
            return Paladin.trace(R.layout.retail_select_product_delete_item);
        }

        @Override
        @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(View v) {
            return createViewHolder(v);
        }

        @NonNull
        private DeleteViewHolder createViewHolder(View v) {
            return new DeleteViewHolder(v);
        }

        @Override
        public final boolean isSelected(@NonNull Object o) {
            // Every product is reported as selected, whatever the product is.
            return isSelected((QuickShelfProduct) o);
        }

        private boolean isSelected(@NonNull QuickShelfProduct product) {
            return true;
        }

        @Override
        public final void bindItem(@NonNull QuickShelfProductAdapter.ProductViewHolder proHolder,
                                   QuickShelfProduct product, int position) {
            // bindItem and both onBindViewHolder overloads end up in bindProduct. The cast to
            // DeleteViewHolder holds because onCreateViewHolder only ever builds that holder type.
            bindProduct((DeleteViewHolder) proHolder, product, position);
        }

        @Override
        public final void onBindViewHolder(@NonNull ProductSelectAdapter2.ProductViewHolder holder, Object o, int position) {
            bindProduct((DeleteViewHolder) holder, (QuickShelfProduct) o, position);
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object o, int position) {
            bindProduct((DeleteViewHolder) holder, (QuickShelfProduct) o, position);
        }

        private void bindProduct(@NonNull DeleteViewHolder holder,
                                 QuickShelfProduct product, int position) {
            // The parent fills the shared product fields first, then the delete click is attached.
            super.bindItem(holder, product, position);
            bindClickListener(holder, product);
        }

        private void bindClickListener(@NonNull DeleteViewHolder holder, QuickShelfProduct product) {
            // The listener is set again on every bind, so a recycled holder always reports the
            // product it now shows, with isSelect false.
            holder.deleteIcon.setOnClickListener(v -> selectListener.onSelectChanged(product, false));
        }
    }

    static final class DeleteViewHolder extends QuickShelfProductAdapter.ProductViewHolder {
        public ImageView deleteIcon;

        public DeleteViewHolder(View itemView) {
            super(itemView);
            // The icon comes from retail_select_product_delete_item, the layout that getLayout
            // returns.
            deleteIcon = itemView.findViewById(R.id.retail_select_product_item_delete_iv);
        }
    }
}
