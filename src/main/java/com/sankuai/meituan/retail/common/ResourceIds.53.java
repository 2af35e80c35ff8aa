package com.sankuai.meituan.retail.common;
import android.support.annotation.AttrRes;

/**
 * Holds attribute ids taken from the app's generated R class, so code can reach them through one
 * class instead of importing that R class. Each field is only an alias: its value is whatever
 * R.attr holds. Android assigns resource ids at build time, so never store or send these numbers
 * between builds.
 */
public final class ResourceIds {

    /**
     * Mirrors R.attr for theme and style attributes. These are attribute ids, not the values
     * behind them. Resolve them against a Theme or through obtainStyledAttributes to get the
     * actual color, size or drawable.
     */
    public static final class Attr {
        @AttrRes
        public static final int actionBarBackIcon         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarBackIcon;
        @AttrRes
        public static final int actionBarBackText         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarBackText;
        @AttrRes
        public static final int actionBarBackTitleTextColor         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarBackTitleTextColor;
        @AttrRes
        public static final int actionBarDivider         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarDivider;
        @AttrRes
        public static final int actionBarItemBackground         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarItemBackground;
        @AttrRes
        public static final int actionBarMenuText         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarMenuText;
        @AttrRes
        public static final int actionBarMenuTextColor         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarMenuTextColor;
        @AttrRes
        public static final int actionBarPopupTheme         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarPopupTheme;
        @AttrRes
        public static final int actionBarSize         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarSize;
        @AttrRes
        public static final int actionBarSplitStyle         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarSplitStyle;
        @AttrRes
        public static final int actionBarStyle         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarStyle;
        @AttrRes
        public static final int actionBarTabBarStyle         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarTabBarStyle;
        @AttrRes
        public static final int actionBarTabStyle         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarTabStyle;
        @AttrRes
        public static final int actionBarTabTextStyle         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarTabTextStyle;
        @AttrRes
        public static final int actionBarTheme         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarTheme;
        @AttrRes
        public static final int actionBarTitle         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarTitle;
        @AttrRes
        public static final int actionBarWidgetTheme         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarWidgetTheme;
        @AttrRes
        public static final int actionButtonStyle         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionButtonStyle;
        @AttrRes
        public static final int actionDropDownStyle         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionDropDownStyle;
        @AttrRes
        public static final int actionLayout         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionLayout;
        @AttrRes
        public static final int actionMenuTextAppearance         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionMenuTextAppearance;
        @AttrRes
        public static final int actionMenuTextColor         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionMenuTextColor;
        @AttrRes
        public static final int actionModeBackground         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionModeBackground;
        @AttrRes
        public static final int actionModeCloseButtonStyle         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionModeCloseButtonStyle;
        @AttrRes
        public static final int actionModeCloseDrawable            = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionModeCloseDrawable;
        @AttrRes
        public static final int actionModeCopyDrawable            = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionModeCopyDrawable;
        /**
         * The Java name is lowerCamelCase but the attribute keeps its leading capital. Renaming
         * the field does not rename the attribute. The right-hand side must name the attribute
         * exactly as it is declared, or this line will not compile.
         */
        @AttrRes
        public static final int addressListSelectedImageDrawable                                                = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressListSelectedImageDrawable;
        @AttrRes
        public static final int addressSaveButtonBackground                                                = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressSaveButtonBackground;
        @AttrRes
        public static final int addressSearchEditTextCursorDrawable                                                = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressSearchEditTextCursorDrawable;
        @AttrRes
        public static final int animAlphaStart         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.animAlphaStart;
        @AttrRes
        public static final int animDuration         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.animDuration;
        @AttrRes
        public static final int animatedImageLooping                                                = com.sankuai.meituan.meituanwaimaibusiness.R.attr.animatedImageLooping;
        @AttrRes
        public static final int appLineColor         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.appLineColor;
        /**
         * Snake_case attribute names are turned into camelCase field names from here on. The
         * resource name on the right stays as declared, so layouts and styles still refer to
         * appear_done.
         */
        @AttrRes
        public static final int appearDone     = com.sankuai.meituan.meituanwaimaibusiness.R.attr.appear_done;
        @AttrRes
        public static final int appearProcess     = com.sankuai.meituan.meituanwaimaibusiness.R.attr.appear_process;
        @AttrRes
        public static final int argType         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.argType;
        @AttrRes
        public static final int arrowHeadLength             = com.sankuai.meituan.meituanwaimaibusiness.R.attr.arrowHeadLength;
        @AttrRes
        public static final int arrowShaftLength         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.arrowShaftLength;
        /**
         * Several attributes carry a short lowercase prefix, as asg_, az_, siv_ and sk_network_
         * do. The prefix goes into the field name, which keeps these fields apart from unprefixed
         * attributes of the same base name.
         */
        @AttrRes
        public static final int asgCommonBottomText = com.sankuai.meituan.meituanwaimaibusiness.R.attr.asg_common_bottom_text;
        @AttrRes
        public static final int asgCommonTopText                             = com.sankuai.meituan.meituanwaimaibusiness.R.attr.asg_common_top_text;
        @AttrRes
        public static final int aspectRatioHeight                             = com.sankuai.meituan.meituanwaimaibusiness.R.attr.aspectRatioHeight;
        @AttrRes
        public static final int aspectRatioWidth                          = com.sankuai.meituan.meituanwaimaibusiness.R.attr.aspectRatioWidth;
        @AttrRes
        public static final int assetName         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.assetName;
        @AttrRes
        public static final int assistantTitle         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.assistantTitle;
        @AttrRes
        public static final int attachPanel         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.attachPanel;
        @AttrRes
        public static final int autoCompleteTextViewStyle         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.autoCompleteTextViewStyle;
        @AttrRes
        public static final int autoSize         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.autoSize;
        @AttrRes
        public static final int autoSizeMaxTextSize         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.autoSizeMaxTextSize;
        @AttrRes
        public static final int autoSizeMinTextSize         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.autoSizeMinTextSize;
        @AttrRes
        public static final int autoSizePresetSizes         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.autoSizePresetSizes;
        @AttrRes
        public static final int autoSizeStepGranularity         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.autoSizeStepGranularity;
        @AttrRes
        public static final int autoSizeTextType         = com.sankuai.meituan.meituanwaimaibusiness.R.attr.autoSizeTextType;
        /**
         * This is az_strokeColor, a different attribute from strokeColor further down. The az
         * prefix keeps the two Java names from clashing. Dropping it would produce a duplicate
         * field and a compile error.
         */
        @AttrRes
        public static final int azStrokeColor           = com.sankuai.meituan.meituanwaimaibusiness.R.attr.az_strokeColor;

