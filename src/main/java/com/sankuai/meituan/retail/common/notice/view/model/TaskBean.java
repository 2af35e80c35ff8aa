/*
 * Holds a task message payload made of a template id and its context text, with a readable
 * toString for logging.
 */
package com.sankuai.meituan.retail.common.notice.view.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.im.message.model.DataMsgModel;

public class TaskBean extends DataMsgModel.Data {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int templateId;
    /**
     * Text paired with templateId; null when absent, and printed as "null" by toString.
     */
    public String context;

    static {
        Paladin.record(-7895832505738080729L);
    }

    @Override
    public String toString() {
        return "TaskBean{" +
                "templateId=" + templateId +
                ", context=" + context +
                '}';
    }
}
