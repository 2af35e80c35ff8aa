package com.sankuai.wme.decoration;
import android.support.annotation.DrawableRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Final so it cannot be subclassed. It only groups resource ID constants and holds no state.
 */
public final class DecorationResources {

  /**
   * Each field is a camelCase alias for an R.drawable ID. The value is an int resource ID, not a
   * Drawable, so callers must still resolve it through Resources or a view setter. The values are
   * read from R, so they always match the IDs of the same build.
   */
  public static final class DrawableIds {

    @DrawableRes
    public static final int avdShowPassword0 = R.drawable.$avd_show_password__0;

    @DrawableRes
    public static final int xmSdkVdDelBtnMask0 = R.drawable.$xm_sdk_vd_del_btn_mask__0;

    @DrawableRes
    public static final int iconImQuickReply = R.drawable.icon_im_quick_reply;

    @DrawableRes
    public static final int iconImQuickReplyPressed = R.drawable.icon_im_quick_reply_pressed;

    @DrawableRes
    public static final int iconImSetting = R.drawable.icon_im_setting;

    @DrawableRes
    public static final int iconImStatusSelected = R.drawable.icon_im_status_selected;

    @DrawableRes
    public static final int iconImYellowBg = R.drawable.icon_im_yellow_bg;

    @DrawableRes
    public static final int iconInputCode = R.drawable.icon_input_code;

    @DrawableRes
    public static final int iconInputDialogBottomBg = R.drawable.icon_input_dialog_bottom_bg;

    @DrawableRes
    public static final int iconList = R.drawable.icon_list;

    @DrawableRes
    public static final int iconListWhite = R.drawable.icon_list_white;

    @DrawableRes
    public static final int iconLoadingFrame0 = R.drawable.icon_loading_frame_0;

    @DrawableRes
    public static final int iconLocked = R.drawable.icon_locked;

    @DrawableRes
    public static final int iconLoginErrorBack = R.drawable.icon_login_error_back;

    @DrawableRes
    public static final int iconMark = R.drawable.icon_mark;

    @DrawableRes
    public static final int iconNation = R.drawable.icon_nation;

    @DrawableRes
    public static final int iconNewFeedback = R.drawable.icon_new_feedback;

    @DrawableRes
    public static final int iconDone = R.drawable.icon_done;

    @DrawableRes
    public static final int iconDotSelected = R.drawable.icon_dot_selected;

    @DrawableRes
    public static final int iconDotUnSelected = R.drawable.icon_dot_un_selected;

    @DrawableRes
    public static final int iconDownArrow = R.drawable.icon_down_arrow;

    @DrawableRes
    public static final int iconEdit = R.drawable.icon_edit;

    @DrawableRes
    public static final int iconEmpty = R.drawable.icon_empty;

    @DrawableRes
    public static final int iconFeeCommentHelp = R.drawable.icon_fee_comment_help;

    @DrawableRes
    public static final int iconFeedbackDefault = R.drawable.icon_feedback_default;

    @DrawableRes
    public static final int iconFeedbackDelete = R.drawable.icon_feedback_delete;

    @DrawableRes
    public static final int iconFeedbackEmpty = R.drawable.icon_feedback_empty;

    @DrawableRes
    public static final int iconFinish = R.drawable.icon_finish;

    @DrawableRes
    public static final int iconFlashlightOff = R.drawable.icon_flashlight_off;

    @DrawableRes
    public static final int iconFlashlightOn = R.drawable.icon_flashlight_on;

    @DrawableRes
    public static final int iconFoodClose = R.drawable.icon_food_close;

    @DrawableRes
    public static final int iconFoodSelected = R.drawable.icon_food_selected;

    @DrawableRes
    public static final int iconForward = R.drawable.icon_forward;

    @DrawableRes
    public static final int iconGoodFood = R.drawable.icon_good_food;

    @DrawableRes
    public static final int iconGrayRight = R.drawable.icon_gray_right;

    @DrawableRes
    public static final int iconGreenPoint = R.drawable.icon_green_point;

    @DrawableRes
    public static final int iconHead = R.drawable.icon_head;

    @DrawableRes
    public static final int iconHomeTabBusinessDataNormal = R.drawable.icon_home_tab_business_data_normal;

    @DrawableRes
    public static final int iconHomeTabBusinessDataPressed = R.drawable.icon_home_tab_business_data_pressed;

    @DrawableRes
    public static final int iconHomeTabMessageNormal = R.drawable.icon_home_tab_message_normal;

    @DrawableRes
    public static final int iconHomeTabMessagePressed = R.drawable.icon_home_tab_message_pressed;

