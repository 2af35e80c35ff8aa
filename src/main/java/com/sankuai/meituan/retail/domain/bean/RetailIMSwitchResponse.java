/*
 * Parcelable holder for a store's IM state as two ints: poiImSwitch, compared against
 * IM_SWITCH_CLOSE and IM_SWITCH_OPEN, and poiImValid. The Parcel constructor reads both ints in
 * the same order writeToParcel writes them.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class RetailIMSwitchResponse implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 关闭
     */
    public static final int IM_SWITCH_CLOSE = 0;

    /**
     * 打开
     */
    public static final int IM_SWITCH_OPEN = 1;

    static {
        Paladin.record(1564032176929657869L);
    }

    /**
     * Reads poiImSwitch before poiImValid, mirroring writeToParcel; swapping one side without the
     * other would exchange the two values.
     */
    public RetailIMSwitchResponse(Parcel in) {
        poiImSwitch = in.readInt();
        poiImValid = in.readInt();
    }

    /**
     * Both fields stay 0 here, which equals IM_SWITCH_CLOSE, so a fresh instance reads as switched
     * off.
     */
    public RetailIMSwitchResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(poiImSwitch);
        dest.writeInt(poiImValid);
    }

    /**
     * Returns 0 because only plain ints are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances from a Parcel through this CREATOR, which delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<RetailIMSwitchResponse> CREATOR = new Parcelable.Creator<RetailIMSwitchResponse>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        private RetailIMSwitchResponse parseFromParcel(Parcel source) {
            if (PatchProxy.isSupport(new Object[]{source},this,changeQuickRedirect,false,"1dcdf7a0068256e7f324fcc20be0ccd5",4611686018427387904L)){
                return (RetailIMSwitchResponse) PatchProxy.accessDispatch(new Object[]{source},this,changeQuickRedirect,false,"1dcdf7a0068256e7f324fcc20be0ccd5");
            }
            return new RetailIMSwitchResponse(source);
        }

        @Override
        public RetailIMSwitchResponse createFromParcel(Parcel source) {
            // A result dispatched by PatchProxy replaces the constructor call when a replacement
            // is registered.
            if (PatchProxy.isSupport(new Object[]{source},this,changeQuickRedirect,false,"1dcdf7a0068256e7f324fcc20be0ccd5",4611686018427387904L)){
                return (RetailIMSwitchResponse) PatchProxy.accessDispatch(new Object[]{source},this,changeQuickRedirect,false,"1dcdf7a0068256e7f324fcc20be0ccd5");
            }
            return new RetailIMSwitchResponse(source);
        }

        private RetailIMSwitchResponse[] newDataArray(int size) {
            return new RetailIMSwitchResponse[size];
        }

        @Override
        public RetailIMSwitchResponse[] newArray(int size) {
            return newDataArray(size);
        }
    };

    /**
     * IM开关状态
     */
    public int poiImSwitch;

    /**
     * IM是否可用
     */
    public int poiImValid;
}
