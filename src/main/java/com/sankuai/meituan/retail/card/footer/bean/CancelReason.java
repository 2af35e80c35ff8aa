/*
 * Gson bean for one order-cancellation reason, identified by a numeric id and carrying a category
 * id and a remark read from JSON. Four known ids are fixed as constants. Each predicate method
 * compares the parsed id with one of them, so callers can test a reason's meaning without handling
 * raw numbers. Two transient fields hold values that are set in code and that Gson neither reads
 * nor writes.
 */
package com.sankuai.meituan.retail.card.footer.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.user.base.BaseBean;

public class CancelReason extends BaseBean<CancelReason> {
    /**
     * Known reason ids. An id that matches none of them makes every predicate below return false.
     */
    public static final int RETAIL_CANCEL_REASON_BUSY_ID = 335;
    public static final int RETAIL_CANCEL_REASON_CLOSED_ID = 337;
    public static final int RETAIL_CANCEL_REASON_SOLD_OUT_ID = 338;
    public static final int RETAIL_CANCEL_REASON_OTHER_ID = 358;
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(8685434192370979304L);
    }

    @SerializedName("id")
    public int id;

    @SerializedName("cate_id")
    public int cate_id;

    @SerializedName("remark")
    public String remark;

    /**
     * Transient, so Gson and Java serialization both leave it out; it gets values only from
     * assignments in code.
     */
    public transient String reasonData;

    public transient String reasonType;

    /**
     * True only when id is 337. Like the other predicates, it first offers the call to a
     * registered Robust patch and returns the patch's result instead.
     */
    public boolean shopClose() {
        if (PatchProxy.isSupport(
                new Object[0], this, changeQuickRedirect, false,
                "ecc936084d658632c5f65602fe47e255", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "ecc936084d658632c5f65602fe47e255");
        }
        return RETAIL_CANCEL_REASON_CLOSED_ID == id;
    }

    /**
     * The decimal text of id, for example 335 gives "335". An id missing from the JSON stays 0 and
     * gives "0".
     */
    public String getIdStr() {
        if (PatchProxy.isSupport(
                new Object[0], this, changeQuickRedirect, false,
                "a505b5ad66dc9021bafee53bb2d63f4a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "a505b5ad66dc9021bafee53bb2d63f4a");
        }
        return String.valueOf(id);
    }

    /**
     * True only when id is 335.
     */
    public boolean shopBusy() {
        if (PatchProxy.isSupport(
                new Object[0], this, changeQuickRedirect, false,
                "fa85bc3b1e032cdd6ff640bebdf2f301", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "fa85bc3b1e032cdd6ff640bebdf2f301");
        }
        return RETAIL_CANCEL_REASON_BUSY_ID == id;
    }

    /**
     * True only when id is 358.
     */
    public boolean otherReason() {
        if (PatchProxy.isSupport(
                new Object[0], this, changeQuickRedirect, false,
                "2e385408dbde03daa7472b88b5b9c4d4", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "2e385408dbde03daa7472b88b5b9c4d4");
        }
        return RETAIL_CANCEL_REASON_OTHER_ID == id;
    }

    /**
     * True only when id is 338.
     */
    public boolean soldOut() {
        if (PatchProxy.isSupport(
                new Object[0], this, changeQuickRedirect, false,
                "9d5bf50511ce85b658f818c7b0b19326", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "9d5bf50511ce85b658f818c7b0b19326");
        }
        return RETAIL_CANCEL_REASON_SOLD_OUT_ID == id;
    }
}
