/*
 * Request parameters for a volume-setting call: volumeValue is required and checked to lie within
 * 0 to 100, and streamType defaults to AudioManager.STREAM_MUSIC.
 */
package com.meituan.msi.api.audio;

import android.media.AudioManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class SetVoiceRequestParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    @MsiParamChecker(required = true, min = 0, max = 100)
    public int volumeValue;

    public int streamType = AudioManager.STREAM_MUSIC;

    static {
        Paladin.record(3508708549212279389L);
    }
}
