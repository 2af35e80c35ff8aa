package com.sankuai.wme.common;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds named aliases for resource identifiers from the app's generated R class. Each value is
 * whatever R holds in the build it is compiled with, so it can differ between builds. Pass these
 * values around within the running app, but do not persist them or compare them with values saved
 * by another build.
 */
public final class ResourceIds {
    // Layout resource identifiers exposed as named constants.
    public static final class LayoutIds {
        /**
         * The abc_ layouts come from the AppCompat support library, not from this app. Their names
         * follow that library, so they cannot be renamed here. If the library changes its layout
         * set, the R reference stops compiling.
         */
        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;
        @IdRes
        public static final int abcAlertDialogMaterial = R.layout.abc_alert_dialog_material;
        @IdRes
        public static final int abcAlertDialogTitleMaterial = R.layout.abc_alert_dialog_title_material;
        @IdRes
        public static final int abcExpandedMenuLayout = R.layout.abc_expanded_menu_layout;
        @IdRes
        public static final int abcActivityChooserViewListItem = R.layout.abc_activity_chooser_view_list_item;

        /**
         * The constant names here are camelCase forms of the layout file names. Renaming a
         * constant leaves the layout file alone. Renaming the file means changing the R reference
         * on the right-hand side, because R field names follow the file name exactly.
         */
        @IdRes
        public static final int epassportIndicatorTagItem = R.layout.epassport_indicator_tag_item;
        @IdRes
        public static final int epassportItemAccountInfo = R.layout.epassport_item_account_info;
        @IdRes
        public static final int epassportLegalPersonNameViewLayout = R.layout.epassport_legal_person_name_view_layout;
        @IdRes
        public static final int epassportLoginOrSignupFragment = R.layout.epassport_login_or_signup_fragment;
        @IdRes
        public static final int epassportPopUpWindow = R.layout.epassport_pop_up_window;
        @IdRes
        public static final int epassportPoplistItem = R.layout.epassport_poplist_item;
        @IdRes
        public static final int epassportPopupListItem = R.layout.epassport_popup_list_item;
        @IdRes
        public static final int epassportPrettyBottomDialog = R.layout.epassport_pretty_bottom_dialog;
        @IdRes
        public static final int epassportPrettyTabIndicator = R.layout.epassport_pretty_tab_indicator;
        @IdRes
        public static final int epassportPrivacyView = R.layout.epassport_privacy_view;
        @IdRes
        public static final int epassportRefreshLayoutFood = R.layout.epassport_refresh_layout_food;
        @IdRes
        public static final int epassportScanConfirmActivityLayout = R.layout.epassport_scan_confirm_activity_layout;
        @IdRes
        public static final int epassportSelectExtItem = R.layout.epassport_select_ext_item;
        @IdRes
        public static final int epassportSignUpFragmentLayout = R.layout.epassport_sign_up_fragment_layout;
        @IdRes
        public static final int epassportStepItemView = R.layout.epassport_step_item_view;
        @IdRes
        public static final int epassportStepTagItem = R.layout.epassport_step_tag_item;
        @IdRes
        public static final int epassportToolbar = R.layout.epassport_toolbar;
        @IdRes
        public static final int epassportViewBindEmail = R.layout.epassport_view_bind_email;
        @IdRes
        public static final int epassportViewBindPhone = R.layout.epassport_view_bind_phone;
        /**
         * This constant and the next one point at two different layout files, error and
         * error_default. Callers pick one by name, so keep both even if they look alike.
         */
        @IdRes
        public static final int error = R.layout.error;
        @IdRes
        public static final int errorDefault = R.layout.error_default;
        @IdRes
        public static final int eunomiaDebugActivity = R.layout.eunomia_debug_activity;
        @IdRes
        public static final int eunomiaDebugItem = R.layout.eunomia_debug_item;
        @IdRes
        public static final int expandCardView = R.layout.expand_card_view;
        @IdRes
        public static final int feedbackSender = R.layout.feedback_sender;
        @IdRes
        public static final int firstListItem = R.layout.first_list_item;
        @IdRes
        public static final int fragmentAlbum = R.layout.fragment_album;
        @IdRes
        public static final int fragmentBosswifiPortal = R.layout.fragment_bosswifi_portal;
        @IdRes
        public static final int fragmentCamera = R.layout.fragment_camera;
        @IdRes
        public static final int fragmentDialogBlockDining = R.layout.fragment_dialog_block_dining;
        @IdRes
        public static final int fragmentDialogBlockDiningNew = R.layout.fragment_dialog_block_dining_new;
        /**
         * The numeric suffix is part of the layout file name, not an index. Sub-fragment layouts
         * are looked up by this exact name, and a loop or arithmetic over the suffix would not
         * reach them.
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
        @IdRes
        public static final int fragmentListV5 = R.layout.fragment_list_v5;
        @IdRes
        public static final int fragmentLogisticsFee = R.layout.fragment_logistics_fee;
        @IdRes
        public static final int fragmentLogisticsFeeNew = R.layout.fragment_logistics_fee_new;
        @IdRes
        public static final int fragmentMealtimeFinishStaticsesList = R.layout.fragment_mealtime_finish_staticses_list;
        /**
         * The constant name and the resource name are spelled differently here. The constant has a
         * camelCase break that fragment_mealtimestaticesitem lacks. Search for the resource by its
         * R name, not by the constant name.
         */
        @IdRes
        public static final int fragmentMealtimeStaticesItem = R.layout.fragment_mealtimestaticesitem;
        /**
         * This is the list layout paired with the single-item layout above it. The two are
         * separate files, and the R names keep the same run-together spelling.
         */
        @IdRes
        public static final int fragmentMealtimeStaticesItemList = R.layout.fragment_mealtimestaticesitem_list;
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
        @IdRes
        public static final int fragmentShopsignlistItem = R.layout.fragment_shopsignlist_item;
        @IdRes
        public static final int fragmentShopsignlistList = R.layout.fragment_shopsignlist_list;
        @IdRes
        public static final int fragmentSmartBase = R.layout.fragment_smart_base;
        @IdRes
        public static final int fragmentSmartBaseFakeImage = R.layout.fragment_smart_base_fake_image;
        @IdRes
        public static final int fragmentThirdPartyVerify = R.layout.fragment_third_party_verify;
        @IdRes
        public static final int fragmentTitle = R.layout.fragment_title;
        @IdRes
        public static final int fragmentVideoCourse = R.layout.fragment_video_course;
        @IdRes
        public static final int fragmentVideoPattern = R.layout.fragment_video_pattern;
        /**
         * Only the sub_fragment2 variant of this layout is listed. A sub_fragment1 reference
         * elsewhere would need its own constant added here.
         */
        @IdRes
        public static final int fragmentVoicePrintSubFragment2 = R.layout.fragment_voice_print_sub_fragment2;
        @IdRes
        public static final int fragmentWalkthroughs = R.layout.fragment_walkthroughs;
        @IdRes
        public static final int foodPopUploadImageDrawer = R.layout.food_pop_upload_image_drawer;
        @IdRes
        public static final int foodProblemImageItem = R.layout.food_problem_image_item;
        @IdRes
        public static final int elsaItemAlbumDirInfo = R.layout.elsa_item_album_dir_info;
        @IdRes
        public static final int elsaItemAlbumTitleTab = R.layout.elsa_item_album_title_tab;
        @IdRes
        public static final int galleryAdapterUploadSolidSizeItem = R.layout.gallery_adapter_upload_solid_size_item;
        @IdRes
        public static final int galleryCommentImageActivityPreview = R.layout.gallery_comment_image_activity_preview;
        @IdRes
        public static final int galleryCommentImageActivitySelect = R.layout.gallery_comment_image_activity_select;
        @IdRes
        public static final int galleryCommentImageAdapterAlbum = R.layout.gallery_comment_image_adapter_album;
        @IdRes
        public static final int galleryCommentImageAdapterSelect = R.layout.gallery_comment_image_adapter_select;
        @IdRes
        public static final int galleryCommentImageAdapterUpload = R.layout.gallery_comment_image_adapter_upload;
        @IdRes
        public static final int galleryCommentImageViewIndicatorDot = R.layout.gallery_comment_image_view_indicator_dot;
        @IdRes
        public static final int galleryGridLoadFooter = R.layout.gallery_grid_load_footer;
        @IdRes
        public static final int galleryGridLoadHeader = R.layout.gallery_grid_load_header;
        /**
         * The R name gridpasswordview is a single lowercase word, while the constant adds
         * camelCase breaks. Match on the R name when looking for the layout file.
         */
        @IdRes
        public static final int gridPasswordView = R.layout.gridpasswordview;
        @IdRes
        public static final int guideAnnotationView = R.layout.guide_annotation_view;
        /**
         * This second run of epassport constants sits apart from the first one. The split does not
         * matter: every field is independent, and order in this class carries no meaning. New
         * epassport layouts may go in either run.
         */
        @IdRes
        public static final int epassportFormEditTextLayout = R.layout.epassport_form_edit_text_layout;
        @IdRes
        public static final int epassportFragmentAccountInfoList = R.layout.epassport_fragment_account_info_list;
        @IdRes
        public static final int epassportFragmentAccountLogin = R.layout.epassport_fragment_account_login;
        @IdRes
        public static final int epassportFragmentAddAccount = R.layout.epassport_fragment_add_account;
        @IdRes
        public static final int epassportFragmentBindEmail = R.layout.epassport_fragment_bind_email;
        @IdRes
        public static final int epassportFragmentBindPhone = R.layout.epassport_fragment_bind_phone;
        @IdRes
        public static final int epassportFragmentChangeAccount = R.layout.epassport_fragment_change_account;
        @IdRes
        public static final int epassportFragmentChangeName = R.layout.epassport_fragment_change_name;
        @IdRes
        public static final int epassportFragmentChangePwd = R.layout.epassport_fragment_change_pwd;
        @IdRes
        public static final int epassportFragmentChooseAccount = R.layout.epassport_fragment_choose_account;
        @IdRes
        public static final int epassportFragmentDeviceLog = R.layout.epassport_fragment_device_log;
        @IdRes
        public static final int epassportFragmentDeviceManage = R.layout.epassport_fragment_device_manage;
        @IdRes
        public static final int epassportFragmentLoginBindPhone = R.layout.epassport_fragment_login_bind_phone;
        @IdRes
        public static final int epassportFragmentLoginLayout = R.layout.epassport_fragment_login_layout;
        @IdRes
        public static final int epassportFragmentMobileLogin = R.layout.epassport_fragment_mobile_login;
        @IdRes
        public static final int epassportFragmentRebindEmail = R.layout.epassport_fragment_rebind_email;
        @IdRes
        public static final int epassportFragmentRebindPhone = R.layout.epassport_fragment_rebind_phone;
        @IdRes
        public static final int epassportFragmentResetPassword = R.layout.epassport_fragment_reset_password;
        /**
         * The R names in this part follow the layout file names character for character, including
         * their spelling. Changing the spelling on the right-hand side requires renaming the XML
         * file too. Changing only the constant name on the left leaves the resource alone.
         */
        @IdRes
        public static final int epassportFragmentSensetiveModify = R.layout.epassport_fragment_sensetive_modify;
        @IdRes
        public static final int epassportFragmentVerfiyAccount = R.layout.epassport_fragment_verfiy_account;
        @IdRes
        public static final int epassportFragmentVerfiySms = R.layout.epassport_fragment_verfiy_sms;
        /**
         * This differs from the layout two lines above in both spelling and suffix. Both refer to
         * separate files, so do not merge them.
         */
        @IdRes
        public static final int epassportFragmentVerifySmsForAccount = R.layout.epassport_fragment_verify_sms_for_account;
        @IdRes
        public static final int epassportFragmentWeakPassword = R.layout.epassport_fragment_weak_password;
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
         * This layout name comes from outside the app's own prefixes. Its R name has to stay
         * exactly as the providing module defines it.
         */
        @IdRes
        public static final int hmsDownloadProgress = R.layout.hms_download_progress;
        @IdRes
        public static final int hornDebugSettingItem = R.layout.horn_debug_setting_item;

