package com.sankuai.meituan.retail.common;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds resource id constants in two nested groups. Drawable ids are written as int literals,
 * while layout ids are read from the generated R class. Only the nested classes hold members, so
 * callers use them as ResourceIds.DrawableIds.x or ResourceIds.LayoutIds.y.
 */
public final class ResourceIds {

    /**
     * Every value here is an int literal, not a reference to R. Android assigns resource ids at
     * build time, so these numbers do not follow a later change in the generated table. Each
     * constant name repeats its own value. If a value changes, the name must change with it, or
     * the name will point at the wrong number.
     */
    public static final class DrawableIds {
        /**
         * This is the only constant in the group that uses the drawable prefix instead of
         * drawableRes. Any code that reads these fields by name must handle both spellings.
         */
        @DrawableRes
        public static final int drawable2131296263 = 2131296263;
        /**
         * These are static final fields with literal values, so javac copies each value into every
         * class that reads it. After a value is edited here, those classes must be recompiled to
         * see it. For the same reason, these fields can be used as switch case labels and as
         * annotation arguments.
         */
        @DrawableRes
        public static final int drawableRes2131296283 = 2131296283;
        /**
         * This run goes from 2131297687 to 2131297712 with no gaps, which is 2131297712 -
         * 2131297687 + 1 = 26 constants. Code that steps through the range by arithmetic would
         * depend on that contiguity. Contiguity alone, though, does not say which drawable each
         * number stands for.
         */
        @DrawableRes
        public static final int drawableRes2131297687 = 2131297687;
        @DrawableRes
        public static final int drawableRes2131297688 = 2131297688;
        @DrawableRes
        public static final int drawableRes2131297689 = 2131297689;
        @DrawableRes
        public static final int drawableRes2131297690 = 2131297690;
        @DrawableRes
        public static final int drawableRes2131297691 = 2131297691;
        @DrawableRes
        public static final int drawableRes2131297692 = 2131297692;
        @DrawableRes
        public static final int drawableRes2131297693 = 2131297693;
        @DrawableRes
        public static final int drawableRes2131297694 = 2131297694;
        @DrawableRes
        public static final int drawableRes2131297695 = 2131297695;
        @DrawableRes
        public static final int drawableRes2131297696 = 2131297696;
        @DrawableRes
        public static final int drawableRes2131297697 = 2131297697;
        @DrawableRes
        public static final int drawableRes2131297698 = 2131297698;
        @DrawableRes
        public static final int drawableRes2131297699 = 2131297699;
        @DrawableRes
        public static final int drawableRes2131297700 = 2131297700;
        @DrawableRes
        public static final int drawableRes2131297701 = 2131297701;
        @DrawableRes
        public static final int drawableRes2131297702 = 2131297702;
        @DrawableRes
        public static final int drawableRes2131297703 = 2131297703;
        @DrawableRes
        public static final int drawableRes2131297704 = 2131297704;
        @DrawableRes
        public static final int drawableRes2131297705 = 2131297705;
        @DrawableRes
        public static final int drawableRes2131297706 = 2131297706;
        @DrawableRes
        public static final int drawableRes2131297707 = 2131297707;
        @DrawableRes
        public static final int drawableRes2131297708 = 2131297708;
        @DrawableRes
        public static final int drawableRes2131297709 = 2131297709;
        @DrawableRes
        public static final int drawableRes2131297710 = 2131297710;
        @DrawableRes
        public static final int drawableRes2131297711 = 2131297711;
        @DrawableRes
        public static final int drawableRes2131297712 = 2131297712;
        /**
         * The sequence drops back here to a lower value, so the list is not in numeric order.
         * Declaration order has no effect on the values, so entries can be moved around freely.
         * This run also holds 26 values, from 2131297661 through 2131297686.
         */
        @DrawableRes
        public static final int drawableRes2131297661 = 2131297661;
        @DrawableRes
        public static final int drawableRes2131297662 = 2131297662;
        @DrawableRes
        public static final int drawableRes2131297663 = 2131297663;
        @DrawableRes
        public static final int drawableRes2131297664 = 2131297664;
        @DrawableRes
        public static final int drawableRes2131297665 = 2131297665;
        @DrawableRes
        public static final int drawableRes2131297666 = 2131297666;
        @DrawableRes
        public static final int drawableRes2131297667 = 2131297667;
        @DrawableRes
        public static final int drawableRes2131297668 = 2131297668;
        @DrawableRes
        public static final int drawableRes2131297669 = 2131297669;
        @DrawableRes
        public static final int drawableRes2131297670 = 2131297670;
        @DrawableRes
        public static final int drawableRes2131297671 = 2131297671;
        @DrawableRes
        public static final int drawableRes2131297672 = 2131297672;
        @DrawableRes
        public static final int drawableRes2131297673 = 2131297673;
        @DrawableRes
        public static final int drawableRes2131297674 = 2131297674;
        @DrawableRes
        public static final int drawableRes2131297675 = 2131297675;
        @DrawableRes
        public static final int drawableRes2131297676 = 2131297676;
        @DrawableRes
        public static final int drawableRes2131297677 = 2131297677;
        @DrawableRes
        public static final int drawableRes2131297678 = 2131297678;
        @DrawableRes
        public static final int drawableRes2131297679 = 2131297679;
        @DrawableRes
        public static final int drawableRes2131297680 = 2131297680;
        @DrawableRes
        public static final int drawableRes2131297681 = 2131297681;
        @DrawableRes
        public static final int drawableRes2131297682 = 2131297682;
        @DrawableRes
        public static final int drawableRes2131297683 = 2131297683;
        @DrawableRes
        public static final int drawableRes2131297684 = 2131297684;
        @DrawableRes
        public static final int drawableRes2131297685 = 2131297685;
        @DrawableRes
        public static final int drawableRes2131297686 = 2131297686;
        /**
         * This value stands on its own, between two runs. It is next in number only to
         * drawableRes2131296283 near the top of the class.
         */
        @DrawableRes
        public static final int drawableRes2131296284 = 2131296284;
        /**
         * This is the last contiguous run: 2131297739 through 2131297764, which again makes 26
         * constants. No value in this class appears twice. The compiler would still accept a
         * duplicate, so adding an entry requires checking for one by hand.
         */
        @DrawableRes
        public static final int drawableRes2131297739 = 2131297739;
        @DrawableRes
        public static final int drawableRes2131297740 = 2131297740;
        @DrawableRes
        public static final int drawableRes2131297741 = 2131297741;
        @DrawableRes
        public static final int drawableRes2131297742 = 2131297742;
        @DrawableRes
        public static final int drawableRes2131297743 = 2131297743;
        @DrawableRes
        public static final int drawableRes2131297744 = 2131297744;
        @DrawableRes
        public static final int drawableRes2131297745 = 2131297745;
        @DrawableRes
        public static final int drawableRes2131297746 = 2131297746;
        @DrawableRes
        public static final int drawableRes2131297747 = 2131297747;
        @DrawableRes
        public static final int drawableRes2131297748 = 2131297748;
        @DrawableRes
        public static final int drawableRes2131297749 = 2131297749;
        @DrawableRes
        public static final int drawableRes2131297750 = 2131297750;
        @DrawableRes
        public static final int drawableRes2131297751 = 2131297751;
        @DrawableRes
        public static final int drawableRes2131297752 = 2131297752;
        @DrawableRes
        public static final int drawableRes2131297753 = 2131297753;
        @DrawableRes
        public static final int drawableRes2131297754 = 2131297754;
        @DrawableRes
        public static final int drawableRes2131297755 = 2131297755;
        @DrawableRes
        public static final int drawableRes2131297756 = 2131297756;
        @DrawableRes
        public static final int drawableRes2131297757 = 2131297757;
        @DrawableRes
        public static final int drawableRes2131297758 = 2131297758;
        @DrawableRes
        public static final int drawableRes2131297759 = 2131297759;
        @DrawableRes
        public static final int drawableRes2131297760 = 2131297760;
        @DrawableRes
        public static final int drawableRes2131297761 = 2131297761;
        @DrawableRes
        public static final int drawableRes2131297762 = 2131297762;
        @DrawableRes
        public static final int drawableRes2131297763 = 2131297763;
        @DrawableRes
        public static final int drawableRes2131297764 = 2131297764;
    }

