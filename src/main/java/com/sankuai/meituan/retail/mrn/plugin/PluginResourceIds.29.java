package com.sankuai.meituan.retail.mrn.plugin;
import android.support.annotation.AttrRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

// Resource ID constants. The nested attribute ID group maps attribute names to their R.attr values.
public final class PluginResourceIds {

    public static final class AttrIds {
        @AttrRes
        public static final int AddressSaveButtonBackground = R.attr.AddressSaveButtonBackground;

        @AttrRes
        public static final int AddressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;

        @AttrRes
        public static final int cornerRadiusTopStart = R.attr.cornerRadiusTopStart;

        @AttrRes
        public static final int cornerSize = R.attr.cornerSize;

        @AttrRes
        public static final int cornerSizeBottomLeft = R.attr.cornerSizeBottomLeft;

        @AttrRes
        public static final int cornerSizeBottomRight = R.attr.cornerSizeBottomRight;

        @AttrRes
        public static final int AddressTagEnable = R.attr.AddressTagEnable;

        /**
         * Every field name has to match an entry in R.attr exactly, or this class fails to
         * compile. Renaming a constant here therefore means renaming the attribute in the
         * resources as well.
         */
        @AttrRes
        public static final int delegateType = R.attr.delegateType;

        /**
         * desc, desc2, descContent, description, descriptionLabelText and description_text are all
         * distinct attributes. They are not aliases, and replacing one with another reads a
         * different value.
         */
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

        @AttrRes
        public static final int description_text = R.attr.description_text;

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

        /**
         * dividerDrawable and its Horizontal and Vertical variants are distinct attributes from
         * divider, dividerHorizontal and dividerVertical. Each one resolves on its own.
         */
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

        @AttrRes
        public static final int crop_dimmed_color = R.attr.crop_dimmed_color;

        @AttrRes
        public static final int crop_frame_color = R.attr.crop_frame_color;

        @AttrRes
        public static final int crop_frame_stroke_size = R.attr.crop_frame_stroke_size;

        @AttrRes
        public static final int crop_grid_color = R.attr.crop_grid_color;

        /**
         * This holds the ID of the attribute, not a column count. A default for a missing value
         * has to be supplied by whatever code reads the attribute.
         */
        @AttrRes
        public static final int crop_grid_column_count = R.attr.crop_grid_column_count;

        @AttrRes
        public static final int crop_grid_row_count = R.attr.crop_grid_row_count;

        @AttrRes
        public static final int crop_grid_stroke_size = R.attr.crop_grid_stroke_size;

        @AttrRes
        public static final int crop_show_frame = R.attr.crop_show_frame;

        @AttrRes
        public static final int crop_show_grid = R.attr.crop_show_grid;

        @AttrRes
        public static final int crop_show_oval_crop_frame = R.attr.crop_show_oval_crop_frame;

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

        @AttrRes
        public static final int defaultcover = R.attr.defaultcover;

        @AttrRes
        public static final int AddressTagStyle = R.attr.AddressTagStyle;

        @AttrRes
        public static final int editTextBackground = R.attr.editTextBackground;

        @AttrRes
        public static final int editTextColor = R.attr.editTextColor;

        @AttrRes
        public static final int editTextStyle = R.attr.editTextStyle;

        @AttrRes
        public static final int edit_background = R.attr.edit_background;

        @AttrRes
        public static final int edit_hint = R.attr.edit_hint;

        @AttrRes
        public static final int edit_maxEms = R.attr.edit_maxEms;

        @AttrRes
        public static final int edit_text_color = R.attr.edit_text_color;

        @AttrRes
        public static final int edit_text_size = R.attr.edit_text_size;

        @AttrRes
        public static final int edittexttype = R.attr.edittexttype;

        @AttrRes
        public static final int CitySearchLetterIndexSelectedColor = R.attr.CitySearchLetterIndexSelectedColor;

        @AttrRes
        public static final int EditAddressDeleteAddressDialogCancelStyle = R.attr.EditAddressDeleteAddressDialogCancelStyle;

