/*
 * Maps integer business ids to a business name and a token type through two SparseArrays filled in
 * a static block. selectedBiz holds the current id.
 */
package com.meituan.android.offline.base;

import android.util.SparseArray;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class OfflineConstants {
    public static final int BIZ_DEFAULT = 0;
    public static final int BIZ_REVIEWS = 1;

    public static final int BIZ_BTRAVEL = 59;
    public static final int BIZ_WAIMAI_E = 60;
    public static final int BIZ_OVERSEA_MERCHANT = 61;

    public static final int BIZ_TYPE_THREE = 3;

    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean enabled = false;

    /**
     * Both arrays are created before the static block below fills them, because static
     * initializers run in textual order.
     */
    public static final SparseArray<String> BIZ_NAMES = new SparseArray<>();
    public static final SparseArray<String> BIZ_TOKEN_TYPES = new SparseArray<>();

    static {
        // Only ids 0, 1, 59, 60 and 61 get entries. SparseArray.get returns null for any other id,
        // including BIZ_TYPE_THREE.
        BIZ_NAMES.put(BIZ_DEFAULT, "meituan");
        BIZ_NAMES.put(BIZ_REVIEWS, "dianping");

        BIZ_NAMES.put(BIZ_BTRAVEL, "btravel");
        BIZ_NAMES.put(BIZ_WAIMAI_E, "waimai_e");
        BIZ_NAMES.put(BIZ_OVERSEA_MERCHANT, "overseamerchant");

        BIZ_TOKEN_TYPES.put(BIZ_DEFAULT, "mtolp");
        BIZ_TOKEN_TYPES.put(BIZ_REVIEWS, "dpolp");
        BIZ_TOKEN_TYPES.put(BIZ_BTRAVEL, "btravel");
        BIZ_TOKEN_TYPES.put(BIZ_WAIMAI_E, "notoken");
        BIZ_TOKEN_TYPES.put(BIZ_OVERSEA_MERCHANT, "fake_token");
    }

    /**
     * Example: if this is set to BIZ_WAIMAI_E (60), BIZ_NAMES gives waimai_e and BIZ_TOKEN_TYPES
     * gives notoken.
     */
    public static int selectedBiz = BIZ_DEFAULT;

    static {
        Paladin.record(-7126177502947920432L);
    }
}
