/*
 * Gathers drawable resource ids that the Android build generates in R.drawable and exposes them
 * under camel-case names inside a nested holder, so other code can write
 * CommonResources.Drawable2.someName. Every member is a public static final int assigned straight
 * from an R.drawable field with no logic, so there is no call order, no mutable shared state and
 * nothing to initialize by hand. The values are fixed once when Drawable2 is initialized by the
 * JVM.
 */
package com.sankuai.wme.common;
import android.support.annotation.DimenRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * The outer class is final and holds nothing but the nested Drawable2 class, so it acts purely as
 * a namespace. With no constructor declared, Java still supplies a public no-argument one, but an
 * instance carries no data.
 */
public final class CommonResources {
    /**
     * Drawable resource ids of the app.
     */
    public static final class Drawable2 {

        /**
         * Each constant copies the id generated for the drawable file of the matching resource
         * name. If that drawable is renamed or deleted, the R.drawable reference on the right
         * stops compiling, so the constant here must be updated in the same change.
         */
        @DimenRes
        public static final int icLauncherForeground = R.drawable.$ic_launcher_foreground__0;

        /**
         * The resource name __picker_camera begins with underscores, which are legal in a Java
         * identifier, while the constant name pickerCamera leaves them out. The mapping is by
         * hand, so the left-hand name never has to mirror the resource name exactly.
         */
        @DimenRes
        public static final int pickerCamera = R.drawable.__picker_camera;

        /**
         * Resource ids produced by the Android build can change from one build to the next. Treat
         * these ints as valid only inside the running app, and store a resource name rather than
         * the number if a choice must be saved.
         */
        @DimenRes
        public static final int icEditComment = R.drawable.ic_edit_comment;

        @DimenRes
        public static final int icEmail = R.drawable.ic_email;

        @DimenRes
        public static final int icEmptyFoodPage = R.drawable.ic_empty_food_page;

        @DimenRes
        public static final int icEmptyOrder = R.drawable.ic_empty_order;

        @DimenRes
        public static final int icErrorRed24dp = R.drawable.ic_error_red_24dp;

        @DimenRes
        public static final int icEyeClose = R.drawable.ic_eye_close;

        @DimenRes
        public static final int icEyeOpen = R.drawable.ic_eye_open;

        @DimenRes
        public static final int icFeedback = R.drawable.ic_feedback;

        /**
         * icFlashAuto, icFlashClose, icFlashOff, icFlashOn and icFlashOpen are five separate
         * fields bound to five separate drawables. Swapping the image behind one leaves the other
         * four untouched, even where their names look alike.
         */
        @DimenRes
        public static final int icFlashAuto = R.drawable.ic_flash_auto;

        @DimenRes
        public static final int icFlashClose = R.drawable.ic_flash_close;

        @DimenRes
        public static final int icFlashOff = R.drawable.ic_flash_off;

        @DimenRes
        public static final int icFlashOn = R.drawable.ic_flash_on;

        @DimenRes
        public static final int icFlashOpen = R.drawable.ic_flash_open;

        @DimenRes
        public static final int icFocusMarkerOutline = R.drawable.ic_focus_marker_outline;

        @DimenRes
        public static final int icFoodDefault = R.drawable.ic_food_default;

        /**
         * The constant name keeps the resource's own spelling, as icGreenSeleted does with
         * ic_green_seleted. Renaming only the left-hand field breaks every caller that uses it but
         * leaves the drawable alone. Renaming only the resource breaks this line.
         */
        @DimenRes
        public static final int icGreenSeleted = R.drawable.ic_green_seleted;

        @DimenRes
        public static final int icGreenTemplateFinished = R.drawable.ic_green_template_finished;

        @DimenRes
        public static final int icIamForbid = R.drawable.ic_iam_forbid;

        @DimenRes
        public static final int icIamNoAuthority = R.drawable.ic_iam_no_authority;

        @DimenRes
        public static final int icIndicator = R.drawable.ic_indicator;

        @DimenRes
        public static final int icIndicatorNormal = R.drawable.ic_indicator_normal;

        @DimenRes
        public static final int icIndicatorSelected = R.drawable.ic_indicator_selected;

