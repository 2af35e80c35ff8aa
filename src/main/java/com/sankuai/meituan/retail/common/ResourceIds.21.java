package com.sankuai.meituan.retail.common;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Constant aliases for the app's resource ids.
 */
public final class ResourceIds {
    
    /**
     * Holds one int alias per layout file. Each value is whatever id the build generates for that
     * layout in R.layout, so the constants carry no meaning of their own. Resource ids are
     * assigned by the build tooling and can differ from one build to the next, so these values
     * must not be written to storage or sent elsewhere; resolve them again at run time.
     */
    public static final class LayoutIds {
        /**
         * The abc_ entries, select_dialog_item_material and support_simple_spinner_dropdown_item
         * point at AppCompat layouts. They reach this module's R class through resource merging.
         * Dropping that dependency removes those fields, and this class stops compiling.
         */
        @IdRes
        public static final int abcActionMenuItemLayout = R.layout.abc_action_menu_item_layout;
        /**
         * Alias names are the layout file name turned into lower camel case. For example,
         * abc_alert_dialog_button_bar_material becomes abcAlertDialogButtonBarMaterial. Renaming
         * or deleting a layout file removes its R.layout field, so the matching line here has to
         * change in the same edit or the build fails.
         */
        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;
        @IdRes
        public static final int rooAlertDialogButtonBar = R.layout.roo_alert_dialog_button_bar;
        @IdRes
        public static final int rooAlertDialogTitle = R.layout.roo_alert_dialog_title;
        @IdRes
        public static final int rooBottomsheetLayout = R.layout.roo_bottomsheet_layout;
        @IdRes
        public static final int rooBottomsheetTitle = R.layout.roo_bottomsheet_title;
        @IdRes
        public static final int rooDialogLy = R.layout.roo_dialog_ly;
        @IdRes
        public static final int rooSelectDialog = R.layout.roo_select_dialog;
        @IdRes
        public static final int rooSelectDialogItem = R.layout.roo_select_dialog_item;
        @IdRes
        public static final int rooSelectDialogMultichoice = R.layout.roo_select_dialog_multichoice;
        @IdRes
        public static final int rooSelectDialogSinglechoice = R.layout.roo_select_dialog_singlechoice;
        @IdRes
        public static final int rooStepperLayout = R.layout.roo_stepper_layout;
        @IdRes
        public static final int rooTipsButtonLayout = R.layout.roo_tips_button_layout;
        @IdRes
        public static final int rooTipsLayout = R.layout.roo_tips_layout;
        @IdRes
        public static final int rooTipsOutlineButtonLayout = R.layout.roo_tips_outline_button_layout;
        @IdRes
        public static final int rooTipsWhiteButtonLayout = R.layout.roo_tips_white_button_layout;
        @IdRes
        public static final int rooToastLayout = R.layout.roo_toast_layout;
        @IdRes
        public static final int scanMask = R.layout.scan_mask;
        @IdRes
        public static final int scanProgressDialog = R.layout.scan_progress_dialog;
        @IdRes
        public static final int scanQrLayout = R.layout.scan_qr_layout;
        @IdRes
        public static final int screenPopupLayout = R.layout.screen_popup_layout;
        @IdRes
        public static final int scrollTabContainerLayout = R.layout.scroll_tab_container_layout;
        @IdRes
        public static final int secondItem = R.layout.second_item;
        @IdRes
        public static final int selectAccountItem = R.layout.select_account_item;
        @IdRes
        public static final int selectDialogItemMaterial = R.layout.select_dialog_item_material;
        /**
         * Entries are not kept in alphabetical order, and order has no effect on any value.
         * activityAuditionBell2, activityAuth and activityAuthGet sit among unrelated groups. A
         * second alias for a layout already listed would simply hold the same id, so check by name
         * rather than by position before adding one.
         */
        @IdRes
        public static final int activityAuditionBell2 = R.layout.activity_audition_bell2;
        @IdRes
        public static final int smartLayoutStandardEntranceUp = R.layout.smart_layout_standard_entrance_up;
        @IdRes
        public static final int smartLayoutStandardInternal = R.layout.smart_layout_standard_internal;
        @IdRes
        public static final int smartLayoutStandardPic = R.layout.smart_layout_standard_pic;
        @IdRes
        public static final int snackbarDesignLayoutIncludeMt = R.layout.snackbar_design_layout_include_mt;
        @IdRes
        public static final int snackbarDesignLayoutMt = R.layout.snackbar_design_layout_mt;
        @IdRes
        public static final int softKeyboardTopOkView = R.layout.soft_keyboard_top_ok_view;
        @IdRes
        public static final int soundRemindListenItem = R.layout.sound_remind_listen_item;
        @IdRes
        public static final int soundsRemindGroupItem = R.layout.sounds_remind_group_item;
        @IdRes
        public static final int soundsRemindInfoItem = R.layout.sounds_remind_info_item;
        @IdRes
        public static final int soundsStyleChooseItem = R.layout.sounds_style_choose_item;
        @IdRes
        public static final int startPriceView = R.layout.start_price_view;
        @IdRes
        public static final int stepStatusView = R.layout.step_status_view;
        @IdRes
        public static final int stubNotOpenTipLy = R.layout.stub_not_open_tip_ly;
        @IdRes
        public static final int stubTipsListView = R.layout.stub_tips_list_view;
        @IdRes
        public static final int stubVoice = R.layout.stub_voice;
        @IdRes
        public static final int supportSimpleSpinnerDropdownItem = R.layout.support_simple_spinner_dropdown_item;
        @IdRes
        public static final int surfaceView = R.layout.surface_view;
        @IdRes
        public static final int takeoutLayoutKnbTitlebar = R.layout.takeout_layout_knb_titlebar;
        @IdRes
        public static final int takeoutSecureMode = R.layout.takeout_secure_mode;
        @IdRes
        public static final int templateListItem = R.layout.template_list_item;
        @IdRes
        public static final int testDiaglogActivity = R.layout.test_diaglog_activity;
        @IdRes
        public static final int textureView = R.layout.texture_view;
        @IdRes
        public static final int textview = R.layout.textview;
        @IdRes
        public static final int thirdItem = R.layout.third_item;
        @IdRes
        public static final int threeList = R.layout.three_list;
        @IdRes
        public static final int titansActivity = R.layout.titans_activity;
        @IdRes
        public static final int shieldDebugTitleLayout = R.layout.shield_debug_title_layout;
        @IdRes
        public static final int shieldNodedeUpdateViewcellFragment = R.layout.shield_nodede_update_viewcell_fragment;
        @IdRes
        public static final int shieldNodedebugFormEditInput = R.layout.shield_nodedebug_form_edit_input;
        @IdRes
        public static final int shieldNodedebugViewcellItem = R.layout.shield_nodedebug_viewcell_item;
        @IdRes
        public static final int shieldcEmptyLayout = R.layout.shieldc_empty_layout;
        @IdRes
        public static final int shieldcPicassoNormalView = R.layout.shieldc_picasso_normal_view;
        @IdRes
        public static final int shieldcPullToRefreshHeaderRefreshview = R.layout.shieldc_pull_to_refresh_header_refreshview;
        @IdRes
        public static final int shieldcPullto2fPagecontainerLayout = R.layout.shieldc_pullto2f_pagecontainer_layout;
        @IdRes
        public static final int shieldcTitleBarLayout = R.layout.shieldc_title_bar_layout;
        @IdRes
        public static final int shielddcBaseInfoEmptyView = R.layout.shielddc_base_info_empty_view;
        @IdRes
        public static final int shielddcLoadErrorEmptyView = R.layout.shielddc_load_error_empty_view;
        @IdRes
        public static final int signAddImageView = R.layout.sign_add_image_view;
        @IdRes
        public static final int simpleSwitchItemLayout = R.layout.simple_switch_item_layout;
        /**
         * Unlike its neighbours, this alias adds a Layout suffix. The file is just slice, so the
         * field read here is R.layout.slice.
         */
        @IdRes
        public static final int sliceLayout = R.layout.slice;
        @IdRes
        public static final int smartLayerImageBg = R.layout.smart_layer_image_bg;
        /**
         * The numeric suffix is copied unchanged, leading zero included. So smart_layout_05
         * through smart_layout_09 map one to one onto smartLayout05 through smartLayout09.
         */
        @IdRes
        public static final int smartLayout05 = R.layout.smart_layout_05;
        @IdRes
        public static final int smartLayout06 = R.layout.smart_layout_06;
        @IdRes
        public static final int smartLayout07 = R.layout.smart_layout_07;
        @IdRes
        public static final int smartLayout08 = R.layout.smart_layout_08;
        @IdRes
        public static final int smartLayout09 = R.layout.smart_layout_09;
        @IdRes
        public static final int smartLayoutBottomButton = R.layout.smart_layout_bottom_button;
        @IdRes
        public static final int smartLayoutDaocanEntrance = R.layout.smart_layout_daocan_entrance;
        @IdRes
        public static final int smartLayoutDaocanEntranceUp = R.layout.smart_layout_daocan_entrance_up;
        @IdRes
        public static final int smartLayoutDaocanNormal = R.layout.smart_layout_daocan_normal;
        @IdRes
        public static final int smartLayoutDaocanNormalUp = R.layout.smart_layout_daocan_normal_up;
        @IdRes
        public static final int smartLayoutStandardEntrance = R.layout.smart_layout_standard_entrance;
        @IdRes
        public static final int activityAuth = R.layout.activity_auth;
        @IdRes
        public static final int upgradeDialogDownloading = R.layout.upgrade_dialog_downloading;
        @IdRes
        public static final int upgradeDialogRemind = R.layout.upgrade_dialog_remind;
        @IdRes
        public static final int upsdkAppDlProgressDialog = R.layout.upsdk_app_dl_progress_dialog;
        @IdRes
        public static final int upsdkOtaUpdateView = R.layout.upsdk_ota_update_view;
        @IdRes
        public static final int videoFrameListSelectFrame = R.layout.video_frame_list_select_frame;
        @IdRes
        public static final int videoFrameListSelectSegment = R.layout.video_frame_list_select_segment;
        @IdRes
        public static final int videoFrameListView = R.layout.video_frame_list_view;
        @IdRes
        public static final int videoItem = R.layout.video_item;
        @IdRes
        public static final int videoPlayerCoverLayout = R.layout.video_player_cover_layout;
        @IdRes
        public static final int videoProcessItemLayout = R.layout.video_process_item_layout;
        @IdRes
        public static final int videoProcessLayout = R.layout.video_process_layout;
        @IdRes
        public static final int videoclipLayout = R.layout.videoclip_layout;
        @IdRes
        public static final int videoclipLayoutContainer = R.layout.videoclip_layout_container;
        @IdRes
        public static final int viewAcceptStatus = R.layout.view_accept_status;
        @IdRes
        public static final int viewAdapterBluetoothDevice = R.layout.view_adapter_bluetooth_device;
        @IdRes
        public static final int viewAddFoodByPictureHelp = R.layout.view_add_food_by_picture_help;
        @IdRes
        public static final int viewAuditInformationList = R.layout.view_audit_information_list;
        @IdRes
        public static final int viewBaseSearchFood = R.layout.view_base_search_food;
        @IdRes
        public static final int viewCommentBd = R.layout.view_comment_bd;
        @IdRes
        public static final int viewCommentChoiceCard = R.layout.view_comment_choice_card;
        @IdRes
        public static final int viewCommentFiveRate = R.layout.view_comment_five_rate;
        @IdRes
        public static final int viewCommentPoi = R.layout.view_comment_poi;
        @IdRes
        public static final int viewCommentReplyItew = R.layout.view_comment_reply_itew;
        @IdRes
        public static final int viewCommonScsEntryLy = R.layout.view_common_scs_entry_ly;
        @IdRes
        public static final int viewDialogBlockDiningCard = R.layout.view_dialog_block_dining_card;
        @IdRes
        public static final int viewDividerBlock = R.layout.view_divider_block;
        @IdRes
        public static final int titansContainerErrorLayout = R.layout.titans_container_error_layout;
        @IdRes
        public static final int titansFragment = R.layout.titans_fragment;
        @IdRes
        public static final int titansLoadingItem = R.layout.titans_loading_item;
        @IdRes
        public static final int titansMediaActivity = R.layout.titans_media_activity;
        @IdRes
        public static final int titansNetworkErrorLayout = R.layout.titans_network_error_layout;
        @IdRes
        public static final int titansPickerFragmentPhotoPicker = R.layout.titans_picker_fragment_photo_picker;
        @IdRes
        public static final int titansPickerItemPhoto = R.layout.titans_picker_item_photo;
        @IdRes
        public static final int titansPickerPickerFragmentImagePager = R.layout.titans_picker_picker_fragment_image_pager;
        @IdRes
        public static final int titansPickerPickerItemPager = R.layout.titans_picker_picker_item_pager;
        @IdRes
        public static final int titansPickerToolbar = R.layout.titans_picker_toolbar;
        @IdRes
        public static final int titansPreviewVideoFloat = R.layout.titans_preview_video_float;
        @IdRes
        public static final int titansProtocolBadge = R.layout.titans_protocol_badge;
        @IdRes
        public static final int titansProtocolTitleContentDefault = R.layout.titans_protocol_title_content_default;
        @IdRes
        public static final int titansSearchLayout = R.layout.titans_search_layout;
        @IdRes
        public static final int titansTitleBar = R.layout.titans_title_bar;
        @IdRes
        public static final int titleBar = R.layout.title_bar;
        @IdRes
        public static final int tripHplusRouterDialogSingleSelector = R.layout.trip_hplus_router_dialog_single_selector;
        @IdRes
        public static final int tripHplusRouterLayoutHybridDialog = R.layout.trip_hplus_router_layout_hybrid_dialog;
        @IdRes
        public static final int tripHplusRouterLoadingDialog = R.layout.trip_hplus_router_loading_dialog;
        @IdRes
        public static final int trtcItemSettingCustom = R.layout.trtc_item_setting_custom;
        @IdRes
        public static final int trtcItemSettingSeekbar = R.layout.trtc_item_setting_seekbar;
        @IdRes
        public static final int trtcItemSettingSelection = R.layout.trtc_item_setting_selection;
        @IdRes
        public static final int trtcItemSettingSelectionTextview = R.layout.trtc_item_setting_selection_textview;
        @IdRes
        public static final int trtcItemSettingSwitch = R.layout.trtc_item_setting_switch;
        @IdRes
        public static final int tuanAggViewItemDivider = R.layout.tuan_agg_view_item_divider;
        /**
         * This sits apart from upgradeDialogDownloading and upgradeDialogRemind further up. The
         * three are separate layouts and none depends on the others' position.
         */
        @IdRes
        public static final int upgradeDialogDownloaded = R.layout.upgrade_dialog_downloaded;
        @IdRes
        public static final int activityAuthGet = R.layout.activity_auth_get;
        @IdRes
        public static final int viewToptipPopup = R.layout.view_toptip_popup;
        @IdRes
        public static final int voiceAssistView = R.layout.voice_assist_view;
        @IdRes
        public static final int voyagerPagecontainerBaseLayout = R.layout.voyager_pagecontainer_base_layout;
        @IdRes
        public static final int vyListviewHeaderDper = R.layout.vy_listview_header_dper;
        @IdRes
        public static final int watermarkItem = R.layout.watermark_item;
        @IdRes
        public static final int watermarkLayout = R.layout.watermark_layout;
        @IdRes
        public static final int widgetDialogActivity = R.layout.widget_dialog_activity;
        @IdRes
        public static final int wmCommonImSendDebugPanel = R.layout.wm_common_im_send_debug_panel;
        @IdRes
        public static final int wmCommonPtrLayoutHeader = R.layout.wm_common_ptr_layout_header;
        @IdRes
        public static final int wmCoreViewProgressRound = R.layout.wm_core_view_progress_round;
        @IdRes
        public static final int wmEditDialogLayout = R.layout.wm_edit_dialog_layout;
        @IdRes
        public static final int wmPageCommonActionbar = R.layout.wm_page_common_actionbar;
        @IdRes
        public static final int wmRnLayoutVideoPlayView = R.layout.wm_rn_layout_video_play_view;
        /**
         * Even for names this long, every segment of the file name is kept. This keeps the mapping
         * mechanical, so an alias can be found from its file name alone.
         */
        @IdRes
        public static final int wmTmatrixDynamicDialogSkeletonFullyDynamicContentLayoutNew = R.layout.wm_tmatrix_dynamic_dialog_skeleton_fully_dynamic_content_layout_new;
        @IdRes
        public static final int wmTmatrixDynamicDialogSkeletonSingleModuleLayout = R.layout.wm_tmatrix_dynamic_dialog_skeleton_single_module_layout;
        @IdRes
        public static final int wmUgcCameraPhotoControlBlock = R.layout.wm_ugc_camera_photo_control_block;
        @IdRes
        public static final int wmUgcCameraVideoControlBlock = R.layout.wm_ugc_camera_video_control_block;
        @IdRes
        public static final int wmUgcCameraViewfinderActionbarBlock = R.layout.wm_ugc_camera_viewfinder_actionbar_block;
        @IdRes
        public static final int wmUgcCameraViewfinderBlock = R.layout.wm_ugc_camera_viewfinder_block;
        @IdRes
        public static final int wmUgcCreatorActionBarMediaPreview = R.layout.wm_ugc_creator_action_bar_media_preview;
        @IdRes
        public static final int wmUgcCreatorMixedMediaPreviewAbilityBlock = R.layout.wm_ugc_creator_mixed_media_preview_ability_block;
        @IdRes
        public static final int wmUgcCreatorMixedMediaPreviewPagerBlock = R.layout.wm_ugc_creator_mixed_media_preview_pager_block;
        @IdRes
        public static final int wmUgcCreatorRotateProgressDialog = R.layout.wm_ugc_creator_rotate_progress_dialog;
        @IdRes
        public static final int wmUgcCreatorVideoPlayControlPanel = R.layout.wm_ugc_creator_video_play_control_panel;
        @IdRes
        public static final int wmUgcMediaAbilityAlbumBlock = R.layout.wm_ugc_media_ability_album_block;
        @IdRes
        public static final int wmUgcMediaAbilityCameraPhotoBlock = R.layout.wm_ugc_media_ability_camera_photo_block;
        /**
         * The alias carries a 2 that the layout name does not, so a search for
         * viewDividerHorizontal will not reach this line. It still refers to
         * view_divider_horizontal itself.
         */
        @IdRes
        public static final int viewDividerHorizontal2 = R.layout.view_divider_horizontal;
        @IdRes
        public static final int viewDividerLeftmargin = R.layout.view_divider_leftmargin;
        @IdRes
        public static final int viewEditText = R.layout.view_edit_text;
        @IdRes
        public static final int viewFloatAssistVoice = R.layout.view_float_assist_voice;
        @IdRes
        public static final int viewFloatingDefault = R.layout.view_floating_default;
        @IdRes
        public static final int viewFloatingVoice = R.layout.view_floating_voice;
        @IdRes
        public static final int viewFragmentTopTipLayout = R.layout.view_fragment_top_tip_layout;
        @IdRes
        public static final int viewGprsPrinterLayout = R.layout.view_gprs_printer_layout;
    }
}
