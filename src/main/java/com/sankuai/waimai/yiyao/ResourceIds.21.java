package com.sankuai.waimai.yiyao;

import android.support.annotation.IdRes;

/**
 * Holds int aliases for layout resources in the app's generated R class, so code in this package
 * can name a layout without importing that R class. Nothing here is computed: each value is
 * whatever number the build assigns to the matching R.layout entry. These numbers can change from
 * one build to the next, so they must not be stored or sent anywhere that outlives the running
 * app.
 */
public final class ResourceIds {

    /**
     * Only layout resources are aliased in this class. Each field's right-hand side is what binds
     * it to a resource; the field name itself is free text and is not checked against anything.
     * Field order has no effect, because callers read these values by name and never by position,
     * so new entries can go anywhere.
     */
    public static final class Layout2 {
        /**
         * Layouts that come from libraries are reachable through the app's R class because the
         * build merges library resources into it. Entries like this one therefore compile only
         * while the library that supplies the layout remains a dependency.
         */
        @IdRes public static final int abcActionMenuLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_action_menu_layout;

        @IdRes public static final int abcAlertDialogButtonBarMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_alert_dialog_button_bar_material;

        /**
         * The shield_debug_ layouts below are aliased the same way as every other entry. If a
         * build leaves any of these resources out, the matching line here stops compiling, so this
         * file must be changed in the same step.
         */
        @IdRes public static final int shieldDebugAgentConfigListItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.shield_debug_agent_config_list_item;

        @IdRes public static final int shieldDebugConfigItemGray = com.sankuai.meituan.meituanwaimaibusiness.R.layout.shield_debug_config_item_gray;

        @IdRes public static final int shieldDebugConfigItemUnnecessary = com.sankuai.meituan.meituanwaimaibusiness.R.layout.shield_debug_config_item_unnecessary;

        @IdRes public static final int shieldDebugConfigListItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.shield_debug_config_list_item;

        @IdRes public static final int shieldDebugConfigSearch = com.sankuai.meituan.meituanwaimaibusiness.R.layout.shield_debug_config_search;

        @IdRes public static final int shieldDebugDialogView = com.sankuai.meituan.meituanwaimaibusiness.R.layout.shield_debug_dialog_view;

        @IdRes public static final int shieldDebugLocalRegisterConfigItemview = com.sankuai.meituan.meituanwaimaibusiness.R.layout.shield_debug_local_register_config_itemview;

        @IdRes public static final int shieldDebugLocalRegisterConfigLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.shield_debug_local_register_config_layout;

        @IdRes public static final int shieldDebugLocalRegisterConfigSearch = com.sankuai.meituan.meituanwaimaibusiness.R.layout.shield_debug_local_register_config_search;

        @IdRes public static final int shieldDebugSearchPopupWindow = com.sankuai.meituan.meituanwaimaibusiness.R.layout.shield_debug_search_popup_window;

        @IdRes public static final int robustActivityPatchList = com.sankuai.meituan.meituanwaimaibusiness.R.layout.robust_activity_patch_list;

        @IdRes public static final int robustPatchItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.robust_patch_item;

        /**
         * The roo_ entries are independent of one another. Removing one field breaks only the
         * callers of that field, not the rest of the group.
         */
        @IdRes public static final int rooAlertDialog = com.sankuai.meituan.meituanwaimaibusiness.R.layout.roo_alert_dialog;

        @IdRes public static final int rooAlertDialogButtonBar = com.sankuai.meituan.meituanwaimaibusiness.R.layout.roo_alert_dialog_button_bar;

        @IdRes public static final int rooAlertDialogTitle = com.sankuai.meituan.meituanwaimaibusiness.R.layout.roo_alert_dialog_title;

        @IdRes public static final int rooBottomsheetLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.roo_bottomsheet_layout;

        @IdRes public static final int rooBottomsheetTitle = com.sankuai.meituan.meituanwaimaibusiness.R.layout.roo_bottomsheet_title;

        @IdRes public static final int rooDialogLy = com.sankuai.meituan.meituanwaimaibusiness.R.layout.roo_dialog_ly;

        @IdRes public static final int rooSelectDialog = com.sankuai.meituan.meituanwaimaibusiness.R.layout.roo_select_dialog;

