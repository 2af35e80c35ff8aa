package com.sankuai.wme.common;
import android.support.annotation.AttrRes;

/**
 * Every constant here is a plain alias of an entry in the app's R class and adds no value of its
 * own. If an R field is a compile-time constant, javac inlines it both here and into any class
 * that reads these fields. A changed resource id then reaches those callers only after they are
 * recompiled as well.
 */
public final class ResourceIds {
  /** Attribute resource ids taken from the app's {@code R.attr}. */
  public static final class AttrIds {
    @AttrRes
    public static final int addressSearchEditTextCursorDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressSearchEditTextCursorDrawable;

    /**
     * The Java name starts lower-case while the resource name starts upper-case. Only the
     * right-hand side has to match the R field exactly. If it does not, the build fails here
     * rather than at runtime.
     */
    @AttrRes
    public static final int editAddressGenderSelectedStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.EditAddressGenderSelectedStyle;

    /**
     * These are attribute ids, not attribute values. Reading the value needs a theme or
     * styled-attribute lookup such as Theme.resolveAttribute or Context.obtainStyledAttributes.
     * These ids are also not indices into the TypedArray those lookups return; the styleable index
     * constants fill that role.
     */
    @AttrRes
    public static final int pxeLabelTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.pxeLabelTextColor;

    @AttrRes
    public static final int pxeLabelTextLocation = com.sankuai.meituan.meituanwaimaibusiness.R.attr.pxeLabelTextLocation;

    @AttrRes
    public static final int pxeLabelTextPadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.pxeLabelTextPadding;

    @AttrRes
    public static final int pxeLabelTextSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.pxeLabelTextSize;

    @AttrRes
    public static final int pxeLaserColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.pxeLaserColor;

    @AttrRes
    public static final int pxeLaserStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.pxeLaserStyle;

    @AttrRes
    public static final int pxeMaskColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.pxeMaskColor;

    /**
     * The resource name is snake_case and the Java name is camelCase. Renaming the attribute in
     * XML changes the R field name, and this reference must then be edited by hand.
     */
    @AttrRes
    public static final int prhLayoutScrollFlags = com.sankuai.meituan.meituanwaimaibusiness.R.attr.prh_layout_scrollFlags;

    @AttrRes
    public static final int pricePadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.pricePadding;

    @AttrRes
    public static final int pricePaddingTop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.pricePaddingTop;

    @AttrRes
    public static final int priceText = com.sankuai.meituan.meituanwaimaibusiness.R.attr.priceText;

    /**
     * These come from the app's R.attr, so XML sets them through the app namespace, not android:.
     * An id here is a different number from an android.R.attr field of the same name. The two are
     * not interchangeable in lookups.
     */
    @AttrRes
    public static final int primary = com.sankuai.meituan.meituanwaimaibusiness.R.attr.primary;

    @AttrRes
    public static final int primaryFillRest = com.sankuai.meituan.meituanwaimaibusiness.R.attr.primaryFillRest;

    @AttrRes
    public static final int primaryGravity = com.sankuai.meituan.meituanwaimaibusiness.R.attr.primaryGravity;

    @AttrRes
    public static final int priority = com.sankuai.meituan.meituanwaimaibusiness.R.attr.priority;

    @AttrRes
    public static final int priorityLayoutGravity = com.sankuai.meituan.meituanwaimaibusiness.R.attr.priority_layout_gravity;

    @AttrRes
    public static final int productTitleText = com.sankuai.meituan.meituanwaimaibusiness.R.attr.productTitleText;

    @AttrRes
    public static final int progress = com.sankuai.meituan.meituanwaimaibusiness.R.attr.progress;

    @AttrRes
    public static final int progressBarPadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.progressBarPadding;

    /**
     * This is the app-namespace progressBarStyle, distinct from android.R.attr.progressBarStyle. A
     * theme lookup with the wrong one of the two finds a different entry or none.
     */
    @AttrRes
    public static final int progressBarStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.progressBarStyle;

    @AttrRes
    public static final int progressColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.progressColor;

    @AttrRes
    public static final int progressDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.progressDrawable;

    @AttrRes
    public static final int progressDrawablePadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.progressDrawablePadding;

