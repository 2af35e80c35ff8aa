package com.sankuai.waimai.yiyao;
import android.support.annotation.DimenRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds resource ids under shorter camel-case names, each read from the generated R class of
 * another package. Every field is a plain copy of one R value and no field refers to another, so
 * declaration order carries no meaning and entries can be moved or regrouped freely. Deleting a
 * drawable makes its line here fail to compile, so the field has to go with it.
 */
public final class ResourceIds {

    /**
     * Drawable ids only. Each field name comes from the resource name: drop leading underscores or
     * a leading dollar sign and the double underscore before a trailing digit, then camel-case the
     * rest. So __picker_checkbox_marked becomes pickerCheckboxMarked and
     * $ic_launcher_foreground__0 becomes icLauncherForeground0. If the R fields are compile-time
     * constants, javac copies their values into every caller. A caller built against an older R
     * then keeps the old number until it is recompiled too.
     */
    public static final class DrawableIds {
        @DimenRes
        public static final int avdShowPassword0 = R.drawable.$avd_show_password__0;

        @DimenRes
        public static final int icLauncherForeground0 = R.drawable.$ic_launcher_foreground__0;

        @DimenRes
        public static final int epassportSensetiveModifyItemBgSuccess = R.drawable.epassport_sensetive_modify_item_bg_success;

        @DimenRes
        public static final int epassportSignupPrivacyBtCheck = R.drawable.epassport_signup_privacy_bt_check;

        /**
         * With the leading double underscore dropped, the field name no longer shows how the
         * resource is named. Search for __picker_ to find all drawables under that prefix: this
         * one, pickerCheckboxN, pickerIcBrokenImageBlack48dp and pickerIcCameraN.
         */
        @DimenRes
        public static final int pickerCheckboxMarked = R.drawable.__picker_checkbox_marked;

        @DimenRes
        public static final int galleryIcDeleteBlack = R.drawable.gallery_ic_delete_black;

        @DimenRes
        public static final int galleryIcImageAlbumSelect = R.drawable.gallery_ic_image_album_select;

        @DimenRes
        public static final int galleryIcImageCountBubble = R.drawable.gallery_ic_image_count_bubble;

        @DimenRes
        public static final int galleryIcImageDeleteX = R.drawable.gallery_ic_image_delete_x;

        @DimenRes
        public static final int galleryIcMenuSubmit = R.drawable.gallery_ic_menu_submit;

        @DimenRes
        public static final int galleryIcMenuSubmitBlue = R.drawable.gallery_ic_menu_submit_blue;

        @DimenRes
        public static final int grayHorizontalLine = R.drawable.gray_horizontal_line;

        @DimenRes
        public static final int greyDotIcon = R.drawable.grey_dot_icon;

        @DimenRes
        public static final int guardBoxSelector = R.drawable.guard_box_selector;

        @DimenRes
        public static final int healthBgScanDialog = R.drawable.health_bg_scan_dialog;

        @DimenRes
        public static final int healthBgScanManual = R.drawable.health_bg_scan_manual;

        @DimenRes
        public static final int healthBgScanTipCreate = R.drawable.health_bg_scan_tip_create;

        @DimenRes
        public static final int healthIcAuditCancelSuccess = R.drawable.health_ic_audit_cancel_success;

        @DimenRes
        public static final int healthIcNotifyYellow = R.drawable.health_ic_notify_yellow;

        @DimenRes
        public static final int healthIconHomeGongzuotai = R.drawable.health_icon_home_gongzuotai;

        @DimenRes
        public static final int healthIconHomeWode = R.drawable.health_icon_home_wode;

        @DimenRes
        public static final int healthIconHomeXiaoxi = R.drawable.health_icon_home_xiaoxi;

        @DimenRes
        public static final int healthIconInputCode = R.drawable.health_icon_input_code;

        @DimenRes
        public static final int healthIconOpenLight = R.drawable.health_icon_open_light;

