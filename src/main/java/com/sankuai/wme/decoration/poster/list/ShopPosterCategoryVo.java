/*
 * Carries one poster category (id, name, sort order, label) and lets it pass between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must use the same order and
 * types: long id, string categoryName, int sequence, string label. Swapping any two of them would
 * shift every later read. CREATOR rebuilds instances through that constructor.
 */
package com.sankuai.wme.decoration.poster.list;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class ShopPosterCategoryVo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    //入库ID
    public long id;
    //分类名称
    public String categoryName;
    //排序
    public int sequence;
    //分类标签
    public String label;

    static {
        Paladin.record(-3862587422857759353L);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Leaves id and sequence at 0 and both strings null until they are set.
     */
    public ShopPosterCategoryVo() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(categoryName);
        dest.writeInt(sequence);
        dest.writeString(label);
    }

    public ShopPosterCategoryVo(Parcel src) {
        id = src.readLong();
        categoryName = src.readString();
        sequence = src.readInt();
        label = src.readString();
    }

    public static final Creator<ShopPosterCategoryVo> CREATOR = new Creator<ShopPosterCategoryVo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ShopPosterCategoryVo create(Parcel src) {
            if (PatchProxy.isSupport(new Object[]{src}, this, changeQuickRedirect, false, "a1346671a499d58b7c17cb11cd65e2cd", 4611686018427387904L))
                return (ShopPosterCategoryVo) PatchProxy.accessDispatch(new Object[]{src}, this, changeQuickRedirect, false, "a1346671a499d58b7c17cb11cd65e2cd");
            return new ShopPosterCategoryVo(src);
        }

        // Returns an array of nulls of the requested size, as Parcelable.Creator.newArray expects.
        private ShopPosterCategoryVo[] createArray(int size) {
            return new ShopPosterCategoryVo[size];
        }

        @Override
        public ShopPosterCategoryVo createFromParcel(Parcel source) {
            return create(source);
        }

        @Override
        public ShopPosterCategoryVo[] newArray(int size) {
            return createArray(size);
        }
    };

}
