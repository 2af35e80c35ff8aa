/*
 * Holds one page of review results together with the count, page size, page number, review type
 * and report switch. It travels between Android components as a Parcelable. BaseBean writes and
 * reads its own state first, then this class appends its fields, so the write method and the
 * Parcel constructor must stay in the same order.
 */
package com.sankuai.meituan.retail.home.task.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 差评返回实体
 */
@Keep
public class BadReviewResponse extends BaseBean implements Parcelable {
    static {
        Paladin.record(8720627463081861158L);
    }

    public List<BadReview> commList;
    public int count;
    public int pageSize;

    //0为客户评价，1为运营评价，2为修改评价的消息
    public int commType;

    /**
     * 1为举报开启
     * 0为举报关闭
     */
    public int reportSwitch;
    public int pageNum;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part must come first because the Parcel constructor calls super(in)
        // before reading anything. After it, the fields follow in this order: list, count,
        // pageSize, commType, reportSwitch, pageNum.
        super.writeToParcel(dest, flags);
        dest.writeList(this.commList);
        dest.writeInt(this.count);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.commType);
        dest.writeInt(this.reportSwitch);
        dest.writeInt(this.pageNum);
    }

    public BadReviewResponse() {
    }

    public BadReviewResponse(Parcel in) {
        super(in);
        // A fresh list is created before reading, so commList is non-null after unparcelling. If a
        // null list was written, the read loop finds no entries and the list stays empty.
        this.commList = new ArrayList<BadReview>();
        // The BadReview class loader is passed so readList can resolve the element class when
        // rebuilding entries.
        in.readList(this.commList, BadReview.class.getClassLoader());
        this.count = in.readInt();
        this.pageSize = in.readInt();
        this.commType = in.readInt();
        this.reportSwitch = in.readInt();
        this.pageNum = in.readInt();
    }

    public static final Parcelable.Creator<BadReviewResponse> CREATOR = new Parcelable.Creator<BadReviewResponse>() {
        @Override
        public BadReviewResponse createFromParcel(Parcel source) {
            return new BadReviewResponse(source);
        }

        @Override
        public BadReviewResponse[] newArray(int size) {
            return new BadReviewResponse[size];
        }
    };
}