        @DimenRes
        public static final int healthRightOrangeArrow = R.drawable.health_right_orange_arrow;

        @DimenRes
        public static final int healthScanCursor = R.drawable.health_scan_cursor;

        @DimenRes
        public static final int healthScanLightOff = R.drawable.health_scan_light_off;

        @DimenRes
        public static final int healthScanLightOn = R.drawable.health_scan_light_on;

        @DimenRes
        public static final int healthScanSample = R.drawable.health_scan_sample;

        @DimenRes
        public static final int heraAnimNavigationLoading = R.drawable.hera_anim_navigation_loading;

        @DimenRes
        public static final int heraAnimWhiteLoading = R.drawable.hera_anim_white_loading;

        @DimenRes
        public static final int formatImgDefault = R.drawable.format_img_default;

        @DimenRes
        public static final int fourError = R.drawable.four_error;

        @DimenRes
        public static final int fourRight = R.drawable.four_right;

        @DimenRes
        public static final int galleryCommentIcTakePhoto = R.drawable.gallery_comment_ic_take_photo;

        @DimenRes
        public static final int galleryCommentImgLoadPlaceholder = R.drawable.gallery_comment_img_load_placeholder;

        @DimenRes
        public static final int galleryCommentMaskImageUpload = R.drawable.gallery_comment_mask_image_upload;

        @DimenRes
        public static final int galleryCommonBgClickable = R.drawable.gallery_common_bg_clickable;

        @DimenRes
        public static final int galleryCommonBtnSolid = R.drawable.gallery_common_btn_solid;

        @DimenRes
        public static final int galleryCommonBtnSolidBlue = R.drawable.gallery_common_btn_solid_blue;

        @DimenRes
        public static final int galleryCommonBtnSolidDisable = R.drawable.gallery_common_btn_solid_disable;

        @DimenRes
        public static final int galleryCommonBtnSolidHighlightGreen = R.drawable.gallery_common_btn_solid_highlight_green;

        @DimenRes
        public static final int galleryCommonBtnSolidNormalGreen = R.drawable.gallery_common_btn_solid_normal_green;

        @DimenRes
        public static final int galleryCommonCheckboxBlue = R.drawable.gallery_common_checkbox_blue;

        @DimenRes
        public static final int galleryCommonCheckboxBlueChecked = R.drawable.gallery_common_checkbox_blue_checked;

        @DimenRes
        public static final int galleryCommonCheckboxOrange = R.drawable.gallery_common_checkbox_orange;

        @DimenRes
        public static final int galleryCommonCheckboxOrangeChecked = R.drawable.gallery_common_checkbox_orange_checked;

        @DimenRes
        public static final int galleryCommonCheckboxOrangeNormal = R.drawable.gallery_common_checkbox_orange_normal;

        @DimenRes
        public static final int galleryCommonDividerHorizontal = R.drawable.gallery_common_divider_horizontal;

        @DimenRes
        public static final int galleryCommonDividerHorizontalWithPadding = R.drawable.gallery_common_divider_horizontal_with_padding;

        @DimenRes
        public static final int galleryCommonDotWhite = R.drawable.gallery_common_dot_white;

        @DimenRes
        public static final int galleryCommonDotWhiteNormal = R.drawable.gallery_common_dot_white_normal;

        @DimenRes
        public static final int galleryCommonDotWhiteSelected = R.drawable.gallery_common_dot_white_selected;

        @DimenRes
        public static final int galleryCommonDotYellow = R.drawable.gallery_common_dot_yellow;

        @DimenRes
        public static final int galleryCommonDotYellowChecked = R.drawable.gallery_common_dot_yellow_checked;

        @DimenRes
        public static final int galleryCommonDotYellowNormal = R.drawable.gallery_common_dot_yellow_normal;

        @DimenRes
        public static final int galleryCommonTxtBtnSolid = R.drawable.gallery_common_txt_btn_solid;

