package com.sankuai.wme.decoration;
import android.support.annotation.DrawableRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds drawable resource IDs under readable Java names. The class has no state or logic, and
 * every value is read straight from R.drawable, so nothing here is hard-coded.
 */
public final class DecorationResources {

    /**
     * Each field copies one R.drawable entry and none depends on another, so the order of the
     * fields has no effect. They can be added, moved or grouped freely.
     */
    public static final class DrawableIds {

        /**
         * The resource name keeps its leading $ and trailing __0, but the field name drops both.
         * Searching the code for the field name will not find the resource, and the reverse is
         * also true.
         */
        @DrawableRes
        public static final int avdShowPassword0 = R.drawable.$avd_show_password__0;
        /**
         * The field name is the resource name in lowerCamelCase with the $ and __0 removed. For
         * example, $xm_sdk_vd_del_btn_mask__0 becomes xmSdkVdDelBtnMask0.
         */
        @DrawableRes
        public static final int xmSdkVdDelBtnMask0 = R.drawable.$xm_sdk_vd_del_btn_mask__0;

        @DrawableRes
        public static final int imOrderBtnWhiteBg = R.drawable.im_order_btn_white_bg;
        @DrawableRes
        public static final int imOrderBtnYellowGradientBg = R.drawable.im_order_btn_yellow_gradient_bg;
        @DrawableRes
        public static final int imPlaceholderRight = R.drawable.im_placeholder_right;
        @DrawableRes
        public static final int imQuickMsgEmpty = R.drawable.im_quick_msg_empty;
        @DrawableRes
        public static final int imRightArrowGray = R.drawable.im_right_arrow_gray;
        @DrawableRes
        public static final int imRightArrowWhite = R.drawable.im_right_arrow_white;
        @DrawableRes
        public static final int imSelectorImMoreTextPress = R.drawable.im_selector_im_more_text_press;
        @DrawableRes
        public static final int imSendpandleCharacterSelector = R.drawable.im_sendpandle_character_selector;
        @DrawableRes
        public static final int imSendpandleCharacterSelectorForThreeGroup = R.drawable.im_sendpandle_character_selector_for_three_group;
        @DrawableRes
        public static final int imSendpanelIndicator = R.drawable.im_sendpanel_indicator;
        @DrawableRes
        public static final int imStatusGreen = R.drawable.im_status_green;
        @DrawableRes
        public static final int imStatusRed = R.drawable.im_status_red;
        @DrawableRes
        public static final int imSystemBgCorner = R.drawable.im_system_bg_corner;
        @DrawableRes
        public static final int imThreeGroupBgBubbleMsg = R.drawable.im_three_group_bg_bubble_msg;
        @DrawableRes
        public static final int imThreeGroupBgBubbleMsgWhite = R.drawable.im_three_group_bg_bubble_msg_white;
        @DrawableRes
        public static final int imThreeGroupChatEmoji = R.drawable.im_three_group_chat_emoji;
        @DrawableRes
        public static final int imBgStatusGreenStroke = R.drawable.im_bg_status_green_stroke;
        @DrawableRes
        public static final int imBgStatusRedStroke = R.drawable.im_bg_status_red_stroke;
        @DrawableRes
        public static final int imBgWhiteCorner = R.drawable.im_bg_white_corner;
        @DrawableRes
        public static final int imBgYellowDeepCorner = R.drawable.im_bg_yellow_deep_corner;
        @DrawableRes
        public static final int imChatTabIndicator = R.drawable.im_chat_tab_indicator;
        @DrawableRes
        public static final int imChatTagReminderBg = R.drawable.im_chat_tag_reminder_bg;
        @DrawableRes
        public static final int imCircleBlack = R.drawable.im_circle_black;
        @DrawableRes
        public static final int imDialogChatClose = R.drawable.im_dialog_chat_close;
        @DrawableRes
        public static final int imDialogChatOrderArrow = R.drawable.im_dialog_chat_order_arrow;
        @DrawableRes
        public static final int imDivideLine = R.drawable.im_divide_line;
        @DrawableRes
        public static final int imEmptyGrayStroke = R.drawable.im_empty_gray_stroke;
        @DrawableRes
        public static final int imExamineRightBg = R.drawable.im_examine_right_bg;
        @DrawableRes
        public static final int imFansGroupGuideAdd = R.drawable.im_fans_group_guide_add;
        @DrawableRes
        public static final int imFansGroupGuideAnnouncement = R.drawable.im_fans_group_guide_announcement;
        @DrawableRes
        public static final int imFansGroupGuideArrow = R.drawable.im_fans_group_guide_arrow;
        @DrawableRes
        public static final int imFansGroupGuideStudy = R.drawable.im_fans_group_guide_study;
        @DrawableRes
        public static final int imFansGroupHeader = R.drawable.im_fans_group_header;
        @DrawableRes
        public static final int imFastLocationCheckBg = R.drawable.im_fast_location_check_bg;
        @DrawableRes
        public static final int imFastLocationCheckedImg = R.drawable.im_fast_location_checked_img;
        @DrawableRes
        public static final int imFastLocationCloseImg = R.drawable.im_fast_location_close_img;
        @DrawableRes
        public static final int imFastLocationNormalImg = R.drawable.im_fast_location_normal_img;
        @DrawableRes
        public static final int imIconAlbum = R.drawable.im_icon_album;
        @DrawableRes
        public static final int imIconBdDefaultImg = R.drawable.im_icon_bd_default_img;
        @DrawableRes
        public static final int imIconCamera = R.drawable.im_icon_camera;
        @DrawableRes
        public static final int imIconDelete = R.drawable.im_icon_delete;
        @DrawableRes
        public static final int imIconDeleteQuickReply = R.drawable.im_icon_delete_quick_reply;
        /**
         * The resource name starts with two underscores that the field name leaves out.
         * picker_radio_full_size and __picker_radio_full_size would be different resources.
         */
        @DrawableRes
        public static final int pickerRadioFullSize = R.drawable.__picker_radio_full_size;

