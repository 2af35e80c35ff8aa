package com.sankuai.wme.wmproduct;

import android.support.annotation.AnimRes;
import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds resource ids copied from the generated R class and grouped by resource type. Each value is
 * fixed when R is generated, so it can change between builds. Use these ints only within the
 * running app, and never persist them or send them elsewhere. Each value has no meaning apart from
 * the R field it copies, so a field and its R reference have to be changed together.
 */
public final class ResourceIds {

    /**
     * Attribute ids, not the values of the attributes. To get the color, dimension or style an
     * attribute points to, resolve the id through a theme or obtainStyledAttributes. Reading it as
     * a plain resource does not give the value.
     */
    public static final class Attr {
        @AttrRes
        public static final int action = R.attr.action;
        @AttrRes
        public static final int rowSplitParts = R.attr.rowSplitParts;
        /**
         * Field names are camelCase, but each R reference must match the resource name exactly.
         * That name is snake_case here (row_count) and camelCase in rowSplitParts, so the field
         * names do not show how the resources are spelled.
         */
        @AttrRes
        public static final int rowCount = R.attr.row_count;
        @AttrRes
        public static final int rowDivider = R.attr.row_divider;
        @AttrRes
        public static final int rowDividerSize = R.attr.row_divider_size;
        @AttrRes
        public static final int rowSpan = R.attr.row_span;
        @AttrRes
        public static final int safeEditTextType = R.attr.safeEditTextType;
        @AttrRes
        public static final int scene = R.attr.scene;
        @AttrRes
        public static final int scrimAnimationDuration = R.attr.scrimAnimationDuration;
        @AttrRes
        public static final int scrimBackground = R.attr.scrimBackground;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = R.attr.scrimVisibleHeightTrigger;
        @AttrRes
        public static final int scrollViewStyle = R.attr.scrollViewStyle;
        @AttrRes
        public static final int scrollFirstDelay = R.attr.scroll_first_delay;
        @AttrRes
        public static final int scrollInterval = R.attr.scroll_interval;
        @AttrRes
        public static final int scrollMode = R.attr.scroll_mode;
        @AttrRes
        public static final int scrollerMaxHeight = R.attr.scrollerMaxHeight;
        @AttrRes
        public static final int searchHintIcon = R.attr.searchHintIcon;
        /**
         * The resource name starts with a capital letter (AddressSearchEditTextCursorDrawable)
         * while the field starts lower case. Renaming the field does not rename the attribute.
         */
        @AttrRes
        public static final int addressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;
        @AttrRes
        public static final int addressSearchNearbyHighlightIconDrawable = R.attr.AddressSearchNearbyHighlightIconDrawable;
        /**
         * The roo color entries are attribute ids, not color ids. Passing one of them to a color
         * getter asks for a resource of the wrong type. Resolve it through the current theme first
         * so the themed color is used.
         */
        @AttrRes
        public static final int rooBrandSuccess = R.attr.rooBrandSuccess;
        @AttrRes
        public static final int rooBrandWarning = R.attr.rooBrandWarning;
        /**
         * The ...Style attributes here identify a style reference in the theme. They fit where an
         * attribute id such as defStyleAttr is taken, not where a style resource id is taken.
         */
        @AttrRes
        public static final int rooButtonBarButtonStyle = R.attr.rooButtonBarButtonStyle;
        @AttrRes
        public static final int rooButtonBarNegativeButtonStyle = R.attr.rooButtonBarNegativeButtonStyle;
        @AttrRes
        public static final int rooButtonBarNeutralButtonStyle = R.attr.rooButtonBarNeutralButtonStyle;
        @AttrRes
        public static final int rooButtonBarPositiveButtonStyle = R.attr.rooButtonBarPositiveButtonStyle;
        @AttrRes
        public static final int rooButtonOutlinedStyle = R.attr.rooButtonOutlinedStyle;
        @AttrRes
        public static final int rooButtonStyle = R.attr.rooButtonStyle;
        @AttrRes
        public static final int rooCarouselViewStyle = R.attr.rooCarouselViewStyle;
        @AttrRes
        public static final int rooCheckBoxStyle = R.attr.rooCheckBoxStyle;
        @AttrRes
        public static final int rooColorOnError = R.attr.rooColorOnError;
        @AttrRes
        public static final int rooGray = R.attr.rooGray;
        @AttrRes
        public static final int rooGrayBase = R.attr.rooGrayBase;
        @AttrRes
        public static final int rooGrayDark = R.attr.rooGrayDark;
        @AttrRes
        public static final int rooGrayDarker = R.attr.rooGrayDarker;
        @AttrRes
        public static final int rooGrayDim = R.attr.rooGrayDim;
        @AttrRes
        public static final int rooGrayLight = R.attr.rooGrayLight;
        @AttrRes
        public static final int rooGrayLighter = R.attr.rooGrayLighter;
        @AttrRes
        public static final int rooGrayLightest = R.attr.rooGrayLightest;
        @AttrRes
        public static final int rooIconFontStyle = R.attr.rooIconFontStyle;
        @AttrRes
        public static final int rooIndicatorViewStyle = R.attr.rooIndicatorViewStyle;
        @AttrRes
        public static final int rooLabelImageStyle = R.attr.rooLabelImageStyle;
        @AttrRes
        public static final int rooLabelStyle = R.attr.rooLabelStyle;

    }

