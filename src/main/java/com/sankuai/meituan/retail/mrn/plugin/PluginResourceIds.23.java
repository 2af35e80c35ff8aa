package com.sankuai.meituan.retail.mrn.plugin;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds resource ids from R of com.sankuai.meituan.meituanwaimaibusiness as plain int constants
 * grouped by resource type. Each value is an id the build assigns, not the resource itself. Ids
 * can differ from one build to the next, so pass them around at runtime but never persist or send
 * them anywhere.
 */
public final class PluginResourceIds {

    /**
     * Every entry is a color resource id, not an ARGB value. Resolve it first with
     * ContextCompat.getColor or getColorStateList on the host's Resources. Passing the raw id to
     * something like setTextColor(int) would treat the id number itself as a color.
     */
    public static final class ColorIds {
        @ColorRes
        public static final int pickerPagerBg = R.color.__picker_pager_bg;
        /**
         * When R's fields are compile-time constants, javac copies their values into this class
         * and into every caller of these fields. A caller built against an older copy of this
         * class then keeps the old ids until it is recompiled.
         */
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
    }

    /**
     * Every entry is taken from R.drawable. Resolve it with ContextCompat.getDrawable or
     * Resources.getDrawable before use.
     */
    public static final class Drawable2 {
        @DimenRes
        public static final int avdHidePassword2 = R.drawable.$avd_hide_password__2;
        @DimenRes
        public static final int icLauncherForeground = R.drawable.$ic_launcher_foreground__0;
        @DimenRes
        public static final int clawVoiceBubbleArrowSelector = R.drawable.claw_voice_bubble_arrow_selector;
        @DimenRes
        public static final int clawVoiceBubbleArrowSend = R.drawable.claw_voice_bubble_arrow_send;
        @DimenRes
        public static final int clawVoiceBubbleBodyCancel = R.drawable.claw_voice_bubble_body_cancel;
        @DimenRes
        public static final int clawVoiceBubbleBodySelector = R.drawable.claw_voice_bubble_body_selector;
        @DimenRes
        public static final int clawVoiceBubbleBodySend = R.drawable.claw_voice_bubble_body_send;
        @DimenRes
        public static final int clawVoiceHudBg = R.drawable.claw_voice_hud_bg;
        @DimenRes
        public static final int clawVoiceReleaseArcSelector = R.drawable.claw_voice_release_arc_selector;
        @DimenRes
        public static final int clipRatioFourToThreeChecked = R.drawable.clip_ratio_four_to_three_checked;
        @DimenRes
        public static final int clipRatioFourToThreeNormal = R.drawable.clip_ratio_four_to_three_normal;
        @DimenRes
        public static final int businessGalleryCommentIcTakePhoto = R.drawable.business_gallery_comment_ic_take_photo;
        @DimenRes
        public static final int businessGreyCamera = R.drawable.business_grey_camera;
        @DimenRes
        public static final int buttonBackground = R.drawable.button_background;
        @DimenRes
        public static final int buttonTestPrintBackground = R.drawable.button_test_print_background;
        @DimenRes
        public static final int buttonTestPrintColor = R.drawable.button_test_print_color;
        @DimenRes
        public static final int calendarCellSelected = R.drawable.calendar_cell_selected;
        @DimenRes
        public static final int calendarCellSelector = R.drawable.calendar_cell_selector;
        @DimenRes
        public static final int calendarIcon = R.drawable.calendar_icon;
        @DimenRes
        public static final int cameraIcon = R.drawable.camera_icon;
        /**
         * The field spelling follows R.drawable.caputre_suggest_shape exactly. A rename must
         * change the resource, this reference and every caller together.
         */
        @DimenRes
        public static final int caputreSuggestShape = R.drawable.caputre_suggest_shape;
        @DimenRes
        public static final int cardBgBtnShutter = R.drawable.card_bg_btn_shutter;
        @DimenRes
        public static final int cardBgLeftbtn = R.drawable.card_bg_leftbtn;
        @DimenRes
        public static final int cardBgLoading = R.drawable.card_bg_loading;
        @DimenRes
        public static final int cardBgPopview = R.drawable.card_bg_popview;
        @DimenRes
        public static final int cardBgRightbtn = R.drawable.card_bg_rightbtn;
        @DimenRes
        public static final int cardCircleBgShape = R.drawable.card_circle_bg_shape;
        @DimenRes
        public static final int cardColorMaskTint = R.drawable.card_color_mask_tint;
        @DimenRes
        public static final int cardGridBg = R.drawable.card_grid_bg;
        @DimenRes
        public static final int cardIcTakepicture = R.drawable.card_ic_takepicture;
        @DimenRes
        public static final int cardIconBack = R.drawable.card_icon_back;
        @DimenRes
        public static final int cardItemBg = R.drawable.card_item_bg;
        @DimenRes
        public static final int cardLoadingImg = R.drawable.card_loading_img;
        @DimenRes
        public static final int cardRectangleBgShape = R.drawable.card_rectangle_bg_shape;
        @DimenRes
        public static final int cardRotateTipShape = R.drawable.card_rotate_tip_shape;
        @DimenRes
        public static final int cardScannerHorizontalLine = R.drawable.card_scanner_horizontal_line;
        @DimenRes
        public static final int cardScannerLine = R.drawable.card_scanner_line;
        @DimenRes
        public static final int xmSdkVdDelBtnMask = R.drawable.$xm_sdk_vd_del_btn_mask__2;
        @DimenRes
        public static final int commonuiButtonBarBottomBackground2 = R.drawable.commonui_button_bar_bottom_background2;
        @DimenRes
        public static final int commonuiButtonFacetypeGrayBackground1 = R.drawable.commonui_button_facetype_gray_background1;
        @DimenRes
        public static final int commonuiButtonFacetypeGrayBackground2 = R.drawable.commonui_button_facetype_gray_background2;
        @DimenRes
        public static final int commonuiButtonFacetypeGreenBackground1 = R.drawable.commonui_button_facetype_green_background1;
        @DimenRes
        public static final int commonuiButtonFacetypeGreenBackground2 = R.drawable.commonui_button_facetype_green_background2;
        @DimenRes
        public static final int commonuiButtonFacetypeRedBackground1 = R.drawable.commonui_button_facetype_red_background1;
        @DimenRes
        public static final int commonuiButtonFacetypeRedBackground2 = R.drawable.commonui_button_facetype_red_background2;
        @DimenRes
        public static final int commonuiButtonFacetypeYellowBackground1 = R.drawable.commonui_button_facetype_yellow_background1;
        @DimenRes
        public static final int commonuiButtonFacetypeYellowBackground2 = R.drawable.commonui_button_facetype_yellow_background2;
        @DimenRes
        public static final int commonuiButtonLinetypeBackground1 = R.drawable.commonui_button_linetype_background1;
        @DimenRes
        public static final int commonuiButtonLinetypeBackground2 = R.drawable.commonui_button_linetype_background2;
        @DimenRes
        public static final int commonuiButtonLinetypeBannerBackground = R.drawable.commonui_button_linetype_banner_background;
        @DimenRes
        public static final int commonuiButtonLinetypeImageview = R.drawable.commonui_button_linetype_imageview;
        @DimenRes
        public static final int commonuiDialogBackground = R.drawable.commonui_dialog_background;
        @DimenRes
        public static final int commonuiDialogCheckboxNormal = R.drawable.commonui_dialog_checkbox_normal;
        @DimenRes
        public static final int commonuiDialogCheckboxSelected = R.drawable.commonui_dialog_checkbox_selected;
        @DimenRes
        public static final int commonuiDialogListCheckbox = R.drawable.commonui_dialog_list_checkbox;
        @DimenRes
        public static final int commonuiEmptyPageButtonBg = R.drawable.commonui_empty_page_button_bg;
        @DimenRes
        public static final int commonuiEmptyPageButtonBgSelector = R.drawable.commonui_empty_page_button_bg_selector;
        @DimenRes
        public static final int commonuiEmptyPageNetworkError = R.drawable.commonui_empty_page_network_error;
        @DimenRes
        public static final int commonuiIcGlobalArrowRight = R.drawable.commonui_ic_global_arrow_right;
        @DimenRes
        public static final int commonuiIcSearchClear = R.drawable.commonui_ic_search_clear;
        @DimenRes
        public static final int commonuiNotificationIcon = R.drawable.commonui_notification_icon;
        @DimenRes
        public static final int commonuiPopBtnHide = R.drawable.commonui_pop_btn_hide;
        @DimenRes
        public static final int commonuiRangeSeekbarLine = R.drawable.commonui_range_seekbar_line;
        @DimenRes
        public static final int commonuiRangeseekbarLineSelected = R.drawable.commonui_rangeseekbar_line_selected;
        @DimenRes
        public static final int clipRatioOneToOneChecked = R.drawable.clip_ratio_one_to_one_checked;
        @DimenRes
        public static final int clipRatioOneToOneNormal = R.drawable.clip_ratio_one_to_one_normal;
        @DimenRes
        public static final int closeDialogBg = R.drawable.close_dialog_bg;
        @DimenRes
        public static final int closeDialogTitleBg = R.drawable.close_dialog_title_bg;
        @DimenRes
        public static final int closeProtectRight = R.drawable.close_protect_right;
        @DimenRes
        public static final int colorCursor = R.drawable.color_cursor;
        @DimenRes
        public static final int commentAdopt = R.drawable.comment_adopt;
        @DimenRes
        public static final int commentBottomSheetDialog = R.drawable.comment_bottom_sheet_dialog;
        @DimenRes
        public static final int commentImgLoadPlaceholder = R.drawable.comment_img_load_placeholder;
        @DimenRes
        public static final int commentRatingBar = R.drawable.comment_rating_bar;
        @DimenRes
        public static final int commentReject = R.drawable.comment_reject;
        @DimenRes
        public static final int commentRejectChecked = R.drawable.comment_reject_checked;
        @DimenRes
        public static final int commentReport = R.drawable.comment_report;
        @DimenRes
        public static final int commentReportBg = R.drawable.comment_report_bg;
        @DimenRes
        public static final int commentReview = R.drawable.comment_review;
        @DimenRes
        public static final int commentUnCouponsBg = R.drawable.comment_un_coupons_bg;
        @DimenRes
        public static final int commonBaseUiLoading = R.drawable.common_base_ui_loading;
        @DimenRes
        public static final int commonSwitchThumb = R.drawable.common_switch_thumb;
        @DimenRes
        public static final int commonSwitchTrack = R.drawable.common_switch_track;
        @DimenRes
        public static final int commonuiActionBarBgSearchBox = R.drawable.commonui_action_bar_bg_search_box;
        @DimenRes
        public static final int commonuiActionBarBgTabSelectorDefault = R.drawable.commonui_action_bar_bg_tab_selector_default;
        @DimenRes
        public static final int commonuiActionBarIcArrowLeft = R.drawable.commonui_action_bar_ic_arrow_left;
        @DimenRes
        public static final int commonuiActionBarIcArrowRight = R.drawable.commonui_action_bar_ic_arrow_right;
        @DimenRes
        public static final int commonuiActionBarIcLocation = R.drawable.commonui_action_bar_ic_location;
        @DimenRes
        public static final int commonuiActionBarIcSearch = R.drawable.commonui_action_bar_ic_search;
        @DimenRes
        public static final int commonuiButtonBarBottomBackground1 = R.drawable.commonui_button_bar_bottom_background1;
        @DimenRes
        public static final int xmSdkVdRecordingPressBtnBgForRecord = R.drawable.$xm_sdk_vd_recording_press_btn_bg_for_record__0;
        @DimenRes
        public static final int commonuiRangeseekbarNode = R.drawable.commonui_rangeseekbar_node;
        @DimenRes
        public static final int commonuiRangeseekbarNodeEdge = R.drawable.commonui_rangeseekbar_node_edge;
        @DimenRes
        public static final int commonuiRightArrow = R.drawable.commonui_right_arrow;
        @DimenRes
        public static final int commonuiSalePromotionBackground = R.drawable.commonui_sale_promotion_background;
        @DimenRes
        public static final int commonuiSalesPromotionText = R.drawable.commonui_sales_promotion_text;
        @DimenRes
        public static final int commonuiYellowCornersGradientBg = R.drawable.commonui_yellow_corners_gradient_bg;
        @DimenRes
        public static final int commonuiYellowCornersGradientBgEnforce = R.drawable.commonui_yellow_corners_gradient_bg_enforce;
        @DimenRes
        public static final int commonutilDefaultTextColor = R.drawable.commonutil_default_text_color;
        @DimenRes
        public static final int commonutilDialogBody = R.drawable.commonutil_dialog_body;
        @DimenRes
        public static final int commonutilIcProgress = R.drawable.commonutil_ic_progress;
        @DimenRes
        public static final int commonutilProgressBar = R.drawable.commonutil_progress_bar;
        @DimenRes
        public static final int compensateTimeoutIcon = R.drawable.compensate_timeout_icon;
        @DimenRes
        public static final int contactsIcon = R.drawable.contacts_icon;
        @DimenRes
        public static final int corner = R.drawable.corner;
        @DimenRes
        public static final int cropIcCross = R.drawable.crop_ic_cross;
        @DimenRes
        public static final int cropIcDone = R.drawable.crop_ic_done;
        @DimenRes
        public static final int pickerBgMaterialItem = R.drawable.__picker_bg_material_item;
        @DimenRes
        public static final int pickerCamera = R.drawable.__picker_camera;
        @DimenRes
        public static final int pickerCheckboxBg = R.drawable.__picker_checkbox_bg;
        @DimenRes
        public static final int pickerCheckboxMarked = R.drawable.__picker_checkbox_marked;
        @DimenRes
        public static final int pickerCheckboxN = R.drawable.__picker_checkbox_n;
        @DimenRes
        public static final int pickerIcBrokenImageBlack48dp = R.drawable.__picker_ic_broken_image_black_48dp;
        @DimenRes
        public static final int pickerIcCameraN = R.drawable.__picker_ic_camera_n;
        @DimenRes
        public static final int pickerIcCameraP = R.drawable.__picker_ic_camera_p;
        @DimenRes
        public static final int pickerIcPhotoBlack48dp = R.drawable.__picker_ic_photo_black_48dp;
        @DimenRes
        public static final int pickerPhotoBg = R.drawable.__picker_photo_bg;
        @DimenRes
        public static final int pickerRadioButtonOff = R.drawable.__picker_radio_button_off;
        @DimenRes
        public static final int pickerRadioButtonOn = R.drawable.__picker_radio_button_on;
        @DimenRes
        public static final int pickerRadioFullSize = R.drawable.__picker_radio_full_size;
        /**
         * These ids come from R of the host package, so they resolve only against Resources that
         * hold that package's resource table. Looking them up through Resources from another
         * package may fail with Resources.NotFoundException or return some other resource that
         * happens to share the number.
         */
        @DimenRes
        public static final int abcAbSharePackMtrlAlpha = R.drawable.abc_ab_share_pack_mtrl_alpha;
        @DimenRes
        public static final int abcActionBarItemBackgroundMaterial = R.drawable.abc_action_bar_item_background_material;
        @DimenRes
        public static final int abcBtnBorderlessMaterial = R.drawable.abc_btn_borderless_material;
    }
}