        /**
         * Same __picker_ prefix as pickerCheckboxMarked. The single-letter suffix n is kept and
         * only capitalised to N.
         */
        @DimenRes
        public static final int pickerCheckboxN = R.drawable.__picker_checkbox_n;

        @DimenRes
        public static final int icAutoCondition = R.drawable.ic_auto_condition;

        @DimenRes
        public static final int icBellShop = R.drawable.ic_bell_shop;

        @DimenRes
        public static final int icBulletinClose = R.drawable.ic_bulletin_close;

        @DimenRes
        public static final int icCameraBack = R.drawable.ic_camera_back;

        @DimenRes
        public static final int icCardThumb = R.drawable.ic_card_thumb;

        @DimenRes
        public static final int icClawVoiceClose = R.drawable.ic_claw_voice_close;

        @DimenRes
        public static final int icClawVoiceCloseSelected = R.drawable.ic_claw_voice_close_selected;

        @DimenRes
        public static final int icClawVoiceCloseSelector = R.drawable.ic_claw_voice_close_selector;

        @DimenRes
        public static final int icClawVoiceConfirm = R.drawable.ic_claw_voice_confirm;

        @DimenRes
        public static final int icClawVoiceEdit = R.drawable.ic_claw_voice_edit;

        @DimenRes
        public static final int icClawVoiceEditSelected = R.drawable.ic_claw_voice_edit_selected;

        @DimenRes
        public static final int icClawVoiceEditSelector = R.drawable.ic_claw_voice_edit_selector;

        @DimenRes
        public static final int icClawVoiceHintWarning = R.drawable.ic_claw_voice_hint_warning;

        @DimenRes
        public static final int icClawVoiceReleaseMicSelector = R.drawable.ic_claw_voice_release_mic_selector;

        @DimenRes
        public static final int icClawVoiceTab = R.drawable.ic_claw_voice_tab;

        @DimenRes
        public static final int icClawVoiceTabDisabled = R.drawable.ic_claw_voice_tab_disabled;

        @DimenRes
        public static final int icClawVoiceWave = R.drawable.ic_claw_voice_wave;

        @DimenRes
        public static final int icCloseTips = R.drawable.ic_close_tips;

        @DimenRes
        public static final int icCountryCodeArrow = R.drawable.ic_country_code_arrow;

        @DimenRes
        public static final int icCustomerMessageJump = R.drawable.ic_customer_message_jump;

        @DimenRes
        public static final int icCustomerMessageNotice = R.drawable.ic_customer_message_notice;

        @DimenRes
        public static final int icDateCheck = R.drawable.ic_date_check;

        @DimenRes
        public static final int icDateChecked = R.drawable.ic_date_checked;

        @DimenRes
        public static final int icDateNormal = R.drawable.ic_date_normal;

        @DimenRes
        public static final int icDefaultAvatar = R.drawable.ic_default_avatar;

        @DimenRes
        public static final int icDefaultPortrait = R.drawable.ic_default_portrait;

        @DimenRes
        public static final int heraButtonNormal = R.drawable.hera_button_normal;

        @DimenRes
        public static final int heraButtonPressed = R.drawable.hera_button_pressed;

        @DimenRes
        public static final int heraButtonSelector = R.drawable.hera_button_selector;

        @DimenRes
        public static final int heraConnectWifiProgress = R.drawable.hera_connect_wifi_progress;

        @DimenRes
        public static final int heraIcLoading = R.drawable.hera_ic_loading;

        @DimenRes
        public static final int heraLoading = R.drawable.hera_loading;

        @DimenRes
        public static final int heraLoadingBg = R.drawable.hera_loading_bg;

        @DimenRes
        public static final int heraNavigationLoading = R.drawable.hera_navigation_loading;

        @DimenRes
        public static final int heraRoundedWhiteBg = R.drawable.hera_rounded_white_bg;