    /**
     * Animation resource ids for activity, fragment, dialog and popup transitions. Entering and
     * exiting animations are separate resources, so changing one member of a pair such as dialogIn
     * and dialogOut leaves the other unchanged.
     */
    public static final class AnimIds {
        /**
         * The only member of this class that is not final, so it is the only one that can be
         * reassigned at runtime. Its type comes from the Robust library. It starts as null and
         * nothing in this class assigns it. Keep it public, static and non-final.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @AnimRes
        public static final int abcFadeOut = com.sankuai.meituan.meituanwaimaibusiness.R.anim.abc_fade_out;
        @AnimRes
        public static final int activityLeftIn = com.sankuai.meituan.meituanwaimaibusiness.R.anim.activity_left_in;
        @AnimRes
        public static final int activityLeftInFull = com.sankuai.meituan.meituanwaimaibusiness.R.anim.activity_left_in_full;
        @AnimRes
        public static final int activityLeftInNew = com.sankuai.meituan.meituanwaimaibusiness.R.anim.activity_left_in_new;
        @AnimRes
        public static final int activityLeftOut = com.sankuai.meituan.meituanwaimaibusiness.R.anim.activity_left_out;
        @AnimRes
        public static final int activityLeftOutNew = com.sankuai.meituan.meituanwaimaibusiness.R.anim.activity_left_out_new;
        @AnimRes
        public static final int activityRightFadeIn = com.sankuai.meituan.meituanwaimaibusiness.R.anim.activity_right_fade_in;
        @AnimRes
        public static final int activityRightFadeOut = com.sankuai.meituan.meituanwaimaibusiness.R.anim.activity_right_fade_out;
        @AnimRes
        public static final int activityRightIn = com.sankuai.meituan.meituanwaimaibusiness.R.anim.activity_right_in;
        @AnimRes
        public static final int activityRightOut = com.sankuai.meituan.meituanwaimaibusiness.R.anim.activity_right_out;
        @AnimRes
        public static final int addSharePoupIn = com.sankuai.meituan.meituanwaimaibusiness.R.anim.add_share_poup_in;
        @AnimRes
        public static final int addSharePoupOut = com.sankuai.meituan.meituanwaimaibusiness.R.anim.add_share_poup_out;
        @AnimRes
        public static final int alphaIn = com.sankuai.meituan.meituanwaimaibusiness.R.anim.alpha_in;
        @AnimRes
        public static final int alphaOut = com.sankuai.meituan.meituanwaimaibusiness.R.anim.alpha_out;
        @AnimRes
        public static final int animInRightToLeft = com.sankuai.meituan.meituanwaimaibusiness.R.anim.anim_in_right_to_left;
        @AnimRes
        public static final int animOutLeftToRight = com.sankuai.meituan.meituanwaimaibusiness.R.anim.anim_out_left_to_right;
        @AnimRes
        public static final int animSubFloatballIn = com.sankuai.meituan.meituanwaimaibusiness.R.anim.anim_sub_floatball_in;
        @AnimRes
        public static final int bizInFromRight = com.sankuai.meituan.meituanwaimaibusiness.R.anim.biz_in_from_right;
        @AnimRes
        public static final int bottomDialogIn = com.sankuai.meituan.meituanwaimaibusiness.R.anim.bottom_dialog_in;
        @AnimRes
        public static final int bottomDialogOut = com.sankuai.meituan.meituanwaimaibusiness.R.anim.bottom_dialog_out;
        @AnimRes
        public static final int catalystFadeIn = com.sankuai.meituan.meituanwaimaibusiness.R.anim.catalyst_fade_in;
        @AnimRes
        public static final int catalystFadeOut = com.sankuai.meituan.meituanwaimaibusiness.R.anim.catalyst_fade_out;
        @AnimRes
        public static final int catalystSlideDown = com.sankuai.meituan.meituanwaimaibusiness.R.anim.catalyst_slide_down;
        @AnimRes
        public static final int catalystSlideUp = com.sankuai.meituan.meituanwaimaibusiness.R.anim.catalyst_slide_up;
        @AnimRes
        public static final int closeAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.anim.close_alpha;
        @AnimRes
        public static final int closeAlphaDialog = com.sankuai.meituan.meituanwaimaibusiness.R.anim.close_alpha_dialog;
        @AnimRes
        public static final int commonuiFadeIn = com.sankuai.meituan.meituanwaimaibusiness.R.anim.commonui_fade_in;
        @AnimRes
        public static final int commonuiFadeOut = com.sankuai.meituan.meituanwaimaibusiness.R.anim.commonui_fade_out;
        @AnimRes
        public static final int commonuiMongoliaBottomPopupWindowBottomIn = com.sankuai.meituan.meituanwaimaibusiness.R.anim.commonui_mongolia_bottom_popup_window_bottom_in;
        @AnimRes
        public static final int commonuiMongoliaBottomPopupWindowOut = com.sankuai.meituan.meituanwaimaibusiness.R.anim.commonui_mongolia_bottom_popup_window_out;
        @AnimRes
        public static final int commonuiMongoliaTopPopupWindowBottomIn = com.sankuai.meituan.meituanwaimaibusiness.R.anim.commonui_mongolia_top_popup_window_bottom_in;
        @AnimRes
        public static final int commonuiMongoliaTopPopupWindowBottomOut = com.sankuai.meituan.meituanwaimaibusiness.R.anim.commonui_mongolia_top_popup_window_bottom_out;
        @AnimRes
        public static final int designBottomSheetSlideIn = com.sankuai.meituan.meituanwaimaibusiness.R.anim.design_bottom_sheet_slide_in;
        @AnimRes
        public static final int designBottomSheetSlideOut = com.sankuai.meituan.meituanwaimaibusiness.R.anim.design_bottom_sheet_slide_out;
        @AnimRes
        public static final int designSnackbarIn = com.sankuai.meituan.meituanwaimaibusiness.R.anim.design_snackbar_in;
        @AnimRes
        public static final int designSnackbarOut = com.sankuai.meituan.meituanwaimaibusiness.R.anim.design_snackbar_out;
        @AnimRes
        public static final int dialogEnter = com.sankuai.meituan.meituanwaimaibusiness.R.anim.dialog_enter;
        @AnimRes
        public static final int dialogExit = com.sankuai.meituan.meituanwaimaibusiness.R.anim.dialog_exit;
        @AnimRes
        public static final int dialogIn = com.sankuai.meituan.meituanwaimaibusiness.R.anim.dialog_in;
        @AnimRes
        public static final int dialogOut = com.sankuai.meituan.meituanwaimaibusiness.R.anim.dialog_out;
        @AnimRes
        public static final int epassportInFromRight = com.sankuai.meituan.meituanwaimaibusiness.R.anim.epassport_in_from_right;
        @AnimRes
        public static final int epassportOutToLeft = com.sankuai.meituan.meituanwaimaibusiness.R.anim.epassport_out_to_left;
        @AnimRes
        public static final int mrnActivityOpenPresent = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mrn_activity_open_present;
        @AnimRes
        public static final int mrnAnimEnterFromBottom = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mrn_anim_enter_from_bottom;
        @AnimRes
        public static final int mrnAnimExitFromTop = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mrn_anim_exit_from_top;
        @AnimRes
        public static final int mrnAnimFadeIn = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mrn_anim_fade_in;
        @AnimRes
        public static final int mrnAnimFadeOut = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mrn_anim_fade_out;
        @AnimRes
        public static final int mrnAnimPopupWindowBottomIn = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mrn_anim_popup_window_bottom_in;
        @AnimRes
        public static final int mrnAnimPopupWindowBottomOut = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mrn_anim_popup_window_bottom_out;
        @AnimRes
        public static final int mrnAnimStandardFadeIn = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mrn_anim_standard_fade_in;
        @AnimRes
        public static final int mrnAnimStandardFadeIn100 = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mrn_anim_standard_fade_in_100;
        @AnimRes
        public static final int mrnAnimStandardFadeIn200 = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mrn_anim_standard_fade_in_200;
        @AnimRes
        public static final int mrnAnimStandardFadeOut = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mrn_anim_standard_fade_out;
        @AnimRes
        public static final int mrnAnimStandardFadeOut100 = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mrn_anim_standard_fade_out_100;
        @AnimRes
        public static final int mrnAnimStandardFadeOut200 = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mrn_anim_standard_fade_out_200;
        @AnimRes
        public static final int mscCatalystFadeIn = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_catalyst_fade_in;
        @AnimRes
        public static final int mscCatalystFadeOut = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_catalyst_fade_out;
        @AnimRes
        public static final int mscCatalystPushUpIn = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_catalyst_push_up_in;
        @AnimRes
        public static final int mscCatalystPushUpOut = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_catalyst_push_up_out;
        @AnimRes
        public static final int mscCatalystSlideDown = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_catalyst_slide_down;
        @AnimRes
        public static final int mscCatalystSlideUp = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_catalyst_slide_up;
        @AnimRes
        public static final int mscDialogShow = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_dialog_show;
        @AnimRes
        public static final int mscFadeIn = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_fade_in;
        @AnimRes
        public static final int mscFadeOut = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_fade_out;
        @AnimRes
        public static final int mscHoldAnim = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_hold_anim;
        /**
         * The suffix after mscShrinkExit is part of the resource name. The field copies that
         * suffix as written, and each variant is a separate animation resource.
         */
        @AnimRes
        public static final int mscShrinkExitX0Y1d8 = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_shrink_exit_x0_y1d8;
        @AnimRes
        public static final int mscShrinkExitX0Y3d8 = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_shrink_exit_x0_y3d8;
        @AnimRes
        public static final int mscShrinkExitX0Y5d8 = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_shrink_exit_x0_y5d8;
        @AnimRes
        public static final int fragmentLeftEnterAnim = com.sankuai.meituan.meituanwaimaibusiness.R.anim.fragment_left_enter_anim;
        @AnimRes
        public static final int fragmentLeftExitAnim = com.sankuai.meituan.meituanwaimaibusiness.R.anim.fragment_left_exit_anim;
        @AnimRes
        public static final int fragmentRightEnterAnim = com.sankuai.meituan.meituanwaimaibusiness.R.anim.fragment_right_enter_anim;
        @AnimRes
        public static final int fragmentRightExitAnim = com.sankuai.meituan.meituanwaimaibusiness.R.anim.fragment_right_exit_anim;
        @AnimRes
        public static final int galleryCommonDialogAlphaIn = com.sankuai.meituan.meituanwaimaibusiness.R.anim.gallery_common_dialog_alpha_in;
        @AnimRes
        public static final int galleryCommonDialogAlphaOut = com.sankuai.meituan.meituanwaimaibusiness.R.anim.gallery_common_dialog_alpha_out;
        @AnimRes
        public static final int galleryCommonDialogTopIn = com.sankuai.meituan.meituanwaimaibusiness.R.anim.gallery_common_dialog_top_in;
        @AnimRes
        public static final int galleryCommonDialogTopOut = com.sankuai.meituan.meituanwaimaibusiness.R.anim.gallery_common_dialog_top_out;
        @AnimRes
        public static final int galleryCommonSlideInFromBottom = com.sankuai.meituan.meituanwaimaibusiness.R.anim.gallery_common_slide_in_from_bottom;
        @AnimRes
        public static final int galleryCommonSlideOutToBottom = com.sankuai.meituan.meituanwaimaibusiness.R.anim.gallery_common_slide_out_to_bottom;
        @AnimRes
        public static final int galleryCommonStayStill = com.sankuai.meituan.meituanwaimaibusiness.R.anim.gallery_common_stay_still;
        @AnimRes
        public static final int imPushDialogDismiss = com.sankuai.meituan.meituanwaimaibusiness.R.anim.im_push_dialog_dismiss;
        @AnimRes
        public static final int imPushDialogShow = com.sankuai.meituan.meituanwaimaibusiness.R.anim.im_push_dialog_show;
        @AnimRes
        public static final int inFromLeft = com.sankuai.meituan.meituanwaimaibusiness.R.anim.in_from_left;
        @AnimRes
        public static final int keyboardDismissAnim = com.sankuai.meituan.meituanwaimaibusiness.R.anim.keyboard_dismiss_anim;
        @AnimRes
        public static final int keyboardShowAnim = com.sankuai.meituan.meituanwaimaibusiness.R.anim.keyboard_show_anim;
        @AnimRes
        public static final int knbLoadingRotateAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.anim.knb_loading_rotate_alpha;
        /**
         * The spelling follows the resource name loading_animtaion. A field renamed to a different
         * spelling still has to reference the resource as it is spelled.
         */
        @AnimRes
        public static final int loadingAnimtaion = com.sankuai.meituan.meituanwaimaibusiness.R.anim.loading_animtaion;
        @AnimRes
        public static final int mmpAppBrandLeftToRight = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mmp_app_brand_left_to_right;
        @AnimRes
        public static final int mmpAppBrandRightToLeft = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mmp_app_brand_right_to_left;
        @AnimRes
        public static final int mmpDialogExit = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mmp_dialog_exit;
        @AnimRes
        public static final int mmpDialogShow = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mmp_dialog_show;
        @AnimRes
        public static final int mmpSlideInLeft = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mmp_slide_in_left;
        @AnimRes
        public static final int mmpSlideInRight = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mmp_slide_in_right;
        @AnimRes
        public static final int mmpSlideOutLeft = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mmp_slide_out_left;
        @AnimRes
        public static final int mmpSlideOutRight = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mmp_slide_out_right;
        /**
         * From here on, the imported short form of R is used. It is the same class as the fully
         * qualified references above.
         */
        @AnimRes
        public static final int abcGrowFadeInFromBottom = R.anim.abc_grow_fade_in_from_bottom;
        @AnimRes
        public static final int abcPopupEnter = R.anim.abc_popup_enter;
        @AnimRes
        public static final int abcPopupExit = R.anim.abc_popup_exit;
        @AnimRes
        public static final int abcShrinkFadeOutFromBottom = R.anim.abc_shrink_fade_out_from_bottom;
        @AnimRes
        public static final int abcSlideInBottom = R.anim.abc_slide_in_bottom;
        @AnimRes
        public static final int abcSlideInTop = R.anim.abc_slide_in_top;
        @AnimRes
        public static final int abcSlideOutBottom = R.anim.abc_slide_out_bottom;
        @AnimRes
        public static final int abcSlideOutTop = R.anim.abc_slide_out_top;
        @AnimRes
        public static final int abcTooltipEnter = R.anim.abc_tooltip_enter;
        @AnimRes
        public static final int abcTooltipExit = R.anim.abc_tooltip_exit;
        /**
         * This continues the mscShrinkExit set begun above. Both halves of the set live in the
         * same R class even though they are written differently.
         */
        @AnimRes
        public static final int mscShrinkExitX0Y7d8 = R.anim.msc_shrink_exit_x0_y7d8;
        @AnimRes
        public static final int mscShrinkExitX1Y1d8 = R.anim.msc_shrink_exit_x1_y1d8;
        @AnimRes
        public static final int mscShrinkExitX1Y3d8 = R.anim.msc_shrink_exit_x1_y3d8;
        @AnimRes
        public static final int mscShrinkExitX1Y5d8 = R.anim.msc_shrink_exit_x1_y5d8;
        @AnimRes
        public static final int mscShrinkExitX1Y7d8 = R.anim.msc_shrink_exit_x1_y7d8;
        @AnimRes
        public static final int mscSlideDown = R.anim.msc_slide_down;
        @AnimRes
        public static final int mscSlideInLeft = R.anim.msc_slide_in_left;
        @AnimRes
        public static final int mscSlideInRight = R.anim.msc_slide_in_right;
        @AnimRes
        public static final int mscSlideOutLeft = R.anim.msc_slide_out_left;
        @AnimRes
        public static final int mscSlideOutRight = R.anim.msc_slide_out_right;
        @AnimRes
        public static final int mscSlideUp = R.anim.msc_slide_up;
        @AnimRes
        public static final int msiAnimDialogShow = R.anim.msi_anim_dialog_show;
        @AnimRes
        public static final int openAlpha = R.anim.open_alpha;
        @AnimRes
        public static final int openAlphaDialog = R.anim.open_alpha_dialog;
        @AnimRes
        public static final int orderDeliveryDetailDismissScaleAnim = R.anim.order_delivery_detail_dismiss_scale_anim;
        @AnimRes
        public static final int orderDeliveryDetailShowScaleAnim = R.anim.order_delivery_detail_show_scale_anim;
    }

    /**
     * Array resource ids. Read each one with the Resources getter that matches the type of the
     * array's items. The id alone does not say which type that is.
     */
    public static final class ArrayIds {
        /**
         * Like the field in AnimIds, this starts as null, is not assigned in this class, and is
         * the only mutable member here.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The field name states only what the resource is called. The type of the items still
         * depends on how the array is declared.
         */
        @ArrayRes
        public static final int booleanArray = R.array.boolean_array;
        @ArrayRes
        public static final int comboHitText = R.array.combo_hit_text;
        /**
         * Unlike its neighbors, the resource name is camelCase (complaintList), so the field and
         * the resource share one spelling.
         */
        @ArrayRes
        public static final int complaintList = R.array.complaintList;
        /**
         * The resource name is snake_case (dev_cs_env_list), while the field is the camelCase
         * form. A lookup that goes by resource name needs the snake_case spelling.
         */
        @ArrayRes
        public static final int devCsEnvList = R.array.dev_cs_env_list;
    }
}
