/*
 * Gson model of an activity config. The "zbActivityModule" object carries a JSON string, which
 * getActivityModuleList parses a second time into a titled list of modules. Each module holds a
 * resource with an id, picture URL, click URL and text.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class LogisticsActivityConfig {

    @SerializedName("zbActivityModule")
    public ActivityConfigHolder activityModule;

    // The module list arrives as a nested JSON string
    @Nullable
    public ActivityModuleList getActivityModuleList() {
        // The result stays null when the holder or its string is absent or empty, so callers must
        // check it.
        ActivityModuleList activityModuleMap = null;
        if (this.activityModule != null && !TextUtils.isEmpty(this.activityModule.jsonString)) {
            Gson gson = new Gson();
            // A new Gson is built on each call, and malformed text makes fromJson throw
            // JsonSyntaxException instead of returning null.
            activityModuleMap = gson.fromJson(this.activityModule.jsonString, ActivityModuleList.class);
        }

        return activityModuleMap;
    }

    public static class ActivityModuleList {
        @SerializedName("module_list")
        public List<ActivityModuleView> moduleList;
        @SerializedName("name")
        public String moduleTitle;
    }

    public static final class ActivityModuleView {
        @SerializedName("view_data")
        public ActivityResource viewData;
    }

    public static final class ActivityConfigHolder {
        @SerializedName("jsonString")
        public String jsonString;
    }

    public static final class ActivityResource {
        @SerializedName("resource_id")
        public long resourceId;
        @SerializedName("pic_url")
        public String picUrl;
        @SerializedName("click_url")
        public String clickUrl;
        @SerializedName("text")
        public String text;
    }
}
