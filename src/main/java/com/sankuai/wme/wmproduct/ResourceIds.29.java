package com.sankuai.wme.wmproduct;

import android.support.annotation.DimenRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds typed aliases of generated resource ids so callers don't import the app's R class
 * directly. Every value is an id, not a size. Read the actual dimension through Resources, for
 * example getDimensionPixelSize. Resource ids are assigned at build time and can change when
 * resources are added or removed, so never store them or send them outside the running app.
 */
public final class ResourceIds {

    /**
     * Contains only dimension resource ids, apart from changeQuickRedirect. Each field name is the
     * resource name turned from snake_case into camelCase, and the entries are sorted by resource
     * name. New entries should follow both rules so that a resource can be found from its alias
     * and the alias from its resource.
     */
    public static final class Dimen {

        /**
         * The annotation lets lint flag this value if it is passed where another resource type or
         * a raw pixel count is expected. Every id field below carries it for that reason, and a
         * new field without it loses the check. The abc_ prefix marks resources from the AppCompat
         * support library. They are reached through the app's merged R class, so the id is the one
         * packaged in this app.
         */
        @DimenRes
        public static final int abcCascadingMenusMinSmallestWidth = R.dimen.abc_cascading_menus_min_smallest_width;

        /**
         * The resource name is already partly camelCase (prefDialogWidth), so the alias keeps that
         * part as it is rather than splitting it further.
         */
        @DimenRes
        public static final int abcConfigPrefDialogWidth = R.dimen.abc_config_prefDialogWidth;

        @DimenRes
        public static final int abcControlCornerMaterial = R.dimen.abc_control_corner_material;

        @DimenRes
        public static final int abcControlInsetMaterial = R.dimen.abc_control_inset_material;

        @DimenRes
        public static final int abcControlPaddingMaterial = R.dimen.abc_control_padding_material;

        @DimenRes
        public static final int abcDialogFixedHeightMajor = R.dimen.abc_dialog_fixed_height_major;

        @DimenRes
        public static final int abcDialogFixedHeightMinor = R.dimen.abc_dialog_fixed_height_minor;

        @DimenRes
        public static final int abcDialogFixedWidthMajor = R.dimen.abc_dialog_fixed_width_major;

        @DimenRes
        public static final int abcDialogFixedWidthMinor = R.dimen.abc_dialog_fixed_width_minor;

        @DimenRes
        public static final int abcDialogListPaddingBottomNoButtons = R.dimen.abc_dialog_list_padding_bottom_no_buttons;

        @DimenRes
        public static final int abcDialogListPaddingTopNoTitle = R.dimen.abc_dialog_list_padding_top_no_title;

        @DimenRes
        public static final int abcDialogMinWidthMajor = R.dimen.abc_dialog_min_width_major;

        @DimenRes
        public static final int abcTextSizeDisplay1Material = R.dimen.abc_text_size_display_1_material;

        @DimenRes
        public static final int abcTextSizeDisplay2Material = R.dimen.abc_text_size_display_2_material;

        @DimenRes
        public static final int abcTextSizeDisplay3Material = R.dimen.abc_text_size_display_3_material;

        @DimenRes
        public static final int abcTextSizeDisplay4Material = R.dimen.abc_text_size_display_4_material;

        @DimenRes
        public static final int abcTextSizeHeadlineMaterial = R.dimen.abc_text_size_headline_material;

        @DimenRes
        public static final int abcTextSizeLargeMaterial = R.dimen.abc_text_size_large_material;

        @DimenRes
        public static final int abcTextSizeMediumMaterial = R.dimen.abc_text_size_medium_material;

        @DimenRes
        public static final int abcTextSizeMenuHeaderMaterial = R.dimen.abc_text_size_menu_header_material;

