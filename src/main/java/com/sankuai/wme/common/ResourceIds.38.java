package com.sankuai.wme.common;
import android.support.annotation.DimenRes;

/**
 * Holder of resource ids only: the class is final and holds no state, and each field below copies
 * one value from the generated R class. Resource ids are assigned anew on each build, so these
 * numbers can change from one build to the next. Store or send the resource name, never the int,
 * when a value has to outlive the process.
 */
public final class ResourceIds {

    /**
     * Drawable resource ids.
     */
    public static final class Drawable2 {

        /**
         * Every initializer reads only its own R.drawable entry and no other field here, so the
         * fields can be reordered, added or removed one at a time. The R side must match the
         * resource file name exactly, prefix and suffix included, or the class will not compile.
         * Only the field name on the left is free to differ, as it does here by dropping the
         * leading $ and the trailing __0.
         */
        @DimenRes
        public static final int icLauncherForeground = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.$ic_launcher_foreground__0;

        /**
         * Picker drawables keep their double-underscore prefix on the R side, and the field name
         * drops it. The same pattern recurs for pickerPhotoBg, pickerRadioButtonOff and
         * pickerRadioButtonOn further down. Keep both spellings in step when one of them is
         * renamed.
         */
        @DimenRes
        public static final int pickerCamera = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.__picker_camera;

        @DimenRes
        public static final int icFeedbackDefault = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_feedback_default;

        @DimenRes
        public static final int icFeedbackDelete = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_feedback_delete;

        @DimenRes
        public static final int icFeedbackEmpty = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_feedback_empty;

        @DimenRes
        public static final int icFinish = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_finish;

        @DimenRes
        public static final int icFlashlightOff = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_flashlight_off;

        @DimenRes
        public static final int icFlashlightOn = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_flashlight_on;

        @DimenRes
        public static final int icFoodClose = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_food_close;

        @DimenRes
        public static final int icFoodSelected = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_food_selected;

        @DimenRes
        public static final int icForward = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_forward;

        @DimenRes
        public static final int icGoodFood = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_good_food;

        @DimenRes
        public static final int icGrayRight = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_gray_right;

        @DimenRes
        public static final int icGreenPoint = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_green_point;

        @DimenRes
        public static final int icHead = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_head;

        /**
         * Each home tab has a Normal and a Pressed id placed next to each other. Whatever switches
         * a tab between its two looks needs both, so rename or remove them as a pair.
         */
        @DimenRes
        public static final int icHomeTabBusinessDataNormal = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_home_tab_business_data_normal;

        @DimenRes
        public static final int icHomeTabBusinessDataPressed = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_home_tab_business_data_pressed;

        @DimenRes
        public static final int icHomeTabMessageNormal = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_home_tab_message_normal;

        @DimenRes
        public static final int icHomeTabMessagePressed = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_home_tab_message_pressed;

        @DimenRes
        public static final int icHomeTabSettingNormal = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_home_tab_setting_normal;

        @DimenRes
        public static final int icHomeTabSettingPressed = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_home_tab_setting_pressed;

        @DimenRes
        public static final int pickerPhotoBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.__picker_photo_bg;

        /**
         * The retail home entries keep the resource's own wording in the field name, converted
         * only to camel case. Search for the lower-case resource name to find where the drawable
         * file lives.
         */
        @DimenRes
        public static final int icRetailHomeGongzuotai = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_retail_home_gongzuotai;

        @DimenRes
        public static final int icRetailHomeJingyingzhidao = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_retail_home_jingyingzhidao;

        @DimenRes
        public static final int icRetailHomeOrder = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_retail_home_order;

        @DimenRes
        public static final int icRetailHomePromotion = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_retail_home_promotion;

        @DimenRes
        public static final int icRetailHomeRenwu = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_retail_home_renwu;

        @DimenRes
        public static final int icRetailHomeWode = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_retail_home_wode;

        @DimenRes
        public static final int icRetailHomeXiaoxi = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_retail_home_xiaoxi;

        @DimenRes
        public static final int icRiderPhoto = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_rider_photo;

        @DimenRes
        public static final int icRightArrowNormal = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_right_arrow_normal;

        @DimenRes
        public static final int icRightArrowSelected = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_right_arrow_selected;

        @DimenRes
        public static final int icRotate = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_rotate;

