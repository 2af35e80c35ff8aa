package com.sankuai.meituan.retail.common;
import android.support.annotation.DimenRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holder for resource id constants so callers outside the resource package can use one camelCase
 * name per resource instead of the generated R names. It is final and has no members of its own,
 * so it is never subclassed and only its nested class is used.
 */
public final class ResourceIds {
    
    /**
     * Every field here is read from R.drawable, so each value is a drawable id even though the
     * fields are declared as plain ints. Fields are not sorted, so look one up by name and never
     * by position. Resource ids are assigned by the build and can change between builds, so keep
     * them in memory only and never store them or compare them across app versions.
     */
    public static final class DrawableIds {
        @DimenRes
        public static final int avdHidePassword2 = R.drawable.$avd_hide_password__2;

        @DimenRes
        public static final int icLauncherForeground0 = R.drawable.$ic_launcher_foreground__0;

        @DimenRes
        public static final int iconMark = R.drawable.icon_mark;

        @DimenRes
        public static final int iconNation = R.drawable.icon_nation;

        @DimenRes
        public static final int iconNewFeedback = R.drawable.icon_new_feedback;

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

        @DimenRes
        public static final int iconFeeCommentHelp = R.drawable.icon_fee_comment_help;

        @DimenRes
        public static final int iconFeedbackDefault = R.drawable.icon_feedback_default;

        @DimenRes
        public static final int iconFeedbackDelete = R.drawable.icon_feedback_delete;

        @DimenRes
        public static final int iconFeedbackEmpty = R.drawable.icon_feedback_empty;

        @DimenRes
        public static final int iconFinish = R.drawable.icon_finish;

        @DimenRes
        public static final int iconFlashlightOff = R.drawable.icon_flashlight_off;

        @DimenRes
        public static final int iconFlashlightOn = R.drawable.icon_flashlight_on;

        @DimenRes
        public static final int iconFoodClose = R.drawable.icon_food_close;

        @DimenRes
        public static final int iconFoodSelected = R.drawable.icon_food_selected;

        @DimenRes
        public static final int iconForward = R.drawable.icon_forward;

        @DimenRes
        public static final int iconGoodFood = R.drawable.icon_good_food;

        @DimenRes
        public static final int iconGrayRight = R.drawable.icon_gray_right;

        @DimenRes
        public static final int iconGreenPoint = R.drawable.icon_green_point;

        @DimenRes
        public static final int iconHead = R.drawable.icon_head;

        @DimenRes
        public static final int iconHomeTabBusinessDataNormal = R.drawable.icon_home_tab_business_data_normal;

        @DimenRes
        public static final int iconHomeTabBusinessDataPressed = R.drawable.icon_home_tab_business_data_pressed;

        @DimenRes
        public static final int iconHomeTabMessageNormal = R.drawable.icon_home_tab_message_normal;

        @DimenRes
        public static final int iconHomeTabMessagePressed = R.drawable.icon_home_tab_message_pressed;

        @DimenRes
        public static final int iconHomeTabSettingNormal = R.drawable.icon_home_tab_setting_normal;

        @DimenRes
        public static final int iconHomeTabSettingPressed = R.drawable.icon_home_tab_setting_pressed;

        @DimenRes
        public static final int pickerPhotoBg = R.drawable.__picker_photo_bg;

        @DimenRes
        public static final int iconRetailHomeGongzuotai = R.drawable.icon_retail_home_gongzuotai;

        @DimenRes
        public static final int iconRetailHomeJingyingzhidao = R.drawable.icon_retail_home_jingyingzhidao;

        @DimenRes
        public static final int iconRetailHomeOrder = R.drawable.icon_retail_home_order;

        @DimenRes
        public static final int iconRetailHomePromotion = R.drawable.icon_retail_home_promotion;

        @DimenRes
        public static final int iconRetailHomeRenwu = R.drawable.icon_retail_home_renwu;

        @DimenRes
        public static final int iconRetailHomeWode = R.drawable.icon_retail_home_wode;

        @DimenRes
        public static final int iconRetailHomeXiaoxi = R.drawable.icon_retail_home_xiaoxi;

        @DimenRes
        public static final int iconRiderPhoto = R.drawable.icon_rider_photo;

        @DimenRes
        public static final int iconRightArrowNormal = R.drawable.icon_right_arrow_normal;

        @DimenRes
        public static final int iconRightArrowSelected = R.drawable.icon_right_arrow_selected;

