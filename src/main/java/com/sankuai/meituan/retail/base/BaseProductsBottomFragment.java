/*
 * Shows a bottom panel listing the products that have been selected. onCreate copies the products
 * passed in the arguments under productListKey into products, and keeps the activity as host when
 * it implements BackPressHandler. onCreateView inflates the panel and lets the subclass prepare
 * adapter through createAdapter. It then attaches that adapter to a vertical list with one-pixel
 * dividers. After that, each onSelectionChanged call redraws the whole list, and the close icon
 * removes the fragment.
 */
package com.sankuai.meituan.retail.base;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.widget.DividerItemDecoration2;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用已选产品展示底栏
 *
 * @param <T> 产品类型，需实现 Parcelable
 */
public abstract class BaseProductsBottomFragment<T extends Parcelable> extends Fragment
        implements BaseProductSelectChangeListener<T> {

    /**
     * Created in the constructor so it is never null. createAdapter runs before setAdapter, so a
     * subclass can register item types on it or assign a new one there.
     */
    public DefaultMultiTypeAdapter adapter;
    /**
     * Cleared before it is refilled in onCreate, so its content is replaced by the argument list
     * and not added to.
     */
    public List<T> products;
    @Nullable
    public BackPressHandler host;

    /**
     * Argument key under which callers store an ArrayList of T.
     */
    public static final String productListKey = "bundle_key_product_list";

    public BaseProductsBottomFragment() {
        adapter = new DefaultMultiTypeAdapter();
        products = new ArrayList<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            final ArrayList<T> arrayList = bundle.getParcelableArrayList(productListKey);
            products.clear();
            products.addAll(arrayList);
        }
        // host stays null when the activity does not implement BackPressHandler.
        if (getActivity() instanceof BackPressHandler) {
            host = (BackPressHandler) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(Paladin.trace(R.layout.retail_selected_products_bottom_fragment), container, false);
        //根布局设为可点击，避免点击穿透到下层视图
        view.setOnClickListener(null);

        ((ImageView) view.findViewById(R.id.retail_select_product_close_iv))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.retail_select_product_bottom_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        // Must come before setAdapter so the list is bound to the adapter the subclass has just
        // prepared.
        createAdapter();
        recyclerView.setAdapter(adapter);

        final int colorInt = getResources().getColor(R.color.retail_divider_line_e1e1e1);
        // Using the same colour at both ends makes the gradient a solid fill; setSize(1, 1) gives
        // the divider its one-pixel thickness.
        final int[] colors = new int[]{colorInt, colorInt};
        final GradientDrawable groupItemDivider = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        groupItemDivider.setSize(1, 1);
        final DividerItemDecoration2 dividerItemDecoration = new DividerItemDecoration2(requireContext(),
                LinearLayoutManager.VERTICAL, 0, groupItemDivider);
        recyclerView.addItemDecoration(dividerItemDecoration);
        return view;
    }

    public void dismiss() {
        // commitAllowingStateLoss lets the panel close even after the activity has saved its
        // state, where a plain commit would throw.
        requireActivity().getSupportFragmentManager().beginTransaction().remove(this)
                .commitAllowingStateLoss();
    }

    public final String getClassName() {
        return getClass().getName();
    }

    public abstract void createAdapter();

    @Override
    public final void onSelectionChanged() {
        // Rebinds every row, because the callback carries no detail of which products changed.
        adapter.notifyDataSetChanged();
    }
}
