package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivery information of the shop in the older delivery screens: the shop's position, whether
 * its scopes may be modified, and its delivery scopes (plan), each with its prices, audit state,
 * period and area outline. Passed between those screens as a Parcelable.
 */
public class LogisticsInfo implements Parcelable {

    public Integer allowModify;
    public Double latitude;
    public Double longitude;
    public List<LogisticScope> plan = new ArrayList<>();

    public LogisticsInfo() {
    }

    protected LogisticsInfo(Parcel in) {
        allowModify = (Integer) in.readValue(Integer.class.getClassLoader());
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        plan = in.createTypedArrayList(LogisticScope.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(allowModify);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeTypedList(plan);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LogisticsInfo> CREATOR = new Creator<LogisticsInfo>() {
        @Override
        public LogisticsInfo createFromParcel(Parcel source) {
            return new LogisticsInfo(source);
        }

        @Override
        public LogisticsInfo[] newArray(int size) {
            return new LogisticsInfo[size];
        }
    };

    /**
     * One delivery scope. auditStatus: 1 in review, 2 passed, 3 refused; type 2 marks a new scope.
     */
    public static class LogisticScope implements Parcelable {
        public Integer spAreaId;
        public Integer type;
        public Integer auditStatus;
        public String auditTip;
        public String minPrice;
        public String shippingFee;
        public Integer dynamicShippingFee;
        public String periodName;
        public String periodRemark;
        public List<ScopePosition> effectivePosition = new ArrayList<>();
        public List<ScopePosition> invalidPosition = new ArrayList<>();

        public LogisticScope() {
        }

        protected LogisticScope(Parcel in) {
            spAreaId = (Integer) in.readValue(Integer.class.getClassLoader());
            type = (Integer) in.readValue(Integer.class.getClassLoader());
            auditStatus = (Integer) in.readValue(Integer.class.getClassLoader());
            auditTip = in.readString();
            minPrice = in.readString();
            shippingFee = in.readString();
            dynamicShippingFee = (Integer) in.readValue(Integer.class.getClassLoader());
            periodName = in.readString();
            periodRemark = in.readString();
            effectivePosition = in.createTypedArrayList(ScopePosition.CREATOR);
            invalidPosition = in.createTypedArrayList(ScopePosition.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(spAreaId);
            dest.writeValue(type);
            dest.writeValue(auditStatus);
            dest.writeString(auditTip);
            dest.writeString(minPrice);
            dest.writeString(shippingFee);
            dest.writeValue(dynamicShippingFee);
            dest.writeString(periodName);
            dest.writeString(periodRemark);
            dest.writeTypedList(effectivePosition);
            dest.writeTypedList(invalidPosition);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LogisticScope> CREATOR = new Creator<LogisticScope>() {
            @Override
            public LogisticScope createFromParcel(Parcel source) {
                return new LogisticScope(source);
            }

            @Override
            public LogisticScope[] newArray(int size) {
                return new LogisticScope[size];
            }
        };

        /**
         * One corner of a scope's outline: x is the latitude and y the longitude, in the map's
         * integer units.
         */
        public static class ScopePosition implements Parcelable {
            public Double x;
            public Double y;

            public ScopePosition() {
            }

            protected ScopePosition(Parcel in) {
                x = (Double) in.readValue(Double.class.getClassLoader());
                y = (Double) in.readValue(Double.class.getClassLoader());
            }

            public JSONObject toJSONObject() {
                JSONObject object = new JSONObject();
                try {
                    object.put("x", x);
                    object.put("y", y);
                } catch (JSONException e) {
                    // put only fails for a non-finite number
                }
                return object;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeValue(x);
                dest.writeValue(y);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ScopePosition> CREATOR = new Creator<ScopePosition>() {
                @Override
                public ScopePosition createFromParcel(Parcel source) {
                    return new ScopePosition(source);
                }

                @Override
                public ScopePosition[] newArray(int size) {
                    return new ScopePosition[size];
                }
            };
        }
    }
}
