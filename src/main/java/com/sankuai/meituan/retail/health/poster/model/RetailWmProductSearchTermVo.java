/*
 * Represents an immutable search term: both fields are final and are set only by constructors.
 * from and the one-argument constructor create terms whose id is 0. Equality and hashing use both
 * id and name, so equal names with different ids count as different terms. Parcel support writes
 * the id and then the name, and reads them back in that order.
 */
package com.sankuai.meituan.retail.health.poster.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 关联搜索用(历史搜索、关联搜索词)
 */
public class RetailWmProductSearchTermVo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4982979784406130862L);
    }

    public final long id;
    public final String name;

    /**
     * When PatchProxy.isSupport reports a redirect, the result comes from accessDispatch;
     * otherwise this returns a new term with id 0 and the given name, which may be null.
     */
    public static RetailWmProductSearchTermVo from(String content) {
        Object[] objArr = {content};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "31d1b1a1a4b682197ff7f9fc98ae9828", 4611686018427387904L) ? (RetailWmProductSearchTermVo) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "31d1b1a1a4b682197ff7f9fc98ae9828") : new RetailWmProductSearchTermVo(content);
    }

    public RetailWmProductSearchTermVo(String name) {
        // Delegates with id 0. Two terms built this way are equal when their names are equal.
        this(0L, name);
    }

    public RetailWmProductSearchTermVo(long id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // base-class instance.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RetailWmProductSearchTermVo that = (RetailWmProductSearchTermVo) o;
        if (this.id != that.id) {
            return false;
        }
        // Names match if both are null or if String.equals is true.
        String str = this.name;
        if (str != null) {
            return str.equals(that.name);
        }
        if (that.name != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long j = this.id;
        String str = this.name;
        // Folds the 64-bit id into an int by XORing its high and low halves, multiplies by 31,
        // then adds the name hash, or 0 for a null name. For example, id 1 and a null name give
        // 1*31+0 = 31.
        return (((int) (j ^ (j >>> 32))) * 31) + (str != null ? str.hashCode() : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
    }

    /**
     * Final fields are assigned exactly once here, in the order writeToParcel wrote them.
     */
    public RetailWmProductSearchTermVo(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<RetailWmProductSearchTermVo> CREATOR = new Parcelable.Creator<RetailWmProductSearchTermVo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.os.Parcelable.Creator
        public RetailWmProductSearchTermVo createFromParcel(Parcel source) {
            Object[] objArr = {source};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8dcd4bb3d936aa2f0bf636af3b2323c2", 4611686018427387904L) ? (RetailWmProductSearchTermVo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8dcd4bb3d936aa2f0bf636af3b2323c2") : new RetailWmProductSearchTermVo(source);
        }

        @Override // android.os.Parcelable.Creator
        public RetailWmProductSearchTermVo[] newArray(int size) {
            return new RetailWmProductSearchTermVo[size];
        }
    };
}
