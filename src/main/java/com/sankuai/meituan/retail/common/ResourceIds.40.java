package com.sankuai.meituan.retail.common;
import android.support.annotation.DimenRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds no state or logic, only groups resource ids under readable Java names. Being final, it
 * cannot be subclassed to add or shadow entries.
 */
public final class ResourceIds {
    /**
     * Each field copies an id from the generated R.drawable class, so renaming or deleting a
     * drawable resource breaks compilation here rather than failing at run time. Field order has
     * no effect because every value is read from R on its own.
     */
    public static final class DrawableIds {
        /**
         * Field names are the resource names in camelCase, with leading symbols dropped and a
         * doubled underscore before a digit collapsed. For example, $avd_hide_password__2 becomes
         * avdHidePassword2, and customer_find_account_failed becomes customerFindAccountFailed.
         */
        @DimenRes
        public static final int avdHidePassword2 = R.drawable.$avd_hide_password__2;
        /**
         * The $ prefix in the resource name is dropped from the field name. Referencing the
         * resource still needs the exact $-prefixed identifier on R.drawable.
         */
        @DimenRes
        public static final int icLauncherForeground0 = R.drawable.$ic_launcher_foreground__0;
        @DimenRes
        public static final int customerDefaultBtnSelected = R.drawable.customer_default_btn_selected;
        /**
         * Read from R.drawable despite the TextColor ending. This is the id of the drawable named
         * customer_default_btn_text_color.
         */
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
        /**
         * Constants from here on are not grouped or sorted by prefix. A new entry can go anywhere,
         * but search for its resource name first so the same drawable doesn't get two differently
         * named fields.
         */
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
        /**
         * Read from R.drawable like its neighbours. The commonutil prefix is part of the resource
         * name and is kept in the field.
         */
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
        @DimenRes
        public static final int customSwitchTrack = R.drawable.custom_switch_track;
        @DimenRes
        public static final int customerAccountIcon = R.drawable.customer_account_icon;
        @DimenRes
        public static final int customerAccountIconSelected = R.drawable.customer_account_icon_selected;
        @DimenRes
        public static final int customerAccountIconSelector = R.drawable.customer_account_icon_selector;
        /**
         * The two leading underscores in __picker_bg_material_item are dropped, so the field
         * starts at pickerBgMaterialItem. Keep the underscores on the R side or the reference
         * won't resolve.
         */
        @DimenRes
        public static final int pickerBgMaterialItem = R.drawable.__picker_bg_material_item;
        @DimenRes
        public static final int defaultFoodPic = R.drawable.default_food_pic;
        @DimenRes
        public static final int defaultGoodsImage = R.drawable.default_goods_image;
        @DimenRes
        public static final int defaultPtrDrawable = R.drawable.default_ptr_drawable;
        /**
         * This name ends in TextColor but is read from R.drawable, so it holds a drawable id. Use
         * it wherever the code expects a drawable resource.
         */
        @DimenRes
        public static final int defaultTextColor = R.drawable.default_text_color;
        @DimenRes
        public static final int deletePage = R.drawable.delete_page;
        @DimenRes
        public static final int designBottomNavigationItemBackground = R.drawable.design_bottom_navigation_item_background;
        @DimenRes
        public static final int designFabBackground = R.drawable.design_fab_background;
        @DimenRes
        public static final int designIcVisibility = R.drawable.design_ic_visibility;
        @DimenRes
        public static final int designIcVisibilityOff = R.drawable.design_ic_visibility_off;
        @DimenRes
        public static final int designPasswordEye = R.drawable.design_password_eye;
        @DimenRes
        public static final int designSnackbarBackground = R.drawable.design_snackbar_background;
        @DimenRes
        public static final int deviceDeleteBg = R.drawable.device_delete_bg;
        @DimenRes
        public static final int dialogImIcon = R.drawable.dialog_im_icon;
        @DimenRes
        public static final int dialogImPushContentBg = R.drawable.dialog_im_push_content_bg;
        @DimenRes
        public static final int dialogImPushTagBg = R.drawable.dialog_im_push_tag_bg;
        @DimenRes
        public static final int dialogRightBoxBg = R.drawable.dialog_right_box_bg;
        @DimenRes
        public static final int dialogRightHeaderBg = R.drawable.dialog_right_header_bg;
        @DimenRes
        public static final int dialogRightInnerBoxBg = R.drawable.dialog_right_inner_box_bg;
        @DimenRes
        public static final int dialogRightRouleBottomSloganBg = R.drawable.dialog_right_roule_bottom_slogan_bg;
        @DimenRes
        public static final int dialogRightRouleDetailBg = R.drawable.dialog_right_roule_detail_bg;
        @DimenRes
        public static final int dialogRightRouleLineLeft = R.drawable.dialog_right_roule_line_left;
        @DimenRes
        public static final int dialogRightRouleLineRight = R.drawable.dialog_right_roule_line_right;
        @DimenRes
        public static final int dialogRightRouleTitleBg = R.drawable.dialog_right_roule_title_bg;
        @DimenRes
        public static final int dialogRightRouleWaitOpen = R.drawable.dialog_right_roule_wait_open;

