/*
 * Holds the title and detail lines of a refund suggestion, read from the JSON keys "title" and
 * "detail" and referenced by RefundInfo.refundSuggestions. Equality and hashing use both fields,
 * and the detail lists compare element by element in order.
 */
package com.sankuai.wme.orderapi.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class RefundSuggestion implements Serializable {

    static {
        Paladin.record(-2990956476692516650L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("title")
    public String title;

    @SerializedName("detail")
    public List<String> detail;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Because of the getClass check, a subclass instance never equals a RefundSuggestion.
        RefundSuggestion appealSuggestion = (RefundSuggestion) o;
        return Objects.equals(title, appealSuggestion.title) &&
                Objects.equals(detail, appealSuggestion.detail);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, detail);
    }
}
