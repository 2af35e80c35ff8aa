package com.sankuai.meituan.retail.common;
import android.support.annotation.ColorRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds no state and no methods. It only re-exposes color resource IDs from the app's R class so
 * callers can write ResourceIds.Color2.x instead of R.color.x. Referencing each R.color entry from
 * code also counts as a use of that resource, so resource shrinking keeps these colors even when
 * no layout mentions them.
 */
public final class ResourceIds {

    public static final class Color2 {

        /**
         * Values are fixed when Color2 is first initialised and never change afterwards. They are
         * compile-time constants only if the R.color fields are themselves declared final. If they
         * are not, these fields are ordinary static finals: they cannot appear in switch case
         * labels and are read at run time, not copied into callers. The leading double underscore
         * is part of the resource name and must match it exactly.
         */
        @ColorRes
        public static final int __picker_common_primary = R.color.__picker_common_primary;

        @ColorRes
        public static final int __picker_pager_bg = R.color.__picker_pager_bg;

        @ColorRes
        public static final int abc_hint_foreground_material_light = R.color.abc_hint_foreground_material_light;

        @ColorRes
        public static final int abc_input_method_navigation_guard = R.color.abc_input_method_navigation_guard;

        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = R.color.abc_primary_text_disable_only_material_dark;

        @ColorRes
        public static final int new_bg_table_subtitle = R.color.new_bg_table_subtitle;

        @ColorRes
        public static final int new_border_table = R.color.new_border_table;

        @ColorRes
        public static final int notification_action_color_filter = R.color.notification_action_color_filter;

        @ColorRes
        public static final int notification_icon_bg_color = R.color.notification_icon_bg_color;

        @ColorRes
        public static final int notification_material_background_media_default_color = R.color.notification_material_background_media_default_color;

        @ColorRes
        public static final int o_pre_green = R.color.o_pre_green;

        @ColorRes
        public static final int order_basic_color_bg = R.color.order_basic_color_bg;

        @ColorRes
        public static final int order_click_get_address_gray = R.color.order_click_get_address_gray;

        @ColorRes
        public static final int order_clickable_phone_green = R.color.order_clickable_phone_green;

        @ColorRes
        public static final int order_customer_real_address_gray = R.color.order_customer_real_address_gray;

        @ColorRes
        public static final int order_detail_orange = R.color.order_detail_orange;

        @ColorRes
        public static final int order_dialog_negative_text_color = R.color.order_dialog_negative_text_color;

        @ColorRes
        public static final int order_divider = R.color.order_divider;

        @ColorRes
        public static final int order_green_pressed = R.color.order_green_pressed;

        @ColorRes
        public static final int order_highlight = R.color.order_highlight;

        @ColorRes
        public static final int order_line = R.color.order_line;

        @ColorRes
        public static final int order_main_msg_color = R.color.order_main_msg_color;

        @ColorRes
        public static final int order_need_evaluation = R.color.order_need_evaluation;

        @ColorRes
        public static final int order_not_click_phone_gray = R.color.order_not_click_phone_gray;

        @ColorRes
        public static final int order_pages_text_invalide = R.color.order_pages_text_invalide;

        @ColorRes
        public static final int order_paied_already = R.color.order_paied_already;

        @ColorRes
        public static final int order_refund_tips_bg = R.color.order_refund_tips_bg;

        @ColorRes
        public static final int order_text_light_gray = R.color.order_text_light_gray;

        @ColorRes
        public static final int order_txt_middle_gray = R.color.order_txt_middle_gray;

        @ColorRes
        public static final int order_txt_red = R.color.order_txt_red;

        @ColorRes
        public static final int order_txt_text = R.color.order_txt_text;

        @ColorRes
        public static final int order_txt_theme = R.color.order_txt_theme;

        @ColorRes
        public static final int order_txt_white = R.color.order_txt_white;

        @ColorRes
        public static final int order_ugc_bg = R.color.order_ugc_bg;

        @ColorRes
        public static final int order_ugc_tag = R.color.order_ugc_tag;

