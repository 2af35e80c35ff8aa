package com.sankuai.wme.decoration;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 本地资源文件列表
 *
 */
public final class DecorationResources {

    /**
     * 颜色资源
     */
    public static final class ColorIds {

        @ColorRes
        public static final int pickerItemPhotoBorderN = R.color.__picker_item_photo_border_n;
        /**
         * The double-underscore prefix is part of the resource name as generated in R, so the
         * field name drops it but a search must keep it.
         */
        @ColorRes
        public static final int pickerPagerBg = R.color.__picker_pager_bg;
        /**
         * Resources from here on carry the paybase__ prefix. The field names omit it, so a field
         * named for a generic purpose may still point at a paybase__ color.
         */
        @ColorRes
        public static final int confirmCardNumberDivider = R.color.paybase__confirm_card_number_divider;
        @ColorRes
        public static final int defaultFillColor = R.color.paybase__default_fill_color;
        @ColorRes
        public static final int dialogHorizontalDivider = R.color.paybase__dialog_horizontal_divider;
        @ColorRes
        public static final int displayCardNumBg = R.color.paybase__display_card_num_bg;
        @ColorRes
        public static final int dividerColor = R.color.paybase__divider_color;
        @ColorRes
        public static final int dividerColor1 = R.color.paybase__divider_color1;
        @ColorRes
        public static final int dividerColor2 = R.color.paybase__divider_color2;
        @ColorRes
        public static final int halfPageBackground = R.color.paybase__half_page_background;
        @ColorRes
        public static final int halfPageContentTextColor = R.color.paybase__half_page_content_text_color;
        @ColorRes
        public static final int halfPageDialogConfirmBtnEnabledBgColor = R.color.paybase__half_page_dialog_confirm_btn_enabled_bg_color;
        @ColorRes
        public static final int halfPageDialogConfirmBtnTextColor = R.color.paybase__half_page_dialog_confirm_btn_text_color;
        @ColorRes
        public static final int halfPageInputBoxFillColor = R.color.paybase__half_page_input_box_fill_color;
        /**
         * The trailing 2 exists only in the field name; the resource is paybase__half_transparent.
         */
        @ColorRes
        public static final int halfTransparent2 = R.color.paybase__half_transparent;
        @ColorRes
        public static final int hintTextColor = R.color.paybase__hint_text_color;
        /**
         * Gradient start and end colors are separate resources, so a caller building a gradient
         * must fetch both ids. Changing one without the other shifts the blend.
         */
        @ColorRes
        public static final int bankcardListBgGradientEnd = R.color.paybase__bankcard_list_bg_gradient_end;
        @ColorRes
        public static final int bankcardListBgGradientStart = R.color.paybase__bankcard_list_bg_gradient_start;
        @ColorRes
        public static final int bankcardListNobindDownMask = R.color.paybase__bankcard_list_nobind_down_mask;
        @ColorRes
        public static final int baseGreen = R.color.paybase__base_green;
        @ColorRes
        public static final int bgNotice = R.color.paybase__bg_notice;
        @ColorRes
        public static final int bgNotice2 = R.color.paybase__bg_notice2;
        @ColorRes
        public static final int bgNotice3 = R.color.paybase__bg_notice3;
        /**
         * The field names add a digit that the resource names lack: black12 maps to
         * paybase__black1, black32 to paybase__black3 and black42 to paybase__black4.
         */
        @ColorRes
        public static final int black12 = R.color.paybase__black1;
        @ColorRes
        public static final int black32 = R.color.paybase__black3;
        @ColorRes
        public static final int black42 = R.color.paybase__black4;
        @ColorRes
        public static final int btnDisabledEndColor = R.color.paybase__btn_disabled_end_color;
        @ColorRes
        public static final int btnDisabledStartColor = R.color.paybase__btn_disabled_start_color;
        @ColorRes
        public static final int btnEnabledEndColor = R.color.paybase__btn_enabled_end_color;
        @ColorRes
        public static final int btnPressedEndColor = R.color.paybase__btn_pressed_end_color;
        @ColorRes
        public static final int btnPressedStartColor = R.color.paybase__btn_pressed_start_color;
        @ColorRes
        public static final int btnTextDisabledColor = R.color.paybase__btn_text_disabled_color;
        @ColorRes
        public static final int btnTextEnabledColor = R.color.paybase__btn_text_enabled_color;
        @ColorRes
        public static final int btnTextPressedColor = R.color.paybase__btn_text_pressed_color;
        @ColorRes
        public static final int bubbleLabel = R.color.paybase__bubble_label;
        @ColorRes
        public static final int businessColor1 = R.color.paybase__business_color1;
        @ColorRes
        public static final int businessColor2 = R.color.paybase__business_color2;
        @ColorRes
        public static final int businessColor3 = R.color.paybase__business_color3;
        @ColorRes
        public static final int businessColor4 = R.color.paybase__business_color4;
        @ColorRes
        public static final int buttonColor = R.color.paybase__button_color;
        @ColorRes
        public static final int buttonDisabledColor = R.color.paybase__button_disabled_color;
        @ColorRes
        public static final int buttonSelectedColor = R.color.paybase__button_selected_color;

