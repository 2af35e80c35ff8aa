package com.sankuai.meituan.retail.common;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds copies of generated R resource IDs under camelCase names, so callers in this package use
 * one place instead of importing R directly. The IDs are assigned by the resource build and can
 * change from one build to the next, so they must not be stored or sent anywhere that outlives the
 * running app.
 */
public final class ResourceIds {

    /**
     * Every value in this class is read from R.drawable. The fields are static and final, so each
     * one is fixed when the class is first loaded.
     */
    public static final class DrawableIds {
        /**
         * Field names come from the resource name: underscores are dropped, the following letter
         * is capitalised, and a leading "$" is removed. For example, $avd_hide_password__2 becomes
         * avdHidePassword2. Keep to this rule so a field can be found from its resource name.
         */
        @DimenRes
        public static final int avdHidePassword2 = R.drawable.$avd_hide_password__2;

        @DimenRes
        public static final int icLauncherForeground0 = R.drawable.$ic_launcher_foreground__0;

        @DimenRes
        public static final int mainBgOperationPop = R.drawable.main_bg_operation_pop;

        @DimenRes
        public static final int mainBgWhiteBottomRadius = R.drawable.main_bg_white_bottom_radius;

        /**
         * Letters or digits after an underscore are copied as they are, so main_divider_d8d8d8
         * becomes mainDividerD8d8d8.
         */
        @DimenRes
        public static final int mainDividerD8d8d8 = R.drawable.main_divider_d8d8d8;

        @DimenRes
        public static final int mainDividerOperationStrange = R.drawable.main_divider_operation_strange;

        @DimenRes
        public static final int mainIcOpArrowRight = R.drawable.main_ic_op_arrow_right;

        @DimenRes
        public static final int mainIconGreenRect3dp = R.drawable.main_icon_green_rect_3dp;

        @DimenRes
        public static final int mainOpQuestionRemark = R.drawable.main_op_question_remark;

        @DimenRes
        public static final int markerDefault = R.drawable.marker_default;

        @DimenRes
        public static final int mbarBackBtn = R.drawable.mbar_back_btn;

        @DimenRes
        public static final int mbarFlashlightOff = R.drawable.mbar_flashlight_off;

        @DimenRes
        public static final int mbarFlashlightOn = R.drawable.mbar_flashlight_on;

        @DimenRes
        public static final int mbarScannerLine = R.drawable.mbar_scanner_line;

        @DimenRes
        public static final int mbarTip = R.drawable.mbar_tip;

        @DimenRes
        public static final int meBgPoiBusiness = R.drawable.me_bg_poi_business;

        @DimenRes
        public static final int meBgPoiGrayCircle = R.drawable.me_bg_poi_gray_circle;

        @DimenRes
        public static final int meBgPoiGreenCircle = R.drawable.me_bg_poi_green_circle;

        @DimenRes
        public static final int meBgPoiRedCircle = R.drawable.me_bg_poi_red_circle;

        @DimenRes
        public static final int meIconNotice = R.drawable.me_icon_notice;

        @DimenRes
        public static final int meetingButtonBorder = R.drawable.meeting_button_border;

        @DimenRes
        public static final int menuDuizhangDefault = R.drawable.menu_duizhang_default;

        @DimenRes
        public static final int menuOrderOn = R.drawable.menu_order_on;

        @DimenRes
        public static final int menuShujuDefault = R.drawable.menu_shuju_default;

        /**
         * The "menue" spelling matches the R name. Changing it here alone would leave this line
         * pointing at a resource that does not exist, and the build would fail.
         */
        @DimenRes
        public static final int menueDianpuDefault = R.drawable.menue_dianpu_default;

        @DimenRes
        public static final int menueDingdanDefault = R.drawable.menue_dingdan_default;

        /**
         * The entries are not in alphabetical order, and nothing depends on their order. Look a
         * field up by name, and add new ones anywhere in the class.
         */
        @DimenRes
        public static final int abcBtnBorderlessMaterial = R.drawable.abc_btn_borderless_material;

        @DimenRes
        public static final int mmpPlayerMaskTop = R.drawable.mmp_player_mask_top;

        @DimenRes
        public static final int mmpProgressBarWhite = R.drawable.mmp_progress_bar_white;

        @DimenRes
        public static final int mmpRadioBg = R.drawable.mmp_radio_bg;

        @DimenRes
        public static final int mmpRadioBgSuccess = R.drawable.mmp_radio_bg_success;

        @DimenRes
        public static final int mmpRadioChecked = R.drawable.mmp_radio_checked;

        @DimenRes
        public static final int mmpRadioUnchecked = R.drawable.mmp_radio_unchecked;

        @DimenRes
        public static final int mmpRedDot = R.drawable.mmp_red_dot;

