package com.sankuai.wme.decoration;
import android.support.annotation.DrawableRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Resource id holder for the decoration module.
 */
public final class DecorationResources {

    /**
     * Drawable resource ids.
     */
    public static final class DrawableIds {
        @DrawableRes
        public static final int avdShowPassword0 = R.drawable.$avd_show_password__0;
        /**
         * Same mapping as the entry above: $xm_sdk_vd_del_btn_mask__0 becomes xmSdkVdDelBtnMask0.
         * The final digit is the only trace of the "__0" suffix.
         */
        @DrawableRes
        public static final int xmSdkVdDelBtnMask0 = R.drawable.$xm_sdk_vd_del_btn_mask__0;
        /**
         * A constant name is its resource name in lower camel case with the underscores removed,
         * e.g. customer_find_account_authorization_example becomes
         * customerFindAccountAuthorizationExample. Keep that mapping when adding entries so each
         * resource can be found from its constant.
         */
        @DrawableRes
        public static final int customerFindAccountAuthorizationExample =
                R.drawable.customer_find_account_authorization_example;
        @DrawableRes
        public static final int customerFindAccountFailed =
                R.drawable.customer_find_account_failed;
        @DrawableRes
        public static final int customerFindAccountListIconSelected =
                R.drawable.customer_find_account_list_icon_selected;
        /**
         * The selector and the selected and unselected entries next to it are separate resources
         * with separate ids. Swapping one constant for another changes which drawable is shown.
         */
        @DrawableRes
        public static final int customerFindAccountListIconSelector =
                R.drawable.customer_find_account_list_icon_selector;
        @DrawableRes
        public static final int customerFindAccountListIconUnselected =
                R.drawable.customer_find_account_list_icon_unselected;
        @DrawableRes
        public static final int customerFindAccountManagerSelect =
                R.drawable.customer_find_account_manager_select;
        @DrawableRes
        public static final int customerFindAccountManagerUnselect =
                R.drawable.customer_find_account_manager_unselect;
        @DrawableRes
        public static final int customerFindAccountSuccess =
                R.drawable.customer_find_account_success;

        /**
         * The commonui_ group keeps its prefix in the constant name, so commonui_right_arrow
         * becomes commonuiRightArrow. It does not collide with any other arrow entry in this
         * class.
         */
        @DrawableRes
        public static final int commonuiRangeseekbarNode =
                R.drawable.commonui_rangeseekbar_node;
        @DrawableRes
        public static final int commonuiRangeseekbarNodeEdge =
                R.drawable.commonui_rangeseekbar_node_edge;
        @DrawableRes
        public static final int commonuiRightArrow =
                R.drawable.commonui_right_arrow;
        @DrawableRes
        public static final int commonuiSalePromotionBackground =
                R.drawable.commonui_sale_promotion_background;
        @DrawableRes
        public static final int commonuiSalesPromotionText =
                R.drawable.commonui_sales_promotion_text;
        @DrawableRes
        public static final int commonuiYellowCornersGradientBg =
                R.drawable.commonui_yellow_corners_gradient_bg;
        @DrawableRes
        public static final int commonuiYellowCornersGradientBgEnforce =
                R.drawable.commonui_yellow_corners_gradient_bg_enforce;

        /**
         * commonutil_default_text_color and default_text_color, held by defaultTextColor further
         * down, are distinct resources despite the shared suffix. Choose by the full name.
         */
        @DrawableRes
        public static final int commonutilDefaultTextColor =
                R.drawable.commonutil_default_text_color;
        @DrawableRes
        public static final int commonutilDialogBody =
                R.drawable.commonutil_dialog_body;
        @DrawableRes
        public static final int commonutilIcProgress =
                R.drawable.commonutil_ic_progress;
        @DrawableRes
        public static final int commonutilProgressBar =
                R.drawable.commonutil_progress_bar;

        @DrawableRes
        public static final int compensateTimeoutIcon =
                R.drawable.compensate_timeout_icon;
        @DrawableRes
        public static final int contactsIcon =
                R.drawable.contacts_icon;
        @DrawableRes
        public static final int corner =
                R.drawable.corner;
        @DrawableRes
        public static final int cropIcCross =
                R.drawable.crop_ic_cross;
        @DrawableRes
        public static final int cropIcDone =
                R.drawable.crop_ic_done;

