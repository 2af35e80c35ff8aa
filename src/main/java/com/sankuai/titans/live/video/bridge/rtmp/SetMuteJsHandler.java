/*
 * Mutes or unmutes the current player using the flag in MuteParam, a type from the rtc params
 * package. If there is no player, the callback fails with code 521. Otherwise success follows
 * setMute.
 */
package com.sankuai.titans.live.video.bridge.rtmp;

import com.sankuai.titans.live.video.bridge.BaseLiveJsHandler;
import com.sankuai.titans.live.video.bridge.rtc.params.MuteParam;
import com.sankuai.titans.live.video.rtmp.IPlayer;

/**
 * 静音
 */
public class SetMuteJsHandler extends BaseLiveJsHandler<MuteParam> {

    @Override
    public void execWithData(MuteParam data, ExecCallback callback) {
        IPlayer manager = getRTMPManager();
        if (manager == null) {
            callback.onFail(521, "null point exception occur");
            return;
        }
        manager.setMute(data.mute);
        callback.onSuccess();
    }
}
