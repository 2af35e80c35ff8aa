package com.sankuai.wme.wmproduct;
import android.support.annotation.DimenRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Gathers aliases for generated resource ids under one name, with one nested class per resource
 * type. The class is final, so it cannot be subclassed. Field names follow a fixed rule. Take the
 * resource name, turn it into camel case and add the type prefix, so logistics_margin becomes
 * dimenLogisticsMargin. A leading underscore is dropped, so _10dp becomes dimen10dp. An underscore
 * between digits becomes the word Point, so _14_5dp becomes dimen14Point5dp. Use the same rule for
 * new entries, so the alias of any resource can be worked out from its name.
 */
public final class ResourceIds {

    public static final class Dimen {

        // 10dp
        @DimenRes
        public static final int dimen10dp = R.dimen._10dp;
        // 10sp
        @DimenRes
        public static final int dimen10sp = R.dimen._10sp;
        // dp_56
        @DimenRes
        public static final int dimenDp56 = R.dimen.dp_56;
        // dp_57
        @DimenRes
        public static final int dimenDp57 = R.dimen.dp_57;
        // dp_58
        @DimenRes
        public static final int dimenDp58 = R.dimen.dp_58;
        // dp_59
        @DimenRes
        public static final int dimenDp59 = R.dimen.dp_59;
        // dp_6
        @DimenRes
        public static final int dimenDp6 = R.dimen.dp_6;
        // dp_60
        @DimenRes
        public static final int dimenDp60 = R.dimen.dp_60;
        // dp_61
        @DimenRes
        public static final int dimenDp61 = R.dimen.dp_61;
        // dp_62
        @DimenRes
        public static final int dimenDp62 = R.dimen.dp_62;
        // 13sp
        @DimenRes
        public static final int dimen13sp = R.dimen._13sp;
        // dp_minus_20
        @DimenRes
        public static final int dimenDpMinus20 = R.dimen.dp_minus_20;
        // dp_minus_3
        @DimenRes
        public static final int dimenDpMinus3 = R.dimen.dp_minus_3;
        // dp_minus_4
        @DimenRes
        public static final int dimenDpMinus4 = R.dimen.dp_minus_4;
        // dp_minus_5
        @DimenRes
        public static final int dimenDpMinus5 = R.dimen.dp_minus_5;
        // dp_minus_6
        @DimenRes
        public static final int dimenDpMinus6 = R.dimen.dp_minus_6;
        // dp_minus_7
        @DimenRes
        public static final int dimenDpMinus7 = R.dimen.dp_minus_7;
        // dp_minus_8
        @DimenRes
        public static final int dimenDpMinus8 = R.dimen.dp_minus_8;
        // dp_minus_9
        @DimenRes
        public static final int dimenDpMinus9 = R.dimen.dp_minus_9;
        // drawable_list_child_padding
        @DimenRes
        public static final int dimenDrawableListChildPadding = R.dimen.drawable_list_child_padding;
        // drawable_padding
        @DimenRes
        public static final int dimenDrawablePadding = R.dimen.drawable_padding;
        // ds10
        @DimenRes
        public static final int dimenDs10 = R.dimen.ds10;
        // ds120
        @DimenRes
        public static final int dimenDs120 = R.dimen.ds120;
        // ds13
        @DimenRes
        public static final int dimenDs13 = R.dimen.ds13;
        // ds15
        @DimenRes
        public static final int dimenDs15 = R.dimen.ds15;
        // ds2
        @DimenRes
        public static final int dimenDs2 = R.dimen.ds2;
        // ds20
        @DimenRes
        public static final int dimenDs20 = R.dimen.ds20;
        // ds21
        @DimenRes
        public static final int dimenDs21 = R.dimen.ds21;
        // ds22
        @DimenRes
        public static final int dimenDs22 = R.dimen.ds22;
        // ds30
        @DimenRes
        public static final int dimenDs30 = R.dimen.ds30;
        // ds36
        @DimenRes
        public static final int dimenDs36 = R.dimen.ds36;
        // ds5
        @DimenRes
        public static final int dimenDs5 = R.dimen.ds5;
        // ds6
        @DimenRes
        public static final int dimenDs6 = R.dimen.ds6;
        // elsa_album_label_margin
        @DimenRes
        public static final int dimenElsaAlbumLabelMargin = R.dimen.elsa_album_label_margin;
        // elsa_album_tab_top_margin
        @DimenRes
        public static final int dimenElsaAlbumTabTopMargin = R.dimen.elsa_album_tab_top_margin;
        // empty_layout_margin_top
        @DimenRes
        public static final int dimenEmptyLayoutMarginTop = R.dimen.empty_layout_margin_top;
        // empty_text_size
        @DimenRes
        public static final int dimenEmptyTextSize = R.dimen.empty_text_size;
        // dp_87
        @DimenRes
        public static final int dimenDp87 = R.dimen.dp_87;
        // dp_88
        @DimenRes
        public static final int dimenDp88 = R.dimen.dp_88;
        // dp_89
        @DimenRes
        public static final int dimenDp89 = R.dimen.dp_89;
        // dp_9
        @DimenRes
        public static final int dimenDp9 = R.dimen.dp_9;
        // dp_90
        @DimenRes
        public static final int dimenDp90 = R.dimen.dp_90;
        // dp_91
        @DimenRes
        public static final int dimenDp91 = R.dimen.dp_91;
        // dp_92
        @DimenRes
        public static final int dimenDp92 = R.dimen.dp_92;
        // dp_93
        @DimenRes
        public static final int dimenDp93 = R.dimen.dp_93;
        // dp_94
        @DimenRes
        public static final int dimenDp94 = R.dimen.dp_94;
        // dp_95
        @DimenRes
        public static final int dimenDp95 = R.dimen.dp_95;
        // dp_96
        @DimenRes
        public static final int dimenDp96 = R.dimen.dp_96;
        // dp_97
        @DimenRes
        public static final int dimenDp97 = R.dimen.dp_97;
        // dp_98
        @DimenRes
        public static final int dimenDp98 = R.dimen.dp_98;
        // dp_99
        @DimenRes
        public static final int dimenDp99 = R.dimen.dp_99;
        // dp_minus_1
        @DimenRes
        public static final int dimenDpMinus1 = R.dimen.dp_minus_1;
        // dp_minus_10
        @DimenRes
        public static final int dimenDpMinus10 = R.dimen.dp_minus_10;
        // dp_minus_11
        @DimenRes
        public static final int dimenDpMinus11 = R.dimen.dp_minus_11;
        // dp_minus_12
        @DimenRes
        public static final int dimenDpMinus12 = R.dimen.dp_minus_12;
        // dp_minus_13
        @DimenRes
        public static final int dimenDpMinus13 = R.dimen.dp_minus_13;
        // dp_minus_14
        @DimenRes
        public static final int dimenDpMinus14 = R.dimen.dp_minus_14;
        // dp_minus_15
        @DimenRes
        public static final int dimenDpMinus15 = R.dimen.dp_minus_15;
        // dp_minus_16
        @DimenRes
        public static final int dimenDpMinus16 = R.dimen.dp_minus_16;
        // dp_minus_17
        @DimenRes
        public static final int dimenDpMinus17 = R.dimen.dp_minus_17;
        // dp_minus_18
        @DimenRes
        public static final int dimenDpMinus18 = R.dimen.dp_minus_18;
        // dp_minus_19
        @DimenRes
        public static final int dimenDpMinus19 = R.dimen.dp_minus_19;
        // dp_minus_2
        @DimenRes
        public static final int dimenDpMinus2 = R.dimen.dp_minus_2;
        // 14_5dp
        @DimenRes
        public static final int dimen14Point5dp = R.dimen._14_5dp;
        // gallery_common_text_size
        @DimenRes
        public static final int dimenGalleryCommonTextSize = R.dimen.gallery_common_text_size;
        // gallery_common_text_size_small
        @DimenRes
        public static final int dimenGalleryCommonTextSizeSmall = R.dimen.gallery_common_text_size_small;
        // guide_ui_margin_bottom
        @DimenRes
        public static final int dimenGuideUiMarginBottom = R.dimen.guide_ui_margin_bottom;
        // header_height
        @DimenRes
        public static final int dimenHeaderHeight = R.dimen.header_height;
        // highlight_alpha_material_colored
        @DimenRes
        public static final int dimenHighlightAlphaMaterialColored = R.dimen.highlight_alpha_material_colored;
        // highlight_alpha_material_dark
        @DimenRes
        public static final int dimenHighlightAlphaMaterialDark = R.dimen.highlight_alpha_material_dark;
        // highlight_alpha_material_light
        @DimenRes
        public static final int dimenHighlightAlphaMaterialLight = R.dimen.highlight_alpha_material_light;
        // hint_alpha_material_dark
        @DimenRes
        public static final int dimenHintAlphaMaterialDark = R.dimen.hint_alpha_material_dark;
        // hint_alpha_material_light
        @DimenRes
        public static final int dimenHintAlphaMaterialLight = R.dimen.hint_alpha_material_light;
        // hint_pressed_alpha_material_dark
        @DimenRes
        public static final int dimenHintPressedAlphaMaterialDark = R.dimen.hint_pressed_alpha_material_dark;
        // hint_pressed_alpha_material_light
        @DimenRes
        public static final int dimenHintPressedAlphaMaterialLight = R.dimen.hint_pressed_alpha_material_light;
        // icon_star_size
        @DimenRes
        public static final int dimenIconStarSize = R.dimen.icon_star_size;
        // im_avatar_corner_radius
        @DimenRes
        public static final int dimenImAvatarCornerRadius = R.dimen.im_avatar_corner_radius;
        // img_text_margin
        @DimenRes
        public static final int dimenImgTextMargin = R.dimen.img_text_margin;
        // indicator_corner_radius
        @DimenRes
        public static final int dimenIndicatorCornerRadius = R.dimen.indicator_corner_radius;
        // indicator_internal_padding
        @DimenRes
        public static final int dimenIndicatorInternalPadding = R.dimen.indicator_internal_padding;
        // indicator_right_padding
        @DimenRes
        public static final int dimenIndicatorRightPadding = R.dimen.indicator_right_padding;
        // item_touch_helper_max_drag_scroll_per_frame
        @DimenRes
        public static final int dimenItemTouchHelperMaxDragScrollPerFrame = R.dimen.item_touch_helper_max_drag_scroll_per_frame;
        // item_touch_helper_swipe_escape_max_velocity
        @DimenRes
        public static final int dimenItemTouchHelperSwipeEscapeMaxVelocity = R.dimen.item_touch_helper_swipe_escape_max_velocity;
        // item_touch_helper_swipe_escape_velocity
        @DimenRes
        public static final int dimenItemTouchHelperSwipeEscapeVelocity = R.dimen.item_touch_helper_swipe_escape_velocity;
        // knb_stroke_rect_corner_radius
        @DimenRes
        public static final int dimenKnbStrokeRectCornerRadius = R.dimen.knb_stroke_rect_corner_radius;
        // knb_stroke_rect_width
        @DimenRes
        public static final int dimenKnbStrokeRectWidth = R.dimen.knb_stroke_rect_width;
        // knb_text_size_15
        @DimenRes
        public static final int dimenKnbTextSize15 = R.dimen.knb_text_size_15;
        // knb_text_size_18
        @DimenRes
        public static final int dimenKnbTextSize18 = R.dimen.knb_text_size_18;
        // knb_titlebar_height
        @DimenRes
        public static final int dimenKnbTitlebarHeight = R.dimen.knb_titlebar_height;
        // line_width
        @DimenRes
        public static final int dimenLineWidth = R.dimen.line_width;
        // fab_margin
        @DimenRes
        public static final int dimenFabMargin = R.dimen.fab_margin;
        // fastscroll_default_thickness
        @DimenRes
        public static final int dimenFastscrollDefaultThickness = R.dimen.fastscroll_default_thickness;
        // fastscroll_margin
        @DimenRes
        public static final int dimenFastscrollMargin = R.dimen.fastscroll_margin;
        // fastscroll_minimum_range
        @DimenRes
        public static final int dimenFastscrollMinimumRange = R.dimen.fastscroll_minimum_range;
        // font24
        @DimenRes
        public static final int dimenFont24 = R.dimen.font24;
        // font_10
        @DimenRes
        public static final int dimenFont10 = R.dimen.font_10;
        // font_12
        @DimenRes
        public static final int dimenFont12 = R.dimen.font_12;
        // font_13
        @DimenRes
        public static final int dimenFont13 = R.dimen.font_13;
        // font_16
        @DimenRes
        public static final int dimenFont16 = R.dimen.font_16;
        // font_17
        @DimenRes
        public static final int dimenFont17 = R.dimen.font_17;
        // font_18
        @DimenRes
        public static final int dimenFont18 = R.dimen.font_18;
        // font_19
        @DimenRes
        public static final int dimenFont19 = R.dimen.font_19;
        // font_20
        @DimenRes
        public static final int dimenFont20 = R.dimen.font_20;
        // font_28
        @DimenRes
        public static final int dimenFont28 = R.dimen.font_28;
        // font_30
        @DimenRes
        public static final int dimenFont30 = R.dimen.font_30;
        // food_label_flow_item_text_size
        @DimenRes
        public static final int dimenFoodLabelFlowItemTextSize = R.dimen.food_label_flow_item_text_size;
        // food_label_flow_item_text_size_large
        @DimenRes
        public static final int dimenFoodLabelFlowItemTextSizeLarge = R.dimen.food_label_flow_item_text_size_large;
        // food_label_flow_item_text_size_small
        @DimenRes
        public static final int dimenFoodLabelFlowItemTextSizeSmall = R.dimen.food_label_flow_item_text_size_small;
        // food_margin
        @DimenRes
        public static final int dimenFoodMargin = R.dimen.food_margin;
        // food_null_margin
        @DimenRes
        public static final int dimenFoodNullMargin = R.dimen.food_null_margin;
        // foodinfo_default_txt_size
        @DimenRes
        public static final int dimenFoodinfoDefaultTxtSize = R.dimen.foodinfo_default_txt_size;
        // foodinfo_edit_leftright_margin
        @DimenRes
        public static final int dimenFoodinfoEditLeftrightMargin = R.dimen.foodinfo_edit_leftright_margin;
        // gallery_big_title_size
        @DimenRes
        public static final int dimenGalleryBigTitleSize = R.dimen.gallery_big_title_size;
        // gallery_checkbox_padding
        @DimenRes
        public static final int dimenGalleryCheckboxPadding = R.dimen.gallery_checkbox_padding;
        // gallery_common_divider_width
        @DimenRes
        public static final int dimenGalleryCommonDividerWidth = R.dimen.gallery_common_divider_width;
        // gallery_common_padding_horizontal
        @DimenRes
        public static final int dimenGalleryCommonPaddingHorizontal = R.dimen.gallery_common_padding_horizontal;
        // 140dp
        @DimenRes
        public static final int dimen140dp = R.dimen._140dp;
        // margin_5dp
        @DimenRes
        public static final int dimenMargin5dp = R.dimen.margin_5dp;
        // margin_6dp
        @DimenRes
        public static final int dimenMargin6dp = R.dimen.margin_6dp;
        // margin_8dp
        @DimenRes
        public static final int dimenMargin8dp = R.dimen.margin_8dp;
        // margin_bottom_walkthroughs
        @DimenRes
        public static final int dimenMarginBottomWalkthroughs = R.dimen.margin_bottom_walkthroughs;
        // margin_btn_sub
        @DimenRes
        public static final int dimenMarginBtnSub = R.dimen.margin_btn_sub;
        // me_order_txt_size_small
        @DimenRes
        public static final int dimenMeOrderTxtSizeSmall = R.dimen.me_order_txt_size_small;
        // me_pop_min_size
        @DimenRes
        public static final int dimenMePopMinSize = R.dimen.me_pop_min_size;
        // medium_font_padding
        @DimenRes
        public static final int dimenMediumFontPadding = R.dimen.medium_font_padding;
        // medium_font_size_header
        @DimenRes
        public static final int dimenMediumFontSizeHeader = R.dimen.medium_font_size_header;
        // meetingItemTitleSize
        @DimenRes
        public static final int dimenMeetingItemTitleSize = R.dimen.meetingItemTitleSize;
        // mmp_capsule_height
        @DimenRes
        public static final int dimenMmpCapsuleHeight = R.dimen.mmp_capsule_height;
        // modal_lr_padding
        @DimenRes
        public static final int dimenModalLrPadding = R.dimen.modal_lr_padding;
        // msc_capsule_height
        @DimenRes
        public static final int dimenMscCapsuleHeight = R.dimen.msc_capsule_height;
        // msc_navigation_bar_loading_size
        @DimenRes
        public static final int dimenMscNavigationBarLoadingSize = R.dimen.msc_navigation_bar_loading_size;
        // mtb_container_loading_height
        @DimenRes
        public static final int dimenMtbContainerLoadingHeight = R.dimen.mtb_container_loading_height;
        // mtb_container_loading_img_height
        @DimenRes
        public static final int dimenMtbContainerLoadingImgHeight = R.dimen.mtb_container_loading_img_height;
        // mtb_container_loading_img_mt
        @DimenRes
        public static final int dimenMtbContainerLoadingImgMt = R.dimen.mtb_container_loading_img_mt;
        // mtb_container_loading_img_width
        @DimenRes
        public static final int dimenMtbContainerLoadingImgWidth = R.dimen.mtb_container_loading_img_width;
        // mtb_container_loading_text_mt
        @DimenRes
        public static final int dimenMtbContainerLoadingTextMt = R.dimen.mtb_container_loading_text_mt;
        // mtb_container_loading_text_size
        @DimenRes
        public static final int dimenMtbContainerLoadingTextSize = R.dimen.mtb_container_loading_text_size;
        // mtb_container_loading_width
        @DimenRes
        public static final int dimenMtbContainerLoadingWidth = R.dimen.mtb_container_loading_width;
        // mtmapsdk_defaultMultiTapMovementThreshold
        @DimenRes
        public static final int dimenMtmapsdkDefaultMultiTapMovementThreshold = R.dimen.mtmapsdk_defaultMultiTapMovementThreshold;
        // mtmapsdk_defaultMutliFingerSpanThreshold
        @DimenRes
        public static final int dimenMtmapsdkDefaultMutliFingerSpanThreshold = R.dimen.mtmapsdk_defaultMutliFingerSpanThreshold;
        // mtmapsdk_defaultScaleSpanSinceStartThreshold
        @DimenRes
        public static final int dimenMtmapsdkDefaultScaleSpanSinceStartThreshold = R.dimen.mtmapsdk_defaultScaleSpanSinceStartThreshold;
        // mtmapsdk_defaultShovePixelThreshold
        @DimenRes
        public static final int dimenMtmapsdkDefaultShovePixelThreshold = R.dimen.mtmapsdk_defaultShovePixelThreshold;
        // mtmapsdk_internalScaleMinSpan23
        @DimenRes
        public static final int dimenMtmapsdkInternalScaleMinSpan23 = R.dimen.mtmapsdk_internalScaleMinSpan23;
        // list_item_title_size
        @DimenRes
        public static final int dimenListItemTitleSize = R.dimen.list_item_title_size;
        // login_edit_height
        @DimenRes
        public static final int dimenLoginEditHeight = R.dimen.login_edit_height;
        // logistics_margin
        @DimenRes
        public static final int dimenLogisticsMargin = R.dimen.logistics_margin;
        // mach_assistant_playground_cpv_color_preference_large
        @DimenRes
        public static final int dimenMachAssistantPlaygroundCpvColorPreferenceLarge = R.dimen.mach_assistant_playground_cpv_color_preference_large;
        // mach_assistant_playground_cpv_color_preference_normal
        @DimenRes
        public static final int dimenMachAssistantPlaygroundCpvColorPreferenceNormal = R.dimen.mach_assistant_playground_cpv_color_preference_normal;
        // mach_assistant_playground_cpv_column_width
        @DimenRes
        public static final int dimenMachAssistantPlaygroundCpvColumnWidth = R.dimen.mach_assistant_playground_cpv_column_width;
        // mach_assistant_playground_cpv_dialog_preview_height
        @DimenRes
        public static final int dimenMachAssistantPlaygroundCpvDialogPreviewHeight = R.dimen.mach_assistant_playground_cpv_dialog_preview_height;
        // mach_assistant_playground_cpv_dialog_preview_width
        @DimenRes
        public static final int dimenMachAssistantPlaygroundCpvDialogPreviewWidth = R.dimen.mach_assistant_playground_cpv_dialog_preview_width;
        // mach_assistant_playground_cpv_item_horizontal_padding
        @DimenRes
        public static final int dimenMachAssistantPlaygroundCpvItemHorizontalPadding = R.dimen.mach_assistant_playground_cpv_item_horizontal_padding;
        // mach_assistant_playground_cpv_item_size
        @DimenRes
        public static final int dimenMachAssistantPlaygroundCpvItemSize = R.dimen.mach_assistant_playground_cpv_item_size;
        // mach_assistant_playground_cpv_required_padding
        @DimenRes
        public static final int dimenMachAssistantPlaygroundCpvRequiredPadding = R.dimen.mach_assistant_playground_cpv_required_padding;
        // main_operation_base_margin
        @DimenRes
        public static final int dimenMainOperationBaseMargin = R.dimen.main_operation_base_margin;
        // major_information_size
        @DimenRes
        public static final int dimenMajorInformationSize = R.dimen.major_information_size;
        // margin_10dp
        @DimenRes
        public static final int dimenMargin10dp = R.dimen.margin_10dp;
        // margin_12dp
        @DimenRes
        public static final int dimenMargin12dp = R.dimen.margin_12dp;
        // margin_15dp
        @DimenRes
        public static final int dimenMargin15dp = R.dimen.margin_15dp;
        // margin_16dp
        @DimenRes
        public static final int dimenMargin16dp = R.dimen.margin_16dp;
        // margin_20dp
        @DimenRes
        public static final int dimenMargin20dp = R.dimen.margin_20dp;
        // margin_22dp
        @DimenRes
        public static final int dimenMargin22dp = R.dimen.margin_22dp;
        // margin_24dp
        @DimenRes
        public static final int dimenMargin24dp = R.dimen.margin_24dp;
        // margin_28dp
        @DimenRes
        public static final int dimenMargin28dp = R.dimen.margin_28dp;
        // margin_30dp
        @DimenRes
        public static final int dimenMargin30dp = R.dimen.margin_30dp;
        // margin_36dp
        @DimenRes
        public static final int dimenMargin36dp = R.dimen.margin_36dp;
        // margin_40dp
        @DimenRes
        public static final int dimenMargin40dp = R.dimen.margin_40dp;
        // margin_48dp
        @DimenRes
        public static final int dimenMargin48dp = R.dimen.margin_48dp;
        // margin_4dp
        @DimenRes
        public static final int dimenMargin4dp = R.dimen.margin_4dp;
    }

}
