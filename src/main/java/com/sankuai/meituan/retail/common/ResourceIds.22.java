package com.sankuai.meituan.retail.common;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holder for layout resource constants that other code reads through this class instead of naming
 * R directly. It is final and has only static members, so it cannot be subclassed and exists only
 * to group constants.
 */
public final class ResourceIds {

    /**
     * Every field here holds a layout resource value. Most copy an R.layout entry and the rest are
     * int literals. The fields follow no alphabetical or numeric order, and reordering them
     * changes nothing, since each value comes only from its own initializer. All fields are public
     * static final. Where an initializer is a constant expression, Java copies its value into each
     * calling class at compile time, so callers keep the old number until they are rebuilt
     * together with R.
     */
    public static final class LayoutIds {
        /**
         * The int stored in each field is the R.layout value itself. The annotation only informs
         * lint checks at call sites and does not alter the value.
         */
        @IdRes
        public static final int abcActionMenuItemLayout = R.layout.abc_action_menu_item_layout;

        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;

        @IdRes
        public static final int imLoadMoreFooter = R.layout.view_im_load_more_footer;

        @IdRes
        public static final int listSingleChose = R.layout.view_list_single_chose;

        @IdRes
        public static final int logisticsCancelReason = R.layout.view_logistics_cancel_reason;

        @IdRes
        public static final int mtPrinterListItem = R.layout.view_mt_printer_list_item;

        @IdRes
        public static final int orderCountdownView = R.layout.view_order_countdown_view;

        @IdRes
        public static final int otherAuditInfoList = R.layout.view_other_audit_info_list;

        @IdRes
        public static final int phrasePanel = R.layout.view_phrase_panel;

        @IdRes
        public static final int poiHeaderView = R.layout.view_poi_headerview;

        @IdRes
        public static final int pullToRefreshFooter = R.layout.view_pulltorefresh_footer;

        @IdRes
        public static final int pullToRefreshHeader = R.layout.view_pulltorefresh_header;

        @IdRes
        public static final int rhlLoadMoreFooter = R.layout.view_rhl_load_more_footer;

        @IdRes
        public static final int rhlRefreshHeader = R.layout.view_rhl_refresh_header;

        @IdRes
        public static final int rhlRefreshHeaderState = R.layout.view_rhl_refresh_header_state;

        @IdRes
        public static final int sdkPullToRefreshFooter = R.layout.view_sdk_pulltorefresh_footer;

        @IdRes
        public static final int sdkPullToRefreshHeader = R.layout.view_sdk_pulltorefresh_header;

        @IdRes
        public static final int textInputCard = R.layout.view_text_input_card;

        @IdRes
        public static final int toptipList = R.layout.view_toptip_list;

        @IdRes
        public static final int toptipListItem = R.layout.view_toptip_list_item;

        @IdRes
        public static final int activityAuthList = R.layout.activity_auth_list;

        /**
         * Field names shorten the layout names, for example xmChatMsgFrame for
         * xm_sdk_chat_msg_frame. To find where a layout is used, search by the R.layout name as
         * spelled on the right, not by the field name.
         */
        @IdRes
        public static final int xmChatMsgAvatarDefault = R.layout.xm_sdk_chat_msg_avatar_default;

        @IdRes
        public static final int xmChatMsgAvatarForThreeGroup = R.layout.xm_sdk_chat_msg_avatar_for_three_group;

        @IdRes
        public static final int xmChatMsgAvatarView = R.layout.xm_sdk_chat_msg_avatar_view;

        @IdRes
        public static final int xmChatMsgAvatarViewNew = R.layout.xm_sdk_chat_msg_avatar_view_new;

        @IdRes
        public static final int xmChatMsgBubbleLeft = R.layout.xm_sdk_chat_msg_bubble_left;

        @IdRes
        public static final int xmChatMsgBubbleRight = R.layout.xm_sdk_chat_msg_bubble_right;

        @IdRes
        public static final int xmChatMsgFrame = R.layout.xm_sdk_chat_msg_frame;

        @IdRes
        public static final int xmChatMsgStatusBelow = R.layout.xm_sdk_chat_msg_status_below;

        @IdRes
        public static final int xmChatMsgTimeLayout = R.layout.xm_sdk_chat_msg_time_layout;