    @DrawableRes
    public static final int iconHomeTabSettingNormal = R.drawable.icon_home_tab_setting_normal;

    @DrawableRes
    public static final int iconHomeTabSettingPressed = R.drawable.icon_home_tab_setting_pressed;

    /**
     * The field name drops the leading double underscore of the resource name. Search the drawable
     * folders by the resource name, not the field name. The same applies to the other picker
     * fields.
     */
    @DrawableRes
    public static final int pickerPhotoBg = R.drawable.__picker_photo_bg;

    @DrawableRes
    public static final int iconRetailHomeGongzuotai = R.drawable.icon_retail_home_gongzuotai;

    @DrawableRes
    public static final int iconRetailHomeJingyingzhidao = R.drawable.icon_retail_home_jingyingzhidao;

    @DrawableRes
    public static final int iconRetailHomeOrder = R.drawable.icon_retail_home_order;

    @DrawableRes
    public static final int iconRetailHomePromotion = R.drawable.icon_retail_home_promotion;

    @DrawableRes
    public static final int iconRetailHomeRenwu = R.drawable.icon_retail_home_renwu;

    @DrawableRes
    public static final int iconRetailHomeWode = R.drawable.icon_retail_home_wode;

    @DrawableRes
    public static final int iconRetailHomeXiaoxi = R.drawable.icon_retail_home_xiaoxi;

    @DrawableRes
    public static final int iconRiderPhoto = R.drawable.icon_rider_photo;

    @DrawableRes
    public static final int iconRightArrowNormal = R.drawable.icon_right_arrow_normal;

    @DrawableRes
    public static final int iconRightArrowSelected = R.drawable.icon_right_arrow_selected;

    @DrawableRes
    public static final int iconRotate = R.drawable.icon_rotate;

    @DrawableRes
    public static final int iconRotateRight = R.drawable.icon_rotate_right;

    @DrawableRes
    public static final int iconRotateTip = R.drawable.icon_rotate_tip;

    @DrawableRes
    public static final int iconScan = R.drawable.icon_scan;

    @DrawableRes
    public static final int iconScanErrorResult = R.drawable.icon_scan_error_result;

    @DrawableRes
    public static final int iconSearch = R.drawable.icon_search;

    @DrawableRes
    public static final int iconSearchClear = R.drawable.icon_search_clear;

    @DrawableRes
    public static final int iconSelectedYellow = R.drawable.icon_selected_yellow;

    @DrawableRes
    public static final int iconSlideLeft = R.drawable.icon_slide_left;

    @DrawableRes
    public static final int iconSlideRight = R.drawable.icon_slide_right;

    @DrawableRes
    public static final int iconSoundPause = R.drawable.icon_sound_pause;

    @DrawableRes
    public static final int iconSoundPlay = R.drawable.icon_sound_play;

    @DrawableRes
    public static final int iconSoundSeekbarProgressHorizontal = R.drawable.icon_sound_seekbar_progress_horizontal;

    @DrawableRes
    public static final int iconSoundSeekbarThumb = R.drawable.icon_sound_seekbar_thumb;

    @DrawableRes
    public static final int iconStatusChangeTipsClose = R.drawable.icon_status_change_tips_close;

    @DrawableRes
    public static final int iconStockClose = R.drawable.icon_stock_close;

    @DrawableRes
    public static final int iconNextMonth = R.drawable.icon_next_month;

    @DrawableRes
    public static final int iconNoData = R.drawable.icon_no_data;

    @DrawableRes
    public static final int iconNormal = R.drawable.icon_normal;

    @DrawableRes
    public static final int iconNotFinish = R.drawable.icon_not_finish;

    @DrawableRes
    public static final int iconOk = R.drawable.icon_ok;

    @DrawableRes
    public static final int iconOpenLight = R.drawable.icon_open_light;

    @DrawableRes
    public static final int iconOrderClose = R.drawable.icon_order_close;

    @DrawableRes
    public static final int iconOrderFeedbackDefault = R.drawable.icon_order_feedback_default;

    @DrawableRes
    public static final int iconOrderOpen = R.drawable.icon_order_open;

    @DrawableRes
    public static final int iconOrderPackup = R.drawable.icon_order_packup;

    @DrawableRes
    public static final int iconPack = R.drawable.icon_pack;

    @DrawableRes
    public static final int iconPackUnfold = R.drawable.icon_pack_unfold;

    @DrawableRes
    public static final int iconPreMonth = R.drawable.icon_pre_month;

    @DrawableRes
    public static final int iconPrintTemplateEdit = R.drawable.icon_print_template_edit;

