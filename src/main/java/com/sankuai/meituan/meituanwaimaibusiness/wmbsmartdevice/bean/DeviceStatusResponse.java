/*
 * Response bean for the device-status call: BaseResponse carries a DeviceStatus payload.
 * DeviceStatus holds four public fields with getters and setters, a status code among three
 * constants, and an emptiness test over its text fields.
 */
package com.sankuai.meituan.meituanwaimaibusiness.wmbsmartdevice.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;

@Keep
public class DeviceStatusResponse extends BaseResponse<DeviceStatusResponse.DeviceStatus> {
    static {
        com.meituan.android.paladin.b.a("7ab6c9cadab005bdf889cb3951b88c1c");
    }

    @Keep
    public static class DeviceStatus {
        /**
         * Codes for status. They are not enforced: the setter accepts any int.
         */
        public static final int no_device = 0;
        public static final int device_normal = 1;
        public static final int device_abnormal = 2;

        public String poiName;
        public String deviceId;
        public int status;
        public String responsibleUser;


        public String getPoiName() {
            return poiName;
        }

        public void setPoiName(String poiName) {
            this.poiName = poiName;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getResponsibleUser() {
            return responsibleUser;
        }

        public void setResponsibleUser(String responsibleUser) {
            this.responsibleUser = responsibleUser;
        }

        /**
         * True only when poiName, deviceId and responsibleUser are all null or empty. status is
         * ignored, so a payload with status 2 and no strings still counts as empty.
         */
        public boolean isEmpty() {
            return TextUtils.isEmpty(poiName)
                    && TextUtils.isEmpty(deviceId)
                    && TextUtils.isEmpty(responsibleUser);
        }

        /**
         * Other null fields print as null, while an empty or null responsibleUser prints as a
         * single space, e.g. responsibleUser=' '.
         */
        @Override
        public String toString() {
            return "DeviceStatus{" +
                    "poiName='" + poiName + '\'' +
                    ", deviceId='" + deviceId + '\'' +
                    ", status=" + status +
                    ", responsibleUser='" + (TextUtils.isEmpty(responsibleUser) ? " " : responsibleUser) + '\'' +
                    '}';
        }
    }

}
