/*
 * Holds the outcome of a verification step: a list of products to delete, a list of SPU beans to
 * edit, and a flag for whether result tags are filled in automatically. It is Parcelable.
 * writeToParcel writes the delete list, then the edit list, then the flag, and the Parcel
 * constructor reads them back in that same order. CREATOR builds instances through that
 * constructor.
 */
package com.sankuai.meituan.retail.rubikCube.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.sankuai.meituan.retail.domain.bean.RubikCubeSpuBean;

import java.util.ArrayList;
import java.util.List;

@Keep
public class RubikCubeVerifiedBean implements Parcelable {
    /**
     * 待删除商品列表
     */
    public List<RubikCubeProduct> deleteSpuList;
    /**
     * 待编辑商品列表
     */
    public List<RubikCubeSpuBean> editSpuList;
    /**
     * 结果是否自动填入商品标签
     */
    public boolean autoFillTag;

    /**
     * When the field is null this returns a new empty list that is not stored, so items added to
     * it are lost unless passed back through setDeleteSpuList.
     */
    public List<RubikCubeProduct> getDeleteSpuList() {
        if (deleteSpuList == null) {
            return new ArrayList<>();
        }
        return deleteSpuList;
    }

    public void setDeleteSpuList(List<RubikCubeProduct> deleteSpuList) {
        this.deleteSpuList = deleteSpuList;
    }

    /**
     * Same null rule as getDeleteSpuList: a null field yields a detached empty list, not the field
     * itself.
     */
    public List<RubikCubeSpuBean> getEditSpuList() {
        if (editSpuList == null) {
            return new ArrayList<>();
        }
        return editSpuList;
    }

    public void setEditSpuList(List<RubikCubeSpuBean> editSpuList) {
        this.editSpuList = editSpuList;
    }

    public boolean isAutoFillTag() {
        return autoFillTag;
    }

    public void setAutoFillTag(boolean autoFillTag) {
        this.autoFillTag = autoFillTag;
    }

    public RubikCubeVerifiedBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records a null list distinctly, so createTypedArrayList in the
        // constructor gives null back rather than an empty list.
        dest.writeTypedList(deleteSpuList);
        dest.writeTypedList(editSpuList);
        // The boolean travels as an int, 1 for true and 0 for false; the reader treats only 1 as
        // true.
        dest.writeInt(this.autoFillTag ? 1 : 0);
    }

    public RubikCubeVerifiedBean(Parcel in) {
        this.deleteSpuList = in.createTypedArrayList(RubikCubeProduct.CREATOR);
        this.editSpuList = in.createTypedArrayList(RubikCubeSpuBean.CREATOR);
        this.autoFillTag = in.readInt() == 1;
    }

    public static final Parcelable.Creator<RubikCubeVerifiedBean> CREATOR = new Parcelable.Creator<RubikCubeVerifiedBean>() {
        @Override
        public RubikCubeVerifiedBean createFromParcel(Parcel source) {
            return new RubikCubeVerifiedBean(source);
        }

        @Override
        public RubikCubeVerifiedBean[] newArray(int size) {
            return new RubikCubeVerifiedBean[size];
        }
    };
}
