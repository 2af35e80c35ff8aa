package com.sankuai.wme.common;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Groups resource ids by resource type in nested classes. Each field copies its value from the
 * generated R class. Where the R field is itself a compile-time constant, the copy here is one
 * too, and javac inlines the number into every caller. Callers then have to be recompiled whenever
 * R changes, or they keep the old number. Names must be unique within one nested class, but the
 * same name may appear in two different nested classes.
 */
public final class ResourceIds {
    /**
     * Attribute ids name a theme slot, not a value. They have to be resolved against a theme
     * first, for example with Theme.resolveAttribute or obtainStyledAttributes. Passing one
     * straight to a Resources getter does not resolve the attribute.
     */
    public static final class AttrIds {
        @AttrRes
        public static final int AddressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;
        @AttrRes
        public static final int actionBarBackIcon = R.attr.actionBarBackIcon;
        @AttrRes
        public static final int actionBarBackText = R.attr.actionBarBackText;
        @AttrRes
        public static final int actionBarBackTitleTextColor = R.attr.actionBarBackTitleTextColor;
        @AttrRes
        public static final int actionBarDivider = R.attr.actionBarDivider;
        @AttrRes
        public static final int actionBarItemBackground = R.attr.actionBarItemBackground;
        @AttrRes
        public static final int actionBarMenuText = R.attr.actionBarMenuText;
        @AttrRes
        public static final int actionBarMenuTextColor = R.attr.actionBarMenuTextColor;
        @AttrRes
        public static final int actionBarPopupTheme = R.attr.actionBarPopupTheme;
        @AttrRes
        public static final int actionBarSize = R.attr.actionBarSize;
        @AttrRes
        public static final int actionBarSplitStyle = R.attr.actionBarSplitStyle;
        @AttrRes
        public static final int actionBarStyle = R.attr.actionBarStyle;
        @AttrRes
        public static final int actionBarTabBarStyle = R.attr.actionBarTabBarStyle;
        @AttrRes
        public static final int actionBarTabStyle = R.attr.actionBarTabStyle;
        @AttrRes
        public static final int actionBarTabTextStyle = R.attr.actionBarTabTextStyle;
        @AttrRes
        public static final int actionBarTheme = R.attr.actionBarTheme;
        @AttrRes
        public static final int actionBarTitle = R.attr.actionBarTitle;
        @AttrRes
        public static final int actionBarWidgetTheme = R.attr.actionBarWidgetTheme;
    }

