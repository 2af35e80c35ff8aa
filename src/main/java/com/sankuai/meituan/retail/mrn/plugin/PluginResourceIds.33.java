package com.sankuai.meituan.retail.mrn.plugin;

import android.support.annotation.AnimRes;
import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Maps resource ids from the app's generated R class to camel-case names, grouped by resource
 * type. Every value is an id number, not the resource itself. The resource build assigns these ids
 * and they can change from one build to the next, so never persist them or compare them across
 * builds. Field order carries no meaning; each constant stands alone.
 */
public final class PluginResourceIds {

    /**
     * Theme attribute ids. An attribute id is not a value. Resolve it against a theme, for example
     * through a TypedArray or Theme.resolveAttribute, before use. Reading it directly as a color,
     * dimension or drawable id yields the wrong resource.
     */
    public static final class AttrIds {
        @AttrRes
        public static final int placeholderEmpty = R.attr.placeholderEmpty;
        @AttrRes
        public static final int picDrawableTop = R.attr.picDrawableTop;
        @AttrRes
        public static final int placeholderClickScaleType = R.attr.placeholderClickScaleType;
        @AttrRes
        public static final int placeholderErrorScaleType = R.attr.placeholderErrorScaleType;
        @AttrRes
        public static final int progressHeight = R.attr.progressHeight;
        @AttrRes
        public static final int progressWidth = R.attr.progressWidth;
        /**
         * The resource name starts with a capital letter and the Java name does not. Renaming the
         * attribute means changing only the right-hand side, and searching by the lower-case name
         * will not find the resource.
         */
        @AttrRes
        public static final int addressSaveButtonBackground = R.attr.AddressSaveButtonBackground;
        /**
         * Same capitalisation split as above: the Java name is lower camel case, but the attribute
         * is WebViewProgress.
         */
        @AttrRes
        public static final int webViewProgress = R.attr.WebViewProgress;
        @AttrRes
        public static final int ptrHeaderSubTextColor = R.attr.ptrHeaderSubTextColor;
        @AttrRes
        public static final int pullHintTextColor = R.attr.pullHintTextColor;
        @AttrRes
        public static final int priceText = R.attr.priceText;
        @AttrRes
        public static final int pxeCornerColor = R.attr.pxeCornerColor;
        @AttrRes
        public static final int pxeFrameRatio = R.attr.pxeFrameRatio;
        @AttrRes
        public static final int progressColor = R.attr.progressColor;
        @AttrRes
        public static final int abnormalClickItemBg = R.attr.abnormalClickItemBg;
        @AttrRes
        public static final int picDrawableLeft = R.attr.picDrawableLeft;
        @AttrRes
        public static final int picDrawableRight = R.attr.picDrawableRight;
        @AttrRes
        public static final int pxeCornerRectHeight = R.attr.pxeCornerRectHeight;
        @AttrRes
        public static final int pxeFrameHeight = R.attr.pxeFrameHeight;
        @AttrRes
        public static final int pxeGridHeight = R.attr.pxeGridHeight;
        @AttrRes
        public static final int pxeLabelText = R.attr.pxeLabelText;
        @AttrRes
        public static final int pxeLabelTextPadding = R.attr.pxeLabelTextPadding;
        @AttrRes
        public static final int ptrAdapterViewBackground = R.attr.ptrAdapterViewBackground;
        @AttrRes
        public static final int addressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;
        @AttrRes
        public static final int progressBarPadding = R.attr.progressBarPadding;
        @AttrRes
        public static final int progressBarStyle = R.attr.progressBarStyle;
        @AttrRes
        public static final int progressDrawablePadding = R.attr.progressDrawablePadding;
        @AttrRes
        public static final int progressVisible = R.attr.progressVisible;
        @AttrRes
        public static final int pullJumpTextColor = R.attr.pullJumpTextColor;
        /**
         * Resolves the capitalised attribute WebViewProgressHeight, not a lower-case one.
         */
        @AttrRes
        public static final int webViewProgressHeight = R.attr.WebViewProgressHeight;
        @AttrRes
        public static final int placeholderLoading = R.attr.placeholderLoading;
        @AttrRes
        public static final int primaryFillRest = R.attr.primaryFillRest;
        @AttrRes
        public static final int ptrMode = R.attr.ptrMode;
        @AttrRes
        public static final int pullHintText = R.attr.pullHintText;
        @AttrRes
        public static final int pxeCornerRectWidth = R.attr.pxeCornerRectWidth;
        @AttrRes
        public static final int pxeGridColumn = R.attr.pxeGridColumn;
        @AttrRes
        public static final int pxeLabelTextLocation = R.attr.pxeLabelTextLocation;
        @AttrRes
        public static final int progress = R.attr.progress;
        @AttrRes
        public static final int progressDrawable = R.attr.progressDrawable;
        @AttrRes
        public static final int progressRes = R.attr.progressRes;
        @AttrRes
        public static final int progressStrokeColor = R.attr.progressStrokeColor;
        @AttrRes
        public static final int primary = R.attr.primary;
        @AttrRes
        public static final int pricePadding = R.attr.pricePadding;
        @AttrRes
        public static final int pricePaddingTop = R.attr.pricePaddingTop;
        @AttrRes
        public static final int progressStrokeWidth = R.attr.progressStrokeWidth;
        @AttrRes
        public static final int ptrDrawable = R.attr.ptrDrawable;
        @AttrRes
        public static final int ptrHeaderTextColor = R.attr.ptrHeaderTextColor;
        @AttrRes
        public static final int ptrShowIndicator = R.attr.ptrShowIndicator;
        @AttrRes
        public static final int pullJumpText = R.attr.pullJumpText;
        @AttrRes
        public static final int pxeFrameColor = R.attr.pxeFrameColor;
        @AttrRes
        public static final int pxeFrameLineWidth = R.attr.pxeFrameLineWidth;
        @AttrRes
        public static final int pxeFrameWidth = R.attr.pxeFrameWidth;
        @AttrRes
        public static final int pxeLabelTextColor = R.attr.pxeLabelTextColor;
        @AttrRes
        public static final int placeholderBackgroundColor = R.attr.placeholderBackgroundColor;
        @AttrRes
        public static final int placeholderClick = R.attr.placeholderClick;
        @AttrRes
        public static final int placeholderEmptyScaleType = R.attr.placeholderEmptyScaleType;
        @AttrRes
        public static final int placeholderLoadingAnima = R.attr.placeholderLoadingAnima;
        @AttrRes
        public static final int placeholderLoadingScaleType = R.attr.placeholderLoadingScaleType;
        @AttrRes
        public static final int priority = R.attr.priority;
        /**
         * Keeps the underscores of the attribute name instead of converting to camel case, so both
         * sides match exactly.
         */
        @AttrRes
        public static final int priority_layout_gravity = R.attr.priority_layout_gravity;
        @AttrRes
        public static final int productTitleText = R.attr.productTitleText;
        /**
         * Unlike its neighbours, this constant keeps the attribute's leading capital, so both
         * sides match exactly.
         */
        @AttrRes
        public static final int SlideUpListOriginMargin = R.attr.SlideUpListOriginMargin;
        /**
         * Resolves the capitalised attribute WebViewProgressColor.
         */
        @AttrRes
        public static final int webViewProgressColor = R.attr.WebViewProgressColor;
        /**
         * Keeps the attribute's prefix and underscores unchanged, so both sides match exactly.
         */
        @AttrRes
        public static final int prh_layout_scrollFlags = R.attr.prh_layout_scrollFlags;
        @AttrRes
        public static final int ptrHeaderBackground = R.attr.ptrHeaderBackground;
        @AttrRes
        public static final int abnormalNotClickItemBg = R.attr.abnormalNotClickItemBg;
        @AttrRes
        public static final int primaryGravity = R.attr.primaryGravity;
        @AttrRes
        public static final int placeholderError = R.attr.placeholderError;
        @AttrRes
        public static final int action = R.attr.action;
        @AttrRes
        public static final int project = R.attr.project;
    }

