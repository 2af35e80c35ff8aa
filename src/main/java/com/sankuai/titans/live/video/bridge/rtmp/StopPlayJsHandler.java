/*
 * Stops the current player. isNeedClearLastImg is passed unchanged to stopPlay. If there is no
 * player, the callback fails with code 521. Otherwise success is reported as soon as stopPlay
 * returns.
 */
package com.sankuai.titans.live.video.bridge.rtmp;

import com.sankuai.titans.live.video.bridge.BaseLiveJsHandler;
import com.sankuai.titans.live.video.bridge.rtmp.params.StopPlayParam;
import com.sankuai.titans.live.video.rtmp.IPlayer;

/**
 * 停止播放
 */
public class StopPlayJsHandler extends BaseLiveJsHandler<StopPlayParam> {

    @Override
    public void execWithData(StopPlayParam data, ExecCallback callback) {
        IPlayer manager = getRTMPManager();
        if (manager == null) {
            callback.onFail(521, "null point exception occur");
            return;
        }
        manager.stopPlay(data.isNeedClearLastImg);
        callback.onSuccess();
    }
}