        @IdRes
        public static final int xmChatMultiLinkMsg = R.layout.xm_sdk_chat_multi_link_msg;

        @IdRes
        public static final int xmChatMultiLinkMsgRichCardHead = R.layout.xm_sdk_chat_multi_link_msg_rich_card_head;

        @IdRes
        public static final int xmChatMultiLinkMsgRichCardItem = R.layout.xm_sdk_chat_multi_link_msg_rich_card_item;

        @IdRes
        public static final int xmChatProgressBar = R.layout.xm_sdk_chat_progress_bar;

        @IdRes
        public static final int xmChatPubLinkMsg = R.layout.xm_sdk_chat_pub_link_msg;

        @IdRes
        public static final int xmChatTextMsg = R.layout.xm_sdk_chat_text_msg;

        @IdRes
        public static final int xmChatUnknownMsg = R.layout.xm_sdk_chat_unknown_msg;

        @IdRes
        public static final int xmChatMsgEmotionContent = R.layout.xm_sdk_chatmsg_emotion_content;

        @IdRes
        public static final int xmChatMsgVoiceLeft = R.layout.xm_sdk_chatmsg_voice_left;

        @IdRes
        public static final int xmChatMsgVoiceRight = R.layout.xm_sdk_chatmsg_voice_right;

        @IdRes
        public static final int xmCustomStatusContainer = R.layout.xm_sdk_custom_status_container_layout;

        @IdRes
        public static final int xmDialogSession = R.layout.xm_sdk_dialog_session;

        @IdRes
        public static final int xmEmotionMsgContent = R.layout.xm_sdk_emotion_msg_content;

        @IdRes
        public static final int xmEmotionOptionView = R.layout.xm_sdk_emotion_option_view;

        @IdRes
        public static final int xmEmotionPanel = R.layout.xm_sdk_emotion_panel;

        @IdRes
        public static final int xmEmotionPopupPanel = R.layout.xm_sdk_emotion_popup_panel;

        @IdRes
        public static final int xmEmpty = R.layout.xm_sdk_empty;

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
        public static final int wmUgcMediaVideoClipControlBlock = R.layout.wm_ugc_media_component_video_clip_control_block;

        @IdRes
        public static final int wmUgcMediaVideoFilterSelectorBlock = R.layout.wm_ugc_media_component_video_filter_selector_block;

        @IdRes
        public static final int wmUgcMediaFlowlineActionbarBlock = R.layout.wm_ugc_media_flowline_actionbar_block;

        @IdRes
        public static final int wmUgcMediaPickerItemDirectory = R.layout.wm_ugc_media_picker_item_directory;

        @IdRes
        public static final int wmUgcMediaPickerItemGrid = R.layout.wm_ugc_media_picker_item_grid;

        @IdRes
        public static final int wmUgcMediaPickerPopupDirectory = R.layout.wm_ugc_media_picker_popup_directory;

        @IdRes
        public static final int wmUgcMediaVideoEditorPreviewBlock = R.layout.wm_ugc_media_video_editor_preview_block;

        @IdRes
        public static final int wmUgcVideoEditFilterItemLayout = R.layout.wm_ugc_video_edit_filter_item_layout;

        @IdRes
        public static final int wmbMachProListLoadmoreView = R.layout.wmb_mach_pro_list_loadmore_view;

        @IdRes
        public static final int wmeActivityKnbWebView = R.layout.wme_activity_knb_web_view;

        @IdRes
        public static final int wmeEpassportFragmentLogin = R.layout.wme_epassport_fragment_login;

        @IdRes
        public static final int wmeMachErrorView = R.layout.wme_mach_error_view;

        /**
         * The field name splits the prefix differently from the layout name,
         * wmproduct_optimize_pic_item. Search by the right-hand spelling.
         */
        @IdRes
        public static final int wmProductOptimizePicItem = R.layout.wmproduct_optimize_pic_item;

        @IdRes
        public static final int xmActivitySession = R.layout.xm_sdk_activity_session;

        @IdRes
        public static final int xmActivityVideoPlay = R.layout.xm_sdk_activity_video_play;

        @IdRes
        public static final int xmActivityVideoRecord = R.layout.xm_sdk_activity_video_record;

        @IdRes
        public static final int xmChatEventMsg = R.layout.xm_sdk_chat_event_msg;

        @IdRes
        public static final int xmChatFileMsg = R.layout.xm_sdk_chat_file_msg;

