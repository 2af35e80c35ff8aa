package com.sankuai.wme.common;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds no state and no behaviour, only the nested constant holders. Each value is read from the
 * generated R class, so this file compiles only while every referenced resource still exists.
 */
public final class ResourceIds {
    // Layout identifiers

    public static final class LayoutIds {
        /**
         * Each field mirrors one entry of R.layout, and the field name is the camel-cased resource
         * file name. For example, abc_alert_dialog_button_bar_material becomes
         * abcAlertDialogButtonBarMaterial. Keep that mapping when adding entries so a field can be
         * traced back to its XML file by name. Deleting or renaming a layout file removes its
         * R.layout field and breaks compilation here first, so update or remove the matching field
         * in the same change.
         */
        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;
        @IdRes
        public static final int abcExpandedMenuLayout = R.layout.abc_expanded_menu_layout;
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
        /**
         * The field name copies the layout file name as it stands, spelling included. Renaming the
         * field alone leaves the layout file and its R.layout name unchanged.
         */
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
        @IdRes
        public static final int slice = R.layout.slice;
        @IdRes
        public static final int smartLayerImageBg = R.layout.smart_layer_image_bg;
        /**
         * The numbered entries 05 to 09 each follow the two-digit suffix of their own layout file.
         * A new number needs its layout file to exist before a field can point at it.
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
        /**
         * The Up variants each have their own layout file and resource value. They are separate
         * constants, not derived from the entries next to them.
         */
        @IdRes
        public static final int smartLayoutDaocanEntranceUp = R.layout.smart_layout_daocan_entrance_up;
        @IdRes
        public static final int smartLayoutDaocanNormal = R.layout.smart_layout_daocan_normal;
        @IdRes
        public static final int smartLayoutDaocanNormalUp = R.layout.smart_layout_daocan_normal_up;
        @IdRes
        public static final int smartLayoutStandardEntrance = R.layout.smart_layout_standard_entrance;
        /**
         * The entries are not sorted, and nothing here depends on their order. activityAuth,
         * activityAuthGet and activityAuthList sit far apart but are independent constants. Moving
         * or regrouping fields changes no value.
         */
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
        /**
         * Same rule as above: the name follows the existing resource name letter for letter. A
         * field rename does not rename the layout.
         */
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
        /**
         * Every field is assigned directly from R.layout, with no computation and no dependence on
         * another field. Reordering or removing one entry cannot change the value of any other.
         */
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
         * Long resource names are kept whole in the field name rather than shortened. This keeps
         * the one-to-one match with the layout file, even for names this long.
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
        @IdRes
        public static final int viewDividerHorizontal = R.layout.view_divider_horizontal;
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
        @IdRes
        public static final int viewImLoadMoreFooter = R.layout.view_im_load_more_footer;
        /**
         * Named after the layout file as it is spelled. Changing only this identifier breaks the
         * link between the field name and the resource it holds.
         */
        @IdRes
        public static final int viewListSingleChose = R.layout.view_list_single_chose;
        @IdRes
        public static final int viewLogisticsCancelReason = R.layout.view_logistics_cancel_reason;
        @IdRes
        public static final int viewMtPrinterListItem = R.layout.view_mt_printer_list_item;
        @IdRes
        public static final int viewOrderCountdownView = R.layout.view_order_countdown_view;
        @IdRes
        public static final int viewOtherAuditInfoList = R.layout.view_other_audit_info_list;
        @IdRes
        public static final int viewPhrasePanel = R.layout.view_phrase_panel;
        @IdRes
        public static final int viewPoiHeaderview = R.layout.view_poi_headerview;
        @IdRes
        public static final int viewPulltorefreshFooter = R.layout.view_pulltorefresh_footer;
        @IdRes
        public static final int viewPulltorefreshHeader = R.layout.view_pulltorefresh_header;
        @IdRes
        public static final int viewRhlLoadMoreFooter = R.layout.view_rhl_load_more_footer;
        @IdRes
        public static final int viewRhlRefreshHeader = R.layout.view_rhl_refresh_header;
        @IdRes
        public static final int viewRhlRefreshHeaderState = R.layout.view_rhl_refresh_header_state;
        @IdRes
        public static final int viewSdkPulltorefreshFooter = R.layout.view_sdk_pulltorefresh_footer;
        @IdRes
        public static final int viewSdkPulltorefreshHeader = R.layout.view_sdk_pulltorefresh_header;
        @IdRes
        public static final int viewTextInputCard = R.layout.view_text_input_card;
        @IdRes
        public static final int viewToptipList = R.layout.view_toptip_list;
        @IdRes
        public static final int viewToptipListItem = R.layout.view_toptip_list_item;
        @IdRes
        public static final int activityAuthList = R.layout.activity_auth_list;
        /**
         * Each of these constants holds the integer that the resource build assigned to its
         * layout. The value is only meaningful as a layout reference for the same app build, not
         * as a stable number to store or compare across builds.
         */
        @IdRes
        public static final int xmSdkChatMsgAvatarDefault = R.layout.xm_sdk_chat_msg_avatar_default;
        @IdRes
        public static final int xmSdkChatMsgAvatarForThreeGroup = R.layout.xm_sdk_chat_msg_avatar_for_three_group;
        @IdRes
        public static final int xmSdkChatMsgAvatarView = R.layout.xm_sdk_chat_msg_avatar_view;
        @IdRes
        public static final int xmSdkChatMsgAvatarViewNew = R.layout.xm_sdk_chat_msg_avatar_view_new;
        @IdRes
        public static final int xmSdkChatMsgBubbleLeft = R.layout.xm_sdk_chat_msg_bubble_left;
        @IdRes
        public static final int wmUgcMediaAbilityCameraVideoBlock = R.layout.wm_ugc_media_ability_camera_video_block;
        @IdRes
        public static final int wmUgcMediaAbilityPreviewBlock = R.layout.wm_ugc_media_ability_preview_block;
        @IdRes
        public static final int wmUgcMediaAbilityVideoClipBlock = R.layout.wm_ugc_media_ability_video_clip_block;
        @IdRes
        public static final int wmUgcMediaAbilityVideoFilterBlock = R.layout.wm_ugc_media_ability_video_filter_block;
        @IdRes
        public static final int wmUgcMediaActivityNew = R.layout.wm_ugc_media_activity_new;
        @IdRes
        public static final int wmUgcMediaBottomTabItem = R.layout.wm_ugc_media_bottom_tab_item;
        @IdRes
        public static final int wmUgcMediaComponentVideoClipControlBlock = R.layout.wm_ugc_media_component_video_clip_control_block;
        @IdRes
        public static final int wmUgcMediaComponentVideoFilterSelectorBlock = R.layout.wm_ugc_media_component_video_filter_selector_block;
        @IdRes
        public static final int wmUgcMediaFlowlineActionbarBlock = R.layout.wm_ugc_media_flowline_actionbar_block;
        @IdRes
        public static final int wmUgcMediaPickerItemDirectory = R.layout.wm_ugc_media_picker_item_directory;
        @IdRes
        public static final int wmUgcMediaPickerItemGrid = R.layout.wm_ugc_media_picker_item_grid;
        @IdRes
        public static final int wmUgcMediaPickerPopupDirectory = R.layout.wm_ugc_media_picker_popup_directory;

    }
}
