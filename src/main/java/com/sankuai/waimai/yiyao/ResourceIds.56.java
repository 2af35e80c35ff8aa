package com.sankuai.waimai.yiyao;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holder for resource ids used in this package. `final` only blocks subclassing. With no
 * constructor declared, Java supplies a public no-argument one, so instances can still be created,
 * though they carry no state.
 */
public final class ResourceIds {
    
    /**
     * Every field here is an attribute id copied from a generated R class. The entries are neither
     * alphabetical nor grouped by source, and they do not need to be: no initializer reads another
     * field, so entries can be added, moved or removed one at a time. Each constant keeps the
     * exact name of the attribute it copies, so a search for the attribute finds both. Two fields
     * with the same name will not compile.
     */
    public static final class AttrIds {
        @android.support.annotation.AttrRes
        public static final int asg_common_top_text = com.sankuai.meituan.meituanwaimaibusiness.R.attr.asg_common_top_text;
        @android.support.annotation.AttrRes
        public static final int aspectRatioHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.aspectRatioHeight;
        @android.support.annotation.AttrRes
        public static final int aspectRatioWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.aspectRatioWidth;
        @android.support.annotation.AttrRes
        public static final int assetName = com.sankuai.meituan.meituanwaimaibusiness.R.attr.assetName;
        @android.support.annotation.AttrRes
        public static final int assistantTitle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.assistantTitle;
        @android.support.annotation.AttrRes
        public static final int attachPanel = com.sankuai.meituan.meituanwaimaibusiness.R.attr.attachPanel;
        @android.support.annotation.AttrRes
        public static final int autoCompleteTextViewStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.autoCompleteTextViewStyle;
        @android.support.annotation.AttrRes
        public static final int autoSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.autoSize;
        @android.support.annotation.AttrRes
        public static final int autoSizeMaxTextSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.autoSizeMaxTextSize;
        @android.support.annotation.AttrRes
        public static final int autoSizeMinTextSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.autoSizeMinTextSize;
        @android.support.annotation.AttrRes
        public static final int autoSizePresetSizes = com.sankuai.meituan.meituanwaimaibusiness.R.attr.autoSizePresetSizes;
        @android.support.annotation.AttrRes
        public static final int autoSizeStepGranularity = com.sankuai.meituan.meituanwaimaibusiness.R.attr.autoSizeStepGranularity;
        @android.support.annotation.AttrRes
        public static final int autoSizeTextType = com.sankuai.meituan.meituanwaimaibusiness.R.attr.autoSizeTextType;
        @android.support.annotation.AttrRes
        public static final int az_strokeColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.az_strokeColor;
        @android.support.annotation.AttrRes
        public static final int background = com.sankuai.meituan.meituanwaimaibusiness.R.attr.background;
        @android.support.annotation.AttrRes
        public static final int backgroundColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.backgroundColor;
        @android.support.annotation.AttrRes
        public static final int actionModeCutDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionModeCutDrawable;
        @android.support.annotation.AttrRes
        public static final int actionModeFindDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionModeFindDrawable;
        @android.support.annotation.AttrRes
        public static final int actionModePasteDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionModePasteDrawable;
        @android.support.annotation.AttrRes
        public static final int actionModePopupWindowStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionModePopupWindowStyle;
        @android.support.annotation.AttrRes
        public static final int actionModeSelectAllDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionModeSelectAllDrawable;
        @android.support.annotation.AttrRes
        public static final int actionModeShareDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionModeShareDrawable;
        @android.support.annotation.AttrRes
        public static final int actionModeSplitBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionModeSplitBackground;
        @android.support.annotation.AttrRes
        public static final int actionModeStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionModeStyle;
        @android.support.annotation.AttrRes
        public static final int actionModeWebSearchDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionModeWebSearchDrawable;
        @android.support.annotation.AttrRes
        public static final int actionOverflowButtonStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionOverflowButtonStyle;
        @android.support.annotation.AttrRes
        public static final int actionOverflowMenuStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionOverflowMenuStyle;
        @android.support.annotation.AttrRes
        public static final int actionProviderClass = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionProviderClass;
        @android.support.annotation.AttrRes
        public static final int actionViewClass = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionViewClass;
        @android.support.annotation.AttrRes
        public static final int activityChooserViewStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.activityChooserViewStyle;
        @android.support.annotation.AttrRes
        public static final int acv_code_count = com.sankuai.meituan.meituanwaimaibusiness.R.attr.acv_code_count;
        @android.support.annotation.AttrRes
        public static final int alertDialogButtonGroupStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.alertDialogButtonGroupStyle;
        @android.support.annotation.AttrRes
        public static final int alertDialogCenterButtons = com.sankuai.meituan.meituanwaimaibusiness.R.attr.alertDialogCenterButtons;
        @android.support.annotation.AttrRes
        public static final int alertDialogStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.alertDialogStyle;
        @android.support.annotation.AttrRes
        public static final int alertDialogTheme = com.sankuai.meituan.meituanwaimaibusiness.R.attr.alertDialogTheme;
        @android.support.annotation.AttrRes
        public static final int alignContent = com.sankuai.meituan.meituanwaimaibusiness.R.attr.alignContent;
        @android.support.annotation.AttrRes
        public static final int alignItems = com.sankuai.meituan.meituanwaimaibusiness.R.attr.alignItems;
        @android.support.annotation.AttrRes
        public static final int align_msg_content = com.sankuai.meituan.meituanwaimaibusiness.R.attr.align_msg_content;
        @android.support.annotation.AttrRes
        public static final int allowStacking = com.sankuai.meituan.meituanwaimaibusiness.R.attr.allowStacking;
        @android.support.annotation.AttrRes
        public static final int alpha = com.sankuai.meituan.meituanwaimaibusiness.R.attr.alpha;
        @android.support.annotation.AttrRes
        public static final int alphabetPadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.alphabetPadding;
        @android.support.annotation.AttrRes
        public static final int alphabeticModifiers = com.sankuai.meituan.meituanwaimaibusiness.R.attr.alphabeticModifiers;
        /**
         * This name starts with an uppercase letter because R field names are generated from the
         * attribute name as declared in resources. The right-hand side must spell it that way, and
         * the constant follows it.
         */
        @android.support.annotation.AttrRes
        public static final int AddressSaveButtonBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressSaveButtonBackground;
        @android.support.annotation.AttrRes
        public static final int behavior_skipCollapsed = com.sankuai.meituan.meituanwaimaibusiness.R.attr.behavior_skipCollapsed;
        @android.support.annotation.AttrRes
        public static final int bg_color = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bg_color;
        @android.support.annotation.AttrRes
        public static final int bindButtonHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bindButtonHeight;
        @android.support.annotation.AttrRes
        public static final int bindButtonSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bindButtonSize;
        @android.support.annotation.AttrRes
        public static final int bindMarLRSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bindMarLRSize;
        @android.support.annotation.AttrRes
        public static final int bindMarTopSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bindMarTopSize;
        @android.support.annotation.AttrRes
        public static final int bindPhoneSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bindPhoneSize;
        @android.support.annotation.AttrRes
        public static final int bindSubtitleSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bindSubtitleSize;
        @android.support.annotation.AttrRes
        public static final int bindTiMarTopSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bindTiMarTopSize;
        @android.support.annotation.AttrRes
        public static final int bindTitleSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bindTitleSize;
        @android.support.annotation.AttrRes
        public static final int biz = com.sankuai.meituan.meituanwaimaibusiness.R.attr.biz;
        @android.support.annotation.AttrRes
        public static final int borderColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.borderColor;
        @android.support.annotation.AttrRes
        public static final int borderHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.borderHeight;
        @android.support.annotation.AttrRes
        public static final int borderRadius = com.sankuai.meituan.meituanwaimaibusiness.R.attr.borderRadius;
        @android.support.annotation.AttrRes
        public static final int borderRes = com.sankuai.meituan.meituanwaimaibusiness.R.attr.borderRes;
        @android.support.annotation.AttrRes
        public static final int borderSpan = com.sankuai.meituan.meituanwaimaibusiness.R.attr.borderSpan;
        @android.support.annotation.AttrRes
        public static final int borderSpanColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.borderSpanColor;
        @android.support.annotation.AttrRes
        public static final int borderStrokeWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.borderStrokeWidth;
        @android.support.annotation.AttrRes
        public static final int borderVisible = com.sankuai.meituan.meituanwaimaibusiness.R.attr.borderVisible;
        @android.support.annotation.AttrRes
        public static final int borderWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.borderWidth;
        @android.support.annotation.AttrRes
        public static final int borderlessButtonStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.borderlessButtonStyle;
        @android.support.annotation.AttrRes
        public static final int bottomLeftLabelText = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bottomLeftLabelText;
        @android.support.annotation.AttrRes
        public static final int bottomLeftLabelType = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bottomLeftLabelType;
        @android.support.annotation.AttrRes
        public static final int bottomSheetDialogTheme = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bottomSheetDialogTheme;
        @android.support.annotation.AttrRes
        public static final int bottomSheetStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bottomSheetStyle;
        @android.support.annotation.AttrRes
        public static final int bottom_text = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bottom_text;

