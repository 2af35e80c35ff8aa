package com.sankuai.wme.common;
import android.support.annotation.IdRes;

/**
 * Resource id holder; the layout ids live in its nested LayoutIds class,
 * with each id taken from the app's R.layout table.
 */
public final class ResourceIds {

    /**
     * Layout id holder for this module.
     */
    public static final class LayoutIds {

        /**
         * Each field copies one id from the app's R.layout table, and the field name is the layout
         * file name in camelCase. For example, abc_alert_dialog_button_bar_material becomes
         * abcAlertDialogButtonBarMaterial. A search for either form therefore finds the other. The
         * values come from the resource build and can change from one build to the next. Use them
         * only at runtime, for example when inflating a view. Don't write them to storage, don't
         * compare them with literal numbers, and don't keep them anywhere that outlives an app
         * update.
         */
        @IdRes
        public static final int abcAlertDialogButtonBarMaterial =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_alert_dialog_button_bar_material;

        /**
         * Layout files that come from a dependency are still reached through the app's R.layout
         * table once resources are merged. They need no separate R import, and they follow the
         * same rules as the app's own layouts.
         */
        @IdRes
        public static final int abcExpandedMenuLayout =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_expanded_menu_layout;

        /**
         * If a layout file is renamed or deleted, this file stops compiling at the matching field.
         * Rename or remove the field along with the resource so that the two stay in step.
         */
        @IdRes
        public static final int retailSelectedProductsBottomFragment =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_selected_products_bottom_fragment;

        /**
         * The field name follows the resource name exactly, spelling included. Changing only the
         * field still compiles, but a search by file name will then miss it.
         */
        @IdRes
        public static final int retailShopCategoryDailogSuccess =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_shop_category_dailog_success;

        @IdRes
        public static final int retailShopCategoryFirstCategoryItem =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_shop_category_first_category_item;

        @IdRes
        public static final int retailShopCategoryItem =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_shop_category_item;

        @IdRes
        public static final int retailShopCategorySecondCategoryItem =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_shop_category_second_category_item;

        @IdRes
        public static final int retailShopEmptyCategoryView =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_shop_empty_category_view;

        @IdRes
        public static final int retailShoplayoutTreerecyclerItem =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_shoplayout_treerecycler_item;

        @IdRes
        public static final int retailSmartReplyItem =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_smart_reply_item;

        @IdRes
        public static final int retailSortGoodsDialog =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_sort_goods_dialog;

        @IdRes
        public static final int retailStationMsgDialogLayout =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_station_msg_dialog_layout;

        @IdRes
        public static final int retailStatusEmpty =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_status_empty;

        @IdRes
        public static final int retailStockInsufficientGuide =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_stock_insufficient_guide;

        @IdRes
        public static final int retailSystemErrorContent =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_system_error_content;

        @IdRes
        public static final int retailTabActionBarView =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_tab_action_bar_view;

        @IdRes
        public static final int retailTaskCenterEffectedItem =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_task_center_effected_item;

        @IdRes
        public static final int retailProductVideoLocalItemLayout =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_product_video_local_item_layout;

        @IdRes
        public static final int retailProductVideoLocalLayout =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_product_video_local_layout;

        @IdRes
        public static final int retailProductVideoModifyLayout =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_product_video_modify_layout;

        @IdRes
        public static final int retailProductVideoSelectLayout =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_product_video_select_layout;

        @IdRes
        public static final int retailProductVideoSelectTipLayout =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_product_video_select_tip_layout;

        @IdRes
        public static final int retailProductVideoShoot =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_product_video_shoot;

        @IdRes
        public static final int retailProductVideoWrapperLayout =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_product_video_wrapper_layout;

        @IdRes
        public static final int retailProductViewTaskNewBtn =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_product_view_task_new_btn;

        @IdRes
        public static final int retailProductViewTaskNewHeader =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_product_view_task_new_header;

        @IdRes
        public static final int retailProductViolationTip =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_product_violation_tip;

        @IdRes
        public static final int retailQuickShelfProductItem =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_quick_shelf_product_item;

        @IdRes
        public static final int retailQuickShelfTaskSuccessDialog =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_quick_shelf_task_success_dialog;

        @IdRes
        public static final int retailReachCommonNoticeView =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_reach_common_notice_view;

        @IdRes
        public static final int retailReachImNoticeView =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_reach_im_notice_view;

        @IdRes
        public static final int retailRecommendTaskProductGuide =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_recommend_task_product_guide;

