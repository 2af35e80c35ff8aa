/*
 * Shows a bottom sheet with the products a scan matched. An empty list offers routes to create a
 * product or to take a photo, while a non-empty list shows selectable rows with cancel and add
 * buttons. The pick result reaches OnProductPickListener only through the dismiss listener: the
 * add button sets confirmed, and only then is selectedProduct delivered rather than null. One
 * product is preselected, and with several the add button stays disabled until a row is selected,
 * with the adapter's select callback keeping selectedProduct and the button state in step.
 */
package com.sankuai.meituan.retail.modules.food.scan;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.widget.DividerItemDecoration2;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.ixvoza.roodesign.widgets.bottomsheet.BottomSheetDialog;
import com.sankuai.ixvoza.roodesign.widgets.button.BRooButton;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品图片拍照魔方 - 扫码结果确认弹框
 */
public final class ScanCubeDialog {
    public Context context;
    public BottomSheetDialog sheetDialog;

    /**
     * Never null after construction: a null argument becomes an empty list, and a non-null one is
     * stored as passed, so the adapter and this dialog share the same list.
     */
    public List<RetailEditProductValueDataNew> products;

    public ProductScanAdapter.OnItemClickListener selectListener;

    /**
     * Set by the single-item default or by the adapter's select callback, and reported only when
     * confirmed is true.
     */
    public RetailEditProductValueDataNew selectedProduct;
    public BRooButton rightButton;
    /**
     * Set only by the add button and read in the dismiss listener, so dismissal by cancel or by an
     * item click reports null.
     */
    public boolean confirmed;

    static {
        Paladin.record(538810313800398703L);
    }

    public ScanCubeDialog(Context context, OnProductPickListener listener
            , @Nullable List<RetailEditProductValueDataNew> products) {
        this.context = context;

        if (products == null) {
            this.products = new ArrayList<>();
        } else {
            this.products = products;
        }

        // The theme wrapper applies the RooDesign style over the caller's context for the sheet's
        // own widgets.
        sheetDialog = new BottomSheetDialog(new ContextThemeWrapper(context, R.style.Theme_RooDesign));
        // Back press and outside touches do not close the sheet, so it closes only through the
        // buttons or an item click.
        sheetDialog.setCancelable(false);
        sheetDialog.setPositiveButton("", null);
        sheetDialog.setNegativeButton(" ", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
            }
        });

        View customView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_scan_cube_multi_select), null);
        // Fixed height of 464dp, converted to pixels for the current screen density.
        customView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil2.dpToPx(464.0F)));
        sheetDialog.setContentView(customView);

        View emptyView = customView.findViewById(R.id.nothing_view);
        View listContainer = customView.findViewById(R.id.list_container);
        RecyclerView listView = customView.findViewById(R.id.list_view);
        final BRooButton leftButton = customView.findViewById(R.id.retail_btn_left);
        rightButton = customView.findViewById(R.id.retail_btn_right);

        if (this.products.isEmpty()) { // Empty Status
            sheetDialog.setTitle(" ");

            // Empty UI
            emptyView.setVisibility(View.VISIBLE);

            // Sub Container
            listContainer.setVisibility(View.GONE);

            leftButton.setText(R.string.retail_product_cube_scan_btn_create);
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Opens the edit page with edit_food_type 1; the sheet itself stays open.
                    RouteBuilder routeBuilder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/exfood/dynamicEditFood");
                    routeBuilder.putInt("edit_food_type", 1);
                    routeBuilder.launch(context);
                }
            });

            rightButton.setText(R.string.retail_product_cube_scan_btn_take_photo);
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    RouteBuilder routeBuilder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/product/magicCube/createByPhoto");
                    // Request code 60020 comes back to the activity behind the context, whose
                    // result handling must match this number.
                    routeBuilder.launchForResult(context, 60020);
                }
            });
        } else {
            sheetDialog.setTitle(R.string.retail_product_cube_scan_ok);

            // Select UI
            emptyView.setVisibility(View.GONE);

            // Sub Container
            listContainer.setVisibility(View.VISIBLE);

            // List
            setupList(listView);

            leftButton.setText(R.string.retail_common_cancel);
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    getSheetDialog().dismiss();
                }
            });

            // With one product it is preselected and add is enabled at once; with, say, three, add
            // starts disabled until a row is chosen. A size of zero never reaches this branch.
            if (this.products.size() == 1) {
                selectedProduct = this.products.get(0);
            } else if (this.products.size() > 1) {
                rightButton.setEnabled(false);
            }

            rightButton.setText(R.string.retail_product_cube_scan_btn_add);
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Must be set before dismiss, since the dismiss listener reads it to choose
                    // between the product and null.
                    confirmed = true;
                    getSheetDialog().dismiss();
                }
            });

        }

        // Runs on every dismissal path, so the pick listener hears exactly one result per close.
        sheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onProductPicked(confirmed ? selectedProduct : null);
                }
            }
        });
    }

    private void setSelectListener(ProductScanAdapter.OnItemClickListener selectListener) {
        this.selectListener = selectListener;
    }

    private void setupList(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration2 dividerItemDecoration = new DividerItemDecoration2(context, LinearLayoutManager.VERTICAL);
        // No divider is drawn under the final row.
        dividerItemDecoration.drawLastDivider = false;
        recyclerView.addItemDecoration(dividerItemDecoration);

        final ProductScanAdapter adapter = new ProductScanAdapter(context, products);
        adapter.setShowCreate(true);
        adapter.setShowUpc(true);
        adapter.setSelectListener(new ProductScanAdapter.OnSelectListener() {
            @Override
            public final void onSelectChanged(int position, boolean isSelected) {
                // The whole list is refreshed so other rows redraw their selection state; the
                // index is checked against the list size before it is read, and deselection clears
                // the product and disables add again.
                if (isSelected) {
                    // 修改select状态
                    adapter.notifyDataSetChanged();
                    if (position < getProducts().size()) {
                        selectedProduct = products.get(position);
                    }
                    rightButton.setEnabled(true);
                } else {
                    selectedProduct = null;
                    rightButton.setEnabled(false);
                }
            }
        });
        // An item click closes the sheet with confirmed still false, so the pick listener gets
        // null while selectListener, when set, receives the clicked product.
        adapter.setItemClickListener(new ProductScanAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(int position, RetailEditProductValueDataNew product) {
                if (getSheetDialog() != null) {
                    getSheetDialog().dismiss();
                }
                if (getSelectListener() != null) {
                    getSelectListener().onItemClick(position, product);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private BottomSheetDialog getSheetDialog() {
        return sheetDialog;
    }

    private void showSheet() {
        if (sheetDialog != null) {
            sheetDialog.show();
        }
    }

    private List<RetailEditProductValueDataNew> getProducts() {
        return products;
    }

    private ProductScanAdapter.OnItemClickListener getSelectListener() {
        return selectListener;
    }

    /**
     * The product is null whenever the user closed the sheet without pressing add.
     */
    public interface OnProductPickListener {
        void onProductPicked(@Nullable RetailEditProductValueDataNew product);
    }


}
