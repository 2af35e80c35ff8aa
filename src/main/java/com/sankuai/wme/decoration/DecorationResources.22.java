package com.sankuai.wme.decoration;
import android.support.annotation.DrawableRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

// This file is an excerpt of the DecorationResources class. It holds the drawable resource id
// constants nested in DrawableIds; the rest of the class is in other files.
public final class DecorationResources {

    /**
     * Holds drawable resource ids copied from the generated R class under shorter camelCase names.
     * Each field only reads an R.drawable entry, so removing or renaming a drawable breaks
     * compilation here first. No field reads another, so entries can be reordered; order affects
     * only the sequence of static initialization, which has no visible effect. The list is not
     * alphabetical, so look entries up by name rather than by position.
     */
    public static final class DrawableIds {
        @DrawableRes
        public static final int starHalf16 = R.drawable.abc_ic_star_half_black_16dp;
        /**
         * The resource name starts with $ and has a double underscore before its index. $ is legal
         * in a Java identifier, so R exposes the name as is and it can be referenced directly. The
         * field name drops both marks, so when tracing usage, search for the resource name rather
         * than the field name.
         */
        @DrawableRes
        public static final int xmSdkVdDelBtnMask0 = R.drawable.$xm_sdk_vd_del_btn_mask__0;

        /**
         * starHalf16, starHalf36 and starHalf48 differ only in the size suffix. The number in each
         * field name matches the dp value in its resource name, e.g. 36 for
         * abc_ic_star_half_black_36dp.
         */
        @DrawableRes
        public static final int starHalf36 = R.drawable.abc_ic_star_half_black_36dp;
        @DrawableRes
        public static final int starHalf48 = R.drawable.abc_ic_star_half_black_48dp;
        @DrawableRes
        public static final int voiceSearchApi = R.drawable.abc_ic_voice_search_api_material;
        @DrawableRes
        public static final int itemBackgroundHoloDark = R.drawable.abc_item_background_holo_dark;
        @DrawableRes
        public static final int itemBackgroundHoloLight = R.drawable.abc_item_background_holo_light;
        @DrawableRes
        public static final int listDividerMtrlAlpha = R.drawable.abc_list_divider_mtrl_alpha;
        @DrawableRes
        public static final int listFocusedHolo = R.drawable.abc_list_focused_holo;
        @DrawableRes
        public static final int listLongpressedHolo = R.drawable.abc_list_longpressed_holo;
        @DrawableRes
        public static final int listPressedHoloDark = R.drawable.abc_list_pressed_holo_dark;
        @DrawableRes
        public static final int listPressedHoloLight = R.drawable.abc_list_pressed_holo_light;
        @DrawableRes
        public static final int listSelectorBackgroundTransitionHoloDark = R.drawable.abc_list_selector_background_transition_holo_dark;
        @DrawableRes
        public static final int listSelectorBackgroundTransitionHoloLight = R.drawable.abc_list_selector_background_transition_holo_light;
        @DrawableRes
        public static final int listSelectorDisabledHoloDark = R.drawable.abc_list_selector_disabled_holo_dark;
        @DrawableRes
        public static final int listSelectorDisabledHoloLight = R.drawable.abc_list_selector_disabled_holo_light;
        @DrawableRes
        public static final int listSelectorHoloDark = R.drawable.abc_list_selector_holo_dark;
        @DrawableRes
        public static final int listSelectorHoloLight = R.drawable.abc_list_selector_holo_light;
        @DrawableRes
        public static final int menuHardkeyPanelMtrlMult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;
        @DrawableRes
        public static final int popupBackgroundMtrlMult = R.drawable.abc_popup_background_mtrl_mult;
        @DrawableRes
        public static final int ratingbarIndicatorMaterial = R.drawable.abc_ratingbar_indicator_material;
        @DrawableRes
        public static final int ratingbarMaterial = R.drawable.abc_ratingbar_material;
        /**
         * The 2 comes from the __2 suffix of a $-prefixed resource. It is not a second variant of
         * avdHidePassword further down, which points to a different resource.
         */
        @DrawableRes
        public static final int avdHidePassword2 = R.drawable.$avd_hide_password__2;
        @DrawableRes
        public static final int arrow = R.drawable.arrow;
        @DrawableRes
        public static final int arrowRightLarge = R.drawable.arrow_right_large;
        @DrawableRes
        public static final int arrowRightSmall = R.drawable.arrow_right_small;
        @DrawableRes
        public static final int arrowRightSmallTwo = R.drawable.arrow_right_small_two;
        @DrawableRes
        public static final int authCodeBgChecked = R.drawable.auth_code_bg_checked;
        @DrawableRes
        public static final int authCodeBgNormal = R.drawable.auth_code_bg_normal;
        @DrawableRes
        public static final int authCodeEditBg = R.drawable.auth_code_edit_bg;
        @DrawableRes
        public static final int authIcon = R.drawable.auth_icon;
        @DrawableRes
        public static final int authListGridBg = R.drawable.auth_list_grid_bg;
        @DrawableRes
        public static final int authListItemBg = R.drawable.auth_list_item_bg;
        @DrawableRes
        public static final int authListMainBg = R.drawable.auth_list_main_bg;
        @DrawableRes
        public static final int avdHidePassword = R.drawable.avd_hide_password;
        @DrawableRes
        public static final int avdShowPassword = R.drawable.avd_show_password;
        @DrawableRes
        public static final int backOpenRestaurantButtonBg = R.drawable.back_open_restaurant_button_bg;
        @DrawableRes
        public static final int baseAddPhone = R.drawable.base_add_phone;
        @DrawableRes
        public static final int baseBtnBg = R.drawable.base_btn_bg;
        @DrawableRes
        public static final int baseBtnBgWithRadius = R.drawable.base_btn_bg_with_radius;
        @DrawableRes
        public static final int baseIconAlarm = R.drawable.base_icon_alarm;
        @DrawableRes
        public static final int baseNewBigBtnBg = R.drawable.base_new_big_btn_bg;
        /**
         * Despite TextColor in its name, this id is read from R.drawable. It must be used wherever
         * a drawable is expected, not where a color resource id is.
         */
        @DrawableRes
        public static final int baseNewBigBtnTextColor = R.drawable.base_new_big_btn_text_color;
        @DrawableRes
        public static final int baseNewCheckBg = R.drawable.base_new_check_bg;
        @DrawableRes
        public static final int baseNewEditBg = R.drawable.base_new_edit_bg;
        @DrawableRes
        public static final int baseSmallBtn2Bg = R.drawable.base_small_btn2_bg;
        @DrawableRes
        public static final int baseSmallLightyellowBtnBg = R.drawable.base_small_lightyellow_btn_bg;
        @DrawableRes
        public static final int baseSmallYellowBtnBg = R.drawable.base_small_yellow_btn_bg;
        @DrawableRes
        public static final int baseYellowBtnBg = R.drawable.base_yellow_btn_bg;
        /**
         * Unlike the other abc_ entries, which drop the prefix, this field keeps abc in its name,
         * as does abcVectorTest below. Search for both forms when looking for a library drawable.
         */
        @DrawableRes
        public static final int abcTextfieldSearchMaterial = R.drawable.abc_textfield_search_material;
        @DrawableRes
        public static final int abcVectorTest = R.drawable.abc_vector_test;
        @DrawableRes
        public static final int acceptOrderProtectMark2x = R.drawable.accept_order_protect_mark2x;
        @DrawableRes
        public static final int actionSheetWhiteBg = R.drawable.action_sheet_white_bg;
        @DrawableRes
        public static final int activityIcon = R.drawable.activity_icon;
        @DrawableRes
        public static final int addFoodImageLoadingAnim = R.drawable.add_food_image_loading_anim;
        @DrawableRes
        public static final int addFoodItemDefaultCamera = R.drawable.add_food_item_default_camera;
        @DrawableRes
        public static final int addPage = R.drawable.add_page;
        @DrawableRes
        public static final int addPosterDefaultBg = R.drawable.add_poster_default_bg;
        @DrawableRes
        public static final int addPosterEditBg = R.drawable.add_poster_edit_bg;
        @DrawableRes
        public static final int addPosterPreviewPlay = R.drawable.add_poster_preview_play;
        @DrawableRes
        public static final int addPosterSubmitTextBgSelector = R.drawable.add_poster_submit_text_bg_selector;
        @DrawableRes
        public static final int addPosterSubmitTopShadowBox4 = R.drawable.add_poster_submit_top_shadow_box_4;
        @DrawableRes
        public static final int agentmapEdittextCursorColor = R.drawable.agentmap_edittext_cursor_color;
        @DrawableRes
        public static final int agentmapNavibarIconSearch = R.drawable.agentmap_navibar_icon_search;
        @DrawableRes
        public static final int agentmapPopupwindowBg = R.drawable.agentmap_popupwindow_bg;
        @DrawableRes
        public static final int agentmapSearchBarBg = R.drawable.agentmap_search_bar_bg;
        @DrawableRes
        public static final int agentmapTitleArrowDownNormal = R.drawable.agentmap_title_arrow_down_normal;
        @DrawableRes
        public static final int animLoading = R.drawable.anim_loading;
        @DrawableRes
        public static final int appealCancel = R.drawable.appeal_cancel;
        @DrawableRes
        public static final int appealDoing = R.drawable.appeal_doing;
        @DrawableRes
        public static final int appealDone = R.drawable.appeal_done;
        /**
         * The resource name has no underscore between appeal and types. The capital T exists only
         * in the field name, so a search for appeal_types will not find the resource.
         */
        @DrawableRes
        public static final int appealTypes = R.drawable.appealtypes;
        @DrawableRes
        public static final int arLoadingImg = R.drawable.ar_loading_img;
        @DrawableRes
        public static final int arProgressbarBg = R.drawable.ar_progressbar_bg;
        @DrawableRes
        public static final int arScanSpinner = R.drawable.ar_scan_spinner;
        /**
         * avdShowPassword0 and avdShowPassword1 map to $avd_show_password__0 and __1.
         * avdShowPassword maps to the plain avd_show_password, so the three are separate
         * resources.
         */
        @DrawableRes
        public static final int avdShowPassword0 = R.drawable.$avd_show_password__0;
        @DrawableRes
        public static final int bgCameraText = R.drawable.bg_camera_text;
        @DrawableRes
        public static final int bgCardPop = R.drawable.bg_card_pop;
        @DrawableRes
        public static final int bgCategoryItemGraySelector = R.drawable.bg_category_item_gray_selector;
        @DrawableRes
        public static final int bgCommentHeader = R.drawable.bg_comment_header;
        @DrawableRes
        public static final int bgCommentOptionSelected = R.drawable.bg_comment_option_selected;
        @DrawableRes
        public static final int bgCommentTv = R.drawable.bg_comment_tv;
        @DrawableRes
        public static final int bgCommonAlert = R.drawable.bg_common_alert;
        @DrawableRes
        public static final int bgCommonDialog = R.drawable.bg_common_dialog;
        @DrawableRes
        public static final int bgCommonToast = R.drawable.bg_common_toast;
        @DrawableRes
        public static final int bgConerPinkLight = R.drawable.bg_coner_pink_light;
        @DrawableRes
        public static final int bgCornerGray = R.drawable.bg_corner_gray;
        @DrawableRes
        public static final int bgCornerGreen = R.drawable.bg_corner_green;
        @DrawableRes
        public static final int bgCornerGreenUploadVideo = R.drawable.bg_corner_green_upload_video;
        @DrawableRes
        public static final int bgCornerGrey = R.drawable.bg_corner_grey;
        @DrawableRes
        public static final int bgCornerGreyVideo = R.drawable.bg_corner_grey_video;
        @DrawableRes
        public static final int bgCornerRedCount = R.drawable.bg_corner_red_count;
        @DrawableRes
        public static final int bgCornerTenTransparent = R.drawable.bg_corner_ten_transparent;
        @DrawableRes
        public static final int bgCornerVideoAuditing = R.drawable.bg_corner_video_auditing;
        @DrawableRes
        public static final int bgCornerVideoTime = R.drawable.bg_corner_video_time;
        @DrawableRes
        public static final int bgCornerWhite = R.drawable.bg_corner_white;
        @DrawableRes
        public static final int bgCornerWhite8 = R.drawable.bg_corner_white_8;
        @DrawableRes
        public static final int bgCornerWhiteCount = R.drawable.bg_corner_white_count;
        @DrawableRes
        public static final int bgCornerWhiteWithCorner6 = R.drawable.bg_corner_white_with_corner_6;
        @DrawableRes
        public static final int bgCountBlackSelector = R.drawable.bg_count_black_selector;
        @DrawableRes
        public static final int bgCountMark = R.drawable.bg_count_mark;
        @DrawableRes
        public static final int bgCountMarkRedV5 = R.drawable.bg_count_mark_red_v5;
        @DrawableRes
        public static final int baseYellowBtnBgNoCornor = R.drawable.base_yellow_btn_bg_no_cornor;
        @DrawableRes
        public static final int bdHeader = R.drawable.bd_header;
        @DrawableRes
        public static final int bgAnchorPopup = R.drawable.bg_anchor_popup;
        @DrawableRes
        public static final int bgAnchorPopupContinue = R.drawable.bg_anchor_popup_continue;
        @DrawableRes
        public static final int bgAnchorPopupHangoff = R.drawable.bg_anchor_popup_hangoff;
        @DrawableRes
        public static final int bgAuditInReviewBackground = R.drawable.bg_audit_in_review_background;
        @DrawableRes
        public static final int bgAuditOtherReviewBackground = R.drawable.bg_audit_other_review_background;
        @DrawableRes
        public static final int bgAuditPassedBackground = R.drawable.bg_audit_passed_background;
        public static ChangeQuickRedirect changeQuickRedirect;
        @DrawableRes
        public static final int bgBlackDot = R.drawable.bg_black_dot;
        @DrawableRes
        public static final int bgBlockDinnerSubNotSelectShape = R.drawable.bg_block_dinner_sub_not_select_shape;
        @DrawableRes
        public static final int bgBlockDinnerSubSelectShape = R.drawable.bg_block_dinner_sub_select_shape;
        @DrawableRes
        public static final int bgBlockDinnerSubSelectShapeNew = R.drawable.bg_block_dinner_sub_select_shape_new;
        @DrawableRes
        public static final int bgBootPictureTxt = R.drawable.bg_boot_picture_txt;
        @DrawableRes
        public static final int bgBorderGray = R.drawable.bg_border_gray;
        @DrawableRes
        public static final int bgBorderGrayCornerWithHightlight = R.drawable.bg_border_gray_corner_with_hightlight;
        @DrawableRes
        public static final int bgBorderGrayLeft = R.drawable.bg_border_gray_left;
        @DrawableRes
        public static final int bgBorderGrayRight = R.drawable.bg_border_gray_right;
        @DrawableRes
        public static final int bgBorderGrayWithHightlight = R.drawable.bg_border_gray_with_hightlight;
        @DrawableRes
        public static final int bgBottomTipSizeBackground = R.drawable.bg_bottom_tip_size_background;
        @DrawableRes
        public static final int bgBtnCommonDialogNegative = R.drawable.bg_btn_common_dialog_negative;
        @DrawableRes
        public static final int bgBtnCommonDialogPositive = R.drawable.bg_btn_common_dialog_positive;
        @DrawableRes
        public static final int bgBubbleButton = R.drawable.bg_bubble_button;
        @DrawableRes
        public static final int bgBubbleMarker = R.drawable.bg_bubble_marker;
        @DrawableRes
        public static final int bgCallDialog = R.drawable.bg_call_dialog;
        /**
         * The resource name has a double underscore after camera, which the field name smooths
         * over. Writing bg_camera_border_text in the R reference would not resolve.
         */
        @DrawableRes
        public static final int bgCameraBorderText = R.drawable.bg_camera__border_text;
        @DrawableRes
        public static final int bgCameraInnerBtn = R.drawable.bg_camera_inner_btn;
        @DrawableRes
        public static final int avdShowPassword1 = R.drawable.$avd_show_password__1;
        @DrawableRes
        public static final int bgHintError = R.drawable.bg_hint_error;
        @DrawableRes
        public static final int bgImAutoMapGrayCorner = R.drawable.bg_im_auto_map_gray_corner;
        @DrawableRes
        public static final int bgImBtnCard = R.drawable.bg_im_btn_card;
        @DrawableRes
        public static final int bgImBtnSelector = R.drawable.bg_im_btn_selector;
        @DrawableRes
        public static final int bgImCardPop = R.drawable.bg_im_card_pop;
        @DrawableRes
        public static final int bgImChatItemUnreadMessage = R.drawable.bg_im_chat_item_unread_message;
        @DrawableRes
        public static final int bgImCornerGreenSolid = R.drawable.bg_im_corner_green_solid;
        @DrawableRes
        public static final int bgImCornerGreenStroke = R.drawable.bg_im_corner_green_stroke;
        @DrawableRes
        public static final int bgImCornerWhite = R.drawable.bg_im_corner_white;
        @DrawableRes
        public static final int bgImCornerYellow = R.drawable.bg_im_corner_yellow;
        @DrawableRes
        public static final int bgImCouponCard = R.drawable.bg_im_coupon_card;
        @DrawableRes
        public static final int bgImCouponDottedLine = R.drawable.bg_im_coupon_dotted_line;
        @DrawableRes
        public static final int bgImCouponIndentCircleBottom = R.drawable.bg_im_coupon_indent_circle_bottom;
        @DrawableRes
        public static final int bgImCouponIndentCircleTop = R.drawable.bg_im_coupon_indent_circle_top;
        @DrawableRes
        public static final int bgImCouponItem = R.drawable.bg_im_coupon_item;
        @DrawableRes
        public static final int bgImFansGroupGuideButton = R.drawable.bg_im_fans_group_guide_button;
        @DrawableRes
        public static final int bgImFansGroupGuideContent = R.drawable.bg_im_fans_group_guide_content;
        @DrawableRes
        public static final int bgImFansGroupGuideDesc = R.drawable.bg_im_fans_group_guide_desc;
        @DrawableRes
        public static final int bgImFansGroupGuideFirstTitle = R.drawable.bg_im_fans_group_guide_first_title;
        @DrawableRes
        public static final int bgImFansGroupGuideTitle = R.drawable.bg_im_fans_group_guide_title;
        @DrawableRes
        public static final int bgImGoodsDiscount = R.drawable.bg_im_goods_discount;
        @DrawableRes
        public static final int bgImInputEditor = R.drawable.bg_im_input_editor;
        @DrawableRes
        public static final int bgImQuickReplyEntry = R.drawable.bg_im_quick_reply_entry;
        @DrawableRes
        public static final int bgImSendUser = R.drawable.bg_im_send_user;
        @DrawableRes
        public static final int bgImTopRight = R.drawable.bg_im_top_right;
        @DrawableRes
        public static final int bgImTopRightUnlock = R.drawable.bg_im_top_right_unlock;
        /**
         * This entry sits after the bgIm group, apart from the other bgCountMark entries near the
         * top. Its position has no effect on its value.
         */
        @DrawableRes
        public static final int bgCountMarkV5 = R.drawable.bg_count_mark_v5;
    }
}
