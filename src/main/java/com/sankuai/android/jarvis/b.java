package com.sankuai.android.jarvis;

import java.util.Map;

/**
 * Log sink for Jarvis, handed out by {@link c#g()}: a(String) takes a line of text (a thread was
 * made), a(Map) takes one event with its fields (a pool turned a task away).
 */
public interface b {

    void a(String message);

    void a(Map<String, Object> event);
}
