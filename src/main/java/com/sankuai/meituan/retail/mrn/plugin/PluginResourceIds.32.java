package com.sankuai.meituan.retail.mrn.plugin;
import android.support.annotation.AttrRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds attribute resource ids read from the app's R class, so plugin code can refer to them
 * through this one type. The values are plain ints copied when the class is initialized. Resource
 * ids can differ from one build to the next, so they must not be stored across runs or sent
 * elsewhere. Look them up again through these fields each time.
 */
public final class PluginResourceIds {

    /**
     * Each constant is an attribute id, not the attribute's value. To get the value, resolve the
     * id against a theme or against styled attributes. Field names are camelCase forms of the
     * resource names, but lookups by resource name must use the spelling in R.attr (underscores,
     * leading capitals). The order of the fields has no meaning.
     */
    public static final class AttrIds {

        /**
         * The resource name starts with a capital letter (AddressSaveButtonBackground), but the
         * field starts lower-case. Only the field name changes; the id is the same.
         */
        @AttrRes
        public static final int addressSaveButtonBackground = R.attr.AddressSaveButtonBackground;

        @AttrRes
        public static final int addressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;

        @AttrRes
        public static final int mainMessage = R.attr.mainMessage;

        /**
         * The underscore in mapsdk_key is dropped from the field name. Code that finds the
         * attribute by name still needs "mapsdk_key".
         */
        @AttrRes
        public static final int mapsdkKey = R.attr.mapsdk_key;

        @AttrRes
        public static final int marginLeanSide = R.attr.margin_lean_side;

        @AttrRes
        public static final int markerType = R.attr.markerType;

        @AttrRes
        public static final int maxActionInlineWidth = R.attr.maxActionInlineWidth;

        @AttrRes
        public static final int maxButtonHeight = R.attr.maxButtonHeight;

        @AttrRes
        public static final int maxCharacterCount = R.attr.maxCharacterCount;

        @AttrRes
        public static final int maxCollapsedLines = R.attr.maxCollapsedLines;

        @AttrRes
        public static final int maxHeight = R.attr.maxHeight;

        @AttrRes
        public static final int maxHeightPercent = R.attr.maxHeightPercent;

        /**
         * The field is maxLine2, but it maps to R.attr.maxLine. It is a separate attribute from
         * maxLines below. Mixing up the two pairs would read the wrong attribute with no error at
         * compile time.
         */
        @AttrRes
        public static final int maxLine2 = R.attr.maxLine;

        /**
         * maxLines2 maps to R.attr.maxLines, not to maxLine. See the field above.
         */
        @AttrRes
        public static final int maxLines2 = R.attr.maxLines;

        @AttrRes
        public static final int maxNum = R.attr.maxNum;

        @AttrRes
        public static final int maxRowCount = R.attr.maxRowCount;

        @AttrRes
        public static final int maxSelectNum = R.attr.maxSelectNum;

        @AttrRes
        public static final int maxShowInteger = R.attr.maxShowInteger;

        @AttrRes
        public static final int maxShowText = R.attr.maxShowText;

        @AttrRes
        public static final int maxStarsCount = R.attr.maxStarsCount;

        @AttrRes
        public static final int maxTime = R.attr.maxTime;

        /**
         * Like addressSaveButtonBackground, the resource name here is capitalized
         * (MapAddressErrorButtonBackground) and the field is not.
         */
        @AttrRes
        public static final int mapAddressErrorButtonBackground = R.attr.MapAddressErrorButtonBackground;

        /**
         * The npv_ attributes keep an underscore and capitalized words in their resource names.
         * Each field drops the underscore and joins the words into one camelCase name.
         */
        @AttrRes
        public static final int npvDividerMarginLeft = R.attr.npv_DividerMarginLeft;

        @AttrRes
        public static final int npvDividerMarginRight = R.attr.npv_DividerMarginRight;

        @AttrRes
        public static final int npvEmptyItemHint = R.attr.npv_EmptyItemHint;

        @AttrRes
        public static final int npvHintText = R.attr.npv_HintText;

        @AttrRes
        public static final int npvItemPaddingHorizontal = R.attr.npv_ItemPaddingHorizontal;

        @AttrRes
        public static final int npvItemPaddingVertical = R.attr.npv_ItemPaddingVertical;

        @AttrRes
        public static final int npvMarginEndOfHint = R.attr.npv_MarginEndOfHint;

        @AttrRes
        public static final int npvMarginStartOfHint = R.attr.npv_MarginStartOfHint;

        @AttrRes
        public static final int npvMaxValue = R.attr.npv_MaxValue;

        @AttrRes
        public static final int npvMinValue = R.attr.npv_MinValue;

