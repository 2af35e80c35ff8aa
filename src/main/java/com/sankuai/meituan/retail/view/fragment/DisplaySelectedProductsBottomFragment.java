/*
 * Shows a bottom panel listing the selected products and reports each removal to an
 * activity-scoped ProductSingleItemSelectViewModel. newInstance copies the list into the
 * arguments, onCreate moves it into the products field, and onCreateView hands that list to the
 * adapter, with this fragment as the item callback. A removal arrives through onSelectChanged and
 * is handled by removeItem. The panel removes itself from the activity's fragment manager once the
 * list is empty, and the close icon removes it at once.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.callback.ProductItemSelectCallback;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.domain.bean.ProductItemBean;
import com.sankuai.meituan.retail.domain.model.ProductItemWrapper;
import com.sankuai.meituan.retail.domain.viewmodel.ProductSingleItemSelectViewModel;
import com.sankuai.meituan.retail.view.adapter.ProductDeleteAdapter;
import com.sankuai.meituan.retail.widget.DividerItemDecoration2;

import java.util.ArrayList;
import java.util.List;

public class DisplaySelectedProductsBottomFragment extends Fragment implements ProductItemSelectCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Argument key; newInstance and onCreate repeat the literal string instead of using this
     * constant.
     */
    public static final String ARG_PRODUCT_LIST = "bundle_key_product_list";
    /**
     * Created once in the constructor and kept for the fragment's life. onCreate refills it from
     * the arguments and removeItem shrinks it.
     */
    public final List<ProductItemBean> products;
    /**
     * One adapter instance is kept across view recreation. rebindAdapter registers its item type
     * and sets its items again each time onCreateView runs.
     */
    public final DefaultMultiTypeAdapter adapter;

    static {
        Paladin.record(6620363228250807436L);
    }

    public DisplaySelectedProductsBottomFragment() {
        adapter = new DefaultMultiTypeAdapter();
        products = new ArrayList<>();
    }

    public static DisplaySelectedProductsBottomFragment newInstance(List<ProductItemBean> products) {
        Object[] params = {products};
        if(PatchProxy.isSupport(params, null, DisplaySelectedProductsBottomFragment.changeQuickRedirect, true, "7ba027d31b7bbc6f1283cad031dda0b2", 4611686018427387904L)) {
            return (DisplaySelectedProductsBottomFragment)PatchProxy.accessDispatch(params, null, DisplaySelectedProductsBottomFragment.changeQuickRedirect, true, "7ba027d31b7bbc6f1283cad031dda0b2");
        }
        DisplaySelectedProductsBottomFragment ret = new DisplaySelectedProductsBottomFragment();
        Bundle args = new Bundle();
        // A null list becomes an empty one, and a non-null list is copied, so later changes to the
        // caller's list do not reach the arguments.
        args.putParcelableArrayList("bundle_key_product_list", products == null ? new ArrayList() : new ArrayList(products));
        ret.setArguments(args);
        return ret;
    }

    @Override  // android.support.v4.app.Fragment
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        if(args != null) {
            List argList = args.getParcelableArrayList("bundle_key_product_list");
            // Clearing first makes products hold exactly the argument list, whatever it held
            // before.
            this.products.clear();
            this.products.addAll(argList);
        }
    }

    @Nullable
    @Override  // android.support.v4.app.Fragment
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(Paladin.trace(R.layout.retail_selected_products_bottom_fragment), container, false);
        // Setting a listener, even a null one, marks the root view clickable. Taps on the panel's
        // blank area are therefore consumed instead of reaching views behind it.
        rootView.setOnClickListener(null);
        ((ImageView)rootView.findViewById(R.id.retail_select_product_close_iv)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override  // android.view.View$OnClickListener
            public final void onClick(View view) {
                DisplaySelectedProductsBottomFragment.this.removeSelf();
            }
        });
        RecyclerView recyclerView = (RecyclerView)rootView.findViewById(R.id.retail_select_product_bottom_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter gets its view type and items before it is attached to the recycler view.
        this.rebindAdapter();
        recyclerView.setAdapter(this.adapter);
        int dividerColor = this.getResources().getColor(R.color.retail_divider_line_e1e1e1);
        int[] colors = {dividerColor, dividerColor};
        GradientDrawable divider = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        divider.setSize(1, 1);
        recyclerView.addItemDecoration(new DividerItemDecoration2(this.requireContext(), 1, 0, divider));
        return rootView;
    }

    private String getClassName() {
        return this.getClass().getName();
    }

    private int removeItem(@NonNull ProductItemBean itemBean, boolean override) {
        Object[] params = {itemBean, Byte.valueOf(override ? (byte) 1 : (byte) 0)};
        if(PatchProxy.isSupport(params, this, DisplaySelectedProductsBottomFragment.changeQuickRedirect, false, "277657e3a4a6d07c18ee1d261b8b7d8f", 4611686018427387904L)) {
            return ((((int)PatchProxy.accessDispatch(params, this, DisplaySelectedProductsBottomFragment.changeQuickRedirect, false, "277657e3a4a6d07c18ee1d261b8b7d8f"))));
        }
        // The position is read before removal because notifyItemRemoved needs the item's old
        // index. For example, removing the second of three products notifies position 1 and leaves
        // two.
        int index = this.products.indexOf(itemBean);
        this.products.remove(itemBean);
        this.adapter.notifyItemRemoved(index);
        // Publishes the removed item, the override flag and this class's name to the ViewModel
        // scoped to the host activity, so any fragment of that activity reading the same ViewModel
        // sees the removal and its source.
        ViewModelProviders.of(this.requireActivity()).get(ProductSingleItemSelectViewModel.class).getSingleItem().setValue(new ProductItemWrapper(itemBean, override, this.getClassName()));
        // Removing the last product closes the panel; the ViewModel update above has already been
        // sent.
        if(CollectionUtils2.isEmpty(this.products)) {
            this.removeSelf();
        }
        // Always returns 0 unless a redirect answers instead.
        return 0;
    }

    private void rebindAdapter() {
        // Passing this as the ProductItemSelectCallback routes each item's action back to
        // onSelectChanged.
        this.adapter.registerViewType(ProductItemBean.class, new ProductDeleteAdapter(this));
        this.adapter.setItems(this.products);
    }

    @Override  // com.sankuai.meituan.retail.callback.ProductItemSelectCallback
    public final int onSelectChanged(@NonNull ProductItemBean itemBean, boolean override) {
        // Every selection change from the list is treated as a removal.
        return this.removeItem(itemBean, override);
    }

    @Override  // com.sankuai.meituan.retail.callback.ProductItemSelectCallback
    public final void onSelectionChanged() {
    }

    private void removeSelf() {
        // requireActivity throws if the fragment is no longer attached. commitAllowingStateLoss
        // lets the removal commit even after the activity has saved its state.
        this.requireActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
