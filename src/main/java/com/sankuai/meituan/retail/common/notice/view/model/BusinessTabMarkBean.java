/*
 * Business-tab red-dot mark payload, holding reminder text and the timestamp that
 * BusinessTabManager compares with the stored one.
 */
package com.sankuai.meituan.retail.common.notice.view.model;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.im.message.model.DataMsgModel;

/**
 * desc: 业务Tab标记红点数据
 */
public class BusinessTabMarkBean extends DataMsgModel.Data {
    static {
        Paladin.record(-4176258593172022165L);
    }

    public String remindContent;
    /**
     * Only a value greater than the stored timestamp updates it.
     */
    public long timestamp;

    @Override
    public String toString() {
        return "BusinessTabMarkBean{" +
                "timestamp=" + timestamp +
                ", remindContent=" + remindContent +
                '}';
    }
}
