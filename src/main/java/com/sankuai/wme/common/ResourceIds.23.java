package com.sankuai.wme.common;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds resource id constants. The nested LayoutIds holder maps names to layout resource ids.
 */
public final class ResourceIds {

    /**
     * Each field copies one R.layout entry and is named by turning the layout file name into lower
     * camel case, so item_im_right_show becomes itemImRightShow. The file prefix (item_, layout_,
     * knb_, abc_ and so on) is kept in the name. Without it, itemImChatTime and layoutImChatTime
     * would map to the same field name although they point at two different layout files.
     */
    public static final class LayoutIds {

        /**
         * The abc_ layouts come from the AppCompat library and are merged into the app's R at
         * build time. Whether each of them exists depends on the AppCompat dependency, not on this
         * module's own resources.
         */
        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;
        @IdRes
        public static final int itemImRightShow = R.layout.item_im_right_show;
        @IdRes
        public static final int itemImSettingVoice = R.layout.item_im_setting_voice;
        @IdRes
        public static final int itemOrderPromoteImage = R.layout.item_order_promote_image;
        @IdRes
        public static final int itemOrderPromotePer = R.layout.item_order_promote_per;
        @IdRes
        public static final int itemOrderVoiceSetting = R.layout.item_order_voice_setting;
        @IdRes
        public static final int itemPageTabGroupBlack = R.layout.item_page_tab_group_black;
        @IdRes
        public static final int itemPageTabGroupFind = R.layout.item_page_tab_group_find;
        @IdRes
        public static final int itemPageTabGroupGreen = R.layout.item_page_tab_group_green;
        @IdRes
        public static final int itemPageTabGroupOrderToday = R.layout.item_page_tab_group_order_today;
        @IdRes
        public static final int itemPageTabGroupOrderTodayWhite = R.layout.item_page_tab_group_order_today_white;
        @IdRes
        public static final int itemPageTabGroupToday = R.layout.item_page_tab_group_today;
        @IdRes
        public static final int itemPageTabGroupWhite = R.layout.item_page_tab_group_white;
        @IdRes
        public static final int itemPageTabGroupYellow = R.layout.item_page_tab_group_yellow;
        @IdRes
        public static final int itemPageTabPictureWhite = R.layout.item_page_tab_picture_white;
        @IdRes
        public static final int itemPagetabActionbarRect = R.layout.item_pagetab_actionbar_rect;
        @IdRes
        public static final int itemPagetabActionbarRectWhiteBg = R.layout.item_pagetab_actionbar_rect_white_bg;
        @IdRes
        public static final int itemPagetabBottom = R.layout.item_pagetab_bottom;
        @IdRes
        public static final int itemPagetabBottomAnimation = R.layout.item_pagetab_bottom_animation;
        @IdRes
        public static final int itemPagetabHeader = R.layout.item_pagetab_header;
        @IdRes
        public static final int itemPagetabRect = R.layout.item_pagetab_rect;
        @IdRes
        public static final int itemPhrase = R.layout.item_phrase;
        @IdRes
        public static final int itemPhraseMenu = R.layout.item_phrase_menu;
        @IdRes
        public static final int itemPhraseTab = R.layout.item_phrase_tab;
        @IdRes
        public static final int itemPoiChoose = R.layout.item_poi_choose;
        @IdRes
        public static final int itemPostDetailConfigList = R.layout.item_post_detail_config_list;
        @IdRes
        public static final int imageContainer = R.layout.image_container;
        @IdRes
        public static final int imageSourceSelectDialog = R.layout.image_source_select_dialog;
        @IdRes
        public static final int imchatAdapterItem = R.layout.imchat_adapter_item;
        @IdRes
        public static final int imchatDialogDetailBanner = R.layout.imchat_dialog_detail_banner;
        @IdRes
        public static final int imchatDialogDetailTitle = R.layout.imchat_dialog_detail_title;
        @IdRes
        public static final int imchatHeader = R.layout.imchat_header;
        @IdRes
        public static final int imchatTabItem = R.layout.imchat_tab_item;
        @IdRes
        public static final int imgAuthCodeDialog = R.layout.img_auth_code_dialog;
        @IdRes
        public static final int infoEmptyView = R.layout.info_empty_view;
        @IdRes
        public static final int innerButton = R.layout.inner_button;
        @IdRes
        public static final int itemAuditBanner = R.layout.item_audit_banner;
        @IdRes
        public static final int itemBackupPhone = R.layout.item_backup_phone;
        @IdRes
        public static final int itemCategory = R.layout.item_category;
        @IdRes
        public static final int itemConfigList = R.layout.item_config_list;
        @IdRes
        public static final int itemCountryCode = R.layout.item_country_code;
        @IdRes
        public static final int itemDialogBlockDining = R.layout.item_dialog_block_dining;
        @IdRes
        public static final int itemDialogBlockDiningNew = R.layout.item_dialog_block_dining_new;
        @IdRes
        public static final int itemErrandOrderFoodPrepareLayout = R.layout.item_errand_order_food_prepare_layout;
        @IdRes
        public static final int itemFoodName = R.layout.item_food_name;
        @IdRes
        public static final int itemGuideDescriptionPop = R.layout.item_guide_description_pop;
        @IdRes
        public static final int itemImChatBtn = R.layout.item_im_chat_btn;
        @IdRes
        public static final int itemImChatFansGroupGuide = R.layout.item_im_chat_fans_group_guide;
        @IdRes
        public static final int itemImChatFansGroupGuideDesc = R.layout.item_im_chat_fans_group_guide_desc;
        @IdRes
        public static final int itemImChatRecommend = R.layout.item_im_chat_recommend;
        @IdRes
        public static final int itemImChatTime = R.layout.item_im_chat_time;
        @IdRes
        public static final int itemImHistoryRate = R.layout.item_im_history_rate;

