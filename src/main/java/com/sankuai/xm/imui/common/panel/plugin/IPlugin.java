package com.sankuai.xm.imui.common.panel.plugin;

/**
 * A plugin of the send panel.
 */
public interface IPlugin {

    /**
     * Hears the events a plugin dispatches; returning true consumes the event.
     */
    interface EventListener {
        boolean onEvent(Plugin plugin, int event, Object data);
    }
}
