package com.sankuai.wme.decoration;
import android.support.annotation.DimenRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Gathers dimension resource ids from the app's generated R class under one name, so code in this
 * package refers to DecorationResources.DimenIds rather than importing R directly. The class is
 * final, so it cannot be subclassed. Each field only repeats an id. Changing a size in the XML
 * resources needs no edit here. Renaming or deleting a resource breaks compilation of this file
 * until its line is updated.
 */
public final class DecorationResources {
    public static final class DimenIds {
        /**
         * Resource field names in R cannot start with a digit, so the referenced name carries a
         * leading underscore. This field keeps the digits and underscore in its own name, while
         * other entries spell the same pattern with "Point" or "Dp".
         */
        @DimenRes
        public static final int dimen10_5dp = R.dimen._10_5dp;
        @DimenRes
        public static final int dimenCommonuiActionBarSize = R.dimen.commonui_action_bar_size;
        @DimenRes
        public static final int dimenCommonuiAlphabetViewAlphabetPadding = R.dimen.commonui_alphabet_view_alphabet_padding;
        @DimenRes
        public static final int dimenCommonuiAlphabetViewPathRadius = R.dimen.commonui_alphabet_view_path_radius;
        @DimenRes
        public static final int dimenCommonuiAlphabetViewTextSize = R.dimen.commonui_alphabet_view_text_size;
        @DimenRes
        public static final int dimenCommonuiBottomsheetsImageMarginTop = R.dimen.commonui_bottomsheets_image_margin_top;
        @DimenRes
        public static final int dimenCommonuiBottomsheetsImageWidth = R.dimen.commonui_bottomsheets_image_width;
        @DimenRes
        public static final int dimenCommonuiBottomsheetsListitemImageHeight = R.dimen.commonui_bottomsheets_listitem_image_height;
        @DimenRes
        public static final int dimenCommonuiBottomsheetsListitemTextSize = R.dimen.commonui_bottomsheets_listitem_text_size;
        @DimenRes
        public static final int dimenCommonuiBottomsheetsListitemTitlePaddingleft = R.dimen.commonui_bottomsheets_listitem_title_paddingleft;
        @DimenRes
        public static final int dimenCommonuiBottomsheetsListitemTitleSize = R.dimen.commonui_bottomsheets_listitem_title_size;
        @DimenRes
        public static final int dimenCommonuiBottomsheetsRecycleviewMarginbottom = R.dimen.commonui_bottomsheets_recycleview_marginbottom;
        @DimenRes
        public static final int dimenCommonuiBottomsheetsRecycleviewVerticalspacing = R.dimen.commonui_bottomsheets_recycleview_verticalspacing;
        @DimenRes
        public static final int dimenCommonuiBottomsheetsTextPaddingTop = R.dimen.commonui_bottomsheets_text_padding_top;
        @DimenRes
        public static final int dimenCommonuiBottomsheetsTextSize = R.dimen.commonui_bottomsheets_text_size;
        @DimenRes
        public static final int dimenCommonuiBottomsheetsTitleHeight = R.dimen.commonui_bottomsheets_title_height;
        @DimenRes
        public static final int dimenCommonuiBottomsheetsTitleTextSize = R.dimen.commonui_bottomsheets_title_text_size;
        @DimenRes
        public static final int dimenCommonuiEdittextAnonymousMargin = R.dimen.commonui_edittext_anonymous_margin;
        @DimenRes
        public static final int dimenCommonuiEdittextClearIconSize = R.dimen.commonui_edittext_clear_icon_size;
        @DimenRes
        public static final int dimenCommonuiEdittextHeight = R.dimen.commonui_edittext_height;
        @DimenRes
        public static final int dimenCommonuiEdittextOutsidePaddingRight = R.dimen.commonui_edittext_outside_padding_right;
        @DimenRes
        public static final int dimenCommonuiEdittextOutsidePaddingTop = R.dimen.commonui_edittext_outside_padding_top;
        /**
         * This constant and dimen10_5dp point at different resources, _10dp and _10_5dp. The names
         * differ only in the middle part, so check which one a caller means before swapping them.
         */
        @DimenRes
        public static final int dimen10Dp = R.dimen._10dp;
        @DimenRes
        public static final int dimenDefaultCircleIndicatorStrokeWidth = R.dimen.default_circle_indicator_stroke_width;
        @DimenRes
        public static final int dimenDefaultColumnPadding = R.dimen.default_column_padding;
        @DimenRes
        public static final int dimenDefaultMarginSize = R.dimen.default_margin_size;
        @DimenRes
        public static final int dimenDefaultRangeseekbarLineHeight = R.dimen.default_rangeseekbar_line_height;
        @DimenRes
        public static final int dimenDefaultRangeseekbarTextSize = R.dimen.default_rangeseekbar_text_size;
        @DimenRes
        public static final int dimenDefaultRowPadding = R.dimen.default_row_padding;
        @DimenRes
        public static final int dimenDefaultUiHeight = R.dimen.default_ui_height;
        @DimenRes
        public static final int dimenDefaultUiMargin = R.dimen.default_ui_margin;
        @DimenRes
        public static final int dimenDefaultUiMarginGreat = R.dimen.default_ui_margin_great;
        @DimenRes
        public static final int dimenDefaultUiMarginHuge = R.dimen.default_ui_margin_huge;
        @DimenRes
        public static final int dimenDefaultUiMarginLarge = R.dimen.default_ui_margin_large;
        @DimenRes
        public static final int dimenDefaultUiMarginLargeL = R.dimen.default_ui_margin_large_l;
        @DimenRes
        public static final int dimenDefaultUiMarginMedium = R.dimen.default_ui_margin_medium;
        @DimenRes
        public static final int dimenDefaultUiMarginMediumS = R.dimen.default_ui_margin_medium_s;
        @DimenRes
        public static final int dimenDefaultUiMarginMediumSmall = R.dimen.default_ui_margin_medium_small;
        @DimenRes
        public static final int dimenDefaultUiMarginMicro = R.dimen.default_ui_margin_micro;
        @DimenRes
        public static final int dimenDefaultUiMarginSmall = R.dimen.default_ui_margin_small;
        @DimenRes
        public static final int dimenDefaultUiMarginTop = R.dimen.default_ui_margin_top;
        @DimenRes
        public static final int dimenDesignAppbarElevation = R.dimen.design_appbar_elevation;
        @DimenRes
        public static final int dimenDesignBottomNavigationActiveItemMaxWidth = R.dimen.design_bottom_navigation_active_item_max_width;
        @DimenRes
        public static final int dimenDesignBottomNavigationActiveTextSize = R.dimen.design_bottom_navigation_active_text_size;
        @DimenRes
        public static final int dimenDesignBottomNavigationElevation = R.dimen.design_bottom_navigation_elevation;
        @DimenRes
        public static final int dimenDesignBottomNavigationHeight = R.dimen.design_bottom_navigation_height;
        @DimenRes
        public static final int dimenDesignBottomNavigationItemMaxWidth = R.dimen.design_bottom_navigation_item_max_width;
        @DimenRes
        public static final int dimenDesignBottomNavigationItemMinWidth = R.dimen.design_bottom_navigation_item_min_width;
        @DimenRes
        public static final int dimenDesignBottomNavigationMargin = R.dimen.design_bottom_navigation_margin;
        @DimenRes
        public static final int dimenCommonuiTextSizeH11 = R.dimen.commonui_text_size_h11;
        @DimenRes
        public static final int dimenCommonuiTextSizeH12 = R.dimen.commonui_text_size_h12;
        @DimenRes
        public static final int dimenCommonuiTextSizeH2 = R.dimen.commonui_text_size_h2;
        @DimenRes
        public static final int dimenCommonuiTextSizeH3 = R.dimen.commonui_text_size_h3;
        @DimenRes
        public static final int dimenCommonuiTextSizeH4 = R.dimen.commonui_text_size_h4;
        @DimenRes
        public static final int dimenCommonuiTextSizeH5 = R.dimen.commonui_text_size_h5;
        @DimenRes
        public static final int dimenCommonuiTextSizeH6 = R.dimen.commonui_text_size_h6;
        @DimenRes
        public static final int dimenCommonuiTextSizeH7 = R.dimen.commonui_text_size_h7;
        @DimenRes
        public static final int dimenCommonuiTextSizeH8 = R.dimen.commonui_text_size_h8;
        @DimenRes
        public static final int dimenCommonuiTextSizeH9 = R.dimen.commonui_text_size_h9;
        @DimenRes
        public static final int dimenCommonuiUserGrowthViewDrawablePadding = R.dimen.commonui_user_growth_view_drawable_padding;
        @DimenRes
        public static final int dimenCommonuiUserGrowthViewIndicatorPadding = R.dimen.commonui_user_growth_view_indicator_padding;
        @DimenRes
        public static final int dimenCommonuiUserGrowthViewProgressDrawablePadding = R.dimen.commonui_user_growth_view_progress_drawable_padding;
        @DimenRes
        public static final int dimenCommonuiUserGrowthViewTextSize = R.dimen.commonui_user_growth_view_text_size;
        @DimenRes
        public static final int dimenCompatButtonInsetHorizontalMaterial = R.dimen.compat_button_inset_horizontal_material;
        @DimenRes
        public static final int dimenCompatButtonInsetVerticalMaterial = R.dimen.compat_button_inset_vertical_material;
        @DimenRes
        public static final int dimenCompatButtonPaddingHorizontalMaterial = R.dimen.compat_button_padding_horizontal_material;
        @DimenRes
        public static final int dimenCompatButtonPaddingVerticalMaterial = R.dimen.compat_button_padding_vertical_material;
        @DimenRes
        public static final int dimenCompatControlCornerMaterial = R.dimen.compat_control_corner_material;
        @DimenRes
        public static final int dimenCropDefaultCropFrameStokeWidth = R.dimen.crop_default_crop_frame_stoke_width;
        @DimenRes
        public static final int dimenCropDefaultCropGridStokeWidth = R.dimen.crop_default_crop_grid_stoke_width;
        @DimenRes
        public static final int dimenCropDefaultCropLogoSize = R.dimen.crop_default_crop_logo_size;
        @DimenRes
        public static final int dimenCropDefaultCropRectCornerTouchAreaLineLength = R.dimen.crop_default_crop_rect_corner_touch_area_line_length;
        @DimenRes
        public static final int dimenCropDefaultCropRectCornerTouchThreshold = R.dimen.crop_default_crop_rect_corner_touch_threshold;
        @DimenRes
        public static final int dimenDebugTextSize = R.dimen.debug_text_size;
        @DimenRes
        public static final int dimenDefaultCircleIndicatorRadius = R.dimen.default_circle_indicator_radius;
        /**
         * This constant points at _10sp, which is a separate resource from _10dp even though the
         * two names share the number. Passing one where the other was meant compiles without
         * complaint, because both are plain int ids.
         */
        @DimenRes
        public static final int dimen10sp = R.dimen._10sp;
        @DimenRes
        public static final int dimenDesignTabMaxWidth = R.dimen.design_tab_max_width;
        @DimenRes
        public static final int dimenDesignTabScrollableMinWidth = R.dimen.design_tab_scrollable_min_width;
        @DimenRes
        public static final int dimenDesignTabTextSize = R.dimen.design_tab_text_size;
        @DimenRes
        public static final int dimenDesignTabTextSize2line = R.dimen.design_tab_text_size_2line;
        @DimenRes
        public static final int dimenDisabledAlphaMaterialDark = R.dimen.disabled_alpha_material_dark;
        @DimenRes
        public static final int dimenDisabledAlphaMaterialLight = R.dimen.disabled_alpha_material_light;
        /**
         * This holds the id of the dp_0 resource, not the number zero. Passing it directly to a
         * setter that takes a size in pixels compiles without error. The view then receives the
         * id's integer value as a size instead of the resource's value.
         */
        @DimenRes
        public static final int dimenDp0 = R.dimen.dp_0;
        /**
         * "Point5" in this name stands for the "_5" part of dp_0_5. When this resource is read
         * with getDimensionPixelSize, any non-zero value comes back as at least one pixel. Reading
         * it with getDimension returns the unrounded float instead.
         */
        @DimenRes
        public static final int dimenDp0Point5 = R.dimen.dp_0_5;
        @DimenRes
        public static final int dimenDp1 = R.dimen.dp_1;
        @DimenRes
        public static final int dimenDp10 = R.dimen.dp_10;
        @DimenRes
        public static final int dimenDp100 = R.dimen.dp_100;
        @DimenRes
        public static final int dimenDp101 = R.dimen.dp_101;
        @DimenRes
        public static final int dimenDp102 = R.dimen.dp_102;
        @DimenRes
        public static final int dimenDp103 = R.dimen.dp_103;
        @DimenRes
        public static final int dimenDp104 = R.dimen.dp_104;
        @DimenRes
        public static final int dimenDp105 = R.dimen.dp_105;
        @DimenRes
        public static final int dimenDp106 = R.dimen.dp_106;
        @DimenRes
        public static final int dimenDp107 = R.dimen.dp_107;
        @DimenRes
        public static final int dimenDp108 = R.dimen.dp_108;
        @DimenRes
        public static final int dimenDp109 = R.dimen.dp_109;
        @DimenRes
        public static final int dimenDp11 = R.dimen.dp_11;
        @DimenRes
        public static final int dimenDp110 = R.dimen.dp_110;
        @DimenRes
        public static final int dimenDp111 = R.dimen.dp_111;
        @DimenRes
        public static final int dimenDp112 = R.dimen.dp_112;
        @DimenRes
        public static final int dimenDp113 = R.dimen.dp_113;
        @DimenRes
        public static final int dimenDp114 = R.dimen.dp_114;
        /**
         * The field names follow the resource names, so a design_ resource here is reached through
         * the app's R class like every other entry. The design_ prefix does not change how these
         * ids are resolved.
         */
        @DimenRes
        public static final int dimenDesignBottomNavigationShadowHeight = R.dimen.design_bottom_navigation_shadow_height;
        @DimenRes
        public static final int dimenDesignBottomNavigationTextSize = R.dimen.design_bottom_navigation_text_size;
        @DimenRes
        public static final int dimenDesignBottomSheetModalElevation = R.dimen.design_bottom_sheet_modal_elevation;
        @DimenRes
        public static final int dimenDesignBottomSheetPeekHeightMin = R.dimen.design_bottom_sheet_peek_height_min;
        @DimenRes
        public static final int dimenDesignFabBorderWidth = R.dimen.design_fab_border_width;
        @DimenRes
        public static final int dimenDesignFabElevation = R.dimen.design_fab_elevation;
        @DimenRes
        public static final int dimenDesignFabImageSize = R.dimen.design_fab_image_size;
        @DimenRes
        public static final int dimenDesignFabSizeMini = R.dimen.design_fab_size_mini;
        @DimenRes
        public static final int dimenDesignFabSizeNormal = R.dimen.design_fab_size_normal;
        @DimenRes
        public static final int dimenDesignFabTranslationZPressed = R.dimen.design_fab_translation_z_pressed;
        @DimenRes
        public static final int dimenDesignNavigationElevation = R.dimen.design_navigation_elevation;
        @DimenRes
        public static final int dimenDesignNavigationIconPadding = R.dimen.design_navigation_icon_padding;
        @DimenRes
        public static final int dimenDesignNavigationIconSize = R.dimen.design_navigation_icon_size;
        @DimenRes
        public static final int dimenDesignNavigationMaxWidth = R.dimen.design_navigation_max_width;
        @DimenRes
        public static final int dimenDesignNavigationPaddingBottom = R.dimen.design_navigation_padding_bottom;
        @DimenRes
        public static final int dimenDesignNavigationSeparatorVerticalPadding = R.dimen.design_navigation_separator_vertical_padding;
        @DimenRes
        public static final int dimenDesignSnackbarActionInlineMaxWidth = R.dimen.design_snackbar_action_inline_max_width;
        @DimenRes
        public static final int dimenDesignSnackbarBackgroundCornerRadius = R.dimen.design_snackbar_background_corner_radius;
        @DimenRes
        public static final int dimenDesignSnackbarElevation = R.dimen.design_snackbar_elevation;
        @DimenRes
        public static final int dimenDesignSnackbarExtraSpacingHorizontal = R.dimen.design_snackbar_extra_spacing_horizontal;
        @DimenRes
        public static final int dimenDesignSnackbarMaxWidth = R.dimen.design_snackbar_max_width;
        @DimenRes
        public static final int dimenDesignSnackbarMinWidth = R.dimen.design_snackbar_min_width;
        @DimenRes
        public static final int dimenDesignSnackbarPaddingHorizontal = R.dimen.design_snackbar_padding_horizontal;
        @DimenRes
        public static final int dimenDesignSnackbarPaddingVertical = R.dimen.design_snackbar_padding_vertical;
        @DimenRes
        public static final int dimenDesignSnackbarPaddingVertical2lines = R.dimen.design_snackbar_padding_vertical_2lines;
        @DimenRes
        public static final int dimenDesignSnackbarTextSize = R.dimen.design_snackbar_text_size;
        /**
         * This name is spelled with "Point5Dp" while dimen10_5dp keeps the underscore. Both styles
         * refer to leading-underscore resources, so search for both spellings when looking for an
         * existing entry.
         */
        @DimenRes
        public static final int dimen11Point5Dp = R.dimen._11_5dp;
        @DimenRes
        public static final int dimenDp139 = R.dimen.dp_139;
        @DimenRes
        public static final int dimenDp14 = R.dimen.dp_14;
        @DimenRes
        public static final int dimenDp140 = R.dimen.dp_140;
        @DimenRes
        public static final int dimenDp141 = R.dimen.dp_141;
        @DimenRes
        public static final int dimenDp142 = R.dimen.dp_142;
        @DimenRes
        public static final int dimenDp143 = R.dimen.dp_143;
        @DimenRes
        public static final int dimenDp144 = R.dimen.dp_144;
        @DimenRes
        public static final int dimenDp145 = R.dimen.dp_145;
        @DimenRes
        public static final int dimenDp146 = R.dimen.dp_146;
        @DimenRes
        public static final int dimenDp147 = R.dimen.dp_147;
        @DimenRes
        public static final int dimenDp148 = R.dimen.dp_148;
        @DimenRes
        public static final int dimenDp149 = R.dimen.dp_149;
        @DimenRes
        public static final int dimenDp15 = R.dimen.dp_15;
        @DimenRes
        public static final int dimenDp150 = R.dimen.dp_150;
        @DimenRes
        public static final int dimenDp151 = R.dimen.dp_151;
        @DimenRes
        public static final int dimenDp152 = R.dimen.dp_152;
        @DimenRes
        public static final int dimenDp153 = R.dimen.dp_153;
        @DimenRes
        public static final int dimenDp154 = R.dimen.dp_154;
        @DimenRes
        public static final int dimenDp155 = R.dimen.dp_155;
        @DimenRes
        public static final int dimenDp156 = R.dimen.dp_156;
        @DimenRes
        public static final int dimenDp157 = R.dimen.dp_157;
        @DimenRes
        public static final int dimenDp158 = R.dimen.dp_158;
        @DimenRes
        public static final int dimenDp159 = R.dimen.dp_159;
        @DimenRes
        public static final int dimenDp16 = R.dimen.dp_16;
        @DimenRes
        public static final int dimenDp160 = R.dimen.dp_160;
        @DimenRes
        public static final int dimenDp161 = R.dimen.dp_161;
        /**
         * Declaration order carries no meaning. The dp entries are not sorted, and callers look up
         * constants only by name, so new entries can go anywhere in this class. Adding a field
         * that repeats an existing resource name compiles as long as the Java field name differs,
         * which leaves two constants with the same id.
         */
        @DimenRes
        public static final int dimenDp115 = R.dimen.dp_115;
        @DimenRes
        public static final int dimenDp116 = R.dimen.dp_116;
        @DimenRes
        public static final int dimenDp117 = R.dimen.dp_117;
        @DimenRes
        public static final int dimenDp118 = R.dimen.dp_118;
        @DimenRes
        public static final int dimenDp119 = R.dimen.dp_119;
        @DimenRes
        public static final int dimenDp12 = R.dimen.dp_12;
        @DimenRes
        public static final int dimenDp120 = R.dimen.dp_120;
        @DimenRes
        public static final int dimenDp121 = R.dimen.dp_121;
    }
}