        @DimenRes
        public static final int icInputQuickClear = R.drawable.ic_input_quick_clear;

        @DimenRes
        public static final int icLaunchDebugger = R.drawable.ic_launch_debugger;

        /**
         * Fields are not in alphabetical order; pickerIcCameraN sits between icLaunchDebugger and
         * icSearchClearPress. Since each field is independent, order has no effect on behavior,
         * and a new constant can go anywhere inside Drawable2.
         */
        @DimenRes
        public static final int pickerIcCameraN = R.drawable.__picker_ic_camera_n;

        @DimenRes
        public static final int icSearchClearPress = R.drawable.ic_search_clear_press;

        @DimenRes
        public static final int icSearchEmpty = R.drawable.ic_search_empty;

        @DimenRes
        public static final int icSettingGuide = R.drawable.ic_setting_guide;

        @DimenRes
        public static final int icSettingsIcon = R.drawable.ic_settings_icon;

        @DimenRes
        public static final int icShootZoomOut = R.drawable.ic_shoot_zoom_out;

        @DimenRes
        public static final int icShopLogo = R.drawable.ic_shop_logo;

        @DimenRes
        public static final int icShopSignboardStatusbar = R.drawable.ic_shop_signboard_statusbar;

        @DimenRes
        public static final int icTel = R.drawable.ic_tel;

        @DimenRes
        public static final int icTelephoneOutArea = R.drawable.ic_telephone_out_area;

        @DimenRes
        public static final int icTime = R.drawable.ic_time;

        @DimenRes
        public static final int icUpOrange = R.drawable.ic_up_orange;

        @DimenRes
        public static final int icUserLocation = R.drawable.ic_user_location;

        @DimenRes
        public static final int icWhiteAdd = R.drawable.ic_white_add;

        @DimenRes
        public static final int icWxShareCircle = R.drawable.ic_wx_share_circle;

        @DimenRes
        public static final int icWxShareFriends = R.drawable.ic_wx_share_friends;

        @DimenRes
        public static final int icZoomIn = R.drawable.ic_zoom_in;

        @DimenRes
        public static final int icZoomInGray = R.drawable.ic_zoom_in_gray;

        @DimenRes
        public static final int icZoomOut = R.drawable.ic_zoom_out;

        @DimenRes
        public static final int icZoomOutGray = R.drawable.ic_zoom_out_gray;

        /**
         * The icn close and more images come as dark and white variants, each with a highlighted
         * and a normal id. One member of that set, icnMoreWhiteNormal, is declared further down
         * rather than beside its siblings.
         */
        @DimenRes
        public static final int icnCloseDarkHighlighted = R.drawable.icn_close_dark_highlighted;

        @DimenRes
        public static final int icnCloseDarkNormal = R.drawable.icn_close_dark_normal;

        @DimenRes
        public static final int icnCloseWhiteHighlighted = R.drawable.icn_close_white_highlighted;

        @DimenRes
        public static final int icnCloseWhiteNormal = R.drawable.icn_close_white_normal;

        @DimenRes
        public static final int icnMoreDarkHighlighted = R.drawable.icn_more_dark_highlighted;

        @DimenRes
        public static final int icnMoreDarkNormal = R.drawable.icn_more_dark_normal;

        @DimenRes
        public static final int icnMoreWhiteHighlighted = R.drawable.icn_more_white_highlighted;

        @DimenRes
        public static final int icOrderFoodCheck = R.drawable.ic_order_food_check;

        @DimenRes
        public static final int icOrderFoodDot = R.drawable.ic_order_food_dot;

        @DimenRes
        public static final int icOrderRiderLocationBg = R.drawable.ic_order_rider_location_bg;

        @DimenRes
        public static final int icOrderSearch = R.drawable.ic_order_search;

        @DimenRes
        public static final int icOrderTopTipCountDown = R.drawable.ic_order_top_tip_count_down;

        @DimenRes
        public static final int icOrderTopTipNormal = R.drawable.ic_order_top_tip_normal;

        @DimenRes
        public static final int icOrderUserLocation = R.drawable.ic_order_user_location;

        @DimenRes
        public static final int icPoiLogoDefault = R.drawable.ic_poi_logo_default;

        @DimenRes
        public static final int icPoiSearchEmpty = R.drawable.ic_poi_search_empty;