        @AttrRes
        public static final int npvRespondChangeInMainThread = R.attr.npv_RespondChangeInMainThread;

        @AttrRes
        public static final int npvRespondChangeOnDetached = R.attr.npv_RespondChangeOnDetached;

        @AttrRes
        public static final int npvShowCount = R.attr.npv_ShowCount;

        @AttrRes
        public static final int npvShowDivider = R.attr.npv_ShowDivider;

        @AttrRes
        public static final int npvTextArray = R.attr.npv_TextArray;

        @AttrRes
        public static final int npvTextColorHint = R.attr.npv_TextColorHint;

        @AttrRes
        public static final int npvTextColorNormal = R.attr.npv_TextColorNormal;

        @AttrRes
        public static final int npvTextColorSelected = R.attr.npv_TextColorSelected;

        @AttrRes
        public static final int npvTextEllipsize = R.attr.npv_TextEllipsize;

        @AttrRes
        public static final int npvTextSizeHint = R.attr.npv_TextSizeHint;

        @AttrRes
        public static final int npvTextSizeNormal = R.attr.npv_TextSizeNormal;

        @AttrRes
        public static final int npvTextSizeSelected = R.attr.npv_TextSizeSelected;

        @AttrRes
        public static final int npvWrapSelectorWheel = R.attr.npv_WrapSelectorWheel;

        @AttrRes
        public static final int nullable = R.attr.nullable;

        @AttrRes
        public static final int numStarsCount = R.attr.numStarsCount;

        @AttrRes
        public static final int number = R.attr.number;

        @AttrRes
        public static final int navGraph = R.attr.navGraph;

        @AttrRes
        public static final int navPaddingLeft = R.attr.navPaddingLeft;

        @AttrRes
        public static final int navPaddingRight = R.attr.navPaddingRight;

        @AttrRes
        public static final int navUseTitle = R.attr.navUseTitle;

        @AttrRes
        public static final int navigationContentDescription = R.attr.navigationContentDescription;

        @AttrRes
        public static final int navigationIcon = R.attr.navigationIcon;

        @AttrRes
        public static final int navigationMode = R.attr.navigationMode;

        @AttrRes
        public static final int needChangeStyle = R.attr.needChangeStyle;

        @AttrRes
        public static final int needMiddleButton = R.attr.needMiddleButton;

        @AttrRes
        public static final int needMultiStickyTop = R.attr.needMultiStickyTop;

        @AttrRes
        public static final int needOutlinedStyle = R.attr.needOutlinedStyle;

        @AttrRes
        public static final int needReload = R.attr.needReload;

        @AttrRes
        public static final int noTitleBar = R.attr.noTitleBar;

        @AttrRes
        public static final int nopaddingText = R.attr.nopadding_text;

        @AttrRes
        public static final int nopaddingTextColor = R.attr.nopadding_text_color;

        @AttrRes
        public static final int nopaddingTextSize = R.attr.nopadding_text_size;

        @AttrRes
        public static final int normalBg = R.attr.normalBg;

        @AttrRes
        public static final int normalColor = R.attr.normalColor;

        @AttrRes
        public static final int normalDayTextColor = R.attr.normalDayTextColor;

        @AttrRes
        public static final int noticeViewText = R.attr.noticeViewText;

        @AttrRes
        public static final int noticeViewType = R.attr.noticeViewType;

        @AttrRes
        public static final int npvAlternativeHint = R.attr.npv_AlternativeHint;

        @AttrRes
        public static final int npvAlternativeTextArrayWithMeasureHint = R.attr.npv_AlternativeTextArrayWithMeasureHint;

        @AttrRes
        public static final int npvAlternativeTextArrayWithoutMeasureHint = R.attr.npv_AlternativeTextArrayWithoutMeasureHint;

        @AttrRes
        public static final int npvDividerColor = R.attr.npv_DividerColor;

        @AttrRes
        public static final int npvDividerHeight = R.attr.npv_DividerHeight;

        /**
         * The resource name is QcsButtonStyle, with a capital Q. The field starts lower-case.
         */
        @AttrRes
        public static final int qcsButtonStyle = R.attr.QcsButtonStyle;

        @AttrRes
        public static final int passportButtonDisableStartColor = R.attr.passportButtonDisableStartColor;

        @AttrRes
        public static final int passportButtonDrawableNew = R.attr.passportButtonDrawableNew;

        @AttrRes
        public static final int passportButtonDrawableNewElder = R.attr.passportButtonDrawableNewElder;

        @AttrRes
        public static final int passportButtonNormalEndColor = R.attr.passportButtonNormalEndColor;

        @AttrRes
        public static final int passportButtonNormalStartColor = R.attr.passportButtonNormalStartColor;

