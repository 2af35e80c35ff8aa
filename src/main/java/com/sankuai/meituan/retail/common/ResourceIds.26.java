package com.sankuai.meituan.retail.common;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Named aliases for generated resource ids, grouped in nested holders. Each value is read straight
 * from R. Deleting or renaming a layout file therefore stops this file from compiling, rather than
 * failing later at inflation.
 */
public final class ResourceIds {

    /**
     * Layout ids meant for inflation. The fields follow no ordering rule and none depends on
     * another, so a new entry can go anywhere. A repeated field name will not compile, but two
     * fields pointing at the same layout compile without any warning.
     */
    public static final class LayoutIds {
        /**
         * The annotation is only a lint hint and leaves the stored int unchanged. Resource ids are
         * assigned by each build. None of these values may be saved to preferences, files or the
         * network and then read back by a different build.
         */
        @IdRes
        public static final int abcExpandedMenuLayout = R.layout.abc_expanded_menu_layout;
        @IdRes
        public static final int abcActionMenuItemLayout = R.layout.abc_action_menu_item_layout;
        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;
        @IdRes
        public static final int abcAlertDialogTitleMaterial = R.layout.abc_alert_dialog_title_material;
        @IdRes
        public static final int abcDialogTitleMaterial = R.layout.abc_dialog_title_material;
        @IdRes
        public static final int imInnerSideDefaultLayout = R.layout.im_inner_side_default_layout;
        /**
         * This is a layout file of its own, not a flag on the one above. Both ids exist side by
         * side and neither falls back to the other.
         */
        @IdRes
        public static final int imInnerSideDefaultLayoutForThreeGroup = R.layout.im_inner_side_default_layout_for_three_group;
        @IdRes
        public static final int imLayoutChatReport = R.layout.im_layout_chat_report;
        @IdRes
        public static final int imLayoutMorePopWindow = R.layout.im_layout_more_pop_window;
        @IdRes
        public static final int imLayoutVoicePlaceHolder = R.layout.im_layout_voice_place_holder;
        @IdRes
        public static final int imMsgSideInnerDefaultLayout = R.layout.im_msg_side_inner_default_layout;
        /**
         * Like the pair above, the three-group form is a separate file. Removing either layout
         * breaks only its own field.
         */
        @IdRes
        public static final int imMsgSideInnerDefaultLayoutThreeGroup = R.layout.im_msg_side_inner_default_layout_three_group;
        @IdRes
        public static final int imNoRightInfoLayout = R.layout.im_no_right_info_layout;
        @IdRes
        public static final int imPopupStatusChangeEntry = R.layout.im_popup_status_change_entry;
        @IdRes
        public static final int imRightInfoLayout = R.layout.im_right_info_layout;
        @IdRes
        public static final int imThreeChatConversationTitle = R.layout.im_three_chat_conversation_title;
        @IdRes
        public static final int imTopMsgSideOuterLayout = R.layout.im_top_msg_side_outer_layout;
        @IdRes
        public static final int imXmSdkSendPannelInputBarEmotion = R.layout.im_xm_sdk_send_pannel_input_bar_emotion;
        /**
         * This entry and the next form a chain of variants of the same input bar. Each added
         * suffix names a distinct layout file, so all three ids must be kept in step with the
         * files that exist.
         */
        @IdRes
        public static final int imXmSdkSendPannelInputBarEmotion3partyConversation = R.layout.im_xm_sdk_send_pannel_input_bar_emotion_3party_conversation;
        @IdRes
        public static final int imXmSdkSendPannelInputBarEmotion3partyConversationNew = R.layout.im_xm_sdk_send_pannel_input_bar_emotion_3party_conversation_new;
        @IdRes
        public static final int heraActionSheetDialog = R.layout.hera_action_sheet_dialog;
        @IdRes
        public static final int heraActivityLoading = R.layout.hera_activity_loading;
        @IdRes
        public static final int heraDialogMenu = R.layout.hera_dialog_menu;
        @IdRes
        public static final int heraLoadingDialog = R.layout.hera_loading_dialog;
        @IdRes
        public static final int heraLoadingIndicator = R.layout.hera_loading_indicator;
        @IdRes
        public static final int heraMainActivity = R.layout.hera_main_activity;
        @IdRes
        public static final int heraModalDialog = R.layout.hera_modal_dialog;
        @IdRes
        public static final int heraPage = R.layout.hera_page;
        @IdRes
        public static final int heraPageNotFound = R.layout.hera_page_not_found;
        @IdRes
        public static final int heraToastView = R.layout.hera_toast_view;
        @IdRes
        public static final int hmsDownloadProgress = R.layout.hms_download_progress;
        @IdRes
        public static final int hornDebugSettingItem = R.layout.horn_debug_setting_item;
        @IdRes
        public static final int iconTitleDescCheckbox = R.layout.icon_title_desc_checkbox;
        @IdRes
        public static final int iconTitleDescSwitch = R.layout.icon_title_desc_switch;
        @IdRes
        public static final int identifycardRecognizerActivityIdCardCapture = R.layout.identifycard_recognizer_activity_id_card_capture;
        @IdRes
        public static final int identifycardRecognizerActivityPeopleCapture = R.layout.identifycard_recognizer_activity_people_capture;
        @IdRes
        public static final int identifycardRecognizerActivityPhotoPreview = R.layout.identifycard_recognizer_activity_photo_preview;
        @IdRes
        public static final int identifycardRecognizerActivityPhotoSelector = R.layout.identifycard_recognizer_activity_photo_selector;
        @IdRes
        public static final int identifycardRecognizerAdapterFolder = R.layout.identifycard_recognizer_adapter_folder;
        @IdRes
        public static final int identifycardRecognizerAdapterImagesItem = R.layout.identifycard_recognizer_adapter_images_item;
        @IdRes
        public static final int identifycardRecognizerDebugSettings = R.layout.identifycard_recognizer_debug_settings;
        @IdRes
        public static final int identifycardRecognizerFragmentCapture = R.layout.identifycard_recognizer_fragment_capture;
        @IdRes
        public static final int identifycardRecognizerFragmentCapturePreview = R.layout.identifycard_recognizer_fragment_capture_preview;
        @IdRes
        public static final int identifycardRecognizerPhotoMenu = R.layout.identifycard_recognizer_photo_menu;
        @IdRes
        public static final int imActivityImEditQuickReply = R.layout.im_activity_im_edit_quick_reply;
        @IdRes
        public static final int imAdapterEditQuickReplyNew = R.layout.im_adapter_edit_quick_reply_new;
        @IdRes
        public static final int itemImRightDesc = R.layout.item_im_right_desc;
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
        /**
         * Each colour variant of the tab group is its own layout rather than one layout tinted at
         * runtime. Adding a colour needs both a new layout file and a new field here.
         */
        @IdRes
        public static final int itemPageTabGroupBlack = R.layout.item_page_tab_group_black;
        @IdRes
        public static final int itemPageTabGroupFind = R.layout.item_page_tab_group_find;
        @IdRes
        public static final int itemPageTabGroupGreen = R.layout.item_page_tab_group_green;
        @IdRes
        public static final int itemPageTabGroupOrderToday = R.layout.item_page_tab_group_order_today;
        /**
         * The order-today tab group has two files, plain and white, and each needs its own field.
         */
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
        /**
         * The animated bottom tab is a separate file from the plain one. Removing one does not
         * affect the other's id.
         */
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
        /**
         * This field breaks the naming pattern. It has a trailing 2 that the resource name lacks,
         * so searching for the plain camel case name of image_container finds nothing.
         */
        @IdRes
        public static final int imageContainer2 = R.layout.image_container;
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
        /**
         * The New variant sits next to the original, and both layouts stay reachable through their
         * own fields.
         */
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
        /**
         * Fields keep the resource name's prefix as it stands. Grouping by prefix is only a
         * convention in the names; nothing in the code enforces it.
         */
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
        public static final int layoutIncomingCallFloating = R.layout.layout_incoming_call_floating;
        @IdRes
        public static final int layoutInputKeyboard = R.layout.layout_input_keyboard;
        @IdRes
        public static final int layoutLicenseScanMaskView = R.layout.layout_license_scan_mask_view;
        @IdRes
        public static final int layoutLifecycleTest = R.layout.layout_lifecycle_test;
        /**
         * The field matches the resource name letter for letter. The field can be renamed without
         * touching the resource, but the R reference must keep the file's exact spelling or
         * compilation fails.
         */
        @IdRes
        public static final int layoutLoaddingComponent = R.layout.layout_loadding_component;
        @IdRes
        public static final int layoutMealTimeEditCustomer = R.layout.layout_meal_time_edit_customer;
        /**
         * Each meal-time edit layout, including the Add form of the customer one, is a separate
         * file with its own id.
         */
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
        /**
         * This is the last layout entry. Entries added later go inside this holder, not in the
         * outer class, so the LayoutIds prefix stays the single way to reach layout ids.
         */
        @IdRes
        public static final int layoutRoomFloatingBall = R.layout.layout_room_floating_ball;
    }


}