        @IdRes public static final int rooSelectDialogItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.roo_select_dialog_item;

        @IdRes public static final int rooSelectDialogMultichoice = com.sankuai.meituan.meituanwaimaibusiness.R.layout.roo_select_dialog_multichoice;

        @IdRes public static final int rooSelectDialogSinglechoice = com.sankuai.meituan.meituanwaimaibusiness.R.layout.roo_select_dialog_singlechoice;

        @IdRes public static final int rooStepperLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.roo_stepper_layout;

        @IdRes public static final int rooTipsButtonLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.roo_tips_button_layout;

        @IdRes public static final int rooTipsLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.roo_tips_layout;

        @IdRes public static final int rooTipsOutlineButtonLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.roo_tips_outline_button_layout;

        @IdRes public static final int rooTipsWhiteButtonLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.roo_tips_white_button_layout;

        @IdRes public static final int rooToastLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.roo_toast_layout;

        @IdRes public static final int scanMask = com.sankuai.meituan.meituanwaimaibusiness.R.layout.scan_mask;

        @IdRes public static final int scanProgressDialog = com.sankuai.meituan.meituanwaimaibusiness.R.layout.scan_progress_dialog;

        @IdRes public static final int scanQrLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.scan_qr_layout;

        @IdRes public static final int screenPopupLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.screen_popup_layout;

        @IdRes public static final int scrollTabContainerLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.scroll_tab_container_layout;

        /**
         * The field name follows the resource file name turned into camel case, so second_item
         * becomes secondItem. Renaming only the field leaves the resource untouched, and renaming
         * only the layout file breaks this line.
         */
        @IdRes public static final int secondItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.second_item;

        @IdRes public static final int selectAccountItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.select_account_item;

        @IdRes public static final int selectDialogItemMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.layout.select_dialog_item_material;

        /**
         * This entry sits among unrelated names, which is harmless because the position of a field
         * in this class means nothing.
         */
        @IdRes public static final int activityAuditionBell2 = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_audition_bell2;

        @IdRes public static final int smartLayoutStandardEntranceUp = com.sankuai.meituan.meituanwaimaibusiness.R.layout.smart_layout_standard_entrance_up;

        @IdRes public static final int smartLayoutStandardInternal = com.sankuai.meituan.meituanwaimaibusiness.R.layout.smart_layout_standard_internal;

        @IdRes public static final int smartLayoutStandardPic = com.sankuai.meituan.meituanwaimaibusiness.R.layout.smart_layout_standard_pic;

        @IdRes public static final int snackbarDesignLayoutIncludeMt = com.sankuai.meituan.meituanwaimaibusiness.R.layout.snackbar_design_layout_include_mt;

        @IdRes public static final int snackbarDesignLayoutMt = com.sankuai.meituan.meituanwaimaibusiness.R.layout.snackbar_design_layout_mt;

        @IdRes public static final int softKeyboardTopOkView = com.sankuai.meituan.meituanwaimaibusiness.R.layout.soft_keyboard_top_ok_view;

        @IdRes public static final int soundRemindListenItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.sound_remind_listen_item;

        @IdRes public static final int soundsRemindGroupItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.sounds_remind_group_item;

        @IdRes public static final int soundsRemindInfoItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.sounds_remind_info_item;

        @IdRes public static final int soundsStyleChooseItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.sounds_style_choose_item;

        @IdRes public static final int startPriceView = com.sankuai.meituan.meituanwaimaibusiness.R.layout.start_price_view;

        @IdRes public static final int stepStatusView = com.sankuai.meituan.meituanwaimaibusiness.R.layout.step_status_view;

        @IdRes public static final int stubNotOpenTipLy = com.sankuai.meituan.meituanwaimaibusiness.R.layout.stub_not_open_tip_ly;

        @IdRes public static final int stubTipsListView = com.sankuai.meituan.meituanwaimaibusiness.R.layout.stub_tips_list_view;

        @IdRes public static final int stubVoice = com.sankuai.meituan.meituanwaimaibusiness.R.layout.stub_voice;

        @IdRes public static final int supportSimpleSpinnerDropdownItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.support_simple_spinner_dropdown_item;

