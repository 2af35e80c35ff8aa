package com.sankuai.meituan.retail.common;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Every field here is a public static final int set from a constant expression, so the Java
 * compiler copies its value into each class that reads it. Changing a value only takes effect in
 * those classes once they are recompiled.
 */
public final class ResourceIds {

    /**
     * This mixes two kinds of entries. Named fields read their value from R.layout. The resIdNNN
     * fields hold bare int literals. Java does not reject two fields with the same value, so keep
     * each value unique by hand.
     */
    public static final class LayoutIds {
        /**
         * The annotation lets lint check how the value is used. It does not change the stored int.
         */
        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;

        /**
         * Each literal field's name carries its own number. When editing, keep the name and the
         * value identical, or searches by either one will miss. Nothing ties these literals to R,
         * so they only match a resource while the generated numbering stays the same. This run
         * covers 2131495390 to 2131495412, which is 23 fields.
         */
        @IdRes
        public static final int resId2131495390 = 2131495390;

        @IdRes
        public static final int resId2131495391 = 2131495391;

        @IdRes
        public static final int resId2131495392 = 2131495392;

        @IdRes
        public static final int resId2131495393 = 2131495393;

        @IdRes
        public static final int resId2131495394 = 2131495394;

        @IdRes
        public static final int resId2131495395 = 2131495395;

        @IdRes
        public static final int resId2131495396 = 2131495396;

        @IdRes
        public static final int resId2131495397 = 2131495397;

        @IdRes
        public static final int resId2131495398 = 2131495398;

        @IdRes
        public static final int resId2131495399 = 2131495399;

        @IdRes
        public static final int resId2131495400 = 2131495400;

        @IdRes
        public static final int resId2131495401 = 2131495401;

        @IdRes
        public static final int resId2131495402 = 2131495402;

        @IdRes
        public static final int resId2131495403 = 2131495403;

        @IdRes
        public static final int resId2131495404 = 2131495404;

        @IdRes
        public static final int resId2131495405 = 2131495405;

        @IdRes
        public static final int resId2131495406 = 2131495406;

        @IdRes
        public static final int resId2131495407 = 2131495407;

        @IdRes
        public static final int resId2131495408 = 2131495408;

        @IdRes
        public static final int resId2131495409 = 2131495409;

        @IdRes
        public static final int resId2131495410 = 2131495410;

        @IdRes
        public static final int resId2131495411 = 2131495411;

        @IdRes
        public static final int resId2131495412 = 2131495412;

        /**
         * This run, 2131495361 to 2131495386 (26 fields), comes after a higher run. Nothing in
         * this class depends on declaration order. The values 2131495387 to 2131495389 have no
         * field anywhere in the class.
         */
        @IdRes
        public static final int resId2131495361 = 2131495361;

        @IdRes
        public static final int resId2131495362 = 2131495362;

        @IdRes
        public static final int resId2131495363 = 2131495363;

        @IdRes
        public static final int resId2131495364 = 2131495364;

        @IdRes
        public static final int resId2131495365 = 2131495365;

        @IdRes
        public static final int resId2131495366 = 2131495366;

        @IdRes
        public static final int resId2131495367 = 2131495367;

        @IdRes
        public static final int resId2131495368 = 2131495368;

        @IdRes
        public static final int resId2131495369 = 2131495369;

        @IdRes
        public static final int resId2131495370 = 2131495370;

        @IdRes
        public static final int resId2131495371 = 2131495371;

        @IdRes
        public static final int resId2131495372 = 2131495372;

        @IdRes
        public static final int resId2131495373 = 2131495373;

        @IdRes
        public static final int resId2131495374 = 2131495374;

        @IdRes
        public static final int resId2131495375 = 2131495375;

        @IdRes
        public static final int resId2131495376 = 2131495376;

        @IdRes
        public static final int resId2131495377 = 2131495377;

        @IdRes
        public static final int resId2131495378 = 2131495378;