        @DimenRes
        public static final int icPopularReplay = R.drawable.ic_popular_replay;

        /**
         * icPulltorefreshArrow and icPulltorefreshArrowUp here and icSdkPulltorefreshArrow with
         * icSdkPulltorefreshArrowUp below point at four different resource names. Nothing links
         * the two sets, so changing one set does not change the other.
         */
        @DimenRes
        public static final int icPulltorefreshArrow = R.drawable.ic_pulltorefresh_arrow;

        @DimenRes
        public static final int icPulltorefreshArrowUp = R.drawable.ic_pulltorefresh_arrow_up;

        @DimenRes
        public static final int icRateGrey = R.drawable.ic_rate_grey;

        @DimenRes
        public static final int icRateYellow = R.drawable.ic_rate_yellow;

        @DimenRes
        public static final int icRhlRefreshArrow = R.drawable.ic_rhl_refresh_arrow;

        @DimenRes
        public static final int icRhlRefreshProgress = R.drawable.ic_rhl_refresh_progress;

        @DimenRes
        public static final int icRhlRefreshProgressRotate = R.drawable.ic_rhl_refresh_progress_rotate;

        @DimenRes
        public static final int icRight = R.drawable.ic_right;

        @DimenRes
        public static final int icRightGreenArron = R.drawable.ic_right_green_arron;

        /**
         * icRooSwitchThumb and icRooSwitchTrack are two independent ids. Any code that needs both
         * must read both fields, because neither field refers to the other.
         */
        @DimenRes
        public static final int icRooSwitchThumb = R.drawable.ic_roo_switch_thumb;

        @DimenRes
        public static final int icRooSwitchTrack = R.drawable.ic_roo_switch_track;

        @DimenRes
        public static final int icSdkActionbarBack = R.drawable.ic_sdk_actionbar_back;

        @DimenRes
        public static final int icSdkDeviceEmpty = R.drawable.ic_sdk_device_empty;

        @DimenRes
        public static final int icSdkPulltorefreshArrow = R.drawable.ic_sdk_pulltorefresh_arrow;

        @DimenRes
        public static final int icSdkPulltorefreshArrowUp = R.drawable.ic_sdk_pulltorefresh_arrow_up;

        @DimenRes
        public static final int icSearchClearNormal = R.drawable.ic_search_clear_normal;

        /**
         * Two fields with different names may legally hold the same id if both name the same
         * R.drawable entry, and nothing here checks for that. A duplicate field name, by contrast,
         * fails to compile.
         */
        @DimenRes
        public static final int pickerIcCameraP = R.drawable.__picker_ic_camera_p;

        @DimenRes
        public static final int iconBlockDinnerSelected = R.drawable.icon_block_dinner_selected;

        @DimenRes
        public static final int iconBoxFeeCloseRed = R.drawable.icon_box_fee_close_red;

        @DimenRes
        public static final int iconBoxFeePreview = R.drawable.icon_box_fee_preview;

        @DimenRes
        public static final int iconBroadcast = R.drawable.icon_broadcast;

        @DimenRes
        public static final int iconCamera = R.drawable.icon_camera;

        @DimenRes
        public static final int iconCameraLarge = R.drawable.icon_camera_large;

        @DimenRes
        public static final int iconCameraLargeAdd = R.drawable.icon_camera_large_add;

        @DimenRes
        public static final int iconCameraPlaceholder = R.drawable.icon_camera_placeholder;

        @DimenRes
        public static final int iconCaptchaErrorNotice = R.drawable.icon_captcha_error_notice;

        @DimenRes
        public static final int iconCaptchaRefresh = R.drawable.icon_captcha_refresh;

        @DimenRes
        public static final int iconCheckNotSelect = R.drawable.icon_check_not_select;

        @DimenRes
        public static final int iconCheckSelected = R.drawable.icon_check_selected;

        @DimenRes
        public static final int iconCheckbox = R.drawable.icon_checkbox;

        @DimenRes
        public static final int iconChecked = R.drawable.icon_checked;

        @DimenRes
        public static final int iconClear = R.drawable.icon_clear;

        @DimenRes
        public static final int iconCloseCode = R.drawable.icon_close_code;