        @android.support.annotation.AttrRes
        public static final int backgroundHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.backgroundHeight;
        @android.support.annotation.AttrRes
        public static final int backgroundName = com.sankuai.meituan.meituanwaimaibusiness.R.attr.backgroundName;
        @android.support.annotation.AttrRes
        public static final int backgroundSplit = com.sankuai.meituan.meituanwaimaibusiness.R.attr.backgroundSplit;
        @android.support.annotation.AttrRes
        public static final int backgroundStacked = com.sankuai.meituan.meituanwaimaibusiness.R.attr.backgroundStacked;
        @android.support.annotation.AttrRes
        public static final int backgroundStrokeColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.backgroundStrokeColor;
        @android.support.annotation.AttrRes
        public static final int backgroundStrokeWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.backgroundStrokeWidth;
        @android.support.annotation.AttrRes
        public static final int backgroundTint = com.sankuai.meituan.meituanwaimaibusiness.R.attr.backgroundTint;
        @android.support.annotation.AttrRes
        public static final int backgroundTintMode = com.sankuai.meituan.meituanwaimaibusiness.R.attr.backgroundTintMode;
        @android.support.annotation.AttrRes
        public static final int backgroundWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.backgroundWidth;
        @android.support.annotation.AttrRes
        public static final int badgeGravity = com.sankuai.meituan.meituanwaimaibusiness.R.attr.badgeGravity;
        @android.support.annotation.AttrRes
        public static final int badgeRLPadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.badgeRLPadding;
        @android.support.annotation.AttrRes
        public static final int badgeTBPadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.badgeTBPadding;
        @android.support.annotation.AttrRes
        public static final int badgeText = com.sankuai.meituan.meituanwaimaibusiness.R.attr.badgeText;
        @android.support.annotation.AttrRes
        public static final int badgeTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.badgeTextColor;
        @android.support.annotation.AttrRes
        public static final int badgeType = com.sankuai.meituan.meituanwaimaibusiness.R.attr.badgeType;
        @android.support.annotation.AttrRes
        public static final int barLength = com.sankuai.meituan.meituanwaimaibusiness.R.attr.barLength;
        @android.support.annotation.AttrRes
        public static final int barPadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.barPadding;
        @android.support.annotation.AttrRes
        public static final int barWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.barWidth;
        /**
         * This entry and `barrierDirection` come from `android.support.constraint.R`, the
         * ConstraintLayout library's R class, not the app's. Pointing it at the app's R compiles
         * only if that class exposes a field with this name.
         */
        @android.support.annotation.AttrRes
        public static final int barrierAllowsGoneWidgets = android.support.constraint.R.attr.barrierAllowsGoneWidgets;
        @android.support.annotation.AttrRes
        public static final int barrierDirection = android.support.constraint.R.attr.barrierDirection;
        @android.support.annotation.AttrRes
        public static final int behavior_autoHide = com.sankuai.meituan.meituanwaimaibusiness.R.attr.behavior_autoHide;
        @android.support.annotation.AttrRes
        public static final int behavior_hideable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.behavior_hideable;
        @android.support.annotation.AttrRes
        public static final int behavior_hoveringRange = com.sankuai.meituan.meituanwaimaibusiness.R.attr.behavior_hoveringRange;
        @android.support.annotation.AttrRes
        public static final int behavior_maxRange = com.sankuai.meituan.meituanwaimaibusiness.R.attr.behavior_maxRange;
        @android.support.annotation.AttrRes
        public static final int behavior_overlapTop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.behavior_overlapTop;
        @android.support.annotation.AttrRes
        public static final int behavior_peekHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.behavior_peekHeight;

