package com.sankuai.meituan.retail.common;
import android.support.annotation.DimenRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds the app's resource ids as named static fields, grouped by resource type in nested classes.
 * Each value is read from the generated R class when the holder class is initialised. Callers get
 * the id, not the resource, so it still has to be resolved through a Context or Resources.
 */
public final class ResourceIds {

    /**
     * Drawable ids, one field per drawable, in the resource name's alphabetical order. Field names
     * are the lowerCamel form of the resource name and keep its spelling exactly, so a search on
     * either finds the other. Renaming or deleting a drawable file stops this class compiling
     * until the matching field is changed.
     */
    public final static class DrawableIds {
        /**
         * Names starting with "$" and ending in "__N" are not files in the drawable folders. aapt2
         * creates them from an inline <aapt:attr> block nested inside a parent drawable XML, named
         * after that parent plus the block's index. Restructuring the parent file can renumber or
         * drop them.
         */
        @DimenRes
        public final static int avdHidePassword2 = R.drawable.$avd_hide_password__2;
        /**
         * Same inline-generated form as the field above, taken from a different parent drawable.
         */
        @DimenRes
        public final static int avdShowPassword2 = R.drawable.$avd_show_password__2;
        @DimenRes
        public final static int bgCountMarkV5 = R.drawable.bg_count_mark_v5;
        @DimenRes
        public final static int bgDialog = R.drawable.bg_dialog;
        @DimenRes
        public final static int bgDialogButton = R.drawable.bg_dialog_button;
        @DimenRes
        public final static int bgDottedGrayLine = R.drawable.bg_dotted_gray_line;
        @DimenRes
        public final static int bgF4f4f5TopRadius = R.drawable.bg_f4f4f5_top_radius;
        @DimenRes
        public final static int bgF8f8f8BottomRadius = R.drawable.bg_f8f8f8_bottom_radius;
        @DimenRes
        public final static int bgFloatBall = R.drawable.bg_float_ball;
        @DimenRes
        public final static int bgFloatingBall = R.drawable.bg_floating_ball;
        @DimenRes
        public final static int bgFoodCornerWhite = R.drawable.bg_food_corner_white;
        @DimenRes
        public final static int bgGrayBorder = R.drawable.bg_gray_border;
        @DimenRes
        public final static int bgGrayFoodCorner = R.drawable.bg_gray_food_corner;
        @DimenRes
        public final static int bgGrayOrderRightbottomLefttopCorner = R.drawable.bg_gray_order_rightbottom_lefttop_corner;
        @DimenRes
        public final static int bgGrayPointDisable = R.drawable.bg_gray_point_disable;
        @DimenRes
        public final static int bgGrayPointEnable = R.drawable.bg_gray_point_enable;
        @DimenRes
        public final static int bgGraySelectableLabel = R.drawable.bg_gray_selectable_label;
        @DimenRes
        public final static int bgGraySolid = R.drawable.bg_gray_solid;
        @DimenRes
        public final static int bgGreen = R.drawable.bg_green;
        @DimenRes
        public final static int bgGreenBtn = R.drawable.bg_green_btn;
        @DimenRes
        public final static int bgGreenStrokeBorder = R.drawable.bg_green_stroke_border;
        @DimenRes
        public final static int bgGreenStrokeLightSolid = R.drawable.bg_green_stroke_light_solid;
        @DimenRes
        public final static int bgGreyBorderWithWhiteContent = R.drawable.bg_grey_border_with_white_content;
        @DimenRes
        public final static int bgGreyHalfCorner = R.drawable.bg_grey_half_corner;
        @DimenRes
        public final static int bgGuidePopupAnchor = R.drawable.bg_guide_popup_anchor;
        @DimenRes
        public final static int bgGuidePopupConnector = R.drawable.bg_guide_popup_connector;
        @DimenRes
        public final static int bgGuidePopupDescription = R.drawable.bg_guide_popup_description;
        @DimenRes
        public final static int bgHalfTransparentHalfSolid = R.drawable.bg_half_transparent_half_solid;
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
        @DimenRes
        public final static int bgImInputEditor = R.drawable.bg_im_input_editor;
        @DimenRes
        public final static int bgImQuickReplyEntry = R.drawable.bg_im_quick_reply_entry;
        @DimenRes
        public final static int bgImSendUser = R.drawable.bg_im_send_user;
        @DimenRes
        public final static int bgImTopRight = R.drawable.bg_im_top_right;
        @DimenRes
        public final static int bgImTopRightUnlock = R.drawable.bg_im_top_right_unlock;
        @DimenRes
        public final static int bgIncommingCallAccept = R.drawable.bg_incomming_call_accept;
        @DimenRes
        public final static int bgIncommingCallReject = R.drawable.bg_incomming_call_reject;
        @DimenRes
        public final static int bgInfoEmpty = R.drawable.bg_info_empty;
        /**
         * A selector, so the drawable it resolves to changes with the view's state. Use it as a
         * background rather than resolving it once to a fixed image.
         */
        @DimenRes
        public final static int bgItemCheckboxSelector = R.drawable.bg_item_checkbox_selector;
        @DimenRes
        public final static int bgItemLogisticFeeCanNotSelect = R.drawable.bg_item_logistic_fee_can_not_select;
        @DimenRes
        public final static int bgItemLogisticFeeNormal = R.drawable.bg_item_logistic_fee_normal;
        @DimenRes
        public final static int bgItemLogisticFeeSelected = R.drawable.bg_item_logistic_fee_selected;
        /**
         * A state selector like the other *Selector entries. The view it is set on must expose the
         * checked or selected state for it to change.
         */
        @DimenRes
        public final static int bgLabelFeedbackTagSelector = R.drawable.bg_label_feedback_tag_selector;
        @DimenRes
        public final static int bgLabelRespinsibleTagSelector = R.drawable.bg_label_respinsible_tag_selector;
        @DimenRes
        public final static int bgListItem = R.drawable.bg_list_item;
        @DimenRes
        public final static int bgLogisticGreenSolid = R.drawable.bg_logistic_green_solid;
        @DimenRes
        public final static int bgLogisticsScopeAuditIngRect = R.drawable.bg_logistics_scope_audit_ing_rect;
        @DimenRes
        public final static int bgLogisticsScopeAuditRefuseRect = R.drawable.bg_logistics_scope_audit_refuse_rect;
        @DimenRes
        public final static int bgLogisticsScopeBlue = R.drawable.bg_logistics_scope_blue;
        @DimenRes
        public final static int bgLogisticsScopeBrown = R.drawable.bg_logistics_scope_brown;
        @DimenRes
        public final static int bgLogisticsScopeCoffe = R.drawable.bg_logistics_scope_coffe;
        @DimenRes
        public final static int bgLogisticsScopeDarkBlue = R.drawable.bg_logistics_scope_dark_blue;
        @DimenRes
        public final static int bgLogisticsScopeGreen = R.drawable.bg_logistics_scope_green;
        @DimenRes
        public final static int bgLogisticsScopeLightGreen = R.drawable.bg_logistics_scope_light_green;
        @DimenRes
        public final static int bgLogisticsScopeOrange = R.drawable.bg_logistics_scope_orange;
        @DimenRes
        public final static int bgLogisticsScopePink = R.drawable.bg_logistics_scope_pink;
        @DimenRes
        public final static int bgLogisticsScopePurple = R.drawable.bg_logistics_scope_purple;
        @DimenRes
        public final static int bgLogisticsScopeRed = R.drawable.bg_logistics_scope_red;
        @DimenRes
        public final static int bgMeetingSeekbar = R.drawable.bg_meeting_seekbar;
        @DimenRes
        public final static int bgMessageNewRemind = R.drawable.bg_message_new_remind;
        @DimenRes
        public final static int bgModalButtomClose = R.drawable.bg_modal_buttom_close;
        @DimenRes
        public final static int bgNonMealOnTimeTag = R.drawable.bg_non_meal_on_time_tag;
        @DimenRes
        public final static int bgOpenForBusinessButton = R.drawable.bg_open_for_business_button;
        @DimenRes
        public final static int bgOperationTopConfig = R.drawable.bg_operation_top_config;
        @DimenRes
        public final static int bgOrderEntry = R.drawable.bg_order_entry;
        @DimenRes
        public final static int bgOrderEntryMini = R.drawable.bg_order_entry_mini;
        @DimenRes
        public final static int bgOrderEntryTab = R.drawable.bg_order_entry_tab;
        @DimenRes
        public final static int bgOrderEntryTabMini = R.drawable.bg_order_entry_tab_mini;
        @DimenRes
        public final static int bgOrderRedPop = R.drawable.bg_order_red_pop;
        @DimenRes
        public final static int bgOrderRedPopOval = R.drawable.bg_order_red_pop_oval;
        @DimenRes
        public final static int bgOrderSettlementBtn = R.drawable.bg_order_settlement_btn;
        @DimenRes
        public final static int bgOrderSettlementContainer = R.drawable.bg_order_settlement_container;
        @DimenRes
        public final static int bgPageheaderItem = R.drawable.bg_pageheader_item;
        @DimenRes
        public final static int bgPageheaderRect = R.drawable.bg_pageheader_rect;
        @DimenRes
        public final static int bgPageheaderWhiteRect = R.drawable.bg_pageheader_white_rect;
        @DimenRes
        public final static int bgPhfOrderNoTip = R.drawable.bg_phf_order_no_tip;
        @DimenRes
        public final static int bgPhraseItem = R.drawable.bg_phrase_item;
        @DimenRes
        public final static int bgPhraseMenuBottomConnect = R.drawable.bg_phrase_menu_bottom_connect;
        @DimenRes
        public final static int bgPhraseMenuSelected = R.drawable.bg_phrase_menu_selected;
        @DimenRes
        public final static int bgPhraseMenuTopConnect = R.drawable.bg_phrase_menu_top_connect;
        @DimenRes
        public final static int bgPictureBorder = R.drawable.bg_picture_border;
        @DimenRes
        public final static int bgPopoverDrawer = R.drawable.bg_popover_drawer;
        @DimenRes
        public final static int bgPopupArrow = R.drawable.bg_popup_arrow;
        @DimenRes
        public final static int bgPopupwindowHeader = R.drawable.bg_popupwindow_header;
        @DimenRes
        public final static int bgPosterImage = R.drawable.bg_poster_image;
        @DimenRes
        public final static int bgPosterStatusAutiting = R.drawable.bg_poster_status_autiting;
        @DimenRes
        public final static int bgPosterStatusPass = R.drawable.bg_poster_status_pass;
        @DimenRes
        public final static int bgPosterStatusReject = R.drawable.bg_poster_status_reject;
        @DimenRes
        public final static int bgPrintRectGrayBorder = R.drawable.bg_print_rect_gray_border;
        @DimenRes
        public final static int bgPrintRectRedWithRadius = R.drawable.bg_print_rect_red_with_radius;
        @DimenRes
        public final static int bgPrintRectWhiteWithRadius = R.drawable.bg_print_rect_white_with_radius;
        @DimenRes
        public final static int bgProgressbar = R.drawable.bg_progressbar;
        @DimenRes
        public final static int bgPropertyGray = R.drawable.bg_property_gray;
        @DimenRes
        public final static int bgRadiobtnItemChecked = R.drawable.bg_radiobtn_item_checked;
        @DimenRes
        public final static int bgRadiobtnItemUnchecked = R.drawable.bg_radiobtn_item_unchecked;
        @DimenRes
        public final static int bgRecommendPop = R.drawable.bg_recommend_pop;
        @DimenRes
        public final static int bgRectAuditGrey = R.drawable.bg_rect_audit_grey;
        @DimenRes
        public final static int bgRectBlue = R.drawable.bg_rect_blue;
        @DimenRes
        public final static int bgRectBlueLeft = R.drawable.bg_rect_blue_left;
        @DimenRes
        public final static int bgRectBlueRight = R.drawable.bg_rect_blue_right;
        @DimenRes
        public final static int bgRectBlueWithRadius = R.drawable.bg_rect_blue_with_radius;
        @DimenRes
        public final static int bgRectBorderYellow = R.drawable.bg_rect_border_yellow;
        @DimenRes
        public final static int bgRectCornerImgCount = R.drawable.bg_rect_corner_img_count;
        @DimenRes
        public final static int bgRectGray = R.drawable.bg_rect_gray;
        @DimenRes
        public final static int bgRectGrayOrderLabel = R.drawable.bg_rect_gray_order_label;
        @DimenRes
        public final static int bgRectGrayWithRadius = R.drawable.bg_rect_gray_with_radius;
        @DimenRes
        public final static int bgRectGreenSelectableLabel = R.drawable.bg_rect_green_selectable_label;
        @DimenRes
        public final static int bgRectOrderFootview = R.drawable.bg_rect_order_footview;
        @DimenRes
        public final static int bgRectOrderFootviewMini = R.drawable.bg_rect_order_footview_mini;
        @DimenRes
        public final static int bgRectWhiteLeft = R.drawable.bg_rect_white_left;
        @DimenRes
        public final static int bgRectWhiteRight = R.drawable.bg_rect_white_right;
        @DimenRes
        public final static int bgRectWhiteSelectableLabel = R.drawable.bg_rect_white_selectable_label;
        @DimenRes
        public final static int bgRedCorner = R.drawable.bg_red_corner;
        @DimenRes
        public final static int bgRedCountMark = R.drawable.bg_red_count_mark;
        @DimenRes
        public final static int bgRedPoint = R.drawable.bg_red_point;
        @DimenRes
        public final static int bgReportDialog = R.drawable.bg_report_dialog;
        @DimenRes
        public final static int bgReportReasonSelector = R.drawable.bg_report_reason_selector;
        @DimenRes
        public final static int bgResponsibleBtn = R.drawable.bg_responsible_btn;
        @DimenRes
        public final static int bgResponsibleBtnSelector = R.drawable.bg_responsible_btn_selector;
        @DimenRes
        public final static int bgRideTipsWindow = R.drawable.bg_ride_tips_window;
        @DimenRes
        public final static int bgSdkPrintOvalRectWhite = R.drawable.bg_sdk_print_oval_rect_white;
        @DimenRes
        public final static int bgSdkPrintOvalRectWhiteBottom = R.drawable.bg_sdk_print_oval_rect_white_bottom;
        @DimenRes
        public final static int bgSdkPrintOvalRectWhiteTop = R.drawable.bg_sdk_print_oval_rect_white_top;
        @DimenRes
        public final static int bgSdkRectBlue = R.drawable.bg_sdk_rect_blue;
        @DimenRes
        public final static int bgSdkRectYellow = R.drawable.bg_sdk_rect_yellow;
        @DimenRes
        public final static int bgSdkViewRectGray = R.drawable.bg_sdk_view_rect_gray;
        @DimenRes
        public final static int bgSelectLabel = R.drawable.bg_select_label;
        @DimenRes
        public final static int bgSemicircleLabel = R.drawable.bg_semicircle_label;
        @DimenRes
        public final static int bgSolidGrayCorner = R.drawable.bg_solid_gray_corner;
        @DimenRes
        public final static int bgSoundNotificationSwitch = R.drawable.bg_sound_notification_switch;
        @DimenRes
        public final static int bgSoundStyleTip = R.drawable.bg_sound_style_tip;
        /**
         * The spelling follows the resource file name. Fixing it here alone breaks the build,
         * because R has no field under the corrected name.
         */
        @DimenRes
        public final static int bgSpalsh = R.drawable.bg_spalsh;
        @DimenRes
        public final static int bgSpalshLogo = R.drawable.bg_spalsh_logo;
        @DimenRes
        public final static int bgStartPrice = R.drawable.bg_start_price;
        @DimenRes
        public final static int bgStartPriceColorView = R.drawable.bg_start_price_color_view;
        @DimenRes
        public final static int bgStrokeLine = R.drawable.bg_stroke_line;
        @DimenRes
        public final static int bgStrokeRectEdittext = R.drawable.bg_stroke_rect_edittext;
        @DimenRes
        public final static int bgStrokeRectGreen = R.drawable.bg_stroke_rect_green;
        @DimenRes
        public final static int bgStrokeRectWhite = R.drawable.bg_stroke_rect_white;
        @DimenRes
        public final static int bgWhiteBottomRadius = R.drawable.bg_white_bottom_radius;
        @DimenRes
        public final static int bgWhiteCorner = R.drawable.bg_white_corner;
        @DimenRes
        public final static int bgWhiteRadius = R.drawable.bg_white_radius;
        @DimenRes
        public final static int bgWhiteSelectableLabel = R.drawable.bg_white_selectable_label;
        @DimenRes
        public final static int bgWhiteTopRadius = R.drawable.bg_white_top_radius;
        @DimenRes
        public final static int bgWifi = R.drawable.bg_wifi;
        @DimenRes
        public final static int bgYellow = R.drawable.bg_yellow;
        @DimenRes
        public final static int bizpayIcWebviewBack = R.drawable.bizpay_ic_webview_back;
        /**
         * Pairs with the "New" variant below. Both ids exist side by side, and a caller picks one
         * explicitly.
         */
        @DimenRes
        public final static int blockDinnerSubOptionBgSelector = R.drawable.block_dinner_sub_option_bg_selector;
        @DimenRes
        public final static int blockDinnerSubOptionBgSelectorNew = R.drawable.block_dinner_sub_option_bg_selector_new;
        /**
         * Selector for text rather than background, kept separate from the Bg selectors. Swapping
         * the two gives a view the wrong kind of resource for that slot.
         */
        @DimenRes
        public final static int blockDinnerSubOptionTxSelector = R.drawable.block_dinner_sub_option_tx_selector;
        @DimenRes
        public final static int blockDinnerSubOptionTxSelectorNew = R.drawable.block_dinner_sub_option_tx_selector_new;
        @DimenRes
        public final static int borderCamera = R.drawable.border_camera;

        /**
         * aapt2-generated inline resource, as described for the "$" fields at the top. The "__0"
         * suffix means it is the first inline block in its parent file, which is not necessarily
         * the only one.
         */
        @DimenRes
        public final static int icLauncherForeground0 = R.drawable.$ic_launcher_foreground__0;
        /**
         * Also generated from an inline block of a parent drawable. It disappears if that block is
         * moved into a standalone file, and the replacement then has an ordinary name without the
         * "$" prefix.
         */
        @DimenRes
        public final static int xmSdkVdDelBtnMask0 = R.drawable.$xm_sdk_vd_del_btn_mask__0;
    }

}
