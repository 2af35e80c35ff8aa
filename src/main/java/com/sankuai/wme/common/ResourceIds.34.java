package com.sankuai.wme.common;

import android.support.annotation.DimenRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds int resource ids from the app's R class under camel-case names. Ids are assigned by the
 * resource build and can differ from one build to the next. Use them only at run time to look up a
 * drawable, and never persist one in preferences, files or network payloads. Neither class keeps
 * state, and every field is static and final.
 */
public final class ResourceIds {

    /** Drawable resource ids taken over from the app's R class. */
    public static final class Drawable2 {

        /**
         * Each field re-exports exactly one R.drawable id. Deleting or renaming the drawable makes
         * its line here fail to compile, so the resource and this line must change together. No
         * field reads another and the order carries no meaning, so entries can be added anywhere
         * in the list.
         */
        @DimenRes
        public static final int pickerCamera = R.drawable.__picker_camera;

        @DimenRes
        public static final int bgImInputEditor = R.drawable.bg_im_input_editor;

        @DimenRes
        public static final int bgImQuickReplyEntry = R.drawable.bg_im_quick_reply_entry;

        @DimenRes
        public static final int bgImSendUser = R.drawable.bg_im_send_user;

        @DimenRes
        public static final int bgImTopRight = R.drawable.bg_im_top_right;

        @DimenRes
        public static final int bgImTopRightUnlock = R.drawable.bg_im_top_right_unlock;

        @DimenRes
        public static final int bgCountMarkV5 = R.drawable.bg_count_mark_v5;

        @DimenRes
        public static final int bgDialog = R.drawable.bg_dialog;

        @DimenRes
        public static final int bgDialogButton = R.drawable.bg_dialog_button;

        @DimenRes
        public static final int bgDottedGrayLine = R.drawable.bg_dotted_gray_line;

        @DimenRes
        public static final int bgF4f4f5TopRadius = R.drawable.bg_f4f4f5_top_radius;

        @DimenRes
        public static final int bgF8f8f8BottomRadius = R.drawable.bg_f8f8f8_bottom_radius;

        @DimenRes
        public static final int bgFloatBall = R.drawable.bg_float_ball;

        @DimenRes
        public static final int bgFloatingBall = R.drawable.bg_floating_ball;

        @DimenRes
        public static final int bgFoodCornerWhite = R.drawable.bg_food_corner_white;

        @DimenRes
        public static final int bgGrayBorder = R.drawable.bg_gray_border;

        @DimenRes
        public static final int bgGrayFoodCorner = R.drawable.bg_gray_food_corner;

        @DimenRes
        public static final int bgGrayOrderRightbottomLefttopCorner = R.drawable.bg_gray_order_rightbottom_lefttop_corner;

        @DimenRes
        public static final int bgGrayPointDisable = R.drawable.bg_gray_point_disable;

        @DimenRes
        public static final int bgGrayPointEnable = R.drawable.bg_gray_point_enable;

        @DimenRes
        public static final int bgGraySelectableLabel = R.drawable.bg_gray_selectable_label;

        /**
         * The lower-case g is part of the public name. Callers refer to bggraySolid as written, so
         * changing its case means updating every caller.
         */
        @DimenRes
        public static final int bggraySolid = R.drawable.bg_gray_solid;

        @DimenRes
        public static final int bgGreen = R.drawable.bg_green;

        @DimenRes
        public static final int bgGreenBtn = R.drawable.bg_green_btn;

        @DimenRes
        public static final int bgGreenStrokeBorder = R.drawable.bg_green_stroke_border;

        @DimenRes
        public static final int bgGreenStrokeLightSolid = R.drawable.bg_green_stroke_light_solid;

        @DimenRes
        public static final int bgGreyBorderWithWhiteContent = R.drawable.bg_grey_border_with_white_content;

        @DimenRes
        public static final int bgGreyHalfCorner = R.drawable.bg_grey_half_corner;

        @DimenRes
        public static final int bgGuidePopupAnchor = R.drawable.bg_guide_popup_anchor;

