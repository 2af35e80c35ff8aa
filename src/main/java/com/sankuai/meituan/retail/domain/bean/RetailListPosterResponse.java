/*
 * Response for the poster list, whose data is a ListPosterEntity with a tab id, a list of counts
 * and a list of PosterItem entries. Each PosterItem is filled by Gson and carries its display
 * periods as TimeDurationVo entries. TimeDurationVo is Parcelable, compares by value and builds an
 * "hour:minute - hour:minute" string from its start and end.
 */
package com.sankuai.meituan.retail.domain.bean;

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
        Paladin.record(-7026771295492033848L);
    }

    /**
     * Gson fills this from the keys "tabId", "countList" and "list", where "list" maps to
     * posterList.
     */
    public static final class ListPosterEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("tabId")
        public int tabId;
        @SerializedName("countList")
        public List<Integer> countList;
        @SerializedName("list")
        public List<PosterItem> posterList;

        /**
         * Several JSON keys differ from the Java names: "id" becomes posterId, "ctime" becomes
         * createTime and "utime" becomes updateTime. Renaming a field without keeping its
         * SerializedName key drops that value during parsing.
         */
        public static final class PosterItem {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * 海报id
             */
            @SerializedName("id")
            public long posterId;

            /**
             * 商家id
             */
            @SerializedName("wmPoiId")
            public long wmPoiId;

            /**
             * 生效日期
             */
            @SerializedName("startDay")
            public long startDay;

            /**
             * 失效日期
             */
            @SerializedName("endDay")
            public long endDay;

            /**
             * 海报状态
             */
            @SerializedName("status")
            public int status;

            /**
             * 海报状态描述
             */
            @SerializedName("statusDescribe")
            public String statusDescribe;

            /**
             * 海报展示时间段
             */
            @SerializedName("timeList")
            public List<RetailListPosterResponse.ListPosterEntity.TimeDurationVo> timeList;

            /**
             * 海报原图名称
             */
            @SerializedName("sourcePicTitle")
            public String sourcePicTitle;

            /**
             * 海报图片url
             */
            @SerializedName("picUrl")
            public String picUrl;

            /**
             * 创建时间
             */
            @SerializedName("ctime")
            public long createTime;

            /**
             * 更新时间
             */
            @SerializedName("utime")
            public long updateTime;

            /**
             * 关联商品数
             */
            @SerializedName("spuCount")
            public int spuCount;

            /**
             * 投放时间展示
             */
            @SerializedName("time")
            public String time;

            /**
             * 投放周展示
             */
            @SerializedName("weeks")
            public String weeks;

            /**
             * 投放日期展示
             */
            @SerializedName("date")
            public String date;

            /**
             * 投放周
             */
            @SerializedName("week")
            public String week;

            /**
             * 海报序号
             */
            @SerializedName("sequence")
            public int sequence;

            /**
             * 海报是否有效
             */
            @SerializedName("valid")
            public int valid;

            /**
             * 商品投放类型
             */
            @SerializedName("shelveType")
            public int shelveType;
        }

        /**
         * Start and end of one display period as longs. getTimeString reads only their time of
         * day, using 86400 units per day and 3600 per hour.
         */
        public static class TimeDurationVo implements Parcelable {

            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * 开始时间
             */
            @SerializedName("startTime")
            public long startTime;

            /**
             * 结束时间
             */
            @SerializedName("endTime")
            public long endTime;

            @Override
            public String toString() {
                return "TimeDurationVo{" +
                        "startTime=" + startTime +
                        ", endTime=" + endTime +
                        '}';
            }

            /**
             * Builds a period directly from the two values, with no check that start is before
             * end.
             */
            public TimeDurationVo(long startTime, long endTime) {
                this.startTime = startTime;
                this.endTime = endTime;
            }

            /**
             * Reads startTime before endTime, matching writeToParcel; both sides must keep that
             * order.
             */
            public TimeDurationVo(Parcel in) {
                startTime = in.readLong();
                endTime = in.readLong();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Leaves both times at 0.
             */
            public TimeDurationVo() {
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeLong(startTime);
                dest.writeLong(endTime);
            }


            /**
             * For each bound, the hour is (t % 86400) / 3600 and the minute is (t % 3600) / 60;
             * any seconds remainder is dropped. For example, startTime 37800 gives 37800 / 3600 =
             * 10 and 1800 / 60 = 30, and endTime 45000 gives 12 and 30. Each part goes through
             * DateUtils.a, and the four parts are joined as hour:minute - hour:minute. No time
             * zone offset is applied. Negative values give negative parts because Java's % keeps
             * the sign of the dividend.
             */
            public String getTimeString() {
                return DateUtils.a(Integer.valueOf(String.valueOf((startTime % 86400) / 3600))) +
                        ":" +
                        DateUtils.a(Integer.valueOf(String.valueOf((startTime % 3600) / 60))) +
                        " - " +
                        DateUtils.a(Integer.valueOf(String.valueOf((endTime % 86400) / 3600))) +
                        ":" +
                        DateUtils.a(Integer.valueOf(String.valueOf((endTime % 3600) / 60)));
            }

            /**
             * Android rebuilds periods from a Parcel through this CREATOR, which delegates to the
             * Parcel constructor.
             */
            public static final Creator<RetailListPosterResponse.ListPosterEntity.TimeDurationVo> CREATOR =
                    new Creator<RetailListPosterResponse.ListPosterEntity.TimeDurationVo>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        private RetailListPosterResponse.ListPosterEntity.TimeDurationVo parseFromParcel(Parcel source) {
                            if (PatchProxy.isSupport(new Object[]{source},this,changeQuickRedirect,false,"559ecc5a3012505c535aa71455a8b4e1",4611686018427387904L)){
                                return (RetailListPosterResponse.ListPosterEntity.TimeDurationVo) PatchProxy.accessDispatch(new Object[]{source},this,changeQuickRedirect,false,"559ecc5a3012505c535aa71455a8b4e1");
                            }
                            return new RetailListPosterResponse.ListPosterEntity.TimeDurationVo(source);
                        }

                        @Override
                        public RetailListPosterResponse.ListPosterEntity.TimeDurationVo createFromParcel(Parcel source) {
                            // When PatchProxy has a replacement registered, its dispatched result
                            // is returned instead of a new instance.
                            if (PatchProxy.isSupport(new Object[]{source},this,changeQuickRedirect,false,"559ecc5a3012505c535aa71455a8b4e1",4611686018427387904L)){
                                return (RetailListPosterResponse.ListPosterEntity.TimeDurationVo) PatchProxy.accessDispatch(new Object[]{source},this,changeQuickRedirect,false,"559ecc5a3012505c535aa71455a8b4e1");
                            }
                            return new RetailListPosterResponse.ListPosterEntity.TimeDurationVo(source);
                        }

                        private RetailListPosterResponse.ListPosterEntity.TimeDurationVo[] newDataArray(int size) {
                            return new RetailListPosterResponse.ListPosterEntity.TimeDurationVo[size];
                        }

                        @Override
                        public RetailListPosterResponse.ListPosterEntity.TimeDurationVo[] newArray(int size) {
                            return newDataArray(size);
                        }
                    };

            /**
             * The instanceof test runs first, so null returns false. instanceof also accepts
             * subclasses, and two periods are equal only when both startTime and endTime match.
             */
            @Override
            public boolean equals(Object o) {
                if (!(o instanceof RetailListPosterResponse.ListPosterEntity.TimeDurationVo)) {
                    return false;
                }

                if (o == this) {
                    return true;
                }

                RetailListPosterResponse.ListPosterEntity.TimeDurationVo vo = (RetailListPosterResponse.ListPosterEntity.TimeDurationVo)o;

                return !(vo.startTime != this.startTime || vo.endTime != this.endTime);
            }

            /**
             * Adds the folded hashes of both bounds, so equal periods hash alike. Swapped bounds
             * collide: (1, 2) and (2, 1) both give 3.
             */
            @Override
            public int hashCode() {
                return hashCode(this.startTime) + hashCode(this.endTime);
            }

            /**
             * Folds a long into an int by XOR-ing its upper 32 bits onto its lower 32. For
             * example, 1L << 32 gives 1.
             */
            public static int hashCode(long value) {
                return (int)(value ^ (value >>> 32));
            }
        }
    }
}
