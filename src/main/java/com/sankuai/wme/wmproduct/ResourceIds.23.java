package com.sankuai.wme.wmproduct;
import android.support.annotation.DrawableRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 主模块统一引用的资源ID
 */
public final class ResourceIds {

    /**
     * 图片资源ID
     */
    public static final class DrawableIds {
        /**
         * Names that start with $ and end in __N are not files under res/drawable. aapt generates
         * them when it pulls an inline aapt:attr block out of a vector or animated-vector
         * drawable, and it numbers the blocks from 0. This reference only compiles while the
         * parent drawable still has an inline block at that index, so editing the parent can
         * rename or remove this ID.
         */
        @DrawableRes
        public static final int avdShowPassword2 = R.drawable.$avd_show_password__2;
        /**
         * This is a generated name like the one above, with index 0. It breaks if the first inline
         * block of its parent drawable moves or is removed.
         */
        @DrawableRes
        public static final int xmSdkVdDelBtnMask0 = R.drawable.$xm_sdk_vd_del_btn_mask__0;
        @DrawableRes
        public static final int dialogImPushContentBg = R.drawable.dialog_im_push_content_bg;
        @DrawableRes
        public static final int dialogImPushTagBg = R.drawable.dialog_im_push_tag_bg;
        @DrawableRes
        public static final int dialogRightBoxBg = R.drawable.dialog_right_box_bg;
        @DrawableRes
        public static final int dialogRightHeaderBg = R.drawable.dialog_right_header_bg;
        @DrawableRes
        public static final int dialogRightInnerBoxBg = R.drawable.dialog_right_inner_box_bg;
        /**
         * The field name must keep the resource's spelling, roule included, for the reference to
         * resolve. Renaming only the field leaves the drawable file name unchanged.
         */
        @DrawableRes
        public static final int dialogRightRouleBottomSloganBg = R.drawable
                .dialog_right_roule_bottom_slogan_bg;
        @DrawableRes
        public static final int dialogRightRouleDetailBg = R.drawable.dialog_right_roule_detail_bg;
        @DrawableRes
        public static final int dialogRightRouleLineLeft = R.drawable.dialog_right_roule_line_left;
        @DrawableRes
        public static final int dialogRightRouleLineRight = R.drawable.dialog_right_roule_line_right;
        @DrawableRes
        public static final int dialogRightRouleTitleBg = R.drawable.dialog_right_roule_title_bg;
        @DrawableRes
        public static final int dialogRightRouleWaitOpen = R.drawable.dialog_right_roule_wait_open;
        @DrawableRes
        public static final int divider = R.drawable.divider;
        @DrawableRes
        public static final int dotBgSelector = R.drawable.dot_bg_selector;
        @DrawableRes
        public static final int customerFindManagerTypeSelector = R.drawable
                .customer_find_manager_type_selector;
        @DrawableRes
        public static final int customerImageAdd = R.drawable.customer_image_add;
        @DrawableRes
        public static final int customerImageUploadSelBg = R.drawable.customer_image_upload_sel_bg;
        @DrawableRes
        public static final int customerOperatorPrivacyBtCheck = R.drawable
                .customer_operator_privacy_bt_check;
        @DrawableRes
        public static final int customerOperatorPrivacyBtn = R.drawable.customer_operator_privacy_btn;
        @DrawableRes
        public static final int customerOperatorWarn = R.drawable.customer_operator_warn;
        @DrawableRes
        public static final int customerRadiobuttonSelected = R.drawable.customer_radiobutton_selected;
        @DrawableRes
        public static final int customerRadiobuttonUnselected = R.drawable.customer_radiobutton_unselected;
        @DrawableRes
        public static final int customerRightIcon = R.drawable.customer_right_icon;
        @DrawableRes
        public static final int customerServiceOrderItemDivShap = R.drawable
                .customer_service_order_item_div_shap;
        @DrawableRes
        public static final int customerSquareEditBg = R.drawable.customer_square_edit_bg;
        @DrawableRes
        public static final int customerStepComplete = R.drawable.customer_step_complete;
        @DrawableRes
        public static final int customerTypeBg = R.drawable.customer_type_bg;
        @DrawableRes
        public static final int customerVerificationItemBg = R.drawable.customer_verification_item_bg;
        /**
         * The d_ prefix of the resource name becomes a lone lowercase d in the field name.
         * Searching for dBg finds the fields, and searching for d_bg finds the files.
         */
        @DrawableRes
        public static final int dBgBtnGrayFocus = R.drawable.d_bg_btn_gray_focus;
        @DrawableRes
        public static final int dBgBtnGreen = R.drawable.d_bg_btn_green;
        @DrawableRes
        public static final int dBgBtnGreenDisable = R.drawable.d_bg_btn_green_disable;
        @DrawableRes
        public static final int dBgBtnGreenFocus = R.drawable.d_bg_btn_green_focus;
        @DrawableRes
        public static final int dBgBtnGreenSelector = R.drawable.d_bg_btn_green_selector;
        @DrawableRes
        public static final int dBgCornerBtnGreen = R.drawable.d_bg_corner_btn_green;
        @DrawableRes
        public static final int dBgRectGray = R.drawable.d_bg_rect_gray;
        @DrawableRes
        public static final int dIconRightArrowSelector = R.drawable.d_icon_right_arrow_selector;
        @DrawableRes
        public static final int darkSeparate = R.drawable.dark_separate;
        @DrawableRes
        public static final int decorationIcPictureSelect = R.drawable.decoration_ic_picture_select;
        @DrawableRes
        public static final int decorationTabItemIndicator = R.drawable.decoration_tab_item_indicator;
        @DrawableRes
        public static final int defaultAnonymous = R.drawable.default_anonymous;
        /**
         * The resource name starts with two underscores, and the field name drops them. Search for
         * __picker_camera, not pickerCamera, to find the drawable.
         */
        @DrawableRes
        public static final int pickerCamera = R.drawable.__picker_camera;
        @DrawableRes
        public static final int epassportAccountIcHidePassword = R.drawable
                .epassport_account_ic_hide_password;
        @DrawableRes
        public static final int epassportAccountIcShowPassword = R.drawable
                .epassport_account_ic_show_password;
        @DrawableRes
        public static final int epassportAccountRetrieveCodeSelector = R.drawable
                .epassport_account_retrieve_code_selector;
        @DrawableRes
        public static final int epassportAccountUsernameIcon = R.drawable
                .epassport_account_username_icon;
        @DrawableRes
        public static final int epassportBack = R.drawable.epassport_back;
        @DrawableRes
        public static final int epassportBgCursor = R.drawable.epassport_bg_cursor;
        @DrawableRes
        public static final int epassportBizBgBaseDialog = R.drawable.epassport_biz_bg_base_dialog;
        @DrawableRes
        public static final int epassportBtnBgGray = R.drawable.epassport_btn_bg_gray;
        @DrawableRes
        public static final int epassportBtnBgSel = R.drawable.epassport_btn_bg_sel;
        @DrawableRes
        public static final int epassportBtnBgYellow = R.drawable.epassport_btn_bg_yellow;
        @DrawableRes
        public static final int epassportChooseAccountItemBg = R.drawable
                .epassport_choose_account_item_bg;
        @DrawableRes
        public static final int epassportChooseAccountItemBgSel = R.drawable
                .epassport_choose_account_item_bg_sel;
        @DrawableRes
        public static final int epassportChooseAccountItemSelect = R.drawable
                .epassport_choose_account_item_select;
        @DrawableRes
        public static final int epassportChooseAccountTagBg = R.drawable
                .epassport_choose_account_tag_bg;
        @DrawableRes
        public static final int epassportCircleFinish = R.drawable.epassport_circle_finish;
        @DrawableRes
        public static final int epassportCircleTodo = R.drawable.epassport_circle_todo;
        @DrawableRes
        public static final int epassportCircleWhite = R.drawable.epassport_circle_white;
        @DrawableRes
        public static final int epassportComputerIcon = R.drawable.epassport_computer_icon;
        @DrawableRes
        public static final int epassportCyberIcon = R.drawable.epassport_cyber_icon;
        @DrawableRes
        public static final int epassportDefaultBtnBg = R.drawable.epassport_default_btn_bg;
        @DrawableRes
        public static final int epassportDefaultBtnDisable = R.drawable.epassport_default_btn_disable;
        @DrawableRes
        public static final int epassportDefaultBtnNormal = R.drawable.epassport_default_btn_normal;
        @DrawableRes
        public static final int epassportDefaultBtnSelected = R.drawable.epassport_default_btn_selected;
        @DrawableRes
        public static final int epassportDefaultBtnSelector = R.drawable.epassport_default_btn_selector;
        @DrawableRes
        public static final int epassportDefaultDialogBg = R.drawable.epassport_default_dialog_bg;
        @DrawableRes
        public static final int epassportDeviceCurrentBg = R.drawable.epassport_device_current_bg;
        /**
         * The epassport fields are split across this list, and the remaining groups are not in
         * strict order either. Two fields pointing at the same drawable both compile, so check the
         * whole list for an existing entry before adding one.
         */
        @DrawableRes
        public static final int dotCategoryTree = R.drawable.dot_category_tree;
        @DrawableRes
        public static final int dotGreen = R.drawable.dot_green;
        @DrawableRes
        public static final int dragShareIcon = R.drawable.drag_share_icon;
        @DrawableRes
        public static final int editDisable = R.drawable.edit_disable;
        @DrawableRes
        public static final int editEnable = R.drawable.edit_enable;
        @DrawableRes
        public static final int editFoodIconRedNotify = R.drawable.edit_food_icon_red_notify;
        @DrawableRes
        public static final int editFoodQuestionMark = R.drawable.edit_food_question_mark;
        @DrawableRes
        public static final int editFoodSwitchThumb = R.drawable.edit_food_switch_thumb;
        @DrawableRes
        public static final int editFoodSwitchTrack = R.drawable.edit_food_switch_track;
        @DrawableRes
        public static final int editTextClearIcon = R.drawable.edit_text_clear_icon;
        @DrawableRes
        public static final int editTextCursorDrawable = R.drawable.edit_text_cursor_drawable;
        @DrawableRes
        public static final int ehDebugBtnPull = R.drawable.eh_debug_btn_pull;
        @DrawableRes
        public static final int ehTitleShadowSkeleton = R.drawable.eh_title_shadow_skeleton;
        @DrawableRes
        public static final int elsaAlbumCircle = R.drawable.elsa_album_circle;
        @DrawableRes
        public static final int elsaAlbumIndicatorBar = R.drawable.elsa_album_indicator_bar;
        @DrawableRes
        public static final int elsaAlbumInvertedTriangle = R.drawable.elsa_album_inverted_triangle;
        @DrawableRes
        public static final int elsaAlbumSelectBg = R.drawable.elsa_album_select_bg;
        @DrawableRes
        public static final int elsaAlbumTitleIndicatorSelector = R.drawable
                .elsa_album_title_indicator_selector;
        @DrawableRes
        public static final int elsaSelectIcon = R.drawable.elsa_select_icon;
        @DrawableRes
        public static final int emptyNoData = R.drawable.empty_no_data;
        @DrawableRes
        public static final int emptyRectBgNormal = R.drawable.empty_rect_bg_normal;
        @DrawableRes
        public static final int emptyRectBgPressed = R.drawable.empty_rect_bg_pressed;
        @DrawableRes
        public static final int emptyRectBgSelector = R.drawable.empty_rect_bg_selector;
        /**
         * This second run of epassport fields is part of the same R.drawable namespace as the
         * first. A field name used in both runs would fail to compile as a duplicate.
         */
        @DrawableRes
        public static final int epassportAccountDividerHorizontal = R.drawable
                .epassport_account_divider_horizontal;
        @DrawableRes
        public static final int epassportAccountEyeSelector = R.drawable
                .epassport_account_eye_selector;
        @DrawableRes
        public static final int epassportAccountIcClearEnabled = R.drawable
                .epassport_account_ic_clear_enabled;
        /**
         * This field also drops the leading double underscore of its resource name. It sits far
         * from pickerCamera because the order of fields here carries no meaning.
         */
        @DrawableRes
        public static final int pickerCheckboxBg = R.drawable.__picker_checkbox_bg;
        /**
         * The field name again lacks the double underscore prefix of the resource name.
         */
        @DrawableRes
        public static final int pickerCheckboxMarked = R.drawable.__picker_checkbox_marked;
        @DrawableRes
        public static final int epassportDeviceDateNormal = R.drawable.epassport_device_date_normal;
        @DrawableRes
        public static final int epassportDeviceDateSelected = R.drawable
                .epassport_device_date_selected;
        @DrawableRes
        public static final int epassportDeviceItemBg = R.drawable.epassport_device_item_bg;
        @DrawableRes
        public static final int epassportDeviceMac = R.drawable.epassport_device_mac;
        @DrawableRes
        public static final int epassportDeviceManageOfflineBg = R.drawable
                .epassport_device_manage_offline_bg;
        @DrawableRes
        public static final int epassportDevicePhone = R.drawable.epassport_device_phone;
        @DrawableRes
        public static final int epassportDialogTipsBg = R.drawable.epassport_dialog_tips_bg;
        @DrawableRes
        public static final int epassportDropDownBg = R.drawable.epassport_drop_down_bg;
        @DrawableRes
        public static final int epassportDropdownArrow = R.drawable.epassport_dropdown_arrow;
        @DrawableRes
        public static final int epassportDropdownArrowDown = R.drawable
                .epassport_dropdown_arrow_down;
        @DrawableRes
        public static final int epassportDropdownArrowUp = R.drawable.epassport_dropdown_arrow_up;
        @DrawableRes
        public static final int epassportEditLineBg = R.drawable.epassport_edit_line_bg;
        @DrawableRes
        public static final int epassportIcArrowDown = R.drawable.epassport_ic_arrow_down;
        @DrawableRes
        public static final int epassportIcArrowUp = R.drawable.epassport_ic_arrow_up;
        @DrawableRes
        public static final int epassportListItemSelected = R.drawable.epassport_list_item_selected;
        @DrawableRes
        public static final int epassportLoginPasswordImgBg = R.drawable
                .epassport_login_password_img_bg;
        @DrawableRes
        public static final int epassportPrettyCloseEyeIcon = R.drawable
                .epassport_pretty_close_eye_icon;
        @DrawableRes
        public static final int epassportPrettyOpenEyeIcon = R.drawable
                .epassport_pretty_open_eye_icon;
        @DrawableRes
        public static final int epassportPwCircleLineSelector = R.drawable
                .epassport_pw_circle_line_selector;
        @DrawableRes
        public static final int epassportPwCircleSelector = R.drawable.epassport_pw_circle_selector;
        @DrawableRes
        public static final int epassportRightArrow = R.drawable.epassport_right_arrow;
        @DrawableRes
        public static final int epassportRightIconBlack = R.drawable.epassport_right_icon_black;
        @DrawableRes
        public static final int epassportSelectorClearText = R.drawable
                .epassport_selector_clear_text;
        /**
         * The reference must use the resource name exactly, sensetive included. A corrected
         * spelling compiles only if the drawable file is renamed too.
         */
        @DrawableRes
        public static final int epassportSensetiveModifyItemBg = R.drawable
                .epassport_sensetive_modify_item_bg;
        @DrawableRes
        public static final int epassportSensetiveModifyItemBgSuccess = R.drawable
                .epassport_sensetive_modify_item_bg_success;
        @DrawableRes
        public static final int epassportSignupPrivacyBtCheck = R.drawable
                .epassport_signup_privacy_bt_check;
        @DrawableRes
        public static final int epassportSignupPrivacyBtUncheck = R.drawable
                .epassport_signup_privacy_bt_uncheck;
        @DrawableRes
        public static final int epassportSignupPrivacyBtn = R.drawable.epassport_signup_privacy_btn;
        @DrawableRes
        public static final int epassportStepSelectIcon = R.drawable.epassport_step_select_icon;
        @DrawableRes
        public static final int epassportStepViewSelectBg = R.drawable.epassport_step_view_select_bg;
        @DrawableRes
        public static final int epassportStepViewUnselectBg = R.drawable
                .epassport_step_view_unselect_bg;
        @DrawableRes
        public static final int epassportTips = R.drawable.epassport_tips;
        @DrawableRes
        public static final int epassportToastBg = R.drawable.epassport_toast_bg;
        @DrawableRes
        public static final int epassportToolbarBack = R.drawable.epassport_toolbar_back;
        @DrawableRes
        public static final int epassportWechatIcon = R.drawable.epassport_wechat_icon;
        @DrawableRes
        public static final int epassportWxIconBg = R.drawable.epassport_wx_icon_bg;
        @DrawableRes
        public static final int epassportZygotekitArrowRight = R.drawable
                .epassport_zygotekit_arrow_right;
        @DrawableRes
        public static final int fansRecommendBg = R.drawable.fans_recommend_bg;
        @DrawableRes
        public static final int feedbackBg = R.drawable.feedback_bg;
        @DrawableRes
        public static final int filterBeautiful = R.drawable.filter_beautiful;
        @DrawableRes
        public static final int filterClear = R.drawable.filter_clear;
        @DrawableRes
        public static final int filterRain = R.drawable.filter_rain;
        @DrawableRes
        public static final int filterSummer = R.drawable.filter_summer;
        @DrawableRes
        public static final int filterTea = R.drawable.filter_tea;
        @DrawableRes
        public static final int flashSwitchSelector = R.drawable.flash_switch_selector;
        @DrawableRes
        public static final int foodBgCornerWhite = R.drawable.food_bg_corner_white;
        @DrawableRes
        public static final int foodComboDeleteItem = R.drawable.food_combo_delete_item;
        @DrawableRes
        public static final int foodDelete = R.drawable.food_delete;
        @DrawableRes
        public static final int foodFirstCategoryChooseSelector = R.drawable
                .food_first_category_choose_selector;
        @DrawableRes
        public static final int foodIcOrangeArrowRight = R.drawable.food_ic_orange_arrow_right;
        @DrawableRes
        public static final int foodIconErrorImage = R.drawable.food_icon_error_image;
        @DrawableRes
        public static final int foodViewLineShadow = R.drawable.food_view_line_shadow;
        @DrawableRes
        public static final int galleryIcDeleteBlack = R.drawable.gallery_ic_delete_black;
        @DrawableRes
        public static final int galleryIcImageAlbumSelect = R.drawable.gallery_ic_image_album_select;
        @DrawableRes
        public static final int galleryIcImageCountBubble = R.drawable.gallery_ic_image_count_bubble;
        @DrawableRes
        public static final int galleryIcImageDeleteX = R.drawable.gallery_ic_image_delete_x;
        @DrawableRes
        public static final int galleryIcMenuSubmit = R.drawable.gallery_ic_menu_submit;
        @DrawableRes
        public static final int galleryIcMenuSubmitBlue = R.drawable.gallery_ic_menu_submit_blue;
        @DrawableRes
        public static final int grayHorizontalLine = R.drawable.gray_horizontal_line;
        @DrawableRes
        public static final int greyDotIcon = R.drawable.grey_dot_icon;
        @DrawableRes
        public static final int guardBoxSelector = R.drawable.guard_box_selector;
        @DrawableRes
        public static final int healthBgScanDialog = R.drawable.health_bg_scan_dialog;
        @DrawableRes
        public static final int healthBgScanManual = R.drawable.health_bg_scan_manual;
    }
}
