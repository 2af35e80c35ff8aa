package com.sankuai.wme.wmproduct;
import android.support.annotation.AttrRes;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Collects resource ids under stable field names so code in this package can refer to them through
 * one class. Each field copies an id from a generated R class, so changing or removing a resource
 * there also changes or breaks the matching field here.
 */
public final class ResourceIds {

  /**
   * Attribute ids only. Most come from the app module's R.attr, but a few come from the constraint
   * layout library's R.attr. Check the source class before adding a field beside one of them.
   */
  public static final class Attr {
    @AttrRes
    public static final int AddressSearchEditTextCursorDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressSearchEditTextCursorDrawable;
    @AttrRes
    public static final int cameraPictureSizeMaxHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cameraPictureSizeMaxHeight;
    @AttrRes
    public static final int cameraPictureSizeMaxWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cameraPictureSizeMaxWidth;
    @AttrRes
    public static final int cameraPictureSizeMinHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cameraPictureSizeMinHeight;
    @AttrRes
    public static final int cameraPictureSizeMinWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cameraPictureSizeMinWidth;
    @AttrRes
    public static final int cameraPictureSizeSmallest = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cameraPictureSizeSmallest;
    @AttrRes
    public static final int cameraRatio = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cameraRatio;
    @AttrRes
    public static final int canLoop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.canLoop;
    @AttrRes
    public static final int captionPaddingTop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.captionPaddingTop;
    @AttrRes
    public static final int captionText = com.sankuai.meituan.meituanwaimaibusiness.R.attr.captionText;
    @AttrRes
    public static final int captionTextAppearance = com.sankuai.meituan.meituanwaimaibusiness.R.attr.captionTextAppearance;
    @AttrRes
    public static final int cardBackgroundColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cardBackgroundColor;
    @AttrRes
    public static final int cardCornerRadius = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cardCornerRadius;
    @AttrRes
    public static final int cardElevation = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cardElevation;
    @AttrRes
    public static final int cardMaxElevation = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cardMaxElevation;
    @AttrRes
    public static final int cardPreventCornerOverlap = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cardPreventCornerOverlap;
    @AttrRes
    public static final int cardUseCompatPadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cardUseCompatPadding;
    @AttrRes
    public static final int cardViewStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cardViewStyle;
    @AttrRes
    public static final int carouselAutoLoop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.carouselAutoLoop;
    @AttrRes
    public static final int carouselInfiniteLoop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.carouselInfiniteLoop;
    @AttrRes
    public static final int carouselLoopIntervalTime = com.sankuai.meituan.meituanwaimaibusiness.R.attr.carouselLoopIntervalTime;
    @AttrRes
    public static final int carouselRoundCorner = com.sankuai.meituan.meituanwaimaibusiness.R.attr.carouselRoundCorner;
    @AttrRes
    public static final int centerTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.centerTextColor;
    @AttrRes
    public static final int centerTitle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.centerTitle;
    @AttrRes
    public static final int centered = com.sankuai.meituan.meituanwaimaibusiness.R.attr.centered;
    /**
     * This one, and constraintSet, constraintReferencedIds and content, come from
     * android.support.constraint.R, not the app R. Pointing them at the app R would fail to
     * compile unless the app declares an attribute of the same name.
     */
    @AttrRes
    public static final int chainUseRtl = android.support.constraint.R.attr.chainUseRtl;
    @AttrRes
    public static final int bulletinContent = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bulletinContent;
    @AttrRes
    public static final int bulletinIcon = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bulletinIcon;
    @AttrRes
    public static final int bulletinStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bulletinStyle;
    @AttrRes
    public static final int bulletinTint = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bulletinTint;
    @AttrRes
    public static final int button = com.sankuai.meituan.meituanwaimaibusiness.R.attr.button;
    @AttrRes
    public static final int button2 = com.sankuai.meituan.meituanwaimaibusiness.R.attr.button2;
    @AttrRes
    public static final int buttonBarButtonStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.buttonBarButtonStyle;
    @AttrRes
    public static final int buttonBarNegativeButtonStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.buttonBarNegativeButtonStyle;
    public static ChangeQuickRedirect changeQuickRedirect;
    @AttrRes
    public static final int buttonBarNeutralButtonStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.buttonBarNeutralButtonStyle;
    @AttrRes
    public static final int buttonBarPositiveButtonStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.buttonBarPositiveButtonStyle;
    @AttrRes
    public static final int buttonBarStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.buttonBarStyle;
    @AttrRes
    public static final int buttonGravity = com.sankuai.meituan.meituanwaimaibusiness.R.attr.buttonGravity;
    @AttrRes
    public static final int buttonIconDimen = com.sankuai.meituan.meituanwaimaibusiness.R.attr.buttonIconDimen;
    @AttrRes
    public static final int buttonPanelSideLayout = com.sankuai.meituan.meituanwaimaibusiness.R.attr.buttonPanelSideLayout;
    @AttrRes
    public static final int buttonStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.buttonStyle;
    @AttrRes
    public static final int buttonStyleSmall = com.sankuai.meituan.meituanwaimaibusiness.R.attr.buttonStyleSmall;
    @AttrRes
    public static final int buttonText = com.sankuai.meituan.meituanwaimaibusiness.R.attr.buttonText;
    @AttrRes
    public static final int buttonTint = com.sankuai.meituan.meituanwaimaibusiness.R.attr.buttonTint;
    @AttrRes
    public static final int buttonTintMode = com.sankuai.meituan.meituanwaimaibusiness.R.attr.buttonTintMode;
    @AttrRes
    public static final int cameraFacing = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cameraFacing;
    @AttrRes
    public static final int cameraGestureLongTap = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cameraGestureLongTap;
    @AttrRes
    public static final int cameraGesturePinch = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cameraGesturePinch;
    @AttrRes
    public static final int cameraGestureScrollHorizontal = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cameraGestureScrollHorizontal;
    @AttrRes
    public static final int cameraGestureScrollVertical = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cameraGestureScrollVertical;
    @AttrRes
    public static final int cameraGestureTap = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cameraGestureTap;
    @AttrRes
    public static final int cameraPictureSizeAspectRatio = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cameraPictureSizeAspectRatio;
    /**
     * Fields are not in alphabetical order. Order has no effect, because every field is read by
     * name, so search by name before adding a field to avoid a duplicate.
     */
    @AttrRes
    public static final int AddressSearchKeyWorkHighlightColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressSearchKeyWorkHighlightColor;
    /**
     * The field name is the camelCase form of a snake_case resource name, for example
     * chat_vpiCirclePageIndicatorStyle becomes chatVpiCirclePageIndicatorStyle. Searching layouts
     * for the field name will not find the attribute. Search for the resource name on the right
     * instead.
     */
    @AttrRes
    public static final int chatVpiCirclePageIndicatorStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_vpiCirclePageIndicatorStyle;
    @AttrRes
    public static final int chatVpiIconPageIndicatorStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_vpiIconPageIndicatorStyle;
    @AttrRes
    public static final int chatVpiLinePageIndicatorStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_vpiLinePageIndicatorStyle;
    @AttrRes
    public static final int chatVpiTabPageIndicatorStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_vpiTabPageIndicatorStyle;
    @AttrRes
    public static final int chatVpiTitlePageIndicatorStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_vpiTitlePageIndicatorStyle;
    @AttrRes
    public static final int chatVpiUnderlinePageIndicatorStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_vpiUnderlinePageIndicatorStyle;
    @AttrRes
    public static final int checkBoxChecked = com.sankuai.meituan.meituanwaimaibusiness.R.attr.checkBoxChecked;
    @AttrRes
    public static final int checkboxStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.checkboxStyle;
    @AttrRes
    public static final int checkedIcon = com.sankuai.meituan.meituanwaimaibusiness.R.attr.checkedIcon;
    @AttrRes
    public static final int checkedPosition = com.sankuai.meituan.meituanwaimaibusiness.R.attr.checkedPosition;
    @AttrRes
    public static final int checkedTextViewStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.checkedTextViewStyle;
    @AttrRes
    public static final int childCount = com.sankuai.meituan.meituanwaimaibusiness.R.attr.childCount;
    @AttrRes
    public static final int childDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.childDrawable;
    @AttrRes
    public static final int childLayout = com.sankuai.meituan.meituanwaimaibusiness.R.attr.childLayout;
    @AttrRes
    public static final int circleStrokeWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.circleStrokeWidth;
    @AttrRes
    public static final int circleWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.circleWidth;
    @AttrRes
    public static final int clearTask = com.sankuai.meituan.meituanwaimaibusiness.R.attr.clearTask;
    @AttrRes
    public static final int clearViewBySetImage = com.sankuai.meituan.meituanwaimaibusiness.R.attr.clearViewBySetImage;
    /**
     * Resource name click_remove_id is exposed as clickRemoveId.
     */
    @AttrRes
    public static final int clickRemoveId = com.sankuai.meituan.meituanwaimaibusiness.R.attr.click_remove_id;
    @AttrRes
    public static final int clipHandlerLength = com.sankuai.meituan.meituanwaimaibusiness.R.attr.clipHandlerLength;
    @AttrRes
    public static final int clipHandlerStrokeWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.clipHandlerStrokeWidth;
    @AttrRes
    public static final int clipHeightRatio = com.sankuai.meituan.meituanwaimaibusiness.R.attr.clipHeightRatio;
    @AttrRes
    public static final int clipInnerStrokeWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.clipInnerStrokeWidth;
    @AttrRes
    public static final int clipOuterStrokeWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.clipOuterStrokeWidth;
    @AttrRes
    public static final int clipOverlayColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.clipOverlayColor;
    @AttrRes
    public static final int clipStrokeColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.clipStrokeColor;
    /**
     * Maps chat_centered. It is a separate attribute from centered above, so the two ids differ
     * and cannot be swapped.
     */
    @AttrRes
    public static final int chatCentered = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_centered;
    @AttrRes
    public static final int chatFillColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_fillColor;
    @AttrRes
    public static final int chatPageColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_pageColor;
    @AttrRes
    public static final int chatPtrAdapterViewBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrAdapterViewBackground;
    @AttrRes
    public static final int chatPtrAnimationStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrAnimationStyle;
    @AttrRes
    public static final int chatPtrDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrDrawable;
    @AttrRes
    public static final int chatPtrDrawableBottom = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrDrawableBottom;
    @AttrRes
    public static final int chatPtrDrawableEnd = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrDrawableEnd;
    @AttrRes
    public static final int chatPtrDrawableStart = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrDrawableStart;
    @AttrRes
    public static final int chatPtrDrawableTop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrDrawableTop;
    @AttrRes
    public static final int chatPtrHeaderBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrHeaderBackground;
    @AttrRes
    public static final int chatPtrHeaderSubTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrHeaderSubTextColor;
    @AttrRes
    public static final int chatPtrHeaderTextAppearance = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrHeaderTextAppearance;
    @AttrRes
    public static final int chatPtrHeaderTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrHeaderTextColor;
    @AttrRes
    public static final int chatPtrListViewExtrasEnabled = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrListViewExtrasEnabled;
    @AttrRes
    public static final int chatPtrMode = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrMode;
    @AttrRes
    public static final int chatPtrOverScroll = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrOverScroll;
    @AttrRes
    public static final int chatPtrRefreshableViewBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrRefreshableViewBackground;
    @AttrRes
    public static final int chatPtrRotateDrawableWhilePulling = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrRotateDrawableWhilePulling;
    @AttrRes
    public static final int chatPtrScrollingWhileRefreshingEnabled = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrScrollingWhileRefreshingEnabled;
    @AttrRes
    public static final int chatPtrShowIndicator = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrShowIndicator;
    @AttrRes
    public static final int chatPtrSubHeaderTextAppearance = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrSubHeaderTextAppearance;
    @AttrRes
    public static final int chatRadius = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_radius;
    @AttrRes
    public static final int chatSnap = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_snap;
    @AttrRes
    public static final int chatStrokeColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_strokeColor;
    @AttrRes
    public static final int chatStrokeWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_strokeWidth;
    @AttrRes
    public static final int AddressSearchNearbyHighlightIconDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressSearchNearbyHighlightIconDrawable;
    @AttrRes
    public static final int colorSecondary = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorSecondary;
    @AttrRes
    public static final int colorSecondaryVariant = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorSecondaryVariant;
    @AttrRes
    public static final int colorSurface = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorSurface;
    @AttrRes
    public static final int colorSwitchThumbNormal = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorSwitchThumbNormal;
    @AttrRes
    public static final int column = com.sankuai.meituan.meituanwaimaibusiness.R.attr.column;
    @AttrRes
    public static final int columnNumbers = com.sankuai.meituan.meituanwaimaibusiness.R.attr.columnNumbers;
    @AttrRes
    public static final int columnPadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.columnPadding;
    /**
     * The column_divider, column_divider_size and column_span resources are renamed to camelCase
     * here. The columnNumbers and columnPadding fields above keep their resource names unchanged.
     */
    @AttrRes
    public static final int columnDivider = com.sankuai.meituan.meituanwaimaibusiness.R.attr.column_divider;
    @AttrRes
    public static final int columnDividerSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.column_divider_size;
    @AttrRes
    public static final int columnSpan = com.sankuai.meituan.meituanwaimaibusiness.R.attr.column_span;
    @AttrRes
    public static final int commented = com.sankuai.meituan.meituanwaimaibusiness.R.attr.commented;
    @AttrRes
    public static final int commitIcon = com.sankuai.meituan.meituanwaimaibusiness.R.attr.commitIcon;
    /**
     * Resource names complain_done and complain_process are exposed as complainDone and
     * complainProcess.
     */
    @AttrRes
    public static final int complainDone = com.sankuai.meituan.meituanwaimaibusiness.R.attr.complain_done;
    @AttrRes
    public static final int complainProcess = com.sankuai.meituan.meituanwaimaibusiness.R.attr.complain_process;
    @AttrRes
    public static final int connectorPosition = com.sankuai.meituan.meituanwaimaibusiness.R.attr.connectorPosition;
    @AttrRes
    public static final int constraintSet = android.support.constraint.R.attr.constraintSet;
    @AttrRes
    public static final int constraintReferencedIds = android.support.constraint.R.attr.constraint_referenced_ids;
    /**
     * Maps the constraint library's content attribute. It is not an app attribute and not the
     * platform android:content.
     */
    @AttrRes
    public static final int content = android.support.constraint.R.attr.content;
    @AttrRes
    public static final int contentColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.contentColor;
    /**
     * This is the app's own contentDescription attribute from the app R, not the platform
     * android:contentDescription. A view reading the platform attribute will not see a value set
     * through this id.
     */
    @AttrRes
    public static final int contentDescription = com.sankuai.meituan.meituanwaimaibusiness.R.attr.contentDescription;
    @AttrRes
    public static final int contentInsetEnd = com.sankuai.meituan.meituanwaimaibusiness.R.attr.contentInsetEnd;
    @AttrRes
    public static final int contentInsetEndWithActions = com.sankuai.meituan.meituanwaimaibusiness.R.attr.contentInsetEndWithActions;
    @AttrRes
    public static final int contentInsetLeft = com.sankuai.meituan.meituanwaimaibusiness.R.attr.contentInsetLeft;
    @AttrRes
    public static final int contentInsetRight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.contentInsetRight;
    @AttrRes
    public static final int contentInsetStart = com.sankuai.meituan.meituanwaimaibusiness.R.attr.contentInsetStart;
    @AttrRes
    public static final int contentInsetStartWithNavigation = com.sankuai.meituan.meituanwaimaibusiness.R.attr.contentInsetStartWithNavigation;
    @AttrRes
    public static final int clipWidthRatio = com.sankuai.meituan.meituanwaimaibusiness.R.attr.clipWidthRatio;
    @AttrRes
    public static final int closeIcon = com.sankuai.meituan.meituanwaimaibusiness.R.attr.closeIcon;
    @AttrRes
    public static final int closeItemLayout = com.sankuai.meituan.meituanwaimaibusiness.R.attr.closeItemLayout;
    @AttrRes
    public static final int collapseContentDescription = com.sankuai.meituan.meituanwaimaibusiness.R.attr.collapseContentDescription;
    @AttrRes
    public static final int collapseDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.collapseDrawable;
    @AttrRes
    public static final int collapseIcon = com.sankuai.meituan.meituanwaimaibusiness.R.attr.collapseIcon;
    @AttrRes
    public static final int collapsedTitleGravity = com.sankuai.meituan.meituanwaimaibusiness.R.attr.collapsedTitleGravity;
    @AttrRes
    public static final int collapsedTitleTextAppearance = com.sankuai.meituan.meituanwaimaibusiness.R.attr.collapsedTitleTextAppearance;
    /**
     * Resource name collapsed_height is exposed as collapsedHeight. It is a separate attribute
     * from collapsedTitleGravity and the other collapsed* fields, whose resource names already
     * match.
     */
    @AttrRes
    public static final int collapsedHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.collapsed_height;
    /**
     * Maps the app attribute named color, not a platform attribute. The same holds for button
     * above.
     */
    @AttrRes
    public static final int color = com.sankuai.meituan.meituanwaimaibusiness.R.attr.color;
    @AttrRes
    public static final int colorAccent = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorAccent;
    @AttrRes
    public static final int colorBackgroundFloating = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorBackgroundFloating;
    @AttrRes
    public static final int colorButtonNormal = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorButtonNormal;
    @AttrRes
    public static final int colorControlActivated = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorControlActivated;
    @AttrRes
    public static final int colorControlHighlight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorControlHighlight;
    @AttrRes
    public static final int colorControlNormal = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorControlNormal;
    @AttrRes
    public static final int colorError = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorError;
    @AttrRes
    public static final int colorOnBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorOnBackground;
    @AttrRes
    public static final int colorOnPrimary = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorOnPrimary;
    @AttrRes
    public static final int colorOnPrimarySurface = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorOnPrimarySurface;
    @AttrRes
    public static final int colorOnSecondary = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorOnSecondary;
    @AttrRes
    public static final int colorOnSurface = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorOnSurface;
    @AttrRes
    public static final int colorPrimary = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorPrimary;
    @AttrRes
    public static final int colorPrimaryDark = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorPrimaryDark;
    @AttrRes
    public static final int colorPrimarySurface = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorPrimarySurface;
    @AttrRes
    public static final int colorPrimaryVariant = com.sankuai.meituan.meituanwaimaibusiness.R.attr.colorPrimaryVariant;
    @AttrRes
    public static final int AddressSearchNearbyHighlightTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressSearchNearbyHighlightTextColor;
    @AttrRes
    public static final int cornerSizeTopLeft = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cornerSizeTopLeft;
    @AttrRes
    public static final int cornerSizeTopRight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cornerSizeTopRight;
    @AttrRes
    public static final int countBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.countBackground;
    @AttrRes
    public static final int countString = com.sankuai.meituan.meituanwaimaibusiness.R.attr.countString;
    @AttrRes
    public static final int counterEnabled = com.sankuai.meituan.meituanwaimaibusiness.R.attr.counterEnabled;
    @AttrRes
    public static final int counterMaxLength = com.sankuai.meituan.meituanwaimaibusiness.R.attr.counterMaxLength;
    @AttrRes
    public static final int counterOverflowTextAppearance = com.sankuai.meituan.meituanwaimaibusiness.R.attr.counterOverflowTextAppearance;
    @AttrRes
    public static final int counterTextAppearance = com.sankuai.meituan.meituanwaimaibusiness.R.attr.counterTextAppearance;
    /**
     * Resource names with the cpv_ prefix are exposed with a cpv camelCase prefix, for example
     * cpv_allowCustom becomes cpvAllowCustom.
     */
    @AttrRes
    public static final int cpvAllowCustom = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cpv_allowCustom;
    @AttrRes
    public static final int cpvAllowPresets = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cpv_allowPresets;
    @AttrRes
    public static final int cpvAlphaChannelText = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cpv_alphaChannelText;
  }
}
