package com.sankuai.meituan.retail.mrn.plugin;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.LayoutRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Groups resource ids for plugin code into three nested classes. Every field except
 * changeQuickRedirect is a static final int set from a constant expression, so javac copies the
 * number into each class that reads it. After an id changes, those readers must be recompiled, or
 * they keep the old number.
 */
public final class PluginResourceIds {

  // region 定义 PluginLayoutResource 常量（带 @LayoutRes 注解，按资源 id 命名）
  public static final class LayoutResIds {
    /**
     * Each name is "layout" plus its value in hex, in Android's 0xPPTTEEEE id layout: package byte
     * 0x7f, type byte 0x0f and the entry number in the low 16 bits. For example, 0x7f0f0002 =
     * 0x7f0f0000 (2131689472) + 2 = 2131689474. A new field must keep its name and value in step.
     */
    @LayoutRes
    public static final int layout7f0f0002 = 2131689474;
    @LayoutRes
    public static final int layout7f0f012c = 2131689772;
    @LayoutRes
    public static final int layout7f0f012d = 2131689773;
    @LayoutRes
    public static final int layout7f0f012e = 2131689774;
    @LayoutRes
    public static final int layout7f0f012f = 2131689775;
    @LayoutRes
    public static final int layout7f0f0130 = 2131689776;
    @LayoutRes
    public static final int layout7f0f0131 = 2131689777;
    @LayoutRes
    public static final int layout7f0f0132 = 2131689778;
    @LayoutRes
    public static final int layout7f0f0133 = 2131689779;
    @LayoutRes
    public static final int layout7f0f0134 = 2131689780;
    @LayoutRes
    public static final int layout7f0f0135 = 2131689781;
    @LayoutRes
    public static final int layout7f0f0136 = 2131689782;
    @LayoutRes
    public static final int layout7f0f0137 = 2131689783;
    @LayoutRes
    public static final int layout7f0f0138 = 2131689784;
    /**
     * The entry numbers jump back here, from 0x0138 to 0x0105. Declaration order has no effect on
     * any value, so fields can be reordered or grouped freely. Each entry number appears once in
     * this class; a second name with the same value would refer to the same layout.
     */
    @LayoutRes
    public static final int layout7f0f0105 = 2131689733;
    @LayoutRes
    public static final int layout7f0f0106 = 2131689734;
    @LayoutRes
    public static final int layout7f0f0107 = 2131689735;
    @LayoutRes
    public static final int layout7f0f0108 = 2131689736;
    @LayoutRes
    public static final int layout7f0f0109 = 2131689737;
    @LayoutRes
    public static final int layout7f0f010a = 2131689738;
    @LayoutRes
    public static final int layout7f0f010b = 2131689739;
    @LayoutRes
    public static final int layout7f0f010c = 2131689740;
    @LayoutRes
    public static final int layout7f0f010d = 2131689741;
    @LayoutRes
    public static final int layout7f0f010e = 2131689742;
    @LayoutRes
    public static final int layout7f0f010f = 2131689743;
    @LayoutRes
    public static final int layout7f0f0110 = 2131689744;
    @LayoutRes
    public static final int layout7f0f0111 = 2131689745;
    @LayoutRes
    public static final int layout7f0f0112 = 2131689746;
    @LayoutRes
    public static final int layout7f0f0113 = 2131689747;
    @LayoutRes
    public static final int layout7f0f0114 = 2131689748;
    @LayoutRes
    public static final int layout7f0f0115 = 2131689749;
    @LayoutRes
    public static final int layout7f0f0116 = 2131689750;
    @LayoutRes
    public static final int layout7f0f0117 = 2131689751;
    @LayoutRes
    public static final int layout7f0f0118 = 2131689752;
    @LayoutRes
    public static final int layout7f0f0119 = 2131689753;
    @LayoutRes
    public static final int layout7f0f011a = 2131689754;
    @LayoutRes
    public static final int layout7f0f011b = 2131689755;
    @LayoutRes
    public static final int layout7f0f011c = 2131689756;
    @LayoutRes
    public static final int layout7f0f011d = 2131689757;
    @LayoutRes
    public static final int layout7f0f011e = 2131689758;
    /**
     * Entries 0x0006 to 0x001a are spread through the list, not kept in one run. Check the whole
     * class for a number before adding it, since the compiler won't flag two fields with the same
     * value.
     */
    @LayoutRes
    public static final int layout7f0f0006 = 2131689478;
    @LayoutRes
    public static final int layout7f0f0153 = 2131689811;
    @LayoutRes
    public static final int layout7f0f0154 = 2131689812;
    @LayoutRes
    public static final int layout7f0f0155 = 2131689813;
    @LayoutRes
    public static final int layout7f0f0156 = 2131689814;
    @LayoutRes
    public static final int layout7f0f0157 = 2131689815;
    @LayoutRes
    public static final int layout7f0f0158 = 2131689816;
    @LayoutRes
    public static final int layout7f0f0159 = 2131689817;
    @LayoutRes
    public static final int layout7f0f015a = 2131689818;
    @LayoutRes
    public static final int layout7f0f015b = 2131689819;
    @LayoutRes
    public static final int layout7f0f015c = 2131689820;
    @LayoutRes
    public static final int layout7f0f015d = 2131689821;
    @LayoutRes
    public static final int layout7f0f015e = 2131689822;
    @LayoutRes
    public static final int layout7f0f015f = 2131689823;
    @LayoutRes
    public static final int layout7f0f0160 = 2131689824;
    @LayoutRes
    public static final int layout7f0f0161 = 2131689825;
    @LayoutRes
    public static final int layout7f0f0162 = 2131689826;
    @LayoutRes
    public static final int layout7f0f0163 = 2131689827;
    @LayoutRes
    public static final int layout7f0f0164 = 2131689828;
    @LayoutRes
    public static final int layout7f0f0165 = 2131689829;
    @LayoutRes
    public static final int layout7f0f0166 = 2131689830;
    @LayoutRes
    public static final int layout7f0f0167 = 2131689831;
    @LayoutRes
    public static final int layout7f0f0168 = 2131689832;
    @LayoutRes
    public static final int layout7f0f0169 = 2131689833;
    @LayoutRes
    public static final int layout7f0f016a = 2131689834;
    @LayoutRes
    public static final int layout7f0f016b = 2131689835;
    @LayoutRes
    public static final int layout7f0f016c = 2131689836;
    @LayoutRes
    public static final int layout7f0f0139 = 2131689785;
    @LayoutRes
    public static final int layout7f0f013a = 2131689786;
    @LayoutRes
    public static final int layout7f0f013b = 2131689787;
    @LayoutRes
    public static final int layout7f0f013c = 2131689788;
    @LayoutRes
    public static final int layout7f0f013d = 2131689789;
    @LayoutRes
    public static final int layout7f0f013e = 2131689790;
    @LayoutRes
    public static final int layout7f0f013f = 2131689791;
    @LayoutRes
    public static final int layout7f0f0140 = 2131689792;
    @LayoutRes
    public static final int layout7f0f0141 = 2131689793;
    @LayoutRes
    public static final int layout7f0f0142 = 2131689794;
    @LayoutRes
    public static final int layout7f0f0143 = 2131689795;
    @LayoutRes
    public static final int layout7f0f0144 = 2131689796;
    @LayoutRes
    public static final int layout7f0f0145 = 2131689797;
    @LayoutRes
    public static final int layout7f0f0146 = 2131689798;
    @LayoutRes
    public static final int layout7f0f0147 = 2131689799;
    @LayoutRes
    public static final int layout7f0f0148 = 2131689800;
    @LayoutRes
    public static final int layout7f0f0149 = 2131689801;
    @LayoutRes
    public static final int layout7f0f014a = 2131689802;
    @LayoutRes
    public static final int layout7f0f014b = 2131689803;
    @LayoutRes
    public static final int layout7f0f014c = 2131689804;
    @LayoutRes
    public static final int layout7f0f014d = 2131689805;
    @LayoutRes
    public static final int layout7f0f014e = 2131689806;
    @LayoutRes
    public static final int layout7f0f014f = 2131689807;
    @LayoutRes
    public static final int layout7f0f0150 = 2131689808;
    @LayoutRes
    public static final int layout7f0f0151 = 2131689809;
    @LayoutRes
    public static final int layout7f0f0152 = 2131689810;
    @LayoutRes
    public static final int layout7f0f0007 = 2131689479;
    /**
     * 0x0187 is entry 391: 2131689472 + 391 = 2131689863. The same sum checks any field in this
     * class against its name.
     */
    @LayoutRes
    public static final int layout7f0f0187 = 2131689863;
    @LayoutRes
    public static final int layout7f0f0188 = 2131689864;
    @LayoutRes
    public static final int layout7f0f016d = 2131689837;
    @LayoutRes
    public static final int layout7f0f016e = 2131689838;
    @LayoutRes
    public static final int layout7f0f016f = 2131689839;
    @LayoutRes
    public static final int layout7f0f0170 = 2131689840;
    @LayoutRes
    public static final int layout7f0f0171 = 2131689841;
    @LayoutRes
    public static final int layout7f0f0172 = 2131689842;
    @LayoutRes
    public static final int layout7f0f0173 = 2131689843;
    @LayoutRes
    public static final int layout7f0f0174 = 2131689844;
    @LayoutRes
    public static final int layout7f0f0175 = 2131689845;
    @LayoutRes
    public static final int layout7f0f0176 = 2131689846;
    @LayoutRes
    public static final int layout7f0f0177 = 2131689847;
    @LayoutRes
    public static final int layout7f0f0178 = 2131689848;
    @LayoutRes
    public static final int layout7f0f0179 = 2131689849;
    @LayoutRes
    public static final int layout7f0f017a = 2131689850;
    @LayoutRes
    public static final int layout7f0f017b = 2131689851;
    @LayoutRes
    public static final int layout7f0f017c = 2131689852;
    @LayoutRes
    public static final int layout7f0f017d = 2131689853;
    @LayoutRes
    public static final int layout7f0f017e = 2131689854;
    @LayoutRes
    public static final int layout7f0f017f = 2131689855;
    @LayoutRes
    public static final int layout7f0f0180 = 2131689856;
    @LayoutRes
    public static final int layout7f0f0181 = 2131689857;
    @LayoutRes
    public static final int layout7f0f0182 = 2131689858;
    @LayoutRes
    public static final int layout7f0f0183 = 2131689859;
    @LayoutRes
    public static final int layout7f0f0184 = 2131689860;
    @LayoutRes
    public static final int layout7f0f0185 = 2131689861;
    @LayoutRes
    public static final int layout7f0f0186 = 2131689862;
    @LayoutRes
    public static final int layout7f0f0008 = 2131689480;
    @LayoutRes
    public static final int layout7f0f0009 = 2131689481;
    @LayoutRes
    public static final int layout7f0f000a = 2131689482;
    @LayoutRes
    public static final int layout7f0f000b = 2131689483;
    @LayoutRes
    public static final int layout7f0f000c = 2131689484;
    @LayoutRes
    public static final int layout7f0f000d = 2131689485;
    @LayoutRes
    public static final int layout7f0f000e = 2131689486;
    @LayoutRes
    public static final int layout7f0f000f = 2131689487;
    @LayoutRes
    public static final int layout7f0f0010 = 2131689488;
    @LayoutRes
    public static final int layout7f0f0011 = 2131689489;
    @LayoutRes
    public static final int layout7f0f0012 = 2131689490;
    @LayoutRes
    public static final int layout7f0f0013 = 2131689491;
    @LayoutRes
    public static final int layout7f0f0014 = 2131689492;
    @LayoutRes
    public static final int layout7f0f0015 = 2131689493;
    @LayoutRes
    public static final int layout7f0f0016 = 2131689494;
    @LayoutRes
    public static final int layout7f0f0017 = 2131689495;
    @LayoutRes
    public static final int layout7f0f0018 = 2131689496;
    @LayoutRes
    public static final int layout7f0f0019 = 2131689497;
    @LayoutRes
    public static final int layout7f0f001a = 2131689498;
  }
  // endregion 定义 PluginLayoutResource 常量

