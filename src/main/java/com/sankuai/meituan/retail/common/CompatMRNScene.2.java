package com.sankuai.meituan.retail.common;

import android.support.annotation.AnimRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds only the nested AnimIds table. It is final, so the table cannot be extended by
 * subclassing; add new ids to AnimIds itself.
 */
public final class CompatMRNScene {
    /**
     * A table of animation resource ids, one public static final int per R.anim entry. Each value
     * is whatever the build gives that resource. Ids are generated per build, so read them at
     * runtime and never persist them or send them across app versions.
     */
    public static final class AnimIds {

        @AnimRes
        public static final int abcFadeOut = R.anim.abc_fade_out;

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
         * This entry sits after the other abc entries rather than in name order. The initializers
         * are independent constants, so the order of declarations has no effect on the values.
         */
        @AnimRes
        public static final int abcGrowFadeInFromBottom = R.anim.abc_grow_fade_in_from_bottom;

        @AnimRes
        public static final int activityLeftIn = R.anim.activity_left_in;

        @AnimRes
        public static final int activityLeftInNew = R.anim.activity_left_in_new;

        @AnimRes
        public static final int activityLeftInFull = R.anim.activity_left_in_full;

        @AnimRes
        public static final int activityLeftOut = R.anim.activity_left_out;

        @AnimRes
        public static final int activityLeftOutNew = R.anim.activity_left_out_new;

        @AnimRes
        public static final int activityRightIn = R.anim.activity_right_in;

        @AnimRes
        public static final int activityRightOut = R.anim.activity_right_out;

        @AnimRes
        public static final int activityRightFadeIn = R.anim.activity_right_fade_in;

        @AnimRes
        public static final int activityRightFadeOut = R.anim.activity_right_fade_out;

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
         * The numeric suffix is copied from the resource name, as with
         * mrn_anim_standard_fade_in_100. It is part of the name, not a value the code reads.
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

        /**
         * The x0/x1 and y1d8 through y7d8 parts are copied from the resource names. The eight msc
         * shrink-exit entries differ only in those parts, so a missing or doubled combination
         * shows up as a gap in this run.
         */
        @AnimRes
        public static final int mscShrinkExitX0Y1d8 = R.anim.msc_shrink_exit_x0_y1d8;

        @AnimRes
        public static final int mscShrinkExitX0Y3d8 = R.anim.msc_shrink_exit_x0_y3d8;

        @AnimRes
        public static final int mscShrinkExitX0Y5d8 = R.anim.msc_shrink_exit_x0_y5d8;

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

        @AnimRes
        public static final int orderDeliveryDismissAlphaAnim = R.anim.order_delivery_dismiss_alpha_anim;

        @AnimRes
        public static final int orderDeliveryShowAlphaAnim = R.anim.order_delivery_show_alpha_anim;

        @AnimRes
        public static final int outToRight = R.anim.out_to_right;

        @AnimRes
        public static final int outToTop = R.anim.out_to_top;

        @AnimRes
        public static final int passportCyc = R.anim.passport_cyc;

        @AnimRes
        public static final int passportTranslateCheckboxShake = R.anim.passport_translate_checkbox_shake;

        @AnimRes
        public static final int passportVfCursor = R.anim.passport_vf_cursor;

        /**
         * The double underscore in paybase__action_sheet_dialog_enter_window_anim collapses like a
         * single one, giving paybaseActionSheetDialogEnterWindowAnim. Two resources that differ
         * only in underscores would map to the same field name and fail to compile.
         */
        @AnimRes
        public static final int paybaseActionSheetDialogEnterWindowAnim = R.anim.paybase__action_sheet_dialog_enter_window_anim;

        @AnimRes
        public static final int paybaseActionSheetDialogExitWindowAnim = R.anim.paybase__action_sheet_dialog_exit_window_anim;

        @AnimRes
        public static final int permissionActivityBgHide = R.anim.permission_activity_bg_hide;

        @AnimRes
        public static final int permissionActivityBgShow = R.anim.permission_activity_bg_show;

        @AnimRes
        public static final int permissionDialogHide = R.anim.permission_dialog_hide;

        @AnimRes
        public static final int permissionDialogShow = R.anim.permission_dialog_show;

