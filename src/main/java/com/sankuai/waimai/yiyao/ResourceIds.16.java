package com.sankuai.waimai.yiyao;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.LayoutRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 资源索引类
 */
public final class ResourceIds {

    /**
     * Each constant here has exactly the name of its layout resource and takes its value from
     * R.layout, so it tracks whatever id the resource build assigns. Adding an entry needs a
     * layout file with the same name, or the R.layout reference will not compile. Removing a
     * layout file also breaks the matching constant here.
     */
    public static final class LayoutIds {

        /**
         * The list is not alphabetical, and retail_im_* entries sit between retail_item_* ones.
         * Field order has no effect in Java, so a new entry can go anywhere, but a name may appear
         * only once in this class.
         */
        @IdRes
        public static final int abc_alert_dialog_button_bar_material = R.layout.abc_alert_dialog_button_bar_material;

        @IdRes
        public static final int act_reject_reason = R.layout.act_reject_reason;

        @IdRes
        public static final int retail_im_text_smart_reply_msg = R.layout.retail_im_text_smart_reply_msg;

        @IdRes
        public static final int retail_im_video_guide = R.layout.retail_im_video_guide;

        @IdRes
        public static final int retail_image_source_select_dialog = R.layout.retail_image_source_select_dialog;

        @IdRes
        public static final int retail_include_video_corner = R.layout.retail_include_video_corner;

        @IdRes
        public static final int retail_info_improve_base_product_item = R.layout.retail_info_improve_base_product_item;

        @IdRes
        public static final int retail_info_improve_item = R.layout.retail_info_improve_item;

        @IdRes
        public static final int retail_info_monitor = R.layout.retail_info_monitor;

        @IdRes
        public static final int retail_info_monitor_empty = R.layout.retail_info_monitor_empty;

        @IdRes
        public static final int retail_info_monitor_head = R.layout.retail_info_monitor_head;

        @IdRes
        public static final int retail_info_monitor_item = R.layout.retail_info_monitor_item;

        @IdRes
        public static final int retail_info_monitor_title = R.layout.retail_info_monitor_title;

        @IdRes
        public static final int retail_info_no_picture_head = R.layout.retail_info_no_picture_head;

        @IdRes
        public static final int retail_info_price_error_head = R.layout.retail_info_price_error_head;

        @IdRes
        public static final int retail_item_analyse_picture = R.layout.retail_item_analyse_picture;

        @IdRes
        public static final int retail_item_auto_delivery = R.layout.retail_item_auto_delivery;

        @IdRes
        public static final int retail_item_backup_phone = R.layout.retail_item_backup_phone;

        @IdRes
        public static final int retail_item_bad = R.layout.retail_item_bad;

        @IdRes
        public static final int retail_item_base_food = R.layout.retail_item_base_food;

        @IdRes
        public static final int retail_item_base_retail_product = R.layout.retail_item_base_retail_product;

        @IdRes
        public static final int retail_item_category = R.layout.retail_item_category;

        @IdRes
        public static final int retail_item_category_manage = R.layout.retail_item_category_manage;

        @IdRes
        public static final int retail_item_category_sort_normal = R.layout.retail_item_category_sort_normal;

        @IdRes
        public static final int retail_item_edit_poster_title = R.layout.retail_item_edit_poster_title;

        @IdRes
        public static final int retail_item_exceed_max_first_category_top_tip = R.layout.retail_item_exceed_max_first_category_top_tip;

        @IdRes
        public static final int retail_item_exfood_category = R.layout.retail_item_exfood_category;

        @IdRes
        public static final int retail_item_exfood_category_edit = R.layout.retail_item_exfood_category_edit;

        @IdRes
        public static final int retail_im_quick_reply_empty_view = R.layout.retail_im_quick_reply_empty_view;

        @IdRes
        public static final int retail_im_quick_reply_modify_layout = R.layout.retail_im_quick_reply_modify_layout;

        @IdRes
        public static final int retail_im_quick_reply_plugin_layout = R.layout.retail_im_quick_reply_plugin_layout;

        @IdRes
        public static final int retail_im_reminder_session_list_layout = R.layout.retail_im_reminder_session_list_layout;

        @IdRes
        public static final int retail_im_report_option_layout = R.layout.retail_im_report_option_layout;

        @IdRes
        public static final int retail_im_security_tip = R.layout.retail_im_security_tip;

        @IdRes
        public static final int retail_im_send_panel_badge_container = R.layout.retail_im_send_panel_badge_container;

        @IdRes
        public static final int retail_im_session_fragment_debug = R.layout.retail_im_session_fragment_debug;

