package com.sankuai.waimai.yiyao;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Groups layout resource identifiers used by the app's views and fragments.
 */
public final class ResourceIds {
    
    /**
     * Each field only aliases an R.layout entry, so it always holds the same int as that entry.
     * Renaming or deleting a layout file breaks compilation here, not at inflation time. If
     * R.layout fields are compile-time constants, javac inlines these values into callers. If they
     * are not, the values are read once when Layout is initialized. In that case they cannot be
     * used as case labels in a switch.
     */
    public final static class Layout {
        /**
         * Every field in this class carries the same annotation. Lint checks callers against it,
         * so a new entry should carry it too, to keep the set uniform.
         */
        @IdRes
        public static final int abcActionMenuLayout = R.layout.abc_action_menu_layout;
        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;
        @IdRes
        public static final int retailCommonNoticeMultyTipsLayout = R.layout.retail_common_notice_multy_tips_layout;
        @IdRes
        public static final int retailCommonNoticeSingleTipLayout = R.layout.retail_common_notice_single_tip_layout;
        @IdRes
        public static final int retailCommonPictureDialog = R.layout.retail_common_picture_dialog;
        @IdRes
        public static final int retailCommonPopupRv = R.layout.retail_common_popup_rv;
        @IdRes
        public static final int retailCommonProgressDialog = R.layout.retail_common_progress_dialog;
        @IdRes
        public static final int retailCommonScanView = R.layout.retail_common_scan_view;
        @IdRes
        public static final int retailCommonScrollMessageDialogNew = R.layout.retail_common_scroll_message_dialog_new;
        @IdRes
        public static final int retailCommonSearchBarLayout = R.layout.retail_common_search_bar_layout;
        @IdRes
        public static final int retailCommonShareBottomDialogLayout = R.layout.retail_common_share_bottom_dialog_layout;
        @IdRes
        public static final int retailCommonShopPrivilegeInDate = R.layout.retail_common_shop_privilege_in_date;
        @IdRes
        public static final int retailCommonShopPrivilegeOutDate = R.layout.retail_common_shop_privilege_out_date;

        /**
         * The abc_ names are layouts merged from the AppCompat support library. They resolve
         * through the app's own R after resource merging, and their content is defined by that
         * library, not by this app's layout files.
         */
        @IdRes
        public static final int abcSearchView = R.layout.abc_search_view;
        /**
         * Entries are not in alphabetical order and not grouped by prefix. Look up a name by
         * search rather than by its position. Adding one anywhere in this class has no effect on
         * the others.
         */
        @IdRes
        public static final int retailFragmentImGroupManage = R.layout.retail_fragment_im_group_manage;
        @IdRes
        public static final int retailFragmentLogisticsFunction = R.layout.retail_fragment_logistics_function;
        @IdRes
        public static final int retailFragmentPicture = R.layout.retail_fragment_picture;
        @IdRes
        public static final int retailFragmentPictureChoice = R.layout.retail_fragment_picture_choice;
        @IdRes
        public static final int retailFragmentPictureSearch = R.layout.retail_fragment_picture_search;
        @IdRes
        public static final int retailFragmentPosterEffectiveTimePeriod = R.layout.retail_fragment_poster_effective_time_period;
        @IdRes
        public static final int retailFragmentPosterEffectiveTimePeriodItem = R.layout.retail_fragment_poster_effective_time_period_item;
        @IdRes
        public static final int retailFragmentPosterList = R.layout.retail_fragment_poster_list;
        @IdRes
        public static final int retailFragmentProductAuditList = R.layout.retail_fragment_product_audit_list;
        @IdRes
        public static final int retailFragmentRetailSearchResult = R.layout.retail_fragment_retail_search_result;
        @IdRes
        public static final int retailFragmentSelectTheme = R.layout.retail_fragment_select_theme;
        @IdRes
        public static final int retailFragmentSelectThemeAlbum = R.layout.retail_fragment_select_theme_album;
        @IdRes
        public static final int retailFragmentSelectThemeOnline = R.layout.retail_fragment_select_theme_online;
        @IdRes
        public static final int retailFragmentShopsignlistItem = R.layout.retail_fragment_shopsignlist_item;
        @IdRes
        public static final int retailFramelayout = R.layout.retail_framelayout;
        @IdRes
        public static final int retailGoodsImproveEmpty = R.layout.retail_goods_improve_empty;
        @IdRes
        public static final int retailGoodsImproveEmptyList = R.layout.retail_goods_improve_empty_list;
        @IdRes
        public static final int retailGoodsImproveEmptyNetwork = R.layout.retail_goods_improve_empty_network;
        @IdRes
        public static final int retailGoodsImproveHead = R.layout.retail_goods_improve_head;
        @IdRes
        public static final int retailGoodsInfoImproveButtonStyle = R.layout.retail_goods_info_improve_button_style;
        @IdRes
        public static final int retailGoodsInfoImproveFragment = R.layout.retail_goods_info_improve_fragment;
        @IdRes
        public static final int retailGoodsSelectorListItem = R.layout.retail_goods_selector_list_item;
        @IdRes
        public static final int retailGoodsSelectorTagGridItem = R.layout.retail_goods_selector_tag_grid_item;
        @IdRes
        public static final int retailGoodsSelectorTagListItem = R.layout.retail_goods_selector_tag_list_item;
        @IdRes
        public static final int retailHealthActivityAddPosterAlbum = R.layout.retail_health_activity_add_poster_album;
        @IdRes
        public static final int retailHealthActivityAddPosterOnline = R.layout.retail_health_activity_add_poster_online;
        