        /**
         * Bare resource names such as divider and corner map to fields with the same spelling,
         * since there is nothing to camel-case.
         */
        @DimenRes
        public static final int divider = R.drawable.divider;

        @DimenRes
        public static final int dotBgSelector = R.drawable.dot_bg_selector;

        @DimenRes
        public static final int customerFindManagerTypeSelector = R.drawable.customer_find_manager_type_selector;

        @DimenRes
        public static final int customerImageAdd = R.drawable.customer_image_add;

        @DimenRes
        public static final int customerImageUploadSelBg = R.drawable.customer_image_upload_sel_bg;

        @DimenRes
        public static final int customerOperatorPrivacyBtCheck = R.drawable.customer_operator_privacy_bt_check;

        @DimenRes
        public static final int customerOperatorPrivacyBtn = R.drawable.customer_operator_privacy_btn;

        @DimenRes
        public static final int customerOperatorWarn = R.drawable.customer_operator_warn;

        @DimenRes
        public static final int customerRadiobuttonSelected = R.drawable.customer_radiobutton_selected;

        @DimenRes
        public static final int customerRadiobuttonUnselected = R.drawable.customer_radiobutton_unselected;

        @DimenRes
        public static final int customerRightIcon = R.drawable.customer_right_icon;

        @DimenRes
        public static final int customerServiceOrderItemDivShap = R.drawable.customer_service_order_item_div_shap;

        @DimenRes
        public static final int customerSquareEditBg = R.drawable.customer_square_edit_bg;

        @DimenRes
        public static final int customerStepComplete = R.drawable.customer_step_complete;

        @DimenRes
        public static final int customerTypeBg = R.drawable.customer_type_bg;

        @DimenRes
        public static final int customerVerificationItemBg = R.drawable.customer_verification_item_bg;

        /**
         * The single-letter d prefix of resource names like d_bg_btn_gray_focus becomes a
         * lowercase d followed by a capital, as in dBgBtnGrayFocus.
         */
        @DimenRes
        public static final int dBgBtnGrayFocus = R.drawable.d_bg_btn_gray_focus;

        @DimenRes
        public static final int dBgBtnGreen = R.drawable.d_bg_btn_green;

        @DimenRes
        public static final int dBgBtnGreenDisable = R.drawable.d_bg_btn_green_disable;

        @DimenRes
        public static final int dBgBtnGreenFocus = R.drawable.d_bg_btn_green_focus;

        @DimenRes
        public static final int dBgBtnGreenSelector = R.drawable.d_bg_btn_green_selector;

        @DimenRes
        public static final int dBgCornerBtnGreen = R.drawable.d_bg_corner_btn_green;

        @DimenRes
        public static final int dBgRectGray = R.drawable.d_bg_rect_gray;

        @DimenRes
        public static final int dIconRightArrowSelector = R.drawable.d_icon_right_arrow_selector;

        @DimenRes
        public static final int darkSeparate = R.drawable.dark_separate;

        @DimenRes
        public static final int decorationIcPictureSelect = R.drawable.decoration_ic_picture_select;

        @DimenRes
        public static final int decorationTabItemIndicator = R.drawable.decoration_tab_item_indicator;

