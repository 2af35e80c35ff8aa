/*
 * Routes the tab-title handler's page-event logging to SeedLogProxy, passing the page tag, cid,
 * type id, key, value and any extra strings unchanged to its savePmLogWithInfo.
 */
package com.sankuai.wme.knb.webprocess.ipc.handler;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.knb.handler.WaimaiBizSetTitleTabHandler;
import com.sankuai.wme.knb.webprocess.ipc.SeedLogProxy;

public class IPCWaimaiBizSetTitleTabHandler extends WaimaiBizSetTitleTabHandler {
    static {
        Paladin.record(-4195843580638036013L);
    }

    @Override
    public void savePmLogWithInfo(String pageTag, String cid, String typeId, String k, String v, String... str) {
        SeedLogProxy.getInstance().savePmLogWithInfo(pageTag, cid, typeId, k, v, str);
    }
}
