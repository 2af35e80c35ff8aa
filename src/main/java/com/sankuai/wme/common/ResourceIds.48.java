package com.sankuai.wme.common;
import android.support.annotation.AttrRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Central table that gives resource ids stable, Java-style names. Each field only copies an id
 * from a generated R class. Nothing here loads, resolves or validates a resource, so a stale id
 * surfaces where the caller uses it.
 */
public final class ResourceIds {

    public static final class AttrIds {


        /**
         * Field names are camelCase forms of the attribute names. PascalCase and snake_case
         * declarations such as AddressSearchEditTextCursorDrawable or ep_right_icon_resource_id
         * lose their capital or underscores here. Lookups by attribute name therefore have to go
         * through R.attr, not through these field names.
         */
        @AttrRes
        public static final int addressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;

        @AttrRes
        public static final int epRightIconResourceId = R.attr.ep_right_icon_resource_id;

        @AttrRes
        public static final int epUnabledColor = R.attr.ep_unabled_color;

        @AttrRes
        public static final int epUnabledText = R.attr.ep_unabled_text;

        @AttrRes
        public static final int errorEnabled = R.attr.errorEnabled;

        @AttrRes
        public static final int errorTextAppearance = R.attr.errorTextAppearance;

        @AttrRes
        public static final int errorImage = R.attr.error_image;

        @AttrRes
        public static final int exitAnim = R.attr.exitAnim;

        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = R.attr.expandActivityOverflowButtonDrawable;

        @AttrRes
        public static final int expandDrawable = R.attr.expandDrawable;

        @AttrRes
        public static final int expanded = R.attr.expanded;

        @AttrRes
        public static final int expandedTitleGravity = R.attr.expandedTitleGravity;

        @AttrRes
        public static final int expandedTitleMargin = R.attr.expandedTitleMargin;

        @AttrRes
        public static final int expandedTitleMarginBottom = R.attr.expandedTitleMarginBottom;

        @AttrRes
        public static final int expandedTitleMarginEnd = R.attr.expandedTitleMarginEnd;

        @AttrRes
        public static final int expandedTitleMarginStart = R.attr.expandedTitleMarginStart;

        @AttrRes
        public static final int expandedTitleMarginTop = R.attr.expandedTitleMarginTop;

        @AttrRes
        public static final int expandedTitleTextAppearance = R.attr.expandedTitleTextAppearance;

        @AttrRes
        public static final int exposeBlockId = R.attr.exposeBlockId;

        @AttrRes
        public static final int extend = R.attr.extend;

        @AttrRes
        public static final int fabCustomSize = R.attr.fabCustomSize;

        @AttrRes
        public static final int fabSize = R.attr.fabSize;

        @AttrRes
        public static final int fadeInDisplayDuration = R.attr.fadeInDisplayDuration;

        @AttrRes
        public static final int fadeInDisplayEnabled = R.attr.fadeInDisplayEnabled;

        @AttrRes
        public static final int fastScrollEnabled = R.attr.fastScrollEnabled;

        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = R.attr.fastScrollHorizontalThumbDrawable;

        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = R.attr.fastScrollHorizontalTrackDrawable;

        /**
         * The EditAddress* entries read attributes declared with a leading capital, unlike most
         * others here. A lower-case R.attr reference would name a different, possibly undeclared,
         * attribute and fail to compile.
         */
        @AttrRes
        public static final int editAddressDeleteAddressDialogConfirmStyle = R.attr.EditAddressDeleteAddressDialogConfirmStyle;

        @AttrRes
        public static final int gpvPasswordTransformation = R.attr.gpvPasswordTransformation;

        @AttrRes
        public static final int gpvPasswordType = R.attr.gpvPasswordType;

        @AttrRes
        public static final int gpvTextColor = R.attr.gpvTextColor;

        @AttrRes
        public static final int gpvTextSize = R.attr.gpvTextSize;

        @AttrRes
        public static final int graph = R.attr.graph;

