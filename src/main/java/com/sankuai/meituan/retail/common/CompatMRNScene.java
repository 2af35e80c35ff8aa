/*
 * Exposes drawable and animation resource ids from the app's generated R class as named int
 * constants, grouped in two static nested holder classes. Each constant copies one R.drawable or
 * R.anim entry when its holder is first initialized, so other code can reach ids through
 * CompatMRNScene.DrawableIds or CompatMRNScene.AnimIds rather than through R. No methods are
 * declared, and no constant depends on another, so each line stands alone. Each holder also
 * carries its own static ChangeQuickRedirect field of the Robust library, which starts as null.
 */
package com.sankuai.meituan.retail.common;
import android.support.annotation.DimenRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import android.support.annotation.AnimRes;

/**
 * The outer class declares no fields of its own and only groups the two holders. Both holders are
 * static, so they are used without any outer instance, and their static state is kept per holder.
 * Each holder is initialized on its own: reading a drawable constant does not run the initializers
 * of AnimIds, and the reverse holds too.
 */
public final class CompatMRNScene {

    // Drawable resource ids taken over from the app's R class.
    public static final class DrawableIds {
        /**
         * This field is static but not final, so unlike the id constants below it can be assigned
         * at runtime. With no initializer it holds null until code outside this class sets it. Its
         * place among the constants does not change anything, because only fields with
         * initializers take part in the textual order of static initialization.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Each constant below copies exactly one R.drawable entry, so its value follows whatever
         * the resource build put into R and can differ from one build to the next. Keep these ids
         * in memory only, never in saved data. The annotation is read by static analysis tools
         * only; at runtime the field is a plain int, and nothing stops a caller from passing any
         * int where an id is expected.
         */
        @DimenRes
        public static final int $avd_hide_password__2 = R.drawable.$avd_hide_password__2;
        /**
         * The field name and its R entry differ here: the field ends in two underscores, while the
         * entry it reads ends in __0. Callers must use the field name. A search for the R name
         * will not find this field.
         */
        @DimenRes
        public static final int $avd_show_password__ = R.drawable.$avd_show_password__0;
        /**
         * Java allows $ in identifiers, so this field keeps its R entry name exactly, for example
         * R.drawable.$avd_show_password__1 becomes field $avd_show_password__1. The same holds for
         * the $-prefixed field two entries above.
         */
        @DimenRes
        public static final int $avd_show_password__1 = R.drawable.$avd_show_password__1;
        /**
         * Each initializer names its R entry directly. If a drawable is renamed or removed from
         * resources, this class stops compiling until the matching line is changed or deleted.
         * That keeps the table from pointing at an entry that no longer exists.
         */
        @DimenRes
        public static final int abc_ic_menu_share_mtrl_alpha = R.drawable.abc_ic_menu_share_mtrl_alpha;
        @DimenRes
        public static final int abc_ic_search_api_material = R.drawable.abc_ic_search_api_material;
        @DimenRes
        public static final int abc_ic_star_black_16dp = R.drawable.abc_ic_star_black_16dp;
        @DimenRes
        public static final int abc_ic_star_black_36dp = R.drawable.abc_ic_star_black_36dp;
        @DimenRes
        public static final int abc_ic_star_black_48dp = R.drawable.abc_ic_star_black_48dp;
        /**
         * The half-star entries at three sizes are three unrelated ids. Nothing here picks one by
         * size, so the caller chooses the constant it needs.
         */
        @DimenRes
        public static final int abc_ic_star_half_black_16dp = R.drawable.abc_ic_star_half_black_16dp;
        @DimenRes
        public static final int abc_ic_star_half_black_36dp = R.drawable.abc_ic_star_half_black_36dp;
        @DimenRes
        public static final int abc_ic_star_half_black_48dp = R.drawable.abc_ic_star_half_black_48dp;
        @DimenRes
        public static final int abc_ic_voice_search_api_material = R.drawable.abc_ic_voice_search_api_material;
        @DimenRes
        public static final int abc_item_background_holo_dark = R.drawable.abc_item_background_holo_dark;
        @DimenRes
        public static final int abc_item_background_holo_light = R.drawable.abc_item_background_holo_light;
        @DimenRes
        public static final int abc_list_divider_mtrl_alpha = R.drawable.abc_list_divider_mtrl_alpha;
        @DimenRes
        public static final int abc_list_focused_holo = R.drawable.abc_list_focused_holo;
        @DimenRes
        public static final int abc_list_longpressed_holo = R.drawable.abc_list_longpressed_holo;
        @DimenRes
        public static final int abc_list_pressed_holo_dark = R.drawable.abc_list_pressed_holo_dark;
        @DimenRes
        public static final int abc_list_pressed_holo_light = R.drawable.abc_list_pressed_holo_light;
        /**
         * Long names are copied character for character from R, including every underscore.
         * Changing the field name alone renames the constant for callers but keeps reading the
         * same R entry.
         */
        @DimenRes
        public static final int abc_list_selector_background_transition_holo_dark = R.drawable.abc_list_selector_background_transition_holo_dark;
        @DimenRes
        public static final int abc_list_selector_background_transition_holo_light = R.drawable.abc_list_selector_background_transition_holo_light;
        @DimenRes
        public static final int abc_list_selector_disabled_holo_dark = R.drawable.abc_list_selector_disabled_holo_dark;
        @DimenRes
        public static final int abc_list_selector_disabled_holo_light = R.drawable.abc_list_selector_disabled_holo_light;
        @DimenRes
        public static final int abc_list_selector_holo_dark = R.drawable.abc_list_selector_holo_dark;
        @DimenRes
        public static final int abc_list_selector_holo_light = R.drawable.abc_list_selector_holo_light;
        @DimenRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;
        @DimenRes
        public static final int abc_popup_background_mtrl_mult = R.drawable.abc_popup_background_mtrl_mult;
        @DimenRes
        public static final int abc_ratingbar_indicator_material = R.drawable.abc_ratingbar_indicator_material;
        @DimenRes
        public static final int abc_ratingbar_material = R.drawable.abc_ratingbar_material;
        @DimenRes
        public static final int abc_switch_track_mtrl_alpha = R.drawable.abc_switch_track_mtrl_alpha;
        @DimenRes
        public static final int abc_tab_indicator_material = R.drawable.abc_tab_indicator_material;
        @DimenRes
        public static final int abc_tab_indicator_mtrl_alpha = R.drawable.abc_tab_indicator_mtrl_alpha;
        @DimenRes
        public static final int abc_text_cursor_material = R.drawable.abc_text_cursor_material;
        /**
         * The text select handles come as separate left, middle and right constants, each with a
         * dark and a light form. None is derived from another, so a caller that needs the matching
         * pair must pick both itself.
         */
        @DimenRes
        public static final int abc_text_select_handle_left_mtrl_dark = R.drawable.abc_text_select_handle_left_mtrl_dark;
        @DimenRes
        public static final int abc_text_select_handle_left_mtrl_light = R.drawable.abc_text_select_handle_left_mtrl_light;
        @DimenRes
        public static final int abc_text_select_handle_middle_mtrl_dark = R.drawable.abc_text_select_handle_middle_mtrl_dark;
        @DimenRes
        public static final int abc_text_select_handle_middle_mtrl_light = R.drawable.abc_text_select_handle_middle_mtrl_light;
        @DimenRes
        public static final int abc_text_select_handle_right_mtrl_dark = R.drawable.abc_text_select_handle_right_mtrl_dark;
        @DimenRes
        public static final int abc_text_select_handle_right_mtrl_light = R.drawable.abc_text_select_handle_right_mtrl_light;
        @DimenRes
        public static final int abc_textfield_activated_mtrl_alpha = R.drawable.abc_textfield_activated_mtrl_alpha;
        @DimenRes
        public static final int abc_textfield_default_mtrl_alpha = R.drawable.abc_textfield_default_mtrl_alpha;
        @DimenRes
        public static final int abc_textfield_search_material = R.drawable.abc_textfield_search_material;
        /**
         * Order has no effect on any value. Each constant is computed only from its own R entry,
         * so lines can be moved within the holder without changing results.
         */
        @DimenRes
        public static final int abc_vector_test = R.drawable.abc_vector_test;
        @DimenRes
        public static final int abc_textfield_search_activated_mtrl_alpha = R.drawable.abc_textfield_search_activated_mtrl_alpha;
        @DimenRes
        public static final int abc_textfield_search_default_mtrl_alpha = R.drawable.abc_textfield_search_default_mtrl_alpha;
        /**
         * A single constant holds a single id. Any choice among density variants of the same
         * drawable is made by the Android resource system at lookup time, not by this table.
         */
        @DimenRes
        public static final int accept_order_protect_mark2x = R.drawable.accept_order_protect_mark2x;
        @DimenRes
        public static final int action_sheet_white_bg = R.drawable.action_sheet_white_bg;
        @DimenRes
        public static final int activity_icon = R.drawable.activity_icon;
        /**
         * The field holds only an id. Turning it into a drawable object still needs a Context or
         * Resources lookup by the caller, and that lookup fails if the id does not match a
         * resource in the running package.
         */
        @DimenRes
        public static final int add_food_image_loading_anim = R.drawable.add_food_image_loading_anim;
        @DimenRes
        public static final int add_food_item_default_camera = R.drawable.add_food_item_default_camera;
        @DimenRes
        public static final int add_page = R.drawable.add_page;
        @DimenRes
        public static final int add_poster_default_bg = R.drawable.add_poster_default_bg;
        @DimenRes
        public static final int add_poster_edit_bg = R.drawable.add_poster_edit_bg;
        @DimenRes
        public static final int add_poster_preview_play = R.drawable.add_poster_preview_play;
        @DimenRes
        public static final int add_poster_submit_text_bg_selector = R.drawable.add_poster_submit_text_bg_selector;
        @DimenRes
        public static final int add_poster_submit_top_shadow_box_4 = R.drawable.add_poster_submit_top_shadow_box_4;
        /**
         * The agentmap entries are plain ints like every other constant here. Grouping them by
         * prefix has no meaning to the code and only reflects the R names.
         */
        @DimenRes
        public static final int agentmap_edittext_cursor_color = R.drawable.agentmap_edittext_cursor_color;
        @DimenRes
        public static final int agentmap_navibar_icon_search = R.drawable.agentmap_navibar_icon_search;
        @DimenRes
        public static final int agentmap_popupwindow_bg = R.drawable.agentmap_popupwindow_bg;
        @DimenRes
        public static final int agentmap_search_bar_bg = R.drawable.agentmap_search_bar_bg;
        @DimenRes
        public static final int agentmap_title_arrow_down_normal = R.drawable.agentmap_title_arrow_down_normal;
        /**
         * Although its name mentions animation, this entry is read from R.drawable, so it is a
         * drawable id and belongs in this holder. Passing it to an API that expects an R.anim id
         * would look it up in the wrong resource type.
         */
        @DimenRes
        public static final int anim_loading = R.drawable.anim_loading;
        @DimenRes
        public static final int appeal_cancel = R.drawable.appeal_cancel;
        @DimenRes
        public static final int appeal_doing = R.drawable.appeal_doing;
        @DimenRes
        public static final int appeal_done = R.drawable.appeal_done;
        /**
         * Single-word names such as this one are copied from R unchanged, just like the multi-word
         * snake_case names around them.
         */
        @DimenRes
        public static final int appealtypes = R.drawable.appealtypes;
        @DimenRes
        public static final int ar_loading_img = R.drawable.ar_loading_img;
        @DimenRes
        public static final int ar_progressbar_bg = R.drawable.ar_progressbar_bg;
        @DimenRes
        public static final int ar_scan_spinner = R.drawable.ar_scan_spinner;
        /**
         * Very short names like this one still map one to one to their R entry. Within this
         * holder, each field name appears once, as Java requires for fields of the same class.
         */
        @DimenRes
        public static final int arrow = R.drawable.arrow;
        @DimenRes
        public static final int arrow_right_large = R.drawable.arrow_right_large;
        @DimenRes
        public static final int arrow_right_small = R.drawable.arrow_right_small;
        @DimenRes
        public static final int arrow_right_small_two = R.drawable.arrow_right_small_two;
        @DimenRes
        public static final int auth_code_bg_checked = R.drawable.auth_code_bg_checked;
        @DimenRes
        public static final int auth_code_bg_normal = R.drawable.auth_code_bg_normal;
        @DimenRes
        public static final int auth_code_edit_bg = R.drawable.auth_code_edit_bg;
        @DimenRes
        public static final int auth_icon = R.drawable.auth_icon;
        @DimenRes
        public static final int auth_list_grid_bg = R.drawable.auth_list_grid_bg;
        @DimenRes
        public static final int auth_list_item_bg = R.drawable.auth_list_item_bg;
        @DimenRes
        public static final int auth_list_main_bg = R.drawable.auth_list_main_bg;
        /**
         * These two unprefixed entries are separate R entries from the $-prefixed ones at the top
         * of the holder. Each name reads its own id, and the two sets are not linked in code.
         */
        @DimenRes
        public static final int avd_hide_password = R.drawable.avd_hide_password;
        @DimenRes
        public static final int avd_show_password = R.drawable.avd_show_password;
        @DimenRes
        public static final int back_open_restaurant_button_bg = R.drawable.back_open_restaurant_button_bg;
        @DimenRes
        public static final int base_add_phone = R.drawable.base_add_phone;
        @DimenRes
        public static final int base_btn_bg = R.drawable.base_btn_bg;
        @DimenRes
        public static final int base_btn_bg_with_radius = R.drawable.base_btn_bg_with_radius;
        @DimenRes
        public static final int base_icon_alarm = R.drawable.base_icon_alarm;
        @DimenRes
        public static final int base_new_big_btn_bg = R.drawable.base_new_big_btn_bg;
        /**
         * The initializer reads R.drawable, so this is a drawable id whatever its name suggests.
         * Use it only with drawable lookups.
         */
        @DimenRes
        public static final int base_new_big_btn_text_color = R.drawable.base_new_big_btn_text_color;
        @DimenRes
        public static final int base_new_check_bg = R.drawable.base_new_check_bg;
        @DimenRes
        public static final int base_new_edit_bg = R.drawable.base_new_edit_bg;
        @DimenRes
        public static final int base_small_btn2_bg = R.drawable.base_small_btn2_bg;
        @DimenRes
        public static final int base_small_lightyellow_btn_bg = R.drawable.base_small_lightyellow_btn_bg;
        @DimenRes
        public static final int base_small_yellow_btn_bg = R.drawable.base_small_yellow_btn_bg;
        @DimenRes
        public static final int base_yellow_btn_bg = R.drawable.base_yellow_btn_bg;
        /**
         * The spelling of the name is taken letter for letter from its R entry. A search for the
         * field name therefore also finds the resource name.
         */
        @DimenRes
        public static final int base_yellow_btn_bg_no_cornor = R.drawable.base_yellow_btn_bg_no_cornor;
        @DimenRes
        public static final int bd_header = R.drawable.bd_header;
        @DimenRes
        public static final int bg_anchor_popup = R.drawable.bg_anchor_popup;
        @DimenRes
        public static final int bg_anchor_popup_continue = R.drawable.bg_anchor_popup_continue;
        @DimenRes
        public static final int bg_anchor_popup_hangoff = R.drawable.bg_anchor_popup_hangoff;
        /**
         * The three audit background entries are independent ints. Code that shows a
         * state-dependent background has to choose among them itself, since no mapping from state
         * to constant exists here.
         */
        @DimenRes
        public static final int bg_audit_in_review_background = R.drawable.bg_audit_in_review_background;
        @DimenRes
        public static final int bg_audit_other_review_background = R.drawable.bg_audit_other_review_background;
        @DimenRes
        public static final int bg_audit_passed_background = R.drawable.bg_audit_passed_background;
        @DimenRes
        public static final int bg_black_dot = R.drawable.bg_black_dot;
        @DimenRes
        public static final int bg_block_dinner_sub_not_select_shape = R.drawable.bg_block_dinner_sub_not_select_shape;
        @DimenRes
        public static final int bg_block_dinner_sub_select_shape = R.drawable.bg_block_dinner_sub_select_shape;
        @DimenRes
        public static final int bg_block_dinner_sub_select_shape_new = R.drawable.bg_block_dinner_sub_select_shape_new;
        @DimenRes
        public static final int bg_boot_picture_txt = R.drawable.bg_boot_picture_txt;
        @DimenRes
        public static final int bg_border_gray = R.drawable.bg_border_gray;
        @DimenRes
        public static final int bg_border_gray_corner_with_hightlight = R.drawable.bg_border_gray_corner_with_hightlight;
        @DimenRes
        public static final int bg_border_gray_left = R.drawable.bg_border_gray_left;
        @DimenRes
        public static final int bg_border_gray_right = R.drawable.bg_border_gray_right;
        @DimenRes
        public static final int bg_border_gray_with_hightlight = R.drawable.bg_border_gray_with_hightlight;
        @DimenRes
        public static final int bg_bottom_tip_size_background = R.drawable.bg_bottom_tip_size_background;
        @DimenRes
        public static final int bg_btn_common_dialog_negative = R.drawable.bg_btn_common_dialog_negative;
        @DimenRes
        public static final int bg_btn_common_dialog_positive = R.drawable.bg_btn_common_dialog_positive;
        @DimenRes
        public static final int bg_bubble_button = R.drawable.bg_bubble_button;
        @DimenRes
        public static final int bg_bubble_marker = R.drawable.bg_bubble_marker;
        @DimenRes
        public static final int bg_call_dialog = R.drawable.bg_call_dialog;
        /**
         * The double underscore in this name comes from the R entry and must be kept, because the
         * initializer must name the R field exactly.
         */
        @DimenRes
        public static final int bg_camera__border_text = R.drawable.bg_camera__border_text;
        @DimenRes
        public static final int bg_camera_inner_btn = R.drawable.bg_camera_inner_btn;
        @DimenRes
        public static final int bg_camera_text = R.drawable.bg_camera_text;
        @DimenRes
        public static final int bg_card_pop = R.drawable.bg_card_pop;
        @DimenRes
        public static final int bg_category_item_gray_selector = R.drawable.bg_category_item_gray_selector;
        @DimenRes
        public static final int bg_comment_header = R.drawable.bg_comment_header;
        @DimenRes
        public static final int bg_comment_option_selected = R.drawable.bg_comment_option_selected;
        @DimenRes
        public static final int bg_comment_tv = R.drawable.bg_comment_tv;
        @DimenRes
        public static final int bg_common_alert = R.drawable.bg_common_alert;
        @DimenRes
        public static final int bg_common_dialog = R.drawable.bg_common_dialog;
        @DimenRes
        public static final int bg_common_toast = R.drawable.bg_common_toast;
        /**
         * The field and its R entry are spelled the same way. Keeping them identical is what lets
         * this holder be read as a straight copy of R.
         */
        @DimenRes
        public static final int bg_coner_pink_light = R.drawable.bg_coner_pink_light;
        @DimenRes
        public static final int bg_corner_gray = R.drawable.bg_corner_gray;
        @DimenRes
        public static final int bg_corner_green = R.drawable.bg_corner_green;
        @DimenRes
        public static final int bg_corner_green_upload_video = R.drawable.bg_corner_green_upload_video;
        @DimenRes
        public static final int bg_corner_grey = R.drawable.bg_corner_grey;
        @DimenRes
        public static final int bg_corner_grey_video = R.drawable.bg_corner_grey_video;
        /**
         * The count-related backgrounds here and a few lines below are separate constants. None of
         * them carries a number; any count shown on top of them comes from the caller.
         */
        @DimenRes
        public static final int bg_corner_red_count = R.drawable.bg_corner_red_count;
        @DimenRes
        public static final int bg_corner_ten_transparent = R.drawable.bg_corner_ten_transparent;
        @DimenRes
        public static final int bg_corner_video_auditing = R.drawable.bg_corner_video_auditing;
        @DimenRes
        public static final int bg_corner_video_time = R.drawable.bg_corner_video_time;
        @DimenRes
        public static final int bg_corner_white = R.drawable.bg_corner_white;
        @DimenRes
        public static final int bg_corner_white_8 = R.drawable.bg_corner_white_8;
        @DimenRes
        public static final int bg_corner_white_count = R.drawable.bg_corner_white_count;
        @DimenRes
        public static final int bg_corner_white_with_corner_6 = R.drawable.bg_corner_white_with_corner_6;
        @DimenRes
        public static final int bg_count_black_selector = R.drawable.bg_count_black_selector;
        @DimenRes
        public static final int bg_count_mark = R.drawable.bg_count_mark;
        @DimenRes
        public static final int bg_count_mark_red_v5 = R.drawable.bg_count_mark_red_v5;
        @DimenRes
        public static final int bg_hint_error = R.drawable.bg_hint_error;
        /**
         * The bg_im entries form a run of ids with the same prefix. As elsewhere, the shared
         * prefix has no effect on their values.
         */
        @DimenRes
        public static final int bg_im_auto_map_gray_corner = R.drawable.bg_im_auto_map_gray_corner;
        @DimenRes
        public static final int bg_im_btn_card = R.drawable.bg_im_btn_card;
        @DimenRes
        public static final int bg_im_btn_selector = R.drawable.bg_im_btn_selector;
        @DimenRes
        public static final int bg_im_card_pop = R.drawable.bg_im_card_pop;
        @DimenRes
        public static final int bg_im_chat_item_unread_message = R.drawable.bg_im_chat_item_unread_message;
        @DimenRes
        public static final int bg_im_corner_green_solid = R.drawable.bg_im_corner_green_solid;
        @DimenRes
        public static final int bg_im_corner_green_stroke = R.drawable.bg_im_corner_green_stroke;
        @DimenRes
        public static final int bg_im_corner_white = R.drawable.bg_im_corner_white;
        @DimenRes
        public static final int bg_im_corner_yellow = R.drawable.bg_im_corner_yellow;
        @DimenRes
        public static final int bg_im_coupon_card = R.drawable.bg_im_coupon_card;
        @DimenRes
        public static final int bg_im_coupon_dotted_line = R.drawable.bg_im_coupon_dotted_line;
        /**
         * This field name drops the leading $ of its R entry,
         * R.drawable.$ic_launcher_foreground__0. Callers use the name without $, while the
         * initializer still reads the $-prefixed entry.
         */
        @DimenRes
        public static final int ic_launcher_foreground__0 = R.drawable.$ic_launcher_foreground__0;
    }
    /**
     * This holder follows the same scheme for R.anim but renames each entry into camelCase.
     * Underscores are removed and the letter after each one is upper-cased, while digits stay as
     * they are, so abc_fade_out becomes abcFadeOut.
     */
    public static final class AnimIds {

