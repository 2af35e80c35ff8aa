/*
 * Collects the app's theme attribute resource ids under camelCase Java field names, all inside the
 * nested Attr class. Each field copies exactly one R.attr value when Attr is initialized, and
 * nothing else is computed or stored. A caller hands one of these ids to a theme lookup such as
 * Theme.resolveAttribute or Context.obtainStyledAttributes. That lookup turns the id into whatever
 * color, drawable, dimension or reference the active theme assigns to that attribute.
 */
package com.sankuai.meituan.retail.common;
import android.support.annotation.AttrRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

// Resource identifiers; the nested class holds theme attribute ids taken from the app's R.attr table.
public final class CommonResources {

    /**
     * Call sites read these ids as CommonResources.Attr.name. The field name does not always match
     * the resource name: some resources are capitalized (AddressSaveButtonBackground) or
     * snake_case (placeholder_image), so a search of XML layouts or themes has to use the R.attr
     * name on the right of each assignment, not the field name.
     */
    public static final class Attr {
        @AttrRes
        public static final int addressSaveButtonBackground = R.attr.AddressSaveButtonBackground;
        @AttrRes
        public static final int addressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;
        @AttrRes
        public static final int noticeViewText = R.attr.noticeViewText;
        @AttrRes
        public static final int noticeViewType = R.attr.noticeViewType;
        @AttrRes
        public static final int npvAlternativeHint = R.attr.npv_AlternativeHint;
        /**
         * The hint attribute and the two text-array attributes below it are three separate ids.
         * Reading one from a TypedArray never returns the value of another, even though their
         * names overlap.
         */
        @AttrRes
        public static final int npvAlternativeTextArrayWithMeasureHint = R.attr.npv_AlternativeTextArrayWithMeasureHint;
        @AttrRes
        public static final int npvAlternativeTextArrayWithoutMeasureHint = R.attr.npv_AlternativeTextArrayWithoutMeasureHint;
        @AttrRes
        public static final int npvDividerColor = R.attr.npv_DividerColor;
        @AttrRes
        public static final int npvDividerHeight = R.attr.npv_DividerHeight;
        /**
         * This field is lower-camel, but the resource is QcsButtonStyle. If the attribute in XML
         * is renamed, this right-hand reference is what must change, because R.attr only offers
         * the declared name.
         */
        @AttrRes
        public static final int qcsButtonStyle = R.attr.QcsButtonStyle;
        @AttrRes
        public static final int passportButtonDisableStartColor = R.attr.passportButtonDisableStartColor;
        @AttrRes
        public static final int passportButtonDrawableNew = R.attr.passportButtonDrawableNew;
        /**
         * This is a separate id from passportButtonDrawableNew. Nothing in this class falls back
         * from one to the other, so a theme that sets only one of them leaves the other
         * unresolved.
         */
        @AttrRes
        public static final int passportButtonDrawableNewElder = R.attr.passportButtonDrawableNewElder;
        /**
         * The normal, press and disable start and end colors are each their own id.
         * Theme.resolveAttribute returns false for any one of them that the current theme does not
         * define, so callers have to handle each lookup's result on its own.
         */
        @AttrRes
        public static final int passportButtonNormalEndColor = R.attr.passportButtonNormalEndColor;
        @AttrRes
        public static final int passportButtonNormalStartColor = R.attr.passportButtonNormalStartColor;
        @AttrRes
        public static final int passportButtonPressEndColor = R.attr.passportButtonPressEndColor;
        @AttrRes
        public static final int passportButtonPressStartColor = R.attr.passportButtonPressStartColor;
        @AttrRes
        public static final int passportButtonTextDisableColor = R.attr.passportButtonTextDisableColor;
        @AttrRes
        public static final int passportButtonTextNormalColor = R.attr.passportButtonTextNormalColor;
        @AttrRes
        public static final int passportButtonTextPressColor = R.attr.passportButtonTextPressColor;
        @AttrRes
        public static final int passportCommonTextColor = R.attr.passportCommonTextColor;
        @AttrRes
        public static final int passportDialogNotRecommendedTextColor = R.attr.passportDialogNotRecommendedTextColor;
        @AttrRes
        public static final int passportDialogRecommendedTextColor = R.attr.passportDialogRecommendedTextColor;
        @AttrRes
        public static final int passportElderAgreeButtonDrawableNew = R.attr.passportElderAgreeButtonDrawableNew;
        @AttrRes
        public static final int passportElderBackButtonDrawableNew = R.attr.passportElderBackButtonDrawableNew;
        @AttrRes
        public static final int passportElderCommonTextColor = R.attr.passportElderCommonTextColor;
        @AttrRes
        public static final int passportElderDialogNotRecommendedTextColor = R.attr.passportElderDialogNotRecommendedTextColor;
        @AttrRes
        public static final int passportElderDialogRecommendedTextColor = R.attr.passportElderDialogRecommendedTextColor;
        @AttrRes
        public static final int passportOperatorLoginButtonDrawable = R.attr.passportOperatorLoginButtonDrawable;
        @AttrRes
        public static final int passportPrivacyTextColor = R.attr.passportPrivacyTextColor;
        @AttrRes
        public static final int passportPrivacyTitleColor = R.attr.passportPrivacyTitleColor;
        @AttrRes
        public static final int passportProcessTextColor = R.attr.passportProcessTextColor;
        @AttrRes
        public static final int passportSecondaryButtonDrawable = R.attr.passportSecondaryButtonDrawable;
        @AttrRes
        public static final int passportTabTextColor = R.attr.passportTabTextColor;
        @AttrRes
        public static final int passportThemeColor = R.attr.passportThemeColor;
        @AttrRes
        public static final int passportToolbarColor = R.attr.passportToolbarColor;
        /**
         * From here the fields drop the passport prefix. Each is still a plain copy of the
         * matching R.attr id, with no grouping logic or shared state between neighbors.
         */
        @AttrRes
        public static final int numericModifiers = R.attr.numericModifiers;
        @AttrRes
        public static final int outerDiameter = R.attr.outerDiameter;
        @AttrRes
        public static final int overlapAnchor = R.attr.overlapAnchor;
        @AttrRes
        public static final int overlay = R.attr.overlay;
        @AttrRes
        public static final int overlayAbsoluteHeight = R.attr.overlayAbsoluteHeight;
        @AttrRes
        public static final int overlayAbsoluteWidth = R.attr.overlayAbsoluteWidth;
        @AttrRes
        public static final int overlayGravity = R.attr.overlayGravity;
        @AttrRes
        public static final int overlayPercent = R.attr.overlayPercent;
        @AttrRes
        public static final int pClass = R.attr.pClass;
        @AttrRes
        public static final int paddingBottomNoButtons = R.attr.paddingBottomNoButtons;
        /**
         * This is the app's own R.attr.paddingEnd, not android.R.attr.paddingEnd. The two ids are
         * different, so passing this one where the framework attribute is expected reads a
         * different entry from the theme or style.
         */
        @AttrRes
        public static final int paddingEnd = R.attr.paddingEnd;
        @AttrRes
        public static final int paddingMiddle = R.attr.paddingMiddle;
        /**
         * The same applies here: this is the app attribute named paddingStart, distinct from the
         * framework attribute of the same name.
         */
        @AttrRes
        public static final int paddingStart = R.attr.paddingStart;
        @AttrRes
        public static final int paddingTopNoTitle = R.attr.paddingTopNoTitle;
        @AttrRes
        public static final int pageColor = R.attr.pageColor;
        @AttrRes
        public static final int pageImage = R.attr.pageImage;
        @AttrRes
        public static final int panEnabled = R.attr.panEnabled;
        @AttrRes
        public static final int panelBackground = R.attr.panelBackground;
        @AttrRes
        public static final int panelItemType = R.attr.panelItemType;
        @AttrRes
        public static final int panelItemVisibility = R.attr.panelItemVisibility;
        @AttrRes
        public static final int panelItemVisibilityFullscreen = R.attr.panelItemVisibilityFullscreen;
        @AttrRes
        public static final int panelLayoutResource = R.attr.panelLayoutResource;
        @AttrRes
        public static final int panelMenuListTheme = R.attr.panelMenuListTheme;
        @AttrRes
        public static final int panelMenuListWidth = R.attr.panelMenuListWidth;
        @AttrRes
        public static final int passportActionBarTextColor = R.attr.passportActionBarTextColor;
        @AttrRes
        public static final int passportButtonDisableEndColor = R.attr.passportButtonDisableEndColor;
        /**
         * The resource name is capitalized (SlideUpListMaxTopMargin) while the field is camelCase.
         * Its companion, slideUpListOriginMargin, is declared further down; field order in this
         * class has no effect on the id values, which the resource build assigns.
         */
        @AttrRes
        public static final int slideUpListMaxTopMargin = R.attr.SlideUpListMaxTopMargin;
        @AttrRes
        public static final int placeholderReload = R.attr.placeholderReload;
        @AttrRes
        public static final int placeholderReloadScaleType = R.attr.placeholderReloadScaleType;
        @AttrRes
        public static final int placeholderScaleType = R.attr.placeholderScaleType;
        /**
         * The snake_case resource placeholder_image is exposed as placeholderImage. Every other
         * placeholder field maps to a camelCase resource, so this one is the easiest to miss in a
         * search.
         */
        @AttrRes
        public static final int placeholderImage = R.attr.placeholder_image;
        /**
         * All the plugin_* resources are snake_case in R.attr and camelCase here. For example,
         * plugin_use_keyboard_height becomes pluginUseKeyboardHeight.
         */
        @AttrRes
        public static final int pluginClickClosable = R.attr.plugin_click_closable;
        @AttrRes
        public static final int pluginDefaultFocused = R.attr.plugin_default_focused;
        @AttrRes
        public static final int pluginFocusable = R.attr.plugin_focusable;
        @AttrRes
        public static final int pluginIcon = R.attr.plugin_icon;
        @AttrRes
        public static final int pluginName = R.attr.plugin_name;
        @AttrRes
        public static final int pluginNextFocus = R.attr.plugin_next_focus;
        @AttrRes
        public static final int pluginOptionViewConfig = R.attr.plugin_option_view_config;
        @AttrRes
        public static final int pluginOptionViewLayout = R.attr.plugin_option_view_layout;
        @AttrRes
        public static final int pluginUseKeyboardHeight = R.attr.plugin_use_keyboard_height;
        @AttrRes
        public static final int pointSpacing = R.attr.pointSpacing;
        @AttrRes
        public static final int pointWidth = R.attr.pointWidth;
        @AttrRes
        public static final int popEnterAnim = R.attr.popEnterAnim;
        @AttrRes
        public static final int popExitAnim = R.attr.popExitAnim;
        @AttrRes
        public static final int popUpTo = R.attr.popUpTo;
        @AttrRes
        public static final int popUpToInclusive = R.attr.popUpToInclusive;
        @AttrRes
        public static final int popupMenuStyle = R.attr.popupMenuStyle;
        @AttrRes
        public static final int popupTheme = R.attr.popupTheme;
        @AttrRes
        public static final int popupWindowStyle = R.attr.popupWindowStyle;
        /**
         * The field names position and preload below are generic. The ids still come only from the
         * app's R.attr, never from android.R.attr.
         */
        @AttrRes
        public static final int position = R.attr.position;
        @AttrRes
        public static final int preload = R.attr.preload;
        @AttrRes
        public static final int preserveIconSpacing = R.attr.preserveIconSpacing;
        @AttrRes
        public static final int pressedTranslationZ = R.attr.pressedTranslationZ;
        /**
         * The resource passport_edit_text_tag_accessibility is snake_case, unlike most passport
         * attributes above, which are camelCase in both places.
         */
        @AttrRes
        public static final int passportEditTextTagAccessibility = R.attr.passport_edit_text_tag_accessibility;
        /**
         * The four passport_riv_* ids are kept apart: border, borderColor, borderWidth and radius.
         * A style has to supply each one for a lookup of that id to succeed.
         */
        @AttrRes
        public static final int passportRivBorder = R.attr.passport_riv_border;
        @AttrRes
        public static final int passportRivBorderColor = R.attr.passport_riv_borderColor;
        @AttrRes
        public static final int passportRivBorderWidth = R.attr.passport_riv_borderWidth;
        @AttrRes
        public static final int passportRivRadius = R.attr.passport_riv_radius;
        /**
         * The five passwordToggle attributes are distinct ids. Passed together to
         * obtainStyledAttributes as { passwordToggleEnabled, passwordToggleTint }, index 0 of the
         * returned TypedArray answers for passwordToggleEnabled and index 1 for
         * passwordToggleTint, following the array order.
         */
        @AttrRes
        public static final int passwordToggleContentDescription = R.attr.passwordToggleContentDescription;
        @AttrRes
        public static final int passwordToggleDrawable = R.attr.passwordToggleDrawable;
        @AttrRes
        public static final int passwordToggleEnabled = R.attr.passwordToggleEnabled;
        @AttrRes
        public static final int passwordToggleTint = R.attr.passwordToggleTint;
        @AttrRes
        public static final int passwordToggleTintMode = R.attr.passwordToggleTintMode;
        @AttrRes
        public static final int pathColor = R.attr.pathColor;
        @AttrRes
        public static final int pathRadius = R.attr.pathRadius;
        @AttrRes
        public static final int picDrawableBottom = R.attr.picDrawableBottom;
        @AttrRes
        public static final int picDrawableLeft = R.attr.picDrawableLeft;
        @AttrRes
        public static final int picDrawableRight = R.attr.picDrawableRight;
        @AttrRes
        public static final int picDrawableTop = R.attr.picDrawableTop;
        @AttrRes
        public static final int placeholderBackgroundColor = R.attr.placeholderBackgroundColor;
        @AttrRes
        public static final int placeholderClick = R.attr.placeholderClick;
        @AttrRes
        public static final int placeholderClickScaleType = R.attr.placeholderClickScaleType;
        @AttrRes
        public static final int placeholderEmpty = R.attr.placeholderEmpty;
        @AttrRes
        public static final int placeholderEmptyScaleType = R.attr.placeholderEmptyScaleType;
        @AttrRes
        public static final int placeholderError = R.attr.placeholderError;
        @AttrRes
        public static final int placeholderErrorScaleType = R.attr.placeholderErrorScaleType;
        /**
         * placeholderLoadingAnima is a separate attribute from placeholderLoading. Each
         * placeholder state, whether click, empty, error or loading, pairs an image attribute with
         * its own ScaleType attribute.
         */
        @AttrRes
        public static final int placeholderLoading = R.attr.placeholderLoading;
        @AttrRes
        public static final int placeholderLoadingAnima = R.attr.placeholderLoadingAnima;
        @AttrRes
        public static final int placeholderLoadingScaleType = R.attr.placeholderLoadingScaleType;
        /**
         * The resource SlideUpListOriginMargin is capitalized, like SlideUpListMaxTopMargin. This
         * field reads its own resource independently of that one.
         */
        @AttrRes
        public static final int slideUpListOriginMargin = R.attr.SlideUpListOriginMargin;
        @AttrRes
        public static final int ptrHeaderSubTextColor = R.attr.ptrHeaderSubTextColor;
        @AttrRes
        public static final int ptrHeaderTextColor = R.attr.ptrHeaderTextColor;
        @AttrRes
        public static final int ptrMode = R.attr.ptrMode;
        @AttrRes
        public static final int ptrShowIndicator = R.attr.ptrShowIndicator;
        @AttrRes
        public static final int pullHintText = R.attr.pullHintText;
        @AttrRes
        public static final int pullHintTextColor = R.attr.pullHintTextColor;
        @AttrRes
        public static final int pullJumpText = R.attr.pullJumpText;
        @AttrRes
        public static final int pullJumpTextColor = R.attr.pullJumpTextColor;
        /**
         * The pxe attributes run as a block of corner, frame, grid, label, laser and mask ids.
         * Each is read on its own, so for example a missing pxeFrameColor does not affect
         * pxeFrameWidth.
         */
        @AttrRes
        public static final int pxeCornerColor = R.attr.pxeCornerColor;
        @AttrRes
        public static final int pxeCornerRectHeight = R.attr.pxeCornerRectHeight;
        @AttrRes
        public static final int pxeCornerRectWidth = R.attr.pxeCornerRectWidth;
        @AttrRes
        public static final int pxeFrameColor = R.attr.pxeFrameColor;
        @AttrRes
        public static final int pxeFrameHeight = R.attr.pxeFrameHeight;
        @AttrRes
        public static final int pxeFrameLineWidth = R.attr.pxeFrameLineWidth;
        @AttrRes
        public static final int pxeFrameRatio = R.attr.pxeFrameRatio;
        @AttrRes
        public static final int pxeFrameWidth = R.attr.pxeFrameWidth;
        @AttrRes
        public static final int pxeGridColumn = R.attr.pxeGridColumn;
        @AttrRes
        public static final int pxeGridHeight = R.attr.pxeGridHeight;
        @AttrRes
        public static final int pxeLabelText = R.attr.pxeLabelText;
        @AttrRes
        public static final int pxeLabelTextColor = R.attr.pxeLabelTextColor;
        @AttrRes
        public static final int pxeLabelTextLocation = R.attr.pxeLabelTextLocation;
        @AttrRes
        public static final int pxeLabelTextPadding = R.attr.pxeLabelTextPadding;
        @AttrRes
        public static final int pxeLabelTextSize = R.attr.pxeLabelTextSize;
        @AttrRes
        public static final int pxeLaserColor = R.attr.pxeLaserColor;
        @AttrRes
        public static final int pxeLaserStyle = R.attr.pxeLaserStyle;
        @AttrRes
        public static final int pxeMaskColor = R.attr.pxeMaskColor;
        /**
         * The snake_case resource prh_layout_scrollFlags becomes prhLayoutScrollFlags here.
         */
        @AttrRes
        public static final int prhLayoutScrollFlags = R.attr.prh_layout_scrollFlags;
        @AttrRes
        public static final int pricePadding = R.attr.pricePadding;
        @AttrRes
        public static final int pricePaddingTop = R.attr.pricePaddingTop;
        @AttrRes
        public static final int priceText = R.attr.priceText;
        @AttrRes
        public static final int primary = R.attr.primary;
        @AttrRes
        public static final int primaryFillRest = R.attr.primaryFillRest;
        @AttrRes
        public static final int primaryGravity = R.attr.primaryGravity;
        @AttrRes
        public static final int priority = R.attr.priority;
        /**
         * The snake_case resource priority_layout_gravity maps to priorityLayoutGravity. It is a
         * different id from the priority field just above it.
         */
        @AttrRes
        public static final int priorityLayoutGravity = R.attr.priority_layout_gravity;
        @AttrRes
        public static final int productTitleText = R.attr.productTitleText;
        /**
         * The progress attribute and the progress-related attributes that follow each have their
         * own id. None of these values is derived from another in this class.
         */
        @AttrRes
        public static final int progress = R.attr.progress;
        @AttrRes
        public static final int progressBarPadding = R.attr.progressBarPadding;
        @AttrRes
        public static final int progressBarStyle = R.attr.progressBarStyle;
        @AttrRes
        public static final int progressColor = R.attr.progressColor;
        @AttrRes
        public static final int progressDrawable = R.attr.progressDrawable;
        @AttrRes
        public static final int progressDrawablePadding = R.attr.progressDrawablePadding;
        @AttrRes
        public static final int progressHeight = R.attr.progressHeight;
        @AttrRes
        public static final int progressRes = R.attr.progressRes;
        @AttrRes
        public static final int progressStrokeColor = R.attr.progressStrokeColor;
        @AttrRes
        public static final int progressStrokeWidth = R.attr.progressStrokeWidth;
        @AttrRes
        public static final int progressVisible = R.attr.progressVisible;
        @AttrRes
        public static final int progressWidth = R.attr.progressWidth;
        @AttrRes
        public static final int project = R.attr.project;
        @AttrRes
        public static final int ptrAdapterViewBackground = R.attr.ptrAdapterViewBackground;
        @AttrRes
        public static final int ptrDrawable = R.attr.ptrDrawable;
        @AttrRes
        public static final int ptrHeaderBackground = R.attr.ptrHeaderBackground;
        /**
         * The resource WebViewProgress is capitalized, and the field is webViewProgress. It is
         * unrelated to the progress ids above except by name.
         */
        @AttrRes
        public static final int webViewProgress = R.attr.WebViewProgress;
        @AttrRes
        public static final int queryHint = R.attr.queryHint;
        /**
         * To add an attribute to this list, it must already be declared under that name in the
         * app's resources; otherwise R.attr has no such field and this assignment will not
         * compile.
         */
        @AttrRes
        public static final int quickScaleEnabled = R.attr.quickScaleEnabled;
    }
}
