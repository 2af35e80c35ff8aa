package com.sankuai.wme.common;
import android.support.annotation.AttrRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Callers that read attribute IDs through these constants instead of R get a compile error here,
 * not at each call site, when an attribute is renamed or removed in XML.
 */
public final class ResourceIds {

    /**
     * Each constant is an attribute ID, not a resolved value. To get a color, dimension or
     * drawable it has to be resolved against a theme or read from a TypedArray, and it yields
     * nothing where neither the theme nor the view's XML sets it. The order of the fields carries
     * no meaning.
     */
    public final static class AttrIds {
        @AttrRes
        public final static int action = R.attr.action;

        @AttrRes
        public final static int abnormalClickItemBg = R.attr.abnormalClickItemBg;

        /**
         * The attribute name starts with a capital letter and the field name lowercases it, so
         * search resources by the name on the right, not the field name.
         */
        @AttrRes
        public final static int addressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;

        @AttrRes
        public final static int editAddressGenderSelectedStyle = R.attr.EditAddressGenderSelectedStyle;

        @AttrRes
        public final static int abnormalNotClickItemBg = R.attr.abnormalNotClickItemBg;

        /**
         * Color for default shade.
         */
        @AttrRes
        public final static int retailShadowColor = R.attr.retail_shadow_color;

        /**
         * Width and height for shadow's default offset
         */
        @AttrRes
        public final static int retailShadowOffset = R.attr.retail_shadow_offset;

        /**
         * shadow radius
         */
        @AttrRes
        public final static int retailShadowRadius = R.attr.retail_shadow_radius;

        /**
         * TRIVView's direction
         */
        @AttrRes
        public final static int retailTrivDirection = R.attr.retail_triv_direction;

        /**
         * TRIVView's color
         */
        @AttrRes
        public final static int retailTrivColor = R.attr.retail_triv_color;

        /**
         * TRIVView's original pixel width
         */
        @AttrRes
        public final static int retailTrivResolutionWidth = R.attr.retail_triv_resolutionWidth;

        /**
         * TRIVView's original pixel height
         */
        @AttrRes
        public final static int retailTrivResolutionHeight = R.attr.retail_triv_resolutionHeight;

        @AttrRes
        public final static int retailSize = R.attr.retail_size;

        @AttrRes
        public final static int retailSystemTopImage = R.attr.retail_system_top_image;

        /**
         * Drawable
         */
        @AttrRes
        public final static int retailSrc = R.attr.retail_src;

        /**
         * Text Content 标题文本
         */
        @AttrRes
        public final static int retailTitleText = R.attr.retail_title_text;

        /**
         * Text Content 详细说明文本
         */
        @AttrRes
        public final static int retailDetailText = R.attr.retail_detail_text;

        @AttrRes
        public final static int retailEnableEffect = R.attr.retail_enable_effect;

        @AttrRes
        public final static int retailImageBackground = R.attr.retail_image_background;

        @AttrRes
        public final static int retailImageCover = R.attr.retail_image_cover;

        @AttrRes
        public final static int retailEffectDuration = R.attr.retail_effect_duration;

        @AttrRes
        public final static int retailIdentify = R.attr.retail_identify;

        /**
         * Top Title 信息
         */
        @AttrRes
        public final static int retailInputLeftTitle = R.attr.retail_input_left_title;

        @AttrRes
        public final static int retailInputRight = R.attr.retail_input_right;

        /**
         * EditText hint 文本
         */
        @AttrRes
        public final static int retailEditHint = R.attr.retail_edit_hint;

        @AttrRes
        public final static int retailEditMaxEms = R.attr.retail_edit_maxEms;

        /**
         * EDIT的文字大小
         */
        @AttrRes
        public final static int retailEditTextSize = R.attr.retail_edit_text_size;

        /**
         * 背景
         */
        @AttrRes
        public final static int retailEditBackground = R.attr.retail_edit_background;

        @AttrRes
        public final static int retailEditTextColor = R.attr.retail_edit_text_color;