        @IdRes
        public static final int xmChatLinkMsg = R.layout.xm_sdk_chat_link_msg;

        @IdRes
        public static final int xmChatLongTextContent = R.layout.xm_sdk_chat_long_text_content;

        @IdRes
        public static final int activityAuthorization = R.layout.activity_authorization;

        @IdRes
        public static final int xmSendPanelPluginCornerMark = R.layout.xm_sdk_send_panel_plugin_corner_mark;

        @IdRes
        public static final int xmSendPanelPluginEditor = R.layout.xm_sdk_send_panel_plugin_editor;

        @IdRes
        public static final int xmSendPanelPluginExtraItem = R.layout.xm_sdk_send_panel_plugin_extra_item;

        @IdRes
        public static final int xmSendPanelPluginIcon = R.layout.xm_sdk_send_panel_plugin_icon;

        @IdRes
        public static final int xmSendPanelPluginIconWithCorner = R.layout.xm_sdk_send_panel_plugin_icon_with_corner;

        @IdRes
        public static final int xmSendPanelPluginSendMsg = R.layout.xm_sdk_send_panel_plugin_send_msg;

        @IdRes
        public static final int xmSendPanelPluginVoice = R.layout.xm_sdk_send_panel_plugin_voice;

        @IdRes
        public static final int xmSendPanelPluginVoiceRecordingWindow = R.layout.xm_sdk_send_panel_plugin_voice_recording_window;

        @IdRes
        public static final int xmTitleBarLeft = R.layout.xm_sdk_title_bar_left;

        @IdRes
        public static final int xmTitleBarLeftView = R.layout.xm_sdk_title_bar_left_view;

        @IdRes
        public static final int xmTitleBarMiddle = R.layout.xm_sdk_title_bar_middle;

        @IdRes
        public static final int xmTitleBarMiddleView = R.layout.xm_sdk_title_bar_middle_view;

        @IdRes
        public static final int xmTitleBarRight = R.layout.xm_sdk_title_bar_right;

        @IdRes
        public static final int xmTitleBarRightView = R.layout.xm_sdk_title_bar_right_view;

        @IdRes
        public static final int xmTitleBarNormal = R.layout.xm_sdk_titlebar_normal;

        @IdRes
        public static final int xmToastIconView = R.layout.xm_sdk_toast_icon_view;

        @IdRes
        public static final int xmViewAdaptiveImage = R.layout.xm_sdk_view_adaptive_image;

        @IdRes
        public static final int xmWidgetAt = R.layout.xm_sdk_widget_at;

        @IdRes
        public static final int xmWidgetGroupAnnouncement = R.layout.xm_sdk_widget_group_announcement;

        @IdRes
        public static final int xmWidgetUnreadBottom = R.layout.xm_sdk_widget_unread_bottom;

        @IdRes
        public static final int xmWidgetUnreadTop = R.layout.xm_sdk_widget_unread_top;

        @IdRes
        public static final int yodaActivityConfirm = R.layout.yoda_activity_confirm;

        @IdRes
        public static final int yodaActivityPopupMenu = R.layout.yoda_activity_popup_menu_layout;

        @IdRes
        public static final int yodaAuthActivity = R.layout.yoda_auth_activity_layout;

        @IdRes
        public static final int yodaAuthFragment = R.layout.yoda_auth_fragment_layout;

        @IdRes
        public static final int yodaButtonEffectiveOtherConfirm = R.layout.yoda_button_effective_other_confirm;

        @IdRes
        public static final int xmExtraPanel = R.layout.xm_sdk_extra_panel;

        /**
         * The layout name on the right is spelled fargment. Any search or rename must use that
         * exact spelling, not the field's Fragment.
         */
        @IdRes
        public static final int xmFragmentSession = R.layout.xm_sdk_fargment_session;

        @IdRes
        public static final int xmGifView = R.layout.xm_sdk_gif_view;

        @IdRes
        public static final int xmImgView = R.layout.xm_sdk_img_view;

        /**
         * The field name drops the imui_dialog_activity part of the layout name, so the two do not
         * match word for word.
         */
        @IdRes
        public static final int xmProfileShowTipsDialog = R.layout.xm_sdk_imui_dialog_activity_profile_show_tips;

