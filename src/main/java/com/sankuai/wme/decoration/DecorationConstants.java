/*
 * Shared constants for the shop decoration screens: keys for storing and reading values in bundles
 * or maps, route paths, analytics page and event ids, event names, request codes, and a few
 * numeric codes and sizes. Every field in an interface is implicitly public static final, so the
 * explicit final on some of them changes nothing. Each field here is a compile-time constant, so
 * its value is inlined into the classes that read it. A changed value only reaches those classes
 * once they are recompiled.
 */
package com.sankuai.wme.decoration;

public interface DecorationConstants {

    String PIC_SOURCE = "pic_source";

    String TEMPLATE_NAME = "template_name";

    String CATEGORY_NAME = "category_name";

    String CATEGORY_ID = "category_id";

    /**
     * Holds the same string as PIC_URL_KEY, so both names address one entry; changing only one of
     * them would split that entry into two keys.
     */
    String PIC_URL = "pic_url";

    String FROM = "from";

    String KEY_POSTER_TEMPLATE_VO = "key_poster_template_vo";

    String KEY_DELAY_PAYMENT = "key_delay_payment";

    /**
     * Written as a literal even though it starts with the same "/shopDecoration" prefix as
     * BASE_PATH, so a change to BASE_PATH does not carry over to this path or to the other literal
     * paths above BASE_PATH.
     */
    String ADD_POSTER_THEME_PATH = "/shopDecoration/addPosterTheme";

    String ADD_POSTER_ALBUM_PATH = "/shopDecoration/addPoster/album";

    String THEME_MALL_PATH = "/shop/shopDecoration/thememall";

    String ASSOCIATED_FOOD_PATH = "/shop/shopDecotaion/associatedFood";

    String SHOP_THEME_DETAIL_PATH = "/shopDecoration/shopTheme/detail/page";

    /**
     * A full custom-scheme URI rather than a bare route path; its query string carries three
     * name=value parameters joined by &, so any extra parameter has to be appended the same way.
     */
    String THEME_GUIDE_URL = "itakeawaybiz://app.example/mrn?mrn_biz=waimaibiz&mrn_entry=shop-themeguide&mrn_component=shop-themeguide";

    /**
     * Int codes 1 to 4 whose names carry only their number, so any code that compares against them
     * depends on these exact values.
     */
    int TYPE_1 = 1;

    int TYPE_2 = 2;

    int TYPE_3 = 3;

    int TYPE_4 = 4;

    String KEY_THEME_ID = "key_theme_id";

    String KEY_THEME_VERSION = "key_theme_version";

    String PARAM_KEY_FROM_TYPE = "param_key_from_type";

    int MODE_1 = 1;

    int MODE_2 = 2;

    String PRODUCTS = "products";

    String KEY_CLIP_BITMAP = "key_clip_bitmap";

    int LEVEL_1 = 1;

    String SIGNBOARD_SELECT_TEMPLATE = "signboard_select_template";

    String CUSTOM = "custom";

    String CHARGE = "charge";

    // Analytics page (c_) and event (b_) ids
    final String TRACK_CODE_1 = "b_1ejn96fc";
    final String TRACK_CODE_2 = "b_tdqw1wxx";
    final String TRACK_CODE_3 = "c_fbybaq10";
    final String TRACK_CODE_4 = "c_waimai_e_58jyptvs";
    final String TRACK_CODE_5 = "b_waimai_e_zcoo5kf1_mc";
    final String TRACK_CODE_6 = "c_x6bhvw6y";
    final String TRACK_CODE_7 = "b_lpcnmexu";
    final String TRACK_CODE_8 = "b_fuqanx04";
    /**
     * Same string as PIC_URL, so a value written under either name is read back under the other.
     */
    String PIC_URL_KEY = "pic_url";
    String PIC_STATUS = "pic_status";
    String POI_ID = "poi_id";

    final String TRACK_CODE_9 = "c_ec0e16jk";
    final String TRACK_CODE_10 = "b_clc9764s";
    final String TRACK_CODE_11 = "b_rakbgiq5";
    final String TRACK_CODE_12 = "c_waimai_e_twfk0d65";
    final String TRACK_CODE_13 = "b_waimai_e_u4yx683z_mc";
    final String TRACK_CODE_14 = "b_waimai_e_t9nhqe56_mc";
    final String TRACK_CODE_15 = "b_waimai_e_hmxxvt1i_mc";
    final String TRACK_CODE_16 = "c_waimai_e_ne9one0e";
    final String TRACK_CODE_17 = "b_waimai_e_9cnbhrq9_mc";
    final String TRACK_CODE_18 = "b_waimai_e_vgy8nta6_mc";

