/*
 * Shared keys, routes, size limits and tracking identifiers for the special-sign screens.
 * LocalVideoSelectActivity returns the chosen video path in its result Intent under
 * KEY_SPECIAL_SIGN_VIDEO_PATH. Fields of an interface are implicitly public, static and final, so
 * every value here is a constant.
 */
package com.sankuai.wme.decoration.specialdecorate;

public interface SpecialSignConstants {
    /**
     * The two hot-search deep links are identical except for the isGuide query value, which is 0
     * in the OFF constant and 1 in the ON constant.
     */
    public static final String DEEP_LINK_HOT_SEARCH_GUIDE_OFF = "itakeawaybiz://shop.example/mrn?mrn_biz=waimaibiz&mrn_entry=hotSearch&mrn_component=hotSearch&isGuide=0";
    public static final String DEEP_LINK_HOT_SEARCH_GUIDE_ON = "itakeawaybiz://shop.example/mrn?mrn_biz=waimaibiz&mrn_entry=hotSearch&mrn_component=hotSearch&isGuide=1";
    /**
     * This is a string, not a number, so it has to be compared with equals rather than against an
     * int 0.
     */
    public static final String DEFAULT_VALUE_ZERO = "0";
    public static final String KEY_FROM_PAGE = "key_from_page";
    public static final String KEY_SPECIAL_SIGN = "key_special_sign";
    public static final String KEY_SPECIAL_SIGN_IMAGE_URL = "key_special_sign_image_url";
    /**
     * LocalVideoSelectActivity puts the selected video's file path under this key in the Intent it
     * returns with RESULT_OK.
     */
    public static final String KEY_SPECIAL_SIGN_VIDEO_PATH = "key_special_sign_video_path";
    /**
     * 2097152 bytes is 2 × 1024 × 1024, i.e. 2 MB, a tenth of LocalVideoSelectActivity's
     * 20971520-byte video limit.
     */
    public static final int MAX_IMAGE_SIZE_BYTES = 2097152;
    public static final String ROUTE_ADD_SPECIAL_SIGN = "/shopDecoration/specialDecorate/AddSpecialSignActivity";
    public static final String ROUTE_LOCAL_VIDEO_SELECT = "/shopDecoration/specialDecorate/LocalVideoSelectActivity";
    public static final String ROUTE_SHOP_SIGN = "/shopsign/special/shopsign";
    /**
     * Width and height pairs: large is 720 × 750 and small is 240 × 450.
     */
    public static final int SIGN_HEIGHT_LARGE = 750;
    public static final int SIGN_HEIGHT_SMALL = 450;
    public static final int SIGN_WIDTH_LARGE = 720;
    public static final int SIGN_WIDTH_SMALL = 240;
    /**
     * The JPEG, JPG and PNG suffixes start with a slash, so they match the end of a MIME type such
     * as image/png. SUFFIX_GIF starts with a dot and so matches a file-name extension.
     */
    public static final String SUFFIX_GIF = ".gif";
    public static final String SUFFIX_JPEG = "/jpeg";
    public static final String SUFFIX_JPG = "/jpg";
    public static final String SUFFIX_PNG = "/png";
    /**
     * These are opaque tracking identifiers whose values must be kept character for character; the
     * number word in each name only tells them apart.
     */
    public static final String TRACK_CODE_EIGHT = "c_waimai_e_nz1ynu3i";
    public static final String TRACK_CODE_ELEVEN = "c_9zepy0et";
    public static final String TRACK_CODE_FIVE = "b_waimai_e_uk8recaz_mc";
    public static final String TRACK_CODE_FOUR = "b_waimai_e_uk8recaz_mv";
    public static final String TRACK_CODE_FOURTEEN = "b_waimai_e_2tjzjgy3_mc";
    public static final String TRACK_CODE_NINE = "c_waimai_e_unnqdqwa";
    public static final String TRACK_CODE_ONE = "b_waimai_e_39d79j67_mc";
    public static final String TRACK_CODE_SEVEN = "c_waimai_e_hrml9txy";
    public static final String TRACK_CODE_SIX = "c_waimai_e_ppamvhhy";
    public static final String TRACK_CODE_TEN = "c_waimai_e_fti9isgi";
    public static final String TRACK_CODE_THIRTEEN = "b_waimai_e_233lhk82_mc";
    public static final String TRACK_CODE_THREE = "b_waimai_e_lozxxum2_mc";
    public static final String TRACK_CODE_TWELVE = "b_waimai_e_zdbah8a0_mc";
    public static final String TRACK_CODE_TWO = "b_waimai_e_vg0e2wlk_mc";
}