        @DimenRes
        public static final int bgGuidePopupConnector = R.drawable.bg_guide_popup_connector;

        @DimenRes
        public static final int bgGuidePopupDescription = R.drawable.bg_guide_popup_description;

        @DimenRes
        public static final int bgHalfTransparentHalfSolid = R.drawable.bg_half_transparent_half_solid;

        /**
         * The field name drops the leading '$' and the double underscore but keeps the trailing
         * digit, so avdShowPassword2 refers to $avd_show_password__2. A resource with the same
         * stem and another index is a different id and needs its own field.
         */
        @DimenRes
        public static final int avdShowPassword2 = R.drawable.$avd_show_password__2;

        @DimenRes
        public static final int bgNonMealOnTimeTag = R.drawable.bg_non_meal_on_time_tag;

        @DimenRes
        public static final int bgOpenForBusinessButton = R.drawable.bg_open_for_business_button;

        @DimenRes
        public static final int bgOperationTopConfig = R.drawable.bg_operation_top_config;

        @DimenRes
        public static final int bgOrderEntry = R.drawable.bg_order_entry;

        @DimenRes
        public static final int bgOrderEntryMini = R.drawable.bg_order_entry_mini;

        @DimenRes
        public static final int bgOrderEntryTab = R.drawable.bg_order_entry_tab;

        @DimenRes
        public static final int bgOrderEntryTabMini = R.drawable.bg_order_entry_tab_mini;

        @DimenRes
        public static final int bgOrderRedPop = R.drawable.bg_order_red_pop;

        @DimenRes
        public static final int bgOrderRedPopOval = R.drawable.bg_order_red_pop_oval;

        @DimenRes
        public static final int bgOrderSettlementBtn = R.drawable.bg_order_settlement_btn;

        @DimenRes
        public static final int bgOrderSettlementContainer = R.drawable.bg_order_settlement_container;

        @DimenRes
        public static final int bgPageheaderItem = R.drawable.bg_pageheader_item;

        @DimenRes
        public static final int bgPageheaderRect = R.drawable.bg_pageheader_rect;

        @DimenRes
        public static final int bgPageheaderWhiteRect = R.drawable.bg_pageheader_white_rect;

        @DimenRes
        public static final int bgPhfOrderNoTip = R.drawable.bg_phf_order_no_tip;

        @DimenRes
        public static final int bgPhraseItem = R.drawable.bg_phrase_item;

        @DimenRes
        public static final int bgPhraseMenuBottomConnect = R.drawable.bg_phrase_menu_bottom_connect;

        @DimenRes
        public static final int bgPhraseMenuSelected = R.drawable.bg_phrase_menu_selected;

        @DimenRes
        public static final int bgPhraseMenuTopConnect = R.drawable.bg_phrase_menu_top_connect;

        @DimenRes
        public static final int bgPictureBorder = R.drawable.bg_picture_border;

        @DimenRes
        public static final int bgPopoverDrawer = R.drawable.bg_popover_drawer;

        @DimenRes
        public static final int bgPopupArrow = R.drawable.bg_popup_arrow;

        @DimenRes
        public static final int bgPopupwindowHeader = R.drawable.bg_popupwindow_header;

        @DimenRes
        public static final int bgPosterImage = R.drawable.bg_poster_image;

        /**
         * The field name follows the resource name letter for letter, as bgPosterStatusPass and
         * bgPosterStatusReject do for their own resources.
         */
        @DimenRes
        public static final int bgPosterStatusAutiting = R.drawable.bg_poster_status_autiting;

        @DimenRes
        public static final int bgPosterStatusPass = R.drawable.bg_poster_status_pass;

        /**
         * The field name matches the resource name letter for letter, and the same holds for
         * bgIncommingCallReject below. Keep both spellings in step with their resources.
         */
        @DimenRes
        public static final int bgIncommingCallAccept = R.drawable.bg_incomming_call_accept;

        @DimenRes
        public static final int bgIncommingCallReject = R.drawable.bg_incomming_call_reject;

        @DimenRes
        public static final int bgInfoEmpty = R.drawable.bg_info_empty;

