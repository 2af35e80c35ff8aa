/*
 * Carries one product category tab entry (id, name, level, name and id paths, parent id, leaf
 * flag, lock status and lock text) and moves it between Android components as a Parcel.
 * writeToParcel and the Parcel constructor handle the same nine fields in the same order, and
 * CREATOR calls that constructor when the framework rebuilds the object.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品分类tab标签bean
 */
@Keep
public class ProductCategoryTabItemBean implements Parcelable {

    /**
     * Static hook read by CREATOR.createFromParcel; when PatchProxy reports support for that call,
     * the bean comes from PatchProxy.accessDispatch instead of the Parcel constructor.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1953265099137288423L);
    }

    /**
     * 商品分类id
     */
    public long id;
    /**
     * 商品分类名称
     */
    public String name;
    /**
     * 商品分类层级
     */
    public int level;
    /**
     * 分类名称的路径
     */
    public String namePath;
    /**
     * 分类id的路径
     */
    public String idPath;
    /**
     * 父分类id
     */
    public long parentId;
    /**
     * 是否是子节点
     */
    public int isLeaf;
    /**
     * 锁定状态
     */
    public int lockStatus;
    /**
     * 锁定文案
     */
    public String lockTips;

    /**
     * Leaves numbers at zero and strings null, so callers fill the public fields directly.
     */
    public ProductCategoryTabItemBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the Parcel constructor; adding, removing or
        // reordering a field must change both, or every later field is read from the wrong bytes.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.level);
        dest.writeString(this.namePath);
        dest.writeString(this.idPath);
        dest.writeLong(this.parentId);
        dest.writeInt(this.isLeaf);
        dest.writeInt(this.lockStatus);
        dest.writeString(this.lockTips);
    }

    /**
     * Reads back exactly what writeToParcel wrote, so a string written as null comes back as null.
     */
    public ProductCategoryTabItemBean(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.level = in.readInt();
        this.namePath = in.readString();
        this.idPath = in.readString();
        this.parentId = in.readLong();
        this.isLeaf = in.readInt();
        this.lockStatus = in.readInt();
        this.lockTips = in.readString();
    }

    public static final Parcelable.Creator<ProductCategoryTabItemBean> CREATOR = new Parcelable.Creator<ProductCategoryTabItemBean>() {

        @Override
        public ProductCategoryTabItemBean createFromParcel(Parcel source) {
            ChangeQuickRedirect changeQuickRedirect = ProductCategoryTabItemBean.changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "b2d81d2ecb5bc5ff285c52048a4264a4", 4611686018427387904L)) {
                return (ProductCategoryTabItemBean)PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "b2d81d2ecb5bc5ff285c52048a4264a4");
            }
            return new ProductCategoryTabItemBean(source);
        }

        @Override
        public ProductCategoryTabItemBean[] newArray(int size) {
            return new ProductCategoryTabItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
