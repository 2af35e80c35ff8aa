/*
 * Supplies the view holder and binding logic for one selectable product row in a sortable product
 * list. The outer class inflates the sort item layout and creates ProductHolder instances that all
 * use the outer click listener. On bind, it reads a WmProductSpuVo from the item and hides the row
 * when the item holds anything else. Otherwise, it fills in the image, labels, name, price and
 * stock through ProductViewHelper. Selection state comes from the SelectableProductAdapter given
 * at construction, and the holder swaps its background through the drag callbacks.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product_list.ProductViewHelper;

/**
 * 商品排序列表中的可选商品项
 */

public class ProductSelectVB extends BaseViewHolderAdapter {
    /**
     * Source of selection state, queried on every bind; it is never null after construction.
     */
    public SelectableProductAdapter adapter;

    static {
        Paladin.record(6842571089930928548L);
    }

    public ProductSelectVB(SelectableProductAdapter adapter) {
        if (adapter == null) {
            // A null adapter is rejected here because isProductSelected would otherwise fail
            // later, on the first bound product.
            throw new IllegalArgumentException("adapter is not null");
        }
        this.adapter = adapter;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view){
        return createHolder(view);
    }

    @NonNull
    private ProductHolder createHolder(View view) {
        return new ProductHolder(view);
    }

    @Override
    public int getLayout() {
        return Paladin.trace(R.layout.retail_product_sort_item_layout);
    }

    public class ProductHolder extends BaseViewHolder2 implements ItemDragCallback.DragViewHolder {

        @BindView(R.id.cb_food_select)
        public ImageView mProductCB;

        @BindView(R.id.actionView)
        public LinearLayout mActionView;

        @BindView(R.id.img_food)
        public ImageView mProductImg;

        @BindView(R.id.txt_food_name)
        public TextView mProductName;

        @BindView(R.id.txt_food_stock_sale)
        public TextView mProductStockSale;

        @BindView(R.id.txt_food_current_price)
        public TextView mProductPrice;

        @BindView(R.id.txt_food_audit)
        public TextView mProductAudit;

        @BindView(R.id.txt_food_offline)
        public TextView mProductOffline;

        @BindView(R.id.retail_video_corner)
        public View mProductVideoCorner;

        public ProductHolder(View view) {
            super(view);
            // The listener is fetched once, when the holder is created, so a listener that
            // getClickListener returns later does not reach holders that already exist.
            view.setOnClickListener(ProductSelectVB.this.getClickListener());
        }

        @Override
        public final void onItemSelected() {
            // Replaces the row background with the drag drawable; onItemCleared then sets plain
            // white, so any earlier background is not restored after a drag.
            itemView.setBackgroundResource(Paladin.trace(R.drawable.retail_rect_green_drag_bg_new));
        }

        @Override
        public final void onItemCleared() {
            itemView.setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object item, int position) {
        ProductHolder productHolder = (ProductHolder)holder;
        MultiTypeAdapter2.Item item1 = (MultiTypeAdapter2.Item)item;
        // Clears any long-click listener a recycled holder may still carry from earlier use, so
        // rows bound here do not react to long presses.
        productHolder.itemView.setOnLongClickListener(null);

        WmProductSpuVo product = getProduct(item1);
        // Items whose data is null or not a WmProductSpuVo are collapsed with GONE instead of
        // failing, and the early return skips every field update.
        if (product == null) {
            productHolder.itemView.setVisibility(View.GONE);
            return;
        } else {
            // The action container is emptied on every bind; because clearLayout is public and not
            // final, a subclass can change what happens to it.
            clearLayout(productHolder, productHolder.mActionView, item1);
            // Visibility has to be restored, because a recycled holder may have been hidden by an
            // earlier item that held no product.
            productHolder.itemView.setVisibility(View.VISIBLE);
        }

        // Selection is read from the adapter on each bind, so a change in selection shows only
        // after the row is bound again.
        productHolder.mProductCB.setSelected(isProductSelected(product));
        ProductViewHelper.loadProductImage(productHolder.mProductImg, product);
        ProductViewHelper.updateStatusLabel(productHolder.mProductAudit, product);
        ProductViewHelper.updateSellStatusVisibility(productHolder.mProductOffline, product);
        ProductViewHelper.playProductVideo(productHolder.mProductVideoCorner, product);
        productHolder.mProductName.setText(ProductViewHelper.getProductName(product));
        productHolder.mProductPrice.setText(ProductViewHelper.getPriceText(product));
        productHolder.mProductStockSale.setText(ProductViewHelper.getStockAndSalesText(product));
    }

    /**
     * The default only empties the container; an override also receives the holder and the item
     * for that row.
     */
    public void clearLayout(ProductHolder holder, LinearLayout layout, MultiTypeAdapter2.Item item) {
        layout.removeAllViews();
    }

    private boolean isProductSelected(WmProductSpuVo product) {
        return adapter.isSelected(product);
    }

    /**
     * Returns null both for null data and for any other type, since instanceof is false for null;
     * for example, an item wrapping a String yields null, and onBindViewHolder then hides the row.
     */
    public final WmProductSpuVo getProduct(MultiTypeAdapter2.Item item) {
        Object data = item.data;
        if (data instanceof WmProductSpuVo) {
            return (WmProductSpuVo) data;
        }
        return null;
    }
}
