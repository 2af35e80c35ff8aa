package com.sankuai.wme.wmproduct;
import android.support.annotation.AttrRes;

/**
 * A nested group of layout and view attribute resource ids, each bound to its matching
 * attribute in the app's resource set.
 */
public final class ErrorInfo2 {

    /**
     * Attr holds only int constants and no logic. Each field's value depends only on the R entry
     * named on its own line, so the order of fields has no effect at run time. Ids come from two R
     * classes: the app's own set and the constraint layout library's set. Pointing a field at the
     * other class binds it to a different R field, so each line keeps the source it has now.
     */
    public static final class Attr {
        @AttrRes
        public static final int addressSearchEditTextCursorDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressSearchEditTextCursorDrawable;

        /**
         * When the R field on the right is a compile-time constant, javac copies its value into
         * this field and into every class that reads it. A changed id then reaches those readers
         * only after they are recompiled as well.
         */
        @AttrRes
        public static final int addressSearchNearbyHighlightIconDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressSearchNearbyHighlightIconDrawable;

        /**
         * iconGravitation and iconGravity read two different R entries, so they are separate
         * attributes. Merging them would drop one of the bindings.
         */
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

        /**
         * The field name follows the resource name idcard_clip_heigh letter for letter, with
         * underscores removed. If the resource is renamed, the R reference on this line must
         * change with it or the class no longer compiles.
         */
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

        /**
         * The list is not in alphabetical order, and the editAddress entries are spread through
         * it. Callers reach fields by name, so moving a line changes nothing but readability.
         */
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

        /**
         * A resource name with no underscore and no leading capital keeps its exact spelling as
         * the field name.
         */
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

        /**
         * Underscores are dropped and the next letter keeps its case, so layout_alignSelf becomes
         * layoutAlignSelf. These layout_ fields up to layoutCollapseParallaxMultiplier still read
         * from the app's set, not the constraint library's.
         */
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

        /**
         * From here through layoutConstraintCircleRadius the ids come from
         * android.support.constraint.R. Underscores inside those names are dropped the same way,
         * so layout_constraintBaseline_creator becomes layoutConstraintBaselineCreator.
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

        /**
         * The is-prefixed fields switch back to the app's set, so the R source changes between
         * neighbouring lines. Check the source of each line before copying it as a template.
         */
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

        /**
         * Snake-case item_ names become camel case, as item_bottom_line to itemBottomLine. These
         * names can then sit beside itemBackground or itemTitle without colliding.
         */
        @AttrRes
        public static final int itemBottomLine = com.sankuai.meituan.meituanwaimaibusiness.R.attr.item_bottom_line;

        @AttrRes
        public static final int itemImgCheckBox = com.sankuai.meituan.meituanwaimaibusiness.R.attr.item_img_check_box;

        @AttrRes
        public static final int itemImgCheckBoxSelected = com.sankuai.meituan.meituanwaimaibusiness.R.attr.item_img_check_box_selected;

        @AttrRes
        public static final int itemImgTitle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.item_img_title;

        /**
         * itemLabel0 and itemLabel1 are two separate attributes. The trailing digit is part of the
         * resource name and is not an index into any array.
         */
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

        /**
         * This run of layoutConstraint fields reads from the constraint library again, while
         * layoutDodgeInsetEdges below reads from the app's set. Rows from both sources are
         * interleaved here.
         */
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

        /**
         * layout_editor_absoluteX loses both underscores, giving layoutEditorAbsoluteX. The same
         * holds for the Y field below.
         */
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

        /**
         * layoutOptimizationLevel comes from the constraint library, while layoutOrder on the next
         * entry comes from the app's set, even though both names start with layout_.
         */
        @AttrRes
        public static final int layoutOptimizationLevel = android.support.constraint.R.attr.layout_optimizationLevel;

        @AttrRes
        public static final int layoutOrder = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_order;

        /**
         * The constraint fields from here to layoutConstraintVerticalChainStyle are split apart
         * from the earlier constraint run by app-set fields. Adding a new constraint attribute can
         * go in either run, as long as it reads android.support.constraint.R.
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

        @AttrRes
        public static final int editAddressSaveButtonStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.EditAddressSaveButtonStyle;

        @AttrRes
        public static final int loadUrl = com.sankuai.meituan.meituanwaimaibusiness.R.attr.loadUrl;

        @AttrRes
        public static final int loadingIconRes = com.sankuai.meituan.meituanwaimaibusiness.R.attr.loadingIconRes;

        /**
         * The login_ attributes use snake case throughout, and each maps to one camel-case field.
         * For example, login_edit_have_quick_clear becomes loginEditHaveQuickClear.
         */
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

