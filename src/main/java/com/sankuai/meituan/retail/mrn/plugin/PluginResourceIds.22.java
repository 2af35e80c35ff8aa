package com.sankuai.meituan.retail.mrn.plugin;
import android.support.annotation.DimenRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Groups resource ids under Java names for the plugin package. The class is final and has only
 * nested holders, so it only namespaces constants.
 */
public final class PluginResourceIds {

    /**
     * Each field copies one R.drawable id. Field names are the camel-case form of the resource
     * names. Renaming or deleting a drawable removes its R field, so the build fails here until
     * the matching line is updated.
     */
    public static final class Drawable2 {

        
        /**
         * The referenced resource name starts with "$" and ends in "__2". The field name drops the
         * "$" and the underscores but keeps the trailing 2, so a search for the field name will
         * not find the resource name.
         */
        @DimenRes
        public static final int avdHidePassword2 = R.drawable.$avd_hide_password__2;
        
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
        
        @DimenRes
        public static final int bgPosterStatusAutiting = R.drawable.bg_poster_status_autiting;
        
        @DimenRes
        public static final int bgPosterStatusPass = R.drawable.bg_poster_status_pass;
        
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
        
        @DimenRes
        public static final int bgModalButtomClose = R.drawable.bg_modal_buttom_close;
        
        /**
         * Unlike the other "$" entries, this field name drops the trailing "__0" index. Adding
         * another "$ic_launcher_foreground__N" entry needs a field name other than
         * icLauncherForeground.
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
        
        @DimenRes
        public static final int bgSpalsh = R.drawable.bg_spalsh;
        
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
         * The trailing 0 in the field name comes from the "__0" suffix of the resource name. Only
         * that suffix separates this field from xmSdkVdDelBtnMask1, so the digit has to stay when
         * either one is renamed.
         */
        @DimenRes
        public static final int xmSdkVdDelBtnMask0 = R.drawable.$xm_sdk_vd_del_btn_mask__0;
        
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
        
        @DimenRes
        public static final int btVideoOpen = R.drawable.bt_video_open;
        
        @DimenRes
        public static final int btnBackSelector = R.drawable.btn_back_selector;
        
        @DimenRes
        public static final int btnGreenStrokeBorder = R.drawable.btn_green_stroke_border;
        
        @DimenRes
        public static final int btnTakePhoto = R.drawable.btn_take_photo;
        
        @DimenRes
        public static final int bgSubFloatBall = R.drawable.bg_sub_float_ball;
        
        @DimenRes
        public static final int bgSubmitButtonDisabled = R.drawable.bg_submit_button_disabled;
        
        @DimenRes
        public static final int bgSubmitButtonEnabled = R.drawable.bg_submit_button_enabled;
        
        @DimenRes
        public static final int bgTabIndicator = R.drawable.bg_tab_indicator;
        
        @DimenRes
        public static final int bgTablayoutSelectedItem = R.drawable.bg_tablayout_selected_item;
        
        @DimenRes
        public static final int bgTableBorder = R.drawable.bg_table_border;
        
        @DimenRes
        public static final int bgTableHeader = R.drawable.bg_table_header;
        
        @DimenRes
        public static final int bgTemplateListLengthTag = R.drawable.bg_template_list_length_tag;
        
        @DimenRes
        public static final int bgTestPrinterRectGrayWithRadius = R.drawable.bg_test_printer_rect_gray_with_radius;
        
        @DimenRes
        public static final int bgTextBlue = R.drawable.bg_text_blue;
        
        @DimenRes
        public static final int bgTopCornerCircle = R.drawable.bg_top_corner_circle;
        
        @DimenRes
        public static final int bgTvStrokeGray = R.drawable.bg_tv_stroke_gray;
        
        @DimenRes
        public static final int bgTvStrokeGreen = R.drawable.bg_tv_stroke_green;
        
        @DimenRes
        public static final int bgTvStrokeRed = R.drawable.bg_tv_stroke_red;
        
        @DimenRes
        public static final int bgVideoFilterProcessNormal = R.drawable.bg_video_filter_process_normal;
        
        @DimenRes
        public static final int bgVideoFilterProcessSelect = R.drawable.bg_video_filter_process_select;
        
        @DimenRes
        public static final int bgVideoOpen = R.drawable.bg_video_open;
        
        @DimenRes
        public static final int bgVideoPlayerCorner = R.drawable.bg_video_player_corner;
        
        @DimenRes
        public static final int bgVideoProgress = R.drawable.bg_video_progress;
        
        @DimenRes
        public static final int bgVideoSoundProcessNormal = R.drawable.bg_video_sound_process_normal;
        
        @DimenRes
        public static final int bgVideoSoundProcessSelect = R.drawable.bg_video_sound_process_select;
        
        @DimenRes
        public static final int bgVideoSpaceOrange = R.drawable.bg_video_space_orange;
        
        @DimenRes
        public static final int bgVideoTime = R.drawable.bg_video_time;
        
        @DimenRes
        public static final int bgVideoUploadLocal = R.drawable.bg_video_upload_local;
        
        @DimenRes
        public static final int bgVoiceBroadcast = R.drawable.bg_voice_broadcast;
        
        @DimenRes
        public static final int bgWeakDialogDetailBtn = R.drawable.bg_weak_dialog_detail_btn;
        
        /**
         * This field pairs with xmSdkVdDelBtnMask0 and differs from it only in the "__1" suffix of
         * the resource it references.
         */
        @DimenRes
        public static final int xmSdkVdDelBtnMask1 = R.drawable.$xm_sdk_vd_del_btn_mask__1;
        
        @DimenRes
        public static final int cardSearchLoading = R.drawable.card_search_loading;
        
        /**
         * This field name is not spelled the same as the resource card_takepicture_btn it holds.
         * Search by the resource name when tracing where this drawable is defined.
         */
        @DimenRes
        public static final int cardTakepicturBtn = R.drawable.card_takepicture_btn;
        
        @DimenRes
        public static final int cardTipsBottom = R.drawable.card_tips_bottom;
        
        @DimenRes
        public static final int categoryArrowDown = R.drawable.category_arrow_down;
        
        @DimenRes
        public static final int categoryArrowUp = R.drawable.category_arrow_up;
        
        @DimenRes
        public static final int categoryChildLine = R.drawable.category_child_line;
        
        @DimenRes
        public static final int categoryLine = R.drawable.category_line;
        
        @DimenRes
        public static final int circleBlackCheckBoxSelector = R.drawable.circle_black_check_box_selector;
        
        @DimenRes
        public static final int circleDotOrange = R.drawable.circle_dot_orange;
        
        @DimenRes
        public static final int circleDotSelector = R.drawable.circle_dot_selector;
        
        @DimenRes
        public static final int circleShape = R.drawable.circle_shape;
        
        @DimenRes
        public static final int circleYellowCheckBoxChecked = R.drawable.circle_yellow_check_box_checked;
        
        @DimenRes
        public static final int circleYellowCheckBoxNormal = R.drawable.circle_yellow_check_box_normal;
        
        @DimenRes
        public static final int circleYellowCheckBoxSelector = R.drawable.circle_yellow_check_box_selector;
        
        @DimenRes
        public static final int clawVoiceBtnCircleBg = R.drawable.claw_voice_btn_circle_bg;
        
        @DimenRes
        public static final int clawVoiceBtnConfirmBg = R.drawable.claw_voice_btn_confirm_bg;
        
        @DimenRes
        public static final int clawVoiceBubbleArrowCancel = R.drawable.claw_voice_bubble_arrow_cancel;
        
    }
}
