package com.sankuai.wme.decoration;
import android.support.annotation.DrawableRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds drawable ids in one place so call sites use a named constant instead of reaching into
 * R.drawable. Every entry must match an existing drawable resource. Deleting or renaming a
 * resource makes this class fail to compile until the matching field is changed or removed.
 */
public final class DecorationResources {

    /**
     * Each field name is the resource name converted from snake_case to lowerCamelCase, one field
     * per resource, with the spelling kept exactly as in the resource name. When adding a
     * drawable, add its field in the same form. A resource rename must be mirrored here.
     */
    public static final class DrawableIds {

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

        @DrawableRes
        public static final int businessGalleryCommentIcTakePhoto = R.drawable.business_gallery_comment_ic_take_photo;

        @DrawableRes
        public static final int businessGreyCamera = R.drawable.business_grey_camera;

        @DrawableRes
        public static final int buttonBackground = R.drawable.button_background;

        @DrawableRes
        public static final int buttonTestPrintBackground = R.drawable.button_test_print_background;

        @DrawableRes
        public static final int buttonTestPrintColor = R.drawable.button_test_print_color;

        @DrawableRes
        public static final int calendarCellSelected = R.drawable.calendar_cell_selected;

        @DrawableRes
        public static final int calendarCellSelector = R.drawable.calendar_cell_selector;

        @DrawableRes
        public static final int calendarIcon = R.drawable.calendar_icon;

        @DrawableRes
        public static final int cameraIcon = R.drawable.camera_icon;

        @DrawableRes
        public static final int caputreSuggestShape = R.drawable.caputre_suggest_shape;

        @DrawableRes
        public static final int cardBgBtnShutter = R.drawable.card_bg_btn_shutter;

        @DrawableRes
        public static final int cardBgLeftbtn = R.drawable.card_bg_leftbtn;

        @DrawableRes
        public static final int cardBgLoading = R.drawable.card_bg_loading;

        @DrawableRes
        public static final int cardBgPopview = R.drawable.card_bg_popview;

        @DrawableRes
        public static final int cardBgRightbtn = R.drawable.card_bg_rightbtn;

        @DrawableRes
        public static final int cardCircleBgShape = R.drawable.card_circle_bg_shape;

        @DrawableRes
        public static final int cardColorMaskTint = R.drawable.card_color_mask_tint;

        @DrawableRes
        public static final int cardGridBg = R.drawable.card_grid_bg;

        @DrawableRes
        public static final int cardIcTakepicture = R.drawable.card_ic_takepicture;

        @DrawableRes
        public static final int cardIconBack = R.drawable.card_icon_back;

        @DrawableRes
        public static final int cardItemBg = R.drawable.card_item_bg;

        @DrawableRes
        public static final int cardLoadingImg = R.drawable.card_loading_img;

        @DrawableRes
        public static final int cardRectangleBgShape = R.drawable.card_rectangle_bg_shape;

        @DrawableRes
        public static final int cardRotateTipShape = R.drawable.card_rotate_tip_shape;

        @DrawableRes
        public static final int cardScannerHorizontalLine = R.drawable.card_scanner_horizontal_line;

        @DrawableRes
        public static final int cardScannerLine = R.drawable.card_scanner_line;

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

        @DrawableRes
        public static final int clawVoiceBtnConfirmBg = R.drawable.claw_voice_btn_confirm_bg;

        @DrawableRes
        public static final int clawVoiceBubbleArrowCancel = R.drawable.claw_voice_bubble_arrow_cancel;

        @DrawableRes
        public static final int clawVoiceBubbleArrowSelector = R.drawable.claw_voice_bubble_arrow_selector;

        @DrawableRes
        public static final int clawVoiceBubbleArrowSend = R.drawable.claw_voice_bubble_arrow_send;

        @DrawableRes
        public static final int clawVoiceBubbleBodyCancel = R.drawable.claw_voice_bubble_body_cancel;

        @DrawableRes
        public static final int clawVoiceBubbleBodySelector = R.drawable.claw_voice_bubble_body_selector;

        @DrawableRes
        public static final int clawVoiceBubbleBodySend = R.drawable.claw_voice_bubble_body_send;

        @DrawableRes
        public static final int clawVoiceHudBg = R.drawable.claw_voice_hud_bg;

        @DrawableRes
        public static final int clawVoiceReleaseArcSelector = R.drawable.claw_voice_release_arc_selector;

        @DrawableRes
        public static final int clipRatioFourToThreeChecked = R.drawable.clip_ratio_four_to_three_checked;

        @DrawableRes
        public static final int clipRatioFourToThreeNormal = R.drawable.clip_ratio_four_to_three_normal;

        @DrawableRes
        public static final int clipRatioOneToOneChecked = R.drawable.clip_ratio_one_to_one_checked;

        @DrawableRes
        public static final int clipRatioOneToOneNormal = R.drawable.clip_ratio_one_to_one_normal;

        @DrawableRes
        public static final int closeDialogBg = R.drawable.close_dialog_bg;

