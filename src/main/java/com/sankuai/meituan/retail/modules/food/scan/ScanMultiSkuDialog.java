/*
 * Bottom dialog fragment that lists several products sharing one barcode and lets the user pick
 * one. The list arrives in the arguments as a Serializable under MULTI_ITEMS_KEY and is read in
 * onCreate, before createContentView uses it for the title count and the adapter. The adapter
 * reports selection through onSelectChanged, which tracks selectedIndex and enables the submit
 * view. Submit hands the chosen product to OnSkuActionListener without closing, while the close
 * icon dismisses and then calls onClose.
 */
package com.sankuai.meituan.retail.modules.food.scan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.widget.dialog.BaseBottomDialogFragment;
import com.sankuai.meituan.retail.widget.DividerItemDecoration2;

import java.util.List;

/**
 * @desc 扫条形码 - 一维码有多个关联商品
 */
public class ScanMultiSkuDialog extends BaseBottomDialogFragment implements ProductScanAdapter.OnSelectListener {

    /**
     * Argument key whose value must be a Serializable list of products.
     */
    public static final String MULTI_ITEMS_KEY = "multi_items";
    public TextView titleView;
    public TextView submitView;
    public ImageView closeView;
    public RecyclerView productList;
    public ProductScanAdapter adapter;
    public List<RetailEditProductValueDataNew> products;
    public OnSkuActionListener listener;
    /**
     * -1 means no row is selected; only onSelectChanged changes it.
     */
    public int selectedIndex = -1;

    static {
        Paladin.record(-6916900323191508417L);
    }


    /**
     * Sets no arguments, so the caller must call setArguments with the list under MULTI_ITEMS_KEY
     * before showing; otherwise products stays null and createContentView fails on
     * products.size().
     */
    public static ScanMultiSkuDialog newInstance() {
        ScanMultiSkuDialog dialog = new ScanMultiSkuDialog();
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back press and outside touches do not close it; the close icon, or the caller, has to
        // dismiss it.
        setCancelable(false);

        if (getArguments() != null) {
            // Unchecked cast: the stored value is trusted to be a list of
            // RetailEditProductValueDataNew.
            products = (List<RetailEditProductValueDataNew>) getArguments().getSerializable(MULTI_ITEMS_KEY);
        }
    }

    /**
     * Edits the list in place, the same one the adapter holds, so one notify redraws it; it needs
     * createContentView to have set adapter first.
     */
    private void updateProducts(List<RetailEditProductValueDataNew> list) {
        products.clear();
        products.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void setListener(OnSkuActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public final View createContentView(Context context) {
        View view = View.inflate(context, Paladin.trace(R.layout.retail_dialog_scan_multi_sku), null);

        titleView = view.findViewById(R.id.tv_title);
        submitView = view.findViewById(R.id.tv_submit);
        closeView = view.findViewById(R.id.iv_close);

        // The product count fills the placeholder in the title string, e.g. 3 for a barcode with
        // three products.
        titleView.setText(getString(R.string.retail_scan_multi_title, products.size()));

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AnalyticsHelper.createBuilder("c_w6xdiqgl", "b_ixvoza_online_e_syso93vr_mc").sendClick();

                // Dismisses first and then tells the listener, so onClose runs after the dialog
                // has started closing.
                dismiss();

                if (listener != null) {
                    listener.onClose();
                }
            }
        });

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Submit leaves the dialog open; the listener gets the product at selectedIndex
                // and decides what to do next.
                if (listener != null) {
                    listener.onProductSelected(products.get(selectedIndex));

                    AnalyticsHelper.createBuilder("c_w6xdiqgl", "b_ixvoza_online_e_41vws180_mc").sendClick();
                }
            }
        });


        productList = view.findViewById(R.id.rv_product);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        productList.setLayoutManager(layoutManager);

        DividerItemDecoration2 dividerItemDecoration = new DividerItemDecoration2(getContext()
                , LinearLayoutManager.VERTICAL);
        dividerItemDecoration.drawLastDivider = false;
        productList.addItemDecoration(dividerItemDecoration);

        adapter = new ProductScanAdapter(getContext(), products);
        adapter.setSelectListener(this);

        // Inflated against productList without attaching it, so the RecyclerView's layout params
        // apply before the adapter places it as a header.
        adapter.setHeaderView(LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.retail_item_scan_multi_sku_footer), productList, false));

        productList.setAdapter(adapter);

        return view;
    }

    @Override
    public final void onSelectChanged(int position, boolean isSelected) {
        // The whole list is refreshed so the other rows drop their selected look; deselection
        // resets the index to -1 and disables submit.
        if (isSelected) {
            // 修改select状态
            adapter.notifyDataSetChanged();
            selectedIndex = position;
            submitView.setEnabled(true);
        } else {
            selectedIndex = -1;
            submitView.setEnabled(false);
        }
    }

    public interface OnSkuActionListener {
        void onProductSelected(RetailEditProductValueDataNew product);

        void onClose();
    }
}
