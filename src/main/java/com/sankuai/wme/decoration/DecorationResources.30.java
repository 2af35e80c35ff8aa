package com.sankuai.wme.decoration;

import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Every value here is an id generated into R at build time, not a pixel size or an image. Ids can
 * differ between builds. Never store them in preferences, files or anything else meant to outlive
 * the installed version; store the resource name or the resolved value instead.
 */
public final class DecorationResources {

    public static final class DrawableIds {
/**
 * A leading $ and a trailing __0 follow the naming the resource compiler uses for a drawable
 * declared inline inside another resource file. No standalone file of this name exists to edit.
 * The same holds for the next constant.
 */
@DrawableRes
public static final int avdShowPassword0 = R.drawable.$avd_show_password__0;;
@DrawableRes
public static final int xmSdkVdDelBtnMask0 = R.drawable.$xm_sdk_vd_del_btn_mask__0;;
@DrawableRes
public static final int merchantstyleBtnDefaultFocusedHoloLight = R.drawable.merchantstyle_btn_default_focused_holo_light;;
@DrawableRes
public static final int merchantstyleBtnDefaultHoloLight = R.drawable.merchantstyle_btn_default_holo_light;;
@DrawableRes
public static final int merchantstyleBtnDefaultNormalHoloLight = R.drawable.merchantstyle_btn_default_normal_holo_light;;
@DrawableRes
public static final int merchantstyleBtnDefaultPressedHoloLight = R.drawable.merchantstyle_btn_default_pressed_holo_light;;
@DrawableRes
public static final int microphoneIcon = R.drawable.microphone_icon;;
@DrawableRes
public static final int mindLayerBtnBg = R.drawable.mind_layer_btn_bg;;
@DrawableRes
public static final int mindLayerImageBg = R.drawable.mind_layer_image_bg;;
@DrawableRes
public static final int mindLayerRoundBlackBg = R.drawable.mind_layer_round_black_bg;;
@DrawableRes
public static final int mlensAlbumBtn = R.drawable.mlens_album_btn;;
@DrawableRes
public static final int mlensAlbumNormal = R.drawable.mlens_album_normal;;
@DrawableRes
public static final int mlensAlbumPress = R.drawable.mlens_album_press;;
@DrawableRes
public static final int mlensBackBtn = R.drawable.mlens_back_btn;;
@DrawableRes
public static final int mlensBackBtnNormal = R.drawable.mlens_back_btn_normal;;
@DrawableRes
public static final int mlensBackBtnPress = R.drawable.mlens_back_btn_press;;
@DrawableRes
public static final int mlensButtonBg = R.drawable.mlens_button_bg;;
@DrawableRes
public static final int mlensButtonBgNormal = R.drawable.mlens_button_bg_normal;;
@DrawableRes
public static final int mlensButtonBgPress = R.drawable.mlens_button_bg_press;;
@DrawableRes
public static final int mlensFlashlightOff = R.drawable.mlens_flashlight_off;;
@DrawableRes
public static final int mlensFlashlightOffNormal = R.drawable.mlens_flashlight_off_normal;;
@DrawableRes
public static final int mlensFlashlightOffPress = R.drawable.mlens_flashlight_off_press;;
@DrawableRes
public static final int mlensFlashlightOn = R.drawable.mlens_flashlight_on;;
@DrawableRes
public static final int machproBackIcon = R.drawable.machpro_back_icon;;
@DrawableRes
public static final int mailLoginActionBg = R.drawable.mail_login_action_bg;;
@DrawableRes
public static final int mainBgOperationPop = R.drawable.main_bg_operation_pop;;
@DrawableRes
public static final int mainBgWhiteBottomRadius = R.drawable.main_bg_white_bottom_radius;;
@DrawableRes
public static final int mainDividerD8d8d8 = R.drawable.main_divider_d8d8d8;;
@DrawableRes
public static final int mainDividerOperationStrange = R.drawable.main_divider_operation_strange;;
@DrawableRes
public static final int mainIcOpArrowRight = R.drawable.main_ic_op_arrow_right;;
@DrawableRes
public static final int mainIconGreenRect3dp = R.drawable.main_icon_green_rect_3dp;;
@DrawableRes
public static final int mainOpQuestionRemark = R.drawable.main_op_question_remark;;
@DrawableRes
public static final int markerDefault = R.drawable.marker_default;;
@DrawableRes
public static final int mbarBackBtn = R.drawable.mbar_back_btn;;
@DrawableRes
public static final int mbarFlashlightOff = R.drawable.mbar_flashlight_off;;
@DrawableRes
public static final int mbarFlashlightOn = R.drawable.mbar_flashlight_on;;
@DrawableRes
public static final int mbarScannerLine = R.drawable.mbar_scanner_line;;
@DrawableRes
public static final int mbarTip = R.drawable.mbar_tip;;
@DrawableRes
public static final int meBgPoiBusiness = R.drawable.me_bg_poi_business;;
@DrawableRes
public static final int meBgPoiGrayCircle = R.drawable.me_bg_poi_gray_circle;;
@DrawableRes
public static final int meBgPoiGreenCircle = R.drawable.me_bg_poi_green_circle;;
@DrawableRes
public static final int meBgPoiRedCircle = R.drawable.me_bg_poi_red_circle;;
@DrawableRes
public static final int meIconNotice = R.drawable.me_icon_notice;;
@DrawableRes
public static final int meetingButtonBorder = R.drawable.meeting_button_border;;
@DrawableRes
public static final int menuDuizhangDefault = R.drawable.menu_duizhang_default;;
@DrawableRes
public static final int menuOrderOn = R.drawable.menu_order_on;;
@DrawableRes
public static final int menuShujuDefault = R.drawable.menu_shuju_default;;
@DrawableRes
public static final int menueDianpuDefault = R.drawable.menue_dianpu_default;;
@DrawableRes
public static final int menueDingdanDefault = R.drawable.menue_dingdan_default;;
/**
 * This is an AppCompat resource name, so the note on the abc_ dimens applies here too.
 */
@DrawableRes
public static final int abcBtnBorderlessMaterial = R.drawable.abc_btn_borderless_material;;
@DrawableRes
public static final int mmpPlayerMaskTop = R.drawable.mmp_player_mask_top;;
@DrawableRes
public static final int mmpProgressBarWhite = R.drawable.mmp_progress_bar_white;;
@DrawableRes
public static final int mmpRadioBg = R.drawable.mmp_radio_bg;;
@DrawableRes
public static final int mmpRadioBgSuccess = R.drawable.mmp_radio_bg_success;;
@DrawableRes
public static final int mmpRadioChecked = R.drawable.mmp_radio_checked;;
@DrawableRes
public static final int mmpRadioUnchecked = R.drawable.mmp_radio_unchecked;;
@DrawableRes
public static final int mmpRedDot = R.drawable.mmp_red_dot;;
@DrawableRes
public static final int mmpShare = R.drawable.mmp_share;;
@DrawableRes
public static final int mmpToastBg = R.drawable.mmp_toast_bg;;
@DrawableRes
public static final int mmpToolbarCloseDark = R.drawable.mmp_toolbar_close_dark;;
@DrawableRes
public static final int mmpToolbarCloseWhite = R.drawable.mmp_toolbar_close_white;;
@DrawableRes
public static final int mmpToolbarMoreDark = R.drawable.mmp_toolbar_more_dark;;
@DrawableRes
public static final int mmpToolbarMoreWhite = R.drawable.mmp_toolbar_more_white;;
@DrawableRes
public static final int mmpToolbarShareDark = R.drawable.mmp_toolbar_share_dark;;
@DrawableRes
public static final int mmpToolbarShareDarkNormal = R.drawable.mmp_toolbar_share_dark_normal;;
@DrawableRes
public static final int mmpToolbarShareDarkPress = R.drawable.mmp_toolbar_share_dark_press;;
@DrawableRes
public static final int mmpToolbarShareWhite = R.drawable.mmp_toolbar_share_white;;
@DrawableRes
public static final int mmpToolbarShareWhiteNormal = R.drawable.mmp_toolbar_share_white_normal;;
@DrawableRes
public static final int mmpToolbarShareWhitePress = R.drawable.mmp_toolbar_share_white_press;;
@DrawableRes
public static final int mmpVideoBgRetry = R.drawable.mmp_video_bg_retry;;
@DrawableRes
public static final int mmpVideoSeekProgress = R.drawable.mmp_video_seek_progress;;
@DrawableRes
public static final int mmpVideoSeekThumb = R.drawable.mmp_video_seek_thumb;;
@DrawableRes
public static final int mmpVideoSeekThumbNormal = R.drawable.mmp_video_seek_thumb_normal;;
@DrawableRes
public static final int mmpVideoSeekThumbPressed = R.drawable.mmp_video_seek_thumb_pressed;;
@DrawableRes
public static final int mmpVideopbChange = R.drawable.mmp_videopb_change;;
@DrawableRes
public static final int modalEdit = R.drawable.modal_edit;;
@DrawableRes
public static final int mmpAbout = R.drawable.mmp_about;;
@DrawableRes
public static final int mmpAppIconDefault = R.drawable.mmp_app_icon_default;;
@DrawableRes
public static final int mmpAuthBack = R.drawable.mmp_auth_back;;
@DrawableRes
public static final int mmpBack = R.drawable.mmp_back;;
@DrawableRes
public static final int mmpBorder = R.drawable.mmp_border;;
@DrawableRes
public static final int mmpCameraFocusMarkerFill = R.drawable.mmp_camera_focus_marker_fill;;
@DrawableRes
public static final int mmpCircle = R.drawable.mmp_circle;;
@DrawableRes
public static final int mmpClose = R.drawable.mmp_close;;
@DrawableRes
public static final int mmpDevToastBg = R.drawable.mmp_dev_toast_bg;;
@DrawableRes
public static final int mmpDividerHorizontal = R.drawable.mmp_divider_horizontal;;
@DrawableRes
public static final int mmpIcPlayerCenterStart = R.drawable.mmp_ic_player_center_start;;
@DrawableRes
public static final int mmpIcPlayerReplay = R.drawable.mmp_ic_player_replay;;
@DrawableRes
public static final int mmpIcVideoPause = R.drawable.mmp_ic_video_pause;;
@DrawableRes
public static final int mmpIcVideoPlay = R.drawable.mmp_ic_video_play;;
@DrawableRes
public static final int mmpIcVideoShrink = R.drawable.mmp_ic_video_shrink;;
@DrawableRes
public static final int mmpIcVideoZoom = R.drawable.mmp_ic_video_zoom;;
@DrawableRes
public static final int mmpMapLoc = R.drawable.mmp_map_loc;;
@DrawableRes
public static final int mmpMore = R.drawable.mmp_more;;
@DrawableRes
public static final int mmpNext = R.drawable.mmp_next;;
@DrawableRes
public static final int mmpOpBack = R.drawable.mmp_op_back;;
@DrawableRes
public static final int mmpPageRefreshLoading0 = R.drawable.mmp_page_refresh_loading_0;;
@DrawableRes
public static final int mmpPageRefreshLoading0White = R.drawable.mmp_page_refresh_loading_0_white;;
@DrawableRes
public static final int mmpPageRefreshLoading1 = R.drawable.mmp_page_refresh_loading_1;;
@DrawableRes
public static final int mmpPageRefreshLoading1White = R.drawable.mmp_page_refresh_loading_1_white;;
@DrawableRes
public static final int mmpPixel1 = R.drawable.mmp_pixel1;;
@DrawableRes
public static final int mmpPlayerMaskBottom = R.drawable.mmp_player_mask_bottom;;
    }