    /**
     * Bool resource ids, read with Resources.getBoolean. Every entry except extraBoolFlag takes
     * its value from R.bool, so it follows the generated id whenever resources are regenerated.
     * extraBoolFlag is a fixed literal and keeps its number even if R.bool is renumbered. It then
     * refers to whatever resource holds that number.
     */
    public static final class BoolIds {
        /**
         * The id is the same in every configuration. The value getBoolean returns for it can
         * differ if the resource has qualified variants, so read it through the current Resources
         * rather than holding on to an earlier result across configuration changes.
         */
        @BoolRes
        public static final int abc_allow_stacked_button_bar = R.bool.abc_allow_stacked_button_bar;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = R.bool.abc_config_actionMenuItemAllCaps;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = R.bool.abc_config_showMenuShortcutsWhenKeyboardPresent;
        @BoolRes
        public static final int default_circle_indicator_centered = R.bool.default_circle_indicator_centered;
        @BoolRes
        public static final int default_circle_indicator_snap = R.bool.default_circle_indicator_snap;
        @BoolRes
        public static final int ga_autoActivityTracking = R.bool.ga_autoActivityTracking;
        @BoolRes
        public static final int ga_reportUncaughtExceptions = R.bool.ga_reportUncaughtExceptions;
        @BoolRes
        public static final int isTablet = R.bool.isTablet;
        @BoolRes
        public static final int xmui_chat_event_msg_show_stamp = R.bool.xmui_chat_event_msg_show_stamp;
        @BoolRes
        public static final int xmui_chat_msg_link_underline = R.bool.xmui_chat_msg_link_underline;
        // Bool resource referenced only by its raw id
        @BoolRes
        public static final int extraBoolFlag = 2131034123;
        /**
         * This is the only member that is public, static and not final. It is therefore not a
         * constant, and it stays null until some code assigns it. Its type comes from the Robust
         * library. Any code that reads it has to handle null, and because it is public, any class
         * can overwrite it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Color resource ids, not ARGB values. Turn one into a color with ContextCompat.getColor or
     * Resources.getColor before passing it to something like TextView.setTextColor(int). Otherwise
     * the id's own bits are drawn as a color.
     */
    public static final class ColorIds {
        /**
         * No initializer in this class refers to another field of the class, so the order of
         * static initialization has no effect. Entries can be reordered or regrouped without
         * changing any value.
         */
        @ColorRes
        public static final int __picker_pager_bg = R.color.__picker_pager_bg;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = R.color.abc_btn_colored_borderless_text_material;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = R.color.abc_primary_text_disable_only_material_dark;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = R.color.abc_primary_text_disable_only_material_light;
        @ColorRes
        public static final int abc_primary_text_material_dark = R.color.abc_primary_text_material_dark;
        @ColorRes
        public static final int abc_primary_text_material_light = R.color.abc_primary_text_material_light;
        @ColorRes
        public static final int abc_search_url_text = R.color.abc_search_url_text;
        @ColorRes
        public static final int abc_search_url_text_normal = R.color.abc_search_url_text_normal;
        @ColorRes
        public static final int abc_search_url_text_pressed = R.color.abc_search_url_text_pressed;
        @ColorRes
        public static final int abc_search_url_text_selected = R.color.abc_search_url_text_selected;
        @ColorRes
        public static final int abc_secondary_text_material_dark = R.color.abc_secondary_text_material_dark;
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
        public static final int paybase__camera_half_transparent = R.color.paybase__camera_half_transparent;
        @ColorRes
        public static final int paybase__camera_preview_background = R.color.paybase__camera_preview_background;
        @ColorRes
        public static final int paybase__camera_transparent = R.color.paybase__camera_transparent;
        @ColorRes
        public static final int paybase__cell_normal = R.color.paybase__cell_normal;
        @ColorRes
        public static final int paybase__cell_selected = R.color.paybase__cell_selected;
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
        @ColorRes
        public static final int paybase__default_fill_color = R.color.paybase__default_fill_color;
        @ColorRes
        public static final int paybase__dialog_horizontal_divider = R.color.paybase__dialog_horizontal_divider;
        @ColorRes
        public static final int paybase__display_card_num_bg = R.color.paybase__display_card_num_bg;
        @ColorRes
        public static final int paybase__divider_color = R.color.paybase__divider_color;
        @ColorRes
        public static final int paybase__divider_color1 = R.color.paybase__divider_color1;
        @ColorRes
        public static final int paybase__divider_color2 = R.color.paybase__divider_color2;
        @ColorRes
        public static final int paybase__half_page_background = R.color.paybase__half_page_background;
        @ColorRes
        public static final int paybase__half_page_content_text_color = R.color.paybase__half_page_content_text_color;
        @ColorRes
        public static final int paybase__half_page_dialog_confirm_btn_enabled_bg_color = R.color.paybase__half_page_dialog_confirm_btn_enabled_bg_color;
        @ColorRes
        public static final int paybase__half_page_dialog_confirm_btn_text_color = R.color.paybase__half_page_dialog_confirm_btn_text_color;
        @ColorRes
        public static final int paybase__half_page_input_box_fill_color = R.color.paybase__half_page_input_box_fill_color;
        @ColorRes
        public static final int paybase__half_transparent = R.color.paybase__half_transparent;
        @ColorRes
        public static final int paybase__hint_text_color = R.color.paybase__hint_text_color;
        @ColorRes
        public static final int paybase__item_pressed_color = R.color.paybase__item_pressed_color;
        @ColorRes
        public static final int paybase__bankcard_list_bg_gradient_end = R.color.paybase__bankcard_list_bg_gradient_end;
        @ColorRes
        public static final int paybase__bankcard_list_bg_gradient_start = R.color.paybase__bankcard_list_bg_gradient_start;
        @ColorRes
        public static final int paybase__bankcard_list_nobind_down_mask = R.color.paybase__bankcard_list_nobind_down_mask;
        @ColorRes
        public static final int paybase__base_green = R.color.paybase__base_green;
        @ColorRes
        public static final int paybase__bg_notice = R.color.paybase__bg_notice;
        @ColorRes
        public static final int paybase__bg_notice2 = R.color.paybase__bg_notice2;
        @ColorRes
        public static final int paybase__bg_notice3 = R.color.paybase__bg_notice3;
        @ColorRes
        public static final int paybase__black1 = R.color.paybase__black1;
        @ColorRes
        public static final int paybase__black3 = R.color.paybase__black3;
        @ColorRes
        public static final int paybase__black4 = R.color.paybase__black4;
        @ColorRes
        public static final int paybase__btn_disabled_end_color = R.color.paybase__btn_disabled_end_color;
        @ColorRes
        public static final int paybase__btn_disabled_start_color = R.color.paybase__btn_disabled_start_color;
        @ColorRes
        public static final int paybase__btn_enabled_end_color = R.color.paybase__btn_enabled_end_color;
        @ColorRes
        public static final int paybase__btn_pressed_end_color = R.color.paybase__btn_pressed_end_color;
        @ColorRes
        public static final int paybase__btn_pressed_start_color = R.color.paybase__btn_pressed_start_color;
        @ColorRes
        public static final int paybase__btn_text_disabled_color = R.color.paybase__btn_text_disabled_color;
        @ColorRes
        public static final int paybase__btn_text_enabled_color = R.color.paybase__btn_text_enabled_color;
        @ColorRes
        public static final int paybase__btn_text_pressed_color = R.color.paybase__btn_text_pressed_color;
        @ColorRes
        public static final int paybase__bubble_label = R.color.paybase__bubble_label;
        @ColorRes
        public static final int paybase__business_color1 = R.color.paybase__business_color1;
        @ColorRes
        public static final int paybase__business_color2 = R.color.paybase__business_color2;
        @ColorRes
        public static final int paybase__business_color3 = R.color.paybase__business_color3;
        @ColorRes
        public static final int paybase__business_color4 = R.color.paybase__business_color4;
        @ColorRes
        public static final int paybase__button_color = R.color.paybase__button_color;
        @ColorRes
        public static final int paybase__button_disabled_color = R.color.paybase__button_disabled_color;
        @ColorRes
        public static final int paybase__button_selected_color = R.color.paybase__button_selected_color;
        @ColorRes
        public static final int paybase__text_color_2 = R.color.paybase__text_color_2;
        @ColorRes
        public static final int paybase__text_color_3 = R.color.paybase__text_color_3;
        @ColorRes
        public static final int paybase__text_color_4 = R.color.paybase__text_color_4;
        @ColorRes
        public static final int paybase__toast_background_color = R.color.paybase__toast_background_color;
        @ColorRes
        public static final int paybase__transparent = R.color.paybase__transparent;
        @ColorRes
        public static final int paybase__wallet_button_textcolor = R.color.paybase__wallet_button_textcolor;
        @ColorRes
        public static final int paybase__warning_text = R.color.paybase__warning_text;
        @ColorRes
        public static final int paybase__weak_btn_text_disabled_color = R.color.paybase__weak_btn_text_disabled_color;
        @ColorRes
        public static final int paybase__keyboard_border_color = R.color.paybase__keyboard_border_color;
        @ColorRes
        public static final int paybase__keyboard_click_color = R.color.paybase__keyboard_click_color;
        @ColorRes
        public static final int paybase__keyboard_special_button_bg = R.color.paybase__keyboard_special_button_bg;
        @ColorRes
        public static final int paybase__keyboard_special_button_click_bg = R.color.paybase__keyboard_special_button_click_bg;
        @ColorRes
        public static final int paybase__keyboard_text_color = R.color.paybase__keyboard_text_color;
        @ColorRes
        public static final int paybase__keyboard_top_message_color = R.color.paybase__keyboard_top_message_color;
        @ColorRes
        public static final int paybase__label_border_color = R.color.paybase__label_border_color;
        @ColorRes
        public static final int paybase__label_content_color = R.color.paybase__label_content_color;
        @ColorRes
        public static final int paybase__label_recommend = R.color.paybase__label_recommend;
        @ColorRes
        public static final int paybase__normal_text_color = R.color.paybase__normal_text_color;
        @ColorRes
        public static final int paybase__notice_background_color = R.color.paybase__notice_background_color;
        @ColorRes
        public static final int paybase__notice_divider = R.color.paybase__notice_divider;
        @ColorRes
        public static final int paybase__notice_divider2 = R.color.paybase__notice_divider2;
        @ColorRes
        public static final int paybase__notice_divider3 = R.color.paybase__notice_divider3;
        @ColorRes
        public static final int paybase__notice_text = R.color.paybase__notice_text;
        @ColorRes
        public static final int paybase__notice_text2 = R.color.paybase__notice_text2;
        @ColorRes
        public static final int paybase__notice_text3 = R.color.paybase__notice_text3;
        @ColorRes
        public static final int paybase__notice_text_color = R.color.paybase__notice_text_color;
        @ColorRes
        public static final int paybase__password_input_dialog_stroke = R.color.paybase__password_input_dialog_stroke;
        @ColorRes
        public static final int paybase__progress_color = R.color.paybase__progress_color;
        @ColorRes
        public static final int paybase__safe_color = R.color.paybase__safe_color;
        @ColorRes
        public static final int paybase__scan_card_num_bg = R.color.paybase__scan_card_num_bg;
        @ColorRes
        public static final int paybase__serious_error_text_color = R.color.paybase__serious_error_text_color;
        @ColorRes
        public static final int paybase__small_error_text_color = R.color.paybase__small_error_text_color;
        @ColorRes
        public static final int paybase__success_text_color = R.color.paybase__success_text_color;
        @ColorRes
        public static final int paybase__text_color_1 = R.color.paybase__text_color_1;
    }
}
