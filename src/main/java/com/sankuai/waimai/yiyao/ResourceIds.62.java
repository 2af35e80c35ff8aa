package com.sankuai.waimai.yiyao;

import android.support.annotation.AttrRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

// Resource identifier constants.
public final class ResourceIds {

    // Attribute resource identifiers.
    public static final class AttrIds {
        @AttrRes
        public static final int addressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;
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
         * The resource is named WebViewProgress with a leading capital. Only the field name is
         * lower camel case, and the R reference keeps the original spelling.
         */
        @AttrRes
        public static final int webViewProgress = R.attr.WebViewProgress;
        @AttrRes
        public static final int queryHint = R.attr.queryHint;
        @AttrRes
        public static final int quickScaleEnabled = R.attr.quickScaleEnabled;
        /**
         * Attributes with the r_ prefix become fields with the underscore dropped. Search for the
         * snake case name when tracing XML usage back to this constant.
         */
        @AttrRes
        public static final int rCollapsible = R.attr.r_collapsible;
        /**
         * The default, max, min and step ids are independent constants. Any relation between their
         * values, such as min not exceeding max, is left to the view that reads them.
         */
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
         * Snake case resource names are mapped to camel case fields. The R side always keeps the
         * underscores, so a search by field name alone will not find the XML declaration.
         */
        @AttrRes
        public static final int removeAnimationDuration = R.attr.remove_animation_duration;
        @AttrRes
        public static final int removeEnabled = R.attr.remove_enabled;
        @AttrRes
        public static final int removeMode = R.attr.remove_mode;
        /**
         * This id and requireWithContextLifecycle are only identifiers. Whatever lifecycle
         * behaviour they select is decided by the code that reads them.
         */
        @AttrRes
        public static final int requireBeforeAttach = R.attr.requireBeforeAttach;
        /**
         * The pxe-prefixed names are already camel case in the resources, so field and resource
         * spellings match apart from nothing.
         */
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
         * The qcs group keeps the resource prefix in the field name, which keeps it apart from the
         * unprefixed bgDrawable-style attributes elsewhere.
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
        @AttrRes
        public static final int webViewProgressColor = R.attr.WebViewProgressColor;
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
        /**
         * The start and end gradient colours and the gradient degree are separate ids. Reading one
         * does not imply the others are set.
         */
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
        @AttrRes
        public static final int retailCommonPadding = R.attr.retail_common_padding;
        @AttrRes
        public static final int retailCommonSecondText = R.attr.retail_common_second_text;
        @AttrRes
        public static final int retailCommonStrokeWidth = R.attr.retail_common_stroke_width;
        @AttrRes
        public static final int requireWithContextLifecycle = R.attr.requireWithContextLifecycle;
        @AttrRes
        public static final int resizeType = R.attr.resizeType;
        /**
         * These attributes are declared in camel case without the retail_ underscore. They are
         * distinct from the retail_-prefixed ids even where the names look alike, for example
         * retailFrameResizeType versus resizeType.
         */
        @AttrRes
        public static final int retailFrameHeightScale = R.attr.retailFrameHeightScale;
        @AttrRes
        public static final int retailFrameResizeType = R.attr.retailFrameResizeType;
        @AttrRes
        public static final int retailFrameWidthScale = R.attr.retailFrameWidthScale;
        @AttrRes
        public static final int retailNormalColor = R.attr.retailNormalColor;
        @AttrRes
        public static final int retailRingWidth = R.attr.retailRingWidth;
        @AttrRes
        public static final int retailTimeoutColor = R.attr.retailTimeoutColor;
        @AttrRes
        public static final int retailAllowBlank = R.attr.retail_allow_blank;
        @AttrRes
        public static final int retailAllowChinese = R.attr.retail_allow_chinese;
        @AttrRes
        public static final int retailAllowEnglish = R.attr.retail_allow_english;
        @AttrRes
        public static final int retailAllowNumber = R.attr.retail_allow_number;
        @AttrRes
        public static final int retailAllowSpecial = R.attr.retail_allow_special;
        /**
         * All retail_arc_progress ids below belong to one attribute group. The current and max
         * value ids say nothing about the range of the stored numbers.
         */
        @AttrRes
        public static final int retailArcProgressAngleSize = R.attr.retail_arc_progress_angle_size;
        @AttrRes
        public static final int retailArcProgressBgColor = R.attr.retail_arc_progress_bg_color;
        @AttrRes
        public static final int retailArcProgressCompleteTextColor = R.attr.retail_arc_progress_complete_text_color;
        @AttrRes
        public static final int retailArcProgressCompleteTextSize = R.attr.retail_arc_progress_complete_text_size;
        @AttrRes
        public static final int retailArcProgressCurrentValue = R.attr.retail_arc_progress_current_value;
        @AttrRes
        public static final int retailArcProgressDefaultTextColor = R.attr.retail_arc_progress_default_text_color;
        @AttrRes
        public static final int retailArcProgressDefaultTextSize = R.attr.retail_arc_progress_default_text_size;
        @AttrRes
        public static final int retailArcProgressEndColor = R.attr.retail_arc_progress_end_color;
        @AttrRes
        public static final int retailArcProgressMaxValue = R.attr.retail_arc_progress_max_value;
        @AttrRes
        public static final int retailArcProgressStartAngle = R.attr.retail_arc_progress_start_angle;
        @AttrRes
        public static final int retailArcProgressStartColor = R.attr.retail_arc_progress_start_color;
        @AttrRes
        public static final int retailArcProgressStrokeWidth = R.attr.retail_arc_progress_stroke_width;
        @AttrRes
        public static final int retailArcProgressTextMarginBottom = R.attr.retail_arc_progress_text_margin_bottom;
        @AttrRes
        public static final int webViewProgressHeight = R.attr.WebViewProgressHeight;
        @AttrRes
        public static final int retailLabelImgRight = R.attr.retail_label_img_right;
        @AttrRes
        public static final int retailLabelImgStar = R.attr.retail_label_img_star;
        @AttrRes
        public static final int retailLabelImgStarLight = R.attr.retail_label_img_star_light;
        @AttrRes
        public static final int retailLabelLeftTitle = R.attr.retail_label_left_title;
        @AttrRes
        public static final int retailLabelLine = R.attr.retail_label_line;
        @AttrRes
        public static final int retailLabelRight = R.attr.retail_label_right;
        @AttrRes
        public static final int retailLabelText = R.attr.retail_label_text;
        /**
         * The field keeps the resource's own spelling, Lable, so that it lines up with the XML
         * attribute. Changing only the field name would leave it out of step with that spelling.
         */
        @AttrRes
        public static final int retailLableTextBgColor = R.attr.retail_lable_text_bg_color;
        @AttrRes
        public static final int retailLableViewHeight = R.attr.retail_lable_view_height;
        @AttrRes
        public static final int retailLableViewWidth = R.attr.retail_lable_view_width;
        /**
         * retailLayoutRatio and the plain ratio attribute are separate ids. Code reading one will
         * not see a value set through the other.
         */
        @AttrRes
        public static final int retailLayoutRatio = R.attr.retail_layoutRatio;
        @AttrRes
        public static final int retailLayoutRes = R.attr.retail_layout_res;
        @AttrRes
        public static final int retailLineColor = R.attr.retail_lineColor;
        @AttrRes
        public static final int retailLineDeltaLeft = R.attr.retail_lineDeltaLeft;
        @AttrRes
        public static final int retailLineDeltaTop = R.attr.retail_lineDeltaTop;
        @AttrRes
        public static final int retailLineSize = R.attr.retail_lineSize;
        @AttrRes
        public static final int retailMarkerType = R.attr.retail_markerType;
        @AttrRes
        public static final int retailMaxHeight = R.attr.retail_maxHeight;
        @AttrRes
        public static final int retailMaxLength = R.attr.retail_max_length;
        @AttrRes
        public static final int retailMultiBorderSpan = R.attr.retail_multi_border_span;
        @AttrRes
        public static final int retailMultiStateString = R.attr.retail_multi_state_string;
        @AttrRes
        public static final int retailName = R.attr.retail_name;
        @AttrRes
        public static final int retailNetworkTopImage = R.attr.retail_network_top_image;
        @AttrRes
        public static final int retailOrderDivider = R.attr.retail_order_divider;
        @AttrRes
        public static final int retailOrderMaxHeight = R.attr.retail_order_max_height;
        @AttrRes
        public static final int retailOrderMinHeight = R.attr.retail_order_min_height;
        @AttrRes
        public static final int retailCommonTopText = R.attr.retail_common_top_text;
        @AttrRes
        public static final int retailDashColor = R.attr.retail_dash_color;
        @AttrRes
        public static final int retailDetailText = R.attr.retail_detail_text;
        @AttrRes
        public static final int retailEditBackground = R.attr.retail_edit_background;
        @AttrRes
        public static final int retailEditHint = R.attr.retail_edit_hint;
        @AttrRes
        public static final int retailEditMaxEms = R.attr.retail_edit_maxEms;
        @AttrRes
        public static final int retailEditTextColor = R.attr.retail_edit_text_color;
        @AttrRes
        public static final int retailEditTextSize = R.attr.retail_edit_text_size;
        @AttrRes
        public static final int retailEffectDuration = R.attr.retail_effect_duration;
        @AttrRes
        public static final int retailEnableEffect = R.attr.retail_enable_effect;
        @AttrRes
        public static final int retailIdentify = R.attr.retail_identify;
        @AttrRes
        public static final int retailImageBackground = R.attr.retail_image_background;
        @AttrRes
        public static final int retailImageCover = R.attr.retail_image_cover;
        @AttrRes
        public static final int retailInputImgRight = R.attr.retail_input_img_right;
        @AttrRes
        public static final int retailInputImgStar = R.attr.retail_input_img_star;
        @AttrRes
        public static final int retailInputImgStarLight = R.attr.retail_input_img_star_light;
        @AttrRes
        public static final int retailInputLeftTitle = R.attr.retail_input_left_title;
        @AttrRes
        public static final int retailInputLine = R.attr.retail_input_line;
        @AttrRes
        public static final int retailInputRight = R.attr.retail_input_right;
        @AttrRes
        public static final int retailItemBottomLine = R.attr.retail_item_bottom_line;
        @AttrRes
        public static final int retailItemImgCheckBox = R.attr.retail_item_img_check_box;
        @AttrRes
        public static final int retailItemImgCheckBoxSelected = R.attr.retail_item_img_check_box_selected;
        @AttrRes
        public static final int retailItemImgTitle = R.attr.retail_item_img_title;
        /**
         * The trailing digits come from the resource names label0 and label1. They are separate
         * attributes, not indexes into an array.
         */
        @AttrRes
        public static final int retailItemLabel0 = R.attr.retail_item_label0;
        @AttrRes
        public static final int retailItemLabel1 = R.attr.retail_item_label1;
        @AttrRes
        public static final int retailItemTitle = R.attr.retail_item_title;
    }

}
