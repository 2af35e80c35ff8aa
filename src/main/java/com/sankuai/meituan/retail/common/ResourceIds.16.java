package com.sankuai.meituan.retail.common;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 主要管理 R 资源 id
 */
public final class ResourceIds {

    ///region R.layout

    public static final class LayoutIds {
        /**
         * Each constant takes its value from the generated R.layout class, so the number is
         * assigned by the resource build and can change when resources are added or removed.
         * Compare it only with R values from the same build, and never store it across installs.
         * The name is the layout file name in upper snake case, and that layout must exist or this
         * file fails to compile. Entry order carries no meaning, so new constants can go anywhere.
         */
        @IdRes
        public static final int ABC_ALERT_DIALOG_BUTTON_BAR_MATERIAL = R.layout.abc_alert_dialog_button_bar_material;
        /**
         * This layout does not use the retail_ prefix most entries share. Layouts merged in from
         * libraries sit in the same R.layout as the app's own, so this entry compiles only while
         * some dependency still provides the layout.
         */
        @IdRes
        public static final int ACT_REJECT_REASON = R.layout.act_reject_reason;
        @IdRes
        public static final int ACT_SETTING_GUIDES = R.layout.act_setting_guides;
        @IdRes
        public static final int ACTION_BAR_FEEDBACK_VIEW = R.layout.action_bar_feedback_view;
        @IdRes
        public static final int RETAIL_IM_TEXT_SMART_REPLY_MSG = R.layout.retail_im_text_smart_reply_msg;
        @IdRes
        public static final int RETAIL_IM_VIDEO_GUIDE = R.layout.retail_im_video_guide;
        @IdRes
        public static final int RETAIL_IMAGE_SOURCE_SELECT_DIALOG = R.layout.retail_image_source_select_dialog;
        @IdRes
        public static final int RETAIL_INCLUDE_VIDEO_CORNER = R.layout.retail_include_video_corner;
        @IdRes
        public static final int RETAIL_INFO_IMPROVE_BASE_PRODUCT_ITEM = R.layout.retail_info_improve_base_product_item;
        @IdRes
        public static final int RETAIL_INFO_IMPROVE_ITEM = R.layout.retail_info_improve_item;
        @IdRes
        public static final int RETAIL_INFO_MONITOR = R.layout.retail_info_monitor;
        @IdRes
        public static final int RETAIL_INFO_MONITOR_EMPTY = R.layout.retail_info_monitor_empty;
        @IdRes
        public static final int RETAIL_INFO_MONITOR_HEAD = R.layout.retail_info_monitor_head;
        @IdRes
        public static final int RETAIL_INFO_MONITOR_ITEM = R.layout.retail_info_monitor_item;
        @IdRes
        public static final int RETAIL_INFO_MONITOR_TITLE = R.layout.retail_info_monitor_title;
        @IdRes
        public static final int RETAIL_INFO_NO_PICTURE_HEAD = R.layout.retail_info_no_picture_head;
        @IdRes
        public static final int RETAIL_INFO_PRICE_ERROR_HEAD = R.layout.retail_info_price_error_head;
        @IdRes
        public static final int RETAIL_ITEM_ANALYSE_PICTURE = R.layout.retail_item_analyse_picture;
        @IdRes
        public static final int RETAIL_ITEM_AUTO_DELIVERY = R.layout.retail_item_auto_delivery;
        @IdRes
        public static final int RETAIL_ITEM_BACKUP_PHONE = R.layout.retail_item_backup_phone;
        @IdRes
        public static final int RETAIL_ITEM_BAD = R.layout.retail_item_bad;
        @IdRes
        public static final int RETAIL_ITEM_BASE_FOOD = R.layout.retail_item_base_food;
        @IdRes
        public static final int RETAIL_ITEM_BASE_RETAIL_PRODUCT = R.layout.retail_item_base_retail_product;
        @IdRes
        public static final int RETAIL_ITEM_CATEGORY = R.layout.retail_item_category;
        @IdRes
        public static final int RETAIL_ITEM_CATEGORY_MANAGE = R.layout.retail_item_category_manage;
        @IdRes
        public static final int RETAIL_ITEM_CATEGORY_SORT_NORMAL = R.layout.retail_item_category_sort_normal;
        @IdRes
        public static final int RETAIL_ITEM_EDIT_POSTER_TITLE = R.layout.retail_item_edit_poster_title;
        @IdRes
        public static final int RETAIL_ITEM_EXCEED_MAX_FIRST_CATEGORY_TOP_TIP = R.layout.retail_item_exceed_max_first_category_top_tip;
        @IdRes
        public static final int RETAIL_ITEM_EXFOOD_CATEGORY = R.layout.retail_item_exfood_category;
        @IdRes
        public static final int RETAIL_ITEM_EXFOOD_CATEGORY_EDIT = R.layout.retail_item_exfood_category_edit;
        @IdRes
        public static final int RETAIL_IM_QUICK_REPLY_EMPTY_VIEW = R.layout.retail_im_quick_reply_empty_view;
        @IdRes
        public static final int RETAIL_IM_QUICK_REPLY_MODIFY_LAYOUT = R.layout.retail_im_quick_reply_modify_layout;
        @IdRes
        public static final int RETAIL_IM_QUICK_REPLY_PLUGIN_LAYOUT = R.layout.retail_im_quick_reply_plugin_layout;
        @IdRes
        public static final int RETAIL_IM_REMINDER_SESSION_LIST_LAYOUT = R.layout.retail_im_reminder_session_list_layout;
        @IdRes
        public static final int RETAIL_IM_REPORT_OPTION_LAYOUT = R.layout.retail_im_report_option_layout;
        @IdRes
        public static final int RETAIL_IM_SECURITY_TIP = R.layout.retail_im_security_tip;
        @IdRes
        public static final int RETAIL_IM_SEND_PANEL_BADGE_CONTAINER = R.layout.retail_im_send_panel_badge_container;
        /**
         * This entry and the other _DEBUG layouts below are plain compile-time references. Each
         * layout must be present in every build variant that compiles this class, not only in
         * debug builds.
         */
        @IdRes
        public static final int RETAIL_IM_SESSION_FRAGMENT_DEBUG = R.layout.retail_im_session_fragment_debug;
        @IdRes
        public static final int RETAIL_IM_SESSION_FRAGMENT_LAYOUT = R.layout.retail_im_session_fragment_layout;
        @IdRes
        public static final int RETAIL_IM_SESSION_LIST_LAYOUT = R.layout.retail_im_session_list_layout;
        /**
         * The plain bottom view and the REAL_VIEW variant are two separate layout files with
         * different ids. A check against one never matches the other.
         */
        @IdRes
        public static final int RETAIL_IM_SESSION_MESSAGE_BOTTOM_DEBUG = R.layout.retail_im_session_message_bottom_debug;
        @IdRes
        public static final int RETAIL_IM_SESSION_MESSAGE_BOTTOM_REAL_VIEW_DEBUG = R.layout.retail_im_session_message_bottom_real_view_debug;
        @IdRes
        public static final int RETAIL_IM_SESSION_MESSAGE_DIALOG_DEBUG = R.layout.retail_im_session_message_dialog_debug;
        @IdRes
        public static final int RETAIL_IM_SETTING = R.layout.retail_im_setting;
        @IdRes
        public static final int RETAIL_IM_SMART_REPLY_CONTENT_VIEW = R.layout.retail_im_smart_reply_content_view;
        @IdRes
        public static final int RETAIL_IM_SMART_REPLY_FIRST_GUIDE = R.layout.retail_im_smart_reply_first_guide;
        @IdRes
        public static final int RETAIL_IM_SMART_REPLY_FLOAT_VIEW = R.layout.retail_im_smart_reply_float_view;
        @IdRes
        public static final int RETAIL_IM_SMART_REPLY_ITEM_LAYOUT = R.layout.retail_im_smart_reply_item_layout;
        @IdRes
        public static final int RETAIL_IM_SMART_REPLY_LAYOUT = R.layout.retail_im_smart_reply_layout;
        @IdRes
        public static final int RETAIL_IM_SMART_REPLY_LOADING = R.layout.retail_im_smart_reply_loading;
        @IdRes
        public static final int RETAIL_IM_SMART_REPLY_POPWINDOW = R.layout.retail_im_smart_reply_popwindow;
        @IdRes
        public static final int RETAIL_IM_SMART_REPLY_SECOND_GUIDE = R.layout.retail_im_smart_reply_second_guide;
        @IdRes
        public static final int RETAIL_IM_SMART_REPLY_SESSION_LIST_LAYOUT = R.layout.retail_im_smart_reply_session_list_layout;
        @IdRes
        public static final int RETAIL_IM_SMART_REPLY_TEXT_ITEM = R.layout.retail_im_smart_reply_text_item;
        @IdRes
        public static final int RETAIL_IM_STRONG_REMINDER_FOOTER = R.layout.retail_im_strong_reminder_footer;
        @IdRes
        public static final int RETAIL_IM_STRONG_REMINDER_LIST_ITEM = R.layout.retail_im_strong_reminder_list_item;
        @IdRes
        public static final int RETAIL_ITEM_RETAIL_PRODUCT = R.layout.retail_item_retail_product;
        @IdRes
        public static final int RETAIL_ITEM_RETURN_WAREHOUSE = R.layout.retail_item_return_warehouse;
        @IdRes
        public static final int RETAIL_ITEM_SCAN_MULTI_SKU = R.layout.retail_item_scan_multi_sku;
        @IdRes
        public static final int RETAIL_ITEM_SCAN_MULTI_SKU_FOOTER = R.layout.retail_item_scan_multi_sku_footer;
        @IdRes
        public static final int RETAIL_ITEM_SEARCH_CATEGORY = R.layout.retail_item_search_category;
        @IdRes
        public static final int RETAIL_ITEM_SHOP_DECORATION_ENTRY = R.layout.retail_item_shop_decoration_entry;
        @IdRes
        public static final int RETAIL_ITEM_SORT_FOOD_CATEGORY_HEADER = R.layout.retail_item_sort_food_category_header;
        /**
         * A test layout referenced here is resolved like any other entry. Deleting the layout file
         * breaks compilation of this class even if nothing else inflates it.
         */
        @IdRes
        public static final int RETAIL_ITEM_TEST = R.layout.retail_item_test;
        @IdRes
        public static final int RETAIL_ITEM_TEXT = R.layout.retail_item_text;
        @IdRes
        public static final int RETAIL_ITEM_TOP_TIP = R.layout.retail_item_top_tip;
        @IdRes
        public static final int RETAIL_ITEM_VIDEO_LIST = R.layout.retail_item_video_list;
        @IdRes
        public static final int RETAIL_LAYOUT_ACTION_BAR_DARK = R.layout.retail_layout_action_bar_dark;
        @IdRes
        public static final int RETAIL_LAYOUT_ACTIVITY_BOTTOM_HELPER = R.layout.retail_layout_activity_bottom_helper;
        @IdRes
        public static final int RETAIL_LAYOUT_ACTIVITY_HELPER = R.layout.retail_layout_activity_helper;
        @IdRes
        public static final int RETAIL_LAYOUT_ADDFOOD_POPUP = R.layout.retail_layout_addfood_popup;
        @IdRes
        public static final int RETAIL_LAYOUT_BRAND_IMAGE_ITEM = R.layout.retail_layout_brand_image_item;
        @IdRes
        public static final int RETAIL_LAYOUT_COMMODITY_CATEGORY_LINKAGE_ITEM = R.layout.retail_layout_commodity_category_linkage_item;
        @IdRes
        public static final int RETAIL_LAYOUT_COMPLETE_CUBE = R.layout.retail_layout_complete_cube;
        @IdRes
        public static final int RETAIL_LAYOUT_COMPLETE_DIALOG = R.layout.retail_layout_complete_dialog;
        @IdRes
        public static final int RETAIL_LAYOUT_COMPLETE_INFO = R.layout.retail_layout_complete_info;
        @IdRes
        public static final int RETAIL_LAYOUT_COMPLETE_INFO_ACTIVITY = R.layout.retail_layout_complete_info_activity;
        /**
         * COMPLETE_ITEM, COMPLETE_ITEM_NEW and COMPLETE_ITEM_MULTI_SPEC_DETAIL each point to their
         * own layout. Switching callers from one to another changes which file is inflated.
         */
        @IdRes
        public static final int RETAIL_LAYOUT_COMPLETE_ITEM = R.layout.retail_layout_complete_item;
        @IdRes
        public static final int RETAIL_LAYOUT_COMPLETE_ITEM_MULTI_SPEC_DETAIL = R.layout.retail_layout_complete_item_multi_spec_detail;
        @IdRes
        public static final int RETAIL_LAYOUT_COMPLETE_ITEM_NEW = R.layout.retail_layout_complete_item_new;
        @IdRes
        public static final int RETAIL_LAYOUT_FIRST_CATEGORY_ITEM = R.layout.retail_layout_first_category_item;
        @IdRes
        public static final int RETAIL_LAYOUT_FOOD_EDIT_LIST_MORE_POPUP = R.layout.retail_layout_food_edit_list_more_popup;
        @IdRes
        public static final int RETAIL_ITEM_EXFOOD_DIALOG_CATEGORY = R.layout.retail_item_exfood_dialog_category;
        @IdRes
        public static final int RETAIL_ITEM_FOOD = R.layout.retail_item_food;
        @IdRes
        public static final int RETAIL_ITEM_FOOD_CATEGORY = R.layout.retail_item_food_category;
        @IdRes
        public static final int RETAIL_ITEM_FOOD_CATEGORY_SECOND = R.layout.retail_item_food_category_second;
        @IdRes
        public static final int RETAIL_ITEM_FOOD_EDIT = R.layout.retail_item_food_edit;
        @IdRes
        public static final int RETAIL_ITEM_FOOD_NAME = R.layout.retail_item_food_name;
        @IdRes
        public static final int RETAIL_ITEM_FOOD_RECYCLER_EDIT = R.layout.retail_item_food_recycler_edit;
        @IdRes
        public static final int RETAIL_ITEM_FOOD_SEARCH_RECORD = R.layout.retail_item_food_search_record;
        @IdRes
        public static final int RETAIL_ITEM_FOOTER_VIDEO_LIST = R.layout.retail_item_footer_video_list;
        @IdRes
        public static final int RETAIL_ITEM_IM_LIST = R.layout.retail_item_im_list;
        @IdRes
        public static final int RETAIL_ITEM_LEFT_TITLE = R.layout.retail_item_left_title;
        /**
         * The three TAB_GROUP colours and the two TAB_PICTURE themes are separate layouts, one id
         * each. Choosing a style means choosing the constant; no shared id covers them.
         */
        @IdRes
        public static final int RETAIL_ITEM_PAGE_TAB_GROUP_BLACK = R.layout.retail_item_page_tab_group_black;
        @IdRes
        public static final int RETAIL_ITEM_PAGE_TAB_GROUP_GREEN = R.layout.retail_item_page_tab_group_green;
        @IdRes
        public static final int RETAIL_ITEM_PAGE_TAB_GROUP_WHITE = R.layout.retail_item_page_tab_group_white;
        @IdRes
        public static final int RETAIL_ITEM_PAGE_TAB_PICTURE_THEME = R.layout.retail_item_page_tab_picture_theme;
        @IdRes
        public static final int RETAIL_ITEM_PAGE_TAB_PICTURE_WHITE = R.layout.retail_item_page_tab_picture_white;
        @IdRes
        public static final int RETAIL_ITEM_PAGETAB_ACTIONBAR_RECT = R.layout.retail_item_pagetab_actionbar_rect;
        @IdRes
        public static final int RETAIL_ITEM_PAGETAB_BOTTOM = R.layout.retail_item_pagetab_bottom;
        @IdRes
        public static final int RETAIL_ITEM_PAGETAB_HEADER = R.layout.retail_item_pagetab_header;
        @IdRes
        public static final int RETAIL_ITEM_PAGETAB_RECT = R.layout.retail_item_pagetab_rect;
        @IdRes
        public static final int RETAIL_ITEM_PAGETAB_TOP = R.layout.retail_item_pagetab_top;
        @IdRes
        public static final int RETAIL_ITEM_POSTER_FOOTER = R.layout.retail_item_poster_footer;
        @IdRes
        public static final int RETAIL_ITEM_POSTER_HEADER = R.layout.retail_item_poster_header;
        @IdRes
        public static final int RETAIL_ITEM_POSTER_LIST_CARD_NEW = R.layout.retail_item_poster_list_card_new;
        @IdRes
        public static final int RETAIL_ITEM_RETAIL_CATEGORY_SEARCH = R.layout.retail_item_retail_category_search;
        @IdRes
        public static final int RETAIL_ITEM_RETAIL_FOOD_SEARCH_RECORD = R.layout.retail_item_retail_food_search_record;
        @IdRes
        public static final int RETAIL_LAYOUT_TREERECYCLER_ITEM = R.layout.retail_layout_treerecycler_item;
        @IdRes
        public static final int RETAIL_LAYOUT_VIDEO_RELATE_FOOD_BOTTOM = R.layout.retail_layout_video_relate_food_bottom;
        @IdRes
        public static final int RETAIL_LAYOUT_WHITE_BG_IMAGE_TRANSFER = R.layout.retail_layout_white_bg_image_transfer;
        @IdRes
        public static final int RETAIL_LIST_ITEM_BASE_FOOD_RELATION_CATEGORY_TREE = R.layout.retail_list_item_base_food_relation_category_tree;
        @IdRes
        public static final int RETAIL_LIST_ITEM_BASE_GOOD_RELATION = R.layout.retail_list_item_base_good_relation;
        @IdRes
        public static final int RETAIL_LOAD_AGAIN_PAGE = R.layout.retail_load_again_page;
        @IdRes
        public static final int RETAIL_LOGISTICS_CONTROLLED_FRAGMENT_DIALOG = R.layout.retail_logistics_controlled_fragment_dialog;
        @IdRes
        public static final int RETAIL_LOGISTICS_DYNAMIC_PRICE = R.layout.retail_logistics_dynamic_price;
        @IdRes
        public static final int RETAIL_LOGISTICS_MANAGE = R.layout.retail_logistics_manage;
        @IdRes
        public static final int RETAIL_LOGISTICS_MEITUAN_SCOPE_ITEM_VIEW = R.layout.retail_logistics_meituan_scope_item_view;
        @IdRes
        public static final int RETAIL_LOGISTICS_PERIOD_EMPTY_VIEW = R.layout.retail_logistics_period_empty_view;
        @IdRes
        public static final int RETAIL_LOGISTICS_PERIOD_ITEM_VIEW = R.layout.retail_logistics_period_item_view;
        @IdRes
        public static final int RETAIL_LOGISTICS_PRICE_PROMOTE = R.layout.retail_logistics_price_promote;
        @IdRes
        public static final int RETAIL_LOGISTICS_SCOPE_CHANGE_REFUSE = R.layout.retail_logistics_scope_change_refuse;
        @IdRes
        public static final int RETAIL_MAGIC_CUBE_FIRST_GUIDE = R.layout.retail_magic_cube_first_guide;
        @IdRes
        public static final int RETAIL_MAGIC_CUBE_FRAGMENT = R.layout.retail_magic_cube_fragment;
        @IdRes
        public static final int RETAIL_MAIN_POPUP_WEEK_SELECT = R.layout.retail_main_popup_week_select;
        @IdRes
        public static final int RETAIL_MUL_PIC_ITEM = R.layout.retail_mul_pic_item;
        @IdRes
        public static final int RETAIL_MULTI_STATE_WITH_POPUP = R.layout.retail_multi_state_with_popup;
        @IdRes
        public static final int RETAIL_NETWORK_FAIL_CONTENT = R.layout.retail_network_fail_content;
        @IdRes
        public static final int RETAIL_OPEN_GATE_ACTIONBAR_CENTER_TITLE_VIEW = R.layout.retail_open_gate_actionbar_center_title_view;
        @IdRes
        public static final int RETAIL_OPEN_GATE_ACTIVITY_AUDITINFO = R.layout.retail_open_gate_activity_auditinfo;
        @IdRes
        public static final int RETAIL_OPEN_GATE_ACTIVITY_AUDITINFO_MINI = R.layout.retail_open_gate_activity_auditinfo_mini;
        @IdRes
        public static final int RETAIL_OPEN_GATE_AUDIT_STATUS = R.layout.retail_open_gate_audit_status;
        @IdRes
        public static final int RETAIL_OPEN_GATE_ITEM_AUDIT_BANNER = R.layout.retail_open_gate_item_audit_banner;
        @IdRes
        public static final int RETAIL_OPEN_GATE_VIEW_AUDIT_INFORMATION_LIST = R.layout.retail_open_gate_view_audit_information_list;
        @IdRes
        public static final int RETAIL_LAYOUT_FOOD_SELECT_WEEK = R.layout.retail_layout_food_select_week;
        @IdRes
        public static final int RETAIL_LAYOUT_FOODCATEGORY_POPUP = R.layout.retail_layout_foodcategory_popup;
        @IdRes
        public static final int RETAIL_LAYOUT_GOODS_ATTR_BASIC = R.layout.retail_layout_goods_attr_basic;
        @IdRes
        public static final int RETAIL_LAYOUT_ITEM_CATEGORY_SELECT = R.layout.retail_layout_item_category_select;
        @IdRes
        public static final int RETAIL_LAYOUT_ITEM_CATEGORY_SELECT_AND_TEMPLATE = R.layout.retail_layout_item_category_select_and_template;
        @IdRes
        public static final int RETAIL_LAYOUT_ITEM_GOODS_SELECT = R.layout.retail_layout_item_goods_select;
        @IdRes
        public static final int RETAIL_LAYOUT_ITEM_POP = R.layout.retail_layout_item_pop;
        @IdRes
        public static final int RETAIL_LAYOUT_ITEM_SELECTED_GOODS = R.layout.retail_layout_item_selected_goods;
        @IdRes
        public static final int RETAIL_LAYOUT_ITEM_SORT_GOODS = R.layout.retail_layout_item_sort_goods;
        @IdRes
        public static final int RETAIL_LAYOUT_ITEM_TAB = R.layout.retail_layout_item_tab;
    }

