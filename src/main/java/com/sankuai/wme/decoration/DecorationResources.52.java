package com.sankuai.wme.decoration;

import android.support.annotation.AnimRes;
import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Groups this app's resource ids under camel-case names, with one nested holder per resource type.
 * Each field copies one field of the generated R class, so the names here and there are kept in
 * step by hand. Renaming or deleting a resource breaks the compile of the matching line here, not
 * a lookup at runtime. Where an R field is a compile-time constant, javac copies its number into
 * any class that reads the matching field here. That code keeps the old number until it is
 * recompiled.
 */
public final class DecorationResources {

    public static final class AttrIds {
        @AttrRes
        public static final int addressSearchEditTextCursorDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressSearchEditTextCursorDrawable;
        @AttrRes
        public static final int rooProductCardVerticalStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooProductCardVerticalStyle;
        @AttrRes
        public static final int rooRadioButtonStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooRadioButtonStyle;
        @AttrRes
        public static final int rooRatingBarStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooRatingBarStyle;
        @AttrRes
        public static final int rooRatingBarStyleIndicator = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooRatingBarStyleIndicator;
        @AttrRes
        public static final int rooRatingBarStyleSmall = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooRatingBarStyleSmall;
        @AttrRes
        public static final int rooStepperStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooStepperStyle;
        @AttrRes
        public static final int rooSwitchStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooSwitchStyle;
        @AttrRes
        public static final int rooTextAppearanceBody1 = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooTextAppearanceBody1;
        @AttrRes
        public static final int rooTextAppearanceBody2 = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooTextAppearanceBody2;
        @AttrRes
        public static final int rooTextAppearanceButton = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooTextAppearanceButton;
        @AttrRes
        public static final int rooTextAppearanceCaption = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooTextAppearanceCaption;
        @AttrRes
        public static final int rooTextAppearanceHeadline1 = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooTextAppearanceHeadline1;
        @AttrRes
        public static final int rooTextAppearanceHeadline2 = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooTextAppearanceHeadline2;
        @AttrRes
        public static final int rooTextAppearanceHeadline3 = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooTextAppearanceHeadline3;
        @AttrRes
        public static final int rooBrandPrice = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooBrandPrice;
        @AttrRes
        public static final int rooBrandPrimary = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooBrandPrimary;
        @AttrRes
        public static final int rooBrandPrimaryDark = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooBrandPrimaryDark;
        @AttrRes
        public static final int rooBrandSuccess = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooBrandSuccess;
        @AttrRes
        public static final int rooBrandWarning = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooBrandWarning;
        @AttrRes
        public static final int rooButtonBarButtonStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooButtonBarButtonStyle;
        @AttrRes
        public static final int rooButtonBarNegativeButtonStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooButtonBarNegativeButtonStyle;
        @AttrRes
        public static final int rooButtonBarNeutralButtonStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooButtonBarNeutralButtonStyle;
        @AttrRes
        public static final int rooButtonBarPositiveButtonStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooButtonBarPositiveButtonStyle;
        @AttrRes
        public static final int rooButtonOutlinedStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooButtonOutlinedStyle;
        @AttrRes
        public static final int rooButtonStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooButtonStyle;
        @AttrRes
        public static final int rooCarouselViewStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooCarouselViewStyle;
        @AttrRes
        public static final int rooCheckBoxStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooCheckBoxStyle;
        @AttrRes
        public static final int rooColorOnError = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooColorOnError;
        @AttrRes
        public static final int rooGray = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooGray;
        @AttrRes
        public static final int rooGrayBase = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooGrayBase;
        @AttrRes
        public static final int rooGrayDark = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooGrayDark;
        @AttrRes
        public static final int rooGrayDarker = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooGrayDarker;
        @AttrRes
        public static final int rooGrayDim = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooGrayDim;
        @AttrRes
        public static final int rooGrayLight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooGrayLight;
        @AttrRes
        public static final int rooGrayLighter = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooGrayLighter;
        @AttrRes
        public static final int rooGrayLightest = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooGrayLightest;
        @AttrRes
        public static final int rooIconFontStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooIconFontStyle;
        @AttrRes
        public static final int rooIndicatorViewStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooIndicatorViewStyle;
        @AttrRes
        public static final int rooLabelImageStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooLabelImageStyle;
        @AttrRes
        public static final int rooLabelStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rooLabelStyle;
        @AttrRes
        public static final int action = com.sankuai.meituan.meituanwaimaibusiness.R.attr.action;
    }