        /**
         * Each field here mirrors one entry in R.drawable. Deleting a field only breaks callers
         * that use it, not the resource itself.
         */
        @DrawableRes
        public static final int knbAppbarDetailpageBg = R.drawable.knb_appbar_detailpage_bg;
        @DrawableRes
        public static final int knbBackwardNormal = R.drawable.knb_backward_normal;
        @DrawableRes
        public static final int knbBackwardPressed = R.drawable.knb_backward_pressed;
        @DrawableRes
        public static final int knbBgStrokeRectActionbarWhite = R.drawable.knb_bg_stroke_rect_actionbar_white;
        @DrawableRes
        public static final int knbCommonuiEmptyPageNetworkError = R.drawable.knb_commonui_empty_page_network_error;
        @DrawableRes
        public static final int knbForwardNormal = R.drawable.knb_forward_normal;
        @DrawableRes
        public static final int knbForwardPressed = R.drawable.knb_forward_pressed;
        @DrawableRes
        public static final int knbIcActionbarBack = R.drawable.knb_ic_actionbar_back;
        @DrawableRes
        public static final int knbIconCloseLight = R.drawable.knb_icon_close_light;
        @DrawableRes
        public static final int knbIconGreenCheck = R.drawable.knb_icon_green_check;
        @DrawableRes
        public static final int knbIconOpenLight = R.drawable.knb_icon_open_light;
        @DrawableRes
        public static final int knbLeftTitleBarCloseU = R.drawable.knb_left_title_bar_close_u;
        @DrawableRes
        public static final int knbLoadingSmall = R.drawable.knb_loading_small;
        /**
         * This field and the two next to it are three separate drawables with three separate IDs.
         * Replacing one does not change the others.
         */
        @DrawableRes
        public static final int knbLoadingSmallBkg = R.drawable.knb_loading_small_bkg;
        @DrawableRes
        public static final int knbLoadingSmallMain = R.drawable.knb_loading_small_main;
        @DrawableRes
        public static final int knbRefresh = R.drawable.knb_refresh;
        /**
         * The Normal and Pressed variants are separate IDs. Changing one image leaves the other as
         * it was.
         */
        @DrawableRes
        public static final int knbRefreshNormal = R.drawable.knb_refresh_normal;
        @DrawableRes
        public static final int knbRefreshPressed = R.drawable.knb_refresh_pressed;
        @DrawableRes
        public static final int knbTitleShadow = R.drawable.knb_title_shadow;
        @DrawableRes
        public static final int knbWebBack = R.drawable.knb_web_back;
        @DrawableRes
        public static final int knbWebBackText = R.drawable.knb_web_back_text;
        @DrawableRes
        public static final int knbWebClose = R.drawable.knb_web_close;
        @DrawableRes
        public static final int knbWebCloseBlack = R.drawable.knb_web_close_black;
        @DrawableRes
        public static final int knbWebIcActionSearch = R.drawable.knb_web_ic_action_search;
        @DrawableRes
        public static final int knbWebIcActionShare = R.drawable.knb_web_ic_action_share;
        @DrawableRes
        public static final int knbWebIcHomeAsUpIndicator = R.drawable.knb_web_ic_home_as_up_indicator;

