package com.sankuai.meituan.retail.common;
import android.support.annotation.AttrRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds only static int constants and no state. Each value is read from the app's R class, so
 * every attribute named here must exist there or this file fails to compile.
 */
public final class ResourceIds {

    public static final class Attr {

        @AttrRes
        public final static int retailItemImgCheckBox = R.attr.retail_item_img_check_box;

        @AttrRes
        public final static int retailItemImgCheckBoxSelected = R.attr.retail_item_img_check_box_selected;

        @AttrRes
        public final static int retailItemImgTitle = R.attr.retail_item_img_title;

        @AttrRes
        public final static int retailItemTitle = R.attr.retail_item_title;

        @AttrRes
        public final static int retailInputLine = R.attr.retail_input_line;

        @AttrRes
        public final static int retailInputLeftTitle = R.attr.retail_input_left_title;

        @AttrRes
        public final static int retailInputImgStar = R.attr.retail_input_img_star;

        @AttrRes
        public final static int retailInputImgStarLight = R.attr.retail_input_img_star_light;

        @AttrRes
        public final static int retailInputImgRight = R.attr.retail_input_img_right;

        @AttrRes
        public final static int retailInputRight = R.attr.retail_input_right;

        @AttrRes
        public final static int retailLabelLeftTitle = R.attr.retail_label_left_title;

        @AttrRes
        public final static int retailLabelLine = R.attr.retail_label_line;

        @AttrRes
        public final static int retailLabelImgStar = R.attr.retail_label_img_star;

        @AttrRes
        public final static int retailLabelImgStarLight = R.attr.retail_label_img_star_light;

        @AttrRes
        public final static int retailLabelImgRight = R.attr.retail_label_img_right;

        @AttrRes
        public final static int retailLabelRight = R.attr.retail_label_right;

        /**
         * The "Lable" spelling in these three fields follows the attribute names exactly. Renaming
         * the attributes means renaming the R.attr references here too. Fixing the field names
         * alone changes every caller but not the attributes.
         */
        @AttrRes
        public final static int retailLableTextBgColor = R.attr.retail_lable_text_bg_color;

        @AttrRes
        public final static int retailLableViewHeight = R.attr.retail_lable_view_height;

        @AttrRes
        public final static int retailLableViewWidth = R.attr.retail_lable_view_width;

        /**
         * This one is spelled "Label", unlike the three above, so the spelling does not tell
         * whether a field belongs to that group.
         */
        @AttrRes
        public final static int retailLabelText = R.attr.retail_label_text;

        @AttrRes
        public final static int retailIdentify = R.attr.retail_identify;

        @AttrRes
        public final static int retailItemLabel0 = R.attr.retail_item_label0;

        @AttrRes
        public final static int retailItemLabel1 = R.attr.retail_item_label1;

        @AttrRes
        public final static int retailItemBottomLine = R.attr.retail_item_bottom_line;

        /**
         * This field's name does not follow its attribute's name. It points at
         * abnormalClickItemBg, so renaming or removing that attribute changes or breaks this field
         * even though nothing here says "abnormal". A search for retail_item_bg will not find the
         * attribute.
         */
        @AttrRes
        public final static int retailItemBgColor = R.attr.abnormalClickItemBg;


        @AttrRes
        public final static int retailNetworkTopImage = R.attr.retail_network_top_image;

        @AttrRes
        public final static int retailImageBackground = R.attr.retail_image_background;

        @AttrRes
        public final static int retailImageCover = R.attr.retail_image_cover;

        @AttrRes
        public final static int retailOrderDivider = R.attr.retail_order_divider;

        @AttrRes
        public final static int retailOrderMaxHeight = R.attr.retail_order_max_height;

        @AttrRes
        public final static int retailOrderMinHeight = R.attr.retail_order_min_height;

        @AttrRes
        public final static int retailBorderWidth = R.attr.retail_border_width;

        @AttrRes
        public final static int retailBackground = R.attr.retail_background;

        @AttrRes
        public final static int retailChecklineColor = R.attr.retail_checkline_color;

        @AttrRes
        public final static int retailChecklineWidth = R.attr.retail_checkline_width;

        @AttrRes
        public final static int retailCheckedColor = R.attr.retail_checked_color;

        @AttrRes
        public final static int retailChecked = R.attr.retail_checked;

        @AttrRes
        public final static int retailButtonColor = R.attr.retail_button_color;

        @AttrRes
        public final static int retailUncheckColor = R.attr.retail_uncheck_color;

        @AttrRes
        public final static int retailCheckedStartGradientColor = R.attr.retail_checked_start_gradient_color;

        @AttrRes
        public final static int retailCheckedEndGradientColor = R.attr.retail_checked_end_gradient_color;

        @AttrRes
        public final static int retailCheckedGradientDegree = R.attr.retail_checked_gradient_degree;