        /**
         * This maps to retail_input_img_star and the one below to retail_input_img_star_light. The
         * field names add "Right", which the attribute names lack, so search by the attribute
         * name.
         */
        @AttrRes
        public final static int retailInputRightImgStar = R.attr.retail_input_img_star;

        @AttrRes
        public final static int retailInputRightImgStarLight = R.attr.retail_input_img_star_light;

        @AttrRes
        public final static int retailInputLine = R.attr.retail_input_line;

        /**
         * This maps to retail_input_img_right, which also has no "right" after "input" as the
         * field name does.
         */
        @AttrRes
        public final static int retailInputRightImgRight = R.attr.retail_input_img_right;

        /**
         * Item Img Title 标题
         */
        @AttrRes
        public final static int retailItemImgTitle = R.attr.retail_item_img_title;

        /**
         * Item Img CheckBox unSelect
         */
        @AttrRes
        public final static int retailItemImgCheckBox = R.attr.retail_item_img_check_box;

        /**
         * Item Img CheckBox Select
         */
        @AttrRes
        public final static int retailItemImgCheckBoxSelected = R.attr.retail_item_img_check_box_selected;

        @AttrRes
        public final static int retailItemBottomLine = R.attr.retail_item_bottom_line;

        @AttrRes
        public final static int retailItemLabel0 = R.attr.retail_item_label0;

        @AttrRes
        public final static int retailItemLabel1 = R.attr.retail_item_label1;

        /**
         * Item Title
         */
        @AttrRes
        public final static int retailItemTitle = R.attr.retail_item_title;

        /**
         * TxtCount Color
         */
        @AttrRes
        public final static int retailTxtCountColor = R.attr.retail_txt_count_color;

        /**
         * TxtCount Size
         */
        @AttrRes
        public final static int retailTxtCountSize = R.attr.retail_txt_count_size;

        /**
         * TxtCount
         */
        @AttrRes
        public final static int retailTxtCount = R.attr.retail_txt_count;

        @AttrRes
        public final static int retailShadowEffect = R.attr.retail_shadow_effect;

        @AttrRes
        public final static int retailShowIndicator = R.attr.retail_show_indicator;

        @AttrRes
        public final static int retailSivIsSelected = R.attr.retail_siv_isSelected;

        @AttrRes
        public final static int retailSivNormalDrawableRes = R.attr.retail_siv_normalDrawableRes;

        @AttrRes
        public final static int retailSivSelectedDrawableRes = R.attr.retail_siv_selectedDrawableRes;

        @AttrRes
        public final static int retailSivIsPressable = R.attr.retail_siv_isPressable;

        /**
         * retailUncheckcircleColor and retailUncheckColor are two separate attributes with their
         * own IDs; setting one in XML does not set the other.
         */
        @AttrRes
        public final static int retailUncheckcircleColor = R.attr.retail_uncheckcircle_color;

        @AttrRes
        public final static int retailUncheckColor = R.attr.retail_uncheck_color;

        @AttrRes
        public final static int retailUncheckcircleRadius = R.attr.retail_uncheckcircle_radius;

        @AttrRes
        public final static int retailUncheckcircleWidth = R.attr.retail_uncheckcircle_width;

        /**
         * The bubble color.
         */
        @AttrRes
        public final static int retailProductBubbleBubbleColor = R.attr.retail_product_bubble_bubbleColor;

        /**
         * The stroke color.
         */
        @AttrRes
        public final static int retailProductBubbleStrokeColor = R.attr.retail_product_bubble_strokeColor;

        /**
         * 气泡中arrow部分的宽度
         */
        @AttrRes
        public final static int retailProductBubbleArrowWidth = R.attr.retail_product_bubble_arrowWidth;

        /**
         * 气泡中arrow部分的高度
         */
        @AttrRes
        public final static int retailProductBubbleArrowHeight = R.attr.retail_product_bubble_arrowHeight;

        /**
         * 气泡圆角的弧度
         */
        @AttrRes
        public final static int retailProductBubbleCornersRadius = R.attr.retail_product_bubble_cornersRadius;

