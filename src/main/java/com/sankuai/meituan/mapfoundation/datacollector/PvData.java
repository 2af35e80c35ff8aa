/*
 * Holds one sample of a call: its time, command, network and tunnel ids, result code, request and
 * response byte counts, response time, ip, extra text and sampling rate. The nested builder
 * creates a single PvData when it is constructed. Each setter writes one field of it and returns
 * the builder for chaining. build returns that same instance rather than a copy. The builder
 * methods are private, so only code inside PvData can call them.
 */
package com.sankuai.meituan.mapfoundation.datacollector;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * PV data.
 */
public final class PvData {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-276892636647520373L);
    }

    public static final long DEFAULT_TIME = 0;
    /**
     * The priorities are distinct powers of two (1, 2, 4, 8), so they can be combined as bit
     * flags; for example, LOW | HIGH gives 5.
     */
    public static final int PRIORITY_LOW = 1;
    public static final int PRIORITY_MEDIUM = 2;
    public static final int PRIORITY_HIGH = 4;
    public static final int PRIORITY_CRITICAL = 8;
    /**
     * Zero is also the default of an unset int field, so a PvData whose network or tunnel was
     * never set reads as NETWORK_NONE or TUNNEL_NONE.
     */
    public static final int NETWORK_NONE = 0;
    public static final int TUNNEL_NONE = 0;
    public long time;
    public String command;
    public int network;
    public int tunnel;
    public int code;
    public int requestBytes;
    public int responseBytes;
    public int responseTime;
    public String ip;
    public String extra;
    /**
     * Unlike the other numeric fields, this one starts at 100 rather than 0, and it keeps that
     * value unless setSamplingRate changes it.
     */
    public int samplingRate = 100;

    /**
     * Lists every instance field, including samplingRate; null strings print as "null".
     */
    @Override
    public String toString() {
        return "PvData{" +
                "time=" + time +
                ", command=" + command +
                ", network=" + network +
                ", tunnel=" + tunnel +
                ", code=" + code +
                ", requestBytes=" + requestBytes +
                ", responseBytes=" + responseBytes +
                ", responseTime=" + responseTime +
                ", ip=" + ip +
                ", extra=" + extra +
                ", samplingRate=" + samplingRate +
                '}';
    }

    public final static class PvDataBuilder {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Final and created together with the builder, so every setter on one builder writes to
         * this one object.
         */
        public final PvData pvData = new PvData();

        private PvDataBuilder setTime(long time) {
            // Robust hot-patch dispatch
            Object[] args = {new Long(time)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            // A patched setTime returns whatever the patch returns, cast to the builder, and does
            // not set time here.
            if (PatchProxy.isSupport(args, this, redirect, false, "52b648eae43d84c2d680036501e5b938",
                    4611686018427387904L)) {
                return (PvDataBuilder) PatchProxy.accessDispatch(args, this, redirect, false,
                        "52b648eae43d84c2d680036501e5b938");
            }
            pvData.time = time;
            return this;
        }

        private PvDataBuilder setCommand(String cmd) {
            pvData.command = cmd;
            return this;
        }

        private PvDataBuilder setNetwork(int net) {
            pvData.network = net;
            return this;
        }

        private PvDataBuilder setTunnel(int tunnel) {
            pvData.tunnel = tunnel;
            return this;
        }

        private PvDataBuilder setCode(int code) {
            pvData.code = code;
            return this;
        }

        private PvDataBuilder setRequestBytes(int reqBytes) {
            pvData.requestBytes = reqBytes;
            return this;
        }

        private PvDataBuilder setResponseBytes(int respBytes) {
            pvData.responseBytes = respBytes;
            return this;
        }

        private PvDataBuilder setResponseTime(int respTime) {
            pvData.responseTime = respTime;
            return this;
        }

        private PvDataBuilder setIp(String ip) {
            pvData.ip = ip;
            return this;
        }

        private PvDataBuilder setExtra(String extra) {
            pvData.extra = extra;
            return this;
        }

        private PvDataBuilder setSamplingRate(int samplingRate) {
            pvData.samplingRate = samplingRate;
            return this;
        }

        /**
         * Returns the builder's own instance, so calling setters after build still changes the
         * object that was returned.
         */
        private PvData build() {
            return pvData;
        }
    }
}