        @DrawableRes
        public static final int cusHeader =
                R.drawable.cus_header;
        @DrawableRes
        public static final int cusHeaderSmall =
                R.drawable.cus_header_small;

        @DrawableRes
        public static final int customDivider =
                R.drawable.custom_divider;
        @DrawableRes
        public static final int customLabelAdd =
                R.drawable.custom_label_add;
        @DrawableRes
        public static final int customShadowTop =
                R.drawable.custom_shadow_top;
        @DrawableRes
        public static final int customSwitchThumb =
                R.drawable.custom_switch_thumb;
        @DrawableRes
        public static final int customSwitchTrack =
                R.drawable.custom_switch_track;

        @DrawableRes
        public static final int customerAccountIcon =
                R.drawable.customer_account_icon;
        @DrawableRes
        public static final int customerAccountIconSelected =
                R.drawable.customer_account_icon_selected;
        @DrawableRes
        public static final int customerAccountIconSelector =
                R.drawable.customer_account_icon_selector;

        /**
         * The leading "__" of the resource name is dropped: __picker_bg_material_item becomes
         * pickerBgMaterialItem. A later resource named picker_bg_material_item would map to the
         * same constant name and fail to compile as a duplicate field. It would need a different
         * constant name.
         */
        @DrawableRes
        public static final int pickerBgMaterialItem =
                R.drawable.__picker_bg_material_item;
        @DrawableRes
        public static final int defaultFoodPic =
                R.drawable.default_food_pic;
        @DrawableRes
        public static final int defaultGoodsImage =
                R.drawable.default_goods_image;
        @DrawableRes
        public static final int defaultPtrDrawable =
                R.drawable.default_ptr_drawable;
        @DrawableRes
        public static final int defaultTextColor =
                R.drawable.default_text_color;
        @DrawableRes
        public static final int deletePage =
                R.drawable.delete_page;

        @DrawableRes
        public static final int designBottomNavigationItemBackground =
                R.drawable.design_bottom_navigation_item_background;
        @DrawableRes
        public static final int designFabBackground =
                R.drawable.design_fab_background;
        @DrawableRes
        public static final int designIcVisibility =
                R.drawable.design_ic_visibility;
        @DrawableRes
        public static final int designIcVisibilityOff =
                R.drawable.design_ic_visibility_off;
        @DrawableRes
        public static final int designPasswordEye =
                R.drawable.design_password_eye;
        @DrawableRes
        public static final int designSnackbarBackground =
                R.drawable.design_snackbar_background;

        @DrawableRes
        public static final int deviceDeleteBg =
                R.drawable.device_delete_bg;
        @DrawableRes
        public static final int dialogImIcon =
                R.drawable.dialog_im_icon;
        @DrawableRes
        public static final int dialogImPushContentBg =
                R.drawable.dialog_im_push_content_bg;
        @DrawableRes
        public static final int dialogImPushTagBg =
                R.drawable.dialog_im_push_tag_bg;

        @DrawableRes
        public static final int dialogRightBoxBg =
                R.drawable.dialog_right_box_bg;
        @DrawableRes
        public static final int dialogRightHeaderBg =
                R.drawable.dialog_right_header_bg;
        @DrawableRes
        public static final int dialogRightInnerBoxBg =
                R.drawable.dialog_right_inner_box_bg;
        @DrawableRes
        public static final int dialogRightRouleBottomSloganBg =
                R.drawable.dialog_right_roule_bottom_slogan_bg;
        @DrawableRes
        public static final int dialogRightRouleDetailBg =
                R.drawable.dialog_right_roule_detail_bg;
        @DrawableRes
        public static final int dialogRightRouleLineLeft =
                R.drawable.dialog_right_roule_line_left;
        @DrawableRes
        public static final int dialogRightRouleLineRight =
                R.drawable.dialog_right_roule_line_right;
        @DrawableRes
        public static final int dialogRightRouleTitleBg =
                R.drawable.dialog_right_roule_title_bg;
        @DrawableRes
        public static final int dialogRightRouleWaitOpen =
                R.drawable.dialog_right_roule_wait_open;

