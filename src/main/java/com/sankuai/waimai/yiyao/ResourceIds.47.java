package com.sankuai.waimai.yiyao;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

// This file is an excerpt of the resource-id holder class. It shows the nested constant
// holders for drawable ids and colour ids; the rest of the class is in other files.
public final class ResourceIds {

  /**
   * Each field copies one R.drawable id under the same name, so DrawableIds.x can be used wherever
   * R.drawable.x is expected. Values are read from R and are neither computed nor checked here.
   * The only guard that every id still exists is the compiler: removing or renaming a drawable in
   * the resources makes its line here stop compiling.
   */
  public static final class DrawableIds {
    @DimenRes
	public static final int avd_show_password = R.drawable.$avd_show_password__0;
	@DimenRes
	public static final int ic_launcher_foreground = R.drawable.$ic_launcher_foreground__0;
	@DimenRes
	public static final int mmp_toast_bg = R.drawable.mmp_toast_bg;
	@DimenRes
	public static final int mmp_toolbar_close_dark = R.drawable.mmp_toolbar_close_dark;
	@DimenRes
	public static final int mmp_toolbar_close_white = R.drawable.mmp_toolbar_close_white;
	@DimenRes
	public static final int mmp_toolbar_more_dark = R.drawable.mmp_toolbar_more_dark;
	@DimenRes
	public static final int mmp_toolbar_more_white = R.drawable.mmp_toolbar_more_white;
	@DimenRes
	public static final int mmp_toolbar_share_dark = R.drawable.mmp_toolbar_share_dark;
	@DimenRes
	public static final int mmp_toolbar_share_dark_normal = R.drawable.mmp_toolbar_share_dark_normal;
	@DimenRes
	public static final int mmp_toolbar_share_dark_press = R.drawable.mmp_toolbar_share_dark_press;
	@DimenRes
	public static final int mmp_toolbar_share_white = R.drawable.mmp_toolbar_share_white;
	@DimenRes
	public static final int mmp_toolbar_share_white_normal = R.drawable.mmp_toolbar_share_white_normal;
	@DimenRes
	public static final int mmp_toolbar_share_white_press = R.drawable.mmp_toolbar_share_white_press;
	@DimenRes
	public static final int mmp_video_bg_retry = R.drawable.mmp_video_bg_retry;
	@DimenRes
	public static final int mmp_video_seek_progress = R.drawable.mmp_video_seek_progress;
	@DimenRes
	public static final int mmp_video_seek_thumb = R.drawable.mmp_video_seek_thumb;
	@DimenRes
	public static final int mmp_video_seek_thumb_normal = R.drawable.mmp_video_seek_thumb_normal;
	@DimenRes
	public static final int mmp_video_seek_thumb_pressed = R.drawable.mmp_video_seek_thumb_pressed;
	@DimenRes
	public static final int mmp_videopb_change = R.drawable.mmp_videopb_change;
	@DimenRes
	public static final int modal_edit = R.drawable.modal_edit;
	@DimenRes
	public static final int mmp_about = R.drawable.mmp_about;
	@DimenRes
	public static final int mmp_app_icon_default = R.drawable.mmp_app_icon_default;
	@DimenRes
	public static final int mmp_auth_back = R.drawable.mmp_auth_back;
	@DimenRes
	public static final int mmp_back = R.drawable.mmp_back;
	@DimenRes
	public static final int mmp_border = R.drawable.mmp_border;
	@DimenRes
	public static final int mmp_camera_focus_marker_fill = R.drawable.mmp_camera_focus_marker_fill;
	@DimenRes
	public static final int mmp_circle = R.drawable.mmp_circle;
	@DimenRes
	public static final int mmp_close = R.drawable.mmp_close;
	@DimenRes
	public static final int mmp_dev_toast_bg = R.drawable.mmp_dev_toast_bg;
	@DimenRes
	public static final int mmp_divider_horizontal = R.drawable.mmp_divider_horizontal;
	@DimenRes
	public static final int mmp_ic_player_center_start = R.drawable.mmp_ic_player_center_start;
	@DimenRes
	public static final int mmp_ic_player_replay = R.drawable.mmp_ic_player_replay;
	@DimenRes
	public static final int mmp_ic_video_pause = R.drawable.mmp_ic_video_pause;
	@DimenRes
	public static final int mmp_ic_video_play = R.drawable.mmp_ic_video_play;
	@DimenRes
	public static final int mmp_ic_video_shrink = R.drawable.mmp_ic_video_shrink;
	@DimenRes
	public static final int mmp_ic_video_zoom = R.drawable.mmp_ic_video_zoom;
	@DimenRes
	public static final int mmp_map_loc = R.drawable.mmp_map_loc;
	@DimenRes
	public static final int mmp_more = R.drawable.mmp_more;
	@DimenRes
	public static final int mmp_next = R.drawable.mmp_next;
	@DimenRes
	public static final int mmp_op_back = R.drawable.mmp_op_back;
	@DimenRes
	public static final int mmp_page_refresh_loading_0 = R.drawable.mmp_page_refresh_loading_0;
	@DimenRes
	public static final int mmp_page_refresh_loading_0_white = R.drawable.mmp_page_refresh_loading_0_white;
	@DimenRes
	public static final int mmp_page_refresh_loading_1 = R.drawable.mmp_page_refresh_loading_1;
	@DimenRes
	public static final int mmp_page_refresh_loading_1_white = R.drawable.mmp_page_refresh_loading_1_white;
	@DimenRes
	public static final int mmp_pixel1 = R.drawable.mmp_pixel1;
	@DimenRes
	public static final int mmp_player_mask_bottom = R.drawable.mmp_player_mask_bottom;
  }