        @IdRes
        public static final int retail_im_session_fragment_layout = R.layout.retail_im_session_fragment_layout;

        @IdRes
        public static final int retail_im_session_list_layout = R.layout.retail_im_session_list_layout;

        @IdRes
        public static final int retail_im_session_message_bottom_debug = R.layout.retail_im_session_message_bottom_debug;

        @IdRes
        public static final int retail_im_session_message_bottom_real_view_debug = R.layout.retail_im_session_message_bottom_real_view_debug;

        @IdRes
        public static final int retail_im_session_message_dialog_debug = R.layout.retail_im_session_message_dialog_debug;

        @IdRes
        public static final int retail_im_setting = R.layout.retail_im_setting;

        @IdRes
        public static final int retail_im_smart_reply_content_view = R.layout.retail_im_smart_reply_content_view;

        @IdRes
        public static final int retail_im_smart_reply_first_guide = R.layout.retail_im_smart_reply_first_guide;

        @IdRes
        public static final int retail_im_smart_reply_float_view = R.layout.retail_im_smart_reply_float_view;

        @IdRes
        public static final int retail_im_smart_reply_item_layout = R.layout.retail_im_smart_reply_item_layout;

        @IdRes
        public static final int retail_im_smart_reply_layout = R.layout.retail_im_smart_reply_layout;

        @IdRes
        public static final int retail_im_smart_reply_loading = R.layout.retail_im_smart_reply_loading;

        @IdRes
        public static final int retail_im_smart_reply_popwindow = R.layout.retail_im_smart_reply_popwindow;

        @IdRes
        public static final int retail_im_smart_reply_second_guide = R.layout.retail_im_smart_reply_second_guide;

        @IdRes
        public static final int retail_im_smart_reply_session_list_layout = R.layout.retail_im_smart_reply_session_list_layout;

        @IdRes
        public static final int retail_im_smart_reply_text_item = R.layout.retail_im_smart_reply_text_item;

        @IdRes
        public static final int retail_im_strong_reminder_footer = R.layout.retail_im_strong_reminder_footer;

        @IdRes
        public static final int retail_im_strong_reminder_list_item = R.layout.retail_im_strong_reminder_list_item;

        @IdRes
        public static final int act_setting_guides = R.layout.act_setting_guides;

        @IdRes
        public static final int retail_item_retail_product = R.layout.retail_item_retail_product;

        @IdRes
        public static final int retail_item_return_warehouse = R.layout.retail_item_return_warehouse;

        @IdRes
        public static final int retail_item_scan_multi_sku = R.layout.retail_item_scan_multi_sku;

        @IdRes
        public static final int retail_item_scan_multi_sku_footer = R.layout.retail_item_scan_multi_sku_footer;

        @IdRes
        public static final int retail_item_search_category = R.layout.retail_item_search_category;

        @IdRes
        public static final int retail_item_shop_decoration_entry = R.layout.retail_item_shop_decoration_entry;

        @IdRes
        public static final int retail_item_sort_food_category_header = R.layout.retail_item_sort_food_category_header;

        @IdRes
        public static final int retail_item_test = R.layout.retail_item_test;

        @IdRes
        public static final int retail_item_text = R.layout.retail_item_text;

        @IdRes
        public static final int retail_item_top_tip = R.layout.retail_item_top_tip;

        @IdRes
        public static final int retail_item_video_list = R.layout.retail_item_video_list;

        @IdRes
        public static final int retail_layout_action_bar_dark = R.layout.retail_layout_action_bar_dark;

        @IdRes
        public static final int retail_layout_activity_bottom_helper = R.layout.retail_layout_activity_bottom_helper;

        @IdRes
        public static final int retail_layout_activity_helper = R.layout.retail_layout_activity_helper;

        @IdRes
        public static final int retail_layout_addfood_popup = R.layout.retail_layout_addfood_popup;

        @IdRes
        public static final int retail_layout_brand_image_item = R.layout.retail_layout_brand_image_item;

        @IdRes
        public static final int retail_layout_commodity_category_linkage_item = R.layout.retail_layout_commodity_category_linkage_item;

        @IdRes
        public static final int retail_layout_complete_cube = R.layout.retail_layout_complete_cube;

        @IdRes
        public static final int retail_layout_complete_dialog = R.layout.retail_layout_complete_dialog;

        @IdRes
        public static final int retail_layout_complete_info = R.layout.retail_layout_complete_info;

        @IdRes
        public static final int retail_layout_complete_info_activity = R.layout.retail_layout_complete_info_activity;