  // region 定义 PluginMenuIntegerResourceId 常量（带 @IntegerRes 注解）
  public static final class MenuIntegerIds {
    /**
     * This is the only non-final field here, so it is not a compile-time constant and is read at
     * run time, not inlined. As a static reference it starts as null until something assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Values are the app's generated menu ids, named by camel-casing the menu resource name as it
     * stands, e.g. retail_men_upload -> retailMenUpload. R is imported from the same package
     * spelled out here, so the fully qualified form and the short R form name one class and can be
     * mixed.
     */
    @IntegerRes
    public static final int menuSure =
            com.sankuai.meituan.meituanwaimaibusiness.R.menu.menu_sure;
    @IntegerRes
    public static final int menuAddFood = com.sankuai.meituan.meituanwaimaibusiness.R.menu.menu_add_food;
    @IntegerRes
    public static final int retailMenuAddFood = com.sankuai.meituan.meituanwaimaibusiness.R.menu.retail_menu_add_food;
    @IntegerRes
    public static final int preOrder =com.sankuai.meituan.meituanwaimaibusiness.R.menu.pre_order;
    @IntegerRes
    public static final int refreshMap = com.sankuai.meituan.meituanwaimaibusiness.R.menu.refresh_map;
    @IntegerRes
    public static final int menuDeleteVideo = com.sankuai.meituan.meituanwaimaibusiness.R.menu.menu_delete_video;
    @IntegerRes
    public static final int menuRemoveVideo = com.sankuai.meituan.meituanwaimaibusiness.R.menu.menu_remove_video;
    /**
     * From here on the short R form is used; it is the same class as the qualified R.menu above,
     * so the values match.
     */
    @IntegerRes
    public static final int retailClipSignBoardSubmit = R.menu.retail_clip_sign_board_submit;
    @IntegerRes
    public static final int retailImMenuSave = R.menu.retail_im_menu_save;

