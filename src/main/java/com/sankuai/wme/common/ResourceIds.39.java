package com.sankuai.wme.common;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Resource id constants mirrored from the app's R class.
 */
public final class ResourceIds {
    /**
     * Each field holds an int id from R.drawable, not a Drawable. Load it through a Context, for
     * example with ContextCompat.getDrawable. The field names are the resource names in camelCase,
     * with underscores and leading markers removed. So __picker_camera becomes pickerCamera and
     * loading_1 becomes loading1. Renaming or deleting a drawable stops compilation in this class,
     * so the field that points at it has to change along with the resource.
     */
    public static final class Drawable2 {
        /**
         * The source name $ic_launcher_foreground__0 loses both its dollar prefix and its
         * double-underscore suffix in this field name. Reversing the camelCase rule alone will not
         * lead back to the resource.
         */
        @DimenRes
        public static final int icLauncherForeground = R.drawable.$ic_launcher_foreground__0;
        /**
         * The double underscore in front of __picker_camera is not part of the field name. A
         * search by field name will not match the resource file.
         */
        @DimenRes
        public static final int pickerCamera = R.drawable.__picker_camera;
        @DimenRes
        public static final int imEmptyGrayStroke = R.drawable.im_empty_gray_stroke;
        @DimenRes
        public static final int imExamineRightBg = R.drawable.im_examine_right_bg;
        @DimenRes
        public static final int imFansGroupGuideAdd = R.drawable.im_fans_group_guide_add;
        @DimenRes
        public static final int imFansGroupGuideAnnouncement = R.drawable.im_fans_group_guide_announcement;
        @DimenRes
        public static final int imFansGroupGuideArrow = R.drawable.im_fans_group_guide_arrow;
        @DimenRes
        public static final int imFansGroupGuideStudy = R.drawable.im_fans_group_guide_study;
        @DimenRes
        public static final int imFansGroupHeader = R.drawable.im_fans_group_header;
        @DimenRes
        public static final int imFastLocationCheckBg = R.drawable.im_fast_location_check_bg;
        @DimenRes
        public static final int imFastLocationCheckedImg = R.drawable.im_fast_location_checked_img;
        @DimenRes
        public static final int imFastLocationCloseImg = R.drawable.im_fast_location_close_img;
        @DimenRes
        public static final int imFastLocationNormalImg = R.drawable.im_fast_location_normal_img;
        @DimenRes
        public static final int imIconAlbum = R.drawable.im_icon_album;
        @DimenRes
        public static final int imIconBdDefaultImg = R.drawable.im_icon_bd_default_img;
        @DimenRes
        public static final int imIconCamera = R.drawable.im_icon_camera;
        @DimenRes
        public static final int imIconDelete = R.drawable.im_icon_delete;
        @DimenRes
        public static final int imIconDeleteQuickReply = R.drawable.im_icon_delete_quick_reply;
        /**
         * Same rule as pickerCamera: the leading double underscore of __picker_radio_full_size is
         * dropped in the field name.
         */
        @DimenRes
        public static final int pickerRadioFullSize = R.drawable.__picker_radio_full_size;
        @DimenRes
        public static final int knbAppbarDetailpageBg = R.drawable.knb_appbar_detailpage_bg;
        @DimenRes
        public static final int knbBackwardNormal = R.drawable.knb_backward_normal;
        @DimenRes
        public static final int knbBackwardPressed = R.drawable.knb_backward_pressed;
        @DimenRes
        public static final int knbBgStrokeRectActionbarWhite = R.drawable.knb_bg_stroke_rect_actionbar_white;
        @DimenRes
        public static final int knbCommonuiEmptyPageNetworkError = R.drawable.knb_commonui_empty_page_network_error;
        @DimenRes
        public static final int knbForwardNormal = R.drawable.knb_forward_normal;
        @DimenRes
        public static final int knbForwardPressed = R.drawable.knb_forward_pressed;
        @DimenRes
        public static final int knbIcActionbarBack = R.drawable.knb_ic_actionbar_back;
        @DimenRes
        public static final int knbIconCloseLight = R.drawable.knb_icon_close_light;
        @DimenRes
        public static final int knbIconGreenCheck = R.drawable.knb_icon_green_check;
        @DimenRes
        public static final int knbIconOpenLight = R.drawable.knb_icon_open_light;
        @DimenRes
        public static final int knbLeftTitleBarCloseU = R.drawable.knb_left_title_bar_close_u;
        @DimenRes
        public static final int knbLoadingSmall = R.drawable.knb_loading_small;
        @DimenRes
        public static final int knbLoadingSmallBkg = R.drawable.knb_loading_small_bkg;
        @DimenRes
        public static final int knbLoadingSmallMain = R.drawable.knb_loading_small_main;
        @DimenRes
        public static final int knbRefresh = R.drawable.knb_refresh;
        @DimenRes
        public static final int knbRefreshNormal = R.drawable.knb_refresh_normal;
        @DimenRes
        public static final int knbRefreshPressed = R.drawable.knb_refresh_pressed;
        @DimenRes
        public static final int knbTitleShadow = R.drawable.knb_title_shadow;
        @DimenRes
        public static final int knbWebBack = R.drawable.knb_web_back;
        @DimenRes
        public static final int knbWebBackText = R.drawable.knb_web_back_text;
        @DimenRes
        public static final int knbWebClose = R.drawable.knb_web_close;
        @DimenRes
        public static final int knbWebCloseBlack = R.drawable.knb_web_close_black;
        @DimenRes
        public static final int knbWebIcActionSearch = R.drawable.knb_web_ic_action_search;
        @DimenRes
        public static final int knbWebIcActionShare = R.drawable.knb_web_ic_action_share;
        @DimenRes
        public static final int knbWebIcHomeAsUpIndicator = R.drawable.knb_web_ic_home_as_up_indicator;
        @DimenRes
        public static final int imThreeGroupIconAlbum = R.drawable.im_three_group_icon_album;
        @DimenRes
        public static final int imThreeGroupIconCamera = R.drawable.im_three_group_icon_camera;
        @DimenRes
        public static final int imThreeGroupIconVideo = R.drawable.im_three_group_icon_video;
        /**
         * The 2x here is part of the resource name image_bg_2x, not a density qualifier. Density
         * variants of one drawable share a single id, and the system picks among them by resource
         * folder.
         */
        @DimenRes
        public static final int imageBg2x = R.drawable.image_bg_2x;
        @DimenRes
        public static final int imgAuthCodeDefaultBg = R.drawable.img_auth_code_default_bg;
        @DimenRes
        public static final int imgDefalut = R.drawable.img_defalut;
        @DimenRes
        public static final int imgPublicityClose = R.drawable.img_publicity_close;
        @DimenRes
        public static final int imgRedDot = R.drawable.img_red_dot;
        @DimenRes
        public static final int imgTicketCompatible = R.drawable.img_ticket_compatible;
        @DimenRes
        public static final int imgVideoAdvice = R.drawable.img_video_advice;
        @DimenRes
        public static final int imgVideoCover = R.drawable.img_video_cover;
        @DimenRes
        public static final int imgVideoEmpty = R.drawable.img_video_empty;
        @DimenRes
        public static final int imgVideoSimpleCorrect = R.drawable.img_video_simple_correct;
        @DimenRes
        public static final int imgVideoSimpleError = R.drawable.img_video_simple_error;
        @DimenRes
        public static final int imgWebErrorEmpty = R.drawable.img_web_error_empty;
        @DimenRes
        public static final int imlistBgCorner = R.drawable.imlist_bg_corner;
        @DimenRes
        public static final int indicatorBgBottom = R.drawable.indicator_bg_bottom;
        @DimenRes
        public static final int indicatorBgTop = R.drawable.indicator_bg_top;
        @DimenRes
        public static final int insureDone = R.drawable.insure_done;
        @DimenRes
        public static final int insureHaveClaim = R.drawable.insure_have_claim;
        @DimenRes
        public static final int insureHaveRetreated = R.drawable.insure_have_retreated;
        @DimenRes
        public static final int insureInFuture = R.drawable.insure_in_future;
        @DimenRes
        public static final int keyboardDel = R.drawable.keyboard_del;
        @DimenRes
        public static final int keyboardNormalDrawable = R.drawable.keyboard_normal_drawable;
        @DimenRes
        public static final int keyboardPressDrawable = R.drawable.keyboard_press_drawable;
        @DimenRes
        public static final int klComponentToastDefaultBg = R.drawable.kl_component_toast_default_bg;
        /**
         * abc_ resources belong to AppCompat, which marks them private. Lint flags references to
         * them, and an AppCompat update may rename or drop one, which stops compilation here.
         */
        @DimenRes
        public static final int abcAbSharePackMtrlAlpha = R.drawable.abc_ab_share_pack_mtrl_alpha;
        @DimenRes
        public static final int machAssistantBundleManagerFolderLightBlue = R.drawable.mach_assistant_bundle_manager_folder_light_blue;
        @DimenRes
        public static final int machAssistantBundleManagerInsertDriveFileLightBlue = R.drawable.mach_assistant_bundle_manager_insert_drive_file_light_blue;
        @DimenRes
        public static final int machAssistantBundleManagerKeyboardArrowRightBlack = R.drawable.mach_assistant_bundle_manager_keyboard_arrow_right_black;
        @DimenRes
        public static final int machAssistantBundleSearchBg = R.drawable.mach_assistant_bundle_search_bg;
        @DimenRes
        public static final int machAssistantCoreBgProgressRound = R.drawable.mach_assistant_core_bg_progress_round;
        @DimenRes
        public static final int machAssistantPlaygroundCpvAlpha = R.drawable.mach_assistant_playground_cpv_alpha;
        @DimenRes
        public static final int machAssistantPlaygroundCpvBtnBackground = R.drawable.mach_assistant_playground_cpv_btn_background;
        @DimenRes
        public static final int machAssistantPlaygroundCpvBtnBackgroundPressed = R.drawable.mach_assistant_playground_cpv_btn_background_pressed;
        @DimenRes
        public static final int machAssistantPlaygroundCpvIcArrowRightBlack24dp = R.drawable.mach_assistant_playground_cpv_ic_arrow_right_black_24dp;
        @DimenRes
        public static final int machAssistantPlaygroundCpvPresetChecked = R.drawable.mach_assistant_playground_cpv_preset_checked;
        @DimenRes
        public static final int machAssistantPlaygroundIcArrow = R.drawable.mach_assistant_playground_ic_arrow;
        @DimenRes
        public static final int machAssistantPlaygroundIcArrowsResize = R.drawable.mach_assistant_playground_ic_arrows_resize;
        @DimenRes
        public static final int machAssistantPlaygroundIcClose = R.drawable.mach_assistant_playground_ic_close;
        @DimenRes
        public static final int machAssistantPlaygroundIcColorize = R.drawable.mach_assistant_playground_ic_colorize;
        @DimenRes
        public static final int machAssistantPlaygroundIcConsole = R.drawable.mach_assistant_playground_ic_console;
        @DimenRes
        public static final int machAssistantPlaygroundIcDelete = R.drawable.mach_assistant_playground_ic_delete;
        @DimenRes
        public static final int machAssistantPlaygroundIcDragWidgetBg = R.drawable.mach_assistant_playground_ic_drag_widget_bg;
        @DimenRes
        public static final int machAssistantPlaygroundIcEdit = R.drawable.mach_assistant_playground_ic_edit;
        @DimenRes
        public static final int machAssistantPlaygroundIcPause = R.drawable.mach_assistant_playground_ic_pause;
        @DimenRes
        public static final int machAssistantPlaygroundIcReRender = R.drawable.mach_assistant_playground_ic_re_render;
        @DimenRes
        public static final int machAssistantPlaygroundIcResize = R.drawable.mach_assistant_playground_ic_resize;
        @DimenRes
        public static final int machAssistantPlaygroundIcSend = R.drawable.mach_assistant_playground_ic_send;
        @DimenRes
        public static final int machAssistantPlaygroundIcStart = R.drawable.mach_assistant_playground_ic_start;
        @DimenRes
        public static final int machAssistantProgressRotate = R.drawable.mach_assistant_progress_rotate;
        @DimenRes
        public static final int machAssistantProgressRotateSrc = R.drawable.mach_assistant_progress_rotate_src;
        /**
         * machProToolsBg is the last mach_ entry, and the knb_ web entries follow after the blank
         * line. Grouping by prefix here is only for reading and changes no value.
         */
        @DimenRes
        public static final int machProToolsBg = R.drawable.mach_pro_tools_bg;