        @DimenRes
        public static final int icRotateRight = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_rotate_right;

        @DimenRes
        public static final int icRotateTip = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_rotate_tip;

        @DimenRes
        public static final int icScan = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_scan;

        @DimenRes
        public static final int icScanErrorResult = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_scan_error_result;

        @DimenRes
        public static final int icSearch = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_search;

        @DimenRes
        public static final int icSearchClear = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_search_clear;

        @DimenRes
        public static final int icSelectedYellow = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_selected_yellow;

        @DimenRes
        public static final int icSlideLeft = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_slide_left;

        @DimenRes
        public static final int icSlideRight = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_slide_right;

        @DimenRes
        public static final int icSoundPause = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_sound_pause;

        @DimenRes
        public static final int icSoundPlay = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_sound_play;

        @DimenRes
        public static final int icSoundSeekbarProgressHorizontal = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_sound_seekbar_progress_horizontal;

        @DimenRes
        public static final int icSoundSeekbarThumb = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_sound_seekbar_thumb;

        @DimenRes
        public static final int icStatusChangeTipsClose = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_status_change_tips_close;

        @DimenRes
        public static final int icStockClose = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_stock_close;

        /**
         * The month arrows are split apart in this list, with icNextMonth here and icPreMonth
         * further down. The order of fields carries no meaning, so look up either one by name
         * rather than by position.
         */
        @DimenRes
        public static final int icNextMonth = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_next_month;

        @DimenRes
        public static final int icNoData = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_no_data;

        @DimenRes
        public static final int icNormal = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_normal;

        @DimenRes
        public static final int icNotFinish = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_not_finish;

        @DimenRes
        public static final int icOk = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_ok;

        @DimenRes
        public static final int icOpenLight = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_open_light;

        /**
         * This field ends in 2, but it points at icon_order_close. No other field here refers to
         * that resource, so the suffix does not tell two different drawables apart.
         */
        @DimenRes
        public static final int icOrderClose2 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_order_close;

        @DimenRes
        public static final int icOrderFeedbackDefault = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_order_feedback_default;

        @DimenRes
        public static final int icOrderOpen = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_order_open;

        @DimenRes
        public static final int icOrderPackup = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_order_packup;

        @DimenRes
        public static final int icPack = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_pack;

        @DimenRes
        public static final int icPackUnfold = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_pack_unfold;

        @DimenRes
        public static final int icPreMonth = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_pre_month;

        @DimenRes
        public static final int icPrintTemplateEdit = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_print_template_edit;

        @DimenRes
        public static final int icPrintTemplatePreview = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_print_template_preview;

        @DimenRes
        public static final int icPrinterNotConnected = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_printer_not_connected;

        @DimenRes
        public static final int icPromoteTips = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_promote_tips;

        @DimenRes
        public static final int icQr = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_qr;

        @DimenRes
        public static final int icQrBlack = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_qr_black;

        /**
         * The field copies the resource name letter for letter. A search for either spelling will
         * find the other, and a rename of the drawable file has to be made on the R side as well.
         */
        @DimenRes
        public static final int icRecodingMic = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_recoding_mic;

        @DimenRes
        public static final int icRecommend = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_recommend;

        @DimenRes
        public static final int icRecordingButtonBackground = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_recording_button_background;

        /**
         * The field name mirrors the resource name as written. Change the drawable file and this
         * reference together.
         */
        @DimenRes
        public static final int icRecordingFlayerClose = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_recording_flayer_close;

        @DimenRes
        public static final int icRedNotify = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_red_notify;

        @DimenRes
        public static final int icRegisterWhite = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_register_white;

        @DimenRes
        public static final int icRemind = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_remind;

        @DimenRes
        public static final int pickerRadioButtonOff = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.__picker_radio_button_off;

        /**
         * The identifycard_recognizer entries are spread across several places in this list rather
         * than grouped, with more near the end of the icon block. Count or search all of them when
         * moving or deleting that set of drawables.
         */
        @DimenRes
        public static final int identifycardRecognizerBgGuohui = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_bg_guohui;

        @DimenRes
        public static final int identifycardRecognizerBgRenxiang = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_bg_renxiang;

        /**
         * The R reference spells this part of the name the same way the drawable file does.
         * Changing only the field name is harmless, but changing the file name needs the R side
         * updated too.
         */
        @DimenRes
        public static final int identifycardRecognizerBgUoloadPreview = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_bg_uoload_preview;

