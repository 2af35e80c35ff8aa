package com.meituan.msi.api.audio;

import com.meituan.msi.annotations.MsiSupport;

/**
 * playSystemSoundEffect 入参: the ToneGenerator tone to play.
 */
@MsiSupport
public class SystemSoundEffectParam {
    public int soundId;
}
