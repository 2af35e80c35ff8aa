package com.sankuai.wme.common;
import android.support.annotation.StyleableRes;

/**
 * Holder for integer constants only; it declares no members of its own beyond the nested class.
 * Because it is final, no subclass can add or shadow constants under the same qualified names.
 */
public final class ResourceIds {

    /**
     * Each constant is a position inside a styleable attribute array, not a unique resource id.
     * That is why many names share a value: 0, 1 and 2 each appear dozens of times. A value is
     * only meaningful together with the array the TypedArray was built from. Two constants with
     * equal values cannot be told apart at runtime.
     */
    public static final class StyleableAttrs {
        /**
         * Every field here is static final with a constant initializer, so Java inlines the number
         * into each class that reads it. If a value is edited, every user must be recompiled, or
         * it keeps reading the old position. Worked number: 11 selects the twelfth entry of its
         * attribute array, since positions count from 0.
         */
        @StyleableRes
        public static final int qcsBgShapeBorderClickColor = 11;

        @StyleableRes
        public static final int qcsTextDisableColor = 14;

        /**
         * The value 0 marks the first entry of an array. loginEditLength, listLayout, maxNum,
         * menu, title and many others all use it without conflict, because each refers to a
         * different array.
         */
        @StyleableRes
        public static final int loginEditLength = 0;

        /**
         * Changing this from 1 to 2 would make reads return whatever attribute sits at position 2
         * of the same array. No error is raised, because the index is still a valid int.
         */
        @StyleableRes
        public static final int loginEditText = 1;

        @StyleableRes
        public static final int logo = 2;

        @StyleableRes
        public static final int logoDescription = 3;

        /**
         * The count restarts at 0 here. Indices are relative to each array, so the file order is
         * not the index order, and sorting these fields would change nothing at runtime.
         */
        @StyleableRes
        public static final int listLayout = 0;

        @StyleableRes
        public static final int listMenuViewStyle = 1;

        @StyleableRes
        public static final int listPopupWindowStyle = 2;

        @StyleableRes
        public static final int listPreferredItemHeight = 3;

        @StyleableRes
        public static final int listPreferredItemHeightLarge = 4;

        @StyleableRes
        public static final int listPreferredItemHeightSmall = 5;

        @StyleableRes
        public static final int listPreferredItemPaddingLeft = 6;

        @StyleableRes
        public static final int listPreferredItemPaddingRight = 7;

        @StyleableRes
        public static final int maxWidthScale = 8;

        /**
         * mImageInitScale and mImageMinSizeScale are both 0, so a read through either name returns
         * the same entry of any given array.
         */
        @StyleableRes
        public static final int mImageInitScale = 0;

        @StyleableRes
        public static final int mImageMinSizeScale = 0;

        @StyleableRes
        public static final int mOutlineColor = 1;

        @StyleableRes
        public static final int mOutlineWidth = 0;

        @StyleableRes
        public static final int mainMessage = 3;

        @StyleableRes
        public static final int mapsdkKey = 4;

        @StyleableRes
        public static final int marginLeanSide = 5;

        @StyleableRes
        public static final int markerType = 6;

        @StyleableRes
        public static final int maxActionInlineWidth = 7;

        @StyleableRes
        public static final int maxButtonHeight = 8;

        @StyleableRes
        public static final int lightSelectedBg = 9;

        @StyleableRes
        public static final int lineCenter = 10;

        @StyleableRes
        public static final int lineColor = 11;

        @StyleableRes
        public static final int minHeightPercent = 0;

        @StyleableRes
        public static final int minTime = 1;

        @StyleableRes
        public static final int maxNum = 0;

        @StyleableRes
        public static final int maxRowCount = 1;

        @StyleableRes
        public static final int maxSelectNum = 2;

        @StyleableRes
        public static final int maxShowInteger = 3;

        @StyleableRes
        public static final int maxShowText = 4;

        @StyleableRes
        public static final int maxStarsCount = 5;

        @StyleableRes
        public static final int maxTime = 6;

        @StyleableRes
        public static final int retailArcProgressDefaultTextColor = 0;

        @StyleableRes
        public static final int retailArcProgressDefaultTextSize = 1;

        @StyleableRes
        public static final int retailArcProgressEndColor = 2;

        @StyleableRes
        public static final int retailArcProgressMaxValue = 3;

        @StyleableRes
        public static final int retailArcProgressStartAngle = 4;

        @StyleableRes
        public static final int retailArcProgressStartColor = 5;