    public static final class DimenIds {
/**
 * Each constant is a resource id, not the number in its name. Resolve it with
 * Resources.getDimension or getDimensionPixelSize first. If this resource holds 10sp, density 2.0
 * with font scale 1.3 gives 10 × 2.0 × 1.3 = 26 px.
 */
@DimenRes
public static final int dimen10sp = R.dimen._10sp;;
@DimenRes
public static final int dimen17Dp = R.dimen._17dp;;
/**
 * Dp and Sp constants that share a number point at separate resources. Only one holding an sp
 * value follows the user's font scale. Swapping one for the other changes the resolved size
 * whenever that scale is not 1.0.
 */
@DimenRes
public static final int dimen17Sp = R.dimen._17sp;;
/**
 * Resource names cannot contain a dot, so 18.5 becomes 18_5 in the resource and "point5" in the
 * constant. If the resource holds 18.5dp, density 2.0 gives 37 px.
 */
@DimenRes
public static final int dimen18point5Dp = R.dimen._18_5dp;;
@DimenRes
public static final int dimen180Dp = R.dimen._180dp;;
@DimenRes
public static final int dimen18Dp = R.dimen._18dp;;
@DimenRes
public static final int dimen18Sp = R.dimen._18sp;;
/**
 * getDimensionPixelSize never turns a nonzero size into 0. A 1dp size on a low-density screen
 * still yields one pixel.
 */
@DimenRes
public static final int dimen1Dp = R.dimen._1dp;;
@DimenRes
public static final int dimen2point5Dp = R.dimen._2_5dp;;
@DimenRes
public static final int dimen200Dp = R.dimen._200dp;;
@DimenRes
public static final int dimen20Dp = R.dimen._20dp;;
@DimenRes
public static final int dimen20Sp = R.dimen._20sp;;
@DimenRes
public static final int dimen224Dp = R.dimen._224dp;;
@DimenRes
public static final int dimen22Dp = R.dimen._22dp;;
@DimenRes
public static final int dimen22Sp = R.dimen._22sp;;
@DimenRes
public static final int dimen24Dp = R.dimen._24dp;;
@DimenRes
public static final int dimen24Sp = R.dimen._24sp;;
@DimenRes
public static final int dimen25Dp = R.dimen._25dp;;
@DimenRes
public static final int dimen26Dp = R.dimen._26dp;;
@DimenRes
public static final int dimen26Sp = R.dimen._26sp;;
@DimenRes
public static final int dimen27Dp = R.dimen._27dp;;
@DimenRes
public static final int dimen28Dp = R.dimen._28dp;;
@DimenRes
public static final int dimen28Sp = R.dimen._28sp;;
@DimenRes
public static final int dimen290Dp = R.dimen._290dp;;
@DimenRes
public static final int dimen29Dp = R.dimen._29dp;;
@DimenRes
public static final int dimen2Dp = R.dimen._2dp;;
@DimenRes
public static final int dimen300Dp = R.dimen._300dp;;
/**
 * If this resource holds 0dp, it resolves to 0 px at every density and font scale.
 */
@DimenRes
public static final int dimen0Dp = R.dimen._0dp;;
@DimenRes
public static final int dimen72Dp = R.dimen._72dp;;
@DimenRes
public static final int dimen76Dp = R.dimen._76dp;;
@DimenRes
public static final int dimen7Dp = R.dimen._7dp;;
@DimenRes
public static final int dimen8point5Dp = R.dimen._8_5dp;;
@DimenRes
public static final int dimen80Dp = R.dimen._80dp;;
@DimenRes
public static final int dimen85Dp = R.dimen._85dp;;
@DimenRes
public static final int dimen8Dp = R.dimen._8dp;;
@DimenRes
public static final int dimen8Sp = R.dimen._8sp;;
@DimenRes
public static final int dimen90Dp = R.dimen._90dp;;
@DimenRes
public static final int dimen92point5Dp = R.dimen._92_5dp;;
@DimenRes
public static final int dimen9Dp = R.dimen._9dp;;
/**
 * The constant drops the leading __ of the resource name. XML still refers to these as __picker_….
 */
@DimenRes
public static final int pickerItemCameraSize = R.dimen.__picker_item_camera_size;;
@DimenRes
public static final int pickerItemDirectoryHeight = R.dimen.__picker_item_directory_height;;
@DimenRes
public static final int pickerItemPhotoSize = R.dimen.__picker_item_photo_size;;
@DimenRes
public static final int pickerIwfActionBarSize = R.dimen.__picker_iwf_actionBarSize;;
@DimenRes
public static final int pickerRadioDrawableLeft = R.dimen.__picker_radio_drawable_left;;
@DimenRes
public static final int pickerRadioDrawableLeftMargin = R.dimen.__picker_radio_drawable_left_margin;;
/**
 * The abc_ prefix is the AppCompat library's resource naming. If no library or app resource
 * defines one of these names any more, R loses the field and this class stops compiling. An app
 * resource of the same name takes precedence over the library's.
 */
@DimenRes
public static final int abcActionBarContentInsetMaterial = R.dimen.abc_action_bar_content_inset_material;;
@DimenRes
public static final int abcActionBarContentInsetWithNav = R.dimen.abc_action_bar_content_inset_with_nav;;
@DimenRes
public static final int abcActionBarDefaultHeightMaterial = R.dimen.abc_action_bar_default_height_material;;
@DimenRes
public static final int abcActionBarDefaultPaddingEndMaterial = R.dimen.abc_action_bar_default_padding_end_material;;
@DimenRes
public static final int abcActionBarDefaultPaddingStartMaterial = R.dimen.abc_action_bar_default_padding_start_material;;
@DimenRes
public static final int abcActionBarElevationMaterial = R.dimen.abc_action_bar_elevation_material;;
@DimenRes
public static final int abcActionBarIconVerticalPaddingMaterial = R.dimen.abc_action_bar_icon_vertical_padding_material;;
@DimenRes
public static final int abcActionBarOverflowPaddingEndMaterial = R.dimen.abc_action_bar_overflow_padding_end_material;;
@DimenRes
public static final int abcActionBarOverflowPaddingStartMaterial = R.dimen.abc_action_bar_overflow_padding_start_material;;
@DimenRes
public static final int dimen30Dp = R.dimen._30dp;;
@DimenRes
public static final int dimen30Sp = R.dimen._30sp;;
@DimenRes
public static final int dimen32Dp = R.dimen._32dp;;
@DimenRes
public static final int dimen35Dp = R.dimen._35dp;;
@DimenRes
public static final int dimen36Dp = R.dimen._36dp;;
@DimenRes
public static final int dimen38Dp = R.dimen._38dp;;
@DimenRes
public static final int dimen3Dp = R.dimen._3dp;;
    }


}
