package com.sankuai.meituan.retail.common;

import android.support.annotation.AnimRes;
import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 资源 id 的别名集合，按资源类型分组。
 */
public final class ResourceIds {
    /**
     * These are attribute ids, not values. Each one names a slot that a theme or style fills in,
     * so reading it needs a themed lookup such as Theme.resolveAttribute or
     * obtainStyledAttributes. Passing the raw id where a color, dimension or drawable id is
     * expected still compiles, because every resource id is an int, but it resolves to the wrong
     * thing or fails at runtime.
     */
    public final static class Attr {
        /**
         * The annotation only lets lint flag an alias passed to a parameter marked for another
         * resource type. It does not change the int. Every alias copies its R constant, so
         * renaming or deleting the resource breaks the build here instead of failing later on a
         * device.
         */
        @AttrRes
        public final static int abnormalNotClickItemBg = R.attr.abnormalNotClickItemBg;
        @AttrRes
        public final static int action = R.attr.action;
        /**
         * The resource name starts with a capital letter but the alias does not. Search by the R
         * side when looking for the attribute's declaration.
         */
        @AttrRes
        public final static int addressSaveButtonBackground = R.attr.AddressSaveButtonBackground;
        @AttrRes
        public final static int addressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;
        /**
         * Most aliases drop the underscores of their resource names, so rfl_radius becomes
         * rflRadius. A text search for one spelling will not find the other.
         */
        @AttrRes
        public final static int rflRadius = R.attr.rfl_radius;
        @AttrRes
        public final static int rightIcon = R.attr.rightIcon;
        @AttrRes
        public final static int ringWidth = R.attr.ringWidth;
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
        @AttrRes
        public final static int rooAlertDialogCenterButtons = R.attr.rooAlertDialogCenterButtons;
        @AttrRes
        public final static int rooAlertDialogStyle = R.attr.rooAlertDialogStyle;
        @AttrRes
        public final static int rooAlertDialogTheme = R.attr.rooAlertDialogTheme;
        @AttrRes
        public final static int rooBadgeStyle = R.attr.rooBadgeStyle;
        @AttrRes
        public final static int rooBadgeViewStyle = R.attr.rooBadgeViewStyle;
        @AttrRes
        public final static int rooBottomSheetDialogStyle = R.attr.rooBottomSheetDialogStyle;
        @AttrRes
        public final static int rooBottomSheetDialogTheme = R.attr.rooBottomSheetDialogTheme;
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
        public final static int rowCount = R.attr.row_count;
        @AttrRes
        public final static int rowDivider = R.attr.row_divider;
        @AttrRes
        public final static int rowDividerSize = R.attr.row_divider_size;
        @AttrRes
        public final static int rowGravity = R.attr.rowGravity;
        @AttrRes
        public final static int rowNumbers = R.attr.rowNumbers;
        @AttrRes
        public final static int rowPadding = R.attr.rowPadding;
        @AttrRes
        public final static int rowSpan = R.attr.row_span;
        @AttrRes
        public final static int rowSplitParts = R.attr.rowSplitParts;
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
        @AttrRes
        public final static int scrollViewStyle = R.attr.scrollViewStyle;
        @AttrRes
        public final static int scrollerMaxHeight = R.attr.scrollerMaxHeight;
        /**
         * These three keep the underscores of their resource names, unlike most aliases here.
         * Renaming them to camelCase changes a public field name that every caller uses.
         */
        @AttrRes
        public final static int scroll_first_delay = R.attr.scroll_first_delay;
        @AttrRes
        public final static int scroll_interval = R.attr.scroll_interval;
        @AttrRes
        public final static int scroll_mode = R.attr.scroll_mode;
        @AttrRes
        public final static int searchHintIcon = R.attr.searchHintIcon;
        @AttrRes
        public final static int searchIcon = R.attr.searchIcon;
        @AttrRes
        public final static int searchViewStyle = R.attr.searchViewStyle;
        @AttrRes
        public final static int secondaryProgressDrawable = R.attr.secondaryProgressDrawable;
        @AttrRes
        public final static int seekBarStyle = R.attr.seekBarStyle;
        @AttrRes
        public final static int seekBarType = R.attr.seekBarType;
        @AttrRes
        public final static int selectButton = R.attr.selectButton;
        @AttrRes
        public final static int selectIcon = R.attr.selectIcon;
        @AttrRes
        public final static int selectStrokeColor = R.attr.selectStrokeColor;
        @AttrRes
        public final static int selectTextColor = R.attr.selectTextColor;
        @AttrRes
        public final static int selectTextSize = R.attr.selectTextSize;
        /**
         * This keeps its underscore, like the scroll_ aliases above.
         */
        @AttrRes
        public final static int select_color = R.attr.select_color;
        /**
         * This is the application's own attribute id, not android.R.attr.selectableItemBackground.
         * The two are different ints, so swapping one for the other resolves to a different theme
         * entry, or to none.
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
         * shadowColor and retailShadowColor further down are separate attributes with separate
         * ids. Setting one in XML does not set the other.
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
        /**
         * This is the app-namespace id, separate from any framework attribute of the same name.
         * Menu XML and code must use the same namespace as this alias.
         */
        @AttrRes
        public final static int showAsAction = R.attr.showAsAction;
        /**
         * From here the retail_ attributes break the alphabetical order of the list. Check the
         * whole class before adding an alias, because two aliases of the same id compile without
         * complaint.
         */
        @AttrRes
        public final static int retailSivNormalDrawableRes = R.attr.retail_siv_normalDrawableRes;
        @AttrRes
        public final static int retailSivSelectedDrawableRes = R.attr.retail_siv_selectedDrawableRes;
        @AttrRes
        public final static int retailProductBubbleArrowDirection = R.attr.retail_product_bubble_arrowDirection;
        @AttrRes
        public final static int retailProductBubbleArrowHeight = R.attr.retail_product_bubble_arrowHeight;
        @AttrRes
        public final static int retailProductBubbleArrowPosition = R.attr.retail_product_bubble_arrowPosition;
        @AttrRes
        public final static int retailProductBubbleArrowWidth = R.attr.retail_product_bubble_arrowWidth;
        @AttrRes
        public final static int retailProductBubbleBubbleColor = R.attr.retail_product_bubble_bubbleColor;
        @AttrRes
        public final static int retailProductBubbleCornersRadius = R.attr.retail_product_bubble_cornersRadius;
        @AttrRes
        public final static int retailProductBubbleStrokeColor = R.attr.retail_product_bubble_strokeColor;
        @AttrRes
        public final static int retailProductBubbleStrokeWidth = R.attr.retail_product_bubble_strokeWidth;
        /**
         * These are distinct from the unprefixed shadow attributes above. A style has to name the
         * retail_ form for these ids to see the value.
         */
        @AttrRes
        public final static int retailShadowColor = R.attr.retail_shadow_color;
        @AttrRes
        public final static int retailShadowEffect = R.attr.retail_shadow_effect;
        @AttrRes
        public final static int retailShadowOffset = R.attr.retail_shadow_offset;
        @AttrRes
        public final static int retailShadowRadius = R.attr.retail_shadow_radius;
        @AttrRes
        public final static int retailShowIndicator = R.attr.retail_show_indicator;
        @AttrRes
        public final static int retailSivIsPressable = R.attr.retail_siv_isPressable;
        @AttrRes
        public final static int retailSivIsSelected = R.attr.retail_siv_isSelected;
        @AttrRes
        public final static int retailSize = R.attr.retail_size;
        @AttrRes
        public final static int retailSrc = R.attr.retail_src;
        @AttrRes
        public final static int retailSystemTopImage = R.attr.retail_system_top_image;
        @AttrRes
        public final static int retailTitleText = R.attr.retail_title_text;
        @AttrRes
        public final static int retailTrivColor = R.attr.retail_triv_color;
        @AttrRes
        public final static int retailTrivDirection = R.attr.retail_triv_direction;
        @AttrRes
        public final static int retailTrivResolutionHeight = R.attr.retail_triv_resolutionHeight;
        @AttrRes
        public final static int retailTrivResolutionWidth = R.attr.retail_triv_resolutionWidth;
        @AttrRes
        public final static int retailTxtCount = R.attr.retail_txt_count;

    }

