package com.sankuai.waimai.yiyao;

import android.support.annotation.AnimRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holder for named aliases of animation resource ids. Each field copies its value from the
 * generated R.anim class when the nested class is initialized. These ids are assigned by the
 * Android resource build, so the numbers can change between builds. Keep them in memory only. Do
 * not write them to storage or send them anywhere expecting them to mean the same resource later;
 * look them up again through these fields.
 */
public final class ResourceIds {
    public static final class AnimRes2 {
        @AnimRes
        public static final int ABC_FADE_OUT = R.anim.abc_fade_out;
        @AnimRes
        public static final int ABC_GROW_FADE_IN_FROM_BOTTOM = R.anim.abc_grow_fade_in_from_bottom;
        @AnimRes
        public static final int ABC_POPUP_ENTER = R.anim.abc_popup_enter;
        @AnimRes
        public static final int ABC_POPUP_EXIT = R.anim.abc_popup_exit;
        @AnimRes
        public static final int ABC_SHRINK_FADE_OUT_FROM_BOTTOM = R.anim.abc_shrink_fade_out_from_bottom;
        @AnimRes
        public static final int ABC_SLIDE_IN_BOTTOM = R.anim.abc_slide_in_bottom;
        @AnimRes
        public static final int ABC_SLIDE_IN_TOP = R.anim.abc_slide_in_top;
        @AnimRes
        public static final int ABC_SLIDE_OUT_BOTTOM = R.anim.abc_slide_out_bottom;
        @AnimRes
        public static final int ABC_SLIDE_OUT_TOP = R.anim.abc_slide_out_top;
        @AnimRes
        public static final int ABC_TOOLTIP_ENTER = R.anim.abc_tooltip_enter;
        @AnimRes
        public static final int ABC_TOOLTIP_EXIT = R.anim.abc_tooltip_exit;
        @AnimRes
        public static final int ACTIVITY_LEFT_IN = R.anim.activity_left_in;
        @AnimRes
        public static final int ACTIVITY_LEFT_IN_FULL = R.anim.activity_left_in_full;
        @AnimRes
        public static final int ACTIVITY_LEFT_IN_NEW = R.anim.activity_left_in_new;
        @AnimRes
        public static final int ACTIVITY_LEFT_OUT = R.anim.activity_left_out;
        @AnimRes
        public static final int ACTIVITY_LEFT_OUT_NEW = R.anim.activity_left_out_new;
        @AnimRes
        public static final int ACTIVITY_RIGHT_FADE_IN = R.anim.activity_right_fade_in;
        @AnimRes
        public static final int ACTIVITY_RIGHT_FADE_OUT = R.anim.activity_right_fade_out;
        @AnimRes
        public static final int ACTIVITY_RIGHT_IN = R.anim.activity_right_in;
        @AnimRes
        public static final int ACTIVITY_RIGHT_OUT = R.anim.activity_right_out;
        @AnimRes
        public static final int ADD_SHARE_POUP_IN = R.anim.add_share_poup_in;
        @AnimRes
        public static final int ADD_SHARE_POUP_OUT = R.anim.add_share_poup_out;
        @AnimRes
        public static final int ALPHA_IN = R.anim.alpha_in;
        @AnimRes
        public static final int ALPHA_OUT = R.anim.alpha_out;
        @AnimRes
        public static final int ANIM_IN_RIGHT_TO_LEFT = R.anim.anim_in_right_to_left;
        @AnimRes
        public static final int ANIM_OUT_LEFT_TO_RIGHT = R.anim.anim_out_left_to_right;
        @AnimRes
        public static final int ANIM_SUB_FLOATBALL_IN = R.anim.anim_sub_floatball_in;
        @AnimRes
        public static final int BIZ_IN_FROM_RIGHT = R.anim.biz_in_from_right;
        @AnimRes
        public static final int BOTTOM_DIALOG_IN = R.anim.bottom_dialog_in;
        @AnimRes
        public static final int BOTTOM_DIALOG_OUT = R.anim.bottom_dialog_out;
        @AnimRes
        public static final int CATALYST_FADE_IN = R.anim.catalyst_fade_in;
        @AnimRes
        public static final int CATALYST_FADE_OUT = R.anim.catalyst_fade_out;
        @AnimRes
        public static final int CATALYST_SLIDE_DOWN = R.anim.catalyst_slide_down;
        @AnimRes
        public static final int CATALYST_SLIDE_UP = R.anim.catalyst_slide_up;
        @AnimRes
        public static final int CLOSE_ALPHA = R.anim.close_alpha;
        @AnimRes
        public static final int CLOSE_ALPHA_DIALOG = R.anim.close_alpha_dialog;
        @AnimRes
        public static final int COMMONUI_FADE_IN = R.anim.commonui_fade_in;
        @AnimRes
        public static final int COMMONUI_FADE_OUT = R.anim.commonui_fade_out;
        @AnimRes
        public static final int COMMONUI_MONGOLIA_BOTTOM_POPUP_WINDOW_BOTTOM_IN = R.anim.commonui_mongolia_bottom_popup_window_bottom_in;
        @AnimRes
        public static final int COMMONUI_MONGOLIA_BOTTOM_POPUP_WINDOW_OUT = R.anim.commonui_mongolia_bottom_popup_window_out;
        @AnimRes
        public static final int COMMONUI_MONGOLIA_TOP_POPUP_WINDOW_BOTTOM_IN = R.anim.commonui_mongolia_top_popup_window_bottom_in;
        @AnimRes
        public static final int COMMONUI_MONGOLIA_TOP_POPUP_WINDOW_BOTTOM_OUT = R.anim.commonui_mongolia_top_popup_window_bottom_out;
        @AnimRes
        public static final int DESIGN_BOTTOM_SHEET_SLIDE_IN = R.anim.design_bottom_sheet_slide_in;
        @AnimRes
        public static final int DESIGN_BOTTOM_SHEET_SLIDE_OUT = R.anim.design_bottom_sheet_slide_out;
        @AnimRes
        public static final int DESIGN_SNACKBAR_IN = R.anim.design_snackbar_in;
        @AnimRes
        public static final int DESIGN_SNACKBAR_OUT = R.anim.design_snackbar_out;
        @AnimRes
        public static final int DIALOG_ENTER = R.anim.dialog_enter;
        @AnimRes
        public static final int DIALOG_EXIT = R.anim.dialog_exit;
        @AnimRes
        public static final int DIALOG_IN = R.anim.dialog_in;
        @AnimRes
        public static final int DIALOG_OUT = R.anim.dialog_out;
        @AnimRes
        public static final int EPASSPORT_IN_FROM_RIGHT = R.anim.epassport_in_from_right;
        @AnimRes
        public static final int EPASSPORT_OUT_TO_LEFT = R.anim.epassport_out_to_left;
        @AnimRes
        public static final int FRAGMENT_LEFT_ENTER_ANIM = R.anim.fragment_left_enter_anim;
        @AnimRes
        public static final int FRAGMENT_LEFT_EXIT_ANIM = R.anim.fragment_left_exit_anim;
        @AnimRes
        public static final int FRAGMENT_RIGHT_ENTER_ANIM = R.anim.fragment_right_enter_anim;
        @AnimRes
        public static final int FRAGMENT_RIGHT_EXIT_ANIM = R.anim.fragment_right_exit_anim;
        @AnimRes
        public static final int GALLERY_COMMON_DIALOG_ALPHA_IN = R.anim.gallery_common_dialog_alpha_in;
        @AnimRes
        public static final int GALLERY_COMMON_DIALOG_ALPHA_OUT = R.anim.gallery_common_dialog_alpha_out;
        @AnimRes
        public static final int GALLERY_COMMON_DIALOG_TOP_IN = R.anim.gallery_common_dialog_top_in;
        @AnimRes
        public static final int GALLERY_COMMON_DIALOG_TOP_OUT = R.anim.gallery_common_dialog_top_out;
        @AnimRes
        public static final int GALLERY_COMMON_SLIDE_IN_FROM_BOTTOM = R.anim.gallery_common_slide_in_from_bottom;
        @AnimRes
        public static final int GALLERY_COMMON_SLIDE_OUT_TO_BOTTOM = R.anim.gallery_common_slide_out_to_bottom;
        @AnimRes
        public static final int GALLERY_COMMON_STAY_STILL = R.anim.gallery_common_stay_still;
        @AnimRes
        public static final int IM_PUSH_DIALOG_DISMISS = R.anim.im_push_dialog_dismiss;
        @AnimRes
        public static final int IM_PUSH_DIALOG_SHOW = R.anim.im_push_dialog_show;
        @AnimRes
        public static final int IN_FROM_LEFT = R.anim.in_from_left;
        @AnimRes
        public static final int KEYBOARD_DISMISS_ANIM = R.anim.keyboard_dismiss_anim;
        @AnimRes
        public static final int KEYBOARD_SHOW_ANIM = R.anim.keyboard_show_anim;
        @AnimRes
        public static final int KNB_LOADING_ROTATE_ALPHA = R.anim.knb_loading_rotate_alpha;
        /**
         * Each right-hand side must name a resource that exists under res/anim, letter for letter,
         * or the class does not compile. That is why these spellings match the resource files
         * exactly, here and in names such as POUP and BUTTOM. Renaming the resource file means
         * editing the right-hand side as well. Renaming only the field leaves the resource
         * untouched but breaks every caller that uses the old field name.
         */
        @AnimRes
        public static final int LOADING_ANIMTAION = R.anim.loading_animtaion;
        @AnimRes
        public static final int MMP_APP_BRAND_LEFT_TO_RIGHT = R.anim.mmp_app_brand_left_to_right;
        @AnimRes
        public static final int MMP_APP_BRAND_RIGHT_TO_LEFT = R.anim.mmp_app_brand_right_to_left;
        @AnimRes
        public static final int MMP_DIALOG_EXIT = R.anim.mmp_dialog_exit;
        @AnimRes
        public static final int MMP_DIALOG_SHOW = R.anim.mmp_dialog_show;
        @AnimRes
        public static final int MMP_SLIDE_IN_LEFT = R.anim.mmp_slide_in_left;
        @AnimRes
        public static final int MMP_SLIDE_IN_RIGHT = R.anim.mmp_slide_in_right;
        @AnimRes
        public static final int MMP_SLIDE_OUT_LEFT = R.anim.mmp_slide_out_left;
        @AnimRes
        public static final int MMP_SLIDE_OUT_RIGHT = R.anim.mmp_slide_out_right;
        @AnimRes
        public static final int MRN_ACTIVITY_OPEN_PRESENT = R.anim.mrn_activity_open_present;
        @AnimRes
        public static final int MRN_ANIM_ENTER_FROM_BOTTOM = R.anim.mrn_anim_enter_from_bottom;
        @AnimRes
        public static final int MRN_ANIM_EXIT_FROM_TOP = R.anim.mrn_anim_exit_from_top;
        @AnimRes
        public static final int MRN_ANIM_FADE_IN = R.anim.mrn_anim_fade_in;
        @AnimRes
        public static final int MRN_ANIM_FADE_OUT = R.anim.mrn_anim_fade_out;
        @AnimRes
        public static final int MRN_ANIM_POPUP_WINDOW_BOTTOM_IN = R.anim.mrn_anim_popup_window_bottom_in;
        @AnimRes
        public static final int MRN_ANIM_POPUP_WINDOW_BOTTOM_OUT = R.anim.mrn_anim_popup_window_bottom_out;
        @AnimRes
        public static final int MRN_ANIM_STANDARD_FADE_IN = R.anim.mrn_anim_standard_fade_in;
        /**
         * The plain, _100 and _200 fade fields are three separate resources, not one resource with
         * a parameter. Choosing among them means picking a different field; nothing here builds or
         * adjusts an animation at run time.
         */
        @AnimRes
        public static final int MRN_ANIM_STANDARD_FADE_IN_100 = R.anim.mrn_anim_standard_fade_in_100;
        @AnimRes
        public static final int MRN_ANIM_STANDARD_FADE_IN_200 = R.anim.mrn_anim_standard_fade_in_200;
        @AnimRes
        public static final int MRN_ANIM_STANDARD_FADE_OUT = R.anim.mrn_anim_standard_fade_out;
        @AnimRes
        public static final int MRN_ANIM_STANDARD_FADE_OUT_100 = R.anim.mrn_anim_standard_fade_out_100;
        @AnimRes
        public static final int MRN_ANIM_STANDARD_FADE_OUT_200 = R.anim.mrn_anim_standard_fade_out_200;
        @AnimRes
        public static final int MSC_CATALYST_FADE_IN = R.anim.msc_catalyst_fade_in;
        @AnimRes
        public static final int MSC_CATALYST_FADE_OUT = R.anim.msc_catalyst_fade_out;
        @AnimRes
        public static final int MSC_CATALYST_PUSH_UP_IN = R.anim.msc_catalyst_push_up_in;
        @AnimRes
        public static final int MSC_CATALYST_PUSH_UP_OUT = R.anim.msc_catalyst_push_up_out;
        @AnimRes
        public static final int MSC_CATALYST_SLIDE_DOWN = R.anim.msc_catalyst_slide_down;
        @AnimRes
        public static final int MSC_CATALYST_SLIDE_UP = R.anim.msc_catalyst_slide_up;
        @AnimRes
        public static final int MSC_DIALOG_SHOW = R.anim.msc_dialog_show;
        @AnimRes
        public static final int MSC_FADE_IN = R.anim.msc_fade_in;
        @AnimRes
        public static final int MSC_FADE_OUT = R.anim.msc_fade_out;
        @AnimRes
        public static final int MSC_HOLD_ANIM = R.anim.msc_hold_anim;
        /**
         * These eight shrink-exit fields differ only in their suffix, and each one points to its
         * own resource. Copy-pasting one line to add another is easy to get wrong, so check that
         * both the field suffix and the resource suffix changed together.
         */
        @AnimRes
        public static final int MSC_SHRINK_EXIT_X0_Y1D8 = R.anim.msc_shrink_exit_x0_y1d8;
        @AnimRes
        public static final int MSC_SHRINK_EXIT_X0_Y3D8 = R.anim.msc_shrink_exit_x0_y3d8;
        @AnimRes
        public static final int MSC_SHRINK_EXIT_X0_Y5D8 = R.anim.msc_shrink_exit_x0_y5d8;
        @AnimRes
        public static final int MSC_SHRINK_EXIT_X0_Y7D8 = R.anim.msc_shrink_exit_x0_y7d8;
        @AnimRes
        public static final int MSC_SHRINK_EXIT_X1_Y1D8 = R.anim.msc_shrink_exit_x1_y1d8;
        @AnimRes
        public static final int MSC_SHRINK_EXIT_X1_Y3D8 = R.anim.msc_shrink_exit_x1_y3d8;
        @AnimRes
        public static final int MSC_SHRINK_EXIT_X1_Y5D8 = R.anim.msc_shrink_exit_x1_y5d8;
        @AnimRes
        public static final int MSC_SHRINK_EXIT_X1_Y7D8 = R.anim.msc_shrink_exit_x1_y7d8;
        @AnimRes
        public static final int MSC_SLIDE_DOWN = R.anim.msc_slide_down;
        @AnimRes
        public static final int MSC_SLIDE_IN_LEFT = R.anim.msc_slide_in_left;
        @AnimRes
        public static final int MSC_SLIDE_IN_RIGHT = R.anim.msc_slide_in_right;
        @AnimRes
        public static final int MSC_SLIDE_OUT_LEFT = R.anim.msc_slide_out_left;
        @AnimRes
        public static final int MSC_SLIDE_OUT_RIGHT = R.anim.msc_slide_out_right;
        @AnimRes
        public static final int MSC_SLIDE_UP = R.anim.msc_slide_up;
        @AnimRes
        public static final int MSI_ANIM_DIALOG_SHOW = R.anim.msi_anim_dialog_show;
        @AnimRes
        public static final int OPEN_ALPHA = R.anim.open_alpha;
        @AnimRes
        public static final int OPEN_ALPHA_DIALOG = R.anim.open_alpha_dialog;
        @AnimRes
        public static final int ORDER_DELIVERY_DETAIL_DISMISS_SCALE_ANIM = R.anim.order_delivery_detail_dismiss_scale_anim;
        @AnimRes
        public static final int ORDER_DELIVERY_DETAIL_SHOW_SCALE_ANIM = R.anim.order_delivery_detail_show_scale_anim;
        @AnimRes
        public static final int ORDER_DELIVERY_DISMISS_ALPHA_ANIM = R.anim.order_delivery_dismiss_alpha_anim;
        @AnimRes
        public static final int ORDER_DELIVERY_SHOW_ALPHA_ANIM = R.anim.order_delivery_show_alpha_anim;
        @AnimRes
        public static final int OUT_TO_RIGHT = R.anim.out_to_right;
        @AnimRes
        public static final int OUT_TO_TOP = R.anim.out_to_top;
        @AnimRes
        public static final int PASSPORT_CYC = R.anim.passport_cyc;
        @AnimRes
        public static final int PASSPORT_TRANSLATE_CHECKBOX_SHAKE = R.anim.passport_translate_checkbox_shake;
        @AnimRes
        public static final int PASSPORT_VF_CURSOR = R.anim.passport_vf_cursor;
        /**
         * The resource name has a double underscore after paybase, while the field name uses a
         * single one. Field names are not always a mechanical upper-casing of the resource name,
         * so search by the right-hand side when tracing a resource. The reverse holds too: two
         * resources whose names differ only in the number of underscores would map to the same
         * field name here and could not both be added as written.
         */
        @AnimRes
        public static final int PAYBASE_ACTION_SHEET_DIALOG_ENTER_WINDOW_ANIM = R.anim.paybase__action_sheet_dialog_enter_window_anim;
        @AnimRes
        public static final int PAYBASE_ACTION_SHEET_DIALOG_EXIT_WINDOW_ANIM = R.anim.paybase__action_sheet_dialog_exit_window_anim;
        @AnimRes
        public static final int PERMISSION_ACTIVITY_BG_HIDE = R.anim.permission_activity_bg_hide;
        @AnimRes
        public static final int PERMISSION_ACTIVITY_BG_SHOW = R.anim.permission_activity_bg_show;
        @AnimRes
        public static final int PERMISSION_DIALOG_HIDE = R.anim.permission_dialog_hide;
        @AnimRes
        public static final int PERMISSION_DIALOG_SHOW = R.anim.permission_dialog_show;
        @AnimRes
        public static final int PM_DIALOG_ACTIVITY_IN_BOTTOM_TOP = R.anim.pm_dialog_activity_in_bottom_top;
        @AnimRes
        public static final int PM_DIALOG_ACTIVITY_IN_LEFT_RIGHT = R.anim.pm_dialog_activity_in_left_right;
        @AnimRes
        public static final int PM_DIALOG_ACTIVITY_IN_RIGHT_LEFT = R.anim.pm_dialog_activity_in_right_left;
        @AnimRes
        public static final int PM_DIALOG_ACTIVITY_IN_TOP_BOTTOM = R.anim.pm_dialog_activity_in_top_bottom;
        @AnimRes
        public static final int PM_DIALOG_ACTIVITY_OUT_BOTTOM_TOP = R.anim.pm_dialog_activity_out_bottom_top;
        @AnimRes
        public static final int PM_DIALOG_ACTIVITY_OUT_LEFT_RIGHT = R.anim.pm_dialog_activity_out_left_right;
        @AnimRes
        public static final int PM_DIALOG_ACTIVITY_OUT_RIGHT_LEFT = R.anim.pm_dialog_activity_out_right_left;
        @AnimRes
        public static final int PM_DIALOG_ACTIVITY_OUT_TOP_BOTTOM = R.anim.pm_dialog_activity_out_top_bottom;
        @AnimRes
        public static final int PUSH_BOTTOM_IN = R.anim.push_bottom_in;
        /**
         * This out animation is spelled buttom, while its in counterpart at PUSH_BOTTOM_IN is
         * spelled bottom. A text search for one spelling will not find the other half of the pair.
         */
        @AnimRes
        public static final int PUSH_BUTTOM_OUT = R.anim.push_buttom_out;
        @AnimRes
        public static final int PUSH_TOP_IN = R.anim.push_top_in;
        @AnimRes
        public static final int PUSH_TOP_OUT = R.anim.push_top_out;
        @AnimRes
        public static final int RECCE_MODAL_FADE_IN = R.anim.recce_modal_fade_in;
        @AnimRes
        public static final int RECCE_MODAL_FADE_OUT = R.anim.recce_modal_fade_out;
        @AnimRes
        public static final int RECCE_MODAL_SLIDE_DOWN = R.anim.recce_modal_slide_down;
        @AnimRes
        public static final int RECCE_MODAL_SLIDE_UP = R.anim.recce_modal_slide_up;
        @AnimRes
        public static final int RETAIL_ADD_FOOD_POUP_IN = R.anim.retail_add_food_poup_in;
        @AnimRes
        public static final int RETAIL_ADD_FOOD_POUP_OUT = R.anim.retail_add_food_poup_out;
        @AnimRes
        public static final int RETAIL_ANIM_DIALOG_DISMISS = R.anim.retail_anim_dialog_dismiss;
        @AnimRes
        public static final int RETAIL_ANIM_DIALOG_SHOW = R.anim.retail_anim_dialog_show;
        @AnimRes
        public static final int RETAIL_ANIM_MARQUEE_IN = R.anim.retail_anim_marquee_in;
        @AnimRes
        public static final int RETAIL_ANIM_MARQUEE_OUT = R.anim.retail_anim_marquee_out;
        @AnimRes
        public static final int RETAIL_BIND_NEW_PAGE_ENTER = R.anim.retail_bind_new_page_enter;
        @AnimRes
        public static final int RETAIL_BIND_NEW_PAGE_EXIT = R.anim.retail_bind_new_page_exit;
        @AnimRes
        public static final int RETAIL_BIND_OLD_PAGE_ENTER = R.anim.retail_bind_old_page_enter;
        @AnimRes
        public static final int RETAIL_BIND_OLD_PAGE_EXIT = R.anim.retail_bind_old_page_exit;
        /**
         * Unlike every other field in this class, this one is neither final nor initialized here.
         * It holds null until code outside this class assigns it, and nothing in this class reads
         * it. Its name and type are kept exactly as the imported com.meituan.robust type and field
         * name suggest, so leave both unchanged even though no method here refers to it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