        @DimenRes
        public static final int identifycardRecognizerIconCapture = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_icon_capture;

        @DimenRes
        public static final int identifycardRecognizerIconCircleBack = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_icon_circle_back;

        @DimenRes
        public static final int identifycardRecognizerIconFlashOff = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_icon_flash_off;

        @DimenRes
        public static final int identifycardRecognizerIconFlashOn = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_icon_flash_on;

        @DimenRes
        public static final int identifycardRecognizerIconImageNotSelect = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_icon_image_not_select;

        @DimenRes
        public static final int identifycardRecognizerIconPhotoAlbum = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_icon_photo_album;

        @DimenRes
        public static final int identifycardRecognizerIconWhiteBack = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_icon_white_back;

        @DimenRes
        public static final int identifycardRecognizerPhotoSelectorCheckNotSelect = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_photo_selector_check_not_select;

        @DimenRes
        public static final int identifycardRecognizerPhotoSelectorSelected = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_photo_selector_selected;

        @DimenRes
        public static final int identifycardRecognizerRect = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_rect;

        @DimenRes
        public static final int identifycardRecognizerUploadLoading = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_upload_loading;

        @DimenRes
        public static final int imApiBgAutoMsg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_api_bg_auto_msg;

        @DimenRes
        public static final int imAutoChecked = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_auto_checked;

        @DimenRes
        public static final int imAutoUncheck = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_auto_uncheck;

        @DimenRes
        public static final int imBdBlackGradientBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_bd_black_gradient_bg;

        @DimenRes
        public static final int imBdYellowGradientBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_bd_yellow_gradient_bg;

        @DimenRes
        public static final int imBgBubbleMsgWhite = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_bg_bubble_msg_white;

        @DimenRes
        public static final int imBgBubbleMsgYellow = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_bg_bubble_msg_yellow;

        @DimenRes
        public static final int imBgDialogChatTitle = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_bg_dialog_chat_title;

        @DimenRes
        public static final int imBgGrayEventMsg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_bg_gray_event_msg;

        @DimenRes
        public static final int imBgRedCorner = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_bg_red_corner;

        @DimenRes
        public static final int imBgRedCornerOval = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_bg_red_corner_oval;

        @DimenRes
        public static final int imBgRightUpdate = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_bg_right_update;

        @DimenRes
        public static final int icStockOpen = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_stock_open;

        @DimenRes
        public static final int icSwitchPoi = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_switch_poi;

        @DimenRes
        public static final int icSwitchPoiBlack = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_switch_poi_black;

        @DimenRes
        public static final int icTipFee = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_tip_fee;

        /**
         * The animation frames run from 1 to 4, and each frame is its own id. Nothing here makes
         * the four ids consecutive numbers. Step through the frames by these names, not by adding
         * 1, 2 or 3 to the first id.
         */
        @DimenRes
        public static final int icTransformAnimation1 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_transform_animation_1;

        @DimenRes
        public static final int icTransformAnimation2 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_transform_animation_2;

        @DimenRes
        public static final int icTransformAnimation3 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_transform_animation_3;

        @DimenRes
        public static final int icTransformAnimation4 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_transform_animation_4;

        @DimenRes
        public static final int icTxtOpenWeight = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_txt_open_weight;

        @DimenRes
        public static final int icUnchecked = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_unchecked;

        @DimenRes
        public static final int icUnfold = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_unfold;

        @DimenRes
        public static final int icUpArrow = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_up_arrow;

        @DimenRes
        public static final int icUploadVideo = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_upload_video;

        @DimenRes
        public static final int icVoiceCloseWhite = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_voice_close_white;

        @DimenRes
        public static final int icVoiceCorrecting = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_voice_correcting;

        @DimenRes
        public static final int icVoicePause = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_voice_pause;

        @DimenRes
        public static final int icVoicePlay = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_voice_play;

        @DimenRes
        public static final int icWhiteRight = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_white_right;

        @DimenRes
        public static final int icWhiteUnselected = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_white_unselected;

        @DimenRes
        public static final int icYellowNotify = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_yellow_notify;

        @DimenRes
        public static final int icYellowRightArrow = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_yellow_right_arrow;

        @DimenRes
        public static final int identifycardRecognizerAuthenticationLoading = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_authentication_loading;