        @AttrRes
        public static final int slideThumbWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.slideThumbWidth;
        @AttrRes
        public static final int slideShuffleSpeed = com.sankuai.meituan.meituanwaimaibusiness.R.attr.slide_shuffle_speed;
        @AttrRes
        public static final int slideScrollableChild = com.sankuai.meituan.meituanwaimaibusiness.R.attr.slideScrollableChild;
        @AttrRes
        public static final int sivNormalDrawableRes = com.sankuai.meituan.meituanwaimaibusiness.R.attr.siv_normalDrawableRes;
        @AttrRes
        public static final int sivSelectedDrawableRes = com.sankuai.meituan.meituanwaimaibusiness.R.attr.siv_selectedDrawableRes;
        @AttrRes
        public static final int sivIsPressable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.siv_isPressable;
        @AttrRes
        public static final int sivIsSelected = com.sankuai.meituan.meituanwaimaibusiness.R.attr.siv_isSelected;

        /**
         * These are the domain items of the sk_network group. Each field maps to its own
         * attribute, so adding another domain needs both a declared attribute and a new line here.
         */
        @AttrRes
        public static final int skNetworkItemMobileAPIDomain = com.sankuai.meituan.meituanwaimaibusiness.R.attr.sk_network_itemMobileAPIDomain;
        @AttrRes
        public static final int skNetworkItemDianpingDomain = com.sankuai.meituan.meituanwaimaibusiness.R.attr.sk_network_itemDianpingDomain;
        @AttrRes
        public static final int skNetworkItemPPEDomain = com.sankuai.meituan.meituanwaimaibusiness.R.attr.sk_network_itemPPEDomain;
        @AttrRes
        public static final int skNetworkItemYiminDomain = com.sankuai.meituan.meituanwaimaibusiness.R.attr.sk_network_itemYiminDomain;
        @AttrRes
        public static final int skNetworkItemBetaDomain = com.sankuai.meituan.meituanwaimaibusiness.R.attr.sk_network_itemBetaDomain;
        @AttrRes
        public static final int skNetworkItemAlphaDomain = com.sankuai.meituan.meituanwaimaibusiness.R.attr.sk_network_itemAlphaDomain;
        @AttrRes
        public static final int skNetworkItemCustomDomain = com.sankuai.meituan.meituanwaimaibusiness.R.attr.sk_network_itemCustomDomain;
        @AttrRes
        public static final int skNetworkItemDomainSelector = com.sankuai.meituan.meituanwaimaibusiness.R.attr.sk_network_itemDomainSelector;

