/*
 * Implements the web process's side of the IPC handler: it reports whether the link to the main
 * process is usable and can tear that link down. isConnect reads availability from
 * IPCHandlerManager, then logs and reports every answer. disConnectMain hands the work to the
 * BinderManager instance for this handler's context.
 */
package com.sankuai.wm.webview.multipro.webprocess;

import static com.sankuai.wm.webview.multipro.utils.WebProcessEvents.WEB_PROCESS_CONNECT;
import static com.sankuai.wm.webview.multipro.utils.WebProcessEvents.WEB_TO_MAIN_CONNECT;
import static com.sankuai.wm.webview.multipro.utils.WebProcessEvents.WEB_TO_MAIN_DISCONNECT;

import android.content.Context;
import android.os.RemoteException;

import com.sankuai.wm.webview.multipro.core.AbsIPCHandler;
import com.sankuai.wm.webview.multipro.core.IPCHandlerManager;
import com.sankuai.wm.webview.multipro.core.ParamMap;
import com.sankuai.wm.webview.multipro.utils.WebProcessSniffer;
import com.sankuai.wme.utils.AppLogger;

public class WebProCallbackImpl extends AbsIPCHandler {

    public static final String TAG = "WebProCallbackImpl";

    public WebProCallbackImpl(Context context) {
        super(context);
    }

    @Override
    public void onReceive(ParamMap paramMap) throws RemoteException {

    }

    /**
     * 判断是否可以和主进程通信
     *
     * @return 是否可以和主进程通信
     */
    @Override
    public boolean isConnect() {
        boolean connect = IPCHandlerManager.isAvailable();
        AppLogger.logInfo(TAG, "isConnect web to main = " + connect);
        // Each call sends one report, a normal one when connected and a smell one otherwise, so
        // calling this in a loop produces one report per call.
        if (connect) {
            WebProcessSniffer.reportNormal(WEB_PROCESS_CONNECT, WEB_TO_MAIN_CONNECT);
        } else {
            WebProcessSniffer.reportSmell(WEB_PROCESS_CONNECT, WEB_TO_MAIN_DISCONNECT, "web to main error",
                    "connect = false");
        }
        return connect;
    }

    /**
     * 断开主进程通信
     *
     * @return 是否断开成功
     */
    @Override
    public boolean disConnectMain() {
        // Returns BinderManager's unbind result unchanged.
        return BinderManager.getInstance(mContext).unbind();
    }
}
