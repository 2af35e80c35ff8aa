/*
 * Holds one poster record (id, review status, image link, rejection reason, linked-product flag
 * and list, display period) that Gson fills and that can be passed between components as a
 * Parcelable. The Parcel constructor reads status, url, posterId, rejectReason,
 * correlationProduct, the product list, timed and moveStatus in exactly the order writeToParcel
 * writes them, and CREATOR reaches that constructor through createFromParcel. Each of these
 * methods defers to PatchProxy.accessDispatch whenever PatchProxy.isSupport returns true.
 */
package com.sankuai.wme.decoration.specialdecorate.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.decoration.poster.model.PosterEffectiveTimePeriodModel;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;

@Keep
public class PosterItemBean implements Parcelable {

    @SerializedName(value = "posterId")
    public long posterId;
    //海报审核状态
    public int status;
    //海报图片链接
    public String url;
    @SerializedName(value = "rejectReason")
    public String rejectReason;
    //是否关联商品
    @SerializedName(value = "correlationProduct")
    public int correlationProduct;
    /**
     * The JSON key "productList" differs from the field name product, so only the annotation value
     * decides which key is read.
     */
    @SerializedName(value = "productList")
    public ArrayList<WmProductSpuVo> product;
    //海报投放时间
    @SerializedName(value = "timed")
    public PosterEffectiveTimePeriodModel timed;
    public int showStatus;
    public int moveStatus;

    /**
     * Plain int codes 1 to 4; nothing in this class ties them to a field.
     */
    public interface PosterStatus {
        int FIRST = 1;
        int SECOND = 2;
        int THIRD = 3;
        int FOURTH = 4;
    }

    public PosterItemBean(){

    }

    static {
        b.a("86cbf6ecda7f220a620b11893309a7fb");
    }

    public static final Creator<PosterItemBean> CREATOR = new Parcelable.Creator<PosterItemBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public PosterItemBean createFromParcel(Parcel source) {
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect,
                    false, "5833bd330f17dfe63f6cb7629a255948", 4611686018427387904L)) {
                return (PosterItemBean) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect,
                        false, "5833bd330f17dfe63f6cb7629a255948");
            }
            return new PosterItemBean(source);
        }

        @Override
        public PosterItemBean[] newArray(int size) {
            return new PosterItemBean[size];
        }
    };

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect,
                false, "64505fc57889981a39900885c86def50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect,
                    false, "64505fc57889981a39900885c86def50");
            return;
        }
        dest.writeInt(this.status);
        dest.writeString(this.url);
        dest.writeLong(this.posterId);
        dest.writeString(this.rejectReason);
        dest.writeInt(this.correlationProduct);
        // A typed list is written as its size followed by each element; a null list is written as
        // -1 and createTypedArrayList reads it back as null.
        dest.writeTypedList(this.product);
        // The Parcelable's class name is written ahead of its data so readParcelable can later
        // locate its CREATOR.
        dest.writeParcelable(this.timed, flags);
        dest.writeInt(this.moveStatus);
    }

    public PosterItemBean(Parcel source) {
        if (!PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect,
                false, "99b5a31780347369a1bfde8a0244bc7f", 6917529027641081856L)) {
            this.status = source.readInt();
            this.url = source.readString();
            this.posterId = source.readLong();
            this.rejectReason = source.readString();
            this.correlationProduct = source.readInt();
            this.product = source.createTypedArrayList(WmProductSpuVo.CREATOR);
            // The class loader of PosterEffectiveTimePeriodModel is passed so the class named in
            // the parcel can be resolved; a null timed comes back as null.
            this.timed = source.readParcelable(PosterEffectiveTimePeriodModel.class.getClassLoader());
            this.moveStatus = source.readInt();
        } else {
            PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect,
                    false, "99b5a31780347369a1bfde8a0244bc7f");
        }
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled data holds no file descriptors.
        return 0;
    }
}