    ///endregion

    ///region R.menu

    public static final class MenuIds {
        /**
         * Only MenuIds carries this Robust hook field; LayoutIds has none. It is public, static
         * and non-final, so it can be assigned at runtime, and it starts as null. Nothing in this
         * class reads it, and the menu constants below are plain initialised ints that never
         * consult it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Menu ids come from R.menu and follow the same rules as the layout ids. The numbers are
         * build-assigned, the names mirror the menu file, and removing or renaming that file is a
         * compile error here.
         */
        @IntegerRes
        public static final int ADD_POSTER_ALBUM_SELECT_MENU = R.menu.add_poster_album_select_menu;
        @IntegerRes
        public static final int CANCEL_LOGISTICS_REASON = R.menu.cancel_logistics_reason;
        @IntegerRes
        public static final int CLIP_SIGN_BOARD_SUBMIT = R.menu.clip_sign_board_submit;
        @IntegerRes
        public static final int CROP_MENU_ACTIVITY = R.menu.crop_menu_activity;
        /**
         * Dev-mode menus are referenced unconditionally. They must exist in every variant that
         * compiles this file, even if only dev builds show them.
         */
        @IntegerRes
        public static final int DEVMODE_HORN = R.menu.devmode_horn;
        @IntegerRes
        public static final int DEVMODE_TESTENV_REFRESH = R.menu.devmode_testenv_refresh;
        /**
         * IM_CHAT_QUICK_REPLY_EDIT and RETAIL_IM_CHAT_QUICK_REPLY_EDIT name two separate menu
         * files and therefore hold different ids. The same holds for CLIP_SIGN_BOARD_SUBMIT
         * against RETAIL_CLIP_SIGN_BOARD_SUBMIT, and MENU_ADD_FOOD against RETAIL_MENU_ADD_FOOD.
         * Pick the one matching the file actually inflated.
         */
        @IntegerRes
        public static final int IM_CHAT_QUICK_REPLY_EDIT = R.menu.im_chat_quick_reply_edit;
        @IntegerRes
        public static final int MACH_ASSISTANT_PLAYGROUND = R.menu.mach_assistant_playground;
        @IntegerRes
        public static final int MENU_ADD_FOOD = R.menu.menu_add_food;
        @IntegerRes
        public static final int MENU_DELETE_VIDEO = R.menu.menu_delete_video;
        @IntegerRes
        public static final int MENU_REMOVE_VIDEO = R.menu.menu_remove_video;
        @IntegerRes
        public static final int MENU_SURE = R.menu.menu_sure;
        @IntegerRes
        public static final int OPEN_HOURS = R.menu.open_hours;
        /**
         * The resource name has a double underscore, paybase__menu_password_retrieve, while the
         * constant collapses it to one. Search by the resource name, not by the constant, when
         * tracing this menu.
         */
        @IntegerRes
        public static final int PAYBASE_MENU_PASSWORD_RETRIEVE = R.menu.paybase__menu_password_retrieve;
        @IntegerRes
        public static final int PRE_ORDER = R.menu.pre_order;
        @IntegerRes
        public static final int PREFETCH_MENU = R.menu.prefetch_menu;
        @IntegerRes
        public static final int REFRESH_MAP = R.menu.refresh_map;
        @IntegerRes
        public static final int RETAIL_CLIP_SIGN_BOARD_SUBMIT = R.menu.retail_clip_sign_board_submit;
        @IntegerRes
        public static final int RETAIL_IM_CHAT_QUICK_REPLY_EDIT = R.menu.retail_im_chat_quick_reply_edit;
        @IntegerRes
        public static final int RETAIL_IM_MENU_PUBLISH = R.menu.retail_im_menu_publish;
        @IntegerRes
        public static final int RETAIL_IM_MENU_SAVE = R.menu.retail_im_menu_save;
        @IntegerRes
        public static final int RETAIL_IM_PLATFORM_SESSION_MENU = R.menu.retail_im_platform_session_menu;
        /**
         * RETAIL_MEN_UPLOAD mirrors retail_men_upload exactly. Renaming the constant alone leaves
         * the menu file and its id untouched.
         */
        @IntegerRes
        public static final int RETAIL_MEN_UPLOAD = R.menu.retail_men_upload;
        @IntegerRes
        public static final int RETAIL_MENU_ADD_FOOD = R.menu.retail_menu_add_food;
        @IntegerRes
        public static final int RETAIL_MENU_CLIP_SUBMIT = R.menu.retail_menu_clip_submit;
        @IntegerRes
        public static final int RETAIL_MENU_DELETE = R.menu.retail_menu_delete;
        @IntegerRes
        public static final int RETAIL_MENU_EDIT_PAGE = R.menu.retail_menu_edit_page;
        @IntegerRes
        public static final int RETAIL_MENU_HOW_TO_USE = R.menu.retail_menu_how_to_use;
        @IntegerRes
        public static final int RETAIL_MENU_MAGIC_CUBE = R.menu.retail_menu_magic_cube;
        @IntegerRes
        public static final int RETAIL_MENU_REPORT_PRODUCT = R.menu.retail_menu_report_product;
        @IntegerRes
        public static final int RETAIL_MENU_SAVE = R.menu.retail_menu_save;
    }

    ///endregion
}
