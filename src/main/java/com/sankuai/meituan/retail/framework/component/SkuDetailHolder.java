/*
 * Builds and holds one SKU detail row for the dynamic product form. bindSkuView inflates the row
 * and fills the name, price, stock, UPC and weight texts from the wrapper's value data. It then
 * loads a rounded picture or hides it, binds the row to a QualityAlertView, and tags the row with
 * this holder so the holder can be found from the view. show and isVisible delegate to that same
 * QualityAlertView.
 */
package com.sankuai.meituan.retail.framework.component;

import com.meituan.robust.ChangeQuickRedirect;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageLoadConfig;
import com.sankuai.meituan.mtimageloader.loader.ImageLoader2;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.framework.quality.QualityAlertDisplay;
import com.sankuai.meituan.retail.framework.quality.QualityAlertView;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BaseCharacterValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueDataWrapper;
import com.sankuai.wme.imageloader.RoundedBitmapTransform;

import java.io.Serializable;

public final class SkuDetailHolder implements QualityAlertDisplay {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Found inside the inflated row; stays null until bindSkuView has run with a non-null context
     * and wrapper.
     */
    public View dividerView;

    @Nullable
    public View skuView;

    /**
     * One alert helper per holder, bound to the row's views in bindSkuView and used by show and
     * isVisible.
     */
    public final QualityAlertView qualityHelper = new QualityAlertView();

    static {
        Paladin.record(-639933018286371115L);
    }

    private void bindSkuView(Context context, SkuNewValueDataWrapper wrapper) {
        if (context != null && wrapper != null) {
            // Inflated with no parent, so whoever uses skuView must attach it to a container.
            skuView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_dynamic_sku_detail_layout), null);
            dividerView = skuView.findViewById(R.id.retail_product_sku_detail_divider_v);
            TextView titleTv = skuView.findViewById(R.id.sku_name_tv);
            TextView skuPriceTv = skuView.findViewById(R.id.sku_price_tv);
            TextView skuStorageTv = skuView.findViewById(R.id.sku_storage_tv);
            TextView skuUpcTv = skuView.findViewById(R.id.sku_upc_tv);
            TextView skuWeightTv = skuView.findViewById(R.id.sku_weight_tv);
            ImageView picImg = skuView.findViewById(R.id.sku_desc_img);
            SkuNewValueData skuNewValueData = wrapper.getSkuNewValueData();
            if (skuNewValueData == null) {
                // Stops with the row inflated and the divider found, but with no text filled, no
                // picture handled, no alert binding and no tag.
                return;
            }
            skuUpcTv.setText(formatValue("空", skuNewValueData.getUpcCode()));
            titleTv.setText(formatValue("0", skuNewValueData.getSpec()));
            // A price value of 12.5 shows as ¥12.5; a missing price shows as ¥0.
            skuPriceTv.setText("¥" + formatValue("0", skuNewValueData.getPrice()));
            skuStorageTv.setText(formatValue("0", skuNewValueData.getStock()));
            // Weight and unit are joined with no space: a value of 500 and a unit of g give 500g,
            // and a missing unit adds nothing.
            skuWeightTv.setText(formatValue("0", skuNewValueData.getWeight()) + formatValue("", skuNewValueData.getWeightUnit()));
            if (TextUtils.isEmpty(wrapper.getPictureUrl())) {
                picImg.setVisibility(View.GONE);
            } else {
                ImageLoadConfig.Builder builder = ImageLoader2.newBuilder();
                builder.context = context;
                builder.transform(new BitmapTransformation[]{new RoundedBitmapTransform()}).load(wrapper.getPictureUrl()).into(picImg);
                picImg.setVisibility(View.VISIBLE);
            }
            qualityHelper.bindViews(skuView);
            skuView.setTag(this);

        }
    }

    private void setDividerVisible(boolean isVisible) {
        if (dividerView != null) {
            // INVISIBLE rather than GONE keeps the divider's space in the row when it is hidden.
            dividerView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public final void show(boolean visible, String currentIllegalDesc) {
        qualityHelper.show(visible, currentIllegalDesc);
    }

    @Override
    public final boolean isVisible() {
        return qualityHelper.isVisible();
    }

    @NonNull
    public final String formatValue(String defaultValue, Object data) {
        // Only a BaseCharacterValueData with a non-null value replaces the default. Null data or
        // any other type returns the default unchanged.
        if (data instanceof BaseCharacterValueData) {
            Serializable o = ((BaseCharacterValueData) data).getValue();
            defaultValue = o == null ? defaultValue : o.toString();
        }
        return defaultValue;
    }
}
