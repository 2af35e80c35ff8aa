package com.sankuai.wme.wmproduct;
import android.support.annotation.AttrRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * This class gives attribute IDs readable Java names. Each value is read from the generated
 * R.attr, so it stays in step with the resource build. Never replace one with its literal integer,
 * because the generated numbers can change between builds.
 */
public final class ResourceIds {

    /**
     * Every value here is an attribute ID, not the ID of the style, drawable or colour that the
     * attribute points to. Resolve it through the current theme, for example with
     * Theme.resolveAttribute or obtainStyledAttributes, before using it. Passing it straight to
     * getDrawable or getColor looks up the wrong resource.
     */
    public static final class Attr {

        @AttrRes
        public static final int addressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;
        @AttrRes
        public static final int addressSearchNearbyHighlightIconDrawable = R.attr.AddressSearchNearbyHighlightIconDrawable;

        /**
         * The attribute name mixes cases (ep_passwordTextView), and the field drops the
         * underscore. The same attribute therefore appears under two spellings in Java and XML.
         */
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

        /**
         * Like height, hint and icon further down, this short name is the attribute from the
         * imported R. It is distinct from any framework attribute with the same name.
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
        //编辑地址页的删除地址按钮的取消样式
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

        /**
         * This is the fontFamily attribute from the imported R, not android.R.attr.fontFamily. In
         * XML it is the app-namespace form, and the two IDs differ.
         */
        @AttrRes
        public static final int fontFamily = R.attr.fontFamily;

        /**
         * The fontProvider attributes are read together when a font is requested from a font
         * provider. Authority, package and query identify the request, and certs lists the signing
         * certificates checked against that provider.
         */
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
         * This maps to error_image. Only the Java name is camelCase, so search layouts and styles
         * by the snake_case name.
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

        /**
         * When a RecyclerView reads fastScrollEnabled as true, it also needs all four fast-scroll
         * thumb and track drawables: the horizontal pair just below and the vertical pair declared
         * earlier. Leaving any of them unset makes the view throw during inflation.
         */
        @AttrRes
        public static final int fastScrollEnabled = R.attr.fastScrollEnabled;

        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = R.attr.fastScrollHorizontalThumbDrawable;

        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = R.attr.fastScrollHorizontalTrackDrawable;
        /**
         * This pairs with the delete-address cancel style declared earlier. The confirm and cancel
         * styles are two separate attributes, so changing one leaves the other as it was.
         */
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

        @AttrRes
        public static final int height = R.attr.height;

        @AttrRes
        public static final int heightScale = R.attr.heightScale;

        /**
         * This maps to height_scale, a different attribute from heightScale just above. The Alt
         * suffix only keeps the two Java names apart, and the two IDs are never interchangeable.
         */
        @AttrRes
        public static final int heightScaleAlt = R.attr.height_scale;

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
        /* 表单 */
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

        @AttrRes
        public static final int gpvPasswordLength = R.attr.gpvPasswordLength;
        /**
         * 编辑地址页的性别选择器的选中态的样式
         */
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

        @AttrRes
        public static final int insetForeground = R.attr.insetForeground;

        @AttrRes
        public static final int invalidDayColor = R.attr.invalidDayColor;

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

        /**
         * This maps to horizontal_divider. horizontalSpacing just above and horizontalSpace
         * earlier are also separate attributes, not aliases of one another.
         */
        @AttrRes
        public static final int horizontalDivider = R.attr.horizontal_divider;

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


    }
}