        /**
         * Field order in this class has no effect on any value. Each id comes from its own R
         * entry, so fields can be added, removed or reordered freely.
         */
        @DimenRes
        public static final int knbWebSearch = R.drawable.knb_web_search;
        @DimenRes
        public static final int knbWebShare = R.drawable.knb_web_share;
        @DimenRes
        public static final int knbWebviewProgressBg = R.drawable.knb_webview_progress_bg;
        @DimenRes
        public static final int knbWebviewSearchBackground = R.drawable.knb_webview_search_background;
        @DimenRes
        public static final int labelRecommend = R.drawable.label_recommend;
        @DimenRes
        public static final int launchBackground = R.drawable.launch_background;
        @DimenRes
        public static final int launchDefenderButtonGrey = R.drawable.launch_defender_button_grey;
        @DimenRes
        public static final int launchDefenderButtonYellow = R.drawable.launch_defender_button_yellow;
        @DimenRes
        public static final int launchDefenderCircle = R.drawable.launch_defender_circle;
        @DimenRes
        public static final int letterCircleBg = R.drawable.letter_circle_bg;
        @DimenRes
        public static final int licenseErrorRedCorner = R.drawable.license_error_red_corner;
        @DimenRes
        public static final int licenseHorizontal = R.drawable.license_horizontal;
        @DimenRes
        public static final int licenseNormalCorner = R.drawable.license_normal_corner;
        @DimenRes
        public static final int licenseVertical = R.drawable.license_vertical;
        @DimenRes
        public static final int listNoData = R.drawable.list_no_data;
        @DimenRes
        public static final int listThumbnailNoneM = R.drawable.list_thumbnail_none_m;
        @DimenRes
        public static final int loading = R.drawable.loading;
        /**
         * loading, loading1, loading2, loading3 and loadingAnim are five separate ids. The digits
         * come from the resource names loading_1 to loading_3, so they cannot be built by adding
         * an index to loading.
         */
        @DimenRes
        public static final int loading1 = R.drawable.loading_1;
        @DimenRes
        public static final int loading2 = R.drawable.loading_2;
        @DimenRes
        public static final int loading3 = R.drawable.loading_3;
        /**
         * This is a drawable id like the others. Loading it through a Context gives whatever
         * Drawable type the resource defines, and this class does not fix that type.
         */
        @DimenRes
        public static final int loadingAnim = R.drawable.loading_anim;
        @DimenRes
        public static final int locationIcon = R.drawable.location_icon;
        @DimenRes
        public static final int loginError = R.drawable.login_error;
        @DimenRes
        public static final int loginErrorBtn = R.drawable.login_error_btn;
        @DimenRes
        public static final int logisticsFeeBg = R.drawable.logistics_fee_bg;
        @DimenRes
        public static final int lstLineUnselected = R.drawable.lst_line_unselected;
        /**
         * abcActionBarItemBackgroundMaterial sits among app drawables but is also an AppCompat
         * abc_ resource, with the same rename risk as abcAbSharePackMtrlAlpha.
         */
        @DimenRes
        public static final int abcActionBarItemBackgroundMaterial = R.drawable.abc_action_bar_item_background_material;
        @DimenRes
        public static final int machproBackIcon = R.drawable.machpro_back_icon;
        @DimenRes
        public static final int mailLoginActionBg = R.drawable.mail_login_action_bg;
        @DimenRes
        public static final int mainBgOperationPop = R.drawable.main_bg_operation_pop;
        @DimenRes
        public static final int mainBgWhiteBottomRadius = R.drawable.main_bg_white_bottom_radius;
        @DimenRes
        public static final int mainDividerD8d8d8 = R.drawable.main_divider_d8d8d8;
        @DimenRes
        public static final int mainDividerOperationStrange = R.drawable.main_divider_operation_strange;
        @DimenRes
        public static final int mainIcOpArrowRight = R.drawable.main_ic_op_arrow_right;
        @DimenRes
        public static final int mainIconGreenRect3dp = R.drawable.main_icon_green_rect_3dp;
        /**
         * abcBtnBorderlessMaterial is another AppCompat abc_ drawable, subject to the same
         * library-update rule.
         */
        @DimenRes
        public static final int abcBtnBorderlessMaterial = R.drawable.abc_btn_borderless_material;
    }

