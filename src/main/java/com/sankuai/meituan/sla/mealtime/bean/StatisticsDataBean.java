/*
 * Response body of both getMealTimeStatistics overloads, mapped by Gson: explanation lines, a list
 * of PeriodsItemBean, a guide text, a total count and a detail URL string.
 */
package com.sankuai.meituan.sla.mealtime.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public final class StatisticsDataBean {

    static {
        Paladin.record(-8424104342124169295L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("ruleExplain")
    public List<String> ruleExplain;
    /**
     * Holds as many items as the server returns. The size form field of the second overload is the
     * only limit the client sends.
     */
    @SerializedName("periods")
    public List<PeriodsItemBean> periods;
    @SerializedName("guideDocument")
    public String guideDocument;
    @SerializedName("totalCount")
    public int totalCount;
    @SerializedName("detailUrl")
    public String detailUrl;

    @Override
    public String toString() {
        return "StatisticsDataBean{" +
                "ruleExplain=" + ruleExplain +
                ", periods=" + periods +
                ", guideDocument='" + guideDocument + '\'' +
                ", totalCount='" + totalCount + '\'' +
                ", detailUrl='" + detailUrl + '\'' +
                '}';
    }
}