        /**
         * These four belong with dottedLineColor further up. The list is not sorted and has no
         * required order. Each constant is looked up by name, so moving or regrouping entries
         * changes nothing.
         */
        @AttrRes
        public static final int dottedLineLength= R.attr.dottedLineLength;
        @AttrRes
        public static final int dottedLineSpace= R.attr.dottedLineSpace;
        @AttrRes
        public static final int dottedLineStrokeWidth= R.attr.dottedLineStrokeWidth;
        @AttrRes
        public static final int dottedLineWidth= R.attr.dottedLineWidth;

        @AttrRes
        public static final int drag_enabled = R.attr.drag_enabled;

        @AttrRes
        public static final int drag_handle_id = R.attr.drag_handle_id;

        @AttrRes
        public static final int drag_scroll_start = R.attr.drag_scroll_start;

        @AttrRes
        public static final int drag_start_mode = R.attr.drag_start_mode;

        @AttrRes
        public static final int drawItemCount = R.attr.drawItemCount;

        /**
         * drawable0 to drawable6 are seven separate attributes with unrelated IDs. Nothing here
         * groups them into an array, so code that chooses one by index has to map the index to the
         * field itself.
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

        @AttrRes
        public static final int drop_animation_duration = R.attr.drop_animation_duration;

        @AttrRes
        public static final int dropdownListPreferredItemHeight = R.attr.dropdownListPreferredItemHeight;

        /**
         * The ep_ entries are spread over several runs in this list, including the group starting
         * at ep_autoFillPwd. A search for one of them must cover the whole class, not just this
         * run.
         */
        @AttrRes
        public static final int ep_drawableSpaceLeft = R.attr.ep_drawableSpaceLeft;

        @AttrRes
        public static final int ep_drawableSpaceRight = R.attr.ep_drawableSpaceRight;

        @AttrRes
        public static final int ep_drawableSpaceTop = R.attr.ep_drawableSpaceTop;

        @AttrRes
        public static final int ep_drawablesHeight = R.attr.ep_drawablesHeight;

        @AttrRes
        public static final int ep_drawablesWidth = R.attr.ep_drawablesWidth;

        @AttrRes
        public static final int ep_editFocus = R.attr.ep_editFocus;

        @AttrRes
        public static final int ep_edit_label = R.attr.ep_edit_label;

        @AttrRes
        public static final int ep_enabled_color = R.attr.ep_enabled_color;

        @AttrRes
        public static final int ep_error = R.attr.ep_error;

        @AttrRes
        public static final int ep_has_bottom_line = R.attr.ep_has_bottom_line;

        @AttrRes
        public static final int ep_iconHeight = R.attr.ep_iconHeight;

        @AttrRes
        public static final int ep_iconWidth = R.attr.ep_iconWidth;

        @AttrRes
        public static final int ep_inputStyle = R.attr.ep_inputStyle;

        @AttrRes
        public static final int ep_input_left_max_icon_size = R.attr.ep_input_left_max_icon_size;

        @AttrRes
        public static final int ep_input_right_max_icon_size = R.attr.ep_input_right_max_icon_size;

        @AttrRes
        public static final int ep_isBold = R.attr.ep_isBold;

        @AttrRes
        public static final int ep_labelColor = R.attr.ep_labelColor;

        @AttrRes
        public static final int ep_labelWidthPercent = R.attr.ep_labelWidthPercent;

        @AttrRes
        public static final int ep_left_icon_padding = R.attr.ep_left_icon_padding;

        @AttrRes
        public static final int ep_left_icon_resource_id = R.attr.ep_left_icon_resource_id;

        @AttrRes
        public static final int ep_lineVisible = R.attr.ep_lineVisible;

        @AttrRes
        public static final int ep_needThemeColor = R.attr.ep_needThemeColor;

        @AttrRes
        public static final int ep_orientation = R.attr.ep_orientation;

        @AttrRes
        public static final int ep_pageName = R.attr.ep_pageName;

        @AttrRes
        public static final int ep_passwordTextView = R.attr.ep_passwordTextView;

        @AttrRes
        public static final int ep_right_icon_padding = R.attr.ep_right_icon_padding;

        /**
         * enableAsync, enableCorner, enablePause, enableProgressPrint and enableSwitch are each
         * separate attributes. Their values are resolved independently of one another.
         */
        @AttrRes
        public static final int enableAsync = R.attr.enableAsync;

        @AttrRes
        public static final int enableCorner = R.attr.enableCorner;

        @AttrRes
        public static final int enablePause = R.attr.enablePause;