        @IdRes
        public static final int retail_layout_complete_item = R.layout.retail_layout_complete_item;

        @IdRes
        public static final int retail_layout_complete_item_multi_spec_detail = R.layout.retail_layout_complete_item_multi_spec_detail;

        @IdRes
        public static final int retail_layout_complete_item_new = R.layout.retail_layout_complete_item_new;

        @IdRes
        public static final int retail_layout_first_category_item = R.layout.retail_layout_first_category_item;

        @IdRes
        public static final int retail_layout_food_edit_list_more_popup = R.layout.retail_layout_food_edit_list_more_popup;

        @IdRes
        public static final int retail_item_exfood_dialog_category = R.layout.retail_item_exfood_dialog_category;

        @IdRes
        public static final int retail_item_food = R.layout.retail_item_food;

        @IdRes
        public static final int retail_item_food_category = R.layout.retail_item_food_category;

        @IdRes
        public static final int retail_item_food_category_second = R.layout.retail_item_food_category_second;

        @IdRes
        public static final int retail_item_food_edit = R.layout.retail_item_food_edit;

        @IdRes
        public static final int retail_item_food_name = R.layout.retail_item_food_name;

        @IdRes
        public static final int retail_item_food_recycler_edit = R.layout.retail_item_food_recycler_edit;

        @IdRes
        public static final int retail_item_food_search_record = R.layout.retail_item_food_search_record;

        @IdRes
        public static final int retail_item_footer_video_list = R.layout.retail_item_footer_video_list;

        @IdRes
        public static final int retail_item_im_list = R.layout.retail_item_im_list;

        @IdRes
        public static final int retail_item_left_title = R.layout.retail_item_left_title;
        @IdRes
        public static final int retail_item_page_tab_group_black = R.layout.retail_item_page_tab_group_black;

        @IdRes
        public static final int retail_item_page_tab_group_green = R.layout.retail_item_page_tab_group_green;

        @IdRes
        public static final int retail_item_page_tab_group_white = R.layout.retail_item_page_tab_group_white;

        @IdRes
        public static final int retail_item_page_tab_picture_theme = R.layout.retail_item_page_tab_picture_theme;

        @IdRes
        public static final int retail_item_page_tab_picture_white = R.layout.retail_item_page_tab_picture_white;

        @IdRes
        public static final int retail_item_pagetab_actionbar_rect = R.layout.retail_item_pagetab_actionbar_rect;

        @IdRes
        public static final int retail_item_pagetab_bottom = R.layout.retail_item_pagetab_bottom;

        @IdRes
        public static final int retail_item_pagetab_header = R.layout.retail_item_pagetab_header;

        @IdRes
        public static final int retail_item_pagetab_rect = R.layout.retail_item_pagetab_rect;
        @IdRes
        public static final int retail_item_pagetab_top = R.layout.retail_item_pagetab_top;

        @IdRes
        public static final int retail_item_poster_footer = R.layout.retail_item_poster_footer;

        @IdRes
        public static final int retail_item_poster_header = R.layout.retail_item_poster_header;
        @IdRes
        public static final int retail_item_poster_list_card_new = R.layout.retail_item_poster_list_card_new;

        @IdRes
        public static final int retail_item_retail_category_search = R.layout.retail_item_retail_category_search;

        @IdRes
        public static final int retail_item_retail_food_search_record = R.layout.retail_item_retail_food_search_record;

        @IdRes
        public static final int action_bar_feedback_view = R.layout.action_bar_feedback_view;

        @IdRes
        public static final int retail_layout_treerecycler_item = R.layout.retail_layout_treerecycler_item;

        @IdRes
        public static final int retail_layout_video_relate_food_bottom = R.layout.retail_layout_video_relate_food_bottom;

        @IdRes
        public static final int retail_layout_white_bg_image_transfer = R.layout.retail_layout_white_bg_image_transfer;

        @IdRes
        public static final int retail_list_item_base_food_relation_category_tree = R.layout.retail_list_item_base_food_relation_category_tree;

        @IdRes
        public static final int retail_list_item_base_good_relation = R.layout.retail_list_item_base_good_relation;

        @IdRes
        public static final int retail_load_again_page = R.layout.retail_load_again_page;

        @IdRes
        public static final int retail_logistics_controlled_fragment_dialog = R.layout.retail_logistics_controlled_fragment_dialog;

        @IdRes
        public static final int retail_logistics_dynamic_price = R.layout.retail_logistics_dynamic_price;

        @IdRes
        public static final int retail_logistics_manage = R.layout.retail_logistics_manage;

