/*
 * Message bean for a system notice. Its SystemData payload holds only a title String.
 */
package com.sankuai.meituan.retail.im.general.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class GeneralSystemMsgBean extends GeneralMsgTypeModel<GeneralSystemMsgBean.SystemData> {

    static {
        Paladin.record(-2902991974915951875L);
    }

    @Keep
    public static class SystemData extends GeneralMsgTypeModel.Data {

        public String title;
    }
}