        /**
         * Field order in this holder is not alphabetical and carries no meaning. Constants are
         * looked up by name, so a new one can go anywhere, but it must not reuse a name already
         * declared here.
         */
        @IdRes
        public static final int abcDialogTitleMaterial = R.layout.abc_dialog_title_material;

        @IdRes
        public static final int knbSearchLayout = R.layout.knb_search_layout;

        @IdRes
        public static final int knbSubFragmentH5Test = R.layout.knb_sub_fragment_h5_test;

        @IdRes
        public static final int knbTitleContentDefault = R.layout.knb_title_content_default;

        @IdRes
        public static final int knbViewDividerHorizontal = R.layout.knb_view_divider_horizontal;

        @IdRes
        public static final int knbWebNaviBar = R.layout.knb_web_navi_bar;

        @IdRes
        public static final int knbWebTitleBar = R.layout.knb_web_title_bar;

        @IdRes
        public static final int knbWebWebview = R.layout.knb_web_webview;

        @IdRes
        public static final int knbWebviewNotInstalled = R.layout.knb_webview_not_installed;
        @IdRes
        public static final int layoutAuditStatus = R.layout.layout_audit_status;
        @IdRes
        public static final int layoutBall = R.layout.layout_ball;
        @IdRes
        public static final int layoutBannerHint = R.layout.layout_banner_hint;
        @IdRes
        public static final int layoutBillCameraMaskView = R.layout.layout_bill_camera_mask_view;
        @IdRes
        public static final int layoutBottomDialog = R.layout.layout_bottom_dialog;
        @IdRes
        public static final int layoutBottomRoundCornerDialog = R.layout.layout_bottom_round_corner_dialog;
        @IdRes
        public static final int layoutCameraMaskView = R.layout.layout_camera_mask_view;
        @IdRes
        public static final int layoutCaptureView = R.layout.layout_capture_view;
        @IdRes
        public static final int layoutCardLoading = R.layout.layout_card_loading;
        @IdRes
        public static final int layoutClickHand = R.layout.layout_click_hand;
        @IdRes
        public static final int layoutCommonDialog = R.layout.layout_common_dialog;
        @IdRes
        public static final int layoutCommonToast = R.layout.layout_common_toast;
        @IdRes
        public static final int layoutContainer = R.layout.layout_container;
        @IdRes
        public static final int layoutDayTimePickerSla = R.layout.layout_day_time_picker_sla;
        @IdRes
        public static final int layoutDefaultScanMaskView = R.layout.layout_default_scan_mask_view;
        @IdRes
        public static final int layoutDialog = R.layout.layout_dialog;
        @IdRes
        public static final int layoutDialogCallRider = R.layout.layout_dialog_call_rider;
        @IdRes
        public static final int layoutDialogCallUser = R.layout.layout_dialog_call_user;

        @IdRes
        public static final int itemPosterListCard = R.layout.item_poster_list_card;

        @IdRes
        public static final int itemPreOrderDate = R.layout.item_pre_order_date;

        @IdRes
        public static final int itemRecentConfigList = R.layout.item_recent_config_list;
        @IdRes
        public static final int itemRecycler = R.layout.item_recycler;
        @IdRes
        public static final int itemReportDetailPhoto = R.layout.item_report_detail_photo;
        @IdRes
        public static final int itemReportPhoto = R.layout.item_report_photo;
        @IdRes
        public static final int itemReportReason = R.layout.item_report_reason;
        @IdRes
        public static final int itemReportReasonSelect = R.layout.item_report_reason_select;
        @IdRes
        public static final int itemSettingGuide = R.layout.item_setting_guide;
        @IdRes
        public static final int itemUninitializedInfo = R.layout.item_uninitialized_info;
        @IdRes
        public static final int itemVideoCourse = R.layout.item_video_course;
        @IdRes
        public static final int itemVideoLibrary = R.layout.item_video_library;
        @IdRes
        public static final int itemVideoPattern = R.layout.item_video_pattern;
        @IdRes
        public static final int itemVideoPatternDel = R.layout.item_video_pattern_del;

