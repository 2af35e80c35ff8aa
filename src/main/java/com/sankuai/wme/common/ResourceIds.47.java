package com.sankuai.wme.common;
import android.support.annotation.AttrRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Central holder for resource ids so callers import this class instead of the generated R class.
 * It has no state and no behaviour; every value is copied from a generated R field, so the R class
 * must compile before this one can.
 */
public final class ResourceIds {

    public static final class AttrIds {
        /**
         * Each constant keeps exactly the name of its R.attr field, so a lookup here maps one to
         * one onto the generated name. A renamed or deleted attr declaration breaks compilation at
         * the matching line rather than failing at runtime.
         */
        @AttrRes public static final int AddressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;
        @AttrRes public static final int EditAddressDeleteAddressDialogCancelStyle = R.attr.EditAddressDeleteAddressDialogCancelStyle;

        @AttrRes public static final int EditAddressGenderSelectedStyle = R.attr.EditAddressGenderSelectedStyle;
        @AttrRes public static final int AddressTagStyle = R.attr.AddressTagStyle;
        @AttrRes public static final int CitySearchLetterIndexSelectedColor = R.attr.CitySearchLetterIndexSelectedColor;
        @AttrRes public static final int customBadgeType = R.attr.customBadgeType;
        @AttrRes public static final int crop_frame_stroke_size = R.attr.crop_frame_stroke_size;
        @AttrRes public static final int crop_dimmed_color = R.attr.crop_dimmed_color;
        @AttrRes public static final int crop_show_frame = R.attr.crop_show_frame;
        @AttrRes public static final int crop_show_grid = R.attr.crop_show_grid;
        @AttrRes public static final int crop_frame_color = R.attr.crop_frame_color;
        @AttrRes public static final int crop_grid_row_count = R.attr.crop_grid_row_count;
        @AttrRes public static final int crop_grid_column_count = R.attr.crop_grid_column_count;
        @AttrRes public static final int crop_grid_stroke_size = R.attr.crop_grid_stroke_size;
        @AttrRes public static final int crop_grid_color = R.attr.crop_grid_color;
        @AttrRes public static final int crop_show_oval_crop_frame = R.attr.crop_show_oval_crop_frame;
        @AttrRes public static final int cutLine = R.attr.cutLine;
        @AttrRes public static final int cutLineColor = R.attr.cutLineColor;
        @AttrRes public static final int cutLineWidth = R.attr.cutLineWidth;

        @AttrRes public static final int dataPattern = R.attr.dataPattern;

        @AttrRes public static final int debugDraw = R.attr.debugDraw;

        @AttrRes public static final int defaultStatus = R.attr.defaultStatus;

        /**
         * dialogPreferredPadding, dialogTheme, editTextStyle, divider and the like share their
         * names with support-library theme attributes. The id here is whatever the app's R assigns
         * to that name, and it only yields a value when the active theme sets it.
         */
        @AttrRes public static final int dialogPreferredPadding = R.attr.dialogPreferredPadding;

        @AttrRes public static final int dialogTheme = R.attr.dialogTheme;

        @AttrRes public static final int dialogTitleSize = R.attr.dialogTitleSize;

        @AttrRes public static final int displayOptions = R.attr.displayOptions;
        @AttrRes public static final int divider = R.attr.divider;
        @AttrRes public static final int dividerWidth = R.attr.dividerWidth;