        @ColorRes
        public static final int order_unconsume = R.color.order_unconsume;

        /**
         * The three orange entries read three separate resources. Nothing here makes them the same
         * color, so changing one leaves the others unchanged.
         */
        @ColorRes
        public static final int orange = R.color.orange;

        @ColorRes
        public static final int orange_promotion = R.color.orange_promotion;

        /**
         * The number inside this name is not checked against anything. The value comes from the
         * color resource, so the name and the drawn color drift apart if the resource is edited.
         */
        @ColorRes
        public static final int orange_text_ff6633 = R.color.orange_text_ff6633;

        @ColorRes
        public static final int pageheader_tab_text_color_black = R.color.pageheader_tab_text_color_black;

        @ColorRes
        public static final int pageheader_tab_text_color_gray = R.color.pageheader_tab_text_color_gray;

        @ColorRes
        public static final int pageheader_text_color = R.color.pageheader_text_color;

        @ColorRes
        public static final int pageheader_text_color_actionbar = R.color.pageheader_text_color_actionbar;

        @ColorRes
        public static final int pageheader_text_color_dark = R.color.pageheader_text_color_dark;

        @ColorRes
        public static final int pageheader_text_color_light = R.color.pageheader_text_color_light;

        @ColorRes
        public static final int pageheader_text_color_normal = R.color.pageheader_text_color_normal;

        @ColorRes
        public static final int pageheader_text_color_normal_dark = R.color.pageheader_text_color_normal_dark;

        @ColorRes
        public static final int pageheader_text_color_selected = R.color.pageheader_text_color_selected;

        @ColorRes
        public static final int pageheader_text_color_white_actionbar = R.color.pageheader_text_color_white_actionbar;

        @ColorRes
        public static final int pages_text_explaination = R.color.pages_text_explaination;

        @ColorRes
        public static final int pages_text_invalide = R.color.pages_text_invalide;

        @ColorRes
        public static final int pages_text_valide = R.color.pages_text_valide;

        @ColorRes
        public static final int panel_bg = R.color.panel_bg;

        @ColorRes
        public static final int passport_actionbar_bg = R.color.passport_actionbar_bg;

        @ColorRes
        public static final int passport_actionbar_light_gray = R.color.passport_actionbar_light_gray;

        @ColorRes
        public static final int passport_actionbar_title = R.color.passport_actionbar_title;

        @ColorRes
        public static final int passport_bind_tip_color = R.color.passport_bind_tip_color;

        @ColorRes
        public static final int passport_bindmobile_code_selector = R.color.passport_bindmobile_code_selector;

        @ColorRes
        public static final int passport_black = R.color.passport_black;

        /**
         * The numeric suffixes carry no order or ranking in code. Each field reads its own
         * resource, and inserting a new one needs no renumbering of the rest.
         */
        @ColorRes
        public static final int passport_black1 = R.color.passport_black1;

        @ColorRes
        public static final int passport_black2 = R.color.passport_black2;

        @ColorRes
        public static final int passport_black3 = R.color.passport_black3;

        @ColorRes
        public static final int passport_black4 = R.color.passport_black4;

        @ColorRes
        public static final int passport_black5 = R.color.passport_black5;

        @ColorRes
        public static final int passport_black6 = R.color.passport_black6;

        @ColorRes
        public static final int passport_black_0A = R.color.passport_black_0A;

        @ColorRes
        public static final int passport_black_actionbar = R.color.passport_black_actionbar;

        @ColorRes
        public static final int passport_black_bule_radio_button_selector = R.color.passport_black_bule_radio_button_selector;

        @ColorRes
        public static final int passport_black_c2 = R.color.passport_black_c2;

        @ColorRes
        public static final int passport_black_v1_1 = R.color.passport_black_v1_1;

        @ColorRes
        public static final int passport_black_v1_2 = R.color.passport_black_v1_2;

        @ColorRes
        public static final int passport_button_cancel_bg = R.color.passport_button_cancel_bg;

        @ColorRes
        public static final int passport_button_clickable_text_color = R.color.passport_button_clickable_text_color;

