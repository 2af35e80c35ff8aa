/*
 * Holds one page of login history: a list of loginLogInfo entries, each a plain record of one
 * login with public fields and matching getters and setters. Neither class checks or converts
 * anything, so whatever is stored comes back unchanged, and loginLogs may be null or empty.
 */
package com.meituan.epassport.manage.device.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class DeviceLogInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until setLoginLogs is called or the field is assigned directly, so readers must
     * handle null as well as an empty list.
     */
    public List<loginLogInfo> loginLogs;

    static {
        Paladin.record(-5232542760453001293L);
    }

    public List<loginLogInfo> getLoginLogs() {
        return loginLogs;
    }

    public void setLoginLogs(List<loginLogInfo> loginLogs) {
        this.loginLogs = loginLogs;
    }

    @Keep
    public static class loginLogInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String deviceModel;
        public String lastLoginTime;
        /**
         * Held as an int, while both presenters send loginTimestamp as a long, so a value above
         * Integer.MAX_VALUE (2147483647) does not fit here.
         */
        public int loginTimestamp;
        public String uuid;
        public boolean isShowDate;
        public String platform;
        public String productName;
        public String loginType;
        public String lastLoginDay;
        public int deviceType;

        public String getDeviceModel() {
            return deviceModel;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        public String getLastLoginTime() {
            return lastLoginTime;
        }

        public void setLastLoginTime(String lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public int getLoginTimestamp() {
            return loginTimestamp;
        }

        public void setLoginTimestamp(int loginTimestamp) {
            this.loginTimestamp = loginTimestamp;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        /**
         * The getter and the field share the name isShowDate, and setShowDate writes that same
         * field.
         */
        public boolean isShowDate() {
            return isShowDate;
        }

        public void setShowDate(boolean showDate) {
            isShowDate = showDate;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getLoginType() {
            return loginType;
        }

        public void setLoginType(String loginType) {
            this.loginType = loginType;
        }

        public String getLastLoginDay() {
            return lastLoginDay;
        }

        public void setLastLoginDay(String lastLoginDay) {
            this.lastLoginDay = lastLoginDay;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }
    }
}
