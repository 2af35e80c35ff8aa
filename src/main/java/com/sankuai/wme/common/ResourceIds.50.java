package com.sankuai.wme.common;
import android.support.annotation.AttrRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds resource ids under names that follow Java field style, so code can refer to theme
 * attributes through one class instead of through R directly. Each field copies its value from
 * R.attr when the class is initialised. If an attribute listed here is renamed or removed from the
 * resources, this file stops compiling rather than failing at run time. Resource ids are assigned
 * at build time and can differ between builds. Use them only within the running process, and never
 * persist them or send them anywhere as stable keys.
 */
public final class ResourceIds {

    public static final class AttrIds {
        /**
         * @see R.attr#AddressSearchEditTextCursorDrawable
         */
        @AttrRes
        public static final int addressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;
        /**
         * @see R.attr#EditAddressGenderSelectedStyle
         */
        @AttrRes
        public static final int editAddressGenderSelectedStyle = R.attr.EditAddressGenderSelectedStyle;
        /**
         * @see R.attr#npv_RespondChangeInMainThread
         */
        @AttrRes
        public static final int npvRespondChangeInMainThread = R.attr.npv_RespondChangeInMainThread;
        /**
         * @see R.attr#npv_RespondChangeOnDetached
         */
        @AttrRes
        public static final int npvRespondChangeOnDetached = R.attr.npv_RespondChangeOnDetached;
        /**
         * @see R.attr#npv_ShowCount
         */
        @AttrRes
        public static final int npvShowCount = R.attr.npv_ShowCount;
        /**
         * @see R.attr#npv_ShowDivider
         */
        @AttrRes
        public static final int npvShowDivider = R.attr.npv_ShowDivider;
        /**
         * @see R.attr#npv_TextArray
         */
        @AttrRes
        public static final int npvTextArray = R.attr.npv_TextArray;
        /**
         * @see R.attr#npv_TextColorHint
         */
        @AttrRes
        public static final int npvTextColorHint = R.attr.npv_TextColorHint;
        /**
         * @see R.attr#npv_TextColorNormal
         */
        @AttrRes
        public static final int npvTextColorNormal = R.attr.npv_TextColorNormal;
        /**
         * @see R.attr#npv_TextColorSelected
         */
        @AttrRes
        public static final int npvTextColorSelected = R.attr.npv_TextColorSelected;
        /**
         * @see R.attr#npv_TextEllipsize
         */
        @AttrRes
        public static final int npvTextEllipsize = R.attr.npv_TextEllipsize;
        /**
         * @see R.attr#npv_TextSizeHint
         */
        @AttrRes
        public static final int npvTextSizeHint = R.attr.npv_TextSizeHint;
        /**
         * @see R.attr#npv_TextSizeNormal
         */
        @AttrRes
        public static final int npvTextSizeNormal = R.attr.npv_TextSizeNormal;
        /**
         * @see R.attr#npv_TextSizeSelected
         */
        @AttrRes
        public static final int npvTextSizeSelected = R.attr.npv_TextSizeSelected;
        /**
         * @see R.attr#npv_WrapSelectorWheel
         */
        @AttrRes
        public static final int npvWrapSelectorWheel = R.attr.npv_WrapSelectorWheel;
        /**
         * @see R.attr#nullable
         */
        @AttrRes
        public static final int nullable = R.attr.nullable;
        /**
         * @see R.attr#numStarsCount
         */
        @AttrRes
        public static final int numStarsCount = R.attr.numStarsCount;
        /**
         * @see R.attr#number
         */
        @AttrRes
        public static final int number = R.attr.number;
        /**
         * @see R.attr#navGraph
         */
        @AttrRes
        public static final int navGraph = R.attr.navGraph;
        /**
         * @see R.attr#navPaddingLeft
         */
        @AttrRes
        public static final int navPaddingLeft = R.attr.navPaddingLeft;
        /**
         * @see R.attr#navPaddingRight
         */
        @AttrRes
        public static final int navPaddingRight = R.attr.navPaddingRight;
        /**
         * @see R.attr#navUseTitle
         */
        @AttrRes
        public static final int navUseTitle = R.attr.navUseTitle;
        /**
         * @see R.attr#navigationContentDescription
         */
        @AttrRes
        public static final int navigationContentDescription = R.attr.navigationContentDescription;
        /**
         * @see R.attr#navigationIcon
         */
        @AttrRes
        public static final int navigationIcon = R.attr.navigationIcon;
        /**
         * @see R.attr#navigationMode
         */
        @AttrRes
        public static final int navigationMode = R.attr.navigationMode;
        /**
         * @see R.attr#needChangeStyle
         */
        @AttrRes
        public static final int needChangeStyle = R.attr.needChangeStyle;
        /**
         * @see R.attr#needMiddleButton
         */
        @AttrRes
        public static final int needMiddleButton = R.attr.needMiddleButton;
        /**
         * @see R.attr#needMultiStickyTop
         */
        @AttrRes
        public static final int needMultiStickyTop = R.attr.needMultiStickyTop;
        /**
         * @see R.attr#needOutlinedStyle
         */
        @AttrRes
        public static final int needOutlinedStyle = R.attr.needOutlinedStyle;
        /**
         * @see R.attr#needReload
         */
        @AttrRes
        public static final int needReload = R.attr.needReload;
        /**
         * @see R.attr#noTitleBar
         */
        @AttrRes
        public static final int noTitleBar = R.attr.noTitleBar;
        /**
         * @see R.attr#nopadding_text
         */
        @AttrRes
        public static final int nopaddingText = R.attr.nopadding_text;
        /**
         * @see R.attr#nopadding_text_color
         */
        @AttrRes
        public static final int nopaddingTextColor = R.attr.nopadding_text_color;
        /**
         * @see R.attr#nopadding_text_size
         */
        @AttrRes
        public static final int nopaddingTextSize = R.attr.nopadding_text_size;
        /**
         * @see R.attr#normalBg
         */
        @AttrRes
        public static final int normalBg = R.attr.normalBg;
        /**
         * @see R.attr#normalColor
         */
        @AttrRes
        public static final int normalColor = R.attr.normalColor;
        /**
         * @see R.attr#normalDayTextColor
         */
        @AttrRes
        public static final int normalDayTextColor = R.attr.normalDayTextColor;
        /**
         * @see R.attr#noticeViewText
         */
        @AttrRes
        public static final int noticeViewText = R.attr.noticeViewText;
        /**
         * @see R.attr#noticeViewType
         */
        @AttrRes
        public static final int noticeViewType = R.attr.noticeViewType;
        /**
         * @see R.attr#npv_AlternativeHint
         */
        @AttrRes
        public static final int npvAlternativeHint = R.attr.npv_AlternativeHint;
        /**
         * @see R.attr#npv_AlternativeTextArrayWithMeasureHint
         */
        @AttrRes
        public static final int npvAlternativeTextArrayWithMeasureHint = R.attr.npv_AlternativeTextArrayWithMeasureHint;
        /**
         * @see R.attr#npv_AlternativeTextArrayWithoutMeasureHint
         */
        @AttrRes
        public static final int npvAlternativeTextArrayWithoutMeasureHint = R.attr.npv_AlternativeTextArrayWithoutMeasureHint;
        /**
         * @see R.attr#npv_DividerColor
         */
        @AttrRes
        public static final int npvDividerColor = R.attr.npv_DividerColor;
        /**
         * @see R.attr#npv_DividerHeight
         */
        @AttrRes
        public static final int npvDividerHeight = R.attr.npv_DividerHeight;
        /**
         * @see R.attr#QcsButtonStyle
         */
        @AttrRes
        public static final int qcsButtonStyle = R.attr.QcsButtonStyle;
        /**
         * @see R.attr#passportButtonDisableStartColor
         */
        @AttrRes
        public static final int passportButtonDisableStartColor = R.attr.passportButtonDisableStartColor;
        /**
         * @see R.attr#passportButtonDrawableNew
         */
        @AttrRes
        public static final int passportButtonDrawableNew = R.attr.passportButtonDrawableNew;
        /**
         * @see R.attr#passportButtonDrawableNewElder
         */
        @AttrRes
        public static final int passportButtonDrawableNewElder = R.attr.passportButtonDrawableNewElder;
        /**
         * @see R.attr#passportButtonNormalEndColor
         */
        @AttrRes
        public static final int passportButtonNormalEndColor = R.attr.passportButtonNormalEndColor;
        /**
         * @see R.attr#passportButtonNormalStartColor
         */
        @AttrRes
        public static final int passportButtonNormalStartColor = R.attr.passportButtonNormalStartColor;
        /**
         * @see R.attr#passportButtonPressEndColor
         */
        @AttrRes
        public static final int passportButtonPressEndColor = R.attr.passportButtonPressEndColor;
        /**
         * @see R.attr#passportButtonPressStartColor
         */
        @AttrRes
        public static final int passportButtonPressStartColor = R.attr.passportButtonPressStartColor;
        /**
         * @see R.attr#passportButtonTextDisableColor
         */
        @AttrRes
        public static final int passportButtonTextDisableColor = R.attr.passportButtonTextDisableColor;
        /**
         * @see R.attr#passportButtonTextNormalColor
         */
        @AttrRes
        public static final int passportButtonTextNormalColor = R.attr.passportButtonTextNormalColor;
        /**
         * @see R.attr#passportButtonTextPressColor
         */
        @AttrRes
        public static final int passportButtonTextPressColor = R.attr.passportButtonTextPressColor;
        /**
         * @see R.attr#passportCommonTextColor
         */
        @AttrRes
        public static final int passportCommonTextColor = R.attr.passportCommonTextColor;
        /**
         * @see R.attr#passportDialogNotRecommendedTextColor
         */
        @AttrRes
        public static final int passportDialogNotRecommendedTextColor = R.attr.passportDialogNotRecommendedTextColor;
        /**
         * @see R.attr#passportDialogRecommendedTextColor
         */
        @AttrRes
        public static final int passportDialogRecommendedTextColor = R.attr.passportDialogRecommendedTextColor;
        /**
         * @see R.attr#passportElderAgreeButtonDrawableNew
         */
        @AttrRes
        public static final int passportElderAgreeButtonDrawableNew = R.attr.passportElderAgreeButtonDrawableNew;
        /**
         * @see R.attr#passportElderBackButtonDrawableNew
         */
        @AttrRes
        public static final int passportElderBackButtonDrawableNew = R.attr.passportElderBackButtonDrawableNew;
        /**
         * @see R.attr#passportElderCommonTextColor
         */
        @AttrRes
        public static final int passportElderCommonTextColor = R.attr.passportElderCommonTextColor;
        /**
         * @see R.attr#passportElderDialogNotRecommendedTextColor
         */
        @AttrRes
        public static final int passportElderDialogNotRecommendedTextColor = R.attr.passportElderDialogNotRecommendedTextColor;
        /**
         * @see R.attr#passportElderDialogRecommendedTextColor
         */
        @AttrRes
        public static final int passportElderDialogRecommendedTextColor = R.attr.passportElderDialogRecommendedTextColor;
        /**
         * @see R.attr#passportOperatorLoginButtonDrawable
         */
        @AttrRes
        public static final int passportOperatorLoginButtonDrawable = R.attr.passportOperatorLoginButtonDrawable;
        /**
         * @see R.attr#passportPrivacyTextColor
         */
        @AttrRes
        public static final int passportPrivacyTextColor = R.attr.passportPrivacyTextColor;
        /**
         * @see R.attr#passportPrivacyTitleColor
         */
        @AttrRes
        public static final int passportPrivacyTitleColor = R.attr.passportPrivacyTitleColor;
        /**
         * @see R.attr#passportProcessTextColor
         */
        @AttrRes
        public static final int passportProcessTextColor = R.attr.passportProcessTextColor;
        /**
         * @see R.attr#passportSecondaryButtonDrawable
         */
        @AttrRes
        public static final int passportSecondaryButtonDrawable = R.attr.passportSecondaryButtonDrawable;
        /**
         * @see R.attr#passportTabTextColor
         */
        @AttrRes
        public static final int passportTabTextColor = R.attr.passportTabTextColor;
        /**
         * @see R.attr#passportThemeColor
         */
        @AttrRes
        public static final int passportThemeColor = R.attr.passportThemeColor;
        /**
         * @see R.attr#passportToolbarColor
         */
        @AttrRes
        public static final int passportToolbarColor = R.attr.passportToolbarColor;
        /**
         * @see R.attr#numericModifiers
         */
        @AttrRes
        public static final int numericModifiers = R.attr.numericModifiers;
        /**
         * @see R.attr#outerDiameter
         */
        @AttrRes
        public static final int outerDiameter = R.attr.outerDiameter;
        /**
         * @see R.attr#overlapAnchor
         */
        @AttrRes
        public static final int overlapAnchor = R.attr.overlapAnchor;
        /**
         * @see R.attr#overlay
         */
        @AttrRes
        public static final int overlay = R.attr.overlay;
        /**
         * @see R.attr#overlayAbsoluteHeight
         */
        @AttrRes
        public static final int overlayAbsoluteHeight = R.attr.overlayAbsoluteHeight;
        /**
         * @see R.attr#overlayAbsoluteWidth
         */
        @AttrRes
        public static final int overlayAbsoluteWidth = R.attr.overlayAbsoluteWidth;
        /**
         * @see R.attr#overlayGravity
         */
        @AttrRes
        public static final int overlayGravity = R.attr.overlayGravity;
        /**
         * @see R.attr#overlayPercent
         */
        @AttrRes
        public static final int overlayPercent = R.attr.overlayPercent;
        /**
         * @see R.attr#pClass
         */
        @AttrRes
        public static final int pClass = R.attr.pClass;
        /**
         * @see R.attr#paddingBottomNoButtons
         */
        @AttrRes
        public static final int paddingBottomNoButtons = R.attr.paddingBottomNoButtons;
        /**
         * @see R.attr#paddingEnd
         */
        @AttrRes
        public static final int paddingEnd = R.attr.paddingEnd;
        /**
         * @see R.attr#paddingMiddle
         */
        @AttrRes
        public static final int paddingMiddle = R.attr.paddingMiddle;
        /**
         * @see R.attr#paddingStart
         */
        @AttrRes
        public static final int paddingStart = R.attr.paddingStart;
        /**
         * @see R.attr#paddingTopNoTitle
         */
        @AttrRes
        public static final int paddingTopNoTitle = R.attr.paddingTopNoTitle;
        /**
         * @see R.attr#pageColor
         */
        @AttrRes
        public static final int pageColor = R.attr.pageColor;
        /**
         * @see R.attr#pageImage
         */
        @AttrRes
        public static final int pageImage = R.attr.pageImage;
        /**
         * @see R.attr#panEnabled
         */
        @AttrRes
        public static final int panEnabled = R.attr.panEnabled;
        /**
         * @see R.attr#panelBackground
         */
        @AttrRes
        public static final int panelBackground = R.attr.panelBackground;
        /**
         * @see R.attr#panelItemType
         */
        @AttrRes
        public static final int panelItemType = R.attr.panelItemType;
        /**
         * @see R.attr#panelItemVisibility
         */
        @AttrRes
        public static final int panelItemVisibility = R.attr.panelItemVisibility;
        /**
         * @see R.attr#panelItemVisibilityFullscreen
         */
        @AttrRes
        public static final int panelItemVisibilityFullscreen = R.attr.panelItemVisibilityFullscreen;
        /**
         * @see R.attr#panelLayoutResource
         */
        @AttrRes
        public static final int panelLayoutResource = R.attr.panelLayoutResource;
        /**
         * @see R.attr#panelMenuListTheme
         */
        @AttrRes
        public static final int panelMenuListTheme = R.attr.panelMenuListTheme;
        /**
         * @see R.attr#panelMenuListWidth
         */
        @AttrRes
        public static final int panelMenuListWidth = R.attr.panelMenuListWidth;
        /**
         * @see R.attr#passportActionBarTextColor
         */
        @AttrRes
        public static final int passportActionBarTextColor = R.attr.passportActionBarTextColor;
        /**
         * @see R.attr#passportButtonDisableEndColor
         */
        @AttrRes
        public static final int passportButtonDisableEndColor = R.attr.passportButtonDisableEndColor;
        /**
         * @see R.attr#SlideUpListMaxTopMargin
         */
        @AttrRes
        public static final int slideUpListMaxTopMargin = R.attr.SlideUpListMaxTopMargin;
        /**
         * @see R.attr#placeholderReload
         */
        @AttrRes
        public static final int placeholderReload = R.attr.placeholderReload;
        /**
         * @see R.attr#placeholderReloadScaleType
         */
        @AttrRes
        public static final int placeholderReloadScaleType = R.attr.placeholderReloadScaleType;
        /**
         * @see R.attr#placeholderScaleType
         */
        @AttrRes
        public static final int placeholderScaleType = R.attr.placeholderScaleType;
        /**
         * @see R.attr#placeholder_image
         */
        @AttrRes
        public static final int placeholderImage = R.attr.placeholder_image;
        /**
         * @see R.attr#plugin_click_closable
         */
        @AttrRes
        public static final int pluginClickClosable = R.attr.plugin_click_closable;
        /**
         * @see R.attr#plugin_default_focused
         */
        @AttrRes
        public static final int pluginDefaultFocused = R.attr.plugin_default_focused;
        /**
         * @see R.attr#plugin_focusable
         */
        @AttrRes
        public static final int pluginFocusable = R.attr.plugin_focusable;
        /**
         * @see R.attr#plugin_icon
         */
        @AttrRes
        public static final int pluginIcon = R.attr.plugin_icon;
        /**
         * @see R.attr#plugin_name
         */
        @AttrRes
        public static final int pluginName = R.attr.plugin_name;
        /**
         * @see R.attr#plugin_next_focus
         */
        @AttrRes
        public static final int pluginNextFocus = R.attr.plugin_next_focus;
        /**
         * @see R.attr#plugin_option_view_config
         */
        @AttrRes
        public static final int pluginOptionViewConfig = R.attr.plugin_option_view_config;
        /**
         * @see R.attr#plugin_option_view_layout
         */
        @AttrRes
        public static final int pluginOptionViewLayout = R.attr.plugin_option_view_layout;
        /**
         * @see R.attr#plugin_use_keyboard_height
         */
        @AttrRes
        public static final int pluginUseKeyboardHeight = R.attr.plugin_use_keyboard_height;
        /**
         * @see R.attr#pointSpacing
         */
        @AttrRes
        public static final int pointSpacing = R.attr.pointSpacing;
        /**
         * @see R.attr#pointWidth
         */
        @AttrRes
        public static final int pointWidth = R.attr.pointWidth;
        /**
         * @see R.attr#popEnterAnim
         */
        @AttrRes
        public static final int popEnterAnim = R.attr.popEnterAnim;
        /**
         * @see R.attr#popExitAnim
         */
        @AttrRes
        public static final int popExitAnim = R.attr.popExitAnim;
        /**
         * @see R.attr#popUpTo
         */
        @AttrRes
        public static final int popUpTo = R.attr.popUpTo;
        /**
         * @see R.attr#popUpToInclusive
         */
        @AttrRes
        public static final int popUpToInclusive = R.attr.popUpToInclusive;
        /**
         * @see R.attr#popupMenuStyle
         */
        @AttrRes
        public static final int popupMenuStyle = R.attr.popupMenuStyle;
        /**
         * @see R.attr#popupTheme
         */
        @AttrRes
        public static final int popupTheme = R.attr.popupTheme;
        /**
         * @see R.attr#popupWindowStyle
         */
        @AttrRes
        public static final int popupWindowStyle = R.attr.popupWindowStyle;
        /**
         * @see R.attr#position
         */
        @AttrRes
        public static final int position = R.attr.position;
        /**
         * @see R.attr#preload
         */
        @AttrRes
        public static final int preload = R.attr.preload;
        /**
         * @see R.attr#preserveIconSpacing
         */
        @AttrRes
        public static final int preserveIconSpacing = R.attr.preserveIconSpacing;
        /**
         * @see R.attr#pressedTranslationZ
         */
        @AttrRes
        public static final int pressedTranslationZ = R.attr.pressedTranslationZ;
        /**
         * @see R.attr#passport_edit_text_tag_accessibility
         */
        @AttrRes
        public static final int passportEditTextTagAccessibility = R.attr.passport_edit_text_tag_accessibility;
        /**
         * @see R.attr#passport_riv_border
         */
        @AttrRes
        public static final int passportRivBorder = R.attr.passport_riv_border;
        /**
         * @see R.attr#passport_riv_borderColor
         */
        @AttrRes
        public static final int passportRivBorderColor = R.attr.passport_riv_borderColor;
        /**
         * @see R.attr#passport_riv_borderWidth
         */
        @AttrRes
        public static final int passportRivBorderWidth = R.attr.passport_riv_borderWidth;
        /**
         * @see R.attr#passport_riv_radius
         */
        @AttrRes
        public static final int passportRivRadius = R.attr.passport_riv_radius;
        /**
         * @see R.attr#passwordToggleContentDescription
         */
        @AttrRes
        public static final int passwordToggleContentDescription = R.attr.passwordToggleContentDescription;
        /**
         * @see R.attr#passwordToggleDrawable
         */
        @AttrRes
        public static final int passwordToggleDrawable = R.attr.passwordToggleDrawable;
        /**
         * @see R.attr#passwordToggleEnabled
         */
        @AttrRes
        public static final int passwordToggleEnabled = R.attr.passwordToggleEnabled;
        /**
         * @see R.attr#passwordToggleTint
         */
        @AttrRes
        public static final int passwordToggleTint = R.attr.passwordToggleTint;
        /**
         * @see R.attr#passwordToggleTintMode
         */
        @AttrRes
        public static final int passwordToggleTintMode = R.attr.passwordToggleTintMode;
        /**
         * @see R.attr#pathColor
         */
        @AttrRes
        public static final int pathColor = R.attr.pathColor;
        /**
         * @see R.attr#pathRadius
         */
        @AttrRes
        public static final int pathRadius = R.attr.pathRadius;
        /**
         * @see R.attr#picDrawableBottom
         */
        @AttrRes
        public static final int picDrawableBottom = R.attr.picDrawableBottom;
        /**
         * @see R.attr#picDrawableLeft
         */
        @AttrRes
        public static final int picDrawableLeft = R.attr.picDrawableLeft;
        /**
         * @see R.attr#picDrawableRight
         */
        @AttrRes
        public static final int picDrawableRight = R.attr.picDrawableRight;
        /**
         * @see R.attr#picDrawableTop
         */
        @AttrRes
        public static final int picDrawableTop = R.attr.picDrawableTop;
        /**
         * @see R.attr#placeholderBackgroundColor
         */
        @AttrRes
        public static final int placeholderBackgroundColor = R.attr.placeholderBackgroundColor;
        /**
         * @see R.attr#placeholderClick
         */
        @AttrRes
        public static final int placeholderClick = R.attr.placeholderClick;
        /**
         * @see R.attr#placeholderClickScaleType
         */
        @AttrRes
        public static final int placeholderClickScaleType = R.attr.placeholderClickScaleType;
        /**
         * @see R.attr#placeholderEmpty
         */
        @AttrRes
        public static final int placeholderEmpty = R.attr.placeholderEmpty;
        /**
         * @see R.attr#placeholderEmptyScaleType
         */
        @AttrRes
        public static final int placeholderEmptyScaleType = R.attr.placeholderEmptyScaleType;
        /**
         * @see R.attr#placeholderError
         */
        @AttrRes
        public static final int placeholderError = R.attr.placeholderError;
        /**
         * @see R.attr#placeholderErrorScaleType
         */
        @AttrRes
        public static final int placeholderErrorScaleType = R.attr.placeholderErrorScaleType;
        /**
         * @see R.attr#placeholderLoading
         */
        @AttrRes
        public static final int placeholderLoading = R.attr.placeholderLoading;
        /**
         * @see R.attr#placeholderLoadingAnima
         */
        @AttrRes
        public static final int placeholderLoadingAnima = R.attr.placeholderLoadingAnima;
        /**
         * @see R.attr#placeholderLoadingScaleType
         */
        @AttrRes
        public static final int placeholderLoadingScaleType = R.attr.placeholderLoadingScaleType;
        /**
         * @see R.attr#SlideUpListOriginMargin
         */
        @AttrRes
        public static final int slideUpListOriginMargin = R.attr.SlideUpListOriginMargin;
        /**
         * @see R.attr#ptrHeaderSubTextColor
         */
        @AttrRes
        public static final int ptrHeaderSubTextColor = R.attr.ptrHeaderSubTextColor;
        /**
         * @see R.attr#ptrHeaderTextColor
         */
        @AttrRes
        public static final int ptrHeaderTextColor = R.attr.ptrHeaderTextColor;
        /**
         * @see R.attr#ptrMode
         */
        @AttrRes
        public static final int ptrMode = R.attr.ptrMode;
        /**
         * @see R.attr#ptrShowIndicator
         */
        @AttrRes
        public static final int ptrShowIndicator = R.attr.ptrShowIndicator;
        /**
         * @see R.attr#pullHintText
         */
        @AttrRes
        public static final int pullHintText = R.attr.pullHintText;
        /**
         * @see R.attr#pullHintTextColor
         */
        @AttrRes
        public static final int pullHintTextColor = R.attr.pullHintTextColor;
        /**
         * @see R.attr#pullJumpText
         */
        @AttrRes
        public static final int pullJumpText = R.attr.pullJumpText;
        /**
         * @see R.attr#pullJumpTextColor
         */
        @AttrRes
        public static final int pullJumpTextColor = R.attr.pullJumpTextColor;
        /**
         * @see R.attr#pxeCornerColor
         */
        @AttrRes
        public static final int pxeCornerColor = R.attr.pxeCornerColor;
        /**
         * @see R.attr#pxeCornerRectHeight
         */
        @AttrRes
        public static final int pxeCornerRectHeight = R.attr.pxeCornerRectHeight;
        /**
         * @see R.attr#pxeCornerRectWidth
         */
        @AttrRes
        public static final int pxeCornerRectWidth = R.attr.pxeCornerRectWidth;
        /**
         * @see R.attr#pxeFrameColor
         */
        @AttrRes
        public static final int pxeFrameColor = R.attr.pxeFrameColor;
        /**
         * @see R.attr#pxeFrameHeight
         */
        @AttrRes
        public static final int pxeFrameHeight = R.attr.pxeFrameHeight;
        /**
         * @see R.attr#pxeFrameLineWidth
         */
        @AttrRes
        public static final int pxeFrameLineWidth = R.attr.pxeFrameLineWidth;
        /**
         * @see R.attr#pxeFrameRatio
         */
        @AttrRes
        public static final int pxeFrameRatio = R.attr.pxeFrameRatio;
        /**
         * @see R.attr#pxeFrameWidth
         */
        @AttrRes
        public static final int pxeFrameWidth = R.attr.pxeFrameWidth;
        /**
         * @see R.attr#pxeGridColumn
         */
        @AttrRes
        public static final int pxeGridColumn = R.attr.pxeGridColumn;
        /**
         * @see R.attr#pxeGridHeight
         */
        @AttrRes
        public static final int pxeGridHeight = R.attr.pxeGridHeight;
        /**
         * @see R.attr#pxeLabelText
         */
        @AttrRes
        public static final int pxeLabelText = R.attr.pxeLabelText;
    }
}