        @DimenRes
        public static final int bgItemCheckboxSelector = R.drawable.bg_item_checkbox_selector;

        @DimenRes
        public static final int bgItemLogisticFeeCanNotSelect = R.drawable.bg_item_logistic_fee_can_not_select;

        @DimenRes
        public static final int bgItemLogisticFeeNormal = R.drawable.bg_item_logistic_fee_normal;

        @DimenRes
        public static final int bgItemLogisticFeeSelected = R.drawable.bg_item_logistic_fee_selected;

        @DimenRes
        public static final int bgLabelFeedbackTagSelector = R.drawable.bg_label_feedback_tag_selector;

        /**
         * The field name matches the resource name letter for letter. Renaming it means updating
         * every caller that references this name.
         */
        @DimenRes
        public static final int bgLabelRespinsibleTagSelector = R.drawable.bg_label_respinsible_tag_selector;

        @DimenRes
        public static final int bgListItem = R.drawable.bg_list_item;

        @DimenRes
        public static final int bgLogisticGreenSolid = R.drawable.bg_logistic_green_solid;

        @DimenRes
        public static final int bgLogisticsScopeAuditIngRect = R.drawable.bg_logistics_scope_audit_ing_rect;

        @DimenRes
        public static final int bgLogisticsScopeAuditRefuseRect = R.drawable.bg_logistics_scope_audit_refuse_rect;

        @DimenRes
        public static final int bgLogisticsScopeBlue = R.drawable.bg_logistics_scope_blue;

        @DimenRes
        public static final int bgLogisticsScopeBrown = R.drawable.bg_logistics_scope_brown;

        /**
         * The field name matches the resource name letter for letter, like the other
         * bgLogisticsScope entries.
         */
        @DimenRes
        public static final int bgLogisticsScopeCoffe = R.drawable.bg_logistics_scope_coffe;

        @DimenRes
        public static final int bgLogisticsScopeDarkBlue = R.drawable.bg_logistics_scope_dark_blue;

        @DimenRes
        public static final int bgLogisticsScopeGreen = R.drawable.bg_logistics_scope_green;

        @DimenRes
        public static final int bgLogisticsScopeLightGreen = R.drawable.bg_logistics_scope_light_green;

        @DimenRes
        public static final int bgLogisticsScopeOrange = R.drawable.bg_logistics_scope_orange;

        @DimenRes
        public static final int bgLogisticsScopePink = R.drawable.bg_logistics_scope_pink;

        @DimenRes
        public static final int bgLogisticsScopePurple = R.drawable.bg_logistics_scope_purple;

        @DimenRes
        public static final int bgLogisticsScopeRed = R.drawable.bg_logistics_scope_red;

        @DimenRes
        public static final int bgMeetingSeekbar = R.drawable.bg_meeting_seekbar;

        @DimenRes
        public static final int bgMessageNewRemind = R.drawable.bg_message_new_remind;

        /**
         * The field name matches the resource name letter for letter. Callers must use it exactly
         * as spelled.
         */
        @DimenRes
        public static final int bgModalButtomClose = R.drawable.bg_modal_buttom_close;

        /**
         * This uses the same '$'-prefixed naming as avdShowPassword2, but the trailing __0 is
         * dropped entirely, so icLauncherForeground refers to $ic_launcher_foreground__0. Another
         * index under the same stem could not reuse this field name.
         */
        @DimenRes
        public static final int icLauncherForeground = R.drawable.$ic_launcher_foreground__0;

        @DimenRes
        public static final int bgRedCountMark = R.drawable.bg_red_count_mark;

        @DimenRes
        public static final int bgRedPoint = R.drawable.bg_red_point;

        @DimenRes
        public static final int bgReportDialog = R.drawable.bg_report_dialog;

        @DimenRes
        public static final int bgReportReasonSelector = R.drawable.bg_report_reason_selector;

        @DimenRes
        public static final int bgResponsibleBtn = R.drawable.bg_responsible_btn;

        @DimenRes
        public static final int bgResponsibleBtnSelector = R.drawable.bg_responsible_btn_selector;

