package com.sankuai.meituan.retail.mrn.plugin;
import android.support.annotation.AttrRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Collects attribute resource ids under camelCase names so callers need not name the generated R
 * classes directly. Each value is read from a generated R class, so it holds only for one build.
 * The ids can change when resources change, so they must not be stored or compared across builds.
 */
public final class PluginResourceIds {

    public static final class AttrIds {
        @AttrRes
        public static final int addressSaveButtonBackground = R.attr.AddressSaveButtonBackground;

        @AttrRes
        public static final int addressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;

        @AttrRes
        public static final int layoutCollapseParallaxMultiplier = R.attr.layout_collapseParallaxMultiplier;

        /**
         * This is a ConstraintLayout attribute, so it is read from the library's R rather than the
         * app R, like the other constraint entries below.
         */
        @AttrRes
        public static final int layoutConstrainedHeight = android.support.constraint.R.attr.layout_constrainedHeight;

        @AttrRes
        public static final int layoutConstrainedWidth = android.support.constraint.R.attr.layout_constrainedWidth;

        @AttrRes
        public static final int layoutConstraintBaselineCreator = android.support.constraint.R.attr.layout_constraintBaseline_creator;

        @AttrRes
        public static final int layoutConstraintBaselineToBaselineOf = android.support.constraint.R.attr.layout_constraintBaseline_toBaselineOf;

        @AttrRes
        public static final int layoutConstraintBottomCreator = android.support.constraint.R.attr.layout_constraintBottom_creator;

        @AttrRes
        public static final int layoutConstraintBottomToBottomOf = android.support.constraint.R.attr.layout_constraintBottom_toBottomOf;

        @AttrRes
        public static final int layoutConstraintBottomToTopOf = android.support.constraint.R.attr.layout_constraintBottom_toTopOf;

        @AttrRes
        public static final int layoutConstraintCircle = android.support.constraint.R.attr.layout_constraintCircle;

        @AttrRes
        public static final int layoutConstraintCircleAngle = android.support.constraint.R.attr.layout_constraintCircleAngle;

        @AttrRes
        public static final int layoutConstraintCircleRadius = android.support.constraint.R.attr.layout_constraintCircleRadius;

        @AttrRes
        public static final int isHeaderParallax = R.attr.isHeaderParallax;

        @AttrRes
        public static final int isInScrollView = R.attr.isInScrollView;

        @AttrRes
        public static final int isLightTheme = R.attr.isLightTheme;

        @AttrRes
        public static final int isLooping = R.attr.isLooping;

        @AttrRes
        public static final int isMaterialTheme = R.attr.isMaterialTheme;

        @AttrRes
        public static final int isMute = R.attr.isMute;

        @AttrRes
        public static final int isRoundCorner = R.attr.isRoundCorner;

        @AttrRes
        public static final int isSquare = R.attr.isSquare;

        @AttrRes
        public static final int itemBackground = R.attr.itemBackground;

        @AttrRes
        public static final int itemIconTint = R.attr.itemIconTint;

        @AttrRes
        public static final int itemPadding = R.attr.itemPadding;

        @AttrRes
        public static final int itemShapeAppearance = R.attr.itemShapeAppearance;

        @AttrRes
        public static final int itemShapeAppearanceOverlay = R.attr.itemShapeAppearanceOverlay;

        @AttrRes
        public static final int itemSpacing = R.attr.itemSpacing;

        @AttrRes
        public static final int itemTextAppearance = R.attr.itemTextAppearance;

        @AttrRes
        public static final int itemTextColor = R.attr.itemTextColor;

        /**
         * Underscored attribute names become camelCase fields, so item_bottom_line becomes
         * itemBottomLine. Attributes that were already camelCase, such as itemBackground and
         * itemIconTint above, keep their names unchanged.
         */
        @AttrRes
        public static final int itemBottomLine = R.attr.item_bottom_line;

        @AttrRes
        public static final int itemImgCheckBox = R.attr.item_img_check_box;

        @AttrRes
        public static final int itemImgCheckBoxSelected = R.attr.item_img_check_box_selected;

        @AttrRes
        public static final int itemImgTitle = R.attr.item_img_title;

        @AttrRes
        public static final int itemLabel0 = R.attr.item_label0;