        @IdRes
        public static final int klComponentToastLayout = R.layout.kl_component_toast_layout;

        @IdRes
        public static final int klUiDialogLayoutDialog = R.layout.kl_ui_dialog_layout_dialog;

        @IdRes
        public static final int knbActivityLoading = R.layout.knb_activity_loading;

        @IdRes
        public static final int knbBadge = R.layout.knb_badge;

        @IdRes
        public static final int knbBaseActivity = R.layout.knb_base_activity;

        @IdRes
        public static final int knbCommentActionbar = R.layout.knb_comment_actionbar;

        @IdRes
        public static final int knbErrorItem = R.layout.knb_error_item;

        @IdRes
        public static final int knbErrorPage = R.layout.knb_error_page;

        @IdRes
        public static final int knbFragmentTitansWeb = R.layout.knb_fragment_titans_web;

        @IdRes
        public static final int knbLoadingItem = R.layout.knb_loading_item;

        @IdRes
        public static final int knbNavigationBar = R.layout.knb_navigation_bar;

        @IdRes
        public static final int knbNetworkError = R.layout.knb_network_error;
        /**
         * abc_expanded_menu_layout is another AppCompat layout. It is referenced through the same
         * R class as the app's own layouts because library resources are merged into it.
         */
        @IdRes
        public static final int abcExpandedMenuLayout = R.layout.abc_expanded_menu_layout;
        @IdRes
        public static final int layoutIncomingCallFloating = R.layout.layout_incoming_call_floating;
        @IdRes
        public static final int layoutInputKeyboard = R.layout.layout_input_keyboard;
        @IdRes
        public static final int layoutLicenseScanMaskView = R.layout.layout_license_scan_mask_view;
        @IdRes
        public static final int layoutLifecycleTest = R.layout.layout_lifecycle_test;
        @IdRes
        public static final int layoutLoaddingComponent = R.layout.layout_loadding_component;
        @IdRes
        public static final int layoutMealTimeEditCustomer = R.layout.layout_meal_time_edit_customer;
        @IdRes
        public static final int layoutMealTimeEditCustomerAdd = R.layout.layout_meal_time_edit_customer_add;
        @IdRes
        public static final int layoutMealTimeEditDefault = R.layout.layout_meal_time_edit_default;
        @IdRes
        public static final int layoutMealTimeEditTemporary = R.layout.layout_meal_time_edit_temporary;
        @IdRes
        public static final int layoutMealTimeSinglePickerSla = R.layout.layout_meal_time_single_picker_sla;
        @IdRes
        public static final int layoutMlensAlbumButton = R.layout.layout_mlens_album_button;
        @IdRes
        public static final int layoutPcsBase = R.layout.layout_pcs_base;
        @IdRes
        public static final int layoutPlateCameraMaskView = R.layout.layout_plate_camera_mask_view;
        @IdRes
        public static final int layoutPosterChoicePicture = R.layout.layout_poster_choice_picture;
        @IdRes
        public static final int layoutPrintPrinter = R.layout.layout_print_printer;
        @IdRes
        public static final int layoutPrintTemplates = R.layout.layout_print_templates;
        @IdRes
        public static final int layoutPrinterSettings = R.layout.layout_printer_settings;
        @IdRes
        public static final int layoutRejectFooter = R.layout.layout_reject_footer;
        @IdRes
        public static final int layoutRoomFloatingBall = R.layout.layout_room_floating_ball;
        @IdRes
        public static final int layoutScanMaskView = R.layout.layout_scan_mask_view;
        @IdRes
        public static final int layoutSdkPrintHeader = R.layout.layout_sdk_print_header;
        @IdRes
        public static final int layoutSelectBaseVersion = R.layout.layout_select_base_version;
        @IdRes
        public static final int layoutSlaTimePickerMealTime = R.layout.layout_sla_time_picker_meal_time;
        @IdRes
        public static final int layoutUnknownScanMaskView = R.layout.layout_unknown_scan_mask_view;
        @IdRes
        public static final int layoutVideoWrapper = R.layout.layout_video_wrapper;
        @IdRes
        public static final int layoutWxSharePopup = R.layout.layout_wx_share_popup;
        @IdRes
        public static final int layoutDialogTextContent = R.layout.layout_dialog_text_content;
        @IdRes
        public static final int layoutEdfuPopview = R.layout.layout_edfu_popview;
        @IdRes
        public static final int layoutFfpDebug = R.layout.layout_ffp_debug;
        @IdRes
        public static final int layoutImChatComment = R.layout.layout_im_chat_comment;
        @IdRes
        public static final int layoutImChatCouponCard = R.layout.layout_im_chat_coupon_card;
        @IdRes
        public static final int layoutImChatCouponTag = R.layout.layout_im_chat_coupon_tag;
        @IdRes
        public static final int layoutImChatCustomerService = R.layout.layout_im_chat_customer_service;
        @IdRes
        public static final int layoutImChatCustomerServiceOrderFoodItem = R.layout.layout_im_chat_customer_service_order_food_item;
        @IdRes
        public static final int layoutImChatCustomerServiceOrderInfo = R.layout.layout_im_chat_customer_service_order_info;
        @IdRes
        public static final int layoutImChatCustomerServiceSheetItem = R.layout.layout_im_chat_customer_service_sheet_item;
        @IdRes
        public static final int layoutImChatFansGroupGuide = R.layout.layout_im_chat_fans_group_guide;
        @IdRes
        public static final int layoutImChatMachMessageItem = R.layout.layout_im_chat_mach_message_item;
        @IdRes
        public static final int layoutImChatMap = R.layout.layout_im_chat_map;
        @IdRes
        public static final int layoutImChatOrderNew = R.layout.layout_im_chat_order_new;
        @IdRes
        public static final int layoutImChatRecommendGood = R.layout.layout_im_chat_recommend_good;
        @IdRes
        public static final int layoutImChatRiderReqLoc = R.layout.layout_im_chat_rider_req_loc;
        @IdRes
        public static final int layoutImChatTime = R.layout.layout_im_chat_time;
        @IdRes
        public static final int layoutImChatUserRiderLocation = R.layout.layout_im_chat_user_rider_location;
        @IdRes
        public static final int layoutImFoodTreerecyclerItem = R.layout.layout_im_food_treerecycler_item;
        @IdRes
        public static final int layoutImItemGoodsSelect = R.layout.layout_im_item_goods_select;
        @IdRes
        public static final int layoutImItemSelectedGoods = R.layout.layout_im_item_selected_goods;
        @IdRes
        public static final int layoutImQuickReplyManager = R.layout.layout_im_quick_reply_manager;
        @IdRes
        public static final int layoutImTreerecyclerItem = R.layout.layout_im_treerecycler_item;
        @IdRes
        public static final int layoutImageDialog = R.layout.layout_image_dialog;
        @IdRes
        public static final int layoutImageTextView = R.layout.layout_image_text_view;
        @IdRes
        public static final int layoutImageTipView = R.layout.layout_image_tip_view;
        /**
         * abc_list_menu_item_checkbox is also an AppCompat layout. If that library stops providing
         * it, this line fails to compile.
         */
        @IdRes
        public static final int abcListMenuItemCheckbox = R.layout.abc_list_menu_item_checkbox;

