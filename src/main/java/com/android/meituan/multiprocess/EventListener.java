package com.android.meituan.multiprocess;

import java.util.Map;

/**
 * Receives every IPC event of this process (see IpcEvents.dispatchEvent): the action name and its
 * values (IpcEvents.CLAZZ, EXTRA, TIME...).
 */
public interface EventListener {

    void onEvent(String action, Map<String, String> values);
}