        /**
         * Two int fields may hold the same value only if they name the same layout file. Every
         * name here points at a different file, so no two fields share a value.
         */
        @IdRes
        public static final int retailDialogVideoSpace = R.layout.retail_dialog_video_space;
        @IdRes
        public static final int retailDialogWeakRemindPushMsg = R.layout.retail_dialog_weak_remind_push_msg;
        

        /**
         * The edit-food layouts come in plain and New pairs, for example retailEditFoodFormatItem
         * and retailEditFoodFormatItemNew. Each pair points at two separate files, so a change to
         * one layout never reaches its partner.
         */
        @IdRes
        public static final int retailEditFoodAttriItem = R.layout.retail_edit_food_attri_item;
        @IdRes
        public static final int retailEditFoodCategorySecond = R.layout.retail_edit_food_category_second;
        @IdRes
        public static final int retailEditFoodFormatItem = R.layout.retail_edit_food_format_item;
        /**
         * Swapping a caller from the plain id to the New id changes which XML is inflated. Any
         * view ids that caller looks up must exist in the New layout as well.
         */
        @IdRes
        public static final int retailEditFoodFormatItemNew = R.layout.retail_edit_food_format_item_new;
        @IdRes
        public static final int retailEditFoodFormats = R.layout.retail_edit_food_formats;
        @IdRes
        public static final int retailEditFoodFormatsNew = R.layout.retail_edit_food_formats_new;
        @IdRes
        public static final int retailEditFoodSpuAttributes = R.layout.retail_edit_food_spu_attributes;

        @IdRes
        public static final int retailEditLogistics = R.layout.retail_edit_logistics;
        @IdRes
        public static final int retailEditLogisticsScopeItem = R.layout.retail_edit_logistics_scope_item;
        @IdRes
        public static final int retailEditLogisticsScopeItemAudit = R.layout.retail_edit_logistics_scope_item_audit;

        /**
         * retailEmptyView and retailEmptyCategoryView are separate layouts.
         * retailHealthShopEmptyCategoryView further down is a third file, not an alias of either.
         */
        @IdRes
        public static final int retailEmptyCategoryView = R.layout.retail_empty_category_view;
        @IdRes
        public static final int retailEmptyView = R.layout.retail_empty_view;

        @IdRes
        public static final int retailFoodCategoryPopItem = R.layout.retail_food_category_pop_item;
        @IdRes
        public static final int retailFoodCategoryPopLayout = R.layout.retail_food_category_pop_layout;
        @IdRes
        public static final int retailFoodCategorySubPopItem = R.layout.retail_food_category_sub_pop_item;
        @IdRes
        public static final int retailFoodFolderNew = R.layout.retail_food_folder_new;
        @IdRes
        public static final int retailFoodSelectFragmentLayout = R.layout.retail_food_select_fragment_layout;
        @IdRes
        public static final int retailFoodShopCategoryMultiDeleteDialog = R.layout.retail_food_shop_category_multi_delete_dialog;

        @IdRes
        public static final int retailFooterClearSearchRecord = R.layout.retail_footer_clear_search_record;
        @IdRes
        public static final int retailFooterNoMore = R.layout.retail_footer_no_more;