        @IdRes
        public static final int retailRubikCubeFragment =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_rubik_cube_fragment;

        @IdRes
        public static final int retailRubikCubeLeftTab =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_rubik_cube_left_tab;

        @IdRes
        public static final int retailRubikCubeProductItem =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_rubik_cube_product_item;

        @IdRes
        public static final int retailRubikCubeSelectProductDeleteItem =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_rubik_cube_select_product_delete_item;

        @IdRes
        public static final int retailSaleMonthPopView =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_sale_month_pop_view;

        @IdRes
        public static final int retailSaleTime =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_sale_time;

        @IdRes
        public static final int retailSaleTimeFunction =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_sale_time_function;

        @IdRes
        public static final int retailSearchProductAuditStateLayout =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_search_product_audit_state_layout;

        @IdRes
        public static final int retailSecondCategoryAttrTitle =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_second_category_attr_title;

        @IdRes
        public static final int retailSelectHotSaleTabItem =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_select_hot_sale_tab_item;

        @IdRes
        public static final int retailSelectListFirstGuide =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_select_list_first_guide;

        /**
         * The fields are not sorted by prefix or name, and their order has no effect on any value.
         * A new layout can be added at any position.
         */
        @IdRes
        public static final int activityApplyResponsible =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_apply_responsible;

        @IdRes
        public static final int retailViewDividerHorizontal =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_divider_horizontal;

        @IdRes
        public static final int retailViewDividerHorizontalMarginrightleft =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_divider_horizontal_marginrightleft;

        @IdRes
        public static final int retailViewDividerLeftmargin =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_divider_leftmargin;

        @IdRes
        public static final int retailViewDividerLine =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_divider_line;

        @IdRes
        public static final int retailViewDividerVertical =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_divider_vertical;

        @IdRes
        public static final int retailViewEditFoodBottom =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_edit_food_bottom;

        /**
         * This name also keeps the resource's own spelling, so it has to be changed together with
         * the layout file name.
         */
        @IdRes
        public static final int retailViewEditFoodCategoryBootomview =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_edit_food_category_bootomview;

        @IdRes
        public static final int retailViewExfoodBootomview =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_exfood_bootomview;

        @IdRes
        public static final int retailViewFoodCategoryBootomview =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_food_category_bootomview;

        @IdRes
        public static final int retailViewFoodTitleItem =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_food_title_item;

        @IdRes
        public static final int retailViewFoodTitlePopup =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_food_title_popup;

        @IdRes
        public static final int retailViewFoodTopTipError =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_food_top_tip_error;

        @IdRes
        public static final int retailViewFoodToptip =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_food_toptip;

        @IdRes
        public static final int retailViewHeadTips =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_head_tips;

        @IdRes
        public static final int retailViewInfoLabel =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_info_label;

        @IdRes
        public static final int retailViewLoadMoreFooter =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_load_more_footer;

        @IdRes
        public static final int retailViewPictureCheck =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_picture_check;

        @IdRes
        public static final int retailViewPictureRadiobutton =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_picture_radiobutton;

        @IdRes
        public static final int retailViewPriceTipsCard =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_price_tips_card;

        @IdRes
        public static final int retailViewRetailProductSku =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_retail_product_sku;

        @IdRes
        public static final int retailViewSaleTimeItem =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_sale_time_item;

        @IdRes
        public static final int retailViewSaleTimePart =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_sale_time_part;

        @IdRes
        public static final int retailViewSearchRecycleFood =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_search_recycle_food;

        @IdRes
        public static final int retailViolationGuide =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_violation_guide;

        @IdRes
        public static final int riderMapTitleMarkView =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.rider_map_title_mark_view;

        @IdRes
        public static final int robustActivityDevConfig =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.robust_activity_dev_config;

        @IdRes
        public static final int retailTaskCenterEffectedLayout =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_task_center_effected_layout;

        @IdRes
        public static final int retailTaskCompleteDialog =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_task_complete_dialog;

        @IdRes
        public static final int retailTaskTabGuide =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_task_tab_guide;

        @IdRes
        public static final int retailTaskTabHint =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_task_tab_hint;

        @IdRes
        public static final int retailTaskTabLoopHint =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_task_tab_loop_hint;

        @IdRes
        public static final int retailTaskTabLoopHintContainer =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_task_tab_loop_hint_container;

        @IdRes
        public static final int retailTopBarTitleSearchScan =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_top_bar_title_search_scan;