    @DrawableRes
    public static final int iconPrintTemplatePreview = R.drawable.icon_print_template_preview;

    @DrawableRes
    public static final int iconPrinterNotConnected = R.drawable.icon_printer_not_connected;

    @DrawableRes
    public static final int iconPromoteTips = R.drawable.icon_promote_tips;

    @DrawableRes
    public static final int iconQr = R.drawable.icon_qr;

    @DrawableRes
    public static final int iconQrBlack = R.drawable.icon_qr_black;

    @DrawableRes
    public static final int iconRecodingMic = R.drawable.icon_recoding_mic;

    @DrawableRes
    public static final int iconRecommend = R.drawable.icon_recommend;

    @DrawableRes
    public static final int iconRecordingButtonBackground = R.drawable.icon_recording_button_background;

    @DrawableRes
    public static final int iconRecordingFlayerClose = R.drawable.icon_recording_flayer_close;

    @DrawableRes
    public static final int iconRedNotify = R.drawable.icon_red_notify;

    @DrawableRes
    public static final int iconRegisterWhite = R.drawable.icon_register_white;

    @DrawableRes
    public static final int iconRemind = R.drawable.icon_remind;

    @DrawableRes
    public static final int pickerRadioButtonOff = R.drawable.__picker_radio_button_off;

    /**
     * The identifycard fields are all plain references to drawables whose names share the
     * identifycard_recognizer prefix. Each field name mirrors its resource name, so a new entry
     * should follow the same camelCase rule.
     */
    @DrawableRes
    public static final int identifycardRecognizerBgGuohui = R.drawable.identifycard_recognizer_bg_guohui;

    @DrawableRes
    public static final int identifycardRecognizerBgRenxiang = R.drawable.identifycard_recognizer_bg_renxiang;

    @DrawableRes
    public static final int identifycardRecognizerBgUploadPreview = R.drawable.identifycard_recognizer_bg_uoload_preview;

    @DrawableRes
    public static final int identifycardRecognizerIconCapture = R.drawable.identifycard_recognizer_icon_capture;

    @DrawableRes
    public static final int identifycardRecognizerIconCircleBack = R.drawable.identifycard_recognizer_icon_circle_back;

    @DrawableRes
    public static final int identifycardRecognizerIconFlashOff = R.drawable.identifycard_recognizer_icon_flash_off;

    @DrawableRes
    public static final int identifycardRecognizerIconFlashOn = R.drawable.identifycard_recognizer_icon_flash_on;

    @DrawableRes
    public static final int identifycardRecognizerIconImageNotSelect = R.drawable.identifycard_recognizer_icon_image_not_select;

    @DrawableRes
    public static final int identifycardRecognizerIconPhotoAlbum = R.drawable.identifycard_recognizer_icon_photo_album;

    @DrawableRes
    public static final int identifycardRecognizerIconWhiteBack = R.drawable.identifycard_recognizer_icon_white_back;

    @DrawableRes
    public static final int identifycardRecognizerPhotoSelectorCheckNotSelect = R.drawable.identifycard_recognizer_photo_selector_check_not_select;

    @DrawableRes
    public static final int identifycardRecognizerPhotoSelectorSelected = R.drawable.identifycard_recognizer_photo_selector_selected;

    @DrawableRes
    public static final int identifycardRecognizerRect = R.drawable.identifycard_recognizer_rect;

    @DrawableRes
    public static final int identifycardRecognizerUploadLoading = R.drawable.identifycard_recognizer_upload_loading;

    /**
     * The im fields follow the same one-to-one mapping. Deleting a drawable without removing its
     * field here fails the build, because the R constant no longer exists.
     */
    @DrawableRes
    public static final int imApiBgAutoMsg = R.drawable.im_api_bg_auto_msg;

    @DrawableRes
    public static final int imAutoChecked = R.drawable.im_auto_checked;

    @DrawableRes
    public static final int imAutoUncheck = R.drawable.im_auto_uncheck;

    @DrawableRes
    public static final int imBdBlackGradientBg = R.drawable.im_bd_black_gradient_bg;

    @DrawableRes
    public static final int imBdYellowGradientBg = R.drawable.im_bd_yellow_gradient_bg;

    @DrawableRes
    public static final int imBgBubbleMsgWhite = R.drawable.im_bg_bubble_msg_white;

    @DrawableRes
    public static final int imBgBubbleMsgYellow = R.drawable.im_bg_bubble_msg_yellow;

    @DrawableRes
    public static final int imBgDialogChatTitle = R.drawable.im_bg_dialog_chat_title;