        /**
         * Several names repeat under the retail_health_ prefix, for example
         * retailFragmentEditTitle and retailHealthFragmentEditTitle. Those are distinct files, so
         * editing one copy leaves the other unchanged.
         */
        @IdRes
        public static final int retailFragmentCategoryManagerRightEntrance = R.layout.retail_fragment_category_manager_right_entrance;
        @IdRes
        public static final int retailFragmentEditTitle = R.layout.retail_fragment_edit_title;
        @IdRes
        public static final int retailFragmentGoodsSelector = R.layout.retail_fragment_goods_selector;
        @IdRes
        public static final int retailFragmentHealthBlank = R.layout.retail_fragment_health_blank;

        @IdRes
        public static final int abcSelectDialogMaterial = R.layout.abc_select_dialog_material;
        @IdRes
        public static final int retailHealthItemPosterFooter = R.layout.retail_health_item_poster_footer;
        @IdRes
        public static final int retailHealthItemPosterHeader = R.layout.retail_health_item_poster_header;
        @IdRes
        public static final int retailHealthItemPosterListCardNew = R.layout.retail_health_item_poster_list_card_new;
        @IdRes
        public static final int retailHealthItemShopDecorationEntry = R.layout.retail_health_item_shop_decoration_entry;
        @IdRes
        public static final int retailHealthLayoutItemGoodsSelect = R.layout.retail_health_layout_item_goods_select;
        @IdRes
        public static final int retailHealthLayoutItemSelectedGoods = R.layout.retail_health_layout_item_selected_goods;
        @IdRes
        public static final int retailHealthLayoutItemSortGoods = R.layout.retail_health_layout_item_sort_goods;
        @IdRes
        public static final int retailHealthLayoutPosterChoicePicture = R.layout.retail_health_layout_poster_choice_picture;
        @IdRes
        public static final int retailHealthMainPopupWeekSelect = R.layout.retail_health_main_popup_week_select;
        @IdRes
        public static final int retailHealthOrderBasicItemNew = R.layout.retail_health_order_basic_item_new;
        @IdRes
        public static final int retailHealthOrderCardItemFooterNormal = R.layout.retail_health_order_card_item_footer_normal;
        @IdRes
        public static final int retailHealthOrderRefundInfoNew = R.layout.retail_health_order_refund_info_new;
        @IdRes
        public static final int retailHealthOrderTitleItemNew = R.layout.retail_health_order_title_item_new;
        @IdRes
        public static final int retailHealthPickerDateSelect = R.layout.retail_health_picker_date_select;
        @IdRes
        public static final int retailHealthPickerDayTime = R.layout.retail_health_picker_day_time;
        @IdRes
        public static final int retailHealthPictureAdapterSelect = R.layout.retail_health_picture_adapter_select;
        @IdRes
        public static final int retailHealthPosterAddImageDialog = R.layout.retail_health_poster_add_image_dialog;
        @IdRes
        public static final int retailHealthPosterDetailProductItem = R.layout.retail_health_poster_detail_product_item;
        @IdRes
        public static final int retailHealthSelectThemeView = R.layout.retail_health_select_theme_view;
        @IdRes
        public static final int retailHealthShopEmptyCategoryView = R.layout.retail_health_shop_empty_category_view;
        @IdRes
        public static final int retailHealthShoplayoutTreerecyclerItem = R.layout.retail_health_shoplayout_treerecycler_item;
        @IdRes
        public static final int retailHealthSortGoodsDialog = R.layout.retail_health_sort_goods_dialog;

        @IdRes
        public static final int retailHomePoiAd = R.layout.retail_home_poi_ad;

        @IdRes
        public static final int retailIconTitleDescCheckbox = R.layout.retail_icon_title_desc_checkbox;
        @IdRes
        public static final int retailIconTitleDescSwitch = R.layout.retail_icon_title_desc_switch;
        

