package com.sankuai.waimai.yiyao;
import android.support.annotation.AttrRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/*
 * Attribute resource identifiers, mirrored from the app's and the constraint layout library's R classes.
 */
public final class ResourceIds {

    public static final class AttrIds {
        /**
         * The resource name is AddressSearchEditTextCursorDrawable, with a capital first letter.
         * The field lowers only that letter, so a search by field name will not find the resource.
         */
        @AttrRes
        public static final int addressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;
        /**
         * The gone margins, optimization level and layoutConstraint fields come from the
         * constraint layout library's R. The other fields come from the app's R. Keep the full
         * qualifier when adding to this group, because a plain R here resolves to the imported app
         * class.
         */
        @AttrRes
        public static final int layoutGoneMarginRight = android.support.constraint.R.attr.layout_goneMarginRight;
        @AttrRes
        public static final int layoutGoneMarginStart = android.support.constraint.R.attr.layout_goneMarginStart;
        @AttrRes
        public static final int layoutGoneMarginTop = android.support.constraint.R.attr.layout_goneMarginTop;
        /**
         * Although named layout_, insetEdge, keyline and the min and max sizes below are read from
         * the app's R, not the constraint library's.
         */
        @AttrRes
        public static final int layoutInsetEdge = R.attr.layout_insetEdge;
        @AttrRes
        public static final int layoutKeyline = R.attr.layout_keyline;
        @AttrRes
        public static final int layoutMaxHeight = R.attr.layout_maxHeight;
        @AttrRes
        public static final int layoutMaxWidth = R.attr.layout_maxWidth;
        @AttrRes
        public static final int layoutMinHeight = R.attr.layout_minHeight;
        @AttrRes
        public static final int layoutMinWidth = R.attr.layout_minWidth;
        @AttrRes
        public static final int layoutNewLine = R.attr.layout_newLine;
        @AttrRes
        public static final int layoutOptimizationLevel = android.support.constraint.R.attr.layout_optimizationLevel;
        @AttrRes
        public static final int layoutOrder = R.attr.layout_order;
        /**
         * Underscores in the resource name are dropped and the next letter is capitalised. For
         * example, layout_constraintEnd_toEndOf becomes layoutConstraintEndToEndOf.
         */
        @AttrRes
        public static final int layoutConstraintDimensionRatio = android.support.constraint.R.attr.layout_constraintDimensionRatio;
        @AttrRes
        public static final int layoutConstraintEndToEndOf = android.support.constraint.R.attr.layout_constraintEnd_toEndOf;
        @AttrRes
        public static final int layoutConstraintEndToStartOf = android.support.constraint.R.attr.layout_constraintEnd_toStartOf;
        @AttrRes
        public static final int layoutConstraintGuideBegin = android.support.constraint.R.attr.layout_constraintGuide_begin;
        @AttrRes
        public static final int layoutConstraintGuideEnd = android.support.constraint.R.attr.layout_constraintGuide_end;
        @AttrRes
        public static final int layoutConstraintGuidePercent = android.support.constraint.R.attr.layout_constraintGuide_percent;
        @AttrRes
        public static final int layoutConstraintHeightDefault = android.support.constraint.R.attr.layout_constraintHeight_default;
        @AttrRes
        public static final int layoutConstraintHeightMax = android.support.constraint.R.attr.layout_constraintHeight_max;
        @AttrRes
        public static final int layoutConstraintHeightMin = android.support.constraint.R.attr.layout_constraintHeight_min;
        @AttrRes
        public static final int layoutConstraintHeightPercent = android.support.constraint.R.attr.layout_constraintHeight_percent;
        @AttrRes
        public static final int layoutConstraintHorizontalBias = android.support.constraint.R.attr.layout_constraintHorizontal_bias;
        @AttrRes
        public static final int layoutConstraintHorizontalChainStyle = android.support.constraint.R.attr.layout_constraintHorizontal_chainStyle;
        @AttrRes
        public static final int layoutConstraintHorizontalWeight = android.support.constraint.R.attr.layout_constraintHorizontal_weight;
        @AttrRes
        public static final int layoutConstraintLeftCreator = android.support.constraint.R.attr.layout_constraintLeft_creator;
        @AttrRes
        public static final int layoutConstraintLeftToLeftOf = android.support.constraint.R.attr.layout_constraintLeft_toLeftOf;
        @AttrRes
        public static final int layoutConstraintLeftToRightOf = android.support.constraint.R.attr.layout_constraintLeft_toRightOf;
        @AttrRes
        public static final int layoutConstraintRightCreator = android.support.constraint.R.attr.layout_constraintRight_creator;
        @AttrRes
        public static final int layoutConstraintRightToLeftOf = android.support.constraint.R.attr.layout_constraintRight_toLeftOf;
        @AttrRes
        public static final int layoutConstraintRightToRightOf = android.support.constraint.R.attr.layout_constraintRight_toRightOf;
        @AttrRes
        public static final int layoutConstraintStartToEndOf = android.support.constraint.R.attr.layout_constraintStart_toEndOf;
        @AttrRes
        public static final int layoutConstraintStartToStartOf = android.support.constraint.R.attr.layout_constraintStart_toStartOf;
        @AttrRes
        public static final int layoutConstraintTopCreator = android.support.constraint.R.attr.layout_constraintTop_creator;
        @AttrRes
        public static final int layoutConstraintTopToBottomOf = android.support.constraint.R.attr.layout_constraintTop_toBottomOf;
        @AttrRes
        public static final int layoutConstraintTopToTopOf = android.support.constraint.R.attr.layout_constraintTop_toTopOf;
        @AttrRes
        public static final int layoutConstraintVerticalBias = android.support.constraint.R.attr.layout_constraintVertical_bias;
        @AttrRes
        public static final int layoutConstraintVerticalChainStyle = android.support.constraint.R.attr.layout_constraintVertical_chainStyle;
        /**
         * EditAddressSaveButtonStyle also begins with a capital in the resource name.
         */
        @AttrRes
        public static final int editAddressSaveButtonStyle = R.attr.EditAddressSaveButtonStyle;
        @AttrRes
        public static final int loadUrl = R.attr.loadUrl;
        @AttrRes
        public static final int loadingIconRes = R.attr.loadingIconRes;
        /**
         * The login_ attributes go from snake case to camel case. login_edit_imeOptions already
         * has a camel case tail, which is kept as is.
         */
        @AttrRes
        public static final int loginCountryCode = R.attr.login_country_code;
        @AttrRes
        public static final int loginEditFocusable = R.attr.login_edit_focusable;
        @AttrRes
        public static final int loginEditHaveEye = R.attr.login_edit_have_eye;
        @AttrRes
        public static final int loginEditHaveQuickClear = R.attr.login_edit_have_quick_clear;
        @AttrRes
        public static final int loginEditHint = R.attr.login_edit_hint;
        @AttrRes
        public static final int loginEditImeOptions = R.attr.login_edit_imeOptions;
        @AttrRes
        public static final int loginEditInputType = R.attr.login_edit_input_type;
        @AttrRes
        public static final int loginEditLength = R.attr.login_edit_length;
        @AttrRes
        public static final int loginEditText = R.attr.login_edit_text;
        @AttrRes
        public static final int logo = R.attr.logo;
        @AttrRes
        public static final int logoDescription = R.attr.logoDescription;
        @AttrRes
        public static final int lottieAutoPlay = R.attr.lottie_autoPlay;
        @AttrRes
        public static final int lottieCacheStrategy = R.attr.lottie_cacheStrategy;
        @AttrRes
        public static final int lottieColorFilter = R.attr.lottie_colorFilter;
        /**
         * The field keeps the full resource name lottie_enableMergePathsForKitKatAndAbove, only
         * without the underscore.
         */
        @AttrRes
        public static final int lottieEnableMergePathsForKitKatAndAbove = R.attr.lottie_enableMergePathsForKitKatAndAbove;
        @AttrRes
        public static final int lottieFileName = R.attr.lottie_fileName;
        @AttrRes
        public static final int lottieImageAssetsFolder = R.attr.lottie_imageAssetsFolder;
        @AttrRes
        public static final int lottieLoop = R.attr.lottie_loop;
        @AttrRes
        public static final int lottieProgress = R.attr.lottie_progress;
        @AttrRes
        public static final int lottieRawRes = R.attr.lottie_rawRes;
        @AttrRes
        public static final int lottieRepeatCount = R.attr.lottie_repeatCount;
        @AttrRes
        public static final int lottieRepeatMode = R.attr.lottie_repeatMode;
        @AttrRes
        public static final int lottieScale = R.attr.lottie_scale;
        @AttrRes
        public static final int lottieUrl = R.attr.lottie_url;
        /**
         * layout_scrollFlags, layout_scrollInterpolator, layout_weight and layout_wrapBefore come
         * from the app's R, like the other layout_ names outside the constraint group.
         */
        @AttrRes
        public static final int layoutScrollFlags = R.attr.layout_scrollFlags;
        @AttrRes
        public static final int layoutScrollInterpolator = R.attr.layout_scrollInterpolator;
        @AttrRes
        public static final int layoutWeight = R.attr.layout_weight;
        @AttrRes
        public static final int layoutWrapBefore = R.attr.layout_wrapBefore;
        @AttrRes
        public static final int leftIcon = R.attr.leftIcon;
        @AttrRes
        public static final int lightFlagWhenPlay = R.attr.lightFlagWhenPlay;
        @AttrRes
        public static final int lightSelectedBg = R.attr.lightSelectedBg;
        @AttrRes
        public static final int lineCenter = R.attr.lineCenter;
        @AttrRes
        public static final int lineColor = R.attr.lineColor;
        @AttrRes
        public static final int lineDeltaLeft = R.attr.lineDeltaLeft;
        @AttrRes
        public static final int lineDeltaTop = R.attr.lineDeltaTop;
        @AttrRes
        public static final int lineSize = R.attr.lineSize;
        @AttrRes
        public static final int lineSpacing = R.attr.lineSpacing;
        @AttrRes
        public static final int lineSpacingMultiplier = R.attr.lineSpacingMultiplier;
        /**
         * lineSpace is R.attr.line_space. It is a different id from lineSpacing and
         * lineSpacingMultiplier above, even though the names are close.
         */
        @AttrRes
        public static final int lineSpace = R.attr.line_space;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = R.attr.listChoiceBackgroundIndicator;
        @AttrRes
        public static final int listDividerAlertDialog = R.attr.listDividerAlertDialog;
        @AttrRes
        public static final int listItemLayout = R.attr.listItemLayout;
        @AttrRes
        public static final int listLayout = R.attr.listLayout;
        @AttrRes
        public static final int listMenuViewStyle = R.attr.listMenuViewStyle;
        @AttrRes
        public static final int listPopupWindowStyle = R.attr.listPopupWindowStyle;
        @AttrRes
        public static final int listPreferredItemHeight = R.attr.listPreferredItemHeight;
        @AttrRes
        public static final int listPreferredItemHeightLarge = R.attr.listPreferredItemHeightLarge;
        @AttrRes
        public static final int listPreferredItemHeightSmall = R.attr.listPreferredItemHeightSmall;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = R.attr.listPreferredItemPaddingLeft;
        @AttrRes
        public static final int listPreferredItemPaddingRight = R.attr.listPreferredItemPaddingRight;
        /**
         * EditAddressSingleButtonDialogTextStyle begins with a capital in the resource name.
         */
        @AttrRes
        public static final int editAddressSingleButtonDialogTextStyle = R.attr.EditAddressSingleButtonDialogTextStyle;
        @AttrRes
        public static final int maxTopMargin = R.attr.maxTopMargin;
        @AttrRes
        public static final int maxWidthScale = R.attr.maxWidthScale;
        /**
         * max_drag_scroll_speed is a snake case resource name, unlike the camel case max names
         * further down.
         */
        @AttrRes
        public static final int maxDragScrollSpeed = R.attr.max_drag_scroll_speed;
        /**
         * maxLineAttr holds R.attr.max_line, while maxLine further down holds R.attr.maxLine. The
         * Attr suffix only keeps the two field names apart.
         */
        @AttrRes
        public static final int maxLineAttr = R.attr.max_line;
        /**
         * maxLines holds R.attr.max_lines, while maxLinesAttr further down holds R.attr.maxLines.
         * A field named like an attribute does not always hold that attribute.
         */
        @AttrRes
        public static final int maxLines = R.attr.max_lines;
        @AttrRes
        public static final int measureWithLargestChild = R.attr.measureWithLargestChild;
        @AttrRes
        public static final int menu = R.attr.menu;
        @AttrRes
        public static final int menuTitlePadding = R.attr.menuTitlePadding;
        @AttrRes
        public static final int menuVisible = R.attr.menuVisible;
        @AttrRes
        public static final int minHeightPercent = R.attr.minHeightPercent;
        @AttrRes
        public static final int minTime = R.attr.minTime;
        @AttrRes
        public static final int minTouchTargetSize = R.attr.minTouchTargetSize;
        @AttrRes
        public static final int msgContentWidthRatio = R.attr.msgContentWidthRatio;
        @AttrRes
        public static final int mtAlphabetViewStyle = R.attr.mtAlphabetViewStyle;
        /**
         * mtCenter_vertical, mtText_color, mtText_distance and mtText_size mix camel case and
         * underscores in the resource name; the fields drop the underscore.
         */
        @AttrRes
        public static final int mtCenterVertical = R.attr.mtCenter_vertical;
        @AttrRes
        public static final int mtMapType = R.attr.mtMapType;
        @AttrRes
        public static final int mtMenuViewStyle = R.attr.mtMenuViewStyle;
        @AttrRes
        public static final int mtRangeSeekBarStyle = R.attr.mtRangeSeekBarStyle;
        @AttrRes
        public static final int mtTextColor = R.attr.mtText_color;
        @AttrRes
        public static final int mtTextDistance = R.attr.mtText_distance;
        @AttrRes
        public static final int mtTextSize = R.attr.mtText_size;
        @AttrRes
        public static final int mtUserGrowthViewStyle = R.attr.mtUserGrowthViewStyle;
        @AttrRes
        public static final int multiBorderSpan = R.attr.multiBorderSpan;
        @AttrRes
        public static final int multiChecked = R.attr.multiChecked;
        @AttrRes
        public static final int multiChoiceItemLayout = R.attr.multiChoiceItemLayout;
        /**
         * This field holds the id of the attribute called name. It is an int like the others, not
         * a string.
         */
        @AttrRes
        public static final int name = R.attr.name;
        @AttrRes
        public static final int lottieViewId = R.attr.lottie_view_id;
        /**
         * The leading m belongs to the resource name m_image_init_scale and is not a member
         * prefix. The same holds for the other m_ fields that follow.
         */
        @AttrRes
        public static final int mImageInitScale = R.attr.m_image_init_scale;
        @AttrRes
        public static final int mImageMinSizeScale = R.attr.m_image_min_size_scale;
        @AttrRes
        public static final int mOutlineColor = R.attr.m_outline_color;
        @AttrRes
        public static final int mOutlineWidth = R.attr.m_outline_width;
        @AttrRes
        public static final int mRotateIcon = R.attr.m_rotate_icon;
        @AttrRes
        public static final int mRotateIconSize = R.attr.m_rotate_icon_size;
        @AttrRes
        public static final int mainMessage = R.attr.mainMessage;
        /**
         * Holds the id of the attribute mapsdk_key, not any value given to it in a layout or
         * theme.
         */
        @AttrRes
        public static final int mapsdkKey = R.attr.mapsdk_key;
        @AttrRes
        public static final int marginLeanSide = R.attr.margin_lean_side;
        @AttrRes
        public static final int markerType = R.attr.markerType;
        @AttrRes
        public static final int maxActionInlineWidth = R.attr.maxActionInlineWidth;
        @AttrRes
        public static final int maxButtonHeight = R.attr.maxButtonHeight;
        @AttrRes
        public static final int maxCharacterCount = R.attr.maxCharacterCount;
        @AttrRes
        public static final int maxCollapsedLines = R.attr.maxCollapsedLines;
        @AttrRes
        public static final int maxHeight = R.attr.maxHeight;
        @AttrRes
        public static final int maxHeightPercent = R.attr.maxHeightPercent;
        /**
         * Holds R.attr.maxLine, not R.attr.max_line, which is maxLineAttr above.
         */
        @AttrRes
        public static final int maxLine = R.attr.maxLine;
        /**
         * Holds R.attr.maxLines, not R.attr.max_lines, which is maxLines above.
         */
        @AttrRes
        public static final int maxLinesAttr = R.attr.maxLines;
        @AttrRes
        public static final int maxNum = R.attr.maxNum;
        @AttrRes
        public static final int maxRowCount = R.attr.maxRowCount;
        @AttrRes
        public static final int maxSelectNum = R.attr.maxSelectNum;
        @AttrRes
        public static final int maxShowInteger = R.attr.maxShowInteger;
        @AttrRes
        public static final int maxShowText = R.attr.maxShowText;
        @AttrRes
        public static final int maxStarsCount = R.attr.maxStarsCount;
        @AttrRes
        public static final int maxTime = R.attr.maxTime;
        /**
         * MapAddressErrorButtonBackground begins with a capital in the resource name.
         */
        @AttrRes
        public static final int mapAddressErrorButtonBackground = R.attr.MapAddressErrorButtonBackground;
        /**
         * The npv_ resource names keep a capital after the prefix. For example,
         * npv_DividerMarginLeft becomes npvDividerMarginLeft.
         */
        @AttrRes
        public static final int npvDividerMarginLeft = R.attr.npv_DividerMarginLeft;
        @AttrRes
        public static final int npvDividerMarginRight = R.attr.npv_DividerMarginRight;
        @AttrRes
        public static final int npvEmptyItemHint = R.attr.npv_EmptyItemHint;
        @AttrRes
        public static final int npvHintText = R.attr.npv_HintText;
        @AttrRes
        public static final int npvItemPaddingHorizontal = R.attr.npv_ItemPaddingHorizontal;
        @AttrRes
        public static final int npvItemPaddingVertical = R.attr.npv_ItemPaddingVertical;
        @AttrRes
        public static final int npvMarginEndOfHint = R.attr.npv_MarginEndOfHint;
        @AttrRes
        public static final int npvMarginStartOfHint = R.attr.npv_MarginStartOfHint;
        @AttrRes
        public static final int npvMaxValue = R.attr.npv_MaxValue;
        @AttrRes
        public static final int npvMinValue = R.attr.npv_MinValue;
        @AttrRes
        public static final int npvRespondChangeInMainThread = R.attr.npv_RespondChangeInMainThread;
        @AttrRes
        public static final int npvRespondChangeOnDetached = R.attr.npv_RespondChangeOnDetached;
        @AttrRes
        public static final int npvShowCount = R.attr.npv_ShowCount;
        @AttrRes
        public static final int npvShowDivider = R.attr.npv_ShowDivider;
        @AttrRes
        public static final int npvTextArray = R.attr.npv_TextArray;
        @AttrRes
        public static final int npvTextColorHint = R.attr.npv_TextColorHint;
        @AttrRes
        public static final int npvTextColorNormal = R.attr.npv_TextColorNormal;
        @AttrRes
        public static final int npvTextColorSelected = R.attr.npv_TextColorSelected;
        @AttrRes
        public static final int npvTextEllipsize = R.attr.npv_TextEllipsize;
        @AttrRes
        public static final int npvTextSizeHint = R.attr.npv_TextSizeHint;
        @AttrRes
        public static final int npvTextSizeNormal = R.attr.npv_TextSizeNormal;
        @AttrRes
        public static final int npvTextSizeSelected = R.attr.npv_TextSizeSelected;
        @AttrRes
        public static final int npvWrapSelectorWheel = R.attr.npv_WrapSelectorWheel;
        /**
         * Like name, nullable and number are attribute ids, not a flag or a numeric value.
         */
        @AttrRes
        public static final int nullable = R.attr.nullable;
        @AttrRes
        public static final int numStarsCount = R.attr.numStarsCount;
        @AttrRes
        public static final int number = R.attr.number;
        @AttrRes
        public static final int navGraph = R.attr.navGraph;
        @AttrRes
        public static final int navPaddingLeft = R.attr.navPaddingLeft;
        @AttrRes
        public static final int navPaddingRight = R.attr.navPaddingRight;
        @AttrRes
        public static final int navUseTitle = R.attr.navUseTitle;
        @AttrRes
        public static final int navigationContentDescription = R.attr.navigationContentDescription;
        @AttrRes
        public static final int navigationIcon = R.attr.navigationIcon;
    }
}