        /**
         * This is the only field here that is neither final nor a dimension id. It is a mutable
         * static reference that stays null until something assigns it. Code that walks the int
         * fields of this class by reflection must skip it. It sits out of alphabetical order, and
         * that placement carries no meaning for the ids around it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        @DimenRes
        public static final int abcTextSizeMenuMaterial = R.dimen.abc_text_size_menu_material;

        @DimenRes
        public static final int abcTextSizeSmallMaterial = R.dimen.abc_text_size_small_material;

        @DimenRes
        public static final int abcTextSizeSubheadMaterial = R.dimen.abc_text_size_subhead_material;

        @DimenRes
        public static final int abcTextSizeSubtitleMaterialToolbar = R.dimen.abc_text_size_subtitle_material_toolbar;

        @DimenRes
        public static final int abcTextSizeTitleMaterial = R.dimen.abc_text_size_title_material;

        @DimenRes
        public static final int abcTextSizeTitleMaterialToolbar = R.dimen.abc_text_size_title_material_toolbar;

        @DimenRes
        public static final int actionSheetCancelTextSize = R.dimen.action_sheet_cancel_text_size;

        @DimenRes
        public static final int actionSheetItemLrPadding = R.dimen.action_sheet_item_lr_padding;

        @DimenRes
        public static final int actionSheetItemTbPadding = R.dimen.action_sheet_item_tb_padding;

        @DimenRes
        public static final int actionSheetItemTextSize = R.dimen.action_sheet_item_text_size;

        @DimenRes
        public static final int actionSheetTextSize = R.dimen.action_sheet_text_size;

        @DimenRes
        public static final int actionbarSize = R.dimen.actionbar_size;

        @DimenRes
        public static final int activityHorizontalMargin = R.dimen.activity_horizontal_margin;

        @DimenRes
        public static final int activityVerticalMargin = R.dimen.activity_vertical_margin;

        @DimenRes
        public static final int billcheckDefaultMargin = R.dimen.billcheck_default_margin;

        @DimenRes
        public static final int billcheckDrawablePadding = R.dimen.billcheck_drawable_padding;

        @DimenRes
        public static final int billcheckListChildNameSize = R.dimen.billcheck_list_child_name_size;

        @DimenRes
        public static final int billcheckListDateSize = R.dimen.billcheck_list_date_size;

        @DimenRes
        public static final int billcheckListSumRightMargin = R.dimen.billcheck_list_sum_right_margin;

        @DimenRes
        public static final int billcheckListSumSize = R.dimen.billcheck_list_sum_size;

        @DimenRes
        public static final int bottomHeight = R.dimen.bottom_height;

        @DimenRes
        public static final int bottomSize = R.dimen.bottom_size;

        @DimenRes
        public static final int bottomTextBtnSize = R.dimen.bottom_text_btn_size;

        @DimenRes
        public static final int btnTextSize = R.dimen.btn_text_size;

        @DimenRes
        public static final int bulletinBgSize = R.dimen.bulletin_bg_size;

        @DimenRes
        public static final int bulletinContentSize = R.dimen.bulletin_content_size;

        @DimenRes
        public static final int busyNoticeMargin = R.dimen.busy_notice_margin;

        /**
         * The resource itself is named in camelCase, so the alias is the same string as the R
         * field.
         */
        @DimenRes
        public static final int cameraButtonRingWidth = R.dimen.cameraButtonRingWidth;

        @DimenRes
        public static final int cardItemHeightSize = R.dimen.card_item_height_size;

        @DimenRes
        public static final int cardItemImgSize = R.dimen.card_item_img_size;

        @DimenRes
        public static final int cardItemImgStrangeSize = R.dimen.card_item_img_strange_size;

        @DimenRes
        public static final int cardItemPopHalfMargin = R.dimen.card_item_pop_half_margin;

        @DimenRes
        public static final int cardItemPopMargin = R.dimen.card_item_pop_margin;

        @DimenRes
        public static final int cardItemPopTextSize = R.dimen.card_item_pop_text_size;

        @DimenRes
        public static final int cardItemStrangeBgPadding = R.dimen.card_item_strange_bg_padding;

        @DimenRes
        public static final int cardItemStrangeLabelSize = R.dimen.card_item_strange_label_size;

        @DimenRes
        public static final int cardItemTitlePadding = R.dimen.card_item_title_padding;

        /**
         * The cardview_ resources come from the CardView support library and are read through the
         * same merged R class as the app's own dimensions.
         */
        @DimenRes
        public static final int cardviewCompatInsetShadow = R.dimen.cardview_compat_inset_shadow;

        @DimenRes
        public static final int cardviewDefaultElevation = R.dimen.cardview_default_elevation;

        @DimenRes
        public static final int cardviewDefaultRadius = R.dimen.cardview_default_radius;