        @IdRes
        public static final int machAssistantPlaygroundConsoleLayoutLogItem = R.layout.mach_assistant_playground_console_layout_log_item;

        @IdRes
        public static final int machAssistantPlaygroundConsoleTabLayout = R.layout.mach_assistant_playground_console_tab_layout;

        @IdRes
        public static final int machAssistantPlaygroundCpvColorItemCircle = R.layout.mach_assistant_playground_cpv_color_item_circle;

        @IdRes
        public static final int machAssistantPlaygroundCpvColorItemSquare = R.layout.mach_assistant_playground_cpv_color_item_square;

        @IdRes
        public static final int machAssistantPlaygroundCpvDialogColorPicker = R.layout.mach_assistant_playground_cpv_dialog_color_picker;

        @IdRes
        public static final int machAssistantPlaygroundCpvDialogPresets = R.layout.mach_assistant_playground_cpv_dialog_presets;

        @IdRes
        public static final int machAssistantPlaygroundCpvPreferenceCircle = R.layout.mach_assistant_playground_cpv_preference_circle;

        @IdRes
        public static final int machAssistantPlaygroundCpvPreferenceCircleLarge = R.layout.mach_assistant_playground_cpv_preference_circle_large;

        @IdRes
        public static final int machAssistantPlaygroundCpvPreferenceSquare = R.layout.mach_assistant_playground_cpv_preference_square;

        @IdRes
        public static final int machAssistantPlaygroundCpvPreferenceSquareLarge = R.layout.mach_assistant_playground_cpv_preference_square_large;

    }
}