        @AttrRes
        public static final int passportButtonPressEndColor = R.attr.passportButtonPressEndColor;

        @AttrRes
        public static final int passportButtonPressStartColor = R.attr.passportButtonPressStartColor;

        @AttrRes
        public static final int passportButtonTextDisableColor = R.attr.passportButtonTextDisableColor;

        @AttrRes
        public static final int passportButtonTextNormalColor = R.attr.passportButtonTextNormalColor;

        @AttrRes
        public static final int passportButtonTextPressColor = R.attr.passportButtonTextPressColor;

        @AttrRes
        public static final int passportCommonTextColor = R.attr.passportCommonTextColor;

        @AttrRes
        public static final int passportDialogNotRecommendedTextColor = R.attr.passportDialogNotRecommendedTextColor;

        @AttrRes
        public static final int passportDialogRecommendedTextColor = R.attr.passportDialogRecommendedTextColor;

        @AttrRes
        public static final int passportElderAgreeButtonDrawableNew = R.attr.passportElderAgreeButtonDrawableNew;

        @AttrRes
        public static final int passportElderBackButtonDrawableNew = R.attr.passportElderBackButtonDrawableNew;

        @AttrRes
        public static final int passportElderCommonTextColor = R.attr.passportElderCommonTextColor;

        @AttrRes
        public static final int passportElderDialogNotRecommendedTextColor = R.attr.passportElderDialogNotRecommendedTextColor;

        @AttrRes
        public static final int passportElderDialogRecommendedTextColor = R.attr.passportElderDialogRecommendedTextColor;

        @AttrRes
        public static final int passportOperatorLoginButtonDrawable = R.attr.passportOperatorLoginButtonDrawable;

        @AttrRes
        public static final int passportPrivacyTextColor = R.attr.passportPrivacyTextColor;

        @AttrRes
        public static final int passportPrivacyTitleColor = R.attr.passportPrivacyTitleColor;

        @AttrRes
        public static final int passportProcessTextColor = R.attr.passportProcessTextColor;

        @AttrRes
        public static final int passportSecondaryButtonDrawable = R.attr.passportSecondaryButtonDrawable;

        @AttrRes
        public static final int passportTabTextColor = R.attr.passportTabTextColor;

        @AttrRes
        public static final int passportThemeColor = R.attr.passportThemeColor;

        @AttrRes
        public static final int passportToolbarColor = R.attr.passportToolbarColor;

        @AttrRes
        public static final int numericModifiers = R.attr.numericModifiers;

        @AttrRes
        public static final int outerDiameter = R.attr.outerDiameter;

        @AttrRes
        public static final int overlapAnchor = R.attr.overlapAnchor;

        @AttrRes
        public static final int overlay = R.attr.overlay;

        @AttrRes
        public static final int overlayAbsoluteHeight = R.attr.overlayAbsoluteHeight;

        @AttrRes
        public static final int overlayAbsoluteWidth = R.attr.overlayAbsoluteWidth;

        @AttrRes
        public static final int overlayGravity = R.attr.overlayGravity;

        @AttrRes
        public static final int overlayPercent = R.attr.overlayPercent;

        @AttrRes
        public static final int pClass = R.attr.pClass;

        @AttrRes
        public static final int paddingBottomNoButtons = R.attr.paddingBottomNoButtons;

        /**
         * This is the app's own R.attr.paddingEnd, not android.R.attr.paddingEnd. The two are
         * different ids, so passing one where the other is expected finds no value.
         */
        @AttrRes
        public static final int paddingEnd = R.attr.paddingEnd;

        @AttrRes
        public static final int paddingMiddle = R.attr.paddingMiddle;

        /**
         * This is the app's R.attr.paddingStart, separate from the framework attribute of the same
         * name. The same rule applies as for paddingEnd.
         */
        @AttrRes
        public static final int paddingStart = R.attr.paddingStart;

        @AttrRes
        public static final int paddingTopNoTitle = R.attr.paddingTopNoTitle;

        @AttrRes
        public static final int pageColor = R.attr.pageColor;

        @AttrRes
        public static final int pageImage = R.attr.pageImage;

        @AttrRes
        public static final int panEnabled = R.attr.panEnabled;

        @AttrRes
        public static final int panelBackground = R.attr.panelBackground;

        @AttrRes
        public static final int panelItemType = R.attr.panelItemType;

        @AttrRes
        public static final int panelItemVisibility = R.attr.panelItemVisibility;

        @AttrRes
        public static final int panelItemVisibilityFullscreen = R.attr.panelItemVisibilityFullscreen;

        @AttrRes
        public static final int panelLayoutResource = R.attr.panelLayoutResource;

        @AttrRes
        public static final int panelMenuListTheme = R.attr.panelMenuListTheme;

