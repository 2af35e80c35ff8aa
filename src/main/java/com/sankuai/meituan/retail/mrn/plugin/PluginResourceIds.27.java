package com.sankuai.meituan.retail.mrn.plugin;
import android.support.annotation.AttrRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

// Holds the nested attribute-id constants (AttrIds) for the plugin's resource references.
public final class PluginResourceIds {

    /**
     * Every field here copies one attribute id from a generated R class, so other code can use a
     * fixed Java name for it. The numeric value is assigned by the resource build, so never
     * persist or compare it across builds. An attribute id must be resolved against a theme, for
     * example through obtainStyledAttributes, to yield the color, dimension or style it points to.
     * Passing it directly where a color or size is expected gives a meaningless number.
     */
    public static final class AttrIds {
        @AttrRes
        public static final int attrActionBarMenuTextColor = R.attr.actionBarMenuTextColor;
        @AttrRes
        public static final int attrActionBarPopupTheme = R.attr.actionBarPopupTheme;
        @AttrRes
        public static final int attrActionBarSize = R.attr.actionBarSize;
        @AttrRes
        public static final int attrActionBarSplitStyle = R.attr.actionBarSplitStyle;
        @AttrRes
        public static final int attrActionBarStyle = R.attr.actionBarStyle;
        @AttrRes
        public static final int attrActionBarTabBarStyle = R.attr.actionBarTabBarStyle;
        @AttrRes
        public static final int attrActionBarTabStyle = R.attr.actionBarTabStyle;
        @AttrRes
        public static final int attrActionBarTabTextStyle = R.attr.actionBarTabTextStyle;
        @AttrRes
        public static final int attrActionBarTheme = R.attr.actionBarTheme;
        @AttrRes
        public static final int attrActionBarTitle = R.attr.actionBarTitle;
        @AttrRes
        public static final int attrActionBarWidgetTheme = R.attr.actionBarWidgetTheme;
        @AttrRes
        public static final int attrActionButtonStyle = R.attr.actionButtonStyle;
        @AttrRes
        public static final int attrActionDropDownStyle = R.attr.actionDropDownStyle;
        @AttrRes
        public static final int attrActionLayout = R.attr.actionLayout;
        @AttrRes
        public static final int attrActionMenuTextAppearance = R.attr.actionMenuTextAppearance;
        @AttrRes
        public static final int attrActionMenuTextColor = R.attr.actionMenuTextColor;
        @AttrRes
        public static final int attrActionModeBackground = R.attr.actionModeBackground;
        @AttrRes
        public static final int attrActionModeCloseButtonStyle = R.attr.actionModeCloseButtonStyle;
        @AttrRes
        public static final int attrActionModeCloseDrawable = R.attr.actionModeCloseDrawable;
        @AttrRes
        public static final int attrActionModeCopyDrawable = R.attr.actionModeCopyDrawable;
        /**
         * The R field keeps the attribute's leading capital exactly as declared. Only the Java
         * field adds the attr prefix.
         */
        @AttrRes
        public static final int attrAddressListSelectedImageDrawable = R.attr.AddressListSelectedImageDrawable;
        @AttrRes
        public static final int attrAnimAlphaStart = R.attr.animAlphaStart;
        @AttrRes
        public static final int attrAnimDuration = R.attr.animDuration;
        @AttrRes
        public static final int attrAnimatedImageLooping = R.attr.animatedImageLooping;
        @AttrRes
        public static final int attrAppLineColor = R.attr.appLineColor;
        /**
         * Field names follow the rule "attr" plus the attribute name in camel case, with
         * underscores dropped. For example, appear_done becomes attrAppearDone and
         * asg_common_bottom_text becomes attrAsgCommonBottomText. A new entry should follow the
         * same rule so its name is predictable from the attribute.
         */
        @AttrRes
        public static final int attrAppearDone = R.attr.appear_done;
        @AttrRes
        public static final int attrAppearProcess = R.attr.appear_process;
        @AttrRes
        public static final int attrArgType = R.attr.argType;
        @AttrRes
        public static final int attrArrowHeadLength = R.attr.arrowHeadLength;
        @AttrRes
        public static final int attrArrowShaftLength = R.attr.arrowShaftLength;
        @AttrRes
        public static final int attrAsgCommonBottomText = R.attr.asg_common_bottom_text;
        @AttrRes
        public static final int attrAsgCommonTopText = R.attr.asg_common_top_text;
        @AttrRes
        public static final int attrAspectRatioHeight = R.attr.aspectRatioHeight;
        @AttrRes
        public static final int attrAspectRatioWidth = R.attr.aspectRatioWidth;
        @AttrRes
        public static final int attrAssetName = R.attr.assetName;
        @AttrRes
        public static final int attrAssistantTitle = R.attr.assistantTitle;
        @AttrRes
        public static final int attrAttachPanel = R.attr.attachPanel;
        @AttrRes
        public static final int attrAutoCompleteTextViewStyle = R.attr.autoCompleteTextViewStyle;
        @AttrRes
        public static final int attrAutoSize = R.attr.autoSize;
        @AttrRes
        public static final int attrAutoSizeMaxTextSize = R.attr.autoSizeMaxTextSize;
        @AttrRes
        public static final int attrAutoSizeMinTextSize = R.attr.autoSizeMinTextSize;
        @AttrRes
        public static final int attrAutoSizePresetSizes = R.attr.autoSizePresetSizes;
        @AttrRes
        public static final int attrAutoSizeStepGranularity = R.attr.autoSizeStepGranularity;
        @AttrRes
        public static final int attrAutoSizeTextType = R.attr.autoSizeTextType;
        /**
         * Mixed names convert the same way: az_strokeColor becomes attrAzStrokeColor, keeping the
         * inner capital.
         */
        @AttrRes
        public static final int attrAzStrokeColor = R.attr.az_strokeColor;
        @AttrRes
        public static final int attrBackground = R.attr.background;
        @AttrRes
        public static final int attrBackgroundColor = R.attr.backgroundColor;
        /**
         * Field order has no effect. Each constant is initialized on its own from R, and no field
         * reads another. New entries can go anywhere, and regrouping these does not change any
         * value.
         */
        @AttrRes
        public static final int attrActionModeCutDrawable = R.attr.actionModeCutDrawable;
        @AttrRes
        public static final int attrActionModeFindDrawable = R.attr.actionModeFindDrawable;
        @AttrRes
        public static final int attrActionModePasteDrawable = R.attr.actionModePasteDrawable;
        @AttrRes
        public static final int attrActionModePopupWindowStyle = R.attr.actionModePopupWindowStyle;
        @AttrRes
        public static final int attrActionModeSelectAllDrawable = R.attr.actionModeSelectAllDrawable;
        @AttrRes
        public static final int attrActionModeShareDrawable = R.attr.actionModeShareDrawable;
        @AttrRes
        public static final int attrActionModeSplitBackground = R.attr.actionModeSplitBackground;
        @AttrRes
        public static final int attrActionModeStyle = R.attr.actionModeStyle;
        @AttrRes
        public static final int attrActionModeWebSearchDrawable = R.attr.actionModeWebSearchDrawable;
        @AttrRes
        public static final int attrActionOverflowButtonStyle = R.attr.actionOverflowButtonStyle;
        @AttrRes
        public static final int attrActionOverflowMenuStyle = R.attr.actionOverflowMenuStyle;
        @AttrRes
        public static final int attrActionProviderClass = R.attr.actionProviderClass;
        @AttrRes
        public static final int attrActionViewClass = R.attr.actionViewClass;
        @AttrRes
        public static final int attrActivityChooserViewStyle = R.attr.activityChooserViewStyle;
        @AttrRes
        public static final int attrAcvCodeCount = R.attr.acv_code_count;
        @AttrRes
        public static final int attrAlertDialogButtonGroupStyle = R.attr.alertDialogButtonGroupStyle;
        @AttrRes
        public static final int attrAlertDialogCenterButtons = R.attr.alertDialogCenterButtons;
        @AttrRes
        public static final int attrAlertDialogStyle = R.attr.alertDialogStyle;
        @AttrRes
        public static final int attrAlertDialogTheme = R.attr.alertDialogTheme;
        @AttrRes
        public static final int attrAlignContent = R.attr.alignContent;
        @AttrRes
        public static final int attrAlignItems = R.attr.alignItems;
        @AttrRes
        public static final int attrAlignMsgContent = R.attr.align_msg_content;
        @AttrRes
        public static final int attrAllowStacking = R.attr.allowStacking;
        @AttrRes
        public static final int attrAlpha = R.attr.alpha;
        @AttrRes
        public static final int attrAlphabetPadding = R.attr.alphabetPadding;
        @AttrRes
        public static final int attrAlphabeticModifiers = R.attr.alphabeticModifiers;
        /**
         * This field lacks the attr prefix the others use. It is public, so any rename changes the
         * name other code must reference. The attribute itself is declared with a leading capital,
         * which the R field keeps.
         */
        @AttrRes
        public static final int addressSaveButtonBackground = R.attr.AddressSaveButtonBackground;
        /**
         * behavior_skipCollapsed maps to attrBehaviorSkipCollapsed under the same
         * prefix-and-camel-case rule.
         */
        @AttrRes
        public static final int attrBehaviorSkipCollapsed = R.attr.behavior_skipCollapsed;
        @AttrRes
        public static final int attrBgColor = R.attr.bg_color;
        @AttrRes
        public static final int attrBindButtonHeight = R.attr.bindButtonHeight;
        @AttrRes
        public static final int attrBindButtonSize = R.attr.bindButtonSize;
        @AttrRes
        public static final int attrBindMarLRSize = R.attr.bindMarLRSize;
        @AttrRes
        public static final int attrBindMarTopSize = R.attr.bindMarTopSize;
        @AttrRes
        public static final int attrBindPhoneSize = R.attr.bindPhoneSize;
        @AttrRes
        public static final int attrBindSubtitleSize = R.attr.bindSubtitleSize;
        @AttrRes
        public static final int attrBindTiMarTopSize = R.attr.bindTiMarTopSize;
        @AttrRes
        public static final int attrBindTitleSize = R.attr.bindTitleSize;
        @AttrRes
        public static final int attrBiz = R.attr.biz;
        @AttrRes
        public static final int attrBorderColor = R.attr.borderColor;
        @AttrRes
        public static final int attrBorderHeight = R.attr.borderHeight;
        @AttrRes
        public static final int attrBorderRadius = R.attr.borderRadius;
        @AttrRes
        public static final int attrBorderRes = R.attr.borderRes;
        @AttrRes
        public static final int attrBorderSpan = R.attr.borderSpan;
        @AttrRes
        public static final int attrBorderSpanColor = R.attr.borderSpanColor;
        @AttrRes
        public static final int attrBorderStrokeWidth = R.attr.borderStrokeWidth;
        @AttrRes
        public static final int attrBorderVisible = R.attr.borderVisible;
        @AttrRes
        public static final int attrBorderWidth = R.attr.borderWidth;
        @AttrRes
        public static final int attrBorderlessButtonStyle = R.attr.borderlessButtonStyle;
        @AttrRes
        public static final int attrBottomLeftLabelText = R.attr.bottomLeftLabelText;
        @AttrRes
        public static final int attrBottomLeftLabelType = R.attr.bottomLeftLabelType;
        @AttrRes
        public static final int attrBottomSheetDialogTheme = R.attr.bottomSheetDialogTheme;
        @AttrRes
        public static final int attrBottomSheetStyle = R.attr.bottomSheetStyle;
        @AttrRes
        public static final int attrBottomText = R.attr.bottom_text;
        @AttrRes
        public static final int attrBackgroundHeight = R.attr.backgroundHeight;
        @AttrRes
        public static final int attrBackgroundName = R.attr.backgroundName;
        @AttrRes
        public static final int attrBackgroundSplit = R.attr.backgroundSplit;
        @AttrRes
        public static final int attrBackgroundStacked = R.attr.backgroundStacked;
        @AttrRes
        public static final int attrBackgroundStrokeColor = R.attr.backgroundStrokeColor;
        @AttrRes
        public static final int attrBackgroundStrokeWidth = R.attr.backgroundStrokeWidth;
        @AttrRes
        public static final int attrBackgroundTint = R.attr.backgroundTint;
        @AttrRes
        public static final int attrBackgroundTintMode = R.attr.backgroundTintMode;
        @AttrRes
        public static final int attrBackgroundWidth = R.attr.backgroundWidth;
        @AttrRes
        public static final int attrBadgeGravity = R.attr.badgeGravity;
        @AttrRes
        public static final int attrBadgeRLPadding = R.attr.badgeRLPadding;
        @AttrRes
        public static final int attrBadgeTBPadding = R.attr.badgeTBPadding;
        @AttrRes
        public static final int attrBadgeText = R.attr.badgeText;
        @AttrRes
        public static final int attrBadgeTextColor = R.attr.badgeTextColor;
        @AttrRes
        public static final int attrBadgeType = R.attr.badgeType;
        @AttrRes
        public static final int attrBarLength = R.attr.barLength;
        @AttrRes
        public static final int attrBarPadding = R.attr.barPadding;
        @AttrRes
        public static final int attrBarWidth = R.attr.barWidth;
        /**
         * This and the barrier and chain entries are read from the ConstraintLayout library's R
         * class, not the app R. The attribute must exist in whichever R is named. Switching the
         * qualifier to the app R compiles only if that class also declares the attribute.
         */
        @AttrRes
        public static final int attrBarrierAllowsGoneWidgets = android.support.constraint.R.attr.barrierAllowsGoneWidgets;
        @AttrRes
        public static final int attrBarrierDirection = android.support.constraint.R.attr.barrierDirection;
        @AttrRes
        public static final int attrBehaviorAutoHide = R.attr.behavior_autoHide;
        @AttrRes
        public static final int attrBehaviorHideable = R.attr.behavior_hideable;
        @AttrRes
        public static final int attrBehaviorHoveringRange = R.attr.behavior_hoveringRange;
        @AttrRes
        public static final int attrBehaviorMaxRange = R.attr.behavior_maxRange;
        @AttrRes
        public static final int attrBehaviorOverlapTop = R.attr.behavior_overlapTop;
        @AttrRes
        public static final int attrBehaviorPeekHeight = R.attr.behavior_peekHeight;
        /**
         * This has the same naming exception as addressSaveButtonBackground. The field has no attr
         * prefix, and the underlying attribute name starts with a capital.
         */
        @AttrRes
        public static final int addressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;
        /**
         * The camera size attributes come as max and min pairs plus biggest and smallest flags.
         * Each is an independent id here, so the ordering between the values they hold is not
         * enforced by this class.
         */
        @AttrRes
        public static final int attrCameraPictureSizeBiggest = R.attr.cameraPictureSizeBiggest;
        @AttrRes
        public static final int attrCameraPictureSizeMaxHeight = R.attr.cameraPictureSizeMaxHeight;
        @AttrRes
        public static final int attrCameraPictureSizeMaxWidth = R.attr.cameraPictureSizeMaxWidth;
        @AttrRes
        public static final int attrCameraPictureSizeMinHeight = R.attr.cameraPictureSizeMinHeight;
        @AttrRes
        public static final int attrCameraPictureSizeMinWidth = R.attr.cameraPictureSizeMinWidth;
        @AttrRes
        public static final int attrCameraPictureSizeSmallest = R.attr.cameraPictureSizeSmallest;
        @AttrRes
        public static final int attrCameraRatio = R.attr.cameraRatio;
        @AttrRes
        public static final int attrCanLoop = R.attr.canLoop;
        @AttrRes
        public static final int attrCaptionPaddingTop = R.attr.captionPaddingTop;
        @AttrRes
        public static final int attrCaptionText = R.attr.captionText;
        @AttrRes
        public static final int attrCaptionTextAppearance = R.attr.captionTextAppearance;
        @AttrRes
        public static final int attrCardBackgroundColor = R.attr.cardBackgroundColor;
        @AttrRes
        public static final int attrCardCornerRadius = R.attr.cardCornerRadius;
        @AttrRes
        public static final int attrCardElevation = R.attr.cardElevation;
        @AttrRes
        public static final int attrCardMaxElevation = R.attr.cardMaxElevation;
        @AttrRes
        public static final int attrCardPreventCornerOverlap = R.attr.cardPreventCornerOverlap;
        @AttrRes
        public static final int attrCardUseCompatPadding = R.attr.cardUseCompatPadding;
        @AttrRes
        public static final int attrCardViewStyle = R.attr.cardViewStyle;
        @AttrRes
        public static final int attrCarouselAutoLoop = R.attr.carouselAutoLoop;
        @AttrRes
        public static final int attrCarouselInfiniteLoop = R.attr.carouselInfiniteLoop;
        @AttrRes
        public static final int attrCarouselLoopIntervalTime = R.attr.carouselLoopIntervalTime;
        @AttrRes
        public static final int attrCarouselRoundCorner = R.attr.carouselRoundCorner;
        @AttrRes
        public static final int attrCenterTextColor = R.attr.centerTextColor;
        @AttrRes
        public static final int attrCenterTitle = R.attr.centerTitle;
        @AttrRes
        public static final int attrCentered = R.attr.centered;
        /**
         * This is the third entry taken from the ConstraintLayout library's R rather than the app
         * R.
         */
        @AttrRes
        public static final int attrChainUseRtl = android.support.constraint.R.attr.chainUseRtl;
        @AttrRes
        public static final int attrBulletinContent = R.attr.bulletinContent;
        @AttrRes
        public static final int attrBulletinIcon = R.attr.bulletinIcon;
        @AttrRes
        public static final int attrBulletinStyle = R.attr.bulletinStyle;
        @AttrRes
        public static final int attrBulletinTint = R.attr.bulletinTint;
        @AttrRes
        public static final int attrButton = R.attr.button;
        /**
         * button2 is a separate attribute from button, with its own id. The two are not an indexed
         * pair.
         */
        @AttrRes
        public static final int attrButton2 = R.attr.button2;
        @AttrRes
        public static final int attrButtonBarButtonStyle = R.attr.buttonBarButtonStyle;
        @AttrRes
        public static final int attrButtonBarNegativeButtonStyle = R.attr.buttonBarNegativeButtonStyle;
        public static ChangeQuickRedirect changeQuickRedirect;
        @AttrRes
        public static final int attrButtonBarNeutralButtonStyle = R.attr.buttonBarNeutralButtonStyle;
        @AttrRes
        public static final int attrButtonBarPositiveButtonStyle = R.attr.buttonBarPositiveButtonStyle;
        @AttrRes
        public static final int attrButtonBarStyle = R.attr.buttonBarStyle;
        @AttrRes
        public static final int attrButtonGravity = R.attr.buttonGravity;
        @AttrRes
        public static final int attrButtonIconDimen = R.attr.buttonIconDimen;
        @AttrRes
        public static final int attrButtonPanelSideLayout = R.attr.buttonPanelSideLayout;
        @AttrRes
        public static final int attrButtonStyle = R.attr.buttonStyle;
        @AttrRes
        public static final int attrButtonStyleSmall = R.attr.buttonStyleSmall;
    }

}