        /**
         * Each declaration is independent of the others, and grouping or order has no effect on
         * the values. New fields can go anywhere, but a field name can only be used once in Attr.
         */
        @AttrRes
        public static final int snap = com.sankuai.meituan.meituanwaimaibusiness.R.attr.snap;
        @AttrRes
        public static final int spanCount = com.sankuai.meituan.meituanwaimaibusiness.R.attr.spanCount;
        @AttrRes
        public static final int sortEnabled = com.sankuai.meituan.meituanwaimaibusiness.R.attr.sort_enabled;
        @AttrRes
        public static final int sideLength = com.sankuai.meituan.meituanwaimaibusiness.R.attr.side_length;

        @AttrRes
        public static final int showBufferProgress = com.sankuai.meituan.meituanwaimaibusiness.R.attr.showBufferProgress;
        @AttrRes
        public static final int showDivider = com.sankuai.meituan.meituanwaimaibusiness.R.attr.showDivider;
        @AttrRes
        public static final int showDividerHorizontal = com.sankuai.meituan.meituanwaimaibusiness.R.attr.showDividerHorizontal;
        @AttrRes
        public static final int showDividerVertical = com.sankuai.meituan.meituanwaimaibusiness.R.attr.showDividerVertical;
        @AttrRes
        public static final int showDividers = com.sankuai.meituan.meituanwaimaibusiness.R.attr.showDividers;
        @AttrRes
        public static final int showRedAlert = com.sankuai.meituan.meituanwaimaibusiness.R.attr.showRedAlert;
        @AttrRes
        public static final int showRightArrow = com.sankuai.meituan.meituanwaimaibusiness.R.attr.showRightArrow;
        @AttrRes
        public static final int showText = com.sankuai.meituan.meituanwaimaibusiness.R.attr.showText;
        @AttrRes
        public static final int showTitle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.showTitle;
        @AttrRes
        public static final int singleChoiceItemLayout = com.sankuai.meituan.meituanwaimaibusiness.R.attr.singleChoiceItemLayout;
        @AttrRes
        public static final int singleLine = com.sankuai.meituan.meituanwaimaibusiness.R.attr.singleLine;
        @AttrRes
        public static final int singleLineCount = com.sankuai.meituan.meituanwaimaibusiness.R.attr.singleLineCount;
        @AttrRes
        public static final int singleSelection = com.sankuai.meituan.meituanwaimaibusiness.R.attr.singleSelection;
        @AttrRes
        public static final int size = com.sankuai.meituan.meituanwaimaibusiness.R.attr.size;