        /**
         * Like the drawable annotation, this one only informs static analysis. The field is an
         * ordinary int read from R.anim when AnimIds is initialized.
         */
        @AnimRes
        public static final int abcFadeOut = R.anim.abc_fade_out;

        @AnimRes
        public static final int abcPopupEnter = R.anim.abc_popup_enter;

        @AnimRes
        public static final int abcPopupExit = R.anim.abc_popup_exit;

        @AnimRes
        public static final int abcShrinkFadeOutFromBottom = R.anim.abc_shrink_fade_out_from_bottom;

        @AnimRes
        public static final int abcSlideInBottom = R.anim.abc_slide_in_bottom;

        @AnimRes
        public static final int abcSlideInTop = R.anim.abc_slide_in_top;

        @AnimRes
        public static final int abcSlideOutBottom = R.anim.abc_slide_out_bottom;

        @AnimRes
        public static final int abcSlideOutTop = R.anim.abc_slide_out_top;

        @AnimRes
        public static final int abcTooltipEnter = R.anim.abc_tooltip_enter;

        @AnimRes
        public static final int abcTooltipExit = R.anim.abc_tooltip_exit;

        /**
         * This entry sits after the tooltip pair instead of next to the other abc entries.
         * Position has no effect, because every initializer reads only its own R field.
         */
        @AnimRes
        public static final int abcGrowFadeInFromBottom = R.anim.abc_grow_fade_in_from_bottom;