        @AttrRes
        public static final int hasOffset = R.attr.hasOffset;

        @AttrRes
        public static final int headerLayout = R.attr.headerLayout;

        @AttrRes
        public static final int headerView = R.attr.headerView;

        @AttrRes
        public static final int headerViewMode = R.attr.headerViewMode;

        /**
         * Generic names such as height, hint, icon and layout read this app's R.attr entries of
         * the same name. The value is whatever id the merged resources assign to that name.
         */
        @AttrRes
        public static final int height = R.attr.height;

        @AttrRes
        public static final int heightScale = R.attr.heightScale;

        /**
         * This is a separate attribute from heightScale above. It reads the snake_case
         * height_scale declaration, so the two ids are not interchangeable. Renaming either field
         * does not merge them.
         */
        @AttrRes
        public static final int heightScaleAlt = R.attr.height_scale;

        @AttrRes
        public static final int hideOnContentScroll = R.attr.hideOnContentScroll;

        @AttrRes
        public static final int hint = R.attr.hint;

        @AttrRes
        public static final int hintAnimationEnabled = R.attr.hintAnimationEnabled;

        @AttrRes
        public static final int hintCircleColor = R.attr.hintCircleColor;

        @AttrRes
        public static final int hintCircleRadius = R.attr.hintCircleRadius;

        @AttrRes
        public static final int hintEnabled = R.attr.hintEnabled;

        @AttrRes
        public static final int hintShape = R.attr.hintShape;

        @AttrRes
        public static final int hintText = R.attr.hintText;

        @AttrRes
        public static final int hintTextAppearance = R.attr.hintTextAppearance;

        @AttrRes
        public static final int hintTextColor = R.attr.hintTextColor;

        @AttrRes
        public static final int hintTextSize = R.attr.hintTextSize;

        @AttrRes
        public static final int homeAsUpIndicator = R.attr.homeAsUpIndicator;

        @AttrRes
        public static final int homeLayout = R.attr.homeLayout;

        @AttrRes
        public static final int horizontalSpace = R.attr.horizontalSpace;

        @AttrRes
        public static final int formName = R.attr.formName;

        @AttrRes
        public static final int formRequired = R.attr.formRequired;

        @AttrRes
        public static final int frameHeightScale = R.attr.frameHeightScale;

        @AttrRes
        public static final int frameResizeType = R.attr.frameResizeType;

        @AttrRes
        public static final int frameWidthScale = R.attr.frameWidthScale;

        @AttrRes
        public static final int fullscreenBackgroundColor = R.attr.fullscreenBackgroundColor;

        @AttrRes
        public static final int fullscreenTextColor = R.attr.fullscreenTextColor;

        @AttrRes
        public static final int gapBetweenBars = R.attr.gapBetweenBars;

        /**
         * The gbs_* attributes keep their mixed styles in R (gbs_paddingBottom, gbs_text_margin).
         * The field names flatten both to camelCase, so two fields can look parallel while their R
         * names are not.
         */
        @AttrRes
        public static final int gbsAnchorHeight = R.attr.gbs_anchor_height;

        @AttrRes
        public static final int gbsAnchorWidth = R.attr.gbs_anchor_width;

        @AttrRes
        public static final int gbsBackground = R.attr.gbs_background;

        @AttrRes
        public static final int gbsPaddingBottom = R.attr.gbs_paddingBottom;

        @AttrRes
        public static final int gbsPaddingLeft = R.attr.gbs_paddingLeft;

        @AttrRes
        public static final int gbsPaddingRight = R.attr.gbs_paddingRight;

        @AttrRes
        public static final int gbsPaddingTop = R.attr.gbs_paddingTop;

        @AttrRes
        public static final int gbsPlaceholderHeight = R.attr.gbs_placeholder_height;

        @AttrRes
        public static final int gbsPlaceholderWidth = R.attr.gbs_placeholder_width;