        @IdRes
        public static final int resId2131495379 = 2131495379;

        @IdRes
        public static final int resId2131495380 = 2131495380;

        @IdRes
        public static final int resId2131495381 = 2131495381;

        @IdRes
        public static final int resId2131495382 = 2131495382;

        @IdRes
        public static final int resId2131495383 = 2131495383;

        @IdRes
        public static final int resId2131495384 = 2131495384;

        @IdRes
        public static final int resId2131495385 = 2131495385;

        @IdRes
        public static final int resId2131495386 = 2131495386;

        /**
         * Unlike the literal runs, this value is read from R.layout. It therefore follows whatever
         * number the resource build assigns.
         */
        @IdRes
        public static final int bluetoothBond = R.layout.activity_bluetooth_bond;

        /**
         * This run covers 2131495439 to 2131495464 (26 fields). It continues straight on from the
         * 2131495413 run declared below it.
         */
        @IdRes
        public static final int resId2131495439 = 2131495439;

        @IdRes
        public static final int resId2131495440 = 2131495440;

        @IdRes
        public static final int resId2131495441 = 2131495441;

        @IdRes
        public static final int resId2131495442 = 2131495442;

        @IdRes
        public static final int resId2131495443 = 2131495443;

        @IdRes
        public static final int resId2131495444 = 2131495444;

        @IdRes
        public static final int resId2131495445 = 2131495445;

        @IdRes
        public static final int resId2131495446 = 2131495446;

        @IdRes
        public static final int resId2131495447 = 2131495447;

        @IdRes
        public static final int resId2131495448 = 2131495448;

        @IdRes
        public static final int resId2131495449 = 2131495449;

        @IdRes
        public static final int resId2131495450 = 2131495450;

        @IdRes
        public static final int resId2131495451 = 2131495451;

        @IdRes
        public static final int resId2131495452 = 2131495452;

        @IdRes
        public static final int resId2131495453 = 2131495453;

        @IdRes
        public static final int resId2131495454 = 2131495454;

        @IdRes
        public static final int resId2131495455 = 2131495455;

        @IdRes
        public static final int resId2131495456 = 2131495456;

        @IdRes
        public static final int resId2131495457 = 2131495457;

        @IdRes
        public static final int resId2131495458 = 2131495458;

        @IdRes
        public static final int resId2131495459 = 2131495459;

        @IdRes
        public static final int resId2131495460 = 2131495460;

        @IdRes
        public static final int resId2131495461 = 2131495461;

        @IdRes
        public static final int resId2131495462 = 2131495462;

        @IdRes
        public static final int resId2131495463 = 2131495463;

        @IdRes
        public static final int resId2131495464 = 2131495464;

        /**
         * This run covers 2131495413 to 2131495438 (26 fields). Together with the runs above,
         * every value from 2131495390 to 2131495464 has exactly one field.
         */
        @IdRes
        public static final int resId2131495413 = 2131495413;

        @IdRes
        public static final int resId2131495414 = 2131495414;

        @IdRes
        public static final int resId2131495415 = 2131495415;

        @IdRes
        public static final int resId2131495416 = 2131495416;

        @IdRes
        public static final int resId2131495417 = 2131495417;

        @IdRes
        public static final int resId2131495418 = 2131495418;

        @IdRes
        public static final int resId2131495419 = 2131495419;

        @IdRes
        public static final int resId2131495420 = 2131495420;

        @IdRes
        public static final int resId2131495421 = 2131495421;

        @IdRes
        public static final int resId2131495422 = 2131495422;

        @IdRes
        public static final int resId2131495423 = 2131495423;

        @IdRes
        public static final int resId2131495424 = 2131495424;

        @IdRes
        public static final int resId2131495425 = 2131495425;

        @IdRes
        public static final int resId2131495426 = 2131495426;

        @IdRes
        public static final int resId2131495427 = 2131495427;