        @DimenRes
        public static final int mmpShare = R.drawable.mmp_share;

        @DimenRes
        public static final int mmpToastBg = R.drawable.mmp_toast_bg;

        @DimenRes
        public static final int mmpToolbarCloseDark = R.drawable.mmp_toolbar_close_dark;

        @DimenRes
        public static final int mmpToolbarCloseWhite = R.drawable.mmp_toolbar_close_white;

        @DimenRes
        public static final int mmpToolbarMoreDark = R.drawable.mmp_toolbar_more_dark;

        @DimenRes
        public static final int mmpToolbarMoreWhite = R.drawable.mmp_toolbar_more_white;

        @DimenRes
        public static final int mmpToolbarShareDark = R.drawable.mmp_toolbar_share_dark;

        @DimenRes
        public static final int mmpToolbarShareDarkNormal = R.drawable.mmp_toolbar_share_dark_normal;

        @DimenRes
        public static final int mmpToolbarShareDarkPress = R.drawable.mmp_toolbar_share_dark_press;

        @DimenRes
        public static final int mmpToolbarShareWhite = R.drawable.mmp_toolbar_share_white;

        @DimenRes
        public static final int mmpToolbarShareWhiteNormal = R.drawable.mmp_toolbar_share_white_normal;

        @DimenRes
        public static final int mmpToolbarShareWhitePress = R.drawable.mmp_toolbar_share_white_press;

        @DimenRes
        public static final int mmpVideoBgRetry = R.drawable.mmp_video_bg_retry;

        @DimenRes
        public static final int mmpVideoSeekProgress = R.drawable.mmp_video_seek_progress;

        @DimenRes
        public static final int mmpVideoSeekThumb = R.drawable.mmp_video_seek_thumb;

        @DimenRes
        public static final int mmpVideoSeekThumbNormal = R.drawable.mmp_video_seek_thumb_normal;

        @DimenRes
        public static final int mmpVideoSeekThumbPressed = R.drawable.mmp_video_seek_thumb_pressed;

        @DimenRes
        public static final int mmpVideopbChange = R.drawable.mmp_videopb_change;

        @DimenRes
        public static final int modalEdit = R.drawable.modal_edit;

        @DimenRes
        public static final int mmpAbout = R.drawable.mmp_about;

        @DimenRes
        public static final int mmpAppIconDefault = R.drawable.mmp_app_icon_default;

        @DimenRes
        public static final int mmpAuthBack = R.drawable.mmp_auth_back;

        @DimenRes
        public static final int mmpBack = R.drawable.mmp_back;

        @DimenRes
        public static final int mmpBorder = R.drawable.mmp_border;

        @DimenRes
        public static final int mmpCameraFocusMarkerFill = R.drawable.mmp_camera_focus_marker_fill;

        @DimenRes
        public static final int mmpCircle = R.drawable.mmp_circle;

        @DimenRes
        public static final int mmpClose = R.drawable.mmp_close;

        @DimenRes
        public static final int mmpDevToastBg = R.drawable.mmp_dev_toast_bg;

        @DimenRes
        public static final int mmpDividerHorizontal = R.drawable.mmp_divider_horizontal;

        @DimenRes
        public static final int mmpIcPlayerCenterStart = R.drawable.mmp_ic_player_center_start;

        @DimenRes
        public static final int mmpIcPlayerReplay = R.drawable.mmp_ic_player_replay;

        @DimenRes
        public static final int mmpIcVideoPause = R.drawable.mmp_ic_video_pause;

        @DimenRes
        public static final int mmpIcVideoPlay = R.drawable.mmp_ic_video_play;

        @DimenRes
        public static final int mmpIcVideoShrink = R.drawable.mmp_ic_video_shrink;

        @DimenRes
        public static final int mmpIcVideoZoom = R.drawable.mmp_ic_video_zoom;

        @DimenRes
        public static final int mmpMapLoc = R.drawable.mmp_map_loc;

        @DimenRes
        public static final int mmpMore = R.drawable.mmp_more;

        @DimenRes
        public static final int mmpNext = R.drawable.mmp_next;

        @DimenRes
        public static final int mmpOpBack = R.drawable.mmp_op_back;

        /**
         * Numbered variants such as mmp_page_refresh_loading_0 and _1 each get their own field,
         * with the digit kept at the end of the name.
         */
        @DimenRes
        public static final int mmpPageRefreshLoading0 = R.drawable.mmp_page_refresh_loading_0;

        @DimenRes
        public static final int mmpPageRefreshLoading0White = R.drawable.mmp_page_refresh_loading_0_white;

        @DimenRes
        public static final int mmpPageRefreshLoading1 = R.drawable.mmp_page_refresh_loading_1;

