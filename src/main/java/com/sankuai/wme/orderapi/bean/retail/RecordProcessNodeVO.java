/*
 * Records one step of a return's processing timeline as a status title and a millisecond
 * timestamp, with equality over both.
 */
package com.sankuai.wme.orderapi.bean.retail;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.Objects;

@Keep
public class RecordProcessNodeVO implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final long serialVersionUID = 9051297724725146133L;

    static {
        Paladin.record(6011471688426166040L);
    }

    public String title; // 节点状态
    public long ctime;  // 时间戳:ms毫秒

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Unlike the instanceof checks elsewhere, the getClass comparison means a subclass
        // instance never equals a plain one; it also rejects null.
        if (o == null || getClass() != o.getClass()) return false;
        RecordProcessNodeVO that = (RecordProcessNodeVO) o;
        return ctime == that.ctime &&
                Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        // Same two fields as equals.
        return Objects.hash(title, ctime);
    }
}