    @AttrRes
    public static final int progressHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.progressHeight;

    @AttrRes
    public static final int progressRes = com.sankuai.meituan.meituanwaimaibusiness.R.attr.progressRes;

    @AttrRes
    public static final int progressStrokeColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.progressStrokeColor;

    @AttrRes
    public static final int progressStrokeWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.progressStrokeWidth;

    @AttrRes
    public static final int progressVisible = com.sankuai.meituan.meituanwaimaibusiness.R.attr.progressVisible;

    @AttrRes
    public static final int progressWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.progressWidth;

    @AttrRes
    public static final int project = com.sankuai.meituan.meituanwaimaibusiness.R.attr.project;

    /**
     * The ptr and refresh attributes further down have similar names but are separate entries with
     * separate ids. Resolving one never yields the value set for the other.
     */
    @AttrRes
    public static final int ptrAdapterViewBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.ptrAdapterViewBackground;

    @AttrRes
    public static final int ptrDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.ptrDrawable;

    @AttrRes
    public static final int ptrHeaderBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.ptrHeaderBackground;

    @AttrRes
    public static final int webViewProgress = com.sankuai.meituan.meituanwaimaibusiness.R.attr.WebViewProgress;

    @AttrRes
    public static final int queryHint = com.sankuai.meituan.meituanwaimaibusiness.R.attr.queryHint;

    @AttrRes
    public static final int quickScaleEnabled = com.sankuai.meituan.meituanwaimaibusiness.R.attr.quickScaleEnabled;

    /**
     * The resource name uses an r_ prefix, which becomes a lower-case r followed by a capital. The
     * same mapping applies to the other r_ attributes below.
     */
    @AttrRes
    public static final int rCollapsible = com.sankuai.meituan.meituanwaimaibusiness.R.attr.r_collapsible;

    @AttrRes
    public static final int rDefaultValue = com.sankuai.meituan.meituanwaimaibusiness.R.attr.r_defaultValue;

    @AttrRes
    public static final int rMaxValue = com.sankuai.meituan.meituanwaimaibusiness.R.attr.r_maxValue;

    /**
     * rMinValue, rMaxValue, rDefaultValue and rStepNumber are four independent ids. Nothing in
     * this class ties their resolved values together, so a range check such as min not above max
     * falls to whoever reads the values.
     */
    @AttrRes
    public static final int rMinValue = com.sankuai.meituan.meituanwaimaibusiness.R.attr.r_minValue;

    @AttrRes
    public static final int rStepNumber = com.sankuai.meituan.meituanwaimaibusiness.R.attr.r_stepNumber;

    /**
     * radioButtonStyle, ratingBarStyle and the two ratingBarStyle variants are app-namespace ids,
     * like progressBarStyle. Each differs from the platform attribute of the same name.
     */
    @AttrRes
    public static final int radioButtonStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.radioButtonStyle;

    @AttrRes
    public static final int radius = com.sankuai.meituan.meituanwaimaibusiness.R.attr.radius;

    @AttrRes
    public static final int ratingBarStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.ratingBarStyle;

    @AttrRes
    public static final int ratingBarStyleIndicator = com.sankuai.meituan.meituanwaimaibusiness.R.attr.ratingBarStyleIndicator;

    @AttrRes
    public static final int ratingBarStyleSmall = com.sankuai.meituan.meituanwaimaibusiness.R.attr.ratingBarStyleSmall;

    @AttrRes
    public static final int ratio = com.sankuai.meituan.meituanwaimaibusiness.R.attr.ratio;

    @AttrRes
    public static final int rbStrokeColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.rbStrokeColor;

    @AttrRes
    public static final int recommendGridLayout = com.sankuai.meituan.meituanwaimaibusiness.R.attr.recommendGridLayout;

    @AttrRes
    public static final int refreshAdapterViewBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.refreshAdapterViewBackground;

    @AttrRes
    public static final int refreshDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.refreshDrawable;

    @AttrRes
    public static final int refreshHeaderBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.refreshHeaderBackground;

    @AttrRes
    public static final int refreshHeaderSubTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.refreshHeaderSubTextColor;

    @AttrRes
    public static final int refreshHeaderTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.refreshHeaderTextColor;