    @DrawableRes
    public static final int imBgGrayEventMsg = R.drawable.im_bg_gray_event_msg;

    @DrawableRes
    public static final int imBgRedCorner = R.drawable.im_bg_red_corner;

    @DrawableRes
    public static final int imBgRedCornerOval = R.drawable.im_bg_red_corner_oval;

    @DrawableRes
    public static final int imBgRightUpdate = R.drawable.im_bg_right_update;

    @DrawableRes
    public static final int iconStockOpen = R.drawable.icon_stock_open;

    @DrawableRes
    public static final int iconSwitchPoi = R.drawable.icon_switch_poi;

    @DrawableRes
    public static final int iconSwitchPoiBlack = R.drawable.icon_switch_poi_black;

    @DrawableRes
    public static final int iconTipFee = R.drawable.icon_tip_fee;

    /**
     * The numeric suffixes follow the resource names one to one. If a numbered resource is added
     * or removed, the matching field must change with it, or the build fails on the missing R
     * entry.
     */
    @DrawableRes
    public static final int iconTransformAnimation1 = R.drawable.icon_transform_animation_1;

    @DrawableRes
    public static final int iconTransformAnimation2 = R.drawable.icon_transform_animation_2;

    @DrawableRes
    public static final int iconTransformAnimation3 = R.drawable.icon_transform_animation_3;

    @DrawableRes
    public static final int iconTransformAnimation4 = R.drawable.icon_transform_animation_4;

    @DrawableRes
    public static final int iconTxtOpenWeight = R.drawable.icon_txt_open_weight;

    @DrawableRes
    public static final int iconUnchecked = R.drawable.icon_unchecked;

    @DrawableRes
    public static final int iconUnfold = R.drawable.icon_unfold;

    @DrawableRes
    public static final int iconUpArrow = R.drawable.icon_up_arrow;

    @DrawableRes
    public static final int iconUploadVideo = R.drawable.icon_upload_video;

    @DrawableRes
    public static final int iconVoiceCloseWhite = R.drawable.icon_voice_close_white;

    @DrawableRes
    public static final int iconVoiceCorrecting = R.drawable.icon_voice_correcting;

    @DrawableRes
    public static final int iconVoicePause = R.drawable.icon_voice_pause;

    @DrawableRes
    public static final int iconVoicePlay = R.drawable.icon_voice_play;

    @DrawableRes
    public static final int iconWhiteRight = R.drawable.icon_white_right;

    @DrawableRes
    public static final int iconWhiteUnselected = R.drawable.icon_white_unselected;

    @DrawableRes
    public static final int iconYellowNotify = R.drawable.icon_yellow_notify;

    @DrawableRes
    public static final int iconYellowRightArrow = R.drawable.icon_yellow_right_arrow;

    @DrawableRes
    public static final int identifycardRecognizerAuthenticationLoading = R.drawable.identifycard_recognizer_authentication_loading;

    @DrawableRes
    public static final int identifycardRecognizerBaseIconBack = R.drawable.identifycard_recognizer_base_icon_back;

    @DrawableRes
    public static final int identifycardRecognizerBaseIconDown = R.drawable.identifycard_recognizer_base_icon_down;

    @DrawableRes
    public static final int identifycardRecognizerBaseIconUp = R.drawable.identifycard_recognizer_base_icon_up;

    @DrawableRes
    public static final int identifycardRecognizerBgButtonUploadPreview = R.drawable.identifycard_recognizer_bg_button_upload_preview;

    @DrawableRes
    public static final int pickerRadioButtonOn = R.drawable.__picker_radio_button_on;

    @DrawableRes
    public static final int imIconEdit = R.drawable.im_icon_edit;

    @DrawableRes
    public static final int imIconSort = R.drawable.im_icon_sort;

    @DrawableRes
    public static final int imIconSortQuickReply = R.drawable.im_icon_sort_quick_reply;

    @DrawableRes
    public static final int imIconVideo = R.drawable.im_icon_video;

    @DrawableRes
    public static final int imLabelNew = R.drawable.im_label_new;

    @DrawableRes
    public static final int imListEmpty = R.drawable.im_list_empty;

    @DrawableRes
    public static final int imMark = R.drawable.im_mark;

    @DrawableRes
    public static final int imNewIcon = R.drawable.im_new_icon;

    @DrawableRes
    public static final int imNoRightExamineBg = R.drawable.im_no_right_examine_bg;

    @DrawableRes
    public static final int imNotificationOpenBt = R.drawable.im_notification_open_bt;

  }
}