        /**
         * As with the other entries, the right-hand side must match the generated field exactly.
         * Renaming the attribute in resources means changing this line with it.
         */
        @android.support.annotation.AttrRes
        public static final int AddressSearchEditTextCursorDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressSearchEditTextCursorDrawable;

        @android.support.annotation.AttrRes
        public static final int cameraPictureSizeBiggest = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cameraPictureSizeBiggest;
        @android.support.annotation.AttrRes
        public static final int cameraPictureSizeMaxHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cameraPictureSizeMaxHeight;
        @android.support.annotation.AttrRes
        public static final int cameraPictureSizeMaxWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cameraPictureSizeMaxWidth;
        @android.support.annotation.AttrRes
        public static final int cameraPictureSizeMinHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cameraPictureSizeMinHeight;
        @android.support.annotation.AttrRes
        public static final int cameraPictureSizeMinWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cameraPictureSizeMinWidth;
        @android.support.annotation.AttrRes
        public static final int cameraPictureSizeSmallest = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cameraPictureSizeSmallest;
        @android.support.annotation.AttrRes
        public static final int cameraRatio = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cameraRatio;
        @android.support.annotation.AttrRes
        public static final int canLoop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.canLoop;
        @android.support.annotation.AttrRes
        public static final int captionPaddingTop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.captionPaddingTop;
        @android.support.annotation.AttrRes
        public static final int captionText = com.sankuai.meituan.meituanwaimaibusiness.R.attr.captionText;
        @android.support.annotation.AttrRes
        public static final int captionTextAppearance = com.sankuai.meituan.meituanwaimaibusiness.R.attr.captionTextAppearance;
        @android.support.annotation.AttrRes
        public static final int cardBackgroundColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cardBackgroundColor;
        @android.support.annotation.AttrRes
        public static final int cardCornerRadius = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cardCornerRadius;
        @android.support.annotation.AttrRes
        public static final int cardElevation = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cardElevation;
        @android.support.annotation.AttrRes
        public static final int cardMaxElevation = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cardMaxElevation;
        @android.support.annotation.AttrRes
        public static final int cardPreventCornerOverlap = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cardPreventCornerOverlap;
        @android.support.annotation.AttrRes
        public static final int cardUseCompatPadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cardUseCompatPadding;
        @android.support.annotation.AttrRes
        public static final int cardViewStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cardViewStyle;
        @android.support.annotation.AttrRes
        public static final int carouselAutoLoop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.carouselAutoLoop;
        @android.support.annotation.AttrRes
        public static final int carouselInfiniteLoop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.carouselInfiniteLoop;
        @android.support.annotation.AttrRes
        public static final int carouselLoopIntervalTime = com.sankuai.meituan.meituanwaimaibusiness.R.attr.carouselLoopIntervalTime;
        @android.support.annotation.AttrRes
        public static final int carouselRoundCorner = com.sankuai.meituan.meituanwaimaibusiness.R.attr.carouselRoundCorner;
        @android.support.annotation.AttrRes
        public static final int centerTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.centerTextColor;
        @android.support.annotation.AttrRes
        public static final int centerTitle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.centerTitle;
        @android.support.annotation.AttrRes
        public static final int centered = com.sankuai.meituan.meituanwaimaibusiness.R.attr.centered;
        /**
         * Also taken from the ConstraintLayout R class, although it sits among app attributes. The
         * same rule as for `barrierAllowsGoneWidgets` applies.
         */
        @android.support.annotation.AttrRes
        public static final int chainUseRtl = android.support.constraint.R.attr.chainUseRtl;

