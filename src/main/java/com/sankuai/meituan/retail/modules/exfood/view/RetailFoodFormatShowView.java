/*
 * Shows a list of SkuValueData entries as child rows, one inflated item view per spec, and lets
 * the user delete any row except the first. setData keeps a reference to the given list and calls
 * rebuildViews, which removes all children, inflates one row per entry and hands each to
 * bindItemView. bindItemView wraps the row in a ViewHolder and runs one binder per field (UPC
 * code, spec name, price, stock, box setting, delete button, item number, shelf location, weight),
 * and each binder returns early when its field is null. A delete goes through
 * RetailFoodFormatShowView$1: it edits the shared list in place, calls setData again so rows and
 * positions are renumbered, and then notifies the DeleteItemListener.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuValueData;
import com.sankuai.meituan.retail.modules.exfood.util.ExFoodViewUtils;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.meituan.retail.util.ProductUtil;

import java.util.List;

/**
 * Container whose children are rebuilt as a whole from skuValueList instead of being edited one by
 * one.
 */
public class RetailFoodFormatShowView extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Set by initInflater from each unpatched constructor. rebuildViews uses it for every row, so
     * it must exist before setData is called.
     */
    private LayoutInflater inflater;

    private List<WmProductSkuVo> skuList;

    /**
     * This is the caller's list itself, not a copy, so removals made by delete clicks are visible
     * to the caller too. It stays null until the first setData call with a non-null list.
     */
    private List<SkuValueData> skuValueList;


    /**
     * These static accessors let the separate click-listener class reach the private list and
     * listener. The list is returned as a raw List.
     */
    public static List getSkuValueList(RetailFoodFormatShowView view) {
        return view.skuValueList;
    }

    public static DeleteItemListener getDeleteItemListener(RetailFoodFormatShowView view) {
        return view.deleteItemListener;
    }

    /**
     * The listener is optional: when it is null, deletes still happen but nobody is notified.
     */
    public void setDeleteItemListener(DeleteItemListener deleteItemListener) {
        this.deleteItemListener = deleteItemListener;
    }

    private DeleteItemListener deleteItemListener;

    /**
     * Each constructor first passes its arguments to LinearLayout. Then, unless PatchProxy routes
     * the call to a patch, it creates the inflater from the view's context.
     */
    public RetailFoodFormatShowView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "c54b98d28ebb7c419e9d311425a070e1", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "c54b98d28ebb7c419e9d311425a070e1", new Class[]{Context.class}, Void.TYPE);
        } else {
            initInflater();
        }
    }

    public RetailFoodFormatShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "161d6b76c1e26bb1c94d2df801d54c98", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "161d6b76c1e26bb1c94d2df801d54c98", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initInflater();
        }
    }

    public RetailFoodFormatShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "52c07544eae291b9380e8da9de383f2b", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "52c07544eae291b9380e8da9de383f2b", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            initInflater();
        }
    }

    private void initInflater() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ec7aea45ed98fe7374c487bc152b9bb8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ec7aea45ed98fe7374c487bc152b9bb8", new Class[0], Void.TYPE);
        } else {
            inflater = LayoutInflater.from(getContext());
        }
    }

    public void setData(List<SkuValueData> params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, patchRedirect, false, "879db5dd4222da2df5c53ba5a63576cd", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, patchRedirect, false, "879db5dd4222da2df5c53ba5a63576cd", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // A null list is ignored and the current rows stay on screen. Any other list replaces the
        // stored reference and rebuilds all rows, including when the same list is passed again
        // after a delete.
        if (params == null) return;
        skuValueList = params;
        rebuildViews();
    }

    @SuppressLint("InflateParams")
    private void rebuildViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "99db83b9014979209982d03a325276be", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "99db83b9014979209982d03a325276be", new Class[0], Void.TYPE);
            return;
        }
        // Old rows are dropped first so each call shows exactly the current list. An empty list
        // leaves the view with no children.
        removeAllViews();
        if (skuValueList == null) {
            return;
        }

        for (int i = 0; i < skuValueList.size(); i++) {
            // Inflating with a null parent, hence the suppressed lint warning, means the item
            // root's layout_ attributes are not applied. addView then gives the row this
            // LinearLayout's default layout params.
            View item = inflater.inflate(R.layout.retail_edit_food_format_show_item, null);
            SkuValueData skuValue = skuValueList.get(i);
            // The index passed here is both the row number shown on screen and the position a
            // delete click will remove.
            bindItemView(item, i, skuValue);
            addView(item);
        }
    }

    @SuppressLint("SetTextI18n")
    private void bindItemView(View attrItem, final int position, SkuValueData skuValue) {
        if (PatchProxy.isSupport(new Object[]{attrItem, new Integer(position), skuValue}, this, patchRedirect, false, "bfadead287d3152c34a5cf1f8a95f700", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, SkuValueData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{attrItem, new Integer(position), skuValue}, this, patchRedirect, false, "bfadead287d3152c34a5cf1f8a95f700", new Class[]{View.class, Integer.TYPE, SkuValueData.class}, Void.TYPE);
            return;
        }
        // A null entry is not bound, but rebuildViews still adds its row, which keeps the layout's
        // default text and visibility.
        if (skuValue == null) return;
        if (attrItem == null) return;

        ViewHolder viewHolder = new ViewHolder(attrItem);
        // These three sections start hidden. bindSku and bindLocation pass their sections to
        // ExFoodViewUtils, while nothing in this view shows the data-support section again.
        viewHolder.mLayoutDataSupport.setVisibility(GONE);
        viewHolder.mLayoutLocation.setVisibility(GONE);
        viewHolder.mLayoutSku.setVisibility(GONE);

        viewHolder.mTvAttrNum.setText(buildItemLabel(skuValue, position));

        // The binders do not depend on one another's results. Each touches only its own widgets
        // and returns early when its field is null, which leaves those widgets in their layout
        // state.
        bindUpcCode(skuValue, viewHolder);
        bindSpec(skuValue, viewHolder);
        bindPrice(skuValue, viewHolder);
        bindStock(skuValue, viewHolder);
        bindBoxSetting(skuValue, viewHolder);
        bindDelete(position, viewHolder);
        bindSku(skuValue, viewHolder);
        bindLocation(skuValue, viewHolder);
        bindWeight(skuValue, viewHolder);
    }

    private void bindWeight(SkuValueData skuValue, ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{skuValue, viewHolder}, this, patchRedirect, false, "498fc4c95f11f518529cd601cf74a2a6", 4611686018427387904L, new Class[]{SkuValueData.class, ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{skuValue, viewHolder}, this, patchRedirect, false, "498fc4c95f11f518529cd601cf74a2a6", new Class[]{SkuValueData.class, ViewHolder.class}, Void.TYPE);
            return;
        }
        // Weight and unit are both required; if either is null the weight text keeps its layout
        // state.
        if (skuValue.getWeight() == null || skuValue.getWeightUnit() == null) return;

        if (skuValue.getWeightUnit().isVisible() || skuValue.getWeight().isVisible()) {
            viewHolder.mTvWeight.setVisibility(VISIBLE);
        } else {
            viewHolder.mTvWeight.setVisibility(GONE);
        }
        // A negative weight leaves out the number: with unit "kg", a weight of -1 gives the label
        // followed by "kg". A non-negative weight is written with String.valueOf between the label
        // and the unit.
        if (skuValue.getWeight().getValue().doubleValue() < 0.0) {
            viewHolder.mTvWeight.setText(getStringById(R.string.retail_food_weight).concat(skuValue.getWeightUnit().getValue()));
        } else {
            viewHolder.mTvWeight.setText(getStringById(R.string.retail_food_weight).concat(String.valueOf(skuValue.getWeight().getValue())).concat(skuValue.getWeightUnit().getValue()));
        }
    }

    private void bindLocation(SkuValueData skuValue, ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{skuValue, viewHolder}, this, patchRedirect, false, "9134d0cb3459211c8445e0588d551161", 4611686018427387904L, new Class[]{SkuValueData.class, ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{skuValue, viewHolder}, this, patchRedirect, false, "9134d0cb3459211c8445e0588d551161", new Class[]{SkuValueData.class, ViewHolder.class}, Void.TYPE);
            return;
        }
        // Without a shelf number the location section stays hidden, as bindItemView left it.
        if (skuValue.getShelfNum() == null) return;
        ExFoodViewUtils.setViewsVisibility(skuValue.getShelfNum(), viewHolder.mTvLocation, null, viewHolder.mLayoutLocation);
        viewHolder.mTvLocation.setText(String.valueOf(skuValue.getShelfNum().getValue()));
    }

    private void bindSku(SkuValueData skuValue, ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{skuValue, viewHolder}, this, patchRedirect, false, "7ff11d7c7a19a29917a3113c66e7a4a0", 4611686018427387904L, new Class[]{SkuValueData.class, ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{skuValue, viewHolder}, this, patchRedirect, false, "7ff11d7c7a19a29917a3113c66e7a4a0", new Class[]{SkuValueData.class, ViewHolder.class}, Void.TYPE);
            return;
        }
        // Without an item number the sku section likewise stays hidden.
        if (skuValue.getItemNum() == null) return;
        ExFoodViewUtils.setViewsVisibility(skuValue.getItemNum(), viewHolder.mTvSku, null, viewHolder.mLayoutSku);
        viewHolder.mTvSku.setText(String.valueOf(skuValue.getItemNum().getValue()));
    }

    private void bindDelete(final int position, ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), viewHolder}, this, patchRedirect, false, "a55efe80a72d84d12572ff1d05dea600", 4611686018427387904L, new Class[]{Integer.TYPE, ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), viewHolder}, this, patchRedirect, false, "a55efe80a72d84d12572ff1d05dea600", new Class[]{Integer.TYPE, ViewHolder.class}, Void.TYPE);
            return;
        }

        // The first spec item cannot be deleted
        if (position != 0) {
            viewHolder.mTvDelete.setVisibility(VISIBLE);
            // Each listener captures its own position. Every delete calls setData and rebuilds all
            // rows, so after each delete the positions match the list again.
            viewHolder.mTvDelete.setOnClickListener(new RetailFoodFormatShowView$1(this, position));
        } else {
            viewHolder.mTvDelete.setVisibility(GONE);
        }
    }

    private void bindBoxSetting(SkuValueData skuValue, ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{skuValue, viewHolder}, this, patchRedirect, false, "a6830a6cade29622911cdef1aae76734", 4611686018427387904L, new Class[]{SkuValueData.class, ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{skuValue, viewHolder}, this, patchRedirect, false, "a6830a6cade29622911cdef1aae76734", new Class[]{SkuValueData.class, ViewHolder.class}, Void.TYPE);
            return;
        } else if (skuValue.getBoxNum() == null || skuValue.getBoxPrice() == null) return;

        if (skuValue.getBoxNum().isVisible() || skuValue.getBoxPrice().isVisible()) {
            viewHolder.mTvBoxSetting.setVisibility(VISIBLE);
        } else {
            viewHolder.mTvBoxSetting.setVisibility(GONE);
        }
        // The format string takes the box price first and the box count second.
        String boxSetting = String.format(getStringById(R.string.retail_food_box_setting), String.valueOf(skuValue.getBoxPrice().getValue()), String.valueOf(skuValue.getBoxNum().getValue()));
        viewHolder.mTvBoxSetting.setText(boxSetting);
    }

    private void bindStock(SkuValueData skuValue, ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{skuValue, viewHolder}, this, patchRedirect, false, "efec8d39b3ad1a75a234b2195e742a5d", 4611686018427387904L, new Class[]{SkuValueData.class, ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{skuValue, viewHolder}, this, patchRedirect, false, "efec8d39b3ad1a75a234b2195e742a5d", new Class[]{SkuValueData.class, ViewHolder.class}, Void.TYPE);
            return;
        } else if (skuValue.getLimitStock() == null || skuValue.getStock() == null) return;

        // Visibility is only switched on here, never off, so when neither part is visible the
        // stock field keeps whatever state the layout gave it.
        if (skuValue.getLimitStock().isVisible() || skuValue.getStock().isVisible())
            viewHolder.mEdAttrStockNum.setVisibility(TextView.VISIBLE);

        // The unlimited text is used when isLimitStock() is true or the stock is below zero. For
        // example, stock -1 shows the unlimited text, while stock 20 fills the count format with
        // "20".
        if (skuValue.getLimitStock().isLimitStock()) {
            viewHolder.mEdAttrStockNum.setText(getStringById(R.string.retail_product_create_edit_item_label_stock_colon_unlimited));
        } else if (skuValue.getStock().getValue().intValue() < 0) {
            viewHolder.mEdAttrStockNum.setText(getStringById(R.string.retail_product_create_edit_item_label_stock_colon_unlimited));
        } else {
            String stockStr = String.format(getStringById(R.string.retail_product_format_stork_count), String.valueOf(skuValue.getStock().getValue()));
            viewHolder.mEdAttrStockNum.setText(stockStr);
        }
    }

    private void bindPrice(SkuValueData skuValue, ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{skuValue, viewHolder}, this, patchRedirect, false, "3a9a4a8532d73916faa0e5575fc3a324", 4611686018427387904L, new Class[]{SkuValueData.class, ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{skuValue, viewHolder}, this, patchRedirect, false, "3a9a4a8532d73916faa0e5575fc3a324", new Class[]{SkuValueData.class, ViewHolder.class}, Void.TYPE);
            return;
        } else if (skuValue.getPrice() == null || skuValue.getUnit() == null) return;

        // The price line is shown when either the price or the unit is marked visible.
        if (skuValue.getPrice().isVisible() || skuValue.getUnit().isVisible()) {
            viewHolder.mTvPrice.setVisibility(VISIBLE);
        } else {
            viewHolder.mTvPrice.setVisibility(GONE);
        }
        // Price fills the first slot and the unit, after ProductUtil.getValidUnit, fills the
        // second.
        String priceText = String.format(getStringById(R.string.retail_food_price_unit), String.valueOf(skuValue.getPrice().getValue()), ProductUtil.getValidUnit(skuValue.getUnit().getValue()));
        viewHolder.mTvPrice.setText(priceText);
    }

    private void bindSpec(SkuValueData skuValue, ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{skuValue, viewHolder}, this, patchRedirect, false, "0b80849e4fc8f6cbbedb2af0242474dd", 4611686018427387904L, new Class[]{SkuValueData.class, ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{skuValue, viewHolder}, this, patchRedirect, false, "0b80849e4fc8f6cbbedb2af0242474dd", new Class[]{SkuValueData.class, ViewHolder.class}, Void.TYPE);
            return;
        }
        if (skuValue.getSpec() == null) return;

        // No container is passed for the spec name, and the spec value fills the spec-name format
        // as it is.
        ExFoodViewUtils.setViewsVisibility(skuValue.getSpec(), viewHolder.mTvFormatName, null, null);
        viewHolder.mTvFormatName.setText(String.format(getStringById(R.string.retail_product_format_spec_name), skuValue.getSpec().getValue()));
    }

    private void bindUpcCode(SkuValueData skuValue, ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{skuValue, viewHolder}, this, patchRedirect, false, "6da70a380b50c8d34f77313676ad2a45", 4611686018427387904L, new Class[]{SkuValueData.class, ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{skuValue, viewHolder}, this, patchRedirect, false, "6da70a380b50c8d34f77313676ad2a45", new Class[]{SkuValueData.class, ViewHolder.class}, Void.TYPE);
            return;
        }
        if (skuValue.getUpcCode() == null) return;

        // The text view and its container go to ExFoodViewUtils together, and the code string is
        // set unformatted.
        ExFoodViewUtils.setViewsVisibility(skuValue.getUpcCode(), viewHolder.mTvUpcCode, null, viewHolder.mLlUpcCode);
        viewHolder.mTvUpcCode.setText(skuValue.getUpcCode().getValue());
    }

    private String buildItemLabel(SkuValueData skuValue, int position) {
        if (PatchProxy.isSupport(new Object[]{skuValue, new Integer(position)}, this, patchRedirect, false, "8160cb00da6087e52dd9761e279e05d4", 4611686018427387904L, new Class[]{SkuValueData.class, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{skuValue, new Integer(position)}, this, patchRedirect, false, "8160cb00da6087e52dd9761e279e05d4", new Class[]{SkuValueData.class, Integer.TYPE}, String.class);
        }
        // Rows are numbered from 1, and an id of 0 counts as not yet generated, which uses the
        // placeholder string. Position 0 with id 8801 formats as (1, "8801"), and position 2 with
        // id 0 formats as (3, placeholder).
        String label = "";
        if (skuValue != null && skuValue.getId() != 0L) {
            label = String.format(getResources().getString(R.string.retail_product_create_edit_item_label_spec_no_code), position + 1, String.valueOf(skuValue.getId()));
        } else {
            label = String.format(getResources().getString(R.string.retail_product_create_edit_item_label_spec_no_code), position + 1, getResources().getString(R.string.retail_product_create_edit_item_code_not_generate));
        }
        return label;
    }

    /**
     * Uses the same numbering and id-0 placeholder rule as buildItemLabel, but reads the public id
     * field of a WmProductSkuVo.
     */
    private String buildSkuLabel(WmProductSkuVo skuVo, int position) {
        if (PatchProxy.isSupport(new Object[]{skuVo, new Integer(position)}, this, patchRedirect, false, "1b323c94c9a930c9675afab4a9410553", 4611686018427387904L, new Class[]{WmProductSkuVo.class, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{skuVo, new Integer(position)}, this, patchRedirect, false, "1b323c94c9a930c9675afab4a9410553", new Class[]{WmProductSkuVo.class, Integer.TYPE}, String.class);
        }
        String label = "";
        if (skuVo != null && skuVo.id != 0) {
            label = String.format(getResources().getString(R.string.retail_product_create_edit_item_label_spec_no_code), position + 1, String.valueOf(skuVo.id));
        } else {
            label = String.format(getResources().getString(R.string.retail_product_create_edit_item_label_spec_no_code), position + 1, getResources().getString(R.string.retail_product_create_edit_item_code_not_generate));
        }
        return label;
    }

    /**
     * Resolves a string resource through the view's context; the binders take their labels and
     * format strings from here.
     */
    private String getStringById(int res) {
        if (PatchProxy.isSupport(new Object[]{new Integer(res)}, this, patchRedirect, false, "d971c516a6da9e6ee24835e29c505e26", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(res)}, this, patchRedirect, false, "d971c516a6da9e6ee24835e29c505e26", new Class[]{Integer.TYPE}, String.class);
        }
        return getContext().getString(res);
    }

    private List<SkuValueData> getSkuValues() {
        return skuValueList;
    }

    /**
     * Holds the widgets of one row. The generated RetailFoodFormatShowView$ViewHolder_ViewBinding
     * fills the fields while the constructor runs, so afterwards either every field is set or
     * binding has thrown.
     */
    static class ViewHolder {
        public static ChangeQuickRedirect patchRedirect;

        @BindView(R.id.tv_attr_num)
        public TextView mTvAttrNum;

        @BindView(R.id.tv_delete)
        public TextView mTvDelete;

        @BindView(R.id.tv_upc_code)
        public TextView mTvUpcCode;

        @BindView(R.id.ll_upc_code)
        public LinearLayout mLlUpcCode;

        @BindView(R.id.tv_format_name)
        public TextView mTvFormatName;

        @BindView(R.id.tv_price)
        public TextView mTvPrice;

        @BindView(R.id.ed_attr_stock_num)
        public TextView mEdAttrStockNum;

        @BindView(R.id.tv_box_setting)
        public TextView mTvBoxSetting;

        @BindView(R.id.tv_weight)
        public TextView mTvWeight;

        @BindView(R.id.tv_sku)
        public TextView mTvSku;

        /**
         * Section containers are plain Views that hold a label and its value, shown or hidden as
         * one block.
         */
        @BindView(R.id.layout_sku)
        public View mLayoutSku;

        @BindView(R.id.tv_location)
        public TextView mTvLocation;

        @BindView(R.id.layout_location)
        public View mLayoutLocation;

        @BindView(R.id.tv_data_support)
        public TextView mTvDataSupport;

        @BindView(R.id.layout_data_support)
        public View mLayoutDataSupport;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }

    /**
     * Called with no arguments after a row has been removed and the rows rebuilt. The listener
     * reads the new state itself, for example from the list it passed to setData.
     */
    public interface DeleteItemListener {
        void onItemDelete();
    }

}