        /**
         * This constant and xmMsgSideInnerDefault below point at two different layouts,
         * xm_sdk_msg_default_inner_side_layout and xm_sdk_msg_side_inner_default. Check the
         * right-hand name before swapping one for the other.
         */
        @IdRes
        public static final int xmMsgDefaultInnerSide = R.layout.xm_sdk_msg_default_inner_side_layout;

        /**
         * The same applies here. This field and xmMsgSideTopDefault reference separate layouts
         * despite their similar names.
         */
        @IdRes
        public static final int xmMsgDefaultTopSide = R.layout.xm_sdk_msg_default_top_side_layout;

        @IdRes
        public static final int xmMsgForwardContainer = R.layout.xm_sdk_msg_forward_container_layout;

        @IdRes
        public static final int xmMsgImageContent = R.layout.xm_sdk_msg_image_content;

        @IdRes
        public static final int xmMsgSideBottomDefault = R.layout.xm_sdk_msg_side_bottom_default;

        @IdRes
        public static final int xmMsgSideInnerDefault = R.layout.xm_sdk_msg_side_inner_default;

        @IdRes
        public static final int xmMsgSideTopDefault = R.layout.xm_sdk_msg_side_top_default;

        @IdRes
        public static final int xmMsgStatus = R.layout.xm_sdk_msg_status;

        @IdRes
        public static final int xmMsgStatusLayout = R.layout.xm_sdk_msg_status_layout;

        @IdRes
        public static final int xmMsgViewVideo = R.layout.xm_sdk_msg_view_video;

        @IdRes
        public static final int xmPagerView = R.layout.xm_sdk_pager_view;

        @IdRes
        public static final int xmPullToRefreshHeaderVertical = R.layout.xm_sdk_pull_to_refresh_header_vertical;

        @IdRes
        public static final int xmSendPanel = R.layout.xm_sdk_send_panel;

        @IdRes
        public static final int xmSendPanelForbidden = R.layout.xm_sdk_send_panel_forbidden;

        @IdRes
        public static final int xmSendPanelInputBarEmotion = R.layout.xm_sdk_send_panel_input_bar_emotion;

        @IdRes
        public static final int xmSendPanelInputBarEmpty = R.layout.xm_sdk_send_panel_input_bar_empty;

        @IdRes
        public static final int xmSendPanelLayout = R.layout.xm_sdk_send_panel_layout;

        /**
         * The field names in this group omit the _view_ segment present in each layout name.
         */
        @IdRes
        public static final int xmSendPanelOptionItemBig = R.layout.xm_sdk_send_panel_option_view_item_big;

        @IdRes
        public static final int xmSendPanelOptionItemLabel = R.layout.xm_sdk_send_panel_option_view_item_label;

        @IdRes
        public static final int xmSendPanelOptionItemSmall = R.layout.xm_sdk_send_panel_option_view_item_small;

        @IdRes
        public static final int xmSendPanelOptionTabItem = R.layout.xm_sdk_send_panel_option_view_tab_item;

        /**
         * This field drops the activity_ prefix that the layout name carries.
         */
        @IdRes
        public static final int autoAcceptOrderSetting = R.layout.activity_auto_accept_order_setting;

        /**
         * From here through resource2131495360 the fields hold plain int literals rather than
         * R.layout references. The compiler ties them to no resource name, so each is meaningful
         * only while the generated R gives a layout that exact number. Nothing in the build checks
         * this when resources are added, removed or renamed. Each field name repeats its number,
         * so changing a value also needs a matching rename to keep the two in step.
         */
        @IdRes
        public static final int resource2131495335 = 2131495335;

        @IdRes
        public static final int resource2131495336 = 2131495336;

        @IdRes
        public static final int resource2131495337 = 2131495337;

        @IdRes
        public static final int resource2131495338 = 2131495338;

        @IdRes
        public static final int resource2131495339 = 2131495339;

        @IdRes
        public static final int resource2131495340 = 2131495340;

        @IdRes
        public static final int resource2131495341 = 2131495341;

        @IdRes
        public static final int resource2131495342 = 2131495342;

        @IdRes
        public static final int resource2131495343 = 2131495343;

        @IdRes
        public static final int resource2131495344 = 2131495344;

        @IdRes
        public static final int resource2131495345 = 2131495345;

        @IdRes
        public static final int resource2131495346 = 2131495346;

