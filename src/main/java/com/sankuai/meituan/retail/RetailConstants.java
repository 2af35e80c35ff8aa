/*
 * Holds shared compile-time constants: action, AI video status, mode, flag and type codes, page
 * sizes, delays, channel id strings, key strings and two video link strings.
 */
package com.sankuai.meituan.retail;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class RetailConstants {
    public static final int ACTION_Q = 3;
    public static final int ACTION_R = 4;
    public static final int AI_VIDEO_STATUS_A = 0;
    public static final int AI_VIDEO_STATUS_B = 11;
    public static final int AI_VIDEO_STATUS_C = 12;
    public static final int AI_VIDEO_STATUS_D = 13;
    public static final int AI_VIDEO_STATUS_E = 6;
    public static final int AI_VIDEO_STATUS_F = 7;
    public static final int AI_VIDEO_STATUS_G = 8;
    public static final int AI_VIDEO_STATUS_H = 9;
    public static final int AI_VIDEO_STATUS_I = 10;
    public static final int AI_VIDEO_STATUS_J = 11;
    public static final String CHANNEL_ID = "c_ixvoza_online_e_ajs0hztp";
    public static final String CHANNEL_ID_2 = "c_ixvoza_online_e_9zsmxiai";
    public static final String CHANNEL_ID_3 = "c_ixvoza_online_e_aygsvoll";
    public static final String CHANNEL_ID_4 = "c_ixvoza_online_e_nbku4fo1";
    public static final long DELAY_MS_LONG = 6;
    public static final long DELAY_MS_SHORT = 3;
    /**
     * FLAG_ON is 1 and FLAG_OFF is 2, so 0 matches neither of them.
     */
    public static final int FLAG_OFF = 2;
    public static final int FLAG_ON = 1;
    public static final int MODE_K = 0;
    public static final int MODE_L = 1;
    public static final int PAGE_SIZE_DEFAULT = 1;
    public static final int PAGE_SIZE_LARGE = 50;
    public static final int PAGE_SIZE_MAX = 20;
    public static final int PAGE_SIZE_SMALL = 20;
    /**
     * Each key string is the lower snake_case form of its constant's name, so whoever writes a
     * value and whoever reads it should both use the constant.
     */
    public static final String PRIVILEGE_TASK_COMPLETED_NUM_KEY = "privilege_task_completed_num";
    public static final String PRIVILEGE_TASK_ID_KEY = "privilege_task_id";
    public static final String PRIVILEGE_TASK_THRESHOLD_KEY = "privilege_task_threshold";
    public static final String PRIVILEGE_TASK_TITLE_KEY = "privilege_task_title";
    public static final String PRODUCT_STATUS_KEY = "product_status";
    public static final String SOURCE_KEY = "source";
    public static final String STAGE_TYPE_KEY = "stage_type";
    /**
     * TYPE_A to TYPE_C are 0, 1 and 2, while MODE_K and MODE_L reuse 0 and 1, so a type and a mode
     * cannot be told apart by number alone.
     */
    public static final int TYPE_A = 0;
    public static final int TYPE_B = 1;
    public static final int TYPE_C = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String VIDEO_URL_A = "https://college.example/m/video/2321";
    public static final String VIDEO_URL_B = "https://college.example/m/video/2546";

    static {
        Paladin.record(-4597960203516708171L);
    }
}