        @AnimRes
        public static final int activityLeftIn = R.anim.activity_left_in;

        /**
         * The New and Full variants are separate R.anim entries with their own ids. Nothing here
         * chooses between them, so callers pick the exact constant.
         */
        @AnimRes
        public static final int activityLeftInNew = R.anim.activity_left_in_new;

        @AnimRes
        public static final int activityLeftInFull = R.anim.activity_left_in_full;

        @AnimRes
        public static final int activityLeftOut = R.anim.activity_left_out;

        @AnimRes
        public static final int activityLeftOutNew = R.anim.activity_left_out_new;

        @AnimRes
        public static final int activityRightIn = R.anim.activity_right_in;

        @AnimRes
        public static final int activityRightOut = R.anim.activity_right_out;

        @AnimRes
        public static final int activityRightFadeIn = R.anim.activity_right_fade_in;

        @AnimRes
        public static final int activityRightFadeOut = R.anim.activity_right_fade_out;

        @AnimRes
        public static final int addSharePoupIn = R.anim.add_share_poup_in;

        @AnimRes
        public static final int addSharePoupOut = R.anim.add_share_poup_out;

        @AnimRes
        public static final int alphaIn = R.anim.alpha_in;

        @AnimRes
        public static final int alphaOut = R.anim.alpha_out;

