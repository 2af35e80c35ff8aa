package com.sankuai.meituan.retail.common;
import android.support.annotation.DimenRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Gives drawable resource ids readable field names so callers reference this class rather than R
 * directly. Each value is whatever the resource compiler assigned in this build, and ids differ
 * between builds. Never persist them in preferences, databases or saved state meant to outlive an
 * app update; store the resource name if a lasting key is needed.
 */
public final class ResourceIds {
    /**
     * Every field here reads from R.drawable, so any value passed to a drawable-loading call
     * resolves to a drawable. Whether callers inline these values or read them at class load
     * depends on whether the R fields are compile-time constants in this build. Field order
     * carries no meaning. A second field with an existing name fails to compile, but two fields
     * pointing at the same drawable compile silently, so check for an existing entry before adding
     * one.
     */
    public static final class DrawableIds {
        @DimenRes
        public static final int avd_hide_password_2                  =          R.drawable.$avd_hide_password__2;
        @DimenRes
        public static final int ic_launcher_foreground0              =          R.drawable.$ic_launcher_foreground__0;
        @DimenRes
        public static final int im_bg_status_red_stroke              =          R.drawable.im_bg_status_red_stroke;
        @DimenRes
        public static final int im_bg_white_corner                   =          R.drawable.im_bg_white_corner;
        @DimenRes
        public static final int im_bg_yellow_deep_corner             =          R.drawable.im_bg_yellow_deep_corner;
        @DimenRes
        public static final int im_chat_tab_indicator                =          R.drawable.im_chat_tab_indicator;
        @DimenRes
        public static final int im_chat_tag_reminder_bg              =          R.drawable.im_chat_tag_reminder_bg;
        @DimenRes
        public static final int im_circle_black                      =          R.drawable.im_circle_black;
        @DimenRes
        public static final int im_dialog_chat_close                 =          R.drawable.im_dialog_chat_close;
        @DimenRes
        public static final int im_dialog_chat_order_arrow           =          R.drawable.im_dialog_chat_order_arrow;
        @DimenRes
        public static final int im_divide_line                       =          R.drawable.im_divide_line;
        @DimenRes
        public static final int im_empty_gray_stroke                 =          R.drawable.im_empty_gray_stroke;
        @DimenRes
        public static final int im_examine_right_bg                  =          R.drawable.im_examine_right_bg;
        @DimenRes
        public static final int im_fans_group_guide_add              =          R.drawable.im_fans_group_guide_add;
        @DimenRes
        public static final int im_fans_group_guide_announcement     =          R.drawable.im_fans_group_guide_announcement;
        @DimenRes
        public static final int im_fans_group_guide_arrow            =          R.drawable.im_fans_group_guide_arrow;
        @DimenRes
        public static final int im_fans_group_guide_study            =          R.drawable.im_fans_group_guide_study;
        @DimenRes
        public static final int im_fans_group_header                 =          R.drawable.im_fans_group_header;
        @DimenRes
        public static final int im_fast_location_check_bg            =          R.drawable.im_fast_location_check_bg;
        @DimenRes
        public static final int im_fast_location_checked_img         =          R.drawable.im_fast_location_checked_img;
        @DimenRes
        public static final int im_fast_location_close_img           =          R.drawable.im_fast_location_close_img;
        @DimenRes
        public static final int im_fast_location_normal_img          =          R.drawable.im_fast_location_normal_img;
        @DimenRes
        public static final int im_icon_album                        =          R.drawable.im_icon_album;
        @DimenRes
        public static final int im_icon_bd_default_img               =          R.drawable.im_icon_bd_default_img;
        @DimenRes
        public static final int im_icon_camera                       =          R.drawable.im_icon_camera;
        @DimenRes
        public static final int im_icon_delete                       =          R.drawable.im_icon_delete;
        @DimenRes
        public static final int im_icon_delete_quick_reply           =          R.drawable.im_icon_delete_quick_reply;
        @DimenRes
        public static final int __picker_radio_full_size             =          R.drawable.__picker_radio_full_size;
        @DimenRes
        public static final int knb_appbar_detailpage_bg             =          R.drawable.knb_appbar_detailpage_bg;
        @DimenRes
        public static final int knb_backward_normal                  =          R.drawable.knb_backward_normal;
        @DimenRes
        public static final int knb_backward_pressed                 =          R.drawable.knb_backward_pressed;
        @DimenRes
        public static final int knb_bg_stroke_rect_actionbar_white   =          R.drawable.knb_bg_stroke_rect_actionbar_white;
        @DimenRes
        public static final int knb_commonui_empty_page_network_error =          R.drawable.knb_commonui_empty_page_network_error;
        @DimenRes
        public static final int knb_forward_normal                    =          R.drawable.knb_forward_normal;
        @DimenRes
        public static final int knb_forward_pressed                   =          R.drawable.knb_forward_pressed;
        @DimenRes
        public static final int knb_ic_actionbar_back                 =          R.drawable.knb_ic_actionbar_back;
        @DimenRes
        public static final int knb_icon_close_light                  =          R.drawable.knb_icon_close_light;
        @DimenRes
        public static final int knb_icon_green_check                  =          R.drawable.knb_icon_green_check;
        @DimenRes
        public static final int knb_icon_open_light                   =          R.drawable.knb_icon_open_light;
        @DimenRes
        public static final int knb_left_title_bar_close_u            =          R.drawable.knb_left_title_bar_close_u;
        @DimenRes
        public static final int knb_loading_small                     =          R.drawable.knb_loading_small;
        @DimenRes
        public static final int knb_loading_small_bkg                 =          R.drawable.knb_loading_small_bkg;
        @DimenRes
        public static final int knb_loading_small_main                =          R.drawable.knb_loading_small_main;
        @DimenRes
        public static final int knb_refresh                           =          R.drawable.knb_refresh;
        @DimenRes
        public static final int knb_refresh_normal                    =          R.drawable.knb_refresh_normal;
        @DimenRes
        public static final int knb_refresh_pressed                   =          R.drawable.knb_refresh_pressed;
        @DimenRes
        public static final int knb_title_shadow                      =          R.drawable.knb_title_shadow;
        @DimenRes
        public static final int knb_web_back                          =          R.drawable.knb_web_back;
        @DimenRes
        public static final int knb_web_back_text                     =          R.drawable.knb_web_back_text;
        @DimenRes
        public static final int knb_web_close                         =          R.drawable.knb_web_close;