        @IdRes public static final int surfaceView = com.sankuai.meituan.meituanwaimaibusiness.R.layout.surface_view;

        @IdRes public static final int takeoutLayoutKnbTitlebar = com.sankuai.meituan.meituanwaimaibusiness.R.layout.takeout_layout_knb_titlebar;

        @IdRes public static final int takeoutSecureMode = com.sankuai.meituan.meituanwaimaibusiness.R.layout.takeout_secure_mode;

        @IdRes public static final int templateListItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.template_list_item;

        /**
         * The field keeps the resource name's spelling exactly as it stands. Correcting the field
         * name alone would compile, but every caller that uses the current name would then fail to
         * compile.
         */
        @IdRes public static final int testDiaglogActivity = com.sankuai.meituan.meituanwaimaibusiness.R.layout.test_diaglog_activity;

        @IdRes public static final int textureView = com.sankuai.meituan.meituanwaimaibusiness.R.layout.texture_view;

        @IdRes public static final int textview = com.sankuai.meituan.meituanwaimaibusiness.R.layout.textview;

        @IdRes public static final int thirdItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.third_item;

        @IdRes public static final int threeList = com.sankuai.meituan.meituanwaimaibusiness.R.layout.three_list;

        @IdRes public static final int titansActivity = com.sankuai.meituan.meituanwaimaibusiness.R.layout.titans_activity;

        @IdRes public static final int shieldDebugTitleLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.shield_debug_title_layout;

        @IdRes public static final int shieldNodedeUpdateViewcellFragment = com.sankuai.meituan.meituanwaimaibusiness.R.layout.shield_nodede_update_viewcell_fragment;

        @IdRes public static final int shieldNodedebugFormEditInput = com.sankuai.meituan.meituanwaimaibusiness.R.layout.shield_nodedebug_form_edit_input;

        @IdRes public static final int shieldNodedebugViewcellItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.shield_nodedebug_viewcell_item;

        @IdRes public static final int shieldcEmptyLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.shieldc_empty_layout;

        @IdRes public static final int shieldcPicassoNormalView = com.sankuai.meituan.meituanwaimaibusiness.R.layout.shieldc_picasso_normal_view;

        @IdRes public static final int shieldcPullToRefreshHeaderRefreshview = com.sankuai.meituan.meituanwaimaibusiness.R.layout.shieldc_pull_to_refresh_header_refreshview;

        @IdRes public static final int shieldcPullto2fPagecontainerLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.shieldc_pullto2f_pagecontainer_layout;

        @IdRes public static final int shieldcTitleBarLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.shieldc_title_bar_layout;

        @IdRes public static final int shielddcBaseInfoEmptyView = com.sankuai.meituan.meituanwaimaibusiness.R.layout.shielddc_base_info_empty_view;

        @IdRes public static final int shielddcLoadErrorEmptyView = com.sankuai.meituan.meituanwaimaibusiness.R.layout.shielddc_load_error_empty_view;

        @IdRes public static final int signAddImageView = com.sankuai.meituan.meituanwaimaibusiness.R.layout.sign_add_image_view;

        @IdRes public static final int simpleSwitchItemLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.simple_switch_item_layout;

        @IdRes public static final int slice = com.sankuai.meituan.meituanwaimaibusiness.R.layout.slice;

        @IdRes public static final int smartLayerImageBg = com.sankuai.meituan.meituanwaimaibusiness.R.layout.smart_layer_image_bg;

        /**
         * Digits in a resource name are kept in the field name, so smart_layout_05 becomes
         * smartLayout05. The numbered entries that follow are separate resources and do not form a
         * range that can be walked by adding to a value.
         */
        @IdRes public static final int smartLayout05 = com.sankuai.meituan.meituanwaimaibusiness.R.layout.smart_layout_05;

        @IdRes public static final int smartLayout06 = com.sankuai.meituan.meituanwaimaibusiness.R.layout.smart_layout_06;

        @IdRes public static final int smartLayout07 = com.sankuai.meituan.meituanwaimaibusiness.R.layout.smart_layout_07;

        @IdRes public static final int smartLayout08 = com.sankuai.meituan.meituanwaimaibusiness.R.layout.smart_layout_08;

