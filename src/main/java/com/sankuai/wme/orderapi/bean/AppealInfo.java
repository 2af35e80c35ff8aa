/*
 * Serializable holder pairing one appeal status with a list of appeal records, filled by Gson
 * through the SerializedName keys. Equality and hashing are value-based over both fields, so two
 * instances decoded from the same payload compare equal.
 */
package com.sankuai.wme.orderapi.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class AppealInfo implements Serializable {
    public static final int RIDER_APPEAL = 1;
    public static final int APPEAL_SUBMIT = 2;

    public static final int APPEAL_DONE = 3;
    public static final int APPEAL_CANCEL = 4;
    public static final int APPEAL_DOING = 5;
    public static final int APPEAL_RIDER = 6;

    /**
     * Negative sentinel kept apart from the positive status codes 1 to 6 above, so it cannot
     * collide with any of them.
     */
    public static final int EXPAND_MORE_ITEM_STATUS = -100;//expand to see more

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("appealStatusInfo")
    public AppealStatus appealStatusInfo;

    @SerializedName("appealRecords")
    public List<AppealRecord> appealRecords;

    static {
        Paladin.record(8939565935309360235L);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The getClass comparison means an instance of a subclass never equals an AppealInfo.
        if (obj == null || getClass() != obj.getClass()) return false;

        AppealInfo that = (AppealInfo) obj;
        return Objects.equals(this.appealStatusInfo, that.appealStatusInfo)
                && Objects.equals(this.appealRecords, that.appealRecords);
    }

    @Override
    public int hashCode() {
        return Objects.hash(appealStatusInfo, appealRecords);
    }
}
