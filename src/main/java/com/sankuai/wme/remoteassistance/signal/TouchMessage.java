/*
 * Carries one remote-assistance touch or gesture event between a JSONObject and plain public
 * fields: the action, coordinates, screen size, gesture protocol version and keyboard text, plus
 * session data such as network status, the permission string, the SDK version and the scale.
 * fromJson reads every key with org.json's opt getters, so absent keys fall back to defaults
 * instead of failing. toJson writes the same keys back, and toString prints them all for logging.
 * fromJson first offers the call to PatchProxy and returns that proxy's result when it claims the
 * call.
 */
package com.sankuai.wme.remoteassistance.signal;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceLogger;

import org.json.JSONObject;

public final class TouchMessage {
    /**
     * Read once per fromJson call into a local and handed to PatchProxy with the call's arguments;
     * nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String action;             // 动作类型
    public String platform;           // 平台
    public long duration;             // 时长
    public double startX;             // 起始点x位置
    public double startY;             // 起始点y位置
    public double endX;               // 终点x位置
    public double endY;               // 终点y位置
    public double touchX;             // 点击点X坐标
    public double touchY;             // 点击点Y坐标
    public long index;                // 索引
    public int touchType;             // 触摸类型
    public int screenWidth;           // 图片宽
    public int screenHeight;          // 图片高
    public int gestureVersion;        // 数值，标识协议的版本号
    public boolean fixGesture;        // 若为true，代表着需要按照协议升级后的坐标系来还原滑动轨迹
    public int containerType;         // 界面类型
    public String keyboardContent;    // 软键盘键盘输入的内容

    public int netStatus;   // 远程操作端侧网络状态
    public String authorizeStr; // 远程操作权限信息
    public String currentVersion; //被远程设备SDK版本号
    public float scale;     // 屏幕尺寸的缩放比例

    static {
        Paladin.record(-5738214795124394692L);
    }

    public TouchMessage() {
    }

    /**
     * Null input yields an instance with every field at its Java default: null strings, zeros and
     * false. For missing keys, strings get "", ints and longs get 0, the boolean gets false and
     * the double coordinates get NaN. So {"startX":10} gives startX 10.0 but startY NaN.
     */
    public static TouchMessage fromJson(JSONObject jsonObject) {
        Object[] patchArgs = {jsonObject};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports support for this call, its dispatched result replaces everything
        // below, including the null check.
        if (PatchProxy.isSupport(patchArgs, null, redirect, true, "148d9962c649cd48f15ca6af93ce8a4f",
                4611686018427387904L)) {
            return (TouchMessage) PatchProxy.accessDispatch(patchArgs, null, redirect, true,
                    "148d9962c649cd48f15ca6af93ce8a4f");
        }
        TouchMessage touchMessage = new TouchMessage();
        if (null == jsonObject) {
            return touchMessage;
        }
        touchMessage.action = jsonObject.optString("action");
        touchMessage.platform = jsonObject.optString("platform");
        touchMessage.keyboardContent = jsonObject.optString("keyboardContent");

        touchMessage.duration = jsonObject.optLong("duration");
        touchMessage.startX = jsonObject.optDouble("startX");
        touchMessage.startY = jsonObject.optDouble("startY");
        touchMessage.endX = jsonObject.optDouble("endX");
        touchMessage.endY = jsonObject.optDouble("endY");
        touchMessage.screenWidth = jsonObject.optInt("screenWidth");
        touchMessage.screenHeight = jsonObject.optInt("screenHeight");
        touchMessage.gestureVersion = jsonObject.optInt("gestureVersion");
        touchMessage.fixGesture = jsonObject.optBoolean("fixGesture");
        touchMessage.containerType = jsonObject.optInt("containerType");
        touchMessage.touchX = jsonObject.optDouble("touchX");
        touchMessage.touchY = jsonObject.optDouble("touchY");
        touchMessage.touchType = jsonObject.optInt("touchType");

        touchMessage.index = jsonObject.optLong("index");

        touchMessage.netStatus = jsonObject.optInt("netStatus");
        touchMessage.authorizeStr = jsonObject.optString("authorizeStr");
        touchMessage.currentVersion = jsonObject.optString("currentVersion");
        // Unlike the coordinates, a missing scale defaults to 0 rather than NaN before being
        // narrowed to float.
        touchMessage.scale = (float) jsonObject.optDouble("scale", 0);
        return touchMessage;
    }

    /**
     * Writes the keys fromJson reads, so a parsed message can be sent back out. Android's
     * JSONObject.put with a null value leaves no key, so null string fields are simply absent. A
     * put that throws, for example on a NaN coordinate, ends the block. Keys written before it
     * stay, later ones are missing, and the partial object is still returned after the warning is
     * logged.
     */
    public final JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", action);
            jsonObject.put("platform", platform);
            jsonObject.put("keyboardContent", keyboardContent);

            jsonObject.put("duration", duration);
            jsonObject.put("startX", startX);
            jsonObject.put("startY", startY);
            jsonObject.put("endX", endX);
            jsonObject.put("endY", endY);
            jsonObject.put("screenWidth", screenWidth);
            jsonObject.put("screenHeight", screenHeight);
            jsonObject.put("gestureVersion", gestureVersion);
            jsonObject.put("fixGesture", fixGesture);
            jsonObject.put("touchX", touchX);
            jsonObject.put("touchY", touchY);

            jsonObject.put("index", index);
            jsonObject.put("touchType", touchType);
            jsonObject.put("containerType", containerType);


            jsonObject.put("netStatus", netStatus);
            jsonObject.put("authorizeStr", authorizeStr);
            jsonObject.put("currentVersion", currentVersion);
            // The float widens to double on the way in, so a scale of 1.1f is written as
            // 1.100000023841858.
            jsonObject.put("scale", scale);
        } catch (Exception e) {
            RemoteAssistanceLogger.logWarnThrowable("[RA]TouchMessage", e);
        }

        return jsonObject;
    }


    @Override
    final public String toString() {
        StringBuilder buffer = new StringBuilder();

        // Quotes action, platform and keyboardContent but prints authorizeStr and currentVersion
        // bare; a null string shows as the word null.
        buffer.append("TouchMessage{")
                .append("action='").append(action).append('\'')
                .append(", platform='").append(platform).append('\'')
                .append(", duration=").append(duration)
                .append(", startX=").append(startX)
                .append(", startY=").append(startY)
                .append(", endX=").append(endX)
                .append(", endY=").append(endY)
                .append(", touchX=").append(touchX)
                .append(", touchY=").append(touchY)
                .append(", index=").append(index)
                .append(", touchType=").append(touchType)
                .append(", screenWidth=").append(screenWidth)
                .append(", screenHeight=").append(screenHeight)
                .append(", gestureVersion=").append(gestureVersion)
                .append(", fixGesture=").append(fixGesture)
                .append(", containerType=").append(containerType)
                .append(", keyboardContent='").append(keyboardContent).append('\'')
                .append(", netStatus=").append(netStatus)
                .append(", authorizeStr=").append(authorizeStr)
                .append(", currentVersion=").append(currentVersion)
                .append(", scale=").append(scale)
                .append('}');

        return buffer.toString();
    }

}
