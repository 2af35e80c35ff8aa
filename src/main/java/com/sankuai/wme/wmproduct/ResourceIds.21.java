package com.sankuai.wme.wmproduct;
import android.support.annotation.DrawableRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

// Resource id constants; the nested DrawableIds class holds references to drawable resources.
public final class ResourceIds {

    /**
     * Holds one int per drawable, each read from the matching R.drawable field when this class is
     * initialised. Field names are the resource names turned from snake_case into lowerCamelCase,
     * with digit segments kept. The order of fields has no meaning, because callers reach them by
     * name, so a new id can go anywhere in the list. Resource ids are assigned per build and can
     * differ between builds, so these values should not be written to storage and read back by a
     * later build.
     */
    public static final class DrawableIds {
        /**
         * Resource names that start with $ and end in __N are the ones aapt2 generates for inline
         * <aapt:attr> content inside a parent drawable, with N counting from zero. The constant
         * drops the $ and the double underscore, so $xm_sdk_vd_del_btn_mask__0 becomes
         * xmSdkVdDelBtnMask0. The R field exists only while the parent keeps that inline part, so
         * editing the parent drawable can make this line stop compiling.
         */
        @DrawableRes
        public static final int xmSdkVdDelBtnMask0 = R.drawable.$xm_sdk_vd_del_btn_mask__0;
        @DrawableRes
        public static final int baseNewBigBtnBg = R.drawable.base_new_big_btn_bg;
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
        @DrawableRes
        public static final int appealtypes = R.drawable.appealtypes;
        @DrawableRes
        public static final int arLoadingImg = R.drawable.ar_loading_img;
        @DrawableRes
        public static final int arProgressbarBg = R.drawable.ar_progressbar_bg;
        @DrawableRes
        public static final int arScanSpinner = R.drawable.ar_scan_spinner;
        /**
         * avdShowPassword0, 1 and 2 are three generated parts of avd_show_password, listed at
         * separate places in this class. They keep their index suffix so the names stay distinct.
         * Removing inline parts from the parent removes the highest-numbered fields first.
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
        /**
         * The field spelling follows the resource name as it stands (bg_coner_pink_light), because
         * the R.drawable reference must match the resource file name. Renaming only the resource
         * stops this class from compiling. Renaming only the field breaks every caller that uses
         * the current name.
         */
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
        /**
         * A trailing number segment is appended with no separator, so bg_corner_white_8 becomes
         * bgCornerWhite8. A resource named bg_corner_white8 would produce the same field name.
         */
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
        /**
         * As with the other fields, the name keeps the resource's own spelling, cornor, so that it
         * lines up with R.drawable.base_yellow_btn_bg_no_cornor.
         */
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
        /**
         * Unlike every other member, this field is neither final nor annotated, and it holds no
         * drawable id. Its type comes from the Robust patching library. As a static reference it
         * stays null until something assigns it, and none of the ids around it read it.
         */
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
        /**
         * The segment hightlight is kept exactly as in the resource name. The same spelling
         * appears again in bgBorderGrayWithHightlight below.
         */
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
         * The resource name has a double underscore (bg_camera__border_text), which the field
         * collapses. A future bg_camera_border_text would map to the same field name and clash
         * with this one.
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
        @DrawableRes
        public static final int bgCountMarkV5 = R.drawable.bg_count_mark_v5;
        @DrawableRes
        public static final int bgDialog = R.drawable.bg_dialog;
        @DrawableRes
        public static final int bgDialogButton = R.drawable.bg_dialog_button;
        @DrawableRes
        public static final int bgDottedGrayLine = R.drawable.bg_dotted_gray_line;
        /**
         * A segment mixing letters and digits only has its first letter raised, so
         * bg_f4f4f5_top_radius becomes bgF4f4f5TopRadius and bg_f8f8f8_bottom_radius becomes
         * bgF8f8f8BottomRadius.
         */
        @DrawableRes
        public static final int bgF4f4f5TopRadius = R.drawable.bg_f4f4f5_top_radius;
        @DrawableRes
        public static final int bgF8f8f8BottomRadius = R.drawable.bg_f8f8f8_bottom_radius;
        /**
         * bgFloatBall and bgFloatingBall point at two separate resources, bg_float_ball and
         * bg_floating_ball. Use the one whose resource name matches the drawable you need.
         */
        @DrawableRes
        public static final int bgFloatBall = R.drawable.bg_float_ball;
        @DrawableRes
        public static final int bgFloatingBall = R.drawable.bg_floating_ball;
        @DrawableRes
        public static final int bgFoodCornerWhite = R.drawable.bg_food_corner_white;
        @DrawableRes
        public static final int bgGrayBorder = R.drawable.bg_gray_border;
        @DrawableRes
        public static final int bgGrayFoodCorner = R.drawable.bg_gray_food_corner;
        @DrawableRes
        public static final int bgGrayOrderRightbottomLefttopCorner = R.drawable.bg_gray_order_rightbottom_lefttop_corner;
        @DrawableRes
        public static final int bgGrayPointDisable = R.drawable.bg_gray_point_disable;
        @DrawableRes
        public static final int bgGrayPointEnable = R.drawable.bg_gray_point_enable;
        @DrawableRes
        public static final int bgGraySelectableLabel = R.drawable.bg_gray_selectable_label;
        @DrawableRes
        public static final int bgGraySolid = R.drawable.bg_gray_solid;
        @DrawableRes
        public static final int bgGreen = R.drawable.bg_green;
        @DrawableRes
        public static final int bgGreenBtn = R.drawable.bg_green_btn;
        @DrawableRes
        public static final int bgGreenStrokeBorder = R.drawable.bg_green_stroke_border;
        @DrawableRes
        public static final int bgGreenStrokeLightSolid = R.drawable.bg_green_stroke_light_solid;
        @DrawableRes
        public static final int bgGreyBorderWithWhiteContent = R.drawable.bg_grey_border_with_white_content;
        @DrawableRes
        public static final int bgGreyHalfCorner = R.drawable.bg_grey_half_corner;
        @DrawableRes
        public static final int bgGuidePopupAnchor = R.drawable.bg_guide_popup_anchor;
        @DrawableRes
        public static final int bgGuidePopupConnector = R.drawable.bg_guide_popup_connector;
        @DrawableRes
        public static final int bgGuidePopupDescription = R.drawable.bg_guide_popup_description;
        @DrawableRes
        public static final int bgHalfTransparentHalfSolid = R.drawable.bg_half_transparent_half_solid;
        @DrawableRes
        public static final int avdShowPassword2 = R.drawable.$avd_show_password__2;
        @DrawableRes
        public static final int bgNonMealOnTimeTag = R.drawable.bg_non_meal_on_time_tag;
        @DrawableRes
        public static final int bgOpenForBusinessButton = R.drawable.bg_open_for_business_button;
        @DrawableRes
        public static final int bgOperationTopConfig = R.drawable.bg_operation_top_config;
        @DrawableRes
        public static final int bgOrderEntry = R.drawable.bg_order_entry;
        @DrawableRes
        public static final int bgOrderEntryMini = R.drawable.bg_order_entry_mini;
        @DrawableRes
        public static final int bgOrderEntryTab = R.drawable.bg_order_entry_tab;
        @DrawableRes
        public static final int bgOrderEntryTabMini = R.drawable.bg_order_entry_tab_mini;
        @DrawableRes
        public static final int bgOrderRedPop = R.drawable.bg_order_red_pop;
        @DrawableRes
        public static final int bgOrderRedPopOval = R.drawable.bg_order_red_pop_oval;
        @DrawableRes
        public static final int bgOrderSettlementBtn = R.drawable.bg_order_settlement_btn;
        @DrawableRes
        public static final int bgOrderSettlementContainer = R.drawable.bg_order_settlement_container;
        @DrawableRes
        public static final int bgPageheaderItem = R.drawable.bg_pageheader_item;
        @DrawableRes
        public static final int bgPageheaderRect = R.drawable.bg_pageheader_rect;
        @DrawableRes
        public static final int bgPageheaderWhiteRect = R.drawable.bg_pageheader_white_rect;
        @DrawableRes
        public static final int bgPhfOrderNoTip = R.drawable.bg_phf_order_no_tip;
        @DrawableRes
        public static final int bgPhraseItem = R.drawable.bg_phrase_item;
    }
}