    @IntegerRes
    public static final int retailImMenuPublish = R.menu.retail_im_menu_publish;
    @IntegerRes
    public static final int retailImChatQuickReplyEdit = R.menu.retail_im_chat_quick_reply_edit;

    @IntegerRes
    public static final int retailImPlatformSessionMenu = R.menu.retail_im_platform_session_menu;

    @IntegerRes
    public static final int clipSignBoardSubmitMenu = R.menu.clip_sign_board_submit;

    @IntegerRes
    public static final int prefetchMenu = R.menu.prefetch_menu;
    @IntegerRes
    public static final int machAssistantPlayground = com.sankuai.meituan.meituanwaimaibusiness.R.menu.mach_assistant_playground;

    @IntegerRes
    public static final int cropMenuActivity = com.sankuai.meituan.meituanwaimaibusiness.R.menu.crop_menu_activity;

    @IntegerRes
    public static final int openHours = com.sankuai.meituan.meituanwaimaibusiness.R.menu.open_hours;

    @IntegerRes
    public static final int addPosterAlbumSelectMenu = com.sankuai.meituan.meituanwaimaibusiness.R.menu.add_poster_album_select_menu;

    @IntegerRes
    public static final int retailMenUpload = com.sankuai.meituan.meituanwaimaibusiness.R.menu.retail_men_upload;