        @DimenRes
        public static final int bgRideTipsWindow = R.drawable.bg_ride_tips_window;

        @DimenRes
        public static final int bgSdkPrintOvalRectWhite = R.drawable.bg_sdk_print_oval_rect_white;

        @DimenRes
        public static final int bgSdkPrintOvalRectWhiteBottom = R.drawable.bg_sdk_print_oval_rect_white_bottom;

        @DimenRes
        public static final int bgSdkPrintOvalRectWhiteTop = R.drawable.bg_sdk_print_oval_rect_white_top;

        @DimenRes
        public static final int bgSdkRectBlue = R.drawable.bg_sdk_rect_blue;

        @DimenRes
        public static final int bgSdkRectYellow = R.drawable.bg_sdk_rect_yellow;

        @DimenRes
        public static final int bgSdkViewRectGray = R.drawable.bg_sdk_view_rect_gray;

        @DimenRes
        public static final int bgSelectLabel = R.drawable.bg_select_label;

        @DimenRes
        public static final int bgSemicircleLabel = R.drawable.bg_semicircle_label;

        @DimenRes
        public static final int bgSolidGrayCorner = R.drawable.bg_solid_gray_corner;

        @DimenRes
        public static final int bgSoundNotificationSwitch = R.drawable.bg_sound_notification_switch;

        @DimenRes
        public static final int bgSoundStyleTip = R.drawable.bg_sound_style_tip;

        /**
         * The field name follows the resource name letter for letter. Renaming the field alone
         * breaks its callers, and renaming the resource alone breaks this line.
         */
        @DimenRes
        public static final int bgSpalsh = R.drawable.bg_spalsh;

        /**
         * This shares the stem of bgSpalsh, so rename the two together if either changes.
         */
        @DimenRes
        public static final int bgSpalshLogo = R.drawable.bg_spalsh_logo;

        @DimenRes
        public static final int bgStartPrice = R.drawable.bg_start_price;

        @DimenRes
        public static final int bgStartPriceColorView = R.drawable.bg_start_price_color_view;

        @DimenRes
        public static final int bgStrokeLine = R.drawable.bg_stroke_line;

        @DimenRes
        public static final int bgStrokeRectEdittext = R.drawable.bg_stroke_rect_edittext;

        @DimenRes
        public static final int bgStrokeRectGreen = R.drawable.bg_stroke_rect_green;

        @DimenRes
        public static final int bgStrokeRectWhite = R.drawable.bg_stroke_rect_white;

        @DimenRes
        public static final int bgPosterStatusReject = R.drawable.bg_poster_status_reject;

        @DimenRes
        public static final int bgPrintRectGrayBorder = R.drawable.bg_print_rect_gray_border;

        @DimenRes
        public static final int bgPrintRectRedWithRadius = R.drawable.bg_print_rect_red_with_radius;

        @DimenRes
        public static final int bgPrintRectWhiteWithRadius = R.drawable.bg_print_rect_white_with_radius;

        @DimenRes
        public static final int bgProgressbar = R.drawable.bg_progressbar;

        @DimenRes
        public static final int bgPropertyGray = R.drawable.bg_property_gray;

        @DimenRes
        public static final int bgRadiobtnItemChecked = R.drawable.bg_radiobtn_item_checked;

        @DimenRes
        public static final int bgRadiobtnItemUnchecked = R.drawable.bg_radiobtn_item_unchecked;

        @DimenRes
        public static final int bgRecommendPop = R.drawable.bg_recommend_pop;

        @DimenRes
        public static final int bgRectAuditGrey = R.drawable.bg_rect_audit_grey;

        @DimenRes
        public static final int bgRectBlue = R.drawable.bg_rect_blue;

        @DimenRes
        public static final int bgRectBlueLeft = R.drawable.bg_rect_blue_left;

        @DimenRes
        public static final int bgRectBlueRight = R.drawable.bg_rect_blue_right;

        @DimenRes
        public static final int bgRectBlueWithRadius = R.drawable.bg_rect_blue_with_radius;

