package com.sankuai.meituan.retail.common;
import android.support.annotation.AttrRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Central table of resource ids so other code can refer to attributes through one class. Each
 * field is a static final copy of a generated R value. Where that R value is a compile-time
 * constant, callers inline the number, so they must be rebuilt whenever resources change.
 */
public final class ResourceIds {

    /**
     * Attribute ids only; these are references to attributes, not attribute values. Read the
     * actual color, size or drawable through a Context's theme or a TypedArray. The result then
     * depends on the theme in effect at that point.
     */
    public static final class Attr {
        @AttrRes
        public final static int AddressSaveButtonBackground = R.attr.AddressSaveButtonBackground;
        @AttrRes
        public final static int AddressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;
        @AttrRes
        public final static int chat_ptrHeaderBackground = R.attr.chat_ptrHeaderBackground;
        @AttrRes
        public final static int chat_ptrHeaderSubTextColor = R.attr.chat_ptrHeaderSubTextColor;
        @AttrRes
        public final static int chat_ptrHeaderTextAppearance = R.attr.chat_ptrHeaderTextAppearance;
        @AttrRes
        public final static int chat_ptrHeaderTextColor = R.attr.chat_ptrHeaderTextColor;
        @AttrRes
        public final static int chat_ptrListViewExtrasEnabled = R.attr.chat_ptrListViewExtrasEnabled;
        @AttrRes
        public final static int chat_ptrMode = R.attr.chat_ptrMode;
        @AttrRes
        public final static int chat_ptrOverScroll = R.attr.chat_ptrOverScroll;
        @AttrRes
        public final static int chat_ptrRefreshableViewBackground = R.attr.chat_ptrRefreshableViewBackground;
        @AttrRes
        public final static int chat_ptrRotateDrawableWhilePulling = R.attr.chat_ptrRotateDrawableWhilePulling;
        @AttrRes
        public final static int chat_ptrScrollingWhileRefreshingEnabled = R.attr.chat_ptrScrollingWhileRefreshingEnabled;
        @AttrRes
        public final static int chat_ptrShowIndicator = R.attr.chat_ptrShowIndicator;
        @AttrRes
        public final static int chat_ptrSubHeaderTextAppearance = R.attr.chat_ptrSubHeaderTextAppearance;
        @AttrRes
        public final static int chat_radius = R.attr.chat_radius;
        @AttrRes
        public final static int chat_snap = R.attr.chat_snap;
        @AttrRes
        public final static int chat_strokeColor = R.attr.chat_strokeColor;
        @AttrRes
        public final static int chat_strokeWidth = R.attr.chat_strokeWidth;
        @AttrRes
        public final static int AddressSearchNearbyHighlightIconDrawable = R.attr.AddressSearchNearbyHighlightIconDrawable;
        /**
         * colorSecondary, colorSurface and the other color* entries are theme attributes. The
         * color they resolve to changes with the theme of the Context used to resolve them, not
         * with this table.
         */
        @AttrRes
        public final static int colorSecondary = R.attr.colorSecondary;
        @AttrRes
        public final static int colorSecondaryVariant = R.attr.colorSecondaryVariant;
        @AttrRes
        public final static int colorSurface = R.attr.colorSurface;
        @AttrRes
        public final static int colorSwitchThumbNormal = R.attr.colorSwitchThumbNormal;
        @AttrRes
        public final static int column = R.attr.column;
        @AttrRes
        public final static int columnNumbers = R.attr.columnNumbers;
        @AttrRes
        public final static int columnPadding = R.attr.columnPadding;
        @AttrRes
        public final static int column_divider = R.attr.column_divider;
        @AttrRes
        public final static int column_divider_size = R.attr.column_divider_size;
        @AttrRes
        public final static int column_span = R.attr.column_span;
        @AttrRes
        public final static int commented = R.attr.commented;
        @AttrRes
        public final static int commitIcon = R.attr.commitIcon;
        @AttrRes
        public final static int complain_done = R.attr.complain_done;
        @AttrRes
        public final static int complain_process = R.attr.complain_process;
        @AttrRes
        public final static int connectorPosition = R.attr.connectorPosition;
        /**
         * These three ids are taken from the constraint-layout library's R class rather than the
         * app's R. Renaming, moving or dropping that dependency breaks only these lines, while the
         * rest of the table keeps compiling.
         */
        @AttrRes
        public final static int constraintSet = android.support.constraint.R.attr.constraintSet;
        @AttrRes
        public final static int constraint_referenced_ids = android.support.constraint.R.attr.constraint_referenced_ids;
        /**
         * The short field name content is the constraint-layout attribute, so check its source
         * before reusing the name for an app attribute.
         */
        @AttrRes
        public final static int content = android.support.constraint.R.attr.content;
        @AttrRes
        public final static int contentColor = R.attr.contentColor;
        /**
         * This is the app's own R.attr.contentDescription, a different id from the platform's
         * android.R.attr.contentDescription. Passing one where the other is expected reads a
         * different attribute and silently yields the default.
         */
        @AttrRes
        public final static int contentDescription = R.attr.contentDescription;
        @AttrRes
        public final static int contentInsetEnd = R.attr.contentInsetEnd;
        @AttrRes
        public final static int contentInsetEndWithActions = R.attr.contentInsetEndWithActions;
        @AttrRes
        public final static int contentInsetLeft = R.attr.contentInsetLeft;
        @AttrRes
        public final static int contentInsetRight = R.attr.contentInsetRight;
        @AttrRes
        public final static int contentInsetStart = R.attr.contentInsetStart;
        @AttrRes
        public final static int contentInsetStartWithNavigation = R.attr.contentInsetStartWithNavigation;
        @AttrRes
        public final static int clipWidthRatio = R.attr.clipWidthRatio;
        @AttrRes
        public final static int closeIcon = R.attr.closeIcon;
        @AttrRes
        public final static int closeItemLayout = R.attr.closeItemLayout;
        @AttrRes
        public final static int collapseContentDescription = R.attr.collapseContentDescription;
        @AttrRes
        public final static int collapseDrawable = R.attr.collapseDrawable;
        @AttrRes
        public final static int collapseIcon = R.attr.collapseIcon;
        @AttrRes
        public final static int collapsedTitleGravity = R.attr.collapsedTitleGravity;
        @AttrRes
        public final static int collapsedTitleTextAppearance = R.attr.collapsedTitleTextAppearance;
        @AttrRes
        public final static int collapsed_height = R.attr.collapsed_height;
        /**
         * R.attr.color is the app-namespace attribute, not android.R.attr.color. The same split
         * applies to divider and the other names that also exist in the platform namespace.
         */
        @AttrRes
        public final static int color = R.attr.color;
        @AttrRes
        public final static int colorAccent = R.attr.colorAccent;
        @AttrRes
        public final static int colorBackgroundFloating = R.attr.colorBackgroundFloating;
        @AttrRes
        public final static int colorButtonNormal = R.attr.colorButtonNormal;
        @AttrRes
        public final static int colorControlActivated = R.attr.colorControlActivated;
        @AttrRes
        public final static int colorControlHighlight = R.attr.colorControlHighlight;
        @AttrRes
        public final static int colorControlNormal = R.attr.colorControlNormal;
        @AttrRes
        public final static int colorError = R.attr.colorError;
        @AttrRes
        public final static int colorOnBackground = R.attr.colorOnBackground;
        @AttrRes
        public final static int colorOnPrimary = R.attr.colorOnPrimary;
        @AttrRes
        public final static int colorOnPrimarySurface = R.attr.colorOnPrimarySurface;
        @AttrRes
        public final static int colorOnSecondary = R.attr.colorOnSecondary;
        @AttrRes
        public final static int colorOnSurface = R.attr.colorOnSurface;
        /**
         * colorPrimary and colorPrimaryDark resolve through the current theme like the other
         * color* entries. A theme that does not define them gives no value, so callers need a
         * fallback.
         */
        @AttrRes
        public final static int colorPrimary = R.attr.colorPrimary;
        @AttrRes
        public final static int colorPrimaryDark = R.attr.colorPrimaryDark;
        @AttrRes
        public final static int colorPrimarySurface = R.attr.colorPrimarySurface;
        @AttrRes
        public final static int colorPrimaryVariant = R.attr.colorPrimaryVariant;
        @AttrRes
        public final static int AddressSearchNearbyHighlightTextColor = R.attr.AddressSearchNearbyHighlightTextColor;
        @AttrRes
        public final static int cornerSizeTopLeft = R.attr.cornerSizeTopLeft;
        @AttrRes
        public final static int cornerSizeTopRight = R.attr.cornerSizeTopRight;
        @AttrRes
        public final static int countBackground = R.attr.countBackground;
        @AttrRes
        public final static int countString = R.attr.countString;
        @AttrRes
        public final static int counterEnabled = R.attr.counterEnabled;
        /**
         * counterMaxLength is an attribute id, not the length itself. The limit comes from
         * whatever value the theme or layout assigns to it.
         */
        @AttrRes
        public final static int counterMaxLength = R.attr.counterMaxLength;
        @AttrRes
        public final static int counterOverflowTextAppearance = R.attr.counterOverflowTextAppearance;
        @AttrRes
        public final static int counterTextAppearance = R.attr.counterTextAppearance;
        @AttrRes
        public final static int cpv_allowCustom = R.attr.cpv_allowCustom;
        @AttrRes
        public final static int cpv_allowPresets = R.attr.cpv_allowPresets;
        @AttrRes
        public final static int cpv_alphaChannelText = R.attr.cpv_alphaChannelText;
        @AttrRes
        public final static int cpv_alphaChannelVisible = R.attr.cpv_alphaChannelVisible;
        @AttrRes
        public final static int cpv_borderColor = R.attr.cpv_borderColor;
        @AttrRes
        public final static int cpv_colorPresets = R.attr.cpv_colorPresets;
        @AttrRes
        public final static int cpv_colorShape = R.attr.cpv_colorShape;
        @AttrRes
        public final static int cpv_dialogTitle = R.attr.cpv_dialogTitle;
        @AttrRes
        public final static int cpv_dialogType = R.attr.cpv_dialogType;
        @AttrRes
        public final static int cpv_previewSize = R.attr.cpv_previewSize;
        @AttrRes
        public final static int cpv_showAlphaSlider = R.attr.cpv_showAlphaSlider;
        @AttrRes
        public final static int cpv_showColorShades = R.attr.cpv_showColorShades;
        @AttrRes
        public final static int cpv_showDialog = R.attr.cpv_showDialog;
        @AttrRes
        public final static int cpv_showOldColor = R.attr.cpv_showOldColor;
        @AttrRes
        public final static int cpv_sliderColor = R.attr.cpv_sliderColor;
        /**
         * crop_aspect_ratio_x and crop_aspect_ratio_y are separate attributes. Any code that forms
         * a ratio from them reads both.
         */
        @AttrRes
        public final static int crop_aspect_ratio_x = R.attr.crop_aspect_ratio_x;
        @AttrRes
        public final static int crop_aspect_ratio_y = R.attr.crop_aspect_ratio_y;
        @AttrRes
        public final static int crop_circle_dimmed_layer = R.attr.crop_circle_dimmed_layer;
        @AttrRes
        public final static int contentPadding = R.attr.contentPadding;
        @AttrRes
        public final static int contentPaddingBottom = R.attr.contentPaddingBottom;
        @AttrRes
        public final static int contentPaddingLeft = R.attr.contentPaddingLeft;
        @AttrRes
        public final static int contentPaddingMenuView = R.attr.contentPaddingMenuView;
        @AttrRes
        public final static int contentPaddingRight = R.attr.contentPaddingRight;
        @AttrRes
        public final static int contentPaddingTop = R.attr.contentPaddingTop;
        @AttrRes
        public final static int contentScrim = R.attr.contentScrim;
        @AttrRes
        public final static int contentSize = R.attr.contentSize;
        @AttrRes
        public final static int contentView = R.attr.contentView;
        @AttrRes
        public final static int controlBackground = R.attr.controlBackground;
        @AttrRes
        public final static int coordinatorLayoutStyle = R.attr.coordinatorLayoutStyle;
        @AttrRes
        public final static int coreDrawableRes = R.attr.coreDrawableRes;
        @AttrRes
        public final static int corner = R.attr.corner;
        @AttrRes
        public final static int cornerFamily = R.attr.cornerFamily;
        @AttrRes
        public final static int cornerFamilyBottomLeft = R.attr.cornerFamilyBottomLeft;
        @AttrRes
        public final static int cornerFamilyBottomRight = R.attr.cornerFamilyBottomRight;
        @AttrRes
        public final static int cornerFamilyTopLeft = R.attr.cornerFamilyTopLeft;
        @AttrRes
        public final static int cornerFamilyTopRight = R.attr.cornerFamilyTopRight;
        @AttrRes
        public final static int cornerRadius = R.attr.cornerRadius;
        @AttrRes
        public final static int cornerRadiusBottomEnd = R.attr.cornerRadiusBottomEnd;
        @AttrRes
        public final static int cornerRadiusBottomStart = R.attr.cornerRadiusBottomStart;
        @AttrRes
        public final static int cornerRadiusTopEnd = R.attr.cornerRadiusTopEnd;
        @AttrRes
        public final static int cornerRadiusTopStart = R.attr.cornerRadiusTopStart;
        @AttrRes
        public final static int cornerSize = R.attr.cornerSize;
        @AttrRes
        public final static int cornerSizeBottomLeft = R.attr.cornerSizeBottomLeft;
        @AttrRes
        public final static int cornerSizeBottomRight = R.attr.cornerSizeBottomRight;
        @AttrRes
        public final static int AddressTagEnable = R.attr.AddressTagEnable;
        /**
         * The entries from here on are app attributes grouped only loosely by prefix. The prefix
         * carries no meaning for lookup.
         */
        @AttrRes
        public final static int delegateType = R.attr.delegateType;
        @AttrRes
        public final static int desc = R.attr.desc;
        @AttrRes
        public final static int desc2 = R.attr.desc2;
        @AttrRes
        public final static int descContent = R.attr.descContent;
        @AttrRes
        public final static int descPosition = R.attr.descPosition;
        @AttrRes
        public final static int description = R.attr.description;
        @AttrRes
        public final static int descriptionLabelText = R.attr.descriptionLabelText;
        @AttrRes
        public final static int description_text = R.attr.description_text;
        @AttrRes
        public final static int destination = R.attr.destination;
        @AttrRes
        public final static int dialogAgreeSize = R.attr.dialogAgreeSize;
        @AttrRes
        public final static int dialogBtnSize = R.attr.dialogBtnSize;
        @AttrRes
        public final static int dialogDenySize = R.attr.dialogDenySize;
        @AttrRes
        public final static int dialogMsgSize = R.attr.dialogMsgSize;
        @AttrRes
        public final static int dialogPreferredPadding = R.attr.dialogPreferredPadding;
        @AttrRes
        public final static int dialogTheme = R.attr.dialogTheme;
        @AttrRes
        public final static int dialogTitleSize = R.attr.dialogTitleSize;
        @AttrRes
        public final static int displayOptions = R.attr.displayOptions;
        @AttrRes
        public final static int divider = R.attr.divider;
        @AttrRes
        public final static int dividerDrawable = R.attr.dividerDrawable;
        @AttrRes
        public final static int dividerDrawableHorizontal = R.attr.dividerDrawableHorizontal;
        @AttrRes
        public final static int dividerDrawableVertical = R.attr.dividerDrawableVertical;
        @AttrRes
        public final static int dividerHorizontal = R.attr.dividerHorizontal;
        @AttrRes
        public final static int dividerPadding = R.attr.dividerPadding;
        @AttrRes
        public final static int dividerVertical = R.attr.dividerVertical;
        @AttrRes
        public final static int dividerWidth = R.attr.dividerWidth;
        @AttrRes
        public final static int dottedLineColor = R.attr.dottedLineColor;
        @AttrRes
        public final static int crop_dimmed_color = R.attr.crop_dimmed_color;
        @AttrRes
        public final static int crop_frame_color = R.attr.crop_frame_color;
        @AttrRes
        public final static int crop_frame_stroke_size = R.attr.crop_frame_stroke_size;
        @AttrRes
        public final static int crop_grid_color = R.attr.crop_grid_color;
        /**
         * The grid column and row counts are separate ids. Reading one does not imply the other is
         * set.
         */
        @AttrRes
        public final static int crop_grid_column_count = R.attr.crop_grid_column_count;
        @AttrRes
        public final static int crop_grid_row_count = R.attr.crop_grid_row_count;
        @AttrRes
        public final static int crop_grid_stroke_size = R.attr.crop_grid_stroke_size;
        @AttrRes
        public final static int crop_show_frame = R.attr.crop_show_frame;
        @AttrRes
        public final static int crop_show_grid = R.attr.crop_show_grid;
        @AttrRes
        public final static int crop_show_oval_crop_frame = R.attr.crop_show_oval_crop_frame;
        @AttrRes
        public final static int customBadgeType = R.attr.customBadgeType;
        @AttrRes
        public final static int customNavigationLayout = R.attr.customNavigationLayout;
        @AttrRes
        public final static int cutLine = R.attr.cutLine;
        @AttrRes
        public final static int cutLineColor = R.attr.cutLineColor;
        @AttrRes
        public final static int cutLineWidth = R.attr.cutLineWidth;
        @AttrRes
        public final static int data = R.attr.data;
        @AttrRes
        public final static int dataPattern = R.attr.dataPattern;
        @AttrRes
        public final static int dayItemHeight = R.attr.dayItemHeight;
        @AttrRes
        public final static int dayNumSize = R.attr.dayNumSize;
        @AttrRes
        public final static int dayTextSize = R.attr.dayTextSize;
        @AttrRes
        public final static int debugDraw = R.attr.debugDraw;
        @AttrRes
        public final static int defaultNavHost = R.attr.defaultNavHost;
        @AttrRes
        public final static int defaultQueryHint = R.attr.defaultQueryHint;
    }

}