        @IdRes public static final int smartLayout09 = com.sankuai.meituan.meituanwaimaibusiness.R.layout.smart_layout_09;

        @IdRes public static final int smartLayoutBottomButton = com.sankuai.meituan.meituanwaimaibusiness.R.layout.smart_layout_bottom_button;

        @IdRes public static final int smartLayoutDaocanEntrance = com.sankuai.meituan.meituanwaimaibusiness.R.layout.smart_layout_daocan_entrance;

        @IdRes public static final int smartLayoutDaocanEntranceUp = com.sankuai.meituan.meituanwaimaibusiness.R.layout.smart_layout_daocan_entrance_up;

        @IdRes public static final int smartLayoutDaocanNormal = com.sankuai.meituan.meituanwaimaibusiness.R.layout.smart_layout_daocan_normal;

        @IdRes public static final int smartLayoutDaocanNormalUp = com.sankuai.meituan.meituanwaimaibusiness.R.layout.smart_layout_daocan_normal_up;

        @IdRes public static final int smartLayoutStandardEntrance = com.sankuai.meituan.meituanwaimaibusiness.R.layout.smart_layout_standard_entrance;

        @IdRes public static final int activityAuth = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_auth;

        @IdRes public static final int activityAuthGet = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_auth_get;

        @IdRes public static final int upgradeDialogDownloading = com.sankuai.meituan.meituanwaimaibusiness.R.layout.upgrade_dialog_downloading;

        @IdRes public static final int upgradeDialogRemind = com.sankuai.meituan.meituanwaimaibusiness.R.layout.upgrade_dialog_remind;

        @IdRes public static final int upsdkAppDlProgressDialog = com.sankuai.meituan.meituanwaimaibusiness.R.layout.upsdk_app_dl_progress_dialog;

        @IdRes public static final int upsdkOtaUpdateView = com.sankuai.meituan.meituanwaimaibusiness.R.layout.upsdk_ota_update_view;

        @IdRes public static final int videoFrameListSelectFrame = com.sankuai.meituan.meituanwaimaibusiness.R.layout.video_frame_list_select_frame;

        @IdRes public static final int videoFrameListSelectSegment = com.sankuai.meituan.meituanwaimaibusiness.R.layout.video_frame_list_select_segment;

        @IdRes public static final int videoFrameListView = com.sankuai.meituan.meituanwaimaibusiness.R.layout.video_frame_list_view;

        @IdRes public static final int videoItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.video_item;

        @IdRes public static final int videoPlayerCoverLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.video_player_cover_layout;

        @IdRes public static final int videoProcessItemLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.video_process_item_layout;

        @IdRes public static final int videoProcessLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.video_process_layout;

        @IdRes public static final int videoclipLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.videoclip_layout;

        @IdRes public static final int videoclipLayoutContainer = com.sankuai.meituan.meituanwaimaibusiness.R.layout.videoclip_layout_container;

        @IdRes public static final int viewAcceptStatus = com.sankuai.meituan.meituanwaimaibusiness.R.layout.view_accept_status;

        @IdRes public static final int viewAdapterBluetoothDevice = com.sankuai.meituan.meituanwaimaibusiness.R.layout.view_adapter_bluetooth_device;

        @IdRes public static final int viewAddFoodByPictureHelp = com.sankuai.meituan.meituanwaimaibusiness.R.layout.view_add_food_by_picture_help;

        @IdRes public static final int viewAuditInformationList = com.sankuai.meituan.meituanwaimaibusiness.R.layout.view_audit_information_list;

        @IdRes public static final int viewBaseSearchFood = com.sankuai.meituan.meituanwaimaibusiness.R.layout.view_base_search_food;

        @IdRes public static final int viewCommentBd = com.sankuai.meituan.meituanwaimaibusiness.R.layout.view_comment_bd;

        @IdRes public static final int viewCommentChoiceCard = com.sankuai.meituan.meituanwaimaibusiness.R.layout.view_comment_choice_card;

        @IdRes public static final int viewCommentFiveRate = com.sankuai.meituan.meituanwaimaibusiness.R.layout.view_comment_five_rate;

