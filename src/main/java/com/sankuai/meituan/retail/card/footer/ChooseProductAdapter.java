/*
 * Binds the rows of a product-picking list; each row shows a check box, a picture and a name taken
 * from a Food. onCreateViewHolder wraps a row view in a holder that finds the three views once.
 * onBindViewHolder fills that holder: it sets the name, starts an image load for the picture and
 * ticks the box from the selectedFoods map. The dialog in this package creates that map and edits
 * it, while this adapter only reads it, so the list must be redrawn after each change for the
 * ticks to follow. Most methods first let PatchProxy forward the call to a registered replacement.
 */
package com.sankuai.meituan.retail.card.footer;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.orderapi.bean.Food;

import java.util.Map;

public final class ChooseProductAdapter extends BaseViewHolderAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps a food id to a selection flag; only ids mapped to TRUE count as selected. The field may
     * be null. ChooseProductDialog assigns its own map instance here, so rows show whatever that
     * dialog has put into it.
     */
    public Map<Long, Boolean> selectedFoods;

    static {
        Paladin.record(-1343378873144336976L);
    }

    private void setSelectedFoods(Map<Long, Boolean> map) {
        this.selectedFoods = map;
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object obj, int i) {
        // These casts expect a holder made by onCreateViewHolder and a Food item; anything else
        // throws ClassCastException.
        final ProductViewHolder productViewHolder = (ProductViewHolder) viewHolder;
        Food food = (Food) obj;
        // z holds the final check state and stays false unless a TRUE entry is found below.
        boolean z = false;
        CheckBox checkBox;
        Object[] objArr = {productViewHolder, food, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a registered replacement, the call is forwarded and nothing
        // below runs.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "282531425d30bf2c9a1364e9af3531b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "282531425d30bf2c9a1364e9af3531b1");
            return;
        }
        // A null item collapses the row to GONE instead of failing on the field reads below.
        if (food == null) {
            productViewHolder.itemView.setVisibility(View.GONE);
            return;
        }
        // Recycled holders may have been hidden for a null item, so every bind with data makes the
        // row visible again.
        productViewHolder.itemView.setVisibility(View.VISIBLE);
        productViewHolder.nameView.setText(food.food_name);
        // Each bind builds a new image request using the row's context and the food's picture URL,
        // sets the rounded and showPlaceholder flags, and targets this row's picture view with
        // into().
        ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
        builder.context = productViewHolder.itemView.getContext();
        ImageConfig.Builder urlBuilder = builder.setUrl(food.food_pic_url);
        urlBuilder.rounded = true;
        urlBuilder.showPlaceholder = true;
        urlBuilder.into(productViewHolder.picView);
        // A null map leaves the box unticked. Otherwise the food id is boxed to a Long and looked
        // up; a missing key, a null value or FALSE all mean unticked. Example: with the map
        // {7=true}, food 7 is ticked and food 8 is not.
        if (this.selectedFoods == null) {
            checkBox = productViewHolder.checkBox;
        } else {
            Boolean bool = this.selectedFoods.get(Long.valueOf(food.id));
            checkBox = productViewHolder.checkBox;
            if (bool != null && bool.booleanValue()) {
                z = true;
            }
        }
        // The state is written on every bind, so a recycled row never keeps the tick of the
        // product it showed earlier.
        checkBox.setChecked(z);
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "99d5c24c9fbd24099dcdc8cf32c86d62", 4611686018427387904L)) {
            return (ProductViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "99d5c24c9fbd24099dcdc8cf32c86d62");
        }
        return new ProductViewHolder(view);
    }

    @NonNull
    private ProductViewHolder createHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "99d5c24c9fbd24099dcdc8cf32c86d62", 4611686018427387904L)) {
            return (ProductViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "99d5c24c9fbd24099dcdc8cf32c86d62");
        }
        return new ProductViewHolder(view);
    }

    private void bindFood(@NonNull ProductViewHolder productViewHolder, Food food, int i) {
        boolean z = false;
        CheckBox checkBox;
        Object[] objArr = {productViewHolder, food, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "282531425d30bf2c9a1364e9af3531b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "282531425d30bf2c9a1364e9af3531b1");
            return;
        }
        if (food == null) {
            productViewHolder.itemView.setVisibility(View.GONE);
            return;
        }
        productViewHolder.itemView.setVisibility(View.VISIBLE);
        productViewHolder.nameView.setText(food.food_name);
        ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
        builder.context = productViewHolder.itemView.getContext();
        ImageConfig.Builder urlBuilder = builder.setUrl(food.food_pic_url);
        urlBuilder.rounded = true;
        urlBuilder.showPlaceholder = true;
        urlBuilder.into(productViewHolder.picView);
        if (this.selectedFoods == null) {
            checkBox = productViewHolder.checkBox;
        } else {
            Boolean bool = this.selectedFoods.get(Long.valueOf(food.id));
            checkBox = productViewHolder.checkBox;
            if (bool != null && bool.booleanValue()) {
                z = true;
            }
        }
        checkBox.setChecked(z);
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    public final int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Supplies the row layout through Paladin.trace. The holder expects the cv_select, iv_pic
        // and tv_name views to exist in this layout.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ff9f30a09366fdde7066362cca38af61", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ff9f30a09366fdde7066362cca38af61")).intValue() : Paladin.trace(R.layout.retail_order_item_choose_product);
    }

    /**
     * Caches the check box, picture and name views found in the row once. Any id missing from the
     * layout leaves its field null, and binding that row then fails.
     */
    public static final class ProductViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public CheckBox checkBox;
        public ImageView picView;
        public TextView nameView;

        public ProductViewHolder(View view) {
            super(view);
            this.checkBox = (CheckBox) view.findViewById(R.id.cv_select);
            this.picView = (ImageView) view.findViewById(R.id.iv_pic);
            this.nameView = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
