/*
 * Shows a poster's products in a RecyclerView, one row per ProductInfo with a rounded,
 * center-cropped picture, the name and the price. setProducts replaces the contents of the
 * adapter's own list and redraws, and both getItemCount and binding read that same list, so the
 * rows follow the last list that was set. Every view type inflates the same row layout, and
 * binding casts each holder to ProductViewHolder. Most members first offer the call to PatchProxy,
 * which can run a patch in their place.
 */
package com.sankuai.meituan.retail.health.poster.detail;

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
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;

import java.util.ArrayList;

/**
 * Extends the raw Adapter type, so holders arrive as RecyclerView.ViewHolder and are cast back in
 * onBindViewHolder.
 */
public final class RetailHealthPosterProductDetailAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5708276709024282012L);
    }

    /**
     * Created once in the constructor and owned by the adapter. setProducts copies elements into
     * it, so later changes to the caller's list do not show up in the rows.
     */
    public ArrayList<RetailPosterDetailData.ProductInfo> products;

    private ArrayList<RetailPosterDetailData.ProductInfo> getProducts() {
        return products;
    }

    /**
     * Used as the context for every picture load in bindProductViewHolder.
     */
    public Context context;

    public RetailHealthPosterProductDetailAdapter(Context context) {
        Object[] args = {context};
        // When a patch takes over, the list and context below are not set by this body.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7783d544e253d5b3cab11a372fdf2405", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7783d544e253d5b3cab11a372fdf2405");
            return;
        }
        products = new ArrayList<>();
        this.context = context;
    }

    public final void setProducts(ArrayList<RetailPosterDetailData.ProductInfo> productList) {
        Object[] args = {productList};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "cce540fc759bc2695a9bccda8d2b845d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "cce540fc759bc2695a9bccda8d2b845d");
            return;
        }
        // Clearing before addAll makes this a full replace: setting [a, b] after [x, y, z] leaves
        // exactly [a, b]. A null productList makes addAll throw after the clear, which leaves the
        // list empty.
        products.clear();
        products.addAll(productList);
        // No item diff is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e933d8d0db17c25a954adc887840d5c2", 4611686018427387904L)) {
            // A patched result comes back boxed and is unboxed to the int count.
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e933d8d0db17c25a954adc887840d5c2");
        }
        return products.size();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup p0, int viewType) {
        // viewType is passed on but never used, because every row shares one layout.
        return createProductViewHolder(p0, viewType);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder listViewHolder, int i) {
        // The cast holds because createProductViewHolder is the only place holders are made.
        bindProductViewHolder((ProductViewHolder) listViewHolder, i);
    }

    @NonNull
    private ProductViewHolder createProductViewHolder(@NonNull ViewGroup p0, int viewType) {
        Object[] args = {p0, new Integer(viewType)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5b7398b8ae46f28802e6d3fd6486a20c", 4611686018427387904L)) {
            return (ProductViewHolder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5b7398b8ae46f28802e6d3fd6486a20c");
        }
        // Inflated without a parent, so the root's layout params from XML are not applied at this
        // point.
        View view = LayoutInflater.from(p0.getContext()).inflate(Paladin.trace(R.layout.retail_health_poster_detail_product_item), null);
        return new ProductViewHolder(view);
    }

    private void bindProductViewHolder(@NonNull ProductViewHolder holder, int i) {
        Object[] args = {holder, new Integer(i)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2b788991fb0135a9ea3507a2ec091ae1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2b788991fb0135a9ea3507a2ec091ae1");
            return;
        }
        // A null entry is skipped completely, so a recycled holder keeps showing whatever it was
        // last bound to.
        RetailPosterDetailData.ProductInfo product = products.get(i);
        if (product != null) {
            // With an empty picture no load starts, so the ImageView is cleared to drop the
            // previous product's image.
            if (!TextUtils.isEmpty(product.picture)) {
                ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
                builder.context = context;
                builder.transform(new BitmapTransformation[]{new RoundAndCenterCropTransform()}).load(product.picture).into(holder.mPicImg);
            } else {
                holder.mPicImg.setImageDrawable(null);
            }

            holder.mFoodName.setText(product.productName);

            // String.valueOf prints the plain double form, for example 12.5 gives "12.5" and 12
            // gives "12.0". No rounding or currency sign is added.
            holder.mFoodPrice.setText(String.valueOf(product.price));
        }
    }

    /**
     * The field names and ids must match the ones the ViewBinding class assigns.
     */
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
            // ButterKnife.bind fills the three annotated fields from this row view.
            ButterKnife.bind(this, view);
        }
    }
}
