/*
 * Resumes the player that getRTMPManager returns. If there is no player, the callback fails with
 * code 521. Otherwise success is reported as soon as resume returns.
 */
package com.sankuai.titans.live.video.bridge.rtmp;

import com.sankuai.titans.live.video.bridge.BaseLiveJsHandler;
import com.sankuai.titans.live.video.rtmp.IPlayer;

/**
 * 恢复播放
 */
public class ResumeJsHandler extends BaseLiveJsHandler<Void> {

    @Override
    public void execWithData(Void data, ExecCallback callback) {
        IPlayer manager = getRTMPManager();
        if (manager == null) {
            callback.onFail(521, "null point exception occur");
            return;
        }
        manager.resume();
        callback.onSuccess();
    }
}