        @DimenRes
        public static final int clawVoiceBtnSize = R.dimen.claw_voice_btn_size;

        @DimenRes
        public static final int clawVoiceHudGap = R.dimen.claw_voice_hud_gap;

        @DimenRes
        public static final int clawVoiceHudIconSize = R.dimen.claw_voice_hud_icon_size;

        @DimenRes
        public static final int clawVoiceHudPadding = R.dimen.claw_voice_hud_padding;

        @DimenRes
        public static final int clawVoiceHudRadius = R.dimen.claw_voice_hud_radius;

        @DimenRes
        public static final int clawVoiceHudSize = R.dimen.claw_voice_hud_size;

        @DimenRes
        public static final int clawVoiceHudTextSize = R.dimen.claw_voice_hud_text_size;

        @DimenRes
        public static final int commonActionBarHeight = R.dimen.common_action_bar_height;

        @DimenRes
        public static final int commonuiActionBarLlSearchBoxH = R.dimen.commonui_action_bar_ll_search_box_h;

        @DimenRes
        public static final int commonuiActionBarSize = R.dimen.commonui_action_bar_size;

        @DimenRes
        public static final int commonuiAlphabetViewAlphabetPadding = R.dimen.commonui_alphabet_view_alphabet_padding;

        @DimenRes
        public static final int commonuiAlphabetViewPathRadius = R.dimen.commonui_alphabet_view_path_radius;

        @DimenRes
        public static final int commonuiAlphabetViewTextSize = R.dimen.commonui_alphabet_view_text_size;

        @DimenRes
        public static final int commonuiBottomsheetsImageMarginTop = R.dimen.commonui_bottomsheets_image_margin_top;

        @DimenRes
        public static final int commonuiBottomsheetsImageWidth = R.dimen.commonui_bottomsheets_image_width;

        @DimenRes
        public static final int commonuiBottomsheetsListitemImageHeight = R.dimen.commonui_bottomsheets_listitem_image_height;

        @DimenRes
        public static final int commonuiBottomsheetsListitemTextSize = R.dimen.commonui_bottomsheets_listitem_text_size;

        @DimenRes
        public static final int commonuiBottomsheetsListitemTitlePaddingleft = R.dimen.commonui_bottomsheets_listitem_title_paddingleft;

        @DimenRes
        public static final int commonuiBottomsheetsListitemTitleSize = R.dimen.commonui_bottomsheets_listitem_title_size;

        @DimenRes
        public static final int commonuiBottomsheetsRecycleviewMarginbottom = R.dimen.commonui_bottomsheets_recycleview_marginbottom;

        @DimenRes
        public static final int commonuiBottomsheetsRecycleviewVerticalspacing = R.dimen.commonui_bottomsheets_recycleview_verticalspacing;

        @DimenRes
        public static final int commonuiBottomsheetsTextPaddingTop = R.dimen.commonui_bottomsheets_text_padding_top;

        @DimenRes
        public static final int commonuiBottomsheetsTextSize = R.dimen.commonui_bottomsheets_text_size;

        @DimenRes
        public static final int commonuiBottomsheetsTitleHeight = R.dimen.commonui_bottomsheets_title_height;

        @DimenRes
        public static final int commonuiBottomsheetsTitleTextSize = R.dimen.commonui_bottomsheets_title_text_size;

        @DimenRes
        public static final int commonuiEdittextAnonymousMargin = R.dimen.commonui_edittext_anonymous_margin;

        @DimenRes
        public static final int commonuiEdittextClearIconSize = R.dimen.commonui_edittext_clear_icon_size;

        @DimenRes
        public static final int commonuiEdittextHeight = R.dimen.commonui_edittext_height;

        @DimenRes
        public static final int commonuiEdittextOutsidePaddingRight = R.dimen.commonui_edittext_outside_padding_right;

        @DimenRes
        public static final int commonuiEdittextOutsidePaddingTop = R.dimen.commonui_edittext_outside_padding_top;

        @DimenRes
        public static final int commonuiEdittextPaddingLeft = R.dimen.commonui_edittext_padding_left;

        @DimenRes
        public static final int commonuiEdittextPaddingRight = R.dimen.commonui_edittext_padding_right;

        @DimenRes
        public static final int commonuiEdittextPayHintPaddingTop = R.dimen.commonui_edittext_pay_hint_padding_top;

