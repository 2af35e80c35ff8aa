package com.sankuai.wme.im;

import android.app.Activity;

import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.im.manager.IMManager;
import com.sankuai.wme.im.model.CheckComplainResult;
import com.sankuai.wme.im.model.IMConditionBd;
import com.sankuai.wme.im.utils.IMUtils2;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.im.connection.ConnectStatus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The IM entry the older chat list pages use: the IM client and UI manager, their connect
 * listeners, message summaries, the result of a started session and the BD complaint check.
 */
public class IMCore {

    private static final IMCore INSTANCE = new IMCore();

    /** The client-side listener registered for each page listener. */
    private final Map<IMClient.ConnectListener, IMClient.IConnectListener> connectListeners =
            new ConcurrentHashMap<>();

    public static IMCore getInstance() {
        return INSTANCE;
    }

    public IMClient getIMClient() {
        return IMManager.getInstance().getIMClient();
    }

    public IMUIManager getUIManager() {
        return IMUIManager.getInstance();
    }

    public IMUIManager getIMUIManager() {
        return IMUIManager.getInstance();
    }

    /** The listener hears the connection status, connects and auth errors until it is removed. */
    public void addConnectListener(final IMClient.ConnectListener listener) {
        if (listener == null || connectListeners.containsKey(listener)) {
            return;
        }
        IMClient.IConnectListener clientListener = new IMClient.IConnectListener() {
            @Override
            public void onStatusChanged(ConnectStatus status) {
                listener.onStatusChanged(status);
            }

            @Override
            public void onConnected(long uid, String xsid, String alToken, String deviceId) {
                listener.onConnected(uid, xsid);
            }

            @Override
            public void onAuthError(int code) {
                listener.onAuthError(code);
            }

            @Override
            public void onLogoff(boolean force) {
            }

            @Override
            public void onKickedOut(long uid, int reason) {
            }
        };
        connectListeners.put(listener, clientListener);
        IMClient.getInstance().registerIConnectListener(clientListener);
    }

    public void registerConnectListener(IMClient.ConnectListener listener) {
        addConnectListener(listener);
    }

    public void removeConnectListener(IMClient.ConnectListener listener) {
        if (listener == null) {
            return;
        }
        IMClient.IConnectListener clientListener = connectListeners.remove(listener);
        if (clientListener != null) {
            IMClient.getInstance().unregisterIConnectListener(clientListener);
        }
    }

    public void unregisterConnectListener(IMClient.ConnectListener listener) {
        removeConnectListener(listener);
    }

    public String getMessageSummary(IMMessage message) {
        return IMUtils2.getMessageSummary(message);
    }

    /** A start result of -1 means the IM was not connected: set it up again and reconnect. */
    public void handleStartSessionResult(int result) {
        if (result == -1) {
            IMManager.getInstance().configureModules();
            IMManager.getInstance().connect2();
        }
    }

    public void onSessionStarted(int result) {
        handleStartSessionResult(result);
    }

    /** Hands the BD complaint check result to the IM module. */
    public void handleComplainCheck(Activity activity, IMConditionBd conditionBd, CheckComplainResult result) {
        IIM im = AdapterManager.getInstance().getAdapterOrNull(IIM.class);
        if (im != null) {
            im.handleComplainCheck(activity, conditionBd, result);
        }
    }
}
