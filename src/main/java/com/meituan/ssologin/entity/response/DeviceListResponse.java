package com.meituan.ssologin.entity.response;

import java.util.List;

/**
 * Devices the account is logged in on.
 */
public class DeviceListResponse {
    public List<DeviceInfo> devices;

    public List<DeviceInfo> getDevices() {
        return devices;
    }

    /**
     * One logged-in device; loginTime is in milliseconds.
     */
    public static class DeviceInfo {
        public String deviceId;
        public String deviceName;
        public String deviceType;
        public String loginPlace;
        public long loginTime;

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getLoginPlace() {
            return loginPlace;
        }

        public long getLoginTime() {
            return loginTime;
        }
    }
}
