/*
 * Holds the mute flag read by the RTMP mute handler.
 */
package com.sankuai.titans.live.video.bridge.rtc.params;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class MuteParam implements Serializable {

    public boolean mute;
}