        @DimenRes
        public static final int iconRotate = R.drawable.icon_rotate;

        @DimenRes
        public static final int iconRotateRight = R.drawable.icon_rotate_right;

        @DimenRes
        public static final int iconRotateTip = R.drawable.icon_rotate_tip;

        @DimenRes
        public static final int iconScan = R.drawable.icon_scan;

        @DimenRes
        public static final int iconScanErrorResult = R.drawable.icon_scan_error_result;

        @DimenRes
        public static final int iconSearch = R.drawable.icon_search;

        @DimenRes
        public static final int iconSearchClear = R.drawable.icon_search_clear;

        @DimenRes
        public static final int iconSelectedYellow = R.drawable.icon_selected_yellow;

        @DimenRes
        public static final int iconSlideLeft = R.drawable.icon_slide_left;

        @DimenRes
        public static final int iconSlideRight = R.drawable.icon_slide_right;

        @DimenRes
        public static final int iconSoundPause = R.drawable.icon_sound_pause;

        @DimenRes
        public static final int iconSoundPlay = R.drawable.icon_sound_play;

        @DimenRes
        public static final int iconSoundSeekbarProgressHorizontal = R.drawable.icon_sound_seekbar_progress_horizontal;

        @DimenRes
        public static final int iconSoundSeekbarThumb = R.drawable.icon_sound_seekbar_thumb;

        @DimenRes
        public static final int iconStatusChangeTipsClose = R.drawable.icon_status_change_tips_close;

        @DimenRes
        public static final int iconStockClose = R.drawable.icon_stock_close;

        @DimenRes
        public static final int iconNextMonth = R.drawable.icon_next_month;

        @DimenRes
        public static final int iconNoData = R.drawable.icon_no_data;

        @DimenRes
        public static final int iconNormal = R.drawable.icon_normal;

        @DimenRes
        public static final int iconNotFinish = R.drawable.icon_not_finish;

        @DimenRes
        public static final int iconOk = R.drawable.icon_ok;

        @DimenRes
        public static final int iconOpenLight = R.drawable.icon_open_light;

        @DimenRes
        public static final int iconOrderClose = R.drawable.icon_order_close;

        @DimenRes
        public static final int iconOrderFeedbackDefault = R.drawable.icon_order_feedback_default;

        @DimenRes
        public static final int iconOrderOpen = R.drawable.icon_order_open;

        @DimenRes
        public static final int iconOrderPackup = R.drawable.icon_order_packup;

        @DimenRes
        public static final int iconPack = R.drawable.icon_pack;

        @DimenRes
        public static final int iconPackUnfold = R.drawable.icon_pack_unfold;

        @DimenRes
        public static final int iconPreMonth = R.drawable.icon_pre_month;

        @DimenRes
        public static final int iconPrintTemplateEdit = R.drawable.icon_print_template_edit;

        @DimenRes
        public static final int iconPrintTemplatePreview = R.drawable.icon_print_template_preview;

        @DimenRes
        public static final int iconPrinterNotConnected = R.drawable.icon_printer_not_connected;

        @DimenRes
        public static final int iconPromoteTips = R.drawable.icon_promote_tips;

        @DimenRes
        public static final int iconQr = R.drawable.icon_qr;

        @DimenRes
        public static final int iconQrBlack = R.drawable.icon_qr_black;

        @DimenRes
        public static final int iconRecodingMic = R.drawable.icon_recoding_mic;

        @DimenRes
        public static final int iconRecommend = R.drawable.icon_recommend;

        @DimenRes
        public static final int iconRecordingButtonBackground = R.drawable.icon_recording_button_background;

        @DimenRes
        public static final int iconRecordingFlayerClose = R.drawable.icon_recording_flayer_close;

        @DimenRes
        public static final int iconRedNotify = R.drawable.icon_red_notify;

        @DimenRes
        public static final int iconRegisterWhite = R.drawable.icon_register_white;

        @DimenRes
        public static final int iconRemind = R.drawable.icon_remind;

        @DimenRes
        public static final int pickerRadioButtonOff = R.drawable.__picker_radio_button_off;

        @DimenRes
        public static final int identifyCardRecognizerBgGuohui = R.drawable.identifycard_recognizer_bg_guohui;

        @DimenRes
        public static final int identifyCardRecognizerBgRenxiang = R.drawable.identifycard_recognizer_bg_renxiang;

