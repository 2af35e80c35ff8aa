/*
 * Applies the cache strategy sent with the call to the current player. If there is no player, the
 * callback fails with code 521. Otherwise the value is passed unchanged to setCacheStrategy, and
 * success is reported as soon as that call returns.
 */
package com.sankuai.titans.live.video.bridge.rtmp;

import com.sankuai.titans.live.video.bridge.BaseLiveJsHandler;
import com.sankuai.titans.live.video.bridge.rtmp.params.SetCacheStrategyParam;
import com.sankuai.titans.live.video.rtmp.IPlayer;

/**
 * 设置缓存策略
 */
public class SetCacheStrategyJsHandler extends BaseLiveJsHandler<SetCacheStrategyParam> {

    @Override
    public void execWithData(SetCacheStrategyParam data, ExecCallback callback) {
        IPlayer manager = getRTMPManager();
        if (manager == null) {
            callback.onFail(521, "null point exception occur");
            return;
        }
        manager.setCacheStrategy(data.cacheStrategy);
        callback.onSuccess();
    }
}
