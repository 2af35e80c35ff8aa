package com.sankuai.meituan.retail.mrn.plugin;
import android.support.annotation.AttrRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holder for attribute ids read from the generated R classes, so callers can refer to them through
 * one type. The class is final and only carries static members, so it is never instantiated.
 */
public final class PluginResourceIds {
    /**
     * Each field is a plain copy of an R.attr value, fixed when this class is initialised. The
     * numbers come from the resource build, can differ from one build to the next, and should be
     * read through these fields rather than stored or hard-coded elsewhere.
     */
    public static final class AttrIds {
        @AttrRes
        public static final int addressSaveButtonBackground = R.attr.AddressSaveButtonBackground;
        @AttrRes
        public static final int addressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;
        @AttrRes
        public static final int buttonText = R.attr.buttonText;
        @AttrRes
        public static final int buttonTint = R.attr.buttonTint;
        @AttrRes
        public static final int buttonTintMode = R.attr.buttonTintMode;
        @AttrRes
        public static final int cameraFacing = R.attr.cameraFacing;
        /**
         * Each camera gesture attribute has its own field, five in all: long tap, pinch,
         * horizontal scroll, vertical scroll and tap. Code that reads one of them does not imply
         * the others.
         */
        @AttrRes
        public static final int cameraGestureLongTap = R.attr.cameraGestureLongTap;
        @AttrRes
        public static final int cameraGesturePinch = R.attr.cameraGesturePinch;
        @AttrRes
        public static final int cameraGestureScrollHorizontal = R.attr.cameraGestureScrollHorizontal;
        @AttrRes
        public static final int cameraGestureScrollVertical = R.attr.cameraGestureScrollVertical;
        @AttrRes
        public static final int cameraGestureTap = R.attr.cameraGestureTap;
        @AttrRes
        public static final int cameraPictureSizeAspectRatio = R.attr.cameraPictureSizeAspectRatio;
        /**
         * Fields are not kept in alphabetical order. Order has no effect, because every
         * initialiser reads its own R field independently, so new entries can go anywhere.
         */
        @AttrRes
        public static final int addressSearchKeyWorkHighlightColor = R.attr.AddressSearchKeyWorkHighlightColor;
        /**
         * Resource names with an underscore become camel case here, so
         * chat_vpiCirclePageIndicatorStyle is exposed as chatVpiCirclePageIndicatorStyle. Two
         * resource names that convert to the same Java name, such as chat_centered and
         * chatCentered, cannot both be added because field names must be unique.
         */
        @AttrRes
        public static final int chatVpiCirclePageIndicatorStyle = R.attr.chat_vpiCirclePageIndicatorStyle;
        @AttrRes
        public static final int chatVpiIconPageIndicatorStyle = R.attr.chat_vpiIconPageIndicatorStyle;
        @AttrRes
        public static final int chatVpiLinePageIndicatorStyle = R.attr.chat_vpiLinePageIndicatorStyle;
        @AttrRes
        public static final int chatVpiTabPageIndicatorStyle = R.attr.chat_vpiTabPageIndicatorStyle;
        @AttrRes
        public static final int chatVpiTitlePageIndicatorStyle = R.attr.chat_vpiTitlePageIndicatorStyle;
        @AttrRes
        public static final int chatVpiUnderlinePageIndicatorStyle = R.attr.chat_vpiUnderlinePageIndicatorStyle;
        @AttrRes
        public static final int checkBoxChecked = R.attr.checkBoxChecked;
        @AttrRes
        public static final int checkboxStyle = R.attr.checkboxStyle;
        @AttrRes
        public static final int checkedIcon = R.attr.checkedIcon;
        @AttrRes
        public static final int checkedPosition = R.attr.checkedPosition;
        @AttrRes
        public static final int checkedTextViewStyle = R.attr.checkedTextViewStyle;
        @AttrRes
        public static final int childCount = R.attr.childCount;
        @AttrRes
        public static final int childDrawable = R.attr.childDrawable;
        @AttrRes
        public static final int childLayout = R.attr.childLayout;
        @AttrRes
        public static final int circleStrokeWidth = R.attr.circleStrokeWidth;
        @AttrRes
        public static final int circleWidth = R.attr.circleWidth;
        @AttrRes
        public static final int clearTask = R.attr.clearTask;
        @AttrRes
        public static final int clearViewBySetImage = R.attr.clearViewBySetImage;
        /**
         * Fully snake-cased names follow the same rule, so click_remove_id becomes clickRemoveId.
         * The R reference on the right keeps the exact resource name, and only the field name on
         * the left changes.
         */
        @AttrRes
        public static final int clickRemoveId = R.attr.click_remove_id;
        @AttrRes
        public static final int clipHandlerLength = R.attr.clipHandlerLength;
        @AttrRes
        public static final int clipHandlerStrokeWidth = R.attr.clipHandlerStrokeWidth;
        @AttrRes
        public static final int clipHeightRatio = R.attr.clipHeightRatio;
        @AttrRes
        public static final int clipInnerStrokeWidth = R.attr.clipInnerStrokeWidth;
        @AttrRes
        public static final int clipOuterStrokeWidth = R.attr.clipOuterStrokeWidth;
        @AttrRes
        public static final int clipOverlayColor = R.attr.clipOverlayColor;
        @AttrRes
        public static final int clipStrokeColor = R.attr.clipStrokeColor;
        @AttrRes
        public static final int chatCentered = R.attr.chat_centered;
        @AttrRes
        public static final int chatFillColor = R.attr.chat_fillColor;
        @AttrRes
        public static final int chatPageColor = R.attr.chat_pageColor;
        @AttrRes
        public static final int chatPtrAdapterViewBackground = R.attr.chat_ptrAdapterViewBackground;
        @AttrRes
        public static final int chatPtrAnimationStyle = R.attr.chat_ptrAnimationStyle;
        @AttrRes
        public static final int chatPtrDrawable = R.attr.chat_ptrDrawable;
        @AttrRes
        public static final int chatPtrDrawableBottom = R.attr.chat_ptrDrawableBottom;
        @AttrRes
        public static final int chatPtrDrawableEnd = R.attr.chat_ptrDrawableEnd;
        @AttrRes
        public static final int chatPtrDrawableStart = R.attr.chat_ptrDrawableStart;
        @AttrRes
        public static final int chatPtrDrawableTop = R.attr.chat_ptrDrawableTop;
        @AttrRes
        public static final int chatPtrHeaderBackground = R.attr.chat_ptrHeaderBackground;
        @AttrRes
        public static final int chatPtrHeaderSubTextColor = R.attr.chat_ptrHeaderSubTextColor;
        @AttrRes
        public static final int chatPtrHeaderTextAppearance = R.attr.chat_ptrHeaderTextAppearance;
        @AttrRes
        public static final int chatPtrHeaderTextColor = R.attr.chat_ptrHeaderTextColor;
        @AttrRes
        public static final int chatPtrListViewExtrasEnabled = R.attr.chat_ptrListViewExtrasEnabled;
        @AttrRes
        public static final int chatPtrMode = R.attr.chat_ptrMode;
        @AttrRes
        public static final int chatPtrOverScroll = R.attr.chat_ptrOverScroll;
        @AttrRes
        public static final int chatPtrRefreshableViewBackground = R.attr.chat_ptrRefreshableViewBackground;
        @AttrRes
        public static final int chatPtrRotateDrawableWhilePulling = R.attr.chat_ptrRotateDrawableWhilePulling;
        @AttrRes
        public static final int chatPtrScrollingWhileRefreshingEnabled = R.attr.chat_ptrScrollingWhileRefreshingEnabled;
        @AttrRes
        public static final int chatPtrShowIndicator = R.attr.chat_ptrShowIndicator;
        @AttrRes
        public static final int chatPtrSubHeaderTextAppearance = R.attr.chat_ptrSubHeaderTextAppearance;
        @AttrRes
        public static final int chatRadius = R.attr.chat_radius;
        @AttrRes
        public static final int chatSnap = R.attr.chat_snap;
        @AttrRes
        public static final int chatStrokeColor = R.attr.chat_strokeColor;
        @AttrRes
        public static final int chatStrokeWidth = R.attr.chat_strokeWidth;
        /**
         * Resource names that start with a capital letter keep that spelling on the R side, while
         * the field starts lower case. AddressSearchNearbyHighlightIconDrawable becomes
         * addressSearchNearbyHighlightIconDrawable.
         */
        @AttrRes
        public static final int addressSearchNearbyHighlightIconDrawable = R.attr.AddressSearchNearbyHighlightIconDrawable;
        @AttrRes
        public static final int colorSecondary = R.attr.colorSecondary;
        @AttrRes
        public static final int colorSecondaryVariant = R.attr.colorSecondaryVariant;
        @AttrRes
        public static final int colorSurface = R.attr.colorSurface;
        @AttrRes
        public static final int colorSwitchThumbNormal = R.attr.colorSwitchThumbNormal;
        @AttrRes
        public static final int column = R.attr.column;
        @AttrRes
        public static final int columnNumbers = R.attr.columnNumbers;
        @AttrRes
        public static final int columnPadding = R.attr.columnPadding;
        @AttrRes
        public static final int columnDivider = R.attr.column_divider;
        @AttrRes
        public static final int columnDividerSize = R.attr.column_divider_size;
        @AttrRes
        public static final int columnSpan = R.attr.column_span;
        @AttrRes
        public static final int commented = R.attr.commented;
        @AttrRes
        public static final int commitIcon = R.attr.commitIcon;
        @AttrRes
        public static final int complainDone = R.attr.complain_done;
        @AttrRes
        public static final int complainProcess = R.attr.complain_process;
        @AttrRes
        public static final int connectorPosition = R.attr.connectorPosition;
        /**
         * This entry and the next two read from the constraint layout library's own R class
         * instead of the app's R. Those three fields depend on that library staying on the compile
         * classpath under the package android.support.constraint.
         */
        @AttrRes
        public static final int constraintSet = android.support.constraint.R.attr.constraintSet;
        @AttrRes
        public static final int constraintReferencedIds = android.support.constraint.R.attr.constraint_referenced_ids;
        /**
         * The field name content is generic and collides with nothing only because no other entry
         * maps to it. Any later resource whose converted name is also content would need a
         * different field name.
         */
        @AttrRes
        public static final int content = android.support.constraint.R.attr.content;
        @AttrRes
        public static final int contentColor = R.attr.contentColor;
        @AttrRes
        public static final int contentDescription = R.attr.contentDescription;
        @AttrRes
        public static final int contentInsetEnd = R.attr.contentInsetEnd;
        @AttrRes
        public static final int contentInsetEndWithActions = R.attr.contentInsetEndWithActions;
        @AttrRes
        public static final int contentInsetLeft = R.attr.contentInsetLeft;
        @AttrRes
        public static final int contentInsetRight = R.attr.contentInsetRight;
        @AttrRes
        public static final int contentInsetStart = R.attr.contentInsetStart;
        @AttrRes
        public static final int contentInsetStartWithNavigation = R.attr.contentInsetStartWithNavigation;
        @AttrRes
        public static final int clipWidthRatio = R.attr.clipWidthRatio;
        @AttrRes
        public static final int closeIcon = R.attr.closeIcon;
        @AttrRes
        public static final int closeItemLayout = R.attr.closeItemLayout;
        @AttrRes
        public static final int collapseContentDescription = R.attr.collapseContentDescription;
        @AttrRes
        public static final int collapseDrawable = R.attr.collapseDrawable;
        @AttrRes
        public static final int collapseIcon = R.attr.collapseIcon;
        @AttrRes
        public static final int collapsedTitleGravity = R.attr.collapsedTitleGravity;
        @AttrRes
        public static final int collapsedTitleTextAppearance = R.attr.collapsedTitleTextAppearance;
        @AttrRes
        public static final int collapsedHeight = R.attr.collapsed_height;
        /**
         * color and contentColor are separate attributes with separate ids. Looking up one never
         * yields the other's value.
         */
        @AttrRes
        public static final int color = R.attr.color;
        @AttrRes
        public static final int colorAccent = R.attr.colorAccent;
        @AttrRes
        public static final int colorBackgroundFloating = R.attr.colorBackgroundFloating;
        @AttrRes
        public static final int colorButtonNormal = R.attr.colorButtonNormal;
        @AttrRes
        public static final int colorControlActivated = R.attr.colorControlActivated;
        @AttrRes
        public static final int colorControlHighlight = R.attr.colorControlHighlight;
        @AttrRes
        public static final int colorControlNormal = R.attr.colorControlNormal;
        @AttrRes
        public static final int colorError = R.attr.colorError;
        @AttrRes
        public static final int colorOnBackground = R.attr.colorOnBackground;
        @AttrRes
        public static final int colorOnPrimary = R.attr.colorOnPrimary;
        @AttrRes
        public static final int colorOnPrimarySurface = R.attr.colorOnPrimarySurface;
        @AttrRes
        public static final int colorOnSecondary = R.attr.colorOnSecondary;
        @AttrRes
        public static final int colorOnSurface = R.attr.colorOnSurface;
        @AttrRes
        public static final int colorPrimary = R.attr.colorPrimary;
        @AttrRes
        public static final int colorPrimaryDark = R.attr.colorPrimaryDark;
        @AttrRes
        public static final int colorPrimarySurface = R.attr.colorPrimarySurface;
        @AttrRes
        public static final int colorPrimaryVariant = R.attr.colorPrimaryVariant;
        @AttrRes
        public static final int addressSearchNearbyHighlightTextColor = R.attr.AddressSearchNearbyHighlightTextColor;
        @AttrRes
        public static final int cornerSizeTopLeft = R.attr.cornerSizeTopLeft;
        @AttrRes
        public static final int cornerSizeTopRight = R.attr.cornerSizeTopRight;
        @AttrRes
        public static final int countBackground = R.attr.countBackground;
        @AttrRes
        public static final int countString = R.attr.countString;
        @AttrRes
        public static final int counterEnabled = R.attr.counterEnabled;
        @AttrRes
        public static final int counterMaxLength = R.attr.counterMaxLength;
        @AttrRes
        public static final int counterOverflowTextAppearance = R.attr.counterOverflowTextAppearance;
        @AttrRes
        public static final int counterTextAppearance = R.attr.counterTextAppearance;
        /**
         * The cpv_ prefix is kept as the cpv part of each field name rather than expanded,
         * matching the resource names one to one so a field can be traced back to its attribute by
         * name alone.
         */
        @AttrRes
        public static final int cpvAllowCustom = R.attr.cpv_allowCustom;
        @AttrRes
        public static final int cpvAllowPresets = R.attr.cpv_allowPresets;
        @AttrRes
        public static final int cpvAlphaChannelText = R.attr.cpv_alphaChannelText;
        @AttrRes
        public static final int cpvAlphaChannelVisible = R.attr.cpv_alphaChannelVisible;
        @AttrRes
        public static final int cpvBorderColor = R.attr.cpv_borderColor;
        @AttrRes
        public static final int cpvColorPresets = R.attr.cpv_colorPresets;
        @AttrRes
        public static final int cpvColorShape = R.attr.cpv_colorShape;
        @AttrRes
        public static final int cpvDialogTitle = R.attr.cpv_dialogTitle;
        @AttrRes
        public static final int cpvDialogType = R.attr.cpv_dialogType;
        @AttrRes
        public static final int cpvPreviewSize = R.attr.cpv_previewSize;
        @AttrRes
        public static final int cpvShowAlphaSlider = R.attr.cpv_showAlphaSlider;
        @AttrRes
        public static final int cpvShowColorShades = R.attr.cpv_showColorShades;
        @AttrRes
        public static final int cpvShowDialog = R.attr.cpv_showDialog;
        @AttrRes
        public static final int cpvShowOldColor = R.attr.cpv_showOldColor;
        @AttrRes
        public static final int cpvSliderColor = R.attr.cpv_sliderColor;
        /**
         * crop_aspect_ratio_x and crop_aspect_ratio_y convert to cropAspectRatioX and
         * cropAspectRatioY. A single-letter segment after an underscore is upper-cased like any
         * other segment.
         */
        @AttrRes
        public static final int cropAspectRatioX = R.attr.crop_aspect_ratio_x;
        @AttrRes
        public static final int cropAspectRatioY = R.attr.crop_aspect_ratio_y;
        @AttrRes
        public static final int cropCircleDimmedLayer = R.attr.crop_circle_dimmed_layer;
        @AttrRes
        public static final int contentPadding = R.attr.contentPadding;
        @AttrRes
        public static final int contentPaddingBottom = R.attr.contentPaddingBottom;
        @AttrRes
        public static final int contentPaddingLeft = R.attr.contentPaddingLeft;
        @AttrRes
        public static final int contentPaddingMenuView = R.attr.contentPaddingMenuView;
        @AttrRes
        public static final int contentPaddingRight = R.attr.contentPaddingRight;
        @AttrRes
        public static final int contentPaddingTop = R.attr.contentPaddingTop;
        @AttrRes
        public static final int contentScrim = R.attr.contentScrim;
        @AttrRes
        public static final int contentSize = R.attr.contentSize;
        @AttrRes
        public static final int contentView = R.attr.contentView;
        @AttrRes
        public static final int controlBackground = R.attr.controlBackground;
        @AttrRes
        public static final int coordinatorLayoutStyle = R.attr.coordinatorLayoutStyle;
        @AttrRes
        public static final int coreDrawableRes = R.attr.coreDrawableRes;
        @AttrRes
        public static final int corner = R.attr.corner;
        @AttrRes
        public static final int cornerFamily = R.attr.cornerFamily;
        @AttrRes
        public static final int cornerFamilyBottomLeft = R.attr.cornerFamilyBottomLeft;
        @AttrRes
        public static final int cornerFamilyBottomRight = R.attr.cornerFamilyBottomRight;
        @AttrRes
        public static final int cornerFamilyTopLeft = R.attr.cornerFamilyTopLeft;
        @AttrRes
        public static final int cornerFamilyTopRight = R.attr.cornerFamilyTopRight;
        @AttrRes
        public static final int cornerRadius = R.attr.cornerRadius;
        @AttrRes
        public static final int cornerRadiusBottomEnd = R.attr.cornerRadiusBottomEnd;
        @AttrRes
        public static final int cornerRadiusBottomStart = R.attr.cornerRadiusBottomStart;
        @AttrRes
        public static final int cornerRadiusTopEnd = R.attr.cornerRadiusTopEnd;
    }
}
