/*
 * Immutable search term made of a final long id and a final String name. The from factory and the
 * name-only constructor both give id 0. equals and hashCode use both fields and compare name in a
 * null-safe way, so equal terms hash alike and work as set or map keys. Parceling writes id and
 * then name, and the Parcel constructor reads them in that order.
 */
package com.sankuai.meituan.retail.poster.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RetailWmProductSearchTermVo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(2476321386110509005L);
    }
    public static final Parcelable.Creator<RetailWmProductSearchTermVo> CREATOR = new Creator<RetailWmProductSearchTermVo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public RetailWmProductSearchTermVo createFromParcel(Parcel source) {
            Object[] objArr = {source};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "00c5fe4b3c37da800380313296a10642", 4611686018427387904L) ? (RetailWmProductSearchTermVo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "00c5fe4b3c37da800380313296a10642") : new RetailWmProductSearchTermVo(source);
        }

        @Override
        public RetailWmProductSearchTermVo[] newArray(int size) {
            return new RetailWmProductSearchTermVo[size];
        }
    };
    /**
     * Every constructor, including the Parcel one, assigns both final fields exactly once.
     */
    public final long id;
    public final String name;

    public static RetailWmProductSearchTermVo from(String name) {
        Object[] objArr = {name};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy supports this static call, its result is returned and no new term is built
        // here.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "45657b48a471b7e47d4282b40295e06c", 4611686018427387904L)) {
            return (RetailWmProductSearchTermVo) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "45657b48a471b7e47d4282b40295e06c");
        }
        return new RetailWmProductSearchTermVo(name);
    }

    public RetailWmProductSearchTermVo(String name) {
        // The id defaults to 0, so from("milk") equals new RetailWmProductSearchTermVo(0, "milk")
        // but not a term with id 5 and the same name.
        this(0, name);
    }

    public RetailWmProductSearchTermVo(long id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The getClass comparison means an instance of a subclass is never equal to an instance of
        // this class.
        if (obj == null || getClass() != obj.getClass()) return false;

        RetailWmProductSearchTermVo that = (RetailWmProductSearchTermVo) obj;
        if (id != that.id) return false;
        // Two null names count as equal; a null name never equals a non-null one.
        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its high and low halves. With id 0 the result
        // is 0, so the final hash is just name.hashCode(), or 0 when name is null.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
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
     * Reads id and then name, in the order writeToParcel wrote them.
     */
    public RetailWmProductSearchTermVo(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
    }
}
