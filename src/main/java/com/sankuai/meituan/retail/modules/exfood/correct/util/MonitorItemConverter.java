package com.sankuai.meituan.retail.modules.exfood.correct.util;

import com.sankuai.meituan.retail.modules.exfood.infomointor.data.InfoMonitorRespData;
import com.sankuai.meituan.retail.modules.exfood.infomointor.data.MonitorItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns InfoMonitorRespData into grid rows: per class with problems, one full-span title row
 * followed by one item row per problem type (same layout as StockDataUtils.buildMonitorItems).
 */
public final class MonitorItemConverter {

    private MonitorItemConverter() {
    }

    public static List<MonitorItemEntity> convert(InfoMonitorRespData data) {
        List<MonitorItemEntity> entityList = new ArrayList<>();
        if (data == null) {
            return entityList;
        }
        List<InfoMonitorRespData.ClassListBean> classList = data.getClassList();
        for (int i = 0; classList != null && i < classList.size(); i++) {
            InfoMonitorRespData.ClassListBean classBean = classList.get(i);
            List<InfoMonitorRespData.ClassListBean.NegListBean> negList = classBean.getNegList();
            if (negList == null || negList.isEmpty()) {
                continue;
            }
            MonitorItemEntity entity = new MonitorItemEntity();
            entity.setClassName(classBean.getClassName());
            entity.setFullSpan(true);
            entity.setViewType(MonitorItemEntity.VT_TITLE);
            entity.setArrayIndex(i);
            entityList.add(entity);
            for (int j = 0; j < negList.size(); j++) {
                InfoMonitorRespData.ClassListBean.NegListBean negBean = negList.get(j);
                MonitorItemEntity entityChild = new MonitorItemEntity();
                entityChild.setNegCount(negBean.getNegCount());
                entityChild.setType(negBean.getType());
                entityChild.setViewType(MonitorItemEntity.VT_ITEM);
                entityChild.setArrayIndex(i);
                entityChild.setItemIndex(j);
                entityList.add(entityChild);
            }
        }
        return entityList;
    }
}
