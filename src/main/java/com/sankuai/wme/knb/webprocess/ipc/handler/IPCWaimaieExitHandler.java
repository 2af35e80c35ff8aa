/*
 * Turns the page's exit request into a call to ExitIpcBridge.exitApplication, with nothing added
 * before or after that call.
 */
package com.sankuai.wme.knb.webprocess.ipc.handler;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.knb.handler.WaimaieExitHandler;
import com.sankuai.wme.knb.webprocess.ipc.ExitIpcBridge;

public class IPCWaimaieExitHandler extends WaimaieExitHandler {

    static {
        Paladin.record(-6812005957819879659L);
    }

    @Override
    public void exitApplication() {
        ExitIpcBridge.exitApplication();
    }
}