        @DimenRes
        public static final int commonuiEdittextPayHintTextSize = R.dimen.commonui_edittext_pay_hint_text_size;

        @DimenRes
        public static final int commonuiEdittextPayPaddingRight = R.dimen.commonui_edittext_pay_padding_right;

        @DimenRes
        public static final int commonuiEdittextPayPaddingTop = R.dimen.commonui_edittext_pay_padding_top;

        @DimenRes
        public static final int commonuiEdittextPayTextSize = R.dimen.commonui_edittext_pay_text_size;

        @DimenRes
        public static final int commonuiEdittextRightHintTextsize = R.dimen.commonui_edittext_right_hint_textsize;

        @DimenRes
        public static final int commonuiEdittextRightTextsize = R.dimen.commonui_edittext_right_textsize;

        @DimenRes
        public static final int commonuiEdittextTextsize = R.dimen.commonui_edittext_textsize;

        @DimenRes
        public static final int commonuiEdittextWidth = R.dimen.commonui_edittext_width;

        @DimenRes
        public static final int commonuiListselectorItemHeight = R.dimen.commonui_listselector_item_height;

        @DimenRes
        public static final int commonuiMenuViewContentPadding = R.dimen.commonui_menu_view_content_padding;

        @DimenRes
        public static final int commonuiMenuViewLineSpacing = R.dimen.commonui_menu_view_line_spacing;

        @DimenRes
        public static final int commonuiMenuViewPricePadding = R.dimen.commonui_menu_view_price_padding;

        @DimenRes
        public static final int commonuiMenuViewSepPadding = R.dimen.commonui_menu_view_sep_padding;

        @DimenRes
        public static final int commonuiMenuViewTextSize = R.dimen.commonui_menu_view_text_size;

        @DimenRes
        public static final int commonuiMenuViewTitlePadding = R.dimen.commonui_menu_view_title_padding;

        @DimenRes
        public static final int commonuiRangeSeekBarTitleTextSize = R.dimen.commonui_range_seek_bar_title_text_size;

        @DimenRes
        public static final int commonuiRangeSeekBarTitleTopPadding = R.dimen.commonui_range_seek_bar_title_top_padding;

        @DimenRes
        public static final int commonuiTabHeight = R.dimen.commonui_tab_height;

        @DimenRes
        public static final int commonuiTabIndicatorHeight = R.dimen.commonui_tab_indicator_height;

        @DimenRes
        public static final int commonuiTabTextSize = R.dimen.commonui_tab_text_size;

        @DimenRes
        public static final int commonuiTabWidth = R.dimen.commonui_tab_width;

        /**
         * The ordering is lexical, not numeric, so H10 to H12 come before H2. A new level such as
         * H13 belongs after H12, not after H9.
         */
        @DimenRes
        public static final int commonuiTextSizeH1 = R.dimen.commonui_text_size_h1;

        @DimenRes
        public static final int commonuiTextSizeH10 = R.dimen.commonui_text_size_h10;

        @DimenRes
        public static final int commonuiTextSizeH11 = R.dimen.commonui_text_size_h11;

        @DimenRes
        public static final int commonuiTextSizeH12 = R.dimen.commonui_text_size_h12;

        @DimenRes
        public static final int commonuiTextSizeH2 = R.dimen.commonui_text_size_h2;

        @DimenRes
        public static final int commonuiTextSizeH3 = R.dimen.commonui_text_size_h3;

        @DimenRes
        public static final int commonuiTextSizeH4 = R.dimen.commonui_text_size_h4;

        @DimenRes
        public static final int commonuiTextSizeH5 = R.dimen.commonui_text_size_h5;

        @DimenRes
        public static final int commonuiTextSizeH6 = R.dimen.commonui_text_size_h6;

        @DimenRes
        public static final int commonuiTextSizeH7 = R.dimen.commonui_text_size_h7;

        @DimenRes
        public static final int commonuiTextSizeH8 = R.dimen.commonui_text_size_h8;

        @DimenRes
        public static final int commonuiTextSizeH9 = R.dimen.commonui_text_size_h9;

        @DimenRes
        public static final int commonuiUserGrowthViewDrawablePadding = R.dimen.commonui_user_growth_view_drawable_padding;

        @DimenRes
        public static final int commonuiUserGrowthViewIndicatorPadding = R.dimen.commonui_user_growth_view_indicator_padding;

