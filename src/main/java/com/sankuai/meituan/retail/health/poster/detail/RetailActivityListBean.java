/*
 * Holds the activity list response read by Gson: a list of activity types, each with an int id, a
 * description and its own list of activities given by id and name. The nested types carry only
 * data fields, and nothing in this class fills or checks them.
 */
package com.sankuai.meituan.retail.health.poster.detail;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

@Keep
public class RetailActivityListBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("activityTypeList")
    public ArrayList<ActivityType> activityTypeList;

    static {
        Paladin.record(-169484369581649486L);
    }

    public static final class ActivityType {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("activityTypeId")
        public int activityTypeId;

        @SerializedName("typeDesc")
        public String typeDesc;

        @SerializedName("activityList")
        public ArrayList<Activity2> activityList;
    }

    public static final class Activity2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Held as a long, which matches the long id that PosterDetailView.selectActivity takes.
         */
        @SerializedName("activityId")
        public long activityId;

        @SerializedName("activityName")
        public String activityName;
    }
}
