/*
 * Holds a list of products from the negative search together with a total count, and can be passed
 * as an Android Parcel. Its only constructor reads from a Parcel, so instances come from
 * unparceling.
 */
package com.sankuai.meituan.retail.modules.exfood.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import java.io.Serializable;
import java.util.List;

/**
 * Describe: 负向搜索响应model
 */
public class NegSpuListResponse implements Parcelable, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<WmProductSpuVo> pageList;

    public int totalCount;

    static {
        Paladin.record(-8621361930901272182L);
    }

    /**
     * Reads the product list and then totalCount, matching the order and types writeToParcel uses.
     * Changing one side without the other corrupts every later field.
     */
    public NegSpuListResponse(Parcel in) {
        pageList = in.createTypedArrayList(WmProductSpuVo.CREATOR);
        totalCount = in.readInt();
    }

    public static final Creator<NegSpuListResponse> CREATOR = new Creator<NegSpuListResponse>() {
        @Override
        public NegSpuListResponse createFromParcel(Parcel in) {
            return new NegSpuListResponse(in);
        }

        @Override
        public NegSpuListResponse[] newArray(int size) {
            return new NegSpuListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(pageList);
        dest.writeInt(totalCount);
    }
}
