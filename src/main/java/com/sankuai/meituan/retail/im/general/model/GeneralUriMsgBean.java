/*
 * Models a general IM message of type 124 whose Data payload wraps a GeneralUriInfo: a head image,
 * a title, a summary, and separate jump links for PC and app.
 */
package com.sankuai.meituan.retail.im.general.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class GeneralUriMsgBean extends GeneralMsgTypeModel<GeneralUriMsgBean.Data> {

    /**
     * Public constant holding this message kind's type code, readable without an instance.
     */
    public final static int TYPE = 124;

    static {
        Paladin.record(4533003607625688763L);
    }

    @Keep
    public static class Data extends GeneralMsgTypeModel.Data {
        public GeneralUriInfo data;
    }

    @Keep
    public static class GeneralUriInfo {
        public String headImage;
        public String title;
        public String pcJumpLink;
        public String appJumpLink;
        public String summary;
    }
}
