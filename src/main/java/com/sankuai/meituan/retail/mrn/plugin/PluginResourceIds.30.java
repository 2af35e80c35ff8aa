package com.sankuai.meituan.retail.mrn.plugin;
import android.support.annotation.AttrRes;

/**
 * Holds attribute resource IDs read from the host application's R class, so plugin code can refer
 * to them from one place. Every value is a plain int copied from
 * com.sankuai.meituan.meituanwaimaibusiness.R.attr. Nothing here is computed, and the class
 * carries no state beyond these constants.
 */
public final class PluginResourceIds {
    /**
     * Each field keeps the exact name of the R.attr entry it reads. Renaming or deleting an
     * attribute in the host resources therefore breaks compilation here instead of failing at
     * runtime. Field order carries no meaning and new entries can go anywhere, but Java allows
     * each name only once in this class. Because the fields are static final, a caller may have
     * the number inlined when the R.attr field it copies is a compile-time constant. A caller
     * built against an older R then keeps the older number, so rebuild callers together with the
     * resources they point into.
     */
    public static final class AttrIds {

        @AttrRes
        public static final int AddressSaveButtonBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressSaveButtonBackground;
        @AttrRes
        public static final int AddressSearchEditTextCursorDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressSearchEditTextCursorDrawable;
        @AttrRes
        public static final int flashMode = com.sankuai.meituan.meituanwaimaibusiness.R.attr.flashMode;
        @AttrRes
        public static final int flexDirection = com.sankuai.meituan.meituanwaimaibusiness.R.attr.flexDirection;
        @AttrRes
        public static final int flexWrap = com.sankuai.meituan.meituanwaimaibusiness.R.attr.flexWrap;
        @AttrRes
        public static final int fling_handle_id = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fling_handle_id;
        @AttrRes
        public static final int float_alpha = com.sankuai.meituan.meituanwaimaibusiness.R.attr.float_alpha;
        @AttrRes
        public static final int float_background_color = com.sankuai.meituan.meituanwaimaibusiness.R.attr.float_background_color;
        @AttrRes
        public static final int flowOrientation = com.sankuai.meituan.meituanwaimaibusiness.R.attr.flowOrientation;
        /**
         * This field and the fontFamily, fontStyle and fontWeight fields that follow share names
         * with platform attributes in android.R.attr, but they read the host's own R.attr. The two
         * sets have different IDs, so an index array built from one will not find a value that was
         * set through the other.
         */
        @AttrRes
        public static final int font = com.sankuai.meituan.meituanwaimaibusiness.R.attr.font;
        @AttrRes
        public static final int fontFamily = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fontFamily;
        @AttrRes
        public static final int fontProviderAuthority = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fontProviderAuthority;
        @AttrRes
        public static final int fontProviderCerts = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fontProviderCerts;
        @AttrRes
        public static final int fontProviderFetchStrategy = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fontProviderFetchStrategy;
        @AttrRes
        public static final int fontProviderFetchTimeout = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fontProviderFetchTimeout;
        @AttrRes
        public static final int fontProviderPackage = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fontProviderPackage;
        @AttrRes
        public static final int fontProviderQuery = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fontProviderQuery;
        @AttrRes
        public static final int fontStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fontStyle;
        @AttrRes
        public static final int fontWeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fontWeight;
        @AttrRes
        public static final int forceDownload = com.sankuai.meituan.meituanwaimaibusiness.R.attr.forceDownload;
        @AttrRes
        public static final int foregroundInsidePadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.foregroundInsidePadding;
        @AttrRes
        public static final int formActionName = com.sankuai.meituan.meituanwaimaibusiness.R.attr.formActionName;
        @AttrRes
        public static final int formActionTip = com.sankuai.meituan.meituanwaimaibusiness.R.attr.formActionTip;
        @AttrRes
        public static final int formActionType = com.sankuai.meituan.meituanwaimaibusiness.R.attr.formActionType;
        @AttrRes
        public static final int ep_right_icon_resource_id = com.sankuai.meituan.meituanwaimaibusiness.R.attr.ep_right_icon_resource_id;
        @AttrRes
        public static final int ep_unabled_color = com.sankuai.meituan.meituanwaimaibusiness.R.attr.ep_unabled_color;
        @AttrRes
        public static final int ep_unabled_text = com.sankuai.meituan.meituanwaimaibusiness.R.attr.ep_unabled_text;
        @AttrRes
        public static final int errorEnabled = com.sankuai.meituan.meituanwaimaibusiness.R.attr.errorEnabled;
        @AttrRes
        public static final int errorTextAppearance = com.sankuai.meituan.meituanwaimaibusiness.R.attr.errorTextAppearance;
        @AttrRes
        public static final int error_image = com.sankuai.meituan.meituanwaimaibusiness.R.attr.error_image;
        @AttrRes
        public static final int exitAnim = com.sankuai.meituan.meituanwaimaibusiness.R.attr.exitAnim;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.expandActivityOverflowButtonDrawable;
        @AttrRes
        public static final int expandDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.expandDrawable;
        @AttrRes
        public static final int expanded = com.sankuai.meituan.meituanwaimaibusiness.R.attr.expanded;
        @AttrRes
        public static final int expandedTitleGravity = com.sankuai.meituan.meituanwaimaibusiness.R.attr.expandedTitleGravity;
        @AttrRes
        public static final int expandedTitleMargin = com.sankuai.meituan.meituanwaimaibusiness.R.attr.expandedTitleMargin;
        @AttrRes
        public static final int expandedTitleMarginBottom = com.sankuai.meituan.meituanwaimaibusiness.R.attr.expandedTitleMarginBottom;
        @AttrRes
        public static final int expandedTitleMarginEnd = com.sankuai.meituan.meituanwaimaibusiness.R.attr.expandedTitleMarginEnd;
        @AttrRes
        public static final int expandedTitleMarginStart = com.sankuai.meituan.meituanwaimaibusiness.R.attr.expandedTitleMarginStart;
        @AttrRes
        public static final int expandedTitleMarginTop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.expandedTitleMarginTop;
        @AttrRes
        public static final int expandedTitleTextAppearance = com.sankuai.meituan.meituanwaimaibusiness.R.attr.expandedTitleTextAppearance;
        @AttrRes
        public static final int exposeBlockId = com.sankuai.meituan.meituanwaimaibusiness.R.attr.exposeBlockId;
        @AttrRes
        public static final int extend = com.sankuai.meituan.meituanwaimaibusiness.R.attr.extend;
        @AttrRes
        public static final int fabCustomSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fabCustomSize;
        @AttrRes
        public static final int fabSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fabSize;
        @AttrRes
        public static final int fadeInDisplayDuration = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fadeInDisplayDuration;
        @AttrRes
        public static final int fadeInDisplayEnabled = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fadeInDisplayEnabled;
        @AttrRes
        public static final int fastScrollEnabled = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fastScrollEnabled;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fastScrollHorizontalThumbDrawable;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fastScrollHorizontalTrackDrawable;
        @AttrRes
        public static final int EditAddressDeleteAddressDialogConfirmStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.EditAddressDeleteAddressDialogConfirmStyle;
        /**
         * The gpv fields are scattered through the class rather than kept together; all of them
         * are still plain R.attr IDs with no link between them beyond the shared name prefix.
         */
        @AttrRes
        public static final int gpvPasswordTransformation = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gpvPasswordTransformation;
        @AttrRes
        public static final int gpvPasswordType = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gpvPasswordType;
        @AttrRes
        public static final int gpvTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gpvTextColor;
        @AttrRes
        public static final int gpvTextSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gpvTextSize;
        @AttrRes
        public static final int graph = com.sankuai.meituan.meituanwaimaibusiness.R.attr.graph;
        @AttrRes
        public static final int hasOffset = com.sankuai.meituan.meituanwaimaibusiness.R.attr.hasOffset;
        @AttrRes
        public static final int headerLayout = com.sankuai.meituan.meituanwaimaibusiness.R.attr.headerLayout;
        @AttrRes
        public static final int headerView = com.sankuai.meituan.meituanwaimaibusiness.R.attr.headerView;
        @AttrRes
        public static final int headerViewMode = com.sankuai.meituan.meituanwaimaibusiness.R.attr.headerViewMode;
        /**
         * This is the host's height attribute, not android.R.attr.height. A value written under
         * one is invisible when reading the other, so pick the ID matching the namespace used in
         * the XML.
         */
        @AttrRes
        public static final int height = com.sankuai.meituan.meituanwaimaibusiness.R.attr.height;
        /**
         * heightScale and height_scale are two separate attributes with two separate IDs. A layout
         * that sets one is not read through the other, so use the field whose name matches the XML
         * attribute exactly.
         */
        @AttrRes
        public static final int heightScale = com.sankuai.meituan.meituanwaimaibusiness.R.attr.heightScale;
        @AttrRes
        public static final int height_scale = com.sankuai.meituan.meituanwaimaibusiness.R.attr.height_scale;
        @AttrRes
        public static final int hideOnContentScroll = com.sankuai.meituan.meituanwaimaibusiness.R.attr.hideOnContentScroll;
        /**
         * Like height, this hint is the host's attribute, distinct from android.R.attr.hint; the
         * same holds for the hint-prefixed fields that follow, which are all separate entries.
         */
        @AttrRes
        public static final int hint = com.sankuai.meituan.meituanwaimaibusiness.R.attr.hint;
        @AttrRes
        public static final int hintAnimationEnabled = com.sankuai.meituan.meituanwaimaibusiness.R.attr.hintAnimationEnabled;
        @AttrRes
        public static final int hintCircleColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.hintCircleColor;
        @AttrRes
        public static final int hintCircleRadius = com.sankuai.meituan.meituanwaimaibusiness.R.attr.hintCircleRadius;
        @AttrRes
        public static final int hintEnabled = com.sankuai.meituan.meituanwaimaibusiness.R.attr.hintEnabled;
        @AttrRes
        public static final int hintShape = com.sankuai.meituan.meituanwaimaibusiness.R.attr.hintShape;
        @AttrRes
        public static final int hintText = com.sankuai.meituan.meituanwaimaibusiness.R.attr.hintText;
        @AttrRes
        public static final int hintTextAppearance = com.sankuai.meituan.meituanwaimaibusiness.R.attr.hintTextAppearance;
        @AttrRes
        public static final int hintTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.hintTextColor;
        @AttrRes
        public static final int hintTextSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.hintTextSize;
        /**
         * This name also exists among platform attributes; this field resolves only to the host's
         * entry.
         */
        @AttrRes
        public static final int homeAsUpIndicator = com.sankuai.meituan.meituanwaimaibusiness.R.attr.homeAsUpIndicator;
        @AttrRes
        public static final int homeLayout = com.sankuai.meituan.meituanwaimaibusiness.R.attr.homeLayout;
        @AttrRes
        public static final int horizontalSpace = com.sankuai.meituan.meituanwaimaibusiness.R.attr.horizontalSpace;
        @AttrRes
        public static final int formName = com.sankuai.meituan.meituanwaimaibusiness.R.attr.formName;
        @AttrRes
        public static final int formRequired = com.sankuai.meituan.meituanwaimaibusiness.R.attr.formRequired;
        @AttrRes
        public static final int frameHeightScale = com.sankuai.meituan.meituanwaimaibusiness.R.attr.frameHeightScale;
        @AttrRes
        public static final int frameResizeType = com.sankuai.meituan.meituanwaimaibusiness.R.attr.frameResizeType;
        @AttrRes
        public static final int frameWidthScale = com.sankuai.meituan.meituanwaimaibusiness.R.attr.frameWidthScale;
        @AttrRes
        public static final int fullscreenBackgroundColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fullscreenBackgroundColor;
        @AttrRes
        public static final int fullscreenTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.fullscreenTextColor;
        @AttrRes
        public static final int gapBetweenBars = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gapBetweenBars;
        @AttrRes
        public static final int gbs_anchor_height = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gbs_anchor_height;
        @AttrRes
        public static final int gbs_anchor_width = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gbs_anchor_width;
        @AttrRes
        public static final int gbs_background = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gbs_background;
        @AttrRes
        public static final int gbs_paddingBottom = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gbs_paddingBottom;
        @AttrRes
        public static final int gbs_paddingLeft = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gbs_paddingLeft;
        @AttrRes
        public static final int gbs_paddingRight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gbs_paddingRight;
        @AttrRes
        public static final int gbs_paddingTop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gbs_paddingTop;
        @AttrRes
        public static final int gbs_placeholder_height = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gbs_placeholder_height;
        @AttrRes
        public static final int gbs_placeholder_width = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gbs_placeholder_width;
        @AttrRes
        public static final int gbs_textColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gbs_textColor;
        @AttrRes
        public static final int gbs_textSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gbs_textSize;
        @AttrRes
        public static final int gbs_text_margin = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gbs_text_margin;
        @AttrRes
        public static final int gbs_type = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gbs_type;
        @AttrRes
        public static final int goIcon = com.sankuai.meituan.meituanwaimaibusiness.R.attr.goIcon;
        @AttrRes
        public static final int gpvGridColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gpvGridColor;
        @AttrRes
        public static final int gpvLineColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gpvLineColor;
        @AttrRes
        public static final int gpvLineWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gpvLineWidth;
        @AttrRes
        public static final int gpvPasswordLength = com.sankuai.meituan.meituanwaimaibusiness.R.attr.gpvPasswordLength;
        @AttrRes
        public static final int EditAddressGenderSelectedStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.EditAddressGenderSelectedStyle;
        @AttrRes
        public static final int indicatorBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorBackground;
        @AttrRes
        public static final int indicatorCount = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorCount;
        @AttrRes
        public static final int indicatorDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorDrawable;
        @AttrRes
        public static final int indicatorHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorHeight;
        @AttrRes
        public static final int indicatorMarginBottom = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorMarginBottom;
        @AttrRes
        public static final int indicatorMarginLeft = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorMarginLeft;
        @AttrRes
        public static final int indicatorMarginRight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorMarginRight;
        @AttrRes
        public static final int indicatorMarginTop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorMarginTop;
        @AttrRes
        public static final int indicatorOrientation = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorOrientation;
        @AttrRes
        public static final int indicatorPadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorPadding;
        @AttrRes
        public static final int indicatorPosition = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorPosition;
        @AttrRes
        public static final int indicatorSelected = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorSelected;
        @AttrRes
        public static final int indicatorSelectedBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorSelectedBackground;
        @AttrRes
        public static final int indicatorSelectedHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorSelectedHeight;
        @AttrRes
        public static final int indicatorSelectedWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorSelectedWidth;
        @AttrRes
        public static final int indicatorSpace = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorSpace;
        @AttrRes
        public static final int indicatorWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorWidth;
        @AttrRes
        public static final int initPosition = com.sankuai.meituan.meituanwaimaibusiness.R.attr.initPosition;
        @AttrRes
        public static final int initialActivityCount = com.sankuai.meituan.meituanwaimaibusiness.R.attr.initialActivityCount;
        @AttrRes
        public static final int innerRadius = com.sankuai.meituan.meituanwaimaibusiness.R.attr.innerRadius;
        @AttrRes
        public static final int insetForeground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.insetForeground;
        @AttrRes
        public static final int invalidDayColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.invalidDayColor;
        @AttrRes
        public static final int isAliganCenter = com.sankuai.meituan.meituanwaimaibusiness.R.attr.isAliganCenter;
        @AttrRes
        public static final int isAutoResize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.isAutoResize;
        @AttrRes
        public static final int isAverage = com.sankuai.meituan.meituanwaimaibusiness.R.attr.isAverage;
        @AttrRes
        public static final int isCircle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.isCircle;
        @AttrRes
        public static final int horizontalSpacing = com.sankuai.meituan.meituanwaimaibusiness.R.attr.horizontalSpacing;
        @AttrRes
        public static final int horizontal_divider = com.sankuai.meituan.meituanwaimaibusiness.R.attr.horizontal_divider;
        /**
         * The host's icon attribute, separate from android.R.attr.icon. The icon-prefixed fields
         * that follow are each their own attribute; none of them is derived from this one.
         */
        @AttrRes
        public static final int icon = com.sankuai.meituan.meituanwaimaibusiness.R.attr.icon;
        @AttrRes
        public static final int iconColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconColor;
        @AttrRes
        public static final int iconDpSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconDpSize;
        @AttrRes
        public static final int iconDrawableBottom = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconDrawableBottom;
        @AttrRes
        public static final int iconDrawableColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconDrawableColor;
        @AttrRes
        public static final int iconDrawableLeft = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconDrawableLeft;
        @AttrRes
        public static final int iconDrawableRight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconDrawableRight;
        @AttrRes
        public static final int iconDrawableTop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconDrawableTop;
        @AttrRes
        public static final int iconGravitation = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconGravitation;
        @AttrRes
        public static final int iconGravity = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconGravity;
        @AttrRes
        public static final int iconHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconHeight;
        @AttrRes
        public static final int iconPadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconPadding;
        @AttrRes
        public static final int iconSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconSize;
        /**
         * iconTint and iconTintMode also exist as platform attribute names; these fields point
         * only at the host's definitions.
         */
        @AttrRes
        public static final int iconTint = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconTint;
        @AttrRes
        public static final int iconTintMode = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconTintMode;
        @AttrRes
        public static final int iconWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconWidth;
        @AttrRes
        public static final int iconifiedByDefault = com.sankuai.meituan.meituanwaimaibusiness.R.attr.iconifiedByDefault;
        /**
         * The field names here match the R.attr entries character for character. Changing a field
         * name alone compiles but breaks the one-to-one naming that lets callers find the
         * attribute they set in XML.
         */
        @AttrRes
        public static final int idcard_clip_heigh = com.sankuai.meituan.meituanwaimaibusiness.R.attr.idcard_clip_heigh;
        @AttrRes
        public static final int idcard_clip_width = com.sankuai.meituan.meituanwaimaibusiness.R.attr.idcard_clip_width;
        @AttrRes
        public static final int identify = com.sankuai.meituan.meituanwaimaibusiness.R.attr.identify;
        @AttrRes
        public static final int imageButtonStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.imageButtonStyle;
        @AttrRes
        public static final int imageSrc = com.sankuai.meituan.meituanwaimaibusiness.R.attr.imageSrc;
        @AttrRes
        public static final int indeterminateProgressStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indeterminateProgressStyle;
        @AttrRes
        public static final int indicatorAttachToCarousel = com.sankuai.meituan.meituanwaimaibusiness.R.attr.indicatorAttachToCarousel;
        @AttrRes
        public static final int EditAddressSaveAddressDialogCancelStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.EditAddressSaveAddressDialogCancelStyle;
        @AttrRes
        public static final int keyFontColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.keyFontColor;
        @AttrRes
        public static final int keyFontSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.keyFontSize;
        @AttrRes
        public static final int keylines = com.sankuai.meituan.meituanwaimaibusiness.R.attr.keylines;
        @AttrRes
        public static final int launchDocument = com.sankuai.meituan.meituanwaimaibusiness.R.attr.launchDocument;
        @AttrRes
        public static final int launchSingleTop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.launchSingleTop;
        /**
         * The host's layout attribute, not android.R.attr.layout. Code that reads styled
         * attributes must use the ID from the same R class that declared the attribute in the
         * styleable, or the lookup returns no value.
         */
        @AttrRes
        public static final int layout = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout;
        /**
         * Shares its name with a platform attribute; this field resolves only to the host's R.attr
         * entry.
         */
        @AttrRes
        public static final int layoutDirection = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layoutDirection;
        @AttrRes
        public static final int layoutManager = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layoutManager;
        @AttrRes
        public static final int layoutRatio = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layoutRatio;
        @AttrRes
        public static final int layoutVisible = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layoutVisible;
        /**
         * The layout_ prefixed fields from here on are attribute IDs like every other field in
         * this class. Nothing in this class ties them to a particular view or parent.
         */
        @AttrRes
        public static final int layout_alignSelf = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_alignSelf;
        @AttrRes
        public static final int layout_anchor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_anchor;
        @AttrRes
        public static final int layout_anchorGravity = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_anchorGravity;
        @AttrRes
        public static final int layout_behavior = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_behavior;
        @AttrRes
        public static final int layout_collapseMode = com.sankuai.meituan.meituanwaimaibusiness.R.attr.layout_collapseMode;


    }
}
