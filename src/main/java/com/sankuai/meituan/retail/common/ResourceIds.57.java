package com.sankuai.meituan.retail.common;
import android.support.annotation.AttrRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds attribute ids only as static constants, so nothing here creates an instance. Each field
 * just copies its id out of an R class. Entries follow no sort order, and moving them changes
 * nothing.
 */
public final class ResourceIds {

    public static final class Attr {

        /**
         * The field name starts with a lower-case letter, but the resource it points to is
         * R.attr.AddressSaveButtonBackground with a capital. The Java name and the attribute name
         * are separate things, so renaming the field does not touch the attribute.
         */
        @AttrRes
        public static final int addressSaveButtonBackground = R.attr.AddressSaveButtonBackground;
        @AttrRes
        public static final int addressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;
        @AttrRes
        public static final int headerViewMode = R.attr.headerViewMode;
        /**
         * This is the app's own attribute id, not android.R.attr.height. The two ids differ, so a
         * value written under the android: namespace is not found when read with this id. The same
         * applies to hint, icon and layout below.
         */
        @AttrRes
        public static final int height = R.attr.height;
        @AttrRes
        public static final int heightScale = R.attr.heightScale;
        /**
         * height_scale and heightScale point to two separate attributes. Both fields are needed.
         * Merging them would drop one attribute id.
         */
        @AttrRes
        public static final int height_scale = R.attr.height_scale;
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
        @AttrRes
        public static final int gbs_anchor_height = R.attr.gbs_anchor_height;
        @AttrRes
        public static final int gbs_anchor_width = R.attr.gbs_anchor_width;
        @AttrRes
        public static final int gbs_background = R.attr.gbs_background;
        @AttrRes
        public static final int gbs_paddingBottom = R.attr.gbs_paddingBottom;
        @AttrRes
        public static final int gbs_paddingLeft = R.attr.gbs_paddingLeft;
        @AttrRes
        public static final int gbs_paddingRight = R.attr.gbs_paddingRight;
        @AttrRes
        public static final int gbs_paddingTop = R.attr.gbs_paddingTop;
        @AttrRes
        public static final int gbs_placeholder_height = R.attr.gbs_placeholder_height;
        @AttrRes
        public static final int gbs_placeholder_width = R.attr.gbs_placeholder_width;
        @AttrRes
        public static final int gbs_textColor = R.attr.gbs_textColor;
        @AttrRes
        public static final int gbs_textSize = R.attr.gbs_textSize;
        @AttrRes
        public static final int gbs_text_margin = R.attr.gbs_text_margin;
        @AttrRes
        public static final int gbs_type = R.attr.gbs_type;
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
        /**
         * Unlike addressSaveButtonBackground, this field keeps the capital first letter of its
         * attribute. Callers must use the names exactly as they are written here, since there is
         * no single casing rule across the class.
         */
        @AttrRes
        public static final int EditAddressGenderSelectedStyle = R.attr.EditAddressGenderSelectedStyle;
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
        /**
         * insetForeground is an id like the rest. Whether it yields a drawable or a colour is
         * decided where it is resolved, not here.
         */
        @AttrRes
        public static final int insetForeground = R.attr.insetForeground;
        @AttrRes
        public static final int invalidDayColor = R.attr.invalidDayColor;
        /**
         * Use the name exactly as written, including its spelling, so it keeps matching R.attr.
         */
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
        @AttrRes
        public static final int horizontal_divider = R.attr.horizontal_divider;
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
         * Field names mirror the attribute names in R character for character. A field can only be
         * renamed here together with its attribute in R, otherwise the reference no longer
         * compiles.
         */
        @AttrRes
        public static final int idcard_clip_heigh = R.attr.idcard_clip_heigh;
        @AttrRes
        public static final int idcard_clip_width = R.attr.idcard_clip_width;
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
        public static final int EditAddressSaveAddressDialogCancelStyle = R.attr.EditAddressSaveAddressDialogCancelStyle;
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
        /**
         * The id names the attribute itself, not the layout it may hold. To get the referenced
         * layout, resolve the attribute through a theme or TypedArray first.
         */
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
        public static final int layout_alignSelf = R.attr.layout_alignSelf;
        @AttrRes
        public static final int layout_anchor = R.attr.layout_anchor;
        @AttrRes
        public static final int layout_anchorGravity = R.attr.layout_anchorGravity;
        @AttrRes
        public static final int layout_behavior = R.attr.layout_behavior;
        @AttrRes
        public static final int layout_collapseMode = R.attr.layout_collapseMode;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = R.attr.layout_collapseParallaxMultiplier;
        /**
         * From here the layout_constraint* entries are read from ConstraintLayout's own R class,
         * not the app's R. Any constraint attribute added to this block should take its id from
         * the same class so that all of them keep one source.
         */
        @AttrRes
        public static final int layout_constrainedHeight = android.support.constraint.R.attr.layout_constrainedHeight;
        @AttrRes
        public static final int layout_constrainedWidth = android.support.constraint.R.attr.layout_constrainedWidth;
        @AttrRes
        public static final int layout_constraintBaseline_creator = android.support.constraint.R.attr.layout_constraintBaseline_creator;
        @AttrRes
        public static final int layout_constraintBaseline_toBaselineOf = android.support.constraint.R.attr.layout_constraintBaseline_toBaselineOf;
        @AttrRes
        public static final int layout_constraintBottom_creator = android.support.constraint.R.attr.layout_constraintBottom_creator;
        @AttrRes
        public static final int layout_constraintBottom_toBottomOf = android.support.constraint.R.attr.layout_constraintBottom_toBottomOf;
        @AttrRes
        public static final int layout_constraintBottom_toTopOf = android.support.constraint.R.attr.layout_constraintBottom_toTopOf;
        @AttrRes
        public static final int layout_constraintCircle = android.support.constraint.R.attr.layout_constraintCircle;
        @AttrRes
        public static final int layout_constraintCircleAngle = android.support.constraint.R.attr.layout_constraintCircleAngle;
        @AttrRes
        public static final int layout_constraintCircleRadius = android.support.constraint.R.attr.layout_constraintCircleRadius;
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
        @AttrRes
        public static final int item_bottom_line = R.attr.item_bottom_line;
        @AttrRes
        public static final int item_img_check_box = R.attr.item_img_check_box;
        @AttrRes
        public static final int item_img_check_box_selected = R.attr.item_img_check_box_selected;
        @AttrRes
        public static final int item_img_title = R.attr.item_img_title;
        @AttrRes
        public static final int item_label0 = R.attr.item_label0;
        @AttrRes
        public static final int item_label1 = R.attr.item_label1;
        @AttrRes
        public static final int item_size = R.attr.item_size;
        @AttrRes
        public static final int item_title = R.attr.item_title;
        @AttrRes
        public static final int justifyContent = R.attr.justifyContent;
        /**
         * Same as above: the field name has to match its R.attr entry exactly.
         */
        @AttrRes
        public static final int keepScreenWhileplaying = R.attr.keepScreenWhileplaying;
        @AttrRes
        public static final int EditAddressSaveAddressDialogConfirmStyle = R.attr.EditAddressSaveAddressDialogConfirmStyle;
        /**
         * This is a second ConstraintLayout block, separate from the first one above. Search both
         * blocks before adding a layout_constraint* field, so the same field is not declared twice
         * and the class still compiles.
         */
        @AttrRes
        public static final int layout_constraintVertical_weight = android.support.constraint.R.attr.layout_constraintVertical_weight;
        @AttrRes
        public static final int layout_constraintWidth_default = android.support.constraint.R.attr.layout_constraintWidth_default;
        @AttrRes
        public static final int layout_constraintWidth_max = android.support.constraint.R.attr.layout_constraintWidth_max;
        @AttrRes
        public static final int layout_constraintWidth_min = android.support.constraint.R.attr.layout_constraintWidth_min;
        @AttrRes
        public static final int layout_constraintWidth_percent = android.support.constraint.R.attr.layout_constraintWidth_percent;
        /**
         * This one comes from the app's R even though it sits among ConstraintLayout entries. Each
         * field picks its R class on its own, so its position in the list says nothing about where
         * the id comes from.
         */
        @AttrRes
        public static final int layout_dodgeInsetEdges = R.attr.layout_dodgeInsetEdges;
        /**
         * The layout_editor_* ids also come from ConstraintLayout's R, like the constraint entries
         * around them.
         */
        @AttrRes
        public static final int layout_editor_absoluteX = android.support.constraint.R.attr.layout_editor_absoluteX;
        @AttrRes
        public static final int layout_editor_absoluteY = android.support.constraint.R.attr.layout_editor_absoluteY;
        /**
         * The flex attributes come from the app's R. They are not in the ConstraintLayout group
         * even though they share the layout_ prefix.
         */
        @AttrRes
        public static final int layout_flexBasisPercent = R.attr.layout_flexBasisPercent;
        @AttrRes
        public static final int layout_flexGrow = R.attr.layout_flexGrow;
        @AttrRes
        public static final int layout_flexShrink = R.attr.layout_flexShrink;
        /**
         * All six layout_goneMargin* entries use ConstraintLayout's R. Keep Start/End and
         * Left/Right together so both sets stay available to callers.
         */
        @AttrRes
        public static final int layout_goneMarginBottom = android.support.constraint.R.attr.layout_goneMarginBottom;
        @AttrRes
        public static final int layout_goneMarginEnd = android.support.constraint.R.attr.layout_goneMarginEnd;
        @AttrRes
        public static final int layout_goneMarginLeft = android.support.constraint.R.attr.layout_goneMarginLeft;
        @AttrRes
        public static final int layout_goneMarginRight = android.support.constraint.R.attr.layout_goneMarginRight;
        @AttrRes
        public static final int layout_goneMarginStart = android.support.constraint.R.attr.layout_goneMarginStart;
        @AttrRes
        public static final int layout_goneMarginTop = android.support.constraint.R.attr.layout_goneMarginTop;
        @AttrRes
        public static final int layout_insetEdge = R.attr.layout_insetEdge;
        @AttrRes
        public static final int layout_keyline = R.attr.layout_keyline;
        @AttrRes
        public static final int layout_maxHeight = R.attr.layout_maxHeight;
        @AttrRes
        public static final int layout_maxWidth = R.attr.layout_maxWidth;
        @AttrRes
        public static final int layout_minHeight = R.attr.layout_minHeight;
        @AttrRes
        public static final int layout_minWidth = R.attr.layout_minWidth;
        @AttrRes
        public static final int layout_newLine = R.attr.layout_newLine;
        /**
         * layout_optimizationLevel is taken from ConstraintLayout's R. The neighbouring
         * layout_order and layout_newLine come from the app's R.
         */
        @AttrRes
        public static final int layout_optimizationLevel = android.support.constraint.R.attr.layout_optimizationLevel;
        @AttrRes
        public static final int layout_order = R.attr.layout_order;
        /**
         * These two come after layout_order, not beside the other layout_constraint* entries. That
         * is fine because the list has no required order, but they still come from
         * ConstraintLayout's R.
         */
        @AttrRes
        public static final int layout_constraintDimensionRatio = android.support.constraint.R.attr.layout_constraintDimensionRatio;
        @AttrRes
        public static final int layout_constraintEnd_toEndOf = android.support.constraint.R.attr.layout_constraintEnd_toEndOf;
    }
}