  /**
   * Color2 holds R.color ids in the same way DrawableIds holds drawables, one field per resource
   * under the identical name. These ints are resource ids, not ARGB values. Resolve them through
   * Resources or ContextCompat before passing them to anything that takes a colour value. Field
   * order is not alphabetical and has no effect, because each value depends only on its own R
   * field.
   */
  public static final class Color2 {
    @ColorRes
    public static final int __picker_pager_bg = R.color.__picker_pager_bg;
	@ColorRes
	public static final int abc_secondary_text_material_light = R.color.abc_secondary_text_material_light;
	@ColorRes
	public static final int abc_tint_btn_checkable = R.color.abc_tint_btn_checkable;
	@ColorRes
	public static final int abc_tint_default = R.color.abc_tint_default;
	@ColorRes
	public static final int abc_tint_edittext = R.color.abc_tint_edittext;
	@ColorRes
	public static final int abc_tint_seek_thumb = R.color.abc_tint_seek_thumb;
	@ColorRes
	public static final int abc_tint_spinner = R.color.abc_tint_spinner;
	@ColorRes
	public static final int abc_tint_switch_track = R.color.abc_tint_switch_track;
	@ColorRes
	public static final int accent = R.color.accent;
	@ColorRes
	public static final int accent_material_dark = R.color.accent_material_dark;
	@ColorRes
	public static final int accent_material_light = R.color.accent_material_light;
	@ColorRes
	public static final int action_bar_disable = R.color.action_bar_disable;
	@ColorRes
	public static final int action_bar_menu_text_color = R.color.action_bar_menu_text_color;
	@ColorRes
	public static final int actionbar_light_gray = R.color.actionbar_light_gray;
	@ColorRes
	public static final int actionbar_title = R.color.actionbar_title;
	@ColorRes
	public static final int add_poster_bg_dark = R.color.add_poster_bg_dark;
	@ColorRes
	public static final int add_poster_submit_text_color_selector = R.color.add_poster_submit_text_color_selector;
	@ColorRes
	public static final int alert_transparent_black = R.color.alert_transparent_black;
	@ColorRes
	public static final int alpha_home_listview_black = R.color.alpha_home_listview_black;
	@ColorRes
	public static final int alpha_home_listview_white = R.color.alpha_home_listview_white;
	@ColorRes
	public static final int ar_external_circle_color = R.color.ar_external_circle_color;
	@ColorRes
	public static final int asg_scan_common_possible_result_points = R.color.asg_scan_common_possible_result_points;
	@ColorRes
	public static final int asg_scan_common_result_view = R.color.asg_scan_common_result_view;
	@ColorRes
	public static final int asg_scan_common_scan_corner = R.color.asg_scan_common_scan_corner;
	@ColorRes
	public static final int asg_scan_common_viewfinder_mask = R.color.asg_scan_common_viewfinder_mask;
	@ColorRes
	public static final int asg_scan_text_gray_slim = R.color.asg_scan_text_gray_slim;
	@ColorRes
	public static final int audit_gray = R.color.audit_gray;
	@ColorRes
	public static final int __picker_black_40 = R.color.__picker_black_40;
	@ColorRes
	public static final int base_text_color_title = R.color.base_text_color_title;
	@ColorRes
	public static final int base_tv_color_dark = R.color.base_tv_color_dark;
	/**
	 * A colour id can name a single colour or a colour state list. If the resource is a state
	 * list, Resources.getColor returns only its default colour, while getColorStateList keeps the
	 * colour for each state, such as pressed or disabled.
	 */
	@ColorRes
	public static final int basedialog_btn_style_highlight_selector = R.color.basedialog_btn_style_highlight_selector;
	@ColorRes
	public static final int basedialog_btn_style_normal_selector = R.color.basedialog_btn_style_normal_selector;
	@ColorRes
	public static final int bg_btn_blue_disabled = R.color.bg_btn_blue_disabled;
	@ColorRes
	public static final int bg_btn_blue_normal = R.color.bg_btn_blue_normal;
	@ColorRes
	public static final int bg_btn_blue_pressed = R.color.bg_btn_blue_pressed;
	@ColorRes
	public static final int bg_edit = R.color.bg_edit;
	@ColorRes
	public static final int bg_food_label_blue = R.color.bg_food_label_blue;
	@ColorRes
	public static final int bg_gray = R.color.bg_gray;
	@ColorRes
	public static final int bg_light_gray = R.color.bg_light_gray;
	@ColorRes
	public static final int bg_list_item_normal = R.color.bg_list_item_normal;
	@ColorRes
	public static final int bg_list_item_selected = R.color.bg_list_item_selected;
	@ColorRes
	public static final int bg_logistics_scope_blue = R.color.bg_logistics_scope_blue;
	@ColorRes
	public static final int bg_logistics_scope_brown = R.color.bg_logistics_scope_brown;
	@ColorRes
	public static final int bg_logistics_scope_coffe = R.color.bg_logistics_scope_coffe;
	@ColorRes
	public static final int bg_logistics_scope_dark_blue = R.color.bg_logistics_scope_dark_blue;
	@ColorRes
	public static final int bg_logistics_scope_green = R.color.bg_logistics_scope_green;
	@ColorRes
	public static final int bg_logistics_scope_grey = R.color.bg_logistics_scope_grey;
	@ColorRes
	public static final int bg_logistics_scope_high_blue = R.color.bg_logistics_scope_high_blue;
	@ColorRes
	public static final int bg_logistics_scope_light_green = R.color.bg_logistics_scope_light_green;
	@ColorRes
	public static final int bg_logistics_scope_normal_red = R.color.bg_logistics_scope_normal_red;
	@ColorRes
	public static final int bg_logistics_scope_orange = R.color.bg_logistics_scope_orange;
	@ColorRes
	public static final int bg_logistics_scope_pink = R.color.bg_logistics_scope_pink;
	@ColorRes
	public static final int bg_logistics_scope_purple = R.color.bg_logistics_scope_purple;
	@ColorRes
	public static final int bg_logistics_scope_red = R.color.bg_logistics_scope_red;
	@ColorRes
	public static final int audit_ing = R.color.audit_ing;
	@ColorRes
	public static final int audit_not_passed = R.color.audit_not_passed;
	@ColorRes
	public static final int audit_passed = R.color.audit_passed;
	@ColorRes
	public static final int auth_code_error_color = R.color.auth_code_error_color;
	@ColorRes
	public static final int background_color = R.color.background_color;
	@ColorRes
	public static final int background_floating_material_dark = R.color.background_floating_material_dark;
	@ColorRes
	public static final int background_floating_material_light = R.color.background_floating_material_light;
	@ColorRes
	public static final int background_grey = R.color.background_grey;
	@ColorRes
	public static final int background_material_dark = R.color.background_material_dark;
	@ColorRes
	public static final int background_material_light = R.color.background_material_light;
	@ColorRes
	public static final int bargain_text_enable_color = R.color.bargain_text_enable_color;
	@ColorRes
	public static final int base_btn_color = R.color.base_btn_color;
	@ColorRes
	public static final int base_color_btn_bg_default = R.color.base_color_btn_bg_default;
	@ColorRes
	public static final int base_color_btn_bg_disabled = R.color.base_color_btn_bg_disabled;
	@ColorRes
	public static final int base_color_btn_bg_pressed = R.color.base_color_btn_bg_pressed;
	@ColorRes
	public static final int base_color_btn_text_default = R.color.base_color_btn_text_default;
	@ColorRes
	public static final int base_color_btn_text_disabled = R.color.base_color_btn_text_disabled;
	@ColorRes
	public static final int base_color_emphasis_error = R.color.base_color_emphasis_error;
	@ColorRes
	public static final int base_color_emphasis_wait = R.color.base_color_emphasis_wait;
	@ColorRes
	public static final int base_color_emphasis_warn = R.color.base_color_emphasis_warn;
	@ColorRes
	public static final int base_color_primary = R.color.base_color_primary;
	@ColorRes
	public static final int base_link_color = R.color.base_link_color;
	@ColorRes
	public static final int base_small_btn2_text_color = R.color.base_small_btn2_text_color;
	@ColorRes
	public static final int base_text_color_body = R.color.base_text_color_body;
	@ColorRes
	public static final int base_text_color_description = R.color.base_text_color_description;
	@ColorRes
	public static final int base_text_color_hint = R.color.base_text_color_hint;
	@ColorRes
	public static final int __picker_common_primary = R.color.__picker_common_primary;
	@ColorRes
	public static final int black_mask = R.color.black_mask;
	@ColorRes
	public static final int black_overlay = R.color.black_overlay;
	@ColorRes
	public static final int black_text = R.color.black_text;
	@ColorRes
	public static final int blue = R.color.blue;
	@ColorRes
	public static final int blue_54C5D1 = R.color.blue_54C5D1;
	@ColorRes
	public static final int blue_5F77ED = R.color.blue_5F77ED;
	@ColorRes
	public static final int blue_5FA6ED = R.color.blue_5FA6ED;
	@ColorRes
	public static final int blue_dark = R.color.blue_dark;
	@ColorRes
	public static final int blue_light = R.color.blue_light;
	@ColorRes
	public static final int border_gray = R.color.border_gray;
	@ColorRes
	public static final int border_table = R.color.border_table;
	@ColorRes
	public static final int bottom_sheet_bg = R.color.bottom_sheet_bg;
	@ColorRes
	public static final int bright_foreground_disabled_material_dark = R.color.bright_foreground_disabled_material_dark;
	@ColorRes
	public static final int bright_foreground_disabled_material_light = R.color.bright_foreground_disabled_material_light;
	@ColorRes
	public static final int bright_foreground_inverse_material_dark = R.color.bright_foreground_inverse_material_dark;
	@ColorRes
	public static final int bright_foreground_inverse_material_light = R.color.bright_foreground_inverse_material_light;
	@ColorRes
	public static final int bright_foreground_material_dark = R.color.bright_foreground_material_dark;
	@ColorRes
	public static final int bright_foreground_material_light = R.color.bright_foreground_material_light;
	@ColorRes
	public static final int brown = R.color.brown;
	@ColorRes
	public static final int btn_cancel_color = R.color.btn_cancel_color;
	@ColorRes
	public static final int btn_color_text_responsible_selector = R.color.btn_color_text_responsible_selector;
	@ColorRes
	public static final int btn_confirm_color = R.color.btn_confirm_color;
	@ColorRes
	public static final int business_messages_stream = R.color.business_messages_stream;
	@ColorRes
	public static final int button_enable_false_color = R.color.button_enable_false_color;
	@ColorRes
	public static final int button_green = R.color.button_green;
	@ColorRes
	public static final int button_material_dark = R.color.button_material_dark;
	@ColorRes
	public static final int bg_logistics_scope_super_purple = R.color.bg_logistics_scope_super_purple;
	@ColorRes
	public static final int bg_main_color = R.color.bg_main_color;
	@ColorRes
	public static final int bg_stroke_food = R.color.bg_stroke_food;
	@ColorRes
	public static final int bg_stroke_red = R.color.bg_stroke_red;
	@ColorRes
	public static final int bg_swipelist_backview = R.color.bg_swipelist_backview;
	@ColorRes
	public static final int bg_table_subtitle = R.color.bg_table_subtitle;
	@ColorRes
	public static final int bg_table_title = R.color.bg_table_title;
	@ColorRes
	public static final int bg_video_time = R.color.bg_video_time;
	@ColorRes
	public static final int bg_white = R.color.bg_white;
	@ColorRes
	public static final int biz_transparent = R.color.biz_transparent;
	/**
	 * Mixed case is kept exactly as R has it, since the field initialiser must name the R field
	 * with the same case-sensitive spelling.
	 */
	@ColorRes
	public static final int bizpay_backgroundTitleBar = R.color.bizpay_backgroundTitleBar;
	@ColorRes
	public static final int bizpay_purple_200 = R.color.bizpay_purple_200;
	@ColorRes
	public static final int bizpay_purple_500 = R.color.bizpay_purple_500;
	@ColorRes
	public static final int bizpay_purple_700 = R.color.bizpay_purple_700;
	@ColorRes
	public static final int bizpay_teal_200 = R.color.bizpay_teal_200;
	@ColorRes
	public static final int bizpay_textBlack = R.color.bizpay_textBlack;
	@ColorRes
	public static final int bizpay_transparent = R.color.bizpay_transparent;
  }
  
}