        @AnimRes
        public static final int pmDialogActivityInBottomTop = R.anim.pm_dialog_activity_in_bottom_top;

        @AnimRes
        public static final int pmDialogActivityInLeftRight = R.anim.pm_dialog_activity_in_left_right;

        @AnimRes
        public static final int pmDialogActivityInRightLeft = R.anim.pm_dialog_activity_in_right_left;

        @AnimRes
        public static final int pmDialogActivityInTopBottom = R.anim.pm_dialog_activity_in_top_bottom;

        @AnimRes
        public static final int pmDialogActivityOutBottomTop = R.anim.pm_dialog_activity_out_bottom_top;

        @AnimRes
        public static final int pmDialogActivityOutLeftRight = R.anim.pm_dialog_activity_out_left_right;

        @AnimRes
        public static final int pmDialogActivityOutRightLeft = R.anim.pm_dialog_activity_out_right_left;

        @AnimRes
        public static final int pmDialogActivityOutTopBottom = R.anim.pm_dialog_activity_out_top_bottom;

        @AnimRes
        public static final int pushBottomIn = R.anim.push_bottom_in;

        /**
         * Field names are the resource names with underscores removed and each following word
         * capitalised, spelling kept as is: push_buttom_out becomes pushButtomOut. Renaming the
         * field breaks callers, and renaming the resource breaks this line.
         */
        @AnimRes
        public static final int pushButtomOut = R.anim.push_buttom_out;

        @AnimRes
        public static final int pushTopIn = R.anim.push_top_in;

        @AnimRes
        public static final int pushTopOut = R.anim.push_top_out;

        @AnimRes
        public static final int recceModalFadeIn = R.anim.recce_modal_fade_in;

        @AnimRes
        public static final int recceModalFadeOut = R.anim.recce_modal_fade_out;

        @AnimRes
        public static final int recceModalSlideDown = R.anim.recce_modal_slide_down;

        @AnimRes
        public static final int recceModalSlideUp = R.anim.recce_modal_slide_up;

        @AnimRes
        public static final int retailAddFoodPoupIn = R.anim.retail_add_food_poup_in;

        @AnimRes
        public static final int retailAddFoodPoupOut = R.anim.retail_add_food_poup_out;

        @AnimRes
        public static final int retailAnimDialogDismiss = R.anim.retail_anim_dialog_dismiss;

        @AnimRes
        public static final int retailAnimDialogShow = R.anim.retail_anim_dialog_show;

        @AnimRes
        public static final int retailAnimMarqueeIn = R.anim.retail_anim_marquee_in;

        @AnimRes
        public static final int retailAnimMarqueeOut = R.anim.retail_anim_marquee_out;

        @AnimRes
        public static final int retailBindNewPageEnter = R.anim.retail_bind_new_page_enter;

        @AnimRes
        public static final int retailBindNewPageExit = R.anim.retail_bind_new_page_exit;

        @AnimRes
        public static final int retailBindOldPageEnter = R.anim.retail_bind_old_page_enter;

        @AnimRes
        public static final int retailBindOldPageExit = R.anim.retail_bind_old_page_exit;

        @AnimRes
        public static final int retailCommonBottomDialogIn = R.anim.retail_common_bottom_dialog_in;

        @AnimRes
        public static final int retailCommonBottomDialogOut = R.anim.retail_common_bottom_dialog_out;

        @AnimRes
        public static final int retailCommonNewPageEnter = R.anim.retail_common_new_page_enter;

        @AnimRes
        public static final int retailCommonNewPageExit = R.anim.retail_common_new_page_exit;

        @AnimRes
        public static final int retailCommonOldPageEnter = R.anim.retail_common_old_page_enter;

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Declared after changeQuickRedirect, but it still pairs with retailCommonOldPageEnter
         * above. Keep both halves of an enter/exit pair when removing either one.
         */
        @AnimRes
        public static final int retailCommonOldPageExit = R.anim.retail_common_old_page_exit;

        @AnimRes
        public static final int retailDialogBottom2topIn = R.anim.retail_dialog_bottom2top_in;

        @AnimRes
        public static final int retailDialogBottom2topOut = R.anim.retail_dialog_bottom2top_out;
    }
}
