package com.sankuai.meituan.retail.mrn.plugin;

import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds resource ids for the plugin in two nested classes. Drawable3 keeps fixed integer literals,
 * and Drawable2 reads its ids from the app's generated R.drawable. Only static final int fields
 * are declared, so callers read them without creating an instance.
 */
public final class PluginResourceIds {
    /**
     * Each field name is "drawable" followed by the lowercase hex spelling of its own value. For
     * example, drawable7f090002 is 0x7f090002, which is 2131296256 + 2 = 2131296258. Keep the name
     * and the literal in step when editing either, because code that picks a field by name gets
     * whatever number is written here. These literals are written out by hand, so they do not
     * change when R is rebuilt. Drawable2 is the class that follows R.
     */
    public static final class Drawable3 {
        /**
         * The first run holds 0x7f090002, then 0x7f090007, then every value from 0x7f090011
         * through 0x7f09001a. The values 0x7f090003 to 0x7f090006 and 0x7f090008 to 0x7f090010
         * have no field.
         */
        @DrawableRes
        public static final int drawable7f090002 = 2131296258;
        @DrawableRes
        public static final int drawable7f090007 = 2131296263;
        @DrawableRes
        public static final int drawable7f090011 = 2131296273;
        @DrawableRes
        public static final int drawable7f090012 = 2131296274;
        @DrawableRes
        public static final int drawable7f090013 = 2131296275;
        @DrawableRes
        public static final int drawable7f090014 = 2131296276;
        @DrawableRes
        public static final int drawable7f090015 = 2131296277;
        @DrawableRes
        public static final int drawable7f090016 = 2131296278;
        @DrawableRes
        public static final int drawable7f090017 = 2131296279;
        @DrawableRes
        public static final int drawable7f090018 = 2131296280;
        @DrawableRes
        public static final int drawable7f090019 = 2131296281;
        @DrawableRes
        public static final int drawable7f09001a = 2131296282;
        /**
         * From here on, the fields are not in numeric order. They come in contiguous runs:
         * 0x7f090366 to 0x7f090374, 0x7f090341 to 0x7f09035a, 0x7f09038f to 0x7f0903a8, 0x7f090375
         * to 0x7f09038e, and 0x7f0903a9 to 0x7f0903b8. Together they cover 0x7f090341 to
         * 0x7f09035a and 0x7f090366 to 0x7f0903b8, each value once. Only 0x7f09035b to 0x7f090365
         * is left without a field, so any other new entry in that span would repeat a value
         * already held. This run starts at 0x366 = 870, which gives 2131296256 + 870 = 2131297126.
         */
        @DrawableRes
        public static final int drawable7f090366 = 2131297126;
        @DrawableRes
        public static final int drawable7f090367 = 2131297127;
        @DrawableRes
        public static final int drawable7f090368 = 2131297128;
        @DrawableRes
        public static final int drawable7f090369 = 2131297129;
        @DrawableRes
        public static final int drawable7f09036a = 2131297130;
        @DrawableRes
        public static final int drawable7f09036b = 2131297131;
        @DrawableRes
        public static final int drawable7f09036c = 2131297132;
        @DrawableRes
        public static final int drawable7f09036d = 2131297133;
        @DrawableRes
        public static final int drawable7f09036e = 2131297134;
        @DrawableRes
        public static final int drawable7f09036f = 2131297135;
        @DrawableRes
        public static final int drawable7f090370 = 2131297136;
        @DrawableRes
        public static final int drawable7f090371 = 2131297137;
        @DrawableRes
        public static final int drawable7f090372 = 2131297138;
        @DrawableRes
        public static final int drawable7f090373 = 2131297139;
        @DrawableRes
        public static final int drawable7f090374 = 2131297140;
        /**
         * This run goes from 0x7f090341 (2131296256 + 833 = 2131297089) to 0x7f09035a
         * (2131297114). It sits below the previous run in value, so a field's position in the
         * class says nothing about its number.
         */
        @DrawableRes
        public static final int drawable7f090341 = 2131297089;
        @DrawableRes
        public static final int drawable7f090342 = 2131297090;
        @DrawableRes
        public static final int drawable7f090343 = 2131297091;
        @DrawableRes
        public static final int drawable7f090344 = 2131297092;
        @DrawableRes
        public static final int drawable7f090345 = 2131297093;
        @DrawableRes
        public static final int drawable7f090346 = 2131297094;
        @DrawableRes
        public static final int drawable7f090347 = 2131297095;
        @DrawableRes
        public static final int drawable7f090348 = 2131297096;
        @DrawableRes
        public static final int drawable7f090349 = 2131297097;
        @DrawableRes
        public static final int drawable7f09034a = 2131297098;
        @DrawableRes
        public static final int drawable7f09034b = 2131297099;
        @DrawableRes
        public static final int drawable7f09034c = 2131297100;
        @DrawableRes
        public static final int drawable7f09034d = 2131297101;
        @DrawableRes
        public static final int drawable7f09034e = 2131297102;
        @DrawableRes
        public static final int drawable7f09034f = 2131297103;
        @DrawableRes
        public static final int drawable7f090350 = 2131297104;
        @DrawableRes
        public static final int drawable7f090351 = 2131297105;
        @DrawableRes
        public static final int drawable7f090352 = 2131297106;
        @DrawableRes
        public static final int drawable7f090353 = 2131297107;
        @DrawableRes
        public static final int drawable7f090354 = 2131297108;
        @DrawableRes
        public static final int drawable7f090355 = 2131297109;
        @DrawableRes
        public static final int drawable7f090356 = 2131297110;
        @DrawableRes
        public static final int drawable7f090357 = 2131297111;
        @DrawableRes
        public static final int drawable7f090358 = 2131297112;
        @DrawableRes
        public static final int drawable7f090359 = 2131297113;
        @DrawableRes
        public static final int drawable7f09035a = 2131297114;
        /**
         * This run goes from 0x7f09038f (2131296256 + 911 = 2131297167) to 0x7f0903a8
         * (2131297192). It skips over the run that follows it in the class.
         */
        @DrawableRes
        public static final int drawable7f09038f = 2131297167;
        @DrawableRes
        public static final int drawable7f090390 = 2131297168;
        @DrawableRes
        public static final int drawable7f090391 = 2131297169;
        @DrawableRes
        public static final int drawable7f090392 = 2131297170;
        @DrawableRes
        public static final int drawable7f090393 = 2131297171;
        @DrawableRes
        public static final int drawable7f090394 = 2131297172;
        @DrawableRes
        public static final int drawable7f090395 = 2131297173;
        @DrawableRes
        public static final int drawable7f090396 = 2131297174;
        @DrawableRes
        public static final int drawable7f090397 = 2131297175;
        @DrawableRes
        public static final int drawable7f090398 = 2131297176;
        @DrawableRes
        public static final int drawable7f090399 = 2131297177;
        @DrawableRes
        public static final int drawable7f09039a = 2131297178;
        @DrawableRes
        public static final int drawable7f09039b = 2131297179;
        @DrawableRes
        public static final int drawable7f09039c = 2131297180;
        @DrawableRes
        public static final int drawable7f09039d = 2131297181;
        @DrawableRes
        public static final int drawable7f09039e = 2131297182;
        @DrawableRes
        public static final int drawable7f09039f = 2131297183;
        @DrawableRes
        public static final int drawable7f0903a0 = 2131297184;
        @DrawableRes
        public static final int drawable7f0903a1 = 2131297185;
        @DrawableRes
        public static final int drawable7f0903a2 = 2131297186;
        @DrawableRes
        public static final int drawable7f0903a3 = 2131297187;
        @DrawableRes
        public static final int drawable7f0903a4 = 2131297188;
        @DrawableRes
        public static final int drawable7f0903a5 = 2131297189;
        @DrawableRes
        public static final int drawable7f0903a6 = 2131297190;
        @DrawableRes
        public static final int drawable7f0903a7 = 2131297191;
        @DrawableRes
        public static final int drawable7f0903a8 = 2131297192;
        /**
         * This run goes from 0x7f090375 (2131297141) to 0x7f09038e (2131297166). It exactly fills
         * the values between the run that ends at 0x7f090374 and the one that starts at
         * 0x7f09038f.
         */
        @DrawableRes
        public static final int drawable7f090375 = 2131297141;
        @DrawableRes
        public static final int drawable7f090376 = 2131297142;
        @DrawableRes
        public static final int drawable7f090377 = 2131297143;
        @DrawableRes
        public static final int drawable7f090378 = 2131297144;
        @DrawableRes
        public static final int drawable7f090379 = 2131297145;
        @DrawableRes
        public static final int drawable7f09037a = 2131297146;
        @DrawableRes
        public static final int drawable7f09037b = 2131297147;
        @DrawableRes
        public static final int drawable7f09037c = 2131297148;
        @DrawableRes
        public static final int drawable7f09037d = 2131297149;
        @DrawableRes
        public static final int drawable7f09037e = 2131297150;
        @DrawableRes
        public static final int drawable7f09037f = 2131297151;
        @DrawableRes
        public static final int drawable7f090380 = 2131297152;
        @DrawableRes
        public static final int drawable7f090381 = 2131297153;
        @DrawableRes
        public static final int drawable7f090382 = 2131297154;
        @DrawableRes
        public static final int drawable7f090383 = 2131297155;
        @DrawableRes
        public static final int drawable7f090384 = 2131297156;
        @DrawableRes
        public static final int drawable7f090385 = 2131297157;
        @DrawableRes
        public static final int drawable7f090386 = 2131297158;
        @DrawableRes
        public static final int drawable7f090387 = 2131297159;
        @DrawableRes
        public static final int drawable7f090388 = 2131297160;
        @DrawableRes
        public static final int drawable7f090389 = 2131297161;
        @DrawableRes
        public static final int drawable7f09038a = 2131297162;
        @DrawableRes
        public static final int drawable7f09038b = 2131297163;
        @DrawableRes
        public static final int drawable7f09038c = 2131297164;
        @DrawableRes
        public static final int drawable7f09038d = 2131297165;
        @DrawableRes
        public static final int drawable7f09038e = 2131297166;
        /**
         * The last run goes from 0x7f0903a9 (2131296256 + 937 = 2131297193) to 0x7f0903b8
         * (2131297208), which is the highest value in the class.
         */
        @DrawableRes
        public static final int drawable7f0903a9 = 2131297193;
        @DrawableRes
        public static final int drawable7f0903aa = 2131297194;
        @DrawableRes
        public static final int drawable7f0903ab = 2131297195;
        @DrawableRes
        public static final int drawable7f0903ac = 2131297196;
        @DrawableRes
        public static final int drawable7f0903ad = 2131297197;
        @DrawableRes
        public static final int drawable7f0903ae = 2131297198;
        @DrawableRes
        public static final int drawable7f0903af = 2131297199;
        @DrawableRes
        public static final int drawable7f0903b0 = 2131297200;
        @DrawableRes
        public static final int drawable7f0903b1 = 2131297201;
        @DrawableRes
        public static final int drawable7f0903b2 = 2131297202;
        @DrawableRes
        public static final int drawable7f0903b3 = 2131297203;
        @DrawableRes
        public static final int drawable7f0903b4 = 2131297204;
        @DrawableRes
        public static final int drawable7f0903b5 = 2131297205;
        @DrawableRes
        public static final int drawable7f0903b6 = 2131297206;
        @DrawableRes
        public static final int drawable7f0903b7 = 2131297207;
        @DrawableRes
        public static final int drawable7f0903b8 = 2131297208;
    }
    /**
     * Each field copies an id from R.drawable under a camel-case name, so the numbers follow
     * whatever the build assigns to those resources. If a drawable named here is renamed or
     * removed, this class no longer compiles.
     */
    public static final class Drawable2 {
        /**
         * The R field starts with a dollar sign and ends in a double underscore and an index. The
         * Java name keeps the index but drops the dollar sign and the underscores.
         * avdHidePassword1 and avdHidePassword2 follow the same pattern.
         */
        @DimenRes
        public static final int icLauncherForeground = R.drawable.$ic_launcher_foreground__0;
        @DimenRes
        public static final int abcBtnCheckMaterial = R.drawable.abc_btn_check_material;
        @DimenRes
        public static final int abcBtnCheckToOnMtrl000 = R.drawable.abc_btn_check_to_on_mtrl_000;
        @DimenRes
        public static final int abcBtnCheckToOnMtrl015 = R.drawable.abc_btn_check_to_on_mtrl_015;
        @DimenRes
        public static final int abcBtnColoredMaterial = R.drawable.abc_btn_colored_material;
        @DimenRes
        public static final int abcBtnDefaultMtrlShape = R.drawable.abc_btn_default_mtrl_shape;
        @DimenRes
        public static final int abcBtnRadioMaterial = R.drawable.abc_btn_radio_material;
        @DimenRes
        public static final int abcBtnRadioToOnMtrl000 = R.drawable.abc_btn_radio_to_on_mtrl_000;
        @DimenRes
        public static final int abcBtnRadioToOnMtrl015 = R.drawable.abc_btn_radio_to_on_mtrl_015;
        /**
         * The full zero-padded frame numbers from the resource names are kept, so 00001 and 00012
         * stay distinct fields.
         */
        @DimenRes
        public static final int abcBtnSwitchToOnMtrl00001 = R.drawable.abc_btn_switch_to_on_mtrl_00001;
        @DimenRes
        public static final int abcBtnSwitchToOnMtrl00012 = R.drawable.abc_btn_switch_to_on_mtrl_00012;
        @DimenRes
        public static final int abcCabBackgroundInternalBg = R.drawable.abc_cab_background_internal_bg;
        @DimenRes
        public static final int abcCabBackgroundTopMaterial = R.drawable.abc_cab_background_top_material;
        @DimenRes
        public static final int abcCabBackgroundTopMtrlAlpha = R.drawable.abc_cab_background_top_mtrl_alpha;
        @DimenRes
        public static final int abcControlBackgroundMaterial = R.drawable.abc_control_background_material;
        @DimenRes
        public static final int abcDialogMaterialBackground = R.drawable.abc_dialog_material_background;
        @DimenRes
        public static final int abcEditTextMaterial = R.drawable.abc_edit_text_material;
        @DimenRes
        public static final int abcIcAbBackMaterial = R.drawable.abc_ic_ab_back_material;
        @DimenRes
        public static final int abcIcArrowDropRightBlack24dp = R.drawable.abc_ic_arrow_drop_right_black_24dp;
        @DimenRes
        public static final int abcIcClearMaterial = R.drawable.abc_ic_clear_material;
        @DimenRes
        public static final int abcIcCommitSearchApiMtrlAlpha = R.drawable.abc_ic_commit_search_api_mtrl_alpha;
        @DimenRes
        public static final int abcIcGoSearchApiMaterial = R.drawable.abc_ic_go_search_api_material;
        @DimenRes
        public static final int abcIcMenuCopyMtrlAmAlpha = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;
        @DimenRes
        public static final int abcIcMenuCutMtrlAlpha = R.drawable.abc_ic_menu_cut_mtrl_alpha;
        @DimenRes
        public static final int abcIcMenuOverflowMaterial = R.drawable.abc_ic_menu_overflow_material;
        @DimenRes
        public static final int abcIcMenuPasteMtrlAmAlpha = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;
        @DimenRes
        public static final int abcIcMenuSelectallMtrlAlpha = R.drawable.abc_ic_menu_selectall_mtrl_alpha;
        /**
         * This field reads $avd_hide_password__1 and sits among the abc fields, away from
         * avdHidePassword and avdHidePassword2. The fields are not sorted by name, so look them up
         * by resource name instead.
         */
        @DimenRes
        public static final int avdHidePassword1 = R.drawable.$avd_hide_password__1;
        @DimenRes
        public static final int abcRatingbarSmallMaterial = R.drawable.abc_ratingbar_small_material;
        @DimenRes
        public static final int abcScrubberControlOffMtrlAlpha = R.drawable.abc_scrubber_control_off_mtrl_alpha;
        @DimenRes
        public static final int abcScrubberControlToPressedMtrl000 = R.drawable.abc_scrubber_control_to_pressed_mtrl_000;
        @DimenRes
        public static final int abcScrubberControlToPressedMtrl005 = R.drawable.abc_scrubber_control_to_pressed_mtrl_005;
        @DimenRes
        public static final int abcScrubberPrimaryMtrlAlpha = R.drawable.abc_scrubber_primary_mtrl_alpha;
        @DimenRes
        public static final int abcScrubberTrackMtrlAlpha = R.drawable.abc_scrubber_track_mtrl_alpha;
        @DimenRes
        public static final int abcSeekbarThumbMaterial = R.drawable.abc_seekbar_thumb_material;
        @DimenRes
        public static final int abcSeekbarTickMarkMaterial = R.drawable.abc_seekbar_tick_mark_material;
        @DimenRes
        public static final int abcSeekbarTrackMaterial = R.drawable.abc_seekbar_track_material;
        @DimenRes
        public static final int abcSpinnerMtrlAmAlpha = R.drawable.abc_spinner_mtrl_am_alpha;
        @DimenRes
        public static final int abcSpinnerTextfieldBackgroundMaterial = R.drawable.abc_spinner_textfield_background_material;
        @DimenRes
        public static final int abcSwitchThumbMaterial = R.drawable.abc_switch_thumb_material;
        @DimenRes
        public static final int abcSwitchTrackMtrlAlpha = R.drawable.abc_switch_track_mtrl_alpha;
        @DimenRes
        public static final int abcTabIndicatorMaterial = R.drawable.abc_tab_indicator_material;
        @DimenRes
        public static final int abcTabIndicatorMtrlAlpha = R.drawable.abc_tab_indicator_mtrl_alpha;
        @DimenRes
        public static final int abcTextCursorMaterial = R.drawable.abc_text_cursor_material;
        @DimenRes
        public static final int abcTextSelectHandleLeftMtrlDark = R.drawable.abc_text_select_handle_left_mtrl_dark;
        @DimenRes
        public static final int abcTextSelectHandleLeftMtrlLight = R.drawable.abc_text_select_handle_left_mtrl_light;
        @DimenRes
        public static final int abcTextSelectHandleMiddleMtrlDark = R.drawable.abc_text_select_handle_middle_mtrl_dark;
        @DimenRes
        public static final int abcTextSelectHandleMiddleMtrlLight = R.drawable.abc_text_select_handle_middle_mtrl_light;
        @DimenRes
        public static final int abcTextSelectHandleRightMtrlDark = R.drawable.abc_text_select_handle_right_mtrl_dark;
        @DimenRes
        public static final int abcTextSelectHandleRightMtrlLight = R.drawable.abc_text_select_handle_right_mtrl_light;
        @DimenRes
        public static final int abcTextfieldActivatedMtrlAlpha = R.drawable.abc_textfield_activated_mtrl_alpha;
        @DimenRes
        public static final int abcTextfieldDefaultMtrlAlpha = R.drawable.abc_textfield_default_mtrl_alpha;
        @DimenRes
        public static final int abcTextfieldSearchActivatedMtrlAlpha = R.drawable.abc_textfield_search_activated_mtrl_alpha;
        @DimenRes
        public static final int abcTextfieldSearchDefaultMtrlAlpha = R.drawable.abc_textfield_search_default_mtrl_alpha;
        @DimenRes
        public static final int abcIcMenuShareMtrlAlpha = R.drawable.abc_ic_menu_share_mtrl_alpha;
        @DimenRes
        public static final int abcIcSearchApiMaterial = R.drawable.abc_ic_search_api_material;
        @DimenRes
        public static final int abcIcStarBlack16dp = R.drawable.abc_ic_star_black_16dp;
        @DimenRes
        public static final int abcIcStarBlack36dp = R.drawable.abc_ic_star_black_36dp;
        @DimenRes
        public static final int abcIcStarBlack48dp = R.drawable.abc_ic_star_black_48dp;
        @DimenRes
        public static final int abcIcStarHalfBlack16dp = R.drawable.abc_ic_star_half_black_16dp;
        @DimenRes
        public static final int abcIcStarHalfBlack36dp = R.drawable.abc_ic_star_half_black_36dp;
        @DimenRes
        public static final int abcIcStarHalfBlack48dp = R.drawable.abc_ic_star_half_black_48dp;
        @DimenRes
        public static final int abcIcVoiceSearchApiMaterial = R.drawable.abc_ic_voice_search_api_material;
        @DimenRes
        public static final int abcItemBackgroundHoloDark = R.drawable.abc_item_background_holo_dark;
        @DimenRes
        public static final int abcItemBackgroundHoloLight = R.drawable.abc_item_background_holo_light;
        @DimenRes
        public static final int abcListDividerMtrlAlpha = R.drawable.abc_list_divider_mtrl_alpha;
        @DimenRes
        public static final int abcListFocusedHolo = R.drawable.abc_list_focused_holo;
        @DimenRes
        public static final int abcListLongpressedHolo = R.drawable.abc_list_longpressed_holo;
        @DimenRes
        public static final int abcListPressedHoloDark = R.drawable.abc_list_pressed_holo_dark;
        @DimenRes
        public static final int abcListPressedHoloLight = R.drawable.abc_list_pressed_holo_light;
        @DimenRes
        public static final int abcListSelectorBackgroundTransitionHoloDark = R.drawable.abc_list_selector_background_transition_holo_dark;
        @DimenRes
        public static final int abcListSelectorBackgroundTransitionHoloLight = R.drawable.abc_list_selector_background_transition_holo_light;
        @DimenRes
        public static final int abcListSelectorDisabledHoloDark = R.drawable.abc_list_selector_disabled_holo_dark;
        @DimenRes
        public static final int abcListSelectorDisabledHoloLight = R.drawable.abc_list_selector_disabled_holo_light;
        @DimenRes
        public static final int abcListSelectorHoloDark = R.drawable.abc_list_selector_holo_dark;
        @DimenRes
        public static final int abcListSelectorHoloLight = R.drawable.abc_list_selector_holo_light;
        @DimenRes
        public static final int abcMenuHardkeyPanelMtrlMult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;
        @DimenRes
        public static final int abcPopupBackgroundMtrlMult = R.drawable.abc_popup_background_mtrl_mult;
        @DimenRes
        public static final int abcRatingbarIndicatorMaterial = R.drawable.abc_ratingbar_indicator_material;
        @DimenRes
        public static final int abcRatingbarMaterial = R.drawable.abc_ratingbar_material;
        /**
         * This field reads $avd_hide_password__2. It is a different resource from the one that
         * avdHidePassword below reads.
         */
        @DimenRes
        public static final int avdHidePassword2 = R.drawable.$avd_hide_password__2;
        @DimenRes
        public static final int arrow = R.drawable.arrow;
        @DimenRes
        public static final int arrowRightLarge = R.drawable.arrow_right_large;
        @DimenRes
        public static final int arrowRightSmall = R.drawable.arrow_right_small;
        @DimenRes
        public static final int arrowRightSmallTwo = R.drawable.arrow_right_small_two;
        @DimenRes
        public static final int authCodeBgChecked = R.drawable.auth_code_bg_checked;
        @DimenRes
        public static final int authCodeBgNormal = R.drawable.auth_code_bg_normal;
        @DimenRes
        public static final int authCodeEditBg = R.drawable.auth_code_edit_bg;
        @DimenRes
        public static final int authIcon = R.drawable.auth_icon;
        @DimenRes
        public static final int authListGridBg = R.drawable.auth_list_grid_bg;
        @DimenRes
        public static final int authListItemBg = R.drawable.auth_list_item_bg;
        @DimenRes
        public static final int authListMainBg = R.drawable.auth_list_main_bg;
        /**
         * This field reads the plain avd_hide_password resource, not either of the numbered ones
         * above.
         */
        @DimenRes
        public static final int avdHidePassword = R.drawable.avd_hide_password;
        @DimenRes
        public static final int avdShowPassword = R.drawable.avd_show_password;
        @DimenRes
        public static final int backOpenRestaurantButtonBg = R.drawable.back_open_restaurant_button_bg;
        /**
         * The word order in the field name does not match the resource. basePhoneAdd reads
         * R.drawable.base_add_phone, so searching for base_phone_add finds nothing.
         */
        @DimenRes
        public static final int basePhoneAdd = R.drawable.base_add_phone;
        @DimenRes
        public static final int baseBtnBg = R.drawable.base_btn_bg;
        @DimenRes
        public static final int baseBtnBgWithRadius = R.drawable.base_btn_bg_with_radius;
        @DimenRes
        public static final int baseIconAlarm = R.drawable.base_icon_alarm;
        @DimenRes
        public static final int baseNewBigBtnBg = R.drawable.base_new_big_btn_bg;
        /**
         * Despite the "text color" in its name, this value comes from R.drawable, so it holds a
         * drawable id like every other field in this class.
         */
        @DimenRes
        public static final int baseNewBigBtnTextColor = R.drawable.base_new_big_btn_text_color;
        @DimenRes
        public static final int baseNewCheckBg = R.drawable.base_new_check_bg;
        @DimenRes
        public static final int baseNewEditBg = R.drawable.base_new_edit_bg;
    }
}
