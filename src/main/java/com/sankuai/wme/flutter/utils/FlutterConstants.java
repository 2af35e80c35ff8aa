/*
 * Groups shared string and integer constants into nested interfaces, one per topic. Callers refer
 * to them by qualified names such as FlutterConstants.TimeoutValues.DELAY_SHORT, and the class
 * itself holds no state or behavior.
 */
package com.sankuai.wme.flutter.utils;

/**
 * Flutter相关的常量定义
 */
public final class FlutterConstants {

    public interface TimeoutValues {
        int DELAY_SHORT = 30;
        int DELAY_MEDIUM = 60;
        int DELAY_LONG = 180;
    }

    // ===== 模块名称常量 =====
    public interface BusinessModuleKeys {
        String FLUTTER_MODULE_NAME = "business_flutter";
    }

    public interface PushModuleKeys {
        String PUSH_MODULE_NAME = "module_push";
    }

    public interface VoiceBroadcastKeys {
        // 语音播报 - 消息提示
        String VOICE_BROADCAST_TIP_KEY = "voice_broadcast_message_tip";
        // 语音播报 - 弹窗
        String VOICE_BROADCAST_DIALOG_KEY = "voice_broadcast_alert_dialog";
    }

    // ===== 空标记接口 =====
    public interface EmptyMarker {
    }
}