    @IntegerRes
    public static final int imChatQuickReplyEdit = com.sankuai.meituan.meituanwaimaibusiness.R.menu.im_chat_quick_reply_edit;

    @IntegerRes
    public static final int devmodeHorn = com.sankuai.meituan.meituanwaimaibusiness.R.menu.devmode_horn;
    @IntegerRes
    public static final int devmodeTestenvRefresh = com.sankuai.meituan.meituanwaimaibusiness.R.menu.devmode_testenv_refresh;
    @IntegerRes
    public static final int paybaseMenuPasswordRetrieve = com.sankuai.meituan.meituanwaimaibusiness.R.menu.paybase__menu_password_retrieve;

    @IntegerRes
    public static final int cancelLogisticsReasonMenu = com.sankuai.meituan.meituanwaimaibusiness.R.menu.cancel_logistics_reason;

  }
  // endregion 定义 PluginMenuIntegerResourceId 常量

  // region 定义 PluginIdResource 常量（带 @IdRes 注解，值为布局资源）
  public static final class LayoutIds {
    /**
     * Values are layout ids taken from R.layout, named by camel-casing the resource name, as in
     * act_reject_reason -> actRejectReason. Because they reference R, renaming or deleting a
     * layout breaks compilation here rather than leaving a stale number, unlike the literals in
     * LayoutResIds.
     */
    @IdRes
    public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;

    @IdRes
    public static final int actRejectReason = R.layout.act_reject_reason;

