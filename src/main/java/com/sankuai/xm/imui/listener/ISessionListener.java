package com.sankuai.xm.imui.listener;

import com.sankuai.xm.im.IMClient;

/**
 * Session list changes (changed or deleted sessions) delivered to the UI through ListenerManager.
 */
public interface ISessionListener extends IMClient.OnSessionChangeListener {
}