        @DrawableRes
        public static final int closeDialogTitleBg = R.drawable.close_dialog_title_bg;

        @DrawableRes
        public static final int closeProtectRight = R.drawable.close_protect_right;

        @DrawableRes
        public static final int colorCursor = R.drawable.color_cursor;

        @DrawableRes
        public static final int commentAdopt = R.drawable.comment_adopt;

        @DrawableRes
        public static final int commentBottomSheetDialog = R.drawable.comment_bottom_sheet_dialog;

        @DrawableRes
        public static final int commentImgLoadPlaceholder = R.drawable.comment_img_load_placeholder;

        @DrawableRes
        public static final int commentRatingBar = R.drawable.comment_rating_bar;

        @DrawableRes
        public static final int commentReject = R.drawable.comment_reject;

        @DrawableRes
        public static final int commentRejectChecked = R.drawable.comment_reject_checked;

        @DrawableRes
        public static final int commentReport = R.drawable.comment_report;

        @DrawableRes
        public static final int commentReportBg = R.drawable.comment_report_bg;

        @DrawableRes
        public static final int commentReview = R.drawable.comment_review;

        @DrawableRes
        public static final int commentUnCouponsBg = R.drawable.comment_un_coupons_bg;

        @DrawableRes
        public static final int commonBaseUiLoading = R.drawable.common_base_ui_loading;

        @DrawableRes
        public static final int commonSwitchThumb = R.drawable.common_switch_thumb;

        @DrawableRes
        public static final int commonSwitchTrack = R.drawable.common_switch_track;

        /**
         * The resource names in this group spell "commonui" as one word, which gives the lowercase
         * "ui" in every field that follows. Keep that form when adding to the group.
         */
        @DrawableRes
        public static final int commonuiActionBarBgSearchBox = R.drawable.commonui_action_bar_bg_search_box;

        @DrawableRes
        public static final int commonuiActionBarBgTabSelectorDefault = R.drawable.commonui_action_bar_bg_tab_selector_default;

        @DrawableRes
        public static final int commonuiActionBarIcArrowLeft = R.drawable.commonui_action_bar_ic_arrow_left;

        @DrawableRes
        public static final int commonuiActionBarIcArrowRight = R.drawable.commonui_action_bar_ic_arrow_right;

        @DrawableRes
        public static final int commonuiActionBarIcLocation = R.drawable.commonui_action_bar_ic_location;

        @DrawableRes
        public static final int commonuiActionBarIcSearch = R.drawable.commonui_action_bar_ic_search;

        /**
         * The trailing 1 and 2 are part of the resource names, not an index. Each pair is two
         * independent drawables, each with its own id.
         */
        @DrawableRes
        public static final int commonuiButtonBarBottomBackground1 = R.drawable.commonui_button_bar_bottom_background1;

        @DrawableRes
        public static final int commonuiButtonBarBottomBackground2 = R.drawable.commonui_button_bar_bottom_background2;

        @DrawableRes
        public static final int commonuiButtonFacetypeGrayBackground1 = R.drawable.commonui_button_facetype_gray_background1;

        @DrawableRes
        public static final int commonuiButtonFacetypeGrayBackground2 = R.drawable.commonui_button_facetype_gray_background2;

        @DrawableRes
        public static final int commonuiButtonFacetypeGreenBackground1 = R.drawable.commonui_button_facetype_green_background1;

        @DrawableRes
        public static final int commonuiButtonFacetypeGreenBackground2 = R.drawable.commonui_button_facetype_green_background2;

        @DrawableRes
        public static final int commonuiButtonFacetypeRedBackground1 = R.drawable.commonui_button_facetype_red_background1;

        @DrawableRes
        public static final int commonuiButtonFacetypeRedBackground2 = R.drawable.commonui_button_facetype_red_background2;

        @DrawableRes
        public static final int commonuiButtonFacetypeYellowBackground1 = R.drawable.commonui_button_facetype_yellow_background1;

        @DrawableRes
        public static final int commonuiButtonFacetypeYellowBackground2 = R.drawable.commonui_button_facetype_yellow_background2;

        @DrawableRes
        public static final int commonuiButtonLinetypeBackground1 = R.drawable.commonui_button_linetype_background1;

        @DrawableRes
        public static final int commonuiButtonLinetypeBackground2 = R.drawable.commonui_button_linetype_background2;

        @DrawableRes
        public static final int commonuiButtonLinetypeBannerBackground = R.drawable.commonui_button_linetype_banner_background;

        @DrawableRes
        public static final int commonuiButtonLinetypeImageview = R.drawable.commonui_button_linetype_imageview;

        @DrawableRes
        public static final int commonuiDialogBackground = R.drawable.commonui_dialog_background;

        @DrawableRes
        public static final int commonuiDialogCheckboxNormal = R.drawable.commonui_dialog_checkbox_normal;

        @DrawableRes
        public static final int commonuiDialogCheckboxSelected = R.drawable.commonui_dialog_checkbox_selected;

