package com.sankuai.wme.common;

import android.support.annotation.AttrRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * This class holds no state and the shown code never creates an instance. It only groups constants
 * copied from generated R classes. The build assigns resource ids, so the same name can get a
 * different number in another build. Refer to these by field and never store or send the raw int
 * as a lasting key.
 */
public final class ResourceIds {

    // Attribute resource ids.
    public static final class AttrIds {

        @AttrRes
        public static final int EditAddressGenderSelectedStyle = R.attr.EditAddressGenderSelectedStyle;

        @AttrRes
        public static final int actionButtonStyle = R.attr.actionButtonStyle;

        @AttrRes
        public static final int actionDropDownStyle = R.attr.actionDropDownStyle;

        @AttrRes
        public static final int actionLayout = R.attr.actionLayout;

        @AttrRes
        public static final int actionMenuTextAppearance = R.attr.actionMenuTextAppearance;

        @AttrRes
        public static final int actionMenuTextColor = R.attr.actionMenuTextColor;

        @AttrRes
        public static final int actionModeBackground = R.attr.actionModeBackground;

        @AttrRes
        public static final int actionModeCloseButtonStyle = R.attr.actionModeCloseButtonStyle;

        @AttrRes
        public static final int actionModeCloseDrawable = R.attr.actionModeCloseDrawable;

        @AttrRes
        public static final int actionModeCopyDrawable = R.attr.actionModeCopyDrawable;

        /**
         * Capitalised names such as this one are kept exactly as they appear in R.attr. Renaming
         * the Java field here would not rename the attribute, and the two names would then drift
         * apart.
         */
        @AttrRes
        public static final int AddressListSelectedImageDrawable = R.attr.AddressListSelectedImageDrawable;

        @AttrRes
        public static final int animAlphaStart = R.attr.animAlphaStart;

        @AttrRes
        public static final int animDuration = R.attr.animDuration;

        @AttrRes
        public static final int animatedImageLooping = R.attr.animatedImageLooping;

        @AttrRes
        public static final int appLineColor = R.attr.appLineColor;

        @AttrRes
        public static final int appear_done = R.attr.appear_done;

        @AttrRes
        public static final int appear_process = R.attr.appear_process;

        @AttrRes
        public static final int argType = R.attr.argType;

        @AttrRes
        public static final int arrowHeadLength = R.attr.arrowHeadLength;

        @AttrRes
        public static final int arrowShaftLength = R.attr.arrowShaftLength;

        @AttrRes
        public static final int asg_common_bottom_text = R.attr.asg_common_bottom_text;

        @AttrRes
        public static final int asg_common_top_text = R.attr.asg_common_top_text;

        @AttrRes
        public static final int aspectRatioHeight = R.attr.aspectRatioHeight;

        @AttrRes
        public static final int aspectRatioWidth = R.attr.aspectRatioWidth;

        @AttrRes
        public static final int assetName = R.attr.assetName;

        @AttrRes
        public static final int assistantTitle = R.attr.assistantTitle;

        @AttrRes
        public static final int attachPanel = R.attr.attachPanel;

        @AttrRes
        public static final int autoCompleteTextViewStyle = R.attr.autoCompleteTextViewStyle;

        @AttrRes
        public static final int autoSize = R.attr.autoSize;

        @AttrRes
        public static final int autoSizeMaxTextSize = R.attr.autoSizeMaxTextSize;

        @AttrRes
        public static final int autoSizeMinTextSize = R.attr.autoSizeMinTextSize;

        @AttrRes
        public static final int autoSizePresetSizes = R.attr.autoSizePresetSizes;

        @AttrRes
        public static final int autoSizeStepGranularity = R.attr.autoSizeStepGranularity;

        @AttrRes
        public static final int autoSizeTextType = R.attr.autoSizeTextType;

        @AttrRes
        public static final int az_strokeColor = R.attr.az_strokeColor;

        /**
         * This is the app-namespace attribute from R.attr, not android.R.attr.background. The two
         * have different ids, so a lookup with one will not find a value set through the other.
         */
        @AttrRes
        public static final int background = R.attr.background;

        @AttrRes
        public static final int backgroundColor = R.attr.backgroundColor;

        @AttrRes
        public static final int actionModeCutDrawable = R.attr.actionModeCutDrawable;

        @AttrRes
        public static final int actionModeFindDrawable = R.attr.actionModeFindDrawable;

