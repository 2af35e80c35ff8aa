/*
 * Answers the inherited getBDPhone request with the value read from AccountIpcBridge, returned
 * unchanged, so this subclass keeps no phone number itself.
 */
package com.sankuai.wme.knb.webprocess.ipc.handler;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.knb.handler.WaimaieGetBdPhoneHandler;
import com.sankuai.wme.knb.webprocess.ipc.AccountIpcBridge;

public class IPCWaimaieGetBdPhoneHandler extends WaimaieGetBdPhoneHandler {

    static {
        Paladin.record(-1061271521247789909L);
    }

    @Override
    public String getBDPhone() {
        return AccountIpcBridge.getBDPhone();
    }
}