        @DrawableRes
        public static final int commonuiDialogListCheckbox = R.drawable.commonui_dialog_list_checkbox;

        @DrawableRes
        public static final int commonuiEmptyPageButtonBg = R.drawable.commonui_empty_page_button_bg;

        @DrawableRes
        public static final int commonuiEmptyPageButtonBgSelector = R.drawable.commonui_empty_page_button_bg_selector;

        @DrawableRes
        public static final int commonuiEmptyPageNetworkError = R.drawable.commonui_empty_page_network_error;

        @DrawableRes
        public static final int commonuiIcGlobalArrowRight = R.drawable.commonui_ic_global_arrow_right;

        @DrawableRes
        public static final int commonuiIcSearchClear = R.drawable.commonui_ic_search_clear;

        @DrawableRes
        public static final int commonuiNotificationIcon = R.drawable.commonui_notification_icon;

        @DrawableRes
        public static final int commonuiPopBtnHide = R.drawable.commonui_pop_btn_hide;

        @DrawableRes
        public static final int commonuiRangeSeekbarLine = R.drawable.commonui_range_seekbar_line;

        /**
         * The resource writes "rangeseekbar" as one word, so this field has a single capital
         * there, unlike commonuiRangeSeekbarLine just above. Refer to each field exactly as named.
         */
        @DrawableRes
        public static final int commonuiRangeseekbarLineSelected = R.drawable.commonui_rangeseekbar_line_selected;

        @DrawableRes
        public static final int customerAccountItemSelBg = R.drawable.customer_account_item_sel_bg;

        @DrawableRes
        public static final int customerAccountSelectIcon = R.drawable.customer_account_select_icon;

        @DrawableRes
        public static final int customerBottomDialogBg = R.drawable.customer_bottom_dialog_bg;

        @DrawableRes
        public static final int customerBottomDialogItemSelectIcon = R.drawable.customer_bottom_dialog_item_select_icon;

        @DrawableRes
        public static final int customerBtnBuleBg = R.drawable.customer_btn_bule_bg;

        @DrawableRes
        public static final int customerBtnPreBg = R.drawable.customer_btn_pre_bg;

        @DrawableRes
        public static final int customerBtnWhiteBg = R.drawable.customer_btn_white_bg;

        @DrawableRes
        public static final int customerCircleLineSelector = R.drawable.customer_circle_line_selector;

        @DrawableRes
        public static final int customerCircleSelect = R.drawable.customer_circle_select;

        @DrawableRes
        public static final int customerCircleTitleSelector = R.drawable.customer_circle_title_selector;

        @DrawableRes
        public static final int customerCircleUnselect = R.drawable.customer_circle_unselect;

        @DrawableRes
        public static final int customerDefaultBtnBg = R.drawable.customer_default_btn_bg;

        @DrawableRes
        public static final int customerDefaultBtnDisable = R.drawable.customer_default_btn_disable;

        @DrawableRes
        public static final int customerDefaultBtnNormal = R.drawable.customer_default_btn_normal;

        @DrawableRes
        public static final int customerDefaultBtnSelected = R.drawable.customer_default_btn_selected;

        /**
         * Same rule as the other "Color" entry: this is a drawable id, not a color id, and it must
         * only go where a drawable id is accepted.
         */
        @DrawableRes
        public static final int customerDefaultBtnTextColor = R.drawable.customer_default_btn_text_color;

        @DrawableRes
        public static final int customerDeleteImageIcon = R.drawable.customer_delete_image_icon;

        @DrawableRes
        public static final int customerErrorImg = R.drawable.customer_error_img;

        /**
         * Resource names that start with "$" and end in "__" plus an index are generated by aapt2
         * for drawables declared inline through aapt:attr inside another XML drawable. They have
         * no file of their own. Removing or reordering the inline blocks in the parent file
         * changes or drops these entries, and this line then fails to compile. "$" is a legal Java
         * identifier character, so R keeps it. The field name here drops it and the double
         * underscore.
         */
        @DrawableRes
        public static final int xmSdkVdDelBtnMask0 = R.drawable.$xm_sdk_vd_del_btn_mask__0;

        @DrawableRes
        public static final int xmSdkVdDelBtnMask1 = R.drawable.$xm_sdk_vd_del_btn_mask__1;

        @DrawableRes
        public static final int xmSdkVdDelBtnMask2 = R.drawable.$xm_sdk_vd_del_btn_mask__2;

        /**
         * The "__0" suffix is the position of the inline block within its parent file. A second
         * inline block in that parent would appear as "__1" and would need its own field here.
         */
        @DrawableRes
        public static final int xmSdkVdRecordingPressBtnBgForRecord0 = R.drawable.$xm_sdk_vd_recording_press_btn_bg_for_record__0;

        /**
         * This is also an inline-extracted resource. It shifts whenever its parent file's inline
         * blocks are renumbered, so check this entry after editing that file.
         */
        @DrawableRes
        public static final int avdShowPassword0 = R.drawable.$avd_show_password__0;

    }

}