        @IdRes
        public static final int retailTopBarTitleWithCubeLogo =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_top_bar_title_with_cube_logo;

        @IdRes
        public static final int retailTransferLayout =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_transfer_layout;

        @IdRes
        public static final int retailTrianglePopupwindow =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_triangle_popupwindow;

        @IdRes
        public static final int retailTrianglePopupwindowItemRv =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_triangle_popupwindow_item_rv;

        @IdRes
        public static final int retailUnspecsReminderBar =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_unspecs_reminder_bar;

        @IdRes
        public static final int retailUploadFoodLayout =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_upload_food_layout;

        @IdRes
        public static final int retailVideoUploadDialog =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_video_upload_dialog;

        @IdRes
        public static final int retailViewAnalysePicture =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_analyse_picture;

        @IdRes
        public static final int retailViewAnalyseResult =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_analyse_result;

        @IdRes
        public static final int retailViewAnalyseResultCheck =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_analyse_result_check;

        @IdRes
        public static final int retailViewAnalyseResultRadio =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_analyse_result_radio;

        @IdRes
        public static final int retailViewAnalyseResultRadiobutton =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_analyse_result_radiobutton;

        @IdRes
        public static final int retailViewAuditBanner =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_audit_banner;

        @IdRes
        public static final int retailViewAuditBannerTemplate =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_audit_banner_template;

        @IdRes
        public static final int retailViewAuditDivider =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_audit_divider;

        @IdRes
        public static final int retailViewAuditTips =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_audit_tips;

        @IdRes
        public static final int retailViewCreateProductBootomTips =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_create_product_bootom_tips;

        @IdRes
        public static final int retailViewCreateProductBottomSheet =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_create_product_bottom_sheet;

        @IdRes
        public static final int retailViewCreateProductGuideBottomDialog =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_view_create_product_guide_bottom_dialog;

        @IdRes
        public static final int activityAuditinfoOpeningGuideMini =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_auditinfo_opening_guide_mini;

        @IdRes
        public static final int selectDialogMultichoiceMaterial =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.select_dialog_multichoice_material;

        @IdRes
        public static final int selectDialogSinglechoiceMaterial =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.select_dialog_singlechoice_material;

        @IdRes
        public static final int shareCommonLoading =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.share_common_loading;

        @IdRes
        public static final int shareCommonToast =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.share_common_toast;

        @IdRes
        public static final int shareDealTemplateLayout =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.share_deal_template_layout;

        @IdRes
        public static final int shareDialogFragment =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.share_dialog_fragment;

        @IdRes
        public static final int shareDialogPlaceholderLayout =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.share_dialog_placeholder_layout;

        @IdRes
        public static final int shareGriditemBaseShare =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.share_griditem_base_share;

        @IdRes
        public static final int shareHotelTemplateLayout =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.share_hotel_template_layout;

        @IdRes
        public static final int sharePasswordDialog =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.share_password_dialog;

        @IdRes
        public static final int sharePermissionDialog =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.share_permission_dialog;

        @IdRes
        public static final int sharePoiTemplateLayout =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.share_poi_template_layout;

        @IdRes
        public static final int sharePosterAdapterLayout =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.share_poster_adapter_layout;

        @IdRes
        public static final int sharePosterRvLayout =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.share_poster_rv_layout;

        @IdRes
        public static final int sharePosterTemplate =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.share_poster_template;

        @IdRes
        public static final int shieldDebugAgentConfigItem =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.shield_debug_agent_config_item;

        @IdRes
        public static final int shieldDebugAgentConfigListItem =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.shield_debug_agent_config_list_item;

        @IdRes
        public static final int shieldDebugConfigItemGray =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.shield_debug_config_item_gray;

        @IdRes
        public static final int shieldDebugConfigItemUnnecessary =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.shield_debug_config_item_unnecessary;

        @IdRes
        public static final int shieldDebugConfigListItem =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.shield_debug_config_list_item;

        @IdRes
        public static final int shieldDebugConfigSearch =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.shield_debug_config_search;

        @IdRes
        public static final int shieldDebugDialogView =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.shield_debug_dialog_view;

        @IdRes
        public static final int shieldDebugLocalRegisterConfigItemview =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.shield_debug_local_register_config_itemview;

        @IdRes
        public static final int shieldDebugLocalRegisterConfigLayout =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.shield_debug_local_register_config_layout;

        @IdRes
        public static final int shieldDebugLocalRegisterConfigSearch =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.shield_debug_local_register_config_search;