        @StyleableRes
        public static final int retailArcProgressStrokeWidth = 6;

        @StyleableRes
        public static final int retailArcProgressTextMarginBottom = 7;

        /**
         * showTitle = 15 stands apart from its neighbours in the file. Its number matters only
         * relative to the array it is used with, not to the constants around it.
         */
        @StyleableRes
        public static final int showTitle = 15;

        @StyleableRes
        public static final int retailMaxHeight = 7;

        @StyleableRes
        public static final int retailMaxLength = 8;

        @StyleableRes
        public static final int maxDragScrollSpeed = 0;

        @StyleableRes
        public static final int maxLineCount = 1;

        @StyleableRes
        public static final int maxLinesCount = 2;

        @StyleableRes
        public static final int measureWithLargestChild = 3;

        @StyleableRes
        public static final int multiBorderSpan = 0;

        @StyleableRes
        public static final int multiChecked = 1;

        @StyleableRes
        public static final int multiChoiceItemLayout = 2;

        @StyleableRes
        public static final int lineDeltaLeft = 0;

        @StyleableRes
        public static final int lineDeltaTop = 1;

        @StyleableRes
        public static final int size = 0;

        @StyleableRes
        public static final int slideUpListItemBackground = 1;

        @StyleableRes
        public static final int slideUpListTitle = 2;

        @StyleableRes
        public static final int slideUpRemoveIcon = 3;

        @StyleableRes
        public static final int slideUpSelectedIcon = 4;

        @StyleableRes
        public static final int slideUpMarginIcon = 5;

        @StyleableRes
        public static final int slideUpMarginTitle = 6;

        @StyleableRes
        public static final int slideUpMaxTopMargin = 7;

        @StyleableRes
        public static final int slideUpUnselectedIcon = 8;

        @StyleableRes
        public static final int retailAllowSpecial = 0;

        @StyleableRes
        public static final int retailArcProgressAngleSize = 1;

        @StyleableRes
        public static final int lineSize = 0;

        @StyleableRes
        public static final int lineSpacing = 1;

        @StyleableRes
        public static final int lineSpacingMultiplier = 2;

        @StyleableRes
        public static final int lineSpace = 3;

        @StyleableRes
        public static final int mRotateIcon = 1;

        @StyleableRes
        public static final int maxLines = 0;

        @StyleableRes
        public static final int mtTextSize = 0;

        @StyleableRes
        public static final int mtUserGrowthViewStyle = 1;

        @StyleableRes
        public static final int minTouchTargetSize = 0;

        @StyleableRes
        public static final int msgContentWidthRatio = 1;

        @StyleableRes
        public static final int mtAlphabetViewStyle = 2;

        @StyleableRes
        public static final int mtCenterVertical = 3;

        @StyleableRes
        public static final int mtMapType = 4;

        @StyleableRes
        public static final int mtMenuViewStyle = 5;

        @StyleableRes
        public static final int mtRangeSeekBarStyle = 6;

        @StyleableRes
        public static final int mtTextColor = 7;

        @StyleableRes
        public static final int mtTextDistance = 8;

        @StyleableRes
        public static final int maxCharacterCount = 0;

        @StyleableRes
        public static final int maxCollapsedLines = 1;

        @StyleableRes
        public static final int maxHeight = 2;

        @StyleableRes
        public static final int maxHeightPercent = 3;

        @StyleableRes
        public static final int maxLine = 4;

        @StyleableRes
        public static final int fromBottom = 0;

        @StyleableRes
        public static final int retailLayoutRatio = 0;

        @StyleableRes
        public static final int retailLayoutRes = 1;

        @StyleableRes
        public static final int retailLineColor = 2;

        @StyleableRes
        public static final int retailLineDeltaLeft = 3;

        @StyleableRes
        public static final int retailLineDeltaTop = 4;

        @StyleableRes
        public static final int retailLineSize = 5;

        @StyleableRes
        public static final int retailMarkerType = 6;

        /**
         * singleLine = 16, spinnerStyle = 17, splitTrack = 18, springDamping = 19, springMass =
         * 20, springStiffness = 21 and srcCompat = 22 form one unbroken numeric run. They are
         * spread across the file rather than listed together.
         */
        @StyleableRes
        public static final int singleLine = 16;

        /**
         * The npv-prefixed names run from 25 to 36 here and continue from 0 further down. The
         * prefix alone does not tell which run a name belongs to; only its number does.
         */
        @StyleableRes
        public static final int npvDividerMarginLeft = 30;

