/*
 * Keys, source-type codes and route paths for the retail video flow. The MRN and native paths are
 * built by prefixing RETAIL_PATH, so each resolves at compile time to a string such as
 * /retail/food/video/local. The Flutter choose path has no leading slash. Selected-video and
 * preview keys come in pairs, a plain key and a json_ variant.
 */
package com.sankuai.meituan.retail.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface RetailVideoConstant {
    String SPU_ID_KEY_VIDEO = "spu_id";
    String ST_SPU_ID_KEY = "st_spu_id";
    String PATH_KEY = "path_key";
    String SELECTED_PRODUCT_LIST_KEY = "key_selected_product_list";

    //入口来源类型
    @Retention(RetentionPolicy.SOURCE)
    @interface STATUS_ENUM {}
    /**
     * The STATUS_ENUM annotation above is empty; these source-type codes are fields of the
     * interface itself, not members of the annotation.
     */
    int SOURCE_TYPE_ZERO = 0;//编辑入口
    int SOURCE_TYPE_ONE = 1;//新建入口
    int SOURCE_TYPE_TWO = 2;//相关菜品入口
    int SOURCE_TYPE_THREE = 3;//活动入口

    /**
     * The _ALT codes repeat 1 to 3, so SOURCE_TYPE_ONE_ALT equals SOURCE_TYPE_ONE, and so on for
     * two and three.
     */
    int SOURCE_TYPE_ONE_ALT = 1;
    int SOURCE_TYPE_TWO_ALT = 2;
    int SOURCE_TYPE_THREE_ALT = 3;

    /**
     * Common prefix of the route paths below; changing it moves every one of them.
     */
    String RETAIL_PATH = "/retail";

    //mrn页面 首页
    String FREE_SHOOT_PATH = RETAIL_PATH + "/video/freeShoot";
    /**
     * This path resolves to /retail/food/video/videoManagerActivity.
     */
    String VIDEO_MANAGER_PATH = RETAIL_PATH + "/food/video/videoManagerActivity";
    String VIDEO_ADVICE_PATH = RETAIL_PATH + "/food/video/videoAdviceActivity";
    String VIDEO_CHOOSE_PATH = RETAIL_PATH + "/food/video/VideoChooseActivity";
    String RELATION_FOOD_PATH = RETAIL_PATH + "/food/RelationFoodActivity";
    String EDIT_VIDEO_PATH = RETAIL_PATH + "/food/video/editVideoActivity";
    String PREVIEW_VIDEO_PATH = RETAIL_PATH + "/food/video/previewVideoActivity";
    String LOCAL_VIDEO_PATH = RETAIL_PATH + "/food/video/local";

    //flutter页面
    String VIDEO_MANAGE_PATH = RETAIL_PATH + "/video/manage";

    //flutter相关菜品页面 url
    String RELATED_FOOD_FLUTTER_URL = "itakeawaybiz://main-api.example/mtf?mtf_page=flap&flap_id=retail_video_relate_food&flap_entry=RetailVideoRelateFoodPage&moduleName=reco_sc_e_flutter";

    /**
     * The native selection paths share the /retail/food/video prefix with the MRN paths above.
     */
    String VIDEO_SELECT_NATIVE_PATH = RETAIL_PATH + "/food/video/VideoSelectNative";
    String LOCAL_VIDEO_SELECT_NATIVE_PATH = RETAIL_PATH + "/food/video/LocalVideoSelectNative";

    /***
     * 以RETAIL_PATH开头的真实地址为  /rn_retail/_bundle_/rn_retail-リVideoChooseActivity
     * 路由跳转统一去除“/”，不然路由跳转不生效,VIDEO_CHOOSE_PATH 为mrn的路径，VIDEO_CHOOSE_RELATIVE_PATH 为flutter的路径
     *
     */
    String VIDEO_CHOOSE_RELATIVE_PATH = "retail/video/choose";
    /**
     *  视频存储key
     */
    String LOCAL_VIDEO_SELECT_KEY = "local_video_select_key";
    /**
     * Each SELECT and VIEW_PREVIEW key has a twin with json in its value, so the two forms are
     * stored under separate keys.
     */
    String SELECT_VIDEO_KEY = "select_video_key";
    String SELECT_VIDEO_JSON_KEY = "select_video_json_key";
    String VIEW_PREVIEW_KEY = "view_preview_key";
    String VIEW_PREVIEW_JSON_KEY = "view_preview_json_key";
    String VIDEO_MODIFY_KEY = "video_modify_key";
    String FLUTTER_VIDEO_MODIFY_KEY = "flutter_video_modify_key";
    /**
     * The value is plain position, without the _key suffix that most keys here use.
     */
    String POSITION_KEY = "position";
    String VIDEO_IS_SP_KEY = "video_is_sp_key";
    String VIDEO_SP_OPTIONAL_KEY = "video_sp_optional_key";
    /**
     * Uses a key_ prefix, unlike the _key suffix of the keys above.
     */
    String VIDEO_ID_KEY = "key_video_id";
    String RELATED_PRODUCT_LIST_KEY = "key_related_product_list";
}