        /**
         * From here on some attribute names carry no retail_ prefix. The prefix is no guide to
         * which module declares the attribute. Two declarations of the same name cannot both be
         * kept in one R class, so adding a same-named attribute elsewhere can clash with these.
         */
        @AttrRes
        public final static int requireWithContextLifecycle = R.attr.requireWithContextLifecycle;

        @AttrRes
        public final static int requireBeforeAttach = R.attr.requireBeforeAttach;

        @AttrRes
        public final static int resizeType = R.attr.resizeType;

        /**
         * These three use camelCase attribute names, while the neighbouring retail attributes use
         * snake_case. The R.attr reference must match the declared name as written.
         */
        @AttrRes
        public final static int retailFrameHeightScale = R.attr.retailFrameHeightScale;

        @AttrRes
        public final static int retailFrameResizeType = R.attr.retailFrameResizeType;

        @AttrRes
        public final static int retailFrameWidthScale = R.attr.retailFrameWidthScale;

        @AttrRes
        public final static int retailEffectDuration = R.attr.retail_effect_duration;

        @AttrRes
        public final static int retailDashColor = R.attr.retail_dash_color;

        @AttrRes
        public final static int retailEnableEffect = R.attr.retail_enable_effect;

        @AttrRes
        public final static int retailArcProgressStartColor = R.attr.retail_arc_progress_start_color;

        @AttrRes
        public final static int retailArcProgressTextMarginBottom = R.attr.retail_arc_progress_text_margin_bottom;

        @AttrRes
        public final static int retailArcProgressCurrentValue = R.attr.retail_arc_progress_current_value;

        @AttrRes
        public final static int retailArcProgressStrokeWidth = R.attr.retail_arc_progress_stroke_width;

        @AttrRes
        public final static int retailArcProgressStartAngle = R.attr.retail_arc_progress_start_angle;

        @AttrRes
        public final static int retailArcProgressMaxValue = R.attr.retail_arc_progress_max_value;

        @AttrRes
        public final static int retailArcProgressEndColor = R.attr.retail_arc_progress_end_color;

        @AttrRes
        public final static int retailArcProgressDefaultTextSize = R.attr.retail_arc_progress_default_text_size;

        @AttrRes
        public final static int retailArcProgressDefaultTextColor = R.attr.retail_arc_progress_default_text_color;

        @AttrRes
        public final static int retailArcProgressCompleteTextSize = R.attr.retail_arc_progress_complete_text_size;

        @AttrRes
        public final static int retailArcProgressCompleteTextColor = R.attr.retail_arc_progress_complete_text_color;

        @AttrRes
        public final static int retailArcProgressBgColor = R.attr.retail_arc_progress_bg_color;

        @AttrRes
        public final static int retailArcProgressAngleSize = R.attr.retail_arc_progress_angle_size;

        @AttrRes
        public final static int retailMultiStateString = R.attr.retail_multi_state_string;

        @AttrRes
        public final static int retailMultiBorderSpan = R.attr.retail_multi_border_span;

        @AttrRes
        public final static int retailNormalColor = R.attr.retailNormalColor;

        @AttrRes
        public final static int retailTimeoutColor = R.attr.retailTimeoutColor;

        @AttrRes
        public final static int retailRingWidth = R.attr.retailRingWidth;

        @AttrRes
        public final static int retailCommonCornerRadius = R.attr.retail_common_corner_radius;

        @AttrRes
        public final static int retailUncheckcircleRadius = R.attr.retail_uncheckcircle_radius;

        @AttrRes
        public final static int retailUncheckcircleColor = R.attr.retail_uncheckcircle_color;

        @AttrRes
        public final static int retailUncheckcircleWidth = R.attr.retail_uncheckcircle_width;

        @AttrRes
        public final static int retailCommonStrokeWidth = R.attr.retail_common_stroke_width;

        @AttrRes
        public final static int retailCommonHalfBaseOfLeg = R.attr.retail_common_half_base_of_leg;

        @AttrRes
        public final static int retailCommonBgColor = R.attr.retail_common_bg_color;

        @AttrRes
        public final static int retailCommonPadding = R.attr.retail_common_padding;

        @AttrRes
        public final static int retailCommonTopText = R.attr.retail_common_top_text;

        @AttrRes
        public final static int retailCommonFirstText = R.attr.retail_common_first_text;

        @AttrRes
        public final static int retailCommonSecondText = R.attr.retail_common_second_text;

        @AttrRes
        public final static int retailCommonBottomText = R.attr.retail_common_bottom_text;

        /**
         * The rfl, r, pxe and qcs groups keep their own prefixes in both field and attribute
         * names. Code reading them looks them up by these exact names, so the prefix is part of
         * the id, not decoration.
         */
        @AttrRes
        public final static int rflBorder = R.attr.rfl_border;