        @AnimRes
        public static final int animInRightToLeft = R.anim.anim_in_right_to_left;

        @AnimRes
        public static final int animOutLeftToRight = R.anim.anim_out_left_to_right;

        @AnimRes
        public static final int commonuiFadeIn = R.anim.commonui_fade_in;

        @AnimRes
        public static final int commonuiFadeOut = R.anim.commonui_fade_out;

        /**
         * A long name shows the renaming rule step by step:
         * commonui_mongolia_bottom_popup_window_bottom_in loses each underscore and capitalizes
         * the next letter, giving commonuiMongoliaBottomPopupWindowBottomIn.
         */
        @AnimRes
        public static final int commonuiMongoliaBottomPopupWindowBottomIn = R.anim.commonui_mongolia_bottom_popup_window_bottom_in;

        @AnimRes
        public static final int commonuiMongoliaBottomPopupWindowOut = R.anim.commonui_mongolia_bottom_popup_window_out;

        @AnimRes
        public static final int commonuiMongoliaTopPopupWindowBottomIn = R.anim.commonui_mongolia_top_popup_window_bottom_in;

        @AnimRes
        public static final int commonuiMongoliaTopPopupWindowBottomOut = R.anim.commonui_mongolia_top_popup_window_bottom_out;

        /**
         * In and out animations are declared as separate constants with no link between them. Code
         * that starts a transition usually needs both an enter and an exit id, and must fetch each
         * one here.
         */
        @AnimRes
        public static final int designBottomSheetSlideIn = R.anim.design_bottom_sheet_slide_in;

