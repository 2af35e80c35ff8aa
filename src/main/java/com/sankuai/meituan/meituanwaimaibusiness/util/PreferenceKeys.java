/*
 * Collects string key constants and one int, DEFAULT_LIMIT = 20. Lookups go by the literal, not
 * the field name, and the literals follow no single style (lower-case with a key_ prefix,
 * upper-case, camel case as in "webHost"), so a reader must copy the exact text. Being
 * compile-time constants, the values are copied into reading classes, which must be rebuilt after
 * a literal changes.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PreferenceKeys {
    public static final String AddFoodPictureKey = "KEY_ADD_FOOD_PICTURE";
    public static final String AppStartCountKey = "key_app_start_count";
    public static final String AutoAcceptOrderKeepScreenKey = "key_auto_accept_order_keep_screen";
    public static final String AutoAcceptOrderTipsKey = "key_auto_accept_order_tips";
    public static final String BindPhoneKey = "KEY_BIND_PHONE";
    public static final String BrookHostKey = "key_brook_host";
    public static final String CheckNewDeviceOpenKey = "KEY_CHECK_NEW_DEVICE_OPEN";
    public static final String ClickedPrepareFoodKey = "key_clicked_prepare_food";
    /**
     * Three keys for the common order sync (ctime, dayseq, utime); the plain OrderSync trio below
     * uses different literals, so the two sets address separate entries.
     */
    public static final String CommonOrderSyncCtimeKey = "key_common_order_sync_ctime";
    public static final String CommonOrderSyncDayseqKey = "key_common_order_sync_dayseq";
    public static final String CommonOrderSyncUtimeKey = "key_common_order_sync_utime";
    /**
     * The only non-string member; its value 20 is inlined where it is read.
     */
    public static final int DEFAULT_LIMIT = 20;
    public static final String EditFoodPageSaveActionKey = "edit_food_page_save_action";
    public static final String ExpandSwitchKey = "pref_expand_switch";
    public static final String FilePopKey = "key_file_pop";
    public static final String GrantNotificationGuideShowDateKey = "key_grant_notification_guide_show_date";
    public static final String ImGuideDialogKey = "key_im_guide_dialog";
    public static final String ImGuidePlayNoticeSoundKey = "key_im_guide_play_notice_sound";
    public static final String ImNoticeCloseTimeKey = "key_im_notice_close_time";
    public static final String ImNoticeFileNameKey = "file_name_im_notice";
    public static final String ImSetingGuideKey = "key_im_seting_guide";
    public static final String ImUnReplyAlertTimeStampKey = "key_im_un_reply_alert_time_stamp";
    public static final String LastBrightDeviceNetworkResultKey = "key_last_bright_device_network_result";
    public static final String LastFingerprintReportDayKey = "key_last_fingerprint_report_day";
    public static final String LastPollingTimeKey = "last_polling_time";
    public static final String LastShowShowSolvePollingTimeKey = "key_last_show_show_solve_polling_time";
    public static final String LastUploadDeviceInfoTimeKey = "key_last_upload_device_info_time";
    public static final String LastUploadTimeKey = "key_last_upload_time";
    public static final String LicenseSignedShowDateKey = "key_license_signed_show_date";
    public static final String LoginSuccessTimeKey = "key_login_success_time";
    public static final String LogoutByUserKey = "key_logout_by_user";
    public static final String NotificationPermissionKey = "key_notification_permission";
    public static final String OldPoiIdKey = "KEY_OLD_POI_ID";
    public static final String OldPoiRestTypeKey = "KEY_OLD_POI_REST_TYPE";
    public static final String OldPoiStatusKey = "KEY_OLD_POI_STATUS";
    /**
     * The literal adds _by_user, which the field name omits, so searching by the field's wording
     * will not find it.
     */
    public static final String OpenGprsTipDismissedKey = "key_open_gprs_tip_dismissed_by_user";
    public static final String OrderCancelCountKey = "key_order_cancel_count";
    public static final String OrderCancelCountTimeKey = "key_order_cancel_count_time";
    public static final String OrderSyncCtimeKey = "key_order_sync_ctime";
    public static final String OrderSyncDayseqKey = "key_order_sync_dayseq";
    public static final String OrderSyncUtimeKey = "key_order_sync_utime";
    public static final String PastOrderFailCountKey = "key_past_order_fail_count";
    /**
     * PollingSuccessTimeKey, PollingTimeKey and LastPollingTimeKey are three separate literals;
     * last_polling_time lacks the key_ prefix the other two carry.
     */
    public static final String PollingSuccessTimeKey = "key_polling_success_time";
    public static final String PollingTimeKey = "key_polling_time";
    public static final String RefundImgListKey = "key_refund_img_list";
    public static final String RefundImgUpdateTimeKey = "key_refund_img_update_time";
    public static final String RejectRefundTimestampKey = "reject_refund_timestamp";
    public static final String ShopCenterSwitchKey = "key_shop_center_switch";
    public static final String ShowCategoryLoadingSwitchKey = "show_category_loading_switch";
    public static final String ShowShowSolvePollingKey = "key_show_show_solve_polling";
    public static final String ShowShowSolvePollingTimesKey = "key_show_show_solve_polling_times";
    /**
     * The literal's spelling differs from the field name; match it character for character.
     */
    public static final String TiplistIgnoreShowKey = "key_tiplist_ingor_show";
    public static final String UnreadMessageCountKey = "key_unread_message_count";
    public static final String UpgradeDeliveryTipsKey = "key_upgrade_delivery_tips";
    public static final String UploadGapTimeKey = "key_upload_gap_time";
    public static final String ValidArgsKey = "key_valid_args";
    public static final String VideoFoodTipKey = "KEY_VIDEO_FOOD_TIP";
    public static final String VideoOpenSwitchKey = "VIDEO_OPEN_SWITCH";
    public static final String VideoPublicityEditFoodKey = "KEY_VIDEO_PUBLICITY_EDITFOOD";
    public static final String VideoPublicityNewFoodKey = "KEY_VIDEO_PUBLICITY_NEWFOOD";
    public static final String VideoUploadEntryKey = "video_upload_entry";
    /**
     * Camel-case literal with no key_ prefix; its letter case is part of the key.
     */
    public static final String WebHostKey = "webHost";
    /**
     * The literal carries a last_ segment that the field name lacks.
     */
    public static final String AlertPollingUnnormalDialogTimeKey = "key_last_alert_polling_unnormal_dialog_time";
    public static final String HostKey = "KEY_HOST";
    public static final String HasShowNoWeightedKey = "KEY_HAS_SHOW_NO_WEIGHTED";
    /**
     * The literal reads HAS_SHOW_WEIGHTED_OUT_OF_DATE_GUIDE_TIME rather than following the field
     * name's wording.
     */
    public static final String WeightedOutOfDateGuideTimeKey = "KEY_HAS_SHOW_WEIGHTED_OUT_OF_DATE_GUIDE_TIME";
    public static final String SetSoundMaxKey = "KEY_SET_SOUND_MAX";
    /**
     * SoundIndexOrderKey and SoundTypeIndexKey are distinct literals; swapping them would read
     * each value under the other's key.
     */
    public static final String SoundIndexOrderKey = "KEY_SOUND_INDEX_ORDER";
    public static final String SoundTypeIndexKey = "KEY_SOUND_TYPE_INDEX";
    public static final String ShowSettingGuidesKey = "KEY_SHOW_SETTING_GUIDES";
    public static final String ShowSettingGuidesTimesKey = "KEY_SHOW_SETTING_GUIDES_TIMES";
    /**
     * Non-final and not assigned here, so it holds null until set from outside the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs on first initialization of the class; reading the inlined constants does not
        // trigger it, only touching changeQuickRedirect does.
        Paladin.record(-3443091634593397707L);
    }
}