        /**
         * The lottie_ attributes are read from the app's own set rather than from a separate
         * library R class. Their ids are therefore whatever the app's set assigns.
         */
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

        /**
         * layoutScrollFlags through layoutWrapBefore read from the app's set and sit apart from
         * the other layout_ fields. Keep them bound to that set when moving them.
         */
        @AttrRes
        public static final int layoutScrollFlags = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_scrollFlags;

        @AttrRes
        public static final int layoutScrollInterpolator = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_scrollInterpolator;

        /**
         * layoutWeight binds to layout_weight in the app's set. That is a different R entry from
         * the platform's android.R.attr.layout_weight, so the two ids are not interchangeable.
         */
        @AttrRes
        public static final int layoutWeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_weight;

        @AttrRes
        public static final int layoutWrapBefore = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_wrapBefore;

        @AttrRes
        public static final int leftIcon = com.sankuai.meituan.meituanwaimaibusiness.R.attr.leftIcon;

        @AttrRes
        public static final int lightFlagWhenPlay = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lightFlagWhenPlay;

        @AttrRes
        public static final int lightSelectedBg = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lightSelectedBg;

        @AttrRes
        public static final int lineCenter = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lineCenter;

        @AttrRes
        public static final int lineColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lineColor;

        @AttrRes
        public static final int lineDeltaLeft = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lineDeltaLeft;

        @AttrRes
        public static final int lineDeltaTop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lineDeltaTop;

        /**
         * lineSize, lineSpacing and lineSpace bind to three separate attributes. lineSpace comes
         * from line_space, so the near-identical names must not be merged.
         */
        @AttrRes
        public static final int lineSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lineSize;

        @AttrRes
        public static final int lineSpacing = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lineSpacing;

        @AttrRes
        public static final int lineSpacingMultiplier = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lineSpacingMultiplier;

        @AttrRes
        public static final int lineSpace = com.sankuai.meituan.meituanwaimaibusiness.R.attr.line_space;

        @AttrRes
        public static final int listChoiceBackgroundIndicator = com.sankuai.meituan.meituanwaimaibusiness.R.attr.listChoiceBackgroundIndicator;

        @AttrRes
        public static final int listDividerAlertDialog = com.sankuai.meituan.meituanwaimaibusiness.R.attr.listDividerAlertDialog;

        @AttrRes
        public static final int listItemLayout = com.sankuai.meituan.meituanwaimaibusiness.R.attr.listItemLayout;

        @AttrRes
        public static final int listLayout = com.sankuai.meituan.meituanwaimaibusiness.R.attr.listLayout;

        @AttrRes
        public static final int listMenuViewStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.listMenuViewStyle;

        @AttrRes
        public static final int listPopupWindowStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.listPopupWindowStyle;

        @AttrRes
        public static final int listPreferredItemHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.listPreferredItemHeight;

        @AttrRes
        public static final int listPreferredItemHeightLarge = com.sankuai.meituan.meituanwaimaibusiness.R.attr.listPreferredItemHeightLarge;

        @AttrRes
        public static final int listPreferredItemHeightSmall = com.sankuai.meituan.meituanwaimaibusiness.R.attr.listPreferredItemHeightSmall;

        @AttrRes
        public static final int listPreferredItemPaddingLeft = com.sankuai.meituan.meituanwaimaibusiness.R.attr.listPreferredItemPaddingLeft;

        @AttrRes
        public static final int listPreferredItemPaddingRight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.listPreferredItemPaddingRight;

        @AttrRes
        public static final int editAddressSingleButtonDialogTextStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.EditAddressSingleButtonDialogTextStyle;

        /**
         * maxTopMargin and maxWidthScale are already camel case in the resource set, so their
         * names pass through unchanged.
         */
        @AttrRes
        public static final int maxTopMargin = com.sankuai.meituan.meituanwaimaibusiness.R.attr.maxTopMargin;

        @AttrRes
        public static final int maxWidthScale = com.sankuai.meituan.meituanwaimaibusiness.R.attr.maxWidthScale;

        /**
         * max_drag_scroll_speed becomes maxDragScrollSpeed by the same underscore rule.
         */
        @AttrRes
        public static final int maxDragScrollSpeed = com.sankuai.meituan.meituanwaimaibusiness.R.attr.max_drag_scroll_speed;

        /**
         * maxLine and maxLines bind to max_line and max_lines, two attributes whose names differ
         * only by the final letter. Each field must keep pointing at its own entry.
         */
        @AttrRes
        public static final int maxLine = com.sankuai.meituan.meituanwaimaibusiness.R.attr.max_line;

        @AttrRes
        public static final int maxLines = com.sankuai.meituan.meituanwaimaibusiness.R.attr.max_lines;
    }
}
