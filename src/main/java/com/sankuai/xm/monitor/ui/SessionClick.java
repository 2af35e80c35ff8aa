package com.sankuai.xm.monitor.ui;

import com.sankuai.xm.log.MLog;

/**
 * Records the clicks in a conversation screen: on the send panel's plugins and on messages. The
 * records go to the IM log.
 */
public class SessionClick {

    private static final String TAG = "session_click";

    /** The press-to-talk button of the send panel. */
    public static final int PLUGIN_PRESS_TALK = 1;

    /**
     * The id a plugin of the type is recorded under; plugin types are their own ids.
     */
    public static int getSendPanelPluginId(int pluginType) {
        return pluginType;
    }

    public static void reportSendPanelPlugin(int pluginId) {
        MLog.i(TAG, "send panel plugin %s", pluginId);
    }

    public static void reportSendPanelPlugin(int pluginId, String pluginName) {
        MLog.i(TAG, "send panel plugin %s %s", pluginId, pluginName);
    }

    /**
     * A click on a message of the kind.
     */
    public static void reportMsg(int msgKind) {
        MLog.i(TAG, "message %s", msgKind);
    }
}