        /**
         * 气泡描边的宽度
         */
        @AttrRes
        public final static int retailProductBubbleStrokeWidth = R.attr.retail_product_bubble_strokeWidth;

        /**
         * 气泡中arrow部分的位置
         */
        @AttrRes
        public final static int retailProductBubbleArrowPosition = R.attr.retail_product_bubble_arrowPosition;

        /**
         * 气泡中arrow部分的方向
         */
        @AttrRes
        public final static int retailProductBubbleArrowDirection = R.attr.retail_product_bubble_arrowDirection;

        @AttrRes
        public final static int rooAlertDialogStyle = R.attr.rooAlertDialogStyle;

        @AttrRes
        public final static int rooAlertDialogTheme = R.attr.rooAlertDialogTheme;

        @AttrRes
        public final static int rooAlertDialogCenterButtons = R.attr.rooAlertDialogCenterButtons;

        @AttrRes
        public final static int rooBadgeStyle = R.attr.rooBadgeStyle;

        @AttrRes
        public final static int rooBadgeViewStyle = R.attr.rooBadgeViewStyle;

        @AttrRes
        public final static int rooBottomSheetDialogStyle = R.attr.rooBottomSheetDialogStyle;

        @AttrRes
        public final static int rooBottomSheetDialogTheme = R.attr.rooBottomSheetDialogTheme;

        /**
         * The roo brand and gray entries are theme attributes. The same ID can resolve to
         * different colors under different themes, so a resolved value holds only for the theme it
         * was resolved against.
         */
        @AttrRes
        public final static int rooBrandDanger = R.attr.rooBrandDanger;

        @AttrRes
        public final static int rooBrandPrice = R.attr.rooBrandPrice;

        @AttrRes
        public final static int rooBrandPrimary = R.attr.rooBrandPrimary;

        @AttrRes
        public final static int rooBrandPrimaryDark = R.attr.rooBrandPrimaryDark;

        @AttrRes
        public final static int rooBrandSuccess = R.attr.rooBrandSuccess;

        @AttrRes
        public final static int rooBrandWarning = R.attr.rooBrandWarning;

        @AttrRes
        public final static int rooButtonBarButtonStyle = R.attr.rooButtonBarButtonStyle;

        @AttrRes
        public final static int rooButtonBarNegativeButtonStyle = R.attr.rooButtonBarNegativeButtonStyle;

        @AttrRes
        public final static int rooButtonBarNeutralButtonStyle = R.attr.rooButtonBarNeutralButtonStyle;

        @AttrRes
        public final static int rooButtonBarPositiveButtonStyle = R.attr.rooButtonBarPositiveButtonStyle;

        @AttrRes
        public final static int rooButtonOutlinedStyle = R.attr.rooButtonOutlinedStyle;

        @AttrRes
        public final static int rooButtonStyle = R.attr.rooButtonStyle;

        @AttrRes
        public final static int rooCarouselViewStyle = R.attr.rooCarouselViewStyle;

        @AttrRes
        public final static int rooCheckBoxStyle = R.attr.rooCheckBoxStyle;

        @AttrRes
        public final static int rooColorOnError = R.attr.rooColorOnError;

        @AttrRes
        public final static int rooGray = R.attr.rooGray;

        @AttrRes
        public final static int rooGrayBase = R.attr.rooGrayBase;

        @AttrRes
        public final static int rooGrayDark = R.attr.rooGrayDark;

        @AttrRes
        public final static int rooGrayDarker = R.attr.rooGrayDarker;

        @AttrRes
        public final static int rooGrayDim = R.attr.rooGrayDim;

        @AttrRes
        public final static int rooGrayLight = R.attr.rooGrayLight;

        @AttrRes
        public final static int rooGrayLighter = R.attr.rooGrayLighter;

        @AttrRes
        public final static int rooGrayLightest = R.attr.rooGrayLightest;

        @AttrRes
        public final static int rooIconFontStyle = R.attr.rooIconFontStyle;

