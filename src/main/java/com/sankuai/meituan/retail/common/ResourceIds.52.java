package com.sankuai.meituan.retail.common;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holder for resource ids grouped by resource type. Every R-based field here is a direct alias of
 * one entry in the app's R, so renaming or deleting that resource in XML breaks compilation on the
 * matching line. The literal ids below are the exception.
 */
public final class ResourceIds {
    public static final class Bool {
        /**
         * Public, static and mutable. This class never assigns it, so it stays null unless
         * something outside sets it. Color2 declares no such field.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Field names are camelCase forms of the resource names on the right. To find a resource
         * in XML, search for the right-hand name, not the field name.
         */
        @BoolRes
        public static final int abcAllowStackedButtonBar = R.bool.abc_allow_stacked_button_bar;
        @BoolRes
        public static final int abcConfigActionMenuItemAllCaps = R.bool.abc_config_actionMenuItemAllCaps;
        @BoolRes
        public static final int abcConfigShowMenuShortcutsWhenKeyboardPresent = R.bool.abc_config_showMenuShortcutsWhenKeyboardPresent;
        // Bool resources known only by their numeric id
        @BoolRes
        public static final int rawBoolIdFirst = 2131034123;
        /**
         * This literal and the next continue the run from rawBoolIdFirst, one apart each. Unlike
         * the R-based fields, the compiler never checks them. If the resource table is regenerated
         * with a different layout, they keep their values and may then name a different bool or
         * none at all. In that case Resources.getBoolean throws Resources.NotFoundException. Any
         * change to the bool resources must be checked against these three values by hand.
         */
        @BoolRes
        public static final int rawBoolIdSecond = 2131034124;
        @BoolRes
        public static final int rawBoolIdThird = 2131034125;
        /**
         * The remaining fields go back to R references and follow renumbering automatically.
         */
        @BoolRes
        public static final int defaultCircleIndicatorCentered = R.bool.default_circle_indicator_centered;
        @BoolRes
        public static final int defaultCircleIndicatorSnap = R.bool.default_circle_indicator_snap;
        @BoolRes
        public static final int gaAutoActivityTracking = R.bool.ga_autoActivityTracking;
        @BoolRes
        public static final int gaReportUncaughtExceptions = R.bool.ga_reportUncaughtExceptions;
        /**
         * As with any bool resource, the value read through this id depends on the configuration
         * qualifiers in effect when it is read. Read it from the current Resources rather than
         * caching it across configuration changes.
         */
        @BoolRes
        public static final int isTablet = R.bool.isTablet;
        @BoolRes
        public static final int xmuiChatEventMsgShowStamp = R.bool.xmui_chat_event_msg_show_stamp;
        @BoolRes
        public static final int xmuiChatMsgLinkUnderline = R.bool.xmui_chat_msg_link_underline;
    }

