package com.meituan.android.pin.bosswifi.model.request;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.config.WifiHornConfig;
import com.meituan.android.pin.bosswifi.spi.model.WifiSecurity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class ConnectRequest implements Serializable {

    /**
     * 默认连接超时
     */
    public static final long DEFAULT_TIMEOUT = 8 * 1000L;

    public static ChangeQuickRedirect changeQuickRedirect;

    public String ssid;
    public String bssid;
    public String password;
    /**
     * After build(), this is never 0 when the builder held 0, because build() substitutes the
     * configured connect timeout.
     */
    public long timeout;
    public WifiSecurity wifiSecurity;
    public boolean forceConnect;
    public boolean openWifi;
    public boolean openLoc;
    public boolean openOverlay;

    public String getSsid() {
        return ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public String getPassword() {
        return password;
    }

    public long getTimeout() {
        return timeout;
    }

    public WifiSecurity getWifiSecurity() {
        return wifiSecurity;
    }

    public boolean isForceConnect() {
        return forceConnect;
    }

    public boolean isOpenWifi() {
        return openWifi;
    }

    public boolean isOpenLoc() {
        return openLoc;
    }

    public boolean isOpenOverlay() {
        return openOverlay;
    }

    @Override
    public String toString() {
        return "ConnectRequest{" +
                "ssid='" + ssid + '\'' +
                ", bssid='" + bssid + '\'' +
                ", password='" + password + '\'' +
                ", timeout=" + timeout +
                ", wifiSecurity=" + wifiSecurity +
                ", forceConnect=" + forceConnect +
                '}';
    }

    static {
        Paladin.record(3731667137286516569L);
    }

    //--------------builder-----------------------------------

    public static final class ConnectRequestBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String setSsid;
        public String setBssid;
        public String setPassword;
        public long timeout;
        public WifiSecurity setWifiSecurity;
        public boolean forceConnect;
        public boolean openWifi;
        public boolean openLoc;
        public boolean openOverlay;


        /**
         * Starts from the configured connect timeout, so a builder that never calls setTimeout
         * still produces a usable timeout.
         */
        public ConnectRequestBuilder() {
            timeout = WifiHornConfig.getConnectWifiTimeout();
        }

        /**
         * Only setTimeout is public. Code outside this class sets the other values through the
         * builder's public fields.
         */
        private ConnectRequestBuilder setSsid(String val) {
            setSsid = val;
            return this;
        }

        private ConnectRequestBuilder setBssid(String val) {
            setBssid = val;
            return this;
        }

        private ConnectRequestBuilder setPassword(String val) {
            setPassword = val;
            return this;
        }

        private ConnectRequestBuilder setWifiSecurity(WifiSecurity val) {
            setWifiSecurity = val;
            return this;
        }

        /**
         * Passing 0 means "use the configured timeout", which build() resolves. Negative values
         * are kept as given.
         */
        public final ConnectRequestBuilder setTimeout(long val) {
            Object[] args = {new Long(val)};
            // When a Robust patch is installed for this method, the patched body runs and its
            // result is returned instead of the code below.
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7c725b8fc0d3ed1be2c5350680558628",
                    4611686018427387904L)) {
                return (ConnectRequestBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                        "7c725b8fc0d3ed1be2c5350680558628");
            }
            timeout = val;
            return this;
        }

        private ConnectRequestBuilder setForceConnect(boolean val) {
            forceConnect = val;
            return this;
        }

        private ConnectRequestBuilder setOpenWifi(boolean val) {
            openWifi = val;
            return this;
        }

        private ConnectRequestBuilder setOpenLoc(boolean val) {
            openLoc = val;
            return this;
        }

        private ConnectRequestBuilder setOpenOverlay(boolean val) {
            openOverlay = val;
            return this;
        }

        public final ConnectRequest build() {
            Object[] args = new Object[0];
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5fa0e0e846389f209bb72c420553a5ba",
                    4611686018427387904L)) {
                return (ConnectRequest) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                        "5fa0e0e846389f209bb72c420553a5ba");
            }
            // Each call returns a new request. Later builder changes do not affect requests
            // already built, though the strings and WifiSecurity are the same references.
            ConnectRequest setRequest = new ConnectRequest();
            setRequest.password = setPassword;
            setRequest.ssid = setSsid;
            setRequest.bssid = setBssid;
            // The config is read again here, so a 0 set after construction still ends up as the
            // configured value, e.g. setTimeout(0) then build() gives getConnectWifiTimeout(),
            // while setTimeout(5000) gives 5000.
            setRequest.timeout = timeout == 0L ? WifiHornConfig.getConnectWifiTimeout() : timeout;
            setRequest.wifiSecurity = setWifiSecurity;
            setRequest.forceConnect = forceConnect;
            setRequest.openWifi = openWifi;
            setRequest.openLoc = openLoc;
            setRequest.openOverlay = openOverlay;
            return setRequest;
        }
    }

}