        @StyleableRes
        public static final int npvDividerMarginRight = 31;

        @StyleableRes
        public static final int npvEmptyItemHint = 32;

        @StyleableRes
        public static final int npvHintText = 33;

        @StyleableRes
        public static final int npvItemPaddingHorizontal = 34;

        @StyleableRes
        public static final int npvItemPaddingVertical = 35;

        @StyleableRes
        public static final int npvMarginEndOfHint = 36;

        /**
         * npvMarginStartOfHint restarts at 0 right after npvMarginEndOfHint = 36. Take the index
         * from the constant itself rather than assuming npv names are contiguous.
         */
        @StyleableRes
        public static final int npvMarginStartOfHint = 0;

        @StyleableRes
        public static final int npvMaxValue = 1;

        @StyleableRes
        public static final int npvMinValue = 2;

        @StyleableRes
        public static final int npvRespondChangeInMainThread = 3;

        @StyleableRes
        public static final int npvRespondChangeOnDetached = 4;

        @StyleableRes
        public static final int npvShowCount = 5;

        @StyleableRes
        public static final int npvShowDivider = 6;

        @StyleableRes
        public static final int npvTextArray = 7;

        @StyleableRes
        public static final int npvTextColorHint = 8;

        @StyleableRes
        public static final int npvTextColorNormal = 9;

        @StyleableRes
        public static final int npvTextColorSelected = 10;

        @StyleableRes
        public static final int npvTextEllipsize = 11;

        @StyleableRes
        public static final int npvTextSizeHint = 12;

        /**
         * Another restart at 0. npvTextSizeNormal through number span 0 to 5, which is separate
         * from the 0 to 12 run just above.
         */
        @StyleableRes
        public static final int npvTextSizeNormal = 0;

        @StyleableRes
        public static final int npvTextSizeSelected = 1;

        @StyleableRes
        public static final int npvWrapSelectorWheel = 2;

        @StyleableRes
        public static final int nullable = 3;

        @StyleableRes
        public static final int numStarsCount = 4;

        @StyleableRes
        public static final int number = 5;

        /**
         * navGraph begins at 4, and the run continues one by one up to npvDividerHeight = 29. Any
         * insertion into that run would shift every later position by one.
         */
        @StyleableRes
        public static final int navGraph = 4;

        @StyleableRes
        public static final int navPaddingLeft = 5;

        @StyleableRes
        public static final int navPaddingRight = 6;

        @StyleableRes
        public static final int navUseTitle = 7;

        @StyleableRes
        public static final int navigationContentDescription = 8;

        @StyleableRes
        public static final int navigationIcon = 9;

        @StyleableRes
        public static final int navigationMode = 10;

        @StyleableRes
        public static final int needChangeStyle = 11;

        @StyleableRes
        public static final int needMiddleButton = 12;

        @StyleableRes
        public static final int needMultiStickyTop = 13;

        @StyleableRes
        public static final int needOutlinedStyle = 14;

        @StyleableRes
        public static final int needReload = 15;

        @StyleableRes
        public static final int noTitleBar = 16;

        @StyleableRes
        public static final int nopaddingText = 17;

        @StyleableRes
        public static final int nopaddingTextColor = 18;

        @StyleableRes
        public static final int nopaddingTextSize = 19;

        @StyleableRes
        public static final int normalBg = 20;

        @StyleableRes
        public static final int normalColor = 21;

        @StyleableRes
        public static final int normalDayTextColor = 22;

        @StyleableRes
        public static final int noticeViewText = 23;

        @StyleableRes
        public static final int noticeViewType = 24;

        @StyleableRes
        public static final int npvAlternativeHint = 25;

        @StyleableRes
        public static final int npvAlternativeTextArrayWithMeasureHint = 26;

        @StyleableRes
        public static final int npvAlternativeTextArrayWithoutMeasureHint = 27;

        @StyleableRes
        public static final int npvDividerColor = 28;

        @StyleableRes
        public static final int npvDividerHeight = 29;

        /**
         * spinnerStyle = 17 falls inside a run that also includes 16 and 18 to 22 further on.
         */
        @StyleableRes
        public static final int spinnerStyle = 17;

        @StyleableRes
        public static final int qcsBgShapeBorderDisableColor = 4;

        @StyleableRes
        public static final int qcsBgShapeBorderSize = 5;

        @StyleableRes
        public static final int qcsBgShapeClickColor = 6;

        @StyleableRes
        public static final int qcsBgShapeColor = 7;

        @StyleableRes
        public static final int qcsBgShapeCorner = 8;