    @IdRes
    public static final int actSettingGuides = R.layout.act_setting_guides;

    @IdRes
    public static final int actionBarFeedbackView = R.layout.action_bar_feedback_view;

    @IdRes
    public static final int actionModeBar = R.layout.action_mode_bar;

    @IdRes
    public static final int actionbarButton = R.layout.actionbar_button;

    @IdRes
    public static final int actionbarNewImchatList = R.layout.actionbar_new_imchat_list;

    @IdRes
    public static final int actionbarUploadConfirm = R.layout.actionbar_upload_confirm;

    @IdRes
    public static final int activityAddFoodMenu = R.layout.activity_add_food_menu;

    @IdRes
    public static final int activityAddPosterLocalImageSelect = R.layout.activity_add_poster_local_image_select;

    @IdRes
    public static final int activityAddPosterLocalVideoSelect = R.layout.activity_add_poster_local_video_select;

    @IdRes
    public static final int activityAddSpecialSign = R.layout.activity_add_special_sign;

    @IdRes
    public static final int activityAiCamera = R.layout.activity_ai_camera;

    @IdRes
    public static final int activityAnchorPopup = R.layout.activity_anchor_popup;

    @IdRes
    public static final int activityApplyResponsible = R.layout.activity_apply_responsible;

    @IdRes
    public static final int activityAuditinfoOpeningGuideMini = R.layout.activity_auditinfo_opening_guide_mini;

    @IdRes
    public static final int activityAuditionBell2 = R.layout.activity_audition_bell2;

    @IdRes
    public static final int activityAuth = R.layout.activity_auth;

    @IdRes
    public static final int activityAuthGet = R.layout.activity_auth_get;

    @IdRes
    public static final int activityAuthList = R.layout.activity_auth_list;

    @IdRes
    public static final int activityAuthorization = R.layout.activity_authorization;

    @IdRes
    public static final int activityAutoAcceptOrderSetting = R.layout.activity_auto_accept_order_setting;

    @IdRes
    public static final int activityBaseScan = R.layout.activity_base_scan;

    @IdRes
    public static final int activityBluetoothBond = R.layout.activity_bluetooth_bond;

    @IdRes
    public static final int activityBluetoothList = R.layout.activity_bluetooth_list;

    @IdRes
    public static final int activityBootPicture = R.layout.activity_boot_picture;

    @IdRes
    public static final int activityCallRequest = R.layout.activity_call_request;

    @IdRes
    public static final int abcActionBarUpContainer = R.layout.abc_action_bar_up_container;

    @IdRes
    public static final int activityHostSetting = R.layout.activity_host_setting;

    @IdRes
    public static final int activityIamWarning = R.layout.activity_iam_warning;

    @IdRes
    public static final int activityImRightCenter = R.layout.activity_im_right_center;

    @IdRes
    public static final int activityImSelectGoods = R.layout.activity_im_select_goods;

    @IdRes
    public static final int activityImSetting = R.layout.activity_im_setting;

    @IdRes
    public static final int activityImSettingVoice = R.layout.activity_im_setting_voice;

    @IdRes
    public static final int activityImageContainer = R.layout.activity_image_container;

    @IdRes
    public static final int activityIncommingCall = R.layout.activity_incomming_call;

    @IdRes
    public static final int activityJtLogin = R.layout.activity_jt_login;

    @IdRes
    public static final int activityKnbWebView = R.layout.activity_knb_web_view;

    @IdRes
    public static final int activityLogisticsMap = R.layout.activity_logistics_map;

    @IdRes
    public static final int activityMachPro = R.layout.activity_mach_pro;

    @IdRes
    public static final int activityMain = R.layout.activity_main;

    @IdRes
    public static final int activityMainFlutter = R.layout.activity_main_flutter;

    @IdRes
    public static final int activityMbarArSupportCapture = R.layout.activity_mbar_ar_support_capture;

    @IdRes
    public static final int activityMealTimeEdit = R.layout.activity_meal_time_edit;

    @IdRes
    public static final int activityMealTimeMain = R.layout.activity_meal_time_main;

    @IdRes
    public static final int activityMealTimeStatistics = R.layout.activity_meal_time_statistics;

    @IdRes
    public static final int activityMealtimeMainRecycleviewItem = R.layout.activity_mealtime_main_recycleview_item;

