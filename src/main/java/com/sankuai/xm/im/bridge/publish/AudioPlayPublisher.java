/*
 * Publisher for the "dxsdk.audioPlay" event whose callback comes from EventLogicUtil.audioPlay.
 * Because onRegister returns false, bindEvent never marks it registered and turns down every bind.
 */
package com.sankuai.xm.im.bridge.publish;

import com.sankuai.xm.base.voicemail.IAudioPlayListener;
import com.sankuai.xm.im.bridge.base.bridge_impl.proto_result.IProtoEventResult;
import com.sankuai.xm.im.bridge.business.proto.im.EventLogicUtil;

public class AudioPlayPublisher extends BridgePublisher<IAudioPlayListener> {

    public AudioPlayPublisher() {
        // The single-argument constructor sets the channel to -1, so published payloads carry
        // channelId -1.
        super("dxsdk.audioPlay");
    }

    @Override
    public IAudioPlayListener onCreateCallback(IProtoEventResult container) {
        return EventLogicUtil.audioPlay(container);
    }

    @Override
    public boolean onRegister(short channel, IAudioPlayListener audioPlayCallback) {
        return false;
    }

    @Override
    public boolean onUnregister(short channel, IAudioPlayListener audioPlayCallback) {
        return false;
    }
}