        @IdRes
        public static final int resId2131495428 = 2131495428;

        @IdRes
        public static final int resId2131495429 = 2131495429;

        @IdRes
        public static final int resId2131495430 = 2131495430;

        @IdRes
        public static final int resId2131495431 = 2131495431;

        @IdRes
        public static final int resId2131495432 = 2131495432;

        @IdRes
        public static final int resId2131495433 = 2131495433;

        @IdRes
        public static final int resId2131495434 = 2131495434;

        @IdRes
        public static final int resId2131495435 = 2131495435;

        @IdRes
        public static final int resId2131495436 = 2131495436;

        @IdRes
        public static final int resId2131495437 = 2131495437;

        @IdRes
        public static final int resId2131495438 = 2131495438;

        @IdRes
        public static final int bluetoothList = R.layout.activity_bluetooth_list;

        /**
         * This run covers 2131495491 to 2131495516 (26 fields). It directly follows the 2131495465
         * run declared below it.
         */
        @IdRes
        public static final int resId2131495491 = 2131495491;

        @IdRes
        public static final int resId2131495492 = 2131495492;

        @IdRes
        public static final int resId2131495493 = 2131495493;

        @IdRes
        public static final int resId2131495494 = 2131495494;

        @IdRes
        public static final int resId2131495495 = 2131495495;

        @IdRes
        public static final int resId2131495496 = 2131495496;

        @IdRes
        public static final int resId2131495497 = 2131495497;

        @IdRes
        public static final int resId2131495498 = 2131495498;

        @IdRes
        public static final int resId2131495499 = 2131495499;

        @IdRes
        public static final int resId2131495500 = 2131495500;

        @IdRes
        public static final int resId2131495501 = 2131495501;

        @IdRes
        public static final int resId2131495502 = 2131495502;

        @IdRes
        public static final int resId2131495503 = 2131495503;

        @IdRes
        public static final int resId2131495504 = 2131495504;

        @IdRes
        public static final int resId2131495505 = 2131495505;

        @IdRes
        public static final int resId2131495506 = 2131495506;

        @IdRes
        public static final int resId2131495507 = 2131495507;

        @IdRes
        public static final int resId2131495508 = 2131495508;

        @IdRes
        public static final int resId2131495509 = 2131495509;

        @IdRes
        public static final int resId2131495510 = 2131495510;

        @IdRes
        public static final int resId2131495511 = 2131495511;

        @IdRes
        public static final int resId2131495512 = 2131495512;

        @IdRes
        public static final int resId2131495513 = 2131495513;

        @IdRes
        public static final int resId2131495514 = 2131495514;

        @IdRes
        public static final int resId2131495515 = 2131495515;

        @IdRes
        public static final int resId2131495516 = 2131495516;

        /**
         * This run covers 2131495465 to 2131495490 (26 fields). It fills the gap between
         * 2131495464 and 2131495491.
         */
        @IdRes
        public static final int resId2131495465 = 2131495465;

        @IdRes
        public static final int resId2131495466 = 2131495466;

        @IdRes
        public static final int resId2131495467 = 2131495467;

        @IdRes
        public static final int resId2131495468 = 2131495468;

        @IdRes
        public static final int resId2131495469 = 2131495469;

        @IdRes
        public static final int resId2131495470 = 2131495470;

        @IdRes
        public static final int resId2131495471 = 2131495471;

        @IdRes
        public static final int resId2131495472 = 2131495472;

        @IdRes
        public static final int resId2131495473 = 2131495473;

        @IdRes
        public static final int resId2131495474 = 2131495474;

        @IdRes
        public static final int resId2131495475 = 2131495475;

        @IdRes
        public static final int resId2131495476 = 2131495476;

        @IdRes
        public static final int resId2131495477 = 2131495477;

        @IdRes
        public static final int resId2131495478 = 2131495478;

        @IdRes
        public static final int resId2131495479 = 2131495479;