        @DimenRes
        public static final int mmpPageRefreshLoading1White = R.drawable.mmp_page_refresh_loading_1_white;

        @DimenRes
        public static final int mmpPixel1 = R.drawable.mmp_pixel1;

        @DimenRes
        public static final int mmpPlayerMaskBottom = R.drawable.mmp_player_mask_bottom;

    }

    public static final class ColorIds {
        /**
         * A leading "__" in the resource name is dropped from the field name, so __picker_pager_bg
         * becomes pickerPagerBg. This rule also covers pickerBlack40 and pickerCommonPrimary.
         */
        @ColorRes
        public static final int pickerPagerBg = R.color.__picker_pager_bg;

        @ColorRes
        public static final int abcSecondaryTextMaterialLight = R.color.abc_secondary_text_material_light;

        @ColorRes
        public static final int abcTintBtnCheckable = R.color.abc_tint_btn_checkable;

        @ColorRes
        public static final int abcTintDefault = R.color.abc_tint_default;

        @ColorRes
        public static final int abcTintEdittext = R.color.abc_tint_edittext;

        @ColorRes
        public static final int abcTintSeekThumb = R.color.abc_tint_seek_thumb;

        @ColorRes
        public static final int abcTintSpinner = R.color.abc_tint_spinner;

        @ColorRes
        public static final int abcTintSwitchTrack = R.color.abc_tint_switch_track;

        @ColorRes
        public static final int accent = R.color.accent;

        @ColorRes
        public static final int accentMaterialDark = R.color.accent_material_dark;

        @ColorRes
        public static final int accentMaterialLight = R.color.accent_material_light;

        @ColorRes
        public static final int actionBarDisable = R.color.action_bar_disable;

        @ColorRes
        public static final int actionBarMenuTextColor = R.color.action_bar_menu_text_color;

        @ColorRes
        public static final int actionbarLightGray = R.color.actionbar_light_gray;

        @ColorRes
        public static final int actionbarTitle = R.color.actionbar_title;

        @ColorRes
        public static final int addPosterBgDark = R.color.add_poster_bg_dark;

        @ColorRes
        public static final int addPosterSubmitTextColorSelector = R.color.add_poster_submit_text_color_selector;

        @ColorRes
        public static final int alertTransparentBlack = R.color.alert_transparent_black;

        @ColorRes
        public static final int alphaHomeListviewBlack = R.color.alpha_home_listview_black;

        @ColorRes
        public static final int alphaHomeListviewWhite = R.color.alpha_home_listview_white;

        @ColorRes
        public static final int arExternalCircleColor = R.color.ar_external_circle_color;

        @ColorRes
        public static final int asgScanCommonPossibleResultPoints = R.color.asg_scan_common_possible_result_points;

        @ColorRes
        public static final int asgScanCommonResultView = R.color.asg_scan_common_result_view;

        @ColorRes
        public static final int asgScanCommonScanCorner = R.color.asg_scan_common_scan_corner;

        @ColorRes
        public static final int asgScanCommonViewfinderMask = R.color.asg_scan_common_viewfinder_mask;

        @ColorRes
        public static final int asgScanTextGraySlim = R.color.asg_scan_text_gray_slim;

        @ColorRes
        public static final int auditGray = R.color.audit_gray;

        @ColorRes
        public static final int pickerBlack40 = R.color.__picker_black_40;

        @ColorRes
        public static final int auditIng = R.color.audit_ing;

        @ColorRes
        public static final int auditNotPassed = R.color.audit_not_passed;

        @ColorRes
        public static final int auditPassed = R.color.audit_passed;

        @ColorRes
        public static final int authCodeErrorColor = R.color.auth_code_error_color;

        @ColorRes
        public static final int backgroundColor = R.color.background_color;

        @ColorRes
        public static final int backgroundFloatingMaterialDark = R.color.background_floating_material_dark;

        @ColorRes
        public static final int backgroundFloatingMaterialLight = R.color.background_floating_material_light;

        @ColorRes
        public static final int backgroundGrey = R.color.background_grey;

        @ColorRes
        public static final int backgroundMaterialDark = R.color.background_material_dark;

        @ColorRes
        public static final int backgroundMaterialLight = R.color.background_material_light;

        @ColorRes
        public static final int bargainTextEnableColor = R.color.bargain_text_enable_color;

        @ColorRes
        public static final int baseBtnColor = R.color.base_btn_color;

        @ColorRes
        public static final int baseColorBtnBgDefault = R.color.base_color_btn_bg_default;

        @ColorRes
        public static final int baseColorBtnBgDisabled = R.color.base_color_btn_bg_disabled;

        @ColorRes
        public static final int baseColorBtnBgPressed = R.color.base_color_btn_bg_pressed;

        @ColorRes
        public static final int baseColorBtnTextDefault = R.color.base_color_btn_text_default;

