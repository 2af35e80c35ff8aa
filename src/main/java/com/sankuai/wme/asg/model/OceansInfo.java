/*
 * Holds the bid and cid strings that LayerBean.refreshByJson copies from an action's oceansInfo
 * JSON.
 */
package com.sankuai.wme.asg.model;

import com.meituan.android.paladin.Paladin;

public class OceansInfo {
    static {
        Paladin.record(673761785665254278L);
    }

    public String bid;
    public String cid;
}
