package com.sankuai.meituan.retail.common;
import android.support.annotation.AttrRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds resource id constants in one place, so that code outside the generated R class can name
 * attributes through stable Java names. The ids are assigned by the resource compiler at build
 * time and can differ between builds. Use them only as ids at runtime, and never store them or
 * compare them against literal numbers.
 */
public final class ResourceIds {

    /**
     * attr resource id
     */
    public static final class Attr {
        @AttrRes
        public static final int addressSaveButtonBackground = R.attr.AddressSaveButtonBackground;
        @AttrRes
        public static final int addressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;
        @AttrRes
        public static final int defaultStatus = R.attr.defaultStatus;
        @AttrRes
        public static final int defaultWaveHeight = R.attr.defaultWaveHeight;
        @AttrRes
        public static final int defaultCover = R.attr.defaultcover;
        @AttrRes
        public static final int addressTagStyle = R.attr.AddressTagStyle;
        @AttrRes
        public static final int editTextBackground = R.attr.editTextBackground;
        @AttrRes
        public static final int editTextColor = R.attr.editTextColor;
        @AttrRes
        public static final int editTextStyle = R.attr.editTextStyle;
        @AttrRes
        public static final int editBackground = R.attr.edit_background;
        @AttrRes
        public static final int editHint = R.attr.edit_hint;
        @AttrRes
        public static final int editMaxEms = R.attr.edit_maxEms;
        /**
         * This field keeps the attr's snake_case spelling rather than the camel case used by its
         * neighbours. Callers refer to it under this exact name, so renaming it means changing
         * every use.
         */
        @AttrRes
        public static final int edit_text_color = R.attr.edit_text_color;
        @AttrRes
        public static final int editTextSize = R.attr.edit_text_size;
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
        @AttrRes
        public static final  int emotionIconArray = R.attr.emotion_icon_array;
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
         * This is the only constant here read from the ConstraintLayout library's R class instead
         * of the app's R. It therefore depends on that library staying on the classpath under this
         * package.
         */
        @AttrRes
        public static final int emptyVisibility = android.support.constraint.R.attr.emptyVisibility;
        @AttrRes
        public static final int dottedLineLength = R.attr.dottedLineLength;
        @AttrRes
        public static final int dottedLineSpace = R.attr.dottedLineSpace;
        @AttrRes
        public static final int dottedLineStrokeWidth = R.attr.dottedLineStrokeWidth;
        @AttrRes
        public static final int dottedLineWidth = R.attr.dottedLineWidth;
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
         * drawable0 to drawable6 are seven separate attrs that share a numeric suffix. Adding
         * another slot takes both a new attr declaration and a new field here, because nothing
         * derives them from a count.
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
        public static final int dropAnimationDuration = R.attr.drop_animation_duration;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = R.attr.dropdownListPreferredItemHeight;
        @AttrRes
        public static final int citySearchLetterIndexSelectedColor = R.attr.CitySearchLetterIndexSelectedColor;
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
        @AttrRes
        public static final int epPasswordTextView = R.attr.ep_passwordTextView;
        @AttrRes
        public static final int epRightIconPadding = R.attr.ep_right_icon_padding;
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
        public static final int epAutoFillPwd = R.attr.ep_autoFillPwd;
        @AttrRes
        public static final int epBarDividerLineVisible = R.attr.ep_bar_divider_line_visible;
        @AttrRes
        public static final int epBarRightSize = R.attr.ep_bar_right_size;
        @AttrRes
        public static final int epBarRightText = R.attr.ep_bar_right_text;
        @AttrRes
        public static final int epBarRightVisible = R.attr.ep_bar_right_visible;
        @AttrRes
        public static final int epBarTitleSize = R.attr.ep_bar_title_size;
        @AttrRes
        public static final int epBarTitleText = R.attr.ep_bar_title_text;
        @AttrRes
        public static final int epBottomLineColor = R.attr.ep_bottom_line_color;
        @AttrRes
        public static final int epBottomLineLeftPadding = R.attr.ep_bottom_line_left_padding;
        @AttrRes
        public static final int epBottomLineWidth = R.attr.ep_bottom_line_width;
        @AttrRes
        public static final int epClearContentFirstTime = R.attr.ep_clear_content_first_time;
        @AttrRes
        public static final int epContentColor = R.attr.ep_contentColor;
        @AttrRes
        public static final int epDrawablePaddingBottom = R.attr.ep_drawablePaddingBottom;
        @AttrRes
        public static final int epDrawablePaddingLeft = R.attr.ep_drawablePaddingLeft;
        @AttrRes
        public static final int epDrawablePaddingRight = R.attr.ep_drawablePaddingRight;
        @AttrRes
        public static final int epDrawablePaddingTop = R.attr.ep_drawablePaddingTop;
        @AttrRes
        public static final int epDrawableSpaceBottom = R.attr.ep_drawableSpaceBottom;
        @AttrRes
        public static final int editAddressDeleteAddressDialogCancelStyle = R.attr.EditAddressDeleteAddressDialogCancelStyle;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = R.attr.fastScrollVerticalThumbDrawable;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = R.attr.fastScrollVerticalTrackDrawable;
        @AttrRes
        public static final int fillColor = R.attr.fillColor;
        @AttrRes
        public static final int fixedAspectRatioImage = R.attr.fixedAspectRatioImage;
        @AttrRes
        public static final int flashMode = R.attr.flashMode;
        @AttrRes
        public static final int flexDirection = R.attr.flexDirection;
        @AttrRes
        public static final int flexWrap = R.attr.flexWrap;
        @AttrRes
        public static final int flingHandleId = R.attr.fling_handle_id;
        @AttrRes
        public static final int floatAlpha = R.attr.float_alpha;
        @AttrRes
        public static final int floatBackgroundColor = R.attr.float_background_color;
        @AttrRes
        public static final int flowOrientation = R.attr.flowOrientation;
        @AttrRes
        public static final int font = R.attr.font;
        @AttrRes
        public static final int fontFamily = R.attr.fontFamily;
        @AttrRes
        public static final int fontProviderAuthority = R.attr.fontProviderAuthority;
        @AttrRes
        public static final int fontProviderCerts = R.attr.fontProviderCerts;
        @AttrRes
        public static final int fontProviderFetchStrategy = R.attr.fontProviderFetchStrategy;
        @AttrRes
        public static final int fontProviderFetchTimeout = R.attr.fontProviderFetchTimeout;
        @AttrRes
        public static final int fontProviderPackage = R.attr.fontProviderPackage;
        @AttrRes
        public static final int fontProviderQuery = R.attr.fontProviderQuery;
        @AttrRes
        public static final int fontStyle = R.attr.fontStyle;
        @AttrRes
        public static final int fontWeight = R.attr.fontWeight;
        @AttrRes
        public static final int forceDownload = R.attr.forceDownload;
        @AttrRes
        public static final int foregroundInsidePadding = R.attr.foregroundInsidePadding;
        @AttrRes
        public static final int formActionName = R.attr.formActionName;
        @AttrRes
        public static final int formActionTip = R.attr.formActionTip;
        @AttrRes
        public static final int formActionType = R.attr.formActionType;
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
    }

}
