/*
 * Carries business data inside a signal message and converts it to and from a flat JSONObject.
 * SignalMessage nests it under "buInfo", so the key names here must match on both sides.
 */
package com.sankuai.wme.remoteassistance.signal;

import android.util.Log;

import com.meituan.android.paladin.Paladin;

import org.json.JSONObject;

public final class BuInfo {

    public String deviceId;

    public long anchorId;

    public long viewerId;

    public String roomId;

    public int actionType;

    static {
        Paladin.record(4305220103808289658L);
    }

    /**
     * A null deviceId or roomId is left out of the output, because org.json drops a key that is
     * put with a null value. Any exception is logged with an empty tag, and whatever was already
     * put is still returned.
     */
    public final JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("anchorId", anchorId);
            jsonObject.put("viewerId", viewerId);
            jsonObject.put("roomId", roomId);
            jsonObject.put("actionType", actionType);
        } catch (Exception e) {
            Log.w("", e);
        }

        return jsonObject;
    }

    /**
     * Null input yields null strings and zero numbers. Otherwise missing keys read as "" or 0, so
     * a null deviceId sent by toJson comes back as "" rather than null.
     */
    public static BuInfo fromJson(JSONObject jsonObject) {
        BuInfo buInfo = new BuInfo();
        if (jsonObject != null) {
            buInfo.deviceId = jsonObject.optString("deviceId");
            buInfo.anchorId = jsonObject.optLong("anchorId");
            buInfo.viewerId = jsonObject.optLong("viewerId");
            buInfo.roomId = jsonObject.optString("roomId");
            buInfo.actionType = jsonObject.optInt("actionType");
        }

        return buInfo;
    }

    @Override
    public final String toString() {
        return "BuInfo{"
            + "deviceId='"
            + deviceId
            + '\''
            + ", anchorId="
            + anchorId
            + ", viewerId="
            + viewerId
            + ", roomId='"
            + roomId
            + '\''
            + ", actionType="
            + actionType
            + '}';
    }
}
