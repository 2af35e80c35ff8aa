/*
 * Holds the title and description of a reject confirmation. It is serializable and marked Keep.
 * Two instances are equal when both strings match, with null matching only null, and hashCode uses
 * the same two fields so that equal objects hash alike.
 */
package com.sankuai.wme.orderapi.retail;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.Objects;

@Keep
public class RejectConfirmInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = -6465706296324455172L;
    public String title;
    public String desc;

    static {
        // Runs once when the class loads and records this class with Paladin under a fixed id.
        Paladin.record(4049514359631607032L);
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RejectConfirmInfo that = (RejectConfirmInfo) o;
        return Objects.equals(title, that.title) &&
                Objects.equals(desc, that.desc);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, desc);
    }
}