        @DimenRes
        public static final int knb_web_close_black                   =          R.drawable.knb_web_close_black;
        @DimenRes
        public static final int knb_web_ic_action_search                =         R.drawable.knb_web_ic_action_search;
        @DimenRes
        public static final int knb_web_ic_action_share                 =         R.drawable.knb_web_ic_action_share;
        @DimenRes
        public static final int knb_web_ic_home_as_up_indicator         =         R.drawable.knb_web_ic_home_as_up_indicator;

        @DimenRes
        public static final int im_three_group_icon_album             =           R.drawable.im_three_group_icon_album;
        @DimenRes
        public static final int im_three_group_icon_camera            =           R.drawable.im_three_group_icon_camera;
        @DimenRes
        public static final int im_three_group_icon_video             =           R.drawable.im_three_group_icon_video;
        @DimenRes
        public static final int image_bg_2x                           =           R.drawable.image_bg_2x;
        @DimenRes
        public static final int img_auth_code_default_bg              =           R.drawable.img_auth_code_default_bg;
        @DimenRes
        public static final int img_defalut                           =           R.drawable.img_defalut;
        @DimenRes
        public static final int img_publicity_close                   =           R.drawable.img_publicity_close;

        @DimenRes
        public static final int img_red_dot                           =           R.drawable.img_red_dot;
        @DimenRes
        public static final int img_ticket_compatible                 =           R.drawable.img_ticket_compatible;
        @DimenRes
        public static final int img_video_advice                      =           R.drawable.img_video_advice;
        @DimenRes
        public static final int img_video_cover                       =           R.drawable.img_video_cover;
        @DimenRes
        public static final int img_video_empty                       =           R.drawable.img_video_empty;
        @DimenRes
        public static final int img_video_simple_correct              =           R.drawable.img_video_simple_correct;
        @DimenRes
        public static final int img_video_simple_error                =           R.drawable.img_video_simple_error;
        @DimenRes
        public static final int img_web_error_empty                   =           R.drawable.img_web_error_empty;
        @DimenRes
        public static final int imlist_bg_corner                      =           R.drawable.imlist_bg_corner;
        @DimenRes
        public static final int indicator_bg_bottom                   =           R.drawable.indicator_bg_bottom;

