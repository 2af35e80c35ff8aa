package com.sankuai.waimai.yiyao;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

// Resource-id holder grouping colour, boolean and attribute ids.
public final class ResourceIds {
  /**
   * Attribute ids, not values. They are resolved against the current theme at runtime, so one id
   * can yield different values under different themes.
   */
  public static final class AttrIds {
    /**
     * The fully qualified R here and the short R used in Bools name the same class through the
     * import. Either spelling resolves to identical ids.
     */
    @AttrRes public static final int actionBarBackIcon = com.sankuai.meituan.meituanwaimaibusiness.R.attr.actionBarBackIcon;
    /**
     * The three network-input attributes share a prefix. Each is still a separate id, so code that
     * reads them from a TypedArray must look up each one on its own.
     */
    @AttrRes public static final int skNetworkInput = com.sankuai.meituan.meituanwaimaibusiness.R.attr.sk_network_input;
    @AttrRes public static final int skNetworkInputHint = com.sankuai.meituan.meituanwaimaibusiness.R.attr.sk_network_input_hint;
    @AttrRes public static final int skNetworkInputMaxLength = com.sankuai.meituan.meituanwaimaibusiness.R.attr.sk_network_input_maxLength;
  }
  /**
   * Boolean resource ids. The id is fixed, but the value read through Resources.getBoolean can
   * change with device configuration, so read it at the point of use rather than caching it across
   * configuration changes.
   */
  public static final class Bools {
    /**
     * This is not a resource id and is the only field in the file that is neither final nor
     * annotated. Nothing in this class assigns it, so it stays null unless other code sets it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The Java name drops the resource's leading prefix, unlike the two entries below. Search for
     * the resource name, not the field name, when tracing where it is defined.
     */
    @BoolRes public static final int allowStackedButtonBar = R.bool.abc_allow_stacked_button_bar;
    @BoolRes public static final int abcConfigActionMenuItemAllCaps = R.bool.abc_config_actionMenuItemAllCaps;
    @BoolRes public static final int abcConfigShowMenuShortcutsWhenKeyboardPresent = R.bool.abc_config_showMenuShortcutsWhenKeyboardPresent;
    @BoolRes public static final int defaultCircleIndicatorCentered = R.bool.default_circle_indicator_centered;
    @BoolRes public static final int defaultCircleIndicatorSnap = R.bool.default_circle_indicator_snap;
    @BoolRes public static final int gaAutoActivityTracking = R.bool.ga_autoActivityTracking;
    @BoolRes public static final int gaReportUncaughtExceptions = R.bool.ga_reportUncaughtExceptions;
    /**
     * Only the id is constant. Whether the flag reads true depends on which qualified resource
     * folder matches the running device.
     */
    @BoolRes public static final int isTablet = R.bool.isTablet;
    @BoolRes public static final int xmuiChatEventMsgShowStamp = R.bool.xmui_chat_event_msg_show_stamp;
    @BoolRes public static final int xmuiChatMsgLinkUnderline = R.bool.xmui_chat_msg_link_underline;
    /**
     * Unlike the entries above, these three are plain integer literals and do not reference
     * R.bool. If the generated resource table is renumbered, they will not follow it and must be
     * kept in step by hand.
     */
    @BoolRes public static final int bool7f05000b = 2131034123;
    /**
     * The field name is kept exactly as written. Do not rename it to match a resource name,
     * because callers refer to it by this identifier.
     */
    @BoolRes public static final int bool7f05000c = 2131034124;
    @BoolRes public static final int bool7f05000d = 2131034125;
  }
  public static final class Color2 {
    /**
     * The resource names begin with underscores, which are dropped in the Java field name. The
     * mapping from field to resource is therefore not a simple case change.
     */
    @ColorRes public static final int pickerItemPhotoBorderN = com.sankuai.meituan.meituanwaimaibusiness.R.color.__picker_item_photo_border_n;
    @ColorRes public static final int pickerPagerBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.__picker_pager_bg;
    @ColorRes public static final int retailCategoryDialogSpucount = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_category_dialog_spucount;
    @ColorRes public static final int retailCategoryDotBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_category_dot_bg;
    @ColorRes public static final int retailCategoryParentNameColor = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_category_parent_name_color;
    /**
     * This id is named as a selector. If the resource is a state list, read it with
     * getColorStateList so the per-state colours are kept; reading it as a single colour yields
     * only the default state.
     */
    @ColorRes public static final int retailCategoryPopItemTextColorSelector = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_category_pop_item_text_color_selector;
    @ColorRes public static final int retailCategoryTitleChose = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_category_title_chose;
    /**
     * retail_colorCameraBtnBg and retail_color_camera_btn_bg are two different resources. Both
     * would map to the same camel-case name, so the second uses an Alt suffix, as do the two
     * CameraDelayed fields. Keep the suffix to avoid a duplicate field.
     */
    @ColorRes public static final int retailColorCameraBtnBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_colorCameraBtnBg;
    /**
     * This is paired with retailColorCameraDelayedAlt further down, which points at a different
     * resource despite the near-identical name.
     */
    @ColorRes public static final int retailColorCameraDelayed = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_colorCameraDelayed;
    @ColorRes public static final int retailColorDottedStroke = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_colorDottedStroke;
    @ColorRes public static final int retailColorSelectedStroke = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_colorSelectedStroke;
    @ColorRes public static final int retailColorUnSelectStroke = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_colorUnSelectStroke;
    @ColorRes public static final int retailColorBlackNormal = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_black_normal;
    @ColorRes public static final int retailColorBlueBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_blue_bg;
    @ColorRes public static final int retailColorBlueBorder = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_blue_border;
    @ColorRes public static final int retailColorBlueNormal = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_blue_normal;
    @ColorRes public static final int retailColorBlueProgressBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_blue_progress_bg;
    @ColorRes public static final int retailColorBlueProgressBorder = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_blue_progress_border;
    @ColorRes public static final int retailColorBlueProgressChange = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_blue_progress_change;
    @ColorRes public static final int retailColorBottomBtBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_bottom_bt_bg;
    @ColorRes public static final int retailColorBottomBtBgDisable = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_bottom_bt_bg_disable;
    /**
     * The Alt suffix exists only to keep this field distinct from retailColorCameraBtnBg. The two
     * ids may hold different colours.
     */
    @ColorRes public static final int retailColorCameraBtnBgAlt = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_camera_btn_bg;
    @ColorRes public static final int retailColorCameraDelayedAlt = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_camera_delayed;
    @ColorRes public static final int retailColorCategarySelect = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_categary_select;
    @ColorRes public static final int retailColorCreateFromSpBtBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_create_from_sp_bt_bg;
    @ColorRes public static final int retailColorCurrentPrice = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_current_price;
    /**
     * Entries are not sorted by name. Order carries no meaning, because every field is an
     * independent compile-time-initialised constant.
     */
    @ColorRes public static final int retailAuditNormalButtonColor = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_audit_normal_button_color;
    @ColorRes public static final int retailAuditRejectedTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_audit_rejected_text_color;
    @ColorRes public static final int retailBackgroundGrey = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_background_grey;
    @ColorRes public static final int retailBadBadgeBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_bad_badge_bg;
    @ColorRes public static final int retailBadItemBtn = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_bad_item_btn;
    @ColorRes public static final int retailBadItemBtnText = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_bad_item_btn_text;
    @ColorRes public static final int retailBadItemContent = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_bad_item_content;
    @ColorRes public static final int retailBadItemTime = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_bad_item_time;
    @ColorRes public static final int retailBadReplyBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_bad_reply_bg;
    @ColorRes public static final int retailBadTitle = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_bad_title;
    @ColorRes public static final int retailBaseColorBtnBgDefault = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_base_color_btn_bg_default;
    @ColorRes public static final int retailBaseColorBtnBgDisabled = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_base_color_btn_bg_disabled;
    @ColorRes public static final int retailBaseColorBtnBgPressed = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_base_color_btn_bg_pressed;
    @ColorRes public static final int retailBgBtnBlueDisabled = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_bg_btn_blue_disabled;
    @ColorRes public static final int retailBgBtnBlueNormal = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_bg_btn_blue_normal;
    @ColorRes public static final int retailBgBtnBluePressed = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_bg_btn_blue_pressed;
    @ColorRes public static final int retailBgFoodLabelBlue = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_bg_food_label_blue;
    @ColorRes public static final int retailBgListItemNormal = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_bg_list_item_normal;
    @ColorRes public static final int retailBgListItemSelected = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_bg_list_item_selected;
    @ColorRes public static final int retailBgStrokeFood = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_bg_stroke_food;
    @ColorRes public static final int retailBgStrokeRed = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_bg_stroke_red;
    @ColorRes public static final int retailBgVideoTime = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_bg_video_time;
    @ColorRes public static final int retailBlack = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_black;
    @ColorRes public static final int retailBlackText = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_black_text;
    @ColorRes public static final int retailBrown = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_brown;
    @ColorRes public static final int retailBusinessMessagesStream = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_business_messages_stream;
    /**
     * Platform-support colour ids are mixed in among the app's own colours. Their resource names
     * start with abc_, which is how to tell them apart when editing this list.
     */
    @ColorRes public static final int abcSearchUrlTextNormal = com.sankuai.meituan.meituanwaimaibusiness.R.color.abc_search_url_text_normal;
    @ColorRes public static final int retailCommonButtonRedText = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_button_red_text;
    /**
     * The suffix on this and the next few names is copied verbatim from the resource names. Treat
     * it as part of the identifier, not as a guaranteed description of the colour the resource
     * holds.
     */
    @ColorRes public static final int retailCommonColor36394E = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_color_36394E;
    @ColorRes public static final int retailCommonColor3F4156 = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_color_3F4156;
    @ColorRes public static final int retailCommonColor545766 = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_color_545766;
    @ColorRes public static final int retailCommonColor91949E = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_color_91949E;
    @ColorRes public static final int retailCommonColorF4F4F5 = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_color_F4F4F5;
    @ColorRes public static final int retailCommonColorFFD256 = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_color_FFD256;
    /**
     * This is a separate resource from retailCommonColorFFD256 above, although the names overlap.
     * Merging the two fields would point callers at the wrong id.
     */
    @ColorRes public static final int retailCommonColorFFFFD256 = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_color_FFFFD256;
    @ColorRes public static final int retailCommonDividerColor = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_divider_color;
    @ColorRes public static final int retailCommonInputDialogOkDisable = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_input_dialog_ok_disable;
    @ColorRes public static final int retailCommonInputDialogOkEnable = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_input_dialog_ok_enable;
    @ColorRes public static final int retailCommonNegativeTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_negative_text_color;
    @ColorRes public static final int retailCommonNotifyBgGreen = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_notify_bg_green;
    @ColorRes public static final int retailCommonNotifyBgRed = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_notify_bg_red;
    @ColorRes public static final int retailCommonNotifyBgYellow = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_notify_bg_yellow;
    @ColorRes public static final int retailCommonNotifyTextGreen = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_notify_text_green;
    @ColorRes public static final int retailCommonNotifyTextRed = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_notify_text_red;
    @ColorRes public static final int retailCommonNotifyTextYellow = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_notify_text_yellow;
    @ColorRes public static final int retailCommonPositiveTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_positive_text_color;
    @ColorRes public static final int retailCommonPossibleResultPoints = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_possible_result_points;
    @ColorRes public static final int retailCommonResultView = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_result_view;
    @ColorRes public static final int retailCommonScanCorner = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_scan_corner;
    @ColorRes public static final int retailCommonTabColorGradientEnd = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_tab_color_gradient_end;
    @ColorRes public static final int retailCommonTabColorGradientStart = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_tab_color_gradient_start;
    @ColorRes public static final int retailCommonViewfinderMask = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_viewfinder_mask;
    @ColorRes public static final int retailCompensateReasonLabel = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_compensate_reason_label;
    @ColorRes public static final int retailColorGrayBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_gray_bg;
    @ColorRes public static final int retailColorGrayDeep = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_gray_deep;
    @ColorRes public static final int retailColorGrayNormal = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_gray_normal;
    @ColorRes public static final int retailColorGreenBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_green_bg;
    @ColorRes public static final int retailColorGreenText = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_green_text;
    @ColorRes public static final int retailColorOrangeDeep = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_orange_deep;
    @ColorRes public static final int retailColorOrangeNormal = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_orange_normal;
    @ColorRes public static final int retailColorOrangeProgressBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_orange_progress_bg;
    @ColorRes public static final int retailColorOrangeProgressBorder = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_orange_progress_border;
    @ColorRes public static final int retailColorOrangeProgressChange = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_orange_progress_change;
    @ColorRes public static final int retailColorOrangeTip = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_orange_tip;
    @ColorRes public static final int retailColorOrangeViewBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_orange_view_bg;
    @ColorRes public static final int retailColorRedBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_red_bg;
    @ColorRes public static final int retailColorRedBorder = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_red_border;
    @ColorRes public static final int retailColorRedNormal = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_red_normal;
    @ColorRes public static final int retailColorStrokeLine = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_stroke_line;
    @ColorRes public static final int retailColorWeekPopupSelect = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_week_popup_select;
    @ColorRes public static final int retailColorWhiteNormal = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_white_normal;
    @ColorRes public static final int retailColorYellowDisable = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_color_yellow_disable;
    @ColorRes public static final int retailCommentFoodProgressbar = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_comment_food_progressbar;
    @ColorRes public static final int retailCommentLogisticProgressbar = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_comment_logistic_progressbar;
    @ColorRes public static final int retailCommentPkgProgressbar = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_comment_pkg_progressbar;
    @ColorRes public static final int retailCommentPoiProgressbar = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_comment_poi_progressbar;
    @ColorRes public static final int retailCommentSuggestColor = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_comment_suggest_color;
    @ColorRes public static final int retailCommonButtonDisableText = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_button_disable_text;
    @ColorRes public static final int retailCommonButtonEnableText = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_common_button_enable_text;
    @ColorRes public static final int abcSearchUrlTextPressed = com.sankuai.meituan.meituanwaimaibusiness.R.color.abc_search_url_text_pressed;
    @ColorRes public static final int retailEditFoodBgColor = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_edit_food_bg_color;
    @ColorRes public static final int retailEditHintGray = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_edit_hint_gray;
    @ColorRes public static final int retailFilterGrayBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_filter_gray_bg;
    @ColorRes public static final int retailFirstGrey = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_first_grey;
    @ColorRes public static final int retailFoodAuditStatusNormal = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_food_audit_status_normal;
    @ColorRes public static final int retailFoodAuditStatusReject = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_food_audit_status_reject;
    @ColorRes public static final int retailFoodCategoryEditLine = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_food_category_edit_line;
    @ColorRes public static final int retailFoodLabelFlowItemBgColor = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_food_label_flow_item_bg_color;
    @ColorRes public static final int retailFoodLabelFlowItemTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_food_label_flow_item_text_color;
    @ColorRes public static final int retailFoodLabelHighLightColor = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_food_label_high_light_color;
    @ColorRes public static final int retailFoodLabelSelectedCategoryColor = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_food_label_selected_category_color;
    @ColorRes public static final int retailFoodLine = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_food_line;
    @ColorRes public static final int retailFoodLineDivide = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_food_line_divide;
    @ColorRes public static final int retailFoodPriceOffline = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_food_price_offline;
    @ColorRes public static final int retailFoodPriceOnline = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_food_price_online;
    @ColorRes public static final int retailFoodSaleTime = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_food_sale_time;
    @ColorRes public static final int retailFoodSalesStopBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_food_sales_stop_bg;
    @ColorRes public static final int retailFoodTagBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_food_tag_bg;
    @ColorRes public static final int retailFoodTagBottomGray = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_food_tag_bottom_gray;
    @ColorRes public static final int retailCompleteBtnSubmitColor = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_complete_btn_submit_color;
    @ColorRes public static final int retailCorrectBottomLine = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_correct_bottom_line;
    @ColorRes public static final int retailCorrectErrorText1 = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_correct_error_text1;
    @ColorRes public static final int retailCorrectErrorText2 = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_correct_error_text2;
    @ColorRes public static final int retailCorrectHasChanged = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_correct_has_changed;
    @ColorRes public static final int retailCorrectSubNo = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_correct_sub_no;
    @ColorRes public static final int retailCorrectSubYes = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_correct_sub_yes;
    @ColorRes public static final int retailCreateEditListItemBgColor = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_create_edit_list_item_bg_color;
    /**
     * A group of ids named as selectors starts here. The same rule applies: read any that are
     * state lists as state lists so pressed, disabled and selected colours are kept.
     */
    @ColorRes public static final int retailDColorTextCategorySelector = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_d_color_text_category_selector;
    @ColorRes public static final int retailDColorTextFoodTagSelector = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_d_color_text_food_tag_selector;
    @ColorRes public static final int retailDColorTextGreenSelector = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_d_color_text_green_selector;
    @ColorRes public static final int retailDColorTextRedSelector = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_d_color_text_red_selector;
    @ColorRes public static final int retailDColorTextSelector = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_d_color_text_selector;
    @ColorRes public static final int retailDColorTextWhiteSelector = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_d_color_text_white_selector;
    @ColorRes public static final int retailDatePickerTextNormal = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_date_picker_text_normal;
    @ColorRes public static final int retailDialogBg = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_dialog_bg;
    @ColorRes public static final int retailDialogNegativeTextColor = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_dialog_negative_text_color;
    @ColorRes public static final int retailDivider = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_divider;
    @ColorRes public static final int retailDividerColorGray = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_divider_color_gray;
    @ColorRes public static final int retailDividerLine = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_divider_line;
    /**
     * The suffix is part of the resource name as written. Changing the colour inside the resource
     * does not rename this field, so the name may stop matching what it shows.
     */
    @ColorRes public static final int retailDividerLineE1e1e1 = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_divider_line_e1e1e1;
    @ColorRes public static final int retailDividerLogisticFee = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_divider_logistic_fee;
    @ColorRes public static final int retailDoggyBagPriceSelected = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_doggy_bag_price_selected;
    @ColorRes public static final int retailDoggyBagPriceUnselected = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_doggy_bag_price_unselected;
    @ColorRes public static final int retailDynamicColorRedDivider = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_dynamic_color_red_divider;
    @ColorRes public static final int retailEditCountColor = com.sankuai.meituan.meituanwaimaibusiness.R.color.retail_edit_count_color;
    /**
     * Like the other abc_ entries, this is placed out of alphabetical order. Adding entries
     * anywhere in the class is harmless, because no field depends on another.
     */
    @ColorRes public static final int abcSearchUrlTextSelected = com.sankuai.meituan.meituanwaimaibusiness.R.color.abc_search_url_text_selected;
    @ColorRes public static final int abcSecondaryTextMaterialDark = com.sankuai.meituan.meituanwaimaibusiness.R.color.abc_secondary_text_material_dark;
  }
}
