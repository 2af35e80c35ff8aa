/*
 * Feeds a RecyclerView of checkable product rows that can end in a load-more footer.
 * onCreateViewHolder picks the row layout by view type. IMFoodViewHolder.bind then fills a product
 * row from a WmProductSpuVo: the check state, the name from buildSpannableName, a formatted stock
 * and monthly sales line, a price that prefers the discount price, the product image, and a status
 * label. The holder's @BindView fields match the lookups done by the IMFoodViewHolder binding
 * class.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.wme.common.AppEnv;

public class IMProductSelectAdapter extends ProductSelectAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8446888788548320493L);
    }


    /**
     * View type 0 inflates a product row and 1 the load-more footer. Both use attachToRoot false
     * so that the RecyclerView attaches the row itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                viewHolder = new IMFoodViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(Paladin.trace(R.layout.retail_im_food_select_item_layout), parent, false));
                break;

            case 1:
                viewHolder = new LoadMoreViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(Paladin.trace(R.layout.retail_view_load_more_footer), parent, false));
                break;
        }
        return viewHolder;
    }

    /**
     * Every bind takes the name text from here; this version wraps the plain name and adds no
     * spans.
     */
    public SpannableString buildSpannableName(WmProductSpuVo product) {
        return new SpannableString(product.name);
    }

    /**
     * Declared as an inner class, so each holder keeps a reference to the adapter that created it,
     * and PatchProxy receives that adapter as the first argument.
     */
    public class IMFoodViewHolder extends ProductSelectAdapter.ProductViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.cb_food_select)
        public CheckBox mSelectCB;
        @BindView(R.id.img_food)
        public ImageView mFoodImage;
        @BindView(R.id.txt_food_name)
        public TextView mFoodName;
        @BindView(R.id.txt_food_stock)
        public TextView mStockAndSell;
        @BindView(R.id.txt_food_current_price)
        public TextView mFoodPrice;
        @BindView(R.id.state_food)
        public TextView mFoodState;

        public IMFoodViewHolder(View itemView) {
            super(itemView);
            Object[] objArr = {IMProductSelectAdapter.this, itemView};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When a patch takes over, super(itemView) has still run first, since Java requires it
            // before any other statement.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5f6cadffe79a933d059f24bd3e0b1904", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5f6cadffe79a933d059f24bd3e0b1904");
                return;
            }
        }

        @Override
        public final void bind(final int index, final WmProductSpuVo product) {
            Object[] objArr = {Integer.valueOf(index), product};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "09832714875928bd9e97d545771232c2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "09832714875928bd9e97d545771232c2");
                return;
            }
            super.bind(index, product);
            mSelectCB.setChecked(product.isChecked);
            mFoodName.setText(buildSpannableName(product));
            mStockAndSell.setText(getStockSellText(product));
            mFoodPrice.setText(getPriceText(product));
            FoodUtil.displayFoodImage(mFoodImage.getContext(), product, mFoodImage);

            // The label text is the same on every bind. Only sellStatus decides whether it shows:
            // it is visible for 1 and GONE, taking no space, for any other value.
            mFoodState.setText("暂停\n售卖");
            if (product.sellStatus == 1) {
                mFoodState.setVisibility(View.VISIBLE);
            } else {
                mFoodState.setVisibility(View.GONE);
            }
        }

        /**
         * Turns both numbers into strings and passes them to a format pattern read from resources.
         * For example, stock 12 and monthSale 30 fill the pattern's two placeholders with "12" and
         * "30", while stock -1 puts the unlimited text in the first one.
         */
        private String getStockSellText(WmProductSpuVo productSpuVo) {
            Object[] objArr = {productSpuVo};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4825345f37ae1f01514b3a5d910ed4d1", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4825345f37ae1f01514b3a5d910ed4d1");
            }
            // a stock of -1 stands for unlimited stock
            final String stockS = productSpuVo.stock == -1 ? "无限" : String.valueOf(productSpuVo.stock);
            final String saleS = String.valueOf(productSpuVo.monthSale);
            String regex = AppEnv.getContext().getResources().getString(R.string.retail_product_select_item_stock_sell_regex);
            return String.format(regex, stockS, saleS);
        }

        /**
         * Prefixes "¥" to the chosen price. For example, discountPrice -1.0 with price 12.5 gives
         * "¥12.5", while discountPrice 9.9 gives "¥9.9" whatever the price is.
         */
        private String getPriceText(WmProductSpuVo productSpuVo) {
            Object[] objArr = {productSpuVo};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "89867c438178d5cd29fca910872de5ab", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "89867c438178d5cd29fca910872de5ab");
            }
            // falls back to the regular price when the discount price is -1
            String priceS = "¥" + String.valueOf(NumberUtils.doubleEquals(productSpuVo.discountPrice, -1.0) ? productSpuVo.price : productSpuVo.discountPrice);
            return priceS;
        }
    }

}
