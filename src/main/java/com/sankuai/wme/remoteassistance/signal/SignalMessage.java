/*
 * Models a remote-assistance signal and converts it to and from JSON. IMSender's SignalSendTask
 * wraps the output of toJson as "data" next to targetUid, which toJson does not serialize itself.
 * fromJson fills in defaults for missing keys, so a partial payload still yields a message.
 */
package com.sankuai.wme.remoteassistance.signal;

import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.remoteassistance.RemoteAssistanceManager;

import org.json.JSONObject;

/**
 * IM 发送的信令消息
 */
public final class SignalMessage {
    public String cmd = "remoteHelp";
    //业务方类型
    public int buType;
    //命令类型，详见CommandType
    public int cmdType;
    //命令code，详见Command
    public Command command;

    public int source;

    public TouchMessage touchMessage;

    // 业务方需要透传的数据
    public BuInfo buInfo;

    public long targetUid;

    static {
        Paladin.record(1337463995324589360L);
    }

    /**
     * Reads buType from RemoteAssistanceManager.getInstance() at construction; command stays null
     * until it is set.
     */
    public SignalMessage() {
        this.buType = RemoteAssistanceManager.getInstance().buType;
    }

    public SignalMessage(int buType, int cmdType) {
        this.buType = buType;
        this.cmdType = cmdType;

    }

    public final JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cmd", cmd);
            jsonObject.put("buType", buType);
            jsonObject.put("cmdType", cmdType);
            // A null command throws here. The catch logs it, and the returned object then holds
            // only cmd, buType and cmdType, with no code, source, buInfo or key.
            jsonObject.put("code", command.getValue());
            jsonObject.put("source", source);
            if (buInfo != null) {
                jsonObject.put("buInfo", buInfo.toJson());
            }

            if (touchMessage != null) {
                // The touch data goes under "key", the same name fromJson reads it back from.
                jsonObject.put("key", touchMessage.toJson());
            }
        } catch (Exception e) {
            Log.w("[RA]", e);
        }
        return jsonObject;
    }

    public static SignalMessage fromJson(JSONObject jsonObject) {
        SignalMessage message = new SignalMessage();
        if (jsonObject != null) {
            // Each missing key falls back to a default: "remoteHelp", the manager's current
            // buType, the value of CMD_TO_CONTROL, code 0 and source 0. buInfo is always rebuilt,
            // as an empty BuInfo when the key is absent.
            message.cmd = jsonObject.optString("cmd", "remoteHelp");
            message.buType = jsonObject.optInt("buType", RemoteAssistanceManager.getInstance().buType);
            message.cmdType = jsonObject.optInt("cmdType", CommandType.CMD_TO_CONTROL.getValue());
            message.command = Command.valueOf(jsonObject.optInt("code", 0));
            message.source = jsonObject.optInt("source", 0);

            message.buInfo = BuInfo.fromJson(jsonObject.optJSONObject("buInfo"));

            message.touchMessage = TouchMessage.fromJson(jsonObject.optJSONObject("key"));
        }

        return message;
    }

    @Override
    public final String toString() {
        return "Message{"
                + "cmd='" + cmd + '\''
                + ", buType=" + buType
                + ", cmdType=" + cmdType
                + ", code=" + command
                + ", source=" + source
                + ", touchMessage=" + touchMessage
                + ", buInfo=" + buInfo
                + '}';
    }
}