        /**
         * This is the second block of sk_network attributes. The Show/Right pairs for the 1st and
         * 2nd pictures are separate attributes and are resolved separately.
         */
        @AttrRes
        public static final int skNetworkCount = com.sankuai.meituan.meituanwaimaibusiness.R.attr.sk_network_count;
        @AttrRes
        public static final int skNetworkCountTextType = com.sankuai.meituan.meituanwaimaibusiness.R.attr.sk_network_count_textType;
        @AttrRes
        public static final int skNetworkClickable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.sk_network_clickable;
        @AttrRes
        public static final int skNetworkTitleTextType = com.sankuai.meituan.meituanwaimaibusiness.R.attr.sk_network_title_textType;
        @AttrRes
        public static final int skNetworkSubTitle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.sk_network_subTitle;
        @AttrRes
        public static final int skNetworkSubTitleTextType = com.sankuai.meituan.meituanwaimaibusiness.R.attr.sk_network_subTitle_textType;
        @AttrRes
        public static final int skNetworkShow2ndPic = com.sankuai.meituan.meituanwaimaibusiness.R.attr.sk_network_show2ndPic;
        @AttrRes
        public static final int skNetworkRight2ndPic = com.sankuai.meituan.meituanwaimaibusiness.R.attr.sk_network_right2ndPic;
        @AttrRes
        public static final int skNetworkShow1stPic = com.sankuai.meituan.meituanwaimaibusiness.R.attr.sk_network_show1stPic;
        @AttrRes
        public static final int skNetworkRight1stPic = com.sankuai.meituan.meituanwaimaibusiness.R.attr.sk_network_right1stPic;
        @AttrRes
        public static final int skNetworkDptitle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.sk_network_dptitle;
        @AttrRes
        public static final int skNetworkArrowImage = com.sankuai.meituan.meituanwaimaibusiness.R.attr.sk_network_arrowImage;
        @AttrRes
        public static final int skNetworkChecked = com.sankuai.meituan.meituanwaimaibusiness.R.attr.sk_network_checked;

        /**
         * The input attributes follow the same pattern. skNetworkInputTextType and
         * skNetworkInputType map to two distinct attributes, sk_network_input_textType and
         * sk_network_input_type, and must not be swapped.
         */
        @AttrRes
        public static final int skNetworkDividerPadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.sk_network_divider_padding;
        @AttrRes
        public static final int skNetworkInput = com.sankuai.meituan.meituanwaimaibusiness.R.attr.sk_network_input;
        @AttrRes
        public static final int skNetworkInputTextType = com.sankuai.meituan.meituanwaimaibusiness.R.attr.sk_network_input_textType;
        @AttrRes
        public static final int skNetworkInputMaxLength = com.sankuai.meituan.meituanwaimaibusiness.R.attr.sk_network_input_maxLength;
        @AttrRes
        public static final int skNetworkInputHint = com.sankuai.meituan.meituanwaimaibusiness.R.attr.sk_network_input_hint;
        @AttrRes
        public static final int skNetworkInputType = com.sankuai.meituan.meituanwaimaibusiness.R.attr.sk_network_input_type;

        @AttrRes
        public static final int spinBars = com.sankuai.meituan.meituanwaimaibusiness.R.attr.spinBars;
        @AttrRes
        public static final int springBgColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.spring_bg_color;
        /**
         * The field name drops the underscores of spannablegrid_column_count but leaves
         * "spannablegrid" as a single lowercase word, because only the underscore breaks become
         * capitals.
         */
        @AttrRes
        public static final int spannablegridColumnCount = com.sankuai.meituan.meituanwaimaibusiness.R.attr.spannablegrid_column_count;
        @AttrRes
        public static final int spinnerDropDownItemStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.spinnerDropDownItemStyle;
        @AttrRes
        public static final int spinnerStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.spinnerStyle;
        @AttrRes
        public static final int splitTrack = com.sankuai.meituan.meituanwaimaibusiness.R.attr.splitTrack;

        /**
         * This field sits out of alphabetical order, which is harmless because the order of the
         * fields in this class does not matter.
         */
        @AttrRes
        public static final int startColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.startColor;