        @AttrRes
        public final static int rooIndicatorViewStyle = R.attr.rooIndicatorViewStyle;

        @AttrRes
        public final static int rooLabelImageStyle = R.attr.rooLabelImageStyle;

        @AttrRes
        public final static int rooLabelStyle = R.attr.rooLabelStyle;

        @AttrRes
        public final static int rooProductCardVerticalStyle = R.attr.rooProductCardVerticalStyle;

        @AttrRes
        public final static int rooRadioButtonStyle = R.attr.rooRadioButtonStyle;

        @AttrRes
        public final static int rooRatingBarStyle = R.attr.rooRatingBarStyle;

        @AttrRes
        public final static int rooRatingBarStyleIndicator = R.attr.rooRatingBarStyleIndicator;

        @AttrRes
        public final static int rooRatingBarStyleSmall = R.attr.rooRatingBarStyleSmall;

        @AttrRes
        public final static int rooStepperStyle = R.attr.rooStepperStyle;

        @AttrRes
        public final static int rooSwitchStyle = R.attr.rooSwitchStyle;

        @AttrRes
        public final static int rooTextAppearanceBody1 = R.attr.rooTextAppearanceBody1;

        @AttrRes
        public final static int rooTextAppearanceBody2 = R.attr.rooTextAppearanceBody2;

        @AttrRes
        public final static int rooTextAppearanceButton = R.attr.rooTextAppearanceButton;

        @AttrRes
        public final static int rooTextAppearanceCaption = R.attr.rooTextAppearanceCaption;

        @AttrRes
        public final static int rooTextAppearanceHeadline1 = R.attr.rooTextAppearanceHeadline1;

        @AttrRes
        public final static int rooTextAppearanceHeadline2 = R.attr.rooTextAppearanceHeadline2;

        @AttrRes
        public final static int rooTextAppearanceHeadline3 = R.attr.rooTextAppearanceHeadline3;

        @AttrRes
        public final static int rooTextAppearanceHeadline4 = R.attr.rooTextAppearanceHeadline4;

        @AttrRes
        public final static int rooTextAppearanceHeadline5 = R.attr.rooTextAppearanceHeadline5;

        @AttrRes
        public final static int rooTextAppearanceHeadline6 = R.attr.rooTextAppearanceHeadline6;

        @AttrRes
        public final static int rooTextAppearanceSubtitle1 = R.attr.rooTextAppearanceSubtitle1;

        @AttrRes
        public final static int rooTextAppearanceSubtitle2 = R.attr.rooTextAppearanceSubtitle2;

        @AttrRes
        public final static int rooTipsStyle = R.attr.rooTipsStyle;

        @AttrRes
        public final static int routerText = R.attr.routerText;

        @AttrRes
        public final static int row = R.attr.row;

        @AttrRes
        public final static int rowAlign = R.attr.rowAlign;

        @AttrRes
        public final static int rowGravity = R.attr.rowGravity;

        @AttrRes
        public final static int rowNumbers = R.attr.rowNumbers;

        @AttrRes
        public final static int rowPadding = R.attr.rowPadding;

        @AttrRes
        public final static int rowSplitParts = R.attr.rowSplitParts;

        /**
         * rowCount maps to row_count and is a separate attribute from rowNumbers above; each has
         * its own ID.
         */
        @AttrRes
        public final static int rowCount = R.attr.row_count;

        @AttrRes
        public final static int rowDivider = R.attr.row_divider;

        @AttrRes
        public final static int rowDividerSize = R.attr.row_divider_size;

        @AttrRes
        public final static int rowSpan = R.attr.row_span;

        @AttrRes
        public final static int safeEditTextType = R.attr.safeEditTextType;

        @AttrRes
        public final static int scene = R.attr.scene;

        @AttrRes
        public final static int scrimAnimationDuration = R.attr.scrimAnimationDuration;

        @AttrRes
        public final static int scrimBackground = R.attr.scrimBackground;

        @AttrRes
        public final static int scrimVisibleHeightTrigger = R.attr.scrimVisibleHeightTrigger;

