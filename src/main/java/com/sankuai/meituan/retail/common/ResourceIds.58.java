package com.sankuai.meituan.retail.common;
import android.support.annotation.AttrRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds constants that map attribute names to resource IDs.
 */
public final class ResourceIds {

	/**
	 * 样式属性id
	 */
	public static final class Attr {
		/**
		 * Every field in this class holds an attribute id, not an index into a styleable array. To
		 * read one from a TypedArray, first put it in the int array passed to
		 * obtainStyledAttributes, then read it by its position in that array. Passing the id
		 * itself as the index reads the wrong slot.
		 */
		@AttrRes
		public static final int layoutConstraintEndToStartOf = android.support.constraint.R.attr.layout_constraintEnd_toStartOf;
		@AttrRes
		public static final int layoutConstraintGuideBegin = android.support.constraint.R.attr.layout_constraintGuide_begin;
		/**
		 * The constraint layout ids come from the library's own R class, not the app's R. These
		 * fields only compile while that library is on the classpath.
		 */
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
		 * From here on, the ids come from the app's R. A resource name with a leading capital,
		 * like AddressSaveButtonBackground, gets a field name that starts in lower case. The
		 * attribute itself keeps its capital, so XML and styles must still use the resource name.
		 */
		@AttrRes
		public static final int addressSaveButtonBackground = R.attr.AddressSaveButtonBackground;
		@AttrRes
		public static final int addressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;
		@AttrRes
		public static final int editAddressSaveButtonStyle = R.attr.EditAddressSaveButtonStyle;
		/**
		 * Resource ids are assigned at build time and can differ between builds. Never store these
		 * values or compare them with values saved by another build.
		 */
		@AttrRes
		public static final int loadUrl = R.attr.loadUrl;
		@AttrRes
		public static final int loadingIconRes = R.attr.loadingIconRes;
		/**
		 * Underscored resource names become camelCase fields: login_country_code gives
		 * loginCountryCode. Keep this mapping when adding fields, so a search by either spelling
		 * finds the pair.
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
		 * The field name keeps the full resource name lottie_enableMergePathsForKitKatAndAbove,
		 * only without the underscore, so the link to the resource stays plain.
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
		 * lineSpace (line_space) and lineSpacing are two separate attributes with separate ids.
		 * One cannot stand in for the other.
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
		@AttrRes
		public static final int editAddressSingleButtonDialogTextStyle = R.attr.EditAddressSingleButtonDialogTextStyle;
		@AttrRes
		public static final int maxTopMargin = R.attr.maxTopMargin;
		@AttrRes
		public static final int maxWidthScale = R.attr.maxWidthScale;
		@AttrRes
		public static final int maxDragScrollSpeed = R.attr.max_drag_scroll_speed;

		/**
		 * A field called name is legal Java here. It holds nothing but the id of R.attr.name.
		 */
		@AttrRes
		public static final int name = R.attr.name;
		@AttrRes
		public static final int lottieViewId = R.attr.lottie_view_id;
		/**
		 * The leading m is part of the resource name m_image_init_scale. It is not a member-field
		 * prefix and must stay in the field name.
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
		@AttrRes
		public static final int maxLine = R.attr.maxLine;
		/**
		 * maxLine and max_line are distinct attributes with distinct ids. The underscored one gets
		 * an Underscore suffix because both would otherwise map to the camelCase name maxLine, and
		 * two fields with one name do not compile.
		 */
		@AttrRes
		public static final int maxLineUnderscore = R.attr.max_line;
		@AttrRes
		public static final int maxLines = R.attr.maxLines;
		/**
		 * The same rule applies to maxLines and max_lines. The suffix marks the underscored
		 * resource, and swapping the two fields would read the other attribute.
		 */
		@AttrRes
		public static final int maxLinesUnderscore = R.attr.max_lines;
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
		 * Only the underscore in mtCenter_vertical is folded into camelCase. The mt prefix and the
		 * capital C stay as the resource spells them.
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


		@AttrRes
		public static final int mapsdkKey = R.attr.mapsdk_key;
		@AttrRes
		public static final int marginLeanSide = R.attr.margin_lean_side;
		@AttrRes
		public static final int markerType = R.attr.markerType;

		/**
		 * The fields are grouped loosely by prefix and are not sorted. Their order has no effect,
		 * since each one is an independent constant, so a new field can go anywhere without
		 * changing any other value.
		 */
		@AttrRes
		public static final int mapAddressErrorButtonBackground = R.attr.MapAddressErrorButtonBackground;
		/**
		 * The npv fields follow the resource names npv_*, dropping the underscore and keeping the
		 * capital that follows it. For example, npv_MaxValue gives npvMaxValue.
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
		 * nullable here is only an attribute id. It has no link to any null-checking annotation,
		 * and the field is an int that can never be null.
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
		@AttrRes
		public static final int navigationMode = R.attr.navigationMode;


		@AttrRes
		public static final int needChangeStyle = R.attr.needChangeStyle;

		@AttrRes
		public static final int needMiddleButton = R.attr.needMiddleButton;
		@AttrRes
		public static final int needMultiStickyTop = R.attr.needMultiStickyTop;
		@AttrRes
		public static final int needOutlinedStyle = R.attr.needOutlinedStyle;

		@AttrRes
		public static final int needReload = R.attr.needReload;
		@AttrRes
		public static final int noTitleBar = R.attr.noTitleBar;

		@AttrRes
		public static final int nopaddingText = R.attr.nopadding_text;
		@AttrRes
		public static final int nopaddingTextColor = R.attr.nopadding_text_color;
		@AttrRes
		public static final int nopaddingTextSize = R.attr.nopadding_text_size;
		@AttrRes
		public static final int normalBg = R.attr.normalBg;
		@AttrRes
		public static final int normalColor = R.attr.normalColor;
		@AttrRes
		public static final int normalDayTextColor = R.attr.normalDayTextColor;

	}
}
