package com.sankuai.wme.wmproduct;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds typed aliases for generated R resource IDs, so callers refer to one named constant per
 * resource. The values are assigned by the resource build and can change between builds, so
 * persist or compare the resource names, never the ints.
 */
public final class ResourceIds {

    /**
     * Dimension IDs. A field name drops the leading underscores of the resource name and turns
     * each following underscore into camel case, so R.dimen.__picker_item_camera_size becomes
     * pickerItemCameraSize.
     */
    public static final class Dimen {
        @DimenRes
        public static final int size17dp = R.dimen._17dp;
        /**
         * The sp entries scale with the user's font size setting and the dp entries do not. Keep
         * size17sp for text sizes and size17dp for layout, even where the two resolve to the same
         * value at the default font scale.
         */
        @DimenRes
        public static final int size17sp = R.dimen._17sp;
        /**
         * "Point" in a field name stands for the underscore that separates the fraction in the
         * resource name. For example, size18Point5dp maps to R.dimen._18_5dp, which is 18.5dp.
         */
        @DimenRes
        public static final int size18Point5dp = R.dimen._18_5dp;
        @DimenRes
        public static final int size180dp = R.dimen._180dp;
        @DimenRes
        public static final int size18dp = R.dimen._18dp;
        @DimenRes
        public static final int size18sp = R.dimen._18sp;
        @DimenRes
        public static final int size1dp = R.dimen._1dp;
        @DimenRes
        public static final int size2Point5dp = R.dimen._2_5dp;
        @DimenRes
        public static final int size200dp = R.dimen._200dp;
        @DimenRes
        public static final int size20dp = R.dimen._20dp;
        @DimenRes
        public static final int size20sp = R.dimen._20sp;
        @DimenRes
        public static final int size224dp = R.dimen._224dp;
        @DimenRes
        public static final int size22dp = R.dimen._22dp;
        @DimenRes
        public static final int size22sp = R.dimen._22sp;
        @DimenRes
        public static final int size24dp = R.dimen._24dp;
        @DimenRes
        public static final int size24sp = R.dimen._24sp;
        @DimenRes
        public static final int size25dp = R.dimen._25dp;
        @DimenRes
        public static final int size26dp = R.dimen._26dp;
        @DimenRes
        public static final int size26sp = R.dimen._26sp;
        @DimenRes
        public static final int size27dp = R.dimen._27dp;
        @DimenRes
        public static final int size28dp = R.dimen._28dp;
        @DimenRes
        public static final int size28sp = R.dimen._28sp;
        @DimenRes
        public static final int size290dp = R.dimen._290dp;
        @DimenRes
        public static final int size29dp = R.dimen._29dp;
        @DimenRes
        public static final int size2dp = R.dimen._2dp;
        @DimenRes
        public static final int size300dp = R.dimen._300dp;
        /**
         * A zero-sized dimension, which resolves to 0 pixels at every density.
         */
        @DimenRes
        public static final int size0dp = R.dimen._0dp;
        @DimenRes
        public static final int size72dp = R.dimen._72dp;
        @DimenRes
        public static final int size76dp = R.dimen._76dp;
        @DimenRes
        public static final int size7dp = R.dimen._7dp;
        @DimenRes
        public static final int size8Point5dp = R.dimen._8_5dp;
        @DimenRes
        public static final int size80dp = R.dimen._80dp;
        @DimenRes
        public static final int size85dp = R.dimen._85dp;
        @DimenRes
        public static final int size8dp = R.dimen._8dp;
        @DimenRes
        public static final int size8sp = R.dimen._8sp;
        @DimenRes
        public static final int size90dp = R.dimen._90dp;
        @DimenRes
        public static final int size92Point5dp = R.dimen._92_5dp;
        @DimenRes
        public static final int size9dp = R.dimen._9dp;
        /**
         * These map to resources whose names start with two underscores. Only the Java field drops
         * that prefix; the resource name keeps it.
         */
        @DimenRes
        public static final int pickerItemCameraSize = R.dimen.__picker_item_camera_size;
        @DimenRes
        public static final int pickerItemDirectoryHeight = R.dimen.__picker_item_directory_height;
        @DimenRes
        public static final int pickerItemPhotoSize = R.dimen.__picker_item_photo_size;
        @DimenRes
        public static final int pickerIwfActionBarSize = R.dimen.__picker_iwf_actionBarSize;
        @DimenRes
        public static final int pickerRadioDrawableLeft = R.dimen.__picker_radio_drawable_left;
        @DimenRes
        public static final int pickerRadioDrawableLeftMargin = R.dimen.__picker_radio_drawable_left_margin;
        /**
         * The abc_ entries are AppCompat library resources that the build merges into this
         * module's R. Their values come from the library, so a library upgrade can change them
         * without any change here.
         */
        @DimenRes
        public static final int abcActionBarContentInsetMaterial = R.dimen.abc_action_bar_content_inset_material;
        @DimenRes
        public static final int abcActionBarContentInsetWithNav = R.dimen.abc_action_bar_content_inset_with_nav;
        @DimenRes
        public static final int abcActionBarDefaultHeightMaterial = R.dimen.abc_action_bar_default_height_material;
        @DimenRes
        public static final int abcActionBarDefaultPaddingEndMaterial = R.dimen.abc_action_bar_default_padding_end_material;
        @DimenRes
        public static final int abcActionBarDefaultPaddingStartMaterial = R.dimen.abc_action_bar_default_padding_start_material;
        @DimenRes
        public static final int abcActionBarElevationMaterial = R.dimen.abc_action_bar_elevation_material;
        @DimenRes
        public static final int abcActionBarIconVerticalPaddingMaterial = R.dimen.abc_action_bar_icon_vertical_padding_material;
        @DimenRes
        public static final int abcActionBarOverflowPaddingEndMaterial = R.dimen.abc_action_bar_overflow_padding_end_material;
        @DimenRes
        public static final int abcActionBarOverflowPaddingStartMaterial = R.dimen.abc_action_bar_overflow_padding_start_material;
        @DimenRes
        public static final int size30dp = R.dimen._30dp;
        @DimenRes
        public static final int size30sp = R.dimen._30sp;
        @DimenRes
        public static final int size32dp = R.dimen._32dp;
        @DimenRes
        public static final int size35dp = R.dimen._35dp;
        @DimenRes
        public static final int size36dp = R.dimen._36dp;
        @DimenRes
        public static final int size38dp = R.dimen._38dp;
        @DimenRes
        public static final int size3dp = R.dimen._3dp;
        @DimenRes
        public static final int size400dp = R.dimen._400dp;
        @DimenRes
        public static final int size40dp = R.dimen._40dp;
        @DimenRes
        public static final int size44dp = R.dimen._44dp;
        @DimenRes
        public static final int size45dp = R.dimen._45dp;
        @DimenRes
        public static final int size47dp = R.dimen._47dp;
        @DimenRes
        public static final int size48dp = R.dimen._48dp;
        @DimenRes
        public static final int size4dp = R.dimen._4dp;
        @DimenRes
        public static final int size5Point5dp = R.dimen._5_5dp;
        @DimenRes
        public static final int size50dp = R.dimen._50dp;
        @DimenRes
        public static final int size52dp = R.dimen._52dp;
        @DimenRes
        public static final int size54dp = R.dimen._54dp;
        @DimenRes
        public static final int size5dp = R.dimen._5dp;
        @DimenRes
        public static final int size6Point5dp = R.dimen._6_5dp;
        @DimenRes
        public static final int size60dp = R.dimen._60dp;
        @DimenRes
        public static final int size63dp = R.dimen._63dp;
        @DimenRes
        public static final int size64dp = R.dimen._64dp;
        @DimenRes
        public static final int size6dp = R.dimen._6dp;
        @DimenRes
        public static final int size7Point5dp = R.dimen._7_5dp;
        @DimenRes
        public static final int size70dp = R.dimen._70dp;
        @DimenRes
        public static final int size1Point5dp = R.dimen._1_5dp;
        /**
         * Another group of AppCompat entries that follows the same naming rule. This field list is
         * not sorted, so search for a name instead of relying on its position before adding a
         * duplicate.
         */
        @DimenRes
        public static final int abcDialogMinWidthMinor = R.dimen.abc_dialog_min_width_minor;
        @DimenRes
        public static final int abcDialogPaddingMaterial = R.dimen.abc_dialog_padding_material;
        @DimenRes
        public static final int abcDialogPaddingTopMaterial = R.dimen.abc_dialog_padding_top_material;
        @DimenRes
        public static final int abcDialogTitleDividerMaterial = R.dimen.abc_dialog_title_divider_material;
        @DimenRes
        public static final int abcDisabledAlphaMaterialDark = R.dimen.abc_disabled_alpha_material_dark;
        @DimenRes
        public static final int abcDisabledAlphaMaterialLight = R.dimen.abc_disabled_alpha_material_light;
        @DimenRes
        public static final int abcDropdownitemIconWidth = R.dimen.abc_dropdownitem_icon_width;
        @DimenRes
        public static final int abcDropdownitemTextPaddingLeft = R.dimen.abc_dropdownitem_text_padding_left;
        @DimenRes
        public static final int abcDropdownitemTextPaddingRight = R.dimen.abc_dropdownitem_text_padding_right;
        @DimenRes
        public static final int abcEditTextInsetBottomMaterial = R.dimen.abc_edit_text_inset_bottom_material;
        @DimenRes
        public static final int abcEditTextInsetHorizontalMaterial = R.dimen.abc_edit_text_inset_horizontal_material;
        @DimenRes
        public static final int abcEditTextInsetTopMaterial = R.dimen.abc_edit_text_inset_top_material;
        @DimenRes
        public static final int abcFloatingWindowZ = R.dimen.abc_floating_window_z;
        @DimenRes
        public static final int abcListItemPaddingHorizontalMaterial = R.dimen.abc_list_item_padding_horizontal_material;
        @DimenRes
        public static final int abcPanelMenuListWidth = R.dimen.abc_panel_menu_list_width;
        @DimenRes
        public static final int abcProgressBarHeightMaterial = R.dimen.abc_progress_bar_height_material;
        @DimenRes
        public static final int abcSearchViewPreferredHeight = R.dimen.abc_search_view_preferred_height;
        @DimenRes
        public static final int abcSearchViewPreferredWidth = R.dimen.abc_search_view_preferred_width;
        @DimenRes
        public static final int abcSeekbarTrackBackgroundHeightMaterial = R.dimen.abc_seekbar_track_background_height_material;
        @DimenRes
        public static final int abcSeekbarTrackProgressHeightMaterial = R.dimen.abc_seekbar_track_progress_height_material;
        @DimenRes
        public static final int abcSelectDialogPaddingStartMaterial = R.dimen.abc_select_dialog_padding_start_material;
        @DimenRes
        public static final int abcSwitchPadding = R.dimen.abc_switch_padding;
        @DimenRes
        public static final int abcTextSizeBody1Material = R.dimen.abc_text_size_body_1_material;
        @DimenRes
        public static final int abcTextSizeBody2Material = R.dimen.abc_text_size_body_2_material;
        @DimenRes
        public static final int abcTextSizeButtonMaterial = R.dimen.abc_text_size_button_material;
        @DimenRes
        public static final int abcTextSizeCaptionMaterial = R.dimen.abc_text_size_caption_material;
        @DimenRes
        public static final int abcActionBarProgressBarSize = R.dimen.abc_action_bar_progress_bar_size;
        @DimenRes
        public static final int abcActionBarStackedMaxHeight = R.dimen.abc_action_bar_stacked_max_height;
        @DimenRes
        public static final int abcActionBarStackedTabMaxWidth = R.dimen.abc_action_bar_stacked_tab_max_width;
        @DimenRes
        public static final int abcActionBarSubtitleBottomMarginMaterial = R.dimen.abc_action_bar_subtitle_bottom_margin_material;
        @DimenRes
        public static final int abcActionBarSubtitleTopMarginMaterial = R.dimen.abc_action_bar_subtitle_top_margin_material;
        @DimenRes
        public static final int abcActionButtonMinHeightMaterial = R.dimen.abc_action_button_min_height_material;
        @DimenRes
        public static final int abcActionButtonMinWidthMaterial = R.dimen.abc_action_button_min_width_material;
        @DimenRes
        public static final int abcActionButtonMinWidthOverflowMaterial = R.dimen.abc_action_button_min_width_overflow_material;
        @DimenRes
        public static final int abcAlertDialogButtonBarHeight = R.dimen.abc_alert_dialog_button_bar_height;
        @DimenRes
        public static final int abcAlertDialogButtonDimen = R.dimen.abc_alert_dialog_button_dimen;
        @DimenRes
        public static final int abcButtonInsetHorizontalMaterial = R.dimen.abc_button_inset_horizontal_material;
        @DimenRes
        public static final int abcButtonInsetVerticalMaterial = R.dimen.abc_button_inset_vertical_material;
        @DimenRes
        public static final int abcButtonPaddingHorizontalMaterial = R.dimen.abc_button_padding_horizontal_material;
        @DimenRes
        public static final int abcButtonPaddingVerticalMaterial = R.dimen.abc_button_padding_vertical_material;
        /**
         * This field uses the dimen prefix rather than size. Any new alias for R.dimen._10sp
         * should reuse this name instead of adding a second constant for the same resource.
         */
        @DimenRes
        public static final int dimen10sp = R.dimen._10sp;
    }