        @DrawableRes
        public static final int imThreeGroupIconAlbum = R.drawable.im_three_group_icon_album;
        @DrawableRes
        public static final int imThreeGroupIconCamera = R.drawable.im_three_group_icon_camera;
        @DrawableRes
        public static final int imThreeGroupIconVideo = R.drawable.im_three_group_icon_video;
        @DrawableRes
        public static final int imageBg2x = R.drawable.image_bg_2x;
        @DrawableRes
        public static final int imgAuthCodeDefaultBg = R.drawable.img_auth_code_default_bg;
        /**
         * The field keeps the resource name's spelling letter for letter. Renaming only the field
         * would leave the resource and any XML references to it unchanged.
         */
        @DrawableRes
        public static final int imgDefalut = R.drawable.img_defalut;
        @DrawableRes
        public static final int imgPublicityClose = R.drawable.img_publicity_close;
        @DrawableRes
        public static final int imgRedDot = R.drawable.img_red_dot;
        @DrawableRes
        public static final int imgTicketCompatible = R.drawable.img_ticket_compatible;
        @DrawableRes
        public static final int imgVideoAdvice = R.drawable.img_video_advice;
        @DrawableRes
        public static final int imgVideoCover = R.drawable.img_video_cover;
        @DrawableRes
        public static final int imgVideoEmpty = R.drawable.img_video_empty;
        @DrawableRes
        public static final int imgVideoSimpleCorrect = R.drawable.img_video_simple_correct;
        @DrawableRes
        public static final int imgVideoSimpleError = R.drawable.img_video_simple_error;
        @DrawableRes
        public static final int imgWebErrorEmpty = R.drawable.img_web_error_empty;
        @DrawableRes
        public static final int imlistBgCorner = R.drawable.imlist_bg_corner;
        @DrawableRes
        public static final int indicatorBgBottom = R.drawable.indicator_bg_bottom;
        @DrawableRes
        public static final int indicatorBgTop = R.drawable.indicator_bg_top;
        @DrawableRes
        public static final int insureDone = R.drawable.insure_done;
        @DrawableRes
        public static final int insureHaveClaim = R.drawable.insure_have_claim;
        @DrawableRes
        public static final int insureHaveRetreated = R.drawable.insure_have_retreated;
        @DrawableRes
        public static final int insureInFuture = R.drawable.insure_in_future;
        @DrawableRes
        public static final int keyboardDel = R.drawable.keyboard_del;
        @DrawableRes
        public static final int keyboardNormalDrawable = R.drawable.keyboard_normal_drawable;
        @DrawableRes
        public static final int keyboardPressDrawable = R.drawable.keyboard_press_drawable;
        @DrawableRes
        public static final int klComponentToastDefaultBg = R.drawable.kl_component_toast_default_bg;
        /**
         * This drawable sits in a different naming family from its neighbours. Its place in the
         * list has no effect because field order does not matter.
         */
        @DrawableRes
        public static final int abcAbSharePackMtrlAlpha = R.drawable.abc_ab_share_pack_mtrl_alpha;