        @DimenRes
        public static final int defaultAnonymous = R.drawable.default_anonymous;

        /**
         * Like pickerBgMaterialItem, this name drops the leading "__" of __picker_camera.
         */
        @DimenRes
        public static final int pickerCamera = R.drawable.__picker_camera;

        /**
         * The epassport entries are split into two runs, one here and one further down. Both runs
         * live in the same class, so a name may appear only once across them.
         */
        @DimenRes
        public static final int epassportAccountIcHidePassword = R.drawable.epassport_account_ic_hide_password;

        @DimenRes
        public static final int epassportAccountIcShowPassword = R.drawable.epassport_account_ic_show_password;

        @DimenRes
        public static final int epassportAccountRetrieveCodeSelector = R.drawable.epassport_account_retrieve_code_selector;

        @DimenRes
        public static final int epassportAccountUsernameIcon = R.drawable.epassport_account_username_icon;

        @DimenRes
        public static final int epassportBack = R.drawable.epassport_back;

        @DimenRes
        public static final int epassportBgCursor = R.drawable.epassport_bg_cursor;

        @DimenRes
        public static final int epassportBizBgBaseDialog = R.drawable.epassport_biz_bg_base_dialog;

        @DimenRes
        public static final int epassportBtnBgGray = R.drawable.epassport_btn_bg_gray;

        @DimenRes
        public static final int epassportBtnBgSel = R.drawable.epassport_btn_bg_sel;

        @DimenRes
        public static final int epassportBtnBgYellow = R.drawable.epassport_btn_bg_yellow;

        @DimenRes
        public static final int epassportChooseAccountItemBg = R.drawable.epassport_choose_account_item_bg;

        @DimenRes
        public static final int epassportChooseAccountItemBgSel = R.drawable.epassport_choose_account_item_bg_sel;

        @DimenRes
        public static final int epassportChooseAccountItemSelect = R.drawable.epassport_choose_account_item_select;

        @DimenRes
        public static final int epassportChooseAccountTagBg = R.drawable.epassport_choose_account_tag_bg;

        @DimenRes
        public static final int epassportCircleFinish = R.drawable.epassport_circle_finish;

        @DimenRes
        public static final int epassportCircleTodo = R.drawable.epassport_circle_todo;

        @DimenRes
        public static final int epassportCircleWhite = R.drawable.epassport_circle_white;

        @DimenRes
        public static final int epassportComputerIcon = R.drawable.epassport_computer_icon;

        @DimenRes
        public static final int epassportCyberIcon = R.drawable.epassport_cyber_icon;

        @DimenRes
        public static final int epassportDefaultBtnBg = R.drawable.epassport_default_btn_bg;

        @DimenRes
        public static final int epassportDefaultBtnDisable = R.drawable.epassport_default_btn_disable;

        @DimenRes
        public static final int epassportDefaultBtnNormal = R.drawable.epassport_default_btn_normal;

        @DimenRes
        public static final int epassportDefaultBtnSelected = R.drawable.epassport_default_btn_selected;

        @DimenRes
        public static final int epassportDefaultBtnSelector = R.drawable.epassport_default_btn_selector;

        @DimenRes
        public static final int epassportDefaultDialogBg = R.drawable.epassport_default_dialog_bg;

        @DimenRes
        public static final int epassportDeviceCurrentBg = R.drawable.epassport_device_current_bg;

        @DimenRes
        public static final int dotCategoryTree = R.drawable.dot_category_tree;

        @DimenRes
        public static final int dotGreen = R.drawable.dot_green;

        @DimenRes
        public static final int dragShareIcon = R.drawable.drag_share_icon;

        @DimenRes
        public static final int editDisable = R.drawable.edit_disable;

        @DimenRes
        public static final int editEnable = R.drawable.edit_enable;

        @DimenRes
        public static final int editFoodIconRedNotify = R.drawable.edit_food_icon_red_notify;

        @DimenRes
        public static final int editFoodQuestionMark = R.drawable.edit_food_question_mark;

        @DimenRes
        public static final int editFoodSwitchThumb = R.drawable.edit_food_switch_thumb;

        @DimenRes
        public static final int editFoodSwitchTrack = R.drawable.edit_food_switch_track;

