package com.sankuai.wme.decoration;
import android.support.annotation.DimenRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds dimension resource ids, not sizes. Each value is an index into the app's resources and
 * must be turned into pixels through Resources, such as getDimensionPixelSize, with the right
 * Context. Using the int directly as a size gives a meaningless number. Resource ids are assigned
 * at build time and can change between builds, so never persist them or compare them across app
 * versions.
 */
public final class DecorationResources {

    /**
     * All fields are copied from R.dimen in the app package. A field name only echoes its resource
     * name and says nothing about the resolved value. For example, dpMinus1 and dp_5 get whatever
     * the resource files define, for the current configuration. Naming styles are mixed (dpMinus1,
     * dp_5, ds2, fabMargin, empty_text_size) because each follows its own resource. Keep that
     * mapping one-to-one when adding entries, so a search for the resource name finds its
     * constant.
     */
    public static final class DimenIds {
        @DimenRes
        public static final int dpMinus1 = R.dimen.dp_minus_1;
        @DimenRes
        public static final int dpMinus2 = R.dimen.dp_minus_2;
        @DimenRes
        public static final int dpMinus3 = R.dimen.dp_minus_3;
        @DimenRes
        public static final int dpMinus4 = R.dimen.dp_minus_4;
        @DimenRes
        public static final int dpMinus5 = R.dimen.dp_minus_5;
        @DimenRes
        public static final int dpMinus6 = R.dimen.dp_minus_6;
        @DimenRes
        public static final int dpMinus7 = R.dimen.dp_minus_7;
        @DimenRes
        public static final int dpMinus8 = R.dimen.dp_minus_8;
        @DimenRes
        public static final int dpMinus9 = R.dimen.dp_minus_9;
        @DimenRes
        public static final int dpMinus10 = R.dimen.dp_minus_10;
        @DimenRes
        public static final int dpMinus11 = R.dimen.dp_minus_11;
        @DimenRes
        public static final int dpMinus12 = R.dimen.dp_minus_12;
        @DimenRes
        public static final int dpMinus13 = R.dimen.dp_minus_13;
        @DimenRes
        public static final int dpMinus14 = R.dimen.dp_minus_14;
        @DimenRes
        public static final int dpMinus15 = R.dimen.dp_minus_15;
        @DimenRes
        public static final int dpMinus16 = R.dimen.dp_minus_16;
        @DimenRes
        public static final int dpMinus17 = R.dimen.dp_minus_17;
        @DimenRes
        public static final int dpMinus18 = R.dimen.dp_minus_18;
        @DimenRes
        public static final int dpMinus19 = R.dimen.dp_minus_19;
        @DimenRes
        public static final int dpMinus20 = R.dimen.dp_minus_20;
        @DimenRes
        public static final int font10 = R.dimen.font_10;
        @DimenRes
        public static final int font12 = R.dimen.font_12;
        @DimenRes
        public static final int font13 = R.dimen.font_13;
        @DimenRes
        public static final int font16 = R.dimen.font_16;
        @DimenRes
        public static final int font17 = R.dimen.font_17;
        /**
         * Unlike the font_ entries above, this resource name has no underscore after "font". The
         * field name is normalised but the R reference is not. If the resource is renamed, update
         * this line by hand, since the build fails on an unknown R.dimen name.
         */
        @DimenRes
        public static final int font24 = R.dimen.font24;
        @DimenRes
        public static final int ds2 = R.dimen.ds2;
        @DimenRes
        public static final int ds5 = R.dimen.ds5;
        @DimenRes
        public static final int ds6 = R.dimen.ds6;
        @DimenRes
        public static final int ds10 = R.dimen.ds10;
        @DimenRes
        public static final int ds20 = R.dimen.ds20;
        @DimenRes
        public static final int ds30 = R.dimen.ds30;
        /**
         * Fields are not sorted by number, and declaration order has no effect on the ids. New
         * entries can go anywhere in the class.
         */
        @DimenRes
        public static final int ds13 = R.dimen.ds13;
        @DimenRes
        public static final int ds36 = R.dimen.ds36;
        @DimenRes
        public static final int ds120 = R.dimen.ds120;
        @DimenRes
        public static final int ds15 = R.dimen.ds15;
        @DimenRes
        public static final int ds21 = R.dimen.ds21;
        @DimenRes
        public static final int ds22 = R.dimen.ds22;
        @DimenRes
        public static final int dp_5 = R.dimen.dp_5;
        @DimenRes
        public static final int dp_6 = R.dimen.dp_6;
        @DimenRes
        public static final int dp_7 = R.dimen.dp_7;
        @DimenRes
        public static final int dp_8 = R.dimen.dp_8;
        @DimenRes
        public static final int dp_9 = R.dimen.dp_9;
        @DimenRes
        public static final int dp_45 = R.dimen.dp_45;
        @DimenRes
        public static final int dp_46 = R.dimen.dp_46;
        @DimenRes
        public static final int dp_49 = R.dimen.dp_49;
        @DimenRes
        public static final int dp_50 = R.dimen.dp_50;
        @DimenRes
        public static final int dp_51 = R.dimen.dp_51;
        @DimenRes
        public static final int dp_52 = R.dimen.dp_52;
        @DimenRes
        public static final int dp_53 = R.dimen.dp_53;
        @DimenRes
        public static final int dp_54 = R.dimen.dp_54;
        @DimenRes
        public static final int dp_55 = R.dimen.dp_55;
        @DimenRes
        public static final int dp_56 = R.dimen.dp_56;
        @DimenRes
        public static final int dp_57 = R.dimen.dp_57;
        @DimenRes
        public static final int dp_58 = R.dimen.dp_58;
        @DimenRes
        public static final int dp_59 = R.dimen.dp_59;
        @DimenRes
        public static final int dp_60 = R.dimen.dp_60;
        @DimenRes
        public static final int dp_61 = R.dimen.dp_61;
        @DimenRes
        public static final int dp_62 = R.dimen.dp_62;
        @DimenRes
        public static final int dp_63 = R.dimen.dp_63;
        @DimenRes
        public static final int dp_64 = R.dimen.dp_64;
        @DimenRes
        public static final int dp_65 = R.dimen.dp_65;
        @DimenRes
        public static final int dp_66 = R.dimen.dp_66;
        @DimenRes
        public static final int dp_67 = R.dimen.dp_67;
        @DimenRes
        public static final int dp_68 = R.dimen.dp_68;
        @DimenRes
        public static final int dp_69 = R.dimen.dp_69;
        @DimenRes
        public static final int dp_70 = R.dimen.dp_70;
        @DimenRes
        public static final int dp_71 = R.dimen.dp_71;
        @DimenRes
        public static final int dp_72 = R.dimen.dp_72;
        @DimenRes
        public static final int dp_73 = R.dimen.dp_73;
        @DimenRes
        public static final int dp_74 = R.dimen.dp_74;
        @DimenRes
        public static final int dp_75 = R.dimen.dp_75;
        @DimenRes
        public static final int dp_76 = R.dimen.dp_76;
        @DimenRes
        public static final int dp_77 = R.dimen.dp_77;
        @DimenRes
        public static final int dp_78 = R.dimen.dp_78;
        @DimenRes
        public static final int dp_79 = R.dimen.dp_79;
        @DimenRes
        public static final int dp_80 = R.dimen.dp_80;
        @DimenRes
        public static final int dp_81 = R.dimen.dp_81;
        @DimenRes
        public static final int dp_82 = R.dimen.dp_82;
        @DimenRes
        public static final int dp_83 = R.dimen.dp_83;
        @DimenRes
        public static final int dp_84 = R.dimen.dp_84;
        @DimenRes
        public static final int dp_85 = R.dimen.dp_85;
        @DimenRes
        public static final int dp_86 = R.dimen.dp_86;
        @DimenRes
        public static final int dp_87 = R.dimen.dp_87;
        @DimenRes
        public static final int dp_88 = R.dimen.dp_88;
        @DimenRes
        public static final int dp_89 = R.dimen.dp_89;
        @DimenRes
        public static final int dp_90 = R.dimen.dp_90;
        @DimenRes
        public static final int dp_91 = R.dimen.dp_91;
        @DimenRes
        public static final int dp_92 = R.dimen.dp_92;
        @DimenRes
        public static final int dp_93 = R.dimen.dp_93;
        @DimenRes
        public static final int dp_94 = R.dimen.dp_94;
        @DimenRes
        public static final int dp_95 = R.dimen.dp_95;
        @DimenRes
        public static final int dp_96 = R.dimen.dp_96;
        @DimenRes
        public static final int dp_97 = R.dimen.dp_97;
        @DimenRes
        public static final int dp_98 = R.dimen.dp_98;
        @DimenRes
        public static final int dp_99 = R.dimen.dp_99;
        /**
         * The dp_ fields do not form an unbroken run. This block and the one at dp_486 expose only
         * the numbers listed. Any dimen not declared here has to be read from R.dimen directly.
         */
        @DimenRes
        public static final int dp_443 = R.dimen.dp_443;
        @DimenRes
        public static final int dp_444 = R.dimen.dp_444;
        @DimenRes
        public static final int dp_445 = R.dimen.dp_445;
        @DimenRes
        public static final int dp_446 = R.dimen.dp_446;
        @DimenRes
        public static final int dp_447 = R.dimen.dp_447;
        @DimenRes
        public static final int dp_448 = R.dimen.dp_448;
        @DimenRes
        public static final int dp_449 = R.dimen.dp_449;
        @DimenRes
        public static final int dp_450 = R.dimen.dp_450;
        @DimenRes
        public static final int dp_451 = R.dimen.dp_451;
        @DimenRes
        public static final int dp_452 = R.dimen.dp_452;
        @DimenRes
        public static final int dp_453 = R.dimen.dp_453;
        @DimenRes
        public static final int dp_454 = R.dimen.dp_454;
        @DimenRes
        public static final int dp_455 = R.dimen.dp_455;
        @DimenRes
        public static final int dp_456 = R.dimen.dp_456;
        @DimenRes
        public static final int dp_457 = R.dimen.dp_457;
        @DimenRes
        public static final int dp_458 = R.dimen.dp_458;
        @DimenRes
        public static final int dp_459 = R.dimen.dp_459;
        @DimenRes
        public static final int dp_460 = R.dimen.dp_460;
        @DimenRes
        public static final int dp_461 = R.dimen.dp_461;
        @DimenRes
        public static final int dp_462 = R.dimen.dp_462;
        @DimenRes
        public static final int dp_463 = R.dimen.dp_463;
        @DimenRes
        public static final int dp_464 = R.dimen.dp_464;
        @DimenRes
        public static final int dp_465 = R.dimen.dp_465;
        @DimenRes
        public static final int dp_466 = R.dimen.dp_466;
        @DimenRes
        public static final int dp_486 = R.dimen.dp_486;
        @DimenRes
        public static final int dp_487 = R.dimen.dp_487;
        @DimenRes
        public static final int dp_488 = R.dimen.dp_488;
        @DimenRes
        public static final int dp_489 = R.dimen.dp_489;
        @DimenRes
        public static final int dp_490 = R.dimen.dp_490;
        @DimenRes
        public static final int dp_491 = R.dimen.dp_491;
        @DimenRes
        public static final int dp_492 = R.dimen.dp_492;
        @DimenRes
        public static final int dp_493 = R.dimen.dp_493;
        @DimenRes
        public static final int dp_494 = R.dimen.dp_494;
        @DimenRes
        public static final int dp_495 = R.dimen.dp_495;
        @DimenRes
        public static final int dp_496 = R.dimen.dp_496;
        @DimenRes
        public static final int dp_497 = R.dimen.dp_497;
        @DimenRes
        public static final int dp_498 = R.dimen.dp_498;
        @DimenRes
        public static final int dp_499 = R.dimen.dp_499;
        @DimenRes
        public static final int dp_500 = R.dimen.dp_500;
        /**
         * Java identifiers cannot start with a digit, so these resource names get a leading
         * underscore in the field name. The same applies to _14_5dp, _10_5dp, _13dp and _13sp
         * below. Keep the underscore if you rename one, or the field will not compile.
         */
        @DimenRes
        public static final int _10sp = R.dimen._10sp;
        /**
         * The item_touch_helper, fastscroll and other feature-named entries are exposed here with
         * the same rules as the numbered sizes. Their meaning is set by whatever code reads them,
         * not by this class.
         */
        @DimenRes
        public static final int itemTouchHelperSwipeEscapeVelocity = R.dimen.item_touch_helper_swipe_escape_velocity;
        @DimenRes
        public static final int itemTouchHelperSwipeEscapeMaxVelocity = R.dimen.item_touch_helper_swipe_escape_max_velocity;
        @DimenRes
        public static final int itemTouchHelperMaxDragScrollPerFrame = R.dimen.item_touch_helper_max_drag_scroll_per_frame;
        @DimenRes
        public static final int fabMargin = R.dimen.fab_margin;
        @DimenRes
        public static final int fastscrollDefaultThickness = R.dimen.fastscroll_default_thickness;
        @DimenRes
        public static final int fastscrollMargin = R.dimen.fastscroll_margin;
        @DimenRes
        public static final int fastscrollMinimumRange = R.dimen.fastscroll_minimum_range;
        @DimenRes
        public static final int headerHeight = R.dimen.header_height;
        /**
         * From here on, several fields keep the resource's snake_case name instead of camelCase.
         * Either spelling works, but renaming one means changing every caller that refers to it.
         */
        @DimenRes
        public static final int empty_layout_margin_top = R.dimen.empty_layout_margin_top;
        @DimenRes
        public static final int empty_text_size = R.dimen.empty_text_size;
        @DimenRes
        public static final int im_avatar_corner_radius = R.dimen.im_avatar_corner_radius;
        @DimenRes
        public static final int line_width = R.dimen.line_width;
        @DimenRes
        public static final int guide_ui_margin_bottom = R.dimen.guide_ui_margin_bottom;
        @DimenRes
        public static final int knb_stroke_rect_width = R.dimen.knb_stroke_rect_width;
        @DimenRes
        public static final int knb_stroke_rect_corner_radius = R.dimen.knb_stroke_rect_corner_radius;
        @DimenRes
        public static final int knb_text_size_15 = R.dimen.knb_text_size_15;
        @DimenRes
        public static final int knb_titlebar_height = R.dimen.knb_titlebar_height;
        @DimenRes
        public static final int knb_text_size_18 = R.dimen.knb_text_size_18;
        @DimenRes
        public static final int gallery_common_text_size = R.dimen.gallery_common_text_size;
        @DimenRes
        public static final int gallery_common_text_size_small = R.dimen.gallery_common_text_size_small;
        @DimenRes
        public static final int img_text_margin = R.dimen.img_text_margin;
        @DimenRes
        public static final int drawable_padding = R.dimen.drawable_padding;
        @DimenRes
        public static final int _14_5dp = R.dimen._14_5dp;
        @DimenRes
        public static final int indicator_internal_padding = R.dimen.indicator_internal_padding;
        @DimenRes
        public static final int indicator_corner_radius = R.dimen.indicator_corner_radius;
        @DimenRes
        public static final int indicator_right_padding = R.dimen.indicator_right_padding;
        @DimenRes
        public static final int icon_star_size = R.dimen.icon_star_size;
        @DimenRes
        public static final int _10_5dp = R.dimen._10_5dp;
        @DimenRes
        public static final int _13dp = R.dimen._13dp;
        @DimenRes
        public static final int _13sp = R.dimen._13sp;
        @DimenRes
        public static final int hintAlphaMaterialDark = R.dimen.hint_alpha_material_dark;
        @DimenRes
        public static final int hintAlphaMaterialLight = R.dimen.hint_alpha_material_light;
        @DimenRes
        public static final int highlightAlphaMaterialColored = R.dimen.highlight_alpha_material_colored;
        @DimenRes
        public static final int highlightAlphaMaterialDark = R.dimen.highlight_alpha_material_dark;
        @DimenRes
        public static final int highlightAlphaMaterialLight = R.dimen.highlight_alpha_material_light;
        @DimenRes
        public static final int hintPressedAlphaMaterialDark = R.dimen.hint_pressed_alpha_material_dark;
        @DimenRes
        public static final int hintPressedAlphaMaterialLight = R.dimen.hint_pressed_alpha_material_light;
        @DimenRes
        public static final int drawableListChildPadding = R.dimen.drawable_list_child_padding;
        @DimenRes
        public static final int elsaAlbumTabTopMargin = R.dimen.elsa_album_tab_top_margin;
        @DimenRes
        public static final int elsaAlbumLabelMargin = R.dimen.elsa_album_label_margin;
    }
}