        @DimenRes
        public static final int indicator_bg_top                      =           R.drawable.indicator_bg_top;
        @DimenRes
        public static final int insure_done                           =           R.drawable.insure_done;
        @DimenRes
        public static final int insure_have_claim                     =           R.drawable.insure_have_claim;
        @DimenRes
        public static final int insure_have_retreated                 =           R.drawable.insure_have_retreated;
        @DimenRes
        public static final int insure_in_future                      =           R.drawable.insure_in_future;
        @DimenRes
        public static final int keyboard_del                          =           R.drawable.keyboard_del;
        @DimenRes
        public static final int keyboard_normal_drawable              =           R.drawable.keyboard_normal_drawable;
        @DimenRes
        public static final int keyboard_press_drawable               =           R.drawable.keyboard_press_drawable;
        @DimenRes
        public static final int kl_component_toast_default_bg         =           R.drawable.kl_component_toast_default_bg;
        @DimenRes
        public static final int label_recommend                       =           R.drawable.label_recommend;


        /**
         * abc_ is the prefix AppCompat uses for its own resources. This entry compiles only while
         * AppCompat is a dependency and its drawable keeps this name.
         */
        @DimenRes
        public static final int abc_ab_share_pack_mtrl_alpha                    =          R.drawable.abc_ab_share_pack_mtrl_alpha;
        /**
         * The mach_assistant_ entries come from a merged module like the knb_ ones. Renaming or
         * dropping a drawable there breaks the matching line here at compile time, not at runtime.
         */
        @DimenRes
        public static final int mach_assistant_bundle_manager_folder_light_blue                    =          R.drawable.mach_assistant_bundle_manager_folder_light_blue;
        @DimenRes
        public static final int mach_assistant_bundle_manager_insert_drive_file_light_blue                    =          R.drawable.mach_assistant_bundle_manager_insert_drive_file_light_blue;
        @DimenRes
        public static final int mach_assistant_bundle_manager_keyboard_arrow_right_black                    =          R.drawable.mach_assistant_bundle_manager_keyboard_arrow_right_black;