        /**
         * divider, custom_divider and dark_separate are three separate drawables. Each constant
         * resolves to its own id.
         */
        @DrawableRes
        public static final int divider =
                R.drawable.divider;
        @DrawableRes
        public static final int dotBgSelector =
                R.drawable.dot_bg_selector;
        @DrawableRes
        public static final int customerFindManagerTypeSelector =
                R.drawable.customer_find_manager_type_selector;
        @DrawableRes
        public static final int customerImageAdd =
                R.drawable.customer_image_add;
        @DrawableRes
        public static final int customerImageUploadSelBg =
                R.drawable.customer_image_upload_sel_bg;

        @DrawableRes
        public static final int customerOperatorPrivacyBtCheck =
                R.drawable.customer_operator_privacy_bt_check;
        @DrawableRes
        public static final int customerOperatorPrivacyBtn =
                R.drawable.customer_operator_privacy_btn;
        @DrawableRes
        public static final int customerOperatorWarn =
                R.drawable.customer_operator_warn;

        @DrawableRes
        public static final int customerRadiobuttonSelected =
                R.drawable.customer_radiobutton_selected;
        @DrawableRes
        public static final int customerRadiobuttonUnselected =
                R.drawable.customer_radiobutton_unselected;

        @DrawableRes
        public static final int customerRightIcon =
                R.drawable.customer_right_icon;
        @DrawableRes
        public static final int customerServiceOrderItemDivShap =
                R.drawable.customer_service_order_item_div_shap;
        @DrawableRes
        public static final int customerSquareEditBg =
                R.drawable.customer_square_edit_bg;
        @DrawableRes
        public static final int customerStepComplete =
                R.drawable.customer_step_complete;
        @DrawableRes
        public static final int customerTypeBg =
                R.drawable.customer_type_bg;
        @DrawableRes
        public static final int customerVerificationItemBg =
                R.drawable.customer_verification_item_bg;

        /**
         * The one-letter "d_" prefix becomes a lone lowercase "d" at the start of the name:
         * d_bg_btn_gray_focus becomes dBgBtnGrayFocus. The rest of the name follows the usual
         * camel-case mapping.
         */
        @DrawableRes
        public static final int dBgBtnGrayFocus =
                R.drawable.d_bg_btn_gray_focus;
        @DrawableRes
        public static final int dBgBtnGreen =
                R.drawable.d_bg_btn_green;
        @DrawableRes
        public static final int dBgBtnGreenDisable =
                R.drawable.d_bg_btn_green_disable;
        @DrawableRes
        public static final int dBgBtnGreenFocus =
                R.drawable.d_bg_btn_green_focus;
        @DrawableRes
        public static final int dBgBtnGreenSelector =
                R.drawable.d_bg_btn_green_selector;
        @DrawableRes
        public static final int dBgCornerBtnGreen =
                R.drawable.d_bg_corner_btn_green;
        @DrawableRes
        public static final int dBgRectGray =
                R.drawable.d_bg_rect_gray;
        @DrawableRes
        public static final int dIconRightArrowSelector =
                R.drawable.d_icon_right_arrow_selector;

        @DrawableRes
        public static final int darkSeparate =
                R.drawable.dark_separate;
        @DrawableRes
        public static final int decorationIcPictureSelect =
                R.drawable.decoration_ic_picture_select;
        @DrawableRes
        public static final int decorationTabItemIndicator =
                R.drawable.decoration_tab_item_indicator;
        @DrawableRes
        public static final int defaultAnonymous =
                R.drawable.default_anonymous;

        /**
         * Same "__" rule as pickerBgMaterialItem: __picker_camera becomes pickerCamera, so the
         * resource name and the constant differ by more than case.
         */
        @DrawableRes
        public static final int pickerCamera =
                R.drawable.__picker_camera;

        /**
         * Entries are grouped by prefix, but the groups are not sorted. epassport_ entries appear
         * in several separate blocks, and customer_ entries do too. Check the whole class for an
         * existing name before adding one, because a second field with the same name does not
         * compile.
         */
        @DrawableRes
        public static final int epassportAccountIcHidePassword =
                R.drawable.epassport_account_ic_hide_password;
        @DrawableRes
        public static final int epassportAccountIcShowPassword =
                R.drawable.epassport_account_ic_show_password;
        @DrawableRes
        public static final int epassportAccountRetrieveCodeSelector =
                R.drawable.epassport_account_retrieve_code_selector;
        @DrawableRes
        public static final int epassportAccountUsernameIcon =
                R.drawable.epassport_account_username_icon;