        @AttrRes public static final int dividerDrawable = R.attr.dividerDrawable;
        @AttrRes public static final int dividerDrawableVertical = R.attr.dividerDrawableVertical;
        @AttrRes public static final int dividerDrawableHorizontal = R.attr.dividerDrawableHorizontal;
        @AttrRes public static final int dividerHorizontal = R.attr.dividerHorizontal;
        @AttrRes public static final int dividerPadding = R.attr.dividerPadding;
        @AttrRes public static final int dividerVertical = R.attr.dividerVertical;
        @AttrRes public static final int editTextBackground = R.attr.editTextBackground;
        @AttrRes public static final int editTextColor = R.attr.editTextColor;
        @AttrRes public static final int editTextStyle = R.attr.editTextStyle;
        @AttrRes public static final int emotion_icon_array = R.attr.emotion_icon_array;
        @AttrRes public static final int emotion_item_margin = R.attr.emotion_item_margin;
        @AttrRes public static final int emotion_page_col = R.attr.emotion_page_col;
        @AttrRes public static final int emotion_page_row = R.attr.emotion_page_row;
        @AttrRes public static final int emotion_show_name = R.attr.emotion_show_name;
        @AttrRes public static final int emotion_tab_icon = R.attr.emotion_tab_icon;
        @AttrRes public static final int emotion_text_array = R.attr.emotion_text_array;
        @AttrRes public static final int emotion_type = R.attr.emotion_type;
        @AttrRes public static final int endColor = R.attr.endColor;
        @AttrRes public static final int font = R.attr.font;
        @AttrRes public static final int fontFamily = R.attr.fontFamily;
        /**
         * The fontProvider attributes are read as a group when a font is declared for download.
         * Taking one of them out of a font declaration while keeping the others changes how that
         * font is fetched, so keep them together.
         */
        @AttrRes public static final int fontProviderAuthority = R.attr.fontProviderAuthority;
        @AttrRes public static final int fontProviderCerts = R.attr.fontProviderCerts;
        @AttrRes public static final int fontProviderFetchStrategy = R.attr.fontProviderFetchStrategy;
        @AttrRes public static final int fontProviderFetchTimeout = R.attr.fontProviderFetchTimeout;
        @AttrRes public static final int fontProviderPackage = R.attr.fontProviderPackage;
        @AttrRes public static final int fontProviderQuery = R.attr.fontProviderQuery;
        @AttrRes public static final int fontStyle = R.attr.fontStyle;
        @AttrRes public static final int fontWeight = R.attr.fontWeight;
        @AttrRes public static final int drawableRes = R.attr.drawableRes;
        @AttrRes public static final int drawItemCount = R.attr.drawItemCount;
        @AttrRes public static final int customNavigationLayout = R.attr.customNavigationLayout;
        /**
         * Seven separate attributes with numbered names. Nothing here puts them in an array or
         * guarantees their ids are consecutive, so code that walks them must list each constant
         * itself rather than adding an offset to drawable0.
         */
        @AttrRes public static final int drawable0 = R.attr.drawable0;
        @AttrRes public static final int drawable1 = R.attr.drawable1;
        @AttrRes public static final int drawable2 = R.attr.drawable2;
        @AttrRes public static final int drawable3 = R.attr.drawable3;
        @AttrRes public static final int drawable4 = R.attr.drawable4;
        @AttrRes public static final int drawable5 = R.attr.drawable5;
        @AttrRes public static final int drawable6 = R.attr.drawable6;
        @AttrRes public static final int data = R.attr.data;
        @AttrRes public static final int edittexttype = R.attr.edittexttype;
        @AttrRes public static final int defaultNavHost = R.attr.defaultNavHost;

        @AttrRes public static final int drawableLeftWidth = R.attr.drawableLeftWidth;

        @AttrRes public static final int drawableLeftHeight = R.attr.drawableLeftHeight;

        @AttrRes public static final int drawableRightHeight = R.attr.drawableRightHeight;

        @AttrRes public static final int drawableRightWidth = R.attr.drawableRightWidth;

        @AttrRes public static final int defaultWaveHeight = R.attr.defaultWaveHeight;

        @AttrRes public static final int enableCorner = R.attr.enableCorner;

