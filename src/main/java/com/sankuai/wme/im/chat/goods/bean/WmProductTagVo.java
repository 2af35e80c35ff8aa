/*
 * Holds one goods category as a tree node: ids, name, description, level, parent link, product
 * counts and a list of child categories. It is a Parcelable whose children are written with
 * writeList and read back with readList into a fresh ArrayList, so a whole tree round-trips
 * through one parcel. getRecommendSpuCount sums counts over the tree. getTagVoById looks a
 * category up in this node and its direct children.
 */
package com.sankuai.wme.im.chat.goods.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

@Keep
public class WmProductTagVo implements Parcelable {
    /**
     * createFromParcel checks for a PatchProxy redirect and otherwise calls the Parcel
     * constructor; newArray delegates to createArray.
     */
    public static final Parcelable.Creator<WmProductTagVo> CREATOR = new Parcelable.Creator() {
        public static ChangeQuickRedirect changeQuickRedirect;

        private WmProductTagVo[] createArray(int i) {
            return new WmProductTagVo[i];
        }

        private WmProductTagVo readFromParcel(Parcel parcel) {
            Object[] objArr = {parcel};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b094318c2c867d3c0c687e0595135501", 4611686018427387904L)) {
                return (WmProductTagVo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b094318c2c867d3c0c687e0595135501");
            }
            return new WmProductTagVo(parcel);
        }

        public final Object[] newArray(int i) {
            return createArray(i);
        }

        public final Object createFromParcel(Parcel parcel) {
            Object[] objArr = {parcel};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b094318c2c867d3c0c687e0595135501", 4611686018427387904L) ? (WmProductTagVo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b094318c2c867d3c0c687e0595135501") : new WmProductTagVo(parcel);
        }
    };
    public static final int FIRST_CATEGORY_PARENTID = 0;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int STATUS_DEF = -1;
    public static final int NOT_IN_RECYCLE_BIN = 0;
    public long countOfStatus;
    public String description;
    public long id;
    public int level;
    public String name;
    public long parentId;
    public String parentName;
    public int recommendSpuCount;
    public int spuCount;
    /**
     * Empty for a leaf. After unparcelling it is never null, because the Parcel constructor always
     * creates the list.
     */
    public List<WmProductTagVo> subWmProductTagVos;

    public int describeContents() {
        return 0;
    }

    static {
        Paladin.record(-310567309558265441L);
    }

    /**
     * Fields keep Java defaults: zero ids and counts, null strings and a null child list.
     */
    public WmProductTagVo() {
    }

    /**
     * id, name, description, spuCount, level, parentName, parentId, recommendSpuCount,
     * countOfStatus and the children are written, and read back in the same order.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.description);
        parcel.writeInt(this.spuCount);
        parcel.writeInt(this.level);
        parcel.writeString(this.parentName);
        parcel.writeLong(this.parentId);
        parcel.writeInt(this.recommendSpuCount);
        parcel.writeLong(this.countOfStatus);
        // writeList records each child together with its class, so readList needs a class loader
        // that can load WmProductTagVo.
        parcel.writeList(this.subWmProductTagVos);
    }

    public WmProductTagVo(Parcel parcel) {
        this.id = parcel.readLong();
        this.name = parcel.readString();
        this.description = parcel.readString();
        this.spuCount = parcel.readInt();
        this.level = parcel.readInt();
        this.parentName = parcel.readString();
        this.parentId = parcel.readLong();
        this.recommendSpuCount = parcel.readInt();
        this.countOfStatus = parcel.readLong();
        // The list is created before readList because readList appends into an existing list
        // rather than returning one.
        this.subWmProductTagVos = new ArrayList();
        parcel.readList(this.subWmProductTagVos, WmProductTagVo.class.getClassLoader());
    }

    /**
     * A leaf returns its own recommendSpuCount. A node with children ignores its own value and
     * returns the recursive sum over its children.
     */
    public int getRecommendSpuCount() {
        if (CollectionUtil.isEmpty(this.subWmProductTagVos)) {
            return this.recommendSpuCount;
        }
        // For example, a parent with recommendSpuCount 7 and two leaf children holding 2 and 3
        // returns 5, not 12.
        int i = 0;
        for (WmProductTagVo subTag : this.subWmProductTagVos) {
            i += subTag.getRecommendSpuCount();
        }
        return i;
    }

    @Nullable
    public WmProductTagVo getTagVoById(long j) {
        // The long id is boxed so it fits the PatchProxy argument array.
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a898eb76b2b344d78fdf113739d21a81", 4611686018427387904L)) {
            return (WmProductTagVo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a898eb76b2b344d78fdf113739d21a81");
        } else if (this.id == j) {
            return this;
        } else {
            if (!CollectionUtil.isEmpty(this.subWmProductTagVos)) {
                for (WmProductTagVo next : this.subWmProductTagVos) {
                    if (next.id == j) {
                        return next;
                    }
                }
            }
            return null;
        }
    }
}