        @IdRes
        public static final int resource2131495347 = 2131495347;

        @IdRes
        public static final int resource2131495348 = 2131495348;

        @IdRes
        public static final int resource2131495349 = 2131495349;

        @IdRes
        public static final int resource2131495350 = 2131495350;

        @IdRes
        public static final int resource2131495351 = 2131495351;

        @IdRes
        public static final int resource2131495352 = 2131495352;

        @IdRes
        public static final int resource2131495353 = 2131495353;

        @IdRes
        public static final int resource2131495354 = 2131495354;

        @IdRes
        public static final int resource2131495355 = 2131495355;

        @IdRes
        public static final int resource2131495356 = 2131495356;

        @IdRes
        public static final int resource2131495357 = 2131495357;

        @IdRes
        public static final int resource2131495358 = 2131495358;

        @IdRes
        public static final int resource2131495359 = 2131495359;

        @IdRes
        public static final int resource2131495360 = 2131495360;

        /**
         * The yoda group drops the trailing _layout or _activity_layout segments from several
         * layout names, for example yodaCommonDialog for yoda_common_dialog_layout.
         */
        @IdRes
        public static final int yodaCommonDialog = R.layout.yoda_common_dialog_layout;

        @IdRes
        public static final int yodaFragmentConfirmList = R.layout.yoda_fragment_confirmlist;

        @IdRes
        public static final int yodaFragmentCustomerServices = R.layout.yoda_fragment_customerservices;

        @IdRes
        public static final int yodaFragmentInfoError = R.layout.yoda_fragment_infoerror;

        @IdRes
        public static final int yodaFragmentVoiceprint = R.layout.yoda_fragment_voiceprint;

        @IdRes
        public static final int yodaFragmentWebView = R.layout.yoda_fragment_webview;

        @IdRes
        public static final int yodaItemConfirmList = R.layout.yoda_item_confirmlist;

        @IdRes
        public static final int yodaItemThirdPartyVerify = R.layout.yoda_item_third_party_verify;

        @IdRes
        public static final int yodaKnbActivity = R.layout.yoda_knb_activity_layout;

        @IdRes
        public static final int yodaKnbDialogFragment = R.layout.yoda_knb_dialog_fragment_layout;

        @IdRes
        public static final int yodaLayoutProgress = R.layout.yoda_layout_progress;

        @IdRes
        public static final int yodaWaitingDialog = R.layout.yoda_waiting_dialog_layout;

        /**
         * This is a second literal block, covering 2131495321 through 2131495334. It sits after
         * the larger numbers above, so the source order does not ascend. Together with the block
         * above it forms one unbroken range, 2131495321 to 2131495360, with each number used once.
         * A repeated literal would give two field names for the same resource.
         */
        @IdRes
        public static final int resource2131495321 = 2131495321;

        @IdRes
        public static final int resource2131495322 = 2131495322;

        @IdRes
        public static final int resource2131495323 = 2131495323;

        @IdRes
        public static final int resource2131495324 = 2131495324;

        @IdRes
        public static final int resource2131495325 = 2131495325;

        @IdRes
        public static final int resource2131495326 = 2131495326;

        @IdRes
        public static final int resource2131495327 = 2131495327;

        @IdRes
        public static final int resource2131495328 = 2131495328;

        @IdRes
        public static final int resource2131495329 = 2131495329;

        @IdRes
        public static final int resource2131495330 = 2131495330;

        @IdRes
        public static final int resource2131495331 = 2131495331;

        @IdRes
        public static final int resource2131495332 = 2131495332;

        @IdRes
        public static final int resource2131495333 = 2131495333;

        @IdRes
        public static final int resource2131495334 = 2131495334;

        /**
         * This name-based entry sits between the literal blocks. It is unrelated to their
         * numbering, and its value comes from R like the other named fields.
         */
        @IdRes
        public static final int activityBaseScan = R.layout.activity_base_scan;

        /**
         * Three more literals, 2131495387 to 2131495389. The 26 numbers between 2131495360 and
         * 2131495387 appear nowhere in this class, so nothing here refers to them.
         */
        @IdRes
        public static final int resource2131495387 = 2131495387;

        @IdRes
        public static final int resource2131495388 = 2131495388;

        @IdRes
        public static final int resource2131495389 = 2131495389;

    }
}
