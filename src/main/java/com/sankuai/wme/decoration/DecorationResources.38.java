package com.sankuai.wme.decoration;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds resource ids, not resolved values. Every field copies an id from the app's R class, so a
 * value only exists after it is looked up through Resources for the current configuration.
 * Renaming or deleting a resource breaks the build here, not at runtime.
 */
public final class DecorationResources {

    /**
     * Dimension ids to resolve with getDimension, getDimensionPixelSize or
     * getDimensionPixelOffset. The result is in pixels, scaled by the density of the device. For
     * example, a 10.5dp dimension at density 1.5 is 15.75px. getDimension returns 15.75,
     * getDimensionPixelSize rounds it to 16, and getDimensionPixelOffset truncates it to 15.
     * getDimensionPixelSize never turns a nonzero value into 0.
     */
    public static final class DimenIds {
        @DimenRes
        public static final int dimen10_5dp = R.dimen._10_5dp;
        @DimenRes
        public static final int dimen10sp = R.dimen._10sp;
        @DimenRes
        public static final int sizeRetail80dp = R.dimen.retail_80dp;
        @DimenRes
        public static final int sizeRetail8dp = R.dimen.retail_8dp;
        @DimenRes
        public static final int sizeRetail8sp = R.dimen.retail_8sp;
        @DimenRes
        public static final int sizeRetail90dp = R.dimen.retail_90dp;
        @DimenRes
        public static final int sizeRetail92Point5dp = R.dimen.retail_92_5dp;
        @DimenRes
        public static final int sizeRetail9dp = R.dimen.retail_9dp;
        @DimenRes
        public static final int sizeRetailBillcheckDefaultMargin = R.dimen.retail_billcheck_default_margin;
        @DimenRes
        public static final int sizeRetailBindRelationshipCardItemMargin = R.dimen.retail_bind_relationship_card_item_margin;
        @DimenRes
        public static final int sizeRetailBottomTextBtnSize = R.dimen.retail_bottom_text_btn_size;
        @DimenRes
        public static final int sizeRetailCardPadding = R.dimen.retail_cardPadding;
        @DimenRes
        public static final int sizeRetailCardRadius = R.dimen.retail_cardRadius;
        @DimenRes
        public static final int sizeRetailCorrectBottomItemHeight = R.dimen.retail_correct_bottom_item_height;
        @DimenRes
        public static final int sizeRetailCorrectBottomTextSize = R.dimen.retail_correct_bottom_text_size;
        @DimenRes
        public static final int sizeRetailCorrectCancelMarginBottom = R.dimen.retail_correct_cancel_margin_bottom;
        @DimenRes
        public static final int sizeRetailCorrectCancelMarginTop = R.dimen.retail_correct_cancel_margin_top;
        @DimenRes
        public static final int sizeRetailCorrectCardLabelHeight = R.dimen.retail_correct_card_label_height;
        @DimenRes
        public static final int sizeRetailCorrectCardMarginBottom = R.dimen.retail_correct_card_margin_bottom;
        @DimenRes
        public static final int sizeRetailCorrectCardMarginTop = R.dimen.retail_correct_card_margin_top;
        @DimenRes
        public static final int sizeDimen165dp = R.dimen._165dp;
        @DimenRes
        public static final int sizeRetailOrder14dp = R.dimen.retail_order_14dp;
        @DimenRes
        public static final int sizeRetailOrder14sp = R.dimen.retail_order_14sp;
        @DimenRes
        public static final int sizeRetailOrder16dp = R.dimen.retail_order_16dp;
        @DimenRes
        public static final int sizeRetailOrder16sp = R.dimen.retail_order_16sp;
        @DimenRes
        public static final int sizeRetailOrder18dp = R.dimen.retail_order_18dp;
        @DimenRes
        public static final int sizeRetailOrder18sp = R.dimen.retail_order_18sp;
        @DimenRes
        public static final int sizeRetailOrderCardCorner = R.dimen.retail_order_card_corner;
        @DimenRes
        public static final int sizeRetailOrderCardCustomerMargin = R.dimen.retail_order_card_customer_margin;
        @DimenRes
        public static final int sizeRetailOrderCardIconSize = R.dimen.retail_order_card_icon_size;
        @DimenRes
        public static final int sizeRetailOrderCardMargin = R.dimen.retail_order_card_margin;
        @DimenRes
        public static final int sizeRetailOrderCardMarginNegative = R.dimen.retail_order_card_margin_negative;
        @DimenRes
        public static final int sizeRetailOrderCardMiddleMargin = R.dimen.retail_order_card_middle_margin;
        @DimenRes
        public static final int sizeRetailOrderContentLeftMargin = R.dimen.retail_order_content_left_margin;
        @DimenRes
        public static final int sizeRetailOrderDefaultPadding = R.dimen.retail_order_default_padding;
        @DimenRes
        public static final int sizeRetailOrderDefaultPaddingDouble = R.dimen.retail_order_default_padding_double;
        @DimenRes
        public static final int sizeRetailOrderDefaultPaddingHalf = R.dimen.retail_order_default_padding_half;
        @DimenRes
        public static final int sizeRetailOrderDefaultUiMargin = R.dimen.retail_order_default_ui_margin;
        @DimenRes
        public static final int sizeRetailOrderMargin15dp = R.dimen.retail_order_margin_15dp;
        @DimenRes
        public static final int sizeRetailDp18 = R.dimen.retail_dp_18;
        @DimenRes
        public static final int sizeRetailDrawableListChildPadding = R.dimen.retail_drawable_list_child_padding;
        @DimenRes
        public static final int sizeRetailDrawablePadding = R.dimen.retail_drawable_padding;
        @DimenRes
        public static final int sizeRetailEditCommonPaddingLeft = R.dimen.retail_edit_common_padding_left;
        @DimenRes
        public static final int sizeRetailEmptyLayoutMarginTop = R.dimen.retail_empty_layout_margin_top;
        @DimenRes
        public static final int sizeRetailEmptyTextSize = R.dimen.retail_empty_text_size;
        @DimenRes
        public static final int sizeRetailFoodMargin = R.dimen.retail_food_margin;
        @DimenRes
        public static final int sizeRetailFoodNullMargin = R.dimen.retail_food_null_margin;
        @DimenRes
        public static final int sizeRetailFoodinfoDefaultTxtSize = R.dimen.retail_foodinfo_default_txt_size;
        @DimenRes
        public static final int sizeRetailFoodinfoEditLeftrightMargin = R.dimen.retail_foodinfo_edit_leftright_margin;
        @DimenRes
        public static final int sizeRetailHomeTaskNewCollapseHeight = R.dimen.retail_home_task_new_collapse_height;
        @DimenRes
        public static final int sizeRetailIconStarSize = R.dimen.retail_icon_star_size;
        @DimenRes
        public static final int sizeRetailImActionBarHeight = R.dimen.retail_im_action_bar_height;
        @DimenRes
        public static final int sizeRetailImGeneralOderExchangeGoodItemHeight = R.dimen.retail_im_general_oder_exchange_good_item_height;
        @DimenRes
        public static final int sizeRetailImGeneralOderReturnGoodItemHeight = R.dimen.retail_im_general_oder_return_good_item_height;
        @DimenRes
        public static final int sizeRetailImSessionListTitleHeight = R.dimen.retail_im_session_list_title_height;
        @DimenRes
        public static final int sizeRetailImgTextMargin = R.dimen.retail_img_text_margin;
        @DimenRes
        public static final int sizeRetailInfoMonitorCardCorner = R.dimen.retail_info_monitor_card_corner;
        @DimenRes
        public static final int sizeRetailInfoNoPictureHeadMarginH = R.dimen.retail_info_no_picture_head_margin_h;
        @DimenRes
        public static final int sizeRetailMargin12dp = R.dimen.retail_margin_12dp;
        @DimenRes
        public static final int sizeRetailMargin15dp = R.dimen.retail_margin_15dp;
        @DimenRes
        public static final int sizeRetailMargin5dp = R.dimen.retail_margin_5dp;
        @DimenRes
        public static final int sizeRetailMsgBubblePadding = R.dimen.retail_msg_bubble_padding;
        @DimenRes
        public static final int sizeRetailMsgBubbleWidth = R.dimen.retail_msg_bubble_width;
        @DimenRes
        public static final int sizeRetailOrder12dp = R.dimen.retail_order_12dp;
        @DimenRes
        public static final int sizeRetailOrder12sp = R.dimen.retail_order_12sp;
        @DimenRes
        public static final int sizeDimen16dp = R.dimen._16dp;
        @DimenRes
        public static final int sizeDimen16sp = R.dimen._16sp;
    }