    public static final class Color2 {
        @ColorRes
        public static final int abcSearchUrlText = com.sankuai.meituan.meituanwaimaibusiness.R.color.abc_search_url_text;
        @ColorRes
        public static final int abcSearchUrlTextNormal = com.sankuai.meituan.meituanwaimaibusiness.R.color.abc_search_url_text_normal;
        @ColorRes
        public static final int abcSearchUrlTextPressed = com.sankuai.meituan.meituanwaimaibusiness.R.color.abc_search_url_text_pressed;
        @ColorRes
        public static final int abcSearchUrlTextSelected = com.sankuai.meituan.meituanwaimaibusiness.R.color.abc_search_url_text_selected;
        @ColorRes
        public static final int abcSecondaryTextMaterialDark = com.sankuai.meituan.meituanwaimaibusiness.R.color.abc_secondary_text_material_dark;
        /**
         * The resource name starts with two underscores and the field name drops them. The same
         * holds for pickerPagerBg below.
         */
        @ColorRes
        public static final int pickerCommonPrimary = com.sankuai.meituan.meituanwaimaibusiness.R.color.__picker_common_primary;
        @ColorRes
        public static final int pickerPagerBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.__picker_pager_bg;
        /**
         * The field name is the resource name with its underscores removed, e.g. pxe_6_E25BED
         * becomes pxe6E25BED. A new resource differing only in underscore placement would collide
         * with an existing field name. Such a resource needs a distinct field name, as the Alt
         * fields further down show.
         */
        @ColorRes
        public static final int pxe6E25BED = com.sankuai.meituan.meituanwaimaibusiness.R.color.pxe_6_E25BED;
        @ColorRes
        public static final int pxe757375 = com.sankuai.meituan.meituanwaimaibusiness.R.color.pxe_757375;
        @ColorRes
        public static final int pxe7BBCFF = com.sankuai.meituan.meituanwaimaibusiness.R.color.pxe_7BBCFF;
        @ColorRes
        public static final int pxe8C8A8C = com.sankuai.meituan.meituanwaimaibusiness.R.color.pxe_8C8A8C;
        @ColorRes
        public static final int pxe918F91 = com.sankuai.meituan.meituanwaimaibusiness.R.color.pxe_918F91;
        /**
         * Here one underscore is kept, so pxe_95_1A161A becomes pxe95_1A161A and not pxe951A161A.
         * The conversion is not uniform across this class.
         */
        @ColorRes
        public static final int pxe95_1A161A = com.sankuai.meituan.meituanwaimaibusiness.R.color.pxe_95_1A161A;
        @ColorRes
        public static final int pxeAA4AB2 = com.sankuai.meituan.meituanwaimaibusiness.R.color.pxe_AA4AB2;
        @ColorRes
        public static final int pxeAttrSelectedViewBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.pxe_attr_selected_view_bg;
        /**
         * Letter case follows the resource name: pxe_b0b0b0 keeps its lowercase digits after the
         * capitalised first letter. Compare pxeCACACA and pxeEDEDED, whose resource names are
         * already upper case.
         */
        @ColorRes
        public static final int pxeB0b0b0 = com.sankuai.meituan.meituanwaimaibusiness.R.color.pxe_b0b0b0;
        @ColorRes
        public static final int pxeB3FFFFFF = com.sankuai.meituan.meituanwaimaibusiness.R.color.pxe_B3FFFFFF;
        @ColorRes
        public static final int pxeBlack = com.sankuai.meituan.meituanwaimaibusiness.R.color.pxe_black;
        @ColorRes
        public static final int pxeC145CB = com.sankuai.meituan.meituanwaimaibusiness.R.color.pxe_C145CB;
        @ColorRes
        public static final int pxeCACACA = com.sankuai.meituan.meituanwaimaibusiness.R.color.pxe_CACACA;
        @ColorRes
        public static final int pxeEDEDED = com.sankuai.meituan.meituanwaimaibusiness.R.color.pxe_EDEDED;
        @ColorRes
        public static final int pxeGray = com.sankuai.meituan.meituanwaimaibusiness.R.color.pxe_gray;
        @ColorRes
        public static final int pxeGridSettingsLine = com.sankuai.meituan.meituanwaimaibusiness.R.color.pxe_grid_settings_line;
        @ColorRes
        public static final int pxeLightBlack = com.sankuai.meituan.meituanwaimaibusiness.R.color.pxe_light_black;
        @ColorRes
        public static final int pxeLightWhite = com.sankuai.meituan.meituanwaimaibusiness.R.color.pxe_light_white;
        @ColorRes
        public static final int pxeMarkConfirmSelector = com.sankuai.meituan.meituanwaimaibusiness.R.color.pxe_mark_confirm_selector;
        @ColorRes
        public static final int pxeThemeBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.pxe_theme_bg;
        @ColorRes
        public static final int pxeThemeColor = com.sankuai.meituan.meituanwaimaibusiness.R.color.pxe_theme_color;
        @ColorRes
        public static final int pxeThemeColorAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.color.pxe_theme_color_alpha;
        @ColorRes
        public static final int pxeThemeColorLight = com.sankuai.meituan.meituanwaimaibusiness.R.color.pxe_theme_color_light;
        @ColorRes
        public static final int pxeTransWhite = com.sankuai.meituan.meituanwaimaibusiness.R.color.pxe_trans_white;
        @ColorRes
        public static final int pxeTransparent = com.sankuai.meituan.meituanwaimaibusiness.R.color.pxe_transparent;
        @ColorRes
        public static final int pxeViewfinderCorner = com.sankuai.meituan.meituanwaimaibusiness.R.color.pxe_viewfinder_corner;
        @ColorRes
        public static final int retailAnalyseItemNoAccordBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_analyse_item_no_accord_bg;
        @ColorRes
        public static final int retailAnalyseItemTitle = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_analyse_item_title;
        @ColorRes
        public static final int retailApproachSoldOutRed = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_approach_sold_out_red;
        @ColorRes
        public static final int retailAuditNormalButtonColor = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_audit_normal_button_color;
        @ColorRes
        public static final int retailAuditRejectedTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_audit_rejected_text_color;
        @ColorRes
        public static final int retailBackgroundGrey = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_background_grey;
        @ColorRes
        public static final int retailBadBadgeBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_bad_badge_bg;
        @ColorRes
        public static final int retailBadItemBtn = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_bad_item_btn;
        @ColorRes
        public static final int retailBadItemBtnText = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_bad_item_btn_text;
        @ColorRes
        public static final int retailBadItemContent = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_bad_item_content;
        @ColorRes
        public static final int retailBadItemTime = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_bad_item_time;
        @ColorRes
        public static final int retailBadReplyBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_bad_reply_bg;
        @ColorRes
        public static final int retailBadTitle = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_bad_title;
        @ColorRes
        public static final int retailBaseColorBtnBgDefault = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_base_color_btn_bg_default;
        @ColorRes
        public static final int retailBaseColorBtnBgDisabled = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_base_color_btn_bg_disabled;
        @ColorRes
        public static final int retailBaseColorBtnBgPressed = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_base_color_btn_bg_pressed;
        @ColorRes
        public static final int retailBgBtnBlueDisabled = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_bg_btn_blue_disabled;
        @ColorRes
        public static final int retailBgBtnBlueNormal = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_bg_btn_blue_normal;
        @ColorRes
        public static final int retailBgBtnBluePressed = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_bg_btn_blue_pressed;
        @ColorRes
        public static final int retailBgFoodLabelBlue = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_bg_food_label_blue;
        @ColorRes
        public static final int retailBgListItemNormal = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_bg_list_item_normal;
        @ColorRes
        public static final int retailBgListItemSelected = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_bg_list_item_selected;
        @ColorRes
        public static final int retailBgStrokeFood = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_bg_stroke_food;
        @ColorRes
        public static final int retailBgStrokeRed = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_bg_stroke_red;
        @ColorRes
        public static final int retailBgVideoTime = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_bg_video_time;
        @ColorRes
        public static final int retailBlack = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_black;
        @ColorRes
        public static final int retailBlackText = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_black_text;
        @ColorRes
        public static final int retailBrown = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_brown;
        @ColorRes
        public static final int retailBusinessMessagesStream = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_business_messages_stream;
        @ColorRes
        public static final int retailCardShadowColor = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_cardShadowColor;
        /**
         * Two distinct resources whose names differ only in spelling:
         * retail_category_dailog_spucount and retail_category_dialog_spucount. Each field points
         * at its own entry, so they are not interchangeable. Removing either resource breaks only
         * its own line.
         */
        @ColorRes
        public static final int retailCategoryDailogSpucount = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_category_dailog_spucount;
        @ColorRes
        public static final int retailCategoryDialogSpucount = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_category_dialog_spucount;
        @ColorRes
        public static final int retailCategoryDotBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_category_dot_bg;
        @ColorRes
        public static final int retailCategoryParentNameColor = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_category_parent_name_color;
        @ColorRes
        public static final int retailCategoryPopItemTextColorSelector = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_category_pop_item_text_color_selector;
        @ColorRes
        public static final int retailCategoryTitleChose = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_category_title_chose;
        @ColorRes
        public static final int retailColorBlackNormal = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_black_normal;
        @ColorRes
        public static final int retailColorBlueBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_blue_bg;
        @ColorRes
        public static final int retailColorBlueBorder = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_blue_border;
        @ColorRes
        public static final int retailColorBlueNormal = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_blue_normal;
        @ColorRes
        public static final int retailColorBlueProgressBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_blue_progress_bg;
        @ColorRes
        public static final int retailColorBlueProgressBorder = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_blue_progress_border;
        @ColorRes
        public static final int retailColorBlueProgressChange = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_blue_progress_change;
        @ColorRes
        public static final int retailColorBottomBtBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_bottom_bt_bg;
        @ColorRes
        public static final int retailColorBottomBtBgDisable = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_bottom_bt_bg_disable;
        /**
         * Two resources, retail_colorCameraBtnBg and retail_color_camera_btn_bg, both reduce to
         * the camelCase name retailColorCameraBtnBg. The snake_case one therefore takes the Alt
         * suffix. Renaming either field back to the shared form would not compile, because the
         * class would have a duplicate field.
         */
        @ColorRes
        public static final int retailColorCameraBtnBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_colorCameraBtnBg;
        @ColorRes
        public static final int retailColorCameraBtnBgAlt = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_camera_btn_bg;
        /**
         * Same collision as the camera button pair: retail_colorCameraDelayed keeps the plain name
         * and retail_color_camera_delayed takes Alt.
         */
        @ColorRes
        public static final int retailColorCameraDelayed = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_colorCameraDelayed;
        @ColorRes
        public static final int retailColorCameraDelayedAlt = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_camera_delayed;
        @ColorRes
        public static final int retailColorCategarySelect = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_categary_select;
        @ColorRes
        public static final int retailColorCreateFromSpBtBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_create_from_sp_bt_bg;
        @ColorRes
        public static final int retailColorCurrentPrice = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_current_price;
        /**
         * The resource name is itself partly camelCase (retail_colorDottedStroke), so the field
         * name matches it apart from the prefix. The same holds for retailColorSelectedStroke and
         * retailColorUnSelectStroke.
         */
        @ColorRes
        public static final int retailColorDottedStroke = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_colorDottedStroke;
        @ColorRes
        public static final int retailColorGrayBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_gray_bg;
        @ColorRes
        public static final int retailColorGrayDeep = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_gray_deep;
        @ColorRes
        public static final int retailColorGrayNormal = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_gray_normal;
        @ColorRes
        public static final int retailColorGreenBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_green_bg;
        @ColorRes
        public static final int retailColorGreenText = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_green_text;
        @ColorRes
        public static final int retailColorOrangeDeep = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_orange_deep;
        @ColorRes
        public static final int retailColorOrangeNormal = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_orange_normal;
        @ColorRes
        public static final int retailColorOrangeProgressBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_orange_progress_bg;
        @ColorRes
        public static final int retailColorOrangeProgressBorder = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_orange_progress_border;
        @ColorRes
        public static final int retailColorOrangeProgressChange = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_orange_progress_change;
        @ColorRes
        public static final int retailColorOrangeTip = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_orange_tip;
        @ColorRes
        public static final int retailColorOrangeViewBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_orange_view_bg;
        @ColorRes
        public static final int retailColorRedBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_red_bg;
        @ColorRes
        public static final int retailColorRedBorder = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_red_border;
        @ColorRes
        public static final int retailColorRedNormal = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_red_normal;
        @ColorRes
        public static final int retailColorSelectedStroke = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_colorSelectedStroke;
        @ColorRes
        public static final int retailColorStrokeLine = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_stroke_line;
        @ColorRes
        public static final int retailColorUnSelectStroke = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_colorUnSelectStroke;
        @ColorRes
        public static final int retailColorWeekPopupSelect = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_week_popup_select;
        @ColorRes
        public static final int retailColorWhiteNormal = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_white_normal;
        @ColorRes
        public static final int retailColorYellowDisable = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_yellow_disable;
        @ColorRes
        public static final int retailCommentFoodProgressbar = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_comment_food_progressbar;
        @ColorRes
        public static final int retailCommentLogisticProgressbar = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_comment_logistic_progressbar;
        @ColorRes
        public static final int retailCommentPkgProgressbar = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_comment_pkg_progressbar;
        @ColorRes
        public static final int retailCommentPoiProgressbar = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_comment_poi_progressbar;
        @ColorRes
        public static final int retailCommentSuggestColor = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_comment_suggest_color;
        @ColorRes
        public static final int retailCommonButtonDisableText = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_button_disable_text;
        @ColorRes
        public static final int retailCommonButtonEnableText = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_button_enable_text;
        @ColorRes
        public static final int retailCommonButtonRedText = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_button_red_text;
        @ColorRes
        public static final int retailCommonColor36394E = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_color_36394E;
        @ColorRes
        public static final int retailCommonColor3F4156 = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_color_3F4156;
        @ColorRes
        public static final int retailCommonColor545766 = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_color_545766;
        @ColorRes
        public static final int retailCommonColor91949E = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_color_91949E;
        @ColorRes
        public static final int retailCommonColorF4F4F5 = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_color_F4F4F5;
        @ColorRes
        public static final int retailCommonColorFFD256 = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_color_FFD256;
        /**
         * A separate resource from retailCommonColorFFD256. Their names differ by the extra FF,
         * and each field resolves only to its own entry.
         */
        @ColorRes
        public static final int retailCommonColorFFFFD256 = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_color_FFFFD256;
        @ColorRes
        public static final int retailCommonDividerColor = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_divider_color;
        @ColorRes
        public static final int retailCommonInputDialogOkDisable = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_input_dialog_ok_disable;
        @ColorRes
        public static final int retailCommonInputDialogOkEnable = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_input_dialog_ok_enable;
        @ColorRes
        public static final int retailCommonNegativeTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_negative_text_color;
        @ColorRes
        public static final int retailCommonNotifyBgGreen = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_notify_bg_green;
        @ColorRes
        public static final int retailCommonNotifyBgRed = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_notify_bg_red;
        @ColorRes
        public static final int retailCommonNotifyBgYellow = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_notify_bg_yellow;
        @ColorRes
        public static final int retailCommonNotifyTextGreen = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_notify_text_green;
        @ColorRes
        public static final int retailCommonNotifyTextRed = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_notify_text_red;
        @ColorRes
        public static final int retailCommonNotifyTextYellow = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_notify_text_yellow;
        @ColorRes
        public static final int retailCommonPositiveTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_positive_text_color;
        @ColorRes
        public static final int retailCommonPossibleResultPoints = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_possible_result_points;
        @ColorRes
        public static final int retailCommonResultView = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_result_view;
        @ColorRes
        public static final int retailCommonScanCorner = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_scan_corner;
        @ColorRes
        public static final int retailCommonTabColorGradientEnd = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_tab_color_gradient_end;
        @ColorRes
        public static final int retailCommonTabColorGradientStart = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_tab_color_gradient_start;
        @ColorRes
        public static final int retailCommonViewfinderMask = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_viewfinder_mask;
        @ColorRes
        public static final int retailCompensateReasonLabel = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_compensate_reason_label;
        @ColorRes
        public static final int retailCompleteBtnSubmitColor = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_complete_btn_submit_color;
        @ColorRes
        public static final int retailCorrectBottomLine = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_correct_bottom_line;
        /**
         * ErrorText1 and ErrorText2 are two independent resources. The digit is part of the
         * resource name, not an index, so no arithmetic over these ids is valid.
         */
        @ColorRes
        public static final int retailCorrectErrorText1 = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_correct_error_text1;
        @ColorRes
        public static final int retailCorrectErrorText2 = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_correct_error_text2;
        @ColorRes
        public static final int retailCorrectHasChanged = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_correct_has_changed;
        @ColorRes
        public static final int retailCorrectSubNo = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_correct_sub_no;
        @ColorRes
        public static final int retailCorrectSubYes = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_correct_sub_yes;
        @ColorRes
        public static final int retailCreateEditListItemBgColor = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_create_edit_list_item_bg_color;
        /**
         * The "D" after "retail" comes from the resource prefix retail_d_. Like the other
         * selector-named fields, these ids may refer to state lists rather than single colors.
         */
        @ColorRes
        public static final int retailDColorTextCategorySelector = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_d_color_text_category_selector;
        @ColorRes
        public static final int retailDColorTextFoodTagSelector = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_d_color_text_food_tag_selector;
        @ColorRes
        public static final int retailDColorTextGreenSelector = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_d_color_text_green_selector;
        @ColorRes
        public static final int retailDColorTextRedSelector = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_d_color_text_red_selector;
        @ColorRes
        public static final int retailDColorTextSelector = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_d_color_text_selector;
        @ColorRes
        public static final int retailDColorTextWhiteSelector = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_d_color_text_white_selector;
        @ColorRes
        public static final int retailDatePickerTextNormal = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_date_picker_text_normal;
        @ColorRes
        public static final int retailDialogBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_dialog_bg;
        @ColorRes
        public static final int retailDialogNegativeTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_dialog_negative_text_color;
        @ColorRes
        public static final int retailDivider = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_divider;
    }
}
