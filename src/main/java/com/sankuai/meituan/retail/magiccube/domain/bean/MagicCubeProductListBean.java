/*
 * Keeps a growing list of products that arrives in pages, together with the server's total count,
 * and carries both through Android Parcels. addData appends each new page to the list and creates
 * the list first if it is absent. hasLoadAllData compares the list size with the total to tell
 * whether more pages remain, and clearData empties the list for a fresh load. The Parcel
 * constructor must read the fields in the same order writeToParcel writes them: the count first,
 * then the typed list.
 */
package com.sankuai.meituan.retail.magiccube.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.common.util.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

@Keep
public class MagicCubeProductListBean implements Parcelable {

    /**
     * totalCount : 1
     * list: Product[]
     */

    public int totalCount;
    /**
     * May be null until addData, setDataList or the Parcel constructor sets it, so read it through
     * getDataList.
     */
    public List<MagicCubeProduct> list;

    public MagicCubeProductListBean() {
    }

    public int getTotalProductCount() {
        return totalCount;
    }

    public void setTotalProductCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public boolean hasLoadAllData() {
        // With 20 products held and totalCount 45 this returns false; once later pages bring the
        // size to 45 or more it returns true.
        return CollectionUtils2.getSize(list) >= totalCount;
    }

    @NonNull
    public List<MagicCubeProduct> getDataList() {
        // When the field is null, a new empty list is returned without being stored, so anything
        // added to it is lost.
        return list == null ? new ArrayList<>() : list;
    }

    public void addData(final List<MagicCubeProduct> list) {
        if (!CollectionUtils2.isEmpty(list)) {
            // The field must exist before the call below, otherwise getDataList would hand back a
            // throwaway list and the added page would be lost.
            if (this.list == null) {
                this.list = new ArrayList<>();
            }
            getDataList().addAll(list);
        }
    }
    public void clearData() {
        if (list != null) {
            // Clears in place, so any other holder of this list sees it empty too; totalCount is
            // left as it was.
            list.clear();
        }
    }

    public void setDataList(List<MagicCubeProduct> list) {
        // Stores the reference as given, null included.
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalCount);
        dest.writeTypedList(this.list);
    }

    public MagicCubeProductListBean(Parcel in) {
        this.totalCount = in.readInt();
        // Must follow the count read above to match the write order; the list is rebuilt with
        // MagicCubeProduct's CREATOR.
        this.list = in.createTypedArrayList(MagicCubeProduct.CREATOR);
    }

    public static final Creator<MagicCubeProductListBean> CREATOR = new Creator<MagicCubeProductListBean>() {
        @Override
        public MagicCubeProductListBean createFromParcel(Parcel source) {
            return new MagicCubeProductListBean(source);
        }

        @Override
        public MagicCubeProductListBean[] newArray(int size) {
            return new MagicCubeProductListBean[size];
        }
    };
}
