package com.sankuai.waimai.yiyao;
import android.support.annotation.AttrRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds ints taken from the app's generated R class, grouped by resource type in nested classes.
 * Code can refer to an id through ResourceIds instead of importing that R directly.
 */
public final class ResourceIds
{
    /**
     * Every field is an attribute id, not an attribute value. To get the colour, dimension or
     * drawable, the id has to be resolved against a theme or read from styled attributes. Reading
     * it as a plain resource id would look up the wrong kind of resource.
     */
    public static final class AttrIds
    {
        /**
         * The field name starts lower case, but the attribute starts upper case
         * (AddressSearchEditTextCursorDrawable). A case-sensitive search for one spelling will not
         * find the other, and renaming either side needs both updated.
         */
        @AttrRes
        public static final int         addressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;
        /**
         * This field keeps the upper-case first letter of its attribute, unlike most names here.
         * Field names match their attributes one to one, so the case is left as the attribute has
         * it.
         */
        @AttrRes
        public static final int         QcsButtonStyle = R.attr.QcsButtonStyle;
        @AttrRes
        public static final int         navigationMode                    = R.attr.navigationMode;
        @AttrRes
        public static final int         needChangeStyle = R.attr.needChangeStyle;
        @AttrRes
        public static final int         needMiddleButton = R.attr.needMiddleButton;
        @AttrRes
        public static final int         needMultiStickyTop = R.attr.needMultiStickyTop;
        @AttrRes
        public static final int         needOutlinedStyle = R.attr.needOutlinedStyle;
        @AttrRes
        public static final int         needReload = R.attr.needReload;
        @AttrRes
        public static final int         noTitleBar = R.attr.noTitleBar;
        @AttrRes
        public static final int         nopadding_text = R.attr.nopadding_text;
        @AttrRes
        public static final int         nopadding_text_color = R.attr.nopadding_text_color;
        @AttrRes
        public static final int         nopadding_text_size = R.attr.nopadding_text_size;
        @AttrRes
        public static final int         normalBg = R.attr.normalBg;
        @AttrRes
        public static final int         normalColor = R.attr.normalColor;
        @AttrRes
        public static final int         normalDayTextColor = R.attr.normalDayTextColor;
        @AttrRes
        public static final int         noticeViewText = R.attr.noticeViewText;
        @AttrRes
        public static final int         noticeViewType = R.attr.noticeViewType;
        @AttrRes
        public static final int         npv_AlternativeHint = R.attr.npv_AlternativeHint;
        @AttrRes
        public static final int         npv_AlternativeTextArrayWithMeasureHint = R.attr.npv_AlternativeTextArrayWithMeasureHint;
        @AttrRes
        public static final int         npv_AlternativeTextArrayWithoutMeasureHint = R.attr.npv_AlternativeTextArrayWithoutMeasureHint;
        @AttrRes
        public static final int         npv_DividerColor = R.attr.npv_DividerColor;
        @AttrRes
        public static final int         npv_DividerHeight = R.attr.npv_DividerHeight;
        @AttrRes
        public static final int         numericModifiers = R.attr.numericModifiers;
        @AttrRes
        public static final int         outerDiameter = R.attr.outerDiameter;
        @AttrRes
        public static final int         overlapAnchor = R.attr.overlapAnchor;
        @AttrRes
        public static final int         overlay = R.attr.overlay;
        @AttrRes
        public static final int         overlayAbsoluteHeight = R.attr.overlayAbsoluteHeight;
        @AttrRes
        public static final int         overlayAbsoluteWidth = R.attr.overlayAbsoluteWidth;
        @AttrRes
        public static final int         overlayGravity = R.attr.overlayGravity;
        @AttrRes
        public static final int         overlayPercent = R.attr.overlayPercent;
        @AttrRes
        public static final int         pClass = R.attr.pClass;
        @AttrRes
        public static final int         paddingBottomNoButtons = R.attr.paddingBottomNoButtons;
        /**
         * These resolve through the imported package R. They are not the platform ids in
         * android.R.attr that share the same names. Swapping one for the other changes which
         * declared attribute is looked up.
         */
        @AttrRes
        public static final int         paddingEnd = R.attr.paddingEnd;
        @AttrRes
        public static final int         paddingMiddle = R.attr.paddingMiddle;
        /**
         * Like paddingEnd, this is the package's own attribute id, not the framework padding
         * attribute of the same name.
         */
        @AttrRes
        public static final int         paddingStart = R.attr.paddingStart;
        @AttrRes
        public static final int         paddingTopNoTitle = R.attr.paddingTopNoTitle;
        @AttrRes
        public static final int         pageColor = R.attr.pageColor;
        @AttrRes
        public static final int         pageImage = R.attr.pageImage;
        @AttrRes
        public static final int         panEnabled = R.attr.panEnabled;
        @AttrRes
        public static final int         panelBackground = R.attr.panelBackground;
        @AttrRes
        public static final int         panelItemType = R.attr.panelItemType;
        @AttrRes
        public static final int         panelItemVisibility = R.attr.panelItemVisibility;
        @AttrRes
        public static final int         panelItemVisibilityFullscreen = R.attr.panelItemVisibilityFullscreen;
        @AttrRes
        public static final int         panelLayoutResource = R.attr.panelLayoutResource;
        @AttrRes
        public static final int         panelMenuListTheme = R.attr.panelMenuListTheme;
        @AttrRes
        public static final int         panelMenuListWidth = R.attr.panelMenuListWidth;
        @AttrRes
        public static final int         passportActionBarTextColor = R.attr.passportActionBarTextColor;
        @AttrRes
        public static final int         passportButtonDisableEndColor = R.attr.passportButtonDisableEndColor;
        @AttrRes
        public static final int         passportButtonDisableStartColor = R.attr.passportButtonDisableStartColor;
        @AttrRes
        public static final int         passportButtonDrawableNew = R.attr.passportButtonDrawableNew;
        @AttrRes
        public static final int         passportButtonDrawableNewElder = R.attr.passportButtonDrawableNewElder;
        @AttrRes
        public static final int         passportButtonNormalEndColor = R.attr.passportButtonNormalEndColor;
        @AttrRes
        public static final int         passportButtonNormalStartColor = R.attr.passportButtonNormalStartColor;
        @AttrRes
        public static final int         passportButtonPressEndColor = R.attr.passportButtonPressEndColor;
        @AttrRes
        public static final int         passportButtonPressStartColor = R.attr.passportButtonPressStartColor;
        @AttrRes
        public static final int         passportButtonTextDisableColor = R.attr.passportButtonTextDisableColor;
        @AttrRes
        public static final int         passportButtonTextNormalColor = R.attr.passportButtonTextNormalColor;
        @AttrRes
        public static final int         passportButtonTextPressColor = R.attr.passportButtonTextPressColor;
        @AttrRes
        public static final int         passportCommonTextColor = R.attr.passportCommonTextColor;
        @AttrRes
        public static final int         passportDialogNotRecommendedTextColor = R.attr.passportDialogNotRecommendedTextColor;
        @AttrRes
        public static final int         passportDialogRecommendedTextColor = R.attr.passportDialogRecommendedTextColor;
        @AttrRes
        public static final int         passportElderAgreeButtonDrawableNew = R.attr.passportElderAgreeButtonDrawableNew;
        @AttrRes
        public static final int         passportElderBackButtonDrawableNew = R.attr.passportElderBackButtonDrawableNew;
        @AttrRes
        public static final int         passportElderCommonTextColor = R.attr.passportElderCommonTextColor;
        @AttrRes
        public static final int         passportElderDialogNotRecommendedTextColor = R.attr.passportElderDialogNotRecommendedTextColor;
        @AttrRes
        public static final int         passportElderDialogRecommendedTextColor = R.attr.passportElderDialogRecommendedTextColor;
        @AttrRes
        public static final int         passportOperatorLoginButtonDrawable = R.attr.passportOperatorLoginButtonDrawable;
        @AttrRes
        public static final int         passportPrivacyTextColor = R.attr.passportPrivacyTextColor;
        @AttrRes
        public static final int         passportPrivacyTitleColor = R.attr.passportPrivacyTitleColor;
        @AttrRes
        public static final int         passportProcessTextColor = R.attr.passportProcessTextColor;
        @AttrRes
        public static final int         passportSecondaryButtonDrawable = R.attr.passportSecondaryButtonDrawable;
        @AttrRes
        public static final int         passportTabTextColor = R.attr.passportTabTextColor;
        @AttrRes
        public static final int         passportThemeColor = R.attr.passportThemeColor;
        @AttrRes
        public static final int         passportToolbarColor = R.attr.passportToolbarColor;
        @AttrRes
        public static final int         passport_edit_text_tag_accessibility = R.attr.passport_edit_text_tag_accessibility;
        @AttrRes
        public static final int         passport_riv_border = R.attr.passport_riv_border;
        @AttrRes
        public static final int         passport_riv_borderColor = R.attr.passport_riv_borderColor;
        @AttrRes
        public static final int         passport_riv_borderWidth = R.attr.passport_riv_borderWidth;
        @AttrRes
        public static final int         passport_riv_radius = R.attr.passport_riv_radius;
        @AttrRes
        public static final int         passwordToggleContentDescription = R.attr.passwordToggleContentDescription;
        @AttrRes
        public static final int         passwordToggleDrawable = R.attr.passwordToggleDrawable;
        @AttrRes
        public static final int         passwordToggleEnabled = R.attr.passwordToggleEnabled;
        @AttrRes
        public static final int         passwordToggleTint = R.attr.passwordToggleTint;
        @AttrRes
        public static final int         passwordToggleTintMode = R.attr.passwordToggleTintMode;
        @AttrRes
        public static final int         pathColor = R.attr.pathColor;
        @AttrRes
        public static final int         pathRadius = R.attr.pathRadius;
        @AttrRes
        public static final int         picDrawableBottom = R.attr.picDrawableBottom;
        @AttrRes
        public static final int         picDrawableLeft = R.attr.picDrawableLeft;
        @AttrRes
        public static final int         picDrawableRight = R.attr.picDrawableRight;
        @AttrRes
        public static final int         picDrawableTop = R.attr.picDrawableTop;
        @AttrRes
        public static final int         placeholderBackgroundColor = R.attr.placeholderBackgroundColor;
        @AttrRes
        public static final int         placeholderClick = R.attr.placeholderClick;
        @AttrRes
        public static final int         placeholderClickScaleType = R.attr.placeholderClickScaleType;
        @AttrRes
        public static final int         placeholderEmpty = R.attr.placeholderEmpty;
        @AttrRes
        public static final int         placeholderEmptyScaleType = R.attr.placeholderEmptyScaleType;
        @AttrRes
        public static final int         placeholderError = R.attr.placeholderError;
        @AttrRes
        public static final int         placeholderErrorScaleType = R.attr.placeholderErrorScaleType;
        @AttrRes
        public static final int         placeholderLoading = R.attr.placeholderLoading;
        @AttrRes
        public static final int         placeholderLoadingAnima = R.attr.placeholderLoadingAnima;
        @AttrRes
        public static final int         placeholderLoadingScaleType = R.attr.placeholderLoadingScaleType;
        @AttrRes
        public static final int         placeholderReload = R.attr.placeholderReload;
        @AttrRes
        public static final int         placeholderReloadScaleType = R.attr.placeholderReloadScaleType;
        @AttrRes
        public static final int         placeholderScaleType = R.attr.placeholderScaleType;
        @AttrRes
        public static final int         placeholder_image = R.attr.placeholder_image;
        @AttrRes
        public static final int         plugin_click_closable = R.attr.plugin_click_closable;
        @AttrRes
        public static final int         plugin_default_focused = R.attr.plugin_default_focused;
        @AttrRes
        public static final int         plugin_focusable = R.attr.plugin_focusable;
        @AttrRes
        public static final int         plugin_icon = R.attr.plugin_icon;
        @AttrRes
        public static final int         plugin_name = R.attr.plugin_name;
        @AttrRes
        public static final int         plugin_next_focus = R.attr.plugin_next_focus;
        @AttrRes
        public static final int         plugin_option_view_config = R.attr.plugin_option_view_config;
        @AttrRes
        public static final int         plugin_option_view_layout = R.attr.plugin_option_view_layout;
        @AttrRes
        public static final int         plugin_use_keyboard_height = R.attr.plugin_use_keyboard_height;
        @AttrRes
        public static final int         pointSpacing = R.attr.pointSpacing;
        @AttrRes
        public static final int         pointWidth = R.attr.pointWidth;
        @AttrRes
        public static final int         popEnterAnim = R.attr.popEnterAnim;
        @AttrRes
        public static final int         popExitAnim = R.attr.popExitAnim;
        @AttrRes
        public static final int         popUpTo = R.attr.popUpTo;
        @AttrRes
        public static final int         popUpToInclusive = R.attr.popUpToInclusive;
        /**
         * This shares its name with a common framework attribute, but it still comes from the
         * imported R. Pick android.R.attr explicitly if the platform attribute is meant.
         */
        @AttrRes
        public static final int         popupMenuStyle = R.attr.popupMenuStyle;
        /**
         * This is the package R id of this name, not the platform one. Theme lookups with it only
         * find values set for the package's attribute.
         */
        @AttrRes
        public static final int         popupTheme = R.attr.popupTheme;
        @AttrRes
        public static final int         popupWindowStyle = R.attr.popupWindowStyle;
        /**
         * Short, generic names like this one map to whatever attribute of that exact name the
         * merged resources declare. This field adds no namespacing of its own.
         */
        @AttrRes
        public static final int         position = R.attr.position;
        @AttrRes
        public static final int         preload = R.attr.preload;
        @AttrRes
        public static final int         preserveIconSpacing = R.attr.preserveIconSpacing;
        @AttrRes
        public static final int         pressedTranslationZ = R.attr.pressedTranslationZ;
        @AttrRes
        public static final int         primary = R.attr.primary;
        @AttrRes
        public static final int         primaryFillRest = R.attr.primaryFillRest;
        @AttrRes
        public static final int         primaryGravity = R.attr.primaryGravity;
        @AttrRes
        public static final int         priority = R.attr.priority;
        @AttrRes
        public static final int         priority_layout_gravity = R.attr.priority_layout_gravity;
        @AttrRes
        public static final int         productTitleText = R.attr.productTitleText;
        /**
         * This is a generic name resolved from the package R. Any library in the merged resources
         * that declares a progress attribute shares this single id.
         */
        @AttrRes
        public static final int         progress = R.attr.progress;
        @AttrRes
        public static final int         progressBarPadding = R.attr.progressBarPadding;
        /**
         * Like popupTheme, this takes the id from the imported R, not from android.R.attr.
         */
        @AttrRes
        public static final int         progressBarStyle = R.attr.progressBarStyle;
        @AttrRes
        public static final int         progressColor = R.attr.progressColor;
        @AttrRes
        public static final int         progressDrawable = R.attr.progressDrawable;
        @AttrRes
        public static final int         progressDrawablePadding = R.attr.progressDrawablePadding;
        @AttrRes
        public static final int         progressHeight = R.attr.progressHeight;
        /**
         * The entries from here on break the alphabetical run and keep the attribute's upper-case
         * first letter. Alignment also changes. Search the whole class before adding a name,
         * because a repeated field name fails to compile.
         */
        @AttrRes
        public static final int SlideUpListMaxTopMargin = R.attr.SlideUpListMaxTopMargin;
        @AttrRes
        public static final int SlideUpListOriginMargin = R.attr.SlideUpListOriginMargin;
        @AttrRes
        public static final int ptrHeaderSubTextColor = R.attr.ptrHeaderSubTextColor;
        @AttrRes
        public static final int ptrHeaderTextColor = R.attr.ptrHeaderTextColor;
        @AttrRes
        public static final int ptrMode = R.attr.ptrMode;
        @AttrRes
        public static final int ptrShowIndicator = R.attr.ptrShowIndicator;
        @AttrRes
        public static final int pullHintText = R.attr.pullHintText;
        @AttrRes
        public static final int pullHintTextColor = R.attr.pullHintTextColor;
        @AttrRes
        public static final int pullJumpText = R.attr.pullJumpText;
        @AttrRes
        public static final int pullJumpTextColor = R.attr.pullJumpTextColor;
        @AttrRes
        public static final int pxeCornerColor = R.attr.pxeCornerColor;
        @AttrRes
        public static final int pxeCornerRectHeight = R.attr.pxeCornerRectHeight;
        @AttrRes
        public static final int pxeCornerRectWidth = R.attr.pxeCornerRectWidth;
        @AttrRes
        public static final int pxeFrameColor = R.attr.pxeFrameColor;
        @AttrRes
        public static final int pxeFrameHeight = R.attr.pxeFrameHeight;
        @AttrRes
        public static final int pxeFrameLineWidth = R.attr.pxeFrameLineWidth;
        @AttrRes
        public static final int pxeFrameRatio = R.attr.pxeFrameRatio;
        @AttrRes
        public static final int pxeFrameWidth = R.attr.pxeFrameWidth;
        @AttrRes
        public static final int pxeGridColumn = R.attr.pxeGridColumn;
        @AttrRes
        public static final int pxeGridHeight = R.attr.pxeGridHeight;
        @AttrRes
        public static final int pxeLabelText = R.attr.pxeLabelText;
        @AttrRes
        public static final int pxeLabelTextColor = R.attr.pxeLabelTextColor;
        @AttrRes
        public static final int pxeLabelTextLocation = R.attr.pxeLabelTextLocation;
        @AttrRes
        public static final int pxeLabelTextPadding = R.attr.pxeLabelTextPadding;
        @AttrRes
        public static final int pxeLabelTextSize = R.attr.pxeLabelTextSize;
        @AttrRes
        public static final int pxeLaserColor = R.attr.pxeLaserColor;
        @AttrRes
        public static final int pxeLaserStyle = R.attr.pxeLaserStyle;
        @AttrRes
        public static final int pxeMaskColor = R.attr.pxeMaskColor;
        /**
         * This and the following price entries come after the pxe group, out of sequence. Their
         * position in the class has no effect on the ids.
         */
        @AttrRes
        public static final int prh_layout_scrollFlags = R.attr.prh_layout_scrollFlags;
        @AttrRes
        public static final int pricePadding = R.attr.pricePadding;
        @AttrRes
        public static final int pricePaddingTop = R.attr.pricePaddingTop;
        @AttrRes
        public static final int priceText = R.attr.priceText;
    }

}
