/*
 * Serializable view object for the detail of a return record: a title, an ETA value, an ordered
 * list of process nodes and the rider's info. equals and hashCode cover all four fields.
 */
package com.sankuai.wme.orderapi.bean.retail;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

@Keep
public class ReturnRecordDetailVO implements Serializable {
    public static final long serialVersionUID = 333118137899749658L;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1701054136806910555L);
    }

    public String title;
    public long etaTime;
    public List<RecordProcessNodeVO> processNodeList;
    public RiderInfoVO riderInfo;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so a subclass instance never equals this one.
        if (o == null || getClass() != o.getClass()) return false;
        ReturnRecordDetailVO that = (ReturnRecordDetailVO) o;
        return etaTime == that.etaTime &&
                Objects.equals(title, that.title) &&
                Objects.equals(processNodeList, that.processNodeList) &&
                Objects.equals(riderInfo, that.riderInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, etaTime, processNodeList, riderInfo);
    }
}
