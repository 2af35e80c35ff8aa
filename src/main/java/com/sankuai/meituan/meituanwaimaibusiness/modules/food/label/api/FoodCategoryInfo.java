/*
 * Holds one category entry (id, parent id, level, id path, leaf flag, name, char index) and passes
 * it between Android components as a Parcelable. The Parcel constructor and writeToParcel must
 * handle the seven fields in the same order, and CREATOR rebuilds instances through that
 * constructor. A copy constructor duplicates every field of another instance.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

@Keep
public class FoodCategoryInfo implements Parcelable {
    /**
     * Framework entry point for unparcelling: createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<FoodCategoryInfo> CREATOR;
    public static ChangeQuickRedirect changeQuickRedirect;
    public String charIndex;
    public long id;
    public String idPath;
    /**
     * Only 1 counts as a leaf in isLeaf(); 0, the unset default and any other value read as
     * non-leaf.
     */
    public int isLeaf;
    public int level;
    public String name;
    public long parentId;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "853b9be93d5ebde831d63f29d21af3c1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "853b9be93d5ebde831d63f29d21af3c1", new Class[0], Void.TYPE);
            CREATOR = null;
        } else {
            CREATOR = new Parcelable.Creator<FoodCategoryInfo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final FoodCategoryInfo createFromParcel(Parcel source) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "762a2327ac8545c7fc766d68398b0da0", 4611686018427387904L, new Class[]{Parcel.class}, FoodCategoryInfo.class) ? (FoodCategoryInfo) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "762a2327ac8545c7fc766d68398b0da0", new Class[]{Parcel.class}, FoodCategoryInfo.class) : new FoodCategoryInfo(source);
                }

                @Override
                public final FoodCategoryInfo[] newArray(int size) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return new FoodCategoryInfo[size];
                }
            };
        }
    }

    public FoodCategoryInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d79c9d0031cae270ca288939689d5b2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d79c9d0031cae270ca288939689d5b2", new Class[0], Void.TYPE);
        }
    }

    /**
     * Field-by-field copy, so info must be non-null or the first read throws. The String fields
     * share references, and a String's value cannot change.
     */
    public FoodCategoryInfo(FoodCategoryInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "88c7f0aa1164a088f142ae72ad9a1ef4", 6917529027641081856L, new Class[]{FoodCategoryInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "88c7f0aa1164a088f142ae72ad9a1ef4", new Class[]{FoodCategoryInfo.class}, Void.TYPE);
            return;
        }
        this.name = info.name;
        this.parentId = info.parentId;
        this.level = info.level;
        this.id = info.id;
        this.idPath = info.idPath;
        this.isLeaf = info.isLeaf;
        this.charIndex = info.charIndex;
    }

    /**
     * Reads in exactly the order writeToParcel writes (two longs, two ints, three strings).
     * Changing one side alone shifts every later field, for example putting the name into idPath.
     */
    public FoodCategoryInfo(Parcel parcel) {
        if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "81028acab9960b8a867987d6736bc3e0", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "81028acab9960b8a867987d6736bc3e0", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        this.id = parcel.readLong();
        this.parentId = parcel.readLong();
        this.level = parcel.readInt();
        this.isLeaf = parcel.readInt();
        this.idPath = parcel.readString();
        this.name = parcel.readString();
        this.charIndex = parcel.readString();
    }

    @Override
    public int describeContents() {
        Exist.b(Exist.a() ? 1 : 0);
        // 0 means the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "aa225cdc0b1fb8f4f35cd1b555a9952b", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "aa225cdc0b1fb8f4f35cd1b555a9952b", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Keep this order in step with the Parcel constructor above.
        dest.writeLong(this.id);
        dest.writeLong(this.parentId);
        dest.writeInt(this.level);
        dest.writeInt(this.isLeaf);
        dest.writeString(this.idPath);
        dest.writeString(this.name);
        dest.writeString(this.charIndex);
    }

    public boolean isLeaf() {
        Exist.b(Exist.a() ? 1 : 0);
        // Example: isLeaf 1 gives true, while 0 or 2 give false.
        return this.isLeaf == 1;
    }
}
