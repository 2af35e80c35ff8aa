package com.sankuai.wme.wmproduct;
import android.support.annotation.DrawableRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Groups resource ids by resource type in nested holders, so code can refer to them through these
 * names instead of naming R directly. The class is final and only holds constants.
 */
public final class ResourceIds {

    /**
     * Each field holds the id of the R.drawable entry of the same name, converted to lower camel
     * case. For example, health_scan_light_on becomes healthScanLightOn. Each field reads its R
     * reference directly, so renaming or removing a drawable makes its line here fail to compile
     * until the entry is updated.
     */
    public static final class DrawableIds {
        @DrawableRes
        public static final int avdShowPassword2 = R.drawable.$avd_show_password__2;
        @DrawableRes
        public static final int xmSdkVdDelBtnMask0 = R.drawable.$xm_sdk_vd_del_btn_mask__0;
        @DrawableRes
        public static final int healthBgScanTipCreate = R.drawable.health_bg_scan_tip_create;
        @DrawableRes
        public static final int healthIcAuditCancelSuccess = R.drawable.health_ic_audit_cancel_success;
        @DrawableRes
        public static final int healthIcNotifyYellow = R.drawable.health_ic_notify_yellow;
        @DrawableRes
        public static final int healthIconHomeGongzuotai = R.drawable.health_icon_home_gongzuotai;
        @DrawableRes
        public static final int healthIconHomeWode = R.drawable.health_icon_home_wode;
        @DrawableRes
        public static final int healthIconHomeXiaoxi = R.drawable.health_icon_home_xiaoxi;
        @DrawableRes
        public static final int healthIconInputCode = R.drawable.health_icon_input_code;
        @DrawableRes
        public static final int healthIconOpenLight = R.drawable.health_icon_open_light;
        @DrawableRes
        public static final int healthRightOrangeArrow = R.drawable.health_right_orange_arrow;
        @DrawableRes
        public static final int healthScanCursor = R.drawable.health_scan_cursor;
        @DrawableRes
        public static final int healthScanLightOff = R.drawable.health_scan_light_off;
        @DrawableRes
        public static final int healthScanLightOn = R.drawable.health_scan_light_on;
        @DrawableRes
        public static final int healthScanSample = R.drawable.health_scan_sample;
        @DrawableRes
        public static final int heraAnimNavigationLoading = R.drawable.hera_anim_navigation_loading;
        @DrawableRes
        public static final int heraAnimWhiteLoading = R.drawable.hera_anim_white_loading;
        @DrawableRes
        public static final int formatImgDefault = R.drawable.format_img_default;
        @DrawableRes
        public static final int fourError = R.drawable.four_error;
        @DrawableRes
        public static final int fourRight = R.drawable.four_right;
        @DrawableRes
        public static final int galleryCommentIcTakePhoto = R.drawable.gallery_comment_ic_take_photo;
        @DrawableRes
        public static final int galleryCommentImgLoadPlaceholder = R.drawable.gallery_comment_img_load_placeholder;
        @DrawableRes
        public static final int galleryCommentMaskImageUpload = R.drawable.gallery_comment_mask_image_upload;
        @DrawableRes
        public static final int galleryCommonBgClickable = R.drawable.gallery_common_bg_clickable;
        @DrawableRes
        public static final int galleryCommonBtnSolid = R.drawable.gallery_common_btn_solid;
        @DrawableRes
        public static final int galleryCommonBtnSolidBlue = R.drawable.gallery_common_btn_solid_blue;
        @DrawableRes
        public static final int galleryCommonBtnSolidDisable = R.drawable.gallery_common_btn_solid_disable;
        @DrawableRes
        public static final int galleryCommonBtnSolidHighlightGreen = R.drawable.gallery_common_btn_solid_highlight_green;
        @DrawableRes
        public static final int galleryCommonBtnSolidNormalGreen = R.drawable.gallery_common_btn_solid_normal_green;
        @DrawableRes
        public static final int galleryCommonCheckboxBlue = R.drawable.gallery_common_checkbox_blue;
        @DrawableRes
        public static final int galleryCommonCheckboxBlueChecked = R.drawable.gallery_common_checkbox_blue_checked;
        @DrawableRes
        public static final int galleryCommonCheckboxOrange = R.drawable.gallery_common_checkbox_orange;
        @DrawableRes
        public static final int galleryCommonCheckboxOrangeChecked = R.drawable.gallery_common_checkbox_orange_checked;
        @DrawableRes
        public static final int galleryCommonCheckboxOrangeNormal = R.drawable.gallery_common_checkbox_orange_normal;
        @DrawableRes
        public static final int galleryCommonDividerHorizontal = R.drawable.gallery_common_divider_horizontal;
        @DrawableRes
        public static final int galleryCommonDividerHorizontalWithPadding = R.drawable.gallery_common_divider_horizontal_with_padding;
        @DrawableRes
        public static final int galleryCommonDotWhite = R.drawable.gallery_common_dot_white;
        @DrawableRes
        public static final int galleryCommonDotWhiteNormal = R.drawable.gallery_common_dot_white_normal;
        @DrawableRes
        public static final int galleryCommonDotWhiteSelected = R.drawable.gallery_common_dot_white_selected;
        @DrawableRes
        public static final int galleryCommonDotYellow = R.drawable.gallery_common_dot_yellow;
        @DrawableRes
        public static final int galleryCommonDotYellowChecked = R.drawable.gallery_common_dot_yellow_checked;
        @DrawableRes
        public static final int galleryCommonDotYellowNormal = R.drawable.gallery_common_dot_yellow_normal;
        @DrawableRes
        public static final int galleryCommonTxtBtnSolid = R.drawable.gallery_common_txt_btn_solid;
        /**
         * The leading double underscore is dropped from the field name, so __picker_checkbox_n
         * becomes pickerCheckboxN. Because of this, a resource named picker_checkbox_n would map
         * to the same field name, and the two entries could not both be declared here.
         */
        @DrawableRes
        public static final int pickerCheckboxN = R.drawable.__picker_checkbox_n;
        @DrawableRes
        public static final int icAutoCondition = R.drawable.ic_auto_condition;
        @DrawableRes
        public static final int icBellShop = R.drawable.ic_bell_shop;
        @DrawableRes
        public static final int icBulletinClose = R.drawable.ic_bulletin_close;
        @DrawableRes
        public static final int icCameraBack = R.drawable.ic_camera_back;
        @DrawableRes
        public static final int icCardThumb = R.drawable.ic_card_thumb;
        @DrawableRes
        public static final int icClawVoiceClose = R.drawable.ic_claw_voice_close;
        @DrawableRes
        public static final int icClawVoiceCloseSelected = R.drawable.ic_claw_voice_close_selected;
        @DrawableRes
        public static final int icClawVoiceCloseSelector = R.drawable.ic_claw_voice_close_selector;
        @DrawableRes
        public static final int icClawVoiceConfirm = R.drawable.ic_claw_voice_confirm;
        @DrawableRes
        public static final int icClawVoiceEdit = R.drawable.ic_claw_voice_edit;
        @DrawableRes
        public static final int icClawVoiceEditSelected = R.drawable.ic_claw_voice_edit_selected;
        @DrawableRes
        public static final int icClawVoiceEditSelector = R.drawable.ic_claw_voice_edit_selector;
        @DrawableRes
        public static final int icClawVoiceHintWarning = R.drawable.ic_claw_voice_hint_warning;
        @DrawableRes
        public static final int icClawVoiceReleaseMicSelector = R.drawable.ic_claw_voice_release_mic_selector;
        @DrawableRes
        public static final int icClawVoiceTab = R.drawable.ic_claw_voice_tab;
        @DrawableRes
        public static final int icClawVoiceTabDisabled = R.drawable.ic_claw_voice_tab_disabled;
        @DrawableRes
        public static final int icClawVoiceWave = R.drawable.ic_claw_voice_wave;
        @DrawableRes
        public static final int icCloseTips = R.drawable.ic_close_tips;
        @DrawableRes
        public static final int icCountryCodeArrow = R.drawable.ic_country_code_arrow;
        @DrawableRes
        public static final int icCustomerMessageJump = R.drawable.ic_customer_message_jump;
        @DrawableRes
        public static final int icCustomerMessageNotice = R.drawable.ic_customer_message_notice;
        @DrawableRes
        public static final int icDateCheck = R.drawable.ic_date_check;
        @DrawableRes
        public static final int icDateChecked = R.drawable.ic_date_checked;
        @DrawableRes
        public static final int icDateNormal = R.drawable.ic_date_normal;
        @DrawableRes
        public static final int icDefaultAvatar = R.drawable.ic_default_avatar;
        @DrawableRes
        public static final int icDefaultPortrait = R.drawable.ic_default_portrait;
        @DrawableRes
        public static final int heraButtonNormal = R.drawable.hera_button_normal;
        @DrawableRes
        public static final int heraButtonPressed = R.drawable.hera_button_pressed;
        @DrawableRes
        public static final int heraButtonSelector = R.drawable.hera_button_selector;
        @DrawableRes
        public static final int heraConnectWifiProgress = R.drawable.hera_connect_wifi_progress;
        @DrawableRes
        public static final int heraIcLoading = R.drawable.hera_ic_loading;
        @DrawableRes
        public static final int heraLoading = R.drawable.hera_loading;
        @DrawableRes
        public static final int heraLoadingBg = R.drawable.hera_loading_bg;
        @DrawableRes
        public static final int heraNavigationLoading = R.drawable.hera_navigation_loading;
        @DrawableRes
        public static final int heraRoundedWhiteBg = R.drawable.hera_rounded_white_bg;
        @DrawableRes
        public static final int heraSuccess = R.drawable.hera_success;
        @DrawableRes
        public static final int heraSuccessBlack = R.drawable.hera_success_black;
        @DrawableRes
        public static final int heraSuccessWhite = R.drawable.hera_success_white;
        @DrawableRes
        public static final int heraWhiteLoading = R.drawable.hera_white_loading;
        @DrawableRes
        public static final int hereMapLogo = R.drawable.here_map_logo;
        @DrawableRes
        public static final int horizontalProgress = R.drawable.horizontal_progress;
        @DrawableRes
        public static final int icActionBackPadding = R.drawable.ic_action_back_padding;
        @DrawableRes
        public static final int icActionSearch = R.drawable.ic_action_search;
        @DrawableRes
        public static final int icActionbarBack = R.drawable.ic_actionbar_back;
        @DrawableRes
        public static final int icActionbarBackBlack = R.drawable.ic_actionbar_back_black;
        @DrawableRes
        public static final int icActionbarBackGrey = R.drawable.ic_actionbar_back_grey;
        @DrawableRes
        public static final int icActionbarBackScan = R.drawable.ic_actionbar_back_scan;
        @DrawableRes
        public static final int icAddWhite = R.drawable.ic_add_white;
        @DrawableRes
        public static final int icArrowCategoryDown = R.drawable.ic_arrow_category_down;
        @DrawableRes
        public static final int icArrowDownGreenStroke = R.drawable.ic_arrow_down_green_stroke;
        @DrawableRes
        public static final int icArrowLeftBlue = R.drawable.ic_arrow_left_blue;
        @DrawableRes
        public static final int icArrowLeftWhite = R.drawable.ic_arrow_left_white;
        /**
         * The double-underscore prefix is dropped here as well. Digits stay attached to the word
         * before them, so __picker_ic_broken_image_black_48dp becomes
         * pickerIcBrokenImageBlack48dp.
         */
        @DrawableRes
        public static final int pickerIcBrokenImageBlack48dp = R.drawable.__picker_ic_broken_image_black_48dp;
        @DrawableRes
        public static final int icLauncher = R.drawable.ic_launcher;
        @DrawableRes
        public static final int icLauncherBackground = R.drawable.ic_launcher_background;
        @DrawableRes
        public static final int icLauncherForeground = R.drawable.ic_launcher_foreground;
        @DrawableRes
        public static final int icLogisticsZoomIn = R.drawable.ic_logistics_zoom_in;
        @DrawableRes
        public static final int icLogisticsZoomInGray = R.drawable.ic_logistics_zoom_in_gray;
        @DrawableRes
        public static final int icLogisticsZoomOut = R.drawable.ic_logistics_zoom_out;
        @DrawableRes
        public static final int icLogisticsZoomOutGray = R.drawable.ic_logistics_zoom_out_gray;
        @DrawableRes
        public static final int icLogo = R.drawable.ic_logo;
        @DrawableRes
        public static final int icMailLoginPassClear = R.drawable.ic_mail_login_pass_clear;
        @DrawableRes
        public static final int icMapRiderPhone = R.drawable.ic_map_rider_phone;
        @DrawableRes
        public static final int icMeetingSeekbarThumb = R.drawable.ic_meeting_seekbar_thumb;
        @DrawableRes
        public static final int icMeetingSwitch = R.drawable.ic_meeting_switch;
        @DrawableRes
        public static final int icMeetingSwitchTrack = R.drawable.ic_meeting_switch_track;
        @DrawableRes
        public static final int icMeetingSwitchTrackOff = R.drawable.ic_meeting_switch_track_off;
        @DrawableRes
        public static final int icMeetingSwitchTrackOn = R.drawable.ic_meeting_switch_track_on;
        @DrawableRes
        public static final int icMscBack = R.drawable.ic_msc_back;
        @DrawableRes
        public static final int icNationLogin = R.drawable.ic_nation_login;
        @DrawableRes
        public static final int icNoNetwork = R.drawable.ic_no_network;
        @DrawableRes
        public static final int icNoSearchOrder = R.drawable.ic_no_search_order;
        @DrawableRes
        public static final int icNotifyYellow = R.drawable.ic_notify_yellow;
        @DrawableRes
        public static final int icOrderCheckChecked = R.drawable.ic_order_check_checked;
        @DrawableRes
        public static final int icOrderCheckNormal = R.drawable.ic_order_check_normal;
        @DrawableRes
        public static final int icOrderClose = R.drawable.ic_order_close;
        @DrawableRes
        public static final int icOrderEmpty = R.drawable.ic_order_empty;
        @DrawableRes
        public static final int icOrderEmptyOne = R.drawable.ic_order_empty_one;
        @DrawableRes
        public static final int icOrderEmptySix = R.drawable.ic_order_empty_six;
        /**
         * A number inside a resource name does not capitalise the part after it: ic_done_24dp
         * becomes icDone24dp, not icDone24Dp. Follow the same form when adding names that contain
         * sizes.
         */
        @DrawableRes
        public static final int icDone24dp = R.drawable.ic_done_24dp;
        @DrawableRes
        public static final int icDownOrange = R.drawable.ic_down_orange;
        @DrawableRes
        public static final int icEditComment = R.drawable.ic_edit_comment;
        @DrawableRes
        public static final int icEmail = R.drawable.ic_email;
        @DrawableRes
        public static final int icEmptyFoodPage = R.drawable.ic_empty_food_page;
        @DrawableRes
        public static final int icEmptyOrder = R.drawable.ic_empty_order;
        @DrawableRes
        public static final int icErrorRed24dp = R.drawable.ic_error_red_24dp;
        @DrawableRes
        public static final int icEyeClose = R.drawable.ic_eye_close;
        @DrawableRes
        public static final int icEyeOpen = R.drawable.ic_eye_open;
        @DrawableRes
        public static final int icFeedback = R.drawable.ic_feedback;
        @DrawableRes
        public static final int icFlashAuto = R.drawable.ic_flash_auto;
        @DrawableRes
        public static final int icFlashClose = R.drawable.ic_flash_close;
        @DrawableRes
        public static final int icFlashOff = R.drawable.ic_flash_off;
        @DrawableRes
        public static final int icFlashOn = R.drawable.ic_flash_on;
        @DrawableRes
        public static final int icFlashOpen = R.drawable.ic_flash_open;
        @DrawableRes
        public static final int icFocusMarkerOutline = R.drawable.ic_focus_marker_outline;
        @DrawableRes
        public static final int icFoodDefault = R.drawable.ic_food_default;
        @DrawableRes
        public static final int icGreenSeleted = R.drawable.ic_green_seleted;
        @DrawableRes
        public static final int icGreenTemplateFinished = R.drawable.ic_green_template_finished;
        @DrawableRes
        public static final int icIamForbid = R.drawable.ic_iam_forbid;
        @DrawableRes
        public static final int icIamNoAuthority = R.drawable.ic_iam_no_authority;
        @DrawableRes
        public static final int icIndicator = R.drawable.ic_indicator;
        @DrawableRes
        public static final int icIndicatorNormal = R.drawable.ic_indicator_normal;
        @DrawableRes
        public static final int icIndicatorSelected = R.drawable.ic_indicator_selected;
        @DrawableRes
        public static final int icInputQuickClear = R.drawable.ic_input_quick_clear;
        @DrawableRes
        public static final int icLaunchDebugger = R.drawable.ic_launch_debugger;
        /**
         * This field is also a dropped-prefix name, so it shares the collision rule noted for
         * pickerCheckboxN. Adding an entry for a picker_ic_camera_n resource would clash with
         * pickerIcCameraN.
         */
        @DrawableRes
        public static final int pickerIcCameraN = R.drawable.__picker_ic_camera_n;
        @DrawableRes
        public static final int icSearchClearPress = R.drawable.ic_search_clear_press;
        @DrawableRes
        public static final int icSearchEmpty = R.drawable.ic_search_empty;
        @DrawableRes
        public static final int icSettingGuide = R.drawable.ic_setting_guide;
        @DrawableRes
        public static final int icSettingsIcon = R.drawable.ic_settings_icon;
        @DrawableRes
        public static final int icShootZoomOut = R.drawable.ic_shoot_zoom_out;
        @DrawableRes
        public static final int icShopLogo = R.drawable.ic_shop_logo;
        @DrawableRes
        public static final int icShopSignboardStatusbar = R.drawable.ic_shop_signboard_statusbar;
        @DrawableRes
        public static final int icTel = R.drawable.ic_tel;
        @DrawableRes
        public static final int icTelephoneOutArea = R.drawable.ic_telephone_out_area;
        @DrawableRes
        public static final int icTime = R.drawable.ic_time;
        @DrawableRes
        public static final int icUpOrange = R.drawable.ic_up_orange;

    }

}
