package com.sankuai.waimai.yiyao;
import android.support.annotation.DimenRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Static references to resource ids of the project.
 */

public final class ResourceIds
{
	/**
	 * Each field mirrors one generated R.drawable id, so the holder stays in step with the
	 * resource files: renaming or deleting a drawable makes its R.drawable field vanish and
	 * compilation fails here first. The values are ids assigned by the resource build and can
	 * change from one build to the next, so they must not be persisted or sent outside the running
	 * app; store the resource name instead if it has to outlive the process. Field order carries
	 * no meaning, and related entries are not always adjacent.
	 */
	public static final class DrawableIds
	{
		/**
		 * A name of the form $parent__N is one AAPT2 generates when it pulls an inline aapt:attr
		 * resource out of a parent XML drawable. It therefore has no file of its own and
		 * disappears or changes its index if the parent XML is restructured.
		 */
		@DimenRes public static final int avdShowPassword0 = R.drawable.$avd_show_password__0;
		/**
		 * Same generated $parent__N form as above, so it follows the parent drawable's XML rather
		 * than a separate asset.
		 */
		@DimenRes public static final int icLauncherForeground0 = R.drawable.$ic_launcher_foreground__0;
		@DimenRes public static final int searchClearPress = R.drawable.ic_search_clear_press;
		@DimenRes public static final int searchEmpty = R.drawable.ic_search_empty;
		@DimenRes public static final int settingGuide = R.drawable.ic_setting_guide;
		@DimenRes public static final int settingsIcon = R.drawable.ic_settings_icon;
		@DimenRes public static final int shootZoomOut = R.drawable.ic_shoot_zoom_out;
		@DimenRes public static final int shopLogo = R.drawable.ic_shop_logo;
		@DimenRes public static final int shopSignboardStatusbar = R.drawable.ic_shop_signboard_statusbar;
		@DimenRes public static final int tel = R.drawable.ic_tel;
		@DimenRes public static final int telephoneOutArea = R.drawable.ic_telephone_out_area;
		@DimenRes public static final int time = R.drawable.ic_time;
		@DimenRes public static final int upOrange = R.drawable.ic_up_orange;
		@DimenRes public static final int userLocation = R.drawable.ic_user_location;
		@DimenRes public static final int whiteAdd = R.drawable.ic_white_add;
		@DimenRes public static final int wxShareCircle = R.drawable.ic_wx_share_circle;
		@DimenRes public static final int wxShareFriends = R.drawable.ic_wx_share_friends;
		@DimenRes public static final int zoomIn = R.drawable.ic_zoom_in;
		@DimenRes public static final int zoomInGray = R.drawable.ic_zoom_in_gray;
		@DimenRes public static final int zoomOut = R.drawable.ic_zoom_out;
		@DimenRes public static final int zoomOutGray = R.drawable.ic_zoom_out_gray;
		/**
		 * The close and more icons come in dark or white variants, each with highlighted and
		 * normal states. Renaming one state without its partner leaves a selector-style pair half
		 * updated.
		 */
		@DimenRes public static final int closeDarkHighlighted = R.drawable.icn_close_dark_highlighted;
		@DimenRes public static final int closeDarkNormal = R.drawable.icn_close_dark_normal;
		@DimenRes public static final int closeWhiteHighlighted = R.drawable.icn_close_white_highlighted;
		@DimenRes public static final int closeWhiteNormal = R.drawable.icn_close_white_normal;
		@DimenRes public static final int moreDarkHighlighted = R.drawable.icn_more_dark_highlighted;
		@DimenRes public static final int moreDarkNormal = R.drawable.icn_more_dark_normal;
		@DimenRes public static final int moreWhiteHighlighted = R.drawable.icn_more_white_highlighted;
		@DimenRes public static final int orderFoodCheck = R.drawable.ic_order_food_check;
		@DimenRes public static final int orderFoodDot = R.drawable.ic_order_food_dot;
		@DimenRes public static final int orderRiderLocationBg = R.drawable.ic_order_rider_location_bg;
		@DimenRes public static final int orderSearch = R.drawable.ic_order_search;
		@DimenRes public static final int orderTopTipCountDown = R.drawable.ic_order_top_tip_count_down;
		@DimenRes public static final int orderTopTipNormal = R.drawable.ic_order_top_tip_normal;
		@DimenRes public static final int orderUserLocation = R.drawable.ic_order_user_location;
		@DimenRes public static final int poiLogoDefault = R.drawable.ic_poi_logo_default;
		@DimenRes public static final int poiSearchEmpty = R.drawable.ic_poi_search_empty;
		@DimenRes public static final int popularReplay = R.drawable.ic_popular_replay;
		@DimenRes public static final int pulltorefreshArrow = R.drawable.ic_pulltorefresh_arrow;
		@DimenRes public static final int pulltorefreshArrowUp = R.drawable.ic_pulltorefresh_arrow_up;
		@DimenRes public static final int rateGrey = R.drawable.ic_rate_grey;
		@DimenRes public static final int rateYellow = R.drawable.ic_rate_yellow;
		@DimenRes public static final int rhlRefreshArrow = R.drawable.ic_rhl_refresh_arrow;
		@DimenRes public static final int rhlRefreshProgress = R.drawable.ic_rhl_refresh_progress;
		@DimenRes public static final int rhlRefreshProgressRotate = R.drawable.ic_rhl_refresh_progress_rotate;
		@DimenRes public static final int right = R.drawable.ic_right;
		@DimenRes public static final int rightGreenArron = R.drawable.ic_right_green_arron;
		@DimenRes public static final int rooSwitchThumb = R.drawable.ic_roo_switch_thumb;
		@DimenRes public static final int rooSwitchTrack = R.drawable.ic_roo_switch_track;
		@DimenRes public static final int sdkActionbarBack = R.drawable.ic_sdk_actionbar_back;
		@DimenRes public static final int sdkDeviceEmpty = R.drawable.ic_sdk_device_empty;
		@DimenRes public static final int sdkPulltorefreshArrow = R.drawable.ic_sdk_pulltorefresh_arrow;
		@DimenRes public static final int sdkPulltorefreshArrowUp = R.drawable.ic_sdk_pulltorefresh_arrow_up;
		@DimenRes public static final int searchClearNormal = R.drawable.ic_search_clear_normal;
		/**
		 * The field name drops the leading underscores and the ic_ part of the resource name, so
		 * search by the R.drawable name, not the field name, when tracing usages.
		 */
		@DimenRes public static final int pickerCameraP = R.drawable.__picker_ic_camera_p;
		@DimenRes public static final int iconBlockDinnerSelected = R.drawable.icon_block_dinner_selected;
		@DimenRes public static final int iconBoxFeeCloseRed = R.drawable.icon_box_fee_close_red;
		@DimenRes public static final int iconBoxFeePreview = R.drawable.icon_box_fee_preview;
		@DimenRes public static final int iconBroadcast = R.drawable.icon_broadcast;
		@DimenRes public static final int iconCamera = R.drawable.icon_camera;
		@DimenRes public static final int iconCameraLarge = R.drawable.icon_camera_large;
		@DimenRes public static final int iconCameraLargeAdd = R.drawable.icon_camera_large_add;
		@DimenRes public static final int iconCameraPlaceholder = R.drawable.icon_camera_placeholder;
		@DimenRes public static final int iconCaptchaErrorNotice = R.drawable.icon_captcha_error_notice;
		@DimenRes public static final int iconCaptchaRefresh = R.drawable.icon_captcha_refresh;
		@DimenRes public static final int iconCheckNotSelect = R.drawable.icon_check_not_select;
		@DimenRes public static final int iconCheckSelected = R.drawable.icon_check_selected;
		@DimenRes public static final int iconCheckbox = R.drawable.icon_checkbox;
		@DimenRes public static final int iconChecked = R.drawable.icon_checked;
		@DimenRes public static final int iconClear = R.drawable.icon_clear;
		@DimenRes public static final int iconCloseCode = R.drawable.icon_close_code;
		@DimenRes public static final int iconCloseLight = R.drawable.icon_close_light;
		@DimenRes public static final int iconCloseNotice = R.drawable.icon_close_notice;
		@DimenRes public static final int iconCloseSlow = R.drawable.icon_close_slow;
		@DimenRes public static final int iconCloseWhite = R.drawable.icon_close_white;
		@DimenRes public static final int iconCommentDeleteImage = R.drawable.icon_comment_delete_image;
		@DimenRes public static final int iconCustomerFetch = R.drawable.icon_customer_fetch;
		@DimenRes public static final int iconDecorationSelectGoodsDotBg = R.drawable.icon_decoration_select_goods_dot_bg;
		@DimenRes public static final int iconDelete = R.drawable.icon_delete;
		@DimenRes public static final int iconDeleteDisable = R.drawable.icon_delete_disable;
		@DimenRes public static final int iconDeleteRedBig = R.drawable.icon_delete_red_big;
		/**
		 * This is the normal-state partner of moreWhiteHighlighted, listed here rather than beside
		 * the other close and more icons.
		 */
		@DimenRes public static final int moreWhiteNormal = R.drawable.icn_more_white_normal;
		@DimenRes public static final int activityTips = R.drawable.icon_activity_tips;
		@DimenRes public static final int add = R.drawable.icon_add;
		@DimenRes public static final int addBlack = R.drawable.icon_add_black;
		@DimenRes public static final int addDisable = R.drawable.icon_add_disable;
		@DimenRes public static final int addWhite = R.drawable.icon_add_white;
		/**
		 * The field name does not match the resource name icon_arrow; callers use arrow2, so
		 * renaming either side needs both kept in mind.
		 */
		@DimenRes public static final int arrow2 = R.drawable.icon_arrow;
		@DimenRes public static final int arrowDownWithe = R.drawable.icon_arrow_down_withe;
		@DimenRes public static final int arrowGrayDown = R.drawable.icon_arrow_gray_down;
		@DimenRes public static final int arrowGrayUp = R.drawable.icon_arrow_gray_up;
		@DimenRes public static final int arrowOrderRightGray = R.drawable.icon_arrow_order_right_gray;
		@DimenRes public static final int assistVoice = R.drawable.icon_assist_voice;
		@DimenRes public static final int assistVoiceGpt = R.drawable.icon_assist_voice_gpt;
		@DimenRes public static final int auditExample = R.drawable.icon_audit_example;
		@DimenRes public static final int auditExampleText = R.drawable.icon_audit_example_text;
		@DimenRes public static final int autoError = R.drawable.icon_auto_error;
		@DimenRes public static final int autoRight = R.drawable.icon_auto_right;
		@DimenRes public static final int back = R.drawable.icon_back;
		@DimenRes public static final int backward = R.drawable.icon_backward;
		@DimenRes public static final int badFood = R.drawable.icon_bad_food;
		@DimenRes public static final int bgCheckboxChecked = R.drawable.icon_bg_checkbox_checked;
		@DimenRes public static final int bgCheckboxUnChecked = R.drawable.icon_bg_checkbox_un_checked;
		@DimenRes public static final int blackRight = R.drawable.icon_black_right;
		@DimenRes public static final int blockDinnerBigAmount = R.drawable.icon_block_dinner_big_amount;
		@DimenRes public static final int blockDinnerNotSelected = R.drawable.icon_block_dinner_not_selected;
		@DimenRes public static final int blockDinnerProductMuch = R.drawable.icon_block_dinner_product_much;
		/**
		 * Same shortened naming as the other picker entries: the field omits the leading
		 * underscores and ic_.
		 */
		@DimenRes public static final int pickerPhotoBlack48dp = R.drawable.__picker_ic_photo_black_48dp;
		/**
		 * Home tab icons come in Normal and Pressed pairs, here and further down. Adding or
		 * removing a tab means touching both members of its pair.
		 */
		@DimenRes public static final int homeTabTaskNormal = R.drawable.icon_home_tab_task_normal;
		@DimenRes public static final int homeTabTaskPressed = R.drawable.icon_home_tab_task_pressed;
		@DimenRes public static final int homeTabWorkBenchNormal = R.drawable.icon_home_tab_work_bench_normal;
		@DimenRes public static final int homeTabWorkBenchPressed = R.drawable.icon_home_tab_work_bench_pressed;
		/**
		 * The spelling follows the resource file name; correcting it on one side only breaks
		 * compilation or leaves the names out of step.
		 */
		@DimenRes public static final int identiffyDelete = R.drawable.icon_identiffy_delete;
		@DimenRes public static final int imArrowGrayDown = R.drawable.icon_im_arrow_gray_down;
		@DimenRes public static final int imArrowRightGray = R.drawable.icon_im_arrow_right_gray;
		@DimenRes public static final int imClose = R.drawable.icon_im_close;
		@DimenRes public static final int imCloseNotice = R.drawable.icon_im_close_notice;
		@DimenRes public static final int imDefaultImg = R.drawable.icon_im_default_img;
		@DimenRes public static final int imInfoRecommend = R.drawable.icon_im_info_recommend;
		@DimenRes public static final int imQuickReply = R.drawable.icon_im_quick_reply;
		@DimenRes public static final int imQuickReplyPressed = R.drawable.icon_im_quick_reply_pressed;
		@DimenRes public static final int imSetting = R.drawable.icon_im_setting;
		@DimenRes public static final int imStatusSelected = R.drawable.icon_im_status_selected;
		@DimenRes public static final int imYellowBg = R.drawable.icon_im_yellow_bg;
		@DimenRes public static final int inputCode = R.drawable.icon_input_code;
		@DimenRes public static final int inputDialogBottomBg = R.drawable.icon_input_dialog_bottom_bg;
		@DimenRes public static final int list = R.drawable.icon_list;
		@DimenRes public static final int listWhite = R.drawable.icon_list_white;
		/**
		 * Only the frame named loading_frame_0 is exposed through this holder.
		 */
		@DimenRes public static final int loadingFrame0 = R.drawable.icon_loading_frame_0;
		@DimenRes public static final int locked = R.drawable.icon_locked;
		@DimenRes public static final int loginErrorBack = R.drawable.icon_login_error_back;
		@DimenRes public static final int mark = R.drawable.icon_mark;
		@DimenRes public static final int nation = R.drawable.icon_nation;
		@DimenRes public static final int newFeedback = R.drawable.icon_new_feedback;
		@DimenRes public static final int done = R.drawable.icon_done;
		@DimenRes public static final int dotSelected = R.drawable.icon_dot_selected;
		@DimenRes public static final int dotUnSelected = R.drawable.icon_dot_un_selected;
		@DimenRes public static final int downArrow = R.drawable.icon_down_arrow;
		@DimenRes public static final int edit = R.drawable.icon_edit;
		@DimenRes public static final int empty = R.drawable.icon_empty;
		@DimenRes public static final int feeCommentHelp = R.drawable.icon_fee_comment_help;
		@DimenRes public static final int feedbackDefault = R.drawable.icon_feedback_default;
		@DimenRes public static final int feedbackDelete = R.drawable.icon_feedback_delete;
		@DimenRes public static final int feedbackEmpty = R.drawable.icon_feedback_empty;
		@DimenRes public static final int finish = R.drawable.icon_finish;
		@DimenRes public static final int flashlightOff = R.drawable.icon_flashlight_off;
		@DimenRes public static final int flashlightOn = R.drawable.icon_flashlight_on;
		@DimenRes public static final int foodClose = R.drawable.icon_food_close;
		@DimenRes public static final int foodSelected = R.drawable.icon_food_selected;
		@DimenRes public static final int forward = R.drawable.icon_forward;
		@DimenRes public static final int goodFood = R.drawable.icon_good_food;
		@DimenRes public static final int grayRight = R.drawable.icon_gray_right;
		@DimenRes public static final int greenPoint = R.drawable.icon_green_point;
		@DimenRes public static final int head = R.drawable.icon_head;
		/**
		 * Further Normal/Pressed home tab pairs; keep each pair complete when changing one.
		 */
		@DimenRes public static final int homeTabBusinessDataNormal = R.drawable.icon_home_tab_business_data_normal;
		@DimenRes public static final int homeTabBusinessDataPressed = R.drawable.icon_home_tab_business_data_pressed;
		@DimenRes public static final int homeTabMessageNormal = R.drawable.icon_home_tab_message_normal;
		@DimenRes public static final int homeTabMessagePressed = R.drawable.icon_home_tab_message_pressed;
		@DimenRes public static final int homeTabSettingNormal = R.drawable.icon_home_tab_setting_normal;
		@DimenRes public static final int homeTabSettingPressed = R.drawable.icon_home_tab_setting_pressed;
		/**
		 * Picker resource taken as is; the field name again omits the leading underscores.
		 */
		@DimenRes public static final int pickerPhotoBg = R.drawable.__picker_photo_bg;
		/**
		 * These field names keep the resource file's own words unchanged after the retailHome
		 * prefix.
		 */
		@DimenRes public static final int retailHomeGongzuotai = R.drawable.icon_retail_home_gongzuotai;
		@DimenRes public static final int retailHomeJingyingzhidao = R.drawable.icon_retail_home_jingyingzhidao;
		@DimenRes public static final int retailHomeOrder = R.drawable.icon_retail_home_order;
		@DimenRes public static final int retailHomePromotion = R.drawable.icon_retail_home_promotion;
		@DimenRes public static final int retailHomeRenwu = R.drawable.icon_retail_home_renwu;

	}
}
