package com.sankuai.waimai.yiyao;
import android.support.annotation.AttrRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holder for resource id aliases. It is final and has only static members, so callers reach the
 * values through its nested classes.
 */
public final class ResourceIds {

    public static final class AttrIds {

        /**
         * The right-hand side names the generated R field directly. Renaming or deleting the
         * attribute in the resource XML therefore breaks the matching line here at compile time,
         * so the XML and this file have to change together.
         */
        @AttrRes
        public static final int chat_centered = R.attr.chat_centered;
        @AttrRes
        public static final int chat_fillColor = R.attr.chat_fillColor;
        @AttrRes
        public static final int chat_pageColor = R.attr.chat_pageColor;
        @AttrRes
        public static final int chat_ptrAdapterViewBackground = R.attr.chat_ptrAdapterViewBackground;
        @AttrRes
        public static final int chat_ptrAnimationStyle = R.attr.chat_ptrAnimationStyle;
        @AttrRes
        public static final int chat_ptrDrawable = R.attr.chat_ptrDrawable;
        @AttrRes
        public static final int chat_ptrDrawableBottom = R.attr.chat_ptrDrawableBottom;
        @AttrRes
        public static final int chat_ptrDrawableEnd = R.attr.chat_ptrDrawableEnd;
        @AttrRes
        public static final int chat_ptrDrawableStart = R.attr.chat_ptrDrawableStart;
        @AttrRes
        public static final int chat_ptrDrawableTop = R.attr.chat_ptrDrawableTop;
        @AttrRes
        public static final int chat_ptrHeaderBackground = R.attr.chat_ptrHeaderBackground;
        @AttrRes
        public static final int chat_ptrHeaderSubTextColor = R.attr.chat_ptrHeaderSubTextColor;
        @AttrRes
        public static final int chat_ptrHeaderTextAppearance = R.attr.chat_ptrHeaderTextAppearance;
        @AttrRes
        public static final int chat_ptrHeaderTextColor = R.attr.chat_ptrHeaderTextColor;
        @AttrRes
        public static final int chat_ptrListViewExtrasEnabled = R.attr.chat_ptrListViewExtrasEnabled;
        @AttrRes
        public static final int chat_ptrMode = R.attr.chat_ptrMode;
        @AttrRes
        public static final int chat_ptrOverScroll = R.attr.chat_ptrOverScroll;
        @AttrRes
        public static final int chat_ptrRefreshableViewBackground = R.attr.chat_ptrRefreshableViewBackground;
        @AttrRes
        public static final int chat_ptrRotateDrawableWhilePulling = R.attr.chat_ptrRotateDrawableWhilePulling;
        @AttrRes
        public static final int chat_ptrScrollingWhileRefreshingEnabled = R.attr.chat_ptrScrollingWhileRefreshingEnabled;
        @AttrRes
        public static final int chat_ptrShowIndicator = R.attr.chat_ptrShowIndicator;
        @AttrRes
        public static final int chat_ptrSubHeaderTextAppearance = R.attr.chat_ptrSubHeaderTextAppearance;
        @AttrRes
        public static final int chat_radius = R.attr.chat_radius;
        @AttrRes
        public static final int chat_snap = R.attr.chat_snap;
        @AttrRes
        public static final int chat_strokeColor = R.attr.chat_strokeColor;
        @AttrRes
        public static final int chat_strokeWidth = R.attr.chat_strokeWidth;
        @AttrRes
        public static final int clipInnerStrokeWidth = R.attr.clipInnerStrokeWidth;
        @AttrRes
        public static final int clipOuterStrokeWidth = R.attr.clipOuterStrokeWidth;
        @AttrRes
        public static final int clipOverlayColor = R.attr.clipOverlayColor;
        @AttrRes
        public static final int clipStrokeColor = R.attr.clipStrokeColor;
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
        public static final int collapsed_height = R.attr.collapsed_height;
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
        public static final int column_divider = R.attr.column_divider;
        @AttrRes
        public static final int column_divider_size = R.attr.column_divider_size;
        @AttrRes
        public static final int column_span = R.attr.column_span;
        @AttrRes
        public static final int columnNumbers = R.attr.columnNumbers;
        @AttrRes
        public static final int columnPadding = R.attr.columnPadding;
        @AttrRes
        public static final int commented = R.attr.commented;
        @AttrRes
        public static final int commitIcon = R.attr.commitIcon;
        @AttrRes
        public static final int complain_done = R.attr.complain_done;
        @AttrRes
        public static final int complain_process = R.attr.complain_process;
        @AttrRes
        public static final int connectorPosition = R.attr.connectorPosition;
        /**
         * These three ids are read from the ConstraintLayout support library's R class rather than
         * the app's own R. They compile only while that library stays a dependency, even though
         * every other field here would still resolve without it.
         */
        @AttrRes
        public static final int constraintSet = android.support.constraint.R.attr.constraintSet;
        @AttrRes
        public static final int constraint_referenced_ids = android.support.constraint.R.attr.constraint_referenced_ids;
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
        @AttrRes
        public static final int cornerRadiusTopStart = R.attr.cornerRadiusTopStart;
        @AttrRes
        public static final int cornerSize = R.attr.cornerSize;
        @AttrRes
        public static final int cornerSizeBottomLeft = R.attr.cornerSizeBottomLeft;
        @AttrRes
        public static final int cornerSizeBottomRight = R.attr.cornerSizeBottomRight;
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
        @AttrRes
        public static final int cpv_allowCustom = R.attr.cpv_allowCustom;
        @AttrRes
        public static final int cpv_allowPresets = R.attr.cpv_allowPresets;
        @AttrRes
        public static final int cpv_alphaChannelText = R.attr.cpv_alphaChannelText;
        @AttrRes
        public static final int cpv_alphaChannelVisible = R.attr.cpv_alphaChannelVisible;
        @AttrRes
        public static final int cpv_borderColor = R.attr.cpv_borderColor;
        @AttrRes
        public static final int cpv_colorPresets = R.attr.cpv_colorPresets;
        @AttrRes
        public static final int cpv_colorShape = R.attr.cpv_colorShape;
        @AttrRes
        public static final int cpv_dialogTitle = R.attr.cpv_dialogTitle;
        @AttrRes
        public static final int cpv_dialogType = R.attr.cpv_dialogType;
        @AttrRes
        public static final int cpv_previewSize = R.attr.cpv_previewSize;
        @AttrRes
        public static final int cpv_showAlphaSlider = R.attr.cpv_showAlphaSlider;
        @AttrRes
        public static final int cpv_showColorShades = R.attr.cpv_showColorShades;
        @AttrRes
        public static final int cpv_showDialog = R.attr.cpv_showDialog;
        @AttrRes
        public static final int cpv_showOldColor = R.attr.cpv_showOldColor;
        @AttrRes
        public static final int cpv_sliderColor = R.attr.cpv_sliderColor;
        @AttrRes
        public static final int crop_aspect_ratio_x = R.attr.crop_aspect_ratio_x;
        @AttrRes
        public static final int crop_aspect_ratio_y = R.attr.crop_aspect_ratio_y;
        @AttrRes
        public static final int crop_circle_dimmed_layer = R.attr.crop_circle_dimmed_layer;
        @AttrRes
        public static final int crop_dimmed_color = R.attr.crop_dimmed_color;
        @AttrRes
        public static final int crop_frame_color = R.attr.crop_frame_color;
        @AttrRes
        public static final int crop_frame_stroke_size = R.attr.crop_frame_stroke_size;
        @AttrRes
        public static final int crop_grid_color = R.attr.crop_grid_color;
        @AttrRes
        public static final int crop_grid_column_count = R.attr.crop_grid_column_count;
        @AttrRes
        public static final int crop_grid_row_count = R.attr.crop_grid_row_count;
        @AttrRes
        public static final int crop_grid_stroke_size = R.attr.crop_grid_stroke_size;
        @AttrRes
        public static final int crop_show_frame = R.attr.crop_show_frame;
        @AttrRes
        public static final int delegateType = R.attr.delegateType;
        @AttrRes
        public static final int desc = R.attr.desc;
        @AttrRes
        public static final int desc2 = R.attr.desc2;
        @AttrRes
        public static final int descContent = R.attr.descContent;
        @AttrRes
        public static final int descPosition = R.attr.descPosition;
        @AttrRes
        public static final int description = R.attr.description;
        @AttrRes
        public static final int description_text = R.attr.description_text;
        @AttrRes
        public static final int descriptionLabelText = R.attr.descriptionLabelText;
        @AttrRes
        public static final int destination = R.attr.destination;
        @AttrRes
        public static final int dialogAgreeSize = R.attr.dialogAgreeSize;
        @AttrRes
        public static final int dialogBtnSize = R.attr.dialogBtnSize;
        @AttrRes
        public static final int dialogDenySize = R.attr.dialogDenySize;
        @AttrRes
        public static final int dialogMsgSize = R.attr.dialogMsgSize;
        @AttrRes
        public static final int dialogPreferredPadding = R.attr.dialogPreferredPadding;
        @AttrRes
        public static final int dialogTheme = R.attr.dialogTheme;
        @AttrRes
        public static final int dialogTitleSize = R.attr.dialogTitleSize;
        @AttrRes
        public static final int displayOptions = R.attr.displayOptions;
        @AttrRes
        public static final int divider = R.attr.divider;
        @AttrRes
        public static final int dividerDrawable = R.attr.dividerDrawable;
        @AttrRes
        public static final int dividerDrawableHorizontal = R.attr.dividerDrawableHorizontal;
        @AttrRes
        public static final int dividerDrawableVertical = R.attr.dividerDrawableVertical;
        @AttrRes
        public static final int dividerHorizontal = R.attr.dividerHorizontal;
        @AttrRes
        public static final int dividerPadding = R.attr.dividerPadding;
        @AttrRes
        public static final int dividerVertical = R.attr.dividerVertical;
        @AttrRes
        public static final int dividerWidth = R.attr.dividerWidth;
        @AttrRes
        public static final int dottedLineColor = R.attr.dottedLineColor;

        /**
         * Names that begin with an uppercase letter form their own group after the lowercase block
         * instead of being sorted into it. Add new entries to the group that matches their first
         * letter so each run stays in order and is easy to scan.
         */
        @AttrRes
        public static final int AddressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;
        @AttrRes
        public static final int AddressSearchNearbyHighlightIconDrawable = R.attr.AddressSearchNearbyHighlightIconDrawable;
        @AttrRes
        public static final int AddressSearchNearbyHighlightTextColor = R.attr.AddressSearchNearbyHighlightTextColor;
        @AttrRes
        public static final int AddressTagEnable = R.attr.AddressTagEnable;
    }
}
