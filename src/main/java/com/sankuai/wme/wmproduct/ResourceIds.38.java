package com.sankuai.wme.wmproduct;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds resource ids grouped by kind: attributes, bools and colors. Each nested class is
 * initialized on its own on first use, so reading a ColorIds field does not initialize Attr or
 * BoolIds. No initializer reads another field of this class, so declarations can be reordered
 * freely. If a referenced R field is a compile-time constant, Java copies its value into every
 * caller, and callers must be recompiled for a changed id to reach them.
 */
public final class ResourceIds {
   /**
    * Each id here names a theme or style attribute, not a value. To use one such as appLineColor
    * or backgroundColor, resolve it against the current theme, for example with
    * Theme.resolveAttribute or obtainStyledAttributes. Passing it to Resources.getColor or
    * getDrawable throws Resources.NotFoundException, because no color or drawable resource has
    * that id.
    */
   public static final class Attr {
      @AttrRes
      public static final int actionBarBackIcon = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarBackIcon;
      @AttrRes
      public static final int actionBarBackText = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarBackText;
      @AttrRes
      public static final int actionBarBackTitleTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarBackTitleTextColor;
      @AttrRes
      public static final int actionBarDivider = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarDivider;
      @AttrRes
      public static final int actionBarItemBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarItemBackground;
      @AttrRes
      public static final int actionBarMenuText = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarMenuText;
      @AttrRes
      public static final int actionBarMenuTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarMenuTextColor;
      @AttrRes
      public static final int actionBarPopupTheme = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarPopupTheme;
      @AttrRes
      public static final int actionBarSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarSize;
      @AttrRes
      public static final int actionBarSplitStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarSplitStyle;
      @AttrRes
      public static final int actionBarStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarStyle;
      @AttrRes
      public static final int actionBarTabBarStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarTabBarStyle;
      @AttrRes
      public static final int actionBarTabStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarTabStyle;
      @AttrRes
      public static final int actionBarTabTextStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarTabTextStyle;
      @AttrRes
      public static final int actionBarTheme = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarTheme;
      @AttrRes
      public static final int actionBarTitle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarTitle;
      @AttrRes
      public static final int actionBarWidgetTheme = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarWidgetTheme;
      @AttrRes
      public static final int actionButtonStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionButtonStyle;
      @AttrRes
      public static final int actionDropDownStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionDropDownStyle;
      @AttrRes
      public static final int actionLayout = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionLayout;
      @AttrRes
      public static final int actionMenuTextAppearance = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionMenuTextAppearance;
      @AttrRes
      public static final int actionMenuTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionMenuTextColor;
      @AttrRes
      public static final int actionModeBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionModeBackground;
      @AttrRes
      public static final int actionModeCloseButtonStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionModeCloseButtonStyle;
      @AttrRes
      public static final int actionModeCloseDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionModeCloseDrawable;
      @AttrRes
      public static final int actionModeCopyDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionModeCopyDrawable;
      /**
       * The field name and the resource name differ here. The field is lower camel case, while the
       * attribute is AddressListSelectedImageDrawable. Renaming the attribute in XML means
       * changing only the right-hand side, and callers keep the field name. The same split applies
       * wherever the resource name uses underscores, as in appear_done, acv_code_count or
       * behavior_skipCollapsed. When tracing a definition, search for the resource name, not the
       * field name.
       */
      @AttrRes
      public static final int addressListSelectedImageDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressListSelectedImageDrawable;
      @AttrRes
      public static final int animAlphaStart = com.sankuai.meituan.meituanwaimaibusiness.R.attr.animAlphaStart;
      @AttrRes
      public static final int animDuration = com.sankuai.meituan.meituanwaimaibusiness.R.attr.animDuration;
      @AttrRes
      public static final int animatedImageLooping = com.sankuai.meituan.meituanwaimaibusiness.R.attr.animatedImageLooping;
      @AttrRes
      public static final int appLineColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.appLineColor;
      @AttrRes
      public static final int appearDone = com.sankuai.meituan.meituanwaimaibusiness.R.attr.appear_done;
      @AttrRes
      public static final int appearProcess = com.sankuai.meituan.meituanwaimaibusiness.R.attr.appear_process;
      @AttrRes
      public static final int argType = com.sankuai.meituan.meituanwaimaibusiness.R.attr.argType;
      @AttrRes
      public static final int arrowHeadLength = com.sankuai.meituan.meituanwaimaibusiness.R.attr.arrowHeadLength;
      @AttrRes
      public static final int arrowShaftLength = com.sankuai.meituan.meituanwaimaibusiness.R.attr.arrowShaftLength;
      @AttrRes
      public static final int asgCommonBottomText = com.sankuai.meituan.meituanwaimaibusiness.R.attr.asg_common_bottom_text;
      @AttrRes
      public static final int asgCommonTopText = com.sankuai.meituan.meituanwaimaibusiness.R.attr.asg_common_top_text;
      @AttrRes
      public static final int aspectRatioHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.aspectRatioHeight;
      @AttrRes
      public static final int aspectRatioWidth = com.sankuai.meituan.meituanwaimaibusiness.R.attr.aspectRatioWidth;
      @AttrRes
      public static final int assetName = com.sankuai.meituan.meituanwaimaibusiness.R.attr.assetName;
      @AttrRes
      public static final int assistantTitle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.assistantTitle;
      @AttrRes
      public static final int attachPanel = com.sankuai.meituan.meituanwaimaibusiness.R.attr.attachPanel;
      @AttrRes
      public static final int autoCompleteTextViewStyle = com.sankuai.meituan.meituanwaimaibusiness.R.attr.autoCompleteTextViewStyle;
      @AttrRes
      public static final int autoSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.autoSize;
      @AttrRes
      public static final int autoSizeMaxTextSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.autoSizeMaxTextSize;
      @AttrRes
      public static final int autoSizeMinTextSize = com.sankuai.meituan.meituanwaimaibusiness.R.attr.autoSizeMinTextSize;
      @AttrRes
      public static final int autoSizePresetSizes = com.sankuai.meituan.meituanwaimaibusiness.R.attr.autoSizePresetSizes;
      @AttrRes
      public static final int autoSizeStepGranularity = com.sankuai.meituan.meituanwaimaibusiness.R.attr.autoSizeStepGranularity;
      @AttrRes
      public static final int autoSizeTextType = com.sankuai.meituan.meituanwaimaibusiness.R.attr.autoSizeTextType;
      @AttrRes
      public static final int azStrokeColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.az_strokeColor;
      @AttrRes
      public static final int background = com.sankuai.meituan.meituanwaimaibusiness.R.attr.background;
      @AttrRes
      public static final int backgroundColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.backgroundColor;
      /**
       * Entries are not in alphabetical order, and this actionMode group continues after the b
       * entries begin. Order carries no meaning, but check for an existing name before adding one,
       * because the compiler rejects a second field with the same name in this class.
       */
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
      public static final int acvCodeCount = com.sankuai.meituan.meituanwaimaibusiness.R.attr.acv_code_count;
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
      public static final int alignMsgContent = com.sankuai.meituan.meituanwaimaibusiness.R.attr.align_msg_content;
      @AttrRes
      public static final int allowStacking = com.sankuai.meituan.meituanwaimaibusiness.R.attr.allowStacking;
      @AttrRes
      public static final int alpha = com.sankuai.meituan.meituanwaimaibusiness.R.attr.alpha;
      @AttrRes
      public static final int alphabetPadding = com.sankuai.meituan.meituanwaimaibusiness.R.attr.alphabetPadding;
      @AttrRes
      public static final int alphabeticModifiers = com.sankuai.meituan.meituanwaimaibusiness.R.attr.alphabeticModifiers;
      @AttrRes
      public static final int addressSaveButtonBackground = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressSaveButtonBackground;
      @AttrRes
      public static final int behaviorSkipCollapsed = com.sankuai.meituan.meituanwaimaibusiness.R.attr.behavior_skipCollapsed;
      @AttrRes
      public static final int bgColor = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bg_color;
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
      public static final int bottomText = com.sankuai.meituan.meituanwaimaibusiness.R.attr.bottom_text;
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
       * These two ids come from the constraint-layout library's R class, not from the app R class
       * that every other entry reads. Switching them to the app R compiles only if that class also
       * declares barrierAllowsGoneWidgets and barrierDirection.
       */
      @AttrRes
      public static final int barrierAllowsGoneWidgets = android.support.constraint.R.attr.barrierAllowsGoneWidgets;
      @AttrRes
      public static final int barrierDirection = android.support.constraint.R.attr.barrierDirection;
      @AttrRes
      public static final int behaviorAutoHide = com.sankuai.meituan.meituanwaimaibusiness.R.attr.behavior_autoHide;
      @AttrRes
      public static final int behaviorHideable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.behavior_hideable;
      @AttrRes
      public static final int behaviorHoveringRange = com.sankuai.meituan.meituanwaimaibusiness.R.attr.behavior_hoveringRange;
      @AttrRes
      public static final int behaviorMaxRange = com.sankuai.meituan.meituanwaimaibusiness.R.attr.behavior_maxRange;
      @AttrRes
      public static final int behaviorOverlapTop = com.sankuai.meituan.meituanwaimaibusiness.R.attr.behavior_overlapTop;
      @AttrRes
      public static final int behaviorPeekHeight = com.sankuai.meituan.meituanwaimaibusiness.R.attr.behavior_peekHeight;
      @AttrRes
      public static final int addressSearchEditTextCursorDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.attr.AddressSearchEditTextCursorDrawable;
      @AttrRes
      public static final int cameraPictureSizeBiggest = com.sankuai.meituan.meituanwaimaibusiness.R.attr.cameraPictureSizeBiggest;
   }