    /**
     * Ids of array resources. Load them with the Resources array getters that match the element
     * type declared for each array.
     */
    public static final class ArrayIds {
        /**
         * Public, static and not final, so it can be reassigned at run time from outside the
         * class. This class declares no methods, so nothing shown here reads it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Resource and Java names match here except for the first letter's case; the other entries
         * convert snake case to camel case.
         */
        @ArrayRes
        public static final int complaintList = R.array.complaintList;
        @ArrayRes
        public static final int comboHitText = R.array.combo_hit_text;
        @ArrayRes
        public static final int booleanArray = R.array.boolean_array;
        /**
         * devCsEnvListData and devCsEnvList are separate array resources with separate ids; the
         * shown code does not tie them together.
         */
        @ArrayRes
        public static final int devCsEnvListData = R.array.dev_cs_env_list_data;
        @ArrayRes
        public static final int devCsEnvList = R.array.dev_cs_env_list;
    }

    public static final class AnimIds {
        /**
         * Same non-final static hook as in ArrayIds; AttrIds declares none.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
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
         * Resource names with the abc_ prefix are kept as they stand and only converted to camel
         * case, like every other entry.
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
        /**
         * The numeric suffixes are part of the resource names (..._fade_in_100, ..._fade_in_200)
         * and are copied as they stand. Each names a distinct resource, not a parameter.
         */
        @AnimRes
        public static final int mrnAnimStandardFadeIn100 = R.anim.mrn_anim_standard_fade_in_100;
        @AnimRes
        public static final int mrnAnimStandardFadeIn200 = R.anim.mrn_anim_standard_fade_in_200;
        @AnimRes
        public static final int mrnAnimStandardFadeOut = R.anim.mrn_anim_standard_fade_out;
        @AnimRes
        public static final int mrnAnimStandardFadeOut100 = R.anim.mrn_anim_standard_fade_out_100;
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
        /**
         * The field name and the resource name differ in spelling here, so searching the resources
         * for the Java name finds nothing; search for loading_animtaion instead.
         */
        @AnimRes
        public static final int loadingAnimation = R.anim.loading_animtaion;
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
        /**
         * The Java name copies the resource's own spelling (add_share_poup_in). Renaming either
         * side alone breaks the link.
         */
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