    public final static class ArrayIds {
        public static ChangeQuickRedirect changeQuickRedirect;
        @ArrayRes
        public final static int booleanArray = R.array.boolean_array;
        /**
         * This keeps the underscores of its resource name, unlike the other array aliases.
         */
        @ArrayRes
        public final static int combo_hit_text = R.array.combo_hit_text;
        @ArrayRes
        public final static int complaintList = R.array.complaintList;
        @ArrayRes
        public final static int devCsEnvList = R.array.dev_cs_env_list;
        @ArrayRes
        public final static int devCsEnvListData = R.array.dev_cs_env_list_data;
        @ArrayRes
        public final static int dianpingSharkTunnels = R.array.dianping_shark_tunnels;
        @ArrayRes
        public final static int dianpingSharkTunnelsData = R.array.dianping_shark_tunnels_data;
        @ArrayRes
        public final static int hertzMode = R.array.hertz_mode;
        @ArrayRes
        public final static int hotelNoPersistentEnvList = R.array.hotel_no_persistent_env_list;
        @ArrayRes
        public final static int hotelNoPersistentEnvListData = R.array.hotel_no_persistent_env_list_data;
        @ArrayRes
        public final static int nodeTopinfoEndType = R.array.node_topinfo_endType;
        @ArrayRes
        public final static int nodeTopinfoStarttype = R.array.node_topinfo_starttype;
        @ArrayRes
        public final static int retailFoodBannerTab = R.array.retail_food_banner_tab;
    }

    public final static class AnimIds {
        @AnimRes
        public final static int animSubFloatballIn = R.anim.anim_sub_floatball_in;
        /**
         * This is the abc_fade_out resource in the app's R, not android.R.anim.fade_out. The two
         * ids differ even if the animations look alike.
         */
        @AnimRes
        public final static int abcFadeOut = R.anim.abc_fade_out;
        @AnimRes
        public final static int bizInFromRight = R.anim.biz_in_from_right;
        @AnimRes
        public final static int bottomDialogIn = R.anim.bottom_dialog_in;
        @AnimRes
        public final static int bottomDialogOut = R.anim.bottom_dialog_out;
        @AnimRes
        public final static int catalystFadeIn = R.anim.catalyst_fade_in;
        @AnimRes
        public final static int catalystFadeOut = R.anim.catalyst_fade_out;
        @AnimRes
        public final static int catalystSlideDown = R.anim.catalyst_slide_down;
        @AnimRes
        public final static int catalystSlideUp = R.anim.catalyst_slide_up;
        @AnimRes
        public final static int closeAlpha = R.anim.close_alpha;
        @AnimRes
        public final static int closeAlphaDialog = R.anim.close_alpha_dialog;
    }
}
