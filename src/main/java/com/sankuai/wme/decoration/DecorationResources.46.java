package com.sankuai.wme.decoration;
import android.support.annotation.AttrRes;

// Resource id constants.
public final class DecorationResources {


    /**
     * Attribute resource ids.
     */
    public static final class AttrIds {
        /**
         * AddressSearchEditTextCursorDrawable
         */
        @AttrRes
        public static final int addressSearchEditTextCursorDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressSearchEditTextCursorDrawable;
        /**
         * colorControlActivated
         */
        @AttrRes
        public static final int colorControlActivated = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorControlActivated;
        /**
         * colorControlHighlight
         */
        @AttrRes
        public static final int colorControlHighlight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorControlHighlight;
        /**
         * colorControlNormal
         */
        @AttrRes
        public static final int colorControlNormal = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorControlNormal;
        /**
         * colorError
         */
        @AttrRes
        public static final int colorError = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorError;
        /**
         * colorOnBackground
         */
        @AttrRes
        public static final int colorOnBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorOnBackground;
        /**
         * colorOnPrimary
         */
        @AttrRes
        public static final int colorOnPrimary = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorOnPrimary;
        /**
         * colorOnPrimarySurface
         */
        @AttrRes
        public static final int colorOnPrimarySurface = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorOnPrimarySurface;
        /**
         * colorOnSecondary
         */
        @AttrRes
        public static final int colorOnSecondary = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorOnSecondary;
        /**
         * colorOnSurface
         */
        @AttrRes
        public static final int colorOnSurface = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorOnSurface;
        /**
         * colorPrimary
         */
        @AttrRes
        public static final int colorPrimary = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorPrimary;
        /**
         * colorPrimaryDark
         */
        @AttrRes
        public static final int colorPrimaryDark = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorPrimaryDark;
        /**
         * colorPrimarySurface
         */
        @AttrRes
        public static final int colorPrimarySurface = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorPrimarySurface;
        /**
         * colorPrimaryVariant
         */
        @AttrRes
        public static final int colorPrimaryVariant = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorPrimaryVariant;
        /**
         * AddressSearchNearbyHighlightTextColor
         */
        @AttrRes
        public static final int addressSearchNearbyHighlightTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressSearchNearbyHighlightTextColor;
        /**
         * cornerSizeTopLeft
         */
        @AttrRes
        public static final int cornerSizeTopLeft = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cornerSizeTopLeft;
        /**
         * cornerSizeTopRight
         */
        @AttrRes
        public static final int cornerSizeTopRight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cornerSizeTopRight;
        /**
         * countBackground
         */
        @AttrRes
        public static final int countBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.countBackground;
        /**
         * countString
         */
        @AttrRes
        public static final int countString = com.sankuai.meituan.meituanwaimaibusiness.R.attr.countString;
        /**
         * counterEnabled
         */
        @AttrRes
        public static final int counterEnabled = com.sankuai.meituan.meituanwaimaibusiness.R.attr.counterEnabled;
        /**
         * counterMaxLength
         */
        @AttrRes
        public static final int counterMaxLength = com.sankuai.meituan.meituanwaimaibusiness.R.attr.counterMaxLength;
        /**
         * counterOverflowTextAppearance
         */
        @AttrRes
        public static final int counterOverflowTextAppearance = com.sankuai.meituan.meituanwaimaibusiness.R.attr.counterOverflowTextAppearance;
        /**
         * counterTextAppearance
         */
        @AttrRes
        public static final int counterTextAppearance = com.sankuai.meituan.meituanwaimaibusiness.R.attr.counterTextAppearance;
        /**
         * cpv_allowCustom
         */
        @AttrRes
        public static final int cpvAllowCustom = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cpv_allowCustom;
        /**
         * cpv_allowPresets
         */
        @AttrRes
        public static final int cpvAllowPresets = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cpv_allowPresets;
        /**
         * cpv_alphaChannelText
         */
        @AttrRes
        public static final int cpvAlphaChannelText = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cpv_alphaChannelText;
        /**
         * cpv_alphaChannelVisible
         */
        @AttrRes
        public static final int cpvAlphaChannelVisible = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cpv_alphaChannelVisible;
        /**
         * cpv_borderColor
         */
        @AttrRes
        public static final int cpvBorderColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cpv_borderColor;
        /**
         * cpv_colorPresets
         */
        @AttrRes
        public static final int cpvColorPresets = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cpv_colorPresets;
        /**
         * cpv_colorShape
         */
        @AttrRes
        public static final int cpvColorShape = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cpv_colorShape;
        /**
         * cpv_dialogTitle
         */
        @AttrRes
        public static final int cpvDialogTitle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cpv_dialogTitle;
        /**
         * cpv_dialogType
         */
        @AttrRes
        public static final int cpvDialogType = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cpv_dialogType;
        /**
         * cpv_previewSize
         */
        @AttrRes
        public static final int cpvPreviewSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cpv_previewSize;
        /**
         * cpv_showAlphaSlider
         */
        @AttrRes
        public static final int cpvShowAlphaSlider = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cpv_showAlphaSlider;
        /**
         * cpv_showColorShades
         */
        @AttrRes
        public static final int cpvShowColorShades = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cpv_showColorShades;
        /**
         * cpv_showDialog
         */
        @AttrRes
        public static final int cpvShowDialog = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cpv_showDialog;
        /**
         * cpv_showOldColor
         */
        @AttrRes
        public static final int cpvShowOldColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cpv_showOldColor;
        /**
         * cpv_sliderColor
         */
        @AttrRes
        public static final int cpvSliderColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cpv_sliderColor;
        /**
         * crop_aspect_ratio_x
         */
        @AttrRes
        public static final int cropAspectRatioX = com.sankuai.meituan.meituanwaimaibusiness.R.attr.crop_aspect_ratio_x;
        /**
         * crop_aspect_ratio_y
         */
        @AttrRes
        public static final int cropAspectRatioY = com.sankuai.meituan.meituanwaimaibusiness.R.attr.crop_aspect_ratio_y;
        /**
         * crop_circle_dimmed_layer
         */
        @AttrRes
        public static final int cropCircleDimmedLayer = com.sankuai.meituan.meituanwaimaibusiness.R.attr.crop_circle_dimmed_layer;
        /**
         * contentPadding
         */
        @AttrRes
        public static final int contentPadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.contentPadding;
        /**
         * contentPaddingBottom
         */
        @AttrRes
        public static final int contentPaddingBottom = com.sankuai.meituan.meituanwaimaibusiness.R.attr.contentPaddingBottom;
        /**
         * contentPaddingLeft
         */
        @AttrRes
        public static final int contentPaddingLeft = com.sankuai.meituan.meituanwaimaibusiness.R.attr.contentPaddingLeft;
        /**
         * contentPaddingMenuView
         */
        @AttrRes
        public static final int contentPaddingMenuView = com.sankuai.meituan.meituanwaimaibusiness.R.attr.contentPaddingMenuView;
        /**
         * contentPaddingRight
         */
        @AttrRes
        public static final int contentPaddingRight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.contentPaddingRight;
        /**
         * contentPaddingTop
         */
        @AttrRes
        public static final int contentPaddingTop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.contentPaddingTop;
        /**
         * contentScrim
         */
        @AttrRes
        public static final int contentScrim = com.sankuai.meituan.meituanwaimaibusiness.R.attr.contentScrim;
        /**
         * contentSize
         */
        @AttrRes
        public static final int contentSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.contentSize;
        /**
         * contentView
         */
        @AttrRes
        public static final int contentView = com.sankuai.meituan.meituanwaimaibusiness.R.attr.contentView;
        /**
         * controlBackground
         */
        @AttrRes
        public static final int controlBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.controlBackground;
        /**
         * coordinatorLayoutStyle
         */
        @AttrRes
        public static final int coordinatorLayoutStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.coordinatorLayoutStyle;
        /**
         * coreDrawableRes
         */
        @AttrRes
        public static final int coreDrawableRes = com.sankuai.meituan.meituanwaimaibusiness.R.attr.coreDrawableRes;
        /**
         * corner
         */
        @AttrRes
        public static final int corner = com.sankuai.meituan.meituanwaimaibusiness.R.attr.corner;
        /**
         * cornerFamily
         */
        @AttrRes
        public static final int cornerFamily = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cornerFamily;
        /**
         * cornerFamilyBottomLeft
         */
        @AttrRes
        public static final int cornerFamilyBottomLeft = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cornerFamilyBottomLeft;
        /**
         * cornerFamilyBottomRight
         */
        @AttrRes
        public static final int cornerFamilyBottomRight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cornerFamilyBottomRight;
        /**
         * cornerFamilyTopLeft
         */
        @AttrRes
        public static final int cornerFamilyTopLeft = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cornerFamilyTopLeft;
        /**
         * cornerFamilyTopRight
         */
        @AttrRes
        public static final int cornerFamilyTopRight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cornerFamilyTopRight;
        /**
         * cornerRadius
         */
        @AttrRes
        public static final int cornerRadius = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cornerRadius;
        /**
         * cornerRadiusBottomEnd
         */
        @AttrRes
        public static final int cornerRadiusBottomEnd = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cornerRadiusBottomEnd;
        /**
         * cornerRadiusBottomStart
         */
        @AttrRes
        public static final int cornerRadiusBottomStart = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cornerRadiusBottomStart;
        /**
         * cornerRadiusTopEnd
         */
        @AttrRes
        public static final int cornerRadiusTopEnd = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cornerRadiusTopEnd;
        /**
         * cornerRadiusTopStart
         */
        @AttrRes
        public static final int cornerRadiusTopStart = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cornerRadiusTopStart;
        /**
         * cornerSize
         */
        @AttrRes
        public static final int cornerSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cornerSize;
        /**
         * cornerSizeBottomLeft
         */
        @AttrRes
        public static final int cornerSizeBottomLeft = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cornerSizeBottomLeft;
        /**
         * cornerSizeBottomRight
         */
        @AttrRes
        public static final int cornerSizeBottomRight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cornerSizeBottomRight;
        /**
         * AddressTagEnable
         */
        @AttrRes
        public static final int addressTagEnable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressTagEnable;
        /**
         * delegateType
         */
        @AttrRes
        public static final int delegateType = com.sankuai.meituan.meituanwaimaibusiness.R.attr.delegateType;
        /**
         * desc
         */
        @AttrRes
        public static final int desc = com.sankuai.meituan.meituanwaimaibusiness.R.attr.desc;
        /**
         * desc2
         */
        @AttrRes
        public static final int descSecondary = com.sankuai.meituan.meituanwaimaibusiness.R.attr.desc2;
        /**
         * descContent
         */
        @AttrRes
        public static final int descContent = com.sankuai.meituan.meituanwaimaibusiness.R.attr.descContent;
        /**
         * descPosition
         */
        @AttrRes
        public static final int descPosition = com.sankuai.meituan.meituanwaimaibusiness.R.attr.descPosition;
        /**
         * description
         */
        @AttrRes
        public static final int description = com.sankuai.meituan.meituanwaimaibusiness.R.attr.description;
        /**
         * descriptionLabelText
         */
        @AttrRes
        public static final int descriptionLabelText = com.sankuai.meituan.meituanwaimaibusiness.R.attr.descriptionLabelText;
        /**
         * description_text
         */
        @AttrRes
        public static final int descriptionText = com.sankuai.meituan.meituanwaimaibusiness.R.attr.description_text;
        /**
         * destination
         */
        @AttrRes
        public static final int destination = com.sankuai.meituan.meituanwaimaibusiness.R.attr.destination;
        /**
         * dialogAgreeSize
         */
        @AttrRes
        public static final int dialogAgreeSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.dialogAgreeSize;
        /**
         * dialogBtnSize
         */
        @AttrRes
        public static final int dialogBtnSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.dialogBtnSize;
        /**
         * dialogDenySize
         */
        @AttrRes
        public static final int dialogDenySize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.dialogDenySize;
        /**
         * dialogMsgSize
         */
        @AttrRes
        public static final int dialogMsgSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.dialogMsgSize;
        /**
         * dialogPreferredPadding
         */
        @AttrRes
        public static final int dialogPreferredPadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.dialogPreferredPadding;
        /**
         * dialogTheme
         */
        @AttrRes
        public static final int dialogTheme = com.sankuai.meituan.meituanwaimaibusiness.R.attr.dialogTheme;
        /**
         * dialogTitleSize
         */
        @AttrRes
        public static final int dialogTitleSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.dialogTitleSize;
        /**
         * displayOptions
         */
        @AttrRes
        public static final int displayOptions = com.sankuai.meituan.meituanwaimaibusiness.R.attr.displayOptions;
        /**
         * divider
         */
        @AttrRes
        public static final int divider = com.sankuai.meituan.meituanwaimaibusiness.R.attr.divider;
        /**
         * dividerDrawable
         */
        @AttrRes
        public static final int dividerDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.dividerDrawable;
        /**
         * dividerDrawableHorizontal
         */
        @AttrRes
        public static final int dividerDrawableHorizontal = com.sankuai.meituan.meituanwaimaibusiness.R.attr.dividerDrawableHorizontal;
        /**
         * dividerDrawableVertical
         */
        @AttrRes
        public static final int dividerDrawableVertical = com.sankuai.meituan.meituanwaimaibusiness.R.attr.dividerDrawableVertical;
        /**
         * dividerHorizontal
         */
        @AttrRes
        public static final int dividerHorizontal = com.sankuai.meituan.meituanwaimaibusiness.R.attr.dividerHorizontal;
        /**
         * dividerPadding
         */
        @AttrRes
        public static final int dividerPadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.dividerPadding;
        /**
         * dividerVertical
         */
        @AttrRes
        public static final int dividerVertical = com.sankuai.meituan.meituanwaimaibusiness.R.attr.dividerVertical;
        /**
         * dividerWidth
         */
        @AttrRes
        public static final int dividerWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.dividerWidth;
        /**
         * dottedLineColor
         */
        @AttrRes
        public static final int dottedLineColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.dottedLineColor;
        /**
         * crop_dimmed_color
         */
        @AttrRes
        public static final int cropDimmedColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.crop_dimmed_color;
        /**
         * crop_frame_color
         */
        @AttrRes
        public static final int cropFrameColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.crop_frame_color;
        /**
         * crop_frame_stroke_size
         */
        @AttrRes
        public static final int cropFrameStrokeSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.crop_frame_stroke_size;
        /**
         * crop_grid_color
         */
        @AttrRes
        public static final int cropGridColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.crop_grid_color;
        /**
         * crop_grid_column_count
         */
        @AttrRes
        public static final int cropGridColumnCount = com.sankuai.meituan.meituanwaimaibusiness.R.attr.crop_grid_column_count;
        /**
         * crop_grid_row_count
         */
        @AttrRes
        public static final int cropGridRowCount = com.sankuai.meituan.meituanwaimaibusiness.R.attr.crop_grid_row_count;
        /**
         * crop_grid_stroke_size
         */
        @AttrRes
        public static final int cropGridStrokeSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.crop_grid_stroke_size;
        /**
         * crop_show_frame
         */
        @AttrRes
        public static final int cropShowFrame = com.sankuai.meituan.meituanwaimaibusiness.R.attr.crop_show_frame;
        /**
         * crop_show_grid
         */
        @AttrRes
        public static final int cropShowGrid = com.sankuai.meituan.meituanwaimaibusiness.R.attr.crop_show_grid;
        /**
         * crop_show_oval_crop_frame
         */
        @AttrRes
        public static final int cropShowOvalCropFrame = com.sankuai.meituan.meituanwaimaibusiness.R.attr.crop_show_oval_crop_frame;
        /**
         * customBadgeType
         */
        @AttrRes
        public static final int customBadgeType = com.sankuai.meituan.meituanwaimaibusiness.R.attr.customBadgeType;
        /**
         * customNavigationLayout
         */
        @AttrRes
        public static final int customNavigationLayout = com.sankuai.meituan.meituanwaimaibusiness.R.attr.customNavigationLayout;
        /**
         * cutLine
         */
        @AttrRes
        public static final int cutLine = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cutLine;
        /**
         * cutLineColor
         */
        @AttrRes
        public static final int cutLineColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cutLineColor;
        /**
         * cutLineWidth
         */
        @AttrRes
        public static final int cutLineWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cutLineWidth;
        /**
         * data
         */
        @AttrRes
        public static final int data = com.sankuai.meituan.meituanwaimaibusiness.R.attr.data;
        /**
         * dataPattern
         */
        @AttrRes
        public static final int dataPattern = com.sankuai.meituan.meituanwaimaibusiness.R.attr.dataPattern;
        /**
         * dayItemHeight
         */
        @AttrRes
        public static final int dayItemHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.dayItemHeight;
        /**
         * dayNumSize
         */
        @AttrRes
        public static final int dayNumSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.dayNumSize;
        /**
         * dayTextSize
         */
        @AttrRes
        public static final int dayTextSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.dayTextSize;
        /**
         * debugDraw
         */
        @AttrRes
        public static final int debugDraw = com.sankuai.meituan.meituanwaimaibusiness.R.attr.debugDraw;
        /**
         * defaultNavHost
         */
        @AttrRes
        public static final int defaultNavHost = com.sankuai.meituan.meituanwaimaibusiness.R.attr.defaultNavHost;
        /**
         * defaultQueryHint
         */
        @AttrRes
        public static final int defaultQueryHint = com.sankuai.meituan.meituanwaimaibusiness.R.attr.defaultQueryHint;
        /**
         * defaultStatus
         */
        @AttrRes
        public static final int defaultStatus = com.sankuai.meituan.meituanwaimaibusiness.R.attr.defaultStatus;
        /**
         * defaultWaveHeight
         */
        @AttrRes
        public static final int defaultWaveHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.defaultWaveHeight;
        /**
         * defaultcover
         */
        @AttrRes
        public static final int defaultCover = com.sankuai.meituan.meituanwaimaibusiness.R.attr.defaultcover;
        /**
         * AddressTagStyle
         */
        @AttrRes
        public static final int addressTagStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressTagStyle;
        /**
         * editTextBackground
         */
        @AttrRes
        public static final int editTextBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.editTextBackground;
        /**
         * editTextColor
         */
        @AttrRes
        public static final int editTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.editTextColor;
        /**
         * editTextStyle
         */
        @AttrRes
        public static final int editTextStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.editTextStyle;
        /**
         * edit_background
         */
        @AttrRes
        public static final int editBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.edit_background;
        /**
         * edit_hint
         */
        @AttrRes
        public static final int editHint = com.sankuai.meituan.meituanwaimaibusiness.R.attr.edit_hint;
        /**
         * edit_maxEms
         */
        @AttrRes
        public static final int editMaxEms = com.sankuai.meituan.meituanwaimaibusiness.R.attr.edit_maxEms;
        /**
         * edit_text_color
         */
        @AttrRes
        public static final int editCustomTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.edit_text_color;
        /**
         * edit_text_size
         */
        @AttrRes
        public static final int editTextSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.edit_text_size;
        /**
         * edittexttype
         */
        @AttrRes
        public static final int editTextType = com.sankuai.meituan.meituanwaimaibusiness.R.attr.edittexttype;
        /**
         * elementBackgroundColor
         */
        @AttrRes
        public static final int elementBackgroundColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.elementBackgroundColor;
        /**
         * elementDrawable
         */
        @AttrRes
        public static final int elementDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.elementDrawable;
        /**
         * elementHeight
         */
        @AttrRes
        public static final int elementHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.elementHeight;
        /**
         * elementPadding
         */
        @AttrRes
        public static final int elementPadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.elementPadding;
        /**
         * elementWidth
         */
        @AttrRes
        public static final int elementWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.elementWidth;
        /**
         * elevation
         */
        @AttrRes
        public static final int elevation = com.sankuai.meituan.meituanwaimaibusiness.R.attr.elevation;
        /**
         * elevationOverlayColor
         */
        @AttrRes
        public static final int elevationOverlayColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.elevationOverlayColor;
        /**
         * elevationOverlayEnabled
         */
        @AttrRes
        public static final int elevationOverlayEnabled = com.sankuai.meituan.meituanwaimaibusiness.R.attr.elevationOverlayEnabled;
        /**
         * emotion_icon_array
         */
        @AttrRes
        public static final int emotionIconArray = com.sankuai.meituan.meituanwaimaibusiness.R.attr.emotion_icon_array;
        /**
         * emotion_item_margin
         */
        @AttrRes
        public static final int emotionItemMargin = com.sankuai.meituan.meituanwaimaibusiness.R.attr.emotion_item_margin;
        /**
         * emotion_page_col
         */
        @AttrRes
        public static final int emotionPageCol = com.sankuai.meituan.meituanwaimaibusiness.R.attr.emotion_page_col;
        /**
         * emotion_page_row
         */
        @AttrRes
        public static final int emotionPageRow = com.sankuai.meituan.meituanwaimaibusiness.R.attr.emotion_page_row;
        /**
         * emotion_show_name
         */
        @AttrRes
        public static final int emotionShowName = com.sankuai.meituan.meituanwaimaibusiness.R.attr.emotion_show_name;
        /**
         * emotion_tab_icon
         */
        @AttrRes
        public static final int emotionTabIcon = com.sankuai.meituan.meituanwaimaibusiness.R.attr.emotion_tab_icon;
        /**
         * emotion_text_array
         */
        @AttrRes
        public static final int emotionTextArray = com.sankuai.meituan.meituanwaimaibusiness.R.attr.emotion_text_array;
        /**
         * emotion_type
         */
        @AttrRes
        public static final int emotionType = com.sankuai.meituan.meituanwaimaibusiness.R.attr.emotion_type;
        /**
         * emptyVisibility
         */
        @AttrRes
        public static final int emptyVisibility = android.support.constraint.R.attr.emptyVisibility;
        /**
         * dottedLineLength
         */
        @AttrRes
        public static final int dottedLineLength = com.sankuai.meituan.meituanwaimaibusiness.R.attr.dottedLineLength;
        /**
         * dottedLineSpace
         */
        @AttrRes
        public static final int dottedLineSpace = com.sankuai.meituan.meituanwaimaibusiness.R.attr.dottedLineSpace;
        /**
         * dottedLineStrokeWidth
         */
        @AttrRes
        public static final int dottedLineStrokeWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.dottedLineStrokeWidth;
        /**
         * dottedLineWidth
         */
        @AttrRes
        public static final int dottedLineWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.dottedLineWidth;
        /**
         * drag_enabled
         */
        @AttrRes
        public static final int dragEnabled = com.sankuai.meituan.meituanwaimaibusiness.R.attr.drag_enabled;
        /**
         * drag_handle_id
         */
        @AttrRes
        public static final int dragHandleId = com.sankuai.meituan.meituanwaimaibusiness.R.attr.drag_handle_id;
        /**
         * drag_scroll_start
         */
        @AttrRes
        public static final int dragScrollStart = com.sankuai.meituan.meituanwaimaibusiness.R.attr.drag_scroll_start;
        /**
         * drag_start_mode
         */
        @AttrRes
        public static final int dragStartMode = com.sankuai.meituan.meituanwaimaibusiness.R.attr.drag_start_mode;
        /**
         * drawItemCount
         */
        @AttrRes
        public static final int drawItemCount = com.sankuai.meituan.meituanwaimaibusiness.R.attr.drawItemCount;
        /**
         * drawable0
         */
        @AttrRes
        public static final int drawable0 = com.sankuai.meituan.meituanwaimaibusiness.R.attr.drawable0;
        /**
         * drawable1
         */
        @AttrRes
        public static final int drawable1 = com.sankuai.meituan.meituanwaimaibusiness.R.attr.drawable1;
        /**
         * drawable2
         */
        @AttrRes
        public static final int drawable2 = com.sankuai.meituan.meituanwaimaibusiness.R.attr.drawable2;
        /**
         * drawable3
         */
        @AttrRes
        public static final int drawable3 = com.sankuai.meituan.meituanwaimaibusiness.R.attr.drawable3;
        /**
         * drawable4
         */
        @AttrRes
        public static final int drawable4 = com.sankuai.meituan.meituanwaimaibusiness.R.attr.drawable4;
        /**
         * drawable5
         */
        @AttrRes
        public static final int drawable5 = com.sankuai.meituan.meituanwaimaibusiness.R.attr.drawable5;
        /**
         * drawable6
         */
        @AttrRes
        public static final int drawable6 = com.sankuai.meituan.meituanwaimaibusiness.R.attr.drawable6;
        /**
         * drawableLeftHeight
         */
        @AttrRes
        public static final int drawableLeftHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.drawableLeftHeight;
        /**
         * drawableLeftWidth
         */
        @AttrRes
        public static final int drawableLeftWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.drawableLeftWidth;
        /**
         * drawableRes
         */
        @AttrRes
        public static final int drawableRes = com.sankuai.meituan.meituanwaimaibusiness.R.attr.drawableRes;
        /**
         * drawableRightHeight
         */
        @AttrRes
        public static final int drawableRightHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.drawableRightHeight;
        /**
         * drawableRightWidth
         */
        @AttrRes
        public static final int drawableRightWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.drawableRightWidth;
        /**
         * drawableSize
         */
        @AttrRes
        public static final int drawableSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.drawableSize;
        /**
         * drawerArrowStyle
         */
        @AttrRes
        public static final int drawerArrowStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.drawerArrowStyle;
        /**
         * dropDownListViewStyle
         */
        @AttrRes
        public static final int dropDownListViewStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.dropDownListViewStyle;
        /**
         * drop_animation_duration
         */
        @AttrRes
        public static final int dropAnimationDuration = com.sankuai.meituan.meituanwaimaibusiness.R.attr.drop_animation_duration;


    }



}