        @IdRes
        public static final int resId2131495480 = 2131495480;

        @IdRes
        public static final int resId2131495481 = 2131495481;

        @IdRes
        public static final int resId2131495482 = 2131495482;

        @IdRes
        public static final int resId2131495483 = 2131495483;

        @IdRes
        public static final int resId2131495484 = 2131495484;

        @IdRes
        public static final int resId2131495485 = 2131495485;

        @IdRes
        public static final int resId2131495486 = 2131495486;

        @IdRes
        public static final int resId2131495487 = 2131495487;

        @IdRes
        public static final int resId2131495488 = 2131495488;

        @IdRes
        public static final int resId2131495489 = 2131495489;

        @IdRes
        public static final int resId2131495490 = 2131495490;

        @IdRes
        public static final int bootPicture = R.layout.activity_boot_picture;

        /**
         * This is the last literal run, 2131495517 to 2131495522 (6 fields). Across the class the
         * literals span 2131495361 to 2131495386 and 2131495390 to 2131495522, which is 159 fields
         * in all.
         */
        @IdRes
        public static final int resId2131495517 = 2131495517;

        @IdRes
        public static final int resId2131495518 = 2131495518;

        @IdRes
        public static final int resId2131495519 = 2131495519;

        @IdRes
        public static final int resId2131495520 = 2131495520;

        @IdRes
        public static final int resId2131495521 = 2131495521;

        @IdRes
        public static final int resId2131495522 = 2131495522;

        /**
         * From here to the end, every field reads from R.layout. Removing or renaming the matching
         * layout file breaks compilation at that line rather than leaving a stale number.
         */
        @IdRes
        public static final int callRequest = R.layout.activity_call_request;

        /**
         * Field names do not follow one rule. This one drops the abc_ prefix, while
         * abcAlertDialogButtonBarMaterial and abcActionMenuItemLayout keep it. To find the field
         * for a layout, search by the R.layout name rather than guessing the field name.
         */
        @IdRes
        public static final int actionBarUpContainer = R.layout.abc_action_bar_up_container;

        @IdRes
        public static final int hostSetting = R.layout.activity_host_setting;

        @IdRes
        public static final int iamWarning = R.layout.activity_iam_warning;

        @IdRes
        public static final int imRightCenter = R.layout.activity_im_right_center;

        @IdRes
        public static final int imSelectGoods = R.layout.activity_im_select_goods;

        @IdRes
        public static final int imSetting = R.layout.activity_im_setting;

        @IdRes
        public static final int imSettingVoice = R.layout.activity_im_setting_voice;

        @IdRes
        public static final int imageContainer = R.layout.activity_image_container;

        @IdRes
        public static final int incommingCall = R.layout.activity_incomming_call;

        @IdRes
        public static final int jtLogin = R.layout.activity_jt_login;

        @IdRes
        public static final int knbWebView = R.layout.activity_knb_web_view;

        @IdRes
        public static final int logisticsMap = R.layout.activity_logistics_map;

        @IdRes
        public static final int machPro = R.layout.activity_mach_pro;

        @IdRes
        public static final int main = R.layout.activity_main;

        @IdRes
        public static final int mainFlutter = R.layout.activity_main_flutter;

        @IdRes
        public static final int mbarArSupportCapture = R.layout.activity_mbar_ar_support_capture;

        @IdRes
        public static final int mealTimeEdit = R.layout.activity_meal_time_edit;

        @IdRes
        public static final int mealTimeMain = R.layout.activity_meal_time_main;

        @IdRes
        public static final int mealTimeStatistics = R.layout.activity_meal_time_statistics;

        @IdRes
        public static final int mealtimeMainRecycleviewItem = R.layout.activity_mealtime_main_recycleview_item;

        /**
         * This field name is not simply the layout name with activity_ removed. The R.layout
         * reference on the right is the reliable key.
         */
        @IdRes
        public static final int onlineGallery = R.layout.activity_meituan_online_gallery;