        @IdRes
        public static final int iconTitleDescCheckbox = R.layout.icon_title_desc_checkbox;
        @IdRes
        public static final int iconTitleDescSwitch = R.layout.icon_title_desc_switch;
        /**
         * The identifycard_recognizer layouts form one group that shares a prefix. The capture,
         * preview, selector and adapter layouts are separate files and each needs its own
         * constant.
         */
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
         * This item_ constant sits before the im_ group even though it belongs to instant
         * messaging by name. Moving it changes nothing, because field order in this class has no
         * effect.
         */
        @IdRes
        public static final int itemImRightDesc = R.layout.item_im_right_desc;
        @IdRes
        public static final int imActivityImEditQuickReply = R.layout.im_activity_im_edit_quick_reply;
        @IdRes
        public static final int imAdapterEditQuickReplyNew = R.layout.im_adapter_edit_quick_reply_new;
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
        /**
         * The variants ending in three_group and three_group-style names are separate layouts from
         * the default ones listed next to them. Each constant maps to exactly one file.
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
         * The 3party part of the name starts with a digit, which Java cannot accept at the start
         * of an identifier. Here it is valid only because it follows other letters in the constant
         * name. The R field keeps the underscores from the file name.
         */
        @IdRes
        public static final int imXmSdkSendPannelInputBarEmotion3partyConversation = R.layout.im_xm_sdk_send_pannel_input_bar_emotion_3party_conversation;
        /**
         * This is a separate layout from the one above it, distinguished only by the trailing New.
         * Both resources exist side by side, so removing either constant breaks its own callers.
         */
        @IdRes
        public static final int imXmSdkSendPannelInputBarEmotion3partyConversationNew = R.layout.im_xm_sdk_send_pannel_input_bar_emotion_3party_conversation_new;
    }
}
