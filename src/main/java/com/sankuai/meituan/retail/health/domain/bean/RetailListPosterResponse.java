/*
 * Response whose payload is one page of posters: a count list, a tab id and Poster rows, each
 * carrying schedule data, all filled by Gson from the JSON keys shown. TimeDurationVo models a
 * start and end pair. It can be written to a Parcel and rebuilt from one in the same field order,
 * it formats itself as hour:minute text, and it compares and hashes by both values.
 */
package com.sankuai.meituan.retail.health.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.addapp.pickers.util.DateUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class RetailListPosterResponse extends RetailBaseResponse<RetailListPosterResponse.ListPosterEntity> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2578953677208465345L);
    }

    public static final class ListPosterEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("countList")
        public List<Integer> countList;
        @SerializedName("list")
        public List<Poster> posters;
        @SerializedName("tabId")
        public int tabId;

        /**
         * One poster row: the JSON key "id" is bound to posterId, and "ctime" and "utime" are
         * bound to createTime and updateTime.
         */
        public static final class Poster {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * 当前id是poster id
             */
            @SerializedName("id")
            public long posterId;
            @SerializedName("status")
            public int status;
            @SerializedName("statusDescribe")
            public String statusDescribe;
            @SerializedName("wmPoiId")
            public long wmPoiId;
            @SerializedName("spuCount")
            public int spuCount;
            @SerializedName("sourcePicTitle")
            public String sourcePicTitle;
            @SerializedName("sequence")
            public int sequence;
            @SerializedName("shelveType")
            public int shelveType;
            @SerializedName("valid")
            public int valid;
            @SerializedName("timeList")
            public List<TimeDurationVo> timeList;
            @SerializedName("weeks")
            public String weeks;
            @SerializedName("ctime")
            public long createTime;
            @SerializedName("utime")
            public long updateTime;
            @SerializedName("startDay")
            public long startDay;
            @SerializedName("endDay")
            public long endDay;
            @SerializedName("picUrl")
            public String picUrl;
            @SerializedName("date")
            public String date;
            @SerializedName("week")
            public String week;
            @SerializedName("time")
            public String time;
        }


        /**
         * A start and end pair of long values that can travel in a Parcel and is compared by
         * value, so it can be used in sets and as a map key.
         */
        public static class TimeDurationVo implements Parcelable {
            public static ChangeQuickRedirect changeQuickRedirect;
            @SerializedName("startTime")
            public long startTime;

            @SerializedName("endTime")
            public long endTime;

            /**
             * Leaves both times at 0, and Gson can use it when building instances from JSON.
             */
            public TimeDurationVo() {

            }

            public TimeDurationVo(long startTime, long endTime) {
                this.startTime = startTime;
                this.endTime = endTime;
            }

            /**
             * Android finds this static CREATOR by reflection; createFromParcel delegates to the
             * Parcel constructor, so that constructor's read order must match writeToParcel.
             */
            public static final Creator<TimeDurationVo> CREATOR
                    = new Creator<TimeDurationVo>() {
                @Override
                public TimeDurationVo createFromParcel(Parcel in) {
                    return new TimeDurationVo(in);
                }

                @Override
                public TimeDurationVo[] newArray(int size) {
                    return new TimeDurationVo[size];
                }
            };

            /**
             * Reads startTime and then endTime, the same order writeToParcel writes them; changing
             * the order on either side alone would swap the two values.
             */
            public TimeDurationVo(Parcel in) {
                this.startTime = in.readLong();
                this.endTime = in.readLong();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeLong(startTime);
                dest.writeLong(endTime);
            }

            /**
             * Treats both values as seconds: value % 86400 / 3600 gives the hour within a day, and
             * value % 3600 / 60 gives the minute. The string round trip only turns each long
             * result into an int before it is passed through DateUtils.a. For example, startTime
             * 34200 and endTime 64800 give hour 9, minute 30 and hour 18, minute 0, joined as "h:m
             * - h:m". Negative values give negative parts, because Java's % keeps the sign of the
             * dividend.
             */
            public String getTimeString() {
                if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "f08824a678eb8fdce634efc021207527", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "f08824a678eb8fdce634efc021207527");
                }
                return DateUtils.a(Long.valueOf(String.valueOf(startTime % 86400 / 3600)).intValue()) + ":" + DateUtils.a(Long.valueOf(String.valueOf(startTime % 3600 / 60)).intValue()) + " - " + DateUtils.a(Long.valueOf(String.valueOf(endTime % 86400 / 3600)).intValue()) + ":" + DateUtils.a(Long.valueOf(String.valueOf(endTime % 3600 / 60)).intValue());

            }

            @Override
            public String toString() {
                return "TimeDurationVo{" +
                        "startTime=" + startTime +
                        ", endTime=" + endTime +
                        '}';
            }

            /**
             * Adds the folded hashes of both fields, which agrees with equals because equal pairs
             * have equal fields. A pair and its swapped form share one hash code.
             */
            @Override
            public int hashCode() {
                return hashCode(startTime) + hashCode(endTime);
            }

            /**
             * Folds a long into an int by XORing its high and low 32 bits, the same formula as
             * Long.hashCode. For example, 1 gives 1, and 2^32 also gives 1.
             */
            public static int hashCode(long t) {
                if (PatchProxy.isSupport(new Object[]{Long.valueOf(t)}, null, changeQuickRedirect, true, "ad436480589bf02e22bc244c5efb1743", 4611686018427387904L)) {
                    return (Integer) PatchProxy.accessDispatch(new Object[]{Long.valueOf(t)}, null, changeQuickRedirect, true, "ad436480589bf02e22bc244c5efb1743");
                }
                return (int) (t ^ (t >>> 32));
            }

            /**
             * The instanceof test runs first, so a null argument gives false. Two pairs are equal
             * only when both startTime and endTime match.
             */
            @Override
            public boolean equals(Object otherObj) {
                if (!(otherObj instanceof TimeDurationVo)) {
                    return false;
                }

                if (otherObj == this) {
                    return true;
                }

                TimeDurationVo other = (TimeDurationVo) otherObj;

                return !(other.startTime != this.startTime || other.endTime != this.endTime);
            }
        }
    }
}