        /**
         * These point at the AppCompat abc_ colors. Their values come from the support library
         * unless a resource of the same name in this app overrides it during resource merging.
         */
        @ColorRes
        public static final int abcPrimaryTextDisableOnlyMaterialLight = R.color.abc_primary_text_disable_only_material_light;
        @ColorRes
        public static final int abcPrimaryTextMaterialDark = R.color.abc_primary_text_material_dark;
        @ColorRes
        public static final int abcPrimaryTextMaterialLight = R.color.abc_primary_text_material_light;
        @ColorRes
        public static final int abcSearchUrlText = R.color.abc_search_url_text;
        @ColorRes
        public static final int abcSearchUrlTextNormal = R.color.abc_search_url_text_normal;
        @ColorRes
        public static final int abcSearchUrlTextPressed = R.color.abc_search_url_text_pressed;
        @ColorRes
        public static final int abcSearchUrlTextSelected = R.color.abc_search_url_text_selected;
        @ColorRes
        public static final int abcSecondaryTextMaterialDark = R.color.abc_secondary_text_material_dark;
    }

    /**
     * Ids of boolean resources, read with Resources.getBoolean. The value is resolved for the
     * current configuration at lookup time, so holding on to the boolean instead of the id keeps
     * the value from the configuration that was active when it was read.
     */
    public static final class Bools {
        /**
         * The abc_ bools come from AppCompat, so this app only reads them unless it declares a
         * resource of the same name.
         */
        @BoolRes
        public static final int allowStackedButtonBar = R.bool.abc_allow_stacked_button_bar;
        @BoolRes
        public static final int actionMenuItemAllCaps = R.bool.abc_config_actionMenuItemAllCaps;
        @BoolRes
        public static final int showMenuShortcutsWhenKeyboardPresent = R.bool.abc_config_showMenuShortcutsWhenKeyboardPresent;
        public static ChangeQuickRedirect changeQuickRedirect;
        @BoolRes
        public static final int circleIndicatorCentered = R.bool.default_circle_indicator_centered;
        @BoolRes
        public static final int circleIndicatorSnap = R.bool.default_circle_indicator_snap;
        @BoolRes
        public static final int gaAutoActivityTracking = R.bool.ga_autoActivityTracking;
        @BoolRes
        public static final int gaReportUncaughtExceptions = R.bool.ga_reportUncaughtExceptions;
        /**
         * The value is looked up per configuration, so a qualifier-specific override of this bool
         * takes effect through the same id without touching this field.
         */
        @BoolRes
        public static final int isTablet = R.bool.isTablet;
        /**
         * The xmui_ prefix belongs to the resource name; the field keeps it in camelCase as xmui.
         */
        @BoolRes
        public static final int xmuiChatEventMsgShowStamp = R.bool.xmui_chat_event_msg_show_stamp;
        @BoolRes
        public static final int xmuiChatMsgLinkUnderline = R.bool.xmui_chat_msg_link_underline;

        @BoolRes
        public static final int boolFallbackId = 2131034123;
    }

