package com.sankuai.wme.wmproduct;
import android.support.annotation.AttrRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds aliases for attribute resource IDs so callers can use camelCase names instead of the raw
 * R.attr names. Each value is read from the R class of the
 * com.sankuai.meituan.meituanwaimaibusiness package, so this class depends on that package's
 * resources. aapt assigns these IDs, and they can change between builds, so they should not be
 * persisted or compared against stored numbers.
 */
public final class ResourceIds {

    /**
     * Each field is a plain alias with no logic. Renaming a field here changes only the Java-side
     * name. Renaming the attribute in the XML resources requires changing the right-hand side, or
     * the build fails. The fields do not depend on each other, so their order has no effect.
     */
    public static final class Attr {
        /**
         * The R name starts with a capital letter while the alias starts lower case. Both sides
         * must be kept in step when either one is renamed.
         */
        @AttrRes
        public static final int addressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;

        @AttrRes
        public static final int addressSearchNearbyHighlightIconDrawable = R.attr.AddressSearchNearbyHighlightIconDrawable;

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
         * The passport attributes are declared in snake_case. The aliases convert them to
         * camelCase, for example passport_riv_borderColor becomes passportRivBorderColor.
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

        @AttrRes
        public static final int picDrawableLeft = R.attr.picDrawableLeft;

        @AttrRes
        public static final int picDrawableRight = R.attr.picDrawableRight;

        @AttrRes
        public static final int picDrawableTop = R.attr.picDrawableTop;

        @AttrRes
        public static final int placeholderBackgroundColor = R.attr.placeholderBackgroundColor;

        @AttrRes
        public static final int placeholderClick = R.attr.placeholderClick;

        @AttrRes
        public static final int placeholderClickScaleType = R.attr.placeholderClickScaleType;

        @AttrRes
        public static final int placeholderEmpty = R.attr.placeholderEmpty;

        @AttrRes
        public static final int placeholderEmptyScaleType = R.attr.placeholderEmptyScaleType;

        @AttrRes
        public static final int placeholderError = R.attr.placeholderError;

        @AttrRes
        public static final int placeholderErrorScaleType = R.attr.placeholderErrorScaleType;

        @AttrRes
        public static final int placeholderLoading = R.attr.placeholderLoading;

        @AttrRes
        public static final int placeholderLoadingAnima = R.attr.placeholderLoadingAnima;

        @AttrRes
        public static final int placeholderLoadingScaleType = R.attr.placeholderLoadingScaleType;

        /**
         * This is another attribute declared with a leading capital letter. Its alias lowers only
         * the first letter.
         */
        @AttrRes
        public static final int slideUpListOriginMargin = R.attr.SlideUpListOriginMargin;

        /**
         * These ptr aliases are listed apart from the other ptr entries further down. Grouping
         * does not matter, but search the whole class before adding a name so no duplicate is
         * declared.
         */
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
         * The R name mixes snake_case with a camelCase tail (prh_layout_scrollFlags). The alias
         * flattens it to prhLayoutScrollFlags.
         */
        @AttrRes
        public static final int prhLayoutScrollFlags = R.attr.prh_layout_scrollFlags;

        @AttrRes
        public static final int pricePadding = R.attr.pricePadding;

        @AttrRes
        public static final int pricePaddingTop = R.attr.pricePaddingTop;

        @AttrRes
        public static final int priceText = R.attr.priceText;

        @AttrRes
        public static final int primary = R.attr.primary;

        @AttrRes
        public static final int primaryFillRest = R.attr.primaryFillRest;

        @AttrRes
        public static final int primaryGravity = R.attr.primaryGravity;

        @AttrRes
        public static final int priority = R.attr.priority;

        /**
         * This alias converts priority_layout_gravity to camelCase. Do not confuse it with the
         * separate priority attribute above.
         */
        @AttrRes
        public static final int priorityLayoutGravity = R.attr.priority_layout_gravity;

        @AttrRes
        public static final int productTitleText = R.attr.productTitleText;

        @AttrRes
        public static final int progress = R.attr.progress;

        @AttrRes
        public static final int progressBarPadding = R.attr.progressBarPadding;

        @AttrRes
        public static final int progressBarStyle = R.attr.progressBarStyle;

        @AttrRes
        public static final int progressColor = R.attr.progressColor;

        @AttrRes
        public static final int progressDrawable = R.attr.progressDrawable;

        @AttrRes
        public static final int progressDrawablePadding = R.attr.progressDrawablePadding;

        @AttrRes
        public static final int progressHeight = R.attr.progressHeight;

        @AttrRes
        public static final int progressRes = R.attr.progressRes;

        @AttrRes
        public static final int progressStrokeColor = R.attr.progressStrokeColor;

        @AttrRes
        public static final int progressStrokeWidth = R.attr.progressStrokeWidth;

