/*
 * Builds and shows a dialog that cannot be cancelled, listing products whose price is over the
 * allowed maximum. showMaxPriceDialog inflates the dialog layout, fills its title and message with
 * the limit from getMaxPriceString, and appends one row per non-null product built by
 * createProductItemView (image, name, price). The limit comes from getMaxPrice, which scans stored
 * ValidArg entries and falls back to 50000. Both buttons dismiss the dialog first and then forward
 * the click to the caller's optional listener.
 */
package com.sankuai.meituan.retail.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.widget.RoundedCornersTransform;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.ValidArg;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.List;

/**
 * 批量商品价格大于最大价格提示
 */
public final class MaxPriceDialogUtil {

    /**
     * 批量商品价格大于最大价格提示
     */
    public static void showMaxPriceDialog(Context context, List<WmProductSpuVo> spuList,
            DialogInterface.OnClickListener negativeListener, DialogInterface.OnClickListener positiveListener) {
        // A null context or a null or empty list shows nothing, and neither listener is called.
        if (context == null || CollectionUtil.isEmpty(spuList)) {
            return;
        }
        //初始化视图
        View messageView = LayoutInflater.from(context).inflate(R.layout.retail_product_max_price_dialog, null);

        ScrollView scrollView = (ScrollView) messageView.findViewById(R.id.retail_product_max_price_content_sl);
        // With three or more products the scroll area is fixed at 200dp so the list scrolls inside
        // the dialog; with one or two it keeps the layout's own height.
        if (spuList.size() >= 3) {
            ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
            layoutParams.height = DisplayUtil2.dpToPx(200.0f);
            scrollView.setLayoutParams(layoutParams);
        }

        TextView title = (TextView) messageView.findViewById(R.id.retail_product_max_price_dialog_title);
        // The limit is a double turned into text, so it reads like 50000.0 rather than 50000.
        title.setText(TextResources.getFormattedString(R.string.retail_product_max_price_multi_title, getMaxPriceString()));

        TextView message = (TextView) messageView.findViewById(R.id.retail_product_max_price_dialog_message);
        message.setText(TextResources.getFormattedString(R.string.retail_product_max_price_multi_message, getMaxPriceString()));

        LinearLayout detailLayout = (LinearLayout) messageView.findViewById(R.id.retail_product_max_price_detail_list);
        for (WmProductSpuVo spuVo : spuList) {
            // Null entries are skipped and get no row.
            if (spuVo == null) {
                continue;
            }
            detailLayout.addView(createProductItemView(context, spuVo));
        }

        //生成弹窗
        new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(context, R.style.Theme_RooDesign))
                .setView(messageView)
                .setCancelable(false)
                .setNegativeButton(R.string.retail_product_max_price_negative_button_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismisses before notifying, so the caller's listener receives a dialog
                        // that is already closing, along with the original which value.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (negativeListener != null) {
                            negativeListener.onClick(dialog, which);
                        }
                    }
                })
                .setPositiveButton(R.string.retail_product_max_price_positive_button_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (positiveListener != null) {
                            positiveListener.onClick(dialog, which);
                        }
                    }
                })
                .show();
    }


    /**
     * Inflates one detail row from the product: the first picture's large URL for the image, the
     * name, and the price.
     */
    private static View createProductItemView(@NonNull Context context, @NonNull WmProductSpuVo productVo) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.retail_product_item_info, null);
        ImageView productImg = (ImageView) itemView.findViewById(R.id.retail_product_img);
        TextView productTitle = (TextView) itemView.findViewById(R.id.retail_product_title);
        TextView productPrice = (TextView) itemView.findViewById(R.id.retail_product_price);
        //图片
        if (CollectionUtil.isEmpty(productVo.wmProductPicVos) || productVo.wmProductPicVos.get(0) == null || TextStyleUtils.isEmptyOrNull(productVo.wmProductPicVos.get(0).getPicLargeUrl())) {
            productImg.setImageResource(R.drawable.retail_ic_food_default);
        } else {
            String picUrl = productVo.wmProductPicVos.get(0).getPicLargeUrl();
            // One 60dp pixel size is passed to both override and resize, so the image is square;
            // corners are rounded by 4dp and the default drawable serves as placeholder and error
            // image.
            int size = DisplayUtil2.dip2px(context, 60.0F);
            ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
            builder.context = context;
            ImageConfig.ImageRequestBuilder roundedBuilder = builder.transform(new BitmapTransformation[]{
                    new RoundedCornersTransform(DisplayUtil2.dpToPx(4.0F), 0)});
            roundedBuilder.rounded = true;
            ImageConfig.ImageRequestBuilder imageRequestBuilder = roundedBuilder.load(picUrl);
            imageRequestBuilder.placeholder = R.drawable.retail_ic_food_default;
            imageRequestBuilder.errorImage = R.drawable.retail_ic_food_default;
            imageRequestBuilder
                    .override(size, size)
                    .resize(size, size)
                    .into(productImg);
        }
        //名称
        if (TextStyleUtils.isEmptyOrNull(productVo.name)) {
            productTitle.setVisibility(View.GONE);
        } else {
            productTitle.setVisibility(View.VISIBLE);
            productTitle.setText(productVo.name);
        }
        //售价
        productPrice.setText(TextResources.getFormattedString(R.string.retail_product_max_price, String.valueOf(productVo.price)));
        return itemView;
    }

    /**
     * 获取合法最大价格,默认50000
     */
    public static double getMaxPrice() {
        // Default returned when nothing stored matches.
        double maxPrice = 50000D;
        List<ValidArg> validArgList = SpManager.clearObservers().loadList(ValidArg.class);
        if (CollectionUtil.isEmpty(validArgList)) {
            return maxPrice;
        }
        for (ValidArg validArg : validArgList) {
            if (validArg == null) {
                continue;
            }
            // Only the first non-null entry with code 11 and a positive regionMax is used; for
            // example entries (code 3, 100), (code 11, 0), (code 11, 80000) give 80000, and with
            // no match the result stays 50000.
            if (validArg.code == 11 && validArg.regionMax > 0) {
                maxPrice = validArg.regionMax;
                break;
            }
        }
        return maxPrice;
    }

    public static String getMaxPriceString() {
        String maxPriceStr = "";
        // Any exception while reading stored arguments is logged and replaced by the default text,
        // so the title and message still get a number.
        try {
            maxPriceStr = String.valueOf(getMaxPrice());
        } catch (Exception ex) {
            maxPriceStr = "50000.0";
            AppLogger.logInfo("RetailBatchPageDialogUtil", "getMaxPriceStr Exception");
        }
        return maxPriceStr;
    }

}
