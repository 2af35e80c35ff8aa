package com.sankuai.wme.decoration;
import android.support.annotation.AttrRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holder of theme attribute ids taken from the app's R class, so code in this package can name
 * them without importing R directly. It declares no state or behaviour of its own; every value
 * comes from R.attr.
 */
public final class DecorationResources {

    /**
     * Each field copies the matching R.attr entry under the same name, including the leading
     * capitals and underscores some names carry. Renaming or removing an attribute in the resource
     * XML breaks compilation here rather than at runtime. Renaming only a field here leaves the
     * attribute unchanged. The fields are not in alphabetical order, and nothing in this class
     * depends on their order.
     */
    public static final class AttrIds {
        @AttrRes
        public static final int AddressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;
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
        @AttrRes
        public static final int SlideUpListMaxTopMargin = R.attr.SlideUpListMaxTopMargin;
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
        @AttrRes
        public static final int plugin_use_keyboard_height = R.attr.plugin_use_keyboard_height;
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
        /**
         * This id belongs to the attribute named position in the app's R class, not to any
         * android.R.attr entry of a similar name. Code resolving it must use this constant, not
         * the platform one.
         */
        @AttrRes
        public static final int position = R.attr.position;
        @AttrRes
        public static final int preload = R.attr.preload;
        @AttrRes
        public static final int preserveIconSpacing = R.attr.preserveIconSpacing;
        @AttrRes
        public static final int pressedTranslationZ = R.attr.pressedTranslationZ;
        @AttrRes
        public static final int passport_edit_text_tag_accessibility = R.attr.passport_edit_text_tag_accessibility;
        @AttrRes
        public static final int passport_riv_border = R.attr.passport_riv_border;
        @AttrRes
        public static final int passport_riv_borderColor = R.attr.passport_riv_borderColor;
        @AttrRes
        public static final int passport_riv_borderWidth = R.attr.passport_riv_borderWidth;
        @AttrRes
        public static final int passport_riv_radius = R.attr.passport_riv_radius;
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
        @AttrRes
        public static final int prh_layout_scrollFlags = R.attr.prh_layout_scrollFlags;
        @AttrRes
        public static final int pricePadding = R.attr.pricePadding;
        @AttrRes
        public static final int pricePaddingTop = R.attr.pricePaddingTop;
        @AttrRes
        public static final int priceText = R.attr.priceText;
        /**
         * Like position, this generic name refers to the app's own attribute. The id only has
         * meaning against the same build's resource table.
         */
        @AttrRes
        public static final int primary = R.attr.primary;
        @AttrRes
        public static final int primaryFillRest = R.attr.primaryFillRest;
        @AttrRes
        public static final int primaryGravity = R.attr.primaryGravity;
        @AttrRes
        public static final int priority = R.attr.priority;
        @AttrRes
        public static final int priority_layout_gravity = R.attr.priority_layout_gravity;
        @AttrRes
        public static final int productTitleText = R.attr.productTitleText;
        /**
         * This is the id of the progress attribute, not a progress amount. A theme lookup returns
         * the value a layout or style set for it, or nothing if none was set.
         */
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
        @AttrRes
        public static final int WebViewProgress = R.attr.WebViewProgress;
        @AttrRes
        public static final int queryHint = R.attr.queryHint;
        @AttrRes
        public static final int quickScaleEnabled = R.attr.quickScaleEnabled;
        @AttrRes
        public static final int r_collapsible = R.attr.r_collapsible;
        /**
         * The r_defaultValue, r_maxValue, r_minValue and r_stepNumber fields are ids too. The
         * numbers they stand for have to be read from the styled attributes, and no range check
         * between min and max happens here.
         */
        @AttrRes
        public static final int r_defaultValue = R.attr.r_defaultValue;
        @AttrRes
        public static final int r_maxValue = R.attr.r_maxValue;
        @AttrRes
        public static final int r_minValue = R.attr.r_minValue;
        @AttrRes
        public static final int r_stepNumber = R.attr.r_stepNumber;
        @AttrRes
        public static final int radioButtonStyle = R.attr.radioButtonStyle;
        /**
         * This refers to the app's attribute called radius. It carries no dimension until resolved
         * against a theme or a set of styled attributes.
         */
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
        @AttrRes
        public static final int remove_animation_duration = R.attr.remove_animation_duration;
        @AttrRes
        public static final int remove_enabled = R.attr.remove_enabled;
        @AttrRes
        public static final int remove_mode = R.attr.remove_mode;
        /**
         * Resource ids are assigned by the resource build and can change between builds. Values of
         * these fields should not be persisted or compared across app versions.
         */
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
         * The qcs_ fields are declared one per attribute in the same pattern as the rest. Adding a
         * new attribute means adding its R.attr entry in XML first, or this file will not compile.
         */
        @AttrRes
        public static final int qcs_bg_drawable_disabled = R.attr.qcs_bg_drawable_disabled;
        @AttrRes
        public static final int qcs_bg_drawable_pressed = R.attr.qcs_bg_drawable_pressed;
        @AttrRes
        public static final int qcs_bg_shape = R.attr.qcs_bg_shape;
        @AttrRes
        public static final int qcs_bg_shape_border_click_color = R.attr.qcs_bg_shape_border_click_color;
        @AttrRes
        public static final int qcs_bg_shape_border_color = R.attr.qcs_bg_shape_border_color;
        @AttrRes
        public static final int qcs_bg_shape_border_disable_color = R.attr.qcs_bg_shape_border_disable_color;
        @AttrRes
        public static final int qcs_bg_shape_border_size = R.attr.qcs_bg_shape_border_size;
        @AttrRes
        public static final int qcs_bg_shape_click_color = R.attr.qcs_bg_shape_click_color;
        @AttrRes
        public static final int qcs_bg_shape_color = R.attr.qcs_bg_shape_color;
        @AttrRes
        public static final int qcs_bg_shape_corner = R.attr.qcs_bg_shape_corner;
        @AttrRes
        public static final int qcs_bg_shape_disable_color = R.attr.qcs_bg_shape_disable_color;
        @AttrRes
        public static final int qcs_button_bg_shape = R.attr.qcs_button_bg_shape;
        @AttrRes
        public static final int qcs_button_color_theme = R.attr.qcs_button_color_theme;
        @AttrRes
        public static final int qcs_button_size_type = R.attr.qcs_button_size_type;
        @AttrRes
        public static final int qcs_enableShadow = R.attr.qcs_enableShadow;
        /**
         * This is the last attribute exposed here. Attributes present in R.attr but not listed in
         * this class have to be referenced through R directly.
         */
        @AttrRes
        public static final int qcs_excludeDefaultSpace = R.attr.qcs_excludeDefaultSpace;
    }
}