        @DrawableRes
        public static final int epassportBack =
                R.drawable.epassport_back;
        @DrawableRes
        public static final int epassportBgCursor =
                R.drawable.epassport_bg_cursor;
        @DrawableRes
        public static final int epassportBizBgBaseDialog =
                R.drawable.epassport_biz_bg_base_dialog;
        @DrawableRes
        public static final int epassportBtnBgGray =
                R.drawable.epassport_btn_bg_gray;
        @DrawableRes
        public static final int epassportBtnBgSel =
                R.drawable.epassport_btn_bg_sel;
        @DrawableRes
        public static final int epassportBtnBgYellow =
                R.drawable.epassport_btn_bg_yellow;

        /**
         * Every id in this class is an int constant. A call that takes a Drawable needs the id
         * resolved through the platform resource APIs first, not passed directly.
         */
        @DrawableRes
        public static final int epassportChooseAccountItemBg =
                R.drawable.epassport_choose_account_item_bg;
        @DrawableRes
        public static final int epassportChooseAccountItemBgSel =
                R.drawable.epassport_choose_account_item_bg_sel;
        @DrawableRes
        public static final int epassportChooseAccountItemSelect =
                R.drawable.epassport_choose_account_item_select;
        @DrawableRes
        public static final int epassportChooseAccountTagBg =
                R.drawable.epassport_choose_account_tag_bg;
        @DrawableRes
        public static final int epassportCircleFinish =
                R.drawable.epassport_circle_finish;
        @DrawableRes
        public static final int epassportCircleTodo =
                R.drawable.epassport_circle_todo;
        @DrawableRes
        public static final int epassportCircleWhite =
                R.drawable.epassport_circle_white;
        @DrawableRes
        public static final int epassportComputerIcon =
                R.drawable.epassport_computer_icon;
        @DrawableRes
        public static final int epassportCyberIcon =
                R.drawable.epassport_cyber_icon;

        @DrawableRes
        public static final int epassportDefaultBtnBg =
                R.drawable.epassport_default_btn_bg;
        @DrawableRes
        public static final int epassportDefaultBtnDisable =
                R.drawable.epassport_default_btn_disable;
        @DrawableRes
        public static final int epassportDefaultBtnNormal =
                R.drawable.epassport_default_btn_normal;
        @DrawableRes
        public static final int epassportDefaultBtnSelected =
                R.drawable.epassport_default_btn_selected;
        @DrawableRes
        public static final int epassportDefaultBtnSelector =
                R.drawable.epassport_default_btn_selector;
        @DrawableRes
        public static final int epassportDefaultDialogBg =
                R.drawable.epassport_default_dialog_bg;
        @DrawableRes
        public static final int epassportDeviceCurrentBg =
                R.drawable.epassport_device_current_bg;

        /**
         * dot_category_tree and dot_green sit apart from dot_bg_selector above them. Ordering in
         * this class carries no meaning, and moving an entry changes nothing at runtime.
         */
        @DrawableRes
        public static final int dotCategoryTree =
                R.drawable.dot_category_tree;
        @DrawableRes
        public static final int dotGreen =
                R.drawable.dot_green;
        @DrawableRes
        public static final int dragShareIcon =
                R.drawable.drag_share_icon;

        @DrawableRes
        public static final int editDisable =
                R.drawable.edit_disable;
        @DrawableRes
        public static final int editEnable =
                R.drawable.edit_enable;
        @DrawableRes
        public static final int editFoodIconRedNotify =
                R.drawable.edit_food_icon_red_notify;
        @DrawableRes
        public static final int editFoodQuestionMark =
                R.drawable.edit_food_question_mark;
        @DrawableRes
        public static final int editFoodSwitchThumb =
                R.drawable.edit_food_switch_thumb;
        @DrawableRes
        public static final int editFoodSwitchTrack =
                R.drawable.edit_food_switch_track;
        @DrawableRes
        public static final int editTextClearIcon =
                R.drawable.edit_text_clear_icon;
        @DrawableRes
        public static final int editTextCursorDrawable =
                R.drawable.edit_text_cursor_drawable;

