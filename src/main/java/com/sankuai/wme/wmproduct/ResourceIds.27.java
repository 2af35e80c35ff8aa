package com.sankuai.wme.wmproduct;
import android.support.annotation.DrawableRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds int aliases for drawable resource ids under names that follow Java field naming. Each
 * value is read from R.drawable, so deleting or renaming a drawable makes this file stop
 * compiling. It has to be updated along with the resource. These are resource ids, not drawables.
 * Resolve them through Resources or ContextCompat before drawing. The build tools assign id values
 * at build time, and they can differ between builds. Never persist them or send them elsewhere as
 * stable keys; store the resource name instead if something must survive an app update.
 */
public final class ResourceIds {
    /**
     * Field order carries no meaning. Every constant is independent, so entries can be added,
     * moved or removed without affecting the others. A field name must stay unique inside this
     * class, even when two resource names would map to the same Java name.
     */
    public static final class DrawableIds {
        /**
         * Resource names that start with "$" and end in "__<n>" are produced by the resource
         * compiler for a drawable declared inline inside another drawable's XML. Such a drawable
         * has no file of its own. Its name follows the enclosing drawable and the inline position,
         * so editing the parent XML can rename or remove it. Java allows "$" in identifiers, which
         * is why R.drawable can expose these names directly.
         */
        @DrawableRes
        public static final int avdShowPassword2 = R.drawable.$avd_show_password__2;
        @DrawableRes
        public static final int xmSdkVdDelBtnMask0 = R.drawable.$xm_sdk_vd_del_btn_mask__0;
        /**
         * Field names are the resource name with underscores dropped and the first letter of every
         * later segment uppercased. For example, knb_left_title_bar_close_u becomes
         * knbLeftTitleBarCloseU, so a one-letter trailing segment ends up as a lone capital.
         */
        @DrawableRes
        public static final int knbLeftTitleBarCloseU = R.drawable.knb_left_title_bar_close_u;
        @DrawableRes
        public static final int knbLoadingSmall = R.drawable.knb_loading_small;
        @DrawableRes
        public static final int knbLoadingSmallBkg = R.drawable.knb_loading_small_bkg;
        @DrawableRes
        public static final int knbLoadingSmallMain = R.drawable.knb_loading_small_main;
        @DrawableRes
        public static final int knbRefresh = R.drawable.knb_refresh;
        @DrawableRes
        public static final int knbRefreshNormal = R.drawable.knb_refresh_normal;
        @DrawableRes
        public static final int knbRefreshPressed = R.drawable.knb_refresh_pressed;
        @DrawableRes
        public static final int knbTitleShadow = R.drawable.knb_title_shadow;
        @DrawableRes
        public static final int knbWebBack = R.drawable.knb_web_back;
        @DrawableRes
        public static final int knbWebBackText = R.drawable.knb_web_back_text;
        @DrawableRes
        public static final int knbWebClose = R.drawable.knb_web_close;
        @DrawableRes
        public static final int knbWebCloseBlack = R.drawable.knb_web_close_black;
        @DrawableRes
        public static final int knbWebIcActionSearch = R.drawable.knb_web_ic_action_search;
        @DrawableRes
        public static final int knbWebIcActionShare = R.drawable.knb_web_ic_action_share;
        @DrawableRes
        public static final int knbWebIcHomeAsUpIndicator = R.drawable.knb_web_ic_home_as_up_indicator;
        @DrawableRes
        public static final int imThreeGroupIconAlbum = R.drawable.im_three_group_icon_album;
        @DrawableRes
        public static final int imThreeGroupIconCamera = R.drawable.im_three_group_icon_camera;
        @DrawableRes
        public static final int imThreeGroupIconVideo = R.drawable.im_three_group_icon_video;
        /**
         * Digits stay attached to the segment they belong to and are not capitalised. For example,
         * image_bg_2x becomes imageBg2x.
         */
        @DrawableRes
        public static final int imageBg2x = R.drawable.image_bg_2x;
        @DrawableRes
        public static final int imgAuthCodeDefaultBg = R.drawable.img_auth_code_default_bg;
        /**
         * The Java name copies the resource name's spelling exactly. If the field is renamed on
         * its own, searches by resource name will no longer find it.
         */
        @DrawableRes
        public static final int imgDefalut = R.drawable.img_defalut;
        @DrawableRes
        public static final int imgPublicityClose = R.drawable.img_publicity_close;
        @DrawableRes
        public static final int imgRedDot = R.drawable.img_red_dot;
        @DrawableRes
        public static final int imgTicketCompatible = R.drawable.img_ticket_compatible;
        @DrawableRes
        public static final int imgVideoAdvice = R.drawable.img_video_advice;
        @DrawableRes
        public static final int imgVideoCover = R.drawable.img_video_cover;
        @DrawableRes
        public static final int imgVideoEmpty = R.drawable.img_video_empty;
        @DrawableRes
        public static final int imgVideoSimpleCorrect = R.drawable.img_video_simple_correct;
        @DrawableRes
        public static final int imgVideoSimpleError = R.drawable.img_video_simple_error;
        @DrawableRes
        public static final int imgWebErrorEmpty = R.drawable.img_web_error_empty;
        @DrawableRes
        public static final int imlistBgCorner = R.drawable.imlist_bg_corner;
        @DrawableRes
        public static final int indicatorBgBottom = R.drawable.indicator_bg_bottom;
        @DrawableRes
        public static final int indicatorBgTop = R.drawable.indicator_bg_top;
        @DrawableRes
        public static final int insureDone = R.drawable.insure_done;
        @DrawableRes
        public static final int insureHaveClaim = R.drawable.insure_have_claim;
        @DrawableRes
        public static final int insureHaveRetreated = R.drawable.insure_have_retreated;
        @DrawableRes
        public static final int insureInFuture = R.drawable.insure_in_future;
        @DrawableRes
        public static final int keyboardDel = R.drawable.keyboard_del;
        @DrawableRes
        public static final int keyboardNormalDrawable = R.drawable.keyboard_normal_drawable;
        @DrawableRes
        public static final int keyboardPressDrawable = R.drawable.keyboard_press_drawable;
        @DrawableRes
        public static final int klComponentToastDefaultBg = R.drawable.kl_component_toast_default_bg;
        /**
         * Resources with the abc_ prefix belong to the AppCompat library and are merged into the
         * app's R. This id exists only while that dependency is on the classpath, and it can
         * change with the library's own resources.
         */
        @DrawableRes
        public static final int abcAbSharePackMtrlAlpha = R.drawable.abc_ab_share_pack_mtrl_alpha;
        @DrawableRes
        public static final int machAssistantBundleManagerFolderLightBlue = R.drawable.mach_assistant_bundle_manager_folder_light_blue;
        @DrawableRes
        public static final int machAssistantBundleManagerInsertDriveFileLightBlue = R.drawable.mach_assistant_bundle_manager_insert_drive_file_light_blue;
        @DrawableRes
        public static final int machAssistantBundleManagerKeyboardArrowRightBlack = R.drawable.mach_assistant_bundle_manager_keyboard_arrow_right_black;
        @DrawableRes
        public static final int machAssistantBundleSearchBg = R.drawable.mach_assistant_bundle_search_bg;
        @DrawableRes
        public static final int machAssistantCoreBgProgressRound = R.drawable.mach_assistant_core_bg_progress_round;
        @DrawableRes
        public static final int machAssistantPlaygroundCpvAlpha = R.drawable.mach_assistant_playground_cpv_alpha;
        @DrawableRes
        public static final int machAssistantPlaygroundCpvBtnBackground = R.drawable.mach_assistant_playground_cpv_btn_background;
        @DrawableRes
        public static final int machAssistantPlaygroundCpvBtnBackgroundPressed = R.drawable.mach_assistant_playground_cpv_btn_background_pressed;
        @DrawableRes
        public static final int machAssistantPlaygroundCpvIcArrowRightBlack24dp = R.drawable.mach_assistant_playground_cpv_ic_arrow_right_black_24dp;
        @DrawableRes
        public static final int machAssistantPlaygroundCpvPresetChecked = R.drawable.mach_assistant_playground_cpv_preset_checked;
        @DrawableRes
        public static final int machAssistantPlaygroundIcArrow = R.drawable.mach_assistant_playground_ic_arrow;
        @DrawableRes
        public static final int machAssistantPlaygroundIcArrowsResize = R.drawable.mach_assistant_playground_ic_arrows_resize;
        @DrawableRes
        public static final int machAssistantPlaygroundIcClose = R.drawable.mach_assistant_playground_ic_close;
        @DrawableRes
        public static final int machAssistantPlaygroundIcColorize = R.drawable.mach_assistant_playground_ic_colorize;
        @DrawableRes
        public static final int machAssistantPlaygroundIcConsole = R.drawable.mach_assistant_playground_ic_console;
        @DrawableRes
        public static final int machAssistantPlaygroundIcDelete = R.drawable.mach_assistant_playground_ic_delete;
        @DrawableRes
        public static final int machAssistantPlaygroundIcDragWidgetBg = R.drawable.mach_assistant_playground_ic_drag_widget_bg;
        @DrawableRes
        public static final int machAssistantPlaygroundIcEdit = R.drawable.mach_assistant_playground_ic_edit;
        @DrawableRes
        public static final int machAssistantPlaygroundIcPause = R.drawable.mach_assistant_playground_ic_pause;
        @DrawableRes
        public static final int machAssistantPlaygroundIcReRender = R.drawable.mach_assistant_playground_ic_re_render;
        @DrawableRes
        public static final int machAssistantPlaygroundIcResize = R.drawable.mach_assistant_playground_ic_resize;
        @DrawableRes
        public static final int machAssistantPlaygroundIcSend = R.drawable.mach_assistant_playground_ic_send;
        @DrawableRes
        public static final int machAssistantPlaygroundIcStart = R.drawable.mach_assistant_playground_ic_start;
        @DrawableRes
        public static final int machAssistantProgressRotate = R.drawable.mach_assistant_progress_rotate;
        @DrawableRes
        public static final int machAssistantProgressRotateSrc = R.drawable.mach_assistant_progress_rotate_src;
        @DrawableRes
        public static final int machProToolsBg = R.drawable.mach_pro_tools_bg;
        @DrawableRes
        public static final int knbWebSearch = R.drawable.knb_web_search;
        @DrawableRes
        public static final int knbWebShare = R.drawable.knb_web_share;
        @DrawableRes
        public static final int knbWebviewProgressBg = R.drawable.knb_webview_progress_bg;
        @DrawableRes
        public static final int knbWebviewSearchBackground = R.drawable.knb_webview_search_background;
        @DrawableRes
        public static final int labelRecommend = R.drawable.label_recommend;
        @DrawableRes
        public static final int launchBackground = R.drawable.launch_background;
        @DrawableRes
        public static final int launchDefenderButtonGrey = R.drawable.launch_defender_button_grey;
        @DrawableRes
        public static final int launchDefenderButtonYellow = R.drawable.launch_defender_button_yellow;
        @DrawableRes
        public static final int launchDefenderCircle = R.drawable.launch_defender_circle;
        @DrawableRes
        public static final int letterCircleBg = R.drawable.letter_circle_bg;
        @DrawableRes
        public static final int licenseErrorRedCorner = R.drawable.license_error_red_corner;
        @DrawableRes
        public static final int licenseHorizontal = R.drawable.license_horizontal;
        @DrawableRes
        public static final int licenseNormalCorner = R.drawable.license_normal_corner;
        @DrawableRes
        public static final int licenseVertical = R.drawable.license_vertical;
        @DrawableRes
        public static final int listNoData = R.drawable.list_no_data;
        @DrawableRes
        public static final int listThumbnailNoneM = R.drawable.list_thumbnail_none_m;
        @DrawableRes
        public static final int loading = R.drawable.loading;
        /**
         * The underscore before a digit segment is dropped too, so loading_1 becomes loading1. A
         * resource literally named loading1 would need the same field name and would collide with
         * this one. Pick a different Java name in that case rather than reusing this one.
         */
        @DrawableRes
        public static final int loading1 = R.drawable.loading_1;
        @DrawableRes
        public static final int loading2 = R.drawable.loading_2;
        @DrawableRes
        public static final int loading3 = R.drawable.loading_3;
        @DrawableRes
        public static final int loadingAnim = R.drawable.loading_anim;
        @DrawableRes
        public static final int locationIcon = R.drawable.location_icon;
        @DrawableRes
        public static final int loginError = R.drawable.login_error;
        @DrawableRes
        public static final int loginErrorBtn = R.drawable.login_error_btn;
        @DrawableRes
        public static final int logisticsFeeBg = R.drawable.logistics_fee_bg;
        @DrawableRes
        public static final int lstLineUnselected = R.drawable.lst_line_unselected;
        @DrawableRes
        public static final int abcActionBarItemBackgroundMaterial = R.drawable.abc_action_bar_item_background_material;
        @DrawableRes
        public static final int menueTuiguangDefault = R.drawable.menue_tuiguang_default;
        @DrawableRes
        public static final int menueWodeDefault = R.drawable.menue_wode_default;
        @DrawableRes
        public static final int menueXiaoxiDefault = R.drawable.menue_xiaoxi_default;
        @DrawableRes
        public static final int merchantstyleBtnDefaultDisabledFocusedHoloLight = R.drawable.merchantstyle_btn_default_disabled_focused_holo_light;
        @DrawableRes
        public static final int merchantstyleBtnDefaultDisabledHoloLight = R.drawable.merchantstyle_btn_default_disabled_holo_light;
        @DrawableRes
        public static final int merchantstyleBtnDefaultFocusedHoloLight = R.drawable.merchantstyle_btn_default_focused_holo_light;
        @DrawableRes
        public static final int merchantstyleBtnDefaultHoloLight = R.drawable.merchantstyle_btn_default_holo_light;
        @DrawableRes
        public static final int merchantstyleBtnDefaultNormalHoloLight = R.drawable.merchantstyle_btn_default_normal_holo_light;
        @DrawableRes
        public static final int merchantstyleBtnDefaultPressedHoloLight = R.drawable.merchantstyle_btn_default_pressed_holo_light;
        @DrawableRes
        public static final int microphoneIcon = R.drawable.microphone_icon;
        @DrawableRes
        public static final int mindLayerBtnBg = R.drawable.mind_layer_btn_bg;
        @DrawableRes
        public static final int mindLayerImageBg = R.drawable.mind_layer_image_bg;
        @DrawableRes
        public static final int mindLayerRoundBlackBg = R.drawable.mind_layer_round_black_bg;
        @DrawableRes
        public static final int mlensAlbumBtn = R.drawable.mlens_album_btn;
        @DrawableRes
        public static final int mlensAlbumNormal = R.drawable.mlens_album_normal;
        @DrawableRes
        public static final int mlensAlbumPress = R.drawable.mlens_album_press;
        @DrawableRes
        public static final int mlensBackBtn = R.drawable.mlens_back_btn;
        @DrawableRes
        public static final int mlensBackBtnNormal = R.drawable.mlens_back_btn_normal;
        @DrawableRes
        public static final int mlensBackBtnPress = R.drawable.mlens_back_btn_press;
        @DrawableRes
        public static final int mlensButtonBg = R.drawable.mlens_button_bg;
        @DrawableRes
        public static final int mlensButtonBgNormal = R.drawable.mlens_button_bg_normal;
        @DrawableRes
        public static final int mlensButtonBgPress = R.drawable.mlens_button_bg_press;
        @DrawableRes
        public static final int mlensFlashlightOff = R.drawable.mlens_flashlight_off;
        @DrawableRes
        public static final int mlensFlashlightOffNormal = R.drawable.mlens_flashlight_off_normal;
        @DrawableRes
        public static final int mlensFlashlightOffPress = R.drawable.mlens_flashlight_off_press;
        @DrawableRes
        public static final int mlensFlashlightOn = R.drawable.mlens_flashlight_on;
        @DrawableRes
        public static final int machproBackIcon = R.drawable.machpro_back_icon;
        @DrawableRes
        public static final int mailLoginActionBg = R.drawable.mail_login_action_bg;
        @DrawableRes
        public static final int mainBgOperationPop = R.drawable.main_bg_operation_pop;
        @DrawableRes
        public static final int mainBgWhiteBottomRadius = R.drawable.main_bg_white_bottom_radius;
        /**
         * Only the first character of each segment is uppercased. The rest is kept as written, so
         * main_divider_d8d8d8 becomes mainDividerD8d8d8, not mainDividerD8D8D8.
         */
        @DrawableRes
        public static final int mainDividerD8d8d8 = R.drawable.main_divider_d8d8d8;
        @DrawableRes
        public static final int mainDividerOperationStrange = R.drawable.main_divider_operation_strange;
        @DrawableRes
        public static final int mainIcOpArrowRight = R.drawable.main_ic_op_arrow_right;
        @DrawableRes
        public static final int mainIconGreenRect3dp = R.drawable.main_icon_green_rect_3dp;
        @DrawableRes
        public static final int mainOpQuestionRemark = R.drawable.main_op_question_remark;
        @DrawableRes
        public static final int markerDefault = R.drawable.marker_default;
        @DrawableRes
        public static final int mbarBackBtn = R.drawable.mbar_back_btn;
        @DrawableRes
        public static final int mbarFlashlightOff = R.drawable.mbar_flashlight_off;
        @DrawableRes
        public static final int mbarFlashlightOn = R.drawable.mbar_flashlight_on;
        @DrawableRes
        public static final int mbarScannerLine = R.drawable.mbar_scanner_line;
        @DrawableRes
        public static final int mbarTip = R.drawable.mbar_tip;
        @DrawableRes
        public static final int meBgPoiBusiness = R.drawable.me_bg_poi_business;
        @DrawableRes
        public static final int meBgPoiGrayCircle = R.drawable.me_bg_poi_gray_circle;
        @DrawableRes
        public static final int meBgPoiGreenCircle = R.drawable.me_bg_poi_green_circle;
        @DrawableRes
        public static final int meBgPoiRedCircle = R.drawable.me_bg_poi_red_circle;
        @DrawableRes
        public static final int meIconNotice = R.drawable.me_icon_notice;
        @DrawableRes
        public static final int meetingButtonBorder = R.drawable.meeting_button_border;
        @DrawableRes
        public static final int menuDuizhangDefault = R.drawable.menu_duizhang_default;
        @DrawableRes
        public static final int menuOrderOn = R.drawable.menu_order_on;
        @DrawableRes
        public static final int menuShujuDefault = R.drawable.menu_shuju_default;
        @DrawableRes
        public static final int menueDianpuDefault = R.drawable.menue_dianpu_default;
        @DrawableRes
        public static final int menueDingdanDefault = R.drawable.menue_dingdan_default;
        @DrawableRes
        public static final int abcBtnBorderlessMaterial = R.drawable.abc_btn_borderless_material;
        /**
         * When adding a drawable, reference R.drawable directly as the lines here do. Do not copy
         * the numeric id: a hard-coded literal would not follow id changes between builds and
         * would still compile after the resource is gone.
         */
        @DrawableRes
        public static final int mmpPlayerMaskTop = R.drawable.mmp_player_mask_top;
        @DrawableRes
        public static final int mmpProgressBarWhite = R.drawable.mmp_progress_bar_white;
        @DrawableRes
        public static final int mmpRadioBg = R.drawable.mmp_radio_bg;
        @DrawableRes
        public static final int mmpRadioBgSuccess = R.drawable.mmp_radio_bg_success;
        @DrawableRes
        public static final int mmpRadioChecked = R.drawable.mmp_radio_checked;
        @DrawableRes
        public static final int mmpRadioUnchecked = R.drawable.mmp_radio_unchecked;
        @DrawableRes
        public static final int mmpRedDot = R.drawable.mmp_red_dot;
        @DrawableRes
        public static final int mmpShare = R.drawable.mmp_share;
        @DrawableRes
        public static final int mmpToastBg = R.drawable.mmp_toast_bg;
    }
    
}
