/*
 * Describes one rejected field from an Odin audit as a Parcelable: field code, comment, processing
 * methods, values, code descriptions, attribute ids and a pictures-deleted flag. writeToParcel
 * writes the fields in a fixed order that differs from declaration order, with comment last. The
 * Parcel constructor mirrors that order.
 */
package com.sankuai.meituan.retail.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class OdinAuditRejectDetailVo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int fieldCode;
    public String comment;
    public List<Long> processingMethods;
    public List<String> values;
    public Map<Long, String> codeDescMap;
    public Map<Long, String> subCodeDescMap;
    public List<Long> attrIds;
    public boolean isPicAllDelete;
    public static final Creator<OdinAuditRejectDetailVo> CREATOR = new Creator<OdinAuditRejectDetailVo>() {
        @Override
        public OdinAuditRejectDetailVo createFromParcel(Parcel in) {
            return new OdinAuditRejectDetailVo(in);
        }

        @Override
        public OdinAuditRejectDetailVo[] newArray(int size) {
            return new OdinAuditRejectDetailVo[size];
        }
    };

    static {
        Paladin.record(-8226554293331106385L);
    }

    public OdinAuditRejectDetailVo(Parcel in) {
        fieldCode = in.readInt();
        // Each list and map is created empty before readList or readMap fills it, because those
        // calls add into an existing container instead of returning a new one.
        processingMethods = new ArrayList<>();
        in.readList(processingMethods, Long.class.getClassLoader());
        values = new ArrayList<>();
        in.readList(values, Long.class.getClassLoader());
        codeDescMap = new HashMap<>();
        in.readMap(codeDescMap, codeDescMap.getClass().getClassLoader());
        subCodeDescMap = new HashMap<>();
        in.readMap(subCodeDescMap, subCodeDescMap.getClass().getClassLoader());
        attrIds = new ArrayList<>();
        in.readList(attrIds, Long.class.getClassLoader());
        // The boolean travels as one byte: true is written as 1, and on reading any non-zero byte
        // counts as true.
        isPicAllDelete = in.readByte() != 0;
        comment = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fieldCode);
        // writeList and writeMap tag each element with its type, so list and map contents must be
        // types that Parcel can write, such as Long and String.
        dest.writeList(processingMethods);
        dest.writeList(values);
        dest.writeMap(codeDescMap);
        dest.writeMap(subCodeDescMap);
        dest.writeList(attrIds);
        dest.writeByte((byte) (isPicAllDelete ? 1 : 0));
        dest.writeString(comment);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
