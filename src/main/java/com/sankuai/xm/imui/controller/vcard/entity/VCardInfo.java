/*
 * Deprecated subclass of the im-layer VCardInfo whose only addition is a constructor that calls
 * copyFrom with an existing instance.
 */
package com.sankuai.xm.imui.controller.vcard.entity;

/**
 * 用户信息
 */

@Deprecated
public class VCardInfo extends com.sankuai.xm.im.vcard.entity.VCardInfo {

    public VCardInfo() {
    }

    public VCardInfo(com.sankuai.xm.im.vcard.entity.VCardInfo vCardInfo) {
        copyFrom(vCardInfo);
    }

}