        @StyleableRes
        public static final int qcsBgShapeDisableColor = 9;

        @StyleableRes
        public static final int qcsButtonBgShape = 10;

        @StyleableRes
        public static final int qcsButtonColorTheme = 11;

        @StyleableRes
        public static final int qcsButtonSizeType = 12;

        @StyleableRes
        public static final int qcsEnableShadow = 13;

        @StyleableRes
        public static final int qcsExcludeDefaultSpace = 14;

        @StyleableRes
        public static final int qcsSrcDrawableDisabled = 15;

        @StyleableRes
        public static final int retailCheckedColor = 0;

        @StyleableRes
        public static final int retailCheckedEndGradientColor = 1;

        @StyleableRes
        public static final int retailMerchantLogShowCorner = 0;

        @StyleableRes
        public static final int retailMerchantLogdBottomTitle = 1;

        @StyleableRes
        public static final int retailMerchantLogdDotedLineColor = 2;

        @StyleableRes
        public static final int retailMerchantLogdLineColor = 3;

        @StyleableRes
        public static final int retailMerchantLogdPicDrawableBottom = 4;

        @StyleableRes
        public static final int retailMerchantLogdPicDrawableLeft = 5;

        @StyleableRes
        public static final int retailMerchantLogdPicDrawableRight = 6;

        @StyleableRes
        public static final int retailMerchantLogdPicDrawableTop = 7;

        @StyleableRes
        public static final int retailMerchantLogdTitle = 8;

        @StyleableRes
        public static final int retailMerchantLogdTopTitle = 9;

        @StyleableRes
        public static final int retailParentLayoutBackground = 10;

        /**
         * retailResultBbinDetails = 11 continues the retailMerchantLog run that starts at 0.
         * Numbering carries on up to retailSplitBackgroung = 31, so the names keep their exact
         * spelling, since callers refer to them by it.
         */
        @StyleableRes
        public static final int retailResultBbinDetails = 11;

        @StyleableRes
        public static final int retailFrameResizeType = 6;

        @StyleableRes
        public static final int retailFrameWidthScale = 7;

        @StyleableRes
        public static final int retailNormalColor = 8;

        @StyleableRes
        public static final int retailRingWidth = 9;

        @StyleableRes
        public static final int retailTimeoutColor = 10;

        @StyleableRes
        public static final int menu = 0;

        @StyleableRes
        public static final int menuTitlePadding = 1;

        @StyleableRes
        public static final int menuVisible = 2;

        /**
         * Generic names such as name, size, title, menu, number and nullable live in this one
         * nested class. Where another member of the same simple name is in scope, Java resolves to
         * the nearer one, so write StyleableAttrs.name to be sure of reading this constant.
         */
        @StyleableRes
        public static final int name = 3;

        @StyleableRes
        public static final int retailArcProgressCompleteTextColor = 0;

        @StyleableRes
        public static final int retailArcProgressCompleteTextSize = 1;

        @StyleableRes
        public static final int retailCommonStrokeWidth = 0;

        @StyleableRes
        public static final int retailAllowSpecialCharacter = 1;

        @StyleableRes
        public static final int retailMerchantLogStrokeColor = 2;

        @StyleableRes
        public static final int retailMerchantLogVisiable = 3;

        @StyleableRes
        public static final int retailMinLength = 4;

        @StyleableRes
        public static final int removeEnabled = 0;

        @StyleableRes
        public static final int removeMode = 1;

        @StyleableRes
        public static final int requireBeforeAttach = 2;

        @StyleableRes
        public static final int requireWithContextLifecycle = 3;

        @StyleableRes
        public static final int resizeType = 4;

        @StyleableRes
        public static final int retailFrameHeightScale = 5;

        @StyleableRes
        public static final int qcsBgDrawableDisabled = 0;

        @StyleableRes
        public static final int qcsBgDrawablePressed = 1;

        @StyleableRes
        public static final int qcsBgShape = 2;

        @StyleableRes
        public static final int qcsBgShapeBorderColor = 3;

        @StyleableRes
        public static final int splitTrack = 18;

        /**
         * layoutScrollFlags starts at 3 rather than 0. Positions 0 to 2 of its array are not named
         * by any constant in this run.
         */
        @StyleableRes
        public static final int layoutScrollFlags = 3;

        @StyleableRes
        public static final int layoutScrollInterpolator = 4;

        @StyleableRes
        public static final int layoutWeight = 5;

        @StyleableRes
        public static final int layoutWrapBefore = 6;