        @DimenRes
        public static final int identifycardRecognizerBaseIconBack = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_base_icon_back;

        @DimenRes
        public static final int identifycardRecognizerBaseIconDown = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_base_icon_down;

        @DimenRes
        public static final int identifycardRecognizerBaseIconUp = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_base_icon_up;

        @DimenRes
        public static final int identifycardRecognizerBgButtonUploadPreview = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_bg_button_upload_preview;

        /**
         * This on-state id sits far from its off-state partner, pickerRadioButtonOff, in the list
         * above. Edit the two together because they are two looks of one control.
         */
        @DimenRes
        public static final int pickerRadioButtonOn = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.__picker_radio_button_on;

        @DimenRes
        public static final int imIconEdit = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_icon_edit;

        @DimenRes
        public static final int imIconSort = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_icon_sort;

        @DimenRes
        public static final int imIconSortQuickReply = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_icon_sort_quick_reply;

        @DimenRes
        public static final int imIconVideo = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_icon_video;

        @DimenRes
        public static final int imLabelNew = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_label_new;

        @DimenRes
        public static final int imListEmpty = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_list_empty;

        @DimenRes
        public static final int imMark = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_mark;

        @DimenRes
        public static final int imNewIcon = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_new_icon;

        @DimenRes
        public static final int imNoRightExamineBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_no_right_examine_bg;

        @DimenRes
        public static final int imNotificationOpenBt = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_notification_open_bt;

        @DimenRes
        public static final int imOrderBtnWhiteBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_order_btn_white_bg;

        @DimenRes
        public static final int imOrderBtnYellowGradientBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_order_btn_yellow_gradient_bg;

        @DimenRes
        public static final int imPlaceholderRight = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_placeholder_right;

        @DimenRes
        public static final int imQuickMsgEmpty = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_quick_msg_empty;

        @DimenRes
        public static final int imRightArrowGray = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_right_arrow_gray;

        @DimenRes
        public static final int imRightArrowWhite = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_right_arrow_white;

        @DimenRes
        public static final int imSelectorImMoreTextPress = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_selector_im_more_text_press;

        /**
         * The R side keeps the resource's own spelling, sendpandle. The next field,
         * imSendpanelIndicator, is spelled differently, so a search for one spelling will not find
         * both.
         */
        @DimenRes
        public static final int imSendpandleCharacterSelector = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_sendpandle_character_selector;

        @DimenRes
        public static final int imSendpandleCharacterSelectorForThreeGroup = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_sendpandle_character_selector_for_three_group;

        @DimenRes
        public static final int imSendpanelIndicator = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_sendpanel_indicator;

        @DimenRes
        public static final int imStatusGreen = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_status_green;

        @DimenRes
        public static final int imStatusRed = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_status_red;

        @DimenRes
        public static final int imSystemBgCorner = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_system_bg_corner;

        @DimenRes
        public static final int imThreeGroupBgBubbleMsg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_three_group_bg_bubble_msg;

        @DimenRes
        public static final int imThreeGroupBgBubbleMsgWhite = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_three_group_bg_bubble_msg_white;

        @DimenRes
        public static final int imThreeGroupChatEmoji = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_three_group_chat_emoji;

        /**
         * These stroke and corner backgrounds follow the im_bg entries above after a long gap. The
         * list is not sorted, so check the whole class for an existing field before adding one, to
         * avoid a second field pointing at the same drawable.
         */
        @DimenRes
        public static final int imBgStatusGreenStroke = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_bg_status_green_stroke;

        @DimenRes
        public static final int imBgStatusRedStroke = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_bg_status_red_stroke;

        @DimenRes
        public static final int imBgWhiteCorner = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_bg_white_corner;

        @DimenRes
        public static final int imBgYellowDeepCorner = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_bg_yellow_deep_corner;

        @DimenRes
        public static final int imChatTabIndicator = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_chat_tab_indicator;

        @DimenRes
        public static final int imChatTagReminderBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_chat_tag_reminder_bg;

        @DimenRes
        public static final int imCircleBlack = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_circle_black;

        @DimenRes
        public static final int imDialogChatClose = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_dialog_chat_close;

        @DimenRes
        public static final int imDialogChatOrderArrow = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_dialog_chat_order_arrow;

        @DimenRes
        public static final int imDivideLine = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_divide_line;
    }
}
