package com.sankuai.wme.decoration;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds resource ids that this module reads, so callers refer to one place instead of to each R
 * class directly. The class is final and declares no methods of its own.
 */
public final class DecorationResources {

    /**
     * Maps readable Java names to attribute ids. Each constant is read from another class's R
     * field when this class initializes. No constant depends on another, so the order of the
     * declarations, which is not alphabetical, has no effect. Add, remove or move entries freely.
     */
    public static final class AttrIds {
        /**
         * The AttrRes annotation is a lint hint only. It flags callers that pass one of these ints
         * where a different resource type is expected, but nothing checks it at run time. Keep it
         * on every new entry so those checks still cover it.
         */
        @android.support.annotation.AttrRes
        public static final int backgroundStrokeColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.backgroundStrokeColor;
        @android.support.annotation.AttrRes
        public static final int backgroundStrokeWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.backgroundStrokeWidth;
        /**
         * This is the app-namespace backgroundTint from the app's R.attr, not
         * android:backgroundTint. The two are separate ids, so XML using the android: prefix will
         * not match this value.
         */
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
         * Unlike most entries, this one and barrierDirection come from the constraint layout R
         * class, not the app's R. If the attribute moves between libraries, change the class on
         * the right-hand side; the left-hand name stays as it is.
         */
        @android.support.annotation.AttrRes
        public static final int barrierAllowsGoneWidgets = android.support.constraint.R.attr.barrierAllowsGoneWidgets;
        @android.support.annotation.AttrRes
        public static final int barrierDirection = android.support.constraint.R.attr.barrierDirection;
        /**
         * The Java name drops the underscore in behavior_autoHide. The behavior_ group below does
         * the same. Searching this file for the XML attribute name will not find the field. Search
         * the right-hand side instead.
         */
        @android.support.annotation.AttrRes
        public static final int behaviorAutoHide = com.sankuai.meituan.meituanwaimaibusiness.R.attr.behavior_autoHide;
        @android.support.annotation.AttrRes
        public static final int behaviorHideable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.behavior_hideable;
        @android.support.annotation.AttrRes
        public static final int behaviorHoveringRange = com.sankuai.meituan.meituanwaimaibusiness.R.attr.behavior_hoveringRange;
        @android.support.annotation.AttrRes
        public static final int behaviorMaxRange = com.sankuai.meituan.meituanwaimaibusiness.R.attr.behavior_maxRange;
        @android.support.annotation.AttrRes
        public static final int behaviorOverlapTop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.behavior_overlapTop;
        @android.support.annotation.AttrRes
        public static final int behaviorPeekHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.behavior_peekHeight;
        /**
         * Here the resource name starts with an uppercase letter,
         * AddressSearchEditTextCursorDrawable, while the field starts lowercase. The same applies
         * to the other AddressSearch entries further down.
         */
        @android.support.annotation.AttrRes
        public static final int addressSearchEditTextCursorDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressSearchEditTextCursorDrawable;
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
         * This entry is also taken from the constraint layout R class, not the app's.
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
         * This is the only mutable, non-constant field in the class. It is not final and has no
         * initializer, so it is null until something outside this class assigns it. Nothing here
         * reads or writes it, and it does not affect the attribute constants around it.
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
        @android.support.annotation.AttrRes
        public static final int addressSearchKeyWorkHighlightColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressSearchKeyWorkHighlightColor;
        /**
         * The chat_ prefix in the resource name becomes the chat prefix in camel case. For
         * example, chat_vpiCirclePageIndicatorStyle becomes chatVpiCirclePageIndicatorStyle.
         * Rename both sides together if the XML prefix ever changes.
         */
        @android.support.annotation.AttrRes
        public static final int chatVpiCirclePageIndicatorStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_vpiCirclePageIndicatorStyle;
        @android.support.annotation.AttrRes
        public static final int chatVpiIconPageIndicatorStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_vpiIconPageIndicatorStyle;
        @android.support.annotation.AttrRes
        public static final int chatVpiLinePageIndicatorStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_vpiLinePageIndicatorStyle;
        @android.support.annotation.AttrRes
        public static final int chatVpiTabPageIndicatorStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_vpiTabPageIndicatorStyle;
        @android.support.annotation.AttrRes
        public static final int chatVpiTitlePageIndicatorStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_vpiTitlePageIndicatorStyle;
        @android.support.annotation.AttrRes
        public static final int chatVpiUnderlinePageIndicatorStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_vpiUnderlinePageIndicatorStyle;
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
        /**
         * The resource name is click_remove_id, with underscores. The field is clickRemoveId.
         */
        @android.support.annotation.AttrRes
        public static final int clickRemoveId = com.sankuai.meituan.meituanwaimaibusiness.R.attr.click_remove_id;
        @android.support.annotation.AttrRes
        public static final int clipHandlerLength = com.sankuai.meituan.meituanwaimaibusiness.R.attr.clipHandlerLength;
        @android.support.annotation.AttrRes
        public static final int clipHandlerStrokeWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.clipHandlerStrokeWidth;
        @android.support.annotation.AttrRes
        public static final int clipHeightRatio = com.sankuai.meituan.meituanwaimaibusiness.R.attr.clipHeightRatio;
        @android.support.annotation.AttrRes
        public static final int clipInnerStrokeWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.clipInnerStrokeWidth;
        @android.support.annotation.AttrRes
        public static final int clipOuterStrokeWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.clipOuterStrokeWidth;
        @android.support.annotation.AttrRes
        public static final int clipOverlayColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.clipOverlayColor;
        @android.support.annotation.AttrRes
        public static final int clipStrokeColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.clipStrokeColor;
        /**
         * This chat_ group runs through chatStrokeWidth. It keeps the same prefix rule:
         * chat_ptrMode, for example, is exposed as chatPtrMode.
         */
        @android.support.annotation.AttrRes
        public static final int chatCentered = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_centered;
        @android.support.annotation.AttrRes
        public static final int chatFillColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_fillColor;
        @android.support.annotation.AttrRes
        public static final int chatPageColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_pageColor;
        @android.support.annotation.AttrRes
        public static final int chatPtrAdapterViewBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrAdapterViewBackground;
        @android.support.annotation.AttrRes
        public static final int chatPtrAnimationStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrAnimationStyle;
        @android.support.annotation.AttrRes
        public static final int chatPtrDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrDrawable;
        @android.support.annotation.AttrRes
        public static final int chatPtrDrawableBottom = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrDrawableBottom;
        @android.support.annotation.AttrRes
        public static final int chatPtrDrawableEnd = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrDrawableEnd;
        @android.support.annotation.AttrRes
        public static final int chatPtrDrawableStart = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrDrawableStart;
        @android.support.annotation.AttrRes
        public static final int chatPtrDrawableTop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrDrawableTop;
        @android.support.annotation.AttrRes
        public static final int chatPtrHeaderBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrHeaderBackground;
        @android.support.annotation.AttrRes
        public static final int chatPtrHeaderSubTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrHeaderSubTextColor;
        @android.support.annotation.AttrRes
        public static final int chatPtrHeaderTextAppearance = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrHeaderTextAppearance;
        @android.support.annotation.AttrRes
        public static final int chatPtrHeaderTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrHeaderTextColor;
        @android.support.annotation.AttrRes
        public static final int chatPtrListViewExtrasEnabled = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrListViewExtrasEnabled;
        @android.support.annotation.AttrRes
        public static final int chatPtrMode = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrMode;
        @android.support.annotation.AttrRes
        public static final int chatPtrOverScroll = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrOverScroll;
        @android.support.annotation.AttrRes
        public static final int chatPtrRefreshableViewBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrRefreshableViewBackground;
        @android.support.annotation.AttrRes
        public static final int chatPtrRotateDrawableWhilePulling = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrRotateDrawableWhilePulling;
        @android.support.annotation.AttrRes
        public static final int chatPtrScrollingWhileRefreshingEnabled = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrScrollingWhileRefreshingEnabled;
        @android.support.annotation.AttrRes
        public static final int chatPtrShowIndicator = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrShowIndicator;
        @android.support.annotation.AttrRes
        public static final int chatPtrSubHeaderTextAppearance = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrSubHeaderTextAppearance;
        @android.support.annotation.AttrRes
        public static final int chatRadius = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_radius;
        @android.support.annotation.AttrRes
        public static final int chatSnap = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_snap;
        @android.support.annotation.AttrRes
        public static final int chatStrokeColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_strokeColor;
        @android.support.annotation.AttrRes
        public static final int chatStrokeWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_strokeWidth;
        @android.support.annotation.AttrRes
        public static final int addressSearchNearbyHighlightIconDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressSearchNearbyHighlightIconDrawable;
        @android.support.annotation.AttrRes
        public static final int colorSecondary = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorSecondary;
        @android.support.annotation.AttrRes
        public static final int colorSecondaryVariant = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorSecondaryVariant;
        @android.support.annotation.AttrRes
        public static final int colorSurface = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorSurface;
        @android.support.annotation.AttrRes
        public static final int colorSwitchThumbNormal = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorSwitchThumbNormal;
        @android.support.annotation.AttrRes
        public static final int column = com.sankuai.meituan.meituanwaimaibusiness.R.attr.column;
        @android.support.annotation.AttrRes
        public static final int columnNumbers = com.sankuai.meituan.meituanwaimaibusiness.R.attr.columnNumbers;
        @android.support.annotation.AttrRes
        public static final int columnPadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.columnPadding;
        /**
         * column_divider, column_divider_size and column_span lose their underscores in Java.
         * Column and columnNumbers have no underscore in either name.
         */
        @android.support.annotation.AttrRes
        public static final int columnDivider = com.sankuai.meituan.meituanwaimaibusiness.R.attr.column_divider;
        @android.support.annotation.AttrRes
        public static final int columnDividerSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.column_divider_size;
        @android.support.annotation.AttrRes
        public static final int columnSpan = com.sankuai.meituan.meituanwaimaibusiness.R.attr.column_span;
        @android.support.annotation.AttrRes
        public static final int commented = com.sankuai.meituan.meituanwaimaibusiness.R.attr.commented;
        @android.support.annotation.AttrRes
        public static final int commitIcon = com.sankuai.meituan.meituanwaimaibusiness.R.attr.commitIcon;
        /**
         * complain_done and complain_process keep their snake-case form only in the resource name.
         */
        @android.support.annotation.AttrRes
        public static final int complainDone = com.sankuai.meituan.meituanwaimaibusiness.R.attr.complain_done;
        @android.support.annotation.AttrRes
        public static final int complainProcess = com.sankuai.meituan.meituanwaimaibusiness.R.attr.complain_process;
        @android.support.annotation.AttrRes
        public static final int connectorPosition = com.sankuai.meituan.meituanwaimaibusiness.R.attr.connectorPosition;
        /**
         * constraintSet, constraint_referenced_ids and content are read from the constraint layout
         * R class. The neighbouring content-related entries, by contrast, come from the app's R.
         */
        @android.support.annotation.AttrRes
        public static final int constraintSet = android.support.constraint.R.attr.constraintSet;
        @android.support.annotation.AttrRes
        public static final int constraintReferencedIds = android.support.constraint.R.attr.constraint_referenced_ids;
        /**
         * Content is the constraint layout attribute, while contentColor and contentDescription
         * just below come from the app's R. Do not assume entries that share a prefix share a
         * source class.
         */
        @android.support.annotation.AttrRes
        public static final int content = android.support.constraint.R.attr.content;
        @android.support.annotation.AttrRes
        public static final int contentColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.contentColor;
        /**
         * This is the app-namespace contentDescription from the app's R.attr. It is a different id
         * from the platform's android:contentDescription. Code that resolves the platform
         * attribute will not see a value set through this one.
         */
        @android.support.annotation.AttrRes
        public static final int contentDescription = com.sankuai.meituan.meituanwaimaibusiness.R.attr.contentDescription;
        @android.support.annotation.AttrRes
        public static final int contentInsetEnd = com.sankuai.meituan.meituanwaimaibusiness.R.attr.contentInsetEnd;
        @android.support.annotation.AttrRes
        public static final int contentInsetEndWithActions = com.sankuai.meituan.meituanwaimaibusiness.R.attr.contentInsetEndWithActions;
        @android.support.annotation.AttrRes
        public static final int contentInsetLeft = com.sankuai.meituan.meituanwaimaibusiness.R.attr.contentInsetLeft;
        @android.support.annotation.AttrRes
        public static final int contentInsetRight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.contentInsetRight;
        @android.support.annotation.AttrRes
        public static final int contentInsetStart = com.sankuai.meituan.meituanwaimaibusiness.R.attr.contentInsetStart;
        @android.support.annotation.AttrRes
        public static final int contentInsetStartWithNavigation = com.sankuai.meituan.meituanwaimaibusiness.R.attr.contentInsetStartWithNavigation;
        /**
         * clipWidthRatio is the partner of clipHeightRatio, which is declared above. It sits apart
         * from the other clip entries, but since order does not matter here, it is not required to
         * stay next to them.
         */
        @android.support.annotation.AttrRes
        public static final int clipWidthRatio = com.sankuai.meituan.meituanwaimaibusiness.R.attr.clipWidthRatio;
        @android.support.annotation.AttrRes
        public static final int closeIcon = com.sankuai.meituan.meituanwaimaibusiness.R.attr.closeIcon;
        @android.support.annotation.AttrRes
        public static final int closeItemLayout = com.sankuai.meituan.meituanwaimaibusiness.R.attr.closeItemLayout;
        @android.support.annotation.AttrRes
        public static final int collapseContentDescription = com.sankuai.meituan.meituanwaimaibusiness.R.attr.collapseContentDescription;
        @android.support.annotation.AttrRes
        public static final int collapseDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.collapseDrawable;
        @android.support.annotation.AttrRes
        public static final int collapseIcon = com.sankuai.meituan.meituanwaimaibusiness.R.attr.collapseIcon;
        @android.support.annotation.AttrRes
        public static final int collapsedTitleGravity = com.sankuai.meituan.meituanwaimaibusiness.R.attr.collapsedTitleGravity;
        @android.support.annotation.AttrRes
        public static final int collapsedTitleTextAppearance = com.sankuai.meituan.meituanwaimaibusiness.R.attr.collapsedTitleTextAppearance;
        /**
         * collapsed_height maps to collapsedHeight. Its neighbours collapsedTitleGravity and
         * collapsedTitleTextAppearance already use camel case in the resource name.
         */
        @android.support.annotation.AttrRes
        public static final int collapsedHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.collapsed_height;
        @android.support.annotation.AttrRes
        public static final int color = com.sankuai.meituan.meituanwaimaibusiness.R.attr.color;
        /**
         * colorAccent and the other color entries are app-namespace attributes read from the app's
         * R. They are not the android: attributes with the same names, so theme lookups must use
         * the same namespace as the id passed here.
         */
        @android.support.annotation.AttrRes
        public static final int colorAccent = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorAccent;
        @android.support.annotation.AttrRes
        public static final int colorBackgroundFloating = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorBackgroundFloating;
        @android.support.annotation.AttrRes
        public static final int colorButtonNormal = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorButtonNormal;

    }

}
