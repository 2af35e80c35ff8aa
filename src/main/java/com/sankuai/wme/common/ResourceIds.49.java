package com.sankuai.wme.common;
import android.support.annotation.AttrRes;

/**
 * Resource ids for code in this package, each taken from a field of an R class so that it always
 * matches the id the resource build assigned. Never replace a right-hand side with a literal
 * number, because ids can change from one build to the next. The class only groups constants and
 * holds no state.
 */
public final class ResourceIds {

    public static final class AttrIds {
        /**
         * The EditAddress*, MapAddress* and AddressSearch* attributes are declared with an
         * upper-case first letter. Only the field lowercases that letter, so search resources by
         * the R name, not the field name.
         */
        @AttrRes
        public static final int addressSearchEditTextCursorDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressSearchEditTextCursorDrawable;
        @AttrRes
        public static final int editAddressGenderSelectedStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.EditAddressGenderSelectedStyle;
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
        /**
         * The resource name ends in a lower-case "playing" while the field capitalizes it, so a
         * text search for the field name will not find the attribute declaration.
         */
        @AttrRes
        public static final int keepScreenWhilePlaying = com.sankuai.meituan.meituanwaimaibusiness.R.attr.keepScreenWhileplaying;
        @AttrRes
        public static final int editAddressSaveAddressDialogConfirmStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.EditAddressSaveAddressDialogConfirmStyle;
        /**
         * The layout_constraint*, layout_goneMargin*, layout_editor* and layout_optimizationLevel
         * ids come from the ConstraintLayout library's R class rather than the app's. Keep each
         * field pointing at the R class it uses now. Switching the package compiles only if that
         * other R class declares a field of the same name.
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
        /**
         * Although it sits among the constraint attributes, this id is read from the app's R
         * class. The same holds for the flex, inset, keyline, min/max size, newLine, order,
         * scroll, weight and wrapBefore layout ids.
         */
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
        @AttrRes
        public static final int lineSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lineSize;
        @AttrRes
        public static final int lineSpacing = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lineSpacing;
        /**
         * This is the app's own lineSpacingMultiplier attribute. Its id is separate from the
         * platform's android.R.attr.lineSpacingMultiplier, and the two are not interchangeable.
         */
        @AttrRes
        public static final int lineSpacingMultiplier = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lineSpacingMultiplier;
        /**
         * This holds R.attr.line_space, a distinct attribute with its own id from lineSpacing
         * above, despite the similar field names.
         */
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
        @AttrRes
        public static final int maxTopMargin = com.sankuai.meituan.meituanwaimaibusiness.R.attr.maxTopMargin;
        @AttrRes
        public static final int maxWidthScale = com.sankuai.meituan.meituanwaimaibusiness.R.attr.maxWidthScale;
        @AttrRes
        public static final int maxDragScrollSpeed = com.sankuai.meituan.meituanwaimaibusiness.R.attr.max_drag_scroll_speed;
        /**
         * The field keeps the snake_case resource name because maxLine further down already uses
         * the camel form. R.attr.max_line and R.attr.maxLine are two distinct attributes.
         */
        @AttrRes
        public static final int max_line = com.sankuai.meituan.meituanwaimaibusiness.R.attr.max_line;
        /**
         * This maxLines field holds R.attr.max_lines, not R.attr.maxLines. The camelCase resource
         * maxLines is exposed as maxLinesCamel further down. Mixing the two up reads a different
         * attribute without any compile error.
         */
        @AttrRes
        public static final int maxLines = com.sankuai.meituan.meituanwaimaibusiness.R.attr.max_lines;
        @AttrRes
        public static final int measureWithLargestChild = com.sankuai.meituan.meituanwaimaibusiness.R.attr.measureWithLargestChild;
        @AttrRes
        public static final int menu = com.sankuai.meituan.meituanwaimaibusiness.R.attr.menu;
        @AttrRes
        public static final int menuTitlePadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.menuTitlePadding;
        @AttrRes
        public static final int menuVisible = com.sankuai.meituan.meituanwaimaibusiness.R.attr.menuVisible;
        @AttrRes
        public static final int minHeightPercent = com.sankuai.meituan.meituanwaimaibusiness.R.attr.minHeightPercent;
        @AttrRes
        public static final int minTime = com.sankuai.meituan.meituanwaimaibusiness.R.attr.minTime;
        @AttrRes
        public static final int minTouchTargetSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.minTouchTargetSize;
        @AttrRes
        public static final int msgContentWidthRatio = com.sankuai.meituan.meituanwaimaibusiness.R.attr.msgContentWidthRatio;
        @AttrRes
        public static final int mtAlphabetViewStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.mtAlphabetViewStyle;
        /**
         * The resource name mixes camel and snake case (mtCenter_vertical) while the field is
         * plain camel case. The same mapping applies to mtTextColor, mtTextDistance and
         * mtTextSize.
         */
        @AttrRes
        public static final int mtCenterVertical = com.sankuai.meituan.meituanwaimaibusiness.R.attr.mtCenter_vertical;
        @AttrRes
        public static final int mtMapType = com.sankuai.meituan.meituanwaimaibusiness.R.attr.mtMapType;
        @AttrRes
        public static final int mtMenuViewStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.mtMenuViewStyle;
        @AttrRes
        public static final int mtRangeSeekBarStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.mtRangeSeekBarStyle;
        @AttrRes
        public static final int mtTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.mtText_color;
        @AttrRes
        public static final int mtTextDistance = com.sankuai.meituan.meituanwaimaibusiness.R.attr.mtText_distance;
        @AttrRes
        public static final int mtTextSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.mtText_size;
        @AttrRes
        public static final int mtUserGrowthViewStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.mtUserGrowthViewStyle;
        @AttrRes
        public static final int multiBorderSpan = com.sankuai.meituan.meituanwaimaibusiness.R.attr.multiBorderSpan;
        @AttrRes
        public static final int multiChecked = com.sankuai.meituan.meituanwaimaibusiness.R.attr.multiChecked;
        @AttrRes
        public static final int multiChoiceItemLayout = com.sankuai.meituan.meituanwaimaibusiness.R.attr.multiChoiceItemLayout;
        @AttrRes
        public static final int name = com.sankuai.meituan.meituanwaimaibusiness.R.attr.name;
        @AttrRes
        public static final int lottieViewId = com.sankuai.meituan.meituanwaimaibusiness.R.attr.lottie_view_id;
        /**
         * For the m_-prefixed resources, the field keeps a single leading m. So mImageInitScale is
         * R.attr.m_image_init_scale and not a member-style prefix on image_init_scale.
         */
        @AttrRes
        public static final int mImageInitScale = com.sankuai.meituan.meituanwaimaibusiness.R.attr.m_image_init_scale;
        @AttrRes
        public static final int mImageMinSizeScale = com.sankuai.meituan.meituanwaimaibusiness.R.attr.m_image_min_size_scale;
        @AttrRes
        public static final int mOutlineColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.m_outline_color;
        @AttrRes
        public static final int mOutlineWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.m_outline_width;
        @AttrRes
        public static final int mRotateIcon = com.sankuai.meituan.meituanwaimaibusiness.R.attr.m_rotate_icon;
        @AttrRes
        public static final int mRotateIconSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.m_rotate_icon_size;
        @AttrRes
        public static final int mainMessage = com.sankuai.meituan.meituanwaimaibusiness.R.attr.mainMessage;
        @AttrRes
        public static final int mapsdkKey = com.sankuai.meituan.meituanwaimaibusiness.R.attr.mapsdk_key;
        @AttrRes
        public static final int marginLeanSide = com.sankuai.meituan.meituanwaimaibusiness.R.attr.margin_lean_side;
        @AttrRes
        public static final int markerType = com.sankuai.meituan.meituanwaimaibusiness.R.attr.markerType;
        @AttrRes
        public static final int maxActionInlineWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.maxActionInlineWidth;
        @AttrRes
        public static final int maxButtonHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.maxButtonHeight;
        @AttrRes
        public static final int maxCharacterCount = com.sankuai.meituan.meituanwaimaibusiness.R.attr.maxCharacterCount;
        @AttrRes
        public static final int maxCollapsedLines = com.sankuai.meituan.meituanwaimaibusiness.R.attr.maxCollapsedLines;
        /**
         * This plain maxHeight is a separate attribute from layoutMaxHeight, which maps
         * layout_maxHeight. The two have distinct ids.
         */
        @AttrRes
        public static final int maxHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.maxHeight;
        @AttrRes
        public static final int maxHeightPercent = com.sankuai.meituan.meituanwaimaibusiness.R.attr.maxHeightPercent;
        /**
         * This is the camel-case counterpart of max_line above and points at a different attribute
         * id.
         */
        @AttrRes
        public static final int maxLine = com.sankuai.meituan.meituanwaimaibusiness.R.attr.maxLine;
        /**
         * The Camel suffix is needed because the name maxLines is already taken by the field
         * holding R.attr.max_lines.
         */
        @AttrRes
        public static final int maxLinesCamel = com.sankuai.meituan.meituanwaimaibusiness.R.attr.maxLines;
        @AttrRes
        public static final int maxNum = com.sankuai.meituan.meituanwaimaibusiness.R.attr.maxNum;
        @AttrRes
        public static final int maxRowCount = com.sankuai.meituan.meituanwaimaibusiness.R.attr.maxRowCount;
        @AttrRes
        public static final int maxSelectNum = com.sankuai.meituan.meituanwaimaibusiness.R.attr.maxSelectNum;
        @AttrRes
        public static final int maxShowInteger = com.sankuai.meituan.meituanwaimaibusiness.R.attr.maxShowInteger;
        @AttrRes
        public static final int maxShowText = com.sankuai.meituan.meituanwaimaibusiness.R.attr.maxShowText;
        @AttrRes
        public static final int maxStarsCount = com.sankuai.meituan.meituanwaimaibusiness.R.attr.maxStarsCount;
        @AttrRes
        public static final int maxTime = com.sankuai.meituan.meituanwaimaibusiness.R.attr.maxTime;
        @AttrRes
        public static final int mapAddressErrorButtonBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.MapAddressErrorButtonBackground;
        /**
         * The npv_ attributes combine an underscore prefix with upper camel case. The fields drop
         * the underscore and lowercase only the first letter after it, e.g. npv_DividerMarginLeft
         * becomes npvDividerMarginLeft.
         */
        @AttrRes
        public static final int npvDividerMarginLeft = com.sankuai.meituan.meituanwaimaibusiness.R.attr.npv_DividerMarginLeft;
        @AttrRes
        public static final int npvDividerMarginRight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.npv_DividerMarginRight;
        @AttrRes
        public static final int npvEmptyItemHint = com.sankuai.meituan.meituanwaimaibusiness.R.attr.npv_EmptyItemHint;
        @AttrRes
        public static final int npvHintText = com.sankuai.meituan.meituanwaimaibusiness.R.attr.npv_HintText;
        @AttrRes
        public static final int npvItemPaddingHorizontal = com.sankuai.meituan.meituanwaimaibusiness.R.attr.npv_ItemPaddingHorizontal;
        @AttrRes
        public static final int npvItemPaddingVertical = com.sankuai.meituan.meituanwaimaibusiness.R.attr.npv_ItemPaddingVertical;
        @AttrRes
        public static final int npvMarginEndOfHint = com.sankuai.meituan.meituanwaimaibusiness.R.attr.npv_MarginEndOfHint;
        @AttrRes
        public static final int npvMarginStartOfHint = com.sankuai.meituan.meituanwaimaibusiness.R.attr.npv_MarginStartOfHint;
        @AttrRes
        public static final int npvMaxValue = com.sankuai.meituan.meituanwaimaibusiness.R.attr.npv_MaxValue;
        @AttrRes
        public static final int npvMinValue = com.sankuai.meituan.meituanwaimaibusiness.R.attr.npv_MinValue;
    }

}
