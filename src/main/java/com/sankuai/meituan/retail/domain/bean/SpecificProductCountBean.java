/*
 * Parcelable counts and threshold flags for hot-selling, KA and store products, with two checks
 * derived from them. hasKARecommend and hasHotSale each compute their answer from the stored
 * fields unless a patch takes the call. writeToParcel and the Parcel constructor move the seven
 * fields in one fixed order, with each boolean stored as a single byte (1 for true, 0 for false).
 */
package com.sankuai.meituan.retail.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class SpecificProductCountBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-513784750465836093L);
    }

    // 热销商品数量
    public int hotSpuCount;

    // ka商品数量
    public int kaSpuCount;

    // 安全线
    public double kaSpuProportion;

    // ka 品占比超过安全线
    public boolean kaSpuProportionExceedThreshold;

    // 是否为 ka poi
    public boolean kaPoi;

    // 门店品数量
    public int merchantSpuCount;

    // 门店品数量超过阈值
    public boolean merchantSpuCountExceedThreshold;

    public SpecificProductCountBean() {
    }

    //有 ka 商品推荐
    public boolean hasKARecommend() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect cls = changeQuickRedirect;
        // An installed patch may supply the result; the Boolean it returns is unboxed here.
        if (PatchProxy.isSupport(objArr, this, cls, false, "e3b6d294022cc33bef50a968459566c0", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, cls, false, "e3b6d294022cc33bef50a968459566c0");
        }
        // All four conditions must hold. For example, kaSpuCount 3, a proportion under the safe
        // line, a store count over its threshold and a KA store give true. A kaSpuCount of 0, or
        // kaSpuProportionExceedThreshold set to true, gives false whatever else is set.
        return kaSpuCount > 0 && !kaSpuProportionExceedThreshold && merchantSpuCountExceedThreshold && kaPoi;
    }

    // 有热销
    public boolean hasHotSale() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect cls = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, cls, false, "b5fb55e394ffec1196d37d70c9fcc3a4", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, cls, false, "b5fb55e394ffec1196d37d70c9fcc3a4");
        }
        // Any positive count means hot sales exist; 0 or a negative value gives false.
        return hotSpuCount > 0;
    }

    // ============================ Parcelable ============================
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format and must match the Parcel constructor exactly;
        // kaSpuProportion is written as a full double.
        dest.writeInt(this.hotSpuCount);
        dest.writeInt(this.kaSpuCount);
        dest.writeDouble(this.kaSpuProportion);
        dest.writeByte(this.kaSpuProportionExceedThreshold ? (byte) 1 : (byte) 0);
        dest.writeByte(this.kaPoi ? (byte) 1 : (byte) 0);
        dest.writeInt(this.merchantSpuCount);
        dest.writeByte(this.merchantSpuCountExceedThreshold ? (byte) 1 : (byte) 0);
    }

    public SpecificProductCountBean(Parcel in) {
        this.hotSpuCount = in.readInt();
        this.kaSpuCount = in.readInt();
        this.kaSpuProportion = in.readDouble();
        // Any nonzero byte reads as true, matching the 1 or 0 written above.
        this.kaSpuProportionExceedThreshold = in.readByte() != 0;
        this.kaPoi = in.readByte() != 0;
        this.merchantSpuCount = in.readInt();
        this.merchantSpuCountExceedThreshold = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SpecificProductCountBean> CREATOR = new Parcelable.Creator<SpecificProductCountBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        private SpecificProductCountBean createInstance(Parcel source) {
            Object[] objArr = {source};
            ChangeQuickRedirect cls = changeQuickRedirect;
            // A patch that handles this call supplies the instance in place of the Parcel
            // constructor.
            if (PatchProxy.isSupport(objArr, this, cls, false, "65a459c4207d6a690f981854020380c6", 4611686018427387904L)) {
                return (SpecificProductCountBean) PatchProxy.accessDispatch(objArr, this, cls, false, "65a459c4207d6a690f981854020380c6");
            }
            return new SpecificProductCountBean(source);
        }

        @Override
        public SpecificProductCountBean createFromParcel(Parcel source) {
            return createInstance(source);
        }

        private SpecificProductCountBean[] createArray(int size) {
            return new SpecificProductCountBean[size];
        }

        @Override
        public SpecificProductCountBean[] newArray(int size) {
            return createArray(size);
        }
    };
}