        @AttrRes
        public final static int rflBorderColor = R.attr.rfl_borderColor;

        @AttrRes
        public final static int rflBorderWidth = R.attr.rfl_borderWidth;

        /**
         * These fields are declared static final rather than final static. The two orders mean the
         * same in Java, so mixing them here has no effect.
         */
        @AttrRes
        public static final int rStepNumber = R.attr.r_stepNumber;

        @AttrRes
        public static final int rMaxValue = R.attr.r_maxValue;

        @AttrRes
        public static final int rMinValue = R.attr.r_minValue;

        @AttrRes
        public static final int rDefaultValue = R.attr.r_defaultValue;

        @AttrRes
        public static final int rCollapsible = R.attr.r_collapsible;

        @AttrRes
        public final static int retailLineSize = R.attr.retail_lineSize;

        @AttrRes
        public final static int retailLineColor = R.attr.retail_lineColor;

        @AttrRes
        public final static int retailMarkerType = R.attr.retail_markerType;

        @AttrRes
        public final static int retailMaxHeight = R.attr.retail_maxHeight;

        @AttrRes
        public final static int retailMaxLength = R.attr.retail_max_length;

        @AttrRes
        public final static int retailName = R.attr.retail_name;

        @AttrRes
        public final static int retailLineDeltaLeft = R.attr.retail_lineDeltaLeft;

        @AttrRes
        public final static int retailLineDeltaTop = R.attr.retail_lineDeltaTop;

        @AttrRes
        public final static int retailLayoutRatio = R.attr.retail_layoutRatio;

        @AttrRes
        public final static int retailLayoutRes = R.attr.retail_layout_res;

        @AttrRes
        public final static int retailEditBackground = R.attr.retail_edit_background;

        @AttrRes
        public final static int retailEditHint = R.attr.retail_edit_hint;

        @AttrRes
        public final static int retailEditMaxEms = R.attr.retail_edit_maxEms;

        @AttrRes
        public final static int retailEditTextColor = R.attr.retail_edit_text_color;

        @AttrRes
        public final static int retailEditTextSize = R.attr.retail_edit_text_size;

        @AttrRes
        public final static int retailAllowBlank = R.attr.retail_allow_blank;

        @AttrRes
        public final static int retailAllowNumber = R.attr.retail_allow_number;

        @AttrRes
        public final static int retailAllowChinese = R.attr.retail_allow_chinese;

        @AttrRes
        public final static int retailAllowSpecial = R.attr.retail_allow_special;

        @AttrRes
        public final static int retailAllowEnglish = R.attr.retail_allow_english;

        @AttrRes
        public static final int retailDetailText = R.attr.retail_detail_text;

        @AttrRes
        public static final int retailTxtCountSize = R.attr.retail_txt_count_size;

        @AttrRes
        public static final int retailTxtCountColor = R.attr.retail_txt_count_color;

        @AttrRes
        public static final int retailClipHandlerStrokeWidth = R.attr.retail_clipHandlerStrokeWidth;

        @AttrRes
        public static final int retailClipInnerStrokeWidth = R.attr.retail_clipInnerStrokeWidth;

        @AttrRes
        public static final int retailClipOuterStrokeWidth = R.attr.retail_clipOuterStrokeWidth;

        @AttrRes
        public static final int retailClipHandlerLength = R.attr.retail_clipHandlerLength;

        @AttrRes
        public static final int retailClipOverlayColor = R.attr.retail_clipOverlayColor;

        @AttrRes
        public static final int retailClipStrokeColor = R.attr.retail_clipStrokeColor;

        @AttrRes
        public static final int retailClipHeightRatio = R.attr.retail_clipHeightRatio;

        @AttrRes
        public static final int retailClipWidthRatio = R.attr.retail_clipWidthRatio;

        /**
         * Names such as ratingBarStyle, radioButtonStyle, queryBackground, reverseLayout, ratio
         * and radius are generic. The id is whichever attribute of that exact name the app's R
         * class holds, so a field here can refer to an attribute declared outside this module.
         */
        @AttrRes
        public static final int ratingBarStyle = R.attr.ratingBarStyle;

        @AttrRes
        public static final int ratingBarStyleIndicator = R.attr.ratingBarStyleIndicator;

        @AttrRes
        public static final int ratingBarStyleSmall = R.attr.ratingBarStyleSmall;

        @AttrRes
        public static final int recommendGridLayout = R.attr.recommendGridLayout;

        @AttrRes
        public static final int refreshHeaderTextColor = R.attr.refreshHeaderTextColor;

        @AttrRes
        public static final int refreshHeaderSubTextColor = R.attr.refreshHeaderSubTextColor;

        @AttrRes
        public static final int refreshHeaderBackground = R.attr.refreshHeaderBackground;