        @DimenRes
        public static final int bgRectBorderYellow = R.drawable.bg_rect_border_yellow;

        @DimenRes
        public static final int bgRectCornerImgCount = R.drawable.bg_rect_corner_img_count;

        @DimenRes
        public static final int bgRectGray = R.drawable.bg_rect_gray;

        @DimenRes
        public static final int bgRectGrayOrderLabel = R.drawable.bg_rect_gray_order_label;

        @DimenRes
        public static final int bgRectGrayWithRadius = R.drawable.bg_rect_gray_with_radius;

        @DimenRes
        public static final int bgRectGreenSelectableLabel = R.drawable.bg_rect_green_selectable_label;

        @DimenRes
        public static final int bgRectOrderFootview = R.drawable.bg_rect_order_footview;

        @DimenRes
        public static final int bgRectOrderFootviewMini = R.drawable.bg_rect_order_footview_mini;

        @DimenRes
        public static final int bgRectWhiteLeft = R.drawable.bg_rect_white_left;

        @DimenRes
        public static final int bgRectWhiteRight = R.drawable.bg_rect_white_right;

        @DimenRes
        public static final int bgRectWhiteSelectableLabel = R.drawable.bg_rect_white_selectable_label;

        @DimenRes
        public static final int bgRedCorner = R.drawable.bg_red_corner;

        /**
         * The name is mapped the same way as icLauncherForeground: the '$' and the __0 suffix are
         * dropped, so xmSdkVdDelBtnMask refers to $xm_sdk_vd_del_btn_mask__0.
         */
        @DimenRes
        public static final int xmSdkVdDelBtnMask = R.drawable.$xm_sdk_vd_del_btn_mask__0;

        @DimenRes
        public static final int bgWhiteBottomRadius = R.drawable.bg_white_bottom_radius;

        @DimenRes
        public static final int bgWhiteCorner = R.drawable.bg_white_corner;

        @DimenRes
        public static final int bgWhiteRadius = R.drawable.bg_white_radius;

        @DimenRes
        public static final int bgWhiteSelectableLabel = R.drawable.bg_white_selectable_label;

        @DimenRes
        public static final int bgWhiteTopRadius = R.drawable.bg_white_top_radius;

        @DimenRes
        public static final int bgWifi = R.drawable.bg_wifi;

        @DimenRes
        public static final int bgYellow = R.drawable.bg_yellow;

        @DimenRes
        public static final int bizpayIcWebviewBack = R.drawable.bizpay_ic_webview_back;

        @DimenRes
        public static final int blockDinnerSubOptionBgSelector = R.drawable.block_dinner_sub_option_bg_selector;

        @DimenRes
        public static final int blockDinnerSubOptionBgSelectorNew = R.drawable.block_dinner_sub_option_bg_selector_new;

        @DimenRes
        public static final int blockDinnerSubOptionTxSelector = R.drawable.block_dinner_sub_option_tx_selector;

        @DimenRes
        public static final int blockDinnerSubOptionTxSelectorNew = R.drawable.block_dinner_sub_option_tx_selector_new;

        @DimenRes
        public static final int borderCamera = R.drawable.border_camera;

        @DimenRes
        public static final int borderFeedbackPic = R.drawable.border_feedback_pic;

        @DimenRes
        public static final int bottomMoreWhite = R.drawable.bottom_more_white;

        @DimenRes
        public static final int bottomSheetDialogBg = R.drawable.bottom_sheet_dialog_bg;

        @DimenRes
        public static final int brooBgRedPop = R.drawable.broo_bg_red_pop;

        @DimenRes
        public static final int brooBgRedPopOval = R.drawable.broo_bg_red_pop_oval;

        @DimenRes
        public static final int brooColorSecondaryTab = R.drawable.broo_color_secondary_tab;

        @DimenRes
        public static final int brooTabIndicator = R.drawable.broo_tab_indicator;

        @DimenRes
        public static final int btSolveProblemSelected = R.drawable.bt_solve_problem_selected;

        @DimenRes
        public static final int btSolveProblemUnselected = R.drawable.bt_solve_problem_unselected;
    }
}
