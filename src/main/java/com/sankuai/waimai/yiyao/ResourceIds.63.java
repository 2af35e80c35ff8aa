package com.sankuai.waimai.yiyao;
import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Gathers typed aliases for generated resource ids so callers can refer to them by camelCase names
 * instead of the raw R names. Each value is copied from R, and R ids are reassigned on every
 * resource build, so never persist these numbers or compare them across builds.
 */
public final class ResourceIds {

    public static final class AttrIds {
        /**
         * These fields are compile-time constants only if the R field they copy is one. Using them
         * as switch case labels therefore depends on how R is generated for this module. The Java
         * name lower-cases the leading capital of the resource name.
         */
        @AttrRes public static final int addressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;
        @AttrRes public static final int abnormalClickItemBg = R.attr.abnormalClickItemBg;
        @AttrRes public static final int retailTxtCountColor = R.attr.retail_txt_count_color;
        @AttrRes public static final int retailTxtCountSize = R.attr.retail_txt_count_size;
        @AttrRes public static final int retailUncheckColor = R.attr.retail_uncheck_color;
        @AttrRes public static final int retailUncheckcircleColor = R.attr.retail_uncheckcircle_color;
        @AttrRes public static final int retailUncheckcircleRadius = R.attr.retail_uncheckcircle_radius;
        @AttrRes public static final int retailUncheckcircleWidth = R.attr.retail_uncheckcircle_width;
        @AttrRes public static final int reverseLayout = R.attr.reverseLayout;
        @AttrRes public static final int rflBorder = R.attr.rfl_border;
        @AttrRes public static final int rflBorderColor = R.attr.rfl_borderColor;
        @AttrRes public static final int rflBorderWidth = R.attr.rfl_borderWidth;
        @AttrRes public static final int rflRadius = R.attr.rfl_radius;
        @AttrRes public static final int rightIcon = R.attr.rightIcon;
        @AttrRes public static final int ringWidth = R.attr.ringWidth;
        @AttrRes public static final int rippleColor = R.attr.rippleColor;
        @AttrRes public static final int rivBottomLeft = R.attr.riv_bottomLeft;
        @AttrRes public static final int rivBottomRight = R.attr.riv_bottomRight;
        @AttrRes public static final int rivTopLeft = R.attr.riv_topLeft;
        @AttrRes public static final int rivTopRight = R.attr.riv_topRight;
        @AttrRes public static final int rooAlertDialogCenterButtons = R.attr.rooAlertDialogCenterButtons;
        @AttrRes public static final int rooAlertDialogStyle = R.attr.rooAlertDialogStyle;
        @AttrRes public static final int rooAlertDialogTheme = R.attr.rooAlertDialogTheme;
        @AttrRes public static final int rooBadgeStyle = R.attr.rooBadgeStyle;
        @AttrRes public static final int rooBadgeViewStyle = R.attr.rooBadgeViewStyle;
        @AttrRes public static final int rooBottomSheetDialogStyle = R.attr.rooBottomSheetDialogStyle;
        @AttrRes public static final int rooBottomSheetDialogTheme = R.attr.rooBottomSheetDialogTheme;
        @AttrRes public static final int rooBrandDanger = R.attr.rooBrandDanger;
        @AttrRes public static final int retailProductBubbleArrowDirection = R.attr.retail_product_bubble_arrowDirection;
        @AttrRes public static final int retailProductBubbleArrowHeight = R.attr.retail_product_bubble_arrowHeight;
        @AttrRes public static final int retailProductBubbleArrowPosition = R.attr.retail_product_bubble_arrowPosition;
        @AttrRes public static final int retailProductBubbleArrowWidth = R.attr.retail_product_bubble_arrowWidth;
        @AttrRes public static final int retailProductBubbleBubbleColor = R.attr.retail_product_bubble_bubbleColor;
        @AttrRes public static final int retailProductBubbleCornersRadius = R.attr.retail_product_bubble_cornersRadius;
        @AttrRes public static final int retailProductBubbleStrokeColor = R.attr.retail_product_bubble_strokeColor;
        @AttrRes public static final int retailProductBubbleStrokeWidth = R.attr.retail_product_bubble_strokeWidth;
        @AttrRes public static final int retailShadowColor = R.attr.retail_shadow_color;
        @AttrRes public static final int retailShadowEffect = R.attr.retail_shadow_effect;
        @AttrRes public static final int retailShadowOffset = R.attr.retail_shadow_offset;
        @AttrRes public static final int retailShadowRadius = R.attr.retail_shadow_radius;
        @AttrRes public static final int retailShowIndicator = R.attr.retail_show_indicator;
        @AttrRes public static final int retailSivIsPressable = R.attr.retail_siv_isPressable;
        @AttrRes public static final int retailSivIsSelected = R.attr.retail_siv_isSelected;
        @AttrRes public static final int retailSivNormalDrawableRes = R.attr.retail_siv_normalDrawableRes;
        @AttrRes public static final int retailSivSelectedDrawableRes = R.attr.retail_siv_selectedDrawableRes;
        @AttrRes public static final int retailSize = R.attr.retail_size;
        @AttrRes public static final int retailSrc = R.attr.retail_src;
        @AttrRes public static final int retailSystemTopImage = R.attr.retail_system_top_image;
        @AttrRes public static final int retailTitleText = R.attr.retail_title_text;
        @AttrRes public static final int retailTrivColor = R.attr.retail_triv_color;
        @AttrRes public static final int retailTrivDirection = R.attr.retail_triv_direction;
        @AttrRes public static final int retailTrivResolutionHeight = R.attr.retail_triv_resolutionHeight;
        @AttrRes public static final int retailTrivResolutionWidth = R.attr.retail_triv_resolutionWidth;
        @AttrRes public static final int retailTxtCount = R.attr.retail_txt_count;
        @AttrRes public static final int abnormalNotClickItemBg = R.attr.abnormalNotClickItemBg;
        @AttrRes public static final int rooProductCardVerticalStyle = R.attr.rooProductCardVerticalStyle;
        @AttrRes public static final int rooRadioButtonStyle = R.attr.rooRadioButtonStyle;
        @AttrRes public static final int rooRatingBarStyle = R.attr.rooRatingBarStyle;
        @AttrRes public static final int rooRatingBarStyleIndicator = R.attr.rooRatingBarStyleIndicator;
        @AttrRes public static final int rooRatingBarStyleSmall = R.attr.rooRatingBarStyleSmall;
        @AttrRes public static final int rooStepperStyle = R.attr.rooStepperStyle;
        @AttrRes public static final int rooSwitchStyle = R.attr.rooSwitchStyle;
        @AttrRes public static final int rooTextAppearanceBody1 = R.attr.rooTextAppearanceBody1;
        @AttrRes public static final int rooTextAppearanceBody2 = R.attr.rooTextAppearanceBody2;
        @AttrRes public static final int rooTextAppearanceButton = R.attr.rooTextAppearanceButton;
        @AttrRes public static final int rooTextAppearanceCaption = R.attr.rooTextAppearanceCaption;
        @AttrRes public static final int rooTextAppearanceHeadline1 = R.attr.rooTextAppearanceHeadline1;
        @AttrRes public static final int rooTextAppearanceHeadline2 = R.attr.rooTextAppearanceHeadline2;
        @AttrRes public static final int rooTextAppearanceHeadline3 = R.attr.rooTextAppearanceHeadline3;
        @AttrRes public static final int rooTextAppearanceHeadline4 = R.attr.rooTextAppearanceHeadline4;
        @AttrRes public static final int rooTextAppearanceHeadline5 = R.attr.rooTextAppearanceHeadline5;
        @AttrRes public static final int rooTextAppearanceHeadline6 = R.attr.rooTextAppearanceHeadline6;
        @AttrRes public static final int rooTextAppearanceSubtitle1 = R.attr.rooTextAppearanceSubtitle1;
        @AttrRes public static final int rooTextAppearanceSubtitle2 = R.attr.rooTextAppearanceSubtitle2;
        @AttrRes public static final int rooTipsStyle = R.attr.rooTipsStyle;
        @AttrRes public static final int routerText = R.attr.routerText;
        /**
         * row, rowCount (row_count), rowNumbers and rowSpan (row_span) are four separate
         * attributes. Similar names do not mean they are interchangeable.
         */
        @AttrRes public static final int row = R.attr.row;
        @AttrRes public static final int rowAlign = R.attr.rowAlign;
        @AttrRes public static final int rowGravity = R.attr.rowGravity;
        @AttrRes public static final int rowNumbers = R.attr.rowNumbers;
        @AttrRes public static final int rowPadding = R.attr.rowPadding;
        @AttrRes public static final int rooBrandPrice = R.attr.rooBrandPrice;
        @AttrRes public static final int rooBrandPrimary = R.attr.rooBrandPrimary;
        @AttrRes public static final int rooBrandPrimaryDark = R.attr.rooBrandPrimaryDark;
        @AttrRes public static final int rooBrandSuccess = R.attr.rooBrandSuccess;
        @AttrRes public static final int rooBrandWarning = R.attr.rooBrandWarning;
        @AttrRes public static final int rooButtonBarButtonStyle = R.attr.rooButtonBarButtonStyle;
        @AttrRes public static final int rooButtonBarNegativeButtonStyle = R.attr.rooButtonBarNegativeButtonStyle;
        @AttrRes public static final int rooButtonBarNeutralButtonStyle = R.attr.rooButtonBarNeutralButtonStyle;
        @AttrRes public static final int rooButtonBarPositiveButtonStyle = R.attr.rooButtonBarPositiveButtonStyle;
        @AttrRes public static final int rooButtonOutlinedStyle = R.attr.rooButtonOutlinedStyle;
        @AttrRes public static final int rooButtonStyle = R.attr.rooButtonStyle;
        @AttrRes public static final int rooCarouselViewStyle = R.attr.rooCarouselViewStyle;
        @AttrRes public static final int rooCheckBoxStyle = R.attr.rooCheckBoxStyle;
        @AttrRes public static final int rooColorOnError = R.attr.rooColorOnError;
        @AttrRes public static final int rooGray = R.attr.rooGray;
        @AttrRes public static final int rooGrayBase = R.attr.rooGrayBase;
        @AttrRes public static final int rooGrayDark = R.attr.rooGrayDark;
        @AttrRes public static final int rooGrayDarker = R.attr.rooGrayDarker;
        @AttrRes public static final int rooGrayDim = R.attr.rooGrayDim;
        @AttrRes public static final int rooGrayLight = R.attr.rooGrayLight;
        @AttrRes public static final int rooGrayLighter = R.attr.rooGrayLighter;
        @AttrRes public static final int rooGrayLightest = R.attr.rooGrayLightest;
        @AttrRes public static final int rooIconFontStyle = R.attr.rooIconFontStyle;
        @AttrRes public static final int rooIndicatorViewStyle = R.attr.rooIndicatorViewStyle;
        @AttrRes public static final int rooLabelImageStyle = R.attr.rooLabelImageStyle;
        @AttrRes public static final int rooLabelStyle = R.attr.rooLabelStyle;
        @AttrRes public static final int action = R.attr.action;
        /**
         * selectColor maps to select_color and selectedColor maps to selectedColor. They are
         * distinct attributes with distinct ids, so check the R reference rather than the Java
         * name when picking one.
         */
        @AttrRes public static final int selectColor = R.attr.select_color;
        /**
         * This is the app's own R.attr entry, not android.R.attr.selectableItemBackground. The two
         * ids differ and resolve against different theme attributes. The same holds for the other
         * names here that match platform attributes, such as reverseLayout, shadowColor and
         * searchViewStyle.
         */
        @AttrRes public static final int selectableItemBackground = R.attr.selectableItemBackground;
        @AttrRes public static final int selectableItemBackgroundBorderless = R.attr.selectableItemBackgroundBorderless;
        @AttrRes public static final int selectedBg = R.attr.selectedBg;
        @AttrRes public static final int selectedColor = R.attr.selectedColor;
        @AttrRes public static final int selectedDayColor = R.attr.selectedDayColor;
        @AttrRes public static final int selectedDayTextColor = R.attr.selectedDayTextColor;
        @AttrRes public static final int selectedMidBg = R.attr.selectedMidBg;
        @AttrRes public static final int sepPadding = R.attr.sepPadding;
        @AttrRes public static final int shadowColor = R.attr.shadowColor;
        @AttrRes public static final int shadowDx = R.attr.shadowDx;
        @AttrRes public static final int shadowDy = R.attr.shadowDy;
        @AttrRes public static final int shadowRadius = R.attr.shadowRadius;
        @AttrRes public static final int shadowRx = R.attr.shadowRx;
        @AttrRes public static final int shadowRy = R.attr.shadowRy;
        @AttrRes public static final int shadowShape = R.attr.shadowShape;
        @AttrRes public static final int shadowSide = R.attr.shadowSide;
        @AttrRes public static final int shapeAppearance = R.attr.shapeAppearance;
        @AttrRes public static final int shapeAppearanceLargeComponent = R.attr.shapeAppearanceLargeComponent;
        @AttrRes public static final int shapeAppearanceMediumComponent = R.attr.shapeAppearanceMediumComponent;
        @AttrRes public static final int shapeAppearanceOverlay = R.attr.shapeAppearanceOverlay;
        @AttrRes public static final int shapeAppearanceSmallComponent = R.attr.shapeAppearanceSmallComponent;
        @AttrRes public static final int shopCheckboxDesc = R.attr.shopCheckboxDesc;
        @AttrRes public static final int shopCheckboxIconId = R.attr.shopCheckboxIconId;
        @AttrRes public static final int shopCheckboxTitle = R.attr.shopCheckboxTitle;
        @AttrRes public static final int showAsAction = R.attr.showAsAction;
        @AttrRes public static final int rowSplitParts = R.attr.rowSplitParts;
        @AttrRes public static final int rowCount = R.attr.row_count;
        @AttrRes public static final int rowDivider = R.attr.row_divider;
        @AttrRes public static final int rowDividerSize = R.attr.row_divider_size;
        @AttrRes public static final int rowSpan = R.attr.row_span;
        @AttrRes public static final int safeEditTextType = R.attr.safeEditTextType;
        @AttrRes public static final int scene = R.attr.scene;
        @AttrRes public static final int scrimAnimationDuration = R.attr.scrimAnimationDuration;
        @AttrRes public static final int scrimBackground = R.attr.scrimBackground;
        @AttrRes public static final int scrimVisibleHeightTrigger = R.attr.scrimVisibleHeightTrigger;
        @AttrRes public static final int scrollViewStyle = R.attr.scrollViewStyle;
        @AttrRes public static final int scrollFirstDelay = R.attr.scroll_first_delay;
        @AttrRes public static final int scrollInterval = R.attr.scroll_interval;
        @AttrRes public static final int scrollMode = R.attr.scroll_mode;
        @AttrRes public static final int scrollerMaxHeight = R.attr.scrollerMaxHeight;
        @AttrRes public static final int searchHintIcon = R.attr.searchHintIcon;
        @AttrRes public static final int searchIcon = R.attr.searchIcon;
        @AttrRes public static final int searchViewStyle = R.attr.searchViewStyle;
        @AttrRes public static final int secondaryProgressDrawable = R.attr.secondaryProgressDrawable;
        @AttrRes public static final int seekBarStyle = R.attr.seekBarStyle;
        @AttrRes public static final int seekBarType = R.attr.seekBarType;
        @AttrRes public static final int selectButton = R.attr.selectButton;
        @AttrRes public static final int selectIcon = R.attr.selectIcon;
        @AttrRes public static final int selectStrokeColor = R.attr.selectStrokeColor;
        @AttrRes public static final int selectTextColor = R.attr.selectTextColor;
        @AttrRes public static final int selectTextSize = R.attr.selectTextSize;
    }

