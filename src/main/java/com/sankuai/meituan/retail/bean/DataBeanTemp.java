/*
 * Bundles a product's edit data (ids, precision, flags, title, picture, tag, SKU list, category
 * and category attributes) into a Parcelable. writeToParcel and the Parcel constructor must handle
 * the eleven fields in one identical order. Nested objects go through their own Parcelable code,
 * and isSp and isGoods turn two int flags into booleans.
 */
package com.sankuai.meituan.retail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.PicValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.TagValueListData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.TitleValueData;

import java.util.List;

public class DataBeanTemp implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int precision;
    public int isSp;
    public int goodsType;
    public long spId;
    public long id;
    public TitleValueData title;
    public PicValueData pic;
    public TagValueListData tag;
    public List<SkuNewValueData> skus;
    public CategoryValueData category;
    public List<CategoryAttrAndValue> categoryAttr;
    public static final Creator<DataBeanTemp> CREATOR = new Creator<DataBeanTemp>() {
        @Override
        public DataBeanTemp createFromParcel(Parcel in) {
            return new DataBeanTemp(in);
        }

        @Override
        public DataBeanTemp[] newArray(int size) {
            return new DataBeanTemp[size];
        }
    };

    static {
        Paladin.record(4243047618982967638L);
    }

    public DataBeanTemp(Parcel in) {
        precision = in.readInt();
        isSp = in.readInt();
        goodsType = in.readInt();
        spId = in.readLong();
        id = in.readLong();
        // readParcelable needs a class loader that can find the nested type, so each call uses its
        // own class's loader; a null written by writeParcelable comes back as null.
        title = in.readParcelable(TitleValueData.class.getClassLoader());
        pic = in.readParcelable(PicValueData.class.getClassLoader());
        tag = in.readParcelable(TagValueListData.class.getClassLoader());
        // createTypedArrayList rebuilds elements through the element CREATOR, so no class names
        // are stored per element; a null list written by writeTypedList reads back as null rather
        // than as an empty list.
        skus = in.createTypedArrayList(SkuNewValueData.CREATOR);
        category = in.readParcelable(CategoryValueData.class.getClassLoader());
        categoryAttr = in.createTypedArrayList(CategoryAttrAndValue.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(precision);
        dest.writeInt(isSp);
        dest.writeInt(goodsType);
        dest.writeLong(spId);
        dest.writeLong(id);
        dest.writeParcelable(title, flags);
        dest.writeParcelable(pic, flags);
        dest.writeParcelable(tag, flags);
        dest.writeTypedList(skus);
        dest.writeParcelable(category, flags);
        dest.writeTypedList(categoryAttr);
    }

    /**
     * Only the value 1 counts: isSp of 0, 2 or -1 all give false, and isGoods treats goodsType the
     * same way.
     */
    public boolean isSp() {
        return isSp == 1;
    }

    public boolean isGoods() {
        return goodsType == 1;
    }
}
