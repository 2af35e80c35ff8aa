package com.sankuai.wme.decoration;
import android.support.annotation.DrawableRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Drawable 资源 id 的间接引用
 */

public final class DecorationResources {

    /**
     * Holds drawable ids and nothing else. Each field is a static final int copied from R.drawable
     * when the class initializes. No field reads another, so field order has no meaning and new
     * entries can go anywhere. The ids are assigned by the resource build and can differ between
     * builds. Never write these values to storage, send them off the device, or compare them with
     * ids saved by an earlier install; keep the resource name for that instead. Each field name is
     * its resource name in lowerCamelCase, so you can find one from the other.
     */
    public static final class DrawableIds {

        @DrawableRes
        public static final int avdShowPassword0 = R.drawable.$avd_show_password__0;
        /**
         * Same generated kind as avdShowPassword0, taken from the first inline drawable inside
         * xm_sdk_vd_del_btn_mask. Editing that parent XML is what changes or removes this id.
         */
        @DrawableRes
        public static final int xmSdkVdDelBtnMask0 = R.drawable.$xm_sdk_vd_del_btn_mask__0;
        @DrawableRes
        public static final int filterRain = R.drawable.filter_rain;
        @DrawableRes
        public static final int filterSummer = R.drawable.filter_summer;
        @DrawableRes
        public static final int filterTea = R.drawable.filter_tea;
        @DrawableRes
        public static final int flashSwitchSelector = R.drawable.flash_switch_selector;
        @DrawableRes
        public static final int foodBgCornerWhite = R.drawable.food_bg_corner_white;
        @DrawableRes
        public static final int foodComboDeleteItem = R.drawable.food_combo_delete_item;
        @DrawableRes
        public static final int foodDelete = R.drawable.food_delete;
        @DrawableRes
        public static final int foodFirstCategoryChooseSelector = R.drawable.food_first_category_choose_selector;
        @DrawableRes
        public static final int foodIcOrangeArrowRight = R.drawable.food_ic_orange_arrow_right;
        @DrawableRes
        public static final int foodIconErrorImage = R.drawable.food_icon_error_image;
        @DrawableRes
        public static final int foodViewLineShadow = R.drawable.food_view_line_shadow;
        @DrawableRes
        public static final int epassportDeviceDateNormal = R.drawable.epassport_device_date_normal;
        @DrawableRes
        public static final int epassportDeviceDateSelected = R.drawable.epassport_device_date_selected;
        @DrawableRes
        public static final int epassportDeviceItemBg = R.drawable.epassport_device_item_bg;
        @DrawableRes
        public static final int epassportDeviceMac = R.drawable.epassport_device_mac;
        @DrawableRes
        public static final int epassportDeviceManageOfflineBg = R.drawable.epassport_device_manage_offline_bg;
        @DrawableRes
        public static final int epassportDevicePhone = R.drawable.epassport_device_phone;
        @DrawableRes
        public static final int epassportDialogTipsBg = R.drawable.epassport_dialog_tips_bg;
        @DrawableRes
        public static final int epassportDropDownBg = R.drawable.epassport_drop_down_bg;
        @DrawableRes
        public static final int epassportDropdownArrow = R.drawable.epassport_dropdown_arrow;
        @DrawableRes
        public static final int epassportDropdownArrowDown = R.drawable.epassport_dropdown_arrow_down;
        @DrawableRes
        public static final int epassportDropdownArrowUp = R.drawable.epassport_dropdown_arrow_up;
        @DrawableRes
        public static final int epassportEditLineBg = R.drawable.epassport_edit_line_bg;
        @DrawableRes
        public static final int epassportIcArrowDown = R.drawable.epassport_ic_arrow_down;
        @DrawableRes
        public static final int epassportIcArrowUp = R.drawable.epassport_ic_arrow_up;
        @DrawableRes
        public static final int epassportListItemSelected = R.drawable.epassport_list_item_selected;
        @DrawableRes
        public static final int epassportLoginPasswordImgBg = R.drawable.epassport_login_password_img_bg;
        @DrawableRes
        public static final int epassportPrettyCloseEyeIcon = R.drawable.epassport_pretty_close_eye_icon;
        @DrawableRes
        public static final int epassportPrettyOpenEyeIcon = R.drawable.epassport_pretty_open_eye_icon;
        @DrawableRes
        public static final int epassportPwCircleLineSelector = R.drawable.epassport_pw_circle_line_selector;
        @DrawableRes
        public static final int epassportPwCircleSelector = R.drawable.epassport_pw_circle_selector;
        @DrawableRes
        public static final int epassportRightArrow = R.drawable.epassport_right_arrow;
        @DrawableRes
        public static final int epassportRightIconBlack = R.drawable.epassport_right_icon_black;
        @DrawableRes
        public static final int epassportSelectorClearText = R.drawable.epassport_selector_clear_text;
        /**
         * The field spelling follows the resource name letter for letter, and so does the next
         * field. Renaming the resource means editing this line and, if the field is renamed to
         * match, every caller too.
         */
        @DrawableRes
        public static final int epassportSensetiveModifyItemBg = R.drawable.epassport_sensetive_modify_item_bg;
        @DrawableRes
        public static final int epassportSensetiveModifyItemBgSuccess = R.drawable.epassport_sensetive_modify_item_bg_success;
        @DrawableRes
        public static final int epassportSignupPrivacyBtCheck = R.drawable.epassport_signup_privacy_bt_check;
        /**
         * The resource name starts with two underscores, which the field name leaves out. When
         * searching the res folder for this drawable, include the underscores.
         */
        @DrawableRes
        public static final int pickerCheckboxMarked = R.drawable.__picker_checkbox_marked;
        @DrawableRes
        public static final int galleryIcDeleteBlack = R.drawable.gallery_ic_delete_black;
        @DrawableRes
        public static final int galleryIcImageAlbumSelect = R.drawable.gallery_ic_image_album_select;
        @DrawableRes
        public static final int galleryIcImageCountBubble = R.drawable.gallery_ic_image_count_bubble;
        @DrawableRes
        public static final int galleryIcImageDeleteX = R.drawable.gallery_ic_image_delete_x;
        @DrawableRes
        public static final int galleryIcMenuSubmit = R.drawable.gallery_ic_menu_submit;
        @DrawableRes
        public static final int galleryIcMenuSubmitBlue = R.drawable.gallery_ic_menu_submit_blue;
        @DrawableRes
        public static final int grayHorizontalLine = R.drawable.gray_horizontal_line;
        @DrawableRes
        public static final int greyDotIcon = R.drawable.grey_dot_icon;
        @DrawableRes
        public static final int guardBoxSelector = R.drawable.guard_box_selector;
        @DrawableRes
        public static final int healthBgScanDialog = R.drawable.health_bg_scan_dialog;
        @DrawableRes
        public static final int healthBgScanManual = R.drawable.health_bg_scan_manual;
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
         * Same double-underscore rule as pickerCheckboxMarked: the resource is
         * __picker_checkbox_n, the field drops the underscores.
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
         * Same double-underscore rule as the other picker entries. The 48dp in the resource name
         * stays in the field name as 48dp, because lowerCamelCase only changes underscores.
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

    }
}