        @DimenRes
        public static final int iconCloseLight = R.drawable.icon_close_light;

        @DimenRes
        public static final int iconCloseNotice = R.drawable.icon_close_notice;

        @DimenRes
        public static final int iconCloseSlow = R.drawable.icon_close_slow;

        @DimenRes
        public static final int iconCloseWhite = R.drawable.icon_close_white;

        @DimenRes
        public static final int iconCommentDeleteImage = R.drawable.icon_comment_delete_image;

        @DimenRes
        public static final int iconCustomerFetch = R.drawable.icon_customer_fetch;

        @DimenRes
        public static final int iconDecorationSelectGoodsDotBg = R.drawable.icon_decoration_select_goods_dot_bg;

        @DimenRes
        public static final int iconDelete = R.drawable.icon_delete;

        @DimenRes
        public static final int iconDeleteDisable = R.drawable.icon_delete_disable;

        @DimenRes
        public static final int iconDeleteRedBig = R.drawable.icon_delete_red_big;

        /**
         * This is the white, normal member of the icn more set declared above. The neighbouring
         * icon constants that follow continue the alphabetical run of icon_ resources begun
         * earlier at iconBlockDinnerSelected.
         */
        @DimenRes
        public static final int icnMoreWhiteNormal = R.drawable.icn_more_white_normal;

        @DimenRes
        public static final int iconActivityTips = R.drawable.icon_activity_tips;

        @DimenRes
        public static final int iconAdd = R.drawable.icon_add;

        @DimenRes
        public static final int iconAddBlack = R.drawable.icon_add_black;

        @DimenRes
        public static final int iconAddDisable = R.drawable.icon_add_disable;

        @DimenRes
        public static final int iconAddWhite = R.drawable.icon_add_white;

        @DimenRes
        public static final int iconArrow = R.drawable.icon_arrow;

        @DimenRes
        public static final int iconArrowDownWithe = R.drawable.icon_arrow_down_withe;

        @DimenRes
        public static final int iconArrowGrayDown = R.drawable.icon_arrow_gray_down;

        @DimenRes
        public static final int iconArrowGrayUp = R.drawable.icon_arrow_gray_up;

        @DimenRes
        public static final int iconArrowOrderRightGray = R.drawable.icon_arrow_order_right_gray;

        @DimenRes
        public static final int iconAssistVoice = R.drawable.icon_assist_voice;

        @DimenRes
        public static final int iconAssistVoiceGpt = R.drawable.icon_assist_voice_gpt;

        @DimenRes
        public static final int iconAuditExample = R.drawable.icon_audit_example;

        @DimenRes
        public static final int iconAuditExampleText = R.drawable.icon_audit_example_text;

        @DimenRes
        public static final int iconAutoError = R.drawable.icon_auto_error;

        @DimenRes
        public static final int iconAutoRight = R.drawable.icon_auto_right;

        @DimenRes
        public static final int iconBack = R.drawable.icon_back;

        @DimenRes
        public static final int iconBackward = R.drawable.icon_backward;

        @DimenRes
        public static final int iconBadFood = R.drawable.icon_bad_food;

        @DimenRes
        public static final int iconBgCheckboxChecked = R.drawable.icon_bg_checkbox_checked;

        /**
         * Turning a resource name into a field name capitalizes each underscore-separated part:
         * icon_bg_checkbox_un_checked becomes iconBgCheckboxUnChecked. Its pair
         * iconBgCheckboxChecked maps to icon_bg_checkbox_checked in the same way.
         */
        @DimenRes
        public static final int iconBgCheckboxUnChecked = R.drawable.icon_bg_checkbox_un_checked;

        @DimenRes
        public static final int iconBlackRight = R.drawable.icon_black_right;

        @DimenRes
        public static final int iconBlockDinnerBigAmount = R.drawable.icon_block_dinner_big_amount;

        @DimenRes
        public static final int iconBlockDinnerNotSelected = R.drawable.icon_block_dinner_not_selected;

        @DimenRes
        public static final int iconBlockDinnerProductMuch = R.drawable.icon_block_dinner_product_much;

