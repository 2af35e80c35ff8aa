/*
 * Gson bean for a guide configuration holding an interval value and two lists of GuideData;
 * GuideDialogManager reads a GuideData list stored under a key named like selftStartGuide.
 */
package com.sankuai.wme.data.horn.dialog;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.user.base.BaseBean;

import java.util.List;

public class HornGuideData extends BaseBean<HornGuideData> {
    static {
        Paladin.record(8385993084327521099L);
    }

    @SerializedName("timeInterval")
    public int timeInterval;

    @SerializedName("guideData")
    public List<GuideData> guideData;
    @SerializedName("selftStartGuide")
    public List<GuideData> selftStartGuide;
}
