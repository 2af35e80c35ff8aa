package com.sankuai.meituan.retail.poster.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.sankuai.meituan.retail.RetailDecorateConfig;
import com.sankuai.meituan.retail.common.util.KnbNavigator;

/**
 * Opens the poster-theme purchase H5 page (the decoration market link) with the JSON buy params
 * of the chosen template.
 */
public final class RetailPosterH5JumpUtils {

    private RetailPosterH5JumpUtils() {
    }

    public static void jump(Context context, String buyParams) {
        openBuyPage(context, buyParams);
    }

    public static void openBuyPage(Context context, String buyParams) {
        String url = RetailDecorateConfig.getInstance().diagonalleyUrl;
        if (TextUtils.isEmpty(url)) {
            url = RetailDecorateConfig.DIAGONALLEY_URL;
        }
        if (!TextUtils.isEmpty(buyParams)) {
            url = url + (url.contains("?") ? "&" : "?") + "skus=" + Uri.encode(buyParams);
        }
        KnbNavigator.openUrl(context, url, null);
    }
}