    @AttrRes
    public static final int refreshMode = com.sankuai.meituan.meituanwaimaibusiness.R.attr.refreshMode;

    @AttrRes
    public static final int refreshShowIndicator = com.sankuai.meituan.meituanwaimaibusiness.R.attr.refreshShowIndicator;

    @AttrRes
    public static final int removeAnimationDuration = com.sankuai.meituan.meituanwaimaibusiness.R.attr.remove_animation_duration;

    @AttrRes
    public static final int removeEnabled = com.sankuai.meituan.meituanwaimaibusiness.R.attr.remove_enabled;

    @AttrRes
    public static final int removeMode = com.sankuai.meituan.meituanwaimaibusiness.R.attr.remove_mode;

    @AttrRes
    public static final int requireBeforeAttach = com.sankuai.meituan.meituanwaimaibusiness.R.attr.requireBeforeAttach;

    @AttrRes
    public static final int pxeResultPointColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.pxeResultPointColor;

    @AttrRes
    public static final int pxeScannerAnimationDelay = com.sankuai.meituan.meituanwaimaibusiness.R.attr.pxeScannerAnimationDelay;

    @AttrRes
    public static final int pxeScannerLineHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.pxeScannerLineHeight;

    @AttrRes
    public static final int pxeScannerLineMoveDistance = com.sankuai.meituan.meituanwaimaibusiness.R.attr.pxeScannerLineMoveDistance;

    @AttrRes
    public static final int pxeShowResultPoint = com.sankuai.meituan.meituanwaimaibusiness.R.attr.pxeShowResultPoint;

    /**
     * The qcs attributes keep their snake_case resource names only on the right-hand side. The
     * Java names are camelCase, so searching the XML needs the snake_case form.
     */
    @AttrRes
    public static final int qcsBgDrawableDisabled = com.sankuai.meituan.meituanwaimaibusiness.R.attr.qcs_bg_drawable_disabled;

    @AttrRes
    public static final int qcsBgDrawablePressed = com.sankuai.meituan.meituanwaimaibusiness.R.attr.qcs_bg_drawable_pressed;

    @AttrRes
    public static final int qcsBgShape = com.sankuai.meituan.meituanwaimaibusiness.R.attr.qcs_bg_shape;

    @AttrRes
    public static final int qcsBgShapeBorderClickColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.qcs_bg_shape_border_click_color;

    @AttrRes
    public static final int qcsBgShapeBorderColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.qcs_bg_shape_border_color;

    @AttrRes
    public static final int qcsBgShapeBorderDisableColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.qcs_bg_shape_border_disable_color;

    @AttrRes
    public static final int qcsBgShapeBorderSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.qcs_bg_shape_border_size;

    @AttrRes
    public static final int qcsBgShapeClickColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.qcs_bg_shape_click_color;

    @AttrRes
    public static final int qcsBgShapeColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.qcs_bg_shape_color;

    @AttrRes
    public static final int qcsBgShapeCorner = com.sankuai.meituan.meituanwaimaibusiness.R.attr.qcs_bg_shape_corner;

    @AttrRes
    public static final int qcsBgShapeDisableColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.qcs_bg_shape_disable_color;

    @AttrRes
    public static final int qcsButtonBgShape = com.sankuai.meituan.meituanwaimaibusiness.R.attr.qcs_button_bg_shape;

    @AttrRes
    public static final int qcsButtonColorTheme = com.sankuai.meituan.meituanwaimaibusiness.R.attr.qcs_button_color_theme;

    @AttrRes
    public static final int qcsButtonSizeType = com.sankuai.meituan.meituanwaimaibusiness.R.attr.qcs_button_size_type;

    @AttrRes
    public static final int qcsEnableShadow = com.sankuai.meituan.meituanwaimaibusiness.R.attr.qcs_enableShadow;

    @AttrRes
    public static final int qcsExcludeDefaultSpace = com.sankuai.meituan.meituanwaimaibusiness.R.attr.qcs_excludeDefaultSpace;

    @AttrRes
    public static final int qcsSrcDrawableDisabled = com.sankuai.meituan.meituanwaimaibusiness.R.attr.qcs_src_drawable_disabled;

