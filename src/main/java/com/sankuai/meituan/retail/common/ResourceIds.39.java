package com.sankuai.meituan.retail.common;
import android.support.annotation.DimenRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds compile-time aliases for resource IDs generated in the app's R class. Each value is read
 * from R when this class initialises, so it always matches the current resource build. Renaming or
 * deleting a drawable file breaks compilation here rather than failing at runtime.
 */
public final class ResourceIds {
    /**
     * Each field mirrors exactly one R.drawable entry, and its name is the camelCase form of the
     * resource file name. Entries are not kept in alphabetical order, so search by name before
     * adding one to avoid a duplicate alias. Adding a field here does not create a resource; the
     * drawable must exist first.
     */
    public static final class DrawableIds {
        @DimenRes
        public static final int avdHidePassword2 = R.drawable.$avd_hide_password__2;
        @DimenRes
        public static final int icLauncherForeground0 = R.drawable.$ic_launcher_foreground__0;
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
         * Inline child of the xm_sdk_vd_del_btn_mask drawable. Its sibling with index 2 appears
         * further down, and each must be kept in step with the parent separately.
         */
        @DimenRes
        public static final int xmSdkVdDelBtnMask1 = R.drawable.$xm_sdk_vd_del_btn_mask__1;
        @DimenRes
        public static final int cardSearchLoading = R.drawable.card_search_loading;
        @DimenRes
        public static final int cardTakepictureBtn = R.drawable.card_takepicture_btn;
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
        @DimenRes
        public static final int clawVoiceBubbleArrowSelector = R.drawable.claw_voice_bubble_arrow_selector;
        @DimenRes
        public static final int clawVoiceBubbleArrowSend = R.drawable.claw_voice_bubble_arrow_send;
        @DimenRes
        public static final int clawVoiceBubbleBodyCancel = R.drawable.claw_voice_bubble_body_cancel;
        @DimenRes
        public static final int clawVoiceBubbleBodySelector = R.drawable.claw_voice_bubble_body_selector;
        @DimenRes
        public static final int clawVoiceBubbleBodySend = R.drawable.claw_voice_bubble_body_send;
        @DimenRes
        public static final int clawVoiceHudBg = R.drawable.claw_voice_hud_bg;
        @DimenRes
        public static final int clawVoiceReleaseArcSelector = R.drawable.claw_voice_release_arc_selector;
        @DimenRes
        public static final int clipRatioFourToThreeChecked = R.drawable.clip_ratio_four_to_three_checked;
        @DimenRes
        public static final int clipRatioFourToThreeNormal = R.drawable.clip_ratio_four_to_three_normal;
        @DimenRes
        public static final int businessGalleryCommentIcTakePhoto = R.drawable.business_gallery_comment_ic_take_photo;
        @DimenRes
        public static final int businessGreyCamera = R.drawable.business_grey_camera;
        @DimenRes
        public static final int buttonBackground = R.drawable.button_background;
        @DimenRes
        public static final int buttonTestPrintBackground = R.drawable.button_test_print_background;
        @DimenRes
        public static final int buttonTestPrintColor = R.drawable.button_test_print_color;
        @DimenRes
        public static final int calendarCellSelected = R.drawable.calendar_cell_selected;
        @DimenRes
        public static final int calendarCellSelector = R.drawable.calendar_cell_selector;
        @DimenRes
        public static final int calendarIcon = R.drawable.calendar_icon;
        @DimenRes
        public static final int cameraIcon = R.drawable.camera_icon;
        /**
         * The spelling "caputre" comes from the resource file name caputre_suggest_shape and must
         * match it exactly for R to resolve.
         */
        @DimenRes
        public static final int caputreSuggestShape = R.drawable.caputre_suggest_shape;
        @DimenRes
        public static final int cardBgBtnShutter = R.drawable.card_bg_btn_shutter;
        @DimenRes
        public static final int cardBgLeftbtn = R.drawable.card_bg_leftbtn;
        @DimenRes
        public static final int cardBgLoading = R.drawable.card_bg_loading;
        @DimenRes
        public static final int cardBgPopview = R.drawable.card_bg_popview;
        @DimenRes
        public static final int cardBgRightbtn = R.drawable.card_bg_rightbtn;
        @DimenRes
        public static final int cardCircleBgShape = R.drawable.card_circle_bg_shape;
        @DimenRes
        public static final int cardColorMaskTint = R.drawable.card_color_mask_tint;
        @DimenRes
        public static final int cardGridBg = R.drawable.card_grid_bg;
        @DimenRes
        public static final int cardIcTakepicture = R.drawable.card_ic_takepicture;
        @DimenRes
        public static final int cardIconBack = R.drawable.card_icon_back;
        @DimenRes
        public static final int cardItemBg = R.drawable.card_item_bg;
        @DimenRes
        public static final int cardLoadingImg = R.drawable.card_loading_img;
        @DimenRes
        public static final int cardRectangleBgShape = R.drawable.card_rectangle_bg_shape;
        @DimenRes
        public static final int cardRotateTipShape = R.drawable.card_rotate_tip_shape;
        @DimenRes
        public static final int cardScannerHorizontalLine = R.drawable.card_scanner_horizontal_line;
        @DimenRes
        public static final int cardScannerLine = R.drawable.card_scanner_line;
        /**
         * Same parent as xmSdkVdDelBtnMask1 but the next inline block. Swapping the blocks in the
         * parent swaps which drawable each alias points to, while the code still compiles.
         */
        @DimenRes
        public static final int xmSdkVdDelBtnMask2 = R.drawable.$xm_sdk_vd_del_btn_mask__2;
        /**
         * The trailing "2" is part of the file name commonui_button_bar_bottom_background2 itself.
         * It is not a generated inline index, so it does not shift when another file changes. Its
         * pair with suffix 1 is declared further down.
         */
        @DimenRes
        public static final int commonuiButtonBarBottomBackground2 = R.drawable.commonui_button_bar_bottom_background2;
        /**
         * The numbered pairs in the commonui_button_* group, with suffixes 1 and 2, are separate
         * drawable files. A change meant for both states has to be made in both files.
         */
        @DimenRes
        public static final int commonuiButtonFacetypeGrayBackground1 = R.drawable.commonui_button_facetype_gray_background1;
        @DimenRes
        public static final int commonuiButtonFacetypeGrayBackground2 = R.drawable.commonui_button_facetype_gray_background2;
        @DimenRes
        public static final int commonuiButtonFacetypeGreenBackground1 = R.drawable.commonui_button_facetype_green_background1;
        @DimenRes
        public static final int commonuiButtonFacetypeGreenBackground2 = R.drawable.commonui_button_facetype_green_background2;
        @DimenRes
        public static final int commonuiButtonFacetypeRedBackground1 = R.drawable.commonui_button_facetype_red_background1;
        @DimenRes
        public static final int commonuiButtonFacetypeRedBackground2 = R.drawable.commonui_button_facetype_red_background2;
        @DimenRes
        public static final int commonuiButtonFacetypeYellowBackground1 = R.drawable.commonui_button_facetype_yellow_background1;
        @DimenRes
        public static final int commonuiButtonFacetypeYellowBackground2 = R.drawable.commonui_button_facetype_yellow_background2;
        @DimenRes
        public static final int commonuiButtonLinetypeBackground1 = R.drawable.commonui_button_linetype_background1;
        @DimenRes
        public static final int commonuiButtonLinetypeBackground2 = R.drawable.commonui_button_linetype_background2;
        @DimenRes
        public static final int commonuiButtonLinetypeBannerBackground = R.drawable.commonui_button_linetype_banner_background;
        @DimenRes
        public static final int commonuiButtonLinetypeImageview = R.drawable.commonui_button_linetype_imageview;
        @DimenRes
        public static final int commonuiDialogBackground = R.drawable.commonui_dialog_background;
        @DimenRes
        public static final int commonuiDialogCheckboxNormal = R.drawable.commonui_dialog_checkbox_normal;
        @DimenRes
        public static final int commonuiDialogCheckboxSelected = R.drawable.commonui_dialog_checkbox_selected;
        @DimenRes
        public static final int commonuiDialogListCheckbox = R.drawable.commonui_dialog_list_checkbox;
        @DimenRes
        public static final int commonuiEmptyPageButtonBg = R.drawable.commonui_empty_page_button_bg;
        @DimenRes
        public static final int commonuiEmptyPageButtonBgSelector = R.drawable.commonui_empty_page_button_bg_selector;
        @DimenRes
        public static final int commonuiEmptyPageNetworkError = R.drawable.commonui_empty_page_network_error;
        @DimenRes
        public static final int commonuiIcGlobalArrowRight = R.drawable.commonui_ic_global_arrow_right;
        @DimenRes
        public static final int commonuiIcSearchClear = R.drawable.commonui_ic_search_clear;
        @DimenRes
        public static final int commonuiNotificationIcon = R.drawable.commonui_notification_icon;
        @DimenRes
        public static final int commonuiPopBtnHide = R.drawable.commonui_pop_btn_hide;
        @DimenRes
        public static final int commonuiRangeSeekbarLine = R.drawable.commonui_range_seekbar_line;
        @DimenRes
        public static final int commonuiRangeseekbarLineSelected = R.drawable.commonui_rangeseekbar_line_selected;
        @DimenRes
        public static final int clipRatioOneToOneChecked = R.drawable.clip_ratio_one_to_one_checked;
        @DimenRes
        public static final int clipRatioOneToOneNormal = R.drawable.clip_ratio_one_to_one_normal;
        @DimenRes
        public static final int closeDialogBg = R.drawable.close_dialog_bg;
        @DimenRes
        public static final int closeDialogTitleBg = R.drawable.close_dialog_title_bg;
        @DimenRes
        public static final int closeProtectRight = R.drawable.close_protect_right;
        @DimenRes
        public static final int colorCursor = R.drawable.color_cursor;
        @DimenRes
        public static final int commentAdopt = R.drawable.comment_adopt;
        @DimenRes
        public static final int commentBottomSheetDialog = R.drawable.comment_bottom_sheet_dialog;
        @DimenRes
        public static final int commentImgLoadPlaceholder = R.drawable.comment_img_load_placeholder;
        @DimenRes
        public static final int commentRatingBar = R.drawable.comment_rating_bar;
        @DimenRes
        public static final int commentReject = R.drawable.comment_reject;
        @DimenRes
        public static final int commentRejectChecked = R.drawable.comment_reject_checked;
        @DimenRes
        public static final int commentReport = R.drawable.comment_report;
        @DimenRes
        public static final int commentReportBg = R.drawable.comment_report_bg;
        @DimenRes
        public static final int commentReview = R.drawable.comment_review;
        @DimenRes
        public static final int commentUnCouponsBg = R.drawable.comment_un_coupons_bg;
        @DimenRes
        public static final int commonBaseUiLoading = R.drawable.common_base_ui_loading;
        @DimenRes
        public static final int commonSwitchThumb = R.drawable.common_switch_thumb;
        @DimenRes
        public static final int commonSwitchTrack = R.drawable.common_switch_track;
        @DimenRes
        public static final int commonuiActionBarBgSearchBox = R.drawable.commonui_action_bar_bg_search_box;
        @DimenRes
        public static final int commonuiActionBarBgTabSelectorDefault = R.drawable.commonui_action_bar_bg_tab_selector_default;
        @DimenRes
        public static final int commonuiActionBarIcArrowLeft = R.drawable.commonui_action_bar_ic_arrow_left;
        @DimenRes
        public static final int commonuiActionBarIcArrowRight = R.drawable.commonui_action_bar_ic_arrow_right;
        @DimenRes
        public static final int commonuiActionBarIcLocation = R.drawable.commonui_action_bar_ic_location;
        @DimenRes
        public static final int commonuiActionBarIcSearch = R.drawable.commonui_action_bar_ic_search;
        @DimenRes
        public static final int commonuiButtonBarBottomBackground1 = R.drawable.commonui_button_bar_bottom_background1;
        /**
         * Inline child with index 0 of the xm_sdk_vd_recording_press_btn_bg_for_record drawable.
         * Like the other "$" entries, it follows the structure of its parent file, not a file of
         * its own name.
         */
        @DimenRes
        public static final int xmSdkVdRecordingPressBtnBgForRecord0 = R.drawable.$xm_sdk_vd_recording_press_btn_bg_for_record__0;
        @DimenRes
        public static final int customerAccountItemSelBg = R.drawable.customer_account_item_sel_bg;
        @DimenRes
        public static final int customerAccountSelectIcon = R.drawable.customer_account_select_icon;
        @DimenRes
        public static final int customerBottomDialogBg = R.drawable.customer_bottom_dialog_bg;
        @DimenRes
        public static final int customerBottomDialogItemSelectIcon = R.drawable.customer_bottom_dialog_item_select_icon;
        /**
         * The misspelling "bule" is kept from the resource file name customer_btn_bule_bg.
         * Correcting the alias alone leaves it pointing at the same resource. Correcting the file
         * name alone breaks this line.
         */
        @DimenRes
        public static final int customerBtnBuleBg = R.drawable.customer_btn_bule_bg;
        @DimenRes
        public static final int customerBtnPreBg = R.drawable.customer_btn_pre_bg;
        @DimenRes
        public static final int customerBtnWhiteBg = R.drawable.customer_btn_white_bg;
        @DimenRes
        public static final int customerCircleLineSelector = R.drawable.customer_circle_line_selector;
        @DimenRes
        public static final int customerCircleSelect = R.drawable.customer_circle_select;
        @DimenRes
        public static final int customerCircleTitleSelector = R.drawable.customer_circle_title_selector;
        @DimenRes
        public static final int customerCircleUnselect = R.drawable.customer_circle_unselect;
        @DimenRes
        public static final int customerDefaultBtnBg = R.drawable.customer_default_btn_bg;
        @DimenRes
        public static final int customerDefaultBtnDisable = R.drawable.customer_default_btn_disable;
        @DimenRes
        public static final int customerDefaultBtnNormal = R.drawable.customer_default_btn_normal;
    }

}
