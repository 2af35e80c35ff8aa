package com.sankuai.wme.wmproduct;
import android.support.annotation.DimenRes;

/**
 * Holds no logic. Each field copies a resource ID from the R class of
 * com.sankuai.meituan.meituanwaimaibusiness, so code in this package reaches those resources
 * through this one class instead of importing that R directly.
 */
public final class ResourceIds {

    /**
     * Every field here is a dimension resource ID, not a size. Turn one into pixels at runtime
     * with Resources.getDimension, getDimensionPixelSize or getDimensionPixelOffset. If the raw
     * int is passed as a pixel count, the view gets a huge, meaningless size with no error.
     */
    public static final class Dimen{
        @DimenRes
        public static final int dimen10dp= com.sankuai.meituan.meituanwaimaibusiness.R.dimen._10dp;
        @DimenRes
        public static final int dimenCommonuiUserGrowthViewProgressDrawablePadding= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.commonui_user_growth_view_progress_drawable_padding;
        @DimenRes
        public static final int dimenCommonuiUserGrowthViewTextSize= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.commonui_user_growth_view_text_size;
        @DimenRes
        public static final int dimenCompatButtonInsetHorizontalMaterial= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.compat_button_inset_horizontal_material;
        @DimenRes
        public static final int dimenCompatButtonInsetVerticalMaterial= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.compat_button_inset_vertical_material;
        @DimenRes
        public static final int dimenCompatButtonPaddingHorizontalMaterial= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.compat_button_padding_horizontal_material;
        @DimenRes
        public static final int dimenCompatButtonPaddingVerticalMaterial= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.compat_button_padding_vertical_material;
        @DimenRes
        public static final int dimenCompatControlCornerMaterial= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.compat_control_corner_material;
        @DimenRes
        public static final int dimenCropDefaultCropFrameStokeWidth= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.crop_default_crop_frame_stoke_width;
        @DimenRes
        public static final int dimenCropDefaultCropGridStokeWidth= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.crop_default_crop_grid_stoke_width;
        @DimenRes
        public static final int dimenCropDefaultCropLogoSize= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.crop_default_crop_logo_size;
        @DimenRes
        public static final int dimenCropDefaultCropRectCornerTouchAreaLineLength= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.crop_default_crop_rect_corner_touch_area_line_length;
        @DimenRes
        public static final int dimenCropDefaultCropRectCornerTouchThreshold= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.crop_default_crop_rect_corner_touch_threshold;
        @DimenRes
        public static final int dimenDebugTextSize= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.debug_text_size;
        @DimenRes
        public static final int dimenDefaultCircleIndicatorRadius= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.default_circle_indicator_radius;
        @DimenRes
        public static final int dimen10sp= com.sankuai.meituan.meituanwaimaibusiness.R.dimen._10sp;
        @DimenRes
        public static final int dimenDesignTabMaxWidth= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.design_tab_max_width;
        @DimenRes
        public static final int dimenDesignTabScrollableMinWidth= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.design_tab_scrollable_min_width;
        @DimenRes
        public static final int dimenDesignTabTextSize= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.design_tab_text_size;
        @DimenRes
        public static final int dimenDesignTabTextSize2line= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.design_tab_text_size_2line;
        @DimenRes
        public static final int dimenDisabledAlphaMaterialDark= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.disabled_alpha_material_dark;
        @DimenRes
        public static final int dimenDisabledAlphaMaterialLight= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.disabled_alpha_material_light;
        @DimenRes
        public static final int dimenDp0= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_0;
        @DimenRes
        public static final int dimenDp0Point5= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_0_5;
        @DimenRes
        public static final int dimenDp1= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_1;
        @DimenRes
        public static final int dimenDp10= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_10;
        @DimenRes
        public static final int dimenDp100= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_100;
        @DimenRes
        public static final int dimenDp101= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_101;
        @DimenRes
        public static final int dimenDp102= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_102;
        @DimenRes
        public static final int dimenDp103= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_103;
        @DimenRes
        public static final int dimenDp104= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_104;
        @DimenRes
        public static final int dimenDp105= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_105;
        @DimenRes
        public static final int dimenDp106= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_106;
        @DimenRes
        public static final int dimenDp107= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_107;
        @DimenRes
        public static final int dimenDp108= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_108;
        @DimenRes
        public static final int dimenDp109= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_109;
        @DimenRes
        public static final int dimenDp11= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_11;
        @DimenRes
        public static final int dimenDp110= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_110;
        @DimenRes
        public static final int dimenDp111= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_111;
        @DimenRes
        public static final int dimenDp112= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_112;
        @DimenRes
        public static final int dimenDp113= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_113;
        @DimenRes
        public static final int dimenDp114= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_114;
        @DimenRes
        public static final int dimenDesignBottomNavigationShadowHeight= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.design_bottom_navigation_shadow_height;
        @DimenRes
        public static final int dimenDesignBottomNavigationTextSize= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.design_bottom_navigation_text_size;
        @DimenRes
        public static final int dimenDesignBottomSheetModalElevation= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.design_bottom_sheet_modal_elevation;
        @DimenRes
        public static final int dimenDesignBottomSheetPeekHeightMin= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.design_bottom_sheet_peek_height_min;
        @DimenRes
        public static final int dimenDesignFabBorderWidth= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.design_fab_border_width;
        @DimenRes
        public static final int dimenDesignFabElevation= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.design_fab_elevation;
        @DimenRes
        public static final int dimenDesignFabImageSize= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.design_fab_image_size;
        @DimenRes
        public static final int dimenDesignFabSizeMini= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.design_fab_size_mini;
        @DimenRes
        public static final int dimenDesignFabSizeNormal= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.design_fab_size_normal;
        @DimenRes
        public static final int dimenDesignFabTranslationZPressed= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.design_fab_translation_z_pressed;
        @DimenRes
        public static final int dimenDesignNavigationElevation= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.design_navigation_elevation;
        @DimenRes
        public static final int dimenDesignNavigationIconPadding= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.design_navigation_icon_padding;
        @DimenRes
        public static final int dimenDesignNavigationIconSize= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.design_navigation_icon_size;
        @DimenRes
        public static final int dimenDesignNavigationMaxWidth= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.design_navigation_max_width;
        @DimenRes
        public static final int dimenDesignNavigationPaddingBottom= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.design_navigation_padding_bottom;
        @DimenRes
        public static final int dimenDesignNavigationSeparatorVerticalPadding= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.design_navigation_separator_vertical_padding;
        @DimenRes
        public static final int dimenDesignSnackbarActionInlineMaxWidth= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.design_snackbar_action_inline_max_width;
        @DimenRes
        public static final int dimenDesignSnackbarBackgroundCornerRadius= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.design_snackbar_background_corner_radius;
        @DimenRes
        public static final int dimenDesignSnackbarElevation= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.design_snackbar_elevation;
        @DimenRes
        public static final int dimenDesignSnackbarExtraSpacingHorizontal= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.design_snackbar_extra_spacing_horizontal;
        @DimenRes
        public static final int dimenDesignSnackbarMaxWidth= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.design_snackbar_max_width;
        @DimenRes
        public static final int dimenDesignSnackbarMinWidth= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.design_snackbar_min_width;
        @DimenRes
        public static final int dimenDesignSnackbarPaddingHorizontal= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.design_snackbar_padding_horizontal;
        @DimenRes
        public static final int dimenDesignSnackbarPaddingVertical= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.design_snackbar_padding_vertical;
        @DimenRes
        public static final int dimenDesignSnackbarPaddingVertical2lines= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.design_snackbar_padding_vertical_2lines;
        @DimenRes
        public static final int dimenDesignSnackbarTextSize= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.design_snackbar_text_size;
        @DimenRes
        public static final int dimenElevenPointFiveDp= com.sankuai.meituan.meituanwaimaibusiness.R.dimen._11_5dp;
        @DimenRes
        public static final int dimenDp139= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_139;
        @DimenRes
        public static final int dimenDp14= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_14;
        @DimenRes
        public static final int dimenDp140= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_140;
        @DimenRes
        public static final int dimenDp141= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_141;
        @DimenRes
        public static final int dimenDp142= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_142;
        @DimenRes
        public static final int dimenDp143= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_143;
        @DimenRes
        public static final int dimenDp144= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_144;
        @DimenRes
        public static final int dimenDp145= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_145;
        @DimenRes
        public static final int dimenDp146= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_146;
        @DimenRes
        public static final int dimenDp147= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_147;
        @DimenRes
        public static final int dimenDp148= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_148;
        @DimenRes
        public static final int dimenDp149= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_149;
        @DimenRes
        public static final int dimenDp15= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_15;
        @DimenRes
        public static final int dimenDp150= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_150;
        @DimenRes
        public static final int dimenDp151= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_151;
        @DimenRes
        public static final int dimenDp152= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_152;
        @DimenRes
        public static final int dimenDp153= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_153;
        @DimenRes
        public static final int dimenDp154= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_154;
        @DimenRes
        public static final int dimenDp155= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_155;
        @DimenRes
        public static final int dimenDp156= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_156;
        @DimenRes
        public static final int dimenDp157= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_157;
        @DimenRes
        public static final int dimenDp158= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_158;
        @DimenRes
        public static final int dimenDp159= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_159;
        @DimenRes
        public static final int dimenDp16= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_16;
        @DimenRes
        public static final int dimenDp160= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_160;
        @DimenRes
        public static final int dimenDp161= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_161;
        @DimenRes
        public static final int dimenDp115= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_115;
        @DimenRes
        public static final int dimenDp116= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_116;
        @DimenRes
        public static final int dimenDp117= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_117;
        @DimenRes
        public static final int dimenDp118= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_118;
        @DimenRes
        public static final int dimenDp119= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_119;
        @DimenRes
        public static final int dimenDp12= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_12;
        @DimenRes
        public static final int dimenDp120= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_120;
        @DimenRes
        public static final int dimenDp121= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_121;
        @DimenRes
        public static final int dimenDp122= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_122;
        @DimenRes
        public static final int dimenDp123= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_123;
        @DimenRes
        public static final int dimenDp124= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_124;
        @DimenRes
        public static final int dimenDp125= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_125;
        @DimenRes
        public static final int dimenDp126= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_126;
        @DimenRes
        public static final int dimenDp127= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_127;
        @DimenRes
        public static final int dimenDp128= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_128;
        @DimenRes
        public static final int dimenDp129= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_129;
        @DimenRes
        public static final int dimenDp13= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_13;
        @DimenRes
        public static final int dimenDp130= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_130;
        @DimenRes
        public static final int dimenDp131= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_131;
        @DimenRes
        public static final int dimenDp132= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_132;
        @DimenRes
        public static final int dimenDp133= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_133;
        @DimenRes
        public static final int dimenDp134= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_134;
        @DimenRes
        public static final int dimenDp135= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_135;
        @DimenRes
        public static final int dimenDp136= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_136;
        @DimenRes
        public static final int dimenDp137= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_137;
        @DimenRes
        public static final int dimenDp138= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_138;
        @DimenRes
        public static final int dimenElevenDp= com.sankuai.meituan.meituanwaimaibusiness.R.dimen._11dp;
        @DimenRes
        public static final int dimenDp186= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_186;
        @DimenRes
        public static final int dimenDp187= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_187;
        @DimenRes
        public static final int dimenDp188= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_188;
        @DimenRes
        public static final int dimenDp189= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_189;
        @DimenRes
        public static final int dimenDp19= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_19;
        @DimenRes
        public static final int dimenDp190= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_190;
        @DimenRes
        public static final int dimenDp191= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_191;
        @DimenRes
        public static final int dimenDp192= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_192;
        @DimenRes
        public static final int dimenDp193= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_193;
        @DimenRes
        public static final int dimenDp194= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_194;
        @DimenRes
        public static final int dimenDp195= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_195;
        @DimenRes
        public static final int dimenDp196= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_196;
        @DimenRes
        public static final int dimenDp197= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_197;
        @DimenRes
        public static final int dimenDp198= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_198;
        @DimenRes
        public static final int dimenDp199= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_199;
        @DimenRes
        public static final int dimenDp2= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_2;
        @DimenRes
        public static final int dimenDp20= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_20;
        @DimenRes
        public static final int dimenDp200= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_200;
        @DimenRes
        public static final int dimenDp201= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_201;
        @DimenRes
        public static final int dimenDp202= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_202;
        @DimenRes
        public static final int dimenDp203= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_203;
        @DimenRes
        public static final int dimenDp204= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_204;
        @DimenRes
        public static final int dimenDp205= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_205;
        @DimenRes
        public static final int dimenDp206= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_206;
        @DimenRes
        public static final int dimenDp207= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_207;
        @DimenRes
        public static final int dimenDp208= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_208;
        @DimenRes
        public static final int dimenDp162= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_162;
        @DimenRes
        public static final int dimenDp163= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_163;
        @DimenRes
        public static final int dimenDp164= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_164;
        @DimenRes
        public static final int dimenDp165= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_165;
        @DimenRes
        public static final int dimenDp166= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_166;
        @DimenRes
        public static final int dimenDp167= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_167;
        @DimenRes
        public static final int dimenDp168= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_168;
        @DimenRes
        public static final int dimenDp169= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_169;
        @DimenRes
        public static final int dimenDp17= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_17;
        @DimenRes
        public static final int dimenDp170= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_170;
        @DimenRes
        public static final int dimenDp171= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_171;
        @DimenRes
        public static final int dimenDp172= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_172;
        @DimenRes
        public static final int dimenDp173= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_173;
        @DimenRes
        public static final int dimenDp174= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_174;
        @DimenRes
        public static final int dimenDp175= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_175;
        @DimenRes
        public static final int dimenDp176= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_176;
        @DimenRes
        public static final int dimenDp177= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_177;
        @DimenRes
        public static final int dimenDp178= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_178;
        @DimenRes
        public static final int dimenDp179= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_179;
        @DimenRes
        public static final int dimenDp18= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_18;
        @DimenRes
        public static final int dimenDp180= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_180;
        @DimenRes
        public static final int dimenDp181= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_181;
        @DimenRes
        public static final int dimenDp182= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_182;
        @DimenRes
        public static final int dimenDp183= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_183;
        @DimenRes
        public static final int dimenDp184= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_184;
        @DimenRes
        public static final int dimenDp185= com.sankuai.meituan.meituanwaimaibusiness.R.dimen.dp_185;
        @DimenRes
        public static final int dimenElevenSp= com.sankuai.meituan.meituanwaimaibusiness.R.dimen._11sp;
    }
}