    @AttrRes
    public static final int qcsSrcDrawablePressed = com.sankuai.meituan.meituanwaimaibusiness.R.attr.qcs_src_drawable_pressed;

    @AttrRes
    public static final int qcsTextClickColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.qcs_text_click_color;

    @AttrRes
    public static final int qcsTextDisableColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.qcs_text_disable_color;

    @AttrRes
    public static final int queryBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.queryBackground;

    /**
     * Fields are not grouped by prefix: the three WebViewProgress ones sit at separate places.
     * Order carries no meaning, because each field is initialised on its own from R.
     */
    @AttrRes
    public static final int webViewProgressColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.WebViewProgressColor;

    @AttrRes
    public static final int retailBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_background;

    @AttrRes
    public static final int retailBorderWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_border_width;

    @AttrRes
    public static final int retailButtonColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_button_color;

    @AttrRes
    public static final int retailChecked = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_checked;

    @AttrRes
    public static final int retailCheckedColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_checked_color;

    @AttrRes
    public static final int retailCheckedEndGradientColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_checked_end_gradient_color;

    @AttrRes
    public static final int retailCheckedGradientDegree = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_checked_gradient_degree;

    @AttrRes
    public static final int retailCheckedStartGradientColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_checked_start_gradient_color;

    @AttrRes
    public static final int retailCheckLineColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_checkline_color;

    @AttrRes
    public static final int retailCheckLineWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_checkline_width;

    @AttrRes
    public static final int retailClipHandlerLength = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_clipHandlerLength;

    @AttrRes
    public static final int retailClipHandlerStrokeWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_clipHandlerStrokeWidth;

    /**
     * Only the attribute id lives here. Whatever number or fraction a layout assigns to this
     * ratio, or to retailClipWidthRatio, has to be read and range-checked by the consumer.
     */
    @AttrRes
    public static final int retailClipHeightRatio = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_clipHeightRatio;

    @AttrRes
    public static final int retailClipInnerStrokeWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_clipInnerStrokeWidth;

    @AttrRes
    public static final int retailClipOuterStrokeWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_clipOuterStrokeWidth;

    @AttrRes
    public static final int retailClipOverlayColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_clipOverlayColor;

    @AttrRes
    public static final int retailClipStrokeColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_clipStrokeColor;

    @AttrRes
    public static final int retailClipWidthRatio = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_clipWidthRatio;

    @AttrRes
    public static final int retailCommonBgColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_common_bg_color;

    @AttrRes
    public static final int retailCommonBottomText = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_common_bottom_text;

    @AttrRes
    public static final int retailCommonCornerRadius = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_common_corner_radius;

    @AttrRes
    public static final int retailCommonFirstText = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_common_first_text;

    @AttrRes
    public static final int retailCommonHalfBaseOfLeg = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_common_half_base_of_leg;

    @AttrRes
    public static final int retailCommonPadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_common_padding;

    @AttrRes
    public static final int retailCommonSecondText = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_common_second_text;

    @AttrRes
    public static final int retailCommonStrokeWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_common_stroke_width;

    @AttrRes
    public static final int requireWithContextLifecycle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.requireWithContextLifecycle;

    @AttrRes
    public static final int resizeType = com.sankuai.meituan.meituanwaimaibusiness.R.attr.resizeType;

    /**
     * These resource names are already camelCase, unlike most retail entries. Here the Java name
     * and the R field name differ only where shown, so both spellings are in use across this
     * class.
     */
    @AttrRes
    public static final int retailFrameHeightScale = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retailFrameHeightScale;

    @AttrRes
    public static final int retailFrameResizeType = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retailFrameResizeType;

    @AttrRes
    public static final int retailFrameWidthScale = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retailFrameWidthScale;

    @AttrRes
    public static final int retailNormalColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retailNormalColor;

    @AttrRes
    public static final int retailRingWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retailRingWidth;

    @AttrRes
    public static final int retailTimeoutColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retailTimeoutColor;

    @AttrRes
    public static final int retailAllowBlank = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_allow_blank;

    @AttrRes
    public static final int retailAllowChinese = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_allow_chinese;

    @AttrRes
    public static final int retailAllowEnglish = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_allow_english;