    public static final class ArrayIds {
        /**
         * Field names here are camel-case forms of the underscore resource names, so boolean_array
         * becomes booleanArray. Search for the underscore form to find the XML definition and
         * layout uses that do not go through this class.
         */
        @ArrayRes
        public static final int booleanArray = R.array.boolean_array;
        /**
         * Public, static and not final, so it holds null until something assigns it. Nothing in
         * this class reads it, and the constants do not depend on it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public static final class AnimIds {
        @AnimRes
        public static final int animSubFloatballIn = R.anim.anim_sub_floatball_in;
        @AnimRes
        public static final int bizInFromRight = R.anim.biz_in_from_right;
        @AnimRes
        public static final int bottomDialogIn = R.anim.bottom_dialog_in;
        @AnimRes
        public static final int bottomDialogOut = R.anim.bottom_dialog_out;
        @AnimRes
        public static final int catalystFadeIn = R.anim.catalyst_fade_in;
        @AnimRes
        public static final int catalystFadeOut = R.anim.catalyst_fade_out;
        @AnimRes
        public static final int catalystSlideDown = R.anim.catalyst_slide_down;
        @AnimRes
        public static final int catalystSlideUp = R.anim.catalyst_slide_up;
        @AnimRes
        public static final int closeAlpha = R.anim.close_alpha;
        @AnimRes
        public static final int closeAlphaDialog = R.anim.close_alpha_dialog;
        @AnimRes
        public static final int commonuiFadeIn = R.anim.commonui_fade_in;
        @AnimRes
        public static final int commonuiFadeOut = R.anim.commonui_fade_out;
        @AnimRes
        public static final int commonuiMongoliaBottomPopupWindowBottomIn = R.anim.commonui_mongolia_bottom_popup_window_bottom_in;
        @AnimRes
        public static final int commonuiMongoliaBottomPopupWindowOut = R.anim.commonui_mongolia_bottom_popup_window_out;
        @AnimRes
        public static final int commonuiMongoliaTopPopupWindowBottomIn = R.anim.commonui_mongolia_top_popup_window_bottom_in;
        @AnimRes
        public static final int commonuiMongoliaTopPopupWindowBottomOut = R.anim.commonui_mongolia_top_popup_window_bottom_out;
        @AnimRes
        public static final int designBottomSheetSlideIn = R.anim.design_bottom_sheet_slide_in;
        @AnimRes
        public static final int designBottomSheetSlideOut = R.anim.design_bottom_sheet_slide_out;
        @AnimRes
        public static final int designSnackbarIn = R.anim.design_snackbar_in;
        @AnimRes
        public static final int designSnackbarOut = R.anim.design_snackbar_out;
        @AnimRes
        public static final int dialogEnter = R.anim.dialog_enter;
        @AnimRes
        public static final int dialogExit = R.anim.dialog_exit;
        @AnimRes
        public static final int dialogIn = R.anim.dialog_in;
        @AnimRes
        public static final int dialogOut = R.anim.dialog_out;
        @AnimRes
        public static final int epassportInFromRight = R.anim.epassport_in_from_right;
        @AnimRes
        public static final int epassportOutToLeft = R.anim.epassport_out_to_left;
        /**
         * Grouping by prefix is not kept here: this entry sits among other prefixes. Order has no
         * effect on lookups, so do not rely on position when searching for an id.
         */
        @AnimRes
        public static final int abcFadeOut = R.anim.abc_fade_out;
        @AnimRes
        public static final int mrnActivityOpenPresent = R.anim.mrn_activity_open_present;
        @AnimRes
        public static final int mrnAnimEnterFromBottom = R.anim.mrn_anim_enter_from_bottom;
        @AnimRes
        public static final int mrnAnimExitFromTop = R.anim.mrn_anim_exit_from_top;
        @AnimRes
        public static final int mrnAnimFadeIn = R.anim.mrn_anim_fade_in;
        @AnimRes
        public static final int mrnAnimFadeOut = R.anim.mrn_anim_fade_out;
        @AnimRes
        public static final int mrnAnimPopupWindowBottomIn = R.anim.mrn_anim_popup_window_bottom_in;
        @AnimRes
        public static final int mrnAnimPopupWindowBottomOut = R.anim.mrn_anim_popup_window_bottom_out;
        @AnimRes
        public static final int mrnAnimStandardFadeIn = R.anim.mrn_anim_standard_fade_in;
        @AnimRes
        public static final int mrnAnimStandardFadeIn100 = R.anim.mrn_anim_standard_fade_in_100;
        @AnimRes
        public static final int mrnAnimStandardFadeIn200 = R.anim.mrn_anim_standard_fade_in_200;
        @AnimRes
        public static final int mrnAnimStandardFadeOut = R.anim.mrn_anim_standard_fade_out;
        @AnimRes
        public static final int mrnAnimStandardFadeOut100 = R.anim.mrn_anim_standard_fade_out_100;
        @AnimRes
        public static final int mrnAnimStandardFadeOut200 = R.anim.mrn_anim_standard_fade_out_200;
        @AnimRes
        public static final int mscCatalystFadeIn = R.anim.msc_catalyst_fade_in;
        @AnimRes
        public static final int mscCatalystFadeOut = R.anim.msc_catalyst_fade_out;
        @AnimRes
        public static final int mscCatalystPushUpIn = R.anim.msc_catalyst_push_up_in;
        @AnimRes
        public static final int mscCatalystPushUpOut = R.anim.msc_catalyst_push_up_out;
        @AnimRes
        public static final int mscCatalystSlideDown = R.anim.msc_catalyst_slide_down;
        @AnimRes
        public static final int mscCatalystSlideUp = R.anim.msc_catalyst_slide_up;
        @AnimRes
        public static final int mscDialogShow = R.anim.msc_dialog_show;
        @AnimRes
        public static final int mscFadeIn = R.anim.msc_fade_in;
        @AnimRes
        public static final int mscFadeOut = R.anim.msc_fade_out;
        @AnimRes
        public static final int mscHoldAnim = R.anim.msc_hold_anim;
        @AnimRes
        public static final int mscShrinkExitX0Y1d8 = R.anim.msc_shrink_exit_x0_y1d8;
        @AnimRes
        public static final int mscShrinkExitX0Y3d8 = R.anim.msc_shrink_exit_x0_y3d8;
        @AnimRes
        public static final int mscShrinkExitX0Y5d8 = R.anim.msc_shrink_exit_x0_y5d8;
        @AnimRes
        public static final int fragmentLeftEnterAnim = R.anim.fragment_left_enter_anim;
        @AnimRes
        public static final int fragmentLeftExitAnim = R.anim.fragment_left_exit_anim;
        @AnimRes
        public static final int fragmentRightEnterAnim = R.anim.fragment_right_enter_anim;
        @AnimRes
        public static final int fragmentRightExitAnim = R.anim.fragment_right_exit_anim;
        @AnimRes
        public static final int galleryCommonDialogAlphaIn = R.anim.gallery_common_dialog_alpha_in;
        @AnimRes
        public static final int galleryCommonDialogAlphaOut = R.anim.gallery_common_dialog_alpha_out;
        @AnimRes
        public static final int galleryCommonDialogTopIn = R.anim.gallery_common_dialog_top_in;
        @AnimRes
        public static final int galleryCommonDialogTopOut = R.anim.gallery_common_dialog_top_out;
        @AnimRes
        public static final int galleryCommonSlideInFromBottom = R.anim.gallery_common_slide_in_from_bottom;
        @AnimRes
        public static final int galleryCommonSlideOutToBottom = R.anim.gallery_common_slide_out_to_bottom;
        @AnimRes
        public static final int galleryCommonStayStill = R.anim.gallery_common_stay_still;
        @AnimRes
        public static final int imPushDialogDismiss = R.anim.im_push_dialog_dismiss;
        @AnimRes
        public static final int imPushDialogShow = R.anim.im_push_dialog_show;
        @AnimRes
        public static final int inFromLeft = R.anim.in_from_left;
        @AnimRes
        public static final int keyboardDismissAnim = R.anim.keyboard_dismiss_anim;
        @AnimRes
        public static final int keyboardShowAnim = R.anim.keyboard_show_anim;
        @AnimRes
        public static final int knbLoadingRotateAlpha = R.anim.knb_loading_rotate_alpha;
        @AnimRes
        public static final int loadingAnimtaion = R.anim.loading_animtaion;
        @AnimRes
        public static final int mmpAppBrandLeftToRight = R.anim.mmp_app_brand_left_to_right;
        @AnimRes
        public static final int mmpAppBrandRightToLeft = R.anim.mmp_app_brand_right_to_left;
        @AnimRes
        public static final int mmpDialogExit = R.anim.mmp_dialog_exit;
        @AnimRes
        public static final int mmpDialogShow = R.anim.mmp_dialog_show;
        @AnimRes
        public static final int mmpSlideInLeft = R.anim.mmp_slide_in_left;
        @AnimRes
        public static final int mmpSlideInRight = R.anim.mmp_slide_in_right;
        @AnimRes
        public static final int mmpSlideOutLeft = R.anim.mmp_slide_out_left;
        @AnimRes
        public static final int mmpSlideOutRight = R.anim.mmp_slide_out_right;
        @AnimRes
        public static final int abcGrowFadeInFromBottom = R.anim.abc_grow_fade_in_from_bottom;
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
        public static final int abcPopupEnter = R.anim.abc_popup_enter;
        /**
         * Sits between two constants only by position. Static initializers run in textual order,
         * but each one here reads only R and no other field of this class. Moving this line or any
         * constant therefore changes no value.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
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
        @AnimRes
        public static final int activityLeftIn = R.anim.activity_left_in;
        @AnimRes
        public static final int activityLeftInFull = R.anim.activity_left_in_full;
        @AnimRes
        public static final int activityLeftInNew = R.anim.activity_left_in_new;
        @AnimRes
        public static final int activityLeftOut = R.anim.activity_left_out;
        @AnimRes
        public static final int activityLeftOutNew = R.anim.activity_left_out_new;
        @AnimRes
        public static final int activityRightFadeIn = R.anim.activity_right_fade_in;
        @AnimRes
        public static final int activityRightFadeOut = R.anim.activity_right_fade_out;
        @AnimRes
        public static final int activityRightIn = R.anim.activity_right_in;
        @AnimRes
        public static final int activityRightOut = R.anim.activity_right_out;
        @AnimRes
        public static final int addSharePoupIn = R.anim.add_share_poup_in;
        @AnimRes
        public static final int addSharePoupOut = R.anim.add_share_poup_out;
        @AnimRes
        public static final int alphaIn = R.anim.alpha_in;
        @AnimRes
        public static final int alphaOut = R.anim.alpha_out;
        @AnimRes
        public static final int animInRightToLeft = R.anim.anim_in_right_to_left;
        @AnimRes
        public static final int animOutLeftToRight = R.anim.anim_out_left_to_right;
    }
}