        @ColorRes
        public static final int baseColorBtnTextDisabled = R.color.base_color_btn_text_disabled;

        @ColorRes
        public static final int baseColorEmphasisError = R.color.base_color_emphasis_error;

        @ColorRes
        public static final int baseColorEmphasisWait = R.color.base_color_emphasis_wait;

        @ColorRes
        public static final int baseColorEmphasisWarn = R.color.base_color_emphasis_warn;

        @ColorRes
        public static final int baseColorPrimary = R.color.base_color_primary;

        @ColorRes
        public static final int baseLinkColor = R.color.base_link_color;

        @ColorRes
        public static final int baseSmallBtn2TextColor = R.color.base_small_btn2_text_color;

        @ColorRes
        public static final int baseTextColorBody = R.color.base_text_color_body;

        @ColorRes
        public static final int baseTextColorDescription = R.color.base_text_color_description;

        @ColorRes
        public static final int baseTextColorHint = R.color.base_text_color_hint;

        @ColorRes
        public static final int pickerCommonPrimary = R.color.__picker_common_primary;

        @ColorRes
        public static final int baseTextColorTitle = R.color.base_text_color_title;

        @ColorRes
        public static final int baseTvColorDark = R.color.base_tv_color_dark;

        @ColorRes
        public static final int basedialogBtnStyleHighlightSelector = R.color.basedialog_btn_style_highlight_selector;

        @ColorRes
        public static final int basedialogBtnStyleNormalSelector = R.color.basedialog_btn_style_normal_selector;

        @ColorRes
        public static final int bgBtnBlueDisabled = R.color.bg_btn_blue_disabled;

        @ColorRes
        public static final int bgBtnBlueNormal = R.color.bg_btn_blue_normal;

        @ColorRes
        public static final int bgBtnBluePressed = R.color.bg_btn_blue_pressed;

        @ColorRes
        public static final int bgEdit = R.color.bg_edit;

        @ColorRes
        public static final int bgFoodLabelBlue = R.color.bg_food_label_blue;

        @ColorRes
        public static final int bgGray = R.color.bg_gray;

        @ColorRes
        public static final int bgLightGray = R.color.bg_light_gray;

        @ColorRes
        public static final int bgListItemNormal = R.color.bg_list_item_normal;

        @ColorRes
        public static final int bgListItemSelected = R.color.bg_list_item_selected;

        @ColorRes
        public static final int bgLogisticsScopeBlue = R.color.bg_logistics_scope_blue;

        @ColorRes
        public static final int bgLogisticsScopeBrown = R.color.bg_logistics_scope_brown;

        @ColorRes
        public static final int bgLogisticsScopeCoffe = R.color.bg_logistics_scope_coffe;

        @ColorRes
        public static final int bgLogisticsScopeDarkBlue = R.color.bg_logistics_scope_dark_blue;

        @ColorRes
        public static final int bgLogisticsScopeGreen = R.color.bg_logistics_scope_green;

        @ColorRes
        public static final int bgLogisticsScopeGrey = R.color.bg_logistics_scope_grey;

        @ColorRes
        public static final int bgLogisticsScopeHighBlue = R.color.bg_logistics_scope_high_blue;

        @ColorRes
        public static final int bgLogisticsScopeLightGreen = R.color.bg_logistics_scope_light_green;

        @ColorRes
        public static final int bgLogisticsScopeNormalRed = R.color.bg_logistics_scope_normal_red;

        @ColorRes
        public static final int bgLogisticsScopeOrange = R.color.bg_logistics_scope_orange;

        @ColorRes
        public static final int bgLogisticsScopePink = R.color.bg_logistics_scope_pink;

        @ColorRes
        public static final int bgLogisticsScopePurple = R.color.bg_logistics_scope_purple;

        @ColorRes
        public static final int bgLogisticsScopeRed = R.color.bg_logistics_scope_red;

        @ColorRes
        public static final int blackMask = R.color.black_mask;

        @ColorRes
        public static final int blackOverlay = R.color.black_overlay;

        @ColorRes
        public static final int blackText = R.color.black_text;

        @ColorRes
        public static final int blue = R.color.blue;

        /**
         * The suffix is copied exactly as written, including its letter case. blue_54C5D1
         * therefore becomes blue54C5D1, while main_divider_d8d8d8 above keeps its lowercase
         * letters.
         */
        @ColorRes
        public static final int blue54C5D1 = R.color.blue_54C5D1;

        @ColorRes
        public static final int blue5F77ED = R.color.blue_5F77ED;

        @ColorRes
        public static final int blue5FA6ED = R.color.blue_5FA6ED;

        @ColorRes
        public static final int blueDark = R.color.blue_dark;

    }
}
