/*
 * Shows a product's SKUs as stacked rows, one inflated row per SKU, and reports taps on a row's
 * name, price or stock to a single listener. setData stores the product and rebuilds every row
 * from scratch, so the view follows the last product passed in. setListener can be called before
 * or after setData, because the click handlers read the listener field at tap time. Each report
 * carries the screen y just below the tapped field, the SKU and one of the TYPE_ codes.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

public class RetailProductSkuView extends LinearLayout {

    /**
     * These values are passed as the type argument of onSkuClick to tell which field of the row
     * was tapped.
     */
    public static final int TYPE_PRICE = 1;
    public static final int TYPE_STOCK = 2;
    public static final int TYPE_NAME = 3;

    public static ChangeQuickRedirect changeQuickRedirect;
    public WmProductSpuVo productSpu;
    public LayoutInflater inflater;
    public SkuClickListener listener;
    public Context context;

    static {
        Paladin.record(-1351998171449265243L);
    }

    public RetailProductSkuView(Context context) {
        super(context);
        // context is stored before init because init builds the inflater from it.
        this.context = context;
        init();
    }

    public RetailProductSkuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public RetailProductSkuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        inflater = LayoutInflater.from(context);
    }

    private void renderSkuViews() {
        // Clearing first makes repeated setData calls replace the rows rather than add to them. A
        // null product, a null list or an empty list leaves the view with no rows.
        removeAllViews();
        if (productSpu == null || productSpu.wmProductSkuVos == null || productSpu.wmProductSkuVos.size() < 1) {
            invalidate();
            return;
        }
        for (int i = 0; i < productSpu.wmProductSkuVos.size(); i++) {
            // skuVo is final so that the three click handlers below each capture the SKU of their
            // own row.
            final WmProductSkuVo skuVo = productSpu.wmProductSkuVos.get(i);
            // Inflating with a null root drops the layout params declared on the row's root, so
            // addView gives each row the LinearLayout's default params.
            View childView = inflater.inflate(Paladin.trace(R.layout.retail_view_retail_product_sku), null);
            ViewHolder viewHolder = new ViewHolder(childView);
            // The spec name is shown only when there are two or more SKUs and is hidden when there
            // is just one.
            if (productSpu.wmProductSkuVos.size() > 1) {
                viewHolder.mEtSkuName.setText(skuVo.spec); // sku规格
                viewHolder.mEtSkuName.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mEtSkuName.setVisibility(View.GONE);
            }

            viewHolder.mEtSkuPrice.setText(skuVo.price + ""); // sku价格

            // A stock of -1 is shown as the text for unlimited in the normal color. Zero is shown
            // as 0 in the error color, and any other value is shown as its number in the normal
            // color.
            if (skuVo.stock == -1) { // sku库存
                viewHolder.mEtSkuStock.setTextColor(context.getResources().getColor(R.color.retail_price_edit_stock_normal));
                viewHolder.mEtSkuStock.setText("无限");
            } else if (skuVo.stock == 0) {
                viewHolder.mEtSkuStock.setTextColor(context.getResources().getColor(R.color.retail_price_edit_stock_error));
                viewHolder.mEtSkuStock.setText(skuVo.stock + "");
            } else {
                viewHolder.mEtSkuStock.setTextColor(context.getResources().getColor(R.color.retail_price_edit_stock_normal));
                viewHolder.mEtSkuStock.setText(skuVo.stock + "");
            }
            addView(childView);

            viewHolder.mEtSkuName.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        int[] loc = new int[2];
                        v.getLocationOnScreen(loc);
                        // measure(0, 0) passes UNSPECIFIED specs, so the height added is the
                        // field's wrap-content height. For a field whose top is at screen y 800
                        // and that measures 60 high, the listener gets 860.
                        v.measure(0, 0);
                        listener.onSkuClick(loc[1] + v.getMeasuredHeight(), skuVo, TYPE_NAME);
                    }
                }
            });

            viewHolder.mEtSkuPrice.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        int[] loc = new int[2];
                        v.getLocationOnScreen(loc);
                        v.measure(0, 0);
                        listener.onSkuClick(loc[1] + v.getMeasuredHeight(), skuVo, TYPE_PRICE);
                    }
                }
            });

            viewHolder.mEtSkuStock.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        int[] loc = new int[2];
                        v.getLocationOnScreen(loc);
                        v.measure(0, 0);
                        listener.onSkuClick(loc[1] + v.getMeasuredHeight(), skuVo, TYPE_STOCK);
                    }
                }
            });
        }
        invalidate();
    }

    public void setData(WmProductSpuVo spuVo) {
        // A registered patch replaces the whole method, including the re-render.
        if (PatchProxy.isSupport(new Object[]{spuVo}, this, changeQuickRedirect, false, "5602eaeeddbd42a1744c30c235a075b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{spuVo}, this, changeQuickRedirect, false, "5602eaeeddbd42a1744c30c235a075b8");
            return;
        }
        this.productSpu = spuVo;
        renderSkuViews();
    }

    public void setListener(SkuClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder {
        // 商品规格
        @BindView(R.id.et_sku_name) public TextView mEtSkuName;
        // 商品价格
        @BindView(R.id.et_sku_price) public TextView mEtSkuPrice;
        // 库存标识
        @BindView(R.id.tv_sku_stock_marking) public TextView mTvSkuStockMarking;
        // 商品库存
        @BindView(R.id.et_sku_stock) public TextView mEtSkuStock;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    public interface SkuClickListener {
        void onSkuClick(int y, WmProductSkuVo wmProductSkuVo, int type);
    }

    /**
     * SkuClickListener under the name the price and stock edit screen implements.
     */
    public interface OnEditClickListener extends SkuClickListener {
        void onEditClickListener(int y, WmProductSkuVo wmProductSkuVo, int type);

        /**
         * The row click handlers only call onSkuClick, so this default is how an
         * OnEditClickListener passed to setListener receives its onEditClickListener calls.
         */
        @Override
        default void onSkuClick(int y, WmProductSkuVo wmProductSkuVo, int type) {
            onEditClickListener(y, wmProductSkuVo, type);
        }
    }
}