   /**
    * A bool id is the same in every configuration. Resources.getBoolean picks the value for the
    * configuration current at the time of the call, so a value read once and stored does not
    * follow a later configuration change. These field names repeat the resource names exactly.
    */
   public static final class BoolIds {
      @BoolRes
      public static final int abc_allow_stacked_button_bar = R.bool.abc_allow_stacked_button_bar;
      @BoolRes
      public static final int abc_config_actionMenuItemAllCaps = R.bool.abc_config_actionMenuItemAllCaps;
      @BoolRes
      public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = R.bool.abc_config_showMenuShortcutsWhenKeyboardPresent;
      public static ChangeQuickRedirect changeQuickRedirect;
      @BoolRes
      public static final int default_circle_indicator_centered = R.bool.default_circle_indicator_centered;
      @BoolRes
      public static final int default_circle_indicator_snap = R.bool.default_circle_indicator_snap;
      @BoolRes
      public static final int ga_autoActivityTracking = R.bool.ga_autoActivityTracking;
      @BoolRes
      public static final int ga_reportUncaughtExceptions = R.bool.ga_reportUncaughtExceptions;
      @BoolRes
      public static final int isTablet = R.bool.isTablet;
      @BoolRes
      public static final int xmui_chat_event_msg_show_stamp = R.bool.xmui_chat_event_msg_show_stamp;
      @BoolRes
      public static final int xmui_chat_msg_link_underline = R.bool.xmui_chat_msg_link_underline;
      // Bool resource referenced only by its raw id
      @BoolRes
      public static final int rawBoolRes = 2131034123;
   }

