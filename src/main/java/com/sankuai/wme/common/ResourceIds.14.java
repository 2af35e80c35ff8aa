package com.sankuai.wme.common;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holder for resource constants under one import, so callers use ResourceIds instead of the
 * generated R class of this package. Every value is read from R when the nested class is first
 * initialized. The values are build-generated ints, so they are only valid inside the same build
 * and must never be persisted or sent anywhere.
 */
public final class ResourceIds {

    /**
     * Each field mirrors one entry of R.layout and is usable wherever that entry is. Deleting or
     * renaming a layout file removes its R entry, and the matching line here then fails to
     * compile. That is the intended signal to update or drop the constant, not to point it at
     * another layout. The list has no meaningful order, since entries are looked up by name only,
     * so new lines can go anywhere. Two fields pointing at the same layout would compile without
     * complaint, so search before adding one.
     */
    public static final class LayoutIds{
        /**
         * Naming rule for the whole list: the field is the layout file name in lower camel case.
         * For example, abc_alert_dialog_button_bar_material becomes
         * abcAlertDialogButtonBarMaterial and retail_item_test becomes retailItemTest.
         */
        @IdRes public static final int abcAlertDialogButtonBarMaterial= R.layout.abc_alert_dialog_button_bar_material;
/**
 * The abc_ prefixed layouts come from the support library's resources and are merged into this
 * package's R. They are referenced the same way as the local retail_ ones.
 */
@IdRes public static final int abcExpandedMenuLayout= R.layout.abc_expanded_menu_layout;
@IdRes public static final int retailItemCategorySortNormal= R.layout.retail_item_category_sort_normal;
@IdRes public static final int retailItemEditPosterTitle= R.layout.retail_item_edit_poster_title;
@IdRes public static final int retailItemExceedMaxFirstCategoryTopTip= R.layout.retail_item_exceed_max_first_category_top_tip;
@IdRes public static final int retailItemExfoodCategory= R.layout.retail_item_exfood_category;
@IdRes public static final int retailItemExfoodCategoryEdit= R.layout.retail_item_exfood_category_edit;
@IdRes public static final int retailImQuickReplyEmptyView= R.layout.retail_im_quick_reply_empty_view;
@IdRes public static final int retailImQuickReplyModifyLayout= R.layout.retail_im_quick_reply_modify_layout;
@IdRes public static final int retailImQuickReplyPluginLayout= R.layout.retail_im_quick_reply_plugin_layout;
@IdRes public static final int retailImReminderSessionListLayout= R.layout.retail_im_reminder_session_list_layout;
@IdRes public static final int retailImReportOptionLayout= R.layout.retail_im_report_option_layout;
@IdRes public static final int retailImSecurityTip= R.layout.retail_im_security_tip;
@IdRes public static final int retailImSendPanelBadgeContainer= R.layout.retail_im_send_panel_badge_container;
/**
 * Layouts whose names end in debug are listed like any other, so their constants exist in every
 * build type. Because each layout is referenced from code here, resource shrinking treats all of
 * them as used.
 */
@IdRes public static final int retailImSessionFragmentDebug= R.layout.retail_im_session_fragment_debug;
@IdRes public static final int retailImSessionFragmentLayout= R.layout.retail_im_session_fragment_layout;
@IdRes public static final int retailImSessionListLayout= R.layout.retail_im_session_list_layout;
@IdRes public static final int retailImSessionMessageBottomDebug= R.layout.retail_im_session_message_bottom_debug;
@IdRes public static final int retailImSessionMessageBottomRealViewDebug= R.layout.retail_im_session_message_bottom_real_view_debug;
@IdRes public static final int retailImSessionMessageDialogDebug= R.layout.retail_im_session_message_dialog_debug;
@IdRes public static final int retailImSetting= R.layout.retail_im_setting;
@IdRes public static final int retailImSmartReplyContentView= R.layout.retail_im_smart_reply_content_view;
@IdRes public static final int retailImSmartReplyFirstGuide= R.layout.retail_im_smart_reply_first_guide;
@IdRes public static final int retailImSmartReplyFloatView= R.layout.retail_im_smart_reply_float_view;
@IdRes public static final int retailImSmartReplyItemLayout= R.layout.retail_im_smart_reply_item_layout;
@IdRes public static final int retailImSmartReplyLayout= R.layout.retail_im_smart_reply_layout;
@IdRes public static final int retailImSmartReplyLoading= R.layout.retail_im_smart_reply_loading;
@IdRes public static final int retailImSmartReplyPopwindow= R.layout.retail_im_smart_reply_popwindow;
@IdRes public static final int retailImSmartReplySecondGuide= R.layout.retail_im_smart_reply_second_guide;
@IdRes public static final int retailImSmartReplySessionListLayout= R.layout.retail_im_smart_reply_session_list_layout;
@IdRes public static final int retailImSmartReplyTextItem= R.layout.retail_im_smart_reply_text_item;
@IdRes public static final int retailImStrongReminderFooter= R.layout.retail_im_strong_reminder_footer;
@IdRes public static final int retailImStrongReminderListItem= R.layout.retail_im_strong_reminder_list_item;
/**
 * The act_ and action_ entries sit between the retail_ groups. This has no effect, because lookup
 * is by field name.
 */
@IdRes public static final int actSettingGuides= R.layout.act_setting_guides;
@IdRes public static final int retailItemRetailProduct= R.layout.retail_item_retail_product;
@IdRes public static final int retailItemReturnWarehouse= R.layout.retail_item_return_warehouse;
@IdRes public static final int retailItemScanMultiSku= R.layout.retail_item_scan_multi_sku;
@IdRes public static final int retailItemScanMultiSkuFooter= R.layout.retail_item_scan_multi_sku_footer;
@IdRes public static final int retailItemSearchCategory= R.layout.retail_item_search_category;
@IdRes public static final int retailItemShopDecorationEntry= R.layout.retail_item_shop_decoration_entry;
@IdRes public static final int retailItemSortFoodCategoryHeader= R.layout.retail_item_sort_food_category_header;
@IdRes public static final int retailItemTest= R.layout.retail_item_test;
@IdRes public static final int retailItemText= R.layout.retail_item_text;
@IdRes public static final int retailItemTopTip= R.layout.retail_item_top_tip;
@IdRes public static final int retailItemVideoList= R.layout.retail_item_video_list;
@IdRes public static final int retailLayoutActionBarDark= R.layout.retail_layout_action_bar_dark;
@IdRes public static final int retailLayoutActivityBottomHelper= R.layout.retail_layout_activity_bottom_helper;
@IdRes public static final int retailLayoutActivityHelper= R.layout.retail_layout_activity_helper;
@IdRes public static final int retailLayoutAddfoodPopup= R.layout.retail_layout_addfood_popup;
@IdRes public static final int retailLayoutBrandImageItem= R.layout.retail_layout_brand_image_item;
@IdRes public static final int retailLayoutCommodityCategoryLinkageItem= R.layout.retail_layout_commodity_category_linkage_item;
@IdRes public static final int retailLayoutCompleteCube= R.layout.retail_layout_complete_cube;
@IdRes public static final int retailLayoutCompleteDialog= R.layout.retail_layout_complete_dialog;
@IdRes public static final int retailLayoutCompleteInfo= R.layout.retail_layout_complete_info;
@IdRes public static final int retailLayoutCompleteInfoActivity= R.layout.retail_layout_complete_info_activity;
@IdRes public static final int retailLayoutCompleteItem= R.layout.retail_layout_complete_item;
@IdRes public static final int retailLayoutCompleteItemMultiSpecDetail= R.layout.retail_layout_complete_item_multi_spec_detail;
@IdRes public static final int retailLayoutCompleteItemNew= R.layout.retail_layout_complete_item_new;
@IdRes public static final int retailLayoutFirstCategoryItem= R.layout.retail_layout_first_category_item;
@IdRes public static final int retailLayoutFoodEditListMorePopup= R.layout.retail_layout_food_edit_list_more_popup;
@IdRes public static final int retailItemExfoodDialogCategory= R.layout.retail_item_exfood_dialog_category;
@IdRes public static final int retailItemFood= R.layout.retail_item_food;
@IdRes public static final int retailItemFoodCategory= R.layout.retail_item_food_category;
@IdRes public static final int retailItemFoodCategorySecond= R.layout.retail_item_food_category_second;
@IdRes public static final int retailItemFoodEdit= R.layout.retail_item_food_edit;
@IdRes public static final int retailItemFoodName= R.layout.retail_item_food_name;
@IdRes public static final int retailItemFoodRecyclerEdit= R.layout.retail_item_food_recycler_edit;
@IdRes public static final int retailItemFoodSearchRecord= R.layout.retail_item_food_search_record;
@IdRes public static final int retailItemFooterVideoList= R.layout.retail_item_footer_video_list;
@IdRes public static final int retailItemImList= R.layout.retail_item_im_list;
@IdRes public static final int retailItemLeftTitle= R.layout.retail_item_left_title;
@IdRes public static final int retailItemPageTabGroupBlack= R.layout.retail_item_page_tab_group_black;
@IdRes public static final int retailItemPageTabGroupGreen= R.layout.retail_item_page_tab_group_green;
@IdRes public static final int retailItemPageTabGroupWhite= R.layout.retail_item_page_tab_group_white;
@IdRes public static final int retailItemPageTabPictureTheme= R.layout.retail_item_page_tab_picture_theme;
@IdRes public static final int retailItemPageTabPictureWhite= R.layout.retail_item_page_tab_picture_white;
@IdRes public static final int retailItemPagetabActionbarRect= R.layout.retail_item_pagetab_actionbar_rect;
@IdRes public static final int retailItemPagetabBottom= R.layout.retail_item_pagetab_bottom;
@IdRes public static final int retailItemPagetabHeader= R.layout.retail_item_pagetab_header;
@IdRes public static final int retailItemPagetabRect= R.layout.retail_item_pagetab_rect;
@IdRes public static final int retailItemPagetabTop= R.layout.retail_item_pagetab_top;
@IdRes public static final int retailItemPosterFooter= R.layout.retail_item_poster_footer;
@IdRes public static final int retailItemPosterHeader= R.layout.retail_item_poster_header;
@IdRes public static final int retailItemPosterListCardNew= R.layout.retail_item_poster_list_card_new;
@IdRes public static final int retailItemRetailCategorySearch= R.layout.retail_item_retail_category_search;
@IdRes public static final int retailItemRetailFoodSearchRecord= R.layout.retail_item_retail_food_search_record;
@IdRes public static final int actionBarFeedbackView= R.layout.action_bar_feedback_view;
@IdRes public static final int retailLayoutTreerecyclerItem= R.layout.retail_layout_treerecycler_item;
@IdRes public static final int retailLayoutVideoRelateFoodBottom= R.layout.retail_layout_video_relate_food_bottom;
@IdRes public static final int retailLayoutWhiteBgImageTransfer= R.layout.retail_layout_white_bg_image_transfer;
@IdRes public static final int retailListItemBaseFoodRelationCategoryTree= R.layout.retail_list_item_base_food_relation_category_tree;
@IdRes public static final int retailListItemBaseGoodRelation= R.layout.retail_list_item_base_good_relation;
/**
 * Every entry is a static final int, so adding or removing one here changes no behavior by itself.
 * Only code that inflates the layout through the constant does.
 */
@IdRes public static final int retailLoadAgainPage= R.layout.retail_load_again_page;
@IdRes public static final int retailLogisticsControlledFragmentDialog= R.layout.retail_logistics_controlled_fragment_dialog;
@IdRes public static final int retailLogisticsDynamicPrice= R.layout.retail_logistics_dynamic_price;
@IdRes public static final int retailLogisticsManage= R.layout.retail_logistics_manage;
@IdRes public static final int retailLogisticsMeituanScopeItemView= R.layout.retail_logistics_meituan_scope_item_view;
@IdRes public static final int retailLogisticsPeriodEmptyView= R.layout.retail_logistics_period_empty_view;
@IdRes public static final int retailLogisticsPeriodItemView= R.layout.retail_logistics_period_item_view;
@IdRes public static final int retailLogisticsPricePromote= R.layout.retail_logistics_price_promote;
@IdRes public static final int retailLogisticsScopeChangeRefuse= R.layout.retail_logistics_scope_change_refuse;
@IdRes public static final int retailMagicCubeFirstGuide= R.layout.retail_magic_cube_first_guide;
@IdRes public static final int retailMagicCubeFragment= R.layout.retail_magic_cube_fragment;
@IdRes public static final int retailMainPopupWeekSelect= R.layout.retail_main_popup_week_select;
@IdRes public static final int retailMulPicItem= R.layout.retail_mul_pic_item;
@IdRes public static final int retailMultiStateWithPopup= R.layout.retail_multi_state_with_popup;
@IdRes public static final int retailNetworkFailContent= R.layout.retail_network_fail_content;
@IdRes public static final int retailOpenGateActionbarCenterTitleView= R.layout.retail_open_gate_actionbar_center_title_view;
@IdRes public static final int retailOpenGateActivityAuditinfo= R.layout.retail_open_gate_activity_auditinfo;
@IdRes public static final int retailOpenGateActivityAuditinfoMini= R.layout.retail_open_gate_activity_auditinfo_mini;
@IdRes public static final int retailOpenGateAuditStatus= R.layout.retail_open_gate_audit_status;
@IdRes public static final int retailOpenGateItemAuditBanner= R.layout.retail_open_gate_item_audit_banner;
@IdRes public static final int retailOpenGateViewAuditInformationList= R.layout.retail_open_gate_view_audit_information_list;
@IdRes public static final int retailLayoutFoodSelectWeek= R.layout.retail_layout_food_select_week;
@IdRes public static final int retailLayoutFoodcategoryPopup= R.layout.retail_layout_foodcategory_popup;
@IdRes public static final int retailLayoutGoodsAttrBasic= R.layout.retail_layout_goods_attr_basic;
@IdRes public static final int retailLayoutItemCategorySelect= R.layout.retail_layout_item_category_select;
@IdRes public static final int retailLayoutItemCategorySelectAndTemplate= R.layout.retail_layout_item_category_select_and_template;
@IdRes public static final int retailLayoutItemGoodsSelect= R.layout.retail_layout_item_goods_select;
@IdRes public static final int retailLayoutItemPop= R.layout.retail_layout_item_pop;
@IdRes public static final int retailLayoutItemSelectedGoods= R.layout.retail_layout_item_selected_goods;
@IdRes public static final int retailLayoutItemSortGoods= R.layout.retail_layout_item_sort_goods;
@IdRes public static final int retailLayoutItemTab= R.layout.retail_layout_item_tab;
@IdRes public static final int retailLayoutMultiPhotoCamera= R.layout.retail_layout_multi_photo_camera;
@IdRes public static final int retailLayoutMultiPhotoItem= R.layout.retail_layout_multi_photo_item;
@IdRes public static final int retailLayoutPopupView= R.layout.retail_layout_popup_view;
@IdRes public static final int retailLayoutPosterChoicePicture= R.layout.retail_layout_poster_choice_picture;
@IdRes public static final int retailLayoutProductManagerAuditGuide= R.layout.retail_layout_product_manager_audit_guide;
@IdRes public static final int retailLayoutProductMultiPhotoCamera= R.layout.retail_layout_product_multi_photo_camera;
@IdRes public static final int retailLayoutProductMultiPhotoItem= R.layout.retail_layout_product_multi_photo_item;
@IdRes public static final int retailLayoutProductMultiPhotoRevertItem= R.layout.retail_layout_product_multi_photo_revert_item;
@IdRes public static final int retailLayoutRetailFoodDraftGuide= R.layout.retail_layout_retail_food_draft_guide;
@IdRes public static final int retailLayoutRetailFoodPopup= R.layout.retail_layout_retail_food_popup;
@IdRes public static final int retailLayoutRetailPricePopup= R.layout.retail_layout_retail_price_popup;
@IdRes public static final int retailLayoutSecondCategoryItem= R.layout.retail_layout_second_category_item;
@IdRes public static final int retailLayoutSmartReply= R.layout.retail_layout_smart_reply;
@IdRes public static final int retailLayoutTabTypeItemPop= R.layout.retail_layout_tab_type_item_pop;
@IdRes public static final int retailLayoutTabTypeItemTab= R.layout.retail_layout_tab_type_item_tab;
@IdRes public static final int retailLayoutTransferPopupView= R.layout.retail_layout_transfer_popup_view;
@IdRes public static final int actionModeBar= R.layout.action_mode_bar;
@IdRes public static final int retailOrderAdapterFood= R.layout.retail_order_adapter_food;
@IdRes public static final int retailOrderAdapterFoodNew= R.layout.retail_order_adapter_food_new;
@IdRes public static final int retailOrderAdapterFoodPic= R.layout.retail_order_adapter_food_pic;
@IdRes public static final int retailOrderAdapterOrderRefundItem= R.layout.retail_order_adapter_order_refund_item;
@IdRes public static final int retailOrderAdapterPicNew= R.layout.retail_order_adapter_pic_new;
@IdRes public static final int retailOrderAdapterRefundFood= R.layout.retail_order_adapter_refund_food;
@IdRes public static final int retailOrderAdapterRejectItem= R.layout.retail_order_adapter_reject_item;
@IdRes public static final int retailOrderAdapterReturnFood= R.layout.retail_order_adapter_return_food;
@IdRes public static final int retailOrderAdapterReturnPic= R.layout.retail_order_adapter_return_pic;
@IdRes public static final int retailOrderAutoAccept= R.layout.retail_order_auto_accept;
@IdRes public static final int retailOrderBasicItemNew= R.layout.retail_order_basic_item_new;
@IdRes public static final int retailOrderBgDialogStockListIntro= R.layout.retail_order_bg_dialog_stock_list_intro;
@IdRes public static final int retailOrderCalendarPopup= R.layout.retail_order_calendar_popup;
/**
 * The field name keeps the layout file's spelling exactly. Correcting it here alone breaks
 * nothing, but the R.layout reference must stay identical to the file name or it will not compile.
 */
@IdRes public static final int retailOrderCansunItewV2= R.layout.retail_order_cansun_itew_v2;
@IdRes public static final int retailOrderCardAdapterFooter= R.layout.retail_order_card_adapter_footer;
@IdRes public static final int retailOrderCardItemCycleBuyPerformance= R.layout.retail_order_card_item_cycle_buy_performance;
@IdRes public static final int retailOrderCardItemCycleBuyProduct= R.layout.retail_order_card_item_cycle_buy_product;
@IdRes public static final int retailOrderCardItemCycleLogistics= R.layout.retail_order_card_item_cycle_logistics;
@IdRes public static final int retailOrderCardItemDivider= R.layout.retail_order_card_item_divider;
/**
 * The last entry ends the list. A new constant can be added after it as long as it follows the
 * naming rule above.
 */
@IdRes public static final int retailOrderCardItemFooterNew= R.layout.retail_order_card_item_footer_new;

    }
}