        /**
         * The "eh_" prefix becomes "eh" with no separator, as with every other prefix here:
         * eh_debug_btn_pull becomes ehDebugBtnPull.
         */
        @DrawableRes
        public static final int ehDebugBtnPull =
                R.drawable.eh_debug_btn_pull;
        @DrawableRes
        public static final int ehTitleShadowSkeleton =
                R.drawable.eh_title_shadow_skeleton;

        @DrawableRes
        public static final int elsaAlbumCircle =
                R.drawable.elsa_album_circle;
        @DrawableRes
        public static final int elsaAlbumIndicatorBar =
                R.drawable.elsa_album_indicator_bar;
        @DrawableRes
        public static final int elsaAlbumInvertedTriangle =
                R.drawable.elsa_album_inverted_triangle;
        @DrawableRes
        public static final int elsaAlbumSelectBg =
                R.drawable.elsa_album_select_bg;
        @DrawableRes
        public static final int elsaAlbumTitleIndicatorSelector =
                R.drawable.elsa_album_title_indicator_selector;
        @DrawableRes
        public static final int elsaSelectIcon =
                R.drawable.elsa_select_icon;

        /**
         * empty_rect_bg_selector and the normal and pressed entries beside it each keep their own
         * id. Code that sets the selector gets state handling only if that resource defines it.
         */
        @DrawableRes
        public static final int emptyNoData =
                R.drawable.empty_no_data;
        @DrawableRes
        public static final int emptyRectBgNormal =
                R.drawable.empty_rect_bg_normal;
        @DrawableRes
        public static final int emptyRectBgPressed =
                R.drawable.empty_rect_bg_pressed;
        @DrawableRes
        public static final int emptyRectBgSelector =
                R.drawable.empty_rect_bg_selector;

        @DrawableRes
        public static final int epassportAccountDividerHorizontal =
                R.drawable.epassport_account_divider_horizontal;
        @DrawableRes
        public static final int epassportAccountEyeSelector =
                R.drawable.epassport_account_eye_selector;
        @DrawableRes
        public static final int epassportAccountIcClearEnabled =
                R.drawable.epassport_account_ic_clear_enabled;

        /**
         * Same "__" rule as the other picker entries: __picker_checkbox_bg becomes
         * pickerCheckboxBg.
         */
        @DrawableRes
        public static final int pickerCheckboxBg =
                R.drawable.__picker_checkbox_bg;

        @DrawableRes
        public static final int epassportSignupPrivacyBtUncheck =
                R.drawable.epassport_signup_privacy_bt_uncheck;
        @DrawableRes
        public static final int epassportSignupPrivacyBtn =
                R.drawable.epassport_signup_privacy_btn;

        @DrawableRes
        public static final int epassportStepSelectIcon =
                R.drawable.epassport_step_select_icon;
        @DrawableRes
        public static final int epassportStepViewSelectBg =
                R.drawable.epassport_step_view_select_bg;
        @DrawableRes
        public static final int epassportStepViewUnselectBg =
                R.drawable.epassport_step_view_unselect_bg;

        @DrawableRes
        public static final int epassportTips =
                R.drawable.epassport_tips;
        @DrawableRes
        public static final int epassportToastBg =
                R.drawable.epassport_toast_bg;
        @DrawableRes
        public static final int epassportToolbarBack =
                R.drawable.epassport_toolbar_back;

        /**
         * epassport_wechat_icon and epassport_wx_icon_bg are separate resources. Their constant
         * names follow their own resource names and are not aligned with each other.
         */
        @DrawableRes
        public static final int epassportWechatIcon =
                R.drawable.epassport_wechat_icon;
        @DrawableRes
        public static final int epassportWxIconBg =
                R.drawable.epassport_wx_icon_bg;

        @DrawableRes
        public static final int epassportZygotekitArrowRight =
                R.drawable.epassport_zygotekit_arrow_right;

        @DrawableRes
        public static final int fansRecommendBg =
                R.drawable.fans_recommend_bg;
        @DrawableRes
        public static final int feedbackBg =
                R.drawable.feedback_bg;

        /**
         * Appending new entries at the end is fine as long as the name mapping holds and the
         * constant name is unique in this class.
         */
        @DrawableRes
        public static final int filterBeautiful =
                R.drawable.filter_beautiful;
        @DrawableRes
        public static final int filterClear =
                R.drawable.filter_clear;
    }

}
