/*
 * Handles the cancel-upload-queue request by forwarding cancelAllTask to IPCBridge, which does the
 * actual cancelling in place of this subclass.
 */
package com.sankuai.wme.knb.webprocess.ipc.handler;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.knb.handler.WaimaiBizPicCancelUploadQueueHandler;
import com.sankuai.wme.knb.webprocess.ipc.IPCBridge;

public class IPCWaimaiBizPicCancelUploadQueueHandler extends WaimaiBizPicCancelUploadQueueHandler {

    static {
        Paladin.record(-5614445518842561220L);
    }

    @Override
    public void cancelAllTask() {
        IPCBridge.cancelAllTask();
    }
}