        /**
         * selectColor maps to select_color and is a separate attribute from selectedColor below.
         */
        @AttrRes
        public final static int selectColor = R.attr.select_color;

        /**
         * This comes from this app's R, not android.R. Its ID differs from the framework attribute
         * with the same name, and a theme may set one without the other.
         */
        @AttrRes
        public final static int selectableItemBackground = R.attr.selectableItemBackground;

        @AttrRes
        public final static int selectableItemBackgroundBorderless = R.attr.selectableItemBackgroundBorderless;

        @AttrRes
        public final static int selectedBg = R.attr.selectedBg;

        @AttrRes
        public final static int selectedColor = R.attr.selectedColor;

        @AttrRes
        public final static int selectedDayColor = R.attr.selectedDayColor;

        @AttrRes
        public final static int selectedDayTextColor = R.attr.selectedDayTextColor;

        @AttrRes
        public final static int selectedMidBg = R.attr.selectedMidBg;

        @AttrRes
        public final static int sepPadding = R.attr.sepPadding;

        /**
         * The shadow entries from here on are separate attributes from retailShadowColor,
         * retailShadowOffset and retailShadowRadius above. They are also separate from the
         * framework's android:shadowDx and related attributes, and each has its own ID.
         */
        @AttrRes
        public final static int shadowColor = R.attr.shadowColor;

        @AttrRes
        public final static int shadowDx = R.attr.shadowDx;

        @AttrRes
        public final static int shadowDy = R.attr.shadowDy;

        @AttrRes
        public final static int shadowRadius = R.attr.shadowRadius;

        @AttrRes
        public final static int shadowRx = R.attr.shadowRx;

        @AttrRes
        public final static int shadowRy = R.attr.shadowRy;

        @AttrRes
        public final static int shadowShape = R.attr.shadowShape;

        @AttrRes
        public final static int shadowSide = R.attr.shadowSide;

        @AttrRes
        public final static int shapeAppearance = R.attr.shapeAppearance;

        @AttrRes
        public final static int shapeAppearanceLargeComponent = R.attr.shapeAppearanceLargeComponent;

        @AttrRes
        public final static int shapeAppearanceMediumComponent = R.attr.shapeAppearanceMediumComponent;

        @AttrRes
        public final static int shapeAppearanceOverlay = R.attr.shapeAppearanceOverlay;

        @AttrRes
        public final static int shapeAppearanceSmallComponent = R.attr.shapeAppearanceSmallComponent;

        @AttrRes
        public final static int shopCheckboxDesc = R.attr.shopCheckboxDesc;

        @AttrRes
        public final static int shopCheckboxIconId = R.attr.shopCheckboxIconId;

        @AttrRes
        public final static int shopCheckboxTitle = R.attr.shopCheckboxTitle;

        @AttrRes
        public final static int showAsAction = R.attr.showAsAction;

        @AttrRes
        public final static int rightIcon = R.attr.rightIcon;

        @AttrRes
        public final static int reverseLayout = R.attr.reverseLayout;

        @AttrRes
        public final static int rflBorder = R.attr.rfl_border;

        @AttrRes
        public final static int rflBorderColor = R.attr.rfl_borderColor;

        @AttrRes
        public final static int rflBorderWidth = R.attr.rfl_borderWidth;

        @AttrRes
        public final static int rflRadius = R.attr.rfl_radius;

        @AttrRes
        public final static int ringWidth = R.attr.ringWidth;

        /**
         * Like selectableItemBackground, this ID comes from the app's R. A value set only under
         * the framework attribute of the same name is not seen through it.
         */
        @AttrRes
        public final static int rippleColor = R.attr.rippleColor;

        @AttrRes
        public final static int rivBottomLeft = R.attr.riv_bottomLeft;

        @AttrRes
        public final static int rivBottomRight = R.attr.riv_bottomRight;

        @AttrRes
        public final static int rivTopLeft = R.attr.riv_topLeft;

        @AttrRes
        public final static int rivTopRight = R.attr.riv_topRight;

    }

}