    /**
     * Consecutive request codes 1000 to 1002; they must stay distinct so that results coming back
     * for different requests can be told apart.
     */
    int REQUEST_CODE_1000 = 1000;
    int REQUEST_CODE_1001 = 1001;
    int REQUEST_CODE_1002 = 1002;
    String KEY_POSITION = "key_position";
    /**
     * -1 is below every other int constant in this interface, all of which are 0 or greater, so it
     * cannot be mistaken for any of those codes.
     */
    int NO_VALUE = -1;

    final String TRACK_CODE_19 = "c_9zepy0et";
    final String TRACK_CODE_20 = "b_nr6ckbns";
    final String TRACK_CODE_21 = "b_od760q7m";
    final String TRACK_CODE_22 = "c_gj52o6x3";
    final String TRACK_CODE_23 = "b_raszbea3";
    final String TRACK_CODE_24 = "b_fwmcdu0a";
    final String TRACK_CODE_25 = "c_waodi28v";
    final String TRACK_CODE_26 = "b_cktoo7n4";
    final String TRACK_CODE_27 = "b_288ayf01";
    final String TRACK_CODE_28 = "c_sn7ywe7f";
    final String TRACK_CODE_29 = "b_zsqo0nmz";
    final String TRACK_CODE_30 = "b_3dv9mprd";
    final String TRACK_CODE_31 = "b_f1oqacyz";
    final String TRACK_CODE_32 = "b_xzom894g";
    final String TRACK_CODE_33 = "c_e6sf06ia";
    final String TRACK_CODE_34 = "b_l23vqhr9";
    final String TRACK_CODE_35 = "b_o1hff7rk";
    final String TRACK_CODE_36 = "c_rrexzm7b";
    final String TRACK_CODE_37 = "b_fu7yg38c";
    final String TRACK_CODE_38 = "b_ox00xe3f";
    final String TRACK_CODE_39 = "b_24grxs69";
    final String TRACK_CODE_40 = "b_eg1e9noj";

    /**
     * These two carry the same strings as CATEGORY_NAME and TEMPLATE_NAME, so each pair reads and
     * writes a single entry.
     */
    String CATEGORY_NAME_KEY = "category_name";
    String TEMPLATE_NAME_KEY = "template_name";
    String SIGNBOARD_THEME_CATEGORY_ID = "signboard_theme_category_id";

    final String TRACK_CODE_41 = "b_waimai_e_k1dvk1ir_mc";
    final String TRACK_CODE_42 = "b_waimai_e_efrz08om_mc";
    final String TRACK_CODE_43 = "c_waimai_e_paw7gp9n";
    final String TRACK_CODE_44 = "b_waimai_e_u109l4zk_mc";
    final String TRACK_CODE_45 = "b_waimai_e_3kdif7w0_mc";
    final String TRACK_CODE_46 = "b_waimai_e_o85yit6w_mc";

    int ORDER_TYPE_0 = 0;
    int ORDER_TYPE_1 = 1;
    int ORDER_TYPE_2 = 2;

    /**
     * These camelCase keys differ from the snake_case KEY_THEME_ID and KEY_THEME_VERSION, so a
     * value stored under one form is not found under the other.
     */
    String THEME_ID_PARAM = "themeID";
    /**
     * "themeVersion" is also the value of TEMPLATE_THEME_VERSION_KEY further down, so those two
     * names address the same entry.
     */
    String THEME_VERSION_PARAM = "themeVersion";
    String IS_PAY = "isPay";

    final String TRACK_CODE_47 = "c_waimai_e_vzyx6l9j";

    /**
     * TRACK_CODE_48 and TRACK_CODE_49 share one id stem and differ only in the _mv or _mc suffix.
     */
    final String TRACK_CODE_48 = "b_waimai_e_smblzo44_mv";
    final String TRACK_CODE_49 = "b_waimai_e_smblzo44_mc";
    final String TRACK_CODE_50 = "b_waimai_e_3o0j8i5a_mc";
    final String TRACK_CODE_51 = "b_waimai_e_tw5uylu6_mc";
    final String TRACK_CODE_52 = "b_waimai_e_hph9mo1w_mc";
    final String TRACK_CODE_53 = "c_waimai_e_9q417qxj ";
    final String TRACK_CODE_54 = "b_waimai_e_r0n50ibx_mc";
    final String TRACK_CODE_55 = "b_waimai_e_4athqkvk_mv";
    final String TRACK_CODE_56 = "b_waimai_e_vmw9ugz1_mc";

    String IS_THEME = "isTheme";
    String TEMPLATE_ID = "templateId";
    String FROM_FLUTTER = "fromFlutter";
    String SHOW_PREVIEW = "showPreview";
    /**
     * Event names that share the "wmb_" prefix; ADD_SIGNBOARD_SUCCESS_EVENT below follows the same
     * pattern.
     */
    String POSTER_PAY_SUCCESS_EVENT = "wmb_poster_pay_success";
    String ADD_POSTER_SUCCESS_EVENT = "wmb_add_poster_success";
    String DECORATION_TYPE = "decoration_type";
    String POSTER_SELECT_GOODS_PATH = "/shopDecoration/poster/selectGoods";
    /**
     * Two int codes, 0 and 1, kept apart from the TYPE and MODE codes even though their values
     * overlap.
     */
    int DECORATION_KIND_0  = 0;
    int DECORATION_KIND_1  = 1;
    String ADD_SIGNBOARD_SUCCESS_EVENT = "wmb_add_signboard_success";

