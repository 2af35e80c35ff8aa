package com.sankuai.xm.base.voicemail;

/**
 * Voice message settings handed to the IM SDK at init (InitParam.setAudioConfig).
 */
public class AudioConfig {
}
