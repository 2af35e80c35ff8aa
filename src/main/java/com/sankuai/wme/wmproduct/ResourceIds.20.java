package com.sankuai.wme.wmproduct;
import android.support.annotation.DrawableRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds drawable ids under readable camelCase names so callers don't use R.drawable directly. Each
 * field copies one R.drawable entry, so renaming or deleting a drawable breaks compilation here
 * first instead of failing at a call site. Field order has no meaning, since every lookup is by
 * field name.
 */
public final class ResourceIds {

    /*
     * Drawable resource ids.
     */
    public static final class DrawableIds {

        @DrawableRes
        public static final int avdShowPassword2 = R.drawable.$avd_show_password__2;
        /**
         * The trailing 0 comes from the R name, which ends in __0. Keep it so this id stays tied
         * to that exact entry.
         */
        @DrawableRes
        public static final int xmSdkVdDelBtnMask0 = R.drawable.$xm_sdk_vd_del_btn_mask__0;
        @DrawableRes
        public static final int notificationActionBackground = R.drawable.notification_action_background;
        @DrawableRes
        public static final int notificationBg = R.drawable.notification_bg;
        @DrawableRes
        public static final int notificationBgLow = R.drawable.notification_bg_low;
        @DrawableRes
        public static final int notificationBgLowNormal = R.drawable.notification_bg_low_normal;
        @DrawableRes
        public static final int notificationBgLowPressed = R.drawable.notification_bg_low_pressed;
        @DrawableRes
        public static final int notificationBgNormal = R.drawable.notification_bg_normal;
        @DrawableRes
        public static final int notificationBgNormalPressed = R.drawable.notification_bg_normal_pressed;
        @DrawableRes
        public static final int notificationIconBackground = R.drawable.notification_icon_background;
        @DrawableRes
        public static final int notificationTemplateIconBg = R.drawable.notification_template_icon_bg;
        @DrawableRes
        public static final int notificationTemplateIconLowBg = R.drawable.notification_template_icon_low_bg;
        @DrawableRes
        public static final int notificationTileBg = R.drawable.notification_tile_bg;
        @DrawableRes
        public static final int notifyPanelNotificationIconBg = R.drawable.notify_panel_notification_icon_bg;
        /**
         * The name copies the resource name notity_silent as spelled. Renaming the field without
         * renaming the resource keeps the mapping correct.
         */
        @DrawableRes
        public static final int notitySilent = R.drawable.notity_silent;
        @DrawableRes
        public static final int oauthLoadingProgressbar = R.drawable.oauth_loading_progressbar;
        @DrawableRes
        public static final int oauthPassportProgressbarBg = R.drawable.oauth_passport_progressbar_bg;
        @DrawableRes
        public static final int oauthSpinner = R.drawable.oauth_spinner;
        @DrawableRes
        public static final int oneError = R.drawable.one_error;
        @DrawableRes
        public static final int oneRight = R.drawable.one_right;
        @DrawableRes
        public static final int orderBasicInfoImIcon = R.drawable.order_basic_info_im_icon;
        @DrawableRes
        public static final int orderBasicInfoImRedPointIcon = R.drawable.order_basic_info_im_red_point_icon;
        @DrawableRes
        public static final int orderBasicInfoMapIcon = R.drawable.order_basic_info_map_icon;
        @DrawableRes
        public static final int orderBasicInfoPhoneIcon = R.drawable.order_basic_info_phone_icon;
        @DrawableRes
        public static final int orderBgButton = R.drawable.order_bg_button;
        @DrawableRes
        public static final int orderBgCard = R.drawable.order_bg_card;
        @DrawableRes
        public static final int orderBgMessage = R.drawable.order_bg_message;
        /**
         * Fields are not grouped by prefix. abc_ entries are mixed in among order_ entries, so
         * search by name rather than by position.
         */
        @DrawableRes
        public static final int abcBtnColoredMaterial = R.drawable.abc_btn_colored_material;
        @DrawableRes
        public static final int orderIconImEntry = R.drawable.order_icon_im_entry;
        @DrawableRes
        public static final int orderIconMessage = R.drawable.order_icon_message;
        @DrawableRes
        public static final int orderIconPackup = R.drawable.order_icon_packup;
        @DrawableRes
        public static final int orderIconRadiobtnNormal = R.drawable.order_icon_radiobtn_normal;
        @DrawableRes
        public static final int orderIconRadiobtnPressed = R.drawable.order_icon_radiobtn_pressed;
        @DrawableRes
        public static final int orderIconRadiobtnUnpressed = R.drawable.order_icon_radiobtn_unpressed;
        /**
         * The trailing 2 belongs to the resource name order_detail_icon_2 and is not a frame
         * number or a count.
         */
        @DrawableRes
        public static final int orderDetailIcon2 = R.drawable.order_detail_icon_2;
        @DrawableRes
        public static final int orderErrorLogisticsIcon = R.drawable.order_error_logistics_icon;
        @DrawableRes
        public static final int orderFoodDialogBg = R.drawable.order_food_dialog_bg;
        @DrawableRes
        public static final int orderFoodFolderCustomMessageTagBg = R.drawable.order_food_folder_custom_message_tag_bg;
        @DrawableRes
        public static final int orderFoodFolderInvoiceTagBg = R.drawable.order_food_folder_invoice_tag_bg;
        @DrawableRes
        public static final int orderFoodPartRefundMinusDisable = R.drawable.order_food_part_refund_minus_disable;
        @DrawableRes
        public static final int orderFoodPartRefundMinusEnable = R.drawable.order_food_part_refund_minus_enable;
        @DrawableRes
        public static final int orderFoodPartRefundMinusSelector = R.drawable.order_food_part_refund_minus_selector;
        @DrawableRes
        public static final int orderFoodPartRefundNormal = R.drawable.order_food_part_refund_normal;
        @DrawableRes
        public static final int orderFoodPartRefundPlusDisable = R.drawable.order_food_part_refund_plus_disable;
        @DrawableRes
        public static final int orderFoodPartRefundPlusEnable = R.drawable.order_food_part_refund_plus_enable;
        @DrawableRes
        public static final int orderFoodPartRefundPlusSelector = R.drawable.order_food_part_refund_plus_selector;
        @DrawableRes
        public static final int orderFoodPartRefundSelected = R.drawable.order_food_part_refund_selected;
        @DrawableRes
        public static final int orderFoodPartRefundSelector = R.drawable.order_food_part_refund_selector;
        @DrawableRes
        public static final int orderFoodTagMessageBg = R.drawable.order_food_tag_message_bg;
        /**
         * orderGrayActionBg and the orderGreyActionBg pair below point to separate R entries. They
         * are different resources despite the similar spelling, so one cannot stand in for the
         * other.
         */
        @DrawableRes
        public static final int orderGrayActionBg = R.drawable.order_gray_action_bg;
        @DrawableRes
        public static final int orderGreyActionBg = R.drawable.order_grey_action_bg;
        @DrawableRes
        public static final int orderGreyActionBgMini = R.drawable.order_grey_action_bg_mini;
        @DrawableRes
        public static final int orderGroupPrintMarkButtonBg = R.drawable.order_group_print_mark_button_bg;
        @DrawableRes
        public static final int orderIcSelected = R.drawable.order_ic_selected;
        @DrawableRes
        public static final int orderIcSort = R.drawable.order_ic_sort;
        @DrawableRes
        public static final int orderIconAdd = R.drawable.order_icon_add;
        @DrawableRes
        public static final int orderIconCallPhone = R.drawable.order_icon_call_phone;
        @DrawableRes
        public static final int orderIconClosePopup = R.drawable.order_icon_close_popup;
        @DrawableRes
        public static final int orderIconDetail = R.drawable.order_icon_detail;
        @DrawableRes
        public static final int orderIconGrey3Bg = R.drawable.order_icon_grey3_bg;
        @DrawableRes
        public static final int abcBtnDefaultMtrlShape = R.drawable.abc_btn_default_mtrl_shape;
        @DrawableRes
        public static final int abcBtnRadioMaterial = R.drawable.abc_btn_radio_material;
        /**
         * The numeric suffixes (000, 015, 00001, 00012 and the like) are copied from the resource
         * names. They must match R exactly, and shortening them would point at a different or
         * missing entry.
         */
        @DrawableRes
        public static final int abcBtnRadioToOnMtrl000 = R.drawable.abc_btn_radio_to_on_mtrl_000;
        @DrawableRes
        public static final int abcBtnRadioToOnMtrl015 = R.drawable.abc_btn_radio_to_on_mtrl_015;
        @DrawableRes
        public static final int abcBtnSwitchToOnMtrl00001 = R.drawable.abc_btn_switch_to_on_mtrl_00001;
        @DrawableRes
        public static final int abcBtnSwitchToOnMtrl00012 = R.drawable.abc_btn_switch_to_on_mtrl_00012;
        @DrawableRes
        public static final int abcCabBackgroundInternalBg = R.drawable.abc_cab_background_internal_bg;
        @DrawableRes
        public static final int abcCabBackgroundTopMaterial = R.drawable.abc_cab_background_top_material;
        @DrawableRes
        public static final int abcCabBackgroundTopMtrlAlpha = R.drawable.abc_cab_background_top_mtrl_alpha;
        @DrawableRes
        public static final int abcControlBackgroundMaterial = R.drawable.abc_control_background_material;
        @DrawableRes
        public static final int abcDialogMaterialBackground = R.drawable.abc_dialog_material_background;
        @DrawableRes
        public static final int abcEditTextMaterial = R.drawable.abc_edit_text_material;
        @DrawableRes
        public static final int abcIcAbBackMaterial = R.drawable.abc_ic_ab_back_material;
        @DrawableRes
        public static final int abcIcArrowDropRightBlack24dp = R.drawable.abc_ic_arrow_drop_right_black_24dp;
        @DrawableRes
        public static final int abcIcClearMaterial = R.drawable.abc_ic_clear_material;
        @DrawableRes
        public static final int abcIcCommitSearchApiMtrlAlpha = R.drawable.abc_ic_commit_search_api_mtrl_alpha;
        @DrawableRes
        public static final int abcIcGoSearchApiMaterial = R.drawable.abc_ic_go_search_api_material;
        @DrawableRes
        public static final int abcIcMenuCopyMtrlAmAlpha = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;
        @DrawableRes
        public static final int abcIcMenuCutMtrlAlpha = R.drawable.abc_ic_menu_cut_mtrl_alpha;
        @DrawableRes
        public static final int abcIcMenuOverflowMaterial = R.drawable.abc_ic_menu_overflow_material;
        @DrawableRes
        public static final int abcIcMenuPasteMtrlAmAlpha = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;
        @DrawableRes
        public static final int abcIcMenuSelectallMtrlAlpha = R.drawable.abc_ic_menu_selectall_mtrl_alpha;
        /**
         * This is a separate entry from avdHidePassword and avdHidePassword2. All three names
         * exist in R, and each one resolves to its own id.
         */
        @DrawableRes
        public static final int avdHidePassword1 = R.drawable.$avd_hide_password__1;
        @DrawableRes
        public static final int abcRatingbarSmallMaterial = R.drawable.abc_ratingbar_small_material;
        @DrawableRes
        public static final int abcScrubberControlOffMtrlAlpha = R.drawable.abc_scrubber_control_off_mtrl_alpha;
        @DrawableRes
        public static final int abcScrubberControlToPressedMtrl000 = R.drawable.abc_scrubber_control_to_pressed_mtrl_000;
        @DrawableRes
        public static final int abcScrubberControlToPressedMtrl005 = R.drawable.abc_scrubber_control_to_pressed_mtrl_005;
        @DrawableRes
        public static final int abcScrubberPrimaryMtrlAlpha = R.drawable.abc_scrubber_primary_mtrl_alpha;
        @DrawableRes
        public static final int abcScrubberTrackMtrlAlpha = R.drawable.abc_scrubber_track_mtrl_alpha;
        @DrawableRes
        public static final int abcSeekbarThumbMaterial = R.drawable.abc_seekbar_thumb_material;
        @DrawableRes
        public static final int abcSeekbarTickMarkMaterial = R.drawable.abc_seekbar_tick_mark_material;
        @DrawableRes
        public static final int abcSeekbarTrackMaterial = R.drawable.abc_seekbar_track_material;
        @DrawableRes
        public static final int abcSpinnerMtrlAmAlpha = R.drawable.abc_spinner_mtrl_am_alpha;
        @DrawableRes
        public static final int abcSpinnerTextfieldBackgroundMaterial = R.drawable.abc_spinner_textfield_background_material;
        @DrawableRes
        public static final int abcSwitchThumbMaterial = R.drawable.abc_switch_thumb_material;
        @DrawableRes
        public static final int abcSwitchTrackMtrlAlpha = R.drawable.abc_switch_track_mtrl_alpha;
        @DrawableRes
        public static final int abcTabIndicatorMaterial = R.drawable.abc_tab_indicator_material;
        @DrawableRes
        public static final int abcTabIndicatorMtrlAlpha = R.drawable.abc_tab_indicator_mtrl_alpha;
        @DrawableRes
        public static final int abcTextCursorMaterial = R.drawable.abc_text_cursor_material;
        @DrawableRes
        public static final int abcTextSelectHandleLeftMtrlDark = R.drawable.abc_text_select_handle_left_mtrl_dark;
        @DrawableRes
        public static final int abcTextSelectHandleLeftMtrlLight = R.drawable.abc_text_select_handle_left_mtrl_light;
        @DrawableRes
        public static final int abcTextSelectHandleMiddleMtrlDark = R.drawable.abc_text_select_handle_middle_mtrl_dark;
        @DrawableRes
        public static final int abcTextSelectHandleMiddleMtrlLight = R.drawable.abc_text_select_handle_middle_mtrl_light;
        @DrawableRes
        public static final int abcTextSelectHandleRightMtrlDark = R.drawable.abc_text_select_handle_right_mtrl_dark;
        @DrawableRes
        public static final int abcTextSelectHandleRightMtrlLight = R.drawable.abc_text_select_handle_right_mtrl_light;
        @DrawableRes
        public static final int abcTextfieldActivatedMtrlAlpha = R.drawable.abc_textfield_activated_mtrl_alpha;
        @DrawableRes
        public static final int abcTextfieldDefaultMtrlAlpha = R.drawable.abc_textfield_default_mtrl_alpha;
        @DrawableRes
        public static final int abcTextfieldSearchActivatedMtrlAlpha = R.drawable.abc_textfield_search_activated_mtrl_alpha;
        @DrawableRes
        public static final int abcTextfieldSearchDefaultMtrlAlpha = R.drawable.abc_textfield_search_default_mtrl_alpha;
        @DrawableRes
        public static final int abcIcMenuShareMtrlAlpha = R.drawable.abc_ic_menu_share_mtrl_alpha;
        @DrawableRes
        public static final int abcIcSearchApiMaterial = R.drawable.abc_ic_search_api_material;
        @DrawableRes
        public static final int abcIcStarBlack16dp = R.drawable.abc_ic_star_black_16dp;
        @DrawableRes
        public static final int abcIcStarBlack36dp = R.drawable.abc_ic_star_black_36dp;
        @DrawableRes
        public static final int abcIcStarBlack48dp = R.drawable.abc_ic_star_black_48dp;
        @DrawableRes
        public static final int abcIcStarHalfBlack16dp = R.drawable.abc_ic_star_half_black_16dp;
        @DrawableRes
        public static final int abcIcStarHalfBlack36dp = R.drawable.abc_ic_star_half_black_36dp;
        @DrawableRes
        public static final int abcIcStarHalfBlack48dp = R.drawable.abc_ic_star_half_black_48dp;
        @DrawableRes
        public static final int abcIcVoiceSearchApiMaterial = R.drawable.abc_ic_voice_search_api_material;
        @DrawableRes
        public static final int abcItemBackgroundHoloDark = R.drawable.abc_item_background_holo_dark;
        @DrawableRes
        public static final int abcItemBackgroundHoloLight = R.drawable.abc_item_background_holo_light;
        @DrawableRes
        public static final int abcListDividerMtrlAlpha = R.drawable.abc_list_divider_mtrl_alpha;
        @DrawableRes
        public static final int abcListFocusedHolo = R.drawable.abc_list_focused_holo;
        @DrawableRes
        public static final int abcListLongpressedHolo = R.drawable.abc_list_longpressed_holo;
        @DrawableRes
        public static final int abcListPressedHoloDark = R.drawable.abc_list_pressed_holo_dark;
        @DrawableRes
        public static final int abcListPressedHoloLight = R.drawable.abc_list_pressed_holo_light;
        @DrawableRes
        public static final int abcListSelectorBackgroundTransitionHoloDark = R.drawable.abc_list_selector_background_transition_holo_dark;
        @DrawableRes
        public static final int abcListSelectorBackgroundTransitionHoloLight = R.drawable.abc_list_selector_background_transition_holo_light;
        @DrawableRes
        public static final int abcListSelectorDisabledHoloDark = R.drawable.abc_list_selector_disabled_holo_dark;
        @DrawableRes
        public static final int abcListSelectorDisabledHoloLight = R.drawable.abc_list_selector_disabled_holo_light;
        @DrawableRes
        public static final int abcListSelectorHoloDark = R.drawable.abc_list_selector_holo_dark;
        @DrawableRes
        public static final int abcListSelectorHoloLight = R.drawable.abc_list_selector_holo_light;
        @DrawableRes
        public static final int abcMenuHardkeyPanelMtrlMult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;
        @DrawableRes
        public static final int abcPopupBackgroundMtrlMult = R.drawable.abc_popup_background_mtrl_mult;
        @DrawableRes
        public static final int abcRatingbarIndicatorMaterial = R.drawable.abc_ratingbar_indicator_material;
        @DrawableRes
        public static final int abcRatingbarMaterial = R.drawable.abc_ratingbar_material;
        /**
         * Keep this alongside avdHidePassword1. Each field pairs with its own '$'-prefixed R
         * entry, and merging them would lose one id.
         */
        @DrawableRes
        public static final int avdHidePassword2 = R.drawable.$avd_hide_password__2;
        @DrawableRes
        public static final int arrow = R.drawable.arrow;
        @DrawableRes
        public static final int arrowRightLarge = R.drawable.arrow_right_large;
        @DrawableRes
        public static final int arrowRightSmall = R.drawable.arrow_right_small;
        @DrawableRes
        public static final int arrowRightSmallTwo = R.drawable.arrow_right_small_two;
        @DrawableRes
        public static final int authCodeBgChecked = R.drawable.auth_code_bg_checked;
        @DrawableRes
        public static final int authCodeBgNormal = R.drawable.auth_code_bg_normal;
        @DrawableRes
        public static final int authCodeEditBg = R.drawable.auth_code_edit_bg;
        @DrawableRes
        public static final int authIcon = R.drawable.auth_icon;
        @DrawableRes
        public static final int authListGridBg = R.drawable.auth_list_grid_bg;
        @DrawableRes
        public static final int authListItemBg = R.drawable.auth_list_item_bg;
        @DrawableRes
        public static final int authListMainBg = R.drawable.auth_list_main_bg;
        /**
         * Unlike the numbered '$' variants, this refers to the plain avd_hide_password drawable.
         * Code that wants this drawable should use this field and not one of the numbered ones.
         */
        @DrawableRes
        public static final int avdHidePassword = R.drawable.avd_hide_password;
        /**
         * This is the plain counterpart of avdShowPassword2 near the top of the class, and the two
         * are distinct ids.
         */
        @DrawableRes
        public static final int avdShowPassword = R.drawable.avd_show_password;
        @DrawableRes
        public static final int backOpenRestaurantButtonBg = R.drawable.back_open_restaurant_button_bg;
        @DrawableRes
        public static final int baseAddPhone = R.drawable.base_add_phone;
        @DrawableRes
        public static final int baseBtnBg = R.drawable.base_btn_bg;
        @DrawableRes
        public static final int baseBtnBgWithRadius = R.drawable.base_btn_bg_with_radius;
        @DrawableRes
        public static final int baseIconAlarm = R.drawable.base_icon_alarm;
    }
}