        @AttrRes
        public static final int enableProgressPrint = R.attr.enableProgressPrint;

        @AttrRes
        public static final int enableSwitch = R.attr.enableSwitch;

        @AttrRes
        public static final int end = R.attr.end;

        @AttrRes
        public static final int endColor = R.attr.endColor;

        @AttrRes
        public static final int ensureMinTouchTargetSize = R.attr.ensureMinTouchTargetSize;

        @AttrRes
        public static final int enterAnim = R.attr.enterAnim;

        @AttrRes
        public static final int ep_autoFillPwd = R.attr.ep_autoFillPwd;

        @AttrRes
        public static final int ep_bar_divider_line_visible = R.attr.ep_bar_divider_line_visible;

        @AttrRes
        public static final int ep_bar_right_size = R.attr.ep_bar_right_size;

        @AttrRes
        public static final int ep_bar_right_text = R.attr.ep_bar_right_text;

        @AttrRes
        public static final int ep_bar_right_visible = R.attr.ep_bar_right_visible;

        @AttrRes
        public static final int ep_bar_title_size = R.attr.ep_bar_title_size;

        @AttrRes
        public static final int ep_bar_title_text = R.attr.ep_bar_title_text;

        @AttrRes
        public static final int ep_bottom_line_color = R.attr.ep_bottom_line_color;

        @AttrRes
        public static final int ep_bottom_line_left_padding = R.attr.ep_bottom_line_left_padding;

        @AttrRes
        public static final int ep_bottom_line_width = R.attr.ep_bottom_line_width;

        @AttrRes
        public static final int ep_clear_content_first_time = R.attr.ep_clear_content_first_time;

        @AttrRes
        public static final int ep_contentColor = R.attr.ep_contentColor;

        @AttrRes
        public static final int ep_drawablePaddingBottom = R.attr.ep_drawablePaddingBottom;

        @AttrRes
        public static final int ep_drawablePaddingLeft = R.attr.ep_drawablePaddingLeft;

        @AttrRes
        public static final int ep_drawablePaddingRight = R.attr.ep_drawablePaddingRight;

        @AttrRes
        public static final int ep_drawablePaddingTop = R.attr.ep_drawablePaddingTop;

        @AttrRes
        public static final int ep_drawableSpaceBottom = R.attr.ep_drawableSpaceBottom;

        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = R.attr.fastScrollVerticalThumbDrawable;

        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = R.attr.fastScrollVerticalTrackDrawable;

        @AttrRes
        public static final int fillColor = R.attr.fillColor;

        @AttrRes
        public static final int fixedAspectRatioImage = R.attr.fixedAspectRatioImage;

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

        /**
         * Like dialogTheme, divider, editTextStyle, data and end, this reads the app's R. It names
         * the app-namespace attribute, which has a different ID from the framework attribute of
         * the same name in android.R.attr. The two IDs cannot be swapped for each other in a
         * lookup.
         */
        @AttrRes
        public static final int elevation = R.attr.elevation;

        @AttrRes
        public static final int elevationOverlayColor = R.attr.elevationOverlayColor;

        @AttrRes
        public static final int elevationOverlayEnabled = R.attr.elevationOverlayEnabled;

        @AttrRes
        public static final int emotion_icon_array = R.attr.emotion_icon_array;

        @AttrRes
        public static final int emotion_item_margin = R.attr.emotion_item_margin;

        @AttrRes
        public static final int emotion_page_col = R.attr.emotion_page_col;

        @AttrRes
        public static final int emotion_page_row = R.attr.emotion_page_row;

        @AttrRes
        public static final int emotion_show_name = R.attr.emotion_show_name;

        @AttrRes
        public static final int emotion_tab_icon = R.attr.emotion_tab_icon;

        @AttrRes
        public static final int emotion_text_array = R.attr.emotion_text_array;

        @AttrRes
        public static final int emotion_type = R.attr.emotion_type;

        /**
         * This is the only entry taken from the constraint layout library's R instead of the app's
         * R. Pointing it at the app R would compile only if the app R also declares
         * emptyVisibility, and it would not be guaranteed to be the same ID.
         */
        @AttrRes
        public static final int emptyVisibility = android.support.constraint.R.attr.emptyVisibility;
    }

}
