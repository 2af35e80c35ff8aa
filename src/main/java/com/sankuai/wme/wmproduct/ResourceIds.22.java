package com.sankuai.wme.wmproduct;
import android.support.annotation.DrawableRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

// Drawable resource ids of the resource id holder class.
public final class ResourceIds {


    /**
     * Holder of drawable ids for this module. Each field copies one R.drawable entry under a
     * camel-case name. The leading $ is dropped, underscore parts are joined with capitals, and a
     * trailing __N becomes N. So bg_poster_status_pass becomes bgPosterStatusPass, and
     * $avd_show_password__2 becomes avdShowPassword2. The Android build assigns the values, so
     * they can differ from one build to the next. Hold them in memory only; to store or send a
     * drawable, use its name, which Resources.getResourceEntryName gives back from an id. If the
     * R.drawable fields are compile-time constants, javac copies each value into every class that
     * reads a field here. After resources change, those classes must be rebuilt together with this
     * one.
     */
    public static final class DrawableIds {

        @DrawableRes
        public static final int avdShowPassword2 = R.drawable.$avd_show_password__2;
        @DrawableRes
        public static final int bgPhraseMenuBottomConnect = R.drawable.bg_phrase_menu_bottom_connect;
        @DrawableRes
        public static final int bgPhraseMenuSelected = R.drawable.bg_phrase_menu_selected;
        @DrawableRes
        public static final int bgPhraseMenuTopConnect = R.drawable.bg_phrase_menu_top_connect;
        @DrawableRes
        public static final int bgPictureBorder = R.drawable.bg_picture_border;
        @DrawableRes
        public static final int bgPopoverDrawer = R.drawable.bg_popover_drawer;
        @DrawableRes
        public static final int bgPopupArrow = R.drawable.bg_popup_arrow;
        @DrawableRes
        public static final int bgPopupwindowHeader = R.drawable.bg_popupwindow_header;
        @DrawableRes
        public static final int bgPosterImage = R.drawable.bg_poster_image;
        /**
         * Field names keep the spelling of their resource names letter for letter. That way a
         * field can always be found by converting its resource name to camel case; changing the
         * spelling here would break that lookup.
         */
        @DrawableRes
        public static final int bgPosterStatusAutiting = R.drawable.bg_poster_status_autiting;
        @DrawableRes
        public static final int bgPosterStatusPass = R.drawable.bg_poster_status_pass;
        @DrawableRes
        public static final int bgIncommingCallAccept = R.drawable.bg_incomming_call_accept;
        @DrawableRes
        public static final int bgIncommingCallReject = R.drawable.bg_incomming_call_reject;
        @DrawableRes
        public static final int bgInfoEmpty = R.drawable.bg_info_empty;
        @DrawableRes
        public static final int bgItemCheckboxSelector = R.drawable.bg_item_checkbox_selector;
        @DrawableRes
        public static final int bgItemLogisticFeeCanNotSelect = R.drawable.bg_item_logistic_fee_can_not_select;
        @DrawableRes
        public static final int bgItemLogisticFeeNormal = R.drawable.bg_item_logistic_fee_normal;
        @DrawableRes
        public static final int bgItemLogisticFeeSelected = R.drawable.bg_item_logistic_fee_selected;
        @DrawableRes
        public static final int bgLabelFeedbackTagSelector = R.drawable.bg_label_feedback_tag_selector;
        @DrawableRes
        public static final int bgLabelRespinsibleTagSelector = R.drawable.bg_label_respinsible_tag_selector;
        @DrawableRes
        public static final int bgListItem = R.drawable.bg_list_item;
        @DrawableRes
        public static final int bgLogisticGreenSolid = R.drawable.bg_logistic_green_solid;
        @DrawableRes
        public static final int bgLogisticsScopeAuditIngRect = R.drawable.bg_logistics_scope_audit_ing_rect;
        @DrawableRes
        public static final int bgLogisticsScopeAuditRefuseRect = R.drawable.bg_logistics_scope_audit_refuse_rect;
        @DrawableRes
        public static final int bgLogisticsScopeBlue = R.drawable.bg_logistics_scope_blue;
        @DrawableRes
        public static final int bgLogisticsScopeBrown = R.drawable.bg_logistics_scope_brown;
        @DrawableRes
        public static final int bgLogisticsScopeCoffe = R.drawable.bg_logistics_scope_coffe;
        @DrawableRes
        public static final int bgLogisticsScopeDarkBlue = R.drawable.bg_logistics_scope_dark_blue;
        @DrawableRes
        public static final int bgLogisticsScopeGreen = R.drawable.bg_logistics_scope_green;
        @DrawableRes
        public static final int bgLogisticsScopeLightGreen = R.drawable.bg_logistics_scope_light_green;
        @DrawableRes
        public static final int bgLogisticsScopeOrange = R.drawable.bg_logistics_scope_orange;
        @DrawableRes
        public static final int bgLogisticsScopePink = R.drawable.bg_logistics_scope_pink;
        @DrawableRes
        public static final int bgLogisticsScopePurple = R.drawable.bg_logistics_scope_purple;
        @DrawableRes
        public static final int bgLogisticsScopeRed = R.drawable.bg_logistics_scope_red;
        @DrawableRes
        public static final int bgMeetingSeekbar = R.drawable.bg_meeting_seekbar;
        @DrawableRes
        public static final int bgMessageNewRemind = R.drawable.bg_message_new_remind;
        @DrawableRes
        public static final int bgModalButtomClose = R.drawable.bg_modal_buttom_close;
        /**
         * Dropping the $ and the double underscore makes the mapping not one-to-one.
         * $ic_launcher_foreground__0 and a plain ic_launcher_foreground_0 would both become
         * icLauncherForeground0. A new entry that collides with an existing field will not
         * compile, and needs a field name chosen by hand.
         */
        @DrawableRes
        public static final int icLauncherForeground0 = R.drawable.$ic_launcher_foreground__0;
        @DrawableRes
        public static final int bgRedCountMark = R.drawable.bg_red_count_mark;
        @DrawableRes
        public static final int bgRedPoint = R.drawable.bg_red_point;
        @DrawableRes
        public static final int bgReportDialog = R.drawable.bg_report_dialog;
        @DrawableRes
        public static final int bgReportReasonSelector = R.drawable.bg_report_reason_selector;
        @DrawableRes
        public static final int bgResponsibleBtn = R.drawable.bg_responsible_btn;
        @DrawableRes
        public static final int bgResponsibleBtnSelector = R.drawable.bg_responsible_btn_selector;
        @DrawableRes
        public static final int bgRideTipsWindow = R.drawable.bg_ride_tips_window;
        @DrawableRes
        public static final int bgSdkPrintOvalRectWhite = R.drawable.bg_sdk_print_oval_rect_white;
        @DrawableRes
        public static final int bgSdkPrintOvalRectWhiteBottom = R.drawable.bg_sdk_print_oval_rect_white_bottom;
        @DrawableRes
        public static final int bgSdkPrintOvalRectWhiteTop = R.drawable.bg_sdk_print_oval_rect_white_top;
        @DrawableRes
        public static final int bgSdkRectBlue = R.drawable.bg_sdk_rect_blue;
        @DrawableRes
        public static final int bgSdkRectYellow = R.drawable.bg_sdk_rect_yellow;
        @DrawableRes
        public static final int bgSdkViewRectGray = R.drawable.bg_sdk_view_rect_gray;
        @DrawableRes
        public static final int bgSelectLabel = R.drawable.bg_select_label;
        @DrawableRes
        public static final int bgSemicircleLabel = R.drawable.bg_semicircle_label;
        @DrawableRes
        public static final int bgSolidGrayCorner = R.drawable.bg_solid_gray_corner;
        @DrawableRes
        public static final int bgSoundNotificationSwitch = R.drawable.bg_sound_notification_switch;
        @DrawableRes
        public static final int bgSoundStyleTip = R.drawable.bg_sound_style_tip;
        @DrawableRes
        public static final int bgSpalsh = R.drawable.bg_spalsh;
        @DrawableRes
        public static final int bgSpalshLogo = R.drawable.bg_spalsh_logo;
        @DrawableRes
        public static final int bgStartPrice = R.drawable.bg_start_price;
        @DrawableRes
        public static final int bgStartPriceColorView = R.drawable.bg_start_price_color_view;
        @DrawableRes
        public static final int bgStrokeLine = R.drawable.bg_stroke_line;
        @DrawableRes
        public static final int bgStrokeRectEdittext = R.drawable.bg_stroke_rect_edittext;
        @DrawableRes
        public static final int bgStrokeRectGreen = R.drawable.bg_stroke_rect_green;
        @DrawableRes
        public static final int bgStrokeRectWhite = R.drawable.bg_stroke_rect_white;
        /**
         * This entry sits away from bgPosterStatusAutiting and bgPosterStatusPass. Fields are
         * looked up by name, so declaration order carries no meaning, and entries can be added
         * anywhere in the class.
         */
        @DrawableRes
        public static final int bgPosterStatusReject = R.drawable.bg_poster_status_reject;
        @DrawableRes
        public static final int bgPrintRectGrayBorder = R.drawable.bg_print_rect_gray_border;
        @DrawableRes
        public static final int bgPrintRectRedWithRadius = R.drawable.bg_print_rect_red_with_radius;
        @DrawableRes
        public static final int bgPrintRectWhiteWithRadius = R.drawable.bg_print_rect_white_with_radius;
        @DrawableRes
        public static final int bgProgressbar = R.drawable.bg_progressbar;
        @DrawableRes
        public static final int bgPropertyGray = R.drawable.bg_property_gray;
        @DrawableRes
        public static final int bgRadiobtnItemChecked = R.drawable.bg_radiobtn_item_checked;
        @DrawableRes
        public static final int bgRadiobtnItemUnchecked = R.drawable.bg_radiobtn_item_unchecked;
        @DrawableRes
        public static final int bgRecommendPop = R.drawable.bg_recommend_pop;
        @DrawableRes
        public static final int bgRectAuditGrey = R.drawable.bg_rect_audit_grey;
        @DrawableRes
        public static final int bgRectBlue = R.drawable.bg_rect_blue;
        @DrawableRes
        public static final int bgRectBlueLeft = R.drawable.bg_rect_blue_left;
        @DrawableRes
        public static final int bgRectBlueRight = R.drawable.bg_rect_blue_right;
        @DrawableRes
        public static final int bgRectBlueWithRadius = R.drawable.bg_rect_blue_with_radius;
        @DrawableRes
        public static final int bgRectBorderYellow = R.drawable.bg_rect_border_yellow;
        @DrawableRes
        public static final int bgRectCornerImgCount = R.drawable.bg_rect_corner_img_count;
        @DrawableRes
        public static final int bgRectGray = R.drawable.bg_rect_gray;
        @DrawableRes
        public static final int bgRectGrayOrderLabel = R.drawable.bg_rect_gray_order_label;
        @DrawableRes
        public static final int bgRectGrayWithRadius = R.drawable.bg_rect_gray_with_radius;
        @DrawableRes
        public static final int bgRectGreenSelectableLabel = R.drawable.bg_rect_green_selectable_label;
        @DrawableRes
        public static final int bgRectOrderFootview = R.drawable.bg_rect_order_footview;
        @DrawableRes
        public static final int bgRectOrderFootviewMini = R.drawable.bg_rect_order_footview_mini;
        @DrawableRes
        public static final int bgRectWhiteLeft = R.drawable.bg_rect_white_left;
        @DrawableRes
        public static final int bgRectWhiteRight = R.drawable.bg_rect_white_right;
        @DrawableRes
        public static final int bgRectWhiteSelectableLabel = R.drawable.bg_rect_white_selectable_label;
        @DrawableRes
        public static final int bgRedCorner = R.drawable.bg_red_corner;
        /**
         * xmSdkVdDelBtnMask0 and xmSdkVdDelBtnMask1 are separate resources with their own ids.
         * Resource ids are not promised to be consecutive, so never compute one from the other by
         * adding or subtracting 1; read each field directly.
         */
        @DrawableRes
        public static final int xmSdkVdDelBtnMask0 = R.drawable.$xm_sdk_vd_del_btn_mask__0;
        @DrawableRes
        public static final int bgWhiteBottomRadius = R.drawable.bg_white_bottom_radius;
        @DrawableRes
        public static final int bgWhiteCorner = R.drawable.bg_white_corner;
        @DrawableRes
        public static final int bgWhiteRadius = R.drawable.bg_white_radius;
        @DrawableRes
        public static final int bgWhiteSelectableLabel = R.drawable.bg_white_selectable_label;
        @DrawableRes
        public static final int bgWhiteTopRadius = R.drawable.bg_white_top_radius;
        @DrawableRes
        public static final int bgWifi = R.drawable.bg_wifi;
        @DrawableRes
        public static final int bgYellow = R.drawable.bg_yellow;
        @DrawableRes
        public static final int bizpayIcWebviewBack = R.drawable.bizpay_ic_webview_back;
        @DrawableRes
        public static final int blockDinnerSubOptionBgSelector = R.drawable.block_dinner_sub_option_bg_selector;
        @DrawableRes
        public static final int blockDinnerSubOptionBgSelectorNew = R.drawable.block_dinner_sub_option_bg_selector_new;
        @DrawableRes
        public static final int blockDinnerSubOptionTxSelector = R.drawable.block_dinner_sub_option_tx_selector;
        @DrawableRes
        public static final int blockDinnerSubOptionTxSelectorNew = R.drawable.block_dinner_sub_option_tx_selector_new;
        @DrawableRes
        public static final int borderCamera = R.drawable.border_camera;
        @DrawableRes
        public static final int borderFeedbackPic = R.drawable.border_feedback_pic;
        @DrawableRes
        public static final int bottomMoreWhite = R.drawable.bottom_more_white;
        @DrawableRes
        public static final int bottomSheetDialogBg = R.drawable.bottom_sheet_dialog_bg;
        @DrawableRes
        public static final int brooBgRedPop = R.drawable.broo_bg_red_pop;
        @DrawableRes
        public static final int brooBgRedPopOval = R.drawable.broo_bg_red_pop_oval;
        @DrawableRes
        public static final int brooColorSecondaryTab = R.drawable.broo_color_secondary_tab;
        @DrawableRes
        public static final int brooTabIndicator = R.drawable.broo_tab_indicator;
        @DrawableRes
        public static final int btSolveProblemSelected = R.drawable.bt_solve_problem_selected;
        @DrawableRes
        public static final int btSolveProblemUnselected = R.drawable.bt_solve_problem_unselected;
        @DrawableRes
        public static final int btVideoOpen = R.drawable.bt_video_open;
        @DrawableRes
        public static final int btnBackSelector = R.drawable.btn_back_selector;
        @DrawableRes
        public static final int btnGreenStrokeBorder = R.drawable.btn_green_stroke_border;
        @DrawableRes
        public static final int btnTakePhoto = R.drawable.btn_take_photo;
        @DrawableRes
        public static final int bgSubFloatBall = R.drawable.bg_sub_float_ball;
        @DrawableRes
        public static final int bgSubmitButtonDisabled = R.drawable.bg_submit_button_disabled;
        @DrawableRes
        public static final int bgSubmitButtonEnabled = R.drawable.bg_submit_button_enabled;
        @DrawableRes
        public static final int bgTabIndicator = R.drawable.bg_tab_indicator;
        @DrawableRes
        public static final int bgTablayoutSelectedItem = R.drawable.bg_tablayout_selected_item;
        @DrawableRes
        public static final int bgTableBorder = R.drawable.bg_table_border;
        @DrawableRes
        public static final int bgTableHeader = R.drawable.bg_table_header;
        @DrawableRes
        public static final int bgTemplateListLengthTag = R.drawable.bg_template_list_length_tag;
        @DrawableRes
        public static final int bgTestPrinterRectGrayWithRadius = R.drawable.bg_test_printer_rect_gray_with_radius;
        @DrawableRes
        public static final int bgTextBlue = R.drawable.bg_text_blue;
        @DrawableRes
        public static final int bgTopCornerCircle = R.drawable.bg_top_corner_circle;
        @DrawableRes
        public static final int bgTvStrokeGray = R.drawable.bg_tv_stroke_gray;
        @DrawableRes
        public static final int bgTvStrokeGreen = R.drawable.bg_tv_stroke_green;
        @DrawableRes
        public static final int bgTvStrokeRed = R.drawable.bg_tv_stroke_red;
        @DrawableRes
        public static final int bgVideoFilterProcessNormal = R.drawable.bg_video_filter_process_normal;
        @DrawableRes
        public static final int bgVideoFilterProcessSelect = R.drawable.bg_video_filter_process_select;
        @DrawableRes
        public static final int bgVideoOpen = R.drawable.bg_video_open;
        @DrawableRes
        public static final int bgVideoPlayerCorner = R.drawable.bg_video_player_corner;
        @DrawableRes
        public static final int bgVideoProgress = R.drawable.bg_video_progress;
        @DrawableRes
        public static final int bgVideoSoundProcessNormal = R.drawable.bg_video_sound_process_normal;
        @DrawableRes
        public static final int bgVideoSoundProcessSelect = R.drawable.bg_video_sound_process_select;
        @DrawableRes
        public static final int bgVideoSpaceOrange = R.drawable.bg_video_space_orange;
        @DrawableRes
        public static final int bgVideoTime = R.drawable.bg_video_time;
        @DrawableRes
        public static final int bgVideoUploadLocal = R.drawable.bg_video_upload_local;
        @DrawableRes
        public static final int bgVoiceBroadcast = R.drawable.bg_voice_broadcast;
        @DrawableRes
        public static final int bgWeakDialogDetailBtn = R.drawable.bg_weak_dialog_detail_btn;
        /**
         * Second of the xmSdkVdDelBtnMask pair. Its trailing digit comes from the resource name,
         * not from its position in this class, so moving or reordering entries never changes which
         * drawable it names.
         */
        @DrawableRes
        public static final int xmSdkVdDelBtnMask1 = R.drawable.$xm_sdk_vd_del_btn_mask__1;
        @DrawableRes
        public static final int cardSearchLoading = R.drawable.card_search_loading;
        @DrawableRes
        public static final int cardTakepictureBtn = R.drawable.card_takepicture_btn;
        @DrawableRes
        public static final int cardTipsBottom = R.drawable.card_tips_bottom;
        @DrawableRes
        public static final int categoryArrowDown = R.drawable.category_arrow_down;
        @DrawableRes
        public static final int categoryArrowUp = R.drawable.category_arrow_up;
        @DrawableRes
        public static final int categoryChildLine = R.drawable.category_child_line;
        @DrawableRes
        public static final int categoryLine = R.drawable.category_line;
        @DrawableRes
        public static final int circleBlackCheckBoxSelector = R.drawable.circle_black_check_box_selector;
        @DrawableRes
        public static final int circleDotOrange = R.drawable.circle_dot_orange;
        @DrawableRes
        public static final int circleDotSelector = R.drawable.circle_dot_selector;
        @DrawableRes
        public static final int circleShape = R.drawable.circle_shape;
        @DrawableRes
        public static final int circleYellowCheckBoxChecked = R.drawable.circle_yellow_check_box_checked;
        @DrawableRes
        public static final int circleYellowCheckBoxNormal = R.drawable.circle_yellow_check_box_normal;
        @DrawableRes
        public static final int circleYellowCheckBoxSelector = R.drawable.circle_yellow_check_box_selector;
        @DrawableRes
        public static final int clawVoiceBtnCircleBg = R.drawable.claw_voice_btn_circle_bg;

    }
}
