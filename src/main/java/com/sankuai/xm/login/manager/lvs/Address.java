package com.sankuai.xm.login.manager.lvs;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * One connection server address (IPv4 and/or IPv6 with a port). Stored in the IP speed config
 * under the keys "ip", "ipv6" and "port"; equal when ip, ipv6 and port are equal, so it can key
 * maps.
 */
public class Address {
    private String mIp;
    private String mIpv6;
    private short mPort;

    public static Address obtain() {
        return new Address();
    }

    public static Address obtain(String ip, String ipv6, short port) {
        Address address = new Address();
        address.mIp = ip;
        address.mIpv6 = ipv6;
        address.mPort = port;
        return address;
    }

    public String getIp() {
        return mIp;
    }

    public String getIpv6() {
        return mIpv6;
    }

    public short getPort() {
        return mPort;
    }

    public void serialize(JSONObject json) throws Exception {
        json.put("ip", mIp == null ? "" : mIp);
        json.put("ipv6", mIpv6 == null ? "" : mIpv6);
        json.put("port", mPort);
    }

    public void deserialize(JSONObject json) {
        mIp = json.optString("ip");
        mIpv6 = json.optString("ipv6");
        mPort = (short) json.optInt("port");
    }

    /**
     * Whether a stored entry describes this address.
     */
    public boolean isIPEqual(JSONObject json) {
        return json != null && TextUtils.equals(nonNull(mIp), json.optString("ip"))
                && TextUtils.equals(nonNull(mIpv6), json.optString("ipv6"))
                && mPort == (short) json.optInt("port");
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Address)) {
            return false;
        }
        Address other = (Address) o;
        return mPort == other.mPort && TextUtils.equals(nonNull(mIp), nonNull(other.mIp))
                && TextUtils.equals(nonNull(mIpv6), nonNull(other.mIpv6));
    }

    @Override
    public int hashCode() {
        return (nonNull(mIp).hashCode() * 31 + nonNull(mIpv6).hashCode()) * 31 + mPort;
    }

    @Override
    public String toString() {
        return "Address{ip=" + mIp + ", ipv6=" + mIpv6 + ", port=" + mPort + "}";
    }
}
