/*
 * Message bean for an address card. Its Data wraps one GeneralAddressInfo holding the place name,
 * address, distance and map thumbnail, all as Strings, so distance carries no numeric type.
 */
package com.sankuai.meituan.retail.im.general.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class GeneralAddressInfoMsgBean extends GeneralMsgTypeModel<GeneralAddressInfoMsgBean.Data> {

    /**
     * Type code declared for this kind. Nothing here assigns it to the inherited type field, which
     * defaults to 0 unless set.
     */
    public static final int TYPE = 120;
    static {
        Paladin.record(-3101117032317018194L);
    }
    @Keep
    public static class GeneralAddressInfo {
        // 位置名称
        public String poiName;
        // 地址
        public String poiAddress;
        // 配送距离
        public String distance;
        // 缩略图
        public String mapPic;

    }

    @Keep
    public static class Data extends GeneralMsgTypeModel.Data {
        public GeneralAddressInfo address;
    }
}
