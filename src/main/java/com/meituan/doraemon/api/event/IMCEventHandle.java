package com.meituan.doraemon.api.event;

import java.util.Map;

/**
 * Handles an event that passed the filter, with its action and decoded parameters.
 */
public interface IMCEventHandle {
    void process(String action, Map<String, Object> params);
}
