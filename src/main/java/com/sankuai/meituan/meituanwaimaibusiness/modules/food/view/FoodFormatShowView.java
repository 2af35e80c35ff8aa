/*
 * Shows a list of product specs as one inflated row per spec inside this LinearLayout. setData
 * stores the list by reference and refreshViews rebuilds all rows from it. bindItemView fills each
 * row in either the plain section or, when PoiLicenseHelper reports a dessert shop, the dessert
 * section. It also attaches a delete listener that removes the spec from that same list, calls
 * setData again and notifies OnDeleteItemListener. Because the list is shared, deletions change
 * the caller's list as well.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import com.sankuai.meituan.waimaib.account.AccountHelper;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;

import java.util.List;

public class FoodFormatShowView extends LinearLayout {
    /**
     * Used for string resources in the dessert branch. It is assigned only in the three
     * constructors.
     */
    private Context context;

    /**
     * The caller's list itself, not a copy. The delete click handlers remove entries from it in
     * place.
     */
    private List<WmProductSkuVo> skuList;
    private LayoutInflater inflater;

    /**
     * Must be set before any delete is tapped, because the click handlers call it without a null
     * check.
     */
    private OnDeleteItemListener deleteListener;
    public static ChangeQuickRedirect patchRedirect;

    // Lets the delete click listeners reach the listener of this view.
    public static OnDeleteItemListener getDeleteListener(FoodFormatShowView view) {
        return view.deleteListener;
    }

    public void setDeleteItemListener(OnDeleteItemListener deleteListener) {
        this.deleteListener = deleteListener;
    }


    /**
     * Each constructor sets context and the inflater. Both must exist before setData, since
     * refreshViews inflates rows and the dessert branch reads strings through context.
     */
    public FoodFormatShowView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "8a088b6163cb27a13e8e3cf1716f4ba6", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "8a088b6163cb27a13e8e3cf1716f4ba6", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
        initInflater();
    }

    public FoodFormatShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "660b82a44cf5500f7d273b3ef0b8e45c", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "660b82a44cf5500f7d273b3ef0b8e45c", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.context = context;
        initInflater();
    }

    public FoodFormatShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "6e304d963f08374c423398459c4f42d3", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "6e304d963f08374c423398459c4f42d3", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.context = context;
        initInflater();
    }

    /**
     * getContext() returns the context passed to super, so this inflater matches the one stored in
     * the context field.
     */
    private void initInflater() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "88ec26ff4f1273e2bc91a49907a1c431", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "88ec26ff4f1273e2bc91a49907a1c431", new Class[0], Void.TYPE);
        } else {
            inflater = LayoutInflater.from(getContext());
        }
    }

    /**
     * Replaces the shown list and rebuilds every row at once. Passing null leaves the view empty.
     */
    public void setData(List<WmProductSkuVo> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, "080cf75a444e222eaf24532d5cd584d7", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, "080cf75a444e222eaf24532d5cd584d7", new Class[]{List.class}, Void.TYPE);
            return;
        }
        skuList = data;
        refreshViews();
    }

    /**
     * Rows are always rebuilt from scratch rather than updated. This keeps each row's label number
     * and its delete index in step with the current order of the list.
     */
    private void refreshViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8a099d4f9452340d145fc841ce41cb3a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8a099d4f9452340d145fc841ce41cb3a", new Class[0], Void.TYPE);
            return;
        }
        // Without this, each setData call would append new rows below the old ones.
        removeAllViews();
        if (skuList == null) {
            return;
        }
        for (int i = 0; i < skuList.size(); i++) {
            // Inflated with no parent, so the item root's layout_ attributes are not applied, and
            // addView gives the row this LinearLayout's default layout params.
            View item = inflater.inflate(R.layout.edit_food_format_show_item, null);
            WmProductSkuVo wmProductSkuVo = skuList.get(i);
            bindItemView(item, i, wmProductSkuVo);
            addView(item);
        }
    }

    /**
     * Binds one spec to a freshly inflated row. position serves both as the source of the 1-based
     * label and as the index that the delete handler removes.
     */
    private void bindItemView(View convertView, int position, WmProductSkuVo wmProductSkuVo) {
        if (PatchProxy.isSupport(new Object[]{convertView, new Integer(position), wmProductSkuVo}, this, patchRedirect, false, "9022947db85e0f9bf8064e363373308a", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, WmProductSkuVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{convertView, new Integer(position), wmProductSkuVo}, this, patchRedirect, false, "9022947db85e0f9bf8064e363373308a", new Class[]{View.class, Integer.TYPE, WmProductSkuVo.class}, Void.TYPE);
            return;
        }
        // Built before the null check, so a null spec still gets a row whose views keep their
        // layout defaults.
        ViewHolder viewHolder = new ViewHolder(convertView);
        if (wmProductSkuVo == null) {
            return;
        }
        // The shop type decides which of the two sections is visible; the other is set to GONE.
        if (!PoiLicenseHelper.isDessertPoi()) {
            // Plain spec layout
            viewHolder.mLlWithNotDessert.setVisibility(View.VISIBLE);
            viewHolder.mLlWithDessert.setVisibility(View.GONE);

            // Labels are 1-based: position 0 is shown as spec 1, position 2 as spec 3.
            viewHolder.mTvAttrNum.setText("规格" + (position + 1));
            viewHolder.mTvFormatName.setText("规格名称:" + wmProductSkuVo.spec);
            // A price of -1 is skipped and the text keeps its layout default. Otherwise the label
            // prefix depends on whether the shop is retail.
            if (wmProductSkuVo.price != -1) {
                viewHolder.mTvPrice.setText((AccountHelper.isRetailShop() ? "售价:" : "价格:") + wmProductSkuVo.price);
            }
            // A limitStock of 0 shows the unlimited text whatever the stock value is. Otherwise a
            // stock of -1 leaves the text unset.
            if (wmProductSkuVo.limitStock == 0) {
                viewHolder.mEdAttrStockNum.setText("库存:无限");
            } else if (wmProductSkuVo.stock != -1) {
                viewHolder.mEdAttrStockNum.setText("库存:" + wmProductSkuVo.stock);
            }
            String boxStr = AccountHelper.isRetailShop() ? "包装盒" : "包装";
            viewHolder.mTvBoxNum.setText(boxStr + "数量:" + wmProductSkuVo.boxNum);
            viewHolder.mTvBoxPrice.setText(boxStr + "价格:" + wmProductSkuVo.boxPrice);
            // Each row gets its own listener holding its index. The previous listener goes away
            // with the old row when the rows are rebuilt.
            viewHolder.mTvDelete.setOnClickListener(new FoodFormatShowView$1(this, position));

            if (!TextUtils.isEmpty(wmProductSkuVo.upcCode)) {
                viewHolder.mTvUpcCode.setVisibility(View.VISIBLE);
                viewHolder.mTvUpcCode.setText("条形码:" + wmProductSkuVo.upcCode);
            } else {
                viewHolder.mTvUpcCode.setVisibility(View.GONE);
            }
            // This check runs after the upcCode check and decides the barcode row's final
            // visibility: retail shops always show it, even with an empty code, and other shops
            // hide it.
            if (AccountHelper.isRetailShop()) {
                viewHolder.mTvUpcCode.setVisibility(View.VISIBLE);
                viewHolder.mTvWeight.setVisibility(View.VISIBLE);
                viewHolder.mTvWeight.setText("重量:" + wmProductSkuVo.weight);
            } else {
                viewHolder.mTvWeight.setVisibility(View.GONE);
                viewHolder.mTvUpcCode.setVisibility(View.GONE);
            }
        } else {
            // Dessert layout with stock and auto refresh details
            viewHolder.mLlWithNotDessert.setVisibility(View.GONE);
            viewHolder.mLlWithDessert.setVisibility(View.VISIBLE);

            // stock_money_symbol is formatted with the spec name, and the price is then appended
            // as plain text.
            viewHolder.mTvAttrNumWithDessert.setText(String.format(context.getString(R.string.stock_money_symbol), wmProductSkuVo.spec) + wmProductSkuVo.price);
            // With an empty or null unit, the unit text keeps its layout default.
            if (!TextUtils.isEmpty(wmProductSkuVo.unit)) {
                viewHolder.mTvUnitWithDessert.setText("/" + wmProductSkuVo.unit);
            }
            // Fills two format arguments, the current stock and maxStock, using the no-limit text
            // for -1. For example, stock 5 and maxStock -1 give 5 and the no-limit text.
            viewHolder.mEdAttrStockNumWithDessert.setText(String.format(context.getString(R.string.stock_number),
                    wmProductSkuVo.stock == -1 ?
                            context.getString(R.string.string_no_limit) : String.valueOf(wmProductSkuVo.stock), wmProductSkuVo.maxStock == -1 ? context.getString(R.string.string_no_limit) : String.valueOf(wmProductSkuVo.maxStock)));
            // Only an autoRefresh of 1 shows the open text; 0 or any other value shows the closed
            // text.
            viewHolder.mTvAutoFillWithDessert.setText(wmProductSkuVo.autoRefresh == 1 ? context.getString(R.string.stock_auto_refresh_open_v2) :
                    context.getString(R.string.stock_auto_refresh_close_v2));

            String boxText;
            if (AccountHelper.isRetailShop()) {
                boxText = context.getString(R.string.stock_box_name_one);
            } else {
                boxText = context.getString(R.string.stock_box_name_two);
            }

            // Ladder box pricing is used only when that object exists and its status is 1.
            // Otherwise the line shows boxNum times boxPrice, so 2 boxes at 3 each give a total of
            // 6.
            if (wmProductSkuVo.wmProductLadderBoxPriceVo != null && wmProductSkuVo.wmProductLadderBoxPriceVo.status == 1) {
                viewHolder.mTvBoxNumWithDessert.setText(context.getString(R.string.stock_box_price) +
                        context.getString(R.string.string_box_desc1) + wmProductSkuVo.wmProductLadderBoxPriceVo.ladderNum + context.getString(R.string.string_box_desc2) + wmProductSkuVo.wmProductLadderBoxPriceVo.ladderPrice);
            } else {
                viewHolder.mTvBoxNumWithDessert.setText(context.getString(R.string.stock_box_price) + "¥" + (wmProductSkuVo.boxNum * wmProductSkuVo.boxPrice));
            }
            // Always hidden in the dessert section, since the line above already carries the box
            // price.
            viewHolder.mTvBoxPriceWithDessert.setVisibility(View.GONE);
            // Same delete behaviour as the plain section's listener, bound to this section's own
            // delete view.
            viewHolder.mTvDeleteWithDessert.setOnClickListener(new FoodFormatShowView$2(this, position));
        }
    }

    /**
     * Holds the views of both sections of one row. A new holder is created on every bind and is
     * not kept after bindItemView returns.
     */
    static class ViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        @BindView(R.id.tv_attr_num)
        public TextView mTvAttrNum;
        @BindView(R.id.tv_delete)
        public TextView mTvDelete;
        @BindView(R.id.tv_format_name)
        public TextView mTvFormatName;
        @BindView(R.id.tv_price)
        public TextView mTvPrice;
        @BindView(R.id.ed_attr_stock_num)
        public TextView mEdAttrStockNum;
        @BindView(R.id.tv_box_num)
        public TextView mTvBoxNum;
        @BindView(R.id.tv_box_price)
        public TextView mTvBoxPrice;
        @BindView(R.id.tv_upc_code)
        public TextView mTvUpcCode;
        @BindView(R.id.tv_weight)
        public TextView mTvWeight;

        @BindView(R.id.ll_with_not_dessert)
        public LinearLayout mLlWithNotDessert;
        @BindView(R.id.ll_with_dessert)
        public LinearLayout mLlWithDessert;

        @BindView(R.id.tv_box_price_with_dessert)
        public TextView mTvBoxPriceWithDessert;
        @BindView(R.id.tv_box_num_with_dessert)
        public TextView mTvBoxNumWithDessert;
        @BindView(R.id.ed_attr_stock_num_with_dessert)
        public TextView mEdAttrStockNumWithDessert;
        @BindView(R.id.tv_auto_fill_with_dessert)
        public TextView mTvAutoFillWithDessert;
        @BindView(R.id.tv_attr_num_with_dessert)
        public TextView mTvAttrNumWithDessert;
        @BindView(R.id.tv_unit_with_dessert)
        public TextView mTvUnitWithDessert;
        @BindView(R.id.tv_delete_with_dessert)
        public TextView mTvDeleteWithDessert;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Invoked after a spec is removed and the rows are rebuilt, so the implementer sees the
     * shortened list.
     */
    public interface OnDeleteItemListener {
        void onDeleteItem();
    }

    /**
     * Returns the live list rather than a copy. The delete handlers remove from it and pass it
     * back to setData.
     */
    public final List<WmProductSkuVo> getSkuList() {
        return skuList;
    }

}
