package com.sankuai.wme.decoration;
import android.support.annotation.DimenRes;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds no state or methods of its own, only the nested id table. Callers refer to
 * DecorationResources.DimenIds.<name> instead of reaching into the app's R class directly.
 */
public final class DecorationResources {

    /**
     * Each constant copies the id of the same-named entry in the app's R.dimen into this class.
     * The int is a resource id, not a size, so adding or subtracting ids, or using one directly as
     * a pixel value, gives meaningless results. Resolve it through Resources before use.
     */
    public static final class DimenIds {
        @DimenRes
        public static final int _10_5dp = com.sankuai.meituan.meituanwaimaibusiness.R.dimen._10_5dp;
        /**
         * A dimension is scaled by the unit it was declared with when resolved. A value declared
         * in sp also follows the user's font-size setting, so two entries that match at default
         * font scale can differ on another device.
         */
        @DimenRes
        public static final int _10sp = com.sankuai.meituan.meituanwaimaibusiness.R.dimen._10sp;
        /**
         * To resolve an id, getDimension returns float pixels, getDimensionPixelSize rounds (and
         * turns a non-zero result below one into one), and getDimensionPixelOffset truncates. For
         * a 10.5 unit value at density 1.5 these give 15.75, 16 and 15, so pick one call and use
         * it consistently for sizes that must line up.
         */
        @DimenRes
        public static final int _100dp = com.sankuai.meituan.meituanwaimaibusiness.R.dimen._100dp;
        @DimenRes
        public static final int _1_5dp = com.sankuai.meituan.meituanwaimaibusiness.R.dimen._1_5dp;
        @DimenRes
        public static final int _400dp = com.sankuai.meituan.meituanwaimaibusiness.R.dimen._400dp;
        @DimenRes
        public static final int _40dp = com.sankuai.meituan.meituanwaimaibusiness.R.dimen._40dp;
        @DimenRes
        public static final int _44dp = com.sankuai.meituan.meituanwaimaibusiness.R.dimen._44dp;
        @DimenRes
        public static final int _45dp = com.sankuai.meituan.meituanwaimaibusiness.R.dimen._45dp;
        @DimenRes
        public static final int _47dp = com.sankuai.meituan.meituanwaimaibusiness.R.dimen._47dp;
        @DimenRes
        public static final int _48dp = com.sankuai.meituan.meituanwaimaibusiness.R.dimen._48dp;
        @DimenRes
        public static final int _4dp = com.sankuai.meituan.meituanwaimaibusiness.R.dimen._4dp;
        @DimenRes
        public static final int _5_5dp = com.sankuai.meituan.meituanwaimaibusiness.R.dimen._5_5dp;
        @DimenRes
        public static final int _50dp = com.sankuai.meituan.meituanwaimaibusiness.R.dimen._50dp;
        @DimenRes
        public static final int _52dp = com.sankuai.meituan.meituanwaimaibusiness.R.dimen._52dp;
        @DimenRes
        public static final int _54dp = com.sankuai.meituan.meituanwaimaibusiness.R.dimen._54dp;
        @DimenRes
        public static final int _5dp = com.sankuai.meituan.meituanwaimaibusiness.R.dimen._5dp;
        @DimenRes
        public static final int _6_5dp = com.sankuai.meituan.meituanwaimaibusiness.R.dimen._6_5dp;
        @DimenRes
        public static final int _60dp = com.sankuai.meituan.meituanwaimaibusiness.R.dimen._60dp;
        @DimenRes
        public static final int _63dp = com.sankuai.meituan.meituanwaimaibusiness.R.dimen._63dp;
        @DimenRes
        public static final int _64dp = com.sankuai.meituan.meituanwaimaibusiness.R.dimen._64dp;
        @DimenRes
        public static final int _6dp = com.sankuai.meituan.meituanwaimaibusiness.R.dimen._6dp;
        @DimenRes
        public static final int _7_5dp = com.sankuai.meituan.meituanwaimaibusiness.R.dimen._7_5dp;
        @DimenRes
        public static final int _70dp = com.sankuai.meituan.meituanwaimaibusiness.R.dimen._70dp;
        /**
         * Each initializer names its R.dimen entry directly. Deleting or renaming that resource in
         * the app makes this class fail to compile, which shows the dependency at build time
         * rather than at runtime.
         */
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_action_bar_progress_bar_size;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_action_bar_stacked_max_height;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_action_bar_stacked_tab_max_width;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_action_bar_subtitle_bottom_margin_material;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_action_bar_subtitle_top_margin_material;
        @DimenRes
        public static final int abc_action_button_min_height_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_action_button_min_height_material;
        @DimenRes
        public static final int abc_action_button_min_width_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_action_button_min_width_material;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_action_button_min_width_overflow_material;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_alert_dialog_button_bar_height;
        @DimenRes
        public static final int abc_alert_dialog_button_dimen = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_alert_dialog_button_dimen;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_button_inset_horizontal_material;
        @DimenRes
        public static final int abc_button_inset_vertical_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_button_inset_vertical_material;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_button_padding_horizontal_material;
        @DimenRes
        public static final int abc_button_padding_vertical_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_button_padding_vertical_material;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_cascading_menus_min_smallest_width;
        @DimenRes
        public static final int abc_config_prefDialogWidth = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_config_prefDialogWidth;
        @DimenRes
        public static final int abc_control_corner_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_control_corner_material;
        @DimenRes
        public static final int abc_control_inset_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_control_inset_material;
        @DimenRes
        public static final int abc_control_padding_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_control_padding_material;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_dialog_fixed_height_major;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_dialog_fixed_height_minor;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_dialog_fixed_width_major;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_dialog_fixed_width_minor;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_dialog_list_padding_bottom_no_buttons;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_dialog_list_padding_top_no_title;
        @DimenRes
        public static final int abc_dialog_min_width_major = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_dialog_min_width_major;
        @DimenRes
        public static final int abc_dialog_min_width_minor = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_dialog_min_width_minor;
        @DimenRes
        public static final int abc_dialog_padding_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_dialog_padding_material;
        @DimenRes
        public static final int abc_dialog_padding_top_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_dialog_padding_top_material;
        @DimenRes
        public static final int abc_dialog_title_divider_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_dialog_title_divider_material;
        /**
         * Entries are aliases only. Changing what a resource holds, such as its unit or its
         * number, happens where the resource is declared, and every user of the id here picks up
         * the change without edits to this file.
         */
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_disabled_alpha_material_dark;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_disabled_alpha_material_light;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_dropdownitem_icon_width;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_dropdownitem_text_padding_left;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_dropdownitem_text_padding_right;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_edit_text_inset_bottom_material;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_edit_text_inset_horizontal_material;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_edit_text_inset_top_material;
        @DimenRes
        public static final int abc_floating_window_z = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_floating_window_z;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_list_item_padding_horizontal_material;
        @DimenRes
        public static final int abc_panel_menu_list_width = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_panel_menu_list_width;
        @DimenRes
        public static final int abc_progress_bar_height_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_progress_bar_height_material;
        @DimenRes
        public static final int abc_search_view_preferred_height = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_search_view_preferred_height;
        @DimenRes
        public static final int abc_search_view_preferred_width = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_search_view_preferred_width;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_seekbar_track_background_height_material;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_seekbar_track_progress_height_material;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_select_dialog_padding_start_material;
        @DimenRes
        public static final int abc_switch_padding = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_switch_padding;
        @DimenRes
        public static final int abc_text_size_body_1_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_text_size_body_1_material;
        @DimenRes
        public static final int abc_text_size_body_2_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_text_size_body_2_material;
        @DimenRes
        public static final int abc_text_size_button_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_text_size_button_material;
        @DimenRes
        public static final int abc_text_size_caption_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_text_size_caption_material;
        @DimenRes
        public static final int abc_text_size_display_1_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_text_size_display_1_material;
        @DimenRes
        public static final int abc_text_size_display_2_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_text_size_display_2_material;
        @DimenRes
        public static final int abc_text_size_display_3_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_text_size_display_3_material;
        @DimenRes
        public static final int abc_text_size_display_4_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_text_size_display_4_material;
        @DimenRes
        public static final int abc_text_size_headline_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_text_size_headline_material;
        @DimenRes
        public static final int abc_text_size_large_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_text_size_large_material;
        @DimenRes
        public static final int abc_text_size_medium_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_text_size_medium_material;
        @DimenRes
        public static final int abc_text_size_menu_header_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_text_size_menu_header_material;
        /**
         * Unlike every other member here, this field is neither final nor a resource id. It is a
         * static reference typed by com.meituan.robust, so it starts as null and any code can
         * reassign it. Its place between two dimension entries has no bearing on them.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Adding an entry needs both a matching R.dimen resource in the app and a field here with
         * the same name. A field alone will not compile, and a resource alone is simply not
         * reachable through this table.
         */
        @DimenRes
        public static final int abc_text_size_menu_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_text_size_menu_material;
        @DimenRes
        public static final int abc_text_size_small_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_text_size_small_material;
        @DimenRes
        public static final int abc_text_size_subhead_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_text_size_subhead_material;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_text_size_subtitle_material_toolbar;
        @DimenRes
        public static final int abc_text_size_title_material = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_text_size_title_material;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.abc_text_size_title_material_toolbar;
        @DimenRes
        public static final int action_sheet_cancel_text_size = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.action_sheet_cancel_text_size;
        @DimenRes
        public static final int action_sheet_item_lr_padding = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.action_sheet_item_lr_padding;
        @DimenRes
        public static final int action_sheet_item_tb_padding = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.action_sheet_item_tb_padding;
        @DimenRes
        public static final int action_sheet_item_text_size = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.action_sheet_item_text_size;
        @DimenRes
        public static final int action_sheet_text_size = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.action_sheet_text_size;
        @DimenRes
        public static final int actionbar_size = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.actionbar_size;
        @DimenRes
        public static final int activity_horizontal_margin = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.activity_horizontal_margin;
        @DimenRes
        public static final int activity_vertical_margin = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.activity_vertical_margin;
        @DimenRes
        public static final int billcheck_default_margin = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.billcheck_default_margin;
        @DimenRes
        public static final int billcheck_drawable_padding = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.billcheck_drawable_padding;
        @DimenRes
        public static final int billcheck_list_child_name_size = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.billcheck_list_child_name_size;
        @DimenRes
        public static final int billcheck_list_date_size = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.billcheck_list_date_size;
        @DimenRes
        public static final int billcheck_list_sum_right_margin = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.billcheck_list_sum_right_margin;
        @DimenRes
        public static final int billcheck_list_sum_size = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.billcheck_list_sum_size;
        @DimenRes
        public static final int bottom_height = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.bottom_height;
        @DimenRes
        public static final int bottom_size = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.bottom_size;
        @DimenRes
        public static final int bottom_text_btn_size = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.bottom_text_btn_size;
        @DimenRes
        public static final int btn_text_size = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.btn_text_size;
        @DimenRes
        public static final int bulletin_bg_size = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.bulletin_bg_size;
        @DimenRes
        public static final int bulletin_content_size = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.bulletin_content_size;
        @DimenRes
        public static final int busy_notice_margin = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.busy_notice_margin;
        /**
         * The field name copies the resource name exactly, including case. Because the link is by
         * name, this entry must follow the resource's spelling even where it differs from the
         * underscore style of its neighbours.
         */
        @DimenRes
        public static final int cameraButtonRingWidth = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.cameraButtonRingWidth;
        @DimenRes
        public static final int card_item_height_size = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.card_item_height_size;
        @DimenRes
        public static final int card_item_img_size = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.card_item_img_size;
        @DimenRes
        public static final int card_item_img_strange_size = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.card_item_img_strange_size;
        @DimenRes
        public static final int card_item_pop_half_margin = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.card_item_pop_half_margin;
        @DimenRes
        public static final int card_item_pop_margin = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.card_item_pop_margin;
        @DimenRes
        public static final int card_item_pop_text_size = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.card_item_pop_text_size;
        @DimenRes
        public static final int card_item_strange_bg_padding = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.card_item_strange_bg_padding;
        @DimenRes
        public static final int card_item_strange_label_size = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.card_item_strange_label_size;
        @DimenRes
        public static final int card_item_title_padding = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.card_item_title_padding;
        @DimenRes
        public static final int cardview_compat_inset_shadow = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.cardview_compat_inset_shadow;
        @DimenRes
        public static final int cardview_default_elevation = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.cardview_default_elevation;
        @DimenRes
        public static final int cardview_default_radius = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.cardview_default_radius;
        @DimenRes
        public static final int claw_voice_btn_size = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.claw_voice_btn_size;
        @DimenRes
        public static final int claw_voice_hud_gap = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.claw_voice_hud_gap;
        @DimenRes
        public static final int claw_voice_hud_icon_size = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.claw_voice_hud_icon_size;
        @DimenRes
        public static final int claw_voice_hud_padding = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.claw_voice_hud_padding;
        @DimenRes
        public static final int claw_voice_hud_radius = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.claw_voice_hud_radius;
        @DimenRes
        public static final int claw_voice_hud_size = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.claw_voice_hud_size;
        @DimenRes
        public static final int claw_voice_hud_text_size = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.claw_voice_hud_text_size;
        @DimenRes
        public static final int common_action_bar_height = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.common_action_bar_height;
        @DimenRes
        public static final int commonui_action_bar_ll_search_box_h = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.commonui_action_bar_ll_search_box_h;
        @DimenRes
        public static final int commonui_edittext_padding_left = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.commonui_edittext_padding_left;
        @DimenRes
        public static final int commonui_edittext_padding_right = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.commonui_edittext_padding_right;
        @DimenRes
        public static final int commonui_edittext_pay_hint_padding_top = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.commonui_edittext_pay_hint_padding_top;
        @DimenRes
        public static final int commonui_edittext_pay_hint_text_size = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.commonui_edittext_pay_hint_text_size;
        @DimenRes
        public static final int commonui_edittext_pay_padding_right = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.commonui_edittext_pay_padding_right;
        @DimenRes
        public static final int commonui_edittext_pay_padding_top = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.commonui_edittext_pay_padding_top;
        @DimenRes
        public static final int commonui_edittext_pay_text_size = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.commonui_edittext_pay_text_size;
        @DimenRes
        public static final int commonui_edittext_right_hint_textsize = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.commonui_edittext_right_hint_textsize;
        @DimenRes
        public static final int commonui_edittext_right_textsize = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.commonui_edittext_right_textsize;
        @DimenRes
        public static final int commonui_edittext_textsize = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.commonui_edittext_textsize;
        @DimenRes
        public static final int commonui_edittext_width = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.commonui_edittext_width;
        @DimenRes
        public static final int commonui_listselector_item_height = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.commonui_listselector_item_height;
        @DimenRes
        public static final int commonui_menu_view_content_padding = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.commonui_menu_view_content_padding;
        @DimenRes
        public static final int commonui_menu_view_line_spacing = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.commonui_menu_view_line_spacing;
        @DimenRes
        public static final int commonui_menu_view_price_padding = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.commonui_menu_view_price_padding;
        @DimenRes
        public static final int commonui_menu_view_sep_padding = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.commonui_menu_view_sep_padding;
        @DimenRes
        public static final int commonui_menu_view_text_size = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.commonui_menu_view_text_size;
        @DimenRes
        public static final int commonui_menu_view_title_padding = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.commonui_menu_view_title_padding;
        @DimenRes
        public static final int commonui_range_seek_bar_title_text_size = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.commonui_range_seek_bar_title_text_size;
        @DimenRes
        public static final int commonui_range_seek_bar_title_top_padding = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.commonui_range_seek_bar_title_top_padding;
        @DimenRes
        public static final int commonui_tab_height = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.commonui_tab_height;
        @DimenRes
        public static final int commonui_tab_indicator_height = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.commonui_tab_indicator_height;
        @DimenRes
        public static final int commonui_tab_text_size = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.commonui_tab_text_size;
        @DimenRes
        public static final int commonui_tab_width = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.commonui_tab_width;
        @DimenRes
        public static final int commonui_text_size_h1 = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.commonui_text_size_h1;
        /**
         * Field order carries no meaning here. Ids come from R, not from position, so a new entry
         * can go anywhere in the list without changing the value of any other.
         */
        @DimenRes
        public static final int commonui_text_size_h10 = com.sankuai.meituan.meituanwaimaibusiness.R.dimen.commonui_text_size_h10;
    }
}