        @DimenRes
        public static final int identifyCardRecognizerBgUploadPreview = R.drawable.identifycard_recognizer_bg_uoload_preview;

        @DimenRes
        public static final int identifyCardRecognizerIconCapture = R.drawable.identifycard_recognizer_icon_capture;

        @DimenRes
        public static final int identifyCardRecognizerIconCircleBack = R.drawable.identifycard_recognizer_icon_circle_back;

        @DimenRes
        public static final int identifyCardRecognizerIconFlashOff = R.drawable.identifycard_recognizer_icon_flash_off;

        @DimenRes
        public static final int identifyCardRecognizerIconFlashOn = R.drawable.identifycard_recognizer_icon_flash_on;

        @DimenRes
        public static final int identifyCardRecognizerIconImageNotSelect = R.drawable.identifycard_recognizer_icon_image_not_select;

        @DimenRes
        public static final int identifyCardRecognizerIconPhotoAlbum = R.drawable.identifycard_recognizer_icon_photo_album;

        @DimenRes
        public static final int identifyCardRecognizerIconWhiteBack = R.drawable.identifycard_recognizer_icon_white_back;

        @DimenRes
        public static final int identifyCardRecognizerPhotoSelectorCheckNotSelect = R.drawable.identifycard_recognizer_photo_selector_check_not_select;

        @DimenRes
        public static final int identifyCardRecognizerPhotoSelectorSelected = R.drawable.identifycard_recognizer_photo_selector_selected;

        @DimenRes
        public static final int identifyCardRecognizerRect = R.drawable.identifycard_recognizer_rect;

        @DimenRes
        public static final int identifyCardRecognizerUploadLoading = R.drawable.identifycard_recognizer_upload_loading;

        @DimenRes
        public static final int imApiBgAutoMsg = R.drawable.im_api_bg_auto_msg;

        @DimenRes
        public static final int imAutoChecked = R.drawable.im_auto_checked;

        @DimenRes
        public static final int imAutoUncheck = R.drawable.im_auto_uncheck;

        @DimenRes
        public static final int imBdBlackGradientBg = R.drawable.im_bd_black_gradient_bg;

        @DimenRes
        public static final int imBdYellowGradientBg = R.drawable.im_bd_yellow_gradient_bg;

        @DimenRes
        public static final int imBgBubbleMsgWhite = R.drawable.im_bg_bubble_msg_white;

        @DimenRes
        public static final int imBgBubbleMsgYellow = R.drawable.im_bg_bubble_msg_yellow;

        @DimenRes
        public static final int imBgDialogChatTitle = R.drawable.im_bg_dialog_chat_title;

        @DimenRes
        public static final int imBgGrayEventMsg = R.drawable.im_bg_gray_event_msg;

        @DimenRes
        public static final int imBgRedCorner = R.drawable.im_bg_red_corner;

        @DimenRes
        public static final int imBgRedCornerOval = R.drawable.im_bg_red_corner_oval;

        @DimenRes
        public static final int imBgRightUpdate = R.drawable.im_bg_right_update;

        @DimenRes
        public static final int iconStockOpen = R.drawable.icon_stock_open;

        @DimenRes
        public static final int iconSwitchPoi = R.drawable.icon_switch_poi;

        @DimenRes
        public static final int iconSwitchPoiBlack = R.drawable.icon_switch_poi_black;

        @DimenRes
        public static final int iconTipFee = R.drawable.icon_tip_fee;

        @DimenRes
        public static final int iconTransformAnimation1 = R.drawable.icon_transform_animation_1;

        @DimenRes
        public static final int iconTransformAnimation2 = R.drawable.icon_transform_animation_2;

        @DimenRes
        public static final int iconTransformAnimation3 = R.drawable.icon_transform_animation_3;

        @DimenRes
        public static final int iconTransformAnimation4 = R.drawable.icon_transform_animation_4;

        @DimenRes
        public static final int iconTxtOpenWeight = R.drawable.icon_txt_open_weight;

        @DimenRes
        public static final int iconUnchecked = R.drawable.icon_unchecked;

        @DimenRes
        public static final int iconUnfold = R.drawable.icon_unfold;

        @DimenRes
        public static final int iconUpArrow = R.drawable.icon_up_arrow;

        @DimenRes
        public static final int iconUploadVideo = R.drawable.icon_upload_video;

        @DimenRes
        public static final int iconVoiceCloseWhite = R.drawable.icon_voice_close_white;