        @StyleableRes
        public static final int leftIcon = 7;

        @StyleableRes
        public static final int retailOrderMinHeight = 0;

        @StyleableRes
        public static final int retailCommonTopText = 1;

        @StyleableRes
        public static final int retailDashColor = 2;

        @StyleableRes
        public static final int retailDetailText = 3;

        @StyleableRes
        public static final int retailEditBackground = 4;

        @StyleableRes
        public static final int retailEditHint = 5;

        @StyleableRes
        public static final int selectedBg = 0;

        @StyleableRes
        public static final int selectedColor = 1;

        @StyleableRes
        public static final int selectedDayTextColor = 2;

        @StyleableRes
        public static final int settingLocationBg = 3;

        @StyleableRes
        public static final int settingLocationSize = 4;

        @StyleableRes
        public static final int shadowColor = 5;

        @StyleableRes
        public static final int shapeColor = 6;

        @StyleableRes
        public static final int shouldDelayChildPressedState = 7;

        @StyleableRes
        public static final int showAsAction = 8;

        @StyleableRes
        public static final int showDividers = 9;

        @StyleableRes
        public static final int showDot = 10;

        @StyleableRes
        public static final int showImgLeft = 11;

        @StyleableRes
        public static final int showImgRight = 12;

        @StyleableRes
        public static final int showMultiDirectionDrawable = 13;

        @StyleableRes
        public static final int showShadow = 14;

        /**
         * retailResultBbinText = 12 picks up exactly where retailResultBbinDetails = 11 left off.
         * Thirty-two positions, 0 through 31, are named across the two blocks.
         */
        @StyleableRes
        public static final int retailResultBbinText = 12;

        @StyleableRes
        public static final int retailResultBbinTextSize = 13;

        @StyleableRes
        public static final int retailResultContent = 14;

        @StyleableRes
        public static final int retailResultContentTopText = 15;

        @StyleableRes
        public static final int retailResultContentTopTextColor = 16;

        @StyleableRes
        public static final int retailResultContentTopTextSize = 17;

        @StyleableRes
        public static final int retailResultFooterLeftTextSize = 18;

        @StyleableRes
        public static final int retailResultFooterPadding = 19;

        @StyleableRes
        public static final int retailResultFooterRightText = 20;

        @StyleableRes
        public static final int retailResultFooterRightTextColor = 21;

        @StyleableRes
        public static final int retailResultFooterRightTextSize = 22;

        @StyleableRes
        public static final int retailResultHeadBackgroung = 23;

        @StyleableRes
        public static final int retailResultHeadText = 24;

        @StyleableRes
        public static final int retailResultHeadTextColor = 25;

        @StyleableRes
        public static final int retailResultHeadTextSize = 26;

        @StyleableRes
        public static final int retailResultMarginText = 27;

        @StyleableRes
        public static final int retailResultMarginTextColor = 28;

        @StyleableRes
        public static final int retailResultMarginTextSize = 29;

        @StyleableRes
        public static final int retailResultProgress = 30;

        @StyleableRes
        public static final int retailSplitBackgroung = 31;

        @StyleableRes
        public static final int retailClipOverlayColor = 0;

        @StyleableRes
        public static final int retailClipStrokeColor = 1;

        @StyleableRes
        public static final int retailArcProgressBgColor = 0;

        @StyleableRes
        public static final int retailTopBackgroung = 0;

        @StyleableRes
        public static final int retailTopWidthScale = 1;

        @StyleableRes
        public static final int retailVerticalLayout = 2;

        @StyleableRes
        public static final int springDamping = 19;

        @StyleableRes
        public static final int tabSelectedTextColor = 18;

        @StyleableRes
        public static final int retailAllowBlank = 0;

        @StyleableRes
        public static final int retailAllowChinese = 1;

        @StyleableRes
        public static final int retailAllowEnglish = 2;

        @StyleableRes
        public static final int retailAllowNumber = 3;

        @StyleableRes
        public static final int retailArcProgressCurrentValue = 0;

        @StyleableRes
        public static final int title = 0;

        @StyleableRes
        public static final int titleMargin = 1;

        @StyleableRes
        public static final int titleMarginBottom = 2;

        @StyleableRes
        public static final int titleMarginEnd = 3;

        @StyleableRes
        public static final int titleMarginStart = 4;

        @StyleableRes
        public static final int titleMarginTop = 5;

        @StyleableRes
        public static final int titleMultiLines = 6;

        @StyleableRes
        public static final int titleText = 7;

