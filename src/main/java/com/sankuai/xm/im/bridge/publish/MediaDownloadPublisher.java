/*
 * Connects the "dxsdk.mediaDownload" bridge event to media message download progress.
 * onCreateCallback wraps the proto event result into a DownloadOperationListener through
 * EventLogicUtil. Register and unregister add or remove it on the IMClient singleton.
 */
package com.sankuai.xm.im.bridge.publish;

import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.bridge.base.bridge_impl.proto_result.IProtoEventResult;
import com.sankuai.xm.im.bridge.business.proto.im.EventLogicUtil;
import com.sankuai.xm.im.transfer.download.DownloadOperationListener;

public class MediaDownloadPublisher extends BridgePublisher<DownloadOperationListener> {

    public MediaDownloadPublisher() {
        super("dxsdk.mediaDownload");
    }

    @Override
    public DownloadOperationListener onCreateCallback(final IProtoEventResult param) {
        return EventLogicUtil.mediaDownload(param);
    }

    @Override
    public boolean onRegister(short key, DownloadOperationListener listener) {
        // The key is ignored because the download listener is registered client-wide. True is
        // returned unconditionally.
        IMClient.getInstance().registerMediaMessageDownloadListener(listener);
        return true;
    }

    @Override
    public boolean onUnregister(short key, DownloadOperationListener listener) {
        IMClient.getInstance().unregisterMediaMessageDownloadListener(listener);
        return true;
    }
}