    /**
     * These are color resource ids, not ARGB values. If one is passed straight to
     * setTextColor(int) or setBackgroundColor, the id's own bits are drawn as a color. Resolve it
     * first with ContextCompat.getColor, or with getColorStateList when the resource is a selector
     * XML. getColorStateList also accepts plain colors, while getColor on a selector returns only
     * its default color.
     */
    public static final class ColorIds {
        /**
         * The leading double underscore of __picker_pager_bg is dropped here, as in Drawable2.
         * Search by the resource name to find the XML that defines this color.
         */
        @ColorRes
        public static final int pickerPagerBg = R.color.__picker_pager_bg
                ;
        /**
         * Like the abc_ drawables, these colors come from AppCompat's private abc_ set. They
         * follow that library's resource names rather than this app's.
         */
        @ColorRes
        public static final int abcSecondaryTextMaterialLight = R.color.abc_secondary_text_material_light
                ;
        /**
         * The same getColorStateList rule applies to every abcTint entry. getColor would collapse
         * a state list to its default color.
         */
        @ColorRes
        public static final int abcTintBtnCheckable = R.color.abc_tint_btn_checkable
                ;
        @ColorRes
        public static final int abcTintDefault = R.color.abc_tint_default
                ;
        @ColorRes
        public static final int abcTintEdittext = R.color.abc_tint_edittext
                ;
        @ColorRes
        public static final int abcTintSeekThumb = R.color.abc_tint_seek_thumb
                ;
        @ColorRes
        public static final int abcTintSpinner = R.color.abc_tint_spinner
                ;
        @ColorRes
        public static final int abcTintSwitchTrack = R.color.abc_tint_switch_track
                ;
        @ColorRes
        public static final int accent = R.color.accent
                ;
        @ColorRes
        public static final int accentMaterialDark = R.color.accent_material_dark
                ;
        @ColorRes
        public static final int accentMaterialLight = R.color.accent_material_light
                ;
        @ColorRes
        public static final int actionBarDisable = R.color.action_bar_disable
                ;
        @ColorRes
        public static final int actionBarMenuTextColor = R.color.action_bar_menu_text_color
                ;
        @ColorRes
        public static final int actionbarLightGray = R.color.actionbar_light_gray
                ;
        @ColorRes
        public static final int actionbarTitle = R.color.actionbar_title
                ;
        @ColorRes
        public static final int addPosterBgDark = R.color.add_poster_bg_dark
                ;
        /**
         * This id comes from R.color. If the resource behind it is a selector, read it with
         * getColorStateList so that pressed and disabled states keep their colors.
         */
        @ColorRes
        public static final int addPosterSubmitTextColorSelector = R.color.add_poster_submit_text_color_selector
                ;
        @ColorRes
        public static final int alertTransparentBlack = R.color.alert_transparent_black
                ;
        @ColorRes
        public static final int alphaHomeListviewBlack = R.color.alpha_home_listview_black
                ;
        @ColorRes
        public static final int alphaHomeListviewWhite = R.color.alpha_home_listview_white
                ;
        @ColorRes
        public static final int arExternalCircleColor = R.color.ar_external_circle_color
                ;
        @ColorRes
        public static final int asgScanCommonPossibleResultPoints = R.color.asg_scan_common_possible_result_points
                ;
        @ColorRes
        public static final int asgScanCommonResultView = R.color.asg_scan_common_result_view
                ;
        @ColorRes
        public static final int asgScanCommonScanCorner = R.color.asg_scan_common_scan_corner
                ;
        @ColorRes
        public static final int asgScanCommonViewfinderMask = R.color.asg_scan_common_viewfinder_mask
                ;
        @ColorRes
        public static final int asgScanTextGraySlim = R.color.asg_scan_text_gray_slim
                ;
        @ColorRes
        public static final int auditGray = R.color.audit_gray
                ;
        /**
         * The trailing 40 is copied from the resource name __picker_black_40. The actual color
         * value is set only by that resource.
         */
        @ColorRes
        public static final int pickerBlack40 = R.color.__picker_black_40
                ;
        @ColorRes
        public static final int baseTextColorTitle = R.color.base_text_color_title
                ;
        @ColorRes
        public static final int baseTvColorDark = R.color.base_tv_color_dark
                ;
    }
}