        @AttrRes
        public static final int src = com.sankuai.meituan.meituanwaimaibusiness.R.attr.src;
        @AttrRes
        public static final int srcCompat = com.sankuai.meituan.meituanwaimaibusiness.R.attr.srcCompat;
        @AttrRes
        public static final int srcName = com.sankuai.meituan.meituanwaimaibusiness.R.attr.srcName;
        @AttrRes
        public static final int srcNegative = com.sankuai.meituan.meituanwaimaibusiness.R.attr.srcNegative;
        @AttrRes
        public static final int srcPositive = com.sankuai.meituan.meituanwaimaibusiness.R.attr.srcPositive;
        @AttrRes
        public static final int srcPrepared = com.sankuai.meituan.meituanwaimaibusiness.R.attr.srcPrepared;
        @AttrRes
        public static final int ssoLoginActionBtnBg = com.sankuai.meituan.meituanwaimaibusiness.R.attr.ssoLoginActionBtnBg;
        @AttrRes
        public static final int ssoLoginAuthCodeColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.ssoLoginAuthCodeColor;
        @AttrRes
        public static final int ssoLoginTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.ssoLoginTextColor;
        @AttrRes
        public static final int stackFromEnd = com.sankuai.meituan.meituanwaimaibusiness.R.attr.stackFromEnd;
        /**
         * start and startDestination are separate attributes. The short name start is taken, so
         * any new attribute that camelCases to "start" needs a different field name.
         */
        @AttrRes
        public static final int start = com.sankuai.meituan.meituanwaimaibusiness.R.attr.start;
        @AttrRes
        public static final int startDestination = com.sankuai.meituan.meituanwaimaibusiness.R.attr.startDestination;
        /**
         * The state_ attributes follow the same mapping: state_above_anchor becomes
         * stateAboveAnchor, and the resource name on the right keeps its underscores.
         */
        @AttrRes
        public static final int stateAboveAnchor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.state_above_anchor;
        @AttrRes
        public static final int stateCollapsed = com.sankuai.meituan.meituanwaimaibusiness.R.attr.state_collapsed;
        @AttrRes
        public static final int stateCollapsible = com.sankuai.meituan.meituanwaimaibusiness.R.attr.state_collapsible;
        @AttrRes
        public static final int stateLabelSelect = com.sankuai.meituan.meituanwaimaibusiness.R.attr.state_label_select;
        @AttrRes
        public static final int statusBarBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.statusBarBackground;
        @AttrRes
        public static final int statusBarScrim = com.sankuai.meituan.meituanwaimaibusiness.R.attr.statusBarScrim;
        /**
         * This is the unprefixed strokeColor, not az_strokeColor (see azStrokeColor above).
         */
        @AttrRes
        public static final int strokeColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.strokeColor;
        @AttrRes
        public static final int strokeWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.strokeWidth;
        @AttrRes
        public static final int subMenuArrow = com.sankuai.meituan.meituanwaimaibusiness.R.attr.subMenuArrow;
        @AttrRes
        public static final int subMessage = com.sankuai.meituan.meituanwaimaibusiness.R.attr.subMessage;
        @AttrRes
        public static final int submitBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.submitBackground;
        @AttrRes
        public static final int subtitle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.subtitle;
        @AttrRes
        public static final int subtitleText = com.sankuai.meituan.meituanwaimaibusiness.R.attr.subtitleText;
        @AttrRes
        public static final int subtitleTextAppearance = com.sankuai.meituan.meituanwaimaibusiness.R.attr.subtitleTextAppearance;
        @AttrRes
        public static final int subtitleTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.subtitleTextColor;
        @AttrRes
        public static final int subtitleTextStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.subtitleTextStyle;
        @AttrRes
        public static final int suggestionRowLayout = com.sankuai.meituan.meituanwaimaibusiness.R.attr.suggestionRowLayout;
        @AttrRes
        public static final int switchDesc = com.sankuai.meituan.meituanwaimaibusiness.R.attr.switchDesc;
        @AttrRes
        public static final int switchIconId = com.sankuai.meituan.meituanwaimaibusiness.R.attr.switchIconId;
        @AttrRes
        public static final int switchMinWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.switchMinWidth;
        @AttrRes
        public static final int switchPadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.switchPadding;
        @AttrRes
        public static final int switchStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.switchStyle;
        @AttrRes
        public static final int switchTextAppearance = com.sankuai.meituan.meituanwaimaibusiness.R.attr.switchTextAppearance;
        @AttrRes
        public static final int switchTitle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.switchTitle;

