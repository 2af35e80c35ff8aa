package com.sankuai.wme.common;

import android.support.annotation.DimenRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holder of int constants that give camelCase names to entries of the app's R class. Each field is
 * assigned straight from R and none reads another, so declaration order carries no meaning.
 * Entries are not sorted, and new ones can go anywhere.
 */
public final class ResourceIds {

    /**
     * Drawable resource ids.
     */
    public final static class Drawable2 {

        /**
         * Each field copies one R.drawable id unchanged. Resource id values are assigned by the
         * build and can differ between builds, so persist the field or resource name rather than
         * the int.
         */
        @DimenRes
        public final static int abcTextfieldSearchMaterial = R.drawable.abc_textfield_search_material;
        @DimenRes
        public final static int abcVectorTest = R.drawable.abc_vector_test;
        @DimenRes
        public final static int acceptOrderProtectMark2x = R.drawable.accept_order_protect_mark2x;
        @DimenRes
        public final static int actionSheetWhiteBg = R.drawable.action_sheet_white_bg;
        @DimenRes
        public final static int activityIcon = R.drawable.activity_icon;
        @DimenRes
        public final static int addFoodImageLoadingAnim = R.drawable.add_food_image_loading_anim;
        @DimenRes
        public final static int addFoodItemDefaultCamera = R.drawable.add_food_item_default_camera;
        @DimenRes
        public final static int addPage = R.drawable.add_page;
        @DimenRes
        public final static int addPosterDefaultBg = R.drawable.add_poster_default_bg;
        @DimenRes
        public final static int addPosterEditBg = R.drawable.add_poster_edit_bg;
        @DimenRes
        public final static int addPosterPreviewPlay = R.drawable.add_poster_preview_play;
        @DimenRes
        public final static int addPosterSubmitTextBgSelector = R.drawable.add_poster_submit_text_bg_selector;
        @DimenRes
        public final static int addPosterSubmitTopShadowBox4 = R.drawable.add_poster_submit_top_shadow_box_4;
        @DimenRes
        public final static int agentmapEdittextCursorColor = R.drawable.agentmap_edittext_cursor_color;
        @DimenRes
        public final static int agentmapNavibarIconSearch = R.drawable.agentmap_navibar_icon_search;
        @DimenRes
        public final static int agentmapPopupwindowBg = R.drawable.agentmap_popupwindow_bg;
        @DimenRes
        public final static int agentmapSearchBarBg = R.drawable.agentmap_search_bar_bg;
        @DimenRes
        public final static int agentmapTitleArrowDownNormal = R.drawable.agentmap_title_arrow_down_normal;
        @DimenRes
        public final static int animLoading = R.drawable.anim_loading;
        @DimenRes
        public final static int appealCancel = R.drawable.appeal_cancel;
        @DimenRes
        public final static int appealDoing = R.drawable.appeal_doing;
        @DimenRes
        public final static int appealDone = R.drawable.appeal_done;
        /**
         * The resource name is the single word appealtypes; the capital T exists only in the field
         * name.
         */
        @DimenRes
        public final static int appealTypes = R.drawable.appealtypes;
        @DimenRes
        public final static int arLoadingImg = R.drawable.ar_loading_img;
        @DimenRes
        public final static int arProgressbarBg = R.drawable.ar_progressbar_bg;
        @DimenRes
        public final static int arScanSpinner = R.drawable.ar_scan_spinner;
        /**
         * The dollar prefix and double-underscore index follow the Android resource tools' pattern
         * for a drawable declared inline inside another XML resource, here avd_show_password. The
         * id exists only while that inline element stays in the parent file. The field name drops
         * the dollar sign and underscores but keeps the index.
         */
        @DimenRes
        public final static int avdShowPassword0 = R.drawable.$avd_show_password__0;
        @DimenRes
        public final static int bgCameraText = R.drawable.bg_camera_text;
        @DimenRes
        public final static int bgCardPop = R.drawable.bg_card_pop;
        @DimenRes
        public final static int bgCategoryItemGraySelector = R.drawable.bg_category_item_gray_selector;
        @DimenRes
        public final static int bgCommentHeader = R.drawable.bg_comment_header;
        @DimenRes
        public final static int bgCommentOptionSelected = R.drawable.bg_comment_option_selected;
        @DimenRes
        public final static int bgCommentTv = R.drawable.bg_comment_tv;
        @DimenRes
        public final static int bgCommonAlert = R.drawable.bg_common_alert;
        @DimenRes
        public final static int bgCommonDialog = R.drawable.bg_common_dialog;
        @DimenRes
        public final static int bgCommonToast = R.drawable.bg_common_toast;
        /**
         * The resource is spelled bg_coner_pink_light while the field says Corner, so a search for
         * either spelling alone misses the other.
         */
        @DimenRes
        public final static int bgCornerPinkLight = R.drawable.bg_coner_pink_light;
        @DimenRes
        public final static int bgCornerGray = R.drawable.bg_corner_gray;
        @DimenRes
        public final static int bgCornerGreen = R.drawable.bg_corner_green;
        @DimenRes
        public final static int bgCornerGreenUploadVideo = R.drawable.bg_corner_green_upload_video;
        @DimenRes
        public final static int bgCornerGrey = R.drawable.bg_corner_grey;
        @DimenRes
        public final static int bgCornerGreyVideo = R.drawable.bg_corner_grey_video;
        @DimenRes
        public final static int bgCornerRedCount = R.drawable.bg_corner_red_count;
        @DimenRes
        public final static int bgCornerTenTransparent = R.drawable.bg_corner_ten_transparent;
        @DimenRes
        public final static int bgCornerVideoAuditing = R.drawable.bg_corner_video_auditing;
        @DimenRes
        public final static int bgCornerVideoTime = R.drawable.bg_corner_video_time;
        @DimenRes
        public final static int bgCornerWhite = R.drawable.bg_corner_white;
        @DimenRes
        public final static int bgCornerWhite8 = R.drawable.bg_corner_white_8;
        @DimenRes
        public final static int bgCornerWhiteCount = R.drawable.bg_corner_white_count;
        @DimenRes
        public final static int bgCornerWhiteWithCorner6 = R.drawable.bg_corner_white_with_corner_6;
        @DimenRes
        public final static int bgCountBlackSelector = R.drawable.bg_count_black_selector;
        @DimenRes
        public final static int bgCountMark = R.drawable.bg_count_mark;
        @DimenRes
        public final static int bgCountMarkRedV5 = R.drawable.bg_count_mark_red_v5;
        @DimenRes
        public final static int baseAddPhone = R.drawable.base_add_phone;
        @DimenRes
        public final static int baseBtnBg = R.drawable.base_btn_bg;
        @DimenRes
        public final static int baseBtnBgWithRadius = R.drawable.base_btn_bg_with_radius;
        @DimenRes
        public final static int baseIconAlarm = R.drawable.base_icon_alarm;
        @DimenRes
        public final static int baseNewBigBtnBg = R.drawable.base_new_big_btn_bg;
        @DimenRes
        public final static int baseNewBigBtnTextColor = R.drawable.base_new_big_btn_text_color;
        @DimenRes
        public final static int baseNewCheckBg = R.drawable.base_new_check_bg;
        @DimenRes
        public final static int baseNewEditBg = R.drawable.base_new_edit_bg;
        @DimenRes
        public final static int baseSmallBtn2Bg = R.drawable.base_small_btn2_bg;
        @DimenRes
        public final static int baseSmallLightyellowBtnBg = R.drawable.base_small_lightyellow_btn_bg;
        @DimenRes
        public final static int baseSmallYellowBtnBg = R.drawable.base_small_yellow_btn_bg;
        @DimenRes
        public final static int baseYellowBtnBg = R.drawable.base_yellow_btn_bg;
        @DimenRes
        public final static int baseYellowBtnBgNoCornor = R.drawable.base_yellow_btn_bg_no_cornor;
        @DimenRes
        public final static int bdHeader = R.drawable.bd_header;
        @DimenRes
        public final static int bgAnchorPopup = R.drawable.bg_anchor_popup;
        @DimenRes
        public final static int bgAnchorPopupContinue = R.drawable.bg_anchor_popup_continue;
        @DimenRes
        public final static int bgAnchorPopupHangoff = R.drawable.bg_anchor_popup_hangoff;
        @DimenRes
        public final static int bgAuditInReviewBackground = R.drawable.bg_audit_in_review_background;
        @DimenRes
        public final static int bgAuditOtherReviewBackground = R.drawable.bg_audit_other_review_background;
        @DimenRes
        public final static int bgAuditPassedBackground = R.drawable.bg_audit_passed_background;
        /**
         * The only member here that is neither a resource id nor final. Being static and
         * unassigned in this class, it holds null until something outside this class sets it. Its
         * type comes from the Robust library, so keep its name, type and modifiers as they are
         * when editing the ids around it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @DimenRes
        public final static int bgBlackDot = R.drawable.bg_black_dot;
        @DimenRes
        public final static int bgBlockDinnerSubNotSelectShape = R.drawable.bg_block_dinner_sub_not_select_shape;
        @DimenRes
        public final static int bgBlockDinnerSubSelectShape = R.drawable.bg_block_dinner_sub_select_shape;
        @DimenRes
        public final static int bgBlockDinnerSubSelectShapeNew = R.drawable.bg_block_dinner_sub_select_shape_new;
        @DimenRes
        public final static int bgBootPictureTxt = R.drawable.bg_boot_picture_txt;
        @DimenRes
        public final static int bgBorderGray = R.drawable.bg_border_gray;
        @DimenRes
        public final static int bgBorderGrayCornerWithHightlight = R.drawable.bg_border_gray_corner_with_hightlight;
        @DimenRes
        public final static int bgBorderGrayLeft = R.drawable.bg_border_gray_left;
        @DimenRes
        public final static int bgBorderGrayRight = R.drawable.bg_border_gray_right;
        @DimenRes
        public final static int bgBorderGrayWithHightlight = R.drawable.bg_border_gray_with_hightlight;
        @DimenRes
        public final static int bgBottomTipSizeBackground = R.drawable.bg_bottom_tip_size_background;
        @DimenRes
        public final static int bgBtnCommonDialogNegative = R.drawable.bg_btn_common_dialog_negative;
        @DimenRes
        public final static int bgBtnCommonDialogPositive = R.drawable.bg_btn_common_dialog_positive;
        @DimenRes
        public final static int bgBubbleButton = R.drawable.bg_bubble_button;
        @DimenRes
        public final static int bgBubbleMarker = R.drawable.bg_bubble_marker;
        @DimenRes
        public final static int bgCallDialog = R.drawable.bg_call_dialog;
        /**
         * The resource name has a double underscore between camera and border, which the field
         * name collapses to one word break.
         */
        @DimenRes
        public final static int bgCameraBorderText = R.drawable.bg_camera__border_text;
        @DimenRes
        public final static int bgCameraInnerBtn = R.drawable.bg_camera_inner_btn;
        /**
         * Second inline child of the same parent as avdShowPassword0. Both fields are plain ints,
         * so the compiler cannot catch the two being swapped; the digit in the field name must
         * match the index in the resource name.
         */
        @DimenRes
        public final static int avdShowPassword1 = R.drawable.$avd_show_password__1;
        @DimenRes
        public final static int bgHintError = R.drawable.bg_hint_error;
        @DimenRes
        public final static int bgImAutoMapGrayCorner = R.drawable.bg_im_auto_map_gray_corner;
        @DimenRes
        public final static int bgImBtnCard = R.drawable.bg_im_btn_card;
        @DimenRes
        public final static int bgImBtnSelector = R.drawable.bg_im_btn_selector;
        @DimenRes
        public final static int bgImCardPop = R.drawable.bg_im_card_pop;
        @DimenRes
        public final static int bgImChatItemUnreadMessage = R.drawable.bg_im_chat_item_unread_message;
        @DimenRes
        public final static int bgImCornerGreenSolid = R.drawable.bg_im_corner_green_solid;
        @DimenRes
        public final static int bgImCornerGreenStroke = R.drawable.bg_im_corner_green_stroke;
        @DimenRes
        public final static int bgImCornerWhite = R.drawable.bg_im_corner_white;
        @DimenRes
        public final static int bgImCornerYellow = R.drawable.bg_im_corner_yellow;
        @DimenRes
        public final static int bgImCouponCard = R.drawable.bg_im_coupon_card;
        @DimenRes
        public final static int bgImCouponDottedLine = R.drawable.bg_im_coupon_dotted_line;
        @DimenRes
        public final static int bgImCouponIndentCircleBottom = R.drawable.bg_im_coupon_indent_circle_bottom;
        @DimenRes
        public final static int bgImCouponIndentCircleTop = R.drawable.bg_im_coupon_indent_circle_top;
        @DimenRes
        public final static int bgImCouponItem = R.drawable.bg_im_coupon_item;
        @DimenRes
        public final static int bgImFansGroupGuideButton = R.drawable.bg_im_fans_group_guide_button;
        @DimenRes
        public final static int bgImFansGroupGuideContent = R.drawable.bg_im_fans_group_guide_content;
        @DimenRes
        public final static int bgImFansGroupGuideDesc = R.drawable.bg_im_fans_group_guide_desc;
        @DimenRes
        public final static int bgImFansGroupGuideFirstTitle = R.drawable.bg_im_fans_group_guide_first_title;
        @DimenRes
        public final static int bgImFansGroupGuideTitle = R.drawable.bg_im_fans_group_guide_title;
        @DimenRes
        public final static int bgImGoodsDiscount = R.drawable.bg_im_goods_discount;
        /**
         * The resource name starts with two underscores, which the field name drops. Search for
         * __picker_camera, not pickerCamera, to find the drawable file.
         */
        @DimenRes
        public final static int pickerCamera = R.drawable.__picker_camera;
        /**
         * Unlike the avd fields, this name drops the index 0 of the generated resource name. The
         * field name alone therefore does not show that it refers to an inline child of
         * ic_launcher_foreground rather than a standalone drawable.
         */
        @DimenRes
        public final static int icLauncherForeground = R.drawable.$ic_launcher_foreground__0;
        @DimenRes
        public final static int arrowRightLarge = R.drawable.arrow_right_large;
        @DimenRes
        public final static int arrowRightSmall = R.drawable.arrow_right_small;
        @DimenRes
        public final static int arrowRightSmallTwo = R.drawable.arrow_right_small_two;
        /**
         * The abc_ prefixed ids come from resources merged in from the AppCompat support library
         * rather than this app's own drawables. They can disappear or be renamed when that
         * dependency changes, which breaks compilation here.
         */
        @DimenRes
        public final static int abcTextfieldActivatedMtrlAlpha = R.drawable.abc_textfield_activated_mtrl_alpha;
        @DimenRes
        public final static int abcTextfieldDefaultMtrlAlpha = R.drawable.abc_textfield_default_mtrl_alpha;
        @DimenRes
        public final static int abcTextfieldSearchActivatedMtrlAlpha = R.drawable.abc_textfield_search_activated_mtrl_alpha;
        @DimenRes
        public final static int abcTextfieldSearchDefaultMtrlAlpha = R.drawable.abc_textfield_search_default_mtrl_alpha;
        @DimenRes
        public final static int abcIcMenuShareMtrlAlpha = R.drawable.abc_ic_menu_share_mtrl_alpha;
        @DimenRes
        public final static int abcIcSearchApiMaterial = R.drawable.abc_ic_search_api_material;
        @DimenRes
        public final static int abcIcStarBlack16dp = R.drawable.abc_ic_star_black_16dp;
        @DimenRes
        public final static int abcIcStarBlack36dp = R.drawable.abc_ic_star_black_36dp;
        @DimenRes
        public final static int abcIcStarBlack48dp = R.drawable.abc_ic_star_black_48dp;
        @DimenRes
        public final static int abcIcStarHalfBlack16dp = R.drawable.abc_ic_star_half_black_16dp;
        @DimenRes
        public final static int abcIcStarHalfBlack36dp = R.drawable.abc_ic_star_half_black_36dp;
        @DimenRes
        public final static int abcIcStarHalfBlack48dp = R.drawable.abc_ic_star_half_black_48dp;
        @DimenRes
        public final static int abcIcVoiceSearchApiMaterial = R.drawable.abc_ic_voice_search_api_material;
        @DimenRes
        public final static int abcItemBackgroundHoloDark = R.drawable.abc_item_background_holo_dark;
        @DimenRes
        public final static int abcItemBackgroundHoloLight = R.drawable.abc_item_background_holo_light;
        @DimenRes
        public final static int abcListDividerMtrlAlpha = R.drawable.abc_list_divider_mtrl_alpha;
        @DimenRes
        public final static int abcListFocusedHolo = R.drawable.abc_list_focused_holo;
        @DimenRes
        public final static int abcListLongpressedHolo = R.drawable.abc_list_longpressed_holo;
        @DimenRes
        public final static int abcListPressedHoloDark = R.drawable.abc_list_pressed_holo_dark;
        @DimenRes
        public final static int abcListPressedHoloLight = R.drawable.abc_list_pressed_holo_light;
        @DimenRes
        public final static int abcListSelectorBackgroundTransitionHoloDark = R.drawable.abc_list_selector_background_transition_holo_dark;
        @DimenRes
        public final static int abcListSelectorBackgroundTransitionHoloLight = R.drawable.abc_list_selector_background_transition_holo_light;
        @DimenRes
        public final static int abcListSelectorDisabledHoloDark = R.drawable.abc_list_selector_disabled_holo_dark;
        @DimenRes
        public final static int abcListSelectorDisabledHoloLight = R.drawable.abc_list_selector_disabled_holo_light;
        @DimenRes
        public final static int abcListSelectorHoloDark = R.drawable.abc_list_selector_holo_dark;
        @DimenRes
        public final static int abcListSelectorHoloLight = R.drawable.abc_list_selector_holo_light;
        @DimenRes
        public final static int abcMenuHardkeyPanelMtrlMult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;
        @DimenRes
        public final static int abcPopupBackgroundMtrlMult = R.drawable.abc_popup_background_mtrl_mult;
        @DimenRes
        public final static int abcRatingbarIndicatorMaterial = R.drawable.abc_ratingbar_indicator_material;
        @DimenRes
        public final static int abcRatingbarMaterial = R.drawable.abc_ratingbar_material;
        /**
         * Inline child with index 2 of the hide-password animation. This is a different id from
         * avdHidePassword, which points at the parent animated vector itself.
         */
        @DimenRes
        public final static int avdHidePassword2 = R.drawable.$avd_hide_password__2;
        @DimenRes
        public final static int arrow = R.drawable.arrow;
        @DimenRes
        public final static int authCodeBgChecked = R.drawable.auth_code_bg_checked;
        @DimenRes
        public final static int authCodeBgNormal = R.drawable.auth_code_bg_normal;
        @DimenRes
        public final static int authCodeEditBg = R.drawable.auth_code_edit_bg;
        @DimenRes
        public final static int authIcon = R.drawable.auth_icon;
        @DimenRes
        public final static int authListGridBg = R.drawable.auth_list_grid_bg;
        @DimenRes
        public final static int authListItemBg = R.drawable.auth_list_item_bg;
        @DimenRes
        public final static int authListMainBg = R.drawable.auth_list_main_bg;
        /**
         * Points at the parent animated vector. Its inline children are reached through the
         * dollar-prefixed entries such as avdHidePassword2.
         */
        @DimenRes
        public final static int avdHidePassword = R.drawable.avd_hide_password;
        /**
         * Parent of the inline children held in avdShowPassword0 and avdShowPassword1.
         */
        @DimenRes
        public final static int avdShowPassword = R.drawable.avd_show_password;
        @DimenRes
        public final static int backOpenRestaurantButtonBg = R.drawable.back_open_restaurant_button_bg;
    }
}