        @AttrRes
        public static final int actionModePasteDrawable = R.attr.actionModePasteDrawable;

        @AttrRes
        public static final int actionModePopupWindowStyle = R.attr.actionModePopupWindowStyle;

        @AttrRes
        public static final int actionModeSelectAllDrawable = R.attr.actionModeSelectAllDrawable;

        @AttrRes
        public static final int actionModeShareDrawable = R.attr.actionModeShareDrawable;

        @AttrRes
        public static final int actionModeSplitBackground = R.attr.actionModeSplitBackground;

        @AttrRes
        public static final int actionModeStyle = R.attr.actionModeStyle;

        @AttrRes
        public static final int actionModeWebSearchDrawable = R.attr.actionModeWebSearchDrawable;

        @AttrRes
        public static final int actionOverflowButtonStyle = R.attr.actionOverflowButtonStyle;

        @AttrRes
        public static final int actionOverflowMenuStyle = R.attr.actionOverflowMenuStyle;

        @AttrRes
        public static final int actionProviderClass = R.attr.actionProviderClass;

        @AttrRes
        public static final int actionViewClass = R.attr.actionViewClass;

        @AttrRes
        public static final int activityChooserViewStyle = R.attr.activityChooserViewStyle;

        @AttrRes
        public static final int acv_code_count = R.attr.acv_code_count;

        @AttrRes
        public static final int alertDialogButtonGroupStyle = R.attr.alertDialogButtonGroupStyle;

        @AttrRes
        public static final int alertDialogCenterButtons = R.attr.alertDialogCenterButtons;

        @AttrRes
        public static final int alertDialogStyle = R.attr.alertDialogStyle;

        @AttrRes
        public static final int alertDialogTheme = R.attr.alertDialogTheme;

        @AttrRes
        public static final int alignContent = R.attr.alignContent;

        @AttrRes
        public static final int alignItems = R.attr.alignItems;

        @AttrRes
        public static final int align_msg_content = R.attr.align_msg_content;

        @AttrRes
        public static final int allowStacking = R.attr.allowStacking;

        /**
         * Like background, this is the app's own alpha attribute, with an id distinct from
         * android.R.attr.alpha.
         */
        @AttrRes
        public static final int alpha = R.attr.alpha;

        @AttrRes
        public static final int alphabetPadding = R.attr.alphabetPadding;

        @AttrRes
        public static final int alphabeticModifiers = R.attr.alphabeticModifiers;

        @AttrRes
        public static final int AddressSaveButtonBackground = R.attr.AddressSaveButtonBackground;

        @AttrRes
        public static final int behavior_skipCollapsed = R.attr.behavior_skipCollapsed;

        @AttrRes
        public static final int bg_color = R.attr.bg_color;

        @AttrRes
        public static final int bindButtonHeight = R.attr.bindButtonHeight;

        @AttrRes
        public static final int bindButtonSize = R.attr.bindButtonSize;

        @AttrRes
        public static final int bindMarLRSize = R.attr.bindMarLRSize;

        @AttrRes
        public static final int bindMarTopSize = R.attr.bindMarTopSize;

        @AttrRes
        public static final int bindPhoneSize = R.attr.bindPhoneSize;

        @AttrRes
        public static final int bindSubtitleSize = R.attr.bindSubtitleSize;

        @AttrRes
        public static final int bindTiMarTopSize = R.attr.bindTiMarTopSize;

        @AttrRes
        public static final int bindTitleSize = R.attr.bindTitleSize;

        @AttrRes
        public static final int biz = R.attr.biz;

        @AttrRes
        public static final int borderColor = R.attr.borderColor;

        @AttrRes
        public static final int borderHeight = R.attr.borderHeight;

        @AttrRes
        public static final int borderRadius = R.attr.borderRadius;

        @AttrRes
        public static final int borderRes = R.attr.borderRes;

        @AttrRes
        public static final int borderSpan = R.attr.borderSpan;

        @AttrRes
        public static final int borderSpanColor = R.attr.borderSpanColor;

        @AttrRes
        public static final int borderStrokeWidth = R.attr.borderStrokeWidth;

        @AttrRes
        public static final int borderVisible = R.attr.borderVisible;

        @AttrRes
        public static final int borderWidth = R.attr.borderWidth;

        @AttrRes
        public static final int borderlessButtonStyle = R.attr.borderlessButtonStyle;

        @AttrRes
        public static final int bottomLeftLabelText = R.attr.bottomLeftLabelText;