        /**
         * TabLayout
         */
        @AttrRes
        public static final int tabBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.tabBackground;
        @AttrRes
        public static final int tabContentStart = com.sankuai.meituan.meituanwaimaibusiness.R.attr.tabContentStart;
        @AttrRes
        public static final int tabGravity = com.sankuai.meituan.meituanwaimaibusiness.R.attr.tabGravity;
        @AttrRes
        public static final int tabIndicatorColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.tabIndicatorColor;
        @AttrRes
        public static final int tabIndicatorHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.tabIndicatorHeight;
        @AttrRes
        public static final int tabMaxWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.tabMaxWidth;
        @AttrRes
        public static final int tabMinWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.tabMinWidth;
        @AttrRes
        public static final int tabMode = com.sankuai.meituan.meituanwaimaibusiness.R.attr.tabMode;
        @AttrRes
        public static final int tabPadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.tabPadding;
        @AttrRes
        public static final int tabPaddingBottom = com.sankuai.meituan.meituanwaimaibusiness.R.attr.tabPaddingBottom;
        @AttrRes
        public static final int tabPaddingEnd = com.sankuai.meituan.meituanwaimaibusiness.R.attr.tabPaddingEnd;
        @AttrRes
        public static final int tabPaddingStart = com.sankuai.meituan.meituanwaimaibusiness.R.attr.tabPaddingStart;
        @AttrRes
        public static final int tabPaddingTop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.tabPaddingTop;
        @AttrRes
        public static final int tabSelectedTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.tabSelectedTextColor;
        @AttrRes
        public static final int tabTextAppearance = com.sankuai.meituan.meituanwaimaibusiness.R.attr.tabTextAppearance;
        @AttrRes
        public static final int tabTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.tabTextColor;
        /**
         * Attributes whose names start with tab_ would collide with the unprefixed TabLayout ones
         * above once camelCased. For example, tab_background and tabBackground would both become
         * tabBackground. The extra "Custom" keeps the Java names distinct, while the right-hand
         * side still points at the tab_ attribute.
         */
        @AttrRes
        public static final int tabCustomBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.tab_background;
        @AttrRes
        public static final int tabBottomlineColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.tab_bottomlineColor;
        @AttrRes
        public static final int tabBottomlineHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.tab_bottomlineHeight;
        /**
         * The field name follows the attribute's own spelling, tab_bottomlineVisiable. A different
         * spelling on the right-hand side would refer to an attribute that is not declared, and
         * the line would not compile.
         */
        @AttrRes
        public static final int tabBottomlineVisiable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.tab_bottomlineVisiable;
        @AttrRes
        public static final int tabIconMode = com.sankuai.meituan.meituanwaimaibusiness.R.attr.tab_iconMode;
        @AttrRes
        public static final int tabIconInternal = com.sankuai.meituan.meituanwaimaibusiness.R.attr.tab_icon_internal;
        /**
         * This is tab_indicatorColor, separate from tabIndicatorColor in the TabLayout block. The
         * same pairing applies to tabCustomIndicatorHeight and tabIndicatorHeight. Picking the
         * wrong one reads a different attribute from the theme or style.
         */
        @AttrRes
        public static final int tabCustomIndicatorColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.tab_indicatorColor;
        @AttrRes
        public static final int tabCustomIndicatorHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.tab_indicatorHeight;
        /**
         * tab_indicatorMode has no unprefixed counterpart in this class. It takes the "Custom"
         * infix anyway so that all the tab_ indicator fields stay named alike.
         */
        @AttrRes
        public static final int tabCustomIndicatorMode = com.sankuai.meituan.meituanwaimaibusiness.R.attr.tab_indicatorMode;

    }
}