        @AttrRes
        public static final int panelMenuListWidth = R.attr.panelMenuListWidth;

        @AttrRes
        public static final int passportActionBarTextColor = R.attr.passportActionBarTextColor;

        @AttrRes
        public static final int passportButtonDisableEndColor = R.attr.passportButtonDisableEndColor;

        /**
         * The resource name SlideUpListMaxTopMargin starts with a capital letter. The field name
         * does not.
         */
        @AttrRes
        public static final int slideUpListMaxTopMargin = R.attr.SlideUpListMaxTopMargin;

        @AttrRes
        public static final int placeholderReload = R.attr.placeholderReload;

        @AttrRes
        public static final int placeholderReloadScaleType = R.attr.placeholderReloadScaleType;

        @AttrRes
        public static final int placeholderScaleType = R.attr.placeholderScaleType;

        /**
         * The resource name placeholder_image uses an underscore, unlike the camelCase placeholder
         * attributes just above.
         */
        @AttrRes
        public static final int placeholderImage = R.attr.placeholder_image;

        /**
         * The plugin_ attributes use snake_case resource names. Their fields are camelCase, so a
         * search by field name will not match the XML spelling.
         */
        @AttrRes
        public static final int pluginClickClosable = R.attr.plugin_click_closable;

        @AttrRes
        public static final int pluginDefaultFocused = R.attr.plugin_default_focused;

        @AttrRes
        public static final int pluginFocusable = R.attr.plugin_focusable;

        @AttrRes
        public static final int pluginIcon = R.attr.plugin_icon;

        @AttrRes
        public static final int pluginName = R.attr.plugin_name;

        @AttrRes
        public static final int pluginNextFocus = R.attr.plugin_next_focus;

        @AttrRes
        public static final int pluginOptionViewConfig = R.attr.plugin_option_view_config;

        @AttrRes
        public static final int pluginOptionViewLayout = R.attr.plugin_option_view_layout;

        @AttrRes
        public static final int pluginUseKeyboardHeight = R.attr.plugin_use_keyboard_height;

        @AttrRes
        public static final int pointSpacing = R.attr.pointSpacing;

        @AttrRes
        public static final int pointWidth = R.attr.pointWidth;

        @AttrRes
        public static final int popEnterAnim = R.attr.popEnterAnim;

        @AttrRes
        public static final int popExitAnim = R.attr.popExitAnim;

        @AttrRes
        public static final int popUpTo = R.attr.popUpTo;

        @AttrRes
        public static final int popUpToInclusive = R.attr.popUpToInclusive;

        @AttrRes
        public static final int popupMenuStyle = R.attr.popupMenuStyle;

        @AttrRes
        public static final int popupTheme = R.attr.popupTheme;

        @AttrRes
        public static final int popupWindowStyle = R.attr.popupWindowStyle;

        @AttrRes
        public static final int position = R.attr.position;

        @AttrRes
        public static final int preload = R.attr.preload;

        @AttrRes
        public static final int preserveIconSpacing = R.attr.preserveIconSpacing;

        @AttrRes
        public static final int pressedTranslationZ = R.attr.pressedTranslationZ;

        /**
         * The resource names mix snake_case with camelCase parts, as in passport_riv_borderColor.
         * The field names fold both into one camelCase form.
         */
        @AttrRes
        public static final int passportEditTextTagAccessibility = R.attr.passport_edit_text_tag_accessibility;

        @AttrRes
        public static final int passportRivBorder = R.attr.passport_riv_border;

        @AttrRes
        public static final int passportRivBorderColor = R.attr.passport_riv_borderColor;

        @AttrRes
        public static final int passportRivBorderWidth = R.attr.passport_riv_borderWidth;

        @AttrRes
        public static final int passportRivRadius = R.attr.passport_riv_radius;

        /**
         * Like paddingStart, these password toggle ids come from the app's R.attr, not from
         * android.R.attr.
         */
        @AttrRes
        public static final int passwordToggleContentDescription = R.attr.passwordToggleContentDescription;

        @AttrRes
        public static final int passwordToggleDrawable = R.attr.passwordToggleDrawable;

        @AttrRes
        public static final int passwordToggleEnabled = R.attr.passwordToggleEnabled;

        @AttrRes
        public static final int passwordToggleTint = R.attr.passwordToggleTint;

        @AttrRes
        public static final int passwordToggleTintMode = R.attr.passwordToggleTintMode;

        @AttrRes
        public static final int pathColor = R.attr.pathColor;

        @AttrRes
        public static final int pathRadius = R.attr.pathRadius;

        @AttrRes
        public static final int picDrawableBottom = R.attr.picDrawableBottom;
    }
}