        @StyleableRes
        public static final int tapExponential = 0;

        @StyleableRes
        public static final int tapMaxTime = 1;

        @StyleableRes
        public static final int tapTextColorSelector = 2;

        @StyleableRes
        public static final int tapTextColorUn_selector = 3;

        @StyleableRes
        public static final int tapTextSize = 4;

        @StyleableRes
        public static final int touchAnchorId = 5;

        @StyleableRes
        public static final int touchAnchorSide = 6;

        @StyleableRes
        public static final int transitionPathRotate = 7;

        @StyleableRes
        public static final int retailMultiStateString = 0;

        @StyleableRes
        public static final int tvcEnableTabClickAnimation = 0;

        @StyleableRes
        public static final int tvcMaxTabCount = 1;

        @StyleableRes
        public static final int tvcScrollToBottomThreshold = 2;

        @StyleableRes
        public static final int strokeColor = 15;

        @StyleableRes
        public static final int strokeFillColor = 16;

        @StyleableRes
        public static final int strokeWidth = 17;

        @StyleableRes
        public static final int submitBackground = 18;

        @StyleableRes
        public static final int submitMoveTime = 19;

        @StyleableRes
        public static final int subtitle = 20;

        @StyleableRes
        public static final int subtitleTextAppearance = 21;

        @StyleableRes
        public static final int subtitleTextColor = 22;

        @StyleableRes
        public static final int surfaceLayout = 0;

        @StyleableRes
        public static final int switchMinWidth = 1;

        @StyleableRes
        public static final int switchPadding = 2;

        @StyleableRes
        public static final int switchTextAppearance = 3;

        @StyleableRes
        public static final int switchStyle = 4;

        @StyleableRes
        public static final int tabBackground = 5;

        @StyleableRes
        public static final int tabContentStart = 6;

        @StyleableRes
        public static final int tabGravity = 7;

        @StyleableRes
        public static final int tabIndicatorColor = 8;

        @StyleableRes
        public static final int tabIndicatorHeight = 9;

        @StyleableRes
        public static final int tabMaxWidth = 10;

        @StyleableRes
        public static final int tabMinWidth = 11;

        @StyleableRes
        public static final int tabMode = 12;

        @StyleableRes
        public static final int tabPadding = 13;

        @StyleableRes
        public static final int tabPaddingBottom = 14;

        @StyleableRes
        public static final int tabPaddingEnd = 15;

        @StyleableRes
        public static final int tabPaddingStart = 16;

        @StyleableRes
        public static final int tabPaddingTop = 17;

        @StyleableRes
        public static final int springMass = 20;

        /**
         * retailShadowDy = 16 continues the run from retailShadowDx = 15. The chain goes on
         * through textStartPadding = 23, so the entries from 0 to 23 form one sequence with no
         * gaps.
         */
        @StyleableRes
        public static final int retailShadowDy = 16;

        @StyleableRes
        public static final int retailDrawableWidth = 17;

        @StyleableRes
        public static final int retailDrawableHeight = 18;

        @StyleableRes
        public static final int retailHorizontalTextMargin = 19;

        @StyleableRes
        public static final int retailVerticalTextMargin = 20;

        @StyleableRes
        public static final int retailStateChecked = 21;

        @StyleableRes
        public static final int textEndPadding = 22;

        @StyleableRes
        public static final int textStartPadding = 23;

        /**
         * The state_ names use an underscore where most others use camel case. They are referenced
         * by these exact identifiers, and their indices run 0 to 4.
         */
        @StyleableRes
        public static final int state_above_anchor = 0;

        @StyleableRes
        public static final int state_collapsed = 1;

        @StyleableRes
        public static final int state_collapsible = 2;

        @StyleableRes
        public static final int state_liftable = 3;

        @StyleableRes
        public static final int state_lifted = 4;

        @StyleableRes
        public static final int rbStrokeColor = 0;

        @StyleableRes
        public static final int recommendGridLayout = 1;

        @StyleableRes
        public static final int refreshAdapterViewBackground = 2;

        @StyleableRes
        public static final int refreshDrawable = 3;

        @StyleableRes
        public static final int refreshHeaderBackground = 4;

        @StyleableRes
        public static final int refreshHeaderSubTextColor = 5;

        @StyleableRes
        public static final int refreshHeaderTextColor = 6;

        @StyleableRes
        public static final int refreshMode = 7;

        @StyleableRes
        public static final int refreshShowIndicator = 8;

        @StyleableRes
        public static final int removeAnimationDuration = 9;

