/*
 * Plain data holder that Gson fills from JSON, each public field bound to the key in its
 * SerializedName annotation: item and resource ids, a picture URL, a check URL, a type code, a
 * trace id and a start and end time.
 */
package com.sankuai.wme.orderapi.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class EntryResource {
    /**
     * The type field is a long, so these int codes are widened when compared with it.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_ALTERNATE = 1;

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("entry_item_id")
    public long entryItemId;

    @SerializedName("pic_url")
    public String picUrl;

    @SerializedName("resource_id")
    public long resourceId;

    @SerializedName("check_url")
    public String checkUrl;

    @SerializedName("type")
    public long type;

    @SerializedName("traceId")
    public String traceId;

    @SerializedName("start_time")
    public long startTime;
    @SerializedName("end_time")
    public long endTime;

    static {
        Paladin.record(-3177723105101179522L);
    }
}
