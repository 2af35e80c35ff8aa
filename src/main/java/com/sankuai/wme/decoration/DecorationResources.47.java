package com.sankuai.wme.decoration;
import android.support.annotation.AttrRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Groups attribute resource ids from the app's generated R class under stable Java names. It holds
 * only constants and has no state.
 */
public final class DecorationResources {
    /**
     * Each field is an attribute id, not the attribute's value. To get the value, resolve the id
     * against a Theme, or read it from a TypedArray obtained for a styleable. Ids are assigned by
     * the resource build and can differ from build to build, so they should not be persisted or
     * compared across builds.
     */
    public static final class AttrIds {
        /**
         * The AttrRes annotation lets lint flag these ints when they are passed where a different
         * resource kind, such as a color or style id, is expected. Keep it on every field added
         * here.
         */
        @AttrRes
        public static final int dropdownListPreferredItemHeight = R.attr.dropdownListPreferredItemHeight;
        @AttrRes
        public static final int addressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;
        @AttrRes
        public static final int citySearchLetterIndexSelectedColor = R.attr.CitySearchLetterIndexSelectedColor;
        /**
         * Snake_case attribute names are turned into lowerCamel field names, so
         * ep_drawableSpaceLeft becomes epDrawableSpaceLeft. If an attribute is renamed in XML, its
         * R.attr reference here must be updated too, or this class stops compiling.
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
        @AttrRes
        public static final int epPasswordTextView = R.attr.ep_passwordTextView;
        @AttrRes
        public static final int epRightIconPadding = R.attr.ep_right_icon_padding;
        /**
         * The fields are not sorted, and none depends on another. Adding or moving a field changes
         * nothing else, so new entries can go anywhere in the class.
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
        /**
         * Short names such as end, height, hint and font point to attributes in this app's R, not
         * android.R.attr. Using one where the platform attribute is meant resolves a different
         * attribute, and the lookup usually finds no value.
         */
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
        /**
         * This is one of the capitalised attributes whose field starts lowercase. Searching the
         * code for the Java name will not find the XML attribute name.
         */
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
        /**
         * fling_handle_id is exposed as flingHandleId. The attribute name itself keeps its
         * underscores.
         */
        @AttrRes
        public static final int flingHandleId = R.attr.fling_handle_id;
        @AttrRes
        public static final int floatAlpha = R.attr.float_alpha;
        @AttrRes
        public static final int floatBackgroundColor = R.attr.float_background_color;
        @AttrRes
        public static final int flowOrientation = R.attr.flowOrientation;
        /**
         * font and the fontProvider entries below are the app's own font attributes, not the
         * platform ones of the same names. Values for them must be read through this app's
         * attribute ids.
         */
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
        /**
         * error_image becomes errorImage. Any future attribute called errorImage in camelCase
         * would collide with this field name.
         */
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
        @AttrRes
        public static final int headerViewMode = R.attr.headerViewMode;
        /**
         * height is an app attribute distinct from android:layout_height. Reading it does not give
         * the view's layout height.
         */
        @AttrRes
        public static final int height = R.attr.height;
        @AttrRes
        public static final int heightScale = R.attr.heightScale;
        /**
         * heightScale and height_scale are two separate attributes with different ids. This field
         * keeps the underscore because converting it to lowerCamel would produce a duplicate of
         * the heightScale field and fail to compile. Keep the two distinct when editing either
         * one.
         */
        @AttrRes
        public static final int height_scale = R.attr.height_scale;
        @AttrRes
        public static final int hideOnContentScroll = R.attr.hideOnContentScroll;
        /**
         * hint here is the app attribute, not android:hint. An EditText's own hint is not returned
         * by resolving this id.
         */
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
         * The gbs_ attributes keep their mixed casing after the prefix: gbs_paddingBottom becomes
         * gbsPaddingBottom, and gbs_anchor_height becomes gbsAnchorHeight.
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
        /**
         * The gpv attributes are already camelCase in XML, so their field names match the
         * attribute names exactly.
         */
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
    }
}