        @AttrRes
        public static final int gbsTextColor = R.attr.gbs_textColor;

        @AttrRes
        public static final int gbsTextSize = R.attr.gbs_textSize;

        @AttrRes
        public static final int gbsTextMargin = R.attr.gbs_text_margin;

        @AttrRes
        public static final int gbsType = R.attr.gbs_type;

        @AttrRes
        public static final int goIcon = R.attr.goIcon;

        @AttrRes
        public static final int gpvGridColor = R.attr.gpvGridColor;

        @AttrRes
        public static final int gpvLineColor = R.attr.gpvLineColor;

        @AttrRes
        public static final int gpvLineWidth = R.attr.gpvLineWidth;

        @AttrRes
        public static final int gpvPasswordLength = R.attr.gpvPasswordLength;

        @AttrRes
        public static final int editAddressGenderSelectedStyle = R.attr.EditAddressGenderSelectedStyle;

        @AttrRes
        public static final int indicatorBackground = R.attr.indicatorBackground;

        @AttrRes
        public static final int indicatorCount = R.attr.indicatorCount;

        @AttrRes
        public static final int indicatorDrawable = R.attr.indicatorDrawable;

        @AttrRes
        public static final int indicatorHeight = R.attr.indicatorHeight;

        @AttrRes
        public static final int indicatorMarginBottom = R.attr.indicatorMarginBottom;

        @AttrRes
        public static final int indicatorMarginLeft = R.attr.indicatorMarginLeft;

        @AttrRes
        public static final int indicatorMarginRight = R.attr.indicatorMarginRight;

        @AttrRes
        public static final int indicatorMarginTop = R.attr.indicatorMarginTop;

        @AttrRes
        public static final int indicatorOrientation = R.attr.indicatorOrientation;

        @AttrRes
        public static final int indicatorPadding = R.attr.indicatorPadding;

        @AttrRes
        public static final int indicatorPosition = R.attr.indicatorPosition;

        @AttrRes
        public static final int indicatorSelected = R.attr.indicatorSelected;

        @AttrRes
        public static final int indicatorSelectedBackground = R.attr.indicatorSelectedBackground;

        @AttrRes
        public static final int indicatorSelectedHeight = R.attr.indicatorSelectedHeight;

        @AttrRes
        public static final int indicatorSelectedWidth = R.attr.indicatorSelectedWidth;

        @AttrRes
        public static final int indicatorSpace = R.attr.indicatorSpace;

        @AttrRes
        public static final int indicatorWidth = R.attr.indicatorWidth;

        @AttrRes
        public static final int initPosition = R.attr.initPosition;

        @AttrRes
        public static final int initialActivityCount = R.attr.initialActivityCount;

        @AttrRes
        public static final int innerRadius = R.attr.innerRadius;

        @AttrRes
        public static final int insetForeground = R.attr.insetForeground;

        @AttrRes
        public static final int invalidDayColor = R.attr.invalidDayColor;

        @AttrRes
        public static final int isAliganCenter = R.attr.isAliganCenter;

        @AttrRes
        public static final int isAutoResize = R.attr.isAutoResize;

        @AttrRes
        public static final int isAverage = R.attr.isAverage;

        @AttrRes
        public static final int isCircle = R.attr.isCircle;

        @AttrRes
        public static final int horizontalSpacing = R.attr.horizontalSpacing;

        /**
         * The field name differs from the snake_case attribute horizontal_divider it reads. It is
         * distinct from horizontalSpace and horizontalSpacing, which are separate attributes.
         */
        @AttrRes
        public static final int horizontalDivider = R.attr.horizontal_divider;

        @AttrRes
        public static final int icon = R.attr.icon;

        @AttrRes
        public static final int iconColor = R.attr.iconColor;

        @AttrRes
        public static final int iconDpSize = R.attr.iconDpSize;

        @AttrRes
        public static final int iconDrawableBottom = R.attr.iconDrawableBottom;

