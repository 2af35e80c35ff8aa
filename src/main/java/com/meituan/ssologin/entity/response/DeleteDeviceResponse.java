package com.meituan.ssologin.entity.response;

/**
 * Payload of a failed device deletion: the message to show.
 */
public class DeleteDeviceResponse {
    public String msg;

    public String getMsg() {
        return msg;
    }
}
