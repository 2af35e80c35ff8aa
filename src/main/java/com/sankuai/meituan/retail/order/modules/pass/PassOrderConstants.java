/*
 * Holds the shared settings for the pass-order screens: a log tag built from the activity's simple
 * class name with a suffix, the full-page size that PassOrderPage.hasMorePages compares against, a
 * request code, and intent extra keys.
 */
package com.sankuai.meituan.retail.order.modules.pass;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.order.modules.pass.view.PassOrderActivity;

public final class PassOrderConstants {

    public static final String TAG;

    public static final int PAGE_SIZE_LIMIT = 100;
    public static final int REQUEST_CODE = 44;

    public static final String IS_PASS_KEY = "key_pass_order_is_pass";
    public static final String INTENT_DATA_KEY = "key_pass_order_intent_data";
    public static final String LOCAL_INDEX_KEY = "key_pass_order_local_index";

    static {
        Paladin.record(-5621598545188974759L);
        // TAG is assigned here, not at its declaration, so it is not a compile-time constant and
        // is computed once, when the class loads.
        TAG = PassOrderActivity.class.getSimpleName() + "y";
    }

}
