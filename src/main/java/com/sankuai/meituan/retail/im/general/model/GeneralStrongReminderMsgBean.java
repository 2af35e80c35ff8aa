/*
 * Message bean for a strong reminder. Its payload is a single content String that is null when not
 * sent.
 */
package com.sankuai.meituan.retail.im.general.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class GeneralStrongReminderMsgBean extends GeneralMsgTypeModel<GeneralStrongReminderMsgBean.Data> {

    static {
        Paladin.record(4197504356368192229L);
    }

    @Keep
    public static class Data extends GeneralMsgTypeModel.Data {

        /**提示语*/
        public String content;



    }
}