        @IdRes public static final int viewCommentPoi = com.sankuai.meituan.meituanwaimaibusiness.R.layout.view_comment_poi;

        /**
         * As with the other entries, the field name copies the resource name letter for letter,
         * and any change to the resource name has to be made here as well.
         */
        @IdRes public static final int viewCommentReplyItew = com.sankuai.meituan.meituanwaimaibusiness.R.layout.view_comment_reply_itew;

        @IdRes public static final int viewCommonScsEntryLy = com.sankuai.meituan.meituanwaimaibusiness.R.layout.view_common_scs_entry_ly;

        @IdRes public static final int viewDialogBlockDiningCard = com.sankuai.meituan.meituanwaimaibusiness.R.layout.view_dialog_block_dining_card;

        @IdRes public static final int viewDividerBlock = com.sankuai.meituan.meituanwaimaibusiness.R.layout.view_divider_block;

        @IdRes public static final int titansContainerErrorLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.titans_container_error_layout;

        @IdRes public static final int titansFragment = com.sankuai.meituan.meituanwaimaibusiness.R.layout.titans_fragment;

        @IdRes public static final int titansLoadingItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.titans_loading_item;

        @IdRes public static final int titansMediaActivity = com.sankuai.meituan.meituanwaimaibusiness.R.layout.titans_media_activity;

        @IdRes public static final int titansNetworkErrorLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.titans_network_error_layout;

        @IdRes public static final int titansPickerFragmentPhotoPicker = com.sankuai.meituan.meituanwaimaibusiness.R.layout.titans_picker_fragment_photo_picker;

        @IdRes public static final int titansPickerItemPhoto = com.sankuai.meituan.meituanwaimaibusiness.R.layout.titans_picker_item_photo;

        @IdRes public static final int titansPickerPickerFragmentImagePager = com.sankuai.meituan.meituanwaimaibusiness.R.layout.titans_picker_picker_fragment_image_pager;

        @IdRes public static final int titansPickerPickerItemPager = com.sankuai.meituan.meituanwaimaibusiness.R.layout.titans_picker_picker_item_pager;

        @IdRes public static final int titansPickerToolbar = com.sankuai.meituan.meituanwaimaibusiness.R.layout.titans_picker_toolbar;

        @IdRes public static final int titansPreviewVideoFloat = com.sankuai.meituan.meituanwaimaibusiness.R.layout.titans_preview_video_float;

        @IdRes public static final int titansProtocolBadge = com.sankuai.meituan.meituanwaimaibusiness.R.layout.titans_protocol_badge;

        @IdRes public static final int titansProtocolTitleContentDefault = com.sankuai.meituan.meituanwaimaibusiness.R.layout.titans_protocol_title_content_default;

        @IdRes public static final int titansSearchLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.titans_search_layout;

        @IdRes public static final int titansTitleBar = com.sankuai.meituan.meituanwaimaibusiness.R.layout.titans_title_bar;

        @IdRes public static final int titleBar = com.sankuai.meituan.meituanwaimaibusiness.R.layout.title_bar;

        @IdRes public static final int tripHplusRouterDialogSingleSelector = com.sankuai.meituan.meituanwaimaibusiness.R.layout.trip_hplus_router_dialog_single_selector;

        @IdRes public static final int tripHplusRouterLayoutHybridDialog = com.sankuai.meituan.meituanwaimaibusiness.R.layout.trip_hplus_router_layout_hybrid_dialog;

        @IdRes public static final int tripHplusRouterLoadingDialog = com.sankuai.meituan.meituanwaimaibusiness.R.layout.trip_hplus_router_loading_dialog;

        @IdRes public static final int trtcItemSettingCustom = com.sankuai.meituan.meituanwaimaibusiness.R.layout.trtc_item_setting_custom;

        @IdRes public static final int trtcItemSettingSeekbar = com.sankuai.meituan.meituanwaimaibusiness.R.layout.trtc_item_setting_seekbar;

        @IdRes public static final int trtcItemSettingSelection = com.sankuai.meituan.meituanwaimaibusiness.R.layout.trtc_item_setting_selection;

        @IdRes public static final int trtcItemSettingSelectionTextview = com.sankuai.meituan.meituanwaimaibusiness.R.layout.trtc_item_setting_selection_textview;

