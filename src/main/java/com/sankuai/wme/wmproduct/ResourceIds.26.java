package com.sankuai.wme.wmproduct;
import android.support.annotation.DrawableRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Maps drawable resources to Java names that callers can use instead of reaching into R. Each
 * value is read from R when the class is initialized. A field here is a compile-time constant only
 * if the matching R field is itself final, and that decides whether it can be used as a switch
 * case label.
 */
public final class ResourceIds {

    public static final class DrawableIds {

        /**
         * A name that starts with "$" and ends in "__" plus an index belongs to a resource the
         * build generates from an inline resource nested inside another drawable's XML, here
         * avd_show_password. It has no source file of its own. Editing or removing the parent XML
         * can rename or drop it, and then this line no longer compiles.
         */
        @DrawableRes
        public static final int avd_show_password__2 = R.drawable.$avd_show_password__2;
        /**
         * This is the same kind of generated nested resource, taken from the
         * xm_sdk_vd_del_btn_mask parent file. Index 0 is the first inline resource in that file,
         * so reordering the nested resources there can move this name onto different content.
         */
        @DrawableRes
        public static final int xm_sdk_vd_del_btn_mask__0 = R.drawable.$xm_sdk_vd_del_btn_mask__0;
        /**
         * Field names follow no single scheme. Some repeat the resource name exactly, while others
         * are shortened camelCase forms. Renaming a field here leaves the drawable untouched.
         * Renaming the drawable file breaks the R reference on the right, while the field name on
         * the left can stay as it is.
         */
        @DrawableRes
        public static final int iconRotateTip = R.drawable.icon_rotate_tip;
        @DrawableRes
        public static final int icon_scan = R.drawable.icon_scan;
        @DrawableRes
        public static final int icon_scan_error_result = R.drawable.icon_scan_error_result;
        @DrawableRes
        public static final int iconSearch = R.drawable.icon_search;
        @DrawableRes
        public static final int icon_search_clear = R.drawable.icon_search_clear;
        @DrawableRes
        public static final int icon_selected_yellow = R.drawable.icon_selected_yellow;
        @DrawableRes
        public static final int icon_slide_left = R.drawable.icon_slide_left;
        @DrawableRes
        public static final int icon_slide_right = R.drawable.icon_slide_right;
        @DrawableRes
        public static final int icon_sound_pause = R.drawable.icon_sound_pause;
        @DrawableRes
        public static final int icon_sound_play = R.drawable.icon_sound_play;
        @DrawableRes
        public static final int icon_sound_seekbar_progress_horizontal = R.drawable.icon_sound_seekbar_progress_horizontal;
        @DrawableRes
        public static final int icon_sound_seekbar_thumb = R.drawable.icon_sound_seekbar_thumb;
        @DrawableRes
        public static final int icon_status_change_tips_close = R.drawable.icon_status_change_tips_close;
        @DrawableRes
        public static final int icon_stock_close = R.drawable.icon_stock_close;
        @DrawableRes
        public static final int iconNextMonth = R.drawable.icon_next_month;
        @DrawableRes
        public static final int icon_no_data = R.drawable.icon_no_data;
        @DrawableRes
        public static final int icon_normal = R.drawable.icon_normal;
        @DrawableRes
        public static final int iconNotFinish = R.drawable.icon_not_finish;
        @DrawableRes
        public static final int iconOk = R.drawable.icon_ok;
        @DrawableRes
        public static final int icon_open_light = R.drawable.icon_open_light;
        @DrawableRes
        public static final int icon_order_close = R.drawable.icon_order_close;
        @DrawableRes
        public static final int icon_order_feedback_default = R.drawable.icon_order_feedback_default;
        @DrawableRes
        public static final int iconOrderOpen = R.drawable.icon_order_open;
        @DrawableRes
        public static final int iconOrderPackup = R.drawable.icon_order_packup;
        @DrawableRes
        public static final int iconPack = R.drawable.icon_pack;
        @DrawableRes
        public static final int icon_pack_unfold = R.drawable.icon_pack_unfold;
        @DrawableRes
        public static final int icon_pre_month = R.drawable.icon_pre_month;
        @DrawableRes
        public static final int iconPrintTemplateEdit = R.drawable.icon_print_template_edit;
        @DrawableRes
        public static final int icon_print_template_preview = R.drawable.icon_print_template_preview;
        @DrawableRes
        public static final int icon_printer_not_connected = R.drawable.icon_printer_not_connected;
        @DrawableRes
        public static final int icon_promote_tips = R.drawable.icon_promote_tips;
        @DrawableRes
        public static final int iconQr = R.drawable.icon_qr;
        @DrawableRes
        public static final int iconQrBlack = R.drawable.icon_qr_black;
        @DrawableRes
        public static final int icon_recoding_mic = R.drawable.icon_recoding_mic;
        @DrawableRes
        public static final int iconRecommend = R.drawable.icon_recommend;
        @DrawableRes
        public static final int icon_recording_button_background = R.drawable.icon_recording_button_background;
        @DrawableRes
        public static final int icon_recording_flayer_close = R.drawable.icon_recording_flayer_close;
        @DrawableRes
        public static final int icon_red_notify = R.drawable.icon_red_notify;
        @DrawableRes
        public static final int icon_register_white = R.drawable.icon_register_white;
        @DrawableRes
        public static final int iconRemind = R.drawable.icon_remind;
        /**
         * Resource names may begin with underscores. R keeps the leading underscores unchanged,
         * and this field mirrors them exactly.
         */
        @DrawableRes
        public static final int __picker_radio_button_off = R.drawable.__picker_radio_button_off;
        @DrawableRes
        public static final int identifycard_recognizer_bg_guohui = R.drawable.identifycard_recognizer_bg_guohui;
        @DrawableRes
        public static final int identifycardBgRenxiang = R.drawable.identifycard_recognizer_bg_renxiang;
        /**
         * The R name on the right is spelled "uoload", unlike the field name. The right-hand side
         * must match the drawable file name exactly, so changing its spelling without also
         * renaming the file fails to compile.
         */
        @DrawableRes
        public static final int identifycardBgUploadPreview = R.drawable.identifycard_recognizer_bg_uoload_preview;
        @DrawableRes
        public static final int identifycard_recognizer_icon_capture = R.drawable.identifycard_recognizer_icon_capture;
        @DrawableRes
        public static final int identifycard_recognizer_icon_circle_back = R.drawable.identifycard_recognizer_icon_circle_back;
        @DrawableRes
        public static final int identifycardIconFlashOff = R.drawable.identifycard_recognizer_icon_flash_off;
        @DrawableRes
        public static final int identifycardIconFlashOn = R.drawable.identifycard_recognizer_icon_flash_on;
        @DrawableRes
        public static final int identifycard_recognizer_icon_image_not_select = R.drawable.identifycard_recognizer_icon_image_not_select;
        @DrawableRes
        public static final int identifycard_recognizer_icon_photo_album = R.drawable.identifycard_recognizer_icon_photo_album;
        @DrawableRes
        public static final int identifycard_recognizer_icon_white_back = R.drawable.identifycard_recognizer_icon_white_back;
        @DrawableRes
        public static final int identifycardPhotoSelectorCheckNotSelect = R.drawable.identifycard_recognizer_photo_selector_check_not_select;
        @DrawableRes
        public static final int identifycardPhotoSelectorSelected = R.drawable.identifycard_recognizer_photo_selector_selected;
        @DrawableRes
        public static final int identifycardRect = R.drawable.identifycard_recognizer_rect;
        @DrawableRes
        public static final int identifycard_recognizer_upload_loading = R.drawable.identifycard_recognizer_upload_loading;
        @DrawableRes
        public static final int im_api_bg_auto_msg = R.drawable.im_api_bg_auto_msg;
        @DrawableRes
        public static final int im_auto_checked = R.drawable.im_auto_checked;
        @DrawableRes
        public static final int im_auto_uncheck = R.drawable.im_auto_uncheck;
        @DrawableRes
        public static final int im_bd_black_gradient_bg = R.drawable.im_bd_black_gradient_bg;
        @DrawableRes
        public static final int im_bd_yellow_gradient_bg = R.drawable.im_bd_yellow_gradient_bg;
        @DrawableRes
        public static final int im_bg_bubble_msg_white = R.drawable.im_bg_bubble_msg_white;
        @DrawableRes
        public static final int im_bg_bubble_msg_yellow = R.drawable.im_bg_bubble_msg_yellow;
        @DrawableRes
        public static final int im_bg_dialog_chat_title = R.drawable.im_bg_dialog_chat_title;
        @DrawableRes
        public static final int im_bg_gray_event_msg = R.drawable.im_bg_gray_event_msg;
        @DrawableRes
        public static final int im_bg_red_corner = R.drawable.im_bg_red_corner;
        @DrawableRes
        public static final int im_bg_red_corner_oval = R.drawable.im_bg_red_corner_oval;
        @DrawableRes
        public static final int im_bg_right_update = R.drawable.im_bg_right_update;
        @DrawableRes
        public static final int icon_stock_open = R.drawable.icon_stock_open;
        @DrawableRes
        public static final int iconSwitchPoi = R.drawable.icon_switch_poi;
        @DrawableRes
        public static final int iconSwitchPoiBlack = R.drawable.icon_switch_poi_black;
        @DrawableRes
        public static final int iconTipFee = R.drawable.icon_tip_fee;
        /**
         * These are four separately numbered drawables, each with its own field. Adding or
         * removing a frame needs a matching field added or removed here, since nothing here
         * derives the frames from a count.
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
        public static final int icon_txt_open_weight = R.drawable.icon_txt_open_weight;
        @DrawableRes
        public static final int iconUnchecked = R.drawable.icon_unchecked;
        @DrawableRes
        public static final int iconUnfold = R.drawable.icon_unfold;
        @DrawableRes
        public static final int iconUpArrow = R.drawable.icon_up_arrow;
        @DrawableRes
        public static final int icon_upload_video = R.drawable.icon_upload_video;
        @DrawableRes
        public static final int iconVoiceCloseWhite = R.drawable.icon_voice_close_white;
        @DrawableRes
        public static final int icon_voice_correcting = R.drawable.icon_voice_correcting;
        @DrawableRes
        public static final int iconVoicePause = R.drawable.icon_voice_pause;
        @DrawableRes
        public static final int icon_voice_play = R.drawable.icon_voice_play;
        @DrawableRes
        public static final int iconWhiteRight = R.drawable.icon_white_right;
        @DrawableRes
        public static final int icon_white_unselected = R.drawable.icon_white_unselected;
        @DrawableRes
        public static final int iconYellowNotify = R.drawable.icon_yellow_notify;
        @DrawableRes
        public static final int iconYellowRightArrow = R.drawable.icon_yellow_right_arrow;
        @DrawableRes
        public static final int identifycard_recognizer_authentication_loading = R.drawable.identifycard_recognizer_authentication_loading;
        @DrawableRes
        public static final int identifycard_recognizer_base_icon_back = R.drawable.identifycard_recognizer_base_icon_back;
        @DrawableRes
        public static final int identifycard_recognizer_base_icon_down = R.drawable.identifycard_recognizer_base_icon_down;
        @DrawableRes
        public static final int identifycard_recognizer_base_icon_up = R.drawable.identifycard_recognizer_base_icon_up;
        @DrawableRes
        public static final int identifycard_recognizer_bg_button_upload_preview = R.drawable.identifycard_recognizer_bg_button_upload_preview;
        @DrawableRes
        public static final int __picker_radio_button_on = R.drawable.__picker_radio_button_on;
        @DrawableRes
        public static final int im_icon_edit = R.drawable.im_icon_edit;
        @DrawableRes
        public static final int im_icon_sort = R.drawable.im_icon_sort;
        @DrawableRes
        public static final int im_icon_sort_quick_reply = R.drawable.im_icon_sort_quick_reply;
        @DrawableRes
        public static final int im_icon_video = R.drawable.im_icon_video;
        @DrawableRes
        public static final int im_label_new = R.drawable.im_label_new;
        @DrawableRes
        public static final int im_list_empty = R.drawable.im_list_empty;
        @DrawableRes
        public static final int im_mark = R.drawable.im_mark;
        @DrawableRes
        public static final int im_new_icon = R.drawable.im_new_icon;
        @DrawableRes
        public static final int im_no_right_examine_bg = R.drawable.im_no_right_examine_bg;
        @DrawableRes
        public static final int im_notification_open_bt = R.drawable.im_notification_open_bt;
        @DrawableRes
        public static final int im_order_btn_white_bg = R.drawable.im_order_btn_white_bg;
        @DrawableRes
        public static final int im_order_btn_yellow_gradient_bg = R.drawable.im_order_btn_yellow_gradient_bg;
        @DrawableRes
        public static final int imPlaceholderRight = R.drawable.im_placeholder_right;
        @DrawableRes
        public static final int im_quick_msg_empty = R.drawable.im_quick_msg_empty;
        @DrawableRes
        public static final int im_right_arrow_gray = R.drawable.im_right_arrow_gray;
        @DrawableRes
        public static final int im_right_arrow_white = R.drawable.im_right_arrow_white;
        @DrawableRes
        public static final int im_selector_im_more_text_press = R.drawable.im_selector_im_more_text_press;
        @DrawableRes
        public static final int im_sendpandle_character_selector = R.drawable.im_sendpandle_character_selector;
        @DrawableRes
        public static final int im_sendpandle_character_selector_for_three_group = R.drawable.im_sendpandle_character_selector_for_three_group;
        @DrawableRes
        public static final int im_sendpanel_indicator = R.drawable.im_sendpanel_indicator;
        @DrawableRes
        public static final int im_status_green = R.drawable.im_status_green;
        @DrawableRes
        public static final int im_status_red = R.drawable.im_status_red;
        @DrawableRes
        public static final int imSystemBgCorner = R.drawable.im_system_bg_corner;
        @DrawableRes
        public static final int im_three_group_bg_bubble_msg = R.drawable.im_three_group_bg_bubble_msg;
        @DrawableRes
        public static final int im_three_group_bg_bubble_msg_white = R.drawable.im_three_group_bg_bubble_msg_white;
        @DrawableRes
        public static final int im_three_group_chat_emoji = R.drawable.im_three_group_chat_emoji;
        @DrawableRes
        public static final int im_bg_status_green_stroke = R.drawable.im_bg_status_green_stroke;
        @DrawableRes
        public static final int im_bg_status_red_stroke = R.drawable.im_bg_status_red_stroke;
        @DrawableRes
        public static final int im_bg_white_corner = R.drawable.im_bg_white_corner;
        @DrawableRes
        public static final int im_bg_yellow_deep_corner = R.drawable.im_bg_yellow_deep_corner;
        @DrawableRes
        public static final int im_chat_tab_indicator = R.drawable.im_chat_tab_indicator;
        @DrawableRes
        public static final int im_chat_tag_reminder_bg = R.drawable.im_chat_tag_reminder_bg;
        @DrawableRes
        public static final int im_circle_black = R.drawable.im_circle_black;
        @DrawableRes
        public static final int im_dialog_chat_close = R.drawable.im_dialog_chat_close;
        @DrawableRes
        public static final int im_dialog_chat_order_arrow = R.drawable.im_dialog_chat_order_arrow;
        @DrawableRes
        public static final int im_divide_line = R.drawable.im_divide_line;
        @DrawableRes
        public static final int im_empty_gray_stroke = R.drawable.im_empty_gray_stroke;
        @DrawableRes
        public static final int im_examine_right_bg = R.drawable.im_examine_right_bg;
        @DrawableRes
        public static final int im_fans_group_guide_add = R.drawable.im_fans_group_guide_add;
        @DrawableRes
        public static final int im_fans_group_guide_announcement = R.drawable.im_fans_group_guide_announcement;
        @DrawableRes
        public static final int im_fans_group_guide_arrow = R.drawable.im_fans_group_guide_arrow;
        @DrawableRes
        public static final int im_fans_group_guide_study = R.drawable.im_fans_group_guide_study;
        @DrawableRes
        public static final int im_fans_group_header = R.drawable.im_fans_group_header;
        @DrawableRes
        public static final int im_fast_location_check_bg = R.drawable.im_fast_location_check_bg;
        @DrawableRes
        public static final int im_fast_location_checked_img = R.drawable.im_fast_location_checked_img;
        @DrawableRes
        public static final int im_fast_location_close_img = R.drawable.im_fast_location_close_img;
        @DrawableRes
        public static final int im_fast_location_normal_img = R.drawable.im_fast_location_normal_img;
        @DrawableRes
        public static final int im_icon_album = R.drawable.im_icon_album;
        @DrawableRes
        public static final int im_icon_bd_default_img = R.drawable.im_icon_bd_default_img;
        @DrawableRes
        public static final int im_icon_camera = R.drawable.im_icon_camera;
        @DrawableRes
        public static final int im_icon_delete = R.drawable.im_icon_delete;
        @DrawableRes
        public static final int im_icon_delete_quick_reply = R.drawable.im_icon_delete_quick_reply;
        @DrawableRes
        public static final int __picker_radio_full_size = R.drawable.__picker_radio_full_size;
        @DrawableRes
        public static final int knb_appbar_detailpage_bg = R.drawable.knb_appbar_detailpage_bg;
        @DrawableRes
        public static final int knb_backward_normal = R.drawable.knb_backward_normal;
        @DrawableRes
        public static final int knb_backward_pressed = R.drawable.knb_backward_pressed;
        @DrawableRes
        public static final int knb_bg_stroke_rect_actionbar_white = R.drawable.knb_bg_stroke_rect_actionbar_white;
        @DrawableRes
        public static final int knb_commonui_empty_page_network_error = R.drawable.knb_commonui_empty_page_network_error;
        @DrawableRes
        public static final int knb_forward_normal = R.drawable.knb_forward_normal;
        @DrawableRes
        public static final int knb_forward_pressed = R.drawable.knb_forward_pressed;
        @DrawableRes
        public static final int knb_ic_actionbar_back = R.drawable.knb_ic_actionbar_back;
        @DrawableRes
        public static final int knb_icon_close_light = R.drawable.knb_icon_close_light;
        @DrawableRes
        public static final int knb_icon_green_check = R.drawable.knb_icon_green_check;
        @DrawableRes
        public static final int knb_icon_open_light = R.drawable.knb_icon_open_light;
    }
}