        @AnimRes
        public static final int designBottomSheetSlideOut = R.anim.design_bottom_sheet_slide_out;

        @AnimRes
        public static final int designSnackbarIn = R.anim.design_snackbar_in;

        @AnimRes
        public static final int designSnackbarOut = R.anim.design_snackbar_out;

        @AnimRes
        public static final int dialogEnter = R.anim.dialog_enter;

        @AnimRes
        public static final int dialogExit = R.anim.dialog_exit;

        @AnimRes
        public static final int dialogIn = R.anim.dialog_in;

        @AnimRes
        public static final int dialogOut = R.anim.dialog_out;

        @AnimRes
        public static final int epassportInFromRight = R.anim.epassport_in_from_right;

        @AnimRes
        public static final int epassportOutToLeft = R.anim.epassport_out_to_left;

        @AnimRes
        public static final int fragmentLeftEnterAnim = R.anim.fragment_left_enter_anim;

        @AnimRes
        public static final int fragmentLeftExitAnim = R.anim.fragment_left_exit_anim;

        @AnimRes
        public static final int fragmentRightEnterAnim = R.anim.fragment_right_enter_anim;

        @AnimRes
        public static final int fragmentRightExitAnim = R.anim.fragment_right_exit_anim;

        @AnimRes
        public static final int galleryCommonDialogAlphaIn = R.anim.gallery_common_dialog_alpha_in;

