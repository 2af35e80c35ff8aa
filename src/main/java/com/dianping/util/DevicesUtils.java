/*
 * Reads the CPU core count, total memory and a device level from DeviceUtil and packs them into a
 * JSON string.
 */
package com.dianping.util;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.util.DeviceUtil;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONException;
import org.json.JSONObject;

public class DevicesUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6907452738039793190L);
    }

    public static String getDeviceInfo(Context context) {
        int cores = DeviceUtil.getCpuCoreCount();
        int deviceLevel = DeviceUtil.getDeviceLevel(context).getValue();
        // Memory is stored as a string of the value DeviceUtil reads for the "MemTotal:" entry,
        // unlike the two integer fields.
        String phoneMemory = String.valueOf(DeviceUtil.getMemInfo("MemTotal:"));

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cores", cores);
            jsonObject.put("phoneMemory", phoneMemory);
            jsonObject.put("deviceLevel", deviceLevel);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The empty string is reached only when building the JSON throws.
        return "";
    }
}