        @AttrRes
        public static final int bottomLeftLabelType = R.attr.bottomLeftLabelType;

        @AttrRes
        public static final int bottomSheetDialogTheme = R.attr.bottomSheetDialogTheme;

        @AttrRes
        public static final int bottomSheetStyle = R.attr.bottomSheetStyle;

        @AttrRes
        public static final int bottom_text = R.attr.bottom_text;

        @AttrRes
        public static final int backgroundHeight = R.attr.backgroundHeight;

        @AttrRes
        public static final int backgroundName = R.attr.backgroundName;

        @AttrRes
        public static final int backgroundSplit = R.attr.backgroundSplit;

        @AttrRes
        public static final int backgroundStacked = R.attr.backgroundStacked;

        @AttrRes
        public static final int backgroundStrokeColor = R.attr.backgroundStrokeColor;

        @AttrRes
        public static final int backgroundStrokeWidth = R.attr.backgroundStrokeWidth;

        @AttrRes
        public static final int backgroundTint = R.attr.backgroundTint;

        @AttrRes
        public static final int backgroundTintMode = R.attr.backgroundTintMode;

        @AttrRes
        public static final int backgroundWidth = R.attr.backgroundWidth;

        @AttrRes
        public static final int badgeGravity = R.attr.badgeGravity;

        @AttrRes
        public static final int badgeRLPadding = R.attr.badgeRLPadding;

        @AttrRes
        public static final int badgeTBPadding = R.attr.badgeTBPadding;

        @AttrRes
        public static final int badgeText = R.attr.badgeText;

        @AttrRes
        public static final int badgeTextColor = R.attr.badgeTextColor;

        @AttrRes
        public static final int badgeType = R.attr.badgeType;

        @AttrRes
        public static final int barLength = R.attr.barLength;

        @AttrRes
        public static final int barPadding = R.attr.barPadding;

        @AttrRes
        public static final int barWidth = R.attr.barWidth;

        /**
         * Unlike most entries, this id comes from the ConstraintLayout support library's R class
         * rather than the app's own R. Changing the qualifier changes which generated class
         * supplies the number, so keep the package when editing this entry or its neighbour below.
         */
        @AttrRes
        public static final int barrierAllowsGoneWidgets = android.support.constraint.R.attr.barrierAllowsGoneWidgets;

        @AttrRes
        public static final int barrierDirection = android.support.constraint.R.attr.barrierDirection;

        @AttrRes
        public static final int behavior_autoHide = R.attr.behavior_autoHide;

        @AttrRes
        public static final int behavior_hideable = R.attr.behavior_hideable;

        @AttrRes
        public static final int behavior_hoveringRange = R.attr.behavior_hoveringRange;

        @AttrRes
        public static final int behavior_maxRange = R.attr.behavior_maxRange;

        @AttrRes
        public static final int behavior_overlapTop = R.attr.behavior_overlapTop;

        @AttrRes
        public static final int behavior_peekHeight = R.attr.behavior_peekHeight;

        @AttrRes
        public static final int AddressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;

        @AttrRes
        public static final int cameraPictureSizeBiggest = R.attr.cameraPictureSizeBiggest;

        @AttrRes
        public static final int cameraPictureSizeMaxHeight = R.attr.cameraPictureSizeMaxHeight;

        @AttrRes
        public static final int cameraPictureSizeMaxWidth = R.attr.cameraPictureSizeMaxWidth;

        @AttrRes
        public static final int cameraPictureSizeMinHeight = R.attr.cameraPictureSizeMinHeight;

        @AttrRes
        public static final int cameraPictureSizeMinWidth = R.attr.cameraPictureSizeMinWidth;

        @AttrRes
        public static final int cameraPictureSizeSmallest = R.attr.cameraPictureSizeSmallest;

        @AttrRes
        public static final int cameraRatio = R.attr.cameraRatio;

        @AttrRes
        public static final int canLoop = R.attr.canLoop;

        @AttrRes
        public static final int captionPaddingTop = R.attr.captionPaddingTop;

        @AttrRes
        public static final int captionText = R.attr.captionText;

        @AttrRes
        public static final int captionTextAppearance = R.attr.captionTextAppearance;

        @AttrRes
        public static final int cardBackgroundColor = R.attr.cardBackgroundColor;

        @AttrRes
        public static final int cardCornerRadius = R.attr.cardCornerRadius;

