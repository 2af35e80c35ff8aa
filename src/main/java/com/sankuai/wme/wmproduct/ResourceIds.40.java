package com.sankuai.wme.wmproduct;
import android.support.annotation.AttrRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/*
 * Resource identifiers; the nested Attr group maps attribute names to their resource IDs.
 */
public final class ResourceIds {

    /**
     * Each constant holds the same int as the R.attr field it names. The Java name is a
     * camel-cased form of the resource name, so underscores and lower-case joins in XML do not
     * appear here. Callers that need the real attribute name in XML must read it from the
     * right-hand side, not from the constant's name.
     */
    public static final class Attr {

        @AttrRes
        public static final int AddressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;
        @AttrRes
        public static final int AddressSearchNearbyHighlightIconDrawable = R.attr.AddressSearchNearbyHighlightIconDrawable;
        @AttrRes
        public static final int AddressTagEnable = R.attr.AddressTagEnable;
        @AttrRes
        public static final int AddressTagStyle = R.attr.AddressTagStyle;
        @AttrRes
        public static final int CitySearchLetterIndexSelectedColor = R.attr.CitySearchLetterIndexSelectedColor;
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

        /**
         * The cpv_ prefix and its underscore are dropped in the Java names. For example,
         * cpvBorderColor maps to cpv_borderColor.
         */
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
         * The crop_ attributes are split into two groups in this class, here and further down.
         * Grouping and order have no effect on any value, so new crop constants can go in either
         * place.
         */
        @AttrRes
        public static final int cropAspectRatioX = R.attr.crop_aspect_ratio_x;
        @AttrRes
        public static final int cropAspectRatioY = R.attr.crop_aspect_ratio_y;
        @AttrRes
        public static final int cropCircleDimmedLayer = R.attr.crop_circle_dimmed_layer;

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
        public static final int descriptionLabelText = R.attr.descriptionLabelText;
        /**
         * This points to description_text, not to the separate description attribute above. Two
         * attributes with similar names exist, and swapping these constants would make a view read
         * the wrong one without any compile error.
         */
        @AttrRes
        public static final int descriptionText = R.attr.description_text;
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
         * These continue the crop_ attributes from above. Each snake_case resource name becomes a
         * camel-case constant, for example crop_grid_row_count becomes cropGridRowCount.
         */
        @AttrRes
        public static final int cropDimmedColor = R.attr.crop_dimmed_color;
        @AttrRes
        public static final int cropFrameColor = R.attr.crop_frame_color;
        @AttrRes
        public static final int cropFrameStrokeSize = R.attr.crop_frame_stroke_size;
        @AttrRes
        public static final int cropGridColor = R.attr.crop_grid_color;
        @AttrRes
        public static final int cropGridColumnCount = R.attr.crop_grid_column_count;
        @AttrRes
        public static final int cropGridRowCount = R.attr.crop_grid_row_count;
        @AttrRes
        public static final int cropGridStrokeSize = R.attr.crop_grid_stroke_size;
        @AttrRes
        public static final int cropShowFrame = R.attr.crop_show_frame;
        @AttrRes
        public static final int cropShowGrid = R.attr.crop_show_grid;
        @AttrRes
        public static final int cropShowOvalCropFrame = R.attr.crop_show_oval_crop_frame;

        @AttrRes
        public static final int customBadgeType = R.attr.customBadgeType;
        @AttrRes
        public static final int customNavigationLayout = R.attr.customNavigationLayout;
        @AttrRes
        public static final int cutLine = R.attr.cutLine;
        @AttrRes
        public static final int cutLineColor = R.attr.cutLineColor;
        @AttrRes
        public static final int cutLineWidth = R.attr.cutLineWidth;
        @AttrRes
        public static final int data = R.attr.data;
        @AttrRes
        public static final int dataPattern = R.attr.dataPattern;
        @AttrRes
        public static final int dayItemHeight = R.attr.dayItemHeight;
        @AttrRes
        public static final int dayNumSize = R.attr.dayNumSize;
        @AttrRes
        public static final int dayTextSize = R.attr.dayTextSize;
        @AttrRes
        public static final int debugDraw = R.attr.debugDraw;
        @AttrRes
        public static final int defaultNavHost = R.attr.defaultNavHost;
        @AttrRes
        public static final int defaultQueryHint = R.attr.defaultQueryHint;
        @AttrRes
        public static final int defaultStatus = R.attr.defaultStatus;
        @AttrRes
        public static final int defaultWaveHeight = R.attr.defaultWaveHeight;

