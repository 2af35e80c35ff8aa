package com.sankuai.wme.common;

import android.support.annotation.AnimRes;
import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 资源引用常量
 * <p>
 * 该类包含了应用中用到的资源常量(ids)：attributes, arrays, anims。
 * </p>
 */
public final class ResourceIds {

    // 属性ids
    public static final class AttrIds {
        @AttrRes
        public static final int AddressSearchEditTextCursorDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressSearchEditTextCursorDrawable;
        @AttrRes
        public static final int EditAddressGenderSelectedStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.EditAddressGenderSelectedStyle;
        /**
         * scrollViewStyle, and further down searchViewStyle and seekBarStyle, share their names
         * with framework attributes, but these constants come from the app's R, not android.R. The
         * two ids are not interchangeable when resolving a theme attribute.
         */
        @AttrRes
        public static final int scrollViewStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.scrollViewStyle;
        @AttrRes
        public static final int scroll_first_delay = com.sankuai.meituan.meituanwaimaibusiness.R.attr.scroll_first_delay;
        @AttrRes
        public static final int scroll_interval = com.sankuai.meituan.meituanwaimaibusiness.R.attr.scroll_interval;
        @AttrRes
        public static final int scroll_mode = com.sankuai.meituan.meituanwaimaibusiness.R.attr.scroll_mode;
        @AttrRes
        public static final int scrollerMaxHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.scrollerMaxHeight;
        @AttrRes
        public static final int searchHintIcon = com.sankuai.meituan.meituanwaimaibusiness.R.attr.searchHintIcon;
        @AttrRes
        public static final int searchIcon = com.sankuai.meituan.meituanwaimaibusiness.R.attr.searchIcon;
        @AttrRes
        public static final int searchViewStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.searchViewStyle;
        @AttrRes
        public static final int secondaryProgressDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.secondaryProgressDrawable;
        @AttrRes
        public static final int seekBarStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.seekBarStyle;
        @AttrRes
        public static final int seekBarType = com.sankuai.meituan.meituanwaimaibusiness.R.attr.seekBarType;
        @AttrRes
        public static final int selectButton = com.sankuai.meituan.meituanwaimaibusiness.R.attr.selectButton;
        @AttrRes
        public static final int selectIcon = com.sankuai.meituan.meituanwaimaibusiness.R.attr.selectIcon;
        @AttrRes
        public static final int selectStrokeColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.selectStrokeColor;
        @AttrRes
        public static final int selectTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.selectTextColor;
        @AttrRes
        public static final int selectTextSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.selectTextSize;
    }