        @AttrRes
        public static final int progressVisible = R.attr.progressVisible;

        @AttrRes
        public static final int progressWidth = R.attr.progressWidth;

        @AttrRes
        public static final int project = R.attr.project;

        @AttrRes
        public static final int ptrAdapterViewBackground = R.attr.ptrAdapterViewBackground;

        @AttrRes
        public static final int ptrDrawable = R.attr.ptrDrawable;

        @AttrRes
        public static final int ptrHeaderBackground = R.attr.ptrHeaderBackground;

        /**
         * This alias lowers the capital first letter of WebViewProgress. The matching color
         * attribute is aliased further down as webViewProgressColor.
         */
        @AttrRes
        public static final int webViewProgress = R.attr.WebViewProgress;

        @AttrRes
        public static final int queryHint = R.attr.queryHint;

        @AttrRes
        public static final int quickScaleEnabled = R.attr.quickScaleEnabled;

        /**
         * The single-letter r_ prefix is kept as the leading r in these aliases. Each one still
         * maps one-to-one to its own attribute.
         */
        @AttrRes
        public static final int rCollapsible = R.attr.r_collapsible;

        @AttrRes
        public static final int rDefaultValue = R.attr.r_defaultValue;

        @AttrRes
        public static final int rMaxValue = R.attr.r_maxValue;

        @AttrRes
        public static final int rMinValue = R.attr.r_minValue;

        @AttrRes
        public static final int rStepNumber = R.attr.r_stepNumber;

        @AttrRes
        public static final int radioButtonStyle = R.attr.radioButtonStyle;

        @AttrRes
        public static final int radius = R.attr.radius;

        @AttrRes
        public static final int ratingBarStyle = R.attr.ratingBarStyle;

        @AttrRes
        public static final int ratingBarStyleIndicator = R.attr.ratingBarStyleIndicator;

        @AttrRes
        public static final int ratingBarStyleSmall = R.attr.ratingBarStyleSmall;

        @AttrRes
        public static final int ratio = R.attr.ratio;

        @AttrRes
        public static final int rbStrokeColor = R.attr.rbStrokeColor;

        @AttrRes
        public static final int recommendGridLayout = R.attr.recommendGridLayout;

        /**
         * The refresh attributes are separate resources from the similarly named ptr attributes,
         * each with its own ID. One cannot be used in place of the other.
         */
        @AttrRes
        public static final int refreshAdapterViewBackground = R.attr.refreshAdapterViewBackground;

        @AttrRes
        public static final int refreshDrawable = R.attr.refreshDrawable;

        @AttrRes
        public static final int refreshHeaderBackground = R.attr.refreshHeaderBackground;

        @AttrRes
        public static final int refreshHeaderSubTextColor = R.attr.refreshHeaderSubTextColor;

        @AttrRes
        public static final int refreshHeaderTextColor = R.attr.refreshHeaderTextColor;

        @AttrRes
        public static final int refreshMode = R.attr.refreshMode;

        @AttrRes
        public static final int refreshShowIndicator = R.attr.refreshShowIndicator;

        /**
         * The underscores in remove_animation_duration, remove_enabled and remove_mode are dropped
         * to form camelCase.
         */
        @AttrRes
        public static final int removeAnimationDuration = R.attr.remove_animation_duration;

        @AttrRes
        public static final int removeEnabled = R.attr.remove_enabled;

        @AttrRes
        public static final int removeMode = R.attr.remove_mode;

        @AttrRes
        public static final int requireBeforeAttach = R.attr.requireBeforeAttach;

        @AttrRes
        public static final int pxeResultPointColor = R.attr.pxeResultPointColor;

        @AttrRes
        public static final int pxeScannerAnimationDelay = R.attr.pxeScannerAnimationDelay;

        @AttrRes
        public static final int pxeScannerLineHeight = R.attr.pxeScannerLineHeight;

        @AttrRes
        public static final int pxeScannerLineMoveDistance = R.attr.pxeScannerLineMoveDistance;

        @AttrRes
        public static final int pxeShowResultPoint = R.attr.pxeShowResultPoint;

        /**
         * The qcs_ attributes are converted segment by segment, for example
         * qcs_bg_shape_border_click_color becomes qcsBgShapeBorderClickColor. The mixed
         * qcs_enableShadow and qcs_excludeDefaultSpace keep their inner capitals.
         */
        @AttrRes
        public static final int qcsBgDrawableDisabled = R.attr.qcs_bg_drawable_disabled;

        @AttrRes
        public static final int qcsBgDrawablePressed = R.attr.qcs_bg_drawable_pressed;

        @AttrRes
        public static final int qcsBgShape = R.attr.qcs_bg_shape;

