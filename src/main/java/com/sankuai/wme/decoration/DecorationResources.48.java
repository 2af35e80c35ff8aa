package com.sankuai.wme.decoration;
import android.support.annotation.AttrRes;

/**
 * Holds resource IDs that are looked up by name. Every value is copied from a generated R class
 * rather than written as a number, so it follows whatever ID the current build assigns. Resource
 * IDs can change from one build to the next, so never store these values or send them outside the
 * running app.
 */
public final class DecorationResources {

  /**
   * Each field here is an attribute ID, not a resolved value. To get the value, pass the ID to a
   * theme or a TypedArray lookup, such as Theme.resolveAttribute. Field order means nothing: each
   * constant stands alone, so entries can be added or reordered freely.
   */
  public static final class AttrIds {

    @AttrRes
    public static final int addressSearchEditTextCursorDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressSearchEditTextCursorDrawable;
    @AttrRes
    public static final int indicatorOrientation = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorOrientation;
    @AttrRes
    public static final int indicatorPadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorPadding;
    @AttrRes
    public static final int indicatorPosition = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorPosition;
    @AttrRes
    public static final int indicatorSelected = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorSelected;
    @AttrRes
    public static final int indicatorSelectedBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorSelectedBackground;
    @AttrRes
    public static final int indicatorSelectedHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorSelectedHeight;
    @AttrRes
    public static final int indicatorSelectedWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorSelectedWidth;
    @AttrRes
    public static final int indicatorSpace = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorSpace;
    @AttrRes
    public static final int indicatorWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorWidth;
    @AttrRes
    public static final int initPosition = com.sankuai.meituan.meituanwaimaibusiness.R.attr.initPosition;
    @AttrRes
    public static final int initialActivityCount = com.sankuai.meituan.meituanwaimaibusiness.R.attr.initialActivityCount;
    @AttrRes
    public static final int innerRadius = com.sankuai.meituan.meituanwaimaibusiness.R.attr.innerRadius;
    @AttrRes
    public static final int insetForeground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.insetForeground;
    @AttrRes
    public static final int invalidDayColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.invalidDayColor;
    @AttrRes
    public static final int isAliganCenter = com.sankuai.meituan.meituanwaimaibusiness.R.attr.isAliganCenter;
    @AttrRes
    public static final int isAutoResize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.isAutoResize;
    @AttrRes
    public static final int isAverage = com.sankuai.meituan.meituanwaimaibusiness.R.attr.isAverage;
    @AttrRes
    public static final int isCircle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.isCircle;
    @AttrRes
    public static final int horizontalSpacing = com.sankuai.meituan.meituanwaimaibusiness.R.attr.horizontalSpacing;
    @AttrRes
    public static final int horizontalDivider = com.sankuai.meituan.meituanwaimaibusiness.R.attr.horizontal_divider;
    @AttrRes
    public static final int icon = com.sankuai.meituan.meituanwaimaibusiness.R.attr.icon;
    @AttrRes
    public static final int iconColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconColor;
    @AttrRes
    public static final int iconDpSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconDpSize;
    @AttrRes
    public static final int iconDrawableBottom = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconDrawableBottom;
    @AttrRes
    public static final int iconDrawableColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconDrawableColor;
    @AttrRes
    public static final int iconDrawableLeft = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconDrawableLeft;
    @AttrRes
    public static final int iconDrawableRight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconDrawableRight;
    @AttrRes
    public static final int iconDrawableTop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconDrawableTop;
    @AttrRes
    public static final int iconGravitation = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconGravitation;
    @AttrRes
    public static final int iconGravity = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconGravity;
    @AttrRes
    public static final int iconHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconHeight;
    @AttrRes
    public static final int iconPadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconPadding;
    @AttrRes
    public static final int iconSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconSize;
    @AttrRes
    public static final int iconTint = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconTint;
    @AttrRes
    public static final int iconTintMode = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconTintMode;
    @AttrRes
    public static final int iconWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconWidth;
    @AttrRes
    public static final int iconifiedByDefault = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconifiedByDefault;
    @AttrRes
    public static final int idcardClipHeigh = com.sankuai.meituan.meituanwaimaibusiness.R.attr.idcard_clip_heigh;
    @AttrRes
    public static final int idcardClipWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.idcard_clip_width;
    @AttrRes
    public static final int identify = com.sankuai.meituan.meituanwaimaibusiness.R.attr.identify;
    @AttrRes
    public static final int imageButtonStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.imageButtonStyle;
    @AttrRes
    public static final int imageSrc = com.sankuai.meituan.meituanwaimaibusiness.R.attr.imageSrc;
    @AttrRes
    public static final int indeterminateProgressStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indeterminateProgressStyle;
    @AttrRes
    public static final int indicatorAttachToCarousel = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorAttachToCarousel;
    @AttrRes
    public static final int editAddressSaveAddressDialogCancelStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.EditAddressSaveAddressDialogCancelStyle;
    @AttrRes
    public static final int keyFontColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.keyFontColor;
    @AttrRes
    public static final int keyFontSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.keyFontSize;
    @AttrRes
    public static final int keylines = com.sankuai.meituan.meituanwaimaibusiness.R.attr.keylines;
    @AttrRes
    public static final int launchDocument = com.sankuai.meituan.meituanwaimaibusiness.R.attr.launchDocument;
    @AttrRes
    public static final int launchSingleTop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.launchSingleTop;
    @AttrRes
    public static final int layout = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout;
    @AttrRes
    public static final int layoutDirection = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layoutDirection;
    @AttrRes
    public static final int layoutManager = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layoutManager;
    @AttrRes
    public static final int layoutRatio = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layoutRatio;
    @AttrRes
    public static final int layoutVisible = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layoutVisible;
    @AttrRes
    public static final int layoutAlignSelf = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_alignSelf;
    @AttrRes
    public static final int layoutAnchor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_anchor;
    @AttrRes
    public static final int layoutAnchorGravity = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_anchorGravity;
    @AttrRes
    public static final int layoutBehavior = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_behavior;
    @AttrRes
    public static final int layoutCollapseMode = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_collapseMode;
    @AttrRes
    public static final int layoutCollapseParallaxMultiplier = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_collapseParallaxMultiplier;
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
    public static final int isHeaderParallax = com.sankuai.meituan.meituanwaimaibusiness.R.attr.isHeaderParallax;
    @AttrRes
    public static final int isInScrollView = com.sankuai.meituan.meituanwaimaibusiness.R.attr.isInScrollView;
    @AttrRes
    public static final int isLightTheme = com.sankuai.meituan.meituanwaimaibusiness.R.attr.isLightTheme;
    @AttrRes
    public static final int isLooping = com.sankuai.meituan.meituanwaimaibusiness.R.attr.isLooping;
    @AttrRes
    public static final int isMaterialTheme = com.sankuai.meituan.meituanwaimaibusiness.R.attr.isMaterialTheme;
    @AttrRes
    public static final int isMute = com.sankuai.meituan.meituanwaimaibusiness.R.attr.isMute;
    @AttrRes
    public static final int isRoundCorner = com.sankuai.meituan.meituanwaimaibusiness.R.attr.isRoundCorner;
    @AttrRes
    public static final int isSquare = com.sankuai.meituan.meituanwaimaibusiness.R.attr.isSquare;
    @AttrRes
    public static final int itemBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.itemBackground;
    @AttrRes
    public static final int itemIconTint = com.sankuai.meituan.meituanwaimaibusiness.R.attr.itemIconTint;
    @AttrRes
    public static final int itemPadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.itemPadding;
    @AttrRes
    public static final int itemShapeAppearance = com.sankuai.meituan.meituanwaimaibusiness.R.attr.itemShapeAppearance;
    @AttrRes
    public static final int itemShapeAppearanceOverlay = com.sankuai.meituan.meituanwaimaibusiness.R.attr.itemShapeAppearanceOverlay;
    @AttrRes
    public static final int itemSpacing = com.sankuai.meituan.meituanwaimaibusiness.R.attr.itemSpacing;
    @AttrRes
    public static final int itemTextAppearance = com.sankuai.meituan.meituanwaimaibusiness.R.attr.itemTextAppearance;
    @AttrRes
    public static final int itemTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.itemTextColor;
    @AttrRes
    public static final int itemBottomLine = com.sankuai.meituan.meituanwaimaibusiness.R.attr.item_bottom_line;
    @AttrRes
    public static final int itemImgCheckBox = com.sankuai.meituan.meituanwaimaibusiness.R.attr.item_img_check_box;
    @AttrRes
    public static final int itemImgCheckBoxSelected = com.sankuai.meituan.meituanwaimaibusiness.R.attr.item_img_check_box_selected;
    @AttrRes
    public static final int itemImgTitle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.item_img_title;
    @AttrRes
    public static final int itemLabel0 = com.sankuai.meituan.meituanwaimaibusiness.R.attr.item_label0;
    @AttrRes
    public static final int itemLabel1 = com.sankuai.meituan.meituanwaimaibusiness.R.attr.item_label1;
    @AttrRes
    public static final int itemSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.item_size;
    @AttrRes
    public static final int itemTitle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.item_title;
    @AttrRes
    public static final int justifyContent = com.sankuai.meituan.meituanwaimaibusiness.R.attr.justifyContent;
    @AttrRes
    public static final int keepScreenWhileplaying = com.sankuai.meituan.meituanwaimaibusiness.R.attr.keepScreenWhileplaying;
    @AttrRes
    public static final int editAddressSaveAddressDialogConfirmStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.EditAddressSaveAddressDialogConfirmStyle;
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
    public static final int layoutDodgeInsetEdges = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_dodgeInsetEdges;
    @AttrRes
    public static final int layoutEditorAbsoluteX = android.support.constraint.R.attr.layout_editor_absoluteX;
    @AttrRes
    public static final int layoutEditorAbsoluteY = android.support.constraint.R.attr.layout_editor_absoluteY;
    @AttrRes
    public static final int layoutFlexBasisPercent = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_flexBasisPercent;
    @AttrRes
    public static final int layoutFlexGrow = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_flexGrow;
    @AttrRes
    public static final int layoutFlexShrink = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_flexShrink;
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
    public static final int layoutInsetEdge = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_insetEdge;
    @AttrRes
    public static final int layoutKeyline = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_keyline;
    @AttrRes
    public static final int layoutMaxHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_maxHeight;
    @AttrRes
    public static final int layoutMaxWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_maxWidth;
    @AttrRes
    public static final int layoutMinHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_minHeight;
    @AttrRes
    public static final int layoutMinWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_minWidth;
    @AttrRes
    public static final int layoutNewLine = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_newLine;
    @AttrRes
    public static final int layoutOptimizationLevel = android.support.constraint.R.attr.layout_optimizationLevel;
    @AttrRes
    public static final int layoutOrder = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_order;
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
    public static final int editAddressSaveButtonStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.EditAddressSaveButtonStyle;
    @AttrRes
    public static final int loadUrl = com.sankuai.meituan.meituanwaimaibusiness.R.attr.loadUrl;
    @AttrRes
    public static final int loadingIconRes = com.sankuai.meituan.meituanwaimaibusiness.R.attr.loadingIconRes;
    @AttrRes
    public static final int loginCountryCode = com.sankuai.meituan.meituanwaimaibusiness.R.attr.login_country_code;
    @AttrRes
    public static final int loginEditFocusable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.login_edit_focusable;
    @AttrRes
    public static final int loginEditHaveEye = com.sankuai.meituan.meituanwaimaibusiness.R.attr.login_edit_have_eye;
    @AttrRes
    public static final int loginEditHaveQuickClear = com.sankuai.meituan.meituanwaimaibusiness.R.attr.login_edit_have_quick_clear;
    @AttrRes
    public static final int loginEditHint = com.sankuai.meituan.meituanwaimaibusiness.R.attr.login_edit_hint;
    @AttrRes
    public static final int loginEditImeOptions = com.sankuai.meituan.meituanwaimaibusiness.R.attr.login_edit_imeOptions;
    @AttrRes
    public static final int loginEditInputType = com.sankuai.meituan.meituanwaimaibusiness.R.attr.login_edit_input_type;
    @AttrRes
    public static final int loginEditLength = com.sankuai.meituan.meituanwaimaibusiness.R.attr.login_edit_length;
    @AttrRes
    public static final int loginEditText = com.sankuai.meituan.meituanwaimaibusiness.R.attr.login_edit_text;
    @AttrRes
    public static final int logo = com.sankuai.meituan.meituanwaimaibusiness.R.attr.logo;
    @AttrRes
    public static final int logoDescription = com.sankuai.meituan.meituanwaimaibusiness.R.attr.logoDescription;
    @AttrRes
    public static final int lottieAutoPlay = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lottie_autoPlay;
    @AttrRes
    public static final int lottieCacheStrategy = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lottie_cacheStrategy;
    @AttrRes
    public static final int lottieColorFilter = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lottie_colorFilter;
    @AttrRes
    public static final int lottieEnableMergePathsForKitKatAndAbove = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lottie_enableMergePathsForKitKatAndAbove;
    @AttrRes
    public static final int lottieFileName = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lottie_fileName;
    @AttrRes
    public static final int lottieImageAssetsFolder = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lottie_imageAssetsFolder;
    @AttrRes
    public static final int lottieLoop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lottie_loop;
    @AttrRes
    public static final int lottieProgress = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lottie_progress;
    @AttrRes
    public static final int lottieRawRes = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lottie_rawRes;
    @AttrRes
    public static final int lottieRepeatCount = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lottie_repeatCount;
    @AttrRes
    public static final int lottieRepeatMode = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lottie_repeatMode;
    @AttrRes
    public static final int lottieScale = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lottie_scale;
    @AttrRes
    public static final int lottieUrl = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lottie_url;
    @AttrRes
    public static final int layoutScrollFlags = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_scrollFlags;
    @AttrRes
    public static final int layoutScrollInterpolator = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_scrollInterpolator;
    @AttrRes
    public static final int layoutWeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_weight;
    @AttrRes
    public static final int layoutWrapBefore = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_wrapBefore;
  }
}
