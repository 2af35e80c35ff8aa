package com.sankuai.wme.wmproduct;
import android.support.annotation.DrawableRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

// Drawable resource id constants.
public final class ErrorInfo2 {
    /**
     * Each field copies one build-generated R.drawable id under a camelCase name, so callers can
     * reach a drawable through this class. The values are assigned by the resource build and can
     * change from one build to the next. Never persist them in preferences, databases or anything
     * that outlives the install, and never compare them with numeric literals. Deleting or
     * renaming a resource stops the matching line here from compiling, so remove the field along
     * with the resource. The fields don't depend on each other, and their order has no effect. A
     * second field with an existing name fails to compile, but two names for the same resource
     * compile without warning.
     */
    public static final class DrawableIds {
        @DrawableRes
        public static final int avdShowPassword2 = R.drawable.$avd_show_password__2;
        @DrawableRes
        public static final int xmSdkVdDelBtnMask0 = R.drawable.$xm_sdk_vd_del_btn_mask__0;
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
        /**
         * Checked and normal are two separate drawables with their own ids. Whatever shows them
         * has to pick one id for each state.
         */
        @DrawableRes
        public static final int clipRatioFourToThreeChecked = R.drawable.clip_ratio_four_to_three_checked;
        @DrawableRes
        public static final int clipRatioFourToThreeNormal = R.drawable.clip_ratio_four_to_three_normal;
        @DrawableRes
        public static final int businessGalleryCommentIcTakePhoto = R.drawable.business_gallery_comment_ic_take_photo;
        @DrawableRes
        public static final int businessGreyCamera = R.drawable.business_grey_camera;
        @DrawableRes
        public static final int buttonBackground = R.drawable.button_background;
        @DrawableRes
        public static final int buttonTestPrintBackground = R.drawable.button_test_print_background;
        /**
         * Though named like a colour, this is typed as a drawable id. Lint expects it where a
         * drawable id goes, not where a color id goes.
         */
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
        /**
         * Same $ naming as the entries above. The __2 suffix marks a separate resource from
         * xmSdkVdDelBtnMask0's __0, not a variant of it, and the two ids differ.
         */
        @DrawableRes
        public static final int xmSdkVdDelBtnMask2 = R.drawable.$xm_sdk_vd_del_btn_mask__2;
        /**
         * The suffix-1 sibling of this resource, commonuiButtonBarBottomBackground1, is declared
         * further down. Entries aren't grouped by name, so search the whole class before adding an
         * entry.
         */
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
         * Spelled "rangeseekbar", unlike the "RangeSeekbar" entry above. Each field follows its
         * own resource name exactly, so the two spellings refer to different resources.
         */
        @DrawableRes
        public static final int commonuiRangeseekbarLineSelected = R.drawable.commonui_rangeseekbar_line_selected;
        /**
         * The one-to-one counterparts of the four-to-three checked and normal pair above. They are
         * again two independent ids.
         */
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
         * The counterpart of commonuiButtonBarBottomBackground2 declared near the top. Both ids
         * are needed if code switches between them.
         */
        @DrawableRes
        public static final int commonuiButtonBarBottomBackground1 = R.drawable.commonui_button_bar_bottom_background1;
        /**
         * Another $-named extracted resource. It is renamed if the parent XML's inline parts are
         * renumbered, and this line then stops compiling.
         */
        @DrawableRes
        public static final int xmSdkVdRecordingPressBtnBgForRecord0 = R.drawable.$xm_sdk_vd_recording_press_btn_bg_for_record__0;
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
         * Typed as a drawable id despite the "TextColor" in its name. Pass it where a drawable id
         * is expected.
         */
        @DrawableRes
        public static final int customerDefaultBtnTextColor = R.drawable.customer_default_btn_text_color;
        @DrawableRes
        public static final int customerDeleteImageIcon = R.drawable.customer_delete_image_icon;
        @DrawableRes
        public static final int customerErrorImg = R.drawable.customer_error_img;
        @DrawableRes
        public static final int customerFindAccountAuthorizationExample = R.drawable.customer_find_account_authorization_example;
        @DrawableRes
        public static final int customerFindAccountFailed = R.drawable.customer_find_account_failed;
        /**
         * Selected, selector and unselected are three distinct resources. Keep all three fields in
         * step if any of them is renamed.
         */
        @DrawableRes
        public static final int customerFindAccountListIconSelected = R.drawable.customer_find_account_list_icon_selected;
        @DrawableRes
        public static final int customerFindAccountListIconSelector = R.drawable.customer_find_account_list_icon_selector;
        @DrawableRes
        public static final int customerFindAccountListIconUnselected = R.drawable.customer_find_account_list_icon_unselected;
        @DrawableRes
        public static final int customerFindAccountManagerSelect = R.drawable.customer_find_account_manager_select;
        @DrawableRes
        public static final int customerFindAccountManagerUnselect = R.drawable.customer_find_account_manager_unselect;
        @DrawableRes
        public static final int customerFindAccountSuccess = R.drawable.customer_find_account_success;
        @DrawableRes
        public static final int commonuiRangeseekbarNode = R.drawable.commonui_rangeseekbar_node;
        @DrawableRes
        public static final int commonuiRangeseekbarNodeEdge = R.drawable.commonui_rangeseekbar_node_edge;
        @DrawableRes
        public static final int commonuiRightArrow = R.drawable.commonui_right_arrow;
        @DrawableRes
        public static final int commonuiSalePromotionBackground = R.drawable.commonui_sale_promotion_background;
        @DrawableRes
        public static final int commonuiSalesPromotionText = R.drawable.commonui_sales_promotion_text;
        @DrawableRes
        public static final int commonuiYellowCornersGradientBg = R.drawable.commonui_yellow_corners_gradient_bg;
        @DrawableRes
        public static final int commonuiYellowCornersGradientBgEnforce = R.drawable.commonui_yellow_corners_gradient_bg_enforce;
        /**
         * Drawable id with a colour-like name, like defaultTextColor below. The two names point to
         * different resources.
         */
        @DrawableRes
        public static final int commonutilDefaultTextColor = R.drawable.commonutil_default_text_color;
        @DrawableRes
        public static final int commonutilDialogBody = R.drawable.commonutil_dialog_body;
        @DrawableRes
        public static final int commonutilIcProgress = R.drawable.commonutil_ic_progress;
        @DrawableRes
        public static final int commonutilProgressBar = R.drawable.commonutil_progress_bar;
        @DrawableRes
        public static final int compensateTimeoutIcon = R.drawable.compensate_timeout_icon;
        @DrawableRes
        public static final int contactsIcon = R.drawable.contacts_icon;
        @DrawableRes
        public static final int corner = R.drawable.corner;
        @DrawableRes
        public static final int cropIcCross = R.drawable.crop_ic_cross;
        @DrawableRes
        public static final int cropIcDone = R.drawable.crop_ic_done;
        @DrawableRes
        public static final int cusHeader = R.drawable.cus_header;
        @DrawableRes
        public static final int cusHeaderSmall = R.drawable.cus_header_small;
        @DrawableRes
        public static final int customDivider = R.drawable.custom_divider;
        @DrawableRes
        public static final int customLabelAdd = R.drawable.custom_label_add;
        @DrawableRes
        public static final int customShadowTop = R.drawable.custom_shadow_top;
        @DrawableRes
        public static final int customSwitchThumb = R.drawable.custom_switch_thumb;
        @DrawableRes
        public static final int customSwitchTrack = R.drawable.custom_switch_track;
        @DrawableRes
        public static final int customerAccountIcon = R.drawable.customer_account_icon;
        @DrawableRes
        public static final int customerAccountIconSelected = R.drawable.customer_account_icon_selected;
        @DrawableRes
        public static final int customerAccountIconSelector = R.drawable.customer_account_icon_selector;
        /**
         * The resource name starts with two underscores, which the field name drops. Unlike the $
         * entries, this one is an ordinary file-based resource name.
         */
        @DrawableRes
        public static final int pickerBgMaterialItem = R.drawable.__picker_bg_material_item;
        @DrawableRes
        public static final int defaultFoodPic = R.drawable.default_food_pic;
        @DrawableRes
        public static final int defaultGoodsImage = R.drawable.default_goods_image;
        @DrawableRes
        public static final int defaultPtrDrawable = R.drawable.default_ptr_drawable;
        /**
         * Drawable id with a colour-like name. It is a different resource from
         * commonutilDefaultTextColor and customerDefaultBtnTextColor.
         */
        @DrawableRes
        public static final int defaultTextColor = R.drawable.default_text_color;
        @DrawableRes
        public static final int deletePage = R.drawable.delete_page;
        @DrawableRes
        public static final int designBottomNavigationItemBackground = R.drawable.design_bottom_navigation_item_background;
        @DrawableRes
        public static final int designFabBackground = R.drawable.design_fab_background;
        @DrawableRes
        public static final int designIcVisibility = R.drawable.design_ic_visibility;
        @DrawableRes
        public static final int designIcVisibilityOff = R.drawable.design_ic_visibility_off;
        @DrawableRes
        public static final int designPasswordEye = R.drawable.design_password_eye;
        @DrawableRes
        public static final int designSnackbarBackground = R.drawable.design_snackbar_background;
        @DrawableRes
        public static final int deviceDeleteBg = R.drawable.device_delete_bg;
        @DrawableRes
        public static final int dialogImIcon = R.drawable.dialog_im_icon;
    }
}
