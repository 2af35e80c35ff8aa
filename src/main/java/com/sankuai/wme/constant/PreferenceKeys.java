/*
 * Collects key strings, together with a few plain int values. Stored data such as polling and
 * login times, order sync markers, upload times, guide display dates, video and food-edit flags,
 * sound and call options, and older store ids is read and written under these keys. The writer and
 * the reader must use the same constant, because data is found only under its exact key. The key
 * values come in mixed forms: lower-case key_ strings, upper-case KEY_ strings, a pref_ string and
 * bare names. A key's text therefore cannot be worked out from its field name.
 */
package com.sankuai.wme.constant;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PreferenceKeys {
    /**
     * This field is public, static and not final. It starts as null, and nothing in this class
     * reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // This block runs once, when the class is initialized. Reading an inlined key constant
        // does not trigger it.
        Paladin.record(-437152344814227166L);
    }

    /**
     * The three solve-polling key values contain show twice, as in key_show_show_. Code must use
     * these constants rather than a retyped string, or it will look under a different key.
     */
    public static final String showSolvePolling = "key_show_show_solve_polling";
    public static final String lastShowSolvePollingTime = "key_last_show_show_solve_polling_time";
    public static final String showSolvePollingTimes = "key_show_show_solve_polling_times";
    public static final String brookHost = "key_brook_host";
    public static final String unreadMessageCount = "key_unread_message_count";
    public static final String pollingTime = "key_polling_time";
    public static final String pollingSuccessTime = "key_polling_success_time";
    public static final String loginSuccessTime = "key_login_success_time";
    public static final String lastFingerprintReportDay = "key_last_fingerprint_report_day";
    public static final String filePop = "key_file_pop";
    public static final String dianPingServiceUrl = "key_dian_ping_service_url";
    public static final String signProductTip = "key_sign_product_tip";
    public static final String orderSyncCtime = "key_order_sync_ctime";
    public static final String orderSyncUtime = "key_order_sync_utime";
    public static final String orderSyncDayseq = "key_order_sync_dayseq";
    /**
     * lastPollingTime has no key_ prefix, so it is a separate key from pollingTime and
     * pollingSuccessTime above.
     */
    public static final String lastPollingTime = "last_polling_time";
    public static final String validArgs = "key_valid_args";

    public static final String appStartCount = "key_app_start_count";

    /**
     * countLimit sits next to appStartCount, but it is a plain int of 20, not a key string.
     */
    public static final int countLimit = 20;

    public static final String openGprsTipDismissedByUser = "key_open_gprs_tip_dismissed_by_user";

    // 配送运力跳转红点
    public static final String upgradeDeliveryTips = "key_upgrade_delivery_tips";

    public static final String grantNotificationGuideShowDate = "key_grant_notification_guide_show_date";

    // 连续拒单提醒
    public static final String orderCancelCount = "key_order_cancel_count";
    /**
     * orderCancelCount and orderCancelCountTime are two distinct keys.
     */
    public static final String orderCancelCountTime = "key_order_cancel_count_time";

    //客服协助
    public static final String refundImgUpdateTime = "key_refund_img_update_time";
    public static final String refundImgList = "key_refund_img_list";

    // 自动接单是否保持亮屏
    public static final String autoAcceptOrderKeepScreen = "key_auto_accept_order_keep_screen";
    public static final String lastUploadTime = "key_last_upload_time";
    public static final String lastUploadDeviceInfoTime = "key_last_upload_device_info_time";
    /**
     * uploadGapTime is stored under its own key, beside the two last-upload time keys.
     */
    public static final String uploadGapTime = "key_upload_gap_time";

    public static final String lastBrightDeviceNetworkResult = "key_last_bright_device_network_result";
    public static final String imUnReplyAlertTimeStamp = "key_im_un_reply_alert_time_stamp";
    public static final String preloadUrl = "key_preload_url";
    /**
     * offlinePackageSwitch has no prefix, and its value is the same text as its field name.
     */
    public static final String offlinePackageSwitch = "offlinePackageSwitch";

    public static final String clickedPrepareFood = "key_clicked_prepare_food";
    /**
     * The video and picture keys use upper-case KEY_ and VIDEO_ forms, unlike the lower-case
     * clickedPrepareFood just above.
     */
    public static final String videoFoodTip = "KEY_VIDEO_FOOD_TIP";
    public static final String videoPublicityEditFood = "KEY_VIDEO_PUBLICITY_EDITFOOD";
    public static final String videoPublicityNewFood = "KEY_VIDEO_PUBLICITY_NEWFOOD";
    /**
     * videoOpenSwitch has no KEY_ prefix, unlike the video keys next to it.
     */
    public static final String videoOpenSwitch = "VIDEO_OPEN_SWITCH";
    public static final String addFoodPicture = "KEY_ADD_FOOD_PICTURE";
    //天网挂载web host
    public static final String webHost = "webHost";

    //编辑商品图片引导
    public static final String videoUploadEntry = "video_upload_entry";
    public static final String editFoodPageSaveAction = "edit_food_page_save_action";
    public static final String editFoodListGuidence = "edit_food_list_guidence";
    public static final String editFoodFreeNotice = "edit_food_free_notice";

    /**
     * showCategoryLoadingSwitch and the edit-food keys above are bare lower-case names without
     * key_.
     */
    public static final String showCategoryLoadingSwitch = "show_category_loading_switch";

    //已签署新版签回协议弹窗弹窗时间
    public static final String licenseSignedShowDate = "key_license_signed_show_date";
    /**
     * topTabServiceClicked and topTabServiceUnread are bare lower-case keys without the key_
     * prefix.
     */
    public static final String topTabServiceClicked = "top_tab_service_clicked";
    public static final String topTabServiceUnread = "top_tab_service_unread";

    //遍历检查开关和过期时间
    public static final String chainMonitorSwitch = "key_chain_monitor_switch";
    /**
     * clipSignboard uses the upper-case KEY_ form.
     */
    public static final String clipSignboard = "KEY_CLIP_SIGNBOARD";

    // MRN 测试页面路由
    public static final String mrnTestUrl = "itakeawaybiz://shopapi.example/mrn?" +
            "mrn_biz=waimaibiz&" +
            "mrn_entry=testData&" +
            "mrn_component=testData";

    /**
     * imSound and soundTypeImNoticeTwice below both use the lower-case key_ form.
     */
    public static final String imSound = "key_im_sound";

    /*
     * 当前声音方案是否为加强提醒，用于区分通用声音方案以及加强提醒声音方案
     */
    public static final String soundTypeImNoticeTwice = "key_sound_type_im_notice_twice";

    /*
    * 是否已切换到订单顶部tab的标志位，0代表未展示过
    */
    public static final String newPageGuideOrderBalance = "new_page_guide_order_balance";

    //隐私号通话方式，0：拨打授权手机号，1:保护号码
    public static final String privacyCallWay= "privacy_call_way";
    //榜单改版内容提醒
    public static final String rateChangeRemind= "rate_change_remind";
    //强化评分指引时间
    public static final String enhanceRateLastRemindDate= "enhance_rate_last_remind_date";
    //后台电话音量开关
    public static final String bgVoiceSwitch= "bg_voice_switch";
    /**
     * modeZero, modeOne and modeTwo are plain int values 0, 1 and 2, not keys.
     */
    public static final int modeZero = 0;
    public static final int modeOne = 1;
    public static final int modeTwo = 2;
    //出餐提醒开关AB实验
    public static final String newBlockDiningTip = "new_block_dining_tip";
    //氛围音动画播放AB实验
    public static final String newAtmosDialogShow = "new_atmos_dialog_show";


    /*************************变现平台**********************/
    public static final String actionBatteryChanged = "KEY_ACTION_BATTERY_CHANGED";

    /**
     * 出餐商品数
     */
    public static final String actionNotifyChanged = "KEY_ACTION_NOTIFY_CHANGED";

    /**
     * Android营销推荐
     */
    public static final String androidRecommendData = "android_recommend_data";


    /** 旧版订单相关id*/
    //门店id
    public static final String oldPoiId = "KEY_OLD_POI_ID";
    //营业状态
    public static final String oldPoiStatus = "KEY_OLD_POI_STATUS";
    //新店、废弃店、暂停店
    public static final String oldPoiRestType = "KEY_OLD_POI_REST_TYPE";
    //当前门店非营业是否已经展示一次 only once（老版本）
    public static final String hasShowNoWeighted = "KEY_HAS_SHOW_NO_WEIGHTED";
    //当前门店非营业超过一个月，已经展示指引一次
    public static final String hasShowWeightedOutOfDateGuideTime = "KEY_HAS_SHOW_WEIGHTED_OUT_OF_DATE_GUIDE_TIME";
    //上次弹出轮询设备异常的时刻
    public static final String lastAlertPollingUnnormalDialogTime = "key_last_alert_polling_unnormal_dialog_time";
    //是否在索单列表中忽略显示tip
    public static final String tiplistIgnorShow = "key_tiplist_ingor_show";
    /**
     * bindPhone is upper case with KEY_, like the old store keys above it.
     */
    public static final String bindPhone = "KEY_BIND_PHONE";
    /**
     * expandSwitch is the only key in this class with a pref_ prefix.
     */
    public static final String expandSwitch = "pref_expand_switch";
    //退款双重确认：同意退款记录时间戳
    public static final String rejectRefundTimestamp = "reject_refund_timestamp";
    /**
     * requestAudioTimestamp has no key_ prefix, like rejectRefundTimestamp above it.
     */
    public static final String requestAudioTimestamp = "request_audio_timestamp";
}