        /**
         * Start/end pairs like this one are two independent resources. Nothing here ties them
         * together, so adding or removing one half of a pair means handling the other by hand.
         */
        @ColorRes
        public static final int passport_button_disable_bg_end_color = R.color.passport_button_disable_bg_end_color;

        @ColorRes
        public static final int passport_button_disable_bg_start_color = R.color.passport_button_disable_bg_start_color;

        @ColorRes
        public static final int passport_button_disable_text_color = R.color.passport_button_disable_text_color;

        @ColorRes
        public static final int passport_button_enable_bg_end_color = R.color.passport_button_enable_bg_end_color;

        @ColorRes
        public static final int passport_button_enable_bg_start_color = R.color.passport_button_enable_bg_start_color;

        @ColorRes
        public static final int passport_button_intensive_clickable_text_color = R.color.passport_button_intensive_clickable_text_color;

        @ColorRes
        public static final int passport_button_onekey_outer_bg = R.color.passport_button_onekey_outer_bg;

        @ColorRes
        public static final int passport_button_press_bg_color = R.color.passport_button_press_bg_color;

        @ColorRes
        public static final int passport_button_press_bg_end_color = R.color.passport_button_press_bg_end_color;

        @ColorRes
        public static final int passport_button_press_bg_start_color = R.color.passport_button_press_bg_start_color;

        @ColorRes
        public static final int passport_button_text_color = R.color.passport_button_text_color;

        @ColorRes
        public static final int passport_captcha_default = R.color.passport_captcha_default;

        @ColorRes
        public static final int passport_code_border = R.color.passport_code_border;

        @ColorRes
        public static final int passport_code_disable = R.color.passport_code_disable;

        @ColorRes
        public static final int passport_code_selector = R.color.passport_code_selector;

        @ColorRes
        public static final int passport_code_tip_back = R.color.passport_code_tip_back;

        @ColorRes
        public static final int passport_confirm_dialog_msg_color = R.color.passport_confirm_dialog_msg_color;

        @ColorRes
        public static final int passport_confirm_dialog_title_color = R.color.passport_confirm_dialog_title_color;

        @ColorRes
        public static final int passport_default_button_text_color = R.color.passport_default_button_text_color;

        @ColorRes
        public static final int passport_dialog_title = R.color.passport_dialog_title;

        /**
         * This field and the next read different resources even though the names are close. Code
         * that switches from one to the other may change the color shown.
         */
        @ColorRes
        public static final int passport_divider = R.color.passport_divider;

        @ColorRes
        public static final int passport_divider_color = R.color.passport_divider_color;

        @ColorRes
        public static final int passport_edittext_border = R.color.passport_edittext_border;

        /**
         * The elder_ entries parallel the standard button colors in name only. Each reads its own
         * resource, so changing a standard button color leaves its elder counterpart as it was.
         */
        @ColorRes
        public static final int passport_elder_agree_button_disable_bg_end_color = R.color.passport_elder_agree_button_disable_bg_end_color;

        @ColorRes
        public static final int passport_elder_agree_button_disable_bg_start_color = R.color.passport_elder_agree_button_disable_bg_start_color;

        @ColorRes
        public static final int passport_elder_agree_button_enable_bg_end_color = R.color.passport_elder_agree_button_enable_bg_end_color;

        @ColorRes
        public static final int passport_elder_agree_button_enable_bg_start_color = R.color.passport_elder_agree_button_enable_bg_start_color;

        @ColorRes
        public static final int passport_elder_agree_button_press_bg_end_color = R.color.passport_elder_agree_button_press_bg_end_color;

        @ColorRes
        public static final int passport_elder_agree_button_press_bg_start_color = R.color.passport_elder_agree_button_press_bg_start_color;

        @ColorRes
        public static final int passport_elder_back_button_disable_bg_end_color = R.color.passport_elder_back_button_disable_bg_end_color;

        @ColorRes
        public static final int passport_elder_back_button_disable_bg_start_color = R.color.passport_elder_back_button_disable_bg_start_color;

