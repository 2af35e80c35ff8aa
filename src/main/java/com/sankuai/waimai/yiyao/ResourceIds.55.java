package com.sankuai.waimai.yiyao;
import android.support.annotation.AttrRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Constant holder that gives resource IDs from the app's generated R class stable camelCase names.
 * Every value is read straight from R, so the numbers are whatever the current build assigns.
 * Nothing here should be persisted or compared across builds.
 */
public final class ResourceIds {

    public static final class AttrIds {
        /**
         * 地址搜索框的光标图片
         */
        @AttrRes
        public static final int addressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;

        /**
         * Each field renames the snake_case attribute to camelCase, e.g. sk_network_input_textType
         * becomes skNetworkInputTextType. Renaming or removing the attribute breaks compilation
         * here first, which keeps the two lists in step.
         */
        @AttrRes
        public static final int skNetworkInputTextType = R.attr.sk_network_input_textType;
        @AttrRes
        public static final int skNetworkInputType = R.attr.sk_network_input_type;
        @AttrRes
        public static final int skNetworkItemAlphaDomain = R.attr.sk_network_itemAlphaDomain;
        @AttrRes
        public static final int skNetworkItemBetaDomain = R.attr.sk_network_itemBetaDomain;
        @AttrRes
        public static final int skNetworkItemCustomDomain = R.attr.sk_network_itemCustomDomain;
        @AttrRes
        public static final int skNetworkItemDianpingDomain = R.attr.sk_network_itemDianpingDomain;
        @AttrRes
        public static final int skNetworkItemDomainSelector = R.attr.sk_network_itemDomainSelector;
        @AttrRes
        public static final int skNetworkItemMobileAPIDomain = R.attr.sk_network_itemMobileAPIDomain;
        @AttrRes
        public static final int skNetworkItemPPEDomain = R.attr.sk_network_itemPPEDomain;
        @AttrRes
        public static final int skNetworkItemYiminDomain = R.attr.sk_network_itemYiminDomain;
        @AttrRes
        public static final int skNetworkRight1stPic = R.attr.sk_network_right1stPic;
        @AttrRes
        public static final int skNetworkRight2ndPic = R.attr.sk_network_right2ndPic;
        @AttrRes
        public static final int skNetworkShow1stPic = R.attr.sk_network_show1stPic;
        @AttrRes
        public static final int skNetworkShow2ndPic = R.attr.sk_network_show2ndPic;
        @AttrRes
        public static final int skNetworkSubTitle = R.attr.sk_network_subTitle;
        @AttrRes
        public static final int skNetworkSubTitleTextType = R.attr.sk_network_subTitle_textType;
        @AttrRes
        public static final int skNetworkTitleTextType = R.attr.sk_network_title_textType;
        @AttrRes
        public static final int slideScrollableChild = R.attr.slideScrollableChild;
        @AttrRes
        public static final int slideThumbWidth = R.attr.slideThumbWidth;
        @AttrRes
        public static final int slideShuffleSpeed = R.attr.slide_shuffle_speed;
        @AttrRes
        public static final int snap = R.attr.snap;
        @AttrRes
        public static final int sortEnabled = R.attr.sort_enabled;
        @AttrRes
        public static final int spanCount = R.attr.spanCount;
        @AttrRes
        public static final int showBufferProgress = R.attr.showBufferProgress;
        @AttrRes
        public static final int showDivider = R.attr.showDivider;
        @AttrRes
        public static final int showDividerHorizontal = R.attr.showDividerHorizontal;
        @AttrRes
        public static final int showDividerVertical = R.attr.showDividerVertical;
        @AttrRes
        public static final int showDividers = R.attr.showDividers;
        @AttrRes
        public static final int showRedAlert = R.attr.showRedAlert;
        @AttrRes
        public static final int showRightArrow = R.attr.showRightArrow;
        @AttrRes
        public static final int showText = R.attr.showText;
        @AttrRes
        public static final int showTitle = R.attr.showTitle;
        @AttrRes
        public static final int sideLength = R.attr.side_length;
        @AttrRes
        public static final int singleChoiceItemLayout = R.attr.singleChoiceItemLayout;
        @AttrRes
        public static final int singleLine = R.attr.singleLine;
        @AttrRes
        public static final int singleLineCount = R.attr.singleLineCount;
        @AttrRes
        public static final int singleSelection = R.attr.singleSelection;
        @AttrRes
        public static final int sivIsPressable = R.attr.siv_isPressable;
        @AttrRes
        public static final int sivIsSelected = R.attr.siv_isSelected;
        @AttrRes
        public static final int sivNormalDrawableRes = R.attr.siv_normalDrawableRes;
        @AttrRes
        public static final int sivSelectedDrawableRes = R.attr.siv_selectedDrawableRes;
        /**
         * Short names such as size, src, start and text read this app's R.attr, not
         * android.R.attr. They are different IDs from the platform attributes of the same name,
         * and swapping one for the other finds no value in the styled attributes.
         */
        @AttrRes
        public static final int size = R.attr.size;
        @AttrRes
        public static final int skNetworkArrowImage = R.attr.sk_network_arrowImage;
        @AttrRes
        public static final int skNetworkChecked = R.attr.sk_network_checked;
        @AttrRes
        public static final int skNetworkClickable = R.attr.sk_network_clickable;
        @AttrRes
        public static final int skNetworkCount = R.attr.sk_network_count;
        @AttrRes
        public static final int skNetworkCountTextType = R.attr.sk_network_count_textType;
        @AttrRes
        public static final int skNetworkDividerPadding = R.attr.sk_network_divider_padding;
        @AttrRes
        public static final int skNetworkDptitle = R.attr.sk_network_dptitle;
        /**
         * Declaration order carries no meaning. No initializer reads another field of this class,
         * so fields can be moved or regrouped without changing any value.
         */
        @AttrRes
        public static final int actionBarBackText = R.attr.actionBarBackText;
        @AttrRes
        public static final int strokeWidth = R.attr.strokeWidth;
        @AttrRes
        public static final int subMenuArrow = R.attr.subMenuArrow;
        @AttrRes
        public static final int subMessage = R.attr.subMessage;
        @AttrRes
        public static final int submitBackground = R.attr.submitBackground;
        @AttrRes
        public static final int subtitle = R.attr.subtitle;
        @AttrRes
        public static final int subtitleText = R.attr.subtitleText;
        @AttrRes
        public static final int subtitleTextAppearance = R.attr.subtitleTextAppearance;
        @AttrRes
        public static final int subtitleTextColor = R.attr.subtitleTextColor;
        @AttrRes
        public static final int subtitleTextStyle = R.attr.subtitleTextStyle;
        @AttrRes
        public static final int suggestionRowLayout = R.attr.suggestionRowLayout;
        @AttrRes
        public static final int switchDesc = R.attr.switchDesc;
        @AttrRes
        public static final int switchIconId = R.attr.switchIconId;
        @AttrRes
        public static final int switchMinWidth = R.attr.switchMinWidth;
        @AttrRes
        public static final int switchPadding = R.attr.switchPadding;
        @AttrRes
        public static final int switchStyle = R.attr.switchStyle;
        @AttrRes
        public static final int switchTextAppearance = R.attr.switchTextAppearance;
        @AttrRes
        public static final int switchTitle = R.attr.switchTitle;
        @AttrRes
        public static final int tabBackground = R.attr.tabBackground;
        @AttrRes
        public static final int tabContentStart = R.attr.tabContentStart;
        @AttrRes
        public static final int tabGravity = R.attr.tabGravity;
        @AttrRes
        public static final int tabIndicatorColor = R.attr.tabIndicatorColor;
        @AttrRes
        public static final int tabIndicatorHeight = R.attr.tabIndicatorHeight;
        @AttrRes
        public static final int tabMaxWidth = R.attr.tabMaxWidth;
        @AttrRes
        public static final int tabMinWidth = R.attr.tabMinWidth;
        @AttrRes
        public static final int tabMode = R.attr.tabMode;
        @AttrRes
        public static final int tabPadding = R.attr.tabPadding;
        @AttrRes
        public static final int spannablegridColumnCount = R.attr.spannablegrid_column_count;
        @AttrRes
        public static final int spinBars = R.attr.spinBars;
        @AttrRes
        public static final int spinnerDropDownItemStyle = R.attr.spinnerDropDownItemStyle;
        @AttrRes
        public static final int spinnerStyle = R.attr.spinnerStyle;
        @AttrRes
        public static final int splitTrack = R.attr.splitTrack;
        @AttrRes
        public static final int springBgColor = R.attr.spring_bg_color;
        @AttrRes
        public static final int src = R.attr.src;
        @AttrRes
        public static final int srcCompat = R.attr.srcCompat;
        @AttrRes
        public static final int srcName = R.attr.srcName;
        @AttrRes
        public static final int srcNegative = R.attr.srcNegative;
        @AttrRes
        public static final int srcPositive = R.attr.srcPositive;
        @AttrRes
        public static final int srcPrepared = R.attr.srcPrepared;
        @AttrRes
        public static final int ssoLoginActionBtnBg = R.attr.ssoLoginActionBtnBg;
        @AttrRes
        public static final int ssoLoginAuthCodeColor = R.attr.ssoLoginAuthCodeColor;
        @AttrRes
        public static final int ssoLoginTextColor = R.attr.ssoLoginTextColor;
        @AttrRes
        public static final int stackFromEnd = R.attr.stackFromEnd;
        @AttrRes
        public static final int start = R.attr.start;
        @AttrRes
        public static final int startColor = R.attr.startColor;
        @AttrRes
        public static final int startDestination = R.attr.startDestination;
        @AttrRes
        public static final int stateAboveAnchor = R.attr.state_above_anchor;
        @AttrRes
        public static final int stateCollapsed = R.attr.state_collapsed;
        @AttrRes
        public static final int stateCollapsible = R.attr.state_collapsible;
        @AttrRes
        public static final int stateLabelSelect = R.attr.state_label_select;
        @AttrRes
        public static final int statusBarBackground = R.attr.statusBarBackground;
        @AttrRes
        public static final int statusBarScrim = R.attr.statusBarScrim;
        @AttrRes
        public static final int strokeColor = R.attr.strokeColor;
        @AttrRes
        public static final int actionBarBackTitleTextColor = R.attr.actionBarBackTitleTextColor;
        /**
         * The tab_ prefixed attributes, e.g. tab_popupHeight, are a separate set from the
         * camelCase tab attributes further down, e.g. tabPadding. A field's prefix shows which set
         * it reads.
         */
        @AttrRes
        public static final int tabPopupHeight = R.attr.tab_popupHeight;
        @AttrRes
        public static final int tabPopupRowHeight = R.attr.tab_popupRowHeight;
        @AttrRes
        public static final int tabTextColorStateList = R.attr.tab_textColorStateList;
        @AttrRes
        public static final int tabTextSize = R.attr.tab_textSize;
        @AttrRes
        public static final int tabWidth = R.attr.tab_width;
        @AttrRes
        public static final int tagMaxWidth = R.attr.tagMaxWidth;
        @AttrRes
        public static final int tagMultipleMax = R.attr.tagMultipleMax;
        @AttrRes
        public static final int tagSpace = R.attr.tag_space;
        @AttrRes
        public static final int text = R.attr.text;
        @AttrRes
        public static final int tabPaddingBottom = R.attr.tabPaddingBottom;
        @AttrRes
        public static final int tabPaddingEnd = R.attr.tabPaddingEnd;
        @AttrRes
        public static final int tabPaddingStart = R.attr.tabPaddingStart;
        @AttrRes
        public static final int tabPaddingTop = R.attr.tabPaddingTop;
        @AttrRes
        public static final int tabSelectedTextColor = R.attr.tabSelectedTextColor;
        @AttrRes
        public static final int tabTextAppearance = R.attr.tabTextAppearance;
        @AttrRes
        public static final int tabTextColor = R.attr.tabTextColor;
        /**
         * tabBackgroundDrawable holds R.attr.tab_background, a different attribute from
         * tabBackground above, which holds R.attr.tabBackground. The field name was changed only
         * to avoid a clash, so check the R reference rather than the name.
         */
        @AttrRes
        public static final int tabBackgroundDrawable = R.attr.tab_background;
        @AttrRes
        public static final int tabBottomlineColor = R.attr.tab_bottomlineColor;
        @AttrRes
        public static final int tabBottomlineHeight = R.attr.tab_bottomlineHeight;
        @AttrRes
        public static final int tabBottomlineVisiable = R.attr.tab_bottomlineVisiable;
        @AttrRes
        public static final int tabIconMode = R.attr.tab_iconMode;
        @AttrRes
        public static final int tabIconInternal = R.attr.tab_icon_internal;
        /**
         * Fields ending in Alt read the underscore attributes (tab_indicatorColor,
         * tab_indicatorHeight, tab_maxWidth, tab_minWidth). The same names without Alt read
         * tabIndicatorColor, tabIndicatorHeight, tabMaxWidth and tabMinWidth. The pairs are
         * distinct IDs and are not interchangeable.
         */
        @AttrRes
        public static final int tabIndicatorColorAlt = R.attr.tab_indicatorColor;
        @AttrRes
        public static final int tabIndicatorHeightAlt = R.attr.tab_indicatorHeight;
        @AttrRes
        public static final int tabIndicatorMode = R.attr.tab_indicatorMode;
        @AttrRes
        public static final int tabIndicatorVisiable = R.attr.tab_indicatorVisiable;
        @AttrRes
        public static final int tabIndicatorWidth = R.attr.tab_indicatorWidth;
        @AttrRes
        public static final int tabLayoutMode = R.attr.tab_layout_mode;
        @AttrRes
        public static final int tabMaxWidthAlt = R.attr.tab_maxWidth;
        @AttrRes
        public static final int tabMinWidthAlt = R.attr.tab_minWidth;
        /**
         * tabPaddingLeft and tabPaddingRight read tab_paddingLeft and tab_paddingRight.
         * tabPaddingStart and tabPaddingEnd read different attributes, tabPaddingStart and
         * tabPaddingEnd. Setting one pair in XML leaves the other unset.
         */
        @AttrRes
        public static final int tabPaddingLeft = R.attr.tab_paddingLeft;
        @AttrRes
        public static final int tabPaddingRight = R.attr.tab_paddingRight;
        @AttrRes
        public static final int tabPopupColumnNumber = R.attr.tab_popupColumnNumber;
        @AttrRes
        public static final int tabPopupColumnWidth = R.attr.tab_popupColumnWidth;
        @AttrRes
        public static final int tabPopupDrawable = R.attr.tab_popupDrawable;
        @AttrRes
        public static final int actionBarDivider = R.attr.actionBarDivider;
        @AttrRes
        public static final int actionBarItemBackground = R.attr.actionBarItemBackground;
        @AttrRes
        public static final int actionBarMenuText = R.attr.actionBarMenuText;
        @AttrRes
        public static final int actionBarMenuTextColor = R.attr.actionBarMenuTextColor;
        @AttrRes
        public static final int actionBarPopupTheme = R.attr.actionBarPopupTheme;
        @AttrRes
        public static final int actionBarSize = R.attr.actionBarSize;
        @AttrRes
        public static final int actionBarSplitStyle = R.attr.actionBarSplitStyle;
        @AttrRes
        public static final int actionBarStyle = R.attr.actionBarStyle;
        @AttrRes
        public static final int actionBarTabBarStyle = R.attr.actionBarTabBarStyle;
        @AttrRes
        public static final int actionBarTabStyle = R.attr.actionBarTabStyle;
        @AttrRes
        public static final int actionBarTabTextStyle = R.attr.actionBarTabTextStyle;
        @AttrRes
        public static final int actionBarTheme = R.attr.actionBarTheme;
        @AttrRes
        public static final int actionBarTitle = R.attr.actionBarTitle;
        @AttrRes
        public static final int actionBarWidgetTheme = R.attr.actionBarWidgetTheme;
        @AttrRes
        public static final int actionButtonStyle = R.attr.actionButtonStyle;
        @AttrRes
        public static final int actionDropDownStyle = R.attr.actionDropDownStyle;
        @AttrRes
        public static final int actionLayout = R.attr.actionLayout;
        @AttrRes
        public static final int actionMenuTextAppearance = R.attr.actionMenuTextAppearance;
        @AttrRes
        public static final int actionMenuTextColor = R.attr.actionMenuTextColor;
        @AttrRes
        public static final int actionModeBackground = R.attr.actionModeBackground;
        @AttrRes
        public static final int actionModeCloseButtonStyle = R.attr.actionModeCloseButtonStyle;
        @AttrRes
        public static final int actionModeCloseDrawable = R.attr.actionModeCloseDrawable;
        @AttrRes
        public static final int actionModeCopyDrawable = R.attr.actionModeCopyDrawable;
        /**
         * The attribute name starts with a capital letter (AddressListSelectedImageDrawable) and
         * the field lowercases only that letter. The R reference has to keep the capital, or it
         * names a different, likely nonexistent, attribute.
         */
        @AttrRes
        public static final int addressListSelectedImageDrawable = R.attr.AddressListSelectedImageDrawable;
        @AttrRes
        public static final int animAlphaStart = R.attr.animAlphaStart;
        @AttrRes
        public static final int animDuration = R.attr.animDuration;
        @AttrRes
        public static final int animatedImageLooping = R.attr.animatedImageLooping;
        @AttrRes
        public static final int appLineColor = R.attr.appLineColor;
        @AttrRes
        public static final int appearDone = R.attr.appear_done;
        @AttrRes
        public static final int appearProcess = R.attr.appear_process;
        @AttrRes
        public static final int argType = R.attr.argType;
        @AttrRes
        public static final int arrowHeadLength = R.attr.arrowHeadLength;
        @AttrRes
        public static final int arrowShaftLength = R.attr.arrowShaftLength;
        @AttrRes
        public static final int asgCommonBottomText = R.attr.asg_common_bottom_text;
    }
}
