package com.sankuai.meituan.retail.common;
import android.support.annotation.AttrRes;
import com.meituan.robust.ChangeQuickRedirect;

/*
 * Resource id constants. The nested Attr class lists attribute resource ids, among them the
 * background, action mode, button, camera, card and chat attributes.
 */
public final class ResourceIds {

  /**
   * Attribute resource ids gathered under one nested holder, so callers can write
   * ResourceIds.Attr.x instead of importing R classes from several modules. Each field copies its
   * value from a generated R.attr field, so adding an entry means the attribute must already be
   * declared in the resources the build merges, otherwise this file stops compiling. These ids are
   * assigned by the resource build and are not stable across builds, so use them only within a
   * running app and never store them in preferences, files or network payloads.
   */
  public static final class Attr {
    @AttrRes
    public static final int background = com.sankuai.meituan.meituanwaimaibusiness.R.attr.background;
    @AttrRes
    public static final int backgroundColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.backgroundColor;
    @AttrRes
    public static final int actionModeCutDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionModeCutDrawable;
    @AttrRes
    public static final int actionModeFindDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionModeFindDrawable;
    @AttrRes
    public static final int actionModePasteDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionModePasteDrawable;
    @AttrRes
    public static final int actionModePopupWindowStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionModePopupWindowStyle;
    @AttrRes
    public static final int actionModeSelectAllDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionModeSelectAllDrawable;
    @AttrRes
    public static final int actionModeShareDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionModeShareDrawable;
    @AttrRes
    public static final int actionModeSplitBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionModeSplitBackground;
    @AttrRes
    public static final int actionModeStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionModeStyle;
    @AttrRes
    public static final int actionModeWebSearchDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionModeWebSearchDrawable;
    @AttrRes
    public static final int actionOverflowButtonStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionOverflowButtonStyle;
    @AttrRes
    public static final int actionOverflowMenuStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionOverflowMenuStyle;
    @AttrRes
    public static final int actionProviderClass = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionProviderClass;
    @AttrRes
    public static final int actionViewClass = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionViewClass;
    @AttrRes
    public static final int activityChooserViewStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.activityChooserViewStyle;
    @AttrRes
    public static final int acv_code_count = com.sankuai.meituan.meituanwaimaibusiness.R.attr.acv_code_count;
    @AttrRes
    public static final int alertDialogButtonGroupStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.alertDialogButtonGroupStyle;
    @AttrRes
    public static final int alertDialogCenterButtons = com.sankuai.meituan.meituanwaimaibusiness.R.attr.alertDialogCenterButtons;
    @AttrRes
    public static final int alertDialogStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.alertDialogStyle;
    @AttrRes
    public static final int alertDialogTheme = com.sankuai.meituan.meituanwaimaibusiness.R.attr.alertDialogTheme;
    @AttrRes
    public static final int alignContent = com.sankuai.meituan.meituanwaimaibusiness.R.attr.alignContent;
    @AttrRes
    public static final int alignItems = com.sankuai.meituan.meituanwaimaibusiness.R.attr.alignItems;
    @AttrRes
    public static final int align_msg_content = com.sankuai.meituan.meituanwaimaibusiness.R.attr.align_msg_content;
    @AttrRes
    public static final int allowStacking = com.sankuai.meituan.meituanwaimaibusiness.R.attr.allowStacking;
    /**
     * This is the app-level alpha attribute, not android.R.attr.alpha. The same applies to button,
     * buttonTint, checkboxStyle and the other entries that share a name with a framework
     * attribute. Those framework attributes must be referenced through android.R.attr, not through
     * this class.
     */
    @AttrRes
    public static final int alpha = com.sankuai.meituan.meituanwaimaibusiness.R.attr.alpha;
    @AttrRes
    public static final int alphabetPadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.alphabetPadding;
    @AttrRes
    public static final int alphabeticModifiers = com.sankuai.meituan.meituanwaimaibusiness.R.attr.alphabeticModifiers;
    /**
     * The Java name starts with a lowercase letter, but the resource it points to,
     * AddressSaveButtonBackground, starts with a capital. A text search by the resource name will
     * not find this field. Renaming the field does not rename the resource.
     */
    @AttrRes
    public static final int addressSaveButtonBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressSaveButtonBackground;
    @AttrRes
    public static final int behavior_skipCollapsed = com.sankuai.meituan.meituanwaimaibusiness.R.attr.behavior_skipCollapsed;
    /**
     * This is distinct from backgroundColor and background above. Each name is its own attribute
     * with its own id, and values set in a style under one name are not visible through another.
     */
    @AttrRes
    public static final int bg_color = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bg_color;
    @AttrRes
    public static final int bindButtonHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bindButtonHeight;
    @AttrRes
    public static final int bindButtonSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bindButtonSize;
    @AttrRes
    public static final int bindMarLRSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bindMarLRSize;
    @AttrRes
    public static final int bindMarTopSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bindMarTopSize;
    @AttrRes
    public static final int bindPhoneSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bindPhoneSize;
    @AttrRes
    public static final int bindSubtitleSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bindSubtitleSize;
    @AttrRes
    public static final int bindTiMarTopSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bindTiMarTopSize;
    @AttrRes
    public static final int bindTitleSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bindTitleSize;
    @AttrRes
    public static final int biz = com.sankuai.meituan.meituanwaimaibusiness.R.attr.biz;
    @AttrRes
    public static final int borderColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.borderColor;
    @AttrRes
    public static final int borderHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.borderHeight;
    @AttrRes
    public static final int borderRadius = com.sankuai.meituan.meituanwaimaibusiness.R.attr.borderRadius;
    @AttrRes
    public static final int borderRes = com.sankuai.meituan.meituanwaimaibusiness.R.attr.borderRes;
    @AttrRes
    public static final int borderSpan = com.sankuai.meituan.meituanwaimaibusiness.R.attr.borderSpan;
    @AttrRes
    public static final int borderSpanColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.borderSpanColor;
    @AttrRes
    public static final int borderStrokeWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.borderStrokeWidth;
    @AttrRes
    public static final int borderVisible = com.sankuai.meituan.meituanwaimaibusiness.R.attr.borderVisible;
    @AttrRes
    public static final int borderWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.borderWidth;
    @AttrRes
    public static final int borderlessButtonStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.borderlessButtonStyle;
    @AttrRes
    public static final int bottomLeftLabelText = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bottomLeftLabelText;
    @AttrRes
    public static final int bottomLeftLabelType = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bottomLeftLabelType;
    @AttrRes
    public static final int bottomSheetDialogTheme = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bottomSheetDialogTheme;
    @AttrRes
    public static final int bottomSheetStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bottomSheetStyle;
    @AttrRes
    public static final int bottom_text = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bottom_text;
    /**
     * Declaration order here is not alphabetical and carries no meaning. Each initializer reads
     * only an R field and none reads another field of this class, so entries can be moved, sorted
     * or grouped without changing any value.
     */
    @AttrRes
    public static final int backgroundHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.backgroundHeight;
    @AttrRes
    public static final int backgroundName = com.sankuai.meituan.meituanwaimaibusiness.R.attr.backgroundName;
    @AttrRes
    public static final int backgroundSplit = com.sankuai.meituan.meituanwaimaibusiness.R.attr.backgroundSplit;
    @AttrRes
    public static final int backgroundStacked = com.sankuai.meituan.meituanwaimaibusiness.R.attr.backgroundStacked;
    @AttrRes
    public static final int backgroundStrokeColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.backgroundStrokeColor;
    @AttrRes
    public static final int backgroundStrokeWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.backgroundStrokeWidth;
    @AttrRes
    public static final int backgroundTint = com.sankuai.meituan.meituanwaimaibusiness.R.attr.backgroundTint;
    @AttrRes
    public static final int backgroundTintMode = com.sankuai.meituan.meituanwaimaibusiness.R.attr.backgroundTintMode;
    @AttrRes
    public static final int backgroundWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.backgroundWidth;
    @AttrRes
    public static final int badgeGravity = com.sankuai.meituan.meituanwaimaibusiness.R.attr.badgeGravity;
    @AttrRes
    public static final int badgeRLPadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.badgeRLPadding;
    @AttrRes
    public static final int badgeTBPadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.badgeTBPadding;
    @AttrRes
    public static final int badgeText = com.sankuai.meituan.meituanwaimaibusiness.R.attr.badgeText;
    @AttrRes
    public static final int badgeTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.badgeTextColor;
    @AttrRes
    public static final int badgeType = com.sankuai.meituan.meituanwaimaibusiness.R.attr.badgeType;
    @AttrRes
    public static final int barLength = com.sankuai.meituan.meituanwaimaibusiness.R.attr.barLength;
    @AttrRes
    public static final int barPadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.barPadding;
    @AttrRes
    public static final int barWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.barWidth;
    /**
     * Unlike the neighbouring fields, this value comes from the ConstraintLayout support library's
     * R class rather than the app's. It therefore depends on that library keeping this attribute.
     * If the library is removed, or the attribute is renamed there, compilation fails here even
     * though the app's own resources are unchanged.
     */
    @AttrRes
    public static final int barrierAllowsGoneWidgets = android.support.constraint.R.attr.barrierAllowsGoneWidgets;
    @AttrRes
    public static final int barrierDirection = android.support.constraint.R.attr.barrierDirection;
    @AttrRes
    public static final int behavior_autoHide = com.sankuai.meituan.meituanwaimaibusiness.R.attr.behavior_autoHide;
    @AttrRes
    public static final int behavior_hideable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.behavior_hideable;
    @AttrRes
    public static final int behavior_hoveringRange = com.sankuai.meituan.meituanwaimaibusiness.R.attr.behavior_hoveringRange;
    @AttrRes
    public static final int behavior_maxRange = com.sankuai.meituan.meituanwaimaibusiness.R.attr.behavior_maxRange;
    @AttrRes
    public static final int behavior_overlapTop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.behavior_overlapTop;
    @AttrRes
    public static final int behavior_peekHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.behavior_peekHeight;
    /**
     * Same case difference as addressSaveButtonBackground. The resource name begins with a capital
     * A, while the field name does not.
     */
    @AttrRes
    public static final int addressSearchEditTextCursorDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressSearchEditTextCursorDrawable;
    /**
     * The camera picture size entries come as min and max pairs for width and height, plus
     * biggest, smallest and aspect ratio. Each pair member is an independent id, so removing one
     * does not remove its partner.
     */
    @AttrRes
    public static final int cameraPictureSizeBiggest = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cameraPictureSizeBiggest;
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
     * Also taken from the ConstraintLayout support library's R class, with the same dependency as
     * the barrier attributes above.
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
    /**
     * Both button and button2 are separate attributes with separate ids. The digit is part of the
     * resource name and implies no ordering or pairing that the code relies on.
     */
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
     * Here the field name matches the resource name exactly, including the leading capital and the
     * spelling. Changing the field name alone leaves the resource untouched, and changing the
     * resource name requires updating this initializer.
     */
    @AttrRes
    public static final int AddressSearchKeyWorkHighlightColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressSearchKeyWorkHighlightColor;
    /**
     * Each chat_vpi entry names a style attribute for a different indicator kind. These are looked
     * up individually, so adding a new indicator style needs its own entry here.
     */
    @AttrRes
    public static final int chat_vpiCirclePageIndicatorStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_vpiCirclePageIndicatorStyle;
    @AttrRes
    public static final int chat_vpiIconPageIndicatorStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_vpiIconPageIndicatorStyle;
    @AttrRes
    public static final int chat_vpiLinePageIndicatorStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_vpiLinePageIndicatorStyle;
    @AttrRes
    public static final int chat_vpiTabPageIndicatorStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_vpiTabPageIndicatorStyle;
    @AttrRes
    public static final int chat_vpiTitlePageIndicatorStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_vpiTitlePageIndicatorStyle;
    @AttrRes
    public static final int chat_vpiUnderlinePageIndicatorStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_vpiUnderlinePageIndicatorStyle;
    /**
     * Note that checkBoxChecked and checkboxStyle differ in the case of the letter B. Field names
     * are case-sensitive, and each refers to a different attribute.
     */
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
    @AttrRes
    public static final int click_remove_id = com.sankuai.meituan.meituanwaimaibusiness.R.attr.click_remove_id;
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
     * This is a separate attribute from centered, declared earlier. The same holds for every chat_
     * entry: chat_ptrDrawable, chat_fillColor and the others each have their own id, distinct from
     * any unprefixed attribute of a similar name. Swapping one for the other makes a view read
     * whatever the style set for the other attribute, or its default.
     */
    @AttrRes
    public static final int chat_centered = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_centered;
    @AttrRes
    public static final int chat_fillColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_fillColor;
    @AttrRes
    public static final int chat_pageColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_pageColor;
    @AttrRes
    public static final int chat_ptrAdapterViewBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrAdapterViewBackground;
    @AttrRes
    public static final int chat_ptrAnimationStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrAnimationStyle;
    @AttrRes
    public static final int chat_ptrDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrDrawable;
    @AttrRes
    public static final int chat_ptrDrawableBottom = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrDrawableBottom;
    @AttrRes
    public static final int chat_ptrDrawableEnd = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrDrawableEnd;
    @AttrRes
    public static final int chat_ptrDrawableStart = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrDrawableStart;
    @AttrRes
    public static final int chat_ptrDrawableTop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.chat_ptrDrawableTop;
  }
}
