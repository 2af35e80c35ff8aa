/*
 * Converts Parcelable objects to raw byte arrays through a pooled Parcel and rebuilds them with a
 * Parcelable.Creator. The byte form comes from Parcel.marshall, so it is meant for in-process or
 * short-lived storage rather than a stable format.
 */
package com.dianping.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 利用Parcel将Parcelable实现序列化/反序列化
 */
public class ParcelableUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7855332656295899681L);
    }

    public static byte[] marshall(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        // Returning the Parcel to the pool only after marshall has copied its data out.
        parcel.recycle();
        return bytes;
    }

    public static byte[] marshallArray(Parcelable[] parcelableList) {
        Parcel parcel = Parcel.obtain();
        parcel.writeArray(parcelableList);
        parcel.setDataPosition(0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    /**
     * The returned Parcel is positioned at 0 and owned by the caller, who must recycle it; the two
     * overloads below do so themselves.
     */
    public static Parcel unmarshall(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        return parcel;
    }

    public static <T> T unmarshall(byte[] bytes, Parcelable.Creator<T> parcelableCreator) {
        Parcel parcel = unmarshall(bytes);
        T parcelable = parcelableCreator.createFromParcel(parcel);
        parcel.recycle();
        return parcelable;
    }

    public static <T> List<T> unmarshallArray(byte[] bytes, Parcelable.Creator<T> parcelableCreator) {
        List<T> list = new ArrayList<>();
        Parcel parcel = unmarshall(bytes);
        // Items are read with the class loader of the creator's class, after the list length
        // written by marshallArray.
        parcel.readList(list, parcelableCreator.getClass().getClassLoader());
        parcel.recycle();
        return list;
    }
}