        @IdRes
        public static final int retail_logistics_meituan_scope_item_view = R.layout.retail_logistics_meituan_scope_item_view;

        @IdRes
        public static final int retail_logistics_period_empty_view = R.layout.retail_logistics_period_empty_view;

        @IdRes
        public static final int retail_logistics_period_item_view = R.layout.retail_logistics_period_item_view;

        @IdRes
        public static final int retail_logistics_price_promote = R.layout.retail_logistics_price_promote;

        @IdRes
        public static final int retail_logistics_scope_change_refuse = R.layout.retail_logistics_scope_change_refuse;

        @IdRes
        public static final int retail_magic_cube_first_guide = R.layout.retail_magic_cube_first_guide;

        @IdRes
        public static final int retail_magic_cube_fragment = R.layout.retail_magic_cube_fragment;

        @IdRes
        public static final int retail_main_popup_week_select = R.layout.retail_main_popup_week_select;

        @IdRes
        public static final int retail_mul_pic_item = R.layout.retail_mul_pic_item;

        @IdRes
        public static final int retail_multi_state_with_popup = R.layout.retail_multi_state_with_popup;

        @IdRes
        public static final int retail_network_fail_content = R.layout.retail_network_fail_content;

        @IdRes
        public static final int retail_open_gate_actionbar_center_title_view = R.layout.retail_open_gate_actionbar_center_title_view;

        @IdRes
        public static final int retail_open_gate_activity_auditinfo = R.layout.retail_open_gate_activity_auditinfo;

        @IdRes
        public static final int retail_open_gate_activity_auditinfo_mini = R.layout.retail_open_gate_activity_auditinfo_mini;

        @IdRes
        public static final int retail_open_gate_audit_status = R.layout.retail_open_gate_audit_status;

        @IdRes
        public static final int retail_open_gate_item_audit_banner = R.layout.retail_open_gate_item_audit_banner;

    }

    /**
     * Layout ids kept as raw values; names follow their hex value.
     */
    public static final class RawLayoutIds {

        /**
         * Unlike LayoutIds, these values are literals and are not refreshed when resources are
         * renumbered. If the resource table shifts, a constant here can point at a different
         * layout or at none, while the R.layout constants above keep up. The name is the hex form
         * of the value, so both must change together. For example, 0x7f0f0003 = 0x7f000000
         * (2130706432) + 0x0f0000 (983040) + 3 = 2131689475.
         */
        @LayoutRes
        public static final int layout7f0f0003 = 2131689475;

        /**
         * 0x000a is 10, so 2131689472 + 10 = 2131689482, matching the name.
         */
        @LayoutRes
        public static final int layout7f0f000a = 2131689482;

        /**
         * A run of consecutive entries starts here: 0x037a is 890, so 2131689472 + 890 =
         * 2131690362. Each following constant through layout7f0f0387 (2131690375) is one greater
         * than the one before.
         */
        @LayoutRes
        public static final int layout7f0f037a = 2131690362;

        @LayoutRes
        public static final int layout7f0f037b = 2131690363;

        @LayoutRes
        public static final int layout7f0f037c = 2131690364;

        @LayoutRes
        public static final int layout7f0f037d = 2131690365;

        @LayoutRes
        public static final int layout7f0f037e = 2131690366;

        @LayoutRes
        public static final int layout7f0f037f = 2131690367;

        @LayoutRes
        public static final int layout7f0f0380 = 2131690368;

        @LayoutRes
        public static final int layout7f0f0381 = 2131690369;

        @LayoutRes
        public static final int layout7f0f0382 = 2131690370;

        @LayoutRes
        public static final int layout7f0f0383 = 2131690371;

        @LayoutRes
        public static final int layout7f0f0384 = 2131690372;

        @LayoutRes
        public static final int layout7f0f0385 = 2131690373;

        @LayoutRes
        public static final int layout7f0f0386 = 2131690374;

        @LayoutRes
        public static final int layout7f0f0387 = 2131690375;

        /**
         * This resumes the low run after 0x000a. Entries 0x000b to 0x0011 have no constant in this
         * class. 0x0012 is 18, so the value is 2131689490.
         */
        @LayoutRes
        public static final int layout7f0f0012 = 2131689490;

        @LayoutRes
        public static final int layout7f0f0013 = 2131689491;

        @LayoutRes
        public static final int layout7f0f0014 = 2131689492;

        @LayoutRes
        public static final int layout7f0f0015 = 2131689493;

        @LayoutRes
        public static final int layout7f0f0016 = 2131689494;

        @LayoutRes
        public static final int layout7f0f0017 = 2131689495;