        @AnimRes
        public static final int galleryCommonDialogAlphaOut = R.anim.gallery_common_dialog_alpha_out;

        @AnimRes
        public static final int galleryCommonDialogTopIn = R.anim.gallery_common_dialog_top_in;

        @AnimRes
        public static final int galleryCommonDialogTopOut = R.anim.gallery_common_dialog_top_out;

        @AnimRes
        public static final int galleryCommonSlideInFromBottom = R.anim.gallery_common_slide_in_from_bottom;

        @AnimRes
        public static final int galleryCommonSlideOutToBottom = R.anim.gallery_common_slide_out_to_bottom;

        @AnimRes
        public static final int galleryCommonStayStill = R.anim.gallery_common_stay_still;

        @AnimRes
        public static final int imPushDialogDismiss = R.anim.im_push_dialog_dismiss;

        @AnimRes
        public static final int imPushDialogShow = R.anim.im_push_dialog_show;

        @AnimRes
        public static final int inFromLeft = R.anim.in_from_left;

        @AnimRes
        public static final int keyboardDismissAnim = R.anim.keyboard_dismiss_anim;

        @AnimRes
        public static final int keyboardShowAnim = R.anim.keyboard_show_anim;

        @AnimRes
        public static final int knbLoadingRotateAlpha = R.anim.knb_loading_rotate_alpha;

        /**
         * The field keeps the spelling of its R entry, loading_animtaion, in camelCase. Searching
         * the resources for the field's letters, ignoring underscores and case, finds the source
         * entry.
         */
        @AnimRes
        public static final int loadingAnimtaion = R.anim.loading_animtaion;

        @AnimRes
        public static final int mmpAppBrandLeftToRight = R.anim.mmp_app_brand_left_to_right;

        @AnimRes
        public static final int mmpAppBrandRightToLeft = R.anim.mmp_app_brand_right_to_left;

        @AnimRes
        public static final int mmpDialogExit = R.anim.mmp_dialog_exit;

        @AnimRes
        public static final int mmpDialogShow = R.anim.mmp_dialog_show;

        @AnimRes
        public static final int mmpSlideInLeft = R.anim.mmp_slide_in_left;

        @AnimRes
        public static final int mmpSlideInRight = R.anim.mmp_slide_in_right;

        @AnimRes
        public static final int mmpSlideOutLeft = R.anim.mmp_slide_out_left;

        @AnimRes
        public static final int mmpSlideOutRight = R.anim.mmp_slide_out_right;

        @AnimRes
        public static final int mrnActivityOpenPresent = R.anim.mrn_activity_open_present;

        @AnimRes
        public static final int mrnAnimEnterFromBottom = R.anim.mrn_anim_enter_from_bottom;

        @AnimRes
        public static final int mrnAnimExitFromTop = R.anim.mrn_anim_exit_from_top;

        @AnimRes
        public static final int mrnAnimFadeIn = R.anim.mrn_anim_fade_in;

        @AnimRes
        public static final int mrnAnimFadeOut = R.anim.mrn_anim_fade_out;

        @AnimRes
        public static final int mrnAnimPopupWindowBottomIn = R.anim.mrn_anim_popup_window_bottom_in;

        @AnimRes
        public static final int mrnAnimPopupWindowBottomOut = R.anim.mrn_anim_popup_window_bottom_out;

        @AnimRes
        public static final int mrnAnimStandardFadeIn = R.anim.mrn_anim_standard_fade_in;

        /**
         * A numeric suffix after an underscore is kept but joined directly to the word before it:
         * mrn_anim_standard_fade_in_100 becomes mrnAnimStandardFadeIn100.
         */
        @AnimRes
        public static final int mrnAnimStandardFadeIn100 = R.anim.mrn_anim_standard_fade_in_100;