    public static final class ArrayIds {
        /**
         * This is the only mutable field in the class and the only one that is not a resource id.
         * As a static reference it stays null until something assigns it, and nothing in this
         * class reads it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @ArrayRes public static final int booleanArray = R.array.boolean_array;
        @ArrayRes public static final int comboHitText = R.array.combo_hit_text;
        @ArrayRes public static final int complaintList = R.array.complaintList;
        @ArrayRes public static final int devCsEnvList = R.array.dev_cs_env_list;
        @ArrayRes public static final int devCsEnvListData = R.array.dev_cs_env_list_data;
        @ArrayRes public static final int dianpingSharkTunnels = R.array.dianping_shark_tunnels;
        @ArrayRes public static final int dianpingSharkTunnelsData = R.array.dianping_shark_tunnels_data;
        @ArrayRes public static final int hertzMode = R.array.hertz_mode;
        @ArrayRes public static final int hotelNoPersistentEnvList = R.array.hotel_no_persistent_env_list;
        @ArrayRes public static final int hotelNoPersistentEnvListData = R.array.hotel_no_persistent_env_list_data;
        @ArrayRes public static final int nodeTopinfoEndType = R.array.node_topinfo_endType;
        /**
         * Here the Java name does not follow the resource name letter for letter:
         * node_topinfo_starttype becomes nodeTopinfoStartType. When renaming a resource, find its
         * uses through the R reference, not by converting the name.
         */
        @ArrayRes public static final int nodeTopinfoStartType = R.array.node_topinfo_starttype;
        @ArrayRes public static final int retailFoodBannerTab = R.array.retail_food_banner_tab;
    }

}
