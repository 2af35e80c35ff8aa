package com.sankuai.wme.decoration;
import android.support.annotation.AttrRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

// Attribute resource identifiers, each bound to a constant from the app's R.attr table.
public final class DecorationResources {

    /**
     * Each field aliases an attribute id from R.attr. It is the key used to look a value up in a
     * theme or style, not the value itself. Resolve it through the current Theme, for example with
     * resolveAttribute or obtainStyledAttributes. The build tools assign these ids, so they can
     * change from one build to the next. Never persist them or compare them with literal numbers;
     * compare only with other R.attr references.
     */
    public static final class AttrIds {
        /**
         * 地址搜索输入框光标
         */
        @AttrRes
        public static final int addressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;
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
         * Field names lower-case the first letter of attributes declared with a capital, as here
         * with WebViewProgressColor. Look up the attribute by its R.attr spelling, not by the
         * field name.
         */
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
         * This start color, the end color below and retailCheckedGradientDegree are three separate
         * attributes. Whatever reads them must take all three from the same theme or style to get
         * a consistent gradient.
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
        /**
         * Width and height ratios are separate attributes. A ratio change usually needs both
         * retailClipWidthRatio and retailClipHeightRatio updated together.
         */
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
        @AttrRes
        public static final int retailFrameHeightScale = R.attr.retailFrameHeightScale;
        @AttrRes
        public static final int retailFrameResizeType = R.attr.retailFrameResizeType;
        @AttrRes
        public static final int retailFrameWidthScale = R.attr.retailFrameWidthScale;
        @AttrRes
        public static final int retailNormalColor = R.attr.retailNormalColor;
        /**
         * retailRingWidth is not the same attribute as ringWidth further down. Each has its own
         * id, and a theme may set one without the other.
         */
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
         * The field keeps the spelling of the attribute it aliases, retail_lable_text_bg_color.
         * Renaming only the field leaves the lookup unchanged. Renaming the attribute means
         * changing its declaration and every R.attr reference to it.
         */
        @AttrRes
        public static final int retailLableTextBgColor = R.attr.retail_lable_text_bg_color;
        @AttrRes
        public static final int retailLableViewHeight = R.attr.retail_lable_view_height;
        @AttrRes
        public static final int retailLableViewWidth = R.attr.retail_lable_view_width;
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
        /**
         * retailMaxHeight and retailOrderMaxHeight are independent attributes. Neither falls back
         * to the other in anything shown here.
         */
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
         * The numbered label attributes are distinct ids. The digit is part of the attribute name,
         * not an index, so no array of labels is formed from them.
         */
        @AttrRes
        public static final int retailItemLabel0 = R.attr.retail_item_label0;
        @AttrRes
        public static final int retailItemLabel1 = R.attr.retail_item_label1;
        @AttrRes
        public static final int retailItemTitle = R.attr.retail_item_title;
        /**
         * 异常的可点击的item背景
         */
        @AttrRes
        public static final int abnormalClickItemBg = R.attr.abnormalClickItemBg;
        @AttrRes
        public static final int retailTxtCountColor = R.attr.retail_txt_count_color;
        @AttrRes
        public static final int retailTxtCountSize = R.attr.retail_txt_count_size;
        @AttrRes
        public static final int retailUncheckColor = R.attr.retail_uncheck_color;
        @AttrRes
        public static final int retailUncheckcircleColor = R.attr.retail_uncheckcircle_color;
        @AttrRes
        public static final int retailUncheckcircleRadius = R.attr.retail_uncheckcircle_radius;
        @AttrRes
        public static final int retailUncheckcircleWidth = R.attr.retail_uncheckcircle_width;
        @AttrRes
        public static final int reverseLayout = R.attr.reverseLayout;
        /**
         * The four rfl attributes are separate ids for border, border color, border width and
         * radius. A style may set any subset of them.
         */
        @AttrRes
        public static final int rflBorder = R.attr.rfl_border;
        @AttrRes
        public static final int rflBorderColor = R.attr.rfl_borderColor;
        @AttrRes
        public static final int rflBorderWidth = R.attr.rfl_borderWidth;
        @AttrRes
        public static final int rflRadius = R.attr.rfl_radius;
        @AttrRes
        public static final int rightIcon = R.attr.rightIcon;
        @AttrRes
        public static final int ringWidth = R.attr.ringWidth;
        @AttrRes
        public static final int rippleColor = R.attr.rippleColor;
        /**
         * The four corner attributes are separate ids. A style that sets only some corners leaves
         * the others at whatever default the reading view applies.
         */
        @AttrRes
        public static final int rivBottomLeft = R.attr.riv_bottomLeft;
        @AttrRes
        public static final int rivBottomRight = R.attr.riv_bottomRight;
        @AttrRes
        public static final int rivTopLeft = R.attr.riv_topLeft;
        @AttrRes
        public static final int rivTopRight = R.attr.riv_topRight;
        /**
         * The roo entries mix style attributes, theme attributes and one color-like name. Each
         * still holds only an id, and what it resolves to depends on the active theme.
         */
        @AttrRes
        public static final int rooAlertDialogCenterButtons = R.attr.rooAlertDialogCenterButtons;
        @AttrRes
        public static final int rooAlertDialogStyle = R.attr.rooAlertDialogStyle;
        @AttrRes
        public static final int rooAlertDialogTheme = R.attr.rooAlertDialogTheme;
        @AttrRes
        public static final int rooBadgeStyle = R.attr.rooBadgeStyle;
        @AttrRes
        public static final int rooBadgeViewStyle = R.attr.rooBadgeViewStyle;
        @AttrRes
        public static final int rooBottomSheetDialogStyle = R.attr.rooBottomSheetDialogStyle;
        @AttrRes
        public static final int rooBottomSheetDialogTheme = R.attr.rooBottomSheetDialogTheme;
        @AttrRes
        public static final int rooBrandDanger = R.attr.rooBrandDanger;
        /**
         * The product bubble arrow direction, position, width and height are read as separate
         * attributes. Changing how one is interpreted does not change the others.
         */
        @AttrRes
        public static final int retailProductBubbleArrowDirection = R.attr.retail_product_bubble_arrowDirection;
        @AttrRes
        public static final int retailProductBubbleArrowHeight = R.attr.retail_product_bubble_arrowHeight;
        @AttrRes
        public static final int retailProductBubbleArrowPosition = R.attr.retail_product_bubble_arrowPosition;
        @AttrRes
        public static final int retailProductBubbleArrowWidth = R.attr.retail_product_bubble_arrowWidth;
        @AttrRes
        public static final int retailProductBubbleBubbleColor = R.attr.retail_product_bubble_bubbleColor;
        @AttrRes
        public static final int retailProductBubbleCornersRadius = R.attr.retail_product_bubble_cornersRadius;
        @AttrRes
        public static final int retailProductBubbleStrokeColor = R.attr.retail_product_bubble_strokeColor;
        @AttrRes
        public static final int retailProductBubbleStrokeWidth = R.attr.retail_product_bubble_strokeWidth;
        @AttrRes
        public static final int retailShadowColor = R.attr.retail_shadow_color;
        @AttrRes
        public static final int retailShadowEffect = R.attr.retail_shadow_effect;
        @AttrRes
        public static final int retailShadowOffset = R.attr.retail_shadow_offset;
        @AttrRes
        public static final int retailShadowRadius = R.attr.retail_shadow_radius;
        @AttrRes
        public static final int retailShowIndicator = R.attr.retail_show_indicator;
        /**
         * The pressable and selected flags are paired with the normal and selected drawable
         * attributes that follow. All four aliases point at distinct ids.
         */
        @AttrRes
        public static final int retailSivIsPressable = R.attr.retail_siv_isPressable;
        @AttrRes
        public static final int retailSivIsSelected = R.attr.retail_siv_isSelected;
        @AttrRes
        public static final int retailSivNormalDrawableRes = R.attr.retail_siv_normalDrawableRes;
        @AttrRes
        public static final int retailSivSelectedDrawableRes = R.attr.retail_siv_selectedDrawableRes;
        @AttrRes
        public static final int retailSize = R.attr.retail_size;
        @AttrRes
        public static final int retailSrc = R.attr.retail_src;
        @AttrRes
        public static final int retailSystemTopImage = R.attr.retail_system_top_image;
        @AttrRes
        public static final int retailTitleText = R.attr.retail_title_text;
        @AttrRes
        public static final int retailTrivColor = R.attr.retail_triv_color;
        @AttrRes
        public static final int retailTrivDirection = R.attr.retail_triv_direction;
        @AttrRes
        public static final int retailTrivResolutionHeight = R.attr.retail_triv_resolutionHeight;
        @AttrRes
        public static final int retailTrivResolutionWidth = R.attr.retail_triv_resolutionWidth;
        @AttrRes
        public static final int retailTxtCount = R.attr.retail_txt_count;
        /**
         * 异常的不可点击的item背景
         */
        @AttrRes
        public static final int abnormalNotClickItemBg = R.attr.abnormalNotClickItemBg;
    }
}