        @AnimRes
        public static final int mrnAnimStandardFadeIn200 = R.anim.mrn_anim_standard_fade_in_200;

        @AnimRes
        public static final int mrnAnimStandardFadeOut = R.anim.mrn_anim_standard_fade_out;

        @AnimRes
        public static final int mrnAnimStandardFadeOut100 = R.anim.mrn_anim_standard_fade_out_100;

        @AnimRes
        public static final int mrnAnimStandardFadeOut200 = R.anim.mrn_anim_standard_fade_out_200;

        @AnimRes
        public static final int mscCatalystFadeIn = R.anim.msc_catalyst_fade_in;

        @AnimRes
        public static final int mscCatalystFadeOut = R.anim.msc_catalyst_fade_out;

        @AnimRes
        public static final int mscCatalystPushUpIn = R.anim.msc_catalyst_push_up_in;

        @AnimRes
        public static final int mscCatalystPushUpOut = R.anim.msc_catalyst_push_up_out;

        @AnimRes
        public static final int mscCatalystSlideDown = R.anim.msc_catalyst_slide_down;

        @AnimRes
        public static final int mscCatalystSlideUp = R.anim.msc_catalyst_slide_up;

        @AnimRes
        public static final int mscDialogShow = R.anim.msc_dialog_show;

        @AnimRes
        public static final int mscFadeIn = R.anim.msc_fade_in;

        @AnimRes
        public static final int mscFadeOut = R.anim.msc_fade_out;

        @AnimRes
        public static final int mscHoldAnim = R.anim.msc_hold_anim;

        /**
         * A worked case of the rule with digits inside words: msc_shrink_exit_x0_y1d8 splits into
         * msc, shrink, exit, x0 and y1d8, and joins into mscShrinkExitX0Y1d8. Only the first
         * letter of each part is raised, so d8 stays lower case.
         */
        @AnimRes
        public static final int mscShrinkExitX0Y1d8 = R.anim.msc_shrink_exit_x0_y1d8;

        @AnimRes
        public static final int mscShrinkExitX0Y3d8 = R.anim.msc_shrink_exit_x0_y3d8;

        @AnimRes
        public static final int mscShrinkExitX0Y5d8 = R.anim.msc_shrink_exit_x0_y5d8;

        @AnimRes
        public static final int mscShrinkExitX0Y7d8 = R.anim.msc_shrink_exit_x0_y7d8;

        /**
         * The x1 family mirrors the x0 family above, with one constant for each of the same four y
         * values. All eight are independent ids read one by one from R.anim.
         */
        @AnimRes
        public static final int mscShrinkExitX1Y1d8 = R.anim.msc_shrink_exit_x1_y1d8;

        @AnimRes
        public static final int mscShrinkExitX1Y3d8 = R.anim.msc_shrink_exit_x1_y3d8;

        @AnimRes
        public static final int mscShrinkExitX1Y5d8 = R.anim.msc_shrink_exit_x1_y5d8;

        @AnimRes
        public static final int mscShrinkExitX1Y7d8 = R.anim.msc_shrink_exit_x1_y7d8;

        @AnimRes
        public static final int mscSlideDown = R.anim.msc_slide_down;

        @AnimRes
        public static final int mscSlideInLeft = R.anim.msc_slide_in_left;

        @AnimRes
        public static final int mscSlideInRight = R.anim.msc_slide_in_right;

        @AnimRes
        public static final int mscSlideOutLeft = R.anim.msc_slide_out_left;

        @AnimRes
        public static final int mscSlideOutRight = R.anim.msc_slide_out_right;

        @AnimRes
        public static final int mscSlideUp = R.anim.msc_slide_up;

        @AnimRes
        public static final int msiAnimDialogShow = R.anim.msi_anim_dialog_show;

        @AnimRes
        public static final int openAlpha = R.anim.open_alpha;

        @AnimRes
        public static final int openAlphaDialog = R.anim.open_alpha_dialog;

        @AnimRes
        public static final int orderDeliveryDetailDismissScaleAnim = R.anim.order_delivery_detail_dismiss_scale_anim;

        @AnimRes
        public static final int orderDeliveryDetailShowScaleAnim = R.anim.order_delivery_detail_show_scale_anim;

        @AnimRes
        public static final int orderDeliveryDismissAlphaAnim = R.anim.order_delivery_dismiss_alpha_anim;

        @AnimRes
        public static final int orderDeliveryShowAlphaAnim = R.anim.order_delivery_show_alpha_anim;

        @AnimRes
        public static final int outToRight = R.anim.out_to_right;

        @AnimRes
        public static final int outToTop = R.anim.out_to_top;

        @AnimRes
        public static final int passportCyc = R.anim.passport_cyc;

        @AnimRes
        public static final int passportTranslateCheckboxShake = R.anim.passport_translate_checkbox_shake;

        @AnimRes
        public static final int passportVfCursor = R.anim.passport_vf_cursor;

        /**
         * A double underscore drops both underscores:
         * paybase__action_sheet_dialog_enter_window_anim gives
         * paybaseActionSheetDialogEnterWindowAnim. The two underscores leave no trace in the field
         * name.
         */
        @AnimRes
        public static final int paybaseActionSheetDialogEnterWindowAnim = R.anim.paybase__action_sheet_dialog_enter_window_anim;

        @AnimRes
        public static final int paybaseActionSheetDialogExitWindowAnim = R.anim.paybase__action_sheet_dialog_exit_window_anim;

