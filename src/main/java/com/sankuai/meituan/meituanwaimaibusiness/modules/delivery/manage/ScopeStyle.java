package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage;

import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.model.LogisticsInfo;
import com.sankuai.wme.map.util.LogisticsScopeColors;

/**
 * The resources one row of the delivery-scope list is drawn with: the number badge takes the
 * scope's color by its index (the same cycle the map uses), and the audit label takes the
 * refused look for audit status 3 and the in-review look otherwise.
 */
public class ScopeStyle {
    public int scopeNumBackground;
    public int statusLabelBackground;
    public int statusTextColor;

    public ScopeStyle(int index, LogisticsInfo.LogisticScope logisticScope) {
        scopeNumBackground = LogisticsScopeColors.getScopeColorRes(index);
        int audit = logisticScope.auditStatus != null && logisticScope.auditStatus.intValue() == 3 ? 1 : 0;
        statusLabelBackground = LogisticsScopeColors.AUDIT_DRAWABLES[audit];
        statusTextColor = LogisticsScopeColors.AUDIT_COLORS[audit];
    }
}
