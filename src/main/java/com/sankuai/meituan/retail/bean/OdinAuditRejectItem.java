/*
 * Holds one Odin audit rejection item, a processing method code and a comment, as a Parcelable
 * with a getter for each.
 */
package com.sankuai.meituan.retail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * @Description odin审核驳回项
 */
public class OdinAuditRejectItem implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
	public long processingMethod;
	public String comment;
	public static final Creator<OdinAuditRejectItem> CREATOR = new Creator<OdinAuditRejectItem>() {
        @Override
        public OdinAuditRejectItem createFromParcel(Parcel in) {
            return new OdinAuditRejectItem(in);
        }

        @Override
        public OdinAuditRejectItem[] newArray(int size) {
            return new OdinAuditRejectItem[size];
        }
    };

    static {
        Paladin.record(-4157440855596666358L);
    }

    /**
     * Reads the long, then the string, matching writeToParcel; this is the only constructor, so
     * every instance is built from a Parcel.
     */
    public OdinAuditRejectItem(Parcel in) {
        processingMethod = in.readLong();
        comment = in.readString();
    }

	public long getProcessingMethod() {
		return processingMethod;
	}

	public String getComment() {
		return comment;
	}

	@Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes processingMethod before comment; keep this order in step with the Parcel
        // constructor.
        dest.writeLong(processingMethod);
        dest.writeString(comment);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