        @DimenRes
        public static final int iconVoiceCorrecting = R.drawable.icon_voice_correcting;

        @DimenRes
        public static final int iconVoicePause = R.drawable.icon_voice_pause;

        @DimenRes
        public static final int iconVoicePlay = R.drawable.icon_voice_play;

        @DimenRes
        public static final int iconWhiteRight = R.drawable.icon_white_right;

        @DimenRes
        public static final int iconWhiteUnselected = R.drawable.icon_white_unselected;

        @DimenRes
        public static final int iconYellowNotify = R.drawable.icon_yellow_notify;

        @DimenRes
        public static final int iconYellowRightArrow = R.drawable.icon_yellow_right_arrow;

        @DimenRes
        public static final int identifyCardRecognizerAuthenticationLoading = R.drawable.identifycard_recognizer_authentication_loading;

        @DimenRes
        public static final int identifyCardRecognizerBaseIconBack = R.drawable.identifycard_recognizer_base_icon_back;

        @DimenRes
        public static final int identifyCardRecognizerBaseIconDown = R.drawable.identifycard_recognizer_base_icon_down;

        @DimenRes
        public static final int identifyCardRecognizerBaseIconUp = R.drawable.identifycard_recognizer_base_icon_up;

        @DimenRes
        public static final int identifyCardRecognizerBgButtonUploadPreview = R.drawable.identifycard_recognizer_bg_button_upload_preview;

        @DimenRes
        public static final int pickerRadioButtonOn = R.drawable.__picker_radio_button_on;

        @DimenRes
        public static final int imIconEdit = R.drawable.im_icon_edit;

        @DimenRes
        public static final int imIconSort = R.drawable.im_icon_sort;

        @DimenRes
        public static final int imIconSortQuickReply = R.drawable.im_icon_sort_quick_reply;

        @DimenRes
        public static final int imIconVideo = R.drawable.im_icon_video;

        @DimenRes
        public static final int imLabelNew = R.drawable.im_label_new;

        @DimenRes
        public static final int imListEmpty = R.drawable.im_list_empty;

        @DimenRes
        public static final int imMark = R.drawable.im_mark;

        @DimenRes
        public static final int imNewIcon = R.drawable.im_new_icon;

        @DimenRes
        public static final int imNoRightExamineBg = R.drawable.im_no_right_examine_bg;

        @DimenRes
        public static final int imNotificationOpenBt = R.drawable.im_notification_open_bt;

        @DimenRes
        public static final int imOrderBtnWhiteBg = R.drawable.im_order_btn_white_bg;

        @DimenRes
        public static final int imOrderBtnYellowGradientBg = R.drawable.im_order_btn_yellow_gradient_bg;

        @DimenRes
        public static final int imPlaceholderRight = R.drawable.im_placeholder_right;

        @DimenRes
        public static final int imQuickMsgEmpty = R.drawable.im_quick_msg_empty;

        @DimenRes
        public static final int imRightArrowGray = R.drawable.im_right_arrow_gray;

        @DimenRes
        public static final int imRightArrowWhite = R.drawable.im_right_arrow_white;

        @DimenRes
        public static final int imSelectorImMoreTextPress = R.drawable.im_selector_im_more_text_press;

        @DimenRes
        public static final int imSendpanelCharacterSelector = R.drawable.im_sendpandle_character_selector;

        @DimenRes
        public static final int imSendpanelCharacterSelectorForThreeGroup = R.drawable.im_sendpandle_character_selector_for_three_group;

        @DimenRes
        public static final int imSendpanelIndicator = R.drawable.im_sendpanel_indicator;

        @DimenRes
        public static final int imStatusGreen = R.drawable.im_status_green;

        @DimenRes
        public static final int imStatusRed = R.drawable.im_status_red;

        @DimenRes
        public static final int imSystemBgCorner = R.drawable.im_system_bg_corner;

        @DimenRes
        public static final int imThreeGroupBgBubbleMsg = R.drawable.im_three_group_bg_bubble_msg;

        @DimenRes
        public static final int imThreeGroupBgBubbleMsgWhite = R.drawable.im_three_group_bg_bubble_msg_white;

        @DimenRes
        public static final int imThreeGroupChatEmoji = R.drawable.im_three_group_chat_emoji;

        @DimenRes
        public static final int imBgStatusGreenStroke = R.drawable.im_bg_status_green_stroke;
    }
}
