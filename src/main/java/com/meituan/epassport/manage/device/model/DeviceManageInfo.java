package com.meituan.epassport.manage.device.model;

import android.support.annotation.Keep;

import java.util.List;

/**
 * One page of the devices the account is logged in on, and how many there are in all. Pages are
 * asked for by the loginTimestamp of the last device received.
 */
@Keep
public class DeviceManageInfo {

    public int total;
    public List<loginDeviceInfo> loginDevices;

    public int getTotal() {
        return total;
    }

    public List<loginDeviceInfo> getLoginDevices() {
        return loginDevices;
    }

    /**
     * One logged-in device; deviceType 1 is a phone.
     */
    @Keep
    public static class loginDeviceInfo {
        public String deviceModel;
        public String platform;
        public String loginTime;
        public int loginTimestamp;
        public int deviceType;
        public boolean currentDevice;
        public String uuid;

        public String getDeviceModel() {
            return deviceModel;
        }

        public String getPlatform() {
            return platform;
        }

        public String getLoginTime() {
            return loginTime;
        }

        public int getLoginTimestamp() {
            return loginTimestamp;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public boolean isCurrentDevice() {
            return currentDevice;
        }

        public String getUuid() {
            return uuid;
        }
    }
}
