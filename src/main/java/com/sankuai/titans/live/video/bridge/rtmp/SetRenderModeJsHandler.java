/*
 * Sets the player's fill mode from the integer mode in SetRenderModeParam. If there is no player,
 * the callback fails with code 521. Otherwise the mode is passed unchanged to setRenderMode, and
 * success is reported as soon as it returns.
 */
package com.sankuai.titans.live.video.bridge.rtmp;

import com.sankuai.titans.live.video.bridge.BaseLiveJsHandler;
import com.sankuai.titans.live.video.bridge.rtmp.params.SetRenderModeParam;
import com.sankuai.titans.live.video.rtmp.IPlayer;

/**
 * 播放器画面填充模式
 */
public class SetRenderModeJsHandler extends BaseLiveJsHandler<SetRenderModeParam> {

    @Override
    public void execWithData(SetRenderModeParam data, ExecCallback callback) {
        IPlayer manager = getRTMPManager();
        if (manager == null) {
            callback.onFail(521, "null point exception occur");
            return;
        }
        manager.setRenderMode(data.mode);
        callback.onSuccess();
    }
}