        @ColorRes
        public static final int passport_elder_back_button_enable_bg_end_color = R.color.passport_elder_back_button_enable_bg_end_color;

        @ColorRes
        public static final int passport_elder_back_button_enable_bg_start_color = R.color.passport_elder_back_button_enable_bg_start_color;

        @ColorRes
        public static final int passport_elder_back_button_press_bg_end_color = R.color.passport_elder_back_button_press_bg_end_color;

        @ColorRes
        public static final int passport_elder_back_button_press_bg_start_color = R.color.passport_elder_back_button_press_bg_start_color;

        @ColorRes
        public static final int passport_elder_button_clickable_text_color = R.color.passport_elder_button_clickable_text_color;

        @ColorRes
        public static final int passport_elder_button_disable_bg_color = R.color.passport_elder_button_disable_bg_color;

        @ColorRes
        public static final int passport_elder_button_disable_text_color = R.color.passport_elder_button_disable_text_color;

        @ColorRes
        public static final int passport_elder_button_enable_bg_color = R.color.passport_elder_button_enable_bg_color;

        @ColorRes
        public static final int passport_elder_button_intensive_clickable_text_color = R.color.passport_elder_button_intensive_clickable_text_color;

        @ColorRes
        public static final int passport_elder_button_press_bg_color = R.color.passport_elder_button_press_bg_color;

        @ColorRes
        public static final int passport_elder_button_text_color = R.color.passport_elder_button_text_color;

        @ColorRes
        public static final int passport_elder_sso_login_tips_color = R.color.passport_elder_sso_login_tips_color;

        @ColorRes
        public static final int passport_login_bg_color = R.color.passport_login_bg_color;

        /**
         * The selected and unselected variants are separate IDs. Code that picks between them has
         * to choose the right field itself, because nothing here links the two states.
         */
        @ColorRes
        public static final int passport_login_meituan_selected_color = R.color.passport_login_meituan_selected_color;

        @ColorRes
        public static final int passport_login_meituan_unselected_color = R.color.passport_login_meituan_unselected_color;

        @ColorRes
        public static final int passport_login_selected_color = R.color.passport_login_selected_color;

        @ColorRes
        public static final int passport_login_selected_color_insert = R.color.passport_login_selected_color_insert;

        @ColorRes
        public static final int passport_meituan_button_text_color = R.color.passport_meituan_button_text_color;

        @ColorRes
        public static final int passport_meituan_color = R.color.passport_meituan_color;

        @ColorRes
        public static final int passport_meituan_common_text_color = R.color.passport_meituan_common_text_color;

        @ColorRes
        public static final int passport_meituan_confirm_dialog_not_recommended_text_color = R.color.passport_meituan_confirm_dialog_not_recommended_text_color;

        @ColorRes
        public static final int passport_meituan_confirm_dialog_recommended_text_color = R.color.passport_meituan_confirm_dialog_recommended_text_color;

        @ColorRes
        public static final int passport_meituan_dialog_not_recommended_text_color = R.color.passport_meituan_dialog_not_recommended_text_color;

        @ColorRes
        public static final int passport_meituan_dialog_recommended_text_color = R.color.passport_meituan_dialog_recommended_text_color;

        @ColorRes
        public static final int passport_meituan_elder_common_text_color = R.color.passport_meituan_elder_common_text_color;

        @ColorRes
        public static final int passport_meituan_elder_confirm_dialog_not_recommended_text_color = R.color.passport_meituan_elder_confirm_dialog_not_recommended_text_color;

        @ColorRes
        public static final int passport_meituan_elder_confirm_dialog_recommended_text_color = R.color.passport_meituan_elder_confirm_dialog_recommended_text_color;

        @ColorRes
        public static final int passport_meituan_elder_dialog_not_recommended_text_color = R.color.passport_meituan_elder_dialog_not_recommended_text_color;

        @ColorRes
        public static final int passport_meituan_elder_dialog_recommended_text_color = R.color.passport_meituan_elder_dialog_recommended_text_color;

        @ColorRes
        public static final int passport_meituan_toolbar_color = R.color.passport_meituan_toolbar_color;