    /**
     * Drawable IDs. They follow the same camel-case rule as Dimen, with the leading $ dropped.
     */
    public static final class DrawableIds {
        /**
         * Names of the form $name__N are the ones aapt2 gives to inline resources that another
         * drawable's XML defines inside an aapt:attr block. Renaming or restructuring that parent
         * file changes or removes this resource, and this field must follow it.
         */
        @DrawableRes
        public static final int avdShowPassword2 = R.drawable.$avd_show_password__2;
        /**
         * Same generated inline-resource pattern as the entry above. Here the suffix __0 is the
         * index of the inline block.
         */
        @DrawableRes
        public static final int xmSdkVdDelBtnMask0 = R.drawable.$xm_sdk_vd_del_btn_mask__0;
        /**
         * The mmp toolbar icons come as dark and white pairs with matching names. When you add a
         * new icon, add both variants, so that code choosing by variant finds an ID for each.
         */
        @DrawableRes
        public static final int mmpToolbarCloseDark = R.drawable.mmp_toolbar_close_dark;
        @DrawableRes
        public static final int mmpToolbarCloseWhite = R.drawable.mmp_toolbar_close_white;
        @DrawableRes
        public static final int mmpToolbarMoreDark = R.drawable.mmp_toolbar_more_dark;
        @DrawableRes
        public static final int mmpToolbarMoreWhite = R.drawable.mmp_toolbar_more_white;
        @DrawableRes
        public static final int mmpToolbarShareDark = R.drawable.mmp_toolbar_share_dark;
        /**
         * Normal and press variants sit next to the combined share drawables for each color. Keep
         * all three names in step when you rename one.
         */
        @DrawableRes
        public static final int mmpToolbarShareDarkNormal = R.drawable.mmp_toolbar_share_dark_normal;
        @DrawableRes
        public static final int mmpToolbarShareDarkPress = R.drawable.mmp_toolbar_share_dark_press;
        @DrawableRes
        public static final int mmpToolbarShareWhite = R.drawable.mmp_toolbar_share_white;
        @DrawableRes
        public static final int mmpToolbarShareWhiteNormal = R.drawable.mmp_toolbar_share_white_normal;
        @DrawableRes
        public static final int mmpToolbarShareWhitePress = R.drawable.mmp_toolbar_share_white_press;
        @DrawableRes
        public static final int mmpVideoBgRetry = R.drawable.mmp_video_bg_retry;
        @DrawableRes
        public static final int mmpVideoSeekProgress = R.drawable.mmp_video_seek_progress;
        @DrawableRes
        public static final int mmpVideoSeekThumb = R.drawable.mmp_video_seek_thumb;
        @DrawableRes
        public static final int mmpVideoSeekThumbNormal = R.drawable.mmp_video_seek_thumb_normal;
        @DrawableRes
        public static final int mmpVideoSeekThumbPressed = R.drawable.mmp_video_seek_thumb_pressed;
        @DrawableRes
        public static final int mmpVideopbChange = R.drawable.mmp_videopb_change;
        @DrawableRes
        public static final int modalEdit = R.drawable.modal_edit;
        @DrawableRes
        public static final int mmpAbout = R.drawable.mmp_about;
        @DrawableRes
        public static final int mmpAppIconDefault = R.drawable.mmp_app_icon_default;
        @DrawableRes
        public static final int mmpAuthBack = R.drawable.mmp_auth_back;
        @DrawableRes
        public static final int mmpBack = R.drawable.mmp_back;
        @DrawableRes
        public static final int mmpBorder = R.drawable.mmp_border;
        @DrawableRes
        public static final int mmpCameraFocusMarkerFill = R.drawable.mmp_camera_focus_marker_fill;
        @DrawableRes
        public static final int mmpCircle = R.drawable.mmp_circle;
        @DrawableRes
        public static final int mmpClose = R.drawable.mmp_close;
        @DrawableRes
        public static final int mmpDevToastBg = R.drawable.mmp_dev_toast_bg;
        @DrawableRes
        public static final int mmpDividerHorizontal = R.drawable.mmp_divider_horizontal;
        @DrawableRes
        public static final int mmpIcPlayerCenterStart = R.drawable.mmp_ic_player_center_start;
        @DrawableRes
        public static final int mmpIcPlayerReplay = R.drawable.mmp_ic_player_replay;
        @DrawableRes
        public static final int mmpIcVideoPause = R.drawable.mmp_ic_video_pause;
        @DrawableRes
        public static final int mmpIcVideoPlay = R.drawable.mmp_ic_video_play;
        @DrawableRes
        public static final int mmpIcVideoShrink = R.drawable.mmp_ic_video_shrink;
        @DrawableRes
        public static final int mmpIcVideoZoom = R.drawable.mmp_ic_video_zoom;
        @DrawableRes
        public static final int mmpMapLoc = R.drawable.mmp_map_loc;
        @DrawableRes
        public static final int mmpMore = R.drawable.mmp_more;
        @DrawableRes
        public static final int mmpNext = R.drawable.mmp_next;
        @DrawableRes
        public static final int mmpOpBack = R.drawable.mmp_op_back;
        /**
         * These are numbered loading frames, each in a plain and a white variant. The index in the
         * name (0, 1) orders the frames, so keep new frames contiguous.
         */
        @DrawableRes
        public static final int mmpPageRefreshLoading0 = R.drawable.mmp_page_refresh_loading_0;
        @DrawableRes
        public static final int mmpPageRefreshLoading0White = R.drawable.mmp_page_refresh_loading_0_white;
        @DrawableRes
        public static final int mmpPageRefreshLoading1 = R.drawable.mmp_page_refresh_loading_1;
        @DrawableRes
        public static final int mmpPageRefreshLoading1White = R.drawable.mmp_page_refresh_loading_1_white;
        /**
         * The name ends with the digit 1 but is not a frame index. The field keeps the resource
         * name as it stands.
         */
        @DrawableRes
        public static final int mmpPixel1 = R.drawable.mmp_pixel1;
        @DrawableRes
        public static final int mmpPlayerMaskBottom = R.drawable.mmp_player_mask_bottom;
    }
}