        /**
         * The resource is spelled defaultcover in lower case. Only the Java constant is
         * camel-cased, so XML must keep the original spelling.
         */
        @AttrRes
        public static final int defaultCover = R.attr.defaultcover;
        @AttrRes
        public static final int editTextBackground = R.attr.editTextBackground;
        @AttrRes
        public static final int editTextColor = R.attr.editTextColor;
        @AttrRes
        public static final int editTextStyle = R.attr.editTextStyle;
        /**
         * The edit_ prefixed resources are separate attributes from the editText ones just above
         * them. The names differ only by the underscore, so pick the constant whose right-hand
         * side matches the XML.
         */
        @AttrRes
        public static final int editBackground = R.attr.edit_background;
        @AttrRes
        public static final int editHint = R.attr.edit_hint;
        @AttrRes
        public static final int editMaxEms = R.attr.edit_maxEms;
        /**
         * The plain name editTextColor is already taken by R.attr.editTextColor above, so
         * edit_text_color gets the Value suffix. Both names must stay distinct, or the class will
         * not compile and the two attributes could be mixed up at call sites.
         */
        @AttrRes
        public static final int editTextColorValue = R.attr.edit_text_color;
        @AttrRes
        public static final int editTextSize = R.attr.edit_text_size;
        /**
         * The resource name is all lower case (edittexttype), while the constant uses camel case.
         * A search for the constant's name in layout XML will not find the attribute.
         */
        @AttrRes
        public static final int editTextType = R.attr.edittexttype;
        @AttrRes
        public static final int elementBackgroundColor = R.attr.elementBackgroundColor;
        @AttrRes
        public static final int elementDrawable = R.attr.elementDrawable;
        @AttrRes
        public static final int elementHeight = R.attr.elementHeight;
        @AttrRes
        public static final int elementPadding = R.attr.elementPadding;
        @AttrRes
        public static final int elementWidth = R.attr.elementWidth;
        @AttrRes
        public static final int elevation = R.attr.elevation;
        @AttrRes
        public static final int elevationOverlayColor = R.attr.elevationOverlayColor;
        @AttrRes
        public static final int elevationOverlayEnabled = R.attr.elevationOverlayEnabled;

        /**
         * The emotion_ resource names are snake_case, while the constants are camel-cased. For
         * example, emotion_page_col becomes emotionPageCol.
         */
        @AttrRes
        public static final int emotionIconArray = R.attr.emotion_icon_array;
        @AttrRes
        public static final int emotionItemMargin = R.attr.emotion_item_margin;
        @AttrRes
        public static final int emotionPageCol = R.attr.emotion_page_col;
        @AttrRes
        public static final int emotionPageRow = R.attr.emotion_page_row;
        @AttrRes
        public static final int emotionShowName = R.attr.emotion_show_name;
        @AttrRes
        public static final int emotionTabIcon = R.attr.emotion_tab_icon;
        @AttrRes
        public static final int emotionTextArray = R.attr.emotion_text_array;
        @AttrRes
        public static final int emotionType = R.attr.emotion_type;
        /**
         * This is the only constant read from the constraint-layout library's R class instead of
         * the app's R, so it compiles only while that library stays on the classpath with an
         * attribute of this name. Moving it to the app R would need the attribute to be visible
         * there under the same name.
         */
        @AttrRes
        public static final int emptyVisibility = android.support.constraint.R.attr.emptyVisibility;