    @AttrRes
    public static final int retailAllowNumber = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_allow_number;

    @AttrRes
    public static final int retailAllowSpecial = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_allow_special;

    /**
     * The retail_arc_progress attributes are independent ids. Resolved values such as a current
     * value above the max value, or any start angle, pass through this class unchecked.
     */
    @AttrRes
    public static final int retailArcProgressAngleSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_arc_progress_angle_size;

    @AttrRes
    public static final int retailArcProgressBgColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_arc_progress_bg_color;

    @AttrRes
    public static final int retailArcProgressCompleteTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_arc_progress_complete_text_color;

    @AttrRes
    public static final int retailArcProgressCompleteTextSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_arc_progress_complete_text_size;

    @AttrRes
    public static final int retailArcProgressCurrentValue = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_arc_progress_current_value;

    @AttrRes
    public static final int retailArcProgressDefaultTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_arc_progress_default_text_color;

    @AttrRes
    public static final int retailArcProgressDefaultTextSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_arc_progress_default_text_size;

    @AttrRes
    public static final int retailArcProgressEndColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_arc_progress_end_color;

    @AttrRes
    public static final int retailArcProgressMaxValue = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_arc_progress_max_value;

    @AttrRes
    public static final int retailArcProgressStartAngle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_arc_progress_start_angle;

    @AttrRes
    public static final int retailArcProgressStartColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_arc_progress_start_color;

    @AttrRes
    public static final int retailArcProgressStrokeWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_arc_progress_stroke_width;

    @AttrRes
    public static final int retailArcProgressTextMarginBottom = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_arc_progress_text_margin_bottom;

    @AttrRes
    public static final int webViewProgressHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.WebViewProgressHeight;

    @AttrRes
    public static final int retailLabelImgRight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_label_img_right;

    @AttrRes
    public static final int retailLabelImgStar = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_label_img_star;

    @AttrRes
    public static final int retailLabelImgStarLight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_label_img_star_light;

    @AttrRes
    public static final int retailLabelLeftTitle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_label_left_title;

    @AttrRes
    public static final int retailLabelLine = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_label_line;

    @AttrRes
    public static final int retailLabelRight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_label_right;

    @AttrRes
    public static final int retailLabelText = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_label_text;

    /**
     * The right-hand side spells "lable" exactly as the resource does. The Java name may change
     * freely, but renaming the resource also means editing this reference and the two lable fields
     * after it.
     */
    @AttrRes
    public static final int retailLableTextBgColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_lable_text_bg_color;

    @AttrRes
    public static final int retailLableViewHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_lable_view_height;

    @AttrRes
    public static final int retailLableViewWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_lable_view_width;

    @AttrRes
    public static final int retailLayoutRatio = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_layoutRatio;

    @AttrRes
    public static final int retailLayoutRes = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_layout_res;

    @AttrRes
    public static final int retailLineColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_lineColor;

    @AttrRes
    public static final int retailLineDeltaLeft = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_lineDeltaLeft;

    @AttrRes
    public static final int retailLineDeltaTop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_lineDeltaTop;

    @AttrRes
    public static final int retailLineSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_lineSize;

    @AttrRes
    public static final int retailMarkerType = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_markerType;

    @AttrRes
    public static final int retailMaxHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_maxHeight;

    @AttrRes
    public static final int retailMaxLength = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_max_length;

    @AttrRes
    public static final int retailMultiBorderSpan = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_multi_border_span;

    @AttrRes
    public static final int retailMultiStateString = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_multi_state_string;

    @AttrRes
    public static final int retailName = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_name;

    @AttrRes
    public static final int retailNetworkTopImage = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_network_top_image;

    @AttrRes
    public static final int retailOrderDivider = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_order_divider;

    @AttrRes
    public static final int retailOrderMaxHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_order_max_height;

    @AttrRes
    public static final int retailOrderMinHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_order_min_height;

    @AttrRes
    public static final int retailCommonTopText = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_common_top_text;

    /**
     * Attribute ids are unique within the package, so no two fields here hold the same value
     * unless they name the same R entry. Adding a second alias for an existing attribute would
     * make both fields equal.
     */
    @AttrRes
    public static final int retailDashColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.retail_dash_color;
  }
}
