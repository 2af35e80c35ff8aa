package com.sankuai.meituan.retail.common;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

// Layout resource identifiers held as constants in a nested class.
public final class ResourceIds {
    /**
     * Groups layout resource references. Being static, it is usable without a ResourceIds
     * instance, and being final, it cannot be extended. Each field copies its R.layout value when
     * the class is initialised. That value comes from the build that generated R, so it is not
     * stable across builds. Don't save these numbers in preferences, files or requests and expect
     * them to match after a rebuild. Where a layout must be identified persistently, keep its
     * resource name instead. Declarations are neither alphabetical nor grouped by prefix, and
     * nothing here depends on their order, so new entries may go anywhere.
     */
    public static final class LayoutIds {
        /**
         * Each constant is tied to one layout file through its R.layout field. Renaming or
         * deleting that file removes the field, and the matching line here stops compiling. Keep
         * this list in step with the layout resources when they change.
         */
        @IdRes public static final int abcActionMenuItemLayout = R.layout.abc_action_menu_item_layout;
        @IdRes public static final int elsaLayoutAlbumTab = R.layout.elsa_layout_album_tab;
        @IdRes public static final int elsaLayoutAlbumView = R.layout.elsa_layout_album_view;
        @IdRes public static final int elsaLayoutMrnRecord = R.layout.elsa_layout_mrn_record;
        @IdRes public static final int emptyCategoryView = R.layout.empty_category_view;
        @IdRes public static final int emptyLayout = R.layout.empty_layout;
        @IdRes public static final int emptyText = R.layout.empty_text;
        @IdRes public static final int emptyViewNew = R.layout.empty_view_new;
        @IdRes public static final int epassportActivityCommonLayout = R.layout.epassport_activity_common_layout;
        @IdRes public static final int epassportActivityFindPass = R.layout.epassport_activity_find_pass;
        @IdRes public static final int epassportBasedialogBaseDialog = R.layout.epassport_basedialog_base_dialog;
        @IdRes public static final int epassportBindOldEmailVerify = R.layout.epassport_bind_old_email_verify;
        @IdRes public static final int epassportBindOldPhoneVerify = R.layout.epassport_bind_old_phone_verify;
        @IdRes public static final int epassportBindPhoneForm = R.layout.epassport_bind_phone_form;
        @IdRes public static final int epassportCenterToast = R.layout.epassport_center_toast;
        @IdRes public static final int epassportChooseAccountItem = R.layout.epassport_choose_account_item;
        @IdRes public static final int epassportDeviceLogItem = R.layout.epassport_device_log_item;
        @IdRes public static final int epassportDeviceManageItem = R.layout.epassport_device_manage_item;
        @IdRes public static final int epassportDialogSimple = R.layout.epassport_dialog_simple;
        @IdRes public static final int epassportDialogTips = R.layout.epassport_dialog_tips;
        @IdRes public static final int epassportDropdownLastLevelRow = R.layout.epassport_dropdown_last_level_row;
        @IdRes public static final int epassportForgotResetPasswordFragment = R.layout.epassport_forgot_reset_password_fragment;
        @IdRes public static final int epassportForgotVerifyPhoneFragment = R.layout.epassport_forgot_verify_phone_fragment;
        @IdRes public static final int dialogLayout = R.layout.dialog_layout;
        @IdRes public static final int dialogManualUpc = R.layout.dialog_manual_upc;
        @IdRes public static final int dialogNotify = R.layout.dialog_notify;
        @IdRes public static final int dialogOrderDelivery = R.layout.dialog_order_delivery;
        @IdRes public static final int dialogPrintSettingPrintContent = R.layout.dialog_print_setting_print_content;
        @IdRes public static final int dialogPushIm = R.layout.dialog_push_im;
        @IdRes public static final int dialogReport = R.layout.dialog_report;
        @IdRes public static final int dialogShapeOpenWeightView = R.layout.dialog_shape_open_weight_view;
        @IdRes public static final int dialogShapeView = R.layout.dialog_shape_view;
        @IdRes public static final int dialogTakePhoteSelectImage = R.layout.dialog_take_phote_select_image;
        @IdRes public static final int dialogVideoMemory = R.layout.dialog_video_memory;
        @IdRes public static final int dialogVideoProgress = R.layout.dialog_video_progress;
        @IdRes public static final int dialogWeakRemindPushMsg = R.layout.dialog_weak_remind_push_msg;
        @IdRes public static final int dialogWmItemsDialog = R.layout.dialog_wm_items_dialog;
        @IdRes public static final int dialogWmShapeView = R.layout.dialog_wm_shape_view;
        /**
         * The constant name and the layout name are spelled differently here (diaologVoiceSetting
         * against diaolg_voice_setting). When tracing usages, search by the R.layout name as well
         * as the constant.
         */
        @IdRes public static final int diaologVoiceSetting = R.layout.diaolg_voice_setting;
        @IdRes public static final int dmLayoutTabView = R.layout.dm_layout_tab_view;
        @IdRes public static final int editFoodSpecBoxDialog = R.layout.edit_food_spec_box_dialog;
        @IdRes public static final int ehComponentLayoutModal = R.layout.eh_component_layout_modal;
        @IdRes public static final int ehComponentRecceContent = R.layout.eh_component_recce_content;
        @IdRes public static final int ehComponentWebContent = R.layout.eh_component_web_content;
        @IdRes public static final int ehDefaultContent = R.layout.eh_default_content;
        @IdRes public static final int ehcPluginTabItem = R.layout.ehc_plugin_tab_item;
        @IdRes public static final int ehcoreLayoutSkeleton = R.layout.ehcore_layout_skeleton;
        @IdRes public static final int elsaItemAlbumDirInfo = R.layout.elsa_item_album_dir_info;
        @IdRes public static final int elsaItemAlbumTitleTab = R.layout.elsa_item_album_title_tab;
        @IdRes public static final int abcActivityChooserViewListItem = R.layout.abc_activity_chooser_view_list_item;
        @IdRes public static final int epassportLoginOrSignupFragment = R.layout.epassport_login_or_signup_fragment;
        @IdRes public static final int epassportPopUpWindow = R.layout.epassport_pop_up_window;
        @IdRes public static final int epassportPoplistItem = R.layout.epassport_poplist_item;
        @IdRes public static final int epassportPopupListItem = R.layout.epassport_popup_list_item;
        @IdRes public static final int epassportPrettyBottomDialog = R.layout.epassport_pretty_bottom_dialog;
        @IdRes public static final int epassportPrettyTabIndicator = R.layout.epassport_pretty_tab_indicator;
        @IdRes public static final int epassportPrivacyView = R.layout.epassport_privacy_view;
        @IdRes public static final int epassportRefreshLayoutFood = R.layout.epassport_refresh_layout_food;
        @IdRes public static final int epassportScanConfirmActivityLayout = R.layout.epassport_scan_confirm_activity_layout;
        @IdRes public static final int epassportSelectExtItem = R.layout.epassport_select_ext_item;
        @IdRes public static final int epassportSignUpFragmentLayout = R.layout.epassport_sign_up_fragment_layout;
        @IdRes public static final int epassportStepItemView = R.layout.epassport_step_item_view;
        @IdRes public static final int epassportStepTagItem = R.layout.epassport_step_tag_item;
        @IdRes public static final int epassportToolbar = R.layout.epassport_toolbar;
        @IdRes public static final int epassportViewBindEmail = R.layout.epassport_view_bind_email;
        @IdRes public static final int epassportViewBindPhone = R.layout.epassport_view_bind_phone;
        /**
         * This constant's name adds a word its layout lacks: errorLayout refers to the layout
         * named error, not error_layout. Searching for error_layout will not find it.
         */
        @IdRes public static final int errorLayout = R.layout.error;
        @IdRes public static final int errorDefault = R.layout.error_default;
        @IdRes public static final int eunomiaDebugActivity = R.layout.eunomia_debug_activity;
        @IdRes public static final int eunomiaDebugItem = R.layout.eunomia_debug_item;
        @IdRes public static final int expandCardView = R.layout.expand_card_view;
        @IdRes public static final int feedbackSender = R.layout.feedback_sender;
        @IdRes public static final int firstListItem = R.layout.first_list_item;
        @IdRes public static final int foodPopUploadImageDrawer = R.layout.food_pop_upload_image_drawer;
        @IdRes public static final int foodProblemImageItem = R.layout.food_problem_image_item;
        @IdRes public static final int fragmentAlbum = R.layout.fragment_album;
        @IdRes public static final int epassportFormEditTextLayout = R.layout.epassport_form_edit_text_layout;
        @IdRes public static final int epassportFragmentAccountInfoList = R.layout.epassport_fragment_account_info_list;
        @IdRes public static final int epassportFragmentAccountLogin = R.layout.epassport_fragment_account_login;
        @IdRes public static final int epassportFragmentAddAccount = R.layout.epassport_fragment_add_account;
        @IdRes public static final int epassportFragmentBindEmail = R.layout.epassport_fragment_bind_email;
        @IdRes public static final int epassportFragmentBindPhone = R.layout.epassport_fragment_bind_phone;
        @IdRes public static final int epassportFragmentChangeAccount = R.layout.epassport_fragment_change_account;
        @IdRes public static final int epassportFragmentChangeName = R.layout.epassport_fragment_change_name;
        @IdRes public static final int epassportFragmentChangePwd = R.layout.epassport_fragment_change_pwd;
        @IdRes public static final int epassportFragmentChooseAccount = R.layout.epassport_fragment_choose_account;
        @IdRes public static final int epassportFragmentDeviceLog = R.layout.epassport_fragment_device_log;
        @IdRes public static final int epassportFragmentDeviceManage = R.layout.epassport_fragment_device_manage;
        @IdRes public static final int epassportFragmentLoginBindPhone = R.layout.epassport_fragment_login_bind_phone;
        @IdRes public static final int epassportFragmentLoginLayout = R.layout.epassport_fragment_login_layout;
        @IdRes public static final int epassportFragmentMobileLogin = R.layout.epassport_fragment_mobile_login;
        @IdRes public static final int epassportFragmentRebindEmail = R.layout.epassport_fragment_rebind_email;
        @IdRes public static final int epassportFragmentRebindPhone = R.layout.epassport_fragment_rebind_phone;
        @IdRes public static final int epassportFragmentResetPassword = R.layout.epassport_fragment_reset_password;
        @IdRes public static final int epassportFragmentSensetiveModify = R.layout.epassport_fragment_sensetive_modify;
        @IdRes public static final int epassportFragmentVerfiyAccount = R.layout.epassport_fragment_verfiy_account;
        @IdRes public static final int epassportFragmentVerfiySms = R.layout.epassport_fragment_verfiy_sms;
        @IdRes public static final int epassportFragmentVerifySmsForAccount = R.layout.epassport_fragment_verify_sms_for_account;
        @IdRes public static final int epassportFragmentWeakPassword = R.layout.epassport_fragment_weak_password;
        @IdRes public static final int epassportIndicatorTagItem = R.layout.epassport_indicator_tag_item;
        @IdRes public static final int epassportItemAccountInfo = R.layout.epassport_item_account_info;
        @IdRes public static final int epassportLegalPersonNameViewLayout = R.layout.epassport_legal_person_name_view_layout;
        @IdRes public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;
        @IdRes public static final int fragmentShopsignlistItem = R.layout.fragment_shopsignlist_item;
        @IdRes public static final int fragmentShopsignlistList = R.layout.fragment_shopsignlist_list;
        @IdRes public static final int fragmentSmartBase = R.layout.fragment_smart_base;
        @IdRes public static final int fragmentSmartBaseFakeImage = R.layout.fragment_smart_base_fake_image;
        @IdRes public static final int fragmentThirdPartyVerify = R.layout.fragment_third_party_verify;
        @IdRes public static final int fragmentTitle = R.layout.fragment_title;
        @IdRes public static final int fragmentVideoCourse = R.layout.fragment_video_course;
        @IdRes public static final int fragmentVideoPattern = R.layout.fragment_video_pattern;
        @IdRes public static final int fragmentVoicePrintSubFragment2 = R.layout.fragment_voice_print_sub_fragment2;
        @IdRes public static final int fragmentWalkthroughs = R.layout.fragment_walkthroughs;
        @IdRes public static final int galleryAdapterUploadSolidSizeItem = R.layout.gallery_adapter_upload_solid_size_item;
        @IdRes public static final int galleryCommentImageActivityPreview = R.layout.gallery_comment_image_activity_preview;
        @IdRes public static final int galleryCommentImageActivitySelect = R.layout.gallery_comment_image_activity_select;
        @IdRes public static final int galleryCommentImageAdapterAlbum = R.layout.gallery_comment_image_adapter_album;
        @IdRes public static final int galleryCommentImageAdapterSelect = R.layout.gallery_comment_image_adapter_select;
        @IdRes public static final int galleryCommentImageAdapterUpload = R.layout.gallery_comment_image_adapter_upload;
        @IdRes public static final int galleryCommentImageViewIndicatorDot = R.layout.gallery_comment_image_view_indicator_dot;
        @IdRes public static final int galleryGridLoadFooter = R.layout.gallery_grid_load_footer;
        @IdRes public static final int galleryGridLoadHeader = R.layout.gallery_grid_load_header;
        /**
         * The layout name is one unbroken word, gridpasswordview, while the constant splits it in
         * camel case. A search for grid_password_view will find neither.
         */
        @IdRes public static final int gridPasswordView = R.layout.gridpasswordview;
        @IdRes public static final int guideAnnotationView = R.layout.guide_annotation_view;
        @IdRes public static final int healthActivityScanMedicine = R.layout.health_activity_scan_medicine;
        @IdRes public static final int healthActivityScanProduct = R.layout.health_activity_scan_product;
        @IdRes public static final int healthCommonNoticeSingleTipLayout = R.layout.health_common_notice_single_tip_layout;
        @IdRes public static final int healthDialogScanManual = R.layout.health_dialog_scan_manual;
        @IdRes public static final int healthOrderLogisticsItemNew = R.layout.health_order_logistics_item_new;
        @IdRes public static final int fragmentBosswifiPortal = R.layout.fragment_bosswifi_portal;
        @IdRes public static final int fragmentCamera = R.layout.fragment_camera;
        @IdRes public static final int fragmentDialogBlockDining = R.layout.fragment_dialog_block_dining;
        /**
         * The New suffix marks a second layout file, separate from fragmentDialogBlockDining, with
         * its own R.layout entry.
         */
        @IdRes public static final int fragmentDialogBlockDiningNew = R.layout.fragment_dialog_block_dining_new;
        @IdRes public static final int fragmentFaceDetectionSubFragment1 = R.layout.fragment_face_detection_sub_fragment1;
        @IdRes public static final int fragmentFaceDetectionSubFragment2 = R.layout.fragment_face_detection_sub_fragment2;
        @IdRes public static final int fragmentHornConfig = R.layout.fragment_horn_config;
        @IdRes public static final int fragmentHornDev = R.layout.fragment_horn_dev;
        @IdRes public static final int fragmentImNewchatList = R.layout.fragment_im_newchat_list;
        @IdRes public static final int fragmentList = R.layout.fragment_list;
        /**
         * fragmentListV5 and fragmentList are two distinct layouts. Changing one leaves the other
         * as it is.
         */
        @IdRes public static final int fragmentListV5 = R.layout.fragment_list_v5;
        @IdRes public static final int fragmentLogisticsFee = R.layout.fragment_logistics_fee;
        /**
         * fragmentLogisticsFeeNew and fragmentLogisticsFee point at separate layout files, so each
         * keeps its own resource value.
         */
        @IdRes public static final int fragmentLogisticsFeeNew = R.layout.fragment_logistics_fee_new;
        @IdRes public static final int fragmentMealtimeFinishStaticsesList = R.layout.fragment_mealtime_finish_staticses_list;
        /**
         * The layout name has no underscores inside mealtimestaticesitem, while the constant
         * splits it into words. A search on fragment_mealtime_staticesitem will miss this
         * resource.
         */
        @IdRes public static final int fragmentMealtimeStaticesItem = R.layout.fragment_mealtimestaticesitem;
        /**
         * Shares the unbroken mealtimestaticesitem segment with the entry above, followed by
         * _list. This is a separate layout from fragmentMealtimeFinishStaticsesList, despite the
         * similar names.
         */
        @IdRes public static final int fragmentMealtimeStaticesItemList = R.layout.fragment_mealtimestaticesitem_list;
        @IdRes public static final int fragmentMessage = R.layout.fragment_message;
        @IdRes public static final int fragmentMindLayer = R.layout.fragment_mind_layer;
        @IdRes public static final int fragmentMyVideo = R.layout.fragment_my_video;
        @IdRes public static final int fragmentPicture = R.layout.fragment_picture;
        @IdRes public static final int fragmentPictureSearch = R.layout.fragment_picture_search;
        @IdRes public static final int fragmentPoiAdHome = R.layout.fragment_poi_ad_home;
        @IdRes public static final int fragmentPoiOperation = R.layout.fragment_poi_operation;
        @IdRes public static final int fragmentPreorder = R.layout.fragment_preorder;
        @IdRes public static final int fragmentRtc = R.layout.fragment_rtc;
        @IdRes public static final int fragmentRtmp = R.layout.fragment_rtmp;
        @IdRes public static final int abcAlertDialogMaterial = R.layout.abc_alert_dialog_material;
        @IdRes public static final int imApiDialogAutoSend = R.layout.im_api_dialog_auto_send;
        @IdRes public static final int imBdXmSdkSendPannelInputBarEmotion = R.layout.im_bd_xm_sdk_send_pannel_input_bar_emotion;
        @IdRes public static final int imBottomMsgSideOuterLayout = R.layout.im_bottom_msg_side_outer_layout;
        @IdRes public static final int imBottomSideLayout = R.layout.im_bottom_side_layout;
        @IdRes public static final int imChatBdConversationTitle = R.layout.im_chat_bd_conversation_title;
        @IdRes public static final int imChatConversationTitle = R.layout.im_chat_conversation_title;
        @IdRes public static final int imDialogAddQuickMsg = R.layout.im_dialog_add_quick_msg;
        @IdRes public static final int imFansGroupSendPannelInputBar = R.layout.im_fans_group_send_pannel_input_bar;
        @IdRes public static final int imFragmentQuickreplyList = R.layout.im_fragment_quickreply_list;
        @IdRes public static final int imInnerMsgSideTopBottomLayout = R.layout.im_inner_msg_side_top_bottom_layout;
        @IdRes public static final int imInnerSideCustomLayout = R.layout.im_inner_side_custom_layout;
    }
}