    /**
     * Ids of theme attributes, not of concrete resources. They must be resolved against a Theme,
     * through obtainStyledAttributes or resolveAttribute. Handing one directly to
     * Resources.getColor or getDrawable fails, because an attr id names no value of that type.
     */
    public static final class AttrIds {
        /**
         * Attributes are resolved through the current theme, so the same id can yield different
         * values under different themes or styles.
         */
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
        @AttrRes
        public static final int actionButtonStyle = R.attr.actionButtonStyle;
        @AttrRes
        public static final int actionDropDownStyle = R.attr.actionDropDownStyle;
        @AttrRes
        public static final int actionLayout = R.attr.actionLayout;
        @AttrRes
        public static final int actionMenuTextAppearance = R.attr.actionMenuTextAppearance;
        @AttrRes
        public static final int actionMenuTextColor = R.attr.actionMenuTextColor;
        @AttrRes
        public static final int actionModeBackground = R.attr.actionModeBackground;
        @AttrRes
        public static final int actionModeCloseButtonStyle = R.attr.actionModeCloseButtonStyle;
        @AttrRes
        public static final int actionModeCloseDrawable = R.attr.actionModeCloseDrawable;
        @AttrRes
        public static final int actionModeCopyDrawable = R.attr.actionModeCopyDrawable;
        /**
         * The R name starts with a capital letter but the field does not, so trace usages by the R
         * name.
         */
        @AttrRes
        public static final int addressListSelectedImageDrawable = R.attr.AddressListSelectedImageDrawable;
        @AttrRes
        public static final int animAlphaStart = R.attr.animAlphaStart;
        @AttrRes
        public static final int animDuration = R.attr.animDuration;
        @AttrRes
        public static final int animatedImageLooping = R.attr.animatedImageLooping;
        @AttrRes
        public static final int appLineColor = R.attr.appLineColor;
        /**
         * Snake-case resource names become camelCase fields, e.g. appear_done becomes appearDone,
         * so a search by only one form misses the other.
         */
        @AttrRes
        public static final int appearDone = R.attr.appear_done;
        @AttrRes
        public static final int appearProcess = R.attr.appear_process;
        @AttrRes
        public static final int argType = R.attr.argType;
        @AttrRes
        public static final int arrowHeadLength = R.attr.arrowHeadLength;
        @AttrRes
        public static final int arrowShaftLength = R.attr.arrowShaftLength;
        @AttrRes
        public static final int asgCommonBottomText = R.attr.asg_common_bottom_text;
        @AttrRes
        public static final int asgCommonTopText = R.attr.asg_common_top_text;
        @AttrRes
        public static final int aspectRatioHeight = R.attr.aspectRatioHeight;
        @AttrRes
        public static final int aspectRatioWidth = R.attr.aspectRatioWidth;
        @AttrRes
        public static final int assetName = R.attr.assetName;
        @AttrRes
        public static final int assistantTitle = R.attr.assistantTitle;
        @AttrRes
        public static final int attachPanel = R.attr.attachPanel;
        @AttrRes
        public static final int autoCompleteTextViewStyle = R.attr.autoCompleteTextViewStyle;
        @AttrRes
        public static final int autoSize = R.attr.autoSize;
        @AttrRes
        public static final int autoSizeMaxTextSize = R.attr.autoSizeMaxTextSize;
        @AttrRes
        public static final int autoSizeMinTextSize = R.attr.autoSizeMinTextSize;
        @AttrRes
        public static final int autoSizePresetSizes = R.attr.autoSizePresetSizes;
        @AttrRes
        public static final int autoSizeStepGranularity = R.attr.autoSizeStepGranularity;
        @AttrRes
        public static final int autoSizeTextType = R.attr.autoSizeTextType;
        /**
         * Field azStrokeColor maps to az_strokeColor; the underscore is dropped and the case
         * changed, so search by the R name.
         */
        @AttrRes
        public static final int azStrokeColor = R.attr.az_strokeColor;
        @AttrRes
        public static final int background = R.attr.background;
        @AttrRes
        public static final int backgroundColor = R.attr.backgroundColor;
        /**
         * Entries are not sorted, so check the whole class for an existing field before adding one
         * with a similar name.
         */
        @AttrRes
        public static final int actionModeCutDrawable = R.attr.actionModeCutDrawable;
        @AttrRes
        public static final int actionModeFindDrawable = R.attr.actionModeFindDrawable;
        @AttrRes
        public static final int actionModePasteDrawable = R.attr.actionModePasteDrawable;
        @AttrRes
        public static final int actionModePopupWindowStyle = R.attr.actionModePopupWindowStyle;
        @AttrRes
        public static final int actionModeSelectAllDrawable = R.attr.actionModeSelectAllDrawable;
        @AttrRes
        public static final int actionModeShareDrawable = R.attr.actionModeShareDrawable;
        @AttrRes
        public static final int actionModeSplitBackground = R.attr.actionModeSplitBackground;
        @AttrRes
        public static final int actionModeStyle = R.attr.actionModeStyle;
        @AttrRes
        public static final int actionModeWebSearchDrawable = R.attr.actionModeWebSearchDrawable;
        @AttrRes
        public static final int actionOverflowButtonStyle = R.attr.actionOverflowButtonStyle;
        @AttrRes
        public static final int actionOverflowMenuStyle = R.attr.actionOverflowMenuStyle;
        @AttrRes
        public static final int actionProviderClass = R.attr.actionProviderClass;
        @AttrRes
        public static final int actionViewClass = R.attr.actionViewClass;
        @AttrRes
        public static final int activityChooserViewStyle = R.attr.activityChooserViewStyle;
        /**
         * Field acvCodeCount maps to acv_code_count; the field name alone does not match a search
         * for the resource.
         */
        @AttrRes
        public static final int acvCodeCount = R.attr.acv_code_count;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = R.attr.alertDialogButtonGroupStyle;
        @AttrRes
        public static final int alertDialogCenterButtons = R.attr.alertDialogCenterButtons;
        @AttrRes
        public static final int alertDialogStyle = R.attr.alertDialogStyle;
        @AttrRes
        public static final int alertDialogTheme = R.attr.alertDialogTheme;
        @AttrRes
        public static final int alignContent = R.attr.alignContent;
        @AttrRes
        public static final int alignItems = R.attr.alignItems;
        @AttrRes
        public static final int alignMsgContent = R.attr.align_msg_content;
        @AttrRes
        public static final int allowStacking = R.attr.allowStacking;
        @AttrRes
        public static final int alpha = R.attr.alpha;
        @AttrRes
        public static final int alphabetPadding = R.attr.alphabetPadding;
        @AttrRes
        public static final int alphabeticModifiers = R.attr.alphabeticModifiers;
        /**
         * The R name starts with a capital letter but the field does not, so trace usages by the R
         * name.
         */
        @AttrRes
        public static final int addressSaveButtonBackground = R.attr.AddressSaveButtonBackground;
        @AttrRes
        public static final int behaviorSkipCollapsed = R.attr.behavior_skipCollapsed;
        @AttrRes
        public static final int bgColor = R.attr.bg_color;
        @AttrRes
        public static final int bindButtonHeight = R.attr.bindButtonHeight;
        @AttrRes
        public static final int bindButtonSize = R.attr.bindButtonSize;
        @AttrRes
        public static final int bindMarLRSize = R.attr.bindMarLRSize;
        @AttrRes
        public static final int bindMarTopSize = R.attr.bindMarTopSize;
        @AttrRes
        public static final int bindPhoneSize = R.attr.bindPhoneSize;
        @AttrRes
        public static final int bindSubtitleSize = R.attr.bindSubtitleSize;
        @AttrRes
        public static final int bindTiMarTopSize = R.attr.bindTiMarTopSize;
        @AttrRes
        public static final int bindTitleSize = R.attr.bindTitleSize;
        @AttrRes
        public static final int biz = R.attr.biz;
        @AttrRes
        public static final int borderColor = R.attr.borderColor;
        @AttrRes
        public static final int borderHeight = R.attr.borderHeight;
        @AttrRes
        public static final int borderRadius = R.attr.borderRadius;
        @AttrRes
        public static final int borderRes = R.attr.borderRes;
        @AttrRes
        public static final int borderSpan = R.attr.borderSpan;
        @AttrRes
        public static final int borderSpanColor = R.attr.borderSpanColor;
        @AttrRes
        public static final int borderStrokeWidth = R.attr.borderStrokeWidth;
        @AttrRes
        public static final int borderVisible = R.attr.borderVisible;
        @AttrRes
        public static final int borderWidth = R.attr.borderWidth;
        @AttrRes
        public static final int borderlessButtonStyle = R.attr.borderlessButtonStyle;
        @AttrRes
        public static final int bottomLeftLabelText = R.attr.bottomLeftLabelText;
        @AttrRes
        public static final int bottomLeftLabelType = R.attr.bottomLeftLabelType;
        @AttrRes
        public static final int bottomSheetDialogTheme = R.attr.bottomSheetDialogTheme;
        @AttrRes
        public static final int bottomSheetStyle = R.attr.bottomSheetStyle;
        /**
         * Field bottomText maps to bottom_text, which differs from bottomLeftLabelText above only
         * in naming style. Check the R name before reusing either.
         */
        @AttrRes
        public static final int bottomText = R.attr.bottom_text;

        /**
         * Placing fields out of alphabetical order has no effect, since each field is an
         * independent constant. A new entry may go anywhere, but a repeated field name does not
         * compile. Two fields may still alias the same R id.
         */
        @AttrRes
        public static final int backgroundHeight = R.attr.backgroundHeight;
        @AttrRes
        public static final int backgroundName = R.attr.backgroundName;
        @AttrRes
        public static final int backgroundSplit = R.attr.backgroundSplit;
        @AttrRes
        public static final int backgroundStacked = R.attr.backgroundStacked;
    }
}