   /**
    * These are color resource ids, not ARGB values. Read the color through Resources or
    * ContextCompat.getColor before giving it to a Paint or setTextColor(int). Passing the id
    * itself would be taken as a color and draw an arbitrary shade.
    */
   public static final class ColorIds {
      @ColorRes
      public static final int pickerPagerBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.__picker_pager_bg;
      /**
       * The paybase__ and abc_ fields keep the resource name unchanged, double underscore
       * included. In this class only pickerPagerBg, pmWhite and poiImageDefault are renamed.
       */
      @ColorRes
      public static final int paybase__label_border_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__label_border_color;
      @ColorRes
      public static final int paybase__label_content_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__label_content_color;
      @ColorRes
      public static final int paybase__label_recommend = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__label_recommend;
      @ColorRes
      public static final int paybase__normal_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__normal_text_color;
      @ColorRes
      public static final int paybase__notice_background_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__notice_background_color;
      @ColorRes
      public static final int paybase__notice_divider = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__notice_divider;
      @ColorRes
      public static final int paybase__notice_divider2 = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__notice_divider2;
      @ColorRes
      public static final int paybase__notice_divider3 = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__notice_divider3;
      @ColorRes
      public static final int paybase__notice_text = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__notice_text;
      @ColorRes
      public static final int paybase__notice_text2 = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__notice_text2;
      @ColorRes
      public static final int paybase__notice_text3 = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__notice_text3;
      @ColorRes
      public static final int paybase__notice_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__notice_text_color;
      @ColorRes
      public static final int paybase__password_input_dialog_stroke = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__password_input_dialog_stroke;
      @ColorRes
      public static final int paybase__progress_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__progress_color;
      @ColorRes
      public static final int paybase__safe_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__safe_color;
      @ColorRes
      public static final int paybase__scan_card_num_bg = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__scan_card_num_bg;
      @ColorRes
      public static final int paybase__serious_error_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__serious_error_text_color;
      @ColorRes
      public static final int paybase__small_error_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__small_error_text_color;
      @ColorRes
      public static final int paybase__success_text_color = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__success_text_color;
      @ColorRes
      public static final int paybase__text_color_1 = com.sankuai.meituan.meituanwaimaibusiness.R.color.paybase__text_color_1;
      @ColorRes
      public static final int abc_primary_text_material_dark = com.sankuai.meituan.meituanwaimaibusiness.R.color.abc_primary_text_material_dark;
      @ColorRes
      public static final int pmWhite = com.sankuai.meituan.meituanwaimaibusiness.R.color.pm_white;
      @ColorRes
      public static final int poiImageDefault = com.sankuai.meituan.meituanwaimaibusiness.R.color.poi_image_default;
      @ColorRes
      public static final int abc_primary_text_material_light = com.sankuai.meituan.meituanwaimaibusiness.R.color.abc_primary_text_material_light;
      @ColorRes
      public static final int abc_search_url_text = com.sankuai.meituan.meituanwaimaibusiness.R.color.abc_search_url_text;
      @ColorRes
      public static final int abc_search_url_text_normal = com.sankuai.meituan.meituanwaimaibusiness.R.color.abc_search_url_text_normal;
      @ColorRes
      public static final int abc_search_url_text_pressed = com.sankuai.meituan.meituanwaimaibusiness.R.color.abc_search_url_text_pressed;
      @ColorRes
      public static final int abc_search_url_text_selected = com.sankuai.meituan.meituanwaimaibusiness.R.color.abc_search_url_text_selected;
      @ColorRes
      public static final int abc_secondary_text_material_dark = com.sankuai.meituan.meituanwaimaibusiness.R.color.abc_secondary_text_material_dark;
   }
}
