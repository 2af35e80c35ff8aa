/*
 * Names the boolean switches kept in the JSON that HornConfig.getConfigJson returns and reads them
 * on demand. Each lookup calls getConfigJson again rather than caching it here. Callers choose the
 * default for a missing config or key: getSwitch takes it as an argument, and isSwitchOn fixes it
 * at true.
 */
package com.sankuai.meituan.retail.common.control;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONObject;

/**
 * 用于对一些微调需求进行开关控制
 */

public final class SwitchConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6794886114846541036L);
    }
    /**
     * 商品列表是否改版
     */
    public static final String PRODUCT_LIST_DEGREE_SWITCH = "switch_retail_product_list_degree";

    /**
     * 同步编辑混合开发相关
     */
    public static final String PM_MIX_DEGREE_SWITCH = "switch_retail_pm_mix_degree";

    /***
     * 草稿箱功能
     */
    public static final String PRODUCT_DRAFT_DEGREE_SWITCH = "switch_retail_product_draft_degree";

    /**
     * Like every key here, only a JSON field name; whether it defaults to on depends on whether
     * the reader calls getSwitch or isSwitchOn.
     */
    public static final String PRODUCT_LIST_SPU_PARALLEL_DEGREE_SWITCH = "switch_retail_product_list_spu_parallel_degree";

    public static final String PRODUCT_LIST_LAUNCH_OPT_DEGREE_SWITCH = "switch_retail_product_list_launch_opt_degree";

    /**
     * 商品列表卡片化
     */
    public static final String PRODUCT_LIST_CARD_DEGREE_SWITCH = "switch_retail_product_list_card_degree";

    /**
     * 全量查询，用于AB测无历史包袱升级速度
     */
    public static final String QUERY_TOTAL_SWITCH = "switch_query_total";

    /**
     * 快答机器人-打开
     */
    public static final String ALITA_OPEN_SWITCH = "switch_alita_open";

    /**
     * 快答机器人-智能打开
     */
    public static final String ALITA_INTENSIVE_OPEN_SWITCH = "switch_alita_intensive_open";

    /**
     * 智能回复
     */
    public static final String SMART_REPLY_SWITCH = "smart_reply_switch";

    /**
     * 智能回复-进入会话自动打开
     */
    public static final String AUTO_OPEN_SMART_REPLY_VIEW = "automatically_open_smart_reply_view";

    /**
     * mrn预加载
     */
    public static final String PRELOAD_MRN_SWITCH = "switch_preload_mrn";
    /**
     * 图片改版
     */
    public static final String FLUTTER_PICTURE_DEGREE_SWITCH = "switch_retail_flutter_picture_degree";

    /**
     * 插件化相关
     */
    public static final String REPORT_SYNC_SWITCH = "switch_report_sync";

    /**
     * 上报相关
     */
    public static final String REPORT_ERROR_SWITCH = "switch_report_error";

    public static final String PRODUCT_CORRECT_DEGREE_SWITCH = "switch_retail_product_correct_degree";

    public static final String PRODUCT_LOADING_DEGREE_SWITCH = "switch_retail_product_loading_degree";
    /**
     * 商品预处理相关
     */
    public static final String PICTURE_BEAUTIFY_DEGREE_SWITCH = "switch_retail_picture_beautify_degree";
    /**
     * 商品识别相关
     */
    public static final String IMAGE_LOAD_RESULT_SWITCH = "switch_retail_image_load_result";


    /**
     * Prefixes differ between keys (switch_, switch_retail_ or none); lookups use each string
     * exactly as written.
     */
    public static final String IM_MRN_SETTINGS_ACTIVITY_OPEN = "im_mrn_settings_activity_open";
    /**
     * 使用会话订单量
     */
    public static final String IM_USER_ORDER_COUNT_SWITCH = "switch_im_user_order_count";
    /**
     * 使用用户评价改版
     */
    public static final String RETAIL_COMMENT_SWITCH = "switch_retail_comment";
    /**
     * toast中添加时间
     */
    public static final String RECORD_TIME_SWITCH = "switch_record_time";

    /**
     * 记录页图片加载失败
     */
    public static final String RECORD_PAGE_IMAGE_LOAD_FAIL_SWITCH = "switch_retail_record_page_image_load_fail";

    /**
     * toast上报追加
     */
    public static final String TOAST_APPEND_SWITCH = "switch_toast_append_switch";
    /**
     * 新打印服务
     */
    public static final String NEW_PRINT_SERVICE_SWITCH = "switch_retail_new_print_service";

    /**
     * 完成页上报追加extra_info
     */
    public static final String CREATE_DONE_REPORT_EXTRA_INFO_SWITCH = "switch_retail_create_done_report_extra_info";

    public static final String PRE_SALE_SWITCH = "switch_retail_pre_sale";

    public static final String SCREEN_SHOT_SHARE_SWITCH = "switch_retail_screen_shot_share";

    /**
     * Fargo预加载
     */
    public static final String FARGO_SWITCH = "switch_retail_fargo";

    public static final String PRODUCT_MAX_PRICE_DIALOG_DEGREE_SWITCH = "switch_retail_product_max_price_dialog_degree";

    public static final String EDIT_PAGE_REMOVE_HORN_DEGREE_SWITCH = "switch_retail_edit_page_remove_horn_degree";

    /**
     * 商品列表头部改版
     */
    public static final String PRODUCT_LIST_LAYOUT_DEGREE_SWITCH = "switch_retail_product_list_layout_degree";

    /**
     * 摄像头结果界面改版
     */
    public static final String SCAN_RESULT_DEGREE_SWITCH = "switch_retail_scan_result_degree";

    /**
     * 商品列表页和搜索页Top区域：文字输入搜索入口、语音入口改版
     */
    public static final String PRODUCT_LIST_TOP_MENU_DEGREE_SWITCH = "switch_retail_product_list_top_menu_degree";

    /**
     * With no config JSON the given default is returned as is, so every key reads its default
     * until a config exists.
     */
    public static boolean getSwitch(String key, boolean switchOn) {
        JSONObject horn = HornConfig.getConfigJson();
        if (horn == null) {
            return switchOn;
        }
        // optBoolean also accepts the strings "true" and "false" in any case; a missing key or any
        // other value, such as 1, yields the default.
        return horn.optBoolean(key, switchOn);
    }

    /**
     * Defaults to on: a key turns off only when the config holds false for it. CommentPageRouter
     * reads RETAIL_COMMENT_SWITCH this way.
     */
    public static boolean isSwitchOn(String key) {
        return getSwitch(key, true);
    }
}