        @DimenRes
        public static final int mach_assistant_bundle_search_bg                    =          R.drawable.mach_assistant_bundle_search_bg;
        @DimenRes
        public static final int mach_assistant_core_bg_progress_round                    =          R.drawable.mach_assistant_core_bg_progress_round;
        @DimenRes
        public static final int mach_assistant_playground_cpv_alpha                    =          R.drawable.mach_assistant_playground_cpv_alpha;
        @DimenRes
        public static final int mach_assistant_playground_cpv_btn_background                    =          R.drawable.mach_assistant_playground_cpv_btn_background;
        @DimenRes
        public static final int mach_assistant_playground_cpv_btn_background_pressed                    =          R.drawable.mach_assistant_playground_cpv_btn_background_pressed;
        @DimenRes
        public static final int mach_assistant_playground_cpv_ic_arrow_right_black_24dp                    =          R.drawable.mach_assistant_playground_cpv_ic_arrow_right_black_24dp;
        @DimenRes
        public static final int mach_assistant_playground_cpv_preset_checked                    =          R.drawable.mach_assistant_playground_cpv_preset_checked;
        @DimenRes
        public static final int mach_assistant_playground_ic_arrow                    =          R.drawable.mach_assistant_playground_ic_arrow;
        @DimenRes
        public static final int mach_assistant_playground_ic_arrows_resize                    =          R.drawable.mach_assistant_playground_ic_arrows_resize;
        @DimenRes
        public static final int mach_assistant_playground_ic_close                    =          R.drawable.mach_assistant_playground_ic_close;
        @DimenRes
        public static final int mach_assistant_playground_ic_colorize                    =          R.drawable.mach_assistant_playground_ic_colorize;
        @DimenRes
        public static final int mach_assistant_playground_ic_console                    =          R.drawable.mach_assistant_playground_ic_console;
        @DimenRes
        public static final int mach_assistant_playground_ic_delete                    =          R.drawable.mach_assistant_playground_ic_delete;
        @DimenRes
        public static final int mach_assistant_playground_ic_drag_widget_bg                    =          R.drawable.mach_assistant_playground_ic_drag_widget_bg;
        @DimenRes
        public static final int mach_assistant_playground_ic_edit                    =          R.drawable.mach_assistant_playground_ic_edit;
        @DimenRes
        public static final int mach_assistant_playground_ic_pause                    =          R.drawable.mach_assistant_playground_ic_pause;
        @DimenRes
        public static final int mach_assistant_playground_ic_re_render                    =          R.drawable.mach_assistant_playground_ic_re_render;
        @DimenRes
        public static final int mach_assistant_playground_ic_resize                    =          R.drawable.mach_assistant_playground_ic_resize;
        @DimenRes
        public static final int mach_assistant_playground_ic_send                    =          R.drawable.mach_assistant_playground_ic_send;
        @DimenRes
        public static final int mach_assistant_playground_ic_start                    =          R.drawable.mach_assistant_playground_ic_start;
        @DimenRes
        public static final int mach_assistant_progress_rotate                    =          R.drawable.mach_assistant_progress_rotate;
        @DimenRes
        public static final int mach_assistant_progress_rotate_src                    =          R.drawable.mach_assistant_progress_rotate_src;
        @DimenRes
        public static final int mach_pro_tools_bg                    =          R.drawable.mach_pro_tools_bg;
        /**
         * These knb_ entries belong with the earlier knb_ group; they are placed here only by
         * position, which has no effect on their values.
         */
        @DimenRes
        public static final int knb_web_search                       =           R.drawable.knb_web_search;
        @DimenRes
        public static final int knb_web_share                        =           R.drawable.knb_web_share;
        @DimenRes
        public static final int knb_webview_progress_bg              =           R.drawable.knb_webview_progress_bg;
        @DimenRes
        public static final int knb_webview_search_background        =           R.drawable.knb_webview_search_background;
        @DimenRes
        public static final int launch_background                    =           R.drawable.launch_background;
        @DimenRes
        public static final int launch_defender_button_grey          =           R.drawable.launch_defender_button_grey;
        @DimenRes
        public static final int launch_defender_button_yellow        =           R.drawable.launch_defender_button_yellow;
        @DimenRes
        public static final int launch_defender_circle               =           R.drawable.launch_defender_circle;
        @DimenRes
        public static final int letter_circle_bg                     =           R.drawable.letter_circle_bg;
        @DimenRes
        public static final int license_error_red_corner             =           R.drawable.license_error_red_corner;
        @DimenRes
        public static final int license_horizontal                   =           R.drawable.license_horizontal;
        @DimenRes
        public static final int license_normal_corner                =           R.drawable.license_normal_corner;
        @DimenRes
        public static final int license_vertical                     =           R.drawable.license_vertical;
        @DimenRes
        public static final int list_no_data                         =           R.drawable.list_no_data;

        /**
         * mind_layer_round_black_bg belongs with the other mind_layer_ entries near the end of the
         * class; field position has no effect on its value.
         */
        @DimenRes
        public static final int mind_layer_round_black_bg         =          R.drawable.mind_layer_round_black_bg;
        /**
         * From here on, field names are camelCase while the resources are snake_case; for example
         * mlensAlbumBtn holds R.drawable.mlens_album_btn. Layout XML refers to the snake_case
         * name, so search by that when tracing where a drawable is used.
         */
        @DimenRes
        public static final int mlensAlbumBtn                     =          R.drawable.mlens_album_btn;
        @DimenRes
        public static final int mlensAlbumNormal                  =          R.drawable.mlens_album_normal;
        @DimenRes
        public static final int mlensAlbumPress                   =          R.drawable.mlens_album_press;
        @DimenRes
        public static final int mlensBackBtn                      =          R.drawable.mlens_back_btn;
        @DimenRes
        public static final int mlensBackBtnNormal                =          R.drawable.mlens_back_btn_normal;
        @DimenRes
        public static final int mlensBackBtnPress                 =          R.drawable.mlens_back_btn_press;
        @DimenRes
        public static final int mlensButtonBg                     =          R.drawable.mlens_button_bg;
        @DimenRes
        public static final int mlensButtonBgNormal               =          R.drawable.mlens_button_bg_normal;
        @DimenRes
        public static final int mlensButtonBgPress                =          R.drawable.mlens_button_bg_press;
        @DimenRes
        public static final int mlensFlashlightOff                =          R.drawable.mlens_flashlight_off;