        /**
         * Like pickerCamera, this field drops the leading underscores of
         * __picker_ic_photo_black_48dp. The 48dp suffix is carried over from the resource name
         * only; the field stores nothing but the id.
         */
        @DimenRes
        public static final int pickerIcPhotoBlack48dp = R.drawable.__picker_ic_photo_black_48dp;

        /**
         * The home tab constants come in normal and pressed pairs for task and for work bench.
         * Each state is its own field, so a caller chooses which id to use for which state.
         */
        @DimenRes
        public static final int iconHomeTabTaskNormal = R.drawable.icon_home_tab_task_normal;

        @DimenRes
        public static final int iconHomeTabTaskPressed = R.drawable.icon_home_tab_task_pressed;

        @DimenRes
        public static final int iconHomeTabWorkBenchNormal = R.drawable.icon_home_tab_work_bench_normal;

        @DimenRes
        public static final int iconHomeTabWorkBenchPressed = R.drawable.icon_home_tab_work_bench_pressed;

        @DimenRes
        public static final int iconIdentiffyDelete = R.drawable.icon_identiffy_delete;

        @DimenRes
        public static final int iconImArrowGrayDown = R.drawable.icon_im_arrow_gray_down;

        @DimenRes
        public static final int iconImArrowRightGray = R.drawable.icon_im_arrow_right_gray;

        @DimenRes
        public static final int iconImClose = R.drawable.icon_im_close;

        @DimenRes
        public static final int iconImCloseNotice = R.drawable.icon_im_close_notice;

        @DimenRes
        public static final int iconImDefaultImg = R.drawable.icon_im_default_img;

        @DimenRes
        public static final int iconImInfoRecommend = R.drawable.icon_im_info_recommend;

        @DimenRes
        public static final int iconImQuickReply = R.drawable.icon_im_quick_reply;

        @DimenRes
        public static final int iconImQuickReplyPressed = R.drawable.icon_im_quick_reply_pressed;

        @DimenRes
        public static final int iconImSetting = R.drawable.icon_im_setting;

        @DimenRes
        public static final int iconImStatusSelected = R.drawable.icon_im_status_selected;

        @DimenRes
        public static final int iconImYellowBg = R.drawable.icon_im_yellow_bg;

        @DimenRes
        public static final int iconInputCode = R.drawable.icon_input_code;

        @DimenRes
        public static final int iconInputDialogBottomBg = R.drawable.icon_input_dialog_bottom_bg;

        @DimenRes
        public static final int iconList = R.drawable.icon_list;

        @DimenRes
        public static final int iconListWhite = R.drawable.icon_list_white;

        /**
         * Only frame 0 of the loading images, icon_loading_frame_0, has a constant here. Any other
         * frame has to be read from R.drawable directly, or given its own field below.
         */
        @DimenRes
        public static final int iconLoadingFrame0 = R.drawable.icon_loading_frame_0;

        @DimenRes
        public static final int iconLocked = R.drawable.icon_locked;

        @DimenRes
        public static final int iconLoginErrorBack = R.drawable.icon_login_error_back;

        @DimenRes
        public static final int iconMark = R.drawable.icon_mark;

        @DimenRes
        public static final int iconNation = R.drawable.icon_nation;

        @DimenRes
        public static final int iconNewFeedback = R.drawable.icon_new_feedback;

        /**
         * From iconDone onward the fields go back to icon_ names in the d, e and f range, which
         * come before the block declared just above. Placement has no effect at run time.
         */
        @DimenRes
        public static final int iconDone = R.drawable.icon_done;

        @DimenRes
        public static final int iconDotSelected = R.drawable.icon_dot_selected;

        @DimenRes
        public static final int iconDotUnSelected = R.drawable.icon_dot_un_selected;

        @DimenRes
        public static final int iconDownArrow = R.drawable.icon_down_arrow;

        @DimenRes
        public static final int iconEdit = R.drawable.icon_edit;

        @DimenRes
        public static final int iconEmpty = R.drawable.icon_empty;

        /**
         * iconFeeCommentHelp is the last constant in Drawable2. A new entry needs the same public
         * static final int form with an existing R.drawable name on the right, or the class will
         * not compile.
         */
        @DimenRes
        public static final int iconFeeCommentHelp = R.drawable.icon_fee_comment_help;

    }
}
