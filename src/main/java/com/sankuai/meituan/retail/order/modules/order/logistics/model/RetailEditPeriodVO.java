/*
 * Wraps one delivery period entity for editing and keeps parsed start and end TimeInfo objects, a
 * display name and a business point alongside it. Plan and type accessors read or write straight
 * through to the wrapped entity, so setPlanEntities changes that entity itself. The whole wrapper
 * is Parcelable so it can be passed between components.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sankuai.wme.map.TimeInfo;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class RetailEditPeriodVO implements Parcelable {

    public static final String TAG = "RetailEditPeriodVO";
    @NonNull
    public RetailPeriodEntity mPeriodEntity;
    @Nullable
    public TimeInfo mStartTimeInfo;
    @Nullable
    public TimeInfo mEndTimeInfo;
    @Nullable
    public String mPeriodName;

    /**
     * Compared with the entity's periodType; isSpecialType is true only when that value is 1.
     */
    public static final int PERIOD_TYPE_NORMAL = 0; //正常配送时段
    public static final int PERIOD_TYPE_SPECIAL = 1;// 特殊配送时段
    /**
     * The entity constructor leaves this null; it is set by callers or restored from a parcel.
     */
    public RetailAreaData.Point businessPoint;

    /**
     * An empty or null time string leaves the matching TimeInfo null. The end time is built with
     * the start TimeInfo passed in, which is still null when startTime is empty.
     */
    public RetailEditPeriodVO(@NonNull RetailPeriodEntity periodEntity) {
        mPeriodEntity = periodEntity;
        if (!TextUtils.isEmpty(periodEntity.startTime)) {
            mStartTimeInfo = new TimeInfo(periodEntity.startTime);
        }
        if (!TextUtils.isEmpty(periodEntity.endTime)) {
            mEndTimeInfo = new TimeInfo(periodEntity.endTime, mStartTimeInfo);
        }
    }

    public boolean isSpecialType() {
        return mPeriodEntity.periodType == PERIOD_TYPE_SPECIAL;
    }

    public int getCls() {
        return mPeriodEntity.cls;
    }

    /**
     * 配送区类型 0-正常 1-特殊
     *
     * @return 配送区类型
     */
    public int getPeriodType() {
        return mPeriodEntity.periodType;
    }

    @Nullable
    public String getPeriodName() {
        return mPeriodName;
    }

    public void setPeriodName(@Nullable String periodName) {
        mPeriodName = periodName;
    }

    public List<RetailPlanEntity> getPlanEntities() {
        return mPeriodEntity.plan;
    }

    /**
     * 过滤可编辑的配送范围
     */
    @Nullable
    public List<RetailPlanEntity> getEditableEntities() {
        // 无配置
        if (CollectionUtil.isEmpty(mPeriodEntity.plan)) {
            // A null or empty plan list gives null rather than an empty list.
            return null;
        }
        List<RetailPlanEntity> editableList = new ArrayList<>();
        for (RetailPlanEntity planEntity : mPeriodEntity.plan) {
            // Plans under audit are left out, so if every plan is auditing the result is an empty
            // list, distinct from the null above.
            if (!planEntity.isAuditing()) {
                editableList.add(planEntity);
            }
        }
        return editableList;
    }


    public void setPlanEntities(List<RetailPlanEntity> plans) {
        mPeriodEntity.plan = plans;
    }

    @Nullable
    public TimeInfo getStartTime() {
        return mStartTimeInfo;
    }

    public TimeInfo getEndTime() {
        return mEndTimeInfo;
    }

    public void setStartTimeInfo(@Nullable TimeInfo timeInfo) {
        mStartTimeInfo = timeInfo;
    }

    public void setEndTimeInfo(@Nullable TimeInfo timeInfo) {
        mEndTimeInfo = timeInfo;
    }

    public static final Creator<RetailEditPeriodVO> CREATOR = new Creator<RetailEditPeriodVO>() {
        @Override
        public RetailEditPeriodVO createFromParcel(Parcel in) {
            return new RetailEditPeriodVO(in);
        }

        @Override
        public RetailEditPeriodVO[] newArray(int size) {
            return new RetailEditPeriodVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the Parcel constructor; the period entity, both TimeInfo values
        // and businessPoint are each written as a parcelable that may be null.
        dest.writeParcelable(mPeriodEntity, flags);
        dest.writeParcelable(mStartTimeInfo, flags);
        dest.writeParcelable(mEndTimeInfo, flags);
        dest.writeString(mPeriodName);
        dest.writeParcelable(businessPoint, flags);
    }

    public RetailEditPeriodVO(Parcel in) {
        // This path does not rebuild TimeInfo from the time strings; it restores the stored
        // objects as they were written.
        mPeriodEntity = in.readParcelable(RetailPeriodEntity.class.getClassLoader());
        mStartTimeInfo = in.readParcelable(TimeInfo.class.getClassLoader());
        mEndTimeInfo = in.readParcelable(TimeInfo.class.getClassLoader());
        mPeriodName = in.readString();
        businessPoint = in.readParcelable(RetailAreaData.Point.class.getClassLoader());
    }

    @Override
    public String toString() {
        return "EditPeriodVO{" +
                "mPeriodEntity=" + mPeriodEntity +
                ", mStartTimeInfo=" + mStartTimeInfo +
                ", mEndTimeInfo=" + mEndTimeInfo +
                ", mPeriodName='" + mPeriodName + '\'' +
                ", businessPoint=" + businessPoint +
                '}';
    }
}
