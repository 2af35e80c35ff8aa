package com.sankuai.wme.wmproduct;
import android.support.annotation.AttrRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Each constant here has the same value as the R.attr field of the same name in the app module's
 * generated R class. Code in this package refers to those attributes through this class. Renaming
 * a field breaks its callers at compile time, and removing or renaming the attribute in XML breaks
 * the matching line here.
 */
public final class ResourceIds {
    /**
     * Every value is an attribute id, not the attribute's value. To get a color, drawable or
     * dimension, resolve it against a theme or read it from the TypedArray returned by
     * obtainStyledAttributes. Passing an id straight to something like setTextColor uses the raw
     * int as data.
     */
    public static final class Attr {
        @AttrRes
        public static final int AddressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;
        @AttrRes
        public static final int AddressSearchNearbyHighlightIconDrawable = R.attr.AddressSearchNearbyHighlightIconDrawable;
        @AttrRes
        public static final int MapAddressErrorButtonBackground = R.attr.MapAddressErrorButtonBackground;
        @AttrRes
        public static final int QcsButtonStyle = R.attr.QcsButtonStyle;
        @AttrRes
        public static final int SlideUpListMaxTopMargin = R.attr.SlideUpListMaxTopMargin;
        @AttrRes
        public static final int measureWithLargestChild = R.attr.measureWithLargestChild;
        @AttrRes
        public static final int menu = R.attr.menu;
        @AttrRes
        public static final int menuTitlePadding = R.attr.menuTitlePadding;
        @AttrRes
        public static final int menuVisible = R.attr.menuVisible;
        @AttrRes
        public static final int minHeightPercent = R.attr.minHeightPercent;
        @AttrRes
        public static final int minTime = R.attr.minTime;
        @AttrRes
        public static final int minTouchTargetSize = R.attr.minTouchTargetSize;
        @AttrRes
        public static final int msgContentWidthRatio = R.attr.msgContentWidthRatio;
        @AttrRes
        public static final int mtAlphabetViewStyle = R.attr.mtAlphabetViewStyle;
        @AttrRes
        public static final int mtCenter_vertical = R.attr.mtCenter_vertical;
        @AttrRes
        public static final int mtMapType = R.attr.mtMapType;
        @AttrRes
        public static final int mtMenuViewStyle = R.attr.mtMenuViewStyle;
        @AttrRes
        public static final int mtRangeSeekBarStyle = R.attr.mtRangeSeekBarStyle;
        @AttrRes
        public static final int mtText_color = R.attr.mtText_color;
        @AttrRes
        public static final int mtText_distance = R.attr.mtText_distance;
        @AttrRes
        public static final int mtText_size = R.attr.mtText_size;
        @AttrRes
        public static final int mtUserGrowthViewStyle = R.attr.mtUserGrowthViewStyle;
        @AttrRes
        public static final int multiBorderSpan = R.attr.multiBorderSpan;
        @AttrRes
        public static final int multiChecked = R.attr.multiChecked;
        @AttrRes
        public static final int multiChoiceItemLayout = R.attr.multiChoiceItemLayout;
        /**
         * A plain identifier like this one is resolved through the app's R class only. The
         * framework's android.R.attr.name is a separate id.
         */
        @AttrRes
        public static final int name = R.attr.name;
        @AttrRes
        public static final int lottie_view_id = R.attr.lottie_view_id;
        @AttrRes
        public static final int m_image_init_scale = R.attr.m_image_init_scale;
        @AttrRes
        public static final int m_image_min_size_scale = R.attr.m_image_min_size_scale;
        @AttrRes
        public static final int m_outline_color = R.attr.m_outline_color;
        @AttrRes
        public static final int m_outline_width = R.attr.m_outline_width;
        @AttrRes
        public static final int m_rotate_icon = R.attr.m_rotate_icon;
        @AttrRes
        public static final int m_rotate_icon_size = R.attr.m_rotate_icon_size;
        @AttrRes
        public static final int mainMessage = R.attr.mainMessage;
        @AttrRes
        public static final int mapsdk_key = R.attr.mapsdk_key;
        @AttrRes
        public static final int margin_lean_side = R.attr.margin_lean_side;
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
        /**
         * This id is distinct from android.R.attr.maxHeight. Styleables that declare the framework
         * attribute look it up under the framework id, not this one.
         */
        @AttrRes
        public static final int maxHeight = R.attr.maxHeight;
        @AttrRes
        public static final int maxHeightPercent = R.attr.maxHeightPercent;
        /**
         * maxLine and maxLines are two separate resources with different ids. Swapping one for the
         * other compiles cleanly but reads a different attribute.
         */
        @AttrRes
        public static final int maxLine = R.attr.maxLine;
        @AttrRes
        public static final int maxLines = R.attr.maxLines;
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
         * The npv_ fields are not contiguous in this list; more appear further down. Field order
         * has no effect on values, because each one is copied by name from R.
         */
        @AttrRes
        public static final int npv_DividerMarginLeft = R.attr.npv_DividerMarginLeft;
        @AttrRes
        public static final int npv_DividerMarginRight = R.attr.npv_DividerMarginRight;
        @AttrRes
        public static final int npv_EmptyItemHint = R.attr.npv_EmptyItemHint;
        @AttrRes
        public static final int npv_HintText = R.attr.npv_HintText;
        @AttrRes
        public static final int npv_ItemPaddingHorizontal = R.attr.npv_ItemPaddingHorizontal;
        @AttrRes
        public static final int npv_ItemPaddingVertical = R.attr.npv_ItemPaddingVertical;
        @AttrRes
        public static final int npv_MarginEndOfHint = R.attr.npv_MarginEndOfHint;
        @AttrRes
        public static final int npv_MarginStartOfHint = R.attr.npv_MarginStartOfHint;
        /**
         * When reading the npv_MinValue and npv_MaxValue pair from a TypedArray, each is looked up
         * by its own styleable index. Declaration order here implies no ordering between the two
         * values.
         */
        @AttrRes
        public static final int npv_MaxValue = R.attr.npv_MaxValue;
        @AttrRes
        public static final int npv_MinValue = R.attr.npv_MinValue;
        @AttrRes
        public static final int npv_RespondChangeInMainThread = R.attr.npv_RespondChangeInMainThread;
        @AttrRes
        public static final int npv_RespondChangeOnDetached = R.attr.npv_RespondChangeOnDetached;
        @AttrRes
        public static final int npv_ShowCount = R.attr.npv_ShowCount;
        @AttrRes
        public static final int npv_ShowDivider = R.attr.npv_ShowDivider;
        @AttrRes
        public static final int npv_TextArray = R.attr.npv_TextArray;
        @AttrRes
        public static final int npv_TextColorHint = R.attr.npv_TextColorHint;
        @AttrRes
        public static final int npv_TextColorNormal = R.attr.npv_TextColorNormal;
        @AttrRes
        public static final int npv_TextColorSelected = R.attr.npv_TextColorSelected;
        @AttrRes
        public static final int npv_TextEllipsize = R.attr.npv_TextEllipsize;
        @AttrRes
        public static final int npv_TextSizeHint = R.attr.npv_TextSizeHint;
        @AttrRes
        public static final int npv_TextSizeNormal = R.attr.npv_TextSizeNormal;
        @AttrRes
        public static final int npv_TextSizeSelected = R.attr.npv_TextSizeSelected;
        @AttrRes
        public static final int npv_WrapSelectorWheel = R.attr.npv_WrapSelectorWheel;
        /**
         * This is a resource attribute id, an int, and has no bearing on Java nullability
         * annotations.
         */
        @AttrRes
        public static final int nullable = R.attr.nullable;
        @AttrRes
        public static final int numStarsCount = R.attr.numStarsCount;
        /**
         * Like every other field here, this holds the attribute's resource id, not a numeric
         * setting.
         */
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
        public static final int nopadding_text = R.attr.nopadding_text;
        @AttrRes
        public static final int nopadding_text_color = R.attr.nopadding_text_color;
        @AttrRes
        public static final int nopadding_text_size = R.attr.nopadding_text_size;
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
        public static final int npv_AlternativeHint = R.attr.npv_AlternativeHint;
        /**
         * The two AlternativeTextArray attributes differ only by the With/Without suffix and have
         * distinct ids. Choose between them by exact name.
         */
        @AttrRes
        public static final int npv_AlternativeTextArrayWithMeasureHint = R.attr.npv_AlternativeTextArrayWithMeasureHint;
        @AttrRes
        public static final int npv_AlternativeTextArrayWithoutMeasureHint = R.attr.npv_AlternativeTextArrayWithoutMeasureHint;
        @AttrRes
        public static final int npv_DividerColor = R.attr.npv_DividerColor;
        @AttrRes
        public static final int npv_DividerHeight = R.attr.npv_DividerHeight;
        @AttrRes
        public static final int passportButtonDisableStartColor = R.attr.passportButtonDisableStartColor;
        @AttrRes
        public static final int passportButtonDrawableNew = R.attr.passportButtonDrawableNew;
        /**
         * The Elder variants have their own ids. A theme that sets only the base attribute leaves
         * the Elder one unresolved unless it also defines it.
         */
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
        /**
         * This attribute id only yields a color once resolved against the current theme. A theme
         * that does not define it returns no value from resolveAttribute.
         */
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
         * This is the app's own R.attr.paddingEnd, not android.R.attr.paddingEnd. The two ids
         * differ, so a view reading one will not see a value set through the other in XML or a
         * theme.
         */
        @AttrRes
        public static final int paddingEnd = R.attr.paddingEnd;
        @AttrRes
        public static final int paddingMiddle = R.attr.paddingMiddle;
        /**
         * Like paddingEnd, this id comes from the app's R, not android.R.attr. A TypedArray index
         * built for one does not match the other.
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
        /**
         * passportButtonDisableEndColor is declared here, apart from
         * passportButtonDisableStartColor near the top of the passport group. Both must still
         * exist in R for this class to compile.
         */
        @AttrRes
        public static final int passportButtonDisableEndColor = R.attr.passportButtonDisableEndColor;
        @AttrRes
        public static final int placeholderReload = R.attr.placeholderReload;
        @AttrRes
        public static final int placeholderReloadScaleType = R.attr.placeholderReloadScaleType;
        @AttrRes
        public static final int placeholderScaleType = R.attr.placeholderScaleType;
        @AttrRes
        public static final int placeholder_image = R.attr.placeholder_image;
        @AttrRes
        public static final int plugin_click_closable = R.attr.plugin_click_closable;
        @AttrRes
        public static final int plugin_default_focused = R.attr.plugin_default_focused;
        @AttrRes
        public static final int plugin_focusable = R.attr.plugin_focusable;
        @AttrRes
        public static final int plugin_icon = R.attr.plugin_icon;
        @AttrRes
        public static final int plugin_name = R.attr.plugin_name;
        @AttrRes
        public static final int plugin_next_focus = R.attr.plugin_next_focus;
        @AttrRes
        public static final int plugin_option_view_config = R.attr.plugin_option_view_config;
        @AttrRes
        public static final int plugin_option_view_layout = R.attr.plugin_option_view_layout;
        /**
         * The constants are assigned from R when this class is initialized. Whether they count as
         * compile-time constants, and so can appear in switch case labels, depends on whether the
         * R.attr fields are themselves constant expressions.
         */
        @AttrRes
        public static final int plugin_use_keyboard_height = R.attr.plugin_use_keyboard_height;
        @AttrRes
        public static final int pointSpacing = R.attr.pointSpacing;
    }
}