        @android.support.annotation.AttrRes
        public static final int bulletinContent = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bulletinContent;
        @android.support.annotation.AttrRes
        public static final int bulletinIcon = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bulletinIcon;
        @android.support.annotation.AttrRes
        public static final int bulletinStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bulletinStyle;
        @android.support.annotation.AttrRes
        public static final int bulletinTint = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bulletinTint;
        @android.support.annotation.AttrRes
        public static final int button = com.sankuai.meituan.meituanwaimaibusiness.R.attr.button;
        @android.support.annotation.AttrRes
        public static final int button2 = com.sankuai.meituan.meituanwaimaibusiness.R.attr.button2;
        @android.support.annotation.AttrRes
        public static final int buttonBarButtonStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.buttonBarButtonStyle;
        @android.support.annotation.AttrRes
        public static final int buttonBarNegativeButtonStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.buttonBarNegativeButtonStyle;
        /**
         * This is the only field that is not a constant: public, static, not final, and never
         * assigned here, so it stays null until set from outside the class. The Robust library
         * reaches the field by this name and type. Renaming it or making it final stops that
         * library from setting it. Its position among the constants has no effect.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @android.support.annotation.AttrRes
        public static final int buttonBarNeutralButtonStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.buttonBarNeutralButtonStyle;
        @android.support.annotation.AttrRes
        public static final int buttonBarPositiveButtonStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.buttonBarPositiveButtonStyle;
        @android.support.annotation.AttrRes
        public static final int buttonBarStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.buttonBarStyle;
        @android.support.annotation.AttrRes
        public static final int buttonGravity = com.sankuai.meituan.meituanwaimaibusiness.R.attr.buttonGravity;
        @android.support.annotation.AttrRes
        public static final int buttonIconDimen = com.sankuai.meituan.meituanwaimaibusiness.R.attr.buttonIconDimen;
        @android.support.annotation.AttrRes
        public static final int buttonPanelSideLayout = com.sankuai.meituan.meituanwaimaibusiness.R.attr.buttonPanelSideLayout;
        @android.support.annotation.AttrRes
        public static final int buttonStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.buttonStyle;
        @android.support.annotation.AttrRes
        public static final int buttonStyleSmall = com.sankuai.meituan.meituanwaimaibusiness.R.attr.buttonStyleSmall;
        @android.support.annotation.AttrRes
        public static final int buttonText = com.sankuai.meituan.meituanwaimaibusiness.R.attr.buttonText;
        @android.support.annotation.AttrRes
        public static final int buttonTint = com.sankuai.meituan.meituanwaimaibusiness.R.attr.buttonTint;
        @android.support.annotation.AttrRes
        public static final int buttonTintMode = com.sankuai.meituan.meituanwaimaibusiness.R.attr.buttonTintMode;

        @android.support.annotation.AttrRes
        public static final int cameraFacing = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cameraFacing;
        @android.support.annotation.AttrRes
        public static final int cameraGestureLongTap = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cameraGestureLongTap;
        @android.support.annotation.AttrRes
        public static final int cameraGesturePinch = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cameraGesturePinch;
        @android.support.annotation.AttrRes
        public static final int cameraGestureScrollHorizontal = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cameraGestureScrollHorizontal;
        @android.support.annotation.AttrRes
        public static final int cameraGestureScrollVertical = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cameraGestureScrollVertical;
        @android.support.annotation.AttrRes
        public static final int cameraGestureTap = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cameraGestureTap;
        @android.support.annotation.AttrRes
        public static final int cameraPictureSizeAspectRatio = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cameraPictureSizeAspectRatio;

        /**
         * The name must match the generated R field character for character. Any change to its
         * spelling has to be made in the attribute declaration and on both sides of this line
         * together.
         */
        @android.support.annotation.AttrRes
        public static final int AddressSearchKeyWorkHighlightColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressSearchKeyWorkHighlightColor;

        @android.support.annotation.AttrRes
        public static final int chat_vpiCirclePageIndicatorStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_vpiCirclePageIndicatorStyle;
        @android.support.annotation.AttrRes
        public static final int chat_vpiIconPageIndicatorStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_vpiIconPageIndicatorStyle;
        @android.support.annotation.AttrRes
        public static final int chat_vpiLinePageIndicatorStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_vpiLinePageIndicatorStyle;
        @android.support.annotation.AttrRes
        public static final int chat_vpiTabPageIndicatorStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_vpiTabPageIndicatorStyle;
        @android.support.annotation.AttrRes
        public static final int chat_vpiTitlePageIndicatorStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_vpiTitlePageIndicatorStyle;
        @android.support.annotation.AttrRes
        public static final int chat_vpiUnderlinePageIndicatorStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_vpiUnderlinePageIndicatorStyle;
        @android.support.annotation.AttrRes
        public static final int checkBoxChecked = com.sankuai.meituan.meituanwaimaibusiness.R.attr.checkBoxChecked;
        @android.support.annotation.AttrRes
        public static final int checkboxStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.checkboxStyle;
        @android.support.annotation.AttrRes
        public static final int checkedIcon = com.sankuai.meituan.meituanwaimaibusiness.R.attr.checkedIcon;
        @android.support.annotation.AttrRes
        public static final int checkedPosition = com.sankuai.meituan.meituanwaimaibusiness.R.attr.checkedPosition;
        @android.support.annotation.AttrRes
        public static final int checkedTextViewStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.checkedTextViewStyle;
        @android.support.annotation.AttrRes
        public static final int childCount = com.sankuai.meituan.meituanwaimaibusiness.R.attr.childCount;
        @android.support.annotation.AttrRes
        public static final int childDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.childDrawable;
        @android.support.annotation.AttrRes
        public static final int childLayout = com.sankuai.meituan.meituanwaimaibusiness.R.attr.childLayout;
        @android.support.annotation.AttrRes
        public static final int circleStrokeWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.circleStrokeWidth;
        @android.support.annotation.AttrRes
        public static final int circleWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.circleWidth;
        @android.support.annotation.AttrRes
        public static final int clearTask = com.sankuai.meituan.meituanwaimaibusiness.R.attr.clearTask;
        @android.support.annotation.AttrRes
        public static final int clearViewBySetImage = com.sankuai.meituan.meituanwaimaibusiness.R.attr.clearViewBySetImage;
        @android.support.annotation.AttrRes
        public static final int click_remove_id = com.sankuai.meituan.meituanwaimaibusiness.R.attr.click_remove_id;
        @android.support.annotation.AttrRes
        public static final int clipHandlerLength = com.sankuai.meituan.meituanwaimaibusiness.R.attr.clipHandlerLength;
        @android.support.annotation.AttrRes
        public static final int clipHandlerStrokeWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.clipHandlerStrokeWidth;
        @android.support.annotation.AttrRes
        public static final int clipHeightRatio = com.sankuai.meituan.meituanwaimaibusiness.R.attr.clipHeightRatio;


    }
}