        @AttrRes
        public static final int cardElevation = R.attr.cardElevation;

        @AttrRes
        public static final int cardMaxElevation = R.attr.cardMaxElevation;

        @AttrRes
        public static final int cardPreventCornerOverlap = R.attr.cardPreventCornerOverlap;

        @AttrRes
        public static final int cardUseCompatPadding = R.attr.cardUseCompatPadding;

        @AttrRes
        public static final int cardViewStyle = R.attr.cardViewStyle;

        @AttrRes
        public static final int carouselAutoLoop = R.attr.carouselAutoLoop;

        @AttrRes
        public static final int carouselInfiniteLoop = R.attr.carouselInfiniteLoop;

        @AttrRes
        public static final int carouselLoopIntervalTime = R.attr.carouselLoopIntervalTime;

        @AttrRes
        public static final int carouselRoundCorner = R.attr.carouselRoundCorner;

        @AttrRes
        public static final int centerTextColor = R.attr.centerTextColor;

        @AttrRes
        public static final int centerTitle = R.attr.centerTitle;

        @AttrRes
        public static final int centered = R.attr.centered;

        /**
         * This is also taken from the ConstraintLayout support R class, like the two barrier
         * entries, not from the app's R.
         */
        @AttrRes
        public static final int chainUseRtl = android.support.constraint.R.attr.chainUseRtl;

        @AttrRes
        public static final int bulletinContent = R.attr.bulletinContent;

        @AttrRes
        public static final int bulletinIcon = R.attr.bulletinIcon;

        @AttrRes
        public static final int bulletinStyle = R.attr.bulletinStyle;

        @AttrRes
        public static final int bulletinTint = R.attr.bulletinTint;

        /**
         * This is the app-namespace button attribute, not the framework's android.R.attr.button.
         */
        @AttrRes
        public static final int button = R.attr.button;

        @AttrRes
        public static final int button2 = R.attr.button2;

        @AttrRes
        public static final int buttonBarButtonStyle = R.attr.buttonBarButtonStyle;

        @AttrRes
        public static final int buttonBarNegativeButtonStyle = R.attr.buttonBarNegativeButtonStyle;

        public static ChangeQuickRedirect changeQuickRedirect;

        @AttrRes
        public static final int buttonBarNeutralButtonStyle = R.attr.buttonBarNeutralButtonStyle;

        @AttrRes
        public static final int buttonBarPositiveButtonStyle = R.attr.buttonBarPositiveButtonStyle;

        @AttrRes
        public static final int buttonBarStyle = R.attr.buttonBarStyle;

        @AttrRes
        public static final int buttonGravity = R.attr.buttonGravity;

        @AttrRes
        public static final int buttonIconDimen = R.attr.buttonIconDimen;

        @AttrRes
        public static final int buttonPanelSideLayout = R.attr.buttonPanelSideLayout;

        @AttrRes
        public static final int buttonStyle = R.attr.buttonStyle;

        @AttrRes
        public static final int buttonStyleSmall = R.attr.buttonStyleSmall;

        @AttrRes
        public static final int buttonText = R.attr.buttonText;

        @AttrRes
        public static final int buttonTint = R.attr.buttonTint;

        @AttrRes
        public static final int buttonTintMode = R.attr.buttonTintMode;

        @AttrRes
        public static final int cameraFacing = R.attr.cameraFacing;

        @AttrRes
        public static final int cameraGestureLongTap = R.attr.cameraGestureLongTap;

        @AttrRes
        public static final int cameraGesturePinch = R.attr.cameraGesturePinch;

        @AttrRes
        public static final int cameraGestureScrollHorizontal = R.attr.cameraGestureScrollHorizontal;

        @AttrRes
        public static final int cameraGestureScrollVertical = R.attr.cameraGestureScrollVertical;

        @AttrRes
        public static final int cameraGestureTap = R.attr.cameraGestureTap;

        @AttrRes
        public static final int cameraPictureSizeAspectRatio = R.attr.cameraPictureSizeAspectRatio;

        @AttrRes
        public static final int AddressSearchKeyWorkHighlightColor = R.attr.AddressSearchKeyWorkHighlightColor;

        @AttrRes
        public static final int chat_vpiCirclePageIndicatorStyle = R.attr.chat_vpiCirclePageIndicatorStyle;

        @AttrRes
        public static final int chat_vpiIconPageIndicatorStyle = R.attr.chat_vpiIconPageIndicatorStyle;
    }
}