        @AttrRes
        public static final int iconDrawableColor = R.attr.iconDrawableColor;

        @AttrRes
        public static final int iconDrawableLeft = R.attr.iconDrawableLeft;

        @AttrRes
        public static final int iconDrawableRight = R.attr.iconDrawableRight;

        @AttrRes
        public static final int iconDrawableTop = R.attr.iconDrawableTop;

        @AttrRes
        public static final int iconGravitation = R.attr.iconGravitation;

        @AttrRes
        public static final int iconGravity = R.attr.iconGravity;

        @AttrRes
        public static final int iconHeight = R.attr.iconHeight;

        @AttrRes
        public static final int iconPadding = R.attr.iconPadding;

        @AttrRes
        public static final int iconSize = R.attr.iconSize;

        @AttrRes
        public static final int iconTint = R.attr.iconTint;

        @AttrRes
        public static final int iconTintMode = R.attr.iconTintMode;

        @AttrRes
        public static final int iconWidth = R.attr.iconWidth;

        @AttrRes
        public static final int iconifiedByDefault = R.attr.iconifiedByDefault;

        /**
         * The field name and the R.attr name it reads are spelled differently (idcard_clip_heigh).
         * Search by the R.attr name, not the field name, when tracing where this attribute is
         * declared or used.
         */
        @AttrRes
        public static final int idcardClipHeight = R.attr.idcard_clip_heigh;

        @AttrRes
        public static final int idcardClipWidth = R.attr.idcard_clip_width;

        @AttrRes
        public static final int identify = R.attr.identify;

        @AttrRes
        public static final int imageButtonStyle = R.attr.imageButtonStyle;

        @AttrRes
        public static final int imageSrc = R.attr.imageSrc;

        @AttrRes
        public static final int indeterminateProgressStyle = R.attr.indeterminateProgressStyle;

        @AttrRes
        public static final int indicatorAttachToCarousel = R.attr.indicatorAttachToCarousel;

        @AttrRes
        public static final int editAddressSaveAddressDialogCancelStyle = R.attr.EditAddressSaveAddressDialogCancelStyle;

        @AttrRes
        public static final int keyFontColor = R.attr.keyFontColor;

        @AttrRes
        public static final int keyFontSize = R.attr.keyFontSize;

        @AttrRes
        public static final int keylines = R.attr.keylines;

        @AttrRes
        public static final int launchDocument = R.attr.launchDocument;

        @AttrRes
        public static final int launchSingleTop = R.attr.launchSingleTop;

        @AttrRes
        public static final int layout = R.attr.layout;

        @AttrRes
        public static final int layoutDirection = R.attr.layoutDirection;

        @AttrRes
        public static final int layoutManager = R.attr.layoutManager;

        @AttrRes
        public static final int layoutRatio = R.attr.layoutRatio;

        @AttrRes
        public static final int layoutVisible = R.attr.layoutVisible;

        @AttrRes
        public static final int layoutAlignSelf = R.attr.layout_alignSelf;

        @AttrRes
        public static final int layoutAnchor = R.attr.layout_anchor;

        @AttrRes
        public static final int layoutAnchorGravity = R.attr.layout_anchorGravity;

        @AttrRes
        public static final int layoutBehavior = R.attr.layout_behavior;

        @AttrRes
        public static final int layoutCollapseMode = R.attr.layout_collapseMode;

        @AttrRes
        public static final int layoutCollapseParallaxMultiplier = R.attr.layout_collapseParallaxMultiplier;

        /**
         * These constraint attributes are read from the constraint library's own R class rather
         * than the app's R, so these ids follow that library's declarations. Keep the
         * android.support.constraint qualifier when adding more layout_constraint* entries, so
         * they come from the same source.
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
         * The last entry maps item_bottom_line to camelCase. Any new entry must reference an
         * attribute that exists in the chosen R class, or compilation fails at that line.
         */
        @AttrRes
        public static final int itemBottomLine = R.attr.item_bottom_line;

    }

}