    // 数组 ids
    public static final class ArrayIds {
        /**
         * R here is the imported class, the same one written out in full in the other holders, so
         * ids reached through either spelling are equal.
         */
        @ArrayRes
        public static final int boolean_array = R.array.boolean_array;
        /**
         * Unlike the ids above it, this field is neither final nor initialized here, so it starts
         * as null. Its reads go through the field at runtime instead of being inlined.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    // 动画 ids
    public static final class AnimIds {
        /**
         * Field order has no effect on any value, since each id comes from its own R field. Enter
         * and exit animations are separate ids of the same type. Lint cannot catch one passed
         * where the other belongs, for example in an overridePendingTransition or
         * setCustomAnimations call, so the argument order at the call site has to be checked by
         * hand.
         */
        @AnimRes
        public static final int anim_sub_floatball_in = com.sankuai.meituan.meituanwaimaibusiness.R.anim.anim_sub_floatball_in;
        @AnimRes
        public static final int biz_in_from_right = com.sankuai.meituan.meituanwaimaibusiness.R.anim.biz_in_from_right;
        @AnimRes
        public static final int bottom_dialog_in = com.sankuai.meituan.meituanwaimaibusiness.R.anim.bottom_dialog_in;
        @AnimRes
        public static final int bottom_dialog_out = com.sankuai.meituan.meituanwaimaibusiness.R.anim.bottom_dialog_out;
        @AnimRes
        public static final int catalyst_fade_in = com.sankuai.meituan.meituanwaimaibusiness.R.anim.catalyst_fade_in;
        @AnimRes
        public static final int catalyst_fade_out = com.sankuai.meituan.meituanwaimaibusiness.R.anim.catalyst_fade_out;
        @AnimRes
        public static final int catalyst_slide_down = com.sankuai.meituan.meituanwaimaibusiness.R.anim.catalyst_slide_down;
        @AnimRes
        public static final int catalyst_slide_up = com.sankuai.meituan.meituanwaimaibusiness.R.anim.catalyst_slide_up;
        @AnimRes
        public static final int close_alpha = com.sankuai.meituan.meituanwaimaibusiness.R.anim.close_alpha;
        @AnimRes
        public static final int close_alpha_dialog = com.sankuai.meituan.meituanwaimaibusiness.R.anim.close_alpha_dialog;
        @AnimRes
        public static final int commonui_fade_in = com.sankuai.meituan.meituanwaimaibusiness.R.anim.commonui_fade_in;
        @AnimRes
        public static final int commonui_fade_out = com.sankuai.meituan.meituanwaimaibusiness.R.anim.commonui_fade_out;
        @AnimRes
        public static final int commonui_mongolia_bottom_popup_window_bottom_in = com.sankuai.meituan.meituanwaimaibusiness.R.anim.commonui_mongolia_bottom_popup_window_bottom_in;
        @AnimRes
        public static final int commonui_mongolia_bottom_popup_window_out = com.sankuai.meituan.meituanwaimaibusiness.R.anim.commonui_mongolia_bottom_popup_window_out;
        @AnimRes
        public static final int commonui_mongolia_top_popup_window_bottom_in = com.sankuai.meituan.meituanwaimaibusiness.R.anim.commonui_mongolia_top_popup_window_bottom_in;
        @AnimRes
        public static final int commonui_mongolia_top_popup_window_bottom_out = com.sankuai.meituan.meituanwaimaibusiness.R.anim.commonui_mongolia_top_popup_window_bottom_out;
        @AnimRes
        public static final int design_bottom_sheet_slide_in = com.sankuai.meituan.meituanwaimaibusiness.R.anim.design_bottom_sheet_slide_in;
        @AnimRes
        public static final int design_bottom_sheet_slide_out = com.sankuai.meituan.meituanwaimaibusiness.R.anim.design_bottom_sheet_slide_out;
        @AnimRes
        public static final int design_snackbar_in = com.sankuai.meituan.meituanwaimaibusiness.R.anim.design_snackbar_in;
        @AnimRes
        public static final int design_snackbar_out = com.sankuai.meituan.meituanwaimaibusiness.R.anim.design_snackbar_out;
        @AnimRes
        public static final int dialog_enter = com.sankuai.meituan.meituanwaimaibusiness.R.anim.dialog_enter;
        @AnimRes
        public static final int dialog_exit = com.sankuai.meituan.meituanwaimaibusiness.R.anim.dialog_exit;
        @AnimRes
        public static final int dialog_in = com.sankuai.meituan.meituanwaimaibusiness.R.anim.dialog_in;
        @AnimRes
        public static final int dialog_out = com.sankuai.meituan.meituanwaimaibusiness.R.anim.dialog_out;
        @AnimRes
        public static final int epassport_in_from_right = com.sankuai.meituan.meituanwaimaibusiness.R.anim.epassport_in_from_right;
        @AnimRes
        public static final int epassport_out_to_left = com.sankuai.meituan.meituanwaimaibusiness.R.anim.epassport_out_to_left;
        @AnimRes
        public static final int abc_fade_out = com.sankuai.meituan.meituanwaimaibusiness.R.anim.abc_fade_out;
        @AnimRes
        public static final int mrn_activity_open_present = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mrn_activity_open_present;
        @AnimRes
        public static final int mrn_anim_enter_from_bottom = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mrn_anim_enter_from_bottom;
        @AnimRes
        public static final int mrn_anim_exit_from_top = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mrn_anim_exit_from_top;
        @AnimRes
        public static final int mrn_anim_fade_in = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mrn_anim_fade_in;
        @AnimRes
        public static final int mrn_anim_fade_out = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mrn_anim_fade_out;
        @AnimRes
        public static final int mrn_anim_popup_window_bottom_in = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mrn_anim_popup_window_bottom_in;
        @AnimRes
        public static final int mrn_anim_popup_window_bottom_out = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mrn_anim_popup_window_bottom_out;
        @AnimRes
        public static final int mrn_anim_standard_fade_in = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mrn_anim_standard_fade_in;
        @AnimRes
        public static final int mrn_anim_standard_fade_in_100 = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mrn_anim_standard_fade_in_100;
        @AnimRes
        public static final int mrn_anim_standard_fade_in_200 = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mrn_anim_standard_fade_in_200;
        @AnimRes
        public static final int mrn_anim_standard_fade_out = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mrn_anim_standard_fade_out;
        @AnimRes
        public static final int mrn_anim_standard_fade_out_100 = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mrn_anim_standard_fade_out_100;
        @AnimRes
        public static final int mrn_anim_standard_fade_out_200 = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mrn_anim_standard_fade_out_200;
        @AnimRes
        public static final int msc_catalyst_fade_in = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_catalyst_fade_in;
        @AnimRes
        public static final int msc_catalyst_fade_out = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_catalyst_fade_out;
        @AnimRes
        public static final int msc_catalyst_push_up_in = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_catalyst_push_up_in;
        @AnimRes
        public static final int msc_catalyst_push_up_out = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_catalyst_push_up_out;
        @AnimRes
        public static final int msc_catalyst_slide_down = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_catalyst_slide_down;
        @AnimRes
        public static final int msc_catalyst_slide_up = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_catalyst_slide_up;
        @AnimRes
        public static final int msc_dialog_show = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_dialog_show;
        @AnimRes
        public static final int msc_fade_in = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_fade_in;
        @AnimRes
        public static final int msc_fade_out = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_fade_out;
        @AnimRes
        public static final int msc_hold_anim = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_hold_anim;
        @AnimRes
        public static final int msc_shrink_exit_x0_y1d8 = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_shrink_exit_x0_y1d8;
        @AnimRes
        public static final int msc_shrink_exit_x0_y3d8 = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_shrink_exit_x0_y3d8;
        @AnimRes
        public static final int msc_shrink_exit_x0_y5d8 = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_shrink_exit_x0_y5d8;
        @AnimRes
        public static final int fragment_left_enter_anim = com.sankuai.meituan.meituanwaimaibusiness.R.anim.fragment_left_enter_anim;
        @AnimRes
        public static final int fragment_left_exit_anim = com.sankuai.meituan.meituanwaimaibusiness.R.anim.fragment_left_exit_anim;
        @AnimRes
        public static final int fragment_right_enter_anim = com.sankuai.meituan.meituanwaimaibusiness.R.anim.fragment_right_enter_anim;
        @AnimRes
        public static final int fragment_right_exit_anim = com.sankuai.meituan.meituanwaimaibusiness.R.anim.fragment_right_exit_anim;
        @AnimRes
        public static final int gallery_common_dialog_alpha_in = com.sankuai.meituan.meituanwaimaibusiness.R.anim.gallery_common_dialog_alpha_in;
        @AnimRes
        public static final int gallery_common_dialog_alpha_out = com.sankuai.meituan.meituanwaimaibusiness.R.anim.gallery_common_dialog_alpha_out;
        @AnimRes
        public static final int gallery_common_dialog_top_in = com.sankuai.meituan.meituanwaimaibusiness.R.anim.gallery_common_dialog_top_in;
        @AnimRes
        public static final int gallery_common_dialog_top_out = com.sankuai.meituan.meituanwaimaibusiness.R.anim.gallery_common_dialog_top_out;
        @AnimRes
        public static final int gallery_common_slide_in_from_bottom = com.sankuai.meituan.meituanwaimaibusiness.R.anim.gallery_common_slide_in_from_bottom;
        @AnimRes
        public static final int gallery_common_slide_out_to_bottom = com.sankuai.meituan.meituanwaimaibusiness.R.anim.gallery_common_slide_out_to_bottom;
        @AnimRes
        public static final int gallery_common_stay_still = com.sankuai.meituan.meituanwaimaibusiness.R.anim.gallery_common_stay_still;
        @AnimRes
        public static final int im_push_dialog_dismiss = com.sankuai.meituan.meituanwaimaibusiness.R.anim.im_push_dialog_dismiss;
        @AnimRes
        public static final int im_push_dialog_show = com.sankuai.meituan.meituanwaimaibusiness.R.anim.im_push_dialog_show;
        @AnimRes
        public static final int in_from_left = com.sankuai.meituan.meituanwaimaibusiness.R.anim.in_from_left;
        @AnimRes
        public static final int keyboard_dismiss_anim = com.sankuai.meituan.meituanwaimaibusiness.R.anim.keyboard_dismiss_anim;
        @AnimRes
        public static final int keyboard_show_anim = com.sankuai.meituan.meituanwaimaibusiness.R.anim.keyboard_show_anim;
        @AnimRes
        public static final int knb_loading_rotate_alpha = com.sankuai.meituan.meituanwaimaibusiness.R.anim.knb_loading_rotate_alpha;
        @AnimRes
        public static final int loading_animtaion = com.sankuai.meituan.meituanwaimaibusiness.R.anim.loading_animtaion;
        @AnimRes
        public static final int mmp_app_brand_left_to_right = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mmp_app_brand_left_to_right;
        @AnimRes
        public static final int mmp_app_brand_right_to_left = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mmp_app_brand_right_to_left;
        @AnimRes
        public static final int mmp_dialog_exit = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mmp_dialog_exit;
        @AnimRes
        public static final int mmp_dialog_show = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mmp_dialog_show;
        @AnimRes
        public static final int mmp_slide_in_left = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mmp_slide_in_left;
        @AnimRes
        public static final int mmp_slide_in_right = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mmp_slide_in_right;
        @AnimRes
        public static final int mmp_slide_out_left = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mmp_slide_out_left;
        @AnimRes
        public static final int mmp_slide_out_right = com.sankuai.meituan.meituanwaimaibusiness.R.anim.mmp_slide_out_right;
        @AnimRes
        public static final int abc_grow_fade_in_from_bottom = com.sankuai.meituan.meituanwaimaibusiness.R.anim.abc_grow_fade_in_from_bottom;
        @AnimRes
        public static final int permission_activity_bg_show = com.sankuai.meituan.meituanwaimaibusiness.R.anim.permission_activity_bg_show;
        @AnimRes
        public static final int permission_dialog_hide = com.sankuai.meituan.meituanwaimaibusiness.R.anim.permission_dialog_hide;
        @AnimRes
        public static final int permission_dialog_show = com.sankuai.meituan.meituanwaimaibusiness.R.anim.permission_dialog_show;
        @AnimRes
        public static final int pm_dialog_activity_in_bottom_top = com.sankuai.meituan.meituanwaimaibusiness.R.anim.pm_dialog_activity_in_bottom_top;
        @AnimRes
        public static final int pm_dialog_activity_in_left_right = com.sankuai.meituan.meituanwaimaibusiness.R.anim.pm_dialog_activity_in_left_right;
        @AnimRes
        public static final int pm_dialog_activity_in_right_left = com.sankuai.meituan.meituanwaimaibusiness.R.anim.pm_dialog_activity_in_right_left;
        @AnimRes
        public static final int pm_dialog_activity_in_top_bottom = com.sankuai.meituan.meituanwaimaibusiness.R.anim.pm_dialog_activity_in_top_bottom;
        @AnimRes
        public static final int pm_dialog_activity_out_bottom_top = com.sankuai.meituan.meituanwaimaibusiness.R.anim.pm_dialog_activity_out_bottom_top;
        @AnimRes
        public static final int pm_dialog_activity_out_left_right = com.sankuai.meituan.meituanwaimaibusiness.R.anim.pm_dialog_activity_out_left_right;
        @AnimRes
        public static final int pm_dialog_activity_out_right_left = com.sankuai.meituan.meituanwaimaibusiness.R.anim.pm_dialog_activity_out_right_left;
        @AnimRes
        public static final int pm_dialog_activity_out_top_bottom = com.sankuai.meituan.meituanwaimaibusiness.R.anim.pm_dialog_activity_out_top_bottom;
        @AnimRes
        public static final int push_bottom_in = com.sankuai.meituan.meituanwaimaibusiness.R.anim.push_bottom_in;
        @AnimRes
        public static final int push_buttom_out = com.sankuai.meituan.meituanwaimaibusiness.R.anim.push_buttom_out;
        @AnimRes
        public static final int push_top_in = com.sankuai.meituan.meituanwaimaibusiness.R.anim.push_top_in;
        @AnimRes
        public static final int push_top_out = com.sankuai.meituan.meituanwaimaibusiness.R.anim.push_top_out;
        @AnimRes
        public static final int msc_shrink_exit_x0_y7d8 = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_shrink_exit_x0_y7d8;
        @AnimRes
        public static final int msc_shrink_exit_x1_y1d8 = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_shrink_exit_x1_y1d8;
        @AnimRes
        public static final int msc_shrink_exit_x1_y3d8 = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_shrink_exit_x1_y3d8;
        @AnimRes
        public static final int msc_shrink_exit_x1_y5d8 = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_shrink_exit_x1_y5d8;
        @AnimRes
        public static final int msc_shrink_exit_x1_y7d8 = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_shrink_exit_x1_y7d8;
        @AnimRes
        public static final int msc_slide_down = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_slide_down;
        @AnimRes
        public static final int msc_slide_in_left = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_slide_in_left;
        @AnimRes
        public static final int msc_slide_in_right = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_slide_in_right;
        @AnimRes
        public static final int msc_slide_out_left = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_slide_out_left;
        @AnimRes
        public static final int msc_slide_out_right = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_slide_out_right;
        @AnimRes
        public static final int msc_slide_up = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msc_slide_up;
        @AnimRes
        public static final int msi_anim_dialog_show = com.sankuai.meituan.meituanwaimaibusiness.R.anim.msi_anim_dialog_show;
        @AnimRes
        public static final int open_alpha = com.sankuai.meituan.meituanwaimaibusiness.R.anim.open_alpha;
        @AnimRes
        public static final int open_alpha_dialog = com.sankuai.meituan.meituanwaimaibusiness.R.anim.open_alpha_dialog;
        @AnimRes
        public static final int order_delivery_detail_dismiss_scale_anim = com.sankuai.meituan.meituanwaimaibusiness.R.anim.order_delivery_detail_dismiss_scale_anim;
        @AnimRes
        public static final int order_delivery_detail_show_scale_anim = com.sankuai.meituan.meituanwaimaibusiness.R.anim.order_delivery_detail_show_scale_anim;
        @AnimRes
        public static final int order_delivery_dismiss_alpha_anim = com.sankuai.meituan.meituanwaimaibusiness.R.anim.order_delivery_dismiss_alpha_anim;
        @AnimRes
        public static final int order_delivery_show_alpha_anim = com.sankuai.meituan.meituanwaimaibusiness.R.anim.order_delivery_show_alpha_anim;
        @AnimRes
        public static final int out_to_right = com.sankuai.meituan.meituanwaimaibusiness.R.anim.out_to_right;
        @AnimRes
        public static final int out_to_top = com.sankuai.meituan.meituanwaimaibusiness.R.anim.out_to_top;
        @AnimRes
        public static final int passport_cyc = com.sankuai.meituan.meituanwaimaibusiness.R.anim.passport_cyc;
        @AnimRes
        public static final int passport_translate_checkbox_shake = com.sankuai.meituan.meituanwaimaibusiness.R.anim.passport_translate_checkbox_shake;
        @AnimRes
        public static final int passport_vf_cursor = com.sankuai.meituan.meituanwaimaibusiness.R.anim.passport_vf_cursor;
        @AnimRes
        public static final int paybase__action_sheet_dialog_enter_window_anim = com.sankuai.meituan.meituanwaimaibusiness.R.anim.paybase__action_sheet_dialog_enter_window_anim;
        @AnimRes
        public static final int paybase__action_sheet_dialog_exit_window_anim = com.sankuai.meituan.meituanwaimaibusiness.R.anim.paybase__action_sheet_dialog_exit_window_anim;
        @AnimRes
        public static final int permission_activity_bg_hide = com.sankuai.meituan.meituanwaimaibusiness.R.anim.permission_activity_bg_hide;
        @AnimRes
        public static final int abc_popup_enter = com.sankuai.meituan.meituanwaimaibusiness.R.anim.abc_popup_enter;
        public static ChangeQuickRedirect changeQuickRedirect;
        @AnimRes
        public static final int abc_popup_exit = com.sankuai.meituan.meituanwaimaibusiness.R.anim.abc_popup_exit;
        @AnimRes
        public static final int abc_shrink_fade_out_from_bottom = com.sankuai.meituan.meituanwaimaibusiness.R.anim.abc_shrink_fade_out_from_bottom;
        @AnimRes
        public static final int abc_slide_in_bottom = com.sankuai.meituan.meituanwaimaibusiness.R.anim.abc_slide_in_bottom;
        @AnimRes
        public static final int abc_slide_in_top = com.sankuai.meituan.meituanwaimaibusiness.R.anim.abc_slide_in_top;
        @AnimRes
        public static final int abc_slide_out_bottom = com.sankuai.meituan.meituanwaimaibusiness.R.anim.abc_slide_out_bottom;
        @AnimRes
        public static final int abc_slide_out_top = com.sankuai.meituan.meituanwaimaibusiness.R.anim.abc_slide_out_top;
        @AnimRes
        public static final int abc_tooltip_enter = com.sankuai.meituan.meituanwaimaibusiness.R.anim.abc_tooltip_enter;
        @AnimRes
        public static final int abc_tooltip_exit = com.sankuai.meituan.meituanwaimaibusiness.R.anim.abc_tooltip_exit;
        @AnimRes
        public static final int activity_left_in = com.sankuai.meituan.meituanwaimaibusiness.R.anim.activity_left_in;
        @AnimRes
        public static final int activity_left_in_full = com.sankuai.meituan.meituanwaimaibusiness.R.anim.activity_left_in_full;
        @AnimRes
        public static final int activity_left_in_new = com.sankuai.meituan.meituanwaimaibusiness.R.anim.activity_left_in_new;
        @AnimRes
        public static final int activity_left_out = com.sankuai.meituan.meituanwaimaibusiness.R.anim.activity_left_out;
        @AnimRes
        public static final int activity_left_out_new = com.sankuai.meituan.meituanwaimaibusiness.R.anim.activity_left_out_new;
        @AnimRes
        public static final int activity_right_fade_in = com.sankuai.meituan.meituanwaimaibusiness.R.anim.activity_right_fade_in;
        @AnimRes
        public static final int activity_right_fade_out = com.sankuai.meituan.meituanwaimaibusiness.R.anim.activity_right_fade_out;
        @AnimRes
        public static final int activity_right_in = com.sankuai.meituan.meituanwaimaibusiness.R.anim.activity_right_in;
        @AnimRes
        public static final int activity_right_out = com.sankuai.meituan.meituanwaimaibusiness.R.anim.activity_right_out;
        @AnimRes
        public static final int add_share_poup_in = com.sankuai.meituan.meituanwaimaibusiness.R.anim.add_share_poup_in;
        @AnimRes
        public static final int add_share_poup_out = com.sankuai.meituan.meituanwaimaibusiness.R.anim.add_share_poup_out;
        @AnimRes
        public static final int alpha_in = com.sankuai.meituan.meituanwaimaibusiness.R.anim.alpha_in;
        @AnimRes
        public static final int alpha_out = com.sankuai.meituan.meituanwaimaibusiness.R.anim.alpha_out;
        @AnimRes
        public static final int anim_in_right_to_left = com.sankuai.meituan.meituanwaimaibusiness.R.anim.anim_in_right_to_left;
        @AnimRes
        public static final int anim_out_left_to_right = com.sankuai.meituan.meituanwaimaibusiness.R.anim.anim_out_left_to_right;
    }

}
