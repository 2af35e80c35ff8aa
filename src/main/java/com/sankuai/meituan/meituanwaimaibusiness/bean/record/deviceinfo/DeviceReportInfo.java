/*
 * Describes one device-state sample. Each sample is stored as a row of the DeviceReportInfos table
 * and serialized with Gson for upload. New samples are built through the three-argument
 * constructor, and stored rows are read back through parseFromCursor.
 */
package com.sankuai.meituan.meituanwaimaibusiness.bean.record.deviceinfo;

import android.database.Cursor;
import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.db.annotations.Column;
import com.sankuai.wme.db.annotations.Table;

@Table(name = "DeviceReportInfos")
@Keep
public class DeviceReportInfo {
    /**
     * Hook checked by PatchProxy at the top of the patched methods. When it reports a replacement,
     * the call is dispatched to it and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Auto-increment primary key assigned by the table; the three-argument constructor leaves it
     * at 0.
     */
    @Column(name = "_id", primary = true, autoIncrement = true, type = "INTEGER")
    public int id;
    /**
     * Server-clock milliseconds, as passed by every shown caller; deleteOldRecords compares it
     * against a seven-day cutoff.
     */
    @SerializedName("timestamp")
    public long timestamp;

    /**
     * Numeric item code taken from ReportKeys, for example 8 for the foreground/background state.
     */
    @SerializedName("item")
    public int report_key;

    @SerializedName("value")
    public String report_value;


    static {
        Paladin.record(4558982447339805279L);
    }

    public DeviceReportInfo() {
    }

    /**
     * Used for every new sample; id is left for the table to assign.
     */
    public DeviceReportInfo(long l, int item, String value) {
        Object[] objArr = {new Long(l), new Integer(item), value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6cc3fd36a16c84d24c244d4a92905c8d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6cc3fd36a16c84d24c244d4a92905c8d");
            return;
        }
        this.timestamp = l;
        this.report_key = item;
        this.report_value = value;
    }

    /**
     * Maps the row the cursor currently points at, using the mapper DbManager keeps for this
     * class; loadRecords calls it once per row.
     */
    public static DeviceReportInfo parseFromCursor(Cursor cursor) {
        Object[] objArr = {cursor};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "fd6b6727dafa4d408e796538dc78a5be", 4611686018427387904L)) {
            return (DeviceReportInfo) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "fd6b6727dafa4d408e796538dc78a5be");
        }
        return DbManager.getInstance().getMapper(DeviceReportInfo.class).fromCursor(cursor);
    }

    @Override
    public String toString() {

        // Compact form for log lines: key 8 with value "1" prints "8_1".
        return report_key + "_" + report_value;
    }
}
