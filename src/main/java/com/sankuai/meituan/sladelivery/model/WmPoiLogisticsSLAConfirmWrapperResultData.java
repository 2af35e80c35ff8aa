/*
 * A Parcelable result of the confirm request, carrying time, the phone number to verify, and the
 * bizId that identifies the change. writeToParcel writes int, String, long, and the Parcel
 * constructor reads them back in that exact order; reordering either side would corrupt the
 * values.
 */
package com.sankuai.meituan.sladelivery.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WmPoiLogisticsSLAConfirmWrapperResultData implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3165730396051018782L);
    }

    public int time;

    /**
     * (string):需要发送验证码的手机号
     */
    public String phone;

    /**
     * (number):变更ID
     */
    public long bizId;

    /**
     * The read order must match writeToParcel: time, then phone, then bizId.
     */
    public WmPoiLogisticsSLAConfirmWrapperResultData(Parcel in) {
        time = in.readInt();
        phone = in.readString();
        bizId = in.readLong();
    }

    /**
     * Android rebuilds instances through this static CREATOR; createFromParcel goes through
     * createInstance, and each checks its own patch hook first.
     */
    public static final Creator<WmPoiLogisticsSLAConfirmWrapperResultData> CREATOR = new Creator<WmPoiLogisticsSLAConfirmWrapperResultData>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        private WmPoiLogisticsSLAConfirmWrapperResultData createInstance(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5d67bcfc48312c20895fa2548d61cee7", 4611686018427387904L)) {
                return (WmPoiLogisticsSLAConfirmWrapperResultData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5d67bcfc48312c20895fa2548d61cee7");
            }
            return new WmPoiLogisticsSLAConfirmWrapperResultData(in);
        }

        private WmPoiLogisticsSLAConfirmWrapperResultData[] createArray(int size) {
            // The array is returned empty, with every slot null, for the framework to fill.
            return new WmPoiLogisticsSLAConfirmWrapperResultData[size];
        }

        @Override
        public WmPoiLogisticsSLAConfirmWrapperResultData createFromParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5d67bcfc48312c20895fa2548d61cee7", 4611686018427387904L)) {
                return (WmPoiLogisticsSLAConfirmWrapperResultData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5d67bcfc48312c20895fa2548d61cee7");
            }
            return createInstance(in);
        }

        @Override
        public WmPoiLogisticsSLAConfirmWrapperResultData[] newArray(int size) {
            return createArray(size);
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(time);
        dest.writeString(phone);
        dest.writeLong(bizId);
    }
}