        @DimenRes
        public static final int heraSuccess = R.drawable.hera_success;

        @DimenRes
        public static final int heraSuccessBlack = R.drawable.hera_success_black;

        @DimenRes
        public static final int heraSuccessWhite = R.drawable.hera_success_white;

        @DimenRes
        public static final int heraWhiteLoading = R.drawable.hera_white_loading;

        @DimenRes
        public static final int hereMapLogo = R.drawable.here_map_logo;

        @DimenRes
        public static final int horizontalProgress = R.drawable.horizontal_progress;

        @DimenRes
        public static final int icActionBackPadding = R.drawable.ic_action_back_padding;

        @DimenRes
        public static final int icActionSearch = R.drawable.ic_action_search;

        @DimenRes
        public static final int icActionbarBack = R.drawable.ic_actionbar_back;

        @DimenRes
        public static final int icActionbarBackBlack = R.drawable.ic_actionbar_back_black;

        @DimenRes
        public static final int icActionbarBackGrey = R.drawable.ic_actionbar_back_grey;

        @DimenRes
        public static final int icActionbarBackScan = R.drawable.ic_actionbar_back_scan;

        @DimenRes
        public static final int icAddWhite = R.drawable.ic_add_white;

        @DimenRes
        public static final int icArrowCategoryDown = R.drawable.ic_arrow_category_down;

        @DimenRes
        public static final int icArrowDownGreenStroke = R.drawable.ic_arrow_down_green_stroke;

        @DimenRes
        public static final int icArrowLeftBlue = R.drawable.ic_arrow_left_blue;

        @DimenRes
        public static final int icArrowLeftWhite = R.drawable.ic_arrow_left_white;

        /**
         * Digits and unit letters stay as written and join the word before them with no separator:
         * black_48dp becomes Black48dp.
         */
        @DimenRes
        public static final int pickerIcBrokenImageBlack48dp = R.drawable.__picker_ic_broken_image_black_48dp;

        @DimenRes
        public static final int icLauncher = R.drawable.ic_launcher;

        @DimenRes
        public static final int icLauncherBackground = R.drawable.ic_launcher_background;

        /**
         * Points at ic_launcher_foreground, not at the generated $ic_launcher_foreground__0 held
         * by icLauncherForeground0 near the top. The two names differ only by the trailing 0.
         */
        @DimenRes
        public static final int icLauncherForeground = R.drawable.ic_launcher_foreground;

        @DimenRes
        public static final int icLogisticsZoomIn = R.drawable.ic_logistics_zoom_in;

        @DimenRes
        public static final int icLogisticsZoomInGray = R.drawable.ic_logistics_zoom_in_gray;

        @DimenRes
        public static final int icLogisticsZoomOut = R.drawable.ic_logistics_zoom_out;

        @DimenRes
        public static final int icLogisticsZoomOutGray = R.drawable.ic_logistics_zoom_out_gray;

        @DimenRes
        public static final int icLogo = R.drawable.ic_logo;

        @DimenRes
        public static final int icMailLoginPassClear = R.drawable.ic_mail_login_pass_clear;

        @DimenRes
        public static final int icMapRiderPhone = R.drawable.ic_map_rider_phone;

        @DimenRes
        public static final int icMeetingSeekbarThumb = R.drawable.ic_meeting_seekbar_thumb;

        @DimenRes
        public static final int icMeetingSwitch = R.drawable.ic_meeting_switch;

        @DimenRes
        public static final int icMeetingSwitchTrack = R.drawable.ic_meeting_switch_track;

        @DimenRes
        public static final int icMeetingSwitchTrackOff = R.drawable.ic_meeting_switch_track_off;

        @DimenRes
        public static final int icMeetingSwitchTrackOn = R.drawable.ic_meeting_switch_track_on;

        @DimenRes
        public static final int icMscBack = R.drawable.ic_msc_back;

        @DimenRes
        public static final int icNationLogin = R.drawable.ic_nation_login;

