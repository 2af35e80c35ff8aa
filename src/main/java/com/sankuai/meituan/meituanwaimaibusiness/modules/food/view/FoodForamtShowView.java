/*
 * Shows a product's sku entries as a stack of inflated rows, one row per sku, and lets the user
 * delete any row. setData stores the caller's list and calls next. next clears the children, then
 * for each sku inflates edit_food_format_show_item, fills it through bindItem using a ViewHolder,
 * and adds it. Each row's delete view carries a DeleteClickListener, which removes that sku from
 * the same stored list, rebuilds the rows through setData, and then calls the registered
 * DeleteItemListener2. Labels and the visibility of the weight and barcode lines depend on
 * RestaurantConfig.isSellPriceMode().
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantConfig;

import java.util.List;

import pnf.this_.object.does.not.Exist;

import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;

public class FoodForamtShowView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LayoutInflater inflater;
    /**
     * The list given to setData is kept by reference, not copied. Delete clicks remove entries
     * from it directly, so the caller's list changes too.
     */
    private List<WmProductSkuVo> productSkus;

    public void setDeleteItemListener(DeleteItemListener2 deleteItemListener) {
        this.deleteItemListener = deleteItemListener;
    }

    /**
     * DeleteClickListener calls this without a null check, so it must be set before any delete can
     * be clicked.
     */
    private DeleteItemListener2 deleteItemListener;

    public FoodForamtShowView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,
                "c788b1cd2289e4feb9bb534e8ae33f9f", 4611686018427387904L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "c788b1cd2289e4feb9bb534e8ae33f9f", new Class[]{Context.class}, void.class);
        } else {
            // inflater is only set when PatchProxy does not redirect the constructor. next() uses
            // it, so it must be set before setData is called.
            initInflater();
        }
    }

    public FoodForamtShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false,
                "492a1503559d96c3dba7a42b118a3b49", 4611686018427387904L,
                new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false,
                    "492a1503559d96c3dba7a42b118a3b49", new Class[]{Context.class, AttributeSet.class}, void.class);
        } else {
            initInflater();
        }
    }

    public FoodForamtShowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect,
                false, "087098a2bc5cde9e6e0893be197616bc", 4611686018427387904L,
                new Class[]{Context.class, AttributeSet.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect,
                    false, "087098a2bc5cde9e6e0893be197616bc",
                    new Class[]{Context.class, AttributeSet.class, int.class}, void.class);
        } else {
            initInflater();
        }
    }

    private void initInflater() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "e59801baff647f53e7dfb656cc587cf7", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "e59801baff647f53e7dfb656cc587cf7", new Class[0], void.class);
            return;
        }
        inflater = LayoutInflater.from(getContext());
    }

    /**
     * Replaces the stored list and redraws every row at once. Passing null leaves the view with no
     * rows.
     */
    public void setData(List<WmProductSkuVo> productSkus) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{productSkus}, this, changeQuickRedirect, false,
                "0393047bf17c6986eb745bb17af3c913", 4611686018427387904L, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{productSkus}, this, changeQuickRedirect, false,
                    "0393047bf17c6986eb745bb17af3c913", new Class[]{List.class}, void.class);
            return;
        }
        this.productSkus = productSkus;
        next();
    }

    private void next() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "15583fc01f80ed90256065745bdd4a2d", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "15583fc01f80ed90256065745bdd4a2d", new Class[0], void.class);
            return;
        }
        // Old rows are cleared first so that repeated calls, including the one after each delete,
        // do not stack duplicate rows.
        removeAllViews();
        if (productSkus == null) {
            return;
        }
        for (int i = 0; i < productSkus.size(); i++) {
            // A fresh row is inflated with no parent for each sku; addView below attaches it to
            // this layout.
            View view = inflater.inflate(R.layout.edit_food_format_show_item, null);
            WmProductSkuVo wmProductSkuVo = productSkus.get(i);
            bindItem(view, i, wmProductSkuVo);
            addView(view);
        }
    }

    /**
     * position is zero-based and feeds both the visible label and the row's delete listener.
     */
    private void bindItem(View view, final int position, WmProductSkuVo wmProductSkuVo) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position), wmProductSkuVo}, this,
                changeQuickRedirect, false, "5d4ee3d46f2f270b55c6935d74a6f3da", 4611686018427387904L,
                new Class[]{View.class, int.class, WmProductSkuVo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(position), wmProductSkuVo}, this,
                    changeQuickRedirect, false, "5d4ee3d46f2f270b55c6935d74a6f3da",
                    new Class[]{View.class, int.class, WmProductSkuVo.class}, void.class);
            return;
        }
        ViewHolder viewHolder = new ViewHolder(view);
        // The label is one-based: position 0 shows 规格1 and position 2 shows 规格3.
        viewHolder.mTvAttrNum.setText("规格" + (position + 1));
        viewHolder.mTvFormatName.setText("规格名称:" + wmProductSkuVo.spec);
        // A price of -1 skips this block, leaving the price view's text as it was inflated.
        if (wmProductSkuVo.price != -1) {
            String price = RestaurantConfig.isSellPriceMode()
                    ? "售价:"
                    : "价格:";
            viewHolder.mTvPrice.setText(price + wmProductSkuVo.price);
        }
        // limitStock 0 shows unlimited stock. Otherwise a stock of -1 leaves the text unset; for
        // example, limitStock 1 with stock 5 shows 库存:5.
        if (wmProductSkuVo.limitStock == 0) {
            viewHolder.mEdAttrStockNum.setText("库存:无限");
        } else {
            if (wmProductSkuVo.stock != -1) {
                viewHolder.mEdAttrStockNum.setText("库存:" + wmProductSkuVo.stock);
            }
        }
        // Sell-price mode uses the 包装盒 prefix and the other mode uses 餐盒, for both the box count
        // and the box price lines.
        String unit = RestaurantConfig.isSellPriceMode()
                ? "包装盒" : "餐盒";
        viewHolder.mTvBoxNum.setText(unit + "数量:" + wmProductSkuVo.boxNum);
        viewHolder.mTvBoxPrice.setText(unit + "价格:" + wmProductSkuVo.boxPrice);
        // The listener keeps this row's position. The position stays in step with the list because
        // every delete rebuilds all rows with fresh positions.
        viewHolder.mTvDelete.setOnClickListener(new DeleteClickListener(this, position));
        String upcCode = "条形码:";
        // The visibility set here is provisional, because the mode check below sets the barcode
        // visibility again.
        if (!TextUtils.isEmpty(wmProductSkuVo.upcCode)) {
            viewHolder.mTvUpcCode.setVisibility(VISIBLE);
            viewHolder.mTvUpcCode.setText(upcCode + wmProductSkuVo.upcCode);
        } else {
            viewHolder.mTvUpcCode.setVisibility(GONE);
        }
        // This block runs last and decides the final visibility. In sell-price mode, weight and
        // barcode are always shown, even when upcCode is empty and the barcode text was never set.
        // In the other mode, both are hidden whatever upcCode holds.
        if (RestaurantConfig.isSellPriceMode()) {
            viewHolder.mTvUpcCode.setVisibility(VISIBLE);
            viewHolder.mTvWeight.setVisibility(VISIBLE);
            viewHolder.mTvWeight.setText("重量:" + wmProductSkuVo.weight);
        } else {
            viewHolder.mTvWeight.setVisibility(GONE);
            viewHolder.mTvUpcCode.setVisibility(GONE);
        }
    }

    /**
     * Returns the stored list itself, so changes made through it show up at the next setData.
     */
    public final List<WmProductSkuVo> getProductSkus() {
        Exist.b(Exist.a() ? 1 : 0);
        return productSkus;
    }

    /**
     * Called with no argument after a row is removed; getProductSkus gives the remaining list.
     */
    public interface DeleteItemListener2 {
        void onItemDeleted();
    }

    // Removes the sku at the given position, rebuilds the list and notifies the listener
    private static final class DeleteClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final FoodForamtShowView showView;
        /**
         * Index into showView.productSkus, captured when the row was bound.
         */
        private final int position;

        DeleteClickListener(FoodForamtShowView showView, int position) {
            this.showView = showView;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false,
                    "40c82d885dfec96f3bf7225034c7e39b", 4611686018427387904L, new Class[]{View.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                        "40c82d885dfec96f3bf7225034c7e39b", new Class[]{View.class}, void.class);
                return;
            }
            // The delete click is recorded with EventTracker before the list is changed.
            EventTracker.track("30000051", "click_delete_food_spec");
            showView.productSkus = showView.getProductSkus();
            // remove(int) removes by index. For example, with 3 skus, deleting position 1 leaves 2
            // skus, and the old third row is redrawn as 规格2.
            showView.productSkus.remove(position);
            // setData rebuilds every row, binding new positions and listeners, so no row keeps a
            // stale index.
            showView.setData(showView.productSkus);
            // The listener runs after the rebuild, so it sees the list and the rows already
            // updated.
            showView.deleteItemListener.onItemDeleted();
        }
    }

    /**
     * Holds the nine TextViews of one row. The fields are public so that the injector class can
     * assign them.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_attr_num)
        public TextView mTvAttrNum;
        @InjectView(R.id.tv_delete)
        public TextView mTvDelete;
        @InjectView(R.id.tv_format_name)
        public TextView mTvFormatName;
        @InjectView(R.id.tv_price)
        public TextView mTvPrice;
        @InjectView(R.id.ed_attr_stock_num)
        public TextView mEdAttrStockNum;
        @InjectView(R.id.tv_box_num)
        public TextView mTvBoxNum;
        @InjectView(R.id.tv_box_price)
        public TextView mTvBoxPrice;
        @InjectView(R.id.tv_upc_code)
        public TextView mTvUpcCode;
        @InjectView(R.id.tv_weight)
        public TextView mTvWeight;

        /**
         * ButterKnife.inject fills all nine fields from the row view and fails if any id is
         * missing from the row layout.
         */
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
