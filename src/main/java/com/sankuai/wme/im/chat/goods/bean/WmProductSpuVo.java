/*
 * Holds one product as passed to confirmGoods by the goods picker: id, name, category ids and
 * level, prices, monthly sales, a link string and its pictures. It travels as a Parcelable whose
 * writeToParcel order matches the Parcel constructor, with pictures nested through
 * WmProductPicVo.CREATOR. getPicUrl takes the first picture as the product image, and
 * getValidTagID chooses which category id applies based on level.
 */
package com.sankuai.wme.im.chat.goods.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.List;

@Keep
public class WmProductSpuVo implements Cloneable, Parcelable {
    public static final Parcelable.Creator<WmProductSpuVo> CREATOR;
    public static final int SALES_STATUS_ENALBLE = 0;
    /**
     * When level equals this value, getValidTagID returns secondTagId instead of tagId.
     */
    public static final int SECONDARY_LEVEL = 3;
    public static ChangeQuickRedirect changeQuickRedirect;
    public long id;
    public long level;
    public String monthSaleInterval;
    public List<WmProductPicVo> wmProductPicVos;
    public long secondTagId;
    public String name;
    public long tagId;
    public double price;
    /**
     * Boxed and initialised to 0. writeToParcel unboxes it, so it must hold a value when the
     * object is parcelled.
     */
    public Integer monthSale = 0;
    public double discountPrice;
    public double skuMaxPrice;
    public String tagName;
    public String productHtml5ToC;

    public int describeContents() {
        return 0;
    }

    static {
        Paladin.record(-4634899071682235161L);
        // newArray delegates to createArray, and createFromParcel checks for a PatchProxy redirect
        // before falling back to the Parcel constructor.
        CREATOR = new Parcelable.Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private WmProductSpuVo[] createArray(int i) {
                return new WmProductSpuVo[i];
            }

            private WmProductSpuVo readFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fafe8f014b6623f687b5afc0bfec9e95", 4611686018427387904L)) {
                    return (WmProductSpuVo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fafe8f014b6623f687b5afc0bfec9e95");
                }
                return new WmProductSpuVo(parcel);
            }

            public final Object[] newArray(int i) {
                return createArray(i);
            }

            public final Object createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fafe8f014b6623f687b5afc0bfec9e95", 4611686018427387904L) ? (WmProductSpuVo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fafe8f014b6623f687b5afc0bfec9e95") : new WmProductSpuVo(parcel);
            }
        };
    }

    /**
     * The order must match the Parcel constructor field for field. In both, the pictures sit
     * between monthSaleInterval and discountPrice.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
        parcel.writeLong(this.tagId);
        parcel.writeString(this.tagName);
        parcel.writeDouble(this.price);
        parcel.writeInt(this.monthSale.intValue());
        parcel.writeString(this.monthSaleInterval);
        parcel.writeTypedList(this.wmProductPicVos);
        parcel.writeDouble(this.discountPrice);
        parcel.writeLong(this.secondTagId);
        parcel.writeLong(this.level);
        parcel.writeDouble(this.skuMaxPrice);
        parcel.writeString(this.productHtml5ToC);
    }

    public WmProductSpuVo(Parcel parcel) {
        this.id = parcel.readLong();
        this.name = parcel.readString();
        this.tagId = parcel.readLong();
        this.tagName = parcel.readString();
        this.price = parcel.readDouble();
        this.monthSale = Integer.valueOf(parcel.readInt());
        this.monthSaleInterval = parcel.readString();
        this.wmProductPicVos = parcel.createTypedArrayList(WmProductPicVo.CREATOR);
        this.discountPrice = parcel.readDouble();
        this.secondTagId = parcel.readLong();
        this.level = parcel.readLong();
        this.skuMaxPrice = parcel.readDouble();
        this.productHtml5ToC = parcel.readString();
    }

    /**
     * Makes a shallow copy through Object.clone, so the copy shares the same wmProductPicVos list.
     * If super.clone throws, the exception is logged and null is returned.
     */
    public Object clone() throws CloneNotSupportedException {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            AppLogger.logDebug(e.toString());
            return null;
        }
    }

    public String getPicUrl() {
        // Takes the first picture's picUrl. With an empty picture list it returns null, so callers
        // must handle a missing image.
        return CollectionUtil.isEmpty(this.wmProductPicVos) ? null : this.wmProductPicVos.get(0).picUrl;
    }

    public long getValidTagID() {
        // For example, level 3 with tagId 10 and secondTagId 25 gives 25, while level 2 with the
        // same ids gives 10.
        return this.level == 3 ? this.secondTagId : this.tagId;
    }
}
