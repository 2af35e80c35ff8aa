package com.sankuai.meituan.retail.common;
import android.support.annotation.ColorRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * A single holder for resource ids, so callers reference one field here instead of R.color
 * directly. Moving or renaming a resource then means editing one line. The class is final and only
 * nests constant holders, so nothing is meant to extend or instantiate it.
 */
public final class ResourceIds {
	/**
	 * 颜色
	 */
	public static final class Color2 {
		@ColorRes
		public static final int pickerCommonPrimary = R.color.__picker_common_primary;
		/**
		 * Each initializer only reads a field of R, so the order of declarations has no effect.
		 * New entries can go anywhere without changing any value.
		 */
		@ColorRes
		public static final int pickerPagerBg = R.color.__picker_pager_bg;
		@ColorRes
		public static final int green = R.color.green;
		/**
		 * The hex digits in names like green24C17F, imCc666666 or imRightFF5F59 are part of the
		 * name only. The actual color comes from the resource definition, and nothing here checks
		 * that the two agree. Changing the resource value silently changes every user of the
		 * field, whatever its name says.
		 */
		@ColorRes
		public static final int green24C17F = R.color.green_24C17F;
		@ColorRes
		public static final int green37B559 = R.color.green_37B559;
		@ColorRes
		public static final int green54D175 = R.color.green_54D175;
		/**
		 * Names starting with abc_, material_ or mtrl_ refer to resources merged in from the
		 * AppCompat and Material libraries, not from this app. If a library update renames or
		 * drops one of them, R.color no longer has that field and this file stops compiling.
		 */
		@ColorRes
		public static final int abcBtnColoredBorderlessTextMaterial = R.color.abc_btn_colored_borderless_text_material;
		@ColorRes
		public static final int imTextGray = R.color.im_text_gray;
		@ColorRes
		public static final int imTextMiddleGray = R.color.im_text_middle_gray;
		@ColorRes
		public static final int imTextOrange = R.color.im_text_orange;
		@ColorRes
		public static final int imTextRead = R.color.im_text_read;
		@ColorRes
		public static final int imTextRed = R.color.im_text_red;
		@ColorRes
		public static final int imTextUnread = R.color.im_text_unread;
		@ColorRes
		public static final int imThreeGroupTextRead = R.color.im_three_group_text_read;
		@ColorRes
		public static final int imThreeGroupTextUnread = R.color.im_three_group_text_unread;
		@ColorRes
		public static final int imTitleBgColor = R.color.im_title_bg_color;
		@ColorRes
		public static final int imTransparent = R.color.im_transparent;
		@ColorRes
		public static final int imTxtDarkGray = R.color.im_txt_dark_gray;
		@ColorRes
		public static final int imTxtLightGray = R.color.im_txt_light_gray;
		@ColorRes
		public static final int imWhite = R.color.im_white;
		@ColorRes
		public static final int imWhiteBackGround = R.color.im_white_back_ground;
		@ColorRes
		public static final int imgCountBg = R.color.img_count_bg;
		@ColorRes
		public static final int indicatorNormalColor = R.color.indicator_normal_color;
		@ColorRes
		public static final int indicatorSelectedColor = R.color.indicator_selected_color;
		@ColorRes
		public static final int itemDivider = R.color.item_divider;
		@ColorRes
		public static final int klComponentToastDefaultBgColor = R.color.kl_component_toast_default_bg_color;
		@ColorRes
		public static final int knbBlackText = R.color.knb_black_text;
		@ColorRes
		public static final int knbTitleBackground = R.color.knb_title_background;
		@ColorRes
		public static final int knbTitleBgColor = R.color.knb_title_bg_color;
		@ColorRes
		public static final int knbTitleTextColor = R.color.knb_title_text_color;
		@ColorRes
		public static final int knbTitlebarActionHintTextColor = R.color.knb_titlebar_action_hint_text_color;
		@ColorRes
		public static final int labelDialogBg = R.color.label_dialog_bg;
		@ColorRes
		public static final int labelFeedbackTagTextColor = R.color.label_feedback_tag_text_color;
		@ColorRes
		public static final int imCc666666 = R.color.im_cc666666;
		@ColorRes
		public static final int imDialogGray = R.color.im_dialog_gray;
		@ColorRes
		public static final int imDivider = R.color.im_divider;
		@ColorRes
		public static final int imGrayStroke = R.color.im_gray_stroke;
		@ColorRes
		public static final int imGreen = R.color.im_green;
		@ColorRes
		public static final int imHalfTransparent = R.color.im_half_transparent;
		@ColorRes
		public static final int imListContentRedText = R.color.im_list_content_red_text;
		@ColorRes
		public static final int imListTagText = R.color.im_list_tag_text;
		@ColorRes
		public static final int imListTimeText = R.color.im_list_time_text;
		@ColorRes
		public static final int imMorePressColor = R.color.im_more_press_color;
		@ColorRes
		public static final int imMoreTextColor = R.color.im_more_text_color;
		@ColorRes
		public static final int imNewMsgBg = R.color.im_new_msg_bg;
		@ColorRes
		public static final int imNotificationTipsBackground = R.color.im_notification_tips_background;
		@ColorRes
		public static final int imOnlineBusyTipBackground = R.color.im_online_busy_tip_background;
		@ColorRes
		public static final int imOnlineBusyTipText = R.color.im_online_busy_tip_text;
		@ColorRes
		public static final int imOnlineStatusGreen = R.color.im_online_status_green;
		@ColorRes
		public static final int imOnlineStatusRed = R.color.im_online_status_red;
		@ColorRes
		public static final int imPhraseMenuItemNormalBgColor = R.color.im_phrase_menu_item_normal_bg_color;
		@ColorRes
		public static final int imRight4D4535 = R.color.im_right_4D4535;
		@ColorRes
		public static final int imRightF5F6FA = R.color.im_right_F5F6FA;
		@ColorRes
		public static final int imRightFF5F59 = R.color.im_right_FF5F59;
		@ColorRes
		public static final int imStrokeGreen = R.color.im_stroke_green;
		@ColorRes
		public static final int imTextBlack666666 = R.color.im_text_black_666666;
		@ColorRes
		public static final int imTextBlackColor = R.color.im_text_black_color;
		@ColorRes
		public static final int imTextBlue = R.color.im_text_blue;
		@ColorRes
		public static final int imTextDarkGray = R.color.im_text_dark_gray;
		@ColorRes
		public static final int abcBtnColoredTextMaterial = R.color.abc_btn_colored_text_material;
		@ColorRes
		public static final int logisticsBg = R.color.logistics_bg;
		@ColorRes
		public static final int logisticsGreen = R.color.logistics_green;
		@ColorRes
		public static final int logisticsScopeAuditIng = R.color.logistics_scope_audit_ing;
		@ColorRes
		public static final int logisticsScopeAuditRefuse = R.color.logistics_scope_audit_refuse;
		@ColorRes
		public static final int logisticsTextColor999999 = R.color.logistics_text_color_999999;
		@ColorRes
		public static final int logisticsTextColorGreen = R.color.logistics_text_color_green;
		@ColorRes
		public static final int materialBlueGrey800 = R.color.material_blue_grey_800;
		@ColorRes
		public static final int materialBlueGrey900 = R.color.material_blue_grey_900;
		@ColorRes
		public static final int materialBlueGrey950 = R.color.material_blue_grey_950;
		@ColorRes
		public static final int materialDeepTeal200 = R.color.material_deep_teal_200;
		@ColorRes
		public static final int materialDeepTeal500 = R.color.material_deep_teal_500;
		@ColorRes
		public static final int materialGrey100 = R.color.material_grey_100;
		@ColorRes
		public static final int materialGrey300 = R.color.material_grey_300;
		@ColorRes
		public static final int materialGrey50 = R.color.material_grey_50;
		@ColorRes
		public static final int materialGrey600 = R.color.material_grey_600;
		@ColorRes
		public static final int materialGrey800 = R.color.material_grey_800;
		@ColorRes
		public static final int materialGrey850 = R.color.material_grey_850;
		@ColorRes
		public static final int materialGrey900 = R.color.material_grey_900;
		@ColorRes
		public static final int mbarActivityBg = R.color.mbar_activity_bg;
		@ColorRes
		public static final int mbarCorner = R.color.mbar_corner;
		@ColorRes
		public static final int mbarViewfinderMask = R.color.mbar_viewfinder_mask;
		@ColorRes
		public static final int meCategoryDialogSpucount = R.color.me_category_dialog_spucount;
		@ColorRes
		public static final int meHalfTransparent = R.color.me_half_transparent;
		@ColorRes
		public static final int meImDialogGray = R.color.me_im_dialog_gray;
		@ColorRes
		public static final int meOrderTxtDarkBlack = R.color.me_order_txt_dark_black;
		@ColorRes
		public static final int meOrderTxtRed = R.color.me_order_txt_red;
		@ColorRes
		public static final int labelItemSelected = R.color.label_item_selected;
		@ColorRes
		public static final int labelResponsibleTagTextColor = R.color.label_responsible_tag_text_color;
		@ColorRes
		public static final int labelTxtLightGray = R.color.label_txt_light_gray;
		@ColorRes
		public static final int labelTxtLightOrange = R.color.label_txt_light_orange;
		@ColorRes
		public static final int lableLightGraySolid = R.color.lable_light_gray_solid;
		@ColorRes
		public static final int lableLightOrange = R.color.lable_light_orange;
		@ColorRes
		public static final int lableLightOrangeSolid = R.color.lable_light_orange_solid;
		@ColorRes
		public static final int lightBlue600 = R.color.light_blue_600;
		@ColorRes
		public static final int lightBlue900 = R.color.light_blue_900;
		@ColorRes
		public static final int lightBlueA200 = R.color.light_blue_A200;
		@ColorRes
		public static final int lightBlueA400 = R.color.light_blue_A400;
		@ColorRes
		public static final int lightGray = R.color.light_gray;
		@ColorRes
		public static final int lightGrayDot = R.color.light_gray_dot;
		@ColorRes
		public static final int lightGreen = R.color.light_green;
		@ColorRes
		public static final int lightOrange = R.color.light_orange;
		@ColorRes
		public static final int lightRed = R.color.light_red;
		@ColorRes
		public static final int lightWhite = R.color.light_white;
		@ColorRes
		public static final int lightYellow = R.color.light_yellow;
		@ColorRes
		public static final int lineColor = R.color.line_color;
		@ColorRes
		public static final int listDivider = R.color.list_divider;
		@ColorRes
		public static final int listItemDeleteColor = R.color.list_item_delete_color;
		@ColorRes
		public static final int listItemDisabled = R.color.list_item_disabled;
		@ColorRes
		public static final int loadingBackgroundColor = R.color.loading_background_color;
		@ColorRes
		public static final int loginColorPrimaryDark = R.color.login_colorPrimaryDark;
		/**
		 * This is a separate resource name, not a -v23 qualified variant of loginColorPrimaryDark.
		 * Android picks qualified variants by folder, never by name, so using this field gives the
		 * same resource on every API level. Choosing between the two by API level is the caller's
		 * job.
		 */
		@ColorRes
		public static final int loginColorPrimaryDarkV23 = R.color.login_colorPrimaryDark_v23;
		@ColorRes
		public static final int logisticCommentBackground = R.color.logistic_comment_background;
		@ColorRes
		public static final int abcColorHighlightMaterial = R.color.abc_color_highlight_material;
		@ColorRes
		public static final int mrnActionbarTitle = R.color.mrn_actionbar_title;
		@ColorRes
		public static final int mrnBlack = R.color.mrn_black;
		@ColorRes
		public static final int mrnDarkBlueBackgroundColor = R.color.mrn_dark_blue_background_color;
		@ColorRes
		public static final int mrnThemeColor = R.color.mrn_theme_color;
		@ColorRes
		public static final int mscBlue = R.color.msc_blue;
		@ColorRes
		public static final int mscCatalystRedboxBackground = R.color.msc_catalyst_redbox_background;
		@ColorRes
		public static final int mscExceptionDesc = R.color.msc_exception_desc;
		@ColorRes
		public static final int mscExceptionTitle = R.color.msc_exception_title;
		@ColorRes
		public static final int mscLoadingGrey = R.color.msc_loading_grey;
		@ColorRes
		public static final int mscWebProgress = R.color.msc_web_progress;
		@ColorRes
		public static final int msiPickerDivider = R.color.msi_picker_divider;
		@ColorRes
		public static final int mtcorner = R.color.mtcorner;
		@ColorRes
		public static final int mtpaysdkButtonTextcolor = R.color.mtpaysdk__button_textcolor;
		/**
		 * A resource named as a selector is usually a color state list. Reading it with getColor
		 * returns only its default color, so state-dependent use needs getColorStateList instead.
		 */
		@ColorRes
		public static final int mtpaysdkButtonTextcolorSelector = R.color.mtpaysdk__button_textcolor_selector;
		@ColorRes
		public static final int mtpaysdkWeakButtonTextColorSelector = R.color.mtpaysdk__weak_button_text_color_selector;
		@ColorRes
		public static final int mtrlScrimColor = R.color.mtrl_scrim_color;
		@ColorRes
		public static final int mtscanScanSwitchTextPress = R.color.mtscan_scan_switch_text_press;
		@ColorRes
		public static final int mtscanTextWhite = R.color.mtscan_text_white;
		@ColorRes
		public static final int mtviewfinderMask = R.color.mtviewfinder_mask;
		@ColorRes
		public static final int networkDiagnosticBackgroundPage = R.color.network_diagnostic_background_page;
		@ColorRes
		public static final int networkDiagnosticBlack = R.color.network_diagnostic_black;
		@ColorRes
		public static final int networkDiagnosticNormalColor = R.color.network_diagnostic_normal_color;
		@ColorRes
		public static final int networkDiagnosticPressedColor = R.color.network_diagnostic_pressed_color;
		@ColorRes
		public static final int networkDiagnosticTextColor = R.color.network_diagnostic_text_color;
		@ColorRes
		public static final int networkDiagnosticWhite = R.color.network_diagnostic_white;
		@ColorRes
		public static final int newBackgroundColor = R.color.new_background_color;
		@ColorRes
		public static final int meThinDivider = R.color.me_thin_divider;
		@ColorRes
		public static final int meTxtDarkBlack = R.color.me_txt_dark_black;
		@ColorRes
		public static final int meTxtHighlightRed = R.color.me_txt_highlight_red;
		@ColorRes
		public static final int meetingTextColorSecond = R.color.meetingTextColorSecond;
		@ColorRes
		public static final int meetingColorBgDialog = R.color.meeting_color_bg_dialog;
		@ColorRes
		public static final int meetingColorBlack = R.color.meeting_color_black;
		@ColorRes
		public static final int meetingColorBlue = R.color.meeting_color_blue;
		@ColorRes
		public static final int meetingColorSecondText = R.color.meeting_color_second_text;
		@ColorRes
		public static final int meetingColorWhite = R.color.meeting_color_white;
		@ColorRes
		public static final int meituanYellow = R.color.meituan_yellow;
		@ColorRes
		public static final int meituanYellow0 = R.color.meituan_yellow_0;
		@ColorRes
		public static final int mlensColorButton = R.color.mlens_color_button;
		@ColorRes
		public static final int mlensColorButtonPress = R.color.mlens_color_button_press;
		@ColorRes
		public static final int mlensMaskText = R.color.mlens_mask_text;
		@ColorRes
		public static final int mmpBlue = R.color.mmp_blue;
		@ColorRes
		public static final int mmpHalfTransparentBlack = R.color.mmp_half_transparent_black;
		@ColorRes
		public static final int mmpPossibleResultPoints = R.color.mmp_possible_result_points;
		@ColorRes
		public static final int mmpResultView = R.color.mmp_result_view;
		@ColorRes
		public static final int mmpTransparent = R.color.mmp_transparent;
		@ColorRes
		public static final int mmpViewfinderFrame = R.color.mmp_viewfinder_frame;
		@ColorRes
		public static final int mmpViewfinderLaser = R.color.mmp_viewfinder_laser;
		@ColorRes
		public static final int mmpViewfinderMask = R.color.mmp_viewfinder_mask;
		@ColorRes
		public static final int mmpWhite = R.color.mmp_white;
		@ColorRes
		public static final int mmpYellow = R.color.mmp_yellow;
		@ColorRes
		public static final int mongoliaPopupWindowBg = R.color.mongolia_popup_window_bg;
		@ColorRes
		public static final int mrnActionbarLightGray = R.color.mrn_actionbar_light_gray;
		@ColorRes
		public static final int abcHintForegroundMaterialDark = R.color.abc_hint_foreground_material_dark;
		@ColorRes
		public static final int orderTitleColor = R.color.order_title_color;
		@ColorRes
		public static final int orderTxtBlack = R.color.order_txt_black;
		@ColorRes
		public static final int orderTxtBlue = R.color.order_txt_blue;
		@ColorRes
		public static final int orderTxtDarkBlack = R.color.order_txt_dark_black;
		@ColorRes
		public static final int orderTxtGray = R.color.order_txt_gray;
		@ColorRes
		public static final int orderTxtHighlightBlue = R.color.order_txt_highlight_blue;
		@ColorRes
		public static final int orderTxtHighlightOrange = R.color.order_txt_highlight_orange;
		@ColorRes
		public static final int orderTxtHighlightRed = R.color.order_txt_highlight_red;
		@ColorRes
		public static final int orderTxtLightGray = R.color.order_txt_light_gray;
	}
}