    /**
     * Color ids to resolve with ContextCompat.getColor or getColorStateList. Some of these
     * resources may be state lists rather than single colors. If an entry is defined as a
     * selector, getColor returns only its default color, and the pressed, disabled and checked
     * variants are dropped.
     */
    public static final class ColorIds {
        @ColorRes
        public static final int pickerPagerBg = R.color.__picker_pager_bg;
        @ColorRes
        public static final int colorAbcSecondaryTextMaterialLight = R.color.abc_secondary_text_material_light;
        @ColorRes
        public static final int colorAbcTintBtnCheckable = R.color.abc_tint_btn_checkable;
        @ColorRes
        public static final int colorAbcTintDefault = R.color.abc_tint_default;
        @ColorRes
        public static final int colorAbcTintEdittext = R.color.abc_tint_edittext;
        @ColorRes
        public static final int colorAbcTintSeekThumb = R.color.abc_tint_seek_thumb;
        @ColorRes
        public static final int colorAbcTintSpinner = R.color.abc_tint_spinner;
        @ColorRes
        public static final int colorAbcTintSwitchTrack = R.color.abc_tint_switch_track;
        @ColorRes
        public static final int colorAccent = R.color.accent;
        @ColorRes
        public static final int colorAccentMaterialDark = R.color.accent_material_dark;
        @ColorRes
        public static final int colorAccentMaterialLight = R.color.accent_material_light;
        @ColorRes
        public static final int colorActionBarDisable = R.color.action_bar_disable;
        @ColorRes
        public static final int colorActionBarMenuTextColor = R.color.action_bar_menu_text_color;
        @ColorRes
        public static final int colorActionbarLightGray = R.color.actionbar_light_gray;
        @ColorRes
        public static final int colorActionbarTitle = R.color.actionbar_title;
        @ColorRes
        public static final int colorAddPosterBgDark = R.color.add_poster_bg_dark;
        @ColorRes
        public static final int colorAddPosterSubmitTextColorSelector = R.color.add_poster_submit_text_color_selector;
        @ColorRes
        public static final int colorAlertTransparentBlack = R.color.alert_transparent_black;
        @ColorRes
        public static final int colorAlphaHomeListviewBlack = R.color.alpha_home_listview_black;
        @ColorRes
        public static final int colorAlphaHomeListviewWhite = R.color.alpha_home_listview_white;
        @ColorRes
        public static final int colorArExternalCircleColor = R.color.ar_external_circle_color;
        @ColorRes
        public static final int colorAsgScanCommonPossibleResultPoints = R.color.asg_scan_common_possible_result_points;
        @ColorRes
        public static final int colorAsgScanCommonResultView = R.color.asg_scan_common_result_view;
        @ColorRes
        public static final int colorAsgScanCommonScanCorner = R.color.asg_scan_common_scan_corner;
        @ColorRes
        public static final int colorAsgScanCommonViewfinderMask = R.color.asg_scan_common_viewfinder_mask;
        @ColorRes
        public static final int colorAsgScanTextGraySlim = R.color.asg_scan_text_gray_slim;
        @ColorRes
        public static final int colorAuditGray = R.color.audit_gray;
        @ColorRes
        public static final int colorPickerBlack40 = R.color.__picker_black_40;
        @ColorRes
        public static final int colorBaseTextColorTitle = R.color.base_text_color_title;
        @ColorRes
        public static final int colorBaseTvColorDark = R.color.base_tv_color_dark;
        @ColorRes
        public static final int colorBasedialogBtnStyleHighlightSelector = R.color.basedialog_btn_style_highlight_selector;
        @ColorRes
        public static final int colorBasedialogBtnStyleNormalSelector = R.color.basedialog_btn_style_normal_selector;
        @ColorRes
        public static final int colorBgBtnBlueDisabled = R.color.bg_btn_blue_disabled;
        @ColorRes
        public static final int colorBgBtnBlueNormal = R.color.bg_btn_blue_normal;
        @ColorRes
        public static final int colorBgBtnBluePressed = R.color.bg_btn_blue_pressed;
        @ColorRes
        public static final int colorBgEdit = R.color.bg_edit;
        @ColorRes
        public static final int colorBgFoodLabelBlue = R.color.bg_food_label_blue;
        @ColorRes
        public static final int colorBgGray = R.color.bg_gray;
        @ColorRes
        public static final int colorBgLightGray = R.color.bg_light_gray;
        @ColorRes
        public static final int colorBgListItemNormal = R.color.bg_list_item_normal;
        @ColorRes
        public static final int colorBgListItemSelected = R.color.bg_list_item_selected;
        @ColorRes
        public static final int colorBgLogisticsScopeBlue = R.color.bg_logistics_scope_blue;
        @ColorRes
        public static final int colorBgLogisticsScopeBrown = R.color.bg_logistics_scope_brown;
        @ColorRes
        public static final int colorBgLogisticsScopeCoffe = R.color.bg_logistics_scope_coffe;
        @ColorRes
        public static final int colorBgLogisticsScopeDarkBlue = R.color.bg_logistics_scope_dark_blue;
        @ColorRes
        public static final int colorBgLogisticsScopeGreen = R.color.bg_logistics_scope_green;
        @ColorRes
        public static final int colorBgLogisticsScopeGrey = R.color.bg_logistics_scope_grey;
        @ColorRes
        public static final int colorBgLogisticsScopeHighBlue = R.color.bg_logistics_scope_high_blue;
        @ColorRes
        public static final int colorBgLogisticsScopeLightGreen = R.color.bg_logistics_scope_light_green;
        @ColorRes
        public static final int colorBgLogisticsScopeNormalRed = R.color.bg_logistics_scope_normal_red;
        @ColorRes
        public static final int colorBgLogisticsScopeOrange = R.color.bg_logistics_scope_orange;
        @ColorRes
        public static final int colorBgLogisticsScopePink = R.color.bg_logistics_scope_pink;
        @ColorRes
        public static final int colorBgLogisticsScopePurple = R.color.bg_logistics_scope_purple;
        @ColorRes
        public static final int colorBgLogisticsScopeRed = R.color.bg_logistics_scope_red;
        @ColorRes
        public static final int colorAuditIng = R.color.audit_ing;
        @ColorRes
        public static final int colorAuditNotPassed = R.color.audit_not_passed;
        @ColorRes
        public static final int colorAuditPassed = R.color.audit_passed;
        @ColorRes
        public static final int colorAuthCodeErrorColor = R.color.auth_code_error_color;
        @ColorRes
        public static final int colorBackgroundColor = R.color.background_color;
        @ColorRes
        public static final int colorBackgroundFloatingMaterialDark = R.color.background_floating_material_dark;
        @ColorRes
        public static final int colorBackgroundFloatingMaterialLight = R.color.background_floating_material_light;
        @ColorRes
        public static final int colorBackgroundGrey = R.color.background_grey;
        @ColorRes
        public static final int colorBackgroundMaterialDark = R.color.background_material_dark;
        @ColorRes
        public static final int colorBackgroundMaterialLight = R.color.background_material_light;
        @ColorRes
        public static final int colorBargainTextEnableColor = R.color.bargain_text_enable_color;
        @ColorRes
        public static final int colorBaseBtnColor = R.color.base_btn_color;
        @ColorRes
        public static final int colorBaseColorBtnBgDefault = R.color.base_color_btn_bg_default;
        @ColorRes
        public static final int colorBaseColorBtnBgDisabled = R.color.base_color_btn_bg_disabled;
        @ColorRes
        public static final int colorBaseColorBtnBgPressed = R.color.base_color_btn_bg_pressed;
        @ColorRes
        public static final int colorBaseColorBtnTextDefault = R.color.base_color_btn_text_default;
        @ColorRes
        public static final int colorBaseColorBtnTextDisabled = R.color.base_color_btn_text_disabled;
        @ColorRes
        public static final int colorBaseColorEmphasisError = R.color.base_color_emphasis_error;
        @ColorRes
        public static final int colorBaseColorEmphasisWait = R.color.base_color_emphasis_wait;
        @ColorRes
        public static final int colorBaseColorEmphasisWarn = R.color.base_color_emphasis_warn;
        @ColorRes
        public static final int colorBaseColorPrimary = R.color.base_color_primary;
        @ColorRes
        public static final int colorBaseLinkColor = R.color.base_link_color;
        @ColorRes
        public static final int colorBaseSmallBtn2TextColor = R.color.base_small_btn2_text_color;
        @ColorRes
        public static final int colorBaseTextColorBody = R.color.base_text_color_body;
        @ColorRes
        public static final int colorBaseTextColorDescription = R.color.base_text_color_description;
        @ColorRes
        public static final int colorBaseTextColorHint = R.color.base_text_color_hint;
        @ColorRes
        public static final int colorPickerCommonPrimary = R.color.__picker_common_primary;
        @ColorRes
        public static final int colorBlackMask = R.color.black_mask;
        @ColorRes
        public static final int colorBlackOverlay = R.color.black_overlay;
        @ColorRes
        public static final int colorBlackText = R.color.black_text;
        @ColorRes
        public static final int colorBlue = R.color.blue;
        @ColorRes
        public static final int colorBlue54C5D1 = R.color.blue_54C5D1;
        @ColorRes
        public static final int colorBlue5F77ED = R.color.blue_5F77ED;
        @ColorRes
        public static final int colorBlue5FA6ED = R.color.blue_5FA6ED;
        @ColorRes
        public static final int colorBlueDark = R.color.blue_dark;
        @ColorRes
        public static final int colorBlueLight = R.color.blue_light;
        @ColorRes
        public static final int colorBorderGray = R.color.border_gray;
        @ColorRes
        public static final int colorBorderTable = R.color.border_table;
        @ColorRes
        public static final int colorBottomSheetBg = R.color.bottom_sheet_bg;
        @ColorRes
        public static final int colorBrightForegroundDisabledMaterialDark = R.color.bright_foreground_disabled_material_dark;
        @ColorRes
        public static final int colorBrightForegroundDisabledMaterialLight = R.color.bright_foreground_disabled_material_light;
        @ColorRes
        public static final int colorBrightForegroundInverseMaterialDark = R.color.bright_foreground_inverse_material_dark;
        @ColorRes
        public static final int colorBrightForegroundInverseMaterialLight = R.color.bright_foreground_inverse_material_light;
        @ColorRes
        public static final int colorBrightForegroundMaterialDark = R.color.bright_foreground_material_dark;
        @ColorRes
        public static final int colorBrightForegroundMaterialLight = R.color.bright_foreground_material_light;
    }

}