        @ColorRes
        public static final int passport_modify_password_title_color = R.color.passport_modify_password_title_color;

        @ColorRes
        public static final int passport_modify_password_toolbar_background = R.color.passport_modify_password_toolbar_background;

        @ColorRes
        public static final int passport_more_other_selected_color = R.color.passport_more_other_selected_color;

        @ColorRes
        public static final int passport_oauth_divider_color = R.color.passport_oauth_divider_color;

        @ColorRes
        public static final int passport_operator_login_button_color = R.color.passport_operator_login_button_color;

        @ColorRes
        public static final int passport_order_dynamic_country_code_color = R.color.passport_order_dynamic_country_code_color;

        @ColorRes
        public static final int passport_point_grey = R.color.passport_point_grey;

        @ColorRes
        public static final int passport_recommend_passward_selector = R.color.passport_recommend_passward_selector;

        @ColorRes
        public static final int passport_selector_black = R.color.passport_selector_black;

        @ColorRes
        public static final int passport_text_link_color = R.color.passport_text_link_color;

        @ColorRes
        public static final int passport_transparent = R.color.passport_transparent;

        @ColorRes
        public static final int passport_verification_edit_cursor_color = R.color.passport_verification_edit_cursor_color;

        @ColorRes
        public static final int passport_vertial_reject_text_color = R.color.passport_vertial_reject_text_color;

        /**
         * The double underscore after paybase is part of the resource name. A field that drops or
         * adds an underscore no longer compiles against R.color.
         */
        @ColorRes
        public static final int paybase__agreement_color = R.color.paybase__agreement_color;

        @ColorRes
        public static final int paybase__background_color = R.color.paybase__background_color;

        @ColorRes
        public static final int paybase__background_main_color1 = R.color.paybase__background_main_color1;

        @ColorRes
        public static final int paybase__background_main_color2 = R.color.paybase__background_main_color2;

        @ColorRes
        public static final int paybase__background_sub_color1 = R.color.paybase__background_sub_color1;

        @ColorRes
        public static final int paybase__camera_half_transparent = R.color.paybase__camera_half_transparent;

        @ColorRes
        public static final int paybase__camera_preview_background = R.color.paybase__camera_preview_background;

        @ColorRes
        public static final int paybase__camera_transparent = R.color.paybase__camera_transparent;

        @ColorRes
        public static final int paybase__cell_normal = R.color.paybase__cell_normal;

        @ColorRes
        public static final int paybase__cell_selected = R.color.paybase__cell_selected;

        /**
         * Disabled, enabled and pressed each have their own start/end pair, six IDs in all for
         * this one button. All six have to exist as resources for this class to compile.
         */
        @ColorRes
        public static final int paybase__confirm_btn_disabled_end_color = R.color.paybase__confirm_btn_disabled_end_color;

        @ColorRes
        public static final int paybase__confirm_btn_disabled_start_color = R.color.paybase__confirm_btn_disabled_start_color;

        @ColorRes
        public static final int paybase__confirm_btn_enabled_end_color = R.color.paybase__confirm_btn_enabled_end_color;

        @ColorRes
        public static final int paybase__confirm_btn_enabled_start_color = R.color.paybase__confirm_btn_enabled_start_color;

        @ColorRes
        public static final int paybase__confirm_btn_pressed_end_color = R.color.paybase__confirm_btn_pressed_end_color;

        @ColorRes
        public static final int paybase__confirm_btn_pressed_start_color = R.color.paybase__confirm_btn_pressed_start_color;

        @ColorRes
        public static final int paybase__confirm_card_number_divider = R.color.paybase__confirm_card_number_divider;

        /**
         * Fields are listed alphabetically by resource name. No initialiser depends on another
         * field, so the order has no effect on values and new entries can go anywhere.
         */
        @ColorRes
        public static final int paybase__default_fill_color = R.color.paybase__default_fill_color;

        @ColorRes
        public static final int paybase__dialog_horizontal_divider = R.color.paybase__dialog_horizontal_divider;

    }

}