        @IdRes
        public static final int shieldDebugSearchPopupWindow =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.shield_debug_search_popup_window;

        @IdRes
        public static final int robustActivityPatchList =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.robust_activity_patch_list;

        @IdRes
        public static final int robustPatchItem =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.robust_patch_item;

        @IdRes
        public static final int rooAlertDialog =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.roo_alert_dialog;

        @IdRes
        public static final int rooAlertDialogButtonBar =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.roo_alert_dialog_button_bar;

        @IdRes
        public static final int rooAlertDialogTitle =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.roo_alert_dialog_title;

        @IdRes
        public static final int rooBottomsheetLayout =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.roo_bottomsheet_layout;

        @IdRes
        public static final int rooBottomsheetTitle =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.roo_bottomsheet_title;

        @IdRes
        public static final int rooDialogLy =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.roo_dialog_ly;

        @IdRes
        public static final int rooSelectDialog =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.roo_select_dialog;

        @IdRes
        public static final int rooSelectDialogItem =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.roo_select_dialog_item;

        @IdRes
        public static final int rooSelectDialogMultichoice =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.roo_select_dialog_multichoice;

        @IdRes
        public static final int rooSelectDialogSinglechoice =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.roo_select_dialog_singlechoice;

        @IdRes
        public static final int rooStepperLayout =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.roo_stepper_layout;

        @IdRes
        public static final int rooTipsButtonLayout =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.roo_tips_button_layout;

        @IdRes
        public static final int rooTipsLayout =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.roo_tips_layout;

        @IdRes
        public static final int rooTipsOutlineButtonLayout =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.roo_tips_outline_button_layout;

        @IdRes
        public static final int rooTipsWhiteButtonLayout =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.roo_tips_white_button_layout;

        @IdRes
        public static final int rooToastLayout =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.roo_toast_layout;

        @IdRes
        public static final int scanMask =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.scan_mask;

        @IdRes
        public static final int scanProgressDialog =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.scan_progress_dialog;

        @IdRes
        public static final int scanQrLayout =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.scan_qr_layout;

        @IdRes
        public static final int screenPopupLayout =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.screen_popup_layout;

        @IdRes
        public static final int scrollTabContainerLayout =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.scroll_tab_container_layout;

        /**
         * A short name like this one matches its layout file just as the longer ones do. It
         * carries no module prefix, so it is easier to clash with when a new field is added. Check
         * for an existing field of the same name first.
         */
        @IdRes
        public static final int secondItem =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.second_item;

        @IdRes
        public static final int selectAccountItem =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.select_account_item;

        @IdRes
        public static final int selectDialogItemMaterial =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.select_dialog_item_material;

        /**
         * A digit in the resource name stays attached to the word before it when converted. For
         * example, activity_audition_bell2 becomes activityAuditionBell2.
         */
        @IdRes
        public static final int activityAuditionBell2 =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_audition_bell2;

        @IdRes
        public static final int smartLayoutStandardEntranceUp =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.smart_layout_standard_entrance_up;

        @IdRes
        public static final int smartLayoutStandardInternal =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.smart_layout_standard_internal;

        @IdRes
        public static final int smartLayoutStandardPic =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.smart_layout_standard_pic;

        @IdRes
        public static final int snackbarDesignLayoutIncludeMt =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.snackbar_design_layout_include_mt;

        @IdRes
        public static final int snackbarDesignLayoutMt =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.snackbar_design_layout_mt;

        @IdRes
        public static final int softKeyboardTopOkView =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.soft_keyboard_top_ok_view;

        @IdRes
        public static final int soundRemindListenItem =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.sound_remind_listen_item;

        @IdRes
        public static final int soundsRemindGroupItem =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.sounds_remind_group_item;

        @IdRes
        public static final int soundsRemindInfoItem =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.sounds_remind_info_item;

        @IdRes
        public static final int soundsStyleChooseItem =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.sounds_style_choose_item;

        @IdRes
        public static final int startPriceView =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.start_price_view;

        @IdRes
        public static final int stepStatusView =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.step_status_view;

        @IdRes
        public static final int stubNotOpenTipLy =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.stub_not_open_tip_ly;

        @IdRes
        public static final int stubTipsListView =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.stub_tips_list_view;

        @IdRes
        public static final int stubVoice =
                com.sankuai.meituan.meituanwaimaibusiness.R.layout.stub_voice;
    }
}