        @AttrRes
        public static final int qcsBgShapeBorderClickColor = R.attr.qcs_bg_shape_border_click_color;

        @AttrRes
        public static final int qcsBgShapeBorderColor = R.attr.qcs_bg_shape_border_color;

        @AttrRes
        public static final int qcsBgShapeBorderDisableColor = R.attr.qcs_bg_shape_border_disable_color;

        @AttrRes
        public static final int qcsBgShapeBorderSize = R.attr.qcs_bg_shape_border_size;

        @AttrRes
        public static final int qcsBgShapeClickColor = R.attr.qcs_bg_shape_click_color;

        @AttrRes
        public static final int qcsBgShapeColor = R.attr.qcs_bg_shape_color;

        @AttrRes
        public static final int qcsBgShapeCorner = R.attr.qcs_bg_shape_corner;

        @AttrRes
        public static final int qcsBgShapeDisableColor = R.attr.qcs_bg_shape_disable_color;

        @AttrRes
        public static final int qcsButtonBgShape = R.attr.qcs_button_bg_shape;

        @AttrRes
        public static final int qcsButtonColorTheme = R.attr.qcs_button_color_theme;

        @AttrRes
        public static final int qcsButtonSizeType = R.attr.qcs_button_size_type;

        @AttrRes
        public static final int qcsEnableShadow = R.attr.qcs_enableShadow;

        @AttrRes
        public static final int qcsExcludeDefaultSpace = R.attr.qcs_excludeDefaultSpace;

        @AttrRes
        public static final int qcsSrcDrawableDisabled = R.attr.qcs_src_drawable_disabled;

        @AttrRes
        public static final int qcsSrcDrawablePressed = R.attr.qcs_src_drawable_pressed;

        @AttrRes
        public static final int qcsTextClickColor = R.attr.qcs_text_click_color;

        @AttrRes
        public static final int qcsTextDisableColor = R.attr.qcs_text_disable_color;

        @AttrRes
        public static final int queryBackground = R.attr.queryBackground;

        /**
         * This alias lowers the capital first letter of WebViewProgressColor, matching
         * webViewProgress above.
         */
        @AttrRes
        public static final int webViewProgressColor = R.attr.WebViewProgressColor;

        /**
         * The retail_ attributes mix snake_case and camelCase, for example retail_checked_color
         * and retail_clipHandlerLength. Every alias follows the same rule: drop the underscores
         * and capitalise each following segment.
         */
        @AttrRes
        public static final int retailBackground = R.attr.retail_background;

        @AttrRes
        public static final int retailBorderWidth = R.attr.retail_border_width;

        @AttrRes
        public static final int retailButtonColor = R.attr.retail_button_color;

        @AttrRes
        public static final int retailChecked = R.attr.retail_checked;

        @AttrRes
        public static final int retailCheckedColor = R.attr.retail_checked_color;

        @AttrRes
        public static final int retailCheckedEndGradientColor = R.attr.retail_checked_end_gradient_color;

        @AttrRes
        public static final int retailCheckedGradientDegree = R.attr.retail_checked_gradient_degree;

        @AttrRes
        public static final int retailCheckedStartGradientColor = R.attr.retail_checked_start_gradient_color;

        @AttrRes
        public static final int retailChecklineColor = R.attr.retail_checkline_color;

        @AttrRes
        public static final int retailChecklineWidth = R.attr.retail_checkline_width;

        @AttrRes
        public static final int retailClipHandlerLength = R.attr.retail_clipHandlerLength;

        @AttrRes
        public static final int retailClipHandlerStrokeWidth = R.attr.retail_clipHandlerStrokeWidth;

        @AttrRes
        public static final int retailClipHeightRatio = R.attr.retail_clipHeightRatio;

        @AttrRes
        public static final int retailClipInnerStrokeWidth = R.attr.retail_clipInnerStrokeWidth;

        @AttrRes
        public static final int retailClipOuterStrokeWidth = R.attr.retail_clipOuterStrokeWidth;

        @AttrRes
        public static final int retailClipOverlayColor = R.attr.retail_clipOverlayColor;

        @AttrRes
        public static final int retailClipStrokeColor = R.attr.retail_clipStrokeColor;

        @AttrRes
        public static final int retailClipWidthRatio = R.attr.retail_clipWidthRatio;

        @AttrRes
        public static final int retailCommonBgColor = R.attr.retail_common_bg_color;

        @AttrRes
        public static final int retailCommonBottomText = R.attr.retail_common_bottom_text;

        @AttrRes
        public static final int retailCommonCornerRadius = R.attr.retail_common_corner_radius;

        @AttrRes
        public static final int retailCommonFirstText = R.attr.retail_common_first_text;

        @AttrRes
        public static final int retailCommonHalfBaseOfLeg = R.attr.retail_common_half_base_of_leg;
    }
}
