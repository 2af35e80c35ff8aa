/*
 * Holds a shop id string together with a long timestamp and an int count, as a BaseBean typed to
 * itself; the constructor explicitly starts timestamp at zero.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.model;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

public class ReportSPModel extends BaseBean<ReportSPModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String wmPoiId;

    public long timestamp;
    public int count;

    static {
        b.a("992d0fad05bed7c9b3d63294272dd607");
    }

    public ReportSPModel(){
        super();
        timestamp = 0;
    }
}
