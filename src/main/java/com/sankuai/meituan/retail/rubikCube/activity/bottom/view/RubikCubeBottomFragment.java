/*
 * Shows the chosen products in a bottom sheet, grouped into category sections, and lets the user
 * remove them one at a time. rebuildItems turns products into a flat items list of titles,
 * products and an optional footer, and createAdapter maps each of those item classes to its own
 * row adapter. Tapping a row's delete icon calls onSelectChanged, which removes the product,
 * rebuilds items, re-feeds the adapter and posts a TaggedValue to the activity-scoped
 * RubikCubeViewModel. When the last product is removed, the sheet asks its host to dismiss it.
 */
package com.sankuai.meituan.retail.rubikCube.activity.bottom.view;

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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.base.BaseProductSelectChangeListener;
import com.sankuai.meituan.retail.base.BaseProductsBottomFragment;
import com.sankuai.meituan.retail.base.ProductSelectAdapter2;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.model.ModelConfig2;
import com.sankuai.meituan.retail.domain.model.TaggedValue;
import com.sankuai.meituan.retail.domain.model.TextHolder;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeCategoryBean;
import com.sankuai.meituan.retail.magiccube.view.adapter.AllDisplayAdapter;
import com.sankuai.meituan.retail.magiccube.view.adapter.CategoryTitleAdapter;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfProduct;
import com.sankuai.meituan.retail.quickShelf.view.adapter.QuickShelfProductAdapter;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeProduct;
import com.sankuai.meituan.retail.rubikCube.domain.viewModel.RubikCubeViewModel;
import com.sankuai.meituan.retail.rubikCube.view.RubikCubeProductAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RubikCubeBottomFragment extends BaseProductsBottomFragment<RubikCubeProduct> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Flat list the adapter renders: TextHolder titles, RubikCubeProduct rows and at most one
     * ModelConfig2 footer. rebuildItems clears and refills this same instance, so the adapter
     * keeps the reference it was given.
     */
    public List<Object> items;

    public RubikCubeBottomFragment() {
        Object[] objArr = new Object[0];
        // Each method here first asks PatchProxy.isSupport; when it returns true the call goes to
        // PatchProxy.accessDispatch and the body below is skipped, so in that branch items is not
        // set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5c9f061be52adbcfee65d5a78138e5fc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5c9f061be52adbcfee65d5a78138e5fc");
        } else {
            this.items = new ArrayList();
        }
    }

    static {
        Paladin.record(579448028417317273L);
    }

    public static RubikCubeBottomFragment newInstance(List<RubikCubeProduct> list) {
        Object[] objArr = {list};
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "65a23295df8aa800e4de87aa1084306f", 4611686018427387904L)) {
            return (RubikCubeBottomFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "65a23295df8aa800e4de87aa1084306f");
        }
        RubikCubeBottomFragment rubikCubeBottomFragment = new RubikCubeBottomFragment();
        Bundle bundle = new Bundle();
        // A null list is stored as an empty ArrayList; otherwise the list is copied, so later
        // changes to the caller's list do not reach the arguments Bundle.
        bundle.putParcelableArrayList("bundle_key_product_list", list == null ? new ArrayList<>() : new ArrayList<>(list));
        rubikCubeBottomFragment.setArguments(bundle);
        return rubikCubeBottomFragment;
    }

    // Groups the products by first category: a title with the group's count, then its products;
    // a footer item is appended once the list grows beyond six entries.
    public void rebuildItems() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7bb2a52a2b8f5c3d35e8eb0dd6dc6843", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7bb2a52a2b8f5c3d35e8eb0dd6dc6843");
            return;
        }
        // Clearing first keeps repeated calls from appending a second copy of every section.
        this.items.clear();
        // LinkedHashMap keeps sections in the order their category first appears in products.
        // Grouping relies on MagicCubeCategoryBean's equals and hashCode.
        Map<MagicCubeCategoryBean, List<RubikCubeProduct>> linkedHashMap = new LinkedHashMap();
        for (RubikCubeProduct rubikCubeProduct : this.products) {
            MagicCubeCategoryBean firstCategory = rubikCubeProduct.getFirstCategory();
            // Products without a first category are dropped from the list entirely, so they never
            // appear in the sheet.
            if (firstCategory != null) {
                if (!linkedHashMap.containsKey(firstCategory)) {
                    List linkedList = new LinkedList();
                    linkedList.add(rubikCubeProduct);
                    linkedHashMap.put(firstCategory, linkedList);
                } else {
                    linkedHashMap.get(firstCategory).add(rubikCubeProduct);
                }
            }
        }
        for (MagicCubeCategoryBean magicCubeCategoryBean : linkedHashMap.keySet()) {
            // The title is the category name followed by the group size formatted through
            // retail_count_with_bracket. For example, products A(X), B(Y), C(X) give: title X with
            // 2, A, C, title Y with 1, B.
            this.items.add(new TextHolder(magicCubeCategoryBean.getName() + String.format(getString(R.string.retail_count_with_bracket), new Object[]{Integer.valueOf(CollectionUtils2.getSize((Collection) linkedHashMap.get(magicCubeCategoryBean)))})));
            this.items.addAll((Collection) linkedHashMap.get(magicCubeCategoryBean));
        }
        // The count includes titles. The example above has 5 entries and gets no footer. Three
        // products in one category plus four in another give 9 entries, so the footer is added.
        if (this.items.size() > 6) {
            this.items.add(new ModelConfig2());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        Object[] objArr = new Object[]{bundle};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "426bf70fa686896ccb4138acf6f63450", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "426bf70fa686896ccb4138acf6f63450");
            return;
        }
        super.onCreate(bundle);
        // Items are built once during creation, after super.onCreate has run. Later changes go
        // through removeAndNotify.
        rebuildItems();
    }

    @Override
    public final int onSelectChanged(@NonNull RubikCubeProduct obj, boolean z) {
        // Every selection change is handled as a removal, whatever the flag says.
        return removeAndNotify(obj, z);
    }

    private int removeAndNotify(@NonNull RubikCubeProduct rubikCubeProduct, boolean z) {
        Object[] objArr = new Object[]{rubikCubeProduct, new Byte(z ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "66f1b215047cba4c76ddb1171e782ac0", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "66f1b215047cba4c76ddb1171e782ac0")).intValue();
        }
        // The steps run in a fixed order: remove the product, rebuild items, then hand items to
        // the adapter, so the list shown matches products.
        this.products.remove(rubikCubeProduct);
        rebuildItems();
        this.adapter.setItems(this.items);
        // The ViewModel is scoped to the hosting activity, so other observers of getResultLiveData
        // in that activity receive the product, the flag and this class's name. setValue must be
        // called on the main thread.
        ViewModelProviders.of(requireActivity()).get(RubikCubeViewModel.class).getResultLiveData().setValue(new TaggedValue(rubikCubeProduct, z, getClassName()));
        // Removing the last product closes the sheet through dismiss.
        if (CollectionUtils2.isEmpty(this.products)) {
            dismiss();
        }
        // The value returned is always 0 on this path.
        return 0;
    }

    @Override
    public final void createAdapter() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "326e94e4a63265498d02c32aa6b82732", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "326e94e4a63265498d02c32aa6b82732");
            return;
        }
        BottomProductAdapter productAdapter = new BottomProductAdapter(this);
        CategoryTitleAdapter categoryTitleAdapter = new CategoryTitleAdapter();
        AllDisplayAdapter allDisplayAdapter = new AllDisplayAdapter();
        // Each row adapter is chosen by the runtime class of the item, so every object
        // rebuildItems puts in items needs one of these three registrations.
        this.adapter.registerViewType(RubikCubeProduct.class, productAdapter);
        this.adapter.registerViewType(TextHolder.class, categoryTitleAdapter);
        this.adapter.registerViewType(ModelConfig2.class, allDisplayAdapter);
        // This passes the same items instance that rebuildItems mutates.
        this.adapter.setItems(this.items);
    }

    @Override
    public final void dismiss() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "de122e1856a6e03b683434b83c5df07b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "de122e1856a6e03b683434b83c5df07b");
        } else if (this.host != null) {
            this.host.onDismissFragment();
        }
    }

    /**
     * Row adapter for products in the sheet. Each row gets a delete icon, and a tap on it reports
     * a deselection to the fragment given as listener.
     */
    private static final class BottomProductAdapter extends RubikCubeProductAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onBindViewHolder(@NonNull ProductSelectAdapter2.ProductViewHolder productViewHolder, Object obj, int i) {
            // The binding overrides below all cast to DeleteViewHolder, which holds because
            // onCreateViewHolder only creates that type.
            bindProduct((DeleteViewHolder) productViewHolder, (RubikCubeProduct) obj, i);
        }

        @Override
        public final void bindItem(@NonNull QuickShelfProductAdapter.ProductViewHolder productViewHolder, QuickShelfProduct quickShelfProduct, int i) {
            bindProduct((DeleteViewHolder) productViewHolder, (RubikCubeProduct) quickShelfProduct, i);
        }

        @Override
        public final boolean isSelectable(@NonNull Object obj) {
            return canSelect((RubikCubeProduct) obj);
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object obj, int i) {
            bindProduct((DeleteViewHolder) viewHolder, (RubikCubeProduct) obj, i);
        }

        @NonNull
        private DeleteViewHolder createViewHolder(View view) {
            Object[] objArr = new Object[]{view};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "94aa78e60831140d346853ba60fc770c", 4611686018427387904L)) {
                return (DeleteViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "94aa78e60831140d346853ba60fc770c");
            }
            return new DeleteViewHolder(view);
        }

        public BottomProductAdapter(BaseProductSelectChangeListener listener) {
            super(listener);
            Object[] objArr = new Object[]{listener};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bcf2fc04e67873c01935c3ad8abd6a5e", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bcf2fc04e67873c01935c3ad8abd6a5e");
                return;
            }
            // Set after the super constructor runs, so rows in this sheet are not selectable even
            // though isSelectable returns true.
            this.selectable = false;
        }

        @Override
        @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
            return createViewHolder(view);
        }

        private boolean canSelect(@NonNull RubikCubeProduct rubikCubeProduct) {
            return true;
        }

        private void bindProduct(@NonNull DeleteViewHolder deleteViewHolder, RubikCubeProduct rubikCubeProduct, int i) {
            Object[] objArr = new Object[]{deleteViewHolder, rubikCubeProduct, Integer.valueOf(i)};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9aa6b62ea22ad2ab1e26b53e4324ffee", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9aa6b62ea22ad2ab1e26b53e4324ffee");
                return;
            }
            // Common product binding runs first, then the delete icon gets its own click handler.
            super.bindItem(deleteViewHolder, rubikCubeProduct, i);
            Object[] objArr2 = new Object[]{deleteViewHolder, rubikCubeProduct};
            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect, false, "d2ac44fc4fca4d2d2e34bcebc4d02053", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect, false, "d2ac44fc4fca4d2d2e34bcebc4d02053");
            } else {
                // A fresh listener is set on every bind, so a recycled holder always reports the
                // product it currently shows.
                deleteViewHolder.deleteIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The false flag makes RubikCubeBottomFragment.removeAndNotify drop this
                        // product and post false to the ViewModel.
                        BottomProductAdapter.this.selectListener.onSelectChanged(rubikCubeProduct, false);
                    }
                });
            }
        }

        private void bindProduct(@NonNull DeleteViewHolder deleteViewHolder, RubikCubeProduct rubikCubeProduct) {
            Object[] objArr = new Object[]{deleteViewHolder, rubikCubeProduct};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d2ac44fc4fca4d2d2e34bcebc4d02053", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d2ac44fc4fca4d2d2e34bcebc4d02053");
                return;
            }
            deleteViewHolder.deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    BottomProductAdapter.this.selectListener.onSelectChanged(rubikCubeProduct, false);
                }
            });
        }

        @Override
        public final int getLayout() {
            Object[] objArr = new Object[0];
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "97ed712f1e7c27fd4c3c818537958e4b", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "97ed712f1e7c27fd4c3c818537958e4b")).intValue();
            }
            // This layout must contain retail_select_product_item_delete_iv, which
            // DeleteViewHolder looks up.
            return Paladin.trace(R.layout.retail_rubik_cube_select_product_delete_item);
        }

        @Override
        public final int getSelectedCount() {
            Object[] objArr = new Object[0];
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d847dcc4f29731e56420af6f6e348fc9", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d847dcc4f29731e56420af6f6e348fc9")).intValue();
            }
            // Fixed at Integer.MAX_VALUE, whatever items are bound.
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Holder that also exposes the delete icon and centres it vertically in its row.
     */
    private static final class DeleteViewHolder extends RubikCubeProductAdapter.RubikCubeProductViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageView deleteIv;

        public DeleteViewHolder(View view) {
            super(view);
            this.deleteIv = (ImageView) view.findViewById(R.id.retail_select_product_item_delete_iv);
            // The cast assumes the icon's parent is a RelativeLayout. Any other parent throws
            // ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.deleteIv.getLayoutParams();
            // Rule 15 is RelativeLayout.CENTER_VERTICAL.
            layoutParams.addRule(15);
            // removeRule exists only from API 17, so older devices keep ALIGN_TOP (rule 6)
            // alongside the centring.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                layoutParams.removeRule(6);
            }
            this.deleteIv.setLayoutParams(layoutParams);
        }
    }
}
