/*
 * Holds integer request codes: one for choosing an image or video, a block of ten consecutive
 * codes 61000 to 61009 exposed only through an array, and four fixed codes 61010 to 61013 placed
 * right after that block.
 */
package com.meituan.doraemon.api;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public final class MCAPIConstants {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int REQUEST_CODE_CHOOSE_IMAGE_OR_VIDEO = 1000;
    private static final int REQUEST_CODE_FREE_FOR_RESULT0 = 61000;
    private static final int REQUEST_CODE_FREE_FOR_RESULT1 = 61001;
    private static final int REQUEST_CODE_FREE_FOR_RESULT2 = 61002;
    private static final int REQUEST_CODE_FREE_FOR_RESULT3 = 61003;
    private static final int REQUEST_CODE_FREE_FOR_RESULT4 = 61004;
    private static final int REQUEST_CODE_FREE_FOR_RESULT5 = 61005;
    private static final int REQUEST_CODE_FREE_FOR_RESULT6 = 61006;
    private static final int REQUEST_CODE_FREE_FOR_RESULT7 = 61007;
    private static final int REQUEST_CODE_FREE_FOR_RESULT8 = 61008;
    private static final int REQUEST_CODE_FREE_FOR_RESULT9 = 61009;
    /**
     * Entries are in ascending order, so index i holds 61000 + i; for example, index 3 gives
     * 61003. The individual constants are private, so this array is the only way to reach them.
     */
    public static final int[] REQUEST_CODE_FREE_FOR_RESULT_RANKS = new int[]{
            REQUEST_CODE_FREE_FOR_RESULT0,
            REQUEST_CODE_FREE_FOR_RESULT1,
            REQUEST_CODE_FREE_FOR_RESULT2,
            REQUEST_CODE_FREE_FOR_RESULT3,
            REQUEST_CODE_FREE_FOR_RESULT4,
            REQUEST_CODE_FREE_FOR_RESULT5,
            REQUEST_CODE_FREE_FOR_RESULT6,
            REQUEST_CODE_FREE_FOR_RESULT7,
            REQUEST_CODE_FREE_FOR_RESULT8,
            REQUEST_CODE_FREE_FOR_RESULT9,
    };
    /**
     * These continue after the array's last code, 61009, so new codes should avoid the range 61000
     * to 61013.
     */
    public static final int REQUEST_CODE_SCAN_CODE = 61010;
    public static final int REQUEST_CODE_SHARE = 61011;
    public static final int REQUEST_CODE_PICK_CONTACTS = 61012;
    public static final int REQUEST_CODE_IMAGE_CROP = 61013;

    static {
        b.a("2f1e867d2a82956de9949edc34d0a228");
    }
}
