/*
 * Serializable holder of one integer fill mode, kept from shrinking.
 */
package com.sankuai.titans.live.video.bridge.rtc.params;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class ViewFillModeParam implements Serializable {

    public int mode;
}
