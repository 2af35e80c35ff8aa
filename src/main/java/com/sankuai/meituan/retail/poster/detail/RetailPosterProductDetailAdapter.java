/*
 * RecyclerView adapter that shows a poster's products as rows of picture, name and price. The
 * caller passes a list to updateProducts, which copies it into the adapter's own products list and
 * redraws everything. onCreateViewHolder inflates one row layout per holder, and onBindViewHolder
 * fills a row from the product at its position, loading the picture through the image loader with
 * the stored context. Every public method first asks PatchProxy whether to forward the call, and
 * runs its own body only when it does not.
 */
package com.sankuai.meituan.retail.poster.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig.ImageRequestBuilder;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;

import java.util.ArrayList;

public final class RetailPosterProductDetailAdapter extends RecyclerView.Adapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5795407956033497138L);
    }

    /**
     * Set to an empty list in the constructor and refilled in place by updateProducts.
     * getItemCount returns its size, so the adapter shows 0 rows until the first update.
     */
    public ArrayList<RetailPosterDetailData.ProductItem> products;
    /**
     * Handed to the image loader builder on every picture load.
     */
    public Context context;

    public RetailPosterProductDetailAdapter(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "646688b01125b3ca8efbeb4ecd00e409", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "646688b01125b3ca8efbeb4ecd00e409");
            return;
        }
        this.products = new ArrayList<>();
        this.context = context;
    }

    /**
     * items must be non-null: clear runs first, so a null list empties the adapter and then addAll
     * throws NullPointerException. Entries are copied by reference, so later adds or removals on
     * the caller's list do not reach the adapter.
     */
    public final void updateProducts(ArrayList<RetailPosterDetailData.ProductItem> items) {
        Object[] objArr = {items};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "83ce948795235ba2a21765080c011764", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "83ce948795235ba2a21765080c011764");
            return;
        }
        this.products.clear();
        this.products.addAll(items);
        // Full refresh: every visible row is rebound, since no per-item change is worked out.
        notifyDataSetChanged();
    }

    /**
     * The view type i is not used; every row gets the same layout.
     */
    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "599abde9bab34ac37e48aa0d719afff5", 4611686018427387904L) ? (ProductViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "599abde9bab34ac37e48aa0d719afff5") : createProductViewHolder(viewGroup, i);
    }

    @NonNull
    private ProductViewHolder createProductViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "599abde9bab34ac37e48aa0d719afff5", 4611686018427387904L)) {
            return (ProductViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "599abde9bab34ac37e48aa0d719afff5");
        }
        // With a null root, the layout XML's root layout attributes are not applied, and
        // RecyclerView gives the row its default layout params when adding it.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(Paladin.trace(R.layout.retail_poster_detail_product_item), null);
        return new ProductViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        Object[] objArr = {viewHolder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "743f036a3d425ce13efd753ce6a11e89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "743f036a3d425ce13efd753ce6a11e89");
        } else {
            // The cast holds because createProductViewHolder is the only place this adapter builds
            // holders.
            bindProductViewHolder((ProductViewHolder) viewHolder, i);
        }
    }

    private void bindProductViewHolder(@NonNull ProductViewHolder productViewHolder, int i) {
        Object[] objArr = {productViewHolder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "743f036a3d425ce13efd753ce6a11e89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "743f036a3d425ce13efd753ce6a11e89");
            return;
        }
        // RecyclerView binds only positions below getItemCount, so i is within products. A null
        // entry is skipped and binds nothing.
        RetailPosterDetailData.ProductItem productItem = this.products.get(i);
        if (productItem != null) {
            // With a null or empty picture no load starts, so the image view is cleared to drop
            // the previous product's image.
            if (!TextUtils.isEmpty(productItem.picture)) {
                // A new builder is made for each bind and given the adapter's context. The picture
                // is passed through RoundAndCenterCropTransform before it is drawn into mPicImg.
                ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
                builder.context = this.context;
                builder.transform(new BitmapTransformation[]{new RoundAndCenterCropTransform()}).load(productItem.picture).into(productViewHolder.mPicImg);
            } else {
                productViewHolder.mPicImg.setImageDrawable(null);
            }
            productViewHolder.mFoodName.setText(productItem.productName);
            // The price is shown as Java's plain double text, with no currency sign and no fixed
            // decimals: 12.5 shows as "12.5" and 10 as "10.0".
            productViewHolder.mFoodPrice.setText(String.valueOf(productItem.price));
        }
    }

    @Override
    public final int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "430a0d4a9996a299ab5506e14578938d", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "430a0d4a9996a299ab5506e14578938d")).intValue() : this.products.size();
    }

    private ArrayList<RetailPosterDetailData.ProductItem> getProducts() {
        return this.products;
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.product_img)
        public ImageView mPicImg;
        @BindView(R.id.food_name)
        public TextView mFoodName;
        @BindView(R.id.food_price)
        public TextView mFoodPrice;

        public ProductViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