        @StyleableRes
        public static final int textAppearance = 0;

        @StyleableRes
        public static final int textAppearanceLargePopupMenu = 1;

        @StyleableRes
        public static final int textAppearanceListItem = 2;

        @StyleableRes
        public static final int thumbTextPadding = 3;

        @StyleableRes
        public static final int thumbTint = 4;

        @StyleableRes
        public static final int thumbTintMode = 5;

        @StyleableRes
        public static final int tickMark = 6;

        @StyleableRes
        public static final int tickMarkTint = 7;

        @StyleableRes
        public static final int tickMarkTintMode = 8;

        @StyleableRes
        public static final int tintMode = 9;

        @StyleableRes
        public static final int togColor = 10;

        @StyleableRes
        public static final int topMargin = 11;

        @StyleableRes
        public static final int testTextSizeSpacing = 0;

        @StyleableRes
        public static final int retailStrokeColorDrawable = 0;

        @StyleableRes
        public static final int retailStrokeColorDrawableDisable = 1;

        @StyleableRes
        public static final int retailStrokeColorDrawableSelected = 2;

        @StyleableRes
        public static final int retailStrokeWidth = 3;

        @StyleableRes
        public static final int retailTextSizeSp = 4;

        @StyleableRes
        public static final int retailFontSize = 5;

        @StyleableRes
        public static final int retailFontColor = 6;

        @StyleableRes
        public static final int retailCornerRadius = 7;

        @StyleableRes
        public static final int retailFillColor = 8;

        @StyleableRes
        public static final int retailIsGradient = 9;

        @StyleableRes
        public static final int retailGradientColor0 = 10;

        @StyleableRes
        public static final int retailGradientColor1 = 11;

        @StyleableRes
        public static final int retailTextWidth = 12;

        @StyleableRes
        public static final int retailShadowColor = 13;

        @StyleableRes
        public static final int retailShadowRadius = 14;

        @StyleableRes
        public static final int retailShadowDx = 15;

        /**
         * springStiffness = 21 continues the run springDamping = 19 and springMass = 20. The three
         * are separated in the file but consecutive in value.
         */
        @StyleableRes
        public static final int springStiffness = 21;

        /**
         * lottieAutoPlay = 8 through lottieColorFilter = 11 continue the run that starts at
         * lottieViewId = 0. Together they cover positions 0 to 11.
         */
        @StyleableRes
        public static final int lottieAutoPlay = 8;

        @StyleableRes
        public static final int lottieProgress = 9;

        @StyleableRes
        public static final int lottieScale = 10;

        @StyleableRes
        public static final int lottieColorFilter = 11;

        @StyleableRes
        public static final int retailOrderDivider = 0;

        @StyleableRes
        public static final int retailOrderMaxHeight = 1;

        @StyleableRes
        public static final int retailCheckedGradientDegree = 0;

        @StyleableRes
        public static final int retailCheckedStartGradientColor = 1;

        @StyleableRes
        public static final int retailCheckLineColor = 2;

        @StyleableRes
        public static final int retailCheckLineWidth = 0;

        @StyleableRes
        public static final int retailClipHandlerLength = 1;

        @StyleableRes
        public static final int retailClipHandlerStrokeWidth = 2;

        @StyleableRes
        public static final int retailClipHeightRatio = 0;

        @StyleableRes
        public static final int retailClipInnerStrokeWidth = 1;

        @StyleableRes
        public static final int retailClipOuterStrokeWidth = 2;

        /**
         * scl_ld_openColor and scl_ld_closeColor use 0 and 1, the same values as
         * scl_sliderMoveType and scl_sliderShape. The shared prefix does not make them one array.
         */
        @StyleableRes
        public static final int scl_ld_openColor = 0;

        @StyleableRes
        public static final int scl_ld_closeColor = 1;

        @StyleableRes
        public static final int scl_sliderMoveType = 0;

        @StyleableRes
        public static final int scl_sliderShape = 1;

        @StyleableRes
        public static final int retailCommonBottomText = 0;

        @StyleableRes
        public static final int retailCommonCornerRadius = 1;

        @StyleableRes
        public static final int retailCommonFirstText = 2;

        @StyleableRes
        public static final int retailCommonHalfBaseOfLeg = 0;

        @StyleableRes
        public static final int retailCommonPadding = 1;

        @StyleableRes
        public static final int retailCommonSecondText = 2;

        /**
         * albAlpha = 0 begins a run continued by albOuterRadius = 1 through albDuration = 4 and
         * startAlpha = 5 at the end of the file.
         */
        @StyleableRes
        public static final int albAlpha = 0;

