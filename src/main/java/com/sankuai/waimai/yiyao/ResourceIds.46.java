package com.sankuai.waimai.yiyao;
import android.support.annotation.DimenRes;

/**
 * Groups resource ids that belong to the host app's package. Every value is read from the host
 * app's generated R class, so a resource that is renamed or removed there stops this file from
 * compiling.
 */
public final class ResourceIds {
    
    // Drawable resource ids of the host app.
    public static final class DrawableIds {
        @DimenRes
        public static final int avdShowPassword0 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.$avd_show_password__0;
        @DimenRes
        public static final int icLauncherForeground0 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.$ic_launcher_foreground__0;
        @DimenRes
        public static final int knbActionbarBack = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.knb_ic_actionbar_back;
        @DimenRes
        public static final int knbIconCloseLight = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.knb_icon_close_light;
        @DimenRes
        public static final int knbIconGreenCheck = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.knb_icon_green_check;
        @DimenRes
        public static final int knbIconOpenLight = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.knb_icon_open_light;
        @DimenRes
        public static final int knbLeftTitleBarCloseU = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.knb_left_title_bar_close_u;
        @DimenRes
        public static final int knbLoadingSmall = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.knb_loading_small;
        @DimenRes
        public static final int knbLoadingSmallBkg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.knb_loading_small_bkg;
        @DimenRes
        public static final int knbLoadingSmallMain = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.knb_loading_small_main;
        @DimenRes
        public static final int knbRefresh = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.knb_refresh;
        @DimenRes
        public static final int knbRefreshNormal = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.knb_refresh_normal;
        @DimenRes
        public static final int knbRefreshPressed = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.knb_refresh_pressed;
        @DimenRes
        public static final int knbTitleShadow = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.knb_title_shadow;
        @DimenRes
        public static final int knbWebBack = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.knb_web_back;
        @DimenRes
        public static final int knbWebBackText = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.knb_web_back_text;
        @DimenRes
        public static final int knbWebClose = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.knb_web_close;
        @DimenRes
        public static final int knbWebCloseBlack = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.knb_web_close_black;
        @DimenRes
        public static final int knbWebIcActionSearch = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.knb_web_ic_action_search;
        @DimenRes
        public static final int knbWebIcActionShare = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.knb_web_ic_action_share;
        @DimenRes
        public static final int knbWebIcHomeAsUpIndicator = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.knb_web_ic_home_as_up_indicator;
        @DimenRes
        public static final int imThreeGroupIconAlbum = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_three_group_icon_album;
        @DimenRes
        public static final int imThreeGroupIconCamera = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_three_group_icon_camera;
        @DimenRes
        public static final int imThreeGroupIconVideo = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_three_group_icon_video;
        /**
         * A density suffix in a name does not pin the density. The id names one logical drawable,
         * and the resource system picks the matching density variant when it is loaded.
         */
        @DimenRes
        public static final int imageBg2x = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.image_bg_2x;
        @DimenRes
        public static final int imgAuthCodeDefaultBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.img_auth_code_default_bg;
        @DimenRes
        public static final int imgDefalut = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.img_defalut;
        @DimenRes
        public static final int imgPublicityClose = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.img_publicity_close;
        @DimenRes
        public static final int imgRedDot = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.img_red_dot;
        @DimenRes
        public static final int imgTicketCompatible = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.img_ticket_compatible;
        @DimenRes
        public static final int imgVideoAdvice = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.img_video_advice;
        @DimenRes
        public static final int imgVideoCover = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.img_video_cover;
        @DimenRes
        public static final int imgVideoEmpty = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.img_video_empty;
        @DimenRes
        public static final int imgVideoSimpleCorrect = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.img_video_simple_correct;
        @DimenRes
        public static final int imgVideoSimpleError = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.img_video_simple_error;
        @DimenRes
        public static final int imgWebErrorEmpty = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.img_web_error_empty;
        @DimenRes
        public static final int imlistBgCorner = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.imlist_bg_corner;
        @DimenRes
        public static final int indicatorBgBottom = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.indicator_bg_bottom;
        @DimenRes
        public static final int indicatorBgTop = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.indicator_bg_top;
        @DimenRes
        public static final int insureDone = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.insure_done;
        @DimenRes
        public static final int insureHaveClaim = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.insure_have_claim;
        @DimenRes
        public static final int insureHaveRetreated = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.insure_have_retreated;
        @DimenRes
        public static final int insureInFuture = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.insure_in_future;
        @DimenRes
        public static final int keyboardDel = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.keyboard_del;
        @DimenRes
        public static final int keyboardNormalDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.keyboard_normal_drawable;
        @DimenRes
        public static final int keyboardPressDrawable = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.keyboard_press_drawable;
        @DimenRes
        public static final int klComponentToastDefaultBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.kl_component_toast_default_bg;
        /**
         * Resources prefixed abc_ are not declared by the app itself. They are merged into its R
         * class from the appcompat library, so a library change that drops one breaks this line
         * rather than any app resource file.
         */
        @DimenRes
        public static final int abcAbSharePackMtrlAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_ab_share_pack_mtrl_alpha;
        @DimenRes
        public static final int machAssistantBundleManagerFolderLightBlue = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mach_assistant_bundle_manager_folder_light_blue;
        @DimenRes
        public static final int machAssistantBundleManagerInsertDriveFileLightBlue = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mach_assistant_bundle_manager_insert_drive_file_light_blue;
        @DimenRes
        public static final int machAssistantBundleManagerKeyboardArrowRightBlack = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mach_assistant_bundle_manager_keyboard_arrow_right_black;
        @DimenRes
        public static final int machAssistantBundleSearchBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mach_assistant_bundle_search_bg;
        @DimenRes
        public static final int machAssistantCoreBgProgressRound = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mach_assistant_core_bg_progress_round;
        @DimenRes
        public static final int machAssistantPlaygroundCpvAlpha = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mach_assistant_playground_cpv_alpha;
        @DimenRes
        public static final int machAssistantPlaygroundCpvBtnBackground = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mach_assistant_playground_cpv_btn_background;
        @DimenRes
        public static final int machAssistantPlaygroundCpvBtnBackgroundPressed = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mach_assistant_playground_cpv_btn_background_pressed;
        /**
         * A size in the name does not fix the rendered size. That comes from the drawable's own
         * bounds and from the view that shows it.
         */
        @DimenRes
        public static final int machAssistantPlaygroundCpvIcArrowRightBlack24dp = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mach_assistant_playground_cpv_ic_arrow_right_black_24dp;
        @DimenRes
        public static final int machAssistantPlaygroundCpvPresetChecked = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mach_assistant_playground_cpv_preset_checked;
        @DimenRes
        public static final int machAssistantPlaygroundIcArrow = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mach_assistant_playground_ic_arrow;
        @DimenRes
        public static final int machAssistantPlaygroundIcArrowsResize = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mach_assistant_playground_ic_arrows_resize;
        @DimenRes
        public static final int machAssistantPlaygroundIcClose = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mach_assistant_playground_ic_close;
        @DimenRes
        public static final int machAssistantPlaygroundIcColorize = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mach_assistant_playground_ic_colorize;
        @DimenRes
        public static final int machAssistantPlaygroundIcConsole = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mach_assistant_playground_ic_console;
        @DimenRes
        public static final int machAssistantPlaygroundIcDelete = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mach_assistant_playground_ic_delete;
        @DimenRes
        public static final int machAssistantPlaygroundIcDragWidgetBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mach_assistant_playground_ic_drag_widget_bg;
        @DimenRes
        public static final int machAssistantPlaygroundIcEdit = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mach_assistant_playground_ic_edit;
        @DimenRes
        public static final int machAssistantPlaygroundIcPause = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mach_assistant_playground_ic_pause;
        @DimenRes
        public static final int machAssistantPlaygroundIcReRender = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mach_assistant_playground_ic_re_render;
        @DimenRes
        public static final int machAssistantPlaygroundIcResize = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mach_assistant_playground_ic_resize;
        @DimenRes
        public static final int machAssistantPlaygroundIcSend = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mach_assistant_playground_ic_send;
        @DimenRes
        public static final int machAssistantPlaygroundIcStart = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mach_assistant_playground_ic_start;
        @DimenRes
        public static final int machAssistantProgressRotate = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mach_assistant_progress_rotate;
        @DimenRes
        public static final int machAssistantProgressRotateSrc = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mach_assistant_progress_rotate_src;
        @DimenRes
        public static final int machProToolsBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mach_pro_tools_bg;
        @DimenRes
        public static final int knbWebSearch = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.knb_web_search;
        @DimenRes
        public static final int knbWebShare = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.knb_web_share;
        @DimenRes
        public static final int knbWebviewProgressBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.knb_webview_progress_bg;
        @DimenRes
        public static final int knbWebviewSearchBackground = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.knb_webview_search_background;
        @DimenRes
        public static final int labelRecommend = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.label_recommend;
        @DimenRes
        public static final int launchBackground = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.launch_background;
        @DimenRes
        public static final int launchDefenderButtonGrey = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.launch_defender_button_grey;
        @DimenRes
        public static final int launchDefenderButtonYellow = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.launch_defender_button_yellow;
        @DimenRes
        public static final int launchDefenderCircle = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.launch_defender_circle;
        @DimenRes
        public static final int letterCircleBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.letter_circle_bg;
        @DimenRes
        public static final int licenseErrorRedCorner = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.license_error_red_corner;
        @DimenRes
        public static final int licenseHorizontal = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.license_horizontal;
        @DimenRes
        public static final int licenseNormalCorner = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.license_normal_corner;
        @DimenRes
        public static final int licenseVertical = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.license_vertical;
        @DimenRes
        public static final int listNoData = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.list_no_data;
        @DimenRes
        public static final int listThumbnailNoneM = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.list_thumbnail_none_m;
        /**
         * loading, loading1, loading2, loading3 and loadingAnim are five separate resources with
         * five separate ids. Removing one of them leaves the others valid.
         */
        @DimenRes
        public static final int loading = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.loading;
        @DimenRes
        public static final int loading1 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.loading_1;
        @DimenRes
        public static final int loading2 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.loading_2;
        @DimenRes
        public static final int loading3 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.loading_3;
        @DimenRes
        public static final int loadingAnim = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.loading_anim;
        @DimenRes
        public static final int locationIcon = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.location_icon;
        @DimenRes
        public static final int loginError = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.login_error;
        @DimenRes
        public static final int loginErrorBtn = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.login_error_btn;
        @DimenRes
        public static final int logisticsFeeBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.logistics_fee_bg;
        @DimenRes
        public static final int lstLineUnselected = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.lst_line_unselected;
        /**
         * Merged from the appcompat library like the other abc_ entries, so the same upgrade rule
         * applies.
         */
        @DimenRes
        public static final int abcActionBarItemBackgroundMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_action_bar_item_background_material;
        @DimenRes
        public static final int menueTuiguangDefault = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.menue_tuiguang_default;
        @DimenRes
        public static final int menueWodeDefault = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.menue_wode_default;
        @DimenRes
        public static final int menueXiaoxiDefault = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.menue_xiaoxi_default;
        @DimenRes
        public static final int merchantstyleBtnDefaultDisabledFocusedHoloLight = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.merchantstyle_btn_default_disabled_focused_holo_light;
        @DimenRes
        public static final int merchantstyleBtnDefaultDisabledHoloLight = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.merchantstyle_btn_default_disabled_holo_light;
        @DimenRes
        public static final int merchantstyleBtnDefaultFocusedHoloLight = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.merchantstyle_btn_default_focused_holo_light;
        @DimenRes
        public static final int merchantstyleBtnDefaultHoloLight = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.merchantstyle_btn_default_holo_light;
        @DimenRes
        public static final int merchantstyleBtnDefaultNormalHoloLight = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.merchantstyle_btn_default_normal_holo_light;
        @DimenRes
        public static final int merchantstyleBtnDefaultPressedHoloLight = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.merchantstyle_btn_default_pressed_holo_light;
        @DimenRes
        public static final int microphoneIcon = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.microphone_icon;
        @DimenRes
        public static final int mindLayerBtnBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mind_layer_btn_bg;
        @DimenRes
        public static final int mindLayerImageBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mind_layer_image_bg;
        @DimenRes
        public static final int mindLayerRoundBlackBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mind_layer_round_black_bg;
        /**
         * Each mlens and mbar entry is its own resource, so normal and press variants can be
         * referenced independently. Dropping a variant file breaks only its own field.
         */
        @DimenRes
        public static final int mlensAlbumBtn = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mlens_album_btn;
        @DimenRes
        public static final int mlensAlbumNormal = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mlens_album_normal;
        @DimenRes
        public static final int mlensAlbumPress = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mlens_album_press;
        @DimenRes
        public static final int mlensBackBtn = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mlens_back_btn;
        @DimenRes
        public static final int mlensBackBtnNormal = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mlens_back_btn_normal;
        @DimenRes
        public static final int mlensBackBtnPress = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mlens_back_btn_press;
        @DimenRes
        public static final int mlensButtonBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mlens_button_bg;
        @DimenRes
        public static final int mlensButtonBgNormal = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mlens_button_bg_normal;
        @DimenRes
        public static final int mlensButtonBgPress = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mlens_button_bg_press;
        @DimenRes
        public static final int mlensFlashlightOff = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mlens_flashlight_off;
        @DimenRes
        public static final int mlensFlashlightOffNormal = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mlens_flashlight_off_normal;
        @DimenRes
        public static final int mlensFlashlightOffPress = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mlens_flashlight_off_press;
        @DimenRes
        public static final int mlensFlashlightOn = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mlens_flashlight_on;
        @DimenRes
        public static final int machproBackIcon = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.machpro_back_icon;
        @DimenRes
        public static final int mailLoginActionBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mail_login_action_bg;
        @DimenRes
        public static final int mainBgOperationPop = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.main_bg_operation_pop;
        @DimenRes
        public static final int mainBgWhiteBottomRadius = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.main_bg_white_bottom_radius;
        @DimenRes
        public static final int mainDividerD8d8d8 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.main_divider_d8d8d8;
        @DimenRes
        public static final int mainDividerOperationStrange = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.main_divider_operation_strange;
        @DimenRes
        public static final int mainIcOpArrowRight = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.main_ic_op_arrow_right;
        @DimenRes
        public static final int mainIconGreenRect3dp = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.main_icon_green_rect_3dp;
        @DimenRes
        public static final int mainOpQuestionRemark = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.main_op_question_remark;
        @DimenRes
        public static final int markerDefault = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.marker_default;
        @DimenRes
        public static final int mbarBackBtn = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mbar_back_btn;
        @DimenRes
        public static final int mbarFlashlightOff = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mbar_flashlight_off;
        @DimenRes
        public static final int mbarFlashlightOn = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mbar_flashlight_on;
        @DimenRes
        public static final int mbarScannerLine = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mbar_scanner_line;
        @DimenRes
        public static final int mbarTip = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mbar_tip;
        @DimenRes
        public static final int meBgPoiBusiness = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.me_bg_poi_business;
        @DimenRes
        public static final int meBgPoiGrayCircle = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.me_bg_poi_gray_circle;
        @DimenRes
        public static final int meBgPoiGreenCircle = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.me_bg_poi_green_circle;
        @DimenRes
        public static final int meBgPoiRedCircle = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.me_bg_poi_red_circle;
        @DimenRes
        public static final int meIconNotice = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.me_icon_notice;
        @DimenRes
        public static final int meetingButtonBorder = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.meeting_button_border;
        @DimenRes
        public static final int menuDuizhangDefault = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.menu_duizhang_default;
        @DimenRes
        public static final int menuOrderOn = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.menu_order_on;
        @DimenRes
        public static final int menuShujuDefault = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.menu_shuju_default;
        @DimenRes
        public static final int menueDianpuDefault = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.menue_dianpu_default;
        @DimenRes
        public static final int menueDingdanDefault = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.menue_dingdan_default;
        /**
         * Merged from the appcompat library like the other abc_ entries above.
         */
        @DimenRes
        public static final int abcBtnBorderlessMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.abc_btn_borderless_material;
        @DimenRes
        public static final int mmpPlayerMaskTop = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mmp_player_mask_top;
        @DimenRes
        public static final int mmpProgressBarWhite = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mmp_progress_bar_white;
        @DimenRes
        public static final int mmpRadioBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mmp_radio_bg;
        @DimenRes
        public static final int mmpRadioBgSuccess = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mmp_radio_bg_success;
        @DimenRes
        public static final int mmpRadioChecked = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mmp_radio_checked;
        @DimenRes
        public static final int mmpRadioUnchecked = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mmp_radio_unchecked;
        @DimenRes
        public static final int mmpRedDot = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mmp_red_dot;
        @DimenRes
        public static final int mmpShare = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.mmp_share;
    }
}
