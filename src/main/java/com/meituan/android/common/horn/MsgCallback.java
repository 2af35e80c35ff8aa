package com.meituan.android.common.horn;

import java.util.Map;

/**
 * Told that a message for a config type has come: a code, a text and extra fields.
 */
public interface MsgCallback {
    void MsgArrives(int code, String message, Map<String, Object> extras);
}
