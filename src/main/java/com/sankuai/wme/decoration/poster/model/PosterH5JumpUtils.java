package com.sankuai.wme.decoration.poster.model;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.common.KnbWebLauncher;

/**
 * Opens the purchase H5 pages of poster templates and decoration themes.
 */
public final class PosterH5JumpUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private PosterH5JumpUtils() {
    }

    /** Opens a built purchase url; the template's business id goes along as "businessId". */
    public static void jump(Context context, String url, long businessId) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        KnbWebLauncher.openUrl(context, url + (url.contains("?") ? "&" : "?") + "businessId=" + businessId);
    }

    /** Opens purchaseUrl with skuJson (may be null) as the "skus" parameter. */
    public static void jumpToPurchase(Context context, String skuJson, String purchaseUrl) {
        if (TextUtils.isEmpty(purchaseUrl)) {
            return;
        }
        String url = purchaseUrl;
        if (!TextUtils.isEmpty(skuJson)) {
            url = url + (url.contains("?") ? "&" : "?") + "skus=" + Uri.encode(skuJson);
        }
        KnbWebLauncher.openUrl(context, url);
    }
}