        @IdRes
        public static final int retailImAdapterEditQuickReply = R.layout.retail_im_adapter_edit_quick_reply;
        /**
         * From here on, the retail_health_ activity and fragment entries mirror retail_ entries
         * earlier in the class. Examples are picture, picture choice, picture search, poster list
         * and select theme. A caller gets the health variant only by naming the Health field
         * explicitly.
         */
        @IdRes
        public static final int retailHealthActivityAddPosterPreview = R.layout.retail_health_activity_add_poster_preview;
        @IdRes
        public static final int retailHealthActivityBossSelectGoods = R.layout.retail_health_activity_boss_select_goods;
        @IdRes
        public static final int retailHealthActivityPictureSearch = R.layout.retail_health_activity_picture_search;
        @IdRes
        public static final int retailHealthActivityPosterDetail = R.layout.retail_health_activity_poster_detail;
        @IdRes
        public static final int retailHealthActivityPosterList = R.layout.retail_health_activity_poster_list;
        @IdRes
        public static final int retailHealthActivityShopClipSignboard = R.layout.retail_health_activity_shop_clip_signboard;
        @IdRes
        public static final int retailHealthActivityShopDecorationEntry = R.layout.retail_health_activity_shop_decoration_entry;
        @IdRes
        public static final int retailHealthActivityShopPosterGuide = R.layout.retail_health_activity_shop_poster_guide;
        @IdRes
        public static final int retailHealthActivityShopShow = R.layout.retail_health_activity_shop_show;
        @IdRes
        public static final int retailHealthActivityShopSignList = R.layout.retail_health_activity_shop_sign_list;
        @IdRes
        public static final int retailHealthFragmentEditTitle = R.layout.retail_health_fragment_edit_title;
        @IdRes
        public static final int retailHealthFragmentPicture = R.layout.retail_health_fragment_picture;
        @IdRes
        public static final int retailHealthFragmentPictureChoice = R.layout.retail_health_fragment_picture_choice;
        @IdRes
        public static final int retailHealthFragmentPictureSearch = R.layout.retail_health_fragment_picture_search;
        /**
         * The time-period layout has a separate Item layout for its rows, and so does the
         * non-health copy. Both files of a pair are needed if the list and its rows are inflated
         * separately.
         */
        @IdRes
        public static final int retailHealthFragmentPosterEffectiveTimePeriod = R.layout.retail_health_fragment_poster_effective_time_period;
        @IdRes
        public static final int retailHealthFragmentPosterEffectiveTimePeriodItem = R.layout.retail_health_fragment_poster_effective_time_period_item;
        @IdRes
        public static final int retailHealthFragmentPosterList = R.layout.retail_health_fragment_poster_list;
        @IdRes
        public static final int retailHealthFragmentSelectTheme = R.layout.retail_health_fragment_select_theme;
        @IdRes
        public static final int retailHealthFragmentSelectThemeAlbum = R.layout.retail_health_fragment_select_theme_album;
        @IdRes
        public static final int retailHealthFragmentSelectThemeOnline = R.layout.retail_health_fragment_select_theme_online;
        @IdRes
        public static final int retailHealthFragmentShopsignlistItem = R.layout.retail_health_fragment_shopsignlist_item;
        @IdRes
        public static final int retailHealthFramelayout = R.layout.retail_health_framelayout;
        @IdRes
        public static final int retailHealthIconTitleDescCheckbox = R.layout.retail_health_icon_title_desc_checkbox;
        @IdRes
        public static final int retailHealthIconTitleDescSwitch = R.layout.retail_health_icon_title_desc_switch;
        @IdRes
        public static final int retailHealthItemEditPosterTitle = R.layout.retail_health_item_edit_poster_title;
        @IdRes
        public static final int retailHealthItemPageTabPictureTheme = R.layout.retail_health_item_page_tab_picture_theme;

        @IdRes
        public static final int abcTooltip = R.layout.abc_tooltip;
        