        @StyleableRes
        public static final int textAppearanceListItemSecondary = 3;

        @StyleableRes
        public static final int textAppearanceListItemSmall = 4;

        @StyleableRes
        public static final int textAppearancePopupMenuHeader = 5;

        @StyleableRes
        public static final int textAppearanceSearchResultSubtitle = 6;

        @StyleableRes
        public static final int textAppearanceSearchResultTitle = 7;

        @StyleableRes
        public static final int textAppearanceSmallPopupMenu = 8;

        @StyleableRes
        public static final int textColorAlertDialogListItem = 9;

        @StyleableRes
        public static final int textColorSearchUrl = 10;

        @StyleableRes
        public static final int retailTitleStyleLeft = 0;

        @StyleableRes
        public static final int retailTitleStyleMain = 1;

        @StyleableRes
        public static final int retailTitleStyleRight = 2;

        @StyleableRes
        public static final int retailTitleStyleSub = 3;

        @StyleableRes
        public static final int retailClipWidthRatio = 0;

        @StyleableRes
        public static final int retailCommonBgColor = 1;

        @StyleableRes
        public static final int maxTopMargin = 0;

        @StyleableRes
        public static final int retailName = 0;

        @StyleableRes
        public static final int retailNetworkTopImage = 1;

        @StyleableRes
        public static final int lightFlagWhenPlay = 0;

        @StyleableRes
        public static final int lottieViewId = 0;

        @StyleableRes
        public static final int lottieImageAssetsFolder = 1;

        @StyleableRes
        public static final int lottieCacheStrategy = 2;

        @StyleableRes
        public static final int lottieFileName = 3;

        @StyleableRes
        public static final int lottieUrl = 4;

        @StyleableRes
        public static final int lottieRawRes = 5;

        @StyleableRes
        public static final int lottieEnableMergePathsForKitKatAndAbove = 6;

        @StyleableRes
        public static final int lottieLoop = 7;

        /**
         * srcCompat = 22 ends the spinnerStyle-to-springStiffness numeric run, which begins at
         * singleLine = 16.
         */
        @StyleableRes
        public static final int srcCompat = 22;

        @StyleableRes
        public static final int retailLabelImgRight = 1;

        @StyleableRes
        public static final int retailLabelImgStar = 2;

        @StyleableRes
        public static final int retailLabelImgStarLight = 3;

        @StyleableRes
        public static final int retailLabelLeftTitle = 0;

        @StyleableRes
        public static final int retailLabelLine = 1;

        @StyleableRes
        public static final int retailLabelRight = 2;

        @StyleableRes
        public static final int retailLabelText = 3;

        @StyleableRes
        public static final int retailLableTextBgColor = 4;

        @StyleableRes
        public static final int retailLableViewHeight = 5;

        @StyleableRes
        public static final int retailLableViewWidth = 6;

        @StyleableRes
        public static final int curvedPress = 0;

        @StyleableRes
        public static final int cardCornerRadius = 1;

        @StyleableRes
        public static final int cardBackgroundColor = 2;

        @StyleableRes
        public static final int cardElevation = 3;

        @StyleableRes
        public static final int cardMaxElevation = 4;

        @StyleableRes
        public static final int cardPreventCornerOverlap = 5;

        @StyleableRes
        public static final int cardUseCompatPadding = 6;

        @StyleableRes
        public static final int cardViewStyle = 7;

        @StyleableRes
        public static final int placeholderBackgroundColor = 8;

        @StyleableRes
        public static final int mRotateIconSize = 0;

        @StyleableRes
        public static final int mapAddressErrorButtonBackground = 0;

        @StyleableRes
        public static final int stepProgressTextBg = 0;

        @StyleableRes
        public static final int stepProgressTextColor = 1;

        @StyleableRes
        public static final int scl_keepInBounds = 0;

        @StyleableRes
        public static final int scl_ld_animationDuration = 1;

        @StyleableRes
        public static final int startThreshold = 0;

        @StyleableRes
        public static final int albOuterRadius = 1;

        @StyleableRes
        public static final int albInnerRadius = 2;

        @StyleableRes
        public static final int albShadowColor = 3;

        @StyleableRes
        public static final int albDuration = 4;

        /**
         * startAlpha = 5 is the last field. New constants may go anywhere in this class, because
         * position in the file has no effect on the value a read uses.
         */
        @StyleableRes
        public static final int startAlpha = 5;
    }
}
