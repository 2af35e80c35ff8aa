package com.sankuai.waimai.yiyao;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds layout resource ids from the app's generated R class under camelCase names, so code in
 * this package can refer to them from one place. It has only static members and is never meant to
 * be instantiated.
 */
public final class ResourceIds {
    /**
     * Every field here is a layout resource. Most copy an R.layout value, so reading one gives the
     * same int as R.layout would. Renaming or deleting a layout file breaks the build on this file
     * first, and each caller still needs updating by hand.
     */
    public static final class Layout2 {
        @IdRes
        public static final int abcActionMenuLayout = R.layout.abc_action_menu_layout;
        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;
        /**
         * Field names drop the wm_ prefix of the ugc layout files. For example,
         * ugcCreatorRotateProgressDialog points at wm_ugc_creator_rotate_progress_dialog. A search
         * by field name will not find the XML file, so search by the R.layout name instead.
         */
        @IdRes
        public static final int ugcCreatorMixedMediaPreviewPagerBlock = R.layout.wm_ugc_creator_mixed_media_preview_pager_block;
        @IdRes
        public static final int ugcCreatorRotateProgressDialog = R.layout.wm_ugc_creator_rotate_progress_dialog;
        @IdRes
        public static final int ugcCreatorVideoPlayControlPanel = R.layout.wm_ugc_creator_video_play_control_panel;
        @IdRes
        public static final int ugcMediaAbilityAlbumBlock = R.layout.wm_ugc_media_ability_album_block;
        @IdRes
        public static final int ugcMediaAbilityCameraPhotoBlock = R.layout.wm_ugc_media_ability_camera_photo_block;
        /**
         * Field names follow the layout file name word for word, odd spellings included. Renaming
         * a field here does not rename the layout, and renaming the layout does not rename the
         * field.
         */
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
        /**
         * Entries are not kept in any order, and the position of a field has no meaning. New ids
         * can go anywhere, but check first that the same R.layout value is not already listed
         * under another name.
         */
        @IdRes
        public static final int activityAuthList = R.layout.activity_auth_list;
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
        public static final int xmSdkChatMsgBubbleRight = R.layout.xm_sdk_chat_msg_bubble_right;
        @IdRes
        public static final int xmSdkChatMsgFrame = R.layout.xm_sdk_chat_msg_frame;
        @IdRes
        public static final int xmSdkChatMsgStatusBelow = R.layout.xm_sdk_chat_msg_status_below;
        @IdRes
        public static final int xmSdkChatMsgTimeLayout = R.layout.xm_sdk_chat_msg_time_layout;
        @IdRes
        public static final int xmSdkChatMultiLinkMsg = R.layout.xm_sdk_chat_multi_link_msg;
        @IdRes
        public static final int xmSdkChatMultiLinkMsgRichCardHead = R.layout.xm_sdk_chat_multi_link_msg_rich_card_head;
        @IdRes
        public static final int xmSdkChatMultiLinkMsgRichCardItem = R.layout.xm_sdk_chat_multi_link_msg_rich_card_item;
        @IdRes
        public static final int xmSdkChatProgressBar = R.layout.xm_sdk_chat_progress_bar;
        @IdRes
        public static final int xmSdkChatPubLinkMsg = R.layout.xm_sdk_chat_pub_link_msg;
        @IdRes
        public static final int xmSdkChatTextMsg = R.layout.xm_sdk_chat_text_msg;
        @IdRes
        public static final int xmSdkChatUnknownMsg = R.layout.xm_sdk_chat_unknown_msg;
        @IdRes
        public static final int xmSdkChatmsgEmotionContent = R.layout.xm_sdk_chatmsg_emotion_content;
        @IdRes
        public static final int xmSdkChatmsgVoiceLeft = R.layout.xm_sdk_chatmsg_voice_left;
        @IdRes
        public static final int xmSdkChatmsgVoiceRight = R.layout.xm_sdk_chatmsg_voice_right;
        @IdRes
        public static final int xmSdkCustomStatusContainerLayout = R.layout.xm_sdk_custom_status_container_layout;
        @IdRes
        public static final int xmSdkDialogSession = R.layout.xm_sdk_dialog_session;
        @IdRes
        public static final int xmSdkEmotionMsgContent = R.layout.xm_sdk_emotion_msg_content;
        @IdRes
        public static final int xmSdkEmotionOptionView = R.layout.xm_sdk_emotion_option_view;
        @IdRes
        public static final int xmSdkEmotionPanel = R.layout.xm_sdk_emotion_panel;
        @IdRes
        public static final int xmSdkEmotionPopupPanel = R.layout.xm_sdk_emotion_popup_panel;
        @IdRes
        public static final int xmSdkEmpty = R.layout.xm_sdk_empty;
        /**
         * The wm_ prefix is dropped here as well, as in the earlier ugc fields. For example,
         * ugcMediaActivityNew points at wm_ugc_media_activity_new.
         */
        @IdRes
        public static final int ugcMediaAbilityCameraVideoBlock = R.layout.wm_ugc_media_ability_camera_video_block;
        @IdRes
        public static final int ugcMediaAbilityPreviewBlock = R.layout.wm_ugc_media_ability_preview_block;
        @IdRes
        public static final int ugcMediaAbilityVideoClipBlock = R.layout.wm_ugc_media_ability_video_clip_block;
        @IdRes
        public static final int ugcMediaAbilityVideoFilterBlock = R.layout.wm_ugc_media_ability_video_filter_block;
        @IdRes
        public static final int ugcMediaActivityNew = R.layout.wm_ugc_media_activity_new;
        @IdRes
        public static final int ugcMediaBottomTabItem = R.layout.wm_ugc_media_bottom_tab_item;
        @IdRes
        public static final int ugcMediaComponentVideoClipControlBlock = R.layout.wm_ugc_media_component_video_clip_control_block;
        @IdRes
        public static final int ugcMediaComponentVideoFilterSelectorBlock = R.layout.wm_ugc_media_component_video_filter_selector_block;
        @IdRes
        public static final int ugcMediaFlowlineActionbarBlock = R.layout.wm_ugc_media_flowline_actionbar_block;
        @IdRes
        public static final int ugcMediaPickerItemDirectory = R.layout.wm_ugc_media_picker_item_directory;
        @IdRes
        public static final int ugcMediaPickerItemGrid = R.layout.wm_ugc_media_picker_item_grid;
        @IdRes
        public static final int ugcMediaPickerPopupDirectory = R.layout.wm_ugc_media_picker_popup_directory;
        @IdRes
        public static final int ugcMediaVideoEditorPreviewBlock = R.layout.wm_ugc_media_video_editor_preview_block;
        @IdRes
        public static final int ugcVideoEditFilterItemLayout = R.layout.wm_ugc_video_edit_filter_item_layout;
        /**
         * The wmb, wme and wmproduct prefixes are kept as they are. Only the wm_ugc group has its
         * leading wm_ removed.
         */
        @IdRes
        public static final int wmbMachProListLoadmoreView = R.layout.wmb_mach_pro_list_loadmore_view;
        @IdRes
        public static final int wmeActivityKnbWebView = R.layout.wme_activity_knb_web_view;
        @IdRes
        public static final int wmeEpassportFragmentLogin = R.layout.wme_epassport_fragment_login;
        @IdRes
        public static final int wmeMachErrorView = R.layout.wme_mach_error_view;
        @IdRes
        public static final int wmproductOptimizePicItem = R.layout.wmproduct_optimize_pic_item;
        /**
         * These xm_sdk fields keep the full file name, so each maps one to one onto an R.layout
         * entry. For example, xmSdkChatMsgFrame points at xm_sdk_chat_msg_frame.
         */
        @IdRes
        public static final int xmSdkActivitySession = R.layout.xm_sdk_activity_session;
        @IdRes
        public static final int xmSdkActivityVideoPlay = R.layout.xm_sdk_activity_video_play;
        @IdRes
        public static final int xmSdkActivityVideoRecord = R.layout.xm_sdk_activity_video_record;
        @IdRes
        public static final int xmSdkChatEventMsg = R.layout.xm_sdk_chat_event_msg;
        @IdRes
        public static final int xmSdkChatFileMsg = R.layout.xm_sdk_chat_file_msg;
        @IdRes
        public static final int xmSdkChatLinkMsg = R.layout.xm_sdk_chat_link_msg;
        @IdRes
        public static final int xmSdkChatLongTextContent = R.layout.xm_sdk_chat_long_text_content;
        @IdRes
        public static final int activityAuthorization = R.layout.activity_authorization;
        @IdRes
        public static final int xmSdkSendPanelPluginCornerMark = R.layout.xm_sdk_send_panel_plugin_corner_mark;
        @IdRes
        public static final int xmSdkSendPanelPluginEditor = R.layout.xm_sdk_send_panel_plugin_editor;
        @IdRes
        public static final int xmSdkSendPanelPluginExtraItem = R.layout.xm_sdk_send_panel_plugin_extra_item;
        @IdRes
        public static final int xmSdkSendPanelPluginIcon = R.layout.xm_sdk_send_panel_plugin_icon;
        @IdRes
        public static final int xmSdkSendPanelPluginIconWithCorner = R.layout.xm_sdk_send_panel_plugin_icon_with_corner;
        @IdRes
        public static final int xmSdkSendPanelPluginSendMsg = R.layout.xm_sdk_send_panel_plugin_send_msg;
        @IdRes
        public static final int xmSdkSendPanelPluginVoice = R.layout.xm_sdk_send_panel_plugin_voice;
        @IdRes
        public static final int xmSdkSendPanelPluginVoiceRecordingWindow = R.layout.xm_sdk_send_panel_plugin_voice_recording_window;
        @IdRes
        public static final int xmSdkTitleBarLeft = R.layout.xm_sdk_title_bar_left;
        @IdRes
        public static final int xmSdkTitleBarLeftView = R.layout.xm_sdk_title_bar_left_view;
        @IdRes
        public static final int xmSdkTitleBarMiddle = R.layout.xm_sdk_title_bar_middle;
        @IdRes
        public static final int xmSdkTitleBarMiddleView = R.layout.xm_sdk_title_bar_middle_view;
        @IdRes
        public static final int xmSdkTitleBarRight = R.layout.xm_sdk_title_bar_right;
        @IdRes
        public static final int xmSdkTitleBarRightView = R.layout.xm_sdk_title_bar_right_view;
        @IdRes
        public static final int xmSdkTitlebarNormal = R.layout.xm_sdk_titlebar_normal;
        @IdRes
        public static final int xmSdkToastIconView = R.layout.xm_sdk_toast_icon_view;
        @IdRes
        public static final int xmSdkViewAdaptiveImage = R.layout.xm_sdk_view_adaptive_image;
        @IdRes
        public static final int xmSdkWidgetAt = R.layout.xm_sdk_widget_at;
        @IdRes
        public static final int xmSdkWidgetGroupAnnouncement = R.layout.xm_sdk_widget_group_announcement;
        @IdRes
        public static final int xmSdkWidgetUnreadBottom = R.layout.xm_sdk_widget_unread_bottom;
        @IdRes
        public static final int xmSdkWidgetUnreadTop = R.layout.xm_sdk_widget_unread_top;
        @IdRes
        public static final int yodaActivityConfirm = R.layout.yoda_activity_confirm;
        @IdRes
        public static final int yodaActivityPopupMenuLayout = R.layout.yoda_activity_popup_menu_layout;
        @IdRes
        public static final int yodaAuthActivityLayout = R.layout.yoda_auth_activity_layout;
        @IdRes
        public static final int yodaAuthFragmentLayout = R.layout.yoda_auth_fragment_layout;
        @IdRes
        public static final int yodaButtonEffectiveOtherConfirm = R.layout.yoda_button_effective_other_confirm;
        @IdRes
        public static final int xmSdkExtraPanel = R.layout.xm_sdk_extra_panel;
        /**
         * Fargment is spelled the same way in the layout name this field copies. Correcting it
         * here alone would break nothing, but a search by the corrected word would no longer find
         * the layout.
         */
        @IdRes
        public static final int xmSdkFargmentSession = R.layout.xm_sdk_fargment_session;
        @IdRes
        public static final int xmSdkGifView = R.layout.xm_sdk_gif_view;
        @IdRes
        public static final int xmSdkImgView = R.layout.xm_sdk_img_view;
        @IdRes
        public static final int xmSdkImuiDialogActivityProfileShowTips = R.layout.xm_sdk_imui_dialog_activity_profile_show_tips;
        @IdRes
        public static final int xmSdkMsgDefaultInnerSideLayout = R.layout.xm_sdk_msg_default_inner_side_layout;
        @IdRes
        public static final int xmSdkMsgDefaultTopSideLayout = R.layout.xm_sdk_msg_default_top_side_layout;
        @IdRes
        public static final int xmSdkMsgForwardContainerLayout = R.layout.xm_sdk_msg_forward_container_layout;
        @IdRes
        public static final int xmSdkMsgImageContent = R.layout.xm_sdk_msg_image_content;
        @IdRes
        public static final int xmSdkMsgSideBottomDefault = R.layout.xm_sdk_msg_side_bottom_default;
        @IdRes
        public static final int xmSdkMsgSideInnerDefault = R.layout.xm_sdk_msg_side_inner_default;
        @IdRes
        public static final int xmSdkMsgSideTopDefault = R.layout.xm_sdk_msg_side_top_default;
        @IdRes
        public static final int xmSdkMsgStatus = R.layout.xm_sdk_msg_status;
        @IdRes
        public static final int xmSdkMsgStatusLayout = R.layout.xm_sdk_msg_status_layout;
        @IdRes
        public static final int xmSdkMsgViewVideo = R.layout.xm_sdk_msg_view_video;
        @IdRes
        public static final int xmSdkPagerView = R.layout.xm_sdk_pager_view;
        @IdRes
        public static final int xmSdkPullToRefreshHeaderVertical = R.layout.xm_sdk_pull_to_refresh_header_vertical;
        @IdRes
        public static final int xmSdkSendPanel = R.layout.xm_sdk_send_panel;
        @IdRes
        public static final int xmSdkSendPanelForbidden = R.layout.xm_sdk_send_panel_forbidden;
        @IdRes
        public static final int xmSdkSendPanelInputBarEmotion = R.layout.xm_sdk_send_panel_input_bar_emotion;
        @IdRes
        public static final int xmSdkSendPanelInputBarEmpty = R.layout.xm_sdk_send_panel_input_bar_empty;
        @IdRes
        public static final int xmSdkSendPanelLayout = R.layout.xm_sdk_send_panel_layout;
        @IdRes
        public static final int xmSdkSendPanelOptionViewItemBig = R.layout.xm_sdk_send_panel_option_view_item_big;
        @IdRes
        public static final int xmSdkSendPanelOptionViewItemLabel = R.layout.xm_sdk_send_panel_option_view_item_label;
        @IdRes
        public static final int xmSdkSendPanelOptionViewItemSmall = R.layout.xm_sdk_send_panel_option_view_item_small;
        @IdRes
        public static final int xmSdkSendPanelOptionViewTabItem = R.layout.xm_sdk_send_panel_option_view_tab_item;
        @IdRes
        public static final int activityAutoAcceptOrderSetting = R.layout.activity_auto_accept_order_setting;
        /**
         * From here to layoutId2131495360 the values are plain int literals, not R references.
         * Nothing ties them to any layout file, so the compiler cannot check them. They stay valid
         * only while the generated resource table gives a layout that exact value. A change to the
         * resource set can silently point one at a different layout, or at none at all.
         */
        @IdRes
        public static final int layoutId2131495335 = 2131495335;
        @IdRes
        public static final int layoutId2131495336 = 2131495336;
        @IdRes
        public static final int layoutId2131495337 = 2131495337;
        @IdRes
        public static final int layoutId2131495338 = 2131495338;
        @IdRes
        public static final int layoutId2131495339 = 2131495339;
        @IdRes
        public static final int layoutId2131495340 = 2131495340;
        @IdRes
        public static final int layoutId2131495341 = 2131495341;
        @IdRes
        public static final int layoutId2131495342 = 2131495342;
        @IdRes
        public static final int layoutId2131495343 = 2131495343;
        @IdRes
        public static final int layoutId2131495344 = 2131495344;
        @IdRes
        public static final int layoutId2131495345 = 2131495345;
        @IdRes
        public static final int layoutId2131495346 = 2131495346;
        @IdRes
        public static final int layoutId2131495347 = 2131495347;
        @IdRes
        public static final int layoutId2131495348 = 2131495348;
        @IdRes
        public static final int layoutId2131495349 = 2131495349;
        @IdRes
        public static final int layoutId2131495350 = 2131495350;
        @IdRes
        public static final int layoutId2131495351 = 2131495351;
        @IdRes
        public static final int layoutId2131495352 = 2131495352;
        @IdRes
        public static final int layoutId2131495353 = 2131495353;
        @IdRes
        public static final int layoutId2131495354 = 2131495354;
        @IdRes
        public static final int layoutId2131495355 = 2131495355;
        @IdRes
        public static final int layoutId2131495356 = 2131495356;
        @IdRes
        public static final int layoutId2131495357 = 2131495357;
        @IdRes
        public static final int layoutId2131495358 = 2131495358;
        @IdRes
        public static final int layoutId2131495359 = 2131495359;
        /**
         * The literal run covers 26 consecutive values, 2131495335 through 2131495360, with no
         * gaps or repeats. Any new literal added here should keep that run free of duplicates.
         */
        @IdRes
        public static final int layoutId2131495360 = 2131495360;
        /**
         * The rest of the fields go back to R.layout references, so the compiler checks them
         * again, unlike the literal block above.
         */
        @IdRes
        public static final int yodaCommonDialogLayout = R.layout.yoda_common_dialog_layout;
        @IdRes
        public static final int yodaFragmentConfirmlist = R.layout.yoda_fragment_confirmlist;
        @IdRes
        public static final int yodaFragmentCustomerservices = R.layout.yoda_fragment_customerservices;
        @IdRes
        public static final int yodaFragmentInfoerror = R.layout.yoda_fragment_infoerror;
        @IdRes
        public static final int yodaFragmentVoiceprint = R.layout.yoda_fragment_voiceprint;
        /**
         * This is the last entry. Adding an id means adding one more annotated field inside
         * Layout2, and nothing else in this file needs to change.
         */
        @IdRes
        public static final int yodaFragmentWebview = R.layout.yoda_fragment_webview;
    }
}