        @IdRes public static final int trtcItemSettingSwitch = com.sankuai.meituan.meituanwaimaibusiness.R.layout.trtc_item_setting_switch;

        @IdRes public static final int tuanAggViewItemDivider = com.sankuai.meituan.meituanwaimaibusiness.R.layout.tuan_agg_view_item_divider;

        @IdRes public static final int upgradeDialogDownloaded = com.sankuai.meituan.meituanwaimaibusiness.R.layout.upgrade_dialog_downloaded;

        @IdRes public static final int viewToptipPopup = com.sankuai.meituan.meituanwaimaibusiness.R.layout.view_toptip_popup;

        @IdRes public static final int voiceAssistView = com.sankuai.meituan.meituanwaimaibusiness.R.layout.voice_assist_view;

        @IdRes public static final int voyagerPagecontainerBaseLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.voyager_pagecontainer_base_layout;

        @IdRes public static final int vyListviewHeaderDper = com.sankuai.meituan.meituanwaimaibusiness.R.layout.vy_listview_header_dper;

        @IdRes public static final int watermarkItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.watermark_item;

        @IdRes public static final int watermarkLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.watermark_layout;

        @IdRes public static final int widgetDialogActivity = com.sankuai.meituan.meituanwaimaibusiness.R.layout.widget_dialog_activity;

        @IdRes public static final int wmCommonImSendDebugPanel = com.sankuai.meituan.meituanwaimaibusiness.R.layout.wm_common_im_send_debug_panel;

        @IdRes public static final int wmCommonPtrLayoutHeader = com.sankuai.meituan.meituanwaimaibusiness.R.layout.wm_common_ptr_layout_header;

        @IdRes public static final int wmCoreViewProgressRound = com.sankuai.meituan.meituanwaimaibusiness.R.layout.wm_core_view_progress_round;

        @IdRes public static final int wmEditDialogLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.wm_edit_dialog_layout;

        @IdRes public static final int wmPageCommonActionbar = com.sankuai.meituan.meituanwaimaibusiness.R.layout.wm_page_common_actionbar;

        @IdRes public static final int wmRnLayoutVideoPlayView = com.sankuai.meituan.meituanwaimaibusiness.R.layout.wm_rn_layout_video_play_view;

        /**
         * A long field name costs nothing at run time, since only the int value is used. It may be
         * shortened without touching the layout, provided every caller is updated too.
         */
        @IdRes public static final int wmTmatrixDynamicDialogSkeletonFullyDynamicContentLayoutNew = com.sankuai.meituan.meituanwaimaibusiness.R.layout.wm_tmatrix_dynamic_dialog_skeleton_fully_dynamic_content_layout_new;

        @IdRes public static final int wmTmatrixDynamicDialogSkeletonSingleModuleLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.wm_tmatrix_dynamic_dialog_skeleton_single_module_layout;

        @IdRes public static final int wmUgcCameraPhotoControlBlock = com.sankuai.meituan.meituanwaimaibusiness.R.layout.wm_ugc_camera_photo_control_block;

        @IdRes public static final int wmUgcCameraVideoControlBlock = com.sankuai.meituan.meituanwaimaibusiness.R.layout.wm_ugc_camera_video_control_block;

        @IdRes public static final int wmUgcCameraViewfinderActionbarBlock = com.sankuai.meituan.meituanwaimaibusiness.R.layout.wm_ugc_camera_viewfinder_actionbar_block;

        @IdRes public static final int wmUgcCameraViewfinderBlock = com.sankuai.meituan.meituanwaimaibusiness.R.layout.wm_ugc_camera_viewfinder_block;

        @IdRes public static final int wmUgcCreatorActionBarMediaPreview = com.sankuai.meituan.meituanwaimaibusiness.R.layout.wm_ugc_creator_action_bar_media_preview;

        /**
         * The class ends here; a new layout alias only needs one more public static final field
         * that points at an existing R.layout entry.
         */
        @IdRes public static final int wmUgcCreatorMixedMediaPreviewAbilityBlock = com.sankuai.meituan.meituanwaimaibusiness.R.layout.wm_ugc_creator_mixed_media_preview_ability_block;
    }
}