        /**
         * The dottedLine constants are split across two groups, with dottedLineColor appearing
         * earlier. This split does not change any value.
         */
        @AttrRes
        public static final int dottedLineLength = R.attr.dottedLineLength;
        @AttrRes
        public static final int dottedLineSpace = R.attr.dottedLineSpace;
        @AttrRes
        public static final int dottedLineStrokeWidth = R.attr.dottedLineStrokeWidth;
        @AttrRes
        public static final int dottedLineWidth = R.attr.dottedLineWidth;
        /**
         * The drag_ resources use snake_case in XML but camel case here.
         */
        @AttrRes
        public static final int dragEnabled = R.attr.drag_enabled;
        @AttrRes
        public static final int dragHandleId = R.attr.drag_handle_id;
        @AttrRes
        public static final int dragScrollStart = R.attr.drag_scroll_start;
        @AttrRes
        public static final int dragStartMode = R.attr.drag_start_mode;
        @AttrRes
        public static final int drawItemCount = R.attr.drawItemCount;
        /**
         * There are seven numbered attributes, drawable0 through drawable6, each with its own ID.
         * Any code that walks them must list all seven, because the IDs are not guaranteed to be
         * consecutive ints.
         */
        @AttrRes
        public static final int drawable0 = R.attr.drawable0;
        @AttrRes
        public static final int drawable1 = R.attr.drawable1;
        @AttrRes
        public static final int drawable2 = R.attr.drawable2;
        @AttrRes
        public static final int drawable3 = R.attr.drawable3;
        @AttrRes
        public static final int drawable4 = R.attr.drawable4;
        @AttrRes
        public static final int drawable5 = R.attr.drawable5;
        @AttrRes
        public static final int drawable6 = R.attr.drawable6;
        @AttrRes
        public static final int drawableLeftHeight = R.attr.drawableLeftHeight;
        @AttrRes
        public static final int drawableLeftWidth = R.attr.drawableLeftWidth;
        @AttrRes
        public static final int drawableRes = R.attr.drawableRes;
        @AttrRes
        public static final int drawableRightHeight = R.attr.drawableRightHeight;
        @AttrRes
        public static final int drawableRightWidth = R.attr.drawableRightWidth;
        @AttrRes
        public static final int drawableSize = R.attr.drawableSize;
        @AttrRes
        public static final int drawerArrowStyle = R.attr.drawerArrowStyle;
        @AttrRes
        public static final int dropDownListViewStyle = R.attr.dropDownListViewStyle;

        /**
         * This is drop_animation_duration, which sits apart from the dropDown and dropdown
         * attributes around it despite the similar prefix.
         */
        @AttrRes
        public static final int dropAnimationDuration = R.attr.drop_animation_duration;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = R.attr.dropdownListPreferredItemHeight;


        /**
         * The ep_ resources mix camelCase and snake_case after the prefix, for example
         * ep_drawableSpaceLeft and ep_edit_label. The constants use camel case throughout, so the
         * XML spelling can only be taken from the right-hand side.
         */
        @AttrRes
        public static final int epDrawableSpaceLeft = R.attr.ep_drawableSpaceLeft;
        @AttrRes
        public static final int epDrawableSpaceRight = R.attr.ep_drawableSpaceRight;
        @AttrRes
        public static final int epDrawableSpaceTop = R.attr.ep_drawableSpaceTop;
        @AttrRes
        public static final int epDrawablesHeight = R.attr.ep_drawablesHeight;
        @AttrRes
        public static final int epDrawablesWidth = R.attr.ep_drawablesWidth;
        @AttrRes
        public static final int epEditFocus = R.attr.ep_editFocus;
        @AttrRes
        public static final int epEditLabel = R.attr.ep_edit_label;
        @AttrRes
        public static final int epEnabledColor = R.attr.ep_enabled_color;
        @AttrRes
        public static final int epError = R.attr.ep_error;
        @AttrRes
        public static final int epHasBottomLine = R.attr.ep_has_bottom_line;
        @AttrRes
        public static final int epIconHeight = R.attr.ep_iconHeight;
        @AttrRes
        public static final int epIconWidth = R.attr.ep_iconWidth;
        @AttrRes
        public static final int epInputStyle = R.attr.ep_inputStyle;
        @AttrRes
        public static final int epInputLeftMaxIconSize = R.attr.ep_input_left_max_icon_size;
        @AttrRes
        public static final int epInputRightMaxIconSize = R.attr.ep_input_right_max_icon_size;
        @AttrRes
        public static final int epIsBold = R.attr.ep_isBold;
        @AttrRes
        public static final int epLabelColor = R.attr.ep_labelColor;
        @AttrRes
        public static final int epLabelWidthPercent = R.attr.ep_labelWidthPercent;
        @AttrRes
        public static final int epLeftIconPadding = R.attr.ep_left_icon_padding;
        @AttrRes
        public static final int epLeftIconResourceId = R.attr.ep_left_icon_resource_id;
        @AttrRes
        public static final int epLineVisible = R.attr.ep_lineVisible;
        @AttrRes
        public static final int epNeedThemeColor = R.attr.ep_needThemeColor;
        @AttrRes
        public static final int epOrientation = R.attr.ep_orientation;
        @AttrRes
        public static final int epPageName = R.attr.ep_pageName;
    }

}