        @AttrRes
        public static final int itemLabel1 = R.attr.item_label1;

        @AttrRes
        public static final int itemSize = R.attr.item_size;

        @AttrRes
        public static final int itemTitle = R.attr.item_title;

        @AttrRes
        public static final int justifyContent = R.attr.justifyContent;

        @AttrRes
        public static final int keepScreenWhileplaying = R.attr.keepScreenWhileplaying;

        /**
         * The field starts lowercase, but the attribute EditAddressSaveAddressDialogConfirmStyle
         * starts uppercase. Search by the attribute name, not the field name, when looking for the
         * XML declaration. The same applies to the other EditAddress and AddressSave entries.
         */
        @AttrRes
        public static final int editAddressSaveAddressDialogConfirmStyle = R.attr.EditAddressSaveAddressDialogConfirmStyle;

        @AttrRes
        public static final int layoutConstraintVerticalWeight = android.support.constraint.R.attr.layout_constraintVertical_weight;

        @AttrRes
        public static final int layoutConstraintWidthDefault = android.support.constraint.R.attr.layout_constraintWidth_default;

        @AttrRes
        public static final int layoutConstraintWidthMax = android.support.constraint.R.attr.layout_constraintWidth_max;

        @AttrRes
        public static final int layoutConstraintWidthMin = android.support.constraint.R.attr.layout_constraintWidth_min;

        @AttrRes
        public static final int layoutConstraintWidthPercent = android.support.constraint.R.attr.layout_constraintWidth_percent;

        @AttrRes
        public static final int layoutDodgeInsetEdges = R.attr.layout_dodgeInsetEdges;

        /**
         * layout_editor_absoluteX and layout_editor_absoluteY are positions recorded by the layout
         * editor. ConstraintLayout does not use them to place views at runtime.
         */
        @AttrRes
        public static final int layoutEditorAbsoluteX = android.support.constraint.R.attr.layout_editor_absoluteX;

        @AttrRes
        public static final int layoutEditorAbsoluteY = android.support.constraint.R.attr.layout_editor_absoluteY;

        @AttrRes
        public static final int layoutFlexBasisPercent = R.attr.layout_flexBasisPercent;

        @AttrRes
        public static final int layoutFlexGrow = R.attr.layout_flexGrow;

        @AttrRes
        public static final int layoutFlexShrink = R.attr.layout_flexShrink;

        @AttrRes
        public static final int layoutGoneMarginBottom = android.support.constraint.R.attr.layout_goneMarginBottom;

        @AttrRes
        public static final int layoutGoneMarginEnd = android.support.constraint.R.attr.layout_goneMarginEnd;

        @AttrRes
        public static final int layoutGoneMarginLeft = android.support.constraint.R.attr.layout_goneMarginLeft;

        @AttrRes
        public static final int layoutGoneMarginRight = android.support.constraint.R.attr.layout_goneMarginRight;

        @AttrRes
        public static final int layoutGoneMarginStart = android.support.constraint.R.attr.layout_goneMarginStart;

        @AttrRes
        public static final int layoutGoneMarginTop = android.support.constraint.R.attr.layout_goneMarginTop;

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

        @AttrRes
        public static final int editAddressSaveButtonStyle = R.attr.EditAddressSaveButtonStyle;

        @AttrRes
        public static final int loadUrl = R.attr.loadUrl;

        @AttrRes
        public static final int loadingIconRes = R.attr.loadingIconRes;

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
         * lineSpace (line_space) and lineSpacing (lineSpacing) are two different attributes whose
         * field names differ only in their suffix. Choose by the XML attribute, not by the field
         * name.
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
         * maxLine (max_line) and maxLines (max_lines) are separate attributes, and neither is an
         * alias of the other.
         */
        @AttrRes
        public static final int maxLine = R.attr.max_line;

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
         * In the mt-prefixed names only the underscore is dropped, so mtCenter_vertical becomes
         * mtCenterVertical and mtText_color becomes mtTextColor.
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
        public static final int name = R.attr.name;

        @AttrRes
        public static final int lottieViewId = R.attr.lottie_view_id;

        /**
         * The leading m is part of the attribute name m_image_init_scale, not a member-field
         * marker. The same rule gives m_outline_color the field name mOutlineColor.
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

    }
}