    final String TRACK_CODE_57 = "c_waimai_e_do7x52zj";
    final String TRACK_CODE_58 = "b_waimai_e_s1sf93i8_mc";
    final String TRACK_CODE_59 = "c_waimai_e_4bzb4ksf";
    final String TRACK_CODE_60 = "b_waimai_e_5n91m27f_mc";
    final String TRACK_CODE_61 = "c_svg9gqkk";
    final String TRACK_CODE_62 = "b_waimai_e_0flnjl84_mc";
    final String TRACK_CODE_63 = "c_uzsgcsfd";
    final String TRACK_CODE_64 = "b_waimai_e_3tmbxsse_mc";
    final String TRACK_CODE_65 = "b_waimai_e_71par53j_mc";
    final String TRACK_CODE_66 = "b_waimai_e_yz4srday_mc";
    final String TRACK_CODE_67 = "b_waimai_e_m2z2i91c_mc";
    final String TRACK_CODE_68 = "b_waimai_e_16rz38q6_mc";
    final String TRACK_CODE_69 = "c_waimai_e_vyqjx0x2";
    final String TRACK_CODE_70 = "b_waimai_e_1cdqllzq_mc";
    final String TRACK_CODE_71 = "b_waimai_e_70ao0qqk_mc";
    final String TRACK_CODE_72 = "b_waimai_e_8lgq2yit_mc";
    final String TRACK_CODE_73 = "b_waimai_e_jh76alsl_mc";
    final String TRACK_CODE_74 = "b_waimai_e_gov6yyzm_mc";
    final String TRACK_CODE_75 = "b_waimai_e_ofq0ah0t_mc";
    final String TRACK_CODE_76 = "c_waimai_e_ayu7yt95";

    int SIZE_750 = 750;

    final String SHOW_STATUS = "showStatus";

    //主题模板版本号
    final String TEMPLATE_THEME_VERSION_KEY = "themeVersion";
    //模板的版本号
    final String TEMPLATE_VERSION = "templateVersion";
    final String IS_SIGNAGE = "isSignage";
    final String IS_SPECIAL_SIGN = "isSpecialSign";
    final String TYPE_FROM_FLUTTER = "typeFromFlutter";

    final String DATA_KEY = "data";
    final String IMAGE_URL_KEY = "image_url";

    final int SIZE_288 = 288;
    final int SIZE_720 = 720;
    final int SIZE_240 = 240;

    final String MATERIAL_TYPE_KEY = "mMaterialType";
    final String POSTER_SELECT_TEMPLATE = "poster_select_template";



    final String BASE_PATH = "/shopDecoration";

    /**
     * Built by compile-time concatenation, so this evaluates to "/shopDecoration/bossRecommend"
     * and follows any change made to BASE_PATH.
     */
    final String BOSS_RECOMMEND_PATH = BASE_PATH + "/bossRecommend";

    final String BOSS_RECOMMEND_GUIDE_PATH = BASE_PATH + "/bossRecommendGuide";

    final String SHOP_SHOW_PATH = BASE_PATH + "/shopShow";
    final String POSTER_GUIDE_PATH = BASE_PATH + "/posterGuide";
    /**
     * Evaluates to "/shopDecoration/addPoster"; ADD_POSTER_ALBUM_PATH above is this same string
     * with "/album" appended, although it is written as a separate literal.
     */
    final String ADD_POSTER_PATH = BASE_PATH + "/addPoster";
    final String POSTER_LIST_PATH = BASE_PATH + "/poster/list";
    final String POSTER_DETAIL_PATH = BASE_PATH + "/poster/detail";

    /**
     * These three routes sit under "/shop" rather than under BASE_PATH, so they are spelled out in
     * full.
     */
    String SHOP_SIGN_PHOTO_PATH = "/shop/shopSign/photo";
    String SIGN_TEMPLATE_PATH = "/shop/signTemplate";
    String SIGN_ONLINE_MAKE_PATH = "/shop/signOnlineMake";

    /**
     * Poster keys that use the same "key_" prefix as the KEY_ fields above; each string is
     * distinct, so each key names its own entry.
     */
    String POSTER_BUY_PARAMS_KEY = "key_poster_buy_params";
    String POSTER_NEED_BUY_THEME_KEY = "key_poster_need_buy_theme";
    String POSTER_ID_KEY = "key_poster_id";
    String POSTER_LOCAL_IMAGE_KEY = "key_poster_local_image";
    String POSTER_IMAGE_URL_KEY = "key_poster_image_url";
    String LOCAL_POSTER_KEY = "key_local_poster";
}
