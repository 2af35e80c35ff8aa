package com.sankuai.waimai.yiyao;
import android.support.annotation.DimenRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds drawable resource ids as static final ints, each read from a field of the generated R
 * class. Because each entry names an R field directly, renaming or deleting the resource file
 * stops this file from compiling, so the breakage shows up at build time rather than when a screen
 * loads.
 */
public final class ResourceIds {

    /**
     * Every initializer here reads R.drawable, so only drawable ids belong in this class. Entries
     * are independent and unsorted, so a new one can go anywhere, but each field name must be
     * unique within the class. The numeric values are assigned by the Android resource build and
     * can change from one build to the next. Pass them only to resource lookups in the same
     * running app, and never store them or send them anywhere.
     */
    public static final class DrawableIds {
        /**
         * Field names are the camel-case form of the resource name. Here the leading dollar sign
         * and the doubled underscores of $avd_show_password__0 are dropped and the trailing 0 is
         * kept. Follow the same pattern for new entries so that each constant can be traced back
         * to its file.
         */
        @DimenRes
        public static final int avdShowPassword0 = R.drawable.$avd_show_password__0;

        /**
         * Same mapping as above: $ic_launcher_foreground__0 becomes icLauncherForeground0.
         */
        @DimenRes
        public static final int icLauncherForeground0 = R.drawable.$ic_launcher_foreground__0;

        @DimenRes
        public static final int customSwitchTrack = R.drawable.custom_switch_track;

        @DimenRes
        public static final int customerAccountIcon = R.drawable.customer_account_icon;

        @DimenRes
        public static final int customerAccountIconSelected = R.drawable.customer_account_icon_selected;

        @DimenRes
        public static final int customerAccountIconSelector = R.drawable.customer_account_icon_selector;

        /**
         * The two leading underscores of __picker_bg_material_item are left out of the Java name.
         * pickerCamera and pickerCheckboxBg follow the same rule, so searching for the Java name
         * alone will not find the resource file.
         */
        @DimenRes
        public static final int pickerBgMaterialItem = R.drawable.__picker_bg_material_item;

        @DimenRes
        public static final int defaultFoodPic = R.drawable.default_food_pic;

        @DimenRes
        public static final int defaultGoodsImage = R.drawable.default_goods_image;

        @DimenRes
        public static final int defaultPtrDrawable = R.drawable.default_ptr_drawable;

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
         * A one-letter prefix in the resource name stays as the lowercase first letter of the
         * field. For example, d_bg_btn_gray_focus becomes dBgBtnGrayFocus. When you search for
         * these resources, use the underscored name, not the field name.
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
         * Another double-underscore resource. The Java name drops the prefix, while the R field
         * keeps it as __picker_camera.
         */
        @DimenRes
        public static final int pickerCamera = R.drawable.__picker_camera;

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

        @DimenRes
        public static final int epassportAccountDividerHorizontal = R.drawable.epassport_account_divider_horizontal;

        @DimenRes
        public static final int epassportAccountEyeSelector = R.drawable.epassport_account_eye_selector;

        @DimenRes
        public static final int epassportAccountIcClearEnabled = R.drawable.epassport_account_ic_clear_enabled;

        /**
         * The double-underscore prefix is dropped here too, so R.drawable.__picker_checkbox_bg
         * appears as pickerCheckboxBg.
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

        @DimenRes
        public static final int filterBeautiful = R.drawable.filter_beautiful;

        @DimenRes
        public static final int filterClear = R.drawable.filter_clear;

        @DimenRes
        public static final int filterRain = R.drawable.filter_rain;

        @DimenRes
        public static final int filterSummer = R.drawable.filter_summer;

        @DimenRes
        public static final int filterTea = R.drawable.filter_tea;

        @DimenRes
        public static final int flashSwitchSelector = R.drawable.flash_switch_selector;

        @DimenRes
        public static final int foodBgCornerWhite = R.drawable.food_bg_corner_white;

        @DimenRes
        public static final int foodComboDeleteItem = R.drawable.food_combo_delete_item;

        @DimenRes
        public static final int foodDelete = R.drawable.food_delete;

        @DimenRes
        public static final int foodFirstCategoryChooseSelector = R.drawable.food_first_category_choose_selector;

        @DimenRes
        public static final int foodIcOrangeArrowRight = R.drawable.food_ic_orange_arrow_right;

        @DimenRes
        public static final int foodIconErrorImage = R.drawable.food_icon_error_image;

        @DimenRes
        public static final int foodViewLineShadow = R.drawable.food_view_line_shadow;

        @DimenRes
        public static final int epassportDeviceDateNormal = R.drawable.epassport_device_date_normal;

        @DimenRes
        public static final int epassportDeviceDateSelected = R.drawable.epassport_device_date_selected;

        @DimenRes
        public static final int epassportDeviceItemBg = R.drawable.epassport_device_item_bg;

        @DimenRes
        public static final int epassportDeviceMac = R.drawable.epassport_device_mac;

        @DimenRes
        public static final int epassportDeviceManageOfflineBg = R.drawable.epassport_device_manage_offline_bg;

        @DimenRes
        public static final int epassportDevicePhone = R.drawable.epassport_device_phone;

        @DimenRes
        public static final int epassportDialogTipsBg = R.drawable.epassport_dialog_tips_bg;

        @DimenRes
        public static final int epassportDropDownBg = R.drawable.epassport_drop_down_bg;

        @DimenRes
        public static final int epassportDropdownArrow = R.drawable.epassport_dropdown_arrow;

        @DimenRes
        public static final int epassportDropdownArrowDown = R.drawable.epassport_dropdown_arrow_down;

        @DimenRes
        public static final int epassportDropdownArrowUp = R.drawable.epassport_dropdown_arrow_up;

        @DimenRes
        public static final int epassportEditLineBg = R.drawable.epassport_edit_line_bg;

        @DimenRes
        public static final int epassportIcArrowDown = R.drawable.epassport_ic_arrow_down;

        @DimenRes
        public static final int epassportIcArrowUp = R.drawable.epassport_ic_arrow_up;

        @DimenRes
        public static final int epassportListItemSelected = R.drawable.epassport_list_item_selected;

        @DimenRes
        public static final int epassportLoginPasswordImgBg = R.drawable.epassport_login_password_img_bg;

        @DimenRes
        public static final int epassportPrettyCloseEyeIcon = R.drawable.epassport_pretty_close_eye_icon;

        @DimenRes
        public static final int epassportPrettyOpenEyeIcon = R.drawable.epassport_pretty_open_eye_icon;

        @DimenRes
        public static final int epassportPwCircleLineSelector = R.drawable.epassport_pw_circle_line_selector;

        @DimenRes
        public static final int epassportPwCircleSelector = R.drawable.epassport_pw_circle_selector;

        @DimenRes
        public static final int epassportRightArrow = R.drawable.epassport_right_arrow;

        @DimenRes
        public static final int epassportRightIconBlack = R.drawable.epassport_right_icon_black;

        @DimenRes
        public static final int epassportSelectorClearText = R.drawable.epassport_selector_clear_text;

        /**
         * The field copies the resource's spelling, sensetive, exactly. Renaming only this
         * constant leaves R.drawable.epassport_sensetive_modify_item_bg unchanged. Renaming the
         * drawable file changes the R field, so this initializer has to change with it.
         */
        @DimenRes
        public static final int epassportSensetiveModifyItemBg = R.drawable.epassport_sensetive_modify_item_bg;
    }

}
