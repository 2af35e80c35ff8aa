package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One IM group as returned by imgroup/queryInfo (and passed in from Flutter as JSON): id, name,
 * short name, avatar and its labels. Also stored in the group cache.
 */
@Keep
public class GroupInfoBean implements Serializable {
    @SerializedName("groupId")
    public long groupId;
    @SerializedName("name")
    public String name;
    @SerializedName("briefGroupName")
    public String briefGroupName;
    @SerializedName("groupUrl")
    public String groupUrl;
    @SerializedName("labelList")
    public List<LabelItem> labelList;

    public long getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public String getBriefGroupName() {
        return briefGroupName;
    }

    public String getGroupUrl() {
        return groupUrl;
    }

    public List<LabelItem> getLabelList() {
        return labelList;
    }

    /**
     * A label shown next to the group title; only its text is used.
     */
    @Keep
    public static class LabelItem implements Serializable {
        @SerializedName("label")
        public String label;

        public String getLabel() {
            return label;
        }
    }
}