    @IdRes
    public static final int activityMeituanOnlineGallery = R.layout.activity_meituan_online_gallery;

    @IdRes
    public static final int activityMobileCaptcha = R.layout.activity_mobile_captcha;

    @IdRes
    public static final int activityMultiStoreMain = R.layout.activity_multi_store_main;

    @IdRes
    public static final int activityNetworkDiagnostic = R.layout.activity_network_diagnostic;

    @IdRes
    public static final int activityNewImchatList = R.layout.activity_new_imchat_list;

    @IdRes
    public static final int activityOauthWebview = R.layout.activity_oauth_webview;

    @IdRes
    public static final int activityOpenHours = R.layout.activity_open_hours;

    @IdRes
    public static final int activityCancelLogisticsReason = R.layout.activity_cancel_logistics_reason;


    @IdRes
    public static final int activityCapture = R.layout.activity_capture;

    @IdRes
    public static final int activityCheckDevices = R.layout.activity_check_devices;

    @IdRes
    public static final int activityChooseVideo = R.layout.activity_choose_video;

    @IdRes
    public static final int activityClipVideo = R.layout.activity_clip_video;

    @IdRes
    public static final int activityCommentReport = R.layout.activity_comment_report;

    @IdRes
    public static final int activityCommentReportDetail = R.layout.activity_comment_report_detail;

    @IdRes
    public static final int activityConfirmVideo = R.layout.activity_confirm_video;

    @IdRes
    public static final int activityCountryCode = R.layout.activity_country_code;

    @IdRes
    public static final int activityDeviceManagement = R.layout.activity_device_management;

    @IdRes
    public static final int activityDeviceTrustSuccess = R.layout.activity_device_trust_success;

    @IdRes
    public static final int activityEditVideo = R.layout.activity_edit_video;

    @IdRes
    public static final int activityEndisableService = R.layout.activity_endisable_service;

    @IdRes
    public static final int activityEntranceView = R.layout.activity_entrance_view;

    @IdRes
    public static final int activityEpassportLogin = R.layout.activity_epassport_login;

    @IdRes
    public static final int activityFeeRateVideo = R.layout.activity_fee_rate_video;

    @IdRes
    public static final int activityFocusConfigList = R.layout.activity_focus_config_list;

    @IdRes
    public static final int activityFoodCategoryChoose = R.layout.activity_food_category_choose;

    @IdRes
    public static final int activityFoodPicture = R.layout.activity_food_picture;

    @IdRes
    public static final int activityGprsValidateCode = R.layout.activity_gprs_validate_code;


    @IdRes
    public static final int activityHandInHandMain = R.layout.activity_hand_in_hand_main;

    @IdRes
    public static final int activityHighLight = R.layout.activity_high_light;

    @IdRes
    public static final int activityHornConfig = R.layout.activity_horn_config;

    @IdRes
    public static final int activityHornConfigEditOrCheck = R.layout.activity_horn_config_edit_or_check;

    @IdRes
    public static final int activityHornDebugMain = R.layout.activity_horn_debug_main;

    @IdRes
    public static final int activityHornPostDetail = R.layout.activity_horn_post_detail;

    @IdRes
    public static final int abcActionMenuItemLayout = R.layout.abc_action_menu_item_layout;

    @IdRes
    public static final int activityRelationFood = R.layout.activity_relation_food;

    @IdRes
    public static final int activityRencentConfig = R.layout.activity_rencent_config;

    @IdRes
    public static final int activityResetPassword = R.layout.activity_reset_password;

    @IdRes
    public static final int activityRoomAnchor = R.layout.activity_room_anchor;

    @IdRes
    public static final int activityRoomViewer = R.layout.activity_room_viewer;


    @IdRes
    public static final int activityRtc = R.layout.activity_rtc;


    @IdRes
    public static final int activityScanErrorResult = R.layout.activity_scan_error_result;

    @IdRes
    public static final int activityScanFood = R.layout.activity_scan_food;

    @IdRes
    public static final int activityScanQualification = R.layout.activity_scan_qualification;

    @IdRes
    public static final int activityScreen = R.layout.activity_screen;


    @IdRes
    public static final int activitySecureMode = R.layout.activity_secure_mode;

  }
  // endregion 定义 PluginIdResource 常量

}
