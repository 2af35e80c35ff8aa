package com.sankuai.titans.live.video.bridge.rtmp.params;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class SetCacheStrategyParam implements Serializable {

    public int cacheStrategy;
}
