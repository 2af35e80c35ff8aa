/*
 * Sets the current player's volume from VolumeParam. If there is no player, the callback fails
 * with code 521. Otherwise the volume is passed unchanged to setVolume, and success is reported as
 * soon as it returns.
 */
package com.sankuai.titans.live.video.bridge.rtmp;

import com.sankuai.titans.live.video.bridge.BaseLiveJsHandler;
import com.sankuai.titans.live.video.bridge.rtmp.params.VolumeParam;
import com.sankuai.titans.live.video.rtmp.IPlayer;

/**
 * 设置音量
 */
public class SetVolumeJsHandler extends BaseLiveJsHandler<VolumeParam> {

    @Override
    public void execWithData(VolumeParam data, ExecCallback callback) {
        IPlayer manager = getRTMPManager();
        if (manager == null) {
            callback.onFail(521, "null point exception occur");
            return;
        }
        manager.setVolume(data.volume);
        callback.onSuccess();
    }
}
