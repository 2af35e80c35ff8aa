/*
 * Models one node in a tree of tags, holding counts, names and ids plus child tags in
 * subWmProductTagVos, and carries the whole tree through an Android Parcel. writeToParcel writes
 * the scalar fields and then the children with writeList. The Parcel constructor, reached through
 * CREATOR, reads them in the same order and rebuilds each child from its own parcelled data.
 * getRecommendSpuCount adds up counts from the leaves, and getTagVoById searches this node and its
 * direct children. Most methods first ask PatchProxy.isSupport whether to hand the call to
 * PatchProxy.accessDispatch, and if so they return that result.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

@Keep
public class WmProductTagVo implements Parcelable {
    public static final int CATEGORY_TYPE_FIRST = 2;
    public static final int CATEGORY_TYPE_NONE_DETAIL = 0;
    public static final int CATEGORY_TYPE_SECOND = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in the static block below. readList in the Parcel constructor depends on it to
     * rebuild each child, because writeList stores each child with its class name.
     */
    public static final Creator<WmProductTagVo> CREATOR;

    static {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5937fa97b8fe040628260d3f416f3dc7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5937fa97b8fe040628260d3f416f3dc7", new Class[0], Void.TYPE);
            // a patched initializer leaves CREATOR unset
            CREATOR = null;
        } else {
            CREATOR = new Creator<WmProductTagVo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final WmProductTagVo createFromParcel(Parcel parcel) {
                    Exist.mark(Exist.isEnabled() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "fd9f8419f25dcd2616b209fac4ce56aa", 4611686018427387904L, new Class[]{Parcel.class}, WmProductTagVo.class) ? (WmProductTagVo) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "fd9f8419f25dcd2616b209fac4ce56aa", new Class[]{Parcel.class}, WmProductTagVo.class) : new WmProductTagVo(parcel);
                }

                public final WmProductTagVo[] newArray(int i) {
                    Exist.mark(Exist.isEnabled() ? 1 : 0);
                    return new WmProductTagVo[i];
                }
            };
        }
    }

    public static final int FIRST_CATEGORY_PARENTID = 0;
    public static final int IN_RECYCLE_BIN = 1;
    public static final String KEY_STATUS_PRODUCT = "status_product";
    public static final String KEY_WM_PRODUCT_LIST = "product_tag_list";
    public static final String KEY_WM_PRODUCT_TAG = "product_tag";
    public static final int NOT_IN_RECYCLE_BIN = 0;
    public static final int STATUS_DEF = -1;
    public static final int STATUS_INCOMPLETE = 2;
    public static final int STATUS_NEED_TAG = 5;
    public static final int STATUS_NO_PIC = 4;
    public static final int STATUS_OFFLINE = 1;
    public static final int STATUS_ONLINE = 0;
    public static final int STATUS_SOLD_OUT = 3;
    public static final int TAG_CAN_DELETE = 1;
    public static final int TAG_NOT_CAN_DELETE = 0;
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
     * Child tags, walked by getRecommendSpuCount and getTagVoById. Unless the call is dispatched,
     * the Parcel constructor always sets this field to a new list, so it is not null after
     * reading.
     */
    public List<WmProductTagVo> subWmProductTagVos;

    /**
     * Leaves every field at its default: numbers are 0, and strings and the child list are null.
     */
    public WmProductTagVo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b9c47d28c053ee65a0831afb0b8b192d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b9c47d28c053ee65a0831afb0b8b192d", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "966d0f21b2fa620227dc5bf88d96b10a", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "966d0f21b2fa620227dc5bf88d96b10a", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The writes go in this order: id, name, description, spuCount, level, parentName,
        // parentId, recommendSpuCount, countOfStatus, then the list. WmProductTagVo(Parcel) reads
        // in the same order, so any change must be made in both places.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeInt(this.spuCount);
        dest.writeInt(this.level);
        dest.writeString(this.parentName);
        dest.writeLong(this.parentId);
        dest.writeInt(this.recommendSpuCount);
        dest.writeLong(this.countOfStatus);
        // writeList writes each child as a full WmProductTagVo record, so children are parcelled
        // recursively together with their own children.
        dest.writeList(this.subWmProductTagVos);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Any mismatch would
     * shift every later value.
     */
    public WmProductTagVo(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "9d450ec99c539f8a67c885d86bc58d99", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "9d450ec99c539f8a67c885d86bc58d99", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        this.id = in.readLong();
        this.name = in.readString();
        this.description = in.readString();
        this.spuCount = in.readInt();
        this.level = in.readInt();
        this.parentName = in.readString();
        this.parentId = in.readLong();
        this.recommendSpuCount = in.readInt();
        this.countOfStatus = in.readLong();
        // The list is created first because readList adds into an existing list rather than
        // returning a new one. The class loader lets each stored class name resolve to
        // WmProductTagVo.
        this.subWmProductTagVos = new ArrayList();
        in.readList(this.subWmProductTagVos, WmProductTagVo.class.getClassLoader());
    }

    /**
     * A tag with no children returns its own recommendSpuCount. A tag with children ignores its
     * own field and returns the sum over its children, each worked out the same way, so the total
     * comes from the leaves. For example, a parent holding 9 with two leaf children holding 3 and
     * 4 returns 7.
     */
    public int getRecommendSpuCount() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "baa654fbc64f8f1a5990328f551b8299", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "baa654fbc64f8f1a5990328f551b8299", new Class[0], Integer.TYPE)).intValue();
        }
        if (CollectionUtils.isEmpty(this.subWmProductTagVos)) {
            return this.recommendSpuCount;
        }
        int recommendCount = 0;
        for (WmProductTagVo subWmProductTagVo : this.subWmProductTagVos) {
            recommendCount += subWmProductTagVo.getRecommendSpuCount();
        }
        return recommendCount;
    }

    /**
     * Checks this tag's id first, then only the ids of its direct children, without going down to
     * grandchildren. It returns null when nothing matches or the child list is empty. For example,
     * if root 1 has child 2 and child 2 has child 3, asking for 3 returns null.
     */
    @Nullable
    public WmProductTagVo getTagVoById(long tagId) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(tagId)}, this, changeQuickRedirect, false, "ff71922df35bbfc9c5d0ce7fe61c2016", 4611686018427387904L, new Class[]{Long.TYPE}, WmProductTagVo.class)) {
            return (WmProductTagVo) PatchProxy.accessDispatch(new Object[]{new Long(tagId)}, this, changeQuickRedirect, false, "ff71922df35bbfc9c5d0ce7fe61c2016", new Class[]{Long.TYPE}, WmProductTagVo.class);
        } else if (this.id == tagId) {
            return this;
        } else {
            if (CollectionUtils.isEmpty(this.subWmProductTagVos)) {
                return null;
            }
            for (WmProductTagVo vo : this.subWmProductTagVos) {
                if (vo.id == tagId) {
                    return vo;
                }
            }
            return null;
        }
    }
}