        @AttrRes public static final int ep_editFocus = R.attr.ep_editFocus;
        @AttrRes public static final int ep_bar_title_text = R.attr.ep_bar_title_text;
        @AttrRes public static final int ep_iconWidth = R.attr.ep_iconWidth;
        @AttrRes public static final int ep_iconHeight = R.attr.ep_iconHeight;
        @AttrRes public static final int ep_error = R.attr.ep_error;
        @AttrRes public static final int ep_isBold = R.attr.ep_isBold;
        @AttrRes public static final int ep_orientation = R.attr.ep_orientation;
        @AttrRes public static final int ep_inputStyle = R.attr.ep_inputStyle;
        @AttrRes public static final int ep_lineVisible = R.attr.ep_lineVisible;
        @AttrRes public static final int ep_pageName = R.attr.ep_pageName;
        @AttrRes public static final int ep_labelColor = R.attr.ep_labelColor;
        @AttrRes public static final int ep_clear_content_first_time = R.attr.ep_clear_content_first_time;
        @AttrRes public static final int ep_left_icon_resource_id = R.attr.ep_left_icon_resource_id;
        @AttrRes public static final int ep_left_icon_padding = R.attr.ep_left_icon_padding;
        @AttrRes public static final int ep_right_icon_padding = R.attr.ep_right_icon_padding;
        @AttrRes public static final int ep_autoFillPwd = R.attr.ep_autoFillPwd;
        @AttrRes public static final int ep_passwordTextView = R.attr.ep_passwordTextView;
        @AttrRes public static final int ep_contentColor = R.attr.ep_contentColor;
        @AttrRes public static final int ep_bottom_line_color = R.attr.ep_bottom_line_color;
        @AttrRes public static final int ep_bottom_line_width = R.attr.ep_bottom_line_width;
        @AttrRes public static final int ep_bar_divider_line_visible = R.attr.ep_bar_divider_line_visible;
        @AttrRes public static final int ep_bar_right_text = R.attr.ep_bar_right_text;
        @AttrRes public static final int ep_bar_right_size = R.attr.ep_bar_right_size;
        @AttrRes public static final int ep_bar_right_visible = R.attr.ep_bar_right_visible;
        @AttrRes public static final int ep_bar_title_size = R.attr.ep_bar_title_size;
        @AttrRes public static final int ep_drawablesWidth = R.attr.ep_drawablesWidth;
        @AttrRes public static final int ep_drawablesHeight = R.attr.ep_drawablesHeight;
        @AttrRes public static final int ep_drawablePaddingTop = R.attr.ep_drawablePaddingTop;
        @AttrRes public static final int ep_drawablePaddingBottom = R.attr.ep_drawablePaddingBottom;
        @AttrRes public static final int ep_drawablePaddingLeft = R.attr.ep_drawablePaddingLeft;
        @AttrRes public static final int ep_drawablePaddingRight = R.attr.ep_drawablePaddingRight;
        @AttrRes public static final int ep_has_bottom_line = R.attr.ep_has_bottom_line;
        @AttrRes public static final int ep_needThemeColor = R.attr.ep_needThemeColor;
        @AttrRes public static final int ep_drawableSpaceLeft = R.attr.ep_drawableSpaceLeft;
        @AttrRes public static final int ep_drawableSpaceRight = R.attr.ep_drawableSpaceRight;
        @AttrRes public static final int ep_drawableSpaceTop = R.attr.ep_drawableSpaceTop;
        @AttrRes public static final int ep_drawableSpaceBottom = R.attr.ep_drawableSpaceBottom;
        @AttrRes public static final int ep_bottom_line_left_padding = R.attr.ep_bottom_line_left_padding;

        @AttrRes public static final int ep_enabled_color = R.attr.ep_enabled_color;

        @AttrRes public static final int ep_labelWidthPercent = R.attr.ep_labelWidthPercent;
        @AttrRes public static final int ep_edit_label = R.attr.ep_edit_label;
        @AttrRes public static final int ep_input_right_max_icon_size = R.attr.ep_input_right_max_icon_size;
        @AttrRes public static final int ep_input_left_max_icon_size = R.attr.ep_input_left_max_icon_size;
        @AttrRes public static final int fillColor = R.attr.fillColor;

        @AttrRes public static final int flexDirection = R.attr.flexDirection;

        @AttrRes public static final int flexWrap = R.attr.flexWrap;
        @AttrRes public static final int flowOrientation = R.attr.flowOrientation;
        @AttrRes public static final int fastScrollVerticalTrackDrawable = R.attr.fastScrollVerticalTrackDrawable;
        @AttrRes public static final int fastScrollVerticalThumbDrawable = R.attr.fastScrollVerticalThumbDrawable;
        @AttrRes public static final int foregroundInsidePadding = R.attr.foregroundInsidePadding;
        @AttrRes public static final int forceDownload = R.attr.forceDownload;
        @AttrRes public static final int dottedLineLength = R.attr.dottedLineLength;

        @AttrRes public static final int dottedLineSpace = R.attr.dottedLineSpace;

        @AttrRes public static final int dottedLineStrokeWidth = R.attr.dottedLineStrokeWidth;

