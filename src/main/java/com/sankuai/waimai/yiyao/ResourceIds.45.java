package com.sankuai.waimai.yiyao;
import android.support.annotation.DimenRes;

/**
 * Holds ids from the app's generated R class under shorter names, grouped by resource type in
 * nested classes. Each field is assigned straight from an R field and adds no lookup of its own.
 * Renaming or deleting a resource breaks compilation here first, so a resource and its entry in
 * this file have to change together.
 */
public final class ResourceIds {

    /**
     * Drawable ids only. Every value comes from an R.drawable field, even though the annotation on
     * each field names another resource type. Each field is static final. If the R field it copies
     * is a compile-time constant, Java inlines the number into this class and into every caller,
     * so callers must be recompiled when ids change. If it is not a constant, the value is read
     * once, when DrawableIds is first initialized. Entries are not sorted, so find them by name
     * rather than by position.
     */
    public static final class DrawableIds {

        /**
         * Naming rule for most entries: drop the icon_ prefix of the resource name and write the
         * rest in lower camel case. For example, icon_right_arrow_normal becomes rightArrowNormal.
         * Other prefixes are kept or shortened as noted below.
         */
        @DimenRes public static final int rightArrowNormal = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_right_arrow_normal;
        @DimenRes public static final int rightArrowSelected = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_right_arrow_selected;
        @DimenRes public static final int rotate = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_rotate;
        @DimenRes public static final int rotateRight = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_rotate_right;
        @DimenRes public static final int rotateTip = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_rotate_tip;
        @DimenRes public static final int scan = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_scan;
        @DimenRes public static final int scanErrorResult = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_scan_error_result;
        @DimenRes public static final int search = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_search;
        @DimenRes public static final int searchClear = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_search_clear;
        @DimenRes public static final int selectedYellow = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_selected_yellow;
        @DimenRes public static final int slideLeft = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_slide_left;
        @DimenRes public static final int slideRight = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_slide_right;
        @DimenRes public static final int soundPause = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_sound_pause;
        @DimenRes public static final int soundPlay = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_sound_play;
        @DimenRes public static final int soundSeekbarProgressHorizontal = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_sound_seekbar_progress_horizontal;
        @DimenRes public static final int soundSeekbarThumb = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_sound_seekbar_thumb;
        @DimenRes public static final int statusChangeTipsClose = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_status_change_tips_close;
        @DimenRes public static final int stockClose = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_stock_close;
        /**
         * The R field name here starts with $, which is a legal character in a Java identifier.
         * The field drops the $ and the double underscore but keeps the trailing index, so
         * $avd_show_password__0 becomes avdShowPassword0. Further resources that differ only in
         * that index need their own field, with the index kept in the name.
         */
        @DimenRes public static final int avdShowPassword0 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.$avd_show_password__0;
        /**
         * Same rule as above: $ic_launcher_foreground__0 becomes icLauncherForeground0. Dropping
         * the 0 would hide which indexed resource is meant.
         */
        @DimenRes public static final int icLauncherForeground0 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.$ic_launcher_foreground__0;
        /**
         * Wode and Xiaoxi are kept exactly as the resource names spell them. Search for them by
         * the resource name.
         */
        @DimenRes public static final int retailHomeWode = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_retail_home_wode;
        @DimenRes public static final int retailHomeXiaoxi = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_retail_home_xiaoxi;
        @DimenRes public static final int riderPhoto = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_rider_photo;
        @DimenRes public static final int stockOpen = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_stock_open;
        @DimenRes public static final int switchPoi = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_switch_poi;
        @DimenRes public static final int switchPoiBlack = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_switch_poi_black;
        @DimenRes public static final int tipFee = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_tip_fee;
        /**
         * Four numbered drawables, 1 to 4, each with its own field. The numbers match the resource
         * suffixes _1 to _4. Code that steps through them by index has to list the four fields
         * itself; nothing here groups them into an array or checks that the sequence is complete.
         */
        @DimenRes public static final int transformAnimation1 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_transform_animation_1;
        @DimenRes public static final int transformAnimation2 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_transform_animation_2;
        @DimenRes public static final int transformAnimation3 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_transform_animation_3;
        @DimenRes public static final int transformAnimation4 = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_transform_animation_4;
        @DimenRes public static final int txtOpenWeight = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_txt_open_weight;
        @DimenRes public static final int unchecked = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_unchecked;
        @DimenRes public static final int unfold = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_unfold;
        @DimenRes public static final int upArrow = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_up_arrow;
        @DimenRes public static final int uploadVideo = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_upload_video;
        @DimenRes public static final int voiceCloseWhite = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_voice_close_white;
        @DimenRes public static final int voiceCorrecting = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_voice_correcting;
        @DimenRes public static final int voicePause = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_voice_pause;
        @DimenRes public static final int voicePlay = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_voice_play;
        @DimenRes public static final int whiteRight = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_white_right;
        @DimenRes public static final int whiteUnselected = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_white_unselected;
        @DimenRes public static final int yellowNotify = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_yellow_notify;
        @DimenRes public static final int yellowRightArrow = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_yellow_right_arrow;
        /**
         * Unlike icon_, the knb_ prefix is kept, so knb_forward_normal becomes knbForwardNormal.
         * Removing it would give names such as forwardNormal that could clash with icon_ entries.
         */
        @DimenRes public static final int knbForwardNormal = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.knb_forward_normal;
        @DimenRes public static final int knbForwardPressed = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.knb_forward_pressed;
        @DimenRes public static final int nextMonth = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_next_month;
        @DimenRes public static final int noData = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_no_data;
        @DimenRes public static final int normal = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_normal;
        @DimenRes public static final int notFinish = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_not_finish;
        @DimenRes public static final int ok = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_ok;
        @DimenRes public static final int openLight = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_open_light;
        @DimenRes public static final int orderClose = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_order_close;
        @DimenRes public static final int orderFeedbackDefault = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_order_feedback_default;
        @DimenRes public static final int orderOpen = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_order_open;
        @DimenRes public static final int orderPackup = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_order_packup;
        @DimenRes public static final int pack = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_pack;
        @DimenRes public static final int packUnfold = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_pack_unfold;
        @DimenRes public static final int preMonth = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_pre_month;
        @DimenRes public static final int printTemplateEdit = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_print_template_edit;
        @DimenRes public static final int printTemplatePreview = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_print_template_preview;
        @DimenRes public static final int printerNotConnected = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_printer_not_connected;
        @DimenRes public static final int promoteTips = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_promote_tips;
        @DimenRes public static final int qr = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_qr;
        @DimenRes public static final int qrBlack = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_qr_black;
        @DimenRes public static final int recodingMic = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_recoding_mic;
        @DimenRes public static final int recommend = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_recommend;
        @DimenRes public static final int recordingButtonBackground = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_recording_button_background;
        @DimenRes public static final int recordingFlayerClose = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_recording_flayer_close;
        @DimenRes public static final int redNotify = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_red_notify;
        @DimenRes public static final int registerWhite = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_register_white;
        @DimenRes public static final int remind = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_remind;
        /**
         * The leading double underscore of the R field is dropped, and the picker part of the name
         * is kept.
         */
        @DimenRes public static final int pickerRadioButtonOff = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.__picker_radio_button_off;
        /**
         * For the identifycard_recognizer_ resources, the prefix is shortened to identifycard and
         * the rest is camel-cased. For example, identifycard_recognizer_bg_guohui becomes
         * identifycardBgGuohui. The remaining words are carried over as they stand, so use the
         * resource name to locate the drawable.
         */
        @DimenRes public static final int identifycardBgGuohui = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_bg_guohui;
        @DimenRes public static final int identifycardBgRenxiang = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_bg_renxiang;
        /**
         * This field name is not spelled the same way as the resource name it points to. Search by
         * the R field on the right, not by the field name.
         */
        @DimenRes public static final int identifycardBgUploadPreview = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_bg_uoload_preview;
        @DimenRes public static final int identifycardIconCapture = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_icon_capture;
        @DimenRes public static final int identifycardIconCircleBack = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_icon_circle_back;
        @DimenRes public static final int identifycardIconFlashOff = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_icon_flash_off;
        @DimenRes public static final int identifycardIconFlashOn = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_icon_flash_on;
        @DimenRes public static final int identifycardIconImageNotSelect = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_icon_image_not_select;
        @DimenRes public static final int identifycardIconPhotoAlbum = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_icon_photo_album;
        @DimenRes public static final int identifycardIconWhiteBack = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_icon_white_back;
        /**
         * For the photo_selector entries, only the recognizer part is dropped from the prefix; the
         * rest of the resource name is kept in full.
         */
        @DimenRes public static final int identifycardPhotoSelectorCheckNotSelect = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_photo_selector_check_not_select;
        @DimenRes public static final int identifycardPhotoSelectorSelected = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_photo_selector_selected;
        @DimenRes public static final int identifycardRect = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_rect;
        @DimenRes public static final int identifycardUploadLoading = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_upload_loading;
        /**
         * The im_ prefix is kept, so every field in this group starts with im. A new im_ drawable
         * should follow the same pattern, or it may collide with an icon_ entry whose name has the
         * same remainder.
         */
        @DimenRes public static final int imApiBgAutoMsg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_api_bg_auto_msg;
        @DimenRes public static final int imAutoChecked = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_auto_checked;
        @DimenRes public static final int imAutoUncheck = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_auto_uncheck;
        @DimenRes public static final int imBdBlackGradientBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_bd_black_gradient_bg;
        @DimenRes public static final int imBdYellowGradientBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_bd_yellow_gradient_bg;
        @DimenRes public static final int imBgBubbleMsgWhite = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_bg_bubble_msg_white;
        @DimenRes public static final int imBgBubbleMsgYellow = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_bg_bubble_msg_yellow;
        @DimenRes public static final int imBgDialogChatTitle = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_bg_dialog_chat_title;
        @DimenRes public static final int imBgGrayEventMsg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_bg_gray_event_msg;
        @DimenRes public static final int imBgRedCorner = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_bg_red_corner;
        @DimenRes public static final int imBgRedCornerOval = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_bg_red_corner_oval;
        @DimenRes public static final int imBgRightUpdate = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_bg_right_update;
        /**
         * More identifycard entries, added after the im_ group rather than next to the other
         * identifycard fields. Check the whole class for an existing field before adding one,
         * because a duplicate name will not compile.
         */
        @DimenRes public static final int identifycardAuthenticationLoading = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_authentication_loading;
        @DimenRes public static final int identifycardBaseIconBack = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_base_icon_back;
        @DimenRes public static final int identifycardBaseIconDown = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_base_icon_down;
        @DimenRes public static final int identifycardBaseIconUp = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_base_icon_up;
        @DimenRes public static final int identifycardBgButtonUploadPreview = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.identifycard_recognizer_bg_button_upload_preview;
        /**
         * Same rule as pickerRadioButtonOff: the double underscore is dropped and picker is kept.
         */
        @DimenRes public static final int pickerRadioButtonOn = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.__picker_radio_button_on;
        @DimenRes public static final int imIconEdit = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_icon_edit;
        @DimenRes public static final int imIconSort = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_icon_sort;
        @DimenRes public static final int imIconSortQuickReply = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_icon_sort_quick_reply;
        @DimenRes public static final int imIconVideo = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_icon_video;
        @DimenRes public static final int imLabelNew = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_label_new;
        @DimenRes public static final int imListEmpty = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_list_empty;
        @DimenRes public static final int imMark = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_mark;
        @DimenRes public static final int imNewIcon = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_new_icon;
        @DimenRes public static final int imNoRightExamineBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_no_right_examine_bg;
        @DimenRes public static final int imNotificationOpenBt = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_notification_open_bt;
        @DimenRes public static final int imOrderBtnWhiteBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_order_btn_white_bg;
        @DimenRes public static final int imOrderBtnYellowGradientBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_order_btn_yellow_gradient_bg;
        @DimenRes public static final int imPlaceholderRight = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_placeholder_right;
        @DimenRes public static final int imQuickMsgEmpty = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_quick_msg_empty;
        @DimenRes public static final int imRightArrowGray = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_right_arrow_gray;
        @DimenRes public static final int imRightArrowWhite = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_right_arrow_white;
        @DimenRes public static final int imSelectorImMoreTextPress = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_selector_im_more_text_press;
        /**
         * The word sendpandle in the resource name is carried into the field name unchanged. The
         * entry at 133 uses sendpanel, so the two are not a single naming series.
         */
        @DimenRes public static final int imSendpandleCharacterSelector = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_sendpandle_character_selector;
        /**
         * ForThreeGroup is kept so that this field stays distinct from
         * imSendpandleCharacterSelector. Both point to separate drawables.
         */
        @DimenRes public static final int imSendpandleCharacterSelectorForThreeGroup = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_sendpandle_character_selector_for_three_group;
        @DimenRes public static final int imSendpanelIndicator = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_sendpanel_indicator;
        @DimenRes public static final int imStatusGreen = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_status_green;
        @DimenRes public static final int imStatusRed = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_status_red;
        @DimenRes public static final int imSystemBgCorner = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_system_bg_corner;
        @DimenRes public static final int imThreeGroupBgBubbleMsg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_three_group_bg_bubble_msg;
        @DimenRes public static final int imThreeGroupBgBubbleMsgWhite = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_three_group_bg_bubble_msg_white;
        @DimenRes public static final int imThreeGroupChatEmoji = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_three_group_chat_emoji;
        /**
         * More im_ entries, added after the first im_ group. Names in this group follow the same
         * im prefix rule.
         */
        @DimenRes public static final int imBgStatusGreenStroke = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_bg_status_green_stroke;
        @DimenRes public static final int imBgStatusRedStroke = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_bg_status_red_stroke;
        @DimenRes public static final int imBgWhiteCorner = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_bg_white_corner;
        @DimenRes public static final int imBgYellowDeepCorner = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_bg_yellow_deep_corner;
        @DimenRes public static final int imChatTabIndicator = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_chat_tab_indicator;
        @DimenRes public static final int imChatTagReminderBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_chat_tag_reminder_bg;
        @DimenRes public static final int imCircleBlack = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_circle_black;
        @DimenRes public static final int imDialogChatClose = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_dialog_chat_close;
        @DimenRes public static final int imDialogChatOrderArrow = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_dialog_chat_order_arrow;
        @DimenRes public static final int imDivideLine = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_divide_line;
        @DimenRes public static final int imEmptyGrayStroke = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_empty_gray_stroke;
        @DimenRes public static final int imExamineRightBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_examine_right_bg;
        @DimenRes public static final int imFansGroupGuideAdd = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_fans_group_guide_add;
        @DimenRes public static final int imFansGroupGuideAnnouncement = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_fans_group_guide_announcement;
        @DimenRes public static final int imFansGroupGuideArrow = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_fans_group_guide_arrow;
        @DimenRes public static final int imFansGroupGuideStudy = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_fans_group_guide_study;
        @DimenRes public static final int imFansGroupHeader = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_fans_group_header;
        @DimenRes public static final int imFastLocationCheckBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_fast_location_check_bg;
        @DimenRes public static final int imFastLocationCheckedImg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_fast_location_checked_img;
        @DimenRes public static final int imFastLocationCloseImg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_fast_location_close_img;
        @DimenRes public static final int imFastLocationNormalImg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_fast_location_normal_img;
        @DimenRes public static final int imIconAlbum = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_icon_album;
        @DimenRes public static final int imIconBdDefaultImg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_icon_bd_default_img;
        @DimenRes public static final int imIconCamera = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_icon_camera;
        @DimenRes public static final int imIconDelete = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_icon_delete;
        @DimenRes public static final int imIconDeleteQuickReply = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.im_icon_delete_quick_reply;
        /**
         * Same double-underscore rule as the other picker entries.
         */
        @DimenRes public static final int pickerRadioFullSize = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.__picker_radio_full_size;
        /**
         * More knb_ entries with the knb prefix kept, as at 53. They are placed apart from
         * knbForwardNormal and knbForwardPressed.
         */
        @DimenRes public static final int knbAppbarDetailpageBg = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.knb_appbar_detailpage_bg;
        @DimenRes public static final int knbBackwardNormal = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.knb_backward_normal;
        @DimenRes public static final int knbBackwardPressed = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.knb_backward_pressed;
        @DimenRes public static final int knbBgStrokeRectActionbarWhite = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.knb_bg_stroke_rect_actionbar_white;
        @DimenRes public static final int knbCommonuiEmptyPageNetworkError = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.knb_commonui_empty_page_network_error;
    }

}
