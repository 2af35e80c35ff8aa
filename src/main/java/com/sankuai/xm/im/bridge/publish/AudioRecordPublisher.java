/*
 * Publisher for the "dxsdk.audioRecord" event whose callback comes from
 * EventLogicUtil.audioRecord. Because onRegister returns false, bindEvent never marks it
 * registered and turns down every bind.
 */
package com.sankuai.xm.im.bridge.publish;

import com.sankuai.xm.base.voicemail.IRecordListener;
import com.sankuai.xm.im.bridge.base.bridge_impl.proto_result.IProtoEventResult;
import com.sankuai.xm.im.bridge.business.proto.im.EventLogicUtil;

public class AudioRecordPublisher extends BridgePublisher<IRecordListener> {

    public AudioRecordPublisher() {
        // Channel defaults to -1 through the single-argument constructor.
        super("dxsdk.audioRecord");
    }

    @Override
    public IRecordListener onCreateCallback(IProtoEventResult container) {
        return EventLogicUtil.audioRecord(container);
    }

    @Override
    public boolean onRegister(short channel, IRecordListener audioRecordCallback) {
        return false;
    }

    @Override
    public boolean onUnregister(short channel, IRecordListener audioRecordCallback) {
        return false;
    }
}