        @AttrRes public static final int dottedLineWidth = R.attr.dottedLineWidth;

        @AttrRes public static final int dottedLineColor = R.attr.dottedLineColor;

        @AttrRes public static final int elementBackgroundColor = R.attr.elementBackgroundColor;
        @AttrRes public static final int elementHeight = R.attr.elementHeight;

        @AttrRes public static final int elementWidth = R.attr.elementWidth;

        @AttrRes public static final int elementPadding = R.attr.elementPadding;
        /**
         * This is the only entry not read from the app's R class; it comes from the
         * ConstraintLayout support library's R. It therefore compiles only while that library is
         * on the compile classpath, and its value follows that library's declaration.
         */
        @AttrRes public static final int emptyVisibility = android.support.constraint.R.attr.emptyVisibility;
        @AttrRes public static final int elementDrawable = R.attr.elementDrawable;
        @AttrRes public static final int end = R.attr.end;
        @AttrRes public static final int enableAsync = R.attr.enableAsync;

        @AttrRes public static final int enablePause = R.attr.enablePause;
        @AttrRes public static final int enableProgressPrint = R.attr.enableProgressPrint;
        @AttrRes public static final int enableSwitch = R.attr.enableSwitch;
        @AttrRes public static final int ensureMinTouchTargetSize = R.attr.ensureMinTouchTargetSize;
        @AttrRes public static final int enterAnim = R.attr.enterAnim;
        @AttrRes public static final int formActionName = R.attr.formActionName;
        @AttrRes public static final int formActionTip = R.attr.formActionTip;

        @AttrRes public static final int formActionType = R.attr.formActionType;
        @AttrRes public static final int flashMode = R.attr.flashMode;
        @AttrRes public static final int fling_handle_id = R.attr.fling_handle_id;
        @AttrRes public static final int float_alpha = R.attr.float_alpha;
        @AttrRes public static final int float_background_color = R.attr.float_background_color;
        /**
         * Entries are not sorted and are only loosely grouped by prefix. No field depends on
         * another, so order and spacing carry no meaning and new ids can go anywhere in this
         * class.
         */
        @AttrRes public static final int elevationOverlayEnabled=R.attr.elevationOverlayEnabled;
        @AttrRes public static final int drag_start_mode=R.attr.drag_start_mode;
        @AttrRes public static final int drag_handle_id=R.attr.drag_handle_id;
        @AttrRes public static final int drag_scroll_start=R.attr.drag_scroll_start;
        @AttrRes public static final int drag_enabled=R.attr.drag_enabled;
        @AttrRes public static final int drop_animation_duration=R.attr.drop_animation_duration;
        /**
         * elevation, elevationOverlayEnabled and elevationOverlayColor are theme attributes. Like
         * every entry here they hold an id, not a dimension or color, and must be resolved against
         * a Context's theme before use.
         */
        @AttrRes public static final int elevation=R.attr.elevation;
        @AttrRes public static final int dayTextSize=R.attr.dayTextSize;
        @AttrRes public static final int dayNumSize=R.attr.dayNumSize;
        @AttrRes public static final int dayItemHeight=R.attr.dayItemHeight;
        @AttrRes public static final int elevationOverlayColor=R.attr.elevationOverlayColor;
        @AttrRes public static final int dropdownListPreferredItemHeight = R.attr.dropdownListPreferredItemHeight;
        @AttrRes public static final int defaultcover = R.attr.defaultcover;
        @AttrRes public static final int defaultQueryHint = R.attr.defaultQueryHint;
        @AttrRes public static final int dropDownListViewStyle = R.attr.dropDownListViewStyle;
        @AttrRes public static final int drawableSize = R.attr.drawableSize;
        @AttrRes public static final int drawerArrowStyle = R.attr.drawerArrowStyle;
        @AttrRes public static final int edit_background = R.attr.edit_background;
        @AttrRes public static final int edit_maxEms = R.attr.edit_maxEms;
        @AttrRes public static final int edit_hint = R.attr.edit_hint;
        @AttrRes public static final int fixedAspectRatioImage = R.attr.fixedAspectRatioImage;
        @AttrRes public static final int edit_text_color = R.attr.edit_text_color;
        @AttrRes public static final int edit_text_size = R.attr.edit_text_size;
    }
}
