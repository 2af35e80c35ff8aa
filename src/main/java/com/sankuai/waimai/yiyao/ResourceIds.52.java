package com.sankuai.waimai.yiyao;

import android.support.annotation.ColorRes;

// Colour resource IDs of the app's R class, grouped by resource name.
public final class ResourceIds {
    /**
     * Mirrors the name of R.color, so call sites read ResourceIds.color.x just as they would read
     * R.color.x. Every field here is a resource ID assigned by the build, not an ARGB value.
     * Resolve it with Resources.getColor or ContextCompat.getColor(context, id) before painting.
     * If the ID goes straight to setTextColor or setBackgroundColor, its bits are drawn as if they
     * were a colour.
     */
    public static final class color {
        @ColorRes
        public static final int __picker_item_photo_border_n = com.sankuai.meituan.meituanwaimaibusiness.R.color.__picker_item_photo_border_n;
        /**
         * Resource IDs can differ from one build to the next. Use them only inside the running
         * process, and never store them in preferences, a database or a network payload, because
         * an older ID may point at another colour or at nothing after an update.
         */
        @ColorRes
        public static final int __picker_pager_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.__picker_pager_bg;
        /**
         * Whether these fields are compile-time constants depends on how the source R fields are
         * declared. If those fields are not constant, these are set when the class initialises and
         * cannot be used as switch case labels, so compare them with if/else instead.
         */
        @ColorRes
        public static final int order_highlight = com.sankuai.meituan.meituanwaimaibusiness.R.color.order_highlight;
        @ColorRes
        public static final int order_line = com.sankuai.meituan.meituanwaimaibusiness.R.color.order_line;
        @ColorRes
        public static final int order_main_msg_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.order_main_msg_color;
        @ColorRes
        public static final int order_need_evaluation = com.sankuai.meituan.meituanwaimaibusiness.R.color.order_need_evaluation;
        @ColorRes
        public static final int order_not_click_phone_gray = com.sankuai.meituan.meituanwaimaibusiness.R.color.order_not_click_phone_gray;
        @ColorRes
        public static final int order_pages_text_invalide = com.sankuai.meituan.meituanwaimaibusiness.R.color.order_pages_text_invalide;
        @ColorRes
        public static final int order_paied_already = com.sankuai.meituan.meituanwaimaibusiness.R.color.order_paied_already;
        @ColorRes
        public static final int order_refund_tips_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.order_refund_tips_bg;
        @ColorRes
        public static final int order_text_light_gray = com.sankuai.meituan.meituanwaimaibusiness.R.color.order_text_light_gray;
        /**
         * The entries are not sorted, and their position has no meaning, because every lookup goes
         * by field name. A new entry can go anywhere in the class, but a duplicate field name
         * fails to compile.
         */
        @ColorRes
        public static final int abc_hint_foreground_material_light = com.sankuai.meituan.meituanwaimaibusiness.R.color.abc_hint_foreground_material_light;
        /**
         * Each field name is the same as its resource name, letter for letter. Keep them the same
         * when adding or renaming an entry, so a search for the resource name finds both the XML
         * and this alias.
         */
        @ColorRes
        public static final int passport_button_disable_bg_start_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_button_disable_bg_start_color;
        @ColorRes
        public static final int passport_button_disable_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_button_disable_text_color;
        @ColorRes
        public static final int passport_button_enable_bg_end_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_button_enable_bg_end_color;
        @ColorRes
        public static final int passport_button_enable_bg_start_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_button_enable_bg_start_color;
        @ColorRes
        public static final int passport_button_intensive_clickable_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_button_intensive_clickable_text_color;
        @ColorRes
        public static final int passport_button_onekey_outer_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_button_onekey_outer_bg;
        @ColorRes
        public static final int passport_button_press_bg_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_button_press_bg_color;
        @ColorRes
        public static final int passport_button_press_bg_end_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_button_press_bg_end_color;
        @ColorRes
        public static final int passport_button_press_bg_start_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_button_press_bg_start_color;
        @ColorRes
        public static final int passport_button_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_button_text_color;
        @ColorRes
        public static final int passport_captcha_default = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_captcha_default;
        @ColorRes
        public static final int passport_code_border = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_code_border;
        @ColorRes
        public static final int passport_code_disable = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_code_disable;
        @ColorRes
        public static final int passport_code_selector = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_code_selector;
        @ColorRes
        public static final int passport_code_tip_back = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_code_tip_back;
        @ColorRes
        public static final int passport_confirm_dialog_msg_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_confirm_dialog_msg_color;
        @ColorRes
        public static final int passport_confirm_dialog_title_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_confirm_dialog_title_color;
        @ColorRes
        public static final int passport_default_button_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_default_button_text_color;
        @ColorRes
        public static final int passport_dialog_title = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_dialog_title;
        @ColorRes
        public static final int passport_divider = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_divider;
        @ColorRes
        public static final int passport_divider_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_divider_color;
        @ColorRes
        public static final int passport_edittext_border = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_edittext_border;
        @ColorRes
        public static final int passport_elder_agree_button_disable_bg_end_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_elder_agree_button_disable_bg_end_color;
        @ColorRes
        public static final int passport_elder_agree_button_disable_bg_start_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_elder_agree_button_disable_bg_start_color;
        @ColorRes
        public static final int passport_elder_agree_button_enable_bg_end_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_elder_agree_button_enable_bg_end_color;
        @ColorRes
        public static final int passport_elder_agree_button_enable_bg_start_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_elder_agree_button_enable_bg_start_color;
        @ColorRes
        public static final int pageheader_text_color_white_actionbar = com.sankuai.meituan.meituanwaimaibusiness.R.color.pageheader_text_color_white_actionbar;
        @ColorRes
        public static final int pages_text_explaination = com.sankuai.meituan.meituanwaimaibusiness.R.color.pages_text_explaination;
        @ColorRes
        public static final int pages_text_invalide = com.sankuai.meituan.meituanwaimaibusiness.R.color.pages_text_invalide;
        @ColorRes
        public static final int pages_text_valide = com.sankuai.meituan.meituanwaimaibusiness.R.color.pages_text_valide;
        @ColorRes
        public static final int panel_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.panel_bg;
        @ColorRes
        public static final int passport_actionbar_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_actionbar_bg;
        @ColorRes
        public static final int passport_actionbar_light_gray = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_actionbar_light_gray;
        @ColorRes
        public static final int passport_actionbar_title = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_actionbar_title;
        @ColorRes
        public static final int passport_bind_tip_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_bind_tip_color;
        @ColorRes
        public static final int passport_bindmobile_code_selector = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_bindmobile_code_selector;
        @ColorRes
        public static final int passport_black = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_black;
        /**
         * The numbered names map to separate resources, and their IDs have no arithmetic link. Do
         * not get passport_black2 as passport_black1 + 1 or loop over a range of IDs; refer to
         * each field by name.
         */
        @ColorRes
        public static final int passport_black1 = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_black1;
        @ColorRes
        public static final int passport_black2 = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_black2;
        @ColorRes
        public static final int passport_black3 = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_black3;
        @ColorRes
        public static final int passport_black4 = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_black4;
        @ColorRes
        public static final int passport_black5 = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_black5;
        @ColorRes
        public static final int passport_black6 = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_black6;
        /**
         * The suffix is part of the resource name and is kept exactly as it appears in R.
         */
        @ColorRes
        public static final int passport_black_0A = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_black_0A;
        @ColorRes
        public static final int passport_black_actionbar = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_black_actionbar;
        @ColorRes
        public static final int passport_black_bule_radio_button_selector = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_black_bule_radio_button_selector;
        @ColorRes
        public static final int passport_black_c2 = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_black_c2;
        @ColorRes
        public static final int passport_black_v1_1 = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_black_v1_1;
        @ColorRes
        public static final int passport_black_v1_2 = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_black_v1_2;
        @ColorRes
        public static final int passport_button_cancel_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_button_cancel_bg;
        @ColorRes
        public static final int passport_button_clickable_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_button_clickable_text_color;
        @ColorRes
        public static final int passport_button_disable_bg_end_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_button_disable_bg_end_color;
        @ColorRes
        public static final int abc_input_method_navigation_guard = com.sankuai.meituan.meituanwaimaibusiness.R.color.abc_input_method_navigation_guard;
        @ColorRes
        public static final int passport_meituan_dialog_not_recommended_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_meituan_dialog_not_recommended_text_color;
        @ColorRes
        public static final int passport_meituan_dialog_recommended_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_meituan_dialog_recommended_text_color;
        @ColorRes
        public static final int passport_meituan_elder_common_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_meituan_elder_common_text_color;
        @ColorRes
        public static final int passport_meituan_elder_confirm_dialog_not_recommended_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_meituan_elder_confirm_dialog_not_recommended_text_color;
        @ColorRes
        public static final int passport_meituan_elder_confirm_dialog_recommended_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_meituan_elder_confirm_dialog_recommended_text_color;
        @ColorRes
        public static final int passport_meituan_elder_dialog_not_recommended_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_meituan_elder_dialog_not_recommended_text_color;
        @ColorRes
        public static final int passport_meituan_elder_dialog_recommended_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_meituan_elder_dialog_recommended_text_color;
        @ColorRes
        public static final int passport_meituan_toolbar_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_meituan_toolbar_color;
        @ColorRes
        public static final int passport_modify_password_title_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_modify_password_title_color;
        @ColorRes
        public static final int passport_modify_password_toolbar_background = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_modify_password_toolbar_background;
        @ColorRes
        public static final int passport_more_other_selected_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_more_other_selected_color;
        @ColorRes
        public static final int passport_oauth_divider_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_oauth_divider_color;
        @ColorRes
        public static final int passport_operator_login_button_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_operator_login_button_color;
        @ColorRes
        public static final int passport_order_dynamic_country_code_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_order_dynamic_country_code_color;
        @ColorRes
        public static final int passport_point_grey = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_point_grey;
        @ColorRes
        public static final int passport_recommend_passward_selector = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_recommend_passward_selector;
        @ColorRes
        public static final int passport_selector_black = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_selector_black;
        @ColorRes
        public static final int passport_text_link_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_text_link_color;
        @ColorRes
        public static final int passport_transparent = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_transparent;
        @ColorRes
        public static final int passport_verification_edit_cursor_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_verification_edit_cursor_color;
        @ColorRes
        public static final int passport_vertial_reject_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_vertial_reject_text_color;
        /**
         * These names use a double underscore after the prefix, and the field copies it exactly. A
         * single underscore would name a different resource, which does not exist in R, so the
         * build would fail.
         */
        @ColorRes
        public static final int paybase__agreement_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__agreement_color;
        @ColorRes
        public static final int paybase__background_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__background_color;
        @ColorRes
        public static final int paybase__background_main_color1 = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__background_main_color1;
        @ColorRes
        public static final int paybase__background_main_color2 = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__background_main_color2;
        @ColorRes
        public static final int paybase__background_sub_color1 = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__background_sub_color1;
        @ColorRes
        public static final int passport_elder_agree_button_press_bg_end_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_elder_agree_button_press_bg_end_color;
        @ColorRes
        public static final int passport_elder_agree_button_press_bg_start_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_elder_agree_button_press_bg_start_color;
        @ColorRes
        public static final int passport_elder_back_button_disable_bg_end_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_elder_back_button_disable_bg_end_color;
        @ColorRes
        public static final int passport_elder_back_button_disable_bg_start_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_elder_back_button_disable_bg_start_color;
        @ColorRes
        public static final int passport_elder_back_button_enable_bg_end_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_elder_back_button_enable_bg_end_color;
        @ColorRes
        public static final int passport_elder_back_button_enable_bg_start_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_elder_back_button_enable_bg_start_color;
        @ColorRes
        public static final int passport_elder_back_button_press_bg_end_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_elder_back_button_press_bg_end_color;
        @ColorRes
        public static final int passport_elder_back_button_press_bg_start_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_elder_back_button_press_bg_start_color;
        @ColorRes
        public static final int passport_elder_button_clickable_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_elder_button_clickable_text_color;
        @ColorRes
        public static final int passport_elder_button_disable_bg_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_elder_button_disable_bg_color;
        @ColorRes
        public static final int passport_elder_button_disable_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_elder_button_disable_text_color;
        @ColorRes
        public static final int passport_elder_button_enable_bg_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_elder_button_enable_bg_color;
        @ColorRes
        public static final int passport_elder_button_intensive_clickable_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_elder_button_intensive_clickable_text_color;
        @ColorRes
        public static final int passport_elder_button_press_bg_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_elder_button_press_bg_color;
        @ColorRes
        public static final int passport_elder_button_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_elder_button_text_color;
        @ColorRes
        public static final int passport_elder_sso_login_tips_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_elder_sso_login_tips_color;
        @ColorRes
        public static final int passport_login_bg_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_login_bg_color;
        @ColorRes
        public static final int passport_login_meituan_selected_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_login_meituan_selected_color;
        @ColorRes
        public static final int passport_login_meituan_unselected_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_login_meituan_unselected_color;
        @ColorRes
        public static final int passport_login_selected_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_login_selected_color;
        @ColorRes
        public static final int passport_login_selected_color_insert = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_login_selected_color_insert;
        @ColorRes
        public static final int passport_meituan_button_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_meituan_button_text_color;
        @ColorRes
        public static final int passport_meituan_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_meituan_color;
        @ColorRes
        public static final int passport_meituan_common_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_meituan_common_text_color;
        @ColorRes
        public static final int passport_meituan_confirm_dialog_not_recommended_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_meituan_confirm_dialog_not_recommended_text_color;
        @ColorRes
        public static final int passport_meituan_confirm_dialog_recommended_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.passport_meituan_confirm_dialog_recommended_text_color;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = com.sankuai.meituan.meituanwaimaibusiness.R.color.abc_primary_text_disable_only_material_dark;
        @ColorRes
        public static final int paybase__camera_half_transparent = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__camera_half_transparent;
        @ColorRes
        public static final int paybase__camera_preview_background = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__camera_preview_background;
        @ColorRes
        public static final int paybase__camera_transparent = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__camera_transparent;
        @ColorRes
        public static final int paybase__cell_normal = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__cell_normal;
        @ColorRes
        public static final int paybase__cell_selected = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__cell_selected;
        @ColorRes
        public static final int paybase__confirm_btn_disabled_end_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__confirm_btn_disabled_end_color;
        @ColorRes
        public static final int paybase__confirm_btn_disabled_start_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__confirm_btn_disabled_start_color;
        @ColorRes
        public static final int paybase__confirm_btn_enabled_end_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__confirm_btn_enabled_end_color;
        @ColorRes
        public static final int paybase__confirm_btn_enabled_start_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__confirm_btn_enabled_start_color;
        @ColorRes
        public static final int paybase__confirm_btn_pressed_end_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__confirm_btn_pressed_end_color;
        @ColorRes
        public static final int paybase__confirm_btn_pressed_start_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__confirm_btn_pressed_start_color;
        @ColorRes
        public static final int paybase__confirm_card_number_divider = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__confirm_card_number_divider;
        @ColorRes
        public static final int paybase__default_fill_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__default_fill_color;
        @ColorRes
        public static final int paybase__dialog_horizontal_divider = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__dialog_horizontal_divider;
        @ColorRes
        public static final int paybase__display_card_num_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__display_card_num_bg;
        @ColorRes
        public static final int paybase__divider_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__divider_color;
        @ColorRes
        public static final int paybase__divider_color1 = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__divider_color1;
        @ColorRes
        public static final int paybase__divider_color2 = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__divider_color2;
        @ColorRes
        public static final int paybase__half_page_background = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__half_page_background;
        @ColorRes
        public static final int paybase__half_page_content_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__half_page_content_text_color;
        @ColorRes
        public static final int paybase__half_page_dialog_confirm_btn_enabled_bg_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__half_page_dialog_confirm_btn_enabled_bg_color;
        @ColorRes
        public static final int paybase__half_page_dialog_confirm_btn_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__half_page_dialog_confirm_btn_text_color;
        @ColorRes
        public static final int paybase__half_page_input_box_fill_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__half_page_input_box_fill_color;
        @ColorRes
        public static final int paybase__half_transparent = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__half_transparent;
        @ColorRes
        public static final int paybase__hint_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__hint_text_color;
        @ColorRes
        public static final int paybase__item_pressed_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__item_pressed_color;
        /**
         * Paired _start and _end entries are separate resources. Changing one does not change its
         * partner, so when both are edited they have to be updated together.
         */
        @ColorRes
        public static final int paybase__bankcard_list_bg_gradient_end = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__bankcard_list_bg_gradient_end;
        @ColorRes
        public static final int paybase__bankcard_list_bg_gradient_start = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__bankcard_list_bg_gradient_start;
        @ColorRes
        public static final int paybase__bankcard_list_nobind_down_mask = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__bankcard_list_nobind_down_mask;
        @ColorRes
        public static final int paybase__base_green = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__base_green;
        @ColorRes
        public static final int paybase__bg_notice = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__bg_notice;
        @ColorRes
        public static final int paybase__bg_notice2 = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__bg_notice2;
        @ColorRes
        public static final int paybase__bg_notice3 = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__bg_notice3;
        @ColorRes
        public static final int paybase__black1 = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__black1;
        @ColorRes
        public static final int paybase__black3 = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__black3;
        @ColorRes
        public static final int paybase__black4 = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__black4;
        @ColorRes
        public static final int paybase__btn_disabled_end_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__btn_disabled_end_color;
        @ColorRes
        public static final int paybase__btn_disabled_start_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__btn_disabled_start_color;
        @ColorRes
        public static final int paybase__btn_enabled_end_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__btn_enabled_end_color;
        @ColorRes
        public static final int paybase__btn_pressed_end_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__btn_pressed_end_color;
        @ColorRes
        public static final int paybase__btn_pressed_start_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__btn_pressed_start_color;
        @ColorRes
        public static final int paybase__btn_text_disabled_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__btn_text_disabled_color;
        @ColorRes
        public static final int paybase__btn_text_enabled_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__btn_text_enabled_color;
        @ColorRes
        public static final int paybase__btn_text_pressed_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__btn_text_pressed_color;
        @ColorRes
        public static final int paybase__bubble_label = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__bubble_label;
    }

}