        @DimenRes
        public static final int editTextClearIcon = R.drawable.edit_text_clear_icon;

        @DimenRes
        public static final int editTextCursorDrawable = R.drawable.edit_text_cursor_drawable;

        @DimenRes
        public static final int ehDebugBtnPull = R.drawable.eh_debug_btn_pull;

        @DimenRes
        public static final int ehTitleShadowSkeleton = R.drawable.eh_title_shadow_skeleton;

        @DimenRes
        public static final int elsaAlbumCircle = R.drawable.elsa_album_circle;

        @DimenRes
        public static final int elsaAlbumIndicatorBar = R.drawable.elsa_album_indicator_bar;

        @DimenRes
        public static final int elsaAlbumInvertedTriangle = R.drawable.elsa_album_inverted_triangle;

        @DimenRes
        public static final int elsaAlbumSelectBg = R.drawable.elsa_album_select_bg;

        @DimenRes
        public static final int elsaAlbumTitleIndicatorSelector = R.drawable.elsa_album_title_indicator_selector;

        @DimenRes
        public static final int elsaSelectIcon = R.drawable.elsa_select_icon;

        @DimenRes
        public static final int emptyNoData = R.drawable.empty_no_data;

        @DimenRes
        public static final int emptyRectBgNormal = R.drawable.empty_rect_bg_normal;

        @DimenRes
        public static final int emptyRectBgPressed = R.drawable.empty_rect_bg_pressed;

        @DimenRes
        public static final int emptyRectBgSelector = R.drawable.empty_rect_bg_selector;

        /**
         * Second run of epassport entries. Check the earlier run before adding one here, because
         * Java rejects a field name declared twice in the same class.
         */
        @DimenRes
        public static final int epassportAccountDividerHorizontal = R.drawable.epassport_account_divider_horizontal;

        @DimenRes
        public static final int epassportAccountEyeSelector = R.drawable.epassport_account_eye_selector;

        @DimenRes
        public static final int epassportAccountIcClearEnabled = R.drawable.epassport_account_ic_clear_enabled;

        /**
         * Drops the leading "__" of __picker_checkbox_bg, matching the other picker entries.
         */
        @DimenRes
        public static final int pickerCheckboxBg = R.drawable.__picker_checkbox_bg;

        @DimenRes
        public static final int epassportSignupPrivacyBtUncheck = R.drawable.epassport_signup_privacy_bt_uncheck;

        @DimenRes
        public static final int epassportSignupPrivacyBtn = R.drawable.epassport_signup_privacy_btn;

        @DimenRes
        public static final int epassportStepSelectIcon = R.drawable.epassport_step_select_icon;

        @DimenRes
        public static final int epassportStepViewSelectBg = R.drawable.epassport_step_view_select_bg;

        @DimenRes
        public static final int epassportStepViewUnselectBg = R.drawable.epassport_step_view_unselect_bg;

        @DimenRes
        public static final int epassportTips = R.drawable.epassport_tips;

        @DimenRes
        public static final int epassportToastBg = R.drawable.epassport_toast_bg;

        @DimenRes
        public static final int epassportToolbarBack = R.drawable.epassport_toolbar_back;

        @DimenRes
        public static final int epassportWechatIcon = R.drawable.epassport_wechat_icon;

        @DimenRes
        public static final int epassportWxIconBg = R.drawable.epassport_wx_icon_bg;

        @DimenRes
        public static final int epassportZygotekitArrowRight = R.drawable.epassport_zygotekit_arrow_right;

        @DimenRes
        public static final int fansRecommendBg = R.drawable.fans_recommend_bg;

        @DimenRes
        public static final int feedbackBg = R.drawable.feedback_bg;

        /**
         * The filter entries map one to one onto filter_* drawables. Adding a filter image needs
         * both the resource and a field here if callers use these constants.
         */
        @DimenRes
        public static final int filterBeautiful = R.drawable.filter_beautiful;

        @DimenRes
        public static final int filterClear = R.drawable.filter_clear;

        @DimenRes
        public static final int filterRain = R.drawable.filter_rain;

        @DimenRes
        public static final int filterSummer = R.drawable.filter_summer;


    }
}