        @DimenRes
        public static final int mlensFlashlightOffNormal            =          R.drawable.mlens_flashlight_off_normal;
        @DimenRes
        public static final int mlensFlashlightOffPress             =          R.drawable.mlens_flashlight_off_press;
        @DimenRes
        public static final int mlensFlashlightOn                   =          R.drawable.mlens_flashlight_on;
        /**
         * Same camelCase-to-snake_case mapping as the mlens entries: machproBackIcon holds
         * R.drawable.machpro_back_icon.
         */
        @DimenRes
        public static final int machproBackIcon                     =          R.drawable.machpro_back_icon;
        /**
         * mailLoginActionBg holds R.drawable.mail_login_action_bg; the field name is not the
         * resource name.
         */
        @DimenRes
        public static final int mailLoginActionBg                   =          R.drawable.mail_login_action_bg;





        @DimenRes
        public static final int list_thumbnail_none_m                 =           R.drawable.list_thumbnail_none_m;
        @DimenRes
        public static final int loading                               =           R.drawable.loading;
        @DimenRes
        public static final int loading_1                             =           R.drawable.loading_1;
        @DimenRes
        public static final int loading_2                             =           R.drawable.loading_2;
        @DimenRes
        public static final int loading_3                             =           R.drawable.loading_3;
        @DimenRes
        public static final int loading_anim                          =           R.drawable.loading_anim;
        @DimenRes
        public static final int location_icon                         =           R.drawable.location_icon;
        @DimenRes
        public static final int login_error                           =           R.drawable.login_error;
        @DimenRes
        public static final int login_error_btn                       =           R.drawable.login_error_btn;
        @DimenRes
        public static final int logistics_fee_bg                      =           R.drawable.logistics_fee_bg;
        @DimenRes
        public static final int lst_line_unselected                   =           R.drawable.lst_line_unselected;

        /**
         * Another AppCompat-owned drawable; it follows the same dependency rule as
         * abc_ab_share_pack_mtrl_alpha above.
         */
        @DimenRes
        public static final int abc_action_bar_item_background_material            =           R.drawable.abc_action_bar_item_background_material;
        @DimenRes
        public static final int menue_tuiguang_default                              =           R.drawable.menue_tuiguang_default;
        @DimenRes
        public static final int menue_wode_default                                  =           R.drawable.menue_wode_default;
        @DimenRes
        public static final int menue_xiaoxi_default                                =           R.drawable.menue_xiaoxi_default;
        @DimenRes
        public static final int merchantstyle_btn_default_disabled_focused_holo_light              =           R.drawable.merchantstyle_btn_default_disabled_focused_holo_light;
        @DimenRes
        public static final int merchantstyle_btn_default_disabled_holo_light                                  =           R.drawable.merchantstyle_btn_default_disabled_holo_light;
        @DimenRes
        public static final int merchantstyle_btn_default_focused_holo_light                                =           R.drawable.merchantstyle_btn_default_focused_holo_light;
        @DimenRes
        public static final int merchantstyle_btn_default_holo_light                                =           R.drawable.merchantstyle_btn_default_holo_light;
        @DimenRes
        public static final int merchantstyle_btn_default_normal_holo_light                                =           R.drawable.merchantstyle_btn_default_normal_holo_light;
        @DimenRes
        public static final int merchantstyle_btn_default_pressed_holo_light                                =           R.drawable.merchantstyle_btn_default_pressed_holo_light;
        @DimenRes
        public static final int microphone_icon                                =           R.drawable.microphone_icon;
        @DimenRes
        public static final int mind_layer_btn_bg                                =           R.drawable.mind_layer_btn_bg;
        @DimenRes
        public static final int mind_layer_image_bg                                = R.drawable.mind_layer_image_bg;


    }
}
