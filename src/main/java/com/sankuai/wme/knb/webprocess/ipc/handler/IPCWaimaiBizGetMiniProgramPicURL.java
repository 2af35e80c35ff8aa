/*
 * Answers the inherited getXcxQrPic request by delegating to AccountIpcBridge and returning its
 * value unchanged, without any local logic of its own.
 */
package com.sankuai.wme.knb.webprocess.ipc.handler;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.knb.handler.WaimaiBizGetMiniProgramPicURL;
import com.sankuai.wme.knb.webprocess.ipc.AccountIpcBridge;

public class IPCWaimaiBizGetMiniProgramPicURL extends WaimaiBizGetMiniProgramPicURL {

    static {
        Paladin.record(-3983455061533275631L);
    }

    @Override
    public String getXcxQrPic() {
        return AccountIpcBridge.getXcxQrPic();
    }
}
