/*
 * Degrade item for the product image choice setting. applyValue parses the incoming value as a
 * boolean and stores it in SpManager under "product_image_choice_config". The single shared
 * instance is held by the nested Holder class and returned by getInstance. matches and isSupported
 * return false for every input and getKeys returns null, so the item never reports a key match.
 */
package com.sankuai.meituan.retail.bubble;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.bubble.degrade.DegradeItem;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;

public final class ProductImageDegrade implements DegradeItem {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String PRODUCT_IMAGE_DEGRADE_TAG = "ProductImageDegrade";
    public static final String KEY_IMAGE_CHOICE_CONFIG = "product_image_choice_config";

    static {
        Paladin.record(-7791844303188617571L);
    }

    public static ProductImageDegrade getInstance() {
        return Holder.INSTANCE;
    }

    private ProductImageDegrade() {
    }

    private void init() {
    }

    @Override
    public final long getVersion2() {
        return 0L;
    }

    @Override
    public final String getKey() {
        return "product_image_choice_config";
    }

    @Override
    public final void applyValue(Object value) {
        try {
            // Boolean.parseBoolean yields true only for "true", ignoring case. For example, "TRUE"
            // stores true, while "1" or "yes" store false. A null value throws inside the try, and
            // the exception is logged instead of anything being stored.
            SpManager.getInstance().putBoolean(KEY_IMAGE_CHOICE_CONFIG, Boolean.parseBoolean(value.toString()));
        } catch (Exception e) {
            AppLogger.logError(PRODUCT_IMAGE_DEGRADE_TAG, e.toString(), new Object[0]);
        }
    }

    @Override
    public final boolean matches(String key) {
        return false;
    }

    @Override
    public final List<String> getKeys() {
        return null;
    }

    @Override
    public final boolean isSupported(String itemKey) {
        return false;
    }

    public static final class Holder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The instance is created when Holder is first initialized, which happens on the first
         * getInstance call.
         */
        public static ProductImageDegrade INSTANCE = new ProductImageDegrade();
    }
}