        @DimenRes
        public static final int icNoNetwork = R.drawable.ic_no_network;

        @DimenRes
        public static final int icNoSearchOrder = R.drawable.ic_no_search_order;

        @DimenRes
        public static final int icNotifyYellow = R.drawable.ic_notify_yellow;

        @DimenRes
        public static final int icOrderCheckChecked = R.drawable.ic_order_check_checked;

        @DimenRes
        public static final int icOrderCheckNormal = R.drawable.ic_order_check_normal;

        @DimenRes
        public static final int icOrderClose = R.drawable.ic_order_close;

        @DimenRes
        public static final int icOrderEmpty = R.drawable.ic_order_empty;

        @DimenRes
        public static final int icOrderEmptyOne = R.drawable.ic_order_empty_one;

        @DimenRes
        public static final int icOrderEmptySix = R.drawable.ic_order_empty_six;

        /**
         * Same digit rule as pickerIcBrokenImageBlack48dp: done_24dp becomes Done24dp.
         */
        @DimenRes
        public static final int icDone24dp = R.drawable.ic_done_24dp;

        @DimenRes
        public static final int icDownOrange = R.drawable.ic_down_orange;

        @DimenRes
        public static final int icEditComment = R.drawable.ic_edit_comment;

        @DimenRes
        public static final int icEmail = R.drawable.ic_email;

        @DimenRes
        public static final int icEmptyFoodPage = R.drawable.ic_empty_food_page;

        @DimenRes
        public static final int icEmptyOrder = R.drawable.ic_empty_order;

        @DimenRes
        public static final int icErrorRed24dp = R.drawable.ic_error_red_24dp;

        @DimenRes
        public static final int icEyeClose = R.drawable.ic_eye_close;

        @DimenRes
        public static final int icEyeOpen = R.drawable.ic_eye_open;

        @DimenRes
        public static final int icFeedback = R.drawable.ic_feedback;

        @DimenRes
        public static final int icFlashAuto = R.drawable.ic_flash_auto;

        @DimenRes
        public static final int icFlashClose = R.drawable.ic_flash_close;

        @DimenRes
        public static final int icFlashOff = R.drawable.ic_flash_off;

        @DimenRes
        public static final int icFlashOn = R.drawable.ic_flash_on;

        @DimenRes
        public static final int icFlashOpen = R.drawable.ic_flash_open;

        @DimenRes
        public static final int icFocusMarkerOutline = R.drawable.ic_focus_marker_outline;

        @DimenRes
        public static final int icFoodDefault = R.drawable.ic_food_default;

        /**
         * As with epassportSensetiveModifyItemBgSuccess, the R reference keeps the resource file's
         * exact spelling. The field name copies that spelling, so searching either form finds
         * both.
         */
        @DimenRes
        public static final int icGreenSeleted = R.drawable.ic_green_seleted;

        @DimenRes
        public static final int icGreenTemplateFinished = R.drawable.ic_green_template_finished;

        @DimenRes
        public static final int icIamForbid = R.drawable.ic_iam_forbid;

        @DimenRes
        public static final int icIamNoAuthority = R.drawable.ic_iam_no_authority;

        @DimenRes
        public static final int icIndicator = R.drawable.ic_indicator;

        @DimenRes
        public static final int icIndicatorNormal = R.drawable.ic_indicator_normal;

        @DimenRes
        public static final int icIndicatorSelected = R.drawable.ic_indicator_selected;

        @DimenRes
        public static final int icInputQuickClear = R.drawable.ic_input_quick_clear;

        @DimenRes
        public static final int icLaunchDebugger = R.drawable.ic_launch_debugger;

        /**
         * Last of the __picker_ drawables. The trailing n again becomes a capital N, matching
         * pickerCheckboxN.
         */
        @DimenRes
        public static final int pickerIcCameraN = R.drawable.__picker_ic_camera_n;
    }

}
