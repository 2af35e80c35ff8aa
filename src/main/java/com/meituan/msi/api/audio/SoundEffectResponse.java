package com.meituan.msi.api.audio;

import com.meituan.msi.annotations.MsiSupport;

/**
 * playCustomSoundEffect 返回值: id of the loaded sound in the sound pool.
 */
@MsiSupport
public class SoundEffectResponse {
    public int soundId;
}