        @DrawableRes
        public static final int machAssistantBundleManagerFolderLightBlue = R.drawable.mach_assistant_bundle_manager_folder_light_blue;
        @DrawableRes
        public static final int machAssistantBundleManagerInsertDriveFileLightBlue = R.drawable.mach_assistant_bundle_manager_insert_drive_file_light_blue;
        @DrawableRes
        public static final int machAssistantBundleManagerKeyboardArrowRightBlack = R.drawable.mach_assistant_bundle_manager_keyboard_arrow_right_black;
        @DrawableRes
        public static final int machAssistantBundleSearchBg = R.drawable.mach_assistant_bundle_search_bg;
        @DrawableRes
        public static final int machAssistantCoreBgProgressRound = R.drawable.mach_assistant_core_bg_progress_round;
        @DrawableRes
        public static final int machAssistantPlaygroundCpvAlpha = R.drawable.mach_assistant_playground_cpv_alpha;
        @DrawableRes
        public static final int machAssistantPlaygroundCpvBtnBackground = R.drawable.mach_assistant_playground_cpv_btn_background;
        @DrawableRes
        public static final int machAssistantPlaygroundCpvBtnBackgroundPressed = R.drawable.mach_assistant_playground_cpv_btn_background_pressed;
        /**
         * The 24dp in the name is part of the resource name, so it stays in the field name as 24dp
         * and is not split into words.
         */
        @DrawableRes
        public static final int machAssistantPlaygroundCpvIcArrowRightBlack24dp = R.drawable.mach_assistant_playground_cpv_ic_arrow_right_black_24dp;
        @DrawableRes
        public static final int machAssistantPlaygroundCpvPresetChecked = R.drawable.mach_assistant_playground_cpv_preset_checked;
        @DrawableRes
        public static final int machAssistantPlaygroundIcArrow = R.drawable.mach_assistant_playground_ic_arrow;
        @DrawableRes
        public static final int machAssistantPlaygroundIcArrowsResize = R.drawable.mach_assistant_playground_ic_arrows_resize;
        @DrawableRes
        public static final int machAssistantPlaygroundIcClose = R.drawable.mach_assistant_playground_ic_close;
        @DrawableRes
        public static final int machAssistantPlaygroundIcColorize = R.drawable.mach_assistant_playground_ic_colorize;
        @DrawableRes
        public static final int machAssistantPlaygroundIcConsole = R.drawable.mach_assistant_playground_ic_console;
        @DrawableRes
        public static final int machAssistantPlaygroundIcDelete = R.drawable.mach_assistant_playground_ic_delete;
        @DrawableRes
        public static final int machAssistantPlaygroundIcDragWidgetBg = R.drawable.mach_assistant_playground_ic_drag_widget_bg;
        @DrawableRes
        public static final int machAssistantPlaygroundIcEdit = R.drawable.mach_assistant_playground_ic_edit;
        @DrawableRes
        public static final int machAssistantPlaygroundIcPause = R.drawable.mach_assistant_playground_ic_pause;
        @DrawableRes
        public static final int machAssistantPlaygroundIcReRender = R.drawable.mach_assistant_playground_ic_re_render;
        @DrawableRes
        public static final int machAssistantPlaygroundIcResize = R.drawable.mach_assistant_playground_ic_resize;
        @DrawableRes
        public static final int machAssistantPlaygroundIcSend = R.drawable.mach_assistant_playground_ic_send;
        @DrawableRes
        public static final int machAssistantPlaygroundIcStart = R.drawable.mach_assistant_playground_ic_start;
        @DrawableRes
        public static final int machAssistantProgressRotate = R.drawable.mach_assistant_progress_rotate;
        @DrawableRes
        public static final int machAssistantProgressRotateSrc = R.drawable.mach_assistant_progress_rotate_src;
        @DrawableRes
        public static final int machProToolsBg = R.drawable.mach_pro_tools_bg;