        @IdRes
        public static final int mobileCaptcha = R.layout.activity_mobile_captcha;

        @IdRes
        public static final int multiStoreMain = R.layout.activity_multi_store_main;

        @IdRes
        public static final int networkDiagnostic = R.layout.activity_network_diagnostic;

        @IdRes
        public static final int newImchatList = R.layout.activity_new_imchat_list;

        @IdRes
        public static final int oauthWebview = R.layout.activity_oauth_webview;

        @IdRes
        public static final int openHours = R.layout.activity_open_hours;

        @IdRes
        public static final int cancelLogisticsReason = R.layout.activity_cancel_logistics_reason;

        @IdRes
        public static final int capture = R.layout.activity_capture;

        @IdRes
        public static final int checkDevices = R.layout.activity_check_devices;

        @IdRes
        public static final int chooseVideo = R.layout.activity_choose_video;

        @IdRes
        public static final int clipVideo = R.layout.activity_clip_video;

        @IdRes
        public static final int commentReport = R.layout.activity_comment_report;

        @IdRes
        public static final int commentReportDetail = R.layout.activity_comment_report_detail;

        @IdRes
        public static final int confirmVideo = R.layout.activity_confirm_video;

        @IdRes
        public static final int countryCode = R.layout.activity_country_code;

        @IdRes
        public static final int deviceManagement = R.layout.activity_device_management;

        @IdRes
        public static final int deviceTrustSuccess = R.layout.activity_device_trust_success;

        @IdRes
        public static final int editVideo = R.layout.activity_edit_video;

        @IdRes
        public static final int endisableService = R.layout.activity_endisable_service;

        @IdRes
        public static final int entranceView = R.layout.activity_entrance_view;

        @IdRes
        public static final int epassportLogin = R.layout.activity_epassport_login;

        @IdRes
        public static final int feeRateVideo = R.layout.activity_fee_rate_video;

        @IdRes
        public static final int focusConfigList = R.layout.activity_focus_config_list;

        @IdRes
        public static final int foodCategoryChoose = R.layout.activity_food_category_choose;

        @IdRes
        public static final int foodPicture = R.layout.activity_food_picture;

        @IdRes
        public static final int gprsValidateCode = R.layout.activity_gprs_validate_code;

        @IdRes
        public static final int handInHandMain = R.layout.activity_hand_in_hand_main;

        @IdRes
        public static final int highLight = R.layout.activity_high_light;

        @IdRes
        public static final int hornConfig = R.layout.activity_horn_config;

        @IdRes
        public static final int hornConfigEditOrCheck = R.layout.activity_horn_config_edit_or_check;

        @IdRes
        public static final int hornDebugMain = R.layout.activity_horn_debug_main;

        @IdRes
        public static final int hornPostDetail = R.layout.activity_horn_post_detail;

        @IdRes
        public static final int abcActionMenuItemLayout = R.layout.abc_action_menu_item_layout;

        @IdRes
        public static final int relationFood = R.layout.activity_relation_food;

        /**
         * The spelling of this name matches its R.layout entry. Renaming only the field leaves the
         * two out of step for anyone searching.
         */
        @IdRes
        public static final int rencentConfig = R.layout.activity_rencent_config;

        @IdRes
        public static final int resetPassword = R.layout.activity_reset_password;

        @IdRes
        public static final int roomAnchor = R.layout.activity_room_anchor;

        @IdRes
        public static final int roomViewer = R.layout.activity_room_viewer;

        @IdRes
        public static final int rtc = R.layout.activity_rtc;

        @IdRes
        public static final int scanErrorResult = R.layout.activity_scan_error_result;

        @IdRes
        public static final int scanFood = R.layout.activity_scan_food;

        @IdRes
        public static final int scanQualification = R.layout.activity_scan_qualification;

        @IdRes
        public static final int screen = R.layout.activity_screen;