        @AttrRes
        public static final int refreshAdapterViewBackground = R.attr.refreshAdapterViewBackground;

        @AttrRes
        public static final int refreshShowIndicator = R.attr.refreshShowIndicator;

        @AttrRes
        public static final int refreshDrawable = R.attr.refreshDrawable;

        @AttrRes
        public static final int refreshMode = R.attr.refreshMode;

        @AttrRes
        public static final int pxeResultPointColor = R.attr.pxeResultPointColor;

        @AttrRes
        public static final int pxeShowResultPoint = R.attr.pxeShowResultPoint;

        @AttrRes
        public static final int pxeScannerAnimationDelay = R.attr.pxeScannerAnimationDelay;

        @AttrRes
        public static final int pxeScannerLineMoveDistance = R.attr.pxeScannerLineMoveDistance;

        @AttrRes
        public static final int pxeScannerLineHeight = R.attr.pxeScannerLineHeight;

        /**
         * The field name starts lowercase but the attribute name starts uppercase. The R.attr
         * reference must keep the capital W to match the declared attribute.
         */
        @AttrRes
        public static final int webViewProgressHeight = R.attr.WebViewProgressHeight;

        @AttrRes
        public static final int webViewProgressColor = R.attr.WebViewProgressColor;

        @AttrRes
        public static final int removeAnimationDuration = R.attr.remove_animation_duration;

        @AttrRes
        public static final int removeEnabled = R.attr.remove_enabled;

        @AttrRes
        public static final int removeMode = R.attr.remove_mode;

        @AttrRes
        public static final int reverseLayout = R.attr.reverseLayout;

        @AttrRes
        public static final int ratio = R.attr.ratio;

        @AttrRes
        public static final int rbStrokeColor = R.attr.rbStrokeColor;

        @AttrRes
        public static final int radius = R.attr.radius;

        @AttrRes
        public static final int radioButtonStyle = R.attr.radioButtonStyle;

        @AttrRes
        public static final int queryBackground = R.attr.queryBackground;

        @AttrRes
        public static final int qcsTextDisableColor = R.attr.qcs_text_disable_color;

        @AttrRes
        public static final int qcsTextClickColor = R.attr.qcs_text_click_color;

        @AttrRes
        public static final int qcsSrcDrawablePressed = R.attr.qcs_src_drawable_pressed;

        @AttrRes
        public static final int qcsSrcDrawableDisabled = R.attr.qcs_src_drawable_disabled;

        @AttrRes
        public static final int qcsExcludeDefaultSpace = R.attr.qcs_excludeDefaultSpace;

        @AttrRes
        public static final int qcsEnableShadow = R.attr.qcs_enableShadow;

        @AttrRes
        public static final int qcsButtonSizeType = R.attr.qcs_button_size_type;

        @AttrRes
        public static final int qcsButtonBgShape = R.attr.qcs_button_bg_shape;

        @AttrRes
        public static final int qcsButtonColorTheme = R.attr.qcs_button_color_theme;

        @AttrRes
        public static final int qcsBgShapeDisableColor = R.attr.qcs_bg_shape_disable_color;

        @AttrRes
        public static final int qcsBgShapeCorner = R.attr.qcs_bg_shape_corner;

        @AttrRes
        public static final int qcsBgShapeColor = R.attr.qcs_bg_shape_color;

        @AttrRes
        public static final int qcsBgShapeClickColor = R.attr.qcs_bg_shape_click_color;

        @AttrRes
        public static final int qcsBgShapeBorderSize = R.attr.qcs_bg_shape_border_size;

        @AttrRes
        public static final int qcsBgShapeBorderDisableColor = R.attr.qcs_bg_shape_border_disable_color;

        @AttrRes
        public static final int qcsBgShapeBorderColor = R.attr.qcs_bg_shape_border_color;

        @AttrRes
        public static final int qcsBgShapeBorderClickColor = R.attr.qcs_bg_shape_border_click_color;

        @AttrRes
        public static final int qcsBgShape = R.attr.qcs_bg_shape;

        @AttrRes
        public static final int qcsBgDrawablePressed = R.attr.qcs_bg_drawable_pressed;

        @AttrRes
        public static final int qcsBgDrawableDisabled = R.attr.qcs_bg_drawable_disabled;

        /**
         * Unlike every other field here, these two keep the attribute's leading capital in the
         * field name. Callers must use AddressSaveButtonBackground and
         * AddressSearchEditTextCursorDrawable as written.
         */
        @AttrRes
        public static final int AddressSaveButtonBackground = R.attr.AddressSaveButtonBackground;
        /**
         * The initializer is wrapped onto a second line only for length. It is still a single
         * field read from R.attr like the others.
         */
        @AttrRes
        public static final int AddressSearchEditTextCursorDrawable =
                R.attr.AddressSearchEditTextCursorDrawable;

    }
}