        @DrawableRes
        public static final int knbWebSearch = R.drawable.knb_web_search;
        @DrawableRes
        public static final int knbWebShare = R.drawable.knb_web_share;
        @DrawableRes
        public static final int knbWebviewProgressBg = R.drawable.knb_webview_progress_bg;
        @DrawableRes
        public static final int knbWebviewSearchBackground = R.drawable.knb_webview_search_background;
        @DrawableRes
        public static final int labelRecommend = R.drawable.label_recommend;
        @DrawableRes
        public static final int launchBackground = R.drawable.launch_background;
        @DrawableRes
        public static final int launchDefenderButtonGrey = R.drawable.launch_defender_button_grey;
        @DrawableRes
        public static final int launchDefenderButtonYellow = R.drawable.launch_defender_button_yellow;
        @DrawableRes
        public static final int launchDefenderCircle = R.drawable.launch_defender_circle;
        @DrawableRes
        public static final int letterCircleBg = R.drawable.letter_circle_bg;
        @DrawableRes
        public static final int licenseErrorRedCorner = R.drawable.license_error_red_corner;
        @DrawableRes
        public static final int licenseHorizontal = R.drawable.license_horizontal;
        @DrawableRes
        public static final int licenseNormalCorner = R.drawable.license_normal_corner;
        @DrawableRes
        public static final int licenseVertical = R.drawable.license_vertical;
        @DrawableRes
        public static final int listNoData = R.drawable.list_no_data;
        @DrawableRes
        public static final int listThumbnailNoneM = R.drawable.list_thumbnail_none_m;
        /**
         * loading and loading1 are distinct resources. The underscore in loading_1 is dropped, so
         * the digit attaches directly to the word.
         */
        @DrawableRes
        public static final int loading = R.drawable.loading;
        /**
         * The same rule applies to loading_2 and loading_3 below. Adding a resource named loading1
         * next to loading_1 would produce two fields with the same name and fail to compile.
         */
        @DrawableRes
        public static final int loading1 = R.drawable.loading_1;
        @DrawableRes
        public static final int loading2 = R.drawable.loading_2;
        @DrawableRes
        public static final int loading3 = R.drawable.loading_3;
        @DrawableRes
        public static final int loadingAnim = R.drawable.loading_anim;
        @DrawableRes
        public static final int locationIcon = R.drawable.location_icon;
        @DrawableRes
        public static final int loginError = R.drawable.login_error;
        @DrawableRes
        public static final int loginErrorBtn = R.drawable.login_error_btn;
        @DrawableRes
        public static final int logisticsFeeBg = R.drawable.logistics_fee_bg;
        @DrawableRes
        public static final int lstLineUnselected = R.drawable.lst_line_unselected;
        /**
         * Like the entry above, this one does not share its neighbours' naming family. It sits
         * here only by placement and can move without effect.
         */
        @DrawableRes
        public static final int abcActionBarItemBackgroundMaterial = R.drawable.abc_action_bar_item_background_material;

        /**
         * Field names carry over the resource names word for word. menue_tuiguang_default becomes
         * menueTuiguangDefault with no spelling changed.
         */
        @DrawableRes
        public static final int menueTuiguangDefault = R.drawable.menue_tuiguang_default;
        @DrawableRes
        public static final int menueWodeDefault = R.drawable.menue_wode_default;
        @DrawableRes
        public static final int menueXiaoxiDefault = R.drawable.menue_xiaoxi_default;
        /**
         * Long resource names turn into equally long field names. Shortening one would break every
         * caller that uses the current name, while the resource stays the same.
         */
        @DrawableRes
        public static final int merchantstyleBtnDefaultDisabledFocusedHoloLight = R.drawable.merchantstyle_btn_default_disabled_focused_holo_light;
        @DrawableRes
        public static final int merchantstyleBtnDefaultDisabledHoloLight = R.drawable.merchantstyle_btn_default_disabled_holo_light;
    }
}
