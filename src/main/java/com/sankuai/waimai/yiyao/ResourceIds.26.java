package com.sankuai.waimai.yiyao;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds copies of resource ids from the application's R class.
 */
public final class ResourceIds {

    /**
     * Every field is a layout resource id copied from R.layout, so it is meant for layout
     * inflation calls such as LayoutInflater.inflate or setContentView. Entries are not sorted and
     * nothing depends on their order, so a new one can go anywhere in the class.
     */
    public static final class Layout2 {
        /**
         * Each value is assigned by the Android resource build, and the same layout can get a
         * different number in another build. Do not store these ints in preferences, databases or
         * across app versions. Keep the resource name, or look it up again at runtime.
         */
        @IdRes
        public static final int abcActionMenuLayout = R.layout.abc_action_menu_layout;
        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;
        @IdRes
        public static final int galleryGridLoadFooter = R.layout.gallery_grid_load_footer;
        @IdRes
        public static final int galleryGridLoadHeader = R.layout.gallery_grid_load_header;
        /**
         * The layout file name gridpasswordview has no underscores, so the field name cannot be
         * derived from it by simple camel-casing. Search for the lowercase resource name when
         * tracing where this layout is used.
         */
        @IdRes
        public static final int gridPasswordView = R.layout.gridpasswordview;
        @IdRes
        public static final int guideAnnotationView = R.layout.guide_annotation_view;
        @IdRes
        public static final int healthActivityScanMedicine = R.layout.health_activity_scan_medicine;
        @IdRes
        public static final int healthActivityScanProduct = R.layout.health_activity_scan_product;
        @IdRes
        public static final int healthCommonNoticeSingleTipLayout = R.layout.health_common_notice_single_tip_layout;
        @IdRes
        public static final int healthDialogScanManual = R.layout.health_dialog_scan_manual;
        @IdRes
        public static final int healthOrderLogisticsItemNew = R.layout.health_order_logistics_item_new;
        @IdRes
        public static final int fragmentBosswifiPortal = R.layout.fragment_bosswifi_portal;
        @IdRes
        public static final int fragmentCamera = R.layout.fragment_camera;
        @IdRes
        public static final int fragmentDialogBlockDining = R.layout.fragment_dialog_block_dining;
        @IdRes
        public static final int fragmentDialogBlockDiningNew = R.layout.fragment_dialog_block_dining_new;
        /**
         * The numbered variants 1 and 2 are two separate layout files with their own ids. They are
         * not two views of one layout.
         */
        @IdRes
        public static final int fragmentFaceDetectionSubFragment1 = R.layout.fragment_face_detection_sub_fragment1;
        @IdRes
        public static final int fragmentFaceDetectionSubFragment2 = R.layout.fragment_face_detection_sub_fragment2;
        @IdRes
        public static final int fragmentHornConfig = R.layout.fragment_horn_config;
        @IdRes
        public static final int fragmentHornDev = R.layout.fragment_horn_dev;
        @IdRes
        public static final int fragmentImNewchatList = R.layout.fragment_im_newchat_list;
        @IdRes
        public static final int fragmentList = R.layout.fragment_list;
        /**
         * fragmentListV5 and fragmentList point to distinct layouts. Replacing one with the other
         * inflates a different view tree, and view lookups inside it can return null.
         */
        @IdRes
        public static final int fragmentListV5 = R.layout.fragment_list_v5;
        @IdRes
        public static final int fragmentLogisticsFee = R.layout.fragment_logistics_fee;
        @IdRes
        public static final int fragmentLogisticsFeeNew = R.layout.fragment_logistics_fee_new;
        @IdRes
        public static final int fragmentMealtimeFinishStaticsesList = R.layout.fragment_mealtime_finish_staticses_list;
        /**
         * The field name keeps the spelling of the resource file as it is. Changing either one
         * alone breaks the link, so a search for the file name still leads here.
         */
        @IdRes
        public static final int fragmentMealtimestaticesitem = R.layout.fragment_mealtimestaticesitem;
        @IdRes
        public static final int fragmentMealtimestaticesitemList = R.layout.fragment_mealtimestaticesitem_list;
        @IdRes
        public static final int fragmentMessage = R.layout.fragment_message;
        @IdRes
        public static final int fragmentMindLayer = R.layout.fragment_mind_layer;
        @IdRes
        public static final int fragmentMyVideo = R.layout.fragment_my_video;
        @IdRes
        public static final int fragmentPicture = R.layout.fragment_picture;
        @IdRes
        public static final int fragmentPictureSearch = R.layout.fragment_picture_search;
        @IdRes
        public static final int fragmentPoiAdHome = R.layout.fragment_poi_ad_home;
        @IdRes
        public static final int fragmentPoiOperation = R.layout.fragment_poi_operation;
        @IdRes
        public static final int fragmentPreorder = R.layout.fragment_preorder;
        @IdRes
        public static final int fragmentRtc = R.layout.fragment_rtc;
        @IdRes
        public static final int fragmentRtmp = R.layout.fragment_rtmp;
        /**
         * Layouts prefixed abc_ come from the AppCompat support library. They are reachable
         * through the application's R because library resources are merged into it at build time.
         * If that dependency is removed, these lines stop compiling.
         */
        @IdRes
        public static final int abcAlertDialogMaterial = R.layout.abc_alert_dialog_material;
        @IdRes
        public static final int imApiDialogAutoSend = R.layout.im_api_dialog_auto_send;
        @IdRes
        public static final int imBdXmSdkSendPannelInputBarEmotion = R.layout.im_bd_xm_sdk_send_pannel_input_bar_emotion;
        @IdRes
        public static final int imBottomMsgSideOuterLayout = R.layout.im_bottom_msg_side_outer_layout;
        @IdRes
        public static final int imBottomSideLayout = R.layout.im_bottom_side_layout;
        @IdRes
        public static final int imChatBdConversationTitle = R.layout.im_chat_bd_conversation_title;
        @IdRes
        public static final int imChatConversationTitle = R.layout.im_chat_conversation_title;
        @IdRes
        public static final int imDialogAddQuickMsg = R.layout.im_dialog_add_quick_msg;
        @IdRes
        public static final int imFansGroupSendPannelInputBar = R.layout.im_fans_group_send_pannel_input_bar;
        @IdRes
        public static final int imFragmentQuickreplyList = R.layout.im_fragment_quickreply_list;
        @IdRes
        public static final int imInnerMsgSideTopBottomLayout = R.layout.im_inner_msg_side_top_bottom_layout;
        @IdRes
        public static final int imInnerSideCustomLayout = R.layout.im_inner_side_custom_layout;
        @IdRes
        public static final int imInnerSideDefaultLayout = R.layout.im_inner_side_default_layout;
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
         * The digit in 3party is carried into the field name unchanged, the same as in the
         * resource name. The New variant below is a separate layout with its own id.
         */
        @IdRes
        public static final int imXmSdkSendPannelInputBarEmotion3partyConversation = R.layout.im_xm_sdk_send_pannel_input_bar_emotion_3party_conversation;
        @IdRes
        public static final int imXmSdkSendPannelInputBarEmotion3partyConversationNew = R.layout.im_xm_sdk_send_pannel_input_bar_emotion_3party_conversation_new;
        /**
         * Each layout should appear here only once. A second field for the same R.layout entry
         * would hold the same int under another name. Code comparing ids would then treat the two
         * names as one layout.
         */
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
        /**
         * This entry, like the others, only compiles while some module on the build path still
         * supplies a layout of this exact name to the merged R class.
         */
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
        /**
         * Case labels in a switch may use these fields only when the R.layout fields are
         * compile-time constants. Otherwise the compiler rejects them and an if-else chain is
         * needed.
         */
        @IdRes
        public static final int imActivityImEditQuickReply = R.layout.im_activity_im_edit_quick_reply;
        @IdRes
        public static final int imAdapterEditQuickReplyNew = R.layout.im_adapter_edit_quick_reply_new;
        @IdRes
        public static final int abcAlertDialogTitleMaterial = R.layout.abc_alert_dialog_title_material;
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
        @IdRes
        public static final int abcDialogTitleMaterial = R.layout.abc_dialog_title_material;
        /**
         * The knb_ layouts are inflated through the same R.layout table as the rest. A name clash
         * between modules resolves to a single merged resource, so two libraries cannot each keep
         * their own knbWebTitleBar.
         */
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
    }
}
