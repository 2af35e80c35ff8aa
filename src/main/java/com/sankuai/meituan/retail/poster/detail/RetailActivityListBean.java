/*
 * Gson model of the activity list for a poster detail screen. activityTypeList holds activity
 * types, and each type carries a description, a numeric type id and its own list of activities,
 * each with a long id and a name.
 */
package com.sankuai.meituan.retail.poster.detail;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

@Keep
public class RetailActivityListBean {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Nothing is assigned here, so this is null rather than empty when the response has no
     * activityTypeList key, and likewise for each type's activityList.
     */
    @SerializedName("activityTypeList")
    public ArrayList<ActivityType> activityTypeList;

    static {
        Paladin.record(-4207145573646665729L);
    }

    public static final class ActivityItem {

        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("activityId")
        public long activityId;

        @SerializedName("activityName")
        public String activityName;
    }

    public static final class ActivityType {

        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("typeDesc")
        public String typeDesc;
        @SerializedName("activityTypeId")
        public int activityTypeId;
        @SerializedName("activityList")
        public ArrayList<ActivityItem> activityList;
    }
}
