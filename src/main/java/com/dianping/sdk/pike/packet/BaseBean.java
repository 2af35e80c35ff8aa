/*
 * Common base for packet beans: each holds a cached string data part and a binary payload, and
 * each subclass names its command number. size adds the byte counts of both caches, reading null
 * caches as empty, while data() serializes the bean to JSON unless PatchProxy reports a redirect
 * for it.
 */
package com.dianping.sdk.pike.packet;

import com.dianping.sdk.pike.util.GsonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String dataCache;//数据部分
    public byte[] payloadCache;//二进制数据
    /**
     * Null means no version has been set; the getter hands it back as is, without a default.
     */
    public Integer packetVersion = null;

    public void setDataCache(String dataCache) {
        this.dataCache = dataCache;
    }

    public String getDataCache() {
        return dataCache == null ? "" : dataCache;
    }

    public void setPayloadCache(byte[] payloadCache) {
        this.payloadCache = payloadCache;
    }

    public byte[] getPayloadCache() {
        return payloadCache == null ? new byte[0] : payloadCache;
    }

    /**
     * getBytes uses the platform default charset, so for data "ab" and a 3-byte payload the size
     * is 2 + 3 = 5.
     */
    public int size() {
        return getDataCache().getBytes().length + getPayloadCache().length;
    }

    public abstract int command();

    public byte[] payload() {
        return null;
    }

    public String data() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = BaseBean.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "922d3c2eeb41a3d1c7a96d03dd7fd0a6",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "922d3c2eeb41a3d1c7a96d03dd7fd0a6");
        }
        return GsonUtils.toJsonStr(this);
    }

    public void updatePayload(byte[] payload) {

    }

    public Integer getPacketVersion() {
        return packetVersion;
    }

    public void setPacketVersion(Integer packetVersion) {
        this.packetVersion = packetVersion;
    }
}
