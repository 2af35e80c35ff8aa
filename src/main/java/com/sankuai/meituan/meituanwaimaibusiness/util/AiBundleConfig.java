/*
 * Constant keys and model bundle names for the AI camera features, grouped in one non-instantiable
 * holder. The "key_" strings and the two camelCase strings are lookup keys. The "alitamodel_"
 * strings name model bundles that differ only by suffix. The static block records a fixed id once
 * when the class loads.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class AiBundleConfig {
    /**
     * The five "key_" constants are key strings, not values; the bundle-name keys pair with the
     * two bundle constants below.
     */
    public static final String INIT_ALITA_SDK_KEY = "key_init_alita_sdk";
    public static final String OBJECT_DETECT_SUPPORT_KEY = "key_is_support_object_detect_bundle";
    public static final String IMAGE_QUALITY_SUPPORT_KEY = "key_is_support_image_quality_bundle";
    public static final String OBJECT_DETECT_BUNDLE_NAME_KEY = "key_object_detect_bundle_name";
    public static final String IMAGE_QUALITY_BUNDLE_NAME_KEY = "key_image_quality_bundle_name";
    /**
     * The four bundle names share one prefix, so a new bundle added here should keep that prefix
     * and change only the suffix.
     */
    public static final String OBJECT_DETECT_BUNDLE = "alitamodel_waimaie-goods-object_detect";
    public static final String IMAGE_QUALITY_BUNDLE = "alitamodel_waimaie-goods-image_quality";
    public static final String IMAGE_BLUR_BUNDLE = "alitamodel_waimaie-goods-image_blur";
    public static final String IMAGE_POSE_BUNDLE = "alitamodel_waimaie-goods-image_pose";
    /**
     * Unlike the keys above, these two keys use camelCase with no "key_" prefix, so callers must
     * use the exact spelling.
     */
    public static final String IS_ORDER_AI_CAMERA = "isOrderAiCamera";
    public static final String USE_CAMERA2 = "useCamera2";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8823902888320078843L);
    }
}
