package com.sankuai.waimai.yiyao;
import android.support.annotation.DimenRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * YIYAO resources IDs
 */
public final class ResourceIds {

    /**
     * Every field here copies a member of R.drawable. A field compiles only while its resource
     * still exists under that exact name, so renaming or deleting a drawable breaks the build here
     * first. Field order has no meaning, and entries are not sorted.
     */
    public final static class DrawableIds {

        @DimenRes
        public static final int closeProtectRight = R.drawable.close_protect_right;

         @DimenRes
         public static final int avdShowPassword0 = R.drawable.$avd_show_password__0;

         @DimenRes
        public static final int icLauncherForeground0 = R.drawable.$ic_launcher_foreground__0;

         @DimenRes
         public static final int bgVideoTime = R.drawable.bg_video_time;


         @DimenRes
        public static final int bgVideoUploadLocal = R.drawable.bg_video_upload_local;

         @DimenRes
        public static final int bgVoiceBroadcast = R.drawable.bg_voice_broadcast;

         @DimenRes
        public static final int bgWeakDialogDetailBtn = R.drawable.bg_weak_dialog_detail_btn;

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

         @DimenRes
        public static final int xmSdkVdDelBtnMask2 = R.drawable.$xm_sdk_vd_del_btn_mask__2;

         @DimenRes
        public static final int commonuiButtonBarBottomBackground2 = R.drawable.commonui_button_bar_bottom_background2;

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

         @DimenRes
        public static final int customerDefaultBtnSelected = R.drawable.customer_default_btn_selected;

         @DimenRes
        public static final int customerDefaultBtnTextColor = R.drawable.customer_default_btn_text_color;

         @DimenRes
        public static final int customerDeleteImageIcon = R.drawable.customer_delete_image_icon;

         @DimenRes
        public static final int customerErrorImg = R.drawable.customer_error_img;

         @DimenRes
        public static final int customerFindAccountAuthorizationExample = R.drawable.customer_find_account_authorization_example;

         @DimenRes
        public static final int customerFindAccountFailed = R.drawable.customer_find_account_failed;

         @DimenRes
        public static final int customerFindAccountListIconSelected = R.drawable.customer_find_account_list_icon_selected;

         @DimenRes
        public static final int customerFindAccountListIconSelector = R.drawable.customer_find_account_list_icon_selector;

         @DimenRes
        public static final int customerFindAccountListIconUnselected = R.drawable.customer_find_account_list_icon_unselected;

         @DimenRes
        public static final int customerFindAccountManagerSelect = R.drawable.customer_find_account_manager_select;

         @DimenRes
        public static final int customerFindAccountManagerUnselect = R.drawable.customer_find_account_manager_unselect;

         @DimenRes
        public static final int customerFindAccountSuccess = R.drawable.customer_find_account_success;

         @DimenRes
        public static final int commonuiRangeseekbarNode = R.drawable.commonui_rangeseekbar_node;

         @DimenRes
        public static final int commonuiRangeseekbarNodeEdge = R.drawable.commonui_rangeseekbar_node_edge;

         @DimenRes
        public static final int commonuiRightArrow = R.drawable.commonui_right_arrow;

         @DimenRes
        public static final int commonuiSalePromotionBackground = R.drawable.commonui_sale_promotion_background;

         @DimenRes
        public static final int commonuiSalesPromotionText = R.drawable.commonui_sales_promotion_text;

         @DimenRes
        public static final int commonuiYellowCornersGradientBg = R.drawable.commonui_yellow_corners_gradient_bg;

         @DimenRes
        public static final int commonuiYellowCornersGradientBgEnforce = R.drawable.commonui_yellow_corners_gradient_bg_enforce;

         @DimenRes
        public static final int commonutilDefaultTextColor = R.drawable.commonutil_default_text_color;

         @DimenRes
        public static final int commonutilDialogBody = R.drawable.commonutil_dialog_body;

         @DimenRes
        public static final int commonutilIcProgress = R.drawable.commonutil_ic_progress;

         @DimenRes
        public static final int commonutilProgressBar = R.drawable.commonutil_progress_bar;

         @DimenRes
        public static final int compensateTimeoutIcon = R.drawable.compensate_timeout_icon;

         @DimenRes
        public static final int contactsIcon = R.drawable.contacts_icon;

         @DimenRes
        public static final int corner = R.drawable.corner;

         @DimenRes
        public static final int cropIcCross = R.drawable.crop_ic_cross;

         @DimenRes
        public static final int cropIcDone = R.drawable.crop_ic_done;

         @DimenRes
        public static final int cusHeader = R.drawable.cus_header;

         @DimenRes
        public static final int cusHeaderSmall = R.drawable.cus_header_small;

         @DimenRes
        public static final int customDivider = R.drawable.custom_divider;

         @DimenRes
        public static final int customLabelAdd = R.drawable.custom_label_add;

         @DimenRes
        public static final int customShadowTop = R.drawable.custom_shadow_top;

         @DimenRes
        public static final int customSwitchThumb = R.drawable.custom_switch_thumb;

    }
}