        /**
         * The IM group-space entries split one screen into divider, empty, file item, file title
         * and notice layouts. Removing one leaves the rest valid here but breaks any adapter that
         * inflates it.
         */
        @IdRes
        public static final int retailImGroupSpaceDividerLayout = R.layout.retail_im_group_space_divider_layout;
        @IdRes
        public static final int retailImGroupSpaceFileEmptyLayout = R.layout.retail_im_group_space_file_empty_layout;
        @IdRes
        public static final int retailImGroupSpaceFileItemLayout = R.layout.retail_im_group_space_file_item_layout;
        @IdRes
        public static final int retailImGroupSpaceFileTitleLayout = R.layout.retail_im_group_space_file_title_layout;
        @IdRes
        public static final int retailImGroupSpaceLayout = R.layout.retail_im_group_space_layout;
        @IdRes
        public static final int retailImGroupSpaceNoticeLayout = R.layout.retail_im_group_space_notice_layout;
        @IdRes
        public static final int retailImLeaveGroupDialogLayout = R.layout.retail_im_leave_group_dialog_layout;
        @IdRes
        public static final int retailImNestSetting = R.layout.retail_im_nest_setting;
        @IdRes
        public static final int retailImNewMsgDialogLayout = R.layout.retail_im_new_msg_dialog_layout;
        @IdRes
        public static final int retailImNewQuickReplyGroupItem = R.layout.retail_im_new_quick_reply_group_item;
        @IdRes
        public static final int retailImNewQuickReplyMsgItem = R.layout.retail_im_new_quick_reply_msg_item;
        @IdRes
        public static final int retailImNewQuickReplyPluginLayout = R.layout.retail_im_new_quick_reply_plugin_layout;
        @IdRes
        public static final int retailImPicturePreviewItem = R.layout.retail_im_picture_preview_item;
        @IdRes
        public static final int retailImPlatformMsgItemImageLayout = R.layout.retail_im_platform_msg_item_image_layout;
        @IdRes
        public static final int retailImPlatformSessionItemLayout = R.layout.retail_im_platform_session_item_layout;
        @IdRes
        public static final int retailImPlatformSessionLayout = R.layout.retail_im_platform_session_layout;
        @IdRes
        public static final int retailImPlatformSettingLayout = R.layout.retail_im_platform_setting_layout;
        /**
         * The retail_im_pub_ entries and the retail_im_anonymous_ entries further down both
         * include a panel layout and a chat-top-tips layout. Each is its own file, so the two chat
         * variants can change independently.
         */
        @IdRes
        public static final int retailImPubExtraPluginLayout = R.layout.retail_im_pub_extra_plugin_layout;
        @IdRes
        public static final int retailImPubPanelLayout = R.layout.retail_im_pub_panel_layout;
        @IdRes
        public static final int retailImPubTitleBarLayout = R.layout.retail_im_pub_title_bar_layout;
        /**
         * Three title-bar-middle entries exist: Middle, MiddleView, and a right-side pair below.
         * Each names a separate layout, and the similar names do not make them interchangeable.
         */
        @IdRes
        public static final int retailImPubTitleBarMiddle = R.layout.retail_im_pub_title_bar_middle;
        @IdRes
        public static final int retailImPubTitleBarMiddleView = R.layout.retail_im_pub_title_bar_middle_view;
        @IdRes
        public static final int retailImPubTitleBarRightLayout = R.layout.retail_im_pub_title_bar_right_layout;
        @IdRes
        public static final int retailImPubTitleBarRightView = R.layout.retail_im_pub_title_bar_right_view;
        @IdRes
        public static final int retailImPubViewChatTopTips = R.layout.retail_im_pub_view_chat_top_tips;
        @IdRes
        public static final int retailImQuickReplyEmptyRetryView = R.layout.retail_im_quick_reply_empty_retry_view;

        /**
         * The quick-reply footer sits apart from the other quick-reply layouts, which come
         * earlier. Position in this class carries no meaning for how the ids are used.
         */
        @IdRes
        public static final int retailImAdapterQuickReplyFooter = R.layout.retail_im_adapter_quick_reply_footer;

        @IdRes
        public static final int retailImAnonymousPanelLayout = R.layout.retail_im_anonymous_panel_layout;
        @IdRes
        public static final int retailImAnonymousViewChatTopTips = R.layout.retail_im_anonymous_view_chat_top_tips;

        @IdRes
        public static final int retailImBdSendLayout = R.layout.retail_im_bd_send_layout;

        @IdRes
        public static final int retailImBusinessCallPhoneDialogLayout = R.layout.retail_im_business_call_phone_dialog_layout;
        @IdRes
        public static final int retailImBusinessDialogLayout = R.layout.retail_im_business_dialog_layout;
        @IdRes
        public static final int retailImChatHeader = R.layout.retail_im_chat_header;
        /**
         * The coupon entries cover input, card dialog, confirm dialog, and list empty, end and
         * item states. A list adapter that shows an empty or end row needs the matching layout id.
         */
        @IdRes
        public static final int retailImCouponAddInputLayout = R.layout.retail_im_coupon_add_input_layout;
        @IdRes
        public static final int retailImCouponCardDialogLayout = R.layout.retail_im_coupon_card_dialog_layout;
        @IdRes
        public static final int retailImCouponConfirmDialogLayout = R.layout.retail_im_coupon_confirm_dialog_layout;
        @IdRes
        public static final int retailImCouponListEmptyLayout = R.layout.retail_im_coupon_list_empty_layout;
        @IdRes
        public static final int retailImCouponListEndLayout = R.layout.retail_im_coupon_list_end_layout;
        @IdRes
        public static final int retailImCouponListItemLayout = R.layout.retail_im_coupon_list_item_layout;
    }
}
