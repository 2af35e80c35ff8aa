package com.meituan.msi.api.audio;

import com.meituan.msi.annotations.MsiSupport;

/**
 * releaseCustomSoundEffect 入参: id of the sound to unload.
 */
@MsiSupport
public class ReleaseSoundEffectParam {
    public int soundId;
}