        @AnimRes
        public static final int permissionActivityBgHide = R.anim.permission_activity_bg_hide;

        @AnimRes
        public static final int permissionActivityBgShow = R.anim.permission_activity_bg_show;

        @AnimRes
        public static final int permissionDialogHide = R.anim.permission_dialog_hide;

        @AnimRes
        public static final int permissionDialogShow = R.anim.permission_dialog_show;

        /**
         * The pm dialog entries come in in and out sets for four directions. Each of the eight
         * names maps to its own R.anim entry, and no direction is worked out at runtime.
         */
        @AnimRes
        public static final int pmDialogActivityInBottomTop = R.anim.pm_dialog_activity_in_bottom_top;

        @AnimRes
        public static final int pmDialogActivityInLeftRight = R.anim.pm_dialog_activity_in_left_right;

        @AnimRes
        public static final int pmDialogActivityInRightLeft = R.anim.pm_dialog_activity_in_right_left;

        @AnimRes
        public static final int pmDialogActivityInTopBottom = R.anim.pm_dialog_activity_in_top_bottom;

        @AnimRes
        public static final int pmDialogActivityOutBottomTop = R.anim.pm_dialog_activity_out_bottom_top;

        @AnimRes
        public static final int pmDialogActivityOutLeftRight = R.anim.pm_dialog_activity_out_left_right;

        @AnimRes
        public static final int pmDialogActivityOutRightLeft = R.anim.pm_dialog_activity_out_right_left;

        @AnimRes
        public static final int pmDialogActivityOutTopBottom = R.anim.pm_dialog_activity_out_top_bottom;

        @AnimRes
        public static final int pushBottomIn = R.anim.push_bottom_in;

        /**
         * The field name follows its R entry, push_buttom_out, spelling included. Matching the
         * entry keeps the camelCase rule the only change between the two names.
         */
        @AnimRes
        public static final int pushButtomOut = R.anim.push_buttom_out;

        @AnimRes
        public static final int pushTopIn = R.anim.push_top_in;

        @AnimRes
        public static final int pushTopOut = R.anim.push_top_out;

        @AnimRes
        public static final int recceModalFadeIn = R.anim.recce_modal_fade_in;

        @AnimRes
        public static final int recceModalFadeOut = R.anim.recce_modal_fade_out;

        @AnimRes
        public static final int recceModalSlideDown = R.anim.recce_modal_slide_down;

        @AnimRes
        public static final int recceModalSlideUp = R.anim.recce_modal_slide_up;

        /**
         * The retail entries use the same camelCase rule. For example retail_add_food_poup_in
         * becomes retailAddFoodPoupIn, keeping the R spelling poup.
         */
        @AnimRes
        public static final int retailAddFoodPoupIn = R.anim.retail_add_food_poup_in;

        @AnimRes
        public static final int retailAddFoodPoupOut = R.anim.retail_add_food_poup_out;

        @AnimRes
        public static final int retailAnimDialogDismiss = R.anim.retail_anim_dialog_dismiss;

        @AnimRes
        public static final int retailAnimDialogShow = R.anim.retail_anim_dialog_show;

        @AnimRes
        public static final int retailAnimMarqueeIn = R.anim.retail_anim_marquee_in;

        @AnimRes
        public static final int retailAnimMarqueeOut = R.anim.retail_anim_marquee_out;

        @AnimRes
        public static final int retailBindNewPageEnter = R.anim.retail_bind_new_page_enter;

        @AnimRes
        public static final int retailBindNewPageExit = R.anim.retail_bind_new_page_exit;

        @AnimRes
        public static final int retailBindOldPageEnter = R.anim.retail_bind_old_page_enter;

        @AnimRes
        public static final int retailBindOldPageExit = R.anim.retail_bind_old_page_exit;

        @AnimRes
        public static final int retailCommonBottomDialogIn = R.anim.retail_common_bottom_dialog_in;

        @AnimRes
        public static final int retailCommonBottomDialogOut = R.anim.retail_common_bottom_dialog_out;

        @AnimRes
        public static final int retailCommonNewPageEnter = R.anim.retail_common_new_page_enter;

        @AnimRes
        public static final int retailCommonNewPageExit = R.anim.retail_common_new_page_exit;

        @AnimRes
        public static final int retailCommonOldPageEnter = R.anim.retail_common_old_page_enter;

        /**
         * This is the AnimIds copy of the Robust field. It is a separate static field from the one
         * in DrawableIds, so assigning one leaves the other null. Declaring it between constants
         * changes no value, since it has no initializer.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * This exit constant pairs by name with retailCommonOldPageEnter above the Robust field.
         * Like every pair here, the two are fetched separately, and callers must use both to get
         * matching enter and exit transitions.
         */
        @AnimRes
        public static final int retailCommonOldPageExit = R.anim.retail_common_old_page_exit;

        /**
         * Digits inside a word stay in place and the letter after a digit is not raised:
         * retail_dialog_bottom2top_in becomes retailDialogBottom2topIn.
         */
        @AnimRes
        public static final int retailDialogBottom2topIn = R.anim.retail_dialog_bottom2top_in;

        /**
         * The holder ends with this last entry. A new animation constant can go anywhere in the
         * holder, as long as its name follows the camelCase rule and its initializer names an
         * existing R.anim entry.
         */
        @AnimRes
        public static final int retailDialogBottom2topOut = R.anim.retail_dialog_bottom2top_out;
    }
}