        @LayoutRes
        public static final int layout7f0f0018 = 2131689496;

        @LayoutRes
        public static final int layout7f0f0019 = 2131689497;

        /**
         * 0x001a is 26, so 2131689472 + 26 = 2131689498. This is the last entry of the 0x0012 to
         * 0x001a run.
         */
        @LayoutRes
        public static final int layout7f0f001a = 2131689498;


    }

    /**
     * Menu resource ids under camelCase names built from the resource name. For example,
     * open_hours becomes openHours, and the double underscore in paybase__menu_password_retrieve
     * collapses to give paybaseMenuPasswordRetrieve. Values come from R.menu, so they follow the
     * resource build the same way LayoutIds does.
     */
    public static final class MenuResIds {
        /**
         * This field is public, static and not final, and nothing in this class assigns or reads
         * it. It stays null until code elsewhere sets it, and the menu constants never depend on
         * it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The constants below keep the order of their resource names, so an unprefixed name and
         * its retail-prefixed counterpart do not sit next to each other.
         */
        @IntegerRes
        public static final int addPosterAlbumSelectMenu = R.menu.add_poster_album_select_menu;

        @IntegerRes
        public static final int cancelLogisticsReason = R.menu.cancel_logistics_reason;

        @IntegerRes
        public static final int clipSignBoardSubmit = R.menu.clip_sign_board_submit;

        @IntegerRes
        public static final int cropMenuActivity = R.menu.crop_menu_activity;

        @IntegerRes
        public static final int devmodeHorn = R.menu.devmode_horn;

        @IntegerRes
        public static final int devmodeTestenvRefresh = R.menu.devmode_testenv_refresh;

        @IntegerRes
        public static final int imChatQuickReplyEdit = R.menu.im_chat_quick_reply_edit;

        @IntegerRes
        public static final int machAssistantPlayground = R.menu.mach_assistant_playground;

        @IntegerRes
        public static final int menuAddFood = R.menu.menu_add_food;

        @IntegerRes
        public static final int menuDeleteVideo = R.menu.menu_delete_video;

        @IntegerRes
        public static final int menuRemoveVideo = R.menu.menu_remove_video;

        @IntegerRes
        public static final int menuSure = R.menu.menu_sure;

        @IntegerRes
        public static final int openHours = R.menu.open_hours;

        /**
         * The double underscore in the resource name gives no extra capital letter here. A new
         * constant for a name like this should follow the same rule so that lookups by name stay
         * predictable.
         */
        @IntegerRes
        public static final int paybaseMenuPasswordRetrieve = R.menu.paybase__menu_password_retrieve;

        @IntegerRes
        public static final int preOrder = R.menu.pre_order;

        @IntegerRes
        public static final int prefetchMenu = R.menu.prefetch_menu;

        @IntegerRes
        public static final int refreshMap = R.menu.refresh_map;

        @IntegerRes
        public static final int retailClipSignBoardSubmit = R.menu.retail_clip_sign_board_submit;

        @IntegerRes
        public static final int retailImChatQuickReplyEdit = R.menu.retail_im_chat_quick_reply_edit;

        @IntegerRes
        public static final int retailImMenuPublish = R.menu.retail_im_menu_publish;

        @IntegerRes
        public static final int retailImMenuSave = R.menu.retail_im_menu_save;

        @IntegerRes
        public static final int retailImPlatformSessionMenu = R.menu.retail_im_platform_session_menu;

        /**
         * The spelling "Men" matches the resource retail_men_upload. Changing it here alone would
         * leave the resource reference intact but break every caller of retailMenUpload.
         */
        @IntegerRes
        public static final int retailMenUpload = R.menu.retail_men_upload;

        @IntegerRes
        public static final int retailMenuAddFood = R.menu.retail_menu_add_food;

        @IntegerRes
        public static final int retailMenuClipSubmit = R.menu.retail_menu_clip_submit;

        @IntegerRes
        public static final int retailMenuDelete = R.menu.retail_menu_delete;
        @IntegerRes
        public static final int retailMenuEditPage = R.menu.retail_menu_edit_page;

        @IntegerRes
        public static final int retailMenuHowToUse = R.menu.retail_menu_how_to_use;

        @IntegerRes
        public static final int retailMenuMagicCube = R.menu.retail_menu_magic_cube;

        @IntegerRes
        public static final int retailMenuReportProduct = R.menu.retail_menu_report_product;

        @IntegerRes
        public static final int retailMenuSave = R.menu.retail_menu_save;

        @IntegerRes
        public static final int retailMenuSearch = R.menu.retail_menu_search;

    }
}