        @IdRes
        public static final int secureMode = R.layout.activity_secure_mode;

        @IdRes
        public static final int selectAccount = R.layout.activity_select_account;

        @IdRes
        public static final int shopClipSignboard = R.layout.activity_shop_clip_signboard;

        @IdRes
        public static final int shopClipSignboardNew = R.layout.activity_shop_clip_signboard_new;

        @IdRes
        public static final int smsCaptcha = R.layout.activity_sms_captcha;

        @IdRes
        public static final int soundSettings2 = R.layout.activity_sound_settings2;

        @IdRes
        public static final int splash = R.layout.activity_splash;

        @IdRes
        public static final int templateList = R.layout.activity_template_list;

        @IdRes
        public static final int templateShoot = R.layout.activity_template_shoot;

        @IdRes
        public static final int third = R.layout.activity_third;

        /**
         * The field name and the layout name share their spelling. A rename must change both, or
         * search by one will no longer find the other.
         */
        @IdRes
        public static final int uninitialiedList = R.layout.activity_uninitialied_list;

        @IdRes
        public static final int verifyAccountAndPhone = R.layout.activity_verify_account_and_phone;

        @IdRes
        public static final int verifySmsAndPhone = R.layout.activity_verify_sms_and_phone;

        @IdRes
        public static final int video = R.layout.activity_video;

        @IdRes
        public static final int videoAdvice = R.layout.activity_video_advice;

        @IdRes
        public static final int videoLibrary = R.layout.activity_video_library;

        @IdRes
        public static final int orderDetails = R.layout.activity_order_details;

        @IdRes
        public static final int orderMap = R.layout.activity_order_map;

        @IdRes
        public static final int orderPromoteGuide = R.layout.activity_order_promote_guide;

        @IdRes
        public static final int orderScanDelivery = R.layout.activity_order_scan_delivery;

        @IdRes
        public static final int pagePerformance = R.layout.activity_page_performance;

        @IdRes
        public static final int patternDetail = R.layout.activity_pattern_detail;

        @IdRes
        public static final int performance = R.layout.activity_performance;

        @IdRes
        public static final int permissionGuard = R.layout.activity_permission_guard;

        @IdRes
        public static final int pictureSearch = R.layout.activity_picture_search;

        @IdRes
        public static final int poiChoose = R.layout.activity_poi_choose;

        @IdRes
        public static final int preOrderSetting = R.layout.activity_pre_order_setting;

        @IdRes
        public static final int preOrderSettingDate = R.layout.activity_pre_order_setting_date;

        /**
         * The name says footer, but the field is used the same way as the others. It is a layout
         * reference passed wherever a layout id is expected.
         */
        @IdRes
        public static final int preOrderSettingFooter = R.layout.activity_pre_order_setting_footer;

        @IdRes
        public static final int preOrderSettingTime = R.layout.activity_pre_order_setting_time;

        @IdRes
        public static final int preOrderSettingTimeHeader = R.layout.activity_pre_order_setting_time_header;

        @IdRes
        public static final int preorderList = R.layout.activity_preorder_list;

        @IdRes
        public static final int previewVideo = R.layout.activity_preview_video;

        @IdRes
        public static final int printPreview = R.layout.activity_print_preview;

        @IdRes
        public static final int printSetting = R.layout.activity_print_setting;

        @IdRes
        public static final int printSettingNew = R.layout.activity_print_setting_new;

        @IdRes
        public static final int printTicketSetting = R.layout.activity_print_ticket_setting;

        @IdRes
        public static final int printerSetting = R.layout.activity_printer_setting;

        /**
         * This is the last field. A new layout constant can go anywhere in the class, since
         * nothing here relies on position. Its value should come from R.layout rather than a
         * literal so it tracks regeneration.
         */
        @IdRes
        public static final int ptimTransform = R.layout.activity_ptim_transform;
    }

}