    /**
     * These values come from the generated R.layout fields, so they track whatever ids the build
     * assigns. Renaming or deleting a layout file makes the matching line fail to compile, instead
     * of leaving a stale number behind. Whether javac inlines these values into callers depends on
     * whether the R fields are themselves constant.
     */
    public static final class LayoutIds {
        /**
         * The field names are camel-case forms of the layout file names. For example,
         * abc_action_menu_item_layout becomes abcActionMenuItemLayout. A new entry should keep
         * that mapping so the field can be found by searching for the file name.
         */
        @IdRes
        public static final int abcActionMenuItemLayout = R.layout.abc_action_menu_item_layout;
        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = R.layout.abc_alert_dialog_button_bar_material;
        @IdRes
        public static final int retailEditLogistics = R.layout.retail_edit_logistics;
        @IdRes
        public static final int retailEditLogisticsScopeItem = R.layout.retail_edit_logistics_scope_item;
        @IdRes
        public static final int retailEditLogisticsScopeItemAudit = R.layout.retail_edit_logistics_scope_item_audit;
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
        @IdRes
        public static final int retailFragmentCategoryManagerRightEntrance = R.layout.retail_fragment_category_manager_right_entrance;
        @IdRes
        public static final int retailFragmentEditTitle = R.layout.retail_fragment_edit_title;
        @IdRes
        public static final int retailFragmentGoodsSelector = R.layout.retail_fragment_goods_selector;
        @IdRes
        public static final int retailFragmentHealthBlank = R.layout.retail_fragment_health_blank;
        /**
         * Entries are not sorted by name; this abc_ layout sits between retail_ layouts. As with
         * the drawables, order does not change any value.
         */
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
         * The retailHealthActivity entries come after the retailHealthItem and retailHealthLayout
         * entries rather than in alphabetical order. Search by name instead of relying on
         * position.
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
        /**
         * This is another abc_ entry placed in the middle of the retail_ layouts. It is read from
         * R.layout like the others, so its value does not depend on where it is placed.
         */
        @IdRes
        public static final int abcTooltip = R.layout.abc_tooltip;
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
        @IdRes
        public static final int retailImPubExtraPluginLayout = R.layout.retail_im_pub_extra_plugin_layout;
        @IdRes
        public static final int retailImPubPanelLayout = R.layout.retail_im_pub_panel_layout;
        @IdRes
        public static final int retailImPubTitleBarLayout = R.layout.retail_im_pub_title_bar_layout;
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
         * The retailIm entries are split into two blocks. This second block begins again
         * alphabetically from "Adapter" after the first block ended at "QuickReply". Check both
         * blocks before adding an entry to avoid declaring the same field name twice, which javac
         * rejects.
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
        @IdRes
        public static final int retailImCouponListLayout = R.layout.retail_im_coupon_list_layout;
        @IdRes
        public static final int retailImCouponNumInputLayout = R.layout.retail_im_coupon_num_input_layout;
        @IdRes
        public static final int retailImDialogAddQuickMsg = R.layout.retail_im_dialog_add_quick_msg;
        @IdRes
        public static final int retailImFansGroupLayout = R.layout.retail_im_fans_group_layout;
        @IdRes
        public static final int retailImFansGroupPanelLayout = R.layout.retail_im_fans_group_panel_layout;
        @IdRes
        public static final int retailImFoodSelectItemLayout = R.layout.retail_im_food_select_item_layout;
        @IdRes
        public static final int retailImFoodSelectLayout = R.layout.retail_im_food_select_layout;
        @IdRes
        public static final int retailImFoodSelectTitleLayout = R.layout.retail_im_food_select_title_layout;
        @IdRes
        public static final int retailImGroupBannerAdapterLayout = R.layout.retail_im_group_banner_adapter_layout;
        @IdRes
        public static final int retailImGroupFilePreviewLayout = R.layout.retail_im_group_file_preview_layout;
        @IdRes
        public static final int retailImGroupManageItemLayout = R.layout.retail_im_group_manage_item_layout;
        @IdRes
        public static final int retailImGroupPanelLayout = R.layout.retail_im_group_panel_layout;
        @IdRes
        public static final int retailImGroupRegularMessageGuide = R.layout.retail_im_group_regular_message_guide;
    }

}
