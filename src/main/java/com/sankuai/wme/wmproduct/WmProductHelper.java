package com.sankuai.wme.wmproduct;

import android.content.Intent;

import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.waimaib.account.GrayControlService;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.wmproduct.util.GuideStatusHelper;

/**
 * State of the product list's new-store guides. The create-category and create-product guides
 * run for single-store accounts until the store has both (guide status 0); from then on the
 * guides count as shown for that store. The audit guide follows the audit gray switch (code 4).
 */
public final class WmProductHelper {

    private static final String KEY_GUIDE_SHOWN = "wm_product_guide_shown_";

    public static boolean guideEnabled = true;

    private WmProductHelper() {
    }

    /**
     * Called when the product list is created; multi-store accounts get no guide.
     */
    public static void init(Intent intent) {
        guideEnabled = !AccountHelper.isMultiPoi();
    }

    public static boolean isGuideShown() {
        return SpHelper.getInstance().getBoolean(KEY_GUIDE_SHOWN + AccountHelper.getPoiId(), false);
    }

    public static boolean isAuditGuideEnabled() {
        return GrayControlService.isModuleEnabled(GrayControlService.GRAY_CODE_FOUR);
    }

    /**
     * Called when the list is left and after a product was added: once the loaded guide status
     * is 0 the guides are marked shown for this store.
     */
    public static void refresh() {
        if (GuideStatusHelper.isLoaded() && GuideStatusHelper.getGuideStatus() == 0) {
            SpHelper.getInstance().putBoolean(KEY_GUIDE_SHOWN + AccountHelper.getPoiId(), true);
        }
    }
}