        /**
         * The default_ group mixes several widget families. Only the resource name ties each alias
         * to its use, so renaming either side breaks the link.
         */
        @DimenRes
        public static final int defaultCircleIndicatorStrokeWidth = R.dimen.default_circle_indicator_stroke_width;

        @DimenRes
        public static final int defaultColumnPadding = R.dimen.default_column_padding;

        @DimenRes
        public static final int defaultMarginSize = R.dimen.default_margin_size;

        @DimenRes
        public static final int defaultRangeseekbarLineHeight = R.dimen.default_rangeseekbar_line_height;

        @DimenRes
        public static final int defaultRangeseekbarTextSize = R.dimen.default_rangeseekbar_text_size;

        @DimenRes
        public static final int defaultRowPadding = R.dimen.default_row_padding;

        @DimenRes
        public static final int defaultUiHeight = R.dimen.default_ui_height;

        @DimenRes
        public static final int defaultUiMargin = R.dimen.default_ui_margin;

        @DimenRes
        public static final int defaultUiMarginGreat = R.dimen.default_ui_margin_great;

        @DimenRes
        public static final int defaultUiMarginHuge = R.dimen.default_ui_margin_huge;

        @DimenRes
        public static final int defaultUiMarginLarge = R.dimen.default_ui_margin_large;

        @DimenRes
        public static final int defaultUiMarginLargeL = R.dimen.default_ui_margin_large_l;

        @DimenRes
        public static final int defaultUiMarginMedium = R.dimen.default_ui_margin_medium;

        @DimenRes
        public static final int defaultUiMarginMediumS = R.dimen.default_ui_margin_medium_s;

        @DimenRes
        public static final int defaultUiMarginMediumSmall = R.dimen.default_ui_margin_medium_small;

        @DimenRes
        public static final int defaultUiMarginMicro = R.dimen.default_ui_margin_micro;

        @DimenRes
        public static final int defaultUiMarginSmall = R.dimen.default_ui_margin_small;

        @DimenRes
        public static final int defaultUiMarginTop = R.dimen.default_ui_margin_top;

        /**
         * The design_ resources come from the Design support library. Their values can change when
         * that library changes, not only when the app's own resource files change.
         */
        @DimenRes
        public static final int designAppbarElevation = R.dimen.design_appbar_elevation;

        @DimenRes
        public static final int designBottomNavigationActiveItemMaxWidth = R.dimen.design_bottom_navigation_active_item_max_width;

        @DimenRes
        public static final int designBottomNavigationActiveTextSize = R.dimen.design_bottom_navigation_active_text_size;

        @DimenRes
        public static final int designBottomNavigationElevation = R.dimen.design_bottom_navigation_elevation;

        @DimenRes
        public static final int designBottomNavigationHeight = R.dimen.design_bottom_navigation_height;

        @DimenRes
        public static final int designBottomNavigationItemMaxWidth = R.dimen.design_bottom_navigation_item_max_width;

        @DimenRes
        public static final int designBottomNavigationItemMinWidth = R.dimen.design_bottom_navigation_item_min_width;

        @DimenRes
        public static final int designBottomNavigationMargin = R.dimen.design_bottom_navigation_margin;

        /**
         * Resource names must be valid Java identifiers, so a name that starts with a digit
         * carries a leading underscore in R. The alias replaces that underscore with the prefix
         * dimen so that the field name stays readable.
         */
        @DimenRes
        public static final int dimen10dp = R.dimen._10dp;

        /**
         * This is a separate resource from dimen10dp. The two ids are distinct even if the numbers
         * in their names match, so they can't be swapped for each other.
         */
        @DimenRes
        public static final int dimen10sp = R.dimen._10sp;

        /**
         * This is sorted after dimen10sp by its alias, not by its resource name. Adding a new
         * underscore-prefixed resource here needs the same alias rule as the entries above.
         */
        @DimenRes
        public static final int dimen100Dp = R.dimen._100dp;

        /**
         * Unlike the three entries above, this one uses the prefix size, and the underscore inside
         * the name is kept. Callers must use this exact alias, because the dimen prefix pattern
         * does not apply to it.
         */
        @DimenRes
        public static final int size10_5Dp = R.dimen._10_5dp;

    }

}
