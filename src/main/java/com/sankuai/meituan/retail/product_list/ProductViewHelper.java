/*
 * Static helpers that turn a WmProductSpuVo into list-row content: name, stock and monthly sales,
 * price or price range, image, status label, on-sale indicator and video length. The text getters
 * return an empty string for a null product, except the combined stock-and-sales text, which
 * becomes a single space. Most view helpers return early for a null view. updateStatusLabel shows
 * at most one label, chosen by priority. Each public method first lets PatchProxy take over the
 * call.
 */
package com.sankuai.meituan.retail.product_list;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.utils.ProductVideoLengthUtils;

import java.util.List;

public final class ProductViewHelper {

    public static ChangeQuickRedirect changeQuickRedirect;


    static {
        Paladin.record(7279802184220190135L);
    }

    public static String getProductName(WmProductSpuVo wmProductSpuVo) {
        Object[] args = {wmProductSpuVo};
        // Static helpers pass null as the instance and true as the static flag to PatchProxy.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "a115ae4d5e2fb9189899ad0d5eac269f",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "a115ae4d5e2fb9189899ad0d5eac269f");
        }
        if (wmProductSpuVo == null) {
            return "";
        }
        // Only a null product maps to an empty string; a null name is returned as null.
        return wmProductSpuVo.name;
    }

    public static String getStockAndSalesText(WmProductSpuVo wmProductSpuVo) {
        Object[] args = {wmProductSpuVo};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "1106275c9b0b1bcdbaae4d65b57a6dfe",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "1106275c9b0b1bcdbaae4d65b57a6dfe");
        }
        // Joined with one space; stock 10 and monthSale 3 give "库存10 月售3", and a null product
        // gives " ".
        return getStockText(wmProductSpuVo) + " " + getMonthSaleText(wmProductSpuVo);
    }

    private static String getStockText(WmProductSpuVo wmProductSpuVo) {
        Object[] args = {wmProductSpuVo};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "399e9adb35944c599e5f547285c85360",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "399e9adb35944c599e5f547285c85360");
        }
        if (wmProductSpuVo == null) {
            return "";
        }
        // A stock of -1 is shown as "无限" instead of a number; any other value, 0 included, is
        // printed as is.
        return "库存" + (wmProductSpuVo.stock == (-1) ? "无限" : wmProductSpuVo.stock);
    }

    private static String getMonthSaleText(WmProductSpuVo wmProductSpuVo) {
        Object[] args = {wmProductSpuVo};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "63715e284b19233ed8d57b008a437ffe",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "63715e284b19233ed8d57b008a437ffe");
        }
        if (wmProductSpuVo == null) {
            return "";
        }
        return "月售" + wmProductSpuVo.monthSale;
    }

    public static String getPriceText(WmProductSpuVo wmProductSpuVo) {
        Object[] args = {wmProductSpuVo};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "6d0ce09f21c2a826f650b8e60d0b29f6",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "6d0ce09f21c2a826f650b8e60d0b29f6");
        }
        if (wmProductSpuVo == null) {
            return "";
        }
        // The min-max SKU range is used only when the product has multiple SKUs and
        // RestaurantManager.isDessertPoi() is true; otherwise a single price is shown.
        if (wmProductSpuVo.isMultipleSku() && com.sankuai.meituan.retail.common.modules.restaurant
                .RestaurantManager.isDessertPoi()) {
            return "¥" + getSkuPriceRange(wmProductSpuVo.wmProductSkuVos);
        } else {
            // When discountPrice equals -1.0 under NumberUtils.doubleEquals the regular price is
            // shown, otherwise discountPrice; price 12.0 with discountPrice 9.9 gives "¥9.9", and
            // with -1.0 gives "¥12.0".
            return "¥" + (NumberUtils.doubleEquals(wmProductSpuVo.discountPrice, -1.0) ? wmProductSpuVo
                    .price : wmProductSpuVo
                    .discountPrice);
        }
    }

    private static String getSkuPriceRange(List<WmProductSkuVo> wmProductSkuVoList) {
        Object[] args = {wmProductSkuVoList};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "dee089eb2689c5b2adffc4190953d74b",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "dee089eb2689c5b2adffc4190953d74b");
        }
        // An empty list gives "", so the caller's price text reads just "¥".
        if (CollectionUtils2.isEmpty(wmProductSkuVoList)) {
            return "";
        }
        // Min and max are seeded from the first SKU, so the loop starts at index 1 and a single
        // SKU yields its own price.
        double minPrice = wmProductSkuVoList.get(0).price;
        double maxPrice = wmProductSkuVoList.get(0).price;
        for (int i = 1; i < wmProductSkuVoList.size(); i++) {
            if (minPrice > wmProductSkuVoList.get(i).price) {
                minPrice = wmProductSkuVoList.get(i).price;
            }

            if (maxPrice < wmProductSkuVoList.get(i).price) {
                maxPrice = wmProductSkuVoList.get(i).price;
            }

        }

        // Prices 5.0, 8.5 and 5.0 give "5.0-8.5", while 6.0 and 6.0 collapse to "6.0".
        if (NumberUtils.doubleEquals(minPrice, maxPrice)) {
            return String.valueOf(minPrice);
        }

        return String.format("%s-%s", minPrice, maxPrice);

    }

    public static void loadProductImage(ImageView imageView, WmProductSpuVo wmProductSpuVo) {
        Object[] args = {imageView, wmProductSpuVo};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "05833936ef2302353ce6a582a809fcad",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "05833936ef2302353ce6a582a809fcad");
            return;
        }
        // Nothing happens if either argument is null; loading is left to FoodUtil.displayFoodImage
        // with the view's own context.
        if (imageView == null || wmProductSpuVo == null) {
            return;
        }

        FoodUtil.displayFoodImage(imageView.getContext(), wmProductSpuVo, imageView);
    }


    public static void updateStatusLabel(TextView view, WmProductSpuVo wmProductSpuVo) {
        Object[] args = {view, wmProductSpuVo};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "9ee91759270c09c4505ab49ce47ff5e4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "9ee91759270c09c4505ab49ce47ff5e4");
            return;
        }
        if (view == null) {
            return;
        }

        if (wmProductSpuVo == null) {
            view.setVisibility(View.INVISIBLE);
            return;
        }

        // Hidden first, so a reused view does not keep an earlier product's label when none of the
        // cases below match.
        view.setVisibility(View.INVISIBLE);
        // Priority: isIncomplete == 1 wins over sellStatus 2, which wins over a positive
        // productCorrectCount; each case returns, so only one label is applied.
        if (wmProductSpuVo.isIncomplete == 1) {
            view.setVisibility(View.VISIBLE);
            // The text depends on spuStatus, mapped through getStatusStringRes.
            int statusTextResId = getStatusStringRes(wmProductSpuVo.spuStatus);
            view.setText(statusTextResId);
            view.setBackgroundColor(Color.parseColor("#FF4646"));
            return;
        }

        if (wmProductSpuVo.sellStatus == 2) {
            view.setVisibility(View.VISIBLE);
            view.setText(R.string.retail_food_adapter_edit);
            view.setBackgroundColor(view.getResources().getColor(R.color.retail_transparent_shadow));
            return;
        }

        if (wmProductSpuVo.productCorrectCount > 0) {
            view.setVisibility(View.VISIBLE);
            view.setText(R.string.retail_food_adapter_correction_audit);
            view.setBackgroundColor(Color.parseColor("#FF8C28"));
            return;
        }


    }

    public static void updateSellStatusVisibility(View view, WmProductSpuVo wmProductSpuVo) {
        Object[] args = {view, wmProductSpuVo};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "c1f420e3a005054fbaa2c0d035c61c77",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "c1f420e3a005054fbaa2c0d035c61c77");
            return;
        }
        if (view == null) {
            return;
        }

        if (wmProductSpuVo == null) {
            view.setVisibility(View.INVISIBLE);
            return;
        }

        // Only sellStatus 1 shows the view; any other value, like a null product, hides it with
        // INVISIBLE, which keeps its space in the layout.
        if (1 == wmProductSpuVo.sellStatus) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }


    private static int getStatusStringRes(int spuStatus) {
        // spuStatus 1 and 2 map to their own strings; any other value falls back to the generic
        // incomplete text.
        if (spuStatus == 1) {
            return R.string.retail_product_adapter_incomplete_defect;
        } else if (spuStatus == 2) {
            return R.string.retail_product_adapter_incomplete_check;
        }
        return R.string.retail_food_adapter_Incomplete;
    }

    public static void playProductVideo(View videoLengthView, WmProductSpuVo wmProductSpuVo) {
        Object[] args = {videoLengthView, wmProductSpuVo};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "39bbd216f18abc5826e639322b8e99ae",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "39bbd216f18abc5826e639322b8e99ae");
            return;
        }
        // Only a null product is screened out; videoLengthView and wmRetailProductVideo go
        // straight to ProductVideoLengthUtils.bindVideoLength.
        if (wmProductSpuVo == null) {
            return;
        }
        ProductVideoLengthUtils.bindVideoLength(wmProductSpuVo.wmRetailProductVideo, videoLengthView);
    }
}
